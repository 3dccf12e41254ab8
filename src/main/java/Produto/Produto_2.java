/*
 * Holds one product record as a mutable bean. It has scalar fields for codes, names, flags, price
 * levels, stock, weight, fiscal, pharmacy, fuel and tax data, plus references to related Ncm_2,
 * Cest_2, Unidade_2, Fabricante_2, Categoria_2, CategoriaSub, Fornecedor_2, IxviNo_2 and
 * Nutricional_2 objects. Apart from the constructor, every method is a plain get or set of a
 * single field, with no validation, conversion or computation. Callers can therefore fill and read
 * the object field by field in any order. Numeric ids, code strings and related objects are stored
 * side by side, and this class never synchronizes them.
 */
package Produto;

import Categoria.CategoriaSub;
import Categoria.Categoria_2;

import Cest.Cest_2;

import Fabricante.Fabricante_2;

import Fornecedor.Fornecedor_2;

import IxviNo.IxviNo_2;

import Ncm.Ncm_2;

import Nutricional.Nutricional_2;

import Unidade.Unidade_2;

/**
 * No equals, hashCode or toString is declared, so the Object versions apply. Two products with
 * identical field values are unequal under equals, and they hash differently in sets and maps
 * unless they are the same instance.
 */
public class Produto_2 {

    // dados do produto
    private int id = 0;
    /**
     * Text identifiers start null rather than empty. A product that was never filled returns null
     * from getCodigo, getReferencia, getNome and the like, so callers that compare, trim or print
     * them must handle null.
     */
    private String codigo = null;
    private String referencia = null;
    /**
     * codigo_barras and cod_ean, declared further down, are separate fields with separate
     * accessors. Setting one leaves the other unchanged, and nothing here checks that they agree.
     */
    private String codigo_barras = null;
    private String nome = null;
    private String descricao = null;

    // ids de cadastros relacionados
    private int id_ixvino = 0;
    /**
     * Each of these foreign ids starts at 0, so 0 is what the product reports when no related
     * record was assigned. Nothing here rejects zero, negative or duplicate ids.
     */
    private int id_categoria = 0;
    /**
     * id_ncm, the ncm object and ncmCodigo are three independent fields, and setId_ncm, setNcm and
     * setNcmCodigo each touch only their own. For example, after setId_ncm(5), getNcm() still
     * returns the previous object, and getNcmCodigo() still returns its old text.
     */
    private int id_ncm = 0;
    /**
     * id_cest is not linked to the cest object or to cestCodigo. Changing any one of the three
     * leaves the other two as they were.
     */
    private int id_cest = 0;
    /**
     * Setting this id does not replace the Fabricante_2 held in fabricante, and installing a new
     * Fabricante_2 does not change this id.
     */
    private int id_fabricante = 0;
    private int id_fornecedor = 0;
    /**
     * id_unidade is independent of the unidade object. id_unidadeembalagem below has no matching
     * object field at all, only the id.
     */
    private int id_unidade = 0;
    /**
     * Each wholesale unit id pairs by number with unidadeNomeAtacado2, 3 or 4 further down. The
     * name is never looked up from the id here, so both must be set separately to describe the
     * same unit.
     */
    private int id_unidadeatacado2 = 0;
    private int id_unidadeatacado3 = 0;
    private int id_unidadeatacado4 = 0;
    private int id_unidadeembalagem = 0;
    /**
     * id_subcategoria is not derived from categoriaSub and is not checked against id_categoria.
     */
    private int id_subcategoria = 0;

    /**
     * Although this field has no initializer, a Java int field still starts at 0, the same as the
     * ids above. Unlike them, its related nutricional object is not created in the constructor.
     */
    private int id_nutricional;
    private int id_empresa = 0;

    /**
     * These flags are Strings, not booleans, and start null. The class never reads or interprets
     * them, so the accepted values, and what null means, are set entirely by the code that writes
     * and reads them.
     */
    private String pode_desconto = null;
    private String pode_fracionado = null;
    private String pode_balanca = null;
    private String pode_lote = null;
    private String pode_comissao = null;
    private String pode_lerpeso = null;

    private String pode_atualizarncm = null;

    /**
     * With no initializer, this flag starts null by Java's default, just like the explicitly
     * nulled flags above.
     */
    private String pode_producao_propria;

    /**
     * Timestamps are held as plain strings. Nothing here parses, formats or orders them, and
     * setting any other field does not refresh datahora_alteracao.
     */
    private String datahora_cadastro = null;
    private String datahora_alteracao = null;

