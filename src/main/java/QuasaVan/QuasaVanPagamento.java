package QuasaVan;

/**
 * Holds one payment record. The ordem_ fields describe the order as sent, the status_ fields hold
 * what the status query returned, and the estorno_ fields hold refund data. Numeric fields default
 * to 0 and strings to null until set.
 */
public class QuasaVanPagamento {
    private int id;
    private int id_empresa;
    private int id_caixa;
    private String status;
    private String codigo_autorizacao;    
    private String ordem_payment_type;
    private String ordem_user_id;
    private int ordem_installments;
    private String ordem_charge_id;
    private String ordem_fee_type;
    /**
     * Stored as double, so amounts carry binary floating-point rounding.
     */
    private double ordem_value;
    private String ordem_order_type;
    private String ordem_serial_pos;
    private String ordem_has_details;
    private String ordem_payment_identifier;
    private String ordem_data_hora;

    private String status_payment_identifier;
    private String status_cnpj;
    private String status_create_at;
    private String status_update_at;
    private double status_value;
    private double status_payment_value;
    private String status_payment_date;
    private String status_autorization_code;
    private String status_order_type;
    private String status_payment_type;
    /**
     * Separate from status. That field holds this record's own state, and this one holds the
     * payment status as reported.
     */
    private String status_payment_status;
    private String status_card_brand;
    private int status_installments; 
    private String status_acquirer;
    private String status_serial_pos;
    private String status_user_id; 
    private String status_extras_cpf; 
    private String status_extras_nome;
    private String status_has_details;
    private String status_type;
    private String status_charge_id;
    private String status_controle_versao;
    private String status_conn_type;
    /**
     * Kept as text, so no numeric range is enforced here.
     */
    private String status_batt_level;
    private String status_charging;
    /**
     * Latitude and longitude are kept as text, unparsed.
     */
    private String status_location_lat;
    private String status_location_long;
    private String status_reason_msg;
    private String estorno_refund_autorization_code;   
    private String estorno_refund_serial_pos;
    private String estorno_refund_user_id;
    private String estorno_update_at;
    private String status_coupon_client;
    private String status_coupon_store;
    private String estorno_refund_coupon_store;
    private String estorno_refund_coupon_client;
    private String status_fee_type;
    private String estorno_refund_date;
    private String status_acquirer_cnpj;
    
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_empresa
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * @param id_empresa the id_empresa to set
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    /**
     * @return the id_caixa
     */
    public int getId_caixa() {
        return id_caixa;
    }

    /**
     * @param id_caixa the id_caixa to set
     */
    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the codigo_autorizacao
     */
    public String getCodigo_autorizacao() {
        return codigo_autorizacao;
    }

    /**
     * @param codigo_autorizacao the codigo_autorizacao to set
     */
    public void setCodigo_autorizacao(String codigo_autorizacao) {
        this.codigo_autorizacao = codigo_autorizacao;
    }

    /**
     * @return the ordem_payment_type
     */
    public String getOrdem_payment_type() {
        return ordem_payment_type;
    }

    /**
     * @param ordem_payment_type the ordem_payment_type to set
     */
    public void setOrdem_payment_type(String ordem_payment_type) {
        this.ordem_payment_type = ordem_payment_type;
    }

    /**
     * @return the ordem_user_id
     */
    public String getOrdem_user_id() {
        return ordem_user_id;
    }

    /**
     * @param ordem_user_id the ordem_user_id to set
     */
    public void setOrdem_user_id(String ordem_user_id) {
        this.ordem_user_id = ordem_user_id;
    }

    /**
     * @return the ordem_installments
     */
    public int getOrdem_installments() {
        return ordem_installments;
    }

    /**
     * @param ordem_installments the ordem_installments to set
     */
    public void setOrdem_installments(int ordem_installments) {
        this.ordem_installments = ordem_installments;
    }

    /**
     * @return the ordem_charge_id
     */
    public String getOrdem_charge_id() {
        return ordem_charge_id;
    }

    /**
     * @param ordem_charge_id the ordem_charge_id to set
     */
    public void setOrdem_charge_id(String ordem_charge_id) {
        this.ordem_charge_id = ordem_charge_id;
    }

    /**
     * @return the ordem_fee_type
     */
    public String getOrdem_fee_type() {
        return ordem_fee_type;
    }

    /**
     * @param ordem_fee_type the ordem_fee_type to set
     */
    public void setOrdem_fee_type(String ordem_fee_type) {
        this.ordem_fee_type = ordem_fee_type;
    }

    /**
     * @return the ordem_value
     */
    public double getOrdem_value() {
        return ordem_value;
    }

