/*
 * Plain holder of one stock location: its id, the id_empresa of its company, its nome and the
 * ativo text. LocalEstoqueDao fills it from a localestoque row and filters on ativo being '1'.
 */
package LocalEstoque;

/**
 * Stock location of a company (table localestoque).
 */
public class LocalEstoque_2 {

    private int id;
    private int id_empresa;
    private String nome;
    private String ativo;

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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
