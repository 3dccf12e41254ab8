/*
 * Stand-in for the SEFAZ NF-e/NFC-e web services (NFeAutorizacao4, NFeConsultaProtocolo4,
 * NFeStatusServico4, NFeRecepcaoEvento4, NFeInutilizacao4, NFeDistribuicaoDFe). A loopback HTTP
 * listener that reads each SOAP 1.2 message, checks it (XML signature against the certificate in
 * it, access key and its check digit, item totals) and answers as SEFAZ would, keeping in memory
 * what it has authorized, cancelled, corrected and voided (a voided number is refused). A note's
 * recipient gets its summary (resNFe) from the distribution until it manifests (210200/210210),
 * then the full procNFe. Start: SefazStandIn.main(port) or
 * new SefazStandIn().iniciar(port); the program reaches it through "lc.sefaz.url".
 */
package SefazStub;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answers NF-e and NFC-e messages from in-memory state, over plain HTTP with no client
 * certificate, whereas SEFAZ requires mutual TLS with an ICP-Brasil certificate. Only the checks
 * listed in its comment are made. There is no XML schema validation, no tpAmb check and no check
 * of the NFC-e QR code block, so notes the real services would reject can be authorized here.
 */
public class SefazStandIn extends SefazComum {

    private static final String NS = "http://www.portalfiscal.inf.br/nfe";

    /** Everything received, by access key. */
    private static class Nota {
        String chave, cnpjEmit, cnpjDest, nProt, xmlNFe, protNFe;
        boolean cancelada, manifestada;
        List<String> eventos = new ArrayList<>();
    }

    private final Map<String, Nota> notas = new LinkedHashMap<>();
    private final List<String[]> inutilizacoes = new ArrayList<>();
    private final List<String[]> documentos = new ArrayList<>(); // cnpj interessado, schema, xml
    private long protocolo = 0;

