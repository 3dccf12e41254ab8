/*
 * Plain data holder whose fields are set and read only through paired getters and setters, with no
 * validation or formatting. The caller that fills it from a query or a form decides every value it
 * carries. The numeric city and state keys and the embedded Cidade and Estado objects are stored
 * independently, and setting one never updates the other.
 */
package Transportadora;

import MiraDex.Cidade;
import MiraDex.Estado;

/**
 * Carrier record: the columns of table transportadora and the city and state it sits in.
 */
public class Transportadora_2 {

    private int id;
    private String tipo;
    private String cpf_cnpj;
    private String nome;
    private String ie;
    private String endereco;
    private String bairro;
    private String numero;
    private String cep;
    private String obs;
    /**
     * id_cidades and id_estados are plain ints that stay 0 until set. They are not read from or
     * written to cidade and estado, so callers must keep both in step themselves.
     */
    private int id_cidades;
    private int id_estados;
    private String ativo;
    /**
     * Created eagerly with the record, so getCidade and getEstado return an object even when no
     * city or state was ever assigned, until a setter replaces it.
     */
    private Cidade cidade = new Cidade();
    private Estado estado = new Estado();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getId_cidades() {
        return id_cidades;
    }

    public void setId_cidades(int id_cidades) {
        this.id_cidades = id_cidades;
    }

    public int getId_estados() {
        return id_estados;
    }

    public void setId_estados(int id_estados) {
        this.id_estados = id_estados;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public Cidade getCidade() {
        return cidade;
    }

    /**
     * Replaces the whole Cidade reference and leaves id_cidades as it was. Passing null makes
     * getCidade return null from then on.
     */
    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public Estado getEstado() {
        return estado;
    }

    /**
     * Same as setCidade: the Estado reference is swapped as given, id_estados is untouched, and
     * null is stored without a check.
     */
    public void setEstado(Estado estado) {
        this.estado = estado;
    }
}
