package Convenio;

import static CyroDor.SessaoTeste.esperaMensagem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.SessaoTeste;

import Conecxao.GenericDAO;

import Venda.Venda_2;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The agreement a sale is paid by: taken only for a member client with credit for the amount.
 */
class ConvenioTelaPesquisarTest {

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_convenio");
        SessaoTeste.vigia();
        GenericDAO dao = new GenericDAO();
        // Gets id 2, after client 1 of the fresh database. The membership below refers to it and
        // to agreement 1.
        dao.executarSql("insert into cliente (nome, tipo, ativo, id_estado, id_cidade) values ('ANA PAULA', 'F', '1', 20, 20)");
        dao.executarSql("insert into convenio (nome, cnpj_cpf, ativo, id_empresa) values ('CONVENIO TESTE', '12345678000195', '1', 1)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 2, 'M1', 100, '1')");
    }

    /**
     * Opens the choice for a sale of the client and amount; as soon as it opens, the first
     * agreement is taken (Selecionar) and, if the dialog is still open, it is closed.
     */
    private static ConvenioTelaPesquisar escolhe(int id_cliente, double valor) {
        // Daemon, so a timer left running does not keep the JVM alive.
        java.util.Timer seleciona = new java.util.Timer(true);
        seleciona.schedule(new java.util.TimerTask() {
            // Several ticks can be queued while the dialog is up. The flag makes only the first
            // one act.
            private boolean feito;

            @Override
            public void run() {
                SwingUtilities.invokeLater(() -> {
                    for (java.awt.Window w : java.awt.Window.getWindows()) {
                        if (!feito && w.isShowing() && w instanceof ConvenioTelaPesquisar) {
                            feito = true;
                            ConvenioTelaPesquisar tela = (ConvenioTelaPesquisar) w;
                            tela.jb_selecionar.doClick();
                            // Closed here in case Selecionar left it open.
                            tela.dispose();
                        }
                    }
                });
            }
        }, 200, 200);
        try {
            Venda_2 venda = new Venda_2();
            venda.setId_cliente(id_cliente);
            // The finally stops the timer once the constructor has returned.
            return new ConvenioTelaPesquisar(null, venda, valor);
        } finally {
            seleciona.cancel();
        }
    }

    @Test
    void aceitaMembroComCreditoERecusaOsDemais() throws Exception {
        // 50 fits the limit of 100.
        ConvenioTelaPesquisar aceita = escolhe(2, 50);
        assertTrue(aceita.isFinalizado());
        assertEquals("CONVENIO TESTE", aceita.getConvenio().getNome());

        // 150 is over the limit of 100.
        assertFalse(escolhe(2, 150).isFinalizado());
        esperaMensagem("sem crédito disponível");
        // Client 1 has no membership in the agreement.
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
        // Explicit ids so the memberships and the debt below can refer to them.
        dao.executarSql("insert into cliente (id, nome, tipo, ativo, id_estado, id_cidade) values (3, 'BRUNO LIMA', 'F', '1', 20, 20)");
        dao.executarSql("insert into convenio (id, nome, cnpj_cpf, ativo, id_empresa) values (2, 'CONVENIO DOIS', '98765432000198', '1', 1)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 3, 'M2', 100, '1'), (2, 3, 'M3', 100, '1')");
        dao.executarSql("insert into receber (id_empresa, id_cliente, id_convenio, id_pagamento, tipo, status, valor_original) values (1, 3, 1, 1, 'FV', 'CA', 60)");
        // Limit 100 minus the open 60 on agreement 1 leaves 40. The limit of agreement 2 is not
        // added, so 40 passes and 40.01 does not.
        assertTrue(new ConvenioDao().verificaCreditoDispoinivel(1, 3, 40));
        assertFalse(new ConvenioDao().verificaCreditoDispoinivel(1, 3, 40.01));
    }
}
