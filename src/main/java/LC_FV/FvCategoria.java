/*
 * Plain holder with no checks: values come back exactly as set, and an unset id or comissao reads
 * as 0.
 */
package LC_FV;

/**
 * A product category as the sales force receives it.
 */
public class FvCategoria {

    private int id;
    private String nome;
    /**
     * This is a double with no range check, so negative or very large values pass through.
     */
    private double comissao;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
