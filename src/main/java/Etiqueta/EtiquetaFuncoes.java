/*
 * Converts label measures between millimetres and pixels at a fixed 0.353 mm per pixel. From the
 * string fields of an Etiqueta_2 it derives the printable size of one label column, either in
 * whole pixels or in millimetres rounded to two decimals. It also turns an AWT Image into a
 * grayscale BufferedImage.
 */
package Etiqueta;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class EtiquetaFuncoes {

    /**
     * Rounds to the nearest pixel, e.g. 50 mm / 0.353 = 141.64, returned as 142.
     */
    public int converteMMParaPixels(double valorMm) {
        double mmPorPixel = 0.353;
        return (int) Math.round(valorMm / mmPorPixel);
    }

    /**
     * Rounds to two decimals, e.g. 142 px * 0.353 = 50.126, returned as 50.13 mm.
     */
    public double convertePixelsParaMM(double valorPixels) {
        double mmPorPixel = 0.353;
        return Math.round((valorPixels * mmPorPixel) * 100.0) / 100.0;

    }
    
    /**
     * The image must already be loaded: while its size is unknown, getWidth(null) returns -1 and
     * the BufferedImage constructor throws. It is drawn first into an ARGB buffer and then into a
     * TYPE_BYTE_GRAY buffer, where drawing converts each colour to gray.
     */
    public BufferedImage converteImage(Image toolkitImage) throws IOException {
        // Convertendo Image (Toolkit) para BufferedImage
        BufferedImage originalImage = new BufferedImage(
                toolkitImage.getWidth(null),
                toolkitImage.getHeight(null),
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D graphics = originalImage.createGraphics();
        graphics.drawImage(toolkitImage, 0, 0, null);
        graphics.dispose();

        // Convertendo para escala de cinza
        BufferedImage grayImage = new BufferedImage(
                originalImage.getWidth(),
                originalImage.getHeight(),
                BufferedImage.TYPE_BYTE_GRAY);

        Graphics g = grayImage.getGraphics();
        g.drawImage(originalImage, 0, 0, null);
        g.dispose();

        return grayImage;
    }

    /**
     * Each term is rounded to pixels on its own, and the final division truncates. For example,
     * length 100, side margins 2 and gap 3 with 2 columns gives 283 - 12 - 8 = 263, so 131 px per
     * column. Null or non-numeric fields throw, and 0 columns throws ArithmeticException.
     */
    public int calculaLarguraUtil(Etiqueta_2 etiqueta) {
        int margemHorizontal = converteMMParaPixels(Double.parseDouble(etiqueta.getMargem_laterais())) * 2;
        int espacamentoColunas = converteMMParaPixels(Double.parseDouble(etiqueta.getMargem_entre_colunas())) * (Integer.parseInt(etiqueta.getQtde_coluna()) - 1);
        int larguraUtil = converteMMParaPixels(Double.parseDouble(etiqueta.getComprimento())) - margemHorizontal - espacamentoColunas;
        return larguraUtil / Integer.parseInt(etiqueta.getQtde_coluna());
    }

    /**
     * Unlike the width, margins are subtracted in mm and converted once: height 30 with margin 2
     * gives 26 mm, which is 74 px.
     */
    public int calculaAlturaUtil(Etiqueta_2 etiqueta) {
        return converteMMParaPixels(Double.parseDouble(etiqueta.getAltura()) - (Double.parseDouble(etiqueta.getMargem_verticais()) * 2));
    }

    /**
     * The same example gives 100 - 4 - 3 = 93, so 46.5 mm per column. That would be 132 px, one
     * more than calculaLarguraUtil returns, because of its separate rounding.
     */
    public double calculaLarguraUtilEmMM(Etiqueta_2 etiquetaPersonalizada) {
        double margemHorizontal = Double.parseDouble(etiquetaPersonalizada.getMargem_laterais()) * 2;
        double espacamentoColunas = Double.parseDouble(etiquetaPersonalizada.getMargem_entre_colunas()) * (Integer.parseInt(etiquetaPersonalizada.getQtde_coluna()) - 1);
        double larguraUtil = Double.parseDouble(etiquetaPersonalizada.getComprimento()) - margemHorizontal - espacamentoColunas;
        double larguraColuna = larguraUtil / Integer.parseInt(etiquetaPersonalizada.getQtde_coluna());
        return Math.round(larguraColuna * 100.0) / 100.0;
    }

    public double calculaAlturaUtilEmMM(Etiqueta_2 etiquetaPersonalizada) {
        double alturaUtil = Double.parseDouble(etiquetaPersonalizada.getAltura()) - (Double.parseDouble(etiquetaPersonalizada.getMargem_verticais()) * 2);
        return Math.round(alturaUtil * 100.0) / 100.0;
    }
}
