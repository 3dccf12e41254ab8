/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * One medicine line of a request or reply.
 */
public class MedicamentoDTO {

    private String coCodigoBarra;
    private double qtSolicitada;
    private double vlPrecoVenda;
    private double qtPrescrita;
    private double qtAutorizada;
    private double vlPrecoSubsidiadoMS;
    private double vlPrecoSubsidiadoPaciente;
    private String inAutorizacaoMedicamento;
    private double qtDevolvida;
    private String inAutorizacaoEstorno;

    public String getCoCodigoBarra() {
        return coCodigoBarra;
    }

    public void setCoCodigoBarra(String coCodigoBarra) {
        this.coCodigoBarra = coCodigoBarra;
    }

    public double getQtSolicitada() {
        return qtSolicitada;
    }

    public void setQtSolicitada(double qtSolicitada) {
        this.qtSolicitada = qtSolicitada;
    }

    public double getVlPrecoVenda() {
        return vlPrecoVenda;
    }

    public void setVlPrecoVenda(double vlPrecoVenda) {
        this.vlPrecoVenda = vlPrecoVenda;
    }

    public double getQtPrescrita() {
        return qtPrescrita;
    }

    public void setQtPrescrita(double qtPrescrita) {
        this.qtPrescrita = qtPrescrita;
    }

    public double getQtAutorizada() {
        return qtAutorizada;
    }

    public void setQtAutorizada(double qtAutorizada) {
        this.qtAutorizada = qtAutorizada;
    }

    public double getVlPrecoSubsidiadoMS() {
        return vlPrecoSubsidiadoMS;
    }

    public void setVlPrecoSubsidiadoMS(double vlPrecoSubsidiadoMS) {
        this.vlPrecoSubsidiadoMS = vlPrecoSubsidiadoMS;
    }

    public double getVlPrecoSubsidiadoPaciente() {
        return vlPrecoSubsidiadoPaciente;
    }

    public void setVlPrecoSubsidiadoPaciente(double vlPrecoSubsidiadoPaciente) {
        this.vlPrecoSubsidiadoPaciente = vlPrecoSubsidiadoPaciente;
    }

    public String getInAutorizacaoMedicamento() {
        return inAutorizacaoMedicamento;
    }

    public void setInAutorizacaoMedicamento(String inAutorizacaoMedicamento) {
        this.inAutorizacaoMedicamento = inAutorizacaoMedicamento;
    }

    public double getQtDevolvida() {
        return qtDevolvida;
    }

    public void setQtDevolvida(double qtDevolvida) {
        this.qtDevolvida = qtDevolvida;
    }

    public String getInAutorizacaoEstorno() {
        return inAutorizacaoEstorno;
    }

    public void setInAutorizacaoEstorno(String inAutorizacaoEstorno) {
        this.inAutorizacaoEstorno = inAutorizacaoEstorno;
    }
}
