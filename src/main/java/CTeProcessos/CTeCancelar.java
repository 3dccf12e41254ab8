package CTeProcessos;

import br.inf.portalfiscal.eventoCTe.TRetEvento;

/**
 * Sends the cancellation event (110111) of an authorized CT-e.
 */
public class CTeCancelar extends EventoCTe {

    /**
     * nCT only names the saved reply, e.g. nCT-can-ret-eve.xml. It is not sent.
     */
    public TRetEvento transmissao(String xmlAssinado, String nCT) throws Exception {
        return enviarEvento(xmlAssinado, nCT + "-can");
    }
}
