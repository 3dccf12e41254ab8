package QuasaVan;

/**
 * Plain holder for one row of the smarttefconfig table; field names match the column names used by
 * QuasaVanConfigDao. No validation is done here, so any field may be null.
 */
public class QuasaVanConfig {

    private int id;
    private int id_empresa;
    private String token_codigo;
    private String token_loja;
    private String apim_loja;
    /**
     * Stored and passed as text, not a boolean; the DAO writes and reads it unchanged.
     */
    private String ativo;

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

    public String getToken_codigo() {
        return token_codigo;
    }

    public void setToken_codigo(String token_codigo) {
        this.token_codigo = token_codigo;
    }

    public String getToken_loja() {
        return token_loja;
    }

    public void setToken_loja(String token_loja) {
        this.token_loja = token_loja;
    }

    public String getApim_loja() {
        return apim_loja;
    }

    public void setApim_loja(String apim_loja) {
        this.apim_loja = apim_loja;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

}
