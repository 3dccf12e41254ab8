/*
 * Imports an NF-e XML as a stock entry inside a modal Swing dialog. The XML comes either from a
 * file picked in jfc_localXml or from an MD-e record whose stored XML is first written to a
 * temporary file. Both paths set local and call carregarNfe, which checks the destination, the
 * supplier, duplicate keys and the two combo selections, and then builds the Entrada_2 with its
 * items (carregaEntradaDet) and installments (carregaEntradaPag) while filling jTable1. Row i of
 * jTable1 and item i of the entry's item list describe the same XML product; associarProduto and
 * cadastrarProduto rely on that index to swap in a product and recompute its costs through Fiscal.
 * concluir closes the dialog only when no row has an empty column 1, and the caller then reads
 * isFinalizado and getEntrada.
 */
package Entrada;

import Cfop.Cfop_2;

import Fornecedor.FornecedorDAO;
import Fornecedor.FornecedorTela;
import Fornecedor.Fornecedor_2;

import IxviNo.IxviNoDao;
import IxviNo.IxviNo_2;

import ElsaNor.ElsaNorDao;
import ElsaNor.ElsaNor_2;

import LocalEstoque.LocalEstoqueDao;
import LocalEstoque.LocalEstoque_2;

import Mde.MdeDao;
import Mde.MdeXml;
import Mde.Mde_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import SyteBex.SyteBexCfop;
import SyteBex.SyteBexDao;
import SyteBex.SyteBex_2;

import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.NfeRastro;
import Nfe.Nfe_2;

import Pagamento.PagamentoDao;

import PlanoContas.PlanoContasDao;

import Produto.ProdutoCodFornecedor;
import Produto.ProdutoCodFornecedorDao;
import Produto.ProdutoDao;
import Produto.ProdutoPesquisarTela;
import Produto.ProdutoTela;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Fiscal;
import Util.Funcoes;
import Util.NfeImportaXML;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * The dialog is created modal through super(parent, true), so a caller's setVisible(true) blocks
 * until some path calls dispose. Only concluir sets finalizado before disposing. The other exits
 * (jb_sair or the window close, which is DISPOSE_ON_CLOSE) leave it false, so callers can tell a
 * finished import from an abandoned one by checking isFinalizado before using getEntrada.
 */
public class EntradaXmlTela extends javax.swing.JDialog {

    /**
     * Model of jTable1. Rows are added only by carregaEntradaDet, one per XML item and in the same
     * order as the returned item list. A row index therefore doubles as an index into
     * entrada.getListaEntradaDet(). Rows are cleared at the start of every load and again when a
     * load fails.
     */
    private DefaultTableModel modelo = null;
    /**
     * Model of jTable2 in the MD-e picker. tela_mdeXml rebuilds it in listaMDe order, so mdeXML
     * can use the selected row number directly as an index into listaMDe.
     */
    private DefaultTableModel modeloMdeXml = null;
    /**
     * DAO helpers are created once per dialog and reused by every load, association and
     * registration done while the dialog is open.
     */
    private EntradaDao entradaDao = new EntradaDao();
    private FornecedorDAO fornecedorDAO = new FornecedorDAO();
    private PlanoContasDao planoContasDao = new PlanoContasDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private ProdutoCodFornecedorDao produtoCodFornecedorDao = new ProdutoCodFornecedorDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();

    private MdeDao mdeDao = new MdeDao();

    private LocalEstoqueDao localEstoqueDao = new LocalEstoqueDao();
    private ElsaNorDao elsaNorDao = new ElsaNorDao();
    private IxviNoDao ixviNoDao = new IxviNoDao();
    private SyteBexDao syteBexDao = new SyteBexDao();

    /**
     * Stays null until the first carregarNfe call. Every load attempt replaces it with a fresh
     * Entrada_2 before any check runs, and the catch block replaces it again. If a load stops at a
     * validation message, this holds an empty Entrada_2 with no items rather than the previous
     * note.
     */
    private Entrada_2 entrada = null; //ENTRADA
    /**
     * Replaced by the DAO lookup on every load. The code treats id 0 as "not registered". Its id,
     * state id and supplier type feed the supplier-code lookup and the ElsaNor_2 lookups in
     * carregaEntradaDet, associarProduto and cadastrarProduto, so these must run only after a load
     * has set it.
     */
    private Fornecedor_2 fornecedor = new Fornecedor_2();
    /**
     * Active stock locations in combo order. Because jcb_localEstoque keeps the designer "SEL"
     * entry at index 0, list position i matches combo index i + 1. This is why carregarNfe
     * subtracts one from the selected index.
     */
    private ArrayList<LocalEstoque_2> listaLocalEstoque;
    /**
     * Entry types in combo order. addTipoEntrada puts "SEL" at combo index 0, so the type at combo
     * index n is element n - 1. carregarNfe, carregaEntradaDet, associarProduto and
     * cadastrarProduto all use this offset.
     */
    private ArrayList<SyteBex_2> listaSyteBex = new ArrayList<>();
    /**
     * XML items of the last load that passed all checks. cadastrarProduto reads it by jTable1 row
     * to prefill a new product, so it must stay in the same order as the table rows.
     */
    private ArrayList<NfeDet> listaNfeDet = new ArrayList<>();
    /**
     * MD-e records shown in jTable2, reloaded each time the picker opens.
     */
    private ArrayList<Mde_2> listaMDe;
    /**
     * Set true only by concluir, once every row has an associated product.
     */
    private boolean finalizado = false;
    /**
     * Filesystem path handed to NfeImportaXML. localizarXml sets it to the chosen file, and mdeXML
     * sets it to a temporary file it writes, each right before calling carregarNfe.
     */
    private String local = "";

    /**
     * Order matters here. initComponents must run first because every widget reference below is
     * created there. The table models are taken afterwards from the tables built by the designer
     * code. addLocalEstoque appends locations after the designer's "SEL" item, and addTipoEntrada
     * replaces the designer's placeholder types, which sets up the index-minus-one mapping used
     * throughout the class.
     */
    public EntradaXmlTela(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
        setTitle("IMPORTAÇÃO XML" + CyroDor_2.getTitulo());
        jfc_localXml.setFileFilter(new FileNameExtensionFilter("Selecione o arquivo XML", "xml"));
        modelo = (DefaultTableModel) jTable1.getModel();
        modeloMdeXml = (DefaultTableModel) jTable2.getModel();
        addLocalEstoque();
        addTipoEntrada();
        setPermissoes();

        // Sizes the dialog from the usable screen area (excluding taskbars) minus the amounts
        // Funcoes.descontoANBT returns for 25 on the height and 5 on the width. The result is
        // truncated to int and the dialog is centred. This overrides the size pack chose in
        // initComponents.
        Rectangle maximumWindowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double h = maximumWindowBounds.getHeight() - Funcoes.descontoANBT(maximumWindowBounds.getHeight(), 25);
        double w = maximumWindowBounds.getWidth() - Funcoes.descontoANBT(maximumWindowBounds.getWidth(), 5);
        int valorh = (int) h;
        int valorw = (int) w;
        this.setSize(valorw, valorh);//TAMANHO DA TELA
        this.setLocationRelativeTo(null);//CENTRALIZA


    }

    /**
     * Opens the MD-e picker listing the current company's MD-e entries. The list is re-queried on
     * every open, so records changed since the last open show up. Choosing a row (Enter or
     * Selecionar) goes to mdeXML. ESC or Sair only disposes the picker.
     */
    private void tela_mdeXml() {

        try {

            // Clears previous rows so reopening the picker does not append duplicates on top of
            // the old list.
            modeloMdeXml.setNumRows(0);
            listaMDe = mdeDao.getListaMDeEntrada(CyroDor_2.getEmpresaSistema().getId());
            for (Mde_2 mde : listaMDe) {
                Object[] linha = {mde.getId(),
                    mde.getDados_numeroNfe(),
                    mde.getEmitente_nome(),
                    Funcoes.formatoReal(mde.getEmitente_vNf()),
                    Funcoes.formataDataBRZone(mde.getEmitente_dhEmi()),
                    Funcoes.formataDataBRZone(mde.getDados_dhResp())};
                modeloMdeXml.addRow(linha);
            }

            // Preselects the first row when there is one, so Enter loads a note right away without
            // a click. With an empty list nothing is selected, and mdeXML then shows its
            // "Selecione uma NF-e" warning.
            if (modeloMdeXml.getRowCount() > 0) {
                jTable2.setRowSelectionInterval(0, 0);
            }

            // setVisible on the modal picker blocks here until it is disposed by jButton1, by ESC
            // in jTable2, or by mdeXML before it loads the chosen note.
            jd_mdeXml.setSize(920, 350);
            jd_mdeXml.setLocationRelativeTo(null);
            jd_mdeXml.setModal(true);
            jd_mdeXml.setVisible(true);

        } catch (Exception ex) {
            // A failed query is logged and shown, and the picker is not opened.
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Abrir Tela MD-e XML", ex, getClass(), "tela_mdeXml").setVisible(true);
        }

    }

    /**
     * Shows the small Sefaz dialog where an access key is typed into campoTexto1. jButton4 hands
     * that key to the browser and jButton3 closes the dialog. Nothing typed there feeds the import
     * in this class.
     */
    private void tela_sefazXml() {

        jd_sefazXml.setSize(530, 125);
        jd_sefazXml.setLocationRelativeTo(null);
        jd_sefazXml.setModal(true);
        jd_sefazXml.setVisible(true);



    }

    /**
     * Shows the supplier fields. The formatted CNPJ/CPF, legal name and trade name go to their own
     * fields, and the address goes into jtf_fornecedor.
     */
    private void setFornecedor(Fornecedor_2 fornecedor) {
        jtf_fornecedorCnpj.setText(Funcoes.formataCpf_Cnpj(fornecedor.getCnpj_cpf()));
        jtf_fornecedorRazaoSocial.setText(fornecedor.getRazao_social());
        jtf_fornecedorFantasia.setText(fornecedor.getNome());
        jtf_fornecedor.setText(fornecedor.getEndereco());
    }

