/*
 * Fills compiled JasperReports files from the rel folder under the working directory and shows
 * each result in a maximized JasperViewer window. Report parameters come from CyroDor_2 and from a
 * Pagar_2 record, and each fill opens its own GenericDAO connection.
 */
package Pagar;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.HashMap;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class PagarImpressao extends GenericDAO {

    /**
     * Passes the caller's SQL to the listing report as the sql parameter, so the report query uses
     * it as given.
     */
    public void receberRecebidoSintetica(String sql) throws Exception {
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("sql", sql);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = System.getProperty("user.dir") + "/rel/PAGAR_LISTAGEM_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument keeps the application running when the viewer window is closed.
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog is open.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("PAGAR_LISTAGEM_SINTETICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Builds a payment receipt from pagar. subtotal and juros use corrigido and jurosParcela,
     * which only getLista sets, so the record should come from getLista rather than getPagar.
     */
    public void receberRecibo(Pagar_2 pagar, String texto) throws Exception {
        HashMap parametros = new HashMap();
        parametros.put("id_empresa", pagar.getId_empresa());
        parametros.put("texto", texto);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("juros", Funcoes.formatoReal(pagar.getJurosParcela()));
        // multa is always printed as 0,00, while recebido and valor both show valor_pag.
        parametros.put("multa", "0,00");
        parametros.put("total", Funcoes.formatoReal(pagar.getValor_original()));
        parametros.put("subtotal", Funcoes.formatoReal(pagar.getCorrigido()));
        parametros.put("recebido", Funcoes.formatoReal(pagar.getValor_pag()));
        parametros.put("valor", Funcoes.formatoReal(pagar.getValor_pag()));
        parametros.put("data_rec", Funcoes.formataData(pagar.getData_pag(), "B", true));
        // The document code joins tipo, id and documento. For example, FE, 15 and 123 give
        // FE-15/123.
        parametros.put("doc", pagar.getTipo() + "-" + pagar.getId() + "/" + pagar.getDocumento());
        String url = System.getProperty("user.dir") + "/rel/C_PAGAR_RECIBO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("C_PAGAR_RECIBO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

}
