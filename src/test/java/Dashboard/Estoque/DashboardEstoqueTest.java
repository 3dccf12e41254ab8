/*
 * Checks the stock dashboard on a database prepared in setup: two products get cost 10 and sale
 * price 20 with opening balances of 10 and 1, and a third is registered through the product screen
 * with minimum stock 3 and no balance. One test reads the dashboard totals, renders the four
 * charts into unshown panels and prints the report that carries them. The other records a single
 * sale of today, runs the period reports and reads their texts from the open viewer windows.
 */
package Dashboard.Estoque;

import Dashboard.DashboardImpressao;
import Dashboard.DashboardRelatorio;

import Produto.ProdutoTela;

import Util.Funcoes;

import java.awt.Frame;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import newpackage.CampoValorNumerico;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.chama;
import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stock dashboard: totals of the products' balances, the charts and the report that carries
 * them, and the ABC curve of a period's sale and the purchase suggestion of a product registered,
 * with its supplier, on the product screen.
 */
class DashboardEstoqueTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_dashestoque");
        sql("update produto set tipo_produto = 'PRODUTO', preco_custo = 10, preco_venda = 20 where id in (?, ?)", ARROZ, QUEIJO);
        saldoInicial(LOJA, ARROZ, 10);
        saldoInicial(DEPOSITO, QUEIJO, 1);
        // The screen is never shown; its fields are filled directly and salvar runs on the event
        // thread.
        ProdutoTela tela = new ProdutoTela(null, true);
        ((JTextField) campo(tela, "jtf_codigoBarras")).setText("7891000100028");
        ((JTextField) campo(tela, "jtf_nome")).setText("FEIJAO PRETO 1KG");
        for (String[] c : new String[][]{{"jcb_unidade", "UN"}, {"jcb_categoria", "GERAL"}, {"jcb_fabricante", "FABRICA A"}, {"jcb_fornecedor", "DISTRIBUIDORA SUL"}}) {
            ((JComboBox<?>) campo(tela, c[0])).setSelectedItem(c[1]);
        }
        ((CampoValorNumerico) campo(tela, "jtf_precoVenda")).setText(8);
        ((CampoValorNumerico) campo(tela, "jtf_estoqueMinimo")).setText(3);
        // chama returns salvar's result, so true means the product was saved; the dialog texts are
        // printed if not.
        assertEquals(true, chama(tela, "salvar"), dialogos.toString());
    }

    @Test
    void totaisGraficosERelatorio() throws Exception {
        DashboardEstoqueDao dao = new DashboardEstoqueDao();
        dao.produtoSaldo("1");
        DashboardEstoque d = dao.getDashboardEstoque("1");
        assertEquals(3, d.getE_produtos_ativos());
        // 10 units of ARROZ plus 1 of QUEIJO; FEIJAO has none.
        assertEquals(11, d.getE_estoque_total(), 0.0001);
        // 11 units × cost 10 = 110, and 11 × sale price 20 = 220 on the next line.
        assertEquals(110, d.getE_total_custo(), 0.0001);
        assertEquals(220, d.getE_total_venda(), 0.0001);
        // QUEIJO: 1 on hand, minimum 2; FEIJAO: none, minimum 3
        assertEquals(2, d.getE_estoque_critico());

        DashboardChartEstoque chart = new DashboardChartEstoque();
        chart.ringEstoqueCustoLucro(dao.pieEstoqueTotalCustoLucro(), painel(), true);
        chart.ringEstoquePorLocal(dao.pieEstoquePorLocal("1"), painel(), "valor", true);
        chart.ringEstoquePorCategoria(dao.pieEstoquePorCategoria("1"), painel(), "valor", true);
        chart.barEstoquePorProduto(dao.barEstoquePorProduto("1"), painel(), true);
        assertNotNull(chart.estoquePorLocal);

        // Builds the report from the charts just rendered; the viewers it opens are then closed
        // and counted.
        new DashboardImpressao().REL_DASHBOARD_ESTOQUE_ESTOQUE("1", chart);
        assertTrue(fechaVisualizadores().size() >= 1);
    }

    @Test
    void curvaAbcESugestaoDeCompraDoPeriodo() throws Exception {
        // A fixed sale id lets the detail row below refer to it.
        sql("insert into venda (id, id_empresa, id_cliente, id_usuario, status, data_hora, total, sub_total) values (501, 1, 1, 1, 'VF', now(), 64.75, 64.75)");
        // 2.5 × 25.90 = 64.75; as the only item sold, it holds 100% of the period and falls in
        // curve A.
        sql("insert into vendadet (id_venda, id_produto, id_localestoque, quantidade, preco, preco_custo, total, sub_total, status) values (501, ?, 1, 2.5, 25.9, 5, 64.75, 64.75, 'OK')", ARROZ);
        // The period starts and ends on the server's current date, the day of the sale above.
        DashboardRelatorio.estoque("1", Funcoes.getDataSrv(), Funcoes.getDataSrv());
        // barras, produto, qtde, valor, % and curve; vendido, mínimo, estoque and sugerido
        assertTrue(textos("REL_DASHBOARD_ESTOQUE_CURVA_ABC").contains("7891000100011\nARROZ TIPO 1 5KG\n2,5\n64,75\n100,00\nA\n"));
        // FEIJAO: nothing sold, minimum 3, stock 0, so 3 is suggested.
        assertTrue(textos("REL_DASHBOARD_ESTOQUE_SUGESTAO_COMPRA").contains("7891000100028\nFEIJAO PRETO 1KG\n0\n3\n0\n3\n"));
    }

    /**
     * Reads only the first page of the viewer, through its viewer field, and closes the window.
     */
    private static String textos(String titulo) throws Exception {
        StringBuilder textos = new StringBuilder();
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && titulo.equals(f.getTitle())) {
                for (JRPrintElement e : ((JRViewerController) campo(campo(f, "viewer"), "viewerContext")).getJasperPrint().getPages().get(0).getElements()) {
                    textos.append(e instanceof JRPrintText ? ((JRPrintText) e).getFullText() + "\n" : "");
                }
                f.dispose();
            }
        }
        return textos.toString();
    }

    /**
     * Gives the panel a size without placing it in a window, so each chart has an area to draw in.
     */
    private static JPanel painel() {
        JPanel p = new JPanel();
        p.setSize(320, 200);
        return p;
    }
}
