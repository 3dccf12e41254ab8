/*
 * Holds one detail line of a sale as plain mutable fields with a getter and setter for each and no
 * other logic. It carries the product identity (barcode, product id and name), the approved
 * quantity, several prices, discount, subsidy, subtotal and total, a status code and the
 * id_pbmVenda link. Setters store values as given, with no range or null checks, and nothing
 * derives one amount from another, so the amounts agree only if callers set them together.
 */
package Pbm;

public class PbmVendaDet {
    private int id;

    private String codigo_barras;

    /**
     * Stored as a double, so fractional quantities are accepted, and no code here ties it to
     * subtotal or total.
     */
    private double quantidade_aprovada;

    private double preco_custo;

    private double preco_bruto;

    private double desconto;

    private double total;

    private double subtotal;

    private double subsidio;

    private String status_codigo;

    private int id_produto;

    /**
     * A plain int key rather than an object reference; it stays 0 until set, and nothing checks
     * that it matches an existing record.
     */
    private int id_pbmVenda;

    private double desconto_valor;

    private double preco_liquido;

    private String produto_nome;
    
    /**
     * Sets id, the seven amounts and the two strings to zero or null. id_produto, id_pbmVenda,
     * desconto_valor, preco_liquido and produto_nome are not touched and keep Java's defaults,
     * which are the same 0, 0.0 and null.
     */
    public PbmVendaDet() {
        this.id = 0;
        this.codigo_barras = null;
        this.quantidade_aprovada = 0.00;
        this.preco_custo = 0.00;
        this.preco_bruto = 0.00;
        this.desconto = 0.00;
        this.total = 0.00;
        this.subtotal  = 0.00; 
        this.subsidio = 0.00; 
        this.status_codigo = null;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public double getQuantidade_aprovada() {
        return quantidade_aprovada;
    }

    public void setQuantidade_aprovada(double quantidade_aprovada) {
        this.quantidade_aprovada = quantidade_aprovada;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public double getPreco_bruto() {
        return preco_bruto;
    }

    public void setPreco_bruto(double preco_bruto) {
        this.preco_bruto = preco_bruto;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getSubsidio() {
        return subsidio;
    }

    public void setSubsidio(double subsidio) {
        this.subsidio = subsidio;
    }

    public String getStatus_codigo() {
        return status_codigo;
    }

    public void setStatus_codigo(String status_codigo) {
        this.status_codigo = status_codigo;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_pbmVenda() {
        return id_pbmVenda;
    }

    public void setId_pbmVenda(int id_pbmVenda) {
        this.id_pbmVenda = id_pbmVenda;
    }

    public double getDesconto_valor() {
        return desconto_valor;
    }

    public void setDesconto_valor(double desconto_valor) {
        this.desconto_valor = desconto_valor;
    }

    public double getPreco_liquido() {
        return preco_liquido;
    }

    /**
     * The net price is set on its own and is never computed from preco_bruto and desconto by this
     * class.
     */
    public void setPreco_liquido(double preco_liquido) {
        this.preco_liquido = preco_liquido;
    }

    public String getProduto_nome() {
        return produto_nome;
    }

    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }
    
    
    
    
}
