package Tabelas;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that paints rows in alternating colours (zebra). Built with a column index, the
 * column is a value column (price, quantity, totals) and is right-aligned, except the unit
 * column (5), which is centred; built without one, the text is left-aligned.
 */
public class TabelaZebrada extends DefaultTableCellRenderer {

    static final Color COR_PAR = Color.WHITE;
    /**
     * Package-private so TabelaPagamento paints the same two colours. Even rows (0, 2, …) are
     * white.
     */
    static final Color COR_IMPAR = new Color(230, 236, 245);

    public TabelaZebrada() {
        setHorizontalAlignment(SwingConstants.LEFT);
    }

    public TabelaZebrada(int coluna) {
        // Only the index picks the alignment: 5 centres, any other value right-aligns. The index
        // is not checked against the table.
        setHorizontalAlignment(coluna == 5 ? SwingConstants.CENTER : SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            // row is the view index, so the stripes keep alternating after sorting or filtering.
            c.setBackground(row % 2 == 0 ? COR_PAR : COR_IMPAR);
            c.setForeground(table.getForeground());
        }
        return c;
    }
}
