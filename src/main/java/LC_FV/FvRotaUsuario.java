/*
 * Links a route to a user by id, nested in FvRota.rotausuario; idUsuario is set-only but is still
 * serialized.
 */
package LC_FV;

/**
 * A user on a sales route.
 */
public class FvRotaUsuario {

    private int idRota;
    private int idUsuario;

    public int getIdRota() {
        return idRota;
    }

    public void setIdRota(int idRota) {
        this.idRota = idRota;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }
}
