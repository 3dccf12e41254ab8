/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Confirmation of an authorization with the fiscal receipt number of the sale.
 */
public class ConfirmacaoDTO {

    private String coSolicitacaoFarmacia;
    private String nuAutorizacao;
    private String nuCupomFiscal;
    private String descMensagem;

    public String getCoSolicitacaoFarmacia() {
        return coSolicitacaoFarmacia;
    }

    public void setCoSolicitacaoFarmacia(String coSolicitacaoFarmacia) {
        this.coSolicitacaoFarmacia = coSolicitacaoFarmacia;
    }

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

    public void setDescMensagem(String descMensagem) {
        this.descMensagem = descMensagem;
    }
}
