/*
 * Holds a sale header: receipt type, notification number, prescription and sale dates, usage, and
 * ids for header, prescriber, buyer, patient and sale. It also carries nested prescriber, buyer
 * and patient objects and the list of SngpcMedicamentoVenda lines. The constructor creates the
 * three nested objects and an empty list, so their getters return non-null values until a setter
 * replaces them. The int ids and the nested objects are set separately, and nothing here keeps
 * them in sync.
 */
package Sngpc;

import java.util.ArrayList;

public class SngpcMedicamentoVendaCossumidor 
{
    private int id;
    /**
     * Not assigned in the constructor, so it starts at 0 from the int default.
     */
    private int id_cabecalho;
    private String tipoReceituarioMedicamento;
    private String numeroNotificacaoMedicamento;
    /**
     * Dates are plain Strings; no format is enforced, and whatever text is set is returned.
     */
    private String dataPrescricaoMedicamento;
    private int id_prescritor;
    private String usoMedicamento;
    private int id_comprador;
    private int id_paciente;
    private String dataVendaMedicamento;
    /**
     * Like id_cabecalho, this relies on the int default of 0 because the constructor skips it.
     */
    private int id_venda;
    private SngpcPrescritorMedicamento sngpcPrescritorMedicamento;
    private SngpcCompradorMedicamento sngpcCompradorMedicamento;
    private SngpcPacienteMedicamento sngpcPacienteMedicamento;
    /**
     * Package-private, so classes in package Sngpc can read or replace the list directly without
     * the accessors; the constructor replaces the null with an empty ArrayList.
     */
    ArrayList <SngpcMedicamentoVenda> listaSngpcMedicamentoVenda = null;
    
    
    public SngpcMedicamentoVendaCossumidor() 
    {
        id= 0;
        // Starts as an empty string, unlike the other String fields, which start null, so a null
        // test on a new object finds no null here.
        tipoReceituarioMedicamento = "";
        numeroNotificacaoMedicamento = null;
        dataPrescricaoMedicamento = null;
        id_prescritor = 0;
        usoMedicamento = null;
        id_comprador = 0;
        id_paciente = 0;
        dataVendaMedicamento = null;
        // Nested objects are built eagerly, so callers can set their fields at once through the
        // getters without a null check.
        sngpcCompradorMedicamento = new SngpcCompradorMedicamento();
        sngpcPacienteMedicamento = new SngpcPacienteMedicamento();
        sngpcPrescritorMedicamento = new SngpcPrescritorMedicamento();
        listaSngpcMedicamentoVenda = new ArrayList<SngpcMedicamentoVenda>();
    }
    
    
    public int getId_cabecalho() 
    {
        return id_cabecalho;
    }

    public void setId_cabecalho(int id_cabecalho) 
    {
        this.id_cabecalho = id_cabecalho;
    }

    public String getDataPrescricaoMedicamento() 
    {
        return dataPrescricaoMedicamento;
    }

    public void setDataPrescricaoMedicamento(String dataPrescricaoMedicamento) 
    {
        this.dataPrescricaoMedicamento = dataPrescricaoMedicamento;
    }

    public String getDataVendaMedicamento() 
    {
        return dataVendaMedicamento;
    }

    public void setDataVendaMedicamento(String dataVendaMedicamento) 
    {
        this.dataVendaMedicamento = dataVendaMedicamento;
    }

    public int getId() 
    {
        return id;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public int getId_comprador() 
    {
        return id_comprador;
    }

    public void setId_comprador(int id_comprador) 
    {
        this.id_comprador = id_comprador;
    }

    public int getId_paciente() 
    {
        return id_paciente;
    }

    public void setId_paciente(int id_paciente) 
    {
        this.id_paciente = id_paciente;
    }

    public int getId_prescritor() 
    {
        return id_prescritor;
    }

    public void setId_prescritor(int id_prescritor) 
    {
        this.id_prescritor = id_prescritor;
    }

    public String getNumeroNotificacaoMedicamento() 
    {
        return numeroNotificacaoMedicamento;
    }

    public void setNumeroNotificacaoMedicamento(String numeroNotificacaoMedicamento) 
    {
        this.numeroNotificacaoMedicamento = numeroNotificacaoMedicamento;
    }

    public SngpcCompradorMedicamento getSngpcCompradorMedicamento() 
    {
        return sngpcCompradorMedicamento;
    }

    public void setSngpcCompradorMedicamento(SngpcCompradorMedicamento sngpcCompradorMedicamento)
    {
        this.sngpcCompradorMedicamento = sngpcCompradorMedicamento;
    }

    public SngpcPacienteMedicamento getSngpcPacienteMedicamento() 
    {
        return sngpcPacienteMedicamento;
    }

    public void setSngpcPacienteMedicamento(SngpcPacienteMedicamento sngpcPacienteMedicamento) 
    {
        this.sngpcPacienteMedicamento = sngpcPacienteMedicamento;
    }

    public SngpcPrescritorMedicamento getSngpcPrescritorMedicamento()
    {
        return sngpcPrescritorMedicamento;
    }

    public void setSngpcPrescritorMedicamento(SngpcPrescritorMedicamento sngpcPrescritorMedicamento) 
    {
        this.sngpcPrescritorMedicamento = sngpcPrescritorMedicamento;
    }

    public String getTipoReceituarioMedicamento() 
    {
        return tipoReceituarioMedicamento;
    }

    public void setTipoReceituarioMedicamento(String tipoReceituarioMedicamento) 
    {
        this.tipoReceituarioMedicamento = tipoReceituarioMedicamento;
    }

    public String getUsoMedicamento() 
    {
        return usoMedicamento;
    }

    public void setUsoMedicamento(String usoMedicamento) 
    {
        this.usoMedicamento = usoMedicamento;
    }

    /**
     * Returns the live list, not a copy, so adding or removing lines through it changes this
     * object.
     */
    public ArrayList<SngpcMedicamentoVenda> getListaSngpcMedicamentoVenda() 
    {
        return listaSngpcMedicamentoVenda;
    }

    /**
     * Replaces the whole list; passing null makes the getter return null and drops the empty list
     * made by the constructor.
     */
    public void setListaSngpcMedicamentoVenda(ArrayList<SngpcMedicamentoVenda> listaSngpcMedicamentoVenda) 
    {
        this.listaSngpcMedicamentoVenda = listaSngpcMedicamentoVenda;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    
    
    
}
