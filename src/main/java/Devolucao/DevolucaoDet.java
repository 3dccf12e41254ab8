/*
 * Holds one returned-item row in fields with a getter and setter each; it links a return header
 * (id_devolucao) to the sale line (id_vendadet), product, lot and stock location by id, and keeps
 * the quantity and money values exactly as given.
 */
package Devolucao;

/**
 * One returned item (table devolucaodet): the sale line it comes from and the quantity back.
 */
public class DevolucaoDet {

    /**
     * Every id starts at zero, so an unsaved row or an unset link reads as 0 rather than as a
     * missing value.
     */
    private int id = 0;
    private int id_devolucao = 0;
    private int id_localestoque = 0;
    private int id_vendadet = 0;
    private int id_produto = 0;
    private int id_lote = 0;
    private double quantidade_devolvida = 0;
    private double valor = 0;
    /**
     * Nothing here keeps total equal to any product of quantidade_devolvida and valor; each of the
     * three is set on its own by the caller.
     */
    private double total = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_devolucao() {
        return id_devolucao;
    }

    public void setId_devolucao(int id_devolucao) {
        this.id_devolucao = id_devolucao;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public int getId_vendadet() {
        return id_vendadet;
    }

    public void setId_vendadet(int id_vendadet) {
        this.id_vendadet = id_vendadet;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public double getQuantidade_devolvida() {
        return quantidade_devolvida;
    }

    public void setQuantidade_devolvida(double quantidade_devolvida) {
        this.quantidade_devolvida = quantidade_devolvida;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
