/*
 * Plain bean filled through setters. id starts at 0 and the three strings at null, so an unset
 * item reads null for name, NCM and unit.
 */
package Sintegra;

/**
 * One product line of the Sintegra export: id, name, NCM code and unit description.
 */
public class SintegraIten {

    private int id = 0;
    private String nome = null;
    private String ncm = null;
    private String unidade = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }
}
