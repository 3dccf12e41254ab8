/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Pre-authorization request: the pharmacy, the patient, the prescriber and the medicines asked for.
 */
public class SolicitacaoDTO {

    private String coSolicitacaoFarmacia;
    private String nuCnpj;
    private String nuCpf;
    private String nuCrm;
    private String sgUfCrm;
    private String dtEmissaoReceitaAsString;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getCoSolicitacaoFarmacia() {
        return coSolicitacaoFarmacia;
    }

    public void setCoSolicitacaoFarmacia(String coSolicitacaoFarmacia) {
        this.coSolicitacaoFarmacia = coSolicitacaoFarmacia;
    }

    public String getNuCnpj() {
        return nuCnpj;
    }

    public void setNuCnpj(String nuCnpj) {
        this.nuCnpj = nuCnpj;
    }

    public String getNuCpf() {
        return nuCpf;
    }

    public void setNuCpf(String nuCpf) {
        this.nuCpf = nuCpf;
    }

    public String getNuCrm() {
        return nuCrm;
    }

    public void setNuCrm(String nuCrm) {
        this.nuCrm = nuCrm;
    }

    public String getSgUfCrm() {
        return sgUfCrm;
    }

    public void setSgUfCrm(String sgUfCrm) {
        this.sgUfCrm = sgUfCrm;
    }

    public String getDtEmissaoReceitaAsString() {
        return dtEmissaoReceitaAsString;
    }

    public void setDtEmissaoReceitaAsString(String dtEmissaoReceitaAsString) {
        this.dtEmissaoReceitaAsString = dtEmissaoReceitaAsString;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
