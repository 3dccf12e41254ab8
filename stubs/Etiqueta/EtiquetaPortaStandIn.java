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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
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
        // The pipe is held open for reading and writing: a job's open never waits for a reader and
        // no byte is left in the pipe between two jobs. A job is what is written until the pipe
        // stays empty for 200 ms; each goes to the printer in a connection of its own, in order.
        try (RandomAccessFile pipe = new RandomAccessFile(porta, "rw"); FileInputStream in = new FileInputStream(pipe.getFD())) {
            while (ativo) {
                ByteArrayOutputStream job = new ByteArrayOutputStream();
                do {
                    job.write(buf, 0, in.read(buf));
                    Thread.sleep(200);
                } while (in.available() > 0);
                try (Socket s = new Socket(InetAddress.getByName("127.0.0.1"), portaImpressora); OutputStream out = s.getOutputStream()) {
                    out.write(job.toByteArray());
                }
            }
        } catch (Exception ex) {
            if (ativo) {
                System.err.println("EtiquetaPortaStandIn: " + ex.getMessage());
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
