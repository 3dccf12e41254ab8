/*
 * Holds one cash-book entry in fields with a getter and setter each; it carries the entry's text,
 * dates, value and links by id, and does no checking or computing.
 */
package ElvoRia;

/**
 * One manual entry of the cash book (table elvoria): its document, dates, value, kind and status,
 * and the company, user, account plan and movement account it belongs to.
 */
public class ElvoRia {

    /**
     * No field has an initializer, so numbers default to 0 and Strings to null until they are set.
     */
    private int id;
    private String documento;
    /**
     * data_hora and data_operacao are separate Strings; setting one does not change the other, and
     * this class parses neither of them.
     */
    private String data_hora;
    private String data_operacao;
    /**
     * valor is stored unchanged; no field here, tipo and status included, alters it.
     */
    private double valor;
    private String historico;
    private String tipo;
    /**
     * tipo, status and tipo_doc are free Strings; this class enforces no set of values for them.
     */
    private String status;
    private String tipo_doc;
    /**
     * The four ids are plain ints, with 0 as the unset value; no related object is held, so
     * callers that need the company, user, account plan or movement account must load it by id.
     */
    private int id_empresa;
    private int id_usuario;
    private int id_planocontas;
    private int id_talbevex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getData_operacao() {
        return data_operacao;
    }

    public void setData_operacao(String data_operacao) {
        this.data_operacao = data_operacao;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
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

    public String getTipo_doc() {
        return tipo_doc;
    }

    public void setTipo_doc(String tipo_doc) {
        this.tipo_doc = tipo_doc;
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

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }
}
