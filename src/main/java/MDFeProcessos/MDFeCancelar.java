/*
 * Builds the cancellation event 110111 of an MDF-e through gerarEvento and sends the signed XML
 * through transmitir.
 */
package MDFeProcessos;

import br.inf.portalfiscal.mdfeRecepcaoEvento.TRetEvento;

import java.util.ArrayList;

/**
 * Cancellation event (110111) of an authorized MDF-e.
 */
public class MDFeCancelar extends EventoMDFe {

    /**
     * The sequence is fixed at "1". The justification goes through texto to escape &, < and >,
     * while protocolo is placed as given.
     */
    public ArrayList<String> xml(String cnpj, String chave, String protocolo, String justificativa) throws Exception {
        return gerarEvento(cnpj, chave, "110111", "1", "<evCancMDFe><descEvento>Cancelamento</descEvento><nProt>" + protocolo + "</nProt><xJust>" + texto(justificativa) + "</xJust></evCancMDFe>");
    }

    public TRetEvento transmissao(String xmlAssinado, String chave) throws Exception {
        return transmitir(xmlAssinado, chave);
    }
}
