/*
 * Builds the text of credit-letter receipts and movement statements and sends it to the printer
 * port set in the point-of-sale config. The constructor reads that port and the printer model name
 * once. imprimir(int, boolean) picks one of ten private builders by model name. Each builder loads
 * the record through DrateNorDao, attaches its user through UsuarioDao, appends lines into the
 * shared field texto, prints, then cuts or feeds paper. imprimir(ArrayList) runs the single-record
 * path for qualifying receipts, and extrato prints the movement list with a running balance; each
 * call overwrites drateNor and texto, and a failure is logged, shown in a MsgTelaErro dialog and
 * returned as false.
 */
package DrateNor;

import Empresa.Empresa_2;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DrateNorImpressao {

    /**
     * Set once in the constructor to a printer bound to the configured port; every print and
     * cutter call in this class goes through this one object.
     */
    private ImpressoraLC impressoraLC = null;
    /**
     * Source of the record, its current balance (used by the batch overload) and its movement list
     * (used by extrato).
     */
    private DrateNorDao drateNorDao = new DrateNorDao();
    /**
     * Holds whatever record the last builder or extrato loaded; this initial instance is replaced
     * on every call, so it carries nothing between calls.
     */
    private DrateNor_2 drateNor = new DrateNor_2();
    /**
     * Filled only by extrato, which replaces it with the movement list of the requested record
     * before walking it.
     */
    private ArrayList<DrateNorDet> listaDrateNorDet = new ArrayList<>();
    /**
     * Turns the record's id_usuario into a user object, so receipts can print the login of the
     * operator who created the record.
     */
    private UsuarioDao usuarioDao = new UsuarioDao();
    /**
     * The company reference is taken once, when this object is built; every header reads trade
     * name, legal name, address and phone from it, so a different company set later in CyroDor_2
     * is not picked up by an existing instance.
     */
    private Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
    /**
     * Output buffer; every builder and extrato resets it to "" before appending, so text from an
     * earlier call never leaks into the next printout.
     */
    private String texto;
    /**
     * Model name from the config, compared case-insensitively against fixed names; it decides both
     * the column layout and which cutter command is sent.
     */
    private String modelo;
    /**
     * Result of the batch overload; it is reset at the start of each batch and rewritten on every
     * receipt.
     */
    private boolean RetVal = false;

    //CONSTRUTOR DA CLASSE
    public DrateNorImpressao() {
        // The port comes from the config at construction time; changing the configured port
        // afterwards does not affect this instance.
        this.impressoraLC = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
        // Read once here; it must be non-null, because imprimir and extrato call equalsIgnoreCase
        // on it directly and that throws NullPointerException on a null reference.
        this.modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
    }

    //FUNÇÃO RESPONSAVEL POR IMPRIMIR A CARTA DE CREDITO CONFORME O MODELO DA IMPRESSORA CONFIGURADA
    //JATO DE TINTA NAO IMPRIME E RETORNA SUCESSO
    public boolean imprimir(int id_drateNor, boolean isSegundaVia) {
        // Starts false, so a model name that matches none of the branches below returns false and
        // prints nothing.
        boolean val = false;
        // equalsIgnoreCase lets the config hold "jato de tinta" or "MATRICIAL" in any letter case
        // and still match.
        if (this.modelo.equalsIgnoreCase("Jato de Tinta")) {
            // True is returned without loading the record or touching the printer, so even an id
            // that does not exist reports success for this model.
            val= true;
        } else
        if (this.modelo.equalsIgnoreCase("Matricial")) {
            // The dot-matrix layout uses 48-column rules and ends with blank line feeds instead of
            // a cutter command.
            val = ImpressaoBobina(id_drateNor, isSegundaVia);
        }else if(this.modelo.equalsIgnoreCase("Tanca Tp-650")){
            // The names are all distinct, so the order of these branches does not change which
            // builder runs.
            val = ImpressaoTancaTp650(id_drateNor, isSegundaVia);
         }else if (this.modelo.equalsIgnoreCase("Epson TM-T81")) {
            val = impressaoEpsonT81(id_drateNor, isSegundaVia);
        } else if (this.modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
            val = ImpressaoBema2500(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
            val = ImpressaoBema4200(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("Epson TM-20")) {
            val= ImpressaoEpsonT20(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("Daruma DR700L")) {
            val = ImpressaoDaruamDR700(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("Elgin 9")){
            val = ImpressaoElgin9(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("Control iD")) {
            val = ImpressaoControlID(id_drateNor, isSegundaVia);
        } else if(this.modelo.equalsIgnoreCase("Tectoy Q4")){
            val = ImpressaoTectoyQ4(id_drateNor, isSegundaVia);
        }
        
        // Each builder returns true only after the text was sent and the cut or feed step ran, and
        // false when any step threw.
        return val;
    }

    //FUNÇÃO RESPONSAVEL POR IMPRIMIR AS CARTAS DE CREDITO COM SALDO DOS RECEBIMENTOS INFORMADOS
    public boolean imprimir(ArrayList<Recebimento_2> listaRecebimentos) {
        // Reset first, so an empty list returns false: the loop body never runs and nothing
        // assigns true.
        this.RetVal = false;
        // Receipts are handled in list order and independently; an exception on one receipt does
        // not stop the ones after it.
        for (Recebimento_2 recebimento : listaRecebimentos) {
            try {
                // Only a receipt whose payment id equals 4 and whose record still has a balance
                // above zero, as read now from the database, gets printed; because &&
                // short-circuits, the balance query runs only for payment id 4, and getDrateNor()
                // must be non-null for those receipts.
                if (recebimento.getId_pagamento() == 4 && drateNorDao.getSaldoDrateNor(recebimento.getDrateNor().getId()) > 0) {
                    // Printed as a first copy (isSegundaVia false). The value is overwritten on
                    // each pass, so the batch result is that of the last receipt; for example, a
                    // failed print followed by a non-qualifying receipt returns true.
                    this.RetVal = imprimir(recebimento.getDrateNor().getId(), false);
                } else {
                    // Receipts with another payment id, or with a balance of zero or less, need no
                    // printout and count as success.
                    this.RetVal = true;
                }
            } catch (Exception ex) {
                // This catch sees failures of the balance query or of the receipt getters; the
                // builders catch their own printing failures and return false instead of throwing.
                Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
                // After the dialog closes the loop moves to the next receipt, and RetVal keeps the
                // value set by the previous receipt.
                new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "imprimir").setVisible(true);
            }
        }
        // For a one-receipt list this is that receipt's outcome; for longer lists only the last
        // receipt decides it.
        return this.RetVal;
    }

    //FUNÇÃO PARA IMPRESSÃO MATRICIAL
    private boolean ImpressaoBobina(int id_drateNor, boolean isSegundaVia) {
        try {
            // Reloaded from the database on every call, so the amounts and balance printed are the
            // record's current values; if the lookup yields null, the next line throws and the
            // catch returns false.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            // The record's creator is needed because the body prints that user's login, which may
            // differ from the operator logged in now.
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            // Cleared before appending, so the text of an earlier printout never carries over.
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            // Header lines are centered with Funcoes.centralizarTexto using the same width as the
            // rules above them.
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getFantasia(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getRazao_social(), 48) + "\n";
            // The address joins street, number and district, for example "Rua A", 10 and "Centro"
            // give "Rua A, 10-Centro".
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 48) + "\n";
            if (isSegundaVia) {//SE FOR A SEGUNDA VIA SERA IMPRESSO O CABEÇALHO DA 2 VIA, DATA/HORA ATUAL E OPERADOR DA SESSAO
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "================================================\n";
                // The reprint block shows the server's current time and the session operator,
                // while the lines below show the stored creation time and creator, so a reprint
                // carries both moments.
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            // The stored date is trimmed before formatting, so it must be non-null; a null date
            // throws and the whole print fails with false.
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // The sale id is concatenated as is, so a record with no sale prints whatever value
            // getId_venda holds.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            // The labels are padded with spaces so that the amounts after them start in the same
            // column.
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            // The code is framed with ** on both sides so it stands out on the slip.
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // The footer is centered at width 41, not 48, and has no trailing newline; the feeds
            // sent next end the line.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            this.impressoraLC.imprimir(this.texto);
            // Six line feeds push the printed text past the tear edge, since no cutter command is
            // sent for this model.
            this.impressoraLC.imprimir("\n\n\n\n\n\n");
            // True means only that both writes returned without throwing.
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method, so the message tells which printer layout failed.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoBobina").setVisible(true);
            // False reaches imprimir unchanged, and through it the batch overload.
            return false;
        }
    }

    //FUNCÃO REPONSAVEL POR FAZER A IMPRESSAO QUANDO O MODELO DA IMPRESSORA FOR BEMA 2500
    private boolean ImpressaoBema2500(int id_drateNor, boolean isSegundaVia) {
        try {
            // Fresh database read, as in every builder; a missing record makes the next line throw
            // and the method return false.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            texto = "";
            texto = texto + "===========================================\n";
            texto = texto + "          *** CARTA DE CREDITO ***         \n";
            texto = texto + "===========================================\n";
            texto = texto + Funcoes.centralizarTexto(this.empresa.getFantasia(), 42) + "\n";
            texto = texto + Funcoes.centralizarTexto(this.empresa.getRazao_social(), 42) + "\n";
            texto = texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 42) + "\n";
            texto = texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 42) + "\n";
            // With the flag false the receipt goes straight from the company phone to the dashed
            // rule.
            if (isSegundaVia) { //SE ISSEGUNDAVIA SEJA TRUE VAI SER IMPRESSO O CABEÇALHO DA 2 VIA, DATA/HORA E OPERADOR 
                texto = texto + "===========================================\n";
                texto = texto + "          *** IMPRESSAO 2 VIA ***          \n";
                texto = texto + "===========================================\n";
                // Server time of the reprint, shown beside the stored creation time printed
                // further down.
                texto = texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 42) + "\n";
                texto = texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 42) + "\n";
            }
            texto = texto + "-------------------------------------------\n";
            texto = texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 42) + "\n";
            texto = texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 42) + "\n";
            // Here "a receber" comes before "devolvido", the reverse of the order in the 48- and
            // 41-column layouts.
            texto = texto + "TOTAL RECEBIDO: " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            texto = texto + "TOTAL A RECEBR: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            texto = texto + "TOTAL DEVOLVIDO:" + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            // This layout puts a dashed rule between the totals and the code block, which the
            // other layouts do not.
            texto = texto + "-------------------------------------------\n";
            texto = texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            // Shorter label padding than in the other layouts, to match the narrower 42-column
            // line.
            texto = texto + "VALOR:         " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            texto = texto + "SALDO:         " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            texto = texto + "===========================================\n";
            // Footer centered at the full width of 42, with no trailing newline before the cut.
            texto = texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42);
            this.impressoraLC.imprimir(texto);
            // The cutter call is specific to this model; the same command is used by extrato for
            // this model name.
            this.impressoraLC.acionaGuilhotinaBema2500();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be told apart from the
            // others.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoBema2500").setVisible(true);
            return false;
        }
    }

    //FUNCÃO REPONSAVEL POR FAZER A IMPRESSAO DA CARTA DE CREDITO QUANDO O MODELO DA IMPRESSORA FOR BEMA 4200
    private boolean ImpressaoBema4200(int id_drateNor, boolean isSegundaVia) {
        try {
            // Loads the record and then its user, in that order, because the user id comes from
            // the loaded record.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO 
            this.texto = "";
            this.texto = this.texto + "==========================================\n";
            this.texto = this.texto + "         *** CARTA DE CREDITO ***         \n";
            this.texto = this.texto + "==========================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getFantasia(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getRazao_social(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 41) + "\n";
            // The reprint lines use the 41 width of this layout, so they line up with the body
            // below.
            if (isSegundaVia) { //CASO A VARIAVEL ISSEGUNDAVIA ESTEJA COM O VALOR TRUE SERA IMPRESSO O COMPLEMENTO DA 2 VIA DO CABEÇALHO, DATA/HORA E OPERADOR
                this.texto = this.texto + "==========================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "==========================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 41) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 41) + "\n";
            }
            this.texto = this.texto + "------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 41) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 41) + "\n";
            // Unlike the Bema 2500 layout, this one prints the sale id.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 41) + "\n";
            this.texto = this.texto + "------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "==========================================\n";
            // Footer centered at 41, the same width as the other lines of this layout.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            // Prints the field texto; the bare name and this.texto refer to the same field here.
            this.impressoraLC.imprimir(texto);
            // The generic cutter command, also used for this model by extrato.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // On failure nothing is retried; the caller just receives false.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoBema4200").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR IMPRIMIR QUANDO O MODELO DA IMPRESSORA FOR EPSON T20
    private boolean ImpressaoEpsonT20(int id_drateNor, boolean isSegundaVia) {
        try {
            // Each call reloads the record, so a second-copy print shows the balance as it is now,
            // not as it was when first printed.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getFantasia(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getRazao_social(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 48) + "\n";
            // The reprint block adds five lines between the company header and the body.
            if (isSegundaVia) { //SE ISSEGUNDAVIA TRUE SERA IMPRESSO O CABEÇALHO DA 2 VIA, DATA/HORA E OPERADOR
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "================================================\n";
                // Left-aligned lines use 47, one less than the 48-character rules.
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // Sale id line, present in every layout except the Bema 2500 one.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Footer centered at 41 while the rest uses 48, so it sits toward the left.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            this.impressoraLC.imprimir(texto);
            // The cut follows the text directly, with no extra line feeds.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoEpsonT20").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR IMPRIMIR QUANDO A IMPRESSORA FOR MODELO EPSON T81
    private boolean impressaoEpsonT81(int id_drateNor, boolean isSegundaVia) {
        try {
            // The record is reloaded from the database on each call.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "==========================================\n";
            this.texto = this.texto + "         *** CARTA DE CREDITO ***         \n";
            this.texto = this.texto + "==========================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getFantasia(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getRazao_social(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 41) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 41) + "\n";
            // Uses 41 for the reprint lines, matching the rest of this layout.
            if (isSegundaVia) { //CASO ISSEGUNDAVIA SEJA TRUE SERA IMPRESSO O CABEÇALHO DA 2 VIA, DATA/HORA E OPERADOR
                this.texto = this.texto + "==========================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "==========================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 41) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 41) + "\n";
            }
            this.texto = this.texto + "------------------------------------------\n";
            // The creation date comes from the record and must be non-null for trim() to work.
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 41) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 41) + "\n";
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 41) + "\n";
            this.texto = this.texto + "------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "==========================================\n";
            // The trailing newline ends the footer line before the cut.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41) + "\n";
            this.impressoraLC.imprimir(texto);
            // extrato sends this same generic cutter command for this model.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "impressaoEpsonT81").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR REALIZAR A IMPRESSÃO DA CARTA DE CREDITO QUANDO A IMPRESSORA FOR MODELO DARUMA DR700L
    private boolean ImpressaoDaruamDR700(int id_drateNor, boolean isSegundaVia) {
        try {
            // A fresh read per call; a null record makes the next line throw and the method return
            // false.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            // Company name centered at 47 here, while the rules above are 48 characters.
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 47) + "\n";
            // With the flag false, the receipt goes straight from the phone line to the body.
            if (isSegundaVia) {
                this.texto = this.texto + "================================================\n";
                // This reprint banner is padded to the full 48 characters, unlike in several other
                // layouts.
                this.texto = this.texto + "             *** IMPRESSAO 2 VIA ***            \n";
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // The sale id is printed as returned by the record.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Two newlines leave a blank line after the footer before the paper is cut.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n\n";
            this.impressoraLC.imprimir(texto);
            // For this model the receipt uses the generic cutter call, while extrato calls
            // acionaGuilhotinaDR700 for the same model name.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoDaruamDR700").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR REALIZAR A IMPRESSÃO DA CARTA DE CREDITO QUANDO O MODELO DA IMPRESSORA FOR ELGIN I9
    private boolean ImpressaoElgin9(int id_drateNor, boolean isSegundaVia) {
        try {
            // The record is loaded again for every print, including second copies.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 47) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 47) + "\n";
            // The reprint block uses the server clock and the logged-in user, not values stored on
            // the record.
            if (isSegundaVia) { //SE ISSEGUNDAVIA FOR TRUE SERA IMPRESSO O CABEÇALHO DA 2 VIA, DATA/HORA E OPERADOR
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "             *** IMPRESSAO 2 VIA ***            \n";
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // Sale id line of the 47-column body.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Footer centered at 47 with one newline; the cut follows directly.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";
            this.impressoraLC.imprimir(texto);
            // Model-specific cutter call, the same one extrato sends for this model.
            this.impressoraLC.acionaGuilhotinaElgin();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoElgin9").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR REALIZAR A IMPRESSÃO DA CARTA DE CREDIT QUANDO A IMPRESSORA FOR MODELO CONTROLID
    private boolean ImpressaoControlID(int id_drateNor, boolean isSegundaVia) {
        try {
            // The record and then its user are loaded fresh; either lookup failing sends control
            // to the catch.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 48) + "\n";
            // The reprint block has the same five lines as in the other 48-column layouts.
            if (isSegundaVia) {
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // Sale id line, left-aligned at 47.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Footer centered at 41 without a trailing newline.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            this.impressoraLC.imprimir(this.texto);
            // For this model the receipt uses the generic cutter call, while extrato calls
            // acionaGuilhotinaControlID for the same model name.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoControlID").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR REALIZAR A IMPRESSÃO DA CARTA DE CREDITO QUANDO O MODELO DA IMPRESSORA SE TECTOY Q4
    private boolean ImpressaoTectoyQ4(int id_drateNor, boolean isSegundaVia) {
        try {
            // Each call reloads the record, so the printed balance is the current one.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 48) + "\n";
            // The reprint lines are added only when a second copy is asked for.
            if (isSegundaVia) {
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // Sale id line, left-aligned at 47.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Footer centered at 41 without a trailing newline.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            this.impressoraLC.imprimir(this.texto);
            // Generic cutter command, the same one extrato uses for this model.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoTectoyQ4").setVisible(true);
            return false;
        }
    }

    //FUNÇÃO REPONSAVEL POR REALIZAR A IMPRESSÃO DA CARTA DE CREDITO QUANDO A IMPRESSORA FOR MODELO TANCA TP-650
    private boolean ImpressaoTancaTp650(int id_drateNor, boolean isSegundaVia) {
        try {
            // The record is reloaded on each call; a failed lookup makes the method return false.
            drateNor = drateNorDao.getDrateNor(id_drateNor); //CONSULTA A CARTA DE CREDITO
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario())); //ADICIONA NA CARTA O USUARIO
            this.texto = "";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + "            *** CARTA DE CREDITO ***            \n";
            this.texto = this.texto + "================================================\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 48) + "\n";
            this.texto = this.texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 48) + "\n";
            // The reprint lines are added only when a second copy is asked for.
            if (isSegundaVia) {
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + "          *** IMPRESSAO 2 VIA ***         \n";
                this.texto = this.texto + "================================================\n";
                this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
                this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            }
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(drateNor.getData_hora().trim()), 47) + "\n";
            this.texto = this.texto + Funcoes.algLeft("OPERADOR: " + drateNor.getUsuario().getLogin(), 47) + "\n";
            // Sale id line, left-aligned at 47.
            this.texto = this.texto + Funcoes.algLeft("COD VENDA:" + drateNor.getId_venda(), 47) + "\n";
            this.texto = this.texto + "------------------------------------------------\n";
            this.texto = this.texto + "TOTAL RECEBIDO:  " + Funcoes.formatoReal(drateNor.getTotal_cr()) + "\n";
            this.texto = this.texto + "TOTAL DEVOLVIDO: " + Funcoes.formatoReal(drateNor.getTotal_dev()) + "\n";
            this.texto = this.texto + "TOTAL A RECEBER: " + Funcoes.formatoReal(drateNor.getTotal_ca()) + "\n";
            this.texto = this.texto + "CODIGO CARTA DE CREDITO: **" + drateNor.getCodigo() + "**\n";
            this.texto = this.texto + "VALOR:           " + Funcoes.formatoReal(drateNor.getValor()) + "\n";
            this.texto = this.texto + "SALDO:           " + Funcoes.formatoReal(drateNor.getSaldo()) + "\n";
            this.texto = this.texto + "================================================\n";
            // Footer centered at 41 without a trailing newline.
            this.texto = this.texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 41);
            this.impressoraLC.imprimir(this.texto);
            // Generic cutter command, the same one extrato uses for this model name.
            this.impressoraLC.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog names this method so the failing layout can be identified.
            new MsgTelaErro(null, true, "Não foi iossível imprimir\n", ex, this.getClass(), "ImpressaoTancaTp650").setVisible(true);
            return false;
        }
    }

    //IMPRIME O EXTRATO DE MOVIMENTACOES DA CARTA DE CREDITO COM O SALDO ACUMULADO
    public boolean extrato(int id_drateNor) {
        try {
            // The record, its movements and its user are all loaded before any text is built, so a
            // lookup failure prints nothing.
            drateNor = drateNorDao.getDrateNor(id_drateNor);
            // The movements are walked in the order this call returns them, and that order decides
            // the intermediate balances printed.
            listaDrateNorDet = drateNorDao.getListaDrateNorDet(id_drateNor);
            drateNor.setUsuario(usuarioDao.getUsuario(drateNor.getId_usuario()));
            this.texto = "";
            this.texto = texto + "================================================\n";
            this.texto = texto + "        *** EXTRATO CARTA DE CREDITO ***        \n";
            this.texto = texto + "================================================\n";
            this.texto = texto + Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
            this.texto = texto + Funcoes.centralizarTexto(empresa.getRazao_social(), 47) + "\n";
            this.texto = texto + Funcoes.centralizarTexto(this.empresa.getEndereco() + ", " + this.empresa.getNumero() + "-" + this.empresa.getBairro(), 47) + "\n";
            this.texto = texto + Funcoes.centralizarTexto(this.empresa.getTelefone(), 47) + "\n";
            this.texto = texto + "------------------------------------------------\n";
            // A statement is always printed now, so it shows the server's current time and the
            // session operator, not the stored creation data.
            this.texto = texto + Funcoes.algLeft("DATA/HORA:" + Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv()), 47) + "\n";
            this.texto = texto + Funcoes.algLeft("OPERADOR: " + CyroDor_2.getUsuario().getLogin(), 47) + "\n";
            this.texto = texto + "------------------------------------------------\n";
            // The column widths used below are 10 for the date, 18 for the description, 1 for the
            // operation letter, 7 for the amount and 8 for the balance.
            this.texto = texto + "DATA       DESCRICAO          T   VALOR    SALDO\n";
            // The balance is rebuilt from zero out of the movements, not read from the record's
            // stored balance.
            double saldo = 0.00d;
            for (DrateNorDet cd : listaDrateNorDet) {
                // The date goes through Funcoes.formataData with the arguments "B" and true, then
                // is left-aligned in 10 columns.
                this.texto = texto + Funcoes.algLeft(Funcoes.formataData(cd.getData_hora(), "B", true), 10);
                this.texto = texto + Funcoes.algLeft(cd.getDescricao_tipo(), 18);
                // The operation value is appended raw as the one-character type column.
                this.texto = texto + cd.getOperacao();
                // The amount is right-aligned in 7 columns, so larger amounts take more of the
                // line.
                this.texto = texto + Funcoes.algRight(Funcoes.formatoReal(cd.getValor()), 7);
                // Only an exact "C" adds. Any other value, including a lowercase "c", subtracts,
                // and a null operation throws here, so the whole statement fails before anything
                // is printed.
                if (cd.getOperacao().equals("C")) {
                    // For example, movements C 50.00 and then D 20.00 print balances of 50.00 and
                    // 30.00.
                    saldo += cd.getValor();
                    this.texto = texto + Funcoes.algRight(Funcoes.formatoReal(saldo), 8) + "\n";
                } else {
                    // Any operation other than "C" lowers the running balance by the movement
                    // amount.
                    saldo -= cd.getValor();
                    this.texto = texto + Funcoes.algRight(Funcoes.formatoReal(saldo), 8) + "\n";
                }
            }

            // Closing rule, appended after the last movement row or straight after the column
            // header when the list is empty.
            this.texto = texto + "================================================\n";
            // The footer puts two spaces between site and version, unlike the single space used in
            // the receipts.
            this.texto = texto + Funcoes.centralizarTexto(CyroDor_2.getSite() + "  " + CyroDor_2.getVersao(), 47) + "\n";

            // Both of the first two models fall through with nothing printed, and the method still
            // returns true below.
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
                //NAO HA IMPRESSAO DO EXTRATO PARA ESTE MODELO
            } else if (modelo.equalsIgnoreCase("Matricial")) {
                //NAO HA IMPRESSAO DO EXTRATO PARA ESTE MODELO
            } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                // The models that print all send the same text; they differ only in the cutter
                // command that follows.
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotinaBema2500();
            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                this.impressoraLC.imprimir(texto);
                // Cutter call specific to the Daruma model, unlike the generic call used for its
                // receipt.
                this.impressoraLC.acionaGuilhotinaDR700();
            } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotinaElgin();
            } else if (modelo.equalsIgnoreCase("Control iD")) {
                this.impressoraLC.imprimir(texto);
                // Cutter call specific to the Control iD model, unlike the generic call used for
                // its receipt.
                this.impressoraLC.acionaGuilhotinaControlID();
            } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                this.impressoraLC.imprimir(texto);
                this.impressoraLC.acionaGuilhotina();
            }
            // Also true when the model matches no branch, in which case nothing is printed.
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DrateNorImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The statement and movements are only sent after the text is complete, so a failure
            // before printing sends nothing to the printer.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "extrato").setVisible(true);
            return false;
        }
    }
}
