/*
 * Plain mutable holder pairing a CEST code with an NCM code and a description, all strings, plus
 * an int id. The getters and setters pass values through with no format checks.
 */
package Cest;

public class Cest_2 {

    private int id;
    private String cest;
    private String ncm;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
