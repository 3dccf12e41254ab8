/*
 * Holds stateless static helpers for NFC-e documents: it creates a working folder tree, translates
 * payment, state and environment codes in both directions, builds three forms of QR-code URL,
 * hashes and encodes text, sends a document by e-mail and classifies CST codes. The QR builders
 * read fields from an Nfce_2 and take the token, the danfe_codcsc value and the base URL from
 * CyroDor_2.getNfceConfig(). They pass the assembled text through getGeraHashSHA1,
 * converteHexaString, getGeraBase64 or digestTextBase64ToHex. The only shared state is the
 * constant HEXAS table used by toHexa. The lookup methods return an empty string for any input
 * they do not know instead of throwing.
 */
package Nfce;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.codec.binary.Base64;

public class NfceFuncoes {

    /**
     * Uppercase hex digits indexed by a nibble value from 0 to 15; toHexa reads it, so these are
     * the digits toHexa returns before any caller lowercases them.
     */
    private static final char[] HEXAS = "0123456789ABCDEF".toCharArray();

    /**
     * Builds the NFCeArq tree relative to the working directory; mkdirs also creates the
     * intermediate envio, canceladas and inutilizadas folders.
     */
    public static void diretorios() {
        File XMLParaTramissao = new File("NFCeArq");
        // The whole tree is created only when NFCeArq is not yet a directory, so if NFCeArq exists
        // but a subfolder is missing, that subfolder is not recreated here. The mkdirs results are
        // ignored, so a failed creation goes unnoticed.
        if (!(XMLParaTramissao.isDirectory())) {
            XMLParaTramissao.mkdirs();

            File assinarParaTramissao = new File("NFCeArq/envio/geradas/");
            assinarParaTramissao.mkdirs();

            File validaParaTramissao = new File("NFCeArq/envio/assinada/");
            validaParaTramissao.mkdirs();

            File retornoTramissao = new File("NFCeArq/envio/retorno/");
            retornoTramissao.mkdirs();

            File tramissaoProcNFe = new File("NFCeArq/NfceProc/");
            tramissaoProcNFe.mkdirs();

            File canceladas = new File("NFCeArq/canceladas/geradas/");
            canceladas.mkdirs();

            File canceladasAssinadas = new File("NFCeArq/canceladas/assinadas/");
            canceladasAssinadas.mkdirs();

            File canceladasRetorno = new File("NFCeArq/canceladas/retorno/");
            canceladasRetorno.mkdirs();

            File canceladasProc = new File("NFCeArq/canceladas/proc/");
            canceladasProc.mkdirs();

            File InutilizadasAssinadas = new File("NFCeArq/inutilizadas/assinadas/");
            InutilizadasAssinadas.mkdirs();

            File InutilizadasGeradas = new File("NFCeArq/inutilizadas/geradas/");
            InutilizadasGeradas.mkdirs();

            File InutilizadasRetorno = new File("NFCeArq/inutilizadas/retorno/");
            InutilizadasRetorno.mkdirs();

            File InutilizadasProc = new File("NFCeArq/inutilizadas/proc/");
            InutilizadasProc.mkdirs();

            File exportadas = new File("NFCeArq/exportadas/");
            exportadas.mkdirs();
        }
    }

