/*
 * Carries one service record as plain mutable fields with getters and setters and no logic:
 * identifiers, codes and text flags, a cost price, and four sale price tiers that each have a
 * margin and a maximum discount. It also holds a trib_issaliqsaida value and a Unidade_2. Values
 * are stored exactly as given, and nothing checks that prices, margins and discounts agree. Any
 * caller that derives one from another must keep them consistent itself.
 */
package Servico;

import Unidade.Unidade_2;

public class Servico_2 {
    /**
     * id_fabricante and id_empresa, like trib_issaliqsaida, are never touched by the constructor
     * and rely on Java's default of 0.
     */
    private int id_ncm, id_unidade ,id_fabricante,id_empresa;
    private int id=0;
    /**
     * pode_desconto, pode_fracionado and ativo are Strings, not booleans, and stay null until set,
     * so readers must handle null as well as whatever text callers store.
     */
    private String codigo=null,codigo_barras=null,nome=null,descricao=null, tipo_produto=null,pode_desconto=null,pode_fracionado=null,observacoes=null,ativo=null;
    /**
     * Tier 1 has no suffix (preco_venda, margem_lucro, desconto_max), and tiers 2 to 4 add the
     * digit; each tier's three values move independently.
     */
    private double trib_issaliqsaida,preco_custo=0,preco_venda=0,preco_venda2=0,preco_venda3=0,preco_venda4=0,
            margem_lucro=0,margem_lucro2=0,margem_lucro3=0,margem_lucro4=0,desconto_max=0,desconto_max2=0,desconto_max3=0,desconto_max4=0;
    private Unidade_2 unidade;


/**
 * Every assignment here repeats the default that the field declarations or Java already give,
 * apart from the Unidade_2 creation at the end.
 */
public Servico_2(){
    id_ncm=0;
    id_unidade =0;
    id=0;
    codigo=null;
    codigo_barras=null;
    nome=null;
    descricao=null;
    tipo_produto=null;
    pode_desconto=null;
    pode_fracionado=null;
    preco_custo=0;
    preco_venda=0;
    preco_venda2=0;
    preco_venda3=0;
    preco_venda4=0;
    margem_lucro=0;
    margem_lucro2=0;
    margem_lucro3=0;
    margem_lucro4=0;
    desconto_max=0;
    desconto_max2=0;
    desconto_max3=0;
    desconto_max4=0;
    observacoes=null;
    ativo=null;
    // This is the only assignment with an effect, so a fresh object returns its own Unidade_2 from
    // getUnidade instead of null; setUnidade(null) can still clear it.
    unidade=new Unidade_2();
}
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }
    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    /**
     * id_unidade and the unidade object are set separately, and changing one does not update the
     * other.
     */
    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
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

    public String getPode_desconto() {
        return pode_desconto;
    }

    public void setPode_desconto(String pode_desconto) {
        this.pode_desconto = pode_desconto;
    }

    public String getPode_fracionado() {
        return pode_fracionado;
    }

    public void setPode_fracionado(String pode_fracionado) {
        this.pode_fracionado = pode_fracionado;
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

    /**
     * Setting a sale price does not recompute margem_lucro or desconto_max, and setting those does
     * not change the price.
     */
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

    public double getMargem_lucro() {
        return margem_lucro;
    }

    public void setMargem_lucro(double margem_lucro) {
        this.margem_lucro = margem_lucro;
    }

    public double getMargem_lucro2() {
        return margem_lucro2;
    }

    public void setMargem_lucro2(double margem_lucro2) {
        this.margem_lucro2 = margem_lucro2;
    }

    public double getMargem_lucro3() {
        return margem_lucro3;
    }

    public void setMargem_lucro3(double margem_lucro3) {
        this.margem_lucro3 = margem_lucro3;
    }

    public double getMargem_lucro4() {
        return margem_lucro4;
    }

    public void setMargem_lucro4(double margem_lucro4) {
        this.margem_lucro4 = margem_lucro4;
    }

    public double getDesconto_max() {
        return desconto_max;
    }

    public void setDesconto_max(double desconto_max) {
        this.desconto_max = desconto_max;
    }

    public double getDesconto_max2() {
        return desconto_max2;
    }

    public void setDesconto_max2(double desconto_max2) {
        this.desconto_max2 = desconto_max2;
    }

    public double getDesconto_max3() {
        return desconto_max3;
    }

    public void setDesconto_max3(double desconto_max3) {
        this.desconto_max3 = desconto_max3;
    }

    public double getDesconto_max4() {
        return desconto_max4;
    }

    public void setDesconto_max4(double desconto_max4) {
        this.desconto_max4 = desconto_max4;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    /**
     * Stores the given reference without copying, so changes made to that Unidade_2 through other
     * references also show here.
     */
    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getTipo_produto() {
        return tipo_produto;
    }

    public double getTrib_issaliqsaida() {
        return trib_issaliqsaida;
    }

    /**
     * The value is stored with no range check, and it is 0 on a fresh object.
     */
    public void setTrib_issaliqsaida(double trib_issaliqsaida) {
        this.trib_issaliqsaida = trib_issaliqsaida;
    }

    public void setTipo_produto(String tipo_produto) {
        this.tipo_produto = tipo_produto;
    }

    public int getId_fabricante() {
        return id_fabricante;
    }

    /**
     * As with the other ids, 0 is both the default and a value a caller may set, so 0 alone does
     * not show that no fabricante was assigned.
     */
    public void setId_fabricante(int id_fabricante) {
        this.id_fabricante = id_fabricante;
    }
}
