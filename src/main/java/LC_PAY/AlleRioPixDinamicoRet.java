/*
 * Holds the answer to creating a dynamic Pix charge as nested plain objects: the outer class
 * carries the HTTP outcome and either an Error or a Data, and Data leads to the charge's amounts,
 * a FinancialStatement and an InstantPayment with its own nested GenerateImage. Fields with no
 * value stay null or 0, so each level needs a null check before going deeper.
 */
package LC_PAY;

/**
 * Answer to the creation of a dynamic Pix charge: data on 200, error on another code, 999 with
 * responseMessage when the service could not be reached.
 */
public class AlleRioPixDinamicoRet {

    private int responseCode;
    private String responseMessage;
    /**
     * Inside this class the name Error means the nested class below, not java.lang.Error; code
     * outside refers to it as AlleRioPixDinamicoRet.Error.
     */
    private Error error;
    private Data data;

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

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Error {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
    public static class Data {

        private String transactionId;
        private String externalIdentifier;
        private String transactionType;
        private String transactionDate;
        /**
         * Amounts are doubles; one that was never set reads 0, the same as a zero amount.
         */
        private double totalAmount;
        private double paidAmount;
        /**
         * financialStatement has a getter only, so outside code can read it but not replace it;
         * the same holds for externalIdentifier and several fields of InstantPayment and
         * GenerateImage.
         */
        private FinancialStatement financialStatement;
        private InstantPayment instantPayment;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getExternalIdentifier() {
            return externalIdentifier;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public FinancialStatement getFinancialStatement() {
            return financialStatement;
        }

        public InstantPayment getInstantPayment() {
            return instantPayment;
        }

        public void setInstantPayment(InstantPayment instantPayment) {
            this.instantPayment = instantPayment;
        }

    }
    /**
     * Wraps a single status string, reached as data.financialStatement.status.
     */
    public static class FinancialStatement {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
    public static class InstantPayment {

        /**
         * textContent and reference are plain strings; nothing here validates or formats them.
         */
        private String textContent;
        private String reference;
        private String dynamicQrCodeType;
        /**
         * Null unless the answer included that object; imageContent inside it is kept as the
         * string received, with no decoding here.
         */
        private GenerateImage generateImage;

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getReference() {
            return reference;
        }

        public String getDynamicQrCodeType() {
            return dynamicQrCodeType;
        }

        public GenerateImage getGenerateImage() {
            return generateImage;
        }

    }
    public static class GenerateImage {

        private String imageContent;

        public String getImageContent() {
            return imageContent;
        }

    }

}