    /**
     * Translates in both directions: a payment name gives its two-digit code and a code gives its
     * name, e.g. "cartao de credito" gives "03" and "03" gives "Cartao de Credito". Comparison
     * ignores case, but names must otherwise match the spelling and punctuation shown. Anything
     * else returns an empty string, and a null argument throws NullPointerException.
     */
    public static String getFormaPagamento(String nomeCod) {
        if (nomeCod.equalsIgnoreCase("Dinheiro")) {
            return "01";
        }
        if (nomeCod.equalsIgnoreCase("Cheque")) {
            return "02";
        }
        if (nomeCod.equalsIgnoreCase("Cartao de Credito")) {
            return "03";
        }
        if (nomeCod.equalsIgnoreCase("Cartao de Debito")) {
            return "04";
        }
        if (nomeCod.equalsIgnoreCase("Cartao da Loja")) {
            return "05";
        }
        if (nomeCod.equalsIgnoreCase("Vale Alimentacao")) {
            return "10";
        }
        if (nomeCod.equalsIgnoreCase("Vale Refeicao")) {
            return "11";
        }
        if (nomeCod.equalsIgnoreCase("Vale Presente")) {
            return "12";
        }
        if (nomeCod.equalsIgnoreCase("Vale Combustivel")) {
            return "13";
        }
        if (nomeCod.equalsIgnoreCase("Duplicata Mercantil")) {
            return "14";
        }
        if (nomeCod.equalsIgnoreCase("Boleto Bancario")) {
            return "15";
        }
        if (nomeCod.equalsIgnoreCase("Deposito Bancario")) {
            return "16";
        }
        if (nomeCod.equalsIgnoreCase("PIX - Dinamico")) {
            return "17";
        }
        if (nomeCod.equalsIgnoreCase("Transferencia bancaria, Carteira Digital")) {
            return "18";
        }
        if (nomeCod.equalsIgnoreCase("Programa de fidelidade, Cashback, Credito Virtual")) {
            return "19";
        }
        if (nomeCod.equalsIgnoreCase("PIX - Estatico")) {
            return "20";
        }
        if (nomeCod.equalsIgnoreCase("Credito em loja")) {
            return "21";
        }
        if (nomeCod.equalsIgnoreCase("Pagamento eletronico nao informado")) {
            return "22";
        }
        if (nomeCod.equalsIgnoreCase("Sem Pagamento")) {
            return "90";
        }
        if (nomeCod.equalsIgnoreCase("Outros")) {
            return "99";
        }
        // Reverse direction starts here; since no name is also a code, no input can match both
        // halves.
        if (nomeCod.equalsIgnoreCase("01")) {
            return "Dinheiro";
        }
        if (nomeCod.equalsIgnoreCase("02")) {
            return "Cheque";
        }
        if (nomeCod.equalsIgnoreCase("03")) {
            return "Cartao de Credito";
        }
        if (nomeCod.equalsIgnoreCase("04")) {
            return "Cartao de Debito";
        }
        if (nomeCod.equalsIgnoreCase("05")) {
            return "Cartao da Loja";
        }
        if (nomeCod.equalsIgnoreCase("10")) {
            return "Vale Alimentacao";
        }
        if (nomeCod.equalsIgnoreCase("11")) {
            return "Vale Refeicao";
        }
        if (nomeCod.equalsIgnoreCase("12")) {
            return "Vale Presente";
        }
        if (nomeCod.equalsIgnoreCase("13")) {
            return "Vale Combustivel";
        }
        if (nomeCod.equalsIgnoreCase("14")) {
            return "Duplicata Mercantil";
        }
        if (nomeCod.equalsIgnoreCase("15")) {
            return "Boleto Bancario";
        }
        if (nomeCod.equalsIgnoreCase("16")) {
            return "Deposito Bancario";
        }
        if (nomeCod.equalsIgnoreCase("17")) {
            return "PIX - Dinamico";
        }
        if (nomeCod.equalsIgnoreCase("18")) {
            return "Transferencia bancaria, Carteira Digital";
        }
        if (nomeCod.equalsIgnoreCase("19")) {
            return "Programa de fidelidade, Cashback, Credito Virtual";
        }
        if (nomeCod.equalsIgnoreCase("20")) {
            return "PIX - Estatico";
        }
        if (nomeCod.equalsIgnoreCase("21")) {
            return "Credito em loja";
        }
        if (nomeCod.equalsIgnoreCase("22")) {
            return "Pagamento eletronico nao informado";
        }
        if (nomeCod.equalsIgnoreCase("90")) {
            return "Sem Pagamento";
        }
        if (nomeCod.equalsIgnoreCase("99")) {
            return "Outros";
        }
        return "";
    }

    /**
     * Builds the online QR URL as the base URL plus key|2|tpamb|idtoken|HASH. The danfe_codcsc
     * value is appended to the hashed text with no separator and never appears in the URL itself.
     */
    public static String getURLQRCodeOnline(Nfce_2 nfce) throws Exception {
        String ide_chaNfe = nfce.getIde_chaNfe();
        String nVersao = "2";
        String ide_tpamb = nfce.getIde_tpamb();
        String danfe_idtoken = CyroDor_2.getNfceConfig().getDanfe_idtoken();
        String danfe_codcsc = CyroDor_2.getNfceConfig().getDanfe_codcsc();

        String qr = "";
        qr = qr + ide_chaNfe + "|";
        qr = qr + nVersao + "|";
        qr = qr + ide_tpamb + "|";
        qr = qr + danfe_idtoken;

        // HASH is the 40-digit SHA-1 hex of the pipe-joined fields followed directly by
        // danfe_codcsc, uppercased; for key K, tpamb 1 and token T it hashes "K|2|1|T" plus the
        // code.
        String hc = getGeraHashSHA1(qr + danfe_codcsc).toUpperCase();
        qr = qr + "|" + hc;

        return CyroDor_2.getNfceConfig().getDanfe_urlqrcode() + qr;
    }

