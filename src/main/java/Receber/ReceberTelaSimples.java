/*
 * Shows one customer's receivable titles for the current company in a modal, undecorated Swing
 * dialog. It lists titles still open (status CA) or received today, and lets the operator select
 * titles, adjust juros, multa or discount, and send the selection to payment. From the same
 * keyboard it also views sold products, prints a statement, reprints receipts and reverses a
 * payment made in the current cash movement. Callers set the cash type and then the customer.
 * setCliente loads the table through ReceberDao. Row i of jTable1 always stands for lista.get(i),
 * and every action reads the formatted cell texts back into numbers, so the table is the working
 * copy of the amounts. Two child dialogs are built once in initComponents and reused: one for
 * typing a new value and one for choosing which payment to reverse.
 */
package Receber;

import Caixa.CaixaDao;
import Caixa.CaixaDet;

import Cliente.Cliente_2;

import Login.LoginAutorizacao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;

import Pagamento.PagamentoTelaReceber;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoValorNumerico;

/**
 * Owns the main title grid plus two helper dialogs built once in initComponents: jd_valor for
 * typing a new amount and jd_recebimentoEstornos for picking a payment to reverse. All actions run
 * on the Swing event thread from key presses or buttons.
 */
public class ReceberTelaSimples extends JDialog {

    /**
     * Starts as an empty customer and is replaced by setCliente. Its id filters the SQL in
     * addContasAReceber and it is passed to the statement printer.
     */
    Cliente_2 cliente = new Cliente_2();
    /**
     * Loaded titles in the same order as jTable1 rows. Index i in the table is used to fetch
     * lista.get(i), so rows must not be sorted or removed independently of this list.
     */
    ArrayList<Receber_2> lista = null;
    /**
     * Reused by getListaReceberSel, which clears and refills this same object on each call. A
     * reference obtained earlier sees the new content after the next call.
     */
    ArrayList<Receber_2> listaSel = null;
    private DefaultTableModel modelo = null;
    private DefaultTableModel modeloRecebimentos = null;
    /**
     * Cash type supplied by the caller. Statement printing and reprinting only do anything when it
     * equals "VN", so it must be set before F6 or F10 is pressed.
     */
    private String tipoCaixa = null;
    /**
     * Title chosen for reversal by TelaRecebimentos and read later by estornarRecebimento when the
     * Estornar button is pressed.
     */
    private Receber_2 receberTemp = null;
    /**
     * Toggle for F7: true means the next press marks every row, false means it clears every row.
     * selTodos flips it after each use.
     */
    private boolean control = true;
    private ReceberImpressao receberImpressao = new ReceberImpressao();
    /**
     * Payments of receberTemp found in the current cash movement. Its order matches the rows of
     * jtb_recebimentos, so the selected row index picks the payment to reverse.
     */
    private ArrayList<Recebimento_2> listaRecebimentos;
    private JLabel JLB_CLIENTE;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel30;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane6;
    private JTable jTable1;
    private JButton jb_estonar;
    private JButton jb_sair;
    private JDialog jd_recebimentoEstornos;
    private JDialog jd_valor;
    private JLabel jlb_SelCorrecao;
    private JLabel jlb_SelCorrigido;
    private JLabel jlb_SelRecebido;
    private JLabel jlb_info;
    private JLabel jlb_originalSel;
    private JLabel jlb_totalAReceber;
    private JLabel jlb_totalJuros;
    private JLabel jlb_totalVencedo;
    private JLabel jlb_totalVencida;
    private JLabel jlb_valorOriginal;
    private JTable jtb_recebimentos;
    private CampoValorNumerico jtf_alterarValor;

    /**
     * Builds the components first, because the table models and columns exist only after
     * initComponents. It then caches both models and puts the colouring renderer on columns 1 to
     * 10. Column 0 keeps the default Boolean checkbox renderer.
     */
    public ReceberTelaSimples(Frame parent) {
        super(parent);
        initComponents();

        lista = new ArrayList<Receber_2>();
        listaSel = new ArrayList<Receber_2>();
        modelo = (DefaultTableModel) jTable1.getModel();
        modeloRecebimentos = (DefaultTableModel) jtb_recebimentos.getModel();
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
    }

    /**
     * Expected values are not checked here. Only "VN" enables the printing paths in extrato and
     * reimpressao.
     */
    public void setTipoCaixa(String tipoCaixa) {
        this.tipoCaixa = tipoCaixa;
    }

    /**
     * Must be called after construction to fill the screen. It puts "id-name" in the title bar and
     * the yellow header label, replacing the error text set in initComponents, and then loads the
     * titles for that id.
     */
    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
        this.setTitle(cliente.getId() + "-" + cliente.getNome());

        JLB_CLIENTE.setText(cliente.getId() + "-" + cliente.getNome());

