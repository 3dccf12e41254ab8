package LansaLix;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes the lansalix table on the connection given by GenericDAO. Each method
 * closes its statement only on success; an exception from execute leaves it open.
 */
public class LansaLixDao extends GenericDAO {

    public LansaLixDao() {
        super();
    }

    // inserir um novo grupo de empresas
    public void inserir(LansaLix_2 lansaLix) throws Exception {
        // The id is not set, so it must be produced by the database.
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("insert into lansalix (nome,ativo) values ( ?, ?);");

        stmt.setString(1, lansaLix.getNome());
        stmt.setString(2, lansaLix.getAtivo());
        stmt.execute();
        stmt.close();
    }

    public void alterar(LansaLix_2 lansaLix) throws Exception {
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("update lansalix set nome = ?,ativo = ? where id = ?;");

        stmt.setString(1, lansaLix.getNome());
        stmt.setString(2, lansaLix.getAtivo());
        stmt.setInt(3, lansaLix.getId());
        stmt.execute();
        stmt.close();
    }

    // retorna um grupo de empresa
    public LansaLix_2 getLansaLix(int id_lansaLix) throws Exception {
        // When no row matches, the empty object is returned instead of null, so the caller must
        // check its id.
        LansaLix_2 lansaLix = new LansaLix_2();
        PreparedStatement stmt = this.getConnection()
                .prepareStatement("select * from lansalix where id = '" + id_lansaLix + "';");

        ResultSet rs = stmt.executeQuery();

        // When several rows match, the last one wins, since each pass overwrites the same object.
        while (rs.next()) {
            lansaLix.setId(rs.getInt("id"));
            lansaLix.setNome(rs.getString("nome"));
            lansaLix.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();

        return lansaLix;
    }

    // retorna uma lista de grupo de empresa ativha
    public ArrayList<LansaLix_2> getListaLansaLixAtivo() throws Exception {
        ArrayList<LansaLix_2> lista = new ArrayList<LansaLix_2>();
        // Only rows with ativo equal to the string '1' are returned; other values, null included,
        // are left out.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from lansalix where ativo = '1';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            LansaLix_2 lansaLix = new LansaLix_2();

            lansaLix.setId(rs.getInt("id"));
            lansaLix.setNome(rs.getString("nome"));
            lansaLix.setAtivo(rs.getString("ativo"));

            lista.add(lansaLix);
        }
        rs.close();
        stmt.close();

        // Never null; an empty list means no active group.
        return lista;
    }

}
