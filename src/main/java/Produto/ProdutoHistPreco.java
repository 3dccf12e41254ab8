/*
 * Holds one price-change record for a product: the purchase price and, for cost, margin and sale
 * price, both the previous and the new value, together with the product and user ids, a price
 * type, a timestamp and descriptions. It has only getters and setters, so nothing is computed or
 * validated here; how the old and new values relate to each other is left to whatever code fills
 * the object. The two name fields carry display text alongside the ids.
 */
package Produto;

public class ProdutoHistPreco {
    
    /**
     * Id fields start at 0, so a record that has not been filled still reports id 0 for itself,
     * its product and its user.
     */
    private int id = 0;
    private int id_produto = 0;
    private int id_usuario = 0 ;
    private double preco_compra = 0;
    /**
     * Each changed quantity is stored as a pair, the "antigo"/"antiga" value before the change and
     * the plain field after it; preco_compra has no previous-value partner.
     */
    private double preco_custo_antigo = 0;
    private double preco_custo = 0;
    private double margem_antiga = 0;
    private double margem = 0;
    private double preco_venda_antigo = 0;
    private double preco_venda = 0;
    private String tipo_preco = null;
    /**
     * The timestamp is kept as text, so any date parsing or formatting happens outside this class.
     */
    private String data_hora = null; 
    private String descricao_tipo = null;
    private String descricao = null;
    /**
     * Unlike the fields above, the two name fields have no initializer, but as object fields they
     * still read null until a setter is called.
     */
    private String produto_nome;
    private String usuario_nome;

    
    //gets e sets

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public double getPreco_compra() {
        return preco_compra;
    }

    public void setPreco_compra(double preco_compra) {
        this.preco_compra = preco_compra;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public String getTipo_preco() {
        return tipo_preco;
    }

    public void setTipo_preco(String tipo_preco) {
        this.tipo_preco = tipo_preco;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDescricao_tipo() {
        return descricao_tipo;
    }

    public void setDescricao_tipo(String descricao_tipo) {
        this.descricao_tipo = descricao_tipo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getPreco_custo_antigo() {
        return preco_custo_antigo;
    }

    public void setPreco_custo_antigo(double preco_custo_antigo) {
        this.preco_custo_antigo = preco_custo_antigo;
    }

    public double getPreco_venda_antigo() {
        return preco_venda_antigo;
    }

    public void setPreco_venda_antigo(double preco_venda_antigo) {
        this.preco_venda_antigo = preco_venda_antigo;
    }

    public double getMargem_antiga() {
        return margem_antiga;
    }

    public void setMargem_antiga(double margem_antiga) {
        this.margem_antiga = margem_antiga;
    }

    public double getMargem() {
        return margem;
    }

    public void setMargem(double margem) {
        this.margem = margem;
    }

    public String getProduto_nome() {
        return produto_nome;
    }

    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    /**
     * The user name is stored separately from id_usuario, and setting one does not update the
     * other.
     */
    public String getUsuario_nome() {
        return usuario_nome;
    }

    public void setUsuario_nome(String usuario_nome) {
        this.usuario_nome = usuario_nome;
    }
    

}
