/*
 * Holds one item line as a mutable object with three parallel sets of fields: the base values, a
 * set ending in EfetEnvia and a set ending in EfetResp, plus a reference to a Produto_2. The
 * constructor gives only the base set empty strings and zeros, so the EfetEnvia and EfetResp
 * strings start as null. Both lists in PbmTrnVenda are typed to hold objects of this class.
 * Nothing here copies values between the three sets.
 */
package Pbm;

import Produto.Produto_2;

public class PbmTrnVendaDet {
    /**
     * This field starts as an empty string at its declaration, so getEan returns "" rather than
     * null on a fresh item. setEan(null) can still make it null.
     */
    private String ean = ""; 
    private String unidade;
    private double qtde;  
    private double precoBruto;    
    private double precoLiquido;
    private double precoReceber;
    /**
     * Both desc and descValor are stored values. Neither is recalculated from the prices, so
     * changing precoBruto leaves them as they were.
     */
    private double desc;
    private int status;
    private double descValor;    
    private String validado;
    /**
     * The constructor does not set this field, so it is null on a fresh item, unlike unidade and
     * validado.
     */
    private String portalDrogaria;
    //efetivacao envio
    private String unidadeEfetEnvia;
    /**
     * The EfetEnvia and EfetResp strings get no starting value, so getEanEfetEnvia,
     * getUnidadeEfetResp and the like return null until their setters run.
     */
    private String eanEfetEnvia;
    private double qtdeEfetEnvia;  
    private double descEfetEnvia;
    private double precoBrutoEfetEnvia;
    private double precoLiquidoEfetEnvia;
    private double precoReceberEfetEnvia;
    private int statusEfetEnvia;
    //efetivacao resposta
    private String unidadeEfetResp;
    private String eanEfetResp;
    private double qtdeEfetResp;  
    private double descEfetResp;
    private double precoBrutoEfetResp;
    private double precoLiquidoEfetResp;
    private double precoReceberEfetResp;
    private int statusEfetResp;
    
    /**
     * This reference is null until setProduto is called, because the constructor does not set it.
     */
    private Produto_2 produto;

    /**
     * unidade and validado become empty strings, so they can be compared or concatenated without a
     * null check. The numeric assignments give the same zeros Java already supplies. descValor and
     * portalDrogaria are not touched and stay at 0 and null.
     */
    public PbmTrnVendaDet() {       
        this.unidade = "";
        this.qtde = 0;
        this.precoBruto = 0;
        this.precoLiquido = 0;
        this.precoReceber = 0;
        this.desc = 0;      
        this.status = 0;          
        this.validado = "";
    }  

    public String getEan() {
        return ean;
    }

