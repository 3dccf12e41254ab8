/*
 * Carries one LC Pay Pix charge as a plain mutable bean with no constructor, validation or logic:
 * each method reads or writes exactly one field. Besides the three groups the class comment names,
 * a few shared fields sit at the top: id, id_empresa, id_caixa, status, tipo_transacao and
 * token_pdv. The groups are independent, so filling one never clears, copies or updates another.
 * Any agreement between them, such as between the created amount and the paid amount, is left to
 * whoever fills the object. With no initializers, ints and doubles read 0 and strings read null
 * until their setters run.
 */
package AlleRio;

/**
 * One LC Pay dynamic Pix charge, a row of lcpaypagamento: intencao_ holds the charge as created,
 * status_ the paid transaction as the status query answered it, estorno_ a refund of it.
 */
public class AlleRioPagamento {

    /**
     * The three int keys have no initializer, so a fresh object reports 0 for each; 0 is thus also
     * what an unloaded key looks like, and no setter rejects it.
     */
    private int id;
    private int id_empresa;
    private int id_caixa;
    /**
     * status is a field of its own, apart from status_transaction_status and
     * estorno_transaction_status; setting any one of the three leaves the other two as they were.
     */
    private String status;
    /**
     * tipo_transacao and the three *_transaction_type fields below are four separate strings, and
     * none is copied into another.
     */
    private String tipo_transacao;
    /**
     * token_pdv is kept as plain text like every other string here and is returned exactly as
     * stored.
     */
    private String token_pdv;
    /**
     * The intencao_ ids are not tied to the later groups: nothing checks that
     * intencao_transactionid equals status_transactionid or the estorno origin id.
     */
    private String intencao_transactionid;
    private String intencao_externalidentifier;
    /**
     * intencao_financialstatement_status is its own status text, independent of status and of the
     * status_ and estorno_ transaction statuses.
     */
    private String intencao_financialstatement_status;
    /**
     * Every date and timestamp in the class is a String with no parsing or format check, so any
     * text, empty or null, comes back from the getter unchanged.
     */
    private String intencao_transaction_date;
    private String intencao_transaction_type;
    /**
     * intencao_totalamount and intencao_paidamount are stored apart, and neither is derived from
     * the other: a charge of 25.50 still reads paid 0.0 until setIntencao_paidamount is called.
     */
    private double intencao_totalamount;
    private double intencao_paidamount;
    /**
     * The three instantpayment fields are loose strings; this class builds no QR content or
     * payload from them.
     */
    private String intencao_instantpayment_text_content;
    private String intencao_instantpayment_reference;
    private String intencao_instantpayment_dynamicqrcode_type;
    /**
     * The status_ group runs from here in this order: account ids, transaction ids, type, status,
     * amounts and date. Then come sender and recipient blocks of seven strings each, the
     * paymentreceived fields and one reconciliation id.
     */
    private String status_account_holderid;
    private String status_account_id;
    /**
     * status_transactionid, status_endtoendid and status_paymentreceived_endtoendid are three
     * distinct fields; nothing keeps them equal or fills one from another.
     */
    private String status_transactionid;
    private String status_endtoendid;
    private String status_transaction_type;
    private String status_transaction_status;
    /**
     * status_total_amount, status_paid_amount and status_paymentreceived_received_amount are
     * independent doubles, each 0.0 until set, and no sum or difference is computed here.
     */
    private double status_total_amount;
    private double status_paid_amount;
    private String status_transaction_date;
    /**
     * Each party block keeps taxid and taxidmasked side by side, and neither is derived from the
     * other, so setting only taxid leaves taxidmasked null.
     */
    private String status_sender_name;
    private String status_sender_taxidentifier_taxid;
    private String status_sender_taxidentifier_taxidmasked;
    private String status_sender_account_branch;
    private String status_sender_account_account;
    private String status_sender_psp_id;
    private String status_sender_psp_name;
    /**
     * The recipient block repeats the sender block's seven fields in the same order, and each is
     * filled by its own setter.
     */
    private String status_recipient_name;
    private String status_recipient_taxidentifier_taxid;
    private String status_recipient_taxidentifier_taxidmasked;
    private String status_recipient_account_branch;
    private String status_recipient_account_account;
    private String status_recipient_psp_id;
    private String status_recipient_psp_name;
    /**
     * The paymentreceived fields form a sub-block of their own; received_amount can differ from
     * status_paid_amount because no code here compares them.
     */
    private double status_paymentreceived_received_amount;
    private String status_paymentreceived_transaction_timestamp;
    private String status_paymentreceived_legacytransactionid;
    private String status_paymentreceived_endtoendid;
    private String status_legacy_reconciliation_identifier;
    private String estorno_transactionid_estorno;
    /**
     * estorno_transactionid and estorno_endtoendid are separate from the status_ ids with the same
     * suffixes, so an object can carry both sets side by side.
     */
    private String estorno_transactionid;
    private String estorno_endtoendid;
    private String estorno_transaction_type;
    private String estorno_transaction_status;
    /**
     * estorno_total_amount is not checked against status_total_amount or
     * estorno_origindeposittransaction_total_amount, so any double is kept as given.
     */
    private double estorno_total_amount;
    private String estorno_transaction_date;
    /**
     * The estorno sender and recipient blocks use the same seven-field layout as the status_
     * blocks but are separate fields, so filling one group never fills the other.
     */
    private String estorno_sender_name;
    private String estorno_sender_taxidentifier_taxid;
    private String estorno_sender_taxidentifier_taxidmasked;
    private String estorno_sender_account_branch;
    private String estorno_sender_account_account;
    private String estorno_sender_psp_id;
    private String estorno_sender_psp_name;
    private String estorno_recipient_name;
    private String estorno_recipient_taxidentifier_taxid;
    private String estorno_recipient_taxidentifier_taxidmasked;
    private String estorno_recipient_account_branch;
    private String estorno_recipient_account_account;
    private String estorno_recipient_psp_id;
    private String estorno_recipient_psp_name;
    /**
     * The origindeposittransaction fields and the origininstantpaymenttransaction endtoendid (an
     * id, a date, an amount and an endtoendid) are stored apart from the status_ fields, and
     * nothing here matches them up.
     */
    private String estorno_origindeposittransaction_transactionid;
    private String estorno_origindeposittransaction_transactiondate;
    /**
     * This is a double like the other amounts, 0.0 when unset, so an origin amount of zero and a
     * missing one look the same.
     */
    private double estorno_origindeposittransaction_total_amount;
    private String estorno_origininstantpaymenttransaction_endtoendid;

