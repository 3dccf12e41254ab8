/*
 * Builds and opens three compiled JasperReports reports, each in its own maximized viewer window.
 * Every method follows the same path: it puts the caller's filter strings and header values from
 * CyroDor_2 into a HashedMap, then fills the matching .jasper file under rel over a connection
 * from a new GenericDAO, then shows the result. The methods share no state and can be called in
 * any order.
 */
package Relatorio.Gourmet;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class RelatorioGourmet {
    
    /**
     * The caller's strings go into the map unchanged: dataHoraInicial becomes dthr_inicial and
     * dataInicialFinal becomes dthr_final, so no format check happens here. Any failure, from
     * reading CyroDor_2 to filling, propagates as an exception before a window opens.
     */
    public void relatorioGorgetaSintetica(String id_empresa, String id_usuario,String dataHoraInicial,String dataInicialFinal  ) throws Exception {
       
        HashedMap parametros = new HashedMap();

        // The empresa, url_logo and sistema values are read from CyroDor_2 on every call. A null
        // from getEmpresaSistema() or getLogo() throws here, before the report is filled.
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("id_empresa",id_empresa);
        parametros.put("id_usuario",id_usuario);
        parametros.put("dthr_inicial",dataHoraInicial);
        parametros.put("dthr_final",dataInicialFinal);
        parametros.put("url_logo",CyroDor_2.getLogo().getImage());
        parametros.put("sistema",CyroDor_2.getRodape());
       
        // Resolved against the working directory, so the program must start from the folder
        // holding rel; started elsewhere, the file is not found and fillReport throws.
        String url = System.getProperty("user.dir")   + "/rel/REL_GOURMET_GORJETA_SINTETICO.jasper";                       
        // fillReport loads the compiled file, binds the map entries to report parameters by name,
        // and runs the report's query on this connection.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // Passing false means closing the viewer does not exit the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_GOURMET_GORJETA_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps this window usable while an application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
    
    /**
     * Uses the same keys and steps as relatorioGorgetaSintetica and differs only in the compiled
     * file and the window title.
     */
    public void relatorioCouvertSintetica(String id_empresa, String id_usuario,String dataHoraInicial,String dataInicialFinal  ) throws Exception {
       
        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("id_empresa",id_empresa);
        parametros.put("id_usuario",id_usuario);
        parametros.put("dthr_inicial",dataHoraInicial);
        parametros.put("dthr_final",dataInicialFinal);
        parametros.put("url_logo",CyroDor_2.getLogo().getImage());
        parametros.put("sistema",CyroDor_2.getRodape());
       
        String url = System.getProperty("user.dir")   + "/rel/REL_GOURMET_COUVERT_SINTETICO.jasper";                       
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_GOURMET_COUVERT_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
    
    /**
     * Adds id_melvirix and status to the shared keys. Like the other methods, it returns once the
     * viewer is shown and does not wait for the window to close.
     */
    public void relatorioGourmetAnalitico(String id_empresa, String id_melvirix, String id_usuario,String status,String dataHoraInicial,String dataInicialFinal  ) throws Exception {
       
        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("id_empresa",id_empresa);
        parametros.put("id_melvirix",id_melvirix);
        parametros.put("id_usuario",id_usuario);
        parametros.put("status",status);
        parametros.put("dthr_inicial",dataHoraInicial);
        parametros.put("dthr_final",dataInicialFinal);
        parametros.put("url_logo",CyroDor_2.getLogo().getImage());
        parametros.put("sistema",CyroDor_2.getRodape());
        
        String url = System.getProperty("user.dir")   + "/rel/REL_GOURMET_ANALITICO.jasper";                       
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_GOURMET_ANALITICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
    
}
