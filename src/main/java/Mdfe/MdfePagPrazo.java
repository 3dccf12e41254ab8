/*
 * Plain mutable record with an id, two more int ids, two strings and one double, read and written
 * only through getters and setters, with no validation.
 */
package Mdfe;

public class MdfePagPrazo {

    private int id;
    private int id_mdfepag;
    private String nparcela;
    /**
     * Kept as a String, so its format is whatever the caller stores; nothing here parses or checks
     * it.
     */
    private String dvenc;
    private double vparcela;
    private int id_mdfe;

    /**
     * id_mdfe is left to the int default of 0; nparcela and dvenc stay null until set, so code
     * reading them must allow for null.
     */
    public MdfePagPrazo() {
        this.id = 0;
        this.id_mdfepag = 0;
        this.nparcela = null;
        this.dvenc = null;
        this.vparcela = 0.00;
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

    public String getNparcela() {
        return nparcela;
    }

    public void setNparcela(String nparcela) {
        this.nparcela = nparcela;
    }

    public String getDvenc() {
        return dvenc;
    }

    public void setDvenc(String dvenc) {
        this.dvenc = dvenc;
    }

    public double getVparcela() {
        return vparcela;
    }

    public void setVparcela(double vparcela) {
        this.vparcela = vparcela;
    }

    public int getId_mdfe() {
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe) {
        this.id_mdfe = id_mdfe;
    }
}
