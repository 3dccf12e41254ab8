/*
 * Carries one lot row between LoteDao and its callers. getLoteResultSet fills every field from a
 * row, and inserirLote writes every field except id, which the table generates and inserirLote
 * returns. A new instance has id 0 and saldo 0, and that blank lot is what LoteDao's lookups
 * return when nothing matches.
 */
package Lote;

/**
 * One lot of a product in a stock location (table lote); saldo is what is left of it.
 */
public class Lote_2 {

    /**
     * 0 marks a lot that was not found or has not been inserted yet.
     */
    private int id;
    private int id_empresa;
    private int id_localestoque;
    private int id_produto;
    private String nome;
    private String data_fabricacao;
    /**
     * Kept as a string; getListaLoteSaldo orders lots by this column as the table stores it.
     */
    private String data_validade;
    private String tipo;
    /**
     * The value read when the lot was loaded; LoteDao.ajustaLote changes the stored saldo without
     * refreshing this field.
     */
    private double saldo;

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

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getData_fabricacao() {
        return data_fabricacao;
    }

    public void setData_fabricacao(String data_fabricacao) {
        this.data_fabricacao = data_fabricacao;
    }

    public String getData_validade() {
        return data_validade;
    }

    public void setData_validade(String data_validade) {
        this.data_validade = data_validade;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }
}
