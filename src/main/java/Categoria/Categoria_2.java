/*
 * Plain mutable holder of one category row whose getters and setters pass values through with no
 * checks.
 */
package Categoria;

/**
 * Product category (table categoria).
 */
public class Categoria_2 {

    private int id;
    private String nome;
    /**
     * The commission is a double with no range check, and a new instance starts at 0.0.
     */
    private double comissao;
    /**
     * pode_gourmet, ativo and datahora_alteracao are all kept as strings, in whatever form the
     * caller or the database supplies.
     */
    private String pode_gourmet;
    private String ativo;
    private String datahora_alteracao;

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

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public String getPode_gourmet() {
        return pode_gourmet;
    }

    public void setPode_gourmet(String pode_gourmet) {
        this.pode_gourmet = pode_gourmet;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }
}
