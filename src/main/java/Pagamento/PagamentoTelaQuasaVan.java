/*
 * Runs one charge on a smart POS as a modal Swing dialog. The constructor builds the widgets and
 * loads the Smart TEF and PDV settings. abreTela checks those settings and then blocks in
 * setVisible until the dialog is disposed. When the service accepts an order sent with ENTER, the
 * order is stored and a 2.5-second timer starts; each tick polls the order's status. The status
 * reached either closes the dialog as paid, closes it as cancelled, or unlocks the payment choice
 * for a new order. Key handling, cancellation and polling all share the pending order held in
 * quasaVanPagamento.
 */
package Pagamento;

import Configuracao.ConfigPdv;

import POS_CONTROLE.PosControleConsultarStatus;
import POS_CONTROLE.PosControleConsultarStatusRet;
import POS_CONTROLE.PosControleOrdemRet;
import POS_CONTROLE.PosControleWs;

import QuasaVan.QuasaVanConfig;
import QuasaVan.QuasaVanConfigDao;
import QuasaVan.QuasaVanDao;
import QuasaVan.QuasaVanFuncoes;
import QuasaVan.QuasaVanPagamento;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

import org.netbeans.examples.lib.timerbean.Timer;

/**
 * Modal dialog that charges a value on the smart POS of this PDV (Smart TEF): the operator picks
 * credit, debit, Pix or voucher (and the installments of a credit), the order goes to the POS and
 * its status is polled until the POS pays, refuses or abandons it. Callers call abreTela and, once
 * it returns, read isFinalizado and getQuasaVanPagamento.
 */
public class PagamentoTelaQuasaVan extends javax.swing.JDialog {

    /**
     * True only after a paid order has been recorded.
     */
    private boolean finalizado;
    /**
     * The order sent to the POS; null until one is created, and again after a refused or abandoned
     * one, so a new one can be sent.
     */
    private QuasaVanPagamento quasaVanPagamento;

    /**
     * Settings for the company, loaded once in the constructor. Its token_loja and apim_loja go
     * with every order, cancel and status call.
     */
    private QuasaVanConfig quasaVanConfig;
    /**
     * Loads the Smart TEF settings for the company.
     */
    private QuasaVanConfigDao quasaVanConfigDao = new QuasaVanConfigDao();
    /**
     * Writes the order when it is sent, and records each final outcome on the same object.
     */
    private QuasaVanDao quasaVanDao = new QuasaVanDao();
    /**
     * Used only to check that the chosen payment kind is linked to Smart TEF before an order is
     * built.
     */
    private PagamentoDao pagamentoDao = new PagamentoDao();
    /**
     * The PDV settings: the cash register id, the serial of its POS and the card order type all
     * come from here.
     */
    private ConfigPdv configPdv;
    /**
     * Countdown shown to the operator while the POS is waited for; only shown.
     */
    private int contador = 99;

    /**
     * The dialog is modal (second argument true), so setVisible(true) in abreTela does not return
     * until dispose runs.
     */
    public PagamentoTelaQuasaVan(java.awt.Frame parent) {
        super(parent, true);
        // The widgets must exist before anything else touches them, so this comes first.
        initComponents();
        // A null component centers the dialog on the screen.
        setLocationRelativeTo(null);
        // If this load fails, the error is only shown and quasaVanConfig keeps its null default.
        // The first check in validaQuasaVan then throws, and abreTela catches and reports it.
        setQuasaVanConfig();
        setPdvConfig();
    }

