/*
 * Tests sales through two routes: VendaDao.inserirVenda on a sale built in code, and the PDV's
 * sale and payment screens driven by a timer robot that answers each window as it shows. Two
 * products, and a stock balance for one of them, are seeded once; later tests add their own
 * products and payment methods to the same database. The robot callbacks keep their state in
 * one-element arrays, since a lambda can only capture effectively final locals. The ocupado flag
 * stops a later tick from acting on the payment screen while an earlier tick's key press is still
 * being handled. Each test cancels its robot in finally so it does not touch later windows.
 */
package Venda;

import Cliente.ClienteDao;

import Configuracao.ConfigPdv;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import MelviVel.VendaTela;

import Pagamento.PagamentoDao;
import Pagamento.PagamentoTelaPdvNfce;

import Produto.ProdutoDao;

import Recebimento.Recebimento_2;

import SyteBex.SyteBex_2;

import Tef.TefGerenciadorStandIn;

import Conecxao.GenericDAO;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import newpackage.CampoValorNumerico;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A PDV sale paid in cash with change: header, lines and the cash entry are recorded in one go,
 * the cancelled line moves no stock, and the receipt lists the sold lines, the payment and the
 * change.
 */
class VendaDaoTest {

    private static final String BANCO = "lc_test_venda";

    @BeforeAll
    static void banco() throws Exception {
        // Products 1001 at 25,90 and 1002 at 7,49; only 1001 gets a stock balance, 10 units at
        // location 1.
        SessaoTeste.abre(BANCO);
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into produto (id, nome, id_unidade, preco_venda, ativo, pode_desconto, pode_fracionado, pode_lote) values (1001, 'ARROZ 5KG', 1, 25.90, '1', 'N', 'N', 'N'), (1002, 'FEIJAO 1KG', 1, 7.49, '1', 'N', 'N', 'N')");
        dao.executarSql("insert into estoquesaldo (id_empresa, id_localestoque, id_produto, quantidade) values (1, 1, 1001, 10)");
    }

    /**
     * Builds one sale line with a percentage discount, rounded to cents: 7,49 × 3 = 22,47 at 3%
     * gives round(67,41) / 100 = 0,67, so the sub_total is 21,80.
     */
    private static VendaDet linha(String item, int produto, double preco, double quantidade, double descontoPercentual, String status) throws Exception {
        VendaDet det = new VendaDet();
        det.setItem(item);
        det.setId_produto(produto);
        det.setProduto(new ProdutoDao().getProdutoC(produto));
        det.setPreco(preco);
        det.setQuantidade(quantidade);
        det.setTotal(preco * quantidade);
        det.setDesc_forma("%");
        det.setDesconto(descontoPercentual);
        det.setValor_desconto(Math.round(preco * quantidade * descontoPercentual) / 100.0);
        det.setSub_total(det.getTotal() - det.getValor_desconto());
        det.setTipo_preco("1");
        det.setStatus(status);
        return det;
    }