    /**
     * Returns 0 for an object whose id was never set.
     */
    public int getId() {
        return id;
    }

    /**
     * Accepts any int, including 0 and negatives, and silently replaces an id that was already
     * set.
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

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the argument as is, null included, so getStatus can return null again after a real
     * value was set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo_transacao() {
        return tipo_transacao;
    }

    public void setTipo_transacao(String tipo_transacao) {
        this.tipo_transacao = tipo_transacao;
    }

    public String getToken_pdv() {
        return token_pdv;
    }

    /**
     * Stores the reference as given; Strings are immutable, and no trim or copy happens.
     */
    public void setToken_pdv(String token_pdv) {
        this.token_pdv = token_pdv;
    }

    public String getIntencao_transactionid() {
        return intencao_transactionid;
    }

    /**
     * Writes only intencao_transactionid; the status_ and estorno_ ids keep their own values and
     * need their own setters.
     */
    public void setIntencao_transactionid(String intencao_transactionid) {
        this.intencao_transactionid = intencao_transactionid;
    }

    public String getIntencao_externalidentifier() {
        return intencao_externalidentifier;
    }

    public void setIntencao_externalidentifier(String intencao_externalidentifier) {
        this.intencao_externalidentifier = intencao_externalidentifier;
    }

    public String getIntencao_financialstatement_status() {
        return intencao_financialstatement_status;
    }

    public void setIntencao_financialstatement_status(String intencao_financialstatement_status) {
        this.intencao_financialstatement_status = intencao_financialstatement_status;
    }

    public String getIntencao_transaction_date() {
        return intencao_transaction_date;
    }

    public void setIntencao_transaction_date(String intencao_transaction_date) {
        this.intencao_transaction_date = intencao_transaction_date;
    }

    public String getIntencao_transaction_type() {
        return intencao_transaction_type;
    }

    public void setIntencao_transaction_type(String intencao_transaction_type) {
        this.intencao_transaction_type = intencao_transaction_type;
    }

