/*
 * Exports a Swing JTable to a landscape A4 PDF named after tipoRelatorio in the working directory,
 * then opens it with the desktop's default viewer. runReport stores the table and the report type
 * in fields before getPdfPTable reads them, so the table builder works only after runReport has
 * set them.
 */
package Util;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import javax.swing.JTable;

public class JTableToPDF {

    private JTable jTable;
    private String tipoRelatorio;

    public void runReport(JTable jtable, String tipoRelatorio) throws Exception {
        this.jTable = jtable;
        this.tipoRelatorio = tipoRelatorio;
        Document document = new Document(PageSize.A4.rotate());
        File file = new File("./" + tipoRelatorio + ".pdf");
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // Rotated A4 is landscape, so A4's height of 842 points is the usable width; minus 50, the
        // table is 792 points wide.
        document.add(getPdfPTable(PageSize.A4.getHeight() - 50)); //Declaring Table size to be added to PDF
        document.close();

        Desktop desktop = Desktop.getDesktop();
        desktop.open(file);
        // The file is removed when the JVM exits, not when the viewer closes.
        file.deleteOnExit();

    }

    private PdfPTable getPdfPTable(float w) throws Exception {

        PdfPTable tab = new PdfPTable(jTable.getColumnCount());

        Font fontHeader = FontFactory.getFont(FontFactory.COURIER, 7, Font.BOLD);
        Font fontBody = FontFactory.getFont(FontFactory.COURIER, 7, Font.NORMAL);

        tab.setTotalWidth(w);
        tab.setLockedWidth(true);
        // Preferred Swing widths act as relative weights within the locked total width; widths 100
        // and 300 give 198 and 594 of the 792 points.
        float headerwidths[] = new float[jTable.getColumnCount()];
        for (int i = 0; i < jTable.getColumnCount(); i++) {
            headerwidths[i] = new Float(jTable.getColumnModel().getColumn(i).getPreferredWidth());
        }
        tab.setWidths(headerwidths);

        PdfPCell cell = null;

        for (int i = 0; i < jTable.getColumnCount(); i++) {
            cell = new PdfPCell(new Phrase(jTable.getColumnName(i), fontHeader));
            cell.setBackgroundColor(new Color(195, 195, 195));
            tab.addCell(cell);
        }

        int rowCount = jTable.getRowCount();
        int collumCount = jTable.getColumnCount();

        for (int x = 0; x < rowCount; x++) {
            tab.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            for (int y = 0; y < collumCount; y++) {
                // The renderer is asked only for its component, so that the cell can copy its
                // background colour; the value passed is null, and the cell text comes from
                // getData.
                Component c = 
                    jTable.getCellRenderer(x, y).getTableCellRendererComponent(jTable, null, false, true, x, y);
                if (tipoRelatorio.equalsIgnoreCase("planocontas")) {
                    if (y == 0) {
                        // For planocontas the first column keeps only the text after the first
                        // hyphen: 1.1 - Caixa becomes 1.1-Caixa and then Caixa. The value must be
                        // non-null and contain a hyphen, or this line throws.
                        cell = new PdfPCell(new Phrase(getData(jTable, x, y).toString().replace(" - ", "-").split("-")[1], fontBody));
                    } else {
                        // Null cell values print as empty text.
                        cell = new PdfPCell(new Phrase(Objects.toString(getData(jTable, x, y), ""), fontBody));
                    }
                } else {
                    cell = new PdfPCell(new Phrase(Objects.toString(getData(jTable, x, y), ""), fontBody));
                }
                cell.setBackgroundColor(c.getBackground());
                tab.addCell(cell);
            }
        }
        return tab;
    }

    private Object getData(JTable table, int row_index, int col_index) throws Exception {
        // Row and column indexes are view indexes; the table converts them to model indexes, so
        // sorting or moving columns in the view is reflected.
        return table.getValueAt(row_index, col_index);
    }

    public static void main(String[] args) {

    }
}
