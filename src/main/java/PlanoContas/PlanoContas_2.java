/*
 * Holds one chart-of-accounts row as id, code, name, category, kind and active flag, filled by
 * PlanoContasDao from the planocontas columns of the same names.
 */
package PlanoContas;

/**
 * One entry of the chart of accounts (table planocontas).
 */
public class PlanoContas_2 {

    private int id;
    private String codigo;
    private String nome;
    private String categoria_conta;
    private String tipo_conta;
    /**
     * Active flag as text; PlanoContasDao.getListaAtivo lists only rows where it equals '1'.
     */
    private String ativo;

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

    public void setCategoria_conta(String categoria_conta) {
        this.categoria_conta = categoria_conta;
    }

    public void setTipo_conta(String tipo_conta) {
        this.tipo_conta = tipo_conta;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
