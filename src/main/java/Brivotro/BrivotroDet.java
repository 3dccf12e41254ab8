package Brivotro;

//Detalhe do Brivotro
public class BrivotroDet {

    private int id;
    private int id_brivotro;
    /**
     * Key of the brivotroProd row. It is used both for the detail insert and for the status
     * updates on brivotroProd.
     */
    private int id_brivotroProd;
    private int id_venda;
    /**
     * Quantity as a double, so fractional units are kept.
     */
    private double quantidade;
    private int id_produto;
    private String produto_nome;
    private String produto_barras;
    private String produto_unid;
    private String fabricante;
    /**
     * Status of this detail row, written to brivotroDet.status.
     */
    private String status;
    /**
     * Status written to brivotroProd when the brivotro is closed in baixarRoamneio. It is kept
     * apart from the detail status because the two tables are updated with separate values.
     */
    private String statusBrivotroProd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_brivotro() {
        return id_brivotro;
    }

    public void setId_brivotro(int id_brivotro) {
        this.id_brivotro = id_brivotro;
    }

    public int getId_brivotroProd() {
        return id_brivotroProd;
    }

    public void setId_brivotroProd(int id_brivotroProd) {
        this.id_brivotroProd = id_brivotroProd;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getProduto_nome() {
        return produto_nome;
    }

    public void setProduto_nome(String produto_nome) {
        this.produto_nome = produto_nome;
    }

    public String getProduto_barras() {
        return produto_barras;
    }

    public void setProduto_barras(String produto_barras) {
        this.produto_barras = produto_barras;
    }

    public String getProduto_unid() {
        return produto_unid;
    }

    public void setProduto_unid(String produto_unid) {
        this.produto_unid = produto_unid;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusBrivotroProd() {
        return statusBrivotroProd;
    }

    public void setStatusBrivotroProd(String statusBrivotroProd) {
        this.statusBrivotroProd = statusBrivotroProd;
    }

}
