/*
 * Result of statusPagamento: MpPointWs parses the JSON into these fields with Gson, matching keys
 * to field names exactly, and then sets responseCode and responseMessage from the HTTP answer. The
 * nested classes mirror nested JSON objects, so reading a deep value such as net_received means
 * walking amounts, then collector, each of which is null when its key is missing.
 */
package LC_MERCADO_PAGO_POINT;

import java.util.List;

/**
 * A payment made on a Point terminal: status approved or rejected, the card method and the amounts.
 */
public class MpStatusPagamentoRet {

    /**
     * Overwritten by MpPointWs after parsing; 999 means nothing was parsed and every other field
     * is null or 0.
     */
    private int responseCode;
    private String responseMessage;
    private String error;
    private String message;
    private String id;
    /**
     * status and status_detail keep the strings the service sent; this class neither checks nor
     * maps their values.
     */
    private String status;
    private String status_detail;
    private String authorization_code;
    /**
     * The dates stay as the text from the JSON and are not parsed, so comparing or formatting them
     * is up to whoever reads this object.
     */
    private String date_approved;
    private String date_created;
    private String date_last_updated;
    private String pos_id;
    private PointOfInteraction point_of_interaction;
    private PaymentMethod payment_method;
    private Amounts amounts;
    /**
     * Null when the JSON has no fee_details key, otherwise one element per entry of that array.
     */
    private List<FeeDetail> fee_details;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The fields from here on have getters only: nothing in this class sets them, and Gson writes
     * them directly through reflection.
     */
    public String getStatus_detail() {
        return status_detail;
    }

    public String getAuthorization_code() {
        return authorization_code;
    }

    public String getDate_approved() {
        return date_approved;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDate_last_updated() {
        return date_last_updated;
    }

    public String getPos_id() {
        return pos_id;
    }

    public PointOfInteraction getPoint_of_interaction() {
        return point_of_interaction;
    }

    public PaymentMethod getPayment_method() {
        return payment_method;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public List<FeeDetail> getFee_details() {
        return fee_details;
    }

    public static class PointOfInteraction {

        private String type;
        private Device device;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Device getDevice() {
            return device;
        }

    }
    /**
     * Holds only the terminal's serial number, reached through point_of_interaction.device.
     */
    public static class Device {

        private String serial_number;

        public String getSerial_number() {
            return serial_number;
        }

    }
    public static class PaymentMethod {

        private String id;
        private String issuer_id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIssuer_id() {
            return issuer_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
    public static class Amounts {

        private Collector collector;

        public Collector getCollector() {
            return collector;
        }

    }
    /**
     * Both amounts are doubles and read 0 when their keys are absent, so a zero amount looks the
     * same as a missing one.
     */
    public static class Collector {

        private double net_received;
        private double transaction;

        public double getNet_received() {
            return net_received;
        }

        public double getTransaction() {
            return transaction;
        }

    }
    /**
     * One element of fee_details: a fee type string and its amount.
     */
    public static class FeeDetail {

        private String type;
        private double amount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

    }

}
