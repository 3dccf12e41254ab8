package MelviVel;

import Produto.Produto_2;

import Util.Funcoes;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/**
 * Picks the price a sale line takes. A product with only its first price (preco_venda2, 3 and 4
 * all zero) takes price 1 without asking. Otherwise a modal list of the non-zero prices opens:
 * Enter or a double click takes the selected one, Esc keeps price 1. getTipoPreco is the chosen
 * table (1 to 4), getPreco the chosen price as text for the price field.
 */
public class VendaTipoPreco extends JDialog {

    private final double[] precos;
    private final DefaultListModel<String> modeloLista = new DefaultListModel<>();
    /**
     * Maps a list row to its price table (1 to 4). Row 0 is always table 1, and zero prices get no
     * row. For example, prices 10, 0, 8 and 0 give the rows "PREÇO 1" and "PREÇO 3", with tipos
     * {1, 3, 0, 0}.
     */
    private final int[] tipos = new int[4];
    private int tipoPreco = 1;
    private double preco;

    public VendaTipoPreco(java.awt.Frame parent, Produto_2 produto) {
        super(parent, true);
        precos = new double[]{produto.getPreco_venda(), produto.getPreco_venda2(), produto.getPreco_venda3(), produto.getPreco_venda4()};
        // Price 1 is the default. It stays when the list is never shown, when Esc is pressed, or
        // when the window is closed.
        preco = precos[0];
        // The dialog is modal, so setVisible blocks here. The getters hold the final choice once
        // the constructor returns.
        if (precos[1] != 0 || precos[2] != 0 || precos[3] != 0) {
            initComponents();
            setLocationRelativeTo(null);
            setVisible(true);
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TIPO DE PREÇO");
        int n = 0;
        for (int i = 0; i < 4; i++) {
            // The first price is always offered; the others only when they are set.
            if (i == 0 || precos[i] != 0) {
                tipos[n++] = i + 1;
                modeloLista.addElement("PREÇO " + (i + 1) + "  -  R$ " + Funcoes.formatoReal(precos[i]));
            }
        }
        jList1 = new JList<>(modeloLista);
        jList1.setFont(new Font("Arial", Font.BOLD, 20));
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With row 0 preselected, Enter at once takes price 1.
        jList1.setSelectedIndex(0);
        jList1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    seleciona();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        jList1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    seleciona();
                }
            }
        });
        getContentPane().add(new JScrollPane(jList1));
        setSize(420, 200);
    }

    private void seleciona() {
        int sel = jList1.getSelectedIndex();
        // An index of -1 means no selection, so price 1 is kept.
        if (sel >= 0) {
            tipoPreco = tipos[sel];
            // tipos holds 1-based table numbers, and precos is 0-based.
            preco = precos[tipoPreco - 1];
        }
        dispose();
    }

    public int getTipoPreco() {
        return tipoPreco;
    }

    public String getPreco() {
        return Funcoes.formatoReal(preco);
    }

    private JList<String> jList1;
}
