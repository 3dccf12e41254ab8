/*
 * Holds the settings of one payment form as plain mutable fields, each read and written through a
 * matching getter and setter with no checks, conversion or side effects. The constructor gives
 * most permission flags single-letter text defaults and creates an empty TalbeVex_2 object, which
 * is kept apart from the numeric id_talbevex. No method relates one field to another, so nothing
 * here keeps the card, flag and integration fields consistent with each other.
 */
package Pagamento;

import TalbeVex.TalbeVex_2;

public class Pagamento_2 {
    /**
     * Stays 0 until setId is called, so a new object reports id 0.
     */
    private int id = 0;
    private int id_talbevex;
    /**
     * Both start as "" from the constructor, so a new object returns empty text here rather than
     * null.
     */
    private String tipo_fpag, ind_pag;
    private String nome = "";
    private String pode_parcelar = "";
    /**
     * Numbers kept as text with "" as the default; no method parses them, so a non-numeric value
     * is stored and returned unchanged.
     */
    private String n_maxparcela = "";
    private String dias = "";
    /**
     * Kept as text rather than a date type, and null until set.
     */
    private String datahora_alteracao;
    /**
     * The constructor assigns retencao 0 explicitly, while comissao_percentual is left at Java's
     * default of 0.0; both read back as 0.0 on a new object.
     */
    private double retencao;
    private double comissao_percentual;
    private String mensagem_cupom;
    /**
     * The flags are Strings, not booleans, and their setters accept any text including null, so
     * code comparing them must expect values other than the constructor's defaults.
     */
    private String pode_vercredito;
    private String pode_caixa;
    private String pode_finalizarviaintegracao;
    private String pode_tef;
    private String pode_rpt;
    private String pode_rectit;
    private String pode_pagtit;
    private String pode_nsu;
    private String cartao_tpintegra;
    private String cartao_codoperadora;
    private String cartao_codbandeira;
    private String cartao_cnpjoperadora;
    private String cartao_tband;
    private String dalterel_carteiradigital;
    private String dalterel_psp;
    private String mppoint_pagamentometodoid;
    private String lcpix_psp;
    private String quasavan_tipo;
    private String quasavan_bandeira;
    private String ativo = "";
    /**
     * Holds an object reference, not a copy, and is independent of id_talbevex.
     */
    private TalbeVex_2 talbeVex;

    /**
     * The constructor leaves mensagem_cupom, pode_finalizarviaintegracao, the cartao codes and
     * cnpj, and the dalterel, mppoint, lcpix and quasavan fields null. nome, dias, n_maxparcela,
     * pode_parcelar and ativo start as "".
     */
    public Pagamento_2() {
        retencao = 0;
        // Defaults: vercredito, caixa, tef and nsu start as "N"; rectit and pagtit start as "S";
        // rpt starts as "T", so the flags do not share one two-value scheme.
        pode_vercredito = "N";
        pode_caixa = "N";
        pode_tef = "N";
        pode_rpt = "T";
        pode_rectit = "S";
        pode_pagtit = "S";
        pode_nsu = "N";
        id_talbevex = 0;
        tipo_fpag = "";
        ind_pag = "";
        // These two cartao fields start as "", while codoperadora, codbandeira and cnpjoperadora
        // start null, so an emptiness test and a null test give different answers on a new object.
        cartao_tpintegra = "";
        cartao_tband = "";
        datahora_alteracao = null;
        // A new object always has a non-null account. id_talbevex is a separate field:
        // changing one does not update the other.
        talbeVex = new TalbeVex_2();
    }

    public String getTipo_fpag() {
        return tipo_fpag;
    }

    public void setTipo_fpag(String tipo_fpag) {
        this.tipo_fpag = tipo_fpag;
    }

    public TalbeVex_2 getTalbeVex() {
        // Returns the held object itself, so changes made through it change this payment form's
        // account.
        return talbeVex;
    }

    /**
     * null is accepted here, after which getTalbeVex returns null.
     */
    public void setTalbeVex(TalbeVex_2 talbeVex) {
        this.talbeVex = talbeVex;
    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    /**
     * Only the number changes; talbeVex keeps its current object, so after this call the two can
     * refer to different accounts.
     */
    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }

    public String getPode_vercredito() {
        return pode_vercredito;
    }

    public void setPode_vercredito(String pode_vercredito) {
        this.pode_vercredito = pode_vercredito;
    }

    public double getRetencao() {
        return retencao;
    }

    public void setRetencao(double retencao) {
        // No range check: any double, including negatives or NaN, is stored as given.
        this.retencao = retencao;
    }

    public String getDias() {
        return dias;
    }

    public String getPode_caixa() {
        return pode_caixa;
    }

    public void setPode_caixa(String pode_caixa) {
        this.pode_caixa = pode_caixa;
    }

    /**
     * No parsing or trimming; the text replaces the "" default as is.
     */
    public void setDias(String dias) {
        this.dias = dias;
    }

    public String getN_maxparcela() {
        return n_maxparcela;
    }

