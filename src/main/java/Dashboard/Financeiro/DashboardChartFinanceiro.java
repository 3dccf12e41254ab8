/*
 * Builds the finance dashboard charts with JFreeChart: donut (ring) charts from a PieDataset and
 * vertical bar charts from a CategoryDataset. Every public method follows the same path. It
 * creates and styles a chart, wraps it in a ChartPanel that replaces whatever the caller's JPanel
 * held, and renders the chart again to a BufferedImage at the panel's current size. That image is
 * passed through a PNG encode and decode and stored in one of the public image fields. Each method
 * writes its own field, so a caller reads that field after the call on the same instance. Three
 * RingPlot subclasses differ only in what they paint at the ring's centre.
 */
package Dashboard.Financeiro;

import Util.Funcoes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlotState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.RingPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;
import org.jfree.util.UnitType;

/**
 * Holds the latest rendered image of each dashboard chart. The image fields are instance state, so
 * images made by one instance are not seen through another.
 */
public class DashboardChartFinanceiro{
    /**
     * Used for every legend background and for the whole bar charts. The ring charts take their
     * chart and plot background from the target panel instead, so on a panel that is not white a
     * ring's legend box stands out from the rest of the chart.
     */
    static private Color corBackground = Color.WHITE;
    /**
     * Each field is assigned by exactly one chart method and stays null until that method has run
     * once. It then holds the decoded PNG copy, or the raw render if the PNG step threw an
     * IOException.
     */
    public BufferedImage financeiroPlanoContasReceita,
            financeiroPlanoContasDespesa,
            financeiroDespesaFixoVariavel,
            financeiroReceber,
            financeiroPagar,
            financeiroProximos15Dias,
            financeiroUltimos12Meses,
            financeiroProximos12Meses,
            financeiroInadimplenciaMensal,
            financeiroInadimplenciaMensalAcumulado;