    /**
     * Shows the note's key, number, status and emission date, with the date converted by
     * Funcoes.formataDataBrasil.
     */
    private void setDadosNfe(Nfe_2 nfe) {
        jtf_nfeChaveAcesso.setText(nfe.getChave_nfe());
        jtf_nfeNumero.setText(nfe.getDados_n_nota());
        jtf_dadoStatus.setText(nfe.getSituacao());
        jtf_nfeEmissao.setText(Funcoes.formataDataBrasil(nfe.getDados_dataemissao()));
    }

    /**
     * Appends the current company's active stock locations after the designer's "SEL" item. If the
     * query fails, only "SEL" remains, and any load then stops at the "Selecione local de estoque"
     * warning.
     */
    private void addLocalEstoque() {
        try {
            listaLocalEstoque = localEstoqueDao.getListaLocalEstoqueAtivo(CyroDor_2.getEmpresaSistema().getId());
            for (LocalEstoque_2 l : listaLocalEstoque) {
                jcb_localEstoque.addItem(l.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro add local estoque", ex, getClass(), "addLocalEstoque").setVisible(true);
        }
    }

    /**
     * Rebuilds the combo box with "SEL" first, so its index stays one above listaSyteBex.
     */
    private void addTipoEntrada() {
        try {
            listaSyteBex = syteBexDao.getListaSyteBexTipo("'Entrada'");
            // The designer items are removed only after the query returns, so the combo is rebuilt
            // from the database list instead of the fixed placeholders.
            jcb_tipoEntrada.removeAllItems();
            jcb_tipoEntrada.addItem("SEL");
            for (SyteBex_2 no : listaSyteBex) {
                jcb_tipoEntrada.addItem(no.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao adicionar tipo de entrada", ex, getClass(), "addTipoEntrada").setVisible(true);
        }
    }

    /**
     * Read by the caller after the modal dialog closes. It is true only when the dialog was closed
     * through concluir.
     */
    public boolean isFinalizado() {
        return finalizado;
    }

    /**
     * Returns the entry built by the last carregarNfe call, including any products swapped in by
     * associarProduto or cadastrarProduto. Before any load this is null.
     */
    public Entrada_2 getEntrada() {
        return entrada;
    }

    /**
     * Enables the product registration button only when CyroDor_2.setPermissoes grants
     * "ESTOQUE_PRODUTOS". The associate and conclude buttons are left enabled regardless.
     */
    private void setPermissoes() {

        jb_cadProdutos.setEnabled(CyroDor_2.setPermissoes("ESTOQUE_PRODUTOS"));

    }

    /**
     * Builds three windows: the main dialog, the undecorated MD-e picker (jd_mdeXml with jTable2)
     * and the undecorated Sefaz key dialog (jd_sefazXml), plus the file chooser. The code below
     * only creates widgets, wires listeners to the handler methods, and lays out the panels with
     * GroupLayout. Fixed column widths and linked button sizes keep the grids and button rows
     * aligned.
     */
    private void initComponents() {

        jfc_localXml = new javax.swing.JFileChooser();
        jd_mdeXml = new javax.swing.JDialog();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jPanel6 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jd_sefazXml = new javax.swing.JDialog();
        jPanel4 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        campoTexto1 = new newpackage.CampoTexto();
        jLabel4 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jb_localizarXml = new javax.swing.JButton();
        jb_cadProdutos = new javax.swing.JButton();
        jb_mdeXml = new javax.swing.JButton();
        jb_sair = new javax.swing.JButton();
        jb_associarProdutos = new javax.swing.JButton();
        jb_concluir = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jtf_nfeChaveAcesso = new newpackage.CampoTexto();
        jtf_nfeEmissao = new newpackage.CampoTexto();
        jtf_dadoStatus = new newpackage.CampoTexto();
        jtf_fornecedor = new newpackage.CampoTexto();
        jtf_nfeNumero = new newpackage.CampoTexto();
        jtf_fornecedorRazaoSocial = new newpackage.CampoTexto();
        jtf_fornecedorCnpj = new newpackage.CampoTexto();
        jtf_fornecedorFantasia = new newpackage.CampoTexto();
        jLabel8 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jcb_tipoEntrada = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jcb_localEstoque = new javax.swing.JComboBox<>();
        jcb_deduzIcmsDeson = new javax.swing.JCheckBox();
        jcb_importarCodFornecedor = new javax.swing.JCheckBox();
        jLabel9 = new javax.swing.JLabel();
        jb_sefazXml = new javax.swing.JButton();

        // Sets the chooser's starting folder. The ".xml" filter is added later in the constructor.
        jfc_localXml.setCurrentDirectory(new java.io.File("C:\\"));
        jfc_localXml.setMaximumSize(new java.awt.Dimension(652, 313));
        jfc_localXml.setMinimumSize(new java.awt.Dimension(652, 313));
        jfc_localXml.setPreferredSize(new java.awt.Dimension(600, 300));

        // Without decoration the picker has no title bar or close box, so it can only be left
        // through its buttons, ESC in the table, or a selection.
        jd_mdeXml.setUndecorated(true);
        jd_mdeXml.setResizable(false);

        jPanel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

        jTable2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jTable2.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "CÓDIGO", "NÚMERO", "EMITENTE", "VALOR", "EMISSÃO", "DOWNLOAD"
            }
        ) {
            // No MD-e cell can be edited, so Enter in the table reaches jTable2KeyPressed instead
            // of starting a cell edit.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
    );
    // Single selection guarantees that getSelectedRow in mdeXML names the only chosen note.
    jTable2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    jTable2.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            jTable2KeyPressed(evt);
        }
    });
    jScrollPane2.setViewportView(jTable2);
    // Fixes the code, number, value and both date columns. The emitter name (column 2) takes
    // whatever width is left.
    if (jTable2.getColumnModel().getColumnCount() > 0) {
        jTable2.getColumnModel().getColumn(0).setMinWidth(70);
        jTable2.getColumnModel().getColumn(0).setPreferredWidth(70);
        jTable2.getColumnModel().getColumn(0).setMaxWidth(70);
        jTable2.getColumnModel().getColumn(1).setMinWidth(85);
        jTable2.getColumnModel().getColumn(1).setPreferredWidth(85);
        jTable2.getColumnModel().getColumn(1).setMaxWidth(85);
        jTable2.getColumnModel().getColumn(3).setMinWidth(90);
        jTable2.getColumnModel().getColumn(3).setPreferredWidth(90);
        jTable2.getColumnModel().getColumn(3).setMaxWidth(90);
        jTable2.getColumnModel().getColumn(4).setMinWidth(135);
        jTable2.getColumnModel().getColumn(4).setPreferredWidth(135);
        jTable2.getColumnModel().getColumn(4).setMaxWidth(135);
        jTable2.getColumnModel().getColumn(5).setMinWidth(135);
        jTable2.getColumnModel().getColumn(5).setPreferredWidth(135);
        jTable2.getColumnModel().getColumn(5).setMaxWidth(135);
    }

    jPanel6.setBackground(new java.awt.Color(0, 0, 0));

    jLabel18.setFont(new java.awt.Font("Comic Sans MS", 1, 17)); // NOI18N
    jLabel18.setForeground(new java.awt.Color(255, 255, 255));
    jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel18.setText("MD-e");

    javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
    jPanel6.setLayout(jPanel6Layout);
    jPanel6Layout.setHorizontalGroup(
        jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jLabel18, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jPanel6Layout.setVerticalGroup(
        jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(jLabel18)
            .addGap(0, 0, Short.MAX_VALUE))
    );

