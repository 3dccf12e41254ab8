/*
 * Computes check digits for bank-slip numbers, one static method per bank, each weighting the
 * input digits and reducing the sum modulo 11, or modulo 10 in the Itau method. The methods share
 * no state. Every input character must be a decimal digit, or Integer.parseInt throws
 * NumberFormatException, and each result is a one-character string.
 */
package Boleto;

public class BoletoUtil {

    /**
     * Weights 3,1,9,7 repeat from the leftmost digit, so input longer than 21 digits runs past
     * pesos. Remainders 0 and 1 give "0"; otherwise 11 minus the remainder, e.g. a sum of 60
     * leaves 5 and yields "6".
     */
    public static String getDV11BancoSicoob(String numCoperativaNumClienteNossoNumero) {
        String numero = numCoperativaNumClienteNossoNumero;
        int[] pesos = {3, 1, 9, 7, 3, 1, 9, 7, 3, 1, 9, 7, 3, 1, 9, 7, 3, 1, 9, 7, 3};
        char[] toCharArray = numero.toCharArray();
        int total = 0;
        for (int i = 0; i < toCharArray.length; i++) {
            int parseInt = Integer.parseInt(toCharArray[i] + "");
            total += parseInt * pesos[i];
        }
        if (total % 11 == 0 || total % 11 == 1) {
            return "0";
        }
        return (11 - (total % 11)) + "";
    }

    /**
     * Carteira is prepended before reversing, so weights 2 to 7 start at the last nosso número
     * digit; p is incremented before use, so resetting it to 1 restarts at 2. Example: "09" plus
     * "1" reversed is "190", 1*2+9*3+0*4 = 29, remainder 7, digit "4"; remainder 1 gives "P".
     */
    public static String getDVBancoBradesco(String nossoNumero, String carteira) {
        String nn;
        StringBuffer reverse = new StringBuffer(carteira + nossoNumero).reverse();
        nn = reverse.toString();
        char[] ArrayDigitos = nn.toCharArray();
        int p = 1;
        int total = 0;
        for (char i : ArrayDigitos) {

            p++;
            total += Integer.parseInt(i + "") * p;
            if (p == 7) {
                p = 1;
            }
        }
        int r = total % 11;
        if (r == 1) {
            nn = "P";
        } else if (r == 0) {
            nn = "0";
        } else {
            r = 11 - r;
            nn = r + "";
        }
        return nn;

    }

    /**
     * Weights 2 to 9 cycle from the rightmost digit, as in the Caixa method, but a result of 10
     * becomes "X" rather than "0".
     */
    public static String getDV11BancoBrasil(String nossoNumero) {
        String nn;
        StringBuffer reverse = new StringBuffer(nossoNumero).reverse();
        nn = reverse.toString();
        char[] ArrayDigitos = nn.toCharArray();
        int p = 1;
        int total = 0;
        for (char i : ArrayDigitos) {
            p++;
            total += Integer.parseInt(i + "") * p;
            if (p == 9) {
                p = 1;
            }
        }
        // Remainder 0 gives r = 11, which wraps to 0 and yields "0". Remainder 1 gives "X".
        int r = (11 - (total % 11)) % 11;
        String rr = "";
        if (r < 10) {
            rr += r;
        }
        if (r == 10) {
            rr = "X";
        }
        return rr;
    }

    /**
     * Weights 2 to 9 from the right; results 10 and 11 fold to 0. Example: "12" reversed is "21",
     * 2*2+1*3 = 7, giving "4".
     */
    public static String getDV11BancoCaixa(String nossoNumero) {
        String nn;
        StringBuffer reverse = new StringBuffer(nossoNumero).reverse();
        nn = reverse.toString();
        char[] ArrayDigitos = nn.toCharArray();
        int p = 1;
        int total = 0;
        for (char i : ArrayDigitos) {
            p++;
            total += Integer.parseInt(i + "") * p;
            if (p == 9) {
                p = 1;
            }
        }
        int r = (11 - (total % 11));
        if (r > 9) {
            r = 0;
        }
        return r + "";
    }

    /**
     * Digits are not reversed: weights 4,3,2,9,8,7,6,5 apply from the leftmost digit, and cot
     * wraps to repeat them every eight digits.
     */
    public static String getDV11BancoSicred(String nossoNumero) {
        char[] arr_nn = nossoNumero.toCharArray();
        int[] pesos = {4, 3, 2, 9, 8, 7, 6, 5};
        int cot = 0;
        int total = 0;
        for (char i : arr_nn) {
            total += Integer.parseInt(i + "") * pesos[cot];
            cot++;
            if (cot == 8) {
                cot = 0;
            }
        }
        int r = 11 - (total % 11);
        if (r > 9) {
            r = 0;
        }
        return r + "";
    }

    /**
     * Multipliers alternate 1,2 from the leftmost digit, and products are appended to t2 as text,
     * so the second loop sums their digits (14 counts as 1+4). Example: "12" gives t2 "14", sum 5,
     * digit "5"; a sum ending in 0 yields "0".
     */
    public static String getDV10BancoItau(String agencia, String conta, String carteira, String nossoNumero) {
        String nn = agencia + conta + carteira + nossoNumero;
        char[] ArrayDigitos = nn.toCharArray();
        int multiplicador = 1;
        int total;
        String t2 = "";
        for (char i : ArrayDigitos) {
            total = Integer.parseInt(i + "") * multiplicador;
            t2 += "" + total;
            if (multiplicador == 2) {
                multiplicador = 1;
                continue;
            }
            multiplicador++;
        }
        int dac;
        total = 0;
        ArrayDigitos = t2.toCharArray();
        for (char i : ArrayDigitos) {
            total += Integer.parseInt(i + "");
        }
        dac = total % 10;
        dac = 10 - dac;
        if (dac == 10) {
            dac = 0;
        }
        return dac + "";
    }

    /**
     * p is incremented before use, so weights run 3 to 9 from the right and restart at 3 after
     * reset. Remainder 10 maps to 1, remainders 0 and 1 to 0.
     */
    public static String getDV11Santander(String nossoNumero) {
        String nn;
        StringBuffer reverse = new StringBuffer(nossoNumero).reverse();
        nn = reverse.toString();
        char[] ArrayDigitos = nn.toCharArray();
        int p = 2;
        int total = 0;
        for (char i : ArrayDigitos) {
            p++;
            total += Integer.parseInt(i + "") * p;
            if (p == 9) {
                p = 2;
            }
        }
        int r = total % 11;
        if (r == 10) {
            r = 1;
        } else if (r == 0 || r == 1) {
            r = 0;
        } else {
            r = 11 - r;
        }
        return r + "";
    }

}