    /**
     * @param ordem_value the ordem_value to set
     */
    public void setOrdem_value(double ordem_value) {
        this.ordem_value = ordem_value;
    }

    /**
     * @return the ordem_order_type
     */
    public String getOrdem_order_type() {
        return ordem_order_type;
    }

    /**
     * @param ordem_order_type the ordem_order_type to set
     */
    public void setOrdem_order_type(String ordem_order_type) {
        this.ordem_order_type = ordem_order_type;
    }

    /**
     * @return the ordem_serial_pos
     */
    public String getOrdem_serial_pos() {
        return ordem_serial_pos;
    }

    /**
     * @param ordem_serial_pos the ordem_serial_pos to set
     */
    public void setOrdem_serial_pos(String ordem_serial_pos) {
        this.ordem_serial_pos = ordem_serial_pos;
    }

    /**
     * @return the ordem_has_details
     */
    public String getOrdem_has_details() {
        return ordem_has_details;
    }

    /**
     * @param ordem_has_details the ordem_has_details to set
     */
    public void setOrdem_has_details(String ordem_has_details) {
        this.ordem_has_details = ordem_has_details;
    }

    /**
     * @return the status_payment_identifier
     */
    public String getStatus_payment_identifier() {
        return status_payment_identifier;
    }

    /**
     * @param status_payment_identifier the status_payment_identifier to set
     */
    public void setStatus_payment_identifier(String status_payment_identifier) {
        this.status_payment_identifier = status_payment_identifier;
    }

    /**
     * @return the status_cnpj
     */
    public String getStatus_cnpj() {
        return status_cnpj;
    }

    /**
     * @param status_cnpj the status_cnpj to set
     */
    public void setStatus_cnpj(String status_cnpj) {
        this.status_cnpj = status_cnpj;
    }

    /**
     * @return the status_create_at
     */
    public String getStatus_create_at() {
        return status_create_at;
    }

    /**
     * @param status_create_at the status_create_at to set
     */
    public void setStatus_create_at(String status_create_at) {
        this.status_create_at = status_create_at;
    }

    /**
     * @return the status_update_at
     */
    public String getStatus_update_at() {
        return status_update_at;
    }

    /**
     * @param status_update_at the status_update_at to set
     */
    public void setStatus_update_at(String status_update_at) {
        this.status_update_at = status_update_at;
    }

    /**
     * @return the status_value
     */
    public double getStatus_value() {
        return status_value;
    }

    /**
     * @param status_value the status_value to set
     */
    public void setStatus_value(double status_value) {
        this.status_value = status_value;
    }

    /**
     * @return the status_payment_value
     */
    public double getStatus_payment_value() {
        return status_payment_value;
    }

    /**
     * @param status_payment_value the status_payment_value to set
     */
    public void setStatus_payment_value(double status_payment_value) {
        this.status_payment_value = status_payment_value;
    }

    /**
     * @return the status_payment_date
     */
    public String getStatus_payment_date() {
        return status_payment_date;
    }

    /**
     * @param status_payment_date the status_payment_date to set
     */
    public void setStatus_payment_date(String status_payment_date) {
        this.status_payment_date = status_payment_date;
    }

    /**
     * @return the status_autorization_code
     */
    public String getStatus_autorization_code() {
        return status_autorization_code;
    }

    /**
     * @param status_autorization_code the status_autorization_code to set
     */
    public void setStatus_autorization_code(String status_autorization_code) {
        this.status_autorization_code = status_autorization_code;
    }

    /**
     * @return the status_order_type
     */
    public String getStatus_order_type() {
        return status_order_type;
    }

    /**
     * @param status_order_type the status_order_type to set
     */
    public void setStatus_order_type(String status_order_type) {
        this.status_order_type = status_order_type;
    }

    /**
     * @return the status_payment_type
     */
    public String getStatus_payment_type() {
        return status_payment_type;
    }

    /**
     * @param status_payment_type the status_payment_type to set
     */
    public void setStatus_payment_type(String status_payment_type) {
        this.status_payment_type = status_payment_type;
    }

    /**
     * @return the status_payment_status
     */
    public String getStatus_payment_status() {
        return status_payment_status;
    }

    /**
     * @param status_payment_status the status_payment_status to set
     */
    public void setStatus_payment_status(String status_payment_status) {
        this.status_payment_status = status_payment_status;
    }

    /**
     * @return the status_card_brand
     */
    public String getStatus_card_brand() {
        return status_card_brand;
    }

    /**
     * @param status_card_brand the status_card_brand to set
     */
    public void setStatus_card_brand(String status_card_brand) {
        this.status_card_brand = status_card_brand;
    }

    /**
     * @return the status_installments
     */
    public int getStatus_installments() {
        return status_installments;
    }

