/*
 * Plain holder of one company's sales-force settings and the token object they point at. No setter
 * checks its input, and a new object starts with ids at 0 and strings and token at null.
 */
package BrilaLia;

/**
 * Sales-force settings of one company (table forcavendaconfig) with the sync token it points at.
 */
public class BrilaLiaConfig {

    private int id;
    private int id_empresa;
    /**
     * Nothing here keeps this id in step with brilaLiaToken, so setting one leaves the other
     * unchanged.
     */
    private int id_forcavendatoken;
    private String preco_tabelapadrao;
    /**
     * Even when set, this may be the empty token that BrilaLiaTokenDao returns for a missing row
     * (id 0, token null).
     */
    private BrilaLiaToken brilaLiaToken;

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

    public int getId_forcavendatoken() {
        return id_forcavendatoken;
    }

    public void setId_forcavendatoken(int id_forcavendatoken) {
        this.id_forcavendatoken = id_forcavendatoken;
    }

    public String getPreco_tabelapadrao() {
        return preco_tabelapadrao;
    }

    public void setPreco_tabelapadrao(String preco_tabelapadrao) {
        this.preco_tabelapadrao = preco_tabelapadrao;
    }

    public BrilaLiaToken getBrilaLiaToken() {
        return brilaLiaToken;
    }

    public void setBrilaLiaToken(BrilaLiaToken brilaLiaToken) {
        this.brilaLiaToken = brilaLiaToken;
    }
}
