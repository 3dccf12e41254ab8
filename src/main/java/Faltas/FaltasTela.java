/*
 * Modal dialog for recording product shortages: the user picks a product through a search dialog,
 * types a quantity and presses Enter to insert a faltas row, while Delete on the table removes the
 * selected row. The field produto holds the pending product between the search and the insert, and
 * lista mirrors the table so that row i on screen is lista.get(i). carregaTabela reloads both from
 * FaltasDao and fills each row with product and manufacturer data read through ProdutoDao. A
 * global AWT key listener, acting only while this dialog is the active window, maps Esc to closing
 * and F7 to searching.
 */
package Faltas;

import Fabricante.Fabricante_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Produto.ProdutoDao;
import Produto.ProdutoPesquisarTela;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoValorNumerico;

/**
 * All database work runs synchronously inside the Swing handlers, so a slow query holds the dialog
 * until it returns.
 */
public class FaltasTela extends JDialog {

    /**
     * Product chosen by the last search. addItem reads an id of 0 as nothing chosen, and the
     * constructor and each successful insert reset this to a new Produto_2.
     */
    private Produto_2 produto;
    /**
     * Model of jTable1, cached after initComponents so rows can be cleared, added and removed
     * directly.
     */
    private DefaultTableModel modelo = null;
    private FaltasDao faltasDao = new FaltasDao();
    /**
     * Records last read by carregaTabela, kept in the same order as the table rows. excluir and
     * verifica rely on that alignment.
     */
    private ArrayList<Faltas_2> lista = new ArrayList<>();

    /**
     * Creates new form FaltasTela
     */
    public FaltasTela(Frame parent) {
        // Passing true makes the dialog modal, so setVisible(true) on it blocks the caller until
        // it is disposed.
        super(parent, true);
        initComponents();
        // Must follow initComponents, which installs the DefaultTableModel cast here.
        modelo = (DefaultTableModel) jTable1.getModel();
        produto = new Produto_2();
        // Loads lista before the dialog is shown, so verifica already sees existing entries on the
        // first insert.
        carregaTabela();
        jlb_produto.setText("Pesquisar Produto (F7) || Sair (ESC) || Excluir Item (DEL)");

        // Listens to every key event in the application rather than to one component, so the
        // shortcuts work whichever field has focus.
        final AWTEventListener teclas = new AWTEventListener() {
            @Override
            public void eventDispatched(AWTEvent event) {
                // Only KEY_PRESSED events pass: their paramString starts with KEY_PRESSED, whose
                // first five characters contain KEY_P, while KEY_RELEASED and KEY_TYPED do not.
                // isActive keeps keystrokes from other windows from triggering actions here.
                if (event != null & FaltasTela.this.isActive() && event.paramString().substring(0, 5).contains("KEY_P")) {
                    // For a text such as KEY_PRESSED,keyCode=118,keyText=F7,... the second comma
                    // field is keyCode=118, and splitting that on = leaves 118.
                    String d = event.paramString().split(",")[1];
                    d = d.split("=")[1];
                    // 27 and 118 are the values of KeyEvent.VK_ESCAPE and KeyEvent.VK_F7, matching
                    // the Esc and F7 hints on the buttons and label.
                    switch (Integer.parseInt(d)) {
                        case 27:
                            sair();
                            break;
                        case 118:
                            pesquisarProdutoTela();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // Registering with the toolkit makes the listener global; it stays installed until
        // windowClosed removes it.
        Toolkit.getDefaultToolkit().addAWTEventListener(teclas, AWTEvent.KEY_EVENT_MASK);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                Toolkit.getDefaultToolkit().addAWTEventListener(teclas, AWTEvent.KEY_EVENT_MASK);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // Removal is needed because the toolkit keeps a reference to the listener, which
                // would otherwise hold this disposed dialog in memory.
                Toolkit.getDefaultToolkit().removeAWTEventListener(teclas);
            }
        });
    }

    /**
     * Disposing fires windowClosed, which removes the global key listener.
     */
    private void sair() {
        dispose();
    }

    /**
     * Opens the product search and, only when it reports a finished selection, makes that product
     * pending and moves focus to the quantity field. Cancelling leaves produto unchanged.
     */
    private void pesquisarProdutoTela() {
        getToolkit().getScreenSize();
        ProdutoPesquisarTela produtoPesquisar = new ProdutoPesquisarTela(null);
        produtoPesquisar.setPesquisarSemEstoque(true);
        produtoPesquisar.setVisible(true);
        // The flag is read after setVisible returns, so the search dialog has to block until it
        // closes for this check to see the user's choice.
        if (produtoPesquisar.isFinalizado()) {
            jtf_qtd.setSelectionStart(0);
            produto = produtoPesquisar.getProduto();
            // Names longer than 45 characters are cut to their first 44 for the label: a
            // 50-character name shows characters 0 to 43, while a 45-character name is shown
            // whole.
            if (produto.getNome().length() > 45) {
                jlb_produto.setText(produto.getNome().substring(0, 44));
            } else {
                jlb_produto.setText(produto.getNome());
            }
            jtf_qtd.requestFocus();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel3 = new JPanel();
        jlb_produto = new JLabel();
        jLabel3 = new JLabel();
        jtf_qtd = new CampoValorNumerico();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LC Sistemas - Listagem de Faltas");
        setResizable(false);

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel2.setFont(new Font("Comic Sans MS", 1, 26)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Listagem de Faltas");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
        );

        jTable1.setFont(new Font("Arial", 1, 14)); // NOI18N
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "CODIGO", "PRODUTO", "FABRICANTE", "QUANT."
                }
        ) {
            // Only the CODIGO column is editable. Edits there change the cell text only; nothing
            // in this dialog writes them to the database.
            boolean[] canEdit = new boolean[]{
                true, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setRowHeight(18);
        // Single selection makes getSelectedRow the only row excluir deletes.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(60);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(450);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(100);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(80);

        jButton1.setFont(new Font("Arial", 1, 15)); // NOI18N
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_pesquisar.png"))); // NOI18N
        jButton1.setText("PRODUTOS (F7)");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 1, 15)); // NOI18N
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Imagem/sair.png"))); // NOI18N
        jButton2.setText("SAIR (ESC)");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel3.setBackground(new Color(51, 255, 51));
        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jlb_produto.setFont(new Font("Arial", 1, 24)); // NOI18N
        jlb_produto.setText("Pesquisar Produto (F7) || Sair (ESC) || Excluir Item (DEL)");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jlb_produto, GroupLayout.DEFAULT_SIZE, 679, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jlb_produto, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
        );

