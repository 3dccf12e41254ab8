/*
 * Holds one company's Mde settings: environment, state code, and the certificate's type,
 * description and password, keyed by id and tied to a company by id_empresa.
 */
package Mde;

public class MdeConfig {

    /**
     * The row's own key; id_empresa links the settings to their company.
     */
    private int id;
    private int id_empresa;
    /**
     * Kept as text, as are codigouf and the certificate fields; nothing here checks their values.
     */
    private String ambiente;
    private String codigouf;
    private String cert_tipo;
    private String cert_descricao;
    private String cert_senha;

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

    public String getCodigouf() {
        return codigouf;
    }

    public void setCodigouf(String codigouf) {
        this.codigouf = codigouf;
    }

    public String getCert_tipo() {
        return cert_tipo;
    }

    public void setCert_tipo(String cert_tipo) {
        this.cert_tipo = cert_tipo;
    }

    public String getCert_descricao() {
        return cert_descricao;
    }

    public void setCert_descricao(String cert_descricao) {
        this.cert_descricao = cert_descricao;
    }

    public String getCert_senha() {
        return cert_senha;
    }

    public void setCert_senha(String cert_senha) {
        this.cert_senha = cert_senha;
    }
}
