package MDFeProcessos;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Closing event (110112) of an MDF-e: today's date and the state and city where the trip ended.
 */
public class MDFeEncerrar extends EventoMDFe {

    public ArrayList<String> xml(String cnpj, String chave, String protocolo, String cUF, String cMun) throws Exception {
        // dtEnc is this machine's current date as LocalDate prints it (yyyy-MM-dd). Closing always
        // uses sequence 1.
        return gerarEvento(cnpj, chave, "110112", "1", "<evEncMDFe><descEvento>Encerramento</descEvento><nProt>" + protocolo + "</nProt>"
                + "<dtEnc>" + LocalDate.now() + "</dtEnc><cUF>" + cUF + "</cUF><cMun>" + cMun + "</cMun></evEncMDFe>");
    }
}
