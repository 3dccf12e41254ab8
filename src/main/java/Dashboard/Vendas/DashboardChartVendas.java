/*
 * Builds JFreeChart ring, bar and line charts from pie or category datasets handed in by the
 * caller, shows each chart inside a caller-supplied Swing panel, and keeps a rendered copy of it
 * as an image. Each public method runs the same path: it creates the chart, either through
 * ChartFactory or directly around one of the inner RingPlot subclasses; it styles the plot,
 * renderer, axes, labels and tooltips; and it swaps a new ChartPanel in as the panel's only child.
 * All public methods except ringVendasPorUsuario then render the chart at the panel's current size
 * into one of the public BufferedImage fields, passing it through a PNG encode and decode. The
 * methods share no state beyond those image fields and the white background constant, so they can
 * be called in any order, and a field holds the image from the latest successful call that writes
 * it. A panel must already have a non-zero width and height when a capturing method runs.
 */
package Dashboard.Vendas;

import Util.Funcoes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.labels.PieToolTipGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlotState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.RingPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;
import org.jfree.util.Rotation;
import org.jfree.util.UnitType;

/**
 * Keeps no configuration of its own beyond the image fields, so one instance can build any number
 * of charts. Calling a method again for the same panel replaces that panel's chart instead of
 * stacking a second one, because the panel is emptied before the new ChartPanel is added.
 */
public class DashboardChartVendas {

    /**
     * White fill used for every legend and for the whole background of the bar and line charts.
     * The ring charts take their chart and plot background from the host panel instead, so only
     * their legend boxes stay white.
     */
    private final static Color CORBACKGROUND = Color.WHITE;
    /**
     * Latest rendered image of each chart, written by the builder method for the same topic and
     * null until that method has reached its capture step. vendasProdutosMaisVendidos is written
     * by both ringVendasProdutosMaisVendidos and barVendasProdutosMaisVendidos, so it holds
     * whichever ran last. vendasPorUsuario is written only by barVendasPorUsuario, because
     * ringVendasPorUsuario captures no image. vendasDia comes from barVendasPorDia and
     * devolucaoVendas from ringDevolucaoVenda.
     */
    public BufferedImage
            vendasPorFormaPagamento,
            vendasMargemLucro,
            vendasPorCategoria,
            vendasPorSubcategoria,
            vendasPorUsuario,
            vendasProdutosMaisVendidos,
            ticketMedioUltimas12Horas,
            ticketMedioUltimas12HorasPerc,
            vendasDia,
            categoriaMargemFaturamento,
            fluxoVendas12Horas,
            fluxoVendas12HorasPerc,
            vendasUltimos3Anos,
            vendasUltimos3AnosPerc,
            vendasComparativoMensal,
            vendasComparativoMensalPerc,
            vendasLucroComparativoMensal,
            vendasLucroComparativoMensalPerc,
            vendasEmpresaMensal,
            vendasEmpresaMensalPerc,
            devolucaoVendas,
            devolucaoUsuario,
            devolucaoProdutosMaisDevolvidos;

    /**
     * Overlays a flat average line. It sums row 0 of the dataset across every column, divides the
     * sum by the column count, and installs at plot index 0 a one-series dataset that holds that
     * mean in every column, together with a line-only renderer. On a plot made by ChartFactory,
     * index 0 is the slot that holds the plot's own data, so the call replaces that dataset and
     * renderer instead of adding to them. Only row 0 enters the total; values in other series play
     * no part.
     */
    private void calulaMediaBarChart(CategoryDataset dataset, CategoryPlot plot){
        // A fresh dataset is made on every call, so nothing from an earlier average survives.
        DefaultCategoryDataset datasetMedia = new DefaultCategoryDataset();
        double
                valorTotal = 0;
        for (int i = 0; i < dataset.getColumnCount(); i++) {
            // Null cells add zero to the total. The cast unboxes through Double, so every non-null
            // cell must be a Double instance; an Integer or BigDecimal value throws
            // ClassCastException here.
            valorTotal += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
        }
        // Worked example: columns holding 100, 200 and null give a total of 300 over 3 columns, so
        // the mean is 100, not 150, because the null column still counts in the divisor. With zero
        // columns the division is 0.0/0 and yields NaN, and the loop below then adds no points.
        double
                media = valorTotal/dataset.getColumnCount();

        for(int i = 0; i < dataset.getColumnCount(); i++){
            // Every column gets the same value, so the line is horizontal across the whole axis.
            // The series key embeds the mean formatted by Funcoes.formatoReal, so the legend text
            // changes with the data. Column keys are copied from the source dataset so the points
            // land on the source's own categories.
            datasetMedia.addValue(media, "MEDIA (R$ "+ Funcoes.formatoReal(media) +")", dataset.getColumnKey(i));
        }

        // The arguments turn lines on and shapes off, so the mean shows as a plain line with no
        // marker at each category.
        CategoryItemRenderer lineRenderer = new LineAndShapeRenderer(true, false);
        plot.setDataset(0, datasetMedia);
        plot.setRenderer(0, lineRenderer);

        // The stroke and paint are applied to series 0, the only series in datasetMedia.
        lineRenderer.setSeriesStroke(0, new BasicStroke(2F));
        // An alpha of 95 out of 255 makes the line translucent, so whatever is drawn underneath it
        // shows through.
        lineRenderer.setSeriesPaint(0,new Color(255, 91,91,95));
        
    }
    
    /**
     * Ring plot whose sections are drawn entirely by RingPlot. The override only changes the font
     * and paint of the shared Graphics2D once per paint, after section 0 has been handled in pass
     * 1.
     */
    class CustomRingVendas extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingVendas(PieDataset dataset) {
            super(dataset);
        }

        @Override
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            // Calling super first keeps RingPlot's own drawing for every section and pass
            // unchanged; anything this override does happens after that section has been drawn.
            super.drawItem(g2, section, dataArea, state, currentPass);

