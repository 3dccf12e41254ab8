/*
 * Stand-in for the SEFAZ CT-e 4.00 web services (CTeRecepcaoSincV4, CTeConsultaV4,
 * CTeStatusServicoV4, CTeRecepcaoEventoV4) and MDF-e 3.00 web services (MDFeRecepcaoSinc,
 * MDFeConsulta, MDFeStatusServico, MDFeRecepcaoEvento). A loopback HTTP listener, separate from the
 * NF-e stand-in (SefazStandIn), that reads each SOAP 1.2 message (the synchronous receptions arrive
 * gzip-compressed in Base64), checks it (XML signature against the certificate in it, access key
 * and its check digit, protocol, event sequence, the state of the document) and answers as SEFAZ
 * would, keeping in memory what it has authorized, corrected, closed and cancelled.
 * Start: SefazDFeStandIn.main(port) or new SefazDFeStandIn().iniciar(port); the program reaches it
 * through the setting "lc.sefaz.dfe.url" (default http://127.0.0.1:8452/ws/).
 */
package SefazStub;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answers CT-e and MDF-e messages from in-memory state that a restart wipes, over plain HTTP with
 * no client certificate, whereas SEFAZ requires mutual TLS with an ICP-Brasil certificate. It
 * checks only the rules listed in its comment, with no XML schema validation and no check of tpAmb
 * against the environment, so messages the real services would reject can be accepted here.
 */
public class SefazDFeStandIn extends SefazComum {

    private static final String NS_CTE = "http://www.portalfiscal.inf.br/cte";
    private static final String NS_MDFE = "http://www.portalfiscal.inf.br/mdfe";

    /** An authorized CT-e or MDF-e and what happened to it since. */
    private static class Documento {
        String chave, nProt;
        boolean cancelado, encerrado;
        Set<String> eventos = new HashSet<>(); // tpEvento + "-" + nSeqEvento registered
    }

    private final Map<String, Documento> documentos = new LinkedHashMap<>();
    private long protocolo = 0;

