/*
 * Settings holder in which the constructor sets every text field to an empty string and creates an
 * Estado, so a new object returns no nulls until a setter is given null. NfeConfigDao.getNfeConfig
 * starts from these defaults and overwrites them from a stored row. id_estados and estado are
 * separate fields, and setting one never updates the other.
 */
package Nfe;

import MiraDex.Estado;

public class NfeConfig {
    private int id;
    private int id_empresa;
    private int id_estados;
    private String pc;
    private String tipo_certicado;
    private String certigado_local;
    private String certificado_senha;
    private String numeroinicial;
    private String serie;
    private String logo;
    private String ambiente;
    private String tipo_emissao;
    /**
     * The null initialiser here is overwritten by the constructor, which runs after field
     * initialisers.
     */
    private Estado estado = null;
    
    /**
     * Empty strings rather than nulls let callers concatenate or compare these values without null
     * checks on a config that was never loaded.
     */
    public NfeConfig() {
    	id = 0;
    	id_empresa = 0;
    	id_estados = 0;
    	pc = "";
    	tipo_certicado = "";
    	certigado_local = "";
    	certificado_senha = "";
    	numeroinicial = "";
    	serie = "";
    	logo = "";
    	ambiente = "";
    	tipo_emissao = "";
    	// A fresh Estado means getEstado is non-null on a new object; getNfeConfig replaces it
    	// with the one looked up by id_estados.
    	estado = new Estado(); 
    }
    
	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	public String getTipo_certicado() {
		return tipo_certicado;
	}

	public void setTipo_certicado(String tipo_certicado) {
		this.tipo_certicado = tipo_certicado;
	}

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public String getCertificado_senha() {
		return certificado_senha;
	}

	public void setCertificado_senha(String certificado_senha) {
		this.certificado_senha = certificado_senha;
	}

	public String getCertigado_local() {
		return certigado_local;
	}

	public void setCertigado_local(String certigado_local) {
		this.certigado_local = certigado_local;
	}

	public String getNumeroinicial() {
		return numeroinicial;
	}

	/**
	 * The parameter name differs only in case from the field, but it assigns the same field
	 * numeroinicial.
	 */
	public void setNumeroinicial(String numeroInicial) {
		this.numeroinicial = numeroInicial;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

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

	public int getId_estados() {
		return id_estados;
	}

	public void setId_estados(int id_estados) {
		this.id_estados = id_estados;
	}

	public String getPc() {
		return pc;
	}

	public void setPc(String pc) {
		this.pc = pc;
	}

	public String getTipo_emissao() {
		return tipo_emissao;
	}

	public void setTipo_emissao(String tipo_emissao) {
		this.tipo_emissao = tipo_emissao;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
