/*
 * Drives the XML purchase-entry screen from file selection to saving. The setup writes a copy of a
 * bundled NF-e resource, with the company CNPJ filled in, to a temp file, and localizaXml answers
 * the screen's file chooser with that file from a Swing timer. The main test first loads the file
 * without an entry type and expects the warning. It then loads again with the type and stock
 * location set, concludes, saves through the DAO, checks stock, payables and the lot, and prints.
 * Finally it loads the same file on a second screen to get the duplicate refusal. The second test
 * edits the XML text and parses it directly.
 */
package Entrada;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.acha;
import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.numero;
import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Purchase entry from an NF-e XML with two items (one with a lot) and two installments: the file
 * is picked in the screen's file chooser, the products are linked by barcode, the entry is saved
 * as concluded and printed. Once without the entry type (the screen's check) and once with the
 * same note again (refused).
 */
class EntradaXmlTelaTest {

    private static File xml;

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_entradaxml");
        // insert ignore leaves any existing rows with these ids alone, so the statement does not
        // fail when they are already there.
        sql("insert ignore into ncm (id,codigo,descricao) values (1,'10063021','ARROZ'),(2,'04069010','QUEIJO')");
        // The placeholder is replaced by the system company's CNPJ with its mask removed, so the
        // note names the company the screen runs for.
        String texto = new String(EntradaXmlTelaTest.class.getResourceAsStream("/Entrada/nfe_4501.xml").readAllBytes(), StandardCharsets.UTF_8)
                .replace("CNPJ_EMPRESA", Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()));
        // The path is kept in a static field, so both tests and every localizaXml call use the
        // same file.
        xml = File.createTempFile("nfe_4501_", ".xml");
        Files.write(xml.toPath(), texto.getBytes(StandardCharsets.UTF_8));
    }

    /** Clicks "localizar XML" and answers the file chooser with the test's XML. */
    private static void localizaXml(EntradaXmlTela tela) throws Exception {
        // The timer runs on the event thread every 200 ms while doClick waits on the chooser. It
        // looks for a showing window that holds a JFileChooser, selects the XML, approves it and
        // stops itself.
        Timer t = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                JFileChooser fc = w.isShowing() ? acha(w, JFileChooser.class, x -> true) : null;
                if (fc != null) {
                    fc.setSelectedFile(xml);
                    fc.approveSelection();
                    ((Timer) e.getSource()).stop();
                }
            }
        });
        // an error in one tick must not stop the ticks that follow (a coalescing timer would)
        t.setCoalesce(false);
        t.start();
        try {
            ((JButton) campo(tela, "jb_localizarXml")).doClick();
        } finally {
            // Stopped in finally so that a failed click leaves no timer ticking into later code.
            t.stop();
        }
    }

    @Test
    void entradaPorXmlComLoteEParcelas() throws Exception {
        // dialogos comes from EstoqueTeste, and clearing it makes the assertion see only this
        // screen's messages.
        dialogos.clear();
        EntradaXmlTela tela = new EntradaXmlTela(null);
        localizaXml(tela);
        // Gives the screen time to show its message before the list is read.
        Thread.sleep(500);
        assertTrue(dialogos.stream().anyMatch(d -> d.contains("Selecione tipo de entrada")), dialogos.toString());

        ((JComboBox) campo(tela, "jcb_tipoEntrada")).setSelectedItem("ENTRADA COMPRA");
        ((JComboBox) campo(tela, "jcb_localEstoque")).setSelectedItem("LOJA");
        // This second load runs with both combos set, and the two items must fill the table with
        // ARROZ first and QUEIJO second.
        localizaXml(tela);
        JTable itens = (JTable) campo(tela, "jTable1");
        assertEquals(2, itens.getRowCount());
        assertEquals(ARROZ, itens.getValueAt(0, 0));
        assertEquals(QUEIJO, itens.getValueAt(1, 0));
        tela.concluir();
        assertTrue(tela.isFinalizado());

        Entrada_2 e = tela.getEntrada();
        assertEquals(2, e.getListaEntradaPag().size());
        assertEquals(1, e.getListaEntradaDet().get(1).getListaEntradaLote().size());
        // The balance is read after concluir, so the rise of 5 checked below comes from the DAO
        // insert alone.
        double arroz = saldo(1, LOJA, ARROZ);
        // as the program goes on with a loaded note: this company and user, concluded
        e.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        e.setId_usuario(CyroDor_2.getUsuario().getId());
        e.setId_localestoque(e.getLocalEstoque().getId());
        e.setId_sytebex(e.getSyteBex().getId());
        e.setData_hora(Funcoes.getDataHoraSrv());
        e.setStatus("CC");
        new EntradaDao().inserir(e, e.getListaEntradaDet(), e.getListaEntradaPag());
        assertEquals(arroz + 5, saldo(1, LOJA, ARROZ), 0.0001);
        // on the plan 109 and the payment's account that the start ships
        assertEquals(2, numero("select count(*) from pagar p join planocontas pc on pc.id = p.id_planocontas join talbevex t on t.id = p.id_talbevex"
                + " where p.documento = ? and p.tipo = 'FE' and pc.id = 109", "" + e.getId()));
        // After the save, exactly one lot row with this name must exist for QUEIJO.
        assertEquals(1, numero("select count(*) from lote where nome = 'L2026-12' and id_produto = ?", QUEIJO));
        new EntradaImpressao().ImpressaoEntrada("" + e.getId());
        assertTrue(fechaVisualizadores().contains("ENTRADA_VISUALIZAR"));

        dialogos.clear();
        // A fresh screen gets its type and location set before loading, so the message expected is
        // the refusal of the already saved note.
        EntradaXmlTela outra = new EntradaXmlTela(null);
        ((JComboBox) campo(outra, "jcb_tipoEntrada")).setSelectedItem("ENTRADA COMPRA");
        ((JComboBox) campo(outra, "jcb_localEstoque")).setSelectedItem("LOJA");
        localizaXml(outra);
        Thread.sleep(500);
        assertTrue(dialogos.stream().anyMatch(d -> d.contains("NF-e já existe no sistema")), dialogos.toString());
    }

    @Test
    void notaQueReferenciaOutraEComServicosGuardaOsSeusDados() throws Exception {
        // Adds a referenced-note block after indPres and a services-total block after ICMSTot to
        // the test XML's text, then writes the result to a new temp file.
        String texto = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8)
                .replace("</indPres>", "</indPres><NFref><refNF><cUF>35</cUF><AAMM>2611</AAMM><CNPJ>11222333000181</CNPJ><mod>01</mod><serie>7</serie><nNF>99</nNF></refNF></NFref>")
                .replace("</ICMSTot>", "</ICMSTot><ISSQNtot><vServ>10.00</vServ><vBC>10.00</vBC><vISS>0.50</vISS><vPIS>0.07</vPIS><vCOFINS>0.30</vCOFINS></ISSQNtot>");
        File outro = File.createTempFile("nfe_4501_ref_", ".xml");
        Files.write(outro.toPath(), texto.getBytes(StandardCharsets.UTF_8));
        // The file is parsed by NfeImportaXML with false as its second argument, outside the
        // screen. Model, series and number must come from the note itself, not from the referenced
        // one with model 01, series 7 and number 99.
        Nfe.Nfe_2 nfe = new Util.NfeImportaXML(outro.getPath(), false).getNfe();
        assertEquals("55", nfe.getDados_modelo());
        assertEquals("1", nfe.getDados_serie());
        assertEquals("4501", nfe.getDados_n_nota());
        assertEquals(88.0, nfe.getCalc_basecalcicms(), 0.001);
        assertEquals(1.45, nfe.getCalc_valortotalpis(), 0.001);
    }
}
