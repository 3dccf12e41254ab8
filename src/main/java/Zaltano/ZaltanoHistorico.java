/*
 * Data holder for one history line: it carries nine fields that also exist in ZaltanoCabecalho
 * with the same names and types, so a line can be filled field by field from a header. Each field
 * is private, with a plain getter and setter and no checks.
 */
package Zaltano;

/**
 * One line of the Zaltano exchange history (table imendeshistorico), copied from each header.
 */
public class ZaltanoHistorico {

    /**
     * The ids read as 0 and the strings as null until their setters run.
     */
    private int id;
    private int id_empresa;
    private String cnpj;
    private String amb;
    private String dthr;
    /**
     * prodenv and prodret are text, as in the header, so copying them needs no conversion, and
     * summing them needs parsing.
     */
    private String prodenv;
    private String prodret;
    private String transacao;
    private String mensagem;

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

    public String getAmb() {
        return amb;
    }

    public void setAmb(String amb) {
        this.amb = amb;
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
}
