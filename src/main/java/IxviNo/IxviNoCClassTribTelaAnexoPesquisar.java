/*
 * Fills the shared pick-one dialog with the anexos CstDao returns for one NCM and adds a label
 * naming that NCM at the top; a caller builds it, calls pesquisarNcm, shows it, then reads
 * isFinalizado and getCClassTribAnexo.
 */
package IxviNo;

import Cst.CClassTribAnexo;
import Cst.CstDao;

import Mensagens.MsgTelaErro;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

/**
 * Picks one of the anexos linked to an NCM. A double click or Selecionar closes the dialog with
 * the chosen row; Sair closes it with nothing chosen.
 */
public class IxviNoCClassTribTelaAnexoPesquisar extends IxviNoCClassTribTelaPesquisar<CClassTribAnexo> {

    public IxviNoCClassTribTelaAnexoPesquisar(Frame parent) {
        super(parent, "ANEXOS DO NCM", new CClassTribAnexo(), "Selecione um anexo", 700, 350);
        jl_ncm = new JLabel();
        getContentPane().add(jl_ncm, BorderLayout.NORTH);
    }

    public void pesquisarNcm(String ncm) {
        try {
            jl_ncm.setText(" NCM: " + ncm);
            // lista must be replaced before mostraLista, because the base class maps the chosen
            // table row back to lista by index.
            lista = new CstDao().getListaCClassTribAnexoPorNcm(ncm);
            // An anexo with no cClassTrib shows an empty cell instead of failing on null.
            mostraLista(new Object[]{"Anexo", "Artigo", "Regra", "Descrição", "cClassTrib"},
                    anexo -> new Object[]{anexo.getAnexo(), anexo.getArtigo(), anexo.getRegra_rtc(), anexo.getDescricao(),
                        anexo.getcClassTrib() == null ? "" : anexo.getcClassTrib().getCclasstrib()});
        } catch (Exception ex) {
            Logger.getLogger(IxviNoCClassTribTelaAnexoPesquisar.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar anexos", ex, getClass(), "pesquisarNcm").setVisible(true);
        }
    }

    /**
     * Until a row is chosen this is the empty CClassTribAnexo given to the constructor.
     */
    public CClassTribAnexo getCClassTribAnexo() {
        return selecionado;
    }

    private JLabel jl_ncm;
}
