/*
 * Reads and writes per-company access settings rows (environment, access key, secret key, token
 * code) through the JDBC connection that GenericDAO supplies. Writes copy a DalterelConfig onto
 * the row column by column, and reads copy each column back onto a new DalterelConfig. On the
 * normal path each method closes its statement before it returns.
 */
package Dalterel;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DalterelConfigDao extends GenericDAO {

    public void inserir(DalterelConfig dalterelConfig) throws Exception {

        // The id column is left to the database, and the passed object's id is not set after the
        // insert.
        PreparedStatement stmt = getConnection().prepareStatement("insert into shipayconfig (id_empresa,ambiente,access_key,secret_key,token_codigo) values ( ?, ?, ?, ?, ?);");
        stmt.setInt(1, dalterelConfig.getId_empresa());
        stmt.setString(2, dalterelConfig.getAmbiente());
        stmt.setString(3, dalterelConfig.getAccess_key());
        stmt.setString(4, dalterelConfig.getSecret_key());
        stmt.setString(5, dalterelConfig.getToken_codigo());

        stmt.execute();
        stmt.close();

    }

    public void alterar(DalterelConfig dalterelConfig) throws Exception {

        // The row is matched by id, so getId must hold the stored id. id_empresa is also
        // rewritten, so the same call can move a row to another company. An id that matches no row
        // changes nothing and raises no error.
        PreparedStatement stmt = getConnection().prepareStatement("update shipayconfig set id_empresa = ?,ambiente = ?,access_key = ?,secret_key = ?,token_codigo = ? where id = ?;");
        stmt.setInt(1, dalterelConfig.getId_empresa());
        stmt.setString(2, dalterelConfig.getAmbiente());
        stmt.setString(3, dalterelConfig.getAccess_key());
        stmt.setString(4, dalterelConfig.getSecret_key());
        stmt.setString(5, dalterelConfig.getToken_codigo());
        stmt.setInt(6, dalterelConfig.getId());

        stmt.execute();
        stmt.close();

    }

    public ArrayList<DalterelConfig> getListaDalterelConfig(int id_empresa) throws Exception {

        // When the company has no rows the list comes back empty, never null.
        ArrayList<DalterelConfig> lista = new ArrayList<DalterelConfig>();

        PreparedStatement stmt = getConnection().prepareStatement("select * from shipayconfig where id_empresa = '" + id_empresa + "'");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            DalterelConfig dalterelConfig = new DalterelConfig();

            dalterelConfig.setId(rs.getInt("id"));
            dalterelConfig.setId_empresa(rs.getInt("id_empresa"));
            dalterelConfig.setAmbiente(rs.getString("ambiente"));
            dalterelConfig.setAccess_key(rs.getString("access_key"));
            dalterelConfig.setSecret_key(rs.getString("secret_key"));
            dalterelConfig.setToken_codigo(rs.getString("token_codigo"));

            lista.add(dalterelConfig);

        }

        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Only the first row the query yields is read. With no matching row the method still returns a
     * new DalterelConfig with no setter called rather than null, so a null check cannot tell a
     * missing config apart.
     */
    public DalterelConfig getDalterelConfig(int id_empresa) throws Exception {

        DalterelConfig dalterelConfig = new DalterelConfig();

        PreparedStatement stmt = getConnection().prepareStatement("select * from shipayconfig where id_empresa = '" + id_empresa + "'");

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {

            dalterelConfig.setId(rs.getInt("id"));
            dalterelConfig.setId_empresa(rs.getInt("id_empresa"));
            dalterelConfig.setAmbiente(rs.getString("ambiente"));
            dalterelConfig.setAccess_key(rs.getString("access_key"));
            dalterelConfig.setSecret_key(rs.getString("secret_key"));
            dalterelConfig.setToken_codigo(rs.getString("token_codigo"));

        }

        rs.close();
        stmt.close();

        return dalterelConfig;
    }

}
