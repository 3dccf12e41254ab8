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

    public void setNre(String nre) {
        this.nre = nre;
    }

    public String getChnfe() {
        return chnfe;
    }

    public void setChnfe(String chnfe) {
        this.chnfe = chnfe;
    }

    public String getQexport() {
        return qexport;
    }

    public void setQexport(String qexport) {
        this.qexport = qexport;
    }

}
