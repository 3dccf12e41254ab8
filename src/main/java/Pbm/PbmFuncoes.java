package Pbm;

/**
 * Field conversions of the PBM exchanges: money travels as digits with two implied decimals
 * (12.50 in 7 digits is "0001250"), codes and quantities zero-filled, dates as ddMMyyyy and times
 * as HHmmss.
 */
public class PbmFuncoes {

    /**
     * "0001250" gives 12.5. A value written with a decimal point or comma ("12,50") is read as it
     * is; a blank field gives 0.
     */
    public static double getValor(String valor) {
        String v = valor == null ? "" : valor.trim();
        if (v.isEmpty()) {
            return 0;
        }
        if (v.contains(",")) {
            // Once a comma is present, dots are taken as thousands separators: "1.234,50" gives
            // 1234.5.
            return Double.parseDouble(v.replace(".", "").replace(",", "."));
        }
        // A dot alone is read as a decimal point, not as cents: "12.50" and "1250" both give 12.5.
        if (v.contains(".")) {
            return Double.parseDouble(v);
        }
        return Long.parseLong(v) / 100.0;
    }

    /**
     * 12.5 gives "0001250". The width is only a minimum, so a value above 99999.99 comes out
     * longer than 7 digits.
     */
    public static String formatoValor7(double valor) {
        return String.format("%07d", Math.round(valor * 100));
    }

    public static String formatoValor12(double valor) {
        return String.format("%012d", Math.round(valor * 100));
    }

    public static String formatoCodigo2(int codigo) {
        return String.format("%02d", codigo);
    }

    public static String formatoCodigo3(double codigo) {
        // The cast drops the fraction toward zero: 7.9 gives "007".
        return String.format("%03d", (long) codigo);
    }

    public static String formatoCodigo8(int codigo) {
        return String.format("%08d", codigo);
    }

    /** "31052024" gives "31/05/2024". */
    public static String formataMascaraData(String data) {
        return data.substring(0, 2) + "/" + data.substring(2, 4) + "/" + data.substring(4, 8);
    }

    /** "154630" gives "15:46". */
    public static String formataHoraHHMM(String hora) {
        return hora.substring(0, 2) + ":" + hora.substring(2, 4);
    }
}
