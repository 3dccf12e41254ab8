package newpackage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The money/quantity field reads back what the screens put in it, in the Brazilian format.
 */
class CampoValorNumericoTest {

    @Test
    void leEEscreveNoFormatoBrasileiro() {
        CampoValorNumerico c = new CampoValorNumerico();
        assertEquals("0,00", c.getText());
        c.setText("1.234,56");
        assertEquals(1234.56, c.getValor(), 0.0001);
        assertEquals("1234,56", c.getText());
        c.setText(10.005);
        assertEquals("10,01", c.getText());
        c.setUsa3Digitos(true);
        c.setText(2.5);
        assertEquals("2,500", c.getText());
        assertEquals(2.5, c.getValor(), 0.0001);
        c.setText("");
        assertEquals(0, c.getValor(), 0.0001);
    }

    @Test
    void campoTextoSoDigitosELimite() {
        CampoTexto t = new CampoTexto();
        t.setAceitaTexto(false);
        t.setNumeroDeCaracteres(3);
        t.setText("a1b2c3d4");
        assertEquals("123", t.getText());
    }
}
