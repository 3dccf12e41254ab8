/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Reversal request: the authorization, the pharmacy and the quantities returned.
 */
public class EstornoDTO {

    private String nuAutorizacao;
    private String nuCnpj;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getNuAutorizacao() {
        return nuAutorizacao;
    }

    public void setNuAutorizacao(String nuAutorizacao) {
        this.nuAutorizacao = nuAutorizacao;
    }

    public String getNuCnpj() {
        return nuCnpj;
    }

    public void setNuCnpj(String nuCnpj) {
        this.nuCnpj = nuCnpj;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
