/*
 * Data holder for one answer header: the company identifiers it was asked for, the counters and
 * messages of the exchange, and three lists of child records hung under it. Every field is private
 * and reached only through a plain getter and setter, with no checks and no copies. All fields
 * start at Java defaults, 0 for the ids and null for each string and for the three lists. A caller
 * must therefore set a list before reading or iterating it.
 */
package Zaltano;

import java.util.ArrayList;

/**
 * Header of one Zaltano answer (table imendescabecalho): the company data it was asked for, the
 * counters of the exchange, and the groups, pending and sent products that came under it.
 */
public class ZaltanoCabecalho {

    /**
     * id and id_empresa read as 0 until set.
     */
    private int id;
    private int id_empresa;
    private String cnpj;
    private String cnae;
    private String crt;
    private String regimeespecial;
    private String codfaixa;
    private String amb;
    /**
     * Day, month and year are three separate strings, not a date type; nothing here parses, pads
     * or checks them.
     */
    private String dia;
    private String mes;
    private String ano;
    /**
     * dthr is also plain text, so any ordering or comparison of headers by time is up to the
     * caller's parsing.
     */
    private String dthr;
    /**
     * prodenv and prodret are kept as strings, so a caller must parse them before doing any
     * arithmetic; a null or non-numeric value is not caught here.
     */
    private String prodenv;
    private String prodret;
    private String transacao;
    private String mensagem;
    private String aces_primeiro;
    private String aces_expirar;
    private String versao;
    /**
     * The three lists are null on a new header; calling size() or looping over one before its
     * setter runs throws NullPointerException.
     */
    private ArrayList<ZaltanoGrupo> listaZaltanoGrupo;
    private ArrayList<ZaltanoProdutoPendente> listaZaltanoProdutoPendente;
    private ArrayList<ZaltanoProdutoEnviado> listaZaltanoProdutoEnviado;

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

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCnae() {
        return cnae;
    }

    public void setCnae(String cnae) {
        this.cnae = cnae;
    }

    public String getCrt() {
        return crt;
    }

    public void setCrt(String crt) {
        this.crt = crt;
    }

    public String getRegimeespecial() {
        return regimeespecial;
    }

    public void setRegimeespecial(String regimeespecial) {
        this.regimeespecial = regimeespecial;
    }

    public String getCodfaixa() {
        return codfaixa;
    }

    public void setCodfaixa(String codfaixa) {
        this.codfaixa = codfaixa;
    }

    public String getAmb() {
        return amb;
    }

    public void setAmb(String amb) {
        this.amb = amb;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getDthr() {
        return dthr;
    }

    public void setDthr(String dthr) {
        this.dthr = dthr;
    }

    public String getProdenv() {
        return prodenv;
    }

    public void setProdenv(String prodenv) {
        this.prodenv = prodenv;
    }

    public String getProdret() {
        return prodret;
    }

    public void setProdret(String prodret) {
        this.prodret = prodret;
    }

    public String getTransacao() {
        return transacao;
    }

    public void setTransacao(String transacao) {
        this.transacao = transacao;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getAces_primeiro() {
        return aces_primeiro;
    }

    public void setAces_primeiro(String aces_primeiro) {
        this.aces_primeiro = aces_primeiro;
    }

    public String getAces_expirar() {
        return aces_expirar;
    }

    public void setAces_expirar(String aces_expirar) {
        this.aces_expirar = aces_expirar;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public ArrayList<ZaltanoGrupo> getListaZaltanoGrupo() {
        return listaZaltanoGrupo;
    }

    /**
     * The setter keeps the caller's list object itself, so later adds or removes on that list show
     * up in this header and in every getter result.
     */
    public void setListaZaltanoGrupo(ArrayList<ZaltanoGrupo> listaZaltanoGrupo) {
        this.listaZaltanoGrupo = listaZaltanoGrupo;
    }

    public ArrayList<ZaltanoProdutoPendente> getListaZaltanoProdutoPendente() {
        return listaZaltanoProdutoPendente;
    }

    public void setListaZaltanoProdutoPendente(ArrayList<ZaltanoProdutoPendente> listaZaltanoProdutoPendente) {
        this.listaZaltanoProdutoPendente = listaZaltanoProdutoPendente;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this header.
     */
    public ArrayList<ZaltanoProdutoEnviado> getListaZaltanoProdutoEnviado() {
        return listaZaltanoProdutoEnviado;
    }

    public void setListaZaltanoProdutoEnviado(ArrayList<ZaltanoProdutoEnviado> listaZaltanoProdutoEnviado) {
        this.listaZaltanoProdutoEnviado = listaZaltanoProdutoEnviado;
    }
}