    /**
     * @param status_installments the status_installments to set
     */
    public void setStatus_installments(int status_installments) {
        this.status_installments = status_installments;
    }

    /**
     * @return the status_acquirer
     */
    public String getStatus_acquirer() {
        return status_acquirer;
    }

    /**
     * @param status_acquirer the status_acquirer to set
     */
    public void setStatus_acquirer(String status_acquirer) {
        this.status_acquirer = status_acquirer;
    }

    /**
     * @return the status_serial_pos
     */
    public String getStatus_serial_pos() {
        return status_serial_pos;
    }

    /**
     * @param status_serial_pos the status_serial_pos to set
     */
    public void setStatus_serial_pos(String status_serial_pos) {
        this.status_serial_pos = status_serial_pos;
    }

    /**
     * @return the status_user_id
     */
    public String getStatus_user_id() {
        return status_user_id;
    }

    /**
     * @param status_user_id the status_user_id to set
     */
    public void setStatus_user_id(String status_user_id) {
        this.status_user_id = status_user_id;
    }

    /**
     * @return the status_charge_id
     */
    public String getStatus_charge_id() {
        return status_charge_id;
    }

    /**
     * @param status_charge_id the status_charge_id to set
     */
    public void setStatus_charge_id(String status_charge_id) {
        this.status_charge_id = status_charge_id;
    }

    /**
     * @return the status_fee_type
     */
    public String getStatus_fee_type() {
        return status_fee_type;
    }

    /**
     * @param status_fee_type the status_fee_type to set
     */
    public void setStatus_fee_type(String status_fee_type) {
        this.status_fee_type = status_fee_type;
    }

    /**
     * @return the status_acquirer_cnpj
     */
    public String getStatus_acquirer_cnpj() {
        return status_acquirer_cnpj;
    }

    /**
     * @param status_acquirer_cnpj the status_acquirer_cnpj to set
     */
    public void setStatus_acquirer_cnpj(String status_acquirer_cnpj) {
        this.status_acquirer_cnpj = status_acquirer_cnpj;
    }

    /**
     * @return the status_controle_versao
     */
    public String getStatus_controle_versao() {
        return status_controle_versao;
    }

    /**
     * @param status_controle_versao the status_controle_versao to set
     */
    public void setStatus_controle_versao(String status_controle_versao) {
        this.status_controle_versao = status_controle_versao;
    }

    /**
     * @return the status_extras_cpf
     */
    public String getStatus_extras_cpf() {
        return status_extras_cpf;
    }

    /**
     * @param status_extras_cpf the status_extras_cpf to set
     */
    public void setStatus_extras_cpf(String status_extras_cpf) {
        this.status_extras_cpf = status_extras_cpf;
    }

    /**
     * @return the status_extras_nome
     */
    public String getStatus_extras_nome() {
        return status_extras_nome;
    }

    /**
     * @param status_extras_nome the status_extras_nome to set
     */
    public void setStatus_extras_nome(String status_extras_nome) {
        this.status_extras_nome = status_extras_nome;
    }

    /**
     * @return the status_coupon_store
     */
    public String getStatus_coupon_store() {
        return status_coupon_store;
    }

    /**
     * @param status_coupon_store the status_coupon_store to set
     */
    public void setStatus_coupon_store(String status_coupon_store) {
        this.status_coupon_store = status_coupon_store;
    }

    /**
     * @return the status_coupon_client
     */
    public String getStatus_coupon_client() {
        return status_coupon_client;
    }

    /**
     * @param status_coupon_client the status_coupon_client to set
     */
    public void setStatus_coupon_client(String status_coupon_client) {
        this.status_coupon_client = status_coupon_client;
    }

    /**
     * @return the estorno_refund_autorization_code
     */
    public String getEstorno_refund_autorization_code() {
        return estorno_refund_autorization_code;
    }

    /**
     * @param estorno_refund_autorization_code the estorno_refund_autorization_code to set
     */
    public void setEstorno_refund_autorization_code(String estorno_refund_autorization_code) {
        this.estorno_refund_autorization_code = estorno_refund_autorization_code;
    }

    /**
     * @return the estorno_refund_serial_pos
     */
    public String getEstorno_refund_serial_pos() {
        return estorno_refund_serial_pos;
    }

    /**
     * @param estorno_refund_serial_pos the estorno_refund_serial_pos to set
     */
    public void setEstorno_refund_serial_pos(String estorno_refund_serial_pos) {
        this.estorno_refund_serial_pos = estorno_refund_serial_pos;
    }

    /**
     * @return the estorno_refund_user_id
     */
    public String getEstorno_refund_user_id() {
        return estorno_refund_user_id;
    }