    // preços
    private double preco_compra = 0;
    /**
     * preco_compra and valor_compra are distinct fields with their own accessors, and neither is
     * computed from the other.
     */
    private double valor_compra = 0;
    /**
     * preco_custo, custo_medio and the cmv field further down are stored independently. None of
     * them is recalculated when a purchase price, freight or ipi value changes.
     */
    private double preco_custo = 0;
    private double custo_medio = 0;
    private double preco_pmc = 0;
    /**
     * Prices are doubles stored exactly as passed, with no rounding. Binary floating point keeps a
     * sum such as 0.1 + 0.2 as 0.30000000000000004, so rounding to cents, if needed, happens
     * outside this class.
     */
    private double preco_venda = 0;
    private double margem_ideal = 0;
    /**
     * Margin is not computed from the prices. Setting preco_custo to 8 and preco_venda to 10
     * leaves margem_lucro at whatever was last set, which is 0 on a new object, so any agreement
     * among the three is up to the code that sets them.
     */
    private double margem_lucro = 0;
    private double desconto_max = 0;
    /**
     * Levels 2, 3 and 4 each repeat the preco_venda, margem_lucro, qtd_minimapv and desconto_max
     * group, and level one has no qtd_minimapv. All start at 0 and are never ordered or compared,
     * so a level-3 qtd_minimapv smaller than level 2's is stored as given.
     */
    private double preco_venda2 = 0;
    private double margem_lucro2 = 0;
    private double qtd_minimapv2 = 0;
    private double desconto_max2 = 0;
    private double preco_venda3 = 0;
    private double margem_lucro3 = 0;
    private double qtd_minimapv3 = 0;
    private double desconto_max3 = 0;
    private double preco_venda4 = 0;
    private double margem_lucro4 = 0;
    private double qtd_minimapv4 = 0;
    private double desconto_max4 = 0;
    /**
     * setPreco_venda does not copy the outgoing value here. preco_antigo holds a previous price
     * only if a caller calls setPreco_antigo with it before replacing preco_venda.
     */
    private double preco_antigo = 0;
    private double valor_frete = 0;
    /**
     * Whether ipi and valor_frete are amounts or rates is not fixed by this class. Neither is
     * added into preco_custo or any other price.
     */
    private double ipi = 0;
    /**
     * The promotional price is not tied to the two promotion date fields here. Nothing compares a
     * current date with them or substitutes preco_promocao for preco_venda.
     */
    private double preco_promocao = 0;
    /**
     * Promotion start and end are strings with no parsing. An end date earlier than the start date
     * is accepted.
     */
    private String data_promocaoinicial = null;
    private String data_promocaofinal = null;

    /**
     * comissao, comissao_valor and the pode_comissao flag are independent. Setting a commission
     * does not set the flag, and clearing the flag does not zero either value.
     */
    private double comissao = 0;
    private double comissao_valor = 0;
    private double fidelidade_pontos = 0;

    // Estoque
    private double estoque_minimo = 0;
    private double estoque_max = 0;
    private double estoque_tara = 0;
    /**
     * qtd_embalagem is not tied to id_unidadeembalagem. A package quantity can be stored with no
     * packaging unit id and vice versa.
     */
    private double qtd_embalagem = 0;
    /**
     * Unlike the numeric stock fields, this is a String. A number of days arrives as text, may be
     * null, and must be parsed before any arithmetic.
     */
    private String qtd_diasvalidade = null;

    // Peso
    private double peso_bruto = 0;
    /**
     * peso_liquido is not checked against peso_bruto, so a net weight larger than the gross weight
     * is stored as given.
     */
    private double peso_liquido = 0;

    // fiscal
    private String tipo_produto = null;
    /**
     * Fiscal codes are free text here. No length, range or allowed-value check happens before
     * storing them.
     */
    private String origem_produto = null;
    private String ex_tipi = null;

    /**
     * ativo is a String like the pode_ flags and starts null. A product built with the no-argument
     * constructor therefore has no active or inactive value until setAtivo is called.
     */
    private String ativo = null;
    private String observacoes = null;
    /**
     * The three photo slots are independent strings. Clearing foto does not shift foto2 or foto3
     * up.
     */
    private String foto = null;
    private String foto2 = null;
    private String foto3 = null;
    private String local = null;
    /**
     * Cross references are six fixed slots rather than a collection. The same value in two slots
     * is not detected, and a seventh reference would need a new field with its own accessor pair.
     */
    private String ref_cruzada1 = null;
    private String ref_cruzada2 = null;
    private String ref_cruzada3 = null;
    private String ref_cruzada4 = null;
    private String ref_cruzada5 = null;
    private String ref_cruzada6 = null;

