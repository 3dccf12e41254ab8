/*
 * Opens five compiled JasperReports reports about service orders, each in a maximized viewer. Each
 * method puts the caller's filter strings into a HashedMap and adds the footer, company name and
 * logo from CyroDor_2. It then fills the matching .jasper file under rel in the working directory
 * and shows it. The class extends GenericDAO, so every fill uses the inherited getConnection().
 * The only field, url_sub, is set once when the object is built and is read only by osAnalitico.
 */
package Relatorio.Os;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class RelatorioOs extends GenericDAO {

    /**
     * This path is computed from user.dir when the instance is created, so a later change to that
     * property does not affect it. The main report paths, by contrast, are rebuilt on every call.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";

    /**
     * The nine strings go into the map unchanged, with dataInicial and dataFinal stored as
     * dt_inicial and dt_final. Only this report also receives the six object names, each read from
     * CyroDor_2.getConfig() by its own call, so a null configuration throws before filling.
     */
    public void servicos(String empresas, String id_usuario, String status, String situacao, String tipo_data, String objeto, String id_servico, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();

        parametros.put("id_usuario", id_usuario);
        parametros.put("tipo_data", tipo_data);
        parametros.put("status", status);
        parametros.put("situacao", situacao);
        parametros.put("objeto", objeto);
        parametros.put("id_servico", id_servico);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);

        //NOME DOS OBJETOS CADASTRADOS
        parametros.put("objeto_nome1", CyroDor_2.getConfig().getOs_objeto_nome1());
        parametros.put("objeto_nome2", CyroDor_2.getConfig().getOs_objeto_nome2());
        parametros.put("objeto_nome3", CyroDor_2.getConfig().getOs_objeto_nome3());
        parametros.put("objeto_nome4", CyroDor_2.getConfig().getOs_objeto_nome4());
        parametros.put("objeto_nome5", CyroDor_2.getConfig().getOs_objeto_nome5());
        parametros.put("objeto_nome6", CyroDor_2.getConfig().getOs_objeto_nome6());

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_OS_SERVICOS_REALIZADOS.jasper";
        // getConnection() is inherited from GenericDAO, so the query runs on the connection this
        // object supplies instead of on a new DAO for each call.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // Passing false means closing the viewer does not end the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_OS_SERVICOS_REALIZADOS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        // NO_EXCLUDE, used by every method here, leaves the viewer blocked while an
        // application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Takes only the company list, user and date range. Apart from the shared footer, company name
     * and logo, the report receives nothing else.
     */
    public void comissaoServicosLiquidez(String empresas, String id_usuario, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("id_usuario", id_usuario);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_OS_COMISSAO_SERVICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_OS_COMISSAO_SERVICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Filters by client, status and situacao over the date range, and sends no user id, unlike
     * servicos and comissaoServicosLiquidez.
     */
    public void osSintetico(String empresas, String id_cliente, String dataInicial, String dataFinal, String status, String situacao) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("id_cliente", id_cliente);
        parametros.put("status", status);
        parametros.put("situacao", situacao);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_OS_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_OS_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Takes the same arguments and keys as osSintetico, plus url_sub, which holds the same rel
     * folder the main report is loaded from and ends in a slash.
     */
    public void osAnalitico(String empresas, String id_cliente, String dataInicial, String dataFinal, String status, String situacao) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("id_cliente", id_cliente);
        parametros.put("status", status);
        parametros.put("situacao", situacao);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_OS_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_OS_ANALITICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Unlike the other methods, this one stores empresas under id_empresa instead of empresas.
     * Because fillReport matches parameters by name, the report sees this value only under that
     * key. This report also takes id_produto but no situacao.
     */
    public void OsProdutosSintetico(String empresas, String id_cliente, String id_produto, String dataInicial, String dataFinal, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("id_empresa", empresas);
        parametros.put("id_cliente", id_cliente);
        parametros.put("id_produto", id_produto);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The method returns once the viewer is shown. A failure while reading the configuration,
        // loading the file or filling propagates as an exception, and no window opens.
        String url = System.getProperty("user.dir") + "/rel/REL_OS_PRODUTO_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_OS_PRODUTO_SINTETICO");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        ver.setVisible(true);

    }

}
