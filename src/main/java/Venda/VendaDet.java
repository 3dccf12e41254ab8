package Venda;

import Fabricante.Fabricante_2;

import Lote.Lote_2;

import Produto.Produto_2;

import Unidade.Unidade_2;

/**
 * Line item of a sale. Fields are only stored here: sub_total is not derived from preco,
 * quantidade or the discounts, so whoever sets one must keep the others consistent.
 */
public class VendaDet {

    private int    id                     = 0;
    private int    id_venda               = 0;
    private int    id_produto             = 0;
    private int    id_lote                = 0;
    private int    id_usuario             = 0;
    /**
     * With no initializer this defaults to 0, the same as the explicitly zeroed ints above;
     * valor_cmv likewise starts at 0.0.
     */
    private int    id_localestoque;
    /**
     * The item number is text and is matched against the table's first column by string equality,
     * so "1" and "01" count as different items.
     */
    private String item                   = null;

    private double preco                  = 0;
    private double preco_custo            = 0;
    private double valor_cmv;
    /**
     * Divided by the tier minimum when writing a wholesale line, so 24 units with a minimum of 12
     * print as 2 packs.
     */
    private double quantidade             = 0;
    private double quantidade_embalagem   = 0;
    private double quantidade_devolvida   = 0;

    private double total                  = 0;
    private String desc_forma             = null;
    private double desconto               = 0;
    /**
     * When both valor_desconto and valor_acrescimo are above zero, the table shows only the
     * discount; values of zero or below show neither.
     */
    private double valor_desconto         = 0;
    private String acre_forma             = null;
    private double acrescimo              = 0;
    private double valor_acrescimo        = 0;

    /**
     * This is what the table and the receipt print as the line total, and as the amount removed
     * when the item is cancelled.
     */
    private double sub_total              = 0;

    /**
     * Starts null, but VendaFuncoes calls equals on it, so it must be set before the line is drawn
     * in the table; "CL" adds a cancellation row.
     */
    private String status                 = null;
    /**
     * Also null until set. The wholesale line in VendaFuncoes calls equals on it, and there "2",
     * "3" and "4" pick a wholesale tier.
     */
    private String tipo_preco            = null;

    private Produto_2 produto;

    /**
     * Lote, fabricante and unidade also start as empty objects, so their getters return non-null
     * until a setter replaces them.
     */
    private Lote_2 lote                   = new Lote_2();
    private Fabricante_2 fabricante       = new Fabricante_2();
    private Unidade_2 unidade             = new Unidade_2();

    // params auxiliares
    private String infAdicionais;