    private String cod_ean = null;

    // Parâmetros para farmácias
    private String codigo_med = null;
    private String tipo_med = null;
    private String tabela_med = null;
    private String linha_med = null;
    private String ref_anvisa_med = null;
    private String portaria_med = null;
    private String rms_med = null;
    /**
     * The effective date is a string like the other dates, so it is not parsed or validated here.
     */
    private String data_vigencia_med = null;
    private String edicao_calretix = null;

    // combustíveis
    private String comb_cprodanp = null;
    private String comb_descanp = null;
    /**
     * The percentage fields are not checked to sum to any total or to stay within 0 to 100. Each
     * starts at 0 and is stored as passed.
     */
    private double comb_percentualgaspetroleo = 0;
    private double comb_percentualgasnaturalnacional = 0;
    private double comb_percentualgasnaturalimportado = 0;
    private double comb_valorpartida = 0;
    private double comb_percentualbiodiesel = 0;

    //med_classeterapeutica
    private String med_classeterapeutica = null;
    private String med_unidademedida = null;
    private String med_usoprolongado = null;
    private String med_podeatualizar = null;
    /**
     * These med_ price and margin values are separate from preco_venda and margem_lucro. Changing
     * the main price leaves them untouched, and they are not derived from each other.
     */
    private double med_precovendafpop = 0;
    private double med_margemfpop = 0;
    private double med_precovendafpopbolsafamilia = 0;
    private double med_margemfpopbolsafamilia = 0;
    private double med_apresentacaofpop = 0;

    // tributação
    private double trib_fatorunidade = 0;
    /**
     * trib_unidadetributavel is a string unrelated to id_unidade or the unidade object.
     */
    private String trib_unidadetributavel = null;

    // Integração ZALTANO
    private String zaltano_codigointerno = null;
    private String zaltano_produtonome = null;
    private String zaltano_datahoraalteracacao = null;

    // NCM
    private String ncmCodigo;
    
    //Cest
    private String cestCodigo;

    /**
     * cmv and saldo have no initializer and start at 0.0 by Java's default.
     */
    private double cmv;

    /**
     * The ncm object is replaced as a whole by setNcm. Only the constructor guarantees that it
     * starts non-null.
     */
    private Ncm_2 ncm;

    private Cest_2  cest;

    private Unidade_2 unidade;

    /**
     * Created by its field initializer, which runs before the constructor body. getFabricante is
     * therefore non-null on a new product even though the constructor does not mention it.
     */
    private Fabricante_2 fabricante = new Fabricante_2();

    private Categoria_2 categoria;

    private CategoriaSub categoriaSub;

    private Fornecedor_2 fornecedor;

    private IxviNo_2 ixviNo;

    /**
     * saldo is only a stored number. No method here changes it in response to the stock, sale or
     * purchase fields.
     */
    private double saldo;

    /**
     * These names are plain strings and are not looked up from id_unidadeatacado2, 3 or 4. A name
     * can refer to a different unit than its matching id if the two are set from different
     * sources.
     */
    private String unidadeNomeAtacado2;

    private String unidadeNomeAtacado3;

    private String unidadeNomeAtacado4;

    private Nutricional_2 nutricional;

