/*
 * Two linked tables drive the screen: pesquisar fills the group table from IxviNoDao and clears
 * the rules table, and every settled change of the group selection calls carregaRegras to load
 * that group's rules. listaIxviNo and listaRegras hold the items behind each table's rows, so a
 * selected row index is used directly as a list index. The rule actions open IxviNoCClassTribTela
 * for the selected group, or deactivate the selected rule after a confirmation, and then reload
 * the rules. Errors are logged and shown in MsgTelaErro instead of being thrown.
 */
package IxviNo;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import CyroDor.CyroDor_2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Tax groups (ixvino) and their CBS/IBS rules: search a group by id, name or NCM, see the active
 * cClassTrib rules linked to it, link a new rule (IxviNoCClassTribTela), view one read-only or
 * deactivate it.
 */
public class IxviNoTela extends JDialog {

    private IxviNoDao ixviNoDao = new IxviNoDao();
    /**
     * Row i of jtb_ixvino shows item i of this list; pesquisar replaces both together.
     */
    private ArrayList<IxviNo_2> listaIxviNo = new ArrayList<>();
    /**
     * Row i of jtb_regras shows item i of this list; carregaRegras replaces both together.
     */
    private ArrayList<IxviNoCClassTrib> listaRegras = new ArrayList<>();

