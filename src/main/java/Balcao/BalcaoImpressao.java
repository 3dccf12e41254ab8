/*
 * Turns a counter sale (a Balcao_2 with its item rows and payment rows) into a printed non-fiscal
 * receipt, an on-screen A4 report, or a PDF file. The public imprimir method reads the printer
 * type and model, which were captured from configuration when the object was built, and hands the
 * sale to at most one private layout method. Each layout method builds the whole receipt as one
 * String first, looking up company, seller, client, city, state, manufacturer and payment names
 * through the DAO fields. Only then does it send that text to a printer object bound to the
 * configured port, once per configured copy, so a failure while building the text prints nothing.
 * reimpressao and imprimirConferencia reload a sale by id through BalcaoDao before printing, while
 * exportarPDF and imprimirHistoricoCompraCliente fill compiled Jasper reports straight from a
 * database connection. The only field written during printing is cliente; every other field is
 * final and set once in its initialiser.
 */
package Balcao;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import Fabricante.FabricanteDao;

import Impressora.ImpressoraCupom;
import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Every printer setting, flag and text used here is read once in the field initialisers. A change
 * to the configuration therefore takes effect only in an instance created after the change.
 * Callers that keep one instance for a long time keep printing with the old settings.
 */
public class BalcaoImpressao {

    /**
     * Snapshot of the system company taken at construction, used for the address, CNPJ and phone
     * lines. Some conference headers and ImpressaoBobina call CyroDor_2.getEmpresaSistema() again
     * for the trading name, so that one line reflects the company at print time while the rest of
     * the header uses this snapshot.
     */
    private final Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
    /**
     * The DAOs are created once per instance and reused by every layout method. Each name on a
     * receipt is a separate lookup made while the text is built. With the manufacturer line
     * enabled, a sale of 20 items makes 20 fabricanteDao calls, and every payment row makes one
     * pagamentoDao call.
     */
    private final MiraDexDao miraDexDao = new MiraDexDao();
    private final UsuarioDao usuarioDao = new UsuarioDao();
    private final ClienteDao clienteDao = new ClienteDao();
    private final PagamentoDao pagamentoDao = new PagamentoDao();
    private final FabricanteDao fabricanteDao = new FabricanteDao();
    /**
     * Supplies escreveLinha2, which every thermal layout calls with the product name and two
     * numbers to get the text for the name's continuation. The result is concatenated as returned,
     * so any line break it needs must come from that method.
     */
    private final BalcaoFuncoes balcaoFuncoes = new BalcaoFuncoes();
    /**
     * Written by each layout method just before it prints the client block, and read only inside
     * that same method. No value is carried from one print to the next through the code shown, but
     * two prints running on one instance at the same time would share it.
     */
    private Cliente_2 cliente;
    /**
     * tipo and modelo choose the layout in imprimir and imprimirConferencia, and porta is handed
     * to every printer object the layout methods create. If the configuration returned null for
     * tipo, the equalsIgnoreCase calls in imprimir would throw NullPointerException before any
     * layout is tried.
     */
    private final String tipo = CyroDor_2.getConfigPdv().getImpressora_balcao_tipo();
    private final String porta = CyroDor_2.getConfigPdv().getImpressora_balcao_porta();
    private final String modelo = CyroDor_2.getConfigPdv().getImpressora_balcao_modelo();
    /**
     * Store-wide footer text from configuration. Most layouts print it only when it is not blank
     * after trim(), on its own line after the separator that follows the payment or consumer
     * section. ImpressaoBobina prints it with no blank check, so an empty value still produces an
     * empty line there.
     */
    private final String obsBalcao = CyroDor_2.getConfig().getBalcao_comp_obs();
    /**
     * Printed as a centred title between two separator lines in most thermal layouts and passed to
     * the A4 report as the "titulo" parameter. impressaoA4Matricial uses it as a prefix to the
     * sale number, and impressaoSwedaSI300S does not print it at all.
     */
    private final String titulo = CyroDor_2.getConfig().getBalcao_comp_nome_titulo();
    /**
     * True only when the configured text equals "NAO", ignoring case. Every text layout prints the
     * company block (trading name, usually CNPJ, address, city and state, phone) only while this
     * is true. So "nao" prints the block, and "SIM", an empty string or any other value leaves it
     * out. The Jasper reports receive the raw configuration string instead.
     */
    private final boolean removeCabecario = CyroDor_2.getConfig().getBalcao_comp_remove_cabecalho().equalsIgnoreCase("NAO");
    /**
     * imprimiFabricante, imprimiLocalizacao and imprimiReferencia are true only when their setting
     * equals "SIM", ignoring case. They add FAB:, LOC: and REF: lines under each item. Not every
     * layout reads all three: impressaoA4Matricial reads only imprimiFabricante, and
     * impressaoBema2500 reads fabricante and localizacao but not referencia.
     */
    private final boolean imprimiFabricante = CyroDor_2.getConfig().getBalcao_comp_imprimir_fabricante().equalsIgnoreCase("SIM");
    private final boolean imprimiLocalizacao = CyroDor_2.getConfig().getBalcao_comp_imprimir_produto_localizacao().equalsIgnoreCase("SIM");
    private final boolean imprimiReferencia = CyroDor_2.getConfig().getBalcao_comp_imprimir_produto_referencia().equalsIgnoreCase("SIM");
    /**
     * Number of copies each layout prints, never below one. A configured 0 or a negative number
     * gives 1 copy, and 3 gives 3. Every copy loop runs i from 1 to this value and sends the same
     * finished text each time.
     */
    private final int viasOrcamento = Math.max(1,CyroDor_2.getConfig().getBalcao_comp_orcamento_numero_vias());
    
    /**
     * Empty because all setup happens in the field initialisers. Those call static CyroDor_2
     * getters, so the global company and configuration must already be loaded when an instance is
     * created, or construction fails.
     */
    public BalcaoImpressao() {

    }

