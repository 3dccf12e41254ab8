/*
 * Shows a modal Swing dialog where the user finds a customer and hands the chosen record back to
 * the caller. A caller sets options through the setters and then calls exibirTela, which clears
 * the previous outcome and blocks while the dialog is visible. Once it returns, isFinalizado and
 * getCliente report whether Enter was pressed on a row and which record was loaded. Enter in
 * either search field runs pesquisarCliente, which fills listaClientes and the table in the same
 * order, so a selected row index also indexes the list. Arrow keys refresh the detail areas
 * through setInformacoes, and ALT+S or ALT+F open small popups with the credit or loyalty balance
 * of the selected row.
 */
package Cliente;

import Fidelidade.FidelidadeDao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Tabelas.TabelaZebrada;

import Util.Funcoes;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;

/**
 * A modal JDialog, so setVisible(true) in exibirTela does not return until dispose runs. That
 * happens through Sair, ESC in the main search box, closing the window or a confirmed selection in
 * setCliente.
 */
public class ClienteTelaPesquisa extends JDialog {

    /**
     * Single data access object for every customer query made here: text search,
     * salesperson-filtered search, card lookup, full record reload by id and debit total.
     */
    private ClienteDao clienteDao = new ClienteDao();
    /**
     * Results of the latest search, kept in the same order as the table rows. pesquisarCliente may
     * replace this list object with the one the DAO returns, so other code must read the field
     * afresh instead of holding an older reference.
     */
    private ArrayList<Cliente_2> listaClientes = new ArrayList<>();
    /**
     * Queried only by setFidelidade, for the loyalty balance of the selected row.
     */
    private FidelidadeDao fidelidadeDao = new FidelidadeDao();
    /**
     * Last customer touched. setInformacoes and setSaldo set it to the list entry of the selected
     * row, and the card search sets it to the lookup result. setCliente replaces it with the
     * record reloaded by id, so it can be non-null even when nothing was confirmed.
     */
    private Cliente_2 cliente = null;
    /**
     * Model of jTable1, taken in the constructor after initComponents has built the table; all row
     * clearing and adding go through it.
     */
    private DefaultTableModel modelo = null;
    /**
     * Gates ALT+S in tela_saldo. It is false by default, so the credit popup never opens unless a
     * caller enables it.
     */
    private boolean ativaSaldoConsultaCliente = false;
    /**
     * Gates ALT+F in tela_fidelidade the same way; false by default.
     */
    private boolean ativaSaldoConsultaFidelidade = false;
    /**
     * Becomes true only in setCliente, after the full record has loaded; exibirTela resets it to
     * false on each opening.
     */
    private boolean finalizado = false;
    /**
     * When true, text searches go through pesquisaClientePorVendedor with the logged-in user's id
     * from CyroDor_2 instead of pesquisaCliente; card lookups are not affected.
     */
    private boolean ativaFiltroVendedor = false;
    /**
     * Passed unchanged as a filter argument to every search. It stays null until setStatusCliente
     * is called.
     */
    private String status;

    
    /**
     * Fixed-width pieces built by setInformacoes and joined into the text of jta_adicionais;
     * nothing outside that method reads them.
     */
    private String cpf_cnpj = null;
    private String rg = null;
    private String ie = null;
    private String im = null;
    private String endereco = null;
    private String numero = null;
    private String cep = null;
    private String bairro = null;
    private String cidade = null;
    private String estado = null;
    private String referencia = null;
    private String telefone = null;
    private String telComercial = null;
    private String fax = null;
    /**
     * Full multi-line detail text assembled from the pieces above; it is upper-cased before being
     * shown.
     */
    private String informacoes = null;

