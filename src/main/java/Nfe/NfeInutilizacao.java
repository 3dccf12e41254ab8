/*
 * Plain bean whose fields match the nfeinutilizacao columns that NfeDao.inseriInutilizacao writes.
 * The emission screen fills cnpj, ano, modelo, serie, nnfini, nnffin and xjust before calling
 * NfeProcessos.inutilizacao. The screen does not set nprot, cstatus, motivo, dhrecbto or xml.
 */
package Nfe;

// A request to void (inutilizar) a range of NF-e numbers, and the SEFAZ answer to it.
public class NfeInutilizacao {
    private String cnpj;
    /**
     * The screen sets it to the two characters at index 2 and 3 of Funcoes.getDataSrv().
     */
    private String ano;
    private String modelo;
    private String serie;
    /**
     * The screen takes both ends from "inicial-final" input, so "15-20" gives "15" and "20".
     * Nothing here checks that the first is not above the last.
     */
    private String nnfini;
    private String nnffin;
    /**
     * The 15-character minimum is stated to the user but not enforced by this class or the screen.
     */
    private String xjust;
    private String nprot;
    private String cstatus;
    private String motivo;
    private String dhrecbto;
    private String xml;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getNnfini() {
        return nnfini;
    }

    public void setNnfini(String nnfini) {
        this.nnfini = nnfini;
    }

    public String getNnffin() {
        return nnffin;
    }

    public void setNnffin(String nnffin) {
        this.nnffin = nnffin;
    }

    public String getXjust() {
        return xjust;
    }

    public void setXjust(String xjust) {
        this.xjust = xjust;
    }

    public String getNprot() {
        return nprot;
    }

    public void setNprot(String nprot) {
        this.nprot = nprot;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getDhrecbto() {
        return dhrecbto;
    }

    public void setDhrecbto(String dhrecbto) {
        this.dhrecbto = dhrecbto;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

}