            // drawItem is called once per section on each drawing pass, so testing both the pass
            // number and section 0 limits the block to one run per paint.
            if (currentPass == 1) {
                if (section == 0) {
                    getDataset().getValue(section);
                    g2.setFont(new Font("Arial", Font.PLAIN, 10));
                    g2.setPaint(Color.black);
                }
            }
        }   
    }
   /**
    * Builds a multi-colour ring from a PieDataset, shows it in painel and captures it into
    * vendasPorFormaPagamento. tipo picks the label text: "valor" gives R$ amounts with two
    * decimals, and any other value gives plain numbers with three decimals. podeLegend adds a
    * bottom legend. The tooltip shows each section's value and its share of the total.
    */
   public void ringVendasPorFormaPagamento(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        // The flags after the dataset are legend, tooltips and URLs. The factory installs a
        // default tooltip generator, which the lambda set further down replaces.
        JFreeChart
                graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);
        // The chart background copies the host panel's colour so the ring blends into the
        // surrounding screen, and the PNG capture at the end carries that same colour.
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        // getLegend() returns null when the chart was built without a legend, so all legend
        // styling has to stay inside this check; outside it, podeLegend false would lead to a
        // NullPointerException.
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            // The extra 10 units of top padding are used only when a legend is shown; without a
            // legend the zero padding set just above stays in force.
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        // This depth is later overwritten by setSectionDepth(0.33), so the ring that is actually
        // drawn is 0.33 of the radius thick.
        categoryPlot.setSectionDepth(0.35);
        // Keeps the ring round when the panel is wider than it is tall, or the reverse, instead of
        // stretching it into an ellipse.
        categoryPlot.setCircular(true);
        // The label gap is a fraction of the plot width left between the ring and its labels; 0.1
        // means 10 percent.
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        // Hides the radial separator lines between sections.
        categoryPlot.setSeparatorsVisible(false);
        
        // The comparison is called on tipo itself, so a null tipo throws NullPointerException. Any
        // string other than exactly "valor", including the same word in another case, takes the
        // plain branch.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000%"));
            // In this pattern {0} is the section key, {1} is the value in the first format and {2}
            // is the share of the total in the percent format, which multiplies by 100. Example:
            // with sections of 300 and 700, the first label is its key, a line break, then "R$
            // 300.00 (30.000%)", with separators taken from the default locale.
            categoryPlot.setLabelGenerator(gen);
        } else {
            // Plain branch: the value keeps three decimals and has no currency prefix. A section
            // of 12.5 out of a total of 50 reads "12.500 (25.000%)" under its key.
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        }

        // Applies to the section labels only; the legend font is set separately, inside the
        // podeLegend check.
        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        // The outline paint and 2-unit stroke match the panel, but the later
        // setSectionOutlinesVisible(false) hides outlines. These values show only if that flag is
        // switched back on.
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        // Colours are assigned by section position, from 0 to 13. A fifteenth section and any
        // after it get no colour from this table and use the plot's own default paint.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        // The label boxes get a light grey with an alpha of 70 out of 255, so they stay mostly
        // see-through over the background.
        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        // A null outline paint draws the label boxes with no border.
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // Final ring thickness: this call replaces the 0.35 set earlier.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        // Sections whose value is exactly zero are skipped, so they take no space on the ring and
        // get no label.
        categoryPlot.setIgnoreZeroValues(true);
        // In JFreeChart, angles count counter-clockwise from three o'clock, so 90 is twelve
        // o'clock. With the clockwise direction set below, the first dataset item starts at the
        // top and the rest follow to its right.
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        // This text is drawn in place of the ring when the dataset has nothing to plot.
        categoryPlot.setNoDataMessage("Sem registro");

        // Tooltip generator. On every hover it recomputes the total of all items, then formats the
        // hovered key, its value and its share as "key - R$value (share%)", passing both numbers
        // through the Funcoes formatters.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                // Null items add zero to the total. The cast requires each non-null value to be a
                // Double; other Number types throw ClassCastException.
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            // getIndex followed by getKey resolves back to the hovered key. Concatenating it with
            // an empty string turns it into text even when the key is not a String.
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            // Unboxing throws NullPointerException if the hovered item's value is null.
            double
                    value = (double) pd.getValue(cmprbl);
            // Share in percent: a value of 250 in a total of 1,000 gives 250 / 1000 * 100 = 25.
            // The division is floating point, so a zero total gives NaN or Infinity rather than an
            // exception.
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        // The second argument turns on the off-screen buffer, so repaints reuse the drawn chart
        // until it changes or is resized. ChartPanel shows tooltips by default, which is what puts
        // the generator above to use.
        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // Matches the chart panel to the host panel's current size. If the host has a layout
        // manager, the layout pass started by revalidate below decides the final bounds.
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Removing the earlier children first means a repeat call replaces the previous chart
        // instead of placing a second one beside it.
        painel.removeAll();
        painel.add(myChartPanel);
        // revalidate asks Swing to lay out the changed container again and repaint schedules the
        // redraw. Without them the new ChartPanel can stay undrawn until something else triggers a
        // layout.
        painel.revalidate();
        painel.repaint();

        try {
            // Renders the chart off screen at the host panel's size. If the panel has not been
            // laid out yet, its width or height is zero and creating the image throws
            // IllegalArgumentException. That is not an IOException, so it escapes this catch and
            // leaves the method.
            vendasPorFormaPagamento = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            // Encodes the rendered chart as PNG into memory; a ByteArrayOutputStream needs no
            // closing.
            ImageIO.write(vendasPorFormaPagamento, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            // Decoding the bytes replaces the field with a new image built by the PNG reader from
            // the same pixels. What is stored is therefore what a PNG export of this chart would
            // load back as.
            vendasPorFormaPagamento = ImageIO.read(in);
        } catch (IOException e) {
            // On an I/O failure only a stack trace is printed and the method returns normally. The
            // field then keeps the unencoded image assigned at the start of the block.
            e.printStackTrace();
        }

    }

    /**
     * Ring plot for a two-item dataset. It writes the sum of items 0 and 1 in the centre hole,
     * under the caption TOTAL VENDA.
     */
    class CustomRingVendasMargemLucro extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingVendasMargemLucro(PieDataset dataset) {
            super(dataset);
        }

        @Override
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            // super.drawItem draws the section itself, so the centre text below is painted after
            // section 0 has been drawn.
            super.drawItem(g2, section, dataArea, state, currentPass);

            // drawItem is called for every section on every pass. Without this filter the caption
            // would be drawn over itself once for each section and pass.
            if (currentPass == 1) {
                if (section == 0) {
                    // Items 0 and 1 must both exist and hold non-null Doubles; otherwise the cast
                    // or the unboxing throws while painting. Example: values of 300 and 700 give a
                    // total of 1,000, drawn as "R$ " followed by Funcoes.formatoReal(1000.0).
                    double
                            custo = (double) getDataset().getValue(1),
                            lucro = (double) getDataset().getValue(0),
                            total = custo+lucro,
                            markup = (lucro/custo)*100;

                    getDataset().getValue(section);
                    // The font and paint are set on the Graphics2D just before the two strings, so
                    // both strings use Arial 10 in black.
                    g2.setFont(new Font("Arial", Font.PLAIN, 10));
                    g2.setPaint(Color.black);
                    // Both strings are centred horizontally on the centre of dataArea: the caption
                    // sits 17 units above the centre line and the amount 6 units above it, so the
                    // pair lies slightly high in the hole.
                    TextUtilities.drawAlignedString("TOTAL VENDA", g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 17, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("R$ "+Funcoes.formatoReal(total), g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY()-6, TextAnchor.CENTER);
                }
            }
        }   
    }
    /**
     * Two-section ring built around CustomRingVendasMargemLucro, so the sum of both items is
     * printed in the centre. Each section gets a fixed colour, section 0 is pulled outward, and
     * the labels show the currency value and share. The image is stored in vendasMargemLucro.
     */
    public void ringVendasMargemLucro(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {

        // The JFreeChart is built directly, rather than through ChartFactory.createRingChart, so
        // that the custom subclass can be the plot; the factory would create a plain RingPlot.
        CustomRingVendasMargemLucro custom = new CustomRingVendasMargemLucro(dataset);
        // A null title font makes JFreeChart use its default title font. The last argument creates
        // a legend only when podeLegend is true, which the legend check below relies on.
        JFreeChart
                graf = new JFreeChart("", null, custom, podeLegend);
        graf.setBackgroundPaint(painel.getBackground());
        // getPlot() returns the custom ring itself, the same object that is configured below as
        // categoryPlot.
        graf.getPlot().setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // esse é o formato comum com o valor do dataset e a porcentagem
        PieSectionLabelGenerator
                gen = new StandardPieSectionLabelGenerator("{0}\n{1} ({2})",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000%"));
        // The ¤ in the value pattern is DecimalFormat's currency sign and becomes the default
        // locale's symbol. With sections of 300 and 700, the first label reads its key, a line
        // break, the currency sign, " 300.00 (30.000%)".
        categoryPlot.setLabelGenerator(gen);

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.07, 0.09, 0.07, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));
        // Outlines are switched on here and off again later; the later
        // setSectionOutlinesVisible(false) is the setting in force when the ring is drawn.
        categoryPlot.setSectionOutlinesVisible(true);

        categoryPlot.setSectionPaint(0, new Color(1, 177, 163));
        categoryPlot.setSectionPaint(1, new Color(233, 84, 84));
        // Moves section 0 outward by 8 percent of the radius so it stands apart from section 1.
        categoryPlot.setExplodePercent(0, 0.08);

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // Final ring thickness of 0.33 of the radius, replacing the 0.35 set earlier.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setSeparatorsVisible(false);
        // A zero-valued item is skipped, so a dataset with one item at zero draws a single
        // full-colour section, while the centre text still adds both values.
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setNoDataMessage("Sem registro");

        // Same share calculation as the other ring tooltips. With two items, each share is that
        // item's value over the sum of both; for example 300 against 1,000 gives 30.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            double
                    value = (double) pd.getValue(cmprbl);
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // Sets the chart panel to the host's current size before it is added; a layout manager on
        // the host can still resize it.
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured at the host panel's size into vendasMargemLucro. A zero-sized panel makes
            // this throw IllegalArgumentException, which is not caught here.
            vendasMargemLucro = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasMargemLucro, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            // After this read the field holds the PNG-decoded copy of the chart.
            vendasMargemLucro = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Category ring with the same pipeline, palette, labels and tooltip as
     * ringVendasPorFormaPagamento, stored in vendasPorCategoria. It leaves out the initial 0.35
     * section depth and sets only the 0.33 used by the other rings, so all of them draw the same
     * thickness.
     */
    public void ringVendasPorCategoria(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // A null tipo throws NullPointerException here. "valor" selects R$ labels with two
        // decimals, and any other value selects three plain decimals.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        }

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        // The same 14-colour table as the other multi-colour rings, so a given position gets the
        // same colour on every chart; categories beyond the fourteenth use the plot's default
        // paint.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // The only section depth set in this method: rings are 0.33 of the radius thick.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        // Zero-valued categories are dropped from the ring and from the labels, which leaves the
        // percentages of the others unchanged because a zero adds nothing to the total.
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        // The tooltip recomputes the total from the dataset it receives on each hover, so it
        // follows the data the plot is drawing at that moment.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            double
                    value = (double) pd.getValue(cmprbl);
            // Example: a category worth 45 out of a total of 180 shows a share of 45 / 180 * 100 =
            // 25.
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Any chart previously shown in this panel is removed before the new one is added.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Rendered at the panel's size into vendasPorCategoria; the PNG round trip below
            // leaves the field holding the decoded copy.
            vendasPorCategoria = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasPorCategoria, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasPorCategoria = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Subcategory ring, configured like the category ring except for an initial 0.35 depth that is
     * later replaced by 0.33. The image goes to vendasPorSubcategoria.
     */
    public void ringVendasPorSubcategoria(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // The label text depends on tipo exactly as in the other rings: currency with two decimals
        // for "valor", plain numbers with three decimals for anything else, and an exception for
        // null.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        }

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        // Colours follow section position; when there are more than 14 subcategories, the later
        // sections fall back to the plot's default paint.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // Ring thickness used for drawing: the 0.35 set near the top is overwritten here.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        // Hover text is "subcategory - R$value (share%)", with the share computed against the sum
        // of every non-null item.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            double
                    value = (double) pd.getValue(cmprbl);
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // The host panel is cleared before the chart panel is added, so repeated calls leave one
        // chart in it.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into vendasPorSubcategoria at the host size; a zero width or height throws
            // IllegalArgumentException past the IOException handler.
            vendasPorSubcategoria = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasPorSubcategoria, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasPorSubcategoria = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ring per user, with the same labels, palette and tooltip as the other multi-colour rings. It
     * ends once the panel has been repainted and captures no image, so the vendasPorUsuario field
     * keeps whatever barVendasPorUsuario last stored.
     */
    public void ringVendasPorUsuario(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // tipo must not be null. "valor" prefixes the value with R$, and anything else prints the
        // raw number with three decimals.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        }

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        // Users whose value is zero do not appear on the ring at all.
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        // The tooltip total includes every non-null item, so each user's share is measured against
        // all users in the dataset.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            double
                    value = (double) pd.getValue(cmprbl);
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Clearing the panel first keeps one chart in it across repeated calls.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

    }
    
    /**
     * Product ring using the shared multi-colour ring setup. It writes vendasProdutosMaisVendidos,
     * the same field barVendasProdutosMaisVendidos writes, so the field reflects whichever of the
     * two ran last.
     */
    public void ringVendasProdutosMaisVendidos(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // Same tipo rule as the other rings: "valor" gives currency with two decimals, any other
        // non-null string gives three plain decimals.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000%"));
            categoryPlot.setLabelGenerator(gen);
        }

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        // Products beyond the fourteenth position receive no colour from this table.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        // Hover text gives the product, its value and its share of all products, with nulls
        // counted as zero in the total.
        PieToolTipGenerator toolTip = (PieDataset pd, Comparable cmprbl) -> {
            double
                    valorDataset = 0;
            for (int i = 0; i < pd.getItemCount(); i++) {
                valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
            }
            String
                    colums = pd.getKey(pd.getIndex(cmprbl)) + "";
            double
                    value = (double) pd.getValue(cmprbl);
            double
                    perc = value / valorDataset * 100;
            return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
        };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Overwrites any image that barVendasProdutosMaisVendidos stored earlier in this
            // field.
            vendasProdutosMaisVendidos = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasProdutosMaisVendidos, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasProdutosMaisVendidos = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Vertical grouped bar chart for up to three coloured series, with the value axis hidden and
     * each bar labelled upright with its currency value; captured into ticketMedioUltimas12Horas.
     * Tooltips rewrite JFreeChart's default text into "series, category - R$ value".
     */
    public void barTicketMedioUltimas12Horas(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        // The last three flags are legend, tooltips and URLs. Tooltips are off here, yet the base
        // tooltip generator set below still provides tooltip text, which ChartPanel displays.
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        // White chart and plot backgrounds, unlike the ring charts, which take the panel's colour.
        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        // getCategoryPlot and the cast of getPlot below return the same CategoryPlot, so settings
        // made through plot and through categoryPlot accumulate on one object.
        CategoryPlot
                plot = graf.getCategoryPlot();
        // The insets are top, left, bottom and right: a 5-unit gap separates the bars from the
        // category axis at the bottom.
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        // Gridlines painted in the background colour blend into it, leaving no visible grid.
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        // Series 0, 1 and 2 get fixed colours; a fourth series uses the renderer's default paint
        // sequence.
        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        // The cast holds because createBarChart installs a BarRenderer, and it is the same object
        // as renderer.
        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        // StandardBarPainter fills the bars flat instead of using the gradient painter that
        // BarRenderer uses by default.
        barRenderer.setBarPainter(new StandardBarPainter());
        // setItemLabelsVisible sets the renderer-wide override, which outranks the base flag, so
        // the setBaseItemLabelsVisible(false) further down does not hide these labels.
        barRenderer.setItemLabelsVisible(true);

        // A zero item margin makes the bars of one category touch; the gaps come only from the
        // category margin on the domain axis.
        barRenderer.setItemMargin(0.0);
        // No bar gets wider than 4 percent of the plot width, which keeps bars narrow when there
        // are few categories.
        barRenderer.setMaximumBarWidth(.04);
        // Black is set as the renderer-wide label paint, which takes precedence over the grey base
        // label paint set below.
        barRenderer.setItemLabelPaint(Color.black, true);
        // Labels are placed 5 units away from their anchor point on the bar.
        barRenderer.setItemLabelAnchorOffset(5.0);
        // Bar shadows are painted white on a white plot, so they do not show.
        barRenderer.setShadowPaint(CORBACKGROUND);

        // The base generator is superseded by the override generator installed later with
        // setItemLabelGenerator. The base font set below is still the font the labels use, because
        // no override font is set.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        // If this font family is not installed, Java substitutes its default logical font, so
        // label widths can differ between machines.
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        // Starts from JFreeChart's default "({0}, {1}) = {2}" tooltip. Removing every "(" and
        // turning ") = " into " - R$ " gives, for series 2024 and category 10h worth 35.5, "2024,
        // 10h - R$ 35.5" in the default number format. An opening parenthesis inside a key is
        // removed as well.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(") = ", " - R$ ");
            }
        });

        // The double cast through Object compiles regardless of the declared type; at runtime it
        // holds because the factory creates a NumberAxis.
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        // The value axis is hidden; bar heights are read from the item labels instead.
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        // Category labels sit 4 units away from the axis line.
        domainAxis.setCategoryLabelPositionOffset(4);
        // Zero lower and upper margins put the first and last categories flush against the plot
        // edges.
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        // Twenty percent of the axis length is shared out as gaps between categories.
        domainAxis.setCategoryMargin(0.20);
        // This override generator decides the label text. Only {2}, the value, appears, so with
        // the currency format 35.5 prints as the currency sign, a space and "35.50", followed by
        // the pattern's two trailing spaces.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator("{2}  ",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000%")));
        renderer.setItemLabelsVisible(true);
        // INSIDE6 anchors at the bottom centre inside the bar, HALF_ASCENT_LEFT puts the start of
        // the text there, and -π/2 turns it a quarter turn counter-clockwise, so the label reads
        // upward from the base of a positive bar.
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        // The fallback is the same position, so even when the label does not fit inside the bar it
        // keeps this place, running past the top of a short bar instead of being moved.
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        // Negative bars anchor the label at the outside twelve o'clock point of the bar rectangle,
        // with the right end of the rotated text at that point.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        // Category labels stay horizontal on this chart.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        // Shown in place of the bars when there is no data to plot.
        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // Sized with the int overload, which has the same effect as the Dimension form used in the
        // ring methods.
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into ticketMedioUltimas12Horas at the host panel's size; a panel with a
            // zero width or height makes this throw IllegalArgumentException, which the
            // IOException handler does not catch.
            ticketMedioUltimas12Horas = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(ticketMedioUltimas12Horas, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            ticketMedioUltimas12Horas = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Line chart of up to three percentage series on a fixed -300 to 300 scale, with each point
     * labelled as a three-decimal percentage; captured into ticketMedioUltimas12HorasPerc.
     * podeCategory shows or hides the category labels.
     */
    public void lineTicketMedioUltimas12Horas(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        // Tooltips are requested here and no custom generator replaces them, so hovering shows
        // JFreeChart's standard category tooltip text.
        JFreeChart
                graf = ChartFactory.createLineChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, true, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);
        // The 10 units of top padding apply whether or not a legend is shown, unlike the bar
        // charts, which add it only when there is a legend.
        graf.setPadding(new RectangleInsets(10, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
        }

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        // Vertical grey gridlines mark each category.
        categoryPlot.setDomainGridlinesVisible(true);
        categoryPlot.setDomainGridlinePaint(Color.GRAY);

        // createLineChart installs a LineAndShapeRenderer that draws lines without point shapes;
        // the settings below are made on it.
        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        // Only series 0 gets a 2-unit stroke; the other series keep the default width.
        renderer.setSeriesStroke(0, new BasicStroke(2f));

        // Puts the same renderer back on the plot, which changes nothing but fires a change event.
        categoryPlot.setRenderer(renderer);

        // The values are treated as percentages already: "{2} %" with three decimals prints 4.25
        // as "4.250 %" and -12 as "-12.000 %". Nothing multiplies them by 100.
        StandardCategoryItemLabelGenerator
                labelGenerator = new StandardCategoryItemLabelGenerator(
                        "{2} %",
                        new DecimalFormat("#0.000"),
                        new DecimalFormat("#0.000%")
                );

        // Labels are switched on for series indices 0, 1 and 2 only. A fourth series falls back to
        // the base flag, which is off by default, and shows no labels.
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelPaint(0, Color.BLACK);
        renderer.setSeriesItemLabelFont(0, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(0, labelGenerator);

        renderer.setSeriesItemLabelsVisible(1, true);
        renderer.setSeriesItemLabelPaint(1, Color.BLACK);
        renderer.setSeriesItemLabelFont(1, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(1, labelGenerator);

        renderer.setSeriesItemLabelsVisible(2, true);
        renderer.setSeriesItemLabelPaint(2, Color.BLACK);
        renderer.setSeriesItemLabelFont(2, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(2, labelGenerator);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 10));
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // When podeCategory is false the category axis, with its labels, is not drawn at all.
        domainAxis.setVisible(podeCategory);

        NumberAxis
                rangeAxis = (NumberAxis) (Object) categoryPlot.getRangeAxis();
        // The axis is hidden but still maps values to heights.
        rangeAxis.setVisible(false);

        // Fixed range, which also turns off auto-ranging: zero sits at mid-height and 150 at three
        // quarters, since (150 + 300) / 600 = 0.75. Values beyond plus or minus 300 land outside
        // the plot area.
        rangeAxis.setRange(-300, 300);
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into ticketMedioUltimas12HorasPerc; a zero-sized host panel throws
            // IllegalArgumentException here.
            ticketMedioUltimas12HorasPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(ticketMedioUltimas12HorasPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            ticketMedioUltimas12HorasPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bar chart set up like barTicketMedioUltimas12Horas, but each bar is labelled with a whole
     * number; captured into fluxoVendas12Horas. The tooltip still uses the " - R$ " rewrite of the
     * default text.
     */
    public void barFluxoVendasUltimas12Horas(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));

        }

        CategoryPlot
                plot = graf.getCategoryPlot();
        // A 5-unit gap at the bottom between the bars and the category axis.
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // The renderer-wide visibility override keeps labels visible despite the base flag being
        // set to false below.
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                // Every "(" is removed and ") = " becomes " - R$ ", so the hover text reads
                // "series, category - R$ value".
                return s.replace("(", "").replace(") = ", " - R$ ");
            }
        });

        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // "#0" rounds with DecimalFormat's default half-even mode: 12.5 prints "12", 13.5 prints
        // "14" and 7.2 prints "7".
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}  ",
                        new DecimalFormat("#0"),
                        new DecimalFormat("#0.000%")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        // Positive counts get upright labels starting at the bottom inside each bar, and the
        // fallback keeps them there when they overflow.
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in fluxoVendas12Horas after rendering at the host's size; a zero width or
            // height throws before the PNG step.
            fluxoVendas12Horas = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(fluxoVendas12Horas, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            fluxoVendas12Horas = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Percentage line chart with the same settings as lineTicketMedioUltimas12Horas, captured into
     * fluxoVendas12HorasPerc.
     */
    public void lineFluxoVendasUltimas12Horas(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        JFreeChart
                graf = ChartFactory.createLineChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, true, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(10, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
        }

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setDomainGridlinesVisible(true);
        categoryPlot.setDomainGridlinePaint(Color.GRAY);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        // Series 0 is drawn with a thicker 2-unit line than the rest.
        renderer.setSeriesStroke(0, new BasicStroke(2f));

        categoryPlot.setRenderer(renderer);

        // Point labels print the raw value with three decimals and a percent sign, for example 0.5
        // as "0.500 %".
        StandardCategoryItemLabelGenerator
                labelGenerator = new StandardCategoryItemLabelGenerator(
                        "{2} %",
                        new DecimalFormat("#0.000"),
                        new DecimalFormat("#0.000%")
                );

        // Label settings are made per series for indices 0 to 2; other series show no labels.
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelPaint(0, Color.BLACK);
        renderer.setSeriesItemLabelFont(0, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(0, labelGenerator);

        renderer.setSeriesItemLabelsVisible(1, true);
        renderer.setSeriesItemLabelPaint(1, Color.BLACK);
        renderer.setSeriesItemLabelFont(1, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(1, labelGenerator);

        renderer.setSeriesItemLabelsVisible(2, true);
        renderer.setSeriesItemLabelPaint(2, Color.BLACK);
        renderer.setSeriesItemLabelFont(2, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(2, labelGenerator);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 10));
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // podeCategory decides whether the category labels appear under this chart.
        domainAxis.setVisible(podeCategory);

        NumberAxis
                rangeAxis = (NumberAxis) (Object) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);

        // Same fixed scale: a point at 300 touches the top edge and a point at 0 sits in the
        // middle.
        rangeAxis.setRange(-300, 300);
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Rendered into fluxoVendas12HorasPerc at the host panel's size.
            fluxoVendas12HorasPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(fluxoVendas12HorasPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            fluxoVendas12HorasPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Single-series bar chart with category labels turned vertical, values written upright inside
     * each bar in currency, and a tooltip that adds each bar's share of the row-0 total; captured
     * into vendasPorUsuario. The ChartPanel is made 10 units smaller than the host in each
     * direction, while the captured image uses the full host size.
     */
    public void barVendasPorUsuario(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);
        double
                valorDataset = 0;
        for (int i = 0; i < dataset.getColumnCount(); i++) {
            // This loop runs while the chart is being built, so a non-Double value in row 0 throws
            // ClassCastException before anything is shown.
            valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
        }
        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

       
        CategoryPlot
                plot = graf.getCategoryPlot();
        // Insets of 10 on the left and 5 at the bottom between the plotted bars and the axes.
        plot.setAxisOffset(new RectangleInsets(0.0, 10.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        // Series 1 is coloured before series 0; the order of these two calls makes no difference.
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // This generator is replaced by the one set further down; only the last
        // setItemLabelGenerator call is used.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        barRenderer.setItemLabelsVisible(true);

        // Six percent of each category's width separates bars of different series.
        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        // Tooltip computed at hover time as value / (sum of row 0) * 100. For one series with bars
        // of 50, 150 and 300, the 150 bar gets a share of 150 / 500 * 100 = 30. For any other row
        // the share is still measured against row 0's total.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(){
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                double
                        valorDataset = 0;
                for (int i = 0; i < dataset.getColumnCount(); i++) {
                    valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
                }
                String
                        colums = dataset.getColumnKey(c)+"";
                // The hovered value must be a non-null Double, or the cast or unboxing throws.
                double
                        value = (double) dataset.getValue(r, c);
                double
                        perc = value/valorDataset*100;
                return colums+" - R$"+ Funcoes.formatoReal(value)+" ("+Funcoes.formatoReal4Casas(perc) +"%)";
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        // The tick paint and currency format below configure the hidden axis; they show only if
        // the axis is made visible.
        rangeAxis.setTickLabelPaint(Color.GRAY);

        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // STANDARD was set first and is replaced here by DOWN_90, so category labels are drawn a
        // quarter turn round, reading downward, which fits long names under narrow bars.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);

        // Final label text: the value in currency with two decimals, for example 1234.5 as the
        // currency sign, a space and "1,234.50", with default-locale separators.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.000 %")
        ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        // Only the positive positions are customised; a negative bar keeps the renderer's default
        // label position.
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition
                p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // The ChartPanel is 10 units narrower and shorter than the host, leaving a margin, though
        // a layout manager on the host can still change it.
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // The capture uses the full host size rather than the reduced ChartPanel size, so the
            // image can be laid out slightly differently from the screen.
            vendasPorUsuario = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasPorUsuario, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasPorUsuario = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Per-day bar chart with the same layout, labels and share tooltip as barVendasPorUsuario;
     * captured into vendasDia.
     */
    public void barVendasPorDia(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);
        double
                valorDataset = 0;
        for (int i = 0; i < dataset.getColumnCount(); i++) {
            // A non-Double value in row 0 throws ClassCastException here, while the chart is still
            // being built.
            valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
        }
        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

       
        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 10.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        // The dataset and renderer are registered at index 0, the factory's own slot, so the data
        // is drawn once.
        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // Temporary generator: the currency generator set further down replaces it.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        barRenderer.setItemLabelsVisible(true);

        // Six percent of each category's width goes to gaps between series bars.
        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        // Share example: days worth 100, 300 and 600 give the 300 day a share of 300 / 1000 * 100
        // = 30.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(){
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                double
                        valorDataset = 0;
                for (int i = 0; i < dataset.getColumnCount(); i++) {
                    valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
                }
                String
                        colums = dataset.getColumnKey(c)+"";
                double
                        value = (double) dataset.getValue(r, c);
                double
                        perc = value/valorDataset*100;
                return colums+" - R$"+ Funcoes.formatoReal(value)+" ("+Funcoes.formatoReal4Casas(perc) +"%)";
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);

        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // DOWN_90 wins over the STANDARD set a few lines up, so day labels are drawn vertically.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);

        // Each bar is labelled in currency with two decimals, for example 250 as the currency
        // sign, a space and "250.00".
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.000 %")
        ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition
                p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        // The fallback uses the same inside position, so a label taller than its bar still starts
        // at the bar's base.
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // A 10-unit margin is left between the ChartPanel and the host's edges.
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Rendered into vendasDia at the full host size.
            vendasDia = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasDia, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasDia = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bars per category labelled as percentages, with the hidden axis, vertical category labels
     * and share tooltip of the other single-series bar charts; captured into
     * categoriaMargemFaturamento.
     */
    public void barCategoriaMargemFaturamento(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);
        double
                valorDataset = 0;
        for (int i = 0; i < dataset.getColumnCount(); i++) {
            // Values in row 0 must be Doubles or null, since this loop casts each one while the
            // chart is built.
            valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
        }
        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }
        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 10.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        // The overloads without an index act on index 0, the same slot the other bar methods name
        // explicitly.
        plot.setDataset(dataset);
        plot.setRenderer(renderer);

        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        // Tooltip share example: row-0 values of 20, 30 and 50 give the 30 bar a share of 30 / 100
        // * 100 = 30.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(){
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                double
                        valorDataset = 0;
                for (int i = 0; i < dataset.getColumnCount(); i++) {
                    valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
                }
                String
                        colums = dataset.getColumnKey(c)+"";
                double
                        value = (double) dataset.getValue(r, c);
                double
                        perc = value/valorDataset*100;
                return colums+" - R$"+ Funcoes.formatoReal(value)+" ("+Funcoes.formatoReal4Casas(perc) +"%)";
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);

        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // Final label orientation is DOWN_90, so category names read vertically.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);

        // This is the last generator set, so bars show "{2} %", the raw value with three decimals
        // and a percent sign; 18.5 prints as "18.500 %".
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2} %",
                new DecimalFormat("#0.000"),
                new DecimalFormat("#0.000 %")
        ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        // Positive bars get upright labels from the inside bottom; negative bars keep the
        // renderer's defaults.
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition
                p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in categoriaMargemFaturamento after rendering at the host panel's size.
            categoriaMargemFaturamento = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(categoriaMargemFaturamento, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            categoriaMargemFaturamento = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bar chart of products with the single-series layout of barVendasPorUsuario. Its tooltip
     * places the share after two newline characters. The image goes to vendasProdutosMaisVendidos,
     * which ringVendasProdutosMaisVendidos writes too.
     */
    public void barVendasProdutosMaisVendidos(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

     
        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 10.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        // Share against the sum of row 0: products worth 40 and 60 give shares of 40 and 60.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(){
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                double
                        valorDataset = 0;
                for (int i = 0; i < dataset.getColumnCount(); i++) {
                    valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
                }
                String
                        colums = dataset.getColumnKey(c)+"";
                double
                        value = (double) dataset.getValue(r, c);
                double
                        perc = value/valorDataset*100;
                return colums+" - R$"+ Funcoes.formatoReal(value)+"\n\n ("+Funcoes.formatoReal4Casas(perc) +"%)";
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);

        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);

        // The final label is the currency value with two decimals; this replaces the plain-number
        // generator set above.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.000 %")
        ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition
                p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Overwrites any image ringVendasProdutosMaisVendidos stored earlier in this field.
            vendasProdutosMaisVendidos = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasProdutosMaisVendidos, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasProdutosMaisVendidos = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Grouped bars for up to three series with currency labels, captured into vendasUltimos3Anos.
     * Tooltips read "category/series - R$value". Unlike most bar methods, it leaves the factory's
     * dataset and renderer registration untouched.
     */
    public void barVendasUltimos3Anos(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        
        CategoryPlot
                plot = graf.getCategoryPlot();
        // Only the bottom inset is set, leaving 5 units between the bars and the category axis.
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        // Bars of the same category touch; the categories themselves are separated by the 20
        // percent category margin.
        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        // Example tooltip: series "2023", category "Mar", value 1500 gives "Mar/2023 - R$"
        // followed by Funcoes.formatoReal(1500.0). The value must be a non-null Double for the
        // cast to succeed.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        rows = dataset.getRowKey(r)+"",
                        column = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                return column+"/"+rows+" - R$"+value;
            }
        });  
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // Currency labels; the two trailing spaces in the pattern are part of the drawn text.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}  ",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        // Positive bars carry upright labels starting at the inside bottom, and the fallback keeps
        // them there.
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        // Negative values, for example a drop against an earlier period, are labelled at the
        // outside twelve o'clock point with right-aligned rotated text.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into vendasUltimos3Anos at the host size; a zero-sized panel throws
            // IllegalArgumentException here.
            vendasUltimos3Anos = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasUltimos3Anos, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasUltimos3Anos = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Percentage companion to barVendasUltimos3Anos: the same grouped bars, but labels and
     * tooltips treat the values as percentages, and podeCategory can hide the category axis;
     * captured into vendasUltimos3AnosPerc.
     */
    public void barVendasUltimos3AnosPerc(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        
        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);
        // The no-data text is read when the chart is drawn, so setting it this early has the same
        // effect as setting it last.
        categoryPlot.setNoDataMessage("Sem registro");

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        rows = dataset.getRowKey(r)+"",
                        column = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                // Tooltip example: category "Mar", series "2023", value 12.5 gives "Mar/2023 ("
                // followed by Funcoes.formatoReal(12.5) and "%)".
                return column+"/"+rows+" ("+value+"%)";
            }
        });  
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // With podeCategory false the category labels disappear, leaving the bars and their
        // percentage labels.
        domainAxis.setVisible(podeCategory);
        // "{2} %  " prints the raw value with three decimals and a percent sign, for example -4.2
        // as "-4.200 %  ". Negative bars use the OUTSIDE12 position set below.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2} %  ",
                       new DecimalFormat("#0.000"),
                       new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in vendasUltimos3AnosPerc after the PNG round trip.
            vendasUltimos3AnosPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasUltimos3AnosPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasUltimos3AnosPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    
    /**
     * Monthly comparison bars for up to three series, with currency labels and a "category -
     * R$value" tooltip that leaves out the series name; captured into vendasComparativoMensal.
     */
    public void barVendasComparativoMensal(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        // The series key is left out of the tooltip, so bars of different series in the same month
        // differ only in the value shown.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        colums = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                return colums+" - R$"+value;
            }
        });  
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // Currency labels with two decimals, upright inside each bar.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}  ",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        // Negative months get their label outside the bar at the twelve o'clock point.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into vendasComparativoMensal at the host panel's size.
            vendasComparativoMensal = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasComparativoMensal, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasComparativoMensal = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A single percentage line on the fixed plus-or-minus 300 scale. Labels show the raw value
     * with three decimals and no percent sign, and tooltips show "category (value%)"; captured
     * into vendasComparativoMensalPerc. The legend text here is 11 points, larger than the 9
     * points of the other charts.
     */
    public void lineVendasComparativoMensalPerc(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        JFreeChart
                graf = ChartFactory.createLineChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, true, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(10, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 11));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
        }

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setDomainGridlinesVisible(true);
        categoryPlot.setDomainGridlinePaint(Color.GRAY);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        // Only series 0 is coloured, thickened and labelled; further series keep default colours
        // and show no labels.
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        renderer.setSeriesStroke(0, new BasicStroke(2f));

        categoryPlot.setRenderer(renderer);

        // "{2}" alone prints 7.5 as "7.500", with no percent sign, unlike the "{2} %" used on the
        // profit line chart.
        StandardCategoryItemLabelGenerator
                labelGenerator = new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#0.000"),
                        new DecimalFormat("#0.000 %")
                );

        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelPaint(0, Color.BLACK);
        renderer.setSeriesItemLabelFont(0, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(0, labelGenerator);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        domainAxis.setVisible(podeCategory);

        NumberAxis
                rangeAxis = (NumberAxis) (Object) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);

        // Zero is drawn at mid-height, and a value of -150 at one quarter of the height, since
        // (-150 + 300) / 600 = 0.25.
        rangeAxis.setRange(-300, 300);
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);
        
        // Set after the factory's default tooltip generator, so this one takes its place.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        colums = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                // The value must be a non-null Double; the text ends with a percent sign even
                // though the point label has none.
                return colums+" ("+value+"%)";
            }
        }); 
        
        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in vendasComparativoMensalPerc after rendering at the host size.
            vendasComparativoMensalPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasComparativoMensalPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasComparativoMensalPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    
    /**
     * Same layout and tooltip as barVendasComparativoMensal, stored in
     * vendasLucroComparativoMensal.
     */
    public void barVendasLucroComparativoMensal(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        colums = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                // Hover text is the month followed by " - R$" and the value formatted by
                // Funcoes.formatoReal.
                return colums+" - R$"+value;
            }
        });  
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // Currency labels with two decimals and two trailing spaces.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}  ",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into vendasLucroComparativoMensal; a zero-sized host panel throws
            // IllegalArgumentException here, outside the catch.
            vendasLucroComparativoMensal = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasLucroComparativoMensal, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasLucroComparativoMensal = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Percentage line like lineVendasComparativoMensalPerc, except that the label text is "{2} %",
     * so 7.5 prints as "7.500 %"; captured into vendasLucroComparativoMensalPerc.
     */
    public void lineVendasLucroComparativoMensalPerc(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        JFreeChart
                graf = ChartFactory.createLineChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, true, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(10, 0, 0, 0));

        if (podeLegend) {
            // The legend font is 11 points, as in the other comparison line chart.
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 11));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
        }

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setDomainGridlinesVisible(true);
        categoryPlot.setDomainGridlinePaint(Color.GRAY);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        renderer.setSeriesStroke(0, new BasicStroke(2f));

        categoryPlot.setRenderer(renderer);

        StandardCategoryItemLabelGenerator
                labelGenerator = new StandardCategoryItemLabelGenerator(
                        "{2} %",
                        new DecimalFormat("#0.000"),
                        new DecimalFormat("#0.000 %")
                );

        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelPaint(0, Color.BLACK);
        renderer.setSeriesItemLabelFont(0, new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        renderer.setSeriesItemLabelGenerator(0, labelGenerator);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        domainAxis.setVisible(podeCategory);

        NumberAxis
                rangeAxis = (NumberAxis) (Object) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);

        // Fixed range from -300 to 300; points outside it are drawn beyond the plot area.
        rangeAxis.setRange(-300, 300);
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);
        
        // Replaces the factory's default tooltip with "month (value%)".
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                String 
                        colums = dataset.getColumnKey(c)+"",
                        value = Funcoes.formatoReal((double) dataset.getValue(r, c));
                return colums+" ("+value+"%)";
            }
        }); 
        
        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in vendasLucroComparativoMensalPerc after the PNG round trip.
            vendasLucroComparativoMensalPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasLucroComparativoMensalPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasLucroComparativoMensalPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    
    /**
     * Grouped currency bars per month, using the same default-text tooltip rewrite as the ticket
     * chart; captured into vendasEmpresaMensal. It relies on the dataset and renderer registration
     * made by the factory.
     */
    public void barVendasEmpresaMensal(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        // Series 0, 1 and 2 get the fixed colours; a fourth series uses the renderer's default
        // sequence.
        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        // The hover text becomes "series, category - R$ value" once the first parenthesis is
        // removed and ") = " is replaced.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(") = ", " - R$ ");
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // The override generator sets the label text: the currency sign, a space and the value
        // with two decimals, then two spaces.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}  ",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Rendered into vendasEmpresaMensal at the host panel's size.
            vendasEmpresaMensal = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasEmpresaMensal, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasEmpresaMensal = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Percentage version of barVendasEmpresaMensal with an optional category axis, captured into
     * vendasEmpresaMensalPerc.
     */
    public void barVendasEmpresaMensalPerc(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        CategoryPlot
                plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0.0, 0.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);
        // The no-data message is read only when the chart is drawn, so setting it here works the
        // same as setting it later.
        categoryPlot.setNoDataMessage("Sem registro");
        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.0);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(") = ", " - R$ ");
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        
        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // podeCategory false removes the category labels from under the bars.
        domainAxis.setVisible(podeCategory);
        // Labels print the raw value with three decimals and a percent sign; 12 becomes "12.000 %
        // ".
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2} %  ",
                       new DecimalFormat("#0.000"),
                       new DecimalFormat("#0.000 %")
                ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                pp = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        ItemLabelPosition
                pn = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT, TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2D);
        // Negative percentages are labelled outside the bar at its twelve o'clock point.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        domainAxis = categoryPlot.getDomainAxis();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        
        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in vendasEmpresaMensalPerc after rendering at the full host size.
            vendasEmpresaMensalPerc = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(vendasEmpresaMensalPerc, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            vendasEmpresaMensalPerc = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Ring plot used by both returns charts. It draws exactly like RingPlot, apart from setting
     * Arial 10 and black on the graphics context once per paint after section 0, and it writes no
     * centre text.
     */
    class CustomRingDevolucaoVenda extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingDevolucaoVenda(PieDataset dataset) {
            super(dataset);
        }

        @Override
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            // All section drawing comes from RingPlot; the block below only adjusts the Graphics2D
            // state.
            super.drawItem(g2, section, dataArea, state, currentPass);

            if (currentPass == 1) {
                if (section == 0) {
                    getDataset().getValue(section);
                    g2.setFont(new Font("Arial", Font.PLAIN, 10));
                    g2.setPaint(Color.black);
                   
                }
            }
        }   
    }
    
    /**
     * Two-section returns ring built on CustomRingDevolucaoVenda and styled like
     * ringVendasMargemLucro, with two fixed colours, section 0 pulled out by 8 percent and
     * currency labels, but with no centre total; captured into devolucaoVendas.
     */
    public void ringDevolucaoVenda(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {

        // Built without ChartFactory so the custom plot class is the one that draws.
        CustomRingDevolucaoVenda custom = new CustomRingDevolucaoVenda(dataset);
        JFreeChart
                graf = new JFreeChart("", null, custom, podeLegend);
        graf.setBackgroundPaint(painel.getBackground());
        graf.getPlot().setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        // The legend exists only when podeLegend was passed to the constructor above, so its
        // styling stays inside this check.
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // esse é o formato comum com o valor do dataset e a porcentagem
        PieSectionLabelGenerator
                gen = new StandardPieSectionLabelGenerator("{0}\n{1} ({2})",
                        new DecimalFormat("¤ #,##0.00"),
                        new DecimalFormat("#0.000 %"));
        categoryPlot.setLabelGenerator(gen);

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.07, 0.09, 0.07, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));
        categoryPlot.setSectionOutlinesVisible(true);

        categoryPlot.setSectionPaint(0, new Color(1, 177, 163));
        categoryPlot.setSectionPaint(1, new Color(233, 84, 84));
        // Section 0 is pulled out by 8 percent of the radius.
        categoryPlot.setExplodePercent(0, 0.08);

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        // Outlines end up hidden: this call overrides the true set a few lines above.
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setSeparatorsVisible(false);
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setNoDataMessage("Sem registro");

        // Two-item share example: values of 120 and 880 give the first a share of 120 / 1000 * 100
        // = 12.
        PieToolTipGenerator
                toolTip = (PieDataset pd, Comparable cmprbl) -> {
                    double
                            valorDataset = 0;
                    for (int i = 0; i < pd.getItemCount(); i++) {
                        valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
                    }
                    String
                            colums = pd.getKey(pd.getIndex(cmprbl)) + "";
                    double
                            value = (double) pd.getValue(cmprbl);
                    double
                            perc = value / valorDataset * 100;
                    return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
                };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into devolucaoVendas at the host size; a zero width or height throws
            // IllegalArgumentException past the IOException handler.
            devolucaoVendas = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(devolucaoVendas, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            devolucaoVendas = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Returns per user: the multi-colour ring setup of the sales rings, with the tipo label
     * choice, but built on CustomRingDevolucaoVenda instead of through ChartFactory; captured into
     * devolucaoUsuario.
     */
    public void ringDevolucaoUsuario(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {

        CustomRingDevolucaoVenda custom = new CustomRingDevolucaoVenda(dataset);
        JFreeChart
                graf = new JFreeChart("", null, custom, podeLegend);
        // Only the chart background is set at this point; the plot background is set to the panel
        // colour further down.
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot
                categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);

        // A null tipo throws NullPointerException. "valor" gives R$ labels with two decimals; any
        // other string gives three plain decimals.
        if (tipo.equals("valor")) {
            // esse é o formato comum com o valor do dataset e a porcentagem
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \nR$ {1} ({2})",
                            new DecimalFormat("#,##0.00"),
                            new DecimalFormat("#0.000 %"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator
                    gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})",
                            new DecimalFormat("#0.000"),
                            new DecimalFormat("#0.000 %"));
            categoryPlot.setLabelGenerator(gen);
        }

        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));

        // Users in positions 0 to 13 get the shared palette; later positions use the plot's
        // default paint.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63));
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238));
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64));
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124));
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122));
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173));
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188));
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157));
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180));
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200));
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116));
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53));
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169));
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0));

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setIgnoreZeroValues(true);
        // The first user starts at twelve o'clock, and the rest follow clockwise.
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        // The total is recomputed on each hover; a null hovered value throws on unboxing.
        PieToolTipGenerator
                toolTip = (PieDataset pd, Comparable cmprbl) -> {
                    double
                            valorDataset = 0;
                    for (int i = 0; i < pd.getItemCount(); i++) {
                        valorDataset += (pd.getValue(i) == null) ? 0 : (double) pd.getValue(i);
                    }
                    String
                            colums = pd.getKey(pd.getIndex(cmprbl)) + "";
                    double
                            value = (double) pd.getValue(cmprbl);
                    double
                            perc = value / valorDataset * 100;
                    return colums + " - R$" + Funcoes.formatoReal(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
                };
        categoryPlot.setToolTipGenerator(toolTip);

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Stored in devolucaoUsuario after rendering at the host panel's size.
            devolucaoUsuario = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(devolucaoUsuario, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            devolucaoUsuario = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Bar chart of the most-returned products, set up like barVendasProdutosMaisVendidos; captured
     * into devolucaoProdutosMaisDevolvidos.
     */
    public void barDevolucaoProdutosMaisDevolvidos(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart
                graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(CORBACKGROUND);
        graf.getPlot().setBackgroundPaint(CORBACKGROUND);
        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(CORBACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        
        CategoryPlot
                plot = graf.getCategoryPlot();
        // Insets of 10 on the left and 5 at the bottom between the bars and the axes.
        plot.setAxisOffset(new RectangleInsets(0.0, 10.0, 5.0, 0.0));

        CategoryPlot
                categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(CORBACKGROUND);
        categoryPlot.setDomainGridlinePaint(CORBACKGROUND);
        categoryPlot.setRangeGridlinePaint(CORBACKGROUND);
        categoryPlot.setOutlineVisible(false);

        CategoryItemRenderer
                renderer = categoryPlot.getRenderer();

        plot.setDataset(0, dataset);
        plot.setRenderer(0, renderer);

        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        BarRenderer
                barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // This two-decimal percent format is replaced, together with its generator, by the
        // generator set further down.
        barRenderer.setItemLabelGenerator(
                new StandardCategoryItemLabelGenerator(
                        "{2}",
                        new DecimalFormat("#,##0.00"),
                        new DecimalFormat("#0.00%")
                ));
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5.0);
        barRenderer.setShadowPaint(CORBACKGROUND);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));
        // Share against row 0's total: returns of 5, 15 and 30 give the 15 bar a share of 15 / 50
        // * 100 = 30.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(){
            @Override
            public String generateToolTip(CategoryDataset dataset, int r, int c) {
                double
                        valorDataset = 0;
                for (int i = 0; i < dataset.getColumnCount(); i++) {
                    valorDataset += (dataset.getValue(0, i) == null) ? 0 : (double) dataset.getValue(0, i);
                }
                String
                        colums = dataset.getColumnKey(c)+"";
                double
                        value = (double) dataset.getValue(r, c);
                double
                        perc = value/valorDataset*100;
                return colums+" - R$"+ Funcoes.formatoReal(value)+"\n\n ("+Funcoes.formatoReal4Casas(perc) +"%)";
            }
        });
        
        NumberAxis
                rangeAxis = ((NumberAxis) (Object) categoryPlot.getRangeAxis());
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);

        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));

        CategoryAxis
                domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.20);
        // Category labels end up rotated by DOWN_90, overriding STANDARD.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);

        // Final label text: the currency value with two decimals, upright inside each positive
        // bar.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.000 %")
        ));
        renderer.setItemLabelsVisible(true);
        ItemLabelPosition
                p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition
                p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2D);
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel
                myChartPanel = new ChartPanel(graf, true);
        // A 10-unit margin is left between the ChartPanel and the edges of the host panel.
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // Captured into devolucaoProdutosMaisDevolvidos at the full host size; an I/O error in
            // the PNG step is only printed.
            devolucaoProdutosMaisDevolvidos = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream
                    bas = new ByteArrayOutputStream();
            ImageIO.write(devolucaoProdutosMaisDevolvidos, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            devolucaoProdutosMaisDevolvidos = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
