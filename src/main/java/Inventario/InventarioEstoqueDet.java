/*
 * Holds one product line of a stock inventory: up to three counts, each with its user and
 * timestamp text, plus expected quantity, difference, cost price, lot and location ids, and
 * product, maker and category names. Every accessor only stores or returns its field. Nothing here
 * derives one value from another or checks any value, so whoever fills the object must keep
 * related fields consistent.
 */
package Inventario;

import SyteBex.SyteBex_2;

public class InventarioEstoqueDet {

    private int id = 0;
    private int id_produto = 0;
    private int id_inventarioestoque = 0;
    /**
     * Has no initializer, but as an int field it still starts at 0 like the others.
     */
    private int id_sytebex;
    private int id_lote = 0;
    /**
     * Each user id pairs with the count and timestamp of the same number; all three stay 0 until
     * set.
     */
    private int id_usuario_contagem1 = 0;
    private int id_usuario_contagem2 = 0;
    private int id_usuario_contagem3 = 0;
    /**
     * Timestamps are kept as text in whatever format the caller supplies; nothing here parses
     * them.
     */
    private String datahora_contagem1 = null;
    private String datahora_contagem2 = null;
    private String datahora_contagem3 = null;
    /**
     * A text flag, not a boolean; no allowed values are enforced.
     */
    private String inventariado = null;
    /**
     * Like inventariado, this is text and starts null.
     */
    private String montado;

    /**
     * A 0 in a count slot cannot be told apart from an unset count by that field alone.
     */
    private double contagem1 = 0;
    private double contagem2 = 0;
    private double contagem3 = 0;
    /**
     * Separate from the three numbered counts; nothing here copies any of them into it.
     */
    private double contagem_atual;
    private double quantidade = 0;
    /**
     * Stored as given, not derived from quantidade and the counts, so it changes only through
     * setDiferenca.
     */
    private double diferenca = 0;
    private double preco_custo = 0;
    private int id_localestoque;

    /**
     * Display text kept alongside the ids; these start null and change only through their setters.
     */
    private String produtoNome;
    private String produtoCodBarras;
    private String fabricanteNome;
    private String categoriaNome;
    /**
     * Kept apart from quantidade; the two are never compared or synced here.
     */
    private double estoque_atual = 0;

    /**
     * This object and id_sytebex are set separately, so setting one leaves the other unchanged.
     */
    private SyteBex_2 syteBex;

    public String getProdutoNome() {
        return this.produtoNome;
    }

    public void setProdutoNome(String produtoNome) {
        this.produtoNome = produtoNome;
    }

    public String getProdutoCodBarras() {
        return this.produtoCodBarras;
    }

    public void setProdutoCodBarras(String produtoCodBarras) {
        this.produtoCodBarras = produtoCodBarras;
    }

    public String getFabricanteNome() {
        return this.fabricanteNome;
    }

    public void setFabricanteNome(String fabricanteNome) {
        this.fabricanteNome = fabricanteNome;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_produto() {
        return this.id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_inventarioestoque() {
        return this.id_inventarioestoque;
    }

    public void setId_inventarioestoque(int id_inventarioestoque) {
        this.id_inventarioestoque = id_inventarioestoque;
    }

    public int getId_usuario_contagem1() {
        return this.id_usuario_contagem1;
    }

    public void setId_usuario_contagem1(int id_usuario_contagem1) {
        this.id_usuario_contagem1 = id_usuario_contagem1;
    }

    public int getId_usuario_contagem2() {
        return this.id_usuario_contagem2;
    }

    public void setId_usuario_contagem2(int id_usuario_contagem2) {
        this.id_usuario_contagem2 = id_usuario_contagem2;
    }

    public int getId_usuario_contagem3() {
        return this.id_usuario_contagem3;
    }

    public void setId_usuario_contagem3(int id_usuario_contagem3) {
        this.id_usuario_contagem3 = id_usuario_contagem3;
    }

    public String getDatahora_contagem1() {
        return this.datahora_contagem1;
    }

    public void setDatahora_contagem1(String datahora_contagem1) {
        this.datahora_contagem1 = datahora_contagem1;
    }

    public String getDatahora_contagem2() {
        return this.datahora_contagem2;
    }

    public void setDatahora_contagem2(String datahora_contagem2) {
        this.datahora_contagem2 = datahora_contagem2;
    }

    public String getDatahora_contagem3() {
        return this.datahora_contagem3;
    }

    public void setDatahora_contagem3(String datahora_contagem3) {
        this.datahora_contagem3 = datahora_contagem3;
    }

    public double getContagem1() {
        return this.contagem1;
    }

    public void setContagem1(double contagem1) {
        this.contagem1 = contagem1;
    }

    public double getContagem2() {
        return this.contagem2;
    }

    public void setContagem2(double contagem2) {
        this.contagem2 = contagem2;
    }

    public double getContagem3() {
        return this.contagem3;
    }

    public void setContagem3(double contagem3) {
        this.contagem3 = contagem3;
    }

    public double getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco_custo() {
        return this.preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public double getEstoque_atual() {
        return this.estoque_atual;
    }

    public void setEstoque_atual(double estoque_atual) {
        this.estoque_atual = estoque_atual;
    }

    public String getInventariado() {
        return inventariado;
    }

    public void setInventariado(String inventariado) {
        this.inventariado = inventariado;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    /**
     * Returns the last stored value, 0 until setDiferenca is called.
     */
    public double getDiferenca() {
        return diferenca;
    }

    public void setDiferenca(double diferenca) {
        this.diferenca = diferenca;
    }

    public String getCategoriaNome() {
        return categoriaNome;
    }

    public void setCategoriaNome(String categoriaNome) {
        this.categoriaNome = categoriaNome;
    }

    public String getMontado() {
        return montado;
    }

    public void setMontado(String montado) {
        this.montado = montado;
    }

    /**
     * Unlike contagem1 to contagem3 it has no explicit initializer, but as a double field it still
     * starts at 0.
     */
    public double getContagem_atual() {
        return contagem_atual;
    }

    public void setContagem_atual(double contagem_atual) {
        this.contagem_atual = contagem_atual;
    }

    public int getId_sytebex() {
        return id_sytebex;
    }

    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    /**
     * Stores the reference as passed, including null; id_sytebex is not updated from it.
     */
    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }
}
