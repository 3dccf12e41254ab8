/*
 * Holds one user record as plain fields: identity documents, contact data, login credentials,
 * discount and commission limits, capability flags, dates and free-text permissions. Every
 * accessor stores or returns the value exactly as given, with no validation, parsing or
 * conversion. Anything that interprets these values, such as the flags, the dates or the
 * permissions text, does so outside this class.
 */
package Usuario;

public class Usuario_2 {

    /**
     * The int keys id, id_funcao and id_empresa stay 0 until set. The links to the role and
     * company records are only these numbers; no Funcao or company object is held.
     */
    private int id;
    private int id_funcao;
    private int id_empresa;
    private String cpf;
    private String rg;
    private String ctps;
    private String nome;
    private String endereco;
    private String telefone;
    private String celular;
    /**
     * salario, the two discount limits and comissao are doubles that default to 0.0, and no lower
     * or upper bound is enforced by the setters.
     */
    private double salario;
    private String login;
    /**
     * senha and senha_fp are held as whatever String the caller passes, and the getters return
     * that same reference.
     */
    private String senha;
    /**
     * desconto_permitidocr and desconto_permitido are two separate values. Setting one does not
     * change the other.
     */
    private double desconto_permitidocr;
    private double desconto_permitido;
    private double comissao;
    /**
     * The pode_ fields are Strings, not booleans, so any check on them has to compare the exact
     * stored text. An unset flag is null.
     */
    private String pode_fp;
    private String pode_brilalia;
    private String pode_brilalia_rota;
    private String senha_fp;
    /**
     * All four dates are plain Strings in whatever format the caller supplies. Unset dates stay
     * null, and nothing here compares or orders them.
     */
    private String data_nascimento;
    private String data_admissao;
    private String data_demissao;
    private String data_afastamento;
    private String obs;
    /**
     * Free-text permissions for this user, kept separately from the permissoes of the Funcao named
     * by id_funcao.
     */
    private String permissoes;
    private String datahora_alteracao;
    /**
     * This record carries status, where the other records here use an ativo field.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_funcao() {
        return id_funcao;
    }

    public void setId_funcao(int id_funcao) {
        this.id_funcao = id_funcao;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getCtps() {
        return ctps;
    }

    public void setCtps(String ctps) {
        this.ctps = ctps;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public double getSalario() {
        return salario;
    }

    public void setSalario(double salario) {
        this.salario = salario;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public double getDesconto_permitidocr() {
        return desconto_permitidocr;
    }

    public void setDesconto_permitidocr(double desconto_permitidocr) {
        this.desconto_permitidocr = desconto_permitidocr;
    }

    public double getDesconto_permitido() {
        return desconto_permitido;
    }

    public void setDesconto_permitido(double desconto_permitido) {
        this.desconto_permitido = desconto_permitido;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public String getPode_fp() {
        return pode_fp;
    }

    public void setPode_fp(String pode_fp) {
        this.pode_fp = pode_fp;
    }

    public String getPode_brilalia() {
        return pode_brilalia;
    }

    public void setPode_brilalia(String pode_brilalia) {
        this.pode_brilalia = pode_brilalia;
    }

    public String getPode_brilalia_rota() {
        return pode_brilalia_rota;
    }

    public void setPode_brilalia_rota(String pode_brilalia_rota) {
        this.pode_brilalia_rota = pode_brilalia_rota;
    }

    public String getSenha_fp() {
        return senha_fp;
    }

    public void setSenha_fp(String senha_fp) {
        this.senha_fp = senha_fp;
    }

    public String getData_nascimento() {
        return data_nascimento;
    }

    public void setData_nascimento(String data_nascimento) {
        this.data_nascimento = data_nascimento;
    }

    public String getData_admissao() {
        return data_admissao;
    }

    public void setData_admissao(String data_admissao) {
        this.data_admissao = data_admissao;
    }

    public String getData_demissao() {
        return data_demissao;
    }

    public void setData_demissao(String data_demissao) {
        this.data_demissao = data_demissao;
    }

    public String getData_afastamento() {
        return data_afastamento;
    }

    public void setData_afastamento(String data_afastamento) {
        this.data_afastamento = data_afastamento;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getPermissoes() {
        return permissoes;
    }

    public void setPermissoes(String permissoes) {
        this.permissoes = permissoes;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
