/*
 * Holds one TalraNia_2 record as four plain fields (id, nome, talraNia, ativo). Each field is read
 * and written only through its own getter and setter, with no checks or conversion.
 */
package TalraNia;

public class TalraNia_2 {

    private String nome;
    private String talraNia;
    private String ativo;
    private int id;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTalraNia() {
        return talraNia;
    }

    public void setTalraNia(String talraNia) {
        this.talraNia = talraNia;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
