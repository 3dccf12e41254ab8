package Venda;

/**
 * Plain data holder for one card transaction of a sale. No setter checks or normalizes its input,
 * so every field holds exactly what the caller passed, and unset fields stay null or 0.
 */
public class VendaCartao {

    private int id;
    private int id_empresa;
    /**
     * These ids default to 0 until set, and nothing here checks that they refer to existing
     * records.
     */
    private int id_recebimento;
    private int id_venda;
    private String gerenciador_padrao;

    /**
     * Date and time are kept as text and never parsed here, so their format is whatever the caller
     * writes, and comparing them orders them as strings.
     */
    private String data_transacao; // data da venda
    private String hora_transacao;
    private String documento_fiscal;

    /**
     * Codes are strings, so leading zeros survive; converting them to numbers would drop them.
     */
    private String codigo_operadora;
    private String nome_operadora;

    private String codigo_bandeira;
    private String nome_bandeira;
    /**
     * Both name fields are set separately from codigo_bandeira; nothing here keeps the three
     * consistent.
     */
    private String nome_bandeiraadm;

    private String codigo_transacao;
    private String tipo_parcelamento;
    private String codigo_autorizacaotransacao;
    private String nome_produto;
    /**
     * The installment count is text, so numeric ordering needs parsing first: as strings, "10"
     * sorts before "2".
     */
    private String qtde_parcela;

    /**
     * The amount is a binary double, so sums of amounts can carry tiny rounding errors; round when
     * comparing or printing.
     */
    private double valor;
    /**
     * Kept as text like the other identifiers, so leading zeros are preserved.
     */
    private String nsu;

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_recebimento
     */
    public int getId_recebimento() {
        return id_recebimento;
    }

    /**
     * @param id_recebimento the id_recebimento to set
     */
    public void setId_recebimento(int id_recebimento) {
        this.id_recebimento = id_recebimento;
    }

    /**
     * @return the id_venda
     */
    public int getId_venda() {
        return id_venda;
    }

    /**
     * @param id_venda the id_venda to set
     */
    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    /**
     * @return the documento_fiscal
     */
    public String getDocumento_fiscal() {
        return documento_fiscal;
    }

    /**
     * @param documento_fiscal the documento_fiscal to set
     */
    public void setDocumento_fiscal(String documento_fiscal) {
        this.documento_fiscal = documento_fiscal;
    }

    /**
     * @return the codigo_operadora
     */
    public String getCodigo_operadora() {
        return codigo_operadora;
    }

    /**
     * @param codigo_operadora the codigo_operadora to set
     */
    public void setCodigo_operadora(String codigo_operadora) {
        this.codigo_operadora = codigo_operadora;
    }

    /**
     * @return the nome_operadora
     */
    public String getNome_operadora() {
        return nome_operadora;
    }

    /**
     * @param nome_operadora the nome_operadora to set
     */
    public void setNome_operadora(String nome_operadora) {
        this.nome_operadora = nome_operadora;
    }

    /**
     * @return the codigo_bandeira
     */
    public String getCodigo_bandeira() {
        return codigo_bandeira;
    }

    /**
     * @param codigo_bandeira the codigo_bandeira to set
     */
    public void setCodigo_bandeira(String codigo_bandeira) {
        this.codigo_bandeira = codigo_bandeira;
    }

    /**
     * @return the codigo_transacao
     */
    public String getCodigo_transacao() {
        return codigo_transacao;
    }

    /**
     * @param codigo_transacao the codigo_transacao to set
     */
    public void setCodigo_transacao(String codigo_transacao) {
        this.codigo_transacao = codigo_transacao;
    }

    /**
     * @return the nome_produto
     */
    public String getNome_produto() {
        return nome_produto;
    }

    /**
     * @param nome_produto the nome_produto to set
     */
    public void setNome_produto(String nome_produto) {
        this.nome_produto = nome_produto;
    }

    /**
     * @return the valor
     */
    public double getValor() {
        return valor;
    }

    /**
     * @param valor the valor to set
     */
    public void setValor(double valor) {
        this.valor = valor;
    }

    /**
     * @return the codigo_autorizacaotransacao
     */
    public String getCodigo_autorizacaotransacao() {
        return codigo_autorizacaotransacao;
    }

    /**
     * @param codigo_autorizacaotransacao the codigo_autorizacaotransacao to
     * set
     */
    public void setCodigo_autorizacaotransacao(String codigo_autorizacaotransacao) {
        this.codigo_autorizacaotransacao = codigo_autorizacaotransacao;
    }

    /**
     * @return the hora_transacao
     */
    public String getHora_transacao() {
        return hora_transacao;
    }

    /**
     * @param hora_transacao the hora_transacao to set
     */
    public void setHora_transacao(String hora_transacao) {
        this.hora_transacao = hora_transacao;
    }

    /**
     * @return the data_transacao
     */
    public String getData_transacao() {
        return data_transacao;
    }

    /**
     * @param data_transacao the data_transacao to set
     */
    public void setData_transacao(String data_transacao) {
        this.data_transacao = data_transacao;
    }

    /**
     * @return the nsu
     */
    public String getNsu() {
        return nsu;
    }

    /**
     * @param nsu the nsu to set
     */
    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    /**
     * @return the nome_bandeira
     */
    public String getNome_bandeira() {
        return nome_bandeira;
    }

    /**
     * @param nome_bandeira the nome_bandeira to set
     */
    public void setNome_bandeira(String nome_bandeira) {
        this.nome_bandeira = nome_bandeira;
    }

    /**
     * @return the qtde_parcela
     */
    public String getQtde_parcela() {
        return qtde_parcela;
    }

    /**
     * @param qtde_parcela the qtde_parcela to set
     */
    public void setQtde_parcela(String qtde_parcela) {
        this.qtde_parcela = qtde_parcela;
    }

    /**
     * @return the nome_bandeiraadm
     */
    public String getNome_bandeiraadm() {
        return nome_bandeiraadm;
    }

    /**
     * @param nome_bandeiraadm the nome_bandeiraadm to set
     */
    public void setNome_bandeiraadm(String nome_bandeiraadm) {
        this.nome_bandeiraadm = nome_bandeiraadm;
    }

    /**
     * @return the id_empresa
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * @param id_empresa the id_empresa to set
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    /**
     * @return the gerenciador_padrao
     */
    public String getGerenciador_padrao() {
        return gerenciador_padrao;
    }

    /**
     * @param gerenciador_padrao the gerenciador_padrao to set
     */
    public void setGerenciador_padrao(String gerenciador_padrao) {
        this.gerenciador_padrao = gerenciador_padrao;
    }

    /**
     * @return the tipo_parcelamento
     */
    public String getTipo_parcelamento() {
        return tipo_parcelamento;
    }

    /**
     * @param tipo_parcelamento the tipo_parcelamento to set
     */
    public void setTipo_parcelamento(String tipo_parcelamento) {
        this.tipo_parcelamento = tipo_parcelamento;
    }

}
