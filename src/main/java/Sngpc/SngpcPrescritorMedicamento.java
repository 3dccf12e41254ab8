/*
 * Holds a prescriber's id, name, professional registration number, council and council state as
 * plain values. It has no constructor or initialisers, so the strings start null and id starts at
 * 0. SngpcMedicamentoVendaCossumidor creates one of these for each new sale header.
 */
package Sngpc;

public class SngpcPrescritorMedicamento 
{
    private int id;
    private String nomePrescritor;
    /**
     * Kept as a String, so any leading zeros or punctuation stay as given; no format is checked.
     */
    private String numeroRegistroProfissional;
    private String conselhoProfissional;
    private String UFConselho;

    public String getUFConselho() 
    {
        return UFConselho;
    }

    /**
     * Stores the value unchanged; no case conversion or length check is done.
     */
    public void setUFConselho(String UFConselho) 
    {
        this.UFConselho = UFConselho;
    }

    public String getConselhoProfissional() 
    {
        return conselhoProfissional;
    }

    public void setConselhoProfissional(String conselhoProfissional) 
    {
        this.conselhoProfissional = conselhoProfissional;
    }
    
    public int getId() 
    {
        return id;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public String getNomePrescritor() 
    {
        return nomePrescritor;
    }

    public void setNomePrescritor(String nomePrescritor) 
    {
        this.nomePrescritor = nomePrescritor;
    }

    public String getNumeroRegistroProfissional() 
    {
        return numeroRegistroProfissional;
    }

    public void setNumeroRegistroProfissional(String numeroRegistroProfissional) 
    {
        this.numeroRegistroProfissional = numeroRegistroProfissional;
    }
}
