/*
 * Runs a modal Pix charge for one amount: abreTela shows the amount, runs local and remote checks,
 * and then criaPagamento asks the web service for a dynamic QR code. On success it stores an
 * AlleRioPagamento record, starts timerStatus and opens the dialog, which blocks the caller until
 * dispose. Every 2500 ms the timer calls statusPagamento, which reads the first transaction
 * returned for the stored transaction id. On approval it copies the payer and recipient details
 * into the same record, saves it as authorized, sets finalizado and closes; ESC closes through
 * sair and P prints the QR code. The fields loaded in the constructor (allerioConfig, configPdv)
 * and the creation response criaPixDinamico are shared by every later step.
 */
package Pagamento;

import Configuracao.ConfigPdv;

import LC_PAY.AlleRioPixDinamicoRet;
import LC_PAY.AlleRioPixDinamicoStatusRet;
import LC_PAY.AlleRioPixValidaTokenRet;
import LC_PAY.AlleRioWs;

import AlleRio.AlleRioConfig;
import AlleRio.AlleRioConfigDao;
import AlleRio.AlleRioDao;
import AlleRio.AlleRioFuncoes;
import AlleRio.AlleRioImpressao;
import AlleRio.AlleRioPagamento;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import org.netbeans.examples.lib.timerbean.Timer;

/**
 * Modal dialog that charges a value through a dynamic LC Pay Pix QR code and polls its status
 * until paid, cancelled or failed. Callers call abreTela and, once it returns, read isFinalizado
 * and getAllerioPagamento.
 */
public class PagamentoTelaAlleRio extends javax.swing.JDialog {

    /**
     * Becomes true only in the approved branch of statusPagamento; cancel, error paths and a
     * failed validation leave it false, so callers read false whenever no payment was confirmed.
     */
    private boolean finalizado;
    /**
     * Built only when the Pix charge is created successfully; stays null if validation or creation
     * fails, so getAllerioPagamento can return null.
     */
    private AlleRioPagamento allerioPagamento;
    
    //atributos privados
    private AlleRioConfig allerioConfig;
    private AlleRioConfigDao allerioConfigDao=new AlleRioConfigDao();
    private PagamentoDao pagamentoDao=new PagamentoDao();
    private AlleRioDao alleRioDao=new AlleRioDao();
    /**
     * Countdown shown in the "Efetue a leitura" text. It starts at 98, matching the initial text
     * set in initComponents, and drops by 2 on each poll that asks for a retry or finds status
     * CREATED. For example, three CREATED polls show 92. The shown code stops nothing when it
     * reaches zero.
     */
    private int contador=98;
    /**
     * Read once in the constructor and used for the PDV token and cashier id in validation,
     * creation and every status poll.
     */
    private ConfigPdv configPdv;
    /**
     * Response of the charge creation. Its transaction id drives every status poll and its text
     * content feeds the printed QR code, so it must be set before the timer starts or P is
     * pressed.
     */
    private AlleRioPixDinamicoRet criaPixDinamico;
   
 
    /** Cria uma nova tela */
    public PagamentoTelaAlleRio(java.awt.Frame parent) {
         // The second argument makes the dialog modal, so the setVisible(true) in criaPagamento
         // blocks until dispose is called.
         super(parent, true);
        initComponents();
        // A null reference centers the dialog on the screen instead of on the parent frame.
        this.setLocationRelativeTo(null);
        // Both configurations are loaded before abreTela can run. If loading fails, an error
        // dialog is shown and the field stays null.
        setAlleRioConfig();
        setPdvConfig();
        
    }
    
    /**
     * Returns only after the dialog is disposed when the charge is created; if validation fails or
     * creation fails, it returns without ever showing this dialog. The amount is written into the
     * read-only field first because criaPagamento reads the value back from it.
     */
    public void abreTela(double valor){
       try{
        campoValorNumerico1.setText(valor);
        // criaPagamento is reached only when every check in validaAlleRio passes, so no charge is
        // requested with incomplete configuration.
        if(validaAlleRio()){
            criaPagamento();
            
        }
       }catch(Exception ex){
           Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
          // Any exception that escapes validation, including one from the remote token check, ends
          // here and the dialog is never shown.
          new MsgTelaErro(null, true, "Erro ao abrir LC PAY", ex, this.getClass(), "abreTela").setVisible(true);
           
       }
       
    }
    
