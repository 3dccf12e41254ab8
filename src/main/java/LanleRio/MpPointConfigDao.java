/*
 * Reads and writes per-company configuration rows in the mppointconfig table through the
 * connection inherited from GenericDAO. inserir and alterar bind the object's fields as statement
 * parameters in column order, with alterar selecting the row by the object's own id.
 * getMpPointConfig loads the row for one company id into a new object.
 */
package LanleRio;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class MpPointConfigDao extends GenericDAO {

    public MpPointConfigDao() {
    }

    public void inserir(MpPointConfig mpPointConfig) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into mppointconfig (id_empresa,ativo,token_codigo) values ( ?, ?, ?);");

        stmt.setInt(1, mpPointConfig.getId_empresa());
        stmt.setString(2, mpPointConfig.getAtivo());
        stmt.setString(3, mpPointConfig.getToken_codigo());

        stmt.execute();
        stmt.close();

    }

    public void alterar(MpPointConfig mpPointConfig) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update mppointconfig set id_empresa = ?,ativo = ?,token_codigo = ? where id = ?;");

        stmt.setInt(1, mpPointConfig.getId_empresa());
        stmt.setString(2, mpPointConfig.getAtivo());
        stmt.setString(3, mpPointConfig.getToken_codigo());

        // The fourth parameter is the where-clause id, so the object must carry the id of an
        // existing row; an id that matches no row updates nothing and raises no error.
        stmt.setInt(4, mpPointConfig.getId());

        stmt.execute();
        stmt.close();

    }

    public MpPointConfig getMpPointConfig(int id_empresa) throws Exception {
        // The object is created before the query, so when no row matches, an unpopulated object is
        // returned instead of null; callers cannot detect a missing configuration by a null check.
        MpPointConfig mpPointConfig = new MpPointConfig();
        PreparedStatement stmt = getConnection().prepareStatement("select * from mppointconfig where id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read if several rows share the company id.
        if (rs.next()) {

            mpPointConfig.setId(rs.getInt("id"));
            mpPointConfig.setId_empresa(rs.getInt("id_empresa"));
            mpPointConfig.setAtivo(rs.getString("ativo"));
            mpPointConfig.setToken_codigo(rs.getString("token_codigo"));

        }
        rs.close();
        stmt.close();
        return mpPointConfig;
    }

}
