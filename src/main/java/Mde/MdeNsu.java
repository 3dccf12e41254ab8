/*
 * Mutable holder for one response record: status code, reason text, response time, highest and
 * last NSU values and a count, plus two integer ids. Every value passes through its get/set pair
 * unchanged, with no validation or parsing.
 */
package Mde;

public class MdeNsu {
	private int id = 0;
	private int id_empresa = 0;

	private String cstat;
	private String xmotivo;

	private String dhResp = null;
	private String maxNSU = null;
	private String ultNSU = null;
	private String quantidade;

	/**
	 * String fields start null and the two ids start at 0, so an unset value can be told apart
	 * from an empty string.
	 */
	public MdeNsu() {
		this.cstat = null;
		this.xmotivo = null;
		this.quantidade = null;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDhResp() {
		return dhResp;
	}

	public void setDhResp(String dhResp) {
		this.dhResp = dhResp;
	}

	public String getMaxNSU() {
		return maxNSU;
	}

	public void setMaxNSU(String maxNSU) {
		this.maxNSU = maxNSU;
	}

	public String getUltNSU() {
		return ultNSU;
	}

	public void setUltNSU(String ultNSU) {
		this.ultNSU = ultNSU;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}

	public int getId_empresa() {
		return id_empresa;
	}

	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}

	public String getCstat() {
		return cstat;
	}

	public void setCstat(String cstat) {
		this.cstat = cstat;
	}

	public String getXmotivo() {
		return xmotivo;
	}

	public void setXmotivo(String xmotivo) {
		this.xmotivo = xmotivo;
	}

}
