/*
 * Holds the vehicle data that Gson reads from the plate service, plus the HTTP code and message
 * that PlacasWs sets. Gson fills the fields by name, so each field name must match the service's
 * JSON key, case included.
 */
package LC_PLACAS;

/**
 * Answer of the vehicle-plate look-up: the HTTP status and message, and the vehicle's data as the
 * service sends it in JSON.
 */
public class PlacasRet {
    /**
     * transient makes Gson skip these two fields, so a body key with the same name cannot
     * overwrite them; only PlacasWs sets them.
     */
    private transient int responseCode;
    private transient String responseMessage;
    /**
     * The upper-case names match upper-case JSON keys; a service sending "modelo" would leave this
     * null.
     */
    private String MODELO;
    private String MARCA;
    /**
     * cor and anoModelo have no setters, since Gson writes fields directly; only a parsed answer
     * fills them.
     */
    private String cor;
    private String placa;
    private String municipio;
    private String uf;
    private String ano;
    private String anoModelo;
    private String chassi;
    /**
     * Null when the answer has no "extra" object; its chassi is separate from the top-level
     * chassi.
     */
    private Extra extra;

    /**
     * The service's extra block (more details of the vehicle, when it has them).
     */
    public static class Extra {
        private String chassi;

        public String getChassi() {
            return chassi;
        }

        public void setChassi(String chassi) {
            this.chassi = chassi;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getMODELO() {
        return MODELO;
    }

    public void setMODELO(String MODELO) {
        this.MODELO = MODELO;
    }

    public String getMARCA() {
        return MARCA;
    }

    public void setMARCA(String MARCA) {
        this.MARCA = MARCA;
    }

    public String getCor() {
        return cor;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getAnoModelo() {
        return anoModelo;
    }

    public String getChassi() {
        return chassi;
    }

    public void setChassi(String chassi) {
        this.chassi = chassi;
    }

    public Extra getExtra() {
        return extra;
    }
}
