/*
 * Data holder that links a chave, pin and dprev to a transport document through id_cte. Strings
 * start as null, and id and id_cte start at 0.
 */
package Cte;

public class CteDocNfe {
    
    private int id;
    private int id_cte;
    /**
     * Stored as a plain string with no length or format check.
     */
    private String chave;
    private String pin;
    private String dprev;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cte() {
        return id_cte;
    }

    public void setId_cte(int id_cte) {
        this.id_cte = id_cte;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getDprev() {
        return dprev;
    }

    public void setDprev(String dprev) {
        this.dprev = dprev;
    }
    
}
