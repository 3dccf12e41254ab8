/*
 * Flat data holder for one fiscal rule row. It holds identification fields (id, codigo, uf,
 * excecao), the ICMS-named rates and reductions, CFOP and CEST codes, desonerado fields, validity
 * dates and a separate block of ibs_ fields. Every getter and setter stores or returns its value
 * unchanged, with no range or format checks, so any meaning is applied by the caller.
 */
package Zaltano;

/**
 * One fiscal rule per Zaltano rule code and UF. Numeric fields start at 0 and text fields at null,
 * so an unset value cannot be told apart from a real 0 rate; check the string fields for null
 * before use.
 */
public class ZaltanoRegra {

    /**
     * An id of 0 means the object has not been given a row id.
     */
    private int id = 0;
    /**
     * codigo and uf start as null, so a rule that was never filled has neither of the values that
     * identify it.
     */
    private String codigo = null;
    private String uf = null;
    private String excecao = null;

    /**
     * picmspdv is a number and simbpdv a separate text field; nothing here links or checks the
     * pair.
     */
    private double picmspdv = 0;
    private String simbpdv = null;
    /**
     * cst and csosn are separate strings; both may be set at once, and nothing here chooses
     * between them.
     */
    private String cst = null;
    private String csosn = null;
    /**
     * Rates are stored as double, so a value such as 0.1 is kept as the nearest binary fraction;
     * round before comparing or printing.
     */
    private double aliqicms = 0;
    private double reducaobcicms = 0;
    private double reducaobcicmsst = 0;
    private double aliqicmsst = 0;
    private double iva = 0;
    private double fcp = 0;

    private String codbenef = null;
    private double pdifer = 0;
    /**
     * antecipado is text; compare it with equals and check for null first, since it starts as
     * null.
     */
    private String antecipado = null;
    /**
     * Purchase and sale CFOPs are kept apart, so one rule can give different codes for each.
     */
    private String cfopcompra = null;
    private String cfopvenda = null;

    private String cest = null;
    /**
     * desonerado is text, while icmsdeson, picmsefet, predbcefet and percisencao are numbers that
     * default to 0 when unset.
     */
    private String desonerado = null;
    private double icmsdeson = 0;
    private double picmsefet = 0;
    private double predbcefet = 0;
    private double percisencao = 0;
    private String estd_finalidade = null;

    /**
     * The dates are plain text and are never parsed here; comparing them as strings orders them
     * correctly only if the stored format puts the year first.
     */
    private String dtvigini = null;
    private String dtvigfin = null;
    private String amplegal = null;

    /**
     * indicdeduzdesonerado and motivodesoneracao start null; adremicms is a number that defaults
     * to 0.
     */
    private String indicdeduzdesonerado = null;
    private String motivodesoneracao = null;
    private double adremicms = 0;

    /**
     * The ibs_ block has its own cst, descriptions, legal text and validity dates, kept separate
     * from cst, amplegal, dtvigini and dtvigfin above.
     */
    private String ibs_cclasstrib = null;
    private String ibs_descrcclasstrib = null;
    private String ibs_cst = null;
    private String ibs_descrcst = null;
    /**
     * ibs_ibsuf and ibs_ibsmun are separate numbers; nothing here adds them or applies
     * ibs_reducaoaliqIBS to them.
     */
    private double ibs_ibsuf = 0;
    private double ibs_ibsmun = 0;
    private double ibs_reducaoaliqIBS = 0;
    private String ibs_amplegal = null;
    private String ibs_dtvigini = null;
    private String ibs_dtvigfin = null;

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

    public String getUf() {
        return uf;
    }
    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getExcecao() {
        return excecao;
    }
    public void setExcecao(String excecao) {
        this.excecao = excecao;
    }

    public double getPicmspdv() {
        return picmspdv;
    }
    public void setPicmspdv(double picmspdv) {
        this.picmspdv = picmspdv;
    }

    public String getSimbpdv() {
        return simbpdv;
    }
    public void setSimbpdv(String simbpdv) {
        this.simbpdv = simbpdv;
    }

    public String getCst() {
        return cst;
    }
    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getCsosn() {
        return csosn;
    }
    public void setCsosn(String csosn) {
        this.csosn = csosn;
    }

    public double getAliqicms() {
        return aliqicms;
    }
    public void setAliqicms(double aliqicms) {
        this.aliqicms = aliqicms;
    }

    public double getReducaobcicms() {
        return reducaobcicms;
    }
    public void setReducaobcicms(double reducaobcicms) {
        this.reducaobcicms = reducaobcicms;
    }

    public double getReducaobcicmsst() {
        return reducaobcicmsst;
    }
    public void setReducaobcicmsst(double reducaobcicmsst) {
        this.reducaobcicmsst = reducaobcicmsst;
    }

    public double getAliqicmsst() {
        return aliqicmsst;
    }
    public void setAliqicmsst(double aliqicmsst) {
        this.aliqicmsst = aliqicmsst;
    }

    public double getIva() {
        return iva;
    }
    public void setIva(double iva) {
        this.iva = iva;
    }

    public double getFcp() {
        return fcp;
    }
    public void setFcp(double fcp) {
        this.fcp = fcp;
    }

    public String getCodbenef() {
        return codbenef;
    }
    public void setCodbenef(String codbenef) {
        this.codbenef = codbenef;
    }

