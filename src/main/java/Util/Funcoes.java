package Util;

import Conecxao.ConexaoConfig;
import Conecxao.GenericDAO;

import Configuracao.Config;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;

import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Static helpers shared by the screens, DAOs and printouts.
 */
public class Funcoes {

    /**
     * Reads the plain settings file rede.txt from the working folder (lines key=value: host, porta,
     * banco, usuario, senha) into CyroDor_2.getConexaoConfig(). Keys it does not hold keep their
     * defaults, which point at MariaDB on this machine; a missing file keeps them all.
     */
    public static void getRedeTxt() throws Exception {
        ConexaoConfig cfg = CyroDor_2.getConexaoConfig();
        File arquivo = new File(System.getProperty("user.dir"), "rede.txt");
        if (!arquivo.exists()) {
            return;
        }
        try (BufferedReader br = new BufferedReader(new FileReader(arquivo))) {
            String linha;
            while ((linha = br.readLine()) != null) {
                // The value runs from the first '=', so a password may itself contain '='. Lines
                // without '=' are skipped.
                int i = linha.indexOf('=');
                if (i < 0) {
                    continue;
                }
                // Keys are matched trimmed and in lower case; unknown keys are ignored.
                String chave = linha.substring(0, i).trim().toLowerCase();
                String valor = linha.substring(i + 1).trim();
                switch (chave) {
                    case "host": cfg.setHost(valor); break;
                    // A porta that is not a number throws NumberFormatException. Lines read before
                    // it stay applied, and the rest are not read.
                    case "porta": cfg.setPorta(Integer.parseInt(valor)); break;
                    case "banco": cfg.setBanco(valor); break;
                    case "usuario": cfg.setUsuario(valor); break;
                    case "senha": cfg.setSenha(valor); break;
                    default: break;
                }
            }
        }
    }

    private static final Locale BRASIL = new Locale("pt", "BR");

    // ---------------------------------------------------------------- numbers and money

    /** Brazilian separators; the last digit is rounded half up on the decimal value (2.345 gives 2,35). */
    private static String formata(double valor, String padrao) {
        DecimalFormat df = new DecimalFormat(padrao, new DecimalFormatSymbols(BRASIL));
        df.setRoundingMode(RoundingMode.HALF_UP);
        // NaN and infinity have no BigDecimal form, so they are formatted as doubles.
        if (Double.isNaN(valor) || Double.isInfinite(valor)) {
            return df.format(valor);
        }
        // Double.toString gives the shortest decimal that reads back as the same double. HALF_UP
        // therefore works on 2.345 rather than on the binary 2.34499..., giving 2,35.
        return df.format(new BigDecimal(Double.toString(valor)));
    }

    private static double arredonda(double valor, int casas, RoundingMode modo) {
        // NaN and infinity cannot become a BigDecimal, so they come back unchanged.
        if (Double.isNaN(valor) || Double.isInfinite(valor)) {
            return valor;
        }
        // A first pass at 8 places drops the binary noise (0.1 + 0.2) before the real rounding.
        return new BigDecimal(Double.toString(valor)).setScale(8, RoundingMode.HALF_UP).setScale(casas, modo).doubleValue();
    }

    /** Money for screens and printouts, Brazilian style: 1234.5 gives "1.234,50". */
    public static String formatoReal(double valor) {
        return formata(valor, "#,##0.00");
    }

    /**
     * A unit price with the decimals the PDV sells with (config pdv_digitos_preco_venda_balcao):
     * "3" gives 1.5 as "1,500", anything else as "1,50".
     */
    public static String formatoRealDigitos(double valor) {
        Config cfg = CyroDor_2.getConfig();
        // With no Config loaded, 2 places are used.
        boolean tresDigitos = cfg != null && "3".equals(cfg.getPdv_digitos_preco_venda_balcao());
        return formata(valor, tresDigitos ? "#,##0.000" : "#,##0.00");
    }

    /** The value rounded to 2 places (half up), as a number. */
    public static double formatoReal2(double valor) {
        return arredonda(valor, 2, RoundingMode.HALF_UP);
    }

    /** The value rounded to 3 places (half up), as a number. */
    public static double formatoReal3(double valor) {
        return arredonda(valor, 3, RoundingMode.HALF_UP);
    }

    /** The value rounded to 4 places (half up), as a number. */
    public static double formatoReal4(double valor) {
        return arredonda(valor, 4, RoundingMode.HALF_UP);
    }

