/*
 * Plain bean for one atualiza row: the two ids start at 0 and every string starts null, and
 * setters store values unchanged with no parsing or check.
 */
package Atualiza;

/**
 * One run of a price/table update (table atualiza): module, file version, reference and validity.
 */
public class Atualiza_2 {

    private int id_empresa = 0;
    private int id_usuario = 0;
    /**
     * data_hora and vigencia are text, not dates, so any format, empty or null, is kept as given.
     */
    private String data_hora;
    private String modulo;
    private String versao;
    private String referencia;
    private String vigencia;
    /**
     * ip is a plain String; nothing here checks that it is a valid address.
     */
    private String ip;

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    /**
     * Any int is accepted; 0 is also what an unset user id reads.
     */
    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getModulo() {
        return modulo;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
