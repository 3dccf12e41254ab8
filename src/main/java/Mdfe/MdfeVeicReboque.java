/*
 * Holds one trailer row as a mutable bean: its own id, an id_mdfe int, vehicle data and a group of
 * prop_ fields, each reached through a plain getter and setter with no checks. Instances sit in
 * the listaMdfeVeicReboques list of Mdfe_2, but adding one to that list does not set id_mdfe, and
 * nothing shown ties it to Mdfe_2.getId(), so the caller has to fill it in.
 */
package Mdfe;

public class MdfeVeicReboque {

    private int id;
    private int id_mdfe;
    private String cint;
    private String placa;
    private String renavam;
    /**
     * Tara and the two capacity fields are doubles here, while Mdfe_2 keeps its veicTracao_ fields
     * of the same names as Strings, so copying between them needs an explicit parse or format.
     */
    private double tara;
    private double capkg;
    private double capm3;
    private String tpcar;
    private String uf;
    /**
     * The prop_ fields are independent Strings; any mix of set and null values is accepted, since
     * nothing checks them together.
     */
    private String prop_cnpjcpf;
    private String prop_rntrc;
    private String prop_xnome;
    private String prop_ie;
    private String prop_uf;
    private String prop_tpprop;

    /**
     * Spells out the Java defaults for every field, 0 for the numbers and null for the Strings, so
     * a fresh instance reports 0 from getId and getId_mdfe and null from every String getter until
     * set; code reading it must handle those nulls.
     */
    public MdfeVeicReboque() {
        this.id = 0;
        this.id_mdfe = 0;
        this.cint = null;
        this.placa = null;
        this.renavam = null;
        this.tara = 0;
        this.capkg = 0;
        this.capm3 = 0;
        this.tpcar = null;
        this.uf = null;
        this.prop_cnpjcpf = null;
        this.prop_rntrc = null;
        this.prop_xnome = null;
        this.prop_ie = null;
        this.prop_uf = null;
        this.prop_tpprop = null;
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

    public String getCint() {
        return cint;
    }

    public void setCint(String cint) {
        this.cint = cint;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public double getTara() {
        return tara;
    }

    public void setTara(double tara) {
        this.tara = tara;
    }

    public double getCapkg() {
        return capkg;
    }

    public void setCapkg(double capkg) {
        this.capkg = capkg;
    }

    public double getCapm3() {
        return capm3;
    }

    public void setCapm3(double capm3) {
        this.capm3 = capm3;
    }

    public String getTpcar() {
        return tpcar;
    }

    public void setTpcar(String tpcar) {
        this.tpcar = tpcar;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getProp_cnpjcpf() {
        return prop_cnpjcpf;
    }

    public void setProp_cnpjcpf(String prop_cnpjcpf) {
        this.prop_cnpjcpf = prop_cnpjcpf;
    }

    public String getProp_rntrc() {
        return prop_rntrc;
    }

    public void setProp_rntrc(String prop_rntrc) {
        this.prop_rntrc = prop_rntrc;
    }

    public String getProp_xnome() {
        return prop_xnome;
    }

    public void setProp_xnome(String prop_xnome) {
        this.prop_xnome = prop_xnome;
    }

    public String getProp_ie() {
        return prop_ie;
    }

    public void setProp_ie(String prop_ie) {
        this.prop_ie = prop_ie;
    }

    public String getProp_uf() {
        return prop_uf;
    }

    public void setProp_uf(String prop_uf) {
        this.prop_uf = prop_uf;
    }

    public String getProp_tpprop() {
        return prop_tpprop;
    }

    public void setProp_tpprop(String prop_tpprop) {
        this.prop_tpprop = prop_tpprop;
    }
}