    /**
     * Chooses one layout from tipo and modelo and returns its result: true after the text was
     * handed to the printer or the viewer was shown, false otherwise. The listaBalcaoDet and
     * listaBalcaoRec arguments are passed through unchanged. Branches are tested in order and the
     * first match wins. Every layout reached from here gets isConferencia false, so the sale title
     * header is always used.
     */
    public boolean imprimir(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaBalcaoRec) {
        // Stays false when no branch matches. For example, tipo "A4" with a model other than the
        // two A4 model strings, or a tipo that is neither "A4" nor "BOBINA", returns false without
        // printing anything or showing any message.
        boolean val = false;

        // Type and model strings are compared ignoring case, so "a4" and "matricial" select the
        // same branch as "A4" and "Matricial".
        if (tipo.equalsIgnoreCase("A4")) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
                // The Jasper path needs only the sale id. The item and payment lists are not
                // passed on, because the report queries its own data.
                val = impressaoA4(balcao);
            } else {
                if (modelo.equalsIgnoreCase("Matricial")) {
                    // Plain-text layout for a wide matrix printer. It receives the lists, but
                    // reloads the items from the database by sale id itself.
                    val = impressaoA4Matricial(balcao, listaBalcaoDet, listaBalcaoRec);
                }
            }
        } else if (tipo.equalsIgnoreCase("BOBINA")) {
            // On the BOBINA type, the "Jato de Tinta" model also goes to the same A4 Jasper
            // report, so the paper type alone does not decide between text and report output.
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
                val = impressaoA4(balcao);
            } else if (modelo.equalsIgnoreCase("Matricial")) {
                val = ImpressaoBobina(balcao, listaBalcaoDet, listaBalcaoRec);      // Padrao 40 colunas para impressora matricial
            } else if (this.modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                // From here on, each model string maps to its own text layout. The isConferencia
                // argument is always false from imprimir; true is passed only by
                // imprimirConferencia.
                val = impressaoBema4200(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                val = impressaoBema2500(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Daruma DR700L")) {
                val = impressaoDarumaDR700(balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Elgin 9")) {
                val = impressaoElgin9(balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Sweda SI-300S")) {
                val = impressaoSwedaSI300S(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Epson TM-20")) {
                val = impressaoEpsonTM20(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Epson TM-T81")) {
                val = impressaoEpsonT81(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Control iD")) {
                val = impressaoControlId(balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("58mm Grafica")) {
                // Matched with equalsIgnoreCase, unlike the next branch.
                val = grafica58mm(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equals("80mm Grafica")) {
                val = grafica80mm(balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Elgin VOX")) {
                val = impressaoElginVox(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("Tectoy Q4")) {
                val = impressaoTectoyQ4(false, balcao, listaBalcaoDet, listaBalcaoRec);
            } else if (this.modelo.equals("Tanca Tp-650")) {
                val = impressaoTancaTp650(false, balcao, listaBalcaoDet, listaBalcaoRec);
            }
        }
        // The boolean comes straight from the layout method. The layouts have already shown or
        // logged their own errors, so callers only need it to know whether output happened.
        return val;
    }

    /**
     * Fills the compiled BALCAO_CUPOM_A4 report for the sale and shows it in a viewer window
     * instead of sending text to a port. Only balcao.getId() is used; the rest of the receipt
     * comes from the queries inside the report.
     */
    private boolean impressaoA4(Balcao_2 balcao) {

        try {
            {
                // The map keys must match the report's parameter names exactly; a misspelt key
                // leaves that report parameter unset. The three configuration values are passed as
                // their raw strings, not as the boolean fields, so the report does its own
                // comparison of the text.
                HashedMap parametros = new HashedMap();
                // The report looks up the sale, items and payments by this id, so the sale must
                // already be saved in the database before this is called.
                parametros.put("id_balcao", balcao.getId());
                parametros.put("url_sub", Funcoes.getLocalRel());
                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("titulo", this.titulo);
                parametros.put("pode_imprimir_fabricante", CyroDor_2.getConfig().getBalcao_comp_imprimir_fabricante());
                parametros.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getBalcao_comp_imprimir_produto_localizacao());
                parametros.put("podeRemoverCabecalho", CyroDor_2.getConfig().getBalcao_comp_remove_cabecalho());
                // The report path is built under the working directory, so the program must be
                // started from the folder that contains "rel".
                String url = System.getProperty("user.dir") + "/rel/BALCAO_CUPOM_A4.jasper";
                // Opens a new connection through GenericDAO for the report's queries. Any failure
                // here, such as a missing .jasper file, a missing subreport under url_sub, or an
                // SQL error, goes to the catch block before a window appears.
                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
                // The false argument is JasperViewer's isExitOnClose flag, so closing the preview
                // window does not end the application.
                JasperViewer jasperViewer = new JasperViewer(fillReport, false);
                // The window title carries the sale id, for example "PV-42 (BALCAO_CUPOM_A4)" for
                // sale 42, which tells apart several previews open at once.
                jasperViewer.setTitle("PV-" + balcao.getId() + " (BALCAO_CUPOM_A4)");
                jasperViewer.setSize(1000, 340);
                jasperViewer.setLocation(42, 380);
                // Kept above other windows and excluded from modal blocking, so the preview stays
                // usable even while a modal dialog of the application is open.
                jasperViewer.setAlwaysOnTop(true);
                jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);    // não trava a tela do sistema
                jasperViewer.setVisible(true);
            }
            // True means the preview window was shown; it says nothing about whether the user then
            // printed it.
            return true;
        } catch (Exception ex) {
            // Any exception is logged at SEVERE, shown in an error window, and turned into a false
            // return, so imprimir never throws on report failures.
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoBalcoA4").setVisible(true);
        }
        return false;
    }

    /**
     * Builds a 117-column plain-text receipt for a matrix printer and sends it through
     * imprimirLX300 with a cut after each copy. The order is: header, optional client block,
     * optional consumer block, item table, totals, payments three to a line, then observations.
     */
    private boolean impressaoA4Matricial(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            // Created before any lookup. If its construction throws, the method goes straight to
            // the catch block and returns false without reading any data.
            ImpressoraLC imp = new ImpressoraLC(porta);

            // Unlike the other layouts, the client and both city/state pairs are loaded
            // unconditionally, even for client id 1, whose block is skipped below. A failed lookup
            // for any of them therefore stops the print.
            cliente = clienteDao.getCliente(balcao.getId_cliente());
            Usuario_2 usuario = usuarioDao.getUsuario(balcao.getId_usuario());
            Cidade cidadeEMP = miraDexDao.getCidade(empresa.getId_cidades());
            Estado estadoEMP = miraDexDao.getEstado(empresa.getId_estados());
            //Cliente
            Cidade cidadeCLI = miraDexDao.getCidade(cliente.getId_cidade());
            Estado estadoCLI = miraDexDao.getEstado(cliente.getId_estado());

            //CABEÇALHO
            String cupom = "";
            // Each header line is centred to 117, matching the width of the item table below.
            cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 117) + "\n";
            cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 117) + "\n";
            cupom += Funcoes.centralizarTexto("Fone:" + empresa.getTelefone() + ", " + cidadeEMP.getNome() + " - " + estadoEMP.getUf(), 117) + "\n";
            // The title is followed by the sale number formatted by formatoCodigo9, on one centred
            // line.
            cupom += Funcoes.centralizarTexto(titulo + ": " + Funcoes.formatoCodigo9(balcao.getId()), 117) + "\n";
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 117) + "\n";
            // The date shown is the last-change timestamp when one exists, otherwise the creation
            // timestamp. A sale created and never edited shows getData_hora(); an edited one shows
            // getDatahora_alteracao().
            cupom += Funcoes.centralizarTexto("VENDEDOR:" + usuario.getLogin() + " DATA/HORA:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()), 117) + "\n";

            // Cliente
            if (cliente.getId() != 1) {
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()) + " CODIGO:" + Funcoes.formatoCodigo5(cliente.getId()), 117) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 117) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco() + ", " + cliente.getNumero() + " CEP:" + cliente.getCep(), 117) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro() + " - " + cidadeCLI.getNome() + " - " + estadoCLI.getUf(), 117) + "\n";
                cupom += Funcoes.algLeft("REF/FONE:" + cliente.getReferencia() + " " + cliente.getTelefone(), 117) + "\n";
            }

            // CONSUMIDOR            
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "======================================================================================================================\n";
                cupom += Funcoes.algLeft("NOME       :" + balcao.getConsumidor_nome(), 117) + "\n";
                cupom += Funcoes.algLeft("ENDERECO   :" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 117) + "\n";
                cupom += Funcoes.algLeft("COMPLEMENTO:" + balcao.getConsumidor_complemento(), 60) + Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 40) + "\n";
                cupom += Funcoes.algLeft("OBSERVACAO :" + balcao.getConsumidor_obs(), 117) + "\n";
            }

            // Produtos
            cupom += "======================================================================================================================\n";
            // Column order in this header is PRECO, ACRE, DESC, TOTAL, matching the concatenation
            // order below, where acrescimo comes before desconto.
            cupom += "CODIGO       QTDE PRODUTO                                                    PRECO        ACRE        DESC       TOTAL\n";

            // Item rows come from getBalcaoDetOrdemAlfabetico for the sale id rather than from the
            // caller's list, so the printed order is whatever that query returns, and the sale
            // must be saved before printing.
            ArrayList<BalcaoDet> balcaoDetOrdemAlfabetico = new BalcaoDao().getBalcaoDetOrdemAlfabetico(balcao.getId());
            for (BalcaoDet bd : balcaoDetOrdemAlfabetico) {
                // The numbers passed for one item row add up to 110: code 7, quantity 8 plus a
                // space, name 39, location 11, then price, surcharge, discount and total at 11
                // each. The location field is printed on every row, whatever imprimiLocalizacao
                // says.
                String codigo = Funcoes.algLeft(bd.getProduto().getId() + "", 7);
                String qtd = Funcoes.algRight(Funcoes.formatoQuantidade3(bd.getQuantidade()), 8) + " ";
                String nome = Funcoes.algLeft(bd.getProduto().getNome(), 39);
                String local = Funcoes.algLeft(bd.getProduto().getLocal(), 11);
                String preco = Funcoes.algRight(Funcoes.formatoReal(bd.getPreco()), 11);
                String desconto = Funcoes.algRight(Funcoes.formatoReal(bd.getValor_desconto()), 11);
                String acrescimo = Funcoes.algRight(Funcoes.formatoReal(bd.getValor_acrescimo()), 11);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 11);

                cupom += codigo + qtd + nome + local + preco + acrescimo + desconto + total + "\n";

                // One manufacturer lookup per item, printed on its own line under the item row.
                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 117) + "\n";
            }
            cupom += "----------------------------------------------------------------------------------------------------------------------\n";
            cupom += "                                                                                 Total    :" + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 26) + "\n";
            // Zero amounts are left out, so a sale with neither discount nor surcharge shows only
            // the total.
            if (balcao.getValor_desconto() != 0)
                cupom += "                                                                                 Desconto :" + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 26) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += "                                                                                 Acrescimo:" + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 26) + "\n";
            // Worked case: discount 10 and surcharge 0 prints Total, Desconto and Subtotal, three
            // lines. Discount 0 and surcharge 0 prints only Total.
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += "                                                                                 Subtotal :" + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 26) + "\n";

            cupom += "----------------------------------------------------------------------------------------------------------------------\n";
            // Lays out payments three to a line. The counter goes 1, 2, 3; on the fourth payment
            // it reaches 4, a newline is written and it restarts at 1. With five payments, the
            // first line holds three and the second holds two.
            int cont = 0;
            for (BalcaoRec rcb : listaRecebimentos) {
                cont++;
                if (cont == 4) {
                    cupom += "\n";
                    cont = 1;
                }
                // Each entry is the payment name at 10 and the amount at 10 plus a space, one
                // pagamentoDao lookup per entry.
                cupom += Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 10) + " ";
            }

            // OBSERVAÇAO
            cupom += "\n";
            cupom += "======================================================================================================================\n";
            // The store-wide text and the sale's own observation each get a line only when
            // non-blank after trim(), store text first.
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            // Each copy is printed and then cut, so with viasOrcamento 2 the printer receives
            // print, cut, print, cut.
            for (int i = 1; i <= viasOrcamento; i++) {
                imp.imprimirLX300(cupom);
                imp.acionaGuilhotinaLX300();
            }
            return true;
        } catch (Exception ex) {
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "a4Matricial").setVisible(true);
        }

        return false;
    }

    /**
     * 40-column receipt for a narrow matrix printer, sent through ImpressoraCupom.imprimir2. No
     * cut or drawer command is issued. Items come from the caller's list in its given order, and
     * every optional item line (FAB, LOC, REF) is supported.
     */
    private boolean ImpressaoBobina(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            // The second constructor argument is passed as the literal "1"; the port is the
            // configured porta.
            ImpressoraCupom print = new ImpressoraCupom(porta, "1");

            String cupom = "";
            //CABEÇALHO
            cupom += "----------------------------------------\n";
            // The title is centred to 40 between two 40-dash separators; the separators and the
            // fixed no-fiscal literal are each exactly 40 characters.
            cupom += Funcoes.centralizarTexto(titulo, 40) + "\n";
            cupom += "----------------------------------------\n";
            // Company block printed only while removeCabecario is true. The trading name comes
            // from a fresh getEmpresaSistema() call, while CNPJ, address and phone come from the
            // empresa snapshot.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 40) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 40) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 40) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 40) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 40) + "\n";
            }
            cupom += "        *** SEM VALOR FISCAL ***        \n";
            // One centred line with OR: plus the sale number and DH: plus the chosen timestamp,
            // the last-change time when present, otherwise the creation time.
            cupom += Funcoes.centralizarTexto("OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()), 40) + "\n";
            cupom += Funcoes.centralizarTexto("VD:" + usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 40) + "\n";
            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "----------------------------------------\n";
                cupom += "              C L I E N T E             \n";
                cupom += "----------------------------------------\n";
                cupom += "CODIGO:  " + Funcoes.formatoCodigo4(cliente.getId()) + "\n";
                cupom += "CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()) + "\n";
                cupom += "CLIENTE: " + Funcoes.algLeft(cliente.getNome(), 30) + "\n";
                cupom += "ENDERECO:" + Funcoes.algLeft(cliente.getEndereco(), 30) + "\n";
                cupom += "NUMERO:  " + cliente.getNumero() + "\n";
                cupom += "BAIRRO:  " + Funcoes.algLeft(cliente.getBairro(), 30) + "\n";
                cupom += "CEP:     " + cliente.getCep() + "\n";
                cupom += "TELEFONE:" + cliente.getTelefone() + "\n";
                cupom += "REF.:    " + Funcoes.algLeft(cliente.getReferencia(), 30) + "\n";
            }
            // Produtos
            cupom += "----------------------------------------\n";
            // Items take two header lines. Under them each product prints a code-and-name line, a
            // continuation from escreveLinha2, and a quantity/price/adjustment/total line.
            cupom += "CODIGO        DESCRICAO                 \n";
            cupom += "QTD       PRECO                    TOTAL\n";
            cupom += "----------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Uses the barcode when it has visible characters after trim(), otherwise the
                // product id. A barcode of only spaces therefore prints the id.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 25);
                // Appended without a newline of its own, placed between the code/name line and the
                // numbers line.
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 26, 40);
                // The four number fields are 9 each, 36 in all. The adjustment field holds "D:
                // ..." or "A: ..." from escreveLinhaDescontoAcrescimoCupom, or nothing when both
                // amounts are zero.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 9);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 9);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 9);

                cupom += codigo + produto + "\n";
                cupom += produto2;
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 39) + "\n";

                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 39) + "\n";

                if (imprimiReferencia)
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 39) + "\n";

            }
            cupom += "----------------------------------------\n";
            // Each totals label is given 17 and its amount 16, 33 together. DESCONTO and ACRESCIMO
            // appear only when non-zero, and SUBTOTAL when either is.
            cupom += Funcoes.algRight("TOTAL:       ", 17) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 16) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:    ", 17) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 16) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:   ", 17) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 16) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:    ", 17) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 16) + "\n";
            cupom += "----------------------------------------\n";
            cupom += "            P A G A M E N T O           \n";
            cupom += "----------------------------------------\n";
            // One payment per line: five spaces, the payment name at 14 and the amount at 14, 33
            // in all.
            for (BalcaoRec rcb : listaRecebimentos) {
                cupom += "     " + Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 14);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 14) + "\n";
            }
            // OBSERVAÇAO
            cupom += "----------------------------------------\n";
            // Printed without the blank check used elsewhere, so an empty store text leaves an
            // empty line. The sale's own observation is not printed in this layout.
            cupom += obsBalcao + "\n";
            cupom += "----------------------------------------\n";
            // Eleven newlines end the text. This layout sends no cut command, so they add blank
            // lines after the last separator.
            cupom += "\n\n\n\n\n\n\n\n\n\n\n";
            // The same text is sent once per copy with the false flag, with nothing between copies
            // except those trailing newlines.
            for (int i = 1; i <= viasOrcamento; i++)
                print.imprimir2(cupom, false);
            return true;

        } catch (Exception ex) {
            // Errors here go to standard error through printStackTrace rather than through the
            // Logger, and then to the error window.
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "ImpressaoBobina").setVisible(true);
        }
        return false;
    }

    /**
     * 50-column receipt for thermal printers, used both for sales and for order checking.
     * isConferencia switches only the header. Every copy is printed with imprimirBema25004200 and
     * cut with acionaGuilhotinaBema2500, and no drawer command is sent.
     */
    private boolean impressaoBema2500(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            // Checking header: trading name, phone, a fixed checking title and the no-fiscal line,
            // with no separators. It ignores removeCabecario and titulo.
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 50) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 50) + "\n";
            } else {
                //CABEÇALHO
                cupom += "--------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 50) + "\n";
                cupom += "--------------------------------------------------\n";
                // In the sale header the company block depends on removeCabecario, and the
                // no-fiscal line is always printed after it.
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 50) + "\n";
            }
            // One info line for both headers: sale number, timestamp, LJ with the company id
            // through formatoCodigo2, and VD with the seller login at 4.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " LJ:" + Funcoes.formatoCodigo2(balcao.getId_empresa()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 4) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "--------------------------------------------------\n";
                cupom += "                   C L I E N T E                  \n";
                cupom += "--------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 41) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 49) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 49) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 49) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 49) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 49) + "\n";
                // City and state share a line, 42 plus 5. On the next line document and RG share a
                // line, 25 plus 13.
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 42) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 5) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 13) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 49) + "\n";
            }
            // Produtos
            cupom += "--------------------------------------------------\n";
            cupom += "                  P R O D U T O S                 \n";
            cupom += "--------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                           \n";
            cupom += "QTDE         PRECO                           TOTAL\n";
            cupom += "--------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Same code rule as the other layouts: a trimmed barcode if present, otherwise the
                // product id.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String descricao = Funcoes.algLeft(bd.getProduto().getNome(), 35);
                // The continuation is appended on the same line right after the code (13) and name
                // (35), before that line's newline.
                String descricao2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 36, 50);
                // Quantity 12, price 12, adjustment 10 and total 12 add up to 46 on the second
                // line of each item.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 12);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 10);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 12);

                cupom += codigo + descricao + descricao2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                // Only the manufacturer and location lines are supported here; this layout has no
                // REF line.
                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 49) + "\n";
                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 49) + "\n";
            }
            cupom += "--------------------------------------------------\n";
            // Labels get 20 and amounts 22, 42 together. For example, discount 3 with surcharge 0
            // prints TOTAL, DESCONTO and SUBTOTAL.
            cupom += Funcoes.algRight("TOTAL:         ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:      ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:      ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "--------------------------------------------------\n";

            cupom += "                 P A G A M E N T O                \n";
            cupom += "--------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // Six spaces, the name at 20 and the amount at 16, 42 per payment line.
                cupom += "      " + Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 16) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "                C O N S U M I D O R               \n";
                cupom += "--------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 49) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 49) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 49) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 49) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 98) + "\n";
            }
            cupom += "--------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            // The last separator has no newline; the cut command follows it directly.
            cupom += "------------------------------------------------";
            // Each copy is printed and then cut before the next one starts.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimirBema25004200(cupom);
                print.acionaGuilhotinaBema2500();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "ImpressaoBEMA4200").setVisible(true);
        }
        return false;
    }

    /**
     * Same structure and 50-column layout as impressaoBema2500. It differs in the client block
     * fields (CEP instead of RG, code through formatoCodigo6), in the item column numbers, in
     * supporting the REF line, and in cutting with acionaGuilhotina. No drawer command is sent.
     */
    private boolean impressaoBema4200(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            // Checking header is identical to the one in impressaoBema2500: name, phone, fixed
            // title and no-fiscal line.
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 50) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 50) + "\n";
            } else {
                //CABEÇALHO
                cupom += "--------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 50) + "\n";
                cupom += "--------------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 50) + "\n";
            }
            // Info line with sale number, timestamp, company id through formatoCodigo2 and the
            // seller login at 4.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " LJ:" + Funcoes.formatoCodigo2(balcao.getId_empresa()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 4) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "--------------------------------------------------\n";
                cupom += "                   C L I E N T E                  \n";
                cupom += "--------------------------------------------------\n";
                // The client code here goes through formatoCodigo6, not formatoCodigo9 as in the
                // 2500 layout.
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 49) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 49) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 49) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 49) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 49) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 49) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 49) + "\n";
                // City at 44 and state at 4 share one line.
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 44) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 49) + "\n";
            }

            // Produtos
            cupom += "--------------------------------------------------\n";
            cupom += "                  P R O D U T O S                 \n";
            cupom += "--------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                           \n";
            cupom += "QTD          PRECO                           TOTAL\n";
            cupom += "--------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String descricao = Funcoes.algLeft(bd.getProduto().getNome(), 35);
                String descricao2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 36, 50);
                // Quantity 12, price 15, adjustment 9 and total 10 add up to 46.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()) + "", 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 15);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 10);

                cupom += codigo + descricao + descricao2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 49) + "\n";
                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 49) + "\n";

                if (imprimiReferencia)
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 49) + "\n";
            }
            cupom += "--------------------------------------------------\n";
            // Same totals rule as the other layouts: TOTAL always, DESCONTO or ACRESCIMO only when
            // non-zero, SUBTOTAL when either is non-zero. Labels get 20 and amounts 22.
            cupom += Funcoes.algRight("TOTAL:         ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:      ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:      ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "--------------------------------------------------\n";

            cupom += "                 P A G A M E N T O                \n";
            cupom += "--------------------------------------------------\n";
            // Payment lines use 6 spaces, name at 20 and amount at 16.
            for (BalcaoRec rcb : listaRecebimentos) {
                cupom += "      " + Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 16) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "                C O N S U M I D O R               \n";
                cupom += "--------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 49);
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 49);
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 49);
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 49);
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 98);
            }
            cupom += "--------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "--------------------------------------------------";
            // Copies are printed with imprimirBema25004200 and separated by acionaGuilhotina.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimirBema25004200(cupom);
                print.acionaGuilhotina();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "ImpressaoBEMA4200").setVisible(true);
        }
        return false;
    }

    /**
     * 55-column receipt sent with imprimirSweda. It has no title line in either header, no cut
     * command and no drawer command. Items, totals, payments, consumer and observations follow the
     * same order as the other 50-column layouts.
     */
    private boolean impressaoSwedaSI300S(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            // Checking header: name, phone, fixed title and no-fiscal line, centred to 55.
            if (isConferencia) 
            {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 55) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 55) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 55) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 55) + "\n";
            } 
            else 
            {    
               //CABEÇALHO                 
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 55) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 55) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 55) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 55) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 55) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 55) + "\n";
 
            }
            // Info line order here is OR, DH, VD with the login at 9, then LJ with the company id
            // through formatoCodigo3.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 9) + " LJ:" + Funcoes.formatoCodigo3(balcao.getId_empresa()) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "--------------------------------------------------------\n";
                cupom += "                      C L I E N T E                     \n";
                cupom += "--------------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 41) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 55) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 55) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 55) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 55) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 55) + "\n";
                // City 49 plus state 5, and on the next line document 30 plus RG 24.
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 49) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 5) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 30) + Funcoes.algLeft("RG:" + cliente.getRg(), 24) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 55) + "\n";
            }

            // Produtos
            cupom += "--------------------------------------------------------\n";
            cupom += "                     P R O D U T O S                    \n";
            cupom += "--------------------------------------------------------\n";
            cupom += "CODIGO         DESCRICAO                                \n";
            cupom += "QTD             PRECO                              TOTAL\n";
            cupom += "--------------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Code 13 and name 41 give 54 before the continuation. The numbers line uses 15,
                // 17, 9 and 11, which add up to 52.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String descricao = Funcoes.algLeft(bd.getProduto().getNome(), 41);
                String descricao2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 42, 55);
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()) + "", 15);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 17);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 11);

                cupom += codigo + descricao + descricao2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 55) + "\n";
                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 55) + "\n";

                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 55) + "\n";
                }
            }
            cupom += "--------------------------------------------------------\n";
            // Labels and amounts both get 22, 44 together.
            cupom += Funcoes.algRight("TOTAL:        ", 22) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:     ", 22) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:    ", 22) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:     ", 22) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "--------------------------------------------------------\n";

            cupom += "                    P A G A M E N T O                   \n";
            cupom += "--------------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // Nine spaces, the name at 20, a dash, then the amount at 14.
                cupom += "         " + Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 20) + "-";
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor() == 0 ? rcb.getValor() : rcb.getValor()), 14) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "--------------------------------------------------------\n";
                cupom += "                   C O N S U M I D O R                  \n";
                cupom += "--------------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 55);
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 55);
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 55);
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 55);
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 55);
            }
            cupom += "--------------------------------------------------------";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "--------------------------------------------------------";

            // Each copy goes through imprimirSweda with no cut or drawer call between or after
            // copies.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimirSweda(cupom);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoBobinaSwedaSI300S").setVisible(true);
        }
        return false;
    }

    /**
     * Receipt with 48-character separators and lines centred or padded to 47, including an item
     * number column. Each copy is printed with imprimir and cut with acionaGuilhotina. The drawer
     * is opened once through acionaGavetaDarumaDR700 after all copies.
     */
    private boolean impressaoDarumaDR700(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);

            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(titulo, 47) + "\n";
            cupom += "------------------------------------------------\n";
            // Company block only while removeCabecario is true, followed by the no-fiscal line in
            // every case.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 47) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 47) + "\n";
            // Sale number (12), timestamp (22) and seller login (11) share one line, 45 in all,
            // with the newline only after the login.
            cupom += Funcoes.algLeft("OR:" + Funcoes.formatoCodigo9(balcao.getId()), 12);
            cupom += Funcoes.algLeft("DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()), 22);
            cupom += Funcoes.algLeft("VD:" + usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 11) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";

                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 47) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTD         PRECO                          TOTAL\n";
            cupom += "------------------------------------------------\n";

            for (BalcaoDet balcaoDet : listaBalcaoDet) {
                // The item field is parsed with Integer.parseInt. A non-numeric or empty value
                // throws NumberFormatException, which the catch below turns into false before
                // anything reaches the printer.
                String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(balcaoDet.getItem())), 3);
                // The barcode is tested with length() and no trim, so a barcode of only spaces is
                // printed as it is instead of falling back to the product id.
                String codigo = Funcoes.algLeft(balcaoDet.getProduto().getCodigo_barras().length() == 0 ? balcaoDet.getProduto().getId() + "" : balcaoDet.getProduto().getCodigo_barras(), 13);
                // Item 3, code 13 and name 29 give 45 before the continuation. The numbers line is
                // 11, 12, 9 and 12, which adds up to 44.
                String produto = Funcoes.algLeft(balcaoDet.getProduto().getNome(), 29);
                String produto2 = balcaoFuncoes.escreveLinha2(balcaoDet.getProduto().getNome(), 30, 47);
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(balcaoDet.getQuantidade()), 11);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(balcaoDet.getPreco()), 12);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(balcaoDet.getValor_desconto(), balcaoDet.getValor_acrescimo()), 9);
                String total = Funcoes.algRight(Funcoes.formatoReal(balcaoDet.getSub_total()), 12);

                cupom += item + codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + total + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(balcaoDet.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + balcaoDet.getProduto().getLocal(), 47) + "\n";
                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + balcaoDet.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            // Labels get 18 and amounts 23.
            cupom += Funcoes.algRight("TOTAL:        ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 23) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 23) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:    ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 23) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 23) + "\n";
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // Five spaces, the name at 20 and the amount at 16 per payment.
                cupom += "     " + Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 16) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "               C O N S U M I D O R              \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                // As in the 50-column layouts, the consumer OBS line gets twice the width of the
                // other lines, here 98.
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 98) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            // Comando de corte
            for (int i = 1; i <= viasOrcamento; i++) {
                // The text is printed and cut once per copy; the drawer command below runs only
                // after the last copy.
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            // The drawer is opened once per call, whatever the number of copies.
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            // This layout only logs the failure: no error window is opened, so the operator sees
            // nothing but the false result.
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * 48-column receipt with an extra unit column in the item table. Each copy is printed with
     * imprimir and cut with acionaGuilhotina. The drawer is opened once afterwards through
     * acionaGavetaBema4200EpsonTM20Elgin9.
     */
    private boolean impressaoEpsonTM20(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);

            // Checking header at 48: name, phone, fixed title and no-fiscal line.
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 48) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            } else {
                //CABEÇALHO
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 48) + "\n";
                cupom += "------------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            }
            // Info line with sale number, timestamp and the seller login at 8; no company id here.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 8) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 41) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                // Document at 28, then " RG:" with its own leading space at 17.
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 28) + Funcoes.algLeft(" RG:" + cliente.getRg(), 17) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                         \n";
            cupom += "QTDE      UND       PRECO                  TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Barcode tested without trim, as in impressaoDarumaDR700.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 33);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 34, 47);
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 9);
                // The unit text comes from the product's unit object, so getUnidade() must return
                // a value for every item or the whole print fails.
                String unidade = Funcoes.algLeft(bd.getProduto().getUnidade().getDescricao(), 9);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 9);
                // Quantity, unit and price at 9 each, adjustment at 7 and total at 9 add up to 43,
                // laid out under the QTDE, UND, PRECO and TOTAL header.
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 7);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 9);

                cupom += codigo + produto + produto2 + "\n";
                cupom += qtd + unidade + preco + descAcre + total + "\n";

                if (imprimiFabricante) {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao)
                {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia)
                {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            // Labels at 19 and amounts at 22, 41 together.
            cupom += Funcoes.algRight("TOTAL:         ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0) {
                cupom += Funcoes.algRight("DESCONTO:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            }
            if (balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("ACRESCIMO:     ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            }
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("SUBTOTAL:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            }
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The five-space indent sits inside the 21 given to the name, so long names have
                // 16 left. The amount gets 20.
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 21);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 20) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              C O N S U M I D O R               \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            // The same print-then-cut sequence for each copy.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            // The drawer is opened once, after all copies.
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "impressaoEpsonTM20").setVisible(true);
        }
        return false;
    }

    /**
     * 42-column receipt that ends after the payment section, with no consumer block and no
     * observations. Each copy is printed with imprimir and cut with acionaGuilhotinaEpsonT81. The
     * drawer is opened once after the copies.
     */
    private boolean impressaoEpsonT81(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);

            // Checking header at 42: name, phone, fixed title and no-fiscal line.
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 42) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 42) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 42) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 42) + "\n";
            } else {
                //CABEÇALHO
                cupom += "------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 42) + "\n";
                cupom += "------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 42) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 42) + "\n";
            }
            // The info is split over two lines, each indented by three spaces. The first holds
            // sale number and timestamp; the second holds the seller login at 24, then "LJ: " and
            // the company id through formatoCodigo3.
            cupom += "   OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + "\n";
            cupom += "   VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 24) + "LJ: " + Funcoes.formatoCodigo3(balcao.getId_empresa()) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------\n";
                cupom += "               C L I E N T E              \n";
                cupom += "------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 41) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 41) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 41) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 41) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 41) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 41) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 36) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                // Document at 25 and RG at 13.
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 13) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 41) + "\n";
            }

            // Produtos
            cupom += "------------------------------------------\n";
            cupom += "              P R O D U T O S             \n";
            cupom += "------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                   \n";
            cupom += "QTDE      PRECO                      TOTAL\n";
            cupom += "------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Trimmed barcode or product id at 13, name at 27, then the continuation on the
                // same line.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String descricao = Funcoes.algLeft(bd.getProduto().getNome(), 27);
                String descricao2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 28, 42);
                // Quantity 9, price 10, adjustment 9 and total 10 add up to 38.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 9);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 10);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 10);

                cupom += codigo + descricao + descricao2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 41) + "\n";
                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 41) + "\n";
                if (imprimiReferencia)
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 41) + "\n";
            }
            cupom += "------------------------------------------\n";
            // Labels at 18 and amounts at 17, 35 together.
            cupom += Funcoes.algRight("TOTAL:        ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 17) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 17) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:    ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 17) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 17) + "\n";
            cupom += "------------------------------------------\n";
            cupom += "             P A G A M E N T O            \n";
            cupom += "------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The indent is counted inside the 18 given to the name; the amount gets 17.
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 18);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 17) + "\n";
            }
            // The text ends with this separator, so the store footer text and the sale observation
            // are never printed in this layout.
            cupom += "------------------------------------------";

            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                // The cut uses the layout's own acionaGuilhotinaEpsonT81 for every copy, and the
                // drawer call follows once after the loop.
                print.acionaGuilhotinaEpsonT81();
            }
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "ImpressaoBEMA4200").setVisible(true);
        }
        return false;
    }

    /**
     * Receipt with 48-character separators and 47-wide lines, including an item number column like
     * impressaoDarumaDR700. Each copy is printed with imprimir and cut with acionaGuilhotinaElgin.
     * The drawer is opened once through acionaGavetaDarumaDR700.
     */
    private boolean impressaoElgin9(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(titulo, 47) + "\n";
            cupom += "------------------------------------------------\n";
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 47) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 47) + "\n";
            // Sale number, timestamp and login share one line: 12, 22 and 11.
            cupom += Funcoes.algLeft("OR:" + Funcoes.formatoCodigo9(balcao.getId()), 12);
            cupom += Funcoes.algLeft("DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()), 22);
            cupom += Funcoes.algLeft("VD:" + usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 11) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 47) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE       PRECO                           TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Item number parsed with Integer.parseInt. A non-numeric value aborts the whole
                // print with false before anything is sent.
                String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(bd.getItem())), 3);
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 29);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 30, 47);
                // Quantity 10, price 12, adjustment 9 and total 13 add up to 44.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 10);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 12);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 13);

                cupom += item + codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante) {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao) {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia)
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            // Labels and amounts both get 20.
            cupom += Funcoes.algRight("TOTAL:        ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 20) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 20) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:    ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 20) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 20) + "\n";
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The payment name and amount get 23 each, with no indent, unlike most other
                // layouts.
                cupom += Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 23);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 23) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "               C O N S U M I D O R              \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                // Each copy is cut with acionaGuilhotinaElgin.
                print.acionaGuilhotinaElgin();
            }
            // The drawer command used here is acionaGavetaDarumaDR700, sent once after all copies.
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "ImpressaoBEMA4200").setVisible(true);
        }

        return false;
    }

    /**
     * Same 48-column structure as impressaoEpsonTM20 but without the unit column. Each copy is
     * printed with imprimir and cut with acionaGuilhotina. The drawer is opened once through
     * acionaGavetaBema4200EpsonTM20Elgin9.
     */
    private boolean impressaoElginVox(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 48) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            } else {
                //CABEÇALHO
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 48) + "\n";
                cupom += "------------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                }

                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            }
            // Info line with sale number, timestamp and the login at 8.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 8) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 41) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 28) + Funcoes.algLeft(" RG:" + cliente.getRg(), 17) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                         \n";
            cupom += "QTDE         PRECO                         TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Barcode tested without trim, so only a truly empty barcode falls back to the
                // product id.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 33);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 34, 47);
                // Quantity 12, price 11, adjustment 9 and total 12 add up to 44.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 11);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 12);

                cupom += codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + total + "\n";
                if (imprimiFabricante) {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao) {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.algRight("TOTAL:         ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0) {
                cupom += Funcoes.algRight("DESCONTO:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            }
            if (balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("ACRESCIMO:     ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            }
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("SUBTOTAL:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            }
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The indent is inside the name's 21; the amount gets 20.
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 21);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 20) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              C O N S U M I D O R               \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            // The drawer opens once after the last copy's cut.
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "impressaoEpsonTM20").setVisible(true);
        }
        return false;
    }

    /**
     * Layout with 48-character separators, an item number column and no consumer block. Each copy
     * is printed with imprimir and cut with acionaGuilhotinaControlID. The drawer is opened once
     * through acionaGavetaDarumaDR700.
     */
    private boolean impressaoControlId(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(titulo, 47) + "\n";
            cupom += "------------------------------------------------\n";
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 47) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 47) + "\n";
            cupom += Funcoes.algLeft("OR:" + Funcoes.formatoCodigo9(balcao.getId()), 12);
            cupom += Funcoes.algLeft("DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()), 22);
            cupom += Funcoes.algLeft("VD:" + usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 11) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 47) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE       PRECO                           TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Item number parsed with Integer.parseInt; a failure is caught below and returns
                // false before printing.
                String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(bd.getItem())), 3);
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 29);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 30, 47);
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 10);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 12);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                // Quantity 10, price 12, adjustment 9 and total 13 add up to 44, the same as
                // impressaoElgin9.
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 13);

                cupom += item + codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao)
                {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia)
                {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.algRight("TOTAL:        ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 20) + "\n";
            if (balcao.getValor_desconto() != 0) {
                cupom += Funcoes.algRight("DESCONTO:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 20) + "\n";
            }
            if (balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("ACRESCIMO:    ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 20) + "\n";
            }
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0) {
                cupom += Funcoes.algRight("SUBTOTAL:     ", 20) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 20) + "\n";
            }
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // Name and amount at 23 each, with no indent.
                cupom += Funcoes.algLeft(pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 23);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 23) + "\n";
            }

            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                // Each copy gets acionaGuilhotinaControlID, and the drawer call follows once after
                // the loop.
                print.acionaGuilhotinaControlID();
            }
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "impressaoControlId").setVisible(true);
        }
        return false;
    }

    /**
     * Same layout, widths and order as impressaoElginVox, including the consumer block and both
     * observation lines. Each copy is printed with imprimir and cut with acionaGuilhotina. The
     * drawer is opened once afterwards.
     */
    private boolean impressaoTectoyQ4(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 48) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            } else {
                //CABEÇALHO
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 48) + "\n";
                cupom += "------------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            }
            // Info line with sale number, timestamp and the login at 8.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 8) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 41) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 28) + Funcoes.algLeft(" RG:" + cliente.getRg(), 17) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                         \n";
            cupom += "QTDE         PRECO                         TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 33);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 34, 47);
                // Quantity 12, price 11, adjustment 9 and total 12.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 11);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 12);

                cupom += codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + total + "\n";

                if (imprimiFabricante) {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao) {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.algRight("TOTAL:         ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:     ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The indent sits inside the name's 21; the amount gets 20.
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 21);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 20) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              C O N S U M I D O R               \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            // The drawer is opened once, after every copy has been cut.
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "impressaoTectoyQ4").setVisible(true);
        }
        return false;
    }

    /**
     * Same layout and widths as impressaoTectoyQ4, reached only when the model text matches its
     * literal exactly, including case, because imprimir uses equals for it.
     */
    private boolean impressaoTancaTp650(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);

            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 48) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            } else {
                //CABEÇALHO
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto(titulo, 48) + "\n";
                cupom += "------------------------------------------------\n";
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            }
            // Info line with sale number, timestamp and the login at 8.
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 8) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 41) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 28) + Funcoes.algLeft(" RG:" + cliente.getRg(), 17) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                         \n";
            cupom += "QTDE         PRECO                         TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 33);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 34, 47);
                // Quantity 12, price 11, adjustment 9 and total 12, matching the header line
                // above.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 11);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 12);

                cupom += codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + total + "\n";

                if (imprimiFabricante) {
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                }
                if (imprimiLocalizacao) {
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";
                }
                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.algRight("TOTAL:         ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:     ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "------------------------------------------------\n";

            cupom += "                P A G A M E N T O               \n";
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 21);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 20) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              C O N S U M I D O R               \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            // Print then cut for each copy, followed by one drawer command.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "impressaoTancaTp650").setVisible(true);
        }
        return false;
    }

    /**
     * 42-column receipt printed with imprimirCondensadoChina and cut with acionaGuilhotinaChina,
     * with no drawer command. The title is printed before the isConferencia check, so the checking
     * version also carries it.
     */
    private boolean grafica58mm(boolean isConferencia, Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            cupom += "------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(titulo, 42) + "\n";
            cupom += "------------------------------------------\n";
            // The checking header here also prints the CNPJ, while the sale header below does not.
            if (isConferencia) {
                // CABEÇALHO
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 42) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 42) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 42) + "\n";
                cupom += Funcoes.centralizarTexto("CONFERENCIA DE PEDIDO", 42) + "\n";
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 42) + "\n";
            } else {
                //CABEÇALHO 
                if (removeCabecario) {
                    cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 42) + "\n";
                    cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 42) + "\n";
                }
                cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 42) + "\n";
            }
            // Two indented info lines: sale number with timestamp, then the login at 24 with the
            // company id through formatoCodigo3.
            cupom += "   OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + "\n";
            cupom += "   VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 24) + "LJ: " + Funcoes.formatoCodigo3(balcao.getId_empresa()) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------\n";
                cupom += "               C L I E N T E              \n";
                cupom += "------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 41) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 41) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 41) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 41) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 41) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 41) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 36) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 13) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 41) + "\n";
            }

            // Produtos
            cupom += "------------------------------------------\n";
            cupom += "              P R O D U T O S             \n";
            cupom += "------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                   \n";
            cupom += "QTDE      PRECO                      TOTAL\n";
            cupom += "------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                // Trimmed barcode or product id at 13, name at 27, continuation on the same line.
                // The numbers line is 9, 10, 9 and 10.
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().trim().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String descricao = Funcoes.algLeft(bd.getProduto().getNome(), 27);
                String descricao2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 28, 42);
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 9);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 10);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String subtotal = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 10);

                cupom += codigo + descricao + descricao2 + "\n";
                cupom += qtd + preco + descAcre + subtotal + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 41) + "\n";

                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 41) + "\n";

                if (imprimiReferencia)
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 41) + "\n";

            }
            cupom += "------------------------------------------\n";
            // Labels at 18 and amounts at 17.
            cupom += Funcoes.algRight("TOTAL:        ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 17) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 17) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:    ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 17) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:     ", 18) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 17) + "\n";
            cupom += "------------------------------------------\n";
            cupom += "             P A G A M E N T O            \n";
            cupom += "------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 18);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 17) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------\n";
                cupom += "            C O N S U M I D O R           \n";
                cupom += "------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 41) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 41) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 41) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 41) + "\n";
                // The consumer OBS line gets 82, twice the 41 used for the other consumer lines.
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 82) + "\n";
            }
            cupom += "------------------------------------------";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------";
            // Condensed print and cut for each copy; no drawer call follows.
            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimirCondensadoChina(cupom);
                print.acionaGuilhotinaChina();
            }
            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "grafica58mm").setVisible(true);
        }
        return false;
    }

    /**
     * 48-column receipt with no checking variant. It is reached only when the model text equals
     * "80mm Grafica" exactly, including case. Each copy is printed with imprimir and cut with
     * acionaGuilhotina. The drawer is opened once afterwards.
     */
    private boolean grafica80mm(Balcao_2 balcao, ArrayList<BalcaoDet> listaBalcaoDet, ArrayList<BalcaoRec> listaRecebimentos) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta);
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(titulo, 48) + "\n";
            cupom += "------------------------------------------------\n";
            // Company block only while removeCabecario is true, with the city name uppercased.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome().toUpperCase() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            cupom += "OR:" + Funcoes.formatoCodigo9(balcao.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(balcao.getDatahora_alteracao() == null ? balcao.getData_hora() : balcao.getDatahora_alteracao()) + " VD:" + Funcoes.algLeft(usuarioDao.getUsuario(balcao.getId_usuario()).getLogin(), 8) + "\n";

            //Cliente
            if (balcao.getId_cliente() != 1) {
                cliente = clienteDao.getCliente(balcao.getId_cliente());
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("CIDADE  :" + miraDexDao.getCidade(cliente.getId_cidade()).getNome(), 41) + Funcoes.algLeft("UF:" + miraDexDao.getEstado(cliente.getId_estado()).getUf(), 4) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 28) + Funcoes.algLeft(" RG:" + cliente.getRg(), 17) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += "                 P R O D U T O S                \n";
            cupom += "------------------------------------------------\n";
            cupom += "CODIGO        DESCRICAO                         \n";
            cupom += "QTDE         PRECO                         TOTAL\n";
            cupom += "------------------------------------------------\n";
            for (BalcaoDet bd : listaBalcaoDet) {
                String codigo = Funcoes.algLeft(bd.getProduto().getCodigo_barras().length() == 0 ? bd.getProduto().getId() + "" : bd.getProduto().getCodigo_barras(), 13);
                String produto = Funcoes.algLeft(bd.getProduto().getNome(), 33);
                String produto2 = balcaoFuncoes.escreveLinha2(bd.getProduto().getNome(), 34, 47);
                // Quantity 12, price 11, adjustment 9 and total 12 add up to 44.
                String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(bd.getQuantidade()), 12);
                String preco = Funcoes.algLeft(Funcoes.formatoReal(bd.getPreco()), 11);
                String descAcre = Funcoes.algLeft(escreveLinhaDescontoAcrescimoCupom(bd.getValor_desconto(), bd.getValor_acrescimo()), 9);
                String total = Funcoes.algRight(Funcoes.formatoReal(bd.getSub_total()), 12);

                cupom += codigo + produto + produto2 + "\n";
                cupom += qtd + preco + descAcre + total + "\n";

                if (imprimiFabricante)
                    cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(bd.getProduto().getId_fabricante()).getNome(), 47) + "\n";

                if (imprimiLocalizacao)
                    cupom += Funcoes.algLeft("LOC:" + bd.getProduto().getLocal(), 47) + "\n";

                if (imprimiReferencia) {
                    cupom += Funcoes.algLeft("REF:" + bd.getProduto().getReferencia(), 47) + "\n";
                }

            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.algRight("TOTAL:         ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getTotal()), 22) + "\n";
            if (balcao.getValor_desconto() != 0)
                cupom += Funcoes.algRight("DESCONTO:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_desconto()), 22) + "\n";
            if (balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("ACRESCIMO:     ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getValor_acrescimo()), 22) + "\n";
            if (balcao.getValor_desconto() != 0 || balcao.getValor_acrescimo() != 0)
                cupom += Funcoes.algRight("SUBTOTAL:      ", 19) + Funcoes.algRight(Funcoes.formatoReal(balcao.getSub_total()), 22) + "\n";
            cupom += "------------------------------------------------\n";
            cupom += "".concat("                P A G A M E N T O               \n");
            cupom += "------------------------------------------------\n";
            for (BalcaoRec rcb : listaRecebimentos) {
                // The indent is inside the name's 21; the amount gets 20.
                cupom += Funcoes.algLeft("     " + pagamentoDao.getPagamento(rcb.getId_pagamento()).getNome(), 21);
                cupom += Funcoes.algRight(Funcoes.formatoReal(rcb.getValor()), 20) + "\n";
            }

            //CONSUMIDOR
            if (balcao.getConsumidor_nome().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              C O N S U M I D O R               \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algLeft("NOME:" + balcao.getConsumidor_nome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + balcao.getConsumidor_endereco() + ", " + balcao.getConsumidor_numero(), 47) + "\n";
                cupom += Funcoes.algLeft("COMPLE.:" + balcao.getConsumidor_complemento(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:" + balcao.getConsumidor_bairro(), 47) + "\n";
                cupom += Funcoes.algLeft("OBS:" + balcao.getConsumidor_obs(), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            if (obsBalcao.trim().length() > 0) {
                cupom += obsBalcao + "\n";
            }
            if (balcao.getObs().trim().length() > 0) {
                cupom += balcao.getObs() + "\n";
            }
            cupom += "------------------------------------------------";

            for (int i = 1; i <= viasOrcamento; i++) {
                print.imprimir(cupom);
                print.acionaGuilhotina();
            }
            // One drawer command after all copies.
            print.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaErro(null, true, "Não foi possível imprimir", ex, this.getClass(), "grafica80mm").setVisible(true);
        }
        return false;
    }

    /**
     * Loads the sale, its items and its payments by id, then prints the checking version only for
     * the BOBINA type with the two models handled by impressaoBema4200 and impressaoBema2500. Any
     * other configuration loads the data and returns without printing or any message. Load errors
     * propagate as exceptions, while print errors are handled inside the layout method, whose
     * boolean result is not used.
     */
    public void imprimirConferencia(int id_balcao) throws Exception {
        // Three separate BalcaoDao instances are used for the three queries; each read is
        // independent.
        Balcao_2 balcao = new BalcaoDao().getBalcao(id_balcao);
        ArrayList<BalcaoDet> lista = new BalcaoDao().getListaBalcaoDet(id_balcao);
        ArrayList<BalcaoRec> listaBalcaoRec = new BalcaoDao().getListaBalcaoRec(id_balcao);

        // conferência só é impressa nas Bematech de bobina
        if (tipo.equalsIgnoreCase("BOBINA")) {
            if (this.modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                impressaoBema4200(true, balcao, lista, listaBalcaoRec);
            } else if (this.modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                impressaoBema2500(true, balcao, lista, listaBalcaoRec);
            }
        }
    }

    /**
     * Reloads a saved sale with its items and payments by id and prints it through imprimir, as on
     * the first print. The boolean from imprimir is not used. Failures while loading are logged
     * and shown in an error window here.
     */
    public void reimpressao(int idCOdigo) {
        try {
            Balcao_2 balcao = new BalcaoDao().getBalcao(idCOdigo);
            ArrayList<BalcaoDet> balcaoDet = new BalcaoDao().getListaBalcaoDet(idCOdigo);
            ArrayList<BalcaoRec> listaBalcaoRec = new BalcaoDao().getListaBalcaoRec(idCOdigo);
            // Goes through the same tipo and modelo choice as a new sale, so a reprint honours the
            // current instance's printer settings and copy count.
            this.imprimir(balcao, balcaoDet, listaBalcaoRec);

        } catch (Exception ex) {
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não Foi Possivel Imprimir\n", ex, this.getClass(), "reimpressao").setVisible(true);
        }
    }

    /**
     * Saves the A4 report as a PDF named "<9-digit id> ATENDIMENTO DE BALCAO.pdf" in the given
     * folder. With id 42 the name starts with the id padded to 9 digits.
     * Errors are thrown to the caller.
     */
    public void exportarPDF(int id_balcao, String caminho) throws Exception {
        HashedMap parametros = new HashedMap();
        // Same report file and nearly the same parameters as impressaoA4;
        // pode_imprimir_localizacao is not put in this map.
        parametros.put("id_balcao", id_balcao);
        parametros.put("url_sub", Funcoes.getLocalRel());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("pode_imprimir_fabricante", CyroDor_2.getConfig().getBalcao_comp_imprimir_fabricante());
        parametros.put("podeRemoverCabecalho", CyroDor_2.getConfig().getBalcao_comp_remove_cabecalho());
        parametros.put("titulo", titulo);
        String url = System.getProperty("user.dir") + "/rel/BALCAO_CUPOM_A4.jasper";
        // The report is filled on a new connection from GenericDAO. A missing file or a query
        // failure is thrown to the caller, because this method has no catch.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        String nome = Funcoes.formatoCodigo9(id_balcao) + " ATENDIMENTO DE BALCAO.pdf";
        // The file goes to caminho followed by "/" and the name; an existing file of that name is
        // written over by the PDF export.
        JasperExportManager.exportReportToPdfFile(fillReport, caminho + "/" + nome);
    }

    //caso for desconto mostra valor com D:, caso for acréscimo com A:
    public String escreveLinhaDescontoAcrescimoCupom(double valorDesconto, double valorAcrescimo) {
        String f = "";
        // A positive discount wins over any surcharge. (5, 2) gives "D: " plus formatoReal(5), (0,
        // 2) gives "A: " plus formatoReal(2), and (0, 0) or negative values give an empty string,
        // which the layouts still give a blank field of its set width.
        if (valorDesconto > 0)
            f = "D: " + Funcoes.formatoReal(valorDesconto);
        else if (valorAcrescimo > 0)
            f = "A: " + Funcoes.formatoReal(valorAcrescimo);
        return f;
    }

    /**
     * Fills the client purchase-history report with the company id, date range and client name
     * passed as plain strings, and shows it centred in a viewer window. The report does its own
     * filtering with these values, so their format must match what its queries expect.
     */
    public void imprimirHistoricoCompraCliente(String idEmpresa, String dataInicial, String dataFinal, String clienteNome) throws Exception {
        try {
            HashedMap parametros = new HashedMap();
            parametros.put("sistema", CyroDor_2.getRodape());
            parametros.put("id_empresa", idEmpresa);
            parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
            parametros.put("url_logo", CyroDor_2.getLogo().getImage());
            // The subreport folder path here ends with a slash and is built directly, not
            // taken from Funcoes.getLocalRel.
            parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
            parametros.put("dt_inicial", dataInicial);
            parametros.put("dt_final", dataFinal);
            parametros.put("cliente", clienteNome);
            String url = System.getProperty("user.dir") + "/rel/BALCAO_TELA_CLIENTE_HISTORICO_COMPRA.jasper";
            // Filled on a new GenericDAO connection. A missing report file or a query error is
            // caught below.
            JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
            JasperViewer jasperViewer = new JasperViewer(fillReport, false);
            jasperViewer.setTitle("BALCAO_TELA_CLIENTE_HISTORICO_COMPRA");
            jasperViewer.setSize(1000, 340);
            // Centred on screen, instead of the fixed position used by the A4 sale preview.
            jasperViewer.setLocationRelativeTo(null);
            jasperViewer.setAlwaysOnTop(true);
            jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
            jasperViewer.setVisible(true);
        } catch (Exception ex) {
            // Errors are logged and shown in an error window and are not rethrown, so callers see
            // no exception from this method.
            Logger.getLogger(BalcaoImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro imprimir histórico de compras do cliente", ex, this.getClass(), "imprimirHistoricoCompraCliente").setVisible(true);
        }
    }
}
