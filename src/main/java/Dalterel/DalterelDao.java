/*
 * Stores payment records and access tokens through the JDBC connection that GenericDAO supplies. A
 * payment row is created once with the pagamento_* request values and the retorno_* values. Each
 * later change is an update keyed by retorno_order_id: approval, cancel, refund, or a full refresh
 * from a status query. Access tokens are inserted with their issue and validity times and are
 * later looked up while still valid for a company and client id. pesquisar reads payment rows back
 * for listing.
 */
package Dalterel;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DalterelDao extends GenericDAO {

    public void inseriPagamento(DalterelPagamento dalterelPagamento) throws Exception {

        // The status_*, cancela_* and estorno_* columns are not in this insert. Only the update
        // methods below fill them.
        PreparedStatement stmt = getConnection().prepareStatement("insert into shipaypagamento (id_empresa,id_caixa,id_shipaytokenaccess,status,token_client_id,pagamento_callback_url,pagamento_order_ref,pagamento_pix_dict_key,pagamento_total,pagamento_wallet,retorno_deep_link,retorno_order_id,retorno_pix_dict_key,retorno_pix_psp,retorno_qr_code,retorno_qr_code_text,retorno_status,retorno_wallet) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // Parameter indexes 1 to 18 follow the column list in order, so a new column needs its own
        // placeholder and every later index shifted unless it is appended at the end.
        stmt.setInt(1, dalterelPagamento.getId_empresa());
        stmt.setInt(2, dalterelPagamento.getId_caixa());
        stmt.setInt(3, dalterelPagamento.getId_shipaytokenaccess());
        stmt.setString(4, dalterelPagamento.getStatus());
        stmt.setString(5, dalterelPagamento.getToken_client_id());
        stmt.setString(6, dalterelPagamento.getPagamento_callback_url());
        stmt.setString(7, dalterelPagamento.getPagamento_order_ref());
        stmt.setString(8, dalterelPagamento.getPagamento_pix_dict_key());
        stmt.setDouble(9, dalterelPagamento.getPagamento_total());
        stmt.setString(10, dalterelPagamento.getPagamento_wallet());
        stmt.setString(11, dalterelPagamento.getRetorno_deep_link());
        stmt.setString(12, dalterelPagamento.getRetorno_order_id());
        stmt.setString(13, dalterelPagamento.getRetorno_pix_dict_key());
        stmt.setString(14, dalterelPagamento.getRetorno_pix_psp());
        stmt.setString(15, dalterelPagamento.getRetorno_qr_code());
        stmt.setString(16, dalterelPagamento.getRetorno_qr_code_text());
        stmt.setString(17, dalterelPagamento.getRetorno_status());
        stmt.setString(18, dalterelPagamento.getRetorno_wallet());

        // The affected-row count is not checked. Unlike inserirTokenAccess, no generated id is
        // written back onto the object.
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Writes the full status block (times, amounts, payer name and document, wallet identifiers)
     * for an approved payment. The cancel and refund columns keep what they hold.
     */
    public void alteraStatusAprovado(DalterelPagamento dalterelPagamento) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update shipaypagamento set status = ?,"
                + "status_created_at = ?,"
                + "status_external_id = ?,"
                + "status_order_id = ?,"
                + "status_paid_amount = ?,"
                + "status_payment_date = ?,"
                + "status_pix_psp = ?,"
                + "status_status = ?,"
                + "status_total_order = ?,"
                + "status_updated_at = ?,"
                + "status_wallet = ?,"
                + "status_wallet_payment_id = ?, "
                + "status_payer_name = ?,"
                + "status_payer_document = ? "
                + "where retorno_order_id = ?;");

        // Index 15 is the row key: every row whose retorno_order_id equals the object's value is
        // updated. A value that matches no row changes nothing and raises no error.
        stmt.setString(1, dalterelPagamento.getStatus());
        stmt.setString(2, dalterelPagamento.getStatus_created_at());
        stmt.setString(3, dalterelPagamento.getStatus_external_id());

        stmt.setString(4, dalterelPagamento.getStatus_order_id());
        // Amounts are bound with setDouble, while dates and times stay strings bound with
        // setString, so their text format is whatever the caller put on the object.
        stmt.setDouble(5, dalterelPagamento.getStatus_paid_amount());
        stmt.setString(6, dalterelPagamento.getStatus_payment_date());

        stmt.setString(7, dalterelPagamento.getStatus_pix_psp());
        stmt.setString(8, dalterelPagamento.getStatus_status());
        stmt.setDouble(9, dalterelPagamento.getStatus_total_order());

        stmt.setString(10, dalterelPagamento.getStatus_updated_at());
        stmt.setString(11, dalterelPagamento.getStatus_wallet());
        stmt.setString(12, dalterelPagamento.getStatus_wallet_payment_id());

        stmt.setString(13, dalterelPagamento.getStatus_payer_name());
        stmt.setString(14, dalterelPagamento.getStatus_payer_document());

        stmt.setString(15, dalterelPagamento.getRetorno_order_id());

        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Writes only status, status_status, the two status times and the cancel columns. Paid amount,
     * payer data and the other status columns keep their stored values.
     */
    public void alteraCancelaPagamento(DalterelPagamento dalterelPagamento) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update shipaypagamento set status = ?,status_status = ?,status_created_at = ?, "
                + "status_updated_at = ?,cancela_order_id = ?, cancela_status = ? "
                + "where retorno_order_id = ?;");

        stmt.setString(1, dalterelPagamento.getStatus());
        stmt.setString(2, dalterelPagamento.getStatus_status());
        stmt.setString(3, dalterelPagamento.getStatus_created_at());

        stmt.setString(4, dalterelPagamento.getStatus_updated_at());
        stmt.setString(5, dalterelPagamento.getCancela_order_id());
        stmt.setString(6, dalterelPagamento.getCancela_status());

        stmt.setString(7, dalterelPagamento.getRetorno_order_id());

        stmt.execute();
        stmt.close();

    }

    /**
     * Works like the cancel update but writes the three refund columns instead, with the same key
     * on retorno_order_id.
     */
    public void alteraEstornoPagamento(DalterelPagamento dalterelPagamento) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update shipaypagamento set status = ?, status_status = ?,"
                + "status_created_at = ?, status_updated_at = ?, "
                + "estorno_message = ?, estorno_order_id = ?, estorno_status = ? "
                + "where retorno_order_id = ?;");

        stmt.setString(1, dalterelPagamento.getStatus());
        stmt.setString(2, dalterelPagamento.getStatus_status());
        stmt.setString(3, dalterelPagamento.getStatus_created_at());

        stmt.setString(4, dalterelPagamento.getStatus_updated_at());
        stmt.setString(5, dalterelPagamento.getEstorno_message());

        stmt.setString(6, dalterelPagamento.getEstorno_order_id());
        stmt.setString(7, dalterelPagamento.getEstorno_status());

        stmt.setString(8, dalterelPagamento.getRetorno_order_id());

        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Unlike the approval, cancel and refund updates, this writes every status, cancel and refund
     * column in one statement. Each column takes whatever the object currently holds, including
     * fields the caller never set.
     */
    public void alteraConsultaPagamento(DalterelPagamento dalterelPagamento) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update shipaypagamento set status = ?,"
                + "status_created_at = ?,"
                + "status_external_id = ?,"
                + "status_order_id = ?,"
                + "status_paid_amount = ?,"
                + "status_payment_date = ?,"
                + "status_pix_psp = ?,"
                + "status_status = ?,"
                + "status_total_order = ?,"
                + "status_updated_at = ?,"
                + "status_wallet = ?,"
                + "status_wallet_payment_id = ?,"
                + "status_payer_name = ?,"
                + "status_payer_document = ?,"
                + "cancela_order_id = ?,"
                + "cancela_status = ?,"
                + "estorno_message = ?,"
                + "estorno_order_id = ?,"
                + "estorno_status = ? "
                + "where retorno_order_id = ?;");

        // Indexes 1 to 14 bind the same fields in the same order as alteraStatusAprovado. Indexes
        // 15 to 19 add the cancel and refund fields. The key is the last placeholder, at 20, and
        // moves up by one for each column added.
        stmt.setString(1, dalterelPagamento.getStatus());
        stmt.setString(2, dalterelPagamento.getStatus_created_at());
        stmt.setString(3, dalterelPagamento.getStatus_external_id());

        stmt.setString(4, dalterelPagamento.getStatus_order_id());
        stmt.setDouble(5, dalterelPagamento.getStatus_paid_amount());
        stmt.setString(6, dalterelPagamento.getStatus_payment_date());

        stmt.setString(7, dalterelPagamento.getStatus_pix_psp());
        stmt.setString(8, dalterelPagamento.getStatus_status());
        stmt.setDouble(9, dalterelPagamento.getStatus_total_order());

        stmt.setString(10, dalterelPagamento.getStatus_updated_at());
        stmt.setString(11, dalterelPagamento.getStatus_wallet());
        stmt.setString(12, dalterelPagamento.getStatus_wallet_payment_id());

        stmt.setString(13, dalterelPagamento.getStatus_payer_name());
        stmt.setString(14, dalterelPagamento.getStatus_payer_document());
        stmt.setString(15, dalterelPagamento.getCancela_order_id());

        stmt.setString(16, dalterelPagamento.getCancela_status());
        stmt.setString(17, dalterelPagamento.getEstorno_message());
        stmt.setString(18, dalterelPagamento.getEstorno_order_id());

        stmt.setString(19, dalterelPagamento.getEstorno_status());

        stmt.setString(20, dalterelPagamento.getRetorno_order_id());

        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Issue and validity times are stored as strings. data_validade must be text the database can
     * treat as a time, because getTokenAccessValido filters on it with TIMESTAMPDIFF.
     */
    public void inserirTokenAccess(DalterelTokenAccess dalterelTokenAccess) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("insert into shipaytokenaccess (id_empresa,access_token,refresh_token,access_token_expires_in,refresh_token_expires_in,client_id,data_emissao,data_validade) values ( ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, dalterelTokenAccess.getId_empresa());
        stmt.setString(2, dalterelTokenAccess.getAccess_token());
        stmt.setString(3, dalterelTokenAccess.getRefresh_token());
        stmt.setInt(4, dalterelTokenAccess.getAccess_token_expires_in());
        stmt.setInt(5, dalterelTokenAccess.getRefresh_token_expires_in());
        stmt.setString(6, dalterelTokenAccess.getClient_id());
        stmt.setString(7, dalterelTokenAccess.getData_emissao());
        stmt.setString(8, dalterelTokenAccess.getData_validade());

        stmt.execute();
        stmt.close();

        // The id is fetched through Funcoes.getUltimoId only after the insert has run. It is then
        // set on the passed object, so the caller holds the new row's id on that same object.
        dalterelTokenAccess.setId(Funcoes.getUltimoId());

    }

    /**
     * When no token is still valid for the company and client id, the method returns a new
     * DalterelTokenAccess with no setter called, not null.
     */
    public DalterelTokenAccess getTokenAccessValido(int id_empresa, String client_id) throws Exception {

        DalterelTokenAccess dalterelTokenAccess = new DalterelTokenAccess();

        // TIMESTAMPDIFF(SECOND, data_validade, now()) is now minus data_validade in seconds, so <=
        // 0 keeps tokens whose validity time has not passed. With data_validade 30 seconds ahead
        // the difference is -30 and the row is kept. One second behind gives 1 and the row is
        // dropped.
        PreparedStatement stmt = getConnection().prepareStatement("select * from shipaytokenaccess where TIMESTAMPDIFF (SECOND, data_validade,now()) <= 0 and id_empresa = '" + id_empresa + "' and client_id = ?;");
        stmt.setString(1, client_id);

        ResultSet rs = stmt.executeQuery();

        // Each matching row overwrites the same object, so with several valid tokens the one read
        // last is returned. The query has no ORDER BY, so which row comes last is up to the
        // database.
        while (rs.next()) {

            dalterelTokenAccess.setId(rs.getInt("id"));
            dalterelTokenAccess.setId_empresa(rs.getInt("id_empresa"));
            dalterelTokenAccess.setAccess_token(rs.getString("access_token"));
            dalterelTokenAccess.setRefresh_token(rs.getString("refresh_token"));
            dalterelTokenAccess.setAccess_token_expires_in(rs.getInt("access_token_expires_in"));
            dalterelTokenAccess.setRefresh_token_expires_in(rs.getInt("refresh_token_expires_in"));
            dalterelTokenAccess.setClient_id(rs.getString("client_id"));
            dalterelTokenAccess.setData_emissao(rs.getString("data_emissao"));
            dalterelTokenAccess.setData_validade(rs.getString("data_validade"));

        }

        rs.close();
        stmt.close();

        return dalterelTokenAccess;

    }

    /**
     * Lists a company's payments whose status_created_at date falls in the given range, highest id
     * first.
     */
    public ArrayList<DalterelPagamento> pesquisar(int id_empresa, String dataInicial, String dataFinal, String carteira, String staus) throws Exception {

        ArrayList<DalterelPagamento> lista = new ArrayList<DalterelPagamento>();

        // BETWEEN includes both ends and compares only the date part of status_created_at, so a
        // one-day search passes the same day twice. Only the update methods set status_created_at,
        // so a payment that has only been inserted never matches.
        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM "
                + "shipaypagamento r "
                + "where id_empresa = '" + id_empresa + "' and date(status_created_at) between ? "
                + "and ? "
                + "and pagamento_wallet like ? "
                + "and status like ? "
                + "order by id desc;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        // carteira and staus are LIKE patterns. A value without wildcards matches only exactly,
        // and '%' matches any wallet or status.
        stmt.setString(3, carteira);
        stmt.setString(4, staus);

        ResultSet rs = stmt.executeQuery();

        // Every column, including the cancel and refund fields, is copied onto a new object per
        // row. When nothing matches, the list comes back empty, never null.
        while (rs.next()) {

            DalterelPagamento dalterelPagamento = new DalterelPagamento();

            dalterelPagamento.setId(rs.getInt("id"));
            dalterelPagamento.setId_empresa(rs.getInt("id_empresa"));
            dalterelPagamento.setId_caixa(rs.getInt("id_caixa"));

            dalterelPagamento.setStatus(rs.getString("status"));
            dalterelPagamento.setToken_client_id(rs.getString("token_client_id"));
            dalterelPagamento.setId_shipaytokenaccess(rs.getInt("id_shipaytokenaccess"));

            dalterelPagamento.setPagamento_callback_url(rs.getString("pagamento_callback_url"));
            dalterelPagamento.setPagamento_order_ref(rs.getString("pagamento_order_ref"));
            dalterelPagamento.setPagamento_pix_dict_key(rs.getString("pagamento_pix_dict_key"));
            // getDouble and getInt return 0 for SQL NULL, so an amount never written reads back as
            // 0.
            dalterelPagamento.setPagamento_total(rs.getDouble("pagamento_total"));
            dalterelPagamento.setPagamento_wallet(rs.getString("pagamento_wallet"));

            dalterelPagamento.setRetorno_deep_link(rs.getString("retorno_deep_link"));
            dalterelPagamento.setRetorno_order_id(rs.getString("retorno_order_id"));
            dalterelPagamento.setRetorno_pix_dict_key(rs.getString("retorno_pix_dict_key"));

            dalterelPagamento.setRetorno_pix_psp(rs.getString("retorno_pix_psp"));
            dalterelPagamento.setRetorno_qr_code(rs.getString("retorno_qr_code"));
            dalterelPagamento.setRetorno_qr_code_text(rs.getString("retorno_qr_code_text"));
            dalterelPagamento.setRetorno_status(rs.getString("retorno_status"));

            dalterelPagamento.setRetorno_wallet(rs.getString("retorno_wallet"));
            dalterelPagamento.setStatus_created_at(rs.getString("status_created_at"));
            dalterelPagamento.setStatus_external_id(rs.getString("status_external_id"));

            dalterelPagamento.setStatus_order_id(rs.getString("status_order_id"));
            dalterelPagamento.setStatus_paid_amount(rs.getDouble("status_paid_amount"));
            dalterelPagamento.setStatus_payment_date(rs.getString("status_payment_date"));

            dalterelPagamento.setStatus_pix_psp(rs.getString("status_pix_psp"));
            dalterelPagamento.setStatus_status(rs.getString("status_status"));
            dalterelPagamento.setStatus_total_order(rs.getDouble("status_total_order"));

            dalterelPagamento.setStatus_updated_at(rs.getString("status_updated_at"));
            dalterelPagamento.setStatus_wallet(rs.getString("status_wallet"));
            dalterelPagamento.setStatus_wallet_payment_id(rs.getString("status_wallet_payment_id"));

            dalterelPagamento.setStatus_payer_name(rs.getString("status_payer_name"));
            dalterelPagamento.setStatus_payer_document(rs.getString("status_payer_document"));

            dalterelPagamento.setCancela_order_id(rs.getString("cancela_order_id"));
            dalterelPagamento.setCancela_status(rs.getString("cancela_status"));

            dalterelPagamento.setEstorno_order_id(rs.getString("estorno_order_id"));
            dalterelPagamento.setEstorno_status(rs.getString("estorno_status"));
            dalterelPagamento.setEstorno_message(rs.getString("estorno_message"));

            lista.add(dalterelPagamento);

        }

        rs.close();
        stmt.close();

        return lista;

    }

}