    /**
     * Returns 0.0 both for a real zero charge and for one never set.
     */
    public double getIntencao_totalamount() {
        return intencao_totalamount;
    }

    /**
     * There is no rounding, sign or NaN check, so a value such as 10.005 or -1.0 is stored and
     * returned unchanged.
     */
    public void setIntencao_totalamount(double intencao_totalamount) {
        this.intencao_totalamount = intencao_totalamount;
    }

    public double getIntencao_paidamount() {
        return intencao_paidamount;
    }

    /**
     * Setting the paid amount leaves intencao_totalamount untouched, and a paid value above the
     * total is stored as given.
     */
    public void setIntencao_paidamount(double intencao_paidamount) {
        this.intencao_paidamount = intencao_paidamount;
    }

    public String getIntencao_instantpayment_text_content() {
        return intencao_instantpayment_text_content;
    }

    /**
     * Keeps the text content whole, whatever its length; no trimming or decoding happens here.
     */
    public void setIntencao_instantpayment_text_content(String intencao_instantpayment_text_content) {
        this.intencao_instantpayment_text_content = intencao_instantpayment_text_content;
    }

    public String getIntencao_instantpayment_reference() {
        return intencao_instantpayment_reference;
    }

    public void setIntencao_instantpayment_reference(String intencao_instantpayment_reference) {
        this.intencao_instantpayment_reference = intencao_instantpayment_reference;
    }

    public String getIntencao_instantpayment_dynamicqrcode_type() {
        return intencao_instantpayment_dynamicqrcode_type;
    }

    public void setIntencao_instantpayment_dynamicqrcode_type(String intencao_instantpayment_dynamicqrcode_type) {
        this.intencao_instantpayment_dynamicqrcode_type = intencao_instantpayment_dynamicqrcode_type;
    }

    public String getStatus_account_holderid() {
        return status_account_holderid;
    }

    /**
     * Writes only the holder id; status_account_id is set separately.
     */
    public void setStatus_account_holderid(String status_account_holderid) {
        this.status_account_holderid = status_account_holderid;
    }

    public String getStatus_account_id() {
        return status_account_id;
    }

    public void setStatus_account_id(String status_account_id) {
        this.status_account_id = status_account_id;
    }

    public String getStatus_transactionid() {
        return status_transactionid;
    }

    /**
     * Does not touch intencao_transactionid, so the created and queried ids can differ on the same
     * object.
     */
    public void setStatus_transactionid(String status_transactionid) {
        this.status_transactionid = status_transactionid;
    }

    public String getStatus_endtoendid() {
        return status_endtoendid;
    }

    public void setStatus_endtoendid(String status_endtoendid) {
        this.status_endtoendid = status_endtoendid;
    }

    public String getStatus_transaction_type() {
        return status_transaction_type;
    }

    public void setStatus_transaction_type(String status_transaction_type) {
        this.status_transaction_type = status_transaction_type;
    }

    public String getStatus_transaction_status() {
        return status_transaction_status;
    }

    /**
     * Changes only status_transaction_status; the top-level status field still holds its own
     * value.
     */
    public void setStatus_transaction_status(String status_transaction_status) {
        this.status_transaction_status = status_transaction_status;
    }

    public double getStatus_total_amount() {
        return status_total_amount;
    }

    public void setStatus_total_amount(double status_total_amount) {
        this.status_total_amount = status_total_amount;
    }

    public double getStatus_paid_amount() {
        return status_paid_amount;
    }

    /**
     * Stored apart from status_total_amount; a paid amount of 0.0 after a query looks the same
     * here as a query that never ran.
     */
    public void setStatus_paid_amount(double status_paid_amount) {
        this.status_paid_amount = status_paid_amount;
    }

    public String getStatus_transaction_date() {
        return status_transaction_date;
    }

    public void setStatus_transaction_date(String status_transaction_date) {
        this.status_transaction_date = status_transaction_date;
    }

    public String getStatus_sender_name() {
        return status_sender_name;
    }

    public void setStatus_sender_name(String status_sender_name) {
        this.status_sender_name = status_sender_name;
    }

    public String getStatus_sender_taxidentifier_taxid() {
        return status_sender_taxidentifier_taxid;
    }

    /**
     * Writing the full taxid does not produce the masked form;
     * setStatus_sender_taxidentifier_taxidmasked must be called for that field.
     */
    public void setStatus_sender_taxidentifier_taxid(String status_sender_taxidentifier_taxid) {
        this.status_sender_taxidentifier_taxid = status_sender_taxidentifier_taxid;
    }

