/*
 * Opens Jasper reports for dispatch: a dispatch done on the spot, a pickup receipt and a sale's
 * product balance. Each method builds the same footer, company name and logo parameters plus its
 * own id, fills a compiled report from the rel folder on this class's connection, and shows it in
 * a non-modal viewer window.
 */
package Expedicao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class ExpedicaoImpressao extends GenericDAO {

    public void noAto(int id_expedicao) throws Exception {

        HashedMap parametros = new HashedMap();
        // The id is autoboxed to Integer, so the report parameter of that name must accept an
        // Integer.
        parametros.put("id_expedicao", id_expedicao);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The working directory must be the folder that contains rel.
        String url = System.getProperty("user.dir") + "/rel/EXPEDICAO_NO_ATO.jasper";
        JasperPrint fillReport;
        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // false means closing the viewer does not exit the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("EXPEDICAO_NO_ATO");
        ver.setSize(850, 450);
        ver.setLocationRelativeTo(null);
        // Keeps this window usable while an application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Same setup as noAto but fills EXPEDICAO_RETIRA for the given header id.
     */
    public void retira(int id_expedicao) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_expedicao", id_expedicao);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/EXPEDICAO_RETIRA.jasper";
        JasperPrint fillReport;
        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("EXPEDICAO_RETIRA");
        ver.setSize(850, 450);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Keyed by sale id instead of header id.
     */
    public void produtoSaldo(int id_venda) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("id_venda", id_venda);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // url_sub gives the report the folder, with a trailing slash, where its subreports are
        // found.
        parametros.put("url_sub",System.getProperty("user.dir") + "/rel/");
        String url = System.getProperty("user.dir") + "/rel/EXPEDICAO_PRODUTO_SALDO.jasper";
        JasperPrint fillReport;
        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("EXPEDICAO_PRODUTO_SALDO");
        ver.setSize(850, 450);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
}
