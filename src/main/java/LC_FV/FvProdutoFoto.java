package LC_FV;

/**
 * A product photo (file name and Base64 content) as the sales force receives it.
 */
public class FvProdutoFoto {

    private int idProduto;
    private String nome;
    /**
     * Base64 text as set by the caller; it is not decoded or checked here.
     */
    private String foto;

    public int getIdProduto() {
        return idProduto;
    }

    /**
     * The photo travels as Base64 text inside the sync's JSON body, so every photo adds its full
     * encoded size to that one POST.
     */
    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
}
