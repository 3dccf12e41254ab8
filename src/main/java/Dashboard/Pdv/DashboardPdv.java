/*
 * Collects register totals and identifying data as a mutable object with public fields and plain
 * getters and setters; no method calculates or checks a value. Each field has an explicit
 * initializer, so a fresh instance reports 0 for every number and an empty string, not null, for
 * every text field. Callers can therefore display unset fields without a null check. One instance
 * holds a single payment form and amount pair, so several forms need several instances.
 */
package Dashboard.Pdv;

public class DashboardPdv { 
    
    /**
     * Counts such as total_caixa_aberto, id_caixa and movimento are ints, while the money totals
     * are doubles and can carry fractions.
     */
    public int total_caixa_aberto = 0;
    public double total_abertura_caixa = 0;         
    public double total_sangria = 0;
    public double total_suprimento = 0;
    public double total_venda = 0;
    public double total_cancelado = 0;
    public double total_recebimento_titulo = 0;
    /**
     * total_dinheiro_caixa and dinheiro_caixa are two separate stored values. Neither is computed
     * here from the abertura, sangria, suprimento or venda totals.
     */
    public double total_dinheiro_caixa = 0;
    public double dinheiro_caixa = 0;
    public int id_caixa = 0;
    public int movimento = 0;
    /**
     * Kept as text with no parsing or format check, so any string is accepted, including the
     * default empty one.
     */
    public String data_abertura = "";
    public int id_empresa = 0;
    public int id_operador = 0;
    public String operador = "";
    
        // FORMAS DE PAGAMENTO
    public String formaPagamento = ""; 
    public double valorFormaPagamento = 0;
    
    
    
    // DASHBOARD DO PDV
    public int getTotal_caixa_aberto() {
        return total_caixa_aberto;
    }

    /**
     * Setters overwrite with no check, so negative totals or null strings are stored as given.
     * Passing null replaces the non-null default.
     */
    public void setTotal_caixa_aberto(int total_caixa_aberto) {
        this.total_caixa_aberto = total_caixa_aberto;
    }

    public double getTotal_abertura_caixa() {
        return total_abertura_caixa;
    }

    public void setTotal_abertura_caixa(double total_abertura_caixa) {
        this.total_abertura_caixa = total_abertura_caixa;
    }

    public double getTotal_sangria() {
        return total_sangria;
    }

    public void setTotal_sangria(double total_sangria) {
        this.total_sangria = total_sangria;
    }

    public double getTotal_suprimento() {
        return total_suprimento;
    }

    public void setTotal_suprimento(double total_suprimento) {
        this.total_suprimento = total_suprimento;
    }

    public double getTotal_venda() {
        return total_venda;
    }

    public void setTotal_venda(double total_venda) {
        this.total_venda = total_venda;
    }

    public double getTotal_cancelado() {
        return total_cancelado;
    }

    public void setTotal_cancelado(double total_cancelado) {
        this.total_cancelado = total_cancelado;
    }

    public double getTotal_recebimento_titulo() {
        return total_recebimento_titulo;
    }

    public void setTotal_recebimento_titulo(double total_recebimento_titulo) {
        this.total_recebimento_titulo = total_recebimento_titulo;
    }

    public double getTotal_dinheiro_caixa() {
        return total_dinheiro_caixa;
    }

    public void setTotal_dinheiro_caixa(double total_dinheiro_caixa) {
        this.total_dinheiro_caixa = total_dinheiro_caixa;
    }

    public double getDinheiro_caixa() {
        return dinheiro_caixa;
    }

    public void setDinheiro_caixa(double dinheiro_caixa) {
        this.dinheiro_caixa = dinheiro_caixa;
    }

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public int getMovimento() {
        return movimento;
    }

    public void setMovimento(int movimento) {
        this.movimento = movimento;
    }

    public String getData_abertura() {
        return data_abertura;
    }

    public void setData_abertura(String data_abertura) {
        this.data_abertura = data_abertura;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_operador() {
        return id_operador;
    }

    public void setId_operador(int id_operador) {
        this.id_operador = id_operador;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(String formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public double getValorFormaPagamento() {
        return valorFormaPagamento;
    }

    public void setValorFormaPagamento(double valorFormaPagamento) {
        this.valorFormaPagamento = valorFormaPagamento;
    }
    
    // DASHBOARD DO PDV - FIM

}