    /**
     * Shows the value and opens the dialog only if every check passes.
     */
    public void abreTela(double valor) {
        try {
            // The value is shown in the read-only field, and criaOrdem later reads it back from
            // that field as the order value.
            campoValorNumerico1.setText(valor);
            if (validaQuasaVan()) {
                // Blocks here while the dialog is open, so the caller's next line runs after a
                // payment, a cancellation or an exit.
                setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao abrir Smart TEF", ex, this.getClass(), "abreTela").setVisible(true);
        }
    }

    private void setQuasaVanConfig() {
        try {
            // The settings are looked up by the id of the company the system is running for.
            quasaVanConfig = quasaVanConfigDao.getQuasaVanConfig(CyroDor_2.getEmpresaSistema().getId());
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao setar configurações Smart TEF", ex, this.getClass(), "setQuasaVanConfig").setVisible(true);
        }
    }

    private void setPdvConfig() {
        try {
            // Validation later reads the POS serial from this object, so a failure here leaves the
            // dialog unable to pass its checks.
            configPdv = CyroDor_2.getConfigPdv();
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao setar configuração PDV/Smart TEF", ex, this.getClass(), "setPdvConfig").setVisible(true);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        timerStatus = new Timer();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        campoValorNumerico1 = new newpackage.CampoValorNumerico();
        jComboBox1 = new javax.swing.JComboBox();
        jComboBox2 = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        // The delay is in milliseconds, so the status is polled every 2.5 seconds, one poll per
        // tick.
        timerStatus.setDelay(2500L);
        timerStatus.addTimerListener(new org.netbeans.examples.lib.timerbean.TimerListener() {
            public void onTime(java.awt.event.ActionEvent evt) {
                timerStatusOnTime(evt);
            }
        });

        // The dialog has no title bar (undecorated), so it can only be left through the key
        // handler, via sair or dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 3));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 24));
        jLabel1.setText("Smart TEF - POS");
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setFont(new java.awt.Font("Arial", 1, 20));
        jLabel3.setText("Valor:");

        campoValorNumerico1.setEditable(false);
        campoValorNumerico1.setBackground(new java.awt.Color(214, 217, 223));
        campoValorNumerico1.setBorder(null);
        campoValorNumerico1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        campoValorNumerico1.setText("0,00");
        campoValorNumerico1.setFont(new java.awt.Font("Arial", 1, 20));
        campoValorNumerico1.setFocusable(false);

        jComboBox1.setFont(new java.awt.Font("Arial", 1, 18));
        // The item text is sent as the payment kind. Index 0 (CREDITO) is the only one with
        // installments, which both the listener below and criaOrdem test.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CREDITO", "DEBITO", "PIX", "VOUCHER" }));
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The installments box is shown only while CREDITO is selected.
                jComboBox2.setVisible(jComboBox1.getSelectedIndex() == 0);
            }
        });

