/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Reply to a confirmation.
 */
public class ConfirmacaoAutorizacaoDTO {

    private String inAutorizacaoSolicitacao;
    private String descMensagemErro;
    private String noPessoa;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getInAutorizacaoSolicitacao() {
        return inAutorizacaoSolicitacao;
    }

    public void setInAutorizacaoSolicitacao(String inAutorizacaoSolicitacao) {
        this.inAutorizacaoSolicitacao = inAutorizacaoSolicitacao;
    }

    public String getDescMensagemErro() {
        return descMensagemErro;
    }

    public void setDescMensagemErro(String descMensagemErro) {
        this.descMensagemErro = descMensagemErro;
    }

    public String getNoPessoa() {
        return noPessoa;
    }

    public void setNoPessoa(String noPessoa) {
        this.noPessoa = noPessoa;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
