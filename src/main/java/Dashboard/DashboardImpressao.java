/*
 * Builds and opens JasperReports dashboard printouts. Each public method fills a parameter map
 * with the same header values, then adds its own filter strings and the chart images it reads from
 * a chart holder object. It fills a compiled .jasper file from the rel folder under the working
 * directory, using the connection inherited from GenericDAO, and shows the result in a maximized
 * JasperViewer. The methods share no state, so they can be called in any order, but the chart
 * holders must already contain their images when a method reads them. A failure while filling
 * propagates to the caller and no window appears.
 */
package Dashboard;

import Conecxao.GenericDAO;

import Dashboard.Estoque.DashboardChartEstoque;
import Dashboard.Financeiro.DashboardChartFinanceiro;
import Dashboard.Pdv.DashboardChartPdv;
import Dashboard.Vendas.DashboardChartVendas;

import CyroDor.CyroDor_2;

import java.awt.Dialog;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * The methods are independent and keep nothing between calls; each call creates its own viewer
 * window, so calling one twice shows two windows.
 */
public class DashboardImpressao extends GenericDAO {

    /**
     * Sales-period report: passes the date range and twelve sales chart images. The date strings
     * are forwarded unchanged, so their format must be whatever the compiled report expects.
     */
    public void REL_DASHBOARD_VENDA_VENDA(
            String empresas,
            String dataInicial,
            String dataFinal,
            DashboardChartVendas chart
    ) throws Exception {

        // Keys put into this map must match the parameter names declared in the compiled report,
        // because JasperReports binds parameters by name; a renamed key leaves the report's
        // parameter at its default instead of raising an error.
        HashedMap parametros = new HashedMap();


        // These header values are common to every report here: footer text, the system company's
        // fantasia name, the companies selection string and the logo image.
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("dt_inicial", dataInicial );
        parametros.put("dt_final", dataFinal );

        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // img1 to img12 are read straight from public fields of the chart holder at call time, so
        // the report gets whatever those fields hold at that moment. A null chart argument throws
        // NullPointerException here, before any report is filled.
        parametros.put("img1", chart.vendasPorFormaPagamento);
        parametros.put("img2", chart.vendasMargemLucro);
        parametros.put("img3", chart.vendasPorCategoria);
        parametros.put("img4", chart.vendasPorSubcategoria);
        parametros.put("img5", chart.vendasPorUsuario);
        parametros.put("img6", chart.vendasProdutosMaisVendidos);
        parametros.put("img7", chart.ticketMedioUltimas12Horas);
        parametros.put("img8", chart.ticketMedioUltimas12HorasPerc);
        parametros.put("img9", chart.fluxoVendas12Horas);
        parametros.put("img10", chart.fluxoVendas12HorasPerc);
        parametros.put("img11", chart.vendasDia);
        parametros.put("img12", chart.categoriaMargemFaturamento);

        // The path is resolved against the JVM working directory (user.dir), not the classpath, so
        // the rel folder must sit under the directory the application was started from. A missing
        // file makes fillReport throw, and the exception leaves the method.
        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_VENDAS_VENDAS.jasper";
        // Filling evaluates the report against the connection obtained from GenericDAO,
        // synchronously on the calling thread; any database work the report does happens here,
        // before the window exists.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // Passing false means closing the viewer does not exit the JVM; true would end the whole
        // application when the report window closes.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_VENDAS_VENDAS");
        // The window is maximized, centred for when it is restored, and excluded from
        // application-modal blocking, so it stays usable even while a modal dialog of the
        // application is open.
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // setVisible returns immediately for a frame, so the method finishes while the report is
        // still on screen and the caller is not blocked.
        ver.setVisible(true);
    }

    /**
     * Comparison report: it takes no date range, only the companies string and eight comparison
     * charts. Each percentage chart sits on the odd key just before its absolute counterpart, for
     * example img1 is vendasUltimos3AnosPerc and img2 is vendasUltimos3Anos.
     */
    public void REL_DASHBOARD_VENDA_COMPARATIVO(
            String empresas,
            DashboardChartVendas chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();


        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());


        parametros.put("img1", chart.vendasUltimos3AnosPerc);
        parametros.put("img2", chart.vendasUltimos3Anos);
        parametros.put("img3", chart.vendasComparativoMensalPerc);
        parametros.put("img4", chart.vendasComparativoMensal);
        parametros.put("img5", chart.vendasEmpresaMensalPerc);
        parametros.put("img6", chart.vendasEmpresaMensal);
        parametros.put("img7", chart.vendasLucroComparativoMensalPerc);
        parametros.put("img8", chart.vendasLucroComparativoMensal);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_VENDAS_COMPARATIVO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_VENDAS_COMPARATIVO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Returns report: date range plus three chart images. The logo is put after the dates here,
     * which changes nothing because map key order does not matter to the report.
     */
    public void REL_DASHBOARD_VENDA_DEVOLUCAO(
            String empresas,
            String dataInicial,
            String dataFinal,
            DashboardChartVendas chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();


        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);

