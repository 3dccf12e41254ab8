/*
 * Holds a credit letter in fields with a getter and setter each; it keeps the letter's totals,
 * balance, dates, cancellation data and status as given, links to company, user and sale by id,
 * and can carry a Usuario_2 object.
 */
package DrateNor;

import Usuario.Usuario_2;

/**
 * A credit letter (carta de credito, table dratenor): its value, the totals returned, cancelled and
 * credited, and the balance left. usuario is loaded only for printing.
 */
public class DrateNor_2 {

    private int id = 0;
    private int id_empresa = 0;
    private int id_usuario = 0;
    private int id_venda = 0;
    /**
     * Stays 0 until a caller sets it; together with dh_cancelou and motivo_cancelou it records who
     * cancelled the letter, when, and why.
     */
    private int id_usuariocancelou = 0;
    private String codigo = null;
    private double total_dev = 0;
    private double total_ca = 0;
    private double total_cr = 0;
    private double valor = 0;
    /**
     * saldo is not derived from valor, total_dev, total_ca or total_cr here; each setter stores
     * its value alone, so a caller that changes one of these amounts must also set saldo to keep
     * the figures consistent.
     */
    private double saldo = 0;
    /**
     * Dates, data_validade included, are Strings, so this class does no parsing, format check or
     * expiry check.
     */
    private String data_hora = null;
    private String dh_cancelou = null;
    private String motivo_cancelou = null;
    private String data_validade = null;
    /**
     * status is free text; this class enforces no set of allowed values.
     */
    private String status = null;
    private String obs = null;
    /**
     * Starts as null and is not filled from id_usuario; getUsuario returns null until setUsuario
     * is called, and nothing keeps the object matched to id_usuario.
     */
    private Usuario_2 usuario = null;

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

    public int getId_usuariocancelou() {
        return id_usuariocancelou;
    }

    public void setId_usuariocancelou(int id_usuariocancelou) {
        this.id_usuariocancelou = id_usuariocancelou;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public double getTotal_dev() {
        return total_dev;
    }

    public void setTotal_dev(double total_dev) {
        this.total_dev = total_dev;
    }

    public double getTotal_ca() {
        return total_ca;
    }

    public void setTotal_ca(double total_ca) {
        this.total_ca = total_ca;
    }

    public double getTotal_cr() {
        return total_cr;
    }

    public void setTotal_cr(double total_cr) {
        this.total_cr = total_cr;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDh_cancelou() {
        return dh_cancelou;
    }

    public void setDh_cancelou(String dh_cancelou) {
        this.dh_cancelou = dh_cancelou;
    }

    public String getMotivo_cancelou() {
        return motivo_cancelou;
    }

    public void setMotivo_cancelou(String motivo_cancelou) {
        this.motivo_cancelou = motivo_cancelou;
    }

    public String getData_validade() {
        return data_validade;
    }

    public void setData_validade(String data_validade) {
        this.data_validade = data_validade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario_2 usuario) {
        this.usuario = usuario;
    }
}
