/*
 * JUnit tests that open the lc_test_balanca session, mark one product for scale export and check
 * the text files written into a temporary folder. One test drives the main window's export menu
 * once per scale brand, queuing the brand name in respostas while a timer approves any file
 * chooser, then compares the two lines each file holds. The other test calls NorteBexProcesso
 * directly for the price-terminal formats. Both tests share the folder created once in the
 * @BeforeAll method.
 */
package Balanca;

import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import NorteBex.NorteBexProcesso;

import Util.Registry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Timer;
import java.util.stream.Collectors;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Export of the products to a scale (the files its loading program reads from a folder) and to
 * the price terminals, into folders set on this machine.
 */
class BalancaProcessoTest {

    private static File pasta;

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_balanca");
        // Makes ARROZ eligible for the scale, not fractional and with no validity days, which
        // matches the zero validity digits in its expected lines below.
        sql("update produto set pode_balanca = 'S', pode_fracionado = 'N', qtd_diasvalidade = '0' where id = ?", ARROZ);
        // A fresh temporary folder keeps files left by earlier runs from passing the checks.
        pasta = Files.createTempDirectory("h9bal").toFile();
    }

    @Test
    void cadaBalancaPeloMenuGravaSeuArquivo() throws Exception {
        // the folder chosen last is offered again and taken as it is
        new Registry().gravarLocalArquivoBalanca(pasta.getPath());
        // robo is given a callback that approves any JFileChooser it finds, so the export goes
        // ahead without a user choosing the folder; the timer is cancelled in the finally block.
        Timer abre = SessaoTeste.robo(dialogos, w -> {
            JFileChooser escolha = SessaoTeste.acha(w, JFileChooser.class, c -> true);
            if (escolha != null) {
                escolha.approveSelection();
            }
        });
        // A stray ITENSMGV.txt is placed in the folder, and the last assertion expects the exports
        // to have removed it.
        new File(pasta, "ITENSMGV.txt").createNewFile();
        PrincipalTela principal = new PrincipalTela();
        // type 1 = by unit / 0 = by weight (P/U for Filizola), code, price in cents (7 digits for
        // Filizola, 6 for the others), validity days, name
        String[][] balancas = {{"Toledo", "TXITENS.txt", "01031100001002590000ARROZ TIPO 1 5KG", "01030001234003990015QUEIJO MINAS KG"},
            {"Filizola", "CADTXT.txt", "100001UARROZ TIPO 1 5KG      0002590000", "001234PQUEIJO MINAS KG       0003990015"},
            {"Ramuza", "RAMUSA_PRODUTOS.txt", "01011100001002590000ARROZ TIPO 1 5KG", "01010001234003990000QUEIJO MINAS KG"},
            {"Urano", "TXITENS.txt", "01031100001002590000ARROZ TIPO 1 5KG", "01030001234003990015QUEIJO MINAS KG"}};
        try {
            for (String[] b : balancas) {
                // Deleting the expected file first makes the read below prove this run wrote it;
                // Toledo and Urano both write TXITENS.txt.
                new File(pasta, b[1]).delete();
                respostas.add(b[0]);
                SessaoTeste.naTela(() -> SessaoTeste.menu(principal, "Estoque", "Exportar para balança").doClick());
                List<String> linhas = Files.readAllLines(new File(pasta, b[1]).toPath(), StandardCharsets.ISO_8859_1);
                // Trailing spaces are stripped because the fixed-width lines can be padded; b[0]
                // names the brand in the failure message.
                assertEquals(List.of(b[2], b[3]), linhas.stream().map(String::stripTrailing).collect(Collectors.toList()), b[0]);
                // The last dialog must name the file and report 2, one per exported product.
                assertTrue(dialogos.get(dialogos.size() - 1).contains("Gerado: " + b[1] + " (2)"), dialogos.toString());
            }
        } finally {
            abre.cancel();
        }
        assertFalse(new File(pasta, "ITENSMGV.txt").exists());
    }

    @Test
    void terminaisDeConsultaDePreco() throws Exception {
        File t = new File(pasta, "terminal");
        t.mkdirs();
        NorteBexProcesso p = new NorteBexProcesso();
        p.gerarGertekBuscaPreco(1, t.getPath());
        p.gerarSwedaECD2000(1, t.getPath());
        List<String> gertec = Files.readAllLines(new File(t, "PRICETAB.txt").toPath(), StandardCharsets.ISO_8859_1);
        // The price-terminal file is pipe-separated, with a dot as decimal mark and a trailing
        // pipe on each line.
        assertEquals(List.of("7891000100011|ARROZ TIPO 1 5KG|25.90|", "2000000012346|QUEIJO MINAS KG|39.90|"), gertec);
        assertEquals("7891000100011;ARROZ TIPO 1 5KG;25.90;0;0;0", Files.readAllLines(new File(t, "produtos.lgd").toPath()).get(0));
        // get(1) takes the second line of the CSV file.
        assertEquals("2000000012346;QUEIJO MINAS KG;39.90", Files.readAllLines(new File(t, "produtos.csv").toPath()).get(1));
    }
}
