package Gourmet;

import Usuario.Usuario_2;

/**
 * One kitchen order of a gourmet table or tab (table gourmetpedido): who took it, when and its note.
 * The items point back to it by id_gourmetpedido. usuario is filled only for printing.
 */
public class GourmetPedido {

    private int id = 0;
    private int id_usuario = 0;
    private String data_hora = null;
    private String obs = null;
    /**
     * usuario starts as an empty Usuario_2, not null, so printing code can read it without a null
     * check. It is not kept in step with id_usuario.
     */
    private Usuario_2 usuario = new Usuario_2();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario_2 usuario) {
        this.usuario = usuario;
    }
}
