/*
 * Holds one loading city of an MDF-e, linked to it by id_mdfe, with a reference to a city record
 * and that city's code and name.
 */
package Mdfe;

/**
 * A loading city of an MDF-e (table mdfeMunCarrega), with its IBGE code and name.
 */
public class MdfeMunCarrega {

    private int id;
    private int id_mdfe;
    /**
     * Links to a city record, while cMunCarrega and xMunCarrega carry the values of the same names
     * that MDFeIncluirDFe places in its event.
     */
    private int id_cidade;
    private String cMunCarrega;
    private String xMunCarrega;

    public MdfeMunCarrega() {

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

    public String getcMunCarrega() {
        return cMunCarrega;
    }

    public void setcMunCarrega(String cMunCarrega) {
        this.cMunCarrega = cMunCarrega;
    }

    public String getxMunCarrega() {
        return xMunCarrega;
    }

    public void setxMunCarrega(String xMunCarrega) {
        this.xMunCarrega = xMunCarrega;
    }
}
