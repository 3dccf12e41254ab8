/*
 * Loads chart-of-accounts rows through the connection obtained from GenericDAO, either one row by
 * id or every active row of one account kind sorted by code. Both paths build their objects
 * through the same private column mapper.
 */
package PlanoContas;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads the chart of accounts (table planocontas).
 */
public class PlanoContasDao extends GenericDAO {

    /**
     * With no matching row, a blank entry with id 0 comes back instead of null.
     */
    public PlanoContas_2 getPlanoContas(int id) throws Exception {
        PlanoContas_2 planoContas = new PlanoContas_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from planocontas where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read; any further rows returned for the id are ignored.
        if (rs.next()) {
            planoContas = getPlanoContasResultSet(rs);
        }
        // The result set and the statement are closed here before returning; the connection itself
        // is not closed in this method.
        rs.close();
        stmt.close();
        return planoContas;
    }

    /**
     * The active entries of one kind of account (tipo_conta), in code order.
     */
    public ArrayList<PlanoContas_2> getListaAtivo(String tipo_conta) throws Exception {
        ArrayList<PlanoContas_2> lista = new ArrayList<>();
        // ativo is compared with the text '1', so rows holding any other value, null included, are
        // left out. An unknown tipo_conta yields an empty list, never null.
        PreparedStatement stmt = getConnection().prepareStatement("select * from planocontas where ativo = '1' and tipo_conta = ? order by codigo;");
        stmt.setString(1, tipo_conta);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            lista.add(getPlanoContasResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads six columns by name, so select * must return all of them or the getString/getInt call
     * throws.
     */
    private PlanoContas_2 getPlanoContasResultSet(ResultSet rs) throws Exception {
        PlanoContas_2 planoContas = new PlanoContas_2();
        planoContas.setId(rs.getInt("id"));
        planoContas.setCodigo(rs.getString("codigo"));
        planoContas.setNome(rs.getString("nome"));
        planoContas.setCategoria_conta(rs.getString("categoria_conta"));
        planoContas.setTipo_conta(rs.getString("tipo_conta"));
        planoContas.setAtivo(rs.getString("ativo"));
        return planoContas;
    }
}
