/*
 * Holds one record's identifiers, text fields and amounts, together with a linked Cliente_2 and
 * Pagamento_2, and does no calculation of its own. The constructor fills most fields with zero,
 * empty text or fresh objects. After that, every getter and setter just reads or overwrites one
 * field, with no validation. Pairs such as juros and juros_rec, multa and multa_rec, retencao and
 * retencao_rec, or valor_original and valor_rec are separate fields that nothing here keeps in
 * step, so callers must set each one they need.
 */
package Receber;

import Cliente.Cliente_2;

import Pagamento.Pagamento_2;

public class Receber_2 {


    /**
     * Initialised inline and never touched by the constructor, so a new object reports id 0 until
     * setId runs.
     */
    private int id = 0;
    private int id_cliente;
    private int id_usuario;
    /**
     * id_vendedor, id_cobrador and id_operador, like id_convenio below, are not assigned in the
     * constructor, so they keep Java's default of 0.
     */
    private int id_vendedor;
    private int id_cobrador;
    private int id_operador;
    private int id_empresa;
    private int id_pagamento;
    private int id_planocontas;
    private int id_talbevex;
    private int id_convenio;
    /**
     * tipo and status start as empty strings rather than null, so callers can compare them without
     * a null check on a fresh object.
     */
    private String tipo;
    private String status;
    private String documento;
    private String n_documento;
    /**
     * These values are plain strings that are never parsed or checked here, so whatever text a
     * caller passes is stored and returned unchanged.
     */
    private String lancamento, emissao, vencimento, parcela;
    /**
     * Money amounts are kept as doubles, and none of them is derived from another inside this
     * class.
     */
    private double valor_original, valor_rec;
    /**
     * Explicitly null after construction, unlike most other text fields, which start as "".
     */
    private String data_rec;
    /**
     * retencao_rec is not assigned in the constructor and stays at the default 0.0 until its
     * setter is called.
     */
    private double juros_rec, multa_rec, retencao_rec,valor_arec,valor_desconto;
    /**
     * obs is left unset by the constructor, so getObs returns null on a new object while agencia,
     * conta and the other fields here return "".
     */
    private String agencia, conta, conciliado, numero_cheque, numero_boleto, historico,obs;
    private int dias;
    private double corrigido;
    /**
     * juros is zeroed inline, multa in the constructor, and retencao only by Java's default, so
     * all three start at 0.0 by different routes.
     */
    private double juros = 0, multa,retencao;
    /**
     * Set to null early in the constructor and then replaced with a new Cliente_2 at its end, so
     * getCliente returns an empty object rather than null by default.
     */
    private Cliente_2 cliente;
    private Pagamento_2 pagamento;

    /**
     * Gives every field except obs, data_rec and the unassigned ids and retencao values a non-null
     * starting value before any setter runs.
     */
    public Receber_2() {
        this.dias = 0;
        this.multa = 0;
        this.lancamento = "";
        this.cliente = null;
        this.id_cliente = 0;
        this.valor_desconto =0.00;
        this.corrigido = 0;
        this.id_usuario = 0;
        this.id_empresa = 0;
        this.id_pagamento = 0;
        this.id_planocontas = 0;
        this.documento = "";
        this.emissao = "";
        this.vencimento = "";
        this.parcela = "";
        this.valor_original = 0;
        this.valor_rec = 0;
        this.data_rec = null;
        this.juros_rec = 0;
        this.multa_rec = 0;
        this.agencia = "";
        this.conta = "";
        this.conciliado = "";
        this.numero_cheque = "";
        this.numero_boleto = "";
        this.historico = "";
        this.tipo = "";
        this.status = "";
        this.valor_arec=0.00;
        this.n_documento="";
        this.id_talbevex=0;
        // Both related objects are created last, so they are non-null after construction unless a
        // setter later passes null.
        pagamento = new Pagamento_2();
        cliente = new Cliente_2();



    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getValor_arec() {
        return valor_arec;
    }

    public void setValor_arec(double valor_arec) {
        this.valor_arec = valor_arec;
    }

    public double getMulta() {
        return multa;
    }

    public void setMulta(double multa) {
        this.multa = multa;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

    public String getLancamento() {
        return lancamento;
    }

    public void setLancamento(String lancamento) {
        this.lancamento = lancamento;
    }

    public double getCorrigido() {
        return corrigido;
    }

    /**
     * The parameter is named corrido, but it is stored in corrigido, the value getCorrigido
     * returns.
     */
    public void setCorrigido(double corrido) {
        this.corrigido = corrido;
    }

    public double getJuros() {
        return juros;
    }

    public void setJuros(double juros) {
        this.juros = juros;
    }

    public int getDias() {
        return dias;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }



    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getConciliado() {
        return conciliado;
    }

    public void setConciliado(String conciliado) {
        this.conciliado = conciliado;
    }

    public String getConta() {
        return conta;
    }

    public void setConta(String conta) {
        this.conta = conta;
    }

    public String getData_rec() {
        return data_rec;
    }

    public void setData_rec(String data_rec) {
        this.data_rec = data_rec;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public Cliente_2 getCliente() {
        return cliente;
    }

    /**
     * Replaces the Cliente_2 object only; id_cliente is a separate field that keeps its old value
     * unless setId_cliente is also called.
     */
    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
    }

    public String getEmissao() {
        return emissao;
    }

    public void setEmissao(String emissao) {
        this.emissao = emissao;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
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

    /**
     * Changes only the number; the Pagamento_2 held by pagamento is not reloaded or replaced to
     * match.
     */
    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public double getJuros_rec() {
        return juros_rec;
    }

    public void setJuros_rec(double juros_rec) {
        this.juros_rec = juros_rec;
    }

    public double getMulta_rec() {
        return multa_rec;
    }

    public void setMulta_rec(double multa_rec) {
        this.multa_rec = multa_rec;
    }

    public String getNumero_boleto() {
        return numero_boleto;
    }

    public void setNumero_boleto(String numero_boleto) {
        this.numero_boleto = numero_boleto;
    }

    public String getNumero_cheque() {
        return numero_cheque;
    }

    public void setNumero_cheque(String numero_cheque) {
        this.numero_cheque = numero_cheque;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public double getValor_original() {
        return valor_original;
    }

    public void setValor_original(double valor_original) {
        this.valor_original = valor_original;
    }

    public double getValor_rec() {
        return valor_rec;
    }

    public void setValor_rec(double valor_rec) {
        this.valor_rec = valor_rec;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public String getN_documento() {
        return n_documento;
    }

    public void setN_documento(String n_documento) {
        this.n_documento = n_documento;
    }

    public int getId_convenio() {
        return id_convenio;
    }

    public void setId_convenio(int id_convenio) {
        this.id_convenio = id_convenio;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getId_vendedor() {
        return id_vendedor;
    }

    public void setId_vendedor(int id_vendedor) {
        this.id_vendedor = id_vendedor;
    }

    public int getId_cobrador() {
        return id_cobrador;
    }

    public void setId_cobrador(int id_cobrador) {
        this.id_cobrador = id_cobrador;
    }

    public double getRetencao_rec() {
        return retencao_rec;
    }

    public void setRetencao_rec(double retencao_rec) {
        this.retencao_rec = retencao_rec;
    }

    public double getRetencao() {
        return retencao;
    }

    public void setRetencao(double retencao) {
        this.retencao = retencao;
    }

    public int getId_operador() {
        return id_operador;
    }

    public void setId_operador(int id_operador) {
        this.id_operador = id_operador;
    }
}
