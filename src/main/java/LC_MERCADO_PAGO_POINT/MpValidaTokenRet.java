package LC_MERCADO_PAGO_POINT;

/**
 * Answer of the portal's check of a service token: 200 when in force, else message and detalhe;
 * 999 when the portal could not be reached.
 */
public class MpValidaTokenRet {

    private int responseCode;
    private String responseMessage;
    private String message;
    /**
     * Read message and detalhe only when responseCode is not 200; on 200 they carry nothing
     * needed.
     */
    private String detalhe;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetalhe() {
        return detalhe;
    }

    public void setDetalhe(String detalhe) {
        this.detalhe = detalhe;
    }

}
