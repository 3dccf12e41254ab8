/*
 * Pins the results of Funcoes's static helpers to exact values, with no database or screen. The
 * tests cover money and quantity formats, column padding, rounding, discounts and margins,
 * CPF/CNPJ checks and masks, date conversions, XML stored as text, and Extenso's amount in words.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The formatting, rounding, discount/margin and CPF/CNPJ rules of Funcoes that receipts, fiscal
 * documents and screens rest on.
 */
class FuncoesTest {

    @Test
    void formatosDeValorCodigoEColunas() {
        // Brazilian format: '.' groups thousands, ',' separates two decimals, and the sign is kept
        // on values below one.
        assertEquals("1.234,50", Funcoes.formatoReal(1234.5));
        assertEquals("-0,10", Funcoes.formatoReal(-0.1));
        // The double 2.345 sits just below 2.345 in binary, yet the result rounds up to 2,35.
        assertEquals("2,35", Funcoes.formatoReal(2.345));
        assertEquals("1234.50", Funcoes.formatoReal2Casas(1234.5));
        // 0.1 + 0.2 is slightly above 0.3 as a double; four places hide that and give 0.3000.
        assertEquals("0.3000", Funcoes.formatoReal4Casas(0.1 + 0.2));
        // Accepts a comma decimal and returns a dot with two places.
        assertEquals("12.50", Funcoes.formatoReal2Casas("12,5"));
        assertEquals("2,000", Funcoes.formatoQuantidade3(2));
        assertEquals("000000042", Funcoes.formatoCodigo9(42));
        assertEquals("07", Funcoes.formatoCodigo2(7.0));
        // The width argument is the last position, not the length: "AB" at 5 fills six characters,
        // and "ABCDEF" at 3 is cut to four.
        assertEquals("AB    ", Funcoes.algLeft("AB", 5));
        assertEquals("    AB", Funcoes.algRight("AB", 5));
        // the last position callers pass: a 13-digit EAN at 12, Sintegra's 14-digit CNPJ at 13
        assertEquals("7891000000028", Funcoes.algRight("7891000000028", 12));
        assertEquals("ABCD", Funcoes.algLeft("ABCDEF", 3));
        // centralizarTexto uses the width as a length: 5 gives five characters, with the odd space
        // on the right.
        assertEquals(" AB  ", Funcoes.centralizarTexto("AB", 5));
        assertEquals("3524 0512 3456", Funcoes.formatChaveAcesso("352405123456"));
        assertEquals("Acao Sao Joao", Funcoes.removerAcentos("Ação São João"));
        assertEquals("11 12345678", Funcoes.removeMascaras("(11) 1234-5678"));
    }

    @Test
    void arredondamentos() {
        // ABNT (half to even) for taxes and discounts; half up elsewhere; ceiling on request.
        assertEquals(0.12, Funcoes.descontoANBT(0.25, 50));
        assertEquals(0.14, Funcoes.descontoANBT(0.27, 50));
        assertEquals(12.5, Funcoes.descontoANBT(100, 12.5));
        // Half up: 10.005 becomes 10.01. With true the value is rounded up instead, so 10.001 also
        // becomes 10.01.
        assertEquals(10.01, Funcoes.arredondarValor(10.005, 2, false));
        assertEquals(10.01, Funcoes.arredondarValor(10.001, 2, true));
        // Rounding up does not lift 0.30000000000000004 to 0.31.
        assertEquals(0.3, Funcoes.arredondarValor(0.1 + 0.2, 2, true));
        assertEquals(2.35, Funcoes.formatoReal2(2.345));
        assertEquals(10.2, Funcoes.calcularAliquotaReduzida(17, 40));
        assertEquals(60.0, Funcoes.calcularVbcReducao(100, 40));
    }

