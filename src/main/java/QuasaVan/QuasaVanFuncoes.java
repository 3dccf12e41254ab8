/*
 * Static helpers for the payment integration: they decode and check the service token, cut fixed
 * fields out of the decoded token, translate payment type, card mode and status labels both ways,
 * and pull values out of timestamps, extra-payment text and receipt text. The token helpers all
 * call decifraToken first and then read character positions, so they depend on the decoded layout:
 * two characters of service type, fourteen of CNPJ, seven of id, and a five-digit check value at
 * positions 35 to 39. No method keeps state, so calls can be made in any order.
 */
package QuasaVan;

import POS_CONTROLE.PosControleMessage;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class QuasaVanFuncoes {

    /**
     * Removes spaces, then shifts each character back by its own position in the 36-symbol
     * alphabet, wrapping at the start. For example, "BB" gives "BA": position 0 keeps 'B' at index
     * 1, and position 1 moves 'B' from index 1 to index 0, which is 'A'.
     */
    public static String decifraToken(String token) throws Exception{
            String alfabeto="AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ";
            int i, k;
            String auxMensagem=token.replace(" ", "");
            StringBuilder msgFinal = new StringBuilder();
            char[] msg = auxMensagem.toCharArray();
            for(i=0;i<auxMensagem.length();i++){
                     k = alfabeto.indexOf(msg[i]) - i;
                     if (k<0) {
                         k += alfabeto.length();
                     }
                    msgFinal.append(alfabeto.charAt(k));
            }
            return msgFinal.toString();
    }

    /**
     * Any failure, such as a decoded token shorter than 40 characters or a non-digit in the first
     * 35, is caught and returns false instead of throwing.
     */
    public static boolean validaDvToken(String chave) throws Exception{

        try{

            chave = decifraToken(chave);
            int dvToken = Integer.parseInt(chave.substring(35, 40));
            chave = chave.substring(0, 35);

            int[] pesos = {4, 3, 2, 9, 8, 7, 6, 5};
            int somaPonderada = 0;

            // Weights repeat every eight digits (4,3,2,9,8,7,6,5), so the digits at index 0 and
            // index 8 both get weight 4.
            for (int i = 0; i < chave.length(); i++) {
                somaPonderada += pesos[i % 8] * Integer.parseInt(chave.substring(i, i+1));
            }

            // For a weighted sum of 100, 100 % 11 is 1 and dv is 10, which matches a stored check
            // value of "00010" because that value is parsed as an integer.
            int dv = 11 - (somaPonderada % 11);

            if(dv != dvToken){
                return false;
            }

            return true;
        }catch(Exception ex){
            return false;
        }
    }

    public static String getCnpj(String token) throws Exception {
        return decifraToken(token).substring(2, 16);
    }

    public static String getTipoServico(String token) throws Exception {
        return decifraToken(token).substring(0, 2);
    }

    public static String getIdToken(String token) throws Exception {
        // Going through parseInt drops leading zeros, so a decoded id of "0000123" is returned as
        // "123".
        String decifraToken = decifraToken(token).substring(16, 23);
        int parseInt = Integer.parseInt(decifraToken);
        StringBuilder s = new StringBuilder();
        s.append(parseInt);
        return s.toString();
    }

    /**
     * Translates in both directions, English to Portuguese and back, with "PIX" and "VOUCHER"
     * mapping to themselves; matching ignores case, any other value gives "", and null throws
     * NullPointerException.
     */
    public static String tipoPagamento(String indice) {
        if (indice.equalsIgnoreCase("CREDIT")) {
            return "CREDITO";
        } else if (indice.equalsIgnoreCase("DEBIT")) {
            return "DEBITO";
        } else if (indice.equalsIgnoreCase("PIX")) {
            return "PIX";
        } else if (indice.equalsIgnoreCase("VOUCHER")) {
            return "VOUCHER";
        } else if (indice.equalsIgnoreCase("OTHERS")) {
            return "OUTROS";
        }else if (indice.equalsIgnoreCase("CREDITO")) {
            return "CREDIT";
        } else if (indice.equalsIgnoreCase("DEBITO")) {
            return "DEBIT";
        } else if (indice.equalsIgnoreCase("OUTROS")) {
            return "OTHERS";
        }
        return "";
    }

    /**
     * Two-way mapping between the card codes "CRD_UNICO"/"NRM" and the labels "UNICO"/"LISTA";
     * unknown input gives "".
     */
    public static String tipoCardPagamento(String order_type) {
        if (order_type.equalsIgnoreCase("CRD_UNICO")) {
            return "UNICO";
        } else if (order_type.equalsIgnoreCase("NRM")) {
            return "LISTA";
        } else if (order_type.equalsIgnoreCase("UNICO")) {
            return "CRD_UNICO";
        } else if (order_type.equalsIgnoreCase("LISTA")) {
            return "NRM";
        }
        return "";
    }

    /**
     * Each full label maps to its short code and each code back to its label; the whole string is
     * compared, so "ESTORNO" never matches "SOLICITOU ESTORNO", and anything unknown gives "".
     */
    public static String status(String indice) {
        if (indice.equalsIgnoreCase("PENDENTE")) {
            return "PDT";
        } else if (indice.equalsIgnoreCase("SOLICITOU ESTORNO")) {
            return "SOL_EST";
        } else if (indice.equalsIgnoreCase("CANCELADO PELO ERP")) {
            return "CAN_ERP";
        } else if (indice.equalsIgnoreCase("PROCESSANDO PAGAMENTO")) {
            return "PROC_PAG";
        } else if (indice.equalsIgnoreCase("PROCESSANDO ESTORNO")) {
            return "PROC_EST";
        } else if (indice.equalsIgnoreCase("CONCLUIDO")) {
            return "CNC";
        } else if (indice.equalsIgnoreCase("REJEITADO PAGAMENTO")) {
            return "REJ_PAG";
        } else if (indice.equalsIgnoreCase("REJEITADO ESTORNO")) {
            return "REJ_EST";
        } else if (indice.equalsIgnoreCase("ESTORNO")) {
            return "EST";
        } else if (indice.equalsIgnoreCase("IMPRESSO")) {
            return "IMP";
        } else if (indice.equalsIgnoreCase("REJEITADO")) {
            return "REJ";
        } else if (indice.equalsIgnoreCase("PROCESSANDO")) {
            return "PROC";
        } else if (indice.equalsIgnoreCase("PDT")) {
            return "PENDENTE";
        } else if (indice.equalsIgnoreCase("SOL_EST")) {
            return "SOLICITOU ESTORNO";
        } else if (indice.equalsIgnoreCase("CAN_ERP")) {
            return "CANCELADO PELO ERP";
        } else if (indice.equalsIgnoreCase("PROC_PAG")) {
            return "PROCESSANDO PAGAMENTO";
        } else if (indice.equalsIgnoreCase("PROC_EST")) {
            return "PROCESSANDO ESTORNO";
        } else if (indice.equalsIgnoreCase("CNC")) {
            return "CONCLUIDO";
        } else if (indice.equalsIgnoreCase("REJ_PAG")) {
            return "REJEITADO PAGAMENTO";
        } else if (indice.equalsIgnoreCase("REJ_EST")) {
            return "REJEITADO ESTORNO";
        } else if (indice.equalsIgnoreCase("EST")) {
            return "ESTORNO";
        } else if (indice.equalsIgnoreCase("IMP")) {
            return "IMPRESSO";
        } else if (indice.equalsIgnoreCase("REJ")) {
            return "REJEITADO";
        } else if (indice.equalsIgnoreCase("PROC")) {
            return "PROCESSANDO";
        }
        return "";
    }

    /**
     * Each message is followed by a newline, so an empty list gives "".
     */
    public static String messageToString(List<PosControleMessage> lista) {
        String f = "";
        for (PosControleMessage d : lista) {
            f += d.getMessage() + "\n";
        }
        return f;
    }
    
    /**
     * Null or empty input gives null; other input must be an ISO-8601 instant with a zone
     * designator or Instant.parse throws, and fractional seconds are dropped by the pattern.
     */
    public static String formataDataUTC(String inputDateTime) {
        if (inputDateTime == null || inputDateTime.isEmpty()) {
            return null;
        }

        Instant instant = Instant.parse(inputDateTime);               // Entendendo que a data/hora está em UTC
        ZonedDateTime utcDateTime = instant.atZone(ZoneId.of("UTC")); // Define que a data/hora está em UTC

        // Formata a data/hora na saída desejada
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return utcDateTime.format(formatter);
    }

    /**
     * Reads "key=value" pairs from brace-delimited text: for "{a=1, b=2}" and field "b", the value
     * starts after "b=" and, with no comma after it, ends at "}", giving "2". The first "name="
     * found anywhere is used, so it can match the end of a longer key, and a value with a comma in
     * it is cut at that comma.
     */
    public static String getExtraPaymentField(String extraPayment, String fieldName) {
        if (extraPayment == null || extraPayment.isEmpty() || fieldName == null || fieldName.isEmpty()) {
            return "";
        }

        String search = fieldName + "=";
        int start = extraPayment.indexOf(search);
        if (start == -1) {
            return "";
        }

        start += search.length();
        int end = extraPayment.indexOf(",", start);
        if (end == -1) {
            end = extraPayment.indexOf("}", start);
        }
        if (end == -1) {
            end = extraPayment.length();
        }

        return extraPayment.substring(start, end).trim();
    }
    
    /**
     * Finds the first trimmed line that starts with the field name, ignoring case, and returns the
     * rest of that line; if the rest is empty, it returns the next line trimmed, even a blank one.
     */
    public static String getReceiptField(String receipt, String fieldName) {
        if (receipt == null || receipt.isEmpty() || fieldName == null || fieldName.isEmpty()) {
            return "";
        }

        String[] lines = receipt.split("\\r?\\n"); // Separa o recibo por linha
        for (int i = 0; i < lines.length; i++) {
            String trimmed = lines[i].trim();
            if (trimmed.toUpperCase().startsWith(fieldName.toUpperCase())) {
                String value = trimmed.substring(fieldName.length()).trim();
                if (!value.isEmpty()) {
                    return value;
                }
                // Se o valor está na linha de baixo
                if (i + 1 < lines.length) {
                    return lines[i + 1].trim();
                }
            }
        }
        // When no line matches, the whole receipt goes to standard output before "" is returned.
        System.out.println(receipt);
        return "";
    }
}
