/*
 * Mutable record of one incoming invoice, holding its ids, invoice fields and receipt date. It
 * also holds the list of SngpcMedicamentoEntrada items it carries and a Fornecedor_2 instance. All
 * dates and CNPJs are kept as strings, with no parsing or format check. The list and the
 * Fornecedor_2 are created when the object is built, so their getters return non-null objects
 * until a setter replaces them. Callers can add items straight to the list returned by
 * getListaMedicamentoEntrada, because that getter hands out the live list rather than a copy.
 */
package Sngpc;

import Fornecedor.Fornecedor_2;

import java.util.ArrayList;

public class SngpcEntradaMedicamento {
    
    /**
     * The three int ids default to 0, so 0 is the only way to tell that an id has not been
     * assigned.
     */
    private int id ;
    private int id_cabecalho;
    private int id_entrada;
    
    
    /**
     * The dates are free-form strings; any ordering or format rule has to be enforced by the code
     * that fills them.
     */
    private String numeroNotaFiscal;
    private String tipoOperacaoNotaFiscal;
    private String dataNotaFiscal;
    private String cnpjOrigem;
    private String cnpjDestino;
    private String dataRecebimentoMedicamento;
    
    /**
     * Created eagerly, so a freshly constructed object reports an empty list rather than null.
     */
    private ArrayList<SngpcMedicamentoEntrada> listaMedicamentoEntrada = new ArrayList<SngpcMedicamentoEntrada>();
    /**
     * A new instance is created with every record, so getFornecedor never returns null unless
     * setFornecedor is given null.
     */
    private Fornecedor_2 fornecedor = new Fornecedor_2();

    public String getDataRecebimentoMedicamento() {
        return dataRecebimentoMedicamento;
    }

    public void setDataRecebimentoMedicamento(String dataRecebimentoMedicamento) {
        this.dataRecebimentoMedicamento = dataRecebimentoMedicamento;
    }
    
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

    public String getCnpjDestino() {
        return cnpjDestino;
    }

    public void setCnpjDestino(String cnpjDestino) {
        this.cnpjDestino = cnpjDestino;
    }

    public String getCnpjOrigem() {
        return cnpjOrigem;
    }

    public void setCnpjOrigem(String cnpjOrigem) {
        this.cnpjOrigem = cnpjOrigem;
    }

    public String getDataNotaFiscal() {
        return dataNotaFiscal;
    }

    public void setDataNotaFiscal(String dataNotaFiscal) {
        this.dataNotaFiscal = dataNotaFiscal;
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

    public int getId_entrada() {
        return id_entrada;
    }

    public void setId_entrada(int id_entrada) {
        this.id_entrada = id_entrada;
    }

    /**
     * Returns the internal list itself, so any add or remove by a caller changes this record
     * directly.
     */
    public ArrayList<SngpcMedicamentoEntrada> getListaMedicamentoEntrada() {
        return listaMedicamentoEntrada;
    }

    /**
     * Stores the reference it is given without copying; later changes to that list show up here,
     * and passing null makes getListaMedicamentoEntrada return null.
     */
    public void setListaMedicamentoEntrada(ArrayList<SngpcMedicamentoEntrada> listaMedicamentoEntrada) {
        this.listaMedicamentoEntrada = listaMedicamentoEntrada;
    }

    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
    }

}