    public static void main(String[] args) throws Exception {
        new SefazDFeStandIn().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8452);
    }

    @Override
    protected String responder(String corpo, String servico) throws Exception {
        Element dadosMsg = dadosMsg(ler(corpo));
        if (dadosMsg == null) {
            throw new Exception("Mensagem sem cteDadosMsg/mdfeDadosMsg");
        }
        // The message is read again on its own, so the envelope's namespace declarations do
        // not enter the canonical form of the signed elements.
        String conteudo;
        if (filhoElemento(dadosMsg) == null) {
            conteudo = gunzip(Base64.getMimeDecoder().decode(dadosMsg.getTextContent().trim()));
        } else {
            int ini = corpo.indexOf(">", corpo.indexOf("<" + dadosMsg.getLocalName())) + 1;
            conteudo = corpo.substring(ini, corpo.lastIndexOf("</" + dadosMsg.getLocalName() + ">"));
        }
        Element msg = ler(conteudo).getDocumentElement();
        String ret;
        switch (msg.getLocalName()) {
            case "CTe": ret = autorizar(msg, NS_CTE, "CTe", "infCte", "57"); break;
            case "MDFe": ret = autorizar(msg, NS_MDFE, "MDFe", "infMDFe", "58"); break;
            case "consSitCTe": ret = consultar(msg, NS_CTE, "chCTe", "retConsSitCTe", "4.00"); break;
            case "consSitMDFe": ret = consultar(msg, NS_MDFE, "chMDFe", "retConsSitMDFe", "3.00"); break;
            case "consStatServCTe": ret = status(msg, NS_CTE, "retConsStatServCTe", "4.00"); break;
            case "consStatServMDFe": ret = status(msg, NS_MDFE, "retConsStatServMDFe", "3.00"); break;
            case "eventoCTe": ret = evento(msg, NS_CTE, "chCTe", "retEventoCTe", "4.00"); break;
            case "eventoMDFe": ret = evento(msg, NS_MDFE, "chMDFe", "retEventoMDFe", "3.00"); break;
            default: throw new Exception("Mensagem desconhecida: " + msg.getLocalName());
        }
        String wsdl = msg.getNamespaceURI() + "/wsdl/" + servico;
        return "<" + servico + "Result xmlns=\"" + wsdl + "\">" + ret + "</" + servico + "Result>";
    }

    // ---------------------------------------------------------------- CTeRecepcaoSincV4 / MDFeRecepcaoSinc
    private String autorizar(Element doc, String ns, String nome, String tagInf, String modelo) throws Exception {
        Element inf = filho(doc, tagInf);
        Element ide = filho(inf, "ide");
        String chave = inf.getAttribute("Id").replaceFirst("^" + nome, "");
        String cUF = texto(ide, "cUF");
        String tpAmb = texto(ide, "tpAmb");
        String numero = "57".equals(modelo) ? texto(ide, "nCT") : texto(ide, "nMDF");
        String codigo = "57".equals(modelo) ? texto(ide, "cCT") : texto(ide, "cMDF");
        String cStat, xMotivo, nProt = "";
        String montada = cUF + (chave.length() >= 6 ? chave.substring(2, 6) : "") + zeros(texto(filho(inf, "emit"), "CNPJ"), 14) + texto(ide, "mod")
                + zeros(texto(ide, "serie"), 3) + zeros(numero, 9) + texto(ide, "tpEmis") + codigo;
        String doc43 = chave.length() == 44 ? chave.substring(0, 43) : "";
        // The signature is verified only against the certificate embedded in it. The real services
        // also check the certificate's chain and validity and that it belongs to the issuer.
        if (!assinaturaValida(doc, inf)) {
            cStat = "297";
            xMotivo = "Rejeicao: Assinatura difere do calculado";
        } else if (!chave.matches("\\d{44}") || dv(doc43) != chave.charAt(43) - '0' || !chave.substring(43).equals(texto(ide, "cDV"))
                || !montada.equals(doc43) || !modelo.equals(texto(ide, "mod"))) {
            cStat = "502";
            xMotivo = "Rejeicao: Erro na Chave de Acesso - Campo Id nao corresponde a concatenacao dos campos correspondentes";
        } else if (documentos.containsKey(chave)) {
            cStat = "204";
            xMotivo = "Rejeicao: Duplicidade de " + ("57".equals(modelo) ? "CT-e" : "MDF-e") + " [nProt:" + documentos.get(chave).nProt + "]";
        } else {
            Documento d = new Documento();
            d.chave = chave;
            d.nProt = novoProtocolo(cUF);
            documentos.put(chave, d);
            nProt = d.nProt;
            cStat = "100";
            xMotivo = "Autorizado o uso do " + ("57".equals(modelo) ? "CT-e" : "MDF-e");
        }
        String ch = "57".equals(modelo) ? "chCTe" : "chMDFe";
        String versao = "57".equals(modelo) ? "4.00" : "3.00";
        String prot = "<prot" + nome + " versao=\"" + versao + "\"><infProt><tpAmb>" + tpAmb + "</tpAmb><verAplic>STANDIN</verAplic><" + ch + ">" + chave + "</" + ch + "><dhRecbto>" + agora() + "</dhRecbto>"
                + (nProt.isEmpty() ? "" : "<nProt>" + nProt + "</nProt><digVal>" + texto(doc, "DigestValue") + "</digVal>")
                + "<cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo></infProt></prot" + nome + ">";
        return "<ret" + nome + " xmlns=\"" + ns + "\" versao=\"" + versao + "\"><tpAmb>" + tpAmb + "</tpAmb><cUF>" + cUF + "</cUF><verAplic>STANDIN</verAplic><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo>" + prot + "</ret" + nome + ">";
    }

    // ---------------------------------------------------------------- CTeConsultaV4 / MDFeConsulta
    private String consultar(Element cons, String ns, String tagChave, String raiz, String versao) {
        String chave = texto(cons, tagChave);
        Documento d = documentos.get(chave);
        String cStat, xMotivo;
        if (d == null) {
            cStat = "217";
            xMotivo = "Rejeicao: Documento nao consta na base de dados da SEFAZ";
        } else if (d.cancelado) {
            cStat = "101";
            xMotivo = "Cancelamento homologado";
        } else if (d.encerrado) {
            cStat = "132";
            xMotivo = "Encerramento de MDF-e homologado";
        } else {
            cStat = "100";
            xMotivo = "Autorizado o uso";
        }
        // Only cStat is returned. Real SEFAZ queries also return the authorization protocol and
        // the registered events.
        return "<" + raiz + " xmlns=\"" + ns + "\" versao=\"" + versao + "\"><tpAmb>" + texto(cons, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><cUF>" + (chave.length() >= 2 ? chave.substring(0, 2) : "") + "</cUF></" + raiz + ">";
    }

    // ---------------------------------------------------------------- CTeStatusServicoV4 / MDFeStatusServico
    private String status(Element cons, String ns, String raiz, String versao) {
        // The status is always 107. Real SEFAZ can also report the service as stopped.
        return "<" + raiz + " xmlns=\"" + ns + "\" versao=\"" + versao + "\"><tpAmb>" + texto(cons, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cStat>107</cStat><xMotivo>Servico em Operacao</xMotivo><cUF>" + texto(cons, "cUF") + "</cUF><dhRecbto>" + agora() + "</dhRecbto><tMed>1</tMed></" + raiz + ">";
    }

    // ---------------------------------------------------------------- CTeRecepcaoEventoV4 / MDFeRecepcaoEvento
    private String evento(Element evento, String ns, String tagChave, String raiz, String versao) {
        Element inf = filho(evento, "infEvento");
        String chave = texto(inf, tagChave);
        String tpEvento = texto(inf, "tpEvento");
        String nSeq = texto(inf, "nSeqEvento");
        Element det = filho(inf, "detEvento");
        String seqId = NS_CTE.equals(ns) ? String.format("%03d", Integer.parseInt(nSeq)) : String.format("%02d", Integer.parseInt(nSeq));
        Documento d = documentos.get(chave);
        String cStat, xMotivo, nProt = "";
        boolean exigeProtocolo = "110111".equals(tpEvento) || "110112".equals(tpEvento) || "110115".equals(tpEvento);
        // No deadline is applied to cancellation. Real SEFAZ refuses CT-e and MDF-e cancellations
        // sent after its time limit.
        if (!assinaturaValida(evento, inf)) {
            cStat = "297";
            xMotivo = "Rejeicao: Assinatura difere do calculado";
        } else if (!inf.getAttribute("Id").equals("ID" + tpEvento + chave + seqId)) {
            cStat = "490";
            xMotivo = "Rejeicao: Id do evento nao corresponde a concatenacao dos campos";
        } else if (d == null) {
            cStat = "217";
            xMotivo = "Rejeicao: Documento nao consta na base de dados da SEFAZ";
        } else if (d.cancelado) {
            cStat = "218";
            xMotivo = "Rejeicao: Documento ja esta cancelado na base de dados da SEFAZ";
        } else if (d.encerrado) {
            cStat = "609";
            xMotivo = "Rejeicao: MDF-e ja esta encerrado na base de dados da SEFAZ";
        } else if (exigeProtocolo && !d.nProt.equals(texto(det, "nProt"))) {
            cStat = "222";
            xMotivo = "Rejeicao: Protocolo de Autorizacao de Uso difere do cadastrado";
        } else if ("110111".equals(tpEvento) && texto(det, "xJust").length() < 15) {
            cStat = "215";
            xMotivo = "Rejeicao: Falha no schema XML (xJust com menos de 15 caracteres)";
        } else if (d.eventos.contains(tpEvento + "-" + Integer.parseInt(nSeq))) {
            cStat = "631";
            xMotivo = "Rejeicao: Duplicidade de evento";
        } else if (!"110111".equals(tpEvento) && !"110112".equals(tpEvento) && Integer.parseInt(nSeq) > 1 && !d.eventos.contains(tpEvento + "-" + (Integer.parseInt(nSeq) - 1))) {
            cStat = "580";
            xMotivo = "Rejeicao: Sequencial do evento fora de ordem";
        } else {
            cStat = "135";
            xMotivo = "Evento registrado e vinculado ao documento";
            nProt = novoProtocolo(chave.substring(0, 2));
            d.eventos.add(tpEvento + "-" + Integer.parseInt(nSeq));
            if ("110111".equals(tpEvento)) {
                d.cancelado = true;
            } else if ("110112".equals(tpEvento)) {
                d.encerrado = true;
            }
        }
        String xEvento = texto(det, "descEvento");
        return "<" + raiz + " xmlns=\"" + ns + "\" versao=\"" + versao + "\"><infEvento><tpAmb>" + texto(inf, "tpAmb") + "</tpAmb><verAplic>STANDIN</verAplic><cOrgao>" + texto(inf, "cOrgao") + "</cOrgao><cStat>" + cStat + "</cStat><xMotivo>" + xMotivo + "</xMotivo><"
                + tagChave + ">" + chave + "</" + tagChave + "><tpEvento>" + tpEvento + "</tpEvento><xEvento>" + esc(xEvento) + "</xEvento><nSeqEvento>" + nSeq + "</nSeqEvento><dhRegEvento>" + agora() + "</dhRegEvento>"
                + (nProt.isEmpty() ? "" : "<nProt>" + nProt + "</nProt>") + "</infEvento></" + raiz + ">";
    }

    // ---------------------------------------------------------------- helpers
    private String novoProtocolo(String cUF) {
        protocolo++;
        return (cUF == null || cUF.length() != 2 ? "35" : cUF) + "3" + OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yy")) + zeros(String.valueOf(protocolo), 10);
    }

    private static String gunzip(byte[] b) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** cteDadosMsg or mdfeDadosMsg inside the SOAP body. */
    private static Element dadosMsg(Document doc) {
        NodeList l = doc.getElementsByTagNameNS("*", "cteDadosMsg");
        if (l.getLength() == 0) {
            l = doc.getElementsByTagNameNS("*", "mdfeDadosMsg");
        }
        return l.getLength() == 0 ? null : (Element) l.item(0);
    }

    private static Element filhoElemento(Element pai) {
        for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
