/*
 * Holds one kit item row from produtokitdet: product id, quantity, sale price, total, the desco
 * and acresc fields, subtotal and status, plus the product object loaded alongside. Numeric fields
 * start at 0 and strings at null, and ZenneLorDao writes these defaults for anything never set.
 */
package ZenneLor;

import Produto.Produto_2;

public class ZenneLorDet {

    /**
     * Row id of the item; alterarkitDet uses it as the only key of its update, and inserikitDet
     * does not write it.
     */
    private int id = 0;
    /**
     * The kit this item belongs to. On insert, ZenneLorDao uses the kit's id instead of this
     * value.
     */
    private int id_zennelor = 0;
    /**
     * Product the item refers to; getListaKitDet passes it to produtoDao.getProdutoC to fill
     * produto.
     */
    private int id_produto = 0;
    private double quantidade = 0;
    private double preco_venda = 0;
    /**
     * Stored and read as given. Nothing here derives total or subtotal from quantity, price, desco
     * or acresc, so they hold whatever the caller computed.
     */
    private double total = 0;
    private double desco = 0;
    private String desco_forma = null;
    private double desco_valor = 0;
    private double acresc = 0;
    private String acresc_forma = null;
    private double acresc_valor = 0;
    private double subtotal = 0;
    private String status = null;
    /**
     * Not stored in produtokitdet. It is filled only by ZenneLorDao.getListaKitDet and stays
     * null otherwise.
     */
    private Produto_2 produto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_zennelor() {
        return id_zennelor;
    }

    public void setId_zennelor(int id_zennelor) {
        this.id_zennelor = id_zennelor;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDesco() {
        return desco;
    }

    public void setDesco(double desco) {
        this.desco = desco;
    }

    public String getDesco_forma() {
        return desco_forma;
    }

    public void setDesco_forma(String desco_forma) {
        this.desco_forma = desco_forma;
    }

    public double getDesco_valor() {
        return desco_valor;
    }

    public void setDesco_valor(double desco_valor) {
        this.desco_valor = desco_valor;
    }

    public double getAcresc() {
        return acresc;
    }

    public void setAcresc(double acresc) {
        this.acresc = acresc;
    }

    public String getAcresc_forma() {
        return acresc_forma;
    }

    public void setAcresc_forma(String acresc_forma) {
        this.acresc_forma = acresc_forma;
    }

    public double getAcresc_valor() {
        return acresc_valor;
    }

    public void setAcresc_valor(double acresc_valor) {
        this.acresc_valor = acresc_valor;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Has no effect on what ZenneLorDao writes, since no insert or update includes it.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }
}
