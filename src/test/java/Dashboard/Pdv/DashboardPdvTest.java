package Dashboard.Pdv;

import Dashboard.DashboardRelatorio;

import org.jfree.data.general.PieDataset;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.abre;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.sql;
import static CyroDor.SessaoTeste.vigia;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The PDV's overall dashboard with two open registers: each payment method's slice of the entries
 * ring sums what both registers took with it.
 */
class DashboardPdvTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_dashpdv");
        vigia();
        sql("insert into caixa (id, ativo, nome) values (2, '1', 'CAIXA 02')");
        for (int caixa = 1; caixa <= 2; caixa++) {
            sql("insert into caixadet (id_empresa, data_hora_abertura, id_operador, id_supervisor, id_caixa) values (1, '2026-12-12 08:00:00', 1, 1, ?)", caixa);
            sql("insert into recebimento (id_empresa, id_caixa, id_usuario, id_pagamento, tipo, valor, data_hora) values (1, ?, 1, 1, 'VF', ?, '2026-12-12 09:00:00')", caixa, caixa * 10.0);
        }
        sql("insert into recebimento (id_empresa, id_caixa, id_usuario, id_pagamento, tipo, valor, data_hora) values (1, 1, 1, 2, 'VF', 7.5, '2026-12-12 09:30:00')");
    }

    @Test
    void entradasDosCaixasAbertosSomadasPorForma() throws Exception {
        PieDataset entradas = new DashboardPdvDao().piePdvGeralMovimentoEntrada("%", "2026-12-12", "2026-12-12", "%", "%");
        assertEquals(30, entradas.getValue("DINHEIRO").doubleValue(), 0.001);
        assertEquals(7.5, entradas.getValue("CARTÃO DE CRÉDITO").doubleValue(), 0.001);

        DashboardRelatorio.pdvGeral("%", "2026-12-12", "2026-12-12", "%", "%");
        esperaMensagem("RELATORIO REL_DASHBOARD_PDV_GERAL");
    }
}
