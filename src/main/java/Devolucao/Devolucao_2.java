/*
 * Holds a return header in fields with a getter and setter each; it links the return to a sale,
 * company, user and stock nature by id, and also carries a SyteBex_2 object.
 */
package Devolucao;

import SyteBex.SyteBex_2;

/**
 * Header of one return of goods from a sale (table devolucao). syteBex is the stock nature
 * that says how the returned items move stock.
 */
public class Devolucao_2 {

    private int id = 0;
    private int id_usuario = 0;
    private int id_venda = 0;
    private int id_empresa = 0;
    /**
     * id_sytebex and the syteBex object are set by separate setters, and nothing here ties one to
     * the other, so the caller has to keep them in step.
     */
    private int id_sytebex = 0;
    private String descricao;
    /**
     * The timestamp is kept as a String, so no parsing or format check happens in this class.
     */
    private String data_hora;
    private double total = 0;
    /**
     * Starts as a new SyteBex_2, so getSyteBex returns a non-null object until setSyteBex is given
     * null.
     */
    private SyteBex_2 syteBex = new SyteBex_2();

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

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_sytebex() {
        return id_sytebex;
    }

    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }

}
