/*
 * Holds one payment record as plain mutable state, with a getter and a setter for every field and
 * no other logic. Fields are grouped by prefix: the record keys and an overall status, the
 * intencao_ values, the status_pagamento_ values and the estorno_ values. No method validates,
 * converts or cross-checks a value, so the object is only as consistent as the code that fills it
 * and reads it back.
 */
package LanleRio;

/**
 * Every field is private and reachable only through its own getter and setter pair, so renaming a
 * field also means renaming both accessors, since callers reach the data only through those method
 * names.
 */
public class MpPointPagamento {
    /**
     * Record key; it stays zero until a value is set, so zero here means no key has been assigned
     * to this instance.
     */
    private int id;
    /**
     * Company key, an int like id; nothing ties it to any other field, so callers must set it for
     * each record themselves.
     */
    private int id_empresa;
    /**
     * Overall status, kept apart from intencao_status, status_pagamento_status and estorno_status;
     * setting one never updates the others, so each must be written explicitly.
     */
    private String status;
    private String intencao_external_reference;
    private String intencao_description;
    /**
     * Amount held as a double, so values such as 0.1 are binary approximations; compare or total
     * amounts with a tolerance, or round them before display.
     */
    private double intencao_amount;
    private String intencao_id;
    private String intencao_payment_id;
    /**
     * Installment count as an int, defaulting to zero, while the matching cost in the next field
     * is a String that is never parsed here.
     */
    private int intencao_payment_installments;
    private String intencao_payment_installments_cost;
    private String intencao_payment_type;
    private String intencao_payment_mode;
    private String intencao_status;
    /**
     * Three separate String ids exist: this one, intencao_payment_id and
     * status_pagamento_payment_id; the class keeps them independent and never checks that they
     * agree.
     */
    private String status_pagamento_id;
    private String status_pagamento_authorization_code;
    /**
     * Dates in this group and estorno_date_created are Strings stored exactly as given, so their
     * format depends on whoever writes them, and no parsing or ordering happens here.
     */
    private String status_pagamento_date_approved;
    private String status_pagamento_date_created;
    private String status_pagamento_date_last_updated;
    private String status_pagamento_pos_id;
    private String status_pagamento_point_of_interaction_type;
    private String status_pagamento_point_of_interaction_device_serial_number;
    private String status_pagamento_payment_id;
    private String status_pagamento_issuer_id;
    private String status_pagamento_payment_method_id;
    private String status_pagamento_payment_type_id;
    /**
     * This amount and the next two are stored independently: nothing derives net_received from
     * transaction and fee, so setting transaction to 100.0 and fee to 3.0 leaves net_received at
     * 0.0 until it is set as well.
     */
    private double status_pagamento_amounts_collector_net_received;
    private double status_pagamento_amounts_collector_transaction;
    private double status_pagamento_fee_details_amount;
    private String status_pagamento_status;
    private String status_pagamento_status_detail;
    /**
     * Refund group; the amount defaults to 0.0 and the date and status to null, so a zero amount
     * alone does not show whether refund data was ever set.
     */
    private double estorno_amount_refunded_to_payer;
    private String estorno_date_created;
    private String estorno_status;   

