package IxviNo;

import Cst.CClassTribAnexo;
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
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Picks one of the anexos linked to an NCM. A double click or Selecionar closes the dialog with
 * the chosen row; Sair closes it with nothing chosen.
 */
public class IxviNoCClassTribTelaAnexoPesquisar extends JDialog {

    private ArrayList<CClassTribAnexo> listaAnexos = new ArrayList<>();
    private CClassTribAnexo cClassTribAnexo = new CClassTribAnexo();
    private boolean finalizado = false;

    public IxviNoCClassTribTelaAnexoPesquisar(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jl_ncm = new JLabel();
        jtb_anexos = new JTable();
        jb_selecionar = new JButton("Selecionar");
        jb_sair = new JButton("Sair");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANEXOS DO NCM");

        jtb_anexos.addMouseListener(new MouseAdapter() {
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

        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_selecionar);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jl_ncm, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jtb_anexos), BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(700, 350);
    }

    public void pesquisarNcm(String ncm) {
        try {
            jl_ncm.setText(" NCM: " + ncm);
            listaAnexos = new CstDao().getListaCClassTribAnexoPorNcm(ncm);
            DefaultTableModel model = new DefaultTableModel(new Object[]{"Anexo", "Artigo", "Regra", "Descrição", "cClassTrib"}, 0) {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            for (CClassTribAnexo anexo : listaAnexos) {
                model.addRow(new Object[]{anexo.getAnexo(), anexo.getArtigo(), anexo.getRegra_rtc(), anexo.getDescricao(),
                    anexo.getcClassTrib() == null ? "" : anexo.getcClassTrib().getCclasstrib()});
            }
            jtb_anexos.setModel(model);
        } catch (Exception ex) {
            Logger.getLogger(IxviNoCClassTribTelaAnexoPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar anexos", ex, getClass(), "pesquisarNcm").setVisible(true);
        }
    }

    private void selecionar() {
        if (jtb_anexos.getSelectedRow() < 0) {
            new MsgTelaAtencao(null, "Selecione um anexo").setVisible(true);
            return;
        }
        cClassTribAnexo = listaAnexos.get(jtb_anexos.getSelectedRow());
        finalizado = true;
        dispose();
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public CClassTribAnexo getCClassTribAnexo() {
        return cClassTribAnexo;
    }

    private JLabel jl_ncm;
    private JTable jtb_anexos;
    private JButton jb_selecionar;
    private JButton jb_sair;
}
