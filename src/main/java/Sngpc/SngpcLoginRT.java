/*
 * Modal, undecorated Swing dialog that collects a CPF, an e-mail and a password, and reports
 * whether the user confirmed input that passed validation. A caller normally uses isFinalizado,
 * which pre-fills the three fields, clears val and shows the dialog. Because the dialog is modal,
 * setVisible blocks until it is disposed, so the returned val is true only when valida succeeded.
 * Enter moves focus from CPF to e-mail to password and submits from the password field, while
 * Escape or Voltar closes the dialog without setting val. After it closes, getCpf, getEmail and
 * getSenha read the values as the user left them.
 */
package Sngpc;

import Mensagens.MsgTelaAtencao;

import Util.Funcoes;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import newpackage.CampoTexto;

public class SngpcLoginRT extends javax.swing.JDialog {

    /**
     * Passing true to the JDialog constructor makes the dialog modal, which is what lets
     * isFinalizado block on setVisible; setLocationRelativeTo(null) centres it on the screen.
     */
    public SngpcLoginRT(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Builds the form: a pharmacist icon on the left, a black title strip on top, then the CPF,
     * e-mail and password labels and fields stacked, with the Aceitar and Voltar buttons at the
     * bottom.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel16 = new javax.swing.JPanel();
        jLabel45 = new javax.swing.JLabel();
        jPanel17 = new javax.swing.JPanel();
        jLabel46 = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jtf_email = new CampoTexto();
        jLabel48 = new javax.swing.JLabel();
        jtf_senha = new javax.swing.JPasswordField();
        jButton18 = new javax.swing.JButton();
        jButton43 = new javax.swing.JButton();
        jLabel49 = new javax.swing.JLabel();
        jtf_cpf = new javax.swing.JFormattedTextField();

        // With window-close requests ignored and no title bar, the dialog closes only through the
        // dispose calls in the key and button handlers, so the single path that sets val is
        // valida's success branch.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setUndecorated(true);

        jPanel16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

        jLabel45.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/128_farmaceutico.png"))); // NOI18N
        jPanel17.setBackground(new java.awt.Color(0, 0, 0));

        jLabel46.setBackground(new java.awt.Color(255, 255, 255));
        jLabel46.setFont(new java.awt.Font("Comic Sans MS", java.awt.Font.BOLD, 19));
        jLabel46.setForeground(new java.awt.Color(255, 255, 255));
        jLabel46.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel46.setText("Autenticação");

        javax.swing.GroupLayout jPanel17Layout = new javax.swing.GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel46, javax.swing.GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel46)
        );

        jLabel47.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        jLabel47.setText("E-mail:");

        jtf_email.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jtf_email.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtf_emailKeyPressed(evt);
            }
        });

        jLabel48.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        jLabel48.setText("Senha:");

        jtf_senha.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jtf_senha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtf_senhaKeyPressed(evt);
            }
        });

        jButton18.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        jButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/ok_16x16.png"))); // NOI18N
        jButton18.setMnemonic('a');
        jButton18.setText("Aceitar");
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jButton18.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton18KeyPressed(evt);
            }
        });

        jButton43.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        jButton43.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/cancelar_16x16.png"))); // NOI18N
        jButton43.setMnemonic('v');
        jButton43.setText("Voltar");
        jButton43.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton43ActionPerformed(evt);
            }
        });
        jButton43.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton43KeyPressed(evt);
            }
        });

        jLabel49.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        jLabel49.setText("CPF:");

        // The mask allows exactly eleven digits with fixed separators; MaskFormatter throws
        // ParseException only for a malformed mask, and in that case the error is printed and the
        // field is left without a formatter.
        try {
            jtf_cpf.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_cpf.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        jtf_cpf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtf_cpfKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout jPanel16Layout = new javax.swing.GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(
            jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel17, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel16Layout.createSequentialGroup()
                .addComponent(jLabel45)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel16Layout.createSequentialGroup()
                        .addGroup(jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel48)
                            .addGroup(jPanel16Layout.createSequentialGroup()
                                .addComponent(jLabel47, javax.swing.GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                                .addGap(206, 206, 206))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel16Layout.createSequentialGroup()
                                .addComponent(jLabel49, javax.swing.GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                                .addGap(204, 204, 204))
                            .addComponent(jtf_senha, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtf_cpf, javax.swing.GroupLayout.PREFERRED_SIZE, 131, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel16Layout.createSequentialGroup()
                        .addGroup(jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jtf_email, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                            .addGroup(jPanel16Layout.createSequentialGroup()
                                .addComponent(jButton18, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jButton43, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)))
                        .addGap(20, 20, 20))))
        );
        // Gives the CPF and password fields the same width, so the password field's width of 150
        // also applies to the CPF field.
        jPanel16Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jtf_cpf, jtf_senha});

        jPanel16Layout.setVerticalGroup(
            jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel16Layout.createSequentialGroup()
                .addComponent(jPanel17, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel16Layout.createSequentialGroup()
                        .addComponent(jLabel49)
                        .addGap(8, 8, 8)
                        .addComponent(jtf_cpf, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel47)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_email, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel48)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_senha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jButton43)
                            .addComponent(jButton18)))
                    .addComponent(jLabel45, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Forces all three input fields to the same height, including the e-mail field, which is
        // otherwise sized to 22.
        jPanel16Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jtf_cpf, jtf_email, jtf_senha});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel16, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel16, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the layout's preferred sizes; nothing sets a fixed size.
        pack();
    }

    /**
     * Voltar only disposes; val keeps the false value isFinalizado gave it, so that call returns
     * false.
     */
    private void jButton43ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Aceitar runs the same validation as pressing Enter in the password field.
     */
    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {
        valida();
    }

    /**
     * Enter advances through the fields in form order (CPF, then e-mail, then password); Escape in
     * any field cancels the same way Voltar does.
     */
    private void jtf_cpfKeyPressed(KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            jtf_email.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }
    
    private void jtf_emailKeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            jtf_senha.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    /**
     * Enter here submits instead of moving focus, since the password is the last field.
     */
    private void jtf_senhaKeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            valida();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    /**
     * Both buttons react only to Escape here; their click behaviour comes from the action
     * listeners.
     */
    private void jButton18KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    private void jButton43KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                SngpcLoginRT dialog = new SngpcLoginRT(new javax.swing.JFrame());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Checks run in order and stop at the first failure, which shows a MsgTelaAtencao message; val
     * and dispose are reached only when every check passes. Focus returns to the e-mail or
     * password field for those checks, but not for the two CPF checks.
     */
    private void valida() {
        // With this mask, an untouched field shows a blank slot for each digit, so this exact text
        // means no CPF was typed; a partly typed CPF fails this test and goes on to the ValidaCPF
        // check.
        if (jtf_cpf.getText().equals("   .   .   -  ")) {
            new MsgTelaAtencao(null, "Entre com CPF do Transmissor").setVisible(true);
        } else if (!Funcoes.ValidaCPF(Funcoes.removeMascaras(jtf_cpf.getText()))) {
            new MsgTelaAtencao(null, "Entre com CPF do Valido").setVisible(true);
        } else if (jtf_email.getText().trim().length() == 0) {
            new MsgTelaAtencao(null, "Email Inválido").setVisible(true);
            jtf_email.requestFocus();
        } else if (!(jtf_email.getText().contains("@") && jtf_email.getText().contains(".com"))) {
           new MsgTelaAtencao(null, "Email Inválida").setVisible(true);
           jtf_email.requestFocus();
        } else if (jtf_senha.getText().trim().length() == 0) {
            new MsgTelaAtencao(null, "Senha Inválida").setVisible(true);
            jtf_senha.requestFocus();
        } else {
            // The one place val becomes true; dispose then ends the modal setVisible call in
            // isFinalizado, which returns true.
            val = true;
            dispose();
        }
    }
    
    /**
     * Returns the CPF through Funcoes.removeMascaras, the same form the validation checked, not
     * the masked text shown in the field.
     */
    public String getCpf() {
        return Funcoes.removeMascaras(jtf_cpf.getText());
    }

    public String getEmail() {
        return jtf_email.getText();
    }

    /**
     * Reads the password field as a plain String through JPasswordField.getText.
     */
    public String getSenha() {
        return jtf_senha.getText();
    }

    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton43;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JFormattedTextField jtf_cpf;
    private newpackage.CampoTexto jtf_email;
    private javax.swing.JPasswordField jtf_senha;

    /**
     * Shared between valida, which sets it on success, and isFinalizado, which resets it before
     * each display and returns it afterwards.
     */
    private boolean val = false;

    /**
     * Pre-fills the three fields, resets val, then shows the dialog. Since the dialog is modal,
     * setVisible returns only after one of the dispose calls, so the result reflects that one
     * display. For example, valid data confirmed with Aceitar returns true, while Escape or Voltar
     * returns false. The cpf argument is set on the masked field, so it should fit the mask's
     * eleven digits. The same dialog object can be shown again, and val is reset each time.
     */
    public boolean isFinalizado(String cpf,String email, String senha) {
        
        jtf_cpf.setText(cpf);
        jtf_email.setText(email);
        jtf_senha.setText(senha);
        
        val = false;
        setVisible(true);
        return val;
        
    }

}
