/*
 * Builds stock dashboard charts with JFreeChart: three ring charts and one vertical bar chart,
 * each from a dataset the caller supplies. Every public method follows the same path: configure a
 * chart, replace the contents of the given JPanel with a ChartPanel showing it, then render the
 * chart at the panel's current size and store the result in one of the four public image fields.
 * The methods share no state other than those fields and the white constant, so they can be called
 * in any order. Each image field stays null until its method has run, and each later call
 * overwrites it.
 */
package Dashboard.Estoque;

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

public class DashboardChartEstoque {
    /**
     * Fixed white used for legend backgrounds in all four charts and for every background of the
     * bar chart; the ring charts take their backgrounds from the target panel instead.
     */
    private static final Color corBackground = Color.WHITE;

    /**
     * Each image is written only by its matching method. If the PNG step throws an IOException,
     * the image keeps the chart rendered just before that step.
     */
    public BufferedImage estoqueCustoLucro;
    public BufferedImage estoquePorCategoria;
    public BufferedImage estoquePorLocal;
    public BufferedImage estoquePorProduto;

    /**
     * Ring plot that also draws the total stock value as two lines of text in the hole of the
     * ring.
     */
    class CustomRingEstoqueCustoLucro extends RingPlot {

        private Font centerTextFont;
        private Color centerTextColor;

        public CustomRingEstoqueCustoLucro(PieDataset dataset) {
            super(dataset);
        }

        @Override
        protected void drawItem(Graphics2D g2, int section, Rectangle2D dataArea, PiePlotState state, int currentPass) {
            // The parent draws the section first, so the text is painted over it. Limiting the
            // text to pass 1 and section 0 means it is drawn once per repaint, not once for every
            // section and pass.
            super.drawItem(g2, section, dataArea, state, currentPass);
            // Texto central com o valor total do estoque (custo + lucro)
            if (currentPass == 1 && section == 0) {
                // Index 1 is read as cost and index 0 as profit. The dataset therefore needs at
                // least two items, and the cast unboxes through Double, so the values must be
                // Double instances.
                double custo = (double) getDataset().getValue(1);
                double lucro = (double) getDataset().getValue(0);
                // Example: cost 600 and profit 400 give a total of 1000, shown as "R$ " followed
                // by Funcoes.formatoReal(1000).
                double total = custo + lucro;
                double markup = (lucro / custo) * 100;
                getDataset().getValue(section);
                g2.setFont(new Font("Arial", Font.PLAIN, 10));
                g2.setPaint(Color.black);

                // The caption sits 6 px above the centre of the data area and the amount 5 px
                // below it, so together they straddle the middle of the ring.
                TextUtilities.drawAlignedString("VALOR ESTOQUE", g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() - 6, TextAnchor.CENTER);
                TextUtilities.drawAlignedString("R$ " + Funcoes.formatoReal(total), g2, (float) dataArea.getCenterX(), (float) dataArea.getCenterY() + 5, TextAnchor.CENTER);

            }
        }
    }

