/*
 * Holds, in memory, the header of one entry record: identifiers, fiscal note text fields, monetary
 * totals, optional item and payment lists and three linked objects, each reached through a plain
 * getter and setter pair. No method computes, checks or persists anything. Each setter stores its
 * argument as given and each getter returns what is stored, so every rule about the values lies
 * with the code that fills and reads the object. Fields start at 0, null or an empty string, so an
 * instance can be created and filled in any order.
 */
package Entrada;

import Fornecedor.Fornecedor_2;

import LocalEstoque.LocalEstoque_2;

import SyteBex.SyteBex_2;

import java.util.ArrayList;

/**
 * Declares no constructor of its own, so only the implicit no-argument one exists and every
 * instance starts with the field defaults below.
 */
public class Entrada_2 {

    /**
     * Integer ids start at 0, and the class never tells that apart from a real id, so code reading
     * these cannot distinguish an unset reference from one set to 0.
     */
    private int id = 0;
    private int id_empresa = 0;
    private int id_localestoque = 0;
    private int id_fornecedor = 0;
    private int id_usuario = 0;
    private int id_transferencia = 0;
    private int id_cfop = 0;
    private int id_sytebex = 0;
    /**
     * Text fields, dates included, start null and are kept as raw strings with no format, length
     * or allowed-value check. data_emissao, data_entradasaida and data_hora keep whatever layout
     * the caller used.
     */
    private String numero_nf = null;
    private String serie = null;
    private String mod_docfiscal = null;
    private String natureza = null;
    private String chave_nfe = null;
    private String tipo_frete = null;
    private String indicador_pagamento = null;
    private String data_emissao = null;
    private String data_entradasaida = null;
    private String data_hora = null;
    private String status = null;
    private String tipo = null;
    /**
     * Monetary fields are doubles starting at 0, and each is independent of the others. Setting
     * valor_total_produtos to 100 and valor_frete to 10 leaves valor_total_nota at 0 until it is
     * set itself, since nothing sums the parts.
     */
    private double valor_basecalcicms = 0;
    private double valor_icms = 0;
    private double valor_basecalcicmsst = 0;
    private double valor_icmsdeson = 0;
    private double valor_icms_substituicao = 0;
    private double valor_fcpst = 0;
    private double valor_total_produtos = 0;
    private double valor_frete = 0;
    private double valor_seguro = 0;
    private double valor_desconto = 0;
    private double outras_despesas = 0;
    private double valor_dois = 0;
    private double valor_total_ipi = 0;
    private double valor_total_pis = 0;
    private double valor_total_cofins = 0;
    private double valor_total_nota = 0;
    private double valor_total_tributos = 0;
    private double valor_total_custosadicionais = 0;
    private String obs = null;
    /**
     * desconto has no initializer but still starts at 0.0 as a double field. It is a separate
     * value from valor_desconto, and writing one never changes the other.
     */
    private double desconto;
    /**
     * xml starts as an empty string rather than null, unlike the other text fields, so calling
     * length() on getXml() of a fresh instance does not throw.
     */
    private String xml = "";

    /**
     * Both lists start null, not empty. Code that iterates getListaEntradaDet() or
     * getListaEntradaPag() on an instance whose lists were never set must check for null first.
     */
    private ArrayList<EntradaDet> listaEntradaDet = null;
    private ArrayList<EntradaPag> listaEntradaPag = null;
    /**
     * These objects are kept apart from id_fornecedor, id_localestoque and id_sytebex.
     * Setting an object does not update the matching id, and setting an id does not update the
     * object.
     */
    private Fornecedor_2 fornecedor;
    private LocalEstoque_2 localEstoque;
    private SyteBex_2 syteBex;


    public String getData_entradasaida() {
        return data_entradasaida;
    }

    public void setData_entradasaida(String data_entradasaida) {
        this.data_entradasaida = data_entradasaida;
    }

    public String getMod_docfiscal() {
        return mod_docfiscal;
    }

    public void setMod_docfiscal(String mod_docfiscal) {
        this.mod_docfiscal = mod_docfiscal;
    }

    public String getNatureza() {
        return natureza;
    }

    public void setNatureza(String natureza) {
        this.natureza = natureza;
    }

    public double getValor_basecalcicms() {
        return valor_basecalcicms;
    }

    public void setValor_basecalcicms(double valor_basecalcicms) {
        this.valor_basecalcicms = valor_basecalcicms;
    }

    public double getValor_basecalcicmsst() {
        return valor_basecalcicmsst;
    }

    public void setValor_basecalcicmsst(double valor_basecalcicmsst) {
        this.valor_basecalcicmsst = valor_basecalcicmsst;
    }

    public double getValor_dois() {
        return valor_dois;
    }

    public void setValor_dois(double valor_dois) {
        this.valor_dois = valor_dois;
    }

    public double getValor_icms() {
        return valor_icms;
    }

    public void setValor_icms(double valor_icms) {
        this.valor_icms = valor_icms;
    }

    public double getValor_seguro() {
        return valor_seguro;
    }

    public void setValor_seguro(double valor_seguro) {
        this.valor_seguro = valor_seguro;
    }

