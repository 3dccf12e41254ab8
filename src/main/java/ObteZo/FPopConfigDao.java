/*
 * Reads and writes rows of the fPopConfig table, which hold login, senha, ambiente, id_pagamento
 * and id_empresa for a company; FPopArqBitShop reads them through getConfigFPoular to build its 01
 * and 02 records.
 */
package ObteZo;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class FPopConfigDao extends GenericDAO {

    public void inserir(FPopConfig fPopConfig) throws Exception {
        String sql = "insert into fPopConfig (login,senha,ambiente,id_pagamento,id_empresa) values ( ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1,fPopConfig.getLogin());        
        stmt.setString(2,fPopConfig.getSenha());
        stmt.setString(3,fPopConfig.getAmbiente());
        stmt.setInt(4,fPopConfig.getId_pagamento());
        stmt.setInt(5,fPopConfig.getId_empresa());
        stmt.execute();
        stmt.close();
    }

    public void alterar(FPopConfig fPopConfig) throws Exception {
        // Matches the row by id, so id_empresa can be changed too.
        String sql = "update fPopConfig set login = ?,senha = ?,ambiente = ?,id_pagamento = ?,id_empresa = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1,fPopConfig.getLogin());        
        stmt.setString(2,fPopConfig.getSenha());
        stmt.setString(3,fPopConfig.getAmbiente());
        stmt.setInt(4,fPopConfig.getId_pagamento());
        stmt.setInt(5,fPopConfig.getId_empresa());
        stmt.setInt(6,fPopConfig.getId());
        stmt.execute();
        stmt.close();
    }

    public FPopConfig getConfigFPoular() throws Exception {
        FPopConfig fpConfig = new FPopConfig();
        // Filters by the company currently set in CyroDor_2, which must therefore be set before
        // the call.
        String sql = "select * from fPopConfig where id_empresa = "+ CyroDor_2.getEmpresaSistema().getId()+";";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        // With no row, an FPopConfig holding only default field values is returned; with several
        // rows, each overwrites the previous one, so the last row read wins.
        while (rs.next()) {
            fpConfig.setId(rs.getInt("id"));
            fpConfig.setLogin(rs.getString("login"));
            fpConfig.setSenha(rs.getString("senha"));
            fpConfig.setAmbiente(rs.getString("ambiente"));
            fpConfig.setId_pagamento(rs.getInt("id_pagamento"));
            fpConfig.setId_empresa(rs.getInt("id_empresa"));
        }
        rs.close();
        stmt.close();
        return fpConfig;
    }
}