    /**
     * Wraps the custom plot in a chart with an empty title. A legend is created only when
     * podeLegend is true, which is why the legend calls below are guarded by that flag.
     */
    public void ringEstoqueCustoLucro(PieDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        // Exibindo Gráficos 2D (Pizza)
        CustomRingEstoqueCustoLucro custom = new CustomRingEstoqueCustoLucro(dataset);
        JFreeChart graf = new JFreeChart("", null, custom, podeLegend);

        /* Cor de fundo do gráfico */
        graf.setBackgroundPaint(painel.getBackground());
        // The plot background is also set to the panel colour so that no box shows behind the
        // ring.
        graf.getPlot().setBackgroundPaint(painel.getBackground());

        // Tirar borda do grafico
        graf.setBorderVisible(false);
        /* Alterar espaçamento para caber a legenda entre o gráfico e a panel */
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        // Alterando legend
        if (podeLegend) {
            // Fonte e cor background da legend
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            // When there is a legend, this 10 px top padding replaces the zero padding set just
            // before.
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        /* Custonização do gráfico */
        RingPlot categoryPlot = ((RingPlot) graf.getPlot());
        // The depth set here is later replaced by setSectionDepth(.33D), so the ring is drawn at
        // 0.33 of the radius.
        categoryPlot.setSectionDepth(0.35);
        categoryPlot.setCircular(true);
        // Espaçamento label/fatia
        categoryPlot.setLabelGap(0.1D);
        // Shadows are painted in the panel colour, so they blend into the background.
        categoryPlot.setShadowPaint(painel.getBackground());

        // Tirando a separação
        categoryPlot.setSeparatorsVisible(false);

        // Alterando as labels
        PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator("{0}\n{1} ({2})", new DecimalFormat("¤ #,##0.00"), new DecimalFormat("#0.0000%"));
        // Labels show the key, the value and the share of the total. For example, 400 of 1000
        // reads as the key, then "¤ 400.00 (40.0000%)" on the next line. DecimalFormat replaces ¤
        // with the currency symbol of the default locale and uses that locale's separators.
        categoryPlot.setLabelGenerator(gen);
        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground()); // Cor por trás do gráfico
        // The offsets are fractions of the plot area, not pixels: 0.07 on the top and bottom and
        // 0.09 on the left and right.
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.07, 0.09, 0.07, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());  // Cor do contorno
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));  // espessura contorno
        // The later setSectionOutlinesVisible(false) call wins, so the outline colour and stroke
        // above end up not being shown.
        categoryPlot.setSectionOutlinesVisible(true);  // se é pra aparecer ou não

        // Following the reads in drawItem, section 0 is profit (teal) and section 1 is cost (red).
        categoryPlot.setSectionPaint(0, new Color(1, 177, 163)); // Cor fatia
        categoryPlot.setSectionPaint(1, new Color(233, 84, 84)); // Cor fatia

        // Only section 0 is pulled out from the centre, by 8% of the radius.
        categoryPlot.setExplodePercent(0, .08); // Espaçamento entre as fatias

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70)); // Cor de fundo do Label
        categoryPlot.setOutlineVisible(false); // remove outline
        categoryPlot.setLabelOutlinePaint(null); // cor de fundo do coutorno da containner fatina
        /* Sombra do label */
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(.33D);
        categoryPlot.setSectionOutlinesVisible(false);
        categoryPlot.setSeparatorsVisible(false);

        // Sections whose value is zero are neither drawn nor labelled.
        categoryPlot.setIgnoreZeroValues(true);
        // This text replaces the ring when the dataset holds no data.
        categoryPlot.setNoDataMessage("Sem registro");

        /* JPanel */
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        // The chart panel is sized to match the target panel at the time of the call.
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);

        // Removing the old children first means repeated calls replace the chart instead of adding
        // one panel after another.
        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // The image is rendered at the panel's current size, independent of the on-screen
            // ChartPanel. It is then written as PNG to memory and read back, so the stored image
            // is the decoded PNG.
            estoqueCustoLucro = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(estoqueCustoLucro, "png", bas);

            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            estoqueCustoLucro = ImageIO.read(in);
        } catch (IOException e) {
            // Failures are only printed. The method still returns normally, and the field keeps
            // whatever was assigned last.
            e.printStackTrace();
        }
    }

    /**
     * Builds a standard ring chart with tooltips on and URLs off. tipo selects the label number
     * format, and because tipo.equals is called on it, tipo must not be null.
     */
    public void ringEstoquePorCategoria(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        // Exibindo Gráficos 2D (Pizza)
        JFreeChart graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);

        /* Cor de fundo do gráfico */
        graf.setBackgroundPaint(painel.getBackground());

        // Tirar borda do grafico
        graf.setBorderVisible(false);
        /* Alterar espaçamento para caber a legenda entre o gráfico e a panel */
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        // Alterando legend
        if (podeLegend) {
            // Fonte e cor background da legend
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        /* Custonização do gráfico */
        RingPlot categoryPlot = ((RingPlot) graf.getPlot());
        categoryPlot.setCircular(true);
        // Espaçamento label/fatia
        categoryPlot.setLabelGap(0.1D);

        /* Sombra com a cor do painel */
        categoryPlot.setShadowPaint(painel.getBackground());

        // Tirando a separação
        categoryPlot.setSeparatorsVisible(false);

        // Alterando as labels
        if (tipo.equals("valor")) {
            // For "valor", values get grouping separators and three decimals. For example, 1234.5
            // becomes 1,234.500 under a US-style locale.
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator("{0} \n{1} ({2})", new DecimalFormat("#,##0.000"), new DecimalFormat("#0.0000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            // Any other tipo drops the grouping, so 1234.5 becomes 1234.500. Percentages keep four
            // decimals in both cases.
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})", new DecimalFormat("#0.000"), new DecimalFormat("#0.0000%"));
            categoryPlot.setLabelGenerator(gen);
        }
        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground()); // Cor por trás do gráfico
        /* Para criar labels longe do gráfico*/
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());  // Cor do contorno
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));  // espessura contorno

        // A fixed palette covers sections 0 to 13. Sections from index 14 on get the plot's
        // automatically supplied colours.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63)); // Cor fatia
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238)); // Cor fatia
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64)); // Cor fatia
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124)); // Cor fatia
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122)); // Cor fatia
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173)); // Cor fatia
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188)); // Cor fatia
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157)); // Cor fatia
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180)); // Cor fatia
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200)); // Cor fatia
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116)); // Cor fatia
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53)); // Cor fatia
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169)); // Cor fatia
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0)); // Cor fatia

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70)); // Cor de fundo do Label
        categoryPlot.setOutlineVisible(false); // remove outline
        categoryPlot.setLabelOutlinePaint(null); // cor de fundo do coutorno da containner fatina

        /* Sombra do label */
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(.33D);
        categoryPlot.setSectionOutlinesVisible(false);

        categoryPlot.setIgnoreZeroValues(true);
        // The first section starts at 90 degrees, the twelve o'clock position, and the rest follow
        // clockwise.
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        /* JPanel */
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);

        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            estoquePorCategoria = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(estoquePorCategoria, "png", bas);

            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            estoquePorCategoria = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same steps, formats and palette as ringEstoquePorCategoria but fills
     * estoquePorLocal. A change made to one of the two methods has to be repeated in the other for
     * the charts to match.
     */
    public void ringEstoquePorLocal(PieDataset dataset, JPanel painel, String tipo, boolean podeLegend) throws Exception {
        // Exibindo Gráficos 2D (Pizza)
        JFreeChart graf = ChartFactory.createRingChart("", dataset, podeLegend, true, false);

        /* Cor de fundo do gráfico */
        graf.setBackgroundPaint(painel.getBackground());

        // Tirar borda do grafico
        graf.setBorderVisible(false);
        /* Alterar espaçamento para caber a legenda entre o gráfico e a panel */
        graf.setPadding(new RectangleInsets(0, 0, 0, 0));

        // Alterando legend
        if (podeLegend) {
            // Fonte e cor background da legend
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        /* Custonização do gráfico */
        RingPlot categoryPlot = ((RingPlot) graf.getPlot());
        categoryPlot.setCircular(true);
        // Espaçamento label/fatia
        categoryPlot.setLabelGap(0.1D);

        /* Sombra com a cor do painel */
        categoryPlot.setShadowPaint(painel.getBackground());

        // Tirando a separação
        categoryPlot.setSeparatorsVisible(false);

        // Alterando as labels
        if (tipo.equals("valor")) {
            // As in the category chart, "valor" gives grouped values with three decimals; any
            // other non-null tipo gives ungrouped values.
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator("{0} \n{1} ({2})", new DecimalFormat("#,##0.000"), new DecimalFormat("#0.0000%"));
            categoryPlot.setLabelGenerator(gen);
        } else {
            PieSectionLabelGenerator gen = new StandardPieSectionLabelGenerator("{0} \n {1} ({2})", new DecimalFormat("#0.000"), new DecimalFormat("#0.0000%"));
            categoryPlot.setLabelGenerator(gen);
        }
        categoryPlot.setLabelFont(new Font("Arial", Font.PLAIN, 10));

        categoryPlot.setBackgroundPaint(painel.getBackground()); // Cor por trás do gráfico
        /* Para criar labels longe do gráfico*/
        categoryPlot.setSimpleLabelOffset(new RectangleInsets(UnitType.RELATIVE, 0.09, 0.09, 0.09, 0.09));

        categoryPlot.setSectionOutlinePaint(painel.getBackground());  // Cor do contorno
        categoryPlot.setSectionOutlineStroke(new BasicStroke(2));  // espessura contorno

        // The palette matches the category chart index for index, so the same position gets the
        // same colour in both charts.
        categoryPlot.setSectionPaint(0, new Color(143, 194, 63)); // Cor fatia
        categoryPlot.setSectionPaint(1, new Color(135, 209, 238)); // Cor fatia
        categoryPlot.setSectionPaint(2, new Color(254, 190, 64)); // Cor fatia
        categoryPlot.setSectionPaint(3, new Color(221, 82, 124)); // Cor fatia
        categoryPlot.setSectionPaint(4, new Color(175, 126, 122)); // Cor fatia
        categoryPlot.setSectionPaint(5, new Color(48, 177, 173)); // Cor fatia
        categoryPlot.setSectionPaint(6, new Color(94, 121, 188)); // Cor fatia
        categoryPlot.setSectionPaint(7, new Color(248, 192, 157)); // Cor fatia
        categoryPlot.setSectionPaint(8, new Color(254, 254, 180)); // Cor fatia
        categoryPlot.setSectionPaint(9, new Color(141, 211, 200)); // Cor fatia
        categoryPlot.setSectionPaint(10, new Color(69, 102, 116)); // Cor fatia
        categoryPlot.setSectionPaint(11, new Color(233, 75, 53)); // Cor fatia
        categoryPlot.setSectionPaint(12, new Color(0, 112, 169)); // Cor fatia
        categoryPlot.setSectionPaint(13, new Color(202, 223, 0)); // Cor fatia

        categoryPlot.setLabelBackgroundPaint(new Color(217, 217, 217, 70)); // Cor de fundo do Label
        categoryPlot.setOutlineVisible(false); // remove outline
        categoryPlot.setLabelOutlinePaint(null); // cor de fundo do coutorno da containner fatina

        /* Sombra do label */
        categoryPlot.setLabelShadowPaint(painel.getBackground());
        categoryPlot.setSectionDepth(.33D);
        categoryPlot.setSectionOutlinesVisible(false);

        categoryPlot.setIgnoreZeroValues(true);
        // The first section starts at the top and the rest run clockwise, as in the category
        // chart.
        categoryPlot.setStartAngle(90);
        categoryPlot.setDirection(Rotation.CLOCKWISE);
        categoryPlot.setNoDataMessage("Sem registro");

        /* JPanel */
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        myChartPanel.setSize(new Dimension(painel.getWidth(), painel.getHeight()));
        myChartPanel.setVisible(true);

        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // The same render, PNG encode and decode sequence stores the image for this chart.
            estoquePorLocal = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(estoquePorLocal, "png", bas);

            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            estoquePorLocal = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a vertical bar chart with empty title and axis labels, no factory tooltips and no
     * URLs. The custom tooltip generator set further down supplies the hover text.
     */
    public void barEstoquePorProduto(CategoryDataset dataset, JPanel painel, boolean podeLegend) throws Exception {
        JFreeChart graf = ChartFactory.createBarChart("", "", "", dataset, PlotOrientation.VERTICAL, podeLegend, false, false);

        double valorDataset = 0;
        for (int i = 0; i < dataset.getColumnCount(); i++) {
            valorDataset += (dataset.getValue(0, i) == null ? 0 : (double) dataset.getValue(0, i));
        }

        /* Cor de fundo do gráfico */
        graf.setBackgroundPaint(corBackground);
        graf.getPlot().setBackgroundPaint(corBackground);

        graf.setBorderVisible(false);
        if (podeLegend) {
            graf.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 9));
            graf.getLegend().setBackgroundPaint(corBackground);
            graf.getLegend().setBorder(0, 0, 0, 0);
            graf.getLegend().setPosition(RectangleEdge.BOTTOM);
            graf.setPadding(new RectangleInsets(10, 0, 0, 0));
        }

        CategoryPlot plot = graf.getCategoryPlot();
        // Leaves a 10 px gap on the left and 5 px at the bottom between the data area and the
        // axes.
        plot.setAxisOffset(new RectangleInsets(0, 10, 5, 0));

        /* Custonização do gráfico */
        CategoryPlot categoryPlot = (CategoryPlot) graf.getPlot();
        categoryPlot.setBackgroundPaint(corBackground);
        // The gridlines are painted in the background colour, so none are visible.
        categoryPlot.setDomainGridlinePaint(corBackground);
        categoryPlot.setRangeGridlinePaint(corBackground);
        categoryPlot.setOutlineVisible(false);

        // This object and barRenderer below are the same renderer, since both come from
        // categoryPlot.getRenderer(). Settings made through either name therefore apply to the
        // same bars.
        CategoryItemRenderer renderer = categoryPlot.getRenderer();

        // -------------------------------------------------------------------------------------- Dataset
        plot.setDataset(0, dataset);
        // The dataset and renderer are registered at index 0, so the plot holds a single
        // dataset slot for this data.
        plot.setRenderer(0, renderer);

        // Series 0 is green and series 1 is blue. These colours apply to the renderer of the
        // dataset slot.
        renderer.setSeriesPaint(1, new Color(135, 209, 238));
        // Only series 0 and 1 get fixed colours. Any further series use the renderer's default
        // paint.
        renderer.setSeriesPaint(0, new Color(143, 194, 63));

        // ------------------------------------------------------------------------------------- Barras
        BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
        // StandardBarPainter fills each bar with a flat colour instead of a gradient.
        barRenderer.setBarPainter(new StandardBarPainter());

        // {2} is the item value formatted as "###0.000". For example, 12.5 is labelled 12.500.
        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("###0.000"), new DecimalFormat("#0.00%")));
        barRenderer.setItemLabelsVisible(true);

        barRenderer.setItemMargin(0.06);
        // Bars are capped at 4% of the available plot width, so a chart with few categories does
        // not get very wide bars.
        barRenderer.setMaximumBarWidth(04D / 100D);  // porcentagem da barra em relação ao gráfico

        // -----------------------------------------------------------------------------------
        barRenderer.setItemLabelPaint(Color.black, true);
        // Labels are placed 5 units away from their anchor point on the bar.
        barRenderer.setItemLabelAnchorOffset(5);
        barRenderer.setShadowPaint(corBackground);  // PAra a sombra nåo aparecer

        /* Labels da área da barra (sem ser do evento mouse over */
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        // The renderer-level setItemLabelsVisible(true) calls take precedence over this base flag,
        // so value labels still appear on the bars.
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(new Color(51, 51, 51));
        renderer.setBaseItemLabelFont(new Font("bitstream Vera Sans Mono", Font.PLAIN, 10));


        /* Tooltip das barras */
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator() {
            @Override
            public String generateToolTip(CategoryDataset conjuntodados, int r, int c) {
                // The total is recomputed from row 0 on every hover, and null cells count as zero.
                double valorDataset = 0;
                for (int i = 0; i < conjuntodados.getColumnCount(); i++) {
                    valorDataset += (conjuntodados.getValue(0, i) == null ? 0 : (double) conjuntodados.getValue(0, i));
                }

                String colums = conjuntodados.getColumnKey(c) + "";
                double value = (double) conjuntodados.getValue(r, c);
                // The share is taken against the row 0 total. For example, values 30 and 70 give a
                // total of 100, so hovering over 30 shows the column key, formatoReal3(30) and "("
                // + formatoReal4Casas(30) + "%)".
                double perc = (value / valorDataset) * 100;

                return colums + " - " + Funcoes.formatoReal3(value) + " (" + Funcoes.formatoReal4Casas(perc) + "%)";
            }
        });

        // ---------------------------------------------- Configuração (eixo y)
        NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
        // The value axis is hidden. The tick colour and format below only take effect if it is
        // made visible again.
        rangeAxis.setVisible(false);
        rangeAxis.setTickLabelPaint(Color.GRAY);
        rangeAxis.setNumberFormatOverride(new DecimalFormat("###0.000"));

        // ---------------------------------------------- Configuração (eixo x)
        CategoryAxis domainAxis = categoryPlot.getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Arial", Font.PLAIN, 9));
        domainAxis.setCategoryLabelPositionOffset(4);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);

        // With no end margins, the outer bars touch the plot edges. The 0.2 category margin
        // spreads 20% of the axis length as gaps between categories.
        domainAxis.setLowerMargin(0);
        domainAxis.setUpperMargin(0);
        domainAxis.setCategoryMargin(0.2);
        // This replaces the STANDARD setting made above, so category names are drawn rotated 90
        // degrees to fit long product names.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_90);
        ///  ------------------------------ label in bar

        barRenderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("###0.000"), new DecimalFormat("#0.00%")));
        renderer.setItemLabelsVisible(true);

        // Labels are anchored inside the bar at its bottom centre and rotated by minus pi/2, so
        // the text reads from bottom to top.
        ItemLabelPosition p = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, 0 - (Math.PI / 2.0));
        barRenderer.setPositiveItemLabelPosition(p);
        ItemLabelPosition p2 = new ItemLabelPosition(ItemLabelAnchor.INSIDE6, TextAnchor.HALF_ASCENT_LEFT, TextAnchor.HALF_ASCENT_LEFT, 0 - (Math.PI / 2.0));
        // The fallback uses the same placement, so labels on bars too short to hold them are still
        // drawn the same way.
        barRenderer.setPositiveItemLabelPositionFallback(p2);
        // -------------------------------------------
        categoryPlot.setNoDataMessage("Sem registro");

        /* JPanel */
        ChartPanel myChartPanel = new ChartPanel(graf, true);
        // The on-screen chart is 10 px smaller than the panel in each direction, while the stored
        // image below is rendered at the panel's full size.
        myChartPanel.setSize(painel.getWidth() - 10, painel.getHeight() - 10);
        myChartPanel.setVisible(true);

        painel.removeAll();
        painel.add(myChartPanel);
        painel.revalidate();
        painel.repaint();

        try {
            // The render, PNG encode and decode sequence fills estoquePorProduto. An IOException
            // is only printed.
            estoquePorProduto = graf.createBufferedImage(painel.getWidth(), painel.getHeight());

            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            ImageIO.write(estoquePorProduto, "png", bas);

            byte[] byteArray = bas.toByteArray();
            InputStream in = new ByteArrayInputStream(byteArray);
            estoquePorProduto = ImageIO.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
