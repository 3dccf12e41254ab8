/*
 * Holds one medicine loss: its reason, date, registration, lot, quantity, unit, header id and
 * product. Defaults come from field initialisers, and the product object is created per instance.
 * Accessors only store and return values.
 */
package Sngpc;

import Produto.Produto_2;

public class SngpcSaidaMedicamentoPerda 
{
    private int id = 0;
    /**
     * Link to a header record, using the same field name as in SngpcMedicamentoVendaCossumidor; it
     * is 0 until set.
     */
    private int id_cabecalho = 0;
    private int id_produto = 0;
    /**
     * Free-text reason; any string, including null, is accepted.
     */
    private String motivoPerdaMedicamento = null;
    private String registroMSMedicamento = null;
    private String numeroLoteMedicamento = null;
    /**
     * Double quantity, 0 by default, with no sign or range check.
     */
    private double quantidadeMedicamento = 0;
    private String unidadeMedidaMedicamento = null;
    /**
     * Date kept as a String, with no parsing or format check.
     */
    private String dataPerdaMedicamento = null;
    /**
     * Created with each object, so getProduto is non-null until setProduto replaces it.
     */
    private Produto_2 produto = new Produto_2();

    
    
    public String getDataPerdaMedicamento() 
    {
        return dataPerdaMedicamento;
    }

    public void setDataPerdaMedicamento(String dataPerdaMedicamento) 
    {
        this.dataPerdaMedicamento = dataPerdaMedicamento;
    }

    public int getId() 
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId_cabecalho() 
    {
        return id_cabecalho;
    }

    public void setId_cabecalho(int id_cabecalho) 
    {
        this.id_cabecalho = id_cabecalho;
    }

    public int getId_produto() 
    {
        return id_produto;
    }

    public void setId_produto(int id_produto) 
    {
        this.id_produto = id_produto;
    }

    public String getMotivoPerdaMedicamento() 
    {
        return motivoPerdaMedicamento;
    }

    public void setMotivoPerdaMedicamento(String motivoPerdaMedicamento) 
    {
        this.motivoPerdaMedicamento = motivoPerdaMedicamento;
    }

    public String getNumeroLoteMedicamento()
    {
        return numeroLoteMedicamento;
    }

    public void setNumeroLoteMedicamento(String numeroLoteMedicamento)
    {
        this.numeroLoteMedicamento = numeroLoteMedicamento;
    }

    public Produto_2 getProduto() 
    {
        return produto;
    }

    /**
     * Stores the passed reference without copying it; id_produto is unaffected.
     */
    public void setProduto(Produto_2 produto) 
    {
        this.produto = produto;
    }

    public double getQuantidadeMedicamento() 
    {
        return quantidadeMedicamento;
    }

    public void setQuantidadeMedicamento(double quantidadeMedicamento) 
    {
        this.quantidadeMedicamento = quantidadeMedicamento;
    }

    public String getRegistroMSMedicamento() 
    {
        return registroMSMedicamento;
    }

    public void setRegistroMSMedicamento(String registroMSMedicamento) 
    {
        this.registroMSMedicamento = registroMSMedicamento;
    }

    public String getUnidadeMedidaMedicamento() 
    {
        return unidadeMedidaMedicamento;
    }

    public void setUnidadeMedidaMedicamento(String unidadeMedidaMedicamento) 
    {
        this.unidadeMedidaMedicamento = unidadeMedidaMedicamento;
    }

}
