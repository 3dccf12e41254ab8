/*
 * Builds the documents for receivable titles. The first group are JasperReports listings,
 * receipts, promissory notes and duplicates, filled from compiled templates under the rel folder
 * of the working directory. The second group are plain-text payment receipts, reversal slips and
 * statements sent straight to a receipt-roll or dot-matrix printer. Report methods put Receber_2
 * values and CyroDor_2 settings into a parameter map, fill the template over a new GenericDAO
 * connection, and then open a maximized JasperViewer, print, or merge the pages of several fills.
 * Printer methods compose text with the Funcoes padding helpers and send it through a driver on
 * the configured port. reciboPagamento, estorno and extrato pick the layout and the cut and drawer
 * commands from the type and model read from the PDV configuration when the object is created.
 */
package Receber;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Empresa.Empresa_2;

import MiraDex.MiraDexDao;

import Impressora.ImpressoraCupom;
import Impressora.ImpressoraLC;
import Impressora.ImpressoraMatricial;

import Pagamento.PagamentoDao;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Util.Extenso;
import Util.Funcoes;

import Venda.VendaDao;
import Venda.Venda_2;

import java.awt.Dialog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

/**
 * CENTRALIIZA AS INFORMAÇÕES QUE SERAM EXIBIDAS EM RELATÓRIOS E RECBOS
 * RECIBOS,PAGAMENTO E ESTORNO SERÃO GERADOS A PARTIN DE DESTE ARQUIVO
 */
public class ReceberImpressao {
    