    public String getStatus_sender_taxidentifier_taxidmasked() {
        return status_sender_taxidentifier_taxidmasked;
    }

    public void setStatus_sender_taxidentifier_taxidmasked(String status_sender_taxidentifier_taxidmasked) {
        this.status_sender_taxidentifier_taxidmasked = status_sender_taxidentifier_taxidmasked;
    }

    public String getStatus_sender_account_branch() {
        return status_sender_account_branch;
    }

    public void setStatus_sender_account_branch(String status_sender_account_branch) {
        this.status_sender_account_branch = status_sender_account_branch;
    }

    public String getStatus_sender_account_account() {
        return status_sender_account_account;
    }

    public void setStatus_sender_account_account(String status_sender_account_account) {
        this.status_sender_account_account = status_sender_account_account;
    }

    public String getStatus_sender_psp_id() {
        return status_sender_psp_id;
    }

    public void setStatus_sender_psp_id(String status_sender_psp_id) {
        this.status_sender_psp_id = status_sender_psp_id;
    }

    public String getStatus_sender_psp_name() {
        return status_sender_psp_name;
    }

    public void setStatus_sender_psp_name(String status_sender_psp_name) {
        this.status_sender_psp_name = status_sender_psp_name;
    }

    public String getStatus_recipient_name() {
        return status_recipient_name;
    }

    /**
     * The recipient name is stored independently of the sender name, and nothing prevents both
     * from holding the same text.
     */
    public void setStatus_recipient_name(String status_recipient_name) {
        this.status_recipient_name = status_recipient_name;
    }

    public String getStatus_recipient_taxidentifier_taxid() {
        return status_recipient_taxidentifier_taxid;
    }

    public void setStatus_recipient_taxidentifier_taxid(String status_recipient_taxidentifier_taxid) {
        this.status_recipient_taxidentifier_taxid = status_recipient_taxidentifier_taxid;
    }

    public String getStatus_recipient_taxidentifier_taxidmasked() {
        return status_recipient_taxidentifier_taxidmasked;
    }

    public void setStatus_recipient_taxidentifier_taxidmasked(String status_recipient_taxidentifier_taxidmasked) {
        this.status_recipient_taxidentifier_taxidmasked = status_recipient_taxidentifier_taxidmasked;
    }

    public String getStatus_recipient_account_branch() {
        return status_recipient_account_branch;
    }

    public void setStatus_recipient_account_branch(String status_recipient_account_branch) {
        this.status_recipient_account_branch = status_recipient_account_branch;
    }

    public String getStatus_recipient_account_account() {
        return status_recipient_account_account;
    }

    public void setStatus_recipient_account_account(String status_recipient_account_account) {
        this.status_recipient_account_account = status_recipient_account_account;
    }

    public String getStatus_recipient_psp_id() {
        return status_recipient_psp_id;
    }

    public void setStatus_recipient_psp_id(String status_recipient_psp_id) {
        this.status_recipient_psp_id = status_recipient_psp_id;
    }

    public String getStatus_recipient_psp_name() {
        return status_recipient_psp_name;
    }

    public void setStatus_recipient_psp_name(String status_recipient_psp_name) {
        this.status_recipient_psp_name = status_recipient_psp_name;
    }

    public double getStatus_paymentreceived_received_amount() {
        return status_paymentreceived_received_amount;
    }

    /**
     * Any double is kept, including 0.0, which reads the same as never set.
     */
    public void setStatus_paymentreceived_received_amount(double status_paymentreceived_received_amount) {
        this.status_paymentreceived_received_amount = status_paymentreceived_received_amount;
    }

    public String getStatus_paymentreceived_transaction_timestamp() {
        return status_paymentreceived_transaction_timestamp;
    }

    /**
     * The timestamp is kept as text, separate from status_transaction_date.
     */
    public void setStatus_paymentreceived_transaction_timestamp(String status_paymentreceived_transaction_timestamp) {
        this.status_paymentreceived_transaction_timestamp = status_paymentreceived_transaction_timestamp;
    }

    public String getStatus_paymentreceived_legacytransactionid() {
        return status_paymentreceived_legacytransactionid;
    }

