package Mensagens;

import javax.swing.JOptionPane;

/**
 * Plain yes/no question through JOptionPane; the answer is JOptionPane's option
 * (YES_OPTION = 0, NO_OPTION = 1, CLOSED_OPTION = -1).
 */
public class MsgPergunta {

    /**
     * A null parent centres the dialog on the screen. The call blocks until the user answers.
     */
    public int pergunta(String msg, String titulo) {
        return JOptionPane.showConfirmDialog(null, msg, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    }
}
