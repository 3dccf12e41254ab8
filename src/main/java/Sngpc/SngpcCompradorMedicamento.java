/*
 * Bean with getters and setters only. Every field besides id is a String with no default, so unset
 * values read as null.
 */
package Sngpc;

/**
 * Buyer of a controlled medicine in a consumer sale (table lorlanexCompradorMedicamento); id 0
 * means no buyer, and the sale is then written without one.
 */
public class SngpcCompradorMedicamento {

    /**
     * Defaults to 0, which the class comment treats as no buyer. A freshly built object therefore
     * counts as empty until setId runs.
     */
    private int id = 0;
    private String nomeComprador;
    /**
     * Document type and number are kept as separate text fields, so no check of the number against
     * its type happens here.
     */
    private String tipoDocumento;
    private String numeroDocumento;
    private String orgaoExpedidor;
    /**
     * The field and its accessors keep the uppercase UF prefix, so the getter is
     * getUFEmissaoDocumento.
     */
    private String UFEmissaoDocumento;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNomeComprador() {
        return nomeComprador;
    }

    public void setNomeComprador(String nomeComprador) {
        this.nomeComprador = nomeComprador;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getOrgaoExpedidor() {
        return orgaoExpedidor;
    }

    public void setOrgaoExpedidor(String orgaoExpedidor) {
        this.orgaoExpedidor = orgaoExpedidor;
    }

    public String getUFEmissaoDocumento() {
        return UFEmissaoDocumento;
    }

    public void setUFEmissaoDocumento(String UFEmissaoDocumento) {
        this.UFEmissaoDocumento = UFEmissaoDocumento;
    }
}
