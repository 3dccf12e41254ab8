/*
 * Holds one referenced document of a note: modelo and chave, plus the three ecf_ fields.
 * NfeDao.getNfeRef fills it from nferef in id order through preencher, matching column names to
 * these setters.
 */
package Nfe;

public class NfeRef {
    /**
     * id and id_nfe stay 0 until preencher or a setter fills them.
     */
    private int id;
    private int id_nfe;
    private String modelo;
    private String chave;
    private String ecf_mod;
    private String ecf_numero;
    private String ecf_coo;

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getEcf_mod() {
        return ecf_mod;
    }

    public void setEcf_mod(String ecf_mod) {
        this.ecf_mod = ecf_mod;
    }

    public String getEcf_numero() {
        return ecf_numero;
    }

    public void setEcf_numero(String ecf_numero) {
        this.ecf_numero = ecf_numero;
    }

    public String getEcf_coo() {
        return ecf_coo;
    }

    public void setEcf_coo(String ecf_coo) {
        this.ecf_coo = ecf_coo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfe() {
        return id_nfe;
    }

    public void setId_nfe(int id_nfe) {
        this.id_nfe = id_nfe;
    }

}
