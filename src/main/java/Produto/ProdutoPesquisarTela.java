/*
 * Lists the products that match a typed text and hands the one picked back to the caller.
 * pesquisar turns the combo position into a one-letter search type and calls produtoDao.pesquisa.
 * Each hit gets its sale balance for the session company from EstoqueDao and is then added to both
 * lista and the table model in the same order, so a table row index is also an index into lista.
 * selecionar reads the picked row's product again by id, copies the balance onto it, sets
 * finalizado and disposes. The application-modal setVisible then returns to the caller.
 */
package Produto;

import CyroDor.CyroDor_2;

import Estoque.EstoqueDao;

import Mensagens.MsgTelaErro;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Modal product search the sale, order, stock and registration screens open. The caller may
 * start it with a text (setPesquisarPadrao, setPesquisarPorReferencia,
 * setPesquisarPorReferenciaCruzada) and, after it closes, reads isFinalizado() and getProduto()
 * (the complete record). Unless setPesquisarSemEstoque(true), only products with stock in the
 * session company are listed.
 */
public class ProdutoPesquisarTela extends javax.swing.JDialog {

    private ProdutoDao produtoDao = new ProdutoDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    /**
     * Rebuilt on every search, so an index taken from jTable1 is valid only against the latest
     * search.
     */
    private ArrayList<Produto_2> lista = new ArrayList<>();
    private DefaultTableModel modelo;
    /**
     * Stays an empty Produto_2 unless a row was taken, so callers check isFinalizado before using
     * it.
     */
    private Produto_2 produto = new Produto_2();
    /**
     * Becomes true only inside selecionar after the reread succeeds; closing by Sair or by the
     * window leaves it false.
     */
    private boolean finalizado = false;
    /**
     * When false, products whose balance is zero or negative are skipped by pesquisar.
     */
    private boolean pesquisarSemEstoque = false;

    public ProdutoPesquisarTela(Window parent) {
        // Application modality makes the caller's setVisible(true) block until dispose, so the
        // caller can read isFinalizado on the next line.
        super(parent, ModalityType.APPLICATION_MODAL);
        initComponents();
        setTitle("PESQUISAR PRODUTOS");
        setLocationRelativeTo(null);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setPesquisarSemEstoque(boolean pesquisarSemEstoque) {
        this.pesquisarSemEstoque = pesquisarSemEstoque;
    }

    /**
     * Searches code, barcode, name and description for the text.
     */
    public void setPesquisarPadrao(String texto) {
        // Index 0 becomes type "P" in pesquisar. Blank or whitespace-only text only fills the
        // field and runs no search.
        jcb_tipo.setSelectedIndex(0);
        jtf_pesquisa.setText(texto);
        if (texto.trim().length() > 0) {
            pesquisar();
        }
    }

    public void setPesquisarPorReferencia(String texto) {
        // Index 1 becomes type "R" in pesquisar.
        jcb_tipo.setSelectedIndex(1);
        jtf_pesquisa.setText(texto);
        if (texto.trim().length() > 0) {
            pesquisar();
        }
    }

    public void setPesquisarPorReferenciaCruzada(String texto) {
        // Index 2 becomes type "C" in pesquisar.
        jcb_tipo.setSelectedIndex(2);
        jtf_pesquisa.setText(texto);
        if (texto.trim().length() > 0) {
            pesquisar();
        }
    }

    /**
     * Fills the table; row i is lista.get(i).
     */
    void pesquisar() {
        try {
            // Rows and lista are both reset so they stay aligned index for index.
            modelo.setNumRows(0);
            lista = new ArrayList<>();
            // Combo position picks the letter (0 gives "P", 1 gives "R", 2 gives "C"), so this
            // array must keep the combo's item order.
            String tipo = new String[]{"P", "R", "C"}[jcb_tipo.getSelectedIndex()];
            for (Produto_2 p : produtoDao.pesquisa(jtf_pesquisa.getText().trim(), tipo, false)) {
                // Without a session company every balance is 0. Unless pesquisarSemEstoque is set,
                // nothing is then listed. For example, a product with balance 2.5 is shown, and
                // one with 0 is skipped.
                double saldo = CyroDor_2.getEmpresaSistema() == null ? 0
                        : estoqueDao.getEstoqueSaldoVenda(CyroDor_2.getEmpresaSistema().getId(), p.getId());
                // The balance is stored before the filter so that selecionar can copy it onto the
                // reread record.
                p.setSaldo(saldo);
                if (!pesquisarSemEstoque && saldo <= 0) {
                    continue;
                }
                lista.add(p);
                modelo.addRow(new Object[]{p.getId(), p.getCodigo_barras(), p.getNome(), p.getReferencia() == null ? "" : p.getReferencia(),
                    Funcoes.formatoReal(p.getPreco_venda()), Funcoes.formatoQuantidade(saldo)});
            }
            // With results, the first row is selected and focused so Enter takes it at once; with
            // none, focus returns to the text field.
            if (modelo.getRowCount() > 0) {
                jTable1.requestFocus();
                jTable1.setRowSelectionInterval(0, 0);
            } else {
                Funcoes.nenhunRegistroEncontrado(jTable1);
                jtf_pesquisa.requestFocus();
            }
        } catch (Exception ex) {
            // Rows added before a failure stay in the table, and lista still matches them.
            Logger.getLogger(ProdutoPesquisarTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no pesquisar", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    /**
     * Takes the selected row: the complete product is read again and the dialog closes.
     */
    void selecionar() {
        try {
            // With nothing selected, getSelectedRow is -1 and the call does nothing.
            if (lista.size() > 0 && jTable1.getSelectedRow() >= 0) {
                produto = produtoDao.getProdutoC(lista.get(jTable1.getSelectedRow()).getId());
                // The balance computed in pesquisar is copied onto the record read again by id.
                produto.setSaldo(lista.get(jTable1.getSelectedRow()).getSaldo());
                // Set before dispose so the value is in place when the caller's setVisible
                // returns.
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            // On a failure finalizado stays false and the dialog remains open.
            Logger.getLogger(ProdutoPesquisarTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no selecionar", ex, getClass(), "selecionar").setVisible(true);
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jcb_tipo = new JComboBox<>(new String[]{"Código / nome", "Referência", "Referência cruzada"});
        jtf_pesquisa = new JTextField(30);
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");
        // Read-only cells keep a double-click or Enter from starting a cell edit, so they reach
        // the listeners below.
        modelo = new DefaultTableModel(new Object[]{"Código", "Cód. barras", "Nome", "Referência", "Preço", "Estoque"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column 2 is Nome.
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(300);

        jtf_pesquisa.addActionListener(evt -> pesquisar());
        jb_pesquisar.addActionListener(evt -> pesquisar());
        jb_selecionar.addActionListener(evt -> selecionar());
        jb_sair.addActionListener(evt -> dispose());
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    selecionar();
                }
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter stops the table's own Enter binding from moving the
                    // selection to the next row before the selection is read.
                    evt.consume();
                    selecionar();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // Escape sends focus back to the search text for a new query.
                    jtf_pesquisa.requestFocus();
                }
            }
        });

        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Pesquisar por"));
        topo.add(jcb_tipo);
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        JScrollPane jScrollPane1 = new JScrollPane(jTable1);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(780, 320));
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        pack();
    }

    // Variables declaration
    JComboBox<String> jcb_tipo;
    JTextField jtf_pesquisa;
    JButton jb_pesquisar;
    JButton jb_selecionar;
    JButton jb_sair;
    JTable jTable1;
    // End of variables declaration
}
