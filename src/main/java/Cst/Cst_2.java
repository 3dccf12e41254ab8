/*
 * Mutable data holder for one tax code row: two code strings, a description, an icms number and
 * the text fields ativo, tabela, pode_nfe and pode_cte, each with a plain getter and setter.
 */
package Cst;

public class Cst_2 {

    private int id;
    private String codigo_tributario;
    private String descricao;
    private String codigo_fiscal;
    /**
     * A double, so a value such as 0.1 is kept with binary rounding; an unset icms reads as 0.
     */
    private double icms;
    private String ativo;
    private String tabela;
    /**
     * pode_nfe and pode_cte are strings with no conversion here; one never set reads as null
     * rather than as a no.
     */
    private String pode_nfe;
    private String pode_cte;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo_tributario() {
        return codigo_tributario;
    }

    public void setCodigo_tributario(String codigo_tributario) {
        this.codigo_tributario = codigo_tributario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo_fiscal() {
        return codigo_fiscal;
    }

    public void setCodigo_fiscal(String codigo_fiscal) {
        this.codigo_fiscal = codigo_fiscal;
    }

    public double getIcms() {
        return icms;
    }

    public void setIcms(double icms) {
        this.icms = icms;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getTabela() {
        return tabela;
    }

    public void setTabela(String tabela) {
        this.tabela = tabela;
    }

    public String getPode_nfe() {
        return pode_nfe;
    }

    public void setPode_nfe(String pode_nfe) {
        this.pode_nfe = pode_nfe;
    }

    public String getPode_cte() {
        return pode_cte;
    }

    public void setPode_cte(String pode_cte) {
        this.pode_cte = pode_cte;
    }
}
