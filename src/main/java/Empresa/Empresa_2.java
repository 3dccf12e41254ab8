/*
 * Holds a company's registration, address, tax and billing data in fields with a getter and setter
 * each; it also carries related objects (city, state, stock location, LansaLix_2) beside their
 * ids, and the logo both as raw bytes and as a Swing ImageIcon. No method computes or checks
 * anything, and each related object is set separately from its id.
 */
package Empresa;

import LansaLix.LansaLix_2;
import LocalEstoque.LocalEstoque_2;
import MiraDex.Cidade;
import MiraDex.Estado;
import javax.swing.ImageIcon;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Fields have no initializers, so numbers default to 0 and Strings, the byte array and objects to
 * null; a company built with new has no city, state, stock location or logo until they are set.
 */
public class Empresa_2 {

    private int id;
    private int id_estados;
    private int id_cidades;
    /**
     * id_localestoquevenda is kept beside the localEstoque object; nothing here makes the two
     * match, so a caller that changes one must update the other.
     */
    private int id_localestoquevenda;
    private int id_lansalix;
    /**
     * cnpj, cnae and cep are Strings, so leading zeros and punctuation stay as given and no format
     * check happens here.
     */
    private String cnpj;
    private String ie;
    private String im;
    private String fantasia;
    private String razao_social;
    private String endereco;
    private String numero;
    private String bairro;
    private String cep;
    private String telefone;
    private String email;
    /**
     * juros_diario and multa are stored as given, with no range check; this class computes no
     * interest or fine from them.
     */
    private double juros_diario;
    private double multa;
    private String crt;
    private String regime_tributario;
    private String cnae;
    private String cnae_secundario;
    private String tipo_empresa;
    private String datahora_alteracao;
    private String codigo_revenda;
    /**
     * The logo is held twice, as raw bytes here and as logoImageIcon below, and setting one does
     * not update the other; getLogo returns this same array, so a caller that changes its contents
     * changes the company's logo.
     */
    private byte[] logo;
    /**
     * ativo and pode_rtc are flags kept as Strings; this class enforces no allowed values for
     * them.
     */
    private String ativo;
    private String pode_rtc;
    private ImageIcon logoImageIcon;
    /**
     * cidade and estado are objects kept beside id_cidades and id_estados; they start as null and
     * are not loaded from those ids here.
     */
    private Cidade cidade;
    private Estado estado;
    private LocalEstoque_2 localEstoque;
    /**
     * lansaLix is likewise paired with id_lansalix and starts as null.
     */
    private LansaLix_2 lansaLix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_estados() {
        return id_estados;
    }

    public void setId_estados(int id_estados) {
        this.id_estados = id_estados;
    }

    public int getId_cidades() {
        return id_cidades;
    }

    public void setId_cidades(int id_cidades) {
        this.id_cidades = id_cidades;
    }

    public int getId_localestoquevenda() {
        return id_localestoquevenda;
    }

    public void setId_localestoquevenda(int id_localestoquevenda) {
        this.id_localestoquevenda = id_localestoquevenda;
    }

    public int getId_lansalix() {
        return id_lansalix;
    }

    public void setId_lansalix(int id_lansalix) {
        this.id_lansalix = id_lansalix;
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

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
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

    public double getJuros_diario() {
        return juros_diario;
    }

    public void setJuros_diario(double juros_diario) {
        this.juros_diario = juros_diario;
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

    public String getRegime_tributario() {
        return regime_tributario;
    }

    public void setRegime_tributario(String regime_tributario) {
        this.regime_tributario = regime_tributario;
    }

    public String getCnae() {
        return cnae;
    }

    public void setCnae(String cnae) {
        this.cnae = cnae;
    }

    public String getCnae_secundario() {
        return cnae_secundario;
    }

    public void setCnae_secundario(String cnae_secundario) {
        this.cnae_secundario = cnae_secundario;
    }

    public String getTipo_empresa() {
        return tipo_empresa;
    }

    public void setTipo_empresa(String tipo_empresa) {
        this.tipo_empresa = tipo_empresa;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public String getCodigo_revenda() {
        return codigo_revenda;
    }

    public void setCodigo_revenda(String codigo_revenda) {
        this.codigo_revenda = codigo_revenda;
    }

    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getPode_rtc() {
        return pode_rtc;
    }

    public void setPode_rtc(String pode_rtc) {
        this.pode_rtc = pode_rtc;
    }

    @XmlTransient
    public ImageIcon getLogoImageIcon() {
        return logoImageIcon;
    }

    public void setLogoImageIcon(ImageIcon logoImageIcon) {
        this.logoImageIcon = logoImageIcon;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public LocalEstoque_2 getLocalEstoque() {
        return localEstoque;
    }

    public void setLocalEstoque(LocalEstoque_2 localEstoque) {
        this.localEstoque = localEstoque;
    }

    public LansaLix_2 getLansaLix() {
        return lansaLix;
    }

    public void setLansaLix(LansaLix_2 lansaLix) {
        this.lansaLix = lansaLix;
    }
}
