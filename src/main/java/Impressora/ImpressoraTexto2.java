/*
 * Writes raw text bytes to a port or share path that the constructor opens once. setaddTexto
 * appends each string's bytes, and close releases the stream. Failures to open, write or close are
 * logged and never thrown, so callers get no signal of a lost print. The nested drivImp types hold
 * control strings for each printer model. Callers concatenate them into the text, as main does
 * with NL and cEject.
 */
package Impressora;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImpressoraTexto2 {

    //digitar para porta compartilhada-->  \\192.168.1.35\bema
    //digitar para porta usb--->  SS4305
    
    private String Porta = "";
    private FileOutputStream Impressora = null;

    /**
     * Returns whether the stream opened. On failure Impressora stays null and the exception is
     * only logged.
     */
    private boolean open() {
        try {
            Impressora = new FileOutputStream(Porta);
            return true;
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ImpressoraTexto.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    public ImpressoraTexto2(String Porta) {
        this.Porta = Porta;
        // The result of open is ignored; if it fails the stream stays null and setaddTexto and
        // close do nothing.
        open();
    }

    public String getPorta() {
        return Porta;
    }
    
    /**
     * A failed write is logged and the method returns normally, so later calls keep writing after
     * a gap in the output.
     */
    public void setaddTexto(String Texto) {
        try {
            if (Impressora == null) {
                return;
            }
            // getBytes uses the platform default charset, so the bytes sent for accented
            // characters depend on the machine running the code.
            byte[] bytes = Texto.getBytes();
            Impressora.write(bytes);
        } catch (IOException ex) {
            Logger.getLogger(ImpressoraTexto.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The field is not reset to null, so a setaddTexto after close reaches the closed stream and
     * its IOException is only logged.
     */
    public void close() {
        try {
            if (Impressora != null) {
                Impressora.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(ImpressoraTexto.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // sequencias de controle de cada modelo de impressora
    public abstract static class drivImp {

        /**
         * Public mutable fields set only in subclass constructors. Any field a subclass leaves
         * unset stays null and prints as "null" when concatenated.
         */
        public String NL;
        public String cReset;
        public String cEject;
        public String c10cpi;
        public String c12cpi;
        public String c17cpi;
        public String cIExpandido;
        public String cFExpandido;
        public String cINegrito;
        public String cFNegrito;
        public String cIItalico;
        public String cFItalico;
    }

    /**
     * Several Epson settings are single control characters, while HPDJ600 uses escape-prefixed
     * text sequences for every setting.
     */
    static class Epson extends drivImp {

        public Epson() {
            // Line feed comes before carriage return in both drivers.
            NL = "\n\r";
            cReset = (char) 0 + ""; //nul   (null en ASCII)                                                      
            cEject = (char) 12 + "";
            c10cpi = (char) 18 + ""; //dc2
            c12cpi = (char) 27 + "M";
            c17cpi = (char) 27 + "" + (char) 15;// 15: si
            cIExpandido = (char) 14 + "";// 14: so
            cFExpandido = (char) 20 + "";
            cINegrito = (char) 27 + "G";
            cFNegrito = (char) 27 + "H";
            cIItalico = (char) 27 + "4";
            cFItalico = (char) 27 + "5";
        }
    }

    static class HPDJ600 extends drivImp {

        public HPDJ600() {
            NL = "\n\r";
            cReset = (char) 27 + "E";
            cEject = (char) 12 + "";
            c10cpi = (char) 27 + "(s10H";
            c12cpi = (char) 27 + "(s12H";
            c17cpi = (char) 27 + "(s16.67H";
            cIExpandido = (char) 27 + "&d1D";
            cFExpandido = (char) 27 + "&d@";
            cINegrito = (char) 27 + "(s3B";
            cFNegrito = (char) 27 + "(s0B";
            cIItalico = (char) 27 + "(s1S";
            cFItalico = (char) 27 + "(s0S";
        }
    }

    public static void main(String[] args) {
        ImpressoraTexto2 Imp = new ImpressoraTexto2("\\\\192.168.1.35\\bema");
        drivImp ImpDrv = new Epson();
        // Sends 20 numbered lines, 0 through 19, each ended by the driver's NL, then the eject
        // string before closing.
        for (int i = 0; i < 20; i++) {
            Imp.setaddTexto("..................Linha  " + Integer.toString(i) + ImpDrv.NL);
        }
        Imp.setaddTexto(ImpDrv.cEject);
        Imp.close();
    }
}
