package Boleto;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BoletoUtilTest {

    @Test
    void digitosDoNossoNumeroDeCadaBanco() {
        // Bradesco's manual: carteira 19, nosso numero 00000000002 -> 8; remainder 1 -> P.
        assertEquals("8", BoletoUtil.getDVBancoBradesco("00000000002", "19"));
        assertEquals("P", BoletoUtil.getDVBancoBradesco("00000000006", "00"));
        // Itaú's manual: agência 0057, conta 12345, carteira 110, nosso numero 12345678 -> 8.
        assertEquals("8", BoletoUtil.getDV10BancoItau("0057", "12345", "110", "12345678"));
        // Modulo 11 weights 2..9: remainder 1 gives X (BB) or 0 (Caixa); remainder 0 gives 0 at both.
        assertEquals("1", BoletoUtil.getDV11BancoBrasil("5"));
        assertEquals("X", BoletoUtil.getDV11BancoBrasil("6"));
        assertEquals("0", BoletoUtil.getDV11BancoBrasil("28"));
        // Remainder 1 gives 0 at Caixa, where BB gives X.
        assertEquals("0", BoletoUtil.getDV11BancoCaixa("6"));
        assertEquals("0", BoletoUtil.getDV11BancoCaixa("0"));
        assertEquals("6", BoletoUtil.getDV11BancoSicoob("12"));
        assertEquals("7", BoletoUtil.getDV11Santander("5"));
        assertEquals("8", BoletoUtil.getDV11Santander("00000000001"));
        assertEquals("3", BoletoUtil.getDV11BancoSicred("1234561234524200001"));
    }
}