    /**
     * @param estorno_refund_user_id the estorno_refund_user_id to set
     */
    public void setEstorno_refund_user_id(String estorno_refund_user_id) {
        this.estorno_refund_user_id = estorno_refund_user_id;
    }

    /**
     * @return the estorno_refund_coupon_store
     */
    public String getEstorno_refund_coupon_store() {
        return estorno_refund_coupon_store;
    }

    /**
     * @param estorno_refund_coupon_store the estorno_refund_coupon_store to set
     */
    public void setEstorno_refund_coupon_store(String estorno_refund_coupon_store) {
        this.estorno_refund_coupon_store = estorno_refund_coupon_store;
    }

    /**
     * @return the estorno_refund_coupon_client
     */
    public String getEstorno_refund_coupon_client() {
        return estorno_refund_coupon_client;
    }

    /**
     * @param estorno_refund_coupon_client the estorno_refund_coupon_client to set
     */
    public void setEstorno_refund_coupon_client(String estorno_refund_coupon_client) {
        this.estorno_refund_coupon_client = estorno_refund_coupon_client;
    }
    
    /**
     * @return the estorno_refund_date
     */
    public String getEstorno_refund_date() {
        return estorno_refund_date;
    }

    /**
     * @param estorno_refund_date the estorno_refund_date to set
     */
    public void setEstorno_refund_date(String estorno_refund_date) {
        this.estorno_refund_date = estorno_refund_date;
    }

    /**
     * @return the status_conn_type
     */
    public String getStatus_conn_type() {
        return status_conn_type;
    }

    /**
     * @param status_conn_type the status_conn_type to set
     */
    public void setStatus_conn_type(String status_conn_type) {
        this.status_conn_type = status_conn_type;
    }

    /**
     * @return the status_batt_level
     */
    public String getStatus_batt_level() {
        return status_batt_level;
    }

    /**
     * @param status_batt_level the status_batt_level to set
     */
    public void setStatus_batt_level(String status_batt_level) {
        this.status_batt_level = status_batt_level;
    }

    /**
     * @return the status_charging
     */
    public String getStatus_charging() {
        return status_charging;
    }

    /**
     * @param status_charging the status_charging to set
     */
    public void setStatus_charging(String status_charging) {
        this.status_charging = status_charging;
    }

    /**
     * @return the status_location_lat
     */
    public String getStatus_location_lat() {
        return status_location_lat;
    }

    /**
     * @param status_location_lat the status_location_lat to set
     */
    public void setStatus_location_lat(String status_location_lat) {
        this.status_location_lat = status_location_lat;
    }

    /**
     * @return the status_location_long
     */
    public String getStatus_location_long() {
        return status_location_long;
    }

    /**
     * @param status_location_long the status_location_long to set
     */
    public void setStatus_location_long(String status_location_long) {
        this.status_location_long = status_location_long;
    }

    /**
     * @return the status_reason_msg
     */
    public String getStatus_reason_msg() {
        return status_reason_msg;
    }

    /**
     * @param status_reason_msg the status_reason_msg to set
     */
    public void setStatus_reason_msg(String status_reason_msg) {
        this.status_reason_msg = status_reason_msg;
    }

    /**
     * @return the estorno_update_at
     */
    public String getEstorno_update_at() {
        return estorno_update_at;
    }

    /**
     * @param estorno_update_at the estorno_update_at to set
     */
    public void setEstorno_update_at(String estorno_update_at) {
        this.estorno_update_at = estorno_update_at;
    }

    /**
     * @return the ordem_payment_identifier
     */
    public String getOrdem_payment_identifier() {
        return ordem_payment_identifier;
    }

    /**
     * @param ordem_payment_identifier the ordem_payment_identifier to set
     */
    public void setOrdem_payment_identifier(String ordem_payment_identifier) {
        this.ordem_payment_identifier = ordem_payment_identifier;
    }

    /**
     * @return the ordem_data_hora
     */
    public String getOrdem_data_hora() {
        return ordem_data_hora;
    }

    /**
     * @param ordem_data_hora the ordem_data_hora to set
     */
    public void setOrdem_data_hora(String ordem_data_hora) {
        this.ordem_data_hora = ordem_data_hora;
    }

    /**
     * @return the status_has_details
     */
    public String getStatus_has_details() {
        return status_has_details;
    }

    /**
     * @param status_has_details the status_has_details to set
     */
    public void setStatus_has_details(String status_has_details) {
        this.status_has_details = status_has_details;
    }

    /**
     * @return the status_type
     */
    public String getStatus_type() {
        return status_type;
    }

    /**
     * @param status_type the status_type to set
     */
    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

}
