/*
 * Provides static helpers for the payment integration: token parsing and validation, two-way
 * code/label mappers, a UTC-to-local date converter and an amount scaler. Token helpers always
 * decode first with decifraToken and then read fixed positions of the decoded text: service type
 * at 0–1, CNPJ at 2–15, token id at 16–22, and a check value at 35–39. Each mapper turns an
 * integration code into a Portuguese label, or a label back into the code. Each returns "" for any
 * value it does not know. The mappers compare case-sensitively.
 */
package LanleRio;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class MpPointFuncoes {

    public MpPointFuncoes() {
    }

    //TOKEN
    public static String decifraToken(String token) throws Exception {
        // Spaces are removed first, so positions are counted on the compacted text.
        String auxMensagem = token.replace(" ", "");
        StringBuilder builder = new StringBuilder();

        String alfabeto = "AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ";
        char[] msg = auxMensagem.toCharArray();

        for (int i = 0; i < auxMensagem.length(); i++) {
            // Each character is shifted back in the 36-character alphabet by its own position i,
            // wrapping once past the start. For example, at i = 2 a character at alphabet index 1
            // gives k = -1, which wraps to 35.
            int k = alfabeto.indexOf(msg[i]) - i;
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
            // Characters 35–39 of the decoded token are parsed as an int, so a padded value such
            // as "00010" compares equal to 10.
            int dvToken = Integer.parseInt(chave.substring(35, 40));
            chave = chave.substring(0, 35);
            int[] pesos = {4, 3, 2, 9, 8, 7, 6, 5};
            int somaPonderada = 0;

            for (int i = 0; i < chave.length(); i++) {
                // Each of the first 35 decoded characters must be a digit. They are weighted
                // cyclically by 4,3,2,9,8,7,6,5. Any non-digit, or a token shorter than 40
                // characters, throws and ends in the false result below.
                somaPonderada += pesos[i % 8] * Integer.parseInt(chave.substring(i, i + 1));
            }

            // The check value is 11 minus the sum modulo 11, so it lies between 1 and 11. For
            // example, a weighted sum of 100 gives 100 % 11 = 1, so dv = 10.
            int dv = 11 - (somaPonderada % 11);

            if (dv != dvToken) {
                return false;
            }

            return true;

        } catch (Exception ex) {
            return false;
        }
    }

    public static String getCnpj(String token) throws Exception {

        // Takes the 14 decoded characters at positions 2 to 15.
        return decifraToken(token).substring(2, 16);
    }

    public static String getTipoServico(String token) throws Exception {

        return decifraToken(token).substring(0, 2);
    }

    public static String getIdToken(String token) throws Exception {

        String decifraToken = decifraToken(token).substring(16, 23);
        // Parsing and then re-appending removes leading zeros, so "0000123" becomes "123". A
        // non-digit throws NumberFormatException, which is not caught here.
        int parseInt = Integer.parseInt(decifraToken);

        StringBuilder s = new StringBuilder();
        s.append(parseInt);

        return s.toString();
    }

    //ENUM
    public static String getTipoPagamento(String tipoPagamento) {
        if (tipoPagamento == null) {
            return "";
        }
        if (tipoPagamento.equals("credit_card")) {
            return "CREDITO";
        }

        if (tipoPagamento.equals("debit_card")) {
            return "DEBITO";
        }

        if (tipoPagamento.equals("voucher_card")) {
            return "VOUCHER";
        }

        if (tipoPagamento.equals("CREDITO")) {
            return "credit_card";
        }

        if (tipoPagamento.equals("DEBITO")) {
            return "debit_card";
        }

        if (tipoPagamento.equals("VOUCHER")) {
            return "voucher_card";
        }

        return "";
    }

    /**
     * The argument must not be null, because the first step calls equals on it directly, unlike
     * the other mappers.
     */
    public static String getVoucherTipo(String tipoPagamentoVoucher) {

        if (tipoPagamentoVoucher.equals("sodexo")) {
            return "SODEXO";
        }

        if (tipoPagamentoVoucher.equals("alelo")) {
            return "ALELO";
        }

        if (tipoPagamentoVoucher.equals("SODEXO")) {
            return "sodexo";
        }

        if (tipoPagamentoVoucher.equals("ALELO")) {
            return "alelo";
        }

        return "";
    }

    /**
     * buyer maps to CLIENTE here, while getTipoParcelamento maps buyer to COMPRADOR. The two
     * labels do not convert into each other.
     */
    public static String getCartaTipoParcelamento(String cartaTipoParcelamento) {
        if (cartaTipoParcelamento == null) {
            return "";
        }
        if (cartaTipoParcelamento.equals("seller")) {
            return "LOGISTA";
        }

        if (cartaTipoParcelamento.equals("buyer")) {
            return "CLIENTE";
        }

        if (cartaTipoParcelamento.equals("LOGISTA")) {
            return "seller";
        }

        if (cartaTipoParcelamento.equals("CLIENTE")) {
            return "buyer";
        }

        return "";
    }

    /**
     * Only upper-case English status codes and their Portuguese labels are recognised, so for
     * example "approved" returns "".
     */
    public static String getStatus(String statusLanleRio) {
        if (statusLanleRio == null) {
            return "";
        }
        if (statusLanleRio.equals("APPROVED")) {
            return "APROVADO";
        }

        if (statusLanleRio.equals("REFUNDED")) {
            return "ESTORNADO";
        }

        if (statusLanleRio.equals("REJECTED")) {
            return "REJEITADO";
        }

        if (statusLanleRio.equals("CANCELED")) {
            return "CANCELADO";
        }

        if (statusLanleRio.equals("ABANDONED")) {
            return "ABANDONADO";
        }

        if (statusLanleRio.equals("FINISHED")) {
            return "FINALIZADA";
        }

        if (statusLanleRio.equals("APROVADO")) {
            return "APPROVED";
        }

        if (statusLanleRio.equals("ESTORNADO")) {
            return "REFUNDED";
        }

        if (statusLanleRio.equals("REJEITADO")) {
            return "REJECTED";
        }

        if (statusLanleRio.equals("CANCELADO")) {
            return "CANCELED";
        }

        if (statusLanleRio.equals("ABANDONADO")) {
            return "ABANDONED";
        }

        if (statusLanleRio.equals("FINALIZADA")) {
            return "FINISHED";
        }

        return "";
    }

    /**
     * Debit variants carry a "deb" prefix on the code, for example "debvisa" maps to "Visa Debito"
     * and "visa" maps to "Visa Credito".
     */
    public static String getBandeira(String cartaoBandeira) {
        if (cartaoBandeira == null) {
            return "";
        }
        if (cartaoBandeira.equals("debvisa")) {
            return "Visa Debito";
        }

        if (cartaoBandeira.equals("debmaster")) {
            return "Master Debito";
        }

        if (cartaoBandeira.equals("visa")) {
            return "Visa Credito";
        }

        if (cartaoBandeira.equals("master")) {
            return "Master Credito";
        }

        if (cartaoBandeira.equals("hipercard")) {
            return "Hipercard Credito";
        }

        if (cartaoBandeira.equals("amex")) {
            return "American Express";
        }

        if (cartaoBandeira.equals("elo")) {
            return "Elo Credito";
        }

        if (cartaoBandeira.equals("debelo")) {
            return "Elo Debito";
        }

        if (cartaoBandeira.equals("maestro")) {
            return "Maestro";
        }

        if (cartaoBandeira.equals("diners")) {
            return "Diners";
        }

        if (cartaoBandeira.equals("cabal")) {
            return "Cabal";
        }

        if (cartaoBandeira.equals("Visa Debito")) {
            return "debvisa";
        }

        if (cartaoBandeira.equals("Master Debito")) {
            return "debmaster";
        }

        if (cartaoBandeira.equals("Visa Credito")) {
            return "visa";
        }

        if (cartaoBandeira.equals("Master Credito")) {
            return "master";
        }

        if (cartaoBandeira.equals("Hipercard Credito")) {
            return "hipercard";
        }

        if (cartaoBandeira.equals("American Express")) {
            return "amex";
        }

        if (cartaoBandeira.equals("Elo Credito")) {
            return "elo";
        }

        if (cartaoBandeira.equals("Elo Debito")) {
            return "debelo";
        }

        if (cartaoBandeira.equals("Maestro")) {
            return "maestro";
        }

        if (cartaoBandeira.equals("Diners")) {
            return "diners";
        }

        if (cartaoBandeira.equals("Cabal")) {
            return "cabal";
        }

        return "";
    }

    public static String getTipoParcelamento(String tipoParcelamento) {
        if (tipoParcelamento == null) {
            return "";
        }
        if (tipoParcelamento.equals("seller")) {
            return "LOGISTA";
        }

        if (tipoParcelamento.equals("buyer")) {
            return "COMPRADOR";
        }

        if (tipoParcelamento.equals("LOGISTA")) {
            return "seller";
        }

        if (tipoParcelamento.equals("COMPRADOR")) {
            return "buyer";
        }

        return "";
    }

    public static String converteDataUtcParaLocal(String dataHoraUTC) throws Exception {
        if (dataHoraUTC == null) {
            return null;
        }
        // Converta a data/hora original para objeto ZonedDateTime com o fuso horário UTC
        ZonedDateTime dataHoraOriginalZoned = ZonedDateTime.parse(dataHoraUTC);

        // Converts to the JVM's default zone. For example, 15:00 with offset Z becomes 12:00:00 on
        // a system at UTC-03:00. The input must include an offset for ZonedDateTime.parse, or a
        // DateTimeParseException is thrown.
        ZonedDateTime horaLocal = dataHoraOriginalZoned.withZoneSameInstant(ZonedDateTime.now().getZone());

        // Formate a data de acordo com o padrão desejado
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The output has no zone or offset, and any fractional seconds are dropped.
        return horaLocal.format(formatter);
    }

    public static double ajustarValor(double amount) {
        // Division by 100 always terminates, so BigDecimal.divide without a scale cannot throw
        // here. For example, 1250 becomes 12.5.
        BigDecimal valor = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(100)); // Divide por 100 para obter o valor correto
        return valor.doubleValue();
    }

}
