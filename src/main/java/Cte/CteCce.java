/*
 * Plain data holder for one correction record tied to a transport document. It pairs what was
 * changed (group, field, new value, item number) with the response fields cstat, xmotivo,
 * nseqevento, dhregevento and nprot, all kept as strings. Getters and setters only copy values,
 * with no checks or conversion.
 */
package Cte;

public class CteCce {

    private int id;
    /**
     * Numeric link to the parent document. It is set apart from the cte field below, so nothing
     * keeps the two in step, and a caller that changes one must also change the other.
     */
    private int id_cte;
    private String grupo_alterado;
    private String campo_alterado;
    private String valor_alterado;
    /**
     * Kept as text rather than a number, so leading zeros or blanks pass through unchanged.
     */
    private String nro_itemalterado;
    private String cstat;
    private String xmotivo;
    private String nseqevento;
    private String dhregevento;
    private String nprot;
    /**
     * Object reference to the parent document, null until setCte is called.
     */
    private Cte_2 cte;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGrupo_alterado() {
        return grupo_alterado;
    }

    public void setGrupo_alterado(String grupo_alterado) {
        this.grupo_alterado = grupo_alterado;
    }

    public String getCampo_alterado() {
        return campo_alterado;
    }

    public void setCampo_alterado(String campo_alterado) {
        this.campo_alterado = campo_alterado;
    }

    public String getValor_alterado() {
        return valor_alterado;
    }

    public void setValor_alterado(String valor_alterado) {
        this.valor_alterado = valor_alterado;
    }

    public String getNro_itemalterado() {
        return nro_itemalterado;
    }

    public void setNro_itemalterado(String nro_itemalterado) {
        this.nro_itemalterado = nro_itemalterado;
    }

    public int getId_cte() {
        return id_cte;
    }

    public void setId_cte(int id_cte) {
        this.id_cte = id_cte;
    }

    public Cte_2 getCte() {
        return cte;
    }

    public void setCte(Cte_2 cte) {
        this.cte = cte;
    }

    public String getCstat() {
        return cstat;
    }

    public void setCstat(String cstat) {
        this.cstat = cstat;
    }

    public String getXmotivo() {
        return xmotivo;
    }

    public void setXmotivo(String xmotivo) {
        this.xmotivo = xmotivo;
    }

    public String getNseqevento() {
        return nseqevento;
    }

    public void setNseqevento(String nseqevento) {
        this.nseqevento = nseqevento;
    }

    public String getDhregevento() {
        return dhregevento;
    }

    public void setDhregevento(String dhregevento) {
        this.dhregevento = dhregevento;
    }

    public String getNprot() {
        return nprot;
    }

    public void setNprot(String nprot) {
        this.nprot = nprot;
    }
        
    
}
