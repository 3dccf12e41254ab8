/*
 * Plain mutable holder of one subcategory row whose getters and setters pass values through
 * unchanged.
 */
package Categoria;

/**
 * Product subcategory (table subcategoria), under one categoria.
 */
public class CategoriaSub {

    private int id;
    /**
     * Id of the parent categoria row; a new instance holds 0 here until it is set.
     */
    private int id_categoria;
    private String nome;
    /**
     * ativo and datahora_alteracao are kept as raw strings, in whatever form the caller or the
     * database supplies.
     */
    private String ativo;
    private String datahora_alteracao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_categoria() {
        return id_categoria;
    }

    public void setId_categoria(int id_categoria) {
        this.id_categoria = id_categoria;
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
