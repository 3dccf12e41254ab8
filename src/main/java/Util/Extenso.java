package Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Portuguese words for receipts and promissory notes:
 * 1234.56 gives "mil duzentos e trinta e quatro reais e cinquenta e seis centavos".
 */
public class Extenso {

    private static final String[] UNIDADES = {"", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
        "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove"};
    private static final String[] DEZENAS = {"", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa"};
    private static final String[] CENTENAS = {"", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
        "setecentos", "oitocentos", "novecentos"};
    // Scale names, singular and plural, from thousands up.
    private static final String[][] ESCALAS = {{"mil", "mil"}, {"milhão", "milhões"}, {"bilhão", "bilhões"}, {"trilhão", "trilhões"}};

    /**
     * The amount rounded to cents, in words: whole reais, then "e" and the centavos when there are
     * any. Zero gives "zero reais"; a negative amount is written as its absolute value.
     */
    public String write(BigDecimal valor) {
        // A null valor throws NullPointerException. Rounding happens before the split: 2.005
        // becomes 2.01, giving "dois reais e um centavo".
        BigDecimal v = valor.abs().setScale(2, RoundingMode.HALF_UP);
        long reais = v.longValue();
        // The fraction moved two places right: 1234.56 leaves 0.56, which gives 56.
        int centavos = v.remainder(BigDecimal.ONE).movePointRight(2).intValue();

        StringBuilder sb = new StringBuilder();
        if (reais > 0) {
            sb.append(inteiro(reais));
            // "um milhão de reais", "dois milhões de reais": whole millions take "de".
            if (reais >= 1000000 && reais % 1000000 == 0) {
                sb.append(" de");
            }
            sb.append(reais == 1 ? " real" : " reais");
        }
        if (centavos > 0) {
            if (sb.length() > 0) {
                sb.append(" e ");
            }
            sb.append(inteiro(centavos)).append(centavos == 1 ? " centavo" : " centavos");
            // Below one real the amount reads as a fraction of it: 0.50 gives "cinquenta centavos
            // de real".
            if (reais == 0) {
                sb.append(" de real");
            }
        }
        // Zero, or an amount that rounds to it such as 0.004, gives "zero reais".
        return sb.length() == 0 ? "zero reais" : sb.toString();
    }

    /** A whole number in words, groups of three digits joined the Portuguese way. */
    private String inteiro(long numero) {
        if (numero == 0) {
            return "zero";
        }
        // Five groups of three digits cover up to 999,999,999,999,999. A larger amount overruns
        // the array and throws.
        int[] grupos = new int[5];
        int n = 0;
        for (long r = numero; r > 0; r /= 1000) {
            grupos[n++] = (int) (r % 1000);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = n - 1; i >= 0; i--) {
            int g = grupos[i];
            if (g == 0) {
                continue;
            }
            String parte;
            if (i == 0) {
                parte = centena(g);
            } else if (i == 1) {
                // Plain "mil", never "um mil": 1000 gives "mil", 2000 gives "dois mil".
                parte = g == 1 ? "mil" : centena(g) + " mil";
            } else {
                // A group of 1 picks the singular: "um milhão" but "dois milhões".
                parte = centena(g) + " " + ESCALAS[i - 1][g == 1 ? 0 : 1];
            }
            if (sb.length() > 0) {
                // "e" before the last group when it is below one hundred or a round hundred;
                // otherwise groups are only separated by a space.
                boolean ultimo = true;
                for (int j = i - 1; j >= 0; j--) {
                    if (grupos[j] != 0) {
                        ultimo = false;
                    }
                }
                // 1050 gives "mil e cinquenta", 1100 "mil e cem", 1234 "mil duzentos e trinta e
                // quatro".
                sb.append(ultimo && (g < 100 || g % 100 == 0) ? " e " : " ");
            }
            sb.append(parte);
        }
        return sb.toString();
    }

    /** 1 to 999 in words: 100 is "cem", 101 "cento e um", 21 "vinte e um". */
    private String centena(int numero) {
        if (numero == 100) {
            return "cem";
        }
        // Only called with 1 to 999, since zero groups are skipped before this.
        StringBuilder sb = new StringBuilder(CENTENAS[numero / 100]);
        int resto = numero % 100;
        if (resto > 0) {
            if (sb.length() > 0) {
                sb.append(" e ");
            }
            // 10 to 19 are single words, so they come straight from UNIDADES.
            if (resto < 20) {
                sb.append(UNIDADES[resto]);
            } else {
                sb.append(DEZENAS[resto / 10]);
                if (resto % 10 > 0) {
                    sb.append(" e ").append(UNIDADES[resto % 10]);
                }
            }
        }
        return sb.toString();
    }
}