    public double getValor_total_cofins() {
        return valor_total_cofins;
    }

    public void setValor_total_cofins(double valor_total_cofins) {
        this.valor_total_cofins = valor_total_cofins;
    }

    public double getValor_total_pis() {
        return valor_total_pis;
    }

    public void setValor_total_pis(double valor_total_pis) {
        this.valor_total_pis = valor_total_pis;
    }

    public String getChave_nfe() {
        return chave_nfe;
    }

    public void setChave_nfe(String chave_nfe) {
        this.chave_nfe = chave_nfe;
    }

    /**
     * Returns whatever object was last passed to setFornecedor, or null if none was; it is never
     * looked up from id_fornecedor.
     */
    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
    }

    public String getData_emissao() {
        return data_emissao;
    }

    /**
     * The parameter is named data_entrada but the value goes into data_emissao; data_entradasaida
     * is set only through setData_entradasaida.
     */
    public void setData_emissao(String data_entrada) {
        this.data_emissao = data_entrada;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_fornecedor() {
        return id_fornecedor;
    }

    public void setId_fornecedor(int id_fornecedor) {
        this.id_fornecedor = id_fornecedor;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getNumero_nf() {
        return numero_nf;
    }

    public void setNumero_nf(String numero_nf) {
        this.numero_nf = numero_nf;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public double getOutras_despesas() {
        return outras_despesas;
    }

    public void setOutras_despesas(double outras_despesas) {
        this.outras_despesas = outras_despesas;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted, including null; the class defines no list of valid statuses and no
     * transitions between them.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo_frete() {
        return tipo_frete;
    }

    public void setTipo_frete(String tipo_frete) {
        this.tipo_frete = tipo_frete;
    }

    public String getIndicador_pagamento() {
        return indicador_pagamento;
    }

    public void setIndicador_pagamento(String indicador_pagamento) {
        this.indicador_pagamento = indicador_pagamento;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(double valor_frete) {
        this.valor_frete = valor_frete;
    }

    public double getValor_icms_substituicao() {
        return valor_icms_substituicao;
    }

    public void setValor_icms_substituicao(double valor_icms_substituicao) {
        this.valor_icms_substituicao = valor_icms_substituicao;
    }

    public double getValor_total_ipi() {
        return valor_total_ipi;
    }

    public void setValor_total_ipi(double valor_total_ipi) {
        this.valor_total_ipi = valor_total_ipi;
    }

    public double getValor_total_nota() {
        return valor_total_nota;
    }

    public void setValor_total_nota(double valor_total_nota) {
        this.valor_total_nota = valor_total_nota;
    }

    public double getValor_total_produtos() {
        return valor_total_produtos;
    }

    public void setValor_total_produtos(double valor_total_produtos) {
        this.valor_total_produtos = valor_total_produtos;
    }

    public double getValor_total_tributos() {
        return valor_total_tributos;
    }

    public void setValor_total_tributos(double valor_total_tributos) {
        this.valor_total_tributos = valor_total_tributos;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object's list.
     */
    public ArrayList<EntradaDet> getListaEntradaDet() {
        return listaEntradaDet;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list show through
     * getListaEntradaDet(). Passing null returns the field to its initial state.
     */
    public void setListaEntradaDet(ArrayList<EntradaDet> listaEntradaDet) {
        this.listaEntradaDet = listaEntradaDet;
    }

    public ArrayList<EntradaPag> getListaEntradaPag() {
        return listaEntradaPag;
    }

    /**
     * Stores the caller's list reference as is, with the same sharing and null behavior as
     * setListaEntradaDet.
     */
    public void setListaEntradaPag(ArrayList<EntradaPag> listaEntradaPag) {
        this.listaEntradaPag = listaEntradaPag;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getTipo() {
        return tipo;
    }

    /**
     * tipo is a free string like status, and nothing here ties its value to whether
     * id_transferencia is set.
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getId_transferencia() {
        return id_transferencia;
    }

    public void setId_transferencia(int id_transferencia) {
        this.id_transferencia = id_transferencia;
    }

    /**
     * Like getFornecedor, returns only what setLocalEstoque stored, which is null on a fresh
     * instance, whatever id_localestoque holds.
     */
    public LocalEstoque_2 getLocalEstoque() {
        return localEstoque;
    }

    public void setLocalEstoque(LocalEstoque_2 localEstoque) {
        this.localEstoque = localEstoque;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public double getValor_icmsdeson() {
        return valor_icmsdeson;
    }

    public void setValor_icmsdeson(double valor_icmsdeson) {
        this.valor_icmsdeson = valor_icmsdeson;
    }

    public double getValor_fcpst() {
        return valor_fcpst;
    }

    public void setValor_fcpst(double valor_fcpst) {
        this.valor_fcpst = valor_fcpst;
    }

    public int getId_sytebex() {
        return id_sytebex;
    }

    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    /**
     * May return null when only id_sytebex was filled.
     */
    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }

    public double getValor_total_custosadicionais() {
        return valor_total_custosadicionais;
    }

    public void setValor_total_custosadicionais(double valor_total_custosadicionais) {
        this.valor_total_custosadicionais = valor_total_custosadicionais;
    }
}
