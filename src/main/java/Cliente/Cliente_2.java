/*
 * Holds one customer record as a flat set of mutable fields, each with a getter and a setter. The
 * fields are grouped into the main address, a second delivery address, additional personal data,
 * employment, spouse, references, RG issue data, parentage, guarantor data and a few account
 * flags. No method computes or checks anything: each setter stores its argument as given, null
 * included, and each getter returns what was stored. Only three fields hold objects, the Cidade,
 * Estado and Usuario_2 instances, and all three are created up front, so a fresh record returns a
 * usable object for each until a setter replaces it.
 */
package Cliente;

import MiraDex.Cidade;
import MiraDex.Estado;

import Usuario.Usuario_2;

public class Cliente_2 {
	
	/**** LOCAL ****/
	private int id					=0;
	/**
	 * Like most String fields below, this starts as null rather than "", so code reading a freshly
	 * built record has to handle null.
	 */
	private String cpf_cnpj			=null;
	private String ie				=null;
	private String ie_indicador		=null;
	private String im				=null;
	/**
	 * Has no initializer, but as an instance field it still starts as null, exactly like the
	 * fields set to null explicitly.
	 */
	private String isuf;
	private String nome				=null;
	private String rg				=null;
	private String razao_social		=null;
	private String endereco			=null;
	private String numero			=null;
	private String referencia		=null;
	/**
	 * Kept as a String, as are the other cep, number and phone fields, so leading zeros survive:
	 * "01234" stays "01234", where an int would hold 1234.
	 */
	private String cep				=null;
	private String bairro			=null;
	private String telefone			=null;
	private String tel_comercial	=null;
	private String fax				=null;
	/**
	 * Stored as a double, so amounts go through binary floating point; a value such as 0.1 is held
	 * as its nearest double, not exactly.
	 */
	private double limite_credito	=0;
	private String obs				=null;
	//--- local de entrega 1
	private String endereco2		=null;
	private String numero2			=null;
	private String referencia2		=null;
	private String cep2				=null;
	private String bairro2			=null;
	//---
	private String ativo			=null;
	private String tipo				=null;

	/**
	 * These ids are plain ints defaulting to 0; nothing in this class ties id_estado or id_cidade
	 * to the estado and cidade objects further down, so changing one leaves the other as it was.
	 */
	private int id_pais			=0;
	private int id_estado		=0;
	private int id_cidade		=0;
	private int id_estado2		=0; //local de entrega 1
	private int id_cidade2		=0; // local de entrega 1
	private int id_empresa		=0;
	/**
	 * Has no initializer and therefore starts at 0, the same as the int ids around it.
	 */
	private int id_clientecanal;
	//--- Dados adicionais
	private String pai_adi			=null;
	private String mae_adi			=null;
	/**
	 * Dates here and in the admissao, nascimento, emissao and data_cadastro fields are kept as
	 * String with no parsing, so their format is whatever the caller passes in and nothing
	 * compares or validates them.
	 */
	private String nascimento_adi	=null;
	private String sexo_adi			=null;
	private String estcivil_adi		=null;
	private String apelido_adi		=null;
	private String email_adi		=null;
	/**
	 * Each group (additional data, employment, spouse, parentage, guarantor) carries its own pair
	 * of city and state ids, separate from the id_cidade and id_estado of the main address.
	 */
	private int id_cidades_adi		=0;
	private int id_estados_adi		=0;
	//--- Emprego
	private String empresa		=null;
	private String fone_emp		=null;
	private String endereco_emp	=null;
	private String numero_emp	=null;
	private String cep_emp		=null;
	private String bairro_emp	=null;
	private String cargo_emp	=null;
	/**
	 * A new record holds 0 here, which reads the same as a stated income of zero; the class keeps
	 * no separate flag for "not filled in".
	 */
	private double renda_emp	=0;
	private String admissao_emp	=null;
	private int id_cidades_emp	=0;
	private int id_estados_emp	=0;
	//--- Conjuge
	private String conjuje			=null;
	private String cpf_conj			=null;
	private String rg_conj			=null;
	private String nascimento_conj	=null;
	private String empresa_conj		=null;
	private String fone_conj		=null;
	private String endereco_conj	=null;
	private String numero_conj		=null;
	private String cep_conj			=null;
	private String bairro_conj		=null;
	private String cargo_conj		=null;
	private double renda_conj		=0;
	private String admissao_conj	=null;
	private int id_cidades_conj	=0;
	private int id_estados_conj	=0;
	//--- Referencias
	private String referencias	=null;
	private String comercial_1	=null;
	private String comercial_2	=null;
	private String comercial_3	=null;
	private String bancaria_1	=null;
	private String bancaria_2	=null;
	//--- Emissao e orgao do RG, datas de cadastro e alteracao
	private String emissao			=null;
	private String orgao			=null;
	private String data_cadastro	=null;
	/**
	 * No initializer, so null on a new record; setDatahora_alteracao only stores what it is given,
	 * and no other setter touches this field when data changes.
	 */
	private String datahora_alteracao;
	//--- Filiações
	private String filiacao_fonemae	=null;
	private String filiacao_fonepai	=null;
	private String filiacao_endereco	=null;
	private String filiacao_referencia	=null;
	private String filiacao_numero		=null;
	private String filiacao_cep			=null;
	private String filiacao_bairro		=null;
	private int filiacao_idcidade		=0;
	private int filiacao_idestado		=0;
	//--- Dados do Avalista
	private String avalista_nome	=null;
	private String avalista_cpf		=null;
	private String avalista_rg		=null;
	private String avalista_nascimento	=null;
	private String avalista_fone	=null;
	private String avalista_endereco	=null;
	private String avalista_numero		=null;
	private String avalista_cep			=null;
	private String avalista_bairro		=null;
	private String avalista_empresa	=null;
	private String avalista_cargo	=null;
	private double avalista_renda =0;
	private String avalista_admissao	=null;
	private int avalista_idcidade		=0;
	private int avalista_idestado		=0;
	
