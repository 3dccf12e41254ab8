package newpackage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Right-aligned numeric field in the Brazilian format ("1234,56"): it takes digits, one comma (a
 * typed dot counts as the comma) and a leading minus; shows 2 decimals, or 3 with
 * setUsa3Digitos(true); getValor() reads the number back. The text is rewritten in that format
 * when the field loses focus, and selected when it gains focus so typing replaces it.
 */
public class CampoValorNumerico extends javax.swing.JTextField {

    private boolean usa3Digitos = false;

    public CampoValorNumerico() {
        setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        ((AbstractDocument) getDocument()).setDocumentFilter(new Filtro());
        // Shows "0,00". super.setText skips the override's parse and reselection.
        super.setText(formata(0));
        addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                selectAll();
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                // The round trip through the number rewrites the text in the fixed format: "12,5"
                // becomes "12,50".
                setText(getValor());
            }
        });
    }

    public void setUsa3Digitos(boolean usa3Digitos) {
        this.usa3Digitos = usa3Digitos;
        // Rewrites the current value in the new scale. Going from 3 to 2 rounds half up: "1,235"
        // becomes "1,24".
        super.setText(formata(getValor()));
    }

    public double getValor() {
        return converte(getText());
    }

    public void setText(double valor) {
        setText(formata(valor));
    }

    /**
     * A value written while the field has the focus is selected again, so typing replaces it
     * (without this the caret is left at one end and typing adds to the old value).
     */
    @Override
    public void setText(String texto) {
        // Any text is normalised: "abc" gives "0,00".
        super.setText(formata(converte(texto)));
        if (hasFocus()) {
            selectAll();
        }
    }

    private String formata(double valor) {
        // Going through Double.toString keeps the decimal as written, so 2.675 rounds to "2,68";
        // new BigDecimal(double) would see 2.67499... and give "2,67". toPlainString avoids an
        // exponent: 1.0E7 shows "10000000,00".
        return new BigDecimal(Double.toString(valor)).setScale(usa3Digitos ? 3 : 2, RoundingMode.HALF_UP)
                .toPlainString().replace('.', ',');
    }

    /**
     * "1.234,56" and "1234,56" give 1234.56; a text with no comma takes its dot as the decimal
     * point ("10.5" gives 10.5); anything else but digits and the sign is ignored; empty gives 0.
     */
    private static double converte(String texto) {
        if (texto == null) {
            return 0;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : texto.trim().toCharArray()) {
            if (Character.isDigit(c) || c == ',' || c == '.' || c == '-') {
                sb.append(c);
            }
        }
        String s = sb.toString();
        // With a comma present, every dot is a thousands separator.
        if (s.indexOf(',') >= 0) {
            s = s.replace(".", "").replace(',', '.');
        }
        try {
            // A lone minus gives 0, and so does text that still fails to parse, like "1,2,3".
            return s.isEmpty() || s.equals("-") ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private class Filtro extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
            replace(fb, offset, 0, string, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            if (text == null) {
                fb.replace(offset, length, null, attrs);
                return;
            }
            String atual = fb.getDocument().getText(0, fb.getDocument().getLength());
            // This is the text that will remain, so a comma inside the replaced range does not
            // block a new one: select all and type "5,5".
            String resto = atual.substring(0, offset) + atual.substring(offset + length);
            boolean temVirgula = resto.indexOf(',') >= 0;
            StringBuilder sb = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (Character.isDigit(c)) {
                    sb.append(c);
                } else if ((c == ',' || c == '.') && !temVirgula) {
                    sb.append(',');
                    temVirgula = true;
                } else if (c == '-' && offset == 0 && sb.length() == 0 && !resto.startsWith("-")) {
                    sb.append(c);
                }
            }
            fb.replace(offset, length, sb.toString(), attrs);
        }
    }
}
