/*
 * Plain bean for one parsed line of the price file: the four ids start at 0, the two prices and
 * two margins at 0.0, and every string starts null. Setters store values unchanged, and no method
 * derives a margin or price from another field.
 */
package Atualiza;

/**
 * One medicine line of the price file, matched to a product (id_produto 0 when new).
 */
public class AtualizaMedArqLc {

    /**
     * The explicit 0 initializers equal Java's defaults, so a test of id_produto == 0 matches both
     * a line never matched and one reset with setId_produto(0).
     */
    private int id_produto = 0;
    private int id_empresa = 0;
    private int id_categoria = 0;
    private int id_fabricante = 0;
    private String codigo;
    private String codigo_barras;
    private String produto;
    private String apresentacao;
    private String substancia;
    private String registro;
    private String lista;
    private String regime_preco;
    private String categoriaNome;
    /**
     * Prices and margins are independent doubles: custo 10.0 with venda 15.0 leaves margem_lucro
     * at 0.0 until setMargem_lucro is called.
     */
    private double preco_custo = 0;
    private double preco_venda = 0;
    private double margem_lucro = 0;
    private double margem_lucroatual = 0;
    private String referencia;
    private String versao;

    public int getId_produto() {
        return id_produto;
    }

    /**
     * Any int is stored; passing 0 puts the line back in the new-product state.
     */
    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_categoria() {
        return id_categoria;
    }

    public void setId_categoria(int id_categoria) {
        this.id_categoria = id_categoria;
    }

    public int getId_fabricante() {
        return id_fabricante;
    }

    public void setId_fabricante(int id_fabricante) {
        this.id_fabricante = id_fabricante;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * codigo and codigo_barras are separate strings, and setting one leaves the other null.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public String getApresentacao() {
        return apresentacao;
    }

    public String getSubstancia() {
        return substancia;
    }

    public String getRegistro() {
        return registro;
    }

    public String getLista() {
        return lista;
    }

    public void setLista(String lista) {
        this.lista = lista;
    }

    public String getRegime_preco() {
        return regime_preco;
    }

    public String getCategoriaNome() {
        return categoriaNome;
    }

    public void setCategoriaNome(String categoriaNome) {
        this.categoriaNome = categoriaNome;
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

    public void setPreco_venda(double preco_venda) {
        this.preco_venda = preco_venda;
    }

    public double getMargem_lucro() {
        return margem_lucro;
    }

    /**
     * Accepts negative or zero margins as passed, with no check against the prices.
     */
    public void setMargem_lucro(double margem_lucro) {
        this.margem_lucro = margem_lucro;
    }

    public double getMargem_lucroatual() {
        return margem_lucroatual;
    }

    public String getReferencia() {
        return referencia;
    }

    /**
     * referencia and versao are plain text with no format check; Atualiza_2 has fields with the
     * same names, but nothing here copies between them.
     */
    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

}
