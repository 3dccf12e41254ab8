/*
 * Records goods dispatch for sales and reads it back for the screens. The public expedicao method
 * writes a header row, one expedicaoDet row per dispatched item, lowers the saldo of each linked
 * expedicaoProd row and adds a brivotro entry for delivery items, all in one commit. expedicaoProd
 * rows are written separately with their starting saldo, and expedicaoRetira later marks pickup
 * items as delivered. The query methods list open sales, the product rows of a sale, the detail
 * rows of one product row, the pending pickups of one header, and the next sequence number for a
 * product row.
 */
package Expedicao;

import Conecxao.GenericDAO;

import Brivotro.BrivotroDao;
import Brivotro.BrivotroProd;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ExpedicaoDao extends GenericDAO {

    /**
     * Runs the whole dispatch on one connection with auto-commit off. The header, the detail rows,
     * the balance update and the brivotro entries are committed together or rolled back together.
     * The order matters: the header must be inserted first so that its generated id is on the
     * object before the detail rows use it.
     */
    public void expedicao(Expedicao_2 expedicao, ArrayList<ExpedicaoDet> lista) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            expedicao(expedicao);
            expedicaoDet(expedicao,lista);
            // The saldo update and the brivotro entries use only each item's own fields, not the
            // header id, so they do not depend on the header step the way the detail inserts do.
            atualizaSaldoProd(lista);
            roameneioProd(lista);
            com.commit();
        } catch (Exception ex) {
            // The trace is printed before rollback, and the thrown Exception carries only the
            // original message behind a fixed prefix, not the original exception as its cause.
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTÁ TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Runs after both commit and rollback, so the connection goes back to auto-commit for
            // later callers.
            com.setAutoCommit(true);
        }
    }


    /**
     * Inserts the header only; its id is fetched by a separate call afterwards rather than from
     * generated keys of this statement.
     */
    private void expedicao(Expedicao_2 expedicao) throws Exception {
        String sql = "insert into expedicao (id_empresa,id_expedicaoEnd,id_usuario,data_hora)"
                + " values ( ?, ?, ?, ?) ";
        PreparedStatement stmt;
        stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, expedicao.getId_empresa());
        stmt.setInt(2, expedicao.getId_expedicaoEnd());
        stmt.setInt(3, expedicao.getId_usuario());
        // data_hora is sent as text, so its format must be one the database column accepts; the
        // detail rows reuse this same value.
        stmt.setString(4, expedicao.getData_hora());
        stmt.execute();
        stmt.close();
        // The id from Funcoes.getUltimoId() is stored on the header; expedicaoDet reads it back as
        // id_expedicao for every detail row.
        expedicao.setId(Funcoes.getUltimoId());
    }
    
    /**
     * Inserts one product row to dispatch for a sale; saldo is stored as given and is the amount
     * atualizaSaldoProd later lowers as items go out. It does not switch auto-commit off itself.
     */
    public void expedicaoProd(ExpedicaoProd expedicaoProd) throws Exception {
        String sql = "insert into expedicaoProd (id_empresa,id_venda,id_produto,id_lote,quantidade,saldo,status)"
                + " values ( ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt;
        stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, expedicaoProd.getId_empresa());
        stmt.setInt(2, expedicaoProd.getId_venda());
        stmt.setInt(3, expedicaoProd.getId_produto());
        stmt.setInt(4, expedicaoProd.getId_lote());
        stmt.setDouble(5, expedicaoProd.getQuantidade());
        stmt.setDouble(6, expedicaoProd.getSaldo());
        stmt.setString(7, expedicaoProd.getStatus());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Prepares and closes one statement per item; an empty list inserts nothing and leaves the
     * header without detail rows.
     */
    private void expedicaoDet(Expedicao_2 exp,ArrayList<ExpedicaoDet> lista) throws Exception {
        String sql = "insert into expedicaoDet (id_usuario,id_expedicao,id_expedicaoProd,sequencia,data_hora,qtd_noato,"
                + "qtd_pentrega,qtd_retira,quantidade,tipo,status)"
                + " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt;
        for (ExpedicaoDet expedicaoDet : lista) {
            stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, expedicaoDet.getId_usuario());
            // Every row gets the same header id from exp.
            stmt.setInt(2, exp.getId());
            stmt.setInt(3, expedicaoDet.getId_expedicaoProd());
            stmt.setInt(4, expedicaoDet.getSequencia());
            // Detail rows take the header's data_hora, not any time stored on the item.
            stmt.setString(5, exp.getData_hora());
            // qtd_noato, qtd_pentrega and qtd_retira are stored next to quantidade with no check
            // here that they add up to it.
            stmt.setDouble(6, expedicaoDet.getQtd_noato());
            stmt.setDouble(7, expedicaoDet.getQtd_pentrega());
            stmt.setDouble(8, expedicaoDet.getQtd_retira());
            stmt.setDouble(9, expedicaoDet.getQuantidade());
            stmt.setString(10, expedicaoDet.getTipo());
            stmt.setString(11, expedicaoDet.getStatus());
            stmt.execute();
            stmt.close();
        }
    }

    
    /**
     * Records pickups: first one expedicaoRetira row per item, then each referenced detail row set
     * to status Entregue. It does not switch auto-commit off itself.
     */
    public void expedicaoRetira(ArrayList<ExpedicaoRetira> lista) throws Exception {
        String sql = "insert into expedicaoRetira (id_usuario,id_expedicaoDet,data_hora,obs)"
                + " values ( ?, ?, ?, ?) ";
        PreparedStatement stmt;
        for (ExpedicaoRetira expedicaoRetira : lista) {
            stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, expedicaoRetira.getId_usuario());
            stmt.setInt(2, expedicaoRetira.getId_expedicaoDet());
            stmt.setString(3, expedicaoRetira.getData_hora());
            stmt.setString(4, expedicaoRetira.getObs());
            stmt.execute();
            stmt.close();
        }
          // The status update runs only after every insert succeeded; a detail id listed twice
          // gets two pickup rows but the same final status.
          for (ExpedicaoRetira expedicaoRetira : lista) {
            stmt = getConnection().prepareStatement("update expedicaoDet set status = ? where id = ?");
            // Entregue takes the row out of getListaExpedicaoTelaRetira, which lists only status A
            // Retirar.
            stmt.setString(1, "Entregue");
            stmt.setInt(2, expedicaoRetira.getId_expedicaoDet());
            stmt.execute();
            stmt.close();
        }
    }
    
    /**
     * Only detail rows of type "P/ ENTREGA" create a brivotro entry. The match is exact and
     * case-sensitive. A null tipo throws a NullPointerException, which triggers the rollback in
     * expedicao().
     */
    private void roameneioProd(ArrayList<ExpedicaoDet> lista) throws Exception {
        for (ExpedicaoDet expedicaoDet : lista) {
            if(expedicaoDet.getTipo().equals("P/ ENTREGA")){
                BrivotroProd brivotroProd = new BrivotroProd();
                // The ids come from the ExpedicaoProd object attached to the item, so
                // getExpedicaoProd() must be set on every P/ ENTREGA item; a null there throws and
                // rolls back the dispatch.
                brivotroProd.setId_empresa(expedicaoDet.getExpedicaoProd().getId_empresa());
                brivotroProd.setId_venda(expedicaoDet.getExpedicaoProd().getId_venda());
                brivotroProd.setId_produto(expedicaoDet.getExpedicaoProd().getId_produto());
                brivotroProd.setId_lote(expedicaoDet.getExpedicaoProd().getId_lote());
                // The brivotro entry takes the quantity and status of this dispatch row, not the
                // product's total quantity. For example, 3 of 10 units dispatched gives 3.
                brivotroProd.setQuantidade(expedicaoDet.getQuantidade());
                brivotroProd.setStatus(expedicaoDet.getStatus());
                // Any exception from this insert propagates to expedicao and undoes the whole
                // dispatch.
                new BrivotroDao().brivotroProd(brivotroProd);
            }
        }
    }
    
    /**
     * Lowers each product row's saldo by the item quantity. Example: saldo 10 and an item of 3
     * leave 7; two items of 3 for the same row leave 4. A quantity above the saldo gives a
     * negative value.
     */
    private void atualizaSaldoProd(ArrayList<ExpedicaoDet> lista) throws Exception {
        for (ExpedicaoDet ed : lista) {
            PreparedStatement stmt = getConnection().prepareStatement("update expedicaoProd set saldo = ((select saldo) - ?) where id = ?;");
            stmt.setDouble(1, ed.getQuantidade());
            stmt.setInt(2, ed.getId_expedicaoProd());
            stmt.executeUpdate();
        }
    }
    

    /**
     * Lists sales with goods still to dispatch for one company: one row per sale, limited to
     * status VF or VN, a sale date range and a client pattern.
     */
    public ArrayList<ExpedicaoProd> getListaExpedicaoTela(int id_empresa, String id_cliente, String dataInicial ,String dataFinal) throws Exception {
        ArrayList<ExpedicaoProd> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select e.*, v.coo, v.nfce, v.nf, v.data_hora, p.nome produto, c.nome cliente, sum(saldo) sum_saldo\n" +
                                    "from expedicaoProd e\n" +
                                    "inner join produto p on e.id_produto = p.id\n" +
                                    "inner join venda v on e.id_venda = v.id\n" +
                                    "inner join cliente c on  v.id_cliente = c.id\n" +
                                    "\n" +
                                    "where v.id_empresa = '"+id_empresa+"' \n" +
                                    "and v.status in ('VF','VN') \n" +
                                    "and date(v.data_hora) between ? and ?\n" +
                                    "and v.id_cliente like ?\n" +
                                    "group by e.id_venda having sum_saldo > 0 ;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, id_cliente);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ExpedicaoProd expedicaoProd = new ExpedicaoProd();
            expedicaoProd.setId(rs.getInt("id"));
            expedicaoProd.setId_empresa(rs.getInt("id_empresa"));
            expedicaoProd.setId_venda(rs.getInt("id_venda"));
            expedicaoProd.setId_produto(rs.getInt("id_produto"));
            expedicaoProd.setId_lote(rs.getInt("id_lote"));
            expedicaoProd.setQuantidade(rs.getDouble("quantidade"));
            // The sum_saldo column used for filtering is not copied into the object; saldo is read
            // from the row itself.
            expedicaoProd.setSaldo(rs.getDouble("saldo"));
            expedicaoProd.setStatus(rs.getString("status"));
            expedicaoProd.setCoo(rs.getString("coo"));
            expedicaoProd.setNfce(rs.getString("nfce"));
            expedicaoProd.setNfe(rs.getString("nf"));
            expedicaoProd.setData_hora(rs.getString("data_hora"));
            expedicaoProd.setProduto(rs.getString("produto"));
            expedicaoProd.setCliente(rs.getString("cliente"));
            lista.add(expedicaoProd);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
     /**
      * Returns every product row of one sale with the product name, including rows whose saldo is
      * already 0.
      */
     public ArrayList<ExpedicaoProd> getListaExpedicaoTelaProdutos(int id_venda) throws Exception {
        ArrayList<ExpedicaoProd> lista = new ArrayList<>();
        String sql = "select e.*, p.nome produto, c.nome cliente from expedicaoProd e inner join produto p inner join venda v inner join cliente c on e.id_produto = p.id and e.id_venda = v.id and v.id_cliente = c.id where e.id_venda = '"+id_venda+"';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ExpedicaoProd expedicaoProd = new ExpedicaoProd();
            expedicaoProd.setId(rs.getInt("id"));
            expedicaoProd.setId_empresa(rs.getInt("id_empresa"));
            expedicaoProd.setId_venda(rs.getInt("id_venda"));
            expedicaoProd.setId_produto(rs.getInt("id_produto"));
            expedicaoProd.setId_lote(rs.getInt("id_lote"));
            expedicaoProd.setQuantidade(rs.getDouble("quantidade"));
            expedicaoProd.setSaldo(rs.getDouble("saldo"));
            expedicaoProd.setStatus(rs.getString("status"));
            expedicaoProd.setProduto(rs.getString("produto"));
            lista.add(expedicaoProd);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    

    /**
     * Returns the detail rows of one expedicaoProd row, whose id is the argument, sorted by tipo
     * and then data_hora so rows of the same type come together in time order.
     */
    public ArrayList<ExpedicaoDet> getListaExpedicaoTelaEntregas(int id_expedicao) throws Exception {
        ArrayList<ExpedicaoDet> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM expedicaoDet e where id_expedicaoprod = "+id_expedicao+" order by tipo,data_hora;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ExpedicaoDet expedicaoDet = new ExpedicaoDet();
            expedicaoDet.setId(rs.getInt("id"));
            expedicaoDet.setId_usuario(rs.getInt("id_usuario"));
            expedicaoDet.setId_expedicao(rs.getInt("id_expedicao"));
            expedicaoDet.setId_expedicaoProd(rs.getInt("id_expedicaoProd"));
            expedicaoDet.setSequencia(rs.getInt("sequencia"));
            expedicaoDet.setData_hora(rs.getString("data_hora"));
            expedicaoDet.setQtd_noato(rs.getDouble("qtd_noato"));
            expedicaoDet.setQtd_pentrega(rs.getDouble("qtd_pentrega"));
            expedicaoDet.setQtd_retira(rs.getDouble("qtd_retira"));
            expedicaoDet.setQuantidade(rs.getDouble("quantidade"));
            expedicaoDet.setTipo(rs.getString("tipo"));
            expedicaoDet.setStatus(rs.getString("status"));
            lista.add(expedicaoDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists the pickup items still waiting for one header and company: detail rows of type RETIRA
     * with status A Retirar, joined to product name, manufacturer and unit description.
     */
    public ArrayList<ExpedicaoDet> getListaExpedicaoTelaRetira(int id_empresa, String id_expedicao) throws Exception {
        String sql = "select ed.*,p.nome,f.nome,u.descricao\n" +
                    "from expedicao e\n" +
                    "inner join expedicaoprod ep\n" +
                    "inner join expedicaodet ed\n" +
                    "inner join produto p\n" +
                    "inner join unidade u\n" +
                    "inner join fabricante f\n" +
                    "on e.id = ed.id_expedicao\n" +
                    "and  ep.id = ed.id_expedicaoprod\n" +
                    "and ep.id_produto = p.id\n" +
                    "and p.id_unidade = u.id\n" +
                    "and p.id_fabricante = f.id\n" +
                    "where ed.tipo = 'RETIRA'\n" +
                    "and ed.status = 'A Retirar'\n" +
                    "and e.id_empresa = '"+id_empresa+"' and ed.id_expedicao = ?;";
        ArrayList<ExpedicaoDet> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, id_expedicao);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ExpedicaoDet expedicaoDet = new ExpedicaoDet();
            expedicaoDet.setId(rs.getInt("id"));
            expedicaoDet.setId_usuario(rs.getInt("id_usuario"));
            expedicaoDet.setId_expedicao(rs.getInt("id_expedicao"));
            expedicaoDet.setId_expedicaoProd(rs.getInt("id_expedicaoProd"));
            expedicaoDet.setQuantidade(rs.getDouble("quantidade"));
            expedicaoDet.setTipo(rs.getString("tipo"));
            expedicaoDet.setStatus(rs.getString("status"));
            // Columns are read by their qualified labels because p.nome and f.nome share the name
            // nome.
            expedicaoDet.setProduto(rs.getString("p.nome"));
            expedicaoDet.setFabricante(rs.getString("f.nome"));
            expedicaoDet.setUnidade(rs.getString("u.descricao"));
            lista.add(expedicaoDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Gives the next sequence number for a product row's detail rows as the highest present plus
     * one. Example: sequences 1, 2 and 5 give 6; with no rows MAX is NULL, getInt reads it as 0,
     * and the result is 1.
     */
    public int getSeqExpedicaoDet(int id_expedicaoProd) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT max(sequencia) FROM expedicaoDet where id_expedicaoprod = '"+id_expedicaoProd+"'");
        int sq;
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            sq = rs.getInt(1) + 1;
        } else {
            sq = 1;
        }
        return sq;
    }
    
}
