/*
 * Keeps the values of one state row in memory through plain getters and setters, with no checks
 * and no derived values.
 */
package MiraDex;

/**
 * One row of the estados table, as filled by MiraDexDao.
 */
public class Estado {

    /**
     * id, the rates and the text fields start at 0 or null. aliquota_interestadual and uf have no
     * initializer but get the same 0.0 and null from the language defaults.
     */
    private int id = 0;
    private String iduf = null;
    private String uf;
    private String nome = null;
    /**
     * Rates are kept exactly as the database column values are read, with no scaling, rounding or
     * range check, so a rate's unit is whatever the estados table stores.
     */
    private double icmscompra = 0;
    private double icmsvenda = 0;
    private double aliquota_interestadual;
    private double aliquota_fcp = 0;
    private double aliquota_ibsuf = 0;

    public double getIcmscompra() {
        return icmscompra;
    }

    public void setIcmscompra(double icmscompra) {
        this.icmscompra = icmscompra;
    }

    public double getIcmsvenda() {
        return icmsvenda;
    }

    public void setIcmsvenda(double icmsvenda) {
        this.icmsvenda = icmsvenda;
    }

    public double getAliquota_interestadual() {
        return aliquota_interestadual;
    }

    public void setAliquota_interestadual(double aliquota_interestadual) {
        this.aliquota_interestadual = aliquota_interestadual;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIduf() {
        return iduf;
    }

    public void setIduf(String iduf) {
        this.iduf = iduf;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public double getAliquota_fcp() {
        return aliquota_fcp;
    }

    public void setAliquota_fcp(double aliquota_fcp) {
        this.aliquota_fcp = aliquota_fcp;
    }

    public double getAliquota_ibsuf() {
        return aliquota_ibsuf;
    }

    public void setAliquota_ibsuf(double aliquota_ibsuf) {
        this.aliquota_ibsuf = aliquota_ibsuf;
    }
}
