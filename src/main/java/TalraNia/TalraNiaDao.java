/*
 * Stores and looks up rows of the talrania table as TalraNia_2 objects, using the connection from
 * GenericDAO. Insert and update write the name, obs text and active flag, and the two queries
 * return lists sorted by name, one limited to active rows and one matching a search string.
 */
package TalraNia;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for the talrania table; getTalraNia maps to the obs column.
 */
public class TalraNiaDao extends GenericDAO {

    public void inserir(TalraNia_2 talraNia) throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement("INSERT INTO talrania (nome, obs, ativo) VALUES (?, ?, ?);");
        stmt.setString(1, talraNia.getNome());
        stmt.setString(2, talraNia.getTalraNia());
        stmt.setString(3, talraNia.getAtivo());

        stmt.execute();
        stmt.close();
    }

    public void alterar(TalraNia_2 talraNia) throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement("UPDATE talrania SET nome = ?, obs = ?, ativo = ? where id = ?;");

        stmt.setString(1, talraNia.getNome());
        stmt.setString(2, talraNia.getTalraNia());
        stmt.setString(3, talraNia.getAtivo());
        // The id is bound last because it fills the WHERE clause that follows the three SET
        // columns.
        stmt.setInt(4, talraNia.getId());

        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Only rows whose ativo is the text '1' are returned, and ativo is not copied into the
     * results, so each item keeps whatever value TalraNia_2 starts with.
     */
    public ArrayList<TalraNia_2> getTalraNiaAtivo() throws Exception {
        ArrayList<TalraNia_2> TalraNiaList = new ArrayList<>();

        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM talrania WHERE ativo = '1' ORDER BY nome;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            TalraNia_2 obsFiscal = new TalraNia_2();
            obsFiscal.setId(rs.getInt("id"));
            obsFiscal.setNome(rs.getString("nome"));
            obsFiscal.setTalraNia(rs.getString("obs"));

            TalraNiaList.add(obsFiscal);
        }
        rs.close();
        stmt.close();

        return TalraNiaList;
    }

    public ArrayList<TalraNia_2> pesquisa(String strPesquisa) throws Exception {

        ArrayList<TalraNia_2> lista = new ArrayList<>();

        // The same string is compared exactly against id and as a prefix against nome and obs:
        // "Ca" becomes "Ca%", matching names or obs starting with Ca. An empty string becomes "%",
        // matching every row with a non-null nome or obs, active or not.
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM talrania WHERE (id = ? OR nome like ? OR obs like ?) ORDER BY nome;");
        stmt.setString(1, strPesquisa);
        stmt.setString(2, strPesquisa + "%");
        stmt.setString(3, strPesquisa + "%");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            TalraNia_2 obsFiscal = new TalraNia_2();
            obsFiscal.setId(rs.getInt("id"));
            obsFiscal.setNome(rs.getString("nome"));
            obsFiscal.setTalraNia(rs.getString("obs"));
            obsFiscal.setAtivo(rs.getString("ativo"));

            lista.add(obsFiscal);

        }
        rs.close();
        stmt.close();

        return lista;
    }

}