        jComboBox2.setFont(new java.awt.Font("Arial", 1, 18));
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1X", "2X", "3X", "4X", "5X", "6X", "7X", "8X", "9X", "10X", "11X", "12X" }));
        // Routes to the same handler as the first box, so ENTER and ESC work whichever combo has
        // focus.
        jComboBox2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });

        jScrollPane1.setBorder(null);
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jTextArea1.setBackground(new java.awt.Color(214, 217, 223));
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Arial", 1, 22));
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setText("\nComo o cliente vai pagar\n\n(ENTER) Enviar ao POS\n(ESC) Voltar");
        jTextArea1.setBorder(null);
        jTextArea1.setFocusable(false);
        jScrollPane1.setViewportView(jTextArea1);

        // jLabel2, to the right of the text, is kept 140 pixels wide for the 128-pixel status
        // icons set during the payment.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoValorNumerico1, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jComboBox1, 0, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBox2, 0, 120, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(5, 5, 5)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(20, 20, 20)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(campoValorNumerico1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }

    /**
     * ENTER sends the order to the POS, ESC cancels the pending order (or leaves when there is
     * none).
     */
    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {
        // While an order is pending, ENTER is ignored, so a second order can't be sent on top of
        // the first.
        if (Funcoes.isEnter(evt)) {
            if (quasaVanPagamento == null) {
                criaOrdem();
            }
        } else if (Funcoes.isESC(evt)) {
            if (quasaVanPagamento == null) {
                sair();
            } else {
                // Does not stop the timer itself; polling only ends when the cancel succeeds or a
                // later status closes the dialog.
                cancelaOrdem();
            }
        }
    }

    private void timerStatusOnTime(java.awt.event.ActionEvent evt) {
        // The timer runs only after an order was accepted, so quasaVanPagamento is set on each
        // tick that reaches statusOrdem.
        statusOrdem();
    }

    /**
     * Local checks first, each stopping at the first problem with its own message.
     */
    private boolean validaQuasaVan() throws Exception {
        // Each check shows its own warning and returns false, so abreTela leaves the dialog
        // closed.
        if (!Funcoes.verificaConexaoInternet()) {
            new MsgTelaAtencao(null, "Verifique sua conexão com a internet").setVisible(true);
            return false;
        }
        // An id of 0 means no settings row was found for this company.
        if (quasaVanConfig.getId() == 0) {
            new MsgTelaAtencao(null, "Smart TEF não configurado em: Integrações > Smart TEF").setVisible(true);
            return false;
        }
        if (quasaVanConfig.getAtivo().equals("0")) {
            new MsgTelaAtencao(null, "Smart TEF inativo").setVisible(true);
            return false;
        }
        if (quasaVanConfig.getToken_codigo() == null || quasaVanConfig.getToken_codigo().trim().length() == 0) {
            new MsgTelaAtencao(null, "Entre com o token de serviço adicional").setVisible(true);
            return false;
        }
        // The token carries a check digit and a company CNPJ; both are verified before the CNPJ is
        // compared with the company's own.
        if (!QuasaVanFuncoes.validaDvToken(quasaVanConfig.getToken_codigo())) {
            new MsgTelaAtencao(null, "Token de serviço adicional inválido, dígito verificador incorreto").setVisible(true);
            return false;
        }
        // The company CNPJ is compared with its mask characters removed, which is how it is taken
        // from the token.
        if (!QuasaVanFuncoes.getCnpj(quasaVanConfig.getToken_codigo()).equals(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()))) {
            new MsgTelaAtencao(null, "Token de serviço adicional inválido para este cnpj").setVisible(true);
            return false;
        }
        // Each PDV must name its own POS; the order is addressed to this serial.
        if (configPdv.getQuasavan_serial_pos() == null || configPdv.getQuasavan_serial_pos().trim().length() == 0) {
            new MsgTelaAtencao(null, "POS não selecionado para este PDV em: Configuração > PDV > Integrações > Smart TEF").setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Sends the order of the shown value to the POS of this PDV and stores it before polling starts,
     * so the later status updates have a row to complete.
     */
    private void criaOrdem() {
        try {
            String tipo = jComboBox1.getSelectedItem().toString();
            // This check comes before anything is built or sent, so an unlinked kind never reaches
            // the POS.
            if (!pagamentoDao.verificaFormaPagamentoQuasaVan(tipo)) {
                new MsgTelaAtencao(null, "Forma de pagamento sem vinculo com Smart TEF (" + tipo + "), verifique o cadastro de forma de pagamento").setVisible(true);
                return;
            }
            // Only credit takes installments, parsed from the box text: "12X" becomes "12" after
            // the X is removed, then 12; every other kind sends 1.
            int parcelas = jComboBox1.getSelectedIndex() == 0 ? Integer.parseInt(jComboBox2.getSelectedItem().toString().replace("X", "")) : 1;
            // A null setting is turned into an empty string before conversion. If the conversion
            // also gives an empty string, the order type falls back to CRD_UNICO below.
            String tipoCard = QuasaVanFuncoes.tipoCardPagamento(configPdv.getQuasavan_tipo_card_pagamento() == null ? "" : configPdv.getQuasavan_tipo_card_pagamento());
            QuasaVanPagamento ordem = new QuasaVanPagamento();
            ordem.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
            ordem.setId_caixa(configPdv.getId_caixa());
            // Stored as PDT, the same code the POS reports while it waits for the card.
            ordem.setStatus("PDT");
            ordem.setOrdem_payment_type(QuasaVanFuncoes.tipoPagamento(tipo));
            // A missing logged-in user is sent as user id 0.
            ordem.setOrdem_user_id(String.valueOf(CyroDor_2.getUsuario() == null ? 0 : CyroDor_2.getUsuario().getId()));
            ordem.setOrdem_installments(parcelas);
            ordem.setOrdem_charge_id("PDV" + Funcoes.formatoCodigo3(configPdv.getId_caixa()));
            ordem.setOrdem_fee_type("SELLER");
            ordem.setOrdem_value(campoValorNumerico1.getValor());
            ordem.setOrdem_order_type(tipoCard.isEmpty() ? "CRD_UNICO" : tipoCard);
            ordem.setOrdem_serial_pos(configPdv.getQuasavan_serial_pos());
            ordem.setOrdem_has_details("false");
            // Company id, formatted cash register id and the current time in milliseconds form the
            // identifier. Cancel and status calls use this identifier to find the order, so two
            // orders from one register in the same millisecond would share it.
            ordem.setOrdem_payment_identifier("LC" + CyroDor_2.getEmpresaSistema().getId() + "-" + Funcoes.formatoCodigo3(configPdv.getId_caixa()) + "-" + System.currentTimeMillis());
            ordem.setOrdem_data_hora(Funcoes.getDataHoraPC());

            PosControleOrdemRet ret = new PosControleWs().criarOrdemPagamento(quasaVanConfig.getToken_loja(), quasaVanConfig.getApim_loja(),
                    ordem.getOrdem_payment_identifier(), ordem.getOrdem_payment_type(), ordem.getOrdem_user_id(), ordem.getOrdem_installments(),
                    ordem.getOrdem_charge_id(), ordem.getOrdem_fee_type(), ordem.getOrdem_value(), ordem.getOrdem_order_type(),
                    ordem.getOrdem_serial_pos(), ordem.getOrdem_has_details());
            // Code 999 carries its text in responseMessage, and no data is read from the result.
            // Any other code except 201 is read from status and data; only 201 means the order was
            // taken.
            if (ret.getResponseCode() == 999) {
                jTextArea1.setText(ret.getResponseCode() + "\n" + ret.getResponseMessage());
                new MsgTelaAtencao(null, "Falha ao enviar pagamento ao POS\n\nCodigo:" + ret.getResponseCode() + "\n" + ret.getResponseMessage()).setVisible(true);
            } else if (ret.getResponseCode() != 201) {
                jTextArea1.setText(ret.getStatus() + "\n" + QuasaVanFuncoes.messageToString(ret.getData().getMessage()));
                new MsgTelaAtencao(null, "Falha ao enviar pagamento ao POS\n\nCodigo:" + ret.getStatus() + "\n" + QuasaVanFuncoes.messageToString(ret.getData().getMessage())).setVisible(true);
            } else {
                // The order becomes pending and is written only after the service accepted it, so
                // a refused send leaves no row and the combos stay enabled.
                quasaVanPagamento = ordem;
                quasaVanDao.inserirOrdemPagamento(quasaVanPagamento);
                jComboBox1.setEnabled(false);
                jComboBox2.setEnabled(false);
                // The countdown restarts for each new order.
                contador = 99;
                jTextArea1.setText("\nInsira, aproxime\nou leia qr-code no POS (" + contador + ")\n\n(ESC) Cancelar");
                jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/refresh_128.png")));
                // Stopping first restarts the timer from zero, even if it was still running from
                // an earlier order.
                timerStatus.stop();
                timerStatus.start();
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao criar ordem de pagamento", ex, this.getClass(), "criaOrdem").setVisible(true);
            // Any exception resets the dialog to choosing a payment, with no pending order.
            novo();
        }
    }

    /**
     * Cancels the order while the POS has not taken it; once taken it can only be abandoned at the
     * POS, and the next status poll sees that.
     */
    private void cancelaOrdem() {
        try {
            // Cancels by the same payment identifier that was sent when the order was created.
            PosControleOrdemRet ret = new PosControleWs().cancelarOrdem(quasaVanConfig.getToken_loja(), quasaVanConfig.getApim_loja(), quasaVanPagamento.getOrdem_payment_identifier());
            if (ret.getResponseCode() == 999) {
                new MsgTelaAtencao(null, "Falha ao cancelar pagamento\n\nCodigo:" + ret.getResponseCode() + "\n" + ret.getResponseMessage()).setVisible(true);
            } else if (ret.getResponseCode() != 201) {
                // The order is left pending and the timer keeps running, so the next polls show
                // where the POS has taken it.
                new MsgTelaAtencao(null, "Pagamento se encontra no POS, para cancelar use o POS\n\nCodigo:" + ret.getStatus() + "\n" + QuasaVanFuncoes.messageToString(ret.getData().getMessage())).setVisible(true);
            } else {
                // The answer is copied into the pending order before the cancellation is recorded.
                // After that the order is cleared, so getQuasaVanPagamento returns null once the
                // dialog closes.
                preencheStatus(ret.getOrdem());
                quasaVanDao.quasaVanCancelamento(quasaVanPagamento);
                quasaVanPagamento = null;
                sair();
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao cancelar ordem de pagamento", ex, this.getClass(), "cancelaOrdem").setVisible(true);
        }
    }

    /**
     * One poll per timer tick. PDT and PROC_PAG keep waiting; CNC (paid) records the payment and
     * closes; REJ_PAG (refused) and REJ (abandoned at the POS) record the outcome and let the
     * operator send a new order; CAN_ERP records the cancellation and closes.
     */
    private void statusOrdem() {
        try {
            PosControleConsultarStatusRet ret = new PosControleWs().consultarStatus(quasaVanConfig.getToken_loja(), quasaVanConfig.getApim_loja(), quasaVanPagamento.getOrdem_payment_identifier());
            if (ret.getResponseCode() == 999) {
                // Failed polls count down by 2 per tick, like waiting ones. Starting at 99, three
                // failures in a row show 97, 95 and 93.
                contador = contador - 2;
                jTextArea1.setText(ret.getResponseCode() + "\n" + ret.getResponseMessage() + "\n\nTentando novamente (" + contador + ")");
                return;
            }
            if (ret.getResponseCode() != 201 || ret.getLista() == null || ret.getLista().isEmpty()) {
                contador = contador - 2;
                // An accepted answer with an empty list also lands here. In that case data may be
                // null, so its message is read only when data is present.
                jTextArea1.setText(ret.getStatus() + "\n" + (ret.getData() == null ? "" : QuasaVanFuncoes.messageToString(ret.getData().getMessage())) + "\nTentando novamente (" + contador + ")");
                return;
            }
            // Only the first entry is read; the list is assumed to hold the one order asked for by
            // its identifier.
            PosControleConsultarStatus status = ret.getLista().get(0);
            if (status.getPayment_status().equals("PDT")) {
                contador = contador - 2;
                jTextArea1.setText("\nInsira, aproxime\nou leia qr-code no POS (" + contador + ")\n\n(ESC) Cancelar");
            } else if (status.getPayment_status().equals("PROC_PAG")) {
                // While the POS is processing, the countdown drops by 1 per tick instead of 2, and
                // ESC is no longer offered in the text.
                jTextArea1.setText("\nSiga as instruções no POS\npara dar continuidade (" + (--contador) + ")");
            } else if (status.getPayment_status().equals("CNC") || status.getPayment_status().equals("IMP")) {
                preencheStatus(status);
                // quasaVanPagamento is kept after approval, so the caller can read the filled
                // order through getQuasaVanPagamento.
                quasaVanDao.quasaVanAprovado(quasaVanPagamento);
                // Set before the dialog closes, so the caller sees the payment once setVisible
                // returns.
                finalizado = true;
                jTextArea1.setText("\n\n\nPagamento aprovado...(ok)");
                jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/ok_128.png")));
                timerStatus.stop();
                // Disposing ends the modal loop, so abreTela returns with finalizado true.
                dispose();
            } else if (status.getPayment_status().equals("REJ_PAG")) {
                preencheStatus(status);
                quasaVanDao.quasaVanRejeitado(quasaVanPagamento);
                // The timer is stopped before novo clears the pending order, so no later tick
                // polls a null order.
                timerStatus.stop();
                // The outcome was written before this point, so clearing the order loses nothing
                // already recorded.
                novo();
                jTextArea1.setText("\nTransação não autorizada\n\n(ENTER) Enviar novamente\n(ESC) Voltar");
                jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/recusado_128.png")));
            } else if (status.getPayment_status().equals("REJ")) {
                preencheStatus(status);
                quasaVanDao.quasaVanAbandonado(quasaVanPagamento);
                timerStatus.stop();
                novo();
                // The POS's reason is shown when it sent one; otherwise that line is empty.
                jTextArea1.setText("\nOperação abandonada no POS\n" + (status.getReason_msg() == null ? "" : status.getReason_msg()) + "\n(ENTER) Enviar novamente\n(ESC) Voltar");
                jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/falha_128.png")));
            } else if (status.getPayment_status().equals("CAN_ERP")) {
                preencheStatus(status);
                // CAN_ERP is recorded like a cancellation made from this screen, then the dialog
                // closes with finalizado false.
                quasaVanDao.quasaVanCancelamento(quasaVanPagamento);
                quasaVanPagamento = null;
                sair();
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaQuasaVan.class.getName()).log(Level.SEVERE, null, ex);
            // The order stays open or may be paid already: polling goes on once the error is seen.
            finalizado = false;
            // The timer is stopped while the modal error message is shown, so no ticks fire behind
            // it. It is started again once the message is closed.
            timerStatus.stop();
            new MsgTelaErro(null, true, "Erro ao consultar status do pagamento", ex, this.getClass(), "statusOrdem").setVisible(true);
            timerStatus.start();
        }
    }

    /**
     * Copies the order as the service answered it into the status_ fields (dates to local time).
     */
    private void preencheStatus(PosControleConsultarStatus status) {
        // Fills the order in place. The object is the same one the DAO calls and
        // getQuasaVanPagamento read, so no copy is returned.
        quasaVanPagamento.setStatus(status.getPayment_status());
        // The authorization code is written to two fields, codigo_autorizacao and
        // status_autorization_code.
        quasaVanPagamento.setCodigo_autorizacao(status.getAutorization_code());
        quasaVanPagamento.setStatus_payment_identifier(status.getPayment_identifier());
        quasaVanPagamento.setStatus_cnpj(status.getCnpj());
        // The three service dates go through formataDataUTC; the plain values are copied as they
        // come.
        quasaVanPagamento.setStatus_create_at(QuasaVanFuncoes.formataDataUTC(status.getCreate_at()));
        quasaVanPagamento.setStatus_update_at(QuasaVanFuncoes.formataDataUTC(status.getUpdate_at()));
        quasaVanPagamento.setStatus_value(status.getValue());
        quasaVanPagamento.setStatus_payment_value(status.getPayment_value());
        quasaVanPagamento.setStatus_payment_date(QuasaVanFuncoes.formataDataUTC(status.getPayment_date()));
        quasaVanPagamento.setStatus_autorization_code(status.getAutorization_code());
        quasaVanPagamento.setStatus_order_type(status.getOrder_type());
        quasaVanPagamento.setStatus_payment_type(status.getPayment_type());
        quasaVanPagamento.setStatus_payment_status(status.getPayment_status());
        quasaVanPagamento.setStatus_card_brand(status.getCard_brand());
        quasaVanPagamento.setStatus_installments(status.getInstallments());
        quasaVanPagamento.setStatus_acquirer(status.getAcquirer());
        quasaVanPagamento.setStatus_acquirer_cnpj(status.getAcquirer_cnpj());
        quasaVanPagamento.setStatus_serial_pos(status.getSerial_pos());
        quasaVanPagamento.setStatus_user_id(status.getUser_id());
        quasaVanPagamento.setStatus_charge_id(status.getCharge_id());
        quasaVanPagamento.setStatus_fee_type(status.getFee_type());
        quasaVanPagamento.setStatus_has_details(status.getHas_details());
        quasaVanPagamento.setStatus_type(status.getType());
        quasaVanPagamento.setStatus_controle_versao(status.getControle_versao());
        quasaVanPagamento.setStatus_conn_type(status.getConn_type());
        quasaVanPagamento.setStatus_batt_level(status.getBatt_level());
        quasaVanPagamento.setStatus_charging(status.getCharging());
        quasaVanPagamento.setStatus_reason_msg(status.getReason_msg());
        // Extras, location and coupon are optional in the answer. When one is missing, its fields
        // keep whatever values the order already had.
        if (status.getExtras() != null) {
            quasaVanPagamento.setStatus_extras_cpf(status.getExtras().getCpf());
            quasaVanPagamento.setStatus_extras_nome(status.getExtras().getNome());
        }
        if (status.getLocation() != null) {
            quasaVanPagamento.setStatus_location_lat(status.getLocation().getLat());
            quasaVanPagamento.setStatus_location_long(status.getLocation().getLongitude());
        }
        if (status.getCoupon() != null) {
            quasaVanPagamento.setStatus_coupon_store(status.getCoupon().getStore());
            quasaVanPagamento.setStatus_coupon_client(status.getCoupon().getClient());
        }
    }

    /**
     * Back to choosing how to pay, after a refused or abandoned order.
     */
    private void novo() {
        // Clearing the order lets ENTER send again, and lets ESC leave instead of cancelling.
        quasaVanPagamento = null;
        jComboBox1.setEnabled(true);
        jComboBox2.setEnabled(true);
        // Focus goes back to the first combo, so its key listener receives the next ENTER or ESC.
        jComboBox1.requestFocus();
    }

    private void sair() {
        jTextArea1.setText("\n\n\nCancelado pelo usuário");
        // Both cancel paths and ESC with no order end here, so the caller always sees finalizado
        // false after leaving this way.
        finalizado = false;
        // The timer is stopped before the dialog is disposed, so no tick polls after it closes.
        timerStatus.stop();
        dispose();
    }

    // Variables declaration - do not modify
    private newpackage.CampoValorNumerico campoValorNumerico1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    /**
     * The polling timer. It is started by criaOrdem, stopped by every final status and by sair,
     * and restarted after an error.
     */
    private org.netbeans.examples.lib.timerbean.Timer timerStatus;
    // End of variables declaration

    public boolean isFinalizado() {
        // Reads true only after a CNC or IMP status; any exit through sair or a status error sets
        // it back to false.
        return finalizado;
    }

    public QuasaVanPagamento getQuasaVanPagamento() {
        // Null after a cancel or an exit with no order sent. After payment it holds the order with
        // its status fields filled.
        return quasaVanPagamento;
    }
}
