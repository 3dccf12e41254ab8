/*
 * Links a route to a client by id, nested in FvRota.rotacliente; idCliente is set-only but is
 * still serialized.
 */
package LC_FV;

/**
 * A client on a sales route.
 */
public class FvRotaCliente {

    private int idRota;
    private int idCliente;

    public int getIdRota() {
        return idRota;
    }

    public void setIdRota(int idRota) {
        this.idRota = idRota;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }
}
