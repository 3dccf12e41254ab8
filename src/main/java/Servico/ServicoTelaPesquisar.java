/*
 * Modal Swing dialog that lists services matching a text and hands back the chosen one. pesquisar
 * refills the table model from servicoDao and keeps the result in lista, in the same order as the
 * table rows. selecionar maps the selected row back into lista, reloads the full record by id,
 * sets finalizado and disposes the dialog. The search field, the Pesquisar button, a double click
 * and Enter in the table all drive these two methods. Since setVisible blocks on a modal dialog,
 * pesquisaServicoPadrao must run before the dialog is shown.
 */
package Servico;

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
 * Modal search of services (products of type SERVICO) for the service orders. The dialog takes
 * the caller's height and width as its size; after it closes the caller reads isFinalizado() and
 * getServico().
 */
public class ServicoTelaPesquisar extends javax.swing.JDialog {

    private ServicoDao servicoDao = new ServicoDao();
    /**
     * Rows of the last search in table order. selecionar indexes it by the selected row, which
     * holds because the table has no sorter and is rebuilt from this list.
     */
    private ArrayList<Servico_2> lista = new ArrayList<>();
    private DefaultTableModel modelo;
    /**
     * Starts as a blank Servico_2 rather than null, so getServico after a cancel returns an empty
     * object. Callers check isFinalizado first.
     */
    private Servico_2 servico = new Servico_2();
    /**
     * Becomes true only in selecionar. Closing with Sair or the window frame leaves it false,
     * which the caller reads as a cancel.
     */
    private boolean finalizado = false;

    public ServicoTelaPesquisar(Frame parent, int altura, int largura) {
        super(parent, true);
        initComponents();
        setTitle("PESQUISAR SERVIÇOS");
        // A zero or negative size keeps the size computed by pack() in initComponents.
        if (altura > 0 && largura > 0) {
            setSize(largura, altura);
        }
        // null centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Servico_2 getServico() {
        return servico;
    }

    /**
     * Starts the dialog with a search for the text (code, name or description).
     */
    public void pesquisaServicoPadrao(String texto) {
        jtf_pesquisa.setText(texto);
        pesquisar();
    }

    void pesquisar() {
        try {
            // Clears the old rows first, so a new search never appends to the previous result.
            modelo.setNumRows(0);
            lista = servicoDao.pesquisaServicoIdCodNomeDesc(jtf_pesquisa.getText().trim());
            for (Servico_2 s : lista) {
                // Column order must match the headers set in initComponents: id, code, name, and
                // the sale price formatted by Funcoes.formatoReal.
                modelo.addRow(new Object[]{s.getId(), s.getCodigo(), s.getNome(), Funcoes.formatoReal(s.getPreco_venda())});
            }
            // Selecting row 0 lets Enter or Selecionar take the first hit at once. With no rows,
            // focus goes back to the field for a new query.
            if (modelo.getRowCount() > 0) {
                jTable1.requestFocus();
                jTable1.setRowSelectionInterval(0, 0);
            } else {
                Funcoes.nenhunRegistroEncontrado(jTable1);
                jtf_pesquisa.requestFocus();
            }
        } catch (Exception ex) {
            // If the DAO fails, the table is already cleared while lista keeps the previous
            // result. selecionar then does nothing, because no row can be selected.
            Logger.getLogger(ServicoTelaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no pesquisar", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    void selecionar() {
        try {
            // Without a result or a selected row, nothing happens and the dialog stays open.
            if (lista.size() > 0 && jTable1.getSelectedRow() >= 0) {
                // The row only gives the id. The record handed back is read again from servicoDao,
                // so it holds every field, not just the four shown.
                servico = servicoDao.getServico(lista.get(jTable1.getSelectedRow()).getId());
                // Set before dispose, so the caller's blocked setVisible returns with finalizado
                // already true.
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(ServicoTelaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no selecionar", ex, getClass(), "selecionar").setVisible(true);
        }
    }

    private void initComponents() {
        // Closing from the window frame disposes the dialog without setting finalizado.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jtf_pesquisa = new JTextField(30);
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");
        modelo = new DefaultTableModel(new Object[]{"Código", "Cód. interno", "Nome", "Preço"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Read-only cells make a double click select a service instead of starting a cell
                // edit.
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Pressing Enter in the text field fires an action event, so it searches like the button.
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
                    // Consuming Enter keeps JTable's own Enter binding from moving the selection
                    // to the next row before it is read.
                    evt.consume();
                    selecionar();
                }
            }
        });
        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Código / nome / descrição"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        JScrollPane jScrollPane1 = new JScrollPane(jTable1);
        // The preferred size of the table area is what pack() uses for the default dialog size.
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