    public static void main(String[] args) throws Exception {
        new SefazStandIn().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8451);
    }

    @Override
    protected String responder(String corpo, String servico) throws Exception {
        Document doc = ler(corpo);
        Element msg = primeiroNfe(doc.getDocumentElement());
        if (msg == null) {
            throw new Exception("Mensagem sem conteúdo NF-e");
        }
        // The message is read again on its own, as SEFAZ does, so the envelope's namespace
        // declarations do not enter the canonical form of the signed elements.
        int ini = corpo.indexOf("<" + msg.getLocalName());
        int fim = corpo.lastIndexOf("</" + msg.getLocalName() + ">");
        if (ini >= 0 && fim > ini) {
            msg = ler(corpo.substring(ini, fim + msg.getLocalName().length() + 3)).getDocumentElement();
        }
        String ret;
        switch (msg.getLocalName()) {
            case "enviNFe": ret = autorizar(msg); break;
            case "consStatServ": ret = status(msg); break;
            case "consSitNFe": ret = consultar(msg); break;
            case "envEvento": ret = evento(msg); break;
            case "inutNFe": ret = inutilizar(msg); break;
            case "distDFeInt": ret = distribuicao(msg); break;
            default: throw new Exception("Mensagem desconhecida: " + msg.getLocalName());
        }
        String wsdl = "http://www.portalfiscal.inf.br/nfe/wsdl/" + servico;
        return "NFeDistribuicaoDFe".equals(servico)
                ? "<nfeDistDFeInteresseResponse xmlns=\"" + wsdl + "\"><nfeDistDFeInteresseResult>" + ret + "</nfeDistDFeInteresseResult></nfeDistDFeInteresseResponse>"
                : "<nfeResultMsg xmlns=\"" + wsdl + "\">" + ret + "</nfeResultMsg>";
    }

    // ---------------------------------------------------------------- NFeAutorizacao4
    private String autorizar(Element envi) throws Exception {
        Element nfe = filho(envi, "NFe");
        Element inf = filho(nfe, "infNFe");
        Element ide = filho(inf, "ide");
        String cUF = texto(ide, "cUF");
        String chave = inf.getAttribute("Id").replaceFirst("^NFe", "");
        // Only the first NFe of the lot is read, and the answer is always synchronous (104). Real
        // SEFAZ processes lots of several notes and answers an asynchronous lot with a receipt
        // (103), to be queried later.
        String[] rej = validarNFe(nfe, inf, ide, chave);
        String prot;
        if (rej != null) {
            prot = "<protNFe versao=\"4.00\"><infProt><tpAmb>" + texto(ide, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><chNFe>" + chave + "</chNFe><dhRecbto>" + agora() + "</dhRecbto><cStat>" + rej[0] + "</cStat><xMotivo>" + rej[1] + "</xMotivo></infProt></protNFe>";
        } else {
            Nota n = new Nota();
            n.chave = chave;
            n.cnpjEmit = texto(filho(inf, "emit"), "CNPJ");
            Element dest = filho(inf, "dest");
            n.cnpjDest = dest == null ? "" : texto(dest, "CNPJ");
            n.nProt = novoProtocolo(cUF);
            n.xmlNFe = xml(nfe);
            String digVal = texto(nfe, "DigestValue");
            n.protNFe = "<protNFe versao=\"4.00\"><infProt><tpAmb>" + texto(ide, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><chNFe>" + chave + "</chNFe><dhRecbto>" + agora() + "</dhRecbto><nProt>" + n.nProt + "</nProt><digVal>" + digVal + "</digVal><cStat>100</cStat><xMotivo>Autorizado o uso da NF-e</xMotivo></infProt></protNFe>";
            prot = n.protNFe;
            notas.put(chave, n);
            if (!n.cnpjDest.isEmpty()) {
                // The recipient sees only the summary until it manifests on the note.
                documentos.add(new String[]{n.cnpjDest, "resNFe_v1.01.xsd", "<resNFe xmlns=\"" + NS + "\" versao=\"1.01\"><chNFe>" + chave + "</chNFe><CNPJ>" + n.cnpjEmit + "</CNPJ><xNome>" + esc(texto(filho(inf, "emit"), "xNome"))
                        + "</xNome><IE>" + texto(filho(inf, "emit"), "IE") + "</IE><dhEmi>" + texto(ide, "dhEmi") + "</dhEmi><tpNF>" + texto(ide, "tpNF") + "</tpNF><vNF>" + texto(filho(filho(inf, "total"), "ICMSTot"), "vNF")
                        + "</vNF><digVal>" + digVal + "</digVal><dhRecbto>" + agora() + "</dhRecbto><nProt>" + n.nProt + "</nProt><cSitNFe>1</cSitNFe></resNFe>"});
            }
        }
        return "<retEnviNFe xmlns=\"" + NS + "\" versao=\"4.00\"><tpAmb>" + texto(ide, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>104</cStat><xMotivo>Lote processado</xMotivo><cUF>" + cUF + "</cUF><dhRecbto>" + agora() + "</dhRecbto>" + prot + "</retEnviNFe>";
    }

    /** Returns {cStat, xMotivo} of the first rejection, or null when the note is accepted. */
    private String[] validarNFe(Element nfe, Element inf, Element ide, String chave) throws Exception {
        // The signature is checked only against the certificate embedded in it. Real SEFAZ also
        // validates the certificate chain and matches the certificate's CNPJ to the issuer.
        if (!assinaturaValida(nfe, inf)) {
            return new String[]{"297", "Rejeicao: Assinatura difere do calculado"};
        }
        if (!chave.matches("\\d{44}") || dv(chave.substring(0, 43)) != chave.charAt(43) - '0'
                || !chave.substring(43).equals(texto(ide, "cDV"))) {
            return new String[]{"502", "Rejeicao: Erro na Chave de Acesso - Campo Id nao corresponde a concatenacao dos campos correspondentes"};
        }
        String montada = texto(ide, "cUF") + chave.substring(2, 6) + zeros(texto(filho(inf, "emit"), "CNPJ"), 14) + texto(ide, "mod")
                + zeros(texto(ide, "serie"), 3) + zeros(texto(ide, "nNF"), 9) + texto(ide, "tpEmis") + texto(ide, "cNF");
        if (!montada.equals(chave.substring(0, 43))) {
            return new String[]{"502", "Rejeicao: Erro na Chave de Acesso - Campo Id nao corresponde a concatenacao dos campos correspondentes"};
        }
        // Of the note's totals, only vProd is compared with the items. Real SEFAZ also checks vNF
        // and the tax totals.
        BigDecimal soma = BigDecimal.ZERO;
        NodeList dets = inf.getElementsByTagNameNS(NS, "det");
        for (int i = 0; i < dets.getLength(); i++) {
            Element prod = filho((Element) dets.item(i), "prod");
            if (!"0".equals(texto(prod, "indTot"))) {
                soma = soma.add(new BigDecimal(texto(prod, "vProd")));
            }
        }
        Element icmsTot = filho(filho(inf, "total"), "ICMSTot");
        if (soma.compareTo(new BigDecimal(texto(icmsTot, "vProd"))) != 0) {
            return new String[]{"564", "Rejeicao: Total do Produto / Servico difere do somatorio dos itens"};
        }
        for (String[] inut : inutilizacoes) {
            int nNF = Integer.parseInt(texto(ide, "nNF"));
            if (inut[0].equals(chave.substring(6, 20)) && inut[4].equals(texto(ide, "mod")) && Integer.parseInt(inut[1]) == Integer.parseInt(texto(ide, "serie"))
                    && nNF >= Integer.parseInt(inut[2]) && nNF <= Integer.parseInt(inut[3])) {
                return new String[]{"206", "Rejeicao: NF-e ja esta inutilizada na Base de dados da SEFAZ"};
            }
        }
        Nota existente = notas.get(chave);
        if (existente != null) {
            return new String[]{"204", "Rejeicao: Duplicidade de NF-e [nProt:" + existente.nProt + "]"};
        }
        return null;
    }

    // ---------------------------------------------------------------- NFeStatusServico4
    private String status(Element cons) throws Exception {
        // The status is always 107 with tMed 1. Real SEFAZ can also report the service as stopped.
        return "<retConsStatServ xmlns=\"" + NS + "\" versao=\"4.00\"><tpAmb>" + texto(cons, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>107</cStat><xMotivo>Servico em Operacao</xMotivo><cUF>" + texto(cons, "cUF") + "</cUF><dhRecbto>" + agora() + "</dhRecbto><tMed>1</tMed></retConsStatServ>";
    }

    // ---------------------------------------------------------------- NFeConsultaProtocolo4
    private String consultar(Element cons) throws Exception {
        String chave = texto(cons, "chNFe");
        Nota n = notas.get(chave);
        String cStat, xMotivo, extra = "";
        if (n == null) {
            cStat = "217";
            xMotivo = "Rejeicao: NF-e nao consta na base de dados da SEFAZ";
        } else {
            cStat = n.cancelada ? "101" : "100";
            xMotivo = n.cancelada ? "Cancelamento de NF-e homologado" : "Autorizado o uso da NF-e";
            extra = n.protNFe;
            for (String ev : n.eventos) {
                extra += ev;
            }
        }
        return "<retConsSitNFe xmlns=\"" + NS + "\" versao=\"4.00\"><tpAmb>" + texto(cons, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><cUF>" + (chave.length() >= 2 ? chave.substring(0, 2) : "35") + "</cUF><dhRecbto>" + agora() + "</dhRecbto><chNFe>" + chave + "</chNFe>" + extra + "</retConsSitNFe>";
    }

    // ---------------------------------------------------------------- NFeRecepcaoEvento4
    private String evento(Element env) throws Exception {
        Element evento = filho(env, "evento");
        Element inf = filho(evento, "infEvento");
        String tpAmb = texto(inf, "tpAmb");
        String cOrgao = texto(inf, "cOrgao");
        String chave = texto(inf, "chNFe");
        String tpEvento = texto(inf, "tpEvento");
        String nSeq = texto(inf, "nSeqEvento");
        Element det = filho(inf, "detEvento");
        Nota n = notas.get(chave);
        String cStat, xMotivo, nProt = "";
        if (!assinaturaValida(evento, inf)) {
            cStat = "297";
            xMotivo = "Rejeicao: Assinatura difere do calculado";
        } else if (n == null) {
            cStat = "217";
            xMotivo = "Rejeicao: NF-e nao consta na base de dados da SEFAZ";
        } else if (n.cancelada) {
            cStat = "573";
            xMotivo = "Rejeicao: Duplicidade de Evento";
        } else if ("110111".equals(tpEvento) && !n.nProt.equals(texto(det, "nProt"))) {
            cStat = "222";
            xMotivo = "Rejeicao: Protocolo de Autorizacao de Uso difere do cadastrado";
        } else if ("110111".equals(tpEvento) && texto(det, "xJust").length() < 15) {
            cStat = "215";
            xMotivo = "Rejeicao: Falha no schema XML";
        } else {
            cStat = "135";
            xMotivo = "Evento registrado e vinculado a NF-e";
            nProt = novoProtocolo(chave.substring(0, 2));
            if ("110111".equals(tpEvento)) {
                n.cancelada = true;
            }
            if (("210200".equals(tpEvento) || "210210".equals(tpEvento)) && n.cnpjDest.equals(texto(inf, "CNPJ")) && !n.manifestada) {
                // Once the recipient has manifested, the full note is distributed to it.
                n.manifestada = true;
                documentos.add(new String[]{n.cnpjDest, "procNFe_v4.00.xsd", "<nfeProc xmlns=\"" + NS + "\" versao=\"4.00\">" + semNs(n.xmlNFe) + n.protNFe + "</nfeProc>"});
            }
        }
        String retEvento = "<retEvento versao=\"1.00\"><infEvento><tpAmb>" + tpAmb + "</tpAmb><verAplic>STANDIN</verAplic><cOrgao>" + cOrgao + "</cOrgao><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><chNFe>" + chave + "</chNFe><tpEvento>" + tpEvento + "</tpEvento><xEvento>" + texto(det, "descEvento") + "</xEvento><nSeqEvento>" + nSeq + "</nSeqEvento><dhRegEvento>" + agora() + "</dhRegEvento>" + (nProt.isEmpty() ? "" : "<nProt>" + nProt + "</nProt>") + "</infEvento></retEvento>";
        if ("135".equals(cStat)) {
            String proc = "<procEventoNFe versao=\"1.00\">" + semNs(xml(evento)) + retEvento + "</procEventoNFe>";
            n.eventos.add(proc);
            if (n.cnpjDest != null && !n.cnpjDest.isEmpty()) {
                documentos.add(new String[]{n.cnpjDest, "procEventoNFe_v1.00.xsd", proc.replaceFirst("<procEventoNFe ", "<procEventoNFe xmlns=\"" + NS + "\" ")});
            }
        }
        return "<retEnvEvento xmlns=\"" + NS + "\" versao=\"1.00\"><idLote>" + texto(env, "idLote") + "</idLote><tpAmb>" + tpAmb + "</tpAmb><verAplic>STANDIN</verAplic><cOrgao>" + cOrgao + "</cOrgao><cStat>128</cStat><xMotivo>Lote de Evento Processado</xMotivo>" + retEvento + "</retEnvEvento>";
    }

    // ---------------------------------------------------------------- NFeInutilizacao4
    private String inutilizar(Element inut) throws Exception {
        Element inf = filho(inut, "infInut");
        String cStat, xMotivo, nProt = "";
        int ini = Integer.parseInt(texto(inf, "nNFIni"));
        int fim = Integer.parseInt(texto(inf, "nNFFin"));
        String cnpj = texto(inf, "CNPJ");
        boolean usado = false;
        for (Nota n : notas.values()) {
            int nNF = Integer.parseInt(n.chave.substring(25, 34));
            if (n.chave.substring(6, 20).equals(cnpj) && n.chave.substring(20, 22).equals(texto(inf, "mod"))
                    && Integer.parseInt(n.chave.substring(22, 25)) == Integer.parseInt(texto(inf, "serie")) && nNF >= ini && nNF <= fim) {
                usado = true;
            }
        }
        // Only authorized notes are checked against the range. Earlier voided ranges and the year
        // are not checked, while real SEFAZ refuses a range that overlaps one already voided.
        if (!assinaturaValida(inut, inf)) {
            cStat = "297";
            xMotivo = "Rejeicao: Assinatura difere do calculado";
        } else if (ini > fim) {
            cStat = "243";
            xMotivo = "Rejeicao: XML Mal Formado";
        } else if (usado) {
            cStat = "563";
            xMotivo = "Rejeicao: Ja existe pedido de inutilizacao com a mesma faixa de inutilizacao ou numero ja utilizado";
        } else {
            cStat = "102";
            xMotivo = "Inutilizacao de numero homologado";
            nProt = novoProtocolo(texto(inf, "cUF"));
            inutilizacoes.add(new String[]{cnpj, texto(inf, "serie"), String.valueOf(ini), String.valueOf(fim), texto(inf, "mod")});
        }
        return "<retInutNFe xmlns=\"" + NS + "\" versao=\"4.00\"><infInut><tpAmb>" + texto(inf, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><cUF>" + texto(inf, "cUF") + "</cUF><ano>" + texto(inf, "ano") + "</ano><CNPJ>" + cnpj + "</CNPJ><mod>" + texto(inf, "mod") + "</mod><serie>" + texto(inf, "serie") + "</serie><nNFIni>" + ini + "</nNFIni><nNFFin>" + fim + "</nNFFin><dhRecbto>" + agora() + "</dhRecbto>" + (nProt.isEmpty() ? "" : "<nProt>" + nProt + "</nProt>") + "</infInut></retInutNFe>";
    }

    // ---------------------------------------------------------------- NFeDistribuicaoDFe
    private String distribuicao(Element dist) throws Exception {
        // The CNPJ in the request is trusted as it stands. Real SEFAZ serves only the party
        // identified by the TLS client certificate.
        String cnpj = texto(dist, "CNPJ");
        long ult = 0;
        String chave = null;
        Element distNSU = filho(dist, "distNSU");
        if (distNSU != null) {
            ult = Long.parseLong(texto(distNSU, "ultNSU"));
        } else if (filho(dist, "consChNFe") != null) {
            chave = texto(filho(dist, "consChNFe"), "chNFe");
        }
        StringBuilder lote = new StringBuilder();
        long ultimo = ult;
        long max = ult; // highest NSU among the asking party's own documents
        int qtde = 0;
        for (int i = 0; i < documentos.size(); i++) {
            String[] d = documentos.get(i);
            long nsu = i + 1;
            max = d[0].equals(cnpj) ? Math.max(max, nsu) : max;
            boolean serve = d[0].equals(cnpj) && (chave != null ? d[2].contains("<chNFe>" + chave + "</chNFe>") && d[1].startsWith("procNFe") : nsu > ult);
            if (serve && qtde < 50) {
                lote.append("<docZip NSU=\"").append(zeros(String.valueOf(nsu), 15)).append("\" schema=\"").append(d[1]).append("\">").append(Base64.getEncoder().encodeToString(gzip(d[2]))).append("</docZip>");
                ultimo = Math.max(ultimo, nsu);
                qtde++;
            }
        }
        String cStat = qtde > 0 ? "138" : "137";
        String xMotivo = qtde > 0 ? "Documento localizado" : "Nenhum documento localizado";
        return "<retDistDFeInt xmlns=\"" + NS + "\" versao=\"1.01\"><tpAmb>" + texto(dist, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><dhResp>" + agora() + "</dhResp><ultNSU>" + zeros(String.valueOf(ultimo), 15) + "</ultNSU><maxNSU>" + zeros(String.valueOf(Math.max(max, ultimo)), 15) + "</maxNSU>" + (qtde > 0 ? "<loteDistDFeInt>" + lote + "</loteDistDFeInt>" : "") + "</retDistDFeInt>";
    }

    // ---------------------------------------------------------------- helpers
    private String novoProtocolo(String cUF) {
        protocolo++;
        return (cUF == null || cUF.length() != 2 ? "35" : cUF) + "2" + OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yy")) + zeros(String.valueOf(protocolo), 10);
    }

    private static String semNs(String xml) {
        return xml.replaceFirst(" xmlns=\"" + NS + "\"", "");
    }

    private static byte[] gzip(String s) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(s.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static Element primeiroNfe(Node no) {
        for (Node n = no.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (NS.equals(n.getNamespaceURI())) {
                    return (Element) n;
                }
                Element e = primeiroNfe(n);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
