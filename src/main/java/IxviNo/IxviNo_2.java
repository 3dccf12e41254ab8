/*
 * Holds one tax-rule record as a plain mutable bean: a name and state, product codes, and the
 * ICMS, IPI, PIS and COFINS rates, codes and flags used for outgoing operations. Several links
 * appear twice, once as a numeric id and once as a Cst_2, Cfop_2, Ncm_2 or Cest_2 object, and no
 * method keeps a pair in step. Every accessor reads or writes its field directly with no checks or
 * conversions. The one shared mutable piece is the IxviNoCClassTrib list, whose getter hands out
 * the live list.
 */
package IxviNo;

import Cest.Cest_2;

import Cfop.Cfop_2;

import Cst.Cst_2;

import Ncm.Ncm_2;

import java.util.ArrayList;

/**
 * Defines no equals, hashCode or toString, so two instances with identical field values still
 * compare by object identity through the methods inherited from Object.
 */
public class IxviNo_2 {

    // GRUPO TRIBUTACAO
    private int id;
    /**
     * Free text, null until set; nothing checks whether it is empty or unique.
     */
    private String nome;
    /**
     * Held apart from id_estado below, so a caller that sets one must set the other itself if both
     * are read later.
     */
    private String uf;
    private int id_estado;
    /**
     * The NCM appears three ways here: this id, the ncm code string and the ncm1 object. Each has
     * its own setter, and changing one leaves the other two as they were.
     */
    private int id_ncm;
    private int id_cst;
    private int id_cfop;
    /**
     * This id and the two below hold 0 until set and match the cfopBonificacao, cfopDevolucao and
     * cfopTransferencia objects by convention only.
     */
    private int id_cfop_bonificacao;
    private int id_cfop_devolucao;
    private int id_cfop_transferencia;
    private String ncm;
    /**
     * Kept as a String, so any value is accepted as given and left unparsed.
     */
    private String origem;
    private String genero;
    //ICMS
    private double icms_saida_aliquota;
    /**
     * Stored beside icms_saida_aliquota, not derived from it; both must be set separately.
     */
    private double icms_saida_aliquota_red_base_calc;
    private double icms_fcp_aliquota;
    private String icms_observacao_fiscal;
    private double icms_difererimento_aliquota;
    /**
     * This flag and icms_indic_deduz_desonerado are Strings rather than booleans, so their meaning
     * depends on the text callers store; a new instance holds null.
     */
    private String icms_pode_desonerado;
    private String icms_motivo_desonerado;
    private double icms_desonerado_aliquota;
    private String icms_indic_deduz_desonerado;
    /**
     * The ST rate, its base reduction, the IVA and the ST FCP rate are independent doubles; no
     * method here combines them into a computed value.
     */
    private double icms_st_aliquota;
    private double icms_st_red_base_calc_aliquota;
    private double icms_isencao_aliquota;
    private double icms_iva;
    private String icms_codigo_beneficio_fiscal;
    /**
     * The effective rate and its base reduction are stored values, not calculated from the other
     * ICMS fields.
     */
    private double icms_efetivo_aliquota;
    private double icms_efetivo_aliquota_red_base_calc;
    private double icms_st_aliq_fcp;
    // CEST
    private int id_cest;
    //IPI
    private String ipi_cst;
    /**
     * IPI codes are Strings and the IPI rate a double; all start as null or 0.
     */
    private String ipi_ex;
    private double ipi_aliquota;
    private String ipi_codigo_enquadramento;
    // ZALTANO
    private String zaltano_datahora_alteracao;
    private String zaltano_codigo_grupo;
    private String zaltano_codigo_regra;

    /**
     * Separate from zaltano_datahora_alteracao; the two timestamps are read and written
     * independently.
     */
    private String datahora_alteracao;

    //PIS
    private String pis_saida;
    /**
     * The constructor sets this rate and the COFINS rate to 0, so a record loaded without them
     * reads as zero rather than missing.
     */
    private double pis_saida_aliquota;
    private String pis_nri;

    //COFINS
    private String cofins_saida;
    private double cofins_saida_aliquota;
    private String cofins_nri;
    /**
     * A double with no range check; negative values are stored as given.
     */
    private double preco_cmv;
    /**
     * A String status rather than a boolean, null on a new instance.
     */
    private String ativo;

