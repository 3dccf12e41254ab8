/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Reply to a receipt, with the linked receipt text ('@' between lines).
 */
public class ConfirmacaoRecebimentoDTO {

    private String codigoRetorno;
    private String mensagemRetorno;
    private String statusRecebimento;
    private String cupomVinculado;
    private String nuAutorizacao;
    private MedicamentoDTO[] arrMedicamentoDTO;

    public String getCodigoRetorno() {
        return codigoRetorno;
    }

    public void setCodigoRetorno(String codigoRetorno) {
        this.codigoRetorno = codigoRetorno;
    }

    public String getMensagemRetorno() {
        return mensagemRetorno;
    }

    public void setMensagemRetorno(String mensagemRetorno) {
        this.mensagemRetorno = mensagemRetorno;
    }

    public String getStatusRecebimento() {
        return statusRecebimento;
    }

    public void setStatusRecebimento(String statusRecebimento) {
        this.statusRecebimento = statusRecebimento;
    }

    public String getCupomVinculado() {
        return cupomVinculado;
    }

    public void setCupomVinculado(String cupomVinculado) {
        this.cupomVinculado = cupomVinculado;
    }

    public String getNuAutorizacao() {
        return nuAutorizacao;
    }

    public void setNuAutorizacao(String nuAutorizacao) {
        this.nuAutorizacao = nuAutorizacao;
    }

    public MedicamentoDTO[] getArrMedicamentoDTO() {
        return arrMedicamentoDTO;
    }

    public void setArrMedicamentoDTO(MedicamentoDTO[] arrMedicamentoDTO) {
        this.arrMedicamentoDTO = arrMedicamentoDTO;
    }
}
