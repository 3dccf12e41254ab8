/*
 * Plain holder for one payment line of a sale; its private fields are reached only through getters
 * and setters that do no checks. BalcaoDao.inseriBalcaoRec writes every field except id and
 * id_balcao, taking the sale id from the parent instead. BalcaoDao.getListaBalcaoRec fills all
 * fields, including pagamento.
 */
package Balcao;

import Pagamento.Pagamento_2;

public class BalcaoRec {

    /**
     * Filled only when a row is read back; inserts do not write it.
     */
    private int id = 0;
    private int id_balcao = 0;
    private int id_pagamento = 0;
    private int id_usuario = 0;
    private int id_empresa = 0;
    private double valor = 0;
    /**
     * Kept as text and written with setString; it stays null until set.
     */
    private String numero_parcelas = null;
    private int id_convenio = 0;
    /**
     * Stays null unless filled in, as getListaBalcaoRec does with the payment type loaded for
     * id_pagamento.
     */
    private Pagamento_2 pagamento = null;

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

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getNumero_parcelas() {
        return numero_parcelas;
    }

    public void setNumero_parcelas(String numero_parcelas) {
        this.numero_parcelas = numero_parcelas;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getId_convenio() {
        return id_convenio;
    }

    public void setId_convenio(int id_convenio) {
        this.id_convenio = id_convenio;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

}