	private String foto		=null;
	private double poupanca	=0;
	/**
	 * The only String field that starts as "" instead of null, so getPode_aprazo on a fresh record
	 * returns an empty string while getPode_cartacobranca returns null.
	 */
	private String pode_aprazo	="";
	private String pode_cartacobranca 	=null;
	private String numero_contrato 		=null;
	private String numero_cartao 	=null;
	
	//RELACIONAMENTO
	private String tabela_preco =null; // Tabela de Preços

	//id do vendedor do cliente
	private int id_vendedor =0; 
	
	//----------------------------------------------------------
	private Usuario_2 vendedor; // controla o vendedor
	private Cidade cidade;
	/**
	 * Created by the field initializer, which Java runs before the constructor body, so estado is
	 * already set by the time the constructor fills cidade and vendedor.
	 */
	private Estado estado =new Estado();

	/**
	 * Fills cidade and vendedor with new empty objects so that getCidade and getVendedor return
	 * something usable instead of null; every other field keeps its declared default.
	 */
	public Cliente_2() {
		this.cidade = new Cidade();
		this.vendedor= new Usuario_2();
	}
	
	/**
	 * Like every accessor below, the getter returns the stored value and the setter overwrites it
	 * with no check, so null, empty strings and badly formatted dates are all accepted.
	 */
	public String getAdmissao_conj() {
		return admissao_conj;
	}

	public void setAdmissao_conj(String admissao_conj) {
		this.admissao_conj = admissao_conj;
	}

	public String getAdmissao_emp() {
		return admissao_emp;
	}

	public void setAdmissao_emp(String admissao_emp) {
		this.admissao_emp = admissao_emp;
	}

	
	public String getApelido_adi() {
		return apelido_adi;
	}

	public void setApelido_adi(String apelido_adi) {
		this.apelido_adi = apelido_adi;
	}

	public String getAtivo() {
		return ativo;
	}

	public void setAtivo(String ativo) {
		this.ativo = ativo;
	}

	/**
	 * The avalista accessors read and write only guarantor fields; none of them falls back to, or
	 * copies from, the customer's own fields.
	 */
	public String getAvalista_admissao() {
		return avalista_admissao;
	}

	public void setAvalista_admissao(String avalista_admissao) {
		this.avalista_admissao = avalista_admissao;
	}

	public String getAvalista_bairro() {
		return avalista_bairro;
	}

	public void setAvalista_bairro(String avalista_bairro) {
		this.avalista_bairro = avalista_bairro;
	}

	public String getAvalista_cargo() {
		return avalista_cargo;
	}

	public void setAvalista_cargo(String avalista_cargo) {
		this.avalista_cargo = avalista_cargo;
	}

	public String getAvalista_cep() {
		return avalista_cep;
	}

