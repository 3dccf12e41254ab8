/*
 * Filled by DalterelWs.chamar from the answer to statusPedido: Gson copies the JSON keys into
 * same-named fields, the nested payer included, and the HTTP status and message are set
 * afterwards. Fields with only a getter are filled the same way.
 */
package Dalterel;

/**
 * A wallet order as it stands: status pending, approved, cancelled, expired, refund_pending or
 * refunded; payer, payment_date and wallet_payment_id once paid.
 */
public class DalterelStatusRet {

    /**
     * 999 when the service could not be reached; every field read from the body is then null or 0.
     */
    private int responseCode;
    private String responseMessage;
    private String code;
    private String message;
    private String order_id;
    private String external_id;
    private String status;
    /**
     * total_order and paid_amount are doubles, so a value missing from the body reads as 0, the
     * same as a real zero amount.
     */
    private double total_order;
    private double paid_amount;
    /**
     * Dates are kept as the text the service sends; nothing here parses them.
     */
    private String payment_date;
    private String created_at;
    private String updated_at;
    private String wallet;
    private String wallet_payment_id;
    private String pix_psp;
    /**
     * Stays null unless the body has a payer object, so check it before reading name or document.
     */
    private Payer payer;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getExternal_id() {
        return external_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTotal_order() {
        return total_order;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getWallet_payment_id() {
        return wallet_payment_id;
    }

    public String getPix_psp() {
        return pix_psp;
    }

    public void setPix_psp(String pix_psp) {
        this.pix_psp = pix_psp;
    }

    public Payer getPayer() {
        return payer;
    }

    /**
     * Static nested, so Payer objects exist without a DalterelStatusRet instance around them.
     */
    public static class Payer {

        private String name;
        private String document;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDocument() {
            return document;
        }

    }

}
