/*
 * Plain data holder for one event record: two int keys start at 0 and sixteen String fields start
 * explicitly at null, each exposed through a matching getter and setter with no checks or
 * conversion. Nothing is computed or validated here, so an object filled by callers carries
 * exactly what was set, and unset strings stay null rather than empty.
 */
package Mdfe;

public class MdfeEvento {
    /**
     * Both int ids default to 0, and an int cannot hold null, so an id never set cannot be told
     * apart from one explicitly set to 0.
     */
    private int id = 0;
    private int id_mdfe = 0;
    /**
     * The two fields prefixed evIncCondutorMDFe_ form one group and the six prefixed evIncDFeMDFe_
     * form another; each field is stored independently, so filling one group does not clear the
     * other.
     */
    private String evIncCondutorMDFe_xnome =null;
    private String evIncCondutorMDFe_cpf = null;
    private String evIncDFeMDFe_nprot = null;
    private String evIncDFeMDFe_cmuncarrega = null;
    private String evIncDFeMDFe_xmuncarrega = null;
    private String evIncDFeMDFe_cmundescarga = null;
    private String evIncDFeMDFe_xmundescarga = null;
    private String evIncDFeMDFe_chnfecte = null;
    /**
     * From here on the fields carry no prefix and are stored separately from the grouped fields
     * above.
     */
    private String chmdfe = null;
    private String tpevento = null;
    private String xevento = null;
    /**
     * The sequence number and timestamp are kept as String rather than numbers or dates, so any
     * ordering or arithmetic on them needs parsing by the caller; a null here stays null through
     * the getter.
     */
    private String nseqevento = null;
    private String dhregevento = null;
    private String cstat = null;
    private String xmotivo = null;
    private String nprot = null;

    /**
     * Empty constructor; every field keeps the initializer given in its declaration.
     */
    public MdfeEvento(){
        
    }
    
    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id=id;
    }
    
    public int getId_mdfe(){
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe){
        this.id_mdfe=id_mdfe;
    }

    public String getEvIncCondutorMDFe_xnome() {
        return evIncCondutorMDFe_xnome;
    }

    public void setEvIncCondutorMDFe_xnome(String evIncCondutorMDFe_xnome) {
        this.evIncCondutorMDFe_xnome = evIncCondutorMDFe_xnome;
    }

    public String getEvIncCondutorMDFe_cpf() {
        return evIncCondutorMDFe_cpf;
    }

    public void setEvIncCondutorMDFe_cpf(String evIncCondutorMDFe_cpf) {
        this.evIncCondutorMDFe_cpf = evIncCondutorMDFe_cpf;
    }

    public String getEvIncDFeMDFe_nprot() {
        return evIncDFeMDFe_nprot;
    }

    public void setEvIncDFeMDFe_nprot(String evIncDFeMDFe_nprot) {
        this.evIncDFeMDFe_nprot = evIncDFeMDFe_nprot;
    }

    public String getEvIncDFeMDFe_cmuncarrega() {
        return evIncDFeMDFe_cmuncarrega;
    }

    public void setEvIncDFeMDFe_cmuncarrega(String evIncDFeMDFe_cmuncarrega) {
        this.evIncDFeMDFe_cmuncarrega = evIncDFeMDFe_cmuncarrega;
    }

    public String getEvIncDFeMDFe_xmuncarrega() {
        return evIncDFeMDFe_xmuncarrega;
    }

    public void setEvIncDFeMDFe_xmuncarrega(String evIncDFeMDFe_xmuncarrega) {
        this.evIncDFeMDFe_xmuncarrega = evIncDFeMDFe_xmuncarrega;
    }

    public String getEvIncDFeMDFe_cmundescarga() {
        return evIncDFeMDFe_cmundescarga;
    }

    public void setEvIncDFeMDFe_cmundescarga(String evIncDFeMDFe_cmundescarga) {
        this.evIncDFeMDFe_cmundescarga = evIncDFeMDFe_cmundescarga;
    }

    public String getEvIncDFeMDFe_xmundescarga() {
        return evIncDFeMDFe_xmundescarga;
    }

    public void setEvIncDFeMDFe_xmundescarga(String evIncDFeMDFe_xmundescarga) {
        this.evIncDFeMDFe_xmundescarga = evIncDFeMDFe_xmundescarga;
    }

    public String getEvIncDFeMDFe_chnfecte() {
        return evIncDFeMDFe_chnfecte;
    }

    public void setEvIncDFeMDFe_chnfecte(String evIncDFeMDFe_chnfecte) {
        this.evIncDFeMDFe_chnfecte = evIncDFeMDFe_chnfecte;
    }

    public String getChmdfe() {
        return chmdfe;
    }

    public void setChmdfe(String chmdfe) {
        this.chmdfe = chmdfe;
    }

    public String getTpevento() {
        return tpevento;
    }

    public void setTpevento(String tpevento) {
        this.tpevento = tpevento;
    }

    public String getXevento() {
        return xevento;
    }

    public void setXevento(String xevento) {
        this.xevento = xevento;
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

    public String getNprot() {
        return nprot;
    }

    /**
     * Setters store the reference as given, so null or an empty string is accepted and returned
     * unchanged by the matching getter.
     */
    public void setNprot(String nprot) {
        this.nprot = nprot;
    }
}
