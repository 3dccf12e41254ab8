/*
 * Holds one detail line as a plain mutable bean: int keys, free-text descriptors, double
 * quantities and amounts, and optional lot, product, service and user objects. Every method only
 * reads or writes one field, so no total, discount or surcharge is computed or checked here.
 * Whoever fills the bean must set the derived amounts and keep them consistent with quantity and
 * price.
 */
package Os;

import Lote.Lote_2;

import Produto.Produto_2;

import Servico.Servico_2;

import Usuario.Usuario_2;

public class OsDet {

	/**
	 * Primitive fields start at 0 or 0.0 and reference fields at null until a setter runs, so an
	 * unfilled bean reads as zero amounts rather than failing.
	 */
	private int id;
	/**
	 * The id_ fields are bare ints and nothing here ties them to the matching object fields, so
	 * setting id_produto leaves produto unchanged and the reverse.
	 */
	private int id_os;
	private int id_produto;
	private int id_lote;
	private int id_usuario;
	private String tipo;
	private String item;
	private double quantidade;
	private double preco_custo;
	private double preco;
	private String tipo_preco;
	private String desc_forma;
	/**
	 * Discount and surcharge each have a form string, a rate or amount, and a value field stored
	 * side by side; none is derived from another.
	 */
	private double desconto;
	private double desc_valor;
	private String acre_forma;
	private double acrescimo;
	private double acre_valor;
	/**
	 * total and sub_total are kept as given and are never recomputed from quantidade, preco,
	 * desconto or acrescimo.
	 */
	private double total;
	private double sub_total;
	private String produtoNome;

	// Tabela Objeto
	private Lote_2 lote;
	/**
	 * Each linked object may stay null when only its id is known, so callers of these getters must
	 * handle null.
	 */
	private Produto_2 produto;
	private Servico_2 servico;
	private Usuario_2 usuario;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_os() {
		return id_os;
	}

	public void setId_os(int id_os) {
		this.id_os = id_os;
	}

	public int getId_produto() {
		return id_produto;
	}

	public void setId_produto(int id_produto) {
		this.id_produto = id_produto;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public int getId_lote() {
		return id_lote;
	}

	public void setId_lote(int id_lote) {
		this.id_lote = id_lote;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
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

	public double getPreco() {
		return preco;
	}

	public void setPreco(double preco) {
		this.preco = preco;
	}

	public String getTipo_preco() {
		return tipo_preco;
	}

	public void setTipo_preco(String tipo_preco) {
		this.tipo_preco = tipo_preco;
	}

	public double getDesconto() {
		return desconto;
	}

	public void setDesconto(double desconto) {
		this.desconto = desconto;
	}

	public String getDesc_forma() {
		return desc_forma;
	}

	public void setDesc_forma(String desc_forma) {
		this.desc_forma = desc_forma;
	}

	public double getDesc_valor() {
		return desc_valor;
	}

	public void setDesc_valor(double desc_valor) {
		this.desc_valor = desc_valor;
	}

	public double getTotal() {
		return total;
	}

	/**
	 * Accepts any double, including negative values or ones that disagree with the other amount
	 * fields.
	 */
	public void setTotal(double total) {
		this.total = total;
	}

	public Produto_2 getProduto() {
		return produto;
	}

	public void setProduto(Produto_2 produto) {
		this.produto = produto;
	}

	// ************* TABELA LOTE OBJETO ********************* //

	public Lote_2 getLote() {
		return lote;
	}

	public void setLote(Lote_2 lote) {
		this.lote = lote;
	}

	// ********************* Tabela Servico ************* //

	public double getSub_total() {
		return sub_total;
	}

	public void setSub_total(double sub_total) {
		this.sub_total = sub_total;
	}

	public Servico_2 getServico() {
		return servico;
	}

	public void setServico(Servico_2 servico) {
		this.servico = servico;
	}

	// ********************* Tabela Usuario ************* //

	public Usuario_2 getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario_2 usuario) {
		this.usuario = usuario;
	}

	/**
	 * produtoNome is separate from produto; both may be set and nothing keeps them equal.
	 */
	public String getProdutoNome() {
		return produtoNome;
	}

	public void setProdutoNome(String produtoNome) {
		this.produtoNome = produtoNome;
	}

	public String getAcre_forma() {
		return acre_forma;
	}

	public void setAcre_forma(String acre_forma) {
		this.acre_forma = acre_forma;
	}

	public double getAcrescimo() {
		return acrescimo;
	}

	public void setAcrescimo(double acrescimo) {
		this.acrescimo = acrescimo;
	}

	public double getAcre_valor() {
		return acre_valor;
	}

	public void setAcre_valor(double acre_valor) {
		this.acre_valor = acre_valor;
	}

}