    public IxviNoTela(Frame parent) {
        super(parent, true);
        initComponents();
        setTitle("GRUPO DE TRIBUTAÇÃO" + CyroDor_2.getTitulo());
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jtf_pesquisa = new JTextField(30);
        jtb_ixvino = new JTable();
        jtb_regras = new JTable();
        jb_pesquisar = new JButton("Pesquisar");
        jb_novaRegra = new JButton("Vincular cClassTrib");
        jb_verRegra = new JButton("Visualizar");
        jb_inativarRegra = new JButton("Inativar");
        jb_sair = new JButton("Sair");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jtf_pesquisa.setName("pesquisa");
        jtf_pesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pesquisar();
            }
        });
        jb_pesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pesquisar();
            }
        });
        jtb_ixvino.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                // Ignores the events fired while the selection is still changing, such as during a
                // mouse drag, so the rules are queried once per settled selection.
                if (!evt.getValueIsAdjusting()) {
                    carregaRegras();
                }
            }
        });
        jb_novaRegra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                novaRegra();
            }
        });
        jb_verRegra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                verRegra();
            }
        });
        jb_inativarRegra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                inativarRegra();
            }
        });
        jb_sair.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Id/Nome/NCM:"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel tabelas = new JPanel(new GridLayout(2, 1, 4, 4));
        tabelas.add(new JScrollPane(jtb_ixvino));
        tabelas.add(new JScrollPane(jtb_regras));
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_novaRegra);
        botoes.add(jb_verRegra);
        botoes.add(jb_inativarRegra);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(tabelas, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(800, 550);
    }

    /**
     * Every table model here comes from this, so no cell can be edited in place; each call gives a
     * new, empty model with the given columns.
     */
    private DefaultTableModel modelo(Object[] colunas) {
        return new DefaultTableModel(colunas, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    public void pesquisar() {
        try {
            // The trimmed text is passed as one string; how it is matched against id, name or NCM
            // is up to IxviNoDao.pesquisa.
            listaIxviNo = ixviNoDao.pesquisa(jtf_pesquisa.getText().trim());
            DefaultTableModel model = modelo(new Object[]{"Id", "Nome", "NCM"});
            for (IxviNo_2 ixviNo : listaIxviNo) {
                model.addRow(new Object[]{ixviNo.getId(), ixviNo.getNome(), ixviNo.getNcm()});
            }
            jtb_ixvino.setModel(model);
            // The rules table is reset to an empty model with its usual columns, so rules of a
            // group from the previous search are not left on screen.
            jtb_regras.setModel(modelo(new Object[]{"Natureza", "CST", "cClassTrib", "Anexo"}));
        } catch (Exception ex) {
            Logger.getLogger(IxviNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar grupos", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    private void carregaRegras() {
        try {
            DefaultTableModel model = modelo(new Object[]{"Natureza", "CST", "cClassTrib", "Anexo"});
            // listaRegras is emptied first so that, with no group selected, the empty table and
            // the list still match.
            listaRegras = new ArrayList<>();
            if (jtb_ixvino.getSelectedRow() >= 0) {
                listaRegras = ixviNoDao.getListaGrupoTributacaocClassTrib(listaIxviNo.get(jtb_ixvino.getSelectedRow()).getId());
                for (IxviNoCClassTrib regra : listaRegras) {
                    // For the Anexo column, an anexo number of 0 means none and leaves the cell
                    // blank; otherwise number and description are joined by a dash, e.g. anexo 2
                    // with description "Cesta" gives "2-Cesta".
                    model.addRow(new Object[]{regra.getSyteBex().getNome(), regra.getcClassTribObjeto().getCst(),
                        regra.getCclasstrib(), regra.getcClassTribAnexo().getAnexo() == 0 ? "" : regra.getcClassTribAnexo().getAnexo() + "-" + regra.getcClassTribAnexo().getDescricao()});
                }
            }
            jtb_regras.setModel(model);
        } catch (Exception ex) {
            Logger.getLogger(IxviNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar regras do grupo", ex, getClass(), "carregaRegras").setVisible(true);
        }
    }

    private void novaRegra() {
        // IxviNoCClassTribTela needs a group to link the rule to, so nothing opens without a
        // selected group row.
        if (jtb_ixvino.getSelectedRow() < 0) {
            new MsgTelaAtencao(null, "Selecione um grupo de tributação").setVisible(true);
            return;
        }
        IxviNoCClassTribTela tela = new IxviNoCClassTribTela(this);
        tela.setGupoTributacao(listaIxviNo.get(jtb_ixvino.getSelectedRow()));
        tela.setVisible(true);
        // Reloads the rules when setVisible returns, whether or not a rule was saved.
        carregaRegras();
    }

    private void verRegra() {
        if (jtb_regras.getSelectedRow() < 0) {
            new MsgTelaAtencao(null, "Selecione uma regra").setVisible(true);
            return;
        }
        IxviNoCClassTribTela tela = new IxviNoCClassTribTela(this);
        // A selected rule row implies a selected group, since carregaRegras empties the rules
        // whenever no group is selected; the group and the chosen rule are both passed in.
        tela.setGupoTributacao(listaIxviNo.get(jtb_ixvino.getSelectedRow()));
        tela.getGrupoTributacaocClassTrib(listaRegras.get(jtb_regras.getSelectedRow()));
        // Called after the rule is loaded and before the dialog is shown, to lock the fields so
        // the rule is only viewed.
        tela.controleCamposBloqueio();
        tela.setVisible(true);
    }

    private void inativarRegra() {
        try {
            if (jtb_regras.getSelectedRow() < 0) {
                new MsgTelaAtencao(null, "Selecione uma regra").setVisible(true);
                return;
            }
            IxviNoCClassTrib regra = listaRegras.get(jtb_regras.getSelectedRow());
            // Deactivation only runs when the user confirms in MsgTelaPergunta; declining leaves
            // the rule and the table as they are.
            if (new MsgTelaPergunta(null, true, "Deseja inativar a regra cClassTrib " + regra.getCclasstrib() + "?").pergunta()) {
                ixviNoDao.inativaGrupoTributacaocClassTrib(regra.getId());
                // Reloads the rule list after the change so listaRegras and the table reflect the
                // database again.
                carregaRegras();
            }
        } catch (Exception ex) {
            Logger.getLogger(IxviNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao inativar regra", ex, getClass(), "inativarRegra").setVisible(true);
        }
    }

    private JTextField jtf_pesquisa;
    private JTable jtb_ixvino;
    private JTable jtb_regras;
    private JButton jb_pesquisar;
    private JButton jb_novaRegra;
    private JButton jb_verRegra;
    private JButton jb_inativarRegra;
    private JButton jb_sair;
}
