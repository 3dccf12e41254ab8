/*
 * Plain mutable holder whose fields are id_empresa, id, data_hora_abertura, data_hora_fechamento,
 * status, id_operador, id_supervisor and id_caixa. Each field has a getter and a setter that
 * neither checks nor converts the value.
 */
package Caixa;

public class CaixaDet {

    /**
     * The int ids start at 0 on a new instance until a setter is called.
     */
    private int id_empresa;
    private int id;
    /**
     * Both date-times are kept as strings, in whatever format the caller or the database supplies,
     * and stay null until set.
     */
    private String data_hora_abertura;
    private String data_hora_fechamento;
    private String status;
    private int id_operador;
    private int id_supervisor;
    private int id_caixa;

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData_hora_abertura() {
        return data_hora_abertura;
    }

    public void setData_hora_abertura(String data_hora_abertura) {
        this.data_hora_abertura = data_hora_abertura;
    }

    public String getData_hora_fechamento() {
        return data_hora_fechamento;
    }

    public void setData_hora_fechamento(String data_hora_fechamento) {
        this.data_hora_fechamento = data_hora_fechamento;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId_operador() {
        return id_operador;
    }

    public void setId_operador(int id_operador) {
        this.id_operador = id_operador;
    }

    public int getId_supervisor() {
        return id_supervisor;
    }

    public void setId_supervisor(int id_supervisor) {
        this.id_supervisor = id_supervisor;
    }

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }
}
