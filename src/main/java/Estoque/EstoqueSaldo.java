/*
 * Holds one stock balance of a product for a company at a location, mirroring an estoquesaldo row.
 * It also carries location and company names that only the joined queries in EstoqueDao fill.
 */
package Estoque;

public class EstoqueSaldo {
	private int id;
	private int id_empresa;
	private int id_produto;
	private int id_localestoque;
	/**
	 * Signed: withdrawals are stored as negatives, and in the grouped queries this holds a sum
	 * rather than one row's value.
	 */
	private double quantidade;
	private String datahora_alteracao;
	/**
	 * Null unless the object came from a query that joins localestoque or empresa.
	 */
	private String localNome;
	private String empresaNome;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId_empresa() {
		return id_empresa;
	}
	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}
	public int getId_produto() {
		return id_produto;
	}
	public void setId_produto(int id_produto) {
		this.id_produto = id_produto;
	}
	public int getId_localestoque() {
		return id_localestoque;
	}
	public void setId_localestoque(int id_localestoque) {
		this.id_localestoque = id_localestoque;
	}
	public double getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(double quantidade) {
		this.quantidade = quantidade;
	}
	public String getLocalNome() {
		return localNome;
	}
	public void setLocalNome(String localNome) {
		this.localNome = localNome;
	}
	public String getEmpresaNome() {
		return empresaNome;
	}
	public void setEmpresaNome(String empresaNome) {
		this.empresaNome = empresaNome;
	}
	public String getDatahora_alteracao() {
		return datahora_alteracao;
	}
	public void setDatahora_alteracao(String datahora_alteracao) {
		this.datahora_alteracao = datahora_alteracao;
	}	
}
