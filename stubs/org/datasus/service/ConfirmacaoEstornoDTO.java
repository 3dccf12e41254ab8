/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Reply to a reversal.
 */
public class ConfirmacaoEstornoDTO {

    private String inSituacaoEstorno;
    private String nuEstorno;
    private String descMensagemErro;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getInSituacaoEstorno() {
        return inSituacaoEstorno;
    }

    public void setInSituacaoEstorno(String inSituacaoEstorno) {
        this.inSituacaoEstorno = inSituacaoEstorno;
    }

    public String getNuEstorno() {
        return nuEstorno;
    }

    public void setNuEstorno(String nuEstorno) {
        this.nuEstorno = nuEstorno;
    }

    public String getDescMensagemErro() {
        return descMensagemErro;
    }

    public void setDescMensagemErro(String descMensagemErro) {
        this.descMensagemErro = descMensagemErro;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
