package CTeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers of the CT-e classes.
 */
public class CTeUtils {

    /**
     * Writes the XML to caminhoArquivo (ISO-8859-1, as the MDF-e files), creating its folder.
     */
    public static void saveXml(String conteudoXml, String caminhoArquivo) throws Exception {
        File arquivo = new File(caminhoArquivo);
        // getParentFile is null for a bare file name, which is then written in the working
        // directory.
        if (arquivo.getParentFile() != null) {
            arquivo.getParentFile().mkdirs();
        }
        // ISO-8859-1 must match the charset assinarArquivo reads the file back with.
        // OutputStreamWriter writes '?' for any character outside Latin-1.
        try (Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arquivo), "ISO-8859-1"))) {
            file.write(conteudoXml);
        }
    }
}
