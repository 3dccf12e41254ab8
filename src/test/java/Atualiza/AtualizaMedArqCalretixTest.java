/*
 * Builds a two-line fixed-width price file in ISO-8859-1 with linha and campo, runs it through
 * AtualizaMedArqCalretixDao.inicia, then reads the produto table. The product whose codigo_med
 * matches the first line must take the file's price and cost and keep its previous price in
 * preco_antigo. The second line, whose code matches no product, must come back as a new row found
 * by its barcode. A second test calls AtualizaMedArqLcDao.atualizarMedicamento directly. Both
 * tests depend on the two products inserted once in sessao.
 */
package Atualiza;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.numero;
import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Price update from the medicine price file (fixed-width lines): a medicine already registered
 * gets the new cost and price, one not registered is created.
 */
class AtualizaMedArqCalretixTest {

    /**
     * Runs once before the tests: product 100010 carries codigo_med 000777, matching the first
     * file line, and product 100020 is updated in the second test; both are seeded with
     * med_podeatualizar 'S'.
     */
    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_atualiza");
        sql("insert into produto (id,nome,codigo,codigo_barras,codigo_med,preco_venda,preco_custo,ativo,id_categoria,med_podeatualizar) "
                + "values (100010,'DIPIRONA 500MG','100010','7896000000011','000777',9.90,5.00,'1',1,'S')");
        sql("insert into produto (id,nome,codigo,codigo_barras,codigo_med,preco_venda,preco_custo,ativo,id_categoria,med_podeatualizar) "
                + "values (100020,'AMOXICILINA 500MG','100020','7896000000035','000999',20.00,11.00,'1',1,'S')");
    }

    /**
     * Starts from 173 spaces and writes each field at its fixed offset and width, so the line
     * length stays 173; columns 68 to 77 are never written and stay blank.
     */
    private static String linha(String codigo, String nome, String fabricante, String apresentacao, String venda, String edicao, String custo, String barras) {
        StringBuilder l = new StringBuilder(" ".repeat(173));
        campo(l, 0, codigo, 6);
        campo(l, 6, "1", 1);
        campo(l, 7, nome, 16);
        campo(l, 23, "0000000001", 10);
        campo(l, 33, fabricante, 10);
        campo(l, 43, apresentacao, 15);
        campo(l, 58, venda, 10);
        campo(l, 78, "0", 3);
        campo(l, 81, "1", 1);
        campo(l, 82, "001", 3);
        campo(l, 85, edicao, 3);
        campo(l, 88, "20261201", 8);
        campo(l, 96, custo, 10);
        campo(l, 106, barras, 14);
        campo(l, 120, "00", 2);
        campo(l, 122, "0", 1);
        campo(l, 123, "PRINCIPIO ATIVO", 50);
        return l.toString();
    }

    /**
     * Pads the value with tamanho spaces and cuts it back to tamanho, so a short value is
     * left-aligned and space-filled and a long one is truncated: "DIPIRONA" in a width of 16
     * becomes the word plus 8 spaces.
     */
    private static void campo(StringBuilder l, int inicio, String valor, int tamanho) {
        l.replace(inicio, inicio + tamanho, (valor + " ".repeat(tamanho)).substring(0, tamanho));
    }

    @Test
    void arquivoDePrecosAtualizaECadastra() throws Exception {
        File arq = File.createTempFile("h9precos", ".txt");
        Files.write(arq.toPath(), Arrays.asList(
                linha("000777", "DIPIRONA", "MEDLEY", "500MG CX 10", "12.50", "002", "7.10", "7896000000011"),
                linha("000888", "PARACETAMOL", "EMS", "750MG CX 20", "15.80", "002", "9.00", "7896000000028")), StandardCharsets.ISO_8859_1);
        // The screen is built before the run because the status checked afterwards is read from
        // its static label jlb_status.
        new AtualizaMedArqCalretixTela(null, false);
        new AtualizaMedArqCalretixDao().inicia(arq.getPath(), false, false, true, "1");
        assertEquals("Atualização Concluída...", AtualizaMedArqCalretixTela.jlb_status.getText());
        assertEquals(12.5, numero("select preco_venda from produto where id = 100010"), 0.0001);
        assertEquals(7.1, numero("select preco_custo from produto where id = 100010"), 0.0001);
        // The seeded preco_venda of 9.90 must move to preco_antigo, while the file's 12.50 and
        // 7.10 become the new price and cost.
        assertEquals(9.9, numero("select preco_antigo from produto where id = 100010"), 0.0001);
        // Code 000888 has no product row, so the created product is found by the barcode from its
        // file line.
        assertEquals(15.8, numero("select preco_venda from produto where codigo_barras = '7896000000028'"), 0.0001);
        assertTrue(dialogos.stream().anyMatch(d -> d.contains("Medicamentos atualizados com sucesso")));
    }

    @Test
    void atualizacaoDoArquivoLcGuardaOPrecoAntigo() throws Exception {
        AtualizaMedArqLc med = new AtualizaMedArqLc();
        med.setId_produto(100020);
        med.setPreco_custo(12.00);
        med.setPreco_venda(22.50);
        med.setMargem_lucro(87.5);
        med.setLista("POSITIVA");
        med.setReferencia("2026-12-01");
        med.setCategoriaNome("GENERICO");
        med.setVersao("002");
        // Seeded at 20.00, product 100020 must end with the new 22.50 as its price and 20.00 as
        // preco_antigo.
        new AtualizaMedArqLcDao().atualizarMedicamento(med, "1", true, true, true, false, false);
        assertEquals(22.5, numero("select preco_venda from produto where id = 100020"), 0.0001);
        assertEquals(20.0, numero("select preco_antigo from produto where id = 100020"), 0.0001);
    }
}
