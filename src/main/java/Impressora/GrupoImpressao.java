/*
 * Plain holder pairing an id_impressora with an id_produto, plus four product values as text, each
 * read and replaced through a getter and setter with no checks.
 */
package Impressora;

public class GrupoImpressao {

    /**
     * The ints carry no initializer, so each id is 0 until set.
     */
    private int id;
    private int id_impressora;
    private int id_produto;
    /**
     * produtoCodigo, produtoCodigoBarras, produtoNome and produtoCategoria are set one by one and
     * are not derived from id_produto, so they show whatever the caller last stored, or null until
     * then.
     */
    private String produtoCodigo;
    private String produtoCodigoBarras;
    private String produtoNome;
    private String produtoCategoria;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_impressora() {
        return id_impressora;
    }

    public void setId_impressora(int id_impressora) {
        this.id_impressora = id_impressora;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public String getProdutoCodigoBarras() {
        return produtoCodigoBarras;
    }

    public void setProdutoCodigoBarras(String produtoCodigoBarras) {
        this.produtoCodigoBarras = produtoCodigoBarras;
    }

    public String getProdutoNome() {
        return produtoNome;
    }

    public void setProdutoNome(String produtoNome) {
        this.produtoNome = produtoNome;
    }

    public String getProdutoCategoria() {
        return produtoCategoria;
    }

    public void setProdutoCategoria(String produtoCategoria) {
        this.produtoCategoria = produtoCategoria;
    }
}