    /**
     * Contingency variant: adds the emission day, the note total and the digest value to the
     * pipe-joined text before the token. Unlike the online variant, it uses danfe_codcsc
     * uppercased in the hash input.
     */
    public static String getURLQRCodeContigencia(Nfce_2 nfce) throws Exception {
        String ide_chaNfe = nfce.getIde_chaNfe();
        String nVersao = "2";
        String ide_tpamb = nfce.getIde_tpamb();
        String ide_dhEmi = nfce.getIde_dhEmi();
        String totais_vNF = Funcoes.formatoReal2Casas(nfce.getTotais_vnf());
        // The stored digest text is turned into lowercase hex, character by character, by
        // digestTextBase64ToHex.
        String aut_digVal = digestTextBase64ToHex(nfce.getAut_digVal());
        String danfe_idtoken = CyroDor_2.getNfceConfig().getDanfe_idtoken();
        String danfe_codcsc = CyroDor_2.getNfceConfig().getDanfe_codcsc().toUpperCase();

        String qr = "";
        qr = qr + ide_chaNfe + "|";
        qr = qr + nVersao + "|";
        qr = qr + ide_tpamb + "|";
        // Takes characters 8 and 9 of the emission date-time, which for a value laid out as
        // yyyy-MM-ddTHH:mm:ss are the two day digits; a value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        qr = qr + ide_dhEmi.substring(8, 10) + "|";
        qr = qr + totais_vNF + "|";
        qr = qr + aut_digVal + "|";
        qr = qr + danfe_idtoken;

        String hc = getGeraHashSHA1(qr + danfe_codcsc).toUpperCase();
        qr = qr + "|" + hc;

        return CyroDor_2.getNfceConfig().getDanfe_urlqrcode() + qr;
    }

    /**
     * Builds a query-string style URL with chNFe, nVersao=100, tpAmb, optional cDest, dhEmi, vNF,
     * vICMS, digVal and cIdToken, then appends cHashQRCode computed over a second string hc. hc
     * repeats the same values but leaves out nVersao and cDest, so changing the order or content
     * of one string without the other changes the hash.
     */
    public static String getURlQRCodeDanfe(Nfce_2 nfce) throws Exception {
        String ide_chaNfe = nfce.getIde_chaNfe();
        String ide_tpamb = nfce.getIde_tpamb();
        String ide_dhEmi = nfce.getIde_dhEmi();
        String ide_tpEmis = nfce.getIde_tpEmis();
        String totais_vNF = Funcoes.formatoReal2Casas(nfce.getTotais_vnf());
        String totais_vICMS = Funcoes.formatoReal2Casas(nfce.getTotais_vicms());
        String danfe_idtoken = CyroDor_2.getNfceConfig().getDanfe_idtoken();
        String danfe_codcsc = CyroDor_2.getNfceConfig().getDanfe_codcsc();

        String dados_xml = nfce.getDados_xml();
        String aut_digVal = nfce.getAut_digVal();

        String qr = "";
        qr = qr + "chNFe=" + ide_chaNfe;
        qr = qr + "&nVersao=100";
        qr = qr + "&tpAmb=" + ide_tpamb;
        // cDest is added only when a recipient document exists and is not exactly eleven zeros;
        // any other value, including zeros of another length, is added as is.
        if (nfce.getDest_cpfcnpj() != null) {
            if (!(nfce.getDest_cpfcnpj().equals("00000000000"))) {
                qr = qr + "&cDest=" + nfce.getDest_cpfcnpj();
            }
        }
        // The emission date-time is reformatted by Funcoes.formataDataHoraZone and then written as
        // lowercase hex of its bytes, so every character becomes two digits.
        qr = qr + "&dhEmi=" + converteHexaString(Funcoes.formataDataHoraZone(ide_dhEmi).getBytes());
        qr = qr + "&vNF=" + totais_vNF;
        qr = qr + "&vICMS=" + totais_vICMS;

        // With tpEmis "9" the digest is derived locally: the SHA-1 hex of dados_xml is
        // Base64-encoded as text, so dados_xml must then be non-null. Any other tpEmis uses the
        // stored aut_digVal text, hex-encoded, which must then be non-null.
        if (ide_tpEmis.equals("9")) {
            qr = qr + "&digVal=" + getGeraBase64(getGeraHashSHA1(dados_xml));
        } else {
            qr = qr + "&digVal=" + converteHexaString(aut_digVal.getBytes());
        }
        qr = qr + "&cIdToken=" + danfe_idtoken;

        String hc = "chNFe=" + ide_chaNfe;
        hc = hc + "&tpAmb=" + ide_tpamb;
        hc = hc + "&dhEmi=" + converteHexaString(Funcoes.formataDataHoraZone(ide_dhEmi).getBytes());
        hc = hc + "&vNF=" + totais_vNF;
        hc = hc + "&vICMS=" + totais_vICMS;
        if (ide_tpEmis.equals("9")) {
            hc = hc + "&digVal=" + getGeraBase64(getGeraHashSHA1(dados_xml));
        } else {
            hc = hc + "&digVal=" + converteHexaString(aut_digVal.getBytes());
        }

        // Only in environment "1" is the real token followed directly by danfe_codcsc in the
        // hashed text; every other environment hashes a fixed literal in their place while the URL
        // still carries the real token.
        if (ide_tpamb.equals("1")) {
            hc = hc + "&cIdToken=" + danfe_idtoken + danfe_codcsc;
        } else {
            hc = hc + "&cIdToken=" + "<ID_TOKEN_CSC_HOMOLOGACAO>";
        }
        // The final hash is the uppercased SHA-1 hex of hc.
        qr = qr + "&cHashQRCode=" + getGeraHashSHA1(hc).toUpperCase();

        return CyroDor_2.getNfceConfig().getDanfe_urlqrcode() + qr;
    }

