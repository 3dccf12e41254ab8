/*
 * Mutable holder for one group record. It keeps the classification codes (ncm, cest, lista, tipo,
 * codanp) and three sets of tax fields prefixed piscofins_, ipi_ and cbs_. Each set has codes and
 * rates, and piscofins and cbs also have a legal basis text and start and end validity dates, all
 * kept as strings. The group also carries a list of ZaltanoRegra and a list of ZaltanoProduto.
 * Nothing here computes or validates: values go in through setters and come back unchanged through
 * getters.
 */
package Zaltano;

import java.util.ArrayList;

public class ZaltanoGrupo {

    /**
     * The constructor sets this to 0 until setId replaces it.
     */
    private int id;
    private String codigo;
    private String ncm;
    private String cest;
    private String lista;
    private String tipo;
    private String codanp;
    private String piscofins_cstent;
    private String piscofins_cstsai;
    /**
     * Rates are plain doubles with no range check and start at 0.0, so an unset rate reads the
     * same as a real zero rate.
     */
    private double piscofins_aliqpis;
    private double piscofins_aliqcofins;
    private String piscofins_nri;
    private String piscofins_amplegal;
    /**
     * Validity dates are raw strings. No format is parsed or enforced here, and an end date
     * earlier than its start date is accepted.
     */
    private String piscofins_dtvigini;
    private String piscofins_dtvigfin;
    private String ipi_cstent;
    private String ipi_cstsai;
    private double ipi_aliqipi;
    private String ipi_codenq;
    private String ipi_ex;
    /**
     * Each cbs_ code is stored beside its description, cbs_cclasstrib with cbs_descrcclasstrib and
     * cbs_cst with cbs_descrcst, and nothing keeps a pair consistent.
     */
    private String cbs_cclasstrib;
    private String cbs_descrcclasstrib;
    private String cbs_cst;
    private String cbs_descrcst;
    private double cbs_aliquota;
    /**
     * cbs_reducao and cbs_reducaoBcCBS are separate values. Neither is derived from the other or
     * from cbs_aliquota.
     */
    private double cbs_reducao;
    private double cbs_reducaoBcCBS;
    private String cbs_amplegal;
    private String cbs_dtvigini;
    private String cbs_dtvigfin;

    /**
     * The constructor leaves both lists null, so code that reads them before the setters run must
     * handle null.
     */
    private ArrayList<ZaltanoRegra> listaZaltanoRegra;
    private ArrayList<ZaltanoProduto> listaZaltanoProduto;

