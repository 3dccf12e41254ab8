package Mensagens;

/**
 * Modal success dialog: shows a message and closes on OK (or Enter/Esc).
 */
public class MsgTelaOK extends javax.swing.JDialog {

    public MsgTelaOK(java.awt.Window parent, String msg) {
        super(parent, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        setMensagem(msg);
    }

    /**
     * Shows the dialog with the given message, and the given title when there is one.
     */
    public void setVisible(String msg, String titulo) {
        if (titulo != null && titulo.length() > 0) {
            setTitle(titulo);
        }
        setMensagem(msg);
        setVisible(true);
    }

    private void setMensagem(String msg) {
        jta_mensagem.setText(msg == null ? "" : msg);
        jta_mensagem.setCaretPosition(0);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jta_mensagem = new javax.swing.JTextArea();
        jbt_ok = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("OK");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 128, 0));
        jLabel1.setIcon(javax.swing.UIManager.getIcon("OptionPane.informationIcon"));
        jLabel1.setText("Sucesso");

        jta_mensagem.setEditable(false);
        jta_mensagem.setColumns(40);
        jta_mensagem.setLineWrap(true);
        jta_mensagem.setWrapStyleWord(true);
        jta_mensagem.setRows(5);
        jta_mensagem.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jScrollPane1.setViewportView(jta_mensagem);

        jbt_ok.setText("OK");
        jbt_ok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_okActionPerformed(evt);
            }
        });
        getRootPane().setDefaultButton(jbt_ok);
        getRootPane().registerKeyboardAction(e -> dispose(),
                javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(jbt_ok, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jbt_ok)
                .addContainerGap())
        );

        pack();
    }

    private void jbt_okActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jta_mensagem;
    private javax.swing.JButton jbt_ok;
}
