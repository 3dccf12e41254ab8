/*
 * Holds one item line of a goods entry as a plain data record. It carries the ids that tie the
 * line to its entry and to product, NCM, CST, CFOP, unit and lot records, along with quantities,
 * purchase and cost figures, four sale-price tiers with margins, and per-tax bases, rates and
 * amounts. Every method is a getter or setter, so totals, bases and taxes must be worked out by
 * callers before they are stored. The constructor leaves each related object and the lot list
 * non-null and each number at zero. The integer ids are kept apart from those objects, so callers
 * must keep both in step.
 */
package Entrada;

import Cfop.Cfop_2;

import Cst.Cst_2;

import ElsaNor.ElsaNor_2;

import Ncm.Ncm_2;

import Produto.Produto_2;

import Unidade.Unidade_2;

import java.util.ArrayList;

public class EntradaDet {

    /**
     * Starts at zero, like every other id. Nothing here tells a saved line from a new one.
     */
    private int id;
    /**
     * Only a number: nothing here checks that it matches an existing entry or the entry that holds
     * this line.
     */
    private int id_entrada;
    /**
     * Not derived from produto. Setting one leaves the other unchanged, so a caller that swaps the
     * product object must also update this id. The same holds for id_ncm, id_cst, id_cfop and
     * id_unidade.
     */
    private int id_produto;
    private int id_ncm;
    private int id_cst;
    private int id_cfop;
    private int id_unidade;
    /**
     * A single lot id, held independently of listaEntradaLote. Changing the list never touches
     * this value, and the reverse is also true.
     */
    private int id_lote;
    /**
     * The text fields start as null, not empty, so callers reading them before a setter runs must
     * handle null.
     */
    private String item;
    private String codigo;
    private double preco;//VALOR TOTAL DE ENTRADA
    private double preco_compra;//PREÇO DE COMPRA
    private double valor_compra;//VALOR TOTAL DE COMPRA
    /**
     * cmv, custo_medio, preco_compra and valor_compra are not touched by the constructor. They
     * start at zero only through Java's default for double fields.
     */
    private double cmv;
    private double custo_adicional;
    /**
     * Stored as given. Nothing here adds custo_adicional to preco_compra or averages it into
     * custo_medio.
     */
    private double preco_custo;
    private double custo_medio;
    private double preco_pmc;
    /**
     * The current, ideal and suggested figures are independent. The class never derives
     * preco_sugerido from margem_ideal, or a margin from a price, so any stored pair is returned
     * unchanged even when the two disagree.
     */
    private double margem_atual;//MARGEM DO PRODUTO
    private double preco_vendaatual;//PREÇO DE VENDA DO PRODUTO
    private double margem_ideal;//MARGEM IDEAL PARA MANTER O PRECO DE VENDA
    private double preco_sugerido;//PREÇO DE VENDA SUGERIDO PELO .SISTEMA COM BASE NA MARGEM IDEAL
    /**
     * The base tier has no minimum quantity. Tiers 2 to 4 each pair a price and margin with a
     * qtde_minima, and nothing here orders those minimums or prices, so a caller choosing a tier
     * by quantity must check the order itself.
     */
    private double preco_venda;
    private double margem;
    private double preco_venda2;
    private double margem2;
    /**
     * The qtde_minima fields and margem_atual, preco_vendaatual, margem_ideal and preco_sugerido
     * are missing from the constructor. They start at zero only by Java default.
     */
    private double qtde_minima2;
    private double preco_venda3;
    private double margem3;
    private double qtde_minima3;
    private double preco_venda4;
    private double margem4;
    private double qtde_minima4;
    private double desconto_maximo;
    /**
     * All quantities are doubles, so fractional amounts are held exactly as set. Any conversion
     * between package and unit counts happens outside this class.
     */
    private double quantidade_conferida;
    private double quantidade_entrada;
    private double quantidade_embalagem;
    private double quantidade;
    /**
     * total and sub_total are never recomputed from quantidade and a price. After changing a
     * quantity, the caller must set them again or they keep the old figures.
     */
    private double total;
    private double valor_desconto;
    private double valor_frete;
    private double valor_seguro;
    private double valor_outro;
    /**
     * valor_ii, like quantidade_conferida, is not reset by the constructor and starts at zero by
     * default.
     */
    private double valor_ii;
    private double sub_total;
    /**
     * One base per tax, each set on its own. Nothing here derives base_calculost or the IPI, PIS
     * or COFINS bases from base_calculo.
     */
    private double base_calculo;
    private double base_calculost;
    private double base_calculoipi;
    private double base_calculopis;
    private double base_calculocofins;
    private double icms;
    private double icmsst;
    /**
     * icmsdeson and fcp_vfcpst are not set in the constructor and start at zero by default.
     */
    private double icmsdeson;
    /**
     * The only text flag among the tax figures. It is not set in the constructor, so it starts
     * null rather than empty.
     */
    private String icms_inddeduzdeson;
    private double fcp_vfcpst;
    private double ipi;
    private double pis;
    private double cofins;   
    private double aliquota_icms;
    private double aliquota_icmsst;
    private double aliquota_ipi;
    private double aliquota_pis;
    private double aliquota_cofins;
    /**
     * The reduction rates are stored only. Nothing here applies them to base_calculo or
     * base_calculost, and the scale of the number (percent or fraction) is whatever the caller
     * stores.
     */
    private double aliquota_redbasecalculo;
    private double aliquota_redbasecalculost;
    /**
     * Quantity-based bases, kept apart from the value bases base_calculopis and
     * base_calculocofins. Both kinds can be set at once.
     */
    private double qtdebasecalculo_pis;
    private double qtdebasecalculo_cofins;
    /**
     * Codes held as text, starting null. They are independent of the cst object, so setting one
     * never updates the other.
     */
    private String cst_ipi;
    private String cst_pis;
    private String cst_cofins;
    private String ipi_codigoenquadramento;
    /**
     * Initialised here, before the constructor body runs. The constructor does not set them again,
     * and their setters accept any int.
     */
    private int gte = 0;
    private int gts = 0;
    
