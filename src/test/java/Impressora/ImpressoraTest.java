/*
 * Two tests share one test database. The first drives the print group screen with a timer robot.
 * The robot runs one queued step each time it finds the window, registering a printer and linking
 * products to it, and disposes the window once the queue is empty. The second sends text and a
 * paper cut to a file-port printer through ImpressoraLC, and to a network printer through
 * ImpressoraCupom, where ImpressoraStandIn on a per-process loopback address writes what it
 * receives to a file.
 */
package Impressora;

import Conecxao.GenericDAO;

import CyroDor.SessaoTeste;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.campo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImpressoraTest {

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre("lc_test_impressora");
        GenericDAO dao = new GenericDAO();
        // Categories 11 and 12 hold one product each; the steps find the first by code 101 and the
        // second by its barcode.
        dao.executarSql("insert into categoria (id,nome,ativo) values (11,'BEBIDAS','1'),(12,'PRATOS','1')");
        dao.executarSql("insert into produto (id,nome,codigo,codigo_barras,ativo,id_categoria) values "
                + "(1,'REFRIGERANTE LATA','101','7890000000011','1',11),(2,'PRATO FEITO','102','7890000000028','1',12)");
    }

    @Test
    void agrupaProdutosPorImpressoraENaoRepeteProduto() throws Exception {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        Deque<SessaoTeste.Acao> passos = new ArrayDeque<>();
        // The first save has description and port but no model, and must produce the "Selecione o
        // modelo" message checked first.
        passos.add(w -> {
            ((JTextField) campo(w, "jtf_descricao")).setText("COZINHA");
            ((JTextField) campo(w, "jtf_porta")).setText("/tmp/lc_cozinha.prn");
            SessaoTeste.clica(w, "Salvar");
        });
        // Choosing a model and saving again registers the printer.
        passos.add(w -> {
            ((JComboBox) campo(w, "jcb_modelo")).setSelectedItem("Epson TM-20");
            SessaoTeste.clica(w, "Salvar");
        });
        passos.add(w -> {
            JTable impressoras = (JTable) campo(w, "jTable1");
            impressoras.setRowSelectionInterval(0, 0);
            // A double click on the first row picks the saved printer for the linking steps that
            // follow.
            impressoras.dispatchEvent(new MouseEvent(impressoras, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        });
        // The first product by code, the second by barcode, then the first again: two links
        // succeed and the repeat must be refused, giving the last message.
        for (String codigo : new String[]{"101", "7890000000028", "101"}) {
            passos.add(w -> {
                // the user enters the product field (which clears it), types the code and Enter
                JTextField produto = (JTextField) campo(w, "jtf_produto");
                // Calling the focus listeners directly runs the field's focus-gained handler
                // without real keyboard focus.
                for (FocusListener l : produto.getFocusListeners()) {
                    l.focusGained(new FocusEvent(produto, FocusEvent.FOCUS_GAINED));
                }
                produto.setText(codigo);
                SessaoTeste.tecla(produto, KeyEvent.VK_ENTER);
            });
            passos.add(w -> ((javax.swing.JButton) campo(w, "jb_addGrupoImpressao")).doClick());
        }
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof GrupoImpressaoTela) {
                if (passos.isEmpty()) {
                    w.dispose();
                } else {
                    // Steps are taken from the front of the queue, one per visit, so they run in
                    // the order added.
                    passos.poll().em(w);
                }
            }
        });
        try {
            new GrupoImpressaoTela(null).setVisible(true);
        } finally {
            // Cancelling in finally stops the timer even when the screen throws.
            robo.cancel();
        }
        assertTrue(mensagens.get(0).contains("Selecione o modelo"), mensagens.toString());
        assertTrue(mensagens.get(mensagens.size() - 1).contains("Produto já vinculado"), mensagens.toString());
        // One printer, COZINHA, with two grouped products: the repeated code 101 added no row.
        ResultSet rs = new GenericDAO().pesquisar("select i.descricao, count(*) from grupoimpressao g inner join impressora i on g.id_impressora = i.id group by i.descricao");
        assertTrue(rs.next());
        assertEquals("COZINHA", rs.getString(1));
        assertEquals(2, rs.getInt(2));
    }

    @Test
    void linhaDeTesteChegaNaImpressoraDeCupom() throws Exception {
        File porta = File.createTempFile("cupom", ".prn");
        // The temp file only reserves a unique path; deleting it means no earlier content can be
        // in the checks.
        porta.delete();
        ImpressoraLC impressora = new ImpressoraLC(porta.getPath());
        impressora.imprimir("LINHA DE TESTE\n");
        impressora.acionaGuilhotina();
        assertTrue(ImpressoraStandIn.textoImpresso(porta).contains("LINHA DE TESTE"));
        byte[] enviado = Files.readAllBytes(porta.toPath());
        // The last three bytes must begin with 0x1d and 'V', so the cut sent by acionaGuilhotina
        // ends the output after the text; the final byte is not checked.
        assertEquals(0x1d, enviado[enviado.length - 3]);
        assertEquals('V', enviado[enviado.length - 2]);

        File rede = File.createTempFile("rede", ".prn");
        // port 9100 is fixed in ImpressoraCupom: a loopback address of this JVM's own keeps other runs off it
        long pid = ProcessHandle.current().pid();
        // The octets come from the process id and the last one is pid % 250 + 2, from 2 to 251; a
        // pid of 70000 gives octets 1, 17 and 2.
        String endereco = "127." + (pid >> 16 & 255) + "." + (pid >> 8 & 255) + "." + (pid % 250 + 2);
        ImpressoraStandIn standIn = new ImpressoraStandIn(endereco, 9100, rede);
        try {
            ImpressoraCupom cupom = new ImpressoraCupom(endereco, "4");
            cupom.imprimir("TESTE REDE", false, false);
            cupom.cortaPapel();
            // Waits up to 20 x 100 ms for the first bytes to reach the file before the server is
            // stopped.
            for (int i = 0; i < 20 && rede.length() == 0; i++) {
                Thread.sleep(100);
            }
        } finally {
            standIn.parar();
        }
        assertTrue(ImpressoraStandIn.textoImpresso(rede).contains("TESTE REDE"));
    }
}
