/*
 * Builds JFreeChart charts for a point-of-sale dashboard, shows each one inside a Swing panel and
 * also stores a rendered BufferedImage of it in one of this class's public fields. The three ring
 * methods share one setup: a RingPlot subclass sums the dataset once, when it is built, and writes
 * that sum in the ring's hole, with two more amounts for the movement ring. The two bar methods
 * share a vertical bar setup with labels rotated to run up from each bar's base. Every public
 * method empties the given panel, adds the new chart, then renders the chart again at the panel's
 * current width and height. That means the panel needs a non-zero size when the method is called.
 */
package Dashboard.Pdv;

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
import org.jfree.util.Rotation;
import org.jfree.util.UnitType;

/**
 * Holds the most recent image of each chart so other code can read it after a build method
 * returns. Per-register ring images are picked by an index from 1 to 15, and each general chart
 * has one fixed field. A new call for the same slot overwrites what was there.
 */
public class DashboardChartPdv {

    /**
     * Background for legends and for the whole of the bar charts. The ring charts take their own
     * background from the host panel instead.
     */
    private static final Color COR_BACKGROUND = Color.WHITE;
    /**
     * Slots 1 to 15 are filled only by ringPdvMovimento and ringPdvCancelamento, according to
     * their index_caixa argument. A slot stays null until its index has been charted at least
     * once.
     */
    public BufferedImage pdvMovimento1;
    public BufferedImage pdvCancelamento1;

    public BufferedImage pdvMovimento2;
    public BufferedImage pdvCancelamento2;

    public BufferedImage pdvMovimento3;
    public BufferedImage pdvCancelamento3;

    public BufferedImage pdvMovimento4;
    public BufferedImage pdvCancelamento4;

    public BufferedImage pdvMovimento5;
    public BufferedImage pdvCancelamento5;

    public BufferedImage pdvMovimento6;
    public BufferedImage pdvCancelamento6;

    public BufferedImage pdvMovimento7;
    public BufferedImage pdvCancelamento7;

    public BufferedImage pdvMovimento8;
    public BufferedImage pdvCancelamento8;

    public BufferedImage pdvMovimento9;
    public BufferedImage pdvCancelamento9;

    public BufferedImage pdvMovimento10;
    public BufferedImage pdvCancelamento10;

    public BufferedImage pdvMovimento11;
    public BufferedImage pdvCancelamento11;

    public BufferedImage pdvMovimento12;
    public BufferedImage pdvCancelamento12;

    public BufferedImage pdvMovimento13;
    public BufferedImage pdvCancelamento13;

    public BufferedImage pdvMovimento14;
    public BufferedImage pdvCancelamento14;

    public BufferedImage pdvMovimento15;
    public BufferedImage pdvCancelamento15;

    /**
     * Each of these three is overwritten on every call of its matching general method: the cash
     * bar chart, the cancellation bar chart and the general movement ring.
     */
    public BufferedImage pdvGeralDinheiroEmCaixa;
    public BufferedImage pdvGeralCancelamento;
    public BufferedImage pdvGeralMovimento;
    /**
     * RingPlot that writes three labelled amounts in the hole of the ring: the sum of the dataset,
     * the amount passed as sangria and the amount passed as dinheiroEmCaixa.
     */
    private class CustomRingPdvMovimento extends RingPlot {

        private Font centerTextFont;
        private Color centerTextColor;
        /**
         * total is derived from the dataset in the constructor. The other two amounts come
         * straight from the caller and are not checked against the dataset.
         */
        double total = 0;
        double dinheiro_em_caixa = 0;
        double sangrias = 0;

        /**
         * Sums every dataset value up front, so changes to the dataset after construction do not
         * update the centre text. Each value is cast to double, which unboxes through Double, so
         * the values are expected to be Double instances. A null value would fail here. An empty
         * dataset leaves total at 0.
         */
        public CustomRingPdvMovimento(PieDataset dataset, double dinheiroEmCaixa, double sangria) {
            super(dataset);
            for (int i = 0; i < getDataset().getItemCount(); i++) {
                total += (double) getDataset().getValue(i);
            }
            dinheiro_em_caixa = dinheiroEmCaixa;
            sangrias = sangria;
        }

