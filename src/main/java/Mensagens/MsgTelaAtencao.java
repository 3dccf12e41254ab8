package Mensagens;

/**
 * Modal warning dialog: shows a message and closes on OK (or Enter/Esc).
 */
public class MsgTelaAtencao extends MsgTela {

    /**
     * APPLICATION_MODAL means setVisible blocks until the dialog closes.
     */
    public MsgTelaAtencao(java.awt.Window parent, String msg) {
        super(parent, java.awt.Dialog.ModalityType.APPLICATION_MODAL, "Atenção",
                new java.awt.Color(204, 102, 0), "OptionPane.warningIcon", "Atenção", 420, 110);
        setMensagem(msg);
    }

    /**
     * Shows the dialog with the given message in place of the one it was built with.
     */
    public void setVisibleConformar(String msg) {
        // The title stays as it is.
        setMensagem(msg);
        setVisible(true);
    }

    /**
     * Shows the dialog with the given message, and the given title when there is one.
     */
    public void setVisible(String msg, String titulo) {
        if (titulo != null && titulo.length() > 0) {
            // A null or empty title keeps the one the dialog already has ("Atenção" at first).
            setTitle(titulo);
        }
        setMensagem(msg);
        setVisible(true);
    }
}
