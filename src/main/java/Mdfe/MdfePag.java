/*
 * Mutable bean holding one record's scalar fields and two owned child lists, of MdfePagComp and
 * MdfePagPrazo entries, with a getter and setter per field. Nothing validates or converts the
 * values: the indicator fields are stored as whatever strings are given, and amounts are doubles.
 */
package Mdfe;

import java.util.ArrayList;

public class MdfePag {
    private int id;
    private int id_mdfe;
    private String tipo;
    private String cnpj_cpf;
    private String xnome;
    /**
     * Amounts are doubles, so decimal values such as 0.1 are held inexactly.
     */
    private double vcontrato;
    private String indaltodesemp;
    private String indpag;
    private double vadiant;
    private String indantecipaadiant;
    private String tpantecip;
    private String banc_codbanco;
    private String banc_codagencia;
    private String banc_cnpjipef;
    private String banc_pix;

    /**
     * Each instance gets its own empty list, so the getter never returns null unless the setter
     * was given null.
     */
    private ArrayList<MdfePagComp> listaMdfePagComp= new ArrayList<>();
    private ArrayList<MdfePagPrazo> listaMdfePagPrazo= new ArrayList<>();
    
    /**
     * The constructor assigns the defaults Java already gives these fields: 0 for ids, 0.00 for
     * amounts and null for strings. cnpj_cpf is not assigned here but still starts null. The two
     * lists are created by their initializers before this body runs.
     */
    public MdfePag(){
        id=0;
        id_mdfe=0;
        tipo = null;
        xnome = null;
        vcontrato = 0.00;
        indaltodesemp = null;
        indpag = null;
        vadiant = 0.00;
        indantecipaadiant = null;
        tpantecip = null;
        banc_codbanco = null;
        banc_codagencia = null;
        banc_cnpjipef = null;
        banc_pix = null;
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

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCnpj_cpf() {
        return cnpj_cpf;
    }

    public void setCnpj_cpf(String cnpj_cpf) {
        this.cnpj_cpf = cnpj_cpf;
    }

    public String getXnome() {
        return xnome;
    }

    public void setXnome(String xnome) {
        this.xnome = xnome;
    }

    public double getVcontrato() {
        return vcontrato;
    }

    public void setVcontrato(double vcontrato) {
        this.vcontrato = vcontrato;
    }

    public String getIndaltodesemp() {
        return indaltodesemp;
    }

    public void setIndaltodesemp(String indaltodesemp) {
        this.indaltodesemp = indaltodesemp;
    }

    public String getIndpag() {
        return indpag;
    }

    public void setIndpag(String indpag) {
        this.indpag = indpag;
    }

    public double getVadiant() {
        return vadiant;
    }

    public void setVadiant(double vadiant) {
        this.vadiant = vadiant;
    }

    public String getIndantecipaadiant() {
        return indantecipaadiant;
    }

    public void setIndantecipaadiant(String indantecipaadiant) {
        this.indantecipaadiant = indantecipaadiant;
    }

    public String getTpantecip() {
        return tpantecip;
    }

    public void setTpantecip(String tpantecip) {
        this.tpantecip = tpantecip;
    }

    public String getBanc_codbanco() {
        return banc_codbanco;
    }

    public void setBanc_codbanco(String banc_codbanco) {
        this.banc_codbanco = banc_codbanco;
    }

    public String getBanc_codagencia() {
        return banc_codagencia;
    }

    public void setBanc_codagencia(String banc_codagencia) {
        this.banc_codagencia = banc_codagencia;
    }

    public String getBanc_cnpjipef() {
        return banc_cnpjipef;
    }

    public void setBanc_cnpjipef(String banc_cnpjipef) {
        this.banc_cnpjipef = banc_cnpjipef;
    }

    public String getBanc_pix() {
        return banc_pix;
    }

    public void setBanc_pix(String banc_pix) {
        this.banc_pix = banc_pix;
    }

    /**
     * This returns the held list itself, not a copy, so items added through it become part of this
     * object.
     */
    public ArrayList<MdfePagComp> getListaMdfePagComp() {
        return listaMdfePagComp;
    }

    /**
     * This replaces the list reference and keeps the caller's list, so later changes the caller
     * makes to it appear here.
     */
    public void setListaMdfePagComp(ArrayList<MdfePagComp> listaMdfePagComp) {
        this.listaMdfePagComp = listaMdfePagComp;
    }

    /**
     * As with the component list, this returns the list held by this object, not a copy.
     */
    public ArrayList<MdfePagPrazo> getListaMdfePagPrazo() {
        return listaMdfePagPrazo;
    }

    /**
     * The given list is shared rather than copied, and passing null makes the getter return null.
     */
    public void setListaMdfePagPrazo(ArrayList<MdfePagPrazo> listaMdfePagPrazo) {
        this.listaMdfePagPrazo = listaMdfePagPrazo;
    }
    
    
}