    @Test
    void vendaEmDinheiroComTroco() throws Exception {
        ArrayList<VendaDet> lista = new ArrayList<>();
        lista.add(linha("001", 1001, 25.90, 2, 0, "OK"));
        lista.add(linha("002", 1002, 7.49, 3, 3, "OK"));
        lista.add(linha("003", 1002, 7.49, 1, 0, "CL"));
        // Only the two OK lines count: 51,80 + 21,80 = 73,60, which leaves 26,40 of change from
        // 100.
        double subTotal = lista.get(0).getSub_total() + lista.get(1).getSub_total();

        Venda_2 venda = new Venda_2();
        venda.setData_hora("2026-12-12 14:00:00");
        venda.setId_empresa(1);
        venda.setId_caixa(1);
        venda.setId_operador(1);
        venda.setId_usuario(1);
        venda.setId_cliente(1);
        venda.setCliente(new ClienteDao().getCliente(1));
        venda.setStatus("VN");
        venda.setEmissor("NF");
        venda.setId_sytebex(11);
        venda.setSyteBex(new SyteBex_2());
        venda.setTotal(subTotal);
        venda.setSub_total(subTotal);
        venda.setValor_recadado(100);
        venda.setValor_troco(100 - subTotal);
        venda.setListaDet(lista);

        ArrayList<Recebimento_2> pagamentos = new ArrayList<>();
        Recebimento_2 dinheiro = new Recebimento_2();
        dinheiro.setId_empresa(1);
        dinheiro.setId_caixa(1);
        dinheiro.setId_usuario(1);
        dinheiro.setId_pagamento(1);
        dinheiro.setPagamento(new PagamentoDao().getPagamento(1));
        dinheiro.setNumero_parcelas("0");
        dinheiro.setTipo("VN");
        dinheiro.setValor_original(subTotal);
        dinheiro.setValor(subTotal);
        dinheiro.setTroco(100 - subTotal);
        pagamentos.add(dinheiro);
        venda.setListaRecebimento(pagamentos);

        // Header, lines and receipts are saved together, and the generated id is set on venda.
        new VendaDao().inserirVenda(venda, lista, pagamentos);
        assertTrue(venda.getId() > 0);

        GenericDAO dao = new GenericDAO();
        ResultSet rs = dao.pesquisar("select sub_total, valor_troco from venda where id = " + venda.getId());
        assertTrue(rs.next());
        assertEquals(73.60, rs.getDouble(1), 0.001);
        assertEquals(26.40, rs.getDouble(2), 0.001);
        rs = dao.pesquisar("select count(*) from vendadet where id_venda = " + venda.getId());
        rs.next();
        // All three lines are stored, the cancelled one included.
        assertEquals(3, rs.getInt(1));
        rs = dao.pesquisar("select count(*), sum(quantidade) from estoque where id_controle = " + venda.getId());
        rs.next();
        // Only the two OK lines move stock: 2 + 3 = 5 units in two rows.
        assertEquals(2, rs.getInt(1));
        assertEquals(5, rs.getDouble(2), 0.001);
        rs = dao.pesquisar("select valor from recebimento where tipo = 'VN' and id_controle = " + venda.getId());
        assertTrue(rs.next());
        assertEquals(73.60, rs.getDouble(1), 0.001);

        String cupom = new VendaImpressao().getCupom(venda);
        assertTrue(cupom.contains("ARROZ 5KG"));
        assertTrue(cupom.contains("0,67"));
        assertTrue(cupom.contains("DINHEIRO"));
        assertTrue(cupom.contains("26,40"));
        assertFalse(cupom.contains("003  FEIJAO"));
    }

