/*
 * Fills the compiled report ENTRADA_VISUALIZAR from rel and shows it in a maximised JasperViewer
 * window. Each fill gets an entry id along with the footer, logo and company name read from
 * CyroDor_2, and a connection from a new GenericDAO. One method shows a single entry. The other
 * fills one report per list item and appends their pages to the first before opening a single
 * window.
 */
package Entrada;

import Conecxao.GenericDAO;

import Pagar.Pagar_2;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class EntradaImpressao extends GenericDAO {
    

    /**
     * The id is passed to the report as text. The viewer is built with false, so closing its
     * window does not end the program. APPLICATION_EXCLUDE keeps the window usable while a modal
     * dialog is open.
     */
    public void ImpressaoEntrada(String id_entrada) throws Exception{
        
        HashMap parametros = new HashMap();      
        parametros.put("sistema", CyroDor_2.getRodape());        
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());        
        parametros.put("id_entrada", ""+id_entrada);
        parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());

        // The path is resolved from the working directory, so the report is found only when the
        // program is started from the folder that holds rel.
        String url = System.getProperty("user.dir") + "/rel/ENTRADA_VISUALIZAR.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ENTRADA_VISUALIZAR");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

        //Se quizer exibir em tela use o codigo abaixo
        ver.setVisible(true);
             
    }
        
    /**
     * Uses each item's getDocumento value as the entry id. For example, three items filling 2, 1
     * and 3 pages give one window of 6 pages in list order. An empty list leaves mergedPrint null,
     * so no window opens.
     */
    public void ImpressaoEntradaLista(ArrayList<Pagar_2> lista) throws Exception{
        
        JasperPrint mergedPrint = null;

        for (Pagar_2 pagar : lista) {
            
            HashMap parametros = new HashMap();      
            parametros.put("sistema", CyroDor_2.getRodape());        
            parametros.put("url_logo", CyroDor_2.getLogo().getImage());        
            parametros.put("id_entrada", ""+pagar.getDocumento());    
            parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());

            String url = System.getProperty("user.dir") + "/rel/ENTRADA_VISUALIZAR.jasper";    

            JasperPrint jp = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

            // The first filled report becomes the container. Later reports contribute only their
            // pages, so the window shows the first report's settings.
            if (mergedPrint == null) {
                mergedPrint = jp; // primeira vez que realiza a operação
            } else {
                // junta as páginas na operação
                for (JRPrintPage page : jp.getPages()) {
                    mergedPrint.addPage(page);
                }
            }
        }

        if (mergedPrint != null) {
            JasperViewer ver = new JasperViewer(mergedPrint, false);
            ver.setTitle("ENTRADA_VISUALIZAR");
            ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            ver.setVisible(true);
        }
        
             
    }

}
