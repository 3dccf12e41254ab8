/*
 * Holds one event registered for a received NF-e and links to its parent record through id_mde. It
 * keeps the event's identity (chNFe, tpEvento, xEvento, nSeqEvento) next to the service's answer
 * (cStat, xMotivo, dhRegEvento, nProt) and a data_hora of its own.
 */
package Mde;

/**
 * A manifestation or other event registered for a received NF-e (table mdeEvento): the
 * returned status, the event type, sequence and protocol.
 */
public class MdeEvento {

    /**
     * The row's own key, separate from id_mde, which points at the record the event belongs to.
     */
    private int id;
    private int id_mde;
    /**
     * cStat and xMotivo hold the returned status code and message as text.
     */
    private String cStat;
    private String xMotivo;
    private String chNFe;
    private String tpEvento;
    private String xEvento;
    /**
     * Kept as a string, like the other event fields; no number is parsed here.
     */
    private String nSeqEvento;
    /**
     * dhRegEvento and data_hora are both plain text, and nothing in this class converts or
     * compares them.
     */
    private String dhRegEvento;
    private String nProt;
    private String data_hora;

    /**
     * Every String field starts null and the two ints start at 0 until the setters run.
     */
    public MdeEvento() {

    }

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

    public String getcStat() {
        return cStat;
    }

    public void setcStat(String cStat) {
        this.cStat = cStat;
    }

    public String getxMotivo() {
        return xMotivo;
    }

    public void setxMotivo(String xMotivo) {
        this.xMotivo = xMotivo;
    }

    public String getChNFe() {
        return chNFe;
    }

    public void setChNFe(String chNFe) {
        this.chNFe = chNFe;
    }

    public String getTpEvento() {
        return tpEvento;
    }

    public void setTpEvento(String tpEvento) {
        this.tpEvento = tpEvento;
    }

    public String getxEvento() {
        return xEvento;
    }

    public void setxEvento(String xEvento) {
        this.xEvento = xEvento;
    }

    public String getnSeqEvento() {
        return nSeqEvento;
    }

    public void setnSeqEvento(String nSeqEvento) {
        this.nSeqEvento = nSeqEvento;
    }

    public String getDhRegEvento() {
        return dhRegEvento;
    }

    public void setDhRegEvento(String dhRegEvento) {
        this.dhRegEvento = dhRegEvento;
    }

    public String getnProt() {
        return nProt;
    }

    public void setnProt(String nProt) {
        this.nProt = nProt;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }
}