    private void setAlleRioConfig(){
         try{
            // The configuration is looked up by the id of the company returned by
            // CyroDor_2.getEmpresaSistema().
            allerioConfig = allerioConfigDao.getAlleRioConfig(CyroDor_2.getEmpresaSistema().getId());
         }catch(Exception ex){
            Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao setar configurações LC Pay", ex, this.getClass(), "setAlleRioConfig").setVisible(true);
         }
    }
    
     private void setPdvConfig(){
        try{
            // configPdv is taken from CyroDor_2 rather than from a DAO. The validation and web
            // service calls later read the PDV token and cashier id from it.
            configPdv = CyroDor_2.getConfigPdv();
        }catch(Exception ex){
            Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao setar configuração PDV/LC Pay", ex, this.getClass(), "setPdvConfig").setVisible(true);
        }
          
    }

  

    /** metodo gerado automaticamente pelo gui builder */
    private void initComponents() {//GEN-BEGIN:initComponents
        timerStatus = new Timer();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        campoValorNumerico1 = new newpackage.CampoValorNumerico();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        // Sets the polling interval to 2500 ms. The timer is only started by criaPagamento after a
        // successful charge, so no status query happens before a transaction id exists.
        timerStatus.setDelay(2500L);
        timerStatus.addTimerListener(new org.netbeans.examples.lib.timerbean.TimerListener() {
            public void onTime(java.awt.event.ActionEvent evt) {
                timerStatusOnTime(evt);
            }
        });

        // DISPOSE_ON_CLOSE only applies if a window close reaches the dialog. The code itself
        // closes it through dispose in sair, in the approval branch and in the error handlers.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // With no title bar there is no close button, so the ESC shortcut handled in
        // campoValorNumerico1KeyPressed is the user's way to leave.
        setUndecorated(true);
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 3));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
        );
        jLabel3.setFont(new java.awt.Font("Arial", 1, 20));
        jLabel3.setText("Valor:");

        // The value field is display-only, but it still carries the key listener for ESC and P, so
        // it acts as the keyboard target of the dialog.
        campoValorNumerico1.setEditable(false);
        campoValorNumerico1.setBackground(new java.awt.Color(214, 217, 223));
        campoValorNumerico1.setBorder(null);
        campoValorNumerico1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        campoValorNumerico1.setText("0,00");
        campoValorNumerico1.setFont(new java.awt.Font("Arial", 1, 20));
        campoValorNumerico1.setSelectedTextColor(new java.awt.Color(0, 0, 0));
        campoValorNumerico1.setSelectionColor(new java.awt.Color(214, 217, 223));
        campoValorNumerico1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoValorNumerico1KeyPressed(evt);
            }
        });

        // The logo is loaded from the classpath; getResource returns null if the image is absent,
        // and ImageIcon would then fail.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/lc_pay_logo_tela_pagamento.png")));
        jScrollPane1.setBorder(null);
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jTextArea1.setBackground(new java.awt.Color(214, 217, 223));
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Arial", 1, 22));
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setTabSize(10);
        // This initial text must match the starting value of contador, because later polls rebuild
        // the same text from the counter.
        jTextArea1.setText("\nEfetue a leitura do QR CODE (98)\n\n(P) Imprimir QR CODE\n(ESC) Voltar");
        jTextArea1.setBorder(null);
        // Keeping the text area non-focusable stops it from taking keyboard focus away from the
        // value field that holds the shortcuts.
        jTextArea1.setFocusable(false);
        jScrollPane1.setViewportView(jTextArea1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoValorNumerico1, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(5, 5, 5)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(30, 30, 30)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(campoValorNumerico1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
    }//GEN-END:initComponents

    /**
     * ESC cancels through sair. P reprints the QR code without closing the dialog or stopping the
     * polling.
     */
    private void campoValorNumerico1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoValorNumerico1KeyPressed
        if(Funcoes.isESC(evt)){
            sair();
        }else if(evt.getKeyCode()==KeyEvent.VK_P){
            impressaoQrCode();
        }
    }//GEN-LAST:event_campoValorNumerico1KeyPressed

    /**
     * Each timer tick runs one status query on the timer's callback.
     */
    private void timerStatusOnTime(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_timerStatusOnTime
        statusPagamento();
    }//GEN-LAST:event_timerStatusOnTime

    
    /**
     * Cheap local checks run first and the remote portal check runs last, so a network call is
     * made only when the configuration is complete. Each failure shows its own warning and returns
     * false at the first problem. Throws whatever the DAO or web service throws, which abreTela
     * catches.
     */
    private boolean validaAlleRio()throws Exception{
     
        if (!Funcoes.verificaConexaoInternet()) {
            new MsgTelaAtencao(null, "Verifique sua conexão com a internet").setVisible(true);
            return false;
        }
    
        // An id of 0 is treated as no stored configuration for this company.
        if(allerioConfig.getId()==0){
        new MsgTelaAtencao(null, "LC Pay não configurado em: Intergrações > LC Pay").setVisible(true);
        return false;
        }
        // Ativo is compared as the string "0", so any other value, including an empty string,
        // counts as active.
        if(allerioConfig.getAtivo().equals("0")){
            new MsgTelaAtencao(null, "LC Pay inativo").setVisible(true);
            return false;
        }
        // The following checks parse this token, so an empty token is rejected before the check
        // digit, service type or CNPJ are read from it.
        if(allerioConfig.getToken_codigo().trim().length()==0){
            new MsgTelaAtencao(null, "Entre com o token de serviço adicional").setVisible(true);
            return false;
        }
        // The check digit is verified before any part of the token is trusted in the next checks.
        if(!AlleRioFuncoes.validaDvToken(allerioConfig.getToken_codigo())){
            new MsgTelaAtencao(null,"Token de serviço adicional inválido, dígito verificador incorreto").setVisible(true);
            return false;
        }
        // The service type embedded in the token must be exactly "08" for this screen to accept
        // it.
        if(!AlleRioFuncoes.getTipoServico(allerioConfig.getToken_codigo()).equals("08")){
            new MsgTelaAtencao(null,"Token de serviço adicional inválido para este tipo de serviço").setVisible(true);
            return false;
        }
        // The CNPJ embedded in the token is compared with the company CNPJ after its mask is
        // removed, so formatting characters do not cause a mismatch.
        if(!AlleRioFuncoes.getCnpj(allerioConfig.getToken_codigo()).equals(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()))){
            new MsgTelaAtencao(null,"Token de serviço adicional inválido para este cnpj").setVisible(true);
            return false;
        }
        // The PDV token is sent on creation and on every status query, so it must not be blank.
        if(configPdv.getAllerio_token_pdv().trim().length()==0){
            new MsgTelaAtencao(null,"Token PDV não configurado em: Configuração > PDV > Integrações > LC Pay ").setVisible(true);
                return false;
        }
         // The payment method named "LC Pay" must be linked in the payment method register.
         if(!pagamentoDao.verificaFormaPagamentoLcPix("LC Pay")){
            new MsgTelaAtencao(null,"Forma de pagamento sem vinculo com LC Pay, verifique o cadastro de forma de pagamento").setVisible(true);
            return false;
        }
         
        // Last step: the only check that calls the web service.
        if(!validaTokenPortal()){
            return false;
        }
        
    return true;    
    }
    
    /**
     * Sends the company CNPJ, the id extracted from the token and the full token. Any response
     * code other than 200 shows the code, message and detail together and returns false.
     */
    private boolean validaTokenPortal()throws Exception{
        AlleRioPixValidaTokenRet validaTokenPortal = new AlleRioWs().validaTokenPortal(
                 CyroDor_2.getEmpresaSistema().getCnpj(),
                 AlleRioFuncoes.getIdToken(allerioConfig.getToken_codigo()),
                 allerioConfig.getToken_codigo());
              if(validaTokenPortal.getResponseCode() != 200){
                  new MsgTelaAtencao(null, validaTokenPortal.getResponseCode() + "\n" + validaTokenPortal.getMessage()+"\n"+validaTokenPortal.getDetalhe()).setVisible(true);
                  return false;
             }
        
        return true;
    }

    /**
     * Creates the charge and, on success, records the intent, starts polling and shows the dialog.
     * When creation is refused, only warnings are shown and the dialog is not opened, so abreTela
     * returns with finalizado false and allerioPagamento null.
     */
    private void criaPagamento(){
    try{
    // Math.random() is below 1, so the product stays below 1000000003 and fits in an int. For
    // example, 0.5 gives the control code "500000001".
    String codigoControle=String.valueOf((int)(Math.random()*1000000003));
    // The content string joins the fixed prefix "LCERP", the system version, " PDV" plus the
    // formatted cashier id, and the PC date, separated by spaces.
    String conteudo="LCERP"+CyroDor_2.getVersao()+" PDV"+Funcoes.formatoCodigo3(configPdv.getId_caixa())+" "+Funcoes.getDataPC();
    // The amount is read back from the display field that abreTela filled, not passed in directly.
    double valor=campoValorNumerico1.getValor();
    
       criaPixDinamico = new AlleRioWs().criaPixDinamico(
                    allerioConfig.getAmbiente(),
                    allerioConfig.getAccountid(),
                    configPdv.getAllerio_token_pdv(),
                    codigoControle,
                    conteudo,
                    valor);
                    
                    
                    // Response code 999 carries its text in getResponseMessage, while every other
                    // non-200 code is read from getError; the two branches must stay separate.
                    if (criaPixDinamico.getResponseCode() == 999) {
                        jTextArea1.setText(criaPixDinamico.getResponseCode() + "\n" + criaPixDinamico.getResponseMessage());
                        jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/recusado_128.png")));
                        new MsgTelaAtencao(null, "Falha ao solicitar pagamento\n\nCodigo:" + criaPixDinamico.getResponseCode() + "\n" + criaPixDinamico.getResponseMessage()).setVisible(true);
                    } else if (criaPixDinamico.getResponseCode() != 200) {
                        // getError is read here because any non-200 code other than 999 carries
                        // its code and message in the error object.
                        jTextArea1.setText(criaPixDinamico.getError().getCode() + "\n" + criaPixDinamico.getError().getMsg());
                        jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/recusado_128.png")));
                        new MsgTelaAtencao(null, "Falha ao solicitar pagamento\n\nCodigo:" + criaPixDinamico.getError().getCode() + "\n" + criaPixDinamico.getError().getMsg()).setVisible(true);
                    } else {
                        
                       // The QR image comes as Base64 text inside the response and is decoded into
                       // raw bytes for ImageIcon.
                       byte[] imageBytes = Base64.getDecoder().decode(criaPixDinamico.getData().getInstantPayment().getGenerateImage().getImageContent());
                       ImageIcon imageIcon = new ImageIcon(imageBytes);
                       Image image = imageIcon.getImage();
                       // 310 by 280 keeps the image inside jLabel2, which the layout sizes at 321
                       // wide and 294 tall within jPanel2.
                       Image newimg = image.getScaledInstance(310, 280,java.awt.Image.SCALE_SMOOTH);
                        imageIcon=new ImageIcon(newimg);
                        jLabel2.setIcon(imageIcon);
                        
                         // The record is built only on a 200 response. The intencao_ fields copy
                         // the creation response so the status fields filled later can be compared
                         // with the original intent.
                         allerioPagamento = new AlleRioPagamento();
                         allerioPagamento.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                         allerioPagamento.setId_caixa(configPdv.getId_caixa());
                         allerioPagamento.setToken_pdv(configPdv.getAllerio_token_pdv());
                         allerioPagamento.setStatus(criaPixDinamico.getData().getFinancialStatement().getStatus());
                         allerioPagamento.setTipo_transacao(criaPixDinamico.getData().getTransactionType());
                         // intenção de transação
                         allerioPagamento.setIntencao_transactionid(criaPixDinamico.getData().getTransactionId());
                         allerioPagamento.setIntencao_externalidentifier(criaPixDinamico.getData().getExternalIdentifier());
                         allerioPagamento.setIntencao_financialstatement_status(criaPixDinamico.getData().getFinancialStatement().getStatus());
                         // The transaction date is converted by formataDataUSAZone before it is
                         // stored.
                         allerioPagamento.setIntencao_transaction_date(AlleRioFuncoes.formataDataUSAZone(criaPixDinamico.getData().getTransactionDate()));
                         allerioPagamento.setIntencao_transaction_type(criaPixDinamico.getData().getTransactionType());
                         allerioPagamento.setIntencao_totalamount(criaPixDinamico.getData().getTotalAmount());
                         allerioPagamento.setIntencao_paidamount(criaPixDinamico.getData().getPaidAmount());
                         allerioPagamento.setIntencao_instantpayment_text_content(criaPixDinamico.getData().getInstantPayment().getTextContent());
                         allerioPagamento.setIntencao_instantpayment_reference(criaPixDinamico.getData().getInstantPayment().getReference());
                         allerioPagamento.setIntencao_instantpayment_dynamicqrcode_type(criaPixDinamico.getData().getInstantPayment().getDynamicQrCodeType());
                         //grava
                         alleRioDao.inserir(allerioPagamento);
                        // The record is inserted before polling starts, so the approved update in
                        // statusPagamento always finds a stored row. setVisible then blocks here
                        // until the dialog is disposed.
                        timerStatus.start();
                        setVisible(true);
                        
                    }
    }catch(Exception ex){
        Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
        new MsgTelaErro(null, true, "Erro ao criar pagamento", ex, this.getClass(), "criaPagamento").setVisible(true);
        // Any exception during creation, including the insert, closes the dialog and leaves
        // finalizado false.
        finalizado=false;
        this.dispose();
        timerStatus.stop();
    }
    }
    
    
     /**
      * One poll: queries the status of the stored transaction and branches on the response code,
      * then on the status of the first transaction in the list. A status that matches no branch
      * changes nothing, and the next tick queries again.
      */
     private void statusPagamento() {
        try {
            AlleRioPixDinamicoStatusRet statusPixDinamico = new AlleRioWs().statusPixDinamico(
                    allerioConfig.getAmbiente(),
                    allerioConfig.getAccountid(),
                    configPdv.getAllerio_token_pdv(),
                    criaPixDinamico.getData().getTransactionId());

            // As in creation, 999 is read from the response message and other non-200 codes from
            // the error object.
            if (statusPixDinamico.getResponseCode() == 999) {
                jTextArea1.setText(statusPixDinamico.getResponseCode() + "\n" + statusPixDinamico.getResponseMessage());
                
                // Index 0 is "Tentar novamente" and index 1 is "Cancelar".
                String[] options = {"Tentar novamente", "Cancelar"};
                    int opcao = JOptionPane.showOptionDialog(null,
                            "Não foi possível verificar status, que deseja fazer ?", "Status pagamento",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                            null,
                            options,
                            options[0]);
                    // Only "Cancelar" ends the payment. Closing the option dialog returns -1,
                    // which goes to the retry branch like "Tentar novamente".
                    if(opcao==1){
                        sair();
                    }else{
                        // Retrying only updates the countdown; the next timer tick makes the new
                        // query.
                        contador=contador-2;                      
                        jTextArea1.setText("\nEfetue a leitura do QR CODE ("+contador+")\n\n(P) Imprimir QR CODE\n(ESC) Voltar");
                    }
                
            } else if (statusPixDinamico.getResponseCode() != 200) {
                jTextArea1.setText(statusPixDinamico.getError().getCode() + "\n" + statusPixDinamico.getError().getMsg());
               
                String[] options = {"Tentar novamente", "Cancelar"};
                    int opcao = JOptionPane.showOptionDialog(null,
                            "Não foi possível verificar status, que deseja fazer ?", "Status pagamento",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                            null,
                            options,
                            options[0]);
                    if(opcao==1){
                        sair();
                    }else{
                        contador=contador-2;                      
                        jTextArea1.setText("\nEfetue a leitura do QR CODE ("+contador+")\n\n(P) Imprimir QR CODE\n(ESC) Voltar");
                    }
                
            } else if (statusPixDinamico.getData().getTransactions().get(0).getTransactionStatus().equals("REJECTED")) {
                // A rejected transaction only changes the text; the timer is not stopped, so
                // polling continues until the user presses ESC.
                jTextArea1.setText("\nTransação não autorizada\n\n(P) Imprimir QR CODE\n(ESC) Voltar");
                 
            } else if (statusPixDinamico.getData().getTransactions().get(0).getTransactionStatus().equals("CREATED")) {
                // CREATED means the QR code has not been paid yet, so only the countdown text is
                // refreshed.
                contador=contador-2;
                jTextArea1.setText("\nEfetue a leitura do QR CODE ("+contador+")\n\n(P) Imprimir QR CODE\n(ESC) Voltar");
            } else if (statusPixDinamico.getData().getTransactions().get(0).getTransactionStatus().equals("APPROVED") 
                    && statusPixDinamico.getData().getTransactions().get(0).getTransactionType().equals("PaymentInstantPayment")) {
                // APROVOU O PAGAMENTO
                for(AlleRioPixDinamicoStatusRet.Transaction transaction:statusPixDinamico.getData().getTransactions()){
                                                            
                    // Reached only when the first transaction is APPROVED with type
                    // PaymentInstantPayment. Each transaction in the list overwrites the same
                    // fields, so the last one in the list supplies the stored values.
                    allerioPagamento.setStatus(transaction.getTransactionStatus());
                    allerioPagamento.setTipo_transacao(transaction.getTransactionType());
                    allerioPagamento.setStatus_account_holderid(transaction.getAccountHolderId());
                    allerioPagamento.setStatus_account_id(transaction.getAccountId());
                    allerioPagamento.setStatus_transactionid(transaction.getTransactionId());
                    allerioPagamento.setStatus_endtoendid(transaction.getEndToEndId());
                    allerioPagamento.setStatus_transaction_type(transaction.getTransactionType());
                    allerioPagamento.setStatus_transaction_status(transaction.getTransactionStatus());
                    allerioPagamento.setStatus_total_amount(transaction.getTotalAmount());
                    allerioPagamento.setStatus_paid_amount(transaction.getPaidAmount());
                    allerioPagamento.setStatus_transaction_date(AlleRioFuncoes.formataDataUSAZone(transaction.getTransactionDate()));
                    allerioPagamento.setStatus_sender_name(transaction.getInstantPayment().getSender().getName());
                    allerioPagamento.setStatus_sender_taxidentifier_taxid(transaction.getInstantPayment().getSender().getTaxIdentifier().getTaxId());
                    allerioPagamento.setStatus_sender_taxidentifier_taxidmasked(transaction.getInstantPayment().getSender().getTaxIdentifier().getTaxIdMasked());
                    allerioPagamento.setStatus_sender_account_branch(transaction.getInstantPayment().getSender().getAccount().getBranch());
                    allerioPagamento.setStatus_sender_account_account(transaction.getInstantPayment().getSender().getAccount().getAccount());
                    allerioPagamento.setStatus_sender_psp_id(transaction.getInstantPayment().getSender().getPsp().getId());
                    allerioPagamento.setStatus_sender_psp_name(transaction.getInstantPayment().getSender().getPsp().getName());
                    allerioPagamento.setStatus_recipient_name(transaction.getInstantPayment().getRecipient().getName());
                    allerioPagamento.setStatus_recipient_taxidentifier_taxid(transaction.getInstantPayment().getRecipient().getTaxIdentifier().getTaxId());
                    allerioPagamento.setStatus_recipient_taxidentifier_taxidmasked(transaction.getInstantPayment().getRecipient().getTaxIdentifier().getTaxIdMasked());
                    allerioPagamento.setStatus_recipient_account_branch(transaction.getInstantPayment().getRecipient().getAccount().getBranch());
                    allerioPagamento.setStatus_recipient_account_account(transaction.getInstantPayment().getRecipient().getAccount().getAccount());
                    allerioPagamento.setStatus_recipient_psp_id(transaction.getInstantPayment().getRecipient().getPsp().getId());
                    allerioPagamento.setStatus_recipient_psp_name(transaction.getInstantPayment().getRecipient().getPsp().getName());
                    allerioPagamento.setStatus_legacy_reconciliation_identifier(transaction.getInstantPayment().getLegacyReconciliationIdentifier());
                    // As with the outer loop, each received payment overwrites the same four
                    // fields, so the last entry wins. Its Unix timestamp is converted by
                    // formataDataHoraUnix.
                    for(AlleRioPixDinamicoStatusRet.PaymentReceived paymentReceived:transaction.getInstantPayment().getPaymentReceived()){
                       allerioPagamento.setStatus_paymentreceived_received_amount(paymentReceived.getReceivedAmount());
                       allerioPagamento.setStatus_paymentreceived_transaction_timestamp(AlleRioFuncoes.formataDataHoraUnix(paymentReceived.getTransactionTimestamp()));
                       allerioPagamento.setStatus_paymentreceived_legacytransactionid(paymentReceived.getLegacyTransactionId());
                       allerioPagamento.setStatus_paymentreceived_endtoendid(paymentReceived.getEndToEndId());
                       
                    }
                }

                //grava
                alleRioDao.alleRioPagamentoAutorizado(allerioPagamento);
                // This is the only place finalizado becomes true, and it happens after the
                // authorized record has been saved.
                finalizado=true;
                jTextArea1.setText("\n\n\n\nPagamento aprovado...(ok)");
                jLabel2.setIcon(new ImageIcon(getClass().getResource("/Imagem/ok_128.png")));
                // The 2000 ms pause keeps the approval text and icon on screen before the dialog
                // closes.
                Thread.sleep(2000);
                // dispose ends the modal wait in criaPagamento, letting abreTela return to the
                // caller.
                this.dispose();
                timerStatus.stop();
            }
           
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao consultar status do pagamento", ex, this.getClass(), "statusPagamento").setVisible(true);
            finalizado=false;
            this.dispose();
            timerStatus.stop();
        }
     }
         
    /**
     * Shared by ESC and by "Cancelar" in the status dialogs. It marks the payment as not finished
     * and closes the dialog; the shown code does not update the stored record.
     */
    private void sair(){
     try {
                jTextArea1.setText("\n\n\n\nCancelado pelo usuário");
                jLabel2.setIcon(null);
                finalizado=false;
                // The 500 ms pause keeps the cancellation text visible before the dialog closes.
                Thread.sleep(500);
                this.dispose();
                timerStatus.stop();
      } catch (Exception ex) {
           Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
           new MsgTelaErro(null, true, "Erro ao sair", ex, this.getClass(), "sair").setVisible(true);
           finalizado=false;
           this.dispose();
           timerStatus.stop();
      }
    }

    /**
     * Printing is allowed only while the status from the creation response is CREATED.
     * criaPixDinamico is never replaced by polling, so this checks the status at creation time.
     */
    private void impressaoQrCode(){
        try{
                   if(!criaPixDinamico.getData().getFinancialStatement().getStatus().equals("CREATED")){
                       new MsgTelaAtencao(null, "Status inválido para impressão").setVisible(true);
                   }else{
                       AlleRioImpressao impressao=new AlleRioImpressao();
                       // Prints with an empty first argument, the total amount and the text
                       // content from the creation response, the same payload encoded in the
                       // on-screen QR image.
                       impressao.impressaoQrCodePix("", criaPixDinamico.getData().getTotalAmount(), criaPixDinamico.getData().getInstantPayment().getTextContent());
                   }
              
        }catch(Exception ex){
             Logger.getLogger(PagamentoTelaAlleRio.class.getName()).log(Level.SEVERE, null, ex);
             new MsgTelaErro(null, true, "Erro ao imprimir QRCODE", ex, this.getClass(), "impressaoQrCode").setVisible(true);
        }
    
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private newpackage.CampoValorNumerico campoValorNumerico1;
    private javax.swing.JLabel jLabel1;
    /**
     * Holds the scaled QR image while waiting and is replaced by the refusal or approval icon, or
     * cleared on cancel.
     */
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Status and instruction text, rewritten on every poll and on each outcome.
     */
    private javax.swing.JTextArea jTextArea1;
    /**
     * Its listener calls timerStatusOnTime. It runs from the successful creation until approval,
     * cancel or an error stops it.
     */
    private org.netbeans.examples.lib.timerbean.Timer timerStatus;
    // End of variables declaration//GEN-END:variables
   
    public boolean isFinalizado() {
        // Meaningful only after abreTela returns; true only when the approved branch ran.
        return finalizado;
    }
    
     public AlleRioPagamento getAllerioPagamento() {
        // Null when validation or creation failed. After a cancel it holds the intent data saved
        // at creation, and after approval it also holds the copied status fields.
        return allerioPagamento;
    }
    
    
}
