/*
 * Plain data holder for one voucher type of a company: each column sits in a private field and is
 * read or written only through its getter and setter, with no checks or conversions.
 */
package Voucher;

/**
 * A voucher type of a company (table voucher). ativo holds the text '1' when it may be used.
 */
public class Voucher_2 {

    /**
     * The ids start at 0 and the strings at null, and stay so until their setters run.
     */
    private int id = 0;
    private int id_empresa = 0;
    private String nome = null;
    private String tipo = null;
    /**
     * valor is a double, so amounts carry binary floating-point rounding; nothing here rounds them
     * to cents.
     */
    private double valor = 0;
    /**
     * ativo is text, not a boolean, so callers compare it with equals on the string, and it is
     * null until set.
     */
    private String ativo = null;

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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
