/*
 * Stand-in for the label printer port (Argox PPLA, Zebra/Bematech EPL, Elgin BPLB) that
 * EtiquetaImpressao writes to. It is not part of the product: it runs on this machine for tries
 * and tests. The program opens the port named in the PDV settings (impressora_etiqueta_porta) with
 * FileOutputStream once per label job, as it does with a shared printer or LPT port. Here that
 * setting names a named pipe (mkfifo) that this class creates and reads; every byte a job writes
 * is passed on, unchanged, to the network printer stand-in (Impressora.ImpressoraStandIn on
 * 127.0.0.1), which appends it to its file. A plain file would be truncated by each new job.
 */
package Etiqueta;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class EtiquetaPortaStandIn implements Runnable {

    private final File porta;
    private final int portaImpressora;
    private volatile boolean ativo = true;

    /**
     * Creates the pipe at porta (the path to put in the settings) and forwards what arrives to
     * 127.0.0.1:portaImpressora.
     */
    public EtiquetaPortaStandIn(File porta, int portaImpressora) throws Exception {
        this.porta = porta;
        this.portaImpressora = portaImpressora;
        porta.delete();
        Process p = new ProcessBuilder("mkfifo", porta.getPath()).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("mkfifo falhou: " + porta);
        }
        Thread t = new Thread(this, "etiqueta-porta-standin");
        t.setDaemon(true);
        t.start();
    }

    public void run() {
        byte[] buf = new byte[4096];
        InputStream in = null;
        while (ativo) {
            // Opening blocks until a label job opens the port; read returns -1 when every job has
            // closed it. One connection to the printer per opening, so a job arrives in the order
            // it was written. The pipe is opened again before the old end is closed: a job that
            // opens the port in between finds a reader, and what it writes is not dropped.
            try {
                InputStream proximo = new FileInputStream(porta);
                if (in != null) {
                    in.close();
                }
                in = proximo;
                try (Socket s = new Socket(InetAddress.getByName("127.0.0.1"), portaImpressora); OutputStream out = s.getOutputStream()) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (IOException ex) {
                if (ativo) {
                    System.err.println("EtiquetaPortaStandIn: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Removes the pipe; the reading thread is a daemon and ends with the program.
     */
    public void parar() {
        ativo = false;
        porta.delete();
    }
}
