/*
 * Writes the results of NF-e issuance into the sale, transfer and receipt tables and reads back
 * the data needed to issue or show a note, all through the connection inherited from GenericDAO.
 * The two venda updates stamp a sale with the note number, emissor "NF-e" and status "VF", keyed
 * either by id_dorvoNex or by id. alteraRecebimentoVf moves that sale's recebimento rows from tipo
 * "VN" to "VF". getNfe and getNfeTransferencia return the newest qualifying nfe row, and
 * pesquisaVendaFaturamento lists candidate sales of the current company.
 */
package Faturamento;

import Conecxao.GenericDAO;

import Nfe.Nfe_2;

import CyroDor.CyroDor_2;

import Venda.Venda_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FaturamentoDao extends GenericDAO {

    /**
     * Matches on id_dorvoNex, so every venda row sharing that value is changed; the affected-row
     * count is ignored, so an id that matches nothing returns normally.
     */
    public void altera(int id_dorvoNex, String numeroNFe) throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement("update venda set nf = ?, emissor = ?, status = ? where id_dorvoNex = ?;");
        stmt.setString(1, numeroNFe);
        stmt.setString(2, "NF-e");
        stmt.setString(3, "VF");
        stmt.setInt(4, id_dorvoNex);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Writes the same three values as altera, but the row is matched on venda.id instead of
     * id_dorvoNex.
     */
    public void alteraVendaVf(int id_venda, String numeroNFe) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update venda set nf = ?, emissor = ?, status = ? where id = ?;");
        stmt.setString(1, numeroNFe);
        stmt.setString(2, "NF-e");
        stmt.setString(3, "VF");
        stmt.setInt(4, id_venda);
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Stores only the note number; unlike the sale updates, no status or emissor column is
     * touched.
     */
    public void atualizaTransferencia(int id_transferencia, String numeroNFe) throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement("update transferencia set nfe = ? where id = ?;");
        stmt.setString(1, numeroNFe);
        stmt.setInt(2, id_transferencia);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Only rows still at tipo "VN" for this id_controle change, so repeating the call for the same
     * sale matches nothing and changes nothing.
     */
    public void alteraRecebimentoVf(int id_venda, String numeroNFe) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update recebimento set tipo = ? where id_controle = ? and tipo = ?;");
        stmt.setString(1, "VF");
        stmt.setInt(2, id_venda);
        stmt.setString(3, "VN");
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Never returns null: with no matching row the caller gets a freshly constructed Nfe_2 with no
     * columns copied into it.
     */
    public Nfe_2 getNfe(int id_venda) throws Exception {

        Nfe_2 nfe = new Nfe_2();
        // Only authorized or cancelled notes qualify; the like patterns have no wildcards, so the
        // whole text must match, and order by id desc with a single rs.next() picks the most
        // recent note when a sale has several.
        PreparedStatement stmt = this.getConnection().prepareStatement("select id,id_venda,situacao,xml,status from nfe where id_venda = '" + id_venda + "' and (situacao like 'Autorizado o uso da NF-e' or situacao like 'Cancelada') order by id desc;");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {

            nfe.setId(rs.getInt("id"));
            nfe.setSituacao(rs.getString("situacao"));
            nfe.setXml(rs.getString("xml"));
            nfe.setStatus(rs.getString("status"));
            nfe.setId_venda(rs.getInt("id_venda"));

        }
        rs.close();
        stmt.close();
        return nfe;

    }

    /**
     * Same lookup as getNfe but for a transferencia, and here only the authorized situacao
     * qualifies, not a cancelled one.
     */
    public Nfe_2 getNfeTransferencia(int id_transferencia) throws Exception {

        Nfe_2 nfe = new Nfe_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select id,id_transferencia,situacao,xml,status from nfe where id_transferencia = '" + id_transferencia + "' and situacao like 'Autorizado o uso da NF-e' order by id desc;");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {

            nfe.setId(rs.getInt("id"));
            nfe.setSituacao(rs.getString("situacao"));
            nfe.setXml(rs.getString("xml"));
            nfe.setStatus(rs.getString("status"));
            nfe.setId_transferencia(rs.getInt("id_transferencia"));

        }
        rs.close();
        stmt.close();
        return nfe;

    }

    /**
     * Filters by day range on data_hora, client name prefix, the system's current company, status
     * VN or VF and emissor NF or NF-e, and leaves out the given id_cliente; at most 250 rows,
     * newest id first.
     */
    public ArrayList<Venda_2> pesquisaVendaFaturamento(String cliente, String dataInicial, String dataFinal, int id_cliente) throws Exception {

        ArrayList<Venda_2> lista = new ArrayList<Venda_2>();
        String sql = "SELECT v.id,v.id_dorvonex,v.id_cliente,v.nf,v.nfce,c.nome,u.login,v.data_hora,v.sub_total,v.emissor from venda v inner join cliente c on c.id = v.id_cliente inner join usuario u on u.id = v.id_usuario where date(data_hora) between ? and ? and c.nome like ? and v.id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "' and v.status in ('VN','VF') and v.emissor in ('NF','NF-e') and v.id_cliente <> " + id_cliente + " order by v.id desc limit 0,250 ;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        // Dates may arrive wrapped in single quotes; semAspas strips them so the bound parameter
        // carries only the date text.
        stmt.setString(1, semAspas(dataInicial));
        stmt.setString(2, semAspas(dataFinal));
        // The appended % makes this a prefix match, so an empty cliente matches every name.
        stmt.setString(3, cliente + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Venda_2 venda = new Venda_2();
            venda.setId(rs.getInt("v.id"));
            venda.setId_cliente(rs.getInt("v.id_cliente"));
            venda.setNf(rs.getString("v.nf"));
            venda.setNfce(rs.getString("v.nfce"));
            venda.setId_dorvonex(rs.getInt("v.id_dorvonex"));
            venda.setClienteNome(rs.getString("c.nome"));
            venda.setUsuarioNome(rs.getString("u.login"));
            venda.setData_hora(rs.getString("v.data_hora"));
            venda.setSub_total(rs.getDouble("v.sub_total"));
            venda.setEmissor(rs.getString("v.emissor"));
            lista.add(venda);
        }
        rs.close();
        stmt.close();
        return lista;

    }

    /**
     * Strips one pair of surrounding single quotes only when both ends have one: "'x'" becomes
     * "x", "''" becomes empty, while "'x", "x" and null come back unchanged.
     */
    private static String semAspas(String data) {
        if (data != null && data.length() >= 2 && data.startsWith("'") && data.endsWith("'")) {
            return data.substring(1, data.length() - 1);
        }
        return data;
    }

}
