/*
 * Bean for one transfer, filled through setters. The invoice number, dates and CNPJs are all
 * Strings, so no format is checked here. The item list starts empty, and its getter returns the
 * stored list itself, so items are added by appending to it.
 */
package Sngpc;

import java.util.ArrayList;

/**
 * One outgoing transfer invoice of controlled medicines, with its line items in
 * listaMedicamentoTransferencia.
 */
public class SngpcTransferenciaMedicamento {

    private int id = 0;
    /**
     * Id of the header record this transfer belongs to; 0 until set.
     */
    private int id_cabecalho = 0;
    private String numeroNotaFiscal;
    /**
     * The operation type is free text here; no allowed values are enforced in this class.
     */
    private String tipoOperacaoNotaFiscal;
    /**
     * The invoice date and the transfer date are separate fields and may differ.
     */
    private String dataNotaFiscal;
    private String cnpjOrigem;
    private String cnpjDestino;
    private String dataTransferenciaMedicamento;
    /**
     * Starts empty rather than null, so a transfer with no items gives an empty loop.
     */
    private ArrayList<SngpcMedicamentoTransferencia> listaMedicamentoTransferencia = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_cabecalho() {
        return id_cabecalho;
    }

    public void setId_cabecalho(int id_cabecalho) {
        this.id_cabecalho = id_cabecalho;
    }

    public String getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    public void setNumeroNotaFiscal(String numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    public String getTipoOperacaoNotaFiscal() {
        return tipoOperacaoNotaFiscal;
    }

    public void setTipoOperacaoNotaFiscal(String tipoOperacaoNotaFiscal) {
        this.tipoOperacaoNotaFiscal = tipoOperacaoNotaFiscal;
    }

    public String getDataNotaFiscal() {
        return dataNotaFiscal;
    }

    public void setDataNotaFiscal(String dataNotaFiscal) {
        this.dataNotaFiscal = dataNotaFiscal;
    }

    public String getCnpjOrigem() {
        return cnpjOrigem;
    }

    public void setCnpjOrigem(String cnpjOrigem) {
        this.cnpjOrigem = cnpjOrigem;
    }

    public String getCnpjDestino() {
        return cnpjDestino;
    }

    public void setCnpjDestino(String cnpjDestino) {
        this.cnpjDestino = cnpjDestino;
    }

    public String getDataTransferenciaMedicamento() {
        return dataTransferenciaMedicamento;
    }

    public void setDataTransferenciaMedicamento(String dataTransferenciaMedicamento) {
        this.dataTransferenciaMedicamento = dataTransferenciaMedicamento;
    }

    public ArrayList<SngpcMedicamentoTransferencia> getListaMedicamentoTransferencia() {
        return listaMedicamentoTransferencia;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Passing null makes the getter
     * return null.
     */
    public void setListaMedicamentoTransferencia(ArrayList<SngpcMedicamentoTransferencia> listaMedicamentoTransferencia) {
        this.listaMedicamentoTransferencia = listaMedicamentoTransferencia;
    }
}
