/*
 * Builds a parameter map from system settings held by CyroDor_2 (footer text, company trade name,
 * logo image) plus one client value. It then fills a compiled Jasper layout with rows from the
 * database and shows the filled report. The map keys must match the parameter names declared in
 * each layout.
 */
package Cliente;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.awt.Frame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Fills compiled Jasper layouts read from the rel folder under the working directory.
 */
public class ClienteImpressao extends GenericDAO {

    /**
     * nomeCliente goes to the layout unchanged, and url_sub carries the rel folder path, ending in
     * a slash, for the layout's subreports.
     */
    public void listagemCliente(String nomeCliente) throws Exception {
        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("nomeCliente", nomeCliente);

        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");   // Subreportes
        String url = System.getProperty("user.dir") + "/rel/" + "REL_CADASTROS_LISTAGEM_CLIENTE.jasper";    // Carrega layout

        // Fills using a connection from a newly created GenericDAO rather than this instance's own
        // getConnection.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        // The false argument keeps closing the viewer from exiting the application, and
        // APPLICATION_EXCLUDE lets the window stay usable while other modal dialogs are open.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTROS_LISTAGEM_CLIENTE");
        ver.setExtendedState(Frame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Hands the filled report to Funcoes.abreRelatorio instead of opening a JasperViewer here; the
     * meaning of its two boolean flags is decided there.
     */
    public void fichaOtica(String id_cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_cliente", id_cliente);
        String url = System.getProperty("user.dir") + "/rel/" + "REL_CLIENTE_FIXA_PACIENTE_OTICA.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, this.getConnection());

        Funcoes.abreRelatorio(fillReport, true, true, "REL_CLIENTE_FIXA_PACIENTE_OTICA");
    }

    /**
     * Passes the client id under the key cliente, unlike fichaOtica, which uses id_cliente, so
     * each key has to match its own layout.
     */
    public void fichaCliente(String id_cliente) throws Exception {
        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("cliente", id_cliente);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/" + "REL_CADASTRO_FICHA_CLIENTE.jasper";    // Carrega layout

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, this.getConnection());

        // Opens the same maximized, non-exiting viewer as listagemCliente, titled with the layout
        // name.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTRO_FICHA_CLIENTE");
        ver.setExtendedState(Frame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
