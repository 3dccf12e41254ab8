/*
 * Modal dialog that lists the active kits matching a typed text and hands one back to the caller.
 * pesquisar asks ZenneLorDao for the kits, keeps them in lista and adds the table rows in the same
 * order, so a selected row index is also an index into lista. selecionar uses that index to take
 * the kit, sets finalizado and disposes the dialog. Because the dialog is modal, setVisible(true)
 * blocks the caller until it closes; closing it any other way leaves finalizado false and
 * getZenneLor() returning the empty kit made at construction.
 */
package ZenneLor;

import Mensagens.MsgTelaErro;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Modal search of the active product kits for the service orders; after it closes the caller
 * reads isFinalizado() and getZenneLor() (the kit with its items).
 */
public class ZennelorTelaPesquisa extends javax.swing.JDialog {

    /**
     * lista is replaced on every search and must stay in step, row for row, with the table model.
     */
    private ZenneLorDao zenneLorDao = new ZenneLorDao();
    private ArrayList<ZenneLor_2> lista = new ArrayList<>();
    private DefaultTableModel modelo;
    /**
     * Starts as an empty kit rather than null, so reading it after a cancel gives an object with
     * no items instead of a NullPointerException.
     */
    private ZenneLor_2 zenneLor = new ZenneLor_2();
    /**
     * Becomes true only in selecionar, just before the dialog is disposed.
     */
    private boolean finalizado = false;

    public ZennelorTelaPesquisa(Frame parent) {
        // true makes the dialog modal, which is what lets the caller read the result right after
        // setVisible returns.
        super(parent, true);
        initComponents();
        setTitle("PESQUISAR KITS");
        // null centers the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    /**
     * The chosen kit with its items.
     */
    public ZenneLor_2 getZenneLor() {
        return zenneLor;
    }

    void pesquisar() {
        try {
            // Clears the old rows first, since lista is replaced next and stale rows would no
            // longer match its indexes.
            modelo.setNumRows(0);
            // The text is trimmed before the query; how an empty text is matched is left to the
            // DAO.
            lista = zenneLorDao.getListaKitAtivo(jtf_pesquisa.getText().trim());
            for (ZenneLor_2 z : lista) {
                // The last column is the kit's item count, taken from the item list loaded with
                // each kit.
                modelo.addRow(new Object[]{z.getId(), z.getCodigo(), z.getReferencia(), z.getNome(), z.getListaZenneLorDet().size()});
            }
            if (modelo.getRowCount() > 0) {
                jTable1.requestFocus();
                // Selects the first row and moves focus to the table, so Enter or a double click
                // picks it right away.
                jTable1.setRowSelectionInterval(0, 0);
            } else {
                Funcoes.nenhunRegistroEncontrado(jTable1);
                jtf_pesquisa.requestFocus();
            }
        } catch (Exception ex) {
            // Any failure is logged and shown in the error dialog; the table stays empty if the
            // query failed after the rows were cleared.
            Logger.getLogger(ZennelorTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no pesquisar", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    void selecionar() {
        try {
            // With no rows or no selection nothing happens and the dialog stays open.
            if (lista.size() > 0 && jTable1.getSelectedRow() >= 0) {
                // Valid only because no row sorter is set on the table, so view row i is still
                // lista entry i.
                zenneLor = lista.get(jTable1.getSelectedRow());
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(ZennelorTelaPesquisa.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no selecionar", ex, getClass(), "selecionar").setVisible(true);
        }
    }

    private void initComponents() {
        // Closing by the window button disposes the dialog without touching finalizado, which
        // therefore stays false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jtf_pesquisa = new JTextField(30);
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");
        modelo = new DefaultTableModel(new Object[]{"Código", "Cód. interno", "Referência", "Nome", "Itens"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Cells are read-only so a double click reaches the mouse listener below instead
                // of starting a cell edit.
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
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
                    // Consuming Enter stops the table's own Enter action, which would move the
                    // selection to the next row before the pick.
                    evt.consume();
                    selecionar();
                }
            }
        });
        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Código / referência / nome"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        JScrollPane jScrollPane1 = new JScrollPane(jTable1);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(640, 300));
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        pack();
    }

    // Variables declaration
    JTextField jtf_pesquisa;
    JButton jb_pesquisar;
    JButton jb_selecionar;
    JButton jb_sair;
    JTable jTable1;
    // End of variables declaration
}
