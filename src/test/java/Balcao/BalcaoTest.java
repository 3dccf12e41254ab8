/*
 * Tests the counter service. One test builds sale lines with BalcaoTela.carregaItem, sums them
 * with totaliza and checks each amount. The other saves a pre-sale through BalcaoDao with two
 * lines and one cash payment, reads it back and reprints it into a temporary file used as the
 * printer port. It then finds the record by search, cancels it and checks it drops out of the
 * search. Both tests use the two products inserted once in @BeforeAll.
 */
package Balcao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Produto.Produto_2;

import Util.Funcoes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Counter service: line and ticket totals with a percentage discount, and a pre-sale saved with its
 * items and planned payment, found again by the sale screen's search and cancelled.
 */
class BalcaoTest {

    private static final String BANCO = "lc_test_balcao";

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre(BANCO);
        GenericDAO dao = new GenericDAO();
        // Fixed ids let produto() below refer to these rows by id; the barcode is left empty.
        dao.executarSql("insert into produto (id, nome, id_unidade, codigo_barras) values (1001, 'ARROZ 5KG', 1, ''), (1002, 'FEIJAO 1KG', 1, '')");
    }

    /**
     * Only id and name are set; price, quantity and discount reach carregaItem as its own
     * arguments.
     */
    private static Produto_2 produto(int id, String nome) {
        Produto_2 p = new Produto_2();
        p.setId(id);
        p.setNome(nome);
        return p;
    }

    @Test
    void totaisComDescontoPercentual() {
        BalcaoDet arroz = BalcaoTela.carregaItem(produto(1001, "ARROZ 5KG"), 1, 25.90, 2, 10, 1);
        // 25.90 x 2 = 51.80; 10% of that is 5.18, and 51.80 - 5.18 = 46.62.
        assertEquals(51.80, arroz.getTotal(), 0.001);
        assertEquals(5.18, arroz.getValor_desconto(), 0.001);
        assertEquals(46.62, arroz.getSub_total(), 0.001);
        BalcaoDet feijao = BalcaoTela.carregaItem(produto(1002, "FEIJAO 1KG"), 2, 7.49, 3, 0, 2);
        assertEquals("2", feijao.getTipo_preco());
        // 7.49 x 3 = 22.47 with no discount, so the subtotal equals the total.
        assertEquals(22.47, feijao.getSub_total(), 0.001);

        ArrayList<BalcaoDet> lista = new ArrayList<>();
        lista.add(arroz);
        lista.add(feijao);
        Balcao_2 balcao = new Balcao_2();
        BalcaoTela.totaliza(balcao, lista);
        // 51.80 + 22.47 = 74.27; only the rice line is discounted, so 74.27 - 5.18 = 69.09, the
        // same as adding the two line subtotals.
        assertEquals(74.27, balcao.getTotal(), 0.001);
        assertEquals(5.18, balcao.getValor_desconto(), 0.001);
        assertEquals(69.09, balcao.getSub_total(), 0.001);
    }

    @Test
    void preVendaGravadaPesquisadaEExcluida() throws Exception {
        ArrayList<BalcaoDet> lista = new ArrayList<>();
        lista.add(BalcaoTela.carregaItem(produto(1001, "ARROZ 5KG"), 1, 25.90, 1, 0, 1));
        lista.add(BalcaoTela.carregaItem(produto(1002, "FEIJAO 1KG"), 1, 7.49, 2, 0, 2));
        Balcao_2 balcao = new Balcao_2();
        BalcaoTela.totaliza(balcao, lista);
        balcao.setId_empresa(1);
        balcao.setId_usuario(1);
        balcao.setId_cliente(1);
        balcao.setData_hora("2026-12-12 10:00:00");
        balcao.setStatus("PV");
        ArrayList<BalcaoRec> pagamentos = new ArrayList<>();
        BalcaoRec dinheiro = new BalcaoRec();
        dinheiro.setId_pagamento(1);
        dinheiro.setId_usuario(1);
        dinheiro.setId_empresa(1);
        // The single cash payment covers exactly the pre-sale subtotal.
        dinheiro.setValor(balcao.getSub_total());
        dinheiro.setNumero_parcelas("0");
        pagamentos.add(dinheiro);

        BalcaoDao dao = new BalcaoDao();
        dao.inserirBalcao(balcao, lista, pagamentos);
        // inserirBalcao must set the generated id on the object it was given.
        assertTrue(balcao.getId() > 0);

        Balcao_2 lido = dao.getBalcaoC(balcao.getId());
        // 25.90 x 1 + 7.49 x 2 = 40.88, read back from the stored record.
        assertEquals(40.88, lido.getSub_total(), 0.001);
        assertEquals(2, lido.getListaBalcaoDet().size());
        assertEquals(1, lido.getListaBalcaoRec().size());
        // Client 1 must exist in the test database under this name.
        assertEquals("CONSUMIDOR FINAL", lido.getCliente().getNome());

        // Printed again from the stored record, as Balcão: reimprimir atendimento does.
        File porta = File.createTempFile("balcao", ".txt");
        CyroDor_2.getConfigPdv().setImpressora_balcao_tipo("BOBINA");
        CyroDor_2.getConfigPdv().setImpressora_balcao_modelo("Epson TM-20");
        CyroDor_2.getConfigPdv().setImpressora_balcao_porta(porta.getPath());
        // The timer closes the dialogs the reprint opens and is cancelled right after.
        Timer fecha = SessaoTeste.fechaDialogos();
        new BalcaoImpressao().reimpressao(balcao.getId());
        fecha.cancel();
        // The printed ticket must hold the record id, formatted by formatoCodigo9, after "OR:".
        assertTrue(new String(Files.readAllBytes(porta.toPath()), StandardCharsets.ISO_8859_1).contains("OR:" + Funcoes.formatoCodigo9(balcao.getId())));

        // Searching company 1 by the id as text, with "%" for the other filter, finds exactly this
        // record.
        assertEquals(1, dao.pesquisarBalcaoCliente(1, balcao.getId() + "", "%").size());
        balcao.setId_usuarioex(1);
        balcao.setData_horaex("2026-12-12 11:00:00");
        dao.excluir(balcao);
        // excluir keeps the row but marks it EX, and a cancelled record no longer matches the
        // search.
        assertEquals("EX", dao.getBalcao(balcao.getId()).getStatus());
        assertEquals(0, dao.pesquisarBalcaoCliente(1, balcao.getId() + "", "%").size());
    }
}
