/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Receipt of a confirmed authorization: the medicines handed over.
 */
public class RecebimentoDTO {

    private String nuAutorizacao;
    private String nuCupomFiscal;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getNuAutorizacao() {
        return nuAutorizacao;
    }

    public void setNuAutorizacao(String nuAutorizacao) {
        this.nuAutorizacao = nuAutorizacao;
    }

    public String getNuCupomFiscal() {
        return nuCupomFiscal;
    }

    public void setNuCupomFiscal(String nuCupomFiscal) {
        this.nuCupomFiscal = nuCupomFiscal;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