    /**
     * Sub-report directory handed to the Jasper templates as "url_sub". It is built from the
     * working directory, so the templates are found only when the program is started from its
     * install folder.
     */
    private String url_sub = System.getProperty("user.dir")+ "/rel/";
    /**
     * Lookup object kept for the life of the instance. Only extrato uses it, to resolve the
     * client's city. The other methods that need city or state names create a new MiraDexDao for
     * each lookup.
     */
    private MiraDexDao miraDexDao = new MiraDexDao();
    /**
     * Shared converter from a BigDecimal amount to its text in words. The batch receipts, notes
     * and grouped receipts use it. receberRecibo creates its own Extenso for each title instead.
     */
    private Extenso extenso = new Extenso();
    /**
     * Type, port and model are copied from the PDV configuration once, when the object is
     * constructed. A configuration change made afterwards is seen only by a new ReceberImpressao.
     * The type chooses between the A4 and BOBINA routes and the model chooses the layout within a
     * route. The port is handed to every printer driver created in this class.
     */
    private String tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
    private String porta = CyroDor_2.getConfigPdv().getImpressora_porta();
    private String modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
    /**
     * Fills the synthetic receivables listing with the caller's filter SQL and hands the result to
     * Funcoes.abreRelatorio. The SQL is passed to the template as a parameter, not run here. A
     * null sql throws NullPointerException at the isEmpty test, after the sql entry has already
     * been put into the map.
     */
    public void receberRecebidoSintetica(String sql) throws Exception{
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("sql",sql);
        // An empty filter sends the clause text limit 0,30 as limite. Any non-empty filter sends
        // an empty string, so the limit text reaches the template only for an unfiltered listing.
        parametros.put("limite",sql.isEmpty()?"limit 0,30":"");
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = System.getProperty("user.dir")+ "/rel/RECEBER_LISTAGEM_SINTETICO.jasper";
        // The template's query runs over a new connection from GenericDAO. A missing template file
        // or an SQL error reaches the caller as an exception, because the method declares throws
        // Exception and does not catch anything.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"RECEBER_LISTAGEM_SINTETICO");        
    }
    //VISUALIZAR COM UMA IMPRESSÃO COM DETALHE DE PAGAMENTOS
    public void receberVisualisar(int id_saida,String tipo)throws Exception{        
        // Shows one sale with its payment detail in a maximized viewer. The tipo parameter shadows
        // the printer-type field of the same name. So PagamentoDao receives the caller's value,
        // not the configured printer type.
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        // id_saida reaches the template as a String built by concatenating with an empty string,
        // not as an int. url_sub is passed so the main template can locate its sub-reports in the
        // same rel folder.
        parametros.put("id_saida", ""+id_saida);        
        parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());
        // The result object of getPagamentos is placed in the map itself. The template therefore
        // gets the payment data as a parameter value, alongside whatever its own query reads
        // through the connection.
        parametros.put("pagamentos",new PagamentoDao().getPagamentos(id_saida, tipo));
        String url = System.getProperty("user.dir")+ "/rel/SAIDA_VISUALIZAR_RECEBER.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());        
        // The false flag keeps the JVM running when the viewer window is closed.
        // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog of the
        // program is open, so it can be read next to the screen that opened it. Every other viewer
        // in this class is set up the same way.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("SAIDA_VISUALIZAR_RECEBER");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);        
    }
    /**
     * Builds the same sale view as receberVisualisar for several titles and joins them into one
     * viewer. Each title's documento must hold a numeric sale id, since it is parsed with
     * Integer.parseInt. A non-numeric value throws NumberFormatException, and nothing is shown,
     * not even the fills already made.
     */
    public void receberVisualisarLista(ArrayList<Receber_2> lista) throws Exception{
        JasperPrint mergedPrint = null;
        VendaDao vendaDao = new VendaDao();
        for (Receber_2 receber : lista) {  
            // The sale is loaded to get its id and status. The status then goes into the second
            // argument of getPagamentos, the slot that receberVisualisar fills from its own tipo
            // parameter.
            Venda_2 vn = vendaDao.getVenda(Integer.parseInt(receber.getDocumento()));
            HashMap parametros = new HashMap();
            parametros.put("sistema", CyroDor_2.getRodape());
            parametros.put("url_logo", CyroDor_2.getLogo().getImage());
            parametros.put("url_sub", url_sub);
            parametros.put("id_saida", ""+vn.getId());        
            parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());
            parametros.put("pagamentos",new PagamentoDao().getPagamentos(vn.getId(), vn.getStatus()));
            String url = System.getProperty("user.dir")+ "/rel/SAIDA_VISUALIZAR_RECEBER.jasper";
            // Each title causes a separate fill over a new connection, so time grows with the list
            // size. A title that appears twice in the list is filled and shown twice.
            JasperPrint jp = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
            // The first fill becomes the base document and later fills contribute only their
            // pages. Page format and report properties of the merged view therefore come from the
            // first sale. For example, three titles of one page each give a three-page viewer: the
            // base page plus two appended pages, in list order.
            if (mergedPrint == null) {
                mergedPrint = jp;
            } else {
                 for (JRPrintPage page : jp.getPages()) {
                        mergedPrint.addPage(page);
                 }        
            }            
        }
        // An empty list leaves mergedPrint null. In that case no viewer is opened and the method
        // returns without any message.
        if (mergedPrint != null) {
            JasperViewer ver = new JasperViewer(mergedPrint, false);
            ver.setTitle("SAIDA_VISUALIZAR_RECEBER");
            ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
            ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            ver.setVisible(true); 
        }
    }
    /**
     * Fills one receipt template for a batch of titles. The amounts in words go in as a list and
     * the title ids as a quoted list. An empty list leaves id empty, and id.substring(1, 0) then
     * throws StringIndexOutOfBoundsException before any report is filled.
     */
    public void receberRecibo2(ArrayList<Receber_2> lista,String referencias) throws Exception{
        List<String> g = new ArrayList<>();
        String id = "";
        for (Receber_2 f : lista) {
            // Titles with status CR use the received amount and all other statuses use the
            // corrected amount. new BigDecimal(double) keeps the exact binary value of the double.
            // For example, 10.1 reaches Extenso as
            // 10.0999999999999996447286321199499070644378662109375, so the words depend on how
            // Extenso treats the extra digits.
            g.add(extenso.write(new BigDecimal(f.getStatus().equals("CR")?f.getValor_rec():f.getCorrigido())));   
            // Each id is appended as a comma plus the quoted id. Ids 5 and 9 give ,'5','9', and
            // the substring below drops the leading comma to leave '5','9'.
            id += ",'"+ f.getId()+"'";
        }
        HashMap parametros = new HashMap();
        // The referencias text is passed unchanged as texto. The word list keeps the order of the
        // titles in the argument list, one entry per title.
        parametros.put("texto", referencias);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("lista", g);
        parametros.put("id_receber", id.substring(1,id.length()));
        String url = System.getProperty("user.dir")+ "/rel/C_RECEBER_RECIBO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("C_RECEBER_RECIBO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);         
    }
    /**
     * Sums a group of titles into one receipt and either previews it or prints it. Open titles
     * (status CA) contribute their computed interest, fine and corrected amount. Any other status
     * contributes the values recorded at receipt. The original value, the discount and valorRec
     * are summed the same way for every status.
     */
    public void receberReciboAgrupado(ArrayList<Receber_2> lista,String obs,boolean isPreVisualizar) throws Exception{
        String id = "";
        double subtotal = 0,juros = 0,multa=0,desconto=0,total=0,valorRec=0;
        for(Receber_2 f : lista){
            id += ",'"+ f.getId()+"'";
            total+=f.getValor_original();
            juros+=f.getStatus().equals("CA")?f.getJuros():f.getJuros_rec();
            multa+=f.getStatus().equals("CA")?f.getMulta():f.getMulta_rec();
            desconto+=f.getValor_desconto();
            // Example: an open title with corrigido 105.00 and a received title with valor_rec
            // 60.00 give subtotal 165.00. If the open title's valor_rec is 0, valorRec is 60.00,
            // so subtotal and valor_rec differ whenever open titles are in the group.
            subtotal+=f.getStatus().equals("CA")?f.getCorrigido():f.getValor_rec();
            valorRec+=f.getValor_rec();  
        }
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_receber", id.substring(1,id.length()));
        // The amount in words is built from subtotal, not from total or valorRec, so it matches
        // the subtotal figure on the receipt.
        parametros.put("extenso", extenso.write(new BigDecimal(subtotal)));
        parametros.put("obs", obs);        
        // The six totals are passed as boxed doubles, not as formatted text. receberRecibo, by
        // contrast, formats its amounts with Funcoes.formatoReal before they reach its template.
        parametros.put("total", total);
        parametros.put("juros", juros);
        parametros.put("multa", multa);
        parametros.put("desconto", desconto);
        parametros.put("valor_rec", valorRec);
        parametros.put("subtotal", subtotal);
        String url = System.getProperty("user.dir")+ "/rel/C_RECEBER_RECIBO_AGRUPADO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // When isPreVisualizar is true the viewer opens. When it is false, printReport is called
        // with the print dialog enabled, so the user still picks the printer or cancels, and
        // nothing is shown on screen.
        if(isPreVisualizar){
            JasperViewer ver = new JasperViewer(fillReport, false);
            ver.setTitle("C_RECEBER_RECIBO_AGRUPADO");
            ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
            ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            ver.setVisible(true); 
        }else{
            JasperPrintManager.printReport(fillReport,true);//PERGUNTAR SE IRA IMPRIMIR
        }
    }
    //IMPRIMIR INDIVIDUALMENTE
    public void receberRecibo(ArrayList<Receber_2> lista,String referencias) throws Exception{
         //UNIFICANDO AS IMPRESSOES
         JasperPrint output = null;
         // Fills one receipt per title, each with its own text, amounts and document code, and
         // then joins the fills into one viewer. All amounts go to the template as text produced
         // by Funcoes.formatoReal.
         ArrayList<JasperPrint> listajasper = new ArrayList<JasperPrint>();
         for (Receber_2 receber : lista) {
             // Each title gets a new Extenso, and the words are built from valor_rec.
             String write = new Extenso().write(new BigDecimal(receber.getValor_rec()));
             // The client's name and CPF/CNPJ come from the Cliente_2 carried by the title. Each
             // title must therefore arrive with its client loaded, since a null client throws
             // NullPointerException here.
             String txt = "Recebemos de: "+receber.getCliente().getNome()+", CPF/CNPJ: "+Funcoes.formataCpf_Cnpj(receber.getCliente().getCpf_cnpj())
                     +" (REF. PARCELA: "+receber.getParcela()+")"
                     + "\nA importância de: "+write;
             // referencias is appended after a line break to every title's text, so the same
             // reference note appears on each receipt in the batch.
             txt+= "\n"+referencias;
        HashMap parametros = new HashMap();
                     parametros.put("texto", txt);
                     parametros.put("sistema", CyroDor_2.getRodape());
                     parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                     parametros.put("juros", Funcoes.formatoReal(receber.getJuros()));
                     parametros.put("multa", Funcoes.formatoReal(receber.getMulta()));
                     parametros.put("total", Funcoes.formatoReal(receber.getValor_original()));
                     parametros.put("subtotal", Funcoes.formatoReal(receber.getCorrigido()));
                     // When valor_rec is exactly 0, both recebido and valor show corrigido
                     // instead. For example, valor_rec 0 with corrigido 52.30 shows 52.30, while
                     // valor_rec 50.00 shows 50.00 whatever corrigido is.
                     parametros.put("recebido", receber.getValor_rec()==0?Funcoes.formatoReal(receber.getCorrigido()):Funcoes.formatoReal(receber.getValor_rec()));
                     parametros.put("valor", receber.getValor_rec()==0?Funcoes.formatoReal(receber.getCorrigido()):Funcoes.formatoReal(receber.getValor_rec()));      
                     // A null result from formataData sends the blank pattern, to be filled in by
                     // hand. Any other result sends an empty string.
                     parametros.put("data_rec", Funcoes.formataData(receber.getData_rec(), "B", true)==null?"___/___/_____":"");
                     // The document code joins type, title id and document in the form
                     // tipo-id/documento. A title with id 15 and documento 1203 gives its type
                     // followed by -15/1203.
                     parametros.put("doc",receber.getTipo()+"-"+receber.getId()+"/"+receber.getDocumento());                   
        String url = System.getProperty("user.dir")+ "/rel/C_RECEBER_RECIBO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
                    listajasper.add(fillReport);    
         }
         
         // The first fill is kept as the output document. The pages of every later fill are
         // appended to it in list order, so the viewer pages follow the order of the titles.
         for(int j=0;j<listajasper.size();j++){
           JasperPrint jasperPrint = listajasper.get(j);
           if(j==0){                    
               output=jasperPrint;
             } 
            else{
             List<JRPrintPage> listaPaginas = jasperPrint.getPages();               
               // The size check only skips fills that have no pages. For the others, each page
               // object is added to output one by one, keeping its order inside its own fill.
               if(listaPaginas.size()>0){
                 for (int pag =0;pag< listaPaginas.size();pag++){
                  JRPrintPage jrPage = listaPaginas.get(pag);
                  output.addPage(jrPage);
                 }                    
               }                    
             }
         }
         JasperViewer ver = new JasperViewer(output, false);
             ver.setTitle("C_RECEBER_RECIBO");
             ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
             ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
             ver.setVisible(true);  
    }
    /**
     * Prints a single-title payment receipt through the dot-matrix driver. The place-and-date line
     * at the end uses the server's current date, not the title's receipt date. Any exception,
     * including a printer or lookup failure, is logged at SEVERE and not rethrown, so callers
     * cannot tell whether the receipt was printed.
     */
    public void reciboMatricialA4(Receber_2 receber,String texto){
        try {
             ImpressoraMatricial print = new ImpressoraMatricial(porta,"0");
             Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
             // The server date-time is split at the first space, and the date part is split at
             // hyphens. The parts are printed in reverse order, so a value shaped yyyy-mm-dd
             // hh:mm:ss comes out as dd/mm/yyyy. A date without hyphens leaves datarec with one
             // element, and the place line then throws ArrayIndexOutOfBoundsException after most
             // lines are sent. The catch block logs it.
             String d = Funcoes.getDataHoraSrv().split(" ")[0];
             String[] datarec = d.split("-");
             print.imprimir(empresa.getFantasia(),true,true);
             print.imprimir(empresa.getCnpj(),false,true);
             print.imprimir(empresa.getEndereco()+", "+empresa.getNumero()+" - "+empresa.getBairro(),false,true);
             // City and state come from two new MiraDexDao lookups by the company's ids. The whole
             // line is upper-cased after joining, phone number included.
             print.imprimir((empresa.getTelefone() + " "+new MiraDexDao().getCidade(empresa.getId_cidades()).getNome()+"-"+new MiraDexDao().getEstado(empresa.getId_estados()).getUf()).toUpperCase(),false,true);
             print.imprimir("RECIBO DE PAGAMENTO",true,true);
             print.imprimir("================================================================================",false,false);
             // The document code has the same tipo-id/documento shape as the Jasper receipts. The
             // DATA line uses the title's data_rec formatted with pattern b, while the closing
             // place line uses the server date.
             print.imprimir("DOCUMENTO:   " + receber.getTipo()+ "-" + receber.getId()+ "/" + receber.getDocumento(),false,false);
             print.imprimir("DATA:        " + Funcoes.formataData(receber.getData_rec(),"b", true),false,false);
             // Both VALOR NORMAL and the right-aligned VALOR line show valor_rec directly. There
             // is no fallback to corrigido like the one receberRecibo applies.
             print.imprimir("VALOR NORMAL:" + Funcoes.formatoReal(receber.getValor_rec()),false,false);
             print.imprimir("--------------------------------------------------------------------------------",false,false);
             print.imprimir(Funcoes.algRight("VALOR: R$ " + Funcoes.formatoReal(receber.getValor_rec()), 78),true,true);
             // The caller's text is upper-cased before printing, and no wrapping or cutting is
             // done on it in this method.
             print.imprimir(texto.toUpperCase(),false,true);
             print.imprimir("================================================================================",false,false);
             print.imprimir("     ",false,false);
             print.imprimir("-----------------------------------         ------------------------------------",false,false);
             // The two signature captions share one line. The operator name plus (CAIXA) is padded
             // to width 30 on the left, and the client name is right-aligned to width 39, with
             // eight spaces between them.
             print.imprimir(Funcoes.algLeft(CyroDor_2.getUsuario().getNome()+"(CAIXA)", 30) + "        " +Funcoes.algRight(receber.getCliente().getNome(), 39) ,false,false);
             print.imprimir(new MiraDexDao().getCidade(empresa.getId_cidades()).getNome() + ", " +datarec[2]+"/" +datarec[1]+ "/" +datarec[0],false,true);
             // The paper cut is the last step. A failure in any earlier line jumps to the catch
             // block and skips the cut.
             print.cortaPapel();
        } catch (Exception ex) {
            Logger.getLogger(ReceberImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Fills the promissory-note template for a batch of titles. It passes the amounts in words,
     * the quoted id list, the company name and the caller's observation. The same CR rule picks
     * the amount, and an empty list throws StringIndexOutOfBoundsException at the id substring.
     */
    public void notaPromissoriaA4(ArrayList<Receber_2> lista,String observacao) throws Exception{
        List<String> g = new ArrayList<>();
        String id = "";
        for (Receber_2 receber : lista) {
            g.add(extenso.write(new BigDecimal(receber.getStatus().equals("CR")?receber.getValor_rec():receber.getCorrigido())));   
            id += ",'"+ receber.getId()+"'";
        }
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("lista", g);
        parametros.put("obs", observacao);
        parametros.put("id_receber", id.substring(1,id.length()));
        parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());
        String url = System.getProperty("user.dir")+ "/rel/RECEBER_NOTA_PROMISSORIA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("RECEBER_NOTA_PROMISSORIA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);     
    }
    /**
     * Prepares the mercantile-duplicate template like the promissory note but without an
     * observation. The template gets the word list, the quoted ids and the company name, and opens
     * in a viewer. An empty list fails at the id substring in the same way.
     */
    public void duplicataMercantil(ArrayList<Receber_2> lista) throws Exception{
        List<String> g = new ArrayList<>();
        String id = "";
        for (Receber_2 receber : lista) {
            g.add(extenso.write(new BigDecimal(receber.getStatus().equals("CR")?receber.getValor_rec():receber.getCorrigido())));   
            id += ",'"+ receber.getId()+"'";
        }
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("lista", g);
        parametros.put("id_receber", id.substring(1,id.length()));
        parametros.put("empresa", ""+CyroDor_2.getEmpresaSistema().getFantasia());
        String url = System.getProperty("user.dir")+ "/rel/RECEBER_DUPLICATA_MERCANTIL.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("RECEBER_DUPLICATA_MERCANTIL");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);              
    }
    //Q1
    public void impressaoReciboPagamentoA4(ArrayList<Receber_2> lista) throws Exception {
        // Reloads every title from ReceberDao by id before summing, so the receipt reflects the
        // stored values rather than the caller's objects. Unlike receberReciboAgrupado, interest,
        // fine and subtotal come from the received fields for every title, whatever its status. An
        // empty list fails at the id substring.
        String id = "";
        double subtotal = 0, juros = 0, multa = 0, total = 0, desconto = 0;
        for (Receber_2 f : lista) {
            Receber_2 r = new ReceberDao().getReceber(f.getId());
            id += ",'" + r.getId() + "'";
            total += r.getValor_original();
            juros += r.getJuros_rec();
            multa += r.getMulta_rec();
            desconto += r.getValor_desconto();
            // Example: two titles received at 50.00 and 70.00, with original values 48.00 and
            // 70.00, give total 118.00 and subtotal 120.00. The amount in words is written for
            // 120.00.
            subtotal += r.getValor_rec();
        }
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_receber", id.substring(1, id.length()));
        parametros.put("extenso", extenso.write(new BigDecimal(subtotal)));
        parametros.put("total", total);
        parametros.put("juros", juros);
        parametros.put("multa", multa);
        parametros.put("desconto", desconto);
        parametros.put("subtotal", subtotal);
        String url = System.getProperty("user.dir") + "/rel/C_RECEBER_RECIBO_PAGAMENTO_A4.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("C_RECEBER_RECIBO_AGRUPADO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
    //Q2
    private void impressaoReciboPagamentoBobina(ArrayList<Receber_2> lista) throws Exception{
        // Prints a narrow receipt line by line through the ImpressoraCupom driver for every title
        // in lista. The header uses the company data and the client of the first title only.
        // Titles of another client are listed under that first client's header. An empty list
        // throws IndexOutOfBoundsException at get(0).
        ImpressoraCupom imp = new ImpressoraCupom(porta,"1");
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 recerber = lista.get(0);
        // The client is read again from ClienteDao by id. The city and UF on the client block come
        // from this record's city and state ids, while the company line below resolves the
        // company's own ids.
        Cliente_2 cliente = new ClienteDao().getCliente(recerber.getId_cliente());
        imp.imprimir(empresa.getFantasia(),false,false);
        String cidade =new MiraDexDao().getCidade(cliente.getId_cidade()).getNome();
        String uf = new MiraDexDao().getEstado(cliente.getId_estado()).getUf();
        String end = empresa.getEndereco()+", "+empresa.getNumero()+" - "+empresa.getBairro();
        imp.imprimir(end,false,false);
        end = new MiraDexDao().getCidade(empresa.getId_cidades()).getNome()+ " - " +new MiraDexDao().getEstado(empresa.getId_estados()).getUf();
        imp.imprimir(end,false,false);
        imp.imprimir(empresa.getTelefone(),false,false);
        String dataHoraSrv = Funcoes.getDataHoraSrv();
        // The date part is formatted with pattern B and the time part is appended as the server
        // sent it. The trailing line break adds an empty line after the date. A server value
        // without a space throws ArrayIndexOutOfBoundsException at split(" ")[1].
        String dh = "DH: "+Funcoes.formataData(dataHoraSrv.split(" ")[0],"B", true) + " " +dataHoraSrv.split(" ")[1]+"\n";
        imp.imprimir("Operador: "+CyroDor_2.getUsuario().getLogin(),false,false);
        imp.imprimir(dh , false, false);
        imp.imprimir("        *** SEM VALOR FISCAL ***        " , false, false);
        imp.imprimir("----------------------------------------", false, false);
        imp.imprimir("          RECIBO DE PAGAMENTOS          ", false, false);
        imp.imprimir("----------------------------------------", false, false);
        // Street, district and reference are cut only when longer than 32 characters, and then
        // keep 31. A 32-character street prints whole, while a 33-character one is cut to 31.
        String endereco = cliente.getEndereco().length()>32?cliente.getEndereco().substring(0,31):cliente.getEndereco();
        String bairro = cliente.getBairro().length()>32?cliente.getBairro().substring(0,31):cliente.getBairro();
        String ref = cliente.getReferencia().length()>32?cliente.getReferencia().substring(0,31):cliente.getReferencia();
        String numero = cliente.getNumero();
        // Most client fields are padded with algLeft to width 39 to fit the roll. The name line is
        // only cut at the same 32/31 rule and not padded.
        imp.imprimir(Funcoes.algLeft("Codigo  :" + Funcoes.formatoCodigo9(cliente.getId()), 39), false, false);
        imp.imprimir("Cliente :" +(cliente.getNome().length()>32 ? cliente.getNome().substring(0, 31) : cliente.getNome()), false, false);
        imp.imprimir(Funcoes.algLeft("Endereco:" + endereco, 39), false, false);
        imp.imprimir(Funcoes.algLeft("Ref.    :" + ref, 39), false, false);
        imp.imprimir(Funcoes.algLeft("Numero  :" +numero , 39), false, false);
        imp.imprimir(Funcoes.algLeft("Bairro  :" +bairro , 39),false , false);        
        // City and UF share one line, padded to 34 and 4 and the pair to 39. The CPF/CNPJ and RG
        // line is built the same way with widths 23 and 15.
        imp.imprimir(Funcoes.algLeft(Funcoes.algLeft("Cidade  :" +cidade ,34)+Funcoes.algLeft("UF:"+uf, 4), 39) ,false , false);
        imp.imprimir(Funcoes.algLeft(Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 23)+Funcoes.algLeft("RG:"+cliente.getRg(), 15), 39), false, false);
        imp.imprimir("----------------------------------------", false, false);
        imp.imprimir("           TITULOS RECEBIDOS            ", false, false);
        imp.imprimir("----------------------------------------", false, false);
        imp.imprimir("DOC (FV)     EMISSAO  VENCTO    VALR DOC", false, false);
        imp.imprimir(" PARCELA      JUROS    MULTA     VLR REC", false, false);
        imp.imprimir("----------------------------------------", false, false);
        // Each title is reloaded by id, so the printed values are the stored ones. Every title in
        // lista prints once, with no matching against payment entries as in the layouts that take
        // listaRecebimentos.
        for (Receber_2 r : lista) {
            r = new ReceberDao().getReceber(r.getId());
            String doc = Funcoes.algLeft(r.getId()+ "/" + r.getDocumento() , 12);
            // The time part is dropped and the date is formatted with pattern B. Characters 6 and
            // 7 are then cut out, which turns a dd/mm/yyyy result into dd/mm/yy. A formatted date
            // shorter than 8 characters throws StringIndexOutOfBoundsException.
            String emissao = r.getEmissao().split(" ")[0];
                   emissao = Funcoes.formataData(emissao.trim(),"B", true);
                   String emi = emissao.substring(0, 6);
                   emissao = emi +emissao.substring(8);
                   emissao = Funcoes.algLeft(emissao , 8);
            // The due date is padded to the 10 columns of algLeft(..., 9), which keep a formatted
            // date whole, before the same two characters are removed, so it prints as "dd/mm/aa"
            // like the emission field.
            String vencimento = Funcoes.algLeft(Funcoes.formataData(r.getVencimento(),"B", true) , 9);
                   String substring = vencimento.substring(0, 6);
                   vencimento = substring +vencimento.substring(8);
            String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
            // The second row starts with the parcel label shifted one space to the right. It then
            // shows interest, fine and received value, all from the received fields of the
            // reloaded title.
            String parcela= Funcoes.algLeft((" " + r.getParcela()),13);
            String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),8);
            String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),7);
            String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),8);
            imp.imprimir(doc +emissao+vencimento+vlrDocumet, false, false);
            imp.imprimir(parcela+juros+multa+vlrRec, false, false);
        }
        imp.imprimir("----------------------------------------", false, false);        
        // The footer shows the site and version from CyroDor_2. The paper is cut only after every
        // line has been sent, and this layout sends no drawer command.
        imp.imprimir(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), false, false);
        imp.cortaPapel();
    }
    //Q3
    private void impressaoReciboPagamentoBobinaMP2500(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // Builds the whole receipt as one string of 50-column lines and sends it in a single
        // imprimir call, then cuts and opens the drawer. A title is printed once for each entry in
        // listaRecebimentos whose id_controle equals the title id. So a title with two payment
        // entries prints two row pairs, and a title with none is left out. TOTAL, RECEBIDO and
        // TROCO are the caller's figures, not sums of the printed rows.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),50) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),50) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade()+" - "+empresa.getEstado().getUf(),50) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),50) +"\n";
        // The full server date-time goes to formataDataBrasil. The result is centered with the
        // operator login in 50 columns.
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),50) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***             \n";
        cupom += "--------------------------------------------------\n";
        cupom += "               RECIBO DE PAGAMENTOS               \n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo9(cliente.getId()), 49) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),49)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),49) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),49) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),49) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),49) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),49) + "\n";
        cupom += "--------------------------------------------------\n";
        cupom += "                TITULOS RECEBIDOS                 \n";
        cupom += "--------------------------------------------------\n";
        cupom += "DOCUMENTO      EMISSAO       VENCMTO      VALR DOC\n";
        cupom += " PARCELA        JUROS         MULTA        VLR REC\n";
        cupom += "--------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                 if(reclista.getId_controle() == r.getId()){   
                // The row values come from the reloaded title. The matched payment entry only
                // decides whether the title prints and how many times.
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento() , 14);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 13);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 12);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),15);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),13);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),8);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                 }
            }
        }
        cupom += "--------------------------------------------------\n";
        // Labels are right-aligned in 29 columns and values in 19, so the three figures line up
        // under each other at the right of the body.
        cupom += Funcoes.algRight("TOTAL:", 29) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 29) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 29) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),50)+"\n";
        print.imprimir(cupom);
        // The cut and then the drawer are sent after the text, using the driver commands chosen
        // for this layout.
        print.acionaGuilhotinaBema2500();
        print.acionaGavetaBema2500ElginVOX();  
    }
    //Q4
    private void impressaoReciboPagamentoEpsonT81(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // Same flow as the 50-column layout, narrowed to 42 columns. The client code uses
        // formatoCodigo6, the document column shows the title id alone, and the totals align in 24
        // and 16 columns. As there, a title prints once per matching payment entry.
        ImpressoraLC print = new ImpressoraLC(porta);
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        String cupom = "";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),42) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),42) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),42) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),42) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),50) +"\n";
        cupom += "          *** SEM VALOR FISCAL ***        \n";
        cupom += "------------------------------------------\n";
        cupom += "           RECIBO DE PAGAMENTOS           \n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo6(cliente.getId()), 41) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),41)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),41) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),41) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),41) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),41) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),41) + "\n";
        cupom += "------------------------------------------\n";
        cupom += "            TITULOS RECEBIDOS             \n";
        cupom += "------------------------------------------\n";
        cupom += "DOCUMENTO    EMISSAO   VENCMTO    VALR DOC\n";
        cupom += " PARCELA      JUROS     MULTA      VLR REC\n";
        cupom += "------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){  
                String doc = Funcoes.algLeft((r.getId()+""), 12);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 9);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 8);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),9);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),6);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------\n";
        // TOTAL, RECEBIDO and TROCO are the caller's values, formatted and aligned. Nothing in the
        // row loop adds to them.
        cupom += Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),16)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,16) +"\n";
        cupom += Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(troco),16)+"\n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),41)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.acionaGavetaBema4200EpsonTM20Elgin9();
    }
    //Q5
    private void impressaoReciboPagamentoEpsonT20(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // A 48-column layout that reciboPagamento reaches from two different model values. Unlike
        // the other roll layouts, the interest, fine and received value of each row come from the
        // matched Recebimento_2 entry. A title with two payment entries therefore prints two rows
        // with each entry's own amounts. The document value, dates and parcel still come from the
        // reloaded title.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),48) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),48) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),42) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO      EMISSAO     VENCMTO      VALR DOC\n";
        cupom += " PARCELA        JUROS       MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){   
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento(), 14);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 11);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 12);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 7);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(reclista.getJuros()),13);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(reclista.getMulta()),8);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(reclista.getValor()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------------\n";
        // Totals use 27- and 19-column alignment with the caller's values, and the footer is
        // centered in 47 columns.
        cupom += Funcoes.algRight("TOTAL:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 27) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),47)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.acionaGavetaBema4200EpsonTM20Elgin9();        
    }
    //Q6
    private void impressaoReciboPagamentoElginVOX(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // A 48-column layout with the same header and column widths as the previous one except the
        // document-value column. Each row's interest, fine and received value come from the
        // reloaded title, so repeated payment entries for one title print identical row pairs.
        ImpressoraLC print = new ImpressoraLC(porta);
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        String cupom = "";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),48) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),48) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),47) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO      EMISSAO     VENCMTO      VALR DOC\n";
        cupom += " PARCELA        JUROS       MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){   
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento(), 14);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 11);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 12);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),13);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),8);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 27) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),47)+"\n";
        print.imprimir(cupom);
        // Cut and drawer use this driver's commands for the configured model, sent after the
        // single text block.
        print.acionaGuilhotinaElginVox();
        print.acionaGavetaBema2500ElginVOX();  
    }
    //Q7
    private void impressaoReciboPagamentoElgin9(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // Another 47/48-column layout with the same payment matching and stored-value rows. The
        // client code uses formatoCodigo6. Row widths are 13, 12, 9 and 10 on the first line and
        // 14, 12, 7 and 11 on the second, and the totals align in 24 and 16.
        ImpressoraLC print = new ImpressoraLC(porta);
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        String cupom = "";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),47) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),47) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),47) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),47) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO     EMISSAO      VENCMTO      VALR DOC\n";
        cupom += " PARCELA       JUROS        MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){   
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento(), 13);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 12);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 9);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 10);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),14);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),12);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),7);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),11);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),16)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,16) +"\n";
        cupom += Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(troco),16)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),41)+"\n";
        print.imprimir(cupom);
        // The cut comes before the drawer here. The impressaoReciboPagamentoControlId layout sends
        // the same two commands in the opposite order.
        print.acionaGuilhotinaElgin();
        print.acionaGavetaBema4200EpsonTM20Elgin9();
    }
    //Q8
    private void impressaoReciboPagamentoBEMA4200(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // A 42-column layout with the same row widths and totals alignment as the other 42-column
        // payment layout, except that the document column shows id/documento instead of the id
        // alone.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),42) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),42) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),42) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),42) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),42) +"\n";
        cupom += "          *** SEM VALOR FISCAL ***        \n";
        cupom += "------------------------------------------\n";
        cupom += "           RECIBO DE PAGAMENTOS           \n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo6(cliente.getId()), 41) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),41)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),41) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),41) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),41) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),41) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),41) + "\n";
        cupom += "------------------------------------------\n";
        cupom += "            TITULOS RECEBIDOS             \n";
        cupom += "------------------------------------------\n";
        cupom += "DOCUMENTO    EMISSAO   VENCMTO    VALR DOC\n";
        cupom += " PARCELA      JUROS     MULTA      VLR REC\n";
        cupom += "------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 recLista : listaRecebimentos) {
                if(recLista.getId_controle() == r.getId()){  
                String doc = Funcoes.algLeft((r.getId()  + "/" + r.getDocumento()), 12);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 9);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 8);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),9);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),6);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),16)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,16) +"\n";
        cupom += Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(troco),16)+"\n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),41)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.acionaGavetaBema4200EpsonTM20Elgin9();
    }
    //Q9
    private void impressaoReciboPagamentoDarumaDR700L(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // Copies the client's address fields into locals without cutting them, unlike the narrow
        // list-only layouts that trim long values. Row widths match the
        // impressaoReciboPagamentoElgin9 layout. The single text send is followed by this driver's
        // own cut and drawer commands.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),47) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),47) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),47) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        String endereco = cliente.getEndereco();
        String bairro = cliente.getBairro();
        String ref = cliente.getReferencia();
        String numero = cliente.getNumero();
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),47) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+endereco,47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+ref,47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+numero,47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+bairro,47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO     EMISSAO      VENCMTO      VALR DOC\n";
        cupom += " PARCELA       JUROS        MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 recLista : listaRecebimentos) {
                if(recLista.getId_controle() == r.getId()){  
                String doc = Funcoes.algLeft((r.getId()  + "/" + r.getDocumento()), 13);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 12);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 9);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 10);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),14);
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),12);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),7);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),11);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),16)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,16) +"\n";
        cupom += Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(troco),16)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),41)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotinaDR700();
        print.acionaGavetaDarumaDR700();
    }
    //Q10
    private void impressaoReciboPagamentoBobinaLX300(ArrayList<Receber_2> lista) throws Exception{
        // Reached from the A4 branch of reciboPagamento, yet it builds a 42-column roll-style
        // receipt and sends it line by line through imprimirLX300 rather than as one block. It
        // prints every title in lista without payment matching. It computes its own TOTAL and
        // TROCO instead of taking figures from the caller. An empty list throws
        // IndexOutOfBoundsException at get(0).
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 recerber = lista.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(recerber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),42) + "\n";
        String cidade = new MiraDexDao().getCidade(cliente.getId_cidade()).getNome();
        String uf = new MiraDexDao().getEstado(cliente.getId_estado()).getUf();
        String end =empresa.getEndereco()+", "+empresa.getNumero()+" - "+empresa.getBairro();
        cupom += Funcoes.centralizarTexto(end , 42) + "\n";
        end =new MiraDexDao().getCidade(empresa.getId_cidades()).getNome()+" - "+new MiraDexDao().getEstado(empresa.getId_estados()).getUf();
        cupom += Funcoes.centralizarTexto(end, 42 )+"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone() , 42)+"\n";
        String dataHoraSrv = Funcoes.getDataHoraSrv();
        String dh = "DH: "+Funcoes.formataData(dataHoraSrv.split(" ")[0],"B", true) + " " +dataHoraSrv.split(" ")[1];
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin() + " " +dh , 42)+"\n";
        cupom += "          *** SEM VALOR FISCAL ***        \n";
        cupom += "------------------------------------------\n";
        cupom += "           RECIBO DE PAGAMENTOS           \n";
        cupom += "------------------------------------------\n";
        // Street, district and reference are cut only when longer than 39 characters, and then
        // keep 40. A 40-character value stays 40, while a 41-character one is cut to 40.
        String endereco = cliente.getEndereco().length()>39?cliente.getEndereco().substring(0,40):cliente.getEndereco();
        String bairro = cliente.getBairro().length()>39?cliente.getBairro().substring(0,40):cliente.getBairro();
        String ref = cliente.getReferencia().length()>39?cliente.getReferencia().substring(0,40):cliente.getReferencia();
        String numero = cliente.getNumero();
        cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo6(cliente.getId()), 41)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome() , 41)+"\n";
        cupom += Funcoes.algLeft("ENDERECO:" + endereco , 41)+"\n";
        cupom += Funcoes.algLeft("REF.    :" + ref , 41)+"\n";
        cupom += Funcoes.algLeft("NUMERO  :" + numero , 41)+"\n";
        cupom += Funcoes.algLeft("BAIRRO  :" + bairro , 41)+"\n";
        cupom += Funcoes.algLeft(Funcoes.algLeft("CIDADE  :" + cidade , 36) + Funcoes.algLeft("UF:" + uf , 4),41)+"\n";
        cupom += Funcoes.algLeft(Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),25)+"RG:"+cliente.getRg(),41)+"\n";
        cupom += "------------------------------------------\n";
        cupom += "            TITULOS RECEBIDOS             \n";
        cupom += "------------------------------------------\n";
        cupom += "DOCUMENTO    EMISSAO   VENCMTO    VALR DOC\n";
        cupom += " PARCELA      JUROS     MULTA      VLR REC\n";
        cupom += "------------------------------------------\n";
        double total = 0,totalRec = 0;
        for (Receber_2 r : lista) {
            r = new ReceberDao().getReceber(r.getId());
            String doc = Funcoes.algLeft(r.getId()+"/"+r.getDocumento() , 12);
            String emissao = r.getEmissao().split(" ")[0];
                  // Same date shortening as the narrow layout: the time is dropped, the date is
                  // formatted with pattern B, and characters 6 and 7 are removed, so dd/mm/yyyy
                  // becomes dd/mm/yy.
                  emissao = Funcoes.formataData(emissao.trim(),"B", true);
                   String emi = emissao.substring(0, 6);
                  emissao = emi +emissao.substring(8 );                   
                  emissao = Funcoes.algLeft(emissao,9);
            String vencimento = Funcoes.formataData(r.getVencimento(),"B", true);
                   String substring = vencimento.substring(0, 6);
                   vencimento = substring + vencimento.substring(8 );
                   vencimento = Funcoes.algLeft(vencimento , 8);
            String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
            String parcela= Funcoes.algLeft((" " + r.getParcela()),13);
            String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),9);
            String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),6);
            String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);
            cupom += doc +emissao+vencimento+vlrDocumet+"\n";
            cupom += parcela+juros+multa+vlrRec+"\n";
            // TOTAL sums the stored valor_rec of each title, and TROCO is printed as RECEBIDO
            // minus that sum. For example, RECEBIDO 200.00 with TOTAL 185.50 prints 14.50.
            total+=r.getValor_rec();
            totalRec= r.getValor_arec();
        }
        cupom += "------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(total),16)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(totalRec) ,16) +"\n";
        cupom += Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(totalRec-total),16)+"\n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),41)+"\n";
        // The feed lines each hold two spaces rather than nothing. String.split drops trailing
        // empty strings, so empty lines at the end would be lost before they reach the printer.
        cupom+=  "  \n  \n  \n  \n  \n  \n  \n  \n  \n  \n  \n  \n  \n  \n";
         String[] split = cupom.split("\n");
         // Each line goes through its own imprimirLX300 call. No cut command follows, and the feed
         // lines above advance the paper instead.
         for(String d:split){
             print.imprimirLX300(d);
         }
    }
    //Q11
    private void impressaoReciboPagamentoLX300(ArrayList<Receber_2> lista) throws Exception{
        // Prints an 80-column dot-matrix receipt through ImpressoraMatricial with one line per
        // title. Document id, dates, document value, parcel, interest, fine and received value
        // share a single row under the header. Like the other list-only layouts, it prints every
        // title in lista and works out TOTAL and TROCO itself. The parcel goes to algLeft without
        // the leading space that the roll layouts add.
        ImpressoraMatricial print = new ImpressoraMatricial(porta,"0");
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 recerber = lista.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(recerber.getId_cliente());
        String d = Funcoes.getDataHoraSrv().split(" ")[0];
        String[] datarec = d.split("-");
        print.imprimir(empresa.getFantasia(),true,true);
        print.imprimir(empresa.getCnpj(),false,true);
        print.imprimir(empresa.getEndereco()+", "+empresa.getNumero()+" - "+empresa.getBairro(),false,true);
        print.imprimir((empresa.getTelefone() + " "+new MiraDexDao().getCidade(empresa.getId_cidades()).getNome()+"-"+new MiraDexDao().getEstado(empresa.getId_estados()).getUf()).toUpperCase(),false,true);
        print.imprimir("***  S E M  V A L O R  F I S C A L  ***",false,true);
        print.imprimir("================================================================================",false,false);
        print.imprimir("RECIBO DE PAGAMENTOS",false,true);
        print.imprimir("================================================================================",false,false);
        print.imprimir(Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo6(cliente.getId()), 79),false,false);
        print.imprimir(Funcoes.algLeft("CODIGO  :" + cliente.getNome(), 79),false,false);
        print.imprimir("================================================================================",false,false);
        print.imprimir("DOCUMENTO     EMISSAO   VENCMTO   VALR DOC   PAR   JUROS    MULTA        VLR REC",false,false);
        double total = 0,totalRec = 0;
        // Each title is reloaded by id before its row is built, so the row and the totals use
        // stored values.
        for (Receber_2 r : lista) {
            r = new ReceberDao().getReceber(r.getId());
            String doc = Funcoes.algLeft(r.getId()+"" , 13);
            String emissao = r.getEmissao().split(" ")[0];
                  emissao = Funcoes.formataData(emissao.trim(),"B", true);
                   String emi = emissao.substring(0, 6);
                  emissao = emi +emissao.substring(8 );                   
                  emissao = Funcoes.algLeft(emissao,9);
            String vencimento = Funcoes.formataData(r.getVencimento(),"B", true);
                   String substring = vencimento.substring(0, 6);
                   vencimento = substring + vencimento.substring(8 );
                   vencimento = Funcoes.algLeft(vencimento , 9);
            String vlrDocumet = Funcoes.algLeft(Funcoes.formatoReal(r.getValor_original()) , 10);
            String parcela = Funcoes.algLeft(r.getParcela(),5);
            String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),8);
            String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),8);
            String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);
            // The whole title row is sent in a single imprimir call, so all eight columns have to
            // fit within the 80-column ruled lines printed above and below.
            print.imprimir(doc +emissao+vencimento+vlrDocumet+parcela+juros+multa+vlrRec,false,false);
            total+=r.getValor_rec();
            totalRec= r.getValor_arec();
        }
         print.imprimir("================================================================================",false,false);
         print.imprimir(Funcoes.algRight("TOTAL:", 24) + Funcoes.algRight(Funcoes.formatoReal(total),16),false,true);
         print.imprimir(Funcoes.algRight("RECEBIDO:", 24) + Funcoes.algRight(Funcoes.formatoReal(totalRec) ,16),false,true);
         print.imprimir(Funcoes.algRight("TROCO:", 24) + Funcoes.algRight(Funcoes.formatoReal(totalRec-total),16),false,true);
         print.imprimir("================================================================================",false,false);
         print.imprimir(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),false,true);
         print.cortaPapel();
    }
    //Q12
    private void impressaoReciboPagamentoControlId(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception{
        // A 47/48-column layout with the same payment matching, stored-value rows and widths as
        // impressaoReciboPagamentoDarumaDR700L. The totals align in 27 and 19, and the footer line
        // is centered in 48 with no trailing line break.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),47) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),47) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),47) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),47) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        String endereco = cliente.getEndereco();
        String bairro = cliente.getBairro();
        String ref = cliente.getReferencia();
        String numero = cliente.getNumero();
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo6(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),47) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+endereco,47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+ref,47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+numero,47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+bairro,47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO     EMISSAO      VENCMTO      VALR DOC\n";
        cupom += " PARCELA       JUROS        MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 recLista : listaRecebimentos) {
                if(recLista.getId_controle() == r.getId()){  
                String doc = Funcoes.algLeft((r.getId()  + "/" + r.getDocumento()), 13);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 12);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 9);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 10);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),14);
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),12);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),7);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),11);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
               }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 27) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),48);
        print.imprimir(cupom);
        // The drawer is opened before the cut here, both after the full text has been sent.
        print.acionaGavetaBema4200EpsonTM20Elgin9();
        print.acionaGuilhotinaElgin();
    }
    //Q13
    private void impressaoReciboPagamentoTectoyQ4(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception {
        // Same header, client block and row widths as impressaoReciboPagamentoEpsonT20, except for
        // a document-value column of 9 instead of 7. Interest, fine and received value come from
        // the reloaded title instead of the matched payment entry.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),48) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),48) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),42) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO      EMISSAO     VENCMTO      VALR DOC\n";
        cupom += " PARCELA        JUROS       MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){   
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento(), 14);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 11);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 12);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),13);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),8);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
              }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 27) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),47)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.acionaGavetaBema4200EpsonTM20Elgin9();
    }
    //Q14
    private void impressaoReciboPagamentoTancaTp650(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception{
        // Produces text identical, line for line, to impressaoReciboPagamentoTectoyQ4, with the
        // same cut and drawer sequence. reciboPagamento reaches the two methods from different
        // model values.
        ImpressoraLC print = new ImpressoraLC(porta);
        String cupom = "";
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        Receber_2 receber = listaReceber.get(0);
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(),48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getCidade().getNome()+" - "+empresa.getEstado().getUf(),48) +"\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(),48) +"\n";
        cupom += Funcoes.centralizarTexto("OP: "+CyroDor_2.getUsuario().getLogin()+" DH: "+Funcoes.formataDataBrasil(Funcoes.getDataHoraSrv()),48) +"\n";
        cupom += "             *** SEM VALOR FISCAL ***           \n";
        cupom += "------------------------------------------------\n";
        cupom += "              RECIBO DE PAGAMENTOS              \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("CODIGO  :"+Funcoes.formatoCodigo9(cliente.getId()), 47) + "\n";
        cupom += Funcoes.algLeft("CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()),47)+"\n";
        cupom += Funcoes.algLeft("CLIENTE :"+cliente.getNome(),42) + "\n";
        cupom += Funcoes.algLeft("ENDERECO:"+cliente.getEndereco(),47) + "\n";
        cupom += Funcoes.algLeft("REF.    :"+cliente.getReferencia(),47) + "\n";
        cupom += Funcoes.algLeft("NUMERO  :"+cliente.getNumero(),47) + "\n";
        cupom += Funcoes.algLeft("BAIRRO  :"+cliente.getBairro(),47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "               TITULOS RECEBIDOS                \n";
        cupom += "------------------------------------------------\n";
        cupom += "DOCUMENTO      EMISSAO     VENCMTO      VALR DOC\n";
        cupom += " PARCELA        JUROS       MULTA        VLR REC\n";
        cupom += "------------------------------------------------\n";
        for (Receber_2 r : listaReceber) {
            r = new ReceberDao().getReceber(r.getId());
            for (Recebimento_2 reclista : listaRecebimentos) {
                if(reclista.getId_controle() == r.getId()){   
                String doc = Funcoes.algLeft(r.getId() +"/" + r.getDocumento(), 14);
                String emissao = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getEmissao()), 11);
                String vencimento = Funcoes.algLeft(Funcoes.formataDataBrasil(r.getVencimento()) , 12);
                String vlrDocumet = Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()) , 9);
                String parcela = Funcoes.algLeft((" " + r.getParcela()),13);         
                String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros_rec()),13);
                String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta_rec()),8);
                String vlrRec = Funcoes.algRight(Funcoes.formatoReal(r.getValor_rec()),10);            
                cupom +=doc+emissao+vencimento+vlrDocumet+"\n";
                cupom +=parcela+juros+multa+vlrRec+"\n";
                }
            }
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algRight("TOTAL:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorTotal),19)+"\n";
        cupom += Funcoes.algRight("RECEBIDO:", 27) + Funcoes.algRight(Funcoes.formatoReal(valorRecebido) ,19) +"\n";
        cupom += Funcoes.algRight("TROCO:", 27) + Funcoes.algRight(Funcoes.formatoReal(troco),19)+"\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(),47)+"\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.acionaGavetaBema4200EpsonTM20Elgin9();
    }
    /**
     * Entry point for payment receipts. The configured type picks A4 or BOBINA and the model picks
     * the layout. The A4 layouts receive only listaReceber, so the payment entries and the three
     * totals are not used there, and an A4 receipt prints once. A model string that matches no
     * branch prints nothing. A null tipo or modelo throws NullPointerException at its first
     * comparison.
     */
    public void reciboPagamento(ArrayList<Receber_2> listaReceber, ArrayList<Recebimento_2> listaRecebimentos, double valorTotal, double valorRecebido, double troco) throws Exception { 
      // Type and model comparisons ignore case, so the configured values may be stored in any
      // letter case.
      if (tipo.equalsIgnoreCase("A4")) {
           if (modelo.equalsIgnoreCase("Jato de Tinta")) {//Q1
               impressaoReciboPagamentoA4(listaReceber);
            } else if (modelo.equalsIgnoreCase("Matricial")) {//Q11
               impressaoReciboPagamentoLX300(listaReceber);
            }else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){//Q10
               impressaoReciboPagamentoBobinaLX300(listaReceber);
            }
      }  else if (tipo.equalsIgnoreCase("BOBINA")) {
          //UMA IMPRESSAO POR VIA CONFIGURADA
          for(int i =1;i<=CyroDor_2.getConfig().getPdv_comp_rec_titulo_numero_vias();i++){
            // On BOBINA the chosen layout runs once for each copy in the configured count, so a
            // count of 0 prints nothing. The model test is repeated on every pass, and each call
            // creates a new driver on the port. Two copies therefore mean two separate sends, each
            // ending with the layout's own cut and drawer commands.
            if (modelo.equalsIgnoreCase("Matricial")) {//Q2
               // This list-only layout uses neither the payment entries nor the totals passed to
               // reciboPagamento.
               impressaoReciboPagamentoBobina(listaReceber);
            } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {//Q4
               impressaoReciboPagamentoEpsonT81(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);                         
            } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
               
            } else if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")){//Q3
               impressaoReciboPagamentoBobinaMP2500(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            } else if(modelo.equalsIgnoreCase("Epson TM-20")){//Q5
               impressaoReciboPagamentoEpsonT20(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){//Q8
               impressaoReciboPagamentoBEMA4200(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Daruma DR700L")){//Q9
               impressaoReciboPagamentoDarumaDR700L(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Elgin VOX")){//Q6
               impressaoReciboPagamentoElginVOX(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Elgin 9")){//Q7
               impressaoReciboPagamentoElgin9(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Control iD")){//Q12
               impressaoReciboPagamentoControlId(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Tectoy Q4")){//Q13
               impressaoReciboPagamentoTectoyQ4(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("58mm Grafica")){
                
            }else if(modelo.equalsIgnoreCase("80mm Grafica")){//Q5
               // A second model value reuses the same 48-column layout as the entry above,
               // including row amounts taken from the payment entries.
               impressaoReciboPagamentoEpsonT20(listaReceber,listaRecebimentos,valorTotal,valorRecebido,troco);
            }else if(modelo.equalsIgnoreCase("Tanca Tp-650")){//Q14
               impressaoReciboPagamentoTancaTp650(listaReceber, listaRecebimentos, valorTotal, valorRecebido, troco);
            }
          }
        }     
    }       
        
    /**
     * Prints a reversal slip for one payment of one title, and only when the type is BOBINA. The
     * 40-column text shows the operator, the caixa and empresa ids, the authorizing user and time,
     * the payment id, the client, and the reversed payment's method and value. Each model branch
     * picks the send, cut and drawer commands. A model of Matricial, or one that matches no
     * branch, gets no slip.
     */
    public void estorno(Receber_2 receber,Recebimento_2 recebimento) throws Exception{
        if (tipo.equalsIgnoreCase("BOBINA")) {
            ImpressoraLC print = new ImpressoraLC(porta);
            Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
            // The client comes from the title object, so receber must carry a loaded Cliente_2.
            // This slip does not read ClienteDao.
            Cliente_2 cliente = receber.getCliente();
            String cupom = "";
            cupom +="========================================\n";
            cupom +="         ESTORNO DE RECEBIMENTO         \n";
            cupom +="========================================\n";
            cupom +=empresa.getFantasia()+"\n";    
            cupom +=empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro()+"\n";
            cupom +=empresa.getTelefone()+"\n";
            // The caixa and empresa ids are shown three digits wide by formatoCodigo3, after the
            // operator login padded to 19.
            cupom +="OP: "+Funcoes.algLeft(CyroDor_2.getUsuario().getLogin(), 19)+"CX: "+Funcoes.formatoCodigo3(recebimento.getId_caixa()) +"  LJ: "+Funcoes.formatoCodigo3(recebimento.getId_empresa())+"\n";    
            // The date-time and login shown are those of the user who authorized the reversal,
            // taken from recebimento. They are not the current server time used on the payment
            // receipts.
            cupom +="DH: " + Funcoes.formataDataHoraBrasil(recebimento.getData_horaautorizo()) + " AZ: "+recebimento.getUsuarioAutotizo().getLogin()+"\n";
            cupom +="CD: "+recebimento.getId()+"\n";
            cupom +="----------------------------------------\n";
            cupom +="CODIGO  :" + Funcoes.formatoCodigo6(cliente.getId())+"\n";
            cupom +="NOME    :" + cliente.getNome()+"\n";
            cupom +="CPF/CNPJ:"+Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj())+"\n";
            cupom +="----------------------------------------\n";
            cupom +="DOCUMENTO: " + receber.getTipo() + "-" + receber.getId() + "/" + receber.getDocumento()+"\n";
            cupom +="PAGAMENTO: " + recebimento.getPagamento().getNome()+"\n";
            // The value printed is the reversed payment's own amount, not the title's original or
            // received total.
            cupom +="VALOR    : " + Funcoes.formatoReal(recebimento.getValor())+"\n";
            cupom +="========================================\n";
            cupom +="       WWW.PDV.EXAMPLE "+CyroDor_2.getVersao();
            if (!modelo.equalsIgnoreCase("Matricial")) {
                  if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                     print.imprimir(cupom);
                     print.acionaGuilhotinaEpsonT81();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  } else if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")){
                     // Two models send the text through imprimirBema25004200 instead of imprimir.
                     // The rest of their sequence is a cut followed by the drawer.
                     print.imprimirBema25004200(cupom);
                     print.acionaGuilhotinaBema2500();
                     print.acionaGavetaBema2500ElginVOX();
                  } else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){
                     print.imprimirBema25004200(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Epson TM-20")){
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Daruma DR700L")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaDR700();
                     print.acionaGavetaDarumaDR700();
                  }else if(modelo.equalsIgnoreCase("Sweda SI-300S")){
                     // This branch sends the text with imprimirSweda and then opens the drawer. No
                     // cutter command is sent.
                     print.imprimirSweda(cupom);
                     print.acionaGavetaSweda();
                  }else if(modelo.equalsIgnoreCase("Elgin VOX")){
                     // Here seven line feeds follow the text in place of a cutter command, before
                     // the drawer opens.
                     print.imprimir(cupom);
                     print.imprimir("\n\n\n\n\n\n\n");
                     print.acionaGavetaBema2500ElginVOX();
                  }else if(modelo.equalsIgnoreCase("Elgin 9")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaElgin();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Control iD")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaControlID();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if (modelo.equalsIgnoreCase("Tectoy Q4")){
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  } else if (modelo.equalsIgnoreCase("58mm Grafica")) {
                        
                  }else if (modelo.equalsIgnoreCase("80mm Grafica")) {
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }
            }               
        } else if (tipo.equalsIgnoreCase("A4")) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
              
            } else if (modelo.equalsIgnoreCase("Matricial")) {
                      
            }
        }
    }
    
    /**
     * Prints a statement of open titles for one client on BOBINA printers. Only titles with status
     * CA are listed and added to the totals, so titles with other statuses are skipped without
     * notice. The totals are the sum of original values and the sum of corrected values of the
     * listed titles. The send block matches estorno model by model, except for the one noted
     * below.
     */
    public void extrato(ArrayList<Receber_2> lista,Cliente_2 cliente)throws Exception{
        if (tipo.equalsIgnoreCase("BOBINA")) {
            ImpressoraLC print = new ImpressoraLC(porta);
            Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
            // The client's city name is resolved first through the shared miraDexDao, before any
            // title is checked.
            String clienteCidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String cupom = "";
            cupom +="========================================\n";
            cupom +="              E X T R A T O             \n";
            cupom +="========================================\n";
            cupom +=empresa.getFantasia()+"\n";
            cupom +=empresa.getEndereco()+", "+empresa.getNumero()+" - "+ empresa.getBairro()+"\n";
            cupom +=empresa.getCidade().getNome()+ " - "+empresa.getEstado().getUf()+"\n";
            cupom +=empresa.getTelefone()+"\n";
            cupom +="        *** SEM VALOR FICAL ***         \n";
            cupom +="OP:"+CyroDor_2.getUsuario().getLogin()+" DH:"+ Funcoes.formataDataHoraBrasil(Funcoes.getDataHoraSrv())+"\n";
            cupom +="----------------------------------------\n";
            cupom +="              C L I E N T E             \n";
            cupom +="----------------------------------------\n";
            cupom +="CODIGO:"+cliente.getId()+"\n";
            cupom +="NOME  :"+cliente.getNome()+"\n";
            cupom +="END   :"+cliente.getEndereco()+"\n";
            cupom +="NUMERO:"+cliente.getNumero()+"\n";
            cupom +="BAIRRO:"+cliente.getBairro()+"\n";
            cupom +="CIDADE:"+clienteCidade+"\n";
            cupom +="REF   :"+cliente.getReferencia()+"\n";
            cupom +="----------------------------------------\n";
            cupom +="              T I T U L O S             \n";
            cupom +="----------------------------------------\n";
            cupom +="DOCUMENTO      VALOR         VENCIMENTO \n";
            cupom +=" DIAS      MULTA      JUROS        TOTAL\n";
            cupom +="----------------------------------------\n";
            // o accumulates original values and c accumulates corrected values. Example: two CA
            // titles with originals 100.00 and 50.00 and corrected 104.00 and 51.50 give TOTAL
            // ORIGINAL 150.00 and TOTAL CORRIGIDO 155.50. A third title with status CR changes
            // neither total.
            double o = 0, c = 0;
                for (Receber_2 r : lista) {
                    if (r.getStatus().equals("CA")) {
                       String doc = Funcoes.algLeft(r.getId()+"/"+r.getDocumento(), 14);                     
                       String valor = Funcoes.algLeft(Funcoes.formatoReal(r.getValor_original()),11);
                       String vencimento = Funcoes.algRight(Funcoes.formataData(r.getVencimento(), "B", true),11);
                       // The day count is shifted one space right under the DIAS header. The
                       // second row shows the open title's computed fine, interest and corrected
                       // total rather than received values.
                       String dias = " "+Funcoes.algLeft(r.getDias()+"",9 );
                       String multa = Funcoes.algLeft(Funcoes.formatoReal(r.getMulta()),10);
                       String juros = Funcoes.algLeft(Funcoes.formatoReal(r.getJuros()),8);
                       String total = Funcoes.algRight(Funcoes.formatoReal(r.getCorrigido()),8);
                       cupom +=doc + valor +vencimento+"\n";
                       cupom +=dias+multa+juros+total+"\n";
                       o += r.getValor_original();
                       c += r.getCorrigido();
                    }
                }
                // The NADA CONSTA line is added only when the argument list itself is empty,
                // checked after the loop has run.
                if(lista.isEmpty()){
                    cupom +="\n          <<< NADA CONSTA >>>         \n";
                }
                cupom +="\n";
                // Both totals are printed even when no title was listed, and then show formatoReal
                // of zero.
                cupom +="TOTAL ORIGINAL :     "+Funcoes.formatoReal(o)+"\n";
                cupom +="TOTAL CORRIGIDO:     "+Funcoes.formatoReal(c)+"\n";
                cupom +="========================================\n";
                cupom +="       WWW.PDV.EXAMPLE "+CyroDor_2.getVersao();
                if (!modelo.equalsIgnoreCase("Matricial")) {
                     if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                        print.imprimir(cupom);
                        print.acionaGuilhotinaEpsonT81();
                        print.acionaGavetaBema4200EpsonTM20Elgin9();
                  } else if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")){
                     print.imprimirBema25004200(cupom);
                     print.acionaGuilhotinaBema2500();
                     print.acionaGavetaBema2500ElginVOX();
                  } else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){
                     print.imprimirBema25004200(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Epson TM-20")){
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Daruma DR700L")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaDR700();
                     print.acionaGavetaDarumaDR700();
                  }else if(modelo.equalsIgnoreCase("Sweda SI-300S")){
                     print.imprimirSweda(cupom);
                     print.acionaGavetaSweda();
                  }else if(modelo.equalsIgnoreCase("Elgin VOX")){
                     // This model gets a cutter command here, whereas estorno feeds it seven blank
                     // lines. The drawer command is the same in both methods.
                     print.imprimir(cupom);
                     print.acionaGuilhotinaElgin();
                     print.acionaGavetaBema2500ElginVOX();
                  }else if(modelo.equalsIgnoreCase("Elgin 9")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaElgin();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if(modelo.equalsIgnoreCase("Control iD")){
                     print.imprimir(cupom);
                     print.acionaGuilhotinaControlID();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if (modelo.equalsIgnoreCase("Tectoy Q4")){
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  } else if (modelo.equalsIgnoreCase("58mm Grafica")) {
                        
                  }else if (modelo.equalsIgnoreCase("80mm Grafica")) {
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                  }else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                     print.imprimir(cupom);
                     print.acionaGuilhotina();
                     print.acionaGavetaBema4200EpsonTM20Elgin9();
                   }
                }
        } else if (tipo.equalsIgnoreCase("A4")) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
              
            } else if (modelo.equalsIgnoreCase("Matricial")) {
                      
            }
        }
    }
}
