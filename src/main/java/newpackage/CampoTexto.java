/*
 * Text field whose document filter screens every insert and replace. In digits-only mode it drops
 * each non-digit character, and when a limit is set it cuts the incoming text to the room left.
 * insertString is sent through replace, so typing, pasting and setText follow one rule.
 */
package newpackage;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field that limits how many characters it holds (setNumeroDeCaracteres, 0 = no limit) and,
 * with setAceitaTexto(false), takes digits only. Text given by setText passes the same filter.
 */
public class CampoTexto extends javax.swing.JTextField {

    private boolean aceitaTexto = true;
    private int numeroDeCaracteres = 0;

    /**
     * The filter is an inner class that reads this field's current settings on each edit, so
     * changing them later affects only later edits, not text already in the field.
     */
    public CampoTexto() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new Filtro());
    }

    public void setAceitaTexto(boolean aceitaTexto) {
        this.aceitaTexto = aceitaTexto;
    }

    public void setNumeroDeCaracteres(int numeroDeCaracteres) {
        this.numeroDeCaracteres = numeroDeCaracteres;
    }

    private class Filtro extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
            replace(fb, offset, 0, string, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            // A null text means a pure removal and is passed through unfiltered.
            if (text == null) {
                fb.replace(offset, length, null, attrs);
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (aceitaTexto || Character.isDigit(c)) {
                    sb.append(c);
                }
            }
            if (numeroDeCaracteres > 0) {
                // Room left is the limit minus the length once the replaced span is gone: limit 5,
                // text "abcd", "bc" selected and "xyz" pasted gives 5 - (4 - 2) = 3, so all three
                // characters fit.
                int livre = numeroDeCaracteres - (fb.getDocument().getLength() - length);
                if (livre < 0) {
                    // If the text is already longer than a lower limit set later, the room is held
                    // at 0, so new characters are dropped but the replaced span is still removed.
                    livre = 0;
                }
                if (sb.length() > livre) {
                    sb.setLength(livre);
                }
            }
            fb.replace(offset, length, sb.toString(), attrs);
        }
    }
}
