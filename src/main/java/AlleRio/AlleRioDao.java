/*
 * Stores and reads payment rows in the lcpaypagamento table through JDBC prepared statements,
 * using the connection returned by the inherited getConnection. A row is created by inserir, which
 * fills id_empresa, id_caixa, status, tipo_transacao, token_pdv and the intencao_* columns. Three
 * later updates find that row by intencao_transactionid: alleRioPagamentoAutorizado writes the
 * status_* block, alleRioPagamentoEstorna writes the estorno_* block, and
 * alleRioPagamentoEstornaTransactionId writes one extra column. Two readers map rows back into
 * AlleRioPagamento objects: getAlleRioPagamento finds one row by
 * status_paymentreceived_endtoendid, and getListaPesquisar filters a company's rows by status,
 * type and date range. The class has no fields of its own, and each method prepares, binds, runs
 * and closes its own statement.
 */
package AlleRio;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every value reaches the database as a bound parameter through a setX call, so the SQL text of
 * each method is fixed and only the parameter values change from call to call.
 */
public class AlleRioDao extends GenericDAO {
	/**
	 * Creates the row for a new payment. Only the 15 listed columns are written here; id and all
	 * status_* and estorno_* columns are not supplied, and no method shown writes id at all.
	 */
	public void inserir(AlleRioPagamento alleRioPagamento) throws Exception{
		// The column names, the numbered placeholders and the setX indices below must stay in
		// step: placeholder 1 is id_empresa and 15 is intencao_instantpayment_dynamicqrcode_type.
		// Adding a column means one more name, one more ?, and one setter with index 16.
		PreparedStatement stmt = getConnection().prepareStatement("insert into lcpaypagamento (id_empresa,id_caixa,status,tipo_transacao,token_pdv,intencao_transactionid,intencao_externalidentifier,intencao_financialstatement_status,intencao_transaction_date,intencao_transaction_type,intencao_totalamount,intencao_paidamount,intencao_instantpayment_text_content,intencao_instantpayment_reference,intencao_instantpayment_dynamicqrcode_type) " +
				"values ( " +
				" ?," +// 1
				" ?," +// 2
				" ?," +// 3
				" ?," +// 4
				" ?," +// 5
				" ?," +// 6
				" ?," +// 7
				" ?," +// 8
				" ?," +// 9
				" ?," +// 10
				" ?," +// 11
				" ?," +// 12
				" ?," +// 13
				" ?," +// 14
				" ?" +// 15
				");");
		// id_empresa is the value getListaPesquisar filters on first, so a row inserted under the
		// wrong company never appears in that company's search.
		stmt.setInt(1, alleRioPagamento.getId_empresa());
		stmt.setInt(2, alleRioPagamento.getId_caixa());
		stmt.setString(3, alleRioPagamento.getStatus());
		stmt.setString(4, alleRioPagamento.getTipo_transacao());
		stmt.setString(5, alleRioPagamento.getToken_pdv());
		// intencao_transactionid is the key that all three update methods match in their WHERE
		// clause. If two rows are inserted with the same value, each later update changes both
		// rows.
		stmt.setString(6, alleRioPagamento.getIntencao_transactionid());
		stmt.setString(7, alleRioPagamento.getIntencao_externalidentifier());
		stmt.setString(8, alleRioPagamento.getIntencao_financialstatement_status());
		// The transaction date is bound as a string. getListaPesquisar applies date() to this
		// column, so the text has to be in a form the database can turn into a date, or the range
		// search cannot match the row.
		stmt.setString(9, alleRioPagamento.getIntencao_transaction_date());
		stmt.setString(10, alleRioPagamento.getIntencao_transaction_type());
		// Both amounts are bound as doubles exactly as the object holds them, e.g. a total of 10.5
		// goes in as 10.5, with no rounding or scaling done here.
		stmt.setDouble(11, alleRioPagamento.getIntencao_totalamount());
		stmt.setDouble(12, alleRioPagamento.getIntencao_paidamount());
		stmt.setString(13, alleRioPagamento.getIntencao_instantpayment_text_content());
		stmt.setString(14, alleRioPagamento.getIntencao_instantpayment_reference());
		stmt.setString(15, alleRioPagamento.getIntencao_instantpayment_dynamicqrcode_type());
		// execute is used, not executeUpdate, so the caller never sees an inserted-row count. A
		// database error surfaces as the exception the method declares.
		stmt.execute();
		stmt.close();

	}
	/**
	 * Writes the status_* block for a payment and replaces status and tipo_transacao, matching on
	 * intencao_transactionid. It depends on a row that inserir created earlier with the same
	 * intencao_transactionid.
	 */
	public void alleRioPagamentoAutorizado(AlleRioPagamento alleRioPagamento) throws Exception{
		// The statement has 30 SET placeholders and one in the WHERE clause, 31 in all. Indices 1
		// to 30 follow the column list in order, and 31 is the key.
		PreparedStatement stmt = getConnection().prepareStatement("update lcpaypagamento set status = ?,"
				+ "tipo_transacao = ?,"
				+ "status_account_holderid = ?,"
				+ "status_account_id = ?,"
				+ "status_transactionid = ?,"
				+ "status_endtoendid = ?,"
				+ "status_transaction_type = ?,"
				+ "status_transaction_status = ?,"
				+ "status_total_amount = ?,"
				+ "status_paid_amount = ?,"
				+ "status_transaction_date = ?,"
				+ "status_sender_name = ?,"
				+ "status_sender_taxidentifier_taxid = ?,"
				+ "status_sender_taxidentifier_taxidmasked = ?,"
				+ "status_sender_account_branch = ?,"
				+ "status_sender_account_account = ?,"
				+ "status_sender_psp_id = ?,"
				+ "status_sender_psp_name = ?,"
				+ "status_recipient_name = ?,"
				+ "status_recipient_taxidentifier_taxid = ?,"
				+ "status_recipient_taxidentifier_taxidmasked = ?,"
				+ "status_recipient_account_branch = ?,"
				+ "status_recipient_account_account = ?,"
				+ "status_recipient_psp_id = ?,"
				+ "status_recipient_psp_name = ?,"
				+ "status_paymentreceived_received_amount = ?,"
				+ "status_paymentreceived_transaction_timestamp = ?,"
				+ "status_paymentreceived_legacytransactionid = ?,"
				+ "status_paymentreceived_endtoendid = ?,"
				+ "status_legacy_reconciliation_identifier = ? "
				+ "where intencao_transactionid = ?;");
		// status and tipo_transacao are overwritten with whatever the object holds at this call,
		// replacing the values inserir stored.
		stmt.setString(1, alleRioPagamento.getStatus());
		stmt.setString(2, alleRioPagamento.getTipo_transacao());
		stmt.setString(3, alleRioPagamento.getStatus_account_holderid());
		stmt.setString(4, alleRioPagamento.getStatus_account_id());
		stmt.setString(5, alleRioPagamento.getStatus_transactionid());
		stmt.setString(6, alleRioPagamento.getStatus_endtoendid());
		stmt.setString(7, alleRioPagamento.getStatus_transaction_type());
		stmt.setString(8, alleRioPagamento.getStatus_transaction_status());
		// The total and paid amounts are the doubles at 9 and 10. The received amount of the
		// payment-received part is bound separately at 26.
		stmt.setDouble(9, alleRioPagamento.getStatus_total_amount());
		stmt.setDouble(10, alleRioPagamento.getStatus_paid_amount());
		stmt.setString(11, alleRioPagamento.getStatus_transaction_date());
		stmt.setString(12, alleRioPagamento.getStatus_sender_name());
		stmt.setString(13, alleRioPagamento.getStatus_sender_taxidentifier_taxid());
		stmt.setString(14, alleRioPagamento.getStatus_sender_taxidentifier_taxidmasked());
		stmt.setString(15, alleRioPagamento.getStatus_sender_account_branch());
		stmt.setString(16, alleRioPagamento.getStatus_sender_account_account());
		stmt.setString(17, alleRioPagamento.getStatus_sender_psp_id());
		stmt.setString(18, alleRioPagamento.getStatus_sender_psp_name());
		stmt.setString(19, alleRioPagamento.getStatus_recipient_name());
		stmt.setString(20, alleRioPagamento.getStatus_recipient_taxidentifier_taxid());
		stmt.setString(21, alleRioPagamento.getStatus_recipient_taxidentifier_taxidmasked());
		stmt.setString(22, alleRioPagamento.getStatus_recipient_account_branch());
		stmt.setString(23, alleRioPagamento.getStatus_recipient_account_account());
		stmt.setString(24, alleRioPagamento.getStatus_recipient_psp_id());
		stmt.setString(25, alleRioPagamento.getStatus_recipient_psp_name());
		// The received amount is bound with setDouble. The readers take it back with getDouble,
		// which gives 0.0 for an SQL NULL, so a 0.0 on read can mean either zero or never written.
		stmt.setDouble(26, alleRioPagamento.getStatus_paymentreceived_received_amount());
		stmt.setString(27, alleRioPagamento.getStatus_paymentreceived_transaction_timestamp());
		stmt.setString(28, alleRioPagamento.getStatus_paymentreceived_legacytransactionid());
		stmt.setString(29, alleRioPagamento.getStatus_paymentreceived_endtoendid());
		// status_paymentreceived_endtoendid, set at index 29, is the value getAlleRioPagamento
		// searches by. A row never passed through this method cannot be found by that lookup.
		stmt.setString(30, alleRioPagamento.getStatus_legacy_reconciliation_identifier());
		// Index 31 is the WHERE key. intencao_transactionid is not in the SET list, so this update
		// cannot change which row later calls will match.
		stmt.setString(31, alleRioPagamento.getIntencao_transactionid());

		// The affected-row count is not read. A key that matches no row leaves the table
		// unchanged, and the call still returns normally.
		stmt.execute();
		stmt.close();
	}
	/**
	 * Writes the estorno_* block and overwrites status and tipo_transacao on the matched row. It
	 * leaves estorno_transactionid_estorno alone; alleRioPagamentoEstornaTransactionId sets that
	 * column separately.
	 */
	public void alleRioPagamentoEstorna(AlleRioPagamento alleRioPagamento) throws Exception{
		// Like the authorization update, this matches on intencao_transactionid. It therefore
		// updates the row inserir created whether or not that row was authorized first, and it
		// leaves every status_* column as it was.
		PreparedStatement stmt = getConnection().prepareStatement("update lcpaypagamento set "
				+ "status = ?,"// 1
				+ "tipo_transacao = ?," // 2
				+ "estorno_transactionid = ?," // 3
				+ "estorno_endtoendid = ?," // 4
				+ "estorno_transaction_type = ?," // 5
				+ "estorno_transaction_status = ?," // 6
				+ "estorno_total_amount = ?," // 7
				+ "estorno_transaction_date = ?," // 8
				+ "estorno_sender_name = ?," // 9
				+ "estorno_sender_taxidentifier_taxid = ?," // 10
				+ "estorno_sender_taxidentifier_taxidmasked = ?," // 11
				+ "estorno_sender_account_branch = ?,"// 12
				+ "estorno_sender_account_account = ?,"// 13
				+ "estorno_sender_psp_id = ?,"// 14
				+ "estorno_sender_psp_name = ?,"// 15
				+ "estorno_recipient_name = ?,"// 16
				+ "estorno_recipient_taxidentifier_taxid = ?,"// 17
				+ "estorno_recipient_taxidentifier_taxidmasked = ?,"// 18
				+ "estorno_recipient_account_branch = ?,"// 19
				+ "estorno_recipient_account_account = ?,"// 20
				+ "estorno_recipient_psp_id = ?,"// 21
				+ "estorno_recipient_psp_name = ?,"// 22
				+ "estorno_origindeposittransaction_transactionid = ?,"// 23
				+ "estorno_origindeposittransaction_transactiondate = ?,"// 24
				+ "estorno_origindeposittransaction_total_amount = ?,"// 25
				+ "estorno_origininstantpaymenttransaction_endtoendid = ? "// 26
				+ "where intencao_transactionid = ?;"); // 27
		// status and tipo_transacao are overwritten here just as in alleRioPagamentoAutorizado.
		// Whichever of the two updates runs last decides the values that getListaPesquisar filters
		// on.
		stmt.setString(1, alleRioPagamento.getStatus());
		stmt.setString(2, alleRioPagamento.getTipo_transacao());
		stmt.setString(3, alleRioPagamento.getEstorno_transactionid());
		stmt.setString(4, alleRioPagamento.getEstorno_endtoendid());
		stmt.setString(5, alleRioPagamento.getEstorno_transaction_type());
		stmt.setString(6, alleRioPagamento.getEstorno_transaction_status());
		// estorno_total_amount and the origin deposit total at 25 are the only doubles in this
		// statement. Every other estorno_* value is bound as a string.
		stmt.setDouble(7, alleRioPagamento.getEstorno_total_amount());
		stmt.setString(8, alleRioPagamento.getEstorno_transaction_date());
		stmt.setString(9, alleRioPagamento.getEstorno_sender_name());
		stmt.setString(10, alleRioPagamento.getEstorno_sender_taxidentifier_taxid());
		stmt.setString(11, alleRioPagamento.getEstorno_sender_taxidentifier_taxidmasked());
		stmt.setString(12, alleRioPagamento.getEstorno_sender_account_branch());
		stmt.setString(13, alleRioPagamento.getEstorno_sender_account_account());
		stmt.setString(14, alleRioPagamento.getEstorno_sender_psp_id());
		stmt.setString(15, alleRioPagamento.getEstorno_sender_psp_name());
		stmt.setString(16, alleRioPagamento.getEstorno_recipient_name());
		stmt.setString(17, alleRioPagamento.getEstorno_recipient_taxidentifier_taxid());
		stmt.setString(18, alleRioPagamento.getEstorno_recipient_taxidentifier_taxidmasked());
		stmt.setString(19, alleRioPagamento.getEstorno_recipient_account_branch());
		stmt.setString(20, alleRioPagamento.getEstorno_recipient_account_account());
		stmt.setString(21, alleRioPagamento.getEstorno_recipient_psp_id());
		stmt.setString(22, alleRioPagamento.getEstorno_recipient_psp_name());
		stmt.setString(23, alleRioPagamento.getEstorno_origindeposittransaction_transactionid());
		stmt.setString(24, alleRioPagamento.getEstorno_origindeposittransaction_transactiondate());
		stmt.setDouble(25, alleRioPagamento.getEstorno_origindeposittransaction_total_amount());
		// The origin instant-payment end-to-end id has its own column. getAlleRioPagamento
		// searches by status_paymentreceived_endtoendid, not by this one.
		stmt.setString(26, alleRioPagamento.getEstorno_origininstantpaymenttransaction_endtoendid());
		// Index 27 is the WHERE key, so one call updates every row that shares this
		// intencao_transactionid.
		stmt.setString(27, alleRioPagamento.getIntencao_transactionid());
		stmt.execute();
		stmt.close();
	}
	/**
	 * Writes only estorno_transactionid_estorno, on rows whose intencao_transactionid equals the
	 * second argument. Neither this method nor alleRioPagamentoEstorna writes the other's columns,
	 * so their order does not matter. Both parameters are plain strings, so argument order does:
	 * value first, key second. Swapping them would write the intent id and match on the refund id.
	 */
	public void alleRioPagamentoEstornaTransactionId(String estorno_transactionid,String intencao_transactionid) throws Exception{
		PreparedStatement stmt = getConnection().prepareStatement("update lcpaypagamento set "
				+ "estorno_transactionid_estorno = ? "// 1
				+ "where intencao_transactionid = ?;"); // 2
		stmt.setString(1, estorno_transactionid);
		stmt.setString(2, intencao_transactionid);
		stmt.execute();
		stmt.close();
	}
	/**
	 * Returns the payment whose status_paymentreceived_endtoendid equals the argument. The id
	 * column and every column that the insert and update methods write are mapped back into a new
	 * AlleRioPagamento.
	 */
	public AlleRioPagamento getAlleRioPagamento(String paymentreceived_endtoendid) throws Exception {
		// The object is created before the query. When no row matches, the method returns this
		// unfilled object, not null, so a null check cannot detect a miss.
		AlleRioPagamento alleRioPagamento = new AlleRioPagamento();
		// SELECT * fetches all columns, and the mapping below picks each one by name. The table's
		// column order therefore does not matter here, but a renamed column makes the named get
		// call throw.
		PreparedStatement stmt = getConnection()
				.prepareStatement("SELECT * FROM lcpaypagamento l where status_paymentreceived_endtoendid = ?;");
		stmt.setString(1, paymentreceived_endtoendid);
		ResultSet rs = stmt.executeQuery();
		// At most one row is read. The query has no ORDER BY, so if several rows share the
		// end-to-end id, the database decides which one comes back.
		if (rs.next()) {
			alleRioPagamento.setId(rs.getInt("id"));
			alleRioPagamento.setId_empresa(rs.getInt("id_empresa"));
			alleRioPagamento.setId_caixa(rs.getInt("id_caixa"));
			alleRioPagamento.setStatus(rs.getString("status"));
			alleRioPagamento.setTipo_transacao(rs.getString("tipo_transacao"));
			alleRioPagamento.setToken_pdv(rs.getString("token_pdv"));
			alleRioPagamento.setIntencao_transactionid(rs.getString("intencao_transactionid"));
			alleRioPagamento.setIntencao_externalidentifier(rs.getString("intencao_externalidentifier"));
			alleRioPagamento.setIntencao_financialstatement_status(rs.getString("intencao_financialstatement_status"));
			alleRioPagamento.setIntencao_transaction_date(rs.getString("intencao_transaction_date"));
			alleRioPagamento.setIntencao_transaction_type(rs.getString("intencao_transaction_type"));
			// getDouble and getInt return 0 for an SQL NULL, so an unwritten numeric column reads
			// as 0 or 0.0, not as missing.
			alleRioPagamento.setIntencao_totalamount(rs.getDouble("intencao_totalamount"));
			alleRioPagamento.setIntencao_paidamount(rs.getDouble("intencao_paidamount"));
			alleRioPagamento.setIntencao_instantpayment_text_content(rs.getString("intencao_instantpayment_text_content"));
			alleRioPagamento.setIntencao_instantpayment_reference(rs.getString("intencao_instantpayment_reference"));
			alleRioPagamento.setIntencao_instantpayment_dynamicqrcode_type(rs.getString("intencao_instantpayment_dynamicqrcode_type"));
			alleRioPagamento.setStatus_account_holderid(rs.getString("status_account_holderid"));
			alleRioPagamento.setStatus_account_id(rs.getString("status_account_id"));
			alleRioPagamento.setStatus_transactionid(rs.getString("status_transactionid"));
			alleRioPagamento.setStatus_endtoendid(rs.getString("status_endtoendid"));
			alleRioPagamento.setStatus_transaction_type(rs.getString("status_transaction_type"));
			alleRioPagamento.setStatus_transaction_status(rs.getString("status_transaction_status"));
			alleRioPagamento.setStatus_total_amount(rs.getDouble("status_total_amount"));
			alleRioPagamento.setStatus_paid_amount(rs.getDouble("status_paid_amount"));
			alleRioPagamento.setStatus_transaction_date(rs.getString("status_transaction_date"));
			alleRioPagamento.setStatus_sender_name(rs.getString("status_sender_name"));
			alleRioPagamento.setStatus_sender_taxidentifier_taxid(rs.getString("status_sender_taxidentifier_taxid"));
			alleRioPagamento.setStatus_sender_taxidentifier_taxidmasked(rs.getString("status_sender_taxidentifier_taxidmasked"));
			alleRioPagamento.setStatus_sender_account_branch(rs.getString("status_sender_account_branch"));		
			alleRioPagamento.setStatus_sender_account_account(rs.getString("status_sender_account_account"));
			alleRioPagamento.setStatus_sender_psp_id(rs.getString("status_sender_psp_id"));
			alleRioPagamento.setStatus_sender_psp_name(rs.getString("status_sender_psp_name"));
			alleRioPagamento.setStatus_recipient_name(rs.getString("status_recipient_name"));
			alleRioPagamento.setStatus_recipient_taxidentifier_taxid(rs.getString("status_recipient_taxidentifier_taxid"));
			alleRioPagamento.setStatus_recipient_taxidentifier_taxidmasked(rs.getString("status_recipient_taxidentifier_taxidmasked"));
			alleRioPagamento.setStatus_recipient_account_branch(rs.getString("status_recipient_account_branch"));
			alleRioPagamento.setStatus_recipient_account_account(rs.getString("status_recipient_account_account"));
			alleRioPagamento.setStatus_recipient_psp_id(rs.getString("status_recipient_psp_id"));
			alleRioPagamento.setStatus_recipient_psp_name(rs.getString("status_recipient_psp_name"));
			alleRioPagamento.setStatus_paymentreceived_received_amount(rs.getDouble("status_paymentreceived_received_amount"));
			alleRioPagamento.setStatus_paymentreceived_transaction_timestamp(rs.getString("status_paymentreceived_transaction_timestamp"));
			alleRioPagamento.setStatus_paymentreceived_legacytransactionid(rs.getString("status_paymentreceived_legacytransactionid"));
			alleRioPagamento.setStatus_paymentreceived_endtoendid(rs.getString("status_paymentreceived_endtoendid"));
			alleRioPagamento.setStatus_legacy_reconciliation_identifier(rs.getString("status_legacy_reconciliation_identifier"));
			// estorno_transactionid_estorno is read here even though alleRioPagamentoEstorna never
			// writes it; only alleRioPagamentoEstornaTransactionId does.
			alleRioPagamento.setEstorno_transactionid_estorno(rs.getString("estorno_transactionid_estorno"));
			// For a payment that was authorized but never refunded, the estorno_* columns are
			// still unwritten. These string fields then come back null, and the two estorno
			// amounts come back 0.0.
			alleRioPagamento.setEstorno_transactionid(rs.getString("estorno_transactionid"));
			alleRioPagamento.setEstorno_endtoendid(rs.getString("estorno_endtoendid"));
			alleRioPagamento.setEstorno_transaction_type(rs.getString("estorno_transaction_type"));
			alleRioPagamento.setEstorno_transaction_status(rs.getString("estorno_transaction_status"));
			alleRioPagamento.setEstorno_total_amount(rs.getDouble("estorno_total_amount"));
			alleRioPagamento.setEstorno_transaction_date(rs.getString("estorno_transaction_date"));
			alleRioPagamento.setEstorno_sender_name(rs.getString("estorno_sender_name"));
			alleRioPagamento.setEstorno_sender_taxidentifier_taxid(rs.getString("estorno_sender_taxidentifier_taxid"));
			alleRioPagamento.setEstorno_sender_taxidentifier_taxidmasked(rs.getString("estorno_sender_taxidentifier_taxidmasked"));
			alleRioPagamento.setEstorno_sender_account_branch(rs.getString("estorno_sender_account_branch"));
			alleRioPagamento.setEstorno_sender_account_account(rs.getString("estorno_sender_account_account"));
			alleRioPagamento.setEstorno_sender_psp_id(rs.getString("estorno_sender_psp_id"));
			alleRioPagamento.setEstorno_sender_psp_name(rs.getString("estorno_sender_psp_name"));
			alleRioPagamento.setEstorno_recipient_name(rs.getString("estorno_recipient_name"));
			alleRioPagamento.setEstorno_recipient_taxidentifier_taxid(rs.getString("estorno_recipient_taxidentifier_taxid"));
			alleRioPagamento.setEstorno_recipient_taxidentifier_taxidmasked(rs.getString("estorno_recipient_taxidentifier_taxidmasked"));
			alleRioPagamento.setEstorno_recipient_account_branch(rs.getString("estorno_recipient_account_branch"));
			alleRioPagamento.setEstorno_recipient_account_account(rs.getString("estorno_recipient_account_account"));
			alleRioPagamento.setEstorno_recipient_psp_id(rs.getString("estorno_recipient_psp_id"));
			alleRioPagamento.setEstorno_recipient_psp_name(rs.getString("estorno_recipient_psp_name"));
			alleRioPagamento.setEstorno_origindeposittransaction_transactionid(rs.getString("estorno_origindeposittransaction_transactionid"));
			alleRioPagamento.setEstorno_origindeposittransaction_transactiondate(rs.getString("estorno_origindeposittransaction_transactiondate"));
			alleRioPagamento.setEstorno_origindeposittransaction_total_amount(rs.getDouble("estorno_origindeposittransaction_total_amount"));
			alleRioPagamento.setEstorno_origininstantpaymenttransaction_endtoendid(rs.getString("estorno_origininstantpaymenttransaction_endtoendid"));
		}
		// The result set and the statement are closed before returning. The filled object holds no
		// reference to either, so it stays usable afterwards.
		rs.close();
		stmt.close();
		return alleRioPagamento;
	}
	/**
	 * Lists one company's payments whose status and tipo_transacao match the given LIKE patterns
	 * and whose intencao_transaction_date falls in the given range, highest id first. Each row is
	 * mapped with the same column set as getAlleRioPagamento.
	 */
	public ArrayList<AlleRioPagamento> getListaPesquisar(int id_empresa,String status,String tipoTransacao, String dataInicial, String dataFinal)throws Exception{
		ArrayList<AlleRioPagamento> lista = new ArrayList<>();
		// BETWEEN includes both ends, and date() drops any time part before comparing. So if
		// dataInicial and dataFinal name the same day, every row from that day matches, whatever
		// its time.
		PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM lcpaypagamento  where id_empresa = ? and status like ? and tipo_transacao like ? and date(intencao_transaction_date) between ? and ? order by id desc;");
		stmt.setInt(1, id_empresa);
		// status and tipoTransacao are used as LIKE patterns exactly as given, and the caller
		// supplies any wildcards. Passing "%" matches every non-null value, while text without
		// wildcards matches only that exact text.
		stmt.setString(2, status);
		stmt.setString(3, tipoTransacao);
		// The range bounds are bound as strings, so they must be text the database can compare
		// with the result of date() on the stored transaction date.
		stmt.setString(4, dataInicial);
		stmt.setString(5, dataFinal);
		ResultSet rs = stmt.executeQuery();
		// A new object is created for each row. Reusing one would fill the list with the same
		// object, holding only the last row's values.
		while (rs.next()) {
			AlleRioPagamento alleRioPagamento = new AlleRioPagamento();
			// This mapping repeats the one in getAlleRioPagamento column for column. A new column
			// has to be read in both places, or one of the two readers returns it unset.
			alleRioPagamento.setId(rs.getInt("id"));
			alleRioPagamento.setId_empresa(rs.getInt("id_empresa"));
			alleRioPagamento.setId_caixa(rs.getInt("id_caixa"));
			alleRioPagamento.setStatus(rs.getString("status"));
			alleRioPagamento.setTipo_transacao(rs.getString("tipo_transacao"));
			alleRioPagamento.setToken_pdv(rs.getString("token_pdv"));
			alleRioPagamento.setIntencao_transactionid(rs.getString("intencao_transactionid"));
			alleRioPagamento.setIntencao_externalidentifier(rs.getString("intencao_externalidentifier"));
			alleRioPagamento.setIntencao_financialstatement_status(rs.getString("intencao_financialstatement_status"));
			alleRioPagamento.setIntencao_transaction_date(rs.getString("intencao_transaction_date"));
			alleRioPagamento.setIntencao_transaction_type(rs.getString("intencao_transaction_type"));
			alleRioPagamento.setIntencao_totalamount(rs.getDouble("intencao_totalamount"));
			alleRioPagamento.setIntencao_paidamount(rs.getDouble("intencao_paidamount"));
			alleRioPagamento.setIntencao_instantpayment_text_content(rs.getString("intencao_instantpayment_text_content"));
			alleRioPagamento.setIntencao_instantpayment_reference(rs.getString("intencao_instantpayment_reference"));
			alleRioPagamento.setIntencao_instantpayment_dynamicqrcode_type(rs.getString("intencao_instantpayment_dynamicqrcode_type"));
			alleRioPagamento.setStatus_account_holderid(rs.getString("status_account_holderid"));
			alleRioPagamento.setStatus_account_id(rs.getString("status_account_id"));
			alleRioPagamento.setStatus_transactionid(rs.getString("status_transactionid"));
			alleRioPagamento.setStatus_endtoendid(rs.getString("status_endtoendid"));
			alleRioPagamento.setStatus_transaction_type(rs.getString("status_transaction_type"));
			alleRioPagamento.setStatus_transaction_status(rs.getString("status_transaction_status"));
			alleRioPagamento.setStatus_total_amount(rs.getDouble("status_total_amount"));
			alleRioPagamento.setStatus_paid_amount(rs.getDouble("status_paid_amount"));
			alleRioPagamento.setStatus_transaction_date(rs.getString("status_transaction_date"));
			alleRioPagamento.setStatus_sender_name(rs.getString("status_sender_name"));
			alleRioPagamento.setStatus_sender_taxidentifier_taxid(rs.getString("status_sender_taxidentifier_taxid"));
			alleRioPagamento.setStatus_sender_taxidentifier_taxidmasked(rs.getString("status_sender_taxidentifier_taxidmasked"));
			alleRioPagamento.setStatus_sender_account_branch(rs.getString("status_sender_account_branch"));		
			alleRioPagamento.setStatus_sender_account_account(rs.getString("status_sender_account_account"));
			alleRioPagamento.setStatus_sender_psp_id(rs.getString("status_sender_psp_id"));
			alleRioPagamento.setStatus_sender_psp_name(rs.getString("status_sender_psp_name"));
			alleRioPagamento.setStatus_recipient_name(rs.getString("status_recipient_name"));
			alleRioPagamento.setStatus_recipient_taxidentifier_taxid(rs.getString("status_recipient_taxidentifier_taxid"));
			alleRioPagamento.setStatus_recipient_taxidentifier_taxidmasked(rs.getString("status_recipient_taxidentifier_taxidmasked"));
			alleRioPagamento.setStatus_recipient_account_branch(rs.getString("status_recipient_account_branch"));
			alleRioPagamento.setStatus_recipient_account_account(rs.getString("status_recipient_account_account"));
			alleRioPagamento.setStatus_recipient_psp_id(rs.getString("status_recipient_psp_id"));
			alleRioPagamento.setStatus_recipient_psp_name(rs.getString("status_recipient_psp_name"));
			alleRioPagamento.setStatus_paymentreceived_received_amount(rs.getDouble("status_paymentreceived_received_amount"));
			alleRioPagamento.setStatus_paymentreceived_transaction_timestamp(rs.getString("status_paymentreceived_transaction_timestamp"));
			alleRioPagamento.setStatus_paymentreceived_legacytransactionid(rs.getString("status_paymentreceived_legacytransactionid"));
			alleRioPagamento.setStatus_paymentreceived_endtoendid(rs.getString("status_paymentreceived_endtoendid"));
			alleRioPagamento.setStatus_legacy_reconciliation_identifier(rs.getString("status_legacy_reconciliation_identifier"));
			// estorno_transactionid_estorno is mapped here too, so each listed row carries
			// whatever alleRioPagamentoEstornaTransactionId wrote, or null if that column was
			// never written.
			alleRioPagamento.setEstorno_transactionid_estorno(rs.getString("estorno_transactionid_estorno"));
			alleRioPagamento.setEstorno_transactionid(rs.getString("estorno_transactionid"));
			alleRioPagamento.setEstorno_endtoendid(rs.getString("estorno_endtoendid"));
			alleRioPagamento.setEstorno_transaction_type(rs.getString("estorno_transaction_type"));
			alleRioPagamento.setEstorno_transaction_status(rs.getString("estorno_transaction_status"));
			alleRioPagamento.setEstorno_total_amount(rs.getDouble("estorno_total_amount"));
			alleRioPagamento.setEstorno_transaction_date(rs.getString("estorno_transaction_date"));
			alleRioPagamento.setEstorno_sender_name(rs.getString("estorno_sender_name"));
			alleRioPagamento.setEstorno_sender_taxidentifier_taxid(rs.getString("estorno_sender_taxidentifier_taxid"));
			alleRioPagamento.setEstorno_sender_taxidentifier_taxidmasked(rs.getString("estorno_sender_taxidentifier_taxidmasked"));
			alleRioPagamento.setEstorno_sender_account_branch(rs.getString("estorno_sender_account_branch"));
			alleRioPagamento.setEstorno_sender_account_account(rs.getString("estorno_sender_account_account"));
			alleRioPagamento.setEstorno_sender_psp_id(rs.getString("estorno_sender_psp_id"));
			alleRioPagamento.setEstorno_sender_psp_name(rs.getString("estorno_sender_psp_name"));
			alleRioPagamento.setEstorno_recipient_name(rs.getString("estorno_recipient_name"));
			alleRioPagamento.setEstorno_recipient_taxidentifier_taxid(rs.getString("estorno_recipient_taxidentifier_taxid"));
			alleRioPagamento.setEstorno_recipient_taxidentifier_taxidmasked(rs.getString("estorno_recipient_taxidentifier_taxidmasked"));
			alleRioPagamento.setEstorno_recipient_account_branch(rs.getString("estorno_recipient_account_branch"));
			alleRioPagamento.setEstorno_recipient_account_account(rs.getString("estorno_recipient_account_account"));
			alleRioPagamento.setEstorno_recipient_psp_id(rs.getString("estorno_recipient_psp_id"));
			alleRioPagamento.setEstorno_recipient_psp_name(rs.getString("estorno_recipient_psp_name"));
			alleRioPagamento.setEstorno_origindeposittransaction_transactionid(rs.getString("estorno_origindeposittransaction_transactionid"));
			alleRioPagamento.setEstorno_origindeposittransaction_transactiondate(rs.getString("estorno_origindeposittransaction_transactiondate"));
			alleRioPagamento.setEstorno_origindeposittransaction_total_amount(rs.getDouble("estorno_origindeposittransaction_total_amount"));
			alleRioPagamento.setEstorno_origininstantpaymenttransaction_endtoendid(rs.getString("estorno_origininstantpaymenttransaction_endtoendid"));
			// Rows are added in the query's order, highest id first. When nothing matches, the
			// method returns an empty list rather than null, so callers can loop over it without a
			// check.
			lista.add(alleRioPagamento);
		}
		rs.close();
		stmt.close();
		return lista;
	}

}
