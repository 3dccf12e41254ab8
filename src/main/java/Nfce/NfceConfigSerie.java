/*
 * Carries one nfceconfigserie row: the company and register it belongs to, the normal and
 * contingency series, their starting numbers and the ativo flag. NfceConfigDao fills it from query
 * results and reads it to bind insert and update parameters. The setters store values as given,
 * with no checks or conversion.
 */
package Nfce;

public class NfceConfigSerie {
    
    /**
     * Stays 0 until loaded from the database. getNfceConfigSerie returns it as 0 when no row
     * matches.
     */
    private int id;
    private int id_empresa;
    private int id_caixa;
    private String serie;
    private String serie_contingencia;
    /**
     * Kept as text, like the series fields, so no number parsing or range check happens here or in
     * the DAO's binding.
     */
    private String numero_inicial;
    private String numero_inicialcontingencia;
    private String ativo;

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

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getSerie_contingencia() {
        return serie_contingencia;
    }

    public void setSerie_contingencia(String serie_contingencia) {
        this.serie_contingencia = serie_contingencia;
    }

    public String getNumero_inicial() {
        return numero_inicial;
    }

    public void setNumero_inicial(String numero_inicial) {
        this.numero_inicial = numero_inicial;
    }

    public String getNumero_inicialcontingencia() {
        return numero_inicialcontingencia;
    }

    public void setNumero_inicialcontingencia(String numero_inicialcontingencia) {
        this.numero_inicialcontingencia = numero_inicialcontingencia;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
    
    
    
}
