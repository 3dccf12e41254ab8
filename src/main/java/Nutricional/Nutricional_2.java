/*
 * Plain mutable holder for one nutrition record: an id and name, a portion amount and unit, a
 * household measure split into a whole and a fractional part, per-portion nutrient amounts, and an
 * active flag. Every field starts with a non-null default, and each getter and setter reads or
 * writes one field directly with no checks, conversion or shared state, so callers can fill the
 * fields in any order.
 */
package Nutricional;

public class Nutricional_2 {

    /**
     * id starts at 0, so an object built without setId carries 0 until a stored id is set.
     */
    private int id = 0;
    private String nome = "";
    /**
     * The portion amount is a double while its unit is text defaulting to "0"; the setters accept
     * any value, including negatives, and the String setters accept null, which replaces the
     * non-null default.
     */
    private double toledo_qtde = 0;
    private String toledo_unidade_porcao = "0";
    /**
     * The household measure is kept in two parts of different types, the whole part as a double
     * and the fractional part as text, plus a separate text code defaulting to "00"; nothing in
     * this class joins or checks them against each other.
     */
    private double toledo_med_caseira_inteira = 0;
    private String toledo_med_caseira_decimal = "0";
    private String toledo_med_caseira_utilizada = "00";
    /**
     * The nutrient fields from here through sodium all default to 0 and are plain doubles, with no
     * rounding or unit handling in this class.
     */
    private double toledo_valor_energetico = 0;
    private double toledo_carboidratos = 0;
    private double toledo_proteinas = 0;
    private double toledo_gorduras_totais = 0;
    private double toledo_gorduras_saturadas = 0;
    private double toledo_gorduras_trans = 0;
    private double toledo_fibra_alimentar = 0;
    private double toledo_sodio = 0;
    /**
     * The active flag is text defaulting to "0" rather than a boolean, so callers must compare it
     * as a string.
     */
    private String ativo = "0";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getToledo_qtde() {
        return toledo_qtde;
    }

    public void setToledo_qtde(double toledo_qtde) {
        this.toledo_qtde = toledo_qtde;
    }

    public String getToledo_unidade_porcao() {
        return toledo_unidade_porcao;
    }

    public void setToledo_unidade_porcao(String toledo_unidade_porcao) {
        this.toledo_unidade_porcao = toledo_unidade_porcao;
    }

    public double getToledo_med_caseira_inteira() {
        return toledo_med_caseira_inteira;
    }

    public void setToledo_med_caseira_inteira(double toledo_med_caseira_inteira) {
        this.toledo_med_caseira_inteira = toledo_med_caseira_inteira;
    }

    public String getToledo_med_caseira_decimal() {
        return toledo_med_caseira_decimal;
    }

    public void setToledo_med_caseira_decimal(String toledo_med_caseira_decimal) {
        this.toledo_med_caseira_decimal = toledo_med_caseira_decimal;
    }

    public String getToledo_med_caseira_utilizada() {
        return toledo_med_caseira_utilizada;
    }

    public void setToledo_med_caseira_utilizada(String toledo_med_caseira_utilizada) {
        this.toledo_med_caseira_utilizada = toledo_med_caseira_utilizada;
    }

    public double getToledo_valor_energetico() {
        return toledo_valor_energetico;
    }

    public void setToledo_valor_energetico(double toledo_valor_energetico) {
        this.toledo_valor_energetico = toledo_valor_energetico;
    }

    public double getToledo_carboidratos() {
        return toledo_carboidratos;
    }

    public void setToledo_carboidratos(double toledo_carboidratos) {
        this.toledo_carboidratos = toledo_carboidratos;
    }

    public double getToledo_proteinas() {
        return toledo_proteinas;
    }

    public void setToledo_proteinas(double toledo_proteinas) {
        this.toledo_proteinas = toledo_proteinas;
    }

    public double getToledo_gorduras_totais() {
        return toledo_gorduras_totais;
    }

    public void setToledo_gorduras_totais(double toledo_gorduras_totais) {
        this.toledo_gorduras_totais = toledo_gorduras_totais;
    }

    public double getToledo_gorduras_saturadas() {
        return toledo_gorduras_saturadas;
    }

    public void setToledo_gorduras_saturadas(double toledo_gorduras_saturadas) {
        this.toledo_gorduras_saturadas = toledo_gorduras_saturadas;
    }

    public double getToledo_gorduras_trans() {
        return toledo_gorduras_trans;
    }

    public void setToledo_gorduras_trans(double toledo_gorduras_trans) {
        this.toledo_gorduras_trans = toledo_gorduras_trans;
    }

    public double getToledo_fibra_alimentar() {
        return toledo_fibra_alimentar;
    }

    public void setToledo_fibra_alimentar(double toledo_fibra_alimentar) {
        this.toledo_fibra_alimentar = toledo_fibra_alimentar;
    }

    public double getToledo_sodio() {
        return toledo_sodio;
    }

    public void setToledo_sodio(double toledo_sodio) {
        this.toledo_sodio = toledo_sodio;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

}
