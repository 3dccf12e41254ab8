/*
 * Holds one payment plan row as fields, plus the two Pagamento_2 objects and the installment list
 * that RenmeFenDao attaches when it loads plans through its list methods. Numeric fields start at
 * 0 and most text fields at null, and the DAO copies each column to and from the field of the same
 * name.
 */
package RenmeFen;

import Pagamento.Pagamento_2;

import java.util.ArrayList;

public class RenmeFen_2 {

    /**
     * Stays 0 until inserirRenmeFen sets it from the last generated id.
     * RenmeFenDao.alterar depends on it being the row's real id.
     */
    private int id = 0;
    /**
     * Only this id, not the pagamento object, is written when saving, so setting pagamento alone
     * does not change the stored value; id_pagamentoentrada works the same way for
     * pagamentoEntrada.
     */
    private int id_pagamento = 0;
    private int id_pagamentoentrada = 0;
    private String nome = null;
    private String tipo_plano = null;
    private double acrescimo = 0;
    private double desconto = 0;
    /**
     * Stored and read back as text exactly as given; nothing in this class fills it.
     */
    private String datahora_alteracao;
    private String entrada_pode = null;
    private int entrada_dias = 0;
    private double entrada_percentual = 0;
    /**
     * Starts null; RenmeFenDao's active queries keep only rows whose stored value is '1'.
     */
    private String ativo;

    /**
     * Both Pagamento_2 fields are filled only by RenmeFenDao's list methods; getRenmeFen leaves
     * them null.
     */
    private Pagamento_2 pagamento;
    private Pagamento_2 pagamentoEntrada;
    /**
     * Null unless the list was set, and RenmeFenDao.inserir and alterar iterate over it, so
     * it must be set before saving. Use an empty list for a plan with no installments.
     */
    private ArrayList<RenmeFenParcela> listaRenmeFenParcela;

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

    public int getId_pagamentoentrada() {
        return id_pagamentoentrada;
    }

    public void setId_pagamentoentrada(int id_pagamentoentrada) {
        this.id_pagamentoentrada = id_pagamentoentrada;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo_plano() {
        return tipo_plano;
    }

    public void setTipo_plano(String tipo_plano) {
        this.tipo_plano = tipo_plano;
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

    public String getEntrada_pode() {
        return entrada_pode;
    }

    public void setEntrada_pode(String entrada_pode) {
        this.entrada_pode = entrada_pode;
    }

    public int getEntrada_dias() {
        return entrada_dias;
    }

    public void setEntrada_dias(int entrada_dias) {
        this.entrada_dias = entrada_dias;
    }

    public double getEntrada_percentual() {
        return entrada_percentual;
    }

    public void setEntrada_percentual(double entrada_percentual) {
        this.entrada_percentual = entrada_percentual;
    }

    public ArrayList<RenmeFenParcela> getListaRenmeFenParcela() {
        // Returns the stored list itself, so changes made through it are what inserir and alterar
        // save.
        return listaRenmeFenParcela;
    }

    public void setListaRenmeFenParcela(ArrayList<RenmeFenParcela> listaRenmeFenParcela) {
        this.listaRenmeFenParcela = listaRenmeFenParcela;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

    public Pagamento_2 getPagamentoEntrada() {
        return pagamentoEntrada;
    }

    public void setPagamentoEntrada(Pagamento_2 pagamentoEntrada) {
        this.pagamentoEntrada = pagamentoEntrada;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

}