    public void setStatus_paymentreceived_legacytransactionid(String status_paymentreceived_legacytransactionid) {
        this.status_paymentreceived_legacytransactionid = status_paymentreceived_legacytransactionid;
    }

    public String getStatus_paymentreceived_endtoendid() {
        return status_paymentreceived_endtoendid;
    }

    public void setStatus_paymentreceived_endtoendid(String status_paymentreceived_endtoendid) {
        this.status_paymentreceived_endtoendid = status_paymentreceived_endtoendid;
    }

    public String getStatus_legacy_reconciliation_identifier() {
        return status_legacy_reconciliation_identifier;
    }

    public void setStatus_legacy_reconciliation_identifier(String status_legacy_reconciliation_identifier) {
        this.status_legacy_reconciliation_identifier = status_legacy_reconciliation_identifier;
    }

    public void setEstorno_transactionid_estorno(String estorno_transactionid_estorno) {
        this.estorno_transactionid_estorno = estorno_transactionid_estorno;
    }

    public String getEstorno_transactionid() {
        return estorno_transactionid;
    }

    /**
     * Sets only the refund's transaction id; status_transactionid and the origin ids keep their
     * values.
     */
    public void setEstorno_transactionid(String estorno_transactionid) {
        this.estorno_transactionid = estorno_transactionid;
    }

    public String getEstorno_endtoendid() {
        return estorno_endtoendid;
    }

    public void setEstorno_endtoendid(String estorno_endtoendid) {
        this.estorno_endtoendid = estorno_endtoendid;
    }

    public String getEstorno_transaction_type() {
        return estorno_transaction_type;
    }

    public void setEstorno_transaction_type(String estorno_transaction_type) {
        this.estorno_transaction_type = estorno_transaction_type;
    }

    public String getEstorno_transaction_status() {
        return estorno_transaction_status;
    }

    /**
     * The refund status text is independent of status and status_transaction_status, and setting
     * it updates neither.
     */
    public void setEstorno_transaction_status(String estorno_transaction_status) {
        this.estorno_transaction_status = estorno_transaction_status;
    }

    public double getEstorno_total_amount() {
        return estorno_total_amount;
    }

    /**
     * No check against the charge amounts is made; the value is stored exactly as passed.
     */
    public void setEstorno_total_amount(double estorno_total_amount) {
        this.estorno_total_amount = estorno_total_amount;
    }

    public String getEstorno_transaction_date() {
        return estorno_transaction_date;
    }

    public void setEstorno_transaction_date(String estorno_transaction_date) {
        this.estorno_transaction_date = estorno_transaction_date;
    }

    public String getEstorno_sender_name() {
        return estorno_sender_name;
    }

    public void setEstorno_sender_name(String estorno_sender_name) {
        this.estorno_sender_name = estorno_sender_name;
    }

    public String getEstorno_sender_taxidentifier_taxid() {
        return estorno_sender_taxidentifier_taxid;
    }

    public void setEstorno_sender_taxidentifier_taxid(String estorno_sender_taxidentifier_taxid) {
        this.estorno_sender_taxidentifier_taxid = estorno_sender_taxidentifier_taxid;
    }

    public String getEstorno_sender_taxidentifier_taxidmasked() {
        return estorno_sender_taxidentifier_taxidmasked;
    }

    /**
     * As in the status_ blocks, the masked taxid is never derived from the full one.
     */
    public void setEstorno_sender_taxidentifier_taxidmasked(String estorno_sender_taxidentifier_taxidmasked) {
        this.estorno_sender_taxidentifier_taxidmasked = estorno_sender_taxidentifier_taxidmasked;
    }

    public String getEstorno_sender_account_branch() {
        return estorno_sender_account_branch;
    }

    public void setEstorno_sender_account_branch(String estorno_sender_account_branch) {
        this.estorno_sender_account_branch = estorno_sender_account_branch;
    }

    public String getEstorno_sender_account_account() {
        return estorno_sender_account_account;
    }

    public void setEstorno_sender_account_account(String estorno_sender_account_account) {
        this.estorno_sender_account_account = estorno_sender_account_account;
    }

    public String getEstorno_sender_psp_id() {
        return estorno_sender_psp_id;
    }

    public void setEstorno_sender_psp_id(String estorno_sender_psp_id) {
        this.estorno_sender_psp_id = estorno_sender_psp_id;
    }

