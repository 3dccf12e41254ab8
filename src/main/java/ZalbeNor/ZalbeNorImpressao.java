/*
 * Opens a JasperReports viewer for one ZalbeNor transfer. It fills the compiled report with the
 * transfer id, company branding from CyroDor_2 and the database connection from GenericDAO.
 */
package ZalbeNor;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ZalbeNorImpressao extends GenericDAO {

    private String url_sub;

    public ZalbeNorImpressao() {
        super();
        url_sub = System.getProperty("user.dir") + "/rel/";
    }

    /**
     * The report runs its own query on getConnection(), keyed by the id_zalbenor parameter.
     * Prepending "" to the fantasia name turns a null name into the text null.
     */
    public void visualizar(int id_zalbenor) throws Exception {
        HashMap parametros = new HashMap();
        parametros.put("id_zalbenor", id_zalbenor);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresa", "" + CyroDor_2.getEmpresaSistema().getFantasia());
        String url = Funcoes.getLocalRel() + "/TRANSFERENCIA_LOCAL_VISUALIZAR.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // With false, closing the viewer leaves the JVM running.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("TRANSFERENCIA_LOCAL_VISUALIZAR");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
}
