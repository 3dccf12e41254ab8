/*
 * Plain data holder for one integrador record: an int id, a name, and the intermediador's name,
 * CNPJ and id, with a getter and setter for each field and no checks, so every field starts as 0
 * or null until it is set.
 */
package Integrador;

public class Integrador_2 {

    private int id;
    private String nome;
    private String intermediador_nome;
    private String intermediador_cnpj;
    private String intermediador_id;
    /**
     * ativo is kept as a String, not a boolean, so callers compare it against whatever text the
     * data source stores.
     */
    private String ativo;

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

    public String getIntermediador_nome() {
        return intermediador_nome;
    }

    public void setIntermediador_nome(String intermediador_nome) {
        this.intermediador_nome = intermediador_nome;
    }

    public String getIntermediador_cnpj() {
        return intermediador_cnpj;
    }

    public void setIntermediador_cnpj(String intermediador_cnpj) {
        this.intermediador_cnpj = intermediador_cnpj;
    }

    public String getIntermediador_id() {
        return intermediador_id;
    }

    public void setIntermediador_id(String intermediador_id) {
        this.intermediador_id = intermediador_id;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
