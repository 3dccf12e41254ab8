/*
 * Every method keeps one order: create the DAO and chart object, run any loader whose totals the
 * argument-less pie methods read, draw each chart from its dataset into a fresh panel, and only
 * then call DashboardImpressao with the chart object filled by all the draws above it. Loader
 * calls and the pie methods that read them must share the same DAO instance. pdv numbers its
 * charts per register and pairs them with up to 15 titles; estoque prints three reports and fills
 * each work table just before its print call.
 */
package Dashboard;

import Dashboard.Estoque.DashboardChartEstoque;
import Dashboard.Estoque.DashboardEstoqueDao;
import Dashboard.Financeiro.DashboardChartFinanceiro;
import Dashboard.Financeiro.DashboardFinanceiroDao;
import Dashboard.Pdv.DashboardChartPdv;
import Dashboard.Pdv.DashboardPdv;
import Dashboard.Pdv.DashboardPdvDao;
import Dashboard.Vendas.DashboardChartVendas;
import Dashboard.Vendas.DashboardVendasDao;
import Util.Funcoes;
import Util.Registry;

import java.util.List;

import javax.swing.JPanel;

/**
 * Runs the sales, PDV, financial and stock dashboards as reports: each method reads the datasets of its period from
 * the dashboard DAO, draws every chart the report shows into an off-screen panel, and hands the
 * filled chart object to DashboardImpressao. empresas is a LIKE pattern ("%" for all); dates are
 * yyyy-MM-dd.
 */
public class DashboardRelatorio {

    /**
     * A JPanel never laid out on screen has size 0 by 0, so this gives each chart an area of 520
     * by 300; each call makes a new panel, so no two charts share one.
     */
    private static JPanel painel() {
        JPanel painel = new JPanel();
        painel.setSize(520, 300);
        return painel;
    }

    /**
     * The period datasets share empresas and the two dates; the ticket and flow datasets get no
     * dates, so the chosen period does not apply to them.
     */
    public static void vendas(String empresas, String dataInicial, String dataFinal) throws Exception {
        DashboardVendasDao dao = new DashboardVendasDao();
        DashboardChartVendas chart = new DashboardChartVendas();
        // getDashboardVendas fills the profit and cost the margin ring reads.
        dao.getDashboardVendas(empresas, dataInicial, dataFinal);
        chart.ringVendasPorFormaPagamento(dao.pieVendasPorFormaPagamento(empresas, dataInicial, dataFinal), painel(), "valor", true);
        chart.ringVendasMargemLucro(dao.pieVendasMargemLucro(), painel(), true);
        chart.ringVendasPorCategoria(dao.pieVendasPorCategoria(empresas, dataInicial, dataFinal), painel(), "valor", true);
        chart.ringVendasPorSubcategoria(dao.pieVendasPorSubcategoria(empresas, dataInicial, dataFinal), painel(), "valor", true);
        chart.barVendasPorUsuario(dao.barVendasPorUsuario(empresas, dataInicial, dataFinal, "valor"), painel(), true);
        chart.barVendasProdutosMaisVendidos(dao.barVendasProdutosMaisVendidos(empresas, dataInicial, dataFinal, "valor"), painel(), true);
        // The ticket and flow datasets are each queried twice, "valor" feeding the bar chart and
        // "perc" feeding the line chart.
        chart.barTicketMedioUltimas12Horas(dao.barTicketMedioUltimas12Horas(empresas, "valor"), painel(), true);
        chart.lineTicketMedioUltimas12Horas(dao.barTicketMedioUltimas12Horas(empresas, "perc"), painel(), true, true);
        chart.barFluxoVendasUltimas12Horas(dao.barFluxoVendasUltimas12Horas(empresas, "valor"), painel(), true);
        chart.lineFluxoVendasUltimas12Horas(dao.barFluxoVendasUltimas12Horas(empresas, "perc"), painel(), true, true);
        chart.barVendasPorDia(dao.barVendasPorDia(empresas, dataInicial, dataFinal), painel(), true);
        chart.barCategoriaMargemFaturamento(dao.barCategoriaMargemFaturamento(empresas, dataInicial, dataFinal), painel(), true);
        // Printed last so every chart drawn above is in the chart object when the report is
        // filled.
        new DashboardImpressao().REL_DASHBOARD_VENDA_VENDA(empresas, dataInicial, dataFinal, chart);
    }

