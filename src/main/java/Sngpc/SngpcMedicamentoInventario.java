/*
 * Holds one medicine line of an inventory record, with the same fields as the entry line plus its
 * own parent id. Defaults come from field initialisers, since there is no explicit constructor.
 * Accessors only store and return values, with no checks.
 */
package Sngpc;

import Produto.Produto_2;

public class SngpcMedicamentoInventario 
{
    private int id = 0;
    /**
     * Parent link to the inventory record; it is 0 until its setter is called.
     */
    private int id_inventarioMedicamento = 0;
    private int id_produto = 0;
    private String classeTerapeutica = null;
    private String registroMSMedicamento = null;
    private String numeroLoteMedicamento = null;
    /**
     * Double quantity with no range check, so 0, negative and fractional values are all kept.
     */
    private double quantidadeMedicamento = 0;
    private String unidadeMedidaMedicamento = null;
    /**
     * No initialiser, so getProduto returns null until setProduto is called, unlike the entry
     * line, whose constructor creates a Produto_2.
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

    public int getId_inventarioMedicamento() 
    {
        return id_inventarioMedicamento;
    }

    public void setId_inventarioMedicamento(int id_inventarioMedicamento) 
    {
        this.id_inventarioMedicamento = id_inventarioMedicamento;
    }

    public int getId_produto() 
    {
        return id_produto;
    }

    public void setId_produto(int id_produto) 
    {
        this.id_produto = id_produto;
    }

    public String getClasseTerapeutica() 
    {
        return classeTerapeutica;
    }

    public void setClasseTerapeutica(String classeTerapeutica) 
    {
        this.classeTerapeutica = classeTerapeutica;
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
     * Keeps the caller's reference, not a copy; id_produto is set separately and is not derived
     * from it.
     */
    public void setProduto(Produto_2 produto) 
    {
        this.produto = produto;
    }
}
