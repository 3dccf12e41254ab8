/*
 * Holds one line of a stock exit: product, unit, lot, three quantities, unit and total cost and
 * sale prices, and the Produto_2 that SaidaDao.getListaSaidaDet loads for it. SaidaDao writes
 * every numeric field to the saidadet table, but only id_produto, id_lote and quantidade also
 * drive the stock movement and balance updates.
 */
package Saida;

import Lote.Lote_2;

import Produto.Produto_2;

public class SaidaDet{

	private int id = 0;
	private int id_saida = 0;
	private int id_produto = 0;
	/**
	 * Has no initializer, but as an int field it still starts at 0 like the others.
	 */
	private int id_unidade;
	private int id_lote = 0;
	private double quantidade_saida = 0;
	private double quantidade_embalagem = 0;
	/**
	 * The quantity SaidaDao moves in stock; the two quantities before it are only stored and read
	 * back.
	 */
	private double quantidade = 0;
	private double preco_custo = 0;
	private double preco_venda = 0;
	private double total_custo = 0;
	private double total_venda = 0;
	/**
	 * Filled per line by getListaSaidaDet; on lines a caller builds, it stays null unless set.
	 */
	private Produto_2 produto;
	/**
	 * Not filled by SaidaDao.getListaSaidaDet, so it stays null unless a caller sets it.
	 */
	private Lote_2 lote;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_lote() {
		return id_lote;
	}

	public void setId_lote(int id_lote) {
		this.id_lote = id_lote;
	}

	public int getId_produto() {
		return id_produto;
	}

	public void setId_produto(int id_produto) {
		this.id_produto = id_produto;
	}

	public int getId_saida() {
		return id_saida;
	}

	public void setId_saida(int id_saida) {
		this.id_saida = id_saida;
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

	public Produto_2 getProduto() {
		return produto;
	}

	public void setProduto(Produto_2 produto) {
		this.produto = produto;
	}

	public double getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(double quantidade) {
		this.quantidade = quantidade;
	}

	public double getQuantidade_embalagem() {
		return quantidade_embalagem;
	}

	public void setQuantidade_embalagem(double quantidade_embalagem) {
		this.quantidade_embalagem = quantidade_embalagem;
	}

	public double getQuantidade_saida() {
		return quantidade_saida;
	}

	public void setQuantidade_saida(double quantidade_saida) {
		this.quantidade_saida = quantidade_saida;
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

	public int getId_unidade() {
		return id_unidade;
	}

	public void setId_unidade(int id_unidade) {
		this.id_unidade = id_unidade;
	}

	public Lote_2 getLote() {
		return lote;
	}

	public void setLote(Lote_2 lote) {
		this.lote = lote;
	}
		
}
