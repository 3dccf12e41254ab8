package Mensagens;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Modal file-choice dialog: {@link #abrir(String)} shows it ("SALVAR" asks for a file to save,
 * anything else for an existing file to open); afterwards {@link #isFinalizado()} tells whether a
 * file was chosen and {@link #getFile()} gives it.
 */
public class MsgTelaSelArq extends javax.swing.JDialog {

    /**
     * Both values are reset on each abrir call. They mean something only after abrir returns.
     */
    private boolean finalizado = false;
    private File file;

    public MsgTelaSelArq(java.awt.Window parent) {
        super(parent, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
    }

    /**
     * Only files with these extensions are listed.
     */
    public void setExtensao(String descricao, String... extensao) {
        // Extensions are given without the dot, e.g. "xml". Each call adds one more filter and
        // makes it the current one.
        FileNameExtensionFilter filtro = new FileNameExtensionFilter(descricao, extensao);
        jFileChooser1.addChoosableFileFilter(filtro);
        jFileChooser1.setFileFilter(filtro);
    }

    public void abrir(String tipo) {
        finalizado = false;
        file = null;
        // The "SALVAR" check ignores case. A null or other tipo gives the open mode.
        jFileChooser1.setDialogType("SALVAR".equalsIgnoreCase(tipo) ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
        jFileChooser1.setApproveButtonText("SALVAR".equalsIgnoreCase(tipo) ? "Salvar" : "Selecionar");
        setTitle("SALVAR".equalsIgnoreCase(tipo) ? "Salvar arquivo" : "Selecionar arquivo");
        pack();
        setLocationRelativeTo(getOwner());
        // APPLICATION_MODAL means this blocks until the chooser's approve or cancel, or the window
        // close, disposes the dialog.
        setVisible(true);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public File getFile() {
        return file;
    }

    private void initComponents() {
        jFileChooser1 = new javax.swing.JFileChooser();

        // Closing the window counts as cancel: no file, and finalizado false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Selecionar arquivo");

        jFileChooser1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFileChooser1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jFileChooser1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jFileChooser1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    private void jFileChooser1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser fires both approve and cancel here. Only an approve with a selected file
        // sets a result. Either event closes the dialog.
        if (JFileChooser.APPROVE_SELECTION.equals(evt.getActionCommand()) && jFileChooser1.getSelectedFile() != null) {
            file = jFileChooser1.getSelectedFile();
            finalizado = true;
        }
        dispose();
    }

    private javax.swing.JFileChooser jFileChooser1;
}
