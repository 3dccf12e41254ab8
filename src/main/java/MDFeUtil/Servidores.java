package MDFeUtil;

/**
 * The MDF-e settings shared by the web-service classes: environment, state code, A1 certificate and
 * password, and the address of each SEFAZ service. The address base is a setting (system property
 * "lc.sefaz.dfe.url"); by default it points at this machine.
 */
public class Servidores {

    /**
     * These are static, so one setting serves the whole program. Until the setters run, the
     * environment is 2 (homologation) and the state code is 35.
     */
    private static String ambiente = "2";
    private static String cUf = "35";
    private static String tipoCertificado = "A1";
    /**
     * Empty until set; every MDF-e service reads the certificate and password from here.
     */
    private static String certificado = "";
    private static String senha = "";

    public static String getAmbiente() {
        return ambiente;
    }

    public static void setAmbiente(String ambiente) {
        Servidores.ambiente = ambiente;
    }

    public static String getcUf() {
        return cUf;
    }

    public static void setcUf(String cUf) {
        Servidores.cUf = cUf;
    }

    public static String getTipoCertificado() {
        return tipoCertificado;
    }

    public static void setTipoCertificado(String tipoCertificado) {
        Servidores.tipoCertificado = tipoCertificado;
    }

    public static String getCertificado() {
        return certificado;
    }

    public static void setCertificado(String certificado) {
        Servidores.certificado = certificado;
    }

    public static String getSenha() {
        return senha;
    }

    public static void setSenha(String senha) {
        Servidores.senha = senha;
    }

    /**
     * Address of a MDF-e service.
     */
    public static String getUrl(String servico) {
        // Read on every call, so a changed property takes effect at once. A base ending in
        // ".../ws" gives ".../ws/mdfe/MDFeConsulta".
        String base = System.getProperty("lc.sefaz.dfe.url", "http://127.0.0.1:8452/ws/");
        if (!base.endsWith("/")) {
            base += "/";
        }
        return base + "mdfe/" + servico;
    }

    /**
     * Folder holding the MDF-e schemas, used to validate each message before it is sent. Setting:
     * system property "lc.mdfe.schemas".
     */
    public static String getPastaSchemas() {
        // The default is schemas/mdfe under the working directory; it is also read anew on each
        // call.
        return System.getProperty("lc.mdfe.schemas", System.getProperty("user.dir") + "/schemas/mdfe");
    }
}
