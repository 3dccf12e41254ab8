/*
 * Persists stock inventories and turns their counts into stock changes. Saving writes the header,
 * then either obtains a new id or deletes the old items, and re-inserts every item row. Finishing
 * marks the header concluded and, for each item matching one of three flag-controlled cases,
 * updates its quantity, adjusts the stock balance by the difference and records a stock movement
 * through EstoqueDao. Both flows switch off auto-commit on the connection from getConnection and
 * roll back on any exception. The queries build item lists for a new inventory from products and
 * balances, reload saved items with product names, list open inventories for a company and find a
 * product by id or barcode.
 */
package Inventario;

import Conecxao.GenericDAO;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import SyteBex.SyteBexDao;

import Produto.Produto_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class InventarioEstoqueDao extends GenericDAO {

    /**
     * Shared helper used by both stock-writing steps of finishing an inventory.
     */
    private EstoqueDao estoqueDao = new EstoqueDao();
    /**
     * Used only when reloading items, to attach the record each stock movement takes its
     * description from.
     */
    private SyteBexDao syteBexDao = new SyteBexDao();

    /**
     * The header must be written first, because for a new header the item step takes its id from
     * the last generated id.
     */
    public void inserir(InventarioEstoque inventarioEstoque, ArrayList<InventarioEstoqueDet> lista) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            inserirInventarioEstoque(inventarioEstoque);
            inserirInventarioDet(inventarioEstoque, lista);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure in either step undoes both, and the exception is rethrown with the
            // rollback message in front of the original message.
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // There is no explicit commit here; under JDBC, switching auto-commit back on while a
            // transaction is pending commits it.
            com.setAutoCommit(true);
        }
    }

    /**
     * Chooses insert when id is 0 and update otherwise; both statements name the same ten columns
     * in the same order, so the shared bindings below serve either, and the update's row is picked
     * by the id written into the statement text.
     */
    private void inserirInventarioEstoque(InventarioEstoque inventarioEstoque) throws Exception {
        PreparedStatement stmt = null;

        if (inventarioEstoque.getId() == 0) {
            stmt = getConnection().prepareStatement("insert into inventarioestoque (id_empresa,"
                    + "id_localestoque,"
                    + "id_usuario,"
                    + "id_usuarioex,"
                    + "nome,data_hora,datahora_finalizado,datahora_ex,status,tipo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        } else {
            stmt = getConnection().prepareStatement("update inventarioestoque set id_empresa = ?,"
                    + "id_localestoque = ?,"
                    + "id_usuario = ?,"
                    + "id_usuarioex = ?,"
                    + "nome = ?,"
                    + "data_hora = ?,"
                    + "datahora_finalizado = ?,"
                    + "datahora_ex = ?,"
                    + "status = ?,"
                    + "tipo = ? where id = '" + inventarioEstoque.getId() + "';");
        }
        stmt.setInt(1, inventarioEstoque.getId_empresa());
        stmt.setInt(2, inventarioEstoque.getId_localestoque());
        stmt.setInt(3, inventarioEstoque.getId_usuario());
        stmt.setInt(4, inventarioEstoque.getId_usuarioex());
        stmt.setString(5, inventarioEstoque.getNome());
        stmt.setString(6, inventarioEstoque.getData_hora());
        stmt.setString(7, inventarioEstoque.getDatahora_finalizado());
        stmt.setString(8, inventarioEstoque.getDatahora_ex());
        stmt.setString(9, inventarioEstoque.getStatus());
        stmt.setString(10, inventarioEstoque.getTipo());

        stmt.execute();
        stmt.close();
    }

    /**
     * For a new header the id comes from Funcoes.getUltimoId() and is stored back into the object,
     * so this must run right after the header insert.
     */
    private void inserirInventarioDet(InventarioEstoque inventarioEstoque, ArrayList<InventarioEstoqueDet> lista) throws Exception {
        if (inventarioEstoque.getId() == 0) {
            inventarioEstoque.setId(Funcoes.getUltimoId());
        } //apaga os itens existentes e insere os itens abaixo novamente
        else {
            // An existing inventory has all its saved items deleted and the list written again in
            // full; an empty list therefore leaves it with no items.
            PreparedStatement stmt = getConnection().prepareStatement("delete from inventarioestoquedet where id_inventarioestoque = ?;");
            stmt.setInt(1, inventarioEstoque.getId());
            stmt.execute();
            stmt.close();
        }
        for (InventarioEstoqueDet inventarioEstoqueDet : lista) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into inventarioestoquedet (id_inventarioestoque,"
                    + "id_sytebex,"
                    + "id_produto,"
                    + "id_lote,"
                    + "id_usuario_contagem1,"
                    + "id_usuario_contagem2,"
                    + "id_usuario_contagem3,"
                    + "inventariado,"
                    + "montado,"
                    + "datahora_contagem1,"
                    + "datahora_contagem2,"
                    + "datahora_contagem3,"
                    + "estoque_atual,"
                    + "contagem1,"
                    + "contagem2,"
                    + "contagem3,"
                    + "contagem_atual,"
                    + "quantidade,"
                    + "diferenca,"
                    + "preco_custo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            stmt.setInt(1, inventarioEstoque.getId());
            // The stored id_sytebex is chosen from the sign of the difference, not taken from the
            // item: diferenca -3 or 0 gives 15, diferenca 2.5 gives 14.
            stmt.setInt(2, inventarioEstoqueDet.getDiferenca() <= 0 ? 15 : 14);
            stmt.setInt(3, inventarioEstoqueDet.getId_produto());
            stmt.setInt(4, inventarioEstoqueDet.getId_lote());
            stmt.setInt(5, inventarioEstoqueDet.getId_usuario_contagem1());
            stmt.setInt(6, inventarioEstoqueDet.getId_usuario_contagem2());
            stmt.setInt(7, inventarioEstoqueDet.getId_usuario_contagem3());
            stmt.setString(8, inventarioEstoqueDet.getInventariado());
            stmt.setString(9, inventarioEstoqueDet.getMontado());
            stmt.setString(10, inventarioEstoqueDet.getDatahora_contagem1());
            stmt.setString(11, inventarioEstoqueDet.getDatahora_contagem2());
            stmt.setString(12, inventarioEstoqueDet.getDatahora_contagem3());
            stmt.setDouble(13, inventarioEstoqueDet.getEstoque_atual());
            stmt.setDouble(14, inventarioEstoqueDet.getContagem1());
            stmt.setDouble(15, inventarioEstoqueDet.getContagem2());
            stmt.setDouble(16, inventarioEstoqueDet.getContagem3());
            stmt.setDouble(17, inventarioEstoqueDet.getContagem_atual());
            stmt.setDouble(18, inventarioEstoqueDet.getQuantidade());
            stmt.setDouble(19, inventarioEstoqueDet.getDiferenca());
            stmt.setDouble(20, inventarioEstoqueDet.getPreco_custo());

            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Every step runs in the connection's transaction, so a failure on any item undoes the header
     * change and all stock changes made so far.
     */
    public void finalizarInventario(InventarioEstoque inventarioEstoque, ArrayList<InventarioEstoqueDet> lista, boolean consideraPrimeiraContagem, boolean consideraContagemIncorreta, boolean consideraForaInventario, boolean zeraEstoqueContagemNaoRealizada) throws Exception {
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            // The header is marked concluded before any item is processed.
            baixaInventario(inventarioEstoque);
            for (InventarioEstoqueDet invDet : lista) {
                // Branches are tried in order and the first match wins; each needs its flag set
                // and a non-zero difference. Example with the incorrect-count flag on:
                // inventariado S, montado S, estoque 10, contagem 7, diferenca -3 updates the
                // item, adds -3 to the balance and records a movement of 3. Inventariado and
                // montado are compared with equals, so they must be non-null for any branch whose
                // flag is set.
                if (consideraContagemIncorreta && invDet.getInventariado().equals("S") && invDet.getMontado().equals("S") && invDet.getEstoque_atual() != invDet.getContagem_atual() && invDet.getDiferenca() != 0) {
                    baixaInventarioDet(invDet);
                    inseriBaixaEstoque(inventarioEstoque, invDet);
                    inseriEstoque(inventarioEstoque, invDet);
                } else if (consideraForaInventario && invDet.getInventariado().equals("S") && invDet.getMontado().equals("N") && invDet.getDiferenca() != 0) {
                    baixaInventarioDet(invDet);
                    inseriBaixaEstoque(inventarioEstoque, invDet);
                    inseriEstoque(inventarioEstoque, invDet);
                } else if (zeraEstoqueContagemNaoRealizada && invDet.getInventariado().equals("N") && invDet.getMontado().equals("S") && invDet.getDiferenca() != 0) {
                    baixaInventarioDet(invDet);
                    inseriBaixaEstoque(inventarioEstoque, invDet);
                    inseriEstoque(inventarioEstoque, invDet);
                }
            }
            // Reached only after every item has been processed without an exception.
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Stamps the finish time with the database's now() and sets status CONCLUIDO;
     * pesquisaInvetario returns only DIGITACAO and FINALIZADO, so a concluded inventory drops out
     * of that list.
     */
    private void baixaInventario(InventarioEstoque inventarioEstoque) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update inventarioestoque set "
                + "id_usuario = ?,"
                + "datahora_finalizado = now(),"
                + "status = ? where id = ?;");

        stmt.setInt(1, inventarioEstoque.getId_usuario());
        stmt.setString(2, "CONCLUIDO");
        stmt.setInt(3, inventarioEstoque.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Matches rows by inventory id and product id, so every row of that product in the inventory,
     * whatever its lot, receives the same quantity. The item's id_inventarioestoque must be
     * filled, as getListaInvetarioDet does; pesquisarProduto never sets it.
     */
    private void baixaInventarioDet(InventarioEstoqueDet id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update inventarioestoquedet set "
                + "quantidade = ? where id_inventarioestoque = ? and id_produto = ?;");

        stmt.setDouble(1, id.getQuantidade());
        stmt.setDouble(2, id.getId_inventarioestoque());
        stmt.setDouble(3, id.getId_produto());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Adds the signed difference to the balance for the header's company and location, so -3
     * lowers it by 3. When the update call does not return 1, a new balance row is inserted
     * instead.
     */
    private void inseriBaixaEstoque(InventarioEstoque inventarioEstoque, InventarioEstoqueDet id) throws Exception {
        EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
        estoqueSaldo.setId_empresa(inventarioEstoque.getId_empresa());
        estoqueSaldo.setId_produto(id.getId_produto());
        estoqueSaldo.setId_localestoque(inventarioEstoque.getId_localestoque());
        estoqueSaldo.setQuantidade(id.getDiferenca());
        estoqueSaldo.setDatahora_alteracao(inventarioEstoque.getData_hora());
        if (estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo) != 1) { //alterar com mais
            estoqueDao.inserirEstoqueSaldoMais(estoqueSaldo); //alterar com mais  
        }
    }

    /**
     * Records one movement per adjusted item, tied to the inventory through id_controle and tagged
     * with type IE.
     */
    private void inseriEstoque(InventarioEstoque inventarioEstoque, InventarioEstoqueDet id) throws Exception {
        Estoque_2 estoque = new Estoque_2();
        estoque.setId_controle(inventarioEstoque.getId());
        estoque.setId_empresa(inventarioEstoque.getId_empresa());
        estoque.setId_localestoque(inventarioEstoque.getId_localestoque());
        estoque.setId_sytebex(id.getId_sytebex());
        estoque.setId_produto(id.getId_produto());
        estoque.setId_lote(id.getId_lote());
        // Difference -3 gives operation S with quantity 3; difference 4 gives E with quantity 4.
        // Zero would give S, but finishing never calls this with a zero difference.
        estoque.setOperacao(id.getDiferenca() <= 0 ? "S" : "E");
        estoque.setQuantidade(id.getDiferenca() < 0 ? (id.getDiferenca() * -1) : id.getDiferenca()); // convertendo negativo em positivo
        // The item must carry its SyteBex record, which getListaInvetarioDet attaches for every
        // row.
        estoque.setDescricao(id.getSyteBex().getNome());
        estoque.setTipo("IE");
        estoque.setDescricao_tipo(id.getSyteBex().getNome());
        estoque.setData_hora(inventarioEstoque.getData_hora());

        estoqueDao.inserir(estoque);
    }

    /**
     * Inner joins leave out items whose product lacks a matching manufacturer or category. Each
     * row triggers one more lookup through syteBexDao to attach the record later used for movement
     * descriptions.
     */
    public ArrayList<InventarioEstoqueDet> getListaInvetarioDet(int id_inventarioEstoque) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select invdet.*,p.nome,p.codigo_barras, fab.nome, cat.nome from inventarioestoquedet "
                + "invdet "
                + "inner join produto p "
                + "inner join fabricante fab "
                + "inner join categoria cat "
                + "on invdet.id_produto = p.id and "
                + "fab.id = p.id_fabricante and "
                + "p.id_categoria = cat.id "
                + "where invdet.id_inventarioestoque = '" + id_inventarioEstoque + "';");
        ResultSet rs = stmt.executeQuery();
        ArrayList<InventarioEstoqueDet> lista = new ArrayList<>();
        while (rs.next()) {
            InventarioEstoqueDet inventarioEstoqueDet = new InventarioEstoqueDet();
            inventarioEstoqueDet.setId(rs.getInt("id"));
            inventarioEstoqueDet.setId_inventarioestoque(rs.getInt("id_inventarioestoque"));
            inventarioEstoqueDet.setId_sytebex(rs.getInt("id_sytebex"));
            inventarioEstoqueDet.setId_produto(rs.getInt("id_produto"));
            inventarioEstoqueDet.setId_lote(rs.getInt("id_lote"));
            inventarioEstoqueDet.setId_usuario_contagem1(rs.getInt("id_usuario_contagem1"));
            inventarioEstoqueDet.setId_usuario_contagem2(rs.getInt("id_usuario_contagem2"));
            inventarioEstoqueDet.setId_usuario_contagem3(rs.getInt("id_usuario_contagem3"));
            inventarioEstoqueDet.setInventariado(rs.getString("inventariado"));
            inventarioEstoqueDet.setMontado(rs.getString("montado"));
            inventarioEstoqueDet.setDatahora_contagem1(rs.getString("datahora_contagem1"));
            inventarioEstoqueDet.setDatahora_contagem2(rs.getString("datahora_contagem2"));
            inventarioEstoqueDet.setDatahora_contagem3(rs.getString("datahora_contagem3"));
            inventarioEstoqueDet.setEstoque_atual(rs.getDouble("estoque_atual"));
            inventarioEstoqueDet.setContagem1(rs.getDouble("contagem1"));
            inventarioEstoqueDet.setContagem2(rs.getDouble("contagem2"));
            inventarioEstoqueDet.setContagem3(rs.getDouble("contagem3"));
            inventarioEstoqueDet.setContagem_atual(rs.getDouble("contagem_atual"));
            inventarioEstoqueDet.setQuantidade(rs.getDouble("quantidade"));
            inventarioEstoqueDet.setDiferenca(rs.getDouble("diferenca"));
            inventarioEstoqueDet.setPreco_custo(rs.getDouble("preco_custo"));
            inventarioEstoqueDet.setProdutoNome(rs.getString("p.nome"));
            inventarioEstoqueDet.setProdutoCodBarras(rs.getString("p.codigo_barras"));
            inventarioEstoqueDet.setFabricanteNome(rs.getString("fab.nome"));
            inventarioEstoqueDet.setCategoriaNome(rs.getString("cat.nome"));
            inventarioEstoqueDet.setSyteBex(syteBexDao.getSyteBexPorId(inventarioEstoqueDet.getId_sytebex()));
            lista.add(inventarioEstoqueDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Builds candidate items for a new inventory. Filters use LIKE with the given strings, so a
     * caller can pass a pattern such as % to match any value; inner joins exclude products without
     * a category, subcategory, manufacturer or supplier.
     */
    public ArrayList<InventarioEstoqueDet> pesquisarProduto(int id_empresa, int id_localestoque, String id_categoria, String id_subcategoria, String id_fabricante, String id_fornecedor, String estoque, String status) throws Exception {
        // "estoque" é um trecho SQL montado pelo chamador e entra direto na consulta
        String sql = "select "
                + "p.id,"
                + "p.codigo_barras,"
                + "p.preco_custo,"
                + "fab.nome,"
                + "ca.nome,"
                + "p.nome,"
                + "if(es.quantidade is null,0,es.quantidade) quantidade from produto p\n"
                + "left  join estoquesaldo es on p.id = es.id_produto and es.id_empresa = " + id_empresa + " and es.id_localestoque = " + id_localestoque + "\n"
                + "inner join categoria ca on p.id_categoria = ca.id\n"
                + "inner join subcategoria sc on p.id_subcategoria = sc.id\n"
                + "inner join fabricante fab on p.id_fabricante = fab.id\n"
                + "inner join fornecedor forn on p.id_fornecedor = forn.id\n"
                + "\n"
                + "where\n"
                + "    ca.id like ?\n"
                + "and sc.id like ?\n"
                + "and fab.id like ?\n"
                + "and forn.id like ?\n"
                + "and p.ativo like ?\n"
                + estoque + "\n"
                + ";";
        // The left join on estoquesaldo keeps products with no balance at this company and
        // location, and if() turns their missing quantity into 0.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, id_categoria);
        stmt.setString(2, id_subcategoria);
        stmt.setString(3, id_fabricante);
        stmt.setString(4, id_fornecedor);
        stmt.setString(5, status);
        ResultSet rs = stmt.executeQuery();
        ArrayList<InventarioEstoqueDet> lista = new ArrayList<>();
        while (rs.next()) {
            InventarioEstoqueDet inventarioEstoqueDet = new InventarioEstoqueDet();
            inventarioEstoqueDet.setId_produto(rs.getInt("p.id"));
            inventarioEstoqueDet.setProdutoNome(rs.getString("p.nome"));
            inventarioEstoqueDet.setProdutoCodBarras(rs.getString("p.codigo_barras"));
            inventarioEstoqueDet.setFabricanteNome(rs.getString("fab.nome"));
            inventarioEstoqueDet.setCategoriaNome(rs.getString("ca.nome"));
            // Becomes estoque_atual, the system quantity that counts are later compared against.
            inventarioEstoqueDet.setEstoque_atual(rs.getDouble("quantidade"));
            inventarioEstoqueDet.setPreco_custo(rs.getDouble("p.preco_custo"));
            // New items start listed but not counted, the state finishing handles when
            // zeraEstoqueContagemNaoRealizada is set.
            inventarioEstoqueDet.setInventariado("N");
            inventarioEstoqueDet.setMontado("S");

            lista.add(inventarioEstoqueDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists newest ids first and fills LocalEstoqueNome from the joined location; the inner join
     * omits inventories whose location row is missing.
     */
    public ArrayList<InventarioEstoque> pesquisaInvetario(int id_empresa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select i.*, le.nome from inventarioestoque i inner join localestoque le on i.id_localestoque = le.id where i.id_empresa = '" + id_empresa + "' and i.status in ('DIGITACAO','FINALIZADO') order by id desc;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<InventarioEstoque> lista = new ArrayList<>();
        while (rs.next()) {
            InventarioEstoque inventarioEstoque = new InventarioEstoque();
            inventarioEstoque.setId(rs.getInt("id"));
            inventarioEstoque.setId_empresa(rs.getInt("id_empresa"));
            inventarioEstoque.setId_localestoque(rs.getInt("id_localestoque"));
            inventarioEstoque.setId_usuario(rs.getInt("id_usuario"));
            inventarioEstoque.setId_usuarioex(rs.getInt("id_usuarioex"));
            inventarioEstoque.setNome(rs.getString("nome"));
            inventarioEstoque.setData_hora(rs.getString("data_hora"));
            inventarioEstoque.setDatahora_finalizado(rs.getString("datahora_finalizado"));
            inventarioEstoque.setDatahora_ex(rs.getString("datahora_ex"));
            inventarioEstoque.setStatus(rs.getString("status"));
            inventarioEstoque.setTipo(rs.getString("tipo"));
            inventarioEstoque.setLocalEstoqueNome(rs.getString("le.nome"));
            lista.add(inventarioEstoque);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The same string is matched against both id and barcode. When several rows match, the loop
     * keeps the last; when none match, it returns the new Produto_2 with nothing set by this
     * method.
     */
    public Produto_2 getProduto(String id_produtoCodigoBarras) throws Exception {
        Produto_2 produto = new Produto_2();
        PreparedStatement stmt = getConnection().prepareStatement("select id,nome,codigo_barras,preco_custo from produto where id = ? or codigo_barras = ?;");
        stmt.setString(1, id_produtoCodigoBarras);
        stmt.setString(2, id_produtoCodigoBarras);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            produto.setId(rs.getInt("id"));
            produto.setNome(rs.getString("nome"));
            produto.setCodigo_barras(rs.getString("codigo_barras"));
            produto.setPreco_custo(rs.getDouble("preco_custo"));
        }
        rs.close();
        stmt.close();
        return produto;
    }
}
