/*
 * Carries one row of the recebimento table, the shape RecebimentoDao.inserir writes and its read
 * methods fill. It also holds attached Usuario_2, Pagamento_2, TefObj and several payment-detail
 * objects that the DAO does not persist. The constructor sets numbers to zero, most text fields to
 * "" and the three date-time strings to null. It also creates most attached objects, so only
 * drateNor and quasaVanPagamento start null. Getters and setters read or overwrite one field each,
 * with no checks and no syncing between an id and the object it refers to.
 */
package Recebimento;

import DrateNor.DrateNor_2;

import AlleRio.AlleRioPagamento;

import Pagamento.Pagamento_2;

import Dalterel.DalterelPagamento;

import QuasaVan.QuasaVanPagamento;

import Tef.TefObj;

import Usuario.Usuario_2;

public class Recebimento_2 {

    private int id;
    private int id_empresa;
    private int id_caixa;
    private int id_usuario;
    private int id_dratenor;
    private int id_pagamento;
    private int id_usuarioautorizo;
    /**
     * Not assigned in the constructor, so it defaults to 0. RecebimentoDao neither writes nor
     * reads it, so the value exists only in memory.
     */
    private int id_convenio;
    /**
     * tipo together with id_controle is the pair that RecebimentoDao's read methods filter on.
     */
    private String tipo;
    private int id_controle;
    /**
     * The amounts below are independent doubles; nothing here derives valor, troco or abatido from
     * the others, so whoever fills the object sets each one.
     */
    private double valor_original;
    private double valor;
    private double abatido;
    private double juros;
    private double multa;
    private double retencao;
    private double desconto;
    private double troco;
    /**
     * data_hora is the column that getListaRecebimentosMovCaixa compares against its range, so its
     * text format matters for that query.
     */
    private String data_hora;
    private String numero_parcelas;
    private String numero_nsu;
    private String referente;
    private String data_horaautorizo;
    private String data_rec;
    /**
     * Starts as a new empty Usuario_2 and is never filled from id_usuarioautorizo by the code
     * here.
     */
    private Usuario_2 usuarioAutotizo;
    /**
     * Loaded from id_pagamento only by RecebimentoDao's two list methods; after getRecebimento or
     * a fresh construction, it is the empty default object.
     */
    private Pagamento_2 pagamento;
    /**
     * Starts as null. Only the setter gives it a value, so getDrateNor may return null.
     */
    private DrateNor_2 drateNor =null;
    private TefObj tefObj;
    private AlleRioPagamento alleRioPagamento;
    /**
     * This explicit null is overwritten in the constructor, so getDalterelPagamento returns a new
     * DalterelPagamento by default.
     */
    private DalterelPagamento dalterelPagamento =null;
    /**
     * Never set in the constructor, so getQuasaVanPagamento returns null until the setter is
     * called.
     */
    private QuasaVanPagamento quasaVanPagamento;

    public Recebimento_2() {
        this.id_empresa = 0;
        this.id = 0;
        this.valor_original = 0;
        this.valor = 0;
        this.abatido = 0;
        this.juros = 0;
        this.multa = 0;
        this.retencao = 0;
        this.desconto = 0;
        this.troco = 0;
        this.data_hora = null;
        this.data_horaautorizo = null;
        this.data_rec = null;
        this.id_controle = 0;
        this.tipo = "";
        this.id_pagamento = 0;
        this.numero_parcelas = "";
        this.id_caixa = 0;
        this.id_usuario = 0;
        this.id_usuarioautorizo = 0;
        this.referente = "";
        this.id_dratenor = 0;
        this.numero_nsu = "";
        // Creating these eagerly lets callers chain calls such as getTefObj() or getPagamento()
        // without a null check; passing null to a setter removes that guarantee.
        usuarioAutotizo = new Usuario_2();
        pagamento = new Pagamento_2();
        tefObj = new TefObj();
        alleRioPagamento = new AlleRioPagamento();
        dalterelPagamento = new DalterelPagamento();
    }

