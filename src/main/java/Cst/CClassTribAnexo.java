/*
 * Mutable data holder for one row that pairs an NCM code with a classification, its annex and
 * article numbers, a rule text and a description. Each field has a plain getter and setter with no
 * checks or conversion, so values are stored exactly as given.
 */
package Cst;

public class CClassTribAnexo {

    private int id;
    private String ncm;
    private String regra_rtc;
    private String descricao;
    /**
     * id_cClasstrib and cClassTrib are set separately; nothing here keeps the key equal to the
     * object's, so code that changes one must change the other.
     */
    private int id_cClasstrib;
    /**
     * anexo and artigo are ints, so a value never set reads as 0, not null.
     */
    private int anexo;
    private int artigo;
    private CClassTrib cClassTrib;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getRegra_rtc() {
        return regra_rtc;
    }

    public void setRegra_rtc(String regra_rtc) {
        this.regra_rtc = regra_rtc;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getId_cClasstrib() {
        return id_cClasstrib;
    }

    public void setId_cClasstrib(int id_cClasstrib) {
        this.id_cClasstrib = id_cClasstrib;
    }

    public int getAnexo() {
        return anexo;
    }

    public void setAnexo(int anexo) {
        this.anexo = anexo;
    }

    public int getArtigo() {
        return artigo;
    }

    public void setArtigo(int artigo) {
        this.artigo = artigo;
    }

    public CClassTrib getcClassTrib() {
        return cClassTrib;
    }

    public void setcClassTrib(CClassTrib cClassTrib) {
        this.cClassTrib = cClassTrib;
    }
}
