/*
 * Holds the client's fields with no logic or validation. Numeric ids and the credit limit default
 * to 0, and text fields default to null when never set. Several fields have a setter but no getter
 * here, among them cpfCnpj, the location ids, the Adi fields and idVendedor. Outside this class
 * their values are reachable only through reflection, as Gson uses when it serializes fields.
 */
package LC_FV;

/**
 * A client as the sales force receives it.
 */
public class FvCliente {

    private int id;
    /**
     * This is kept as text so leading zeros and any punctuation survive; nothing here checks its
     * format or length.
     */
    private String cpfCnpj;
    private String ie;
    private String ieIndicador;
    private String im;
    private String nome;
    private String rg;
    private String razaoSocial;
    private String endereco;
    private String numero;
    private String referencia;
    private String cep;
    private String bairro;
    private String telefone;
    private String telComercial;
    private String fax;
    /**
     * This is a double with no check and is 0 when never set, so it can't be told apart from a
     * deliberate zero limit.
     */
    private double limiteCredito;
    private String obs;
    private String ativo;
    /**
     * tipo and ativo are free strings; this class enforces no set of allowed values.
     */
    private String tipo;
    /**
     * The location ids are ints that default to 0 when unset, and they have setters only.
     */
    private int idPais;
    private int idEstado;
    private int idCidade;
    private String paiAdi;
    private String maeAdi;
    /**
     * Dates here, like emissao and dataCadastro, are plain strings with no format applied or
     * checked. They leave the object in whatever form the setter received.
     */
    private String nascimentoAdi;
    private String sexoAdi;
    private String estcivilAdi;
    private String apelidoAdi;
    private String emailAdi;
    private String emissao;
    private String orgao;
    private String dataCadastro;
    /**
     * podeAprazo and tabelaPreco are strings too; whatever value the caller passes is stored
     * unchanged, with no check.
     */
    private String podeAprazo;
    private String tabelaPreco;
    /**
     * This is 0 when unset, so a client with no seller set and one tied to seller id 0 look the
     * same.
     */
    private int idVendedor;

    /**
     * Accessors do plain assignment and return; a setter given null stores null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public void setIeIndicador(String ieIndicador) {
        this.ieIndicador = ieIndicador;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setTelComercial(String telComercial) {
        this.telComercial = telComercial;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public double getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(double limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setIdPais(int idPais) {
        this.idPais = idPais;
    }

    public void setIdEstado(int idEstado) {
        this.idEstado = idEstado;
    }

    public void setIdCidade(int idCidade) {
        this.idCidade = idCidade;
    }

    public void setPaiAdi(String paiAdi) {
        this.paiAdi = paiAdi;
    }

    public void setMaeAdi(String maeAdi) {
        this.maeAdi = maeAdi;
    }

    public void setNascimentoAdi(String nascimentoAdi) {
        this.nascimentoAdi = nascimentoAdi;
    }

    public void setSexoAdi(String sexoAdi) {
        this.sexoAdi = sexoAdi;
    }

    public void setEstcivilAdi(String estcivilAdi) {
        this.estcivilAdi = estcivilAdi;
    }

    public void setApelidoAdi(String apelidoAdi) {
        this.apelidoAdi = apelidoAdi;
    }

    public void setEmailAdi(String emailAdi) {
        this.emailAdi = emailAdi;
    }

    public String getEmissao() {
        return emissao;
    }

    public void setEmissao(String emissao) {
        this.emissao = emissao;
    }

    public String getOrgao() {
        return orgao;
    }

    public void setOrgao(String orgao) {
        this.orgao = orgao;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public void setPodeAprazo(String podeAprazo) {
        this.podeAprazo = podeAprazo;
    }

    public void setTabelaPreco(String tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public void setIdVendedor(int idVendedor) {
        this.idVendedor = idVendedor;
    }
}