    /**
     * initComponents must run first, because the model cast and the column renderers read the
     * table it creates. Each of the four columns gets its own TabelaZebrada renderer. The register
     * button starts enabled only when CyroDor_2.setPermissoes grants CADASTRO_CLIENTE, and
     * setLocationRelativeTo(null) centres the dialog on the screen.
     */
    public ClienteTelaPesquisa(Frame parent) {
        super(parent, true);
        initComponents();
        modelo = (DefaultTableModel) jTable1.getModel();
        jTable1.getColumnModel().getColumn(0).setCellRenderer(new TabelaZebrada());
        jTable1.getColumnModel().getColumn(1).setCellRenderer(new TabelaZebrada());
        jTable1.getColumnModel().getColumn(2).setCellRenderer(new TabelaZebrada());
        jTable1.getColumnModel().getColumn(3).setCellRenderer(new TabelaZebrada());
        setTitle("PESQUISAR CLIENTES" + CyroDor_2.getTitulo());
        jButton2.setEnabled(CyroDor_2.setPermissoes("CADASTRO_CLIENTE"));
        setLocationRelativeTo(null);
    }

    /**
     * The stored value is sent with each later search, so it must be set before the user presses
     * Enter for it to take effect.
     */
    public void setStatusCliente(String status) {
        this.status = status;
    }

    /**
     * Changes visibility only. Whether the button is enabled was already fixed by the permission
     * check in the constructor, and the two settings act independently.
     */
    public void setAtivaDesativaCadCliente(boolean ativaDesativaCadCliente) {
        jButton2.setVisible(ativaDesativaCadCliente);
    }

    public void setAtivaDesativaConsultaSaldoCliente(boolean ativaSaldoConsultaCliente) {
        this.ativaSaldoConsultaCliente = ativaSaldoConsultaCliente;
    }

    public void setAtivaDesativaConsultaFidelidade(boolean ativaSaldoConsultaFidelidade) {
        this.ativaSaldoConsultaFidelidade = ativaSaldoConsultaFidelidade;
    }

    public void setAtivaDesativaFiltroVendedor(boolean ativaFiltroVendedor) {
        this.ativaFiltroVendedor = ativaFiltroVendedor;
    }

    /**
     * Check isFinalizado before relying on this value, because browsing or a card search can leave
     * a customer here without a confirmed choice. After a confirmed choice it holds the record
     * returned by clienteDao.getCliente, not the entry from the search list.
     */
    public Cliente_2 getCliente() {
        return cliente;
    }

    /**
     * True only when the last opening ended through setCliente; Sair, ESC and closing the window
     * leave it false.
     */
    public boolean isFinalizado() {
        return finalizado;
    }

    public void limpaTela() {

    }

