/*
 * Holds one medicine line of an incoming record: product id and object, therapeutic class,
 * registration, lot, quantity, unit and the id of the parent entry. There is no logic, so callers
 * fill it through setters and read it back through getters, and each value comes back exactly as
 * it was stored, nulls included.
 */
package Sngpc;

import Produto.Produto_2;

public class SngpcMedicamentoEntrada 
{
    private int id;
    private int id_produto;
    /**
     * Parent link, kept apart from id; it stays 0 until setId_entradaMedicamento is called, and
     * nothing here checks that it points to anything.
     */
    private int id_entradaMedicamento;    
    private String classeTerapeutica;
    private String registroMSMedicamento;
    private String numeroLoteMedicamento;
    /**
     * Held as a double, so fractional amounts such as 2.5 are kept as is; nothing rejects zero or
     * negative values.
     */
    private double quantidadeMedicamento;
    private String unidadeMedidaMedicamento;   
    /**
     * The null initialiser is overwritten by the constructor, so a new object always has a
     * Produto_2 and getProduto returns null only after setProduto(null).
     */
    private Produto_2 produto =null;
    
    
    /**
     * Strings start as null rather than empty, so code that writes them out must handle null;
     * numeric fields start at 0.
     */
    public SngpcMedicamentoEntrada() 
    {
        id = 0;
        id_produto = 0;
        classeTerapeutica = null;
        registroMSMedicamento = null;
        numeroLoteMedicamento = null;
        quantidadeMedicamento  = 0;
        unidadeMedidaMedicamento = null; 
        produto = new Produto_2();
        id_entradaMedicamento = 0;
    }

    public String getClasseTerapeutica() 
    {
        return classeTerapeutica;
    }

    public void setClasseTerapeutica(String classeTerapeutica) 
    {
        this.classeTerapeutica = classeTerapeutica;
    }

    public int getId() 
    {
        return id;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public int getId_produto() 
    {
        return id_produto;
    }

    public void setId_produto(int id_produto) 
    {
        this.id_produto = id_produto;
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

    public Produto_2 getProduto() 
    {
        return produto;
    }

    /**
     * Stores the given reference without copying it, so later changes to that object show through
     * getProduto; id_produto is not updated to match.
     */
    public void setProduto(Produto_2 produto) 
    {
        this.produto = produto;
    }

    public int getId_entradaMedicamento() 
    {
        return id_entradaMedicamento;
    }

    public void setId_entradaMedicamento(int id_entradaMedicamento) 
    {
        this.id_entradaMedicamento = id_entradaMedicamento;
    }
    
    
}
