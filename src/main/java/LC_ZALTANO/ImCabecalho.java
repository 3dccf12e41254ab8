/*
 * Holds the header of a tax-rule request as text fields. ImBody carries one, and
 * ImWs.regrasFiscais turns the whole body into JSON with Gson, which reads the fields themselves.
 * Each field name here is therefore the JSON member name the service receives, so renaming a field
 * changes the request. Fields left null are left out of the JSON, as Gson drops nulls by default.
 */
package LC_ZALTANO;

/**
 * Header of a tax-rule request: who asks (CNPJ without mask, CNAE, CRT, tax regime) and under which
 * settings (special regime, band, environment, ICMS payer profile).
 */
public class ImCabecalho {

    private String cnpj;
    private String cnae;
    private String regimeEspecial;
    private String crt;
    private String codFaixa;
    private String regimeTrib;
    private String amb;
    private String contribuinte;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCnae() {
        return cnae;
    }

    public void setCnae(String cnae) {
        this.cnae = cnae;
    }

    public String getRegimeEspecial() {
        return regimeEspecial;
    }

    public void setRegimeEspecial(String regimeEspecial) {
        this.regimeEspecial = regimeEspecial;
    }

    public String getCrt() {
        return crt;
    }

    public void setCrt(String crt) {
        this.crt = crt;
    }

    public String getCodFaixa() {
        return codFaixa;
    }

    public void setCodFaixa(String codFaixa) {
        this.codFaixa = codFaixa;
    }

    /**
     * regimeTrib and contribuinte have setters but no getters. They still reach the request,
     * because Gson serializes fields and not accessors.
     */
    public void setRegimeTrib(String regimeTrib) {
        this.regimeTrib = regimeTrib;
    }

    public String getAmb() {
        return amb;
    }

    public void setAmb(String amb) {
        this.amb = amb;
    }

    public void setContribuinte(String contribuinte) {
        this.contribuinte = contribuinte;
    }
}
