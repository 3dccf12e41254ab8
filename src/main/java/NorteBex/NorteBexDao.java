/*
 * Reads the product rows a price-lookup terminal file needs and returns them as NorteBex objects,
 * one per row, in name order.
 */
package NorteBex;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class NorteBexDao extends GenericDAO{
    
     public ArrayList<NorteBex> getListaProduto(int id_empresa) throws Exception {
        ArrayList<NorteBex> lista = new ArrayList<NorteBex>();  

        // Only rows with ativo = '1', a non-empty barcode and a price above zero are returned, so
        // every generator can rely on those fields.
        PreparedStatement stmt = getConnection().prepareStatement("select codigo_barras,nome,preco_venda from produto where ativo = '1' and codigo_barras is not null and codigo_barras <> '' and preco_venda > 0 order by nome;"); 
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) { 
            NorteBex norteBex = new NorteBex();  
            
            norteBex.setCodigo_barras(rs.getString("codigo_barras"));
            norteBex.setNome_produto(rs.getString("nome"));
            norteBex.setPreco_venda(rs.getDouble("preco_venda"));
            lista.add(norteBex);
        }

        rs.close();
        stmt.close();
        return lista;
    }
    
}
