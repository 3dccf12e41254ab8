/*
 * Holds one unit for the sync body, reached through FvSyncCadastro.unidades and serialized by Gson
 * in FvWs with each field under its own name; unset Strings are left out and an unset id goes as
 * 0.
 */
package LC_FV;

/**
 * A unit as the sales force receives it.
 */
public class FvUnidade {

    private int id;
    private String descricao;
    private String nome;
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

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
