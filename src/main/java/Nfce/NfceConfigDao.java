/*
 * Reads and writes two tables: nfceConfig, which holds certificate, danfe and monitor settings per
 * company, and nfceConfigSerie, which ties a company and cash register (caixa) to a series and its
 * starting numbers. Each method gets a connection from the inherited getConnection(), builds a
 * PreparedStatement, runs it and closes the result set and statement before returning. The inserir
 * and alterar overloads are picked by the argument's type. The boolean checks query the same
 * id_empresa, id_caixa and serie columns that the series insert and update write, so they can be
 * run before those writes.
 */
package Nfce;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Declares no fields of its own, so all state lives in the database and in the connection that
 * GenericDAO supplies.
 */
public class NfceConfigDao extends GenericDAO {

    /**
     * Parameter indexes 1 to 14 follow the column list in order, so a new column must be added to
     * the list, the placeholders and the setter calls together. The object's id is not written;
     * the row's id comes from the table definition.
     */
    public void inserir(NfceConfig nfceConfig) throws Exception {
        String sql = "insert into nfceConfig (id_empresa,cert_codigouf,cert_tipo,cert_descricao,cert_senha,danfe_idtoken,danfe_codcsc,danfe_urlconsulta,danfe_urlqrcode,monitor_delay,monitor_ambiente,monitor_justcontingencia,monitor_natureza,monitor_modoemissor) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, nfceConfig.getId_empresa());
        stmt.setString(2, nfceConfig.getCert_codigouf());
        stmt.setString(3, nfceConfig.getCert_tipo());
        stmt.setString(4, nfceConfig.getCert_descricao());
        stmt.setString(5, nfceConfig.getCert_senha());
        stmt.setString(6, nfceConfig.getDanfe_idtoken());
        stmt.setString(7, nfceConfig.getDanfe_codcsc());
        stmt.setString(8, nfceConfig.getDanfe_urlconsulta());
        stmt.setString(9, nfceConfig.getDanfe_urlqrcode());
        stmt.setString(10, nfceConfig.getMonitor_delay());
        stmt.setString(11, nfceConfig.getMonitor_ambiente());
        stmt.setString(12, nfceConfig.getMonitor_justcontingencia());
        stmt.setString(13, nfceConfig.getMonitor_natureza());
        stmt.setString(14, nfceConfig.getMonitor_modoemissor());
        stmt.execute();
        stmt.close();
    }

