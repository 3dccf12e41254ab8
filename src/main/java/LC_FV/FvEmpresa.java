/*
 * Holds the company's registration, address and fee fields as set, with no logic or checks. Text
 * fields default to null and numbers to 0. idEstados, idCidades, jurosDiario and codigoRevenda
 * have setters but no getters here, so outside the class they are reachable only through
 * reflection.
 */
package LC_FV;

/**
 * The company as the sales force receives it.
 */
public class FvEmpresa {

    private int id;
    /**
     * The location ids are ints, 0 when never set.
     */
    private int idEstados;
    private int idCidades;
    /**
     * cnpj, ie and im are text, so leading zeros and punctuation are kept; nothing checks their
     * format or check digits.
     */
    private String cnpj;
    private String ie;
    private String im;
    private String fantasia;
    private String razaoSocial;
    private String endereco;
    private String numero;
    private String bairro;
    private String cep;
    private String telefone;
    private String email;
    /**
     * jurosDiario and multa are bare doubles that the class applies to no amount, with no range
     * check. Whether a value means a rate or a sum is decided by the code that fills it.
     */
    private double jurosDiario;
    private double multa;
    /**
     * crt, cnae and ativo are strings kept as given, with no list of allowed values.
     */
    private String crt;
    private String cnae;
    private String codigoRevenda;
    private String ativo;

    /**
     * Accessors copy values in and out unchanged; a setter given null stores null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdEstados(int idEstados) {
        this.idEstados = idEstados;
    }

    public void setIdCidades(int idCidades) {
        this.idCidades = idCidades;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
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

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJurosDiario(double jurosDiario) {
        this.jurosDiario = jurosDiario;
    }

    public double getMulta() {
        return multa;
    }

    public void setMulta(double multa) {
        this.multa = multa;
    }

    public String getCrt() {
        return crt;
    }

    public void setCrt(String crt) {
        this.crt = crt;
    }

    public String getCnae() {
        return cnae;
    }

    public void setCnae(String cnae) {
        this.cnae = cnae;
    }

    public void setCodigoRevenda(String codigoRevenda) {
        this.codigoRevenda = codigoRevenda;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