    /**
     * Pre-creates empty related objects so getters for cest, ncm, unidade, fornecedor, categoria
     * and categoriaSub return non-null on a fresh product. ixviNo and nutricional are
     * still null.
     */
    public Produto_2() {
        // Each new product gets its own empty instances, so two products never share a Cest_2,
        // Ncm_2 or other pre-created object until a setter installs the same reference into both.
        this.cest = new Cest_2();
        this.ncm = new Ncm_2();
        this.unidade = new Unidade_2();
        this.fornecedor = new Fornecedor_2();
        this.categoria = new Categoria_2();
        this.categoriaSub = new CategoriaSub();
        // Explicitly left null, unlike the other related objects. getIxviNo on a new
        // product returns null, and callers must check for it.
        this.ixviNo = null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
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

    public int getId_categoria() {
        return id_categoria;
    }

    public void setId_categoria(int id_categoria) {
        this.id_categoria = id_categoria;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public int getId_cest() {
        return id_cest;
    }

    public void setId_cest(int id_cest) {
        this.id_cest = id_cest;
    }

    public int getId_fabricante() {
        return id_fabricante;
    }

    public void setId_fabricante(int id_fabricante) {
        this.id_fabricante = id_fabricante;
    }

    public int getId_fornecedor() {
        return id_fornecedor;
    }

    public void setId_fornecedor(int id_fornecedor) {
        this.id_fornecedor = id_fornecedor;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    public int getId_unidadeembalagem() {
        return id_unidadeembalagem;
    }

    public void setId_unidadeembalagem(int id_unidadeembalagem) {
        this.id_unidadeembalagem = id_unidadeembalagem;
    }

    public int getId_subcategoria() {
        return id_subcategoria;
    }

    public void setId_subcategoria(int id_subcategoria) {
        this.id_subcategoria = id_subcategoria;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getPode_desconto() {
        return pode_desconto;
    }

    public void setPode_desconto(String pode_desconto) {
        this.pode_desconto = pode_desconto;
    }

    public String getPode_balanca() {
        return pode_balanca;
    }

    public void setPode_balanca(String pode_balanca) {
        this.pode_balanca = pode_balanca;
    }

    public String getPode_fracionado() {
        return pode_fracionado;
    }

    public void setPode_fracionado(String pode_fracionado) {
        this.pode_fracionado = pode_fracionado;
    }

    public String getPode_lote() {
        return pode_lote;
    }

    public void setPode_lote(String pode_lote) {
        this.pode_lote = pode_lote;
    }

    public double getPreco_compra() {
        return preco_compra;
    }

    /**
     * Like every setter in this class, this one accepts any double, including negatives, NaN and
     * infinities, and stores it unchanged.
     */
    public void setPreco_compra(double preco_compra) {
        this.preco_compra = preco_compra;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public double getCusto_medio() {
        return custo_medio;
    }

    public void setCusto_medio(double custo_medio) {
        this.custo_medio = custo_medio;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    /**
     * Changing the sale price does not update preco_antigo, margem_lucro or the level 2 to 4
     * prices. Callers that keep those in step must set them themselves.
     */
    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getMargem_lucro() {
        return margem_lucro;
    }

    public void setMargem_lucro(double margem_lucro) {
        this.margem_lucro = margem_lucro;
    }

    public double getDesconto_max() {
        return desconto_max;
    }

    public void setDesconto_max(double desconto_max) {
        this.desconto_max = desconto_max;
    }

    public double getPreco_venda2() {
        return preco_venda2;
    }

    public void setPreco_venda2(double preco_venda2) {
        this.preco_venda2 = preco_venda2;
    }

    public double getMargem_lucro2() {
        return margem_lucro2;
    }

    public void setMargem_lucro2(double margem_lucro2) {
        this.margem_lucro2 = margem_lucro2;
    }

    public double getQtd_minimapv2() {
        return qtd_minimapv2;
    }

    public void setQtd_minimapv2(double qtd_minimapv2) {
        this.qtd_minimapv2 = qtd_minimapv2;
    }

    public double getDesconto_max2() {
        return desconto_max2;
    }

    public void setDesconto_max2(double desconto_max2) {
        this.desconto_max2 = desconto_max2;
    }

    public double getPreco_venda3() {
        return preco_venda3;
    }

    public void setPreco_venda3(double preco_venda3) {
        this.preco_venda3 = preco_venda3;
    }

    public double getMargem_lucro3() {
        return margem_lucro3;
    }

    public void setMargem_lucro3(double margem_lucro3) {
        this.margem_lucro3 = margem_lucro3;
    }

    public double getQtd_minimapv3() {
        return qtd_minimapv3;
    }

    public void setQtd_minimapv3(double qtd_minimapv3) {
        this.qtd_minimapv3 = qtd_minimapv3;
    }

    public double getDesconto_max3() {
        return desconto_max3;
    }

    public void setDesconto_max3(double desconto_max3) {
        this.desconto_max3 = desconto_max3;
    }

    public double getPreco_venda4() {
        return preco_venda4;
    }

    public void setPreco_venda4(double preco_venda4) {
        this.preco_venda4 = preco_venda4;
    }

    public double getMargem_lucro4() {
        return margem_lucro4;
    }

    public void setMargem_lucro4(double margem_lucro4) {
        this.margem_lucro4 = margem_lucro4;
    }

    public double getQtd_minimapv4() {
        return qtd_minimapv4;
    }

    public void setQtd_minimapv4(double qtd_minimapv4) {
        this.qtd_minimapv4 = qtd_minimapv4;
    }

    public double getDesconto_max4() {
        return desconto_max4;
    }

    public void setDesconto_max4(double desconto_max4) {
        this.desconto_max4 = desconto_max4;
    }

    public double getPreco_antigo() {
        return preco_antigo;
    }

    public void setPreco_antigo(double preco_antigo) {
        this.preco_antigo = preco_antigo;
    }

    public double getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(double valor_frete) {
        this.valor_frete = valor_frete;
    }

    public double getIpi() {
        return ipi;
    }

    public void setIpi(double ipi) {
        this.ipi = ipi;
    }

    public double getPreco_promocao() {
        return preco_promocao;
    }

    public void setPreco_promocao(double preco_promocao) {
        this.preco_promocao = preco_promocao;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public double getEstoque_minimo() {
        return estoque_minimo;
    }

    public void setEstoque_minimo(double estoque_minimo) {
        this.estoque_minimo = estoque_minimo;
    }

    public double getEstoque_max() {
        return estoque_max;
    }

    public void setEstoque_max(double estoque_max) {
        this.estoque_max = estoque_max;
    }

    public double getQtd_embalagem() {
        return qtd_embalagem;
    }

    public void setQtd_embalagem(double qtd_embalagem) {
        this.qtd_embalagem = qtd_embalagem;
    }

    public String getQtd_diasvalidade() {
        return qtd_diasvalidade;
    }

    /**
     * Any string is accepted here, including null, empty text or non-numeric text, because nothing
     * parses it.
     */
    public void setQtd_diasvalidade(String qtd_diasvalidade) {
        this.qtd_diasvalidade = qtd_diasvalidade;
    }

    public double getPeso_bruto() {
        return peso_bruto;
    }

    public void setPeso_bruto(double peso_bruto) {
        this.peso_bruto = peso_bruto;
    }

    public double getPeso_liquido() {
        return peso_liquido;
    }

    public void setPeso_liquido(double peso_liquido) {
        this.peso_liquido = peso_liquido;
    }

    public String getTipo_produto() {
        return tipo_produto;
    }

    public void setTipo_produto(String tipo_produto) {
        this.tipo_produto = tipo_produto;
    }

    public String getOrigem_produto() {
        return origem_produto;
    }

    public void setOrigem_produto(String origem_produto) {
        this.origem_produto = origem_produto;
    }

    public String getEx_tipi() {
        return ex_tipi;
    }

    public void setEx_tipi(String ex_tipi) {
        this.ex_tipi = ex_tipi;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getFoto2() {
        return foto2;
    }

    public void setFoto2(String foto2) {
        this.foto2 = foto2;
    }

    public String getFoto3() {
        return foto3;
    }

    public void setFoto3(String foto3) {
        this.foto3 = foto3;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getRef_cruzada1() {
        return ref_cruzada1;
    }

    public void setRef_cruzada1(String ref_cruzada1) {
        this.ref_cruzada1 = ref_cruzada1;
    }

    public String getRef_cruzada2() {
        return ref_cruzada2;
    }

    public void setRef_cruzada2(String ref_cruzada2) {
        this.ref_cruzada2 = ref_cruzada2;
    }

    public String getRef_cruzada3() {
        return ref_cruzada3;
    }

    public void setRef_cruzada3(String ref_cruzada3) {
        this.ref_cruzada3 = ref_cruzada3;
    }

    public String getRef_cruzada4() {
        return ref_cruzada4;
    }

    public void setRef_cruzada4(String ref_cruzada4) {
        this.ref_cruzada4 = ref_cruzada4;
    }

    public String getRef_cruzada5() {
        return ref_cruzada5;
    }

    public void setRef_cruzada5(String ref_cruzada5) {
        this.ref_cruzada5 = ref_cruzada5;
    }

    public String getRef_cruzada6() {
        return ref_cruzada6;
    }

    public void setRef_cruzada6(String ref_cruzada6) {
        this.ref_cruzada6 = ref_cruzada6;
    }

    public String getCod_ean() {
        return cod_ean;
    }

    public void setCod_ean(String cod_ean) {
        this.cod_ean = cod_ean;
    }

    public String getCodigo_med() {
        return codigo_med;
    }

    public void setCodigo_med(String codigo_med) {
        this.codigo_med = codigo_med;
    }

    public String getTipo_med() {
        return tipo_med;
    }

    public void setTipo_med(String tipo_med) {
        this.tipo_med = tipo_med;
    }

    public String getTabela_med() {
        return tabela_med;
    }

    public void setTabela_med(String tabela_med) {
        this.tabela_med = tabela_med;
    }

    public String getLinha_med() {
        return linha_med;
    }

    public void setLinha_med(String linha_med) {
        this.linha_med = linha_med;
    }

    public String getRef_anvisa_med() {
        return ref_anvisa_med;
    }

    public void setRef_anvisa_med(String ref_anvisa_med) {
        this.ref_anvisa_med = ref_anvisa_med;
    }

    public String getPortaria_med() {
        return portaria_med;
    }

    public void setPortaria_med(String portaria_med) {
        this.portaria_med = portaria_med;
    }

    public String getRms_med() {
        return rms_med;
    }

    public void setRms_med(String rms_med) {
        this.rms_med = rms_med;
    }

    public String getData_vigencia_med() {
        return data_vigencia_med;
    }

    public void setData_vigencia_med(String data_vigencia_med) {
        this.data_vigencia_med = data_vigencia_med;
    }

    public String getEdicao_calretix() {
        return edicao_calretix;
    }

    public void setEdicao_calretix(String edicao_calretix) {
        this.edicao_calretix = edicao_calretix;
    }

    public String getComb_cprodanp() {
        return comb_cprodanp;
    }

    public void setComb_cprodanp(String comb_cprodanp) {
        this.comb_cprodanp = comb_cprodanp;
    }

    public String getMed_classeterapeutica() {
        return med_classeterapeutica;
    }

    public void setMed_classeterapeutica(String med_classeterapeutica) {
        this.med_classeterapeutica = med_classeterapeutica;
    }

    public String getMed_unidademedida() {
        return med_unidademedida;
    }

    public void setMed_unidademedida(String med_unidademedida) {
        this.med_unidademedida = med_unidademedida;
    }

    public String getMed_usoprolongado() {
        return med_usoprolongado;
    }

    public void setMed_usoprolongado(String med_usoprolongado) {
        this.med_usoprolongado = med_usoprolongado;
    }

    public String getMed_podeatualizar() {
        return med_podeatualizar;
    }

    public void setMed_podeatualizar(String med_podeatualizar) {
        this.med_podeatualizar = med_podeatualizar;
    }

    public double getMed_precovendafpop() {
        return med_precovendafpop;
    }

    public void setMed_precovendafpop(double med_precovendafpop) {
        this.med_precovendafpop = med_precovendafpop;
    }

    public double getMed_margemfpop() {
        return med_margemfpop;
    }

    public void setMed_margemfpop(double med_margemfpop) {
        this.med_margemfpop = med_margemfpop;
    }

    public double getMed_apresentacaofpop() {
        return med_apresentacaofpop;
    }

    public void setMed_apresentacaofpop(double med_apresentacaofpop) {
        this.med_apresentacaofpop = med_apresentacaofpop;
    }

    public Ncm_2 getNcm() {
        // Returns the stored reference itself, with no copy. Changes made through the returned
        // Ncm_2 show up in this product and in any other product that holds the same instance.
        return ncm;
    }

    /**
     * Stores the reference as given, including null, which undoes the constructor's non-null
     * default. id_ncm and ncmCodigo are left as they were.
     */
    public void setNcm(Ncm_2 ncm) {
        this.ncm = ncm;
    }

    public Cest_2 getCest() {
        return cest;
    }

    /**
     * Replaces the Cest_2 reference only. id_cest and cestCodigo keep their old values, and null
     * is accepted.
     */
    public void setCest(Cest_2 cest) {
        this.cest = cest;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    /**
     * Replaces the Unidade_2 reference only, leaving id_unidade unchanged. Passing null makes
     * later getUnidade calls return null.
     */
    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public Fabricante_2 getFabricante() {
        return fabricante;
    }

    /**
     * A null argument here makes getFabricante return null, even though the field initializer gave
     * it an instance. id_fabricante is not updated.
     */
    public void setFabricante(Fabricante_2 fabricante) {
        this.fabricante = fabricante;
    }

    public Categoria_2 getCategoria() {
        return categoria;
    }

    /**
     * Replaces the category object only. id_categoria is not updated, and nothing checks that the
     * current categoriaSub still fits this category.
     */
    public void setCategoria(Categoria_2 categoria) {
        this.categoria = categoria;
    }

    public CategoriaSub getCategoriaSub() {
        return categoriaSub;
    }

    /**
     * id_subcategoria is not updated when the CategoriaSub reference changes, and null is stored
     * as given.
     */
    public void setCategoriaSub(CategoriaSub categoriaSub) {
        this.categoriaSub = categoriaSub;
    }

    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    /**
     * Replaces the Fornecedor_2 reference without touching id_fornecedor, and null is accepted.
     */
    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
    }

    public double getEstoque_tara() {
        return estoque_tara;
    }

    public void setEstoque_tara(double estoque_tara) {
        this.estoque_tara = estoque_tara;
    }

    public String getPode_comissao() {
        return pode_comissao;
    }

    public void setPode_comissao(String pode_comissao) {
        this.pode_comissao = pode_comissao;
    }

    public int getId_ixvino() {
        return id_ixvino;
    }

    public void setId_ixvino(int id_ixvino) {
        this.id_ixvino = id_ixvino;
    }

    public String getComb_descanp() {
        return comb_descanp;
    }

    public void setComb_descanp(String comb_descanp) {
        this.comb_descanp = comb_descanp;
    }

    public String getPode_lerpeso() {
        return pode_lerpeso;
    }

    public void setPode_lerpeso(String pode_lerpeso) {
        this.pode_lerpeso = pode_lerpeso;
    }

    public String getPode_atualizarncm() {
        return pode_atualizarncm;
    }

    public void setPode_atualizarncm(String pode_atualizarncm) {
        this.pode_atualizarncm = pode_atualizarncm;
    }

    /**
     * Returns null unless setIxviNo was called, because the constructor leaves this field
     * null.
     */
    public IxviNo_2 getIxviNo() {
        return ixviNo;
    }

    /**
     * Does not update id_ixvino. Keep the two in step when assigning either one.
     */
    public void setIxviNo(IxviNo_2 ixviNo) {
        this.ixviNo = ixviNo;
    }

    public double getComissao_valor() {
        return comissao_valor;
    }

    public void setComissao_valor(double comissao_valor) {
        this.comissao_valor = comissao_valor;
    }

    public double getFidelidade_pontos() {
        return fidelidade_pontos;
    }

    public void setFidelidade_pontos(double fidelidade_pontos) {
        this.fidelidade_pontos = fidelidade_pontos;
    }

    public String getData_promocaoinicial() {
        return data_promocaoinicial;
    }

    public void setData_promocaoinicial(String data_promocaoinicial) {
        this.data_promocaoinicial = data_promocaoinicial;
    }

    public String getData_promocaofinal() {
        return data_promocaofinal;
    }

    public void setData_promocaofinal(String data_promocaofinal) {
        this.data_promocaofinal = data_promocaofinal;
    }

    public double getValor_compra() {
        return valor_compra;
    }

    public void setValor_compra(double valor_compra) {
        this.valor_compra = valor_compra;
    }

    public double getMargem_ideal() {
        return margem_ideal;
    }

    public void setMargem_ideal(double margem_ideal) {
        this.margem_ideal = margem_ideal;
    }

    public double getCmv() {
        return cmv;
    }

    public void setCmv(double cmv) {
        this.cmv = cmv;
    }

    public String getNcmCodigo() {
        return ncmCodigo;
    }

    /**
     * Sets only the text code. The ncm object and id_ncm are not changed or looked up from it.
     */
    public void setNcmCodigo(String ncmCodigo) {
        this.ncmCodigo = ncmCodigo;
    }

    public double getSaldo() {
        return saldo;
    }

    /**
     * The balance is overwritten, not accumulated. Calling setSaldo(3) and then setSaldo(2) leaves
     * 2, not 5.
     */
    public void setSaldo(double saldo) {
        this.saldo = saldo;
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

    public int getId_unidadeatacado2() {
        return id_unidadeatacado2;
    }

    public void setId_unidadeatacado2(int id_unidadeatacado2) {
        this.id_unidadeatacado2 = id_unidadeatacado2;
    }

    public int getId_unidadeatacado3() {
        return id_unidadeatacado3;
    }

    public void setId_unidadeatacado3(int id_unidadeatacado3) {
        this.id_unidadeatacado3 = id_unidadeatacado3;
    }

    public int getId_unidadeatacado4() {
        return id_unidadeatacado4;
    }

    public void setId_unidadeatacado4(int id_unidadeatacado4) {
        this.id_unidadeatacado4 = id_unidadeatacado4;
    }

    public String getUnidadeNomeAtacado2() {
        return unidadeNomeAtacado2;
    }

    public void setUnidadeNomeAtacado2(String unidadeNomeAtacado2) {
        this.unidadeNomeAtacado2 = unidadeNomeAtacado2;
    }

    public String getUnidadeNomeAtacado3() {
        return unidadeNomeAtacado3;
    }

    public void setUnidadeNomeAtacado3(String unidadeNomeAtacado3) {
        this.unidadeNomeAtacado3 = unidadeNomeAtacado3;
    }

    public String getUnidadeNomeAtacado4() {
        return unidadeNomeAtacado4;
    }

    public void setUnidadeNomeAtacado4(String unidadeNomeAtacado4) {
        this.unidadeNomeAtacado4 = unidadeNomeAtacado4;
    }

    public String getZaltano_codigointerno() {
        return zaltano_codigointerno;
    }

    public void setZaltano_codigointerno(String zaltano_codigointerno) {
        this.zaltano_codigointerno = zaltano_codigointerno;
    }

    public String getZaltano_produtonome() {
        return zaltano_produtonome;
    }

    public void setZaltano_produtonome(String zaltano_produtonome) {
        this.zaltano_produtonome = zaltano_produtonome;
    }

    public String getZaltano_datahoraalteracacao() {
        return zaltano_datahoraalteracacao;
    }

    public void setZaltano_datahoraalteracacao(String zaltano_datahoraalteracacao) {
        this.zaltano_datahoraalteracacao = zaltano_datahoraalteracacao;
    }

    public double getComb_percentualgaspetroleo() {
        return comb_percentualgaspetroleo;
    }

    public void setComb_percentualgaspetroleo(double comb_percentualgaspetroleo) {
        this.comb_percentualgaspetroleo = comb_percentualgaspetroleo;
    }

    public double getComb_percentualgasnaturalnacional() {
        return comb_percentualgasnaturalnacional;
    }

    public void setComb_percentualgasnaturalnacional(double comb_percentualgasnaturalnacional) {
        this.comb_percentualgasnaturalnacional = comb_percentualgasnaturalnacional;
    }

    public double getComb_percentualgasnaturalimportado() {
        return comb_percentualgasnaturalimportado;
    }

    public void setComb_percentualgasnaturalimportado(double comb_percentualgasnaturalimportado) {
        this.comb_percentualgasnaturalimportado = comb_percentualgasnaturalimportado;
    }

    public double getComb_valorpartida() {
        return comb_valorpartida;
    }

    public void setComb_valorpartida(double comb_valorpartida) {
        this.comb_valorpartida = comb_valorpartida;
    }

    public double getComb_percentualbiodiesel() {
        return comb_percentualbiodiesel;
    }

    public void setComb_percentualbiodiesel(double comb_percentualbiodiesel) {
        this.comb_percentualbiodiesel = comb_percentualbiodiesel;
    }

    public double getMed_precovendafpopbolsafamilia() {
        return med_precovendafpopbolsafamilia;
    }

    public void setMed_precovendafpopbolsafamilia(double med_precovendafpopbolsafamilia) {
        this.med_precovendafpopbolsafamilia = med_precovendafpopbolsafamilia;
    }

    public double getMed_margemfpopbolsafamilia() {
        return med_margemfpopbolsafamilia;
    }

    public void setMed_margemfpopbolsafamilia(double med_margemfpopbolsafamilia) {
        this.med_margemfpopbolsafamilia = med_margemfpopbolsafamilia;
    }

    public int getId_nutricional() {
        return id_nutricional;
    }

    public void setId_nutricional(int id_nutricional) {
        this.id_nutricional = id_nutricional;
    }

    public Nutricional_2 getNutricional() {
        return nutricional;
    }

    /**
     * Does not update id_nutricional. A product built by the constructor has this reference null
     * until setNutricional is called, so callers must check getNutricional for null.
     */
    public void setNutricional(Nutricional_2 nutricional) {
        this.nutricional = nutricional;
    }

    public double getTrib_fatorunidade() {
        return trib_fatorunidade;
    }

    public void setTrib_fatorunidade(double trib_fatorunidade) {
        this.trib_fatorunidade = trib_fatorunidade;
    }

    public String getTrib_unidadetributavel() {
        return trib_unidadetributavel;
    }

    public void setTrib_unidadetributavel(String trib_unidadetributavel) {
        this.trib_unidadetributavel = trib_unidadetributavel;
    }

    public double getPreco_pmc() {
        return preco_pmc;
    }

    public void setPreco_pmc(double preco_pmc) {
        this.preco_pmc = preco_pmc;
    }

    public String getPode_producao_propria() {
        return pode_producao_propria;
    }

    public void setPode_producao_propria(String pode_producao_propria) {
        this.pode_producao_propria = pode_producao_propria;
    }

    public String getCestCodigo() {
        return cestCodigo;
    }

    /**
     * Sets only the text code, and the cest object and id_cest keep their values.
     */
    public void setCestCodigo(String cestCodigo) {
        this.cestCodigo = cestCodigo;
    }

    

}
