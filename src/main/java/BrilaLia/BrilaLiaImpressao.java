/*
 * Shows an order report on screen. It fills the compiled FORCA_VENDA_VISUALIZAR_PEDIDO report from
 * the rel folder under the working directory, passing the system footer, logo, company name and
 * order id, and reads its data over a GenericDAO connection. It then displays the result maximized
 * in a JasperViewer window.
 */
package BrilaLia;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class BrilaLiaImpressao {
    
    /**
     * Ends with a slash, so a file name can be appended to it directly.
     */
    private String url_sub = System.getProperty("user.dir")+"/rel/";
            
    public void brilaLiaVisualizar(int id_forcavendapedido) throws Exception{                        
        
        HashMap parametros = new HashMap();
        
        parametros.put("sistema",CyroDor_2.getRodape());    
        parametros.put("url_logo",CyroDor_2.getLogo().getImage());                      
        parametros.put("url_sub", url_sub);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("id_forcavendapedido", id_forcavendapedido);
        
        String url = System.getProperty("user.dir")+"/rel/FORCA_VENDA_VISUALIZAR_PEDIDO.jasper";        
                        
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros,new GenericDAO().getConnection());
        
        // The false argument keeps the JVM running when the viewer window is closed.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("FORCA_VENDA_VISUALIZAR_PEDIDO");
        ver.setExtendedState(Frame.MAXIMIZED_BOTH);
        // Keeps the viewer usable while an application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);                
        ver.setVisible(true);                                   
    }         
      
}
