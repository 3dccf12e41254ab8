package Balanca;

import NorteBex.NorteBexProcesso;

import Produto.Produto_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        sql("update produto set pode_balanca = 'S', pode_fracionado = 'N', qtd_diasvalidade = '0' where id = ?", ARROZ);
        pasta = Files.createTempDirectory("h9bal").toFile();
    }

    @Test
    void toledoSemNutricionalGravaTxitens() throws Exception {
        ArrayList<Produto_2> lista = new BalancaDao().getListaProdutoBalanca(1);
        assertEquals(2, lista.size());
        new File(pasta, "ITENSMGV.txt").createNewFile();
        String msg = new BalancaProcesso().toledo("CODIGO", lista, pasta.getPath());
        assertTrue(msg.startsWith("TXITENS.txt"));
        List<String> linhas = Files.readAllLines(new File(pasta, "TXITENS.txt").toPath(), StandardCharsets.ISO_8859_1);
        assertEquals(2, linhas.size());
        // department 01, label 03, type 0 = sold by weight (fractioned), code 001234, then price and days
        assertTrue(linhas.get(1).startsWith("01030001234"), linhas.get(1));
        assertTrue(linhas.get(1).contains("QUEIJO MINAS KG"));
        assertTrue(linhas.get(0).startsWith("01031100001"), linhas.get(0));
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
        assertEquals(List.of("7891000100011|ARROZ TIPO 1 5KG|25.90|", "2000000012346|QUEIJO MINAS KG|39.90|"), gertec);
        assertEquals("7891000100011;ARROZ TIPO 1 5KG;25.90;0;0;0", Files.readAllLines(new File(t, "produtos.lgd").toPath()).get(0));
        assertEquals("2000000012346;QUEIJO MINAS KG;39.90", Files.readAllLines(new File(t, "produtos.csv").toPath()).get(1));
    }
}
