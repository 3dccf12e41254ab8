/*
 * Asks MDFeStatusServico whether the MDF-e service is answering, for the environment set in
 * Servidores.
 */
package MDFeProcessos;

import MDFeUtil.Servidores;

import br.inf.portalfiscal.mdfeStatusServico.TRetConsStatServ;

import org.w3c.dom.Element;

/**
 * Status of the MDF-e service (MDFeStatusServico).
 */
public class MDFeStatusServico extends ServicoMDFe {

    public TRetConsStatServ statusServico() throws Exception {
        // Unlike the query and the events, this class saves neither the request nor the reply to a
        // file.
        String xml = "<consStatServMDFe xmlns=\"" + NS_MDFE + "\" versao=\"3.00\"><tpAmb>" + Servidores.getAmbiente() + "</tpAmb><xServ>STATUS</xServ></consStatServMDFe>";
        Element ret = enviar("MDFeStatusServico", "mdfeDadosMsg", xml, false);
        return unmarshal(ret, TRetConsStatServ.class);
    }
}
