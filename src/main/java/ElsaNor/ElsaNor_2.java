/*
 * Holds one record of tax settings as a mutable bean: integer ids, string codes, double rates,
 * text flags, and Cst_2, Cfop_2 and Ncm_2 object references, each private field reached only
 * through a plain getter and setter. No method computes, validates or cross-checks anything, so a
 * caller may fill the fields in any order and reads back exactly what it stored. Several facts are
 * held up to three ways, as an int id, a string code and an object reference, and nothing here
 * keeps those forms in step. Code that loads or saves the record must set each form it later
 * relies on.
 */
package ElsaNor;

import Cfop.Cfop_2;

import Cst.Cst_2;

import Ncm.Ncm_2;

/**
 * No constructor is declared, so the implicit default one leaves every field at the initial value
 * written beside it.
 */
public class ElsaNor_2 {
    /**
     * Ids start at 0, so a getter that returns 0 cannot tell a record whose id was never set from
     * one explicitly set to 0.
     */
    private int id = 0;
    private int id_empresa = 0; 
    private int id_estado = 0;
    private int id_ncm = 0;
    private int id_cst_entrada = 0;
    private int id_cst_devolucao = 0;
    /**
     * Unlike the three ids below it, this one has no bonificacao, devolucao or transferencia
     * suffix; no code in this class links it to cfop_entrada or cfopEntrada.
     */
    private int id_cfop = 0;  
    private int id_cfop_bonificacao = 0;   
    private int id_cfop_devolucao = 0;   
    private int id_cfop_transferencia = 0;   
    
    /**
     * Plain string fields start as null rather than empty, so a caller must null-check them before
     * calling methods such as equals or trim on the value.
     */
    private String nome = null; 
    /**
     * The code is kept as text here, while id_ncm and ncm1 hold other forms of an NCM; setting one
     * of the three leaves the other two untouched.
     */
    private String ncm = null;     
    private String fornecedor_tipo = null;  
    private String uf = null; 
    /**
     * Independent of id_cst_entrada and cstEntrada: updating this code does not update the id or
     * the object, and the reverse is also true.
     */
    private String icms_cst_entrada = null;  
    private String icms_cst_devolucao = null;      
    /**
     * Rates start at 0, which reads the same as a real zero rate; the stored double is returned
     * unchanged, so whether it is a percentage or a fraction is set by the code that fills it.
     */
    private double icms_aliquota_entrada = 0; 
    private double icms_aliquota_credito = 0;
    private double icms_aliquota_reducai_red_base_cac = 0;
    private double icms_aliquota_antecipado = 0;
    private double icms_aliquota_st = 0;  
    private String pis_cst_entrada = null;  
    private String pis_cst_devolucao = null;          
    private double pis_aliquota_entrada = 0;
    private String cofins_cst_entrada = null; 
    private String cofins_cst_devolucao = null;         
    private double cofins_aliquota_entrada = 0;   
    private String cfop_entrada = null; 
    private String cfop_bonificacao = null;
    private String cfop_devolucao = null;
    private String cfop_transferencia = null;     
   
    /**
     * These flag strings start as the empty string, not null as the other strings do, so a new
     * object returns "" here but null from getNome or getAtivo.
     */
    private String parametro_gera_livro_fiscal_entrada = "";  
    private String parametro_gera_livro_fiscal_devolucao = "";      
    private String parametro_considera_frete_base_cac_icms = "";      
    private String parametro_considera_ipi_base_cac_icms = "";    
    private String parametro_considera_outras_base_cac_icms = "";      
    private String parametro_considera_seguro_base_cac_icms = "";    
    /**
     * Starts as null, unlike the parametro flags above, so an unset record has no active value at
     * all.
     */
    private String ativo = null;

  
    /**
     * Object references start as null and stay null until their setter is called, even when the
     * matching int id or string code is already filled.
     */
    private Cst_2 cstEntrada;
    private Cst_2 cstDevolucao;
    private Cfop_2 cfopEntrada;
    private Cfop_2 cfopBonificacao;
    private Cfop_2 cfopDevolucao;
    private Cfop_2 cfopTransferencia;
    /**
     * Named ncm1 because Java forbids a second field named ncm, which the String field above
     * already uses.
     */
    private Ncm_2 ncm1;

    public int getId() {
        return id;
    }

