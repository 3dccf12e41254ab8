package CTeXml;

import CTeUtil.CTeUtils;
import CTeUtil.Servidores;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the situation query of a CT-e (consSitCTe 4.00).
 */
public class GerarXmlConsultar {

    /**
     * Writes the query under CTeArq/consultas and returns the file (0), the access key (1) and the
     * XML (2).
     */
    public List<String> gerarXml(String chaveCte) throws Exception {
        // Holds only environment and key: no cUF, and it is not signed before sending.
        String xml = "<consSitCTe xmlns=\"http://www.portalfiscal.inf.br/cte\" versao=\"4.00\">"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + "<xServ>CONSULTAR</xServ>"
                + "<chCTe>" + chaveCte + "</chCTe>"
                + "</consSitCTe>";
        // Same folder where CTeConsultar saves the reply as chave-sit.xml. The "-ped" in this name
        // keeps the two files apart.
        String arquivo = "CTeArq/consultas/" + chaveCte + "-ped-sit.xml";
        CTeUtils.saveXml(xml, arquivo);
        List<String> lista = new ArrayList<>();
        lista.add(arquivo);
        lista.add(chaveCte);
        lista.add(xml);
        return lista;
    }
}
