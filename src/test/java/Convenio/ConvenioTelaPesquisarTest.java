/*
 * Seeds one client, one agreement and a membership with a credit limit of 100, then exercises
 * ConvenioTelaPesquisar, ConvenioDao.verificaCreditoDispoinivel and both payment screens. The
 * dialog's constructor does not return while the dialog is showing, so the choice is driven from
 * timers that act on the Swing thread: escolhe uses its own timer, and the third test uses the
 * robot from SessaoTeste.robo. Refusals are checked through the messages the session collects, via
 * esperaMensagem. Rows added by a later test stay in the shared session database.
 */
package Convenio;

import static CyroDor.SessaoTeste.esperaMensagem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.SessaoTeste;

import Conecxao.GenericDAO;

import Pagamento.PagamentoTelaMelviVel;
import Pagamento.PagamentoTelaPdvNfce;

import Recebimento.Recebimento_2;

import Venda.Venda_2;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import newpackage.CampoValorNumerico;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The agreement a sale is paid by: taken only for a member client with credit for the amount.
 */
class ConvenioTelaPesquisarTest {

    /**
     * Inserts without ids rely on generated keys: the membership names client 2 and agreement 1,
     * so the client inserted here is expected to get id 2, while client 1 already exists and is
     * used below as a non-member.
     */
    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_convenio");
        SessaoTeste.vigia();
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into cliente (nome, tipo, ativo, id_estado, id_cidade) values ('ANA PAULA', 'F', '1', 20, 20)");
        dao.executarSql("insert into convenio (nome, cnpj_cpf, ativo, id_empresa) values ('CONVENIO TESTE', '12345678000195', '1', 1)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 2, 'M1', 100, '1')");
    }

    /**
     * Opens the choice for a sale of the client and amount; as soon as it opens, the first
     * agreement is taken (Selecionar) and, if the dialog is still open, it is closed.
     */
    private static ConvenioTelaPesquisar escolhe(int id_cliente, double valor) {
        // A daemon timer, so it cannot keep the JVM alive; it first fires after 200 ms and then
        // every 200 ms until cancelled.
        java.util.Timer seleciona = new java.util.Timer(true);
        seleciona.schedule(new java.util.TimerTask() {
            private boolean feito;

            @Override
            public void run() {
                // The window scan and the button click are posted to the Swing event thread with
                // invokeLater.
                SwingUtilities.invokeLater(() -> {
                    for (java.awt.Window w : java.awt.Window.getWindows()) {
                        // feito limits the click to one, even if the timer fires again before the
                        // constructor returns and the timer is cancelled.
                        if (!feito && w.isShowing() && w instanceof ConvenioTelaPesquisar) {
                            feito = true;
                            ConvenioTelaPesquisar tela = (ConvenioTelaPesquisar) w;
                            tela.jb_selecionar.doClick();
                            // If Selecionar leaves the dialog open, as on a refusal, dispose
                            // closes it so the constructor can return.
                            tela.dispose();
                        }
                    }
                });
            }
        }, 200, 200);
        try {
            Venda_2 venda = new Venda_2();
            venda.setId_cliente(id_cliente);
            return new ConvenioTelaPesquisar(null, venda, valor);
        } finally {
            // Cancelled in finally, whether the constructor returns or throws, so no later dialog
            // is clicked by this timer.
            seleciona.cancel();
        }
    }

    @Test
    void aceitaMembroComCreditoERecusaOsDemais() throws Exception {
        ConvenioTelaPesquisar aceita = escolhe(2, 50);
        assertTrue(aceita.isFinalizado());
        assertEquals("CONVENIO TESTE", aceita.getConvenio().getNome());

        // 150 is above the limit of 100, so the agreement is refused; client 1 has no membership
        // at all.
        assertFalse(escolhe(2, 150).isFinalizado());
        esperaMensagem("sem crédito disponível");
        assertFalse(escolhe(1, 10).isFinalizado());
        esperaMensagem("Cliente não pertence ao convênio CONVENIO TESTE");
    }

    /**
     * A client in two agreements: an open debt of 60 on this agreement leaves 40 of its limit of
     * 100, the other membership aside.
     */
    @Test
    void debitoContadoUmaVezParaMembroDeDoisConvenios() throws Exception {
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into cliente (id, nome, tipo, ativo, id_estado, id_cidade) values (3, 'BRUNO LIMA', 'F', '1', 20, 20)");
        dao.executarSql("insert into convenio (id, nome, cnpj_cpf, ativo, id_empresa) values (2, 'CONVENIO DOIS', '98765432000198', '1', 1)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 3, 'M2', 100, '1'), (2, 3, 'M3', 100, '1')");
        // An open 'CA' receivable of 60 on agreement 1 leaves 100 - 60 = 40: 40 must pass and
        // 40.01 must fail, and the debt-free membership in agreement 2 must not add to it.
        dao.executarSql("insert into receber (id_empresa, id_cliente, id_convenio, id_pagamento, tipo, status, valor_original) values (1, 3, 1, 1, 'FV', 'CA', 60)");
        assertTrue(new ConvenioDao().verificaCreditoDispoinivel(1, 3, 40));
        assertFalse(new ConvenioDao().verificaCreditoDispoinivel(1, 3, 40.01));
    }

    /**
     * A sale of 30,00 paid in either payment screen: 10,00 by the agreement, then the rest in cash.
     * Only the agreement's receipt carries the agreement; the cash one carries none.
     */
    @Test
    void convenioNaoPassaAoRecebimentoSeguinte() throws Exception {
        GenericDAO dao = new GenericDAO();
        // Payment 49 is named CONVENIO, matching the item chosen in the combo below, and the first
        // receipt must carry this id.
        dao.executarSql("insert into pagamento (id, ativo, nome, n_maxparcela, pode_nsu, pode_tef, pode_vercredito, pode_finalizarviaintegracao, pode_rpt) values (49, '1', 'CONVENIO', '0X', 'N', 'N', 'N', 'N', 'T')");
        dao.executarSql("insert into cliente (id, nome, tipo, ativo, pode_aprazo, id_estado, id_cidade) values (4, 'CARLA SOUZA', 'F', '1', 'S', 20, 20)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 4, 'M4', 100, '1')");
        // The same run is made for PagamentoTelaPdvNfce (true) and PagamentoTelaMelviVel (false).
        for (boolean pdv : new boolean[]{true, false}) {
            Venda_2 venda = new Venda_2();
            venda.setId_cliente(4);
            venda.setCliente(new Cliente.ClienteDao().getCliente(4));
            venda.setSub_total(30);
            venda.setTotal(30);
            JDialog tela = pdv ? new PagamentoTelaPdvNfce(null, venda) : new PagamentoTelaMelviVel(null, venda);
            // ocupado keeps the robot out of the payment-screen branch while the Enter key is
            // being handled, because the agreement dialog opened by that key can keep the handler
            // busy while the timer fires again.
            boolean[] ocupado = {false};
            java.util.Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
                if (w instanceof ConvenioTelaPesquisar) {
                    JTable agreements = SessaoTeste.campo(w, "jTable1");
                    for (int i = 0; i < agreements.getRowCount(); i++) {
                        // Column 1 holds the agreement name; the matching row is selected before
                        // Selecionar is clicked.
                        if ("CONVENIO TESTE".equals(agreements.getValueAt(i, 1))) {
                            agreements.setRowSelectionInterval(i, i);
                        }
                    }
                    ((ConvenioTelaPesquisar) w).jb_selecionar.doClick();
                } else if (w == tela && !ocupado[0]) {
                    JTable tabela = SessaoTeste.campo(w, "jTable1");
                    JComboBox<?> forma = SessaoTeste.campo(w, "jcb_formaPagamento");
                    ocupado[0] = true;
                    // First pass (no receipts yet): 10.00 by CONVENIO; later pass: the first form
                    // in the combo pays the remaining 20.00 and must produce payment id 1 with no
                    // agreement.
                    if (tabela.getRowCount() == 0) {
                        ((CampoValorNumerico) SessaoTeste.campo(w, "jtf_recebimento")).setText(10.0);
                        forma.setSelectedItem("CONVENIO");
                    } else {
                        forma.setSelectedIndex(0);
                    }
                    SessaoTeste.tecla(forma, KeyEvent.VK_ENTER);
                    ocupado[0] = false;
                }
            });
            try {
                // The receipts are read only after setVisible returns, and the robot is cancelled
                // in finally either way.
                tela.setVisible(true);
            } finally {
                robo.cancel();
            }
            ArrayList<Recebimento_2> recebimentos = pdv ? ((PagamentoTelaPdvNfce) tela).getListaRecebimentos() : ((PagamentoTelaMelviVel) tela).getListaRecebimentos();
            // The collected messages are attached so a failed count shows what the screens said.
            assertEquals(2, recebimentos.size(), SessaoTeste.MENSAGENS.toString());
            assertEquals(49, recebimentos.get(0).getId_pagamento());
            assertEquals(1, recebimentos.get(0).getId_convenio());
            assertEquals(1, recebimentos.get(1).getId_pagamento());
            assertEquals(0, recebimentos.get(1).getId_convenio(), pdv ? "PDV" : "venda");
        }
    }
}
