/*
 * Holds one record with serial, key, validity and registration dates, history, version and module
 * text, together with numeric id, realtime and remaining-day values. Every value is set through
 * plain accessors with no checks or conversions.
 */
package Pc;

public class Pc_2 {

    private int id;
    private String serial;
    private String chave;
    /**
     * Both dates are stored as text, so comparing or sorting them depends on the format the caller
     * writes.
     */
    private String data_validade;
    private String data_registro;
    /**
     * Kept as an int rather than a boolean, so any integer value is accepted as given.
     */
    private int realtime;
    private String historico;
    private String versao;
    private String modulos;
    /**
     * Day count as an int; the setter stores zero or negative values unchanged.
     */
    private int diaRest;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getData_validade() {
        return data_validade;
    }

    public void setData_validade(String data_validade) {
        this.data_validade = data_validade;
    }

    public String getData_registro() {
        return data_registro;
    }

    public void setData_registro(String data_registro) {
        this.data_registro = data_registro;
    }

    public int getRealtime() {
        return realtime;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public void setModulos(String modulos) {
        this.modulos = modulos;
    }

    public void setDiaRest(int diaRest) {
        this.diaRest = diaRest;
    }
}
