/*
 * Plain holder of one order line as stored: the ids linking it to its order, product and user, the
 * price, the quantities, the discount and surcharge figures, and the Produto_2 object. No method
 * computes or checks anything, so every total, discount and subtotal is whatever the caller last
 * set. A new object holds zeros and nulls.
 */
package BrilaLia;

import Produto.Produto_2;

/**
 * One line of a sales-force order (table forcavendapedidodet).
 */
public class BrilaLiaPedidoDet {

    private int id;
    /**
     * Id of the order this line belongs to; the class holds no reference back to an order object.
     */
    private int id_forcavendapedido;
    /**
     * Kept apart from produto: setProduto does not change this id, and setting this id does not
     * change produto.
     */
    private int id_produto;
    private int id_usuario;
    /**
     * item and status are free text, and no set of allowed values is enforced here.
     */
    private String item;
    private String status;
    private double preco;
    /**
     * quantidade and quantidade_embalagem are separate figures, and neither is derived from the
     * other in this class.
     */
    private double quantidade;
    private double quantidade_embalagem;
    /**
     * total is not computed from preco and quantidade here, so after changing either the caller
     * has to set total and subtotal again or they go stale.
     */
    private double total;
    /**
     * Each discount and surcharge figure is stored alone. Setting desconto does not touch
     * valor_desconto, and the same holds for every other pair below.
     */
    private double desconto;
    private double valor_desconto;
    private double desconto_plano_pagamento;
    private double valor_desconto_renmefen;
    private double acrescimo;
    private double valor_acrescimo;
    private double acrescimo_renmefen;
    /**
     * This field has a capital F, unlike the other renmefen fields, and its accessors keep that
     * spelling: getValor_acrescimo_renmeFen.
     */
    private double valor_acrescimo_renmeFen;
    /**
     * subtotal is also only stored, with no formula here tying it to total or to the discount
     * fields.
     */
    private double subtotal;
    private String observacao;
    private String historico;
    /**
     * Null until setProduto is called; the line keeps whatever Produto_2 reference it is given.
     */
    private Produto_2 produto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_forcavendapedido() {
        return id_forcavendapedido;
    }

    public void setId_forcavendapedido(int id_forcavendapedido) {
        this.id_forcavendapedido = id_forcavendapedido;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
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

    public double getDesconto_plano_pagamento() {
        return desconto_plano_pagamento;
    }

    public void setDesconto_plano_pagamento(double desconto_plano_pagamento) {
        this.desconto_plano_pagamento = desconto_plano_pagamento;
    }

    public double getValor_desconto_renmefen() {
        return valor_desconto_renmefen;
    }

    public void setValor_desconto_renmefen(double valor_desconto_renmefen) {
        this.valor_desconto_renmefen = valor_desconto_renmefen;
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

    public double getAcrescimo_renmefen() {
        return acrescimo_renmefen;
    }

    public void setAcrescimo_renmefen(double acrescimo_renmefen) {
        this.acrescimo_renmefen = acrescimo_renmefen;
    }

    public double getValor_acrescimo_renmeFen() {
        return valor_acrescimo_renmeFen;
    }

    public void setValor_acrescimo_renmeFen(double valor_acrescimo_renmeFen) {
        this.valor_acrescimo_renmeFen = valor_acrescimo_renmeFen;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }
}
