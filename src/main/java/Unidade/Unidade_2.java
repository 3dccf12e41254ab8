/*
 * Holds one unit record as six fields, each exposed by a getter and setter that store and return
 * the value unchanged.
 */
package Unidade;

public class Unidade_2 {

    private int id;
    private String descricao;
    private String nome;
    /**
     * A double that stays 0.0 until set; no range is enforced here.
     */
    private double fator_conversao;
    /**
     * Kept as the String given; nothing here parses or checks it.
     */
    private String datahora_alteracao;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getFator_conversao() {
        return fator_conversao;
    }

    public void setFator_conversao(double fator_conversao) {
        this.fator_conversao = fator_conversao;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
