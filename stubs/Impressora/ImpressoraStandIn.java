/*
 * Stand-in for the receipt, label and dot-matrix printers the Impressora classes drive. It is not
 * part of the product: it runs on this machine for tries and tests. Two ways in, as the printer
 * classes send:
 *  - a network printer (RAW / JetDirect, TCP 9100, as ImpressoraCupom opens for an IP port): a
 *    loopback listener that appends every byte it receives to a file;
 *  - a shared or local port (\\host\share, LPT1, a device file, as ImpressoraLC, ImpressoraTexto,
 *    ImpressoraEPL, ... open with FileOutputStream): the setting names a plain file, which is the
 *    printer; nothing listens, the file just grows.
 * Either way textoImpresso() turns the bytes received into the text a printer would show, dropping
 * the ESC/POS, ESC/Bema and ESC/P control sequences.
 */
package Impressora;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ImpressoraStandIn implements Runnable {

    private final ServerSocket servidor;
    private final File arquivo;
    private volatile boolean ativo = true;

    /**
     * Listens on 127.0.0.1:porta (9100 for ImpressoraCupom) and appends what arrives to arquivo.
     */
    public ImpressoraStandIn(int porta, File arquivo) throws IOException {
        this("127.0.0.1", porta, arquivo);
    }

    /**
     * Same, on another loopback address of this machine (127.x.y.z), so that runs side by side do
     * not fight over the printer's fixed port.
     */
    public ImpressoraStandIn(String endereco, int porta, File arquivo) throws IOException {
        this.arquivo = arquivo;
        this.servidor = new ServerSocket(porta, 10, InetAddress.getByName(endereco));
        Thread t = new Thread(this, "impressora-standin-" + porta);
        t.setDaemon(true);
        t.start();
    }

    public void run() {
        while (ativo) {
            try (Socket s = servidor.accept(); InputStream in = s.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    b.write(buf, 0, n);
                }
                synchronized (this) {
                    try (FileOutputStream out = new FileOutputStream(arquivo, true)) {
                        out.write(b.toByteArray());
                    }
                }
            } catch (IOException ex) {
                if (ativo) {
                    System.err.println("ImpressoraStandIn: " + ex.getMessage());
                }
            }
        }
    }

    public void parar() throws IOException {
        ativo = false;
        servidor.close();
    }

    /**
     * Text of what a printer file holds: printable bytes (ISO-8859-1) and line feeds; ESC and GS
     * sequences are skipped with their parameters (QR code and raster image data included).
     */
    public static String textoImpresso(File arquivo) throws IOException {
        if (!arquivo.exists()) {
            return "";
        }
        byte[] b = Files.readAllBytes(arquivo.toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int c = b[i] & 0xff;
            if (c == 0x1b || c == 0x1d) {
                i += tamanhoComando(b, i);
            } else {
                if (c == '\n' || c >= 0x20) {
                    out.write(c);
                }
                i++;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static int u(byte[] b, int i) {
        return i < b.length ? b[i] & 0xff : 0;
    }

    /**
     * Length of the control sequence at i: the sequences the printer classes send, with their
     * parameters; any other ESC/GS x takes one parameter byte.
     */
    private static int tamanhoComando(byte[] b, int i) {
        int p = u(b, i);
        int c = u(b, i + 1);
        if (p == 0x1b) {
            switch (c) {
                case '@': case 'w': case 'm': case 'P': case 'M': case 'j':
                    return c == 'j' ? 3 : 2;
                case 'p':
                    return 5;
                case 0x81:
                    return 4 + u(b, i + 2) + u(b, i + 3) * 256;
                default:
                    return 3;
            }
        }
        switch (c) {
            case '(':
                return 5 + u(b, i + 3) + u(b, i + 4) * 256;
            case 'k':
                if (u(b, i + 2) == 'Q') {
                    return 9 + u(b, i + 7) + u(b, i + 8) * 256;
                }
                return 3;
            case 'v':
                return 8 + (u(b, i + 4) + u(b, i + 5) * 256) * (u(b, i + 6) + u(b, i + 7) * 256);
            case 'V':
                return u(b, i + 2) == 66 ? 4 : 3;
            default:
                return 3;
        }
    }

    /**
     * Runs the network printer stand-in by hand: java Impressora.ImpressoraStandIn [porta] [arquivo]
     */
    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        File arquivo = new File(args.length > 1 ? args[1] : "impressora-9100.prn");
        new ImpressoraStandIn(porta, arquivo);
        System.out.println("Impressora de rede em 127.0.0.1:" + porta + " -> " + arquivo.getAbsolutePath());
        Thread.currentThread().join();
    }
}
