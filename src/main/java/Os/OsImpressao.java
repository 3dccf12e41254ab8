/*
 * Prints a service order either as a JasperReports A4 report opened in a preview window or as a
 * plain-text ticket sent to a roll printer, choosing the path from printer settings read once in
 * the constructor. The public entry point checks the configured type and model and hands the order
 * and its two item lists to one private builder per model. Each builder assembles the whole ticket
 * in a local string from the order, database lookups and shared fields, then sends it in one call
 * followed by model-specific printer commands. The builders differ mainly in column widths, header
 * arrangement and those trailing commands. The A4 path and every builder catch all exceptions, log
 * them, show an error dialog and return false, while the delivery-receipt report lets its
 * exceptions reach the caller.
 */
package Os;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Empresa.Empresa_2;

import MiraDex.MiraDexDao;

import Fabricante.FabricanteDao;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Extends GenericDAO so the two report paths can hand this object's getConnection() to
 * JasperReports; the text-ticket paths reach the database only through the four DAO fields below.
 * An instance holds printer settings fixed at construction, so a settings change takes effect only
 * in an instance created after it.
 */
public class OsImpressao extends GenericDAO {

    /**
     * Print route read from the PDV configuration: A4 goes to the report viewer and BOBINA to a
     * text builder, both matched without regard to case; any other value makes imprimir return
     * false without printing or showing a message.
     */
    private String tipo;
    /**
     * Port name passed unchanged to each ImpressoraLC a text builder creates; the A4 and receipt
     * report paths never read it.
     */
    private String porta;
    /**
     * Model string consulted only on the BOBINA route; it must equal one of the strings tested in
     * imprimir, otherwise nothing prints and imprimir returns false with no message.
     */
    private String modelo;
    /**
     * Gates the company block (trade name, CNPJ, address, city and state, phone) at the top of
     * each text ticket; it has no effect on the two report paths.
     */
    private boolean removeCabecario;
    /**
     * Reference taken once from CyroDor_2 at construction; the builders print its fields directly
     * and pass its city and state ids to miraDexDao to get the names shown.
     */
    private Empresa_2 empresa;
    /**
     * Used only inside the company block, to turn the company's city id into a name and its state
     * id into a code.
     */
    private MiraDexDao miraDexDao;
    /**
     * Turns the order's user id into the login printed after AT:; it is queried once per text
     * ticket, whether or not the company block is on.
     */
    private UsuarioDao usuarioDao;
    /**
     * Queried only when the order's client id is not 1, to fetch the record for the client block.
     */
    private ClienteDao clienteDao;
    /**
     * Overwritten by each builder that prints a client block; the nine client lines read from it
     * right after the fetch, and nothing outside that block reads it.
     */
    private Cliente_2 cliente;
    /**
     * Queried once per product row, and only when imprimiFabricante is true, to get the
     * manufacturer name for the FAB: line.
     */
    private FabricanteDao fabricanteDao;
    /**
     * When true, each PROD row gets an extra FAB: line with its manufacturer's name; service rows
     * never get one regardless of this flag.
     */
    private boolean imprimiFabricante;

    /**
     * Fixed notice text appended as is, with no centring or width fitting, only to tickets of
     * orders whose id is 0. It ends with a signature line, its caption and blank lines, so the
     * closing rule that follows lands below the space left for signing.
     */
    private String artigo = " Aviso: A nao retirada do produto no periodo de 90 dias (3 meses) sera considerado \"APARELHO ABANDONADO\". Exonerando-nos "
            + "de qualquer responsabilidade pela guarda do mesmo, podendo inclusive ser vendido para cobrir despesas com mao-de-obra, pecas "
            + "e deposito, isto de acordo com os artigos 1275 e 1278 do CODIGO CIVIL BRASILEIRO. O aparelho so sera entregue mediante "
            + "a apresentacao deste documento. Valido apos CONTATO do ATENDENTE com o CLIENTE.\n\n"
            + "________________________________________\n"
            + "assinatura do cliente\n\n";

    /**
     * Reads every setting up front: tipo, modelo and porta from the PDV config, the header flag
     * from the general config and the company from CyroDor_2, then builds the four DAOs. Nothing
     * here is caught, so a failure in these calls escapes from the constructor itself.
     */
    public OsImpressao() {
        // These three values stay fixed for the life of the instance; imprimir reads them on every
        // call without reloading.
        tipo = CyroDor_2.getConfigPdv().getImpressora_os_tipo();
        modelo = CyroDor_2.getConfigPdv().getImpressora_os_modelo();
        porta = CyroDor_2.getConfigPdv().getImpressora_os_porta();
        // The comparison ignores case, so NAO, nao or Nao all turn the company block on and any
        // other value turns it off; a null setting throws here because equalsIgnoreCase is called
        // on it.
        removeCabecario = CyroDor_2.getConfig().getPdv_comp_remove_cabecalho().equalsIgnoreCase("NAO"); // nome invertido: true imprime os dados da empresa
        empresa = CyroDor_2.getEmpresaSistema();
        // Each OsImpressao builds its own DAO set; the builders share these four across calls
        // rather than creating new ones per ticket.
        miraDexDao = new MiraDexDao();
        usuarioDao = new UsuarioDao();
        clienteDao = new ClienteDao();
        fabricanteDao = new FabricanteDao();
    }

