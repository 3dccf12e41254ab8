/*
 * Exercises the PDV login dialogs: supervisor authorization for discounts and permissions, logoff,
 * switching user from the main window, and seller login by code or by password. Two users are
 * created once for the class; a robot timer from SessaoTeste watches for windows and fills them
 * in, while any messages shown meanwhile land in mensagens, which the tests read to check refusal
 * texts. Each test starts its robot before opening the dialog, since the dialog is answered only
 * by the robot, and the robot is cancelled after every test.
 */
package Login;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoginTest {

    /**
     * Filled from the robot's timer thread while the test thread reads it, hence a thread-safe
     * list; it is cleared before each test so index 0 is that test's first message.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Replaced by each digita or robo call; the timer it holds must be cancelled before another
     * replaces it, or both keep answering dialogs.
     */
    private Timer robo;

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre("lc_test_login");
        // Arguments as the tests use them: login, password, a discount limit checked by
        // isSupervidorDesconto, one checked by isSupervidorDescontoCR, then permissions. With
        // caixa's 5 a 10 % discount fails; with super's 20 and 10 a 10 % discount passes, and for
        // the CR check 15 % fails while 10 % passes.
        SessaoTeste.usuario("caixa", "1", 5, 2, "PDV_TELA");
        SessaoTeste.usuario("super", "9", 20, 10, "PDV_TELA,PDV_CANCELAR_ITEM,PDV_ALTERAR_PRECO");
    }

    @BeforeEach
    void limpa() {
        mensagens.clear();
    }

    @AfterEach
    void paraRobo() {
        if (robo != null) {
            // robo is null when the test never started one; JUnit makes a fresh test instance per
            // test by default, so the field does not carry over.
            robo.cancel();
        }
    }

    /**
     * Types each login/password pair into the authorization or logoff dialog and presses Aceitar;
     * with no pair left it presses Sair.
     */
    private void digita(String... loginSenha) {
        // Each time a matching dialog is seen, two entries are taken, login then password: with
        // super, errada, super, 9 the first attempt fails with Senha inválida and the second pair
        // is accepted.
        Deque<String> fila = new ArrayDeque<>(List.of(loginSenha));
        robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof LoginAutorizacao || w instanceof LogoffTela) {
                // Once the pairs run out the dialog is dismissed with Sair instead of being left
                // open, so a refused last attempt still lets the test go on.
                if (fila.isEmpty()) {
                    SessaoTeste.clica(w, "Sair");
                    return;
                }
                // The fields are found by component name, not by position.
                SessaoTeste.acha(w, JTextField.class, c -> "login".equals(c.getName())).setText(fila.poll());
                SessaoTeste.acha(w, JPasswordField.class, c -> "senha".equals(c.getName())).setText(fila.poll());
                SessaoTeste.clica(w, "Aceitar");
            }
        });
    }

    @Test
    void supervisorAutorizaDescontoDepoisDeRecusarSenhaErrada() {
        digita("super", "errada", "super", "9");
        LoginAutorizacao autorizacao = new LoginAutorizacao(null, "Autorizo Desc: 10.0 %");
        assertTrue(autorizacao.isSupervidorDesconto(10));
        assertEquals("super", autorizacao.getUsuario().getLogin());
        // The wrong password's refusal is the first message; the later pair succeeds and becomes
        // the authorizing user.
        assertTrue(mensagens.get(0).contains("Senha inválida"), mensagens.toString());
    }

    @Test
    void descontoAcimaDoLimiteDoUsuarioNaoPassa() {
        digita("caixa", "1");
        LoginAutorizacao autorizacao = new LoginAutorizacao(null, "Autorizo Desc: 10.0 %");
        assertFalse(autorizacao.isSupervidorDesconto(10));
        // caixa's own limit of 5 is below the 10 requested, so the authorization is refused and no
        // user is kept.
        assertTrue(mensagens.get(0).contains("Desconto acima do permitido"), mensagens.toString());
        assertEquals(null, autorizacao.getUsuario());
    }

    @Test
    void descontoDoContasAReceberUsaOLimiteProprio() {
        digita("super", "9");
        assertFalse(new LoginAutorizacao(null, "Autorizo Desc: 15 %").isSupervidorDescontoCR(15));
        // Cancelled before digita replaces the field; otherwise the first timer, with its pairs
        // used up, would press Sair on the next dialog.
        robo.cancel();
        digita("super", "9");
        assertTrue(new LoginAutorizacao(null, "Autorizo Desc: 10 %").isSupervidorDescontoCR(10));
    }

    @Test
    void permissaoQueOUsuarioNaoTemNaoPassa() {
        // caixa is asked first and lacks PDV_CANCELAR_ITEM, which gives the sem permissão message;
        // super, who has it, then authorizes.
        digita("caixa", "1", "super", "9");
        assertTrue(new LoginAutorizacao(null, "Autorizo Cancelar Item").isPermissao("PDV_CANCELAR_ITEM"));
        assertTrue(mensagens.get(0).contains("sem permissão"), mensagens.toString());
    }

    @Test
    void logoffTrocaOUsuarioDaSessao() {
        digita("super", "9");
        LogoffTela logoff = new LogoffTela(null, "PDV_TELA");
        // Once the dialog is shown and answered with super, both isLogado and the session user
        // reflect the new login.
        logoff.setVisible(true);
        assertTrue(logoff.isLogado());
        assertEquals("super", CyroDor_2.getUsuario().getLogin());
    }

    @Test
    void trocarUsuarioPeloMenuPoeONovoUsuarioNoTituloDaJanelaPrincipal() {
        digita("caixa", "1");
        PrincipalTela principal = new PrincipalTela();
        // the seller logins return a seller only to the sale and service-order screens
        assertEquals(null, SessaoTeste.menu(principal, "Vendas", "Login vendedor (código)"));
        // The robot answers the login dialog this menu item opens with caixa, whose login then
        // ends the window title.
        SessaoTeste.menu(principal, "Sistema", "Trocar usuário").doClick();
        assertTrue(principal.getTitle().endsWith(" - caixa"), principal.getTitle());
    }

    @Test
    void vendedorEntraPorCodigoEPorSenha() {
        robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof LoginTelaVendedorCodigo) {
                // The code field is the first editable, focusable text component; setText fires no
                // focus events, so focusLost is called on each listener by hand to run what the
                // field does on leaving it, after which the seller found is caixa.
                JTextComponent codigo = SessaoTeste.acha(w, JTextComponent.class, c -> c.isEditable() && c.isFocusable());
                codigo.setText("2");
                for (FocusListener l : codigo.getFocusListeners()) {
                    l.focusLost(new FocusEvent(codigo, FocusEvent.FOCUS_LOST));
                }
                SessaoTeste.clica(w, "Aceitar");
            } else if (w instanceof LoginTelaVendedorSenha) {
                // On the password screen the first non-password field gets 3; the password is
                // wrong while no message has been recorded and 9 once the Senha inválida message
                // is there, so the first attempt fails and the next logs super in.
                SessaoTeste.acha(w, JTextComponent.class, c -> !(c instanceof JPasswordField)).setText("3");
                JPasswordField senha = SessaoTeste.acha(w, JPasswordField.class, c -> true);
                senha.setText(mensagens.isEmpty() ? "errada" : "9");
                // Enter is delivered straight to the key listeners instead of through the event
                // queue.
                for (KeyListener l : senha.getKeyListeners()) {
                    l.keyPressed(new KeyEvent(senha, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
                }
            }
        });
        LoginTelaVendedorCodigo porCodigo = new LoginTelaVendedorCodigo(null);
        porCodigo.AbreTela();
        assertTrue(porCodigo.isFinalizado());
        assertEquals("caixa", porCodigo.getVendedor().getLogin());

        LoginTelaVendedorSenha porSenha = new LoginTelaVendedorSenha(null);
        porSenha.AbreTela();
        assertTrue(porSenha.isFinalizado());
        assertEquals("super", porSenha.getVendedor().getLogin());
        assertTrue(mensagens.get(0).contains("Senha inválida"), mensagens.toString());
    }

    @Test
    void enterEmSairDepoisDoVendedorAchadoNaoConfirma() {
        robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof LoginTelaVendedorCodigo) {
                JTextComponent codigo = SessaoTeste.acha(w, JTextComponent.class, c -> c.isEditable() && c.isFocusable());
                codigo.setText("2");
                for (FocusListener l : codigo.getFocusListeners()) {
                    l.focusLost(new FocusEvent(codigo, FocusEvent.FOCUS_LOST));
                }
                // With a seller already found, Enter on Sair must leave the dialog without
                // confirming, so isFinalizado stays false.
                SessaoTeste.tecla(SessaoTeste.acha(w, JButton.class, b -> "Sair".equals(b.getText())), KeyEvent.VK_ENTER);
            }
        });
        LoginTelaVendedorCodigo porCodigo = new LoginTelaVendedorCodigo(null);
        porCodigo.AbreTela();
        assertFalse(porCodigo.isFinalizado());
    }
}
