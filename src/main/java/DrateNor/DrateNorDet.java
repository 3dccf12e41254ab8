/*
 * Holds one credit-letter movement row in fields with a getter and setter each; id_drateNor links
 * it to its letter and id_controle to the record it came from.
 */
package DrateNor;

/**
 * One movement of a credit letter (table dratenordet). operacao tells credit or debit, id_controle the
 * sale or return it came from.
 */
public class DrateNorDet {

    private int id = 0;
    private int id_drateNor = 0;
    private int id_controle = 0;
    /**
     * The class does not apply operacao to valor; any sign handling happens in whatever code reads
     * the row.
     */
    private double valor = 0;
    /**
     * Unlike the numeric fields, which start at zero, the text fields start as null, so callers
     * that read them before they are set must handle null.
     */
    private String data_hora = null;
    private String operacao = null;
    private String tipo = null;
    /**
     * descricao_tipo is stored beside tipo and is not derived from it here; each is set on its
     * own.
     */
    private String descricao_tipo = null;
    private String descricao = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_drateNor() {
        return id_drateNor;
    }

    public void setId_drateNor(int id_drateNor) {
        this.id_drateNor = id_drateNor;
    }

    public int getId_controle() {
        return id_controle;
    }

    public void setId_controle(int id_controle) {
        this.id_controle = id_controle;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDescricao_tipo() {
        return descricao_tipo;
    }

    public void setDescricao_tipo(String descricao_tipo) {
        this.descricao_tipo = descricao_tipo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
