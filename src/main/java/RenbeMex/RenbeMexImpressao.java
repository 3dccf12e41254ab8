/*
 * Opens the card payment listing report for a company and date range in a Jasper viewer window.
 * The parameter map carries the filter values, the footer, the company name and the logo, and the
 * compiled report is filled over a fresh GenericDAO connection before it is shown maximized.
 */
package RenbeMex;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class RenbeMexImpressao extends GenericDAO{
    
    public void relatorioPagamentoCartoes(String id_empresa, String dt_incial, String dt_final)throws Exception{
        
        HashedMap parametros = new HashedMap();
        parametros.put("empresas", id_empresa);
        parametros.put("dt_inicial", dt_incial);
        parametros.put("dt_final", dt_final);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // Paths are built under the working directory, so the rel folder must sit in the
        // directory the program was started from.
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
        parametros.put("url_logo", CyroDor_2.getLogo()
                .getImage());
        
        // CARREGA O RELATORIO A SER IMPRESSO (PATH + NOME)
        String url = System.getProperty("user.dir") + "/rel/CARTOES_PAGAMENTO_LISTAGEM.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url,parametros,new GenericDAO().getConnection());         
        // Passing false keeps the application running when the viewer window is closed.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("CARTOES_PAGAMENTO_LISTAGEM");    
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        // Keeps the viewer usable while an application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
}
