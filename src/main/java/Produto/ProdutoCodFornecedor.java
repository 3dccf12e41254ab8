/*
 * A plain bean with one getter and setter per field and no checks, holding a supplier's code
 * beside the product and supplier ids, the package quantity, and nested product and supplier
 * objects.
 */
package Produto;

import Fornecedor.Fornecedor_2;

/**
 * A supplier's own code for a product (table produtocodfornecedor), with the units in its package.
 */
public class ProdutoCodFornecedor {

    private int id;
    private String codigo;
    private int id_produto;
    private int id_fornecedor;
    private double quantidade_embalagem;
    /**
     * Both nested objects start as new empty instances, so their getters return an object rather
     * than null until a setter passes null; nothing here keeps them in step with id_produto and
     * id_fornecedor.
     */
    private Produto_2 produto = new Produto_2();
    private Fornecedor_2 fornecedor = new Fornecedor_2();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_fornecedor() {
        return id_fornecedor;
    }

    public void setId_fornecedor(int id_fornecedor) {
        this.id_fornecedor = id_fornecedor;
    }

    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
    }
}