    /**
     * Accepts null or any text, with no length or digit check, and replaces the empty-string start
     * value.
     */
    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }   

    public double getQtde() {
        return qtde;
    }

    public void setQtde(double qtde) {
        this.qtde = qtde;
    }

    public double getPrecoBruto() {
        return precoBruto;
    }

    public void setPrecoBruto(double precoBruto) {
        this.precoBruto = precoBruto;
    }

    public double getPrecoLiquido() {
        return precoLiquido;
    }

    public void setPrecoLiquido(double precoLiquido) {
        this.precoLiquido = precoLiquido;
    }

    public double getPrecoReceber() {
        return precoReceber;
    }

    public void setPrecoReceber(double precoReceber) {
        this.precoReceber = precoReceber;
    }

    public double getDesc() {
        return desc;
    }

    public void setDesc(double desc) {
        this.desc = desc;
    }  

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }    

    public double getDescValor() {
        return descValor;
    }

    public void setDescValor(double descValor) {
        this.descValor = descValor;
    }

    public String getValidado() {
        return validado;
    }

    public void setValidado(String validado) {
        this.validado = validado;
    }

    public String getPortalDrogaria() {
        return portalDrogaria;
    }

    public void setPortalDrogaria(String portalDrogaria) {
        this.portalDrogaria = portalDrogaria;
    }

    public String getUnidadeEfetEnvia() {
        return unidadeEfetEnvia;
    }

    public void setUnidadeEfetEnvia(String unidadeEfetEnvia) {
        this.unidadeEfetEnvia = unidadeEfetEnvia;
    }

    public String getEanEfetEnvia() {
        return eanEfetEnvia;
    }

    public void setEanEfetEnvia(String eanEfetEnvia) {
        this.eanEfetEnvia = eanEfetEnvia;
    }

    public double getQtdeEfetEnvia() {
        return qtdeEfetEnvia;
    }

    public void setQtdeEfetEnvia(double qtdeEfetEnvia) {
        this.qtdeEfetEnvia = qtdeEfetEnvia;
    }

    public double getDescEfetEnvia() {
        return descEfetEnvia;
    }

    public void setDescEfetEnvia(double descEfetEnvia) {
        this.descEfetEnvia = descEfetEnvia;
    }

    public double getPrecoBrutoEfetEnvia() {
        return precoBrutoEfetEnvia;
    }

    public void setPrecoBrutoEfetEnvia(double precoBrutoEfetEnvia) {
        this.precoBrutoEfetEnvia = precoBrutoEfetEnvia;
    }

    public double getPrecoLiquidoEfetEnvia() {
        return precoLiquidoEfetEnvia;
    }

    public void setPrecoLiquidoEfetEnvia(double precoLiquidoEfetEnvia) {
        this.precoLiquidoEfetEnvia = precoLiquidoEfetEnvia;
    }

    public double getPrecoReceberEfetEnvia() {
        return precoReceberEfetEnvia;
    }

    public void setPrecoReceberEfetEnvia(double precoReceberEfetEnvia) {
        this.precoReceberEfetEnvia = precoReceberEfetEnvia;
    }

    public int getStatusEfetEnvia() {
        return statusEfetEnvia;
    }

    public void setStatusEfetEnvia(int statusEfetEnvia) {
        this.statusEfetEnvia = statusEfetEnvia;
    }

    public String getUnidadeEfetResp() {
        return unidadeEfetResp;
    }

    public void setUnidadeEfetResp(String unidadeEfetResp) {
        this.unidadeEfetResp = unidadeEfetResp;
    }

    public String getEanEfetResp() {
        return eanEfetResp;
    }

    public void setEanEfetResp(String eanEfetResp) {
        this.eanEfetResp = eanEfetResp;
    }

    public double getQtdeEfetResp() {
        return qtdeEfetResp;
    }

    public void setQtdeEfetResp(double qtdeEfetResp) {
        this.qtdeEfetResp = qtdeEfetResp;
    }

    public double getDescEfetResp() {
        return descEfetResp;
    }

    public void setDescEfetResp(double descEfetResp) {
        this.descEfetResp = descEfetResp;
    }

    public double getPrecoBrutoEfetResp() {
        return precoBrutoEfetResp;
    }

    public void setPrecoBrutoEfetResp(double precoBrutoEfetResp) {
        this.precoBrutoEfetResp = precoBrutoEfetResp;
    }

    public double getPrecoLiquidoEfetResp() {
        return precoLiquidoEfetResp;
    }

    public void setPrecoLiquidoEfetResp(double precoLiquidoEfetResp) {
        this.precoLiquidoEfetResp = precoLiquidoEfetResp;
    }

    public double getPrecoReceberEfetResp() {
        return precoReceberEfetResp;
    }

    public void setPrecoReceberEfetResp(double precoReceberEfetResp) {
        this.precoReceberEfetResp = precoReceberEfetResp;
    }

    public int getStatusEfetResp() {
        return statusEfetResp;
    }

    public void setStatusEfetResp(int statusEfetResp) {
        this.statusEfetResp = statusEfetResp;
    }
  
    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Stores the reference, not a copy, so later changes to that Produto_2 object are seen through
     * getProduto.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }    
    
    
}
