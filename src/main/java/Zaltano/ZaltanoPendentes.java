/*
 * Data holder for one pending product: keys to the company and the product, a processado flag kept
 * as text, the product's name, barcode and code held as text, and optionally the full Produto_2
 * object. All fields are private, with plain getters and setters and no checks.
 */
package Zaltano;

import Produto.Produto_2;

/**
 * A product the service did not answer yet (table imendespendentes); processado stays "NAO" until
 * an answer for it is applied.
 */
public class ZaltanoPendentes {

    private int id;
    private int id_empresa;
    /**
     * id_produto and codigo_produto are stored apart; nothing here keeps them consistent with each
     * other or with produto.
     */
    private int id_produto;
    private String codigo_produto;
    /**
     * processado is a string, not a boolean, so callers must compare it with equals on the exact
     * value; it is null until set.
     */
    private String processado;
    private String produto_nome;
    private String produto_codigobarras;
    private String produto_codigoimendes;
    /**
     * produto is null until setProduto runs, and the setter keeps the given object itself, so
     * changes made to it elsewhere show here too.
     */
    private Produto_2 produto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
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

    public String getProcessado() {
        return processado;
    }

    public void setProcessado(String processado) {
        this.processado = processado;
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

    public String getProduto_codigoimendes() {
        return produto_codigoimendes;
    }

    public void setProduto_codigoimendes(String produto_codigoimendes) {
        this.produto_codigoimendes = produto_codigoimendes;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }
}
