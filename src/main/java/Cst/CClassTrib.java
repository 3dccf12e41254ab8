/*
 * Holds one tax classification record: a cst code and its description, a cclasstrib code with name
 * and description, a tipo_aliquota, the predibs and predcbs numbers, a run of ind_ text flags,
 * anexo, ativo and link. It has only fields with setters, and getters for some of them, and stores
 * every value exactly as given with no checks. Numeric fields start at 0 and text fields at null
 * until a setter runs, so a record filled only partly still reads back without errors.
 */
package Cst;

public class CClassTrib {

    /**
     * An id of 0 means no value was set.
     */
    private int id;
    /**
     * The codes are text, so any leading zeros they are given with are kept.
     */
    private String cst;
    private String cst_descricao;
    private String cclasstrib;
    private String cclasstrib_nome;
    private String cclasstrib_descricao;
    private String tipo_aliquota;
    /**
     * A double that reads back as 0.0 when never set, the same as an explicit zero, so the two
     * cases cannot be told apart here; the same holds for predcbs.
     */
    private double predibs;
    private double predcbs;
    /**
     * The ind_ flags are plain Strings; the class fixes no allowed values, so whatever the caller
     * passes is what is stored.
     */
    private String ind_gtribregular;
    private String ind_gcredpresoper;
    private String ind_gmonopadrao;
    private String ind_gmonoreten;
    private String ind_gmonoret;
    private String ind_gmonodif;
    private String ind_gestornocred;
    private String ind_nfe;
    private String ind_nfce;
    private String ind_cte;
    private String ind_nfse;
    private String anexo;
    /**
     * Text like the flags; nothing here decides which values count as active.
     */
    private String ativo;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getCst_descricao() {
        return cst_descricao;
    }

    public void setCst_descricao(String cst_descricao) {
        this.cst_descricao = cst_descricao;
    }

    public String getCclasstrib() {
        return cclasstrib;
    }

    public void setCclasstrib(String cclasstrib) {
        this.cclasstrib = cclasstrib;
    }

    public String getCclasstrib_nome() {
        return cclasstrib_nome;
    }

    public void setCclasstrib_nome(String cclasstrib_nome) {
        this.cclasstrib_nome = cclasstrib_nome;
    }

    public String getCclasstrib_descricao() {
        return cclasstrib_descricao;
    }

    public void setCclasstrib_descricao(String cclasstrib_descricao) {
        this.cclasstrib_descricao = cclasstrib_descricao;
    }

    public void setTipo_aliquota(String tipo_aliquota) {
        this.tipo_aliquota = tipo_aliquota;
    }

    public double getPredibs() {
        return predibs;
    }

    public void setPredibs(double predibs) {
        this.predibs = predibs;
    }

    public double getPredcbs() {
        return predcbs;
    }

    public void setPredcbs(double predcbs) {
        this.predcbs = predcbs;
    }

    public String getInd_gtribregular() {
        return ind_gtribregular;
    }

    public void setInd_gtribregular(String ind_gtribregular) {
        this.ind_gtribregular = ind_gtribregular;
    }

    public void setInd_gcredpresoper(String ind_gcredpresoper) {
        this.ind_gcredpresoper = ind_gcredpresoper;
    }

    public void setInd_gmonopadrao(String ind_gmonopadrao) {
        this.ind_gmonopadrao = ind_gmonopadrao;
    }

    public void setInd_gmonoreten(String ind_gmonoreten) {
        this.ind_gmonoreten = ind_gmonoreten;
    }

    public void setInd_gmonoret(String ind_gmonoret) {
        this.ind_gmonoret = ind_gmonoret;
    }

    public void setInd_gmonodif(String ind_gmonodif) {
        this.ind_gmonodif = ind_gmonodif;
    }

    public void setInd_gestornocred(String ind_gestornocred) {
        this.ind_gestornocred = ind_gestornocred;
    }

    public void setInd_nfe(String ind_nfe) {
        this.ind_nfe = ind_nfe;
    }

    public void setInd_nfce(String ind_nfce) {
        this.ind_nfce = ind_nfce;
    }

    public void setInd_cte(String ind_cte) {
        this.ind_cte = ind_cte;
    }

    public void setInd_nfse(String ind_nfse) {
        this.ind_nfse = ind_nfse;
    }

    public String getAnexo() {
        return anexo;
    }

    public void setAnexo(String anexo) {
        this.anexo = anexo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getLink() {
        return link;
    }

    /**
     * Stored as given; nothing here checks its format.
     */
    public void setLink(String link) {
        this.link = link;
    }
}