    /**
     * Routes by tipo first and modelo second and returns the chosen path's result. The A4 path
     * receives only the order id and ignores both lists, while each text builder receives the
     * order and both lists unchanged. There is no try block here, so a null tipo, or a null modelo
     * when tipo is BOBINA, throws NullPointerException straight to the caller instead of reaching
     * an error dialog.
     */
    public boolean imprimir(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        // Stays false when tipo is neither A4 nor BOBINA or when modelo matches no branch, so a
        // caller sees the same false for an unrecognised setting as for a failed print.
        boolean val = false;
        // An A4 tipo never looks at modelo, so the model setting can hold anything on that route.
        if (tipo.equalsIgnoreCase("A4")) {
            val = impressaoA4(os.getId());
        } else if (tipo.equalsIgnoreCase("BOBINA")) {
            // The model chain is tested top to bottom and the first match wins; each remaining
            // branch is skipped once one has run.
            if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                val = impressaoDarumaDR700(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                val = impressaoEpsonTmT20(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                val = impressaoBema4200(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                val = impressaoBema2500(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                val = impressaoElgin9(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("Control iD")) {
                val = impressaoControlId(os, listaOsProduto, listaOsServico);
            } else if (modelo.equals("80mm Grafica")) {
                val = grafica80mm(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("58mm Grafica")) {
                val = grafica58mm(os, listaOsProduto, listaOsServico);
            } // adicionar mais impressoras AQUI
            else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                val = impressaoTectoyQ4(os, listaOsProduto, listaOsServico);
            } else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                val = impressaoTancaTp650(os, listaOsProduto, listaOsServico);
            }

        }
        // Returns whatever the selected path returned, which for the A4 path means the viewer
        // opened, and for a text builder means every send and command call finished without
        // throwing.
        return val;
    }

    /**
     * Fills the compiled order report and opens it in a preview window; true means the window was
     * shown, not that paper was printed. Only the id and a database connection reach the report,
     * so whatever it shows comes through that connection, not from the lists imprimir received.
     * The same ten labels and viewer setup are repeated in reciboDeEntrega.
     */
    public boolean impressaoA4(int id_os) {
        try {
            // A Commons Collections HashedMap implements java.util.Map, the type fillReport takes;
            // each key here must match a parameter name the report declares to be used by it.
            HashedMap parametros = new HashedMap();
            // sistema carries the footer text from CyroDor_2 and url_logo the image obtained from
            // its logo object.
            parametros.put("sistema", CyroDor_2.getRodape());
            parametros.put("url_logo", CyroDor_2.getLogo().getImage());
            // url_sub receives the location returned by Funcoes.getLocalRel(), while the main
            // report file below is located separately from user.dir, so the two locations are
            // configured independently.
            parametros.put("url_sub", Funcoes.getLocalRel());
            // The int id is autoboxed to Integer when stored, so the matching report parameter
            // must accept an Integer.
            parametros.put("id_os", id_os);
            // campo_1 to campo_10 pass the ten configured object names in the same numbering;
            // reciboDeEntrega sends the identical ten keys, so renaming one needs both reports and
            // both methods changed together.
            parametros.put("campo_1", CyroDor_2.getConfig().getOs_objeto_nome1());
            parametros.put("campo_2", CyroDor_2.getConfig().getOs_objeto_nome2());
            parametros.put("campo_3", CyroDor_2.getConfig().getOs_objeto_nome3());
            parametros.put("campo_4", CyroDor_2.getConfig().getOs_objeto_nome4());
            parametros.put("campo_5", CyroDor_2.getConfig().getOs_objeto_nome5());
            parametros.put("campo_6", CyroDor_2.getConfig().getOs_objeto_nome6());
            parametros.put("campo_7", CyroDor_2.getConfig().getOs_objeto_nome7());
            parametros.put("campo_8", CyroDor_2.getConfig().getOs_objeto_nome8());
            parametros.put("campo_9", CyroDor_2.getConfig().getOs_objeto_nome9());
            // The tenth label is the last one sent; a report parameter beyond campo_10 would
            // receive no value from this method.
            parametros.put("campo_10", CyroDor_2.getConfig().getOs_objeto_nome10());

            // The path is user.dir followed by a relative path. The report must sit in a rel
            // folder under the working directory.
            String url = System.getProperty("user.dir") + "/rel/OS_COMPROVANTE.jasper";
            // Loads the compiled .jasper file from the path and runs it on this DAO's connection;
            // a missing file, a bad parameter type or an SQL error throws here and ends in the
            // catch below.
            JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
            // The false argument stops closing the viewer from exiting the whole application.
            JasperViewer jasperViewer = new JasperViewer(fillReport, false);
            // The title carries the order id, e.g. id 42 gives CODIGO: OS-42.
            jasperViewer.setTitle("CODIGO: OS-" + id_os);
            // Fixed pixel geometry: 1000 wide by 340 high placed at x 42, y 500, so the window's
            // bottom edge sits at y 840 whatever the screen size.
            jasperViewer.setSize(1000, 340);
            jasperViewer.setLocation(42, 500);
            // Keeping the window on top and excluding it from modal blocking lets the user keep
            // working in the preview even while an application dialog is open.
            jasperViewer.setAlwaysOnTop(true);
            jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
            // setVisible on a frame returns at once, so this method returns true while the viewer
            // is still open and before anything is printed from it.
            jasperViewer.setVisible(true);
            return true;
        } catch (Exception ex) {
            // Logs the stack trace at SEVERE with no message text before the dialog is shown, so
            // the log keeps the failure even if the dialog is dismissed.
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog receives the exception, this class and the label impressaoA4 so the
            // failure can be traced back to this path.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoA4").setVisible(true);
            // Returning false tells imprimir the viewer did not open; the caller gets no
            // exception.
            return false;
        }
    }

    /**
     * Builds a ticket for 48-column rolls and, after sending it, calls the cut and then the gaveta
     * command, the only builder to call a gaveta method. Every section is appended to one local
     * string and nothing is sent until the text is complete, so any exception during building
     * leaves the printer untouched. The remaining text builders share this section order: title,
     * optional company block, order line, optional client, products, services, free-text fields,
     * totals, notice, footer.
     */
    private boolean impressaoDarumaDR700(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            // Local to one call, so two calls on the same instance never mix their text.
            String cupom = "";
            // Created before any text is built; if creating it throws, the catch reports the
            // failure before any database lookup runs.
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            // Title block between two 48-dash rules; every rule and heading line in this builder
            // is exactly 48 characters plus the newline.
            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // Five company lines, each centred in 47 columns, appear only when removeCabecario is
            // true; all other sections print regardless of it.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 47) + "\n";
                // City and state come from two extra lookups and are joined with a dash, e.g. a
                // city named Campinas in state SP gives Campinas - SP before centring.
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 47) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 47) + "\n";
            }
            // This marker line prints on every ticket, with or without the company block.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 47) + "\n";
            // One line joins OS: with the formatted id, DH: with the formatted date and time and
            // AT: with the user's login, centred in 47 columns; an id of 0 still prints here
            // through formatoCodigo9.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 47) + "\n";

            // Any id other than 1, including 0 or a negative value, triggers the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                // The fetched client is stored in the shared field and read by the nine lines
                // below in the same block.
                cliente = clienteDao.getCliente(os.getId_cliente());
                // Each label literal is nine characters, e.g. CODIGO: plus two spaces, so the
                // values start in the same column; every line is passed with width 47.
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 47) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 47) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 47) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 47) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 47) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 47) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 47) + "\n";
                // The client block ends after the reference line; no other client fields are
                // printed.
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 47) + "\n";
            }
            // The product heading and column titles print even when the list holds no PROD
            // entries, leaving an empty section.
            cupom += "------------------------------------------------\n";
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            // Two title lines mirror the two lines printed per product: item, code and name first,
            // then quantity, price, discount, addition and total.
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Walks the whole list but prints only entries whose tipo equals PROD exactly, case
            // included; anything else is skipped silently, so a service placed in this list never
            // appears here.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    // The item number is stored as text and parsed; a non-numeric value throws
                    // NumberFormatException, which discards the whole ticket through the catch.
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    // Uses the barcode when its length is above zero, else the product id as text,
                    // e.g. an empty barcode with id 57 prints 57; a null barcode throws on
                    // length().
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    // First-line widths 3, 13 and 29 add up to 45, inside the 48-column rules.
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    // Second-line widths 9, 9, 8, 8 and 9 add up to 43; only the total goes
                    // through algRight, the other four through algLeft.
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    // The line total is the item's stored sub_total; it is not recomputed from
                    // quantity, price, discount and addition here.
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    // Each product yields two lines, or three when the manufacturer line is added
                    // below.
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    // Adds one FAB: line per product when the flag is set, at the cost of one
                    // manufacturer lookup for each such row.
                    if (imprimiFabricante) {
                        // The manufacturer line is passed width 47 like the client lines.
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Same filtering for services, keeping only entries whose tipo equals SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                // Skipped entries produce no output and no error, so a mistyped tipo silently
                // drops a service from the ticket.
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    // Services print their id in the code column; no barcode is consulted for
                    // them.
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    // Service rows reuse the product widths, so both sections line up under the
                    // same two title lines.
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Each free-text section prints only when its text is non-blank after trimming, but
            // the text itself is printed untrimmed and unwrapped; a null value throws on trim()
            // and fails the print.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                // The defect text is followed by one newline; any line breaks inside it pass
                // through as they are.
                cupom += os.getDefeito() + "\n";
            }

            // Diagnosis follows the defect section and uses the same non-blank rule.
            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            // Observation is the last free-text section and uses the same non-blank rule.
            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              O B S E R V A C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }
            // Totals print only when total_geral is above zero, so a zero or negative total drops
            // the whole block, even when discounts or additions are nonzero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";

                // Each totals line is an 18-column label plus a 23-column value, 41 columns in
                // all.
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                // Discounts and additions each combine the product and service figures before
                // formatting, e.g. 5.00 on products and 2.50 on services print as one 7.50.
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                // SUBTOTAL shows total_geral as stored on the order; it is not derived from the
                // four lines above it.
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // An order with any nonzero id, negative ones included, omits the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                // Appended after the totals, so the notice and signature line come right before
                // the footer.
                cupom += artigo; // define na variavel
            }

            // Footer with the site and version from CyroDor_2, centred in 47 columns and ending
            // with a newline.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // The whole text goes out in a single call; if a later command throws, the text has
            // already been sent but the method still reports false.
            print.imprimir(cupom);
            // The cut call comes after the text and before the gaveta call; reordering them
            // changes when the paper is cut relative to the gaveta command.
            print.acionaGuilhotina();
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            // Logged at SEVERE with no message text before the dialog is shown.
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog labels this failure darumaDR700, the name a maintainer will see when the
            // error is shown.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "darumaDR700").setVisible(true);
            // False here also covers failures after the text was sent, as noted above.
            return false;
        }

    }

    /**
     * Same sections as the first builder on 48-dash rules, but the company block and marker line
     * are centred in 48 columns; the ticket is sent with imprimir and closed with the standard cut
     * call, with no gaveta call.
     */
    private boolean impressaoEpsonTmT20(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            if (removeCabecario) {
                // Only the lines marked 48 use that width; the order line and client lines below
                // keep width 47.
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";//48
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n"; //48
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n"; //48
            }
            // The marker line is centred in 48 here, one column wider than in the first builder.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n"; //48

            // The order line stays centred in 47 while the lines just above use 48.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 47) + "\n";

            // Same client rule as the other builders: only id 1 skips the fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente

                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                // Overwrites the shared field, so after this call it holds this order's client.
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            // Product heading and titles are the same 48-character lines as the first builder.
            cupom += "------------------------------------------------\n";
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Rows keep the first builder's widths: 45 columns on the first line and 43 on the
            // second.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    // Same barcode-or-id choice as the other builders.
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    // The manufacturer line depends on the same flag and appears only under
                    // products.
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly, as elsewhere.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }

            // Free-text sections follow the same non-blank rule as the first builder.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            // Observation prints only when non-blank; the heading text is a fixed literal.
            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                O B S E R V C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }

            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";

                // com SUBTOTAIS
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                // Same 18 plus 23 column split as the first builder, 41 columns per totals line.
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes before the footer.
            cupom += "------------------------------------------------\n";
            // Footer centred in 47, like the first builder.
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // Sent with imprimir, the same call as the first builder.
            print.imprimir(cupom);
            // Only the standard cut call follows, so this model gets no gaveta command.
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog label names this builder's method.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoEpsonTmT20").setVisible(true);
            return false;
        }
    }

    /**
     * Widest layout: 50-dash rules, 50-column centring for the title area, a 31-column name field
     * and 9-column discount and addition fields. The text goes through imprimirBema25004200
     * instead of imprimir, followed by the standard cut call.
     */
    private boolean impressaoBema4200(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            // Every rule and heading in this builder is 50 characters, two more than in the
            // 48-column builders.
            cupom += "--------------------------------------------------\n";
            cupom += "         O R D E M   D E   S E R V I C O S        \n";
            cupom += "--------------------------------------------------\n";
            // The company block here is centred in 50 columns.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 50) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
            }
            // The marker line is also centred in 50.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 50) + "\n";
            // The order line alone is centred in 47 despite the 50-column rules.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 47) + "\n";

            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "--------------------------------------------------\n";
                cupom += "                   C L I E N T E                  \n";
                cupom += "--------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
                // Client lines are passed width 49 here.
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 49) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 49) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 49) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 49) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 49) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 49) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 49) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 49) + "\n";
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 49) + "\n";
            }
            // Product heading on 50-character lines to match the wider rules.
            cupom += "--------------------------------------------------\n";
            cupom += "                 P R O D U T O S                  \n";
            cupom += "--------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                       \n";
            // Column titles are spaced for the wider fields: the ACRE and TOTAL titles shift two
            // columns right compared with the 48-column builders.
            cupom += "QTDE      PRECO     DESC      ACRE           TOTAL\n";
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    // The item field keeps width 3 as in the other builders.
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    // The name field is 31 wide, so the first product line takes 3 + 13 + 31 = 47
                    // columns.
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 31);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    // Discount and addition widen to 9, so the second line takes 9 + 9 + 9 + 9 + 9
                    // = 45 columns.
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 9);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 9);
                    // The total stays 9 wide and is the only field passed to algRight.
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        // The manufacturer line is passed width 49, matching the client lines of
                        // this builder.
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 49) + "\n";
                    }
                }
            }
            cupom += "--------------------------------------------------\n";
            cupom += "                 S E R V I C O S                  \n";
            cupom += "--------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                       \n";
            cupom += "QTDE      PRECO     DESC      ACRE           TOTAL\n";
            // Service rows use the same wider widths as products here.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    // Service names also get 31 columns.
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 31);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 9);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 9);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }

            // Free-text sections use 50-character rules and headings but print their text as is.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "                  D E F E I T O                   \n";
                cupom += "--------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "              D I A G N O S T I C O               \n";
                cupom += "--------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "               O B S E R V A C A O                \n";
                cupom += "--------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }

            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "--------------------------------------------------\n";
                cupom += "                   T O T A I S                    \n";
                cupom += "--------------------------------------------------\n";

                // com SUBTOTAIS
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 19) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                // Labels get 19 columns here instead of 18, so each totals line is 42 wide.
                cupom += Funcoes.algRight("TOTAL SERVICOS", 19) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 19) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 19) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 19) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "--------------------------------------------------\n";
                cupom += "                 A R T I G O 1275                 \n";
                cupom += "--------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 50 dashes.
            cupom += "--------------------------------------------------\n";
            // The footer is centred in 50, the rule width of this builder.
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50) + "\n";

            // Sends through the same alternate call as the next builder but then uses the standard
            // cut call, not that builder's own cut method.
            print.imprimirBema25004200(cupom);
            // The standard cut call is issued after the text is sent.
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog label names this builder's method.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoBema4200").setVisible(true);
            return false;
        }
    }

    /**
     * 48-column layout like the first builder, but the company block, marker and order line are
     * centred in 48. It sends through imprimirBema25004200 and closes with
     * acionaGuilhotinaBema2500, a pairing no other builder uses.
     */
    private boolean impressaoBema2500(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            // Rules and headings are 48 characters, as in the first builder.
            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // The company lines are centred in 48 columns.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // The order line is centred in 48 here, unlike the 47 of the first two builders.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 48) + "\n";

            // Only id 1 skips the client block.
            if (os.getId_cliente() != 1) { // 1 = sem cliente

                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                // The client fetch overwrites the shared field, as in the other builders.
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 48-column widths: 45 and 43 columns per line.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                O B S E R V C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }
            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";

                // Labels get 18 columns and values 23, 41 columns per line.
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes before the footer.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // The alternate send call is shared with the 50-column builder above.
            print.imprimirBema25004200(cupom);
            // This builder's own cut method replaces the standard one used by that builder.
            print.acionaGuilhotinaBema2500();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog label names this builder's method.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoBema2500").setVisible(true);
            return false;
        }
    }

    /**
     * 48-column layout with the same sections as the previous builder, sent through imprimir and
     * closed with acionaGuilhotinaElgin, the only builder calling that cut method.
     */
    private boolean impressaoElgin9(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // The company block is centred in 48 columns.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // The order line is centred in 48.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 48) + "\n";

            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente

                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 45 and 43 column widths.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              O B S E R V A C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }
            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";

                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // The text goes out through imprimir in one call.
            print.imprimir(cupom);
            // This cut method is called only by this builder.
            print.acionaGuilhotinaElgin();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog label names this builder's method.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoElgin9").setVisible(true);
            return false;
        }
    }

    /**
     * Same layout as the previous builder, 48-column rules with 48-column centring up to the order
     * line. It ends with acionaGuilhotinaControlID, and its footer line carries no trailing
     * newline.
     */
    private boolean impressaoControlId(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // The company block is centred in 48 columns.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // The order line is centred in 48.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 48) + "\n";

            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 45 and 43 column widths.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "              O B S E R V A C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }
            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";

                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes before the footer.
            cupom += "------------------------------------------------\n";
            // No newline is appended after the footer here, so the text sent ends directly after
            // the site and version.
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47);

            // One send call with the completed text.
            print.imprimir(cupom);
            // This cut method is called only by this builder.
            print.acionaGuilhotinaControlID();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog label names this builder's method.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoControlId").setVisible(true);
            return false;
        }
    }

    /**
     * Builder for the 80mm graphic model string: 48-column rules, 48-column centring up to the
     * order line, the usual sections, then imprimir and the standard cut call.
     */
    private boolean grafica80mm(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            // Rules and headings are 48 characters.
            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // The company block is centred in 48.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // The order line is centred in 48.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora())
                    + " AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 48) + "\n";

            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente

                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 45 and 43 column widths.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }

            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                O B S E R V C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }

            // Totals appear only when total_geral is above zero, on 41-column lines.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // One send call with the completed text.
            print.imprimir(cupom);
            // Standard cut call, as in the general-purpose 48-column builders.
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoEpsonTmT20").setVisible(true);
            return false;
        }
    }

    /**
     * Narrowest layout: 32-dash rules and 32-column centring, 31-column client lines, and three
     * lines per item instead of two. The company address is split so the neighbourhood gets its
     * own line, and date, order and user each get their own centred line, since the single order
     * line of the wider builders would not fit in 32 columns.
     */
    private boolean grafica58mm(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo

            // Every rule and heading here is 32 characters.
            cupom += "--------------------------------\n";
            // The title is shortened to fit in 32 columns.
            cupom += "    O R D E M   D E   S E R V   \n";
            cupom += "--------------------------------\n";
            // Six company lines instead of five, because of the split address.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 32) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 32) + "\n";
                // Street and number only; the neighbourhood moves to the next line.
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero(), 32) + "\n";
                // The neighbourhood is centred on a line of its own.
                cupom += Funcoes.centralizarTexto(empresa.getBairro(), 32) + "\n";
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 32) + "\n";
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 32) + "\n";
            }
            // The marker line is centred in 32.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 32) + "\n";
            // Date and time come first here, ahead of the order code.
            cupom += Funcoes.centralizarTexto("DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora()), 32) + "\n";
            // The order code gets its own centred line.
            cupom += Funcoes.centralizarTexto("OS:" + Funcoes.formatoCodigo9(os.getId()), 32) + "\n";
            // The user login also gets its own centred line.
            cupom += Funcoes.centralizarTexto("AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 32) + "\n";

            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "--------------------------------\n";
                cupom += "          C L I E N T E         \n";
                cupom += "--------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
                // Client lines are passed width 31, one less than the rule width; labels stay nine
                // characters, leaving 22 columns for each value.
                cupom += Funcoes.algLeft("CODIGO:  " + Funcoes.formatoCodigo6(cliente.getId()), 31) + "\n";
                cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 31) + "\n";
                cupom += Funcoes.algLeft("CLIENTE: " + cliente.getNome(), 31) + "\n";
                cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 31) + "\n";
                cupom += Funcoes.algLeft("BAIRRO:  " + cliente.getBairro(), 31) + "\n";
                cupom += Funcoes.algLeft("NUMERO:  " + cliente.getNumero(), 31) + "\n";
                cupom += Funcoes.algLeft("CEP:     " + cliente.getCep(), 31) + "\n";
                cupom += Funcoes.algLeft("TELEFONE:" + cliente.getTelefone(), 31) + "\n";
                cupom += Funcoes.algLeft("REF:     " + cliente.getReferencia(), 31) + "\n";
            }
            // Product heading on 32-character lines.
            cupom += "--------------------------------\n";
            cupom += "         P R O D U T O S        \n";
            cupom += "--------------------------------\n";
            // Three title lines match the three lines printed per item.
            cupom += "ITEM CODIGO        DESCRICAO    \n";
            cupom += "QTDE     PRECO                  \n";
            cupom += "DESC      ACRE             TOTAL\n";
            // Products are filtered on PROD exactly, as in the wider builders.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    // The item field is 4 wide here, one more than elsewhere.
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 4);
                    // First line: 4 + 13 + 12 = 29 columns, inside the 32-column rules.
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    // The name gets only 12 columns because the 13-column code keeps its full
                    // width.
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 12);
                    // Second line: quantity 8 plus price 8 = 16 columns.
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 8);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 8);
                    // Third line: discount 9, addition 9 and total 11, adding up to 29 columns.
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 9);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 9);
                    // The total is the only field passed to algRight, in its 11-column slot.
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 11);
                    // First of three lines per product: item, code, name.
                    cupom += (item + codigo + produto + "\n");
                    // Second line: quantity and price only.
                    cupom += (qtd + preco + "\n");
                    // Third line: discount, addition and total.
                    cupom += (desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            // Service heading on 32-character lines.
            cupom += "--------------------------------\n";
            cupom += "         S E R V I C O S        \n";
            cupom += "--------------------------------\n";
            // The service title line places DESCRICAO earlier, matching the narrower code column
            // services use.
            cupom += "ITEM CODIGO DESCRICAO           \n";
            cupom += "QTDE     PRECO                  \n";
            cupom += "DESC      ACRE             TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 4);
                    // Services give the code 6 columns against 13 for products, so the first line
                    // is 4 + 6 + 19 = 29 and the name keeps 19 characters instead of 12.
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 6);
                    // The name field widens to 19 here.
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 19);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 8);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 8);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 9);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 9);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 11);
                    // Services also print on three lines, the same as products.
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + "\n");
                    cupom += (desc + acre + total + "\n");
                }
            }
            // Free-text sections use 32-character rules but print their text untrimmed and
            // unwrapped.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "--------------------------------\n";
                cupom += "          D E F E I T O         \n";
                cupom += "--------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "--------------------------------\n";
                cupom += "      D I A G N O S T I C O     \n";
                cupom += "--------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "--------------------------------\n";
                cupom += "        O B S E R V C A O       \n";
                cupom += "--------------------------------\n";
                cupom += os.getObs() + "\n";
            }
            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "--------------------------------\n";
                cupom += "           T O T A I S          \n";
                cupom += "--------------------------------\n";

                // Each totals line is a 14-column label plus a 16-column value, 30 in all; each
                // label literal is already 14 characters.
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 14) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 16) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 14) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 16) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 14) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 16) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 14) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 16) + "\n";
                // SUBTOTAL shows total_geral as stored, as in every builder.
                cupom += Funcoes.algRight("SUBTOTAL      ", 14) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 16) + "\n";

            }
            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "--------------------------------\n";
                cupom += "        A R T I G O 1275        \n";
                cupom += "--------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 32 dashes.
            cupom += "--------------------------------\n";
            // The footer is centred in 32 columns.
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 32) + "\n";

            // One send call with the completed text.
            print.imprimir(cupom);
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoEpsonTmT20").setVisible(true);
            return false;
        }
    }

    /**
     * 48-column layout whose order header is split into three left-aligned lines, passed widths
     * 12, 22 and 11, instead of one centred line; the rest follows the 48-column builders and ends
     * with imprimir and the standard cut call.
     */
    private boolean impressaoTectoyQ4(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            // Created before building, as in the other builders.
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo
            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            // The company block is centred in 48.
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";//48
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n"; // 48
            }
            // The marker line is centred in 48.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // OS: and the formatted id, passed width 12.
            cupom += Funcoes.algLeft("OS:" + Funcoes.formatoCodigo9(os.getId()), 12) + "\n";
            // DH: and the formatted date and time, passed width 22.
            cupom += Funcoes.algLeft("DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora()), 22) + "\n";
            // AT: and the login, passed width 11.
            cupom += Funcoes.algLeft("AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 11) + "\n";
            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 45 and 43 column widths.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                O B S E R V C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }

            // Totals appear only when total_geral is above zero, on 41-column lines.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // One send call with the completed text.
            print.imprimir(cupom);
            // Standard cut call after the text.
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoTectoyQ4").setVisible(true);
            return false;
        }
    }

    /**
     * Builds the same text as the previous builder line for line, with the same three-line order
     * header, send call and cut call; only the label passed to the error dialog differs.
     */
    private boolean impressaoTancaTp650(Os_2 os, ArrayList<OsDet> listaOsProduto, ArrayList<OsDet> listaOsServico) {
        try {
            String cupom = "";
            // Created before building, as in the other builders.
            ImpressoraLC print = new ImpressoraLC(porta); // aqui não importa o modelo
            cupom += "------------------------------------------------\n";
            cupom += "       O R D E M   D E   S E R V I C O S        \n";
            cupom += "------------------------------------------------\n";
            if (removeCabecario) {
                cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";//48
                cupom += Funcoes.centralizarTexto(miraDexDao.getCidade(empresa.getId_cidades()).getNome() + " - " + miraDexDao.getEstado(empresa.getId_estados()).getUf(), 48) + "\n"; // 48
                cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n"; // 48
            }
            // The marker line is centred in 48.
            cupom += Funcoes.centralizarTexto("*** SEM VALOR FISCAL ***", 48) + "\n";
            // The order header is split the same way as in the previous builder, with widths 12,
            // 22 and 11.
            cupom += Funcoes.algLeft("OS:" + Funcoes.formatoCodigo9(os.getId()), 12) + "\n";
            cupom += Funcoes.algLeft("DH:" + Funcoes.formataDataHoraBrasil(os.getData_hora()), 22) + "\n";
            // The login line is passed width 11, like the previous builder.
            cupom += Funcoes.algLeft("AT:" + usuarioDao.getUsuario(os.getId_usuario()).getLogin(), 11) + "\n";
            // Only id 1 skips the client fetch.
            if (os.getId_cliente() != 1) { // 1 = sem cliente
                cupom += "------------------------------------------------\n";
                cupom += "                  C L I E N T E                 \n";
                cupom += "------------------------------------------------\n";
                cliente = clienteDao.getCliente(os.getId_cliente());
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
            cupom += "                P R O D U T O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Product rows use the 45 and 43 column widths.
            for (OsDet osDetProd : listaOsProduto) {
                if (osDetProd.getTipo().equals("PROD")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetProd.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetProd.getProduto().getCodigo_barras().length() == 0 ? osDetProd.getProduto().getId() + "" : osDetProd.getProduto().getCodigo_barras(), 13);
                    String produto = Funcoes.algLeft(osDetProd.getProduto().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetProd.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetProd.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetProd.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                    if (imprimiFabricante) {
                        cupom += Funcoes.algLeft("FAB:" + fabricanteDao.getFabricante(osDetProd.getProduto().getId_fabricante()).getNome(), 47) + "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "                S E R V I C O S                 \n";
            cupom += "------------------------------------------------\n";
            cupom += "ITEM CODIGO       DESCRICAO                     \n";
            cupom += "QTDE      PRECO     DESC     ACRE          TOTAL\n";
            // Services are filtered on SERV exactly.
            for (OsDet osDetServ : listaOsServico) {
                if (osDetServ.getTipo().equals("SERV")) {
                    String item = Funcoes.algLeft(Funcoes.formatoCodigo3(Integer.parseInt(osDetServ.getItem())), 3);
                    String codigo = Funcoes.algLeft(osDetServ.getServico().getId() + "", 13);
                    String produto = Funcoes.algLeft(osDetServ.getServico().getNome(), 29);
                    String qtd = Funcoes.algLeft(Funcoes.formatoQuantidade3(osDetServ.getQuantidade()), 9);
                    String preco = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getPreco()), 9);
                    String desc = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getDesc_valor()), 8);
                    String acre = Funcoes.algLeft(Funcoes.formatoReal(osDetServ.getAcre_valor()), 8);
                    String total = Funcoes.algRight(Funcoes.formatoReal(osDetServ.getSub_total()), 9);
                    cupom += (item + codigo + produto + "\n");
                    cupom += (qtd + preco + desc + acre + total + "\n");
                }
            }
            // Free-text sections follow the same non-blank rule.
            if (os.getDefeito().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                 D E F E I T O                  \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDefeito() + "\n";
            }

            if (os.getDiagnostico().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "             D I A G N O S T I C O              \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getDiagnostico() + "\n";
            }

            if (os.getObs().trim().length() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                O B S E R V C A O               \n";
                cupom += "------------------------------------------------\n";
                cupom += os.getObs() + "\n";
            }

            // Totals appear only when total_geral is above zero.
            if (os.getTotal_geral() > 0) {
                cupom += "------------------------------------------------\n";
                cupom += "                  T O T A I S                   \n";
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.algRight("TOTAL PRODUTOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_prod()), 23) + "\n";
                cupom += Funcoes.algRight("TOTAL SERVICOS", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_serv()), 23) + "\n";
                cupom += Funcoes.algRight("DESCONTOS     ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getDesc_prod() + os.getDesc_serv()), 23) + "\n";
                cupom += Funcoes.algRight("ACRESCIMOS    ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getAcre_prod() + os.getAcre_serv()), 23) + "\n";
                cupom += Funcoes.algRight("SUBTOTAL      ", 18) + Funcoes.algRight(Funcoes.formatoReal(os.getTotal_geral()), 23) + "\n";
            }

            // Only orders with id 0 receive the notice.
            if (os.getId() == 0) { // ARTIGO 1275 somente enquanto a OS nao tem codigo
                cupom += "------------------------------------------------\n";
                cupom += "                A R T I G O 1275                \n";
                cupom += "------------------------------------------------\n";
                cupom += artigo; // define na variavel
            }

            // Closing rule of 48 dashes.
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 47) + "\n";

            // One send call with the completed text.
            print.imprimir(cupom);
            print.acionaGuilhotina();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(OsImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // This label is the one difference from the previous builder's output path.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "impressaoTancaTp650").setVisible(true);
            return false;
        }
    }

    // COLOCAR MAIS MODELOS AQUI
    public void reciboDeEntrega(int id_os) throws Exception {
        // Fills the delivery-receipt report with the same parameters as the A4 order report and
        // opens it in an identically placed viewer. Unlike that method it catches nothing, so a
        // missing file, a parameter mismatch or a database error reaches the caller, which must
        // handle it; no dialog is shown and nothing is logged here.
        HashedMap parametros = new HashedMap();
        // The footer, logo and location parameters match those of the A4 path.
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", Funcoes.getLocalRel());
        // Only the id and the connection reach the report, so the receipt shows whatever the
        // report reads through them.
        parametros.put("id_os", id_os);
        // The same ten labels as the A4 path, in the same numbering.
        parametros.put("campo_1", CyroDor_2.getConfig().getOs_objeto_nome1());
        parametros.put("campo_2", CyroDor_2.getConfig().getOs_objeto_nome2());
        parametros.put("campo_3", CyroDor_2.getConfig().getOs_objeto_nome3());
        parametros.put("campo_4", CyroDor_2.getConfig().getOs_objeto_nome4());
        parametros.put("campo_5", CyroDor_2.getConfig().getOs_objeto_nome5());
        parametros.put("campo_6", CyroDor_2.getConfig().getOs_objeto_nome6());
        parametros.put("campo_7", CyroDor_2.getConfig().getOs_objeto_nome7());
        parametros.put("campo_8", CyroDor_2.getConfig().getOs_objeto_nome8());
        parametros.put("campo_9", CyroDor_2.getConfig().getOs_objeto_nome9());
        // campo_10 is the last label sent, as in the A4 path.
        parametros.put("campo_10", CyroDor_2.getConfig().getOs_objeto_nome10());
        // Same location rule as the A4 report: a rel folder under user.dir.
        String url = System.getProperty("user.dir") + "/rel/OS_RECIBO.jasper";
        // Runs on this DAO's connection, the same GenericDAO connection the A4 path uses.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, this.getConnection());
        // The false argument stops closing the viewer from exiting the application.
        JasperViewer jasperViewer = new JasperViewer(fillReport, false);
        // Shares the A4 title format, e.g. id 42 gives CODIGO: OS-42, so a receipt and an order
        // preview carry identical titles.
        jasperViewer.setTitle("CODIGO: OS-" + id_os);
        // Same 1000 by 340 window at x 42, y 500 as the A4 viewer, so the two previews open in the
        // same place.
        jasperViewer.setSize(1000, 340);
        jasperViewer.setLocation(42, 500);
        // On top and excluded from modal blocking, like the A4 viewer.
        jasperViewer.setAlwaysOnTop(true);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
        // Returns right after the window is shown; there is no success flag, so a normal return is
        // the only sign that the viewer opened.
        jasperViewer.setVisible(true);
    }
}
