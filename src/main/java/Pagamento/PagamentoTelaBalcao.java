/*
 * Runs a modal, undecorated dialog that splits an amount due into one or more received payments,
 * each with a payment form and optional installment count. abreTela takes a Balcao_2, copies its
 * subtotal and blocks until the dialog is disposed. Keyboard handlers move focus from the received
 * field to the form combo and, when shown, the installment combo, and Enter calls addPagamento.
 * addPagamento validates, adds a BalcaoRec to listaBalcaoRec and a matching table row, and
 * recomputes the open value. When the open value reaches zero it sets finalizado and closes, so
 * callers read isFinalizado and getListaRecebimento only after abreTela returns.
 */
package Pagamento;

import Balcao.BalcaoRec;
import Balcao.Balcao_2;

import Cliente.Cliente_2;

import Convenio.ConvenioTelaPesquisar;
import Convenio.Convenio_2;

import Login.LoginAutorizacao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import CyroDor.CyroDor_2;

import Tabelas.TabelaPagamento;

import Util.Funcoes;

import Venda.Venda_2;

import java.awt.Color;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class PagamentoTelaBalcao extends javax.swing.JDialog {

    /**
     * Model of jTable1; its rows stay index-aligned with listaBalcaoRec because addPagamento and
     * telaExcluir add to and remove from both at the same position.
     */
    private DefaultTableModel modelo;
    /**
     * Entry built by the latest accepted payment; it is replaced on each add, and the entries
     * themselves are kept in listaBalcaoRec.
     */
    private BalcaoRec balcaoRec = null;
    /**
     * Record passed to abreTela; it supplies the subtotal, client, client id and user id that the
     * checks and new entries read.
     */
    private Balcao_2 balcao = null;
    /**
     * Form selected when the installment list was last rebuilt; addPagamento reads the current
     * selection again rather than using this field.
     */
    private Pagamento_2 pagamento = null;
    /**
     * Search dialog opened by tela_convenios when the form with id 49 is used.
     */
    private ConvenioTelaPesquisar convenioTela;
    /**
     * Result chosen in the last finished ConvenioTelaPesquisar; its id goes into entries for form
     * id 49.
     */
    private Convenio_2 convenio = new Convenio_2();
    private PagamentoDao pagamentoDao = new PagamentoDao();
    /**
     * Payments accepted in this session, in entry order; abreTela clears it, and valorAberto sums
     * it to get the amount still open.
     */
    private ArrayList<BalcaoRec> listaBalcaoRec = new ArrayList<>();
    /**
     * Active forms loaded once in the constructor; combo index i maps to element i, so the combo
     * must be filled only from this list.
     */
    private ArrayList<Pagamento_2> listaFormaPagamento = null;

    /**
     * Set true only by Enter in the installment combo; while it is false and the installment combo
     * is visible, addPagamento only moves focus there instead of adding.
     */
    private boolean controle = false;
    /**
     * Becomes true only when a payment brings the open value to zero; closing with ESC leaves it
     * false.
     */
    private boolean finalizado = false;
    /**
     * Next value for the "Nº" column, reset to 1 by abreTela; deletions do not renumber existing
     * rows or lower it.
     */
    private int n = 1;

    /**
     * Builds the components, installs the yellow and black panel UI and the table renderers, then
     * loads the payment forms into the combo before centring the dialog on screen.
     */
    public PagamentoTelaBalcao() {
        initComponents();
        jPanel1.setUI(new PanelFormUICinza(Color.YELLOW, Color.BLACK));
        modelo = (DefaultTableModel) jTable1.getModel();
        jTable1.getColumnModel().getColumn(0).setCellRenderer(new TabelaPagamento(2));
        jTable1.getColumnModel().getColumn(1).setCellRenderer(new TabelaPagamento(2));
        jTable1.getColumnModel().getColumn(2).setCellRenderer(new TabelaPagamento(4));
        addFormaPagamento();
        setLocationRelativeTo(null);
    }

    /**
     * The dialog is modal, so setVisible(true) blocks until dispose; all per-session state (list,
     * rows, counter, flag) is reset first so a reused dialog starts empty. Subtotal and open value
     * both start at the record's subtotal, and valorAberto then copies the remainder into the
     * received field.
     */
    public void abreTela(Balcao_2 balcao) {
        listaBalcaoRec.clear();
        this.balcao = balcao;
        modelo.setNumRows(0);
        n = 1;
        finalizado = false;
        jtf_subTotal.setText(balcao.getSub_total());
        jtf_valorAberto.setText(balcao.getSub_total());
        jcb_formaPagamento.setSelectedIndex(0);
        valorAberto();
        this.setModal(true);
        this.setVisible(true);
    }

    /**
     * Replaces the combo items with the names of the active forms from PagamentoDao; on failure
     * the error is logged and shown, leaving the combo as it was.
     */
    private void addFormaPagamento() {
        try {
            listaFormaPagamento = pagamentoDao.getListaPagamentoReceberAtivo();
            jcb_formaPagamento.removeAllItems();
            for (Pagamento_2 p : listaFormaPagamento) {
                jcb_formaPagamento.addItem(p.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaBalcao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao addFormaPagamento", ex, getClass(), "addFormaPagamento").setVisible(true);
        }
    }

    /**
     * Rebuilds the installment combo for the selected form. A maximum other than "0X" has its "X"
     * stripped and parsed, and one item per count is listed with the received value divided by
     * that count. For example, with "3X" and 90,00 received the items show 1X, 2X and 3X beside
     * 90,00, 45,00 and 30,00. A "0X" form gets a single hidden "0X" item, so addPagamento can
     * still read a count.
     */
    private void addParcelamento() {
        pagamento = listaFormaPagamento.get(jcb_formaPagamento.getSelectedIndex());
        if (!pagamento.getN_maxparcela().equals("0X")) {
            jcb_parcelamento.removeAllItems();
            jcb_parcelamento.setVisible(true);
            jLabel8.setVisible(true);
            for (int i = 1; i <= Integer.parseInt(pagamento.getN_maxparcela().replace("X", "")); i++) {
                jcb_parcelamento.addItem(Funcoes.algLeft(i + "X", 8) + Funcoes.algRight("(" + Funcoes.formatoReal(jtf_recebimento.getValor() / i) + ")", 10));
            }
        } else {
            jcb_parcelamento.removeAllItems();
            jcb_parcelamento.addItem("0X");
            jcb_parcelamento.setVisible(false);
            jLabel8.setVisible(false);
        }
    }

    /**
     * Returns the list held by this dialog, not a copy, so it reflects later deletions and is
     * cleared by the next abreTela.
     */
    public ArrayList<BalcaoRec> getListaRecebimento() {
        return listaBalcaoRec;
    }

    /**
     * True only after the open value reached zero through addPagamento.
     */
    public boolean isFinalizado() {
        return finalizado;
    }

    /**
     * Builds and lays out the components; the window ignores the close button and has no
     * decorations, so it closes only through ESC in the received field or by finishing the
     * payment.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jtf_subTotal = new newpackage.CampoValorNumerico();
        jtf_valorAberto = new newpackage.CampoValorNumerico();
        jtf_recebimento = new newpackage.CampoValorNumerico();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jcb_formaPagamento = new javax.swing.JComboBox<>();
        jcb_parcelamento = new javax.swing.JComboBox<>();
        jlb_subtotal = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 3));

        jtf_subTotal.setBackground(new java.awt.Color(255, 255, 51));
        jtf_subTotal.setText("0,00");
        jtf_subTotal.setFocusable(false);
        jtf_subTotal.setFont(new java.awt.Font("Arial", 1, 17)); // NOI18N

        jtf_valorAberto.setBackground(new java.awt.Color(255, 255, 51));
        jtf_valorAberto.setText("0,00");
        jtf_valorAberto.setFocusable(false);
        jtf_valorAberto.setFont(new java.awt.Font("Arial", 1, 17)); // NOI18N

        jtf_recebimento.setText("0,00");
        jtf_recebimento.setFont(new java.awt.Font("Arial", 1, 17)); // NOI18N
        jtf_recebimento.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtf_recebimentoKeyPressed(evt);
            }
        });

        jScrollPane1.setEnabled(false);
        jScrollPane1.setFocusable(false);
        jScrollPane1.setOpaque(false);

        jTable1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Nº", "PAGAMENTO", "VALOR"
            }
        ) {
            // Every column is read-only, so rows change only through addPagamento and telaExcluir.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setOpaque(false);
        jTable1.setRowHeight(20);
        jTable1.setShowHorizontalLines(false);
        jTable1.setShowVerticalLines(false);
        jTable1.getTableHeader().setReorderingAllowed(false);
        // An empty table has nothing to select or delete, so focus gained there goes back to the
        // received field.
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setPreferredWidth(35);
            jTable1.getColumnModel().getColumn(1).setPreferredWidth(240);
            jTable1.getColumnModel().getColumn(2).setPreferredWidth(150);
        }

        jcb_formaPagamento.setFont(new java.awt.Font("Arial", 1, 17)); // NOI18N
        jcb_formaPagamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_formaPagamentoActionPerformed(evt);
            }
        });
        jcb_formaPagamento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jcb_formaPagamentoKeyPressed(evt);
            }
        });

        jcb_parcelamento.setFont(new java.awt.Font("Arial", 1, 17)); // NOI18N
        jcb_parcelamento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jcb_parcelamentoKeyPressed(evt);
            }
        });

        jlb_subtotal.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jlb_subtotal.setForeground(new java.awt.Color(255, 255, 255));
        jlb_subtotal.setText("Subtotal:");

        jLabel5.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("Valor em Aberto:");

        jLabel6.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("Recebido:");

        jLabel7.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Forma de Pagamento:");

        jLabel8.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("Parcelar em:");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jcb_formaPagamento, javax.swing.GroupLayout.PREFERRED_SIZE, 266, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jtf_subTotal, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jtf_valorAberto, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jtf_recebimento, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addComponent(jlb_subtotal)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
                    .addComponent(jcb_parcelamento, 0, 301, Short.MAX_VALUE)
                    .addComponent(jLabel8))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, 0, 0, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jlb_subtotal)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_subTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_valorAberto, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel6)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtf_recebimento, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jcb_formaPagamento, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_parcelamento, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    /**
     * Enter moves on to choosing the form; ESC closes without setting finalizado, so the caller
     * sees an unfinished payment.
     */
    private void jtf_recebimentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            jcb_formaPagamento.requestFocus();
        } else if (Funcoes.isESC(evt)) {
            dispose();
        }
    }

    /**
     * ESC returns to the received field and Delete asks to remove the selected payment.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isESC(evt)) {
            jtf_recebimento.requestFocus();
        } else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE) {
            telaExcluir();
        }
    }

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {
        if (modelo.getRowCount() == 0) {
            jtf_recebimento.requestFocus();
        }
    }

    /**
     * Runs on every action event of the form combo, so the installment list and its amounts follow
     * the selected form.
     */
    private void jcb_formaPagamentoActionPerformed(java.awt.event.ActionEvent evt) {
        addParcelamento();
    }

    /**
     * Clearing controle here makes addPagamento first send focus to the installment combo whenever
     * it is visible; forms with "0X" add at once.
     */
    private void jcb_formaPagamentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (Funcoes.isEnter(evt)) {
            controle = false;
            addPagamento();
        } else if (Funcoes.isESC(evt)) {
            jtf_recebimento.requestFocus();
        }
    }

    /**
     * Setting controle confirms that the installment count was chosen, so addPagamento proceeds to
     * validate and add.
     */
    private void jcb_parcelamentoKeyPressed(java.awt.event.KeyEvent evt) {

        if (Funcoes.isEnter(evt)) {
            controle = true;
            addPagamento();
        } else if (Funcoes.isESC(evt)) {
            jcb_formaPagamento.requestFocus();
        }
    }

    /**
     * Returns false if an authorization is denied. Client ids of 1 or lower skip both checks. The
     * first check compares the received value with the limit minus the debt from PagamentoDao. For
     * example, limit 500, debt 450 and 100 received leave 50 available, so the excess shown is
     * (450 - 500) + 100 = 50. The second check asks for authorization when PagamentoDao reports
     * open titles. Both checks run, and an approved authorization only shows a warning.
     */
    private boolean controleCrediario() throws Exception {
        boolean val = true;
        Cliente_2 cliente = balcao.getCliente();
        double debito = pagamentoDao.getDebito(balcao.getId_cliente());
        double disponivel = cliente.getLimite_credito() - debito;
        if ((cliente.getId() > 1) && (jtf_recebimento.getValor() > disponivel)) {
            LoginAutorizacao loginAutorizacao = new LoginAutorizacao(null, "Limite Excedido em: R$ " + Funcoes.formatoReal((debito - cliente.getLimite_credito()) + jtf_recebimento.getValor()));
            if (!loginAutorizacao.isPermissao("PDV_CLIENTE_LIMITE_EXCEDIDO")) {
                val = false;
            } else {
                JOptionPane.showMessageDialog(null, "Cliente Ultrapassou seu Limite de Excedido em: R$ " + Funcoes.formatoReal((debito - cliente.getLimite_credito()) + jtf_recebimento.getValor()), "Atenção", JOptionPane.WARNING_MESSAGE);
            }
        }
        if ((cliente.getId() > 1) && (pagamentoDao.isDevendo(cliente.getId()))) {
            LoginAutorizacao loginAutorizacao = new LoginAutorizacao(null, "ATENÇÃO, TÍTULO(s) EM ABERTO");
            if (!loginAutorizacao.isPermissao("PDV_CLIENTE_TITULOS_ABERTO")) {
                val = false;
            } else {
                JOptionPane.showMessageDialog(null, "Cliente Esta com Título(s) em Aberto", "Atenção", JOptionPane.WARNING_MESSAGE);
            }
        }
        return val;
    }

    /**
     * Passes the client id and received value to ConvenioTelaPesquisar; only when that screen
     * reports finished is its choice kept in convenio and true returned.
     */
    private boolean tela_convenios() {
        Venda_2 venda = new Venda_2();
        venda.setId_cliente(balcao.getId_cliente());
        convenioTela = new ConvenioTelaPesquisar(null, venda, jtf_recebimento.getValor());
        if (convenioTela.isFinalizado()) {
            convenio = convenioTela.getConvenio();
            return true;
        }
        return false;
    }

    /**
     * Validations form one else-if chain, so only the first matching case acts and the order sets
     * priority. Each rejection shows a message and refocuses a field without changing the list.
     * Any exception shows an error, recomputes the open value and resets the form.
     */
    private void addPagamento() {
        String msg = "";
        String pode_aprazo = balcao.getCliente().getPode_aprazo();
        Pagamento_2 fpag = listaFormaPagamento.get(jcb_formaPagamento.getSelectedIndex());
        try {
            // The non-short-circuit & still evaluates both operands; the effect is that Enter in
            // the form combo stops here whenever installments are offered.
            if (jcb_parcelamento.isVisible() & !controle) {
                jcb_parcelamento.requestFocus();
            } else if (jtf_recebimento.getValor() == 0) {
                jtf_recebimento.requestFocus();
                valorAberto();
                msg += "Digite o Valor Recebido\n";
                new MsgTelaAtencao(null, msg).setVisible(true);
            } else if (jtf_recebimento.getValor() > jtf_valorAberto.getValor() & !jcb_formaPagamento.getSelectedItem().toString().equalsIgnoreCase("Dinheiro")) {
                msg += "Troco Inválido !!!\nValor Recebido Não Pode ser Maior que o Valor em Aberto\n";
                jtf_recebimento.requestFocus();
                new MsgTelaAtencao(null, msg).setVisible(true);
            } else if (jcb_formaPagamento.getSelectedItem().toString().toUpperCase().contains("A PRAZO") && balcao.getId_cliente() <= 2) {
                msg += "Forma de Pagamento Inválida para Cliente Final\n";
                jtf_recebimento.requestFocus();
                new MsgTelaAtencao(null, msg).setVisible(true);
            } else if (pode_aprazo.equals("N") && jcb_formaPagamento.getSelectedItem().toString().toUpperCase().contains("A PRAZO")) {
                msg += "Forma de Pagamento\nInválida para este Cliente\n";
                jtf_recebimento.requestFocus();
                new MsgTelaAtencao(null, msg).setVisible(true);
            } else if ((fpag.getId() == 49) && (balcao.getId_cliente() <= 2)) {
                new MsgTelaAtencao(null, "Forma de Pagamento Inválida para Cliente Final").setVisible(true);
                jcb_formaPagamento.requestFocus();
            } else if (!fpag.getPode_vercredito().equals("S") || controleCrediario()) {
                // For form id 49 the convenio search must finish, or focus returns to the form
                // combo and nothing is added.
                if ((fpag.getId() == 49) && (!tela_convenios())) {
                    jcb_formaPagamento.requestFocus();
                } else {
                    // When nothing is open no entry is added, even though all checks passed.
                    if (jtf_valorAberto.getValor() != 0) {
                        balcaoRec = new BalcaoRec();
                        balcaoRec.setId_usuario(balcao.getId_usuario());
                        balcaoRec.setId_pagamento(listaFormaPagamento.get(jcb_formaPagamento.getSelectedIndex()).getId());
                        balcaoRec.setValor(jtf_recebimento.getValor());
                        // The count is the text before the first "X", trimmed, so "3X      (...)"
                        // gives "3" and the hidden "0X" item gives "0".
                        balcaoRec.setNumero_parcelas(jcb_parcelamento.getSelectedItem().toString().substring(0, jcb_parcelamento.getSelectedItem().toString().indexOf("X")).trim());
                        balcaoRec.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                        // Only form id 49 records the id chosen in tela_convenios; every other
                        // form stores 0.
                        balcaoRec.setId_convenio(fpag.getId() == 49 ? convenio.getId() : 0);
                        listaBalcaoRec.add(balcaoRec);
                        modelo.addRow(new Object[]{n++, jcb_formaPagamento.getSelectedItem(),
                            Funcoes.formatoReal(balcaoRec.getValor())});
                        // Recomputing after the add refills the received field with the new
                        // remainder before novo resets the form.
                        valorAberto();
                        novo();
                        // Reaching zero, including through an overpayment that valorAberto clamps
                        // to 0,00, marks the session finished and closes the dialog, which
                        // unblocks abreTela.
                        if (jtf_valorAberto.getValor() == 0) {
                            finalizado = true;
                            dispose();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            new MsgTelaErro(null, true, "Erro ao ADD F. Pagamentos", ex, getClass(), "addPagamento").setVisible(true);
            Logger.getLogger(PagamentoTelaBalcao.class.getName()).log(Level.SEVERE, null, ex);
            valorAberto();
            novo();
        }
    }

    /**
     * Prepares the next entry: focus back to the received field and the first form selected.
     */
    private void novo() {
        jtf_recebimento.requestFocus();
        jcb_formaPagamento.setSelectedIndex(0);
    }

    /**
     * Sums the accepted payments and subtracts them from the subtotal. A zero or positive
     * remainder goes into both the open field and the received field, so the next entry defaults
     * to paying the rest. For example, 100,00 subtotal and one 30,00 payment give 70,00 in both. A
     * negative remainder sets only the open field to 0,00.
     */
    private void valorAberto() {
        double vlrAberto = 0;
        for (int i = 0; i < listaBalcaoRec.size(); i++) {
            vlrAberto = vlrAberto + listaBalcaoRec.get(i).getValor();
        }
        if ((jtf_subTotal.getValor() - vlrAberto) >= 0) {
            jtf_valorAberto.setText(jtf_subTotal.getValor() - vlrAberto);
            jtf_recebimento.setText(jtf_subTotal.getValor() - vlrAberto);
        } else {
            jtf_valorAberto.setText("0,00");
        }
    }

    /**
     * After confirmation the same selected index is removed from the list and from the model,
     * which keeps them aligned; the open value is then recomputed so the removed amount is owed
     * again.
     */
    private void telaExcluir() {
        // nothing to delete when no row is selected
        if (jTable1.getSelectedRow() < 0) {
            return;
        }
        if (new MsgTelaPergunta(null, true, "Deseja Excluir Pagamento ?\n" + jTable1.getValueAt(jTable1.getSelectedRow(), 1) + "\nValor: " + jTable1.getValueAt(jTable1.getSelectedRow(), 2)).pergunta()) {
            listaBalcaoRec.remove(jTable1.getSelectedRow());
            modelo.removeRow(jTable1.getSelectedRow());
            valorAberto();
            novo();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="variaveis">
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JComboBox jcb_formaPagamento;
    private javax.swing.JComboBox jcb_parcelamento;
    private javax.swing.JLabel jlb_subtotal;
    /**
     * Received amount; valorAberto pre-fills it and every validation in addPagamento reads it
     * through getValor.
     */
    private newpackage.CampoValorNumerico jtf_recebimento;
    private newpackage.CampoValorNumerico jtf_subTotal;
    private newpackage.CampoValorNumerico jtf_valorAberto;
    // </editor-fold>
}
