/*
 * Plain data holder for one item of an fpop record: ids linking it to the fpop header and to a
 * product, three barcode variants, requested, daily and authorized quantities, two monetary values
 * and three pairs of return code and message. No setter validates or derives anything; each value
 * is stored exactly as given, and nothing ties one field to another.
 */
package ObteZo;

import Produto.Produto_2;

public class FPopDet {

    private int id;
    private int id_produto;
    private int id_fpop;
    /**
     * Three barcode slots; the com and est suffixes recur on the return codes and messages below,
     * so each barcode slot has a like-named code and message.
     */
    private String codigo_barras;
    private String codigo_barrascom;
    private String codigo_barrasest;
    /**
     * Quantities are doubles, so fractional amounts are stored as is and comparing them for
     * equality is subject to floating-point rounding.
     */
    private double qtd_cx;
    private double qtd_solicitada;
    private double qtd_diaria;
    private double preco_venda;
    /**
     * Authorized counterparts of qtd_cx and qtd_solicitada; nothing here checks them against the
     * requested values.
     */
    private double qtd_cxautorizada;
    private double qtd_autorizada;
    /**
     * Two amounts held as doubles with no rounding applied anywhere in this class.
     */
    private double valor_ms;
    private double valor_paciente;
    private String codigo_retorno;
    private String codigo_retornocon;
    private String codigo_retornoest;
    private String msg_retorno;
    private String msg_retornocon;
    private String msg_retornoest;
    /**
     * The constructor gives this an empty Produto_2, so getProduto returns non-null until
     * setProduto(null) is called.
     */
    private Produto_2 produto;
    /**
     * Left out of the constructor, so it starts null, and it is separate from produto: setting one
     * never updates the other.
     */
    private String produto_nome;

    /**
     * Every assignment except produto repeats the Java default; produto is the only field that
     * gets a new object.
     */
    public FPopDet() {
        this.produto = new Produto_2();
        this.id = 0;
        this.id_produto = 0;
        this.id_fpop = 0;
        this.codigo_barras = null;
        this.codigo_barrascom = null;
        this.codigo_barrasest = null;
        this.qtd_cx = 0;
        this.qtd_solicitada = 0;
        this.qtd_diaria = 0;
        this.preco_venda = 0;
        this.qtd_cxautorizada = 0;
        this.qtd_autorizada = 0;
        this.valor_ms = 0;
        this.valor_paciente = 0;
        this.codigo_retorno = null;
        this.codigo_retornocon = null;
        this.codigo_retornoest = null;
        this.msg_retorno = null;
        this.msg_retornocon = null;
        this.msg_retornoest = null;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getCodigo_barrascom() {
        return codigo_barrascom;
    }

    public void setCodigo_barrascom(String codigo_barrascom) {
        this.codigo_barrascom = codigo_barrascom;
    }

    public String getCodigo_barrasest() {
        return codigo_barrasest;
    }

    public void setCodigo_barrasest(String codigo_barrasest) {
        this.codigo_barrasest = codigo_barrasest;
    }

    public String getCodigo_retorno() {
        return codigo_retorno;
    }

    public void setCodigo_retorno(String codigo_retorno) {
        this.codigo_retorno = codigo_retorno;
    }

    public String getCodigo_retornocon() {
        return codigo_retornocon;
    }

    public void setCodigo_retornocon(String codigo_retornocon) {
        this.codigo_retornocon = codigo_retornocon;
    }

    public String getCodigo_retornoest() {
        return codigo_retornoest;
    }

    public void setCodigo_retornoest(String codigo_retornoest) {
        this.codigo_retornoest = codigo_retornoest;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_fpop() {
        return id_fpop;
    }

    public void setId_fpop(int id_fpop) {
        this.id_fpop = id_fpop;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getMsg_retorno() {
        return msg_retorno;
    }

    public void setMsg_retorno(String msg_retorno) {
        this.msg_retorno = msg_retorno;
    }

    public String getMsg_retornocon() {
        return msg_retornocon;
    }

    public void setMsg_retornocon(String msg_retornocon) {
        this.msg_retornocon = msg_retornocon;
    }

    public String getMsg_retornoest() {
        return msg_retornoest;
    }

    public void setMsg_retornoest(String msg_retornoest) {
        this.msg_retornoest = msg_retornoest;
    }

    public double getPreco_venda() {
        return preco_venda;
    }

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    /**
     * Returns the held object itself, so changes made through it are seen by this item and
     * anything else holding the same reference.
     */
    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Stores the reference as passed, null included; produto_nome is not updated from it.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public double getQtd_autorizada() {
        return qtd_autorizada;
    }

    public void setQtd_autorizada(double qtd_autorizada) {
        this.qtd_autorizada = qtd_autorizada;
    }

    public double getQtd_cx() {
        return qtd_cx;
    }

    public void setQtd_cx(double qtd_cx) {
        this.qtd_cx = qtd_cx;
    }

    public double getQtd_cxautorizada() {
        return qtd_cxautorizada;
    }

    public void setQtd_cxautorizada(double qtd_cxautorizada) {
        this.qtd_cxautorizada = qtd_cxautorizada;
    }

    public double getQtd_diaria() {
        return qtd_diaria;
    }

    public void setQtd_diaria(double qtd_diaria) {
        this.qtd_diaria = qtd_diaria;
    }

    public double getQtd_solicitada() {
        return qtd_solicitada;
    }

    public void setQtd_solicitada(double qtd_solicitada) {
        this.qtd_solicitada = qtd_solicitada;
    }

    public double getValor_ms() {
        return valor_ms;
    }

    public void setValor_ms(double valor_ms) {
        this.valor_ms = valor_ms;
    }

    public double getValor_paciente() {
        return valor_paciente;
    }

    public void setValor_paciente(double valor_paciente) {
        this.valor_paciente = valor_paciente;
    }

    public String getProduto_nome() {
        return produto_nome;
    }

    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

}
