package Mensagens;

/**
 * The message dialog that MsgTelaOK, MsgTelaAtencao and MsgTelaErro share: a coloured heading
 * with an icon, a read-only text area and an OK button (also Enter/Esc) that closes it.
 */
abstract class MsgTela extends javax.swing.JDialog {

    /**
     * icone is a UIManager icon key. largura and altura are the preferred width and height of the
     * message area. modalidade decides whether setVisible blocks.
     */
    protected MsgTela(java.awt.Window parent, java.awt.Dialog.ModalityType modalidade, String titulo,
            java.awt.Color cor, String icone, String rotulo, int largura, int altura) {
        super(parent, modalidade);
        initComponents(titulo, cor, icone, rotulo, largura, altura);
    }

    /**
     * A null message shows as empty. The caret goes to 0 so that long text opens at its start.
     * pack runs again so that size changes made by subclasses take effect. A null owner centres
     * the dialog on the screen.
     */
    protected void setMensagem(String msg) {
        jta_mensagem.setText(msg == null ? "" : msg);
        jta_mensagem.setCaretPosition(0);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private void initComponents(String titulo, java.awt.Color cor, String icone, String rotulo, int largura, int altura) {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jta_mensagem = new javax.swing.JTextArea();
        jbt_ok = new javax.swing.JButton();

        // Closing the window, OK and Esc all just dispose the dialog. setVisible can show it
        // again, as the subclasses' setVisible methods do.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setForeground(cor);
        jLabel1.setIcon(javax.swing.UIManager.getIcon(icone));
        jLabel1.setText(rotulo);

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
        // Enter presses OK.
        getRootPane().setDefaultButton(jbt_ok);
        // Esc closes the dialog from any focused component, the same as OK.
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
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, largura, Short.MAX_VALUE)
                    .addComponent(jbt_ok, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, altura, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jbt_ok)
                .addContainerGap())
        );

        pack();
    }

    private void jbt_okActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * jLabel1 and jta_mensagem are protected so that subclasses can restyle the heading and the
     * text area after construction.
     */
    protected javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTextArea jta_mensagem;
    private javax.swing.JButton jbt_ok;
}
