/*
 * Holds one payment line of an entry: ids for the entry, Pagamento_2, PlanoContas_2 and
 * id_talbevex, plus a code, a due date, an amount and a text dados_lancamento. The Pagamento_2 and
 * PlanoContas_2 objects sit beside their ids, but every method is a plain getter or setter, so
 * nothing keeps ids and objects in step.
 */
package Entrada;

import Pagamento.Pagamento_2;

import PlanoContas.PlanoContas_2;

public class EntradaPag {
 
    private int id = 0;
    /**
     * Has no initialiser but still starts at zero by Java default, like the other ids.
     */
    private int id_entrada;
    private int id_pagamento = 0;
    private int id_planocontas = 0;
    private int id_talbevex = 0;
    private String codigo = null;
    /**
     * Kept as text. No date format is parsed or checked here, so any ordering of due dates depends
     * on the format callers store.
     */
    private String vencimento = null;
    private double valor = 0;
    private String dados_lancamento = null;     
    /**
     * pagamento and planoContas both start null, so callers must set them before reading fields
     * through them.
     */
    private Pagamento_2 pagamento;
    private PlanoContas_2 planoContas = null;
    public EntradaPag() {
        pagamento = null;
      
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_talbevex() {
        return id_talbevex;
    }

    public void setId_talbevex(int id_talbevex) {
        this.id_talbevex = id_talbevex;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public int getId_planocontas() {
        return id_planocontas;
    }

    public void setId_planocontas(int id_planocontas) {
        this.id_planocontas = id_planocontas;
    }

    public double getValor() {
        return valor;
    }

    /**
     * Any double is stored as given, with no rounding or sign check.
     */
    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public String getDados_lancamento() {
        return dados_lancamento;
    }

    public void setDados_lancamento(String dados_lancamento) {
        this.dados_lancamento = dados_lancamento;
    }

    public Pagamento_2 getPagamento() {
        return pagamento;
    }

    /**
     * Stores the object only. id_pagamento keeps its old value until setId_pagamento is called.
     */
    public void setPagamento(Pagamento_2 pagamento) {
        this.pagamento = pagamento;
    }

    public int getId_entrada() {
        return id_entrada;
    }

    public void setId_entrada(int id_entrada) {
        this.id_entrada = id_entrada;
    }

    
    public PlanoContas_2 getPlanoContas() {
        return planoContas;
    }

    /**
     * Stores the object only. id_planocontas is not updated.
     */
    public void setPlanoContas(PlanoContas_2 planoContas) {
        this.planoContas = planoContas;
    }
    
    
}
