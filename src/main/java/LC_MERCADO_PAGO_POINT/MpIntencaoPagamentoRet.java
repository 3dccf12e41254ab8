/*
 * Holds the result of creating a payment intent. It keeps the HTTP responseCode and
 * responseMessage next to error and message, the intent's id, device, amount, description and
 * mode, plus two nested objects for additional info and payment details. It only stores values;
 * nothing here checks the status or converts the amount.
 */
package LC_MERCADO_PAGO_POINT;

/**
 * Answer to the creation of a payment intent on a Point terminal (201); amount is in cents.
 */
public class MpIntencaoPagamentoRet {

    private int responseCode;
    private String responseMessage;
    private String error;
    private String message;
    private String id;
    private String device_id;
    /**
     * Since amount holds cents in a double, a value of 1050 stands for 10.50 and must be divided
     * by 100 for display.
     */
    private double amount;
    /**
     * description, payment_mode and additional_info have getters but no setters, so only a
     * reflection-based mapper can give them a value; otherwise they stay null.
     */
    private String description;
    private String payment_mode;
    private AdditionalInfo additional_info;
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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public AdditionalInfo getAdditional_info() {
        return additional_info;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     * AdditionalInfo exposes external_reference only through its getter, so it stays null unless
     * it is filled reflectively.
     */
    public static class AdditionalInfo {

        private String external_reference;

        public String getExternal_reference() {
            return external_reference;
        }

    }
    public static class Payment {

        /**
         * installments is an int defaulting to 0, while installments_cost is a String with a
         * getter only, so it too can be filled only reflectively.
         */
        private int installments;
        private String installments_cost;
        private String type;

        public int getInstallments() {
            return installments;
        }

        public void setInstallments(int installments) {
            this.installments = installments;
        }

        public String getInstallments_cost() {
            return installments_cost;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
