/*
 * Carries one FUNCIONAL sale as mutable fields that a reader fills one setter at a time, plus a
 * list of item details. The only computed value is the discount percentage, derived from valor and
 * valorDesconto. Nothing is validated, so dates, times and codes keep whatever text the log gave.
 */
package Pbm;

import java.util.ArrayList;

/**
 * One FUNCIONAL transaction read from the day's IF log (header and items) and IFV log (total,
 * discount and item PMC values). Cancellations fill the header and the cancelled NSU, document,
 * date and time. Dates are ddMMyyyy and times HHmmss, as in the logs.
 */
public class PbmFuncionalVenda {

    private String terminal;
    /**
     * NSU and document number stay as text, so they are kept exactly as read from the log.
     */
    private String nsu;
    private String doc;
    private String data;
    private String hora;
    private String tipoTrans;
    /**
     * Total of the sale; getDesconto divides by it, so a zero here gives a 0 % discount instead of
     * a division by zero.
     */
    private double valor;
    private double subTotal;
    /**
     * Discount as an amount of money, not a percent; getDesconto turns it into a percentage of
     * valor.
     */
    private double valorDesconto;
    private String status;
    private String cartao;
    /**
     * Item count exactly as set by the reader; nothing keeps it equal to the size of funcionalDet.
     */
    private int qtdeItem;
    private String descricaoTrans;
    private double valorCartao;
    private double valorAVista;
    private String nomeCartao;
    private double saldoDisp;
    /**
     * The four Cancelado fields stay null unless a setter fills them, as happens for a
     * cancellation.
     */
    private String nsuCancelado;
    private String docCancelado;
    private String dataCancelado;
    private String horaCancelado;
    private String comprovante;
    /**
     * Starts as an empty list, so a new sale has zero items rather than null. getFuncionalDet
     * hands out this same list, and adding to it changes the sale.
     */
    private ArrayList<PbmFuncionalVendaDet> funcionalDet = new ArrayList<>();

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getTipoTrans() {
        return tipoTrans;
    }

    public void setTipoTrans(String tipoTrans) {
        this.tipoTrans = tipoTrans;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCartao() {
        return cartao;
    }

    public void setCartao(String cartao) {
        this.cartao = cartao;
    }

    public int getQtdeItem() {
        return qtdeItem;
    }

    public void setQtdeItem(int qtdeItem) {
        this.qtdeItem = qtdeItem;
    }

    public String getDescricaoTrans() {
        return descricaoTrans;
    }

    public void setDescricaoTrans(String descricaoTrans) {
        this.descricaoTrans = descricaoTrans;
    }

    public double getValorCartao() {
        return valorCartao;
    }

    public void setValorCartao(double valorCartao) {
        this.valorCartao = valorCartao;
    }

    public double getValorAVista() {
        return valorAVista;
    }

    public void setValorAVista(double valorAVista) {
        this.valorAVista = valorAVista;
    }

    public String getNomeCartao() {
        return nomeCartao;
    }

    public void setNomeCartao(String nomeCartao) {
        this.nomeCartao = nomeCartao;
    }

    public double getSaldoDisp() {
        return saldoDisp;
    }

    public void setSaldoDisp(double saldoDisp) {
        this.saldoDisp = saldoDisp;
    }

    public String getNsuCancelado() {
        return nsuCancelado;
    }

    public void setNsuCancelado(String nsuCancelado) {
        this.nsuCancelado = nsuCancelado;
    }

    public String getDocCancelado() {
        return docCancelado;
    }

    public void setDocCancelado(String docCancelado) {
        this.docCancelado = docCancelado;
    }

    public String getDataCancelado() {
        return dataCancelado;
    }

    public void setDataCancelado(String dataCancelado) {
        this.dataCancelado = dataCancelado;
    }

    public String getHoraCancelado() {
        return horaCancelado;
    }

    public void setHoraCancelado(String horaCancelado) {
        this.horaCancelado = horaCancelado;
    }

    public String getComprovante() {
        return comprovante;
    }

    public void setComprovante(String comprovante) {
        this.comprovante = comprovante;
    }

    public ArrayList<PbmFuncionalVendaDet> getFuncionalDet() {
        return funcionalDet;
    }

    public void setFuncionalDet(ArrayList<PbmFuncionalVendaDet> funcionalDet) {
        // Replaces the list reference itself, so the caller's list becomes the sale's list;
        // passing null here makes getFuncionalDet return null.
        this.funcionalDet = funcionalDet;
    }

    /**
     * Discount in percent of the total: 2.50 off 10.00 gives 25. A zero total gives 0.
     */
    public double getDesconto() {
        // The guard is an exact equality, so only a total of exactly 0 is caught; a negative total
        // gives a negative percentage, e.g. 2.00 off -8.00 gives -25.
        return valor == 0 ? 0 : valorDesconto * 100 / valor;
    }
}
