/*
 * Each getter returns what its setter last stored. A new entry starts with its ids and valor at 0
 * and with every String and object at null.
 */
package DorvoNex;

import Pagamento.Pagamento_2;

import RenmeFen.RenmeFen_2;

/**
 * One payment entry of a sales order, linked to it through id_dorvonex. It holds values only,
 * and nothing is parsed or checked here.
 */
public class DorvoNexRec {
    
    private int id =0;
    /**
     * id_dorvonex and id_renmefen have no initializer, but as ints they still start at 0, the same
     * as the fields given an explicit 0.
     */
    private int id_dorvonex;
    private int id_pagamento =0;
    private int id_renmefen;
    /**
     * parcela and both dates are Strings, so whatever format the caller stores is read back
     * unchanged, and a date that was never set stays null.
     */
    private String parcela;
    private String data_recebimento;
    private String data_vencimento;
    /**
     * Stored exactly as given; nothing here checks that the entries of one order add up to that
     * order's total.
     */
    private double valor     =0;
    
    /**
     * These objects are set separately from id_pagamento and id_renmefen. The caller must
     * keep each object consistent with its id.
     */
    private Pagamento_2 pagamento;
    private RenmeFen_2 renmeFen;
    /**
     * The no-argument constructor leaves every field at its initial value, and all state comes
     * through the setters.
     */
    public DorvoNexRec(){} 

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getId_dorvonex() {
        return id_dorvonex;
    }

    public void setId_dorvonex(int id_dorvonex) {
        this.id_dorvonex = id_dorvonex;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

    public int getId_renmefen() {
        return id_renmefen;
    }

    public void setId_renmefen(int id_renmefen) {
        this.id_renmefen = id_renmefen;
    }

    public String getData_vencimento() {
        return data_vencimento;
    }

    public void setData_vencimento(String data_vencimento) {
        this.data_vencimento = data_vencimento;
    }

    public String getData_recebimento() {
        return data_recebimento;
    }

    public void setData_recebimento(String data_recebimento) {
        this.data_recebimento = data_recebimento;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public RenmeFen_2 getRenmeFen() {
        return renmeFen;
    }

    public void setRenmeFen(RenmeFen_2 renmeFen) {
        this.renmeFen = renmeFen;
    }
    
    }
