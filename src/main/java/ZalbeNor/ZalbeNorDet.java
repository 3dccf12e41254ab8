/*
 * Holds one line of a ZalbeNor_2 transfer: ids of its header, product and unit, three quantities,
 * unit cost and sale prices with their totals, and optional loaded Produto_2 and Unidade_2
 * objects. Each accessor only reads or writes its own field, so nothing is computed or checked
 * here.
 */
package ZalbeNor;

import Produto.Produto_2;

import Unidade.Unidade_2;

public class ZalbeNorDet {
// <editor-fold defaultstate="collapsed" desc="Atributos">

    private int id = 0;
    /**
     * Adding this object to a ZalbeNor_2's listaZalbeNorDet does not fill this in; the caller must
     * set it.
     */
    private int id_zalbenor = 0;
    private int id_produto = 0;
    private int id_unidade = 0;
    /**
     * The 0f float literals widen to exactly 0.0 as doubles.
     */
    private double quantidade_transferida = 0f;
    private double quantidade_embalagem = 0f;
    private double quantidade = 0f;
    private double preco_custo = 0f;
    private double preco_venda = 0f;
    /**
     * Totals are stored, never derived. After setQuantidade(3) and setPreco_custo(2.5),
     * total_custo is still 0.0 until setTotal_custo is called.
     */
    private double total_custo = 0f;
    private double total_venda = 0f;
    /**
     * Both start as null and are independent of id_produto and id_unidade; setting one side never
     * updates the other.
     */
    private Produto_2 produto;
    private Unidade_2 unidade;// </editor-fold>

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_zalbenor() {
        return id_zalbenor;
    }

    public void setId_zalbenor(int id_zalbenor) {
        this.id_zalbenor = id_zalbenor;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    public double getQuantidade_transferida() {
        return quantidade_transferida;
    }

    public void setQuantidade_transferida(double quantidade_transferida) {
        this.quantidade_transferida = quantidade_transferida;
    }

    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getTotal_custo() {
        return total_custo;
    }

    public void setTotal_custo(double total_custo) {
        this.total_custo = total_custo;
    }

    public double getTotal_venda() {
        return total_venda;
    }

    public void setTotal_venda(double total_venda) {
        this.total_venda = total_venda;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

}
