/*
 * Exercises three fiscal exports against one test database: the accountant's zip of XML and PDF
 * files, the NFC-e products report, and the Sintegra text file started from the main window's
 * menu. Each test seeds its rows with plain SQL, through SessaoTeste.sql or a NfeDao connection,
 * and then triggers the export. It then reads back the file or report text produced and deletes
 * what it wrote. All tests share the database opened once before them, so rows seeded by one stay
 * visible to the others.
 */
package Relatorio.Fiscal;

import CyroDor.SessaoTeste;

import Nfe.NfeDao;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The accountant's package, as the main window's menu asks for it: the period's authorized and
 * cancelled NF-e and CT-e go out as XML files, with their reports as PDF, in one zip; the NFC-e
 * products report from the Fiscal menu.
 */
class RelatorioFiscalTest {

    @BeforeAll
    static void sessao() throws Exception {
        // Runs once for the class, so every test below writes to and reads from this same
        // database.
        SessaoTeste.abre("lc_test_relfiscal");
    }

    /**
     * Inserts one NF-e of company 1, series 1, issued on 10 March with a total of 21; only the
     * number, key, status and cancellation XML vary, and a null cancelXml leaves cancel_xml null.
     */
    private static void nota(String numero, String chave, String situacao, String cancelXml) throws Exception {
        PreparedStatement stmt = new NfeDao().getConnection().prepareStatement("insert into nfe (id_empresa, dados_n_nota, dados_serie, dados_dataemissao, chave_nfe, situacao, xml, cancel_xml, calc_valortotalnota) values (1, ?, '1', '2026-03-10 10:00:00', ?, ?, ?, ?, 21)");
        stmt.setString(1, numero);
        stmt.setString(2, chave);
        stmt.setString(3, situacao);
        // Every note gets the same minimal processed XML, so the zip test checks entry names, not
        // file contents.
        stmt.setString(4, "<nfeProc versao=\"4.00\"><NFe/><protNFe/></nfeProc>");
        stmt.setString(5, cancelXml);
        stmt.execute();
        stmt.close();
    }

