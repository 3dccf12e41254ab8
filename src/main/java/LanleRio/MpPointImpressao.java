/*
 * Fills the compiled payment-listing Jasper report and shows it in a maximized viewer window. The
 * report gets header values from CyroDor_2 and the company, status and date-range arguments as
 * parameters. It fills over a connection from a new GenericDAO.
 */
package LanleRio;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.util.HashMap;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class MpPointImpressao {

    public MpPointImpressao() {
    }

    public void pagamentoListagem(int id_empresa, String status, String dataInicial, String dataFinal) throws Exception {

        HashMap parametros = new HashMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);
        // The compiled report is read from the rel folder under the working directory.
        String url = System.getProperty("user.dir") + "/rel/" + "MERCADO_PAGO_PAGAMENTO_LISTAGEM" + ".jasper";
        // The map keys must match the parameter names declared in the compiled report.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // Passing false means closing the viewer does not exit the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("MERCADO_PAGO_PAGAMENTO_LISTAGEM");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the report window usable while an application-modal dialog is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