    /**
     * ncm and produto are created in the constructor. cst, cfop and unidade are created by these
     * initialisers. Either way all five start non-null.
     */
    private Ncm_2 ncm;
    private Produto_2 produto;
    private Cst_2 cst = new Cst_2();
    private Cfop_2 cfop = new Cfop_2();
    private Unidade_2 unidade = new Unidade_2();
    private ElsaNor_2 gte1;
    /**
     * Created empty in the constructor, so a new line has no lots until callers add them or
     * replace the list.
     */
    private ArrayList<EntradaLote> listaEntradaLote;

    /**
     * Java runs the field initialisers (cst, cfop, unidade, gte, gts) before this body. Most of
     * the zero and null assignments below repeat the defaults Java already gives, so fields left
     * out of the list still start at zero or null.
     */
    public EntradaDet() {
        produto = new Produto_2();
        ncm = new Ncm_2();
        listaEntradaLote = new ArrayList<EntradaLote>();
        gte1 = new ElsaNor_2();

        id = 0;
        id_entrada = 0;
        id_produto = 0;
        id_ncm = 0;
        id_cst = 0;
        id_cfop = 0;
        id_unidade = 0;
        id_lote = 0;
        item = null;
        codigo = null;
        preco = 0;
        custo_adicional = 0;
        preco_custo = 0;
        preco_pmc = 0;
        preco_venda = 0;
        margem = 0;
        preco_venda2 = 0;
        margem2 = 0;
        preco_venda3 = 0;
        margem3 = 0;
        preco_venda4 = 0;
        margem4 = 0;
        desconto_maximo = 0;
        quantidade_entrada = 0;
        quantidade_embalagem = 0;
        quantidade = 0;
        total = 0;
        valor_desconto = 0;
        valor_frete = 0;
        valor_seguro = 0;
        valor_outro = 0;
        sub_total = 0;
        base_calculo = 0;
        base_calculost = 0;
        base_calculoipi = 0;
        base_calculopis = 0;
        base_calculocofins = 0;
        icms = 0;
        icmsst = 0;    
        ipi = 0;
        pis = 0;
        cofins = 0;
        aliquota_icms = 0;
        aliquota_icmsst = 0;
        aliquota_ipi = 0;
        aliquota_pis = 0;
        aliquota_cofins = 0;
        aliquota_redbasecalculo = 0;
        aliquota_redbasecalculost = 0;
        qtdebasecalculo_pis = 0;
        qtdebasecalculo_cofins = 0;
        cst_ipi = null;
        cst_pis = null;
        cst_cofins = null;
        ipi_codigoenquadramento = null;
    }

