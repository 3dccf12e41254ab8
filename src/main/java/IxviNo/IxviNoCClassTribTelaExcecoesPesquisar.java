/*
 * Adds a name filter to the shared pick-one dialog: pressing Enter in the field or clicking
 * Pesquisar runs pesquisar, which reloads lista from CstDao and redraws the table. The caller
 * shows the dialog, then checks isFinalizado before using getCClassTrib.
 */
package IxviNo;

import Cst.CClassTrib;
import Cst.CstDao;

import Mensagens.MsgTelaErro;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Searches the cClassTrib exceptions (the articles CstDao.getListaCClassTribExcecoes matches) by
 * part of their name and picks one.
 */
public class IxviNoCClassTribTelaExcecoesPesquisar extends IxviNoCClassTribTelaPesquisar<CClassTrib> {

    public IxviNoCClassTribTelaExcecoesPesquisar(Frame parent) {
        super(parent, "EXCEÇÕES cClassTrib", new CClassTrib(), "Selecione uma exceção", 750, 400);
        jtf_pesquisa = new JTextField(30);
        jb_pesquisar = new JButton("Pesquisar");

        jtf_pesquisa.setName("pesquisa");
        // Enter in the text field fires its ActionListener, so it searches just like the button.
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

        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.add(new JLabel("Nome:"));
        topo.add(jtf_pesquisa);
        topo.add(jb_pesquisar);
        getContentPane().add(topo, BorderLayout.NORTH);
    }

    public void pesquisar() {
        try {
            // The text is trimmed before the query, so leading or trailing blanks do not change
            // the match; an empty field is passed as an empty string and the DAO decides what that
            // returns.
            lista = new CstDao().getListaCClassTribExcecoes(jtf_pesquisa.getText().trim());
            mostraLista(new Object[]{"CST", "cClassTrib", "Nome", "Link"},
                    c -> new Object[]{c.getCst(), c.getCclasstrib(), c.getCclasstrib_nome(), c.getLink()});
        } catch (Exception ex) {
            // On failure the error is logged and shown, and lista and the table keep the previous
            // results, because lista is only replaced when the query returns.
            Logger.getLogger(IxviNoCClassTribTelaExcecoesPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar exceções", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    /**
     * Returns the empty CClassTrib from the constructor until a row is picked with Selecionar or a
     * double click.
     */
    public CClassTrib getCClassTrib() {
        return selecionado;
    }

    private JTextField jtf_pesquisa;
    private JButton jb_pesquisar;
}
