package Relatorio.Fiscal;

import CyroDor.SessaoTeste;

import Nfe.NfeDao;
import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The accountant's package, as the main window's menu asks for it: the period's authorized and
 * cancelled NF-e and CT-e go out as XML files, with their reports as PDF, in one zip; the NFC-e
 * products report from the Fiscal menu.
 */
class RelatorioFiscalTest {

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_relfiscal");
    }

    /**
     * One NF-e of company 1 dated 10 March 2026 with a fixed processed XML; cancelXml stays null
     * for a note never cancelled.
     */
    private static void nota(String numero, String chave, String situacao, String cancelXml) throws Exception {
        // A PreparedStatement, so the XML's quotes go in unchanged.
        PreparedStatement stmt = new NfeDao().getConnection().prepareStatement("insert into nfe (id_empresa, dados_n_nota, dados_serie, dados_dataemissao, chave_nfe, situacao, xml, cancel_xml, calc_valortotalnota) values (1, ?, '1', '2026-03-10 10:00:00', ?, ?, ?, ?, 21)");
        stmt.setString(1, numero);
        stmt.setString(2, chave);
        stmt.setString(3, situacao);
        stmt.setString(4, "<nfeProc versao=\"4.00\"><NFe/><protNFe/></nfeProc>");
        stmt.setString(5, cancelXml);
        stmt.execute();
        stmt.close();
    }

    @Test
    void pacoteDoContadorComXmlEPdf() throws Exception {
        nota("1", "35260311222333000181550010000000011100000010", "Autorizado o uso da NF-e", null);
        // A cancelled note goes out twice: its authorized XML and its cancellation event, both
        // checked below.
        nota("2", "35260311222333000181550010000000021100000025", "Cancelada", "<procEventoNFe versao=\"1.00\"/>");
        // Still in typing, so it must stay out of the package.
        nota("3", "35260311222333000181550010000000031100000030", "EM DIGITACAO", null);
        // CT-e 7 is authorized and goes out; CT-e 8 is in typing and must not.
        for (String[] c : new String[][]{{"7", "35260311222333000181570010000000071100000070", "Autorizado"}, {"8", "35260311222333000181570010000000081100000080", "EM DIGITACAO"}}) {
            SessaoTeste.sql("insert into cte (id, id_empresa, ide_nct, ide_chaveacesso, ide_situacao, ide_dhemi) values (?, 1, ?, ?, ?, '2026-03-11 09:00:00')", c[0], c[0], c[1], c[2]);
            SessaoTeste.sql("insert into ctexml (id_cte, xml) values (?, '<cteProc versao=\"4.00\"/>')", c[0]);
        }

        // The status filter is a ready SQL list and "%%" matches every value.
        new RelatorioFiscal().gerarXMLContabilidade("1", "2026-03-01", "2026-03-31", "%%", "%%", "('Autorizado','Cancelado')", "",
                true, true, true, true, true, true, true, "%%");

        // The zip is written under ArquivosFiscais in the working directory; exactly one must be
        // there, so a zip left by an earlier run fails this.
        File[] zips = new File("ArquivosFiscais").listFiles((d, n) -> n.endsWith(".zip"));
        assertTrue(zips != null && zips.length == 1);
        ArrayList<String> nomes = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Entry names may use backslashes as separators; they are normalised before the
                // path checks.
                nomes.add(e.getName().replace('\\', '/'));
            }
        }
        // Cleaned up before the asserts, so a failed check leaves nothing behind; the directory
        // delete only works once it is empty.
        zips[0].delete();
        new File("ArquivosFiscais").delete();
        // Names are number, underscore, key, then -procNfe or -cancNfe, under autorizadas or
        // canceladas.
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/1_35260311222333000181550010000000011100000010-procNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/2_35260311222333000181550010000000021100000025-procNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("canceladas/2_35260311222333000181550010000000021100000025-cancNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().noneMatch(n -> n.contains("_35260311222333000181550010000000031100000030")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("Relatorio_NF-e_Saidas.pdf")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("cte/autorizadas/7_35260311222333000181570010000000071100000070-procCte.xml")), nomes.toString());
        assertTrue(nomes.stream().noneMatch(n -> n.contains("_35260311222333000181570010000000081100000080")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("Relatorio_CT-e.pdf")), nomes.toString());
    }

    @Test
    void produtosDasNfceDoPeriodo() throws Exception {
        SessaoTeste.sql("insert into nfce (id, id_empresa, ide_numero, ide_serie, ide_dhEmi, dados_status) values (1, 1, '55', '1', '2026-04-10 17:00:00', 'Autorizado')");
        SessaoTeste.sql("insert into nfcedet (id_nfce, prod_subtotal, icms_vbc, icms_picms, icms_vicms) values (1, 47.38, 47.38, 18, 8.53)");
        // NFC-e 55 of 10 April falls inside the typed April period.
        String t = SessaoTeste.relatorio("REL_FISCAL_NFCE_PRODUTOS", new String[]{"Fiscal", "NFC-e: produtos"}, "01/04/2026", "30/04/2026");
        // Number, series, subtotal, base, rate and ICMS; the rate 18 prints with two decimals as
        // "18,00".
        assertTrue(t.contains("55\n1\n47,38\n47,38\n18,00\n8,53\n"), t);
    }
}
