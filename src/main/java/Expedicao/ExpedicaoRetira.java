/*
 * Plain holder for one pick-up: the user id and the dispatch line id it points to, plus date-time
 * and a note as text, with nothing checked on set.
 */
package Expedicao;

/**
 * One pick-up record (table expedicaoRetira) of a dispatch line.
 */
public class ExpedicaoRetira {

    private int id_usuario = 0;
    /**
     * Starts at 0 until setId_expedicaoDet runs; the value is stored as given, with no check that
     * the line exists.
     */
    private int id_expedicaoDet = 0;
    private String data_hora;
    private String obs;

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_expedicaoDet() {
        return id_expedicaoDet;
    }

    public void setId_expedicaoDet(int id_expedicaoDet) {
        this.id_expedicaoDet = id_expedicaoDet;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

}
