/*
 * Holds one company's settings for the integration: company id, environment label, account id,
 * token and an active flag. AlleRioConfigDao reads and writes them in the lcpayconfig table.
 */
package AlleRio;

public class AlleRioConfig {

    /**
     * Stays 0 until loaded from a stored row; AlleRioConfigDao.alterar uses it to choose which row
     * to update.
     */
    private int id = 0;
    private int id_empresa = 0;
    private String ambiente = null;
    private String accountid = null;
    private String token_codigo = null;
    private String ativo = null;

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

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getToken_codigo() {
        return token_codigo;
    }

    public void setToken_codigo(String token_codigo) {
        this.token_codigo = token_codigo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

}
