/*
 * Holds one item of a Funcional PBM sale. trataIFTxt fills the EAN code, quantity and unit value
 * from the IF log, and trataIFVTxt later adds the PMC value and status from the IFV log. Every
 * field has a plain getter and setter.
 */
package Pbm;

public class PbmFuncionalVendaDet {
    
 private String codEan;
 private int qtdeVend;
 private double valorUnit;
 private double valorPmc;
 private String status;

    public PbmFuncionalVendaDet() {
    }

    public String getCodEan() {
        return codEan;
    }

    public void setCodEan(String codEan) {
        this.codEan = codEan;
    }

    public int getQtdeVend() {
        return qtdeVend;
    }

    public void setQtdeVend(int qtdeVend) {
        this.qtdeVend = qtdeVend;
    }

    public double getValorUnit() {
        return valorUnit;
    }

    public void setValorUnit(double valorUnit) {
        this.valorUnit = valorUnit;
    }

    public double getValorPmc() {
        return valorPmc;
    }

    public void setValorPmc(double valorPmc) {
        this.valorPmc = valorPmc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
 
 
}
