/*
 * Holds the header of one remittance batch: company, bank account and user ids, two sequence
 * counters, the batch name and timestamps, the item count and total, and a status. It only stores
 * values through getters and setters, with no validation and no derived fields, so each value
 * stays as the caller last set it.
 */
package Boleto;

public class BoletoRemessa {    
    /**
     * Explicitly starts at 0, the same as the Java default; only setId changes it.
     */
    private int id = 0;
    private int id_empresa;
    private int id_contabancaria = 0; 
    private int id_usuarioremessa;
    /**
     * Both sequence counters start at 0 and accept any int, negatives included; neither setter
     * updates the other.
     */
    private int remessa_sequencia = 0;
    private int remessa_sequenciadia = 0;
    /**
     * Kept as a raw String with no parsing or format check, and null until a caller sets it.
     */
    private String remessa_datahora = null;
    private String remessa_nome = null;
    /**
     * Not derived from anything here; setting details elsewhere does not change this count.
     */
    private int remessa_quantidade;
    /**
     * Stored as a binary double, so a value such as 0.10 is held only approximately and sums of
     * many totals need rounding before display or comparison.
     */
    private double remessa_total;
    private String retorno_datahora = null;
    /**
     * Has no initializer, so it is null until setStatus is called.
     */
    private String status;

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

    public int getId_contabancaria() {
        return id_contabancaria;
    }

    public void setId_contabancaria(int id_contabancaria) {
        this.id_contabancaria = id_contabancaria;
    }

    public int getRemessa_sequencia() {
        return remessa_sequencia;
    }

    public void setRemessa_sequencia(int remessa_sequencia) {
        this.remessa_sequencia = remessa_sequencia;
    }

    public int getRemessa_sequenciadia() {
        return remessa_sequenciadia;
    }

    public void setRemessa_sequenciadia(int remessa_sequenciadia) {
        this.remessa_sequenciadia = remessa_sequenciadia;
    }
    
    public String getRemessa_datahora() {
        return remessa_datahora;
    }
    
    public void setRemessa_datahora(String remessa_datahora) {
        this.remessa_datahora = remessa_datahora;
    }
    
    public String getRemessa_nome() {
        return remessa_nome;
    }

    public void setRemessa_nome(String remessa_nome) {
        this.remessa_nome = remessa_nome;
    }

    public String getRetorno_datahora() {
        return retorno_datahora;
    }

    public void setRetorno_datahora(String retorno_datahora) {
        this.retorno_datahora = retorno_datahora;
    }

    public int getId_usuarioremessa() {
        return id_usuarioremessa;
    }

    public void setId_usuarioremessa(int id_usuarioremessa) {
        this.id_usuarioremessa = id_usuarioremessa;
    }

    public int getRemessa_quantidade() {
        return remessa_quantidade;
    }

    public void setRemessa_quantidade(int remessa_quantidade) {
        this.remessa_quantidade = remessa_quantidade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getRemessa_total() {
        return remessa_total;
    }

    public void setRemessa_total(double remessa_total) {
        this.remessa_total = remessa_total;
    }
}
