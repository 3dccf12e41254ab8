package Mdfe;

/**
 * An unloading city of an MDF-e (table mdfeMunDescarga), with its IBGE code and name.
 */
public class MdfeMunDescarga {

    private int id;
    private int id_mdfe;
    /**
     * Both the id_cidade link and the code and name are stored; nothing here keeps them in step.
     */
    private int id_cidade;
    /**
     * Code and name are text; the field names match the cMunDescarga and xMunDescarga elements of
     * the MDF-e XML.
     */
    private String cMunDescarga;
    private String xMunDescarga;

    public MdfeMunDescarga() {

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

    public int getId_cidade() {
        return id_cidade;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    public String getcMunDescarga() {
        return cMunDescarga;
    }

    public void setcMunDescarga(String cMunDescarga) {
        this.cMunDescarga = cMunDescarga;
    }

    public String getxMunDescarga() {
        return xMunDescarga;
    }

    public void setxMunDescarga(String xMunDescarga) {
        this.xMunDescarga = xMunDescarga;
    }
}
