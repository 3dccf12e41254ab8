/*
 * Gives the shared event flow the cancellation details for model 55. The sequence is fixed at 1,
 * and the detail carries the authorization protocol and the justification.
 */
package NFeProcessos;

import NFUtil.EventoNFe;
import NFUtil.Servidores;
import java.util.List;

/**
 * Cancellation event (110111) of an authorized NF-e.
 */
public class NFeCancelar extends EventoNFe {

    /**
     * cOrgao is the state code set in Servidores.
     */
    public List<String> gerarXML(String cnpj, String chave, String protocolo, String justificativa) throws Exception {
        return gerarEvento(Servidores.getcUf(), cnpj, chave, "110111", "1", "Cancelamento",
                "<nProt>" + protocolo + "</nProt><xJust>" + justificativa + "</xJust>");
    }

    @Override
    protected String getModelo() {
        return "55";
    }

    @Override
    protected String getSchema() {
        return "envEventoCancNFe_v1.00.xsd";
    }

    @Override
    protected String getPasta() {
        return "NFeArq/canceladas/";
    }
}
