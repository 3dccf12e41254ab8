/*
 * Stores and loads AlleRioConfig rows in the lcpayconfig table through the connection inherited
 * from GenericDAO. inserir writes a new row and getAlleRioConfig reads a company's row. alterar
 * rewrites all five columns of the row chosen by id, so the record must first be loaded, or
 * otherwise given its id, before alterar can target it.
 */
package AlleRio;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AlleRioConfigDao extends GenericDAO {

    public void inserir(AlleRioConfig allerioConfig) throws Exception {
        // The id column is not written, so the value held in the object is ignored on insert.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into lcpayconfig (id_empresa,ambiente,accountid,token_codigo,ativo) values ( ?, ?, ?, ?, ?);");
        stmt.setInt(1, allerioConfig.getId_empresa());
        stmt.setString(2, allerioConfig.getAmbiente());
        stmt.setString(3, allerioConfig.getAccountid());
        stmt.setString(4, allerioConfig.getToken_codigo());
        stmt.setString(5, allerioConfig.getAtivo());
        stmt.execute();
        stmt.close();
    }

    public void alterar(AlleRioConfig allerioConfig) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update lcpayconfig set id_empresa = ?,ambiente = ?,accountid = ?,token_codigo = ?,ativo = ? where id = ?;");
        stmt.setInt(1, allerioConfig.getId_empresa());
        stmt.setString(2, allerioConfig.getAmbiente());
        stmt.setString(3, allerioConfig.getAccountid());
        stmt.setString(4, allerioConfig.getToken_codigo());
        stmt.setString(5, allerioConfig.getAtivo());
        // Parameter 6 is the where-clause key; on a config never loaded, id is 0, and nothing is
        // updated unless a row has id 0.
        stmt.setInt(6, allerioConfig.getId());
        stmt.execute();
        stmt.close();
    }

    public AlleRioConfig getAlleRioConfig(int id_empresa) throws Exception {
        AlleRioConfig allerioConfig = new AlleRioConfig();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from lcpayconfig where id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first matching row is read. With no match the method still returns a new object
        // with both ids 0 and every string null, never null itself.
        if (rs.next()) {
            allerioConfig.setId(rs.getInt("id"));
            allerioConfig.setId_empresa(rs.getInt("id_empresa"));
            allerioConfig.setAmbiente(rs.getString("ambiente"));
            allerioConfig.setAccountid(rs.getString("accountid"));
            allerioConfig.setToken_codigo(rs.getString("token_codigo"));
            allerioConfig.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return allerioConfig;
    }

}
