/*
 * Seeds two account plans, a supplier, two payables and three receivables dated relative to
 * curdate(), then checks the financial dashboard two ways. DashboardRelatorio.financeiro opens a
 * report window whose page images are decoded and scanned for any of three chart colours.
 * DashboardFinanceiroDao gives the totals for a one-day period. The second test adds a payable
 * that stays in the shared database.
 */
package Dashboard.Financeiro;

import Dashboard.DashboardRelatorio;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Set;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.renderers.DataRenderable;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.abre;
import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The financial dashboard with an expense under its account plan, payables and receivables due,
 * paid, received and overdue around today: its two pages draw all ten charts.
 */
class DashboardFinanceiroTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_dashboard_financeiro");
        sql("insert into planocontas (id, ativo, nome, modo_conta) values (1, '1', 'ALUGUEL', 'FIXO'), (2, '1', 'VENDAS A PRAZO', 'VARIAVEL')");
        sql("insert into fornecedor (id, nome, razao_social, ativo) values (3, 'DISTRIBUIDORA SUL', 'DISTRIBUIDORA SUL LTDA', '1')");
        // an expense due next month and one paid today
        sql("insert into pagar (id_empresa, id_fornecedor, id_planocontas, tipo, status, valor, valor_original, valor_pag, lancamento, vencimento, data_pag) values "
                + "(1, 3, 1, 'FP', 'CA', 47.38, 47.38, 0, curdate(), curdate() + interval 1 month, null), (1, 3, 1, 'FP', 'CP', 20, 20, 20, curdate(), curdate(), curdate())");
        // a receivable overdue, one received today and one due in 5 days
        sql("insert into receber (id_empresa, id_cliente, id_planocontas, id_pagamento, tipo, status, valor_original, valor_rec, lancamento, vencimento, data_rec) values "
                + "(1, 1, 2, 46, 'FV', 'CA', 47.38, 0, curdate(), curdate() - interval 20 day, null), (1, 1, 2, 46, 'FV', 'CR', 100, 100, curdate(), curdate(), curdate()), "
                + "(1, 1, 2, 46, 'FV', 'CA', 30, 0, curdate(), curdate() + interval 5 day, null)");
    }

    @Test
    void duasPaginasComOsDezGraficos() throws Exception {
        // The period from 30 days back to 30 days ahead covers the overdue receivable (-20 days)
        // and the rows dated today and in 5 days.
        DashboardRelatorio.financeiro("1", LocalDate.now().minusDays(30).toString(), LocalDate.now().plusDays(30).toString());
        // the first slice's or series' colour of each chart: drawn with the rows above, not blank or "Sem registro"
        Set<Integer> cores = Set.of(0x8FC23F, 0x87D1EE, 0x01B1A3);
        int graficos = 0;
        // The report window is found by its title prefix and disposed after scanning.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && f.getTitle().startsWith("REL_DASHBOARD_FINANCEIRO_FINANCEIRO")) {
                // campo reaches the viewer, then its viewerContext, to get the JasperPrint and
                // every page.
                for (JRPrintPage pagina : ((JRViewerController) campo(campo(f, "viewer"), "viewerContext")).getJasperPrint().getPages()) {
                    for (JRPrintElement e : pagina.getElements()) {
                        if (e instanceof JRPrintImage && ((JRPrintImage) e).getRenderer() != null) {
                            BufferedImage g = ImageIO.read(new ByteArrayInputStream(((DataRenderable) ((JRPrintImage) e).getRenderer()).getData(DefaultJasperReportsContext.getInstance())));
                            // Pixel index p maps to x = p % width and y = p / width, so at width
                            // 400, p = 401 is (1, 1); & 0xFFFFFF drops alpha, and each image
                            // counts at most once.
                            graficos += IntStream.range(0, g.getWidth() * g.getHeight()).anyMatch(p -> cores.contains(g.getRGB(p % g.getWidth(), p / g.getWidth()) & 0xFFFFFF)) ? 1 : 0;
                        }
                    }
                }
                f.dispose();
            }
        }
        assertEquals(10, graficos);
    }

    @Test
    void pagoDoPeriodoPelaDataDoPagamento() throws Exception {
        // due today, paid yesterday: not paid in today's period
        sql("insert into pagar (id_empresa, id_fornecedor, id_planocontas, tipo, status, valor, valor_original, valor_pag, lancamento, vencimento, data_pag) values "
                + "(1, 3, 1, 'FP', 'CP', 55, 55, 55, curdate() - interval 1 day, curdate(), curdate() - interval 1 day)");
        String hoje = LocalDate.now().toString();
        // A one-day period: today only.
        DashboardFinanceiro d = new DashboardFinanceiroDao().getDashboardFinanceiro("1", hoje, hoje);
        // Only the 20 paid today counts; the 55 due today but paid yesterday is left out.
        assertEquals(20, d.getValorPago(), 0.001);
        // 100 received today minus the 20 paid today gives 80.
        assertEquals(100 - 20, d.getSaldoConcretizado(), 0.001);
    }
}
