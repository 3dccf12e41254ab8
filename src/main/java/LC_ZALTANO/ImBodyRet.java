package LC_ZALTANO;

import Zaltano.ZaltanoCabecalho;

/**
 * Answer of a tax-rule request: the HTTP code and message, and on 200 the answer itself in the shape
 * ZaltanoDao stores (header with groups, rules, answered, pending and sent products).
 */
public class ImBodyRet {

    /**
     * Callers should check this value before using cabecalho.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * Stays null until it is set.
     */
    private ZaltanoCabecalho cabecalho;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ZaltanoCabecalho getCabecalho() {
        return cabecalho;
    }

    public void setCabecalho(ZaltanoCabecalho cabecalho) {
        this.cabecalho = cabecalho;
    }
}
