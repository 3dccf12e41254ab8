/*
 * Holds one subcategory for the sync body, reached through FvSyncCadastro.subcategorias and
 * serialized by Gson in FvWs.
 */
package LC_FV;

/**
 * A subcategory as the sales force receives it.
 */
public class FvSubcategoria {

    private int id;
    private String nome;
    /**
     * idCategoria refers to a category by number only; 0 is sent when it is unset, and nothing
     * here checks that the category exists.
     */
    private int idCategoria;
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

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
