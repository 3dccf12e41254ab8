/*
 * Modal dialog base that owns lista and the result: subclasses load lista and call mostraLista,
 * which builds one read-only row per item in list order, so table row i is lista item i.
 * selecionar turns the selected row back into an item, sets finalizado and disposes; Sair or the
 * window close button dispose without touching selecionado, which then still holds the empty
 * object given to the constructor. Callers read isFinalizado after setVisible(true) returns to
 * tell a pick from a cancel.
 */
package IxviNo;

import Mensagens.MsgTelaAtencao;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The pick-one-row dialog that IxviNoCClassTribTelaAnexoPesquisar and
 * IxviNoCClassTribTelaExcecoesPesquisar share: a table of lista, where a double click or Selecionar
 * closes the dialog with the chosen row and Sair closes it with nothing chosen. Each one puts its
 * own heading at the top (BorderLayout.NORTH).
 */
abstract class IxviNoCClassTribTelaPesquisar<T> extends JDialog {

    protected ArrayList<T> lista = new ArrayList<>();
    protected T selecionado;
    private boolean finalizado = false;
    private String aviso;

    protected IxviNoCClassTribTelaPesquisar(Frame parent, String titulo, T vazio, String aviso, int largura, int altura) {
        // Modal (true), so setVisible(true) blocks the caller until dispose is called.
        super(parent, true);
        this.selecionado = vazio;
        this.aviso = aviso;
        initComponents(titulo, largura, altura);
        // Centres on the screen rather than over parent, since null is passed.
        setLocationRelativeTo(null);
    }

    private void initComponents(String titulo, int largura, int altura) {
        jtb_lista = new JTable();
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);

        jtb_lista.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Only double clicks choose; a single click just moves the selection.
                if (evt.getClickCount() == 2) {
                    selecionar();
                }
            }
        });
        jb_selecionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selecionar();
            }
        });
        jb_sair.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(jtb_lista), BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(largura, altura);
    }

    /**
     * Shows lista in the table, one row of the given columns for each item.
     */
    protected void mostraLista(Object[] colunas, Function<T, Object[]> linha) {
        // Cells are read-only, so double clicking a row does not start editing it.
        DefaultTableModel model = new DefaultTableModel(colunas, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (T item : lista) {
            model.addRow(linha.apply(item));
        }
        jtb_lista.setModel(model);
    }

    private void selecionar() {
        // With no selected row (-1) the subclass's aviso is shown and the dialog stays open.
        if (jtb_lista.getSelectedRow() < 0) {
            new MsgTelaAtencao(null, aviso).setVisible(true);
            return;
        }
        // The view row is used directly as the lista index; this holds because no sorter or filter
        // is set on the table and rows were added in lista order.
        selecionado = lista.get(jtb_lista.getSelectedRow());
        finalizado = true;
        dispose();
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    private JTable jtb_lista;
    private JButton jb_selecionar;
    private JButton jb_sair;
}
