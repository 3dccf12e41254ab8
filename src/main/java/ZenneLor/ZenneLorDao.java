/*
 * Saves and reads kits in the zennelor table together with their item rows in produtokitdet.
 * Saving goes through inseri, which writes the kit header with inserikit and then replaces its
 * items with inserikitDet, all inside one manual transaction on the connection from getConnection.
 * Reads build ZenneLor_2 and ZenneLorDet objects column by column. The list searches attach each
 * kit's items through getListaKitDet, which in turn attaches each item's product through
 * produtoDao. A new kit is told apart from an existing one only by an id of 0.
 */
package ZenneLor;

import Conecxao.GenericDAO;

import Produto.ProdutoDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for kits (zennelor) and their item rows (produtokitdet), using the connection from
 * GenericDAO.
 */
public class ZenneLorDao extends GenericDAO {

    /**
     * Product lookups for getListaKitDet, called once for every item row it reads.
     */
    private ProdutoDao produtoDao = new ProdutoDao();

    /**
     * Saves a kit and its items as one unit. Auto-commit is switched off first so that both steps
     * can be undone together. On any exception the work on com is rolled back and a new Exception
     * carrying the cause's message is thrown. No explicit commit is made: under JDBC, switching
     * auto-commit back to true in finally commits the open transaction, so a successful save is
     * committed there.
     */
    public void inseri(ZenneLor_2 zenneLor, ArrayList<ZenneLorDet> listaKitDet) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            // The header has to be written first, because for a new kit inserikitDet only sets the
            // kit id after this insert.
            inserikit(zenneLor);
            inserikitDet(zenneLor, listaKitDet);
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("rollback ativado, esta transação será desfeita\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Chooses the statement from the id: 0 inserts a new row, and any other value updates the row
     * with that id. The four columns are bound the same way in both cases.
     */
    private void inserikit(ZenneLor_2 zenneLor) throws Exception {
        PreparedStatement stmt;
        if (zenneLor.getId() == 0) {
            stmt = getConnection().prepareStatement("insert into zenneLor (nome,codigo,referencia,ativo) values ( ?, ?, ?, ?);");
        } else {
            stmt = getConnection().prepareStatement("update zenneLor set nome = ?,codigo = ?,referencia = ?,ativo = ? where id = ?;");
        }
        stmt.setString(1, zenneLor.getNome());
        stmt.setString(2, zenneLor.getCodigo());
        stmt.setString(3, zenneLor.getReferencia());
        stmt.setString(4, zenneLor.getAtivo());
        // The insert has only four placeholders, so index 5, the where-clause id, exists only on
        // the update.
        if (zenneLor.getId() != 0) {
            stmt.setInt(5, zenneLor.getId());
        }
        stmt.execute();
        stmt.close();
    }

    /**
     * Replaces a kit's items with listaKitDet. For a kit still at id 0, the id is first set on
     * zenneLor from Funcoes.getUltimoId, so the caller's object carries it afterwards. For an
     * existing kit, every produtokitdet row with its id is deleted before the list is inserted, so
     * an empty list leaves that kit with no items.
     */
    public void inserikitDet(ZenneLor_2 zenneLor, ArrayList<ZenneLorDet> listaKitDet) throws Exception {

        if (zenneLor.getId() == 0) {
            zenneLor.setId(Funcoes.getUltimoId());
        } else {
            PreparedStatement stmt = getConnection().prepareStatement("delete from produtokitdet where id_zennelor = '" + zenneLor.getId() + "';");
            stmt.execute();
        }
        // One insert per item, in list order. The item's own id is not bound.
        for (ZenneLorDet zenneLorDet : listaKitDet) {
            String sql = "insert into produtokitdet (id_zennelor,id_produto,quantidade,preco_venda,total,desco,desco_forma,desco_valor,acresc,acresc_forma,acresc_valor,subtotal,status) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, zenneLor.getId());
            stmt.setInt(2, zenneLorDet.getId_produto());
            stmt.setDouble(3, zenneLorDet.getQuantidade());
            stmt.setDouble(4, zenneLorDet.getPreco_venda());
            stmt.setDouble(5, zenneLorDet.getTotal());
            stmt.setDouble(6, zenneLorDet.getDesco());
            stmt.setString(7, zenneLorDet.getDesco_forma());
            stmt.setDouble(8, zenneLorDet.getDesco_valor());
            stmt.setDouble(9, zenneLorDet.getAcresc());
            stmt.setString(10, zenneLorDet.getAcresc_forma());
            stmt.setDouble(11, zenneLorDet.getAcresc_valor());
            stmt.setDouble(12, zenneLorDet.getSubtotal());
            stmt.setString(13, zenneLorDet.getStatus());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Updates one item row matched by its own id. The kit it belongs to is also rewritten from
     * id_zennelor.
     */
    public void alterarkitDet(ZenneLorDet zenneLorDet) throws Exception {
        String sql = "update zenneLorDet set id_zennelor = ?,id_produto = ?,quantidade = ?,preco_venda = ?,total = ?,desco = ?,desco_forma = ?,desco_valor = ?,acresc = ?,acresc_forma = ?,acresc_valor = ?,subtotal = ?,status = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, zenneLorDet.getId_zennelor());
        stmt.setInt(2, zenneLorDet.getId_produto());
        stmt.setDouble(3, zenneLorDet.getQuantidade());
        stmt.setDouble(4, zenneLorDet.getPreco_venda());
        stmt.setDouble(5, zenneLorDet.getTotal());
        stmt.setDouble(6, zenneLorDet.getDesco());
        stmt.setString(7, zenneLorDet.getDesco_forma());
        stmt.setDouble(8, zenneLorDet.getDesco_valor());
        stmt.setDouble(9, zenneLorDet.getAcresc());
        stmt.setString(10, zenneLorDet.getAcresc_forma());
        stmt.setDouble(11, zenneLorDet.getAcresc_valor());
        stmt.setDouble(12, zenneLorDet.getSubtotal());
        stmt.setString(13, zenneLorDet.getStatus());
        // The item's id is the last parameter and selects the row; all thirteen other fields are
        // overwritten, so a partly filled ZenneLorDet writes its defaults.
        stmt.setInt(14, zenneLorDet.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Loads one kit by id without its items. If no row matches, the object is returned exactly as
     * a new ZenneLor_2, never null, so callers must check its contents.
     */
    public ZenneLor_2 getkit(int id_kit) throws Exception {
        ZenneLor_2 zenneLor = new ZenneLor_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from zennelor where id = " + id_kit + " ");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            zenneLor.setId(rs.getInt("id"));
            zenneLor.setNome(rs.getString("nome"));
            zenneLor.setCodigo(rs.getString("codigo"));
            zenneLor.setReferencia(rs.getString("referencia"));
            zenneLor.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return zenneLor;
    }

    /**
     * Matches id_kitdet against id_zennelor, so it reads the items of a kit. Every matching row is
     * copied into the same object, so with several items the last row read wins; with none, a
     * fresh ZenneLorDet with its defaults is returned. The product is not attached here.
     */
    public ZenneLorDet getkitDet(int id_kitdet) throws Exception {
        ZenneLorDet zenneLorDet = new ZenneLorDet();
        PreparedStatement stmt = getConnection().prepareStatement("select * from produtokitdet where id_zennelor = '" + id_kitdet + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            zenneLorDet.setId(rs.getInt("id"));
            zenneLorDet.setId_zennelor(rs.getInt("id_zennelor"));
            zenneLorDet.setId_produto(rs.getInt("id_produto"));
            zenneLorDet.setQuantidade(rs.getDouble("quantidade"));
            zenneLorDet.setPreco_venda(rs.getDouble("preco_venda"));
            zenneLorDet.setTotal(rs.getDouble("total"));
            zenneLorDet.setDesco(rs.getDouble("desco"));
            zenneLorDet.setDesco_forma(rs.getString("desco_forma"));
            zenneLorDet.setDesco_valor(rs.getDouble("desco_valor"));
            zenneLorDet.setAcresc(rs.getDouble("acresc"));
            zenneLorDet.setAcresc_forma(rs.getString("acresc_forma"));
            zenneLorDet.setAcresc_valor(rs.getDouble("acresc_valor"));
            zenneLorDet.setSubtotal(rs.getDouble("subtotal"));
            zenneLorDet.setStatus(rs.getString("status"));
        }
        rs.close();
        stmt.close();
        return zenneLorDet;
    }

    /**
     * Searches kits by one text: nome starting with it, or id, codigo or referencia equal to it.
     * For "12", a kit named "12 pecas", the kit with id 12 and one with codigo "12" all match. An
     * empty string matches every kit whose nome is not null, through like '%'. Each kit found gets
     * its items loaded, costing one query per kit plus one product lookup per item.
     */
    public ArrayList<ZenneLor_2> getListaKit(String idCodigoReferenciaNome) throws Exception {
        ArrayList<ZenneLor_2> lista = new ArrayList<ZenneLor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from zennelor where (nome like ? or id = ? or codigo = ? or referencia = ?);");
        stmt.setString(1, idCodigoReferenciaNome + "%");
        stmt.setString(2, idCodigoReferenciaNome);
        stmt.setString(3, idCodigoReferenciaNome);
        stmt.setString(4, idCodigoReferenciaNome);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZenneLor_2 zenneLor = new ZenneLor_2();
            zenneLor.setId(rs.getInt("id"));
            zenneLor.setNome(rs.getString("nome"));
            zenneLor.setCodigo(rs.getString("codigo"));
            zenneLor.setReferencia(rs.getString("referencia"));
            zenneLor.setAtivo(rs.getString("ativo"));
            zenneLor.setListaZenneLorDet(getListaKitDet(zenneLor.getId()));
            lista.add(zenneLor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same search and loading as getListaKit, limited to rows whose ativo column is the string
     * '1'.
     */
    public ArrayList<ZenneLor_2> getListaKitAtivo(String idCodigoReferenciaNome) throws Exception {
        ArrayList<ZenneLor_2> lista = new ArrayList<ZenneLor_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from zennelor where  (nome like ? or id = ? or codigo = ? or referencia = ?) and ativo = '1';");
        stmt.setString(1, idCodigoReferenciaNome + "%");
        stmt.setString(2, idCodigoReferenciaNome);
        stmt.setString(3, idCodigoReferenciaNome);
        stmt.setString(4, idCodigoReferenciaNome);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZenneLor_2 zenneLor = new ZenneLor_2();
            zenneLor.setId(rs.getInt("id"));
            zenneLor.setNome(rs.getString("nome"));
            zenneLor.setCodigo(rs.getString("codigo"));
            zenneLor.setReferencia(rs.getString("referencia"));
            zenneLor.setAtivo(rs.getString("ativo"));
            zenneLor.setListaZenneLorDet(getListaKitDet(zenneLor.getId()));
            lista.add(zenneLor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists the items of one kit in the order the database returns them, each with its product. An
     * unknown kit id yields an empty list.
     */
    public ArrayList<ZenneLorDet> getListaKitDet(int id_kit) throws Exception {
        ArrayList<ZenneLorDet> lista = new ArrayList<ZenneLorDet>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from produtokitdet where id_zennelor = '" + id_kit + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZenneLorDet zenneLorDet = new ZenneLorDet();
            zenneLorDet.setId(rs.getInt("id"));
            zenneLorDet.setId_zennelor(rs.getInt("id_zennelor"));
            zenneLorDet.setId_produto(rs.getInt("id_produto"));
            zenneLorDet.setQuantidade(rs.getDouble("quantidade"));
            zenneLorDet.setPreco_venda(rs.getDouble("preco_venda"));
            zenneLorDet.setTotal(rs.getDouble("total"));
            zenneLorDet.setDesco(rs.getDouble("desco"));
            zenneLorDet.setDesco_forma(rs.getString("desco_forma"));
            zenneLorDet.setDesco_valor(rs.getDouble("desco_valor"));
            zenneLorDet.setAcresc(rs.getDouble("acresc"));
            zenneLorDet.setAcresc_forma(rs.getString("acresc_forma"));
            zenneLorDet.setAcresc_valor(rs.getDouble("acresc_valor"));
            zenneLorDet.setSubtotal(rs.getDouble("subtotal"));
            zenneLorDet.setStatus(rs.getString("status"));
            // This extra lookup per row is what sets produto; getkitDet leaves it unset.
            zenneLorDet.setProduto(produtoDao.getProdutoC(zenneLorDet.getId_produto()));
            lista.add(zenneLorDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }
}