    /** Decimal text for the fiscal XML: 2 places, dot separator, no grouping ("1234.50"). */
    public static String formatoReal2Casas(double valor) {
        // The value is already rounded by formatoReal2, so setScale only fills zeros (1234.5 gives
        // "1234.50"). toPlainString keeps large values out of exponent form (1.0E7 gives
        // "10000000.00").
        return new BigDecimal(Double.toString(formatoReal2(valor))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Decimal text for the fiscal XML: 4 places, dot separator, no grouping ("1.2345"). */
    public static String formatoReal4Casas(double valor) {
        return new BigDecimal(Double.toString(formatoReal4(valor))).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /** The same for a number kept as text ("12.5" or "12,5"); null or blank counts as 0. */
    public static String formatoReal2Casas(String valor) {
        return formatoReal2Casas(numero(valor));
    }

    /** The same for a number kept as text ("12.5" or "12,5"); null or blank counts as 0. */
    public static String formatoReal4Casas(String valor) {
        return formatoReal4Casas(numero(valor));
    }

    private static double numero(String valor) {
        if (valor == null || valor.trim().isEmpty()) {
            return 0;
        }
        String v = valor.trim();
        if (v.contains(",")) {
            // With a comma present, dots are thousands marks: "1.234,5" gives 1234.5. Without one,
            // the dot is the decimal point: "1.234" gives 1.234. Text that is not a number throws
            // NumberFormatException.
            v = v.replace(".", "").replace(',', '.');
        }
        return Double.parseDouble(v);
    }

    /** A quantity without trailing zeros, Brazilian style: 2.0 gives "2", 1.25 gives "1,25". */
    public static String formatoQuantidade(double valor) {
        return formata(valor, "#,##0.###");
    }

    /** A quantity with 3 decimals, Brazilian style: 2 gives "2,000". */
    public static String formatoQuantidade3(double valor) {
        return formata(valor, "#,##0.000");
    }

    /**
     * Rounds to the given places. arredondaCima true always rounds up (10.001 gives 10.01); false
     * rounds half up (10.005 gives 10.01, 10.004 gives 10.00).
     */
    public static double arredondarValor(double valor, int casas, boolean arredondaCima) {
        // The 8-place half-up pass in arredonda runs before CEILING too. So 10.000000004 rounds up
        // only to 10.0, while 10.00000001 gives 10.01.
        return arredonda(valor, casas, arredondaCima ? RoundingMode.CEILING : RoundingMode.HALF_UP);
    }

    /** The whole part of the value as text: 1500.9 gives "1500". */
    public static String converteDoubleParaIntString(double valor) {
        // The cast cuts toward zero: -1.9 gives "-1".
        return String.valueOf((long) valor);
    }

    // ---------------------------------------------------------------- codes padded with zeros

    private static String zeros(long codigo, int tamanho) {
        // The width is a minimum. Longer codes are not cut (zeros(12345, 3) gives "12345"), and a
        // minus sign counts toward the width (-5 at width 3 gives "-05").
        return String.format("%0" + tamanho + "d", codigo);
    }

    public static String formatoCodigo2(int codigo) {
        return zeros(codigo, 2);
    }

    public static String formatoCodigo2(double codigo) {
        // Fractions are cut, not rounded: 7.9 gives "07".
        return zeros((long) codigo, 2);
    }

    public static String formatoCodigo3(int codigo) {
        return zeros(codigo, 3);
    }

    public static String formatoCodigo3(double codigo) {
        return zeros((long) codigo, 3);
    }

    public static String formatoCodigo4(int codigo) {
        return zeros(codigo, 4);
    }

    public static String formatoCodigo4(double codigo) {
        return zeros((long) codigo, 4);
    }

    public static String formatoCodigo5(int codigo) {
        return zeros(codigo, 5);
    }

    public static String formatoCodigo6(int codigo) {
        return zeros(codigo, 6);
    }

    public static String formatoCodigo7(int codigo) {
        return zeros(codigo, 7);
    }

    public static String formatoCodigo8(int codigo) {
        return zeros(codigo, 8);
    }

    public static String formatoCodigo9(int codigo) {
        return zeros(codigo, 9);
    }

    public static String formatoCodigo10(int codigo) {
        return zeros(codigo, 10);
    }

    public static String formatoCodigo11(int codigo) {
        return zeros(codigo, 11);
    }

    public static String formatoCodigo12(int codigo) {
        return zeros(codigo, 12);
    }

    /** "000123" gives "123"; a code of zeros only gives "0". */
    public static String removeZeroEsquerda(String codigo) {
        if (codigo == null) {
            return null;
        }
        String r = codigo.trim().replaceFirst("^0+", "");
        // The code is trimmed first. Only a non-blank code of zeros becomes "0"; a blank code
        // gives "".
        return r.isEmpty() && !codigo.trim().isEmpty() ? "0" : r;
    }

    // ---------------------------------------------------------------- text for receipt printers

    /**
     * The text left-aligned in a column of tamanho + 1 characters (positions 0 to tamanho): cut when
     * longer, spaces after. Callers pass the last position, e.g. 13 for Sintegra's 14-digit CNPJ.
     */
    public static String algLeft(String texto, int tamanho) {
        String t = texto == null ? "" : texto;
        // For example, algLeft("AB", 3) gives "AB  ", four characters. A tamanho below -1 gives
        // "".
        int largura = Math.max(tamanho + 1, 0);
        if (t.length() >= largura) {
            return t.substring(0, largura);
        }
        return t + " ".repeat(largura - t.length());
    }

    /**
     * The text right-aligned in a column of tamanho + 1 characters, as algLeft: cut when longer,
     * spaces before. Callers pass the last position, e.g. 12 for a 13-digit EAN.
     */
    public static String algRight(String texto, int tamanho) {
        String t = texto == null ? "" : texto;
        int largura = Math.max(tamanho + 1, 0);
        if (t.length() >= largura) {
            return t.substring(0, largura);
        }
        return " ".repeat(largura - t.length()) + t;
    }

    /** The text centred in a line of the given width (the odd space goes to the right). */
    public static String centralizarTexto(String texto, int tamanho) {
        String t = texto == null ? "" : texto.trim();
        if (t.length() >= tamanho) {
            // A width of 0 or less gives "".
            return t.substring(0, Math.max(tamanho, 0));
        }
        // For example, "AB" in a width of 5 gives one space, the text, then two spaces.
        int esquerda = (tamanho - t.length()) / 2;
        return " ".repeat(esquerda) + t + " ".repeat(tamanho - t.length() - esquerda);
    }

    /** Adds quantidade spaces on the left ("E") or on the right (any other side) of the text. */
    public static String addEspacos(String texto, int quantidade, String lado) {
        String espacos = " ".repeat(Math.max(quantidade, 0));
        return "E".equalsIgnoreCase(lado) ? espacos + texto : texto + espacos;
    }

    /** Trims the text and turns every run of blanks inside it into one space. */
    public static String removeEspacos(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.trim().replaceAll("\\s+", " ");
    }

    /** Drops the mask characters of documents, postcodes and dates: . - / ( ) and commas. Spaces stay. */
    public static String removeMascaras(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.replaceAll("[.\\-/(),]", "");
    }

    /** "Ação" gives "Acao": accents and cedilla are replaced by the plain letters. */
    public static String removerAcentos(String texto) {
        if (texto == null) {
            return null;
        }
        // NFD splits "ç" into "c" plus a combining cedilla, and the pattern then removes only the
        // combining marks.
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /** The 44-digit access key in groups of four separated by spaces. */
    public static String formatChaveAcesso(String chave) {
        // Blanks are stripped first, so a key that is already grouped gets regrouped. The last
        // group is shorter when the length is not a multiple of 4.
        String c = chave == null ? "" : chave.replaceAll("\\s", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < c.length(); i += 4) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c, i, Math.min(i + 4, c.length()));
        }
        return sb.toString();
    }

    /** "1" (active) gives "ATIVO", anything else "INATIVO". */
    public static String status(String ativo) {
        return "1".equals(ativo) ? "ATIVO" : "INATIVO";
    }

    /** The check box state in the stored form: "1" active, "0" inactive. */
    public static String statusAtivoInativo(boolean ativo) {
        return ativo ? "1" : "0";
    }

    /** The stored status back as a check box state: only "1" is active. */
    public static boolean statusAtivoInativo(String ativo) {
        return "1".equals(ativo);
    }

    /** The issuer of a sale as one letter for the cash report ("NF" gives "N"); none gives a space. */
    public static String getEmissor(String emissor) {
        if (emissor == null || emissor.trim().isEmpty()) {
            return " ";
        }
        // Only the first letter of the trimmed text is kept.
        return emissor.trim().substring(0, 1).toUpperCase();
    }

    // ---------------------------------------------------------------- CPF / CNPJ

    /** 11 digits as 000.000.000-00, 14 digits as 00.000.000/0000-00; anything else unchanged. */
    public static String formataCpf_Cnpj(String documento) {
        if (documento == null) {
            return "";
        }
        String d = documento.replaceAll("\\D", "");
        if (d.length() == 11) {
            return d.substring(0, 3) + "." + d.substring(3, 6) + "." + d.substring(6, 9) + "-" + d.substring(9);
        } else if (d.length() == 14) {
            return d.substring(0, 2) + "." + d.substring(2, 5) + "." + d.substring(5, 8) + "/" + d.substring(8, 12) + "-" + d.substring(12);
        }
        // If the text is not 11 or 14 digits, it comes back as given, mask included.
        return documento;
    }

    /** Checks both CPF check digits (mask characters are ignored). Eleven equal digits are refused. */
    public static boolean ValidaCPF(String cpf) {
        if (cpf == null) {
            return false;
        }
        String d = cpf.replaceAll("\\D", "");
        // Every CPF of eleven equal digits passes the check-digit arithmetic, so they are refused
        // here.
        if (d.length() != 11 || d.chars().distinct().count() == 1) {
            return false;
        }
        // n is the position of the check digit, and the weights run from n + 1 down to 2 over the
        // digits before it. A weighted sum of 162 leaves 8, giving digit 3. Remainders 0 and 1
        // give 11 and 10, which are stored as 0.
        for (int n = 9; n <= 10; n++) {
            int soma = 0;
            for (int i = 0; i < n; i++) {
                soma += (d.charAt(i) - '0') * (n + 1 - i);
            }
            int dv = 11 - soma % 11;
            if (dv >= 10) {
                dv = 0;
            }
            if (dv != d.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }

    /** Checks both CNPJ check digits (mask characters are ignored). Fourteen equal digits are refused. */
    private static boolean validaCnpj(String cnpj) {
        if (cnpj == null) {
            return false;
        }
        String d = cnpj.replaceAll("\\D", "");
        if (d.length() != 14 || d.chars().distinct().count() == 1) {
            return false;
        }
        int[] pesos = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        for (int n = 12; n <= 13; n++) {
            int soma = 0;
            for (int i = 0; i < n; i++) {
                // The first check digit (n = 12) uses the weights from index 1 (5, 4, 3, 2, 9 ..
                // 2); the second uses them from index 0 (6, 5 .. 2). Remainders 0 and 1 give digit
                // 0.
                soma += (d.charAt(i) - '0') * pesos[i + 13 - n];
            }
            int dv = soma % 11 < 2 ? 0 : 11 - soma % 11;
            if (dv != d.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }

    /** A CPF (11 digits) or a CNPJ (14 digits) with valid check digits; mask characters are ignored. */
    public static boolean ValidaCpfCnpj(String documento) {
        String d = documento == null ? "" : documento.replaceAll("\\D", "");
        // Any length other than 11 goes to the CNPJ check, which refuses everything but 14 digits.
        // Blank or short text is therefore false.
        return d.length() == 11 ? ValidaCPF(d) : validaCnpj(d);
    }

    // ---------------------------------------------------------------- discounts, margins, taxes

    /**
     * The percentage of a value, rounded to cents by the ABNT rule (NBR 5891, half to even):
     * descontoANBT(100, 12.5) gives 12.5; descontoANBT(0.25, 50) gives 0.12.
     */
    public static double descontoANBT(double valor, double percentual) {
        // HALF_EVEN keeps ties on the even cent: 0.125 gives 0.12, and 0.135 gives 0.14.
        return arredonda(valor * percentual / 100, 2, RoundingMode.HALF_EVEN);
    }

    /** The surcharge in money: acrescimo(200, 2.5) gives 5.0 (half up to cents). */
    public static double acrescimo(double valor, double percentual) {
        return arredonda(valor * percentual / 100, 2, RoundingMode.HALF_UP);
    }

    /** A discount given in money as a percentage of the total: descontoReal(200, 10) gives 5.0. */
    public static double descontoReal(double total, double valorDesconto) {
        // A zero total gives 0 instead of infinity or NaN.
        if (total == 0) {
            return 0;
        }
        return valorDesconto * 100 / total;
    }

    /** A value given in money as a percentage of the total: isPorcentagem(200, 10) gives 5.0. */
    public static double isPorcentagem(double total, double valor) {
        if (total == 0) {
            return 0;
        }
        return valor * 100 / total;
    }

    /** The margin as markup over cost: cost 8 and price 10 give 25. A cost of 0 gives 0. */
    public static double margemLucro(double custo, double venda) {
        // Negative when the price is below cost.
        if (custo == 0) {
            return 0;
        }
        return (venda - custo) * 100 / custo;
    }

    /**
     * The suggested price: the cost plus the operating cost share (cmv %) plus the wanted margin
     * (%), both over cost. Cost 10, cmv 20 and margin 30 give 15.0.
     */
    public static double getMarkUp(double custo, double cmv, double margem) {
        // Both percentages are over cost and are added before rounding: 10 + 10 × 50 / 100 = 15.0.
        return formatoReal2(custo + custo * (cmv + margem) / 100);
    }

    /**
     * The margin left on a price once the operating cost share (cmv %) is taken out, the inverse
     * of getMarkUp, rounded to 2 places: cost 10, price 15 and cmv 20 give 30.0.
     */
    public static double getMarkUpMargem(double custo, double venda, double cmv) {
        return formatoReal2(margemLucro(custo, venda) - cmv);
    }

    /** The effective rate after a reduction: rate 17 with a 40 % reduction gives 10.2 (4 places). */
    public static double calcularAliquotaReduzida(double aliquota, double percentualReducao) {
        return formatoReal4(aliquota * (100 - percentualReducao) / 100);
    }

    /** The tax base after a base reduction: 100 with a 40 % reduction gives 60.0 (2 places). */
    public static double calcularVbcReducao(double valor, double percentualReducao) {
        return formatoReal2(valor - valor * percentualReducao / 100);
    }

    // ---------------------------------------------------------------- numbers typed in fields

    /** True when the text is a whole number (digits only, at least one). */
    public static boolean isInteiro(String texto) {
        // Surrounding blanks are allowed; signs, dots and commas are not.
        return texto != null && texto.trim().matches("\\d+");
    }

    /** True when the value has no fractional part. */
    public static boolean isInteiro(double valor) {
        // NaN is never equal to itself, so it is not whole; infinity counts as whole.
        return valor == Math.rint(valor);
    }

    // ---------------------------------------------------------------- keys and mouse

    public static boolean isEnter(KeyEvent evt) {
        return evt.getKeyCode() == KeyEvent.VK_ENTER;
    }

    public static boolean isESC(KeyEvent evt) {
        return evt.getKeyCode() == KeyEvent.VK_ESCAPE;
    }

    public static boolean isDel(KeyEvent evt) {
        return evt.getKeyCode() == KeyEvent.VK_DELETE;
    }

    /** The up and down arrows, which move the selection in a table. */
    public static boolean isTeclaCimaBaixa(KeyEvent evt) {
        return evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN;
    }

    /** A double click. */
    public static boolean is2Cliks(MouseEvent evt) {
        return evt.getClickCount() == 2;
    }

    /** Tells the user that a search filled no rows into the table. */
    public static void nenhunRegistroEncontrado(JTable tabela) {
        // Only shown when the table came back empty; the message has no owner window.
        if (tabela.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Nenhum registro encontrado").setVisible(true);
        }
    }

    // ---------------------------------------------------------------- dates and times

    // Strict: 31/02 is refused, not moved to the last day of the month.
    private static final DateTimeFormatter USA = DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT);
    /**
     * These patterns use uuuu, not yyyy. Under STRICT, a year-of-era pattern without an era cannot
     * resolve, so every parse would fail.
     */
    private static final DateTimeFormatter BRASIL_DATA = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter USA_HORA = DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter BRASIL_HORA = DateTimeFormatter.ofPattern("dd/MM/uuuu HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);

    private static String agora(String padrao) {
        // A new SimpleDateFormat per call, because instances are not thread-safe.
        return new SimpleDateFormat(padrao).format(new Date());
    }

    /** A date-time value as read from the database ("2024-05-31 14:05:09", maybe with ".0" or a "T"). */
    private static LocalDateTime lerDataHoraUSA(String dataHora) {
        // A "T" becomes a space and anything past 19 characters (such as ".0") is cut, so the
        // fixed 19-character parse applies. "2024-05-31T14:05" becomes "2024-05-31 14:05:00". Any
        // other length throws.
        String t = dataHora.trim().replace('T', ' ');
        if (t.length() > 19) {
            t = t.substring(0, 19);
        }
        if (t.length() == 10) {
            t = t + " 00:00:00";
        } else if (t.length() == 16) {
            t = t + ":00";
        }
        return LocalDateTime.parse(t, USA_HORA);
    }

    /** Now on the database server, "yyyy-MM-dd HH:mm:ss". */
    public static String getDataHoraSrv() throws Exception {
        PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement("select now()");
        ResultSet rs = stmt.executeQuery();
        rs.next();
        String dataHora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(rs.getTimestamp(1));
        rs.close();
        stmt.close();
        return dataHora;
    }

    /** Today on the database server, "yyyy-MM-dd". */
    public static String getDataSrv() throws Exception {
        PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement("select curdate()");
        ResultSet rs = stmt.executeQuery();
        rs.next();
        String data = new SimpleDateFormat("yyyy-MM-dd").format(rs.getDate(1));
        rs.close();
        stmt.close();
        return data;
    }

    /** Now on this PC, "yyyy-MM-dd HH:mm:ss". */
    public static String getDataHoraPC() {
        return agora("yyyy-MM-dd HH:mm:ss");
    }

    /** Now on this PC, "dd/MM/yyyy HH:mm:ss". */
    public static String getDataHoraPCBrasil() {
        return agora("dd/MM/yyyy HH:mm:ss");
    }

    /** Today on this PC, "dd/MM/yyyy". */
    public static String getDataPC() {
        return agora("dd/MM/yyyy");
    }

    /** Today on this PC, "yyyy-MM-dd". */
    public static String getDataPcUSA() {
        return agora("yyyy-MM-dd");
    }

    /** The time on this PC, "HH:mm:ss". */
    public static String getHoraPC() {
        return agora("HH:mm:ss");
    }

    /** Start of today on this PC for report filters, "dd/MM/yyyy 00:00:00". */
    public static String getDataHoraPCRelatorioInicial() {
        return agora("dd/MM/yyyy") + " 00:00:00";
    }

    /** End of today on this PC for report filters, "dd/MM/yyyy 23:59:59". */
    public static String getDataHoraPCRelatorioFinal() {
        return agora("dd/MM/yyyy") + " 23:59:59";
    }

    /** Now on this PC as one word for file names, "yyyyMMdd_HHmmss". */
    public static String getDataHoraSeparadoPcSemMascara() {
        return agora("yyyyMMdd_HHmmss");
    }

    /** The day N days from today on this PC, "dd/MM" (the chart's column key). */
    public static String getDataAtualAddDias(int dias) {
        return LocalDate.now().plusDays(dias).format(DateTimeFormatter.ofPattern("dd/MM"));
    }

    /** Adds days to a date "yyyy-MM-dd" (a time part is dropped); the result is "yyyy-MM-dd". */
    public static String getSomaDataDias(String data, int dias) {
        return lerDataHoraUSA(data).toLocalDate().plusDays(dias).format(USA);
    }

    /** Days from the first to the second date, both "dd/MM/yyyy": 01/05 to 31/05 gives 30. */
    public static int getDiasEntreDatas(String dataInicial, String dataFinal) {
        // Negative when the second date is earlier.
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(dataInicial.trim(), BRASIL_DATA), LocalDate.parse(dataFinal.trim(), BRASIL_DATA));
    }

    /** Time between two "yyyy-MM-dd HH:mm:ss" values as "HH:mm:ss" (hours may pass 24). */
    public static String getHoraEntreDatas(String dataHoraInicial, String dataHoraFinal) {
        long segundos = ChronoUnit.SECONDS.between(lerDataHoraUSA(dataHoraInicial), lerDataHoraUSA(dataHoraFinal));
        // For example, 90061 seconds give "25:01:01".
        return String.format("%02d:%02d:%02d", segundos / 3600, (segundos % 3600) / 60, segundos % 60);
    }

    /**
     * Converts a date between the two layouts, whatever its separators. "A": Brazilian to database
     * (31/05/2024 gives 2024-05-31, or 20240531 when comMascara is false); "B": database to
     * Brazilian (2024-05-31 gives 31/05/2024, or 31052024 when comMascara is false). Lower case
     * works too. A time part is dropped. A null or blank date gives null.
     */
    public static String formataData(String data, String padrao, boolean comMascara) {
        if (data == null || data.replaceAll("\\D", "").isEmpty()) {
            return null;
        }
        String d = data.trim();
        // A date-time keeps only the part before its first space.
        if (d.length() > 10 && d.indexOf(' ') > 0) {
            d = d.substring(0, d.indexOf(' '));
        }
        d = d.replaceAll("\\D", "");
        if (padrao.equalsIgnoreCase("A")) {
            // Works on digits only, day-month-year. A two-digit year is taken as 20xx ("31/05/24"
            // gives 2024-05-31). The parts are not checked for a real date.
            String dia = d.substring(0, 2), mes = d.substring(2, 4), ano = d.substring(4);
            if (ano.length() == 2) {
                ano = "20" + ano;
            }
            return comMascara ? ano + "-" + mes + "-" + dia : ano + mes + dia;
        } else {
            // Expects at least eight digits, year first.
            String ano = d.substring(0, 4), mes = d.substring(4, 6), dia = d.substring(6, 8);
            return comMascara ? dia + "/" + mes + "/" + ano : dia + mes + ano;
        }
    }

    /** "2024-05-31" (or a date-time) gives "31/05/2024"; null or blank gives "". */
    public static String formataDataBrasil(String data) {
        if (data == null || data.trim().isEmpty()) {
            return "";
        }
        return lerDataHoraUSA(data).toLocalDate().format(BRASIL_DATA);
    }

    /** "2024-05-31 14:05:09" gives "31/05/2024 14:05:09"; null or blank gives "". */
    public static String formataDataHoraBrasil(String dataHora) {
        if (dataHora == null || dataHora.trim().isEmpty()) {
            return "";
        }
        return lerDataHoraUSA(dataHora).format(BRASIL_HORA);
    }

    /**
     * "31/05/2024" (or "31052024", as the TEF answers its receipt date) gives "2024-05-31"; null,
     * blank or a text that is no such date gives null.
     */
    public static String formataDataUSA(String data) {
        try {
            // An eight-digit run gets its slashes back first. A null text fails on trim and also
            // ends in null.
            return LocalDate.parse(data.trim().replaceAll("^(\\d{2})(\\d{2})(\\d{4})$", "$1/$2/$3"), BRASIL_DATA).format(USA);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * "31/05/2024 14:05:09" gives "2024-05-31 14:05:09". An empty mask (no digits) gives null, for
     * the optional fields; a partly filled or impossible date-time throws.
     */
    public static String formataDataHoraUSA(String dataHora) {
        if (dataHora == null || dataHora.replaceAll("\\D", "").isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(dataHora.trim(), BRASIL_HORA).format(USA_HORA);
    }

    /**
     * A database date-time in the fiscal XML layout with this PC's zone:
     * "2024-05-31 14:05:09" gives "2024-05-31T14:05:09-03:00". A date alone is taken at midnight.
     */
    public static String formataDataHoraZone(String dataHora) {
        if (dataHora == null || dataHora.trim().isEmpty()) {
            return null;
        }
        // Pattern xxx always writes the offset as +hh:mm ("+00:00" for UTC), where XXX would write
        // "Z". The offset is the one this PC's zone has on that date.
        return lerDataHoraUSA(dataHora).atZone(ZoneId.systemDefault()).toOffsetDateTime()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    /** A fiscal XML date-time ("2024-05-31T14:05:09-03:00") or a database one, as the wall time it names. */
    private static LocalDateTime lerDataHoraZone(String dataHora) {
        try {
            // The offset is dropped, not applied, so the clock time stays as written whatever this
            // PC's zone. Text without an offset fails here and is read in the database layout
            // instead.
            return OffsetDateTime.parse(dataHora.trim()).toLocalDateTime();
        } catch (Exception ex) {
            return lerDataHoraUSA(dataHora);
        }
    }

    /** A fiscal XML date-time "2024-05-31T14:05:09-03:00" as a database value "2024-05-31 14:05:09" (wall time kept). */
    public static String formataDataUSAZone(String dataHoraZone) {
        if (dataHoraZone == null || dataHoraZone.trim().isEmpty()) {
            return null;
        }
        return lerDataHoraZone(dataHoraZone).format(USA_HORA);
    }

    /** A fiscal XML date-time "2024-05-31T14:05:09-03:00" as "31/05/2024 14:05:09" (wall time kept). */
    public static String formataDataBRZone(String dataHoraZone) {
        if (dataHoraZone == null || dataHoraZone.trim().isEmpty()) {
            return "";
        }
        return lerDataHoraZone(dataHoraZone).format(BRASIL_HORA);
    }

    /** True when the text, digits only (ddMMyyyy), is NOT a real date (its caller reads true as invalid). */
    public static boolean validaData(String data) {
        try {
            LocalDate.parse(data.trim(), DateTimeFormatter.ofPattern("ddMMuuuu").withResolverStyle(ResolverStyle.STRICT));
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    /** True when the masked field is empty or holds a real "dd/MM/yyyy HH:mm:ss". */
    public static boolean validaDataHoraAceitaVazil(String dataHora) {
        // A masked field with no digit typed counts as empty.
        if (dataHora == null || dataHora.replaceAll("\\D", "").isEmpty()) {
            return true;
        }
        try {
            LocalDateTime.parse(dataHora.trim(), BRASIL_HORA);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /** True when the text is a real "yyyy-MM-dd" date (a time part is ignored). */
    public static boolean validaDataUSA(String data) {
        if (data == null || data.trim().length() < 10) {
            return false;
        }
        try {
            LocalDate.parse(data.trim().substring(0, 10), USA);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    private static final String[] SEMANA = {"DOMINGO", "SEGUNDA-FEIRA", "TERCA-FEIRA", "QUARTA-FEIRA", "QUINTA-FEIRA", "SEXTA-FEIRA", "SABADO"};
    private static final String[] WEEK = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

    /**
     * The weekday name in Portuguese, from Date.getDay() ("0" Sunday .. "6" Saturday) or from the
     * English name MySQL's DAYNAME gives ("Monday" gives "SEGUNDA-FEIRA").
     */
    public static String getSemana(String dia) {
        String d = dia == null ? "" : dia.trim().toUpperCase();
        for (int i = 0; i < 7; i++) {
            // A number and an English name share the same index, so SEMANA and WEEK must keep the
            // same order, starting with Sunday.
            if (d.equals(String.valueOf(i)) || d.equals(WEEK[i])) {
                return SEMANA[i];
            }
        }
        // Unknown text comes back trimmed and in upper case; null gives "".
        return d;
    }

    private static final String[] MESES = {"JANEIRO", "FEVEREIRO", "MARCO", "ABRIL", "MAIO", "JUNHO", "JULHO", "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO"};

    /** The month name from its number ("1" or "01" gives "JANEIRO"); other text comes back as it is. */
    public static String getMes(String mes) {
        try {
            // A null month fails here and comes back as null, like any text that is not a number.
            int m = Integer.parseInt(mes.trim());
            return m >= 1 && m <= 12 ? MESES[m - 1] : mes;
        } catch (Exception ex) {
            return mes;
        }
    }

    // ---------------------------------------------------------------- database

    /** The id the last insert on the shared connection generated (LAST_INSERT_ID()). */
    public static int getUltimoId() throws Exception {
        // LAST_INSERT_ID is kept per connection. The id is the insert's only when getConnection()
        // returns the connection that ran the insert. With no row read, the result is 0.
        PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement("select last_insert_id()");
        ResultSet rs = stmt.executeQuery();
        int id = rs.next() ? rs.getInt(1) : 0;
        rs.close();
        stmt.close();
        return id;
    }

    // ---------------------------------------------------------------- reports and files

    /** The folder of the compiled reports: the working folder + "/rel/". */
    public static String getLocalRel() {
        return System.getProperty("user.dir") + "/rel/";
    }

    /**
     * Shows a filled report in its own viewer window titled with the report name. Closing it does
     * not end the program, and it stays usable while modal dialogs are open.
     */
    public static void abreRelatorio(JasperPrint relatorio, boolean maximizado, boolean sempreNaFrente, String titulo) {
        JasperViewer ver = new JasperViewer(relatorio, false);
        ver.setTitle(titulo);
        if (maximizado) {
            ver.setExtendedState(Frame.MAXIMIZED_BOTH);
        }
        ver.setAlwaysOnTop(sempreNaFrente);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /** Opens the file with the program the system links to its type. */
    public static void abreArquivo(File arquivo) throws Exception {
        Desktop.getDesktop().open(arquivo);
    }

    /** Opens the address in the system's browser; a failure is only logged. */
    public static void abreNavegadorURL(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception ex) {
            Logger.getLogger(Funcoes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Copies a file over the target. */
    public static void copyArquivo(File origem, File destino) throws Exception {
        Files.copy(origem.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Deletes everything inside the folder, keeping the folder. */
    public static void apagaPastaConteudo(File pasta) {
        File[] arquivos = pasta.listFiles();
        if (arquivos != null) {
            for (File f : arquivos) {
                apagaPasta(f);
            }
        }
    }

    /** Deletes the folder (or file) with all it holds. */
    public static void apagaPasta(File pasta) {
        // A plain file has no list (null), so only delete runs. For folders the children go first,
        // because a folder must be empty to be deleted.
        apagaPastaConteudo(pasta);
        pasta.delete();
    }

    /** Zips one file; the zip takes the target path with its extension changed to ".zip". */
    public static void compactarParaZip(String origem, String destino) throws Exception {
        File arquivo = new File(origem);
        // "nota.xml" gives "nota.zip". The entry inside is named after the source file only.
        String zip = destino.contains(".") ? destino.substring(0, destino.lastIndexOf('.')) + ".zip" : destino + ".zip";
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            adicionaZip(zos, arquivo, arquivo.getName());
        }
    }

    /** Zips a folder with its subfolders into the target file; entries are relative to the folder. */
    public static void compactarPasta(String pasta, String destino) throws Exception {
        File raiz = new File(pasta);
        File arquivoZip = new File(destino);
        // The zip's folder is created when missing. The source folder itself gets no entry, only
        // its contents do.
        if (arquivoZip.getParentFile() != null) {
            arquivoZip.getParentFile().mkdirs();
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(arquivoZip))) {
            File[] arquivos = raiz.listFiles();
            if (arquivos != null) {
                for (File f : arquivos) {
                    adicionaZip(zos, f, f.getName());
                }
            }
        }
    }

    private static void adicionaZip(ZipOutputStream zos, File arquivo, String nome) throws Exception {
        if (arquivo.isDirectory()) {
            File[] arquivos = arquivo.listFiles();
            // A folder entry ends in "/", so empty folders are kept in the zip.
            zos.putNextEntry(new ZipEntry(nome + "/"));
            zos.closeEntry();
            if (arquivos != null) {
                for (File f : arquivos) {
                    adicionaZip(zos, f, nome + "/" + f.getName());
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(nome));
        // Copies into the open entry. The zip stream stays open for the next entry.
        Files.copy(arquivo.toPath(), zos);
        zos.closeEntry();
    }

    /** The XML gzipped and in Base64, so it can be kept in a text column. */
    public static String xmlCompress(String xml) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The GZIP stream must close before the bytes are read, since closing writes the trailer
        // that xmlDecompress needs.
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bos.toByteArray());
    }

    /** The inverse of xmlCompress: the Base64 text's bytes back to the XML. */
    public static String xmlDecompress(byte[] compactado) throws Exception {
        // The MIME decoder skips line breaks and other characters outside Base64, so wrapped text
        // decodes too.
        byte[] gz = Base64.getMimeDecoder().decode(compactado);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- internet and e-mail

    /**
     * True when the internet host of the settings (Config.internet_host, "name" or "name:port",
     * port 80 when none) answers a TCP connection within internet_timeout_ip milliseconds (else
     * internet_timeout_ip_padrao, else 3 seconds), trying internet_tenativas_padrao times (at least once).
     */
    public static boolean verificaConexaoInternet() {
        Config cfg = CyroDor_2.getConfig();
        // A null Config ends at the empty-host return below, before cfg is read again.
        String host = cfg == null || cfg.getInternet_host() == null ? "" : cfg.getInternet_host().trim();
        if (host.isEmpty()) {
            return false;
        }
        int porta = 80;
        if (host.contains(":")) {
            // The port is whatever follows the first colon.
            porta = Integer.parseInt(host.substring(host.indexOf(':') + 1));
            host = host.substring(0, host.indexOf(':'));
        }
        int timeout = cfg.getInternet_timeout_ip() > 0 ? cfg.getInternet_timeout_ip() : cfg.getInternet_timeout_ip_padrao();
        if (timeout <= 0) {
            timeout = 3000;
        }
        // Attempts run back to back with no pause, so 3 attempts at the 3-second default wait up
        // to 9 seconds.
        int tentativas = Math.max(cfg.getInternet_tenativas_padrao(), 1);
        for (int i = 0; i < tentativas; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, porta), timeout);
                return true;
            } catch (Exception ex) {
                // next try
            }
        }
        return false;
    }

    /**
     * The SMTP session of the settings: host internet_email_smtp, port internet_email_smtp_porta
     * (the SMTP default when blank), authentication when internet_email_smtp_autenticacao is "S"/"SIM"/"TRUE" (login and password
     * of the settings), STARTTLS offered when the server has it. mail.smtp.user holds the login.
     */
    public static Session getEmailSession() {
        Config cfg = CyroDor_2.getConfig();
        Properties props = new Properties();
        props.put("mail.smtp.host", nulo(cfg.getInternet_email_smtp()));
        if (!nulo(cfg.getInternet_email_smtp_porta()).trim().isEmpty()) {
            props.put("mail.smtp.port", cfg.getInternet_email_smtp_porta().trim());
        }
        props.put("mail.smtp.user", nulo(cfg.getInternet_email_login()));
        String autenticacao = nulo(cfg.getInternet_email_smtp_autenticacao()).trim().toUpperCase();
        boolean autentica = autenticacao.equals("S") || autenticacao.equals("SIM") || autenticacao.equals("TRUE");
        // Values go in as text, because Properties.getProperty ignores values that are not
        // Strings.
        props.put("mail.smtp.auth", String.valueOf(autentica));
        props.put("mail.smtp.starttls.enable", "true");
        if (!autentica) {
            // Without authentication no Authenticator is attached, so the login and password are
            // never sent.
            return Session.getInstance(props);
        }
        final String login = nulo(cfg.getInternet_email_login());
        final String senha = nulo(cfg.getInternet_email_senha());
        return Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(login, senha);
            }
        });
    }

    private static String nulo(String texto) {
        return texto == null ? "" : texto;
    }

    // ---------------------------------------------------------------- this machine

    /** The first IPv4 address of this machine that is not a loopback one. */
    public static String getIp() throws Exception {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            Enumeration<InetAddress> enderecos = ni.getInetAddresses();
            while (enderecos.hasMoreElements()) {
                InetAddress a = enderecos.nextElement();
                // Four address bytes mean IPv4; IPv6 addresses are skipped.
                if (a.getAddress().length == 4) {
                    return a.getHostAddress();
                }
            }
        }
        // If no such address exists, this gives the local host's address, which may be a loopback
        // one.
        return InetAddress.getLocalHost().getHostAddress();
    }

    /**
     * The address this machine has on the internet, as the echo service named by the system
     * property "lc.ippublico.url" (a service on this machine when unset) sees it. "" when it cannot be
     * reached.
     */
    public static String getIpPublico() {
        try {
            // The system property overrides the service address.
            URL url = new URL(System.getProperty("lc.ippublico.url", "http://127.0.0.1:8090/ip"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // Up to 5 seconds to connect and 5 to read, so about 10 seconds at most before "".
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                String linha = br.readLine();
                return linha == null ? "" : linha.trim();
            }
        } catch (Exception ex) {
            return "";
        }
    }

    /** The hardware address of the first network card that has one, "AA-BB-CC-DD-EE-FF". */
    public static String getMac() throws Exception {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            byte[] mac = ni.getHardwareAddress();
            if (ni.isLoopback() || mac == null || mac.length == 0) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // As in getHashPI, %02X prints each byte unsigned. Only loopback cards and cards
                // without an address are skipped; cards that are down are not.
                sb.append(sb.length() > 0 ? "-" : "").append(String.format("%02X", b));
            }
            return sb.toString();
        }
        return "";
    }

    /** The network name of this machine. */
    public static String getNomeComputador() throws Exception {
        return InetAddress.getLocalHost().getHostName();
    }

    // ---------------------------------------------------------------- reseller and safety check

    /**
     * The reseller line of the licence refusal message. The program keeps only the reseller's code
     * (empresa.codigo_revenda), so the line names that code.
     */
    public static String getRevendaNome(String codigoRevenda) {
        return "Revenda: " + (codigoRevenda == null ? "" : codigoRevenda);
    }

    /**
     * The reseller contact line of the licence refusal message. No contact data is kept for a
     * reseller, so the line is empty.
     */
    public static String getRevendaContato(String codigoRevenda) {
        return "";
    }

    /**
     * The SHA-256 (hex, upper case) of the installed program: the jar this class runs from, or,
     * when it runs from a classes folder, this class's own file.
     */
    public static String getHashPI() throws Exception {
        File programa = new File(Funcoes.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (programa.isDirectory()) {
            programa = new File(programa, Funcoes.class.getName().replace('.', '/') + ".class");
        }
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(programa)) {
            byte[] buffer = new byte[8192];
            int lidos;
            // read gives -1 at the end; 0 cannot occur with a non-empty buffer.
            while ((lidos = in.read(buffer)) > 0) {
                md.update(buffer, 0, lidos);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            // %02X on a byte prints its unsigned value (-1 gives "FF"), so the result is always 64
            // characters.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * The hash the installation ships for the program: the first line of hash.txt in the working
     * folder, upper case. null when the file is missing or empty, which no program hash equals.
     */
    public static String getHashTXT() throws Exception {
        File arquivo = new File(System.getProperty("user.dir"), "hash.txt");
        if (!arquivo.exists()) {
            return null;
        }
        try (BufferedReader br = new BufferedReader(new FileReader(arquivo))) {
            String linha = br.readLine();
            // Upper case, to compare with the upper-case hex from getHashPI.
            return linha == null || linha.trim().isEmpty() ? null : linha.trim().toUpperCase();
        }
    }

    // ---------------------------------------------------------------- QR code

    /**
     * Writes the text as a QR code image (byte mode, error correction level M, 4-module quiet
     * zone) into a square picture of about tamanho pixels; the format follows the file's extension
     * (png, jpg/jpeg, gif, bmp).
     */
    public static void getGerarQRCODE(File arquivo, String texto, int tamanho) throws Exception {
        boolean[][] qr = QrCodigo.gerar(texto.getBytes(StandardCharsets.UTF_8));
        // Eight extra modules give the four-module quiet zone on each side.
        int modulos = qr.length + 8;
        // The scale is whole pixels per module, at least 1. Version 1 (21 modules, 29 with the
        // zone) at tamanho 300 gives a scale of 10, a 300-pixel side and a 45-pixel margin.
        int escala = Math.max(tamanho / modulos, 1);
        // When tamanho is too small for one pixel per module, the picture grows instead of cutting
        // the code. Otherwise the leftover pixels widen the margin.
        int lado = Math.max(tamanho, modulos * escala);
        int margem = (lado - qr.length * escala) / 2;
        BufferedImage img = new BufferedImage(lado, lado, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < lado; y++) {
            for (int x = 0; x < lado; x++) {
                int my = (y - margem) / escala, mx = (x - margem) / escala;
                // The margin checks must come first. (y - margem) / escala rounds toward zero, so
                // pixels just inside the margin would otherwise map to module 0.
                boolean escuro = y >= margem && x >= margem && my < qr.length && mx < qr.length && qr[my][mx];
                img.setRGB(x, y, escuro ? 0x000000 : 0xFFFFFF);
            }
        }
        String nome = arquivo.getName().toLowerCase();
        String formato = nome.contains(".") ? nome.substring(nome.lastIndexOf('.') + 1) : "png";
        if (formato.equals("jpeg")) {
            formato = "jpg";
        }
        // ImageIO.write returns false when no writer knows the format. The picture is then written
        // as PNG under the same name.
        if (!ImageIO.write(img, formato, arquivo)) {
            ImageIO.write(img, "png", arquivo);
        }
    }

    /** A QR code encoder (ISO/IEC 18004): byte mode, level M, versions 1 to 40, mask 0. */
    private static final class QrCodigo {

        // Level M: error correction codewords per block and number of blocks, by version.
        private static final int[] ECC_POR_BLOCO = {0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
        /**
         * Index 0 is unused, so both tables are indexed by version.
         */
        private static final int[] BLOCOS = {0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};

        private final int tamanho;
        private final boolean[][] modulos;
        private final boolean[][] funcao;

        private QrCodigo(int versao) {
            // Side length in modules: 21 for version 1, 177 for version 40.
            tamanho = versao * 4 + 17;
            modulos = new boolean[tamanho][tamanho];
            funcao = new boolean[tamanho][tamanho];
        }

        /**
         * The modules of the smallest version that fits, indexed [y][x], with true for dark.
         */
        static boolean[][] gerar(byte[] dados) {
            int versao = 1;
            // The bits needed are the 4-bit mode indicator, the length field (8 bits up to version
            // 9, 16 from version 10) and 8 per byte. For example, 20 bytes need 4 + 8 + 160 = 172
            // bits. Version 1-M holds 128 bits and version 2-M holds 224, so version 2 is chosen.
            // Past version 40 it throws.
            while (capacidadeBits(versao) < 4 + (versao < 10 ? 8 : 16) + dados.length * 8) {
                versao++;
                if (versao > 40) {
                    throw new IllegalArgumentException("Texto longo demais para um QR code");
                }
            }
            int capacidade = capacidadeBits(versao) / 8;
            ByteArrayOutputStream bits = new ByteArrayOutputStream();
            int[] acc = {0, 0}; // bit buffer, bit count
            // Mode indicator 0100 (byte mode). Like every field here, it is written most
            // significant bit first.
            escreveBits(bits, acc, 4, 4);
            escreveBits(bits, acc, dados.length, versao < 10 ? 8 : 16);
            for (byte b : dados) {
                escreveBits(bits, acc, b & 0xFF, 8);
            }
            int usados = bits.size() * 8 + acc[1];
            // The terminator is up to four zero bits. It is shortened when fewer bits are left
            // before capacity, and it is left out entirely when the data fills the capacity
            // exactly.
            escreveBits(bits, acc, 0, Math.min(4, capacidade * 8 - usados));
            // Zeros up to the next byte boundary, so the pad codewords start aligned.
            if (acc[1] > 0) {
                escreveBits(bits, acc, 0, 8 - acc[1]);
            }
            // The pad codewords alternate 0xEC and 0x11 until capacity is reached. XOR with 0xEC ^
            // 0x11 swaps one for the other on each step.
            for (int pad = 0xEC; bits.size() < capacidade; pad ^= 0xEC ^ 0x11) {
                bits.write(pad);
            }
            QrCodigo qr = new QrCodigo(versao);
            // Function patterns go first because they set funcao. desenhaCodewords and the mask
            // below both rely on funcao to skip those modules.
            qr.desenhaPadroes(versao);
            qr.desenhaCodewords(qr.intercala(versao, bits.toByteArray()));
            for (int y = 0; y < qr.tamanho; y++) {
                for (int x = 0; x < qr.tamanho; x++) {
                    // Mask 0 flips the data modules where x + y is even and never touches function
                    // modules. desenhaFormato writes mask 0 into the format bits, so the two must
                    // change together.
                    if (!qr.funcao[y][x] && (x + y) % 2 == 0) {
                        qr.modulos[y][x] = !qr.modulos[y][x];
                    }
                }
            }
            qr.desenhaFormato();
            return qr.modulos;
        }

        private static void escreveBits(ByteArrayOutputStream saida, int[] acc, int valor, int quantidade) {
            for (int i = quantidade - 1; i >= 0; i--) {
                acc[0] = (acc[0] << 1) | ((valor >>> i) & 1);
                if (++acc[1] == 8) {
                    saida.write(acc[0]);
                    acc[0] = 0;
                    acc[1] = 0;
                }
            }
        }

        private static int modulosDados(int versao) {
            // The modules left for data and ECC once finders, timing, alignment, format and
            // version areas are taken out. Version 1 gives 208 (26 codewords). Version 2 gives 384
            // - 25 = 359, of which only the whole codewords (44) are used.
            int r = (16 * versao + 128) * versao + 64;
            if (versao >= 2) {
                int alinhamentos = versao / 7 + 2;
                r -= (25 * alinhamentos - 10) * alinhamentos - 55;
                if (versao >= 7) {
                    r -= 36;
                }
            }
            return r;
        }

        private static int capacidadeBits(int versao) {
            // Data codewords times 8. Version 1-M gives 26 - 10 × 1 = 16 bytes, which is 128 bits.
            return (modulosDados(versao) / 8 - ECC_POR_BLOCO[versao] * BLOCOS[versao]) * 8;
        }

        private void marca(int x, int y, boolean escuro) {
            modulos[y][x] = escuro;
            funcao[y][x] = true;
        }

        private void desenhaPadroes(int versao) {
            for (int i = 0; i < tamanho; i++) {
                // Timing runs across the whole of row and column 6. The finders drawn next
                // overwrite its ends, so this order must stay.
                marca(6, i, i % 2 == 0);
                marca(i, 6, i % 2 == 0);
            }
            int[][] localizadores = {{3, 3}, {tamanho - 4, 3}, {3, tamanho - 4}};
            for (int[] c : localizadores) {
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dx = -4; dx <= 4; dx++) {
                        int d = Math.max(Math.abs(dx), Math.abs(dy)), x = c[0] + dx, y = c[1] + dy;
                        if (x >= 0 && x < tamanho && y >= 0 && y < tamanho) {
                            // Each finder is drawn as a 9×9 square around its centre. The rings at
                            // distances 2 and 4 are light (the ring at 4 is the separator) and the
                            // rest is dark. Parts outside the symbol are clipped.
                            marca(x, y, d != 2 && d != 4);
                        }
                    }
                }
            }
            if (versao > 1) {
                int n = versao / 7 + 2;
                // Alignment centres are 6 first, then from tamanho - 7 inward in steps of passo.
                // The three positions that would land on a finder are skipped below.
                int passo = (versao * 8 + n * 3 + 5) / (n * 4 - 4) * 2;
                int[] pos = new int[n];
                pos[0] = 6;
                for (int i = n - 1, p = tamanho - 7; i >= 1; i--, p -= passo) {
                    pos[i] = p;
                }
                for (int i = 0; i < n; i++) {
                    for (int j = 0; j < n; j++) {
                        if ((i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == n - 1 && j == 0)) {
                            continue;
                        }
                        for (int dy = -2; dy <= 2; dy++) {
                            for (int dx = -2; dx <= 2; dx++) {
                                marca(pos[i] + dx, pos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                            }
                        }
                    }
                }
            }
            desenhaFormato(); // reserves the format areas; drawn again after masking
            if (versao >= 7) {
                int r = versao;
                for (int i = 0; i < 12; i++) {
                    // Version information is 6 version bits plus 12 BCH bits (generator 0x1F25).
                    // It is written mirrored into the 6×3 areas by the top-right and bottom-left
                    // finders, and only versions 7 and up have it.
                    r = (r << 1) ^ ((r >>> 11) * 0x1F25);
                }
                int bits = versao << 12 | r;
                for (int i = 0; i < 18; i++) {
                    boolean b = ((bits >>> i) & 1) != 0;
                    int a = tamanho - 11 + i % 3, c = i / 3;
                    marca(a, c, b);
                    marca(c, a, b);
                }
            }
        }

        private void desenhaFormato() {
            int dados = 0 << 3 | 0; // level M (00), mask 0
            int r = dados;
            for (int i = 0; i < 10; i++) {
                // Computes 10 BCH check bits over the 5 format data bits with generator 0x537,
                // then XORs the result with 0x5412. With data 0 the remainder is 0, so the bits
                // written are 0x5412 itself.
                r = (r << 1) ^ ((r >>> 9) * 0x537);
            }
            int bits = (dados << 10 | r) ^ 0x5412;
            // First copy, around the top-left finder. It steps over the timing module at row and
            // column 6.
            for (int i = 0; i <= 5; i++) {
                marca(8, i, bit(bits, i));
            }
            marca(8, 7, bit(bits, 6));
            marca(8, 8, bit(bits, 7));
            marca(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                marca(14 - i, 8, bit(bits, i));
            }
            // Second copy, split between the top-right finder (bits 0-7) and the bottom-left
            // finder (bits 8-14).
            for (int i = 0; i < 8; i++) {
                marca(tamanho - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                marca(8, tamanho - 15 + i, bit(bits, i));
            }
            // The dark module beside the bottom-left format copy, which is dark in every version.
            marca(8, tamanho - 8, true);
        }

        private static boolean bit(int valor, int i) {
            return ((valor >>> i) & 1) != 0;
        }

        private byte[] intercala(int versao, byte[] dados) {
            int nBlocos = BLOCOS[versao], eccLen = ECC_POR_BLOCO[versao];
            int total = modulosDados(versao) / 8;
            // The total codewords are split as evenly as possible, and the last total % nBlocos
            // blocks hold one data codeword more. Version 8-M has 242 codewords in 4 blocks: two
            // with 38 data codewords and two with 39, each with 22 ECC.
            int curtos = nBlocos - total % nBlocos;
            int curtoLen = total / nBlocos;
            byte[] divisor = divisorRS(eccLen);
            byte[][] blocos = new byte[nBlocos][];
            for (int i = 0, k = 0; i < nBlocos; i++) {
                int len = curtoLen - eccLen + (i < curtos ? 0 : 1);
                byte[] dat = java.util.Arrays.copyOfRange(dados, k, k + len);
                k += len;
                // Every block gets curtoLen + 1 slots. Short blocks therefore carry one empty slot
                // at index curtoLen - eccLen, which the interleave below skips.
                byte[] bloco = java.util.Arrays.copyOf(dat, curtoLen + 1);
                byte[] ecc = restoRS(dat, divisor);
                System.arraycopy(ecc, 0, bloco, bloco.length - eccLen, eccLen);
                blocos[i] = bloco;
            }
            byte[] r = new byte[total];
            for (int i = 0, k = 0; i < blocos[0].length; i++) {
                for (int j = 0; j < nBlocos; j++) {
                    // Interleaving takes codeword i of every block in turn. Skipping the short
                    // blocks' empty slot makes r exactly total long.
                    if (i != curtoLen - eccLen || j >= curtos) {
                        r[k++] = blocos[j][i];
                    }
                }
            }
            return r;
        }

        private void desenhaCodewords(byte[] dados) {
            int i = 0;
            // The data fills two-column strips from the right edge in a zigzag. The direction
            // comes from each strip's right column, so in version 1 the strips at 20, 16, 12, 8
            // and 3 run upward.
            for (int direita = tamanho - 1; direita >= 1; direita -= 2) {
                // Column 6 holds the vertical timing pattern. That strip moves to columns 5 and 4,
                // and every strip to its left shifts by one.
                if (direita == 6) {
                    direita = 5;
                }
                for (int v = 0; v < tamanho; v++) {
                    for (int j = 0; j < 2; j++) {
                        int x = direita - j;
                        boolean subindo = ((direita + 1) & 2) == 0;
                        int y = subindo ? tamanho - 1 - v : v;
                        // Function modules are skipped. Modules left after the last codeword stay
                        // light until masking.
                        if (!funcao[y][x] && i < dados.length * 8) {
                            modulos[y][x] = bit(dados[i >>> 3], 7 - (i & 7));
                            i++;
                        }
                    }
                }
            }
        }

        private static int multiplica(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                // Multiplication in GF(256), reduced by 0x11D (x^8 + x^4 + x^3 + x^2 + 1). It
                // takes one bit of y per step, highest bit first.
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }

        private static byte[] divisorRS(int grau) {
            byte[] r = new byte[grau];
            // Builds the Reed-Solomon generator, the product of (x - 2^i) for i from 0 to grau -
            // 1, highest coefficient first. Its leading 1 is implicit, so the array holds exactly
            // grau entries.
            r[grau - 1] = 1;
            int raiz = 1;
            for (int i = 0; i < grau; i++) {
                for (int j = 0; j < grau; j++) {
                    r[j] = (byte) multiplica(r[j] & 0xFF, raiz);
                    if (j + 1 < grau) {
                        r[j] ^= r[j + 1];
                    }
                }
                raiz = multiplica(raiz, 0x02);
            }
            return r;
        }

        private static byte[] restoRS(byte[] dados, byte[] divisor) {
            byte[] r = new byte[divisor.length];
            for (byte b : dados) {
                // Polynomial division, one data byte at a time: the leading term is shifted out,
                // and the divisor times that term is subtracted by XOR. The grau bytes left are
                // the ECC codewords.
                int fator = (b ^ r[0]) & 0xFF;
                System.arraycopy(r, 1, r, 0, r.length - 1);
                r[r.length - 1] = 0;
                for (int i = 0; i < r.length; i++) {
                    r[i] ^= multiplica(divisor[i] & 0xFF, fator);
                }
            }
            return r;
        }
    }

    // FUNCOES-COMPLETE
}
