/*
 * Plain bean for one row waiting for dispatch: numeric ids and two quantities, sale document
 * numbers and display names as text, each read and replaced through a getter and setter with no
 * checks. A fresh object has 0 in every number and null in every String.
 */
package Expedicao;

/**
 * One sold product waiting to be dispatched (table expedicaoProd), with the balance still to
 * leave. The sale's numbers, client and product name are read only for the screens.
 */
public class ExpedicaoProd {

    private int id = 0;
    private int id_empresa = 0;
    private int id_venda = 0;
    private int id_produto = 0;
    private int id_lote = 0;
    /**
     * quantidade and saldo are set independently; nothing here keeps saldo at or below quantidade
     * or above zero, so any such rule lies with the callers. Both are doubles, so repeated
     * subtraction can leave tiny remainders: 0.3 - 0.1 - 0.2 gives about -2.8e-17, not 0.
     */
    private double quantidade = 0;
    private double saldo = 0;
    private String status;
    /**
     * coo, nfce and nfe are plain text, each null until its own setter runs.
     */
    private String coo;
    private String nfce;
    private String nfe;
    private String data_hora;
    private String produto;
    private String cliente;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoo() {
        return coo;
    }

    public void setCoo(String coo) {
        this.coo = coo;
    }

    public String getNfce() {
        return nfce;
    }

    public void setNfce(String nfce) {
        this.nfce = nfce;
    }

    public String getNfe() {
        return nfe;
    }

    public void setNfe(String nfe) {
        this.nfe = nfe;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

}
