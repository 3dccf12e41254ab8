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
 * The accountant's package: the period's authorized and cancelled NF-e go out as XML files, with
 * the NF-e report as PDF, in one zip.
 */
class RelatorioFiscalTest {

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_relfiscal");
    }

    private static void nota(String numero, String chave, String situacao, String cancelXml) throws Exception {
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
        nota("2", "35260311222333000181550010000000021100000025", "Cancelada", "<procEventoNFe versao=\"1.00\"/>");
        nota("3", "35260311222333000181550010000000031100000030", "EM DIGITACAO", null);

        new RelatorioFiscal().gerarXMLContabilidade("1", "2026-03-01", "2026-03-31", "%%", "%%", "%%", "",
                false, true, false, false, false, false, false, "");

        File[] zips = new File("ArquivosFiscais").listFiles((d, n) -> n.endsWith(".zip"));
        assertTrue(zips != null && zips.length == 1);
        ArrayList<String> nomes = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                nomes.add(e.getName().replace('\\', '/'));
            }
        }
        zips[0].delete();
        new File("ArquivosFiscais").delete();
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/1_35260311222333000181550010000000011100000010-procNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("autorizadas/2_35260311222333000181550010000000021100000025-procNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("canceladas/2_35260311222333000181550010000000021100000025-cancNfe.xml")), nomes.toString());
        assertTrue(nomes.stream().noneMatch(n -> n.contains("_35260311222333000181550010000000031100000030")), nomes.toString());
        assertTrue(nomes.stream().anyMatch(n -> n.endsWith("Relatorio_NF-e_Saidas.pdf")), nomes.toString());
    }
}
