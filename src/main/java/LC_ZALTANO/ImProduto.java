package LC_ZALTANO;

/**
 * A product sent for its tax rules: codigo is its barcode (or own code when it has none), codInterno
 * this program's product id, which the answer carries back.
 */
public class ImProduto {

    private String codigo;
    /**
     * Set it on every product sent: the answer's rules come back tied to this program's products
     * by this value.
     */
    private String codInterno;
    private String descricao;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodInterno() {
        return codInterno;
    }

    public void setCodInterno(String codInterno) {
        this.codInterno = codInterno;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
