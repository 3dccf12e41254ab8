/*
 * NfceConfig is a mutable holder of settings values, each kept in a private field and read or
 * written through a plain getter and setter pair. No method checks, converts or links values, so
 * the object holds exactly what was last set. Two int fields start at 0, most String fields start
 * as an empty string, and two String fields start as null.
 */
package Nfce;

public class NfceConfig {
    /**
     * Both int fields default to 0, so a config that was never filled in cannot be told apart by
     * these alone from one explicitly set to 0.
     */
    private int id = 0;
    private int id_empresa = 0;
    /**
     * Initialising to an empty string means the matching getter returns "" rather than null until
     * a setter runs.
     */
    private String cert_codigouf = "";
    private String cert_tipo = "";
    private String cert_descricao = "";
    /**
     * cert_senha is held and returned as the same String it was set to, with no transformation.
     */
    private String cert_senha = "";
    private String danfe_idtoken = "";
    private String danfe_codcsc = "";
    private String danfe_urlconsulta = "";
    /**
     * danfe_urlqrcode has no initializer, unlike the fields around it, so getDanfe_urlqrcode
     * returns null until it is set.
     */
    private String danfe_urlqrcode;
    /**
     * monitor_delay is kept as text; any conversion to a number has to happen in the caller.
     */
    private String monitor_delay = "";
    private String monitor_ambiente = "";
    private String monitor_justcontingencia = "";
    private String monitor_natureza = "";
    /**
     * monitor_modoemissor also has no initializer and stays null until setMonitor_modoemissor is
     * called.
     */
    private String monitor_modoemissor;

    public int getId() {
        return id;
    }

    /**
     * Every setter stores its argument as given, including null or an empty string, so a field
     * that started as "" can later read back as null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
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

    public String getDanfe_idtoken() {
        return danfe_idtoken;
    }

    public void setDanfe_idtoken(String danfe_idtoken) {
        this.danfe_idtoken = danfe_idtoken;
    }

    public String getDanfe_codcsc() {
        return danfe_codcsc;
    }

    public void setDanfe_codcsc(String danfe_codcsc) {
        this.danfe_codcsc = danfe_codcsc;
    }

    public String getDanfe_urlconsulta() {
        return danfe_urlconsulta;
    }

    public void setDanfe_urlconsulta(String danfe_urlconsulta) {
        this.danfe_urlconsulta = danfe_urlconsulta;
    }

    public String getMonitor_delay() {
        return monitor_delay;
    }

    public void setMonitor_delay(String monitor_delay) {
        this.monitor_delay = monitor_delay;
    }

    public String getMonitor_ambiente() {
        return monitor_ambiente;
    }

    public void setMonitor_ambiente(String monitor_ambiente) {
        this.monitor_ambiente = monitor_ambiente;
    }

    public String getMonitor_justcontingencia() {
        return monitor_justcontingencia;
    }

    public void setMonitor_justcontingencia(String monitor_justcontingencia) {
        this.monitor_justcontingencia = monitor_justcontingencia;
    }

    public String getCert_codigouf() {
        return cert_codigouf;
    }

    public void setCert_codigouf(String cert_codigouf) {
        this.cert_codigouf = cert_codigouf;
    }

    public String getMonitor_natureza() {
        return monitor_natureza;
    }

    public void setMonitor_natureza(String monitor_natureza) {
        this.monitor_natureza = monitor_natureza;
    }

    public String getDanfe_urlqrcode() {
        return danfe_urlqrcode;
    }

    public void setDanfe_urlqrcode(String danfe_urlqrcode) {
        this.danfe_urlqrcode = danfe_urlqrcode;
    }

    public String getMonitor_modoemissor() {
        return monitor_modoemissor;
    }

    public void setMonitor_modoemissor(String monitor_modoemissor) {
        this.monitor_modoemissor = monitor_modoemissor;
    }

}
