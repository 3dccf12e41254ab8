/*
 * Wraps one event's detail group in the eventoCTe/infEvento envelope, saves the XML to disk and
 * returns its path, access key and text. The event builders in this package call gerar with their
 * own tpEvento and detail, and call texto on free text first.
 */
package CTeXml;

import CTeUtil.CTeUtils;
import CTeUtil.Servidores;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope shared by the CT-e events (eventoCTe 4.00): infEvento with its Id
 * ("ID" + tpEvento + key + 3-digit sequence) around the event's own detail group.
 */
class EventoCTeXml {

    static List<String> gerar(String cnpj, String chaveCte, String tpEvento, String nSeqEvento, String detalhe) throws Exception {
        // A null or blank sequence becomes 1. Any other value is parsed and printed again, so "
        // 02" becomes "2", and text that is not a number throws NumberFormatException.
        String seq = nSeqEvento == null || nSeqEvento.trim().isEmpty() ? "1" : String.valueOf(Integer.parseInt(nSeqEvento.trim()));
        // For tpEvento 110111 and sequence 2, the Id is ID110111 followed by the key and then 002.
        String id = "ID" + tpEvento + chaveCte + String.format("%03d", Integer.parseInt(seq));
        String xml = "<eventoCTe xmlns=\"http://www.portalfiscal.inf.br/cte\" versao=\"4.00\">"
                + "<infEvento Id=\"" + id + "\">"
                + "<cOrgao>" + Servidores.getcUf() + "</cOrgao>"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + "<CNPJ>" + cnpj + "</CNPJ>"
                + "<chCTe>" + chaveCte + "</chCTe>"
                + "<dhEvento>" + java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")) + "</dhEvento>"
                + "<tpEvento>" + tpEvento + "</tpEvento>"
                + "<nSeqEvento>" + seq + "</nSeqEvento>"
                + "<detEvento versaoEvento=\"4.00\">" + detalhe + "</detEvento>"
                + "</infEvento></eventoCTe>";
        // The same key, event type and sequence always give the same file name.
        String arquivo = "CTeArq/eventos/geradas/" + chaveCte + "-" + tpEvento + "-" + seq + "-ped-eve.xml";
        CTeUtils.saveXml(xml, arquivo);
        List<String> lista = new ArrayList<>();
        lista.add(arquivo);
        lista.add(chaveCte);
        lista.add(xml);
        return lista;
    }

    static String texto(String valor) {
        // & is replaced first so that the & of the entities added after it is not escaped a second
        // time.
        return valor == null ? "" : valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
