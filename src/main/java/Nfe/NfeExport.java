/*
 * Holds ndraw, nre, chnfe and qexport as Strings. Only ndraw has a setter, so the other getters
 * return null on a new instance.
 */
package Nfe;

public class NfeExport {
    private String ndraw;
    private String nre;
    private String chnfe;
    private String qexport;

    public String getNdraw() {
        return ndraw;
    }

    public void setNdraw(String ndraw) {
        this.ndraw = ndraw;
    }

    public String getNre() {
        return nre;
    }

    public String getChnfe() {
        return chnfe;
    }

    public String getQexport() {
        return qexport;
    }

}
