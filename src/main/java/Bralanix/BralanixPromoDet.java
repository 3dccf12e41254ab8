/*
 * Carries one promotion detail line together with its promotion's type and status as a mutable
 * bean; BralanixDao.getLista fills it column by column, and nothing here checks or derives any
 * value.
 */
package Bralanix;

public class BralanixPromoDet {
    
    /**
     * Left at 0 when the object is built by BralanixDao.getLista, which does not read the detail
     * id. Use id_scanntechpromo to group lines by promotion.
     */
    private int id;
    /**
     * Links the line to its promotion header, so several objects from one getLista call can share
     * this value.
     */
    private int id_scanntechpromo;
    /**
     * The three quantity fields are read with getInt, so a NULL column arrives as 0 and cannot be
     * told apart from a stored zero.
     */
    private int quantidade_condicao;
    private int quantidade_condicao_paga;
    private int quantidade_beneficio;
    /**
     * codigo_barras and produto_nome are plain Strings and stay null when their column is NULL.
     */
    private String codigo_barras;
    private String produto_nome;        
    /**
     * preco and desconto are doubles read with getDouble, with NULL likewise becoming 0.0.
     */
    private double preco;
    private double desconto;
    
    /**
     * Copied from the header's tipo and status; because getLista filters on status, every object
     * it returns has promo_status 'ACEITA'.
     */
    private String promo_tipo;
    private String promo_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_scanntechpromo() {
        return id_scanntechpromo;
    }

    public void setId_scanntechpromo(int id_scanntechpromo) {
        this.id_scanntechpromo = id_scanntechpromo;
    }

    public int getQuantidade_condicao() {
        return quantidade_condicao;
    }

    public void setQuantidade_condicao(int quantidade_condicao) {
        this.quantidade_condicao = quantidade_condicao;
    }

    public int getQuantidade_condicao_paga() {
        return quantidade_condicao_paga;
    }

    public void setQuantidade_condicao_paga(int quantidade_condicao_paga) {
        this.quantidade_condicao_paga = quantidade_condicao_paga;
    }

    public int getQuantidade_beneficio() {
        return quantidade_beneficio;
    }

    public void setQuantidade_beneficio(int quantidade_beneficio) {
        this.quantidade_beneficio = quantidade_beneficio;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getProduto_nome() {
        return produto_nome;
    }

    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public String getPromo_tipo() {
        return promo_tipo;
    }

    public void setPromo_tipo(String promo_tipo) {
        this.promo_tipo = promo_tipo;
    }

    public String getPromo_status() {
        return promo_status;
    }

    public void setPromo_status(String promo_status) {
        this.promo_status = promo_status;
    }
    
    
}
