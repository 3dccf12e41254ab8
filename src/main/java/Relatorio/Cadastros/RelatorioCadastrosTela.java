package Relatorio.Cadastros;

import Cliente.ClienteDao;
import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import Convenio.ConvenioDao;
import Convenio.Convenio_2;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * The main frame for the registration reports. Report output is produced only by the
 * RelatorioCadastros calls in visualisar; the frame itself gathers and converts the filter values.
 */
public class RelatorioCadastrosTela extends JFrame {

    /**
     * Created when the field is initialised, before the constructor body runs, and reused by every
     * click on Visualizar for as long as the window lives.
     */
    private RelatorioCadastros relatorioCadastros = new RelatorioCadastros();
    private ArrayList<Estado> listaEstado;
    private ArrayList<Cidade> listaCidade;
    /**
     * Shared by the five company combos. addEmpresa adds the companies to all five in the same
     * order after their common "TODAS" entry, so the same index-1 lookup works for every one of
     * them.
     */
    private ArrayList<Empresa_2> listaEmpresa;
    /**
     * Maps the user combo index back to a Usuario_2 so that visualisar can pass its id rather than
     * the login shown on screen.
     */
    private ArrayList<Usuario_2> listaUsuario;

    /**
     * The order matters: initComponents must create the combos before tudo fills them, and pack
     * (the last step of initComponents) must size the frame before setLocationRelativeTo(null)
     * centres it on the screen.
     */
    public RelatorioCadastrosTela() {
        initComponents();
        setTitle("Rel - Cadastros " + CyroDor_2.getTitulo());
        setLocationRelativeTo(null);
        // Any failure while loading the filters is caught inside tudo and shown in a dialog, so
        // the window still opens, possibly with combos that hold only their first entry.
        tudo();
    }

    /**
     * ADD EMPRESA NO COMBO
     */
    private void addEmpresa() throws Exception {
        // A single DAO query feeds all five company combos. The companies are shown by their
        // fantasia name, but visualisar passes getId() from this list, so the list order must stay
        // matched to the combo order.
        listaEmpresa = new EmpresaDao().getListaEmpresaAtivo();
        // Each company is appended after the "TODAS" entry set in initComponents. For example,
        // with companies A (id 3) and B (id 7), each combo holds TODAS, A, B at indexes 0, 1, 2.
        for (Empresa_2 e : listaEmpresa) {
            jtf_empresaListaAniversariantes.addItem(e.getFantasia());
            jtf_empresaClientesCidadeBairro.addItem(e.getFantasia());
            jtf_empresaListaFornecedores.addItem(e.getFantasia());
            jcb_empresaClientesConvenio.addItem(e.getFantasia());
            jtf_empresaCustoMaiorVenda.addItem(e.getFantasia());
        }
    }

    /**
     * ADD ESTADO NO COMBO
     */
    private void addEstado() throws Exception {
        // The states list is stored before the combo is filled because addCidades and visualisar
        // both index into it later. Only the uf code is shown to the user.
        listaEstado = new MiraDexDao().getListaEstados();
        for (Estado estado : listaEstado) {
            jcb_estadoClientesCidadeBairro.addItem(estado.getUf());
        }
    }

