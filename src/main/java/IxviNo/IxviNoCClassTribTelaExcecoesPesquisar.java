package IxviNo;

import Cst.CClassTrib;
import Cst.CstDao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.table.DefaultTableModel;

/**
 * Searches the cClassTrib exceptions (the articles CstDao.getListaCClassTribExcecoes matches) by
 * part of their name and picks one.
 */
public class IxviNoCClassTribTelaExcecoesPesquisar extends JDialog {

    private ArrayList<CClassTrib> listaExcecoes = new ArrayList<>();
    private CClassTrib cClassTrib = new CClassTrib();
    private boolean finalizado = false;

    public IxviNoCClassTribTelaExcecoesPesquisar(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jtf_pesquisa = new JTextField(30);
        jtb_excecoes = new JTable();
        jb_pesquisar = new JButton("Pesquisar");
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("EXCEÇÕES cClassTrib");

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
        jtb_excecoes.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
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

        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Nome:"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jtb_excecoes), BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(750, 400);
    }

    public void pesquisar() {
        try {
            listaExcecoes = new CstDao().getListaCClassTribExcecoes(jtf_pesquisa.getText().trim());
            DefaultTableModel model = new DefaultTableModel(new Object[]{"CST", "cClassTrib", "Nome", "Link"}, 0) {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            for (CClassTrib c : listaExcecoes) {
                model.addRow(new Object[]{c.getCst(), c.getCclasstrib(), c.getCclasstrib_nome(), c.getLink()});
            }
            jtb_excecoes.setModel(model);
        } catch (Exception ex) {
            Logger.getLogger(IxviNoCClassTribTelaExcecoesPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar exceções", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    private void selecionar() {
        if (jtb_excecoes.getSelectedRow() < 0) {
            new MsgTelaAtencao(null, "Selecione uma exceção").setVisible(true);
            return;
        }
        cClassTrib = listaExcecoes.get(jtb_excecoes.getSelectedRow());
        finalizado = true;
        dispose();
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public CClassTrib getCClassTrib() {
        return cClassTrib;
    }

    private JTextField jtf_pesquisa;
    private JTable jtb_excecoes;
    private JButton jb_pesquisar;
    private JButton jb_selecionar;
    private JButton jb_sair;
}