    public void setTefObj(TefObj tefObj) {
        this.tefObj = tefObj;
    }

    public TefObj getTefObj() {
        return tefObj;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

    public Usuario_2 getUsuarioAutotizo() {
        return usuarioAutotizo;
    }

    public void setUsuarioAutotizo(Usuario_2 usuarioAutotizo) {
        this.usuarioAutotizo = usuarioAutotizo;
    }

    public String getData_horaautorizo() {
        return data_horaautorizo;
    }

    public void setData_horaautorizo(String data_horaautorizo) {
        this.data_horaautorizo = data_horaautorizo;
    }

    public int getId_usuarioautorizo() {
        return id_usuarioautorizo;
    }

    public void setId_usuarioautorizo(int id_usuarioautorizo) {
        this.id_usuarioautorizo = id_usuarioautorizo;
    }

    public double getValor_original() {
        return valor_original;
    }

    public void setValor_original(double valor_original) {
        this.valor_original = valor_original;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getNumero_parcelas() {
        return numero_parcelas;
    }

    public void setNumero_parcelas(String numero_parcelas) {
        this.numero_parcelas = numero_parcelas;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getData_rec() {
        return data_rec;
    }

    public void setData_rec(String data_rec) {
        this.data_rec = data_rec;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public int getId_controle() {
        return id_controle;
    }

    public void setId_controle(int id_controle) {
        this.id_controle = id_controle;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    /**
     * Changes only the number; pagamento is not reloaded, and setPagamento likewise leaves
     * id_pagamento unchanged.
     */
    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public double getValor() {
        return valor;
    }

    /**
     * Only valor is stored here; valor_original and the other amounts are not adjusted to match.
     */
    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getReferente() {
        return referente;
    }

    public void setReferente(String referente) {
        this.referente = referente;
    }

    /**
     * Stored as given with no check against id_dratenor.
     */
    public DrateNor_2 getDrateNor() {
        return drateNor;
    }

    public void setDrateNor(DrateNor_2 drateNor) {
        this.drateNor = drateNor;
    }

    public int getId_dratenor() {
        return id_dratenor;
    }

    public void setId_dratenor(int id_dratenor) {
        this.id_dratenor = id_dratenor;
    }

    public int getId_convenio() {
        return id_convenio;
    }

    public void setId_convenio(int id_convenio) {
        this.id_convenio = id_convenio;
    }

    public String getNumero_nsu() {
        return numero_nsu;
    }

    public void setNumero_nsu(String numero_nsu) {
        this.numero_nsu = numero_nsu;
    }

    public AlleRioPagamento getAlleRioPagamento() {
        return alleRioPagamento;
    }

    public void setAlleRioPagamento(AlleRioPagamento alleRioPagamento) {
        this.alleRioPagamento = alleRioPagamento;
    }

    public DalterelPagamento getDalterelPagamento() {
        return dalterelPagamento;
    }

    public void setDalterelPagamento(DalterelPagamento dalterelPagamento) {
        this.dalterelPagamento = dalterelPagamento;
    }

    public QuasaVanPagamento getQuasaVanPagamento() {
        return quasaVanPagamento;
    }

    public void setQuasaVanPagamento(QuasaVanPagamento quasaVanPagamento) {
        this.quasaVanPagamento = quasaVanPagamento;
    }

    public double getJuros() {
        return juros;
    }

    public void setJuros(double juros) {
        this.juros = juros;
    }

    public double getMulta() {
        return multa;
    }

    public void setMulta(double multa) {
        this.multa = multa;
    }

    public double getRetencao() {
        return retencao;
    }

    public void setRetencao(double retencao) {
        this.retencao = retencao;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getTroco() {
        return troco;
    }

    public void setTroco(double troco) {
        this.troco = troco;
    }

    public double getAbatido() {
        return abatido;
    }

    public void setAbatido(double abatido) {
        this.abatido = abatido;
    }
}
