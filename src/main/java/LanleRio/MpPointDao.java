/*
 * Stores payment intents for the point-of-sale payment integration, their approval and refund
 * details, and access tokens, all through the GenericDAO connection. inserirIntencaoPagamento
 * creates a payment row and then stores the id from Funcoes.getUltimoId on the object. The later
 * update methods locate the row by that id and each one touches a different group of columns.
 * Token rows are inserted separately and read back in two ways: as the current unexpired token, or
 * as the refresh token of the most recently expired one. pesquisar lists a company's payment rows,
 * filtered by creation date and a status pattern.
 */
package LanleRio;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class MpPointDao extends GenericDAO {

    public MpPointDao() {
    }

    /**
     * The intent row already fills status_pagamento_date_created, which is the column pesquisar
     * filters by date. If it is null, date(NULL) between ... is never true in SQL, so the row
     * never appears in any date-range search.
     */
    public void inserirIntencaoPagamento(MpPointPagamento mpPointPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into mppointpagamento (id_empresa,status,intencao_external_reference,"
                + "intencao_description,intencao_amount,intencao_id,intencao_payment_id,intencao_payment_installments,"
                + "intencao_payment_installments_cost,intencao_payment_type,intencao_payment_mode,intencao_status,status_pagamento_date_created) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, mpPointPagamento.getId_empresa());
        stmt.setString(2, mpPointPagamento.getStatus());
        stmt.setString(3, mpPointPagamento.getIntencao_external_reference());
        stmt.setString(4, mpPointPagamento.getIntencao_description());
        stmt.setDouble(5, mpPointPagamento.getIntencao_amount());
        stmt.setString(6, mpPointPagamento.getIntencao_id());
        stmt.setString(7, mpPointPagamento.getIntencao_payment_id());
        stmt.setInt(8, mpPointPagamento.getIntencao_payment_installments());
        stmt.setString(9, mpPointPagamento.getIntencao_payment_installments_cost());
        stmt.setString(10, mpPointPagamento.getIntencao_payment_type());
        stmt.setString(11, mpPointPagamento.getIntencao_payment_mode());
        stmt.setString(12, mpPointPagamento.getIntencao_status());
        stmt.setString(13, mpPointPagamento.getStatus_pagamento_date_created());
        stmt.execute();
        stmt.close();
        // This runs only after execute, so the new row exists when Funcoes.getUltimoId is called.
        // alteraIntencaoPagamentoStatus, alteraStatus, alteraStatusPagamentoAprovado and
        // alteraStatusPagamentoEstorno all need this id to find the row.
        mpPointPagamento.setId(Funcoes.getUltimoId());

    }

    /**
     * The issue and validity dates are stored as strings. data_validade is later compared with
     * DATEDIFF and NOW(), so it must be in a form the database reads as a date.
     */
    public void inserirTokenAccess(MpPointTokenAccess mpPointTokenAccess) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into mppointtokenaccess (id_empresa,grant_type,access_token,refresh_token,"
                + "data_emissao,data_validade) "
                + "values ( ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, mpPointTokenAccess.getId_empresa());
        stmt.setString(2, mpPointTokenAccess.getGrant_type());
        stmt.setString(3, mpPointTokenAccess.getAccess_token());
        stmt.setString(4, mpPointTokenAccess.getRefresh_token());
        stmt.setString(5, mpPointTokenAccess.getData_emissao());
        stmt.setString(6, mpPointTokenAccess.getData_validade());
        stmt.execute();
        stmt.close();
    }

    /**
     * Changes only intencao_status. The count returned by executeUpdate is not checked, so an id
     * that matches no row passes silently.
     */
    public void alteraIntencaoPagamentoStatus(int id_intencao, String intencao_status) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mppointpagamento set intencao_status = ? where id = ?;");
        stmt.setString(1, intencao_status);
        stmt.setInt(2, id_intencao);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Sets the general status column, which is separate from intencao_status and from
     * status_pagamento_status. All other columns keep their values.
     */
    public void alteraStatus(int id_intencao, String status) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mppointpagamento set status = ? where id = ?;");
        stmt.setString(1, status);
        stmt.setInt(2, id_intencao);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * One statement overwrites status and the seventeen status_pagamento_* columns. This includes
     * status_pagamento_date_created, which was first set at insert, so after approval pesquisar
     * filters this row by the date stored here.
     */
    public void alteraStatusPagamentoAprovado(MpPointPagamento mpPointPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mppointpagamento set status = ?,"
                + "status_pagamento_id = ?,"
                + "status_pagamento_authorization_code = ?,"
                + "status_pagamento_date_approved = ?,"
                + "status_pagamento_date_created = ?,"
                + "status_pagamento_date_last_updated = ?,"
                + "status_pagamento_pos_id = ?,"
                + "status_pagamento_point_of_interaction_type = ?,"
                + "status_pagamento_point_of_interaction_device_serial_number = ?,"
                + "status_pagamento_payment_id = ?,"
                + "status_pagamento_issuer_id = ?,"
                + "status_pagamento_payment_method_id = ?,"
                + "status_pagamento_payment_type_id = ?,"
                + "status_pagamento_amounts_collector_net_received = ?,"
                + "status_pagamento_amounts_collector_transaction = ?,"
                + "status_pagamento_fee_details_amount = ?,"
                + "status_pagamento_status = ?,"
                + "status_pagamento_status_detail = ? where id = ?;");
        // The bind order must follow the SET list exactly: parameters 1 to 18 are the columns in
        // order, and parameter 19 is the where-clause id.
        stmt.setString(1, mpPointPagamento.getStatus());
        stmt.setString(2, mpPointPagamento.getStatus_pagamento_id());
        stmt.setString(3, mpPointPagamento.getStatus_pagamento_authorization_code());
        stmt.setString(4, mpPointPagamento.getStatus_pagamento_date_approved());
        stmt.setString(5, mpPointPagamento.getStatus_pagamento_date_created());
        stmt.setString(6, mpPointPagamento.getStatus_pagamento_date_last_updated());
        stmt.setString(7, mpPointPagamento.getStatus_pagamento_pos_id());
        stmt.setString(8, mpPointPagamento.getStatus_pagamento_point_of_interaction_type());
        stmt.setString(9, mpPointPagamento.getStatus_pagamento_point_of_interaction_device_serial_number());
        stmt.setString(10, mpPointPagamento.getStatus_pagamento_payment_id());
        stmt.setString(11, mpPointPagamento.getStatus_pagamento_issuer_id());
        stmt.setString(12, mpPointPagamento.getStatus_pagamento_payment_method_id());
        stmt.setString(13, mpPointPagamento.getStatus_pagamento_payment_type_id());
        // Parameters 14 to 16 hold the received, transaction and fee amounts, bound as doubles;
        // the other status_pagamento values are bound as strings.
        stmt.setDouble(14, mpPointPagamento.getStatus_pagamento_amounts_collector_net_received());
        stmt.setDouble(15, mpPointPagamento.getStatus_pagamento_amounts_collector_transaction());
        stmt.setDouble(16, mpPointPagamento.getStatus_pagamento_fee_details_amount());
        stmt.setString(17, mpPointPagamento.getStatus_pagamento_status());
        stmt.setString(18, mpPointPagamento.getStatus_pagamento_status_detail());
        stmt.setInt(19, mpPointPagamento.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes only the three refund columns. The status and approval columns are not changed here.
     */
    public void alteraStatusPagamentoEstorno(MpPointPagamento mpPointPagamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mppointpagamento set estorno_amount_refunded_to_payer = ?,estorno_date_created = ?,estorno_status = ? where id = ?;");
        stmt.setDouble(1, mpPointPagamento.getEstorno_amount_refunded_to_payer());
        stmt.setString(2, mpPointPagamento.getEstorno_date_created());

        stmt.setString(3, mpPointPagamento.getEstorno_status());

        stmt.setInt(4, mpPointPagamento.getId());

        stmt.execute();
        stmt.close();
    }

    /**
     * DATEDIFF(data_validade, curdate()) >= 0 keeps tokens whose validity date is today or later.
     * For example, a token valid until two days from now gives 2 and is kept, while one that ended
     * yesterday gives -1 and is left out.
     */
    public MpPointTokenAccess getMpPointTokenAccess(int id_empresa) throws Exception {
        MpPointTokenAccess mpPointTokenAccess = new MpPointTokenAccess();
        PreparedStatement stmt = getConnection().prepareStatement("select *,DATEDIFF (data_validade,curdate()) from mppointtokenaccess "
                + "where DATEDIFF (data_validade, curdate()) >= 0 and id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        // Every matching row is written into the same object, so the values come from the last row
        // the database returns. The query has no ORDER BY, so the database decides which row that
        // is. With no match, an empty object is returned, not null.
        while (rs.next()) {

            mpPointTokenAccess.setId(rs.getInt("id"));
            mpPointTokenAccess.setId_empresa(rs.getInt("id_empresa"));
            mpPointTokenAccess.setGrant_type(rs.getString("grant_type"));
            mpPointTokenAccess.setAccess_token(rs.getString("access_token"));
            mpPointTokenAccess.setRefresh_token(rs.getString("refresh_token"));
            mpPointTokenAccess.setData_emissao(rs.getString("data_emissao"));
            mpPointTokenAccess.setData_validade(rs.getString("data_validade"));
        }

        rs.close();
        stmt.close();

        return mpPointTokenAccess;
    }

    /**
     * Picks the refresh_token of the token whose data_validade is the latest one before NOW(), by
     * sorting descending and limiting to one row. Returns null when the company has no expired
     * token.
     */
    public String getUltimoTgCode(int id_empresa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT refresh_token FROM mppointtokenaccess WHERE data_validade < NOW() and id_empresa = '" + id_empresa + "' ORDER BY data_validade DESC LIMIT 1");

        ResultSet rs = stmt.executeQuery();
        String ret;
        if (rs.next()) {

            ret = rs.getString("refresh_token");

        } else {
            ret = null;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Both date bounds are inclusive, because date(...) removes the time part before the between
     * test. Results are ordered by id, newest first.
     */
    public ArrayList<MpPointPagamento> pesquisar(int id_empresa, String dataInicial, String dataFinal, String status) throws Exception {
        ArrayList<MpPointPagamento> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM mppointpagamento r"
                + " where id_empresa = '" + id_empresa + "'"
                + " and date(status_pagamento_date_created) between ?"
                + " and ? and status like ? order by id desc;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        // status goes to LIKE with no wildcards added here. The caller can pass "%" to match every
        // status or a pattern such as "APROV%"; a plain value matches only that text, subject to
        // the column collation.
        stmt.setString(3, status);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // A new object is created for each row, unlike getMpPointTokenAccess, so every row
            // becomes its own list entry.
            MpPointPagamento mpPointPagamento = new MpPointPagamento();
            mpPointPagamento.setId(rs.getInt("id"));
            mpPointPagamento.setId_empresa(rs.getInt("id_empresa"));

            mpPointPagamento.setStatus(rs.getString("status"));
            mpPointPagamento.setIntencao_external_reference(rs.getString("intencao_external_reference"));
            mpPointPagamento.setIntencao_description(rs.getString("intencao_description"));
            mpPointPagamento.setIntencao_amount(rs.getDouble("intencao_amount"));
            mpPointPagamento.setIntencao_id(rs.getString("intencao_id"));
            mpPointPagamento.setIntencao_payment_id(rs.getString("intencao_payment_id"));
            mpPointPagamento.setIntencao_payment_installments(rs.getInt("intencao_payment_installments"));
            mpPointPagamento.setIntencao_payment_installments_cost(rs.getString("intencao_payment_installments_cost"));
            mpPointPagamento.setIntencao_payment_type(rs.getString("intencao_payment_type"));
            mpPointPagamento.setIntencao_payment_mode(rs.getString("intencao_payment_mode"));
            mpPointPagamento.setIntencao_status(rs.getString("intencao_status"));
            mpPointPagamento.setStatus_pagamento_id(rs.getString("status_pagamento_id"));
            mpPointPagamento.setStatus_pagamento_authorization_code(rs.getString("status_pagamento_authorization_code"));
            mpPointPagamento.setStatus_pagamento_date_approved(rs.getString("status_pagamento_date_approved"));
            mpPointPagamento.setStatus_pagamento_date_created(rs.getString("status_pagamento_date_created"));
            mpPointPagamento.setStatus_pagamento_date_last_updated(rs.getString("status_pagamento_date_last_updated"));
            mpPointPagamento.setStatus_pagamento_pos_id(rs.getString("status_pagamento_pos_id"));
            mpPointPagamento.setStatus_pagamento_point_of_interaction_type(rs.getString("status_pagamento_point_of_interaction_type"));
            mpPointPagamento.setStatus_pagamento_point_of_interaction_device_serial_number(rs.getString("status_pagamento_point_of_interaction_device_serial_number"));
            mpPointPagamento.setStatus_pagamento_payment_id(rs.getString("status_pagamento_payment_id"));
            mpPointPagamento.setStatus_pagamento_issuer_id(rs.getString("status_pagamento_issuer_id"));
            mpPointPagamento.setStatus_pagamento_payment_method_id(rs.getString("status_pagamento_payment_method_id"));
            mpPointPagamento.setStatus_pagamento_payment_type_id(rs.getString("status_pagamento_payment_type_id"));
            // Under JDBC, getDouble returns 0.0 for a SQL NULL. An amount that was never filled in
            // therefore reads as zero, not as missing.
            mpPointPagamento.setStatus_pagamento_amounts_collector_net_received(rs.getDouble("status_pagamento_amounts_collector_net_received"));
            mpPointPagamento.setStatus_pagamento_amounts_collector_transaction(rs.getDouble("status_pagamento_amounts_collector_transaction"));
            mpPointPagamento.setStatus_pagamento_fee_details_amount(rs.getDouble("status_pagamento_fee_details_amount"));
            mpPointPagamento.setStatus_pagamento_status(rs.getString("status_pagamento_status"));
            mpPointPagamento.setStatus_pagamento_status_detail(rs.getString("status_pagamento_status_detail"));
            // Rows that were never refunded come back with 0.0 here and null for the refund date
            // and status.
            mpPointPagamento.setEstorno_amount_refunded_to_payer(rs.getDouble("estorno_amount_refunded_to_payer"));
            mpPointPagamento.setEstorno_date_created(rs.getString("estorno_date_created"));
            mpPointPagamento.setEstorno_status(rs.getString("estorno_status"));
            lista.add(mpPointPagamento);
        }

        rs.close();
        stmt.close();

        return lista;
    }

}
