/*
 * Plain data holder with a getter and setter for each field and no logic; the int fields start at
 * 0 and tipo at null, so an unset record reads as zero ids and a null tipo.
 */
package Nfe;

public class NfeSaiEnt {

    private int id = 0;
    private int id_nfe = 0;
    private int id_controle = 0;
    private String tipo = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfe() {
        return id_nfe;
    }

    public void setId_nfe(int id_nfe) {
        this.id_nfe = id_nfe;
    }

    public int getId_controle() {
        return id_controle;
    }

    public void setId_controle(int id_controle) {
        this.id_controle = id_controle;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

}