    /**
     * Sets each scalar field explicitly: strings to null and numbers to 0 or 0.0, the same values
     * Java gives by default. The two lists are not assigned and stay null.
     */
    public ZaltanoGrupo() {
        this.id = 0;
        this.codigo = null;
        this.ncm = null;
        this.cest = null;
        this.lista = null;
        this.tipo = null;
        this.codanp = null;
        this.piscofins_cstent = null;
        this.piscofins_cstsai = null;
        this.piscofins_aliqpis = 0.0;
        this.piscofins_aliqcofins = 0.0;
        this.piscofins_nri = null;
        this.piscofins_amplegal = null;
        this.piscofins_dtvigini = null;
        this.piscofins_dtvigfin = null;
        this.ipi_cstent = null;
        this.ipi_cstsai = null;
        this.ipi_aliqipi = 0.0;
        this.ipi_codenq = null;
        this.ipi_ex = null;
        this.cbs_cclasstrib = null;
        this.cbs_descrcclasstrib = null;
        this.cbs_cst = null;
        this.cbs_descrcst = null;
        this.cbs_aliquota = 0.0;
        this.cbs_reducao = 0.0;
        this.cbs_reducaoBcCBS = 0.0;
        this.cbs_amplegal = null;
        this.cbs_dtvigini = null;
        this.cbs_dtvigfin = null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getLista() {
        return lista;
    }

    public void setLista(String lista) {
        this.lista = lista;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCodanp() {
        return codanp;
    }

    public void setCodanp(String codanp) {
        this.codanp = codanp;
    }

    public String getPiscofins_cstent() {
        return piscofins_cstent;
    }

    public void setPiscofins_cstent(String piscofins_cstent) {
        this.piscofins_cstent = piscofins_cstent;
    }

    public String getPiscofins_cstsai() {
        return piscofins_cstsai;
    }

    public void setPiscofins_cstsai(String piscofins_cstsai) {
        this.piscofins_cstsai = piscofins_cstsai;
    }

    public double getPiscofins_aliqpis() {
        return piscofins_aliqpis;
    }

    public void setPiscofins_aliqpis(double piscofins_aliqpis) {
        this.piscofins_aliqpis = piscofins_aliqpis;
    }

    public double getPiscofins_aliqcofins() {
        return piscofins_aliqcofins;
    }

    public void setPiscofins_aliqcofins(double piscofins_aliqcofins) {
        this.piscofins_aliqcofins = piscofins_aliqcofins;
    }

    public String getPiscofins_nri() {
        return piscofins_nri;
    }

    public void setPiscofins_nri(String piscofins_nri) {
        this.piscofins_nri = piscofins_nri;
    }

    public String getPiscofins_dtvigini() {
        return piscofins_dtvigini;
    }

    public void setPiscofins_dtvigini(String piscofins_dtvigini) {
        this.piscofins_dtvigini = piscofins_dtvigini;
    }

    public String getPiscofins_dtvigfin() {
        return piscofins_dtvigfin;
    }

    public void setPiscofins_dtvigfin(String piscofins_dtvigfin) {
        this.piscofins_dtvigfin = piscofins_dtvigfin;
    }

    public String getIpi_cstent() {
        return ipi_cstent;
    }

    public void setIpi_cstent(String ipi_cstent) {
        this.ipi_cstent = ipi_cstent;
    }

    public String getIpi_cstsai() {
        return ipi_cstsai;
    }

    public void setIpi_cstsai(String ipi_cstsai) {
        this.ipi_cstsai = ipi_cstsai;
    }

    public double getIpi_aliqipi() {
        return ipi_aliqipi;
    }

    public void setIpi_aliqipi(double ipi_aliqipi) {
        this.ipi_aliqipi = ipi_aliqipi;
    }

    public String getIpi_codenq() {
        return ipi_codenq;
    }

    public void setIpi_codenq(String ipi_codenq) {
        this.ipi_codenq = ipi_codenq;
    }

    public String getIpi_ex() {
        return ipi_ex;
    }

    public void setIpi_ex(String ipi_ex) {
        this.ipi_ex = ipi_ex;
    }

    /**
     * @return the listaZaltanoProduto
     */
    public ArrayList<ZaltanoProduto> getListaZaltanoProduto() {
        // Returns the stored list itself, so adding or removing products through it changes this
        // group.
        return listaZaltanoProduto;
    }

    /**
     * @param listaZaltanoProduto the listaZaltanoProduto to set
     */
    public void setListaZaltanoProduto(ArrayList<ZaltanoProduto> listaZaltanoProduto) {
        // Stores the caller's list reference. Later changes the caller makes to that list appear
        // here.
        this.listaZaltanoProduto = listaZaltanoProduto;
    }

    /**
     * @return the listaZaltanoRegra
     */
    public ArrayList<ZaltanoRegra> getListaZaltanoRegra() {
        // Same shared reference as the product list. It is null if setListaZaltanoRegra was never
        // called.
        return listaZaltanoRegra;
    }

    /**
     * @param listaZaltanoRegra the listaZaltanoRegra to set
     */
    public void setListaZaltanoRegra(ArrayList<ZaltanoRegra> listaZaltanoRegra) {
        this.listaZaltanoRegra = listaZaltanoRegra;
    }

    public String getPiscofins_amplegal() {
        return piscofins_amplegal;
    }

    public void setPiscofins_amplegal(String piscofins_amplegal) {
        this.piscofins_amplegal = piscofins_amplegal;
    }

    public String getCbs_cclasstrib() {
        return cbs_cclasstrib;
    }

    public void setCbs_cclasstrib(String cbs_cclasstrib) {
        this.cbs_cclasstrib = cbs_cclasstrib;
    }

    public String getCbs_descrcclasstrib() {
        return cbs_descrcclasstrib;
    }

    public void setCbs_descrcclasstrib(String cbs_descrcclasstrib) {
        this.cbs_descrcclasstrib = cbs_descrcclasstrib;
    }

    public String getCbs_cst() {
        return cbs_cst;
    }

    public void setCbs_cst(String cbs_cst) {
        this.cbs_cst = cbs_cst;
    }

    public String getCbs_descrcst() {
        return cbs_descrcst;
    }

    public void setCbs_descrcst(String cbs_descrcst) {
        this.cbs_descrcst = cbs_descrcst;
    }

    public double getCbs_aliquota() {
        return cbs_aliquota;
    }

    public void setCbs_aliquota(double cbs_aliquota) {
        this.cbs_aliquota = cbs_aliquota;
    }

    public double getCbs_reducao() {
        return cbs_reducao;
    }

    public void setCbs_reducao(double cbs_reducao) {
        this.cbs_reducao = cbs_reducao;
    }

    public double getCbs_reducaoBcCBS() {
        return cbs_reducaoBcCBS;
    }

    /**
     * Stored exactly as given. Setting it does not change cbs_reducao or cbs_aliquota.
     */
    public void setCbs_reducaoBcCBS(double cbs_reducaoBcCBS) {
        this.cbs_reducaoBcCBS = cbs_reducaoBcCBS;
    }

    public String getCbs_amplegal() {
        return cbs_amplegal;
    }

    public void setCbs_amplegal(String cbs_amplegal) {
        this.cbs_amplegal = cbs_amplegal;
    }

    public String getCbs_dtvigini() {
        return cbs_dtvigini;
    }

    public void setCbs_dtvigini(String cbs_dtvigini) {
        this.cbs_dtvigini = cbs_dtvigini;
    }

    public String getCbs_dtvigfin() {
        return cbs_dtvigfin;
    }

    /**
     * Plain text like cbs_dtvigini. Null is accepted, and null is also the value the constructor
     * sets.
     */
    public void setCbs_dtvigfin(String cbs_dtvigfin) {
        this.cbs_dtvigfin = cbs_dtvigfin;
    }

}
