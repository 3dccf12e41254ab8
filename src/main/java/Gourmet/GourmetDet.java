package Gourmet;

import Usuario.Usuario_2;

/**
 * Row of an order detail: one item with its price, quantity, money values, print and status text,
 * and the names of product, unit and users filled in for display. Fields with no initializer start
 * at Java defaults: 0 for doubles, null for Strings and objects.
 */
public class GourmetDet {

    private int id =0;
    private int id_gourmet =0;
    private int id_gourmetpedido =0;
    private int id_produto =0;
    /**
     * Stays 0 until set; code reading it cannot tell an unset value from a stored id of 0.
     */
    private int id_usuarioex =0;
    /**
     * Null until set, unlike Gourmet_2, which starts its opening time as an empty string; callers
     * must check for null here.
     */
    private String data_horaex = null;
    private String item = null;
    private double preco = 0;
    private double quantidade = 0;
    /**
     * Has no initializer, so it starts at 0.0 like quantidade; it is kept apart from quantidade,
     * so changing one never changes the other.
     */
    private double quantidade_original;
    /**
     * Not computed from preco and quantidade here; whatever the caller sets is returned as is, so
     * keeping it consistent is the caller's job.
     */
    private double total = 0;
    private double valor_desconto = 0;
    private double valor_gorjeta = 0;
    /**
     * Starts at 0.0 by Java default; it is not added into total or subtotal by this class.
     */
    private double valor_cover;
    private double subtotal = 0;
    /**
     * A String rather than a boolean, so null, empty and any text the caller stores are all
     * possible values.
     */
    private String impresso = null;
    private String status = null;
    private String obs = null;
    private String historico;
    private String obsex = null;
    private String gourmetPedido_datahora;
    private String usuarioNome;
    private String usuarioExNome;

    
    private String produtoNome;
    private String produtoCodigoBarras;
    private String produtoCodigo;
    private String unidadeNome;

    /**
     * Null until set, unlike Gourmet_2, which creates its user in an initializer block, so
     * getUsuarioEx may return null.
     */
    private Usuario_2 usuarioEx;
    
    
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
     * @return the id_gourmet
     */
    public int getId_gourmet() {
        return id_gourmet;
    }

    /**
     * @param id_gourmet the id_gourmet to set
     */
    public void setId_gourmet(int id_gourmet) {
        this.id_gourmet = id_gourmet;
    }

    /**
     * @return the id_gourmetpedido
     */
    public int getId_gourmetpedido() {
        return id_gourmetpedido;
    }