        /**
         * Lets RingPlot draw the section first, then adds the centre text. This method is called
         * once per section and per rendering pass, so the text has to be guarded to be drawn only
         * once per render.
         */
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            super.drawItem(g2, section, dataArea, state, currentPass);

            // Pass 1 together with section 0 happens once per render. Without this guard the same
            // strings would be drawn again for every section and every pass.
            if (currentPass == 1) {
                if (section == 0) {
                    g2.setFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
                    g2.setPaint(Color.black);
                    // Six lines are centred on the plot area as three label/amount pairs. Each
                    // value sits 14 to 16 pixels below its label, and the pairs are 23 pixels
                    // apart. For example, TOTAL sits 43 pixels above the centre and its amount 27
                    // pixels above. The layout is tuned for font size 10.
                    TextUtilities.drawAlignedString("TOTAL",
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 43, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(total),
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 27, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("SANGRIAS",
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 4, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(sangrias),
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 10, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("DINHEIRO EM CAIXA",
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 33, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(dinheiro_em_caixa),
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 47, TextAnchor.CENTER);
                }
            }
        }
    }

    /**
     * Same centre-text approach as the movement ring, but it shows only the summed total. It is
     * also reused by ringPdvGeralMovimentoEntrada, so that chart shows a plain total too.
     */
    private class CustomRingPdvCancelamento extends RingPlot {

        private Font centerTextFont;
        private Color centerTextColor;
        double total = 0;

        /**
         * Computes total once, from the dataset as it is at construction time. The same cast to
         * Double applies, and an empty dataset gives 0.
         */
        public CustomRingPdvCancelamento(PieDataset dataset) {
            super(dataset);
            for (int i = 0; i < getDataset().getItemCount(); i++) {
                total += (double) getDataset().getValue(i);
            }
        }

        /**
         * Draws two lines, 16 pixels apart, centred on the ring: TOTAL 10 pixels above the centre
         * and its amount 6 pixels below. As in the movement ring, the check on pass and section
         * keeps the text to one drawing per render.
         */
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            super.drawItem(g2, section, dataArea, state, currentPass);

