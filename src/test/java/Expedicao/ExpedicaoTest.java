/*
 * Drives one sale through dispatch, end to end, against its own test database. Open dispatch rows
 * are created for two items. A dispatch then sends part of the first item for delivery and all of
 * the second for counter pick-up, and the pick-up is recorded. The dispatch reports are opened,
 * and a load takes the delivery part out and is settled as delivered. Each step reads its result
 * back through ExpedicaoDao or BrivotroDao, so the single test method depends on the steps running
 * in this order.
 */
package Expedicao;

import Brivotro.BrivotroDao;
import Brivotro.BrivotroDet;
import Brivotro.BrivotroImpressao;
import Brivotro.BrivotroProd;
import Brivotro.Brivotro_2;

import Util.Funcoes;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Dispatch of a sale (part delivered later, part picked up at the counter), the pick-up, and the
 * load that takes the delivery out, as ExpedicaoDao and BrivotroDao run them.
 */
class ExpedicaoTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_expedicao");
        // The sale row every later query refers to is inserted once for the class; its id, 501,
        // must match the id_venda set on the dispatch rows and the id passed to the listings.
        sql("insert into venda (id,id_empresa,id_cliente,id_usuario,status,data_hora,total,sub_total) values (501,1,1,1,'VF',now(),183.4,183.4)");
    }

    @Test
    void expedicaoRetiradaECarga() throws Exception {
        ExpedicaoDao dao = new ExpedicaoDao();
        // as the sale leaves them: the whole quantity of each item still to dispatch
        for (Object[] x : new Object[][]{{ARROZ, 4.0}, {QUEIJO, 2.0}}) {
            ExpedicaoProd p = new ExpedicaoProd();
            p.setId_empresa(1);
            p.setId_venda(501);
            p.setId_produto((Integer) x[0]);
            p.setQuantidade((Double) x[1]);
            // Saldo starts equal to quantidade, so both rows begin with nothing dispatched: ARROZ
            // 4 of 4 and QUEIJO 2 of 2.
            p.setSaldo((Double) x[1]);
            p.setStatus("ABERTO");
            dao.expedicaoProd(p);
        }
        // Both rows belong to one sale, so the listing over a wide date range expects one entry,
        // not one per product.
        assertEquals(1, dao.getListaExpedicaoTela(1, "%", "2000-01-01", "2099-12-31").size());
        // Read back so each row carries the id given on insert, which linha() needs for
        // id_expedicaoProd and the sequence; index 0 is taken as ARROZ and index 1 as QUEIJO, the
        // insertion order.
        ArrayList<ExpedicaoProd> prods = dao.getListaExpedicaoTelaProdutos(501);

        Expedicao_2 exp = new Expedicao_2();
        exp.setId_empresa(1);
        exp.setId_usuario(1);
        exp.setData_hora(Funcoes.getDataHoraSrv());
        ArrayList<ExpedicaoDet> linhas = new ArrayList<>();
        // Three of the four ARROZ go for delivery and both QUEIJO for pick-up, leaving balances of
        // 4 - 3 = 1 and 2 - 2 = 0, checked just below.
        linhas.add(linha(dao, prods.get(0), "P/ ENTREGA", "A Entregar", 3));
        linhas.add(linha(dao, prods.get(1), "RETIRA", "A Retirar", 2));
        dao.expedicao(exp, linhas);

        ArrayList<ExpedicaoProd> depois = dao.getListaExpedicaoTelaProdutos(501);
        assertEquals(1, depois.get(0).getSaldo(), 0.0001);
        assertEquals(0, depois.get(1).getSaldo(), 0.0001);
        // With one detail line saved for the first product, the next sequence it would hand out is
        // 2.
        assertEquals(2, dao.getSeqExpedicaoDet(prods.get(0).getId()));

        // Only the RETIRA line waits for pick-up, so the list holds the QUEIJO line alone;
        // recording its pick-up must empty it.
        ArrayList<ExpedicaoDet> aRetirar = dao.getListaExpedicaoTelaRetira(1, "" + exp.getId());
        assertEquals(1, aRetirar.size());
        assertEquals("QUEIJO MINAS KG", aRetirar.get(0).getProduto());
        ExpedicaoRetira r = new ExpedicaoRetira();
        r.setId_usuario(1);
        r.setId_expedicaoDet(aRetirar.get(0).getId());
        r.setData_hora(Funcoes.getDataHoraSrv());
        r.setObs("retirado no balcao");
        ArrayList<ExpedicaoRetira> retiradas = new ArrayList<>();
        retiradas.add(r);
        dao.expedicaoRetira(retiradas);
        assertEquals(0, dao.getListaExpedicaoTelaRetira(1, "" + exp.getId()).size());

        ExpedicaoImpressao imp = new ExpedicaoImpressao();
        // All three reports must have opened a viewer, found by report name.
        imp.noAto(exp.getId());
        imp.retira(exp.getId());
        imp.produtoSaldo(501);
        assertTrue(fechaVisualizadores().containsAll(java.util.List.of("EXPEDICAO_NO_ATO", "EXPEDICAO_RETIRA", "EXPEDICAO_PRODUTO_SALDO")));

        // the delivery part waits for a load
        BrivotroDao bdao = new BrivotroDao();
        // Only the delivery part waits for a load: one sale with one product line of quantity 3,
        // without the QUEIJO already picked up.
        ArrayList<BrivotroProd> vendas = bdao.getListaVendaTabela(1);
        assertEquals(1, vendas.size());
        ArrayList<BrivotroDet> produtos = bdao.getListaProdutosParaEntrega("" + vendas.get(0).getId_venda());
        assertEquals(1, produtos.size());
        assertEquals(3, produtos.get(0).getQuantidade(), 0.0001);
        Brivotro_2 carga = new Brivotro_2();
        carga.setId_empresa(1);
        carga.setId_veiculo(1);
        carga.setId_usuario(1);
        carga.setId_usuarioMotorista(1);
        carga.setData_hora(Funcoes.getDataHoraSrv());
        carga.setStatus("EM ROTA");
        carga.setPeso(15);
        for (BrivotroDet d : produtos) {
            d.setStatus("EM ROTA");
        }
        // Inserting the load with its lines marked EM ROTA takes the sale off the waiting list and
        // adds one EM ROTA load.
        bdao.inseriBrivotro(carga, produtos);
        assertEquals(0, bdao.getListaVendaTabela(1).size());
        assertEquals(1, bdao.getListaBrivotroTabela(1, "2000-01-01", "2099-12-31", "EM ROTA").size());

        ArrayList<BrivotroDet> entregas = bdao.getListaBrivotroVendas(carga.getId());
        for (BrivotroDet d : entregas) {
            d.setStatus("ENTREGUE");
            d.setStatusBrivotroProd("ENTREGUE");
        }
        // Settling with every line and its product row marked ENTREGUE makes the load list under
        // ENTREGUE.
        bdao.baixarRoamneio(carga, entregas);
        assertEquals(1, bdao.getListaBrivotroTabela(1, "2000-01-01", "2099-12-31", "ENTREGUE").size());

        BrivotroImpressao bimp = new BrivotroImpressao();
        bimp.brivotroCargaA4(carga.getId());
        bimp.brivotroMapaSeparacaoCargaA4(carga.getId());
        bimp.brivotroListagem(1, "2000-01-01", "2099-12-31", "%");
        // The three load report calls must open at least three viewers between them.
        assertTrue(fechaVisualizadores().size() >= 3);
    }

    /**
     * Builds a dispatch line for one product row, reading its sequence from the DAO when the line
     * is built, before expedicao saves it.
     */
    private static ExpedicaoDet linha(ExpedicaoDao dao, ExpedicaoProd p, String tipo, String status, double quantidade) throws Exception {
        ExpedicaoDet d = new ExpedicaoDet();
        d.setId_usuario(1);
        d.setId_expedicaoProd(p.getId());
        d.setExpedicaoProd(p);
        d.setSequencia(dao.getSeqExpedicaoDet(p.getId()));
        d.setTipo(tipo);
        d.setStatus(status);
        d.setQuantidade(quantidade);
        return d;
    }
}
