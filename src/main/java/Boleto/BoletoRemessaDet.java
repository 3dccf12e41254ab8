/*
 * Holds one detail line of a remittance: the receivable and client ids, the bank's own number in
 * two forms, due date, interest and fine amounts and their forms, return occurrence data, and
 * copies of client address and bank account fields as plain strings. It is a passive holder: every
 * accessor reads or writes one field as given, with no validation, formatting or cross-field
 * updates. A freshly built instance therefore has every number at zero and every reference field
 * null until callers fill it.
 */
package Boleto;

public class BoletoRemessaDet {
    private int id = 0;
    /**
     * Not touched by the constructor, so it is 0 until setId_boletoremessa is called; nothing here
     * checks that it points at a real header.
     */
    private int id_boletoremessa;
    private int id_receber;
    private int id_cliente;
    /**
     * The int form cannot keep leading zeros, so a padded text form has to live in
     * nosso_numerotitulo; the two fields are set independently and are never kept in step here.
     */
    private int nosso_numero;
    private String nosso_numerotitulo;
    /**
     * Stored as text with no enforced format; callers that parse it must agree on one.
     */
    private String remessa_datavencimento;
    /**
     * The form strings are free text and are not checked against the numeric juros and multa
     * values below.
     */
    private String remessa_jurosforma;
    private String remessa_multaforma;
    /**
     * The three amounts are doubles, so cents are held approximately and should be rounded before
     * writing them to a file or comparing them.
     */
    private double remessa_juros;
    private double remessa_multa;
    private double remessa_valor;
    /**
     * The retorno_* fields stay null until a return is applied, so readers must handle null for
     * batches with no return yet.
     */
    private String retorno_ocorrencia;
    private String retorno_motivo;
    private String retorno_dataocorrencia;
    /**
     * Client fields are a copy taken at fill time; later changes to the client record do not reach
     * an existing instance.
     */
    private String cliente_nome;
    private String cliente_tipo;
    private String cliente_cpfcnpj;
    private String cliente_endereco;
    private String cliente_bairro;
    /**
     * Number and CEP are strings, so leading zeros and non-digit characters survive as entered.
     */
    private String cliente_numero;
    private String cliente_cep;
    private String cliente_cidade;
    private String cliente_uf;
    /**
     * Bank account parts are kept as separate strings, with agency and account check digits in
     * their own fields; nothing here joins them or validates the digits.
     */
    private String contaBancaria_nome;
    private String contaBancaria_agencia;
    private String contaBancaria_agenciadigito;
    private String contaBancaria_conta;
    private String contaBancaria_contadigito;
    private String contaBancaria_carteira;
    private String contaBancaria_codigoempresa;
    private String contaBancaria_convenio;
    private String contaBancaria_variacao;
    private String contaBancaria_cnpj;    
    /**
     * Separate from id_receber; setting one never changes the other.
     */
    private int id_boletoreceber;

    /**
     * Every assignment here matches the Java default for its type, and the fields it skips (the
     * client and account strings, nosso_numero, id_boletoremessa, id_boletoreceber) also start at
     * 0 or null.
     */
    public BoletoRemessaDet() {
        this.id = 0;
        this.id_receber = 0;
        this.id_cliente = 0;
        this.remessa_datavencimento = null;
        this.remessa_jurosforma = null;
        this.remessa_multaforma = null;
        this.remessa_juros = 0.00;
        this.remessa_multa = 0.00;
        this.remessa_valor = 0.00;
        this.retorno_ocorrencia = null;
        this.retorno_motivo = null;
    }
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_receber() {
        return id_receber;
    }

