package NFUtil;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The access key: field layout, padding, and the modulus 11 check digit.
 */
class ChaveAcessoNFeTest {

    @Test
    void chaveDoManualComDigitoVerificador() {
        // The masked CNPJ comes out as digits only. The serie 12 is padded to 012 and the number
        // 780 to 000000780.
        ChaveAcessoNFe ch = new ChaveAcessoNFe();
        // The key printed in the NF-e manual's example: check digit 5.
        assertEquals("52060433009911002506550120000007800267301615",
                ch.getChaveAcesso("52", "0604", "33.009.911/0025-06", "55", "12", "0", "780", "26730161"));
        assertEquals(5, ch.getCdv());
    }

    @Test
    void restoZeroOuUmDaDigitoZero() {
        // 11 - remainder gives 10 or 11 here, so the digit is 0.
        assertEquals(0, ChaveAcessoNFe.calcularDv("3526121122233300018155001000000001110000001"));
        assertEquals(2, ChaveAcessoNFe.calcularDv("3526121122233300018165001000000042110000042"));
    }
}
