/*
 * Carries one element of a label layout, one etiquetadet row, between EtiquetaDao and its callers.
 * Layout values such as position, size, font and column stay Strings exactly as the DAO binds and
 * reads them, while the two keys are ints. It holds no logic and no checks: every setter stores
 * the value as given.
 */
package Etiqueta;

import Produto.Produto_2;

public class EtiquetaDet  {
    /**
     * Filled from the row on read; EtiquetaDao ignores it on save because the rows are deleted and
     * inserted anew.
     */
    private int id;
    /**
     * Set on read only; saving uses the parent label's id rather than this value.
     */
    private int id_etiqueta;
    private String tipo;
    private String campo;
    private String altura;
    private String largura;
    private String eixox;
    private String eixoy;    
    private String largura_codigobarras;
    private String altura_codigobarras;
    private String fonte;
    private String tipo_fonte;
    private String alinhamento;
    private String rotacao;
    private String qtde_caracteris;
    /**
     * getListaEtiquetaDet(int, int) filters rows on this column.
     */
    private String numero_coluna;
    private String camada;
    
    /**
     * EtiquetaDao maps this to no column, so it stays null until setProduto is called.
     */
    Produto_2 produto;

    /**
     * The DAO creates each instance with this constructor and then fills it through the setters.
     */
    public EtiquetaDet() {
    }

    public String getCampo() {
        return campo;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getFonte() {
        return fonte;
    }

    public void setFonte(String fonte) {
        this.fonte = fonte;
    }

   
    public String getEixox() {
        return eixox;
    }

    public void setEixox(String eixox) {
        this.eixox = eixox;
    }

    public String getEixoy() {
        return eixoy;
    }

    
    public void setEixoy(String eixoy) {
        this.eixoy = eixoy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAltura_codigobarras() {
        return altura_codigobarras;
    }

    public void setAltura_codigobarras(String altura_codigobarras) {
        this.altura_codigobarras = altura_codigobarras;
    }

    public String getQtde_caracteris() {
        return qtde_caracteris;
    }

    public void setQtde_caracteris(String qtde_caracteris) {
        this.qtde_caracteris = qtde_caracteris;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public String getLargura_codigobarras() {
        return largura_codigobarras;
    }

    public void setLargura_codigobarras(String largura_codigobarras) {
        this.largura_codigobarras = largura_codigobarras;
    }
    
    public int getId_etiqueta() {
        return id_etiqueta;
    }

    public void setId_etiqueta(int id_etiqueta) {
        this.id_etiqueta = id_etiqueta;
    }

    public String getAlinhamento() {
        return alinhamento;
    }

    public void setAlinhamento(String alinhamento) {
        this.alinhamento = alinhamento;
    }

    public String getNumero_coluna() {
        return numero_coluna;
    }

    public void setNumero_coluna(String numero_coluna) {
        this.numero_coluna = numero_coluna;
    }

    public String getAltura() {
        return altura;
    }

    public void setAltura(String altura) {
        this.altura = altura;
    }

    public String getLargura() {
        return largura;
    }

    public void setLargura(String largura) {
        this.largura = largura;
    }

    public String getTipo_fonte() {
        return tipo_fonte;
    }

    public void setTipo_fonte(String tipo_fonte) {
        this.tipo_fonte = tipo_fonte;
    }

    public String getRotacao() {
        return rotacao;
    }

    public void setRotacao(String rotacao) {
        this.rotacao = rotacao;
    }

    public String getCamada() {
        return camada;
    }

    public void setCamada(String camada) {
        this.camada = camada;
    }
}
