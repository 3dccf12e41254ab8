/*
 * Records stock transfers between two locations of the same company, reverses them on
 * cancellation, and reads them back. inserirTransferencia turns auto-commit off and then runs four
 * steps in a fixed order: header insert, item inserts, movement rows, then balance updates. The
 * header id stored by the first step feeds every later step. cancelar marks the header and writes
 * the mirror image of those movements and balances, using the item list and SyteBex object the
 * caller placed on zalbeNor. getZalbeNor, getListaZalbeNorDet and pesquisar only read. The two DAO
 * fields are shared by every call on an instance.
 */
package ZalbeNor;

import Conecxao.GenericDAO;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Produto.ProdutoDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ZalbeNorDao extends GenericDAO {

    /**
     * produtoDao loads the product of each item read back. estoqueDao writes every movement and
     * balance row created by inserting or cancelling.
     */
    private ProdutoDao produtoDao = new ProdutoDao();
    private EstoqueDao estoqueDao = new EstoqueDao();

    /**
     * The header must go first, because inserirZalbeNor stores the new id on zalbeNor and the item
     * and movement rows then carry it as id_zalbenor and id_controle. Auto-commit is turned off on
     * the connection from getConnection(), so the steps are committed or rolled back together.
     */
    public void inserirTransferencia(ZalbeNor_2 zalbeNor, ArrayList<ZalbeNorDet> listaZalbeNorDet) throws Exception {
        Connection com = getConnection();
        try {
            com.setAutoCommit(false);
            //chama o metodo inserirZalbeNor
            this.inserirZalbeNor(zalbeNor);
            //chama o metodo inserirZalbeNorDet
            this.inserirZalbeNorDet(zalbeNor, listaZalbeNorDet);
            //chama o metodo inserirEstoque
            this.inserirEstoque(zalbeNor, listaZalbeNorDet);
            //chama o metodo atualizaEstoque
            this.atualizaEstoque(zalbeNor, listaZalbeNorDet);
            //commit as instruções sql
            com.commit();
        } catch (Exception ex) {
            // A failure in any step lands here. The trace is printed, the work is rolled back, and
            // a new Exception is thrown whose message is a fixed rollback notice followed by the
            // original message. The original exception is not attached as cause.
            ex.printStackTrace();
            //cancelar todas as instruções sql
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSFERENCIA SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            //retornar a função padrão 
            com.setAutoCommit(true);
        }
    }

    private void inserirZalbeNor(ZalbeNor_2 zalbeNor) throws Exception {
        // The fifteen placeholders are bound in the order of the column list, so adding a column
        // means changing both the SQL and the indexes below.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into zalbenor (id_empresa,id_usuario,id_usuariocancel,id_localestoque,id_localestoquedestino,id_sytebex,data_hora,data_horacancel,documento,tipo,tipo_descricao,status,total_custo,total_venda,obs) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, zalbeNor.getId_empresa());
        stmt.setInt(2, zalbeNor.getId_usuario());
        stmt.setInt(3, zalbeNor.getId_usuariocancel());
        stmt.setInt(4, zalbeNor.getId_localestoque());
        stmt.setInt(5, zalbeNor.getId_localestoquedestino());
        stmt.setInt(6, zalbeNor.getId_sytebex());
        stmt.setString(7, zalbeNor.getData_hora());
        stmt.setString(8, zalbeNor.getData_horacancel());
        stmt.setString(9, zalbeNor.getDocumento());
        stmt.setString(10, zalbeNor.getTipo());
        stmt.setString(11, zalbeNor.getTipo_descricao());
        stmt.setString(12, zalbeNor.getStatus());
        stmt.setDouble(13, zalbeNor.getTotal_custo());
        stmt.setDouble(14, zalbeNor.getTotal_venda());
        stmt.setString(15, zalbeNor.getObs());
        stmt.execute();
        stmt.close();
        // Reads the new id through Funcoes.getUltimoId() right after the insert and stores it on
        // zalbeNor. The later steps read it with getId(), so they must run after this.
        zalbeNor.setId(Funcoes.getUltimoId());
    }

    /**
     * One insert per item, all pointing at the header id set by inserirZalbeNor. An
     * empty list inserts nothing.
     */
    private void inserirZalbeNorDet(ZalbeNor_2 zalbeNor, ArrayList<ZalbeNorDet> ListaZalbeNorDet) throws Exception {
        for (ZalbeNorDet zalbeNorDet : ListaZalbeNorDet) {
            PreparedStatement stmt = this.getConnection().prepareStatement("insert into zalbenordet (id_zalbenor,id_produto,id_unidade,quantidade_transferida,quantidade_embalagem,quantidade,preco_custo,preco_venda,total_custo,total_venda) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, zalbeNor.getId());
            stmt.setInt(2, zalbeNorDet.getId_produto());
            stmt.setInt(3, zalbeNorDet.getId_unidade());
            stmt.setDouble(4, zalbeNorDet.getQuantidade_transferida());
            stmt.setDouble(5, zalbeNorDet.getQuantidade_embalagem());
            stmt.setDouble(6, zalbeNorDet.getQuantidade());
            stmt.setDouble(7, zalbeNorDet.getPreco_custo());
            stmt.setDouble(8, zalbeNorDet.getPreco_venda());
            stmt.setDouble(9, zalbeNorDet.getTotal_custo());
            stmt.setDouble(10, zalbeNorDet.getTotal_venda());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Writes two movement rows per item: one pass over all items for the origin location, then a
     * second pass for the destination. With items A and B the rows go A-origin, B-origin,
     * A-destination, B-destination.
     */
    private void inserirEstoque(ZalbeNor_2 zalbeNor, ArrayList<ZalbeNorDet> listaZalbeNorDet) throws Exception {

        for (ZalbeNorDet td : listaZalbeNorDet) {
            Estoque_2 estoque = new Estoque_2();
            estoque.setId_controle(zalbeNor.getId());
            estoque.setId_empresa(zalbeNor.getId_empresa());
            estoque.setId_localestoque(zalbeNor.getId_localestoque());
            estoque.setId_sytebex(zalbeNor.getId_sytebex());
            estoque.setId_produto(td.getId_produto());
            estoque.setData_hora(zalbeNor.getData_hora());
            // The origin movement takes its operation from the SyteBex object on zalbeNor. If
            // getSyteBex() is null this throws a NullPointerException, and inserirTransferencia
            // rolls the whole transfer back.
            estoque.setOperacao(zalbeNor.getSyteBex().getTipoMovimentacao());
            estoque.setQuantidade(td.getQuantidade());
            estoque.setTipo("TL"); //transferencia local
            estoque.setDescricao_tipo(zalbeNor.getSyteBex().getNome());
            // The description joins company name and location name with " - ". getZalbeNor sets
            // these names, so a zalbeNor built elsewhere needs them set or the text will contain
            // "null".
            estoque.setDescricao(zalbeNor.getEmpresaNome() + " - " + zalbeNor.getLcoalEstoqueNome());
            estoqueDao.inserir(estoque);
        }

        for (ZalbeNorDet td : listaZalbeNorDet) {
            Estoque_2 estoque = new Estoque_2();
            estoque.setId_controle(zalbeNor.getId());
            estoque.setId_empresa(zalbeNor.getId_empresa());
            estoque.setId_localestoque(zalbeNor.getId_localestoquedestino());
            // The destination movement uses a fixed id_sytebex of 23 and operation E rather than
            // following the SyteBex object. Only its type description still comes from that
            // object.
            estoque.setId_sytebex(23);
            estoque.setId_produto(td.getId_produto());
            estoque.setData_hora(zalbeNor.getData_hora());
            estoque.setOperacao("E");
            estoque.setQuantidade(td.getQuantidade());
            estoque.setTipo("TL"); //transferencia local
            estoque.setDescricao_tipo(zalbeNor.getSyteBex().getNome());
            estoque.setDescricao(zalbeNor.getEmpresaNome() + " - " + zalbeNor.getLcoalEstoqueDestinoNome());
            estoqueDao.inserir(estoque);
        }

    }

    /**
     * Balances follow the same two-pass order: the Menos pair for the origin, then the Mais pair
     * for the destination, each given the item's quantity. The update call is tried first, and the
     * insert is used only when the update does not report exactly 1. This covers a product that
     * has no balance row yet at that location.
     */
    private void atualizaEstoque(ZalbeNor_2 zalbeNor, ArrayList<ZalbeNorDet> listaZalbeNorDet) throws Exception {

        for (ZalbeNorDet td : listaZalbeNorDet) {
            EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
            estoqueSaldo.setId_empresa(zalbeNor.getId_empresa());
            estoqueSaldo.setId_localestoque(zalbeNor.getId_localestoque());
            estoqueSaldo.setId_produto(td.getId_produto());
            estoqueSaldo.setQuantidade(td.getQuantidade());
            estoqueSaldo.setDatahora_alteracao(zalbeNor.getData_hora());
            // A return of 0, or of 2 or more, both lead to the insert call.
            if (estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo) != 1) {
                estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);
            }
        }

        for (ZalbeNorDet td : listaZalbeNorDet) {
            EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
            estoqueSaldo.setId_empresa(zalbeNor.getId_empresa());
            estoqueSaldo.setId_localestoque(zalbeNor.getId_localestoquedestino());
            estoqueSaldo.setId_produto(td.getId_produto());
            estoqueSaldo.setQuantidade(td.getQuantidade());
            estoqueSaldo.setDatahora_alteracao(zalbeNor.getData_hora());
            if (estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo) != 1) {
                estoqueDao.inserirEstoqueSaldoMais(estoqueSaldo);
            }
        }
    }

    /**
     * Marks the transfer cancelled and reverses its stock: an exit at the destination and a
     * movement at the origin per item. Like inserirTransferencia it runs in one transaction, so a
     * failure partway leaves no statement applied.
     */
    public void cancelar(ZalbeNor_2 zalbeNor) throws Exception {
        Connection com = getConnection();
        try {
        com.setAutoCommit(false);
        // The server date-time is fetched once and reused for the cancel timestamp and every
        // movement and balance row, so they all carry the same value.
        String dataHoraSrv = Funcoes.getDataHoraSrv();

        PreparedStatement stmt = this.getConnection().prepareStatement("update zalbenor set tipo = ?,status = ? , id_usuariocancel = ?, data_horacancel = ? where id = ? and (tipo is null or tipo <> 'TC') ;");
        // Type changes from TL to TC along with the status; a transfer already of type TC is
        // refused, so its stock is not returned twice.
        stmt.setString(1, "TC");
        stmt.setString(2, "CANCELADO");
        stmt.setInt(3, zalbeNor.getId_usuariocancel());
        stmt.setString(4, dataHoraSrv);
        stmt.setInt(5, zalbeNor.getId());
        int alterados = stmt.executeUpdate();
        stmt.close();
        // A count of 0 covers both an already-cancelled transfer and an id with no row, and both
        // get the same message. The throw goes to the catch, which rolls back before rethrowing.
        if (alterados != 1) {
            throw new Exception("TRANSFERENCIA JA CANCELADA");
        }

        //faz a devolução da transferencia para o estoque do local de origem.
        for (ZalbeNorDet td : zalbeNor.getListaZalbeNorDet()) {

            //movimentacao de saida
            Estoque_2 estoque = new Estoque_2();
            // Items come from zalbeNor.getListaZalbeNorDet(), which getZalbeNor does not fill, so
            // the caller must load them. A null list throws and rolls back. An empty list cancels
            // the header without reversing any stock.
            estoque.setId_controle(zalbeNor.getId());
            estoque.setId_empresa(zalbeNor.getId_empresa());
            estoque.setId_localestoque(zalbeNor.getId_localestoquedestino());
            estoque.setId_sytebex(zalbeNor.getId_sytebex());
            estoque.setId_produto(td.getId_produto());
            estoque.setData_hora(dataHoraSrv);
            estoque.setOperacao("S");
            estoque.setQuantidade(td.getQuantidade());
            estoque.setTipo("TC"); //tranferencia local cancelada
            estoque.setDescricao_tipo(zalbeNor.getSyteBex().getNome());
            estoque.setDescricao(zalbeNor.getEmpresaNome() + " - " + zalbeNor.getLcoalEstoqueDestinoNome());
            estoqueDao.inserir(estoque);

            //alterar saldo
            EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
            estoqueSaldo.setId_empresa(zalbeNor.getId_empresa());
            estoqueSaldo.setId_localestoque(zalbeNor.getId_localestoquedestino());
            estoqueSaldo.setId_produto(td.getId_produto());
            estoqueSaldo.setQuantidade(td.getQuantidade());
            estoqueSaldo.setDatahora_alteracao(dataHoraSrv);
            // At the destination the Menos pair is used, the reverse of the Mais pair that
            // atualizaEstoque used there when the transfer was created.
            if (estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo) != 1) {
                estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);
            }
        }

        //DEVOLVE OS ITENS DA TRANSFERENCIA PARA O ESTOQUE DE ORIGEM.
        for (ZalbeNorDet td : zalbeNor.getListaZalbeNorDet()) {

            //movimentacao de entrada
            Estoque_2 estoque = new Estoque_2();
            estoque.setId_controle(zalbeNor.getId());
            estoque.setId_empresa(zalbeNor.getId_empresa());
            estoque.setId_localestoque(zalbeNor.getId_localestoque());
            estoque.setId_sytebex(zalbeNor.getId_sytebex());
            estoque.setId_produto(td.getId_produto());
            estoque.setData_hora(dataHoraSrv);
            // The return movement is an entry, matching the increase of the origin balance.
            estoque.setOperacao("E");
            estoque.setQuantidade(td.getQuantidade());
            estoque.setTipo("TC"); //tranferencia local cancelada
            estoque.setDescricao_tipo(zalbeNor.getSyteBex().getNome());
            estoque.setDescricao(zalbeNor.getEmpresaNome() + " - " + zalbeNor.getLcoalEstoqueNome());
            estoqueDao.inserir(estoque);

            //alterar saldo
            EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
            estoqueSaldo.setId_empresa(zalbeNor.getId_empresa());
            estoqueSaldo.setId_localestoque(zalbeNor.getId_localestoque());
            estoqueSaldo.setId_produto(td.getId_produto());
            estoqueSaldo.setQuantidade(td.getQuantidade());
            estoqueSaldo.setDatahora_alteracao(dataHoraSrv);
            // At the origin the Mais pair undoes the Menos pair applied at creation, with the same
            // per-item quantity, so both locations return to their pre-transfer balances.
            if (estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo) != 1) {
                estoqueDao.inserirEstoqueSaldoMais(estoqueSaldo);
            }
        }
            com.commit();
        } catch (Exception ex) {
            com.rollback();
            // The caught exception is rethrown unchanged and no trace is printed, unlike
            // inserirTransferencia, which wraps the message.
            throw ex;
        } finally {
            // Auto-commit is restored whether the cancellation committed or rolled back.
            com.setAutoCommit(true);
        }
    }

    /**
     * Always returns an object, even when nothing matches. Because of the inner joins, a missing
     * origin location, destination location or company row also gives no result, leaving every
     * field at its default. The item list and SyteBex object are not filled here.
     */
    public ZalbeNor_2 getZalbeNor(int id_zalbeNor) throws Exception {
        ZalbeNor_2 zalbeNor = new ZalbeNor_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select t.*,ori.nome, dest.nome, emp.fantasia from zalbenor t "
                + "inner join localestoque ori inner join localestoque dest inner join empresa emp "
                + "on t.id_localestoque = ori.id and t.id_localestoquedestino = dest.id and emp.id = t.id_empresa "
                + "where  t.id = '" + id_zalbeNor + "';");
        ResultSet rs = stmt.executeQuery();
        // If several rows come back, each pass overwrites the same object and the last row wins.
        while (rs.next()) {
            // Columns whose names repeat across the joined tables are read by alias (t.id,
            // ori.nome, dest.nome, emp.fantasia), so the header id and the two location names do
            // not collide.
            zalbeNor.setId(rs.getInt("t.id"));
            zalbeNor.setId_empresa(rs.getInt("id_empresa"));
            zalbeNor.setId_usuario(rs.getInt("id_usuario"));
            zalbeNor.setId_usuariocancel(rs.getInt("id_usuariocancel"));
            zalbeNor.setId_localestoque(rs.getInt("id_localestoque"));
            zalbeNor.setId_localestoquedestino(rs.getInt("id_localestoquedestino"));
            zalbeNor.setData_hora(rs.getString("data_hora"));
            zalbeNor.setData_horacancel(rs.getString("data_horacancel"));
            zalbeNor.setDocumento(rs.getString("documento"));
            zalbeNor.setTipo(rs.getString("tipo"));
            zalbeNor.setTipo_descricao(rs.getString("tipo_descricao"));
            zalbeNor.setStatus(rs.getString("status"));
            zalbeNor.setTotal_custo(rs.getDouble("total_custo"));
            zalbeNor.setTotal_venda(rs.getDouble("total_venda"));
            zalbeNor.setObs(rs.getString("obs"));
            zalbeNor.setLcoalEstoqueNome(rs.getString("ori.nome"));
            zalbeNor.setLcoalEstoqueDestinoNome(rs.getString("dest.nome"));
            zalbeNor.setEmpresaNome(rs.getString("emp.fantasia"));
        }
        rs.close();
        stmt.close();
        return zalbeNor;
    }

    /**
     * Returns an empty list when the header has no items. Each row also calls
     * produtoDao.getProdutoC, adding one product lookup per item.
     */
    public ArrayList<ZalbeNorDet> getListaZalbeNorDet(int id_zalbenor) throws Exception {
        ArrayList<ZalbeNorDet> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from ZalbeNorDet where id_zalbenor = '" + id_zalbenor + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZalbeNorDet zalbeNorDet = new ZalbeNorDet();
            zalbeNorDet.setId(rs.getInt("id"));
            zalbeNorDet.setId_zalbenor(rs.getInt("id_zalbenor"));
            zalbeNorDet.setId_produto(rs.getInt("id_produto"));
            zalbeNorDet.setId_unidade(rs.getInt("id_unidade"));
            zalbeNorDet.setQuantidade_transferida(rs.getDouble("quantidade_transferida"));
            zalbeNorDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            zalbeNorDet.setQuantidade(rs.getDouble("quantidade"));
            zalbeNorDet.setPreco_custo(rs.getDouble("preco_custo"));
            zalbeNorDet.setPreco_venda(rs.getDouble("preco_venda"));
            zalbeNorDet.setTotal_custo(rs.getDouble("total_custo"));
            zalbeNorDet.setTotal_venda(rs.getDouble("total_venda"));
            zalbeNorDet.setProduto(produtoDao.getProdutoC(zalbeNorDet.getId_produto()));
            lista.add(zalbeNorDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists summary rows for one company, newest id first. BETWEEN on date(data_hora) makes both
     * bounds inclusive, so passing the same day twice returns that day's transfers.
     */
    public ArrayList<ZalbeNor_2> pesquisar(int id_empresa, String dataInicial, String dataFinal) throws Exception {
        ArrayList<ZalbeNor_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select l.id,l.documento,l.tipo,lori.nome,ldes.nome,l.status,l.data_hora,l.total_custo,l.total_venda from zalbenor l "
                + "inner join localestoque lori inner join localestoque ldes on l.id_localestoque = lori.id and l.id_localestoquedestino = ldes.id "
                + "where l.id_empresa = '" + id_empresa + "' and date(data_hora) between ? and ? order by l.id desc;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZalbeNor_2 zalbeNor = new ZalbeNor_2();
            // Only the selected summary columns are set. Company, location and user ids and the
            // obs text stay at their defaults, so a full record needs getZalbeNor.
            zalbeNor.setId(rs.getInt("l.id"));
            zalbeNor.setTipo(rs.getString("l.tipo"));
            zalbeNor.setDocumento(rs.getString("l.documento"));
            zalbeNor.setLcoalEstoqueNome(rs.getString("lori.nome"));
            zalbeNor.setLcoalEstoqueDestinoNome(rs.getString("ldes.nome"));
            zalbeNor.setStatus(rs.getString("l.status"));
            zalbeNor.setData_hora(rs.getString("l.data_hora"));
            zalbeNor.setTotal_custo(rs.getDouble("l.total_custo"));
            zalbeNor.setTotal_venda(rs.getDouble("l.total_venda"));
            lista.add(zalbeNor);
        }
        rs.close();
        stmt.close();
        return lista;
    }

}
