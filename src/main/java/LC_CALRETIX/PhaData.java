/*
 * Carries one catalogue row as plain fields with getters and setters and no logic, so every value
 * comes back exactly as it was set or parsed. The names follow the service's JSON keys. With
 * Gson's default field naming, each key must match a field name exactly, case included. Prices and
 * quantities are primitive doubles, so a key that is missing or null leaves 0.0, which can't be
 * told apart from a real zero. Codes, flags and dates stay as strings with no parsing or format
 * check.
 */
package LC_CALRETIX;

/**
 * One medicine of a page of the Calretix catalogue, as the service sends it in JSON. data_vigencia
 * comes as dd/MM/yyyy; the service names the 20.5% consumer price PMC_20_5.
 */
public class PhaData {

    /**
     * This is a primitive int, so a row without this key reads as 0 rather than null. Code that
     * looks rows up by this id should treat 0 as unset.
     */
    private int id_produto;
    /**
     * Bar codes are kept as strings so leading zeros survive; a numeric type would turn a value
     * such as 0123 into 123.
     */
    private String ean;
    /**
     * ean2 to ean5 have only getters here. Only something that writes fields directly, as Gson
     * does by reflection, fills them. In a PhaData built by hand through its setters they stay
     * null.
     */
    private String ean2;
    private String ean3;
    private String ean4;
    private String ean5;
    /**
     * This is kept as text like the other identifiers, so any punctuation or leading zeros the
     * service sends are preserved.
     */
    private String registro_anvisa;
    private String ggrem;
    private String nome;
    private String descricao;
    private String composicao;
    /**
     * This is a double, so fractional package counts pass through. It is 0.0 when absent, so
     * dividing a price by it needs a zero check first.
     */
    private double qtd_embalagem;
    /**
     * Each rate has a pf field and a pmc field. The suffix gives the rate, with an underscore for
     * the decimal point: 17_5 is 17.5 and 19_5 is 19.5, as PMC_20_5 is the 20.5% price. The eleven
     * rates are 0, 12, 17, 17.5, 18, 19, 19.5, 20, 20.5, 21 and 22. The class keeps them side by
     * side and picks none, so choosing the rate that applies is left to the caller.
     */
    private double pf_0;
    private double pmc_0;
    private double pf_12;
    private double pmc_12;
    private double pf_17;
    private double pmc_17;
    private double pf_17_5;
    private double pmc_17_5;
    private double pf_18;
    private double pmc_18;
    private double pf_19;
    private double pmc_19;
    private double pf_19_5;
    private double pmc_19_5;
    private double pf_20;
    private double pmc_20;
    private double pf_20_5;
    /**
     * This field is upper case to match the service key. Its getter is getPMC_20_5 rather than the
     * getPmc_ pattern of the other rates, and it has no setter, so only a reflective parser fills
     * it. A lookup that builds getter names from the rate, such as "getPmc_" + "20_5", won't find
     * it.
     */
    private double PMC_20_5;
    private double pf_21;
    private double pmc_21;
    private double pf_22;
    private double pmc_22;
    /**
     * The _alc variants exist only for 17, 17.5, 18, 19 and 20, five rates against eleven plain
     * ones. A rate such as 12 or 22 therefore has no _alc value to fall back on.
     */
    private double pf_17_alc;
    private double pmc_17_alc;
    private double pf_17_5_alc;
    private double pmc_17_5_alc;
    private double pf_18_alc;
    private double pmc_18_alc;
    private double pf_19_alc;
    private double pmc_19_alc;
    private double pf_20_alc;
    private double pmc_20_alc;
    /**
     * This is a plain double as sent. No price field here is derived from it, so pf and pmc values
     * are used as given and never adjusted by it.
     */
    private double percentual_ipi;
    /**
     * Text comparison of this field sorts by day before month and year, so it doesn't give date
     * order. Parse it with the dd/MM/yyyy pattern before comparing or sorting.
     */
    private String data_vigencia;
    /**
     * The flags and codes from here on are strings exactly as sent. The class doesn't interpret
     * them, so an equals check must match the service's spelling and case.
     */
    private String novo;
    private String variacao_preco;
    private String id_tarja;
    private String portaria_344_98;
    private String produto_referencia;
    private String cas;
    private String dcb;
    private String cap;
    /**
     * id_fabricante and the other id_ fields below are strings, unlike the int id_produto.
     * Comparing them with an int needs a conversion, and a value with leading zeros or letters
     * stays intact.
     */
    private String id_fabricante;
    private String nome_fabricante;
    private String descricao_lista;
    private String id_regime_preco;
    private String descricao_regime_preco;
    private String id_tipo_produto;
    private String descricao_tipo_produto;
    private String edicao;
    private String ncm;
    private String id_lcct;
    private String cest;
    private String classe_terapeutica;
    private String atc_code;
    private String confaz_87;
    private String tiss_tuss;

    /**
     * The getters and setters below copy values in and out with no validation, trimming or null
     * handling. A setter called with null stores null.
     */
    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getEan2() {
        return ean2;
    }