	public void setAvalista_cep(String avalista_cep) {
		this.avalista_cep = avalista_cep;
	}

	public String getAvalista_cpf() {
		return avalista_cpf;
	}

	public void setAvalista_cpf(String avalista_cpf) {
		this.avalista_cpf = avalista_cpf;
	}

	public String getAvalista_empresa() {
		return avalista_empresa;
	}

	public void setAvalista_empresa(String avalista_empresa) {
		this.avalista_empresa = avalista_empresa;
	}

	public String getAvalista_endereco() {
		return avalista_endereco;
	}

	public void setAvalista_endereco(String avalista_endereco) {
		this.avalista_endereco = avalista_endereco;
	}

	public String getAvalista_fone() {
		return avalista_fone;
	}

	public void setAvalista_fone(String avalista_fone) {
		this.avalista_fone = avalista_fone;
	}

	public int getAvalista_idcidade() {
		return avalista_idcidade;
	}

	public void setAvalista_idcidade(int avalista_idcidade) {
		this.avalista_idcidade = avalista_idcidade;
	}

	public int getAvalista_idestado() {
		return avalista_idestado;
	}

	public void setAvalista_idestado(int avalista_idestado) {
		this.avalista_idestado = avalista_idestado;
	}

	public String getAvalista_nascimento() {
		return avalista_nascimento;
	}

	public void setAvalista_nascimento(String avalista_nascimento) {
		this.avalista_nascimento = avalista_nascimento;
	}

	public String getAvalista_nome() {
		return avalista_nome;
	}

	public void setAvalista_nome(String avalista_nome) {
		this.avalista_nome = avalista_nome;
	}

	public String getAvalista_numero() {
		return avalista_numero;
	}

	public void setAvalista_numero(String avalista_numero) {
		this.avalista_numero = avalista_numero;
	}

	/**
	 * Returns 0 when no income was set, the same value as an explicit zero.
	 */
	public double getAvalista_renda() {
		return avalista_renda;
	}

	public void setAvalista_renda(double avalista_renda) {
		this.avalista_renda = avalista_renda;
	}

	public String getAvalista_rg() {
		return avalista_rg;
	}

