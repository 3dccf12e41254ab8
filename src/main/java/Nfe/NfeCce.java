/*
 * Mutable record of three integer ids and nine text fields, each read and written through a plain
 * getter and setter that does no checking or conversion.
 */
package Nfe;

public class NfeCce {

	/**
	 * Integer ids start at 0, so an id that was never set cannot be told apart from a real id of 0
	 * by its value alone.
	 */
	private int id = 0; 
	private int id_nfe = 0;
	private int id_usuario = 0;
	/**
	 * Every text field, including the sequence number and the date-time, is a String that starts
	 * as null and is stored exactly as given, so callers must supply values already in the form
	 * they want kept.
	 */
	private String sequencia = null;
	private String chave_nfe = null;
	private String motivo_correcao = null;
	private String cstatus = null;
	private String motivo = null;
	private String protocolo = null;
	private String data_hora = null;
	/**
	 * Both XML fields hold whole documents as plain text, and nothing here parses or validates
	 * them.
	 */
	private String xml_envio = null;
	private String xml_retorno = null;
	
	public String getChave_nfe() {
		return chave_nfe;
	}
	public void setChave_nfe(String chave_nfe) {
		this.chave_nfe = chave_nfe;
	}
	public String getData_hora() {
		return data_hora;
	}
	public void setData_hora(String data_hora) {
		this.data_hora = data_hora;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId_nfe() {
		return id_nfe;
	}
	public void setId_nfe(int id_nfe) {
		this.id_nfe = id_nfe;
	}
	public int getId_usuario() {
		return id_usuario;
	}
	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}
	public String getMotivo() {
		return motivo;
	}
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	public String getSequencia() {
		return sequencia;
	}
	public void setSequencia(String sequencia) {
		this.sequencia = sequencia;
	}
	public String getXml_envio() {
		return xml_envio;
	}
	public void setXml_envio(String xml_envio) {
		this.xml_envio = xml_envio;
	}
	public String getXml_retorno() {
		return xml_retorno;
	}
	public void setXml_retorno(String xml_retorno) {
		this.xml_retorno = xml_retorno;
	}
	public String getCstatus() {
		return cstatus;
	}
	public void setCstatus(String cstatus) {
		this.cstatus = cstatus;
	}
	public String getMotivo_correcao() {
		return motivo_correcao;
	}
	public void setMotivo_correcao(String motivo_correcao) {
		this.motivo_correcao = motivo_correcao;
	}
	public String getProtocolo() {
		return protocolo;
	}
	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}
	
}
