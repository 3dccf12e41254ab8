/*
 * Plain holder of one product line of a sale and its load id, with no checks and no computed
 * values.
 */
package Brivotro;

/**
 * One sold product waiting for a load (table brivotroProd). Client and address are read for the
 * list of sales to deliver.
 */
public class BrivotroProd {

    /**
     * The explicit zeros equal Java's defaults, so a new object reads as 0 in every id until it is
     * set.
     */
    private int id_empresa = 0;
    /**
     * The class has no id field of its own and does not override equals, so two objects with equal
     * values are still different objects.
     */
    private int id_venda = 0;
    private int id_produto = 0;
    /**
     * id_lote is 0 on a new object; nothing here assigns it, so the caller sets it through
     * setId_lote.
     */
    private int id_lote = 0;
    /**
     * quantidade is a double, so fractional amounts are kept as given.
     */
    private double quantidade = 0;
    /**
     * status and the four text fields start as null, not as empty strings.
     */
    private String status;
    private String cliente;
    private String endereco;
    private String bairro;
    private String cidade;

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

}
