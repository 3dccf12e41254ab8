/*
 * Holds one contracting party of an MDF-e, linked to it by id_mdfe, with the party's name,
 * document type and document number.
 */
package Mdfe;

/**
 * A contracting party of an MDF-e (table mdfecontratante): name, document type ("CPF" or
 * "CNPJ") and the document.
 */
public class MdfeContratante {

    private int id;
    private int id_mdfe;
    private String nome;
    /**
     * Tells how documento should be read ("CPF" or "CNPJ"); this class neither checks the value
     * nor matches it against documento.
     */
    private String tipoDocumento;
    private String documento;

    /**
     * Fields start null and 0 until the setters fill them.
     */
    public MdfeContratante() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_mdfe() {
        return id_mdfe;
    }

    public void setId_mdfe(int id_mdfe) {
        this.id_mdfe = id_mdfe;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }
}
