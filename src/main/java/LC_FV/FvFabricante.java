/*
 * Holds one manufacturer record for the sync body: FvSyncCadastro keeps a list of these, and Gson
 * in FvWs writes each field under its own name.
 */
package LC_FV;

/**
 * A manufacturer as the sales force receives it.
 */
public class FvFabricante {

    private int id;
    private String nome;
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

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
