package Convenio;

import static Cliente.TelaTeste.esperaMensagem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Cliente.TelaTeste;

import Conecxao.GenericDAO;

import Venda.Venda_2;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The agreement a sale is paid by: taken only for a member client with credit for the amount.
 */
class ConvenioTelaPesquisarTest {

    @BeforeAll
    static void sessao() throws Exception {
        TelaTeste.preparaSessao("lc_t_h5_convenio");
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into cliente (nome, tipo, ativo, id_estado, id_cidade) values ('ANA PAULA', 'F', '1', 20, 20)");
        dao.executarSql("insert into convenio (nome, cnpj_cpf, ativo, id_empresa) values ('CONVENIO TESTE', '12345678000195', '1', 1)");
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 2, 'M1', 100, '1')");
    }

    @AfterAll
    static void fim() {
        TelaTeste.encerra();
    }

    /**
     * Opens the choice for a sale of the client and amount; as soon as it opens, the first
     * agreement is taken (Selecionar) and, if the dialog is still open, it is closed.
     */
    private static ConvenioTelaPesquisar escolhe(int id_cliente, double valor) {
        AWTEventListener seleciona = evento -> {
            if (evento.getID() == WindowEvent.WINDOW_OPENED && evento.getSource() instanceof ConvenioTelaPesquisar) {
                ConvenioTelaPesquisar tela = (ConvenioTelaPesquisar) evento.getSource();
                tela.jb_selecionar.doClick();
                tela.dispose();
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(seleciona, AWTEvent.WINDOW_EVENT_MASK);
        try {
            Venda_2 venda = new Venda_2();
            venda.setId_cliente(id_cliente);
            return new ConvenioTelaPesquisar(null, venda, valor);
        } finally {
            Toolkit.getDefaultToolkit().removeAWTEventListener(seleciona);
        }
    }

    @Test
    void aceitaMembroComCreditoERecusaOsDemais() throws Exception {
        ConvenioTelaPesquisar aceita = escolhe(2, 50);
        assertTrue(aceita.isFinalizado());
        assertEquals("CONVENIO TESTE", aceita.getConvenio().getNome());

        assertFalse(escolhe(2, 150).isFinalizado());
        esperaMensagem("sem crédito disponível");
        assertFalse(escolhe(1, 10).isFinalizado());
        esperaMensagem("Cliente não pertence ao convênio CONVENIO TESTE");
    }
}