    /**
     * Rewrites every column of the row whose id equals getId(), including id_empresa. Index 15
     * binds that key. An object still carrying id 0, such as the blank one getNfceConfig returns
     * when no row exists, matches no row unless a row has id 0. No error is raised in that case,
     * because the update count is not read.
     */
    public void alterar(NfceConfig nfceConfig) throws Exception {
        String sql = " update nfceConfig set id_empresa = ?,cert_codigouf = ?,cert_tipo = ?,cert_descricao = ?,cert_senha = ?,danfe_idtoken = ?,danfe_codcsc = ?,danfe_urlconsulta = ?,danfe_urlqrcode = ?,monitor_delay = ?,monitor_ambiente = ?,monitor_justcontingencia = ?,monitor_natureza = ?,monitor_modoemissor = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, nfceConfig.getId_empresa());
        stmt.setString(2, nfceConfig.getCert_codigouf());
        stmt.setString(3, nfceConfig.getCert_tipo());
        stmt.setString(4, nfceConfig.getCert_descricao());
        stmt.setString(5, nfceConfig.getCert_senha());
        stmt.setString(6, nfceConfig.getDanfe_idtoken());
        stmt.setString(7, nfceConfig.getDanfe_codcsc());
        stmt.setString(8, nfceConfig.getDanfe_urlconsulta());
        stmt.setString(9, nfceConfig.getDanfe_urlqrcode());
        stmt.setString(10, nfceConfig.getMonitor_delay());
        stmt.setString(11, nfceConfig.getMonitor_ambiente());
        stmt.setString(12, nfceConfig.getMonitor_justcontingencia());
        stmt.setString(13, nfceConfig.getMonitor_natureza());
        stmt.setString(14, nfceConfig.getMonitor_modoemissor());
        stmt.setInt(15, nfceConfig.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Chosen over the NfceConfig overload by the argument's static type. The numbers and ativo are
     * bound as strings, since NfceConfigSerie stores them as strings. As in the other insert, the
     * id is left to the table.
     */
    public void inserir(NfceConfigSerie nfceConfigSerie) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into nfceConfigSerie (id_empresa,id_caixa,serie,serie_contingencia,numero_inicial,numero_inicialcontingencia,ativo) values ( ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, nfceConfigSerie.getId_empresa());
        stmt.setInt(2, nfceConfigSerie.getId_caixa());
        stmt.setString(3, nfceConfigSerie.getSerie());
        stmt.setString(4, nfceConfigSerie.getSerie_contingencia());
        stmt.setString(5, nfceConfigSerie.getNumero_inicial());
        stmt.setString(6, nfceConfigSerie.getNumero_inicialcontingencia());
        stmt.setString(7, nfceConfigSerie.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Same column order as the series insert, with the row key bound last at index 8.
     */
    public void alterar(NfceConfigSerie nfceConfigSerie) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update nfceConfigSerie set id_empresa = ?,id_caixa = ?,serie = ?,serie_contingencia = ?,numero_inicial = ?,numero_inicialcontingencia = ?,ativo = ? where id = ?;");
        stmt.setInt(1, nfceConfigSerie.getId_empresa());
        stmt.setInt(2, nfceConfigSerie.getId_caixa());
        stmt.setString(3, nfceConfigSerie.getSerie());
        stmt.setString(4, nfceConfigSerie.getSerie_contingencia());
        stmt.setString(5, nfceConfigSerie.getNumero_inicial());
        stmt.setString(6, nfceConfigSerie.getNumero_inicialcontingencia());
        stmt.setString(7, nfceConfigSerie.getAtivo());
        stmt.setInt(8, nfceConfigSerie.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Always returns an object, never null. When no row matches, its int fields stay 0 and its
     * strings stay null, so getId() == 0 marks "not found". When several rows share the company
     * and register, each pass overwrites the same object, so the last row read wins.
     */
    public NfceConfigSerie getNfceConfigSerie(int id_empresa, int id_caixa) throws Exception {
        NfceConfigSerie nfceConfigSerie = new NfceConfigSerie();
        PreparedStatement stmt = getConnection().prepareStatement("select * from nfceconfigserie where id_empresa = '" + id_empresa + "' and id_caixa = '" + id_caixa + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            nfceConfigSerie.setId(rs.getInt("id"));
            nfceConfigSerie.setId_empresa(rs.getInt("id_empresa"));
            nfceConfigSerie.setId_caixa(rs.getInt("id_caixa"));
            nfceConfigSerie.setSerie(rs.getString("serie"));
            nfceConfigSerie.setSerie_contingencia(rs.getString("serie_contingencia"));
            nfceConfigSerie.setNumero_inicial(rs.getString("numero_inicial"));
            nfceConfigSerie.setNumero_inicialcontingencia(rs.getString("numero_inicialcontingencia"));
            nfceConfigSerie.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return nfceConfigSerie;
    }

    /**
     * Loads the configuration for the company currently held by CyroDor_2, not one passed by
     * the caller. With no row it returns a blank NfceConfig with id 0. With duplicates, the last
     * row wins.
     */
    public NfceConfig getNfceConfig() throws Exception {
        NfceConfig nfceConfig = new NfceConfig();
        // The company id is read at call time from CyroDor_2.getEmpresaSistema(), which must
        // return a non-null object here. Otherwise getId() throws before any query runs.
        PreparedStatement stmt = getConnection().prepareStatement("select * from nfceconfig where id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            nfceConfig.setId(rs.getInt("id"));
            nfceConfig.setId_empresa(rs.getInt("id_empresa"));
            nfceConfig.setCert_codigouf(rs.getString("cert_codigouf"));
            nfceConfig.setCert_tipo(rs.getString("cert_tipo"));
            nfceConfig.setCert_descricao(rs.getString("cert_descricao"));
            nfceConfig.setCert_senha(rs.getString("cert_senha"));
            nfceConfig.setDanfe_idtoken(rs.getString("danfe_idtoken"));
            nfceConfig.setDanfe_codcsc(rs.getString("danfe_codcsc"));
            nfceConfig.setDanfe_urlconsulta(rs.getString("danfe_urlconsulta"));
            nfceConfig.setDanfe_urlqrcode(rs.getString("danfe_urlqrcode"));
            nfceConfig.setMonitor_delay(rs.getString("monitor_delay"));
            nfceConfig.setMonitor_ambiente(rs.getString("monitor_ambiente"));
            nfceConfig.setMonitor_justcontingencia(rs.getString("monitor_justcontingencia"));
            nfceConfig.setMonitor_natureza(rs.getString("monitor_natureza"));
            nfceConfig.setMonitor_modoemissor(rs.getString("monitor_modoemissor"));
        }
        rs.close();
        stmt.close();
        return nfceConfig;
    }

    /**
     * Builds a fresh object for each row, so list entries never share state. A company with no
     * series gets an empty list, not null. With no ORDER BY, the order is whatever the database
     * returns.
     */
    public ArrayList<NfceConfigSerie> getListaNfceConfigSerie(int id_empresa) throws Exception {
        ArrayList<NfceConfigSerie> lista = new ArrayList<NfceConfigSerie>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from nfceconfigserie where id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            NfceConfigSerie nfceConfigSerie = new NfceConfigSerie();
            nfceConfigSerie.setId(rs.getInt("id"));
            nfceConfigSerie.setId_empresa(rs.getInt("id_empresa"));
            nfceConfigSerie.setId_caixa(rs.getInt("id_caixa"));
            nfceConfigSerie.setSerie(rs.getString("serie"));
            nfceConfigSerie.setSerie_contingencia(rs.getString("serie_contingencia"));
            nfceConfigSerie.setNumero_inicial(rs.getString("numero_inicial"));
            nfceConfigSerie.setNumero_inicialcontingencia(rs.getString("numero_inicialcontingencia"));
            nfceConfigSerie.setAtivo(rs.getString("ativo"));
            lista.add(nfceConfigSerie);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns true as soon as one matching row exists; only the first row is fetched. This is the
     * same condition as isCaixaJaConfiguradoAdicionar, tested by row existence instead of a count.
     */
    public boolean isVerificaCaixaUso(int id_empresa, int id_caixa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id from nfceconfigserie where id_empresa = '" + id_empresa + "' and id_caixa = '" + id_caixa + "'");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
    }

    /**
     * COUNT(*) returns one row even when nothing matches, so the result rests on the count. For
     * example, two rows for company 1 and register 3 give a count of 2, and the method returns
     * true; none gives 0 and false.
     */
    public boolean isCaixaJaConfiguradoAdicionar(int id_empresa, int novoIdCaixa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT COUNT(*) FROM nfceconfigserie WHERE id_empresa = '" + id_empresa + "' and id_caixa = '" + novoIdCaixa + "' ;");
        boolean val = false;
        ResultSet rs = stmt.executeQuery();
        if (rs.next() && rs.getInt(1) > 0) {
            val = true;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Leaves out the row being edited by its id, so saving a series without changing its register
     * does not count that series against itself. Example: if row 7 is company 1, register 3, then
     * (1, 3, 7) counts 0 and returns false. If row 9 also has register 3, the count is 1 and the
     * result is true.
     */
    public boolean isCaixaJaConfiguradoEditar(int id_empresa, int novoIdCaixa, int id_configSerie) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT COUNT(*) FROM nfceconfigserie WHERE id_empresa = '" + id_empresa + "' and id_caixa = '" + novoIdCaixa + "' AND id <> '" + id_configSerie + "' ;");
        boolean val = false;
        ResultSet rs = stmt.executeQuery();
        if (rs.next() && rs.getInt(1) > 0) {
            val = true;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Checks whether the series text is already used by a different register of the same company.
     * Only the serie column is compared, not serie_contingencia. Example: if register 2 of company
     * 1 holds series "1", then (1, 3, "1") returns true, while (1, 2, "1") returns false because
     * register 2 itself is excluded.
     */
    public boolean isVinculoCaixaSerie(int id_empresa, int id_caixa, String getSerie) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id from nfceconfigserie where id_empresa = '" + id_empresa + "' and serie = ? and id_caixa <> '" + id_caixa + "';");
        stmt.setString(1, getSerie);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
    }

}
