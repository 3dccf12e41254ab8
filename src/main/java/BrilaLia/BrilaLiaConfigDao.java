/*
 * Writes and reads rows of the forcavendaconfig table using the connection inherited from
 * GenericDAO, and maps them to BrilaLiaConfig objects. Reading by company also loads the linked
 * token through a BrilaLiaTokenDao, so a loaded config comes back with its token already attached.
 */
package BrilaLia;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class BrilaLiaConfigDao extends GenericDAO{
    
    /**
     * Used only by getBrilaLiaConfig, to turn id_forcavendatoken into a token object.
     */
    private BrilaLiaTokenDao brilaLiaTokenDao = new BrilaLiaTokenDao();
    
    public void inserir(BrilaLiaConfig brilaLiaConfig) throws Exception{  
        
        // The placeholders are bound in column order: company, token id, then the default price
        // table as text; id is not written here.
        PreparedStatement stmt=this.getConnection().prepareStatement("insert into forcavendaconfig "
                + "(id_empresa,id_forcavendatoken,preco_tabelapadrao) values ( ?, ?, ?);");
        
        stmt.setInt(1, brilaLiaConfig.getId_empresa());
        stmt.setInt(2, brilaLiaConfig.getId_forcavendatoken());
        stmt.setString(3, brilaLiaConfig.getPreco_tabelapadrao());
                           
        stmt.execute();
        
        stmt.close();
             
    }
    
    /**
     * Updates the row whose id equals getId(); if no row has that id, nothing changes and no error
     * is raised.
     */
    public void alterar(BrilaLiaConfig brilaLiaConfig) throws Exception{  
        
        PreparedStatement stmt=this.getConnection().prepareStatement("update forcavendaconfig set "
                + "id_empresa = ?,id_forcavendatoken = ?,preco_tabelapadrao = ? where id = ?;");
        
        stmt.setInt(1, brilaLiaConfig.getId_empresa());
        stmt.setInt(2, brilaLiaConfig.getId_forcavendatoken());
        stmt.setString(3, brilaLiaConfig.getPreco_tabelapadrao());
        stmt.setInt(4, brilaLiaConfig.getId());
                           
        stmt.execute();
        
        stmt.close();
             
    }
    
    public BrilaLiaConfig getBrilaLiaConfig(int id_empresa) throws Exception {
         
        BrilaLiaConfig brilaLiaConfig = new BrilaLiaConfig();
        // The int is concatenated as a quoted literal instead of being bound as a parameter.
        PreparedStatement stmt=this.getConnection().prepareStatement("select * from forcavendaconfig where id_empresa = '"+id_empresa+"';");
        ResultSet rs = stmt.executeQuery();
        // Only the first matching row is read; if there is none, the freshly constructed config is
        // returned with no token set.
        if(rs.next()){
            brilaLiaConfig.setId(rs.getInt("id"));
            brilaLiaConfig.setId_empresa(rs.getInt("id_empresa"));
            brilaLiaConfig.setId_forcavendatoken(rs.getInt("id_forcavendatoken"));
            brilaLiaConfig.setPreco_tabelapadrao(rs.getString("preco_tabelapadrao"));

            // The token id must be read before this lookup, which is why it is set on the line
            // above.
            brilaLiaConfig.setBrilaLiaToken(brilaLiaTokenDao.getBrilaLiaToken(brilaLiaConfig.getId_forcavendatoken()));
        }
        
        rs.close();
        stmt.close();
        
        return brilaLiaConfig;
    }
}