    /**
     * Maps a two-digit numeric state code to its two-letter abbreviation and back, e.g. "35" gives
     * "SP" and "SP" gives "35". Matching is case-sensitive, so "sp" returns an empty string, as
     * does any unknown value; null throws NullPointerException.
     */
    public static String getCodUf(String codUf) {
        if (codUf.equals("12")) {
            return "AC";
        }
        if (codUf.equals("27")) {
            return "AL";
        }
        if (codUf.equals("13")) {
            return "AM";
        }
        if (codUf.equals("16")) {
            return "AP";
        }
        if (codUf.equals("29")) {
            return "BA";
        }
        if (codUf.equals("23")) {
            return "CE";
        }
        if (codUf.equals("53")) {
            return "DF";
        }
        if (codUf.equals("32")) {
            return "ES";
        }
        if (codUf.equals("52")) {
            return "GO";
        }
        if (codUf.equals("21")) {
            return "MA";
        }
        if (codUf.equals("31")) {
            return "MG";
        }
        if (codUf.equals("50")) {
            return "MS";
        }
        if (codUf.equals("51")) {
            return "MT";
        }
        if (codUf.equals("15")) {
            return "PA";
        }
        if (codUf.equals("25")) {
            return "PB";
        }
        if (codUf.equals("26")) {
            return "PE";
        }
        if (codUf.equals("22")) {
            return "PI";
        }
        if (codUf.equals("41")) {
            return "PR";
        }
        if (codUf.equals("33")) {
            return "RJ";
        }
        if (codUf.equals("24")) {
            return "RN";
        }
        if (codUf.equals("11")) {
            return "RO";
        }
        if (codUf.equals("14")) {
            return "RR";
        }
        if (codUf.equals("43")) {
            return "RS";
        }
        if (codUf.equals("42")) {
            return "SC";
        }
        if (codUf.equals("28")) {
            return "SE";
        }
        if (codUf.equals("35")) {
            return "SP";
        }
        if (codUf.equals("17")) {
            return "TO";
        }
        if (codUf.equals("AC")) {
            return "12";
        }
        if (codUf.equals("AL")) {
            return "27";
        }
        if (codUf.equals("AM")) {
            return "13";
        }
        if (codUf.equals("AP")) {
            return "16";
        }
        if (codUf.equals("BA")) {
            return "29";
        }
        if (codUf.equals("CE")) {
            return "23";
        }
        if (codUf.equals("DF")) {
            return "53";
        }
        if (codUf.equals("ES")) {
            return "32";
        }
        if (codUf.equals("GO")) {
            return "52";
        }
        if (codUf.equals("MA")) {
            return "21";
        }
        if (codUf.equals("MG")) {
            return "31";
        }
        if (codUf.equals("MS")) {
            return "50";
        }
        if (codUf.equals("MT")) {
            return "51";
        }
        if (codUf.equals("PA")) {
            return "15";
        }
        if (codUf.equals("PB")) {
            return "25";
        }
        if (codUf.equals("PE")) {
            return "26";
        }
        if (codUf.equals("PI")) {
            return "22";
        }
        if (codUf.equals("PR")) {
            return "41";
        }
        if (codUf.equals("RJ")) {
            return "33";
        }
        if (codUf.equals("RN")) {
            return "24";
        }
        if (codUf.equals("RO")) {
            return "11";
        }
        if (codUf.equals("RR")) {
            return "14";
        }
        if (codUf.equals("RS")) {
            return "43";
        }
        if (codUf.equals("SC")) {
            return "42";
        }
        if (codUf.equals("SE")) {
            return "28";
        }
        if (codUf.equals("SP")) {
            return "35";
        }
        if (codUf.equals("TO")) {
            return "17";
        }

        return "";
    }

