/*
 * Maps ElvoRia objects to rows of the elvoRia table and back. inserir and alterar bind the same
 * twelve fields in the same order, and alterar adds the id as a thirteenth parameter for its where
 * clause. getElvoRia reads one row by id into a fresh object. excluiElvoRia keeps the row and sets
 * its status to 'EX'. Every method prepares its statement on the connection returned by
 * GenericDAO's getConnection.
 */
package ElvoRia;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Data access for the elvoRia table. Each statement is prepared on the connection from
 * GenericDAO and closed here once it has run.
 */
public class ElvoRiaDao extends GenericDAO {

    /**
     * The id column is not in the insert list, so whatever id the passed object holds is ignored
     * here.
     */
    public void inserir(ElvoRia elvoRia) throws Exception {
        String sql = "insert into elvoRia "
                + "(documento,data_hora,data_operacao,valor,historico,tipo,status,tipo_doc,id_empresa,id_usuario,id_planocontas,id_talbevex) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

        // Placeholder indices 1 to 12 must follow the column order written in sql. If one side is
        // reordered without the other, values land in the wrong columns without any error wherever
        // the types still fit.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, elvoRia.getDocumento());
        stmt.setString(2, elvoRia.getData_hora());
        stmt.setString(3, elvoRia.getData_operacao());
        stmt.setDouble(4, elvoRia.getValor());
        stmt.setString(5, elvoRia.getHistorico());
        stmt.setString(6, elvoRia.getTipo());
        stmt.setString(7, elvoRia.getStatus());
        stmt.setString(8, elvoRia.getTipo_doc());
        stmt.setInt(9, elvoRia.getId_empresa());
        stmt.setInt(10, elvoRia.getId_usuario());
        stmt.setInt(11, elvoRia.getId_planocontas());
        stmt.setInt(12, elvoRia.getId_talbevex());
        stmt.execute();
        stmt.close();

    }

    /**
     * Overwrites every listed column of the matching row, status included. If no row has the id,
     * the update changes nothing, and because no row count is checked, no error is raised.
     */
    public void alterar(ElvoRia elvoRia) throws Exception {
        String sql = " update elvoRia set documento = ?,data_hora = ?,data_operacao = ?,valor = ?,historico = ?,tipo = ?,status = ?,tipo_doc = ?,id_empresa = ?,id_usuario = ?,id_planocontas = ?,id_talbevex = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, elvoRia.getDocumento());
        stmt.setString(2, elvoRia.getData_hora());
        stmt.setString(3, elvoRia.getData_operacao());
        stmt.setDouble(4, elvoRia.getValor());
        stmt.setString(5, elvoRia.getHistorico());
        stmt.setString(6, elvoRia.getTipo());
        stmt.setString(7, elvoRia.getStatus());
        stmt.setString(8, elvoRia.getTipo_doc());
        stmt.setInt(9, elvoRia.getId_empresa());
        stmt.setInt(10, elvoRia.getId_usuario());
        stmt.setInt(11, elvoRia.getId_planocontas());
        stmt.setInt(12, elvoRia.getId_talbevex());
        // Index 13 is the placeholder in the where clause, so the object must already carry the id
        // of an existing row.
        stmt.setInt(13, elvoRia.getId());
        stmt.execute();
        stmt.close();

    }

    /**
     * Returns an empty ElvoRia, not null, when no row matches; if several rows matched, the
     * last one read wins.
     */
    public ElvoRia getElvoRia(int id) throws Exception {
        ElvoRia elvoRia = new ElvoRia();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from elvoria where id = '" + id + "'");
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            // A new object per row means no field from an earlier row survives into the one
            // returned.
            elvoRia = new ElvoRia();
            elvoRia.setId(rs.getInt("id"));
            elvoRia.setDocumento(rs.getString("documento"));
            elvoRia.setData_hora(rs.getString("data_hora"));
            elvoRia.setData_operacao(rs.getString("data_operacao"));
            elvoRia.setValor(rs.getDouble("valor"));
            elvoRia.setHistorico(rs.getString("historico"));
            elvoRia.setTipo(rs.getString("tipo"));
            elvoRia.setStatus(rs.getString("status"));
            elvoRia.setTipo_doc(rs.getString("tipo_doc"));
            elvoRia.setId_empresa(rs.getInt("id_empresa"));
            elvoRia.setId_usuario(rs.getInt("id_usuario"));
            elvoRia.setId_planocontas(rs.getInt("id_planocontas"));
            elvoRia.setId_talbevex(rs.getInt("id_talbevex"));

        }

        stmt.execute();
        stmt.close();
        return elvoRia;
    }

    public void excluiElvoRia(int id) throws Exception {
        // The row stays in the table with status 'EX'. getElvoRia still returns such a row, since
        // it does not filter on status.
        String sql = "update elvoria set status = 'EX' where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.execute();
    }

}
