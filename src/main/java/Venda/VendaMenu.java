/*
 * Shows a modal menu for the session's register. Callers are expected to call verificaCaixa before
 * abrir, because the buttons start enabled and only verificaCaixa matches them to the open or
 * closed state. Opening writes the session through CaixaDao and then inserts an AC movement.
 * Supply and withdrawal only insert a movement. Closing calls CaixaDao, refreshes the buttons and
 * prints the day's cash-flow report. Every movement is built by novoRecebimento from the session
 * company, register, user and server time.
 */
package Venda;

import Caixa.CaixaDao;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;

import Nfce.NfceImpressao;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import Relatorio.Caixa.RelatorioCaixa;
import Relatorio.Caixa.RelatorioCaixaTela;

import Tef.TefControle;
import Tef.TefObj;

import Util.Funcoes;

import java.awt.Font;
import java.awt.GridLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Register menu of the sale screen: opening with the starting cash (recebimento tipo AC), supply
 * (SU), withdrawal (SA), closing with the register report, the register reports screen and the
 * TEF administrative functions. The movements are written for the session's company, register
 * (configPdv id_caixa) and user, paid in cash (pagamento 1).
 */
public class VendaMenu extends JDialog {

    /**
     * isAberto is written only by verificaCaixa. tipo starts as "NF", is replaced by abrir and is
     * used only in the window title.
     */
    private final CaixaDao caixaDao = new CaixaDao();
    private final RecebimentoDao recebimentoDao = new RecebimentoDao();
    private boolean isAberto = false;
    private String tipo = "NF";

    public VendaMenu(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MENU DO CAIXA");
        // One column with as many rows as buttons. It must exist before the first botao call,
        // because botao adds each button to it.
        jPanel1 = new JPanel(new GridLayout(0, 1, 6, 6));
        jb_abrir = botao("ABRIR CAIXA");
        jb_suprimento = botao("SUPRIMENTO");
        jb_sangria = botao("SANGRIA");
        jb_fechar = botao("FECHAR CAIXA");
        jb_relatorio = botao("RELATÓRIOS DO CAIXA");
        JButton jb_tef = botao("FUNÇÕES TEF");
        // Checked once when the menu is built. The TEF button is enabled only when tef_ativar is
        // exactly "SIM", so a settings change needs a new menu.
        jb_tef.setEnabled("SIM".equals(CyroDor_2.getConfigPdv().getTef_ativar()));
        jb_tef.addActionListener(evt -> funcoesTef());
        jb_sair = botao("SAIR");
        jb_abrir.addActionListener(evt -> abrirCaixa());
        jb_suprimento.addActionListener(evt -> movimento("SU", "SUPRIMENTO"));
        jb_sangria.addActionListener(evt -> movimento("SA", "SANGRIA"));
        jb_fechar.addActionListener(evt -> fecharCaixa());
        jb_relatorio.addActionListener(evt -> new RelatorioCaixaTela().setVisible(true));
        jb_sair.addActionListener(evt -> dispose());
        getContentPane().add(jPanel1);
        // A fixed size is set instead of pack, so more buttons would have to share the same
        // 380-pixel height.
        setSize(360, 380);
    }

    /**
     * Buttons are added to the panel in call order, so the order of botao calls in initComponents
     * is the order on screen.
     */
    private JButton botao(String texto) {
        JButton b = new JButton(texto);
        b.setFont(new Font("Arial", Font.BOLD, 14));
        jPanel1.add(b);
        return b;
    }

    /**
     * Reads whether the session's register is open and enables the buttons that fit that state.
     */
    public void verificaCaixa() {
        // Looks up the state by session company id and configured register id. Suprimento, sangria
        // and fechar are enabled only when the register is open, and abrir only when it is closed.
        isAberto = caixaDao.isCaixaAberto(CyroDor_2.getEmpresaSistema().getId(), CyroDor_2.getConfigPdv().getId_caixa());
        jb_abrir.setEnabled(!isAberto);
        jb_suprimento.setEnabled(isAberto);
        jb_sangria.setEnabled(isAberto);
        jb_fechar.setEnabled(isAberto);
    }

    /**
     * Shows the menu for the given register type ("NF" non-fiscal). Blocks until it is closed.
     */
    public void abrir(String tipo) {
        this.tipo = tipo;
        setTitle("MENU DO CAIXA (" + tipo + ")");
        setVisible(true);
    }

    /**
     * Returns null when the user cancels or types something that is not a number, and callers then
     * stop quietly. Dots are dropped and the comma becomes the decimal point: "1.234,56" becomes
     * "1234,56", then "1234.56", then 1234.56. A dot typed as a decimal point is dropped as well,
     * so "12.5" is read as 125.
     */
    private Double pedirValor(String titulo) {
        String valor = JOptionPane.showInputDialog(this, "Valor (R$):", titulo, JOptionPane.QUESTION_MESSAGE);
        if (valor == null) {
            return null;
        }
        try {
            return Double.parseDouble(valor.trim().replace(".", "").replace(",", "."));
        } catch (NumberFormatException ex) {
            new MsgTelaAtencao(null, "Valor Inválido: " + valor).setVisible(true);
            return null;
        }
    }

