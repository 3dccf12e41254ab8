/*
 * Sends an unsigned consSitNFe query for one access key and maps the reply to TRetConsSitNFe;
 * nothing is saved to disk.
 */
package NFeProcessos;

import NFUtil.ProcessoSefaz;
import NFUtil.Servidores;
import br.inf.portalfiscal.NfeConsulta4.TRetConsSitNFe;

/**
 * Asks NFeConsultaProtocolo4 for the situation of an NF-e by its access key.
 */
public class NFeConsultar extends ProcessoSefaz {

    public TRetConsSitNFe consultar(String chave) throws Exception {
        return consultar("55", chave);
    }

    /**
     * The model only selects the service address; the query XML is the same for both models.
     */
    protected TRetConsSitNFe consultar(String modelo, String chave) throws Exception {
        String xml = "<consSitNFe xmlns=\"" + NS_NFE + "\" versao=\"4.00\"><tpAmb>" + Servidores.getAmbiente() + "</tpAmb><xServ>CONSULTAR</xServ><chNFe>" + chave + "</chNFe></consSitNFe>";
        return unmarshal(enviar(modelo, "NFeConsultaProtocolo4", xml), TRetConsSitNFe.class);
    }
}
