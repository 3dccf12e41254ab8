/*
 * Plain mutable bean with three int ids and four strings (modelo, chNFeCTe, segCodBarra,
 * xMunDescarga), one getter and setter per field, and no validation. The ints start at 0 and the
 * strings at null until set.
 */
package Mdfe;

public class MdfeNfeCte {
    private int id;
    private int id_mdfe;
    /**
     * This is a third id, separate from id_mdfe; nothing here checks that the two ids are
     * consistent.
     */
    private int id_MdfeMunDescarga;
    private String modelo;
    private String chNFeCTe;
    private String segCodBarra;
    private String xMunDescarga;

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

    public int getId_MdfeMunDescarga() {
        return id_MdfeMunDescarga;
    }

    public void setId_MdfeMunDescarga(int id_MdfeMunDescarga) {
        this.id_MdfeMunDescarga = id_MdfeMunDescarga;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getChNFeCTe() {
        return chNFeCTe;
    }

    public void setChNFeCTe(String chNFeCTe) {
        this.chNFeCTe = chNFeCTe;
    }

    public String getxMunDescarga() {
        return xMunDescarga;
    }

    public void setxMunDescarga(String xMunDescarga) {
        this.xMunDescarga = xMunDescarga;
    }

    public String getSegCodBarra() {
        return segCodBarra;
    }

    public void setSegCodBarra(String segCodBarra) {
        this.segCodBarra = segCodBarra;
    }
}
