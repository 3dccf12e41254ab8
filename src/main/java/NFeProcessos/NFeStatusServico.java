/*
 * Sends a consStatServ request built from the configured environment and state code through the
 * inherited enviar, then unmarshals the reply into TRetConsStatServ.
 */
package NFeProcessos;

import NFUtil.ProcessoSefaz;
import NFUtil.Servidores;
import br.inf.portalfiscal.NfeStatusServico4.TRetConsStatServ;

/**
 * Asks NFeStatusServico4 whether the service of the state is running.
 */
public class NFeStatusServico extends ProcessoSefaz {

    public TRetConsStatServ Consultar() throws Exception {
        String xml = "<consStatServ xmlns=\"" + NS_NFE + "\" versao=\"4.00\"><tpAmb>" + Servidores.getAmbiente() + "</tpAmb><cUF>" + Servidores.getcUf() + "</cUF><xServ>STATUS</xServ></consStatServ>";
        return unmarshal(enviar("55", "NFeStatusServico4", xml), TRetConsStatServ.class);
    }
}
