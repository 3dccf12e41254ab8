/*
 * Reads and writes cteconfig rows through the connection inherited from GenericDAO, mapping each
 * column to the matching CteConfig property. inserir adds a row, and alterar overwrites the row
 * whose id matches. getCteConfig loads the row for the company returned by
 * CyroDor_2.getEmpresaSistema().
 */
package Cte;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CteConfigDao extends GenericDAO {    
    
    public void inserir(CteConfig cteConfig) throws Exception {
        // The id column is left out of the insert, so whatever id the passed object holds is not
        // written.
        PreparedStatement stmt = getConnection().prepareStatement("insert into cteconfig (id_empresa,codigo_uf,ambiente,cert_tipo,cert_descricao,cert_senha,dados_serie,dados_numeroincical)"
                + " values ( ?, ?, ?, ?, ?, ?, ?, ?);");
        // Parameter positions follow the column order in the statement text. Adding or moving a
        // column means renumbering every later set call.
        stmt.setInt(1, cteConfig.getId_empresa());
        stmt.setString(2, cteConfig.getCodigo_uf());
        stmt.setString(3, cteConfig.getAmbiente());
        stmt.setString(4, cteConfig.getCert_tipo());
        stmt.setString(5, cteConfig.getCert_descricao());
        stmt.setString(6, cteConfig.getCert_senha());
        stmt.setString(7, cteConfig.getDados_serie());
        stmt.setString(8, cteConfig.getDados_numeroincical());
        stmt.execute();
        stmt.close();
    }
    
    public void alterar(CteConfig cteConfig) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update cteconfig set id_empresa = ?,codigo_uf = ?,ambiente = ?,cert_tipo = ?,cert_descricao = ?,cert_senha = ?,dados_serie = ?,dados_numeroincical = ? where id = ?;");
        stmt.setInt(1, cteConfig.getId_empresa());
        stmt.setString(2, cteConfig.getCodigo_uf());
        stmt.setString(3, cteConfig.getAmbiente());
        stmt.setString(4, cteConfig.getCert_tipo());
        stmt.setString(5, cteConfig.getCert_descricao());
        stmt.setString(6, cteConfig.getCert_senha());
        stmt.setString(7, cteConfig.getDados_serie());
        stmt.setString(8, cteConfig.getDados_numeroincical());
        // Position 9 binds the where-clause id. If no row has this id, the update changes nothing
        // and raises no error.
        stmt.setInt(9, cteConfig.getId());
        stmt.execute();
        stmt.close();
    }
        
    public CteConfig getCteConfig() throws Exception {
        CteConfig cteConfig = new CteConfig();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cteconfig where id_empresa = '"+CyroDor_2.getEmpresaSistema().getId()+"';");
        ResultSet rs = stmt.executeQuery();
        // Every matching row overwrites the same object, so when one company has two rows the last
        // one read wins. When no row matches, the defaults from CteConfig are returned.
        while (rs.next()) {
            cteConfig.setId(rs.getInt("id"));
            cteConfig.setId_empresa(rs.getInt("id_empresa"));
            cteConfig.setCodigo_uf(rs.getString("codigo_uf"));
            cteConfig.setAmbiente(rs.getString("ambiente"));
            cteConfig.setCert_tipo(rs.getString("cert_tipo"));
            cteConfig.setCert_descricao(rs.getString("cert_descricao"));
            cteConfig.setCert_senha(rs.getString("cert_senha"));
            cteConfig.setDados_serie(rs.getString("dados_serie"));
            cteConfig.setDados_numeroincical(rs.getString("dados_numeroincical"));            
        }
        rs.close();
        stmt.close();
        return cteConfig;
    }  
    
    
}