    /**
     * Any text is accepted here, including values that are not whole numbers.
     */
    public void setN_maxparcela(String n_maxparcela) {
        this.n_maxparcela = n_maxparcela;
    }

    public String getPode_parcelar() {
        return pode_parcelar;
    }

    public void setPode_parcelar(String pode_parcelar) {
        this.pode_parcelar = pode_parcelar;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        // ativo starts as "" rather than one of the "S"/"N" style values used by the flags, so a
        // new object counts as neither.
        this.ativo = ativo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Any int is accepted, including 0 and negatives.
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPode_tef() {
        return pode_tef;
    }

    public void setPode_tef(String pode_tef) {
        this.pode_tef = pode_tef;
    }

    public String getPode_rpt() {
        return pode_rpt;
    }

    public void setPode_rpt(String pode_rpt) {
        this.pode_rpt = pode_rpt;
    }

    public String getPode_pagtit() {
        return pode_pagtit;
    }

    public void setPode_pagtit(String pode_pagtit) {
        this.pode_pagtit = pode_pagtit;
    }

    public String getPode_rectit() {
        return pode_rectit;
    }

    public void setPode_rectit(String pode_rectit) {
        this.pode_rectit = pode_rectit;
    }

    public double getComissao_percentual() {
        return comissao_percentual;
    }

    public void setComissao_percentual(double comissao_percentual) {
        // Same rule as retencao: stored without a range check.
        this.comissao_percentual = comissao_percentual;
    }

    public String getCartao_tpintegra() {
        return cartao_tpintegra;
    }

    public void setCartao_tpintegra(String cartao_tpintegra) {
        this.cartao_tpintegra = cartao_tpintegra;
    }

    public String getCartao_codoperadora() {
        return cartao_codoperadora;
    }

    public void setCartao_codoperadora(String cartao_codoperadora) {
        this.cartao_codoperadora = cartao_codoperadora;
    }

    public String getCartao_codbandeira() {
        return cartao_codbandeira;
    }

    public void setCartao_codbandeira(String cartao_codbandeira) {
        this.cartao_codbandeira = cartao_codbandeira;
    }

    public String getCartao_cnpjoperadora() {
        return cartao_cnpjoperadora;
    }

    public void setCartao_cnpjoperadora(String cartao_cnpjoperadora) {
        this.cartao_cnpjoperadora = cartao_cnpjoperadora;
    }

    public String getCartao_tband() {
        return cartao_tband;
    }

    public void setCartao_tband(String cartao_tband) {
        this.cartao_tband = cartao_tband;
    }

    public String getPode_nsu() {
        return pode_nsu;
    }

    public void setPode_nsu(String pode_nsu) {
        this.pode_nsu = pode_nsu;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        // No format check; the text is stored exactly as passed, and null resets it to the
        // constructor's state.
        this.datahora_alteracao = datahora_alteracao;
    }

    public String getInd_pag() {
        return ind_pag;
    }

    public void setInd_pag(String ind_pag) {
        this.ind_pag = ind_pag;
    }

    public String getMensagem_cupom() {
        return mensagem_cupom;
    }

    public void setMensagem_cupom(String mensagem_cupom) {
        // mensagem_cupom is null on a new object, so readers get null, not "", until this is
        // called.
        this.mensagem_cupom = mensagem_cupom;
    }

    public String getDalterel_carteiradigital() {
        return dalterel_carteiradigital;
    }

    public void setDalterel_carteiradigital(String dalterel_carteiradigital) {
        this.dalterel_carteiradigital = dalterel_carteiradigital;
    }

    public String getDalterel_psp() {
        return dalterel_psp;
    }

    public void setDalterel_psp(String dalterel_psp) {
        this.dalterel_psp = dalterel_psp;
    }

    public String getMppoint_pagamentometodoid() {
        return mppoint_pagamentometodoid;
    }

    public void setMppoint_pagamentometodoid(String mppoint_pagamentometodoid) {
        // Like the dalterel, lcpix and quasavan fields, this is null on a new object until set.
        this.mppoint_pagamentometodoid = mppoint_pagamentometodoid;
    }

    public String getLcpix_psp() {
        return lcpix_psp;
    }

    public void setLcpix_psp(String lcpix_psp) {
        this.lcpix_psp = lcpix_psp;
    }

    public String getPode_finalizarviaintegracao() {
        return pode_finalizarviaintegracao;
    }

    public void setPode_finalizarviaintegracao(String pode_finalizarviaintegracao) {
        // Unlike the other pode_ flags, this one has no constructor default and reads null on a
        // new object.
        this.pode_finalizarviaintegracao = pode_finalizarviaintegracao;
    }

    public String getQuasavan_tipo() {
        return quasavan_tipo;
    }

    public void setQuasavan_tipo(String quasavan_tipo) {
        this.quasavan_tipo = quasavan_tipo;
    }

    public String getQuasavan_bandeira() {
        return quasavan_bandeira;
    }

    public void setQuasavan_bandeira(String quasavan_bandeira) {
        // Stored as given with no link to the cartao bandeira fields; nothing here keeps the two
        // in step.
        this.quasavan_bandeira = quasavan_bandeira;
    }
}
