/*
 * Builds one modal Swing form and leaves the decision to subclasses. The buttons and keys route
 * into aceitar() or sair(). Subclasses build aceitar() on top of confere() and close the dialog
 * with finalizado set to true, while sair() closes it with finalizado false. Because the dialog is
 * modal, a subclass's setVisible(true) returns only after one of those paths has called dispose(),
 * so finalizado read right then is the outcome.
 */
package Login;

import Mensagens.MsgTelaAtencao;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * The login and password dialog that LoginAutorizacao and LogoffTela share: Aceitar (or Enter in the
 * password) runs aceitar(), which checks the typed user with confere(); Sair (or Esc in the login)
 * closes it refused.
 */
abstract class LoginTelaUsuario extends JDialog {

    /**
     * Subclasses' aceitar() set this to true on success, and sair() puts it back to false. A
     * dialog reopened after an earlier acceptance therefore still reports a refusal when left with
     * Sair.
     */
    protected boolean finalizado = false;
    /**
     * Permission key that confere() demands; null means no key is checked. LogoffTela sets it in
     * its constructor and LoginAutorizacao in isPermissao. LoginAutorizacao also reads null here
     * as meaning a discount check instead.
     */
    protected String permissao = null;

    protected LoginTelaUsuario(Frame parent, String titulo, String mensagem) {
        super(parent, true);
        initComponents(titulo);
        // The message label exists only after initComponents, and pack() runs again so the
        // dialog's size takes the message into account.
        jLabel3.setText(mensagem);
        pack();
        // A null reference centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
    }

    private void initComponents(String titulo) {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jtf_login = new JTextField();
        jtf_senha = new JPasswordField();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // The close button does nothing, so the dialog closes only through sair() or a successful
        // aceitar(), each of which sets finalizado.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(titulo);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel3.setFont(new Font("Arial", 1, 16));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3, -1, 406, Short.MAX_VALUE)
        );
        // -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE. The banner label stretches in
        // width from a preferred 406 but stays 30 high, since its maximum equals its preferred
        // size.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3, -1, 30, -2)
        );

        jLabel1.setFont(new Font("Arial", 1, 13));
        jLabel1.setText("Login:");
        jLabel2.setFont(new Font("Arial", 1, 13));
        jLabel2.setText("Senha:");

        jtf_login.setName("login");
        jtf_login.setFont(new Font("Tahoma", 1, 14));
        jtf_login.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_loginKeyPressed(evt);
            }
        });

        jtf_senha.setName("senha");
        jtf_senha.setFont(new Font("Tahoma", 0, 14));
        jtf_senha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_senhaKeyPressed(evt);
            }
        });

        jButton1.setFont(new Font("Arial", 1, 12));
        jButton1.setMnemonic('a');
        jButton1.setText("Aceitar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 1, 12));
        jButton2.setMnemonic('s');
        jButton2.setText("Sair");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1)
                .addComponent(jtf_login, -1, 382, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addComponent(jtf_senha)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton2)))
                .addContainerGap())
        );
        // 0 is SwingConstants.HORIZONTAL, so both buttons get the same width.
        jPanel1Layout.linkSize(0, new Component[]{jButton1, jButton2});
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jPanel2, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_login, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_senha, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1)
                .addComponent(jButton2)).addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Esc here closes the dialog refused, while Enter only moves to the password; the login field
     * never triggers acceptance.
     */
    private void jtf_loginKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            sair();
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jtf_senha.requestFocus();
        }
    }

    /**
     * Enter here accepts, but Esc only returns focus to the login, so leaving from the password by
     * keyboard takes two Esc presses.
     */
    private void jtf_senhaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            aceitar();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jtf_login.requestFocus();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        aceitar();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        sair();
    }

    /**
     * LoginAutorizacao overrides this to forget the authorized user first, then calls it.
     */
    protected void sair() {
        finalizado = false;
        dispose();
    }

    /**
     * An implementation that neither sets finalizado nor calls dispose() leaves the dialog open
     * for another try.
     */
    protected abstract void aceitar();

    /**
     * The user typed, when the login exists, the password matches and the user holds the
     * permission key (when one is asked for); otherwise null, after saying why.
     */
    protected Usuario_2 confere() throws Exception {
        // A blank login is refused before any user list is read.
        if (jtf_login.getText().trim().length() == 0) {
            jtf_login.requestFocus();
            new MsgTelaAtencao(null, "Entre com o login").setVisible(true);
            return null;
        }
        Usuario_2 encontrado = null;
        // Reads the whole system user list on each attempt and matches the trimmed login
        // regardless of case. There is no break, so of two logins differing only in case, the
        // later one in the list wins.
        for (Usuario_2 u : new UsuarioDao().getListaUsuarioSistema()) {
            if (u.getLogin().equalsIgnoreCase(jtf_login.getText().trim())) {
                encontrado = u;
            }
        }
        if (encontrado == null) {
            jtf_login.requestFocus();
            new MsgTelaAtencao(null, "Usuário não encontrado").setVisible(true);
        } else if (encontrado.getSenha() == null || !encontrado.getSenha().equals(new String(jtf_senha.getPassword()))) {
            jtf_senha.setText("");
            jtf_senha.requestFocus();
            new MsgTelaAtencao(null, "Senha inválida").setVisible(true);
        } else if (permissao != null && (encontrado.getPermissoes() == null || !encontrado.getPermissoes().contains(permissao))) {
            jtf_login.requestFocus();
            new MsgTelaAtencao(null, "Usuário sem permissão para esta operação").setVisible(true);
        } else {
            return encontrado;
        }
        return null;
    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Protected because LoginAutorizacao puts focus back here after refusing a discount.
     */
    protected JTextField jtf_login;
    private JPasswordField jtf_senha;
}
