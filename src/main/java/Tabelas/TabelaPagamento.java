package Tabelas;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer of the payment tables: zebra rows, and the text aligned as given
 * (a SwingConstants value: LEFT = 2, RIGHT = 4).
 */
public class TabelaPagamento extends DefaultTableCellRenderer {

    /**
     * The value is passed to Swing unchanged; this class does not check it.
     */
    public TabelaPagamento(int alinhamento) {
        setHorizontalAlignment(alinhamento);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the selection colours from super. The foreground is reset because
        // one renderer component is reused for every cell.
        if (!isSelected) {
            c.setBackground(row % 2 == 0 ? TabelaZebrada.COR_PAR : TabelaZebrada.COR_IMPAR);
            c.setForeground(table.getForeground());
        }
        return c;
    }
}
