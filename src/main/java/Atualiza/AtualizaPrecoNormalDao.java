/*
 * Loads product prices filtered by category, subcategory, manufacturer and supplier, together with
 * the CMV from a joined ixvino row. It writes back one chosen price column and its margin, and
 * records a price-history row for that change. atualizaPreco and inseriProdutoHistoricoPreco
 * accept the same tipoPreco labels and take a timestamp string, so passing the same values to both
 * keeps the product row and its history row in step. Queries and updates run on the connection
 * given by the inherited getConnection.
 */
package Atualiza;

import Conecxao.GenericDAO;

import Produto.ProdutoDao;
import Produto.ProdutoHistPreco;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class AtualizaPrecoNormalDao extends GenericDAO {

    /**
     * Used only to insert the history record built in inseriProdutoHistoricoPreco.
     */
    private ProdutoDao produtoDao = new ProdutoDao();


    //Podem ser passados as categorias, subcategorias, fabricantes e fornecedor (Usados nos filtros da tela).

    public ArrayList<Produto_2> getListaProdutos(String ids_categoria, String id_subcategoria, String id_fabricante, String id_forncedor) throws Exception {
        //Separa as categorias informadas.
        String[] categorias = ids_categoria.split(",");
        // Builds one ? placeholder per category, joined by commas, so the IN list matches the
        // number of values bound below; for ids_categoria "3, 5" the split gives two entries and
        // this yields "?,?".
        StringBuilder marcadores = new StringBuilder();
        for (int i = 0; i < categorias.length; i++) {
            if (i > 0) {
                marcadores.append(",");
            }
            marcadores.append("?");
        }

        //Comando SQL.
        String sql = "select p.id,p.nome,p.preco_compra,p.preco_custo,p.preco_venda,p.preco_venda2,"
                + "p.preco_venda3,p.preco_venda4,p.margem_lucro,p.margem_lucro2,p.margem_lucro3,"
                + "p.margem_lucro4,g.preco_cmv\n"
                + "from produto p\n"
                + "left join ixvino g\n"
                + "on p.id_ixvino = g.id\n"
                + "where p.id_categoria in(" + marcadores + ") and p.id_subcategoria like ?"
                + " and p.id_fabricante like ? and p.id_fornecedor like ?;";

        //Prepara o comando SQL.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // JDBC parameters are 1-based and are bound in SQL order: the categories first, then
        // subcategory, manufacturer and supplier, so with two categories those three land at
        // indices 3, 4 and 5. Trimming removes the space a ", " separator leaves before each later
        // id.
        int indice = 1;
        for (String categoria : categorias) {
            stmt.setString(indice++, categoria.trim());
        }
        // These three values are compared with LIKE, so a value such as % matches any id while an
        // exact id matches only itself.
        stmt.setString(indice++, id_subcategoria);
        stmt.setString(indice++, id_fabricante);
        stmt.setString(indice, id_forncedor);
        //Executa o comando SQL.
        ResultSet rs = stmt.executeQuery();

        //Informa a lista de produtos.
        ArrayList<Produto_2> lista = new ArrayList<>();
        //Preenche a Lista com os Dados Retornados.
        while (rs.next()) {
            // Each row becomes one Produto_2 holding the id, name, purchase and cost prices, the
            // four sale prices, their four margins and the CMV.
            Produto_2 produto = new Produto_2();

            produto.setId(rs.getInt("id"));
            produto.setNome(rs.getString("nome"));

            produto.setPreco_compra(rs.getDouble("preco_compra"));
            produto.setPreco_custo(rs.getDouble("preco_custo"));

            produto.setPreco_venda(rs.getDouble("preco_venda"));
            produto.setPreco_venda2(rs.getDouble("preco_venda2"));
            produto.setPreco_venda3(rs.getDouble("preco_venda3"));
            produto.setPreco_venda4(rs.getDouble("preco_venda4"));

            produto.setMargem_lucro(rs.getDouble("margem_lucro"));
            produto.setMargem_lucro2(rs.getDouble("margem_lucro2"));
            produto.setMargem_lucro3(rs.getDouble("margem_lucro3"));
            produto.setMargem_lucro4(rs.getDouble("margem_lucro4"));

            // Because of the left join, a product with no ixvino row comes back with a NULL
            // preco_cmv, which getDouble reads as 0.
            produto.setCmv(rs.getDouble("g.preco_cmv"));

            lista.add(produto);
        }

        //Fecha os resuldados da consulta.
        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Updates only the columns that belong to tipoPreco. P. COMPRA sets the purchase price, P.
     * CUSTO sets the cost and all four margins, and each P. VENDA label sets that sale price and
     * its paired margin. Values are read from produto as given, with the same row id in every
     * branch.
     */
    public void atualizaPreco(Produto_2 produto, String tipoPreco, String dataHoraAlteracao) throws Exception {
        PreparedStatement stmt = null;

        if (tipoPreco.equals("P. COMPRA")) {
            stmt = getConnection().prepareStatement("update produto set preco_compra = '" + produto.getPreco_compra() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        } else if (tipoPreco.equals("P. CUSTO")) {
            // Unlike the sale branches, the cost branch rewrites all four margins along with
            // preco_custo.
            stmt = getConnection().prepareStatement("update produto set preco_custo = '" + produto.getPreco_custo() + "', "
                    + "margem_lucro = '" + produto.getMargem_lucro() + "', "
                    + "margem_lucro2 = '" + produto.getMargem_lucro2() + "', "
                    + "margem_lucro3 = '" + produto.getMargem_lucro3() + "', "
                    + "margem_lucro4 = '" + produto.getMargem_lucro4() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        } else if (tipoPreco.equals("P. VENDA")) {
            stmt = getConnection().prepareStatement("update produto set preco_venda = '" + produto.getPreco_venda() + "', "
                    + "margem_lucro = '" + produto.getMargem_lucro() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        } else if (tipoPreco.equals("P. VENDA 2")) {
            stmt = getConnection().prepareStatement("update produto set preco_venda2 = '" + produto.getPreco_venda2() + "', "
                    + "margem_lucro2 = '" + produto.getMargem_lucro2() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        } else if (tipoPreco.equals("P. VENDA 3")) {
            stmt = getConnection().prepareStatement("update produto set preco_venda3 = '" + produto.getPreco_venda3() + "', "
                    + "margem_lucro3 = '" + produto.getMargem_lucro3() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        } else if (tipoPreco.equals("P. VENDA 4")) {
            stmt = getConnection().prepareStatement("update produto set preco_venda4 = '" + produto.getPreco_venda4() + "', "
                    + "margem_lucro4 = '" + produto.getMargem_lucro4() + "', "
                    + "datahora_alteracao = ?"
                    + " where id = " + produto.getId() + ";");
        }

        // Every branch leaves exactly one placeholder, datahora_alteracao, so index 1 always
        // receives the timestamp whichever branch ran.
        stmt.setString(1, dataHoraAlteracao);
        stmt.executeUpdate();
        stmt.close();
    }

    /*
     Insere um histórico de preço para o produto.
     */
    public void inseriProdutoHistoricoPreco(Produto_2 produtoAntigo, Produto_2 produtoNovo, String tipoPreco, String dataHoraAlteracao) throws Exception {
        //Informa o produto historico de preco.
        ProdutoHistPreco produtoHistPreco = new ProdutoHistPreco();

        //Define os dados fixos do produto.
        produtoHistPreco.setId_produto(produtoAntigo.getId());
        // The user id is read from CyroDor_2.getUsuario() at call time rather than passed in, and
        // the description is a fixed label for every row written here.
        produtoHistPreco.setId_usuario(CyroDor_2.getUsuario().getId());
        produtoHistPreco.setData_hora(dataHoraAlteracao);
        produtoHistPreco.setDescricao("ATUALIZADOR DE PRECO");

        //Define os dados do preco de compra.
        produtoHistPreco.setPreco_compra(produtoAntigo.getPreco_compra());

        //Define os dados do preco de custo.
        produtoHistPreco.setPreco_custo_antigo(produtoAntigo.getPreco_custo());
        // Both the old and current cost fields take produtoAntigo's cost, so the history record
        // repeats the prior cost in both whatever tipoPreco is.
        produtoHistPreco.setPreco_custo(produtoAntigo.getPreco_custo());

        //Valida a alteração do tipo de preço e define as margens e os preços de venda do produto.
        switch (tipoPreco) {
            // Only these five labels insert a row; any other tipoPreco, P. COMPRA included, leaves
            // the switch without calling produtoDao. Each case maps the label to a short type code
            // and pairs the old and new values of the same slot. For example, P. VENDA 2 gives
            // PV-2, with margem_lucro2 and preco_venda2 taken from each product.
            case "P. CUSTO":
                produtoHistPreco.setTipo_preco("CUSTO");
                produtoHistPreco.setMargem_antiga(produtoAntigo.getMargem_lucro());
                produtoHistPreco.setPreco_custo_antigo(produtoAntigo.getPreco_custo());
                produtoHistPreco.setMargem(produtoNovo.getMargem_lucro());
                // The new cost goes into the history record's preco_venda field, the same field
                // the sale cases fill with the new sale price.
                produtoHistPreco.setPreco_venda(produtoNovo.getPreco_custo());

                produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                break;

            case "P. VENDA":
                // For the sale cases the old sale price goes to preco_venda_antigo and the new one
                // to preco_venda, each with the margin of the same numbered slot.
                produtoHistPreco.setTipo_preco("PV-1");
                produtoHistPreco.setMargem_antiga(produtoAntigo.getMargem_lucro());
                produtoHistPreco.setPreco_venda_antigo(produtoAntigo.getPreco_venda());
                produtoHistPreco.setMargem(produtoNovo.getMargem_lucro());
                produtoHistPreco.setPreco_venda(produtoNovo.getPreco_venda());

                produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                break;

            case "P. VENDA 2":
                produtoHistPreco.setTipo_preco("PV-2");
                produtoHistPreco.setMargem_antiga(produtoAntigo.getMargem_lucro2());
                produtoHistPreco.setPreco_venda_antigo(produtoAntigo.getPreco_venda2());
                produtoHistPreco.setMargem(produtoNovo.getMargem_lucro2());
                produtoHistPreco.setPreco_venda(produtoNovo.getPreco_venda2());

                produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                break;

            case "P. VENDA 3":
                produtoHistPreco.setTipo_preco("PV-3");
                produtoHistPreco.setMargem_antiga(produtoAntigo.getMargem_lucro3());
                produtoHistPreco.setPreco_venda_antigo(produtoAntigo.getPreco_venda3());
                produtoHistPreco.setMargem(produtoNovo.getMargem_lucro3());
                produtoHistPreco.setPreco_venda(produtoNovo.getPreco_venda3());

                produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                break;

            case "P. VENDA 4":
                produtoHistPreco.setTipo_preco("PV-4");
                produtoHistPreco.setMargem_antiga(produtoAntigo.getMargem_lucro4());
                produtoHistPreco.setPreco_venda_antigo(produtoAntigo.getPreco_venda4());
                produtoHistPreco.setMargem(produtoNovo.getMargem_lucro4());
                produtoHistPreco.setPreco_venda(produtoNovo.getPreco_venda4());

                produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                break;
        }
    }

}
