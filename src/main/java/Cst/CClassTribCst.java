/*
 * Mutable data holder for one CST row: its code, description, a group of ind_ indicator strings
 * and an ativo flag. Setters store values as given, with no checks or conversion.
 */
package Cst;

public class CClassTribCst {

    /**
     * An int, so an object never filled from a row reports id 0.
     */
    private int id;
    /**
     * Kept as text, so the code is stored character for character, leading zeros included.
     */
    private String cst;
    private String descricao;
    /**
     * The ind_ indicators are strings rather than booleans; whatever values callers store are kept
     * verbatim, and one never set reads as null.
     */
    private String ind_gibscbs;
    private String ind_gibscbsmono;
    private String ind_gred;
    private String ind_gdif;
    private String ind_gtransfcred;
    private String ind_gcredpresibszfm;
    private String ind_gajustecompet;
    private String ind_redutorbc;
    /**
     * ativo is likewise text, so null means never set, not inactive.
     */
    private String ativo;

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getInd_gibscbs() {
        return ind_gibscbs;
    }

    public void setInd_gibscbs(String ind_gibscbs) {
        this.ind_gibscbs = ind_gibscbs;
    }

    public void setInd_gibscbsmono(String ind_gibscbsmono) {
        this.ind_gibscbsmono = ind_gibscbsmono;
    }

    public String getInd_gred() {
        return ind_gred;
    }

    public void setInd_gred(String ind_gred) {
        this.ind_gred = ind_gred;
    }

    public String getInd_gdif() {
        return ind_gdif;
    }

    public void setInd_gdif(String ind_gdif) {
        this.ind_gdif = ind_gdif;
    }

    public void setInd_gtransfcred(String ind_gtransfcred) {
        this.ind_gtransfcred = ind_gtransfcred;
    }

    public void setInd_gcredpresibszfm(String ind_gcredpresibszfm) {
        this.ind_gcredpresibszfm = ind_gcredpresibszfm;
    }

    public void setInd_gajustecompet(String ind_gajustecompet) {
        this.ind_gajustecompet = ind_gajustecompet;
    }

    public void setInd_redutorbc(String ind_redutorbc) {
        this.ind_redutorbc = ind_redutorbc;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
