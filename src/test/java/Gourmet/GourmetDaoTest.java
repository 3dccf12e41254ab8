/*
 * Exercises GourmetDao with table tabs on a test database. inseriGourmet opens a tab with a first
 * order and is called again with a second order on the same Gourmet_2, each time passing only that
 * order's amounts. The stored totals must be the sum of both orders. Closing with paraCaixa stores
 * tip and cover charge and sets the status to CAIXA, after which the cover charge report run from
 * the menu must show the cover. A second test checks that an order's discounted subtotal is added
 * apart from its total.
 */
package Gourmet;

import Conecxao.GenericDAO;

import CyroDor.SessaoTeste;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A table tab: two kitchen orders on the same tab add up, the table is marked open, and closing it
 * for the register stores the tip and cover charge with the items, which the main window's cover
 * charge report prints.
 */
class GourmetDaoTest {

    private static final String BANCO = "lc_test_gourmet";

    @BeforeAll
    static void banco() throws Exception {
        // Rows shared by the class: table 5 starts LIVRE, and products 2001 and 2002 are the two
        // items ordered; the second test inserts table 6 so the two tabs do not share a table.
        SessaoTeste.abre(BANCO);
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into melvirix (id, nome, status) values (5, 'MESA 05', 'LIVRE')");
        dao.executarSql("insert into produto (id, nome, id_unidade) values (2001, 'PIZZA GRANDE', 1), (2002, 'REFRIGERANTE', 1)");
    }

    /**
     * Builds an order line whose total and subtotal are both price times quantity, with no
     * discount or tip; for 6 x 2 both are 12. Callers override subtotal when they need a discount.
     */
    private static GourmetDet item(int produto, String item, double preco, double quantidade) {
        GourmetDet det = new GourmetDet();
        det.setId_produto(produto);
        det.setItem(item);
        det.setPreco(preco);
        det.setQuantidade(quantidade);
        det.setTotal(preco * quantidade);
        det.setSubtotal(preco * quantidade);
        det.setImpresso("N");
        det.setStatus("OK");
        return det;
    }

    private static GourmetPedido pedido(String obs) {
        GourmetPedido pedido = new GourmetPedido();
        pedido.setId_usuario(1);
        pedido.setData_hora("2026-12-12 20:00:00");
        pedido.setObs(obs);
        return pedido;
    }

