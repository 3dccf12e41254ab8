/*
 * Opens six financial Jasper reports in maximized viewers, one public method per report. Each
 * method copies its caller's filter strings into a parameter map and adds the shared values from
 * CyroDor_2: getRodape, the system company's fantasia and the logo image. It then fills a compiled
 * .jasper file from the rel folder under the working directory over a connection from a new
 * GenericDAO. The url_sub folder path is the only state the methods share; it is fixed when the
 * instance is created. cartaDeCobranca is the one method that picks between two report files.
 */
package Relatorio.Finaceiro;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class RelatorioFinanceiro extends GenericDAO {

    /**
     * Holds the rel folder path with a trailing slash, built once per instance from the working
     * directory at construction time. Five of the six methods pass it as url_sub; contasExcluidas
     * does not.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";

    /**
     * All nine filters are forwarded unchanged as strings. The dates go under dt_inicial and
     * dt_final here, not under the data_inicial and data_final keys used by RelatorioCadastros.
     */
    public void contasVencerEVencidas(String empresas, String dataInicial, String dataFinal, String cliente, String ordem, String bairro,
            String vendedor, String id_estado, String id_cidade) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", url_sub);
        parametros.put("ordem", ordem);
        parametros.put("cliente", cliente);
        parametros.put("bairro", bairro);
        parametros.put("vendedor", vendedor);
        parametros.put("id_estado", id_estado);
        parametros.put("id_cidade", id_cidade);

        String url = System.getProperty("user.dir") + "/rel/REL_FINACEIRO_CONTAS_VENCER_VENCIDAS.jasper";

        // The connection comes from a new GenericDAO for each call rather than from this instance,
        // even though the class itself extends GenericDAO.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // With false, closing the viewer window does not exit the JVM.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FINACEIRO_CONTAS_VENCER_VENCIDAS");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog is
        // showing.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Takes the same filters as fichaDeCobranca plus modelo, which chooses between a single-copy
     * layout and a two-copy layout.
     */
    public void cartaDeCobranca(String empresas, String dataInicial, String dataFinal, String cliente, String modelo, String ordem, String tipoCarta, String bairro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // The company telephone is sent under both empresa_fone and empresa_telefone, so either
        // key can be read by the chosen layout.
        parametros.put("empresa_fone", CyroDor_2.getEmpresaSistema().getTelefone());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("ordem", ordem);
        parametros.put("id_cliente", cliente);
        parametros.put("tipo_carta", tipoCarta);
        parametros.put("bairro", bairro);
        parametros.put("empresa_telefone", CyroDor_2.getEmpresaSistema().getTelefone());

        // Starts empty and is replaced only when modelo matches one of the two layout names below.
        String url = "";

        // "1 VIA" must match exactly, while "2 VIAS" matches in any letter case, so "2 vias"
        // selects the DUP file. A null modelo throws NullPointerException here, after the map is
        // built but before any report is filled.
        if (modelo.equals("1 VIA")) {
            url = System.getProperty("user.dir") + "/rel/REL_FINACEIRO_CARTA_COBRANCA.jasper";
        } else if (modelo.equalsIgnoreCase("2 VIAS")) {
            url = System.getProperty("user.dir") + "/rel/REL_FINANCEIRO_CARTA_COBRANCA_DUP.jasper";
        }

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        // The window title is the same whichever layout was chosen.
        ver.setTitle("REL_FINACEIRO_CARTA_COBRANCA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends the same parameters as cartaDeCobranca except empresa_fone, and always loads a single
     * file, because it takes no modelo.
     */
    public void fichaDeCobranca(String empresas, String dataInicial, String dataFinal, String cliente, String ordem, String tipoCarta, String bairro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("ordem", ordem);
        parametros.put("id_cliente", cliente);
        parametros.put("tipo_carta", tipoCarta);
        parametros.put("bairro", bairro);
        parametros.put("empresa_telefone", CyroDor_2.getEmpresaSistema().getTelefone());

        String url = System.getProperty("user.dir") + "/rel/REL_FINACEIRO_FICHA_COBRANCA.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FINACEIRO_FICHA_COBRANCA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The only method here that does not send url_sub. The caller's cliente is sent under
     * id_cliente.
     */
    public void contasExcluidas(String empresas, String dataInicial, String dataFinal, String cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_cliente", cliente);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("sistema", CyroDor_2.getRodape());

        String url = System.getProperty("user.dir") + "/rel/REL_FINANCEIRO_RECEBER_EXCLUIDA.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FINANCEIRO_RECEBER_EXCLUIDA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The cobrador argument is sent under id_cobrador, alongside the date range, empresas and
     * url_sub.
     */
    public void comissaoCobrador(String empresas, String dataInicial, String dataFinal, String cobrador) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("id_cobrador", cobrador);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", url_sub);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("sistema", CyroDor_2.getRodape());

        String url = System.getProperty("user.dir") + "/rel/REL_FINANCEIRO_RECEBER_COMISSAO_COBRADOR_ANALITICO.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FINANCEIRO_RECEBER_COMISSAO_COBRADOR_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The fornecedor and status values are forwarded under their own names with no check here, so
     * which status strings are accepted is up to the report.
     */
    public void contasPagarEPagas(String empresas, String dataInicial, String dataFinal, String fornecedor, String status) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("fornecedor", fornecedor);
        parametros.put("status", status);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", url_sub);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("sistema", CyroDor_2.getRodape());

        String url = System.getProperty("user.dir") + "/rel/REL_FINANCEIRO_CONTAS_PAGAR_PAGAS.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FINANCEIRO_CONTAS_PAGAR_PAGAS");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

}
