/*
 * Shows the receivable accounts of types FV and FD in a table and runs every action on them:
 * search, receive, edit, view, cancel, reverse a payment, duplicate into installments, and print
 * listings, receipts, promissory notes, boletos, carnês and mercantile duplicates. carregaTabela
 * fills jTable1 and the field lista together, so row i of the table is always lista.get(i), and
 * every handler and renderer depends on that alignment. Most actions use the rows whose Sel
 * checkbox is ticked; alter, view and reverse use the single highlighted row instead. pesquisar
 * builds an SQL condition into sqlPesquisas, which carregaTabela and imprimir hand to their
 * helpers; an empty string means the default company listing. The duplicate and reversal dialogs
 * keep their working account in receberTemp while they are open.
 */
package Receber;

import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import TalbeVex.TalbeVexDao;
import TalbeVex.TalbeVex_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import PlanoContas.PlanoContasDao;
import PlanoContas.PlanoContas_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;
import java.awt.Color;
import java.awt.Component;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import Mensagens.MsgTelaPergunta;
import Util.JanelaControle;
import java.awt.EventQueue;
import Boleto.BoletoTela;
import DalvoFen.CarneTela;
import Mensagens.MsgTelaOK;

/*
 * Accounts receivable form: the search panel, the dialogs for promissory notes,
 * receipts, duplication and reversals, and the main table with its toolbar.
 */
public class ReceberTela extends javax.swing.JFrame {

    /**
     * The DAO for receivable records. carregaTabela loads lists from it, excluir cancels through
     * it and estornarRecebimento reverses through it. The duplicate dialog uses it both to insert
     * installments and to compute their due dates.
     */
    private ReceberDao receberDao;
    private PlanoContasDao planoContasDao;
    private PagamentoDao pagamentoDao;
    private TalbeVexDao talbeVexDao; 
    /**
     * Reads the payments of one account for the reversal dialog; carregarTabelaRecebimento is its
     * only caller here.
     */
    private RecebimentoDao recebimentoDao;
    /**
     * Supplies the user list for the two user filter combos and, in carregarTabelaRecebimento, the
     * login shown beside each payment.
     */
    private UsuarioDao usuarioDao;
    /**
     * Records behind jTable1. Row i of the table is built from lista.get(i) and the table has no
     * sorter, so handlers and renderers map a row index straight to this list. Anything that adds,
     * removes or reorders table rows has to keep the two aligned.
     */
    private ArrayList<Receber_2> lista;
    /**
     * Installments built in the duplicate dialog, kept in the same order as the rows of jTable2 so
     * the Delete key removes the same index from both; duplicarSalvar inserts them in this order.
     */
    private ArrayList<Receber_2> listaDuplicar;
    /**
     * Rebuilt from scratch by every getListaReceberSel call. Callers use the returned list, so
     * this field only holds the latest snapshot of checked records.
     */
    private ArrayList<Receber_2> listaSel;
    private ArrayList<PlanoContas_2> listaPlanoDeContas;
    private ArrayList<TalbeVex_2> listaTalbeVex;
    private ArrayList<Usuario_2> listaUsuario;
    /**
     * Payments of receberTemp in the same order as the rows of jtb_recebimentos, so the
     * highlighted row of that table indexes this list directly.
     */
    private ArrayList<Recebimento_2> listaRecebimentos;
    /**
     * Maps a checkbox's position in jList3 to the id of its payment method. addFormaPagamento
     * fills it in list order and pesquisar reads it; for example, position 1 holds the id of the
     * second payment method loaded.
     */
    private TreeMap<Integer, Integer> mapaFormaPagamento;
    private DefaultTableModel modelo;
    private DefaultTableModel modeloDuplicar;
    private DefaultTableModel modeloRecebimentos;
    private Cliente_2 cliente;
    /**
     * The account the duplicate or reversal dialog works on. It is set right before the modal
     * dialog opens, and the dialog's buttons read it while it is showing, so nothing else may
     * replace it in that time.
     */
    private Receber_2 receberTemp;
    /**
     * The payment picked in the reversal dialog; set only inside estornarRecebimento.
     */
    private Recebimento_2 recebimentoTemp;
    /**
     * SQL condition and ordering built by pesquisar. When it is empty, carregaTabela asks for the
     * default company list and imprimir prints its own default selection. atualizar clears it and
     * pesquisar overwrites it. Because it stays set, every reload after receiving, editing,
     * cancelling or duplicating repeats the last search.
     */
    private String sqlPesquisas;
    /**
     * One printing helper shared by the listing, receipt, promissory note and mercantile duplicate
     * actions; visualizarSaida creates its own instance instead.
     */
    private ReceberImpressao receberImpressao;
    /**
     * Value the next click on the Sel header writes into every checkbox. It starts true and flips
     * after each click, so clicks alternate between tick-all and untick-all, whatever ticks were
     * changed by hand in between.
     */
    boolean isSelTodos;
    private JButton jButton1;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton2;
    private JButton jb_duplicarSair;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JList jList3;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JTable jTable1;
    private JTable jTable2;
    private JButton jb_alterar;
    private JButton jb_atualizar;
    private JButton jb_atualizar1;
    private JButton jb_baixar;
    private JButton jb_duplicar;
    private JButton jb_estonar;
    private JButton jb_excluir;
    private JButton jb_extornar;
    private JButton jb_imprimir;
    private JButton jb_novo;
    private JButton jb_novo1;
    private JButton jb_pesquisar;
    private JButton jb_pesquisar1;
    private JButton jb_pesquisar2;
    private JButton jb_pesquisar3;
    private JButton jb_recibo;
    private JButton jb_sair;
    private JButton jb_visualizar;
    private JComboBox jcb_duplcarFormaVencimento;
    private JComboBox jcb_pesquisaTalbeVex;
    private JComboBox jcb_pesquisaOperador;
    private JComboBox jcb_pesquisaPlanoContas;
    private JCheckBox jcb_pesquisaStatusCA;
    private JCheckBox jcb_pesquisaStatusCR;
    private JComboBox jcb_pesquisaUsuario;
    private JCheckBox jcb_pesquisarMarcarTodos;
    private JDialog jd_duplicar;
    private JDialog jd_notaPromissoaria;
    /**
     * The search window is a JFrame, not a modal dialog, so showing it does not block.
     * tela_pesquisas returns at once, and the search only runs when its Pesquisar button or an
     * Enter key in one of its code fields calls pesquisar.
     */
    private JFrame jd_pesquisar;
    private JDialog jd_recebimentoEstornos;
    private JDialog jd_recibo;
    private JLabel jlb_totalAReceber;
    private JLabel jlb_totalOriginal;
    private JLabel jlb_totalRecebido;
    private JLabel jlb_totalRecebido1;
    private JLabel jlb_totalSelecionado;
    private JLabel jlb_totalVencida;
    private JLabel jln_numero_registros;
    private JPanel jpainelfp;
    private JTable jtb_recebimentos;
    private JFormattedTextField jtf_duplicarDataVencimento;
    private CampoTexto jtf_duplicarIntervaloDias;
    private CampoTexto jtf_duplicarQtdeParcela;
    private CampoValorNumerico jtf_duplicarValorPagar;
    private JTextArea jtf_notaPromissoriaObs;
    private CampoTexto jtf_pesquisarCliente;
    private CampoTexto jtf_pesquisarCodFinanceiro;
    private CampoTexto jtf_pesquisarCodVenda;
    private JFormattedTextField jtf_pesquisarDataLancamentoFinal;
    private JFormattedTextField jtf_pesquisarDataLancamentoInicial;
    private JFormattedTextField jtf_pesquisarDataRecebimentoFinal;
    private JFormattedTextField jtf_pesquisarDataRecebimentoInicial;
    private JFormattedTextField jtf_pesquisarDataVencimentoFinal;
    private JFormattedTextField jtf_pesquisarDataVencimentoInicial;
    private CampoTexto jtf_pesquisarNumeroBoleto;
    private CampoTexto jtf_pesquisarNumeroCheque;
    private CampoTexto jtf_pesquisarNumeroDOC;
    private CampoTexto jtf_pesquisarObs;
    private JTextArea jtf_reciboObs;
    // Fim de declaração de variáveis do formulário

    public ReceberTela() {
        // The DAOs and the printing helper are created before initComponents and atualizar, which
        // use them during the first load.
        receberDao = receberDao = new ReceberDao();
        planoContasDao = new PlanoContasDao();
        pagamentoDao = new PagamentoDao();
        talbeVexDao  = new TalbeVexDao();
        recebimentoDao = new RecebimentoDao();
        usuarioDao = new UsuarioDao();
        modelo = null;
        modeloDuplicar = null;
        modeloRecebimentos = null;
        cliente = null;
        receberTemp = null;
        recebimentoTemp = null;
        sqlPesquisas = "";
        receberImpressao = new ReceberImpressao();
        isSelTodos = true;
        // Builds every widget; the table models fetched below only exist after this call.
        initComponents();
        this.setExtendedState(ReceberTela.MAXIMIZED_BOTH);
        this.setTitle("CONTAS RECEBER/RECEBIDAS" + CyroDor_2.getTitulo());
        // modelo must be set before atualizar, because carregaTabela clears it and fills it.
        modelo = (DefaultTableModel) jTable1.getModel();
        modeloRecebimentos = (DefaultTableModel) jtb_recebimentos.getModel();
        // The map has to exist before addFormaPagamento fills it. The first atualizar runs before
        // it is filled, which works because an empty sqlPesquisas never reaches the payment
        // filter.
        mapaFormaPagamento = new TreeMap<Integer, Integer>();
        // The first load uses the empty sqlPesquisas, so the table opens with the default company
        // listing rather than a search.
        atualizar();
        // jList3 holds JCheckBox objects; without this renderer each item would be painted as its
        // toString text.
        jList3.setCellRenderer(new CheckBoxCellRenderer());
        jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The combos and the payment list are filled after the first load. pesquisar needs them,
        // but the default load does not.
        addFormaPagamento();
        addTalbeVex();
        addPlanoContas();
        addUsuario();
        // Columns 1 to 10 get the colouring renderer; column 0 keeps the checkbox renderer the
        // table picks for its Boolean column class. Each column gets its own instance, which
        // matters because the renderer changes its own alignment for columns 1 and 2.
        jTable1.getColumnModel().getColumn(1).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(2).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(3).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(4).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(6).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(7).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(8).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(9).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(10).setCellRenderer(new receberCellRenderer());
        // Runs after initComponents so the buttons exist. Permissions only enable or disable
        // buttons; the actions behind them do not check again.
        controleTeclas();
        // Clicks on the Sel header toggle every checkbox; see getTableHeaderEvento.
        jTable1.getTableHeader().addMouseListener(new ReceberTela.getTableHeaderEvento());
    }

    private void pesquisarCliente() {
        // Opens the client picker with status "T" and client registration enabled; isFinalizado is
        // read after exibirTela returns, to learn whether a client was chosen.
        ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa(null);
        clienteTelaPesquisa.setStatusCliente("T");
        clienteTelaPesquisa.setAtivaDesativaCadCliente(true);
        clienteTelaPesquisa.exibirTela();
        if (clienteTelaPesquisa.isFinalizado()) {
            // Stores the choice in cliente, which pesquisar reads for the client filter. The field
            // shows "id-name", for example "15-" followed by the name for client 15. Cancelling
            // leaves both the previous cliente and the text unchanged.
            cliente = clienteTelaPesquisa.getCliente();
            jtf_pesquisarCliente.setText(cliente.getId() + "-" + cliente.getNome());
        }
    }

    private void tela_baixar() {
        String msg = "";
        boolean val = true;
        // First pass: stops at the first checked row whose record has status CR, highlights that
        // row and sets the message. Column 0 holds a Boolean in every row because carregaTabela
        // writes false and the Boolean editor writes only booleans, so the unboxing cast receives
        // a value.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            boolean f = (boolean) jTable1.getValueAt(i, 0);
            if (f) {
                // The checked row index reads lista directly, relying on the row-to-lista
                // alignment.
                String status = lista.get(i).getStatus();
                if (status.equals("CR")) {
                    val = false;
                    jTable1.setRowSelectionInterval(i, i);
                    msg += "Existe uma conta já recebida";
                    break;
                }
            }
        }
        // This check runs after the first pass and replaces its message, so with nothing checked
        // the user sees only "Selecione pelo menos uma conta". With a CR row checked, val is
        // already false and the CR message stands.
        if (getNumeroSel() == 0) {
            val = false;
            msg = "Selecione pelo menos uma conta";
        }

