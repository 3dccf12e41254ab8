/*
 * Holds one access token row of mppointtokenaccess for the company in id_empresa: the grant type,
 * the access and refresh tokens, and the issue and expiry dates. Every member is a plain field
 * with a getter and a setter and no checks, so the object keeps whatever it is given.
 */
package LanleRio;

/**
 * An access token of the Mercado Pago Point API, a row of mppointtokenaccess.
 */
public class MpPointTokenAccess {

    private int id;
    private int id_empresa;
    private String grant_type;
    private String access_token;
    private String refresh_token;
    /**
     * Both dates are kept as text and nothing in this class parses them. Comparing data_validade
     * with the current time needs a parse outside this holder.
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

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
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
