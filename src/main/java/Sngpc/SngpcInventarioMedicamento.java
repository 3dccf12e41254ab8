/*
 * Plain data holder for one inventory record: its id and id_cabecalho, the date, timestamp and
 * finalization fields, and the list of SngpcMedicamentoInventario items it contains. The int
 * fields start at 0 and the Strings at null, while the list starts empty rather than null.
 */
package Sngpc;

import java.util.ArrayList;

public class SngpcInventarioMedicamento {
    
    private int id = 0;
    private int id_cabecalho = 0;
    /**
     * Dates and timestamps are kept as Strings, so no format or ordering is checked in this class.
     */
    private String data = null;
    private String data_hora = null;
    private String finalizado = null;
    private int codigo_finalizacao = 0;
    private String datahora_finalizado = null;
    /**
     * getListaMedicamentoInventario returns this same list object, so items a caller adds to it
     * change this record; the setter replaces the list and accepts null.
     */
    private ArrayList<SngpcMedicamentoInventario> listaMedicamentoInventario = new ArrayList<SngpcMedicamentoInventario>();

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

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(String finalizado) {
        this.finalizado = finalizado;
    }

    public int getCodigo_finalizacao() {
        return codigo_finalizacao;
    }

    public void setCodigo_finalizacao(int codigo_finalizacao) {
        this.codigo_finalizacao = codigo_finalizacao;
    }

    public String getDatahora_finalizado() {
        return datahora_finalizado;
    }

    public void setDatahora_finalizado(String datahora_finalizado) {
        this.datahora_finalizado = datahora_finalizado;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<SngpcMedicamentoInventario> getListaMedicamentoInventario() {
        return listaMedicamentoInventario;
    }

    public void setListaMedicamentoInventario(ArrayList<SngpcMedicamentoInventario> listaMedicamentoInventario) {
        this.listaMedicamentoInventario = listaMedicamentoInventario;
    }
    
}