        if (val) {
            // Second pass collects the checked records in table order and hands them to
            // RecebimentoTela; the list is set before setValorInicial and before the window is
            // shown.
            ArrayList<Receber_2> listaReceber = new ArrayList<>();
            RecebimentoTela recebimentoTela = new RecebimentoTela(null);
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                boolean f = (boolean) jTable1.getValueAt(i, 0);
                if (f) {
                    listaReceber.add(lista.get(i));
                }
            }
            recebimentoTela.setLista(listaReceber);
            recebimentoTela.setValorInicial();
            recebimentoTela.setVisible(true);
            // The table reloads only when the receipt screen reports it finished. The reload
            // repeats any active search and unticks every row.
            if (recebimentoTela.isFinalizado()) {
                carregaTabela();
            }

        } else {
            new MsgTelaAtencao(null, msg).setVisible(true);
        }

    }

    private void tela_pesquisas() {
        jd_pesquisar.setTitle("Pesq. FV/FD");
        jd_pesquisar.setSize(880, 538);
        jd_pesquisar.setLocationRelativeTo(null);
        // Every filter is reset each time the window opens, so a search never reuses old criteria
        // unnoticed. pesquisar treats a date as set only when its text differs from the blank mask
        // "  /  /    ".
        jtf_pesquisarDataVencimentoInicial.setText(null);
        jtf_pesquisarDataLancamentoInicial.setText(null);
        jtf_pesquisarDataVencimentoFinal.setText(null);
        jtf_pesquisarDataLancamentoFinal.setText(null);
        jtf_pesquisarDataRecebimentoFinal.setText(null);
        jtf_pesquisarDataRecebimentoInicial.setText(null);

        // Both status boxes start ticked, so the default search covers CA (to receive) and CR
        // (received) records.
        jcb_pesquisaStatusCA.setSelected(true);
        jcb_pesquisaStatusCR.setSelected(true);
        // setSelected does not fire the box's action listener, so maracarTodos does not run here
        // and the payment checkboxes in jList3 keep the state the previous search left them in.
        jcb_pesquisarMarcarTodos.setSelected(true);
        jtf_pesquisarCliente.setText("");
        jtf_pesquisarCodFinanceiro.setText("");
        jtf_pesquisarCodVenda.setText("");
        jtf_pesquisarNumeroDOC.setText("");
        jtf_pesquisarNumeroBoleto.setText("");
        jtf_pesquisarNumeroCheque.setText("");
        jcb_pesquisaTalbeVex.setSelectedIndex(0);
        jcb_pesquisaPlanoContas.setSelectedIndex(0);
        jcb_pesquisaUsuario.setSelectedIndex(0);
        jcb_pesquisaOperador.setSelectedIndex(0);
        
        // Shown without blocking. setExtendedState afterwards brings the window back to its normal
        // size if it had been minimised.
        jd_pesquisar.setVisible(true);
        jd_pesquisar.setExtendedState(JFrame.NORMAL);

    }

    private void tela_novo() {
        // The details window gets this frame as owner. isFinalizado is read after setVisible
        // returns, and only a finished edit reloads the table.
        ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
        receberDetalhes.setVisible(true);
        if (receberDetalhes.isFinalizado()) {
            carregaTabela();
        }
    }

    private void tela_alterar() {
        // Alter works on the highlighted row, not on the Sel checkboxes, so ticking boxes alone is
        // not enough. carregaTabela highlights row 0 after each non-empty load, so a row is
        // usually highlighted, and the single-selection table means one account at a time.
        if (jTable1.getSelectedRowCount() == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
        } else {
            ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
            // The record is taken from lista at the highlighted index, so the details window edits
            // the object the table row was built from.
            receberDetalhes.setReceber(lista.get(jTable1.getSelectedRow()));
            receberDetalhes.setVisible(true);
            if (receberDetalhes.isFinalizado()) {
                carregaTabela();
            }
        }
    }

    private void tela_visualizar() {
        // Reached from a double click on a row, so a row is highlighted. setVisualizar is applied
        // before the window is shown, and the table is not reloaded afterwards.
        ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
        receberDetalhes.setReceber(lista.get(jTable1.getSelectedRow()));
        receberDetalhes.setVisualizar();
        receberDetalhes.setVisible(true);
    }

    private void tela_duplicar() {
        try {

            // Duplication needs exactly one checked account, and that checked account is the one
            // duplicated.
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
            } else if (getNumeroSel() > 1) {
                new MsgTelaAtencao(this, "Existe mais de uma conta selecionada").setVisible(true);
            } else if (!isTemClientFinalSel()) {
                // isTemClientFinalSel returns false when a checked account has a client id of 2 or
                // less; such an account is refused with the final-customer message before anything
                // else is read.
                new MsgTelaAtencao(this, "Não é possivel duplicar conta de cliente final").setVisible(true);
            } else {
                // With exactly one checked row, the first element of the checked list is the
                // account to duplicate.
                receberTemp = getListaReceberSel().get(0);
                // Only an account whose installment text is exactly "1/1" is accepted.
                // duplicarSalvar later renumbers the original as "1/n", so the same account cannot
                // be duplicated a second time.
                if (!receberTemp.getParcela().equals("1/1")) {
                    new MsgTelaAtencao(this, "Conta inválida para duplicar (" + receberTemp.getParcela() + ")").setVisible(true);
                } else {
                    // A new list and an emptied jTable2 keep rows from an earlier session out of
                    // duplicarSalvar.
                    listaDuplicar = new ArrayList<>();
                    modeloDuplicar = (DefaultTableModel) jTable2.getModel();
                    modeloDuplicar.setNumRows(0);
                    jd_duplicar.setSize(700, 420);
                    jd_duplicar.setLocationRelativeTo(null);
                    jd_duplicar.setModal(true);
                    // Defaults for each session: Intervalo mode, a 30-day interval, the original's
                    // value, and a first due date 30 days after the original's due date. The
                    // interval text is then set to 30 explicitly, matching what the combo handler
                    // does for Intervalo.
                    jcb_duplcarFormaVencimento.setSelectedIndex(0);
                    jtf_duplicarIntervaloDias.setText("30");
                    jtf_duplicarValorPagar.setText(receberTemp.getValor_original());
                    // The date is shown in the display format; duplicarAdd converts it back each
                    // time it builds an installment.
                    jtf_duplicarDataVencimento.setText(Funcoes.formataDataBrasil(Funcoes.getSomaDataDias(receberTemp.getVencimento(), 30)));
                    // Modal, so this call blocks while Add, Salvar and Sair run, and receberTemp
                    // stays fixed until Sair or Salvar disposes the dialog.
                    jd_duplicar.setVisible(true);

                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro exibir tela", ex, getClass(), "tela_duplicar").setVisible(true);
        }
    }

    private void tela_notaPromissoaria() {
        // Reuses the same modal dialog each time. The observation text is not cleared, so the last
        // text typed shows again. Its Visualizar button calls notaPromissoaria.
        jd_notaPromissoaria.setSize(548, 205);
        jd_notaPromissoaria.setModal(true);
        jd_notaPromissoaria.setLocationRelativeTo(null);
        jd_notaPromissoaria.setVisible(true);
    }

    private void tela_recibo() {
        // Same reuse as the promissory-note dialog. Visualizar calls recibo, which reads the type
        // combo and the observation text.
        jd_recibo.setSize(550, 260);
        jd_recibo.setModal(true);
        jd_recibo.setLocationRelativeTo(null);
        jd_recibo.setVisible(true);
    }

    private void addFormaPagamento() {
        try {
            // Loads the payment methods meant for receivables. Each becomes a ticked checkbox, so
            // a search with the list untouched filters on every listed method.
            ArrayList<Pagamento_2> listaPagamentoReceber = pagamentoDao.getListaPagamentoReceber();
            List<JCheckBox> d = new ArrayList<>();
            int cont = 0;
            for (Pagamento_2 pagamento : listaPagamentoReceber) {
                JCheckBox f = new JCheckBox(pagamento.getNome());
                // cont is the checkbox's position in jList3; the map lets pesquisar turn ticked
                // positions back into ids. For example, methods with ids 4 and 9 give the entries
                // 0→4 and 1→9.
                mapaFormaPagamento.put(cont++, pagamento.getId());
                f.setSelected(true);
                d.add(f);
            }
            // setListData replaces the whole model with the checkbox objects; the mouse, key and
            // select-all handlers then toggle these very objects.
            jList3.setListData(d.toArray());
        } catch (Exception ex) {
            // If loading fails the list stays empty, so pesquisar adds no payment filter.
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add forma de pagamento", ex, getClass(), "addFormaPagamento").setVisible(true);
        }
    }

    // A click on the first column header toggles the selection of all accounts
    class getTableHeaderEvento extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent evt) {
            // The listener is added only to jTable1's header, so the source is always that header.
            JTableHeader h = (JTableHeader) evt.getSource();
            JTable table = h.getTable();

            TableColumnModel columnModel = table.getColumnModel();
            // Column reordering is off for jTable1, so view index 0 is always the Sel column.
            int vColIndex = columnModel.getColumnIndexAtX(evt.getX());
            table.convertColumnIndexToModel(vColIndex);

            // Toggles every checkbox and then refreshes the selected total, which setValueAt alone
            // does not update.
            if (vColIndex == 0) {
                setSelTodosReceber();
                totalSelecionado();
            }
        }
    }



