package Dashboard.Estoque;

import Dashboard.DashboardImpressao;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stock dashboard: totals of the two products' balances, the charts and the report that
 * carries them.
 */
class DashboardEstoqueTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_dashestoque");
        sql("update produto set tipo_produto = 'PRODUTO', preco_custo = 10, preco_venda = 20 where id in (?, ?)", ARROZ, QUEIJO);
        saldoInicial(LOJA, ARROZ, 10);
        saldoInicial(DEPOSITO, QUEIJO, 1);
    }

    @Test
    void totaisGraficosERelatorio() throws Exception {
        DashboardEstoqueDao dao = new DashboardEstoqueDao();
        dao.produtoSaldo("1");
        DashboardEstoque d = dao.getDashboardEstoque("1");
        assertEquals(2, d.getE_produtos_ativos());
        assertEquals(11, d.getE_estoque_total(), 0.0001);
        assertEquals(110, d.getE_total_custo(), 0.0001);
        assertEquals(220, d.getE_total_venda(), 0.0001);
        // QUEIJO: 1 on hand, minimum 2
        assertEquals(1, d.getE_estoque_critico());

        DashboardChartEstoque chart = new DashboardChartEstoque();
        chart.ringEstoqueCustoLucro(dao.pieEstoqueTotalCustoLucro(), painel(), true);
        chart.ringEstoquePorLocal(dao.pieEstoquePorLocal("1"), painel(), "valor", true);
        chart.ringEstoquePorCategoria(dao.pieEstoquePorCategoria("1"), painel(), "valor", true);
        chart.barEstoquePorProduto(dao.barEstoquePorProduto("1"), painel(), true);
        assertNotNull(chart.estoquePorLocal);

        new DashboardImpressao().REL_DASHBOARD_ESTOQUE_ESTOQUE("1", chart);
        assertTrue(fechaVisualizadores().size() >= 1);
    }

    private static JPanel painel() {
        JPanel p = new JPanel();
        p.setSize(320, 200);
        return p;
    }
}
