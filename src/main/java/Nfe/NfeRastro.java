/*
 * Plain data holder for one row tied to id_nfe and id_nfedet, with a getter and setter for each
 * field and no validation or logic.
 */
package Nfe;

public class NfeRastro {

    private int id;
    private int id_nfe;
    private int id_nfedet;
    private String nlote;
    /**
     * A double, so fractional quantities are kept as given.
     */
    private double qlote;
    /**
     * dfab and dval are kept as strings, so no date parsing or format check happens here.
     */
    private String dfab;
    private String dval;
    private String cagreg;//agregação de fabricantes/entidades participantes da comercialização do lote do produto ou nó superior que será rastreado

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfedet() {
        return id_nfedet;
    }

    public void setId_nfedet(int id_nfedet) {
        this.id_nfedet = id_nfedet;
    }

    public String getNlote() {
        return nlote;
    }

    public void setNlote(String nlote) {
        this.nlote = nlote;
    }

    public double getQlote() {
        return qlote;
    }

    public void setQlote(double qlote) {
        this.qlote = qlote;
    }

    public String getDfab() {
        return dfab;
    }

    public void setDfab(String dfab) {
        this.dfab = dfab;
    }

    public String getDval() {
        return dval;
    }

    public void setDval(String dval) {
        this.dval = dval;
    }

    public String getCagreg() {
        return cagreg;
    }

    public void setCagreg(String cagreg) {
        this.cagreg = cagreg;
    }

    public int getId_nfe() {
        return id_nfe;
    }

    public void setId_nfe(int id_nfe) {
        this.id_nfe = id_nfe;
    }

}