            if (currentPass == 1) {
                if (section == 0) {
                    g2.setFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
                    g2.setPaint(Color.black);
                    TextUtilities.drawAlignedString("TOTAL",
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 10, TextAnchor.CENTER);
                    TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(total),
                            g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 6, TextAnchor.CENTER);
                }
            }
        }
    }

    /**
     * Builds the movement ring for one register. The amounts for cash on hand and withdrawals are
     * only printed in the hole and are not part of the dataset total. tipo must be non-null.
     * index_caixa from 1 to 15 picks the pdvMovimento field that receives the image; any other
     * index still updates the panel but stores no image.
     */
    public void ringPdvMovimento(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend, double dinheiro_em_caixa, double sangria, int index_caixa) throws Exception {
        CustomRingPdvMovimento custom = new CustomRingPdvMovimento(dataset, dinheiro_em_caixa, sangria);
        // The plot passed here is the custom ring, so the centre text comes with it. The last
        // argument decides whether JFreeChart creates a legend at all.
        JFreeChart graf = new JFreeChart("Movimentação", null, custom, podeLegend);
        // Both the chart and the plot backgrounds are taken from the host panel so the ring blends
        // in with it. Only the legend uses the fixed white.
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        graf.getTitle().setFont(new Font("Arial", Font.PLAIN, 12));
        // getLegend() is only non-null when the chart was built with a legend, so every legend
        // call stays inside this check. The 10-pixel top padding replaces the zero padding set
        // just above.
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
            graf.getLegend().setBackgroundPaint(COR_BACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }
        // The cast always succeeds because the plot was built above as a CustomRingPdvMovimento,
        // which is a RingPlot.
        RingPlot categoryPlot = (RingPlot) graf.getPlot();
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        categoryPlot.setLabelGap(0.1);
        categoryPlot.setShadowPaint(painel.getBackground());
        categoryPlot.setSeparatorsVisible(false);
        // The label format uses {0} for the key, {1} for the value and {2} for the percentage of
        // the total. Example: key Dinheiro, value 1500 and total 3000 give "Dinheiro \nR$ 1,500.00
        // (50.00%)", with the default locale's separators. Any tipo other than "valor" drops the
        // currency prefix and prints the value with three decimals, such as 1500.000.
        if (tipo.equals("valor")) {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \nR$ {1} ({2})",
                    new DecimalFormat("#,##0.00"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \n {1} ({2})",
                    new DecimalFormat("#0.000"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        }
        categoryPlot.setLabelFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
        categoryPlot.setBackgroundPaint(painel.getBackground());

        categoryPlot.setSimpleLabelOffset(
                new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2f));
        // Fourteen fixed colours are assigned by section index from 0 to 13. Sections from index
        // 14 onward fall back to the plot's default colours.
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
        // Light grey at an alpha of 70 out of 255, so each label box is mostly see-through.
        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70));
        categoryPlot.setOutlineVisible(false);
        categoryPlot.setLabelOutlinePaint(null);
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        // This is the later call, so it is the one that sets the ring thickness: 0.33 of the
        // radius.
        categoryPlot.setSectionDepth(0.33);
        categoryPlot.setSectionOutlinesVisible(false);
        // Entries whose value is zero get no section and no label.
        categoryPlot.setIgnoreZeroValues(true);
        // The first section starts at the 12 o'clock position, and the sections follow clockwise
        // in dataset order.
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        // Shown instead of the ring when the dataset has no data.
        categoryPlot.setNoDataMessage("Sem registro");
        // The second argument turns on the panel's off-screen buffer.
        ChartPanel myChartPanel = new ChartPanel(graf, true);

        // The chart panel is sized to the host panel at this moment and is not resized later by
        // this method.
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // Everything already in the host panel is removed first, so a second call replaces the
        // previous chart instead of stacking another on top. revalidate and repaint then make
        // Swing lay out and draw the new child.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();
        // The stored image uses the panel's current size, which is independent of the on-screen
        // chart. A panel that has not been laid out yet has a size of 0, and creating the
        // BufferedImage then throws IllegalArgumentException. That exception is not caught by the
        // IOException handler below and leaves the method.
        float height = painel.getHeight();
        float width = painel.getWidth();
        try {
            // index_caixa picks which of the fifteen pdvMovimento fields gets this chart's image.
            switch (index_caixa) {
                case 1:
                    // The chart is drawn again off-screen at the captured width and height; the
                    // floats are cast back to int here.
                    pdvMovimento1 = graf.createBufferedImage((int) (width), (int) (height));
                    ByteArrayOutputStream bas = new ByteArrayOutputStream();
                    // The image is encoded as PNG into memory; case 1 then reads those bytes back
                    // below.
                    ImageIO.write(pdvMovimento1, "png", bas);
                    byte[] byteArray = bas.toByteArray();
                    InputStream in = new ByteArrayInputStream(byteArray);
                    // Case 1 replaces the rendered image with the one decoded from its own PNG
                    // bytes.
                    pdvMovimento1 = ImageIO.read(in);
                    break;
                case 2:
                    pdvMovimento2 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento2, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;

                case 3:
                    pdvMovimento3 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento3, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 4:
                    pdvMovimento4 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento4, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 5:
                    pdvMovimento5 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento5, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 6:
                    pdvMovimento6 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento6, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 7:
                    pdvMovimento7 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento7, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 8:
                    pdvMovimento8 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento8, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 9:
                    pdvMovimento9 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento9, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 10:
                    pdvMovimento10 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento10, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 11:
                    pdvMovimento11 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento11, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 12:
                    pdvMovimento12 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento12, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 13:
                    pdvMovimento13 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento13, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 14:
                    pdvMovimento14 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento14, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 15:
                    pdvMovimento15 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvMovimento15, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                // An index outside 1 to 15 stores nothing, but the panel has already been updated
                // above.
                default:
                    break;
            }
        } catch (IOException e) {
            // Encoding failures are only printed. The method still returns normally, and the field
            // may already hold the newly rendered image.
            e.printStackTrace();
        }
    }

    /**
     * Builds the cancellation ring for one register. Its hole shows only the dataset total.
     * Otherwise it follows the same setup and steps as ringPdvMovimento and fills the
     * pdvCancelamento field chosen by index_caixa.
     */
    public void ringPdvCancelamento(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend, int index_caixa) throws Exception {
        CustomRingPdvCancelamento custom = new CustomRingPdvCancelamento(dataset);
        // The title uses the same font as the other text instead of Arial, which differs from the
        // movement ring.
        JFreeChart graf = new JFreeChart("Cancelamento (VC, VCT)", null, custom, podeLegend);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        graf.getTitle().setFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 12));
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
            graf.getLegend().setBackgroundPaint(COR_BACKGROUND);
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
        if (tipo.equals("valor")) {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \nR$ {1} ({2})",
                    new DecimalFormat("#,##0.00"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \n {1} ({2})",
                    new DecimalFormat("#0.000"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        }
        categoryPlot.setLabelFont(new Font("Bitstream Vera Sans Mono", Font.PLAIN, 10));
        categoryPlot.setBackgroundPaint(painel.getBackground());

        categoryPlot.setSimpleLabelOffset(
                new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2f));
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
        ChartPanel myChartPanel = new ChartPanel(graf, true);

        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        // As in the movement ring, the panel is emptied before the new chart goes in, so each call
        // leaves exactly one chart in it.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();
        float height = painel.getHeight();
        float width = painel.getWidth();
        try {
            // index_caixa from 1 to 15 picks the pdvCancelamento field; other values store no
            // image.
            switch (index_caixa) {
                case 1:
                    // The panel's size is read into width and height just above, so a panel of
                    // size 0 makes this call throw before any field is written.
                    pdvCancelamento1 = graf.createBufferedImage((int) (width), (int) (height));
                    ByteArrayOutputStream bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento1, "png", bas);
                    byte[] byteArray = bas.toByteArray();
                    InputStream in = new ByteArrayInputStream(byteArray);
                    // Case 1 keeps the copy decoded from the PNG bytes in place of the rendered
                    // image.
                    pdvCancelamento1 = ImageIO.read(in);
                    break;
                case 2:
                    pdvCancelamento2 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento2, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;

                case 3:
                    pdvCancelamento3 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento3, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 4:
                    pdvCancelamento4 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento4, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 5:
                    pdvCancelamento5 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento5, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 6:
                    pdvCancelamento6 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento6, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 7:
                    pdvCancelamento7 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento7, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 8:
                    pdvCancelamento8 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento8, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 9:
                    pdvCancelamento9 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento9, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 10:
                    pdvCancelamento10 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento10, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 11:
                    pdvCancelamento11 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento11, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 12:
                    pdvCancelamento12 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento12, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 13:
                    pdvCancelamento13 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento13, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 14:
                    pdvCancelamento14 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento14, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                case 15:
                    pdvCancelamento15 = graf.createBufferedImage((int) (width), (int) (height));
                    bas = new ByteArrayOutputStream();
                    ImageIO.write(pdvCancelamento15, "png", bas);
                    byteArray = bas.toByteArray();
                    in = new ByteArrayInputStream(byteArray);
                    break;
                // An index outside 1 to 15 leaves every pdvCancelamento field as it was.
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical bar chart of cash per register. Each dataset row is a series and is coloured by its
     * value in column 0: values at or above valorLimite get the alert colour. The image goes into
     * pdvGeralDinheiroEmCaixa.
     */
    public void barPdvGeralDinheiroEmCaixa(CategoryDataset dataset, JPanel painel, double valorLimite, boolean podeLegend) throws Exception {

        // The title and both axis labels are empty strings. The legend follows podeLegend, and
        // tooltips and URLs are off in the factory call; a tooltip generator is installed later on
        // the renderer.
        JFreeChart graf
                = ChartFactory.createBarChart(
                        "", //titulo
                        "", // eixo X
                        "", // eixo Y
                        dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        // Unlike the rings, the bar charts use fixed white everywhere instead of the host panel's
        // background. The gridlines are also painted white, so they are effectively hidden.
        graf.setBackgroundPaint(COR_BACKGROUND);
        graf.getPlot().setBackgroundPaint(COR_BACKGROUND);
        graf.setBorderVisible(false);
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(COR_BACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }
        CategoryPlot plot = graf.getCategoryPlot();
        // The offsets are top 0, left 10, bottom 5 and right 0, in pixels, between the data area
        // and the axes.
        plot.setAxisOffset(new RectangleInsets(0, 10, 5, 0));
        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(COR_BACKGROUND);
        categoryPlot.setDomainGridlinePaint(COR_BACKGROUND);
        categoryPlot.setRangeGridlinePaint(COR_BACKGROUND);
        // A renderizar das barras que será usada para pintar cor da barra

        categoryPlot.setOutlineVisible(false); //BORDA
        CategoryItemRenderer renderer = categoryPlot.getRenderer();
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer(); //Renderizador de barras
        // The cast to BarRenderer holds because createBarChart installs a bar renderer. renderer
        // and barRenderer are the same object seen through two types.
        barRenderer.setBarPainter(new StandardBarPainter());  // remove efeito gradiente da barra
        // This generator is replaced further down by the one with the CX prefix, so this format
        // never reaches the screen.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#,##0.00"), new DecimalFormat("#0.00%"))); //mostra valores em cima da barra
        barRenderer.setItemLabelsVisible(true); //mostra itens em cima da barra
        // The item margin is 6% of each category's width, shared out between the bars of the
        // different series.
        barRenderer.setItemMargin(0.06); // margem entre as barras
        // Each bar is at most 4% of the data area's width, which keeps bars narrow when there are
        // few registers.
        barRenderer.setMaximumBarWidth(0.04);// tamanho máximo da barra
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5);
        barRenderer.setShadowPaint(COR_BACKGROUND);
        //Mostrar label de quantidades (valores na base da barra)
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator()); //Ativa os labels
        // The base setting is hidden, but the renderer-wide visible flag set further down takes
        // precedence over it, so the item labels do show.
        renderer.setBaseItemLabelsVisible(false);

        // cor dos labels dos itens da barra
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        // JFreeChart's default tooltip format is "({0}, {1}) = {2}". The two replacements rewrite
        // it into "series - R$ value" when the category key prints as empty. Example: series 3,
        // empty category, value 10 gives "(3, ) = 10", then "3, ) = 10", then "3 - R$ 10". With a
        // non-empty category the second replacement does not match and the text keeps its comma
        // and parenthesis.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(", ) = ", " - R$ ");
            }
        });

        // The cast assumes the factory's default NumberAxis for the range. The axis is hidden, so
        // the bars carry their values only in their labels.
        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();

        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY); // cor escrita da linha
        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00")); //formato do número

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        // The gap is 4 pixels between the axis line and the category text.
        domainAxis.setCategoryLabelPositionOffset(4);//distância da barra para o texto da categoria
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        // Zero outer margins let the first and last categories reach the edges of the plot. The
        // 0.2 category margin spreads 20% of the axis length over the gaps between categories.
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        domainAxis.setCategoryMargin(0.2);

        // This is the label that is finally shown. {0} is the series key and {2} is the value
        // formatted with the default locale's currency symbol. Example: series 7 with value 1234.5
        // gives "CX:7 - ¤ 1,234.50", with ¤ replaced by the locale's symbol.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("CX:{0} - {2}", new DecimalFormat("¤ #,##0.00"), new DecimalFormat("#0.00%")));
        // The renderer-wide flag wins over the base setting of false made earlier, so every series
        // shows its label.
        renderer.setItemLabelsVisible(true);

        // The label is anchored inside the bar at its bottom centre and rotated by -π/2, so the
        // text runs upward from the base of the bar.
        ItemLabelPosition p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2.0d);
        barRenderer.setPositiveItemLabelPosition(
                p);

        ItemLabelPosition p2
                = new ItemLabelPosition(
                        ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        // Used when the primary position does not fit. It is the same rotated placement, so the
        // labels stay at the base either way.
        barRenderer.setPositiveItemLabelPositionFallback(
                p2);

        categoryPlot.setNoDataMessage("Sem registro");
        // The second argument turns on the panel's off-screen buffer; the panel is sized to the
        // host panel as it is now.
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);

        // Only column 0 of each row is read, so each register is expected in its own row with a
        // single category.
        for (int i = 0; i < dataset.getRowCount(); i++) {

            // A missing value counts as 0.0, so it gets the normal colour unless valorLimite is 0
            // or less. The cast unboxes through Double, so the values are expected to be Double
            // instances.
            double valorColuna = (double) ((dataset.getValue(i, 0) == null) ? 0.0 : dataset.getValue(i, 0));
            // The comparison includes equality. With a limit of 500, a value of 500 is painted in
            // the alert colour, while 499.99 gets the normal colour.
            if (valorColuna >= valorLimite) {//validar valor
                renderer.setSeriesPaint(i, new Color(221, 82, 124)); //alerta
            } else {
                renderer.setSeriesPaint(i, new Color(135, 209, 238)); // normal
            }
        }
        // The series colours are set before the chart panel is added, so the first paint already
        // uses them.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // This renders at the host panel's current size and overwrites the previous image. A
            // zero width or height makes the BufferedImage creation throw
            // IllegalArgumentException, which the IOException handler does not catch.
            pdvGeralDinheiroEmCaixa = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            // The image is encoded as PNG in memory and decoded back, and that decoded copy
            // replaces the field.
            ImageIO.write(pdvGeralDinheiroEmCaixa, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            pdvGeralDinheiroEmCaixa = ImageIO.read(in);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical bar chart of cancellations across registers, using the same setup as the cash chart
     * without the limit check. Series 0 and 1 get fixed shades of red. The image goes into
     * pdvGeralCancelamento.
     */
    public void barPdvGeralCancelamento(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {

        JFreeChart graf
                = ChartFactory.createBarChart(
                        "", //titulo
                        "", // eixo X
                        "", // eixo Y
                        dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        graf.setBackgroundPaint(COR_BACKGROUND);
        graf.getPlot().setBackgroundPaint(COR_BACKGROUND);
        graf.setBorderVisible(false);
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(COR_BACKGROUND);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }
        CategoryPlot plot = graf.getCategoryPlot();
        plot.setAxisOffset(new RectangleInsets(0, 10, 5, 0));
        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(COR_BACKGROUND);
        categoryPlot.setDomainGridlinePaint(COR_BACKGROUND);
        categoryPlot.setRangeGridlinePaint(COR_BACKGROUND);
        // A renderizar das barras que será usada para pintar cor da barra

        categoryPlot.setOutlineVisible(false); //BORDA
        CategoryItemRenderer renderer = categoryPlot.getRenderer();
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer(); //Renderizador de barras
        barRenderer.setBarPainter(new StandardBarPainter());  // remove efeito gradiente da barra
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#,##0.00"), new DecimalFormat("#0.00%"))); //mostra valores em cima da barra
        barRenderer.setItemLabelsVisible(true); //mostra itens em cima da barra
        barRenderer.setItemMargin(0.06); // margem entre as barras
        barRenderer.setMaximumBarWidth(0.04);// tamanho máximo da barra
        barRenderer.setItemLabelPaint(Color.black, true);
        barRenderer.setItemLabelAnchorOffset(5);
        barRenderer.setShadowPaint(COR_BACKGROUND);
        //Mostrar label de quantidades (valores na base da barra)
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator()); //Ativa os labels
        renderer.setBaseItemLabelsVisible(false);

        // cor dos labels dos itens da barra
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));

        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset dataset, int row, int column) {
                String s = super.generateToolTip(dataset, row, column);
                return s.replace("(", "").replace(", ) = ", " - R$ ");
            }
        });

        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();

        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY); // cor escrita da linha
        rangeAxis.setNumberFormatOverride(new DecimalFormat("¤#,##0.00")); //formato do número

        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);//distância da barra para o texto da categoria
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        domainAxis.setCategoryMargin(0.2);

        // This replaces the plain "{2}" generator set earlier. It shows only the value with the
        // locale's currency symbol, with no register prefix.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("¤ #,##0.00"), new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

        ItemLabelPosition p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2.0d);
        barRenderer.setPositiveItemLabelPosition(
                p);

        ItemLabelPosition p2
                = new ItemLabelPosition(
                        ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, -Math.PI / 2);

        barRenderer.setPositiveItemLabelPositionFallback(
                p2);

        categoryPlot.setNoDataMessage("Sem registro");
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(painel.getWidth(), painel.getHeight());
        myChartPanel.setVisible(true);

        // Only the first two series get explicit reds; any further series keep the renderer's
        // default colours.
        renderer.setSeriesPaint(0, new Color(205, 0, 0, 255));
        renderer.setSeriesPaint(1, new Color(235, 102, 102, 255));
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // This overwrites the previous image at the panel's current size. The PNG round trip
            // below swaps in the decoded copy, and a PNG failure is only printed.
            pdvGeralCancelamento = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(pdvGeralCancelamento, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            pdvGeralCancelamento = ImageIO.read(in);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the general movement ring. Its hole shows only the summed total, because it reuses
     * the cancellation ring class. It has no title, uses Arial for legend items and section
     * labels, and stores its image in pdvGeralMovimento.
     */
    public void ringPdvGeralMovimentoEntrada(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        CustomRingPdvCancelamento custom = new CustomRingPdvCancelamento(dataset);
        // The empty title is a blank string, not null; the legend follows podeLegend.
        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);
        graf.setBackgroundPaint(painel.getBackground());
        graf.setBorderVisible(false);
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(COR_BACKGROUND);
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
        // The labels are chosen the same way as in the per-register rings: "valor" gives a
        // currency prefix with two decimals, and anything else gives three decimals. tipo must not
        // be null.
        if (tipo.equals("valor")) {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \nR$ {1} ({2})",
                    new DecimalFormat("#,##0.00"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator(
                    "{0} \n {1} ({2})",
                    new DecimalFormat("#0.000"),
                    new DecimalFormat("#0.00%")
            );

            categoryPlot.setLabelGenerator(gen);
        }
        // The section labels use Arial here, where the per-register rings use the same font as
        // their centre text.
        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));
        categoryPlot.setBackgroundPaint(painel.getBackground());

        categoryPlot.setSimpleLabelOffset(
                new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2f));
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
        // Entries equal to zero get no section and no label, as in the other rings.
        categoryPlot.setIgnoreZeroValues(true);
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");
        ChartPanel myChartPanel = new ChartPanel(graf, true);

        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();
        try {
            // This always overwrites pdvGeralMovimento, rendering at the panel's current size and
            // then replacing it with the copy decoded from its PNG bytes.
            pdvGeralMovimento = graf.createBufferedImage(painel.getWidth(), painel.getHeight());
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(pdvGeralMovimento, "png", bas);
            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            pdvGeralMovimento = ImageIO.read(in);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
