/*
 * Builds the driver inclusion event 110114 with the driver's name, escaped by texto, and CPF.
 */
package MDFeProcessos;

import java.util.ArrayList;

/**
 * Driver inclusion event (110114) of an MDF-e in transit.
 */
public class MDFeIncluirCondutor extends EventoMDFe {

    /**
     * nSeqEvento comes from the caller; if it is null or blank, gerarEvento uses 1.
     */
    public ArrayList<String> xml(String cnpj, String nSeqEvento, String chave, String cpf, String nome) throws Exception {
        return gerarEvento(cnpj, chave, "110114", nSeqEvento, "<evIncCondutorMDFe><descEvento>Inclusao Condutor</descEvento><condutor><xNome>" + texto(nome) + "</xNome><CPF>" + cpf + "</CPF></condutor></evIncCondutorMDFe>");
    }
}