    public double getPdifer() {
        return pdifer;
    }
    public void setPdifer(double pdifer) {
        this.pdifer = pdifer;
    }

    public String getAntecipado() {
        return antecipado;
    }
    public void setAntecipado(String antecipado) {
        this.antecipado = antecipado;
    }

    public String getCfopcompra() {
        return cfopcompra;
    }
    public void setCfopcompra(String cfopcompra) {
        this.cfopcompra = cfopcompra;
    }

    public String getCfopvenda() {
        return cfopvenda;
    }
    public void setCfopvenda(String cfopvenda) {
        this.cfopvenda = cfopvenda;
    }

    /**
     * The getters follow a different order from the field list, so look fields up by name rather
     * than by position.
     */
    public String getDesonerado() {
        return desonerado;
    }
    public void setDesonerado(String desonerado) {
        this.desonerado = desonerado;
    }

    public double getIcmsdeson() {
        return icmsdeson;
    }
    public void setIcmsdeson(double icmsdeson) {
        this.icmsdeson = icmsdeson;
    }

    public double getPercisencao() {
        return percisencao;
    }
    public void setPercisencao(double percisencao) {
        this.percisencao = percisencao;
    }

    public String getEstd_finalidade() {
        return estd_finalidade;
    }
    public void setEstd_finalidade(String estd_finalidade) {
        this.estd_finalidade = estd_finalidade;
    }

    public String getDtvigini() {
        return dtvigini;
    }
    public void setDtvigini(String dtvigini) {
        this.dtvigini = dtvigini;
    }

    public String getDtvigfin() {
        return dtvigfin;
    }
    public void setDtvigfin(String dtvigfin) {
        this.dtvigfin = dtvigfin;
    }

    public String getCest() {
        return cest;
    }
    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getAmplegal() {
        return amplegal;
    }
    public void setAmplegal(String amplegal) {
        this.amplegal = amplegal;
    }

    public double getPicmsefet() {
        return picmsefet;
    }
    public void setPicmsefet(double picmsefet) {
        this.picmsefet = picmsefet;
    }

    public double getPredbcefet() {
        return predbcefet;
    }
    public void setPredbcefet(double predbcefet) {
        this.predbcefet = predbcefet;
    }

    public String getIndicdeduzdesonerado() {
        return indicdeduzdesonerado;
    }
    public void setIndicdeduzdesonerado(String indicdeduzdesonerado) {
        this.indicdeduzdesonerado = indicdeduzdesonerado;
    }

    public double getAdremicms() {
        return adremicms;
    }
    public void setAdremicms(double adremicms) {
        this.adremicms = adremicms;
    }

    public String getMotivodesoneracao() {
        return motivodesoneracao;
    }
    public void setMotivodesoneracao(String motivodesoneracao) {
        this.motivodesoneracao = motivodesoneracao;
    }

    public String getIbs_cclasstrib() {
        return ibs_cclasstrib;
    }
    public void setIbs_cclasstrib(String ibs_cclasstrib) {
        this.ibs_cclasstrib = ibs_cclasstrib;
    }

    public String getIbs_descrcclasstrib() {
        return ibs_descrcclasstrib;
    }
    public void setIbs_descrcclasstrib(String ibs_descrcclasstrib) {
        this.ibs_descrcclasstrib = ibs_descrcclasstrib;
    }

    public String getIbs_cst() {
        return ibs_cst;
    }
    public void setIbs_cst(String ibs_cst) {
        this.ibs_cst = ibs_cst;
    }

    public String getIbs_descrcst() {
        return ibs_descrcst;
    }
    public void setIbs_descrcst(String ibs_descrcst) {
        this.ibs_descrcst = ibs_descrcst;
    }

    public double getIbs_ibsuf() {
        return ibs_ibsuf;
    }
    public void setIbs_ibsuf(double ibs_ibsuf) {
        this.ibs_ibsuf = ibs_ibsuf;
    }

    public double getIbs_ibsmun() {
        return ibs_ibsmun;
    }
    public void setIbs_ibsmun(double ibs_ibsmun) {
        this.ibs_ibsmun = ibs_ibsmun;
    }

    /**
     * Returns the stored value as is; the reduction is never applied to the ibs_ rates here.
     */
    public double getIbs_reducaoaliqIBS() {
        return ibs_reducaoaliqIBS;
    }
    /**
     * No range check is made, so a negative value or one above 100 is kept as given.
     */
    public void setIbs_reducaoaliqIBS(double ibs_reducaoaliqIBS) {
        this.ibs_reducaoaliqIBS = ibs_reducaoaliqIBS;
    }

    public String getIbs_amplegal() {
        return ibs_amplegal;
    }
    public void setIbs_amplegal(String ibs_amplegal) {
        this.ibs_amplegal = ibs_amplegal;
    }

    public String getIbs_dtvigini() {
        return ibs_dtvigini;
    }
    public void setIbs_dtvigini(String ibs_dtvigini) {
        this.ibs_dtvigini = ibs_dtvigini;
    }

    public String getIbs_dtvigfin() {
        return ibs_dtvigfin;
    }
    /**
     * Like every setter here, it stores the text exactly as given, null or empty included.
     */
    public void setIbs_dtvigfin(String ibs_dtvigfin) {
        this.ibs_dtvigfin = ibs_dtvigfin;
    }

}