    /**
     * With the PDV's TEF active the sale screen takes the payment through the PDV's payment screen:
     * a card payment declined by the card client, then approved, the rest in cash. The sale is saved
     * with its card row, dated as the card-payment report looks it up, and its receipts typed VN;
     * the card receipt is printed and the transaction confirmed.
     */
    @Test
    void vendaNoPdvComTefNegadoEAprovado() throws Exception {
        // This temporary folder holds the TEF request and response paths and the file that stands
        // as the printer port.
        File pasta = Files.createTempDirectory("tef").toFile();
        ConfigPdv pdv = CyroDor_2.getConfigPdv();
        pdv.setId_caixa(1);
        pdv.setTef_ativar("SIM");
        pdv.setTef_tipo("PayGo");
        pdv.setTef_req(new File(pasta, "Req").getPath());
        pdv.setTef_resp(new File(pasta, "Resp").getPath());
        File impressora = new File(pasta, "impressora");
        pdv.setImpressora_tipo("BOBINA");
        pdv.setImpressora_modelo("Epson TM-20");
        pdv.setImpressora_porta(impressora.getPath());
        // The TEF manager answers requests written to Req through Resp, and it starts out
        // declining cards.
        TefGerenciadorStandIn gerenciador = new TefGerenciadorStandIn(pdv.getTef_req(), pdv.getTef_resp());
        gerenciador.setAprovar(false);
        gerenciador.iniciar();
        List<String> tef = new CopyOnWriteArrayList<>();
        boolean[] ocupado = {false};
        int[] tentativas = {0};
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            // Any window whose class is in the Tef package is a TEF message: its text is recorded,
            // then it is disposed so the sale can go on.
            if (w.getClass().getName().startsWith("Tef.")) {
                tef.add(SessaoTeste.texto(w));
                w.dispose();
            } else if (w instanceof PagamentoTelaPdvNfce && !ocupado[0]) {
                JTable tabela = SessaoTeste.campo(w, "jTable1");
                JComboBox<?> forma = SessaoTeste.campo(w, "jcb_formaPagamento");
                CampoValorNumerico recebido = SessaoTeste.campo(w, "jtf_recebimento");
                ocupado[0] = true;
                // With no payment in the table and fewer than two tries, a card payment is
                // attempted; once one row exists, which is the approved card, the remainder is
                // paid.
                if (tabela.getRowCount() == 0 && tentativas[0] < 2) {
                    // 10,00 by credit card: the first card is declined, the second approved.
                    gerenciador.setAprovar(tentativas[0]++ == 1);
                    recebido.setText(10.0);
                    forma.setSelectedIndex(1);
                    SessaoTeste.tecla(forma, KeyEvent.VK_ENTER);
                } else if (tabela.getRowCount() == 1) {
                    // Index 0 pays the remaining 15,90, since the receipts must add up to 25,90.
                    forma.setSelectedIndex(0);
                    SessaoTeste.tecla(forma, KeyEvent.VK_ENTER);
                }
                ocupado[0] = false;
            }
        });
        try {
            VendaTela tela = new VendaTela(null, true);
            // The body runs through naTela, and checked exceptions are rethrown unchecked because
            // the lambda cannot throw them.
            SessaoTeste.naTela(() -> {
                try {
                    JTextField codigo = SessaoTeste.campo(tela, "jtf_produtoIntBarras");
                    codigo.setText("1001");
                    SessaoTeste.tecla(codigo, KeyEvent.VK_ENTER);
                    // Enter on the quantity adds product 1001 for 25,90, the sub_total used below
                    // to find this sale, and its stock later drops from 10 to 9.
                    SessaoTeste.tecla(SessaoTeste.campo(tela, "jtf_produtoQuantidade"), KeyEvent.VK_ENTER);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            });
            // Opens the closing step on its own thread and waits up to 60 seconds for it.
            SessaoTeste.chamaModal(tela, "fechamento").join(60000);
        } finally {
            robo.cancel();
            // Stops the TEF manager even when the sale fails, so it does not keep answering.
            gerenciador.parar();
        }
        assertTrue(tef.get(0).contains("TRANSACAO NEGADA"), tef.toString());
        assertTrue(tef.get(1).contains("TRANSACAO APROVADA"), tef.toString());
        SessaoTeste.esperaMensagem("VN-");
        // max(id) picks this sale over any earlier sale that also totals 25,90.
        double venda = SessaoTeste.numero("select max(id) from venda where sub_total = 25.90");
        assertEquals(1, SessaoTeste.numero("select count(*) from vendacartao where id_venda = ? and nsu = '000001' and valor = 10 and data_transacao = curdate()", venda));
        assertEquals(25.90, SessaoTeste.numero("select sum(valor) from recebimento where tipo = 'VN' and id_controle = ?", venda), 0.001);
        // The item leaves the company's sales location (1), where the PDV reads the balance.
        assertEquals(1, SessaoTeste.numero("select count(*) from estoque where id_controle = ? and id_localestoque = 1", venda));
        assertEquals(9, SessaoTeste.numero("select quantidade from estoquesaldo where id_localestoque = 1 and id_produto = 1001"), 0.001);
        // Two CRT requests were sent, the declined card and the approved one; a single CNF
        // confirms only the approved transaction.
        assertEquals(2, gerenciador.getRecebidos().stream().filter(r -> "CRT".equals(r.get("000-000"))).count());
        assertEquals(1, gerenciador.getRecebidos().stream().filter(r -> "CNF".equals(r.get("000-000"))).count());
        // The printer port is a plain file, read as ISO-8859-1.
        String impresso = new String(Files.readAllBytes(impressora.toPath()), "ISO-8859-1");
        assertTrue(impresso.contains("COMPROVANTE DE PAGAMENTO - TESTE"), impresso);
    }

    /**
     * The PDV's payment screen for a sale of 30,00 of the final consumer, driven by passo on each
     * tick of a robot while the screen shows; the receipts taken when it closes.
     */
    private static ArrayList<Recebimento_2> pagaNoPdv(SessaoTeste.Acao passo) throws Exception {
        // Sells 30,00 to client 1; the test's steps decide how the screen splits it.
        Venda_2 venda = new Venda_2();
        venda.setId_cliente(1);
        venda.setCliente(new ClienteDao().getCliente(1));
        venda.setSub_total(30);
        venda.setTotal(30);
        PagamentoTelaPdvNfce tela = new PagamentoTelaPdvNfce(null, venda);
        boolean[] ocupado = {false};
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            // The screen's jDialog1 gets the step on every tick, with no busy check, so it can be
            // answered while the screen's own step is waiting on it.
            if (w == SessaoTeste.campo(tela, "jDialog1")) {
                passo.em(w);
            } else if (w == tela && !ocupado[0]) {
                ocupado[0] = true;
                passo.em(w);
                ocupado[0] = false;
            }
        });
        try {
            // Returns once the screen closes, and only then are its receipts read.
            tela.setVisible(true);
        } finally {
            robo.cancel();
        }
        return tela.getListaRecebimentos();
    }

    /**
     * 10,00 by a method of up to three installments, confirmed in two, then 20,00 by the same
     * method: the installments are asked again and the three chosen are recorded.
     */
    @Test
    void parcelamentoPerguntadoACadaPagamento() throws Exception {
        // Method 60 allows up to three installments ("3X") and no NSU or TEF.
        SessaoTeste.sql("insert into pagamento (id, ativo, nome, n_maxparcela, pode_nsu, pode_tef, pode_vercredito, pode_finalizarviaintegracao, pode_rpt) values (60, '1', 'CREDIARIO LOJA', '3X', 'N', 'N', 'N', 'N', 'T')");
        int[] passo = {0};
        ArrayList<Recebimento_2> recebimentos = pagaNoPdv(w -> {
            JComboBox<?> forma = SessaoTeste.campo(w, "jcb_formaPagamento");
            JComboBox<?> parcelas = SessaoTeste.campo(w, "jcb_parcelamento");
            // Steps 0 and 2 enter the amount and the method; steps 1 and 3 pick the installments;
            // later ticks do nothing.
            if (passo[0] == 0 || passo[0] == 2) {
                // Enter on the method stops at the installments.
                ((CampoValorNumerico) SessaoTeste.campo(w, "jtf_recebimento")).setText(passo[0] == 0 ? 10.0 : 20.0);
                forma.setSelectedItem("CREDIARIO LOJA");
                SessaoTeste.tecla(forma, KeyEvent.VK_ENTER);
            } else if (passo[0] < 4) {
                // Index 1 records "2" installments and index 2 records "3", as the asserts expect.
                parcelas.setSelectedIndex(passo[0] == 1 ? 1 : 2);
                SessaoTeste.tecla(parcelas, KeyEvent.VK_ENTER);
            }
            passo[0]++;
        });
        assertEquals(2, recebimentos.size());
        assertEquals("2", recebimentos.get(0).getNumero_parcelas());
        assertEquals("3", recebimentos.get(1).getNumero_parcelas());
    }

    /**
     * 10,00 by a method that asks for an NSU, typed in; then 20,00 by it again, its NSU dialog left
     * by Escape: nothing is taken, and the rest is paid in cash.
     */
    @Test
    void nsuCanceladoNaoRecebe() throws Exception {
        // Method 61 asks for an NSU ('S') and takes no installments.
        SessaoTeste.sql("insert into pagamento (id, ativo, nome, n_maxparcela, pode_nsu, pode_tef, pode_vercredito, pode_finalizarviaintegracao, pode_rpt) values (61, '1', 'CARTAO POS', '0X', 'S', 'N', 'N', 'N', 'T')");
        int[] passo = {0};
        ArrayList<Recebimento_2> recebimentos = pagaNoPdv(w -> {
            // Any other dialog is the NSU prompt; passo has already moved on when it shows, so at
            // 1 the NSU 445566 is confirmed and at 2 it is left empty and escaped.
            if (w instanceof JDialog && !(w instanceof PagamentoTelaPdvNfce)) {
                JTextField nsu = SessaoTeste.acha(w, JTextField.class, c -> true);
                nsu.setText(passo[0] == 1 ? "445566" : "");
                SessaoTeste.tecla(nsu, passo[0] == 1 ? KeyEvent.VK_ENTER : KeyEvent.VK_ESCAPE);
                return;
            }
            JComboBox<?> forma = SessaoTeste.campo(w, "jcb_formaPagamento");
            if (passo[0] == 0) {
                ((CampoValorNumerico) SessaoTeste.campo(w, "jtf_recebimento")).setText(10.0);
            }
            if (passo[0] < 2) {
                forma.setSelectedItem("CARTAO POS");
            } else {
                // From step 2 on the first method is used, which the last assert expects to be id
                // 1.
                forma.setSelectedIndex(0);
            }
            passo[0]++;
            // passo is incremented before Enter, so the NSU prompt opened by this Enter sees the
            // new step.
            SessaoTeste.tecla(forma, KeyEvent.VK_ENTER);
        });
        assertEquals(2, recebimentos.size());
        assertEquals("445566", recebimentos.get(0).getNumero_nsu());
        assertEquals(1, recebimentos.get(1).getId_pagamento());
    }

    /**
     * Selling without stock disabled, a line of a product with 5 in stock: its quantity changed to
     * 4 is taken, to 6 refused with the stock shown.
     */
    @Test
    void alteraQuantidadeDentroDoEstoque() throws Exception {
        SessaoTeste.sql("insert into produto (id, nome, id_unidade, preco_venda, ativo, pode_desconto, pode_fracionado, pode_lote) values (1003, 'OLEO 900ML', 1, 8.50, '1', 'N', 'N', 'N')");
        SessaoTeste.sql("insert into estoquesaldo (id_empresa, id_localestoque, id_produto, quantidade) values (1, 1, 1003, 5)");
        // This changes the shared configuration, so any test that runs after this one also sells
        // with stock checking on.
        CyroDor_2.getConfig().setEstoque_vender_sem_estoque("NAO");
        List<String> avisos = new CopyOnWriteArrayList<>();
        // This robot only collects message texts into avisos.
        Timer robo = SessaoTeste.robo(avisos, w -> { });
        VendaTela tela = new VendaTela(null, true);
        List<VendaDet> linhas = SessaoTeste.campo(tela, "listaVendaDet");
        try {
            SessaoTeste.naTela(() -> {
                try {
                    JTextField codigo = SessaoTeste.campo(tela, "jtf_produtoIntBarras");
                    codigo.setText("1003");
                    SessaoTeste.tecla(codigo, KeyEvent.VK_ENTER);
                    SessaoTeste.tecla(SessaoTeste.campo(tela, "jtf_produtoQuantidade"), KeyEvent.VK_ENTER);
                    ((JTable) SessaoTeste.campo(tela, "jTable1")).setRowSelectionInterval(0, 0);
                    CampoValorNumerico quantidade = SessaoTeste.campo(tela, "jtf_alterarQuantidade");
                    quantidade.setText(4.0);
                    SessaoTeste.tecla(quantidade, KeyEvent.VK_ENTER);
                    // The change to 4 must already hold here, while still on the screen's thread;
                    // avisos is shown if it does not.
                    assertEquals(4, linhas.get(0).getQuantidade(), 0.001, avisos.toString());
                    quantidade.setText(6.0);
                    SessaoTeste.tecla(quantidade, KeyEvent.VK_ENTER);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            });
        } finally {
            robo.cancel();
        }
        assertEquals(4, linhas.get(0).getQuantidade(), 0.001);
        // The refusal of 6 leaves the quantity at 4 and shows exactly one message, with the
        // balance of 5.
        assertTrue(avisos.size() == 1 && avisos.get(0).contains("Estoque Atual: 5,000"), avisos.toString());
    }
}
