package Mensagens;

/**
 * Modal success dialog: shows a message and closes on OK (or Enter/Esc).
 */
public class MsgTelaOK extends MsgTela {

    /**
     * APPLICATION_MODAL means setVisible blocks. The title is "OK" and the heading is "Sucesso".
     */
    public MsgTelaOK(java.awt.Window parent, String msg) {
        super(parent, java.awt.Dialog.ModalityType.APPLICATION_MODAL, "OK",
                new java.awt.Color(0, 128, 0), "OptionPane.informationIcon", "Sucesso", 420, 110);
        setMensagem(msg);
    }

    /**
     * Shows the dialog with the given message, and the given title when there is one.
     */
    public void setVisible(String msg, String titulo) {
        // A null or empty title keeps the current one.
        if (titulo != null && titulo.length() > 0) {
            setTitle(titulo);
        }
        setMensagem(msg);
        setVisible(true);
    }
}
