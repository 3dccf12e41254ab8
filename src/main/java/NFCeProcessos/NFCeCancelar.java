package NFCeProcessos;

import NFeProcessos.NFeCancelar;

/**
 * Cancellation event (110111) of an NFC-e, sent to the NFC-e environment.
 */
public class NFCeCancelar extends NFeCancelar {

    @Override
    protected String getModelo() {
        // "65" selects the NFC-e service address.
        return "65";
    }

    @Override
    protected String getPasta() {
        // The trailing slash is needed because subfolder names are appended directly.
        return "NFCeArq/canceladas/";
    }
}
