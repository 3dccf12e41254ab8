package Etiqueta;

import CyroDor.CyroDor_2;

import Impressora.ImpressoraStandIn;

import Inicializacao.PrincipalTela;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Util.Registry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.menu;
import static CyroDor.SessaoTeste.naTela;
import static CyroDor.SessaoTeste.numero;
import static CyroDor.SessaoTeste.sql;
import static CyroDor.SessaoTeste.textos;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Labels of two products (two copies of the first, one of the second) in the three printer
 * languages. The port in the PDV settings is a pipe whose stand-in hands every job to the printer
 * stand-in; the columns are read back from the coordinates the program sent.
 */
class EtiquetaImpressaoTest {

    private static File impresso;
    private static EtiquetaPortaStandIn porta;
    private static ImpressoraStandIn impressora;
    private static final ArrayList<EtiquetaTemp> lista = new ArrayList<>();

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_etiqueta");
        File dir = Files.createTempDirectory("h9etq").toFile();
        impresso = new File(dir, "impressora.prn");
        impressora = new ImpressoraStandIn(9187, impresso);
        File lpt = new File(dir, "etiqueta.lpt");
        porta = new EtiquetaPortaStandIn(lpt, 9187);
        CyroDor_2.getConfigPdv().setImpressora_etiqueta_porta(lpt.getPath());
        for (int id : new int[]{ARROZ, QUEIJO}) {
            Produto_2 p = new ProdutoDao().getProdutoC(id);
            EtiquetaTemp e = new EtiquetaTemp();
            e.setProduto(p);
            e.setUnidade(p.getUnidade());
            e.setEmpresa(CyroDor_2.getEmpresaSistema());
            e.setCodigo(p.getCodigo());
            e.setCodigo_barras(p.getCodigo_barras());
            e.setPreco1(p.getPreco_venda());
            e.setNomePreco1("VAREJO");
            e.setQtdEtiqueta(id == ARROZ ? 2 : 1);
            lista.add(e);
        }
    }

    @AfterAll
    static void fim() throws Exception {
        porta.parar();
        impressora.parar();
    }

    /** What the printer received, once every expected text has come (a product may be a later job). */
    private static String imprime(ThrowingRunnable r, String... esperados) throws Exception {
        impresso.delete();
        r.run();
        for (int i = 0; i < 30 && !impresso.exists(); i++) {
            Thread.sleep(100);
        }
        String saida;
        int i = 0;
        do {
            Thread.sleep(i++ == 0 ? 400 : 100);
            saida = new String(Files.readAllBytes(impresso.toPath()), StandardCharsets.ISO_8859_1);
        } while (i < 50 && !List.of(esperados).stream().allMatch(saida::contains));
        return saida;
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Distinct x values of the lines whose text matches, in the order sent. */
    private static List<String> colunas(String saida, String regex, String texto) {
        Matcher m = Pattern.compile(regex).matcher(saida);
        ArrayList<String> xs = new ArrayList<>();
        while (m.find()) {
            if (m.group(2).contains(texto)) {
                xs.add(m.group(1));
            }
        }
        return xs;
    }

    @Test
    void pplaDuasColunas() throws Exception {
        String saida = imprime(() -> new EtiquetaImpressao().argoxPPLA40X17mm2Colunas(lista));
        // PPLA text line: 1 font 1100 0 yyyy xxxx text; the product name goes left (0011) then right (0178)
        List<String> xs = colunas(saida, "1\\d11000\\d{4}(\\d{4})([^\\r\\n]*)", "ARROZ");
        assertEquals(List.of("0011", "0178"), xs);
        assertEquals(List.of("0011"), colunas(saida, "1\\d11000\\d{4}(\\d{4})([^\\r\\n]*)", "QUEIJO"));
        // three labels: one job with two, one with one, then the closing empty job
        assertEquals(3, saida.split("\u0002L").length - 1);
    }

    @Test
    void eplTresColunas() throws Exception {
        String saida = imprime(() -> new EtiquetaImpressao().zebraEPL34X23mm3Colunas(lista));
        List<String> xs = colunas(saida, "A(\\d+),140,[^\"]*(\"[^\"]*\")", "");
        assertEquals(List.of("805", "538", "270"), xs);
        assertTrue(saida.contains("B215,080,2,1,2,7,50,N,\"001234\""));
        assertEquals(1, saida.split("\nP").length - 1);
    }

    @Test
    void bplbTresColunas() throws Exception {
        // eight of the first and one of the second: three rows, each its own job on the port
        lista.get(0).setQtdEtiqueta(8);
        String saida;
        try {
            saida = imprime(() -> new EtiquetaImpressao().elginBPLB34X23mm3Colunas(lista));
        } finally {
            lista.get(0).setQtdEtiqueta(2);
        }
        List<String> xs = colunas(saida, "A(\\d+),43,[^\"]*(\"[^\"]*\")", "");
        assertEquals(List.of("23", "287", "560", "23", "287", "560", "23", "287", "560"), xs);
        // each row whole, from its N to its P1, and the rows in the order sent
        assertTrue(saida.matches("(N\n(?:[^NP][^\n]*\n)+P1\n){3}"), saida);
        assertTrue(saida.indexOf("QUEIJO") > saida.lastIndexOf("N\n"));
        assertEquals(List.of("QUEIJO"), colunas(saida, "A560,43,[^\"]*\"( *)(QUEIJO)", "QUEIJO").stream().map(s -> "QUEIJO").collect(Collectors.toList()));
    }

    @Test
    void relatoriosDeEtiquetaEmColunas() throws Exception {
        String rel = System.getProperty("user.dir") + "/rel/";
        for (Object[] r : new Object[][]{{"ETIQUETA_A4_38x22_5_COLUNAS", 5}, {"ETIQUETA_A4_97X28_2_COLUNAS", 2}, {"ETIQUETA_40X17_2_COLUNAS", 2},
            {"ETIQUETA_A4_195X99_3_COLUNAS", 3}, {"ETIQUETA_TERMICA_80x30_1_COLUNA", 1}}) {
            JasperReport j = (JasperReport) JRLoader.loadObjectFromFile(rel + r[0] + ".jasper");
            assertEquals((int) (Integer) r[1], j.getColumnCount(), (String) r[0]);
        }
        new EtiquetaImpressao().etiquetaA4Generica(false, lista);
        assertTrue(fechaVisualizadores().contains("ETIQUETA_GENERICA"));
        assertEquals(3, numero("select count(*) from tabTempEtiqueta"));
    }

    @Test
    void modeloEscolhidoNoMenuEOferecidoDaProximaVez() throws Exception {
        sql("insert into entrada (id,status,id_empresa) values (1,'CC',1)");
        sql("insert into entradadet (id_entrada,id_produto,quantidade) values (1,?,1),(1,?,1)", ARROZ, QUEIJO);
        sql("update produto set preco_venda2 = 24.5 where id = ?", ARROZ);
        new Registry().gravarUltimaEtiquetaSelecionada("Selecione");
        PrincipalTela principal = new PrincipalTela();
        String modelo = "Zebra EPL 100x30mm 1 coluna preços 1 e 2 atacado";
        for (String oferecido : new String[]{"A4 genérica", modelo}) {
            dialogos.clear();
            respostas.addAll(List.of("1", modelo));
            String saida = imprime(() -> naTela(() -> menu(principal, "Estoque", "Etiquetas dos produtos de uma entrada").doClick()), "ARROZ TIPO 1 5KG", "QUEIJO MINAS KG");
            assertTrue(saida.contains("ARROZ TIPO 1 5KG") && saida.contains("QUEIJO MINAS KG") && saida.contains(" 24,50 "), saida);
            assertTrue(dialogos.get(1).endsWith(oferecido), dialogos.toString());
        }
    }

    @Test
    void etiquetaEmColunasTrazNomeBarrasEPreco() throws Exception {
        sql("insert into entrada (id,status,id_empresa) values (2,'CC',1)");
        sql("insert into entradadet (id_entrada,id_produto,quantidade) values (2,?,1),(2,?,1)", ARROZ, QUEIJO);
        respostas.addAll(List.of("2", "A4 38x22mm 5 colunas"));
        naTela(() -> menu(new PrincipalTela(), "Estoque", "Etiquetas dos produtos de uma entrada").doClick());
        // each label, side by side, whole: name, barcode and unit, price
        String etiquetas = String.join("|", textos("ETIQUETA_A4_38x22_5_COLUNAS"));
        assertTrue(etiquetas.matches("(?s).*\\|ARROZ TIPO 1 5KG\\|7891000100011 UN\\|[^|]*25,90\\|QUEIJO MINAS KG\\|2000000012346 UN\\|[^|]*39,90\\|.*"), etiquetas);
    }
}
