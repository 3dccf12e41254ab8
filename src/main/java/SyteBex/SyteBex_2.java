/*
 * Holds one operation setup: a name, a set of text flags, two rates, a tax-class link and a list
 * of SyteBexCfop mappings. It is plain state with getters and setters. The constructor gives every
 * String field an empty value and sets ativo to "1", so String reads return non-null values until
 * a setter stores null. The mapping list is created with the object and handed out by reference.
 */
package SyteBex;

import Cst.CClassTrib;
import Cst.CClassTribCst;

import java.util.ArrayList;

public class SyteBex_2 {
    private int id;
    private String nome;
    private String tipoOperacao;
    private String tipoMovimentacao;
    /**
     * The yes/no style settings from here on are Strings, not booleans; the empty default is what
     * a new record holds before any value is chosen.
     */
    private String geraCreditoIcms;
    private String geraCreditoPisCofins;
    private String abateCreditoIcmsPisCofinsCusto;
    private String movimentaEstoque;
    private String calculaCustoMedio;
    private String consideraFreteBaseIcms;
    private String consideraIpiBaseIcms;
    private String consideraOutrasDespesasBaseIcms;
    private String consideraSeguroBaseIcms;
    private String pode_excluirIcmsBaseCalcPisCofins;
    private String pode_excluirIcmsDesonBaseCalcPisCofins;
    private String onerosa;
    private String usa_cclasstriboperacao;
    /**
     * Key of the tax class; the constructor does not set it, so it starts at 0. It is kept apart
     * from the cClassTrib object, which is never loaded from it here.
     */
    private int id_cclasstrib;
    /**
     * Both rates start at 0 and have no range check; any double, including a negative one, is
     * stored as given.
     */
    private double cbs_aliquota;
    private double diferimento_aliquota;
    /**
     * Timestamps are Strings stored as given and start empty, not null; nothing here sets or
     * updates them when other fields change.
     */
    private String datahora_cadastro;
    private String datahora_alteracao;
    /**
     * Starts as "1" for a new record; because it is a String, comparisons need equals, not ==.
     */
    private String ativo;
    /**
     * Created empty with each instance, so callers can add mappings without a null check, unless
     * setListaSyteBexCfop later stores null.
     */
    private ArrayList<SyteBexCfop> listaSyteBexCfop = new ArrayList<>();
    /**
     * Both tax-class objects start null, because the constructor leaves them unset.
     */
    private CClassTrib cClassTrib;
    private CClassTribCst cClassTribCst;

