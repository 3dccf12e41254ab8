/*
 * Holds one custom label definition: sizes, margins, column count and separator width as ints,
 * plus a name, an SQL expression and an XML text as Strings. It only stores and returns these
 * values, with no checks or conversion.
 */
package Etiqueta;

public class EtiquetaPersonalizada2 {

    /**
     * Like every int field here, this stays 0 until its setter is called, and the String fields
     * start as null.
     */
    private int id;
    private String nome;
    /**
     * Unlike Etiqueta_2, whose measures are Strings parsed on use, sizes here are already ints, so
     * no parsing step applies.
     */
    private int larguraPixels;
    private int larguraUtil;
    private int alturaPixels;
    private int alturaUtil;
    private int margemLateral;
    private int margemVertical;
    private int qtdeColunas;
    private int separadorLargura;
    /**
     * Kept only as text; this class never runs or parses it.
     */
    private String expressaoSQL;
    /**
     * Stored as a raw String with no parsing or validation.
     */
    private String etiqueta_xml;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getLarguraPixels() {
        return larguraPixels;
    }

    public void setLarguraPixels(int larguraPixels) {
        this.larguraPixels = larguraPixels;
    }

    public int getLarguraUtil() {
        return larguraUtil;
    }

    public void setLarguraUtil(int larguraUtil) {
        this.larguraUtil = larguraUtil;
    }

    public int getAlturaPixels() {
        return alturaPixels;
    }

    public void setAlturaPixels(int alturaPixels) {
        this.alturaPixels = alturaPixels;
    }

    public int getAlturaUtil() {
        return alturaUtil;
    }

    public void setAlturaUtil(int alturaUtil) {
        this.alturaUtil = alturaUtil;
    }

    public int getMargemLateral() {
        return margemLateral;
    }

    public void setMargemLateral(int margemLateral) {
        this.margemLateral = margemLateral;
    }

    public int getMargemVertical() {
        return margemVertical;
    }

    public void setMargemVertical(int margemVertical) {
        this.margemVertical = margemVertical;
    }

    public int getQtdeColunas() {
        return qtdeColunas;
    }

    public void setQtdeColunas(int qtdeColunas) {
        this.qtdeColunas = qtdeColunas;
    }

    public int getSeparadorLargura() {
        return separadorLargura;
    }

    public void setSeparadorLargura(int separadorLargura) {
        this.separadorLargura = separadorLargura;
    }

    public String getExpressaoSQL() {
        return expressaoSQL;
    }

    public void setExpressaoSQL(String expressaoSQL) {
        this.expressaoSQL = expressaoSQL;
    }

    public String getEtiqueta_xml() {
        return etiqueta_xml;
    }

    public void setEtiqueta_xml(String etiqueta_xml) {
        this.etiqueta_xml = etiqueta_xml;
    }

}