        jLabel3.setFont(new Font("Arial", 1, 23)); // NOI18N
        jLabel3.setText("QTD:");

        // addItem resets the field to this same text after each insert.
        jtf_qtd.setText("0,000");
        jtf_qtd.setFont(new Font("Arial", 1, 24)); // NOI18N
        jtf_qtd.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_qtdKeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_qtd, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap(520, Short.MAX_VALUE)
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addContainerGap())
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
                        .addContainerGap())
        );

        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jButton1, jButton2});

        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                                .addComponent(jtf_qtd, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 436, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jButton1))
                        .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    /**
     * Enter in the quantity field is the only path to addItem.
     */
    private void jtf_qtdKeyPressed(KeyEvent evt) {                                   
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            addItem();
        }
    }                                  

    /**
     * Delete works only while the table has focus, because this listener sits on the table and not
     * on the global key hook.
     */
    private void jTable1KeyPressed(KeyEvent evt) {                                   
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            excluir();
        }
    }                                  

    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        sair();
    }                                        

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        pesquisarProdutoTela();
    }                                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FaltasTela dialog = new FaltasTela(new JFrame());
                // When the dialog is started on its own, closing its window ends the JVM.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Either starts a search when no product is pending, or inserts one shortage record for the
     * pending product, then reloads the table and resets the inputs. If the insert throws, the
     * error is logged and shown, and produto and the quantity stay as they were.
     */
    private void addItem() {
        try {
            // An id of 0 means no product has been chosen since the last reset, so Enter opens the
            // search instead of inserting.
            if (produto.getId() == 0) {
                pesquisarProdutoTela();
                jtf_qtd.requestFocus();
            } else {
                // Duplicates are checked against lista, the records loaded at the last reload, not
                // against a fresh query. A product already listed is refused with a warning and
                // nothing is inserted.
                if (!verifica(produto.getId())) {
                    MsgTelaAtencao msg = new MsgTelaAtencao(null, "Produto j\u00e1 Existe na Lista de Faltas !!!");
                    msg.setVisible(true);
                    return;
                }
                Faltas_2 faltas = new Faltas_2();
                faltas.setId_produto(produto.getId());
                // Company and user ids come from the static getters of CyroDor_2.
                faltas.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                faltas.setId_usuario(CyroDor_2.getUsuario().getId());
                faltas.setQtd(jtf_qtd.getValor());
                // A quantity of 0, the field's reset value, is stored as 1, so pressing Enter
                // without typing records one unit.
                if (jtf_qtd.getValor() == 0) {
                    faltas.setQtd(1);
                }
                // Keeps only the part of the server date-time text before the first space as the
                // date.
                faltas.setData(Funcoes.getDataHoraSrv().split(" ")[0].toString());
                faltasDao.inserir(faltas);
                // Reloading rebuilds lista from the database, so verifica sees the new product on
                // the next insert and excluir can delete it by the id read back.
                carregaTabela();
                // Clearing the pending product makes the next Enter open the search again.
                produto = new Produto_2();
                jtf_qtd.setText("0,000");
                jlb_produto.setText("Pesquisar Produto (F7) || Sair (ESC) || Excluir Item (DEL)");
            }
        } catch (Exception ex) {
            Logger.getLogger(FaltasTela.class.getName()).log(Level.SEVERE, null, ex);
            MsgTelaErro msg = new MsgTelaErro(null, true, "Erro ao Adicionar Produto", ex, getClass(), "addItem");
            msg.setVisible(true);
        }
    }

    /**
     * Rebuilds lista and the table rows together, one row per faltas record in the order FaltasDao
     * returns them. A failure midway keeps the rows added so far and shows an error.
     */
    private void carregaTabela() {
        try {
            // Clearing first keeps a reload from duplicating rows.
            modelo.setNumRows(0);
            lista = faltasDao.getLista();
            for (Faltas_2 f : lista) {
                // Each record costs one extra product query, so the row shows the product's
                // current name and manufacturer as ProdutoDao returns them.
                ProdutoDao produtoDao = new ProdutoDao();
                Produto_2 produto = produtoDao.getProdutoC(f.getId_produto());
                Fabricante_2 fabricante = produto.getFabricante();
                // Rows are added in lista order, which is what lets excluir map a selected row
                // index back to its record.
                modelo.addRow(new Object[]{
                    Funcoes.formatoCodigo9(produto.getId()),
                    produto.getNome().toUpperCase(),
                    fabricante.getNome(),
                    Funcoes.formatoQuantidade3(f.getQtd())
                });
            }
        } catch (Exception ex) {
            Logger.getLogger(FaltasTela.class.getName()).log(Level.SEVERE, null, ex);
            MsgTelaErro msg = new MsgTelaErro(null, true, "Erro ao Exibir Faltas de Produtos", ex, getClass(), "carregaTabela");
            msg.setVisible(true);
        }
    }

    /**
     * Deletes the selected record in the database, then drops the same index from lista and from
     * the model so they stay aligned. Nothing happens with an empty table or no selection.
     */
    private void excluir() {
        if (jTable1.getRowCount() > 0) {
            if (jTable1.getSelectedRowCount() > 0) {
                try {
                    Faltas_2 get = lista.get(jTable1.getSelectedRow());
                    faltasDao.excluir(get.getId());
                    // lista is trimmed before the model row because removing the model row changes
                    // the selection, and getSelectedRow would then no longer give the same index.
                    lista.remove(jTable1.getSelectedRow());
                    modelo.removeRow(jTable1.getSelectedRow());
                } catch (Exception ex) {
                    Logger.getLogger(FaltasTela.class.getName()).log(Level.SEVERE, null, ex);
                    MsgTelaErro msg = new MsgTelaErro(null, true, "Erro ao Excluir Produto", ex, getClass(), "excluir");
                    msg.setVisible(true);
                }
            }
        }
    }

    /**
     * Returns true when the product id is absent from lista and false at the first match. With
     * records for products 5 and 9, verifica(9) is false and verifica(7) is true.
     */
    private boolean verifica(int id) {
        boolean ret = true;
        for (Faltas_2 r : lista) {
            if (r.getId_produto() == id) {
                ret = false;
                break;
            }
        }
        return ret;
    }
    // Variables declaration - do not modify                     
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JLabel jlb_produto;
    private CampoValorNumerico jtf_qtd;
    // End of variables declaration                   
}
