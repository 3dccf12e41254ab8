/*
 * Data holder that links one product to a tax-rule group and rule, and carries the product's key,
 * code, NCM, name, barcode and internal code as this object's own fields. It has only getters and
 * setters, with no checks or logic, so every value is stored and returned exactly as set.
 */
package Zaltano;

import IxviNo.IxviNo_2;

/**
 * A product linked to its Zaltano group and rule. It holds both the id_ foreign keys and the
 * loaded ZaltanoGrupo and ZaltanoRegra objects, and nothing here keeps the two in step.
 */
public class ZaltanoProduto {

    /**
     * Row id of this link; it stays 0 until set.
     */
    private int id;

    /**
     * The header key, also carried as id_imendescabecalho by ZaltanoProdutoEnviado and
     * ZaltanoProdutoPendente.
     */
    private int id_imendescabecalho;
    private int id_imendesgrupo;
    private int id_imendesregra;

    /**
     * id_produto is the numeric product key and codigo_produto the code as text; both are kept,
     * and setting one leaves the other unchanged.
     */
    private int id_produto;
    private String codigo_produto;

    /**
     * These are strings with no format check, so an NCM or barcode is kept exactly as given, null
     * or empty included.
     */
    private String produto_ncm;
    private String produto_nome;
    private String produto_codigobarras;
    private String produto_codigoimendesinterno;

    /**
     * Both stay null until set, and setting one does not update id_imendesgrupo or
     * id_imendesregra.
     */
    private ZaltanoGrupo zaltanoGrupo;
    private ZaltanoRegra zaltanoRegra;
    /**
     * The product's own tax group, kept beside the Zaltano rule so both can be used together.
     */
    private IxviNo_2 ixviNo;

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

    public String getCodigo_produto() {
        return codigo_produto;
    }
    public void setCodigo_produto(String codigo_produto) {
        this.codigo_produto = codigo_produto;
    }

    public int getId_imendescabecalho() {
        return id_imendescabecalho;
    }
    public void setId_imendescabecalho(int id_imendescabecalho) {
        this.id_imendescabecalho = id_imendescabecalho;
    }

    public int getId_imendesgrupo() {
        return id_imendesgrupo;
    }
    public void setId_imendesgrupo(int id_imendesgrupo) {
        this.id_imendesgrupo = id_imendesgrupo;
    }

    public int getId_imendesregra() {
        return id_imendesregra;
    }
    public void setId_imendesregra(int id_imendesregra) {
        this.id_imendesregra = id_imendesregra;
    }

    public String getProduto_ncm() {
        return produto_ncm;
    }
    public void setProduto_ncm(String produto_ncm) {
        this.produto_ncm = produto_ncm;
    }

    public String getProduto_nome() {
        return produto_nome;
    }
    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    public String getProduto_codigobarras() {
        return produto_codigobarras;
    }
    public void setProduto_codigobarras(String produto_codigobarras) {
        this.produto_codigobarras = produto_codigobarras;
    }

    public ZaltanoGrupo getZaltanoGrupo() {
        return zaltanoGrupo;
    }
    public void setZaltanoGrupo(ZaltanoGrupo zaltanoGrupo) {
        this.zaltanoGrupo = zaltanoGrupo;
    }

    public ZaltanoRegra getZaltanoRegra() {
        return zaltanoRegra;
    }
    public void setZaltanoRegra(ZaltanoRegra zaltanoRegra) {
        this.zaltanoRegra = zaltanoRegra;
    }

    /**
     * Returns the reference given to setIxviNo, or null if it was never set.
     */
    public IxviNo_2 getIxviNo() {
        return ixviNo;
    }
    public void setIxviNo(IxviNo_2 ixviNo) {
        this.ixviNo = ixviNo;
    }

    public String getProduto_codigoimendesinterno() {
        return produto_codigoimendesinterno;
    }
    public void setProduto_codigoimendesinterno(String produto_codigoimendesinterno) {
        this.produto_codigoimendesinterno = produto_codigoimendesinterno;
    }

}