    /**
     * Takes no dates: every dataset is chosen by the company pattern alone, and
     * barVendasEmpresaMensal not even by that.
     */
    public static void vendasComparativo(String empresas) throws Exception {
        DashboardVendasDao dao = new DashboardVendasDao();
        DashboardChartVendas chart = new DashboardChartVendas();
        chart.barVendasUltimos3Anos(dao.barVendasUltimos3Anos(empresas), painel(), true);
        chart.barVendasUltimos3AnosPerc(dao.barVendasUltimos3AnosPerc(empresas), painel(), true, true);
        chart.barVendasComparativoMensal(dao.barVendasComparativoMensal(empresas, "valor"), painel(), true);
        chart.lineVendasComparativoMensalPerc(dao.barVendasComparativoMensal(empresas, "perc"), painel(), true, true);
        chart.barVendasLucroComparativoMensal(dao.barVendasLucroComparativoMensal(empresas, "valor"), painel(), true);
        chart.lineVendasLucroComparativoMensalPerc(dao.barVendasLucroComparativoMensal(empresas, "perc"), painel(), true, true);
        // barVendasEmpresaMensal gets no empresas argument, so these two charts ignore the company
        // filter the report is printed with.
        chart.barVendasEmpresaMensal(dao.barVendasEmpresaMensal("valor"), painel(), true);
        chart.barVendasEmpresaMensalPerc(dao.barVendasEmpresaMensal("perc"), painel(), true, true);
        new DashboardImpressao().REL_DASHBOARD_VENDA_COMPARATIVO(empresas, chart);
    }

    /**
     * The same period and pattern go to the user ring, the most-returned bar and the print call.
     */
    public static void vendasDevolucao(String empresas, String dataInicial, String dataFinal) throws Exception {
        DashboardVendasDao dao = new DashboardVendasDao();
        DashboardChartVendas chart = new DashboardChartVendas();
        // The returns ring splits the totals this call leaves in the DAO.
        dao.getDashboardVendasDevolucao(empresas, dataInicial, dataFinal);
        chart.ringDevolucaoVenda(dao.pieDevolucaoVendas(), painel(), true);
        chart.ringDevolucaoUsuario(dao.pieDevolucaoUsuario(empresas, dataInicial, dataFinal), painel(), "valor", true);
        chart.barDevolucaoProdutosMaisDevolvidos(dao.barDevolucaoProdutosMaisDevolvidos(empresas, dataInicial, dataFinal), painel(), true);
        new DashboardImpressao().REL_DASHBOARD_VENDA_DEVOLUCAO(empresas, dataInicial, dataFinal, chart);
    }

    /**
     * idCaixa and idOperador narrow every dataset on top of the company and period, and are passed
     * on unchanged to the print call.
     */
    public static void pdvGeral(String empresas, String dataInicial, String dataFinal, String idCaixa, String idOperador) throws Exception {
        DashboardPdvDao dao = new DashboardPdvDao();
        DashboardChartPdv chart = new DashboardChartPdv();
        // The value read through Registry is passed to the cash chart beside the dataset; it is
        // read again on each run, so a changed setting shows in the next report.
        chart.barPdvGeralDinheiroEmCaixa(dao.barPdvGeralValorEmCaixa(empresas, dataInicial, dataFinal, idCaixa, idOperador), painel(), new Registry().lerValorSangriaDashboard(), true);
        chart.barPdvGeralCancelamento(dao.barPdvGeralCancelamento(empresas, dataInicial, dataFinal, idCaixa, idOperador), painel(), true);
        chart.ringPdvGeralMovimentoEntrada(dao.piePdvGeralMovimentoEntrada(empresas, dataInicial, dataFinal, idCaixa, idOperador), painel(), "valor", true);
        new DashboardImpressao().REL_DASHBOARD_PDV_GERAL(empresas, dataInicial, dataFinal, idCaixa, idOperador, chart);
    }

    /**
     * One movement ring and one cancellation ring for each of the first 15 open registers of the
     * period, titled with the register, operator and opening time.
     */
    public static void pdv(String empresas, String dataInicial, String dataFinal, String idCaixa, String idOperador) throws Exception {
        DashboardPdvDao dao = new DashboardPdvDao();
        DashboardChartPdv chart = new DashboardChartPdv();
        // Only the first 15 open registers are drawn: the loop stops at 15 because the report
        // takes exactly 15 title slots.
        List<DashboardPdv> abertos = dao.listaPdvAbertos(empresas, dataInicial, dataFinal, idCaixa, idOperador);
        // Slots not filled stay null; with 3 open registers, titulos[3] to titulos[14] reach the
        // report as null.
        String[] titulos = new String[15];
        for (int i = 0; i < abertos.size() && i < 15; i++) {
            DashboardPdv pdv = abertos.get(i);
            // Ids go in as strings because the per-register DAO calls take string arguments.
            String caixa = pdv.getId_caixa() + "";
            String empresa = pdv.getId_empresa() + "";
            // Each register is queried by its own company, opening date-time and register id, not
            // by the report's pattern and period.
            double dinheiro = dao.pdvValorEmCaixa(empresa, pdv.getData_abertura(), caixa);
            double sangria = dao.pdvSangria(empresa, pdv.getData_abertura(), caixa);
            // i + 1 numbers the charts from 1, so the list's third register (i = 2) draws charts
            // numbered 3 and its title goes in titulos[2], the third title argument.
            chart.ringPdvMovimento(dao.piePdvMovimento(empresa, pdv.getData_abertura(), caixa), painel(), "valor", true, dinheiro, sangria, i + 1);
            chart.ringPdvCancelamento(dao.piePdvCancelamento(empresa, pdv.getData_abertura(), caixa), painel(), "valor", true, i + 1);
            titulos[i] = "CAIXA " + caixa + " - " + pdv.getOperador() + " - ABERTURA " + Funcoes.formataDataHoraBrasil(pdv.getData_abertura());
        }
        // Runs even when no register is open, and then all fifteen titles are null.
        new DashboardImpressao().REL_DASHBOARD_PDV_PDV(empresas, dataInicial, dataFinal, idCaixa, idOperador, chart,
                titulos[0], titulos[1], titulos[2], titulos[3], titulos[4], titulos[5], titulos[6], titulos[7],
                titulos[8], titulos[9], titulos[10], titulos[11], titulos[12], titulos[13], titulos[14]);
    }

