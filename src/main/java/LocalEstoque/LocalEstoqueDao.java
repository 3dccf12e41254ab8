/*
 * Reads stock locations from the localestoque table in three ways: one by id, all of them, or the
 * active ones of one company. Each query binds its parameters through a PreparedStatement and
 * walks the ResultSet. It hands every row to getLocalEstoqueResultSet, the one place that maps
 * columns to LocalEstoque_2, and then closes the result set and the statement.
 */
package LocalEstoque;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads the stock locations of the companies (table localestoque).
 */
public class LocalEstoqueDao extends GenericDAO {

    /**
     * With no matching row, a blank location with id 0 comes back instead of null.
     */
    public LocalEstoque_2 getLocalEstoque(int id) throws Exception {
        LocalEstoque_2 localEstoque = new LocalEstoque_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from localestoque where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        // Only the first matching row is read; any further row with the same id would be ignored.
        if (rs.next()) {
            localEstoque = getLocalEstoqueResultSet(rs);
        }
        rs.close();
        stmt.close();
        return localEstoque;
    }

    public ArrayList<LocalEstoque_2> getListaLocalEstoque() throws Exception {
        ArrayList<LocalEstoque_2> lista = new ArrayList<>();
        // Lists the locations of every company in id order; a table with no rows gives an empty
        // list.
        PreparedStatement stmt = getConnection().prepareStatement("select * from localestoque order by id;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            lista.add(getLocalEstoqueResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The active locations of one company, by name.
     */
    public ArrayList<LocalEstoque_2> getListaLocalEstoqueAtivo(int id_empresa) throws Exception {
        ArrayList<LocalEstoque_2> lista = new ArrayList<>();
        // ativo is compared with the text '1', so a location counts as active only when that
        // column holds exactly '1'.
        PreparedStatement stmt = getConnection().prepareStatement("select * from localestoque where id_empresa = ? and ativo = '1' order by nome;");
        stmt.setInt(1, id_empresa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            lista.add(getLocalEstoqueResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Maps the row under the cursor, which the callers have already moved with next(). getInt
     * reads an SQL NULL as 0, so a NULL id or id_empresa comes back as 0.
     */
    private LocalEstoque_2 getLocalEstoqueResultSet(ResultSet rs) throws Exception {
        LocalEstoque_2 localEstoque = new LocalEstoque_2();
        localEstoque.setId(rs.getInt("id"));
        localEstoque.setId_empresa(rs.getInt("id_empresa"));
        localEstoque.setNome(rs.getString("nome"));
        localEstoque.setAtivo(rs.getString("ativo"));
        return localEstoque;
    }
}
