/*
 * Plain mutable record with an id, two more int ids, two strings and one double, read and written
 * only through getters and setters, with no validation or derived values.
 */
package Mdfe;

public class MdfePagComp {

    private int id;
    private int id_mdfepag;
    private String tpcomp;
    private double vcomp;
    private String xcomp;
    private int id_mdfe;

    /**
     * id_mdfe is not assigned here but still starts at the int default of 0, like the other ids;
     * tpcomp and xcomp stay null until a setter runs, so readers must handle null.
     */
    public MdfePagComp() {
        this.id = 0;
        this.id_mdfepag = 0;
        this.tpcomp = null;
        this.vcomp = 0.00;
        this.xcomp = null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_mdfepag() {
        return id_mdfepag;
    }

    public void setId_mdfepag(int id_mdfepag) {
        this.id_mdfepag = id_mdfepag;
    }

    public String getTpcomp() {
        return tpcomp;
    }

    public void setTpcomp(String tpcomp) {
        this.tpcomp = tpcomp;
    }

    public double getVcomp() {
        return vcomp;
    }

    public void setVcomp(double vcomp) {
        this.vcomp = vcomp;
    }

    public String getXcomp() {
        return xcomp;
    }

    public void setXcomp(String xcomp) {
        this.xcomp = xcomp;
    }

    public int getId_mdfe() {
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe) {
        this.id_mdfe = id_mdfe;
    }
}