    /**
     * Translates environment code "1" or "2" to "Producao" or "Homologacao" and back; matching is
     * case-sensitive, and anything else gives an empty string.
     */
    public static String getTpAmb(String tpAmb) {
        if (tpAmb.equals("1")) {
            return "Producao";
        }

        if (tpAmb.equals("2")) {
            return "Homologacao";
        }

        if (tpAmb.equals("Producao")) {
            return "1";
        }

        if (tpAmb.equals("Homologacao")) {
            return "2";
        }
        return "";
    }

    /**
     * Blank or whitespace-only barcodes become "SEM GTIN"; a non-blank barcode is returned
     * untrimmed, and null throws NullPointerException.
     */
    public static String getSemGtin(String codigoBarras) {
        if (codigoBarras.trim().length() == 0) {
            return "SEM GTIN";
        } else {
            return codigoBarras;
        }
    }

    /**
     * Hex-encodes each byte as two digits via toHexa and lowercases the whole result, e.g. bytes
     * {0x0A, 0xFF} give "0aff"; an empty array gives an empty string.
     */
    public static String converteHexaString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            buffer.append(toHexa(bytes[i]));
        }
        return buffer.toString().toLowerCase();
    }

    /**
     * Splits a byte into nibbles. The unsigned shift and mask keep negative bytes correct: 0xAB
     * (-85 as a byte) widens to 0xFFFFFFAB, so hi becomes 0xA and lo becomes 0xB, giving "AB".
     */
    public static String toHexa(byte bits) {
        int lo = (bits & 0xf);
        int hi = ((bits >>> 4) & 0xf);
        return String.valueOf(HEXAS[hi]) + String.valueOf(HEXAS[lo]);
    }

    /**
     * Returns the SHA-1 digest of the text as 40 lowercase hex digits. The text is turned into
     * bytes with the platform default charset, so non-ASCII input can hash differently on machines
     * with different defaults.
     */
    public static String getGeraHashSHA1(String str) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(str.getBytes());
        StringBuilder s = new StringBuilder();
        byte[] bytes = md.digest();
        for (int i = 0; i < bytes.length; i++) {
            // parteAlta is the high nibble moved back into place. When it is zero, the byte is
            // below 16 and Integer.toHexString would print one digit, so a '0' is added first:
            // byte 0x05 gives "05". For 0xF3 (-13) the sign-extended shift still masks to 15, and
            // 240 | 3 = 243 gives "f3".
            int parteAlta = ((bytes[i] >> 4) & 0xf) << 4;
            int parteBaixa = bytes[i] & 0xf;
            if (parteAlta == 0) {
                s.append('0');
            }
            s.append(Integer.toHexString(parteAlta | parteBaixa));
        }
        return s.toString();
    }

    /**
     * Base64-encodes the text's bytes in the platform default charset with commons-codec, without
     * line breaks, e.g. "abc" gives "YWJj".
     */
    public static String getGeraBase64(String texto) {
        // texto é a string que contém a informação a ser codificada em Base64
        byte[] byteArray = Base64.encodeBase64(texto.getBytes());
        return new String(byteArray);
    }

    /**
     * Writes each UTF-8 byte of the trimmed text as two lowercase hex digits, so "ab=" becomes
     * "61623d" and ASCII input doubles in length.
     */
    private static String digestTextBase64ToHex(String digestValueBase64) {
        byte[] b = digestValueBase64.trim().getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte by : b) {
            sb.append(String.format("%02x", by));
        }
        return sb.toString();
    }

    /**
     * Sends one plain-text message plus one attachment to a single recipient over the session from
     * Funcoes.getEmailSession(); any failure in addressing, reading the file or sending propagates
     * as an exception.
     */
    public static void email(String data, String localAnexo, String nomeAnexo, String email) throws Exception {
        MimeMessage msg = new MimeMessage(Funcoes.getEmailSession());
        // The sender is the configured login, or the session's mail.smtp.user property when the
        // login is empty; the display name is the company's fantasia.
        String emailFrom = CyroDor_2.getConfig().getInternet_email_login().length() == 0 ? Funcoes.getEmailSession().getProperty("mail.smtp.user") : CyroDor_2.getConfig().getInternet_email_login();
        msg.setFrom(new InternetAddress(emailFrom, CyroDor_2.getEmpresaSistema().getFantasia()));
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(email));
        msg.setSentDate(new Date());
        msg.setSubject("XML's (NF-e, NFC-e, CT-e)");

        // data is inserted into the body text exactly as given.
        String m = "\n"
                + "Prezado(a) ,\n"
                + "Segue em anexo, documentos fiscais eletrônico REFERENTE: " + data + "\n"
                + "Além de um arquivo em formato .pdf para fácil visualização.\n"
                + "\n"
                + "\n"
                + "ATENÇÃO: Não responda a esta mensagem, pois se trata de um processo AUTOMÁTICO. Caso queira se \n"
                + "comunicar com nossa empresa.\n"
                + "FONE:  " + CyroDor_2.getEmpresaSistema().getTelefone() + " \n"
                + "EMAIL: " + CyroDor_2.getEmpresaSistema().getEmail() + "\n"
                + "\n"
                + "\n"
                + "LC ERP";

        Multipart mp = new MimeMultipart();
        MimeBodyPart parteMSG = new MimeBodyPart();
        parteMSG.setText(m);

        BodyPart parteAnexoZip = new MimeBodyPart();
        // The path is localAnexo and nomeAnexo joined with no separator, so localAnexo must end
        // with one; the recipient sees only nomeAnexo as the file name.
        FileDataSource file = new FileDataSource(localAnexo + nomeAnexo);
        parteAnexoZip.setDataHandler(new DataHandler(file));
        parteAnexoZip.setFileName(nomeAnexo);

        // The body text goes first and the attachment second in the multipart.
        mp.addBodyPart(parteMSG);
        mp.addBodyPart(parteAnexoZip);

        msg.setContent(mp);
        Transport.send(msg);
    }

    /**
     * Returns true only for the exact three-character strings listed; unpadded forms such as "10",
     * any other value, and null all return false.
     */
    public static boolean temGrupoIBSCBS(String cst) {
        if (cst == null) {
            return false;
        }
        if (cst.equals("000")) {
            return true;
        }
        if (cst.equals("010")) {
            return true;
        }
        if (cst.equals("011")) {
            return true;
        }
        if (cst.equals("200")) {
            return true;
        }
        if (cst.equals("220")) {
            return true;
        }
        if (cst.equals("221")) {
            return true;
        }
        if (cst.equals("222")) {
            return true;
        }
        if (cst.equals("510")) {
            return true;
        }
        if (cst.equals("515")) {
            return true;
        }
        if (cst.equals("550")) {
            return true;
        }
        if (cst.equals("830")) {
            return true;
        }
        return false;
    }

    /**
     * Its true set of 011, 200 and 515 lies inside temGrupoIBSCBS's set, so any CST accepted here
     * is also accepted there; null and other values return false.
     */
    public static boolean temGrupoReducao(String cst) {
        if (cst == null) {
            return false;
        }
        if (cst.equals("011")) {
            return true;
        }
        if (cst.equals("200")) {
            return true;
        }
        if (cst.equals("515")) {
            return true;
        }
        return false;
    }

}
