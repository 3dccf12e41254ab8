/*
 * Lets the user pick the agreement that pays a sale. The constructor builds the dialog, fills the
 * table through pesquisar and then blocks in setVisible because the dialog is modal. While it is
 * open, Enter in the search field or Pesquisar reruns pesquisar, and a double click, Enter on the
 * table or Selecionar runs selecionar. selecionar asks verificaCliente, which checks the sale's
 * client against the chosen agreement through ConvenioDao; only a passing choice sets convenio and
 * finalizado and closes the dialog, so the caller reads both after the constructor returns.
 */
package Convenio;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Util.Funcoes;

import Venda.Venda_2;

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
 * Modal choice of the agreement (convênio) that pays a sale. An agreement is taken only when the
 * sale's client is an active member of it with credit for the amount; the caller then reads
 * isFinalizado() and getConvenio().
 */
public class ConvenioTelaPesquisar extends javax.swing.JDialog {

    private ConvenioDao convenioDao = new ConvenioDao();
    /**
     * Holds the agreements in the same order as the table rows, so a selected row index is also
     * the index into this list; pesquisar rebuilds both together.
     */
    private ArrayList<Convenio_2> lista = new ArrayList<>();
    private DefaultTableModel modelo;
    /**
     * Starts as an empty agreement, so getConvenio never returns null even when nothing was
     * chosen; read isFinalizado first.
     */
    private Convenio_2 convenio = new Convenio_2();
    private Venda_2 venda;
    /**
     * The amount to be paid, passed to the credit check and shown in its warning.
     */
    private double valor;
    private boolean finalizado = false;

    /**
     * Opens at once (modal) with the active agreements listed; it returns when an agreement was
     * taken or the dialog closed.
     */
    public ConvenioTelaPesquisar(Frame parent, Venda_2 venda, double valor) {
        // Modal, so the setVisible call at the end does not return until the dialog is disposed.
        super(parent, true);
        this.venda = venda;
        this.valor = valor;
        initComponents();
        setTitle("PESQUISAR CONVÊNIOS");
        setLocationRelativeTo(null);
        // Fills the table before showing, since setVisible blocks; with the search field still
        // empty this lists getListaAtivo.
        pesquisar();
        setVisible(true);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Convenio_2 getConvenio() {
        return convenio;
    }

    void pesquisar() {
        try {
            // Clears the old rows and the list together so their indexes stay paired; if the DAO
            // throws partway, rows added so far stay on screen.
            modelo.setNumRows(0);
            lista = new ArrayList<>();
            // Empty search text lists the active agreements; any other text, trimmed, searches by
            // name, CNPJ or razão social.
            for (Convenio_2 cv : jtf_pesquisa.getText().trim().length() == 0 ? convenioDao.getListaAtivo()
                    : convenioDao.pesquisaNomeCnpjRazaoSocial(jtf_pesquisa.getText().trim())) {
                // Only agreements whose ativo text contains "1" are shown, from either branch; a
                // null ativo is skipped.
                if (cv.getAtivo() != null && cv.getAtivo().contains("1")) {
                    lista.add(cv);
                    modelo.addRow(new Object[]{cv.getId(), cv.getNome(), Funcoes.formataCpf_Cnpj(cv.getCnpj_cpf()), cv.getFone1()});
                }
            }
            // Selecting the first row and focusing the table lets Enter take it at once; with no
            // rows, focus goes back to the search field for a new term.
            if (modelo.getRowCount() > 0) {
                jTable1.requestFocus();
                jTable1.setRowSelectionInterval(0, 0);
            } else {
                Funcoes.nenhunRegistroEncontrado(jTable1);
                jtf_pesquisa.requestFocus();
            }
        } catch (Exception ex) {
            Logger.getLogger(ConvenioTelaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no pesquisar", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    void selecionar() {
        try {
            // Does nothing when the list is empty or no row is selected.
            if (lista.size() > 0 && jTable1.getSelectedRow() >= 0) {
                // The view row index is used directly as the list index; this holds because the
                // table has no sorter, so view and model order match.
                Convenio_2 escolhido = lista.get(jTable1.getSelectedRow());
                String aviso = verificaCliente(escolhido);
                // A refused agreement leaves the dialog open with finalizado still false, so
                // another can be picked.
                if (aviso != null) {
                    new MsgTelaAtencao(null, aviso).setVisible(true);
                    return;
                }
                convenio = escolhido;
                finalizado = true;
                // Ends the modal wait, so the constructor returns to the caller with the choice
                // set.
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(ConvenioTelaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no selecionar", ex, getClass(), "selecionar").setVisible(true);
        }
    }

    /**
     * The sale's client must be an active member of the agreement with credit left for the
     * amount; the warning to show, or null when the agreement may take the payment.
     */
    String verificaCliente(Convenio_2 escolhido) throws Exception {
        // With no sale the client id is 0, and that 0 is passed to the DAO checks unchanged.
        int id_cliente = venda == null ? 0 : venda.getId_cliente();
        // Checks run in order membership, active, credit; the first to fail gives the warning and
        // the later ones are not queried, so a client outside the agreement gets the membership
        // message even if also out of credit.
        if (!convenioDao.verificaConvenioClienteExiste(escolhido.getId(), id_cliente)) {
            return "Cliente não pertence ao convênio " + escolhido.getNome();
        }
        if (!convenioDao.verificaConvenioClienteAtivo(escolhido.getId(), id_cliente)) {
            return "Cliente inativo no convênio " + escolhido.getNome();
        }
        if (!convenioDao.verificaCreditoDispoinivel(escolhido.getId(), id_cliente, valor)) {
            return "Cliente sem crédito disponível no convênio para " + Funcoes.formatoReal(valor);
        }
        return null;
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jtf_pesquisa = new JTextField(30);
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");
        // No cell is editable, so a double click selects instead of opening an editor.
        modelo = new DefaultTableModel(new Object[]{"Código", "Nome", "CNPJ/CPF", "Telefone"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Enter in the search field fires its action and reruns the search.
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
                    // Consuming Enter keeps the table's own Enter binding, which moves the
                    // selection down a row, from running after selecionar.
                    evt.consume();
                    selecionar();
                }
            }
        });
        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Nome / CNPJ / razão social"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        JScrollPane jScrollPane1 = new JScrollPane(jTable1);
        // Gives the list a starting size; pack then sizes the dialog around it and the top and
        // bottom button rows.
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
