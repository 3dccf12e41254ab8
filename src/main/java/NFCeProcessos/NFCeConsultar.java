package NFCeProcessos;

import NFeProcessos.NFeConsultar;
import br.inf.portalfiscal.NfeConsulta4.TRetConsSitNFe;

/**
 * NFeConsultaProtocolo4 of the NFC-e environment.
 */
public class NFCeConsultar extends NFeConsultar {

    @Override
    public TRetConsSitNFe consultar(String chave) throws Exception {
        // Model "65" chooses the NFC-e environment's address for the query.
        return consultar("65", chave);
    }
}
