/*
 * Static helpers that map status codes to Portuguese labels both ways, decode a character-shifted
 * token, read fixed-position fields and a check value from it, and resize an ImageIcon. Every
 * token helper calls decifraToken first, so all substring positions refer to the decoded text with
 * spaces removed.
 */
package Dalterel;

import Mensagens.MsgTelaErro;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class DalterelFuncoes {

    /**
     * One chain maps both ways: a lowercase code gives its label and a label gives its code, e.g.
     * approved -> APROVADO -> approved. Matching is exact and case-sensitive, and null or any
     * other text gives an empty string.
     */
    public static String converteStatusDalterel(String statusDalterel) {

        if (statusDalterel == null) {
            return "";
        }

        if (statusDalterel.equals("pending")) {

            return "PENDENTE";

        } else if (statusDalterel.equals("pendingv")) {

            return "PENDENTE V";

        } else if (statusDalterel.equals("approved")) {

            return "APROVADO";

        } else if (statusDalterel.equals("cancelled")) {

            return "CANCELADO";

        } else if (statusDalterel.equals("expired")) {

            return "EXPIRADO";

        } else if (statusDalterel.equals("refunded")) {

            return "DEVOLVIDO";

        } else if (statusDalterel.equals("refund_pending")) {

            return "DEVOLUÇÃO SOLICITADA";

        } else if (statusDalterel.equals("PENDENTE")) {

            return "pending";

        } else if (statusDalterel.equals("PENDENTE V")) {

            return "pendingv";

        } else if (statusDalterel.equals("APROVADO")) {

            return "approved";

        } else if (statusDalterel.equals("CANCELADO")) {

            return "cancelled";

        } else if (statusDalterel.equals("EXPIRADO")) {

            return "expired";

        } else if (statusDalterel.equals("DEVOLVIDO")) {

            return "refunded";

        } else if (statusDalterel.equals("DEVOLUÇÃO SOLICITADA")) {

            return "refund_pending";

        } else {
            return "";
        }

    }

    // Each character is shifted back in the alphabet by its position in the token
    public static String decifraToken(String token) throws Exception {

        // Spaces are removed first, so the position that sets each shift counts only the remaining
        // characters.
        String auxMensagem = token.replace(" ", "");

        StringBuilder builder = new StringBuilder();

        String alfabeto = "AB0CD1EF2GH3IJ4KL5MN6OP7QR8ST9UVWXYZ";

        int k;

        char[] msg = auxMensagem.toCharArray();

        for (int i = 0; i < auxMensagem.length(); i++) {

            // For example, "AA" gives "AZ": at position 0, A keeps index 0. At position 1, k = 0 -
            // 1 = -1, which wraps to 35, Z. A character missing from alfabeto has index -1 and is
            // not rejected.
            k = alfabeto.indexOf(msg[i]) - i;

            if (k < 0) {
                k = alfabeto.length() + k;
            }

            builder.append(alfabeto.charAt(k));
        }

        return builder.toString();
    }

    // Weighted modulo 11 check of the first 35 digits against the digits 35 to 40
    public static boolean validaDvToken(String chave) throws Exception {

        try {

            // Any failure is caught below and returns false. This covers a null token, decoded
            // text shorter than 40 characters, or a non-digit among the first 40.
            chave = decifraToken(chave);

            int dvToken = Integer.parseInt(chave.substring(35, 40));

            chave = chave.substring(0, 35);

            int[] pesos = {4, 3, 2, 9, 8, 7, 6, 5};

            int somaPonderada = 0;

            for (int i = 0; i < chave.length(); i++) {
                somaPonderada += (pesos[i % 8] * Integer.parseInt(chave.substring(i, i + 1)));
            }

            // dv runs from 1 to 11. For example, a weighted sum of 100 gives 100 % 11 = 1 and dv =
            // 10, which the five digits match only as 00010.
            int dv = 11 - (somaPonderada % 11);

            if (dv != dvToken) {

                return false;

            } else {
                return true;

            }

        } catch (Exception ex) {
            return false;
        }

    }

    public static String getCnpj(String token) throws Exception {
        // Exceptions reach the caller here, unlike in validaDvToken. Decoded characters 0-1 feed
        // getTipoServico, 2-15 feed this method and 16-22 feed getIdToken.
        return decifraToken(token).substring(2, 16);
    }

    public static String getTipoServico(String token) throws Exception {
        return decifraToken(token).substring(0, 2);
    }

    public static String getIdToken(String token) throws Exception {

        String decifraToken = decifraToken(token).substring(16, 23);

        // Parsing drops leading zeros, so 0000123 becomes 123. A non-digit in the range throws
        // NumberFormatException.
        int parseInt = Integer.parseInt(decifraToken);

        StringBuilder s = new StringBuilder();

        s.append(parseInt);

        return s.toString();
    }
    
    public static ImageIcon RedimensionaFoto(int width, int height, ImageIcon imagem) {

        ImageIcon imageIcon = null;

        try {

            Image img = imagem.getImage();

            // If the image is not loaded, getWidth and getHeight return -1, the BufferedImage
            // constructor throws, and the catch below runs.
            BufferedImage imagemOriginal = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);

            Graphics2D grph = (Graphics2D) imagemOriginal.getGraphics();

            grph.drawImage(img, 0, 0, null);
            grph.dispose();

            BufferedImage novaImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);

            Graphics g = novaImage.getGraphics();
            // The image is stretched to exactly width by height, so the aspect ratio changes
            // unless the caller passes proportional sizes.
            g.drawImage(imagemOriginal.getScaledInstance(width, height, 10000), 0, 0, null);
            g.dispose();

            imageIcon = new ImageIcon(novaImage);

            return imageIcon;

        } catch (Exception ex) {
            // imageIcon is assigned only on the success path, so after the error is shown and
            // printed, null is returned.
            new MsgTelaErro(null, true, "Erro ao Carregar Logotipo do Cliente", ex, null, "RedimensionaFotoPropocional").setVisible(true);
            ex.printStackTrace();
            return imageIcon;
        }

    }

}
