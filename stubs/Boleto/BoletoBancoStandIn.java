package Boleto;

// Stand-in for the bank's collection service (the host that takes a remittance file and hands
// back a return file). It reads a CNAB 240 remittance written by BoletoTela.gerarRemessa and
// writes the return file the bank would send once every slip in it has been paid: for each
// segment P (with the payer of the segment Q after it) a segment T with movement 06 (liquidação)
// and a segment U with the amount paid and today's date. Nothing is sent anywhere.

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class BoletoBancoStandIn {

    /**
     * Writes the return file of the remittance given into the folder given and returns it.
     */
    public static File retornoPago(File remessa, File pasta) throws Exception {
        List<String> entrada = Files.readAllLines(remessa.toPath(), StandardCharsets.ISO_8859_1);
        String hoje = LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy"));
        List<String> saida = new ArrayList<>();
        String banco = entrada.isEmpty() ? "000" : entrada.get(0).substring(0, 3);
        saida.add(campo(banco + "00000", 17) + campo("", 125) + "2" + hoje + campo("", 89));
        saida.add(campo(banco + "00011T01", 17) + campo("", 223));
        int sequencial = 0;
        long total = 0;
        for (int i = 0; i < entrada.size(); i++) {
            String p = entrada.get(i);
            if (p.length() < 240 || p.charAt(7) != '3' || p.charAt(13) != 'P') {
                continue;
            }
            String nome = "";
            if (i + 1 < entrada.size() && entrada.get(i + 1).length() >= 73 && entrada.get(i + 1).charAt(13) == 'Q') {
                nome = entrada.get(i + 1).substring(33, 73);
            }
            String nossoNumero = p.substring(37, 57);
            String documento = p.substring(62, 77);
            String vencimento = p.substring(77, 85);
            long valor = Long.parseLong(p.substring(85, 100).trim().replaceAll("\\D", ""));
            total += valor;
            saida.add(banco + "0001" + "3" + numero(++sequencial, 5) + "T" + " " + "06" + campo("", 20) + nossoNumero + "1"
                    + documento + vencimento + numero(valor, 15) + banco + campo("", 6) + campo("", 25) + "09" + "0"
                    + numero(0, 15) + campo(nome, 40) + campo("", 10) + numero(0, 15) + campo("", 10) + campo("", 17));
            saida.add(banco + "0001" + "3" + numero(++sequencial, 5) + "U" + " " + "06" + numero(0, 15) + numero(0, 15)
                    + numero(0, 15) + numero(0, 15) + numero(valor, 15) + numero(valor, 15) + numero(0, 15) + numero(0, 15)
                    + hoje + hoje + campo("", 87));
        }
        saida.add(campo(banco + "00015", 17) + numero(sequencial + 2, 6) + numero(total, 17) + campo("", 200));
        saida.add(campo(banco + "99999", 17) + numero(1, 6) + numero(sequencial + 4, 6) + campo("", 211));
        File retorno = new File(pasta, remessa.getName().replaceAll("(?i)\\.REM$", "") + ".RET");
        Files.write(retorno.toPath(), String.join("\r\n", saida).concat("\r\n").getBytes(StandardCharsets.ISO_8859_1));
        return retorno;
    }

    private static String campo(String texto, int tamanho) {
        String t = texto.length() > tamanho ? texto.substring(0, tamanho) : texto;
        StringBuilder sb = new StringBuilder(t);
        while (sb.length() < tamanho) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static String numero(long valor, int tamanho) {
        String t = Long.toString(valor);
        StringBuilder sb = new StringBuilder();
        while (sb.length() + t.length() < tamanho) {
            sb.append('0');
        }
        return sb.append(t).toString();
    }

    public static void main(String[] args) throws Exception {
        File remessa = new File(args[0]);
        File retorno = retornoPago(remessa, remessa.getAbsoluteFile().getParentFile());
        System.out.println(retorno.getAbsolutePath());
    }
}
