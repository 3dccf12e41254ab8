package MDFeProcessos;

import MDFeUtil.Servidores;

import br.inf.portalfiscal.mdfeRecepcaoEvento.TRetEvento;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * An MDF-e event (cancellation, closing, driver or document inclusion): builds eventoMDFe 3.00,
 * signs infEvento, validates and sends it to MDFeRecepcaoEvento.
 */
abstract class EventoMDFe extends ServicoMDFe {

    /**
     * Builds and saves the event; returns the file (0) and the XML (1). The Id is "ID" + tpEvento +
     * key + the sequence in two digits.
     */
    protected ArrayList<String> gerarEvento(String cnpj, String chave, String tpEvento, String nSeqEvento, String detalhe) throws Exception {
        // A null or blank sequence means the first event, 1; any other text must parse as an int,
        // else NumberFormatException is thrown.
        int seq = nSeqEvento == null || nSeqEvento.trim().isEmpty() ? 1 : Integer.parseInt(nSeqEvento.trim());
        // The Id pads the sequence to two digits: tpEvento 110111 with sequence 1 gives "ID110111"
        // + key + "01". detalhe goes in raw, so callers escape free text with texto.
        String xml = "<eventoMDFe xmlns=\"" + NS_MDFE + "\" versao=\"3.00\">"
                + "<infEvento Id=\"ID" + tpEvento + chave + String.format("%02d", seq) + "\">"
                + "<cOrgao>" + Servidores.getcUf() + "</cOrgao>"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + "<CNPJ>" + cnpj + "</CNPJ>"
                + "<chMDFe>" + chave + "</chMDFe>"
                + "<dhEvento>" + dataHoraAgora() + "</dhEvento>"
                + "<tpEvento>" + tpEvento + "</tpEvento>"
                + "<nSeqEvento>" + seq + "</nSeqEvento>"
                + "<detEvento versaoEvento=\"3.00\">" + detalhe + "</detEvento>"
                + "</infEvento></eventoMDFe>";
        ArrayList<String> ret = new ArrayList<>();
        ret.add(gravar("MDFeArq/eventos/geradas/", chave + "-" + tpEvento + "-" + seq + "-ped-eve.xml", xml));
        ret.add(xml);
        return ret;
    }

    /** The signed file (0) and XML (1); null when it cannot sign (the reason is in getMsg). */
    public ArrayList<String> assinar(String arquivo, String chave) {
        // An empty list from assinarArquivo becomes null here, unlike MDFeTransmissao.assinar,
        // which returns it empty.
        ArrayList<String> ret = assinarArquivo(arquivo, "infEvento", "MDFeArq/eventos/assinadas/", chave + "-eve-assinado.xml");
        return ret.isEmpty() ? null : ret;
    }

    public ArrayList<String> validar(String arquivo) {
        return validarArquivo(arquivo, "eventoMDFe_v3.00.xsd");
    }

    public TRetEvento transmitir(String xmlAssinado, String chave) throws Exception {
        Element ret = enviar("MDFeRecepcaoEvento", "mdfeDadosMsg", xmlAssinado, false);
        // The reply is saved before unmarshalling, so the file is written even if unmarshal
        // throws.
        gravar("MDFeArq/eventos/retornos/", chave + "-ret-eve.xml", xmlRetorno);
        return unmarshal(ret, TRetEvento.class);
    }

    /**
     * Escapes & first so the entities added after it are not escaped twice: "a<b & c" becomes
     * "a&lt;b &amp; c". Null gives "". Quotes stay as they are, so this is for element text only.
     */
    static String texto(String valor) {
        return valor == null ? "" : valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
