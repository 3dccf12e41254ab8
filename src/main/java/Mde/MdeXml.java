/*
 * Pairs a stored XML string with the id_mde of its Mde_2 row. id stays 0 in this code, and
 * MdeProcessos stores xmlCompress output in xml.
 */
package Mde;

public class MdeXml {
    
    private int id = 0;
    private int id_mde = 0;
    private String xml = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_mde() {
        return id_mde;
    }

    public void setId_mde(int id_mde) {
        this.id_mde = id_mde;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }
    
}
