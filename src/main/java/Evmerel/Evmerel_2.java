/*
 * Holds one record's values as plain fields with no logic: two lookup ids (id_cidade, id_estado)
 * as int and every other value as a String, each read and replaced through a getter and setter.
 * Nothing checks or converts a value on the way in. A fresh instance has 0 in each int and null in
 * each String until set.
 */
package Evmerel;

public class Evmerel_2 {

    /**
     * Starts at 0 until setId runs, the same value an explicitly stored 0 would give.
     */
    private int id;
    private int id_cidade;
    private int id_estado;
    private String nome;
    /**
     * cpf, crc and cnpj are three separate text fields; nothing here requires only one of them to
     * be filled or checks digits or punctuation.
     */
    private String cpf;
    private String crc;
    private String cnpj;
    /**
     * cep, numero, fone and fax are text, so leading zeros and any separators the caller types are
     * kept as given.
     */
    private String cep;
    private String endereco;
    private String numero;
    private String complento;
    private String bairro;
    private String fone;
    private String fax;
    private String email;
    private String email2;
    /**
     * pode_download_xml and ativo are Strings, not booleans, so any flag text is stored unchecked
     * and a reader must compare text, getting null when it was never set.
     */
    private String pode_download_xml;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cidade() {
        return id_cidade;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    public int getId_estado() {
        return id_estado;
    }

    public void setId_estado(int id_estado) {
        this.id_estado = id_estado;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCrc() {
        return crc;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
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

    public String getComplento() {
        return complento;
    }

    public void setComplento(String complento) {
        this.complento = complento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getPode_download_xml() {
        return pode_download_xml;
    }

    public void setPode_download_xml(String pode_download_xml) {
        this.pode_download_xml = pode_download_xml;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