        addContasAReceber();
    }

    /**
     * Opens payment for the checked titles. totalSelecionado returns the summed corrected value,
     * so a selection whose corrected amounts add up to 0,00 is treated the same as no selection.
     */
    private void telaPagamento() {
        double totalRecebido = totalSelecionado();
        if (totalRecebido != 0) {
            boolean val = true;
            // Any checked title already received (status CR, case-insensitive) blocks the whole
            // payment. The loop stops at the first one found.
            for (Receber_2 r : getListaReceberSel()) {
                if (r.getStatus().equalsIgnoreCase("CR")) {
                    val = false;
                    break;
                }
            }
            if (val == true) {

                PagamentoTelaReceber pag = new PagamentoTelaReceber();
                // getListaReceberSel copies the current juros, multa, discount, received and
                // corrected cells into each Receber_2, so edited amounts reach the payment screen.
                pag.setListaSel(getListaReceberSel());
                if (!listaSel.isEmpty()) {
                    pag.setValores();
                    pag.setTipoCaixa(tipoCaixa);
                    pag.setVisible(true);
                    // The table reloads only when the payment screen reports it finished, and this
                    // is checked after setVisible returns. The reload clears every checkbox and
                    // brings back the fresh database values.
                    if (pag.isFinalizado()) {
                        addContasAReceber();
                    }
                }
            } else {
                new MsgTelaAtencao(null, "Você selecionou um titulo já recebido;").setVisible(true);
            }

        } else {
            new MsgTelaAtencao(null, "Selecione pelo menos um título").setVisible(true);
        }
    }

    /**
     * Opens the product view for the checked titles as a modal window centred on the screen, and
     * warns when nothing is checked.
     */
    private void telaProdutodVendido() {
        ArrayList<Receber_2> listaReceberSel = getListaReceberSel();
        if (!listaReceberSel.isEmpty()) {
            final ReceberTelaProdVenda tela = new ReceberTelaProdVenda(null);
            tela.setLocationRelativeTo(null);
            tela.setVendas(listaReceberSel);
            tela.setModal(true);
            tela.setVisible(true);
        } else {
            new MsgTelaAtencao(null, "Selecione pelo menos um título").setVisible(true);
        }

    }

    /**
     * Runs on Enter in jtf_alterarValor. It applies the typed amount to the focused cell of the
     * selected row, using the selected column as the target: 6 is juros, 7 is multa, 8 is discount
     * and 10 is corrected. If no row is selected, getSelectedRow gives -1 and lista.get(-1)
     * throws, which leads to the error dialog and closes this screen.
     */
    public void telaAlteraValor() {
        try {
            int Row = jTable1.getSelectedRow();
            int Column = jTable1.getSelectedColumn();

            boolean val = true;
            double valorOri = 0.00;
            double valor = jtf_alterarValor.getValor();
            Receber_2 get = lista.get(Row);
            // Sets the reference value for the limit checks. Juros is rounded to two places before
            // comparing. Any other column keeps valorOri at 0,00, so there a typed value above
            // 1,00 is refused by the increase rule below and one of 1,00 or less passes.
            if (Column == 6) {
                valorOri = get.getJuros();
                valorOri = Funcoes.arredondarValor(valorOri, 2, false);
            } else if (Column == 7) {
                valorOri = get.getMulta();
            } else if (Column == 8) {
                // Open balance without this row's juros and multa: original plus juros and multa
                // already received, minus amount received and the stored discount. The current
                // juros and multa cells are then added. Example: original 100,00, nothing
                // received, juros cell 3,00 and multa cell 1,00 give valorOri 104,00, so a
                // discount of 110,00 is refused.
                double v = ((get.getValor_original() + get.getJuros_rec() + get.getMulta_rec()) - get.getValor_rec()) - get.getValor_desconto();
                // Cells hold Brazilian formatted text such as "1.234,56". Dropping the dots and
                // then turning the comma into a point gives "1234.56" for Double.parseDouble.
                double j = Double.parseDouble(jTable1.getValueAt(Row, 6).toString().replace(".", "").replace(",", "."));
                double m = Double.parseDouble(jTable1.getValueAt(Row, 7).toString().replace(".", "").replace(",", "."));
                valorOri = v + j + m;
                if (valor > valorOri) {
                    val = false;
                    new MsgTelaAtencao(null, "Valor do desconto não pode ser maior que o valor corrigido").setVisible(true);
                }
            }

            // When the typed value is lower than the reference, Funcoes.descontoReal gives the
            // reduction as a percentage of the reference: the typed discount itself in column 8,
            // the cut from the juros or multa in columns 6 and 7. If the result is above the
            // user's desconto_permitidocr, a supervisor login must authorize it. Reductions of
            // 1,00 or less skip this check entirely.
            if ((valor < valorOri) && (val == true)) {
                double dif2 = (Column == 8) ? valor : valorOri - valor;
                if (dif2 > 1) {
                    double dif = dif2;
                    double descontoReal = Funcoes.descontoReal(valorOri, dif);
                    if (descontoReal > CyroDor_2.getUsuario().getDesconto_permitidocr()) {

                        //valor digitado é maior que o permitido
                        LoginAutorizacao loginAutorizacao = new LoginAutorizacao(null, "Autorizo Desc: " + Funcoes.formatoReal(descontoReal) + " %");
                        if (loginAutorizacao.isSupervidorDescontoCR(descontoReal)) {
                            val = true;
                            loginAutorizacao.getUsuario();
                        } else {
                            val = false;
                        }
                    }
                }
            } else if ((valor > valorOri) && (val == true)) {
                double dif2 = valor - valorOri;
                if (dif2 > 1) {
                    val = false;
                    new MsgTelaAtencao(null, "Valor Maximo para Aumentar é de R$ 1,00").setVisible(true);
                }

            }
            if (val == true) {
                // The cell is written before the corrected total is validated. If the total turns
                // out to be zero or below, the cell is put back to its previous value.
                Object valorAnterior = jTable1.getValueAt(Row, Column);
                jTable1.setValueAt(Funcoes.formatoReal(valor), Row, Column);

                // Column 10 is the corrected total itself, so it is written as typed and not
                // recomputed. Any other edited column changes the corrected total, which is
                // rebuilt from the row's cells.
                if (Column != 10) {

                    Object valorO = jTable1.getValueAt(Row, 5);
                    Object juros = jTable1.getValueAt(Row, 6);
                    Object multa = jTable1.getValueAt(Row, 7);
                    Object desco = jTable1.getValueAt(Row, 8);
                    Object valorRec = jTable1.getValueAt(Row, 9);
                    double valorOr = Double.parseDouble(valorO.toString().replace(".", "").replace(",", "."));
                    double juros2 = Double.parseDouble(juros.toString().replace(".", "").replace(",", "."));
                    double multa2 = Double.parseDouble(multa.toString().replace(".", "").replace(",", "."));
                    double desconto = Double.parseDouble(desco.toString().replace(".", "").replace(",", "."));
                    double valorRecebido = Double.parseDouble(valorRec.toString().replace(".", "").replace(",", "."));
                    // Juros and multa already received come from the title object and not from the
                    // table, because the table shows only the current juros and multa.
                    double jurosRec = get.getJuros_rec();
                    double multaRec = get.getMulta_rec();

                    // Example: original 100,00, juros 3,00, multa 1,00, nothing received earlier,
                    // discount 5,00 and received 0,00 give 99,00, which is written to column 10.
                    // With a discount of 104,00 the result would be 0,00 and the edit would be
                    // undone.
                    double valorCorrigido = (valorOr + juros2 + multa2 + jurosRec + multaRec) - desconto - valorRecebido;
                    if (valorCorrigido <= 0) {
                        new MsgTelaAtencao(null, "O valor informado não pode ser aplicado").setVisible(true);
                        jTable1.setValueAt(valorAnterior, Row, Column);

                    } else {
                        jTable1.setValueAt(Funcoes.formatoReal(valorCorrigido), Row, 10);
                    }

                }
                // Refreshes the selection totals so the labels match the new cell values. The
                // field is reset to 0,00 for the next edit and the input dialog is closed.
                totalSelecionado();
                jtf_alterarValor.setText("0,00");
                jd_valor.dispose();

            }


        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            // The error dialog is shown before this screen is disposed, so the operator sees the
            // cause first. Any parse or index failure in this method ends the whole receiving
            // screen.
            new MsgTelaErro(null, true, "Erro ao Alterar Contas, Esta tela ira Fechar", ex, this.getClass(), "alteraValor").setVisible(true);
            dispose();
        }
    }

    private void initComponents() {

        jd_valor = new JDialog();
        jPanel4 = new JPanel();
        jtf_alterarValor = new CampoValorNumerico();
        jd_recebimentoEstornos = new JDialog();
        jPanel6 = new JPanel();
        jPanel8 = new JPanel();
        jLabel30 = new JLabel();
        jScrollPane6 = new JScrollPane();
        jtb_recebimentos = new JTable();
        jb_sair = new JButton();
        jb_estonar = new JButton();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jPanel3 = new JPanel();
        jlb_totalJuros = new JLabel();
        jLabel23 = new JLabel();
        jLabel26 = new JLabel();
        jlb_totalAReceber = new JLabel();
        jLabel19 = new JLabel();
        jlb_totalVencedo = new JLabel();
        jLabel20 = new JLabel();
        jlb_originalSel = new JLabel();
        jlb_totalVencida = new JLabel();
        jLabel25 = new JLabel();
        jlb_valorOriginal = new JLabel();
        jLabel21 = new JLabel();
        jlb_SelCorrecao = new JLabel();
        jLabel22 = new JLabel();
        jLabel27 = new JLabel();
        jlb_SelCorrigido = new JLabel();
        jLabel28 = new JLabel();
        jlb_SelRecebido = new JLabel();
        jPanel5 = new JPanel();
        jlb_info = new JLabel();
        JLB_CLIENTE = new JLabel();

        // The value dialog has no frame and ignores the close button. It is closed only by ESC or
        // by a successful Enter in telaAlteraValor.
        jd_valor.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        jd_valor.setUndecorated(true);

        jPanel4.setBackground(new Color(255, 255, 51));
        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jtf_alterarValor.setBorder(BorderFactory.createTitledBorder(null, "Alterar Valor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Comic Sans MS", 1, 12)));
        jtf_alterarValor.setText("0,00");
        jtf_alterarValor.setFont(new Font("Tahoma", 1, 15));
        jtf_alterarValor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtf_alterarValorKeyPressed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addContainerGap().addComponent(jtf_alterarValor, -1, 201, Short.MAX_VALUE).addContainerGap()));
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addContainerGap().addComponent(jtf_alterarValor, -1, -1, Short.MAX_VALUE).addContainerGap()));

        GroupLayout jd_valorLayout = new GroupLayout(jd_valor.getContentPane());
        jd_valor.getContentPane().setLayout(jd_valorLayout);
        jd_valorLayout.setHorizontalGroup(
                jd_valorLayout.createParallelGroup(Alignment.LEADING).addComponent(jPanel4, -1, -1, Short.MAX_VALUE));
        jd_valorLayout.setVerticalGroup(
                jd_valorLayout.createParallelGroup(Alignment.LEADING).addComponent(jPanel4, -1, -1, Short.MAX_VALUE));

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
                jPanel8Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel30, -1, -1, Short.MAX_VALUE));
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel30));

        // The reversal table is read-only. Its rows are filled in listaRecebimentos order by
        // carregarTabelaRecebimento, and single selection keeps one payment chosen at a time.
        jtb_recebimentos.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{
                    "PAGAMENTO", "VALOR", "DATA/HORA", "USUARIO"
                }) {

            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtb_recebimentos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtb_recebimentos.getTableHeader().setReorderingAllowed(false);
        jScrollPane6.setViewportView(jtb_recebimentos);

        jb_sair.setFont(new Font("Arial", 1, 12));
        jb_sair.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_sair.setMnemonic('i');
        jb_sair.setText("Sair");
        jb_sair.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_sairActionPerformed(evt);
            }
        });

        jb_estonar.setFont(new Font("Arial", 1, 12));
        jb_estonar.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_no_16.png")));
        jb_estonar.setMnemonic('e');
        jb_estonar.setText("Estornar");
        jb_estonar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_estonarActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel6Layout.createSequentialGroup().addContainerGap().addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(jb_estonar).addPreferredGap(ComponentPlacement.RELATED).addComponent(jb_sair, -2, 96, -2)).addComponent(jScrollPane6, Alignment.TRAILING, -1, 642, Short.MAX_VALUE)).addContainerGap()).addComponent(jPanel8, Alignment.TRAILING, -1, -1, Short.MAX_VALUE));
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup().addComponent(jPanel8, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane6, -1, 242, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE).addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE).addComponent(jb_estonar).addComponent(jb_sair)).addContainerGap()));

        GroupLayout jd_recebimentoEstornosLayout = new GroupLayout(jd_recebimentoEstornos.getContentPane());
        jd_recebimentoEstornos.getContentPane().setLayout(jd_recebimentoEstornosLayout);
        jd_recebimentoEstornosLayout.setHorizontalGroup(
                jd_recebimentoEstornosLayout.createParallelGroup(Alignment.LEADING).addComponent(jPanel6, -1, -1, Short.MAX_VALUE));
        jd_recebimentoEstornosLayout.setVerticalGroup(
                jd_recebimentoEstornosLayout.createParallelGroup(Alignment.LEADING).addComponent(jPanel6, -1, -1, Short.MAX_VALUE));

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jTable1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jTable1.setFont(new Font("Tahoma", 1, 13));
        // Column 0 is typed Boolean so it shows a checkbox. isCellEditable returns false
        // everywhere, so the mouse cannot toggle or edit cells. Marks and amounts change only
        // through setValueAt calls in this class, driven by Space, F7 and the value dialog.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{
                    "SEL", "DOCUMENTO", "VENCIMENTO", "PARC", "DIAS", "VALOR ORIG.", "JUROS", "MULTA", "DESC(r$)", "RECEBIDO", "CORRIGIDO"
                }) {

            Class[] types = new Class[]{
                Boolean.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setRowHeight(19);
        jTable1.setSelectionBackground(new Color(0, 204, 102));
        // Single selection matters because selLinha, telaAlteraValor and the renderer all work on
        // one selected row and column.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column reordering is disabled because every read and write in this class uses fixed
        // column numbers 0 to 10.
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Fixed widths on the date, parcel, days and money columns keep them from resizing. The
        // document column gets only a preferred width, so it takes the spare space.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setMinWidth(35);
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(35);
            jTable1.getColumnModel().getColumn(0).setMaxWidth(35);
            jTable1.getColumnModel().getColumn(1).setPreferredWidth(150);
            jTable1.getColumnModel().getColumn(2).setMinWidth(105);
            jTable1.getColumnModel().getColumn(2).setPreferredWidth(105);
            jTable1.getColumnModel().getColumn(2).setMaxWidth(105);
            jTable1.getColumnModel().getColumn(3).setMinWidth(55);
            jTable1.getColumnModel().getColumn(3).setPreferredWidth(55);
            jTable1.getColumnModel().getColumn(3).setMaxWidth(55);
            jTable1.getColumnModel().getColumn(4).setMinWidth(50);
            jTable1.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTable1.getColumnModel().getColumn(4).setMaxWidth(50);
            jTable1.getColumnModel().getColumn(5).setMinWidth(90);
            jTable1.getColumnModel().getColumn(5).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(5).setMaxWidth(90);
            jTable1.getColumnModel().getColumn(6).setMinWidth(90);
            jTable1.getColumnModel().getColumn(6).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(6).setMaxWidth(90);
            jTable1.getColumnModel().getColumn(7).setMinWidth(90);
            jTable1.getColumnModel().getColumn(7).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(7).setMaxWidth(90);
            jTable1.getColumnModel().getColumn(8).setMinWidth(90);
            jTable1.getColumnModel().getColumn(8).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(8).setMaxWidth(90);
            jTable1.getColumnModel().getColumn(9).setMinWidth(90);
            jTable1.getColumnModel().getColumn(9).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(9).setMaxWidth(90);
            jTable1.getColumnModel().getColumn(10).setMinWidth(90);
            jTable1.getColumnModel().getColumn(10).setPreferredWidth(90);
            jTable1.getColumnModel().getColumn(10).setMaxWidth(90);
        }

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel2.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Recebimento de Títulos");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel2, -1, 946, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel2));

        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jlb_totalJuros.setFont(new Font("Arial", 0, 12));
        jlb_totalJuros.setForeground(new Color(255, 0, 0));
        jlb_totalJuros.setText("0,00");

        jLabel23.setFont(new Font("Arial", 0, 12));
        jLabel23.setForeground(new Color(255, 0, 0));
        jLabel23.setText("T. Jur./Mul");

        jLabel26.setFont(new Font("Arial", 0, 12));
        jLabel26.setForeground(new Color(0, 153, 0));
        jLabel26.setText("T. Vencendo");
        jLabel26.setToolTipText("Contas a Receber que Vencem Hoje");

        jlb_totalAReceber.setFont(new Font("Arial", 0, 12));
        jlb_totalAReceber.setText("0,00");

        jLabel19.setFont(new Font("Arial", 0, 12));
        jLabel19.setText("T. Corrigido");
        jLabel19.setToolTipText("Total a Receber + Multas + Juros");

        jlb_totalVencedo.setFont(new Font("Arial", 0, 12));
        jlb_totalVencedo.setForeground(new Color(0, 153, 0));
        jlb_totalVencedo.setText("0,00");

        jLabel20.setFont(new Font("Arial", 0, 12));
        jLabel20.setText("Original");
        jLabel20.setToolTipText("Total a Receber + Multas + Juros");

        jlb_originalSel.setFont(new Font("Arial", 0, 12));
        jlb_originalSel.setText("0,00");

        jlb_totalVencida.setFont(new Font("Arial", 0, 12));
        jlb_totalVencida.setForeground(new Color(255, 0, 0));
        jlb_totalVencida.setText("0,00");

        jLabel25.setFont(new Font("Arial", 0, 12));
        jLabel25.setForeground(new Color(255, 0, 0));
        jLabel25.setText("T. Vencidos");

        jlb_valorOriginal.setFont(new Font("Arial", 0, 12));
        jlb_valorOriginal.setText("0,00");

        jLabel21.setFont(new Font("Arial", 0, 12));
        jLabel21.setText("T. Original");
        jLabel21.setToolTipText("Total a Receber + Multas + Juros");

        jlb_SelCorrecao.setFont(new Font("Arial", 0, 12));
        jlb_SelCorrecao.setText("0,00");

        jLabel22.setFont(new Font("Arial", 0, 12));
        jLabel22.setText("Correções");
        jLabel22.setToolTipText("Total a Receber + Multas + Juros");

        jLabel27.setFont(new Font("Arial", 0, 12));
        jLabel27.setText("Corrigido");
        jLabel27.setToolTipText("Total a Receber + Multas + Juros");

        jlb_SelCorrigido.setFont(new Font("Arial", 0, 12));
        jlb_SelCorrigido.setText("0,00");

        jLabel28.setFont(new Font("Arial", 0, 12));
        jLabel28.setText("Recebido");
        jLabel28.setToolTipText("Total a Receber + Multas + Juros");

        jlb_SelRecebido.setFont(new Font("Arial", 0, 12));
        jlb_SelRecebido.setText("0,00");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jLabel20, -1, -1, Short.MAX_VALUE).addComponent(jlb_originalSel, -1, 60, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jLabel22, -1, -1, Short.MAX_VALUE).addComponent(jlb_SelCorrecao, -1, 60, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jLabel27, -1, -1, Short.MAX_VALUE).addComponent(jlb_SelCorrigido, -1, 60, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel28, -1, 68, Short.MAX_VALUE).addGap(189, 189, 189).addComponent(jLabel21)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jlb_SelRecebido, -1, 68, Short.MAX_VALUE).addGap(189, 189, 189).addComponent(jlb_valorOriginal, -2, 68, -2))).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel26).addComponent(jlb_totalVencedo, -2, 60, -2)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jLabel25).addComponent(jlb_totalVencida, -2, 60, -2)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel23).addComponent(jlb_totalJuros, -2, 60, -2)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel19).addComponent(jlb_totalAReceber, -2, 60, -2)).addContainerGap()));

        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel19, jLabel21, jLabel23, jLabel25, jLabel26, jlb_SelCorrecao, jlb_SelCorrigido, jlb_originalSel, jlb_totalAReceber, jlb_totalJuros, jlb_totalVencedo, jlb_totalVencida, jlb_valorOriginal});

        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE).addComponent(jLabel27).addComponent(jLabel28)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE).addComponent(jlb_SelCorrigido).addComponent(jlb_SelRecebido))).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel22).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_SelCorrecao)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel21).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_valorOriginal)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel26).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_totalVencedo)).addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel25).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_totalVencida)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel23).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_totalJuros)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel19).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_totalAReceber)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel20).addPreferredGap(ComponentPlacement.RELATED).addComponent(jlb_originalSel)))).addContainerGap(-1, Short.MAX_VALUE)));

        jPanel5.setBorder(new SoftBevelBorder(BevelBorder.RAISED));

        jlb_info.setFont(new Font("Arial", 1, 11));
        jlb_info.setForeground(new Color(0, 0, 255));
        jlb_info.setHorizontalAlignment(SwingConstants.CENTER);
        // Lists the key bindings handled in jTable1KeyPressed. Keys work only while the title
        // table has focus.
        jlb_info.setText(" ESPAÇO = Sel. Titulo | F5 = Pagamento | F6 = Extrato | F7 = Sel. Todos | F8 = Ver Produtos | F9 = Estorno | F10 = Reimp | ESC = Sair");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING).addComponent(jlb_info, -1, 916, Short.MAX_VALUE));
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING).addComponent(jlb_info, -1, 26, Short.MAX_VALUE));

        JLB_CLIENTE.setBackground(new Color(0, 0, 0));
        JLB_CLIENTE.setFont(new Font("Arial", 1, 13)); // NOI18N
        JLB_CLIENTE.setForeground(new Color(255, 255, 0));
        JLB_CLIENTE.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder shown until setCliente replaces it with the customer id and name.
        JLB_CLIENTE.setText("ERRO, NÃO FOI POSSIVEL CARREGAR CLIENTE");
        JLB_CLIENTE.setOpaque(true);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel2, -1, -1, Short.MAX_VALUE).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel5, Alignment.TRAILING, -1, -1, Short.MAX_VALUE).addComponent(jPanel3, Alignment.TRAILING, -1, -1, Short.MAX_VALUE).addComponent(JLB_CLIENTE, -1, 922, Short.MAX_VALUE).addComponent(jScrollPane1, -1, 922, Short.MAX_VALUE)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addComponent(jPanel2, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(JLB_CLIENTE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane1, -1, 316, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jPanel3, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jPanel5, -2, -1, -2).addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, -1, -1, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, -1, -1, Short.MAX_VALUE));

        pack();
    }

    /**
     * Central keyboard dispatcher for the title grid. Space toggles the current row and F5 opens
     * payment. F6 prints the statement, F7 selects or clears all, and F8 shows products. F9 starts
     * a reversal, F10 reprints, and ESC closes the screen.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()
                == KeyEvent.VK_SPACE) {
            selLinha();

        } else if (evt.getKeyCode() == KeyEvent.VK_F5) {
            telaPagamento();

        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();

        } else if (evt.getKeyCode() == KeyEvent.VK_F7) {
            // Passes the current toggle, and selTodos flips it, so pressing F7 twice marks every
            // row and then clears every row.
            selTodos(control);

        } else if (evt.getKeyCode() == KeyEvent.VK_F8) {
            telaProdutodVendido();

        } else if (evt.getKeyCode() == KeyEvent.VK_F6) {
            extrato();

        } else if (evt.getKeyCode() == KeyEvent.VK_F9) {
            TelaRecebimentos();

        } else if (evt.getKeyCode() == KeyEvent.VK_F10) {
            reimpressao();
        }
    }

    /**
     * ESC abandons the edit without touching the table. Enter validates and applies it through
     * telaAlteraValor.
     */
    private void jtf_alterarValorKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jd_valor.dispose();
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            telaAlteraValor();
        }
    }

    /**
     * Closes the reversal chooser. Because it is shown modally, this lets
     * carregarTabelaRecebimento's setVisible call return.
     */
    private void jb_sairActionPerformed(ActionEvent evt) {
        jd_recebimentoEstornos.dispose();
    }

    private void jb_estonarActionPerformed(ActionEvent evt) {
        estornarRecebimento();
    }

    /**
     * Standalone launcher with a blank parent frame. No customer is set, so the table stays empty
     * and the header keeps its error text. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ReceberTelaSimples dialog = new ReceberTelaSimples(new JFrame());
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Reloads the grid from the database and clears every checkbox, because each row is rebuilt
     * with false in column 0. It is called by setCliente, after a finished payment and after a
     * reversal.
     */
    public void addContasAReceber() {
        try {

            final ReceberDao receberDao = new ReceberDao();
            // Filter appended to the DAO query. It keeps titles whose payment method allows credit
            // viewing, of type FV or FD, either still open (CA) or received today. It also limits
            // them to the system company and this customer. The ids are concatenated into the SQL
            // text.
            lista = receberDao.getListaReceberTitulos(" and (select pode_vercredito from pagamento p where p.id = r.id_pagamento) = 'S' and r.tipo in ('FV','FD') and (r.status = 'CA' or r.data_rec = curdate()) and r.id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "' and r.id_cliente = '" + cliente.getId() + "'");
            modelo.setNumRows(0);
            for (Receber_2 r : lista) {
                // Row layout matches the column constants used everywhere else: 0 mark, 1
                // "tipo-id/documento", 2 due date, 3 parcel, 4 days, 5 original, 6 juros, 7 multa,
                // 8 discount, 9 received, 10 corrected.
                Object linha[] = new Object[]{
                    false, r.getTipo() + "-" + r.getId() + "/" + r.getDocumento(),
                    Funcoes.formataData(r.getVencimento(), "B", true),
                    r.getParcela(),
                    r.getDias(),
                    Funcoes.formatoReal(r.getValor_original()),
                    Funcoes.formatoReal(r.getJuros()),
                    Funcoes.formatoReal(r.getMulta()),
                    Funcoes.formatoReal(r.getValor_desconto()),
                    Funcoes.formatoReal(r.getValor_rec()),
                    Funcoes.formatoReal(r.getCorrigido())};
                modelo.addRow(linha);
            }
            // Recomputes the whole-customer totals from the fresh list. These labels ignore the
            // checkboxes.
            SetValores();
            if (jTable1.getRowCount()
                    > 0) {
                // Puts the cursor on the first row so Space and the other keys act at once. An
                // empty result leaves no selection.
                jTable1.setRowSelectionInterval(0, 0);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro Carregar Contas a Receber", ex, this.getClass(), "addContasAReceber").setVisible(true);
        }
    }

    /**
     * Collects the checked rows and writes the table's current juros, multa, discount, corrected
     * and received values into the matching Receber_2 objects. Manual edits therefore become part
     * of the shared objects in lista before any payment or reversal uses them.
     */
    private ArrayList<Receber_2> getListaReceberSel() {
        listaSel.clear();
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Column 0 always holds a Boolean because rows are built with false and only
            // setValueAt with true or false changes it.
            boolean sel = (Boolean) jTable1.getValueAt(i, 0);
            if (sel) {
                Receber_2 get = lista.get(i);
                Object juros = jTable1.getValueAt(i, 6);
                Object multa = jTable1.getValueAt(i, 7);
                Object valorDesconto = jTable1.getValueAt(i, 8);
                Object valorRecebido = jTable1.getValueAt(i, 9);
                Object valorCorr = jTable1.getValueAt(i, 10);

                double valorCorrigido = Double.parseDouble(valorCorr.toString().replace(".", "").replace(",", "."));
                double juros2 = Double.parseDouble(juros.toString().replace(".", "").replace(",", "."));
                double multa2 = Double.parseDouble(multa.toString().replace(".", "").replace(",", "."));
                double vlrDesc = Double.parseDouble(valorDesconto.toString().replace(".", "").replace(",", "."));
                double vlrRec = Double.parseDouble(valorRecebido.toString().replace(".", "").replace(",", "."));

                get.setJuros(juros2);
                get.setMulta(multa2);
                get.setValor_desconto(vlrDesc);
                get.setCorrigido(valorCorrigido);
                get.setValor_rec(vlrRec);
                listaSel.add(get);

            }
        }
        return listaSel;
    }

    /**
     * Same row scan as getListaReceberSel, but it returns the objects as loaded, without copying
     * edited cell values, and builds a new list each time.
     */
    private ArrayList<Receber_2> getListaReceberSelReimpressao() {
        ArrayList<Receber_2> listaR = new ArrayList<Receber_2>();
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            boolean sel = (Boolean) jTable1.getValueAt(i, 0);
            if (sel) {
                Receber_2 get = lista.get(i);
                listaR.add(get);
            }
        }
        return listaR;
    }

    /**
     * Flips the checkbox of the selected row and refreshes the selection totals.
     */
    private void selLinha() {
        int Row = jTable1.getSelectedRow();
        boolean sel = (Boolean) jTable1.getValueAt(Row, 0);
        if (sel) {
            jTable1.setValueAt(false, Row, 0);
        } else {
            jTable1.setValueAt(true, Row, 0);
        }
        totalSelecionado();
    }

    /**
     * Sums four figures over the checked rows only, from the cell texts: original (5), correction
     * as juros plus multa (6 and 7), received (9) and corrected (10). Example: two checked rows
     * with corrected 99,00 and 50,50 give 149,50. The four labels are updated and the corrected
     * sum is returned for telaPagamento's empty-selection test.
     */
    private double totalSelecionado() {
        double original = 0;
        double correcao = 0;
        double corrigido = 0;
        double recebido = 0;

        for (int i = 0; i < jTable1.getRowCount(); i++) {
            boolean sel = (Boolean) jTable1.getValueAt(i, 0);
            if (sel) {
                original += Double.parseDouble(jTable1.getValueAt(i, 5).toString().replace(".", "").replace(",", "."));
                correcao += (Double.parseDouble(jTable1.getValueAt(i, 6).toString().replace(".", "").replace(",", "."))
                        + Double.parseDouble(jTable1.getValueAt(i, 7).toString().replace(".", "").replace(",", ".")));
                recebido += Double.parseDouble(jTable1.getValueAt(i, 9).toString().replace(".", "").replace(",", "."));
                corrigido += Double.parseDouble(jTable1.getValueAt(i, 10).toString().replace(".", "").replace(",", "."));
            }
        }
        jlb_originalSel.setText(Funcoes.formatoReal(original));
        jlb_SelCorrecao.setText(Funcoes.formatoReal(correcao));
        jlb_SelCorrigido.setText(Funcoes.formatoReal(corrigido));
        jlb_SelRecebido.setText(Funcoes.formatoReal(recebido));
        return corrigido;
    }

    /**
     * Totals for the whole loaded list, counting only open titles (CA); titles received today are
     * left out. A negative day count adds to overdue and to juros plus multa, and zero days adds
     * to due today. Every open title adds to the total to receive and to the original total.
     * Example: an open title 3 days overdue with juros 2,00, multa 1,00 and corrected 103,00 adds
     * 3,00 to juros, 103,00 to overdue and 103,00 to the total to receive.
     */
    private void SetValores() {
        double totaljuros = 0;
        double totalAReceber = 0;
        double totalAtrazo = 0;
        double totalVencendo = 0;
        double totalOriginal = 0;


        for (Receber_2 r : lista) {
            if ((r.getDias() < 0) && (r.getStatus().equals("CA"))) {
                totaljuros += r.getJuros() + r.getMulta();
                totalAtrazo += r.getCorrigido();
            }
            if ((r.getDias() == 0) && (r.getStatus().equals("CA"))) {
                totalVencendo += r.getCorrigido();
            }
            if (r.getStatus().equals("CA")) {
                totalAReceber += r.getCorrigido();
                totalOriginal += r.getValor_original();
            }

        }
        jlb_totalJuros.setText(Funcoes.formatoReal(totaljuros));
        jlb_totalVencida.setText(Funcoes.formatoReal(totalAtrazo));
        jlb_totalVencedo.setText(Funcoes.formatoReal(totalVencendo));
        jlb_totalAReceber.setText(Funcoes.formatoReal(totalAReceber));
        jlb_valorOriginal.setText(Funcoes.formatoReal(totalOriginal));
    }

    /**
     * Writes the same mark to every row, flips the toggle for the next F7 and refreshes the
     * selection totals.
     */
    private void selTodos(boolean sel) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            jTable1.setValueAt(sel, i, 0);
        }
        control = !control;
        totalSelecionado();
    }

    /**
     * Starts a reversal. Exactly one checked title is needed, and its received cell must not be
     * zero. The title is kept in receberTemp, and its FV payments are looked up between the
     * opening and closing times of the configured cash register's current movement. The reversal
     * chooser opens only when at least one is found.
     */
    private void TelaRecebimentos() {
        try {
            ArrayList<Receber_2> listaReceber = getListaReceberSel();

            if (listaReceber.isEmpty()) {
                new MsgTelaAtencao(null, "Selecione um título para estorno").setVisible(true);
            } else if (listaReceber.size() > 1) {
                new MsgTelaAtencao(null, "Só é possivel estornar um título por vez").setVisible(true);
            } else if (listaReceber.get(0).getValor_rec() == 0) {
                new MsgTelaAtencao(null, "Selecione um título recebido").setVisible(true);
            } else {
                receberTemp = listaReceber.get(0);
                //procura recebimentos do título no movimento de caixa atual
                int cx = CyroDor_2.getConfigPdv().getId_caixa();

                // Reads the cash movement for the system company and the register configured for
                // this PDV. Its opening and closing times bound the payment search.
                CaixaDet caixaDet = new CaixaDao().getCaixaDet(CyroDor_2.getEmpresaSistema().getId(), cx);
                listaRecebimentos = new RecebimentoDao().getListaRecebimentosMovCaixa(receberTemp.getId(), "FV", cx, caixaDet.getData_hora_abertura(), caixaDet.getData_hora_fechamento());
                if (listaRecebimentos.isEmpty()) {
                    new MsgTelaAtencao(null, "Não há recebimentos desse título pertencentes a esse movimento de caixa").setVisible(true);
                } else {
                    carregarTabelaRecebimento();
                }

            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao estornar recebimento", ex, this.getClass(), "estornar").setVisible(true);
        }
    }

    /**
     * Fills the reversal table with one row per payment: method name, amount, date and time, and
     * the login of the user who took it. The user is fetched from the database once per row.
     * Showing the dialog modally blocks here until Sair or a completed reversal disposes it.
     */
    private void carregarTabelaRecebimento() {
        try {
            jd_recebimentoEstornos.setSize(670, 322);
            jd_recebimentoEstornos.setLocationRelativeTo(this);
            jd_recebimentoEstornos.setModal(true);
            modeloRecebimentos.setNumRows(0);
            for (Recebimento_2 rec : listaRecebimentos) {
                Usuario_2 usuario = new UsuarioDao().getUsuario(rec.getId_usuario());
                Object[] linha = new Object[]{
                    rec.getPagamento().getNome(), Funcoes.formatoReal(rec.getValor()),
                    Funcoes.formataDataHoraBrasil(rec.getData_hora()), usuario.getLogin()};
                modeloRecebimentos.addRow(linha);
            }
            jd_recebimentoEstornos.setVisible(true);


        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reverses the payment selected in the chooser. It needs the RECEBER_RECEBIDAS_EXTORNAR
     * permission through a login prompt and then the operator's confirmation. The && short-circuit
     * means the question is asked only after the permission is granted.
     */
    private void estornarRecebimento() {
        try {
            if (jtb_recebimentos.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(null, "Selecione um recebimento para estornar").setVisible(true);
            } else {
                // Row index maps straight into listaRecebimentos because the chooser table is
                // filled in list order and has no sorting.
                Recebimento_2 recebimento = listaRecebimentos.get(jtb_recebimentos.getSelectedRow());
                LoginAutorizacao autoriza = new LoginAutorizacao(null, "ESTORNAR: R$ " + Funcoes.formatoReal(recebimento.getValor()));
                if (autoriza.isPermissao("RECEBER_RECEBIDAS_EXTORNAR")
                        && new MsgTelaPergunta(null, true, "Deseja estornar recebimento: "
                        + recebimento.getTipo() + "-" + recebimento.getId() + "/" + receberTemp.getDocumento()
                        + "\nValor: " + Funcoes.formatoReal(recebimento.getValor())).pergunta()) {
                    // The history line is appended before the DAO call so the saved title carries
                    // a note of amount, time and the logged-in user. The authorizing user is
                    // passed separately to the DAO.
                    receberTemp.setHistorico(receberTemp.getHistorico()
                            + "\nESTORNO PDV: Valor rec: " + Funcoes.formatoReal(recebimento.getValor())
                            + " Data: " + Funcoes.getDataHoraPCBrasil()
                            + " Por: " + CyroDor_2.getUsuario().getId() + "-" + CyroDor_2.getUsuario().getLogin() + ".");

                    new ReceberDao().estornarRecebimento(receberTemp, recebimento, autoriza.getUsuario());
                    //imprime estorno
                    try {
                        receberImpressao.estorno(receberTemp, recebimento);
                    } catch (Exception e) {
                        new MsgTelaAtencao(null, "Falha ao imprimir estorno.\n" + e.getMessage()).setVisible(true);
                    }
                    // Reload before the success message so the grid already shows the reversed
                    // title's new state. The chooser is closed last, which releases the modal wait
                    // in carregarTabelaRecebimento.
                    addContasAReceber();
                    new MsgTelaOK(null, "Estorno realizado com sucesso").setVisible(true);
                    jd_recebimentoEstornos.dispose();

                }

            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao estornar recebimento\n", ex, this.getClass(), "estornarRecebimento").setVisible(true);
        }
    }

    /**
     * Prints a statement of every loaded title, not only the checked ones, together with the
     * customer. When the cash type is not "VN" nothing is printed and no message appears.
     */
    private void extrato() {
        try {
            if (tipoCaixa.equals("VN")) {
                receberImpressao.extrato(lista, cliente);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Imprimir Extrato", ex, this.getClass(), "extrato").setVisible(true);
        }
    }

    /**
     * A reprint requires every selected title to have status CR. Totals: to receive = original +
     * juros_rec + multa_rec - discount, and received = valor_rec. The receipt lists the payments
     * (type FV) of the selected titles.
     */
    private void reimpressao() {
        try {
            ArrayList<Receber_2> listaReimpressao = getListaReceberSelReimpressao();
            if (!listaReimpressao.isEmpty()) {
                boolean val = true;
                double totalReceber = 0.00;
                double totalRecebido = 0.00;
                ArrayList<Recebimento_2> recebimentos = new ArrayList<Recebimento_2>();
                for (Receber_2 r : listaReimpressao) {
                    // The loop stops at the first title that is not CR. The partial totals
                    // gathered so far are then unused, because val turns false and only a warning
                    // is shown.
                    if (!r.getStatus().equals("CR")) {
                        val = false;
                        break;
                    } else {
                        totalReceber += ((r.getValor_original() + r.getJuros_rec() + r.getMulta_rec()) - r.getValor_desconto());
                        totalRecebido += r.getValor_rec();
                        // Each selected title adds its FV payments from the database, so the
                        // receipt can list payments from several titles together.
                        recebimentos.addAll(new RecebimentoDao().getListaRecebimentos(r.getId(), "FV"));

                    }

                }
                if (val) {
                    if (tipoCaixa.equals("VN")) {
                        receberImpressao.reciboPagamento(listaReimpressao, recebimentos, totalReceber, totalRecebido, 0);
                    }
                } else {
                    new MsgTelaAtencao(null, "Selecione somente Contas Recebidas").setVisible(true);
                }
            } else {
                new MsgTelaAtencao(null, "Nenhum título selecionado").setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaSimples.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Imprimir Extrato", ex, this.getClass(), "extrato").setVisible(true);
        }

    }

    /**
     * Right-aligns columns 1 to 10 and colours each row by the title's state in lista. The focused
     * cell of the selected row is always blue. Received titles (CR) are blue, negative days are
     * red, zero days are green and the rest are black.
     */
    class receberCellRenderer extends DefaultTableCellRenderer {

        public receberCellRenderer() {
            super();
            super.setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component result = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Compares against jTable1's own selection even though the table is passed in, which
            // works because this renderer is installed only on jTable1.
            if ((row == jTable1.getSelectedRow()) && (column == jTable1.getSelectedColumn())) {
                result.setForeground(Color.BLUE);
            } else {

                // Looks up the title by view row, relying on the rows staying in lista order.
                if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                    result.setForeground(Color.BLUE);
                } else if (lista.get(row).getDias() < 0) {
                    result.setForeground(Color.RED); //VENCIDO
                } else if (lista.get(row).getDias() == 0) {
                    result.setForeground(new Color(0, 153, 0)); //HOJE
                } else {
                    result.setForeground(Color.BLACK); //A VENCER
                }

                // Changes the table-wide selection background while a selected row is painted, so
                // the highlight is yellow for every state.
                if (isSelected) {
                    if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                        table.setSelectionBackground(Color.YELLOW);
                    } else if (lista.get(row).getDias() < 0) {
                        table.setSelectionBackground(Color.YELLOW);
                    } else if (lista.get(row).getDias() == 0) {
                        table.setSelectionBackground(Color.YELLOW);
                    } else {
                        table.setSelectionBackground(Color.YELLOW);
                    }
                }
            }
            return result;
        }
    }
}
