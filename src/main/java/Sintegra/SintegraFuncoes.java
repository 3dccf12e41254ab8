package Sintegra;

/**
 * Field formats of the Sintegra file: numeric fields are right-aligned and zero-filled,
 * with their decimals implied (no separator). For example formata2Casa13(116.0) gives
 * "0000000011600".
 */
public class SintegraFuncoes {

    private static String somenteDigitos(String texto) {
        // A null text has no digits, so the formatters turn it into a field of all zeros.
        return texto == null ? "" : texto.replaceAll("[^0-9]", "");
    }

    private static String zeros(String digitos, int tamanho) {
        StringBuilder sb = new StringBuilder();
        // Adds nothing once the digits reach tamanho; longer input comes back whole for the caller
        // to cut.
        for (int i = digitos.length(); i < tamanho; i++) {
            sb.append('0');
        }
        return sb.append(digitos).toString();
    }

    /**
     * The value with the given number of implied decimals, rounded, zero-filled to tamanho. A
     * value too large for the field keeps its last tamanho digits.
     */
    private static String formataNumero(double valor, int casas, int tamanho) {
        // Math.abs drops the sign, so -116.0 and 116.0 give the same field. Math.round rounds
        // halves up: 0.125 with two decimals scales to 12.5 and becomes 13.
        long inteiro = Math.round(Math.abs(valor) * Math.pow(10, casas));
        String digitos = zeros(Long.toString(inteiro), tamanho);
        // Overflow example: formata2Casa4(123456.78) scales to 12345678 and keeps "5678".
        return digitos.substring(digitos.length() - tamanho);
    }

    /**
     * The digits of texto zero-filled on the left to tamanho; longer text keeps its first
     * tamanho digits. Non-digits are dropped, so "S/N" gives all zeros.
     */
    public static String formataZero(String texto, int tamanho) {
        String digitos = zeros(somenteDigitos(texto), tamanho);
        return digitos.substring(0, tamanho);
    }

    /**
     * The last tamanho digits of texto, zero-filled on the left. For example ("1234567", 6) gives
     * "234567" and ("12", 6) gives "000012".
     */
    public static String formataZeroUltimos(String texto, int tamanho) {
        String digitos = zeros(somenteDigitos(texto), tamanho);
        return digitos.substring(digitos.length() - tamanho);
    }

    public static String formata2Casa4(double valor) {
        return formataNumero(valor, 2, 4);
    }

    public static String formata2Casa5(double valor) {
        return formataNumero(valor, 2, 5);
    }

    public static String formata2Casa12(double valor) {
        return formataNumero(valor, 2, 12);
    }

    public static String formata2Casa13(double valor) {
        return formataNumero(valor, 2, 13);
    }

    public static String formata3Casa11(double valor) {
        return formataNumero(valor, 3, 11);
    }

    public static String formata3Casa13(double valor) {
        return formataNumero(valor, 3, 13);
    }

    /**
     * SQL expression giving the four CFOP digits of the column, without the dot some codes are
     * stored with ("5.102" gives "5102").
     */
    public static String getCfopSql(String coluna) {
        // The argument is pasted into the SQL text unquoted, so it must be a column name or
        // expression, not a value.
        return "replace(" + coluna + ",'.','')";
    }
}
