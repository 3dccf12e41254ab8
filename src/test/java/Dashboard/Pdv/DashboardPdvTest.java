/*
 * Seeds a test database with two open registers and their receipts, then checks the PDV dashboards
 * through the DAO and through the rendered Jasper reports. The setup runs once before both tests,
 * and both read its rows. The first test reads the entries pie dataset directly. It then builds
 * the overall report with the cash limit temporarily lowered and scans the first image's pixels
 * for two colours. The second test builds the per-register report, counts the ring images that
 * contain a given slice colour and collects every printed text.
 */
package Dashboard.Pdv;

import Dashboard.DashboardRelatorio;

import Util.Registry;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.renderers.DataRenderable;
import net.sf.jasperreports.swing.JRViewerController;

import org.jfree.data.general.PieDataset;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.abre;
import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.sql;
import static CyroDor.SessaoTeste.vigia;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The PDV's overall dashboard with two open registers: each payment method's slice of the entries
 * ring sums what both registers took with it, and the cash above the saved limit is marked; the
 * per-register dashboard draws each register's entries ring.
 */
class DashboardPdvTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_dashpdv");
        vigia();
        // Only register 2 is inserted here, but the loop below also opens register 1, which this
        // file never inserts.
        sql("insert into caixa (id, ativo, nome) values (2, '1', 'CAIXA 02')");
        // Each register gets one opening and one receipt on payment 1 worth caixa * 10.0, so
        // register 1 takes 10.0 and register 2 takes 20.0. Together they give the 30 the first
        // test expects under DINHEIRO.
        for (int caixa = 1; caixa <= 2; caixa++) {
            sql("insert into caixadet (id_empresa, data_hora_abertura, id_operador, id_supervisor, id_caixa) values (1, '2026-12-12 08:00:00', 1, 1, ?)", caixa);
            sql("insert into recebimento (id_empresa, id_caixa, id_usuario, id_pagamento, tipo, valor, data_hora) values (1, ?, 1, 1, 'VF', ?, '2026-12-12 09:00:00')", caixa, caixa * 10.0);
        }
        // An extra 7.5 on payment 2, for register 1 only, which the test expects under CARTÃO DE
        // CRÉDITO.
        sql("insert into recebimento (id_empresa, id_caixa, id_usuario, id_pagamento, tipo, valor, data_hora) values (1, 1, 1, 2, 'VF', 7.5, '2026-12-12 09:30:00')");
    }

    @Test
    void entradasDosCaixasAbertosSomadasPorForma() throws Exception {
        // The start and end arguments are the same day, the one day every seeded row uses, and the
        // three '%' arguments are passed unchanged.
        PieDataset entradas = new DashboardPdvDao().piePdvGeralMovimentoEntrada("%", "2026-12-12", "2026-12-12", "%", "%");
        assertEquals(30, entradas.getValue("DINHEIRO").doubleValue(), 0.001);
        assertEquals(7.5, entradas.getValue("CARTÃO DE CRÉDITO").doubleValue(), 0.001);

        // The current limit is read first so that it can be written back once the report has been
        // built, leaving the registry as it was.
        double limite = new Registry().lerValorSangriaDashboard();
        // the cash limit the main window's item saves: register 2's 20,00 in cash is marked, register 1's 10,00 not
        new Registry().gravarValorSangriaDashboard(15);
        DashboardRelatorio.pdvGeral("%", "2026-12-12", "2026-12-12", "%", "%");
        new Registry().gravarValorSangriaDashboard(limite);
        esperaMensagem("RELATORIO REL_DASHBOARD_PDV_GERAL");
        // get() throws if no frame carries this title, which fails the test.
        Frame geral = Arrays.stream(Frame.getFrames()).filter(f -> "REL_DASHBOARD_PDV_GERAL".equals(f.getTitle())).findFirst().get();
        // campo reads the frame's viewer field and then that viewer's viewerContext. Only the
        // first image element on the first page is examined.
        JRPrintElement caixas = ((JRViewerController) campo(campo(geral, "viewer"), "viewerContext")).getJasperPrint().getPages().get(0).getElements().stream().filter(e -> e instanceof JRPrintImage).findFirst().get();
        BufferedImage barras = ImageIO.read(new ByteArrayInputStream(((DataRenderable) ((JRPrintImage) caixas).getRenderer()).getData(DefaultJasperReportsContext.getInstance())));
        // Pixel index p maps to x = p % width and y = p / width, so a 3-wide image gives x = 1, y
        // = 1 for p = 4. The mask drops the alpha byte so that only RGB is compared.
        Set<Integer> cores = IntStream.range(0, barras.getWidth() * barras.getHeight()).mapToObj(p -> barras.getRGB(p % barras.getWidth(), p / barras.getWidth()) & 0xFFFFFF).collect(Collectors.toSet());
        assertTrue(cores.contains(0xDD527C) && cores.contains(0x87D1EE), "alerta e normal");
    }

    @Test
    void cadaCaixaAbertoComSuasEntradas() throws Exception {
        // Every open frame with this title is scanned below, and the texts and images of all its
        // pages are gathered.
        DashboardRelatorio.pdv("%", "2026-12-12", "2026-12-12", "%", "%");
        // aneis counts the images that contain the slice colour, and the two seeded registers must
        // give exactly two.
        int aneis = 0;
        StringBuilder textos = new StringBuilder();
        for (Frame f : Frame.getFrames()) {
            if (!"REL_DASHBOARD_PDV_PDV".equals(f.getTitle())) {
                continue;
            }
            for (JRPrintPage pagina : ((JRViewerController) campo(campo(f, "viewer"), "viewerContext")).getJasperPrint().getPages()) {
                for (JRPrintElement e : pagina.getElements()) {
                    if (e instanceof JRPrintText) {
                        textos.append(((JRPrintText) e).getFullText()).append('\n');
                    } else if (e instanceof JRPrintImage) {
                        BufferedImage anel = ImageIO.read(new ByteArrayInputStream(((DataRenderable) ((JRPrintImage) e).getRenderer()).getData(DefaultJasperReportsContext.getInstance())));
                        // the first slice's colour: a ring with entries, not "Sem registro"
                        aneis += IntStream.range(0, anel.getWidth() * anel.getHeight()).anyMatch(p -> (anel.getRGB(p % anel.getWidth(), p / anel.getWidth()) & 0xFFFFFF) == 0x8FC23F) ? 1 : 0;
                    }
                }
            }
        }
        assertEquals(2, aneis);
        // The opening time must appear in the printed text in day/month/year form.
        assertTrue(textos.toString().contains("ABERTURA 12/12/2026 08:00:00"), textos.toString());
    }
}
