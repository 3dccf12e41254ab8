/*
 * Opens the payment listing report for one company, date range and status. It puts the system
 * footer, company trade name and logo image into the report parameters with the filters, fills the
 * compiled report from the working directory over a new database connection, and shows it in a
 * maximized viewer.
 */
package QuasaVan;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class QuasaVanImpressao {

    public void pagamentoListagem(int id_empresa,String dataInicial, String dataFinal, String status) throws Exception {
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa",CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo",CyroDor_2.getLogo().getImage());
        parametros.put("id_empresa",id_empresa);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);
        
        // The path is relative to the working directory.
        String url = System.getProperty("user.dir") + "/rel/SMARTTEF_PAGAMENTO_LISTAGEM.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url,parametros, new GenericDAO().getConnection());
        // Passing false means closing the viewer does not end the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("QUASAVAN_PAGAMENTO_LISTAGEM");
        ver.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
        // Lets the report window stay usable while modal dialogs in the application are open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
}