    public String getEan3() {
        return ean3;
    }

    public String getEan4() {
        return ean4;
    }

    public String getEan5() {
        return ean5;
    }

    public String getRegistro_anvisa() {
        return registro_anvisa;
    }

    public void setRegistro_anvisa(String registro_anvisa) {
        this.registro_anvisa = registro_anvisa;
    }

    public String getGgrem() {
        return ggrem;
    }

    public void setGgrem(String ggrem) {
        this.ggrem = ggrem;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getComposicao() {
        return composicao;
    }

    public void setComposicao(String composicao) {
        this.composicao = composicao;
    }

    public double getQtd_embalagem() {
        return qtd_embalagem;
    }

    public void setQtd_embalagem(double qtd_embalagem) {
        this.qtd_embalagem = qtd_embalagem;
    }

    public double getPf_0() {
        return pf_0;
    }

    public void setPf_0(double pf_0) {
        this.pf_0 = pf_0;
    }

    public double getPmc_0() {
        return pmc_0;
    }

    public void setPmc_0(double pmc_0) {
        this.pmc_0 = pmc_0;
    }

    public double getPf_12() {
        return pf_12;
    }

    public void setPf_12(double pf_12) {
        this.pf_12 = pf_12;
    }

    public double getPmc_12() {
        return pmc_12;
    }

    public void setPmc_12(double pmc_12) {
        this.pmc_12 = pmc_12;
    }

    public double getPf_17() {
        return pf_17;
    }

    public void setPf_17(double pf_17) {
        this.pf_17 = pf_17;
    }

    public double getPmc_17() {
        return pmc_17;
    }

    public void setPmc_17(double pmc_17) {
        this.pmc_17 = pmc_17;
    }

    public double getPf_17_5() {
        return pf_17_5;
    }

    public void setPf_17_5(double pf_17_5) {
        this.pf_17_5 = pf_17_5;
    }

    public double getPmc_17_5() {
        return pmc_17_5;
    }

    public void setPmc_17_5(double pmc_17_5) {
        this.pmc_17_5 = pmc_17_5;
    }

    public double getPf_18() {
        return pf_18;
    }

    public void setPf_18(double pf_18) {
        this.pf_18 = pf_18;
    }

    public double getPmc_18() {
        return pmc_18;
    }

    public void setPmc_18(double pmc_18) {
        this.pmc_18 = pmc_18;
    }

    public double getPf_19() {
        return pf_19;
    }

    public void setPf_19(double pf_19) {
        this.pf_19 = pf_19;
    }

    public double getPmc_19() {
        return pmc_19;
    }

    public void setPmc_19(double pmc_19) {
        this.pmc_19 = pmc_19;
    }

    public double getPf_19_5() {
        return pf_19_5;
    }

    public void setPf_19_5(double pf_19_5) {
        this.pf_19_5 = pf_19_5;
    }

    public double getPmc_19_5() {
        return pmc_19_5;
    }

    public void setPmc_19_5(double pmc_19_5) {
        this.pmc_19_5 = pmc_19_5;
    }

    public double getPf_20() {
        return pf_20;
    }

    public void setPf_20(double pf_20) {
        this.pf_20 = pf_20;
    }

    public double getPmc_20() {
        return pmc_20;
    }

    public void setPmc_20(double pmc_20) {
        this.pmc_20 = pmc_20;
    }

    public double getPf_20_5() {
        return pf_20_5;
    }

    public void setPf_20_5(double pf_20_5) {
        this.pf_20_5 = pf_20_5;
    }

    /**
     * JavaBeans introspection keeps this property name as PMC_20_5 because its first two letters
     * are capitals, whereas getPmc_20 yields pmc_20. Property-based mappings must use that
     * spelling.
     */
    public double getPMC_20_5() {
        return PMC_20_5;
    }

    public double getPf_21() {
        return pf_21;
    }

    public void setPf_21(double pf_21) {
        this.pf_21 = pf_21;
    }

    public double getPmc_21() {
        return pmc_21;
    }

    public void setPmc_21(double pmc_21) {
        this.pmc_21 = pmc_21;
    }

    public double getPf_22() {
        return pf_22;
    }

    public void setPf_22(double pf_22) {
        this.pf_22 = pf_22;
    }

    public double getPmc_22() {
        return pmc_22;
    }

    public void setPmc_22(double pmc_22) {
        this.pmc_22 = pmc_22;
    }

    public double getPf_17_alc() {
        return pf_17_alc;
    }

    public void setPf_17_alc(double pf_17_alc) {
        this.pf_17_alc = pf_17_alc;
    }

    public double getPmc_17_alc() {
        return pmc_17_alc;
    }

    public void setPmc_17_alc(double pmc_17_alc) {
        this.pmc_17_alc = pmc_17_alc;
    }

    public double getPf_17_5_alc() {
        return pf_17_5_alc;
    }

    public void setPf_17_5_alc(double pf_17_5_alc) {
        this.pf_17_5_alc = pf_17_5_alc;
    }

    public double getPmc_17_5_alc() {
        return pmc_17_5_alc;
    }

    public void setPmc_17_5_alc(double pmc_17_5_alc) {
        this.pmc_17_5_alc = pmc_17_5_alc;
    }

    public double getPf_18_alc() {
        return pf_18_alc;
    }

    public void setPf_18_alc(double pf_18_alc) {
        this.pf_18_alc = pf_18_alc;
    }

    public double getPmc_18_alc() {
        return pmc_18_alc;
    }

    public void setPmc_18_alc(double pmc_18_alc) {
        this.pmc_18_alc = pmc_18_alc;
    }

    public double getPf_19_alc() {
        return pf_19_alc;
    }

    public void setPf_19_alc(double pf_19_alc) {
        this.pf_19_alc = pf_19_alc;
    }

    public double getPmc_19_alc() {
        return pmc_19_alc;
    }

    public void setPmc_19_alc(double pmc_19_alc) {
        this.pmc_19_alc = pmc_19_alc;
    }

    public double getPf_20_alc() {
        return pf_20_alc;
    }

    public void setPf_20_alc(double pf_20_alc) {
        this.pf_20_alc = pf_20_alc;
    }

    public double getPmc_20_alc() {
        return pmc_20_alc;
    }

    public void setPmc_20_alc(double pmc_20_alc) {
        this.pmc_20_alc = pmc_20_alc;
    }

    public double getPercentual_ipi() {
        return percentual_ipi;
    }

    public void setPercentual_ipi(double percentual_ipi) {
        this.percentual_ipi = percentual_ipi;
    }

    public String getData_vigencia() {
        return data_vigencia;
    }

    public void setData_vigencia(String data_vigencia) {
        this.data_vigencia = data_vigencia;
    }

    public String getNovo() {
        return novo;
    }

    public void setNovo(String novo) {
        this.novo = novo;
    }

    public String getVariacao_preco() {
        return variacao_preco;
    }

    public void setVariacao_preco(String variacao_preco) {
        this.variacao_preco = variacao_preco;
    }

    public String getId_tarja() {
        return id_tarja;
    }

    public void setId_tarja(String id_tarja) {
        this.id_tarja = id_tarja;
    }

    public String getPortaria_344_98() {
        return portaria_344_98;
    }

    public void setPortaria_344_98(String portaria_344_98) {
        this.portaria_344_98 = portaria_344_98;
    }

    public String getProduto_referencia() {
        return produto_referencia;
    }

    public void setProduto_referencia(String produto_referencia) {
        this.produto_referencia = produto_referencia;
    }

    public String getCas() {
        return cas;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }

    public String getDcb() {
        return dcb;
    }

    public void setDcb(String dcb) {
        this.dcb = dcb;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getId_fabricante() {
        return id_fabricante;
    }

    public void setId_fabricante(String id_fabricante) {
        this.id_fabricante = id_fabricante;
    }

    public String getNome_fabricante() {
        return nome_fabricante;
    }

    public void setNome_fabricante(String nome_fabricante) {
        this.nome_fabricante = nome_fabricante;
    }

    public String getDescricao_lista() {
        return descricao_lista;
    }

    public void setDescricao_lista(String descricao_lista) {
        this.descricao_lista = descricao_lista;
    }

    public String getId_regime_preco() {
        return id_regime_preco;
    }

    public void setId_regime_preco(String id_regime_preco) {
        this.id_regime_preco = id_regime_preco;
    }

    public String getDescricao_regime_preco() {
        return descricao_regime_preco;
    }

    public void setDescricao_regime_preco(String descricao_regime_preco) {
        this.descricao_regime_preco = descricao_regime_preco;
    }

    public String getId_tipo_produto() {
        return id_tipo_produto;
    }

    public void setId_tipo_produto(String id_tipo_produto) {
        this.id_tipo_produto = id_tipo_produto;
    }

    public String getDescricao_tipo_produto() {
        return descricao_tipo_produto;
    }

    public void setDescricao_tipo_produto(String descricao_tipo_produto) {
        this.descricao_tipo_produto = descricao_tipo_produto;
    }

    public String getEdicao() {
        return edicao;
    }

    public void setEdicao(String edicao) {
        this.edicao = edicao;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getId_lcct() {
        return id_lcct;
    }

    public void setId_lcct(String id_lcct) {
        this.id_lcct = id_lcct;
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getClasse_terapeutica() {
        return classe_terapeutica;
    }

    public void setClasse_terapeutica(String classe_terapeutica) {
        this.classe_terapeutica = classe_terapeutica;
    }

    public String getAtc_code() {
        return atc_code;
    }

    public void setAtc_code(String atc_code) {
        this.atc_code = atc_code;
    }

    public String getConfaz_87() {
        return confaz_87;
    }

    public void setConfaz_87(String confaz_87) {
        this.confaz_87 = confaz_87;
    }

    public String getTiss_tuss() {
        return tiss_tuss;
    }

    public void setTiss_tuss(String tiss_tuss) {
        this.tiss_tuss = tiss_tuss;
    }
}
