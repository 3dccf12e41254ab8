/*
 * Holds one barcode, name and sale price in plain fields behind getters and setters, with no
 * checks on the values stored.
 */
package NorteBex;

/**
 * One product line for the price terminal file: barcode, name and sale price.
 */
public class NorteBex {

    private String codigo_barras;
    private String nome_produto;
    /**
     * Starts at zero, so a line whose price was never set reads as 0.0, while barcode and name
     * stay null.
     */
    private double preco_venda = 0;

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getNome_produto() {
        return nome_produto;
    }

    public void setNome_produto(String nome_produto) {
        this.nome_produto = nome_produto;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

}
