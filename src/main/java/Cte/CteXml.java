/*
 * Mutable holder pairing an XML string with a status code and a reason text for the CT-e
 * identified by id_cte, with accessors only.
 */
package Cte;

public class CteXml {

    /**
     * Explicit initial values of 0 and null match the Java defaults, so a new instance has no XML
     * or status until the setters run.
     */
    private int id = 0;
    private int id_cte = 0;
    private String xml = null;
    private String cstatus = null;
    private String xmotivo = null;

    public CteXml() {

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

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getXmotivo() {
        return xmotivo;
    }

    public void setXmotivo(String xmotivo) {
        this.xmotivo = xmotivo;
    }
}
