/*
 * Fills compiled JasperReports stored in the rel folder under the working directory and shows each
 * result in a JasperViewer window. Each method builds a parameter map with the footer text and the
 * company's trade name and logo image from CyroDor_2, plus url_sub. It then fills the report on
 * the connection from getConnection(), so the report runs its own queries against the database.
 * The four single-brivotro reports take only id_brivotro, while the listing takes company, date
 * range and status.
 */
package Brivotro;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

//Classe para Impressão dos Brivotro_2
public class BrivotroImpressao extends GenericDAO {

    /**
     * Folder path ending in '/rel/', built once in the constructor and shared by all five reports.
     */
    private String url_sub;

    public BrivotroImpressao() {
        // url_sub is handed to every report, so subreports resolve from the same rel folder.
        this.url_sub = System.getProperty("user.dir") + "/rel/";
    }

    /**
     * A4 load sheet for one brivotro, selected by id_brivotro.
     */
    public void brivotroCargaA4(int id_brivotro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_brivotro", id_brivotro);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        String url = System.getProperty("user.dir") + "/rel/" + "BRIVOTRO_CARGA.jasper";
        // Passing a file path makes fillReport load the compiled .jasper from disk, and a missing
        // or unreadable file surfaces as an exception to the caller.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // The false argument keeps the viewer from exiting the JVM when its window is closed.
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        jasperViewer.setTitle("BRIVOTRO_CARGA");
        jasperViewer.setSize(900, 600);
        jasperViewer.setSize(900, 600);
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }

    /**
     * Same load sheet as brivotroCargaA4 but using the roll-paper layout
     * BRIVOTRO_CARGA_BOBINA.jasper. It passes an identical parameter map, so both layouts receive
     * the same parameter names.
     */
    public void brivotroCargaBobina(int id_brivotro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_brivotro", id_brivotro);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        String url = System.getProperty("user.dir") + "/rel/" + "BRIVOTRO_CARGA_BOBINA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        jasperViewer.setTitle("BRIVOTRO_CARGA_BOBINA");
        jasperViewer.setSize(900, 600);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }

    /**
     * Picking map for one brivotro on A4.
     */
    public void brivotroMapaSeparacaoCargaA4(int id_brivotro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_brivotro", id_brivotro);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        String url = System.getProperty("user.dir") + "/rel/" + "BRIVOTRO_MAPA_SEPARACAO_CARGA_A4.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        jasperViewer.setTitle("BRIVOTRO_MAPA_SEPARACAO_CARGA_A4");
        jasperViewer.setSize(900, 600);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }

    /**
     * Picking map for one brivotro on roll paper.
     */
    public void brivotroMapaSeparacaoCargaBobina(int id_brivotro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_brivotro", id_brivotro);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        String url = System.getProperty("user.dir") + "/rel/" + "BRIVOTRO_MAPA_SEPARACAO_CARGA_BOBINA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        jasperViewer.setTitle("BRIVOTRO_MAPA_SEPARACAO_CARGA_BOBINA");
        jasperViewer.setSize(900, 600);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }

    /**
     * Listing report covering many brivotros, with no id_brivotro parameter. The dates and status
     * are handed to the report unchanged as strings, and the report's own query decides how they
     * filter.
     */
    public void brivotroListagem(int id_empresa, String dataInicial, String dataFinal, String status) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_sub", url_sub);
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);
        String url = System.getProperty("user.dir") + "/rel/" + "BRIVOTRO_LISTAGEM.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        jasperViewer.setTitle("BRIVOTRO_LISTAGEM");
        jasperViewer.setSize(900, 600);
        jasperViewer.setSize(900, 600);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }

}
