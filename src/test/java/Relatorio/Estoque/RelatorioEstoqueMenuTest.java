package Relatorio.Estoque;

import CyroDor.SessaoTeste;

import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.sql;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A stock report as the main window's Relatórios menu runs it, over a period typed in its dialog
 * (the stock tests' ground closes every dialog, so this one stands apart).
 */
class RelatorioEstoqueMenuTest {

    @Test
    void devolucoesDoPeriodo() throws Exception {
        SessaoTeste.abre("lc_test_relestoquemenu");
        sql("insert into produto (id, nome) values (91, 'ARROZ TIPO 1')");
        sql("insert into cliente (id, nome) values (5, 'MARIA SOUZA')");
        sql("insert into venda (id, id_cliente) values (7, 5)");
        sql("insert into devolucao (id, id_empresa, id_venda, id_usuario, data_hora, descricao) values (1, 1, 7, 1, '2026-03-10 13:00:00', 'TROCA')");
        sql("insert into devolucaodet (id_devolucao, id_produto, quantidade_devolvida, valor) values (1, 91, 2.5, 47.38)");
        // The period is typed as dd/MM/yyyy, as the dialog takes it; the return of 10 March falls
        // inside 01/03/2026 to 31/03/2026.
        String t = SessaoTeste.relatorio("REL_ESTOQUE_DEVOLUCAO", new String[]{"Relatórios", "Estoque", "Devoluções"}, "01/03/2026", "31/03/2026");
        // The report's texts come joined by newlines in print order, with a decimal comma: 2.5
        // prints as "2,5" and 47.38 as "47,38".
        assertTrue(t.contains("10/03/2026 13:00:00\n7\nMARIA SOUZA\nARROZ TIPO 1\n2,5\n47,38\n"), t);
    }
}
