/*
 * Holds one instalment nested in FvRenmeFen.renmeFenParcela; idRenmeFen is set apart from the
 * parent's list, so nothing here forces the two to agree.
 */
package LC_FV;

/**
 * One instalment (days after the sale) of a payment plan.
 */
public class FvRenmeFenParcela {

    private int id;
    private int idRenmeFen;
    /**
     * dias is an int, so 0 is sent when it is unset.
     */
    private int dias;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdRenmeFen(int idRenmeFen) {
        this.idRenmeFen = idRenmeFen;
    }

    public int getDias() {
        return dias;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
