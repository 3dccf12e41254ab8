/*
 * Carries six independent amounts for a financial summary as a mutable object with public fields
 * and matching getters and setters; no method computes or validates anything.
 */
package Dashboard.Financeiro;

public class DashboardFinanceiro {
    
    // DASHBOARD FINANCEIRO
    public double valorReceber;
    public double valorRecebida;
    public double valorPagar;
    public double valorPago;
    /**
     * saldoPendente and saldoConcretizado are stored, not derived. They reflect the other four
     * amounts only if the caller sets them that way, and all six start at 0.0.
     */
    public double saldoPendente;
    public double saldoConcretizado;

    public double getValorReceber() {
        return valorReceber;
    }

    public void setValorReceber(double valorReceber) {
        this.valorReceber = valorReceber;
    }

    public double getValorRecebida() {
        return valorRecebida;
    }

    public void setValorRecebida(double valorRecebida) {
        this.valorRecebida = valorRecebida;
    }

    public double getValorPagar() {
        return valorPagar;
    }

    public void setValorPagar(double valorPagar) {
        this.valorPagar = valorPagar;
    }

    public double getValorPago() {
        return valorPago;
    }

    public void setValorPago(double valorPago) {
        this.valorPago = valorPago;
    }

    public double getSaldoPendente() {
        return saldoPendente;
    }

    public void setSaldoPendente(double saldoPendente) {
        this.saldoPendente = saldoPendente;
    }

    public double getSaldoConcretizado() {
        return saldoConcretizado;
    }

    public void setSaldoConcretizado(double saldoConcretizado) {
        this.saldoConcretizado = saldoConcretizado;
    }
    

}
