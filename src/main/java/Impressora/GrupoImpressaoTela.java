/*
 * Modal Swing dialog for registering printers and the products linked to each one (its print
 * group). The top fields with the Salvar and Novo buttons insert or update an Impressora_2 through
 * ImpressoraDao. Double-clicking a printer row loads it into impressoraTemp, switches the form to
 * edit mode and lists the products linked to it. In the Grupo de Impressão tab a product is found
 * by code or through ProdutoPesquisarTela, then linked to impressoraTemp or unlinked from it.
 * listaImpressora and listaGrupoImpressao mirror the rows of the two tables by index, so every
 * reload replaces a list and its table together.
 */
package Impressora;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;

import Produto.ProdutoDao;
import Produto.ProdutoPesquisarTela;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;

/**
 * Modal, because the constructor passes true to JDialog, so a caller's setVisible(true) returns
 * only after the dialog is disposed.
 */
public class GrupoImpressaoTela extends JDialog {
    
    /**
     * Single DAO for both printers and print-group links: saving and listing printers, checking
     * whether a product is already linked, inserting links and deleting them.
     */
    private ImpressoraDao impressoraDao = new ImpressoraDao();
    /**
     * Used only by pesquisarProdutoCod, for the direct lookup by barcode or internal code.
     */
    private ProdutoDao produtoDao = new ProdutoDao();
    /**
     * Links of impressoraTemp, in the same order as the rows of jTable2. removeGrupoImpressao
     * relies on this order to remove by the selected row and to read the id of the link to delete.
     */
    private ArrayList<GrupoImpressao> listaGrupoImpressao = new ArrayList<>();
    /**
     * Printers in the order of jTable1's rows, replaced by pesquisarImpressora. getImpressora
     * indexes this list with the selected row, which holds only while the table has no row sorter.
     */
    private ArrayList<Impressora_2> listaImpressora;
    /**
     * Product picked for linking. It is null until a lookup succeeds and limpaProduto resets it.
     * After a failed numeric lookup it can instead hold a result whose id is 0, which is why
     * validaGrupoImpressao checks the name field rather than this reference.
     */
    private Produto_2 produtoGrupoImpressao = null;
    private DefaultTableModel modeloImpressora;
    private DefaultTableModel modeloGrupoImpressao;
    /**
     * True while impressoraTemp was loaded from the list, so salvarImpressora updates instead of
     * inserting. getImpressora sets it and novaImpressora clears it.
     */
    private boolean editarImpressora;
    /**
     * Printer being edited, whose links are shown. A fresh instance means nothing is selected, and
     * validaGrupoImpressao refuses to link while its id is 0. So after inserting a new printer the
     * user must double-click it in the list before adding products.
     */
    private Impressora_2 impressoraTemp = new Impressora_2();
     
    public GrupoImpressaoTela(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
        this.setTitle("GRUPO DE IMPRESSÃO"+CyroDor_2.getTitulo());
        // The models are read only after initComponents has built the tables. pesquisarImpressora
        // and setGrupoImpressao fill the tables through these references.
        modeloImpressora = (DefaultTableModel) jTable1.getModel();
        modeloGrupoImpressao = (DefaultTableModel) jTable2.getModel();       
        // Fills the printer table at start-up, so listaImpressora exists before any double-click
        // reaches getImpressora.
        pesquisarImpressora();
        campoTexto1.requestFocus();

    }

