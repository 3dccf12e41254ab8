/*
 * Static helpers for tokens and form values. decifraToken reverses a shift that depends on each
 * character's position, over a fixed 36-character alphabet. validaDvToken, getCnpj, getTipoServico
 * and getIdToken each decrypt the raw token again and then read fixed character ranges of the
 * result. The other methods clean free text, reformat timestamps and translate between display
 * labels and stored codes, most of them in both directions, so a label becomes its code and that
 * code becomes the label again. The class holds no fields, and no method depends on another having
 * run first.
 */
package Zaltano;

import Util.Funcoes;

import java.text.Normalizer;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;

public class ZaltanoFuncoes {

    /**
     *
     * @param token
     * @return String
     * @throws Exception
     * <p>
     * @see descriptografa um token passado por parametro utilizando algoritmo
     * proprio.
     */
    public static String decifraToken(String token) throws Exception {

        // Spaces are dropped first, so the position i used as the shift counts only the remaining
        // characters.
        String auxMensagem = token.replace(" ", ""); //mensagem a ser modificada
        StringBuilder builder = new StringBuilder();
        // The shift works on positions in this 36-character string. A character absent from it,
        // such as any lowercase letter, has indexOf -1 and is handled as if it sat one place
        // before the start.
        String alfabeto = "AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ"; // chave para o conjunto de letras.
        char[] msg = auxMensagem.toCharArray(); //quebra a mensagem em caracteres
        for (int i = 0; i < auxMensagem.length(); i++) {
            //pega o indice da letra atual, e subtrai com a "chave", para que fique descriptografado
            int k = alfabeto.indexOf(msg[i]) - i;
            // Wraps once around the alphabet: a character at index 5 in position 7 gives 5 - 7 =
            // -2, and 36 + (-2) = 34 selects the character at index 34. Only one wrap is added, so
            // k is in range only while i minus the index is at most 36; beyond that charAt throws.
            if (k < 0) {
                k = alfabeto.length() + k; //caso seja menor que o indice do conjunto de letras faz x + n
            }
            builder.append(alfabeto.charAt(k));//joga o caracter dentro do array
        }
        return builder.toString();//retorna a string montada.
    }

