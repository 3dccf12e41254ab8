/*
 * Persists and reads brivotro records: a header row in brivotro, one brivotroDet row per product
 * line, and the brivotroProd rows that wait to be loaded. inseriBrivotro and baixarRoamneio each
 * switch auto-commit off, run several statements, and then either commit or roll back the whole
 * group before restoring auto-commit. The private helpers call getConnection() again rather than
 * receiving the connection held by the caller. The read methods feed the screens with sales that
 * still have products 'A Entregar', those product lines, and the listed brivotros and their sales.
 */
package Brivotro;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Has no fields of its own, so it keeps no state between calls, and every method takes its
 * connection from getConnection() inherited from GenericDAO.
 */
public class BrivotroDao extends GenericDAO {

    //Inserir Brivotro_2
    public void inseriBrivotro(Brivotro_2 brivotro, ArrayList<BrivotroDet> listaBrivotroDet) throws Exception {
        Connection com = getConnection();
        // Auto-commit is switched off before the first insert so the header, detail and status
        // writes are committed together, and the finally block switches it back on after both
        // success and failure.
        com.setAutoCommit(false);
        try {
            // The header insert must come first, because brivotroDet reads the id that brivotro()
            // stores back into the object. Status is updated last, so products leave the 'A
            // Entregar' list only after their detail rows exist.
            this.brivotro(brivotro);
            this.brivotroDet(brivotro, listaBrivotroDet);
            this.brivotroStatus(listaBrivotroDet);
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the statements already run are rolled back and the error is rethrown
            // with the rollback notice in front of the original message, so the caller still sees
            // the cause.
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }

    }

    /**
     * Binds the 18 placeholders in the same order as the column list, so adding or removing a
     * column means changing the list and the index of every later setter. The id obtained from
     * Funcoes.getUltimoId() replaces the object's id once the insert has run.
     */
    private void brivotro(Brivotro_2 brivotro) throws Exception {
        String sql = "insert into brivotro (id_empresa,id_veiculo,id_usuario,id_usuarioBaixa,id_usuarioCancel,id_usuarioMotorista,id_usuarioAjudante,id_usuarioAjudante2,id_usuarioAjudante3,id_usuarioAjudante4,data_hora,datahora_saida,datahora_baixa,datahota_cancel,obs,peso,total,status) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, brivotro.getId_empresa());
        stmt.setInt(2, brivotro.getId_veiculo());
        stmt.setInt(3, brivotro.getId_usuario());
        stmt.setInt(4, brivotro.getId_usuarioBaixa());
        stmt.setInt(5, brivotro.getId_usuarioCancel());
        stmt.setInt(6, brivotro.getId_usuarioMotorista());
        stmt.setInt(7, brivotro.getId_usuarioAjudante());
        stmt.setInt(8, brivotro.getId_usuarioAjudante2());
        stmt.setInt(9, brivotro.getId_usuarioAjudante3());
        stmt.setInt(10, brivotro.getId_usuarioAjudante4());
        stmt.setString(11, brivotro.getData_hora());
        stmt.setString(12, brivotro.getDatahora_saida());
        stmt.setString(13, brivotro.getDatahora_baixa());
        stmt.setString(14, brivotro.getDatahota_cancel());
        stmt.setString(15, brivotro.getObs());
        stmt.setDouble(16, brivotro.getPeso());
        stmt.setDouble(17, brivotro.getTotal());
        stmt.setString(18, brivotro.getStatus());
        System.out.println(stmt.toString());
        stmt.execute();
        stmt.close();
        brivotro.setId(Funcoes.getUltimoId());
    }

