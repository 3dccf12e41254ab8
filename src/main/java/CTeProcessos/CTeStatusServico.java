/*
 * Queries the CT-e service status with a request built from the shared Servidores settings and
 * returns the parsed reply.
 */
package CTeProcessos;

import CTeUtil.Servidores;

import br.inf.portalfiscal.consStatServCTe.TRetConsStatServ;

import org.w3c.dom.Element;

/**
 * Status of the CT-e authorization service of the configured state (CTeStatusServicoV4).
 */
public class CTeStatusServico extends ServicoCTe {

    public TRetConsStatServ statusServico() throws Exception {
        // Ambiente and cUf are read on each call, so setters run before the call change this
        // request.
        String xml = "<consStatServCTe xmlns=\"" + NS_CTE + "\" versao=\"4.00\">"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + "<cUF>" + Servidores.getcUf() + "</cUF>"
                + "<xServ>STATUS</xServ>"
                + "</consStatServCTe>";
        // The request is not compressed, and unlike CTeConsultar the reply is not saved to a file.
        Element ret = enviar("CTeStatusServicoV4", "cteDadosMsg", xml, false);
        return unmarshal(ret, TRetConsStatServ.class);
    }
}
