/*
 * Fills a compiled Jasper report with the company, PBM and date-range values passed in, adds the
 * footer, company name and logo from CyroDor_2, runs it over the connection inherited from
 * GenericDAO, and shows the result in a maximized viewer window.
 */
package Pbm;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class PbmRelatorio extends GenericDAO {    
    
    public void pbmVizualizar(String empresa, String pbm, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("pbm", pbm);        
        parametros.put("empresas", empresa);
                
        // The path is relative to the working directory, so the report is found only when the
        // program runs from the folder that holds rel. A missing file makes fillReport throw, and
        // that exception reaches the caller.
        String url = System.getProperty("user.dir") + "/rel/REL_PBM_VISUALIZAR_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, super.getConnection());
        // The false argument means closing the viewer does not exit the whole program.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("Acme Software REL_PBM_VISUALIZAR_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }  
}