    // OUTROS
    private Cst_2 cst;
    /**
     * The four Cfop_2 references start as null and are set only through their setters, never
     * loaded from the id fields.
     */
    private Cfop_2 cfop;
    private Cfop_2 cfopBonificacao;
    private Cfop_2 cfopDevolucao;
    private Cfop_2 cfopTransferencia;
    private Ncm_2 ncm1;
    private Cest_2 cest;


    /**
     * Created by the field initializer before the constructor body runs, so a new instance returns
     * an empty list, not null, until setListaIxviNoCClassTrib replaces it.
     */
    private ArrayList<IxviNoCClassTrib> listaIxviNoCClassTrib = new ArrayList<>();

    /**
     * Fields not assigned here (genero, the alternative CFOP ids, id_cest, the ICMS, IPI and
     * zaltaNo values) keep the Java defaults, so a new instance holds 0 for numbers and null for
     * strings across the board.
     */
    public IxviNo_2() {
        this.id = 0;
        this.nome =null;
        this.uf = null;
        this.id_cst = 0;
        this.id_cfop = 0;
        this.id_ncm = 0;
        this.id_estado = 0;
        this.ncm = null;
        this.origem = null;
        this.icms_saida_aliquota = 0;
        this.icms_saida_aliquota_red_base_calc = 0;

        this.pis_saida = null;
        this.pis_saida_aliquota = 0;
        this.cofins_saida = null;
        this.cofins_saida_aliquota = 0;
        this.preco_cmv = 0;
        this.ativo = null;

        // Assigned without this., which refers to the same field since no local or parameter
        // shadows it here.
        icms_st_aliq_fcp=0;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getId_cst() {
        return id_cst;
    }

    public void setId_cst(int id_cst) {
        this.id_cst = id_cst;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    /**
     * Changes only the id; an existing cfop object keeps its old value.
     */
    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public double getIcms_saida_aliquota() {
        return icms_saida_aliquota;
    }

    public void setIcms_saida_aliquota(double icms_saida_aliquota) {
        this.icms_saida_aliquota = icms_saida_aliquota;
    }

    public double getIcms_saida_aliquota_red_base_calc() {
        return icms_saida_aliquota_red_base_calc;
    }

    public void setIcms_saida_aliquota_red_base_calc(double icms_saida_aliquota_red_base_calc) {
        this.icms_saida_aliquota_red_base_calc = icms_saida_aliquota_red_base_calc;
    }

    public String getPis_saida() {
        return pis_saida;
    }

    public void setPis_saida(String pis_saida) {
        this.pis_saida = pis_saida;
    }

    public double getPis_saida_aliquota() {
        return pis_saida_aliquota;
    }

    public void setPis_saida_aliquota(double pis_saida_aliquota) {
        this.pis_saida_aliquota = pis_saida_aliquota;
    }

    public String getCofins_saida() {
        return cofins_saida;
    }

    public void setCofins_saida(String cofins_saida) {
        this.cofins_saida = cofins_saida;
    }

    public double getCofins_saida_aliquota() {
        return cofins_saida_aliquota;
    }

    public void setCofins_saida_aliquota(double cofins_saida_aliquota) {
        this.cofins_saida_aliquota = cofins_saida_aliquota;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public Cst_2 getCst() {
        return cst;
    }

    public void setCst(Cst_2 cst) {
        this.cst = cst;
    }

    public Cfop_2 getCfop() {
        return cfop;
    }

    /**
     * Stores the reference alone; id_cfop is not read or updated, so code that reads both may see
     * two different CFOPs.
     */
    public void setCfop(Cfop_2 cfop) {
        this.cfop = cfop;
    }

    public String getNcm() {
        return ncm;
    }

    /**
     * Replaces only the code string; id_ncm and ncm1 are left untouched.
     */
    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public double getPreco_cmv() {
        return preco_cmv;
    }

    /**
     * Stores the value as passed, with no rounding or range check.
     */
    public void setPreco_cmv(double preco_cmv) {
        this.preco_cmv = preco_cmv;
    }

    public int getId_cfop_devolucao() {
        return id_cfop_devolucao;
    }

    public void setId_cfop_devolucao(int id_cfop_devolucao) {
        this.id_cfop_devolucao = id_cfop_devolucao;
    }

    public int getId_cfop_bonificacao() {
        return id_cfop_bonificacao;
    }

    public void setId_cfop_bonificacao(int id_cfop_bonificacao) {
        this.id_cfop_bonificacao = id_cfop_bonificacao;
    }

    public int getId_cfop_transferencia() {
        return id_cfop_transferencia;
    }

    public void setId_cfop_transferencia(int id_cfop_transferencia) {
        this.id_cfop_transferencia = id_cfop_transferencia;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public Cfop_2 getCfopBonificacao() {
        return cfopBonificacao;
    }

    public void setCfopBonificacao(Cfop_2 cfopBonificacao) {
        this.cfopBonificacao = cfopBonificacao;
    }

    public Cfop_2 getCfopDevolucao() {
        return cfopDevolucao;
    }

    public void setCfopDevolucao(Cfop_2 cfopDevolucao) {
        this.cfopDevolucao = cfopDevolucao;
    }

    public Cfop_2 getCfopTransferencia() {
        return cfopTransferencia;
    }

    public void setCfopTransferencia(Cfop_2 cfopTransferencia) {
        this.cfopTransferencia = cfopTransferencia;
    }

    public String getUf() {
        return uf;
    }

    /**
     * Leaves id_estado unchanged, so changing the state text does not move the numeric id with it.
     */
    public void setUf(String uf) {
        this.uf = uf;
    }

    public Ncm_2 getNcm1() {
        return ncm1;
    }

    public void setNcm1(Ncm_2 ncm1) {
        this.ncm1 = ncm1;
    }

    public int getId_estado() {
        return id_estado;
    }

    public void setId_estado(int id_estado) {
        this.id_estado = id_estado;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public double getIcms_fcp_aliquota() {
        return icms_fcp_aliquota;
    }

    public void setIcms_fcp_aliquota(double icms_fcp_aliquota) {
        this.icms_fcp_aliquota = icms_fcp_aliquota;
    }

    public String getIcms_observacao_fiscal() {
        return icms_observacao_fiscal;
    }

    public void setIcms_observacao_fiscal(String icms_observacao_fiscal) {
        this.icms_observacao_fiscal = icms_observacao_fiscal;
    }

    public double getIcms_difererimento_aliquota() {
        return icms_difererimento_aliquota;
    }

    /**
     * The double is stored as passed, with no bounds check.
     */
    public void setIcms_difererimento_aliquota(double icms_difererimento_aliquota) {
        this.icms_difererimento_aliquota = icms_difererimento_aliquota;
    }

    public double getIcms_desonerado_aliquota() {
        return icms_desonerado_aliquota;
    }

    public void setIcms_desonerado_aliquota(double icms_desonerado_aliquota) {
        this.icms_desonerado_aliquota = icms_desonerado_aliquota;
    }

    public double getIcms_st_aliquota() {
        return icms_st_aliquota;
    }

    public void setIcms_st_aliquota(double icms_st_aliquota) {
        this.icms_st_aliquota = icms_st_aliquota;
    }

    public double getIcms_isencao_aliquota() {
        return icms_isencao_aliquota;
    }

    public void setIcms_isencao_aliquota(double icms_isencao_aliquota) {
        this.icms_isencao_aliquota = icms_isencao_aliquota;
    }

    public double getIcms_iva() {
        return icms_iva;
    }

    public void setIcms_iva(double icms_iva) {
        this.icms_iva = icms_iva;
    }

    public String getIcms_codigo_beneficio_fiscal() {
        return icms_codigo_beneficio_fiscal;
    }

    public void setIcms_codigo_beneficio_fiscal(String icms_codigo_beneficio_fiscal) {
        this.icms_codigo_beneficio_fiscal = icms_codigo_beneficio_fiscal;
    }

    public String getIpi_cst() {
        return ipi_cst;
    }

    public void setIpi_cst(String ipi_cst) {
        this.ipi_cst = ipi_cst;
    }

    public String getIpi_ex() {
        return ipi_ex;
    }

    public void setIpi_ex(String ipi_ex) {
        this.ipi_ex = ipi_ex;
    }

    public double getIpi_aliquota() {
        return ipi_aliquota;
    }

    public void setIpi_aliquota(double ipi_aliquota) {
        this.ipi_aliquota = ipi_aliquota;
    }

    public String getIpi_codigo_enquadramento() {
        return ipi_codigo_enquadramento;
    }

    public void setIpi_codigo_enquadramento(String ipi_codigo_enquadramento) {
        this.ipi_codigo_enquadramento = ipi_codigo_enquadramento;
    }

    public String getZaltano_datahora_alteracao() {
        return zaltano_datahora_alteracao;
    }

    /**
     * Writes only the zaltano timestamp string; no format is enforced, so any text, including
     * null, is accepted.
     */
    public void setZaltano_datahora_alteracao(String zaltano_datahora_alteracao) {
        this.zaltano_datahora_alteracao = zaltano_datahora_alteracao;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    /**
     * Writes only this timestamp string; as with the zaltano one, no format is enforced and null
     * is accepted.
     */
    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public int getId_cest() {
        return id_cest;
    }

    /**
     * Updates only the number; the cest object set through setCest stays as it was.
     */
    public void setId_cest(int id_cest) {
        this.id_cest = id_cest;
    }

    public double getIcms_st_red_base_calc_aliquota() {
        return icms_st_red_base_calc_aliquota;
    }

    public void setIcms_st_red_base_calc_aliquota(double icms_st_red_base_calc_aliquota) {
        this.icms_st_red_base_calc_aliquota = icms_st_red_base_calc_aliquota;
    }

    public String getPis_nri() {
        return pis_nri;
    }

    public void setPis_nri(String pis_nri) {
        this.pis_nri = pis_nri;
    }

    public String getCofins_nri() {
        return cofins_nri;
    }

    public void setCofins_nri(String cofins_nri) {
        this.cofins_nri = cofins_nri;
    }

    public String getZaltano_codigo_grupo() {
        return zaltano_codigo_grupo;
    }

    public void setZaltano_codigo_grupo(String zaltano_codigo_grupo) {
        this.zaltano_codigo_grupo = zaltano_codigo_grupo;
    }

    public String getZaltano_codigo_regra() {
        return zaltano_codigo_regra;
    }

    public void setZaltano_codigo_regra(String zaltano_codigo_regra) {
        this.zaltano_codigo_regra = zaltano_codigo_regra;
    }

    public Cest_2 getCest() {
        return cest;
    }

    /**
     * Stores the reference without touching id_cest.
     */
    public void setCest(Cest_2 cest) {
        this.cest = cest;
    }

    public String getIcms_motivo_desonerado() {
        return icms_motivo_desonerado;
    }

    public void setIcms_motivo_desonerado(String icms_motivo_desonerado) {
        this.icms_motivo_desonerado = icms_motivo_desonerado;
    }

    public String getIcms_indic_deduz_desonerado() {
        return icms_indic_deduz_desonerado;
    }

    public void setIcms_indic_deduz_desonerado(String icms_indic_deduz_desonerado) {
        this.icms_indic_deduz_desonerado = icms_indic_deduz_desonerado;
    }

    public double getIcms_efetivo_aliquota() {
        return icms_efetivo_aliquota;
    }

    public void setIcms_efetivo_aliquota(double icms_efetivo_aliquota) {
        this.icms_efetivo_aliquota = icms_efetivo_aliquota;
    }

    public double getIcms_efetivo_aliquota_red_base_calc() {
        return icms_efetivo_aliquota_red_base_calc;
    }

    public void setIcms_efetivo_aliquota_red_base_calc(double icms_efetivo_aliquota_red_base_calc) {
        this.icms_efetivo_aliquota_red_base_calc = icms_efetivo_aliquota_red_base_calc;
    }

    public String getIcms_pode_desonerado() {
        return icms_pode_desonerado;
    }

    public void setIcms_pode_desonerado(String icms_pode_desonerado) {
        this.icms_pode_desonerado = icms_pode_desonerado;
    }

    public double getIcms_st_aliq_fcp() {
        return icms_st_aliq_fcp;
    }

    public void setIcms_st_aliq_fcp(double icms_st_aliq_fcp) {
        this.icms_st_aliq_fcp = icms_st_aliq_fcp;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this record directly.
     */
    public ArrayList<IxviNoCClassTrib> getListaIxviNoCClassTrib() {
        return listaIxviNoCClassTrib;
    }

    /**
     * Keeps the given reference, so later changes made through the caller's list show up here.
     * Passing null stores null, and getListaIxviNoCClassTrib then returns null instead of the
     * empty list a new instance starts with.
     */
    public void setListaIxviNoCClassTrib(ArrayList<IxviNoCClassTrib> listaIxviNoCClassTrib) {
        this.listaIxviNoCClassTrib = listaIxviNoCClassTrib;
    }
}
