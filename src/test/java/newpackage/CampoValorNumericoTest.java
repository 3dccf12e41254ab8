/*
 * Checks CampoValorNumerico's conversion between text and values, the way typing replaces the
 * value in a focused field shown in a real JFrame, and CampoTexto's digit filter and length limit.
 */
package newpackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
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
        // The thousands dot is dropped when the value is read back.
        assertEquals("1234,56", c.getText());
        c.setText(10.005);
        // 10.005 is shown rounded to two places, as 10,01.
        assertEquals("10,01", c.getText());
        c.setUsa3Digitos(true);
        c.setText(2.5);
        // In three-digit mode, 2.5 shows three decimals.
        assertEquals("2,500", c.getText());
        assertEquals(2.5, c.getValor(), 0.0001);
        c.setText("");
        // An empty text reads as zero.
        assertEquals(0, c.getValor(), 0.0001);
    }

    /**
     * The payment screens write the open value into the focused field; typing then replaces it
     * ("100" over "73,60" gives 100, not 73,60100).
     */
    @Test
    void digitarComFocoSubstituiOValor() throws Exception {
        CampoValorNumerico c = new CampoValorNumerico();
        JFrame f = new JFrame();
        try {
            SwingUtilities.invokeAndWait(() -> {
                f.add(c);
                f.pack();
                f.setVisible(true);
                c.requestFocusInWindow();
            });
            // Focus arrives asynchronously, so the test polls every 20 ms for up to 10 s.
            long fim = System.currentTimeMillis() + 10000;
            while (!c.hasFocus() && System.currentTimeMillis() < fim) {
                Thread.sleep(20);
            }
            assertTrue(c.hasFocus());
            // setText and the typed keys run in one EDT task, so no other event comes between
            // them.
            SwingUtilities.invokeAndWait(() -> {
                c.setText("73,60");
                for (char ch : "100".toCharArray()) {
                    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
                }
            });
            assertEquals(100, c.getValor(), 0.0001);
        } finally {
            // Runs in finally, so the window is disposed even when an assert fails.
            SwingUtilities.invokeAndWait(f::dispose);
        }
    }

    @Test
    void campoTextoSoDigitosELimite() {
        CampoTexto t = new CampoTexto();
        t.setAceitaTexto(false);
        t.setNumeroDeCaracteres(3);
        t.setText("a1b2c3d4");
        // The letters are dropped, leaving 1234, and the limit of 3 keeps 123.
        assertEquals("123", t.getText());
    }
}
