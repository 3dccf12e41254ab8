package Mensagens;

/**
 * Modal yes/no question: {@link #pergunta()} shows it and answers true when the user chose "Sim".
 */
public class MsgTelaPergunta extends javax.swing.JDialog {

    /**
     * This stays false unless Sim is pressed.
     */
    private boolean resposta = false;

    /**
     * pergunta waits for an answer only when modal is true. A modeless dialog returns false at
     * once, before the user can choose.
     */
    public MsgTelaPergunta(java.awt.Window parent, boolean modal, String msg) {
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        jta_mensagem.setText(msg == null ? "" : msg);
        jta_mensagem.setCaretPosition(0);
        pack();
        // A null parent centres the dialog on the screen.
        setLocationRelativeTo(parent);
    }

    /**
     * Shows the question and waits for the answer; closing the window counts as "Não".
     */
    public boolean pergunta() {
        // The reset keeps a reused dialog from returning the previous answer.
        resposta = false;
        // While the dialog is modal, this blocks until Sim, Não, Esc or the window close disposes
        // it.
        setVisible(true);
        return resposta;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jta_mensagem = new javax.swing.JTextArea();
        jbt_sim = new javax.swing.JButton();
        jbt_nao = new javax.swing.JButton();

        // Closing the window disposes it without touching resposta, so the answer is false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pergunta");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 51, 153));
        jLabel1.setIcon(javax.swing.UIManager.getIcon("OptionPane.questionIcon"));
        jLabel1.setText("Pergunta");

        jta_mensagem.setEditable(false);
        jta_mensagem.setColumns(40);
        jta_mensagem.setLineWrap(true);
        jta_mensagem.setWrapStyleWord(true);
        jta_mensagem.setRows(5);
        jta_mensagem.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jScrollPane1.setViewportView(jta_mensagem);

        jbt_sim.setText("Sim");
        jbt_sim.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_simActionPerformed(evt);
            }
        });

        jbt_nao.setText("Não");
        jbt_nao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_naoActionPerformed(evt);
            }
        });
        // Esc disposes the dialog and leaves resposta false, the same as Não.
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
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jbt_sim, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbt_nao, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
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
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jbt_sim)
                    .addComponent(jbt_nao))
                .addContainerGap())
        );

        pack();
    }

    private void jbt_simActionPerformed(java.awt.event.ActionEvent evt) {
        // resposta is set before dispose, which ends the wait in pergunta. pergunta reads the
        // value right after that.
        resposta = true;
        dispose();
    }

    private void jbt_naoActionPerformed(java.awt.event.ActionEvent evt) {
        resposta = false;
        dispose();
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jta_mensagem;
    private javax.swing.JButton jbt_sim;
    private javax.swing.JButton jbt_nao;
}
