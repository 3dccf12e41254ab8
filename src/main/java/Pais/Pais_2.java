/*
 * Holds one country row as an integer id plus a code and a name, each read and written through
 * plain getters and setters with no checks.
 */
package Pais;

public class Pais_2 {

    private int id;
    private String codigo;
    private String nome;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