    /**
     * One company value is passed unchanged to every DAO call and to both print calls.
     */
    public static void financeiro(String empresa, String dataInicial, String dataFinal) throws Exception {
        DashboardFinanceiroDao dao = new DashboardFinanceiroDao();
        // getDashboardFinanceiro fills the totals the receivables and payables rings read.
        dao.getDashboardFinanceiro(empresa, dataInicial, dataFinal);
        DashboardChartFinanceiro chart = new DashboardChartFinanceiro();
        chart.ringFinanceiroReceber(dao.pieFinanceiroReceber(), painel(), true);
        chart.ringFinanceiroPagar(dao.pieFinanceiroPagar(), painel(), true);
        // The upcoming-days, 12-month and default datasets take only the company, so the period
        // affects just the totals and the plan-of-accounts and fixed/variable rings.
        chart.barFinanceiroProximosDias(dao.barFinanceiroProximos15Dias(empresa), painel(), true);
        chart.ringFinanceiroPlanoContasReceita(dao.pieFinanceiroPlanoContasReceita(empresa, dataInicial, dataFinal), painel(), true);
        chart.ringFinanceiroPlanoContasDespesa(dao.pieFinanceiroPlanoContasDespesa(empresa, dataInicial, dataFinal), painel(), true);
        chart.ringFinanceiroDespesaFixoVariavel(dao.pieFinanceiroDespesaFixoVariavel(empresa, dataInicial, dataFinal), painel(), true);
        chart.barFinanceiroUltimos12Meses(dao.barFinanceiroUltimos12Meses(empresa), painel(), true);
        chart.barFinanceiroProximos12Meses(dao.barFinanceiroProximos12Meses(empresa), painel(), true);
        chart.barFinanceiroInadimplenciaMensal(dao.barFinanceiroInadimplenciaUltimos12Meses(empresa), painel(), true);
        chart.barFinanceiroInadimplenciaAcumulado(dao.barFinanceiroInadimplenciaAcumulado(empresa), painel(), true, true);
        // Two pages come from one chart object; the second takes no dates.
        new DashboardImpressao().REL_DASHBOARD_FINANCEIRO_FINANCEIRO1(empresa, dataInicial, dataFinal, chart);
        new DashboardImpressao().REL_DASHBOARD_FINANCEIRO_FINANCEIRO2(empresa, chart);
    }

    public static void estoque(String empresa, String dataInicial, String dataFinal) throws Exception {
        DashboardEstoqueDao dao = new DashboardEstoqueDao();
        // produtoSaldo and getDashboardEstoque fill the work table and the totals the charts read.
        dao.produtoSaldo(empresa);
        dao.getDashboardEstoque(empresa);
        DashboardChartEstoque chart = new DashboardChartEstoque();
        // The stock charts get no dates; dataInicial and dataFinal are used only from the ABC
        // curve on.
        chart.ringEstoqueCustoLucro(dao.pieEstoqueTotalCustoLucro(), painel(), true);
        chart.ringEstoquePorLocal(dao.pieEstoquePorLocal(empresa), painel(), "valor", true);
        chart.ringEstoquePorCategoria(dao.pieEstoquePorCategoria(empresa), painel(), "valor", true);
        chart.barEstoquePorProduto(dao.barEstoquePorProduto(empresa), painel(), true);
        new DashboardImpressao().REL_DASHBOARD_ESTOQUE_ESTOQUE(empresa, chart);
        // The ABC curve of the period's sales (A up to 80%, B the next 15%, C the rest) and the
        // purchase suggestion fill the work tables their pages print.
        dao.listaCurvaAbc(empresa, dataInicial, dataFinal, "%", 80, 15, 5, "VENDA");
        // The same "VENDA" goes to the curve and to its page, and the 80, 15 and 5 above add up to
        // 100.
        new DashboardImpressao().REL_DASHBOARD_ESTOQUE_CURVA_ABC(empresa, dataInicial, dataFinal, "VENDA");
        // Runs after the ABC page is printed, so the suggestion work table is filled only right
        // before its own page.
        dao.listaSugestaoCompra(empresa, dataInicial, dataFinal, "%", "%", "%");
        new DashboardImpressao().REL_DASHBOARD_ESTOQUE_SUGESTAO_COMPRA(empresa, dataInicial, dataFinal, "%", "%");
    }
}
