/*
 * Plain holder for one sales-force client record. Every field has its own getter and setter, none
 * checks or converts its value, and nothing is derived from other fields. With no initial values,
 * the ints and limite_credito start at 0 and every String starts at null, unlike Balcao_2, where
 * the text fields mostly start empty. The accept or refuse decision is not made here; the object
 * only carries status, id_usuario_acao and datahora_acao for the code that makes it.
 */
package BrilaLia;

/**
 * A client registered on the sales force (table forcavendacliente), waiting to be accepted or
 * refused here.
 */
public class BrilaLiaCliente {

    /**
     * id and id_fvc are two separate ids; nothing here links or compares them.
     */
    private int id;
    private int id_fvc;
    private int id_empresa;
    /**
     * Location is held as three independent ids; nothing here checks that the city belongs to the
     * state or the state to the country.
     */
    private int id_pais;
    private int id_estado;
    private int id_cidade;
    private int id_vendedor;
    private int id_usuario_acao;
    /**
     * Held as plain text; this class does nothing with it beyond storing it.
     */
    private String schemadb;
    /**
     * tipo and cpf_cnpj are free text; nothing here ties the document's format to tipo or strips
     * punctuation from it.
     */
    private String tipo;
    private String cpf_cnpj;
    private String ie;
    private String ie_indicador;
    private String im;
    private String nome;
    private String rg;
    private String razao_social;
    private String endereco;
    private String numero;
    private String referencia;
    private String cep;
    private String bairro;
    /**
     * Three phone slots with no format or order enforced; any of them may be null.
     */
    private String telefone;
    private String telefone_2;
    private String telefone_3;
    /**
     * Stored as a double starting at 0, with no check on sign or range.
     */
    private double limite_credito;
    private String nome_pai;
    private String nome_mae;
    /**
     * data_nascimento, emissao, data_cadastro and datahora_acao are all kept as text and never
     * parsed, so their format is whatever the caller wrote.
     */
    private String data_nascimento;
    private String sexo;
    private String estado_civil;
    private String apelido;
    private String emissao;
    private String orgao;
    private String email;
    private String data_cadastro;
    private String obs;
    /**
     * status, id_usuario_acao and datahora_acao are set independently; nothing here keeps them in
     * step when the status changes.
     */
    private String status;
    private String datahora_acao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_fvc() {
        return id_fvc;
    }

    public void setId_fvc(int id_fvc) {
        this.id_fvc = id_fvc;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_pais() {
        return id_pais;
    }

    public void setId_pais(int id_pais) {
        this.id_pais = id_pais;
    }

    public int getId_estado() {
        return id_estado;
    }

    public void setId_estado(int id_estado) {
        this.id_estado = id_estado;
    }

    public int getId_cidade() {
        return id_cidade;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    public int getId_vendedor() {
        return id_vendedor;
    }

    public void setId_vendedor(int id_vendedor) {
        this.id_vendedor = id_vendedor;
    }

    public int getId_usuario_acao() {
        return id_usuario_acao;
    }

    public void setId_usuario_acao(int id_usuario_acao) {
        this.id_usuario_acao = id_usuario_acao;
    }

    public String getSchemadb() {
        return schemadb;
    }

    public void setSchemadb(String schemadb) {
        this.schemadb = schemadb;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCpf_cnpj() {
        return cpf_cnpj;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getIe_indicador() {
        return ie_indicador;
    }

    public void setIe_indicador(String ie_indicador) {
        this.ie_indicador = ie_indicador;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getTelefone_2() {
        return telefone_2;
    }

    public void setTelefone_2(String telefone_2) {
        this.telefone_2 = telefone_2;
    }

    public String getTelefone_3() {
        return telefone_3;
    }

    public void setTelefone_3(String telefone_3) {
        this.telefone_3 = telefone_3;
    }

    /**
     * Returns 0.0 for a record whose limit was never set, which cannot be told apart from a limit
     * of zero.
     */
    public double getLimite_credito() {
        return limite_credito;
    }

    public void setLimite_credito(double limite_credito) {
        this.limite_credito = limite_credito;
    }

    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getNome_mae() {
        return nome_mae;
    }

    public void setNome_mae(String nome_mae) {
        this.nome_mae = nome_mae;
    }

    public String getData_nascimento() {
        return data_nascimento;
    }

    public void setData_nascimento(String data_nascimento) {
        this.data_nascimento = data_nascimento;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getEstado_civil() {
        return estado_civil;
    }

    public void setEstado_civil(String estado_civil) {
        this.estado_civil = estado_civil;
    }

    public String getApelido() {
        return apelido;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public String getEmissao() {
        return emissao;
    }

    public void setEmissao(String emissao) {
        this.emissao = emissao;
    }

    public String getOrgao() {
        return orgao;
    }

    public void setOrgao(String orgao) {
        this.orgao = orgao;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getData_cadastro() {
        return data_cadastro;
    }

    public void setData_cadastro(String data_cadastro) {
        this.data_cadastro = data_cadastro;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatahora_acao() {
        return datahora_acao;
    }

    public void setDatahora_acao(String datahora_acao) {
        this.datahora_acao = datahora_acao;
    }
}
