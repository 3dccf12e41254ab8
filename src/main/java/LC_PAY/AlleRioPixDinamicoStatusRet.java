package LC_PAY;

import java.util.List;

/**
 * Answer to the status query of a dynamic Pix charge: data.transactions on 200 (the charge and,
 * once paid, its payment), error on another code, 999 when the service could not be reached.
 */
public class AlleRioPixDinamicoStatusRet {

    private int responseCode;
    private String responseMessage;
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

        private List<Transaction> transactions;

        public List<Transaction> getTransactions() {
            return transactions;
        }

        public void setTransactions(List<Transaction> transactions) {
            this.transactions = transactions;
        }

    }
    public static class Transaction {

        private String transactionId;
        private String accountHolderId;
        private String accountId;
        private String endToEndId;
        private String transactionType;
        private String transactionStatus;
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

        public void setAccountHolderId(String accountHolderId) {
            this.accountHolderId = accountHolderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getEndToEndId() {
            return endToEndId;
        }

        public void setEndToEndId(String endToEndId) {
            this.endToEndId = endToEndId;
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

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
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

        private Party sender;
        private Party recipient;
        private String legacyReconciliationIdentifier;
        private List<PaymentReceived> paymentReceived;

        public Party getSender() {
            return sender;
        }

        public void setSender(Party sender) {
            this.sender = sender;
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

        public void setLegacyReconciliationIdentifier(String legacyReconciliationIdentifier) {
            this.legacyReconciliationIdentifier = legacyReconciliationIdentifier;
        }

        public List<PaymentReceived> getPaymentReceived() {
            return paymentReceived;
        }

        public void setPaymentReceived(List<PaymentReceived> paymentReceived) {
            this.paymentReceived = paymentReceived;
        }

    }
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

        public void setTaxIdentifier(TaxIdentifier taxIdentifier) {
            this.taxIdentifier = taxIdentifier;
        }

        public Account getAccount() {
            return account;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public Psp getPsp() {
            return psp;
        }

        public void setPsp(Psp psp) {
            this.psp = psp;
        }

    }
    public static class TaxIdentifier {

        private String taxId;
        private String taxIdMasked;

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getTaxIdMasked() {
            return taxIdMasked;
        }

        public void setTaxIdMasked(String taxIdMasked) {
            this.taxIdMasked = taxIdMasked;
        }

    }
    public static class Account {

        private String branch;
        private String account;

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

    }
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

        private double receivedAmount;
        private String transactionTimestamp;
        private String legacyTransactionId;
        private String endToEndId;

        public double getReceivedAmount() {
            return receivedAmount;
        }

        public void setReceivedAmount(double receivedAmount) {
            this.receivedAmount = receivedAmount;
        }

        public String getTransactionTimestamp() {
            return transactionTimestamp;
        }

        public void setTransactionTimestamp(String transactionTimestamp) {
            this.transactionTimestamp = transactionTimestamp;
        }

        public String getLegacyTransactionId() {
            return legacyTransactionId;
        }

        public void setLegacyTransactionId(String legacyTransactionId) {
            this.legacyTransactionId = legacyTransactionId;
        }

        public String getEndToEndId() {
            return endToEndId;
        }

        public void setEndToEndId(String endToEndId) {
            this.endToEndId = endToEndId;
        }

    }

}