	public void setAvalista_rg(String avalista_rg) {
		this.avalista_rg = avalista_rg;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getBairro2() {
		return bairro2;
	}

	public void setBairro2(String bairro2) {
		this.bairro2 = bairro2;
	}

	public String getBairro_conj() {
		return bairro_conj;
	}

	public void setBairro_conj(String bairro_conj) {
		this.bairro_conj = bairro_conj;
	}

	public String getBairro_emp() {
		return bairro_emp;
	}

	public void setBairro_emp(String bairro_emp) {
		this.bairro_emp = bairro_emp;
	}

	public String getBancaria_1() {
		return bancaria_1;
	}

	public void setBancaria_1(String bancaria_1) {
		this.bancaria_1 = bancaria_1;
	}

	public String getBancaria_2() {
		return bancaria_2;
	}

	public void setBancaria_2(String bancaria_2) {
		this.bancaria_2 = bancaria_2;
	}

	public String getCargo_conj() {
		return cargo_conj;
	}

	public void setCargo_conj(String cargo_conj) {
		this.cargo_conj = cargo_conj;
	}

	public String getCargo_emp() {
		return cargo_emp;
	}

	public void setCargo_emp(String cargo_emp) {
		this.cargo_emp = cargo_emp;
	}

	/**
	 * Returns the cep exactly as stored, with no formatting applied, so any mask or separators are
	 * whatever the caller supplied.
	 */
	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getCep2() {
		return cep2;
	}

	public void setCep2(String cep2) {
		this.cep2 = cep2;
	}

	public String getCep_conj() {
		return cep_conj;
	}

	public void setCep_conj(String cep_conj) {
		this.cep_conj = cep_conj;
	}

	public String getCep_emp() {
		return cep_emp;
	}

	public void setCep_emp(String cep_emp) {
		this.cep_emp = cep_emp;
	}

	/**
	 * Returns the Cidade object this record holds, not a copy, so changes made on the returned
	 * object alter this record's city.
	 */
	public Cidade getCidade() {
		return cidade;
	}

	/**
	 * Accepts null, after which getCidade returns null even though the constructor had filled the
	 * field; id_cidade is not updated from the new object.
	 */
	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public String getComercial_1() {
		return comercial_1;
	}

	public void setComercial_1(String comercial_1) {
		this.comercial_1 = comercial_1;
	}

	public String getComercial_2() {
		return comercial_2;
	}

	public void setComercial_2(String comercial_2) {
		this.comercial_2 = comercial_2;
	}

	public String getComercial_3() {
		return comercial_3;
	}

	public void setComercial_3(String comercial_3) {
		this.comercial_3 = comercial_3;
	}

	public String getConjuje() {
		return conjuje;
	}

	public void setConjuje(String conjuje) {
		this.conjuje = conjuje;
	}

	/**
	 * Returns the single value kept for both kinds of document number; the class does not tell
	 * which kind it holds or check its digits.
	 */
	public String getCpf_cnpj() {
		return cpf_cnpj;
	}

	public void setCpf_cnpj(String cpf_cnpj) {
		this.cpf_cnpj = cpf_cnpj;
	}

	public String getCpf_conj() {
		return cpf_conj;
	}

	public void setCpf_conj(String cpf_conj) {
		this.cpf_conj = cpf_conj;
	}

	public String getData_cadastro() {
		return data_cadastro;
	}

	public void setData_cadastro(String data_cadastro) {
		this.data_cadastro = data_cadastro;
	}

	public String getEmail_adi() {
		return email_adi;
	}

	public void setEmail_adi(String email_adi) {
		this.email_adi = email_adi;
	}

	public String getEmissao() {
		return emissao;
	}

	public void setEmissao(String emissao) {
		this.emissao = emissao;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getEmpresa_conj() {
		return empresa_conj;
	}

	public void setEmpresa_conj(String empresa_conj) {
		this.empresa_conj = empresa_conj;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getEndereco2() {
		return endereco2;
	}

	public void setEndereco2(String endereco2) {
		this.endereco2 = endereco2;
	}

	public String getEndereco_conj() {
		return endereco_conj;
	}

	public void setEndereco_conj(String endereco_conj) {
		this.endereco_conj = endereco_conj;
	}

	public String getEndereco_emp() {
		return endereco_emp;
	}

	public void setEndereco_emp(String endereco_emp) {
		this.endereco_emp = endereco_emp;
	}

	/**
	 * Returns the live Estado reference created at construction, unless setEstado has since
	 * replaced it.
	 */
	public Estado getEstado() {
		return estado;
	}

	/**
	 * Replaces the whole Estado object and leaves id_estado untouched, so the two can disagree
	 * after this call.
	 */
	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	public String getEstcivil_adi() {
		return estcivil_adi;
	}

	public void setEstcivil_adi(String estcivil_adi) {
		this.estcivil_adi = estcivil_adi;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getFiliacao_bairro() {
		return filiacao_bairro;
	}

	public void setFiliacao_bairro(String filiacao_bairro) {
		this.filiacao_bairro = filiacao_bairro;
	}

	public String getFiliacao_cep() {
		return filiacao_cep;
	}

	public void setFiliacao_cep(String filiacao_cep) {
		this.filiacao_cep = filiacao_cep;
	}

	public String getFiliacao_endereco() {
		return filiacao_endereco;
	}

	public void setFiliacao_endereco(String filiacao_endereco) {
		this.filiacao_endereco = filiacao_endereco;
	}

	public String getFiliacao_fonemae() {
		return filiacao_fonemae;
	}

	public void setFiliacao_fonemae(String filiacao_fonemae) {
		this.filiacao_fonemae = filiacao_fonemae;
	}

	public String getFiliacao_fonepai() {
		return filiacao_fonepai;
	}

	public void setFiliacao_fonepai(String filiacao_fonepai) {
		this.filiacao_fonepai = filiacao_fonepai;
	}

	public int getFiliacao_idcidade() {
		return filiacao_idcidade;
	}

	public void setFiliacao_idcidade(int filiacao_idcidade) {
		this.filiacao_idcidade = filiacao_idcidade;
	}

	public int getFiliacao_idestado() {
		return filiacao_idestado;
	}

	public void setFiliacao_idestado(int filiacao_idestado) {
		this.filiacao_idestado = filiacao_idestado;
	}

	public String getFiliacao_numero() {
		return filiacao_numero;
	}

	public void setFiliacao_numero(String filiacao_numero) {
		this.filiacao_numero = filiacao_numero;
	}

	public String getFiliacao_referencia() {
		return filiacao_referencia;
	}

	public void setFiliacao_referencia(String filiacao_referencia) {
		this.filiacao_referencia = filiacao_referencia;
	}

	public String getFone_conj() {
		return fone_conj;
	}

	public void setFone_conj(String fone_conj) {
		this.fone_conj = fone_conj;
	}

	public String getFone_emp() {
		return fone_emp;
	}

	public void setFone_emp(String fone_emp) {
		this.fone_emp = fone_emp;
	}

	public String getFoto() {
		return foto;
	}

	public void setFoto(String foto) {
		this.foto = foto;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_cidade() {
		return id_cidade;
	}

	/**
	 * Accepts any int, including 0 or a negative value; no range check is made and the cidade
	 * object is not changed.
	 */
	public void setId_cidade(int id_cidade) {
		this.id_cidade = id_cidade;
	}

	public int getId_cidade2() {
		return id_cidade2;
	}

	public void setId_cidade2(int id_cidade2) {
		this.id_cidade2 = id_cidade2;
	}

	public int getId_cidades_adi() {
		return id_cidades_adi;
	}

	public void setId_cidades_adi(int id_cidades_adi) {
		this.id_cidades_adi = id_cidades_adi;
	}

	public int getId_cidades_conj() {
		return id_cidades_conj;
	}

	public void setId_cidades_conj(int id_cidades_conj) {
		this.id_cidades_conj = id_cidades_conj;
	}

	public int getId_cidades_emp() {
		return id_cidades_emp;
	}

	public void setId_cidades_emp(int id_cidades_emp) {
		this.id_cidades_emp = id_cidades_emp;
	}

	public int getId_empresa() {
		return id_empresa;
	}

	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}

	public int getId_estado() {
		return id_estado;
	}

	/**
	 * Changes only the int id; getEstado keeps returning the same object as before.
	 */
	public void setId_estado(int id_estado) {
		this.id_estado = id_estado;
	}

	public int getId_estado2() {
		return id_estado2;
	}

	public void setId_estado2(int id_estado2) {
		this.id_estado2 = id_estado2;
	}

	public int getId_estados_adi() {
		return id_estados_adi;
	}

	public void setId_estados_adi(int id_estados_adi) {
		this.id_estados_adi = id_estados_adi;
	}

	public int getId_estados_conj() {
		return id_estados_conj;
	}

	public void setId_estados_conj(int id_estados_conj) {
		this.id_estados_conj = id_estados_conj;
	}

	public int getId_estados_emp() {
		return id_estados_emp;
	}

	public void setId_estados_emp(int id_estados_emp) {
		this.id_estados_emp = id_estados_emp;
	}

	public int getId_vendedor() {
		return id_vendedor;
	}

	public void setId_vendedor(int id_vendedor) {
		this.id_vendedor = id_vendedor;
	}

	public String getIe() {
		return ie;
	}

	public void setIe(String ie) {
		this.ie = ie;
	}

	public String getIm() {
		return im;
	}

	public void setIm(String im) {
		this.im = im;
	}

	/**
	 * Returns 0 on a new record, since the field starts at 0.
	 */
	public double getLimite_credito() {
		return limite_credito;
	}

	/**
	 * Negative or fractional amounts are stored as given; no range check is made.
	 */
	public void setLimite_credito(double limite_credito) {
		this.limite_credito = limite_credito;
	}

	public String getMae_adi() {
		return mae_adi;
	}

	public void setMae_adi(String mae_adi) {
		this.mae_adi = mae_adi;
	}

	public String getNascimento_adi() {
		return nascimento_adi;
	}

	public void setNascimento_adi(String nascimento_adi) {
		this.nascimento_adi = nascimento_adi;
	}

	public String getNascimento_conj() {
		return nascimento_conj;
	}

	public void setNascimento_conj(String nascimento_conj) {
		this.nascimento_conj = nascimento_conj;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNumero2() {
		return numero2;
	}

	public void setNumero2(String numero2) {
		this.numero2 = numero2;
	}

	public String getNumero_cartao() {
		return numero_cartao;
	}

	public void setNumero_cartao(String numero_cartao) {
		this.numero_cartao = numero_cartao;
	}

	public String getNumero_conj() {
		return numero_conj;
	}

	public void setNumero_conj(String numero_conj) {
		this.numero_conj = numero_conj;
	}

	public String getNumero_contrato() {
		return numero_contrato;
	}

	public void setNumero_contrato(String numero_contrato) {
		this.numero_contrato = numero_contrato;
	}

	public String getNumero_emp() {
		return numero_emp;
	}

	public void setNumero_emp(String numero_emp) {
		this.numero_emp = numero_emp;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getPai_adi() {
		return pai_adi;
	}

	public void setPai_adi(String pai_adi) {
		this.pai_adi = pai_adi;
	}

	/**
	 * On a record whose setter was never called this returns "" rather than null.
	 */
	public String getPode_aprazo() {
		return pode_aprazo;
	}

	/**
	 * Passing null replaces the empty-string default, after which getPode_aprazo returns null like
	 * the other flags.
	 */
	public void setPode_aprazo(String pode_aprazo) {
		this.pode_aprazo = pode_aprazo;
	}

	public String getPode_cartacobranca() {
		return pode_cartacobranca;
	}

	public void setPode_cartacobranca(String pode_cartacobranca) {
		this.pode_cartacobranca = pode_cartacobranca;
	}

	public double getPoupanca() {
		return poupanca;
	}

	/**
	 * Stored as a double with no rounding, so any fractional amount the caller supplies is kept
	 * exactly as passed.
	 */
	public void setPoupanca(double poupanca) {
		this.poupanca = poupanca;
	}

	public String getRazao_social() {
		return razao_social;
	}

	public void setRazao_social(String razao_social) {
		this.razao_social = razao_social;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getReferencia2() {
		return referencia2;
	}

	public void setReferencia2(String referencia2) {
		this.referencia2 = referencia2;
	}

	public String getReferencias() {
		return referencias;
	}

	public void setReferencias(String referencias) {
		this.referencias = referencias;
	}

	public double getRenda_conj() {
		return renda_conj;
	}

	public void setRenda_conj(double renda_conj) {
		this.renda_conj = renda_conj;
	}

	public double getRenda_emp() {
		return renda_emp;
	}

	public void setRenda_emp(double renda_emp) {
		this.renda_emp = renda_emp;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public String getRg_conj() {
		return rg_conj;
	}

	public void setRg_conj(String rg_conj) {
		this.rg_conj = rg_conj;
	}

	public String getSexo_adi() {
		return sexo_adi;
	}

	public void setSexo_adi(String sexo_adi) {
		this.sexo_adi = sexo_adi;
	}

	public String getTabela_preco() {
		return tabela_preco;
	}

	public void setTabela_preco(String tabela_preco) {
		this.tabela_preco = tabela_preco;
	}

	

	public String getTel_comercial() {
		return tel_comercial;
	}

	public void setTel_comercial(String tel_comercial) {
		this.tel_comercial = tel_comercial;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	/**
	 * tipo is a free String; the class defines no allowed values, so any text, empty or null, is
	 * kept.
	 */
	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}


	

	/**
	 * Returns the Usuario_2 created by the constructor unless setVendedor replaced it; the seller
	 * id is read separately through getId_vendedor.
	 */
	public Usuario_2 getVendedor() {
		return vendedor;
	}

	/**
	 * Stores the reference as given, null included, and does not update id_vendedor from it.
	 */
	public void setVendedor(Usuario_2 vendedor) {
		this.vendedor = vendedor;
	}

	

	/**
	 * Starts at 0; unlike id_estado and id_cidade, it has no matching object field in this class.
	 */
	public int getId_pais() {
		return id_pais;
	}

	public void setId_pais(int id_pais) {
		this.id_pais = id_pais;
	}

	public String getIe_indicador() {
		return ie_indicador;
	}

	/**
	 * Stored as a String, so any text is accepted, as with ie and im.
	 */
	public void setIe_indicador(String ie_indicador) {
		this.ie_indicador = ie_indicador;
	}

	/**
	 * Returns 0 when never set, because the field's only initial value is the Java default.
	 */
	public int getId_clientecanal() {
		return id_clientecanal;
	}

	public void setId_clientecanal(int id_clientecanal) {
		this.id_clientecanal = id_clientecanal;
	}

	

	public String getDatahora_alteracao() {
		return datahora_alteracao;
	}

	/**
	 * The value is kept as given, with no parsing of date or time; the caller decides when to set
	 * it.
	 */
	public void setDatahora_alteracao(String datahora_alteracao) {
		this.datahora_alteracao = datahora_alteracao;
	}

	/**
	 * Returns null when never set, since the field has no initializer.
	 */
	public String getIsuf() {
		return isuf;
	}

	public void setIsuf(String isuf) {
		this.isuf = isuf;
	}
	
}
