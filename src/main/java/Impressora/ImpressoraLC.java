package Impressora;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

// Sends text and commands straight to the receipt (roll) printer's port.
// shared port -->  \\192.168.1.101\bema
// usb/serial port -->  LPT1, COM1, /dev/usb/lp0
public class ImpressoraLC {

    static final String ESC = "\u001b";
    static final String GS = "\u001d";

    /**
     * porta is any path FileOutputStream can open, such as a shared printer name, LPT1 or
     * /dev/usb/lp0. A wrong path fails only when the first block is sent.
     */
    private String porta = "";

    public ImpressoraLC(String porta) {
        this.porta = porta;
    }

    /**
     * Each call opens the port, writes one block and closes it again. The port is opened for
     * append, so a shared path that is a plain file keeps every block in the order it was sent.
     */
    private void enviar(byte[] bytes) throws Exception {
        // Opening here, not in the constructor, means no handle is held between prints. The
        // finally block closes it even when the write throws.
        FileOutputStream out = new FileOutputStream(porta, true);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Text and command bytes go one byte a char (ISO-8859-1), so command values above 127 such
     * as the drawer pulse times stay single bytes.
     */
    private void enviar(String comandos) throws Exception {
        // Characters that ISO-8859-1 cannot map are replaced by '?' by getBytes.
        enviar(comandos.getBytes("ISO-8859-1"));
    }

    // plain text (ESC/POS and ESC/Bema both take plain text)
    public void imprimir(String texto) throws Exception {
        enviar(texto);
    }

    public void imprimir2(String texto, boolean isExpandido) throws Exception {
        if (isExpandido) {
            // ESC ! 0x20 sets double width. The ESC ! 0 afterwards resets every print mode, so the
            // next block starts in normal mode.
            enviar(ESC + "!" + (char) 0x20 + texto + ESC + "!" + (char) 0x00);
        } else {
            enviar(texto);
        }
    }

    // Bematech MP-2500/MP-4200: resets the printer before the text
    public void imprimirBema25004200(String texto) throws Exception {
        enviar(ESC + "@" + texto);
    }

    // Bematech: ESC W 1 turns expanded mode on, ESC W 0 turns it off
    public void imprimirBema25004200Expandido(String texto) throws Exception {
        enviar(ESC + "W" + (char) 1 + texto + ESC + "W" + (char) 0);
    }

    public void imprimirSweda(String texto) throws Exception {
        enviar(ESC + "@" + texto);
    }

    // Epson LX-300 (dot matrix, ESC/P): one condensed line a call
    public void imprimirLX300(String texto) throws Exception {
        // 0x0f selects condensed mode. It is sent again before every line, so each call stands on
        // its own.
        enviar((char) 0x0f + texto + "\r\n");
    }

    // generic 58/80mm printers: font B (condensed)
    public void imprimirCondensadoChina(String texto) throws Exception {
        // ESC ! 1 selects font B, and the trailing ESC ! 0 returns to font A.
        enviar(ESC + "!" + (char) 0x01 + texto + ESC + "!" + (char) 0x00);
    }

    // ESC/POS: feed and partial cut
    public void acionaGuilhotina() throws Exception {
        // ESC d 5 feeds five lines before GS V 1 cuts.
        enviar(ESC + "d" + (char) 5 + GS + "V" + (char) 1);
    }

    public void cortaPapel() throws Exception {
        // Four line feeds stand in for ESC d, then GS V 0 makes a full cut.
        enviar("\n\n\n\n" + GS + "V" + (char) 0);
    }

    // Bematech MP-2500: ESC w full cut
    public void acionaGuilhotinaBema2500() throws Exception {
        enviar("\n\n\n\n\n" + ESC + "w");
    }

    // Daruma DR700/DR800: ESC m
    public void acionaGuilhotinaDR700() throws Exception {
        enviar("\n\n\n\n\n" + ESC + "m");
    }

    public void acionaGuilhotinaControlID() throws Exception {
        enviar(ESC + "d" + (char) 5 + GS + "V" + (char) 0);
    }

    public void acionaGuilhotinaElgin() throws Exception {
        enviar(ESC + "d" + (char) 5 + GS + "V" + (char) 1);
    }

    public void acionaGuilhotinaElginVox() throws Exception {
        enviar("\n\n\n\n\n" + ESC + "w");
    }

    // Epson TM-T81: GS V 66 n feeds n dots and cuts
    public void acionaGuilhotinaEpsonT81() throws Exception {
        // The last byte is the feed before the cut, so 0 cuts with no extra feed.
        enviar(GS + "V" + (char) 66 + (char) 0);
    }

    public void acionaGuilhotinaChina() throws Exception {
        enviar("\n\n\n" + GS + "V" + (char) 1);
    }

    // Epson LX-300: form feed
    public void acionaGuilhotinaLX300() throws Exception {
        enviar("" + (char) 0x0c);
    }

    // ESC p m t1 t2: drawer kick pulse
    public void acionaGavetaBema4200EpsonTM20Elgin9() throws Exception {
        // Pin 0, on time 25 and off time 250, in units of 2 ms, gives 50 ms on and 500 ms off.
        enviar(ESC + "p" + (char) 0 + (char) 25 + (char) 250);
    }

    // Bematech MP-2500 / Elgin VOX: ESC v n
    public void acionaGavetaBema2500ElginVOX() throws Exception {
        enviar(ESC + "v" + (char) 140);
    }

    public void acionaGavetaDarumaDR700() throws Exception {
        enviar(ESC + "p");
    }

    public void acionaGavetaSweda() throws Exception {
        enviar(ESC + "p" + (char) 0 + (char) 25 + (char) 250);
    }

    // Daruma DR700/DR800: BEL
    public void bipeDR700DR800() throws Exception {
        enviar("" + (char) 0x07);
    }

    /**
     * ESC/POS QR code (GS ( k): model 2, module size, error level M, store the data, then print
     * it. The data length goes as two bytes, low first.
     */
    private byte[] qrCodeEscPos(String qrCode, int tamanho) throws Exception {
        byte[] dados = qrCode.getBytes("UTF-8");
        // len counts the data plus the three bytes 0x31 0x50 0x30 that follow the length. For
        // example, 100 data bytes give 103.
        int len = dados.length + 3;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // ESC a 1 centres the code, and the ESC a 0 at the end restores left alignment for what
        // follows.
        b.write(new byte[]{0x1b, 0x61, 1});
        b.write(new byte[]{0x1d, 0x28, 0x6b, 4, 0, 0x31, 0x41, 0x32, 0});
        // tamanho goes as a single byte, and the callers here pass 4 or 6.
        b.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x43, (byte) tamanho});
        b.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x45, 0x31});
        // Low byte then high byte: a length of 300 goes as 44, 1.
        b.write(new byte[]{0x1d, 0x28, 0x6b, (byte) (len % 256), (byte) (len / 256), 0x31, 0x50, 0x30});
        b.write(dados);
        b.write(new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x51, 0x30});
        b.write(new byte[]{0x0a, 0x1b, 0x61, 0});
        return b.toByteArray();
    }

    /**
     * Bematech QR code (GS k Q): error level, module size, version auto, encoding, then the data
     * length as two bytes, low first.
     */
    private byte[] qrCodeBema(String qrCode, int tamanho) throws Exception {
        byte[] dados = qrCode.getBytes("UTF-8");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0x1b, 0x61, 1});
        // Unlike the ESC/POS form, this length counts only the data, with no extra bytes.
        b.write(new byte[]{0x1d, 0x6b, 0x51, 2, (byte) tamanho, 0, 1, (byte) (dados.length % 256), (byte) (dados.length / 256)});
        b.write(dados);
        b.write(new byte[]{0x0a, 0x1b, 0x61, 0});
        return b.toByteArray();
    }

    /**
     * Daruma QR code (ESC 0x81): data length as two bytes, low first, module width, error
     * level, then the data.
     */
    private byte[] qrCodeDaruma(String qrCode) throws Exception {
        byte[] dados = qrCode.getBytes("UTF-8");
        // len adds 2 for the width and error-level bytes that precede the data, so 50 data bytes
        // give 52.
        int len = dados.length + 2;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0x1b, 0x6a, 1});
        b.write(new byte[]{0x1b, (byte) 0x81, (byte) (len % 256), (byte) (len / 256), 4, 'M'});
        b.write(dados);
        b.write(new byte[]{0x0a, 0x1b, 0x6a, 0});
        return b.toByteArray();
    }

    public void imprimirQRCodeEpsonT20(String qrCode) throws Exception {
        enviar(qrCodeEscPos(qrCode, 4));
    }

    public void imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(String qrCode) throws Exception {
        enviar(qrCodeEscPos(qrCode, 6));
    }

    public void imprimirQRCodeElginVOX(String qrCode) throws Exception {
        enviar(qrCodeBema(qrCode, 4));
    }

    public void imprimirQRCodeBema42002500(String qrCode) throws Exception {
        enviar(qrCodeBema(qrCode, 4));
    }

    public void imprimirQRCodePixBema4200(String qrCode) throws Exception {
        enviar(qrCodeBema(qrCode, 6));
    }

    public void imprimirQRCodePixBema2500(String qrCode) throws Exception {
        enviar(qrCodeBema(qrCode, 6));
    }

    public void imprimirQRCodeDR700(String qrCode) throws Exception {
        enviar(qrCodeDaruma(qrCode));
    }

    public void imprimirQRCodePixDarumaDR700(String qrCode) throws Exception {
        enviar(qrCodeDaruma(qrCode));
    }

    /**
     * Control iD: the image goes as an ESC/POS raster bit image (GS v 0), one bit a pixel, a dark
     * pixel is a set bit. Width is sent in bytes, both sizes two bytes, low first.
     */
    public void displayControlID(BufferedImage imagem) throws Exception {
        // Width is rounded up to whole bytes. For example, 385 pixels need 49 bytes, and the 7
        // spare bits of each row's last byte stay 0 and print white.
        int larguraBytes = (imagem.getWidth() + 7) / 8;
        int altura = imagem.getHeight();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0x1d, 0x76, 0x30, 0, (byte) (larguraBytes % 256), (byte) (larguraBytes / 256), (byte) (altura % 256), (byte) (altura / 256)});
        for (int y = 0; y < altura; y++) {
            for (int xb = 0; xb < larguraBytes; xb++) {
                int valor = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < imagem.getWidth()) {
                        int rgb = imagem.getRGB(x, y);
                        // A plain average of red, green and blue, with alpha ignored, so a
                        // transparent pixel prints by its stored colour. Below 128 of 255 counts
                        // as dark.
                        int cinza = (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
                        if (cinza < 128) {
                            // The leftmost pixel of each byte goes to the high bit: bit 0 sets
                            // 0x80 and bit 7 sets 0x01.
                            valor |= 0x80 >> bit;
                        }
                    }
                }
                b.write(valor);
            }
        }
        enviar(b.toByteArray());
    }
}