private void addPlanoContas() {
        try {
            jcb_pesquisaPlanoContas.removeAllItems();
            jcb_pesquisaPlanoContas.addItem("Todos");
            // Only active entries of kind RECEITA are offered.
            listaPlanoDeContas = planoContasDao.getListaAtivo("RECEITA");
            for (PlanoContas_2 p : listaPlanoDeContas) {
                // Each item is the code passed through Funcoes.addEspacos, with one less than the
                // code's length as the second argument, followed by " - " and the name.
                jcb_pesquisaPlanoContas.addItem(Funcoes.addEspacos(p.getCodigo(), p.getCodigo().length() - 1, "E") + " - " + p.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add plano de ocntas", ex, this.getClass(), "addPlanoContas").setVisible(true);
        }
    }

    private void addTalbeVex() {
        try {
            jcb_pesquisaTalbeVex.removeAllItems();
            jcb_pesquisaTalbeVex.addItem("Todos");
            listaTalbeVex = talbeVexDao.getListaTalbeVexAtivo();
            for (TalbeVex_2 c : listaTalbeVex) {
                jcb_pesquisaTalbeVex.addItem(c.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add conta movimento\n", ex, this.getClass(), "addTalbeVex").setVisible(true);
        }
    }

    private void addUsuario() {
        try {
            // One list feeds both the Usuário and Operador combos, so the same index-minus-one
            // lookup in listaUsuario serves both filters. pesquisar writes one to r.id_usuario and
            // the other to r.id_operador.
            listaUsuario = usuarioDao.getListaUsuarioSistema();
            jcb_pesquisaUsuario.removeAllItems();
            jcb_pesquisaOperador.removeAllItems();
            jcb_pesquisaUsuario.addItem("Todos");
            jcb_pesquisaOperador.addItem("Todos");
            for (Usuario_2 e : listaUsuario) {
                jcb_pesquisaUsuario.addItem(e.getLogin());
                jcb_pesquisaOperador.addItem(e.getLogin());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Efetuar Pesquisa\n", ex, this.getClass(), "pesquisar").setVisible(true);
        }
    }

    private void controleTeclas() {
        // Each toolbar button is enabled by one permission key. Atualizar, Boleto, Carnê, N.
        // Promissória, Duplicata Merc. and Sair are not listed here and stay enabled for every
        // user.
        jb_novo.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_NOVO"));
        jb_baixar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_BAIXAR"));
        jb_alterar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_ALTERAR"));
        jb_excluir.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_EXCLUIR"));
        jb_imprimir.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_IMPRIMIR"));
        jb_recibo.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_RECIBO"));
        jb_pesquisar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_PESQUISAR"));
        jb_extornar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_EXTORNAR"));
        jb_duplicar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_DUPLICAR"));
        jb_visualizar.setEnabled(CyroDor_2.setPermissoes("RECEBER_RECEBIDAS_VISUALIZAR"));
    }

    private void setTotais() {
        double totalPrevisto = 0;
        double totalRecebido = 0;
        double totalAtrazo = 0;
        double totalVencendo = 0;
        double totalOriginal = 0;
        // Sums over every loaded record, not only checked ones. Worked case: A is CA with dias −2
        // and corrigido 100, B is CA with dias 0 and corrigido 50, C has a receipt date, valor_rec
        // 80 and original 75. Vencidos = 100, Vencendo = 50, A Receber = 150, Recebidos = 80,
        // Original = A's + B's originals + 75.
        for (Receber_2 r : lista) {
            if (r.getDias() < 0 && r.getStatus().equals("CA")) {
                totalAtrazo += r.getCorrigido();
            }
            if (r.getDias() == 0 && r.getStatus().equals("CA")) {
                totalVencendo += r.getCorrigido();
            }

            // Recebidos is driven by the receipt date, not the status, so any record that has a
            // data_rec adds its valor_rec.
            if (r.getData_rec() != null) {
                totalRecebido += r.getValor_rec();
            }

            if (r.getStatus().equals("CA")) {
                totalPrevisto += r.getCorrigido();
            }
            // Original adds every record, open or received.
            totalOriginal += r.getValor_original();
        }
        jlb_totalOriginal.setText(Funcoes.formatoReal(totalOriginal));
        jlb_totalAReceber.setText(Funcoes.formatoReal(totalPrevisto));
        jlb_totalRecebido.setText(Funcoes.formatoReal(totalRecebido));
        jlb_totalVencida.setText(Funcoes.formatoReal(totalAtrazo));
        // jlb_totalRecebido1 is the Vencendo figure, the open accounts due today, not a received
        // total.
        jlb_totalRecebido1.setText(Funcoes.formatoReal(totalVencendo));
        // The count comes from the table model, which has one row per lista element after a load.
        jln_numero_registros.setText(modelo.getRowCount() + "");
    }
    
    private void totalSelecionado() {
        double totalSel = 0;
        // Adds the corrigido value of each checked row through the row-to-lista alignment; for
        // example, checked rows worth 100 and 50 show 150. It runs after loads, header toggles,
        // clicks and Space releases.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                Receber_2 get = lista.get(i);
                totalSel += get.getCorrigido();
            }
        }
        jlb_totalSelecionado.setText(Funcoes.formatoReal(totalSel));
    }

    private void setSelTodosReceber() {
        // Writes the same value into every row and then flips it for the next click; the first
        // click ticks all rows, the second unticks them all.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            jTable1.setValueAt(isSelTodos, i, 0);
        }
        isSelTodos = !isSelTodos;
    }

    private int getNumeroSel() {
        int n = 0;
        // Counts ticked Sel cells. Most actions call it to tell apart nothing checked, one account
        // and several.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                n++;
            }
        }
        return n;
    }

    private String getInSel() {
        // Builds a quoted, comma-separated id list of the checked records; for example, ids 10 and
        // 12 give "'10','12'". substring(1) cuts the leading comma, so at least one row must be
        // checked; carne checks getNumeroSel before calling.
        String n = "";
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                n += ",'" + lista.get(i).getId() + "'";
            }
        }
        n = n.substring(1, n.length());
        return n;
    }
    
    private boolean isTemClientFinalSel(){
        boolean n = true;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            // Returns false as soon as a checked record has a client id of 2 or less, and true
            // otherwise, including when nothing is checked. Callers show their final-customer
            // message when it returns false.
            if(f && lista.get(i).getId_cliente() <= 2){
                n = false;
                break;
            }
        }
        return n;
    }

    private ArrayList<Receber_2> getListaReceberSel() {
        // Returns the checked records in table order. Each call makes a new list, so a caller that
        // calls it twice gets two lists holding the same records.
        listaSel = new ArrayList<>();
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                this.listaSel.add(lista.get(i));
            }
        }
        return listaSel;
    }

    /**
     * Colours cell text by the record in the same row: CR (received) is blue first, then overdue
     * (dias below 0) red, due today green, and everything else black. It reads lista by row index,
     * so it relies on the row-to-lista alignment.
     */
    class receberCellRenderer extends DefaultTableCellRenderer {

        public receberCellRenderer() {
            // Values align right by default; columns 1 and 2 switch to left below.
            super.setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // Order matters: a received record stays blue even when its dias value is negative or
            // zero.
            if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                setForeground(Color.BLUE);
            } else if (lista.get(row).getDias() < 0) {
                setForeground(Color.RED);
            } else if (lista.get(row).getDias() == 0) {
                setForeground(new Color(0, 153, 0));
            } else {
                setForeground(Color.BLACK);
            }

            // The selection background is set on the table, not on this cell, so the highlighted
            // row is painted in its own record's colour. The table allows one highlighted row, so
            // only that row's colour applies.
            if (isSelected) {
                if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                    table.setSelectionBackground(Color.BLUE);
                } else if (lista.get(row).getDias() < 0) {
                    table.setSelectionBackground(Color.RED);
                } else if (lista.get(row).getDias() == 0) {
                    table.setSelectionBackground(new Color(0, 153, 0));
                } else {
                    table.setSelectionBackground(Color.BLACK);
                }
            }
            // Each column has its own renderer instance, so LEFT set here only affects the
            // Documento and Cliente renderers and never needs undoing.
            if ((column == 2) || (column == 1)) {
                setHorizontalAlignment(SwingConstants.LEFT);
            }
            // The superclass call applies the value and the selection and alignment settings
            // above, and returns this label as the painted component.
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Paints jList3's items by returning the stored JCheckBox itself, so the tick on screen is the
     * same object state that pesquisar reads.
     */
    class CheckBoxCellRenderer implements ListCellRenderer {

        Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            JCheckBox checkbox = (JCheckBox) value;
            // isSelected is the list highlight, not the tick; the tick is the checkbox's own
            // state.
            checkbox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            checkbox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            checkbox.setEnabled(list.isEnabled());
            checkbox.setFont(list.getFont());
            checkbox.setFocusPainted(false);

            // Ticked boxes are drawn in blue whether or not they are highlighted, overriding the
            // foreground set above.
            if (checkbox.isSelected()) {
                checkbox.setForeground(Color.BLUE);
            } else {
                checkbox.setForeground(Color.BLACK);
            }
            checkbox.setBorderPainted(true);
            // Only the highlighted item gets the look-and-feel focus border; the others get an
            // empty 1-pixel border so every item keeps the same size.
            checkbox.setBorder(isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
            return checkbox;
        }
    }

    private void initComponents() {
        // Builds the main frame together with its secondary windows (search, promissory note,
        // receipt, duplicate and reversal); the layout code below only positions what is created
        // here.
        jd_pesquisar = new JFrame();
        jPanel10 = new JPanel();
        jPanel19 = new JPanel();
        jLabel2 = new JLabel();
        jcb_pesquisaStatusCA = new JCheckBox();
        jcb_pesquisaStatusCR = new JCheckBox();
        jPanel20 = new JPanel();
        jLabel1 = new JLabel();
        jButton13 = new JButton();
        jtf_pesquisarCliente = new CampoTexto();
        jPanel21 = new JPanel();
        jLabel5 = new JLabel();
        jtf_pesquisarDataLancamentoInicial = new JFormattedTextField();
        jLabel17 = new JLabel();
        jtf_pesquisarDataLancamentoFinal = new JFormattedTextField();
        jPanel22 = new JPanel();
        jLabel4 = new JLabel();
        jtf_pesquisarDataVencimentoInicial = new JFormattedTextField();
        jLabel14 = new JLabel();
        jtf_pesquisarDataVencimentoFinal = new JFormattedTextField();
        jPanel23 = new JPanel();
        jLabel3 = new JLabel();
        jtf_pesquisarDataRecebimentoInicial = new JFormattedTextField();
        jLabel18 = new JLabel();
        jtf_pesquisarDataRecebimentoFinal = new JFormattedTextField();
        jpainelfp = new JPanel();
        jcb_pesquisarMarcarTodos = new JCheckBox();
        jScrollPane5 = new JScrollPane();
        jList3 = new JList<>();
        jButton14 = new JButton();
        jPanel25 = new JPanel();
        jLabel8 = new JLabel();
        jtf_pesquisarCodFinanceiro = new CampoTexto();
        jtf_pesquisarCodVenda = new CampoTexto();
        jLabel6 = new JLabel();
        jButton15 = new JButton();
        jPanel26 = new JPanel();
        jLabel13 = new JLabel();
        jtf_pesquisarNumeroDOC = new CampoTexto();
        jComboBox1 = new JComboBox<>();
        jLabel39 = new JLabel();
        jPanel16 = new JPanel();
        jLabel40 = new JLabel();
        jtf_pesquisarNumeroCheque = new CampoTexto();
        jtf_pesquisarNumeroBoleto = new CampoTexto();
        jLabel41 = new JLabel();
        jPanel17 = new JPanel();
        jLabel38 = new JLabel();
        jtf_pesquisarObs = new CampoTexto();
        jPanel18 = new JPanel();
        jLabel42 = new JLabel();
        jcb_pesquisaTalbeVex = new JComboBox<>();
        jPanel24 = new JPanel();
        jLabel45 = new JLabel();
        jcb_pesquisaPlanoContas = new JComboBox<>();
        jPanel27 = new JPanel();
        jLabel46 = new JLabel();
        jcb_pesquisaOperador = new JComboBox<>();
        jPanel28 = new JPanel();
        jLabel47 = new JLabel();
        jcb_pesquisaUsuario = new JComboBox<>();
        jd_notaPromissoaria = new JDialog();
        jPanel9 = new JPanel();
        jPanel12 = new JPanel();
        jLabel34 = new JLabel();
        jScrollPane3 = new JScrollPane();
        jtf_notaPromissoriaObs = new JTextArea();
        jButton2 = new JButton();
        jButton5 = new JButton();
        jLabel35 = new JLabel();
        jd_recibo = new JDialog();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        jLabel36 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jtf_reciboObs = new JTextArea();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jLabel37 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jLabel43 = new JLabel();
        jd_duplicar = new JDialog();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel20 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel27 = new JLabel();
        jtf_duplicarIntervaloDias = new CampoTexto();
        jtf_duplicarValorPagar = new CampoValorNumerico();
        jtf_duplicarDataVencimento = new JFormattedTextField();
        jButton3 = new JButton();
        // jb_duplicarSair is the Sair button of the duplicate dialog. jButton2 is the Sair of the
        // promissory-note dialog.
        jb_duplicarSair = new JButton();
        jButton1 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jLabel28 = new JLabel();
        jtf_duplicarQtdeParcela = new CampoTexto();
        jcb_duplcarFormaVencimento = new JComboBox<>();
        jLabel44 = new JLabel();
        jd_recebimentoEstornos = new JDialog();
        jPanel6 = new JPanel();
        jPanel8 = new JPanel();
        jLabel30 = new JLabel();
        jScrollPane6 = new JScrollPane();
        jtb_recebimentos = new JTable();
        jb_sair = new JButton();
        jb_estonar = new JButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel15 = new JLabel();
        jln_numero_registros = new JLabel();
        jLabel19 = new JLabel();
        jlb_totalAReceber = new JLabel();
        jLabel21 = new JLabel();
        jlb_totalRecebido = new JLabel();
        jlb_totalSelecionado = new JLabel();
        jLabel22 = new JLabel();
        jlb_totalVencida = new JLabel();
        jLabel23 = new JLabel();
        jLabel26 = new JLabel();
        jlb_totalRecebido1 = new JLabel();
        jLabel29 = new JLabel();
        jlb_totalOriginal = new JLabel();
        jPanel3 = new JPanel();
        jb_novo = new JButton();
        jb_atualizar = new JButton();
        jb_imprimir = new JButton();
        jb_baixar = new JButton();
        jb_alterar = new JButton();
        jb_excluir = new JButton();
        jb_recibo = new JButton();
        jb_pesquisar = new JButton();
        jb_pesquisar1 = new JButton();
        jb_pesquisar2 = new JButton();
        jb_pesquisar3 = new JButton();
        jb_atualizar1 = new JButton();
        jb_visualizar = new JButton();
        jb_extornar = new JButton();
        jb_duplicar = new JButton();
        jb_novo1 = new JButton();
        jPanel7 = new JPanel();
        jLabel7 = new JLabel();

        // The search window has no title bar, so its own Sair button (jButton15) is how the
        // interface closes it.
        jd_pesquisar.setUndecorated(true);
        jd_pesquisar.setResizable(false);

        jPanel10.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jPanel19.setBorder(BorderFactory.createBevelBorder(0));

        jLabel2.setFont(new Font("Arial", 1, 11));
        jLabel2.setText("Status:");

        jcb_pesquisaStatusCA.setFont(new Font("Arial", 1, 11));
        jcb_pesquisaStatusCA.setSelected(true);
        jcb_pesquisaStatusCA.setText("CA - C. a Receber");

        jcb_pesquisaStatusCR.setFont(new Font("Arial", 1, 11));
        jcb_pesquisaStatusCR.setSelected(true);
        jcb_pesquisaStatusCR.setText("CR - C. Recebidas");

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
                jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel19Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel19Layout.createSequentialGroup()
                                        .addComponent(jcb_pesquisaStatusCA)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                                        .addComponent(jcb_pesquisaStatusCR))
                                .addGroup(jPanel19Layout.createSequentialGroup()
                                        .addComponent(jLabel2)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        jPanel19Layout.setVerticalGroup(
                jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel19Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel19Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jcb_pesquisaStatusCA)
                                .addComponent(jcb_pesquisaStatusCR))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel20.setBorder(BorderFactory.createBevelBorder(0));

        jLabel1.setFont(new Font("Arial", 1, 11));
        jLabel1.setText("Cliente:");

        jButton13.setFont(new Font("Arial", 1, 12));
        jButton13.setIcon(new ImageIcon(getClass().getResource("/Imagem/group_go.png"))); // NOI18N
        jButton13.setMnemonic('c');
        jButton13.setText("   Cliente   ");
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jtf_pesquisarCliente.setBackground(new Color(255, 255, 102));
        jtf_pesquisarCliente.setFocusable(false);
        jtf_pesquisarCliente.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jtf_pesquisarClienteMouseClicked(evt);
            }
        });

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
                jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel20Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel20Layout.createSequentialGroup()
                                        .addComponent(jLabel1)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(jPanel20Layout.createSequentialGroup()
                                        .addComponent(jtf_pesquisarCliente, -1, -1, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton13)))
                        .addContainerGap())
        );
        jPanel20Layout.setVerticalGroup(
                jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel20Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel20Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton13)
                                .addComponent(jtf_pesquisarCliente, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel20Layout.linkSize(1, new Component[]{jButton13, jtf_pesquisarCliente});

        jPanel21.setBorder(BorderFactory.createBevelBorder(0));

        jLabel5.setFont(new Font("Arial", 1, 11));
        jLabel5.setText("Data Lançamento:");

        try {
            jtf_pesquisarDataLancamentoInicial.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // 0 is JFormattedTextField.COMMIT: leaving the field commits a valid value and leaves
        // invalid text on screen instead of reverting it. The other date fields use the same
        // setting.
        jtf_pesquisarDataLancamentoInicial.setFocusLostBehavior(0);

        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setText("até");

        try {
            jtf_pesquisarDataLancamentoFinal.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_pesquisarDataLancamentoFinal.setFocusLostBehavior(0);

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
                jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel21Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel5)
                                .addGroup(jPanel21Layout.createSequentialGroup()
                                        .addComponent(jtf_pesquisarDataLancamentoInicial, -2, 115, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel17, -1, 42, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_pesquisarDataLancamentoFinal, -2, 115, -2)
                        .addContainerGap())
        );
        jPanel21Layout.setVerticalGroup(
                jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel21Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel21Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarDataLancamentoInicial, -2, -1, -2)
                                .addComponent(jLabel17)
                                .addComponent(jtf_pesquisarDataLancamentoFinal, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel22.setBorder(BorderFactory.createBevelBorder(0));

        jLabel4.setFont(new Font("Arial", 1, 11));
        jLabel4.setText("Data Vencimento:");

        try {
            jtf_pesquisarDataVencimentoInicial.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_pesquisarDataVencimentoInicial.setFocusLostBehavior(0);

        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("até");

        try {
            jtf_pesquisarDataVencimentoFinal.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_pesquisarDataVencimentoFinal.setFocusLostBehavior(0);

        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
                jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel22Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel22Layout.createSequentialGroup()
                                        .addComponent(jLabel4)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(jPanel22Layout.createSequentialGroup()
                                        .addComponent(jtf_pesquisarDataVencimentoInicial, -2, 115, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel14, -1, 42, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jtf_pesquisarDataVencimentoFinal, -2, 115, -2)))
                        .addContainerGap())
        );
        jPanel22Layout.setVerticalGroup(
                jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel22Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel22Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarDataVencimentoInicial, -2, -1, -2)
                                .addComponent(jLabel14)
                                .addComponent(jtf_pesquisarDataVencimentoFinal, -2, -1, -2))
                        .addGap(13, 13, 13))
        );

        jPanel23.setBorder(BorderFactory.createBevelBorder(0));

        jLabel3.setFont(new Font("Arial", 1, 11));
        jLabel3.setText("Data Recebimento:");

        try {
            jtf_pesquisarDataRecebimentoInicial.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_pesquisarDataRecebimentoInicial.setFocusLostBehavior(0);

        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("até");

        try {
            jtf_pesquisarDataRecebimentoFinal.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_pesquisarDataRecebimentoFinal.setFocusLostBehavior(0);

        GroupLayout jPanel23Layout = new GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
                jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel23Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel3)
                                .addGroup(jPanel23Layout.createSequentialGroup()
                                        .addComponent(jtf_pesquisarDataRecebimentoInicial, -2, 115, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel18, -1, 42, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_pesquisarDataRecebimentoFinal, -2, 115, -2)
                        .addContainerGap())
        );
        jPanel23Layout.setVerticalGroup(
                jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel23Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel23Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarDataRecebimentoInicial, -2, -1, -2)
                                .addComponent(jLabel18)
                                .addComponent(jtf_pesquisarDataRecebimentoFinal, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jpainelfp.setBorder(BorderFactory.createBevelBorder(0));

        // Its action listener ticks or unticks every payment checkbox to match this box.
        jcb_pesquisarMarcarTodos.setText("Selecionar Todos");
        jcb_pesquisarMarcarTodos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                maracarTodos(evt);
            }
        });

        // A multi-choice filter is handled by the mouse and key handlers, not by multi-select.
        jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList3.setAutoscrolls(false);
        jList3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jList3MouseClicked(evt);
            }
        });
        jList3.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jList3KeyPressed(evt);
            }
        });
        jScrollPane5.setViewportView(jList3);

        GroupLayout jpainelfpLayout = new GroupLayout(jpainelfp);
        jpainelfp.setLayout(jpainelfpLayout);
        jpainelfpLayout.setHorizontalGroup(
                jpainelfpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jpainelfpLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jpainelfpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane5, -2, 0, Short.MAX_VALUE)
                                .addGroup(jpainelfpLayout.createSequentialGroup()
                                        .addComponent(jcb_pesquisarMarcarTodos)
                                        .addGap(0, 74, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        jpainelfpLayout.setVerticalGroup(
                jpainelfpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jpainelfpLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jcb_pesquisarMarcarTodos)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane5)
                        .addContainerGap())
        );

        jButton14.setFont(new Font("Arial", 1, 12));
        jButton14.setIcon(new ImageIcon(getClass().getResource("/Imagem/zoom.png"))); // NOI18N
        jButton14.setMnemonic('p');
        jButton14.setText("Pesquisar");
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        jPanel25.setBorder(BorderFactory.createBevelBorder(0));

        jLabel8.setFont(new Font("Arial", 1, 11));
        jLabel8.setText("Cod. Financeiro:");

        jtf_pesquisarCodFinanceiro.setAceitaTexto(false);
        jtf_pesquisarCodFinanceiro.setNumeroDeCaracteres(13);
        jtf_pesquisarCodFinanceiro.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jtf_pesquisarCodFinanceiroKeyPressed(evt);
            }
        });

        jtf_pesquisarCodVenda.setAceitaTexto(false);
        jtf_pesquisarCodVenda.setNumeroDeCaracteres(13);
        jtf_pesquisarCodVenda.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jtf_pesquisarCodVendaKeyPressed(evt);
            }
        });

        jLabel6.setFont(new Font("Arial", 1, 11));
        jLabel6.setText("Cod. Venda:");

        GroupLayout jPanel25Layout = new GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
                jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel25Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarCodFinanceiro, -2, 115, -2)
                                .addComponent(jLabel8))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 52, Short.MAX_VALUE)
                        .addGroup(jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarCodVenda, -2, 115, -2)
                                .addComponent(jLabel6))
                        .addContainerGap())
        );
        jPanel25Layout.setVerticalGroup(
                jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel25Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel25Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel8)
                                .addComponent(jLabel6))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel25Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarCodFinanceiro, -2, -1, -2)
                                .addComponent(jtf_pesquisarCodVenda, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jButton15.setFont(new Font("Arial", 1, 12));
        jButton15.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton15.setMnemonic('i');
        jButton15.setText("Sair");
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel26.setBorder(BorderFactory.createBevelBorder(0));

        jLabel13.setFont(new Font("Arial", 1, 11));
        jLabel13.setText("Nº do Documento:");

        jtf_pesquisarNumeroDOC.setAceitaTexto(false);
        jtf_pesquisarNumeroDOC.setFont(new Font("Arial", 1, 13));
        jtf_pesquisarNumeroDOC.setNumeroDeCaracteres(13);
        jtf_pesquisarNumeroDOC.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jtf_pesquisarNumeroDOCKeyPressed(evt);
            }
        });

        // Ordering choice read by pesquisar: index 0 orders by client name first, any other index
        // by due date first.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"Cliente", "Vencimento"}));

        jLabel39.setFont(new Font("Arial", 1, 11));
        jLabel39.setText("Ordernar:");

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);
        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
                jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel26Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarNumeroDOC, -2, 115, -2)
                                .addComponent(jLabel13))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jComboBox1, -2, 115, -2)
                                .addComponent(jLabel39))
                        .addContainerGap())
        );
        jPanel26Layout.setVerticalGroup(
                jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel26Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel13)
                                .addComponent(jLabel39))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarNumeroDOC, -2, -1, -2)
                                .addComponent(jComboBox1, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel16.setBorder(BorderFactory.createBevelBorder(0));

        jLabel40.setFont(new Font("Arial", 1, 11));
        jLabel40.setText("Número Cheque");

        jtf_pesquisarNumeroCheque.setAceitaTexto(false);
        jtf_pesquisarNumeroCheque.setNumeroDeCaracteres(13);

        jtf_pesquisarNumeroBoleto.setAceitaTexto(false);
        jtf_pesquisarNumeroBoleto.setNumeroDeCaracteres(13);

        jLabel41.setFont(new Font("Arial", 1, 11));
        jLabel41.setText("Número Boleto:");

        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(
                jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel16Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarNumeroBoleto, -2, 115, -2)
                                .addComponent(jLabel41))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 52, Short.MAX_VALUE)
                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarNumeroCheque, -2, 115, -2)
                                .addComponent(jLabel40))
                        .addContainerGap())
        );
        jPanel16Layout.setVerticalGroup(
                jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel16Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel41)
                                .addComponent(jLabel40))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jtf_pesquisarNumeroBoleto, -2, -1, -2)
                                .addComponent(jtf_pesquisarNumeroCheque, -2, -1, -2))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel17.setBorder(BorderFactory.createBevelBorder(0));

        jLabel38.setFont(new Font("Arial", 1, 11));
        jLabel38.setText("Observação:");

        jtf_pesquisarObs.setNumeroDeCaracteres(13);

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
                jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel17Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jtf_pesquisarObs, -1, -1, Short.MAX_VALUE)
                                .addGroup(jPanel17Layout.createSequentialGroup()
                                        .addComponent(jLabel38)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        jPanel17Layout.setVerticalGroup(
                jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel17Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel38)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_pesquisarObs, -2, -1, -2)
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel18.setBorder(BorderFactory.createBevelBorder(0));

        jLabel42.setFont(new Font("Arial", 1, 11));
        jLabel42.setText("Conta Movimento:");

        jcb_pesquisaTalbeVex.setModel(new DefaultComboBoxModel<>(new String[]{"Todos"}));

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
                jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel18Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel18Layout.createSequentialGroup()
                                        .addComponent(jLabel42)
                                        .addGap(0, 182, Short.MAX_VALUE))
                                .addComponent(jcb_pesquisaTalbeVex, GroupLayout.Alignment.TRAILING, 0, -1, Short.MAX_VALUE))
                        .addContainerGap())
        );
        jPanel18Layout.setVerticalGroup(
                jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel18Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel42)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_pesquisaTalbeVex, -2, -1, -2)
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel24.setBorder(BorderFactory.createBevelBorder(0));

        jLabel45.setFont(new Font("Arial", 1, 11));
        jLabel45.setText("Plano de Contas:");

        jcb_pesquisaPlanoContas.setModel(new DefaultComboBoxModel<>(new String[]{"Todos"}));

        GroupLayout jPanel24Layout = new GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
                jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel24Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel45)
                                .addComponent(jcb_pesquisaPlanoContas, 0, 282, Short.MAX_VALUE))
                        .addContainerGap())
        );
        jPanel24Layout.setVerticalGroup(
                jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel24Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel45)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_pesquisaPlanoContas, -2, -1, -2)
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel27.setBorder(BorderFactory.createBevelBorder(0));

        jLabel46.setFont(new Font("Arial", 1, 11));
        jLabel46.setText("Operador:");

        jcb_pesquisaOperador.setModel(new DefaultComboBoxModel<>(new String[]{"Todos"}));

        GroupLayout jPanel27Layout = new GroupLayout(jPanel27);
        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
                jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel27Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel46)
                                .addComponent(jcb_pesquisaOperador, 0, -1, Short.MAX_VALUE))
                        .addContainerGap())
        );
        jPanel27Layout.setVerticalGroup(
                jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel27Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel46)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_pesquisaOperador, -2, -1, -2)
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel28.setBorder(BorderFactory.createBevelBorder(0));

        jLabel47.setFont(new Font("Arial", 1, 11));
        jLabel47.setText("Usuário:");

        jcb_pesquisaUsuario.setModel(new DefaultComboBoxModel<>(new String[]{"Todos"}));

        GroupLayout jPanel28Layout = new GroupLayout(jPanel28);
        jPanel28.setLayout(jPanel28Layout);
        jPanel28Layout.setHorizontalGroup(
                jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel28Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel28Layout.createSequentialGroup()
                                        .addComponent(jLabel47)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(jcb_pesquisaUsuario, GroupLayout.Alignment.TRAILING, 0, 282, Short.MAX_VALUE))
                        .addContainerGap())
        );
        jPanel28Layout.setVerticalGroup(
                jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel28Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel47)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_pesquisaUsuario, -2, -1, -2)
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel10Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel10Layout.createSequentialGroup()
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jPanel20, -1, -1, Short.MAX_VALUE)
                                                .addGroup(jPanel10Layout.createSequentialGroup()
                                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(jPanel19, -1, -1, Short.MAX_VALUE)
                                                                .addComponent(jPanel23, -1, -1, Short.MAX_VALUE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(jPanel21, -1, -1, Short.MAX_VALUE)
                                                                .addComponent(jPanel22, -1, -1, Short.MAX_VALUE)))
                                        .addGroup(jPanel10Layout.createSequentialGroup()
                                                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(jPanel18, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel16, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel25, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel28, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jPanel26, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel17, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel24, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel27, -1, -1, Short.MAX_VALUE))))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jpainelfp, -1, -1, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton14)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton15)))
                        .addContainerGap())
        );

        jPanel10Layout.linkSize(0, new Component[]{jButton14, jButton15});

        jPanel10Layout.setVerticalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel10Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel10Layout.createSequentialGroup()
                                        .addComponent(jPanel20, -2, -1, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jPanel22, -1, -1, Short.MAX_VALUE)
                                                .addComponent(jPanel19, -1, -1, Short.MAX_VALUE))
                                        .addGap(7, 7, 7)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(jPanel23, -2, -1, -2)
                                                .addComponent(jPanel21, -2, -1, -2))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jPanel26, -1, -1, Short.MAX_VALUE)
                                                .addComponent(jPanel25, -1, -1, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jPanel16, -2, -1, -2)
                                                .addComponent(jPanel17, -2, -1, -2))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jPanel18, -2, -1, -2)
                                                .addComponent(jPanel24, -2, -1, -2))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jPanel28, -2, -1, -2)
                                                .addComponent(jPanel27, -2, -1, -2))
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(jpainelfp, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton14)
                                .addComponent(jButton15))
                        .addContainerGap())
        );

        jPanel10Layout.linkSize(1, new Component[]{jButton14, jButton15});

        GroupLayout jd_pesquisarLayout = new GroupLayout(jd_pesquisar.getContentPane());
        jd_pesquisar.getContentPane().setLayout(jd_pesquisarLayout);
        jd_pesquisarLayout.setHorizontalGroup(
                jd_pesquisarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel10, -1, -1, Short.MAX_VALUE)
        );
        jd_pesquisarLayout.setVerticalGroup(
                jd_pesquisarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel10, -1, -1, Short.MAX_VALUE)
        );

        jd_notaPromissoaria.setUndecorated(true);
        jd_notaPromissoaria.setResizable(false);

        jPanel9.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jPanel12.setBackground(new Color(0, 0, 0));

        jLabel34.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel34.setForeground(new Color(255, 255, 255));
        jLabel34.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel34.setText("Emissão de nota promissória");

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel34, -1, -1, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel34)
        );

        jtf_notaPromissoriaObs.setColumns(20);
        jtf_notaPromissoriaObs.setFont(new Font("Monospaced", 0, 16));
        jtf_notaPromissoriaObs.setLineWrap(true);
        jtf_notaPromissoriaObs.setRows(4);
        jScrollPane3.setViewportView(jtf_notaPromissoriaObs);

        jButton2.setFont(new Font("Arial", 1, 12));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton2.setMnemonic('i');
        jButton2.setText("Sair");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Arial", 1, 12));
        jButton5.setIcon(new ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        jButton5.setMnemonic('v');
        jButton5.setText("Visualizar");
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jLabel35.setText("Observação:");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel12, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel9Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane3)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                                        .addGap(0, 295, Short.MAX_VALUE)
                                        .addComponent(jButton5)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton2))
                                .addGroup(jPanel9Layout.createSequentialGroup()
                                        .addComponent(jLabel35)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );

        jPanel9Layout.linkSize(0, new Component[]{jButton2, jButton5});

        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(jPanel12, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel35)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jButton2, GroupLayout.Alignment.TRAILING)
                                .addComponent(jButton5, GroupLayout.Alignment.TRAILING))
                        .addContainerGap())
        );

        GroupLayout jd_notaPromissoariaLayout = new GroupLayout(jd_notaPromissoaria.getContentPane());
        jd_notaPromissoaria.getContentPane().setLayout(jd_notaPromissoariaLayout);
        jd_notaPromissoariaLayout.setHorizontalGroup(
                jd_notaPromissoariaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel9, -1, -1, Short.MAX_VALUE)
        );
        jd_notaPromissoariaLayout.setVerticalGroup(
                jd_notaPromissoariaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel9, -1, -1, Short.MAX_VALUE)
        );

        jd_recibo.setUndecorated(true);
        jd_recibo.setResizable(false);

        jPanel13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jPanel14.setBackground(new Color(0, 0, 0));

        jLabel36.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel36.setForeground(new Color(255, 255, 255));
        jLabel36.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel36.setText("Emissão de recibos");

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
                jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel36, -1, -1, Short.MAX_VALUE)
        );
        jPanel14Layout.setVerticalGroup(
                jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel36)
        );

        jtf_reciboObs.setColumns(20);
        jtf_reciboObs.setFont(new Font("Monospaced", 0, 16));
        jtf_reciboObs.setLineWrap(true);
        jtf_reciboObs.setRows(4);
        jScrollPane4.setViewportView(jtf_reciboObs);

        jButton6.setFont(new Font("Arial", 1, 12));
        jButton6.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton6.setMnemonic('i');
        jButton6.setText("Sair");
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 1, 12));
        jButton7.setIcon(new ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        jButton7.setMnemonic('v');
        jButton7.setText("Visualizar");
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel37.setText("Tipo:");

        // Receipt type. NORMAL is index 0, AGRUPADO index 1 and MATRICIAL index 2. The print
        // action reads this choice.
        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[]{"NORMAL", "AGRUPADO", "MATRICIAL"}));

        jLabel43.setText("Observação:");

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel14, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel13Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane4)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                                        .addGap(0, 297, Short.MAX_VALUE)
                                        .addComponent(jButton7)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton6))
                                .addComponent(jComboBox2, 0, -1, Short.MAX_VALUE)
                                .addGroup(jPanel13Layout.createSequentialGroup()
                                        .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel37)
                                                .addComponent(jLabel43))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );

        jPanel13Layout.linkSize(0, new Component[]{jButton6, jButton7});

        jPanel13Layout.setVerticalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel13Layout.createSequentialGroup()
                        .addComponent(jPanel14, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel37)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBox2, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel43)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane4, -1, 105, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jButton6, GroupLayout.Alignment.TRAILING)
                                .addComponent(jButton7, GroupLayout.Alignment.TRAILING))
                        .addContainerGap())
        );

        GroupLayout jd_reciboLayout = new GroupLayout(jd_recibo.getContentPane());
        jd_recibo.getContentPane().setLayout(jd_reciboLayout);
        jd_reciboLayout.setHorizontalGroup(
                jd_reciboLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel13, -1, -1, Short.MAX_VALUE)
        );
        jd_reciboLayout.setVerticalGroup(
                jd_reciboLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel13, -1, -1, Short.MAX_VALUE)
        );

        jd_duplicar.setUndecorated(true);

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jPanel5.setBackground(new Color(0, 0, 0));

        jLabel20.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel20.setForeground(new Color(255, 255, 255));
        jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel20.setText("Duplicar Contas");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel20, -1, -1, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel20)
        );

        jLabel24.setText("Intervalo de dias:");

        jLabel25.setText("Data Vencimento:");

        jLabel27.setText("Valor a pagar:");

        jtf_duplicarIntervaloDias.setHorizontalAlignment(SwingConstants.RIGHT);
        jtf_duplicarIntervaloDias.setText("30");
        jtf_duplicarIntervaloDias.setAceitaTexto(false);
        jtf_duplicarIntervaloDias.setNumeroDeCaracteres(3);

        // tela_duplicar overwrites this text with the original's value each time the dialog opens.
        jtf_duplicarValorPagar.setText("0,00");

        try {
            // Same mask as the search dates; duplicarAdd removes the slashes before validating it.
            jtf_duplicarDataVencimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Right-aligned, lining the date up with the right-aligned numeric fields beside it.
        jtf_duplicarDataVencimento.setHorizontalAlignment(SwingConstants.RIGHT);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/Imagem/add.png"))); // NOI18N
        jButton3.setMnemonic('a');
        jButton3.setText("Add");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jb_duplicarSair.setFont(new Font("Arial", 1, 12));
        jb_duplicarSair.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jb_duplicarSair.setMnemonic('i');
        jb_duplicarSair.setText("Sair");
        jb_duplicarSair.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_duplicarSairActionPerformed(evt);
            }
        });

        jButton1.setFont(new Font("Arial", 1, 12));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/disk.png"))); // NOI18N
        jButton1.setMnemonic('a');
        jButton1.setText("Salvar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTable2.setFont(new Font("Tahoma", 0, 14));
        // Preview of the installments to create, all cells read-only. The PARCELA column shows a
        // running number from the time of the add; the stored installment text is only assigned in
        // duplicarSalvar.
        jTable2.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "PARCELA", "VENCIMENTO", "VALOR"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable2.setRowHeight(17);
        jTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable2.getTableHeader().setReorderingAllowed(false);
        // The Delete key removes the highlighted installment; see jTable2KeyReleased.
        jTable2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTable2KeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jLabel28.setText("Quantidade parcelas:");

        jtf_duplicarQtdeParcela.setHorizontalAlignment(SwingConstants.RIGHT);
        jtf_duplicarQtdeParcela.setText("1");
        jtf_duplicarQtdeParcela.setAceitaTexto(false);
        jtf_duplicarQtdeParcela.setNumeroDeCaracteres(3);

        // Index 0 is Intervalo and index 1 is Fixo. The combo handler tests the index and
        // duplicarAdd tests the text, so both the order and the exact names matter.
        jcb_duplcarFormaVencimento.setModel(new DefaultComboBoxModel<>(new String[]{"Intervalo", "Fixo"}));
        jcb_duplcarFormaVencimento.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jcb_duplcarFormaVencimentoActionPerformed(evt);
            }
        });

        jLabel44.setText("Forma de vencimento:");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel5, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane2, -1, 672, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(jButton1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jb_duplicarSair))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(jPanel4Layout.createSequentialGroup()
                                                        .addComponent(jLabel28)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jtf_duplicarQtdeParcela, -1, -1, Short.MAX_VALUE))
                                                .addGroup(jPanel4Layout.createSequentialGroup()
                                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(jLabel24, -2, 102, -2)
                                                                .addComponent(jLabel44))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(jtf_duplicarIntervaloDias, -1, 108, Short.MAX_VALUE)
                                                                .addComponent(jcb_duplcarFormaVencimento, 0, 108, Short.MAX_VALUE))))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(jPanel4Layout.createSequentialGroup()
                                                        .addComponent(jLabel25)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jtf_duplicarDataVencimento, -2, 108, -2)
                                                        .addGap(0, 0, Short.MAX_VALUE))
                                                .addGroup(jPanel4Layout.createSequentialGroup()
                                                        .addComponent(jLabel27)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jtf_duplicarValorPagar, -2, 108, -2)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                        .addComponent(jButton3)))))
                        .addContainerGap())
        );

        jPanel4Layout.linkSize(0, new Component[]{jLabel24, jLabel25, jLabel27, jLabel28, jLabel44});

        jPanel4Layout.linkSize(0, new Component[]{jButton1, jb_duplicarSair});

        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jPanel5, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jcb_duplcarFormaVencimento, -2, -1, -2)
                                .addComponent(jLabel44))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel24)
                                .addComponent(jtf_duplicarIntervaloDias, -2, -1, -2)
                                .addComponent(jLabel25)
                                .addComponent(jtf_duplicarDataVencimento, -2, -1, -2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel28)
                                .addComponent(jtf_duplicarQtdeParcela, -2, -1, -2)
                                .addComponent(jLabel27)
                                .addComponent(jtf_duplicarValorPagar, -2, -1, -2)
                                .addComponent(jButton3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, -1, 244, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jb_duplicarSair)
                                .addComponent(jButton1))
                        .addContainerGap())
        );

        GroupLayout jd_duplicarLayout = new GroupLayout(jd_duplicar.getContentPane());
        jd_duplicar.getContentPane().setLayout(jd_duplicarLayout);
        jd_duplicarLayout.setHorizontalGroup(
                jd_duplicarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel4, -1, -1, Short.MAX_VALUE)
        );
        jd_duplicarLayout.setVerticalGroup(
                jd_duplicarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel4, -1, -1, Short.MAX_VALUE)
        );

        jd_recebimentoEstornos.setUndecorated(true);
        jd_recebimentoEstornos.setResizable(false);

        jPanel6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jPanel8.setBackground(new Color(0, 0, 0));

        jLabel30.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel30.setForeground(new Color(255, 255, 255));
        jLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel30.setText("Estornar Recebimentos");

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel30, -1, -1, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel30)
        );

        // Payments of one account for the reversal dialog, read-only; rows follow the order of
        // listaRecebimentos.
        jtb_recebimentos.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "PAGAMENTO", "VALOR", "DATA/HORA", "USUARIO"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Single selection, so estornarRecebimento reverses exactly one payment per confirmation.
        jtb_recebimentos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtb_recebimentos.getTableHeader().setReorderingAllowed(false);
        jScrollPane6.setViewportView(jtb_recebimentos);
        if (jtb_recebimentos.getColumnModel().getColumnCount() > 0) {
            jtb_recebimentos.getColumnModel().getColumn(0).setMinWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(0).setPreferredWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(0).setMaxWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(1).setPreferredWidth(100);
            jtb_recebimentos.getColumnModel().getColumn(2).setMinWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(2).setPreferredWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(2).setMaxWidth(180);
            jtb_recebimentos.getColumnModel().getColumn(3).setMinWidth(120);
            jtb_recebimentos.getColumnModel().getColumn(3).setPreferredWidth(120);
            jtb_recebimentos.getColumnModel().getColumn(3).setMaxWidth(120);
        }

        jb_sair.setFont(new Font("Arial", 1, 12));
        jb_sair.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jb_sair.setMnemonic('i');
        jb_sair.setText("Sair");
        jb_sair.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_sairActionPerformed(evt);
            }
        });

        jb_estonar.setFont(new Font("Arial", 1, 12));
        jb_estonar.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_no_16.png"))); // NOI18N
        jb_estonar.setMnemonic('e');
        jb_estonar.setText("Estornar");
        jb_estonar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_estonarActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(jb_estonar)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jb_sair, -2, 96, -2))
                                .addComponent(jScrollPane6, GroupLayout.Alignment.TRAILING, -1, 642, Short.MAX_VALUE))
                        .addContainerGap())
                .addComponent(jPanel8, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                        .addComponent(jPanel8, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane6, -1, 242, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jb_estonar)
                                .addComponent(jb_sair))
                        .addContainerGap())
        );

        GroupLayout jd_recebimentoEstornosLayout = new GroupLayout(jd_recebimentoEstornos.getContentPane());
        jd_recebimentoEstornos.getContentPane().setLayout(jd_recebimentoEstornosLayout);
        jd_recebimentoEstornosLayout.setHorizontalGroup(
                jd_recebimentoEstornosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
        );
        jd_recebimentoEstornosLayout.setVerticalGroup(
                jd_recebimentoEstornosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
        );

        // The window closes with DISPOSE_ON_CLOSE. Disposing the frame is what makes
        // windowClosed below fire. With HIDE_ON_CLOSE the formWindowClosed handler would never run
        // when the user closes the window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Opening and closing the frame register and release it with JanelaControle under one key;
        // see formWindowOpened and formWindowClosed.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }

            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createTitledBorder(""));

        jTable1.setFont(new Font("Courier New", 1, 12));
        // Column 0 is the only editable column and declares Boolean, so JTable renders and edits
        // it as a checkbox. The column order here must match the 11 values each row gets in
        // carregaTabela.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Sel", "Documento", "Cliente", "Lançamento", "Vencimento", "Parcela", "Valor", "Dias", "Corrigido", "Recebido", "Valor Recebido"
                }
        ) {
            Class[] types = new Class[]{
                Boolean.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean[]{
                true, false, false, false, false, false, false, false, false, false, false
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setRowHeight(17);
        // Only one row can be highlighted at a time.
        // Acting on several rows at once relies on the "Sel" checkbox column instead of the row
        // selection.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Reordering is off because the header handler, the renderers and the row code address
        // columns by fixed index.
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Fixed widths for every column except Cliente (index 2), which takes the remaining space.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setMinWidth(40);
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(40);
            jTable1.getColumnModel().getColumn(0).setMaxWidth(40);
            jTable1.getColumnModel().getColumn(1).setMinWidth(170);
            jTable1.getColumnModel().getColumn(1).setPreferredWidth(170);
            jTable1.getColumnModel().getColumn(1).setMaxWidth(170);
            jTable1.getColumnModel().getColumn(2).setPreferredWidth(140);
            jTable1.getColumnModel().getColumn(3).setMinWidth(85);
            jTable1.getColumnModel().getColumn(3).setPreferredWidth(85);
            jTable1.getColumnModel().getColumn(3).setMaxWidth(85);
            jTable1.getColumnModel().getColumn(4).setMinWidth(80);
            jTable1.getColumnModel().getColumn(4).setPreferredWidth(80);
            jTable1.getColumnModel().getColumn(4).setMaxWidth(80);
            jTable1.getColumnModel().getColumn(5).setMinWidth(55);
            jTable1.getColumnModel().getColumn(5).setPreferredWidth(55);
            jTable1.getColumnModel().getColumn(5).setMaxWidth(55);
            jTable1.getColumnModel().getColumn(6).setMinWidth(81);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(81);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(81);
            jTable1.getColumnModel().getColumn(7).setMinWidth(56);
            jTable1.getColumnModel().getColumn(7).setPreferredWidth(56);
            jTable1.getColumnModel().getColumn(7).setMaxWidth(56);
            jTable1.getColumnModel().getColumn(8).setMinWidth(82);
            jTable1.getColumnModel().getColumn(8).setPreferredWidth(82);
            jTable1.getColumnModel().getColumn(8).setMaxWidth(82);
            jTable1.getColumnModel().getColumn(9).setMinWidth(84);
            jTable1.getColumnModel().getColumn(9).setPreferredWidth(84);
            jTable1.getColumnModel().getColumn(9).setMaxWidth(84);
            jTable1.getColumnModel().getColumn(10).setMinWidth(94);
            jTable1.getColumnModel().getColumn(10).setPreferredWidth(94);
            jTable1.getColumnModel().getColumn(10).setMaxWidth(94);
        }

        jLabel15.setFont(new Font("Arial", 1, 11));
        jLabel15.setText("Nº Registros:");

        jln_numero_registros.setFont(new Font("Arial", 1, 11));
        // The text set here is overwritten by setTotais on every load.
        jln_numero_registros.setText("200");

        jLabel19.setFont(new Font("Arial", 1, 11));
        jLabel19.setText("A Receber:");
        jLabel19.setToolTipText("Total a Receber + Multas + Juros - Retenção cartão");

        jlb_totalAReceber.setFont(new Font("Arial", 1, 11));
        jlb_totalAReceber.setText("0,00");

        jLabel21.setFont(new Font("Arial", 1, 11));
        jLabel21.setForeground(new Color(0, 0, 255));
        jLabel21.setText("Recebidos:");

        jlb_totalRecebido.setFont(new Font("Arial", 1, 11));
        jlb_totalRecebido.setForeground(new Color(0, 0, 255));
        jlb_totalRecebido.setText("0,00");

        jlb_totalSelecionado.setFont(new Font("Arial", 1, 11));
        jlb_totalSelecionado.setText("0,00");

        jLabel22.setFont(new Font("Arial", 1, 11));
        jLabel22.setText("Selecionado:");

        jlb_totalVencida.setFont(new Font("Arial", 1, 11));
        jlb_totalVencida.setForeground(new Color(255, 0, 0));
        jlb_totalVencida.setText("0,00");

        jLabel23.setFont(new Font("Arial", 1, 11));
        jLabel23.setForeground(new Color(255, 0, 0));
        jLabel23.setText("Vencidos:");

        jLabel26.setFont(new Font("Arial", 1, 11));
        jLabel26.setForeground(new Color(0, 153, 0));
        jLabel26.setText("Vencendo:");
        jLabel26.setToolTipText("Contas a Receber que Vencem Hoje");

        jlb_totalRecebido1.setFont(new Font("Arial", 1, 11));
        jlb_totalRecebido1.setForeground(new Color(0, 153, 0));
        jlb_totalRecebido1.setText("0,00");

        jLabel29.setFont(new Font("Arial", 1, 11));
        jLabel29.setText("Original:");
        jLabel29.setToolTipText("Valor original do título");

        jlb_totalOriginal.setFont(new Font("Arial", 1, 11));
        jlb_totalOriginal.setText("0,00");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel22)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalSelecionado, -2, 60, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel15, -2, 72, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jln_numero_registros, -2, 60, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jLabel29)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalOriginal, -2, 75, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel19)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalAReceber, -2, 75, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel26, -2, 59, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalRecebido1, -2, 75, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel21, -2, 61, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalRecebido, -2, 75, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel23)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jlb_totalVencida, -2, 75, -2)
                        .addContainerGap())
                .addComponent(jScrollPane1)
        );

        jPanel2Layout.linkSize(0, new Component[]{jlb_totalAReceber, jlb_totalOriginal, jlb_totalRecebido, jlb_totalRecebido1, jlb_totalVencida});

        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, -1, 400, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel22)
                                .addComponent(jLabel23)
                                .addComponent(jlb_totalVencida)
                                .addComponent(jLabel21)
                                .addComponent(jlb_totalRecebido)
                                .addComponent(jLabel19)
                                .addComponent(jlb_totalSelecionado)
                                .addComponent(jlb_totalAReceber)
                                .addComponent(jLabel26)
                                .addComponent(jlb_totalRecebido1)
                                .addComponent(jLabel29)
                                .addComponent(jlb_totalOriginal)
                                .addComponent(jLabel15)
                                .addComponent(jln_numero_registros)))
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder(""));

        jb_novo.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_novo.png"))); // NOI18N
        jb_novo.setMnemonic('n');
        jb_novo.setText("Novo");
        jb_novo.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_novo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_novoActionPerformed(evt);
            }
        });

        jb_atualizar.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_atualizar.png"))); // NOI18N
        jb_atualizar.setMnemonic('u');
        jb_atualizar.setText("Atualizar");
        jb_atualizar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_atualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_atualizarActionPerformed(evt);
            }
        });

        jb_imprimir.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_vosualizar.png"))); // NOI18N
        jb_imprimir.setMnemonic('i');
        jb_imprimir.setText("Imprimir");
        jb_imprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_imprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_imprimirActionPerformed(evt);
            }
        });

        jb_baixar.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber.png"))); // NOI18N
        jb_baixar.setMnemonic('r');
        jb_baixar.setText("Receber");
        jb_baixar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_baixar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_baixarActionPerformed(evt);
            }
        });

        jb_alterar.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_editar.png"))); // NOI18N
        jb_alterar.setMnemonic('a');
        jb_alterar.setText("Alterar");
        jb_alterar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_alterar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_alterarActionPerformed(evt);
            }
        });

        jb_excluir.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_excluir.png"))); // NOI18N
        jb_excluir.setMnemonic('e');
        jb_excluir.setText("Excluir");
        jb_excluir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_excluir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_excluirActionPerformed(evt);
            }
        });

        jb_recibo.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_recibo.png"))); // NOI18N
        jb_recibo.setMnemonic('e');
        jb_recibo.setText("Recibo");
        jb_recibo.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_recibo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_reciboActionPerformed(evt);
            }
        });

        jb_pesquisar.setIcon(new ImageIcon(getClass().getResource("/Imagem/receber_pesquisar.png"))); // NOI18N
        jb_pesquisar.setMnemonic('p');
        jb_pesquisar.setText("Pesquisar");
        jb_pesquisar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_pesquisar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_pesquisarActionPerformed(evt);
            }
        });

        jb_pesquisar1.setIcon(new ImageIcon(getClass().getResource("/Imagem/sair.png"))); // NOI18N
        jb_pesquisar1.setMnemonic('S');
        jb_pesquisar1.setText("Sair");
        jb_pesquisar1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_pesquisar1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_pesquisar1ActionPerformed(evt);
            }
        });

        jb_pesquisar2.setIcon(new ImageIcon(getClass().getResource("/Imagem/boleto_32.png"))); // NOI18N
        jb_pesquisar2.setMnemonic('b');
        jb_pesquisar2.setText(" Boleto");
        jb_pesquisar2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_pesquisar2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_pesquisar2ActionPerformed(evt);
            }
        });

        jb_pesquisar3.setIcon(new ImageIcon(getClass().getResource("/Imagem/carne2_32.png"))); // NOI18N
        jb_pesquisar3.setMnemonic('c');
        jb_pesquisar3.setText(" Carnê ");
        jb_pesquisar3.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_pesquisar3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_pesquisar3ActionPerformed(evt);
            }
        });

        jb_atualizar1.setIcon(new ImageIcon(getClass().getResource("/Imagem/carne2_32.png"))); // NOI18N
        jb_atualizar1.setMnemonic('L');
        jb_atualizar1.setText("N. Promissória");
        jb_atualizar1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_atualizar1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_atualizar1ActionPerformed(evt);
            }
        });

        jb_visualizar.setIcon(new ImageIcon(getClass().getResource("/Imagem/detalhes2_32.png"))); // NOI18N
        jb_visualizar.setMnemonic('v');
        jb_visualizar.setText("Visualizar");
        jb_visualizar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_visualizar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_visualizarActionPerformed(evt);
            }
        });

        jb_extornar.setIcon(new ImageIcon(getClass().getResource("/Imagem/extorno_32.png"))); // NOI18N
        jb_extornar.setMnemonic('t');
        jb_extornar.setText("Estornar");
        jb_extornar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_extornar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_extornarActionPerformed(evt);
            }
        });

        jb_duplicar.setIcon(new ImageIcon(getClass().getResource("/Imagem/32_duplicar.png"))); // NOI18N
        jb_duplicar.setMnemonic('d');
        jb_duplicar.setText("Duplicar");
        jb_duplicar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_duplicar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_duplicarActionPerformed(evt);
            }
        });

        jb_novo1.setIcon(new ImageIcon(getClass().getResource("/Imagem/carne2_32.png"))); // NOI18N
        jb_novo1.setMnemonic('n');
        jb_novo1.setText("Duplicata Merc.");
        jb_novo1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jb_novo1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jb_novo1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_novo, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_duplicar, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_baixar, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_extornar, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_alterar, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_visualizar, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_excluir, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_novo1, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_atualizar1, 0, 1, Short.MAX_VALUE)
                                .addComponent(jb_atualizar, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jb_pesquisar3, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_imprimir, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jb_pesquisar2, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_recibo, -1, -1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_pesquisar1, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                .addComponent(jb_pesquisar, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)))
        );

        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jb_novo)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jb_atualizar)
                                        .addComponent(jb_imprimir)
                                        .addComponent(jb_baixar)
                                        .addComponent(jb_alterar)
                                        .addComponent(jb_excluir)
                                        .addComponent(jb_recibo)
                                        .addComponent(jb_pesquisar)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jb_pesquisar1)
                                        .addComponent(jb_pesquisar2)
                                        .addComponent(jb_pesquisar3)
                                        .addComponent(jb_atualizar1))
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jb_duplicar, -2, 40, -2)
                                        .addComponent(jb_extornar, -2, 40, -2)
                                        .addComponent(jb_visualizar, -2, 40, -2)
                                        .addComponent(jb_novo1, -2, 41, -2)))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        // All toolbar buttons share one height.
        jPanel3Layout.linkSize(1, new Component[]{jb_alterar, jb_atualizar, jb_atualizar1, jb_baixar, jb_duplicar, jb_excluir, jb_extornar, jb_imprimir, jb_novo, jb_novo1, jb_pesquisar, jb_pesquisar1, jb_pesquisar2, jb_pesquisar3, jb_recibo, jb_visualizar});

        jPanel7.setBackground(new Color(0, 0, 0));

        jLabel7.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText(" Contas a Receber e Contas Recebidas");

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel7, -1, -1, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addGap(0, 0, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel7, -1, -1, Short.MAX_VALUE)
                .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                .addComponent(jPanel2, -1, -1, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel7, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel3, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, -1, -1, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, -1, -1, Short.MAX_VALUE)
        );

        // pack sizes the frame from the layout; the constructor then maximises it.
        pack();
    }

    private void jb_atualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_atualizarActionPerformed
        // Clears any active search and reloads the default listing.
        atualizar();
    }

    private void jb_novoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novoActionPerformed
        tela_novo();
    }

    private void jb_baixarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_baixarActionPerformed
        tela_baixar();
    }

    private void jb_alterarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_alterarActionPerformed
        tela_alterar();
    }

    private void jb_excluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_excluirActionPerformed
        // Cancels the checked accounts after a confirmation for each one; see excluir.
        excluir();
    }

    private void jb_pesquisarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarActionPerformed
        tela_pesquisas();
    }

    /**
     * Runs once the frame is disposed, by the window close or by Sair. The search window is a
     * separate JFrame, so it is disposed here or it would outlive this frame.
     */
    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // Releases the key that formWindowOpened registered.
        JanelaControle.fecharJanela("ModuloContasReceber");
        jd_pesquisar.dispose();
    }

    private void jb_imprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_imprimirActionPerformed
        imprimir();
    }

    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        // Space toggles the Sel box of the highlighted row; the selected total is updated on key
        // release instead.
        if (evt.getKeyCode() == KeyEvent.VK_SPACE & jTable1.getRowCount() != 0) {
            boolean f = (boolean) jTable1.getValueAt(jTable1.getSelectedRow(), 0);
            if (f == false) {
                jTable1.setValueAt(true, jTable1.getSelectedRow(), 0);
            } else {
                jTable1.setValueAt(false, jTable1.getSelectedRow(), 0);
            }
        }
    }

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Recomputed on every click so a checkbox ticked with the mouse shows in the Selecionado
        // figure; a double click also opens the highlighted record for viewing.
        totalSelecionado();
        if (evt.getClickCount() == 2) {
            tela_visualizar();
        }
    }

    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        // Updates the selected total after Space has toggled a box in jTable1KeyPressed.
        if (evt.getKeyCode() == KeyEvent.VK_SPACE & jTable1.getRowCount() != 0) {
            totalSelecionado();
        }
    }

    private void jb_reciboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_reciboActionPerformed
        tela_recibo();
    }

    private void jb_pesquisar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar1ActionPerformed
        // dispose fires windowClosed, which also disposes the search window and releases the
        // JanelaControle key.
        if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
            dispose();
        }
    }

    private void jb_pesquisar2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar2ActionPerformed
        boleto();
    }

    private void jb_pesquisar3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar3ActionPerformed
        carne();
    }

    private void jb_atualizar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_atualizar1ActionPerformed
        tela_notaPromissoaria();
    }

    private void jb_visualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_visualizarActionPerformed
        visualizarSaida();
    }

    private void jb_extornarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_extornarActionPerformed
        telaEstornar();
    }

    private void jb_duplicarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_duplicarActionPerformed
        tela_duplicar();
    }

    private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Disposed rather than hidden; tela_pesquisas shows the same frame again later, which
        // Swing allows after dispose.
        jd_pesquisar.dispose();
    }

    private void jtf_pesquisarCodFinanceiroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarCodFinanceiroKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jtf_pesquisarCodVendaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarCodVendaKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        // The search runs on the event thread, so the wait cursor shows for the whole query and
        // table refill.
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        pesquisar();
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    private void jList3KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jList3KeyPressed
        // Space flips the highlighted checkbox in place; repaint is needed because the list model
        // is not told that the checkbox object changed.
        if (evt.getKeyCode() == KeyEvent.VK_SPACE) {
            // getSelectedIndex returns -1 when no item is highlighted, and nothing is toggled.
            int index = jList3.getSelectedIndex();
            if (index != -1) {
                JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(index);
                checkbox.setSelected(!checkbox.isSelected());
                checkbox.repaint();
                jList3.repaint();
            }
        }
    }

    private void jList3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jList3MouseClicked
        // locationToIndex returns the nearest item, so a click in the empty space below the last
        // item toggles that last item.
        int index = jList3.locationToIndex(evt.getPoint());
        if (index != -1) {
            JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(index);
            checkbox.setSelected(!checkbox.isSelected());
            jList3.repaint();
        }
    }

    private void maracarTodos(ActionEvent evt) {//GEN-FIRST:event_maracarTodos
        // Sets every payment box to the master box's state, whatever each one was before.
        for (int i = 0; i < jList3.getModel().getSize(); i++) {
            JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(i);
            checkbox.setSelected(jcb_pesquisarMarcarTodos.isSelected());
            checkbox.repaint();
            jList3.repaint();
        }
    }

    private void jtf_pesquisarClienteMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jtf_pesquisarClienteMouseClicked
        // A double click clears only the text. pesquisar checks the text, so the stored cliente is
        // no longer used as a filter.
        if (evt.getClickCount() == 2) {
            jtf_pesquisarCliente.setText("");
        }
    }

    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        pesquisarCliente();
    }

    private void jtf_pesquisarNumeroDOCKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarNumeroDOCKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Prints the promissory note for the checked accounts with this dialog's observation text.
        notaPromissoaria();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        jd_notaPromissoaria.dispose();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        jd_recibo.dispose();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Prints receipts of the type chosen in the combo; see recibo.
        recibo();
    }

    private void jb_novo1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novo1ActionPerformed
        duplicataMercantil();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Adds installments to the preview; nothing is written until Salvar.
        duplicarAdd();
    }

    private void jb_duplicarSairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_duplicarSairActionPerformed
        jd_duplicar.dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Inserts the previewed installments and renumbers the original; see duplicarSalvar.
        duplicarSalvar();
    }

    private void jTable2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable2KeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && jTable2.getSelectedRowCount() > 0) {
            // The highlighted index is read again before the model changes, so the list and the
            // model lose the same position. The PARCELA numbers already shown are not renumbered.
            listaDuplicar.remove(jTable2.getSelectedRow());
            modeloDuplicar.removeRow(jTable2.getSelectedRow());
        }
    }

    private void jcb_duplcarFormaVencimentoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jcb_duplcarFormaVencimentoActionPerformed
        // Fixo (index 1) needs no interval, so the field is disabled and emptied; Intervalo
        // restores 30. duplicarAdd only requires an interval in Intervalo mode.
        if (jcb_duplcarFormaVencimento.getSelectedIndex() == 1) {
            jtf_duplicarIntervaloDias.setEnabled(false);
            jtf_duplicarIntervaloDias.setText("");
        } else {
            jtf_duplicarIntervaloDias.setEnabled(true);
            jtf_duplicarIntervaloDias.setText("30");
        }
    }

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Pairs with fecharJanela in formWindowClosed using the same key.
        JanelaControle.abrirJanela("ModuloContasReceber");
    }

    private void jb_sairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_sairActionPerformed
        jd_recebimentoEstornos.dispose();
    }

    private void jb_estonarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_estonarActionPerformed
        // Reverses the payment highlighted in jtb_recebimentos; see estornarRecebimento.
        estornarRecebimento();
    }

    public static void main(String args[]) {
        // Builds and shows the frame on the event thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ReceberTela().setVisible(true);

            }

        });
    }

    /**
     * pesquisa por todas as contas a receber
     */
    private void atualizar() {
        //--
        sqlPesquisas = "";
        // The empty sqlPesquisas set above is what makes carregaTabela choose the default company
        // list.
        carregaTabela();
    }//fim atualizar

    private void carregaTabela() {
        try {
            // val only decides whether rows are added. The totals and the selected figure are
            // recalculated after this either way, so an empty result brings every figure back to
            // zero.
            boolean val = true;
            //--
            modelo.setNumRows(0);
            //--
            if (sqlPesquisas.length() == 0) {
                // Default load: what the DAO returns for the logged-in company. An empty default
                // list shows no warning.
                lista = receberDao.getListaReceber(CyroDor_2.getEmpresaSistema().getId());
            } else {
                // Search load with the condition built by pesquisar; an empty result shows the
                // "not found" warning and leaves the table empty.
                lista = receberDao.getListaReceber(sqlPesquisas);
                //--
                if (lista.isEmpty()) {
                    val = false;
                    new MsgTelaAtencao(this, "Dados não encontrado !!!").setVisible(true);
                }
            }//fim da lista vazia

            if (val) {

                // lista is walked in order and each element becomes the next row, which is what
                // keeps row i and lista.get(i) aligned.
                for (Receber_2 r : lista) {

                    // Each row starts unticked. The Documento cell reads type-id/document followed
                    // by a space, for example "FV-15/302 ". The 11 values follow the model's
                    // column order exactly.
                    Object linha[] = new Object[]{
                        false,
                        r.getTipo() + "-" + r.getId() + "/" + r.getDocumento() + " ",
                        r.getCliente().getNome(),
                        Funcoes.formataDataBrasil(r.getLancamento()),
                        Funcoes.formataDataBrasil(r.getVencimento()),
                        r.getParcela(),
                        Funcoes.formatoReal(r.getValor_original()),
                        r.getDias(),
                        Funcoes.formatoReal(r.getCorrigido()),
                        Funcoes.formataDataBrasil(r.getData_rec()),
                        Funcoes.formatoReal(r.getValor_rec())
                    };
                    // addRow appends, so the table order is lista's order.
                    modelo.addRow(linha);
                }//fim for

                //--
                if (jTable1.getRowCount() != 0) {
                    // Focus plus the first row highlighted lets the keyboard and the
                    // highlighted-row actions work straight after a load.
                    jTable1.requestFocus();
                    jTable1.setRowSelectionInterval(0, 0);
                }
            }
            //--
            setTotais();
            //--
            totalSelecionado();
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar Contas na Tabela", ex, getClass(), "carregaTabela").setVisible(true);
        }
    }//fim carregar contas à receber

    /**
     * escapa barras e aspas simples de um texto usado dentro de literal SQL
     */
    private static String escaparSql(String texto) {
        // Doubles each backslash and each single quote so typed text stays inside its quoted SQL
        // literal; for example, it's becomes it''s and a\b becomes a\\b.
        return texto.replace("\\", "\\\\").replace("'", "''");
    }

    private void pesquisar() {

        try {
            //--
            String pgt = "";

            // Walks the payment checkboxes by position; the map turns each ticked position into
            // its quoted payment id. For example, ticked positions 0 and 2 with ids 4 and 11 give
            // ",'4','11'".
            int size = jList3.getModel().getSize();
            for (int i = 0; i < size; i++) {
                JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(i);
                if (checkbox.isSelected()) {
                    pgt = pgt + ",'" + mapaFormaPagamento.get(i) + "'";
                }
            }//fim for

            // Drops the leading comma, giving "'4','11'". With no box ticked pgt stays empty and
            // no payment filter is added, so unticking every method searches all methods rather
            // than none.
            if (pgt.length() != 0) {
                pgt = pgt.substring(1, pgt.length());
            }
            //--
            String empresa = " r.id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "' and ";

            // Each filter below is either empty or an SQL fragment ending in " and ", so any
            // combination can be concatenated; the status and type fragments at the end close the
            // chain.
            String clientes = "";
            // Tests the visible text, not the cliente field; the id used is that of the last
            // client picked.
            if (!jtf_pesquisarCliente.getText().equals("")) {
                clientes = "r.id_cliente in(" + cliente.getId() + ") and ";
            }

            String codReceber = "";
            if (jtf_pesquisarCodFinanceiro.getText().trim().length() != 0) {
                // Typed text goes through escaparSql before it is placed between quotes; the same
                // holds for every typed field below.
                codReceber = "r.id = '" + escaparSql(jtf_pesquisarCodFinanceiro.getText().trim()) + "' and ";
            }

            String codVenda = "";
            if (jtf_pesquisarCodVenda.getText().trim().length() != 0) {
                codVenda = "r.documento = '" + escaparSql(jtf_pesquisarCodVenda.getText().trim()) + "' and ";
            }

            String numeroDoc = "";
            if (jtf_pesquisarNumeroDOC.getText().trim().length() != 0) {
                numeroDoc = "r.n_documento = '" + escaparSql(jtf_pesquisarNumeroDOC.getText().trim()) + "' and ";
            }

            String numeroBoleto = "";
            if (jtf_pesquisarNumeroBoleto.getText().trim().length() != 0) {
                numeroBoleto = "r.numero_boleto = '" + escaparSql(jtf_pesquisarNumeroBoleto.getText().trim()) + "' and ";
            }

            String numeroCheque = "";
            if (jtf_pesquisarNumeroCheque.getText().trim().length() != 0) {
                numeroCheque = "r.numero_cheque = '" + escaparSql(jtf_pesquisarNumeroCheque.getText().trim()) + "' and ";
            }

            String dataRecebimento = "";
            // A date range applies only when both ends differ from the blank mask; a single filled
            // end is ignored. Funcoes.formataData converts each end from the display format before
            // it goes into the between clause.
            if (!jtf_pesquisarDataRecebimentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataRecebimentoFinal.getText().equals("  /  /    ")) {
                dataRecebimento = "(r.data_rec between '" + Funcoes.formataData(jtf_pesquisarDataRecebimentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataRecebimentoFinal.getText(), "a", false) + "') and ";
            }

            String dataVencimento = "";
            if (!jtf_pesquisarDataVencimentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataVencimentoFinal.getText().equals("  /  /    ")) {
                dataVencimento = "(r.vencimento between '" + Funcoes.formataData(jtf_pesquisarDataVencimentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataVencimentoFinal.getText(), "a", false) + "') and ";
            }

            String dataLancamento = "";
            if (!jtf_pesquisarDataLancamentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataLancamentoFinal.getText().equals("  /  /    ")) {
                // date() compares only the day part of the launch value, so a range ending on a
                // given day includes records launched at any hour of that day.
                dataLancamento = "(date(r.lancamento) between '" + Funcoes.formataData(jtf_pesquisarDataLancamentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataLancamentoFinal.getText(), "a", false) + "') and ";
            }

            String pagamento = "";
            if (pgt.length() != 0) {
                pagamento = "r.id_pagamento in(" + pgt + ") and ";
            }

            String historico = "";
            if (jtf_pesquisarObs.getText().trim().length() != 0) {
                // Matches the text anywhere in r.obs. Typed % and _ keep their LIKE meaning,
                // because escaparSql only handles backslashes and quotes.
                historico = "r.obs like '%" + escaparSql(jtf_pesquisarObs.getText().trim()) + "%' and ";
            }

            String talbeVex = "";
            if (jcb_pesquisaTalbeVex.getSelectedIndex() != 0) {
                talbeVex = "r.id_talbevex = '"
                        + listaTalbeVex.get(jcb_pesquisaTalbeVex.getSelectedIndex() - 1).getId() + "' and ";
            }

            String planoDeContas = "";
            if (jcb_pesquisaPlanoContas.getSelectedIndex() != 0) {
                planoDeContas = "r.id_planocontas = '"
                        + listaPlanoDeContas.get(jcb_pesquisaPlanoContas.getSelectedIndex() - 1).getId() + "' and ";
            }

            String usuario = "";
            if (jcb_pesquisaUsuario.getSelectedIndex() != 0) {
                usuario = "r.id_usuario = '"
                        + listaUsuario.get(jcb_pesquisaUsuario.getSelectedIndex() - 1).getId() + "' and ";
            }

            String operador = "";
            if (jcb_pesquisaOperador.getSelectedIndex() != 0) {
                operador = "r.id_operador = '"
                        + listaUsuario.get(jcb_pesquisaOperador.getSelectedIndex() - 1).getId() + "' and ";
            }

            // An unticked status becomes an empty string, so the IN list always has two entries:
            // both ticked gives in ('CR','CA'), only CA gives in ('','CA'), and neither gives in
            // ('','').
            String status = "r.status in ("
                    + (!jcb_pesquisaStatusCR.isSelected() ? "''" : "'CR'") + ","
                    + (!jcb_pesquisaStatusCA.isSelected() ? "''" : "'CA'") + ") and ";

            // Always limits results to types FV and FD and has no trailing "and", so it must stay
            // after every other condition and right before the ordering.
            String tipo = "r.tipo in ('FV','FD') ";

            String ordenacao;
            // Index 0 (Cliente) sorts by client name, then due date; any other index sorts by due
            // date, then client name. Both break ties by document.
            if (jComboBox1.getSelectedIndex() == 0) {
                ordenacao = "order by c.nome,r.vencimento,r.documento";
            } else {
                ordenacao = "order by r.vencimento,c.nome,r.documento";
            }
            //--

            sqlPesquisas
                    = empresa + clientes + codReceber + codVenda
                    + numeroDoc + numeroBoleto + numeroCheque + dataRecebimento
                    + dataVencimento + dataLancamento + historico + talbeVex
                    + planoDeContas + usuario + operador + pagamento + status + tipo + ordenacao;

            // Example result with only client 15 picked and both statuses ticked, for company 1: "
            // r.id_empresa = '1' and r.id_cliente in(15) and r.status in ('CR','CA') and r.tipo in
            // ('FV','FD') order by c.nome,r.vencimento,r.documento". carregaTabela applies it
            // immediately.
            carregaTabela();

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Efetuar Pesquisa\n", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    private void imprimir() {
        try {
            // With no active search, prints a fixed selection: the company's FV and FD records,
            // highest id first, at most 30 of them, which need not match what the table shows.
            // With a search active it prints with the same condition the table used.
            if (sqlPesquisas.length() == 0) {
                receberImpressao.receberRecebidoSintetica(" r.id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "' and r.tipo in ('FV','FD') order by r.id desc limit 0,30;");
            } else {
                receberImpressao.receberRecebidoSintetica(sqlPesquisas);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Imprimir Listagem\n", ex, getClass(), "imprimir").setVisible(true);
        }
    }

    private void excluir() {
        try {

            // Works on checked rows. Each record gets its own confirmation, so declining one skips
            // only that record.
            if (getNumeroSel() <= 0) {
                new MsgTelaAtencao(this, "Selecione pelo menos uma conta").setVisible(true);
            } else {

                ArrayList<Receber_2> listaReceberSel = getListaReceberSel();
                for (Receber_2 r : listaReceberSel) {

                    boolean querEstornar = new MsgTelaPergunta(this, true, "Deseja excluir ?\n"
                            + "Doc:      " + r.getTipo() + "-" + r.getId() + "/" + r.getDocumento() + "\n"
                            + "Cliente: " + r.getCliente().getNome() + "\n"
                            + "Valor:    " + Funcoes.formatoReal(r.getCorrigido()) + "\n"
                            + "Parcela: " + r.getParcela()).pergunta();
                    if (querEstornar) {
                        // Before cancelling, appends the current user's id and name and the server
                        // date and time to the record's history, so the cancellation is recorded
                        // on the record itself.
                        String historico = r.getHistorico();

                        Usuario_2 usuario = CyroDor_2.getUsuario();
                        historico += "\n Usuario: " + usuario.getId() + " - " + usuario.getNome() + " ,Data Cancelamento: " + Funcoes.getDataHoraSrv();
                        r.setHistorico(historico);
                        // receberDao.cancelar receives the record with its updated history.
                        receberDao.cancelar(r);
                    }
                }

                // Reloads after the loop whether or not anything was cancelled; the reload also
                // unticks every row.
                carregaTabela();
                setTotais();

            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Excluir\n", ex, this.getClass(), "excluir").setVisible(true);

        }
    }

    private void recibo() {
        try {
            // In recibo, combo index 0 gives one receipt per account, index 1 a grouped receipt and
            // index 2 one receipt per account on the dot-matrix printer.
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta na tabela").setVisible(true);
            } else if (jComboBox2.getSelectedIndex() == 0) {
                // Index 0 prints one receipt per checked account in a single call, with the
                // dialog's observation text.
                receberImpressao.receberRecibo2(getListaReceberSel(), jtf_reciboObs.getText());

            } else if (jComboBox2.getSelectedIndex() == 1) {
                // Index 1 passes all checked accounts to the grouped receipt, with true as its
                // third argument.
                receberImpressao.receberReciboAgrupado(getListaReceberSel(), jtf_reciboObs.getText(), true);
            } else if (jComboBox2.getSelectedIndex() == 2) {
                // Index 2 makes one call per checked account.
                for (Receber_2 r : getListaReceberSel()) {
                    receberImpressao.reciboMatricialA4(r, jtf_reciboObs.getText());
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar Recibo", ex, this.getClass(), "notaPromissoaria").setVisible(true);
        }
    }

    private void carne() {
        // Four guards in order: an empty list, no highlighted row, a checked final-customer
        // account, then no checked row. The highlighted-row test comes first, so some row must be
        // highlighted even though only ticked rows are used.
        if (lista.isEmpty()) {
            new MsgTelaAtencao(this, "Selecione Uma Conta !!!").setVisible(true);
        } else if (jTable1.getSelectedRowCount() == 0) {
            new MsgTelaAtencao(this, "Selecione Uma Conta !!!").setVisible(true);

        } else if (isTemClientFinalSel() == false) {
            new MsgTelaAtencao(this, "Não Pode Gerar Carnê Para Cliente Final").setVisible(true);

        } else if (getNumeroSel() == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta para emitir carnê").setVisible(true);
        } else {
            // The carnê window receives the quoted id list from getInSel, which the last guard
            // keeps non-empty.
            CarneTela carneTela = new CarneTela(null, getInSel());
            carneTela.setVisible(true);
        }
    }

    private void boleto() {
        int numeroSel = getNumeroSel();
        String msg = "";
        // Nothing checked stops here, before any list is built.
        if (numeroSel == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
        } else {
            ArrayList<Receber_2> listaReceberSel = getListaReceberSel();
            boolean x = true;
            // Stops at the first received (CR) account and names it in the warning, for example
            // "FV-15/302".
            for (Receber_2 r : listaReceberSel) {

                if (r.getStatus().equals("CR")) {
                    x = false;
                    msg = r.getTipo() + "-" + r.getId() + "/" + r.getDocumento();
                    break;
                }
            }
            if (!x) {
                new MsgTelaAtencao(this, "Você selecionou uma conta já recebida\n" + msg).setVisible(true);

            } else {
                // Final-customer accounts are checked after the CR test, so a selection with both
                // problems reports only the CR one.
                if (isTemClientFinalSel() == false) {
                    new MsgTelaAtencao(this, "Não pode gerar boleto para cliente final").setVisible(true);

                } else {
                    if (getNumeroSel() <= 0) {
                        new MsgTelaAtencao(this, "Selecione uma ou mais conta a receber para gerar boleto").setVisible(true);

                    } else {

                        try {
                            // BoletoTela gets this frame as owner and the checked records that
                            // passed the tests above.
                            BoletoTela boletoTela = new BoletoTela(this);
                            boletoTela.setReceber(listaReceberSel);

                            boletoTela.setVisible(true);
                        } catch (Exception ex) {
                            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
                            new MsgTelaErro(null, true, "Erro ao gerar boleto bancário\n", ex, this.getClass(), "boleto").setVisible(true);
                        }

                    }
                }
            }
        }

    }

    private void visualizarSaida() {
        try {
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta na tabela").setVisible(true);
            } else {

                /*SEPARA OS TÍTULOS DE VENDA (FV) COM DOCUMENTO VINCULADO*/
                ArrayList<Receber_2> validos = new ArrayList();
                boolean isTipoInvalido = false, isSemDocumento = false;
                // Sorts the checked records three ways: FV with a document other than "00" are
                // kept for viewing; any other type raises the type warning; FV with document "00"
                // raises the no-linked-sale warning.
                for (Receber_2 get : getListaReceberSel()) {
                    if (get.getTipo().equals("FV") && !get.getDocumento().equals("00")) {
                        validos.add(get);
                    } else if (!get.getTipo().equals("FV")) {

                        isTipoInvalido = true;
                    } else {
                        isSemDocumento = true;
                    }
                }

                // Each warning shows at most once however many records triggered it, and both can
                // show; valid records are still viewed afterwards.
                if (isTipoInvalido) {
                    new MsgTelaAtencao(this, "Visualização disponível apenas para títulos do tipo (FV).").setVisible(true);
                }
                if (isSemDocumento) {
                    new MsgTelaAtencao(this, "Registro sem documento de venda vinculado.").setVisible(true);
                }

                /*ENVIA OS VÁLIDOS PARA VISUALIZAÇÃO*/
                if (!validos.isEmpty()) {
                    // Uses a new ReceberImpressao rather than the shared field.
                    new ReceberImpressao().receberVisualisarLista(validos);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Visualizar Saida\n", ex, this.getClass(), "visualizarSaida").setVisible(true);

        }
    }

    private void carregarTabelaRecebimento() {
        try {
            // Clears old rows first, so the dialog never mixes payments of two accounts.
            modeloRecebimentos.setNumRows(0);

            // Payments of receberTemp are requested with type "FV" whatever the account's own
            // type.
            listaRecebimentos = recebimentoDao.getListaRecebimentos(receberTemp.getId(), "FV");

            for (Recebimento_2 rec : listaRecebimentos) {
                // One user lookup per payment, to show its login in the last column.
                Usuario_2 usuario = usuarioDao.getUsuario(rec.getId_usuario());
                Object linha[] = {rec.getPagamento().getNome(),
                    Funcoes.formatoReal(rec.getValor()),
                    Funcoes.formataDataHoraBrasil(rec.getData_hora()),
                    usuario.getLogin()
                };

                modeloRecebimentos.addRow(linha);
            }

        } catch (Exception ex) {
            // Errors are only logged, so the dialog can open with the table empty or partly
            // filled.
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void telaEstornar() {
        try {

            // Uses the highlighted row. With no row highlighted getSelectedRow gives -1, lista.get
            // throws, and the catch shows the error dialog. An account with valor_rec 0 is refused
            // before anything else.
            if (lista.get(jTable1.getSelectedRow()).getValor_rec() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta recebida").setVisible(true);
            } else {
                // Kept in receberTemp because the dialog's Estornar button works on it while the
                // modal dialog is open.
                receberTemp = lista.get(jTable1.getSelectedRow());

                // Client ids below 3 are refused as final customers, matching the test of 2 or
                // less in isTemClientFinalSel.
                if (receberTemp.getId_cliente() < 3) {
                    new MsgTelaAtencao(this, "Operação inválida\nimpossivel estorno de cliente final").setVisible(true);
                } else if (receberTemp.getData_rec() == null) {
                    new MsgTelaAtencao(this, "Operação inválida\nconta não recebida").setVisible(true);
                } else {
                    jd_recebimentoEstornos.setSize(670, 322);
                    jd_recebimentoEstornos.setLocationRelativeTo(this);
                    jd_recebimentoEstornos.setModal(true);

                    // Payments are loaded before the dialog is shown, because setVisible on a
                    // modal dialog blocks until the dialog closes.
                    carregarTabelaRecebimento();

                    jd_recebimentoEstornos.setVisible(true);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exibir recebimentos\n", ex, this.getClass(), "telaEstornar").setVisible(true);
        }

    }

    private void estornarRecebimento() {
        try {
            if (jtb_recebimentos.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione um recebimento para estornar").setVisible(true);
            } else {
                // The highlighted row of the payments table indexes listaRecebimentos directly,
                // since both share one order.
                recebimentoTemp = listaRecebimentos.get(jtb_recebimentos.getSelectedRow());

                boolean querEstornar = new MsgTelaPergunta(this, true, "Deseja estornar recebimento: "
                        + recebimentoTemp.getTipo() + "-" + recebimentoTemp.getId() + "/" + receberTemp.getDocumento()
                        + "\nValor: " + Funcoes.formatoReal(recebimentoTemp.getValor())
                ).pergunta();
                if (querEstornar) {
                    // The history is extended only after the user confirms: the reversed value,
                    // the local date and time, and the user's id and login.
                    receberTemp.setHistorico(
                            receberTemp.getHistorico() + "\nESTORNO: Valor estornado: " + Funcoes.formatoReal(recebimentoTemp.getValor())
                            + " Data/Hora: " + Funcoes.getDataHoraPCBrasil() + " Por: " + CyroDor_2.getUsuario().getId() + "-" + CyroDor_2.getUsuario().getLogin() + "."
                    );

                    // The DAO receives the account, the payment and the current user. The message,
                    // the reload and closing the dialog follow only if this call does not throw;
                    // otherwise the catch reports the error and the dialog stays open.
                    receberDao.estornarRecebimento(receberTemp, recebimentoTemp, CyroDor_2.getUsuario());
                    new MsgTelaOK(null, "Estorno realizado com sucesso").setVisible(true);
                    carregaTabela();
                    jd_recebimentoEstornos.dispose();
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Estornar Conta\n", ex, this.getClass(), "estornar").setVisible(true);
        }

    }

    private void duplicarAdd() {
        try {
            Receber_2 rec;
            // Four checks in order. The first refuses the add when Funcoes.validaData returns true
            // for the date with its slashes removed. The interval is required only in Intervalo
            // mode (index 0), and the quantity must not be blank.
            if (Funcoes.validaData(jtf_duplicarDataVencimento.getText().replaceAll("/", ""))) {
                new MsgTelaAtencao(this, "Data de vencimento inválida").setVisible(true);
            } else if (jtf_duplicarValorPagar.getValor() <= 0) {
                new MsgTelaAtencao(this, "Valor a receber inválido").setVisible(true);
            } else if (jtf_duplicarIntervaloDias.getText().length() == 0 && jcb_duplcarFormaVencimento.getSelectedIndex() == 0) {
                new MsgTelaAtencao(this, "Entre com o intervalo de dias entre as parcelas").setVisible(true);
            } else if (jtf_duplicarQtdeParcela.getText().trim().length() == 0) {
                new MsgTelaAtencao(this, "Entre com o quantidade de parcelas").setVisible(true);
            } else {

                // Converted once before the loop, so Fixo mode counts every step from this same
                // starting date.
                String formataData = Funcoes.formataData(jtf_duplicarDataVencimento.getText(), "a", true);

                // The quantity text is parsed on each pass. Non-digits throw
                // NumberFormatException, which the catch reports, and 0 adds nothing. Each
                // installment gets the full value typed, not a share: 3 installments of 100 add
                // 300 in total.
                for (int i = 1; i <= Integer.parseInt(jtf_duplicarQtdeParcela.getText()); i++) {

                    // Each installment copies client, company, payment method, plan, TalbeVex,
                    // user, type, launch date, document, document number and observation from
                    // receberTemp, and starts open (CA) with discount, received, interest and fine
                    // amounts at 0.
                    rec = new Receber_2();
                    rec.setValor_original(jtf_duplicarValorPagar.getValor());
                    rec.setValor_desconto(0);
                    rec.setValor_arec(0);
                    rec.setValor_rec(0);
                    rec.setJuros_rec(0);
                    rec.setMulta_rec(0);
                    rec.setId_cliente(receberTemp.getId_cliente());
                    rec.setId_empresa(receberTemp.getId_empresa());
                    rec.setId_pagamento(receberTemp.getId_pagamento());
                    rec.setId_planocontas(receberTemp.getId_planocontas());
                    rec.setId_talbevex(receberTemp.getId_talbevex());
                    rec.setId_usuario(receberTemp.getId_usuario());
                    rec.setTipo(receberTemp.getTipo());
                    // The due date comes from the field's current text, which the end of each pass
                    // moves forward.
                    rec.setVencimento(Funcoes.formataData(jtf_duplicarDataVencimento.getText(), "a", true));
                    rec.setLancamento(receberTemp.getLancamento());
                    rec.setDocumento(receberTemp.getDocumento());
                    rec.setN_documento(receberTemp.getN_documento());
                    rec.setObs(receberTemp.getObs());
                    rec.setStatus("CA");
                    // The history names the source account, value, due date, local time and user,
                    // so each new installment can be traced back to its original.
                    rec.setHistorico("DUPLICADO: DOC " + receberTemp.getTipo() + "-" + receberTemp.getId() + "/" + receberTemp.getDocumento()
                            + " Valor " + Funcoes.formatoReal(rec.getValor_original()) + " Vencimento " + jtf_duplicarDataVencimento.getText()
                            + " Data " + Funcoes.getDataHoraPCBrasil() + " Por " + CyroDor_2.getUsuario().getId() + "-" + CyroDor_2.getUsuario().getLogin()
                    );

                    // The first column is a running number, list size plus one, so the third
                    // installment added shows 3; it is for display only.
                    Object d[] = new Object[]{listaDuplicar.size() + 1, jtf_duplicarDataVencimento.getText(), Funcoes.formatoReal(jtf_duplicarValorPagar.getValor())};

                    // Row and record are added together, keeping jTable2 and listaDuplicar the
                    // same length and order.
                    modeloDuplicar.addRow(d);
                    listaDuplicar.add(rec);

                    if (jcb_duplcarFormaVencimento.getSelectedItem().toString().equals("Intervalo")) {
                        // Intervalo: the interval text and this installment's own due date go to
                        // receberDao.somaDataDias, so the dates chain; with three installments the
                        // second date comes from the first, the third from the second, and the
                        // field keeps the next one for a further Add.
                        jtf_duplicarDataVencimento.setText(Funcoes.formataData(receberDao.somaDataDias(jtf_duplicarIntervaloDias.getText(), rec.getVencimento()), "b", true));
                    } else if (jcb_duplcarFormaVencimento.getSelectedItem().toString().equals("Fixo")) {
                        // Fixo: the step number i and the fixed starting date go to
                        // receberDao.somaDataMes, so every date comes from the same start with no
                        // chaining; after installment 1 the call gets "1", after installment 2 it
                        // gets "2", and so on.
                        jtf_duplicarDataVencimento.setText(Funcoes.formataData(receberDao.somaDataMes(i + "", formataData), "b", true));

                    }

                }

            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao duplicar add", ex, this.getClass(), "duplicarAdd").setVisible(true);
        }
    }

    private void duplicarSalvar() {
        try {
            // jTable2 and listaDuplicar always hold the same number of entries, so either works as
            // the emptiness test.
            if (jTable2.getRowCount() == 0) {
                new MsgTelaAtencao(this, "Lista vazía, adicione contas a pagar").setVisible(true);
            } else {
                Receber_2 rec;
                // One server timestamp is taken first and used as the emission time of every new
                // installment.
                String dataHoraSrv = Funcoes.getDataHoraSrv();
                // New installments are numbered from 2, leaving 1 for the original account.
                int conbiliza = 2;

                // size is the new total of installments, the original plus those added; with 3
                // added it is 4.
                int size = listaDuplicar.size() + 1;

                // Numbers follow the order the installments were added, not their due dates: with
                // 3 added they become "2/4", "3/4" and "4/4".
                for (int i = 0; i < listaDuplicar.size(); i++) {

                    rec = new Receber_2();
                    rec = listaDuplicar.get(i);

                    rec.setParcela((i + conbiliza) + "/" + size);
                    rec.setEmissao(dataHoraSrv);

                    // Each installment is inserted with its own DAO call, in list order.
                    receberDao.inserir(rec);
                }
                // Runs only after every insert has returned, so the original becomes "1/4" in the
                // example above. The new text also stops tela_duplicar from duplicating it again.
                receberDao.alterarParcela(receberTemp.getId(), "1/" + size);

                jd_duplicar.dispose();
                new MsgTelaOK(this, "Operação realizado com sucesso").setVisible(true);
                // The reload repeats any active search, so the new installments show only if they
                // match it.
                carregaTabela();
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao duplicar conta", ex, this.getClass(), "duplicarSalvar").setVisible(true);
        }
    }

    private void notaPromissoaria() {
        try {

            // The same four guards as carne, in the same order; the note then covers every checked
            // account with the dialog's observation text.
            if (lista.isEmpty()) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (jTable1.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (isTemClientFinalSel() == false) {
                new MsgTelaAtencao(this, "Não pode gerar nota promissória para cliente final").setVisible(true);
            } else if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta para emitir nota promissória").setVisible(true);
            } else {
                receberImpressao.notaPromissoriaA4(getListaReceberSel(), jtf_notaPromissoriaObs.getText());
            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar nota promissória", ex, this.getClass(), "notaPromissoaria").setVisible(true);
        }
    }

    private void duplicataMercantil() {
        try {

            // The same four guards as carne, in the same order; the mercantile duplicate then
            // takes every checked account, with no observation text.
            if (lista.isEmpty()) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (jTable1.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (isTemClientFinalSel() == false) {
                new MsgTelaAtencao(this, "Não é possível gerar nota duplicata mercantil para cliente final").setVisible(true);
            } else if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta para emitir duplicata mercantil").setVisible(true);
            } else {

                receberImpressao.duplicataMercantil(getListaReceberSel());
            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar duplicata mercantil", ex, this.getClass(), "duplicataMercantil").setVisible(true);
        }
    }
}