    /**
     * Ring plot for the chart-of-accounts and fixed/variable expense rings. It draws its sections
     * the same way RingPlot does.
     */
    class CustomRingFinanceiro extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingFinanceiro(PieDataset dataset) {
            super(dataset);
        }

        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            super.drawItem(g2, section, dataArea, state, currentPass);
            // RingPlot paints in passes, and pass 1 for section 0 comes up once per render. This
            // is the single point where extra drawing could be added without repeating it per
            // section.
            if (currentPass == 1 && section == 0) {
                Number value = this.getDataset().getValue(section);

                g2.setFont(new Font("Arial", 0, 10));
                g2.setPaint(Color.black);
            }

        }

    }

    /**
     * Draws the revenue breakdown as a donut in the given panel and stores its image in
     * financeiroPlanoContasReceita. The dataset's keys become section names and legend entries,
     * and its values become section sizes. The first 14 sections get the fixed palette below; any
     * section past index 13 falls back to RingPlot's default colours. The panel must already have
     * a width and height above zero when this runs.
     */
    public void ringFinanceiroPlanoContasReceita(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        CustomRingFinanceiro custom = new CustomRingFinanceiro(dataset);

        // Passing null as the title font makes JFreeChart use its default title font. The last
        // argument decides whether a legend object is created at all.
        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        // Taking the panel's colour lets the embedded chart blend into the surrounding form.
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        // getLegend() returns null for a chart built without a legend, which is why all legend
        // styling sits behind this flag.
        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            // Replaces the zero padding set just above, leaving 10 px at the top when a legend is
            // shown at the bottom.
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot categoryPlot = (RingPlot) graf.getPlot();

        // This value is overwritten further down by setSectionDepth(0.33), and the later call is
        // the one the plot keeps.
        categoryPlot.setSectionDepth(0.35);
        // A circular plot stays round even when the panel is much wider than tall, instead of
        // stretching into an ellipse.
        categoryPlot.setCircular(true);
        // The gap between the ring and its labels, as a fraction of the plot width.
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        // {0} is the section key, {1} the value and {2} its share of the total. For key "Vendas",
        // value 1234.5 and a 25% share, the label reads "Vendas", then "R$ 1,234.50 (25.000%)" on
        // the next line. Grouping and decimal marks follow the default locale, so a Brazilian
        // locale shows 1.234,50.
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                "{0}\nR$ {1} ({2})", new DecimalFormat("#,##0.00"), new DecimalFormat("#0.000%"));
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new java.awt.Font("Arial", 0, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(3));
        // Palette by section index, not by key. If the dataset order changes, the colours move
        // with the order.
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

        // Light grey at alpha 70 out of 255, roughly 27% opaque, so the label boxes barely tint
        // the background.
        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));

        // Relative insets of 5% of the label's size on the left and right, with none on top and
        // bottom.
        categoryPlot.setLabelPadding(new RectangleInsets(UnitType.RELATIVE, 0d, 0.05d, 0d, 0.05));
        categoryPlot.setOutlineVisible(false);
        // A null outline paint means label boxes are drawn with no border.
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        // Sections with a value of zero get no slice, label or separator. For values 300, 0 and
        // 100, two slices are drawn with 75% and 25%.
        categoryPlot.setIgnoreZeroValues(true);

        // Text shown in place of the ring when the dataset has no values to draw.
        categoryPlot.setNoDataMessage("Sem registro");


        // The second argument asks ChartPanel to paint through an off-screen buffer.
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new java.awt.Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // The panel is cleared first, so calling the method again replaces the old chart instead
        // of stacking a second one.
        painel.removeAll();
        painel.add(myChartPanel);
        // After children are removed and added, revalidate re-runs the layout and repaint
        // schedules the redraw.
        painel.revalidate();
        painel.repaint();

        try {


            // A separate render of the same chart, independent of what is on screen. A panel not
            // yet laid out reports width or height 0, and BufferedImage construction rejects that
            // with an exception this catch does not handle.
            financeiroPlanoContasReceita = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            // Encoding to PNG in memory and reading it back replaces the ARGB render with the
            // image type the PNG reader produces. If writing throws, the field keeps the raw
            // render assigned just above.
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroPlanoContasReceita, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroPlanoContasReceita = ImageIO.read(in);
        } catch (IOException e) {
            // An IOException is only printed. The method returns normally and the panel still
            // shows the chart.
            e.printStackTrace();
        }

    }

    /**
     * Expense counterpart of ringFinanceiroPlanoContasReceita with identical styling, storing into
     * financeiroPlanoContasDespesa. The two bodies are kept in step by hand, so a styling change
     * made in one has to be copied to the other to keep the dashboard consistent.
     */
    public void ringFinanceiroPlanoContasDespesa(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        CustomRingFinanceiro custom = new CustomRingFinanceiro(dataset);

        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        // The chart was built around the custom plot, so this cast to RingPlot cannot fail.
        RingPlot categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        // Same label layout as the revenue ring: name on one line, then R$ value and a
        // three-decimal percentage.
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                "{0}\nR$ {1} ({2})", new DecimalFormat("#,##0.00"), new DecimalFormat("#0.000%"));
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new java.awt.Font("Arial", 0, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(3));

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

        categoryPlot.setLabelPadding(new RectangleInsets(UnitType.RELATIVE, 0d, 0.05d, 0d, 0.05));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // Final section depth. It replaces the 0.35 set above.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setIgnoreZeroValues(true);

        categoryPlot.setNoDataMessage("Sem registro");


        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new java.awt.Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Replaces any previous chart in this panel, as in the other methods.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Needs the panel to be laid out with a non-zero size, as explained for the revenue
            // ring.
            financeiroPlanoContasDespesa = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroPlanoContasDespesa, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroPlanoContasDespesa = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fixed versus variable expenses in the same donut style as the other two account rings,
     * stored in financeiroDespesaFixoVariavel. Nothing here limits the dataset to two items; up to
     * 14 sections are coloured from the shared palette.
     */
    public void ringFinanceiroDespesaFixoVariavel(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        CustomRingFinanceiro custom = new CustomRingFinanceiro(dataset);

        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        // Same label format as the other account rings.
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                "{0}\nR$ {1} ({2})", new DecimalFormat("#,##0.00"), new DecimalFormat("#0.000%"));
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new java.awt.Font("Arial", 0, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(3));

        // Palette shared with the other account rings, so a section at the same index has the same
        // colour across the three charts.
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

        categoryPlot.setLabelPadding(new RectangleInsets(UnitType.RELATIVE, 0d, 0.05d, 0d, 0.05));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // The depth actually used for the ring.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setIgnoreZeroValues(true);

        categoryPlot.setNoDataMessage("Sem registro");


        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new java.awt.Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Clearing before adding keeps a single ChartPanel in the target panel across repeated
        // calls.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Rendered at the panel's current size, so a later resize of the panel is not
            // reflected in this stored image.
            financeiroDespesaFixoVariavel = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroDespesaFixoVariavel, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroDespesaFixoVariavel = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ring plot that also writes "TOTAL" and the sum of the first two dataset values in the hole
     * of the ring. It assumes a dataset of at least two items, with non-null values at indexes 0
     * and 1.
     */
    class CustomRingFinanceiro2 extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingFinanceiro2(PieDataset dataset) {
            super(dataset);
        }

        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            super.drawItem(g2, section, dataArea, state, currentPass);
            // The centre text is drawn once per render, when section 0 is painted in pass 1.
            if (currentPass == 1 && section == 0) {

                // Converting through toString() keeps the decimal the number prints as. For a
                // Double of 100.005, the text gives 100.005, which rounds HALF_UP to 100.01. new
                // BigDecimal(double) would see the binary value just below and give 100.00.
                java.math.BigDecimal totalRecebimento = new java.math.BigDecimal(this.getDataset().getValue(0).toString()).setScale(2,
                        RoundingMode.HALF_UP);
                java.math.BigDecimal totalAReceber = new BigDecimal(this.getDataset().getValue(1).toString()).setScale(2,
                        RoundingMode.HALF_UP);

                // Sum of the two rounded values. With 100.005 and 50.004 this is 100.01 + 50.00 =
                // 150.01. Items past index 1 are not counted.
                BigDecimal total = totalRecebimento.add(totalAReceber);
                // Funcoes.formatoReal is called with a double, so the exact BigDecimal sum is
                // converted back here.
                double totalDouble = total.doubleValue();
                Number value = this.getDataset().getValue(section);


                g2.setFont(new Font("Arial", 0, 10));
                g2.setPaint(Color.black);

                // The first string is placed 4 px above the ring's centre and the value 7 px below
                // it, so the two lines stack around the middle with the 10 pt font set above.
                TextUtilities.drawAlignedString("TOTAL", g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 4.0F, TextAnchor.CENTER);
                // The "R$ " prefix is added here, in front of whatever Funcoes.formatoReal returns
                // for the sum.
                TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(totalDouble), g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 7.0F, TextAnchor.CENTER);
            }

        }

    }

    /**
     * Two-part donut of amounts received against amounts still to receive, with the sum of both in
     * the centre, stored in financeiroReceber. The centre text reads dataset indexes 0 and 1, so
     * the dataset must hold at least two items.
     */
    public void ringFinanceiroReceber(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        CustomRingFinanceiro2 custom = new CustomRingFinanceiro2(dataset);

        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        graf.setBackgroundPaint(painel.getBackground());
        // Colours the plot area as well as the chart, so the ring hole where the total is written
        // matches the panel.
        graf.getPlot().setBackgroundPaint(painel.getBackground());

        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                "{0}\n{1} ({2})", new DecimalFormat("¤ #,##0.00"), new DecimalFormat("#0.00%"));
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new java.awt.Font("Arial", 0, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, .07, .09, .07, .09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));
        // Overridden further down by setSectionOutlinesVisible(false). The later call decides, so
        // sections are drawn without outlines.
        categoryPlot.setSectionOutlinesVisible(true);
        // Section 0 (received) is teal and section 1 (to receive) is red. The dataset order has to
        // match this.
        categoryPlot.setSectionPaint(0, new Color(1, 177, 163));
        categoryPlot.setSectionPaint(1, new Color(233, 84, 84));
        // Pulls section 0 out of the ring by 8% of the radius to set it apart.
        categoryPlot.setExplodePercent(0, 0.08);
        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));

        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        // This final setting hides outlines, so the stroke and outline paint above do not appear.
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setSeparatorsVisible(false);
        categoryPlot.setIgnoreZeroValues(true);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new java.awt.Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Replaces the previous contents of the panel, as in the other chart methods.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Requires a panel that has already been laid out with a non-zero size.
            financeiroReceber = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroReceber, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroReceber = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Payable version of ringFinanceiroReceber, with the same styling and the same two-item
     * requirement for the centre total. It stores its image in financeiroPagar. Index 0 is painted
     * teal and index 1 red, so the caller's item order sets which amount is highlighted and pulled
     * out.
     */
    public void ringFinanceiroPagar(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        CustomRingFinanceiro2 custom = new CustomRingFinanceiro2(dataset);

        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        graf.setBackgroundPaint(painel.getBackground());
        // Plot background matches the panel so the centre total sits on the panel colour.
        graf.getPlot().setBackgroundPaint(painel.getBackground());

        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        RingPlot categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                "{0}\n{1} ({2})", new DecimalFormat("¤ #,##0.00"), new DecimalFormat("#0.00%"));
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new java.awt.Font("Arial", 0, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground());
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, .07, .09, .07, .09));
        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));
        categoryPlot.setSectionOutlinesVisible(true);
        categoryPlot.setSectionPaint(0, new Color(1, 177, 163));
        categoryPlot.setSectionPaint(1, new Color(233, 84, 84));
        // Section 0 is the one offset from the ring, by 8% of the radius.
        categoryPlot.setExplodePercent(0, 0.08);
        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));

        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(0.33);
        // The last outline setting wins, so no outlines are drawn.
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setSeparatorsVisible(false);
        categoryPlot.setIgnoreZeroValues(true);

        categoryPlot.setNoDataMessage("Sem registro");


        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new java.awt.Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Rendered at the panel's current size, which must be above zero.
            financeiroPagar = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroPagar, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroPagar = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ring plot that writes "TOTAL" and the sum of every dataset value in its hole. The sum is
     * taken once, in the constructor.
     */
    class CustomRingFinanceiroInadimplenciaEmpresa extends RingPlot {
        private Font centerTextFont;
        private Color centerTextColor;
        /**
         * Running sum filled by the constructor. Values added to the dataset later are not
         * reflected in it.
         */
        double total = 0;

        public CustomRingFinanceiroInadimplenciaEmpresa(PieDataset dataset) {

            super(dataset);
            // Adds up all items, not just the first two. For values 120.5, 79.5 and 0 the total is
            // 200.0.
            for (int i = 0; i < this.getDataset().getItemCount(); i++) {
                // Each value is cast to Double, so the dataset must hold Double values. An Integer
                // or a null value makes construction fail with a ClassCastException or a
                // NullPointerException.
                total += (Double) this.getDataset().getValue(i);
            }

        }

        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            super.drawItem(g2, section, dataArea, state, currentPass);
            // The centre text is drawn once per render, during pass 1 for the first section.
            if (currentPass == 1 && section == 0) {
                Number value = this.getDataset().getValue(section);


                g2.setFont(new Font("Arial", 0, 10));
                g2.setPaint(Color.black);

                TextUtilities.drawAlignedString("TOTAL", g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 4.0F, TextAnchor.CENTER);
                // Shows the total taken at construction with the same offsets as the other
                // centre-total plot: label 4 px above centre, amount 7 px below.
                TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(total), g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 7.0F, TextAnchor.CENTER);
            }

        }

    }

    /**
     * Vertical bar chart of monthly delinquency amounts drawn into the panel and stored in
     * financeiroInadimplenciaMensal. Up to three series get fixed colours, and each bar carries
     * its value as a rotated currency label. Tooltips are added after creation even though the
     * factory call turns them off.
     */
    public void barFinanceiroInadimplenciaMensal(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {

        //CADASTRO DAS CONFIGURAÇÕES DO GRÁFICO EM SEUS RESPECTIVOS EIXOS
        JFreeChart graf = ChartFactory.createBarChart("",
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                podeLegend, false,
                false);

        // The whole chart uses the shared white background, not the panel's colour as the ring
        // charts do.
        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);

        if (podeLegend) {
            // As with the rings, the legend only exists when podeLegend was passed to the factory.
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        //RECUPERAÇÃO DAS INFORMAÇÕES DO GRÁFICO PARA POSSIVEIS CUSTOMIZAÇÕES
        // PLOT---------------------------------------------------------------------
        CategoryPlot plot = graf.getCategoryPlot();
        // RectangleInsets order is top, left, bottom, right: this leaves 10 px between the axes
        // and the plot area on the left and 5 px at the bottom.
        plot.setAxisOffset(new RectangleInsets(0, 10, 5, 0));

        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        // Gridlines painted in the background colour become invisible without switching them off.
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        //bars cores
        CategoryItemRenderer renderer;
        renderer = categoryPlot.getRenderer();
        // Series 0 to 2 share the first three colours of the ring palette. Any further series uses
        // the renderer's default colours.
        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        // RENDERER --------------------------------------------------
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // Temporary. The generator is replaced further down by a currency-formatted one, which is
        // the one that shows.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#,##0.00"),
                new DecimalFormat("#0.00%")));
        barRenderer.setItemLabelsVisible(true);
        // Gap between bars of the same category, as 6% of the category width.
        barRenderer.setItemMargin(0.06);
        // Caps each bar at 4% of the plot width, so a category with few bars does not stretch into
        // wide blocks.
        barRenderer.setMaximumBarWidth(.04);
        // This paint is the renderer-wide override and takes precedence over the base label paint
        // set below, so labels are black.
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5D);
        barRenderer.setShadowPaint(corBackground);
        //LABEL GENERATOR CORES

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        // Base visibility is off, but setItemLabelsVisible(true) sets the override, which takes
        // precedence, so labels are shown.
        renderer.setBaseItemLabelsVisible(false);

        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        // If this font family is not installed, Java substitutes its logical Dialog font.
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", 0, 10));

        // The stock tooltip has the form "(series, category) = value". This override drops "(" and
        // turns the exact text ", ) = " into " - R$ ". For series "Atraso" with an empty category,
        // "(Atraso, ) = 1,200" becomes "Atraso - R$ 1,200". A non-empty category does not contain
        // that text, so only the "(" is removed.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            public String generateToolTip(CategoryDataset dataset, int row, int column) {

                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(", ) = ", " - R$ ");

            }


        });

        //Range axis-----------------------------------------------------------------------

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        // The range axis is hidden. The paint and number format below take effect only if it is
        // shown again.
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);
        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));


        //       Domain axis-----------------------------------------------------------------------

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new java.awt.Font("Arial", 0, 9));
        // Distance in pixels between the axis line and the category labels.
        domainAxis.setCategoryLabelPositionOffset(4);

        // Keeps category labels horizontal.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        // 20% of the axis width is shared among the gaps between categories. With 12 categories
        // that is 11 gaps of about 1.8% each.
        domainAxis.setCategoryMargin(0.2);

        // The generator that sticks. {2} is the bar's value with the locale currency sign, for
        // example "R$ 1.500,00" under a Brazilian locale.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

        // Puts the label's start at the inside bottom centre of the bar and rotates it by minus 90
        // degrees, so the text reads upward along the bar.
        ItemLabelPosition p = new ItemLabelPosition(
                ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition p2 = new ItemLabelPosition(
                ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        // The fallback is used when the label does not fit inside the bar. Here it is the same
        // placement, so a label on a short bar keeps the same anchor.
        barRenderer.setPositiveItemLabelPositionFallback(p2);

        // Shown instead of bars when the dataset has nothing to plot.
        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        // Clearing first means the panel holds only this chart after repeated calls.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Image of the bar chart at the panel's current size, which must be above zero.
            financeiroInadimplenciaMensal = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroInadimplenciaMensal, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroInadimplenciaMensal = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bar chart of accumulated delinquency, stored in financeiroInadimplenciaMensalAcumulado. It
     * differs from the monthly chart in several ways: no left axis offset, bars in a category
     * touching, and two trailing spaces in each value label. Its tooltip replacement also matches
     * ") = ", and negative bars get their own label placement.
     */
    public void barFinanceiroInadimplenciaAcumulado(CategoryDataset dataset, JPanel painel, boolean podeLegend, boolean podeCategory) throws Exception {

        //CADASTRO DAS CONFIGURAÇÕES DO GRÁFICO EM SEUS RESPECTIVOS EIXOS
        JFreeChart graf = ChartFactory.createBarChart("",
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                podeLegend, false,
                false);

        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        //RECUPERAÇÃO DAS INFORMAÇÕES DO GRÁFICO PARA POSSIVEIS CUSTOMIZAÇÕES
        // PLOT---------------------------------------------------------------------
        CategoryPlot plot = graf.getCategoryPlot();
        // Only the 5 px bottom offset is kept. There is no left offset, unlike the monthly chart.
        plot.setAxisOffset(new RectangleInsets(0, 0, 5, 0));

        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        //bars cores
        CategoryItemRenderer renderer;
        renderer = categoryPlot.getRenderer();
        renderer.setSeriesPaint(0, new Color(143, 194, 63));
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        renderer.setSeriesPaint(2, new Color(254, 190, 64));

        // RENDERER --------------------------------------------------
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);
        // An item margin of zero makes bars of the same category touch.
        barRenderer.setItemMargin(0d);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5D);
        barRenderer.setShadowPaint(corBackground);

        //LABEL GENERATOR CORES

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);

        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", 0, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            public String generateToolTip(CategoryDataset dataset, int row, int column) {

                String s = super.generateToolTip(dataset, row, column);
                // Turns "(Atraso, Mar) = 1,200" into "Atraso, Mar - R$ 1,200" by removing "(" and
                // replacing ") = ".
                return s.replace("(", "").replace(") = ", " - R$ ");

            }


        });

        //Range axis-----------------------------------------------------------------------

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        // The range axis is hidden, so bar heights carry no scale and the value labels show the
        // amounts.
        rangeAxis.setVisible(false);


        //       Domain axis-----------------------------------------------------------------------

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new java.awt.Font("Arial", 0, 9));
        domainAxis.setCategoryLabelPositionOffset(4);


        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.2);


        // The two trailing spaces are part of the label text, so they lengthen the rotated label
        // and count toward its measured size.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}  ", new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);


        ItemLabelPosition pp = new ItemLabelPosition(
                ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);


        // Positive bars use the same label placement for the normal case and for the fallback when
        // the label does not fit.
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);

        // Placement for negative values: anchored outside the bar, rotated upward and aligned on
        // its right end.
        ItemLabelPosition pn = new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT,
                TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2);


        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);

        categoryPlot.getDomainAxis();
        // Horizontal category labels.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        // The chart panel is sized to the host panel before being added.
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());

        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Stored image of this chart. As in the other methods, a zero-sized panel makes this
            // call throw.
            financeiroInadimplenciaMensalAcumulado = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroInadimplenciaMensalAcumulado, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroInadimplenciaMensalAcumulado = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Two-series bar chart stored in financeiroProximos15Dias, built in the same way as the
     * monthly delinquency chart but with a blue and a red series. Nothing here checks how many
     * categories the dataset holds.
     */
    public void barFinanceiroProximosDias(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        //barra

        //CADASTRO DAS CONFIGURAÇÕES DO GRÁFICO EM SEUS RESPECTIVOS EIXOS
        JFreeChart graf = ChartFactory.createBarChart("",
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                podeLegend, false,
                false);

        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        //RECUPERAÇÃO DAS INFORMAÇÕES DO GRÁFICO PARA POSSIVEIS CUSTOMIZAÇÕES
        // PLOT---------------------------------------------------------------------
        CategoryPlot plot = graf.getCategoryPlot();
        // Same 10 px left and 5 px bottom axis offset as the monthly delinquency chart.
        plot.setAxisOffset(new RectangleInsets(0, 10, 5, 0));

        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        //bars cores
        CategoryItemRenderer renderer;
        renderer = categoryPlot.getRenderer();
        // Only two series colours are set. A third series would use the renderer's default.
        renderer.setSeriesPaint(0, new Color(135, 209, 238));
        renderer.setSeriesPaint(1, new Color(221, 82, 124));

        // RENDERER --------------------------------------------------
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        // Replaced further down by the currency-formatted generator.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#,##0.00"),
                new DecimalFormat("#0.00%")));
        barRenderer.setItemLabelsVisible(true);
        barRenderer.setItemMargin(0.06);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5D);
        barRenderer.setShadowPaint(corBackground);
        //LABEL GENERATOR CORES

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);

        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", 0, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            public String generateToolTip(CategoryDataset dataset, int row, int column) {

                String s = super.generateToolTip(dataset, row, column);
                // Same tooltip rewrite as the monthly chart. The text ", ) = " appears only when
                // the category name is empty.
                return s.replace("(", "").replace(", ) = ", " - R$ ");

            }


        });

        //Range axis-----------------------------------------------------------------------

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);
        // These settings only show if the range axis is made visible again.
        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00"));


        //       Domain axis-----------------------------------------------------------------------

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new java.awt.Font("Arial", 0, 9));
        domainAxis.setCategoryLabelPositionOffset(4);

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        // Categories share 20% of the axis width as gaps, and bars sit flush with both ends of the
        // axis.
        domainAxis.setCategoryMargin(0.2);

        // Final value label with the locale currency sign.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

        ItemLabelPosition p = new ItemLabelPosition(
                ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        // Rotated labels start inside the bottom of each positive bar. The fallback below uses the
        // same placement.
        barRenderer.setPositiveItemLabelPosition(p);

        ItemLabelPosition p2 = new ItemLabelPosition(
                ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        barRenderer.setPositiveItemLabelPositionFallback(p2);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Stored under the 15-day field at the panel's current size.
            financeiroProximos15Dias = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroProximos15Dias, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroProximos15Dias = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    
      /**
       * Three-series bar chart stored in financeiroUltimos12Meses. Its layout is the same as the
       * accumulated delinquency chart: no left offset, touching bars, padded labels and separate
       * placement for negative values. The series colours are blue, red and green, in that order.
       */
      public void barFinanceiroUltimos12Meses(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        //barra

        //CADASTRO DAS CONFIGURAÇÕES DO GRÁFICO EM SEUS RESPECTIVOS EIXOS
        JFreeChart graf = ChartFactory.createBarChart("",
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                podeLegend, false,
                false);

        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        //RECUPERAÇÃO DAS INFORMAÇÕES DO GRÁFICO PARA POSSIVEIS CUSTOMIZAÇÕES
        // PLOT---------------------------------------------------------------------
        CategoryPlot plot = graf.getCategoryPlot();
        // Only a 5 px gap below the plot.
        plot.setAxisOffset(new RectangleInsets(0,0, 5, 0));

        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        //bars cores
        CategoryItemRenderer renderer;
        renderer = categoryPlot.getRenderer();
        // Series order decides colour: index 0 blue, 1 red, 2 green.
        renderer.setSeriesPaint(0, new Color(135, 209, 238));
        renderer.setSeriesPaint(1, new Color(221, 82, 124));
        renderer.setSeriesPaint(2, new Color(143, 194, 63));

        // RENDERER --------------------------------------------------
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);
        // Bars within one month touch.
        barRenderer.setItemMargin(0d);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5D);
        barRenderer.setShadowPaint(corBackground);
        //LABEL GENERATOR CORES

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);

        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", 0, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            public String generateToolTip(CategoryDataset dataset, int row, int column) {

                String s = super.generateToolTip(dataset, row, column);
                // Removes "(" and rewrites ") = " as " - R$ ", giving "series, category - R$
                // value".
                return s.replace("(", "").replace(") = ", " - R$ ");

            }


        });

        //Range axis-----------------------------------------------------------------------

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);


        //       Domain axis-----------------------------------------------------------------------

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new java.awt.Font("Arial", 0, 9));
        domainAxis.setCategoryLabelPositionOffset(4);

    
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.2);
              

        // Value label with currency sign and two trailing spaces that count toward the label's
        // measured length.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}  ", new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

     
                 ItemLabelPosition pp = new ItemLabelPosition(
                 ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                 TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);
        
                 
        // Positive bars keep the same rotated inside-bottom placement whether or not the label
        // fits.
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);
        
        ItemLabelPosition pn = new ItemLabelPosition(
                 ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT,
                 TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2);
        
                 
        // Negative bars take their label from the outside anchor, rotated and right-aligned.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);
      
                  categoryPlot.getDomainAxis();
                  domainAxis.setCategoryLabelPositions( CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Stored image for the last-12-months chart.
            financeiroUltimos12Meses = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroUltimos12Meses, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroUltimos12Meses = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Forward-looking counterpart of barFinanceiroUltimos12Meses, with the same styling and series
     * colours. It stores its image in financeiroProximos12Meses.
     */
    public void barFinanceiroProximos12Meses(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        //barra

        //CADASTRO DAS CONFIGURAÇÕES DO GRÁFICO EM SEUS RESPECTIVOS EIXOS
        JFreeChart graf = ChartFactory.createBarChart("",
                "",
                "",
                dataset,
                PlotOrientation.VERTICAL,
                podeLegend, false,
                false);

        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);

        if (podeLegend) {
            graf.getLegend().setItemFont(new java.awt.Font("Arial", 0, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        //RECUPERAÇÃO DAS INFORMAÇÕES DO GRÁFICO PARA POSSIVEIS CUSTOMIZAÇÕES
        // PLOT---------------------------------------------------------------------
        CategoryPlot plot = graf.getCategoryPlot();
        // 5 px bottom offset, no left offset.
        plot.setAxisOffset(new RectangleInsets(0,0, 5, 0));

        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        //bars cores
        CategoryItemRenderer renderer;
        renderer = categoryPlot.getRenderer();
        // Same colour order as the last-12-months chart, so matching series look alike on both.
        renderer.setSeriesPaint(0, new Color(135, 209, 238));
        renderer.setSeriesPaint(1, new Color(221, 82, 124));
        renderer.setSeriesPaint(2, new Color(143, 194, 63));

        // RENDERER --------------------------------------------------
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setItemLabelsVisible(true);
        barRenderer.setItemMargin(0d);
        barRenderer.setMaximumBarWidth(.04);
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5D);
        barRenderer.setShadowPaint(corBackground);
        //LABEL GENERATOR CORES

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseItemLabelsVisible(false);

        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", 0, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            public String generateToolTip(CategoryDataset dataset, int row, int column) {

                String s = super.generateToolTip(dataset, row, column);
                // Same ") = " tooltip rewrite as the other twelve-month chart.
                return s.replace("(", "").replace(") = ", " - R$ ");

            }


        });

        //Range axis-----------------------------------------------------------------------

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        rangeAxis.setVisible(false);


        //       Domain axis-----------------------------------------------------------------------

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new java.awt.Font("Arial", 0, 9));
        domainAxis.setCategoryLabelPositionOffset(4);

    
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.2);
              

        // Currency value label padded with two trailing spaces.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}  ", new DecimalFormat("¤ #,##0.00"),
                new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

     
                 ItemLabelPosition pp = new ItemLabelPosition(
                 ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT,
                 TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);
        
                 
        // Inside-bottom rotated placement for positive bars, used also as the fallback.
        barRenderer.setPositiveItemLabelPosition(pp);
        barRenderer.setPositiveItemLabelPositionFallback(pp);
        
        ItemLabelPosition pn = new ItemLabelPosition(
                 ItemLabelAnchor.OUTSIDE12, TextAnchor.HALF_ASCENT_RIGHT,
                 TextAnchor.HALF_ASCENT_RIGHT, -Math.PI / 2);
        
                 
        // Separate placement for negative values.
        barRenderer.setNegativeItemLabelPosition(pn);
        barRenderer.setNegativeItemLabelPositionFallback(pn);
      
                  categoryPlot.getDomainAxis();
                  domainAxis.setCategoryLabelPositions( CategoryLabelPositions.STANDARD);

        categoryPlot.setNoDataMessage("Sem registro");

        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);
        // Replaces the panel's previous contents with this chart.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {

            // Stored image for the next-12-months chart, at the panel's current non-zero size.
            financeiroProximos12Meses = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(financeiroProximos12Meses, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            financeiroProximos12Meses = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
}
