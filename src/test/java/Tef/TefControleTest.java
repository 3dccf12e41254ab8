package Tef;

import Configuracao.ConfigPdv;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Empresa.Empresa_2;

import MelviVel.VendaTela;

import Usuario.Usuario_2;

import Venda.VendaMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Card payment through the TEF file exchange (PayGo protocol) against the client-program stand-in:
 * an approved sale is read back with its NSU and receipt and then confirmed; a declined one is
 * refused. The operator messages the exchange shows are closed by a timer, as a user would. On the
 * PDV, a transaction a stopped sale left unconfirmed is undone when the PDV opens and the menu's
 * TEF functions run an administrative request, or refuse it to a user without PDV_TEF_ADM.
 */
class TefControleTest {

    private TefGerenciadorStandIn gerenciador;
    private Timer fechaMensagens;

    @BeforeEach
    void configura() throws Exception {
        // A fresh folder per test keeps one test's Req/Resp files from being read by the next.
        File pasta = Files.createTempDirectory("tef").toFile();
        ConfigPdv configPdv = new ConfigPdv();
        configPdv.setTef_req(new File(pasta, "Req").getPath());
        configPdv.setTef_resp(new File(pasta, "Resp").getPath());
        configPdv.setTef_tipo("PayGo");
        configPdv.setTef_ativar("SIM");
        CyroDor_2.setConfigPdv(configPdv);
        Empresa_2 empresa = new Empresa_2();
        empresa.setCnpj("11.222.333/0001-81");
        CyroDor_2.setEmpresaSistema(empresa);
        gerenciador = new TefGerenciadorStandIn(configPdv.getTef_req(), configPdv.getTef_resp());
        gerenciador.iniciar();
        fechaMensagens = SessaoTeste.fechaDialogos();
    }

    @AfterEach
    void para() {
        fechaMensagens.cancel();
        gerenciador.parar();
    }

    @Test
    void vendaAprovadaConfirmada() throws Exception {
        TefControle tef = new TefControle();
        // The amount goes out in cents with no separator (12.5 is sent as "1250" in 003-000), but
        // the receipt shows it as "12,50".
        assertTrue(tef.solicitaVenda(12.5, "1", "123", "0", "03"));
        assertTrue(tef.validaRetorno());
        TefObj retorno = tef.retornoTef();
        assertEquals("0", retorno.getStatus());
        assertEquals("000001", retorno.getNsu());
        assertTrue(retorno.getComprovante1Via().contains("12,50"));
        assertTrue(tef.confirmaVenda(retorno));

        List<Map<String, String>> pedidos = gerenciador.getRecebidos();
        assertEquals("CRT", pedidos.get(0).get("000-000"));
        assertEquals("1250", pedidos.get(0).get("003-000"));
        // The second argument of solicitaVenda comes through in field 731-000.
        assertEquals("1", pedidos.get(0).get("731-000"));
        assertEquals("CNF", pedidos.get(1).get("000-000"));
    }

    @Test
    void vendaNegadaRecusada() throws Exception {
        // The request is still written, so solicitaVenda returns true; only validaRetorno sees the
        // decline.
        gerenciador.setAprovar(false);
        TefControle tef = new TefControle();
        assertTrue(tef.solicitaVenda(80, "2", "124", "0", "04"));
        assertFalse(tef.validaRetorno());
    }

    /**
     * The PDV menu's TEF functions are refused to a user without PDV_TEF_ADM: the PDV's message, and
     * no request reaches the client program.
     */
    @Test
    void funcoesTefRecusadasSemPermissao() throws Exception {
        Usuario_2 operador = new Usuario_2();
        operador.setPermissoes("PDV_TELA,PDV_ABRIR_GAVETA");
        CyroDor_2.setUsuario(operador);
        VendaMenu menu = new VendaMenu(null);
        // invokeAndWait runs the click on the event thread and waits, so the message is recorded
        // before the asserts.
        SwingUtilities.invokeAndWait(() -> SessaoTeste.clica(menu, "FUNÇÕES TEF"));
        assertTrue(SessaoTeste.MENSAGENS.toString().contains("Você Não Tem Permissão Suficiente para Esta Operação"), SessaoTeste.MENSAGENS.toString());
        // The permission is checked before any request file is written.
        assertTrue(gerenciador.getRecebidos().isEmpty());
    }

    /**
     * A card sale stopped after the approval (the pending copy left unconfirmed) is undone when the
     * PDV opens; the PDV menu's TEF functions then run an administrative request and confirm it.
     */
    @Test
    void pendenteDesfeitoAoAbrirPdvEFuncoesAdministrativas() throws Exception {
        // This test needs its own robot, which records the messages and drives the menu, so the
        // general closer must not dispose of windows first.
        fechaMensagens.cancel();
        List<String> mensagens = new CopyOnWriteArrayList<>();
        // The menu window may be seen on several timer ticks; clicking only once keeps it to a
        // single ADM request.
        boolean[] clicou = {false};
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            // Any TEF window, or any window holding a JOptionPane, has its text recorded before it
            // is closed.
            if (w.getClass().getName().startsWith("Tef.") || SessaoTeste.acha(w, JOptionPane.class, p -> true) != null) {
                mensagens.add(SessaoTeste.texto(w));
                w.dispose();
            } else if (w instanceof VendaMenu) {
                if (!clicou[0]) {
                    clicou[0] = true;
                    SessaoTeste.clica(w, "FUNÇÕES TEF");
                }
                w.dispose();
            }
        });
        try {
            ConfigPdv pdv = CyroDor_2.getConfigPdv();
            TefControle venda = new TefControle();
            assertTrue(venda.solicitaVenda(25.9, "1", "", "0", "03"));
            assertTrue(venda.validaRetorno());
            // Reading the response without confirmaVenda leaves IntPosLc.01 pending, which is the
            // state a stopped sale leaves behind.
            venda.retornoTef();
            File pendente = new File(pdv.getTef_resp(), "IntPosLc.01");
            assertTrue(pendente.exists());

            SessaoTeste.abre("lc_test_tef");
            pdv.setImpressora_tipo("A4");
            CyroDor_2.setConfigPdv(pdv);
            VendaTela tela = new VendaTela(null, true);
            SwingUtilities.invokeLater(() -> tela.setVisible(true));
            // Opening the PDV must undo the pending transaction, which removes the file.
            SessaoTeste.espera(() -> !pendente.exists(), 10000);
            SessaoTeste.chamaModal(tela, "telaMenu").join(30000);
            // Four requests in order: the sale, its undo (NCN), the administrative one (ADM) and
            // its confirmation.
            SessaoTeste.espera(() -> gerenciador.getRecebidos().size() == 4, 20000);
            SwingUtilities.invokeAndWait(tela::dispose);
        } finally {
            robo.cancel();
        }
        List<Map<String, String>> pedidos = gerenciador.getRecebidos();
        assertEquals("CRT,NCN,ADM,CNF", pedidos.stream().map(r -> r.get("000-000")).collect(Collectors.joining(",")));
        // The undo refers to the pending sale; the final CNF at index 3 refers to the ADM
        // transaction, so the two 027-000 values differ.
        assertEquals("0000011", pedidos.get(1).get("027-000"));
        // The undo shows the operator the NSU of the sale it reverses.
        assertTrue(String.join("|", mensagens).contains("NSU: 000001"), mensagens.toString());
        assertEquals("0000021", pedidos.get(3).get("027-000"));
    }
}
