/*
 * Carries one agreement record: its own, company, state and city ids, tipo, document, ie, names,
 * address, contacts, obs and the ativo text, together with the list of its member records. It is
 * only fields and accessors and does no checking, so every String may be null and every int starts
 * at 0 until set. ConvenioTelaPesquisar shows id, nome, cnpj_cpf and fone1 in its table and
 * accepts the agreement only when ativo contains "1" and the sale's client passes the DAO checks.
 */
package Convenio;

import java.util.ArrayList;

/**
 * Agreement company whose members buy on its account (table convenio) and its members.
 */
public class Convenio_2 {

    /**
     * An id of 0 means no value was set.
     */
    private int id;
    private int id_empresa;
    private int id_estado;
    private int id_cidade;
    private String tipo;
    /**
     * Stored as given; ConvenioTelaPesquisar formats it with Funcoes.formataCpf_Cnpj only for
     * display.
     */
    private String cnpj_cpf;
    private String ie;
    private String nome;
    private String endereco;
    private String razao_social;
    private String complemento;
    private String numero;
    private String bairro;
    private String cep;
    private String fone1;
    private String fone2;
    private String email;
    private String obs;
    /**
     * The search dialog treats the agreement as active when this text contains "1"; null, or text
     * without that digit, keeps it out of the list.
     */
    private String ativo;
    /**
     * Starts empty rather than null, so members can be added without a null check until
     * setListaConvenioCliente replaces it.
     */
    private ArrayList<ConvenioCliente> listaConvenioCliente = new ArrayList<>();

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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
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

    public String getFone1() {
        return fone1;
    }

    public void setFone1(String fone1) {
        this.fone1 = fone1;
    }

    public String getFone2() {
        return fone2;
    }

    public void setFone2(String fone2) {
        this.fone2 = fone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * Returns the list itself, so changes the caller makes to it are seen by this object.
     */
    public ArrayList<ConvenioCliente> getListaConvenioCliente() {
        return listaConvenioCliente;
    }

    /**
     * Replaces the reference; passing null makes later getListaConvenioCliente calls return null.
     */
    public void setListaConvenioCliente(ArrayList<ConvenioCliente> listaConvenioCliente) {
        this.listaConvenioCliente = listaConvenioCliente;
    }
}