    /**
     *
     * @param chave
     * @return boolean
     * @throws Exception
     * @see valida se a chave descrypta confere com o digito encontrado \m/
     */
    public static boolean validaDvToken(String chave) throws Exception {
        // A decrypted text shorter than 40 characters, a non-digit among the first 35, a
        // non-numeric check field or an index error from decryption is caught here and reported as
        // false, not thrown.
        try {
            String chaveDecifrada = decifraToken(chave); // descrypta o token
            // Positions 35 to 39 hold the check value. parseInt accepts leading zeros, so "00007"
            // reads as 7, and any characters after position 39 are ignored.
            int dvToken = Integer.parseInt(chaveDecifrada.substring(35, 40));
            String chaveLimpa = chaveDecifrada.substring(0, 35);
            // Weights repeat every eight digits starting at 4: digit 0 gets 4, digit 3 gets 9, and
            // digit 8 gets 4 again.
            int pesos[] = {4, 3, 2, 9, 8, 7, 6, 5};
            int somaPonderada = 0;
            for (int i = 0; i < chaveLimpa.length(); i++) {
                somaPonderada += pesos[i % 8] * Integer.parseInt(chaveLimpa.substring(i, i + 1));
            }
            // Example: if the first two digits are 1 and 2 and the rest are 0, the sum is 1*4 +
            // 2*3 = 10, 10 % 11 = 10, and dv = 1. The remainder runs from 0 to 10, so dv runs from
            // 1 to 11, and a sum divisible by 11 needs the token to carry 11.
            int dv = 11 - (somaPonderada % 11);
            if (dv != dvToken) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Returns decrypted characters 2 to 15, a 14-character string. No check-digit test is made
     * here, and a decrypted text shorter than 16 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getCnpj(String token) throws Exception {
        String chaveDecifrada = ZaltanoFuncoes.decifraToken(token);
        String cnpj = chaveDecifrada.substring(2, 16);
        return cnpj;
    }

    public static String getTipoServico(String token) throws Exception {
        String chaveDecifrada = ZaltanoFuncoes.decifraToken(token);
        String tipoServico = chaveDecifrada.substring(0, 2);
        return tipoServico;
    }

    /**
     * Characters 16 to 22 go through parseInt and back to text, which drops leading zeros, so
     * "0000123" comes back as "123". A non-numeric range throws NumberFormatException.
     */
    public static String getIdToken(String token) throws Exception {
        String chaveDecifrada = ZaltanoFuncoes.decifraToken(token);
        String idToken = chaveDecifrada.substring(16, 23);
        int parseInt = Integer.parseInt(idToken);
        StringBuilder s = new StringBuilder();
        s.append(parseInt);
        idToken = s.toString();
        return idToken;
    }

    /**
     * Null passes through and is returned as null.
     */
    public static String removerCaracteres(String passa) {
        if (passa != null) {
            CharSequence cs = new StringBuilder(passa);

            // NFKD splits an accented letter into its base letter plus a combining mark, and the
            // regex then removes the marks, so "ação" becomes "acao".
            passa = Normalizer.normalize(cs, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            // Cuts a single trailing space. The length check keeps substring from failing on an
            // empty result.
            if (passa.length() != 0 && passa.substring(passa.length() - 1, passa.length()).equals(" ")) {
                passa = passa.substring(0, passa.length() - 1);
            }
            // \p{C} removes control, format and other non-printing characters, tabs and line
            // breaks included.
            passa = passa.replaceAll("[\\p{C}]", "");
            passa = passa.replace("(", "");
            passa = passa.replace(")", "");
            passa = passa.replace("\\", "");
            passa = passa.replace("/", "");
            passa = passa.replace(":", "");
            passa = passa.replace("*", "");
            passa = passa.replace("Ã", "");
            passa = passa.replace("ï", "");
            passa = passa.replace("½", "");
            passa = passa.replace("¿", "");
            passa = passa.replace("\uFFFD", "");
            passa = passa.replace("?", "");
            passa = passa.replace("ª", "");
            passa = passa.replace("º", "");
            passa = passa.replace("°", "");
            passa = passa.replace("|", "");
            passa = passa.replace("[", "");
            passa = passa.replace("]", "");
            passa = passa.replace("{", "");
            passa = passa.replace("}", "");
            // replaceAll takes a regex, but none of these four characters is special in a regex,
            // so each acts as a literal removal.
            passa = passa.replaceAll("'", "");
            passa = passa.replaceAll("\"", "");
            passa = passa.replaceAll(">", "");
            passa = passa.replaceAll("<", "");
            // Tabs and line breaks went at the \p{C} step, so only trailing spaces are left for
            // this pattern to remove.
            passa = passa.replaceAll("\\s+$", "");
            passa = Funcoes.removeEspacos(passa);
        }
        return passa;
    }

    public static String converteDataUtcParaLocal(String dataHoraUTCZero) {
        // Null in gives null out. Text that fails to parse throws DateTimeParseException, which is
        // unchecked.
        if (dataHoraUTCZero == null) {
            return null;
        }

        // Accepts an ISO local date-time, case-insensitively, with optional milliseconds and an
        // optional offset or zone id after it. A value ending in Z and one with no suffix both
        // parse.
        DateTimeFormatter formatter
                = new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .optionalStart()
                .appendPattern(".SSS")
                .optionalEnd()
                .optionalStart()
                .appendZoneOrOffsetId()
                .optionalEnd()
                .toFormatter();

        DateTimeFormatter sdfUTCZero = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH);
        // The system default zone acts as an override when formatting. If the parsed value carries
        // an offset, its instant is moved into that zone, so 12:00:00Z prints as 09:00:00 on a
        // UTC-3 system. Without an offset the fields print unchanged.
        DateTimeFormatter sdfUTCLocal = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(ZoneId.systemDefault());
        sdfUTCLocal.withLocale(Locale.getDefault());

        TemporalAccessor dateUTCZero = formatter.parse(dataHoraUTCZero);
        String dataFormatada = sdfUTCLocal.format(dateUTCZero);

        return dataFormatada;
    }

    /**
     * Returns the input unchanged when it has at least ten characters, the length of a yyyy-MM-dd
     * date, and null for null or anything shorter. The content is not checked, so "abcdefghij"
     * passes.
     */
    public static String verificaData(String dataUsa) throws Exception {
        if (dataUsa == null)
            return null;
        
        if (dataUsa.length() < 10)
            return null;
        
        return dataUsa;
    }

    /**
     * Two-way lookup, compared case-insensitively: each label maps to its code and each code maps
     * back to its label, and anything else gives "SEL". Applying it twice returns the start value,
     * as "NAO" gives "N" and "N" gives "NAO". A null argument throws NullPointerException at the
     * first equalsIgnoreCase.
     */
    public static String regimeEspecial(String regimeEspecial) {
        if (regimeEspecial.equalsIgnoreCase("NAO")) {
            return "N";
        } else if (regimeEspecial.equalsIgnoreCase("Restaurantes 3.2%")) {
            return "S";
        } else if (regimeEspecial.equalsIgnoreCase("Açougues (4%) - Exclusivo para SP")) {
            return "SP62647";
        } else if (regimeEspecial.equalsIgnoreCase("Carnes (4.5%) - Exclusivo para SP")) {
            return "SP62843";
        } else if (regimeEspecial.equalsIgnoreCase("Redução da BC ICMS (61.11%) - Exclusivo para TO")) {
            return "TO291206";
        } else if (regimeEspecial.equalsIgnoreCase("Protege Goiás 11% - Exclusivo para GO")) {
            return "GO482597";
        } else if (regimeEspecial.equalsIgnoreCase("N")) {
            return "NAO";
        } else if (regimeEspecial.equalsIgnoreCase("S")) {
            return "Restaurantes 3.2%";
        } else if (regimeEspecial.equalsIgnoreCase("SP62647")) {
            return "Açougues (4%) - Exclusivo para SP";
        } else if (regimeEspecial.equalsIgnoreCase("SP62843")) {
            return "Carnes (4.5%) - Exclusivo para SP";
        } else if (regimeEspecial.equalsIgnoreCase("TO291206")) {
            return "Redução da BC ICMS (61.11%) - Exclusivo para TO";
        } else if (regimeEspecial.equalsIgnoreCase("GO482597")) {
            return "Protege Goiás 11% - Exclusivo para GO";
        }
        return "SEL";
    }

    /**
     * Same two-way pattern, but unmatched input returns an empty string instead of "SEL".
     */
    public static String regimeTributario(String amb) {
        if (amb.equalsIgnoreCase("Lucro Real")) {
            return "R";
        } else if (amb.equalsIgnoreCase("Lucro Presumido")) {
            return "P";
        } else if (amb.equalsIgnoreCase("Simples Nacional")) {
            return "S";
        } else if (amb.equalsIgnoreCase("R")) {
            return "Lucro Real";
        } else if (amb.equalsIgnoreCase("P")) {
            return "Lucro Presumido";
        } else if (amb.equalsIgnoreCase("S")) {
            return "Simples Nacional";
        }
        return "";
    }

    /**
     * Each label has an en dash right after its digit, so the input must contain that exact
     * character. An ordinary hyphen does not match and falls through to the empty result.
     */
    public static String codigoRegimeTributario(String amb) {
        if (amb.equalsIgnoreCase("1– Simples Nacional")) {
            return "1";
        } else if (amb.equalsIgnoreCase("2– Simples Nacional – excesso de sublimite de receita bruta")) {
            return "2";
        } else if (amb.equalsIgnoreCase("3– Regime Normal. (v2.0)")) {
            return "3";
        } else if (amb.equalsIgnoreCase("1")) {
            return "1– Simples Nacional";
        } else if (amb.equalsIgnoreCase("2")) {
            return "2– Simples Nacional – excesso de sublimite de receita bruta";
        } else if (amb.equalsIgnoreCase("3")) {
            return "3– Regime Normal. (v2.0)";
        }
        return "";
    }

    /**
     * Maps the two long labels to "98" and "99" and back. The whole label, every percentage
     * included, must match.
     */
    public static String codigoFaixa(String regimeEspecial) {
        if (regimeEspecial.equalsIgnoreCase("LUCRO PRESUMIDO Aliquota 3,65% (IRPJ 0,00% CSLL 0,00% COFINS 3,00% PIS 0,65% CPP 0,00% ICMS 0,00%)")) {
            return "98";
        } else if (regimeEspecial.equalsIgnoreCase("LUCRO REAL Aliquota 9,25% (IRPJ 0,00% CSLL 0,00% COFINS 7,60% PIS 1,65% CPP 0,00% ICMS 0,00%)")) {
            return "99";
        } else if (regimeEspecial.equalsIgnoreCase("98")) {
            return "LUCRO PRESUMIDO Aliquota 3,65% (IRPJ 0,00% CSLL 0,00% COFINS 3,00% PIS 0,65% CPP 0,00% ICMS 0,00%)";
        } else if (regimeEspecial.equalsIgnoreCase("99")) {
            return "LUCRO REAL Aliquota 9,25% (IRPJ 0,00% CSLL 0,00% COFINS 7,60% PIS 1,65% CPP 0,00% ICMS 0,00%)";
        }
        return "SEL";
    }

    /**
     * Labels must match with their accents: "Homologacao" without them falls through to "SEL".
     */
    public static String ambiente(String amb) {
        if (amb.equalsIgnoreCase("Homologação")) {
            return "1";
        } else if (amb.equalsIgnoreCase("Produção")) {
            return "2";
        } else if (amb.equalsIgnoreCase("1")) {
            return "Homologação";
        } else if (amb.equalsIgnoreCase("2")) {
            return "Produção";
        }
        return "SEL";
    }

    /**
     * Two-letter codes are checked before labels, and unmatched input gives "SEL".
     */
    public static String motivoDevolucao(String motivoDevolucao) {
        if (motivoDevolucao.equalsIgnoreCase("DI")) {
            return "Descrição Insuficiente";
        } else if (motivoDevolucao.equalsIgnoreCase("SC")) {
            return "Produto sem código";
        } else if (motivoDevolucao.equalsIgnoreCase("CV")) {
            return "Código de barras com dígito verificador inválido";
        } else if (motivoDevolucao.equalsIgnoreCase("Descrição Insuficiente")) {
            return "DI";
        } else if (motivoDevolucao.equalsIgnoreCase("Produto sem código")) {
            return "SC";
        } else if (motivoDevolucao.equalsIgnoreCase("Código de barras com dígito verificador inválido")) {
            return "CV";
        }
        return "SEL";
    }

    public static String contribuintePerfil(String amb) {
        if (amb.equalsIgnoreCase("Não contribuinte de ICMS")) {
            return "0";
        } else if (amb.equalsIgnoreCase("Contribuinte de ICMS")) {
            return "1";
        } else if (amb.equalsIgnoreCase("0")) {
            return "Não contribuinte de ICMS";
        } else if (amb.equalsIgnoreCase("1")) {
            return "Contribuinte de ICMS";
        }
        return "SEL";
    }

    public static String saneiaIpi(String saneiaIpi) {
        if (saneiaIpi.equalsIgnoreCase("SIM")) {
            return "S";
        } else if (saneiaIpi.equalsIgnoreCase("NAO")) {
            return "N";
        } else if (saneiaIpi.equalsIgnoreCase("S")) {
            return "SIM";
        } else if (saneiaIpi.equalsIgnoreCase("N")) {
            return "NAO";
        }
        return "SEL";
    }

    /**
     * One-way only: "S" and "N" become "SIM" and "NAO", but "SIM" passed back returns "" instead
     * of "S". Unmatched input gives an empty string, not "SEL".
     */
    public static String podeDesonerado(String desonerado) {
        if (desonerado.equalsIgnoreCase("S")) {
            return "SIM";
        } else if (desonerado.equalsIgnoreCase("N")) {
            return "NAO";
        } else {
            return "";
        }
    }

    /**
     * Turns null into an empty string and returns any other value unchanged.
     */
    public static String motivoDesoneracao(String motivoDesoneracao) throws Exception {
        if (motivoDesoneracao == null) {
            return "";
        } else {
            return motivoDesoneracao;
        }
    }

}
