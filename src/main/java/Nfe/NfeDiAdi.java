/*
 * Holds cfabricante, nadicao, nseqadic, the double vdescdi and ndraw. Only ndraw has a setter, so
 * on a new instance the other getters return null, or 0.0 for vdescdi.
 */
package Nfe;

public class NfeDiAdi {
    private String cfabricante;
    private String nadicao;
    private String nseqadic;
    private double vdescdi;
    private String ndraw;

    public String getCfabricante() {
        return cfabricante;
    }

    public String getNadicao() {
        return nadicao;
    }

    public String getNseqadic() {
        return nseqadic;
    }

    public double getVdescdi() {
        return vdescdi;
    }

    public String getNdraw() {
        return ndraw;
    }

    public void setNdraw(String ndraw) {
        this.ndraw = ndraw;
    }

}
