/*
 * Plain bean that carries a supplier row plus lookup text read with it. Every getter returns the
 * stored field and every setter replaces it, with no checks or conversions. Ids are ints that
 * start at 0, text fields start at null, and planoContas starts as a new PlanoContas_2. Several
 * values come in pairs, key and text or key and object, and no method keeps a pair in step, so
 * code that loads or saves a supplier sets both sides itself.
 */
package Fornecedor;

import PlanoContas.PlanoContas_2;

/**
 * Supplier record: the columns of table fornecedor, the city code and state code the export list
 * reads with it, and the chart-of-accounts entry the form shows.
 */
public class Fornecedor_2 {

    private int id;
    private int id_empresa;
    /**
     * id_estado and id_cidade are numeric keys; the matching estado_* and cidade_* Strings below
     * are separate fields that setId_estado and setId_cidade never touch.
     */
    private int id_estado;
    private int id_cidade;
    /**
     * Not read from planoContas, so after setPlanoContas this can still hold a different id.
     */
    private int id_planocontas;
    /**
     * tipo and tipo_fornecedor are free text with no check against a fixed set of values.
     */
    private String tipo;
    private String tipo_fornecedor;
    private String nome;
    private String razao_social;
    /**
     * One text field for either number; nothing here tells which kind it holds or checks its
     * length or digits.
     */
    private String cnpj_cpf;
    private String ie;
    private String endereco;
    private String numero;
    private String bairro;
    /**
     * cep, fone and fax are text, so leading zeros and separators stay as given.
     */
    private String cep;
    private String fone;
    private String fax;
    private String email_site;
    private String obs;
    private String ativo;
    /**
     * cidade_codigocidade and estado_iduf are Strings, unlike the int ids above, so a code kept
     * here keeps leading zeros and is compared as text.
     */
    private String cidade_codigocidade;
    private String cidade_nome;
    private String estado_iduf;
    private String estado_uf;
    /**
     * Not null on a new object, so chaining a call on getPlanoContas() does not throw on a fresh
     * instance; setPlanoContas stores the caller's reference as given, null included.
     */
    private PlanoContas_2 planoContas = new PlanoContas_2();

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

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo_fornecedor() {
        return tipo_fornecedor;
    }

    public void setTipo_fornecedor(String tipo_fornecedor) {
        this.tipo_fornecedor = tipo_fornecedor;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getCnpj_cpf() {
        return cnpj_cpf;
    }

    public void setCnpj_cpf(String cnpj_cpf) {
        this.cnpj_cpf = cnpj_cpf;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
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

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail_site() {
        return email_site;
    }

    public void setEmail_site(String email_site) {
        this.email_site = email_site;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getCidade_codigocidade() {
        return cidade_codigocidade;
    }

    public void setCidade_codigocidade(String cidade_codigocidade) {
        this.cidade_codigocidade = cidade_codigocidade;
    }

    public String getCidade_nome() {
        return cidade_nome;
    }

    public void setCidade_nome(String cidade_nome) {
        this.cidade_nome = cidade_nome;
    }

    public String getEstado_iduf() {
        return estado_iduf;
    }

    public void setEstado_iduf(String estado_iduf) {
        this.estado_iduf = estado_iduf;
    }

    public String getEstado_uf() {
        return estado_uf;
    }

    public void setEstado_uf(String estado_uf) {
        this.estado_uf = estado_uf;
    }

    public PlanoContas_2 getPlanoContas() {
        return planoContas;
    }

    public void setPlanoContas(PlanoContas_2 planoContas) {
        this.planoContas = planoContas;
    }
}
