/*
 * Records a product return against a sale and reads back returns and sales. The write side is made
 * of separate steps that the caller sequences. inserir stores the header and takes its new id.
 * Detail rows, the stock movement, the lot movement, the sale line's returned quantity and the
 * stock balance are each written by their own method for each returned line. The read methods fill
 * list fields that this object keeps. Each call clears and reuses the same list, so results from
 * an earlier call do not survive the next call to that method.
 */
package Devolucao;

import Conecxao.GenericDAO;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Fabricante.Fabricante_2;

import Lote.LoteDao;
import Lote.LoteDet;
import Lote.Lote_2;

import Produto.Produto_2;

import Unidade.Unidade_2;

import Util.Funcoes;

import Venda.VendaDet;
import Venda.Venda_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DevolucaoDao extends GenericDAO {

    /**
     * Delegates for the stock-movement and lot writes; each DAO instance creates its own pair.
     */
    private EstoqueDao estoqueDao = new EstoqueDao();
    private LoteDao loteDao = new LoteDao();

    /**
     * Result buffers shared across calls. Each query method clears its list, refills it and
     * returns that same instance, so a list kept by a caller changes on the next call.
     */
    private ArrayList<Venda_2> listaVenda = new ArrayList<Venda_2>();
    private ArrayList<DevolucaoDet> listaDevolucaoDet = new ArrayList<DevolucaoDet>();
    private ArrayList<VendaDet> listaVendaDet = new ArrayList<VendaDet>();

    /**
     * Scratch references used only while getVendaDet fills rows; after a call they still point at
     * the last row's nested objects.
     */
    private Produto_2 produto = null;
    private Fabricante_2 fabricante = null;
    private Unidade_2 unidade = null;
    private Lote_2 lote = null;

    /**
     * Inserts the return header with the seven listed columns in order. It then stores the id from
     * Funcoes.getUltimoId() on the object it was given.
     */
    public void inserir(Devolucao_2 devolucao) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into devolucao (id_usuario,id_venda,id_empresa,id_sytebex,descricao,data_hora,total) "
                + "values (?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, devolucao.getId_usuario());
        stmt.setInt(2, devolucao.getId_venda());
        stmt.setInt(3, devolucao.getId_empresa());
        stmt.setInt(4, devolucao.getId_sytebex());
        stmt.setString(5, devolucao.getDescricao());
        stmt.setString(6, devolucao.getData_hora());
        stmt.setDouble(7, devolucao.getTotal());
        stmt.execute();
        stmt.close();
        // The id set here is what inseriEstoque stores as id_controle and what inseriLote writes
        // into the motive text, so both must be called after this.
        devolucao.setId(Funcoes.getUltimoId());
    }

    /**
     * Writes one returned line. id_devolucao must already carry the header id from inserir.
     * id_vendadet names the sale line whose returned quantity atualizaVendaDet later raises.
     */
    public void inseriDevolucaoDet(DevolucaoDet devolucaoDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into devolucaodet (id_devolucao,id_localestoque,id_vendadet,id_produto,id_lote,quantidade_devolvida,valor,total) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, devolucaoDet.getId_devolucao());
        stmt.setInt(2, devolucaoDet.getId_localestoque());
        stmt.setInt(3, devolucaoDet.getId_vendadet());
        stmt.setInt(4, devolucaoDet.getId_produto());
        stmt.setInt(5, devolucaoDet.getId_lote());
        stmt.setDouble(6, devolucaoDet.getQuantidade_devolvida());
        stmt.setDouble(7, devolucaoDet.getValor());
        stmt.setDouble(8, devolucaoDet.getTotal());
        stmt.execute();
        stmt.close();
    }

    /**
     * Builds a stock movement for one returned line and passes it to EstoqueDao.inserir. It links
     * the movement to the return through id_controle.
     */
    public void inseriEstoque(Devolucao_2 devolucao, DevolucaoDet devolucaoDet) throws Exception {
        Estoque_2 estoque = new Estoque_2();
        estoque.setId_empresa(devolucao.getId_empresa());
        estoque.setId_localestoque(devolucaoDet.getId_localestoque());
        estoque.setId_sytebex(devolucao.getId_sytebex());
        estoque.setId_controle(devolucao.getId());
        estoque.setId_produto(devolucaoDet.getId_produto());
        estoque.setId_lote(devolucaoDet.getId_lote());

        // The movement direction and the descriptive type name both come from the SyteBex object
        // attached to the return, so getSyteBex() must be non-null here.
        estoque.setOperacao(devolucao.getSyteBex().getTipoMovimentacao());
        estoque.setQuantidade(devolucaoDet.getQuantidade_devolvida());

        estoque.setDescricao(devolucao.getDescricao());
        // The literal "DEV" tags this movement as coming from a return; inseriLote uses the same
        // tag for the lot record.
        estoque.setTipo("DEV");
        estoque.setDescricao_tipo(devolucao.getSyteBex().getNome());
        estoque.setData_hora(devolucao.getData_hora());

        estoqueDao.inserir(estoque);
    }

    /**
     * Records the lot movement first, then adds the same quantity to the lot through ajustaLote
     * with "+". For return id 15 the motive reads "DEVOLUCAO, CODIGO: DEV-15".
     */
    public void inseriLote(Devolucao_2 devolucao, DevolucaoDet devolucaoDet) throws Exception {
        LoteDet loteDet = new LoteDet();
        loteDet.setId_lote(devolucaoDet.getId_lote());
        loteDet.setQuantidade(devolucaoDet.getQuantidade_devolvida());
        loteDet.setId_usuario(devolucao.getId_usuario());
        loteDet.setData_hora(devolucao.getData_hora());
        loteDet.setTipo("DEV");
        loteDet.setMotivo("DEVOLUCAO, CODIGO: DEV-" + devolucao.getId());
        loteDao.inserirLoteDet(loteDet);
        loteDao.ajustaLote("+", loteDet);
    }

    /**
     * Adds to the sale line's running returned quantity inside the database instead of overwriting
     * it. A line with 2 already returned that receives 1 more ends at 3. Calling this twice for
     * the same returned line counts the quantity twice.
     */
    public void atualizaVendaDet(Devolucao_2 devolucao, DevolucaoDet devolucaoDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update vendadet "
                + "set quantidade_devolvida = ((select quantidade_devolvida) + ? ) where id = ? ;");

        stmt.setDouble(1, devolucaoDet.getQuantidade_devolvida());
        stmt.setInt(2, devolucaoDet.getId_vendadet());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Raises the stock balance by the returned quantity through alteraEstoqueSaldoMais. The
     * balance is keyed by company, stock location and product. The lot is not part of this key;
     * lot quantities move only through inseriLote.
     */
    public void atualizaEstoque(Devolucao_2 devolucao, DevolucaoDet devolucaoDet) throws Exception {
        EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
        estoqueSaldo.setId_empresa(devolucao.getId_empresa());
        estoqueSaldo.setId_localestoque(devolucaoDet.getId_localestoque());
        estoqueSaldo.setId_produto(devolucaoDet.getId_produto());
        estoqueSaldo.setQuantidade(devolucaoDet.getQuantidade_devolvida());
        estoqueSaldo.setDatahora_alteracao(devolucao.getData_hora());

        estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo);
    }

    /**
     * Loads one return header by id. When no row matches, the new Devolucao_2 is returned with its
     * default field values rather than null, so a missing id cannot be detected with a null check.
     */
    public Devolucao_2 getDevolucao(int id_devolucao) throws Exception {
        Devolucao_2 devolucao = new Devolucao_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from devolucao where id = '" + id_devolucao + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            devolucao.setId(rs.getInt("id"));
            devolucao.setId_usuario(rs.getInt("id_usuario"));
            devolucao.setId_venda(rs.getInt("id_venda"));
            devolucao.setId_empresa(rs.getInt("id_empresa"));
            devolucao.setId_sytebex(rs.getInt("id_sytebex"));
            devolucao.setDescricao(rs.getString("descricao"));
            devolucao.setData_hora(rs.getString("data_hora"));
            devolucao.setTotal(rs.getDouble("total"));
        }
        rs.close();
        stmt.close();

        return devolucao;
    }

    /**
     * The argument is matched against id_devolucao, so it is a return header id. The call yields
     * every line of that return, or an empty list. The total column is not copied onto the
     * objects.
     */
    public ArrayList<DevolucaoDet> getListaDevolucaoDet(int id_devolucaoDet) throws Exception {
        listaDevolucaoDet.clear();
        PreparedStatement stmt = getConnection().prepareStatement("select * from devolucaodet where id_devolucao ='" + id_devolucaoDet + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            DevolucaoDet devolucaoDet = new DevolucaoDet();
            devolucaoDet.setId(rs.getInt("id"));
            devolucaoDet.setId_devolucao(rs.getInt("id_devolucao"));
            devolucaoDet.setId_localestoque(rs.getInt("id_localestoque"));
            devolucaoDet.setId_vendadet(rs.getInt("id_vendadet"));
            devolucaoDet.setId_produto(rs.getInt("id_produto"));
            devolucaoDet.setId_lote(rs.getInt("id_lote"));
            devolucaoDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            devolucaoDet.setValor(rs.getDouble("valor"));

            listaDevolucaoDet.add(devolucaoDet);
        }
        rs.close();
        stmt.close();

        return listaDevolucaoDet;
    }

    /**
     * Lists sales joined to their client name. Only id, nf, nfce, total, sub_total and client name
     * are filled on each Venda_2.
     */
    public ArrayList<Venda_2> pesquisaVenda(String sqlWhere) throws Exception {
        listaVenda.clear();
        PreparedStatement stmt = getConnection().prepareStatement("select v.id,v.nf,v.nfce,c.nome cliente,v.sub_total,total "
                + "from venda v "
                + "inner join cliente c on v.id_cliente = c.id "
                + sqlWhere);
        // sqlWhere is appended verbatim after the join, so it must carry its own keyword, such as
        // "where v.id = 7". An empty string lists every sale that has a matching client.
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Venda_2 venda = new Venda_2();
            venda.setId(rs.getInt("id"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setTotal(rs.getDouble("total"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setClienteNome(rs.getString("cliente"));
            listaVenda.add(venda);
        }
        rs.close();
        stmt.close();
        return listaVenda;
    }

    /**
     * Lists the lines of one sale that have status 'OK', joined to product, manufacturer and unit
     * names. A line whose id_lote is 0 gets an empty lot name instead of a lookup in lote.
     */
    public ArrayList<VendaDet> getVendaDet(int id_venda) throws Exception {
        listaVendaDet.clear();

        String sql = "select vd.id,vd.id_venda,vd.id_produto,vd.id_lote,vd.id_usuario,"
                + "vd.id_localestoque,vd.preco,vd.preco_custo,vd.quantidade,quantidade_devolvida,"
                + "vd.total,vd.valor_desconto,vd.valor_acrescimo,"
                + " vd.sub_total,vd.status,vd.tipo_preco, "
                + "p.nome produto, p.pode_fracionado, fab.nome fabricante, uni.descricao unidade, "
                + "if(vd.id_lote = 0,'',(select nome from lote where id = vd.id_lote)) lote from vendadet vd "
                + "inner join produto p inner join fabricante fab inner join unidade uni "
                + "on vd.id_produto = p.id and p.id_fabricante = fab.id and p.id_unidade = uni.id "
                + "where vd.status = 'OK' and vd.id_venda = '" + id_venda + "' ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            VendaDet vendaDet = new VendaDet();
            // Each row takes the nested objects from its own new VendaDet, fills their name fields
            // from the row, and sets them back on that same VendaDet.
            produto = vendaDet.getProduto();
            // The manufacturer is reached through the product rather than the line, and is then
            // also set directly on the line.
            fabricante = produto.getFabricante();
            unidade = vendaDet.getUnidade();
            lote = vendaDet.getLote();

            vendaDet.setId(rs.getInt("id"));
            vendaDet.setId_venda(rs.getInt("id_venda"));
            vendaDet.setId_produto(rs.getInt("id_produto"));
            vendaDet.setId_lote(rs.getInt("id_lote"));
            vendaDet.setId_usuario(rs.getInt("id_usuario"));
            vendaDet.setId_localestoque(rs.getInt("id_localestoque"));
            vendaDet.setPreco(rs.getDouble("preco"));
            vendaDet.setPreco_custo(rs.getDouble("preco_custo"));
            vendaDet.setQuantidade(rs.getDouble("quantidade"));
            vendaDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            vendaDet.setTotal(rs.getDouble("total"));
            vendaDet.setValor_desconto(rs.getDouble("valor_desconto"));
            vendaDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            vendaDet.setSub_total(rs.getDouble("sub_total"));
            vendaDet.setStatus(rs.getString("status"));
            vendaDet.setTipo_preco(rs.getString("tipo_preco"));

            produto.setNome(rs.getString("produto"));
            produto.setPode_fracionado(rs.getString("p.pode_fracionado"));
            unidade.setDescricao(rs.getString("unidade"));
            fabricante.setNome(rs.getString("fabricante"));
            lote.setNome(rs.getString("lote"));

            vendaDet.setProduto(produto);
            vendaDet.setUnidade(unidade);
            vendaDet.setFabricante(fabricante);
            vendaDet.setLote(lote);

            listaVendaDet.add(vendaDet);
        }
        rs.close();
        stmt.close();
        return listaVendaDet;
    }

}
