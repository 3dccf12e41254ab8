/*
 * Checks that sales reports print money with two decimals and Brazilian separators, and dates as
 * dd/MM/yyyy, even when the JVM's default locale is US. One sale of 1234.5 with two receipts and
 * two items is seeded once. The reports run directly on RelatorioVenda and, in the second test,
 * from the main window's menu while a timer answers the period dialog. textos returns the texts of
 * the viewer with the given title.
 */
package Relatorio.Venda;

import CyroDor.SessaoTeste;

import Conecxao.GenericDAO;

import Inicializacao.PrincipalTela;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.textos;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RelatorioVendaTest {

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre("lc_test_relatorio_venda");
        GenericDAO dao = new GenericDAO();
        // Dated inside the December 2026 period both tests ask for.
        dao.executarSql("insert into venda (id, id_empresa, id_cliente, id_usuario, id_caixa, data_hora, status, total, valor_desconto, sub_total) values (1, 1, 1, 1, 1, '2026-12-12 16:51:27', 'VN', 1234.5, 0, 1234.5)");
        // Two receipts of one payment id; the payment report shows their sum, 15.33 + 32.05 =
        // 47,38.
        dao.executarSql("insert into recebimento (id_controle, tipo, id_pagamento, valor, id_empresa) values (1, 'VN', 1, 15.33, 1), (1, 'VN', 1, 32.05, 1)");
        dao.executarSql("insert into produto (id, nome, id_categoria, id_fabricante) values (91, 'A', 1, 0), (92, 'B', 1, 0)");
        // Quantities 2.5 and 24 check that decimals print as 2,5 and whole numbers without
        // decimals.
        dao.executarSql("insert into vendadet (id_venda, id_produto, quantidade, sub_total, status) values (1, 91, 2.5, 47.38, 'OK'), (1, 92, 24, 1187.12, 'OK')");
    }

    @Test
    void valoresComDuasCasasEDatasBrasileirasEmQualquerLocale() throws Exception {
        // With a US default, the Brazilian formats asserted below must come from the reports
        // themselves.
        Locale.setDefault(Locale.US);
        RelatorioVenda rel = new RelatorioVenda();
        rel.formaDePagamento("%", "%", "%", "desc", "SINTETICO", "2026-12-01", "2026-12-31", "%");
        List<String> forma = textos("REL_VENDAS_FORMA_DE_PAGAMENTO_SINTETICO");
        assertTrue(forma.contains("47,38"), forma.toString());
        assertTrue(forma.stream().anyMatch(t -> t.endsWith("Período: 01/12/2026 a 31/12/2026")), forma.toString());
        rel.vendasAnalitico("%", "2026-12-01", "2026-12-31", "", "%", "%", "%");
        List<String> analitico = textos("LISTAGEM_VENDAS_ANALITICO");
        assertTrue(analitico.contains("12/12/2026 16:51:27") && analitico.contains("1.234,50"), analitico.toString());
        rel.produtosMaisMenosVendido("%", "2026-12-01", "2026-12-31", "%");
        List<String> vendidos = textos("LISTAGEM_PRODUTOS_MAIS_MENOS_VENDIDOS");
        assertTrue(vendidos.contains("24") && vendidos.contains("2,5"), vendidos.toString());
    }

    @Test
    void produtosVendidosPeloMenu() throws Exception {
        // Answers the period dialog the menu item opens; cancelled in finally so it never outlives
        // this test.
        Timer robo = SessaoTeste.responde("01/12/2026", "31/12/2026");
        try {
            SessaoTeste.menu(new PrincipalTela(), "Relatórios", "Vendas e caixa", "Produtos vendidos: analítico").doClick();
        } finally {
            robo.cancel();
        }
        List<String> linhas = textos("LISTAGEM_PRODUTOS_VENDIDOS");
        // The item line of product 91 in the seeded sale: quantity 2,5 for 47,38.
        assertTrue(linhas.contains("12/12/2026 16:51:27") && linhas.contains("2,5") && linhas.contains("47,38"), linhas.toString());
    }
}
