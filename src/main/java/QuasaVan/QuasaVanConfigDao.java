/*
 * Maps rows of the smarttefconfig table to QuasaVanConfig objects and back, using the connection
 * from the inherited getConnection. inserir adds a row, alterar rewrites the row picked by the
 * object's id, and getQuasaVanConfig loads a row by company id. So an update needs the id that a
 * prior lookup filled in.
 */
package QuasaVan;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class QuasaVanConfigDao extends GenericDAO {

    public QuasaVanConfigDao() {

    }

    /**
     * The object's id is never bound, so only the five data columns are written.
     */
    public void inserir(QuasaVanConfig quasaVanConfig) throws Exception {

        PreparedStatement stmt;

        stmt = this.getConnection().prepareStatement("insert into smarttefconfig "
                + "(id_empresa,token_codigo,token_loja,apim_loja,ativo) values ( ?, ?, ?, ?, ?);");

        stmt.setInt(1, quasaVanConfig.getId_empresa());
        stmt.setString(2, quasaVanConfig.getToken_codigo());
        stmt.setString(3, quasaVanConfig.getToken_loja());
        stmt.setString(4, quasaVanConfig.getApim_loja());
        stmt.setString(5, quasaVanConfig.getAtivo());

        stmt.execute();
        stmt.close();

    }

    /**
     * Each of the five data columns is overwritten, so a null field in the object clears the
     * stored value. An id matching no row updates nothing and raises no error here.
     */
    public void alterar(QuasaVanConfig quasaVanConfig) throws Exception {

        PreparedStatement stmt;

        stmt = this.getConnection().prepareStatement("update smarttefconfig set "
                + "id_empresa = ?,"
                + "token_codigo = ?,"
                + "token_loja = ?,"
                + "apim_loja = ?,"
                + "ativo = ? "
                + "where id = ?;");

        stmt.setInt(1, quasaVanConfig.getId_empresa());
        stmt.setString(2, quasaVanConfig.getToken_codigo());
        stmt.setString(3, quasaVanConfig.getToken_loja());
        stmt.setString(4, quasaVanConfig.getApim_loja());
        stmt.setString(5, quasaVanConfig.getAtivo());
        stmt.setInt(6, quasaVanConfig.getId());

        stmt.execute();
        stmt.close();

    }

    /**
     * A new object is returned even when no row matches, left with ints 0 and strings null. If
     * several rows share the company id, only the first one read is used.
     */
    public QuasaVanConfig getQuasaVanConfig(int id_empresa) throws Exception {

        QuasaVanConfig quasaVanConfig = new QuasaVanConfig();
        PreparedStatement stmt;
        ResultSet rs;

        stmt = this.getConnection().prepareStatement("select * from smarttefconfig where id_empresa = '" + id_empresa + "';");
        rs = stmt.executeQuery();

        if (rs.next()) {

            quasaVanConfig.setId(rs.getInt("id"));
            quasaVanConfig.setId_empresa(rs.getInt("id_empresa"));
            quasaVanConfig.setToken_codigo(rs.getString("token_codigo"));
            quasaVanConfig.setToken_loja(rs.getString("token_loja"));
            quasaVanConfig.setApim_loja(rs.getString("apim_loja"));
            quasaVanConfig.setAtivo(rs.getString("ativo"));

        }

        rs.close();
        stmt.close();

        return quasaVanConfig;

    }

}
