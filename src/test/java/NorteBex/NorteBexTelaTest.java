/*
 * Drives NorteBexTela's Gerar button by reaching its fields by name through SessaoTeste.campo,
 * while messages shown go into EstoqueTeste's static dialogos list. A click with no model chosen
 * must show a refusal and leave the temp folder empty; after picking combo index 2, PRICETAB.txt
 * must appear there.
 */
package NorteBex;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JComboBox;

import newpackage.CampoTexto;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.campo;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The price terminal screen: "Gerar" without a model is refused; with the Gertec model the file
 * lands in the folder typed in the screen.
 */
class NorteBexTelaTest {

    @BeforeAll
    static void sessao() throws Exception {
        // abre comes from the wildcard static import of EstoqueTeste.
        abre("lc_test_nortebex");
    }

    @Test
    void geraArquivoDoTerminal() throws Exception {
        File pasta = Files.createTempDirectory("h9term").toFile();
        NorteBexTela tela = new NorteBexTela(null);
        ((CampoTexto) campo(tela, "campoTexto1")).setText(pasta.getPath());
        // Cleared so only messages from this click are counted.
        dialogos.clear();
        ((JButton) campo(tela, "jButton2")).doClick();
        // Gives the click 400 ms to show its message before the list is read.
        Thread.sleep(400);
        assertTrue(dialogos.stream().anyMatch(d -> d.contains("Selecione um modelo de terminal de consulta")), dialogos.toString());
        assertEquals(0, pasta.list().length);

        ((JComboBox) campo(tela, "jComboBox1")).setSelectedIndex(2);
        ((JButton) campo(tela, "jButton2")).doClick();
        Thread.sleep(400);
        // Line index 1 is checked, read as ISO-8859-1.
        assertEquals("2000000012346|QUEIJO MINAS KG|39.90|", Files.readAllLines(new File(pasta, "PRICETAB.txt").toPath(), StandardCharsets.ISO_8859_1).get(1));
        assertTrue(dialogos.stream().anyMatch(d -> d.contains("Arquivo gerado com sucesso")));
        tela.dispose();
    }
}
