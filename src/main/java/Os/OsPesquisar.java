/*
 * Lets the user find a service order and hands it back to the caller together with its products,
 * services and object. The dialog is modal, so the caller calls setVisible(), which blocks until
 * the dialog closes, then reads isFinalizado and the getters. Pesquisar fills the lista field and
 * the table in the same order, and Selecionar uses the selected row as an index into lista to load
 * everything by order id through OsDao. A finished selection sets finalizado and disposes the
 * dialog, while closing it any other way leaves finalizado false.
 */
package Os;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;

import Tabelas.TabelaZebrada;

import Util.Funcoes;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Search of service orders, by client (CPF/CNPJ, start of the name or order number) or by the
 * order's object fields. Choosing an order loads it with its products, services and object.
 */
public class OsPesquisar extends JDialog {

    private final OsDao osDao = new OsDao();
    /**
     * Replaced on every search; row i of the table shows lista.get(i), which selecionar relies on.
     */
    private ArrayList<Os_2> lista = new ArrayList<>();
    /**
     * This field and the three below stay null unless a selection has loaded them.
     */
    private Os_2 os;
    private ArrayList<OsDet> osProdutos;
    private ArrayList<OsDet> osServicos;
    private OsObjeto osObjeto;
    /**
     * Set to true only after all four loads in selecionar return, so callers should read the
     * getters only when this is true.
     */
    private boolean finalizado = false;

    /**
     * Always modal, so showing the dialog blocks the caller until it is disposed.
     */
    public OsPesquisar(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Focus is requested before showing, because setVisible(true) on this modal dialog does not
     * return until it closes.
     */
    public void setVisible() {
        jtf_pesquisa.requestFocus();
        setVisible(true);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public Os_2 getOS() {
        return os;
    }

    public ArrayList<OsDet> getOsProdutos() {
        return osProdutos;
    }

    public ArrayList<OsDet> getOsServicos() {
        return osServicos;
    }

    public OsObjeto getOsObjeto() {
        return osObjeto;
    }

    private void initComponents() {
        jLabel1 = new JLabel("Pesquisar:");
        jtf_pesquisa = new JTextField();
        jcb_tipo = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        jtb_os = new JTable();
        jbt_pesquisar = new JButton("Pesquisar");
        jbt_selecionar = new JButton("Selecionar");
        jbt_sair = new JButton("Sair");

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Pesquisar O.S.");

        // Index 0 searches through getListaOs and index 1 through getListaOsObjeto.
        jcb_tipo.setModel(new DefaultComboBoxModel<>(new String[]{"Cliente / CPF-CNPJ / Nº O.S.", "Objeto"}));
        // Enter searches, and ESC closes without a selection, so finalizado stays false.
        jtf_pesquisa.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (Funcoes.isEnter(evt)) {
                    pesquisar();
                } else if (Funcoes.isESC(evt)) {
                    dispose();
                }
            }
        });
        jtb_os.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Nº", "Data", "Cliente", "Objeto", "Situação", "Status", "Vendedor", "Total"}) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jtb_os.setDefaultRenderer(Object.class, new TabelaZebrada());
        jtb_os.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    selecionar();
                }
            }
        });
        jtb_os.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (Funcoes.isEnter(evt)) {
                    // Consuming the event keeps the JTable's own Enter binding from moving the
                    // selection to the next row before selecionar reads it.
                    evt.consume();
                    selecionar();
                }
            }
        });
        jScrollPane1.setViewportView(jtb_os);
        jbt_pesquisar.addActionListener(evt -> pesquisar());
        jbt_selecionar.addActionListener(evt -> selecionar());
        jbt_sair.addActionListener(evt -> dispose());

        // The table takes the extra width and height, while the search row and buttons keep their
        // preferred sizes.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jtf_pesquisa)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jcb_tipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jbt_pesquisar))
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(jbt_selecionar)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jbt_sair)))
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(jtf_pesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jcb_tipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jbt_pesquisar))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jbt_selecionar)
                                .addComponent(jbt_sair))
                        .addContainerGap()));
        pack();
    }

    /**
     * Lists the open orders (and those sent to the cash register) of the session's company that
     * match the text.
     */
    private void pesquisar() {
        try {
            int id_empresa = CyroDor_2.getEmpresaSistema().getId();
            // The text is trimmed and upper-cased before it goes to the DAO, so typed case and
            // surrounding spaces do not change the search.
            String texto = jtf_pesquisa.getText().trim().toUpperCase();
            // Both branches pass the same "%" and "ABERTA" arguments, and only the DAO method
            // differs by the combo index.
            if (jcb_tipo.getSelectedIndex() == 0) {
                lista = osDao.getListaOs(id_empresa, texto, "%", "ABERTA");
            } else {
                lista = osDao.getListaOsObjeto(id_empresa, texto, "%", "ABERTA");
            }
            DefaultTableModel modelo = (DefaultTableModel) jtb_os.getModel();
            modelo.setRowCount(0);
            for (Os_2 o : lista) {
                modelo.addRow(new Object[]{
                    Funcoes.formatoCodigo6(o.getId()),
                    Funcoes.formataDataHoraBrasil(o.getData_hora()),
                    o.getCliente_nome(),
                    o.getObjeto_campo1(),
                    o.getSituacao(),
                    o.getStatus(),
                    o.getUsuario_nome(),
                    Funcoes.formatoReal(o.getTotal_geral())});
            }
            // With results, the first row is selected and the table gets focus, so a second Enter
            // picks that order at once.
            if (lista.isEmpty()) {
                new MsgTelaAtencao(null, "Nenhuma O.S. encontrada").setVisible(true);
            } else {
                jtb_os.setRowSelectionInterval(0, 0);
                jtb_os.requestFocus();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            // Errors are logged and shown as a warning with the exception message, and the table
            // keeps whatever rows were already added.
            new MsgTelaAtencao(null, "Erro ao pesquisar O.S.\n" + ex.getMessage()).setVisible(true);
        }
    }

    private void selecionar() {
        // No row sorter is set on this table, so the view row returned here is also the index into
        // lista.
        int linha = jtb_os.getSelectedRow();
        if (linha < 0) {
            new MsgTelaAtencao(null, "Selecione uma O.S.").setVisible(true);
            return;
        }
        try {
            // The same order id drives all four loads below, which are independent queries.
            int id = lista.get(linha).getId();
            os = osDao.getOs(id);
            osProdutos = osDao.getListaOsProduto(id);
            osServicos = osDao.getListaOsServico(id);
            osObjeto = osDao.getObjeto(id);
            // Reached only if every load returned, and an exception keeps the dialog open with
            // finalizado unchanged.
            finalizado = true;
            // Disposing ends the modal loop, so the caller's setVisible() returns and it can read
            // the loaded order.
            dispose();
        } catch (Exception ex) {
            Logger.getLogger(OsPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaAtencao(null, "Erro ao carregar O.S.\n" + ex.getMessage()).setVisible(true);
        }
    }

    private JLabel jLabel1;
    private JTextField jtf_pesquisa;
    private JComboBox<String> jcb_tipo;
    private JScrollPane jScrollPane1;
    private JTable jtb_os;
    private JButton jbt_pesquisar;
    private JButton jbt_selecionar;
    private JButton jbt_sair;
}
