/*
 * Data holder for another document attached to a transport document through id_cte. It keeps
 * tpdoc, descoutros, ndoc, demi and dprev as strings and vdocfisc as a double, and its setters
 * store values unchecked.
 */
package Cte;

public class CteDocOutro {

    private int id;
    private int id_cte;
    private String tpdoc;
    private String descoutros;
    private String ndoc;
    private String demi;
    /**
     * Stored as a double, so decimal amounts can carry binary rounding. It starts at 0.0, which
     * can't be told apart from an explicit zero.
     */
    private double vdocfisc;
    private String dprev;

    public int getId_cte() {
        return id_cte;
    }

    public void setId_cte(int id_cte) {
        this.id_cte = id_cte;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTpdoc() {
        return tpdoc;
    }

    public void setTpdoc(String tpdoc) {
        this.tpdoc = tpdoc;
    }

    public String getDescoutros() {
        return descoutros;
    }

    public void setDescoutros(String descoutros) {
        this.descoutros = descoutros;
    }

    public String getNdoc() {
        return ndoc;
    }

    public void setNdoc(String ndoc) {
        this.ndoc = ndoc;
    }

    public String getDemi() {
        return demi;
    }

    public void setDemi(String demi) {
        this.demi = demi;
    }

    public double getVdocfisc() {
        return vdocfisc;
    }

    public void setVdocfisc(double vdocfisc) {
        this.vdocfisc = vdocfisc;
    }

    public String getDprev() {
        return dprev;
    }

    public void setDprev(String dprev) {
        this.dprev = dprev;
    }

}
