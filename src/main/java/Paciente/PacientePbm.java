package Paciente;

/**
 * Patient registered for a PBM (drug benefit programme) sale (table pacientepbm).
 */
public class PacientePbm {

    private int id;
    private String cpf;
    private String nome;
    private String apelido;
    private String email;
    private String data_nascimento;
    private String sexo;
    private String estado_civil;
    private String endereco;
    private String numero;
    private String cep;
    private String bairro;
    private String cidade;
    private String uf;
    private String fone_celular;
    private String fone_residencial;
    private String fone_empresa;
    private String obs;
    private String ativo;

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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getApelido() {
        return apelido;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getData_nascimento() {
        return data_nascimento;
    }

    public void setData_nascimento(String data_nascimento) {
        this.data_nascimento = data_nascimento;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getEstado_civil() {
        return estado_civil;
    }

    public void setEstado_civil(String estado_civil) {
        this.estado_civil = estado_civil;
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

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getFone_celular() {
        return fone_celular;
    }

    public void setFone_celular(String fone_celular) {
        this.fone_celular = fone_celular;
    }

    public String getFone_residencial() {
        return fone_residencial;
    }

    public void setFone_residencial(String fone_residencial) {
        this.fone_residencial = fone_residencial;
    }

    public String getFone_empresa() {
        return fone_empresa;
    }

    public void setFone_empresa(String fone_empresa) {
        this.fone_empresa = fone_empresa;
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
}
