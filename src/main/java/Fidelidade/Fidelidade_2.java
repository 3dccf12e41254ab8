/*
 * Plain bean for one points movement: ids, text fields and a double valor, each with a getter and
 * setter that store values unchanged. No field has an initializer, so a new object has 0 in the
 * ints, 0.0 in valor and null in each String.
 */
package Fidelidade;

/**
 * One loyalty-points movement of a client (table fidelidade).
 */
public class Fidelidade_2 {

    private int id;
    private int id_empresa;
    private int id_venda;
    private int id_cliente;
    /**
     * natureza, operacao and status are free text; no check limits them to a set of values.
     */
    private String natureza;
    private String operacao;
    /**
     * cpf is kept as its own text next to id_cliente; setting one does not fill or check the
     * other.
     */
    private String cpf;
    private String data_hora;
    /**
     * valor is a double, so adding many movements can drift by tiny amounts, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double valor;
    private String status;
    /**
     * datahora_ex and id_usuario_ex form a pair separate from data_hora and stay null and 0 until
     * their setters run; nothing ties them to status.
     */
    private String datahora_ex;
    private int id_usuario_ex;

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

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getNatureza() {
        return natureza;
    }

    public void setNatureza(String natureza) {
        this.natureza = natureza;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatahora_ex() {
        return datahora_ex;
    }

    public void setDatahora_ex(String datahora_ex) {
        this.datahora_ex = datahora_ex;
    }

    public int getId_usuario_ex() {
        return id_usuario_ex;
    }

    public void setId_usuario_ex(int id_usuario_ex) {
        this.id_usuario_ex = id_usuario_ex;
    }
}
