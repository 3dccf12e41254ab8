/*
 * Holds the data for one label print job: the linked product, unit and company objects, codes, a
 * location, price text and type, up to four named prices with minimum quantities for tiers 2 to 4,
 * and how many labels to print. Every member is a plain getter or setter with no checks or derived
 * values, so the caller fills the object and a later reader takes the values back out unchanged.
 */
package Etiqueta;

import Empresa.Empresa_2;

import Produto.Produto_2;

import Unidade.Unidade_2;

public class EtiquetaTemp {
    
    /**
     * The linked objects are only stored and returned; nothing here reads from them, and they stay
     * null until their setters run.
     */
    private Produto_2 produto;
    private Unidade_2 unidade;
    private Empresa_2 empresa;
    /**
     * codigo, codigo_barras and referecia are kept apart from produto, so they can disagree with
     * it unless the caller copies them from the same source; each starts null.
     */
    private String codigo;
    private String empresa_nome;
    private String codigo_barras;
    private String referecia;
    private String local;
    private String textoPreco;
    private String tipoPreco;
    /**
     * nomePreco1 to nomePreco4 pair with preco1 to preco4 by number; each is set on its own, so a
     * tier can have a name while its price is still 0.0.
     */
    private String nomePreco1;
    private String nomePreco2;
    private String nomePreco3;
    private String nomePreco4;
    /**
     * Prices are plain doubles that read 0.0 when never set.
     */
    private double preco1;
    private double preco2;
    private double preco3;
    private double preco4;
    /**
     * Minimum quantities exist only for tiers 2 to 4, matching preco2 to preco4; tier 1 has no
     * minimum field, and an unset minimum reads 0.0.
     */
    private double qtde_minima2;
    private double qtde_minima3;
    private double qtde_minima4;
    /**
     * Number of copies of the label; an int that reads 0 if setQtdEtiqueta was never called.
     */
    private int qtdEtiqueta;

    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

    public double getPreco1() {
        return preco1;
    }

    public void setPreco1(double preco1) {
        this.preco1 = preco1;
    }

    public double getPreco2() {
        return preco2;
    }

    public void setPreco2(double preco2) {
        this.preco2 = preco2;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public int getQtdEtiqueta() {
        return qtdEtiqueta;
    }

    public void setQtdEtiqueta(int qtdEtiqueta) {
        this.qtdEtiqueta = qtdEtiqueta;
    }

    public String getTextoPreco() {
        return textoPreco;
    }

    public void setTextoPreco(String textoPreco) {
        this.textoPreco = textoPreco;
    }

    public String getTipoPreco() {
        return tipoPreco;
    }

    public void setTipoPreco(String tipoPreco) {
        this.tipoPreco = tipoPreco;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getNomePreco1() {
        return nomePreco1;
    }

    public void setNomePreco1(String nomePreco1) {
        this.nomePreco1 = nomePreco1;
    }

    public String getNomePreco2() {
        return nomePreco2;
    }

    public void setNomePreco2(String nomePreco2) {
        this.nomePreco2 = nomePreco2;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public String getReferecia() {
        return referecia;
    }

    public void setReferecia(String referecia) {
        this.referecia = referecia;
    }

    public String getEmpresa_nome() {
        return empresa_nome;
    }

    public void setEmpresa_nome(String empresa_nome) {
        this.empresa_nome = empresa_nome;
    }

    public double getPreco3() {
        return preco3;
    }

    public void setPreco3(double preco3) {
        this.preco3 = preco3;
    }

    public double getPreco4() {
        return preco4;
    }

    public void setPreco4(double preco4) {
        this.preco4 = preco4;
    }

    public String getNomePreco3() {
        return nomePreco3;
    }

    public void setNomePreco3(String nomePreco3) {
        this.nomePreco3 = nomePreco3;
    }

    public String getNomePreco4() {
        return nomePreco4;
    }

    public void setNomePreco4(String nomePreco4) {
        this.nomePreco4 = nomePreco4;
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
    
}
