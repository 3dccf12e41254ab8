/*
 * Plain record of a product sent to the web service: int keys for the record, its header and its
 * product, plus text fields for code type, product code, service, name, barcode and
 * produto_codigoimendes. It has only getters and setters, with no checks.
 */
package Zaltano;

/**
 * A product that was sent to Zaltano under a header record. tipo_codigo and servico are kept as
 * free strings; no values are checked here.
 */
public class ZaltanoProdutoEnviado {

    /**
     * All three keys default to 0 until set, so an object that was never filled points at no
     * header or product.
     */
    private int id;
    private int id_imendescabecalho;
    private int id_produto;

    private String tipo_codigo;
    private String codigo_produto;
    private String servico;
    private String produto_nome;
    private String produto_codigobarras;
    /**
     * The name lacks the "interno" suffix used in ZaltanoProduto and ZaltanoProdutoPendente, so
     * code that copies between these classes must map this field by hand.
     */
    private String produto_codigoimendes;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int getId_imendescabecalho() {
        return id_imendescabecalho;
    }
    public void setId_imendescabecalho(int id_imendescabecalho) {
        this.id_imendescabecalho = id_imendescabecalho;
    }

    public int getId_produto() {
        return id_produto;
    }
    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getTipo_codigo() {
        return tipo_codigo;
    }
    /**
     * Stores the value as given; null, empty or unknown codes are all accepted.
     */
    public void setTipo_codigo(String tipo_codigo) {
        this.tipo_codigo = tipo_codigo;
    }

    public String getCodigo_produto() {
        return codigo_produto;
    }
    public void setCodigo_produto(String codigo_produto) {
        this.codigo_produto = codigo_produto;
    }

    public String getServico() {
        return servico;
    }
    public void setServico(String servico) {
        // No list of allowed services is checked; any string is kept.
        this.servico = servico;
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

    public String getProduto_codigoimendes() {
        return produto_codigoimendes;
    }
    public void setProduto_codigoimendes(String produto_codigoimendes) {
        this.produto_codigoimendes = produto_codigoimendes;
    }

}