    jButton1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
    jButton1.setMnemonic('i');
    jButton1.setText("Sair");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
        }
    });

    jButton2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/tick.png"))); // NOI18N
    jButton2.setText("Selecionar");
    jButton2.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton2ActionPerformed(evt);
        }
    });

    javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
    jPanel5.setLayout(jPanel5Layout);
    jPanel5Layout.setHorizontalGroup(
        jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel6, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(jPanel5Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 722, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jButton2)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jButton1)))
            .addContainerGap())
    );

    // Gives Sair and Selecionar the same width.
    jPanel5Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButton1, jButton2});

    jPanel5Layout.setVerticalGroup(
        jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel5Layout.createSequentialGroup()
            .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 261, Short.MAX_VALUE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jButton1)
                .addComponent(jButton2))
            .addContainerGap())
    );

    javax.swing.GroupLayout jd_mdeXmlLayout = new javax.swing.GroupLayout(jd_mdeXml.getContentPane());
    jd_mdeXml.getContentPane().setLayout(jd_mdeXmlLayout);
    jd_mdeXmlLayout.setHorizontalGroup(
        jd_mdeXmlLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jd_mdeXmlLayout.setVerticalGroup(
        jd_mdeXmlLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    // Undecorated like the MD-e picker, so jButton3 is the way out.
    jd_sefazXml.setUndecorated(true);

    jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

    jPanel7.setBackground(new java.awt.Color(0, 0, 0));

    jLabel3.setFont(new java.awt.Font("Comic Sans MS", 1, 17)); // NOI18N
    jLabel3.setForeground(new java.awt.Color(255, 255, 255));
    jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel3.setText("Sefaz");

    javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
    jPanel7.setLayout(jPanel7Layout);
    jPanel7Layout.setHorizontalGroup(
        jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 526, Short.MAX_VALUE)
    );
    jPanel7Layout.setVerticalGroup(
        jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jLabel3)
    );

    jButton3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
    jButton3.setMnemonic('i');
    jButton3.setText("Sair");
    jButton3.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton3ActionPerformed(evt);
        }
    });

    jButton4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/tick.png"))); // NOI18N
    jButton4.setText("Selecionar");
    jButton4.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton4ActionPerformed(evt);
        }
    });

    campoTexto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    campoTexto1.setAceitaTexto(false);

    jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    jLabel4.setText("Chave de acesso:");

    javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
    jPanel4.setLayout(jPanel4Layout);
    jPanel4Layout.setHorizontalGroup(
        jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(jPanel4Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jButton4)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jButton3))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel4)
                    .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(campoTexto1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
    );

    jPanel4Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButton3, jButton4});

    jPanel4Layout.setVerticalGroup(
        jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel4Layout.createSequentialGroup()
            .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel4)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(campoTexto1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jButton3)
                .addComponent(jButton4))
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    javax.swing.GroupLayout jd_sefazXmlLayout = new javax.swing.GroupLayout(jd_sefazXml.getContentPane());
    jd_sefazXml.getContentPane().setLayout(jd_sefazXmlLayout);
    jd_sefazXmlLayout.setHorizontalGroup(
        jd_sefazXmlLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jd_sefazXmlLayout.setVerticalGroup(
        jd_sefazXmlLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    // Closing the main dialog disposes it without setting finalizado. Undecorated, so Sair
    // (jb_sair) is the visible way out.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setUndecorated(true);

    jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

    jPanel2.setBackground(new java.awt.Color(0, 0, 0));

    jLabel1.setFont(new java.awt.Font("Comic Sans MS", 1, 17)); // NOI18N
    jLabel1.setForeground(new java.awt.Color(255, 255, 255));
    jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel1.setText("Importação XML");

    javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
    jPanel2.setLayout(jPanel2Layout);
    jPanel2Layout.setHorizontalGroup(
        jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jPanel2Layout.setVerticalGroup(
        jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
    );

    jTable1.setFont(new java.awt.Font("Courier New", 0, 11)); // NOI18N
    // Columns 0 to 4 show the internal product matched to each item, and columns 5 to 13 show the
    // item as read from the XML. Column 1 (internal barcode) doubles as the association marker.
    // associarProduto, cadastrarProduto and concluir treat a null there as "no product yet".
    jTable1.setModel(new DefaultTableModel(
        new Object [][] {

        },
        new String [] {
            "COD INT", "BARRAS", "PRODUTO", "UND", "STATUS", "COD xml", "BARRAS xml", "PRODUTO xml", "QTD xml", "UND xml", "C/ UN xml", "NCM xml", "CFOP xml", "CST xml"
        }
    ) {
        // Users cannot edit any cell. Code still writes cells through setValueAt, which
        // DefaultTableModel applies without consulting isCellEditable.
        boolean[] canEdit = new boolean [] {
            false, false, false, false, false, false, false, false, false, false, false, false, false, false
        };

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit [columnIndex];
        }
    }
);
// With auto-resize off, the fourteen columns keep their fixed widths and the scroll pane scrolls
// horizontally instead of squeezing them.
jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
// Reordering is disabled because the code reads cells by view column index (for example column 1
// in concluir). A dragged column would make those indexes point at a different field.
jTable1.getTableHeader().setReorderingAllowed(false);
jScrollPane1.setViewportView(jTable1);
// Fixes widths for every column except 10 ("C/ UN xml"), which keeps the table's default width.
// The name columns 2, 5 and 7 may grow up to 425 pixels.
if (jTable1.getColumnModel().getColumnCount() > 0) {
    jTable1.getColumnModel().getColumn(0).setMinWidth(70);
    jTable1.getColumnModel().getColumn(0).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(0).setMaxWidth(70);
    jTable1.getColumnModel().getColumn(1).setMinWidth(112);
    jTable1.getColumnModel().getColumn(1).setPreferredWidth(112);
    jTable1.getColumnModel().getColumn(1).setMaxWidth(112);
    jTable1.getColumnModel().getColumn(2).setMinWidth(350);
    jTable1.getColumnModel().getColumn(2).setPreferredWidth(350);
    jTable1.getColumnModel().getColumn(2).setMaxWidth(425);
    jTable1.getColumnModel().getColumn(3).setMinWidth(60);
    jTable1.getColumnModel().getColumn(3).setPreferredWidth(60);
    jTable1.getColumnModel().getColumn(3).setMaxWidth(60);
    jTable1.getColumnModel().getColumn(4).setMinWidth(65);
    jTable1.getColumnModel().getColumn(4).setPreferredWidth(65);
    jTable1.getColumnModel().getColumn(4).setMaxWidth(65);
    jTable1.getColumnModel().getColumn(5).setMinWidth(112);
    jTable1.getColumnModel().getColumn(5).setPreferredWidth(112);
    jTable1.getColumnModel().getColumn(5).setMaxWidth(425);
    jTable1.getColumnModel().getColumn(6).setMinWidth(112);
    jTable1.getColumnModel().getColumn(6).setPreferredWidth(112);
    jTable1.getColumnModel().getColumn(6).setMaxWidth(112);
    jTable1.getColumnModel().getColumn(7).setMinWidth(350);
    jTable1.getColumnModel().getColumn(7).setPreferredWidth(350);
    jTable1.getColumnModel().getColumn(7).setMaxWidth(425);
    jTable1.getColumnModel().getColumn(8).setMinWidth(70);
    jTable1.getColumnModel().getColumn(8).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(8).setMaxWidth(70);
    jTable1.getColumnModel().getColumn(9).setMinWidth(70);
    jTable1.getColumnModel().getColumn(9).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(9).setMaxWidth(70);
    jTable1.getColumnModel().getColumn(11).setMinWidth(70);
    jTable1.getColumnModel().getColumn(11).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(11).setMaxWidth(70);
    jTable1.getColumnModel().getColumn(12).setMinWidth(70);
    jTable1.getColumnModel().getColumn(12).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(12).setMaxWidth(70);
    jTable1.getColumnModel().getColumn(13).setMinWidth(70);
    jTable1.getColumnModel().getColumn(13).setPreferredWidth(70);
    jTable1.getColumnModel().getColumn(13).setMaxWidth(70);
}

jb_localizarXml.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_localizarXml.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/page_white_code.png"))); // NOI18N
jb_localizarXml.setMnemonic('l');
jb_localizarXml.setText("Localizar XML");
jb_localizarXml.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_localizarXmlActionPerformed(evt);
    }
});

jb_cadProdutos.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_cadProdutos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/package_add.png"))); // NOI18N
jb_cadProdutos.setMnemonic('p');
jb_cadProdutos.setText("Cad. Produto");
jb_cadProdutos.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_cadProdutosActionPerformed(evt);
    }
});

jb_mdeXml.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_mdeXml.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/page_white_code.png"))); // NOI18N
jb_mdeXml.setMnemonic('m');
jb_mdeXml.setText("MD-e XML");
jb_mdeXml.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_mdeXmlActionPerformed(evt);
    }
});

jb_sair.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_sair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
jb_sair.setMnemonic('i');
jb_sair.setText("Sair");
jb_sair.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_sairActionPerformed(evt);
    }
});

jb_associarProdutos.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_associarProdutos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/table_relationship.png"))); // NOI18N
jb_associarProdutos.setMnemonic('a');
jb_associarProdutos.setText("Associar Prod.");
jb_associarProdutos.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_associarProdutosActionPerformed(evt);
    }
});

jb_concluir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_concluir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/tick.png"))); // NOI18N
jb_concluir.setMnemonic('c');
jb_concluir.setText("Concluir");
jb_concluir.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_concluirActionPerformed(evt);
    }
});

jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

jtf_nfeChaveAcesso.setEditable(false);
jtf_nfeChaveAcesso.setBackground(new java.awt.Color(255, 255, 102));
jtf_nfeChaveAcesso.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_nfeEmissao.setEditable(false);
jtf_nfeEmissao.setBackground(new java.awt.Color(255, 255, 102));
jtf_nfeEmissao.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_dadoStatus.setEditable(false);
jtf_dadoStatus.setBackground(new java.awt.Color(255, 255, 102));
jtf_dadoStatus.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_fornecedor.setEditable(false);
jtf_fornecedor.setBackground(new java.awt.Color(255, 255, 102));
jtf_fornecedor.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_nfeNumero.setEditable(false);
jtf_nfeNumero.setBackground(new java.awt.Color(255, 255, 102));
jtf_nfeNumero.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_fornecedorRazaoSocial.setEditable(false);
jtf_fornecedorRazaoSocial.setBackground(new java.awt.Color(255, 255, 102));
jtf_fornecedorRazaoSocial.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_fornecedorCnpj.setEditable(false);
jtf_fornecedorCnpj.setBackground(new java.awt.Color(255, 255, 102));
jtf_fornecedorCnpj.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jtf_fornecedorFantasia.setEditable(false);
jtf_fornecedorFantasia.setBackground(new java.awt.Color(255, 255, 102));
jtf_fornecedorFantasia.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N

jLabel8.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
jLabel8.setText("Dados NF-e:");

jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
jLabel2.setText("Fornecedor:");

jLabel6.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
jLabel6.setText("Natureza entrada:");

// Placeholder items only. addTipoEntrada removes them and reloads the types from SyteBexDao when
// the constructor runs.
jcb_tipoEntrada.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SEL", "COMPRAS", "BONIFICACAO" }));

jLabel7.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
jLabel7.setText("Local de estoque:");

// Only "SEL" is defined here. addLocalEstoque appends the real locations after it, which fixes the
// index-minus-one mapping to listaLocalEstoque.
jcb_localEstoque.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SEL" }));

// Read for each item in carregaEntradaDet. It becomes the "1"/"0" deduction flag that changes the
// sub-total and is passed to Fiscal.
jcb_deduzIcmsDeson.setText("Deduz ICMS desonerado");

// Passed to the NfeImportaXML constructor in carregarNfe. It is locked after the first successful
// load.
jcb_importarCodFornecedor.setText("Importar código do fornecedor");

jLabel9.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
jLabel9.setText("Parametros:");

javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
jPanel3.setLayout(jPanel3Layout);
jPanel3Layout.setHorizontalGroup(
    jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jcb_deduzIcmsDeson)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_importarCodFornecedor))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel2)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jtf_fornecedorFantasia, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtf_fornecedorCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jtf_fornecedor, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtf_fornecedorRazaoSocial, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jLabel6)
                    .addComponent(jcb_tipoEntrada, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addComponent(jtf_nfeChaveAcesso, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtf_nfeEmissao, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel8))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jtf_dadoStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtf_nfeNumero, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jcb_localEstoque, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addComponent(jLabel9))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
);

