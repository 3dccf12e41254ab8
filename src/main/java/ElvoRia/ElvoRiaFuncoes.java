/*
 * Computes a break-even revenue from the contribution margin ratio, and a markup percentage of
 * revenue over cost, both from plain doubles.
 */
package ElvoRia;

import Util.Funcoes;

public class ElvoRiaFuncoes {
    /**
     * Example: faturamento 1000, custoFixo 300, cmvOcv 400 gives a margin of (1000-400)/1000 =
     * 0.6. If Funcoes.formatoReal4 leaves 0.6 as it is, the result is 300/0.6 = 500.
     */
    public static double getPontoEquilibrio(double faturamento, double custoFixo, double cmvOcv){
        if (faturamento == 0) {
            return 0.0;
        }
        // Costs above revenue would give a negative margin, so 0.0 is returned in place of a
        // negative break-even.
        if (cmvOcv > faturamento) {
            return 0.0;
        }
        return custoFixo / Funcoes.formatoReal4((faturamento - cmvOcv) / faturamento);
    }
    //Markup = (Valor de Venda – Custo Total) / Custo Total x 100
    public static double getMarkup(double faturamento, double cmv){
        if (cmv == 0) {
            return 0.0;
        }
        // Example: faturamento 150, cmv 100 gives (50/100)*100 = 50.
        return ((faturamento - cmv)/cmv)*100;
    }
}
