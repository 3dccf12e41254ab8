/*
 * Static, stateless helpers for the integration. decifraToken undoes a position-dependent shift
 * over a 36-symbol alphabet; the decoded text is sliced at fixed offsets into service type, the
 * getCnpj part and an id, and is checked by a weighted mod-11 value. The other methods turn
 * timestamps into "yyyy-MM-dd HH:mm:ss" text in the JVM's default zone and map transaction
 * statuses and types between remote and local labels in both directions.
 */
package AlleRio;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class AlleRioFuncoes {

    public static String decifraToken(String token) throws Exception {
        // Spaces are removed first, so positions count only the characters that remain.
        String auxMensagem = token.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        String alfabeto = "AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ";
        char[] msg = auxMensagem.toCharArray();
        for (int i = 0; i < auxMensagem.length(); i++) {
            // Each character moves back by its position in the alphabet, wrapping once by the
            // alphabet length: "A" at position 2 has index 0, so k becomes -2 and then 34, giving
            // "Y". A character absent from the alphabet has index -1.
            int k = (alfabeto.indexOf(msg[i]) - i);
            if (k < 0) {
                k = alfabeto.length() + k;
            }
            builder.append(alfabeto.charAt(k));
        }
        return builder.toString();

    }

    public static boolean validaDvToken(String chave) throws Exception {
        try {
            chave = decifraToken(chave);
            // The decoded token needs at least 40 characters: characters 35 to 39 hold the check
            // value and the first 35 must be digits. Shorter text or any non-digit throws, and the
            // catch turns that into false.
            int dvToken = Integer.parseInt(chave.substring(35, 40));
            chave = chave.substring(0, 35);
            int[] pesos = {4, 3, 2, 9, 8, 7, 6, 5};
            int somaPonderada = 0;
            for (int i = 0; i < chave.length(); i++) {
                somaPonderada += pesos[i % 8] * Integer.parseInt(chave.substring(i, i + 1));
            }
            // Weights repeat 4,3,2,9,8,7,6,5 across the 35 digits. A weighted sum of 100 leaves 1
            // modulo 11 and gives 10; a remainder of 0 gives 11.
            int dv = 11 - (somaPonderada % 11);
            if (dv != dvToken) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static String getCnpj(String token) throws Exception {
        return decifraToken(token).substring(2, 16);
    }

    public static String getTipoServico(String token) throws Exception {
        return decifraToken(token).substring(0, 2);
    }

    public static String getIdToken(String token) throws Exception {
        // Characters 16 to 22 are parsed as a number, so leading zeros drop: "0001234" becomes
        // "1234".
        String decifraToken = decifraToken(token).substring(16, 23);
        int parseInt = Integer.parseInt(decifraToken);
        StringBuilder s = new StringBuilder();
        s.append(parseInt);
        return s.toString();
    }

    public static String formataDataUSAZone(String inputDateTime) {
        if (inputDateTime == null || inputDateTime.isEmpty()) {
            return "";
        }
        OffsetDateTime offsetDateTime = OffsetDateTime.parse(inputDateTime);
        ZonedDateTime localDateTime = offsetDateTime.atZoneSameInstant(ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return localDateTime.format(formatter);
    }

    public static String formataDataHoraUnix(String unixEpochTime) {
        if (unixEpochTime == null) {
            return "";
        }
        // The text is read as milliseconds, so "1000" is one second after the epoch. Only null is
        // guarded; an empty string throws NumberFormatException.
        long timestamp = Long.parseLong(unixEpochTime);
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    public static String converteStatus(String status, String tipoTransacao) {
        if (status == null) {
            return "";
        }
        // A remote status plus type gives a local label; ("APPROVED", "InstantPayment") gives "".
        // tipoTransacao must not be null when the status is CREATED or APPROVED.
        if (status.equals("CREATED") && tipoTransacao.equals("InstantPayment")) {
            return "PENDENTE";
        } else if (status.equals("CREATED") && tipoTransacao.equals("PaymentInstantPayment")) {
            return "PENDENTE";
        } else if (status.equals("APPROVED") && tipoTransacao.equals("PaymentInstantPayment")) {
            return "APROVADO";
        } else if (status.equals("APPROVED") && tipoTransacao.equals("WithdrawReturnInstantPayment")) {
            return "ESTORNADO";
        } else if (status.equals("PENDENTE")) {
            return "CREATED";
        } else if (status.equals("APROVADO")) {
            return "APPROVED";
        } else if (status.equals("ESTORNADO")) {
            return "APPROVED";
        } else {
            return "";
        }
    }

    public static String converteTipoTransacao(String tipoTransacao) {
        if (tipoTransacao == null) {
            return "";
        }
        if (tipoTransacao.equals("PENDENTE")) {
            return "InstantPayment";
        } else if (tipoTransacao.equals("APROVADO")) {
            return "PaymentInstantPayment";
        } else if (tipoTransacao.equals("ESTORNADO")) {
            return "WithdrawReturnInstantPayment";
        } else {
            return "";
        }
    }

    public static String tipoTransacao(String statusDalterel) {
        if (statusDalterel == null) {
            return "";
        }
        if (statusDalterel.equals("InstantPayment")) {
            return "PAGAMENTO INSTANTANEO";
        } else if (statusDalterel.equals("PAGAMENTO INSTANTANEO")) {
            return "InstantPayment";
        } else {
            return "";
        }
    }

}