    /**
     * ADD CIDADE NO COMBO
     */
    private void addCidades() {
        // Called from the state combo listener, so it catches its own exceptions. It logs them and
        // shows an error dialog instead of throwing them back into the Swing event code.
        try {
            if (jcb_estadoClientesCidadeBairro.getSelectedIndex() == 0) {
                jcb_cidadeClientesCidadeBairro.removeAllItems();
                jcb_cidadeClientesCidadeBairro.addItem("TODAS");
            } else {
                // Both branches clear the combo and put "TODAS" back first, so index 0 of the city
                // combo is always the wildcard and a city chosen earlier never survives a change
                // of state.
                jcb_cidadeClientesCidadeBairro.removeAllItems();
                jcb_cidadeClientesCidadeBairro.addItem("TODAS");
                listaCidade = new MiraDexDao().getListaCidade(listaEstado.get(jcb_estadoClientesCidadeBairro.getSelectedIndex() - 1).getIduf());
                // The city names are added in list order, so the city at combo index k is
                // listaCidade.get(k-1). visualisar relies on this offset.
                for (Cidade c : listaCidade) {
                    jcb_cidadeClientesCidadeBairro.addItem(c.getNome());
                }
            }
        } catch (Exception ex) {
            // The error is logged first and then shown in a dialog built with this class and the
            // method name.
            Logger.getLogger(RelatorioCadastrosTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no addCidades", ex, this.getClass(), "addCidades").setVisible(true);
        }
    }

    /**
     * ADD BAIRROS
     */
    private void addBairro() throws Exception {
        // The neighbourhood names come back as plain strings and are added directly. No list is
        // kept, because visualisar passes the selected text itself.
        ArrayList<String> listaBairro = new ClienteDao().getListaBairro();
        for (String b : listaBairro) {
            jcb_bairroClientesCidadeBairro.addItem(b);
        }
    }

    /**
     * ADD USUARIOS
     */
    private void addUsuario() throws Exception {
        // The logins are shown in the combo, and the list is kept so that visualisar can turn the
        // selected position into a user id.
        listaUsuario = new UsuarioDao().getListaUsuarioSistema();
        for (Usuario_2 e : listaUsuario) {
            jcb_usuarioCartaoAcesso.addItem(e.getLogin());
        }
    }

    /**
     * ADD CONVENIOS
     */
    private void addConvenios() throws Exception {
        // The list is local because visualisar passes the selected convenio name and not an id.
        ArrayList<Convenio_2> listaConvenioAtivos = new ConvenioDao().getListaAtivo();
        for (Convenio_2 convenio : listaConvenioAtivos) {
            // The names are trimmed before display, so the value later sent to the report is the
            // trimmed name.
            jcb_convenioClientesConvenio.addItem(convenio.getNome().trim());
        }
    }

    /**
     * ADD VALORES DEFAUTS(PADRAO)
     */
    private void tudo() {
        // The steps run in a fixed order inside one try. If one loader throws, the loaders after
        // it are skipped and a single error dialog is shown. For example, a failure in addEstado
        // leaves the neighbourhood, company, user and convenio combos with only their first entry.
        try {
            // Both birthday date fields start with the same value, today's date as returned by
            // Funcoes.getDataPC, written into fields masked as ##/##/####.
            String dataPC = Funcoes.getDataPC();
            jtf_dataInicialListaAniversariantes.setText(dataPC);
            jtf_dataFinalListaAniversariantes.setText(dataPC);
            addEstado();
            addBairro();
            addEmpresa();
            addUsuario();
            addConvenios();
            // This must run after addEmpresa, because the company names have to be in the combo
            // before one can be selected. The combo is disabled in initComponents, so this
            // selection decides the company for the cost report. If the name is not in the list,
            // JComboBox leaves the selection on "TODAS". If two companies share the name, the
            // first match is selected.
            jtf_empresaCustoMaiorVenda.setSelectedItem(CyroDor_2.getEmpresaSistema().getFantasia());
        } catch (Exception ex) {
            // Unlike addCidades, this path only shows the dialog and does not write to the logger.
            new MsgTelaErro(null, true, "Erro ao addTudo", ex, this.getClass(), "tudo").setVisible(true);
        }
    }

    /**
     * Pesquisa Cliente
     *
     * @return true se a tela de pesquisa ainda estiver visível
     */
    private boolean pesquisaCliente() {

        // Opens the client search dialog with "T" as the client status and waits in exibirTela.
        // The chosen client is read only when the dialog reports that it has finished.
        ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa(null);
        clienteTelaPesquisa.setStatusCliente("T");
        clienteTelaPesquisa.exibirTela();
        // The result is used only when the selected client tab is at index 2, the third tab added
        // to jTabbedPane1 ("Clientes Convênio"). On the other tabs a finished search changes
        // nothing.
        if (clienteTelaPesquisa.isFinalizado()) {
            switch (jTabbedPane1.getSelectedIndex()) {
                case 2:
                    Cliente_2 clienteConvenio = clienteTelaPesquisa.getCliente();
                    // The field is written as id-nome. visualisar later splits on "-" and keeps
                    // the first part, so the id must stay first. For example, client 15 named
                    // MARIA gives "15-MARIA", and the report receives "15".
                    jtf_clienteClientesConvenio.setText(clienteConvenio.getId() + "-" + clienteConvenio.getNome());
                    break;
            }
        }
        // Returns whether the search dialog is still visible; the button handler that calls this
        // method does not use the value.
        return clienteTelaPesquisa.isVisible();
    }

    /**
     * Builds the whole component tree with GroupLayout: a header panel, an outer tab pane
     * (jTabbedPane2) holding one inner tab pane per area, and the Visualizar and Sair buttons. It
     * also wires the listeners. The tab titles set here are the exact strings that visualisar
     * switches on, accents included.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jTabbedPane2 = new JTabbedPane();
        jPanel4 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jtf_dataFinalListaAniversariantes = new JFormattedTextField();
        jtf_dataInicialListaAniversariantes = new JFormattedTextField();
        jlb_dataFinal2 = new JLabel();
        jtf_empresaListaAniversariantes = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel11 = new JLabel();
        jButton7 = new JButton();
        jPanel7 = new JPanel();
        jtf_empresaClientesCidadeBairro = new JComboBox<>();
        jLabel13 = new JLabel();
        jButton9 = new JButton();
        jcb_estadoClientesCidadeBairro = new JComboBox<>();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jcb_cidadeClientesCidadeBairro = new JComboBox<>();
        jLabel16 = new JLabel();
        jcb_bairroClientesCidadeBairro = new JComboBox<>();
        jPanel10 = new JPanel();
        jLabel19 = new JLabel();
        jcb_empresaClientesConvenio = new JComboBox<>();
        jLabel20 = new JLabel();
        jcb_convenioClientesConvenio = new JComboBox<>();
        jtf_clienteClientesConvenio = new JTextField();
        jLabel5 = new JLabel();
        btn_clienteClientesConvenio = new JButton();
        btn_limparClienteClientesConvenio = new JButton();
        jPanel5 = new JPanel();
        jTabbedPane3 = new JTabbedPane();
        jPanel6 = new JPanel();
        jtf_empresaListaFornecedores = new JComboBox<>();
        jLabel12 = new JLabel();
        jButton8 = new JButton();
        jPanel8 = new JPanel();
        jTabbedPane4 = new JTabbedPane();
        jPanel9 = new JPanel();
        jcb_usuarioCartaoAcesso = new JComboBox<>();
        jLabel18 = new JLabel();
        jButton10 = new JButton();
        jPanel12 = new JPanel();
        jTabbedPane5 = new JTabbedPane();
        jPanel11 = new JPanel();
        jLabel21 = new JLabel();
        jchb_precoVendaCustoMaiorVenda = new JCheckBox();
        jchb_precoVenda2CustoMaiorVenda = new JCheckBox();
        jchb_precoVenda3CustoMaiorVenda = new JCheckBox();
        jchb_precoVenda4CustoMaiorVenda = new JCheckBox();
        jchb_precoPromocaoCustoMaiorVenda = new JCheckBox();
        jtf_empresaCustoMaiorVenda = new JComboBox<>();
        jButton11 = new JButton();
        jLabel23 = new JLabel();
        jButton25 = new JButton();
        jButton24 = new JButton();
        // Closing the frame disposes only this window and does not exit the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Sets the smallest size the user can shrink the frame to. pack at the end of this method
        // still uses the preferred sizes.
        setMinimumSize(new Dimension(923, 587));

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel1.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Relatorios de Cadastros");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1)
        );

        // Keeps the outer tab pane from collapsing below the space the inner forms need.
        jTabbedPane2.setMinimumSize(new Dimension(876, 462));

        // The inner report tabs are placed down the left side. The same is done for jTabbedPane3,
        // 4 and 5 further on.
        jTabbedPane1.setTabPlacement(SwingConstants.LEFT);

        // MaskFormatter throws ParseException only for a malformed mask. The mask is a fixed
        // literal, so the catch just prints the stack trace and the field is left without a
        // formatter.
        try {
            // The mask accepts only eight digits in dd/mm/yyyy form, matching the text that tudo
            // writes and that visualisar sends to Funcoes.formataData.
            jtf_dataFinalListaAniversariantes.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataFinalListaAniversariantes.setFont(new Font("Arial", 0, 13)); // NOI18N

        try {
            // The start date uses the same ##/##/#### mask as the end date, so both reach
            // visualisar in the same form.
            jtf_dataInicialListaAniversariantes.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialListaAniversariantes.setFont(new Font("Arial", 0, 13)); // NOI18N

        jlb_dataFinal2.setText("At\u00e9:");

        jtf_empresaListaAniversariantes.setFont(new Font("Arial", 0, 13)); // NOI18N
        // "TODAS" must stay as the only fixed entry. visualisar maps index 0 to "%%" and any other
        // index i to listaEmpresa.get(i-1).
        jtf_empresaListaAniversariantes.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        jLabel17.setText("Data anivers\u00e1rio:");
        jLabel17.setMaximumSize(new Dimension(93, 14));
        jLabel17.setMinimumSize(new Dimension(93, 14));
        jLabel17.setPreferredSize(new Dimension(93, 14));

        jLabel11.setText("Empresa:");

        jButton7.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        // The button only shows an icon. It is disabled and has no listener. The same holds for
        // jButton8, 9, 10 and 11.
        jButton7.setEnabled(false);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(jtf_dataInicialListaAniversariantes, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(jlb_dataFinal2)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(jtf_dataFinalListaAniversariantes, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                .addContainerGap(391, Short.MAX_VALUE))
                                                        .addComponent(jtf_empresaListaAniversariantes, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton7))))
        );
        // Links the two date fields so they always take the same width.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jtf_dataFinalListaAniversariantes, jtf_dataInicialListaAniversariantes});
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel11)
                                        .addComponent(jtf_empresaListaAniversariantes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jlb_dataFinal2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jtf_dataFinalListaAniversariantes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jtf_dataInicialListaAniversariantes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(ComponentPlacement.RELATED, 343, Short.MAX_VALUE)
                                .addComponent(jButton7)
                                .addContainerGap())
        );
        // Links the heights of the button, the date fields and the company combo so each row lines
        // up.
        jPanel3Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jButton7, jtf_dataFinalListaAniversariantes, jtf_dataInicialListaAniversariantes, jtf_empresaListaAniversariantes});

        // The title must match the case label "Listagem de Aniversariantes" in visualisar, or the
        // tab produces no report.
        jTabbedPane1.addTab("Listagem de Aniversariantes", jPanel3);

        jtf_empresaClientesCidadeBairro.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Starts with "TODAS" at index 0, like the other company combos, before addEmpresa appends
        // the companies.
        jtf_empresaClientesCidadeBairro.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        jLabel13.setText("Empresa:");
        jLabel13.setMaximumSize(new Dimension(93, 14));
        jLabel13.setMinimumSize(new Dimension(93, 14));
        jLabel13.setPreferredSize(new Dimension(93, 14));

        jButton9.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        jButton9.setEnabled(false);

        jcb_estadoClientesCidadeBairro.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_estadoClientesCidadeBairro.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS"}));
        // Every action event on the state combo rebuilds the city combo through addCidades.
        jcb_estadoClientesCidadeBairro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcb_estadoClientesCidadeBairroActionPerformed(evt);
            }
        });

        jLabel14.setText("Estado:");
        jLabel14.setMaximumSize(new Dimension(83, 14));
        jLabel14.setMinimumSize(new Dimension(83, 14));
        jLabel14.setPreferredSize(new Dimension(83, 14));

        jLabel15.setText("Cidade:");
        jLabel15.setMaximumSize(new Dimension(83, 14));
        jLabel15.setMinimumSize(new Dimension(83, 14));
        jLabel15.setPreferredSize(new Dimension(83, 14));

        jcb_cidadeClientesCidadeBairro.setFont(new Font("Arial", 0, 13)); // NOI18N
        // The city combo starts with only "TODAS". Cities are added once a specific state is
        // chosen.
        jcb_cidadeClientesCidadeBairro.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        jLabel16.setText("Bairro:");
        jLabel16.setMaximumSize(new Dimension(83, 14));
        jLabel16.setMinimumSize(new Dimension(83, 14));
        jLabel16.setPreferredSize(new Dimension(83, 14));

        jcb_bairroClientesCidadeBairro.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_bairroClientesCidadeBairro.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS"}));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel7Layout.createSequentialGroup()
                                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jcb_cidadeClientesCidadeBairro, Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jcb_estadoClientesCidadeBairro, Alignment.TRAILING, 0, 605, Short.MAX_VALUE)
                                                        .addComponent(jcb_bairroClientesCidadeBairro, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jtf_empresaClientesCidadeBairro, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(jPanel7Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton9))))
        );
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jtf_empresaClientesCidadeBairro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jcb_estadoClientesCidadeBairro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jcb_cidadeClientesCidadeBairro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jcb_bairroClientesCidadeBairro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED, 279, Short.MAX_VALUE)
                                .addComponent(jButton9)
                                .addContainerGap())
        );
        // Links the heights of every control in the form so the rows line up.
        jPanel7Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jButton9, jcb_bairroClientesCidadeBairro, jcb_cidadeClientesCidadeBairro, jcb_estadoClientesCidadeBairro, jtf_empresaClientesCidadeBairro});

        // This is index 1 of jTabbedPane1. Its title must match the "Clientes Cidade/Bairro" case
        // in visualisar.
        jTabbedPane1.addTab("Clientes Cidade/Bairro", jPanel7);

        jPanel10.setAutoscrolls(true);

        jLabel19.setText("Empresa:");
        jLabel19.setMaximumSize(new Dimension(93, 14));
        jLabel19.setMinimumSize(new Dimension(93, 14));
        jLabel19.setPreferredSize(new Dimension(93, 14));

        jcb_empresaClientesConvenio.setFont(new Font("Arial", 0, 13)); // NOI18N
        // The company combo of the convenio tab has the same "TODAS" plus listaEmpresa layout as
        // the other company combos.
        jcb_empresaClientesConvenio.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        jLabel20.setText("Conv\u00eanio:");
        jLabel20.setMaximumSize(new Dimension(83, 14));
        jLabel20.setMinimumSize(new Dimension(83, 14));
        jLabel20.setPreferredSize(new Dimension(83, 14));

        jcb_convenioClientesConvenio.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_convenioClientesConvenio.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS"}));

        jtf_clienteClientesConvenio.setFont(new Font("Arial", 1, 13)); // NOI18N
        // The client field is not focusable, so the user cannot type into it. It is filled only by
        // pesquisaCliente and cleared by a double click or the clear button, which keeps the
        // id-nome format that visualisar expects.
        jtf_clienteClientesConvenio.setFocusable(false);
        // A mouse listener is used because a field that cannot take focus still receives clicks.
        // Only a double click acts on it.
        jtf_clienteClientesConvenio.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtf_clienteClientesConvenioMouseClicked(evt);
            }
        });

        jLabel5.setText("Cliente:");
        jLabel5.setMaximumSize(new Dimension(83, 14));
        jLabel5.setMinimumSize(new Dimension(83, 14));
        jLabel5.setPreferredSize(new Dimension(83, 14));

        btn_clienteClientesConvenio.setIcon(new ImageIcon(getClass().getResource("/Imagem/group_go.png"))); // NOI18N
        // Opens the client search through pesquisaCliente.
        btn_clienteClientesConvenio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_clienteClientesConvenioActionPerformed(evt);
            }
        });

        btn_limparClienteClientesConvenio.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white.png"))); // NOI18N
        // Empties the client field. visualisar then sends "%%" for the client.
        btn_limparClienteClientesConvenio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_limparClienteClientesConvenioActionPerformed(evt);
            }
        });

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
                jPanel10Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel10Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel10Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel10Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel10Layout.createSequentialGroup()
                                                .addComponent(jtf_clienteClientesConvenio, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(btn_limparClienteClientesConvenio)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(btn_clienteClientesConvenio, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jcb_empresaClientesConvenio, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jcb_convenioClientesConvenio, 0, 605, Short.MAX_VALUE)))
        );
        // Gives the search and clear buttons the same width.
        jPanel10Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{btn_clienteClientesConvenio, btn_limparClienteClientesConvenio});
        jPanel10Layout.setVerticalGroup(
                jPanel10Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel10Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel10Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jcb_empresaClientesConvenio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel10Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jcb_convenioClientesConvenio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel10Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel10Layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jtf_clienteClientesConvenio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(btn_clienteClientesConvenio)
                                        .addComponent(btn_limparClienteClientesConvenio))
                                .addContainerGap(349, Short.MAX_VALUE))
        );
        // Links the heights of the convenio form's controls so the rows line up.
        jPanel10Layout.linkSize(SwingConstants.VERTICAL, new Component[]{btn_clienteClientesConvenio, jcb_convenioClientesConvenio, jcb_empresaClientesConvenio, jtf_clienteClientesConvenio});

        // This is index 2 of jTabbedPane1, which pesquisaCliente checks. Adding or reordering
        // client tabs before it would stop the search result from reaching the client field.
        jTabbedPane1.addTab("Clientes Convênio", jPanel10);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane1)
                                .addContainerGap())
        );

        // Only the accessible name changes, with the text passed through Funcoes.algLeft. The
        // visible tab titles stay as set above.
        jTabbedPane1.getAccessibleContext().setAccessibleName(Funcoes.algLeft("Clientes - Listagem de Anivessariantes", 35));
        // The outer title "Clientes" is the first case in visualisar.
        jTabbedPane2.addTab("Clientes", jPanel4);

        jTabbedPane3.setTabPlacement(SwingConstants.LEFT);

        jtf_empresaListaFornecedores.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Starts with "TODAS" so the supplier report can be asked for all companies or for
        // listaEmpresa.get(index-1).
        jtf_empresaListaFornecedores.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        jLabel12.setText("Empresa:");
        jLabel12.setMaximumSize(new Dimension(93, 14));
        jLabel12.setMinimumSize(new Dimension(93, 14));
        jLabel12.setPreferredSize(new Dimension(93, 14));

        jButton8.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        jButton8.setEnabled(false);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_empresaListaFornecedores, 0, 615, Short.MAX_VALUE))
                        .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton8))
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jtf_empresaListaFornecedores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED, 375, Short.MAX_VALUE)
                                .addComponent(jButton8)
                                .addContainerGap())
        );
        jPanel6Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jButton8, jtf_empresaListaFornecedores});

        // The inner supplier tab title must match the "Listagem de Fornecedores" case.
        jTabbedPane3.addTab("Listagem de Fornecedores", jPanel6);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane3, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane3)
                                .addContainerGap())
        );

        // The outer title must match the "Fornecedor" case in visualisar.
        jTabbedPane2.addTab("Fornecedor", jPanel5);

        jTabbedPane4.setTabPlacement(SwingConstants.LEFT);

        jcb_usuarioCartaoAcesso.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_usuarioCartaoAcesso.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS"}));

        jLabel18.setText("Usu\u00e1rio:");
        jLabel18.setMaximumSize(new Dimension(93, 14));
        jLabel18.setMinimumSize(new Dimension(93, 14));
        jLabel18.setPreferredSize(new Dimension(93, 14));

        jButton10.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        jButton10.setEnabled(false);

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel9Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel9Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel9Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton10))
                                        .addGroup(jPanel9Layout.createSequentialGroup()
                                                .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jcb_usuarioCartaoAcesso, 0, 667, Short.MAX_VALUE))))
        );
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel9Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel9Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jcb_usuarioCartaoAcesso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED, 375, Short.MAX_VALUE)
                                .addComponent(jButton10)
                                .addContainerGap())
        );
        jPanel9Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jButton10, jcb_usuarioCartaoAcesso});

        // The title must match the "Cartão de acesso" case, including the accent.
        jTabbedPane4.addTab("Cartão de acesso", jPanel9);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane4, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane4)
                                .addContainerGap())
        );

        // The outer title must match the "Usuário" case, including the accent.
        jTabbedPane2.addTab("Usuário", jPanel8);

        jTabbedPane5.setTabPlacement(SwingConstants.LEFT);

        jLabel21.setText("Empresa:");
        jLabel21.setMaximumSize(new Dimension(93, 14));
        jLabel21.setMinimumSize(new Dimension(93, 14));
        jLabel21.setPreferredSize(new Dimension(93, 14));

        // Only the first price box starts checked, so the cost report passes the check in
        // visualisar unless the user clears every box.
        jchb_precoVendaCustoMaiorVenda.setSelected(true);
        jchb_precoVendaCustoMaiorVenda.setText("Pre\u00e7o Venda");

        jchb_precoVenda2CustoMaiorVenda.setText("Pre\u00e7o Venda 2");

        jchb_precoVenda3CustoMaiorVenda.setText("Pre\u00e7o Venda 3");

        jchb_precoVenda4CustoMaiorVenda.setText("Pre\u00e7o Venda 4");

        jchb_precoPromocaoCustoMaiorVenda.setText("Pre\u00e7o Promo\u00e7\u00e3o");

        jtf_empresaCustoMaiorVenda.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Starts with "TODAS" like the other company combos. tudo then selects the system company.
        jtf_empresaCustoMaiorVenda.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));
        // Disabled, so the user cannot change the company for this report. Its value comes only
        // from the selection made in tudo.
        jtf_empresaCustoMaiorVenda.setEnabled(false);
        jtf_empresaCustoMaiorVenda.setMinimumSize(new Dimension(71, 21));
        jtf_empresaCustoMaiorVenda.setPreferredSize(new Dimension(71, 21));

        jButton11.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        jButton11.setEnabled(false);

        jLabel23.setText("Custo maior:");
        jLabel23.setMaximumSize(new Dimension(93, 14));
        jLabel23.setMinimumSize(new Dimension(93, 14));
        jLabel23.setPreferredSize(new Dimension(93, 14));

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
                jPanel11Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel11Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel11Layout.createSequentialGroup()
                                                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(jPanel11Layout.createSequentialGroup()
                                                                .addComponent(jchb_precoVendaCustoMaiorVenda)
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addComponent(jchb_precoVenda2CustoMaiorVenda)
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addComponent(jchb_precoVenda3CustoMaiorVenda)
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addComponent(jchb_precoVenda4CustoMaiorVenda)
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addComponent(jchb_precoPromocaoCustoMaiorVenda)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addComponent(jtf_empresaCustoMaiorVenda, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton11)))
                                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
                jPanel11Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel11Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel11Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jtf_empresaCustoMaiorVenda, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(jPanel11Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jchb_precoVenda2CustoMaiorVenda)
                                        .addComponent(jchb_precoVendaCustoMaiorVenda)
                                        .addComponent(jchb_precoVenda3CustoMaiorVenda)
                                        .addComponent(jchb_precoVenda4CustoMaiorVenda)
                                        .addComponent(jchb_precoPromocaoCustoMaiorVenda)
                                        .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED, 354, Short.MAX_VALUE)
                                .addComponent(jButton11)
                                .addContainerGap())
        );
        // Links the heights of the button, the first price checkbox and the company combo.
        jPanel11Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jButton11, jchb_precoVendaCustoMaiorVenda, jtf_empresaCustoMaiorVenda});

        // The title must match the "Custo maior que preço de venda" case in visualisar exactly.
        jTabbedPane5.addTab("Custo maior que preço de venda", jPanel11);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
                jPanel12Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel12Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane5)
                                .addContainerGap())
        );
        jPanel12Layout.setVerticalGroup(
                jPanel12Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel12Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane5))
        );

        // The outer title must match the "Produto" case.
        jTabbedPane2.addTab("Produto", jPanel12);

        jButton25.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton25.setIcon(new ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        jButton25.setMnemonic('v');
        jButton25.setText("Visualizar");
        // Visualizar (mnemonic v) runs visualisar for whichever outer and inner tab is selected.
        jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        jButton24.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton24.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton24.setMnemonic('i');
        jButton24.setText("Sair");
        // Sair (mnemonic i) disposes of the frame, as the close button does.
        jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 926, Short.MAX_VALUE)
                                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(jButton25)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jButton24)))
                                .addContainerGap())
        );
        // Gives Visualizar and Sair the same width.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jButton24, jButton25});
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jButton24)
                                        .addComponent(jButton25))
                                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to its preferred layout. This must happen before the constructor centres
        // the window, which uses the packed size.
        pack();
    }

    /**
     * Rebuilding from scratch means any city chosen earlier resets to "TODAS" whenever the state
     * action fires.
     */
    private void jcb_estadoClientesCidadeBairroActionPerformed(ActionEvent evt) {
        addCidades();
    }

    private void jButton25ActionPerformed(ActionEvent evt) {
        visualisar();
    }

    /**
     * Only this frame is disposed of.
     */
    private void jButton24ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jtf_clienteClientesConvenioMouseClicked(MouseEvent evt) {
        // A single click does nothing. A double click clears the field, the same as the clear
        // button.
        if (evt.getClickCount() == 2) {
            this.jtf_clienteClientesConvenio.setText("");
        }
    }

    private void btn_clienteClientesConvenioActionPerformed(ActionEvent evt) {
        // The return value of pesquisaCliente is discarded here.
        pesquisaCliente();
    }

    private void btn_limparClienteClientesConvenioActionPerformed(ActionEvent evt) {
        this.jtf_clienteClientesConvenio.setText("");
    }

    /**
     * Starts the window on the Swing event thread through invokeLater, so building and showing the
     * components happen on that thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new RelatorioCadastrosTela().setVisible(true);
            }
        });
    }

    /**
     * Dispatches on tab titles, not indexes. An inner title with no matching case falls through
     * and no report runs. Any exception from the lookups or the report calls is logged and shown
     * in an error dialog.
     */
    public void visualisar() {
        try {
            // The outer tab title picks the area, and the inner tab pane for that area then picks
            // the report.
            switch (jTabbedPane2.getTitleAt(jTabbedPane2.getSelectedIndex())) {
                case "Clientes":
                    switch (jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex())) {
                        case "Listagem de Aniversariantes": {
                            // Index 0 ("TODAS") gives "%%". Otherwise the id is read at index-1.
                            // For example, with companies A (id 3) and B (id 7), selecting B
                            // (index 2) reads listaEmpresa.get(1) and sends "7".
                            String empresas = jtf_empresaListaAniversariantes.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jtf_empresaListaAniversariantes.getSelectedIndex() - 1).getId() + "";
                            // Both dates go through Funcoes.formataData with the same arguments,
                            // so the start and end values reach clienteListagemAniversariante in
                            // the same form.
                            String di = Funcoes.formataData(jtf_dataInicialListaAniversariantes.getText(), "A", false);
                            String df = Funcoes.formataData(jtf_dataFinalListaAniversariantes.getText(), "A", false);
                            relatorioCadastros.clienteListagemAniversariante(empresas, di, df);
                            break;
                        }
                        case "Clientes Cidade/Bairro": {
                            String empresas = jtf_empresaClientesCidadeBairro.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jtf_empresaClientesCidadeBairro.getSelectedIndex() - 1).getId() + "";
                            // The state is sent as its uf code, not the iduf that addCidades uses
                            // to load cities.
                            String estado = jcb_estadoClientesCidadeBairro.getSelectedIndex() == 0 ? "%%" : listaEstado.get(jcb_estadoClientesCidadeBairro.getSelectedIndex() - 1).getUf() + "";
                            // Unlike the other filters, the city test compares the text "TODAS"
                            // rather than index 0. A real city at index k is sent as the name of
                            // listaCidade.get(k-1).
                            String cidade = jcb_cidadeClientesCidadeBairro.getSelectedItem().toString().equals("TODAS") ? "%%" : listaCidade.get(jcb_cidadeClientesCidadeBairro.getSelectedIndex() - 1).getNome();
                            // The neighbourhood is sent as the displayed text, because addBairro
                            // keeps no list.
                            String bairro = jcb_bairroClientesCidadeBairro.getSelectedIndex() == 0 ? "%%" : jcb_bairroClientesCidadeBairro.getSelectedItem().toString();

                            relatorioCadastros.clienteCadastroCidadeBairro(empresas, estado, cidade, bairro);
                            break;
                        }
                        case "Clientes Convênio": {
                            // The company id is looked up with the same index-1 rule as the other
                            // company combos.
                            String id_empresa = jcb_empresaClientesConvenio.getSelectedIndex() == 0 ? "%%" : String.valueOf(listaEmpresa.get(jcb_empresaClientesConvenio.getSelectedIndex() - 1).getId());
                            // The convenio is sent as the trimmed name shown in the combo.
                            String convenio = jcb_convenioClientesConvenio.getSelectedIndex() == 0 ? "%%" : jcb_convenioClientesConvenio.getSelectedItem().toString();
                            // A blank field gives "%%". Otherwise only the text before the first
                            // "-" is sent. For example, "15-MARIA" gives "15".
                            String cliente = jtf_clienteClientesConvenio.getText().trim().length() == 0 ? "%%" : jtf_clienteClientesConvenio.getText().split("-")[0];
                            relatorioCadastros.clienteConvenio(id_empresa, convenio, cliente);
                            break;
                        }
                    }
                    break;
                case "Fornecedor":
                    switch (jTabbedPane3.getTitleAt(jTabbedPane3.getSelectedIndex())) {
                        case "Listagem de Fornecedores": {
                            // Same company rule as the client reports: index 0 gives "%%", index i
                            // gives listaEmpresa.get(i-1).getId().
                            String empresas = jtf_empresaListaFornecedores.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jtf_empresaListaFornecedores.getSelectedIndex() - 1).getId() + "";
                            relatorioCadastros.fornecedorListagm(empresas);
                            break;
                        }
                    }
                    break;
                case "Usuário":
                    switch (jTabbedPane4.getTitleAt(jTabbedPane4.getSelectedIndex())) {
                        case "Cartão de acesso": {
                            String usuario = jcb_usuarioCartaoAcesso.getSelectedIndex() == 0 ? "%%" : listaUsuario.get(jcb_usuarioCartaoAcesso.getSelectedIndex() - 1).getId() + "";
                            relatorioCadastros.usuarioCartaoLogin(usuario);
                            break;
                        }
                    }
                    break;
                case "Produto":
                    switch (jTabbedPane5.getTitleAt(jTabbedPane5.getSelectedIndex())) {
                        case "Custo maior que preço de venda": {

                            // Because the combo is disabled, this is normally the id of the
                            // company preselected in tudo. It is "%%" if that preselection did not
                            // find the name.
                            String empresas = jtf_empresaCustoMaiorVenda.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jtf_empresaCustoMaiorVenda.getSelectedIndex() - 1).getId() + "";

                            // não há preços selecionados, então vamos avisar o usuário
                            if (jchb_precoVendaCustoMaiorVenda.isSelected() == false
                                    && jchb_precoVenda2CustoMaiorVenda.isSelected() == false
                                    && jchb_precoVenda3CustoMaiorVenda.isSelected() == false
                                    && jchb_precoVenda4CustoMaiorVenda.isSelected() == false
                                    && jchb_precoPromocaoCustoMaiorVenda.isSelected() == false) {
                                // The warning dialog replaces the report. The break leaves the
                                // case without calling custorMaiorQueVenda.
                                new MsgTelaAtencao(null, "Selecione ao menos um preço de venda ou promoção").setVisible(true);
                                break;
                            }
                            // temos dados que podemos iniciar relatório
                            relatorioCadastros.custorMaiorQueVenda(empresas, jchb_precoVendaCustoMaiorVenda.isSelected(),
                                    jchb_precoVenda2CustoMaiorVenda.isSelected(),
                                    jchb_precoVenda3CustoMaiorVenda.isSelected(),
                                    jchb_precoVenda4CustoMaiorVenda.isSelected(),
                                    jchb_precoPromocaoCustoMaiorVenda.isSelected());
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            // Logs the failure and then shows it with the method name, matching the handling in
            // addCidades.
            Logger.getLogger(RelatorioCadastrosTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao visualizar relatórios", ex, this.getClass(), "visualisar").setVisible(true);
        }
    }
    private JButton btn_clienteClientesConvenio;
    private JButton btn_limparClienteClientesConvenio;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTabbedPane jTabbedPane4;
    private JTabbedPane jTabbedPane5;
    private JComboBox jcb_bairroClientesCidadeBairro;
    private JComboBox jcb_cidadeClientesCidadeBairro;
    private JComboBox jcb_convenioClientesConvenio;
    private JComboBox jcb_empresaClientesConvenio;
    private JComboBox jcb_estadoClientesCidadeBairro;
    private JComboBox jcb_usuarioCartaoAcesso;
    private JCheckBox jchb_precoPromocaoCustoMaiorVenda;
    private JCheckBox jchb_precoVenda2CustoMaiorVenda;
    private JCheckBox jchb_precoVenda3CustoMaiorVenda;
    private JCheckBox jchb_precoVenda4CustoMaiorVenda;
    private JCheckBox jchb_precoVendaCustoMaiorVenda;
    private JLabel jlb_dataFinal2;
    /**
     * Holds either an empty string or the "id-nome" text written by pesquisaCliente. visualisar
     * depends on one of these two forms.
     */
    private JTextField jtf_clienteClientesConvenio;
    private JFormattedTextField jtf_dataFinalListaAniversariantes;
    private JFormattedTextField jtf_dataInicialListaAniversariantes;
    private JComboBox jtf_empresaClientesCidadeBairro;
    /**
     * The company combo for the cost report. It is the only company combo left disabled, with its
     * value chosen by code in tudo.
     */
    private JComboBox jtf_empresaCustoMaiorVenda;
    private JComboBox jtf_empresaListaAniversariantes;
    private JComboBox jtf_empresaListaFornecedores;

}
