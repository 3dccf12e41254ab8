/*
 * Runs a PBM sale against a PbmTrnCentreStandIn that is started once for the class, then checks
 * the PBM report and the parsing of the FUNCIONAL logs. sessao() points the TRNCENTR and FUNCIONAL
 * folders at new temporary directories through system properties, and registers one card's
 * pre-authorization before it starts trn. The sale test carries one PbmTrnVenda through
 * recuperacao, efetivacao, confirmacao and anulacao in that order, and each step reads what the
 * step before it filled in. The report test inserts pbmvenda rows and reads the text of the filled
 * JasperPrint. The log test writes today's IF and IFV files and parses them back.
 */
package Pbm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A PBM sale through the TRNCENTR file exchange (recovery, sale, confirmation, cancellation), the
 * PBM report, and the record layout of the FUNCIONAL logs.
 */
class PbmTest {

    /**
     * Shared by every test in the class: it is created and started in sessao() and stopped in
     * para(), and the sale test reads the state of an NSU from it through getSituacao.
     */
    private static PbmTrnCentreStandIn trn;

    @BeforeAll
    static void sessao() throws Exception {
        // Must run first, because the following lines read the session's company through
        // CyroDor_2.
        SessaoTeste.abre("lc_test_pbm");
        // Gives the company a 1x1 RGB image as its logo before any test runs the report.
        CyroDor_2.getEmpresaSistema().setLogoImageIcon(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)));
        System.setProperty("lc.trncentr.pasta", Files.createTempDirectory("TRNCENTR").toString() + "/");
        System.setProperty("lc.funcional.pasta", Files.createTempDirectory("funcional").toString() + "/");
        trn = new PbmTrnCentreStandIn();
        // Each row is {quantity, gross price, net price} for the EAN in the same position. The
        // first item is 2 at 25.00 gross and 17.50 net, and the second is 1 at 40.00 gross and
        // 30.00 net.
        trn.cadastrarPreAutorizacao("6037000011112222", new String[]{"7891000100103", "7891000200200"},
                new double[][]{{2, 25.00, 17.50}, {1, 40.00, 30.00}});
        // Started only after the pre-authorization is registered, so the first recovery already
        // finds it.
        trn.iniciar();
    }

    @AfterAll
    static void para() {
        trn.parar();
    }

    @Test
    void vendaPbmRecuperaEfetivaConfirmaEAnula() throws Exception {
        PbmTrnArquivo arq = new PbmTrnArquivo();
        assertTrue(arq.getOperadoras().contains("LOGIXPHARMA"));
        PbmTrnVenda v = new PbmTrnVenda();
        v.setNumControleEstabelecimento("000123");
        v.setOperadora("LOGIXPHARMA");
        v.setCnpj("11222333000181");
        v.setCodTerminal("001");
        v.setHora("154600");
        v.setData("1212");
        v.setNumCartaoCpf("6037000011112222");
        v.setIndicContinuacao("0");
        v = arq.recuperacao(v);
        assertEquals(0, v.getStatusMensagem());
        assertEquals(2, v.getLista().size());
        assertEquals(17.5, v.getLista().get(0).getPrecoLiquido(), 0.001);
        // Kept so that the state of this NSU can be checked in trn after confirmation and
        // cancellation.
        String nsu = v.getNsu();

        // The sale sends the first item at the recovered quantity and the second above it.
        for (PbmTrnVendaDet d : v.getLista()) {
            d.setEanEfetEnvia(d.getEan());
            d.setUnidadeEfetEnvia(d.getUnidade());
            d.setQtdeEfetEnvia(d.getQtde());
            d.setPrecoBrutoEfetEnvia(d.getPrecoBruto());
            d.setPrecoLiquidoEfetEnvia(d.getPrecoLiquido());
        }
        v.getLista().get(1).setQtdeEfetEnvia(3);
        // Both items are declared as sent, including the one that is then refused.
        v.setItensElegibilidadeEfetEnvio(2);
        v.setNumDocFiscal("000045");
        v = arq.efetivacao(v);
        assertEquals(0, v.getStatusMensagemEfetResp());
        assertEquals(1, v.getItensAprovadosEfetResp());
        assertEquals(0, v.getListaEfetivacaoResp().get(0).getStatusEfetResp());
        assertEquals(1, v.getListaEfetivacaoResp().get(1).getStatusEfetResp());
        // Only the first item counts. Net total is 2 × 17.50 = 35.00, and the amount to receive is
        // 2 × (25.00 − 17.50) = 15.00.
        assertEquals(35.0, v.getValorTotalLiquidoEfetResp(), 0.001);
        assertEquals(15.0, v.getValorTotalReceberEfetResp(), 0.001);
        assertTrue(v.getComprovante().contains("NSU: " + nsu + " CUPOM: 000045\n"));

        // confirmacao returns nothing that is used; its effect is checked through the state in
        // trn.
        arq.confirmacao(v);
        assertEquals("CONFIRMADA", trn.getSituacao(nsu));
        v = arq.anulacao(v);
        assertEquals(0, v.getStatusMensagemAnulResp());
        assertEquals("ANULADA", trn.getSituacao(nsu));
        // A second cancellation of the same NSU is refused.
        v = arq.anulacao(v);
        // Status 16 is the refusal code that the next test also expects from solicitaAnulacao.
        assertEquals(16, v.getStatusMensagemAnulResp());
    }

    @Test
    void anulacaoRecusadaNaoEhDadaComoFeita() throws Exception {
        PbmTrnVenda v = new PbmTrnVenda();
        v.setNumControleEstabelecimento("000124");
        v.setOperadora("LOGIXPHARMA");
        v.setCnpj("11222333000181");
        v.setCodTerminal("001");
        v.setHora("101500");
        v.setData("1212");
        // An NSU the authorizer never gave, so it refuses the cancellation.
        v.setNsu("999999");
        v.setComprovante("COMPROVANTE PBM LOGIXPHARMA\n");
        PbmVenda venda = new PbmVenda();
        venda.setPbmTrnVenda(v);
        // The Timer from SessaoTeste.robo runs on its own thread and adds messages while this
        // thread reads them, so the list must be safe for concurrent use.
        List<String> mensagens = new CopyOnWriteArrayList<>();
        Timer robo = SessaoTeste.robo(mensagens, w -> { });
        try {
            new PbmTrnArquivo().solicitaAnulacao(venda);
        } finally {
            // Cancelled in finally so the Timer thread stops even when solicitaAnulacao throws.
            robo.cancel();
        }
        assertEquals(16, v.getStatusMensagemAnulResp());
        // Exactly one message must appear, and it must not report success for a refused
        // cancellation.
        assertEquals(1, mensagens.size(), mensagens.toString());
        assertFalse(mensagens.get(0).contains("Cancelada com Sucesso"), mensagens.toString());
    }

    @Test
    void relatorioDeVendasPbm() throws Exception {
        // Company 1 gets sale 100001 (total 80, PBM 15) and company 2 gets sale 200002, so the
        // filter by company can be checked.
        new GenericDAO().executarSql("insert into pbmvenda (id_empresa,pbm,nfce,nsu,data_hora,codigo_autorizacao,status_codigo,total,total_pbm,subtotal) "
                + "values (1,'TRN CENTRE','45','100001',now(),'100001','00',80,15,65),(2,'TRN CENTRE','46','200002',now(),'200002','00',30,5,25)");
        // A reversed sale of company 1, marked by datahora_estorno, with total 50 and PBM 10.
        new GenericDAO().executarSql("insert into pbmvenda (id_empresa,pbm,nfce,nsu,data_hora,codigo_autorizacao,status_codigo,total,total_pbm,subtotal,datahora_estorno) "
                + "values (1,'TRN CENTRE','47','100003',now(),'100003','00',50,10,40,now())");
        String hoje = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Company 1 has two rows for today, 100001 and the reversed 100003, so the DAO keeps
        // reversed sales and drops company 2.
        assertEquals(2, new PbmDao().getLista(1, "TRN CENTRE", hoje, hoje).size());
        // The report opens a Swing viewer, so it runs on the event thread. The checked exception
        // is wrapped because the Runnable cannot throw it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                new PbmRelatorio().pbmVizualizar("1", "TRN CENTRE", hoje, hoje);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // The last showing frame whose title ends with the report name is taken as the viewer.
        Window viewer = null;
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof java.awt.Frame && ((java.awt.Frame) w).getTitle().endsWith("REL_PBM_VISUALIZAR_SINTETICO")) {
                viewer = w;
            }
        }
        assertNotNull(viewer);
        // the company passed only, and the reversed sale listed but out of the totals
        StringBuilder textos = new StringBuilder();
        // Reaches the frame's "viewer" field and then that field's "viewerContext" to get the
        // JasperPrint that was actually filled.
        JasperPrint impresso = ((JRViewerController) SessaoTeste.campo(SessaoTeste.campo(viewer, "viewer"), "viewerContext")).getJasperPrint();
        for (JRPrintPage pagina : impresso.getPages()) {
            pagina.getElements().stream().filter(e -> e instanceof JRPrintText).forEach(e -> textos.append(((JRPrintText) e).getFullText()).append('\n'));
        }
        // Closed before the assertions, so a failing check does not leave the window open for
        // later tests.
        viewer.dispose();
        assertTrue(textos.toString().contains("100003") && !textos.toString().contains("200002"), textos.toString());
        // Only sale 100001 counts. If the reversed sale were summed, the totals would read 25,00
        // and 130,00.
        assertTrue(textos.toString().contains("Total PBM: 15,00\nTotal vendas: 80,00"), textos.toString());
    }

    @Test
    void layoutDosLogsFuncional() throws Exception {
        // Today in ddMMyy gives the file names IF<ddMMyy>.txt and IFV<ddMMyy>.txt in the FUNCIONAL
        // folder.
        String dia = new SimpleDateFormat("ddMMyy").format(new Date());
        File arqIF = new File(System.getProperty("lc.funcional.pasta") + "IF" + dia + ".txt");
        File arqIFV = new File(System.getProperty("lc.funcional.pasta") + "IFV" + dia + ".txt");
        // IF: terminal(8) NSU(6) space doc(9) date(8) time(6) type(6) subtotal(12) status(2)
        // card(20) items(1), three item slots of EAN(13) qty(4) value(12), description(25),
        // card value(12), cash value(12), card name(24), balance(12).
        String venda = "TERM0001" + "123456" + " " + "000662470" + "12122026" + "101500" + "011005" + "000000006500" + "00"
                + String.format("%-20s", "6037000011112222") + "2"
                + "7891000100103" + "0002" + "000000001750"
                + "7891000200200" + "0001" + "000000003000"
                + " ".repeat(29)
                + String.format("%-25s", "VENDA FUNCIONAL") + "000000006500" + "000000000000"
                + String.format("%-24s", "JOAO CARTAO") + "000000010000";
        // IFV: total at 180, discount at 188, item PMC values and statuses in 43-char slots from 278.
        StringBuilder ifv = new StringBuilder(" ".repeat(180) + "00008000" + "00001500");
        // Pads to column 278 for the first 43-character item slot: a PMC of 10 digits with implied
        // decimals, 8 spaces, and a status "00". 0000002500 is 25.00.
        ifv.append(" ".repeat(278 - ifv.length())).append("0000002500").append(" ".repeat(8)).append("00");
        ifv.append(" ".repeat(321 - ifv.length())).append("0000004000").append(" ".repeat(8)).append("00");
        ifv.append("123456");
        Files.writeString(arqIF.toPath(), venda + "\n");
        Files.writeString(arqIFV.toPath(), ifv + "\n");
        try {
            PbmFuncionalArquivo arquivo = new PbmFuncionalArquivo();
            // No IF record has document 999999, so the lookup returns null rather than a partly
            // filled sale.
            assertNull(arquivo.getFuncional("999999"));
            // The six-digit number matches the nine-character document field 000662470 written in
            // the IF record.
            PbmFuncionalVenda f = arquivo.getFuncional("662470");
            assertEquals("123456", f.getNsu());
            assertEquals(2, f.getQtdeItem());
            assertEquals("7891000200200", f.getFuncionalDet().get(1).getCodEan());
            // 000000003000 from the second item slot reads as 30.00, with two implied decimals.
            assertEquals(30.0, f.getFuncionalDet().get(1).getValorUnit(), 0.001);
            assertEquals("VENDA FUNCIONAL", f.getDescricaoTrans().trim());
            // The 12-digit balance 000000010000 at the end of the IF record reads as 100.00.
            assertEquals(100.0, f.getSaldoDisp(), 0.001);
            assertEquals(80.0, f.getValor(), 0.001);
            assertEquals(15.0, f.getValorDesconto(), 0.001);
            // The discount percentage comes from the IFV amounts: 15.00 / 80.00 × 100 = 18.75.
            assertEquals(18.75, f.getDesconto(), 0.001);
            assertEquals(40.0, f.getFuncionalDet().get(1).getValorPmc(), 0.001);
            // Builds the approval line from the parsed sale and the receipt text that
            // getComprovante produces for it.
            String layout = arquivo.layoutAprovacao(f, arquivo.getComprovante(f));
            // Header, total, card and cash values padded to 12 with implied decimals, status,
            // card, item count and items, then the receipt on the same line.
            assertTrue(layout.startsWith("TERM0001123456 00066247012122026101500011005000000008000000000006500"
                    + "000000000000000000000000" + "00" + "6037000011112222    " + "0002"), layout);
            // The second item is written as EAN, a 4-digit quantity and a 12-digit value, and the
            // receipt follows it with no separator.
            assertTrue(layout.contains("78910002002000001000000003000COMPROVANTE DE VENDA 1 - VIA = USUARIO@"), layout);
        } finally {
            // Deleted in finally so that another run on the same day does not parse these records.
            arqIF.delete();
            arqIFV.delete();
        }
    }
}
