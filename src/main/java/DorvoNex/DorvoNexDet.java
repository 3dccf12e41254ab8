/*
 * Holds one line item of an order as plain values: the order, product, stock location, lot and
 * user ids, the unit price and quantity, the discount and surcharge inputs and their resulting
 * amounts, the totals, a price type and a packaging quantity, plus an optional Produto_2 object.
 * No setter checks or derives anything, so every amount reads back exactly as the caller last set
 * it. A new item starts with numbers at 0 and with Strings and produto at null.
 */
package DorvoNex;

import Produto.Produto_2;

public class DorvoNexDet {   
    
    private int id =0;
    private int id_dorvonex =0;
    private int id_produto =0;
    /**
     * Unlike the ids above, these three have no initializer, but as int fields they still start at
     * 0, so an unset id reads the same as an explicit 0.
     */
    private int id_localestoque;
    private int id_lote;
    private int id_usuario;
    private String item     =null;
    private double preco    =0;
    private double quantidade =0;
    /**
     * total is not computed from preco and quantidade. Changing either leaves total, sub_total and
     * the discount and surcharge amounts as they were until the caller sets them again.
     */
    private double total    =0;
    /**
     * desc_forma and desconto are stored beside valor_desconto without being applied to it, and
     * the same holds for acre_forma, acrescimo and valor_acrescimo.
     */
    private String desc_forma =null;
    private double desconto =0;
    private double valor_desconto     =0;
    private String acre_forma =null;
    private double acrescimo  =0;
    private double valor_acrescimo     =0;
    private double sub_total  =0;
    private String tipo_preco =null;
    /**
     * Has no initializer, so it reads 0.0 until a caller sets it.
     */
    private double quantidade_embalagem;
    
    /**
     * Set apart from id_produto; neither setter updates the other, so the caller must keep them
     * matching.
     */
    private Produto_2 produto;
    public DorvoNexDet(){} 

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_dorvonex() {
        return id_dorvonex;
    }

    public void setId_dorvonex(int id_dorvonex) {
        this.id_dorvonex = id_dorvonex;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }
    
    }
