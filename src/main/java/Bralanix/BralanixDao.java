/*
 * Loads every detail line of promotions whose header status is 'ACEITA' by joining the header
 * table to its detail table on the header id, and copies the detail columns plus the header's tipo
 * and status into one BralanixPromoDet per joined row.
 */
package Bralanix;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BralanixDao extends GenericDAO {
    
    public ArrayList<BralanixPromoDet> getLista() throws Exception{
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("SELECT * FROM scanntechpromo s inner join scanntechpromodet sd on s.id = sd.id_scanntechpromo where s.status ='ACEITA';");
        ResultSet rs = stmt.executeQuery();
        ArrayList<BralanixPromoDet> list = new ArrayList<>();
        
        // A promotion with three detail lines yields three entries sharing one id_scanntechpromo,
        // and no matching rows gives an empty list, never null.
        while(rs.next()){
            BralanixPromoDet bralanixPromoDet = new BralanixPromoDet();
           
            bralanixPromoDet.setId_scanntechpromo(rs.getInt("sd.id_scanntechpromo"));
            bralanixPromoDet.setQuantidade_condicao(rs.getInt("sd.quantidade_condicao"));
            bralanixPromoDet.setQuantidade_condicao_paga(rs.getInt("sd.quantidade_condicao_paga"));
            bralanixPromoDet.setQuantidade_beneficio(rs.getInt("sd.quantidade_beneficio"));
            bralanixPromoDet.setCodigo_barras(rs.getString("sd.codigo_barras"));
            bralanixPromoDet.setProduto_nome(rs.getString("sd.produto_nome"));
            // getDouble and getInt return 0 for SQL NULL, so a missing price, discount or quantity
            // reads as zero.
            bralanixPromoDet.setPreco(rs.getDouble("sd.preco"));        
            bralanixPromoDet.setDesconto(rs.getDouble("sd.desconto"));
            bralanixPromoDet.setPromo_tipo(rs.getString("s.tipo"));
            bralanixPromoDet.setPromo_status(rs.getString("s.status"));
            list.add(bralanixPromoDet);
        }
        rs.close();
        stmt.close();
        return list;
    }
    
}
