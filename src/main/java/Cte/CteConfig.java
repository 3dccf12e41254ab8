/*
 * Holds one company's settings row for the transport document module: state code, environment,
 * certificate type, description and password, series and starting number, all as strings.
 * CteConfigDao fills it from the cteconfig table and writes it back there.
 */
package Cte;

public class CteConfig {

    /**
     * Zero ids and null strings are the defaults. getCteConfig returns an instance still holding
     * them when no row matches, so an id of 0 is how a caller can tell that nothing was loaded.
     */
    private int id = 0;
    private int id_empresa = 0;
    private String codigo_uf = null;
    private String ambiente = null;
    private String cert_tipo = null;
    private String cert_descricao = null;
    private String cert_senha = null;
    private String dados_serie = null;
    /**
     * The DAO's column list uses this name as it stands, so renaming the field or the column has
     * to be done in both places.
     */
    private String dados_numeroincical = null;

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

    public String getCodigo_uf() {
        return codigo_uf;
    }

    public void setCodigo_uf(String codigo_uf) {
        this.codigo_uf = codigo_uf;
    }

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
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

    public String getDados_serie() {
        return dados_serie;
    }

    public void setDados_serie(String dados_serie) {
        this.dados_serie = dados_serie;
    }

    public String getDados_numeroincical() {
        return dados_numeroincical;
    }

    public void setDados_numeroincical(String dados_numeroincical) {
        this.dados_numeroincical = dados_numeroincical;
    }

}
