/*
 * Result of statusIntencaoPagamento: Gson fills the intent fields from JSON keys of the same
 * names, then MpPointWs sets responseCode and responseMessage from the HTTP answer, or 999 when
 * the call failed.
 */
package LC_MERCADO_PAGO_POINT;

/**
 * A payment intent with the payment made for it, once there is one.
 */
public class MpStatusIntencaoPagamentoRet {

    private int responseCode;
    private String responseMessage;
    /**
     * error and message stay null unless the answer's JSON carries those keys; every field stays
     * null or 0 when the body was not a JSON object.
     */
    private String error;
    private String message;
    private String id;
    /**
     * A double that reads 0 when the key is absent.
     */
    private double amount;
    private String device_id;
    /**
     * Check for null before reading payment.id, which is what statusPagamento takes to query the
     * payment itself.
     */
    private Payment payment;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public static class Payment {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

}
