/*
 * Mutable holder for one cargo quantity line tied to a CT-e through id_cte, with a unit code, a
 * measure type and two double values (qcarga and vcargaaverb). It has only getters and setters and
 * no validation: numbers start at 0 and strings at null until they are set.
 */
package Cte;

public class CteQtdeCarga {

    private int id;
    /**
     * Holds the id of the owning CT-e record.
     */
    private int id_cte;
    private String cunid;
    private String tpmed;
    private double qcarga;
    private double vcargaaverb;

    public CteQtdeCarga() {

    }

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

    public String getCunid() {
        return cunid;
    }

    public void setCunid(String cunid) {
        this.cunid = cunid;
    }

    public String getTpmed() {
        return tpmed;
    }

    public void setTpmed(String tpmed) {
        this.tpmed = tpmed;
    }

    public double getQcarga() {
        return qcarga;
    }

    public void setQcarga(double qcarga) {
        this.qcarga = qcarga;
    }

    public double getVcargaaverb() {
        return vcargaaverb;
    }

    public void setVcargaaverb(double vcargaaverb) {
        this.vcargaaverb = vcargaaverb;
    }
}
