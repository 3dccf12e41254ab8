/*
 * Holds a CNPJ look-up answer: the HTTP code and message, and the company's registration fields as
 * text.
 */
package LC_RECEITAWS;

/**
 * Answer of the CNPJ look-up (ReceitaWS): the HTTP status and message, and the company's
 * registration data.
 */
public class RwsRet {

    /**
     * Unlike in PlacasRet, these two fields are not transient, so a JSON reader such as Gson would
     * fill them from keys of the same name.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * status is a field of the answer body and is separate from responseCode, which holds the HTTP
     * status.
     */
    private String status;
    /**
     * Kept as text, so any formatting the service applies, such as dots and slashes, is preserved.
     */
    private String cnpj;
    private String nome;
    private String fantasia;
    private String logradouro;
    /**
     * numero is text because a street number may hold letters or be empty.
     */
    private String numero;
    private String complemento;
    private String bairro;
    /**
     * A string, so leading zeros in the postal code are kept.
     */
    private String cep;
    private String municipio;
    private String uf;
    private String email;
    private String telefone;
    /**
     * situacao holds the registration status as text, with no mapping to fixed values.
     */
    private String situacao;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }
}
