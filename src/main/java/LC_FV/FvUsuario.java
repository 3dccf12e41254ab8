/*
 * Holds one user for the sync body, reached through FvSyncCadastro.usuarios and serialized by Gson
 * in FvWs under the field names. Besides personal and contact data, it carries a login pair,
 * discount and commission limits, permissions, status and access flags. All of these are stored
 * and sent exactly as set, with no validation or formatting here.
 */
package LC_FV;

/**
 * A user (salesman) as the sales force receives it.
 */
public class FvUsuario {

    private int id;
    /**
     * cpf and rg are Strings, so any punctuation or leading zeros are kept as given.
     */
    private String cpf;
    private String rg;
    private String nome;
    private String endereco;
    private String telefone;
    private String celular;
    /**
     * login and senha travel in the POST body with the rest of the record; getSenha hands back the
     * value exactly as it was set.
     */
    private String login;
    private String senha;
    /**
     * The two discount limits are set-only doubles and default to 0.0 when unset.
     */
    private double descontoPermitidocr;
    private double descontoPermitido;
    private double comissao;
    /**
     * dataNascimento is a set-only String, so its date format is up to the caller.
     */
    private String dataNascimento;
    private String obs;
    /**
     * permissoes is a single String rather than a list, so whatever encoding the caller uses is
     * sent unchanged.
     */
    private String permissoes;
    private String status;
    /**
     * The two podeBrilalia flags have setters only, yet they still reach the JSON.
     */
    private String podeBrilalia;
    private String podeBrilaliaRotaVenda;
    private String funcao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setDescontoPermitidocr(double descontoPermitidocr) {
        this.descontoPermitidocr = descontoPermitidocr;
    }

    public void setDescontoPermitido(double descontoPermitido) {
        this.descontoPermitido = descontoPermitido;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPodeBrilalia(String podeBrilalia) {
        this.podeBrilalia = podeBrilalia;
    }

    public void setPodeBrilaliaRotaVenda(String podeBrilaliaRotaVenda) {
        this.podeBrilaliaRotaVenda = podeBrilaliaRotaVenda;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }
}