    /**
     * Gives each String field an empty value and sets ativo to "1". The id and both rates are
     * zeroed explicitly, while id_cclasstrib and the two tax-class objects keep Java defaults.
     */
    public SyteBex_2(){
        id = 0;
        nome = "";
        tipoOperacao = "";
        tipoMovimentacao = "";
        geraCreditoIcms = "";
        geraCreditoPisCofins = "";
        abateCreditoIcmsPisCofinsCusto = "";
        movimentaEstoque = "";
        calculaCustoMedio = "";
        consideraFreteBaseIcms = "";
        consideraIpiBaseIcms = "";
        onerosa = "";
        usa_cclasstriboperacao = "";
        consideraOutrasDespesasBaseIcms = "";
        consideraSeguroBaseIcms = "";
        pode_excluirIcmsBaseCalcPisCofins = "";
        pode_excluirIcmsDesonBaseCalcPisCofins = "";
        cbs_aliquota = 0;
        diferimento_aliquota = 0;
        datahora_cadastro = "";
        datahora_alteracao = "";
        ativo = "1";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(String tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public String getTipoMovimentacao() {
        return tipoMovimentacao;
    }

    public void setTipoMovimentacao(String tipoMovimentacao) {
        this.tipoMovimentacao = tipoMovimentacao;
    }

    public String getGeraCreditoIcms() {
        return geraCreditoIcms;
    }

    public void setGeraCreditoIcms(String geraCreditoIcms) {
        this.geraCreditoIcms = geraCreditoIcms;
    }

    public String getGeraCreditoPisCofins() {
        return geraCreditoPisCofins;
    }

    public void setGeraCreditoPisCofins(String geraCreditoPisCofins) {
        this.geraCreditoPisCofins = geraCreditoPisCofins;
    }

    public String getMovimentaEstoque() {
        return movimentaEstoque;
    }

    public void setMovimentaEstoque(String movimentaEstoque) {
        this.movimentaEstoque = movimentaEstoque;
    }

    public String getCalculaCustoMedio() {
        return calculaCustoMedio;
    }

    public void setCalculaCustoMedio(String calculaCustoMedio) {
        this.calculaCustoMedio = calculaCustoMedio;
    }

    public String getConsideraFreteBaseIcms() {
        return consideraFreteBaseIcms;
    }

    public void setConsideraFreteBaseIcms(String consideraFreteBaseIcms) {
        this.consideraFreteBaseIcms = consideraFreteBaseIcms;
    }

    public String getConsideraIpiBaseIcms() {
        return consideraIpiBaseIcms;
    }

    public void setConsideraIpiBaseIcms(String consideraIpiBaseIcms) {
        this.consideraIpiBaseIcms = consideraIpiBaseIcms;
    }

    public String getConsideraOutrasDespesasBaseIcms() {
        return consideraOutrasDespesasBaseIcms;
    }

    public void setConsideraOutrasDespesasBaseIcms(String consideraOutrasDespesasBaseIcms) {
        this.consideraOutrasDespesasBaseIcms = consideraOutrasDespesasBaseIcms;
    }

    public String getConsideraSeguroBaseIcms() {
        return consideraSeguroBaseIcms;
    }

    public void setConsideraSeguroBaseIcms(String consideraSeguroBaseIcms) {
        this.consideraSeguroBaseIcms = consideraSeguroBaseIcms;
    }

    public String getPode_excluirIcmsBaseCalcPisCofins() {
        return pode_excluirIcmsBaseCalcPisCofins;
    }

    public void setPode_excluirIcmsBaseCalcPisCofins(String pode_excluirIcmsBaseCalcPisCofins) {
        this.pode_excluirIcmsBaseCalcPisCofins = pode_excluirIcmsBaseCalcPisCofins;
    }

    public String getDatahora_cadastro() {
        return datahora_cadastro;
    }

    public void setDatahora_cadastro(String datahora_cadastro) {
        this.datahora_cadastro = datahora_cadastro;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public String getAtivo() {
        return ativo;
    }

    /**
     * Accepts any String, including null, which replaces the "1" default.
     */
    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this object directly.
     */
    public ArrayList<SyteBexCfop> getListaSyteBexCfop() {
        return listaSyteBexCfop;
    }

    /**
     * Stores the given list by reference, replacing the one created at construction; later changes
     * to the caller's list show up here.
     */
    public void setListaSyteBexCfop(ArrayList<SyteBexCfop> listaSyteBexCfop) {
        this.listaSyteBexCfop = listaSyteBexCfop;
    }

    public String getAbateCreditoIcmsPisCofinsCusto() {
        return abateCreditoIcmsPisCofinsCusto;
    }

    public void setAbateCreditoIcmsPisCofinsCusto(String abateCreditoIcmsPisCofinsCusto) {
        this.abateCreditoIcmsPisCofinsCusto = abateCreditoIcmsPisCofinsCusto;
    }

    public String getOnerosa() {
        return onerosa;
    }

    public void setOnerosa(String onerosa) {
        this.onerosa = onerosa;
    }

    public int getId_cclasstrib() {
        return id_cclasstrib;
    }

    public void setId_cclasstrib(int id_cclasstrib) {
        this.id_cclasstrib = id_cclasstrib;
    }

    /**
     * The getter and setter keep the lower-case c spelling, getcClassTrib, unlike getCClassTribCst
     * below; callers must use these exact names.
     */
    public CClassTrib getcClassTrib() {
        return cClassTrib;
    }

    public void setcClassTrib(CClassTrib cClassTrib) {
        this.cClassTrib = cClassTrib;
    }

    public CClassTribCst getCClassTribCst() {
        return cClassTribCst;
    }

    public void setCClassTribCst(CClassTribCst cClassTribCst) {
        this.cClassTribCst = cClassTribCst;
    }

    public double getCbs_aliquota() {
        return cbs_aliquota;
    }

    /**
     * Stores the rate as given, with no rounding or scaling.
     */
    public void setCbs_aliquota(double cbs_aliquota) {
        this.cbs_aliquota = cbs_aliquota;
    }

    public double getDiferimento_aliquota() {
        return diferimento_aliquota;
    }

    public void setDiferimento_aliquota(double diferimento_aliquota) {
        this.diferimento_aliquota = diferimento_aliquota;
    }

    public String getUsa_cclasstriboperacao() {
        return usa_cclasstriboperacao;
    }

    public void setUsa_cclasstriboperacao(String usa_cclasstriboperacao) {
        this.usa_cclasstriboperacao = usa_cclasstriboperacao;
    }

    public String getPode_excluirIcmsDesonBaseCalcPisCofins() {
        return pode_excluirIcmsDesonBaseCalcPisCofins;
    }

    public void setPode_excluirIcmsDesonBaseCalcPisCofins(String pode_excluirIcmsDesonBaseCalcPisCofins) {
        this.pode_excluirIcmsDesonBaseCalcPisCofins = pode_excluirIcmsDesonBaseCalcPisCofins;
    }
}
