/*
 * Holds sales dashboard figures in mutable fields that callers fill through setters; no method
 * computes, checks or combines any value, so every figure is whatever the caller last set.
 */
package Dashboard.Vendas;

/**
 * Totals of the sales dashboard for a period: number of sales, revenue, cost, cancellations,
 * discounts, average ticket, profit and markup, and the returns figures. Values are only stored.
 */
public class DashboardVendas {

    /**
     * Count of sales is kept as an int, while every other figure is a double; all fields start at
     * zero, so an instance nobody fills reports zero throughout.
     */
    private int fluxo_venda = 0;
    private double total_venda = 0;
    private double total_custo = 0;
    private double total_cancelado = 0;
    private double total_desconto = 0;
    private double ticket_medio = 0;
    /**
     * Profit, profit percentage and markup are not derived here from total_venda and total_custo;
     * a caller that changes those totals must set these three again, or they will no longer match.
     */
    private double lucro_reais = 0;
    private double lucro_perc = 0;
    private double markup_perc = 0;
    private double total_devolucao = 0;
    private double perc_devolucao = 0;
    /**
     * Returned quantity is a double, so fractional quantities can be stored.
     */
    private double qtde_itens_devolvidos = 0;

    public void setFluxo_venda(int fluxo_venda) {
        this.fluxo_venda = fluxo_venda;
    }

    public double getTotal_venda() {
        return total_venda;
    }

    public void setTotal_venda(double total_venda) {
        this.total_venda = total_venda;
    }

    public double getTotal_custo() {
        return total_custo;
    }

    public void setTotal_custo(double total_custo) {
        this.total_custo = total_custo;
    }

    public double getTotal_cancelado() {
        return total_cancelado;
    }

    public void setTotal_cancelado(double total_cancelado) {
        this.total_cancelado = total_cancelado;
    }

    public void setTotal_desconto(double total_desconto) {
        this.total_desconto = total_desconto;
    }

    public void setTicket_medio(double ticket_medio) {
        this.ticket_medio = ticket_medio;
    }

    public void setLucro_reais(double lucro_reais) {
        this.lucro_reais = lucro_reais;
    }

    public void setLucro_perc(double lucro_perc) {
        this.lucro_perc = lucro_perc;
    }

    public void setMarkup_perc(double markup_perc) {
        this.markup_perc = markup_perc;
    }

    public void setTotal_devolucao(double total_devolucao) {
        this.total_devolucao = total_devolucao;
    }

    public void setPerc_devolucao(double perc_devolucao) {
        this.perc_devolucao = perc_devolucao;
    }

    public void setQtde_itens_devolvidos(double qtde_itens_devolvidos) {
        this.qtde_itens_devolvidos = qtde_itens_devolvidos;
    }
}
