/*
 * Prints a return receipt on the printer configured for this point of sale. imprimir picks a
 * branch by printer model name. Three models have a builder that loads the return header and its
 * operator, assembles a fixed-width text receipt, sends it to the configured port and cuts the
 * paper. Each builder reports true on success and false after logging any exception and showing it
 * in a modal dialog. The last loaded return and user are kept in fields.
 */
package Devolucao;

import Empresa.Empresa_2;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DevolucaoImpressao {

    private DevolucaoDao devolucaoDao = new DevolucaoDao();
    private UsuarioDao usuarioDao = new UsuarioDao();

    /**
     * Overwritten by each print attempt with the return being printed and the user who recorded
     * it.
     */
    private Devolucao_2 devolucao = null;
    private Usuario_2 usuario = null;

    /**
     * Company, printer model and port are read once when this object is built. A configuration
     * change made later is not seen by this instance, and modelo must be non-null for imprimir to
     * work.
     */
    private Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
    private String modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
    private String porta = CyroDor_2.getConfigPdv().getImpressora_porta();

    /**
     * Compares the model name case-insensitively. Only "Epson TM-20", "Daruma DR700L" and "Elgin
     * 9" actually print. "BEMA MP-2500 TH" returns true without printing, and every other name,
     * including an empty or blank one, returns false.
     */
    public boolean imprimir(int id_devolucao) {

        if (modelo.equalsIgnoreCase("Jato de Tinta")) {
            return false;
        }
        if (modelo.equalsIgnoreCase("Matricial")) {
            return false;
        }
        if (modelo.equalsIgnoreCase("Daruma_DS300_DS348")) {
            return false;
        }
        if (modelo.equalsIgnoreCase("Epson TM-T81")) {
            return false;
        }

        if (modelo.equalsIgnoreCase("Mecaf-Compact")) {
            return false;
        }
        if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
            return true;
        }
        if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
            return false;
        }
        if (modelo.equalsIgnoreCase("Epson TM-20")) {
            return impressaoEpsonT20(id_devolucao);
        }
        if (modelo.equalsIgnoreCase("Daruma DR700L")) {
            return impressaoBemaDR700(id_devolucao);
        }
        if (modelo.equalsIgnoreCase("Elgin 9")) {
            return impressaoElgin9(id_devolucao);
        }
        if (modelo.equalsIgnoreCase("")) {
            return false;
        }
        if (modelo.trim().equalsIgnoreCase("")) {
            return false;
        }
        return false;
    }

    /**
     * Loads the return and its operator, builds the receipt and prints it. A failure at any step,
     * whether in the database reads, opening the port or printing, lands in the catch block, so
     * the cut is skipped and false is returned.
     */
    private boolean impressaoEpsonT20(int id_devolucao) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String cupom = "";
            devolucao = devolucaoDao.getDevolucao(id_devolucao);
            // The operator shown on the receipt is looked up from the user id stored on the
            // return, not from the logged-in user.
            usuario = usuarioDao.getUsuario(devolucao.getId_usuario());

            cupom += ("================================================" + "\n");
            cupom += ("             COMPROVANTE DE DEVOLUCAO           " + "\n");
            cupom += ("================================================" + "\n");
            // Company lines are centred in 48 columns, while the detail lines below are
            // left-aligned in 47. The CLIENTE line prints the return's descricao field.
            cupom += (Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + "-" + empresa.getBairro(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n");
            cupom += ("-------------------------------------------" + "\n");
            cupom += (Funcoes.algLeft("COD. VENDA:" + devolucao.getId_venda(), 47) + "\n");
            cupom += (Funcoes.algLeft("DATA/HORA: " + Funcoes.formataDataHoraBrasil(devolucao.getData_hora()), 47) + "\n");
            cupom += (Funcoes.algLeft("CLIENTE:   " + devolucao.getDescricao(), 47) + "\n");
            // The total is formatted with Funcoes.formatoReal, so its appearance depends on that
            // helper.
            cupom += (Funcoes.algLeft("VALOR:     " + Funcoes.formatoReal(devolucao.getTotal()), 47) + "\n");
            cupom += (Funcoes.algLeft("OPERADOR:  " + usuario.getLogin(), 47) + "\n");
            cupom += ("------------------------------------------------" + "\n");
            // The footer is centred in 47 columns with no trailing newline, so the text ends right
            // before the cut command.
            cupom += (Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47));

            print.imprimir(cupom);
            // The cut runs only after imprimir returned without exception.
            print.acionaGuilhotina();
            return true;

        } catch (Exception ex) {
            Logger.getLogger(DevolucaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não Foi Possivel Imprimir\n", ex, getClass(), "impressaoEpsonT20").setVisible(true);
        }
        return false;
    }

    private boolean impressaoBema2500(int id_devolucao) {

        return true;
    }

    private boolean impressaoBema4200(int id_devolucao) {

        return true;
    }

    /**
     * Produces the same receipt as impressaoEpsonT20 and is chosen for the model "Daruma DR700L".
     * Only the cut command differs, so a layout change must be repeated in all three builders.
     */
    private boolean impressaoBemaDR700(int id_devolucao) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String cupom = "";
            devolucao = devolucaoDao.getDevolucao(id_devolucao);
            usuario = usuarioDao.getUsuario(devolucao.getId_usuario());

            cupom += ("================================================" + "\n");
            cupom += ("             COMPROVANTE DE DEVOLUCAO           " + "\n");
            cupom += ("================================================" + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + "-" + empresa.getBairro(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n");
            cupom += ("-------------------------------------------" + "\n");
            cupom += (Funcoes.algLeft("COD. VENDA:" + devolucao.getId_venda(), 47) + "\n");
            cupom += (Funcoes.algLeft("DATA/HORA: " + Funcoes.formataDataHoraBrasil(devolucao.getData_hora()), 47) + "\n");
            cupom += (Funcoes.algLeft("CLIENTE:   " + devolucao.getDescricao(), 47) + "\n");
            cupom += (Funcoes.algLeft("VALOR:     " + Funcoes.formatoReal(devolucao.getTotal()), 47) + "\n");
            cupom += (Funcoes.algLeft("OPERADOR:  " + usuario.getLogin(), 47) + "\n");
            cupom += ("------------------------------------------------" + "\n");
            cupom += (Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47));

            print.imprimir(cupom);
            // Uses the DR700-specific cut instead of the generic acionaGuilhotina.
            print.acionaGuilhotinaDR700();
            return true;

        } catch (Exception ex) {
            Logger.getLogger(DevolucaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não Foi Possivel Imprimir\n", ex, getClass(), "impressaoEpsonT20").setVisible(true);
        }
        return false;
    }

    /**
     * Selected for "Elgin 9". It builds the same receipt text as the other two builders but uses
     * the Elgin cut command.
     */
    private boolean impressaoElgin9(int id_devolucao) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String cupom = "";
            devolucao = devolucaoDao.getDevolucao(id_devolucao);
            usuario = usuarioDao.getUsuario(devolucao.getId_usuario());

            cupom += ("================================================" + "\n");
            cupom += ("             COMPROVANTE DE DEVOLUCAO           " + "\n");
            cupom += ("================================================" + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + "-" + empresa.getBairro(), 48) + "\n");
            cupom += (Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n");
            cupom += ("-------------------------------------------" + "\n");
            cupom += (Funcoes.algLeft("COD. VENDA:" + devolucao.getId_venda(), 47) + "\n");
            cupom += (Funcoes.algLeft("DATA/HORA: " + Funcoes.formataDataHoraBrasil(devolucao.getData_hora()), 47) + "\n");
            cupom += (Funcoes.algLeft("CLIENTE:   " + devolucao.getDescricao(), 47) + "\n");
            cupom += (Funcoes.algLeft("VALOR:     " + Funcoes.formatoReal(devolucao.getTotal()), 47) + "\n");
            cupom += (Funcoes.algLeft("OPERADOR:  " + usuario.getLogin(), 47) + "\n");
            cupom += ("------------------------------------------------" + "\n");
            // Unlike the other two builders, this one adds a newline after the footer, so the last
            // line is terminated before acionaGuilhotinaElgin runs.
            cupom += (Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47)) + "\n";

            print.imprimir(cupom);
            // The Elgin-specific cut follows the print; an exception in either step returns false.
            print.acionaGuilhotinaElgin();
            return true;

        } catch (Exception ex) {
            Logger.getLogger(DevolucaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não Foi Possivel Imprimir\n", ex, getClass(), "impressaoEpsonT20").setVisible(true);
        }
        return false;
    }
}