    /**
     * Payment id 1 and both valor_original and valor set to the same amount. The timestamp comes
     * from the server clock through getDataHoraSrv, not from this machine.
     */
    private Recebimento_2 novoRecebimento(String tipoRecebimento, double valor, String referente) throws Exception {
        Recebimento_2 recebimento = new Recebimento_2();
        recebimento.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        recebimento.setId_caixa(CyroDor_2.getConfigPdv().getId_caixa());
        recebimento.setId_usuario(CyroDor_2.getUsuario().getId());
        recebimento.setId_pagamento(1);
        recebimento.setTipo(tipoRecebimento);
        recebimento.setValor_original(valor);
        recebimento.setValor(valor);
        recebimento.setReferente(referente);
        recebimento.setData_hora(Funcoes.getDataHoraSrv());
        return recebimento;
    }

    private void abrirCaixa() {
        try {
            Double valor = pedirValor("ABERTURA DE CAIXA");
            if (valor == null) {
                return;
            }
            // Zero is accepted as an opening amount; only a negative amount is refused.
            if (valor < 0) {
                new MsgTelaAtencao(null, "Valor de Abertura Inválido").setVisible(true);
                return;
            }
            Recebimento_2 recebimento = novoRecebimento("AC", valor, "ABERTURA DE CAIXA");
            // The session is opened before the AC movement is inserted, so if abreCaixa throws, no
            // movement is written. If inserir fails, the session is already open.
            caixaDao.abreCaixa(recebimento, CyroDor_2.getUsuario());
            recebimentoDao.inserir(recebimento);
            new MsgTelaOK(null, "Caixa Aberto\n" + Funcoes.formatoReal(valor)).setVisible(true);
            // Refreshes the buttons so supply, withdrawal and closing become available without
            // reopening the menu.
            verificaCaixa();
        } catch (Exception ex) {
            Logger.getLogger(VendaMenu.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Abrir Caixa", ex, this.getClass(), "abrirCaixa").setVisible(true);
        }
    }

    private void movimento(String tipoRecebimento, String titulo) {
        try {
            Double valor = pedirValor(titulo);
            if (valor == null) {
                return;
            }
            // Unlike opening, supply and withdrawal need an amount above zero.
            if (valor <= 0) {
                new MsgTelaAtencao(null, "Valor de " + titulo + " Inválido").setVisible(true);
                return;
            }
            // Cancelling this prompt does not abort the movement: the title is used as the
            // reference. Typed text is stored in upper case.
            String referente = JOptionPane.showInputDialog(this, "Referente:", titulo, JOptionPane.QUESTION_MESSAGE);
            recebimentoDao.inserir(novoRecebimento(tipoRecebimento, valor, referente == null ? titulo : referente.toUpperCase()));
            new MsgTelaOK(null, titulo + " Registrado\n" + Funcoes.formatoReal(valor)).setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(VendaMenu.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Registrar " + titulo, ex, this.getClass(), "movimento").setVisible(true);
        }
    }

    /**
     * Closes every open session of the register and shows the register report of today.
     */
    private void fecharCaixa() {
        try {
            // Nothing is closed unless the user answers yes.
            if (new MsgTelaPergunta(null, true, "Deseja Fechar o Caixa ?").pergunta()) {
                int id_caixa = CyroDor_2.getConfigPdv().getId_caixa();
                caixaDao.fechaCaixa(CyroDor_2.getEmpresaSistema().getId(), id_caixa);
                // The buttons are refreshed before the report, so they show the closed state even
                // if the report fails.
                verificaCaixa();
                // hoje is the date part before the first space of the server date-time, passed as
                // both the start and the end of the report range, with an empty last argument.
                String hoje = Funcoes.getDataHoraSrv().split(" ")[0];
                new RelatorioCaixa().fluxoCaixa(CyroDor_2.getEmpresaSistema().getId() + "", id_caixa + "", hoje, hoje, "");
            }
        } catch (Exception ex) {
            Logger.getLogger(VendaMenu.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Fechar Caixa", ex, this.getClass(), "fecharCaixa").setVisible(true);
        }
    }

    /**
     * The administrative functions of the TEF client program (reprint, cancellation, reports), for a
     * user holding PDV_TEF_ADM: its answer is shown, its receipt printed and the function confirmed,
     * or not confirmed when the receipt did not print.
     */
    private void funcoesTef() {
        // The permission is checked before any call to the TEF client, so a user without
        // PDV_TEF_ADM never starts an administrative function.
        if (!CyroDor_2.setPermissoes("PDV_TEF_ADM")) {
            new MsgTelaAtencao(null, "Você Não Tem Permissão Suficiente para Esta Operação").setVisible(true);
            return;
        }
        try {
            TefControle tefControle = new TefControle();
            // validaRetorno runs only when solicitaAdm returned true. If either is false, nothing
            // is printed, confirmed or left unconfirmed here.
            if (tefControle.solicitaAdm() && tefControle.validaRetorno()) {
                TefObj tefObj = tefControle.retornoTef();
                // The print result alone decides whether the function is confirmed or left
                // unconfirmed.
                if (new NfceImpressao().imprimirTEF(tefObj)) {
                    tefControle.confirmaAdm(tefObj);
                } else {
                    tefControle.naoConfirmaAdm(tefObj);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(VendaMenu.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro nas Funções TEF", ex, this.getClass(), "funcoesTef").setVisible(true);
        }
    }

    private JPanel jPanel1;
    private JButton jb_abrir;
    private JButton jb_suprimento;
    private JButton jb_sangria;
    private JButton jb_fechar;
    private JButton jb_relatorio;
    private JButton jb_sair;
}
