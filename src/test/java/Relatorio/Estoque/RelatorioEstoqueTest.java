/*
 * Runs the shortage list and eight stock reports of RelatorioEstoque on a database where two
 * products have opening balances and matching inventory entries, then counts the report viewers
 * left open. The @BeforeAll opens the database through EstoqueTeste's abre and seeds the balances
 * and movements. Each test calls the report methods and collects the open viewers with
 * fechaVisualizadores, which closes them and returns their titles.
 */
package Relatorio.Estoque;

import Faltas.FaltasDao;
import Faltas.Faltas_2;

import Util.Funcoes;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The shortage list and the stock reports, filled by the program against movements of two
 * products; each report opens its viewer.
 */
class RelatorioEstoqueTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_relestoque");
        saldoInicial(LOJA, ARROZ, 3);
        saldoInicial(LOJA, QUEIJO, 8);
        // Inventory entries for the same 3 and 8 as the opening balances, dated now() so the
        // one-day reports of today find them.
        sql("insert into estoque (id_empresa,id_localestoque,id_sytebex,id_controle,id_produto,id_lote,quantidade,data_hora,operacao,tipo,descricao_tipo,descricao) values "
                + "(1,1,14,1,?,0,3,now(),'E','IE','INVENTARIO ENTRADA','INVENTARIO'),(1,1,14,1,?,0,8,now(),'E','IE','INVENTARIO ENTRADA','INVENTARIO')", ARROZ, QUEIJO);
    }

    @Test
    void listaDeFaltas() throws Exception {
        FaltasDao dao = new FaltasDao();
        for (int p : new int[]{ARROZ, QUEIJO}) {
            Faltas_2 f = new Faltas_2();
            f.setId_produto(p);
            f.setId_empresa(1);
            f.setId_usuario(1);
            // 6 for ARROZ and 1 for QUEIJO, so the two shortage rows differ.
            f.setQtd(p == ARROZ ? 6 : 1);
            // Server date without its time part.
            f.setData(Funcoes.getDataHoraSrv().split(" ")[0]);
            dao.inserir(f);
        }
        // Exactly 2, so no shortage rows may exist before this test.
        assertEquals(2, dao.getLista().size());
        new RelatorioEstoque().listagemFaltas("1", "%", "%");
        assertTrue(fechaVisualizadores().contains("LISTAGEM_FALTAS"));
        dao.excluir(dao.getLista().get(0).getId());
        assertEquals(1, dao.getLista().size());
    }

    @Test
    void relatoriosDeEstoque() throws Exception {
        // A one-day period of today, matching the now() movements seeded above.
        String hoje = Funcoes.getDataHoraSrv().split(" ")[0];
        RelatorioEstoque r = new RelatorioEstoque();
        r.historicoProdutos("1", hoje, hoje, "" + ARROZ);
        r.estoqueCritico("1", "%", "%", "%");
        r.patrimonioEmEstoque("1", "S", "%", "%", "%");
        r.tabelaDePreco("1", "%", "%", "nome", "S", "S", "N", "N");
        r.produtoParaBalanca("1", "%", "%");
        r.invetarioP7("1", hoje);
        r.transferenciaEntreLocaisEstoqueSintetico("1", "%", "%", "%", hoje, hoje, "%");
        r.entradaDeEstoqueSintetica("1", "%", "'CC'", "%", " data_hora ", hoje, hoje);
        List<String> abertos = fechaVisualizadores();
        // Eight report calls above, one viewer each.
        assertEquals(8, abertos.size(), abertos.toString());
    }
}
