/*
 * Holds one item of a transfer, with fields matching the transferenciadet columns that
 * TransferenciaDao writes and reads. Only quantidade feeds the stock movement and the balance
 * changes. quantidade_saida and quantidade_embalagem are only stored and reloaded. Numeric fields
 * start at 0, so an unset item writes zeros rather than nulls.
 */
package Transferencia;

import Produto.Produto_2;

import Unidade.Unidade_2;

public class TransferenciaDet {

	private int id = 0;	
	private int id_transferencia = 0;
	private int id_produto = 0;	
	private int id_unidade = 0;
	private double quantidade_saida = 0;
	private double quantidade_embalagem = 0;
	private double quantidade = 0;
	private double preco_custo = 0;
	private double preco_venda = 0;
	private double total_custo = 0;
	private double total_venda = 0;
	/**
	 * No method shown fills unidade, so it stays null unless a caller sets it. produto, by
	 * contrast, is set by getListaTransferenciaDet.
	 */
	private Unidade_2 unidade;
	private Produto_2 produto;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId_transferencia() {
		return id_transferencia;
	}
	public void setId_transferencia(int id_transferencia) {
		this.id_transferencia = id_transferencia;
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
	public double getQuantidade_saida() {
		return quantidade_saida;
	}
	public void setQuantidade_saida(double quantidade_saida) {
		this.quantidade_saida = quantidade_saida;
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
	public Unidade_2 getUnidade() {
		return unidade;
	}
	public void setUnidade(Unidade_2 unidade) {
		this.unidade = unidade;
	}
	public Produto_2 getProduto() {
		return produto;
	}
	public void setProduto(Produto_2 produto) {
		this.produto = produto;
	}
	
}
