/*
 * Plain holder whose values TalbeVexDao fills. id_contabancaria and contaBancariaLC are set
 * separately, and nothing here keeps them in step.
 */
package TalbeVex;

import ContaBancaria.ContaBancariaLC;

/**
 * Holds one talbevex row plus the bank account it points to through id_contabancaria.
 */
public class TalbeVex_2 {

    private int id = 0;
    private String nome = null;
    private int id_contabancaria = 0;
    private String ativo = null;
    /**
     * Starts as a fresh ContaBancariaLC, so the getter returns an object rather than null for a
     * TalbeVex_2 never read from the database, unless null is passed to the setter.
     */
    private ContaBancariaLC contaBancariaLC = new ContaBancariaLC();

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_contabancaria() {
        return id_contabancaria;
    }

    public void setId_contabancaria(int id_contabancaria) {
        this.id_contabancaria = id_contabancaria;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public ContaBancariaLC getContaBancariaLC() {
        return contaBancariaLC;
    }

    public void setContaBancariaLC(ContaBancariaLC contaBancariaLC) {
        this.contaBancariaLC = contaBancariaLC;
    }

}
