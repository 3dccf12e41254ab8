package Nfce;

import Conecxao.GenericDAO;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Numbering and export queries of the nfce table.
 */
public class NfceDao extends GenericDAO {

    /**
     * Next number of the company's normal series: one past the highest stored, and never below the
     * series' configured first number.
     */
    public String getProxNrNfce(int id_empresa, NfceConfigSerie configSerie) throws Exception {
        return getProxNr(id_empresa, configSerie.getSerie(), configSerie.getNumero_inicial());
    }

    /**
     * Same as getProxNrNfce for the contingency series.
     */
    public String getProxNrNfceContigencia(int id_empresa, NfceConfigSerie configSerie) throws Exception {
        return getProxNr(id_empresa, configSerie.getSerie_contingencia(), configSerie.getNumero_inicialcontingencia());
    }

    private String getProxNr(int id_empresa, String serie, String numeroInicial) throws Exception {
        int numero = 0;
        // The "+ 0" makes max compare numbers, so "10" ranks above "9". With no rows max is NULL
        // and getInt reads it as 0.
        PreparedStatement stmt = this.getConnection().prepareStatement("select max(ide_numero + 0) numero from nfce where id_empresa = ? and ide_serie = ?;");
        stmt.setInt(1, id_empresa);
        stmt.setString(2, serie);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            numero = rs.getInt("numero");
        }
        rs.close();
        stmt.close();
        // A missing or non-numeric first number falls back to 1.
        int inicial = 1;
        if (numeroInicial != null && numeroInicial.trim().matches("\\d+")) {
            inicial = Integer.parseInt(numeroInicial.trim());
        }
        // A max of 41 with first number 1 gives "42". No notes with first number 500 gives "500".
        return String.valueOf(Math.max(numero + 1, inicial));
    }

    /**
     * empresas is a comma-separated list of company ids; status and serie are LIKE patterns ("%%"
     * for all; an empty serie also means every series). The authorized XML comes as xml_aut and,
     * for a cancelled note, the cancellation XML as xml_canc.
     */
    public ResultSet getListaNfceExportar(String empresas, String dataInicial, String dataFinal, String status, String serie) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select n.*, case when n.dados_status = 'Cancelada' then null else n.dados_xml end xml_aut, case when n.dados_status = 'Cancelada' then n.dados_xml else null end xml_canc from nfce n where find_in_set(n.id_empresa, ?) > 0 and date(n.ide_dhEmi) between ? and ? and n.dados_status like ? and n.ide_serie like ? order by n.id;");
        // find_in_set matches exact comma-separated entries, so spaces and quotes are removed from
        // the list first.
        stmt.setString(1, empresas.replace(" ", "").replace("'", ""));
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        stmt.setString(4, status);
        // A null or blank series becomes "%", matching every series.
        stmt.setString(5, serie == null || serie.trim().isEmpty() ? "%" : serie.trim());
        // The caller must close the ResultSet and its statement.
        return stmt.executeQuery();
    }
}
