/*
 * Filled by DalterelWs.chamar: Gson copies the JSON answer into these fields by matching keys to
 * field names, then responseCode and responseMessage are set from the HTTP status, so renaming a
 * field breaks the mapping of its key.
 */
package Dalterel;

/**
 * Answer to the creation (201) or cancellation (200) of a wallet order: qr_code is the QR image in
 * Base64, qr_code_text the code the customer's wallet reads.
 */
public class DalterelPedidoRet {

    /**
     * HTTP status, or 999 when the service could not be reached; then, as with any body that is
     * not a JSON object, every other field stays null.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * code and message stay null when the body carries no such keys.
     */
    private String code;
    private String message;
    private String order_id;
    private String status;
    private String wallet;
    private String deep_link;
    private String qr_code;
    private String qr_code_text;
    private String pix_dict_key;
    private String pix_psp;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getDeep_link() {
        return deep_link;
    }

    /**
     * Fields with only a getter are still filled, since Gson writes the fields directly rather
     * than through setters.
     */
    public String getQr_code() {
        return qr_code;
    }

    public String getQr_code_text() {
        return qr_code_text;
    }

    public String getPix_dict_key() {
        return pix_dict_key;
    }

    public String getPix_psp() {
        return pix_psp;
    }

    public void setPix_psp(String pix_psp) {
        this.pix_psp = pix_psp;
    }

}
