/*
 * Builds a label job as text lines in a file named etiqueta.txt in the working directory, then
 * hands that file to an external print command and deletes it. iniciaImpressao must run first: it
 * creates the file and the auto-flushing PrintWriter that inseriLinha and inseriCodigoBarras
 * append to. finalizaImpressao writes the closing lines, closes both writers, runs the command and
 * waits for it to finish. Each line ends with a carriage return before println adds the platform
 * line separator.
 */
package Impressora;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class ImpressoraPPLA {

    private File file;
    private FileWriter writer;
    private PrintWriter saida;

    public void iniciaImpressao(String AlturaEtiqueta) throws Exception {
        file = new File("etiqueta.txt");
        // A second File object for the same relative path, so the later file.delete() removes the
        // file written here.
        writer = new FileWriter(new File("etiqueta.txt"));
        saida = new PrintWriter(writer, true);
        saida.println("" + (char) (2) + "m" + "\r");
        // height 
        saida.println("" + (char) (2) + "c" + AlturaEtiqueta + "\r");
        saida.println("" + (char) (2) + "L" + "\r");
        saida.println("H11" + "\r");
        saida.println("D11" + "\r");
    }

    public void inseriLinha(String fonte012345678, String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // Fields are joined as given with no padding or checks, so every width comes from the
        // caller's strings, such as the four-digit coordinates ImpressoraPPLA2.main passes.
        saida.println("1" + fonte012345678 + "1100" + 0 + cordenadaYYYY + cordenadaXXXX + texto + "\r");
    }

    public void inseriCodigoBarras(String cordenadaYYYY, String cordenadaXXXX, String texto) {
        // 1+A+codigo de barras+igual+tipo+2-10+Rotacao00+horizontal+vertical+altura+largura+nome
        // EAN13
        saida.println("1A52100" + cordenadaYYYY + cordenadaXXXX + texto + "\r");
    }

    // grava o fim da etiqueta, envia o arquivo com o comando print e o apaga em seguida
    public void finalizaImpressao() throws Exception {
        saida.println("" + (char) (2) + "j" + "\r");
        saida.println("E" + "\r");
        saida.close();
        writer.close();
        // bStatus starts false, so the command always runs and the file is always deleted
        // afterwards.
        boolean bStatus = false;
        if (!bStatus) {
            String comandos = "print etiqueta.txt";
            // Waits for the print command to finish before the file is deleted.
            Runtime.getRuntime().exec(comandos).waitFor();
            bStatus = true;
        }
        if (bStatus) {
            // A fixed half-second pause between the command ending and the delete.
            Thread.sleep(500);
            file.delete();
        }
    }
}
