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
    private double amount;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public AdditionalInfo getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(AdditionalInfo additional_info) {
        this.additional_info = additional_info;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public static class AdditionalInfo {

        private String external_reference;
        private boolean print_on_terminal;

        public String getExternal_reference() {
            return external_reference;
        }

        public void setExternal_reference(String external_reference) {
            this.external_reference = external_reference;
        }

        public boolean getPrint_on_terminal() {
            return print_on_terminal;
        }

        public void setPrint_on_terminal(boolean print_on_terminal) {
            this.print_on_terminal = print_on_terminal;
        }

    }
    public static class Payment {

        private int installments;
        private String installments_cost;
        private String type;
        private String voucher_type;

        public int getInstallments() {
            return installments;
        }

        public void setInstallments(int installments) {
            this.installments = installments;
        }

        public String getInstallments_cost() {
            return installments_cost;
        }

        public void setInstallments_cost(String installments_cost) {
            this.installments_cost = installments_cost;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVoucher_type() {
            return voucher_type;
        }

        public void setVoucher_type(String voucher_type) {
            this.voucher_type = voucher_type;
        }

    }

}
