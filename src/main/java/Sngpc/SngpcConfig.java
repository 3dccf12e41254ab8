/*
 * Mutable settings holder with no behaviour of its own: each getter returns exactly what the
 * matching setter last stored, with no validation or conversion. The two int ids start at 0 and
 * the three transmissor strings start at null. The remaining strings have no initializer, so they
 * are also null until set. Callers must therefore handle 0 and null as "not configured yet".
 */
package Sngpc;

public class SngpcConfig {
    /**
     * A value of 0 here and in id_empresa means nothing was assigned, because Java ints cannot be
     * null.
     */
    private int id = 0;
    private int id_empresa = 0;
    private String ambiente = null;

    /**
     * The transmissor values are plain strings stored as given, with no format check on the CPF or
     * e-mail.
     */
    private String cpf_transmissor = null;
    private String email_transmissor = null;
    private String senha_transmissor = null;
    /**
     * These fields rely on Java's default of null, which gives the same starting state as the
     * explicitly nulled fields above.
     */
    private String nome_rt;
    private String crf_rt;
    private String ufcrf_rt;
    /**
     * Kept as a raw String; nothing in this class parses or checks it, so its interpretation
     * belongs to whoever reads it.
     */
    private String parametro_validaestoque;

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public String getCpf_transmissor() {
        return cpf_transmissor;
    }

    public void setCpf_transmissor(String cpf_transmissor) {
        this.cpf_transmissor = cpf_transmissor;
    }

    public String getEmail_transmissor() {
        return email_transmissor;
    }

    public void setEmail_transmissor(String email_transmissor) {
        this.email_transmissor = email_transmissor;
    }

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

    public String getSenha_transmissor() {
        return senha_transmissor;
    }

    public void setSenha_transmissor(String senha_transmissor) {
        this.senha_transmissor = senha_transmissor;
    }

    public String getNome_rt() {
        return nome_rt;
    }

    public void setNome_rt(String nome_rt) {
        this.nome_rt = nome_rt;
    }

    public String getCrf_rt() {
        return crf_rt;
    }

    public void setCrf_rt(String crf_rt) {
        this.crf_rt = crf_rt;
    }

    public String getUfcrf_rt() {
        return ufcrf_rt;
    }

    public void setUfcrf_rt(String ufcrf_rt) {
        this.ufcrf_rt = ufcrf_rt;
    }

    public String getParametro_validaestoque() {
        return parametro_validaestoque;
    }

    public void setParametro_validaestoque(String parametro_validaestoque) {
        this.parametro_validaestoque = parametro_validaestoque;
    }

}
