/*
 * Maps rows of the produtocodfornecedor table, which ties a supplier's own product code and
 * package quantity to a product and supplier id, to and from ProdutoCodFornecedor objects over the
 * connection from GenericDAO. Codes are inserted, checked for presence, listed per product with
 * the supplier name joined in, looked up by code and supplier, and deleted by code and supplier.
 * The code-and-supplier lookup also loads the full product through a ProdutoDao kept by each
 * instance. Every method opens its own statement and closes it before returning normally.
 */
package Produto;

import Conecxao.GenericDAO;

import Fornecedor.Fornecedor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ProdutoCodFornecedorDao extends GenericDAO {

    /**
     * Used only by getProdutoCodigoFornecedor to attach the product a supplier code points to.
     */
    private ProdutoDao produtoDao = new ProdutoDao();
    public void inserir(ProdutoCodFornecedor produtoCodFornecedor) throws Exception {

        // A null, empty or whitespace-only code makes the call return without writing. No
        // duplicate check happens here; verificaCodProdExistente tests the same codigo and
        // id_fornecedor pair.
        if (produtoCodFornecedor.getCodigo() == null || produtoCodFornecedor.getCodigo().trim().length() == 0) {
            return;
        }

        PreparedStatement stmt = getConnection().prepareStatement("insert into produtocodfornecedor "
                + "(codigo,id_produto,id_fornecedor,quantidade_embalagem) "
                + "values (? ,? ,? ,? );");
        stmt.setString(1, produtoCodFornecedor.getCodigo());
        stmt.setInt(2, produtoCodFornecedor.getId_produto());
        stmt.setInt(3, produtoCodFornecedor.getId_fornecedor());
        stmt.setDouble(4, produtoCodFornecedor.getQuantidade_embalagem());
        stmt.execute();
        stmt.close();

    }

    /**
     * Returns true when no row has this code for this supplier, and false as soon as one is found.
     * For example, code "A1" already stored for supplier 5 gives false.
     */
    public boolean verificaCodProdExistente(ProdutoCodFornecedor produtoCodFornecedor) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("select id from produtocodfornecedor "
                + "where codigo = ? "
                + "and id_fornecedor = ?;");
        stmt.setString(1, produtoCodFornecedor.getCodigo());
        stmt.setInt(2, produtoCodFornecedor.getId_fornecedor());

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            rs.close();
            stmt.close();
            return false;
        }

        rs.close();
        stmt.close();
        return true;

    }

    public ArrayList<ProdutoCodFornecedor> getListaCadastroProdutos(int id_produto) throws Exception {

        // The inner join leaves out any link whose id_fornecedor has no fornecedor row. The
        // supplier name is aliased to forne so it does not clash with the p.* columns.
        PreparedStatement stmt = getConnection().prepareStatement("select p.*,f.nome forne from produtocodfornecedor p "
                + "inner join fornecedor f on p.id_fornecedor = f.id "
                + "where id_produto = '" + id_produto + "';");
        
        ResultSet rs = stmt.executeQuery();

        ArrayList<ProdutoCodFornecedor> lista = new ArrayList<>();

        while (rs.next()) {

            ProdutoCodFornecedor produtoCodFornecedor = new ProdutoCodFornecedor();

            produtoCodFornecedor.setId(rs.getInt("id"));
            produtoCodFornecedor.setCodigo(rs.getString("codigo"));
            produtoCodFornecedor.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            produtoCodFornecedor.setId_produto(rs.getInt("id_produto"));
            produtoCodFornecedor.setId_fornecedor(rs.getInt("id_fornecedor"));
            
            // Only the id and name of the supplier are filled, from the joined row, not a full
            // supplier record.
            Fornecedor_2 fornecedor = new Fornecedor_2();
            
            fornecedor.setId(produtoCodFornecedor.getId_fornecedor());
            fornecedor.setNome(rs.getString("forne"));
            
            produtoCodFornecedor.setFornecedor(fornecedor);

            lista.add(produtoCodFornecedor);

        }

        rs.close();
        stmt.close();

        return lista;

    }

    public ProdutoCodFornecedor getProdutoCodigoFornecedor(String codigoFornecedor, int id_fornecedor) throws Exception {

        // The empty object is returned as is when nothing matches, so callers get a default object
        // rather than null.
        ProdutoCodFornecedor produtoCodFornecedor = new ProdutoCodFornecedor();

        PreparedStatement stmt = getConnection().prepareStatement("select * from produtocodfornecedor "
                + "where codigo = ? "
                + "and id_fornecedor = ? "
                + "order by id desc;");
        stmt.setString(1, codigoFornecedor);
        stmt.setInt(2, id_fornecedor);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            produtoCodFornecedor.setId(rs.getInt("id"));
            produtoCodFornecedor.setCodigo(rs.getString("codigo"));
            produtoCodFornecedor.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            produtoCodFornecedor.setId_produto(rs.getInt("id_produto"));
            produtoCodFornecedor.setId_fornecedor(rs.getInt("id_fornecedor"));
            produtoCodFornecedor.setProduto(produtoDao.getProdutoC(rs.getInt("id_produto")));
            
            break;

        }

        rs.close();
        stmt.close();

        return produtoCodFornecedor;
    }

    /**
     * Removes every row with this code and supplier, not only the newest one.
     */
    public void desassociarProd(String codigoFornecedor, int id_forncedor) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("delete from produtocodfornecedor where "
                + "codigo = ? "
                + "and id_fornecedor = ?");
        stmt.setString(1, codigoFornecedor);
        stmt.setInt(2, id_forncedor);
        stmt.execute();
        stmt.close();
        
    }
    
    
}
