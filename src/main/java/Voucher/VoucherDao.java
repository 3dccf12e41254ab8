/*
 * Reads and writes rows of the voucher and voucherdet tables through the connection given by the
 * inherited getConnection(). Each method prepares one statement, binds values taken from a
 * Voucher_2 or VoucherDet, runs it, and closes the statement and any result set before it returns.
 * Reads map each row's columns back onto a new Voucher_2. Database errors go to the caller as
 * exceptions.
 */
package Voucher;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class VoucherDao extends GenericDAO {

    /**
     * The id column is not in the insert list, so any id already set on the voucher is not
     * written.
     */
    public void inserir(Voucher_2 voucher) throws Exception {
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("insert into voucher (id_empresa,nome,tipo,valor,ativo) values ( ?, ?, ?, ?, ?);");
        stmt.setInt(1, voucher.getId_empresa());
        stmt.setString(2, voucher.getNome());
        stmt.setString(3, voucher.getTipo());
        stmt.setDouble(4, voucher.getValor());
        stmt.setString(5, voucher.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * This stores a detail row tied to a voucher by id_voucher and to a record by id_venda. Its
     * own id column is not written here either.
     */
    public void inserirVoucherDet(VoucherDet voucherDet) throws Exception {
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("insert into voucherdet (id_voucher,id_venda,data_hora,codigo,dv,valor,status) values ( ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, voucherDet.getId_voucher());
        stmt.setInt(2, voucherDet.getId_venda());
        stmt.setString(3, voucherDet.getData_hora());
        stmt.setString(4, voucherDet.getCodigo());
        stmt.setString(5, voucherDet.getDv());
        stmt.setDouble(6, voucherDet.getValor());
        stmt.setString(7, voucherDet.getStatus());
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all five columns of the row whose id equals voucher.getId(). If no row matches,
     * nothing changes and no exception is raised.
     */
    public void alterar(Voucher_2 voucher) throws Exception {
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("update voucher set id_empresa = ?,nome = ?,tipo = ?,valor = ?,ativo = ? where id = ?;");
        stmt.setInt(1, voucher.getId_empresa());
        stmt.setString(2, voucher.getNome());
        stmt.setString(3, voucher.getTipo());
        stmt.setDouble(4, voucher.getValor());
        stmt.setString(5, voucher.getAtivo());
        stmt.setInt(6, voucher.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * With no matching row the loop never runs, so a new Voucher_2 with default values is returned
     * instead of null. If several rows matched, the last one read would win.
     */
    public Voucher_2 getVoucher(int id) throws Exception {
        Voucher_2 voucher = new Voucher_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from voucher where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            voucher.setId(rs.getInt("id"));
            voucher.setId_empresa(rs.getInt("id_empresa"));
            voucher.setNome(rs.getString("nome"));
            voucher.setTipo(rs.getString("tipo"));
            voucher.setValor(rs.getDouble("valor"));
            voucher.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return voucher;
    }

    /**
     * Only rows whose ativo column equals '1' are returned. The list is empty, not null, when none
     * match.
     */
    public ArrayList<Voucher_2> getListaAtivos(int id_empresa) throws Exception {
        ArrayList<Voucher_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from voucher where id_empresa = '" + id_empresa + "' and ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Voucher_2 voucher = new Voucher_2();
            voucher.setId(rs.getInt("id"));
            voucher.setId_empresa(rs.getInt("id_empresa"));
            voucher.setNome(rs.getString("nome"));
            voucher.setTipo(rs.getString("tipo"));
            voucher.setValor(rs.getDouble("valor"));
            voucher.setAtivo(rs.getString("ativo"));
            lista.add(voucher);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The same text is tried both as an exact id and as a name prefix: "12" finds id 12 plus names
     * starting with "12". A null idNome becomes the text "null" and "null%". Results are sorted by
     * nome.
     */
    public ArrayList<Voucher_2> getListaPesquisa(int id_empresa, String idNome) throws Exception {
        ArrayList<Voucher_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from voucher where id_empresa = '" + id_empresa + "' and (id = ? or nome like ?) order by nome;");
        stmt.setString(1, String.valueOf(idNome));
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Voucher_2 voucher = new Voucher_2();
            voucher.setId(rs.getInt("id"));
            voucher.setId_empresa(rs.getInt("id_empresa"));
            voucher.setNome(rs.getString("nome"));
            voucher.setTipo(rs.getString("tipo"));
            voucher.setValor(rs.getDouble("valor"));
            voucher.setAtivo(rs.getString("ativo"));
            lista.add(voucher);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns true when at least one voucherdet row has this id_voucher, codigo and dv, and false
     * otherwise. String.valueOf turns a null codigo or dv into the text "null".
     */
    public boolean verificaVoucherUsou(int id_voucher, String codigo, String dv) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from voucherdet where id_voucher = '" + id_voucher + "'  and codigo = ? and dv = ?;");
        stmt.setString(1, String.valueOf(codigo));
        stmt.setString(2, String.valueOf(dv));
        ResultSet rs = stmt.executeQuery();
        // One row is enough to answer true, so any further rows are not read.
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }

}
