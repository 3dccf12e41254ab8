/*
 * Carries the fields of one payable row between the database layer and the screens as plain
 * mutable state. Each field has a getter and a setter that store and return the value unchanged,
 * with no checks and no derived values. Until they are set, numbers are 0, and strings and the
 * supplier are null.
 */
package Pagar;

import Fornecedor.Fornecedor_2;

/**
 * One account payable (table pagar): its links by id, dates and codes as strings, amounts as doubles.
 * Days, corrected value and the interest of the instalment are worked out by PagarDao when listing.
 */
public class Pagar_2 {

    /**
     * An id of 0 is simply the default for an int, so it is not told apart from an id that was
     * never set.
     */
    private int id;
    private int id_usuario;
    private int id_empresa;
    private int id_pagamento;
    private int id_planocontas;
    private int id_fornecedor;
    private int id_talbevex;
    private String tipo;
    private String status;
    private String documento;
    private String numero_nf;
    private String lancamento;
    /**
     * Dates are kept as text, so nothing here parses or checks them, and comparing them as strings
     * orders them by characters, not by date.
     */
    private String emissao;
    private String vencimento;
    private String competencia;
    /**
     * The instalment is text, not a number, so any format it has is kept as given.
     */
    private String parcela;
    /**
     * Amounts are doubles with no rounding here; callers that need cents have to round them
     * themselves.
     */
    private double valor_original;
    private double valor;
    private double valor_desc;
    private double valor_pag;
    private String data_pag;
    /**
     * The paid interest and fine sit apart from multa and juros, so the charged and the paid
     * amounts can be stored side by side.
     */
    private double juros_pag;
    private double multa_pag;
    private double multa;
    private double juros;
    private String agencia;
    private String conta;
    private String conciliado;
    private String numero_cheque;
    private String numero_boleto;
    private String historico;
    private double valor_arec;
    private String obs;
    /**
     * Not part of the stored row's own data: they are filled in from outside when listing, and
     * stay 0 on an object built by hand.
     */
    private int dias;
    private double corrigido;
    private double jurosParcela;
    /**
     * Only the reference is kept, so changes made through getFornecedor affect the same object
     * that was set.
     */
    private Fornecedor_2 fornecedor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public int getId_fornecedor() {
        return id_fornecedor;
    }

    public void setId_fornecedor(int id_fornecedor) {
        this.id_fornecedor = id_fornecedor;
    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getNumero_nf() {
        return numero_nf;
    }

    public void setNumero_nf(String numero_nf) {
        this.numero_nf = numero_nf;
    }

    public String getLancamento() {
        return lancamento;
    }

    public void setLancamento(String lancamento) {
        this.lancamento = lancamento;
    }

    public String getEmissao() {
        return emissao;
    }

    public void setEmissao(String emissao) {
        this.emissao = emissao;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public String getCompetencia() {
        return competencia;
    }

    public void setCompetencia(String competencia) {
        this.competencia = competencia;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public double getValor_original() {
        return valor_original;
    }

    public void setValor_original(double valor_original) {
        this.valor_original = valor_original;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getValor_desc() {
        return valor_desc;
    }

    public void setValor_desc(double valor_desc) {
        this.valor_desc = valor_desc;
    }

    public double getValor_pag() {
        return valor_pag;
    }

    public void setValor_pag(double valor_pag) {
        this.valor_pag = valor_pag;
    }

    public String getData_pag() {
        return data_pag;
    }

    public void setData_pag(String data_pag) {
        this.data_pag = data_pag;
    }

    public double getJuros_pag() {
        return juros_pag;
    }

    public void setJuros_pag(double juros_pag) {
        this.juros_pag = juros_pag;
    }

    public double getMulta_pag() {
        return multa_pag;
    }

    public void setMulta_pag(double multa_pag) {
        this.multa_pag = multa_pag;
    }

    public double getMulta() {
        return multa;
    }

    public void setMulta(double multa) {
        this.multa = multa;
    }

    public double getJuros() {
        return juros;
    }

    public void setJuros(double juros) {
        this.juros = juros;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getConta() {
        return conta;
    }

    public void setConta(String conta) {
        this.conta = conta;
    }

    public String getConciliado() {
        return conciliado;
    }

    public void setConciliado(String conciliado) {
        this.conciliado = conciliado;
    }

    public String getNumero_cheque() {
        return numero_cheque;
    }

    public void setNumero_cheque(String numero_cheque) {
        this.numero_cheque = numero_cheque;
    }

    public String getNumero_boleto() {
        return numero_boleto;
    }

    public void setNumero_boleto(String numero_boleto) {
        this.numero_boleto = numero_boleto;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public double getValor_arec() {
        return valor_arec;
    }

    public void setValor_arec(double valor_arec) {
        this.valor_arec = valor_arec;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getDias() {
        return dias;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }

    public double getCorrigido() {
        return corrigido;
    }

    public void setCorrigido(double corrigido) {
        this.corrigido = corrigido;
    }

    public double getJurosParcela() {
        return jurosParcela;
    }

    public void setJurosParcela(double jurosParcela) {
        this.jurosParcela = jurosParcela;
    }

    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
    }
}
