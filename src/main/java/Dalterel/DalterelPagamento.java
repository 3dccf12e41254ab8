/*
 * Holds one payment record as plain fields, each with a getter and a setter and no other logic.
 * The fields fall into groups by name prefix: ids, then pagamento_, retorno_, status_, cancela_
 * and estorno_. No code links the groups, so filling one leaves the others untouched. Every field
 * keeps its Java default (0, 0.0 or null) until its setter is called.
 */
package Dalterel;

public class DalterelPagamento {
    /**
     * Integer ids default to 0 until set, so a 0 cannot be told apart from an id that was never
     * assigned.
     */
    private int id;
    private int id_empresa;
    private int id_caixa;
    private int id_shipaytokenaccess;

    /**
     * status is a separate field from status_status, and setting one never changes the other.
     */
    private String status;
    private String token_client_id;

    private String pagamento_callback_url;
    private String pagamento_order_ref;
    private String pagamento_pix_dict_key;
    private double pagamento_total;
    private String pagamento_wallet;

    /**
     * retorno_qr_code and retorno_qr_code_text are stored as separate strings, and neither setter
     * derives one from the other.
     */
    private String retorno_deep_link;
    private String retorno_order_id;
    private String retorno_pix_dict_key;
    private String retorno_pix_psp;
    private String retorno_qr_code;
    private String retorno_qr_code_text;
    private String retorno_status;
    private String retorno_wallet;

    /**
     * Dates and times in this group are kept as the exact strings given to the setters; nothing
     * parses or checks them.
     */
    private String status_created_at;
    private String status_external_id;
    private String status_order_id;
    /**
     * status_paid_amount and status_total_order are independent values; nothing here compares them
     * or keeps them equal.
     */
    private double status_paid_amount;
    private String status_payment_date;
    private String status_pix_psp;
    private String status_status;
    private double status_total_order;
    private String status_updated_at;
    private String status_wallet;
    private String status_wallet_payment_id;
    private String status_payer_name;
    private String status_payer_document;

    /**
     * The cancela_ and estorno_ groups each carry their own order id, apart from retorno_order_id
     * and status_order_id; no setter copies one into another.
     */
    private String cancela_order_id;
    private String cancela_status;

    private String estorno_order_id;
    private String estorno_status;
    private String estorno_message;

    public int getId() {
        return id;
    }

