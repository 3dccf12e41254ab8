/*
 * Plain holder for a dispatch header, with int ids starting at 0 and the date-time kept as text.
 */
package Expedicao;

/**
 * Header of one dispatch (table expedicao). The id is filled by ExpedicaoDao after the insert.
 */
public class Expedicao_2 {

    private int id = 0;
    private int id_empresa = 0;
    /**
     * Only a getter exists for this field, so outside reflection it keeps its initial 0 on every
     * instance.
     */
    private int id_expedicaoEnd = 0;
    private int id_usuario = 0;
    private String data_hora;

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

    public int getId_expedicaoEnd() {
        return id_expedicaoEnd;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

}
