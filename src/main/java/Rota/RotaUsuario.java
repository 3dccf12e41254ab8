/*
 * Plain data holder with paired getters and setters and no logic. Its ints start at 0 and its
 * strings at null until a setter runs. A Rota_2 keeps objects of this type in its user list.
 */
package Rota;

/**
 * One user (seller) attached to a route (table rotausuario), with the user's name and login read
 * with it.
 */
public class RotaUsuario {

    private int id;
    /**
     * Id of the route this row links to. Separate from id, which is the row's own key.
     */
    private int id_rota;
    private int id_usuario;
    /**
     * Name and login are carried as text alongside id_usuario, so a reader of the route needs no
     * second lookup to show who the user is.
     */
    private String usuario_nome;
    private String usuario_login;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_rota() {
        return id_rota;
    }

    public void setId_rota(int id_rota) {
        this.id_rota = id_rota;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getUsuario_nome() {
        return usuario_nome;
    }

    public void setUsuario_nome(String usuario_nome) {
        this.usuario_nome = usuario_nome;
    }

    public String getUsuario_login() {
        return usuario_login;
    }

    public void setUsuario_login(String usuario_login) {
        this.usuario_login = usuario_login;
    }
}
