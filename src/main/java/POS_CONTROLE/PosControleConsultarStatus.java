package POS_CONTROLE;

import com.google.gson.annotations.SerializedName;

/**
 * One payment order of the POS control service as it stands: payment_status PDT (waiting for the
 * POS), PROC_PAG, CNC (paid), REJ_PAG, REJ (abandoned at the POS), CAN_ERP (cancelled by the
 * ERP), SOL_EST, PROC_EST, EST (refunded) or REJ_EST; coupon holds the receipts of the payment and
 * refound_coupon those of its refund.
 */
public class PosControleConsultarStatus {

    private String payment_identifier;
    private String cnpj;
    private String create_at;
    private String update_at;
    private double value;
    private double payment_value;
    private String payment_date;
    private String autorization_code;
    private String order_type;
    private String payment_type;
    private String payment_status;
    private String card_brand;
    private int installments;
    private String acquirer;
    private String acquirer_cnpj;
    private String serial_pos;
    private String user_id;
    private String charge_id;
    private String fee_type;
    private String has_details;
    private String type;
    private String controle_versao;
    private String conn_type;
    private String batt_level;
    private String charging;
    private String reason_msg;
    private Extras extras;
    private Location location;
    private Coupon coupon;
    private String refund_autorization_code;
    private String refund_date;
    private Coupon refound_coupon;

    public String getPayment_identifier() {
        return payment_identifier;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getPayment_value() {
        return payment_value;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getAutorization_code() {
        return autorization_code;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getCard_brand() {
        return card_brand;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public String getAcquirer() {
        return acquirer;
    }

    public String getAcquirer_cnpj() {
        return acquirer_cnpj;
    }

    public String getSerial_pos() {
        return serial_pos;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public String getFee_type() {
        return fee_type;
    }

    public String getHas_details() {
        return has_details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getControle_versao() {
        return controle_versao;
    }

    public String getConn_type() {
        return conn_type;
    }

    public String getBatt_level() {
        return batt_level;
    }

    public String getCharging() {
        return charging;
    }

    public String getReason_msg() {
        return reason_msg;
    }

    public Extras getExtras() {
        return extras;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getRefund_autorization_code() {
        return refund_autorization_code;
    }

    public String getRefund_date() {
        return refund_date;
    }

    public Coupon getRefound_coupon() {
        return refound_coupon;
    }

    public static class Extras {

        private String cpf;
        private String nome;

        public String getCpf() {
            return cpf;
        }

        public void setCpf(String cpf) {
            this.cpf = cpf;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

    }
    public static class Location {

        private String lat;
        @SerializedName("long")
        private String longitude;

        public String getLat() {
            return lat;
        }

        public String getLongitude() {
            return longitude;
        }

    }
    public static class Coupon {

        private String store;
        private String client;

        public String getStore() {
            return store;
        }

        public String getClient() {
            return client;
        }

    }

}
