/*
 * Defaults come from field initialisers only, since there is no explicit constructor. Every
 * accessor passes values straight through, with no validation or conversion.
 */
package Sngpc;

import Produto.Produto_2;

/**
 * Holds one line of a medicine transfer, tied to its parent by id_lorlanexTransferencia. It has no
 * therapeutic class field, unlike the entry and inventory classes.
 */
public class SngpcMedicamentoTransferencia 
{
    private int id = 0;
    private int id_lorlanexTransferencia = 0;
    /**
     * Product id is kept on its own, next to the produto object; nothing here keeps the two
     * consistent.
     */
    private int id_produto = 0;
    private String registroMSMedicamento = null;
    private String numeroLoteMedicamento = null;
    /**
     * Double quantity, 0 by default, accepted as given with no sign or range check.
     */
    private double quantidadeMedicamento = 0;
    private String unidadeMedidaMedicamento = null;
    /**
     * Left null until setProduto is called, so callers must handle a null product on a new object.
     */
    private Produto_2 produto;

    public int getId() 
    {
        return id;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public int getId_lorlanexTransferencia() 
    {
        return id_lorlanexTransferencia;
    }

    public void setId_lorlanexTransferencia(int id_lorlanexTransferencia) 
    {
        this.id_lorlanexTransferencia = id_lorlanexTransferencia;
    }

    public int getId_produto() 
    {
        return id_produto;
    }

    public void setId_produto(int id_produto) 
    {
        this.id_produto = id_produto;
    }

    public String getRegistroMSMedicamento() 
    {
        return registroMSMedicamento;
    }

    public void setRegistroMSMedicamento(String registroMSMedicamento) 
    {
        this.registroMSMedicamento = registroMSMedicamento;
    }

    public String getNumeroLoteMedicamento() 
    {
        return numeroLoteMedicamento;
    }

    public void setNumeroLoteMedicamento(String numeroLoteMedicamento) 
    {
        this.numeroLoteMedicamento = numeroLoteMedicamento;
    }

    public double getQuantidadeMedicamento() 
    {
        return quantidadeMedicamento;
    }

    public void setQuantidadeMedicamento(double quantidadeMedicamento) 
    {
        this.quantidadeMedicamento = quantidadeMedicamento;
    }

    public String getUnidadeMedidaMedicamento() 
    {
        return unidadeMedidaMedicamento;
    }

    public void setUnidadeMedidaMedicamento(String unidadeMedidaMedicamento) 
    {
        this.unidadeMedidaMedicamento = unidadeMedidaMedicamento;
    }

    public Produto_2 getProduto() 
    {
        return produto;
    }

    /**
     * Stores the reference as passed, so the caller and this object share one Produto_2.
     */
    public void setProduto(Produto_2 produto) 
    {
        this.produto = produto;
    }
    
}
