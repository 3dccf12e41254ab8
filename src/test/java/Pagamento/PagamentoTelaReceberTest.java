package Pagamento;

import Receber.Receber_2;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Receiving titles at the register: the amount taken is the typed one or else the corrected value;
 * a title paid in full (discount included) becomes "CR", a smaller payment leaves the rest open.
 */
class PagamentoTelaReceberTest {

    /**
     * Juros 1.5 and multa 2 are fixed so the tests can check they are carried to juros_rec and
     * multa_rec.
     */
    private static Receber_2 titulo(double corrigido, double recebido, double desconto) {
        Receber_2 r = new Receber_2();
        r.setStatus("AB");
        r.setCorrigido(corrigido);
        r.setValor_rec(recebido);
        r.setValor_desconto(desconto);
        r.setJuros(1.5);
        r.setMulta(2);
        return r;
    }

    @Test
    void tituloQuitadoComDesconto() {
        // 100 paid plus 3.5 discount covers the corrected 103.5, so the title closes as CR with
        // nothing left.
        Receber_2 r = titulo(103.5, 0, 3.5);
        double valor = PagamentoTelaReceber.valorReceber(r);
        assertEquals(103.5, valor, 0.001);
        PagamentoTelaReceber.baixaTitulo(r, 100, "2026-12-12");
        assertEquals("CR", r.getStatus());
        assertEquals(0, r.getValor_arec(), 0.001);
        assertEquals(1.5, r.getJuros_rec(), 0.001);
        assertEquals(2, r.getMulta_rec(), 0.001);
    }

    @Test
    void recebimentoParcialDeixaSaldo() {
        // With 50 typed, that is what is received: 103.5 − 50 leaves 53.5 open and the status
        // stays AB.
        Receber_2 r = titulo(103.5, 50, 0);
        PagamentoTelaReceber.baixaTitulo(r, PagamentoTelaReceber.valorReceber(r), "2026-12-12");
        assertEquals("AB", r.getStatus());
        assertEquals(53.5, r.getValor_arec(), 0.001);
        assertTrue(r.getHistorico().contains("RECEBIMENTO PARCIAL"));
    }
}
