/*
 * Holds one bank-account record, with one private field per column of the contabancaria table and
 * a getter and setter for each. ContaBancariaDao fills it from query rows and reads it back when
 * inserting or updating. It does no validation or conversion: every value except id is kept as the
 * String it is given.
 */
package ContaBancaria;

public class ContaBancariaLC {


    /**
     * 0 doubles as the no-record marker: getContaBancaria returns an object still at 0 when no row
     * has the requested id, and inserir never reads this field.
     */
    private int id = 0;
    private String conta = null;
    private String digito_conta = null;
    private String agencia = null;
    private String digito_agencia = null;
    /**
     * Kept as a String like the other codes and numbers, so any leading zeros given are kept in
     * the object and no arithmetic is done on it here.
     */
    private String nosso_numero = null;
    private String codigo_banco = null;
    /**
     * Fields without an initializer, like this one, start as null just as those set to null
     * explicitly do, so a fresh object has every String field null.
     */
    private String variacao;
    private String banco = null;
    private String tipo = null;
    private String inf_pagamento = null;
    private String inf_sacador = null;
    private String inf_1 = null;
    private String inf_2 = null;
    private String inf_3 = null;
    private String inf_4 = null;
    private String inf_7 = null;
    private String inf_8 = null;
    /**
     * Kept as text; getListaAtivos selects only rows where this column equals '1', so a record
     * counts as active only when it holds exactly "1".
     */
    private String ativo = null;
    private String carteira = null;
    private String convenio = null;
    private String layout = null;
    private String codigo_cedente = null;
    private String codigo_empresa;
    private String codigo_beneficiario;
    private String codigo_postoagencia;
    private String sequencia_remessa;
    /**
     * Sequence values are Strings too, so any counting or incrementing must parse and reformat
     * them outside this class.
     */
    private String sequencia_nossonumero = null;


    public String getCodigo_cedente() {
        return codigo_cedente;
    }

    public void setCodigo_cedente(String codigo_cedente) {
        this.codigo_cedente = codigo_cedente;
    }

    public String getConvenio() {
        return convenio;
    }

    public void setConvenio(String convenio) {
        this.convenio = convenio;
    }

    public String getCarteira() {
        return carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getBanco() {
        return banco;
    }

    public void setBanco(String banco) {
        this.banco = banco;
    }

    public String getCodigo_banco() {
        return codigo_banco;
    }

    public void setCodigo_banco(String codigo_banco) {
        this.codigo_banco = codigo_banco;
    }

    public String getConta() {
        return conta;
    }

    public void setConta(String conta) {
        this.conta = conta;
    }

    public String getDigito_agencia() {
        return digito_agencia;
    }

    public void setDigito_agencia(String digito_agencia) {
        this.digito_agencia = digito_agencia;
    }

    public String getDigito_conta() {
        return digito_conta;
    }

    public void setDigito_conta(String digito_conta) {
        this.digito_conta = digito_conta;
    }

    public int getId() {
        return id;
    }

    /**
     * Set by the DAO readers from the id column and read by alterar to choose the row to update;
     * changing it before alterar sends the update to a different row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getInf_1() {
        return inf_1;
    }

    public void setInf_1(String inf_1) {
        this.inf_1 = inf_1;
    }

    public String getInf_2() {
        return inf_2;
    }

    public void setInf_2(String inf_2) {
        this.inf_2 = inf_2;
    }

    public String getInf_3() {
        return inf_3;
    }

    public void setInf_3(String inf_3) {
        this.inf_3 = inf_3;
    }

    public String getInf_4() {
        return inf_4;
    }

    public void setInf_4(String inf_4) {
        this.inf_4 = inf_4;
    }

    public String getInf_7() {
        return inf_7;
    }

    public void setInf_7(String inf_7) {
        this.inf_7 = inf_7;
    }

    public String getInf_8() {
        return inf_8;
    }

    public void setInf_8(String inf_8) {
        this.inf_8 = inf_8;
    }

    public String getInf_pagamento() {
        return inf_pagamento;
    }

    public void setInf_pagamento(String inf_pagamento) {
        this.inf_pagamento = inf_pagamento;
    }

    public String getInf_sacador() {
        return inf_sacador;
    }

    public void setInf_sacador(String inf_sacador) {
        this.inf_sacador = inf_sacador;
    }

    public String getNosso_numero() {
        return nosso_numero;
    }

    public void setNosso_numero(String nosso_numero) {
        this.nosso_numero = nosso_numero;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getCodigo_empresa() {
        return codigo_empresa;
    }

    public void setCodigo_empresa(String codigo_empresa) {
        this.codigo_empresa = codigo_empresa;
    }

    public String getVariacao() {
        return variacao;
    }

    public void setVariacao(String variacao) {
        this.variacao = variacao;
    }

    public String getSequencia_remessa() {
        return sequencia_remessa;
    }

    public void setSequencia_remessa(String sequencia_remessa) {
        this.sequencia_remessa = sequencia_remessa;
    }

    public String getSequencia_nossonumero() {
        return sequencia_nossonumero;
    }

    public void setSequencia_nossonumero(String sequencia_nossonumero) {
        this.sequencia_nossonumero = sequencia_nossonumero;
    }

    public String getCodigo_beneficiario() {
        return codigo_beneficiario;
    }

    public void setCodigo_beneficiario(String codigo_beneficiario) {
        this.codigo_beneficiario = codigo_beneficiario;
    }

    public String getCodigo_postoagencia() {
        return codigo_postoagencia;
    }

    /**
     * Like every setter here, stores the given reference unchanged, null included, with no
     * trimming or length check.
     */
    public void setCodigo_postoagencia(String codigo_postoagencia) {
        this.codigo_postoagencia = codigo_postoagencia;
    }
    
    
}
