/*
 * Stores and loads counter sales: a header row in balcao, its item rows in balcaodet and its
 * payment rows in balcaorec, plus the status of the linked balcaosb row. The public inserirBalcao
 * writes all of these inside one transaction. It calls the private steps in a fixed order because
 * each later step depends on the id an earlier one leaves in the Balcao_2. The read methods map
 * result rows into Balcao_2, BalcaoDet and BalcaoRec objects and attach related products, clients
 * and payment types through the three helper DAOs. excluir deletes no rows; it marks the sale EX
 * and frees its balcaosb row.
 */
package Balcao;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Pagamento.PagamentoDao;

import Produto.ProdutoDao;

import CyroDor.CyroDor_2;

import Usuario.Usuario_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BalcaoDao extends GenericDAO {

    /**
     * Reused by every pesquisarBalcaoCliente call, which clears it, refills it and returns this
     * same object, so a list an earlier caller still holds is emptied and rebuilt by the next
     * search.
     */
    private ArrayList<Balcao_2> listaBalcao = new ArrayList<>();
    /**
     * Scratch references overwritten for each row that pesquisarBalcaoCliente reads; afterwards
     * they still point at the last row's client and seller.
     */
    private Cliente_2 cliente = null;
    private Usuario_2 vendedor = null;
    /**
     * Helper DAOs used only by the read methods to attach the product, client and payment-type
     * objects to each loaded row.
     */
    private ProdutoDao produtoDao = new ProdutoDao();
    private ClienteDao clienteDao = new ClienteDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();

    /**
     * Saves a sale with its items and payments as one unit. If any of the four steps throws,
     * everything done on this connection is rolled back and a new Exception is thrown whose text
     * is the fixed rollback notice followed by the original message. The original exception is
     * only printed and is not attached as the cause.
     */
    public void inserirBalcao(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaBalcaoRec) throws Exception {
        Connection com = getConnection();
        // Turning auto-commit off is what lets the commit below, or the rollback in the catch,
        // cover all four steps together.
        com.setAutoCommit(false);
        try {
            // Order matters: the header is written first, inseriBalcaoDet then sets the id of a
            // new sale, and only after that can the payment rows and the balcaosb update use
            // balcao.getId().
            inserirBalcao(balcao);
            inseriBalcaoDet(balcao, listaBalcaoDet);
            inseriBalcaoRec(balcao, listaBalcaoRec);
            inseirBalcaoSb(balcao);
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Restored on both success and failure, so later statements on the connection are
            // again committed one by one.
            com.setAutoCommit(true);
        }
    }

    /**
     * Chooses between update and insert by the id: a non-zero id rewrites all 23 columns of the
     * existing row, and a zero id inserts a new one. Both statements list the columns in the same
     * order, so parameters 1 to 23 are shared and only the update needs parameter 24 for its where
     * clause.
     */
    private void inserirBalcao(Balcao_2 balcao) throws Exception {
        String sql;
        if (balcao.getId() != 0) {
            sql = "update balcao set id_empresa = ?,id_usuario = ?,id_usuarioex = ?,id_usuarioalteracao = ?,id_cliente = ?,id_balcaosb = ?,id_orcamento = ?,data_hora = ?,data_horaex = ?,datahora_alteracao = ?,total = ?,valor_desconto = ?,valor_acrescimo = ?,sub_total = ?,status = ?,historico = ?,obs = ?,consumidor_nome = ?,consumidor_endereco = ?,consumidor_numero = ?,consumidor_complemento = ?,consumidor_bairro = ?,consumidor_obs = ? where id = ?;";
        } else {
            sql = "insert into balcao (id_empresa,id_usuario,id_usuarioex,id_usuarioalteracao,id_cliente,id_balcaosb,id_orcamento,data_hora,data_horaex,datahora_alteracao,total,valor_desconto,valor_acrescimo,sub_total,status,historico,obs,consumidor_nome,consumidor_endereco,consumidor_numero,consumidor_complemento,consumidor_bairro,consumidor_obs) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        }
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, balcao.getId_empresa());
        stmt.setInt(2, balcao.getId_usuario());
        stmt.setInt(3, balcao.getId_usuarioex());
        stmt.setInt(4, balcao.getId_usuarioalteracao());
        stmt.setInt(5, balcao.getId_cliente());
        stmt.setInt(6, balcao.getId_balcaosb());
        stmt.setInt(7, balcao.getId_orcamento());
        stmt.setString(8, balcao.getData_hora());
        stmt.setString(9, balcao.getData_horaex());
        stmt.setString(10, balcao.getDatahora_alteracao());
        stmt.setDouble(11, balcao.getTotal());
        stmt.setDouble(12, balcao.getValor_desconto());
        stmt.setDouble(13, balcao.getValor_acrescimo());
        stmt.setDouble(14, balcao.getSub_total());
        stmt.setString(15, balcao.getStatus());
        stmt.setString(16, balcao.getHistorico());
        stmt.setString(17, balcao.getObs());
        stmt.setString(18, balcao.getConsumidor_nome());
        stmt.setString(19, balcao.getConsumidor_endereco());
        stmt.setString(20, balcao.getConsumidor_numero());
        stmt.setString(21, balcao.getConsumidor_complemento());
        stmt.setString(22, balcao.getConsumidor_bairro());
        stmt.setString(23, balcao.getConsumidor_obs());
        if (balcao.getId() != 0) {
            stmt.setInt(24, balcao.getId());
        }
        stmt.execute();
        stmt.close();
    }

    /**
     * Also clears old rows when a sale is edited: for an existing sale it deletes both its item
     * rows and its payment rows, so the lists passed in fully replace what was stored. For a new
     * sale nothing is deleted.
     */
    private void inseriBalcaoDet(Balcao_2 balcao, ArrayList<BalcaoDet> listaProdutos) throws Exception {
        if (balcao.getId() == 0) {
            // A new sale still has id 0 after its insert, so the id is taken from
            // Funcoes.getUltimoId() and written back into the Balcao_2. The item rows here and the
            // payment rows in inseriBalcaoRec depend on it.
            balcao.setId(Funcoes.getUltimoId());
        } else {
            PreparedStatement stmt = getConnection().prepareStatement("delete from balcaodet where id_balcao = '" + balcao.getId() + "';");
            stmt.execute();
            stmt.close();
            stmt = getConnection().prepareStatement("delete from balcaorec where id_balcao = '" + balcao.getId() + "';");
            stmt.execute();
            stmt.close();
        }
        // Items are renumbered from 1 in list order on every save, whatever item value they had
        // before. For three products the rows get "1", "2" and "3", and the same text is stored
        // back into each BalcaoDet.
        int item = 1;
        for (BalcaoDet balcaoDet : listaProdutos) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into balcaodet (id_balcao,item,id_produto,id_lote,preco,quantidade,total,desc_forma,desconto,valor_desconto,acre_forma,acrescimo,valor_acrescimo,sub_total,tipo_preco) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            balcaoDet.setItem((item++) + "");
            stmt.setInt(1, balcao.getId());
            stmt.setString(2, balcaoDet.getItem());
            stmt.setInt(3, balcaoDet.getId_produto());
            stmt.setInt(4, balcaoDet.getId_lote());
            stmt.setDouble(5, balcaoDet.getPreco());
            stmt.setDouble(6, balcaoDet.getQuantidade());
            stmt.setDouble(7, balcaoDet.getTotal());
            stmt.setString(8, balcaoDet.getDesc_forma());
            stmt.setDouble(9, balcaoDet.getDesconto());
            stmt.setDouble(10, balcaoDet.getValor_desconto());
            stmt.setString(11, balcaoDet.getAcre_forma());
            stmt.setDouble(12, balcaoDet.getAcrescimo());
            stmt.setDouble(13, balcaoDet.getValor_acrescimo());
            stmt.setDouble(14, balcaoDet.getSub_total());
            stmt.setString(15, balcaoDet.getTipo_preco());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Inserts one row per payment, linked through the parent's id rather than the id_balcao held
     * in each BalcaoRec. Old rows were already removed by inseriBalcaoDet, and an empty list
     * writes nothing.
     */
    private void inseriBalcaoRec(Balcao_2 balcao, ArrayList<BalcaoRec> listaBalcaoRec) throws Exception {
        String sql = "insert into balcaoRec (id_balcao,id_pagamento,id_usuario,id_empresa,valor,numero_parcelas,id_convenio) values ( ?, ?, ?, ?, ?, ?, ?);";
        for (BalcaoRec br : listaBalcaoRec) {
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, balcao.getId());
            stmt.setInt(2, br.getId_pagamento());
            stmt.setInt(3, br.getId_usuario());
            stmt.setInt(4, br.getId_empresa());
            stmt.setDouble(5, br.getValor());
            stmt.setString(6, br.getNumero_parcelas());
            stmt.setInt(7, br.getId_convenio());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Marks the linked balcaosb row EM USO, and skips the update when the sale has no link
     * (id_balcaosb of 0).
     */
    private void inseirBalcaoSb(Balcao_2 balcao) throws Exception {
        if (balcao.getId_balcaosb() != 0) {
            PreparedStatement stmt = getConnection().prepareStatement("update balcaosb set status = ? where id = ?");
            stmt.setString(1, "EM USO");
            stmt.setInt(2, balcao.getId_balcaosb());
            stmt.executeUpdate();
        }
    }

    /**
     * Loads only the header columns of one sale. A new Balcao_2 is returned in every case, so it
     * is never null; when no row has that id, the object comes back as constructed, with nothing
     * filled from the database.
     */
    public Balcao_2 getBalcao(int id) throws Exception {
        Balcao_2 balcao = new Balcao_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from balcao where id = '" + id + "'");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            balcao.setId(rs.getInt("id"));
            balcao.setId_empresa(rs.getInt("id_empresa"));
            balcao.setId_usuario(rs.getInt("id_usuario"));
            balcao.setId_usuarioex(rs.getInt("id_usuarioex"));
            balcao.setId_usuarioalteracao(rs.getInt("id_usuarioalteracao"));
            balcao.setId_cliente(rs.getInt("id_cliente"));
            balcao.setId_balcaosb(rs.getInt("id_balcaosb"));
            balcao.setId_orcamento(rs.getInt("id_orcamento"));
            balcao.setData_hora(rs.getString("data_hora"));
            balcao.setData_horaex(rs.getString("data_horaex"));
            balcao.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            balcao.setTotal(rs.getDouble("total"));
            balcao.setValor_desconto(rs.getDouble("valor_desconto"));
            balcao.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            balcao.setSub_total(rs.getDouble("sub_total"));
            balcao.setStatus(rs.getString("status"));
            balcao.setHistorico(rs.getString("historico"));
            balcao.setObs(rs.getString("obs"));
            balcao.setConsumidor_nome(rs.getString("consumidor_nome"));
            balcao.setConsumidor_endereco(rs.getString("consumidor_endereco"));
            balcao.setConsumidor_numero(rs.getString("consumidor_numero"));
            balcao.setConsumidor_complemento(rs.getString("consumidor_complemento"));
            balcao.setConsumidor_bairro(rs.getString("consumidor_bairro"));
            balcao.setConsumidor_obs(rs.getString("consumidor_obs"));
        }
        rs.close();
        stmt.close();
        return balcao;
    }

    /**
     * Same header read as getBalcao, but for a found row it also attaches the item list, the
     * payment list and the client. This costs further queries per item and per payment through the
     * helper DAOs.
     */
    public Balcao_2 getBalcaoC(int id) throws Exception {
        Balcao_2 balcao = new Balcao_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from balcao where id = '" + id + "'");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            balcao.setId(rs.getInt("id"));
            balcao.setId_empresa(rs.getInt("id_empresa"));
            balcao.setId_usuario(rs.getInt("id_usuario"));
            balcao.setId_usuarioex(rs.getInt("id_usuarioex"));
            balcao.setId_usuarioalteracao(rs.getInt("id_usuarioalteracao"));
            balcao.setId_cliente(rs.getInt("id_cliente"));
            balcao.setId_balcaosb(rs.getInt("id_balcaosb"));
            balcao.setId_orcamento(rs.getInt("id_orcamento"));
            balcao.setData_hora(rs.getString("data_hora"));
            balcao.setData_horaex(rs.getString("data_horaex"));
            balcao.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            balcao.setTotal(rs.getDouble("total"));
            balcao.setValor_desconto(rs.getDouble("valor_desconto"));
            balcao.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            balcao.setSub_total(rs.getDouble("sub_total"));
            balcao.setStatus(rs.getString("status"));
            balcao.setHistorico(rs.getString("historico"));
            balcao.setObs(rs.getString("obs"));
            balcao.setConsumidor_nome(rs.getString("consumidor_nome"));
            balcao.setConsumidor_endereco(rs.getString("consumidor_endereco"));
            balcao.setConsumidor_numero(rs.getString("consumidor_numero"));
            balcao.setConsumidor_complemento(rs.getString("consumidor_complemento"));
            balcao.setConsumidor_bairro(rs.getString("consumidor_bairro"));
            balcao.setConsumidor_obs(rs.getString("consumidor_obs"));
            balcao.setListaBalcaoDet(getListaBalcaoDet(balcao.getId()));
            balcao.setListaBalcaoRec(getListaBalcaoRec(balcao.getId()));
            balcao.setCliente(clienteDao.getCliente(balcao.getId_cliente()));
        }
        rs.close();
        stmt.close();
        return balcao;
    }

    /**
     * Returns every item row of the sale in the order the database yields them, each with its
     * product loaded by produtoDao.getProdutoC. A sale with no items gives an empty list.
     */
    public ArrayList<BalcaoDet> getListaBalcaoDet(int id_balcao) throws Exception {
        ArrayList<BalcaoDet> listaBalcaoDet = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from balcaodet where id_balcao  = '" + id_balcao + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BalcaoDet balcaoDet = new BalcaoDet();
            balcaoDet.setId(rs.getInt("id"));
            balcaoDet.setId_balcao(rs.getInt("id_balcao"));
            balcaoDet.setItem(rs.getString("item"));
            balcaoDet.setId_produto(rs.getInt("id_produto"));
            balcaoDet.setId_lote(rs.getInt("id_lote"));
            balcaoDet.setPreco(rs.getDouble("preco"));
            balcaoDet.setQuantidade(rs.getDouble("quantidade"));
            balcaoDet.setTotal(rs.getDouble("total"));
            balcaoDet.setDesc_forma(rs.getString("desc_forma"));
            balcaoDet.setDesconto(rs.getDouble("desconto"));
            balcaoDet.setValor_desconto(rs.getDouble("valor_desconto"));
            balcaoDet.setAcre_forma(rs.getString("acre_forma"));
            balcaoDet.setAcrescimo(rs.getDouble("acrescimo"));
            balcaoDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            balcaoDet.setSub_total(rs.getDouble("sub_total"));
            balcaoDet.setTipo_preco(rs.getString("tipo_preco"));
            balcaoDet.setProduto(produtoDao.getProdutoC(balcaoDet.getId_produto()));
            listaBalcaoDet.add(balcaoDet);
        }
        rs.close();
        stmt.close();
        return listaBalcaoDet;
    }

    /**
     * Same mapping as getListaBalcaoDet, but sorted by product name. The left join keeps items
     * whose product row is missing, and only the balcaodet columns are selected, so the column
     * mapping matches.
     */
    public ArrayList<BalcaoDet> getBalcaoDetOrdemAlfabetico(int id_balcao) throws Exception {
        ArrayList<BalcaoDet> listaBalcaoDet = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select bd.* from balcaodet bd left join produto p on bd.id_produto = p.id where bd.id_balcao = '" + id_balcao + "' order by p.nome;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BalcaoDet balcaoDet = new BalcaoDet();
            balcaoDet.setId(rs.getInt("id"));
            balcaoDet.setId_balcao(rs.getInt("id_balcao"));
            balcaoDet.setItem(rs.getString("item"));
            balcaoDet.setId_produto(rs.getInt("id_produto"));
            balcaoDet.setId_lote(rs.getInt("id_lote"));
            balcaoDet.setPreco(rs.getDouble("preco"));
            balcaoDet.setQuantidade(rs.getDouble("quantidade"));
            balcaoDet.setTotal(rs.getDouble("total"));
            balcaoDet.setDesc_forma(rs.getString("desc_forma"));
            balcaoDet.setDesconto(rs.getDouble("desconto"));
            balcaoDet.setValor_desconto(rs.getDouble("valor_desconto"));
            balcaoDet.setAcre_forma(rs.getString("acre_forma"));
            balcaoDet.setAcrescimo(rs.getDouble("acrescimo"));
            balcaoDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            balcaoDet.setSub_total(rs.getDouble("sub_total"));
            balcaoDet.setTipo_preco(rs.getString("tipo_preco"));
            balcaoDet.setProduto(produtoDao.getProdutoC(balcaoDet.getId_produto()));
            listaBalcaoDet.add(balcaoDet);
        }
        rs.close();
        stmt.close();
        return listaBalcaoDet;
    }

    /**
     * Returns all payment rows of the sale, each with its payment type loaded through
     * pagamentoDao; the list is empty when the sale has none.
     */
    public ArrayList<BalcaoRec> getListaBalcaoRec(int id_balcao) throws Exception {
        ArrayList<BalcaoRec> listaBalcaoRec = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from balcaorec where id_balcao  = '" + id_balcao + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BalcaoRec balcaoRec = new BalcaoRec();
            balcaoRec.setId(rs.getInt("id"));
            balcaoRec.setId_balcao(rs.getInt("id_balcao"));
            balcaoRec.setId_pagamento(rs.getInt("id_pagamento"));
            balcaoRec.setId_usuario(rs.getInt("id_usuario"));
            balcaoRec.setId_empresa(rs.getInt("id_empresa"));
            balcaoRec.setValor(rs.getDouble("valor"));
            balcaoRec.setNumero_parcelas(rs.getString("numero_parcelas"));
            balcaoRec.setId_convenio(rs.getInt("id_convenio"));
            balcaoRec.setPagamento(pagamentoDao.getPagamento(balcaoRec.getId_pagamento()));
            listaBalcaoRec.add(balcaoRec);
        }
        rs.close();
        stmt.close();
        return listaBalcaoRec;
    }

    /**
     * Finds one company's sales in status OC or PV, newest first, that match the term in any of
     * four ways. The client's cpf_cnpj may equal it, the client name may start with it, the
     * consumer name may equal it, or the sale id may equal it. For the term "Ana", a client named
     * "Ana Maria" matches through the name prefix. id_usuario goes into a LIKE, so a pattern such
     * as "%" matches every seller. The inner joins drop sales without a matching client or user
     * row.
     */
    public ArrayList<Balcao_2> pesquisarBalcaoCliente(int id_empresa, String clienteConsumidorCpfCnpj, String id_usuario) throws Exception {
        listaBalcao.clear();
        PreparedStatement stmt = getConnection().prepareStatement("SELECT b.id_balcaosb,b.status,u.login,b.data_hora,b.id,c.nome,data_hora,b.sub_total FROM balcao b inner join cliente c inner join usuario u on b.id_cliente = c.id and b.id_usuario = u.id where b.id_empresa = '" + id_empresa + "' and (c.cpf_cnpj = ? or c.nome like ? or b.consumidor_nome = ? or b.id = ?) and b.status in ('OC','PV') and u.id like ? order by b.data_hora desc;");
        stmt.setString(1, clienteConsumidorCpfCnpj);
        stmt.setString(2, clienteConsumidorCpfCnpj + "%");
        stmt.setString(3, clienteConsumidorCpfCnpj);
        stmt.setString(4, clienteConsumidorCpfCnpj);
        stmt.setString(5, id_usuario);
        ResultSet rs = stmt.executeQuery();
        // Only id, sub_total, status, data_hora, the client name, the seller login and id_balcaosb
        // are filled; other fields of each result stay unset.
        while (rs.next()) {
            Balcao_2 balcao = new Balcao_2();
            cliente = balcao.getCliente();
            vendedor = new Usuario_2();
            balcao.setId(rs.getInt("id"));
            balcao.setSub_total(rs.getDouble("sub_total"));
            balcao.setStatus(rs.getString("status"));
            balcao.setData_hora(rs.getString("data_hora"));
            cliente.setNome(rs.getString("c.nome"));
            balcao.setCliente(cliente);
            vendedor.setLogin(rs.getString("u.login"));
            balcao.setUsuario(vendedor);
            balcao.setId_balcaosb(rs.getInt("b.id_balcaosb"));
            listaBalcao.add(balcao);
        }
        rs.close();
        stmt.close();

        return listaBalcao;
    }

    /**
     * Returns true only when the sale's date lies more whole days before today than the given
     * limit, comparing the date part only. Example: a sale dated ten days ago with limit "7" gives
     * DATEDIFF 10 > 7, so the query yields '1' and the method returns true; at exactly seven days
     * it returns false. It also returns false when no sale with that id belongs to the company
     * from CyroDor_2.getEmpresaSistema().
     */
    public boolean verificaValidadeAtendimentoBalcao(int id_balcao, String diaValidaAtendimento) throws Exception {
        boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement("select if(DATEDIFF(now(), date(data_hora)) > ?,'1','0') from balcao where id = '" + id_balcao + "' and id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");
        stmt.setString(1, diaValidaAtendimento);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            if (rs.getInt(1) == 1) {
                val = true;
            }
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Cancels without deleting: the sale gets status EX together with the cancelling user and time
     * taken from the Balcao_2. Then its balcaosb row is set back to LIVRE.
     */
    public void excluir(Balcao_2 balcao) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update balcao set status = ?, id_usuarioex = ?, data_horaex = ? where id = ?;");
        stmt.setString(1, "EX");
        stmt.setInt(2, balcao.getId_usuarioex());
        stmt.setString(3, balcao.getData_horaex());
        stmt.setInt(4, balcao.getId());
        stmt.executeUpdate();
        
        stmt = getConnection().prepareStatement("update balcaosb set status = ? where id = ?;");
        stmt.setString(1, "LIVRE");
        stmt.setInt(2, balcao.getId_balcaosb());
        stmt.execute();
    }

}
