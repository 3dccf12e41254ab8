/*
 * Produces the cash-control reports. livrodeCaixa puts filters, footer text, company name, logo
 * and the report folder path into a parameter map. It then fills the compiled cash-book report and
 * shows it in a maximized JasperViewer. The other three methods each pass a Swing table to a new
 * JTableToPDF under a fixed report name, and that name is the only thing that differs between
 * them.
 */
package ElvoRia;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.JTableToPDF;

import java.awt.Dialog;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class ElvoRiaImpressao extends GenericDAO {
    /**
     * Every key put in parametros must match a parameter name declared in the compiled report for
     * the value to reach it. The filter values are passed through as strings without any checking.
     */
    public void livrodeCaixa(String id_empresa, String id_talbevex, String id_plano_contas, String cod_plano_contas, String dt_incial,
            String dt_final, double acumulado)
            throws Exception {
        HashedMap parametros = new HashedMap();
        //Parametros
        parametros.put("empresas", id_empresa);
        // The value of id_talbevex is stored under the key conta_movimento, which is the name the
        // report uses for it.
        parametros.put("conta_movimento", id_talbevex);

        parametros.put("id_plano_contas", id_plano_contas); 
        parametros.put("cod_plano_contas", cod_plano_contas); 

        parametros.put("dt_inicial", dt_incial); 
        parametros.put("dt_final", dt_final); 
        // The primitive acumulado is autoboxed to a Double in the map, so the report parameter
        // needs a type that accepts a Double.
        parametros.put("acumulado", acumulado);
        //RODAPÉ
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // Subreports and the main report are read from rel under the working directory.
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
        //LOGO
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        //caminho do relatorio
        String url = System.getProperty("user.dir") + "/rel/CONTROLE_CAIXA_LIVRO_CAIXA.jasper";
    

        // The report fills over the program's one shared connection, which holds the work table.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // Passing false means closing the viewer window does not exit the whole application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("CONTROLE_CAIXA_LIVRO_CAIXA");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
    /**
     * Uses the report name "planocontasprojetado". The table is printed with whatever it holds at
     * the moment of the call.
     */
    public void controleDeCaixaProjetado(JTable jt)throws Exception{
        JTableToPDF jTableToPDF = new JTableToPDF();
        jTableToPDF.runReport(jt,"planocontasprojetado");
    }
    public void controleDeCaixa(JTable jt)throws Exception{
        JTableToPDF jTableToPDF = new JTableToPDF();
        jTableToPDF.runReport(jt,"planocontas");
    }
    public void dre(JTable jt)throws Exception{
        JTableToPDF jTableToPDF = new JTableToPDF();
        jTableToPDF.runReport(jt,"dre");
    }
}
