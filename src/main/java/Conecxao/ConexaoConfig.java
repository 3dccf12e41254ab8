package Conecxao;

/**
 * Database connection settings, filled from the plain settings file by Funcoes.getRedeTxt() and kept
 * in CyroDor_2.getConexaoConfig(). The defaults point at MariaDB on this machine.
 */
public class ConexaoConfig {
    /**
     * Defaults for any value the settings file does not set: a MariaDB server on this machine at
     * the standard port 3306.
     */
    private String host = "127.0.0.1";
    private int porta = 3306;
    /**
     * Name of the database selected once connected. It may not exist yet on a new install.
     */
    private String banco = "lc_sistemas";
    private String usuario = "lc";
    private String senha = "lc";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {
        this.porta = porta;
    }

    public String getBanco() {
        return banco;
    }

    public void setBanco(String banco) {
        this.banco = banco;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
