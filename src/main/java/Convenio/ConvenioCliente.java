/*
 * Holds one membership of a client in an agreement: the ids tying convenio and cliente together,
 * the member's matricula, credit limit, historico and ativo text, plus the client's name, CPF,
 * nickname and phone carried along with it. It is plain fields and accessors with no checks, and
 * Convenio_2 keeps a list of these records for its members.
 */
package Convenio;

/**
 * One client enrolled in an agreement (table conveniocliente), with the client's name, document,
 * nickname and phone read with it.
 */
public class ConvenioCliente {

    /**
     * Stays 0 until set, like the two link ids below, since int fields start at zero.
     */
    private int id;
    private int id_convenio;
    private int id_cliente;
    private String matricula;
    /**
     * A double, so a limit never set reads back as 0.0, the same as an explicit zero.
     */
    private double limite_credito;
    private String historico;
    private String ativo;
    /**
     * These four client fields describe the client that id_cliente points at; changing them does
     * not change which client the membership links to.
     */
    private String clienteNome;
    private String clienteCpf;
    private String clienteApelido;
    private String clienteTelefone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_convenio() {
        return id_convenio;
    }

    public void setId_convenio(int id_convenio) {
        this.id_convenio = id_convenio;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public double getLimite_credito() {
        return limite_credito;
    }

    public void setLimite_credito(double limite_credito) {
        this.limite_credito = limite_credito;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getClienteNome() {
        return clienteNome;
    }

    public void setClienteNome(String clienteNome) {
        this.clienteNome = clienteNome;
    }

    public void setClienteCpf(String clienteCpf) {
        this.clienteCpf = clienteCpf;
    }

    public void setClienteApelido(String clienteApelido) {
        this.clienteApelido = clienteApelido;
    }

    public void setClienteTelefone(String clienteTelefone) {
        this.clienteTelefone = clienteTelefone;
    }
}
