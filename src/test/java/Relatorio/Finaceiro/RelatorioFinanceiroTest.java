/*
 * Checks that the financial reports, the payment booklet and the financial dashboard open their
 * viewers, over a database that BaseFinanceiroTeste prepares once for the class. Each test adds
 * its own receivable with BaseFinanceiroTeste.conta and then runs a report or screen. Viewers are
 * then checked by title with fechaVisualizador, which also closes them, so the same title can be
 * checked again after a second run. The dashboard test also checks the totals the DAO sums and
 * that the chart helpers add components to a panel.
 */
package Relatorio.Finaceiro;

import Dashboard.DashboardImpressao;
import Dashboard.Financeiro.DashboardChartFinanceiro;
import Dashboard.Financeiro.DashboardFinanceiro;
import Dashboard.Financeiro.DashboardFinanceiroDao;

import CyroDor.SessaoTeste;

import DalvoFen.CarneTela;

import Receber.BaseFinanceiroTeste;
import Receber.Receber_2;

import java.time.LocalDate;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RelatorioFinanceiroTest {

    @BeforeAll
    static void banco() throws Exception {
        BaseFinanceiroTeste.prepara();
    }

    @Test
    void relatoriosFinanceirosAbrem() throws Exception {
        // Due five days ago, inside the window of 60 days either side, so the overdue reports have
        // a row.
        BaseFinanceiroTeste.conta(40.00, -5, "REL1");
        String ini = LocalDate.now().minusDays(60).toString();
        String fim = LocalDate.now().plusDays(60).toString();
        RelatorioFinanceiro rel = new RelatorioFinanceiro();
        rel.contasVencerEVencidas("1", ini, fim, "%", "c.nome", "%", "%", "%", "%");
        rel.cartaDeCobranca("1", ini, fim, "%", "2 VIAS", "c.nome", "1", "%");
        rel.fichaDeCobranca("1", ini, fim, "%", "c.nome", "1", "%");
        rel.contasExcluidas("1", ini, fim, "%");
        rel.comissaoCobrador("1", ini, fim, "%");
        rel.contasPagarEPagas("1", ini, fim, "%", "%");
        // Closes the '2 VIAS' letter first, so the later check of the same title shows that the '1
        // VIA' run opened its own viewer.
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("REL_FINACEIRO_CARTA_COBRANCA"));
        rel.cartaDeCobranca("1", ini, fim, "%", "1 VIA", "c.nome", "1", "%");
        for (String t : new String[]{"REL_FINACEIRO_CONTAS_VENCER_VENCIDAS", "REL_FINACEIRO_CARTA_COBRANCA", "REL_FINACEIRO_FICHA_COBRANCA",
            "REL_FINANCEIRO_RECEBER_EXCLUIDA", "REL_FINANCEIRO_RECEBER_COMISSAO_COBRADOR_ANALITICO", "REL_FINANCEIRO_CONTAS_PAGAR_PAGAS"}) {
            assertTrue(BaseFinanceiroTeste.fechaVisualizador(t), t);
        }
    }

    @Test
    void carneCompletoDasContasMarcadas() throws Exception {
        // Two receivables due in 30 and 60 days, both marked for the booklet.
        Receber_2 a = BaseFinanceiroTeste.conta(25.00, 30, "CARNE");
        Receber_2 b = BaseFinanceiroTeste.conta(25.00, 60, "CARNE");
        // The ids as ReceberTela sends them.
        CarneTela tela = new CarneTela(null, "'" + a.getId() + "','" + b.getId() + "'");
        ((JRadioButton) SessaoTeste.campo(tela, "jrb_completo")).setSelected(true);
        ((JButton) SessaoTeste.campo(tela, "jButton1")).doClick();
        // The booklet viewer is found by its descriptive title rather than a report code.
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("Acme Software - EMISSÃO DE CARNÊ DE PAGAMENTO"));
    }

    @Test
    void painelFinanceiroSomaReceberEPagar() throws Exception {
        // Due in two days, well inside the 400-day window, so it counts toward the receivable
        // total.
        BaseFinanceiroTeste.conta(33.00, 2, "DASH");
        String ini = LocalDate.now().minusDays(400).toString();
        String fim = LocalDate.now().plusDays(400).toString();
        DashboardFinanceiroDao dao = new DashboardFinanceiroDao();
        DashboardFinanceiro d = dao.getDashboardFinanceiro("1", ini, fim);
        // At least 33 rather than equal, because receivables from the other tests share the
        // database.
        assertTrue(d.getValorReceber() >= 33.00);
        // The pending balance is receivable minus payable.
        assertEquals(d.getValorReceber() - d.getValorPagar(), d.getSaldoPendente(), 0.001);
        DashboardChartFinanceiro chart = new DashboardChartFinanceiro();
        JPanel painel = new JPanel();
        painel.setSize(400, 300);
        chart.ringFinanceiroReceber(dao.pieFinanceiroReceber(), painel, true);
        chart.barFinanceiroProximosDias(dao.barFinanceiroProximos15Dias("1"), painel, true);
        // The first two chart helpers must already have added components to the panel.
        assertTrue(painel.getComponentCount() > 0);
        chart.ringFinanceiroPagar(dao.pieFinanceiroPagar(), painel, true);
        chart.ringFinanceiroPlanoContasReceita(dao.pieFinanceiroPlanoContasReceita("1", ini, fim), painel, true);
        // The printed dashboard takes the same chart object the panel charts were drawn with.
        new DashboardImpressao().REL_DASHBOARD_FINANCEIRO_FINANCEIRO1("1", ini, fim, chart);
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("REL_DASHBOARD_FINANCEIRO_FINANCEIRO1"));
        new DashboardImpressao().REL_DASHBOARD_FINANCEIRO_FINANCEIRO2("1", chart);
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("REL_DASHBOARD_FINANCEIRO_FINANCEIRO2"));
    }
}
