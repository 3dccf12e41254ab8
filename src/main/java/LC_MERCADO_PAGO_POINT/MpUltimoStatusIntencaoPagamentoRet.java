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
    private String payment_intent_id;
    private String status;
    private String created_on;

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

    public String getPayment_intent_id() {
        return payment_intent_id;
    }

    public void setPayment_intent_id(String payment_intent_id) {
        this.payment_intent_id = payment_intent_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

}
