package Mensagens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.SessaoTeste;

import java.awt.Window;
import javax.swing.JTextArea;
import javax.swing.Timer;
import org.junit.jupiter.api.Test;

/**
 * Opens the program's question dialog under Xvfb and answers it by clicking one of its buttons, as
 * a user would; the answer pergunta() returns must be the button clicked.
 */
class MsgTelaPerguntaTest {

    private String textoVisto;

    @Test
    void respostaSimENao() {
        assertTrue(responde("Sim", "Deseja excluir ?\nParcela: 1"));
        assertEquals("Deseja excluir ?\nParcela: 1", textoVisto);
        assertFalse(responde("Não", "Deseja estornar recebimento ?"));
    }

    /**
     * Shows the dialog modally (this thread waits in pergunta()) while a Swing timer finds it on
     * screen, reads its message and clicks the named button.
     */
    private boolean responde(String botao, String msg) {
        // Cleared so text from a previous call cannot pass the next assertion.
        textoVisto = null;
        // A Swing timer runs its action on the event dispatch thread, where the dialog is read and
        // clicked while pergunta() waits.
        Timer t = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                // Window.getWindows() also returns disposed windows, so only one on screen is
                // taken.
                if (w instanceof MsgTelaPergunta && w.isShowing()) {
                    textoVisto = SessaoTeste.acha(w, JTextArea.class, a -> true).getText();
                    SessaoTeste.clica(w, botao);
                    ((Timer) e.getSource()).stop();
                }
            }
        });
        // an error in one tick must not stop the ticks that follow (a coalescing timer would)
        t.setCoalesce(false);
        t.start();
        try {
            return new MsgTelaPergunta(null, true, msg).pergunta();
        } finally {
            // Stopped even when pergunta() throws, so a leftover timer cannot click a later
            // dialog.
            t.stop();
        }
    }
}