    /**
     * Setters store the value as given with no checks, so negative numbers, null and empty strings
     * are all accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getPagamento_callback_url() {
        return pagamento_callback_url;
    }

    public void setPagamento_callback_url(String pagamento_callback_url) {
        this.pagamento_callback_url = pagamento_callback_url;
    }

    public String getPagamento_order_ref() {
        return pagamento_order_ref;
    }

    public void setPagamento_order_ref(String pagamento_order_ref) {
        this.pagamento_order_ref = pagamento_order_ref;
    }

    public String getPagamento_pix_dict_key() {
        return pagamento_pix_dict_key;
    }

    public void setPagamento_pix_dict_key(String pagamento_pix_dict_key) {
        this.pagamento_pix_dict_key = pagamento_pix_dict_key;
    }

    public double getPagamento_total() {
        return pagamento_total;
    }

    public void setPagamento_total(double pagamento_total) {
        this.pagamento_total = pagamento_total;
    }

    public String getPagamento_wallet() {
        return pagamento_wallet;
    }

    public void setPagamento_wallet(String pagamento_wallet) {
        this.pagamento_wallet = pagamento_wallet;
    }

    public String getRetorno_deep_link() {
        return retorno_deep_link;
    }

    public void setRetorno_deep_link(String retorno_deep_link) {
        this.retorno_deep_link = retorno_deep_link;
    }

    public String getRetorno_order_id() {
        return retorno_order_id;
    }

    public void setRetorno_order_id(String retorno_order_id) {
        this.retorno_order_id = retorno_order_id;
    }

    public String getRetorno_pix_dict_key() {
        return retorno_pix_dict_key;
    }

    public void setRetorno_pix_dict_key(String retorno_pix_dict_key) {
        this.retorno_pix_dict_key = retorno_pix_dict_key;
    }

    public String getRetorno_pix_psp() {
        return retorno_pix_psp;
    }

    public void setRetorno_pix_psp(String retorno_pix_psp) {
        this.retorno_pix_psp = retorno_pix_psp;
    }

    public String getRetorno_qr_code() {
        return retorno_qr_code;
    }

    public void setRetorno_qr_code(String retorno_qr_code) {
        this.retorno_qr_code = retorno_qr_code;
    }

    public String getRetorno_qr_code_text() {
        return retorno_qr_code_text;
    }

    public void setRetorno_qr_code_text(String retorno_qr_code_text) {
        this.retorno_qr_code_text = retorno_qr_code_text;
    }

    public String getRetorno_status() {
        return retorno_status;
    }

    public void setRetorno_status(String retorno_status) {
        this.retorno_status = retorno_status;
    }

    public String getRetorno_wallet() {
        return retorno_wallet;
    }

    public void setRetorno_wallet(String retorno_wallet) {
        this.retorno_wallet = retorno_wallet;
    }

    public String getStatus_created_at() {
        return status_created_at;
    }

    public void setStatus_created_at(String status_created_at) {
        this.status_created_at = status_created_at;
    }

    public String getStatus_external_id() {
        return status_external_id;
    }

    public void setStatus_external_id(String status_external_id) {
        this.status_external_id = status_external_id;
    }

    public String getStatus_order_id() {
        return status_order_id;
    }

    public void setStatus_order_id(String status_order_id) {
        this.status_order_id = status_order_id;
    }

    public double getStatus_paid_amount() {
        return status_paid_amount;
    }

    public void setStatus_paid_amount(double status_paid_amount) {
        this.status_paid_amount = status_paid_amount;
    }

    public String getStatus_payment_date() {
        return status_payment_date;
    }

    public void setStatus_payment_date(String status_payment_date) {
        this.status_payment_date = status_payment_date;
    }

    public String getStatus_pix_psp() {
        return status_pix_psp;
    }

    public void setStatus_pix_psp(String status_pix_psp) {
        this.status_pix_psp = status_pix_psp;
    }

    public String getStatus_status() {
        return status_status;
    }

    public void setStatus_status(String status_status) {
        this.status_status = status_status;
    }

    public double getStatus_total_order() {
        return status_total_order;
    }

    public void setStatus_total_order(double status_total_order) {
        this.status_total_order = status_total_order;
    }

    public String getStatus_updated_at() {
        return status_updated_at;
    }

    public void setStatus_updated_at(String status_updated_at) {
        this.status_updated_at = status_updated_at;
    }

    public String getStatus_wallet() {
        return status_wallet;
    }

    public void setStatus_wallet(String status_wallet) {
        this.status_wallet = status_wallet;
    }

    public String getStatus_wallet_payment_id() {
        return status_wallet_payment_id;
    }

    public void setStatus_wallet_payment_id(String status_wallet_payment_id) {
        this.status_wallet_payment_id = status_wallet_payment_id;
    }

    public String getStatus_payer_name() {
        return status_payer_name;
    }

    public void setStatus_payer_name(String status_payer_name) {
        this.status_payer_name = status_payer_name;
    }

    public String getStatus_payer_document() {
        return status_payer_document;
    }

    public void setStatus_payer_document(String status_payer_document) {
        this.status_payer_document = status_payer_document;
    }

    public String getCancela_order_id() {
        return cancela_order_id;
    }

    public void setCancela_order_id(String cancela_order_id) {
        this.cancela_order_id = cancela_order_id;
    }

    public String getCancela_status() {
        return cancela_status;
    }

    public void setCancela_status(String cancela_status) {
        this.cancela_status = cancela_status;
    }

    /**
     * Returns the plain status field, not status_status or any other status_ value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEstorno_order_id() {
        return estorno_order_id;
    }

    public void setEstorno_order_id(String estorno_order_id) {
        this.estorno_order_id = estorno_order_id;
    }

    public String getEstorno_status() {
        return estorno_status;
    }

    public void setEstorno_status(String estorno_status) {
        this.estorno_status = estorno_status;
    }

    public String getEstorno_message() {
        return estorno_message;
    }

    public void setEstorno_message(String estorno_message) {
        this.estorno_message = estorno_message;
    }

    public String getToken_client_id() {
        return token_client_id;
    }

    public void setToken_client_id(String token_client_id) {
        this.token_client_id = token_client_id;
    }

    /**
     * id_caixa is a field of this record, set only through setId_caixa. It is not read from the
     * configuration, as the printing code does for its register id.
     */
    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public int getId_shipaytokenaccess() {
        return id_shipaytokenaccess;
    }

    public void setId_shipaytokenaccess(int id_shipaytokenaccess) {
        this.id_shipaytokenaccess = id_shipaytokenaccess;
    }
}