    @Test
    void pacoteDoContadorComXmlEPdf() throws Exception {
        // Three notes: one authorized, one cancelled that also has a cancellation event, and one
        // still being typed, which must stay out of the package.
        nota("1", "35260311222333000181550010000000011100000010", "Autorizado o uso da NF-e", null);
        nota("2", "35260311222333000181550010000000021100000025", "Cancelada", "<procEventoNFe versao=\"1.00\"/>");
        nota("3", "35260311222333000181550010000000031100000030", "EM DIGITACAO", null);
        // Two CT-e, ids 7 and 8, each with its XML in ctexml; 7 is authorized and must be
        // exported, 8 is still being typed and must not.
        for (String[] c : new String[][]{{"7", "35260311222333000181570010000000071100000070", "Autorizado"}, {"8", "35260311222333000181570010000000081100000080", "EM DIGITACAO"}}) {
            SessaoTeste.sql("insert into cte (id, id_empresa, ide_nct, ide_chaveacesso, ide_situacao, ide_dhemi) values (?, 1, ?, ?, ?, '2026-03-11 09:00:00')", c[0], c[0], c[1], c[2]);
            SessaoTeste.sql("insert into ctexml (id_cte, xml) values (?, '<cteProc versao=\"4.00\"/>')", c[0]);
        }

        // March 2026 for company 1 covers every row seeded above; the status filter is passed as
        // an SQL IN list.
        new RelatorioFiscal().gerarXMLContabilidade("1", "2026-03-01", "2026-03-31", "%%", "%%", "('Autorizado','Cancelado')", "",
                true, true, true, true, true, true, true, "%%");

        // The export writes into the ArquivosFiscais folder, where exactly one zip is expected.
        File[] zips = new File("ArquivosFiscais").listFiles((d, n) -> n.endsWith(".zip"));
        assertTrue(zips != null && zips.length == 1);
        ArrayList<String> nomes = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Separators are turned into forward slashes, so the endsWith checks hold
                // whichever separator the zip entries were written with.
                nomes.add(e.getName().replace('\\', '/'));
            }
        }
        // The zip and its folder are removed before the asserts, so a failing assert does not
        // leave a second zip behind to break the single-zip check on the next run.
        zips[0].delete();
        new File("ArquivosFiscais").delete();
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/1_35260311222333000181550010000000011100000010-procNfe.xml")), nomes.toString());
        // The cancelled note 2 appears twice: its processed XML under autorizadas and its
        // cancellation event under canceladas.
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/2_35260311222333000181550010000000021100000025-procNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("canceladas/2_35260311222333000181550010000000021100000025-cancNfe.xml")), nomes.toString());
        // Matching an underscore followed by the key rules out note 3 in any folder of the zip.
        assertTrue(nomes.stream().noneMatch(n -> n.contains("_35260311222333000181550010000000031100000030")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("Relatorio_NF-e_Saidas.pdf")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("cte/autorizadas/7_35260311222333000181570010000000071100000070-procCte.xml")), nomes.toString());
        assertTrue(nomes.stream().noneMatch(n -> n.contains("_35260311222333000181570010000000081100000080")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("Relatorio_CT-e.pdf")), nomes.toString());
    }

    @Test
    void produtosDasNfceDoPeriodo() throws Exception {
        // One authorized NFC-e, number 55 and series 1, dated in April, with a single line of
        // 47,38 taxed at 18%, giving 8,53 of ICMS.
        SessaoTeste.sql("insert into nfce (id, id_empresa, ide_numero, ide_serie, ide_dhEmi, dados_status) values (1, 1, '55', '1', '2026-04-10 17:00:00', 'Autorizado')");
        SessaoTeste.sql("insert into nfcedet (id_nfce, prod_subtotal, icms_vbc, icms_picms, icms_vicms) values (1, 47.38, 47.38, 18, 8.53)");
        // The report is opened from the Fiscal menu for April, and its text comes back one cell
        // per line.
        String t = SessaoTeste.relatorio("REL_FISCAL_NFCE_PRODUTOS", new String[]{"Fiscal", "NFC-e: produtos"}, "01/04/2026", "30/04/2026");
        // The expected cells are number, series, subtotal, ICMS base, rate and ICMS value, in
        // Brazilian decimal format.
        assertTrue(t.contains("55\n1\n47,38\n47,38\n18,00\n8,53\n"), t);
    }

    /** The Sintegra file from the Fiscal menu with the notes (50) and the inventory (74) chosen. */
    @Test
    void sintegraComNotasEInventario() throws Exception {
        SessaoTeste.sql("insert into ncm (id, codigo, descricao, ativo) values (1, '10063021', 'ARROZ', '1')");
        SessaoTeste.sql("insert into produto (id, nome, tipo_produto, ativo, id_ncm, id_unidade, preco_custo) values (1, 'ARROZ 5KG', 'PRODUTO', '1', 1, 1, 8), (2, 'FEIJAO 1KG', 'PRODUTO', '1', 1, 1, 4)");
        // Product 1 has 50 in and 20 out, so 30 remain for the inventory records.
        SessaoTeste.sql("insert into estoque (id_empresa, id_produto, operacao, quantidade) values (1, 1, 'E', 50), (1, 1, 'S', 20)");
        SessaoTeste.sql("insert into cliente (id, nome, tipo, cpf_cnpj, ie, ativo, id_empresa, id_estado, id_cidade) values (90, 'CLIENTE TESTE LTDA', 'J', '11444777000161', 'ISENTO', '1', 1, 20, 20)");
        SessaoTeste.sql("insert into nfe (id, id_empresa, destinatario_idcliente, dados_n_nota, dados_serie, dados_dataemissao, situacao) values (90, 1, 90, '90', '1', '2026-05-12 10:00:00', 'Autorizado o uso da NF-e')");
        // The note sells 2 of product 2 for a total of 8 under CFOP 5102; this line yields the 54
        // record and the note's 75 record.
        SessaoTeste.sql("insert into nfedet (id_nfe, id_produto, id_ncm, id_cfop, id_cst, item, quantidade, total) values (90, 2, 1, (select id from cfop where codigocfop = '5102'), 13, '1', 2, 8)");

        // These answers go into the dialog's text fields in the order acha visits them; the last
        // one names the output file.
        String[] textos = {"01/05/2026", "31/05/2026", "31/05/2026", "3", "3", "1", "SINTEGRA_TESTE.txt"};
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            // The robot acts only on a window that holds a JOptionPane, which is the Sintegra
            // parameters dialog.
            if (SessaoTeste.acha(w, javax.swing.JOptionPane.class, p -> true) != null) {
                int[] i = {0};
                // The predicate always returns false, so acha walks every text field and fills
                // each with the next answer.
                SessaoTeste.acha(w, javax.swing.JTextField.class, c -> {
                    c.setText(textos[i[0]++]);
                    return false;
                });
                // Ticks the box labelled 74 so the inventory records are included.
                SessaoTeste.acha(w, javax.swing.JCheckBox.class, c -> "74".equals(c.getText())).setSelected(true);
                SessaoTeste.clica(w, "OK");
            }
        });
        try {
            SessaoTeste.menu(new Inicializacao.PrincipalTela(), "Fiscal", "Sintegra: gerar arquivo").doClick();
        } finally {
            // Cancelling in finally stops the robot from acting on windows opened by later tests.
            robo.cancel();
        }
        // The generated file lands under SellavoArq with the name typed into the dialog.
        File arquivo = new File("SellavoArq/SINTEGRA_TESTE.txt");
        List<String> linhas = Files.readAllLines(arquivo.toPath());
        arquivo.delete();
        // 10, 11, 50, 54, 74, the inventory's 75 and the note's 75, then a single 90 that counts them all.
        assertEquals(List.of("10", "11", "50", "54", "74", "75", "75", "90"), linhas.stream().map(l -> l.substring(0, 2)).toList(), linhas.toString());
        // Record 90 pairs each record type with a count padded to eight digits: 50 once, 51 none,
        // 53 none, 54 once, 61 none, 74 once, 75 twice, and 99 with the 8 lines of the file.
        assertTrue(linhas.get(7).contains("50000000015100000000530000000054000000016100000000740000000175000000029900000008"), linhas.get(7));
    }
}