    /**
     * Creating produto here lets the printing code call getProduto() on a new line without a null
     * check; only setProduto(null) would break that.
     */
    public VendaDet() {
        this.produto = new Produto_2();
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_venda
     */
    public int getId_venda() {
        return id_venda;
    }

    /**
     * @param id_venda the id_venda to set
     */
    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    /**
     * @return the id_produto
     */
    public int getId_produto() {
        return id_produto;
    }

    /**
     * @param id_produto the id_produto to set
     */
    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    /**
     * @return the id_lote
     */
    public int getId_lote() {
        return id_lote;
    }

    /**
     * @param id_lote the id_lote to set
     */
    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    /**
     * @return the id_usuario
     */
    public int getId_usuario() {
        return id_usuario;
    }

    /**
     * @param id_usuario the id_usuario to set
     */
    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    /**
     * @return the item
     */
    public String getItem() {
        return item;
    }

    /**
     * @param item the item to set
     */
    public void setItem(String item) {
        this.item = item;
    }

    /**
     * @return the preco
     */
    public double getPreco() {
        return preco;
    }

    /**
     * @param preco the preco to set
     */
    public void setPreco(double preco) {
        this.preco = preco;
    }

    /**
     * @return the preco_custo
     */
    public double getPreco_custo() {
        return preco_custo;
    }

    /**
     * @param preco_custo the preco_custo to set
     */
    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    /**
     * @return the quantidade
     */
    public double getQuantidade() {
        return quantidade;
    }

    /**
     * @param quantidade the quantidade to set
     */
    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * @return the quantidade_embalagem
     */
    public double getQuantidade_embalagem() {
        return quantidade_embalagem;
    }

    /**
     * @param quantidade_embalagem the quantidade_embalagem to set
     */
    public void setQuantidade_embalagem(double quantidade_embalagem) {
        this.quantidade_embalagem = quantidade_embalagem;
    }

    /**
     * @return the quantidade_devolvida
     */
    public double getQuantidade_devolvida() {
        return quantidade_devolvida;
    }

    /**
     * @param quantidade_devolvida the quantidade_devolvida to set
     */
    public void setQuantidade_devolvida(double quantidade_devolvida) {
        this.quantidade_devolvida = quantidade_devolvida;
    }

    /**
     * @return the total
     */
    public double getTotal() {
        return total;
    }

    /**
     * @param total the total to set
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * @return the desc_forma
     */
    public String getDesc_forma() {
        return desc_forma;
    }

    /**
     * @param desc_forma the desc_forma to set
     */
    public void setDesc_forma(String desc_forma) {
        this.desc_forma = desc_forma;
    }

    /**
     * @return the desconto
     */
    public double getDesconto() {
        return desconto;
    }

    /**
     * @param desconto the desconto to set
     */
    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    /**
     * @return the valor_desconto
     */
    public double getValor_desconto() {
        return valor_desconto;
    }

    /**
     * @param valor_desconto the valor_desconto to set
     */
    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    /**
     * @return the sub_total
     */
    public double getSub_total() {
        return sub_total;
    }

    /**
     * @param sub_total the sub_total to set
     */
    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the tipo_preco
     */
    public String getTipo_preco() {
        return tipo_preco;
    }

    /**
     * @param tipo_preco the tipo_preco to set
     */
    public void setTipo_preco(String tipo_preco) {
        this.tipo_preco = tipo_preco;
    }

    /**
     * @return the produto
     */
    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * @param produto the produto to set
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    /**
     * @return the lote
     */
    public Lote_2 getLote() {
        return lote;
    }

    /**
     * @param lote the lote to set
     */
    public void setLote(Lote_2 lote) {
        this.lote = lote;
    }

    /**
     * @return the fabricante
     */
    public Fabricante_2 getFabricante() {
        return fabricante;
    }

    /**
     * @param fabricante the fabricante to set
     */
    public void setFabricante(Fabricante_2 fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * @return the unidade
     */
    public Unidade_2 getUnidade() {
        return unidade;
    }

    /**
     * @param unidade the unidade to set
     */
    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    /**
     * @return the infAdicionais
     */
    public String getInfAdicionais() {
        return infAdicionais;
    }

    /**
     * @param infAdicionais the infAdicionais to set
     */
    public void setInfAdicionais(String infAdicionais) {
        this.infAdicionais = infAdicionais;
    }

    /**
     * @return the acre_forma
     */
    public String getAcre_forma() {
        return acre_forma;
    }

    /**
     * @param acre_forma the acre_forma to set
     */
    public void setAcre_forma(String acre_forma) {
        this.acre_forma = acre_forma;
    }

    /**
     * @return the valor_acrescimo
     */
    public double getValor_acrescimo() {
        return valor_acrescimo;
    }

    /**
     * @param valor_acrescimo the valor_acrescimo to set
     */
    public void setValor_acrescimo(double valor_acrescimo) {
        this.valor_acrescimo = valor_acrescimo;
    }

    /**
     * @return the acrescimo
     */
    public double getAcrescimo() {
        return acrescimo;
    }

    /**
     * @param acrescimo the acrescimo to set
     */
    public void setAcrescimo(double acrescimo) {
        this.acrescimo = acrescimo;
    }

    /**
     * @return the id_localestoque
     */
    public int getId_localestoque() {
        return id_localestoque;
    }

    /**
     * @param id_localestoque the id_localestoque to set
     */
    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    /**
     * @return the valor_cmv
     */
    public double getValor_cmv() {
        return valor_cmv;
    }

    /**
     * @param valor_cmv the valor_cmv to set
     */
    public void setValor_cmv(double valor_cmv) {
        this.valor_cmv = valor_cmv;
    }
}
