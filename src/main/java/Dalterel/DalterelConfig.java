/*
 * Mutable holder of one company's wallet service settings; access_key and secret_key are the pair
 * DalterelWs.autenticar sends, with a PDV client_id, to get an access token.
 */
package Dalterel;

/**
 * Digital wallet settings of one company, a row of shipayconfig.
 */
public class DalterelConfig {

    private int id;
    /**
     * Links the settings to one company; nothing here limits it to one row per company.
     */
    private int id_empresa;
    /**
     * ambiente is kept as text, with no conversion to a code.
     */
    private String ambiente;
    private String access_key;
    private String secret_key;
    private String token_codigo;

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

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getToken_codigo() {
        return token_codigo;
    }

    public void setToken_codigo(String token_codigo) {
        this.token_codigo = token_codigo;
    }

}