    public void setId_receber(int id_receber) {
        this.id_receber = id_receber;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getRemessa_datavencimento() {
        return remessa_datavencimento;
    }

    public void setRemessa_datavencimento(String remessa_datavencimento) {
        this.remessa_datavencimento = remessa_datavencimento;
    }

    public String getRemessa_jurosforma() {
        return remessa_jurosforma;
    }

    public void setRemessa_jurosforma(String remessa_jurosforma) {
        this.remessa_jurosforma = remessa_jurosforma;
    }

    public String getRemessa_multaforma() {
        return remessa_multaforma;
    }

    public void setRemessa_multaforma(String remessa_multaforma) {
        this.remessa_multaforma = remessa_multaforma;
    }

    public double getRemessa_juros() {
        return remessa_juros;
    }

    public void setRemessa_juros(double remessa_juros) {
        this.remessa_juros = remessa_juros;
    }

    public double getRemessa_multa() {
        return remessa_multa;
    }

    public void setRemessa_multa(double remessa_multa) {
        this.remessa_multa = remessa_multa;
    }

    public double getRemessa_valor() {
        return remessa_valor;
    }

    public void setRemessa_valor(double remessa_valor) {
        this.remessa_valor = remessa_valor;
    }

    public String getRetorno_ocorrencia() {
        return retorno_ocorrencia;
    }

    public void setRetorno_ocorrencia(String retorno_ocorrencia) {
        this.retorno_ocorrencia = retorno_ocorrencia;
    }

    public String getRetorno_motivo() {
        return retorno_motivo;
    }

    public void setRetorno_motivo(String retorno_motivo) {
        this.retorno_motivo = retorno_motivo;
    }

    public String getCliente_nome() {
        return cliente_nome;
    }

    public void setCliente_nome(String cliente_nome) {
        this.cliente_nome = cliente_nome;
    }

    public String getCliente_tipo() {
        return cliente_tipo;
    }

    public void setCliente_tipo(String cliente_tipo) {
        this.cliente_tipo = cliente_tipo;
    }

    public String getCliente_cpfcnpj() {
        return cliente_cpfcnpj;
    }

    public void setCliente_cpfcnpj(String cliente_cpfcnpj) {
        this.cliente_cpfcnpj = cliente_cpfcnpj;
    }

    public String getCliente_endereco() {
        return cliente_endereco;
    }

    public void setCliente_endereco(String cliente_endereco) {
        this.cliente_endereco = cliente_endereco;
    }

    public String getCliente_bairro() {
        return cliente_bairro;
    }

    public void setCliente_bairro(String cliente_bairro) {
        this.cliente_bairro = cliente_bairro;
    }

    public String getCliente_numero() {
        return cliente_numero;
    }

    public void setCliente_numero(String cliente_numero) {
        this.cliente_numero = cliente_numero;
    }

    public String getCliente_cep() {
        return cliente_cep;
    }

    public void setCliente_cep(String cliente_cep) {
        this.cliente_cep = cliente_cep;
    }

    public String getContaBancaria_nome() {
        return contaBancaria_nome;
    }

    public void setContaBancaria_nome(String contaBancaria_nome) {
        this.contaBancaria_nome = contaBancaria_nome;
    }

    public String getContaBancaria_agencia() {
        return contaBancaria_agencia;
    }

    public void setContaBancaria_agencia(String contaBancaria_agencia) {
        this.contaBancaria_agencia = contaBancaria_agencia;
    }

    public String getContaBancaria_conta() {
        return contaBancaria_conta;
    }

    public void setContaBancaria_conta(String contaBancaria_conta) {
        this.contaBancaria_conta = contaBancaria_conta;
    }

    public String getContaBancaria_contadigito() {
        return contaBancaria_contadigito;
    }

    public void setContaBancaria_contadigito(String contaBancaria_contadigito) {
        this.contaBancaria_contadigito = contaBancaria_contadigito;
    }

    public String getContaBancaria_carteira() {
        return contaBancaria_carteira;
    }

    public void setContaBancaria_carteira(String contaBancaria_carteira) {
        this.contaBancaria_carteira = contaBancaria_carteira;
    }

    public String getContaBancaria_codigoempresa() {
        return contaBancaria_codigoempresa;
    }

    public void setContaBancaria_codigoempresa(String contaBancaria_codigoempresa) {
        this.contaBancaria_codigoempresa = contaBancaria_codigoempresa;
    }

    public String getRetorno_dataocorrencia() {
        return retorno_dataocorrencia;
    }

    public void setRetorno_dataocorrencia(String retorno_dataocorrencia) {
        this.retorno_dataocorrencia = retorno_dataocorrencia;
    }

    /**
     * Returns 0 for an instance whose header id was never set.
     */
    public int getId_boletoremessa() {
        return id_boletoremessa;
    }

    public void setId_boletoremessa(int id_boletoremessa) {
        this.id_boletoremessa = id_boletoremessa;
    }

    /**
     * Returns 0 unless setId_boletoreceber was called; it is not filled from id_receber.
     */
    public int getId_boletoreceber() {
        return id_boletoreceber;
    }

    public void setId_boletoreceber(int id_boletoreceber) {
        this.id_boletoreceber = id_boletoreceber;
    }

    public String getContaBancaria_agenciadigito() {
        return contaBancaria_agenciadigito;
    }

    public void setContaBancaria_agenciadigito(String contaBancaria_agenciadigito) {
        this.contaBancaria_agenciadigito = contaBancaria_agenciadigito;
    }

    public String getContaBancaria_convenio() {
        return contaBancaria_convenio;
    }

    public void setContaBancaria_convenio(String contaBancaria_convenio) {
        this.contaBancaria_convenio = contaBancaria_convenio;
    }

    public String getCliente_cidade() {
        return cliente_cidade;
    }

    public void setCliente_cidade(String cliente_cidade) {
        this.cliente_cidade = cliente_cidade;
    }

    public String getCliente_uf() {
        return cliente_uf;
    }

    public void setCliente_uf(String cliente_uf) {
        this.cliente_uf = cliente_uf;
    }

    public String getContaBancaria_cnpj() {
        return contaBancaria_cnpj;
    }

    public void setContaBancaria_cnpj(String contaBancaria_cnpj) {
        this.contaBancaria_cnpj = contaBancaria_cnpj;
    }

    /**
     * Returns the int form only; for the padded text see getNosso_numerotitulo.
     */
    public int getNosso_numero() {
        return nosso_numero;
    }

    /**
     * Accepts any int, including zero and negatives, and leaves nosso_numerotitulo unchanged.
     */
    public void setNosso_numero(int nosso_numero) {
        this.nosso_numero = nosso_numero;
    }

    public String getNosso_numerotitulo() {
        return nosso_numerotitulo;
    }

    /**
     * Stored as given; nothing checks that it matches the int nosso_numero.
     */
    public void setNosso_numerotitulo(String nosso_numerotitulo) {
        this.nosso_numerotitulo = nosso_numerotitulo;
    }

    public String getContaBancaria_variacao() {
        return contaBancaria_variacao;
    }

    /**
     * Last setter of the class; like the others it stores the reference as passed, so null is
     * allowed.
     */
    public void setContaBancaria_variacao(String contaBancaria_variacao) {
        this.contaBancaria_variacao = contaBancaria_variacao;
    }
    
}