    /**
     * @param id_gourmetpedido the id_gourmetpedido to set
     */
    public void setId_gourmetpedido(int id_gourmetpedido) {
        this.id_gourmetpedido = id_gourmetpedido;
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
     * @return the id_usuarioex
     */
    public int getId_usuarioex() {
        return id_usuarioex;
    }

    /**
     * @param id_usuarioex the id_usuarioex to set
     */
    public void setId_usuarioex(int id_usuarioex) {
        this.id_usuarioex = id_usuarioex;
    }

    /**
     * @return the data_horaex
     */
    public String getData_horaex() {
        return data_horaex;
    }

    /**
     * @param data_horaex the data_horaex to set
     */
    public void setData_horaex(String data_horaex) {
        this.data_horaex = data_horaex;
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
     * @return the quantidade
     */
    public double getQuantidade() {
        return quantidade;
    }

    /**
     * @param quantidade the quantidade to set
     */
    public void setQuantidade(double quantidade) {
        // Stores the value unchanged; total and subtotal are not recalculated, and zero or
        // negative values are accepted.
        this.quantidade = quantidade;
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
     * @return the valor_gorjeta
     */
    public double getValor_gorjeta() {
        return valor_gorjeta;
    }

    /**
     * @param valor_gorjeta the valor_gorjeta to set
     */
    public void setValor_gorjeta(double valor_gorjeta) {
        this.valor_gorjeta = valor_gorjeta;
    }

    /**
     * @return the subtotal
     */
    public double getSubtotal() {
        return subtotal;
    }

    /**
     * @param subtotal the subtotal to set
     */
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * @return the impresso
     */
    public String getImpresso() {
        return impresso;
    }

    /**
     * @param impresso the impresso to set
     */
    public void setImpresso(String impresso) {
        this.impresso = impresso;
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
     * @return the obs
     */
    public String getObs() {
        return obs;
    }

    /**
     * @param obs the obs to set
     */
    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * @return the obsex
     */
    public String getObsex() {
        return obsex;
    }

    /**
     * @param obsex the obsex to set
     */
    public void setObsex(String obsex) {
        this.obsex = obsex;
    }

    /**
     * @return the gourmetPedido_datahora
     */
    public String getGourmetPedido_datahora() {
        return gourmetPedido_datahora;
    }

    /**
     * @param gourmetPedido_datahora the gourmetPedido_datahora to set
     */
    public void setGourmetPedido_datahora(String gourmetPedido_datahora) {
        this.gourmetPedido_datahora = gourmetPedido_datahora;
    }

    /**
     * @return the usuarioNome
     */
    public String getUsuarioNome() {
        return usuarioNome;
    }

    /**
     * @param usuarioNome the usuarioNome to set
     */
    public void setUsuarioNome(String usuarioNome) {
        this.usuarioNome = usuarioNome;
    }

    /**
     * @return the usuarioExNome
     */
    public String getUsuarioExNome() {
        return usuarioExNome;
    }

    /**
     * @param usuarioExNome the usuarioExNome to set
     */
    public void setUsuarioExNome(String usuarioExNome) {
        this.usuarioExNome = usuarioExNome;
    }

    /**
     * @return the usuarioEx
     */
    public Usuario_2 getUsuarioEx() {
        return usuarioEx;
    }

    /**
     * @param usuarioEx the usuarioEx to set
     */
    public void setUsuarioEx(Usuario_2 usuarioEx) {
        // Stores the reference, not a copy, so later changes to the passed object are seen through
        // getUsuarioEx.
        this.usuarioEx = usuarioEx;
    }

    /**
     * @return the produtoNome
     */
    public String getProdutoNome() {
        return produtoNome;
    }

    /**
     * @param produtoNome the produtoNome to set
     */
    public void setProdutoNome(String produtoNome) {
        this.produtoNome = produtoNome;
    }

    /**
     * @return the unidadeNome
     */
    public String getUnidadeNome() {
        return unidadeNome;
    }

    /**
     * @param unidadeNome the unidadeNome to set
     */
    public void setUnidadeNome(String unidadeNome) {
        this.unidadeNome = unidadeNome;
    }

    /**
     * @return the historico
     */
    public String getHistorico() {
        return historico;
    }

    /**
     * @param historico the historico to set
     */
    public void setHistorico(String historico) {
        this.historico = historico;
    }

    /**
     * @return the produtoCodigoBarras
     */
    public String getProdutoCodigoBarras() {
        return produtoCodigoBarras;
    }

    /**
     * @param produtoCodigoBarras the produtoCodigoBarras to set
     */
    public void setProdutoCodigoBarras(String produtoCodigoBarras) {
        this.produtoCodigoBarras = produtoCodigoBarras;
    }

    /**
     * @return the produtoCodigo
     */
    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    /**
     * @param produtoCodigo the produtoCodigo to set
     */
    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    /**
     * @return the quantidade_original
     */
    public double getQuantidade_original() {
        return quantidade_original;
    }

    /**
     * @param quantidade_original the quantidade_original to set
     */
    public void setQuantidade_original(double quantidade_original) {
        // Independent of setQuantidade; setting one leaves the other untouched.
        this.quantidade_original = quantidade_original;
    }

    public double getValor_cover() {
        return valor_cover;
    }

    public void setValor_cover(double valor_cover) {
        this.valor_cover = valor_cover;
    }

}
