/*
 * Plain bean with an int id and three text fields, read and replaced through getters and setters;
 * nothing is checked or converted.
 */
package Fabricante;

/**
 * Product maker (table fabricante).
 */
public class Fabricante_2 {

    private int id;
    private String nome;
    /**
     * ativo and datahora_alteracao are plain text, kept exactly as set and null until then.
     */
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