     /**
      * Opens the product search dialog seeded with the text typed in jtf_produto. If the user
      * confirms a product, it is stored and its formatted id and name are shown; otherwise focus
      * goes back to the code field.
      */
     private void pesquisarProdutoTela() {
        try {
            // Focus leaves the product field first. The later jtf_produto.requestFocus on a
            // cancelled search is then a real focus change, so the focus-gained listener fires and
            // clears the field through limpaProduto.
            jb_addGrupoImpressao.requestFocus();           
            ProdutoPesquisarTela produtoPesquisar = new ProdutoPesquisarTela(null);
            //Insere texto digitado na tela anterior na pesquisa
            produtoPesquisar.setPesquisarPadrao(jtf_produto.getText());
            produtoPesquisar.setPesquisarSemEstoque(true);
            produtoPesquisar.setVisible(true);
            //retorna objeto com produto pesquisa selecionado
            if (produtoPesquisar.isFinalizado()) {
                // The chosen product becomes produtoGrupoImpressao, and the name field is filled.
                // That name text is what validaGrupoImpressao checks before a link can be added.
                produtoGrupoImpressao = produtoPesquisar.getProduto();
                jtf_produto.setText(Funcoes.formatoCodigo9(produtoGrupoImpressao.getId()));
                jtf_produtoNome.setText(produtoGrupoImpressao.getNome());                
                jb_addGrupoImpressao.requestFocus();
            }//se a pesquisa não foi finalizada joga o foco de volta para o produto
            else {
                // On a cancelled search this focus change clears both product fields through the
                // focus listener.
                jtf_produto.requestFocus();
            }

        } catch (Exception ex) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisarProdutoTela", ex, this.getClass(), "pesquisarProdutoTela").setVisible(true);
        }

    }

    /**
     * Runs on Enter in the product field and resolves the text to an active product. An empty
     * field opens the search dialog. A match fills the fields and moves focus to the add button.
     * Text that is not a whole number goes to the search dialog as a name. A number with no match
     * only shows a warning.
     */
    private void pesquisarProdutoCod() {
        try {//valida se o campo produto não esta vazio                        
            if (jtf_produto.getText().trim().length() != 0) {
                produtoGrupoImpressao = null;
                // The DAO looks the text up as a barcode or internal code. The result is
                // dereferenced right away, and an id of 0 is the not-found case.
                produtoGrupoImpressao = produtoDao.pesquisaProdutoBarrasCodInternoAtivo(jtf_produto.getText());

                // Example: typing the code of an active product shows its id through
                // Funcoes.formatoCodigo9 and its name, then Enter on the focused add button links
                // it.
                if (produtoGrupoImpressao.getId() != 0) {
                    jtf_produto.setText(Funcoes.formatoCodigo9(produtoGrupoImpressao.getId()));
                    jtf_produtoNome.setText(produtoGrupoImpressao.getNome());                    
                    jb_addGrupoImpressao.requestFocus();

                } else if (!Funcoes.isInteiro(jtf_produto.getText())) {
                    // Example: typing "coca" finds no code match and is not an integer, so the
                    // search dialog opens with "coca" as its default search.
                    pesquisarProdutoTela();

                } else {
                    // Example: typing "123" with no match only warns. The name field stays empty,
                    // so adding the link is still refused.
                    new MsgTelaAtencao(null, "Produto inexistente").setVisible(true);
                }

            } else {

                // An empty field opens the search dialog with an empty default search.
                pesquisarProdutoTela();
            }

        } catch (Exception ex) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisaProdutoCod", ex, this.getClass(), "pesquisaProdutoCod").setVisible(true);
        }

    }

     /**
      * Forgets the chosen product and empties both product fields. Because the field's focus
      * listener calls this, every return to the field starts a fresh lookup. It also runs after
      * each successful link.
      */
     private void limpaProduto() {
        produtoGrupoImpressao = null;
        jtf_produto.requestFocusInWindow();
        jtf_produto.setText("");
        jtf_produtoNome.setText("");

    }

    /**
     * Builds every component, lays them out with GroupLayout and wires each listener to the
     * handler methods below. The constructor calls it before reading the table models.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel8 = new JPanel();
        jLabel7 = new JLabel();
        jLabel19 = new JLabel();
        jbtn_salvar = new JButton();
        jcb_modelo = new JComboBox<>();
        jcb_tipo = new JComboBox<>();
        jLabel24 = new JLabel();
        jtf_porta = new JTextField();
        jLabel23 = new JLabel();
        jLabel20 = new JLabel();
        jtf_descricao = new JTextField();
        jTabbedPane2 = new JTabbedPane();
        jPanel7 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        campoTexto1 = new CampoTexto();
        jLabel1 = new JLabel();
        jPanel10 = new JPanel();
        jcb_ativo = new JCheckBox();
        jPanel3 = new JPanel();
        jtf_produto = new JTextField();
        jLabel18 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable2 = new JTable();
        jb_addGrupoImpressao = new JButton();
        jtf_produtoNome = new JTextField();
        jLabel21 = new JLabel();
        jb_removeGrupoImpressao = new JButton();
        jButton3 = new JButton();
        jbtn_salvar1 = new JButton();

        // Closing disposes only this dialog; main adds its own listener to end the process.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jPanel8.setBackground(new Color(0, 0, 0));

        jLabel7.setFont(new Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("Cadastro de Grupo de Impressão");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jLabel7))
        );

        jLabel19.setText("Modelo:");

        jbtn_salvar.setFont(new Font("Arial", 1, 12)); // NOI18N
        jbtn_salvar.setIcon(new ImageIcon(getClass().getResource("/Imagem/disk.png"))); // NOI18N
        jbtn_salvar.setMnemonic('s');
        jbtn_salvar.setText("Salvar");
        jbtn_salvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_salvarActionPerformed(evt);
            }
        });

        jcb_modelo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // The leading blank entry is the "no model" choice. validaImpressora trims it to an empty
        // string and refuses to save.
        jcb_modelo.setModel(new DefaultComboBoxModel<>(new String[]{" ", "Daruma DR700L", "Epson TM-20", "BEMA MP-2500 TH", "BEMA MP-4200 TH", "Sweda SI-300S", "Elgin 9"}));

        jcb_tipo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Only one entry, so the type is always BOBINA, and novaImpressora's reset to index 0
        // selects it.
        jcb_tipo.setModel(new DefaultComboBoxModel<>(new String[]{"BOBINA"}));

        jLabel24.setText("Tipo:");      
        
        jtf_porta.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        
        jLabel23.setText("Porta:");

        jLabel20.setText("Nome:");

        jtf_descricao.setFont(new Font("Tahoma", 0, 12)); // NOI18N

        // Six columns that pesquisarImpressora fills in this order. A column added here needs a
        // matching value in that method's row array.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "CODIGO", "NOME", "TIPO", "MODELO", "PORTA", "STATUS"
            }
        ) {
            // Every cell is read-only, so the table is only for choosing a row. A double click
            // loads the printer instead of starting an edit.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.getTableHeader().setReorderingAllowed(false);
        // A double click on a row loads that printer for editing through getImpressora.
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);
        // The code column is fixed at 75 pixels, since min, preferred and max widths are equal.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setMinWidth(75);
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(75);
            jTable1.getColumnModel().getColumn(0).setMaxWidth(75);
        }

        // Enter in the search field reloads the printer list through pesquisarImpressora.
        campoTexto1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                campoTexto1KeyPressed(evt);
            }
        });

        jLabel1.setText("Pesquisar: Código/Nome");

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                    .addComponent(campoTexto1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(campoTexto1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jTabbedPane2.addTab("Pesquisar", jPanel7);

        // Checked by default, matching the reset done in novaImpressora.
        jcb_ativo.setSelected(true);
        jcb_ativo.setText("Ativo");

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jcb_ativo)
                .addContainerGap(856, Short.MAX_VALUE))
        );
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jcb_ativo)
                .addContainerGap(420, Short.MAX_VALUE))
        );

        jTabbedPane2.addTab("Adicionais", jPanel10);

        jtf_produto.setHorizontalAlignment(SwingConstants.RIGHT);
        // Gaining focus clears the product through limpaProduto, so any return to this field
        // discards an earlier pick.
        jtf_produto.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtf_produtoFocusGained(evt);
            }
        });
        // Enter starts the code lookup in pesquisarProdutoCod.
        jtf_produto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_produtoKeyPressed(evt);
            }
        });

        jLabel18.setText("Produto:");

        // Five columns that setGrupoImpressao fills in this order from each GrupoImpressao.
        jTable2.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "COD INT", "CODIGO", "BARRAS", "CATEGORIA", "NOME"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Single selection means removeGrupoImpressao handles one link per action.
        jTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable2.getTableHeader().setReorderingAllowed(false);
        // The Delete key on this table removes the selected link after confirmation.
        jTable2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable2KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable2);
        // The first three columns are fixed at 75, 75 and 110 pixels. Categoria may range from 100
        // to 200, preferring 180, and NOME takes the remaining width.
        if (jTable2.getColumnModel().getColumnCount() > 0) {
            jTable2.getColumnModel().getColumn(0).setMinWidth(75);
            jTable2.getColumnModel().getColumn(0).setPreferredWidth(75);
            jTable2.getColumnModel().getColumn(0).setMaxWidth(75);
            jTable2.getColumnModel().getColumn(1).setMinWidth(75);
            jTable2.getColumnModel().getColumn(1).setPreferredWidth(75);
            jTable2.getColumnModel().getColumn(1).setMaxWidth(75);
            jTable2.getColumnModel().getColumn(2).setMinWidth(110);
            jTable2.getColumnModel().getColumn(2).setPreferredWidth(110);
            jTable2.getColumnModel().getColumn(2).setMaxWidth(110);
            jTable2.getColumnModel().getColumn(3).setMinWidth(100);
            jTable2.getColumnModel().getColumn(3).setPreferredWidth(180);
            jTable2.getColumnModel().getColumn(3).setMaxWidth(200);
        }

        jb_addGrupoImpressao.setFont(new Font("Arial", 1, 12)); // NOI18N
        jb_addGrupoImpressao.setIcon(new ImageIcon(getClass().getResource("/Imagem/add.png"))); // NOI18N
        // Clicking the add button links the chosen product to impressoraTemp.
        jb_addGrupoImpressao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_addGrupoImpressaoActionPerformed(evt);
            }
        });
        // Enter on the add button links the product, and Escape goes back to the product field,
        // which clears it.
        jb_addGrupoImpressao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jb_addGrupoImpressaoKeyPressed(evt);
            }
        });

        // Display-only and unfocusable. Only the lookups write to it, and validaGrupoImpressao
        // reads it to know a product was found.
        jtf_produtoNome.setEditable(false);
        jtf_produtoNome.setBackground(new Color(255, 255, 51));
        jtf_produtoNome.setHorizontalAlignment(SwingConstants.LEFT);
        jtf_produtoNome.setFocusable(false);

        jLabel21.setText("Nome:");

        jb_removeGrupoImpressao.setFont(new Font("Arial", 1, 12)); // NOI18N
        jb_removeGrupoImpressao.setIcon(new ImageIcon(getClass().getResource("/Imagem/delete.png"))); // NOI18N
        // Removes the selected link after confirmation.
        jb_removeGrupoImpressao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_removeGrupoImpressaoActionPerformed(evt);
            }
        });
        jb_removeGrupoImpressao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jb_removeGrupoImpressaoKeyPressed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel18)
                            .addComponent(jtf_produto, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jLabel21)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(jtf_produtoNome))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jb_addGrupoImpressao, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jb_removeGrupoImpressao, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel21)
                        .addGap(2, 2, 2)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jb_addGrupoImpressao, GroupLayout.Alignment.TRAILING)
                            .addComponent(jtf_produtoNome, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jb_removeGrupoImpressao, GroupLayout.Alignment.TRAILING)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel18)
                        .addGap(2, 2, 2)
                        .addComponent(jtf_produto, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The add button and both product fields share one height.
        jPanel3Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jb_addGrupoImpressao, jtf_produto, jtf_produtoNome});

        jTabbedPane2.addTab("Grupo de Impressão", jPanel3);

        jButton3.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton3.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton3.setMnemonic('i');
        jButton3.setText("Sair");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jbtn_salvar1.setFont(new Font("Arial", 1, 12)); // NOI18N
        jbtn_salvar1.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_add.png"))); // NOI18N
        jbtn_salvar1.setMnemonic('n');
        jbtn_salvar1.setText("Novo");
        jbtn_salvar1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_salvar1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel20)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_descricao, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel24)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_tipo, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel19)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_modelo, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel23)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_porta))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jbtn_salvar1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtn_salvar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // The three bottom buttons share the width of the widest one.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton3, jbtn_salvar, jbtn_salvar1});

        // The two combos and the name field share one width, the largest of their preferred
        // widths: 160 from jtf_descricao against 100 and 140.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jcb_modelo, jcb_tipo, jtf_descricao});

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jtf_descricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel24)
                    .addComponent(jcb_tipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_modelo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19)
                    .addComponent(jtf_porta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23)
                    .addComponent(jLabel20))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jbtn_salvar)
                    .addComponent(jButton3)
                    .addComponent(jbtn_salvar1))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred layout; it is not resizable.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jb_addGrupoImpressaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_addGrupoImpressaoActionPerformed
         // Same action as pressing Enter on this button.
         salvarGrupoImpressao();
    }//GEN-LAST:event_jb_addGrupoImpressaoActionPerformed

    private void jtf_produtoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoKeyPressed
        // Only Enter triggers the lookup; other keys just edit the text.
        if (Funcoes.isEnter(evt)) {
            pesquisarProdutoCod();
        }   
    }//GEN-LAST:event_jtf_produtoKeyPressed

    private void jtf_produtoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoFocusGained
        // Every time focus enters the code field, the product previously picked is forgotten.
        limpaProduto();
    }//GEN-LAST:event_jtf_produtoFocusGained

    private void jb_addGrupoImpressaoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jb_addGrupoImpressaoKeyPressed
        // With these keys the whole flow works from the keyboard: type a code, press Enter to look
        // it up, and press Enter again on the add button to link.
        if (Funcoes.isESC(evt)) {
            jtf_produto.requestFocus();
        } else if (Funcoes.isEnter(evt)) {
            salvarGrupoImpressao();
        }
    }//GEN-LAST:event_jb_addGrupoImpressaoKeyPressed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Closes only this dialog. Unsaved form content is dropped.
        dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jbtn_salvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtn_salvarActionPerformed
        salvarImpressora();
    }//GEN-LAST:event_jbtn_salvarActionPerformed

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // A single click only selects the row; a double click loads it.
        if (Funcoes.is2Cliks(evt)) {
            getImpressora();
        }

    }//GEN-LAST:event_jTable1MouseClicked

    private void jb_removeGrupoImpressaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_removeGrupoImpressaoActionPerformed
        removeGrupoImpressao();
    }//GEN-LAST:event_jb_removeGrupoImpressaoActionPerformed

    private void jb_removeGrupoImpressaoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jb_removeGrupoImpressaoKeyPressed
        
    }//GEN-LAST:event_jb_removeGrupoImpressaoKeyPressed

    private void jbtn_salvar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbtn_salvar1ActionPerformed
        // Clears the form back to insert mode.
        novaImpressora();
    }//GEN-LAST:event_jbtn_salvar1ActionPerformed

    private void jTable2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable2KeyPressed
        // Same confirmation and removal as the remove button.
        if (Funcoes.isDel(evt)) {
            removeGrupoImpressao();
        }
    }//GEN-LAST:event_jTable2KeyPressed

    private void campoTexto1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_campoTexto1KeyPressed
        // Enter rebuilds the printer table from getListaImpressoras.
        if (Funcoes.isEnter(evt)) {
            pesquisarImpressora();
        }
    }//GEN-LAST:event_campoTexto1KeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A throwaway JFrame serves as parent when the dialog runs on its own.
                GrupoImpressaoTela dialog = new GrupoImpressaoTela(new JFrame());
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // When run standalone, closing the dialog ends the process.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Builds a new Impressora_2 from the form fields, trimming the text fields. No id is set here;
     * salvarImpressora copies impressoraTemp's id for updates, so an insert carries none.
     */
    private Impressora_2 carregaImpressora() {
        //metodo p carregar objetos com dados da tela e enviar para o metodo salvar
        Impressora_2 impressora = new Impressora_2();
        impressora.setDescricao(jtf_descricao.getText().trim());
        impressora.setPorta(jtf_porta.getText().trim());
        impressora.setModelo(jcb_modelo.getSelectedItem().toString());
        impressora.setTipo(jcb_tipo.getSelectedItem().toString());
        // The checkbox state is converted to the stored status through Funcoes.statusAtivoInativo.
        // setImpressora uses the overload that converts it back.
        impressora.setAtivo(Funcoes.statusAtivoInativo(jcb_ativo.isSelected()));

        return impressora;

    }

    /**
     * Checks the name, then the model, then the port. It stops at the first empty one and shows
     * one warning. Example: a name with a blank model warns only about the model. The type is not
     * checked because its combo has a single non-blank entry.
     */
    private boolean validaImpressora() {

        if (jtf_descricao.getText().trim().length() == 0) {

            new MsgTelaAtencao(null, "Entre com o nome de identificação da impressora").setVisible(true);
            return false;
        }
        if (jcb_modelo.getSelectedItem().toString().trim().length() == 0) {

            new MsgTelaAtencao(null, "Selecione o modelo da impressora").setVisible(true);
            return false;
        }
        if (jtf_porta.getText().trim().length() == 0) {

            new MsgTelaAtencao(null, "Entre com a da porta da impressora").setVisible(true);
            return false;
        }
     

        return true;
    }

    /**
     * Validates the form, then updates when editarImpressora is true or inserts otherwise, and
     * confirms with a message. DAO exceptions are logged and shown in an error dialog, and the
     * form is left as it was.
     */
    private void salvarImpressora() {
        try {
            if (validaImpressora()) {
                if (editarImpressora) {//se editarImpressora=true altera

                    //chama o metodo carregarObjeto
                    Impressora_2 carregaImpressora = carregaImpressora();
                    //seta o id para alterar
                    carregaImpressora.setId(impressoraTemp.getId());
                    //chama metodo alterar
                    impressoraDao.alterarImpressora(carregaImpressora);
                    new MsgTelaOK(null, "Impressora alterada de sucesso").setVisible(true);

                } else { //senão insere

                    Impressora_2 carregaImpressora = carregaImpressora();
                    impressoraDao.inseriImpressora(carregaImpressora);                 
                    new MsgTelaOK(null, "Impressora salva de sucesso").setVisible(true);

                }
                // Afterwards the form goes back to insert mode and the list is reloaded. The saved
                // printer then appears, and listaImpressora matches the table rows again.
                novaImpressora();
                pesquisarImpressora();
            }            

        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Salvar Impressoras", ex, this.getClass(), "gravarImpressoras").setVisible(true);
        }

    }

    /**
     * Resets to insert mode. impressoraTemp becomes a fresh instance, so link actions are refused,
     * the fields return to their defaults, and the link table is emptied.
     */
    private void novaImpressora() {
        editarImpressora = false;
        impressoraTemp = new Impressora_2();
        jtf_descricao.setText("");
        jcb_tipo.setSelectedIndex(0); 
        jcb_modelo.setSelectedIndex(0);
        jtf_porta.setText("");
        jcb_ativo.setSelected(true);
        // Only the table is cleared. listaGrupoImpressao is replaced on the next setGrupoImpressao
        // call.
        modeloGrupoImpressao.setNumRows(0);
       
    }

    /**
     * Loads the selected printer for editing. The form is reset first, so no field or link row
     * from the previous printer stays behind.
     */
    private void getImpressora() {
        try {                        
            novaImpressora();            
            editarImpressora = true;
            // The selected row index is used directly as the index into listaImpressora.
            impressoraTemp = listaImpressora.get(jTable1.getSelectedRow());                     
            setImpressora(impressoraTemp);
             
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no getImpressora", ex, this.getClass(), "getImpressora").setVisible(true);
        } 
    }

    /**
     * Copies a printer into the form and lists its links. The links come from impressoraTemp, not
     * from the argument.
     */
    private void setImpressora (Impressora_2 impressora) {
        try {            
            jtf_descricao.setText(impressora.getDescricao());
            jtf_porta.setText(impressora.getPorta());
            // On a non-editable JComboBox, a value missing from the list leaves the selection
            // unchanged. A stored model outside the list therefore leaves the blank entry set by
            // novaImpressora, and saving is refused until a model is chosen.
            jcb_modelo.setSelectedItem(impressora.getModelo());
            jcb_tipo.setSelectedItem(impressora.getTipo());
            jcb_ativo.setSelected(Funcoes.statusAtivoInativo(impressora.getAtivo()));
            // setGrupoImpressao reads impressoraTemp, so callers must assign impressoraTemp before
            // this call, as getImpressora does.
            setGrupoImpressao();                        
            
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exibir impressora", ex, this.getClass(), "setImpressora").setVisible(true);
        } 
    
    }
       
    /**
     * Clears the table and fills it from a fresh list. listaImpressora is replaced at the same
     * time, keeping row indexes and list indexes equal.
     */
    private void pesquisarImpressora() {//lista todas as impressoras na tabela
        try {            
            modeloImpressora.setNumRows(0);           
            listaImpressora = impressoraDao.getListaImpressoras();
            
            for (Impressora_2 impressora : listaImpressora) {
                Object[] linha = {
                    impressora.getId(),//codigo
                    impressora.getDescricao(),//nome
                    impressora.getTipo(),//tipo
                    impressora.getModelo(),//modelo
                    impressora.getPorta(),//porta                   
                    Funcoes.status(impressora.getAtivo())};
                modeloImpressora.addRow(linha);
            }
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar impressora", ex, this.getClass(), "pesquisar").setVisible(true);
        }

    }

    /**
     * Pairs the current printer id with the chosen product id. produtoGrupoImpressao must not be
     * null, so this runs only after validaGrupoImpressao passes.
     */
    private GrupoImpressao carregaGrupoImpressao() {       
        
        GrupoImpressao grupoImpressao = new GrupoImpressao();
        grupoImpressao.setId_impressora(impressoraTemp.getId());           
        grupoImpressao.setId_produto(produtoGrupoImpressao.getId());
       
        return grupoImpressao;
    }

    /**
     * The checks run in this order for a reason. The name check comes first because a filled name
     * means produtoGrupoImpressao is set, which the duplicate check below dereferences. The
     * printer check refuses links while impressoraTemp's id is 0.
     */
    private boolean validaGrupoImpressao() throws Exception {

           
        if (jtf_produtoNome.getText().length() == 0) {
            new MsgTelaAtencao(null, "Selecione um produto").setVisible(true);
            return false;
        }
       
        if (impressoraTemp.getId() == 0) {

            new MsgTelaAtencao(null, "Selecione uma impressora").setVisible(true);
            return false;
        }
        // Asks the DAO for the printer that already holds this product. A non-zero id means the
        // product is linked somewhere, to this printer or another, so each product stays in at
        // most one print group.
        if ((impressoraDao.getImpressoraProd(produtoGrupoImpressao.getId())).getId() != 0) {            

            new MsgTelaAtencao(null, "Produto já vinculado a um grupo de impressão").setVisible(true);
            return false;
        }
       
        return true;
    }

    /**
     * Validates, inserts the link and confirms. It then clears the product fields and reloads the
     * link table, so the new row carries the id that later removal needs.
     */
    private void salvarGrupoImpressao() {
        try {
            
            if (validaGrupoImpressao()) {

                GrupoImpressao carregaGrupoImpressao = carregaGrupoImpressao();                
                impressoraDao.inseriGrupoImpressao(carregaGrupoImpressao);
                new MsgTelaOK(null, "Grupo de impressão salva com sucesso").setVisible(true);
                limpaProduto();
                // Reloading instead of appending a row keeps listaGrupoImpressao and jTable2 from
                // the same DAO result.
                setGrupoImpressao();
                
            }
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao salvar grupo de impressao", ex, this.getClass(), "salvarGrupoImpressao").setVisible(true);
        }
    }

    /**
     * Warns when no row is selected. Otherwise it asks for confirmation, then removes the link
     * from the list and the table at the same index and deletes it through the DAO by the link's
     * id.
     */
    private void removeGrupoImpressao() {

        try {            
            if (jTable2.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(null, "Selecione um produto na tabela").setVisible(true);
            } else if (new MsgTelaPergunta(null, true, "Deseja realmente remover produto ?").pergunta()) {

                // Selection is single, so one index addresses both the list and the model.
                int selectedRow = jTable2.getSelectedRow();
                GrupoImpressao remove = listaGrupoImpressao.remove(selectedRow);
                modeloGrupoImpressao.removeRow(selectedRow);
                // The delete uses the id of the GrupoImpressao taken from the list, not a value
                // read from the table.
                impressoraDao.deletaIxviNo(remove.getId());
                
            }
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao remover grupo de impressão", ex, this.getClass(), "removeGrupoImpressao").setVisible(true);
        }
    }

    /**
     * Rebuilds the link table for impressoraTemp and replaces listaGrupoImpressao with the same
     * result, so row i of jTable2 is element i of the list.
     */
    private void setGrupoImpressao() {
        try {

            modeloGrupoImpressao.setNumRows(0);
            // The DAO is queried with impressoraTemp's id.
            listaGrupoImpressao = impressoraDao.getListaGrupoImpressao(impressoraTemp.getId());
            for(GrupoImpressao g : listaGrupoImpressao){
                
                Object [] linha={
                
                    g.getId_produto(),
                    g.getProdutoCodigo(),
                    g.getProdutoCodigoBarras(),
                    g.getProdutoCategoria(),
                    g.getProdutoNome()
                    
                    
                };

                modeloGrupoImpressao.addRow(linha);
            }
        } catch (Exception ex) {
            Logger.getLogger(GrupoImpressaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar grupo de impressao", ex, this.getClass(), "pesquisargrupoImpressao").setVisible(true);
        }

    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CampoTexto campoTexto1;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel7;
    private JPanel jPanel10;
    private JPanel jPanel3;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane2;
    private JTable jTable1;
    private JTable jTable2;
    private JButton jb_addGrupoImpressao;
    private JButton jb_removeGrupoImpressao;
    private JButton jbtn_salvar;
    private JButton jbtn_salvar1;
    private JCheckBox jcb_ativo;
    private JComboBox jcb_modelo;
    private JComboBox jcb_tipo;
    private JTextField jtf_descricao;
    private JTextField jtf_porta;
    private JTextField jtf_produto;
    private JTextField jtf_produtoNome;
    // End of variables declaration//GEN-END:variables
}
