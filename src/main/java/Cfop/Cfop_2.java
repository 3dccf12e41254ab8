/*
 * Plain mutable holder of one CFOP entry: an int id, plus the code, description, aplicacao and
 * ativo as strings. Each has a getter and a setter that does no checking.
 */
package Cfop;

public class Cfop_2 {

    private int id;
    /**
     * The code is kept as a string, so leading zeros or punctuation survive exactly as given.
     */
    private String codigocfop;
    private String descricao;
    private String aplicacao;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigocfop() {
        return codigocfop;
    }

    public void setCodigocfop(String codigocfop) {
        this.codigocfop = codigocfop;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getAplicacao() {
        return aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
