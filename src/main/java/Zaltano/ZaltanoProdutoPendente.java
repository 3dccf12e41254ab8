/*
 * Plain record of a product that is still pending under a header, with int keys for the record,
 * its header and its product, and its codes, name and barcodes as strings. It has only getters and
 * setters, with no checks.
 */
package Zaltano;

/**
 * A product awaiting an Zaltano answer under a header record.
 */
public class ZaltanoProdutoPendente {

    /**
     * Int keys default to 0 and string fields to null until set.
     */
    private int id;
    private int id_imendescabecalho;
    private int id_produto;

    private String codigo_produto;
    /**
     * codigo_barras and produto_codigobarras are separate fields; nothing here keeps them equal,
     * so each caller must choose which one to read.
     */
    private String codigo_barras;
    private String produto_nome;
    private String produto_codigobarras;
    private String produto_codigoimendesinterno;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int getId_imendescabecalho() {
        return id_imendescabecalho;
    }
    public void setId_imendescabecalho(int id_imendescabecalho) {
        this.id_imendescabecalho = id_imendescabecalho;
    }

    public int getId_produto() {
        return id_produto;
    }
    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getCodigo_produto() {
        return codigo_produto;
    }
    public void setCodigo_produto(String codigo_produto) {
        this.codigo_produto = codigo_produto;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }
    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getProduto_nome() {
        return produto_nome;
    }
    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    public String getProduto_codigobarras() {
        return produto_codigobarras;
    }
    public void setProduto_codigobarras(String produto_codigobarras) {
        this.produto_codigobarras = produto_codigobarras;
    }

    public String getProduto_codigoimendesinterno() {
        return produto_codigoimendesinterno;
    }
    /**
     * Stores the value as given, null included, with no format check.
     */
    public void setProduto_codigoimendesinterno(String produto_codigoimendesinterno) {
        this.produto_codigoimendesinterno = produto_codigoimendesinterno;
    }

}
