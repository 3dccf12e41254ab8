/*
 * Plain holder of one instalment of an order: which order it belongs to, the renmefen and payment
 * ids with their loaded objects, the instalment text, days and due date, and the money figures.
 * Nothing is computed or validated, and a new object holds zeros and nulls.
 */
package BrilaLia;

import Pagamento.Pagamento_2;
import RenmeFen.RenmeFen_2;

/**
 * One instalment of a sales-force order (table forcavendapedidorec).
 */
public class BrilaLiaPedidoRec {

    private int id;
    private int id_forcavendapedido;
    /**
     * These ids are not tied to renmeFen and pagamento. Setting an object leaves its id as it was,
     * and setting an id leaves the object as it was.
     */
    private int id_renmefen;
    private int id_pagamento;
    /**
     * parcela, dias and data_vencimento are kept as text, so no number or date parsing happens
     * here and any format is accepted.
     */
    private String parcela;
    private String dias;
    private String data_vencimento;
    /**
     * total is for this instalment only; nothing here sums the instalments into the order.
     */
    private double total;
    private double acrescimo;
    private double desconto;
    /**
     * These names are camel-case, unlike BrilaLiaPedidoDet, so the accessors are getValorDesconto
     * and getValorAcrescimo rather than getValor_desconto.
     */
    private double valorDesconto;
    private double valorAcrescimo;
    /**
     * subtotal is stored as set; no formula here links it to total, acrescimo or desconto.
     */
    private double subtotal;
    /**
     * Both objects are null until their setters run.
     */
    private RenmeFen_2 renmeFen;
    private Pagamento_2 pagamento;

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

    public int getId_renmefen() {
        return id_renmefen;
    }

    public void setId_renmefen(int id_renmefen) {
        this.id_renmefen = id_renmefen;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public String getDias() {
        return dias;
    }

    public void setDias(String dias) {
        this.dias = dias;
    }

    public String getData_vencimento() {
        return data_vencimento;
    }

    public void setData_vencimento(String data_vencimento) {
        this.data_vencimento = data_vencimento;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getAcrescimo() {
        return acrescimo;
    }

    public void setAcrescimo(double acrescimo) {
        this.acrescimo = acrescimo;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public double getValorAcrescimo() {
        return valorAcrescimo;
    }

    public void setValorAcrescimo(double valorAcrescimo) {
        this.valorAcrescimo = valorAcrescimo;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public RenmeFen_2 getRenmeFen() {
        return renmeFen;
    }

    public void setRenmeFen(RenmeFen_2 renmeFen) {
        this.renmeFen = renmeFen;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }
}
