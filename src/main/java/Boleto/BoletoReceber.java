/*
 * Plain holder for one row of bank slip data: each getter returns the stored value and each setter
 * replaces it, with no checks or derived fields. With no initial values, the ints start at 0 and
 * the strings at null.
 */
package Boleto;

/**
 * One bank slip issued for a receivable (table boletoreceber): the account it was drawn on, its
 * nosso numero with check digit, when and by whom it was made, and its status (PENDENTE until it
 * goes into a remittance).
 */
public class BoletoReceber {

    private int id;
    private int id_empresa;
    private int id_receber;
    private int id_cliente;
    private int id_contaBancaria;
    private int id_usuario;
    /**
     * The nosso numero is kept in three separate fields, a text form, an int and a check-digit
     * string. Nothing here builds one from the others, so a caller that changes one must keep the
     * rest in step.
     */
    private String nosso_numerotitulo;
    private int nosso_numero;
    private String nosso_numerodv;
    /**
     * Date and time kept as text, neither parsed nor validated here.
     */
    private String data_hora;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_receber() {
        return id_receber;
    }

    public void setId_receber(int id_receber) {
        this.id_receber = id_receber;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public int getId_contaBancaria() {
        return id_contaBancaria;
    }

    public void setId_contaBancaria(int id_contaBancaria) {
        this.id_contaBancaria = id_contaBancaria;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getNosso_numerotitulo() {
        return nosso_numerotitulo;
    }

    public void setNosso_numerotitulo(String nosso_numerotitulo) {
        this.nosso_numerotitulo = nosso_numerotitulo;
    }

    public int getNosso_numero() {
        return nosso_numero;
    }

    public void setNosso_numero(int nosso_numero) {
        this.nosso_numero = nosso_numero;
    }

    public String getNosso_numerodv() {
        return nosso_numerodv;
    }

    public void setNosso_numerodv(String nosso_numerodv) {
        this.nosso_numerodv = nosso_numerodv;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