    /**
     * Setters store the given value as is, with no range check, so negative or duplicate ids are
     * accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_estado() {
        return id_estado;
    }

    public void setId_estado(int id_estado) {
        this.id_estado = id_estado;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public int getId_cst_entrada() {
        return id_cst_entrada;
    }

    public void setId_cst_entrada(int id_cst_entrada) {
        this.id_cst_entrada = id_cst_entrada;
    }

    public int getId_cst_devolucao() {
        return id_cst_devolucao;
    }

    public void setId_cst_devolucao(int id_cst_devolucao) {
        this.id_cst_devolucao = id_cst_devolucao;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public int getId_cfop_bonificacao() {
        return id_cfop_bonificacao;
    }

    public void setId_cfop_bonificacao(int id_cfop_bonificacao) {
        this.id_cfop_bonificacao = id_cfop_bonificacao;
    }

    public int getId_cfop_devolucao() {
        return id_cfop_devolucao;
    }

    public void setId_cfop_devolucao(int id_cfop_devolucao) {
        this.id_cfop_devolucao = id_cfop_devolucao;
    }

    public int getId_cfop_transferencia() {
        return id_cfop_transferencia;
    }

    public void setId_cfop_transferencia(int id_cfop_transferencia) {
        this.id_cfop_transferencia = id_cfop_transferencia;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        // A null argument is accepted and puts the field back into its unset state.
        this.nome = nome;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getFornecedor_tipo() {
        return fornecedor_tipo;
    }

    public void setFornecedor_tipo(String fornecedor_tipo) {
        this.fornecedor_tipo = fornecedor_tipo;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getIcms_cst_entrada() {
        return icms_cst_entrada;
    }

    public void setIcms_cst_entrada(String icms_cst_entrada) {
        this.icms_cst_entrada = icms_cst_entrada;
    }

    public String getIcms_cst_devolucao() {
        return icms_cst_devolucao;
    }

    public void setIcms_cst_devolucao(String icms_cst_devolucao) {
        this.icms_cst_devolucao = icms_cst_devolucao;
    }

    public double getIcms_aliquota_entrada() {
        return icms_aliquota_entrada;
    }

    public void setIcms_aliquota_entrada(double icms_aliquota_entrada) {
        this.icms_aliquota_entrada = icms_aliquota_entrada;
    }

    public double getIcms_aliquota_credito() {
        return icms_aliquota_credito;
    }

    public void setIcms_aliquota_credito(double icms_aliquota_credito) {
        this.icms_aliquota_credito = icms_aliquota_credito;
    }

    public double getIcms_aliquota_reducai_red_base_cac() {
        return icms_aliquota_reducai_red_base_cac;
    }

    public void setIcms_aliquota_reducai_red_base_cac(double icms_aliquota_reducai_red_base_cac) {
        this.icms_aliquota_reducai_red_base_cac = icms_aliquota_reducai_red_base_cac;
    }

    public double getIcms_aliquota_antecipado() {
        return icms_aliquota_antecipado;
    }

    public void setIcms_aliquota_antecipado(double icms_aliquota_antecipado) {
        this.icms_aliquota_antecipado = icms_aliquota_antecipado;
    }

    public double getIcms_aliquota_st() {
        return icms_aliquota_st;
    }

    public void setIcms_aliquota_st(double icms_aliquota_st) {
        this.icms_aliquota_st = icms_aliquota_st;
    }

    public String getPis_cst_entrada() {
        return pis_cst_entrada;
    }

    public void setPis_cst_entrada(String pis_cst_entrada) {
        this.pis_cst_entrada = pis_cst_entrada;
    }

    public String getPis_cst_devolucao() {
        return pis_cst_devolucao;
    }

    public void setPis_cst_devolucao(String pis_cst_devolucao) {
        this.pis_cst_devolucao = pis_cst_devolucao;
    }

    public double getPis_aliquota_entrada() {
        return pis_aliquota_entrada;
    }

    public void setPis_aliquota_entrada(double pis_aliquota_entrada) {
        this.pis_aliquota_entrada = pis_aliquota_entrada;
    }

    public String getCofins_cst_entrada() {
        return cofins_cst_entrada;
    }

    public void setCofins_cst_entrada(String cofins_cst_entrada) {
        this.cofins_cst_entrada = cofins_cst_entrada;
    }

    public String getCofins_cst_devolucao() {
        return cofins_cst_devolucao;
    }

    public void setCofins_cst_devolucao(String cofins_cst_devolucao) {
        this.cofins_cst_devolucao = cofins_cst_devolucao;
    }

    public double getCofins_aliquota_entrada() {
        return cofins_aliquota_entrada;
    }

    public void setCofins_aliquota_entrada(double cofins_aliquota_entrada) {
        this.cofins_aliquota_entrada = cofins_aliquota_entrada;
    }

    public String getCfop_entrada() {
        return cfop_entrada;
    }

    public void setCfop_entrada(String cfop_entrada) {
        this.cfop_entrada = cfop_entrada;
    }

    public String getCfop_bonificacao() {
        return cfop_bonificacao;
    }

    public void setCfop_bonificacao(String cfop_bonificacao) {
        this.cfop_bonificacao = cfop_bonificacao;
    }

    public String getCfop_devolucao() {
        return cfop_devolucao;
    }

    public void setCfop_devolucao(String cfop_devolucao) {
        this.cfop_devolucao = cfop_devolucao;
    }

    public String getCfop_transferencia() {
        return cfop_transferencia;
    }

    public void setCfop_transferencia(String cfop_transferencia) {
        this.cfop_transferencia = cfop_transferencia;
    }

    public String getParametro_gera_livro_fiscal_entrada() {
        return parametro_gera_livro_fiscal_entrada;
    }

    public void setParametro_gera_livro_fiscal_entrada(String parametro_gera_livro_fiscal_entrada) {
        // Passing null replaces the "" default, so after this a caller can no longer count on a
        // non-null value from the getter.
        this.parametro_gera_livro_fiscal_entrada = parametro_gera_livro_fiscal_entrada;
    }

    public String getParametro_gera_livro_fiscal_devolucao() {
        return parametro_gera_livro_fiscal_devolucao;
    }

    public void setParametro_gera_livro_fiscal_devolucao(String parametro_gera_livro_fiscal_devolucao) {
        this.parametro_gera_livro_fiscal_devolucao = parametro_gera_livro_fiscal_devolucao;
    }

    public String getParametro_considera_frete_base_cac_icms() {
        return parametro_considera_frete_base_cac_icms;
    }

    public void setParametro_considera_frete_base_cac_icms(String parametro_considera_frete_base_cac_icms) {
        this.parametro_considera_frete_base_cac_icms = parametro_considera_frete_base_cac_icms;
    }

    public String getParametro_considera_ipi_base_cac_icms() {
        return parametro_considera_ipi_base_cac_icms;
    }

    public void setParametro_considera_ipi_base_cac_icms(String parametro_considera_ipi_base_cac_icms) {
        this.parametro_considera_ipi_base_cac_icms = parametro_considera_ipi_base_cac_icms;
    }

    public String getParametro_considera_outras_base_cac_icms() {
        return parametro_considera_outras_base_cac_icms;
    }

    public void setParametro_considera_outras_base_cac_icms(String parametro_considera_outras_base_cac_icms) {
        this.parametro_considera_outras_base_cac_icms = parametro_considera_outras_base_cac_icms;
    }

    public String getParametro_considera_seguro_base_cac_icms() {
        return parametro_considera_seguro_base_cac_icms;
    }

    public void setParametro_considera_seguro_base_cac_icms(String parametro_considera_seguro_base_cac_icms) {
        this.parametro_considera_seguro_base_cac_icms = parametro_considera_seguro_base_cac_icms;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public Cst_2 getCstEntrada() {
        return cstEntrada;
    }

    public void setCstEntrada(Cst_2 cstEntrada) {
        // Stores the reference itself without a copy, so changes made to that object through any
        // other reference are seen through getCstEntrada.
        this.cstEntrada = cstEntrada;
    }

    public Cst_2 getCstDevolucao() {
        return cstDevolucao;
    }

    public void setCstDevolucao(Cst_2 cstDevolucao) {
        this.cstDevolucao = cstDevolucao;
    }

    public Cfop_2 getCfopEntrada() {
        return cfopEntrada;
    }

    public void setCfopEntrada(Cfop_2 cfopEntrada) {
        // Does not touch cfop_entrada or any id field; the string and id forms keep their previous
        // values.
        this.cfopEntrada = cfopEntrada;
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

    public Ncm_2 getNcm1() {
        return ncm1;
    }

    public void setNcm1(Ncm_2 ncm1) {
        // Updates only ncm1; the ncm string and id_ncm keep whatever values they held before.
        this.ncm1 = ncm1;
    }


}