    /**
     * Assigns nothing, so fields keep Java defaults: 0 for ints, 0.0 for doubles and null for
     * every String, including the dates; readers must handle null rather than an empty string.
     */
    public MpPointPagamento(){
        
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntencao_external_reference() {
        return intencao_external_reference;
    }

    public void setIntencao_external_reference(String intencao_external_reference) {
        this.intencao_external_reference = intencao_external_reference;
    }

    public String getIntencao_description() {
        return intencao_description;
    }

    public void setIntencao_description(String intencao_description) {
        this.intencao_description = intencao_description;
    }

    public double getIntencao_amount() {
        return intencao_amount;
    }

    public void setIntencao_amount(double intencao_amount) {
        this.intencao_amount = intencao_amount;
    }

    public String getIntencao_id() {
        return intencao_id;
    }

    public void setIntencao_id(String intencao_id) {
        this.intencao_id = intencao_id;
    }

    public int getIntencao_payment_installments() {
        return intencao_payment_installments;
    }

    /**
     * Accepts any int, including zero or a negative count; no range check is made.
     */
    public void setIntencao_payment_installments(int intencao_payment_installments) {
        this.intencao_payment_installments = intencao_payment_installments;
    }

    public String getIntencao_payment_installments_cost() {
        return intencao_payment_installments_cost;
    }

    /**
     * Stores the cost text as given, including null or an empty string; it is not checked against
     * the installment count.
     */
    public void setIntencao_payment_installments_cost(String intencao_payment_installments_cost) {
        this.intencao_payment_installments_cost = intencao_payment_installments_cost;
    }

    public String getIntencao_payment_type() {
        return intencao_payment_type;
    }

    public void setIntencao_payment_type(String intencao_payment_type) {
        this.intencao_payment_type = intencao_payment_type;
    }

    public String getIntencao_payment_mode() {
        return intencao_payment_mode;
    }

    public void setIntencao_payment_mode(String intencao_payment_mode) {
        this.intencao_payment_mode = intencao_payment_mode;
    }

    public String getIntencao_status() {
        return intencao_status;
    }

    public void setIntencao_status(String intencao_status) {
        this.intencao_status = intencao_status;
    }

    public String getStatus_pagamento_authorization_code() {
        return status_pagamento_authorization_code;
    }

    public void setStatus_pagamento_authorization_code(String status_pagamento_authorization_code) {
        this.status_pagamento_authorization_code = status_pagamento_authorization_code;
    }

    public String getStatus_pagamento_payment_id() {
        return status_pagamento_payment_id;
    }

    public void setStatus_pagamento_payment_id(String status_pagamento_payment_id) {
        this.status_pagamento_payment_id = status_pagamento_payment_id;
    }

    public String getStatus_pagamento_payment_method_id() {
        return status_pagamento_payment_method_id;
    }

    public void setStatus_pagamento_payment_method_id(String status_pagamento_payment_method_id) {
        this.status_pagamento_payment_method_id = status_pagamento_payment_method_id;
    }

    public String getStatus_pagamento_payment_type_id() {
        return status_pagamento_payment_type_id;
    }

    public void setStatus_pagamento_payment_type_id(String status_pagamento_payment_type_id) {
        this.status_pagamento_payment_type_id = status_pagamento_payment_type_id;
    }

    public double getStatus_pagamento_amounts_collector_net_received() {
        return status_pagamento_amounts_collector_net_received;
    }

    public void setStatus_pagamento_amounts_collector_net_received(double status_pagamento_amounts_collector_net_received) {
        this.status_pagamento_amounts_collector_net_received = status_pagamento_amounts_collector_net_received;
    }

    public double getStatus_pagamento_amounts_collector_transaction() {
        return status_pagamento_amounts_collector_transaction;
    }

    public void setStatus_pagamento_amounts_collector_transaction(double status_pagamento_amounts_collector_transaction) {
        this.status_pagamento_amounts_collector_transaction = status_pagamento_amounts_collector_transaction;
    }

    public double getStatus_pagamento_fee_details_amount() {
        return status_pagamento_fee_details_amount;
    }

    public void setStatus_pagamento_fee_details_amount(double status_pagamento_fee_details_amount) {
        this.status_pagamento_fee_details_amount = status_pagamento_fee_details_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getIntencao_payment_id() {
        return intencao_payment_id;
    }

    public void setIntencao_payment_id(String intencao_payment_id) {
        this.intencao_payment_id = intencao_payment_id;
    }

    public String getStatus_pagamento_id() {
        return status_pagamento_id;
    }

    public void setStatus_pagamento_id(String status_pagamento_id) {
        this.status_pagamento_id = status_pagamento_id;
    }

    public String getStatus_pagamento_date_approved() {
        return status_pagamento_date_approved;
    }

    public void setStatus_pagamento_date_approved(String status_pagamento_date_approved) {
        this.status_pagamento_date_approved = status_pagamento_date_approved;
    }

    public String getStatus_pagamento_date_created() {
        return status_pagamento_date_created;
    }

    public void setStatus_pagamento_date_created(String status_pagamento_date_created) {
        this.status_pagamento_date_created = status_pagamento_date_created;
    }

    public String getStatus_pagamento_date_last_updated() {
        return status_pagamento_date_last_updated;
    }

    public void setStatus_pagamento_date_last_updated(String status_pagamento_date_last_updated) {
        this.status_pagamento_date_last_updated = status_pagamento_date_last_updated;
    }

    public String getStatus_pagamento_pos_id() {
        return status_pagamento_pos_id;
    }

    public void setStatus_pagamento_pos_id(String status_pagamento_pos_id) {
        this.status_pagamento_pos_id = status_pagamento_pos_id;
    }

    public String getStatus_pagamento_point_of_interaction_type() {
        return status_pagamento_point_of_interaction_type;
    }

    public void setStatus_pagamento_point_of_interaction_type(String status_pagamento_point_of_interaction_type) {
        this.status_pagamento_point_of_interaction_type = status_pagamento_point_of_interaction_type;
    }

    public String getStatus_pagamento_point_of_interaction_device_serial_number() {
        return status_pagamento_point_of_interaction_device_serial_number;
    }

    /**
     * Kept as a String, so leading zeros and letters in the serial number survive exactly as
     * given.
     */
    public void setStatus_pagamento_point_of_interaction_device_serial_number(String status_pagamento_point_of_interaction_device_serial_number) {
        this.status_pagamento_point_of_interaction_device_serial_number = status_pagamento_point_of_interaction_device_serial_number;
    }

    public String getStatus_pagamento_status() {
        return status_pagamento_status;
    }

    public void setStatus_pagamento_status(String status_pagamento_status) {
        this.status_pagamento_status = status_pagamento_status;
    }

    public String getStatus_pagamento_issuer_id() {
        return status_pagamento_issuer_id;
    }

    public void setStatus_pagamento_issuer_id(String status_pagamento_issuer_id) {
        this.status_pagamento_issuer_id = status_pagamento_issuer_id;
    }

    public double getEstorno_amount_refunded_to_payer() {
        return estorno_amount_refunded_to_payer;
    }

    /**
     * Accepts any double, including a negative value or one larger than intencao_amount; the two
     * are never compared.
     */
    public void setEstorno_amount_refunded_to_payer(double estorno_amount_refunded_to_payer) {
        this.estorno_amount_refunded_to_payer = estorno_amount_refunded_to_payer;
    }

    public String getEstorno_date_created() {
        return estorno_date_created;
    }

    public void setEstorno_date_created(String estorno_date_created) {
        this.estorno_date_created = estorno_date_created;
    }

    public String getEstorno_status() {
        return estorno_status;
    }

    public void setEstorno_status(String estorno_status) {
        this.estorno_status = estorno_status;
    }

    public String getStatus_pagamento_status_detail() {
        return status_pagamento_status_detail;
    }

    /**
     * Stored independently of status_pagamento_status, so a detail from an earlier status remains
     * if only one of the two is updated.
     */
    public void setStatus_pagamento_status_detail(String status_pagamento_status_detail) {
        this.status_pagamento_status_detail = status_pagamento_status_detail;
    }
}
