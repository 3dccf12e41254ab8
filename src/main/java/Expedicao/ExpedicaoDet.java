/*
 * Carries one dispatch line as plain fields whose getters and setters store and return values
 * unchanged. It keeps both the parent line's key (id_expedicaoProd) and a full ExpedicaoProd
 * object, plus text copies of product, maker and unit. Setting any one of these leaves the others
 * as they were, so callers fill each one they need. Numbers start at 0 and text at null.
 */
package Expedicao;

/**
 * One dispatch line (table expedicaoDet): how much of an ExpedicaoProd left at once, for delivery
 * or for pick-up. Product, maker and unit names are read only for the pick-up list.
 */
public class ExpedicaoDet {

    private int id = 0;
    private int id_usuario = 0;
    private int id_expedicao = 0;
    /**
     * Separate from expedicaoProd below: setId_expedicaoProd does not change
     * expedicaoProd.getId(), and setExpedicaoProd does not change this value, so the two can
     * disagree if only one is set.
     */
    private int id_expedicaoProd = 0;
    private int sequencia = 0;
    /**
     * Date and time are kept as text with no parsing or format check.
     */
    private String data_hora;
    /**
     * These four quantities are independent doubles; no method here adds them up or checks one
     * against another, so any total is up to the caller.
     */
    private double qtd_noato = 0;
    private double qtd_pentrega = 0;
    private double qtd_retira = 0;
    private double quantidade = 0;
    private String tipo;
    private String status;
    private String produto;
    private String fabricante;
    private String unidade;
    /**
     * Starts as an empty ExpedicaoProd, so getExpedicaoProd returns an object rather than null
     * unless setExpedicaoProd(null) is called; the setter keeps the given reference, so later
     * changes to that object show here too.
     */
    private ExpedicaoProd expedicaoProd = new ExpedicaoProd();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public void setId_expedicao(int id_expedicao) {
        this.id_expedicao = id_expedicao;
    }

    public int getId_expedicaoProd() {
        return id_expedicaoProd;
    }

    public void setId_expedicaoProd(int id_expedicaoProd) {
        this.id_expedicaoProd = id_expedicaoProd;
    }

    public int getSequencia() {
        return sequencia;
    }

    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public double getQtd_noato() {
        return qtd_noato;
    }

    public void setQtd_noato(double qtd_noato) {
        this.qtd_noato = qtd_noato;
    }

    public double getQtd_pentrega() {
        return qtd_pentrega;
    }

    public void setQtd_pentrega(double qtd_pentrega) {
        this.qtd_pentrega = qtd_pentrega;
    }

    public double getQtd_retira() {
        return qtd_retira;
    }

    public void setQtd_retira(double qtd_retira) {
        this.qtd_retira = qtd_retira;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public ExpedicaoProd getExpedicaoProd() {
        return expedicaoProd;
    }

    public void setExpedicaoProd(ExpedicaoProd expedicaoProd) {
        this.expedicaoProd = expedicaoProd;
    }

}
