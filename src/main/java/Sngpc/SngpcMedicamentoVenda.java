/*
 * Holds one sold medicine line: registration, lot, quantity, unit, a usoProlongado string and the
 * product, linked by id_MedicamentoVendaCossumidor. SngpcMedicamentoVendaCossumidor keeps an
 * ArrayList of these objects. There is no logic beyond getters and setters.
 */
package Sngpc;

import Produto.Produto_2;

public class SngpcMedicamentoVenda 
{
    private int id;
    /**
     * The constructor never assigns this field, so it starts at 0 from the int default until its
     * setter runs.
     */
    private int id_MedicamentoVendaCossumidor;
    /**
     * Held as a String, not a boolean, and null by default; its values come from callers.
     */
    private String usoProlongado;
    private String registroMSMedicamento;
    private String numeroLoteMedicamento;
    /**
     * Double, so fractional quantities are kept; the constructor sets 0 and no setter check
     * follows.
     */
    private double quantidadeMedicamento;
    private String unidadeMedidaMedicamento;
    private int id_produto;
    private Produto_2 produto = null;
    
    
    public SngpcMedicamentoVenda() 
    {
        id = 0;
        usoProlongado = null;
        id_produto = 0;
        registroMSMedicamento = null;
        numeroLoteMedicamento = null;
        quantidadeMedicamento  = 0;
        unidadeMedidaMedicamento = null;    
        // A fresh Produto_2 per instance, so getProduto is non-null unless setProduto(null) is
        // called later.
        produto = new Produto_2();
    }

    public int getId_produto() 
    {
        return id_produto;
    }

    public void setId_produto(int id_produto) 
    {
        this.id_produto = id_produto;
    }

    public int getId_MedicamentoVendaCossumidor() 
    {
        return id_MedicamentoVendaCossumidor;
    }

    public void setId_MedicamentoVendaCossumidor(int id_MedicamentoVendaCossumidor) 
    {
        this.id_MedicamentoVendaCossumidor = id_MedicamentoVendaCossumidor;
    }

    public double getQuantidadeMedicamento() 
    {
        return quantidadeMedicamento;
    }

    public void setQuantidadeMedicamento(double quantidadeMedicamento) 
    {
        this.quantidadeMedicamento = quantidadeMedicamento;
    }

    public int getId() 
    {
        return id;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public String getNumeroLoteMedicamento() 
    {
        return numeroLoteMedicamento;
    }

    public void setNumeroLoteMedicamento(String numeroLoteMedicamento) 
    {
        this.numeroLoteMedicamento = numeroLoteMedicamento;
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

    public String getUsoProlongado() 
    {
        return usoProlongado;
    }

    public void setUsoProlongado(String usoProlongado) 
    {
        this.usoProlongado = usoProlongado;
    }

    public Produto_2 getProduto() 
    {
        return produto;
    }

    /**
     * Assigns the reference as given; id_produto is not changed by this call.
     */
    public void setProduto(Produto_2 produto) 
    {
        this.produto = produto;
    }
    
    
}
