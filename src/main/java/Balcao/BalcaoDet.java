/*
 * Keeps each amount of an item as its own field: price, quantity, discount, surcharge, total and
 * sub_total are stored independently. No method computes total or sub_total from the others, so
 * the caller keeps them consistent. The ids and amounts start at 0, while the strings and produto
 * start at null.
 */
package Balcao;

import Produto.Produto_2;

/**
 * Holds one item row of a balcao, stored in balcaodet. produto is loaded on read and never written.
 */
public class BalcaoDet {

    private int id = 0;
    private int id_balcao = 0;
    /**
     * item is a String kept separate from the int id, and it starts null.
     */
    private String item = null;
    private int id_produto = 0;
    private int id_lote = 0;
    /**
     * preco and quantidade do not feed total: preco 2.50 with quantidade 4 leaves total at 0.0
     * until setTotal(10.0) is called.
     */
    private double preco = 0;
    private double quantidade = 0;
    private double total = 0;
    /**
     * desc_forma, desconto and valor_desconto are three independent fields, and nothing here
     * derives valor_desconto from desconto under desc_forma.
     */
    private String desc_forma = null;
    private double desconto = 0;
    private double valor_desconto = 0;
    /**
     * The acrescimo fields follow the same pattern as the discount ones and are just as
     * independent.
     */
    private String acre_forma = null;
    private double acrescimo = 0;
    private double valor_acrescimo = 0;
    /**
     * sub_total is stored as given, with no link to total, discounts or surcharges.
     */
    private double sub_total = 0;
    private String tipo_preco = null;
    /**
     * produto stays null until setProduto runs, so getProduto can return null for a row read
     * without its product.
     */
    private Produto_2 produto = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_balcao() {
        return id_balcao;
    }

    public void setId_balcao(int id_balcao) {
        this.id_balcao = id_balcao;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getDesc_forma() {
        return desc_forma;
    }

    public void setDesc_forma(String desc_forma) {
        this.desc_forma = desc_forma;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public String getAcre_forma() {
        return acre_forma;
    }

    public void setAcre_forma(String acre_forma) {
        this.acre_forma = acre_forma;
    }

    public double getAcrescimo() {
        return acrescimo;
    }

    public void setAcrescimo(double acrescimo) {
        this.acrescimo = acrescimo;
    }

    public double getValor_acrescimo() {
        return valor_acrescimo;
    }

    public void setValor_acrescimo(double valor_acrescimo) {
        this.valor_acrescimo = valor_acrescimo;
    }

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    public String getTipo_preco() {
        return tipo_preco;
    }

    public void setTipo_preco(String tipo_preco) {
        this.tipo_preco = tipo_preco;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Does not change id_produto, so the attached product and the id can disagree if they are set
     * separately.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }
}
