/*
 * Asks MDFeConsulta for an MDF-e's situation by its access key and saves both the request and the
 * reply under MDFeArq/consultas/.
 */
package MDFeProcessos;

import MDFeUtil.Servidores;

import br.inf.portalfiscal.mdfeConsulta.TRetConsSitMDFe;

import org.w3c.dom.Element;

/**
 * Situation query of an MDF-e by its access key (MDFeConsulta).
 */
public class MDFeConsultar extends ServicoMDFe {

    public TRetConsSitMDFe consultar(String chave) throws Exception {
        // The query goes out unsigned. The request file is written before the call, and the reply
        // text held in xmlRetorno is written after it.
        String xml = "<consSitMDFe xmlns=\"" + NS_MDFE + "\" versao=\"3.00\"><tpAmb>" + Servidores.getAmbiente() + "</tpAmb><xServ>CONSULTAR</xServ><chMDFe>" + chave + "</chMDFe></consSitMDFe>";
        gravar("MDFeArq/consultas/", chave + "-ped-sit.xml", xml);
        Element ret = enviar("MDFeConsulta", "mdfeDadosMsg", xml, false);
        gravar("MDFeArq/consultas/", chave + "-sit.xml", xmlRetorno);
        return unmarshal(ret, TRetConsSitMDFe.class);
    }
}
