/*
 * Part of the payment-provider stand-ins (LC Pay, digital wallets): builds the Pix "copia e cola"
 * code (EMV BR Code with its CRC16) a provider hands out for a charge, and an image for it. The
 * image is a module pattern drawn from the code's SHA-256 (with the three corner squares of a QR
 * code), not a readable QR code: no QR encoder is among the dependencies, and the program only
 * shows and prints it.
 */
package LC_PAY;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;

import javax.imageio.ImageIO;

public class PixCodigo {

    public static String brCode(String chave, String nome, String cidade, double valor, String txid) {
        String conta = campo("00", "br.gov.bcb.pix") + campo("01", chave);
        String codigo = campo("00", "01") + campo("01", "12") + campo("26", conta) + campo("52", "0000") + campo("53", "986")
                + campo("54", String.format(Locale.US, "%.2f", valor)) + campo("58", "BR") + campo("59", nome) + campo("60", cidade)
                + campo("62", campo("05", txid)) + "6304";
        return codigo + String.format("%04X", crc16(codigo.getBytes(StandardCharsets.UTF_8)));
    }

    private static String campo(String id, String valor) {
        // The length takes two digits, so a value over 99 characters breaks the layout; unlike the
        // BR Code rules, no limit is applied to the name (25) or the city (15).
        return id + String.format("%02d", valor.length()) + valor;
    }

    /**
     * CRC16-CCITT (polynomial 0x1021, start 0xFFFF), as the BR Code ends with.
     */
    public static int crc16(byte[] dados) {
        int crc = 0xFFFF;
        for (byte b : dados) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /**
     * A 29x29 module PNG drawn from the code, Base64 encoded.
     */
    public static String imagemBase64(String codigo) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(codigo.getBytes(StandardCharsets.UTF_8));
        int modulos = 29, escala = 8;
        BufferedImage imagem = new BufferedImage(modulos * escala, modulos * escala, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagem.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, imagem.getWidth(), imagem.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < modulos; y++) {
            for (int x = 0; x < modulos; x++) {
                boolean escuro;
                if (canto(x, y) || canto(modulos - 1 - x, y) || canto(x, modulos - 1 - y)) {
                    int d = Math.max(Math.abs((x < 7 ? x : modulos - 1 - x) - 3), Math.abs((y < 7 ? y : modulos - 1 - y) - 3));
                    escuro = d != 2;
                } else {
                    int bit = (y * modulos + x) % (hash.length * 8);
                    escuro = ((hash[bit / 8] >> (bit % 8)) & 1) == 1;
                }
                if (escuro) {
                    g.fillRect(x * escala, y * escala, escala, escala);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", saida);
        return Base64.getEncoder().encodeToString(saida.toByteArray());
    }

    private static boolean canto(int x, int y) {
        return x < 7 && y < 7;
    }
}