jPanel3Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jtf_dadoStatus, jtf_fornecedor, jtf_fornecedorCnpj, jtf_fornecedorFantasia, jtf_fornecedorRazaoSocial, jtf_nfeChaveAcesso, jtf_nfeEmissao, jtf_nfeNumero});

jPanel3Layout.setVerticalGroup(
    jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel8)
            .addComponent(jLabel2))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jtf_nfeChaveAcesso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_nfeNumero, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_fornecedorRazaoSocial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_fornecedorCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jtf_nfeEmissao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_dadoStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_fornecedor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jtf_fornecedorFantasia, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel6)
            .addComponent(jLabel7))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jcb_tipoEntrada, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jcb_localEstoque, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jLabel9)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jcb_deduzIcmsDeson)
            .addComponent(jcb_importarCodFornecedor))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
);

jPanel3Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jtf_dadoStatus, jtf_fornecedor, jtf_fornecedorCnpj, jtf_fornecedorFantasia, jtf_fornecedorRazaoSocial, jtf_nfeChaveAcesso, jtf_nfeEmissao, jtf_nfeNumero});

jb_sefazXml.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
jb_sefazXml.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/page_white_code.png"))); // NOI18N
jb_sefazXml.setMnemonic('s');
jb_sefazXml.setText("Sefaz XML");
jb_sefazXml.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jb_sefazXmlActionPerformed(evt);
    }
});

javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
jPanel1.setLayout(jPanel1Layout);
jPanel1Layout.setHorizontalGroup(
    jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    .addGroup(jPanel1Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jb_localizarXml)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_mdeXml)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_sefazXml)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_cadProdutos)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_associarProdutos)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_concluir)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jb_sair))
            .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
);

// Makes the four action buttons on the right the same width. The next call does the same for the
// two XML source buttons.
jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jb_associarProdutos, jb_cadProdutos, jb_concluir, jb_sair});

jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jb_mdeXml, jb_sefazXml});

jPanel1Layout.setVerticalGroup(
    jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addGroup(jPanel1Layout.createSequentialGroup()
        .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(jb_sair)
            .addComponent(jb_concluir)
            .addComponent(jb_associarProdutos)
            .addComponent(jb_cadProdutos)
            .addComponent(jb_sefazXml)
            .addComponent(jb_localizarXml)
            .addComponent(jb_mdeXml))
        .addContainerGap())
);

javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
getContentPane().setLayout(layout);
layout.setHorizontalGroup(
    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
);
layout.setVerticalGroup(
    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
);

