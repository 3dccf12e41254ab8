/*
 * Bean with getters and setters only. id and id_cliente start at 0 and every String at null until
 * set.
 */
package Sngpc;

/**
 * Patient of a controlled-medicine sale (table lorlanexPacienteMedicamento); id 0 means no
 * patient, and the sale is then written without one.
 */
public class SngpcPacienteMedicamento {

    private int id = 0;
    /**
     * Link to a client record, 0 when none is set. It is kept apart from id, which is this patient
     * row's own key.
     */
    private int id_cliente = 0;
    private String nome;
    /**
     * Age is held as text, with its unit in unidadeIdade, so neither is parsed or checked here.
     */
    private String idade;
    private String unidadeIdade;
    private String sexo;
    private String cid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getIdade() {
        return idade;
    }

    public void setIdade(String idade) {
        this.idade = idade;
    }

    public String getUnidadeIdade() {
        return unidadeIdade;
    }

    public void setUnidadeIdade(String unidadeIdade) {
        this.unidadeIdade = unidadeIdade;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
