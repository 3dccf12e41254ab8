/*
 * Plain holder for one shortage row: int ids start at 0, quantities at 0.0 and the date text at
 * null, each read and replaced through a getter and setter without checks.
 */
package Faltas;

/**
 * One shortage record (table faltas): a product asked for and missing, with the quantity.
 */
public class Faltas_2 {

    private int id = 0;
    /**
     * qtd and qta_efetivada are separate doubles; nothing here ties one to the other or keeps
     * qta_efetivada within qtd.
     */
    private double qtd = 0;
    /**
     * The date is text, stored without parsing or a format check.
     */
    private String data;
    private int id_usuario = 0;
    private int id_empresa = 0;
    private int id_produto = 0;
    private double qta_efetivada = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getQtd() {
        return qtd;
    }

    public void setQtd(double qtd) {
        this.qtd = qtd;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public double getQta_efetivada() {
        return qta_efetivada;
    }

    public void setQta_efetivada(double qta_efetivada) {
        this.qta_efetivada = qta_efetivada;
    }

}
