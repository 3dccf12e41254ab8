package Zaltano;

import Produto.Produto_2;

/**
 * Mutable record with no validation. Unset ints read 0 and unset strings read null, so a stored 0
 * cannot be told apart from a value that was never set.
 */
public class ZaltanoAlterados {

    private int id;
    private int id_empresa;
    private int id_produto;
    private String codigointerno;
    private String codigo;
    /**
     * dtultcons and dtrev are plain text. Nothing here parses, checks or orders them, so compare
     * them only after parsing.
     */
    private String dtultcons;
    private String dtrev;
    /**
     * Held as a String, not a boolean. Its accepted values come from callers, not from this class.
     */
    private String processado;
    /**
     * produto is set independently of produto_codigobarras and produto_nome. Nothing in this class
     * keeps the object and those two copied fields consistent.
     */
    private Produto_2 produto;
    private String produto_codigobarras;
    private String produto_nome;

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
     * @return the codigointerno
     */
    public String getCodigointerno() {
        return codigointerno;
    }

    /**
     * @param codigointerno the codigointerno to set
     */
    public void setCodigointerno(String codigointerno) {
        this.codigointerno = codigointerno;
    }

    /**
     * @return the codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @param codigo the codigo to set
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * @return the dtultcons
     */
    public String getDtultcons() {
        return dtultcons;
    }

    /**
     * @param dtultcons the dtultcons to set
     */
    public void setDtultcons(String dtultcons) {
        this.dtultcons = dtultcons;
    }

    /**
     * @return the dtrev
     */
    public String getDtrev() {
        return dtrev;
    }

    /**
     * @param dtrev the dtrev to set
     */
    public void setDtrev(String dtrev) {
        this.dtrev = dtrev;
    }

    /**
     * @return the id_empresa
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * @param id_empresa the id_empresa to set
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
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
     * @return the processado
     */
    public String getProcessado() {
        return processado;
    }

    /**
     * @param processado the processado to set
     */
    public void setProcessado(String processado) {
        this.processado = processado;
    }

    /**
     * @return the produto_codigobarras
     */
    public String getProduto_codigobarras() {
        return produto_codigobarras;
    }

    /**
     * @param produto_codigobarras the produto_codigobarras to set
     */
    public void setProduto_codigobarras(String produto_codigobarras) {
        this.produto_codigobarras = produto_codigobarras;
    }

    /**
     * @return the produto_nome
     */
    public String getProduto_nome() {
        return produto_nome;
    }

    /**
     * @param produto_nome the produto_nome to set
     */
    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    /**
     * @return the produto
     */
    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * @param produto the produto to set
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }
    
}
