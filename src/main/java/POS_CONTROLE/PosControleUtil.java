package POS_CONTROLE;

/**
 * Names of the POS control service turned into the names the payment forms are linked by.
 */
public class PosControleUtil {

    /**
     * The card brand a POS reports, as a payment form's quasavan_bandeira holds it: upper case,
     * with the usual spellings of one brand brought to one name. Null or blank gives "".
     */
    public static String tipoBandeira(String bandeira) {
        if (bandeira == null || bandeira.trim().isEmpty()) {
            return "";
        }
        String nome = bandeira.trim().toUpperCase();
        if (nome.startsWith("MASTER")) {
            return "MASTERCARD";
        } else if (nome.equals("AMERICAN EXPRESS") || nome.equals("AMERICANEXPRESS")) {
            return "AMEX";
        } else if (nome.startsWith("VISA")) {
            return "VISA";
        } else if (nome.startsWith("ELO")) {
            return "ELO";
        } else if (nome.startsWith("HIPER")) {
            return nome.equals("HIPER") ? "HIPER" : "HIPERCARD";
        }
        return nome;
    }
}