    public String getEstorno_sender_psp_name() {
        return estorno_sender_psp_name;
    }

    public void setEstorno_sender_psp_name(String estorno_sender_psp_name) {
        this.estorno_sender_psp_name = estorno_sender_psp_name;
    }

    public String getEstorno_recipient_name() {
        return estorno_recipient_name;
    }

    public void setEstorno_recipient_name(String estorno_recipient_name) {
        this.estorno_recipient_name = estorno_recipient_name;
    }

    /**
     * Same independence as the sender side: the full taxid is written without touching the masked
     * field.
     */
    public String getEstorno_recipient_taxidentifier_taxid() {
        return estorno_recipient_taxidentifier_taxid;
    }

    public void setEstorno_recipient_taxidentifier_taxid(String estorno_recipient_taxidentifier_taxid) {
        this.estorno_recipient_taxidentifier_taxid = estorno_recipient_taxidentifier_taxid;
    }

    public String getEstorno_recipient_taxidentifier_taxidmasked() {
        return estorno_recipient_taxidentifier_taxidmasked;
    }

    public void setEstorno_recipient_taxidentifier_taxidmasked(String estorno_recipient_taxidentifier_taxidmasked) {
        this.estorno_recipient_taxidentifier_taxidmasked = estorno_recipient_taxidentifier_taxidmasked;
    }

    public String getEstorno_recipient_account_branch() {
        return estorno_recipient_account_branch;
    }

    public void setEstorno_recipient_account_branch(String estorno_recipient_account_branch) {
        this.estorno_recipient_account_branch = estorno_recipient_account_branch;
    }

    public String getEstorno_recipient_account_account() {
        return estorno_recipient_account_account;
    }

    public void setEstorno_recipient_account_account(String estorno_recipient_account_account) {
        this.estorno_recipient_account_account = estorno_recipient_account_account;
    }

    public String getEstorno_recipient_psp_id() {
        return estorno_recipient_psp_id;
    }

    public void setEstorno_recipient_psp_id(String estorno_recipient_psp_id) {
        this.estorno_recipient_psp_id = estorno_recipient_psp_id;
    }

    public String getEstorno_recipient_psp_name() {
        return estorno_recipient_psp_name;
    }

    public void setEstorno_recipient_psp_name(String estorno_recipient_psp_name) {
        this.estorno_recipient_psp_name = estorno_recipient_psp_name;
    }

    public String getEstorno_origindeposittransaction_transactionid() {
        return estorno_origindeposittransaction_transactionid;
    }

    /**
     * Stores the origin id as given; nothing here compares it with status_transactionid.
     */
    public void setEstorno_origindeposittransaction_transactionid(String estorno_origindeposittransaction_transactionid) {
        this.estorno_origindeposittransaction_transactionid = estorno_origindeposittransaction_transactionid;
    }

    public String getEstorno_origindeposittransaction_transactiondate() {
        return estorno_origindeposittransaction_transactiondate;
    }

    /**
     * The origin date is text like every date here and is not compared with
     * estorno_transaction_date.
     */
    public void setEstorno_origindeposittransaction_transactiondate(String estorno_origindeposittransaction_transactiondate) {
        this.estorno_origindeposittransaction_transactiondate = estorno_origindeposittransaction_transactiondate;
    }

    public double getEstorno_origindeposittransaction_total_amount() {
        return estorno_origindeposittransaction_total_amount;
    }

    /**
     * Any double is accepted and kept unchanged; for example 25.5 stays 25.5 even if
     * estorno_total_amount holds a different amount.
     */
    public void setEstorno_origindeposittransaction_total_amount(double estorno_origindeposittransaction_total_amount) {
        this.estorno_origindeposittransaction_total_amount = estorno_origindeposittransaction_total_amount;
    }

    public String getEstorno_origininstantpaymenttransaction_endtoendid() {
        return estorno_origininstantpaymenttransaction_endtoendid;
    }

    /**
     * The class has four endtoendid fields across the status_ and estorno_ groups, and each one is
     * set only through its own setter.
     */
    public void setEstorno_origininstantpaymenttransaction_endtoendid(String estorno_origininstantpaymenttransaction_endtoendid) {
        this.estorno_origininstantpaymenttransaction_endtoendid = estorno_origininstantpaymenttransaction_endtoendid;
    }

}