    /**
     * Writes one detail row per list entry, all tied to the header id set by brivotro(). An empty
     * list writes no rows.
     */
    private void brivotroDet(Brivotro_2 brivotro, ArrayList<BrivotroDet> listaBrivotroDet) throws Exception {
        String sql = "insert into brivotroDet (id_brivotro,id_brivotroProd,id_venda,quantidade,status) values ( ?, ?, ?, ?, ?) ";
        for (BrivotroDet brivotroDet : listaBrivotroDet) {
            // A new statement is prepared for each entry, and the status stored is whatever each
            // entry carries. Entries built by getListaProdutosParaEntrega carry 'A Entregar'.
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, brivotro.getId());
            stmt.setInt(2, brivotroDet.getId_brivotroProd());
            stmt.setInt(3, brivotroDet.getId_venda());
            stmt.setDouble(4, brivotroDet.getQuantidade());
            stmt.setString(5, brivotroDet.getStatus());
            stmt.execute();
            stmt.close();
        }

    }

    /**
     * Inserts one product line waiting for a brivotro. Its status comes from the caller.
     */
    public void brivotroProd(BrivotroProd brivotroProd) throws Exception {
        // The row appears in getListaVendaTabela and getListaProdutosParaEntrega only while its
        // status is exactly 'A Entregar' and its sale is in VF or VN.
        String sql = "insert into brivotroProd (id_empresa,id_venda,id_produto,id_lote,quantidade,status) values ( ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, brivotroProd.getId_empresa());
        stmt.setInt(2, brivotroProd.getId_venda());
        stmt.setInt(3, brivotroProd.getId_produto());
        stmt.setInt(4, brivotroProd.getId_lote());
        stmt.setDouble(5, brivotroProd.getQuantidade());
        stmt.setString(6, brivotroProd.getStatus());
        stmt.execute();
        stmt.close();
    }

    /**
     * Runs one update per detail entry, keyed only by id_brivotroProd. A duplicate id sets the
     * same status twice, and an id with no matching row changes nothing.
     */
    private void brivotroStatus(ArrayList<BrivotroDet> listaBrivotroDet) throws Exception {
        for (BrivotroDet rd : listaBrivotroDet) {
            // The id is a primitive int, so it is concatenated directly into the SQL text. Every
            // product row listed in the detail ends with status 'Brivotro', which takes it out of
            // the 'A Entregar' lists below.
            String sql = "update brivotroProd set status = 'Brivotro' where id = " + rd.getId_brivotroProd();
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.executeUpdate();
            stmt.close();

        }

    }

    /**
     * Closes a brivotro in one transaction, first setting the status of each listed product and
     * its detail row and then updating the header. Each entry must carry id_brivotro,
     * id_brivotroProd, status and statusBrivotroProd, because all four feed the joined update.
     */
    public void baixarRoamneio(Brivotro_2 brivotro, ArrayList<BrivotroDet> listaBrivotroProd) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            //Atualiza BrivoTroProd
            String sql = "update brivotroProd rp\n"
                    + "inner join brivotroDet rd\n"
                    + "on rp.id = rd.id_brivotroProd\n"
                    + "set rp.status = ?\n"
                    + ", rd.status = ?\n"
                    + "where rd.id_brivotro = ?\n"
                    + "and rd.id_brivotroProd = ?;";
            // Each pair is matched by both brivotro id and product id, so a product in another
            // brivotro is not touched. A pair with no matching row updates nothing and raises no
            // error.
            for (BrivotroDet rd : listaBrivotroProd) {
                // These statements are prepared on com, the connection whose auto-commit was
                // switched off above.
                PreparedStatement stmt = com.prepareStatement(sql);
                stmt.setString(1, rd.getStatusBrivotroProd());
                stmt.setString(2, rd.getStatus());
                stmt.setInt(3, rd.getId_brivotro());
                stmt.setInt(4, rd.getId_brivotroProd());
                stmt.executeUpdate();
            }
            //Atualizar brivotro
            sql = "update brivotro set status = ?, datahora_baixa = ?,id_usuariobaixa = ? where id = ?;";
            PreparedStatement stmt = com.prepareStatement(sql);
            // The header is always set to ENTREGUE, stamped with the server time from
            // Funcoes.getDataHoraSrv(), whatever statuses the entries carried.
            stmt.setString(1, "ENTREGUE");
            stmt.setString(2, Funcoes.getDataHoraSrv());
            // The user who closes the delivery comes from the open session, not from the brivotro
            // argument.
            stmt.setInt(3, CyroDor_2.getUsuario().getId());
            stmt.setInt(4, brivotro.getId());
            stmt.executeUpdate();
            stmt.close();
            // The commit runs only after every pair and the header update have succeeded. A
            // failure in any pair also undoes the pairs updated before it.
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    //Carrega Lista de uma Tabela
    public ArrayList<Brivotro_2> getListaBrivotroTabela(int id_empresa, String dhInicial, String dhFinal, String status) throws Exception {
        ArrayList<Brivotro_2> lista = new ArrayList<>();
        // The join to venda and the group by keep one row per brivotro, and only those with at
        // least one sale in status VN or VF. A brivotro with no detail rows is never listed.
        String sql = "select rom.*,mot.nome motorista,vei.nome veiculo from brivotro rom inner join brivotroDet rd on rd.id_brivotro = rom.id inner join venda ven on ven.id = rd.id_venda"
                + " inner join usuario mot inner join veiculo vei"
                + " on rom.id_veiculo = vei.id and rom.id_usuarioMotorista = mot.id"
                + " where rom.id_empresa = '" + id_empresa + "' and date(rom.data_hora) between ? and ? and ven.status in ('VN', 'VF') and rom.status like ? group by rom.id;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, dhInicial);
        stmt.setString(2, dhFinal);
        stmt.setString(3, status);
        ResultSet rs = stmt.executeQuery();
        // Each row maps the columns of rom.* by name, plus the motorista and veiculo names taken
        // from the joined tables.
        while (rs.next()) {
            Brivotro_2 brivotro = new Brivotro_2();
            brivotro.setId(rs.getInt("id"));
            brivotro.setId_empresa(rs.getInt("id_empresa"));
            brivotro.setId_veiculo(rs.getInt("id_veiculo"));
            brivotro.setId_usuario(rs.getInt("id_usuario"));
            brivotro.setId_usuarioBaixa(rs.getInt("id_usuarioBaixa"));
            brivotro.setId_usuarioCancel(rs.getInt("id_usuarioCancel"));
            brivotro.setId_usuarioMotorista(rs.getInt("id_usuarioMotorista"));
            brivotro.setId_usuarioAjudante(rs.getInt("id_usuarioAjudante"));
            brivotro.setId_usuarioAjudante2(rs.getInt("id_usuarioAjudante2"));
            brivotro.setId_usuarioAjudante3(rs.getInt("id_usuarioAjudante3"));
            brivotro.setId_usuarioAjudante4(rs.getInt("id_usuarioAjudante4"));
            brivotro.setData_hora(rs.getString("data_hora"));
            brivotro.setDatahora_saida(rs.getString("datahora_saida"));
            brivotro.setDatahora_baixa(rs.getString("datahora_baixa"));
            brivotro.setDatahota_cancel(rs.getString("datahota_cancel"));
            brivotro.setObs(rs.getString("obs"));
            brivotro.setPeso(rs.getDouble("peso"));
            brivotro.setTotal(rs.getDouble("total"));
            brivotro.setStatus(rs.getString("status"));
            brivotro.setMotorista(rs.getString("motorista"));
            brivotro.setVeiculo(rs.getString("veiculo"));
            lista.add(brivotro);
        }
        stmt.close();
        rs.close();
        return lista;
    }

    //Carrega as Vendas Lançadas no Brivotro
    public ArrayList<BrivotroDet> getListaBrivotroVendas(int id_brivotro) throws Exception {
        ArrayList<BrivotroDet> lista = new ArrayList<>();
        // Returns one row per sale in the brivotro, grouped by id_venda. When a sale has several
        // products, id_brivotroProd is taken from just one of its rows.
        String sql
                = "select rd.id_venda,rd.id_brivotroProd,rd.id_brivotro\n"
                + "from brivotro r\n"
                + "inner join brivotroDet rd\n"
                + "on rd.id_brivotro = r.id\n"
                + "inner join venda ven on ven.id = rd.id_venda\n"
                + "where r.id = '" + id_brivotro + "'\n"
                + "and ven.status in ('VN', 'VF')\n"
                + "group by id_venda;";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrivotroDet brivotroDet = new BrivotroDet();
            brivotroDet.setId_venda(rs.getInt("rd.id_venda"));
            brivotroDet.setId_brivotro(rs.getInt("rd.id_brivotro"));
            brivotroDet.setId_brivotroProd(rs.getInt("rd.id_brivotroProd"));
            lista.add(brivotroDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    //Carrega Lista de Vendas na Tabela
    public ArrayList<BrivotroProd> getListaVendaTabela(int id_empresa) throws Exception {
        // Returns one entry per sale of the company that still has at least one product line 'A
        // Entregar', with the client's name, address, district and city for the selection screen.
        ArrayList<BrivotroProd> lista = new ArrayList<>();
        String sql = "select v.id,c.id,c.nome,c.endereco,c.bairro,cid.nome\n"
                + "from brivotroProd rp\n"
                + "inner join venda v\n"
                + "inner join produto prod\n"
                + "inner join cliente c\n"
                + "inner join cidades cid\n"
                + "on rp.id_venda = v.id\n"
                + "and rp.id_produto = prod.id\n"
                + "and v.id_cliente = c.id\n"
                + "and c.id_cidade = cid.id\n"
                + "where rp.id_empresa = '" + id_empresa + "' and rp.status = 'A Entregar' and v.status in ('VF','VN') \n"
                + "group by v.id;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrivotroProd brivotroProd = new BrivotroProd();
            brivotroProd.setId_empresa(rs.getInt("v.id"));
            brivotroProd.setId_venda(rs.getInt("v.id"));
            brivotroProd.setCliente(rs.getString("c.nome"));
            brivotroProd.setEndereco(rs.getString("c.endereco"));
            brivotroProd.setBairro(rs.getString("c.bairro"));
            brivotroProd.setCidade(rs.getString("cid.nome"));
            lista.add(brivotroProd);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    //Carrega Lista de Produtos na Tabela
    public ArrayList<BrivotroDet> getListaProdutosParaEntrega(String vendaIn) throws Exception {
        ArrayList<BrivotroDet> lista = new ArrayList<>();
        String[] vendas = vendaIn.split(",");
        StringBuilder marcadores = new StringBuilder();
        // Writes one '?' per id with commas between them, so the IN list always has exactly as
        // many placeholders as the values bound below.
        for (int i = 0; i < vendas.length; i++) {
            if (i > 0) {
                marcadores.append(",");
            }
            marcadores.append("?");
        }
        String sql = "select rp.id,v.id,prod.id,prod.codigo_barras, prod.nome,fab.nome,und.descricao,rp.quantidade \n"
                + "from brivotroProd rp\n"
                + "inner join venda v\n"
                + "inner join cliente c\n"
                + "inner join cidades cid\n"
                + "inner join unidade und\n"
                + "inner join produto prod\n"
                + "inner join fabricante fab\n"
                + "on rp.id_venda = v.id\n"
                + "and v.id_cliente =c.id\n"
                + "and c.id_cidade = cid.id\n"
                + "and rp.id_produto = prod.id\n"
                + "and und.id = prod.id_unidade\n"
                + "and fab.id = prod.id_fabricante\n"
                + "where rp.id_venda in (" + marcadores + ")\n"
                + "and rp.status = 'A Entregar'\n"
                + "order by v.id;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        for (int i = 0; i < vendas.length; i++) {
            // Ids are bound as strings, with surrounding spaces removed, in the same order as the
            // placeholders.
            stmt.setString(i + 1, vendas[i].trim());
        }
        ResultSet rs = stmt.executeQuery();
        // Rows come back ordered by sale, one entry per pending product line, and each entry is
        // marked 'A Entregar' to match the filter. That makes it ready to be passed as a detail
        // entry to inseriBrivotro.
        while (rs.next()) {
            BrivotroDet brivotroDet = new BrivotroDet();
            brivotroDet.setId_produto(rs.getInt("prod.id"));
            brivotroDet.setId_venda(rs.getInt("v.id"));
            brivotroDet.setId_brivotroProd(rs.getInt("rp.id"));
            brivotroDet.setProduto_barras(rs.getString("prod.codigo_barras"));
            brivotroDet.setProduto_nome(rs.getString("prod.nome"));
            brivotroDet.setProduto_unid(rs.getString("und.descricao"));
            brivotroDet.setQuantidade(rs.getDouble("rp.quantidade"));
            brivotroDet.setFabricante(rs.getString("fab.nome"));
            brivotroDet.setStatus("A Entregar");
            lista.add(brivotroDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

}
