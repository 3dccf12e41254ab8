/*
 * Plain bean for one Anp entry: id, descricao and codigo are stored and read back unchanged
 * through their accessors, with id 0 and the strings null until set.
 */
package Anp;

public class Anp_2 {

    private int id;
    private String descricao;
    private String codigo;
    private String unidademedidasimp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setUnidademedidasimp(String unidademedidasimp) {
        this.unidademedidasimp = unidademedidasimp;
    }
}