    public double getAliquota_icms() {
        return aliquota_icms;
    }

    public void setAliquota_icms(double aliquota_icms) {
        this.aliquota_icms = aliquota_icms;
    }

    public double getAliquota_ipi() {
        return aliquota_ipi;
    }

    public void setAliquota_ipi(double aliquota_ipi) {
        this.aliquota_ipi = aliquota_ipi;
    }

    public double getBase_calculo() {
        return base_calculo;
    }

    public void setBase_calculo(double base_calculo) {
        this.base_calculo = base_calculo;
    }

    public Cfop_2 getCfop() {
        return cfop;
    }

    /**
     * Keeps the reference as passed, null included, and leaves id_cfop unchanged.
     */
    public void setCfop(Cfop_2 cfop) {
        this.cfop = cfop;
    }

    public Cst_2 getCst() {
        return cst;
    }

    /**
     * Keeps the reference as passed, null included. It leaves id_cst and the cst_ipi, cst_pis and
     * cst_cofins codes unchanged.
     */
    public void setCst(Cst_2 cst) {
        this.cst = cst;
    }

    public double getDesconto_maximo() {
        return desconto_maximo;
    }

    public void setDesconto_maximo(double desconto_maximo) {
        this.desconto_maximo = desconto_maximo;
    }

    public double getIcms() {
        return icms;
    }

