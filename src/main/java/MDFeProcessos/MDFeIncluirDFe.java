/*
 * Builds the document inclusion event 110115 through gerarEvento, naming one loading city and one
 * NF-e key with its unloading city.
 */
package MDFeProcessos;

import java.util.ArrayList;

/**
 * Document inclusion event (110115) of an MDF-e in transit: one NF-e with its loading and unloading
 * cities.
 */
public class MDFeIncluirDFe extends EventoMDFe {

    /**
     * City names pass through texto to escape &, < and >, while codes, protocol and NF-e key are
     * placed as given. A null or blank nSeqEvento gives sequence 1.
     */
    public ArrayList<String> xml(String cnpj, String nSeqEvento, String chave, String protocolo, String cMunCarrega, String xMunCarrega, String cMunDescarga, String xMunDescarga, String chNFe) throws Exception {
        return gerarEvento(cnpj, chave, "110115", nSeqEvento, "<evIncDFeMDFe><descEvento>Inclusao DF-e</descEvento><nProt>" + protocolo + "</nProt>"
                + "<cMunCarrega>" + cMunCarrega + "</cMunCarrega><xMunCarrega>" + texto(xMunCarrega) + "</xMunCarrega>"
                + "<infDoc><cMunDescarga>" + cMunDescarga + "</cMunDescarga><xMunDescarga>" + texto(xMunDescarga) + "</xMunDescarga><chNFe>" + chNFe + "</chNFe></infDoc></evIncDFeMDFe>");
    }
}
