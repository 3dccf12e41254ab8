/*
 * Holds the result of cancelling a payment intent, pairing the HTTP responseCode and
 * responseMessage with the error, message and id fields; it only stores values and makes no
 * decisions.
 */
package LC_MERCADO_PAGO_POINT;

/**
 * Answer to the cancellation of a payment intent: 200 when cancelled, 409 when it is already on the
 * terminal.
 */
public class MpCancelaIntencaoPagamentoRet {

    /**
     * responseCode is an int that stays 0 until set, which differs from any HTTP status, while the
     * String fields stay null until set.
     */
    private int responseCode;
    private String responseMessage;
    private String error;
    private String message;
    private String id;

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

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
