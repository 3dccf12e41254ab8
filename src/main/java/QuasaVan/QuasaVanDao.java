/*
 * Stores payment orders in the table smarttefpagamento and reads them back. One insert creates
 * each row from the ordem_* fields of a QuasaVanPagamento. Later updates write cancellation,
 * abandonment, approval, rejection, refund or full status data onto that same row, always finding
 * it by ordem_payment_identifier, so the insert must run first or the update matches nothing. Each
 * method prepares its own statement on the connection from the inherited getConnection(), binds
 * values by position, runs the statement and closes it. None of them closes the connection.
 * getListaPesquisar turns the stored rows back into objects.
 */
package QuasaVan;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Holds no fields, so calls share nothing but the connection from GenericDAO and the rows in the
 * table.
 */
public class QuasaVanDao extends GenericDAO {

    /**
     * Creates the row that every update method later looks up. The value at index 13,
     * ordem_payment_identifier, is the key each update matches in its WHERE clause. If two rows
     * share that value, each later update changes both. The id column is not supplied here;
     * getListaPesquisar reads it back and sorts on it.
     */
    public void inserirOrdemPagamento(QuasaVanPagamento quasaVanPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("INSERT INTO smarttefpagamento (id_empresa, "
                + "id_caixa, status, ordem_payment_type, ordem_user_id, ordem_installments, ordem_charge_id, "
                + "ordem_fee_type, ordem_value, ordem_order_type, ordem_serial_pos, ordem_has_details, "
                + "ordem_payment_identifier, ordem_data_hora) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, quasaVanPagamento.getId_empresa());
        stmt.setInt(2, quasaVanPagamento.getId_caixa());
        stmt.setString(3, quasaVanPagamento.getStatus());
        stmt.setString(4, quasaVanPagamento.getOrdem_payment_type());
        stmt.setString(5, quasaVanPagamento.getOrdem_user_id());
        stmt.setInt(6, quasaVanPagamento.getOrdem_installments());
        stmt.setString(7, quasaVanPagamento.getOrdem_charge_id());
        stmt.setString(8, quasaVanPagamento.getOrdem_fee_type());
        stmt.setDouble(9, quasaVanPagamento.getOrdem_value());
        stmt.setString(10, quasaVanPagamento.getOrdem_order_type());
        stmt.setString(11, quasaVanPagamento.getOrdem_serial_pos());
        stmt.setString(12, quasaVanPagamento.getOrdem_has_details());
        stmt.setString(13, quasaVanPagamento.getOrdem_payment_identifier());
        stmt.setString(14, quasaVanPagamento.getOrdem_data_hora());
        stmt.execute();
        stmt.close();
    }

    /**
     * Stores the cancellation snapshot of an order. It writes the same columns as
     * quasaVanAbandonado except status_reason_msg, which keeps its previous value.
     */
    public void quasaVanCancelamento(QuasaVanPagamento quasaVanPagamento) throws Exception {
        // The WHERE value at index 18 is the object's status_payment_identifier, the same value
        // written to the status_payment_identifier column at index 2. After the update, that
        // column and ordem_payment_identifier hold equal values.
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "status_payment_identifier = ?, status_cnpj = ?, status_create_at = ?, status_update_at = ?, "
                + "status_value = ?, status_order_type = ?, status_payment_type = ?, status_payment_status = ?, "
                + "status_installments = ?, status_serial_pos = ?, status_charge_id = ?, status_controle_versao = ?, "
                + "status_conn_type = ?, status_batt_level = ?, status_location_lat = ?, status_location_long = ? "
                + "WHERE ordem_payment_identifier = ?");
        // Binding order mirrors the SET list. status_value at index 6 is the only double and
        // status_installments at index 10 the only int; every other value is bound as text.
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getStatus_payment_identifier());
        stmt.setString(3, quasaVanPagamento.getStatus_cnpj());
        stmt.setString(4, quasaVanPagamento.getStatus_create_at());
        stmt.setString(5, quasaVanPagamento.getStatus_update_at());
        stmt.setDouble(6, quasaVanPagamento.getStatus_value());
        stmt.setString(7, quasaVanPagamento.getStatus_order_type());
        stmt.setString(8, quasaVanPagamento.getStatus_payment_type());
        stmt.setString(9, quasaVanPagamento.getStatus_payment_status());
        stmt.setInt(10, quasaVanPagamento.getStatus_installments());
        stmt.setString(11, quasaVanPagamento.getStatus_serial_pos());
        stmt.setString(12, quasaVanPagamento.getStatus_charge_id());
        stmt.setString(13, quasaVanPagamento.getStatus_controle_versao());
        stmt.setString(14, quasaVanPagamento.getStatus_conn_type());
        stmt.setString(15, quasaVanPagamento.getStatus_batt_level());
        stmt.setString(16, quasaVanPagamento.getStatus_location_lat());
        stmt.setString(17, quasaVanPagamento.getStatus_location_long());
        stmt.setString(18, quasaVanPagamento.getStatus_payment_identifier());
        // If no row has that ordem_payment_identifier, the update changes nothing and raises no
        // error, because the result of execute() is not checked.
        stmt.execute();
        stmt.close();
    }

    /**
     * Records an abandoned order with the same status snapshot as the cancellation update, plus
     * status_reason_msg bound at index 18. This pushes the identifier in the WHERE clause to index
     * 19. executeUpdate() returns a row count that is discarded, so a zero-row match passes
     * silently here too.
     */
    public void quasaVanAbandonado(QuasaVanPagamento quasaVanPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "status_payment_identifier = ?, status_cnpj = ?, status_create_at = ?, status_update_at = ?, "
                + "status_value = ?, status_order_type = ?, status_payment_type = ?, status_payment_status = ?, "
                + "status_installments = ?, status_serial_pos = ?, status_charge_id = ?, status_controle_versao = ?, "
                + "status_conn_type = ?, status_batt_level = ?, status_location_lat = ?, status_location_long = ?, "
                + "status_reason_msg = ? WHERE ordem_payment_identifier = ?;");
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getStatus_payment_identifier());
        stmt.setString(3, quasaVanPagamento.getStatus_cnpj());
        stmt.setString(4, quasaVanPagamento.getStatus_create_at());
        stmt.setString(5, quasaVanPagamento.getStatus_update_at());
        stmt.setDouble(6, quasaVanPagamento.getStatus_value());
        stmt.setString(7, quasaVanPagamento.getStatus_order_type());
        stmt.setString(8, quasaVanPagamento.getStatus_payment_type());
        stmt.setString(9, quasaVanPagamento.getStatus_payment_status());
        stmt.setInt(10, quasaVanPagamento.getStatus_installments());
        stmt.setString(11, quasaVanPagamento.getStatus_serial_pos());
        stmt.setString(12, quasaVanPagamento.getStatus_charge_id());
        stmt.setString(13, quasaVanPagamento.getStatus_controle_versao());
        stmt.setString(14, quasaVanPagamento.getStatus_conn_type());
        stmt.setString(15, quasaVanPagamento.getStatus_batt_level());
        stmt.setString(16, quasaVanPagamento.getStatus_location_lat());
        stmt.setString(17, quasaVanPagamento.getStatus_location_long());
        stmt.setString(18, quasaVanPagamento.getStatus_reason_msg());
        stmt.setString(19, quasaVanPagamento.getStatus_payment_identifier());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Writes the approval snapshot: 31 SET columns, including codigo_autorizacao next to
     * status_autorization_code, card brand, acquirer, customer extras and coupons, with the match
     * key at index 32. status_reason_msg and every estorno_* column are left untouched, so values
     * already stored there survive an approval.
     */
    public void quasaVanAprovado(QuasaVanPagamento quasaVanPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "codigo_autorizacao = ?, status_payment_identifier = ?, status_cnpj = ?, status_create_at = ?, "
                + "status_update_at = ?, status_value = ?, status_payment_value = ?, status_payment_date = ?, "
                + "status_autorization_code = ?, status_order_type = ?, status_payment_type = ?, "
                + "status_payment_status = ?, status_card_brand = ?, status_installments = ?, status_acquirer = ?, "
                + "status_serial_pos = ?, status_user_id = ?, status_charge_id = ?, status_fee_type = ?, "
                + "status_acquirer_cnpj = ?, status_controle_versao = ?, status_extras_cpf = ?, status_extras_nome = ?, "
                + "status_coupon_store = ?, status_coupon_client = ?, status_conn_type = ?, status_batt_level = ?, "
                + "status_charging = ?, status_location_lat = ?, status_location_long = ? WHERE "
                + "ordem_payment_identifier = ?;");
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getCodigo_autorizacao());
        stmt.setString(3, quasaVanPagamento.getStatus_payment_identifier());
        stmt.setString(4, quasaVanPagamento.getStatus_cnpj());
        stmt.setString(5, quasaVanPagamento.getStatus_create_at());
        stmt.setString(6, quasaVanPagamento.getStatus_update_at());
        // status_value and status_payment_value are the two doubles, at indexes 7 and 8.
        // status_installments at 15 is the only int, and all other fields are bound as text.
        stmt.setDouble(7, quasaVanPagamento.getStatus_value());
        stmt.setDouble(8, quasaVanPagamento.getStatus_payment_value());
        stmt.setString(9, quasaVanPagamento.getStatus_payment_date());
        stmt.setString(10, quasaVanPagamento.getStatus_autorization_code());
        stmt.setString(11, quasaVanPagamento.getStatus_order_type());
        stmt.setString(12, quasaVanPagamento.getStatus_payment_type());
        stmt.setString(13, quasaVanPagamento.getStatus_payment_status());
        stmt.setString(14, quasaVanPagamento.getStatus_card_brand());
        stmt.setInt(15, quasaVanPagamento.getStatus_installments());
        stmt.setString(16, quasaVanPagamento.getStatus_acquirer());
        stmt.setString(17, quasaVanPagamento.getStatus_serial_pos());
        stmt.setString(18, quasaVanPagamento.getStatus_user_id());
        stmt.setString(19, quasaVanPagamento.getStatus_charge_id());
        stmt.setString(20, quasaVanPagamento.getStatus_fee_type());
        stmt.setString(21, quasaVanPagamento.getStatus_acquirer_cnpj());
        stmt.setString(22, quasaVanPagamento.getStatus_controle_versao());
        stmt.setString(23, quasaVanPagamento.getStatus_extras_cpf());
        stmt.setString(24, quasaVanPagamento.getStatus_extras_nome());
        stmt.setString(25, quasaVanPagamento.getStatus_coupon_store());
        stmt.setString(26, quasaVanPagamento.getStatus_coupon_client());
        stmt.setString(27, quasaVanPagamento.getStatus_conn_type());
        stmt.setString(28, quasaVanPagamento.getStatus_batt_level());
        stmt.setString(29, quasaVanPagamento.getStatus_charging());
        stmt.setString(30, quasaVanPagamento.getStatus_location_lat());
        stmt.setString(31, quasaVanPagamento.getStatus_location_long());
        // The key again comes from status_payment_identifier, which was also written at index 3.
        // Inserting a column anywhere in the SET list shifts this index.
        stmt.setString(32, quasaVanPagamento.getStatus_payment_identifier());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Updates only status, status_update_at and status_controle_versao, so every other status_*
     * column keeps whatever an earlier update stored. The key at index 4 is the object's
     * status_payment_identifier. It is compared against ordem_payment_identifier but is not
     * written into the status_payment_identifier column here.
     */
    public void quasaVanRejeitado(QuasaVanPagamento quasaVanPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "status_update_at = ?, status_controle_versao = ? where ordem_payment_identifier = ?;");
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getStatus_update_at());
        stmt.setString(3, quasaVanPagamento.getStatus_controle_versao());
        stmt.setString(4, quasaVanPagamento.getStatus_payment_identifier());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes the new status and the refund columns, from estorno_update_at through
     * estorno_refund_date. All status_* approval data stays as it was.
     */
    public void quasaVanSolicitaEstorno(QuasaVanPagamento quasaVanPagamento, String payment_identifier) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "estorno_update_at = ?, estorno_refund_autorization_code = ? ,estorno_refund_serial_pos = ? "
                + ",estorno_refund_user_id = ? , estorno_refund_coupon_client = ?, "
                + "estorno_refund_coupon_store = ? ,estorno_refund_date = ? where ordem_payment_identifier = ?;");
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getEstorno_update_at());
        stmt.setString(3, quasaVanPagamento.getEstorno_refund_autorization_code());
        stmt.setString(4, quasaVanPagamento.getEstorno_refund_serial_pos());
        stmt.setString(5, quasaVanPagamento.getEstorno_refund_user_id());
        stmt.setString(6, quasaVanPagamento.getEstorno_refund_coupon_client());
        stmt.setString(7, quasaVanPagamento.getEstorno_refund_coupon_store());
        stmt.setString(8, quasaVanPagamento.getEstorno_refund_date());
        // The row is matched with the object's status_payment_identifier, so that field must equal
        // the order's ordem_payment_identifier when this runs.
        stmt.setString(9, quasaVanPagamento.getStatus_payment_identifier());
        stmt.execute();
        stmt.close();
    }

    /**
     * Rewrites the whole status and refund picture of a row in one statement. It sets the 31
     * columns of the approval update, then status_reason_msg at index 32 and the seven estorno_*
     * columns at 33 to 39. Unlike the other updates, the row is matched by the payment_identifier
     * argument at index 40, not by a field of the object. The object's status_payment_identifier
     * is written into the row as given, even if it differs from the key.
     */
    public void quasaVanStatus(QuasaVanPagamento quasaVanPagamento, String payment_identifier) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE smarttefpagamento SET status = ?, "
                + "codigo_autorizacao = ?, status_payment_identifier = ?, status_cnpj = ?, status_create_at = ?, "
                + "status_update_at = ?, status_value = ?, status_payment_value = ?, status_payment_date = ?, "
                + "status_autorization_code = ?, status_order_type = ?, status_payment_type = ?, "
                + "status_payment_status = ?, status_card_brand = ?, status_installments = ?, status_acquirer = ?, "
                + "status_serial_pos = ?, status_user_id = ?, status_charge_id = ?, status_fee_type = ?, "
                + "status_acquirer_cnpj = ?, status_controle_versao = ?, status_extras_cpf = ?, status_extras_nome = ?, "
                + "status_coupon_store = ?, status_coupon_client = ?, status_conn_type = ?, status_batt_level = ?, "
                + "status_charging = ?, status_location_lat = ?, status_location_long = ?, status_reason_msg = ?, "
                + "estorno_update_at = ?, estorno_refund_autorization_code = ?, estorno_refund_serial_pos = ?, "
                + "estorno_refund_user_id = ?, estorno_refund_coupon_client = ?, estorno_refund_coupon_store = ?, "
                + "estorno_refund_date = ? WHERE ordem_payment_identifier = ?");
        // Every one of the 39 columns is bound from the object whether or not that field was
        // filled. So, unlike the narrower updates, this call does not preserve existing column
        // values.
        stmt.setString(1, quasaVanPagamento.getStatus());
        stmt.setString(2, quasaVanPagamento.getCodigo_autorizacao());
        stmt.setString(3, quasaVanPagamento.getStatus_payment_identifier());
        stmt.setString(4, quasaVanPagamento.getStatus_cnpj());
        stmt.setString(5, quasaVanPagamento.getStatus_create_at());
        stmt.setString(6, quasaVanPagamento.getStatus_update_at());
        stmt.setDouble(7, quasaVanPagamento.getStatus_value());
        stmt.setDouble(8, quasaVanPagamento.getStatus_payment_value());
        stmt.setString(9, quasaVanPagamento.getStatus_payment_date());
        stmt.setString(10, quasaVanPagamento.getStatus_autorization_code());
        stmt.setString(11, quasaVanPagamento.getStatus_order_type());
        stmt.setString(12, quasaVanPagamento.getStatus_payment_type());
        stmt.setString(13, quasaVanPagamento.getStatus_payment_status());
        stmt.setString(14, quasaVanPagamento.getStatus_card_brand());
        stmt.setInt(15, quasaVanPagamento.getStatus_installments());
        stmt.setString(16, quasaVanPagamento.getStatus_acquirer());
        stmt.setString(17, quasaVanPagamento.getStatus_serial_pos());
        stmt.setString(18, quasaVanPagamento.getStatus_user_id());
        stmt.setString(19, quasaVanPagamento.getStatus_charge_id());
        stmt.setString(20, quasaVanPagamento.getStatus_fee_type());
        stmt.setString(21, quasaVanPagamento.getStatus_acquirer_cnpj());
        stmt.setString(22, quasaVanPagamento.getStatus_controle_versao());
        stmt.setString(23, quasaVanPagamento.getStatus_extras_cpf());
        stmt.setString(24, quasaVanPagamento.getStatus_extras_nome());
        stmt.setString(25, quasaVanPagamento.getStatus_coupon_store());
        stmt.setString(26, quasaVanPagamento.getStatus_coupon_client());
        stmt.setString(27, quasaVanPagamento.getStatus_conn_type());
        stmt.setString(28, quasaVanPagamento.getStatus_batt_level());
        stmt.setString(29, quasaVanPagamento.getStatus_charging());
        stmt.setString(30, quasaVanPagamento.getStatus_location_lat());
        stmt.setString(31, quasaVanPagamento.getStatus_location_long());
        // From index 32 on come the reason message and then the refund fields, in the same order
        // as the estorno_* list in the SQL text. Adding a column to that list shifts every later
        // index, including the key at 40.
        stmt.setString(32, quasaVanPagamento.getStatus_reason_msg());
        stmt.setString(33, quasaVanPagamento.getEstorno_update_at());
        stmt.setString(34, quasaVanPagamento.getEstorno_refund_autorization_code());
        stmt.setString(35, quasaVanPagamento.getEstorno_refund_serial_pos());
        stmt.setString(36, quasaVanPagamento.getEstorno_refund_user_id());
        stmt.setString(37, quasaVanPagamento.getEstorno_refund_coupon_client());
        stmt.setString(38, quasaVanPagamento.getEstorno_refund_coupon_store());
        stmt.setString(39, quasaVanPagamento.getEstorno_refund_date());
        stmt.setString(40, payment_identifier);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Lists one company's orders, newest id first, filtered by a date range on ordem_data_hora and
     * a LIKE pattern on status. All three filters must hold. When nothing matches, the result is
     * an empty list, not null.
     */
    public ArrayList<QuasaVanPagamento> getListaPesquisar(int id_empresa, String dataInicial, String dataFinal, String status) throws Exception {
        ArrayList<QuasaVanPagamento> lista = new ArrayList<>();
        // date() drops the time part of ordem_data_hora before the inclusive BETWEEN test. With
        // dataInicial equal to dataFinal, every order from that single day matches, whatever its
        // hour.
        PreparedStatement stmt = getConnection().prepareStatement("select * from smarttefpagamento where id_empresa = ? "
                + "and date(ordem_data_hora) between ? and ? "
                + "and status like ? order by id desc;");
        stmt.setInt(1, id_empresa);
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        // status is used as a LIKE pattern with no wildcards added. Passing "%" returns every
        // status, while a value containing neither % nor _ behaves as an exact match.
        stmt.setString(4, status);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // A new object is built for each row, so the list holds one independent
            // QuasaVanPagamento per matching order, in query order.
            QuasaVanPagamento quasaVanPagamento = new QuasaVanPagamento();
            // Copies columns by name. JDBC getInt and getDouble return 0 for SQL NULL, so an order
            // that was never approved shows status_value 0.0 and status_installments 0 rather than
            // an absent value. Text columns come back as null in the same case.
            quasaVanPagamento.setId(rs.getInt("id"));
            quasaVanPagamento.setId_empresa(rs.getInt("id_empresa"));
            quasaVanPagamento.setId_caixa(rs.getInt("id_caixa"));
            quasaVanPagamento.setStatus(rs.getString("status"));
            quasaVanPagamento.setOrdem_payment_type(rs.getString("ordem_payment_type"));
            quasaVanPagamento.setOrdem_user_id(rs.getString("ordem_user_id"));
            quasaVanPagamento.setOrdem_installments(rs.getInt("ordem_installments"));
            quasaVanPagamento.setOrdem_charge_id(rs.getString("ordem_charge_id"));
            quasaVanPagamento.setOrdem_fee_type(rs.getString("ordem_fee_type"));
            quasaVanPagamento.setOrdem_value(rs.getDouble("ordem_value"));
            quasaVanPagamento.setOrdem_order_type(rs.getString("ordem_order_type"));
            quasaVanPagamento.setOrdem_serial_pos(rs.getString("ordem_serial_pos"));
            quasaVanPagamento.setOrdem_has_details(rs.getString("ordem_has_details"));
            quasaVanPagamento.setOrdem_payment_identifier(rs.getString("ordem_payment_identifier"));
            quasaVanPagamento.setOrdem_data_hora(rs.getString("ordem_data_hora"));
            quasaVanPagamento.setStatus_payment_identifier(rs.getString("status_payment_identifier"));
            quasaVanPagamento.setStatus_cnpj(rs.getString("status_cnpj"));
            quasaVanPagamento.setStatus_create_at(rs.getString("status_create_at"));
            quasaVanPagamento.setStatus_update_at(rs.getString("status_update_at"));
            quasaVanPagamento.setStatus_value(rs.getDouble("status_value"));
            quasaVanPagamento.setStatus_payment_value(rs.getDouble("status_payment_value"));
            quasaVanPagamento.setStatus_payment_date(rs.getString("status_payment_date"));
            quasaVanPagamento.setStatus_autorization_code(rs.getString("status_autorization_code"));
            quasaVanPagamento.setStatus_order_type(rs.getString("status_order_type"));
            quasaVanPagamento.setStatus_payment_type(rs.getString("status_payment_type"));
            quasaVanPagamento.setStatus_payment_status(rs.getString("status_payment_status"));
            quasaVanPagamento.setStatus_card_brand(rs.getString("status_card_brand"));
            quasaVanPagamento.setStatus_installments(rs.getInt("status_installments"));
            quasaVanPagamento.setStatus_acquirer(rs.getString("status_acquirer"));
            quasaVanPagamento.setStatus_serial_pos(rs.getString("status_serial_pos"));
            quasaVanPagamento.setStatus_user_id(rs.getString("status_user_id"));
            quasaVanPagamento.setStatus_charge_id(rs.getString("status_charge_id"));
            quasaVanPagamento.setStatus_fee_type(rs.getString("status_fee_type"));
            quasaVanPagamento.setStatus_acquirer_cnpj(rs.getString("status_acquirer_cnpj"));
            quasaVanPagamento.setStatus_controle_versao(rs.getString("status_controle_versao"));
            quasaVanPagamento.setStatus_extras_cpf(rs.getString("status_extras_cpf"));
            quasaVanPagamento.setStatus_extras_nome(rs.getString("status_extras_nome"));
            quasaVanPagamento.setStatus_coupon_store(rs.getString("status_coupon_store"));
            quasaVanPagamento.setStatus_coupon_client(rs.getString("status_coupon_client"));
            quasaVanPagamento.setStatus_conn_type(rs.getString("status_conn_type"));
            quasaVanPagamento.setStatus_batt_level(rs.getString("status_batt_level"));
            quasaVanPagamento.setStatus_charging(rs.getString("status_charging"));
            quasaVanPagamento.setStatus_location_lat(rs.getString("status_location_lat"));
            quasaVanPagamento.setStatus_location_long(rs.getString("status_location_long"));
            quasaVanPagamento.setStatus_reason_msg(rs.getString("status_reason_msg"));
            // The estorno_* fields are filled only after a refund request or a full status update
            // has written them. For other rows they come back as whatever the table holds for
            // unwritten columns.
            quasaVanPagamento.setEstorno_update_at(rs.getString("estorno_update_at"));
            quasaVanPagamento.setEstorno_refund_autorization_code(rs.getString("estorno_refund_autorization_code"));
            quasaVanPagamento.setEstorno_refund_serial_pos(rs.getString("estorno_refund_serial_pos"));
            quasaVanPagamento.setEstorno_refund_user_id(rs.getString("estorno_refund_user_id"));
            quasaVanPagamento.setEstorno_refund_coupon_client(rs.getString("estorno_refund_coupon_client"));
            quasaVanPagamento.setEstorno_refund_coupon_store(rs.getString("estorno_refund_coupon_store"));
            quasaVanPagamento.setEstorno_refund_date(rs.getString("estorno_refund_date"));
            lista.add(quasaVanPagamento);
        }
        // The result set is closed before the statement that produced it, and only after the loop
        // has read every row.
        rs.close();
        stmt.close();
        return lista;
    }
}
