/*
 * Tracks one lot's balance through the LoteDao calls made for entries, sales and cancellations,
 * then checks which lots LoteTelaSaida offers and how it answers a requested quantity. The test
 * database is opened once and SessaoTeste.vigia is started; the test is a single sequence whose
 * later steps rely on the balance left by the earlier ones.
 */
package Lote;

import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.naTela;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.SessaoTeste;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lot movements the entry, sale and cancelling code make through LoteDao, and the lot choice
 * a sale makes in LoteTelaSaida.
 */
class LoteTelaSaidaTest {

    private final LoteDao loteDao = new LoteDao();

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_lote");
        SessaoTeste.vigia();
    }

    /**
     * Builds a movement of the given type and quantity for user 1, with the type also used as its
     * reason.
     */
    private LoteDet movimento(int id_lote, String tipo, double quantidade) {
        LoteDet loteDet = new LoteDet();
        loteDet.setId_lote(id_lote);
        loteDet.setId_usuario(1);
        loteDet.setData_hora("2026-12-12 10:00:00");
        loteDet.setTipo(tipo);
        loteDet.setMotivo(tipo);
        loteDet.setQuantidade(quantidade);
        return loteDet;
    }

    @Test
    void entradaVendaECancelamentoMovemOSaldo() throws Exception {
        assertFalse(loteDao.verificaLoteExistente(1, 7, "L001"));
        Lote_2 lote = new Lote_2();
        lote.setId_empresa(1);
        lote.setId_localestoque(1);
        lote.setId_produto(7);
        lote.setNome("L001");
        lote.setData_validade("2027-01-31");
        lote.setTipo("OK");
        int id = loteDao.inserirLote(lote);
        assertTrue(loteDao.verificaLoteExistente(1, 7, "L001"));
        assertEquals(id, loteDao.getIdLote(1, 7, "L001").getId());

        LoteDet entrada = movimento(id, "CC", 10);
        loteDao.inserirLoteDet(entrada);
        // Balance worked through: the entry adds 10, and the NF movement of 4 with a minus sign
        // leaves 6.
        loteDao.ajustaLote("+", entrada);
        loteDao.ajustaLote("-", movimento(id, "NF", 4));
        assertEquals(6.0, loteDao.getLote(id).getSaldo());
        // This ajustaLote is given no sign, and the VC movement of 4 raises the balance from 6
        // back to 10.
        loteDao.ajustaLote(movimento(id, "VC", 4));
        assertEquals(10.0, loteDao.getLote(id).getSaldo());

        // A second lot without balance is not offered; the lot offered is refused for more than
        // its balance and taken for less.
        lote.setNome("L002");
        // The same Lote_2 is reused under a new name; L002 gets no movements, so its balance stays
        // 0 and the screen lists only L001.
        loteDao.inserirLote(lote);
        LoteTelaSaida tela = new LoteTelaSaida(null);
        naTela(() -> tela.carregaLotes(1, 7));
        assertEquals(1, tela.jTable1.getRowCount());
        // quantidade is private, so reflection sets the requested amount: 12 exceeds L001's
        // balance of 10 and is refused, while 3 fits and finishes the choice.
        java.lang.reflect.Field quantidade = LoteTelaSaida.class.getDeclaredField("quantidade");
        quantidade.setAccessible(true);
        quantidade.set(tela, 12d);
        naTela(tela::selecionar);
        esperaMensagem("Saldo do lote L001 insuficiente");
        assertFalse(tela.isFinalizado());
        quantidade.set(tela, 3d);
        naTela(tela::selecionar);
        assertTrue(tela.isFinalizado());
        assertEquals("L001", tela.getLote().getNome());
    }
}
