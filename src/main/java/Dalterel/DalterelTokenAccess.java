/*
 * Mutable holder of one stored token: the access and refresh tokens with their lifetimes, named as
 * in DalterelTokenRet, plus the company, the PDV client_id and the issue and validity times.
 * Setters store values as given.
 */
package Dalterel;

/**
 * An access token of the digital wallet API, a row of shipaytokenaccess; data_validade is when it
 * stops being offered by DalterelDao.getTokenAccessValido.
 */
public class DalterelTokenAccess {

    private int id;
    private int id_empresa;
    private String access_token;
    private String refresh_token;
    /**
     * Lifetimes are whole seconds as the service answers them; data_validade is a separate field,
     * so changing one does not update the other.
     */
    private int access_token_expires_in;
    private int refresh_token_expires_in;
    /**
     * The client_id the token was requested for, as passed to DalterelWs.autenticar.
     */
    private String client_id;
    /**
     * Both times are strings, not dates; comparing them with the current time is left to the code
     * that reads them.
     */
    private String data_emissao;
    private String data_validade;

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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getAccess_token_expires_in() {
        return access_token_expires_in;
    }

    public void setAccess_token_expires_in(int access_token_expires_in) {
        this.access_token_expires_in = access_token_expires_in;
    }

    public int getRefresh_token_expires_in() {
        return refresh_token_expires_in;
    }

    public void setRefresh_token_expires_in(int refresh_token_expires_in) {
        this.refresh_token_expires_in = refresh_token_expires_in;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getData_emissao() {
        return data_emissao;
    }

    public void setData_emissao(String data_emissao) {
        this.data_emissao = data_emissao;
    }

    public String getData_validade() {
        return data_validade;
    }

    public void setData_validade(String data_validade) {
        this.data_validade = data_validade;
    }

}
