/*
 * Holds the header of one sync, stored in FvSyncCadastro.sincronismo and written by Gson in FvWs
 * as a nested JSON object beside the registry lists. The fields are plain values with no checks.
 * The order pull in FvWs.getPedidos takes its own token argument rather than reading one from
 * here.
 */
package LC_FV;

/**
 * Who sends a sync to the sales force: the machine, its token, the versions and the period covered.
 */
public class FvSincronismo {

    private int idEmpresa;
    /**
     * ip, ipPublico, hostName and mac are Strings with no format check; null ones are left out of
     * the JSON.
     */
    private String ip;
    private String ipPublico;
    private String hostName;
    private String mac;
    /**
     * tokenSincronizador travels inside the POST body, not as the Token header that
     * FvWs.getPedidos sets.
     */
    private String tokenSincronizador;
    private String versaoLcSistemas;
    private String versaoSincronizador;
    /**
     * The period bounds are set-only Strings, so their date format is up to the caller.
     */
    private String periodoInicial;
    private String periodoFinal;

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpPublico() {
        return ipPublico;
    }

    public void setIpPublico(String ipPublico) {
        this.ipPublico = ipPublico;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTokenSincronizador() {
        return tokenSincronizador;
    }

    public void setTokenSincronizador(String tokenSincronizador) {
        this.tokenSincronizador = tokenSincronizador;
    }

    public void setVersaoLcSistemas(String versaoLcSistemas) {
        this.versaoLcSistemas = versaoLcSistemas;
    }

    public String getVersaoSincronizador() {
        return versaoSincronizador;
    }

    public void setVersaoSincronizador(String versaoSincronizador) {
        this.versaoSincronizador = versaoSincronizador;
    }

    public void setPeriodoInicial(String periodoInicial) {
        this.periodoInicial = periodoInicial;
    }

    public void setPeriodoFinal(String periodoFinal) {
        this.periodoFinal = periodoFinal;
    }
}
