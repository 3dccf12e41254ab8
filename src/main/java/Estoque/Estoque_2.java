/*
 * Carries one stock movement for EstoqueDao.inserir, which writes every field but id and syteBex
 * as a row of the estoque table. Numeric fields start at 0, so any id the caller never sets is
 * written as 0. Text fields start as null and are bound as given.
 */
package Estoque;

import SyteBex.SyteBex_2;

public class Estoque_2 {

	
	private int id = 0;
	private int id_empresa = 0;
	/**
	 * Has no initializer, but as an int it still defaults to 0, like the other ids.
	 */
	private int id_localestoque;
	private int id_sytebex = 0;
	private int id_controle = 0;
	private int id_produto = 0;
	private int id_lote = 0;
	/**
	 * Written unchanged, so the sign the caller gives is the sign stored for the movement.
	 */
	private double quantidade = 0;
	/**
	 * Bound with setString, so the text must be in a form the data_hora column accepts.
	 */
	private String data_hora = null;
	private String operacao = null;
	private String tipo = null;
	private String descricao_tipo = null;
	private String descricao = null;
	/**
	 * Not written by EstoqueDao.inserir; only id_sytebex reaches the database.
	 */
	private SyteBex_2 syteBex;
	
	public String getData_hora() {
		return data_hora;
	}
	public void setData_hora(String data_hora) {
		this.data_hora = data_hora;
	}
	public String getDescricao_tipo() {
		return descricao_tipo;
	}
	public void setDescricao_tipo(String descricao_tipo) {
		this.descricao_tipo = descricao_tipo;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId_controle() {
		return id_controle;
	}
	public void setId_controle(int id_controle) {
		this.id_controle = id_controle;
	}
	public int getId_empresa() {
		return id_empresa;
	}
	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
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
	public String getOperacao() {
		return operacao;
	}
	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}
	public double getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(double quantidade) {
		this.quantidade = quantidade;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public int getId_localestoque() {
		return id_localestoque;
	}
	public void setId_localestoque(int id_localestoque) {
		this.id_localestoque = id_localestoque;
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
	public void setSyteBex(SyteBex_2 syteBex) {
		this.syteBex = syteBex;
	}	
}
