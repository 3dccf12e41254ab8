/*
 * Fills a compiled JasperReports file for one id_venda, using parameters from CyroDor_2 and the
 * database connection inherited from GenericDAO, and opens the result in a maximized viewer
 * window. A failure while filling or showing is logged and shown in an error dialog instead of
 * reaching the caller.
 */
package DorvoNex;

import Conecxao.GenericDAO;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class DorvoNexImpressao extends GenericDAO {
   
    public void impressaoA4(int id_venda) throws Exception{
        try {        
            // The map keys must match the parameter names declared in the report, since
            // JasperReports looks parameters up by name.
            HashedMap parametros = new HashedMap();
                parametros.put("id_venda",id_venda);
                parametros.put("sistema",CyroDor_2.getRodape());
                parametros.put("empresa",CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("url_logo",CyroDor_2.getLogo().getImage());
                // Paths are resolved from the working directory.
                parametros.put("url_sub", System.getProperty("user.dir")+"/rel/");                
            String url = System.getProperty("user.dir") +"/rel/PEDIDO_VENDA_COMPROVANTE.jasper";
             JasperPrint fillReport = JasperFillManager.fillReport(url, parametros,this.getConnection());
             
            // The false argument stops the whole application from exiting when the viewer is
            // closed.
            JasperViewer ver = new JasperViewer(fillReport, false);  
                        ver.setTitle("PEDIDO_VENDA_COMPROVANTE");
                        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                        // Excluding the window from application modality keeps it usable while a
                        // modal dialog is open.
                        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);                        
                        ver.setVisible(true);
                
        } catch (Exception ex) {
            Logger.getLogger(DorvoNexImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // Mensagem para uma janela de diálogo
            MsgTelaErro x = new MsgTelaErro(null, true, "Não foi possível imprimir", ex,this.getClass(),"impressaoA4");
                        x.setVisible(true);
            
        }
        
    }
    
}
