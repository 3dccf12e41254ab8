/*
 * Mutable payment record for a parent id_nfe, with plain getters and setters and no validation.
 * The ids and detVpag start at 0, and every string field starts at null, whether or not it has an
 * initialiser.
 */
package Nfe;

public class NfePag {
	private int id = 0;
	private int id_nfe = 0;
	private int id_pagamento = 0;
	private String indPag = null;
	private String detTpag = null;
	/**
	 * The amount is a double, so sums of several payments can carry binary rounding error.
	 */
	private double detVpag = 0;
	/**
	 * The four cart_ fields have no initialiser and so stay null until their setters are called.
	 */
	private String cart_tpintegra;
	private String cart_cnpj;
	private String cart_tband;
	private String cart_caut;
	/**
	 * pagamento_nome is separate from id_pagamento, and setting one never fills in the other.
	 */
	private String pagamento_nome;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId_pagamento() {
		return id_pagamento;
	}
	public void setId_pagamento(int id_pagamento) {
		this.id_pagamento = id_pagamento;
	}
	public String getDetTpag() {
		return detTpag;
	}
	public void setDetTpag(String detTpag) {
		this.detTpag = detTpag;
	}
	public double getDetVpag() {
		return detVpag;
	}
	public void setDetVpag(double detVpag) {
		this.detVpag = detVpag;
	}
	public int getId_nfe() {
		return id_nfe;
	}
	public void setId_nfe(int id_nfe) {
		this.id_nfe = id_nfe;
	}
	public String getPagamento_nome() {
		return pagamento_nome;
	}
	public void setPagamento_nome(String pagamento_nome) {
		this.pagamento_nome = pagamento_nome;
	}
	public String getIndPag() {
		return indPag;
	}
	public void setIndPag(String indPag) {
		this.indPag = indPag;
	}
	public String getCart_tpintegra() {
		return cart_tpintegra;
	}
	public void setCart_tpintegra(String cart_tpintegra) {
		this.cart_tpintegra = cart_tpintegra;
	}
	public String getCart_cnpj() {
		return cart_cnpj;
	}
	public void setCart_cnpj(String cart_cnpj) {
		this.cart_cnpj = cart_cnpj;
	}
	public String getCart_tband() {
		return cart_tband;
	}
	public void setCart_tband(String cart_tband) {
		this.cart_tband = cart_tband;
	}
	public String getCart_caut() {
		return cart_caut;
	}
	public void setCart_caut(String cart_caut) {
		this.cart_caut = cart_caut;
	}

}
