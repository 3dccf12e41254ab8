/*
 * Runs a modal, borderless dialog that checks a seller's numeric code and password against the
 * record returned by UsuarioDao. Enter in the code field moves to the password; Enter there, Enter
 * on Aceitar or clicking it all run pesquisar. pesquisar first calls val to require both fields to
 * be non-empty, then looks up the code and tests, in order, that the record exists, is not
 * DEMITIDO and has a matching password. Only when all three pass does it set finalizado and close;
 * the caller opens it with AbreTela and afterwards reads isFinalizado and getVendedor.
 */
package Login;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import newpackage.CampoTexto;

public class LoginTelaVendedorSenha extends JDialog {

    /**
     * Set true only immediately before the dispose in pesquisar; focus returning to the code field
     * clears it.
     */
    private boolean finalizado;
    /**
     * Keeps the record from the last lookup even when that lookup failed the status or password
     * check, so it counts as a valid login only when finalizado is true.
     */
    private Usuario_2 vendedor = null;

    public LoginTelaVendedorSenha(Frame parent) {
        // Modal: the setVisible call in AbreTela blocks its caller until dispose.
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
        jtf_codigo.requestFocus();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jtf_codigo = new CampoTexto();
        jLabel2 = new JLabel();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jtf_senha = new JPasswordField();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Undecorated with close requests ignored, so only Escape in the code field, Sair, or a
        // pesquisar that passes every check end the dialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jLabel1.setFont(new Font("Arial", 1, 13));
        jLabel1.setText("Código:");

        jtf_codigo.setAceitaTexto(false);
        jtf_codigo.setFont(new Font("Tahoma", 1, 14));
        jtf_codigo.setNumeroDeCaracteres(6);
        // Only focusGained is handled; unlike LoginTelaVendedorCodigo, no lookup happens when the
        // code field loses focus.
        jtf_codigo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtf_codigoFocusGained(evt);
            }
        });
        jtf_codigo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_codigoKeyPressed(evt);
            }
        });

        jLabel2.setFont(new Font("Arial", 1, 13));
        jLabel2.setText("Senha:");

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel3.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Selecione o Vendedor");
        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3, -1, 406, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3)
        );

        jLabel4.setText("LK");

        // Style 0 is Font.PLAIN, so the masked password is not bold like the code field.
        jtf_senha.setFont(new Font("Tahoma", 0, 14));
        jtf_senha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_senhaKeyPressed(evt);
            }
        });

        jButton1.setFont(new Font("Arial", 1, 12));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/tick.png")));
        jButton1.setMnemonic('a');
        jButton1.setText("Aceitar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton1KeyPressed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 1, 12));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jButton2.setMnemonic('i');
        jButton2.setText("Sair");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jButton2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton2KeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // -1 means DEFAULT_SIZE; the code field prefers 382 pixels and can stretch with the
        // dialog.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_senha, GroupLayout.Alignment.TRAILING)
                .addComponent(jtf_codigo, -1, 382, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup().addComponent(jLabel4, -1, -1, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton2))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1)
                .addComponent(jLabel2)).addGap(0, 0, Short.MAX_VALUE))).addContainerGap())
        );
        // Axis 0 (horizontal) gives both buttons one width.
        jPanel1Layout.linkSize(0, new Component[]{jButton1, jButton2});
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jPanel2, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_codigo, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_senha, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1)
                .addComponent(jButton2).addComponent(jLabel4)).addContainerGap(-1, Short.MAX_VALUE))
        );
        // Axis 1 (vertical) gives the two buttons and both input fields one height.
        jPanel1Layout.linkSize(1, new Component[]{jButton1, jButton2, jtf_codigo, jtf_senha});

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
     * Escape here leaves with finalizado false, since focusGained has already cleared it; Enter
     * only advances to the password, with no lookup.
     */
    private void jtf_codigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jtf_senha.requestFocus();
        }
    }

    private void jtf_codigoFocusGained(FocusEvent evt) {
        finalizado = false;
    }

    /**
     * Enter submits the whole form; Escape returns to the code field without clearing the
     * password.
     */
    private void jtf_senhaKeyPressed(KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        } else if (Funcoes.isESC(evt)) {
            jtf_codigo.requestFocus();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        pesquisar();
    }

    /**
     * The keyboard path mirrors the click: Enter submits, and Escape goes back to the code field
     * with the selection starting at position 0.
     */
    private void jButton1KeyPressed(KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        } else if (Funcoes.isESC(evt)) {
            jtf_codigo.requestFocus();
            jtf_codigo.setSelectionStart(0);
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        finalizado = false;
        dispose();
    }

    /**
     * Enter leaves the dialog the same way a click on Sair does.
     */
    private void jButton2KeyPressed(KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            dispose();
        } else if (Funcoes.isESC(evt)) {
            jtf_codigo.requestFocus();
            jtf_codigo.setSelectionStart(0);
        }
    }

    /**
     * Blocks until dispose because the dialog is modal.
     */
    public void AbreTela() {
        setVisible(true);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Usuario_2 getVendedor() {
        return vendedor;
    }

    /**
     * Returns without a lookup if val has already warned. For code 7 and password abc,
     * getUsuario(7) runs: id 0 warns that the seller was not found, status DEMITIDO warns and
     * refocuses the code, a stored password other than abc warns and refocuses the password, and
     * only a full match sets finalizado and disposes. A code of 0 passes val and is still looked
     * up; a non-numeric code makes parseInt throw, and the catch block logs it and shows an error
     * dialog.
     */
    private void pesquisar() {
        try {
            if (val()) {
                vendedor = new UsuarioDao().getUsuario(Integer.parseInt(jtf_codigo.getText()));
                // The existence check comes first, so status and password are read only from a
                // record with a nonzero id.
                if (vendedor.getId() == 0) {
                    new MsgTelaAtencao(null, "Vendedor não encontrado").setVisible(true);
                } else if (vendedor.getStatus().equals("DEMITIDO")) {
                    jtf_codigo.requestFocus();
                    jtf_codigo.setSelectionStart(0);
                    new MsgTelaAtencao(null, "Vendedor inválido").setVisible(true);
                } else if (!vendedor.getSenha().equals(jtf_senha.getText())) {
                    jtf_senha.requestFocus();
                    new MsgTelaAtencao(null, "Senha inválida").setVisible(true);
                } else {
                    finalizado = true;
                    dispose();
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(LoginTelaVendedorSenha.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar Vendedor", ex, getClass(), "getVendedor").setVisible(true);
        }
    }

    /**
     * Checks only for empty input; numeric content and a zero code are left to pesquisar and the
     * lookup. The code is trimmed before the test but the password is not, so a password of spaces
     * passes. Each failure warns, sends focus to the code field and returns false.
     */
    private boolean val() {
        if (jtf_codigo.getText().trim().length() == 0) {
            new MsgTelaAtencao(null, "Entre com código do vendedor").setVisible(true);
            jtf_codigo.requestFocus();
            jtf_codigo.setSelectionStart(0);
            return false;
        } else if (jtf_senha.getText().length() == 0) {
            new MsgTelaAtencao(null, "Entre com a senha do vendedor").setVisible(true);
            jtf_codigo.requestFocus();
            jtf_codigo.setSelectionStart(0);
            return false;
        } else {
            return true;
        }

    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private CampoTexto jtf_codigo;
    private JPasswordField jtf_senha;
}
