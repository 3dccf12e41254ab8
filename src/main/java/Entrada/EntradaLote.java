package Entrada;

/**
 * One lot line of a purchase entry item: the lot name, its dates as text and the quantity that
 * entered. Read and written by EntradaDao in table entradaLote.
 */
public class EntradaLote {

    /**
     * Numbers start at 0 and the text fields start as null.
     */
    private int id = 0;
    private int id_entradadet = 0;
    private int id_produto = 0;
    private String nome;
    /**
     * vecimento and fabricacao are plain text; no date format or order between them is checked
     * here.
     */
    private String vecimento;
    private String fabricacao;
    /**
     * quantidade is a double, so a lot can hold a fractional quantity.
     */
    private double quantidade = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_entradadet(int id_entradadet) {
        this.id_entradadet = id_entradadet;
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

    public String getVecimento() {
        return vecimento;
    }

    public void setVecimento(String vecimento) {
        this.vecimento = vecimento;
    }

    public String getFabricacao() {
        return fabricacao;
    }

    public void setFabricacao(String fabricacao) {
        this.fabricacao = fabricacao;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

}
