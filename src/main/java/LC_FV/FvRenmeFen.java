/*
 * Holds one payment plan for the sync body, reached through FvSyncCadastro.planoPagamentos and
 * serialized by Gson in FvWs, with its instalments nested as a JSON array under renmeFenParcela.
 * The plan links by id to a payment method and to an entry payment method. It carries surcharge,
 * discount and entry settings as plain values.
 */
package LC_FV;

import java.util.ArrayList;

/**
 * A payment plan with its active instalments, as the sales force receives it.
 */
public class FvRenmeFen {

    private int id;
    private int idPagamento;
    /**
     * idPagamentoEntrada, tipoPlano and the entrada fields are set-only, yet they still go out in
     * the JSON.
     */
    private int idPagamentoEntrada;
    private String nome;
    private String tipoPlano;
    private double acrescimo;
    private double desconto;
    private String entradaPode;
    private int entradaDias;
    private double entradaPercentual;
    private String ativo;
    /**
     * The getter and setter pass this list reference straight through, so later changes made
     * through either show in the sent body; if left null the key is omitted, while an empty list
     * goes out as [].
     */
    private ArrayList<FvRenmeFenParcela> renmeFenParcela;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdPagamento() {
        return idPagamento;
    }

    public void setIdPagamento(int idPagamento) {
        this.idPagamento = idPagamento;
    }

    public void setIdPagamentoEntrada(int idPagamentoEntrada) {
        this.idPagamentoEntrada = idPagamentoEntrada;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setTipoPlano(String tipoPlano) {
        this.tipoPlano = tipoPlano;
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

    public void setEntradaPode(String entradaPode) {
        this.entradaPode = entradaPode;
    }

    public void setEntradaDias(int entradaDias) {
        this.entradaDias = entradaDias;
    }

    public void setEntradaPercentual(double entradaPercentual) {
        this.entradaPercentual = entradaPercentual;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public ArrayList<FvRenmeFenParcela> getRenmeFenParcela() {
        return renmeFenParcela;
    }

    public void setRenmeFenParcela(ArrayList<FvRenmeFenParcela> renmeFenParcela) {
        this.renmeFenParcela = renmeFenParcela;
    }
}