    @Test
    void doisPedidosEFechamentoComGorjetaECouvert() throws Exception {
        GourmetDao dao = new GourmetDao();
        Gourmet_2 gourmet = new Gourmet_2();
        gourmet.setId_empresa(1);
        gourmet.setId_melviRix(5);
        gourmet.setId_usuario(1);
        gourmet.setApelido("JOAO");
        gourmet.setDatahora_abertura("2026-12-12 20:00:00");
        gourmet.setDatahora_ultimopedido("2026-12-12 20:00:00");
        gourmet.setNum_pessoas(2);
        gourmet.setTotal(60);
        gourmet.setSubtotal(60);
        gourmet.setStatus("ABERTO");
        ArrayList<GourmetDet> primeiro = new ArrayList<>();
        primeiro.add(item(2001, "001", 60, 1));
        GourmetPedido pedido1 = pedido("SEM CEBOLA");
        dao.inseriGourmet(gourmet, pedido1, primeiro);
        // The generated id is set on the passed object; the second order reuses that same object
        // to reach the tab.
        assertTrue(gourmet.getId() > 0);

        // Only the second order's amount, 12, is set here; the stored tab must end at 60 + 12 =
        // 72, so the amount is added to what is stored, not put in its place.
        gourmet.setTotal(12);
        gourmet.setSubtotal(12);
        gourmet.setDatahora_ultimopedido("2026-12-12 20:30:00");
        ArrayList<GourmetDet> segundo = new ArrayList<>();
        segundo.add(item(2002, "002", 6, 2));
        dao.inseriGourmet(gourmet, pedido("GELADO"), segundo);

        assertEquals(72, dao.getGourmet(gourmet.getId()).getTotal(), 0.001);
        // The first order keeps its own id and its single line, apart from the second order's
        // line.
        assertEquals(1, dao.getListaGourmetDetNumeroPedido(pedido1.getId()).size());
        ResultSet mesa = new GenericDAO().pesquisar("select status from melvirix where id = 5");
        mesa.next();
        // Opening the tab moved table 5 from LIVRE to ABERTO.
        assertEquals("ABERTO", mesa.getString(1));

        // Closing: 10% tip on each item and a cover charge of 5.00 a person.
        ArrayList<GourmetDet> itens = dao.getListaGourmetDet(gourmet.getId());
        double gorjeta = 0;
        for (GourmetDet det : itens) {
            // Tip of 10% on each line: 60 gives 6.00 and 12 gives 1.20, for a total of 7.20, as
            // asserted after closing.
            det.setValor_gorjeta(det.getTotal() * 0.10);
            det.setSubtotal(det.getTotal() + det.getValor_gorjeta());
            gorjeta += det.getValor_gorjeta();
        }
        gourmet.setTotal_gorjeta(gorjeta);
        // Cover of 5.00 for each of the 2 people is 10.00; the subtotal becomes 72 + 7.2 + 10 =
        // 89.2.
        gourmet.setTotal_cover(2 * 5.0);
        gourmet.setSubtotal(72 + gorjeta + 10);
        dao.paraCaixa(gourmet, itens);

        Gourmet_2 fechado = dao.getGourmet(gourmet.getId());
        assertEquals("CAIXA", fechado.getStatus());
        assertEquals(7.2, fechado.getTotal_gorjeta(), 0.001);
        assertEquals(10, fechado.getTotal_cover(), 0.001);
        // The report runs through its menu path for a single day; its text must show the full-day
        // period and a row of ADMIN followed by 1, 2 and the cover written with a decimal comma,
        // 10,00.
        String t = SessaoTeste.relatorio("REL_GOURMET_COUVERT_SINTETICO", new String[]{"Relatórios", "Vendas e caixa", "Gourmet: couvert"}, "12/12/2026", "12/12/2026");
        assertTrue(t.contains("Período: 12/12/2026 00:00:00 a 12/12/2026 23:59:59\n") && t.contains("ADMIN\n1\n2\n10,00\n"), t);
    }

    /**
     * A second order with a discount on the same tab: its total goes to the tab's total and its
     * subtotal, after the discount, to the tab's subtotal.
     */
    @Test
    void pedidoComDescontoSomaTotalESubtotalDaMesa() throws Exception {
        new GenericDAO().executarSql("insert into melvirix (id, nome, status) values (6, 'MESA 06', 'LIVRE')");
        GourmetDao dao = new GourmetDao();
        Gourmet_2 gourmet = new Gourmet_2();
        gourmet.setId_empresa(1);
        gourmet.setId_melviRix(6);
        gourmet.setId_usuario(1);
        gourmet.setDatahora_abertura("2026-12-11 21:00:00");
        gourmet.setDatahora_ultimopedido("2026-12-11 21:00:00");
        gourmet.setNum_pessoas(1);
        gourmet.setTotal(60);
        gourmet.setSubtotal(60);
        gourmet.setStatus("ABERTO");
        ArrayList<GourmetDet> primeiro = new ArrayList<>();
        primeiro.add(item(2001, "001", 60, 1));
        dao.inseriGourmet(gourmet, pedido("SEM CEBOLA"), primeiro);

        GourmetDet refrigerante = item(2002, "002", 6, 2);
        // A discount of 2 on the 12 line leaves a line subtotal of 10.
        refrigerante.setValor_desconto(2);
        refrigerante.setSubtotal(10);
        ArrayList<GourmetDet> segundo = new ArrayList<>();
        segundo.add(refrigerante);
        gourmet.setTotal(12);
        // The order adds 12 to the total but only 10 to the subtotal, so the tab must hold 60 + 12
        // = 72 and 60 + 10 = 70.
        gourmet.setSubtotal(10);
        dao.inseriGourmet(gourmet, pedido("GELADO"), segundo);

        ResultSet mesa = new GenericDAO().pesquisar("select total, subtotal from gourmet where id = " + gourmet.getId());
        mesa.next();
        assertEquals(72, mesa.getDouble("total"), 0.001);
        assertEquals(70, mesa.getDouble("subtotal"), 0.001);
    }
}