    /**
     * Resets the outcome fields, empties the search box and the table, and then opens the dialog
     * modally. The call blocks until the dialog is disposed, so caller code after it can read
     * isFinalizado and getCliente. The detail text areas are not reset here, so they keep whatever
     * they last showed until the next row is selected.
     */
    public void exibirTela() {
        cliente = null;
        finalizado = false;
        campoTexto1.setText("");
        campoTexto1.requestFocus();
        modelo.setNumRows(0);
        setModal(true);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Runs on ALT+S from the table. setSaldo fills the labels before the popup opens. Because the
     * popup is modal, the focus request after it runs only once the popup is closed, which returns
     * the keyboard to the list.
     */
    private void tela_saldo() {
        if (ativaSaldoConsultaCliente) {
            setSaldo();
            // The size is set on every opening, because initComponents lays out this popup but
            // never packs or sizes it.
            jd_consultaCredito.setSize(290, 123);
            jd_consultaCredito.setLocationRelativeTo(null);
            jd_consultaCredito.setModal(true);
            jd_consultaCredito.setVisible(true);
            if (jTable1.getRowCount() > 0) {
                jTable1.requestFocus();
            }
        }
    }

    /**
     * Same flow as tela_saldo, triggered by ALT+F, gated by ativaSaldoConsultaFidelidade and
     * filled by setFidelidade.
     */
    private void tela_fidelidade() {
        if (ativaSaldoConsultaFidelidade) {
            setFidelidade();
            jd_consultaFidelidade.setSize(290, 123);
            jd_consultaFidelidade.setLocationRelativeTo(null);
            jd_consultaFidelidade.setModal(true);
            jd_consultaFidelidade.setVisible(true);
            if (jTable1.getRowCount() > 0) {
                jTable1.requestFocus();
            }
        }
    }

    /**
     * Builds three windows: the main search dialog and two popups, jd_consultaCredito and
     * jd_consultaFidelidade. The popups are created here but shown only by tela_saldo and
     * tela_fidelidade. All containers use GroupLayout, and pack at the end sizes only the main
     * dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jd_consultaCredito = new JDialog();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jb_saldoSair = new JButton();
        jd_consultaFidelidade = new JDialog();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel14 = new JLabel();
        jLabel17 = new JLabel();
        jb_fidelidadeSair = new JButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        campoTexto1 = new CampoTexto();
        campoTexto2 = new CampoTexto();
        jLabel3 = new JLabel();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jta_adicionais = new JTextArea();
        jScrollPane3 = new JScrollPane();
        jta_obs = new JTextArea();

        // Disposed on close and undecorated, so the popup has no title bar; the visible frame is
        // the two-pixel black line border on jPanel5.
        jd_consultaCredito.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jd_consultaCredito.setUndecorated(true);

        jPanel5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

        jPanel6.setBackground(new java.awt.Color(0, 0, 0));

        jLabel4.setFont(new Font("Comic Sans MS", 1, 17));   // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("Consulta de Saldo");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel4)
        );

        jLabel5.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel5.setText("Limite de Cr\u00e9dito:");

        jLabel6.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel6.setText("Valor Utilizado:");

        jLabel7.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel7.setText("Saldo Dispon\u00edvel:");

        jLabel8.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder amount. setSaldo rewrites all three amount labels each time the popup opens.
        jLabel8.setText("0,00");

        jLabel9.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("0,00");

        jLabel10.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("0,00");

        // A borderless button with no text or icon. Its key listener closes the popup on ESC
        // through jb_saldoSairKeyPressed, and it has no action listener.
        jb_saldoSair.setBorder(null);
        jb_saldoSair.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jb_saldoSairKeyPressed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                    .addComponent(jb_saldoSair, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Gives the three caption labels the same width, so the amount labels to their right all
        // start at the same horizontal position.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel5, jLabel6, jLabel7});

        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel6)
                    .addComponent(jLabel9))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(jLabel10))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jb_saldoSair)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jd_consultaCreditoLayout = new GroupLayout(jd_consultaCredito.getContentPane());
        jd_consultaCredito.getContentPane().setLayout(jd_consultaCreditoLayout);
        jd_consultaCreditoLayout.setHorizontalGroup(jd_consultaCreditoLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jd_consultaCreditoLayout.setVerticalGroup(jd_consultaCreditoLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Undecorated and disposed on close, like the credit popup; its visible frame is the
        // border on jPanel7.
        jd_consultaFidelidade.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jd_consultaFidelidade.setUndecorated(true);

        jPanel7.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

        jPanel8.setBackground(new java.awt.Color(0, 0, 0));

        jLabel11.setFont(new Font("Comic Sans MS", 1, 17));   // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("Consulta de Fidelidade");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel11)
        );

        // Starts out showing a credit-limit caption, but setFidelidade overwrites it with the
        // customer's name on each opening.
        jLabel12.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("Limite de Cr\u00e9dito:");

        jLabel14.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel14.setText("Saldo Dispon\u00edvel:");

        jLabel17.setFont(new Font("Arial", 1, 13));   // NOI18N
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("0,00");

        // Same role as jb_saldoSair: ESC on it closes the loyalty popup, and it has no action
        // listener.
        jb_fidelidadeSair.setBorder(null);
        jb_fidelidadeSair.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jb_fidelidadeSairKeyPressed(evt);
            }
        });

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 247, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel14)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jb_fidelidadeSair, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel12)
                .addGap(41, 41, 41)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel14)
                    .addComponent(jLabel17))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jb_fidelidadeSair)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jd_consultaFidelidadeLayout = new GroupLayout(jd_consultaFidelidade.getContentPane());
        jd_consultaFidelidade.getContentPane().setLayout(jd_consultaFidelidadeLayout);
        jd_consultaFidelidadeLayout.setHorizontalGroup(jd_consultaFidelidadeLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jd_consultaFidelidadeLayout.setVerticalGroup(jd_consultaFidelidadeLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Closing the main window disposes it, which also ends the modal wait in exibirTela with
        // finalizado left false.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(0, 0, 0));

        jLabel1.setFont(new Font("Comic Sans MS", 1, 25));   // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Pesquisa de Clientes");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1)
        );

        jTable1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jTable1.setFont(new Font("Arial", 1, 13));   // NOI18N
        // Column 0 holds the customer id. setCliente and jButton2ActionPerformed parse it back
        // with Integer.parseInt, so its values must stay plain integers.
        jTable1.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String [] {
                "C\u00d3DIGO", "NOME", "CPF/CNPJ", "REFERENCIA"
            }
        ) {
            // Every cell is read-only, so keys pressed in the table never open a cell editor and
            // reach the table's key listener instead.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setRowHeight(19);
        // Single selection keeps getSelectedRow meaningful for the methods that use it as an index
        // into listaClientes.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Columns cannot be dragged, so view column 0 stays the id column for the code that reads
        // it by index.
        jTable1.getTableHeader().setReorderingAllowed(false);
        // keyPressed handles Enter, ESC and the ALT shortcuts. keyReleased handles the arrow keys,
        // so the table has already moved the selection by the time setInformacoes reads it.
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Fixed widths apply to the id, CPF/CNPJ and reference columns. NOME has no limits, so it
        // takes whatever width remains.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setMinWidth(65);
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(65);
            jTable1.getColumnModel().getColumn(0).setMaxWidth(65);
            jTable1.getColumnModel().getColumn(2).setMinWidth(140);
            jTable1.getColumnModel().getColumn(2).setPreferredWidth(140);
            jTable1.getColumnModel().getColumn(2).setMaxWidth(140);
            jTable1.getColumnModel().getColumn(3).setMinWidth(260);
            jTable1.getColumnModel().getColumn(3).setPreferredWidth(260);
            jTable1.getColumnModel().getColumn(3).setMaxWidth(260);
        }

        jButton1.setFont(new Font("Arial", 1, 12));   // NOI18N
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));   // NOI18N
        jButton1.setMnemonic('i');
        jButton1.setText("Sair");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 1, 12));   // NOI18N
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Imagem/cliente_16.png")));   // NOI18N
        jButton2.setMnemonic('c');
        jButton2.setText("Cad. Cliente");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel2.setFont(new Font("Arial", 1, 12));   // NOI18N
        jLabel2.setText("C\u00f3digo | CPF | CNPJ | Raz\u00e3o Social | Nome | Apelido | Telefone:");

        campoTexto1.setFont(new Font("Arial", 1, 13));   // NOI18N
        // Enter runs a text search, and ESC here closes the whole dialog without a selection.
        campoTexto1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                campoTexto1KeyPressed(evt);
            }
        });

        campoTexto2.setFont(new Font("Arial", 1, 13));   // NOI18N
        // Enter runs a card-number lookup, and ESC returns focus to the main search box.
        campoTexto2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                campoTexto2KeyPressed(evt);
            }
        });

        jLabel3.setFont(new Font("Arial", 1, 12));   // NOI18N
        jLabel3.setText("N\u00ba Cart\u00e3o:");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(campoTexto1, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(campoTexto2, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(campoTexto1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoTexto2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel4.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        // Read-only and non-focusable, so Tab and clicks never move the keyboard away from the
        // search fields or the table.
        jta_adicionais.setEditable(false);
        jta_adicionais.setColumns(20);
        jta_adicionais.setFont(new Font("Monospaced", 0, 12));   // NOI18N
        jta_adicionais.setRows(4);
        // Template shown until a row is selected; setInformacoes replaces it with the same labels
        // filled in. The Monospaced font keeps the fixed-width pieces lined up in columns.
        jta_adicionais.setText(
                "CPF/CNPJ  :                   RG:               IE:               IM:               \n"+
                "ENDERE\u00c7O  :                                                 N\u00ba:          CEP:   \n"+
                "BAIRRO    :                    CIDADE:                              ESTADO:         \n"+
                "REFER\u00caNCIA:                                                                     \n"+
                "TELEFONE  :                    COMERCIAL:                    FAX:                ");
        jta_adicionais.setFocusable(false);
        jScrollPane2.setViewportView(jta_adicionais);

        // Holds the customer notes. It wraps long lines and, like the detail area, is read-only
        // and non-focusable.
        jta_obs.setEditable(false);
        jta_obs.setColumns(20);
        jta_obs.setLineWrap(true);
        jta_obs.setRows(5);
        jta_obs.setFocusable(false);
        jScrollPane3.setViewportView(jta_obs);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 690, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 723, Short.MAX_VALUE)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 976, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the main dialog to the preferred sizes above; the two popups are sized separately
        // in tela_saldo and tela_fidelidade.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void campoTexto1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_campoTexto1KeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisarCliente(1);
        } else if (Funcoes.isESC(evt)) {
            dispose();
        }
    }//GEN-LAST:event_campoTexto1KeyPressed

    /**
     * Only disposes, so finalizado stays false and the caller sees no selection.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter confirms the selected row. ESC returns to the search box, and ALT+S or ALT+F open the
     * popups when the matching setter enabled them.
     */
    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        if (Funcoes.isEnter(evt)) {
            setCliente();
        } else if (Funcoes.isESC(evt)) {
            campoTexto1.requestFocus();
            // setSelectionStart(0) extends the selection from position 0 to the current selection
            // end. With the caret at the end, this selects the whole previous query, so typing
            // replaces it.
            campoTexto1.setSelectionStart(0);
        } else if (evt.isAltDown() && evt.getKeyCode() == KeyEvent.VK_S) {//ALT + S == 83
            tela_saldo();
        } else if (evt.isAltDown() && evt.getKeyCode() == KeyEvent.VK_F) {//ALT + F == 70
            tela_fidelidade();
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Only the up and down arrows refresh the detail areas. No mouse listener is registered, so
     * clicking a row changes the selection without updating them.
     */
    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        if ((evt.getKeyCode() == KeyEvent.VK_UP) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            setInformacoes();
        }
    }//GEN-LAST:event_jTable1KeyReleased

    /**
     * Enter searches by card, and ESC sends focus back to campoTexto1 with the same selection
     * behaviour as ESC in the table.
     */
    private void campoTexto2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_campoTexto2KeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisarCliente(2);
        } else if (Funcoes.isESC(evt)) {
            campoTexto1.requestFocus();
            campoTexto1.setSelectionStart(0);
        }
    }//GEN-LAST:event_campoTexto2KeyPressed

    /**
     * Opens the customer form. When a row is selected and the last search returned results, it
     * first hands the form the id from column 0 through setDetahles. The search results are not
     * refreshed after the form is shown.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        ClienteTela clienteTela = new ClienteTela(null, true);

        if (jTable1.getSelectedRowCount() != 0 && listaClientes.size() > 0) {
            clienteTela.setDetahles(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString()));
        }
        clienteTela.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Closes only the popup. Control then returns to tela_saldo after its modal setVisible call,
     * which puts focus back on the table.
     */
    private void jb_saldoSairKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jb_saldoSairKeyPressed
        if (Funcoes.isESC(evt)) {
            jd_consultaCredito.dispose();
        }
    }//GEN-LAST:event_jb_saldoSairKeyPressed

    /**
     * Closes only the loyalty popup; tela_fidelidade then resumes and puts focus back on the
     * table.
     */
    private void jb_fidelidadeSairKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jb_fidelidadeSairKeyPressed
        if (Funcoes.isESC(evt)) {
            jd_consultaFidelidade.dispose();
        }
    }//GEN-LAST:event_jb_fidelidadeSairKeyPressed

    /**
     * controlePesquisa 1 searches by the text in campoTexto1, and 2 looks up one customer by the
     * card number in campoTexto2; any other value only clears the table. The table and list are
     * always cleared first. An empty field or an empty result therefore ends with an empty table,
     * the nenhunRegistroEncontrado call and focus back in campoTexto1. Any exception is logged and
     * reported in a MsgTelaErro dialog.
     */
    private void pesquisarCliente(int controlePesquisa) {

        try {
            modelo.setNumRows(0);
            listaClientes.clear();

            if (controlePesquisa == 1) {

                // An empty box shows a warning and skips the query. The list stays empty, so the
                // code below takes the no-result branch.
                if (campoTexto1.getText().length() > 0) {
                    if (ativaFiltroVendedor) {
                        // Every single quote is removed from the typed text before it reaches the
                        // DAO, so typing D'Avila sends DAvila.
                        listaClientes = clienteDao.pesquisaClientePorVendedor(campoTexto1.getText().replace("'", ""), status, CyroDor_2.getUsuario().getId());
                    } else {
                        listaClientes = clienteDao.pesquisaCliente(campoTexto1.getText().replace("'", ""), status);
                    }
                } else {
                    new MsgTelaAtencao(null, "Entre com o nome do cliente").setVisible(true);
                }
            } else if (controlePesquisa == 2) {
                if (campoTexto2.getText().length() > 0) {
                    // The card search assigns the lookup result to cliente directly. An id of 0
                    // counts as not found and adds nothing to the list, though cliente still holds
                    // that result.
                    cliente = clienteDao.pesquisaClienteCartao(campoTexto2.getText(), status);
                    if (cliente.getId() != 0) {
                        listaClientes.add(cliente);
                    }
                } else {
                    new MsgTelaAtencao(null, "Entre com o número do cartão").setVisible(true);
                }
            }

            // Rows are added in list order, so table row n is listaClientes.get(n).
            // setInformacoes, setSaldo and setFidelidade depend on this, and no row sorter is
            // installed that could reorder the view.
            for (Cliente_2 c : listaClientes) {
                // Only the CPF/CNPJ column is formatted for display; code reads back only column
                // 0.
                Object[] linha = {c.getId(),
                    c.getNome(),
                    Funcoes.formataCpf_Cnpj(c.getCpf_cnpj()),
                    c.getReferencia()
                };
                modelo.addRow(linha);
            }
            // The model's row count decides the branch; after the loop it always equals the list
            // size.
            if (modelo.getRowCount() > 0) {
                jTable1.requestFocus();
                // Row 0 must be selected before setInformacoes runs, because that method picks the
                // list entry through getSelectedRow.
                jTable1.setRowSelectionInterval(0, 0);
                setInformacoes();
            } else {
                // Empty-result handling is delegated to Funcoes.nenhunRegistroEncontrado with the
                // table.
                Funcoes.nenhunRegistroEncontrado(jTable1);
                campoTexto1.requestFocus();
                campoTexto1.setSelectionStart(0);
            }
        } catch (Exception ex) {
            // Errors are both logged at SEVERE and shown to the user, with the method name passed
            // as the last argument of MsgTelaErro.
            Logger.getLogger(ClienteTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no Efetua Pesquisa", ex, this.getClass(), "pesquisarCliente").setVisible(true);
        }
    }

    /**
     * Runs on Enter in the table. It reloads the chosen customer by the id in column 0 of the
     * selected row instead of using the list entry, marks the dialog finished and disposes it,
     * which releases the modal exibirTela call. With no results nothing happens and the dialog
     * stays open.
     */
    private void setCliente() {
        try {
            if (listaClientes.size() > 0 && jTable1.getRowCount() > 0) {
                cliente = null;//limpando objeto

                cliente = clienteDao.getCliente(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString()));
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(ClienteTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no setCliente", ex, this.getClass(), "setCliente").setVisible(true);
        }
    }

    /**
     * Builds the five-line detail text for the selected row, following the labels of the template
     * set in initComponents. Each value goes through Funcoes.algLeft with the width noted beside
     * it. An absent address becomes XXX (SEM ENDEREÇO) XXX and an absent district becomes SEM
     * BAIRRO; absent number, CEP, reference, phones and fax become empty strings.
     */
    @SuppressWarnings("static-access")
    private void setInformacoes() {
        if (listaClientes.size() > 0 && jTable1.getRowCount() > 0) {

            cliente = null;//limpando objeto
            // The selected view row is used directly as the list index, which relies on the row
            // and list order matching.
            cliente = listaClientes.get(jTable1.getSelectedRow());

            //Guardando de valores para exibição
            cpf_cnpj = Funcoes.algLeft(Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 18);//18
            rg = Funcoes.algLeft(cliente.getRg(), 14);//14
            ie = Funcoes.algLeft(cliente.getIe(), 14);//14
            im = Funcoes.algLeft(cliente.getIm(), 14);//14
            endereco = Funcoes.algLeft(cliente.getEndereco() == null ? "XXX (SEM ENDEREÇO) XXX" : cliente.getEndereco(), 48);//48
            numero = Funcoes.algLeft(cliente.getNumero() == null ? "" : cliente.getNumero(), 9);//9
            cep = Funcoes.algLeft(cliente.getCep() == null ? "" : cliente.getCep(), 10);//10
            bairro = cliente.getBairro() == null ? "SEM BAIRRO          " : Funcoes.algLeft(cliente.getBairro(), 19);//                    19
            cidade = Funcoes.algLeft(cliente.getCidade().getNome().toUpperCase(), 29);//                         29
            estado = Funcoes.algLeft(cliente.getEstado().getNome(), 12);//            12
            // An absent reference is set to an empty string without going through algLeft. That
            // line then ends right after its label, which does no harm because it is the only
            // value on the line.
            referencia = cliente.getReferencia() == null ? "" : Funcoes.algLeft(cliente.getReferencia(), 68);//                                                68
            telefone = Funcoes.algLeft(cliente.getTelefone() == null ? "" : cliente.getTelefone(), 19);//                    19
            telComercial = Funcoes.algLeft(cliente.getTel_comercial() == null ? "" : cliente.getTel_comercial(), 19);//                    19
            fax = Funcoes.algLeft(cliente.getFax() == null ? "" : cliente.getFax(), 15);//15

            //Composição final do visor
            informacoes = ("CPF/CNPJ  :" + cpf_cnpj + "RG:" + rg + "IE:" + ie + "IM:" + im + "\n"
                    + "ENDEREÇO  :" + endereco + "Nº:" + numero + "CEP:" + cep + "\n"
                    + "BAIRRO    :" + bairro + "CIDADE:" + cidade + "ESTADO:" + estado + "\n"
                    + "REFERÊNCIA:" + referencia + "\n"
                    + "TELEFONE  :" + telefone + "COMERCIAL:" + telComercial + "FAX:" + fax + "");

            //Exibindo dados
            jta_adicionais.setText(informacoes.toUpperCase());
            // Notes go to the separate wrapped area with an OBS: prefix and are not upper-cased.
            jta_obs.setText("OBS: " + cliente.getObs());
        }
    }

    /**
     * Fills the credit popup for the selected row: the limit comes from the list entry, the used
     * amount from clienteDao.getDebitoCliente, and the available amount is limit minus debit. It
     * returns with the labels untouched when the table is empty or nothing is selected.
     */
    private void setSaldo() {
        try {

            if (jTable1.getRowCount() == 0 || jTable1.getSelectedRowCount() == 0) {
                return;
            }

            // The three labels are reset before the query, so a failure partway through leaves
            // zeros rather than the previous customer's figures.
            jLabel8.setText("0,00");
            jLabel9.setText("0,00");
            jLabel10.setText("0,00");

            cliente = null;//limpando objeto
            cliente = listaClientes.get(jTable1.getSelectedRow());

            // The debit is queried each time the popup opens, so the figures reflect the database
            // at that moment, not at search time.
            double debitoCliente = clienteDao.getDebitoCliente(cliente.getId());
            jLabel8.setText(Funcoes.formatoReal(cliente.getLimite_credito()));
            jLabel9.setText(Funcoes.formatoReal(debitoCliente));
            // For a limit of 1000 and a debit of 250, the available amount is 750, shown in blue.
            // With a debit of 1200 it is -200, shown in red.
            jLabel10.setText(Funcoes.formatoReal(cliente.getLimite_credito() - debitoCliente));

            // The zero case is detected from the formatted text rather than the number, and then
            // painted black. Each branch sets a colour because the label otherwise keeps its
            // colour from the previous opening.
            if (jLabel10.getText().equalsIgnoreCase("0,00")) {
                jLabel10.setForeground(java.awt.Color.BLACK);
            } else if (cliente.getLimite_credito() - debitoCliente < 0) {
                jLabel10.setForeground(java.awt.Color.RED);
            } else {
                jLabel10.setForeground(java.awt.Color.BLUE);
            }
        } catch (Exception ex) {
            Logger.getLogger(ClienteTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no Consultar Saldo do Cliente", ex, this.getClass(), "pesquisarCliente").setVisible(true);
        }
    }

    /**
     * Fills the loyalty popup: the customer name goes into jLabel12, and the balance from
     * fidelidadeDao.getSaldo, formatted with formatoReal, goes into jLabel17. Unlike setSaldo, it
     * checks only that the table has rows, not that one is selected.
     */
    private void setFidelidade() {
        try {

            if (jTable1.getRowCount() == 0) {
                return;
            }

            // Reads the entry by the selected row index, using the same row and list order as
            // setInformacoes.
            Cliente_2 get = listaClientes.get(jTable1.getSelectedRow());
            jLabel12.setText(get.getNome());
            jLabel17.setText(Funcoes.formatoReal(fidelidadeDao.getSaldo(get.getId())));
        } catch (Exception ex) {
            Logger.getLogger(ClienteTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            // Errors are logged and shown with the same title and method name that setSaldo uses.
            new MsgTelaErro(null, true, "Erro no Consultar Saldo do Cliente", ex, this.getClass(), "pesquisarCliente").setVisible(true);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CampoTexto campoTexto1;
    private CampoTexto campoTexto2;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    /**
     * The results table; its row order matches listaClientes.
     */
    private JTable jTable1;
    private JButton jb_fidelidadeSair;
    private JButton jb_saldoSair;
    /**
     * Popup for ALT+S, created in initComponents and shown only through tela_saldo.
     */
    private JDialog jd_consultaCredito;
    /**
     * Popup for ALT+F, created in initComponents and shown only through tela_fidelidade.
     */
    private JDialog jd_consultaFidelidade;
    /**
     * Detail area for the selected customer, written only by setInformacoes after its initial
     * template.
     */
    private JTextArea jta_adicionais;
    private JTextArea jta_obs;
    // End of variables declaration//GEN-END:variables
}
