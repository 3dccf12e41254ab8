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

    public void setCfabricante(String cfabricante) {
        this.cfabricante = cfabricante;
    }

    public String getNadicao() {
        return nadicao;
    }

    public void setNadicao(String nadicao) {
        this.nadicao = nadicao;
    }

    public String getNseqadic() {
        return nseqadic;
    }

    public void setNseqadic(String nseqadic) {
        this.nseqadic = nseqadic;
    }

    public double getVdescdi() {
        return vdescdi;
    }

    public void setVdescdi(double vdescdi) {
        this.vdescdi = vdescdi;
    }

    public String getNdraw() {
        return ndraw;
    }

    public void setNdraw(String ndraw) {
        this.ndraw = ndraw;
    }

}