    public void setIcms(double icms) {
        this.icms = icms;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public int getId_cst() {
        return id_cst;
    }

    public void setId_cst(int id_cst) {
        this.id_cst = id_cst;
    }

    public int getId_entrada() {
        return id_entrada;
    }

    public void setId_entrada(int id_entrada) {
        this.id_entrada = id_entrada;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    public double getIpi() {
        return ipi;
    }

    public void setIpi(double ipi) {
        this.ipi = ipi;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public double getMargem() {
        return margem;
    }

    public void setMargem(double margem) {
        this.margem = margem;
    }

    public double getMargem2() {
        return margem2;
    }

    public void setMargem2(double margem2) {
        this.margem2 = margem2;
    }

    public double getMargem3() {
        return margem3;
    }

    public void setMargem3(double margem3) {
        this.margem3 = margem3;
    }

    public double getMargem4() {
        return margem4;
    }

    public void setMargem4(double margem4) {
        this.margem4 = margem4;
    }

    public Ncm_2 getNcm() {
        return ncm;
    }

    /**
     * A null argument replaces the object made by the constructor, and getNcm then returns null.
     * id_ncm is not updated.
     */
    public void setNcm(Ncm_2 ncm) {
        this.ncm = ncm;
    }

    public double getPreco() {
        return preco;
    }

    /**
     * Accepts any double. Nothing ties preco to preco_compra, quantidade or valor_compra.
     */
    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getPreco_venda2() {
        return preco_venda2;
    }

    public void setPreco_venda2(double preco_venda2) {
        this.preco_venda2 = preco_venda2;
    }

    public double getPreco_venda3() {
        return preco_venda3;
    }

    public void setPreco_venda3(double preco_venda3) {
        this.preco_venda3 = preco_venda3;
    }

    public double getPreco_venda4() {
        return preco_venda4;
    }

    public void setPreco_venda4(double preco_venda4) {
        this.preco_venda4 = preco_venda4;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Replaces the product made by the constructor. With null, getProduto returns null, so callers
     * that chain calls on it need a non-null value; id_produto stays as it was.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public double getQuantidade() {
        return quantidade;
    }

    /**
     * No range check: zero, negative or fractional values are stored as given, and total and
     * sub_total are not refreshed.
     */
    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    /**
     * Keeps the reference as passed and leaves id_unidade unchanged.
     */
    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }

    public double getQuantidade_entrada() {
        return quantidade_entrada;
    }

    public void setQuantidade_entrada(double quantidade_entrada) {
        this.quantidade_entrada = quantidade_entrada;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public double getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(double valor_frete) {
        this.valor_frete = valor_frete;
    }

    public double getValor_seguro() {
        return valor_seguro;
    }

    public void setValor_seguro(double valor_seguro) {
        this.valor_seguro = valor_seguro;
    }

    public double getValor_outro() {
        return valor_outro;
    }

    public void setValor_outro(double valor_outro) {
        this.valor_outro = valor_outro;
    }

    public double getAliquota_icmsst() {
        return aliquota_icmsst;
    }

    public void setAliquota_icmsst(double aliquota_icmsst) {
        this.aliquota_icmsst = aliquota_icmsst;
    }

    public double getBase_calculost() {
        return base_calculost;
    }

    public void setBase_calculost(double base_calculost) {
        this.base_calculost = base_calculost;
    }

    public double getIcmsst() {
        return icmsst;
    }

    public void setIcmsst(double icmsst) {
        this.icmsst = icmsst;
    }

    public double getBase_calculoipi() {
        return base_calculoipi;
    }

    public void setBase_calculoipi(double base_calculoipi) {
        this.base_calculoipi = base_calculoipi;
    }

    public double getBase_calculopis() {
        return base_calculopis;
    }

    public void setBase_calculopis(double base_calculopis) {
        this.base_calculopis = base_calculopis;
    }

    public double getBase_calculocofins() {
        return base_calculocofins;
    }

    public void setBase_calculocofins(double base_calculocofins) {
        this.base_calculocofins = base_calculocofins;
    }

    public double getPis() {
        return pis;
    }

    public void setPis(double pis) {
        this.pis = pis;
    }

    public double getCofins() {
        return cofins;
    }

    public void setCofins(double cofins) {
        this.cofins = cofins;
    }

    public double getAliquota_pis() {
        return aliquota_pis;
    }

    public void setAliquota_pis(double aliquota_pis) {
        this.aliquota_pis = aliquota_pis;
    }

    public double getAliquota_cofins() {
        return aliquota_cofins;
    }

    public void setAliquota_cofins(double aliquota_cofins) {
        this.aliquota_cofins = aliquota_cofins;
    }

    public double getQtdebasecalculo_pis() {
        return qtdebasecalculo_pis;
    }

    public void setQtdebasecalculo_pis(double qtdebasecalculo_pis) {
        this.qtdebasecalculo_pis = qtdebasecalculo_pis;
    }

    public double getQtdebasecalculo_cofins() {
        return qtdebasecalculo_cofins;
    }

    public void setQtdebasecalculo_cofins(double qtdebasecalculo_cofins) {
        this.qtdebasecalculo_cofins = qtdebasecalculo_cofins;
    }

    public String getCst_ipi() {
        return cst_ipi;
    }

    public void setCst_ipi(String cst_ipi) {
        this.cst_ipi = cst_ipi;
    }

    public String getCst_pis() {
        return cst_pis;
    }

    public void setCst_pis(String cst_pis) {
        this.cst_pis = cst_pis;
    }

    public String getCst_cofins() {
        return cst_cofins;
    }

    public void setCst_cofins(String cst_cofins) {
        this.cst_cofins = cst_cofins;
    }

    public String getIpi_codigoenquadramento() {
        return ipi_codigoenquadramento;
    }

    public void setIpi_codigoenquadramento(String ipi_codigoenquadramento) {
        this.ipi_codigoenquadramento = ipi_codigoenquadramento;
    }

    public double getAliquota_redbasecalculo() {
        return aliquota_redbasecalculo;
    }

    public void setAliquota_redbasecalculo(double aliquota_redbasecalculo) {
        this.aliquota_redbasecalculo = aliquota_redbasecalculo;
    }

    public double getAliquota_redbasecalculost() {
        return aliquota_redbasecalculost;
    }

    public void setAliquota_redbasecalculost(double aliquota_redbasecalculost) {
        this.aliquota_redbasecalculost = aliquota_redbasecalculost;
    }

    public double getQtde_minima2() {
        return qtde_minima2;
    }

    public void setQtde_minima2(double qtde_minima2) {
        this.qtde_minima2 = qtde_minima2;
    }

    public double getQtde_minima3() {
        return qtde_minima3;
    }

    public void setQtde_minima3(double qtde_minima3) {
        this.qtde_minima3 = qtde_minima3;
    }

    public double getQtde_minima4() {
        return qtde_minima4;
    }

    public void setQtde_minima4(double qtde_minima4) {
        this.qtde_minima4 = qtde_minima4;
    }

    public double getPreco_compra() {
        return preco_compra;
    }

    public void setPreco_compra(double preco_compra) {
        this.preco_compra = preco_compra;
    }

    /**
     * Returns the list held here, not a copy, so adding or removing lots through it changes this
     * line directly.
     */
    public ArrayList<EntradaLote> getListaEntradaLote() {
        return listaEntradaLote;
    }

    /**
     * Keeps the caller's list itself, so later changes made through that list show up here. A null
     * argument replaces the empty list from the constructor, and getListaEntradaLote then returns
     * null.
     */
    public void setListaEntradaLote(ArrayList<EntradaLote> listaEntradaLote) {
        this.listaEntradaLote = listaEntradaLote;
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

    public double getPreco_sugerido() {
        return preco_sugerido;
    }

    public void setPreco_sugerido(double preco_sugerido) {
        this.preco_sugerido = preco_sugerido;
    }

    public int getGte() {
        return gte;
    }

    /**
     * Any int is accepted. The value is unrelated to gte1.
     */
    public void setGte(int gte) {
        this.gte = gte;
    }

    public int getGts() {
        return gts;
    }

    public void setGts(int gts) {
        this.gts = gts;
    }

    public double getPreco_vendaatual() {
        return preco_vendaatual;
    }

    public void setPreco_vendaatual(double preco_vendaatual) {
        this.preco_vendaatual = preco_vendaatual;
    }

    public double getMargem_atual() {
        return margem_atual;
    }

    public void setMargem_atual(double margem_atual) {
        this.margem_atual = margem_atual;
    }

    public double getCmv() {
        return cmv;
    }

    public void setCmv(double cmv) {
        this.cmv = cmv;
    }

    public double getCusto_medio() {
        return custo_medio;
    }

    public void setCusto_medio(double custo_medio) {
        this.custo_medio = custo_medio;
    }

    public double getQuantidade_conferida() {
        return quantidade_conferida;
    }

    public void setQuantidade_conferida(double quantidade_conferida) {
        this.quantidade_conferida = quantidade_conferida;
    }

    public ElsaNor_2 getGte1() {
        return gte1;
    }

    /**
     * A null argument replaces the object made by the constructor.
     */
    public void setGte1(ElsaNor_2 gte1) {
        this.gte1 = gte1;
    }

    public double getIcmsdeson() {
        return icmsdeson;
    }

    public void setIcmsdeson(double icmsdeson) {
        this.icmsdeson = icmsdeson;
    }

    public double getFcp_vfcpst() {
        return fcp_vfcpst;
    }

    public void setFcp_vfcpst(double fcp_vfcpst) {
        this.fcp_vfcpst = fcp_vfcpst;
    }

    public double getValor_ii() {
        return valor_ii;
    }

    public void setValor_ii(double valor_ii) {
        this.valor_ii = valor_ii;
    }

    public String getIcms_inddeduzdeson() {
        return icms_inddeduzdeson;
    }

    /**
     * Any text, null included, is stored without checking its content.
     */
    public void setIcms_inddeduzdeson(String icms_inddeduzdeson) {
        this.icms_inddeduzdeson = icms_inddeduzdeson;
    }

    public double getCusto_adicional() {
        return custo_adicional;
    }

    public void setCusto_adicional(double custo_adicional) {
        this.custo_adicional = custo_adicional;
    }

    public double getPreco_pmc() {
        return preco_pmc;
    }

    /**
     * Stored as given, like every other figure here. Nothing compares it with the sale prices.
     */
    public void setPreco_pmc(double preco_pmc) {
        this.preco_pmc = preco_pmc;
    }

    
}
