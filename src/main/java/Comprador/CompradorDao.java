package Comprador;

import Conecxao.GenericDAO;

import Sngpc.SngpcCompradorMedicamento;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads the buyers of controlled medicines (table lorlanexCompradorMedicamento) for the SNGPC
 * sale records.
 */
public class CompradorDao extends GenericDAO {

    /**
     * With no matching row, a blank buyer with id 0 comes back instead of null.
     */
    public SngpcCompradorMedicamento getComprador(int id) throws Exception {
        // With no matching row, this blank buyer with id 0 is returned.
        SngpcCompradorMedicamento comprador = new SngpcCompradorMedicamento();
        PreparedStatement stmt = getConnection().prepareStatement("select * from lorlanexCompradorMedicamento where id = ?;");
        // The id is bound as a parameter, not concatenated into the SQL.
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        // The id is unique, so only the first row is read.
        if (rs.next()) {
            comprador.setId(rs.getInt("id"));
            comprador.setNomeComprador(rs.getString("nomeComprador"));
            comprador.setTipoDocumento(rs.getString("tipoDocumento"));
            comprador.setNumeroDocumento(rs.getString("numeroDocumento"));
            comprador.setOrgaoExpedidor(rs.getString("orgaoExpedidor"));
            comprador.setUFEmissaoDocumento(rs.getString("UFEmissaoDocumento"));
        }
        rs.close();
        stmt.close();
        return comprador;
    }
}
