/*
 * Reads and updates the estados and cidades tables through the connection inherited from
 * GenericDAO, copying each row's columns into Estado or Cidade objects. Each method prepares one
 * statement, binds any parameters, runs it, copies the result and closes what it opened before
 * returning normally. The class holds no fields, so no state carries between calls. Single-row
 * lookups return a newly constructed object with nothing copied into it when no row matches,
 * rather than null, while list methods return an empty list.
 */
package MiraDex;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class MiraDexDao extends GenericDAO {

    /**
     * Writes every field of estado to the row with the same id, binding parameters in the order
     * the SQL names them, with id last as parameter 9. Only a row whose id matches changes; with
     * no match the update runs without error and alters nothing.
     */
    public void alterarEstado(Estado estado) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update estados set iduf = ?,uf = ?,nome = ?,icmscompra = ?,icmsvenda = ?,aliquota_interestadual = ?,aliquota_fcp = ?,aliquota_ibsuf = ? where id = ? ;");

        stmt.setString(1, estado.getIduf());
        stmt.setString(2, estado.getUf());
        stmt.setString(3, estado.getNome());
        stmt.setDouble(4, estado.getIcmscompra());
        stmt.setDouble(5, estado.getIcmsvenda());
        stmt.setDouble(6, estado.getAliquota_interestadual());
        stmt.setDouble(7, estado.getAliquota_fcp());
        stmt.setDouble(8, estado.getAliquota_ibsuf());
        stmt.setInt(9, estado.getId());

        stmt.execute();
        stmt.close();
    }

    /**
     * Matches iduf with LIKE. A plain value finds the cities of that one state, while a value
     * holding SQL wildcards such as % can match several states; results come ordered by nome.
     */
    public ArrayList<Cidade> getListaCidade(String iduf) throws Exception {
        ArrayList<Cidade> lista = new ArrayList<Cidade>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cidades where iduf like ? order by nome");
        stmt.setString(1, iduf);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            Cidade cidade = new Cidade();

            cidade.setId(rs.getInt("id"));
            cidade.setIduf(rs.getString("iduf"));
            cidade.setCodigoCidade(rs.getString("codigocidade"));
            cidade.setNome(rs.getString("nome"));
            lista.add(cidade);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns every state ordered by nome, each with all nine columns copied; an empty table gives
     * an empty list.
     */
    public ArrayList<Estado> getListaEstados() throws Exception {
        ArrayList<Estado> lista = new ArrayList<Estado>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from estados order by nome");
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            Estado estado = new Estado();

            estado.setId(rs.getInt("id"));
            estado.setIduf(rs.getString("iduf"));
            estado.setUf(rs.getString("uf"));
            estado.setNome(rs.getString("nome"));
            estado.setIcmscompra(rs.getDouble("icmscompra"));
            estado.setIcmsvenda(rs.getDouble("icmsvenda"));
            estado.setAliquota_interestadual(rs.getDouble("aliquota_interestadual"));
            estado.setAliquota_fcp(rs.getDouble("aliquota_fcp"));
            estado.setAliquota_ibsuf(rs.getDouble("aliquota_ibsuf"));
            lista.add(estado);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The int id is written into the SQL text as a quoted literal instead of a bound parameter.
     * When no row matches, the returned Estado keeps its defaults, so id 0 and a null nome mark a
     * missing state; if several rows matched, only the first is read.
     */
    public Estado getEstado(int id) throws Exception {
        Estado estado = new Estado();
        PreparedStatement stmt = getConnection().prepareStatement("select * from estados where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            estado.setId(rs.getInt("id"));
            estado.setIduf(rs.getString("iduf"));
            estado.setUf(rs.getString("uf"));
            estado.setNome(rs.getString("nome"));
            estado.setIcmscompra(rs.getDouble("icmscompra"));
            estado.setIcmsvenda(rs.getDouble("icmsvenda"));
            estado.setAliquota_interestadual(rs.getDouble("aliquota_interestadual"));
            estado.setAliquota_fcp(rs.getDouble("aliquota_fcp"));
            estado.setAliquota_ibsuf(rs.getDouble("aliquota_ibsuf"));
        }
        rs.close();
        stmt.close();
        return estado;
    }

    /**
     * Exact match on uf. With no match the result is a default Estado as in getEstado, and with
     * several matches only the first is copied, in an order the query leaves unset.
     */
    public Estado getEstadoUf(String uf) throws Exception {
        Estado estado = new Estado();
        PreparedStatement stmt = getConnection().prepareStatement("select * from estados where uf = ?;");
        stmt.setString(1, uf);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            estado.setId(rs.getInt("id"));
            estado.setIduf(rs.getString("iduf"));
            estado.setUf(rs.getString("uf"));
            estado.setNome(rs.getString("nome"));
            estado.setIcmscompra(rs.getDouble("icmscompra"));
            estado.setIcmsvenda(rs.getDouble("icmsvenda"));
            estado.setAliquota_interestadual(rs.getDouble("aliquota_interestadual"));
            estado.setAliquota_fcp(rs.getDouble("aliquota_fcp"));
            estado.setAliquota_ibsuf(rs.getDouble("aliquota_ibsuf"));
        }
        rs.close();
        stmt.close();
        return estado;
    }

    /**
     * Same pattern as getEstadoUf, keyed on an exact nome; a name with no match yields a default
     * Estado with id 0.
     */
    public Estado getEstadoNome(String nome) throws Exception {
        Estado estado = new Estado();
        PreparedStatement stmt = getConnection().prepareStatement("select * from estados where nome = ?;");
        stmt.setString(1, nome);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            estado.setId(rs.getInt("id"));
            estado.setIduf(rs.getString("iduf"));
            estado.setUf(rs.getString("uf"));
            estado.setNome(rs.getString("nome"));
            estado.setIcmscompra(rs.getDouble("icmscompra"));
            estado.setIcmsvenda(rs.getDouble("icmsvenda"));
            estado.setAliquota_interestadual(rs.getDouble("aliquota_interestadual"));
            estado.setAliquota_fcp(rs.getDouble("aliquota_fcp"));
            estado.setAliquota_ibsuf(rs.getDouble("aliquota_ibsuf"));
        }
        rs.close();
        stmt.close();
        return estado;
    }

    /**
     * The inner join keeps only cities that at least one cliente row references through id_cidade,
     * and distinct collapses a city with many clients to one entry. For example, three clients in
     * one city give a single Cidade.
     */
    public ArrayList<Cidade> getListaCidadeClientes() throws Exception {
        ArrayList<Cidade> lista = new ArrayList<Cidade>();
        PreparedStatement stmt = getConnection().prepareStatement("select distinct ci.id, ci.iduf, ci.codigocidade, ci.nome from cidades ci inner join cliente cl on cl.id_cidade = ci.id order by ci.nome");
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            Cidade cidade = new Cidade();

            cidade.setId(rs.getInt("id"));
            cidade.setIduf(rs.getString("iduf"));
            cidade.setCodigoCidade(rs.getString("codigocidade"));
            cidade.setNome(rs.getString("nome"));
            lista.add(cidade);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Like getEstado, builds the id into the SQL as a quoted literal, and returns a Cidade none of
     * whose setters were called when no row matches.
     */
    public Cidade getCidade(int id) throws Exception {
        Cidade cidade = new Cidade();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cidades where id = '" + id + "' order by nome;");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cidade.setId(rs.getInt("id"));
            cidade.setIduf(rs.getString("iduf"));
            cidade.setCodigoCidade(rs.getString("codigocidade"));
            cidade.setNome(rs.getString("nome"));
        }
        rs.close();
        stmt.close();
        return cidade;
    }

    /**
     * Names are compared exactly. When cities in different states share a name, only one is
     * returned, and ordering by nome does not decide which, since every match has the same nome.
     */
    public Cidade getCidadeNome(String nome) throws Exception {
        Cidade cidade = new Cidade();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cidades where nome = ? order by nome;");
        stmt.setString(1, nome);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cidade.setId(rs.getInt("id"));
            cidade.setIduf(rs.getString("iduf"));
            cidade.setCodigoCidade(rs.getString("codigocidade"));
            cidade.setNome(rs.getString("nome"));
        }
        rs.close();
        stmt.close();
        return cidade;
    }

    /**
     * Looks the city up by its codigocidade column; a code with no match yields a Cidade none of
     * whose setters were called.
     */
    public Cidade getCidadeIBGE(String codigo_ibge) throws Exception {
        Cidade cidade = new Cidade();
        PreparedStatement stmt = getConnection().prepareStatement("select * from cidades where codigocidade = ?;");
        stmt.setString(1, codigo_ibge);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cidade.setId(rs.getInt("id"));
            cidade.setIduf(rs.getString("iduf"));
            cidade.setCodigoCidade(rs.getString("codigocidade"));
            cidade.setNome(rs.getString("nome"));
        }
        rs.close();
        stmt.close();
        return cidade;
    }
}
