/*
 * Holds the answer to a dynamic Pix status query as nested plain objects: the outer class carries
 * the HTTP outcome and an Error or a Data, Data holds a list of Transaction, and each Transaction
 * leads through InstantPayment to sender and recipient Party objects and a list of PaymentReceived
 * entries. A Party splits further into TaxIdentifier, Account and Psp. Any level can be null, so a
 * reader walks it with null checks.
 */
package LC_PAY;

import java.util.List;

/**
 * Answer to the status query of a dynamic Pix charge: data.transactions on 200 (the charge and,
 * once paid, its payment), error on another code, 999 when the service could not be reached.
 */
public class AlleRioPixDinamicoStatusRet {

    private int responseCode;
    private String responseMessage;
    /**
     * Inside this class Error names the nested class, shadowing java.lang.Error; it is a separate
     * type from AlleRioPixDinamicoRet.Error despite having the same fields.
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

        /**
         * Null when never filled, so check it before iterating; this class neither sorts the list
         * nor picks one element.
         */
        private List<Transaction> transactions;

        public List<Transaction> getTransactions() {
            return transactions;
        }

    }
    public static class Transaction {

        private String transactionId;
        private String accountHolderId;
        private String accountId;
        /**
         * endToEndId appears both here and in each PaymentReceived; the two are separate fields
         * and nothing keeps them in agreement.
         */
        private String endToEndId;
        /**
         * transactionType and transactionStatus are plain strings with no check or mapping here.
         */
        private String transactionType;
        private String transactionStatus;
        /**
         * Doubles that read 0 when never set, so a zero cannot be told apart from a missing value.
         */
        private double totalAmount;
        private double paidAmount;
        private String transactionDate;
        private InstantPayment instantPayment;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getAccountHolderId() {
            return accountHolderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getEndToEndId() {
            return endToEndId;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getTransactionStatus() {
            return transactionStatus;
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

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public InstantPayment getInstantPayment() {
            return instantPayment;
        }

        public void setInstantPayment(InstantPayment instantPayment) {
            this.instantPayment = instantPayment;
        }

    }
    public static class InstantPayment {

        /**
         * sender and recipient share the Party type; only recipient has a setter, while sender can
         * only be read.
         */
        private Party sender;
        private Party recipient;
        private String legacyReconciliationIdentifier;
        /**
         * Null when absent; each element carries its own amount and timestamp, and this class
         * keeps no total of them.
         */
        private List<PaymentReceived> paymentReceived;

        public Party getSender() {
            return sender;
        }

        public Party getRecipient() {
            return recipient;
        }

        public void setRecipient(Party recipient) {
            this.recipient = recipient;
        }

        public String getLegacyReconciliationIdentifier() {
            return legacyReconciliationIdentifier;
        }

        public List<PaymentReceived> getPaymentReceived() {
            return paymentReceived;
        }

    }
    /**
     * name has a setter, while taxIdentifier, account and psp can only be read; each of those
     * sub-objects is null when not present.
     */
    public static class Party {

        private String name;
        private TaxIdentifier taxIdentifier;
        private Account account;
        private Psp psp;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public TaxIdentifier getTaxIdentifier() {
            return taxIdentifier;
        }

        public Account getAccount() {
            return account;
        }

        public Psp getPsp() {
            return psp;
        }

    }
    /**
     * taxId and taxIdMasked are separate strings; the masked one is not derived from the other
     * here.
     */
    public static class TaxIdentifier {

        private String taxId;
        private String taxIdMasked;

        public String getTaxId() {
            return taxId;
        }

        public String getTaxIdMasked() {
            return taxIdMasked;
        }

    }
    /**
     * branch and account are strings, so leading zeros are kept as received.
     */
    public static class Account {

        private String branch;
        private String account;

        public String getBranch() {
            return branch;
        }

        public String getAccount() {
            return account;
        }

    }
    /**
     * Unlike TaxIdentifier and Account, both fields here have setters, so code can build or change
     * a Psp value.
     */
    public static class Psp {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
    public static class PaymentReceived {

        /**
         * A double that reads 0 when never set.
         */
        private double receivedAmount;
        /**
         * The timestamp stays as the received text and is not parsed.
         */
        private String transactionTimestamp;
        private String legacyTransactionId;
        private String endToEndId;

        public double getReceivedAmount() {
            return receivedAmount;
        }

        public String getTransactionTimestamp() {
            return transactionTimestamp;
        }

        public String getLegacyTransactionId() {
            return legacyTransactionId;
        }

        public String getEndToEndId() {
            return endToEndId;
        }

    }

}
