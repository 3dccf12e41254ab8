/*
 * Translates the recipient's IE indicator between its one-digit code and its labelled form, in
 * both directions.
 */
package Cliente;

public class ClienteFuncoes {

    /**
     * Unmatched input yields "", and null throws NullPointerException; e.g. "2" gives
     * "2=Contribuinte isento".
     */
    public static String getIndIeDest(String indIEDest) {
        String ret = "";
        if (indIEDest.equals("1=Contribuinte ICMS")) {
            ret = "1";
        } else if (indIEDest.equals("2=Contribuinte isento")) {
            ret = "2";
        } else if (indIEDest.equals("9=Não contribuinte")) {
            ret = "9";
        } else if (indIEDest.equals("1")) {
            ret = "1=Contribuinte ICMS";
        } else if (indIEDest.equals("2")) {
            ret = "2=Contribuinte isento";
        } else if (indIEDest.equals("9")) {
            ret = "9=Não contribuinte";
        }

        return ret;
    }
}