        parametros.put("dt_inicial", dataInicial );
        parametros.put("dt_final", dataFinal );

        parametros.put("url_logo", CyroDor_2.getLogo().getImage());


        parametros.put("img1", chart.devolucaoVendas);
        parametros.put("img2", chart.devolucaoUsuario);
        parametros.put("img3", chart.devolucaoProdutosMaisDevolvidos);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_VENDAS_DEVOLUCAO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_VENDAS_DEVOLUCAO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * First finance report: date range plus five chart images from the DashboardChartFinanceiro
     * holder on img1 to img5.
     */
    public void REL_DASHBOARD_FINANCEIRO_FINANCEIRO1(
            String empresas,
            String dataInicial,
            String dataFinal,
            DashboardChartFinanceiro chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();


        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("dt_inicial", dataInicial );
        parametros.put("dt_final", dataFinal );

        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("img1", chart.financeiroReceber);
        parametros.put("img2", chart.financeiroPagar);
        parametros.put("img3", chart.financeiroPlanoContasReceita);
        parametros.put("img4", chart.financeiroPlanoContasDespesa);
        parametros.put("img5", chart.financeiroDespesaFixoVariavel);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_FINANCEIRO_FINANCEIRO1.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_FINANCEIRO_FINANCEIRO1");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Second finance report: it takes no date range. Its five charts come from the same
     * DashboardChartFinanceiro type as the first finance report, but from different fields, so one
     * holder instance can feed both methods.
     */
    public void REL_DASHBOARD_FINANCEIRO_FINANCEIRO2(
            String empresas,
            DashboardChartFinanceiro chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();


        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());


        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("img1", chart.financeiroProximos15Dias);
        parametros.put("img2", chart.financeiroUltimos12Meses);
        parametros.put("img3", chart.financeiroProximos12Meses);
        parametros.put("img4", chart.financeiroInadimplenciaMensal);
        parametros.put("img5", chart.financeiroInadimplenciaMensalAcumulado);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_FINANCEIRO_FINANCEIRO2.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_FINANCEIRO_FINANCEIRO2");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Stock report: no date range, just four chart images from the stock chart holder on img1 to
     * img4.
     */
    public void REL_DASHBOARD_ESTOQUE_ESTOQUE(
            String empresas,
            DashboardChartEstoque chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);

        parametros.put("img1", chart.estoqueCustoLucro);
        parametros.put("img2", chart.estoquePorLocal);
        parametros.put("img3", chart.estoquePorCategoria);
        parametros.put("img4", chart.estoquePorProduto);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_ESTOQUE_ESTOQUE.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_ESTOQUE_ESTOQUE");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Purchase-suggestion report: it takes no chart holder. Apart from the header, everything
     * shown comes from the report's own evaluation of these filter strings during filling.
     */
    public void REL_DASHBOARD_ESTOQUE_SUGESTAO_COMPRA(
            String empresas,
            String dataInicial,
            String dataFinal,
            String id_categoria,
            String id_fornecedor
    ) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);

        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        // Category and supplier ids are passed as strings exactly as received. Nothing here checks
        // them, so an empty or null value reaches the report unchanged and the report alone
        // decides how to treat it.
        parametros.put("id_categoria", id_categoria);
        parametros.put("id_fornecedor", id_fornecedor);


        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_ESTOQUE_SUGESTAO_COMPRA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_ESTOQUE_SUGESTAO_COMPRA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * ABC curve report: date range plus a calculation-type string passed as tipo_calculo. Like the
     * purchase-suggestion report, it takes no chart holder.
     */
    public void REL_DASHBOARD_ESTOQUE_CURVA_ABC(
            String empresas,
            String dataInicial,
            String dataFinal,
            String tipoCalculo

    ) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);

        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("tipo_calculo", tipoCalculo);



        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_ESTOQUE_CURVA_ABC.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_ESTOQUE_CURVA_ABC");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * General PDV report: date range, cash-register and operator filters, and three chart images.
     */
    public void REL_DASHBOARD_PDV_GERAL(
            String empresas,
            String dataInicial,
            String dataFinal,
            String id_caixa,
            String id_operador,
            DashboardChartPdv chart
    ) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // The dates and the id_caixa and id_operador filters are forwarded as strings without
        // validation, the same as in REL_DASHBOARD_PDV_PDV.
        parametros.put("dt_inicial", dataInicial );
        parametros.put("dt_final", dataFinal );
        parametros.put("id_caixa", id_caixa);
        parametros.put("id_operador", id_operador);

        // img1 to img3 come from DashboardChartPdv's general fields; in this document the numbered
        // per-slot fields are read only by REL_DASHBOARD_PDV_PDV.
        parametros.put("img1", chart.pdvGeralDinheiroEmCaixa);
        parametros.put("img2", chart.pdvGeralCancelamento);
        parametros.put("img3", chart.pdvGeralMovimento);

        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_PDV_GERAL.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_PDV_GERAL");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Per-slot PDV report: fifteen slots, each with a movement chart and a cancellation chart read
     * from the holder, plus a title passed as its own argument.
     */
    public void REL_DASHBOARD_PDV_PDV(
            String empresas,
            String dataInicial,
            String dataFinal,
            String id_caixa,
            String id_operador,
            DashboardChartPdv chart,
            String titulo1,
            String titulo2,
            String titulo3,
            String titulo4,
            String titulo5,
            String titulo6,
            String titulo7,
            String titulo8,
            String titulo9,
            String titulo10,
            String titulo11,
            String titulo12,
            String titulo13,
            String titulo14,
            String titulo15
    ) throws Exception {





        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial );
        parametros.put("dt_final", dataFinal );
        parametros.put("id_caixa", id_caixa);
        parametros.put("id_operador", id_operador );

        // The slots are interleaved: slot k puts pdvMovimento k on img(2k-1) and pdvCancelamento k
        // on img(2k). For k = 7 that gives img13 and img14, labelled by titulo7. Keep this pairing
        // if slots are added; slot 16 would use img31 and img32 with titulo16.
        parametros.put("img1", chart.pdvMovimento1);
        parametros.put("img2", chart.pdvCancelamento1);
        parametros.put("img3", chart.pdvMovimento2);
        parametros.put("img4", chart.pdvCancelamento2);
        parametros.put("img5", chart.pdvMovimento3);
        parametros.put("img6", chart.pdvCancelamento3);
        parametros.put("img7", chart.pdvMovimento4);
        parametros.put("img8", chart.pdvCancelamento4);
        parametros.put("img9", chart.pdvMovimento5);
        parametros.put("img10", chart.pdvCancelamento5);
        parametros.put("img11", chart.pdvMovimento6);
        parametros.put("img12", chart.pdvCancelamento6);
        parametros.put("img13", chart.pdvMovimento7);
        parametros.put("img14", chart.pdvCancelamento7);
        parametros.put("img15", chart.pdvMovimento8);
        parametros.put("img16", chart.pdvCancelamento8);
        parametros.put("img17", chart.pdvMovimento9);
        parametros.put("img18", chart.pdvCancelamento9);
        parametros.put("img19", chart.pdvMovimento10);
        parametros.put("img20", chart.pdvCancelamento10);
        parametros.put("img21", chart.pdvMovimento11);
        parametros.put("img22", chart.pdvCancelamento11);
        parametros.put("img23", chart.pdvMovimento12);
        parametros.put("img24", chart.pdvCancelamento12);
        parametros.put("img25", chart.pdvMovimento13);
        parametros.put("img26", chart.pdvCancelamento13);
        parametros.put("img27", chart.pdvMovimento14);
        parametros.put("img28", chart.pdvCancelamento14);
        parametros.put("img29", chart.pdvMovimento15);
        parametros.put("img30", chart.pdvCancelamento15);


        // Titles follow the same slot order, so titulo k labels the pair on img(2k-1) and img(2k).
        // A null title argument is stored as null, and the report decides how to display it.
        parametros.put("titulo1", titulo1);
        parametros.put("titulo2", titulo2);
        parametros.put("titulo3", titulo3);
        parametros.put("titulo4", titulo4);
        parametros.put("titulo5", titulo5);
        parametros.put("titulo6", titulo6);
        parametros.put("titulo7", titulo7);
        parametros.put("titulo8", titulo8);
        parametros.put("titulo9", titulo9);
        parametros.put("titulo10", titulo10);
        parametros.put("titulo11", titulo11);
        parametros.put("titulo12", titulo12);
        parametros.put("titulo13", titulo13);
        parametros.put("titulo14", titulo14);
        parametros.put("titulo15", titulo15);

        // Same fill-and-show sequence as the other methods; the window title repeats the report
        // file name, which makes each open viewer easy to match to its .jasper file.
        String url = System.getProperty("user.dir") + "/rel/REL_DASHBOARD_PDV_PDV.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_DASHBOARD_PDV_PDV");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setLocationRelativeTo(null);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

}
