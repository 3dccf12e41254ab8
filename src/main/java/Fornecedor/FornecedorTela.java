/*
 * Runs a modal Swing dialog for registering suppliers: a form for the CNPJ/CPF document, names,
 * address, phones, state and city, supplier type, account plan, active flag and notes, and a
 * search tab that lists matches in a read-only table. The constructor builds the widgets and fills
 * the state combo, which through its listener fills the city combo, and the account-plan combo.
 * Searching fills listaFornecedor and the table rows in the same order, so a selected row index
 * picks the matching supplier, which is copied into the form with editar set to true. Salvar
 * validates, builds a new Fornecedor_2 from the widgets and either updates (editar true, id taken
 * from fornecedorTemp) or inserts, then clears the form and repeats the search. The state, city
 * and plan lists are kept parallel to their combos so that a selected index can be turned back
 * into a record id.
 */
package Fornecedor;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import LC_RECEITAWS.RwsRet;
import LC_RECEITAWS.RwsWs;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;

import PlanoContas.PlanoContasDao;
import PlanoContas.PlanoContas_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import newpackage.CampoTexto;

public class FornecedorTela extends javax.swing.JDialog {

    /**
     * Chooses between update and insert in salvar and validador; novo sets it false and
     * getFornecedor sets it true only after calling novo.
     */
    private boolean editar = false;
    private FornecedorDAO fornecedorDao = new FornecedorDAO();
    private PlanoContasDao planoContasDao = new PlanoContasDao();
    private DefaultTableModel modelo = null;
    /**
     * Supplier last loaded into the form; its id is reused on update and its document is compared
     * in validador to decide whether a duplicate check is needed.
     */
    private Fornecedor_2 fornecedorTemp = new Fornecedor_2();
    /**
     * Kept in the same order as the items of jcb_cidade, so carregaFornecedor can map the selected
     * index straight to a city id; replaced each time addCidades runs.
     */
    private ArrayList<Cidade> listaCidade;
    /**
     * Kept in the same order as the items of jcb_estado; addCidades and carregaFornecedor both
     * index it with the combo's selected index.
     */
    private ArrayList<Estado> listaEstado;
    /**
     * Kept one position behind the items of jcb_planoContas, because the combo starts with a blank
     * entry.
     */
    private ArrayList<PlanoContas_2> listaPlanoContas;
    /**
     * Replaced by each search and kept in the same order as the table rows, so a selected row
     * index is also an index into this list.
     */
    private ArrayList<Fornecedor_2> listaFornecedor = new ArrayList<>();

    public FornecedorTela(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The widgets must exist before anything below touches them, so this call has to come
        // first.
        initComponents();
        setLocationRelativeTo(null);
        setTitle("FORNECEDOR" + CyroDor_2.getTitulo());
        jtf_pesquisas.requestFocus();
        // The cast holds because initComponents installs a DefaultTableModel subclass on the
        // table; pesquisaFornecedor adds and clears rows through this reference.
        this.modelo = (DefaultTableModel) jtable_fornecedor.getModel();
        // Filling the states also loads the cities, since adding items to jcb_estado fires its
        // action listener, which calls addCidades.
        addEstados();
        addPlanoContas();
    }

    /**
     * Replaces the designer's placeholder states with the ones from the database, showing each
     * state's UF code, and then selects "PA".
     */
    private void addEstados() {
        try {
            // Clearing happens before listaEstado is replaced; while the combo is empty addCidades
            // does nothing because of its item-count guard.
            jcb_estado.removeAllItems();
            // The list is assigned before the loop so that the action events fired while items are
            // added can already index it in addCidades.
            listaEstado = new MiraDexDao().getListaEstados();
            for (Estado e : listaEstado) {
                jcb_estado.addItem(e.getUf());
            }
            jcb_estado.setSelectedItem("PA");
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no Salvar", ex, getClass(), "addEstados").setVisible(true);
        }
    }

