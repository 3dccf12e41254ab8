package Prescritor;

import Conecxao.GenericDAO;

import Sngpc.SngpcPrescritorMedicamento;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads the prescribers of controlled medicines (table lorlanexPrescritorMedicamento) for the SNGPC
 * sale records.
 */
public class PrescritorDao extends GenericDAO {

    /**
     * With no matching row, a blank prescriber with id 0 comes back instead of null.
     */
    public SngpcPrescritorMedicamento getPrescritor(int id) throws Exception {
        SngpcPrescritorMedicamento prescritor = new SngpcPrescritorMedicamento();
        // select * is read by column name below, so those names must match the table exactly.
        PreparedStatement stmt = getConnection().prepareStatement("select * from lorlanexPrescritorMedicamento where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read. Without one the fields stay unset, so callers should test
        // getId() != 0 rather than null.
        if (rs.next()) {
            prescritor.setId(rs.getInt("id"));
            prescritor.setNomePrescritor(rs.getString("nomePrescritor"));
            prescritor.setNumeroRegistroProfissional(rs.getString("numeroRegistroProfissional"));
            prescritor.setConselhoProfissional(rs.getString("conselhoProfissional"));
            prescritor.setUFConselho(rs.getString("UFConselho"));
        }
        rs.close();
        stmt.close();
        return prescritor;
    }
}