    @Test
    void descontosAcrescimosEMargens() {
        // Returns the discount as a percentage: 10 off 200 is 5%. A zero total gives 0.0, not a
        // division error.
        assertEquals(5.0, Funcoes.descontoReal(200, 10));
        assertEquals(0.0, Funcoes.descontoReal(0, 10));
        // 2.5% of 200 is 5.0.
        assertEquals(5.0, Funcoes.acrescimo(200, 2.5));
        // Cost 8 and price 10 give (10 − 8) / 8 = 25%.
        assertEquals(25.0, Funcoes.margemLucro(8, 10));
        assertEquals(15.0, Funcoes.getMarkUp(10, 20, 30));
        assertEquals(30.0, Funcoes.getMarkUpMargem(10, 15, 20));
    }

    @Test
    void cpfECnpj() {
        assertTrue(Funcoes.ValidaCpfCnpj("529.982.247-25"));
        // Changing only the last check digit must fail the check.
        assertFalse(Funcoes.ValidaCpfCnpj("529.982.247-24"));
        // Repeated digits are rejected even though their check digits work out.
        assertFalse(Funcoes.ValidaCPF("111.111.111-11"));
        assertTrue(Funcoes.ValidaCpfCnpj("11.222.333/0001-81"));
        assertFalse(Funcoes.ValidaCpfCnpj("11.222.333/0001-80"));
        // A string too short to be a CPF or a CNPJ is rejected.
        assertFalse(Funcoes.ValidaCpfCnpj("123"));
        // The mask is chosen by length: 11 digits get the CPF mask and 14 get the CNPJ mask.
        assertEquals("529.982.247-25", Funcoes.formataCpf_Cnpj("52998224725"));
        assertEquals("11.222.333/0001-81", Funcoes.formataCpf_Cnpj("11222333000181"));
    }

    @Test
    void datas() {
        // "A" converts to year-month-day with dashes; lowercase "a" with false gives the same
        // digits with no separators.
        assertEquals("2024-05-31", Funcoes.formataData("31/05/2024", "A", true));
        assertEquals("20240531", Funcoes.formataData("31/05/2024", "a", false));
        // "B" converts back to day/month/year and drops the time; a null input returns null.
        assertEquals("31/05/2024", Funcoes.formataData("2024-05-31 10:00:00", "B", true));
        assertNull(Funcoes.formataData(null, "B", true));
        assertEquals("31/05/2024 14:05:09", Funcoes.formataDataHoraBrasil("2024-05-31 14:05:09.0"));
        assertEquals("2024-05-31 14:05:09", Funcoes.formataDataUSAZone("2024-05-31T14:05:09-03:00"));
        // A day that does not exist in the month gives null instead of a rolled-over date.
        assertNull(Funcoes.formataDataUSA("31/02/2024"));
        // The empty input mask is accepted as valid.
        assertTrue(Funcoes.validaDataHoraAceitaVazil("  /  /       :  :  "));
        assertTrue(Funcoes.validaData("31022024"));
        assertFalse(Funcoes.validaData("29022024"));
        // From the first to the thirty-first of the same month counts 30 days.
        assertEquals(30, Funcoes.getDiasEntreDatas("01/05/2024", "31/05/2024"));
        assertEquals("SEGUNDA-FEIRA", Funcoes.getSemana("Monday"));
    }

    @Test
    void xmlGuardadoComoTexto() throws Exception {
        String xml = "<mdfeProc><xNome>São João</xNome></mdfeProc>";
        String guardado = Funcoes.xmlCompress(xml);
        // The stored form uses only Base64 characters, so it fits a text column.
        assertTrue(guardado.matches("[A-Za-z0-9+/=]+"));
        // Decompressing the stored text's bytes must restore the accented XML exactly.
        assertEquals(xml, Funcoes.xmlDecompress(guardado.getBytes()));
    }

    @Test
    void valorPorExtenso() {
        // The double 1234.56 is not exact in BigDecimal, yet the words still come out with
        // fifty-six centavos.
        assertEquals("mil duzentos e trinta e quatro reais e cinquenta e seis centavos",
                new Extenso().write(new BigDecimal(1234.56)));
    }
}
