package MiraDex;

/**
 * A plain bean for a city. iduf and codigoCidade are text, so leading zeros in those codes are
 * kept.
 */
public class Cidade {

    private int id;
    private String iduf;
    private String codigoCidade;
    private String nome;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIduf() {
        return iduf;
    }

    public void setIduf(String iduf) {
        this.iduf = iduf;
    }

    public String getCodigoCidade() {
        return codigoCidade;
    }

    public void setCodigoCidade(String codigoCidade) {
        this.codigoCidade = codigoCidade;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
