package MelviVel;

import Balcao.BalcaoDao;
import Balcao.BalcaoDet;
import Balcao.Balcao_2;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Os.OsDao;
import Os.OsDet;
import Os.Os_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Finds an open counter quote (balcao with status OC or PV, tipo "OR") or a service order sent to
 * the register (os with status CAIXA, tipo "OS") by client CPF/CNPJ, name prefix or number, for
 * the sale screen to load. After a pick isFinalizado is true and the getters of that tipo hold
 * the header and its lines.
 */
public class VendaPesquisar extends JDialog {

    private final BalcaoDao balcaoDao = new BalcaoDao();
    private final OsDao osDao = new OsDao();
    private DefaultTableModel modelo;
    /**
     * Row n of the table is element n of the list for the current tipo.
     */
    private ArrayList<Balcao_2> listaBalcao = new ArrayList<>();
    private ArrayList<Os_2> listaOs = new ArrayList<>();
    private boolean finalizado = false;
    /**
     * Set by each search, not by the combo, so selecionar reads the list the table was filled from
     * even if the combo changed since.
     */
    private String tipo = "OR";
    /**
     * Set only by selecionar. Read these when isFinalizado is true and getTipo names their kind.
     */
    private Balcao_2 balcao;
    private ArrayList<BalcaoDet> listaBalcaoDet;
    private Os_2 os;
    private ArrayList<OsDet> listaOsDet;

    public VendaPesquisar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // null centres the dialog on the screen rather than over parent.
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        // Closing the window or pressing Escape leaves isFinalizado false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PESQUISAR ORÇAMENTOS / OS");
        jcb_tipo = new JComboBox<>(new String[]{"OR - ORÇAMENTO BALCÃO", "OS - ORDEM DE SERVIÇO"});
        jtf_pesquisa = new JTextField(24);
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        // Cells are read-only, so a double-click selects the row instead of starting an edit.
        modelo = new DefaultTableModel(new Object[]{"Código", "Cliente", "Vendedor", "Data", "Total"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable1 = new JTable(modelo);
        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(jcb_tipo);
        topo.add(new JLabel("Cliente/CPF/CNPJ/Código:"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel base = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        base.add(jb_selecionar);
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(base, BorderLayout.SOUTH);
        jb_pesquisar.addActionListener(evt -> pesquisar());
        jb_selecionar.addActionListener(evt -> selecionar());
        jtf_pesquisa.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    pesquisar();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consumed so the table's own Enter action does not move the selection down
                    // before selecionar reads it.
                    evt.consume();
                    selecionar();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    selecionar();
                }
            }
        });
        setSize(920, 420);
    }

    private void pesquisar() {
        try {
            // Cleared first so a failed or empty search leaves no stale rows that would map into
            // the new list.
            modelo.setNumRows(0);
            tipo = jcb_tipo.getSelectedIndex() == 0 ? "OR" : "OS";
            int id_empresa = CyroDor_2.getEmpresaSistema().getId();
            String texto = jtf_pesquisa.getText().trim();
            if (tipo.equals("OR")) {
                // pesquisarBalcaoCliente hands back its own reused list, so it is copied here.
                listaBalcao = new ArrayList<>(balcaoDao.pesquisarBalcaoCliente(id_empresa, texto, "%"));
                for (Balcao_2 b : listaBalcao) {
                    // The Total column shows sub_total for quotes and total_geral for service
                    // orders.
                    modelo.addRow(new Object[]{Funcoes.formatoCodigo9(b.getId()), b.getCliente().getNome(), b.getUsuario().getLogin(), Funcoes.formataDataHoraBrasil(b.getData_hora()), Funcoes.formatoReal(b.getSub_total())});
                }
            } else {
                // Only orders with status CAIXA are listed.
                listaOs = osDao.getListaOs(id_empresa, texto, "%", "CAIXA");
                for (Os_2 o : listaOs) {
                    modelo.addRow(new Object[]{Funcoes.formatoCodigo9(o.getId()), o.getCliente_nome(), o.getUsuario_nome(), Funcoes.formataDataHoraBrasil(o.getData_hora()), Funcoes.formatoReal(o.getTotal_geral())});
                }
            }
            if (modelo.getRowCount() == 0) {
                new MsgTelaAtencao(null, "Nenhum Registro Encontrado").setVisible(true);
            } else {
                // The first row is selected and focused so Enter or the button picks it at once.
                jTable1.setRowSelectionInterval(0, 0);
                jTable1.requestFocus();
            }
        } catch (Exception ex) {
            Logger.getLogger(VendaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Pesquisar", ex, this.getClass(), "pesquisar").setVisible(true);
        }
    }

    private void selecionar() {
        // The view row is used as the list index; this holds only while the table is neither
        // sorted nor filtered.
        int linha = jTable1.getSelectedRow();
        // With nothing selected, the dialog stays open.
        if (linha < 0) {
            return;
        }
        try {
            if (tipo.equals("OR")) {
                int id = listaBalcao.get(linha).getId();
                // Header and lines are reloaded by id, not taken from the search row.
                balcao = balcaoDao.getBalcao(id);
                listaBalcaoDet = balcaoDao.getListaBalcaoDet(id);
            } else {
                int id = listaOs.get(linha).getId();
                os = osDao.getOs(id);
                listaOsDet = osDao.getListaOsDet(id);
            }
            // Set only after both loads succeed. On an exception the dialog stays open and this
            // stays false, though the header field may already hold the new value.
            finalizado = true;
            dispose();
        } catch (Exception ex) {
            Logger.getLogger(VendaPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar", ex, this.getClass(), "selecionar").setVisible(true);
        }
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public String getTipo() {
        return tipo;
    }

    public Balcao_2 getBalcao() {
        return balcao;
    }

    public ArrayList<BalcaoDet> getListaBalcaoDet() {
        return listaBalcaoDet;
    }

    public Os_2 getOs() {
        return os;
    }

    public ArrayList<OsDet> getListaOsDet() {
        return listaOsDet;
    }

    private JComboBox<String> jcb_tipo;
    private JTextField jtf_pesquisa;
    private JButton jb_pesquisar;
    private JButton jb_selecionar;
    private JTable jTable1;
}
