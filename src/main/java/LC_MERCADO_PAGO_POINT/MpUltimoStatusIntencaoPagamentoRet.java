/*
 * Result of statusIntencaoPagamentoLast: Gson reads status from the top-level JSON object, and
 * MpPointWs then sets responseCode and responseMessage from the HTTP answer.
 */
package LC_MERCADO_PAGO_POINT;

/**
 * The last event of a payment intent: OPEN, ON_TERMINAL, PROCESSING, PROCESSED, FINISHED, CANCELED
 * or ABANDONED.
 */
public class MpUltimoStatusIntencaoPagamentoRet {

    private int responseCode;
    private String responseMessage;
    private String error;
    private String message;
    /**
     * Null when the body was not a JSON object or had no status key; otherwise it holds the
     * service's text unchanged, with no mapping to constants.
     */
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
