package Impressora;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

// envia texto direto para a porta da impressora
public class ImpressoraTexto {

    /**
     * Any failure to open leaves the stream null, so every later write or close is skipped.
     */
    private String porta = "";
    private FileOutputStream impressora = null;

    // porta compartilhada-->  \\192.168.1.101\bema
    // porta usb--->  SS4305
    private boolean open() {
        try {
            // The port name is opened as a file, so a device name or a shared path like
            // \\host\share both work.
            impressora = new FileOutputStream(porta);
            return true;
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null,
                    "erro na comunica\u00E7\u00E3o: " + ex.getMessage(),
                    "Erro", 0);
            return false;
        }
    }

    // corta papel ou ativa IMPRESSAO EM ETIQUETA 
    public void acionarGuilhotina() {
        // Sends ESC m, which cuts the paper or switches to label mode depending on the printer.
        imprimirTexto("\u001bm");
    }

    public ImpressoraTexto(String Porta) {
        porta = Porta;
        open();
    }

    public void imprimirTexto(String Texto) {
        if (impressora == null) {
            return;
        }
        try {
            // getBytes uses the platform charset, so accented text depends on the machine's
            // encoding matching the printer.
            byte[] bytes = Texto.getBytes();
            impressora.write(bytes);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "erro: " + ex.getMessage());
        }
    }

    public void fechar() {
        if (impressora == null) {
            return;
        }
        try {
            impressora.close();
        } catch (IOException ex) {
            Logger.getLogger(ImpressoraTexto.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void main(String[] args) {
        ImpressoraTexto imp = new ImpressoraTexto("\\\\192.168.1.101\\bema");
        imp.imprimirTexto("AAAAAAAAAAAAAAAA");
        imp.fechar();
    }
}
