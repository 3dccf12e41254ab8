package CTeProcessos;

import br.inf.portalfiscal.eventoCTe.TRetEvento;

/**
 * Sends a correction letter event (110110) of an authorized CT-e.
 */
public class CTeCartaCorrecao extends EventoCTe {

    /**
     * The reply is saved as chave-cce-ret-eve.xml, so a later letter for the same key overwrites
     * it.
     */
    public TRetEvento transmissao(String xmlAssinado, String chave) throws Exception {
        return enviarEvento(xmlAssinado, chave + "-cce");
    }
}
