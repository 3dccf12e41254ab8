/*
 * Subclasses supply the model, the schema and the folder through three abstract methods, and
 * everything else in the event flow is shared. The expected order is gerarEvento, then assinar on
 * the saved file, then validar on the signed file, and last transmitir with the signed XML.
 * transmitir keeps the signed evento and builds procEventoNFe from it and the reply, so
 * getXmlDistribuicao stays empty until a transmission gets that far.
 */
package NFUtil;

import br.inf.portalfiscal.RecepcaoEvento4.TRetEnvEvento;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * An event of an NF-e/NFC-e (cancellation, correction letter, recipient's manifestation): builds
 * envEvento, signs infEvento, validates, sends it to NFeRecepcaoEvento4 and keeps the
 * procEventoNFe for distribution.
 */
public abstract class EventoNFe extends ProcessoSefaz {

    /**
     * Holds the signed evento element from the last transmitir call, so it can be paired with
     * retEvento in procEventoNFe.
     */
    private String xmlEvento = "";
    /**
     * Holds the procEventoNFe of the last transmitir call; it keeps its earlier value if
     * transmitir throws before building it.
     */
    private String xmlDistribuicao = "";

    /** Model whose service address is used: "55" or "65". */
    protected abstract String getModelo();

    /** Schema the signed envEvento is validated against. */
    protected abstract String getSchema();

    /** Folder the files of this event go to. */
    protected abstract String getPasta();

    /**
     * Builds and saves envEvento; returns the file and the XML.
     */
    protected List<String> gerarEvento(String cOrgao, String cnpj, String chave, String tpEvento, String nSeq, String descEvento, String detalhe) throws Exception {
        // A null or blank sequence becomes 1.
        String seq = nSeq == null || nSeq.trim().isEmpty() ? "1" : nSeq.trim();
        // The Id pads the sequence to two digits, while nSeqEvento keeps it as given. For example,
        // tpEvento 110111 with sequence 1 gives ID110111 + chave + 01. A sequence of two or more
        // characters is used as is.
        String id = "ID" + tpEvento + chave + (seq.length() < 2 ? "0" + seq : seq);
        // An 11-character document is written as CPF and any other length as CNPJ; the value is
        // used as given.
        String doc = cnpj.length() == 11 ? "<CPF>" + cnpj + "</CPF>" : "<CNPJ>" + cnpj + "</CNPJ>";
        // idLote is the current time in milliseconds modulo 10^15, so it has at most 15 digits.
        String xml = "<envEvento xmlns=\"" + NS_NFE + "\" versao=\"1.00\">"
                + "<idLote>" + System.currentTimeMillis() % 1000000000000000L + "</idLote>"
                + "<evento versao=\"1.00\"><infEvento Id=\"" + id + "\">"
                + "<cOrgao>" + cOrgao + "</cOrgao>"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + doc
                + "<chNFe>" + chave + "</chNFe>"
                + "<dhEvento>" + dataHoraAgora() + "</dhEvento>"
                + "<tpEvento>" + tpEvento + "</tpEvento>"
                + "<nSeqEvento>" + seq + "</nSeqEvento>"
                + "<verEvento>1.00</verEvento>"
                + "<detEvento versao=\"1.00\"><descEvento>" + descEvento + "</descEvento>" + detalhe + "</detEvento>"
                + "</infEvento></evento></envEvento>";
        // Index 0 is the saved path, which is what assinar expects; index 1 is the XML text.
        List<String> ret = new ArrayList<>();
        ret.add(gravar(getPasta() + "geradas/", chave + "-" + tpEvento + "-ped-eve.xml", xml));
        ret.add(xml);
        return ret;
    }

    public List<String> assinar(String arquivo, String chave) {
        return assinarArquivo(arquivo, "infEvento", getPasta() + "assinadas/", chave + "-eve-assinado.xml");
    }

    public List<String> validar(String arquivo) {
        return validarArquivo(arquivo, getSchema());
    }

    public TRetEnvEvento transmitir(String xmlAssinado, String chave) throws Exception {
        // The evento is extracted before sending, so the copy kept for distribution is the signed
        // one with its Signature.
        xmlEvento = extrair(xmlAssinado, "evento");
        Element ret = enviar(getModelo(), "NFeRecepcaoEvento4", xmlAssinado);
        // The raw reply is saved before unmarshal, so it stays on disk even when it cannot be
        // mapped to TRetEnvEvento.
        gravar(getPasta() + "retornos/", chave + "-ret-eve.xml", xmlRetorno);
        TRetEnvEvento retorno = unmarshal(ret, TRetEnvEvento.class);
        // Removes the NF-e namespace declaration from both parts so that they inherit it from the
        // procEventoNFe root.
        xmlDistribuicao = "<procEventoNFe xmlns=\"" + NS_NFE + "\" versao=\"1.00\">" + xmlEvento.replace(" xmlns=\"" + NS_NFE + "\"", "")
                + extrair(xmlRetorno, "retEvento").replace(" xmlns=\"" + NS_NFE + "\"", "") + "</procEventoNFe>";
        return retorno;
    }

    public String getXmlDistribuicao() {
        return xmlDistribuicao;
    }
}
