/*
 * Ties a product, a company and a stock location to a quantity, as plain fields with no checks.
 * The ids default to 0, and idLocalEstoque has only a setter.
 */
package LC_FV;

/**
 * A stock balance as the sales force receives it.
 */
public class FvEstoqueSaldo {

    private int id;
    private int idProduto;
    private int idEmpresa;
    private int idLocalEstoque;
    /**
     * This is a double, so fractional and negative quantities pass through unchecked.
     */
    private double quantidade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(int idProduto) {
        this.idProduto = idProduto;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setIdLocalEstoque(int idLocalEstoque) {
        this.idLocalEstoque = idLocalEstoque;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }
}
