/*
 * Holds one stored XML text together with its own id and the id_nfce of the note it belongs to,
 * through plain getters and setters.
 */
package Nfce;

public class NfceXML
{
    private int id;
    private int id_nfce;
    private String xml;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId_nfce()
    {
        return id_nfce;
    }

    public void setId_nfce(int id_nfce)
    {
        this.id_nfce = id_nfce;
    }

    public String getXml()
    {
        return xml;
    }

    public void setXml(String xml)
    {
        this.xml = xml;
    }
}