    /**
     * Reloads the city combo for the selected state, showing names in upper case; called from the
     * state combo's action listener, so it runs whenever the selected state changes, including
     * while the states are being filled.
     */
    private void addCidades() {
        try {
            // Guard for an empty state combo, when there is no selected index to look up in
            // listaEstado.
            if (jcb_estado.getItemCount() > 0) {
                jcb_cidade.removeAllItems();
                // Relies on listaEstado and jcb_estado having the same order: the combo's selected
                // index picks the state whose iduf filters the cities.
                listaCidade = new MiraDexDao().getListaCidade(listaEstado.get(jcb_estado.getSelectedIndex()).getIduf());
                for (Cidade c : listaCidade) {
                    jcb_cidade.addItem(c.getNome().toUpperCase());
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no addCidades", ex, getClass(), "addCidades").setVisible(true);
        }
    }

    /**
     * Loads the active plans of kind "PD" and lists each one as code, two spaces, name, after a
     * leading blank item that stands for "no plan".
     */
    private void addPlanoContas() {
        try {
            listaPlanoContas = planoContasDao.getListaAtivo("PD");
            jcb_planoContas.removeAllItems();
            // This blank item shifts every plan one position down, which is why carregaFornecedor
            // subtracts 1; for example, combo index 3 maps to listaPlanoContas.get(2).
            jcb_planoContas.addItem("");
            for (PlanoContas_2 pc : listaPlanoContas) {
                // setFornecedor rebuilds this exact string, with two spaces, to reselect a plan,
                // so the two formats must stay identical.
                jcb_planoContas.addItem(pc.getCodigo() + "  " + pc.getNome());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true,
                    "Erro ao Adicionar Plano Contas\n", ex, getClass(),
                    "addPlanoContas").setVisible(true);
        }
    }

    /**
     * Fills the form from an online CNPJ lookup, and only for CNPJ: a CPF choice, an invalid
     * document or no internet connection each stop it with a warning before any request is sent.
     */
    private void setReceitaWs() {
        if (jcb_tipoCpfCnpj.getSelectedItem().toString().equals("CPF")) {
            new MsgTelaAtencao(null, "Função não habilitada para CPF").setVisible(true);
        } else {
            if (!Funcoes.ValidaCpfCnpj(jtf_cpfCcnpj.getText())) {
                new MsgTelaAtencao(null, "CNPJ inválido").setVisible(true);
            } else {
                if (!Funcoes.verificaConexaoInternet()) {
                    new MsgTelaAtencao(null, "Não foi possível detectar conexão com a internet, verifique sua conexão").setVisible(true);
                } else {
                    // The masked text is stripped so that the service gets the bare document
                    // digits.
                    RwsRet consultaCnpjV2 = RwsWs.consultaCnpjV2(Funcoes.removeMascaras(jtf_cpfCcnpj.getText()));
                    // Any status other than 200 shows the code and message and leaves the form
                    // untouched.
                    if (consultaCnpjV2.getResponseCode() != 200) {
                        new MsgTelaAtencao(null, "Falha ao consultar\n"
                                + consultaCnpjV2.getResponseCode() + "\n" + consultaCnpjV2.getResponseMessage()).setVisible(true);
                    } else {
                        // The trade name is preferred for Nome; when it comes back empty the legal
                        // name is used instead, so with a blank fantasia both Nome and R.Social
                        // end up holding the legal name.
                        jtf_nome.setText(consultaCnpjV2.getFantasia().length() == 0 ? consultaCnpjV2.getNome() : consultaCnpjV2.getFantasia());
                        jtf_razaoSocial.setText(consultaCnpjV2.getNome());
                        jtf_enereco.setText(consultaCnpjV2.getLogradouro());
                        jtf_numero.setText(consultaCnpjV2.getNumero());
                        jtf_bairro.setText(consultaCnpjV2.getBairro());
                        jtf_cep.setText(Funcoes.removeMascaras(consultaCnpjV2.getCep()));
                        // Punctuation and spaces are removed so the digits can fit the phone
                        // field's mask.
                        jtf_fone.setText(Funcoes.removeMascaras(consultaCnpjV2.getTelefone()).replace(" ", ""));
                        jtf_emailSite.setText(consultaCnpjV2.getEmail());
                        // The state has to be set before the city, because changing the state
                        // fires addCidades, which rebuilds the city list; setting the city first
                        // would leave it on the old list.
                        jcb_estado.setSelectedItem(consultaCnpjV2.getUf());
                        jcb_cidade.setSelectedItem(consultaCnpjV2.getMunicipio());
                        // A company that is not "ATIVA" still has its data filled in; the user
                        // only gets a warning.
                        if (!consultaCnpjV2.getSituacao().equalsIgnoreCase("ATIVA")) {
                            new MsgTelaAtencao(null, "Cnpj está " + consultaCnpjV2.getSituacao()
                                    + "\nValide as informações diretamente com cliente").setVisible(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the document field between the CPF mask (11 digits) and the CNPJ mask (14 digits),
     * triggered by the type combo's listener.
     */
    private void controletipoFornecedor() {
        try {
            if (jcb_tipoCpfCnpj.getSelectedItem().toString().equals("CPF")) {
                // Under CPF the legal-name field is cleared and disabled; the CNPJ branch enables
                // it again but does not refill it.
                jtf_razaoSocial.setEnabled(false);
                jtf_razaoSocial.setText("");
                // The value is cleared before the formatter is replaced, so digits typed under one
                // mask are not carried into the other.
                jtf_cpfCcnpj.setValue(null);
                // MaskFormatter throws ParseException on a bad pattern; the catch below reports it
                // in an error dialog.
                jtf_cpfCcnpj.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
            } else {
                jtf_cpfCcnpj.setValue(null);
                jtf_razaoSocial.setEnabled(true);
                jtf_cpfCcnpj.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.###.###/####-##")));
            }
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no tipoFornecedor", ex, getClass(),
                    "setFornecedor").setVisible(true);
        }
    }

    /**
     * Called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jtf_cpfCcnpj = new javax.swing.JFormattedTextField();
        jLabel5 = new javax.swing.JLabel();
        jtf_ie = new newpackage.CampoTexto();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jtf_nome = new newpackage.CampoTexto();
        jtf_enereco = new newpackage.CampoTexto();
        jLabel8 = new javax.swing.JLabel();
        jtf_numero = new newpackage.CampoTexto();
        jtf_cep = new newpackage.CampoTexto();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jcb_estado = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        jcb_cidade = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jtf_bairro = new newpackage.CampoTexto();
        jLabel13 = new javax.swing.JLabel();
        jtf_fone = new javax.swing.JFormattedTextField();
        jLabel14 = new javax.swing.JLabel();
        jtf_fone2 = new javax.swing.JFormattedTextField();
        jLabel15 = new javax.swing.JLabel();
        jtf_emailSite = new newpackage.CampoTexto();
        jtf_razaoSocial = new newpackage.CampoTexto();
        jLabel16 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtable_fornecedor = new javax.swing.JTable();
        jLabel18 = new javax.swing.JLabel();
        jtf_pesquisas = new newpackage.CampoTexto();
        jPanel4 = new javax.swing.JPanel();
        jcheckbox_ativo = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        jcb_planoContas = new javax.swing.JComboBox<>();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtf_obs = new javax.swing.JTextArea();
        jLabel17 = new javax.swing.JLabel();
        jcb_tipoFornecedor = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        jcb_tipoCpfCnpj = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        try {
            // The starting mask is CNPJ, matching "CNPJ" as the first and default item of
            // jcb_tipoCpfCnpj.
            jtf_cpfCcnpj.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##.###.###/####-##")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }

        jLabel5.setText("Inscrição Estadual:");

        // The CampoTexto settings here cap each field's length; the values set the maximum
        // character count for each text box.
        jtf_ie.setNumeroDeCaracteres(20);

        jLabel6.setText("Nome:");

        jLabel7.setText("Endereço:");

        jtf_nome.setNumeroDeCaracteres(80);

        jtf_enereco.setNumeroDeCaracteres(80);

        jLabel8.setText("Nº:");

        jtf_numero.setNumeroDeCaracteres(10);

        // The CEP field is set not to accept text; setReceitaWs strips the mask from the service's
        // CEP before putting it here.
        jtf_cep.setAceitaTexto(false);
        jtf_cep.setNumeroDeCaracteres(20);

        jLabel9.setText("Cep:");

        jLabel10.setText("Estado:");

        // These items are placeholders; the constructor replaces them with database states through
        // addEstados.
        jcb_estado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PA", "MA", "SP", " "}));
        // This listener is what keeps the city list tied to the selected state, both when the user
        // picks a state and when code calls setSelectedItem on it.
        jcb_estado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcb_estadoActionPerformed(evt);
            }
        });

        jLabel11.setText("Cidade:");

        // Placeholder items as well, replaced by addCidades once a state is selected.
        jcb_cidade.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PA", "MA", "SP", " "}));

        jLabel12.setText("Bairro:");

        jtf_bairro.setNumeroDeCaracteres(45);

        jLabel13.setText("Fone:");

        try {
            // In MaskFormatter '#' accepts one digit and '*' accepts any character, so the final
            // position is not limited to digits.
            jtf_fone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)#####-###*")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }

        jLabel14.setText("Fone 2:");

        try {
            jtf_fone2.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)#####-###*")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }

        jLabel15.setText("E-mail/Site:");

        jtf_emailSite.setNumeroDeCaracteres(80);

        jtf_razaoSocial.setNumeroDeCaracteres(80);

        jLabel16.setText("R.Social:");

        jButton1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/page_white_add.png"))); // NOI18N
        jButton1.setMnemonic('n');
        jButton1.setText("Novo");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/disk.png"))); // NOI18N
        jButton2.setMnemonic('s');
        jButton2.setText("Salvar");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton4.setMnemonic('i');
        jButton4.setText("Sair");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel5.setBackground(new java.awt.Color(0, 0, 0));

        jLabel33.setFont(new java.awt.Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(255, 255, 255));
        jLabel33.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel33.setText("Cadastro de Fornecedor");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jLabel33, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addComponent(jLabel33)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        jtable_fornecedor.setFont(new java.awt.Font("Courier New", 1, 12)); // NOI18N
        // The six columns follow the order of the row array built in pesquisaFornecedor; changing
        // one means changing the other.
        jtable_fornecedor.setModel(new DefaultTableModel(
                new Object[][]{
                },
                new String[]{
                    "CÓDIGO", "NOME", "CNPJ/CPF", "FONE", "FAX", "STATUS"
                }
        ) {
            // Every column is locked, so the table is only for choosing rows and never for editing
            // records.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtable_fornecedor.setRowHeight(17);
        // Single selection keeps getSelectedRow meaningful, since getFornecedor loads exactly one
        // supplier.
        jtable_fornecedor.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jtable_fornecedor.getTableHeader().setReorderingAllowed(false);
        // One click on a row loads that supplier into the form for editing.
        jtable_fornecedor.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtable_fornecedorMouseClicked(evt);
            }
        });
        // Key release, not key press, is used so the selection has already moved when
        // getFornecedor reads it after an arrow key.
        jtable_fornecedor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jtable_fornecedorKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jtable_fornecedor);
        // Only the code, document and two phone columns get fixed widths; name and status resize
        // with the table.
        if (jtable_fornecedor.getColumnModel().getColumnCount() > 0) {
            jtable_fornecedor.getColumnModel().getColumn(0).setMinWidth(70);
            jtable_fornecedor.getColumnModel().getColumn(0).setPreferredWidth(70);
            jtable_fornecedor.getColumnModel().getColumn(0).setMaxWidth(70);
            jtable_fornecedor.getColumnModel().getColumn(1).setPreferredWidth(250);
            jtable_fornecedor.getColumnModel().getColumn(2).setMinWidth(140);
            jtable_fornecedor.getColumnModel().getColumn(2).setPreferredWidth(140);
            jtable_fornecedor.getColumnModel().getColumn(2).setMaxWidth(140);
            jtable_fornecedor.getColumnModel().getColumn(3).setMinWidth(110);
            jtable_fornecedor.getColumnModel().getColumn(3).setPreferredWidth(110);
            jtable_fornecedor.getColumnModel().getColumn(3).setMaxWidth(110);
            jtable_fornecedor.getColumnModel().getColumn(4).setMinWidth(110);
            jtable_fornecedor.getColumnModel().getColumn(4).setPreferredWidth(110);
            jtable_fornecedor.getColumnModel().getColumn(4).setMaxWidth(110);
        }

        jLabel18.setText("Pesquisar: Código/Nome/Razão Social/CPF/CNPJ");

        // The search runs only when Enter is pressed, not on every keystroke.
        jtf_pesquisas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_pesquisasKeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                        .addComponent(jtf_pesquisas, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel18)
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel18)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jtf_pesquisas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        jTabbedPane1.addTab("Pesquisar", jPanel1);

        // New suppliers start as active; novo restores this default.
        jcheckbox_ativo.setSelected(true);
        jcheckbox_ativo.setText("Ativo");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jcheckbox_ativo)
                    .addContainerGap(856, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jcheckbox_ativo)
                    .addContainerGap(274, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Adicionais", jPanel4);

        jcb_planoContas.setMaximumRowCount(11);
        // Placeholder items, replaced by the constructor's call to addPlanoContas.
        jcb_planoContas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jcb_planoContas, 0, 897, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jcb_planoContas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(273, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Plano de Contas", jPanel2);

        jtf_obs.setColumns(20);
        jtf_obs.setRows(5);
        jScrollPane2.setViewportView(jtf_obs);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 282, Short.MAX_VALUE)
                    .addContainerGap())
        );

        jTabbedPane1.addTab("Observações", jPanel3);

        jLabel17.setText("Tipo Fornecedor:");

        // "SEL" is a placeholder at index 0; validador rejects saving while it is selected.
        jcb_tipoFornecedor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"SEL", "Varejista", "Atacadista", "Industria", "Centro de distribuicao", "Outros"}));

        jLabel19.setText("Tipo:");

        // The listener below reapplies the matching mask whenever this choice changes, whether the
        // user changes it or code does (novo and setFornecedor).
        jcb_tipoCpfCnpj.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CNPJ", "CPF"}));
        jcb_tipoCpfCnpj.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcb_tipoCpfCnpjActionPerformed(evt);
            }
        });

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/rfb_16.png"))); // NOI18N
        // The icon-only button starts the online CNPJ lookup in setReceitaWs.
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTabbedPane1, Alignment.TRAILING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(jButton1)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButton4))
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jLabel7)
                                .addComponent(jLabel13)
                                .addComponent(jLabel10)
                                .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(jtf_enereco, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel8)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtf_numero, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel12)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtf_bairro, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel9)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtf_cep, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jtf_razaoSocial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jtf_nome, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jcb_tipoCpfCnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtf_cpfCcnpj, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel5)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jtf_ie, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel17)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jcb_tipoFornecedor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                        .addComponent(jcb_estado, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jtf_fone, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(jtf_fone2, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(jLabel15)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(jtf_emailSite, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(jcb_cidade, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        // Gives the three action buttons one shared width, the two phone fields another, and the
        // document, IE and supplier-type widgets a third.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jButton1, jButton2, jButton4});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jtf_fone, jtf_fone2});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jcb_tipoFornecedor, jtf_cpfCcnpj, jtf_ie});
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jtf_cpfCcnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel19)
                            .addComponent(jcb_tipoCpfCnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel5)
                                .addComponent(jtf_ie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel17)
                                .addComponent(jcb_tipoFornecedor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel6)
                        .addComponent(jtf_nome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel16)
                        .addComponent(jtf_razaoSocial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(jtf_enereco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel8)
                        .addComponent(jtf_numero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel9)
                        .addComponent(jtf_cep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jtf_bairro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel12))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel10)
                        .addComponent(jcb_estado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel11)
                        .addComponent(jcb_cidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel13)
                        .addComponent(jtf_fone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel14)
                        .addComponent(jtf_fone2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel15)
                        .addComponent(jtf_emailSite, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jTabbedPane1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton2)
                        .addComponent(jButton4)
                        .addComponent(jButton1))
                    .addContainerGap())
        );

        // Sizes the dialog to the layout's preferred sizes; setResizable(false) above keeps it at
        // that size.
        pack();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        salvar();
    }

    /**
     * Enter in the search field runs the search with whatever text is in it, including an empty
     * one.
     */
    private void jtf_pesquisasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            pesquisaFornecedor();
        }
    }

    private void jtable_fornecedorMouseClicked(MouseEvent evt) {
        // Only single clicks are handled; the second click of a double click is a separate event
        // with a count of 2 and is ignored.
        if (evt.getClickCount() == 1) {
            getFornecedor();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The form is cleared first and focus then moves to the document field, which validador
        // checks early.
        novo();
        jtf_cpfCcnpj.requestFocus();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jcb_estadoActionPerformed(ActionEvent evt) {
        addCidades();
    }

    private void jtable_fornecedorKeyReleased(KeyEvent evt) {
        // Only Up and Down reload the form, so Page Up/Down, Home or End moves leave it showing
        // the previous supplier.
        if (evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            getFornecedor();
        }
    }

    private void jcb_tipoCpfCnpjActionPerformed(ActionEvent evt) {
        controletipoFornecedor();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        setReceitaWs();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FornecedorTela dialog = new FornecedorTela(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Builds a brand-new supplier from the widgets with no id set; salvar adds the id itself when
     * it updates.
     */
    private Fornecedor_2 carregaFornecedor() {
        Fornecedor_2 fornecedor = new Fornecedor_2();
        PlanoContas_2 planoContas = new PlanoContas_2();
        fornecedor.setCep(jtf_cep.getText());
        fornecedor.setEmail_site(jtf_emailSite.getText());
        fornecedor.setRazao_social(jtf_razaoSocial.getText());
        fornecedor.setEndereco(jtf_enereco.getText());
        fornecedor.setObs(jtf_obs.getText());
        // Formatted fields return their text with the mask characters, and those go into the
        // record unchanged.
        fornecedor.setFone(jtf_fone.getText());
        fornecedor.setFax(jtf_fone2.getText());
        fornecedor.setNome(jtf_nome.getText());
        fornecedor.setIe(jtf_ie.getText());
        fornecedor.setBairro(jtf_bairro.getText());
        fornecedor.setNumero(jtf_numero.getText());
        // Active is stored as "1" or "0"; setFornecedor reads it back by looking for "1".
        fornecedor.setAtivo(jcheckbox_ativo.isSelected() ? "1" : "0");
        // Type is stored as "F" for CPF and "J" for anything else; setFornecedor maps "F" back to
        // CPF.
        fornecedor.setTipo(jcb_tipoCpfCnpj.getSelectedItem().equals("CPF") ? "F" : "J");
        fornecedor.setTipo_fornecedor(jcb_tipoFornecedor.getSelectedItem().toString());
        fornecedor.setCnpj_cpf(jtf_cpfCcnpj.getText());
        // State and city ids come from index lookups in the lists that run parallel to the combos,
        // so both combos must still hold the items addEstados and addCidades put in them.
        fornecedor.setId_estado(listaEstado.get(jcb_estado.getSelectedIndex()).getId());
        fornecedor.setId_cidade(listaCidade.get(jcb_cidade.getSelectedIndex()).getId());
        fornecedor.setId_empresa(CyroDor_2.getEmpresaSistema().getId());

        // Index 0 is the blank entry, so a plan id is set only when a real plan is chosen;
        // otherwise an empty PlanoContas_2 is still attached and the plan id keeps its default.
        if (jcb_planoContas.getSelectedIndex() > 0) {
            planoContas = listaPlanoContas.get(jcb_planoContas.getSelectedIndex() - 1);
            fornecedor.setId_planocontas(planoContas.getId());
        }
        fornecedor.setPlanoContas(planoContas);

        return fornecedor;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a warning: name, document
     * present, supplier type chosen, document valid, then the duplicate check. A duplicate is only
     * a question, so answering yes lets the save go on.
     */
    private boolean validador() throws Exception {
        if (jtf_nome.getText().trim().length() == 0) {
            new MsgTelaAtencao(null, "Digite o nome do fornecedor").setVisible(true);
            return false;
        }
        // These strings are how the CNPJ and CPF masks look with no digits typed: spaces for the
        // digit slots and the punctuation left as is.
        if (jtf_cpfCcnpj.getText().equals("  .   .   /    -  ")
                || jtf_cpfCcnpj.getText().equals("   .   .   -  ")) {
            new MsgTelaAtencao(null, "Entre com CPF/CNPJ fornecedor").setVisible(true);
            return false;
        }
        if (jcb_tipoFornecedor.getSelectedIndex() == 0) {
            new MsgTelaAtencao(null, "Selecione o tipo de fornecedor").setVisible(true);
            return false;
        }
        if (Funcoes.ValidaCpfCnpj(jtf_cpfCcnpj.getText()) == false) {
            new MsgTelaAtencao(null, "CPF/CNPJ inválido").setVisible(true);
            return false;
        }
        // When editing, the database check runs only if the document was changed from the one
        // loaded, so a supplier is not flagged as a duplicate of itself.
        if (editar == true) {
            if (!fornecedorTemp.getCnpj_cpf().equalsIgnoreCase(jtf_cpfCcnpj.getText())) {
                if (fornecedorDao.verifica(jtf_cpfCcnpj.getText()) == true) {
                    if (new MsgTelaPergunta(null, true, "CNPJ/CPF já em uso\nDeseja continuar ?").pergunta() == false) {
                        return false;
                    }
                }
            }
        } else {
            if (fornecedorDao.verifica(jtf_cpfCcnpj.getText()) == true) {
                if (new MsgTelaPergunta(null, true, "CNPJ/CPF já em uso\nDeseja continuar ?").pergunta() == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Saves only after validador passes; both branches end by clearing the form and repeating the
     * search, so the table shows the saved data and any selection is dropped.
     */
    private void salvar() {
        try {
            if (validador() == true) {
                if (editar == true) {
                    Fornecedor_2 forne = carregaFornecedor();
                    // carregaFornecedor leaves the id unset, so the id of the supplier loaded for
                    // editing is copied over before the update.
                    forne.setId(fornecedorTemp.getId());
                    fornecedorDao.alterar(forne);
                    new MsgTelaOK(null, "Fornecedor alterado com sucesso").setVisible(true);
                } else {
                    fornecedorDao.salvar(carregaFornecedor());
                    new MsgTelaOK(null, "Fornecedor salvo com sucesso").setVisible(true);
                }
                novo();
                pesquisaFornecedor();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Erro no Salvar", ex, getClass(), "salvar").setVisible(true);
        }
    }

    /**
     * Resets the form to a new, empty supplier and puts the default choices back, ending in insert
     * mode.
     */
    private void novo() {
        editar = false;
        fornecedorTemp = new Fornecedor_2();
        jtf_nome.setText(null);
        jtf_ie.setText(null);
        jtf_razaoSocial.setText(null);
        jtf_enereco.setText(null);
        jtf_numero.setText(null);
        jtf_fone.setText(null);
        jtf_fone2.setText(null);
        jtf_emailSite.setText(null);
        jtf_obs.setText(null);
        jtf_bairro.setText(null);
        jtf_cep.setText(null);
        // setValue(null) is used instead of setText so the formatted field drops its value and
        // shows only the empty mask.
        jtf_cpfCcnpj.setValue(null);
        // Selecting CNPJ again fires controletipoFornecedor, which puts the CNPJ mask back and
        // enables the legal-name field.
        jcb_tipoCpfCnpj.setSelectedIndex(0);
        jcheckbox_ativo.setSelected(true);
        // Selecting "PA" goes through the state listener, so the city combo is reloaded for that
        // state.
        jcb_estado.setSelectedItem("PA");
        // Index 0 is the blank "no plan" entry added by addPlanoContas.
        jcb_planoContas.setSelectedIndex(0);
        jcb_tipoFornecedor.setSelectedIndex(0);
    }

    /**
     * novo runs first because it sets editar to false, so editar must be set to true after it. With
     * no row selected nothing changes.
     */
    private void getFornecedor() {
        if (jtable_fornecedor.getSelectedRow() < 0) {
            return;
        }
        novo();
        editar = true;
        // Valid because pesquisaFornecedor adds the table rows in the same order as
        // listaFornecedor.
        fornecedorTemp = listaFornecedor.get(jtable_fornecedor.getSelectedRow());
        setFornecedor(fornecedorTemp);
    }

    /**
     * Copies a supplier into the form; it sets no mode, so callers decide whether it is being
     * edited.
     */
    public void setFornecedor(Fornecedor_2 fornecedor) {
        try {
            // The type is set first, because its listener calls controletipoFornecedor, which
            // clears the document; the document is set further down so it survives that reset and
            // takes the right mask.
            jcb_tipoCpfCnpj.setSelectedItem(fornecedor.getTipo().equals("F") ? "CPF" : "CNPJ");
            jtf_nome.setText(fornecedor.getNome());
            jtf_ie.setText(fornecedor.getIe());
            jtf_razaoSocial.setText(fornecedor.getRazao_social());
            jtf_enereco.setText(fornecedor.getEndereco());
            jtf_numero.setText(fornecedor.getNumero());
            jtf_fone.setText(fornecedor.getFone());
            jtf_fone2.setText(fornecedor.getFax());
            jtf_emailSite.setText(fornecedor.getEmail_site());
            jtf_obs.setText(fornecedor.getObs());
            jtf_bairro.setText(fornecedor.getBairro());
            jtf_cep.setText(fornecedor.getCep());
            jtf_cpfCcnpj.setValue(fornecedor.getCnpj_cpf());
            jcb_tipoFornecedor.setSelectedItem(fornecedor.getTipo_fornecedor());
            // The state is found by id and selected before the city, so the state listener reloads
            // the cities and the city name, upper-cased to match addCidades, can be found among
            // them.
            jcb_estado.setSelectedItem(new MiraDexDao().getEstado(fornecedor.getId_estado()).getUf());
            jcb_cidade.setSelectedItem(new MiraDexDao().getCidade(fornecedor.getId_cidade()).getNome().toUpperCase());
            // A plan id of 0 means none, so the blank entry chosen by novo stays selected.
            if (fornecedor.getId_planocontas() != 0) {
                // Must match the "code  name" text built in addPlanoContas, or the combo keeps its
                // current selection.
                jcb_planoContas.setSelectedItem(fornecedor.getPlanoContas().getCodigo() + "  " + fornecedor.getPlanoContas().getNome());
            }
            jcheckbox_ativo.setSelected(fornecedor.getAtivo().contains("1") ? true : false);
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no setDetalhes", ex, getClass(), "setDetalhes").setVisible(true);
        }
    }

    /**
     * Fills the form from a supplier without the database lookups setFornecedor makes: state and
     * city come from the record's UF and city-name fields, and the document is formatted by
     * Funcoes.formataCpf_Cnpj. novo leaves editar false and this method never sets it, so saving
     * afterwards goes down the insert path.
     */
    public void setDetalhes(Fornecedor_2 fornecedor) {
        try {
            novo();
            fornecedorTemp = fornecedor;
            jtf_nome.setText(fornecedor.getNome());
            jtf_ie.setText(fornecedor.getIe());
            jtf_razaoSocial.setText(fornecedor.getRazao_social());
            jtf_enereco.setText(fornecedor.getEndereco());
            jtf_numero.setText(fornecedor.getNumero());
            jtf_fone.setText(fornecedor.getFone());
            jtf_fone2.setText(fornecedor.getFax());
            jtf_emailSite.setText(fornecedor.getEmail_site());
            jtf_obs.setText(fornecedor.getObs());
            jtf_bairro.setText(fornecedor.getBairro());
            jtf_cep.setText(fornecedor.getCep());
            jtf_cpfCcnpj.setValue(Funcoes.formataCpf_Cnpj(fornecedor.getCnpj_cpf()));
            jcb_estado.setSelectedItem(fornecedor.getEstado_uf());
            jcb_cidade.setSelectedItem(fornecedor.getCidade_nome().toUpperCase());
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no setDetalhes", ex, getClass(), "setDetalhes").setVisible(true);
        }
    }

    /**
     * Searches suppliers by the search-field text, then rebuilds the table from the result with
     * one row per supplier, in list order.
     */
    private void pesquisaFornecedor() {
        try {
            // listaFornecedor is replaced before the rows are rebuilt, so the table and the list
            // always match after a search.
            listaFornecedor = fornecedorDao.pesquisaNomeCnpjRazaoSocial(jtf_pesquisas.getText());
            // Setting the row count to zero empties the table, so results never pile up across
            // searches.
            modelo.setNumRows(0);
            for (Fornecedor_2 f : listaFornecedor) {
                Object linha[] = new Object[]{
                    f.getId(),
                    f.getNome(),
                    f.getCnpj_cpf(),
                    f.getFone(),
                    f.getFax(),
                    Funcoes.status(f.getAtivo())
                };
                modelo.addRow(linha);
            }
            // The table is passed to Funcoes.nenhunRegistroEncontrado once the rows are in,
            // including when the search found nothing.
            Funcoes.nenhunRegistroEncontrado(jtable_fornecedor);
        } catch (Exception ex) {
            Logger.getLogger(FornecedorTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no pesquisaFornecedor", ex, getClass(), "pesquisaFornecedor").setVisible(true);
        }
    }

    // Variables declaration
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JButton jButton7;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel33;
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
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    /**
     * The combos are raw types; every item added to them in this class is a String, which the
     * setSelectedItem calls rely on.
     */
    private JComboBox jcb_cidade;
    private JComboBox jcb_estado;
    private JComboBox jcb_planoContas;
    private JComboBox jcb_tipoCpfCnpj;
    private JComboBox jcb_tipoFornecedor;
    private JCheckBox jcheckbox_ativo;
    private JTable jtable_fornecedor;
    private CampoTexto jtf_bairro;
    private CampoTexto jtf_cep;
    /**
     * Holds the document under the CPF or CNPJ mask chosen in jcb_tipoCpfCnpj; validador compares
     * its text, mask characters included.
     */
    private JFormattedTextField jtf_cpfCcnpj;
    private CampoTexto jtf_emailSite;
    private CampoTexto jtf_enereco;
    private JFormattedTextField jtf_fone;
    private JFormattedTextField jtf_fone2;
    private CampoTexto jtf_ie;
    private CampoTexto jtf_nome;
    private CampoTexto jtf_numero;
    private JTextArea jtf_obs;
    /**
     * The search box's text is the only input pesquisaFornecedor sends to the DAO.
     */
    private CampoTexto jtf_pesquisas;
    private CampoTexto jtf_razaoSocial;
    // End of variables declaration
}