// pack computes a preferred size, but the constructor replaces it with a size derived from the
// screen bounds.
pack();
}

    /**
     * Finishes the import through concluir, which may refuse while rows still lack a product.
     */
    private void jb_concluirActionPerformed(java.awt.event.ActionEvent evt) {
        concluir();
    }

    private void jb_associarProdutosActionPerformed(java.awt.event.ActionEvent evt) {
        associarProduto();

    }

    /**
     * Leaves without setting finalizado, so the caller sees an unfinished import.
     */
    private void jb_sairActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void jb_mdeXmlActionPerformed(java.awt.event.ActionEvent evt) {
        tela_mdeXml();

    }

    private void jb_cadProdutosActionPerformed(java.awt.event.ActionEvent evt) {
        cadastrarProduto();
    }

    private void jb_localizarXmlActionPerformed(java.awt.event.ActionEvent evt) {
        localizarXml();
    }

    /**
     * Enter loads the selected MD-e note exactly like the Selecionar button. ESC closes the picker
     * without loading anything.
     */
    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            mdeXML();
        } else if (Funcoes.isESC(evt)) {
            jd_mdeXml.dispose();
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        mdeXML();
    }

    /**
     * Closes the picker without loading a note.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        jd_mdeXml.dispose();
    }

    private void jb_sefazXmlActionPerformed(java.awt.event.ActionEvent evt) {
        tela_sefazXml();
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        jd_sefazXml.dispose();
    }

    /**
     * Opens the default browser on the consultation page whose address is built here, with the
     * text typed in campoTexto1 appended unchanged as the last query value.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        Funcoes.abreNavegadorURL("http://www.nfe.fazenda.gov.br/portal/consultaRecaptcha.aspx?tipoConsulta=resumo&tipoConteudo=7PhJ+gAVw2g=&nfe=" + campoTexto1.getText());

    }

    /**
     * Loads the XML at local and, if every check passes, builds entrada and fills jTable1. The
     * checks run in this order: destination CNPJ (the user may go on), supplier registration (the
     * user may register it), duplicate access key, entry type chosen, and stock location chosen.
     * Any failed check leaves the table empty and entrada empty, so the user fixes the choice and
     * loads again.
     */
    private void carregarNfe() {
        // The reset happens before parsing, so a failed or refused load never shows rows from a
        // previous note.
        modelo.setNumRows(0);
        entrada = new Entrada_2();
        listaNfeDet.clear();

        try {
            // Parses the file at local. The checkbox is read here, so its state at load time
            // decides how NfeImportaXML builds the items.
            NfeImportaXML nfeImportaXML = new NfeImportaXML(local, jcb_importarCodFornecedor.isSelected());
            Fornecedor_2 emitente = nfeImportaXML.getDestinatarioFornecedor();
            // Looks the supplier up by the formatted CNPJ/CPF of the supplier object built from
            // the XML. When no supplier matches, the code relies on the returned object having id
            // 0.
            fornecedor = fornecedorDAO.getFornecedorCPFCNPJ(Funcoes.formataCpf_Cnpj(emitente.getCnpj_cpf()));

            // Compares the note's destination document with the company CNPJ after removing masks,
            // so formatting differences do not trigger the question. A "no" answer returns right
            // away with the table already cleared.
            if (!Funcoes.removeMascaras(nfeImportaXML.getDestinatarioCliente().getCpf_cnpj()).equals(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()))) {
                if (!new MsgTelaPergunta(null, true, "O CNPJ do destinatário da nota difere do CNPJ da empresa, deseja prosseguir?").pergunta()) {
                    return;
                }
            }

            // Becomes true only when a supplier with a non-zero id exists, either found directly
            // or found after the registration dialog closes.
            boolean valFornecedor = false;

            // Declining the registration question leaves valFornecedor false, and the load ends
            // silently with an empty table.
            if (fornecedor.getId() == 0) {//FORNECEDOR NÃO CADASTRADO OU CADASTRO INCOMPLETO
                if (new MsgTelaPergunta(null, true, "Fornecedor não cadastrado ou cadastro incompleto\ndeseja cadastrar ?\n\nCNPJ: " + Funcoes.formataCpf_Cnpj(emitente.getCnpj_cpf()) + "\nRAZÃO: " + emitente.getRazao_social() + "\nFANTASIA: " + emitente.getNome()).pergunta()) {
                    FornecedorTela fornecedorTela = new FornecedorTela(null, true);
                    fornecedorTela.setDetalhes(emitente);
                    fornecedorTela.setVisible(true);
                    // The supplier is read again after the registration dialog closes. If the user
                    // cancelled, the id stays 0 and loading stops.
                    fornecedor = fornecedorDAO.getFornecedorCPFCNPJ(Funcoes.formataCpf_Cnpj(emitente.getCnpj_cpf()));
                    valFornecedor = fornecedor.getId() != 0;
                }

            } else {
                valFornecedor = true;
            }

            if (valFornecedor) {
                // Stops when the access key is already stored as an entry, so the same note cannot
                // be imported twice.
                if (entradaDao.verificaChaveNFE(nfeImportaXML.getNfe().getChave_nfe())) {
                    new MsgTelaAtencao(null, "NF-e já existe no sistema").setVisible(true);
                } else {
                    // Index 0 is "SEL", which means no entry type has been chosen.
                    if (jcb_tipoEntrada.getSelectedIndex() == 0) {
                        new MsgTelaAtencao(null, "Selecione tipo de entrada").setVisible(true);
                    } else {
                        if (jcb_localEstoque.getSelectedIndex() == 0) {
                            new MsgTelaAtencao(null, "Selecione local de estoque de destino").setVisible(true);
                        } else {
                            //CARREGA DADOS PARA ENTRADA
                            Nfe_2 nfe = nfeImportaXML.getNfe();
                            listaNfeDet = nfeImportaXML.getProdutos();
                            setDadosNfe(nfe);
                            setFornecedor(fornecedor);
                            // The combo index minus one selects the matching SyteBex_2, following
                            // the "SEL"-first invariant kept by addTipoEntrada.
                            entrada.setSyteBex(listaSyteBex.get(jcb_tipoEntrada.getSelectedIndex() - 1));
                            entrada.setFornecedor(fornecedor);
                            entrada.setId_fornecedor(fornecedor.getId());
                            entrada.setTipo(jcb_tipoEntrada.getSelectedItem().toString());
                            // carregaEntradaDet also adds one jTable1 row per item as a side
                            // effect, which is what keeps the table rows and the entry's item list
                            // aligned. It reads the fornecedor field and the combos, so it must
                            // run after the supplier lookup above.
                            entrada.setListaEntradaDet(carregaEntradaDet(nfeImportaXML.getProdutos()));
                            entrada.setListaEntradaPag(carregaEntradaPag(nfeImportaXML.getCobranca()));
                            entrada.setLocalEstoque(listaLocalEstoque.get(jcb_localEstoque.getSelectedIndex() - 1));//local de estoque destino
                            entrada.setNumero_nf(nfe.getDados_n_nota());
                            entrada.setNatureza(nfe.getDados_natuope());
                            entrada.setData_emissao(nfe.getDados_dataemissao());
                            // The entry date comes from Funcoes.getDataSrv, while the emission
                            // date above is copied from the XML.
                            entrada.setData_entradasaida(Funcoes.getDataSrv());
                            entrada.setSerie(nfe.getDados_serie());
                            entrada.setMod_docfiscal(nfe.getDados_modelo());
                            entrada.setChave_nfe(nfe.getChave_nfe());
                            entrada.setTipo_frete(nfe.getTrans_modfrente());
                            entrada.setObs(nfe.getInf_intcon());
                            entrada.setXml(nfe.getXml());
                            entrada.setValor_fcpst(nfe.getCalc_vfcpst());
                            entrada.setValor_basecalcicmsst(nfe.getCalc_basecalcicmsst());
                            entrada.setValor_icms_substituicao(nfe.getCalc_valoricmssubs());
                            entrada.setValor_total_pis(nfe.getCalc_valortotalpis());
                            entrada.setValor_frete(nfe.getCalc_valorfrete());
                            entrada.setValor_seguro(nfe.getCalc_valorseguro());
                            entrada.setValor_desconto(nfe.getCalc_desconto());
                            entrada.setOutras_despesas(nfe.getCalc_outrasdespaces());
                            entrada.setValor_total_ipi(nfe.getCalc_valortotalipi());
                            entrada.setValor_total_cofins(nfe.getCalc_valortotalcofins());
                            entrada.setValor_icmsdeson(nfe.getCalc_valortotalicmsdeson());
                            entrada.setValor_dois(nfe.getCalc_valortotaldois());
                            entrada.setValor_total_nota(nfe.getCalc_valortotalnota());
                            // Payment indicator and status start as empty strings here.
                            entrada.setIndicador_pagamento("");
                            entrada.setStatus("");

                            // Locks the type, location and both checkboxes after a successful
                            // load. associarProduto and cadastrarProduto later re-read the type
                            // combo, so changing it would price items with a different SyteBex_2
                            // than the one the entry was built with. Nothing in this class
                            // re-enables these controls, so later loads in the same dialog reuse
                            // these choices.
                            jcb_tipoEntrada.setEnabled(false);
                            jcb_localEstoque.setEnabled(false);
                            jcb_deduzIcmsDeson.setEnabled(false);
                            jcb_importarCodFornecedor.setEnabled(false);

                        }
                    }

                }
            }

        } catch (Exception ex) {
            // Any failure while parsing or building leaves no rows and an empty entry, so concluir
            // then refuses with "Selecione um XML".
            modelo.setNumRows(0);
            entrada = new Entrada_2();
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar xml", ex, getClass(), "buscarXml").setVisible(true);
        }

    }

    /**
     * Turns each XML installment into an EntradaPag, keeping its value, due date and number, with
     * the launch date taken from Funcoes.getDataPcUSA. An XML without installments yields an empty
     * list.
     */
    private ArrayList<EntradaPag> carregaEntradaPag(ArrayList<NfeCobr> listaNfeCobr) throws Exception {
        ArrayList<EntradaPag> lista = new ArrayList<>();
        for (NfeCobr nfeCobr : listaNfeCobr) {
            EntradaPag entradaPag = new EntradaPag();
            entradaPag.setDados_lancamento(Funcoes.getDataPcUSA());
            entradaPag.setValor(nfeCobr.getCobr_vDup());
            entradaPag.setVencimento(nfeCobr.getCobr_dVenc());
            entradaPag.setCodigo(nfeCobr.getCobr_nDup());
            // Every installment gets the fixed payment id 46 and plan-of-accounts id 109. The
            // matching records are then loaded by those ids, and id_talbevex is copied from the
            // loaded payment, so the payment lookup must come before that copy.
            entradaPag.setId_pagamento(46);
            entradaPag.setId_planocontas(109);
            entradaPag.setPlanoContas(planoContasDao.getPlanoContas(entradaPag.getId_planocontas()));
            entradaPag.setPagamento(pagamentoDao.getPagamento(entradaPag.getId_pagamento()));
            entradaPag.setId_talbevex(entradaPag.getPagamento().getId_talbevex());

            lista.add(entradaPag);

        }
        return lista;
    }

    /**
     * Builds one EntradaDet per XML item and adds the matching jTable1 row in the same pass. For
     * each item it matches an internal product, converts quantities, chooses the CFOP, keeps or
     * zeroes tax credits according to the entry type, optionally overrides taxes with an ElsaNor_2
     * record, computes cost and margins through Fiscal and Funcoes, and copies lot data.
     * Exceptions propagate to carregarNfe, which discards the whole load.
     */
    private ArrayList<EntradaDet> carregaEntradaDet(ArrayList<NfeDet> listaNfeDet) throws Exception {
        ArrayList<EntradaDet> lista = new ArrayList<>();
        for (NfeDet nfeDet : listaNfeDet) {
            Produto_2 prodLc = new Produto_2();
            // With no supplier-code mapping, one XML unit counts as one stock unit.
            double quantidade_embalagem = 1;

            // A supplier-code mapping for this supplier wins first and supplies both the product
            // and the package size. The barcode lookup is tried only when no mapping exists (id 0)
            // and the XML barcode is not blank after trimming. When neither matches, prodLc stays
            // a new Produto_2.
            ProdutoCodFornecedor produtoCodigoFornecedor = produtoCodFornecedorDao.getProdutoCodigoFornecedor(nfeDet.getCprod(), fornecedor.getId());
            if (produtoCodigoFornecedor.getId() != 0) {
                prodLc = produtoCodigoFornecedor.getProduto();
                quantidade_embalagem = produtoCodigoFornecedor.getQuantidade_embalagem();
            } else {

                if (nfeDet.getProduto().getCodigo_barras().trim().length() > 0) {
                    prodLc = produtoDao.getProdutoBarras(nfeDet.getProduto().getCodigo_barras());
                }
            }

            // Columns 0 to 4 come from the matched product and the rest from the XML. The "C/ UN
            // xml" column shows the package size used for conversion, so users can see why the
            // stock quantity differs from the XML quantity.
            Object[] linha = {prodLc.getId(),
                prodLc.getCodigo_barras(),
                prodLc.getNome(),
                prodLc.getUnidade().getDescricao(),
                Funcoes.status(prodLc.getAtivo()),
                nfeDet.getCprod(),
                nfeDet.getProduto().getCodigo_barras(),
                nfeDet.getProduto().getNome(),
                Funcoes.formatoQuantidade3(nfeDet.getQuantidade()),
                nfeDet.getUnidade().getDescricao(),
                Funcoes.formatoQuantidade3(quantidade_embalagem),
                nfeDet.getNcm().getCodigo(),
                nfeDet.getCfop().getCodigocfop(),
                nfeDet.getCstCsosn().getCodigo_tributario(),
                nfeDet.getPreco()};
            modelo.addRow(linha);

            EntradaDet entradaDet = new EntradaDet();
            entradaDet.setCodigo(nfeDet.getCprod());
            entradaDet.setProduto(prodLc);
            entradaDet.setId_produto(prodLc.getId());
            entradaDet.setQuantidade_entrada(nfeDet.getQuantidade());
            entradaDet.setQuantidade_embalagem(quantidade_embalagem);
            // The stored quantity is in stock units: 10 boxes in the XML with a package size of 12
            // gives quantidade_entrada 10 and quantidade 120.
            entradaDet.setQuantidade(nfeDet.getQuantidade() * entradaDet.getQuantidade_embalagem());
            entradaDet.setNcm(nfeDet.getNcm());
            entradaDet.setId_ncm(nfeDet.getNcm().getId());
            entradaDet.setUnidade(nfeDet.getUnidade());
            entradaDet.setId_unidade(nfeDet.getId_unidade());
            entradaDet.setItem(nfeDet.getItem());
            entradaDet.setTotal(nfeDet.getTotal());

            //FISCAL-----------------------FISCAL-----------------------FISCAL-----------------------FISCAL-----------------------FISCAL
            Cfop_2 cfop = null;
            // This uses the same index-minus-one mapping as carregarNfe. carregarNfe has already
            // rejected index 0 before this method runs.
            SyteBex_2 syteBex = listaSyteBex.get(jcb_tipoEntrada.getSelectedIndex() - 1);
            // Looks for the XML item's CFOP among the origin CFOPs configured for the entry type,
            // and takes the applied CFOP of the first match. If the item carries CFOP X and one
            // configured pair has origin X, the entry stores that pair's applied CFOP instead of
            // X.
            for (SyteBexCfop noc : syteBex.getListaSyteBexCfop()) {
                if (nfeDet.getCfop().getCodigocfop().equals(noc.getCfopOrigem().getCodigocfop())) {//encontra o cfop aplicado na empresa
                    cfop = noc.getCfopAplicado();
                    break;
                }
            }

            // Looks up an ElsaNor_2 record by the supplier's state, the item's NCM id and the
            // supplier type, and an IxviNo_2 record by the NCM code. The code treats an id of 0 on
            // the first as "no record". The second supplies the CMV used in pricing.
            ElsaNor_2 gte = elsaNorDao.getElsaNorNCM(fornecedor.getId_estado(), nfeDet.getNcm().getId(), fornecedor.getTipo_fornecedor());
            IxviNo_2 gts = ixviNoDao.getIxviNoNCM(nfeDet.getNcm().getCodigo());

            // With no configured pair, the supplier's own CFOP from the XML is stored.
            if (cfop == null) {
                cfop = nfeDet.getCfop();//CFOP DO FORNECEDOR SE NÃO ENCONTRAR O APLICADO
            }

            entradaDet.setCfop(cfop);
            entradaDet.setId_cfop(cfop.getId());
            entradaDet.setCst(nfeDet.getCstCsosn());
            entradaDet.setId_cst(nfeDet.getCstCsosn().getId());

            // The ICMS base and value are kept only when the entry type's flag is "S". Otherwise
            // both are stored as zero, while the rate below is still copied from the XML.
            if (syteBex.getGeraCreditoIcms().equals("S")) {
                entradaDet.setBase_calculo(nfeDet.getVbc());
                entradaDet.setIcms(nfeDet.getVicms());
            } else {
                entradaDet.setBase_calculo(0);
                entradaDet.setIcms(0);
            }

            entradaDet.setAliquota_icms(nfeDet.getPicms());
            entradaDet.setAliquota_redbasecalculo(nfeDet.getPredbc());
            entradaDet.setBase_calculost(nfeDet.getVbcst());
            entradaDet.setIcmsst(nfeDet.getVicmsst());
            entradaDet.setAliquota_icmsst(nfeDet.getPicmsst());
            entradaDet.setAliquota_redbasecalculost(nfeDet.getPredbcst());
            entradaDet.setIcmsdeson(nfeDet.getVicmsdeson());
            // The checkbox becomes "1" or "0". The same flag later drives the sub-total deduction
            // and is passed to Fiscal.
            entradaDet.setIcms_inddeduzdeson(jcb_deduzIcmsDeson.isSelected() ? "1" : "0");
            entradaDet.setFcp_vfcpst(nfeDet.getIcms_vfcpst());
            entradaDet.setCst_ipi(nfeDet.getIpi());
            entradaDet.setBase_calculoipi(nfeDet.getIpi_vbc());
            entradaDet.setAliquota_ipi(nfeDet.getIpi_pipi());
            entradaDet.setIpi(nfeDet.getIpi_vipi());
            entradaDet.setIpi_codigoenquadramento(nfeDet.getIpi_cenq());

            // PIS and COFINS bases and values follow the entry type's own flag, the same way ICMS
            // does above. The CSTs and rates below are copied in either case.
            if (syteBex.getGeraCreditoPisCofins().equals("S")) {
                entradaDet.setBase_calculopis(nfeDet.getPis_vbc());
                entradaDet.setPis(nfeDet.getPis_vpis());
                entradaDet.setBase_calculocofins(nfeDet.getCofins_vbc());
                entradaDet.setCofins(nfeDet.getCofins_vcofins());
            } else {
                entradaDet.setBase_calculopis(0);
                entradaDet.setPis(0);
                entradaDet.setBase_calculocofins(0);
                entradaDet.setCofins(0);
            }

            entradaDet.setCst_pis(nfeDet.getPis());
            entradaDet.setAliquota_pis(nfeDet.getPis_ppis());
            entradaDet.setCst_cofins(nfeDet.getCofins());
            entradaDet.setAliquota_cofins(nfeDet.getCofins_pcofins());

            // Runs after the credit flags, so a matched ElsaNor_2 record replaces the CFOP and
            // recomputes ICMS, ICMS ST, PIS and COFINS from the XML bases, even where the flags
            // above stored zeros.
            if (gte.getId() != 0) {
                entradaDet = aplicarTributacaoGTE(entradaDet, nfeDet, gte);
            }

            entradaDet.setValor_frete(nfeDet.getFrete());
            entradaDet.setValor_seguro(nfeDet.getSeguro());
            entradaDet.setValor_outro(nfeDet.getOutros());
            entradaDet.setValor_desconto(nfeDet.getValor_desconto());
            entradaDet.setValor_ii(nfeDet.getIi_vii());

            // Net unit price in stock units, through Funcoes.formatoReal2: an item total of 600
            // over 10 boxes of 12 is 600 / 120 = 5.
            double compra = Funcoes.formatoReal2(entradaDet.getTotal() / entradaDet.getQuantidade());

            // A new Fiscal is created per item, so nothing read from getValorCompra can carry over
            // from the previous item.
            Fiscal fiscal = new Fiscal();

            double custoFinal;
            // The cost inputs are the raw XML item values, not the possibly overridden entradaDet
            // fields. They are passed together with the ElsaNor_2 record, the stock-unit quantity,
            // the deduction flag and the entry type.
            custoFinal = fiscal.getPrecoCustoFinal(compra,
                    nfeDet.getValor_desconto(),
                    nfeDet.getOutros(),
                    nfeDet.getFrete(),
                    nfeDet.getSeguro(),
                    nfeDet.getVbc(),
                    nfeDet.getPicms(),
                    nfeDet.getPredbc(),
                    nfeDet.getPis_vbc(),
                    nfeDet.getPis_ppis(),
                    nfeDet.getCofins_pcofins(),
                    nfeDet.getIpi_vipi(),
                    nfeDet.getVicmsst(),
                    entradaDet.getFcp_vfcpst(),
                    nfeDet.getIi_vii(),
                    nfeDet.getVicmsdeson(),
                    gte,
                    entradaDet.getQuantidade(),
                    entradaDet.getIcms_inddeduzdeson(),
                    syteBex);

            // Read from the same Fiscal object right after the cost call above.
            double valorCompra = fiscal.getValorCompra();

            entradaDet.setPreco(nfeDet.getPreco());//preço unitario do fornecedor
            entradaDet.setPreco_compra(compra);//preço liquido do fornecedor
            entradaDet.setValor_compra(valorCompra);//preço fiscal_liquido
            entradaDet.setCmv(gts.getPreco_cmv());//CMV
            entradaDet.setCusto_medio(prodLc.getCusto_medio());
            entradaDet.setPreco_pmc(nfeDet.getMed_vpmc());
            entradaDet.setPreco_custo(custoFinal);
            entradaDet.setMargem_ideal(prodLc.getMargem_ideal());
            // The suggested price comes from Funcoes.getMarkUp applied to the final cost, the CMV
            // and the product's ideal margin. For an unmatched item the product fields come from
            // an empty Produto_2.
            entradaDet.setPreco_sugerido(Funcoes.getMarkUp(custoFinal, entradaDet.getCmv(), entradaDet.getMargem_ideal()));
            entradaDet.setMargem_atual(Funcoes.getMarkUpMargem(custoFinal, prodLc.getPreco_venda(), entradaDet.getCmv()));
            entradaDet.setPreco_vendaatual(prodLc.getPreco_venda());

            // Margins and prices are filled only for price levels above zero on the matched
            // product, so unused levels keep the EntradaDet defaults. associarProduto and
            // cadastrarProduto compute all four levels without this guard.
            if (prodLc.getPreco_venda() > 0) {
                entradaDet.setMargem(Funcoes.getMarkUpMargem(custoFinal, prodLc.getPreco_venda(), entradaDet.getCmv()));
                entradaDet.setPreco_venda(prodLc.getPreco_venda());
            }

            if (prodLc.getPreco_venda2() > 0) {
                entradaDet.setMargem2(Funcoes.getMarkUpMargem(custoFinal, prodLc.getPreco_venda2(), entradaDet.getCmv()));
                entradaDet.setPreco_venda2(prodLc.getPreco_venda2());
            }

            if (prodLc.getPreco_venda3() > 0) {
                entradaDet.setMargem3(Funcoes.getMarkUpMargem(custoFinal, prodLc.getPreco_venda3(), entradaDet.getCmv()));
                entradaDet.setPreco_venda3(prodLc.getPreco_venda3());
            }
            if (prodLc.getPreco_venda4() > 0) {
                entradaDet.setMargem4(Funcoes.getMarkUpMargem(custoFinal, prodLc.getPreco_venda4(), entradaDet.getCmv()));
                entradaDet.setPreco_venda4(prodLc.getPreco_venda4());
            }

            // The minimum quantities for price levels 2 to 4 are copied from the product as they
            // are.
            entradaDet.setQtde_minima2(prodLc.getQtd_minimapv2());
            entradaDet.setQtde_minima3(prodLc.getQtd_minimapv3());
            entradaDet.setQtde_minima4(prodLc.getQtd_minimapv4());
            // Stores both the ids and the ElsaNor_2 object. associarProduto and cadastrarProduto
            // replace the object when they recompute.
            entradaDet.setGte(gte.getId());
            entradaDet.setGts(gts.getId());
            entradaDet.setGte1(gte);
            // Worked example: total 100, discount 5, other 0, freight 10, insurance 0, IPI 3, ICMS
            // ST 0, FCP ST 0 gives 108.
            entradaDet.setSub_total((nfeDet.getTotal() - nfeDet.getValor_desconto()) + nfeDet.getOutros() + nfeDet.getFrete() + nfeDet.getSeguro() + nfeDet.getIpi_vipi() + nfeDet.getVicmsst() + nfeDet.getIcms_vfcpst()); // TOTAL DO PRODUTO - DESCONTO + OUTRAS DESPESAS + FRETE + SEGURO + IPI + ICMS ST + ICMS FCP ST

            // With the deduction flag on, the exempted ICMS is taken off the sub-total: 108 with 2
            // exempted becomes 106.
            if (entradaDet.getIcms_inddeduzdeson().equals("1")) {
                entradaDet.setSub_total(entradaDet.getSub_total() - nfeDet.getVicmsdeson());
            }

            ArrayList<EntradaLote> listaLote = new ArrayList<>();
            ArrayList<NfeRastro> listaRastro = nfeDet.getListaRastro();
            for (NfeRastro rastro : listaRastro) {//CONTROLE DE LOTE NO IMPORTA XML (CASO O XML VENHA COM RASTREABILIDADE)
                EntradaLote l = new EntradaLote();
                // The product id here is the matched product's id. associarProduto and
                // cadastrarProduto rewrite it on every lot when a product is chosen later.
                l.setId_produto(prodLc.getId());
                l.setNome(rastro.getNlote());//lote
                l.setVecimento(rastro.getDval());//vencimento
                l.setQuantidade(rastro.getQlote());//quantidade
                l.setFabricacao(rastro.getDfab());//fabricacao
                listaLote.add(l);
            }

            entradaDet.setListaEntradaLote(listaLote);

            lista.add(entradaDet);
        }
        return lista;
    }

    /**
     * Applies an ElsaNor_2 record to an item. The CFOP and the ICMS, ST, PIS and COFINS rates and
     * CSTs come from the record, while the bases, CST and reduction rates come from the XML. It
     * mutates the given EntradaDet and returns the same object.
     */
    private EntradaDet aplicarTributacaoGTE(EntradaDet entradaDet, NfeDet nfeDet, ElsaNor_2 gte) {

        entradaDet.setCfop(gte.getCfopEntrada());
        entradaDet.setId_cfop(gte.getCfopEntrada().getId());
        entradaDet.setCst(nfeDet.getCstCsosn());
        entradaDet.setId_cst(nfeDet.getCstCsosn().getId());

        entradaDet.setBase_calculo(nfeDet.getVbc());
        // ICMS is the base times the rate divided by 100, through Funcoes.formatoReal2: a base of
        // 200 at 12 gives 24. The ST, PIS and COFINS lines below use the same formula without
        // formatoReal2.
        entradaDet.setIcms(Funcoes.formatoReal2(entradaDet.getBase_calculo() * (gte.getIcms_aliquota_entrada() / 100.0)));
        entradaDet.setBase_calculost(nfeDet.getVbcst());
        entradaDet.setIcmsst(entradaDet.getBase_calculost() * (gte.getIcms_aliquota_st() / 100.0));
        entradaDet.setAliquota_icms(gte.getIcms_aliquota_entrada());
        entradaDet.setAliquota_redbasecalculo(nfeDet.getPredbc());
        entradaDet.setAliquota_icmsst(gte.getIcms_aliquota_st());
        entradaDet.setAliquota_redbasecalculost(nfeDet.getPredbcst());
        entradaDet.setCst_pis(gte.getPis_cst_entrada());
        entradaDet.setAliquota_pis(gte.getPis_aliquota_entrada());
        entradaDet.setBase_calculopis(nfeDet.getPis_vbc());
        entradaDet.setPis(entradaDet.getBase_calculopis() * (gte.getPis_aliquota_entrada() / 100.0));
        entradaDet.setBase_calculocofins(nfeDet.getCofins_vbc());
        entradaDet.setCofins(entradaDet.getBase_calculocofins() * (gte.getCofins_aliquota_entrada() / 100.0));
        entradaDet.setCst_cofins(gte.getCofins_cst_entrada());
        entradaDet.setAliquota_cofins(gte.getCofins_aliquota_entrada());

        return entradaDet;
    }

    /**
     * Asks for an XML file and loads it through carregarNfe. Every dialog result other than
     * CANCEL_OPTION moves on to the file checks.
     */
    private boolean localizarXml() {
        boolean val = false;

        try {

            jfc_localXml.setDialogTitle("Selecione o arquivo XML devidamente autorizado");
            int i = jfc_localXml.showOpenDialog(null);
            if (i != JFileChooser.CANCEL_OPTION) {
                File file = jfc_localXml.getSelectedFile();

                // Rejects files of zero or one byte before any parsing.
                if (file.length() <= 1) {
                    new MsgTelaAtencao(null, "Tamanho do XML inválido, tente baixar novamente").setVisible(true);

                } else if (!file.getName().contains(".xml")) {
                    // The name test is case-sensitive and matches ".xml" anywhere in the name, so
                    // "NOTA.XML" is rejected.
                    new MsgTelaAtencao(null, "Formato de arquivo inválido").setVisible(true);
                } else {
                    // local has to be set before carregarNfe, which reads it.
                    local = file.getPath();
                    carregarNfe();
                }

            }
        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao buscar xml", ex, getClass(), "localizarXml").setVisible(true);
        }

        return val;

    }

    /**
     * Loads the note chosen in the MD-e picker. Its stored XML is written to a temporary file so
     * that carregarNfe can read it through the same path-based NfeImportaXML, and the file is
     * deleted after loading.
     */
    private void mdeXML() {
        try {

            if (jTable2.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(null, "Selecione uma NF-e").setVisible(true);
            } else {
                // The picker is disposed before loading, so the prompts and warnings from
                // carregarNfe appear over the main dialog instead of behind the modal picker.
                jd_mdeXml.dispose();
                // The selected row indexes listaMDe directly, which holds because the table has no
                // sorter and tela_mdeXml added rows in list order.
                Mde_2 mde = listaMDe.get(jTable2.getSelectedRow());
                MdeXml mdeXml = mdeDao.getMdeXml(listaMDe.get(jTable2.getSelectedRow()).getId());

                // The relative file name puts the temporary file in the process's working
                // directory, named after the note's access key.
                File fil = new File(mde.getEmitente_chNFe() + ".xml");
                // The XML text is written with ISO-8859-1 encoding, and the writer is closed
                // before loading so the whole content is on disk.
                Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fil), "ISO-8859-1"));
                file.write(mdeXml.getXml());
                file.close();
                local = fil.getPath();
                carregarNfe();
                fil.delete();

            }
        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao ler XML MD-e", ex, getClass(), "mdeXML").setVisible(true);
        }
    }

    /**
     * For the selected row, either removes an existing product association or lets the user pick a
     * product and reprices the item. A non-null barcode in column 1 marks a row as associated.
     */
    private void associarProduto() {

        try {

            if (jTable1.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(null, "Selecione um produto para associá-lo").setVisible(true);
            } else {

                // A null column 1 means no product yet. Any value there, including one set by
                // carregaEntradaDet's product match, leads to the disassociation prompt.
                if (jTable1.getValueAt(jTable1.getSelectedRow(), 1) != null) {//DESASSOCIA PRODUTOS
                    boolean pergunta = new MsgTelaPergunta(null, true, "Produto já associado, deseja desassociar este produto ?").pergunta();
                    if (pergunta) {
                        int row = jTable1.getSelectedRow();
                        EntradaDet entradadet = entrada.getListaEntradaDet().get(row);
                        // Removes the stored supplier-code mapping for this item's XML code and
                        // this supplier, so later imports from the same supplier no longer match
                        // it automatically.
                        new ProdutoCodFornecedorDao().desassociarProd(entradadet.getCodigo(), entrada.getFornecedor().getId());
                        // Clearing columns 0 to 4 nulls the barcode cell, which makes concluir
                        // block again until the row is associated.
                        modelo.setValueAt(null, row, 0);
                        modelo.setValueAt(null, row, 1);
                        modelo.setValueAt(null, row, 2);
                        modelo.setValueAt(null, row, 3);
                        modelo.setValueAt(null, row, 4);
                    }
                } else {

                    ProdutoPesquisarTela p = new ProdutoPesquisarTela(null);
                    p.setLocationRelativeTo(null);
                    p.setPesquisarSemEstoque(true);
                    p.setVisible(true);

                    // Proceeds only when the search screen reports a finished choice. Closing the
                    // search leaves the row unchanged.
                    if (p.isFinalizado()) {
                        int row = jTable1.getSelectedRow();
                        Produto_2 produto = p.getProduto();
                        EntradaDet entradaDet = entrada.getListaEntradaDet().get(row);
                        entradaDet.setProduto(produto);
                        entradaDet.setUnidade(produto.getUnidade());
                        entradaDet.setId_produto(produto.getId());

                        // The unit price here is total over stock quantity without
                        // Funcoes.formatoReal2, unlike in carregaEntradaDet.
                        double compra = entradaDet.getTotal() / entradaDet.getQuantidade();

                        //FISCAL
                        SyteBex_2 syteBex = listaSyteBex.get(jcb_tipoEntrada.getSelectedIndex() - 1);
                        // The ElsaNor_2 and IxviNo_2 records are looked up again from the stored
                        // NCM and the current supplier, and the entry type comes from the locked
                        // combo.
                        ElsaNor_2 gte = elsaNorDao.getElsaNorNCM(fornecedor.getId_estado(), entradaDet.getId_ncm(), fornecedor.getTipo_fornecedor());
                        IxviNo_2 gts = ixviNoDao.getIxviNoNCM(entradaDet.getNcm().getCodigo());
                        entradaDet.setGte1(gte);

                        Fiscal fiscal = new Fiscal();

                        // This time Fiscal gets the values already stored on entradaDet, which
                        // carry any ElsaNor_2 override and credit zeroing from the load, instead
                        // of the raw XML values.
                        double custoFinal_ = fiscal.getPrecoCustoFinal(compra,
                                entradaDet.getValor_desconto(),
                                entradaDet.getValor_outro(),
                                entradaDet.getValor_frete(),
                                entradaDet.getValor_seguro(),
                                entradaDet.getBase_calculo(),
                                entradaDet.getAliquota_icms(),
                                entradaDet.getAliquota_redbasecalculo(),
                                entradaDet.getBase_calculopis(),
                                entradaDet.getAliquota_pis(),
                                entradaDet.getAliquota_cofins(),
                                entradaDet.getIpi(),
                                entradaDet.getIcmsst(),
                                entradaDet.getFcp_vfcpst(),
                                entradaDet.getValor_ii(),
                                entradaDet.getIcmsdeson(),
                                gte,
                                entradaDet.getQuantidade(),
                                entradaDet.getIcms_inddeduzdeson(),
                                syteBex);

                        double valorCompra_ = fiscal.getValorCompra();

                        entradaDet.setPreco_compra(compra);
                        entradaDet.setValor_compra(valorCompra_);
                        entradaDet.setCmv(gts.getPreco_cmv());
                        entradaDet.setPreco_custo(custoFinal_);
                        entradaDet.setMargem_ideal(produto.getMargem_ideal());
                        entradaDet.setPreco_sugerido(Funcoes.getMarkUp(custoFinal_, entradaDet.getCmv(), entradaDet.getMargem_ideal()));
                        entradaDet.setMargem_atual(Funcoes.getMarkUpMargem(custoFinal_, entradaDet.getProduto().getPreco_venda(), entradaDet.getCmv()));
                        entradaDet.setPreco_vendaatual(entradaDet.getProduto().getPreco_venda());
                        // All four price levels get a margin and price here, even when a level's
                        // price is zero.
                        entradaDet.setMargem(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda(), entradaDet.getCmv()));
                        entradaDet.setMargem2(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda2(), entradaDet.getCmv()));
                        entradaDet.setMargem3(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda3(), entradaDet.getCmv()));
                        entradaDet.setMargem4(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda4(), entradaDet.getCmv()));
                        entradaDet.setPreco_venda(produto.getPreco_venda());
                        entradaDet.setPreco_venda2(produto.getPreco_venda2());
                        entradaDet.setPreco_venda3(produto.getPreco_venda3());
                        entradaDet.setPreco_venda4(produto.getPreco_venda4());
                        entradaDet.setQtde_minima2(produto.getQtd_minimapv2());
                        entradaDet.setQtde_minima3(produto.getQtd_minimapv3());
                        entradaDet.setQtde_minima4(produto.getQtd_minimapv4());

                        // Points every lot of this item at the chosen product, so the lots follow
                        // the new association.
                        for (EntradaLote el : entradaDet.getListaEntradaLote()) {
                            el.setId_produto(produto.getId());
                        }

                        // JTable.setValueAt writes through even though cells are not editable, and
                        // filling column 1 marks the row as associated for concluir.
                        jTable1.setValueAt(produto.getId(), row, 0);
                        jTable1.setValueAt(produto.getCodigo_barras(), row, 1);
                        jTable1.setValueAt(produto.getNome(), row, 2);
                        jTable1.setValueAt(produto.getUnidade().getDescricao(), row, 3);
                        jTable1.setValueAt(Funcoes.status(produto.getAtivo()), row, 4);
                        entrada.getListaEntradaDet().set(row, entradaDet);
                    }
                }

            }

        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao associar produto", ex, getClass(), "associarProd").setVisible(true);
        }

    }

    /**
     * With no selection, nothing happens. For an associated row it opens a blank product screen.
     * Otherwise it opens the product screen prefilled from the XML item and, when the screen
     * returns a saved product, associates and reprices the row the same way associarProduto does.
     */
    private void cadastrarProduto() {
        try {

            if (jTable1.getSelectedRowCount() == 0) {

            } else {
                // A non-null barcode means the row already has a product. The screen then opens
                // empty and nothing is written back to the row.
                if (jTable1.getValueAt(jTable1.getSelectedRow(), 1) != null) {//PRODUTO JÁ ASSOCIADO: ABRE O CADASTRO DE PRODUTOS

                    ProdutoTela p = new ProdutoTela(null, true);
                    p.setVisible(true);

                } else {//IMPORTA NOVO PRODUTO PARA CADASTRO

                    ProdutoTela p = new ProdutoTela(null, true);
                    int Row = jTable1.getSelectedRow();
                    // The XML item comes from listaNfeDet by table row, which relies on that list
                    // keeping the table's order.
                    NfeDet nfeDet = listaNfeDet.get(Row);
                    Produto_2 produto = nfeDet.getProduto();//carrega produto xml
                    // The XML item's product object is given the purchase price, final cost and
                    // PMC already computed for this row before it prefills the screen.
                    produto.setPreco_compra(entrada.getListaEntradaDet().get(Row).getPreco());
                    produto.setPreco_custo(entrada.getListaEntradaDet().get(Row).getPreco_custo());
                    produto.setPreco_pmc(entrada.getListaEntradaDet().get(Row).getPreco_pmc());
                    p.setProdutoImportacaoNFe(produto);
                    p.setVisible(true);
                    // An id above zero is taken as "a product was saved". When the screen is
                    // closed without saving, the row stays unassociated.
                    if (p.getProdutoTemp2().getId() > 0) {

                        //CARREGA DADOS DO PRODUTO NA TABELA
                        produto = p.getProdutoTemp2();
                        int row = jTable1.getSelectedRow();
                        EntradaDet entradaDet = entrada.getListaEntradaDet().get(row);
                        entradaDet.setProduto(produto);
                        entradaDet.setUnidade(produto.getUnidade());
                        entradaDet.setId_produto(produto.getId());

                        // The same unrounded per-unit price as in associarProduto.
                        double compra = entradaDet.getTotal() / entradaDet.getQuantidade();

                        //FISCAL
                        SyteBex_2 syteBex = listaSyteBex.get(jcb_tipoEntrada.getSelectedIndex() - 1);
                        ElsaNor_2 gte = elsaNorDao.getElsaNorNCM(fornecedor.getId_estado(), entradaDet.getId_ncm(), fornecedor.getTipo_fornecedor());
                        IxviNo_2 gts = ixviNoDao.getIxviNoNCM(entradaDet.getNcm().getCodigo());
                        entradaDet.setGte1(gte);

                        Fiscal fiscal = new Fiscal();

                        double custoFinal_ = fiscal.getPrecoCustoFinal(compra,
                                entradaDet.getValor_desconto(),
                                entradaDet.getValor_outro(),
                                entradaDet.getValor_frete(),
                                entradaDet.getValor_seguro(),
                                entradaDet.getBase_calculo(),
                                entradaDet.getAliquota_icms(),
                                entradaDet.getAliquota_redbasecalculo(),
                                entradaDet.getBase_calculopis(),
                                entradaDet.getAliquota_pis(),
                                entradaDet.getAliquota_cofins(),
                                entradaDet.getIpi(),
                                entradaDet.getIcmsst(),
                                entradaDet.getFcp_vfcpst(),
                                entradaDet.getValor_ii(),
                                entradaDet.getIcmsdeson(),
                                gte,
                                entradaDet.getQuantidade(),
                                entradaDet.getIcms_inddeduzdeson(),
                                syteBex);

                        double valorCompra_ = fiscal.getValorCompra();

                        entradaDet.setPreco_compra(compra);
                        entradaDet.setValor_compra(valorCompra_);
                        entradaDet.setCmv(gts.getPreco_cmv());
                        // PMC is taken from the saved product, which may differ from the XML value
                        // if it was edited on the product screen.
                        entradaDet.setPreco_pmc(produto.getPreco_pmc());
                        entradaDet.setPreco_custo(custoFinal_);
                        entradaDet.setMargem_ideal(produto.getMargem_ideal());
                        entradaDet.setPreco_sugerido(Funcoes.getMarkUp(custoFinal_, entradaDet.getCmv(), entradaDet.getMargem_ideal()));
                        // The current margin is the product's stored profit margin, while
                        // associarProduto computes it with Funcoes.getMarkUpMargem.
                        entradaDet.setMargem_atual(entradaDet.getProduto().getMargem_lucro());
                        entradaDet.setPreco_vendaatual(entradaDet.getProduto().getPreco_venda());
                        entradaDet.setMargem(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda(), entradaDet.getCmv()));
                        entradaDet.setMargem2(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda2(), entradaDet.getCmv()));
                        entradaDet.setMargem3(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda3(), entradaDet.getCmv()));
                        entradaDet.setMargem4(Funcoes.getMarkUpMargem(custoFinal_, produto.getPreco_venda4(), entradaDet.getCmv()));
                        entradaDet.setPreco_venda(produto.getPreco_venda());
                        entradaDet.setPreco_venda2(produto.getPreco_venda2());
                        entradaDet.setPreco_venda3(produto.getPreco_venda3());
                        entradaDet.setPreco_venda4(produto.getPreco_venda4());
                        entradaDet.setQtde_minima2(produto.getQtd_minimapv2());
                        entradaDet.setQtde_minima3(produto.getQtd_minimapv3());
                        entradaDet.setQtde_minima4(produto.getQtd_minimapv4());

                        for (EntradaLote el : entradaDet.getListaEntradaLote()) {
                            el.setId_produto(produto.getId());
                        }

                        jTable1.setValueAt(produto.getId(), row, 0);
                        jTable1.setValueAt(produto.getCodigo_barras(), row, 1);
                        jTable1.setValueAt(produto.getNome(), row, 2);
                        jTable1.setValueAt(produto.getUnidade().getDescricao(), row, 3);
                        jTable1.setValueAt(Funcoes.status(produto.getAtivo()), row, 4);
                        entrada.getListaEntradaDet().set(row, entradaDet);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(EntradaXmlTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao cadastrar produto", ex, getClass(), "cadastrarProduto").setVisible(true);
        }
    }

    /**
     * Ends the import only when at least one row exists and every row has a value in column 1. The
     * first row without one is selected and focused so the user can associate or register it.
     */
    public void concluir() {
        boolean val = true;
        if (jTable1.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Selecione um XML para dar entrada").setVisible(true);
        } else {
            // Stops at the first unassociated row, so only that row is highlighted even if several
            // rows need a product.
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (jTable1.getValueAt(i, 1) == null) {
                    jTable1.requestFocus();
                    jTable1.setRowSelectionInterval(i, i);
                    val = false;
                    break;
                }
            }

            if (!val) {
                new MsgTelaAtencao(null, "Existe produto para associar ou cadastrar").setVisible(true);

            } else {
                // finalizado must be set before dispose so the caller, which is unblocked by
                // dispose, sees true.
                finalizado = true;
                dispose();
            }

        }

    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Import grid. Its row indexes match entrada.getListaEntradaDet(), and column 1 marks
     * association.
     */
    private javax.swing.JTable jTable1;
    /**
     * MD-e picker grid. Its rows follow listaMDe order.
     */
    private javax.swing.JTable jTable2;
    private javax.swing.JButton jb_associarProdutos;
    private javax.swing.JButton jb_cadProdutos;
    private javax.swing.JButton jb_concluir;
    private javax.swing.JButton jb_localizarXml;
    private javax.swing.JButton jb_mdeXml;
    private javax.swing.JButton jb_sair;
    private javax.swing.JButton jb_sefazXml;
    private javax.swing.JCheckBox jcb_deduzIcmsDeson;
    private javax.swing.JCheckBox jcb_importarCodFornecedor;
    /**
     * Stock location combo. "SEL" is at index 0 and listaLocalEstoque follows from index 1.
     */
    private javax.swing.JComboBox jcb_localEstoque;
    /**
     * Entry type combo. "SEL" is at index 0 and listaSyteBex follows from index 1. It is locked
     * after a successful load.
     */
    private javax.swing.JComboBox jcb_tipoEntrada;
    private javax.swing.JDialog jd_mdeXml;
    private javax.swing.JDialog jd_sefazXml;
    /**
     * XML file chooser. The constructor limits it to ".xml" files.
     */
    private javax.swing.JFileChooser jfc_localXml;
    private newpackage.CampoTexto jtf_dadoStatus;
    private newpackage.CampoTexto jtf_fornecedor;
    private newpackage.CampoTexto jtf_fornecedorCnpj;
    private newpackage.CampoTexto jtf_fornecedorFantasia;
    private newpackage.CampoTexto jtf_fornecedorRazaoSocial;
    private newpackage.CampoTexto jtf_nfeChaveAcesso;
    private newpackage.CampoTexto jtf_nfeEmissao;
    private newpackage.CampoTexto jtf_nfeNumero;
    /**
     * Access key field in the Sefaz dialog, read only by jButton4.
     */
    private newpackage.CampoTexto campoTexto1;

}
