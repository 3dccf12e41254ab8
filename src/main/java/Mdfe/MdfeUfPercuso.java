package Mdfe;

/**
 * A state the MDF-e route passes through (table mdfeUfPercuso).
 */
public class MdfeUfPercuso {

    private int id;
    private int id_mdfe;
    /**
     * id_estado and UFPer are set separately; nothing here keeps them in step.
     */
    private int id_estado;
    private String UFPer;

    /**
     * Every field starts as 0 or null until set.
     */
    public MdfeUfPercuso() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_mdfe() {
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe) {
        this.id_mdfe = id_mdfe;
    }

    public int getId_estado() {
        return id_estado;
    }

    public void setId_estado(int id_estado) {
        this.id_estado = id_estado;
    }

    public String getUFPer() {
        return UFPer;
    }

    public void setUFPer(String UFPer) {
        this.UFPer = UFPer;
    }
}
