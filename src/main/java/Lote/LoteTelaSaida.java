package Lote;

import Mensagens.MsgTelaAtencao;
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
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Modal choice of the lot a sale or service order takes a product from: the company's lots of the
 * product that still have a balance, the one expiring first on top. A lot is taken only when its
 * balance covers the quantity; the caller then reads isFinalizado() and getLote().
 */
public class LoteTelaSaida extends javax.swing.JDialog {

    private LoteDao loteDao = new LoteDao();
    private ArrayList<Lote_2> lista = new ArrayList<>();
    private DefaultTableModel modelo;
    /**
     * Blank lot (id 0) until one is taken; reset on each setVisible call so an earlier choice
     * never carries into a later one.
     */
    private Lote_2 lote = new Lote_2();
    private boolean finalizado = false;
    private double quantidade = 0;

    public LoteTelaSaida(Frame parent) {
        super(parent, true);
        initComponents();
        setTitle("SELECIONAR LOTE");
        setLocationRelativeTo(null);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Lote_2 getLote() {
        return lote;
    }

    /**
     * Lists the lots of the product in the company and shows the dialog until a lot is taken or it
     * is closed. The stock location is the caller's; the lots of every location of the company are
     * offered.
     */
    public void setVisible(int id_empresa, int id_localestoque, int id_produto, double quantidade) {
        this.quantidade = quantidade;
        finalizado = false;
        lote = new Lote_2();
        carregaLotes(id_empresa, id_produto);
        // Modal, so this blocks until the dialog closes; read isFinalizado() and getLote() after
        // it.
        setVisible(true);
    }

    void carregaLotes(int id_empresa, int id_produto) {
        try {
            // Cleared first so a second call does not append to the previous list.
            modelo.setNumRows(0);
            lista = loteDao.getListaLoteSaldo(id_empresa, id_produto);
            for (Lote_2 l : lista) {
                // Rows follow lista one for one; selecionar maps the selected row index straight
                // into lista, so the table must not be sorted or filtered.
                modelo.addRow(new Object[]{l.getId(), l.getNome(), l.getData_fabricacao(), l.getData_validade(), l.getSaldo()});
            }
            jlb_quantidade.setText("Quantidade: " + quantidade);
            if (modelo.getRowCount() > 0) {
                // The first lot, the one expiring first, is preselected and focused so Enter takes
                // it.
                jTable1.setRowSelectionInterval(0, 0);
                jTable1.requestFocus();
            } else {
                Funcoes.nenhunRegistroEncontrado(jTable1);
            }
        } catch (Exception ex) {
            Logger.getLogger(LoteTelaSaida.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no carregaLotes", ex, getClass(), "carregaLotes").setVisible(true);
        }
    }

    /**
     * Takes the selected lot when its balance covers the quantity.
     */
    void selecionar() {
        // With no lots or no selection, nothing happens and the dialog stays open.
        if (lista.size() > 0 && jTable1.getSelectedRow() >= 0) {
            Lote_2 escolhido = lista.get(jTable1.getSelectedRow());
            // An equal balance is enough: saldo 5 covers 5, while 4.5 is refused and the dialog
            // stays open.
            if (escolhido.getSaldo() < quantidade) {
                new MsgTelaAtencao(null, "Saldo do lote " + escolhido.getNome() + " insuficiente").setVisible(true);
                return;
            }
            lote = escolhido;
            finalizado = true;
            dispose();
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jlb_quantidade = new JLabel();
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");
        modelo = new DefaultTableModel(new Object[]{"Código", "Lote", "Fabricação", "Validade", "Saldo"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Read-only cells let double-click and Enter choose a lot instead of starting an
                // edit.
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jb_selecionar.addActionListener(evt -> selecionar());
        // Sair and the window close leave finalizado false and the lot blank.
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
                    // Consumed so the table's own Enter action does not also move the selection to
                    // the next row.
                    evt.consume();
                    selecionar();
                }
            }
        });
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        JScrollPane jScrollPane1 = new JScrollPane(jTable1);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(560, 220));
        getContentPane().add(jlb_quantidade, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        pack();
    }

    // Variables declaration
    JLabel jlb_quantidade;
    JButton jb_selecionar;
    JButton jb_sair;
    JTable jTable1;
    // End of variables declaration
}
