/*
 * Names one party allowed to download a note's XML. tipo is "CNPJ" or "CPF" when NfeDao builds it
 * from evmerel, cpf_cnpj holds the digits, and id_nfe links the party to its note.
 */
package Nfe;

public class NfeAut {
    private int id;
    private int id_nfe;
    private String tipo;
    private String cpf_cnpj;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCpf_cnpj() {
        return cpf_cnpj;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfe() {
        return id_nfe;
    }

    public void setId_nfe(int id_nfe) {
        this.id_nfe = id_nfe;
    }

}
