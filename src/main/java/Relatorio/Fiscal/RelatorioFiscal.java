/*
 * Builds Jasper fiscal reports and exports fiscal XML for a date range and a set of companies.
 * Each viewer method puts the session's company name, footer, logo and url_sub into a parameter
 * map along with its filters. It then fills the named .jasper file over the connection inherited
 * from GenericDAO and shows the result in a maximized JasperViewer. gerarXMLContabilidade instead
 * writes the XML of each selected document type, read through its DAO, under
 * ArquivosFiscais/ArqFiscais/, and exports a PDF report beside each set. It then zips that tree,
 * deletes it and can e-mail the zip. The filter strings are passed unchanged to the DAOs and
 * reports, so their format is whatever those expect.
 */
package Relatorio.Fiscal;

import Conecxao.GenericDAO;

import Cte.CteDao;

import Entrada.EntradaDao;

import Mde.MdeDao;

import Mensagens.MsgPergunta;

import Nfce.NfceDao;
import Nfce.NfceFuncoes;

import Nfe.NfeDao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Fills Jasper reports from the .jasper files under user.dir/rel, using the DAO's connection. The
 * report parameters carry the session's company fantasy name, footer and logo.
 */
public class RelatorioFiscal extends GenericDAO {

    /**
     * This is the subreport folder passed to every report as "url_sub". It is resolved from the
     * working directory at construction.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";

    /**
     * Shows the MD-e listing on screen. empresas, the dates, tipo and situacao go to the report
     * unchanged under the keys empresas, dt_inicial, dt_final, tipo and situacao.
     * gerarXMLContabilidade fills the same report file with "%%" for tipo and situacao.
     */
    public void mdeListagem(String empresas, String dataInicial, String dataFinal,
            String tipo, String situacao) throws Exception {

        HashedMap parametros = new HashedMap();

        // These four entries are the header every report in this class receives. If the session
        // company is null, calling getFantasia on it throws NullPointerException before any report
        // is filled.
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("empresas", empresas);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("tipo", tipo);
        parametros.put("situacao", situacao);

        String url;

        url = System.getProperty("user.dir") + "/rel/REL_FISCAL_MDE.jasper";

        // fillReport runs the report's own query over the inherited connection with these
        // parameters. A missing .jasper file or a failing query surfaces as an exception to the
        // caller, since the method declares throws Exception.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // The false flag keeps closing this viewer from exiting the JVM, so the application keeps
        // running after the window is closed.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FISCAL_MDE");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Shows emitted NFC-e. cliente goes in as id_cliente, and serie and status are passed as
     * given. The export path fills the same report file with "%%" for serie and id_cliente.
     */
    public void nfceEmitidas(String empresas, String dataInicial, String dataFinal, String serie, String cliente, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("serie", serie);
        parametros.put("id_cliente", cliente);
        parametros.put("status", status);

        String url;

        url = System.getProperty("user.dir") + "/rel/REL_FISCAL_NFCE.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FISCAL_NFCE");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Shows NFC-e products for the period, filtered by status and serie. Unlike nfceEmitidas, it
     * takes no client filter.
     */
    public void nfceProdutos(String empresas, String dataInicial, String dataFinal, String status, String serie) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("status", status);
        parametros.put("serie", serie);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);

        String url;

        url = System.getProperty("user.dir") + "/rel/REL_FISCAL_NFCE_PRODUTOS.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FISCAL_NFCE_PRODUTOS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Shows emitted NF-e, with cliente passed as id_cliente. gerarXMLContabilidade exports this
     * same report file as the NF-e output PDF, passing "%%" for id_cliente.
     */
    public void nfeEmitidas(String empresas, String dataInicial, String dataFinal, String cliente, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_cliente", cliente);
        parametros.put("status", status);
        parametros.put("url_sub", url_sub);

        String url;

        url = System.getProperty("user.dir") + "/rel/REL_NFE_EMITIDAS.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_NFE_EMITIDAS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Shows REL_FISCAL_MONOFASICOS_ENTRADA for the period and companies. Only the shared header,
     * the dates and empresas are passed. The export path writes the same report as
     * Relatorio_Monofasicos_Entradas.pdf.
     */
    public void fiscalMonofasicosEntradas(String empresas, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", this.url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_MONOFASICOS_ENTRADA.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);

        ver.setTitle("REL_FISCAL_MONOFASICOS_ENTRADA");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Shows REL_FISCAL_MONOFASICOS with the same parameters as fiscalMonofasicosEntradas. The
     * export path writes this report as Relatorio_Monofasicos_Vendas.pdf.
     */
    public void fiscalMonofasicos(String empresas, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", this.url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_MONOFASICOS.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);

        ver.setTitle("REL_FISCAL_MONOFASICOS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Each true flag selects a block that writes XML files or PDFs into the staging tree. The tree
     * is then zipped and deleted even when every flag is false. Each status string reaches only
     * its own block, and serie reaches only the NFC-e DAO, while the NFC-e PDF gets "%%". Any
     * failing query, write or fill throws out of the method before the zip step, leaving the
     * staging tree as it stood.
     */
    public void gerarXMLContabilidade(String empresas, String dataInicial, String dataFinal,
            String statusNfce, String statusNfe, String statusCte, String email, boolean isNFeEntrada,
            boolean isNFeSaida, boolean isNFCe, boolean isCte, boolean isMdeRel, boolean isMonofasicosRel, boolean isDocumentosFiscaisRel, String serie) throws Exception {

        // A relative path, so it resolves against the working directory. All folders below are
        // built from its path.
        File diretorioRaiz = new File("ArquivosFiscais/ArqFiscais/");

        //-------------------- DIRETORIOS --------------------//
        File diretorioNFCeAutorizadas = new File(diretorioRaiz.getPath() + "/nfce/autorizadas");
        File diretorioNFCeCanceladas = new File(diretorioRaiz.getPath() + "/nfce/canceladas");
        File diretorioNFCeDenegadas = new File(diretorioRaiz.getPath() + "/nfce/denegadas");
        // The Relatorio folders are parents of the per-status folders, so each PDF lands beside
        // its autorizadas or canceladas subfolders. These parents are created only through mkdirs
        // on their children.
        File diretorioNFCeRelatorio = new File(diretorioRaiz.getPath() + "/nfce");

        File diretorioNFeSaidaAutorizadas = new File(diretorioRaiz.getPath() + "/nfe/saida/autorizadas");
        File diretorioNFeSaidaCanceladas = new File(diretorioRaiz.getPath() + "/nfe/saida/canceladas");
        File diretorioNFeSaidaRelatorio = new File(diretorioRaiz.getPath() + "/nfe/saida");

        File diretorioNFeEntrada = new File(diretorioRaiz.getPath() + "/nfe/entrada");
        // Same path as diretorioNFeEntrada, so the entry PDF is written among the entry XML files.
        File diretorioNFeEntradaRelatorio = new File(diretorioRaiz.getPath() + "/nfe/entrada");

        File diretorioCteAutorizadas = new File(diretorioRaiz.getPath() + "/cte/autorizadas");
        File diretorioCteCanceladas = new File(diretorioRaiz.getPath() + "/cte/canceladas");
        File diretorioCteRelatorio = new File(diretorioRaiz.getPath() + "/cte");

        // Created and emptied when any of the three report flags is set. Those reports are written
        // to diretorioRaiz itself.
        File diretorioRelatorios = new File(diretorioRaiz.getPath() + "/relatorios");

        //-------------------- NFe Saida --------------------//
        if (isNFeSaida) {

            ResultSet rsNFe;
            Writer file;

            // mkdirs also creates missing parents, here ArqFiscais/nfe/saida. It returns false
            // without error when the folder already exists.
            diretorioNFeSaidaAutorizadas.mkdirs();
            diretorioNFeSaidaCanceladas.mkdirs();

            // Runs on each status folder after it exists and before any row is written, so it only
            // sees what an earlier run left there.
            Funcoes.apagaPastaConteudo(diretorioNFeSaidaAutorizadas);
            Funcoes.apagaPastaConteudo(diretorioNFeSaidaCanceladas);

            // The DAO applies empresas, the dates and statusNfe. The loop reads dados_n_nota,
            // chave_nfe, situacao, xml and cancel_xml from each row.
            rsNFe = new NfeDao().getListaExportar(empresas, dataInicial, dataFinal, statusNfe);

            int contNfe = 0;

            while (rsNFe.next()) {

                file = null;
                // Example: dados_n_nota "123" and chave_nfe "ABC" give "/123_ABC-procNfe.xml", and
                // the leading slash joins it to the folder path. Two rows with the same number and
                // key write to one file, so the later row wins.
                String nome = "/" + rsNFe.getString("dados_n_nota") + "_" + rsNFe.getString("chave_nfe") + "-procNfe.xml";

                // Situation text is matched exactly. A row with any other text is counted but
                // writes nothing, and a null situacao throws NullPointerException.
                if (rsNFe.getString("situacao").equals("Autorizado o uso da NF-e")) {

                    // NF-e and NFC-e files are written as ISO-8859-1. OutputStreamWriter replaces
                    // characters outside that set rather than failing.
                    file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFeSaidaAutorizadas.getPath() + nome), "ISO-8859-1"));
                    file.write(rsNFe.getString("xml"));

                    file.close();

                } else if (rsNFe.getString("situacao").equals("Cancelada")) {

                    // A cancelled note also gets its authorized XML in autorizadas, under the same
                    // -procNfe name, when that column is present. The null checks keep write from
                    // receiving null, which would throw.
                    if (rsNFe.getString("xml") != null) {
                        Writer fileAut = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFeSaidaAutorizadas.getPath() + nome), "ISO-8859-1"));
                        fileAut.write(rsNFe.getString("xml"));
                        fileAut.close();
                    }
                    if (rsNFe.getString("cancel_xml") != null) {
                        // Same number and key as the authorized file, but ending in -cancNfe.xml
                        // and placed in canceladas.
                        String nomeCanc = "/" + rsNFe.getString("dados_n_nota") + "_" + rsNFe.getString("chave_nfe") + "-cancNfe.xml";
                        Writer fileCanc = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFeSaidaCanceladas.getPath() + nomeCanc), "ISO-8859-1"));
                        fileCanc.write(rsNFe.getString("cancel_xml"));
                        fileCanc.close();
                    }
                }
                // Counts rows read, not files written. It only decides whether the PDF below is
                // produced.
                contNfe++;
            }

            rsNFe.close();

            // With no selected rows the report is skipped, and the saida folder holds only its
            // empty status folders.
            if (contNfe > 0) {
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("url_sub", this.url_sub);
                parametros.put("empresas", empresas);
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                // A fixed "%%" takes the place of the client filter that nfeEmitidas receives from
                // its caller.
                parametros.put("id_cliente", "%%");
                parametros.put("status", statusNfe);

                String urlNFe = System.getProperty("user.dir") + "/rel/REL_NFE_EMITIDAS.jasper";

                JasperPrint fillReportNFe = JasperFillManager.fillReport(urlNFe, parametros, getConnection());

                // Unlike the viewer methods, the export writes a PDF file and opens no window.
                JasperExportManager.exportReportToPdfFile(fillReportNFe, diretorioNFeSaidaRelatorio.getPath() + "/Relatorio_NF-e_Saidas.pdf");
            }
        }

        //-------------------- NFe Entrada --------------------//
        
        if (isNFeEntrada) {
            // One folder receives both entry sources read below.
            diretorioNFeEntrada.mkdirs();

            Funcoes.apagaPastaConteudo(diretorioNFeEntrada);

            int contNfeEntrada = 0;
            
            // Columns used are dados_numeronfe, emitente_chnfe and xml. The xml string is turned
            // into bytes with the platform default charset and passed through
            // Funcoes.xmlDecompress before writing.
            ResultSet rsNFeEntrada = new MdeDao().getListaExportaXml(empresas, dataInicial, dataFinal);
            
            while (rsNFeEntrada.next()) {
                // The manual-entry loop below writes to this same folder with the same name
                // pattern. A note present in both sources therefore keeps only the manual copy.
                String nome = "/" + rsNFeEntrada.getString("dados_numeronfe") + "_" + rsNFeEntrada.getString("emitente_chnfe") + "-procNfe.xml";
                Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFeEntrada.getPath() + nome), "ISO-8859-1"));
                file.write(Funcoes.xmlDecompress(rsNFeEntrada.getString("xml").getBytes()));
                file.close();
                contNfeEntrada++;
            }

            rsNFeEntrada.close();
            
            // Manual entries are read from numero_nf, chave_nfe and xml, and the xml is written as
            // stored, without decompression.
            ResultSet rsEntradaManual = new EntradaDao().getListaExportaXmlManual(empresas, dataInicial, dataFinal);
            
            while (rsEntradaManual.next()) {
                String nome = "/" + rsEntradaManual.getString("numero_nf") + "_" + rsEntradaManual.getString("chave_nfe") + "-procNfe.xml";
                Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFeEntrada.getPath() + nome), "ISO-8859-1"));
                file.write(rsEntradaManual.getString("xml"));
                file.close();
                contNfeEntrada++;
            }
            
            rsEntradaManual.close();
            
            // The count covers both sources, so one row from either one produces the entry PDF.
            if (contNfeEntrada > 0) {
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                // This report receives the companies under the key id_empresa, not empresas, so
                // its parameter must be declared under that name.
                parametros.put("id_empresa", empresas);

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_NFE_ENTRADA.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

                JasperExportManager.exportReportToPdfFile(fillReport, diretorioNFeEntradaRelatorio.getPath() + "/Relatorio_NF-e_Entradas.pdf");
            }
        }

        //-------------------- NFC-e --------------------//
        if (isNFCe) {
            // Three status folders are created and then cleared before the query, following the
            // same order as the NF-e block.
            diretorioNFCeAutorizadas.mkdirs();
            diretorioNFCeCanceladas.mkdirs();
            diretorioNFCeDenegadas.mkdirs();

            Funcoes.apagaPastaConteudo(diretorioNFCeAutorizadas);
            Funcoes.apagaPastaConteudo(diretorioNFCeCanceladas);
            Funcoes.apagaPastaConteudo(diretorioNFCeDenegadas);

            int contNfce = 0;

            // serie is used only here. The NFC-e PDF below is filled with "%%" for serie.
            ResultSet rsNFCe = new NfceDao().getListaNfceExportar(empresas, dataInicial, dataFinal, statusNfce, serie);

            while (rsNFCe.next()) {

                // Base name without a suffix. For example, number "45", series "1" and key "ABC"
                // give "/45_1_ABC", and each branch adds -procNfce.xml or -cancNfce.xml.
                String nome = "/" + rsNFCe.getString("ide_numero") + "_" + rsNFCe.getString("ide_serie") + "_" + rsNFCe.getString("ide_chaNfe");
                String situacao = rsNFCe.getString("dados_status");
                String xmlAut = rsNFCe.getString("xml_aut");

                // Status is matched exactly against Autorizado, Cancelada and Denegada. Rows with
                // other statuses are counted without a file, and a null status throws
                // NullPointerException.
                if (situacao.equals("Autorizado")) {

                    Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFCeAutorizadas.getPath() + nome + "-procNfce.xml"), "ISO-8859-1"));
                    // write(null) throws NullPointerException, so an authorized row must have
                    // xml_aut present.
                    file.write(xmlAut);
                    file.close();

                } else if (situacao.equals("Cancelada")) {

                    //Função para gravar o XML Autorizado para quando estiver cancelada tb gerar o Autorizado.
                    if (xmlAut != null) {
                        Writer fileAut = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFCeAutorizadas.getPath() + nome + "-procNfce.xml"), "ISO-8859-1"));
                        fileAut.write(xmlAut);
                        fileAut.close();
                    }

                    // The cancellation column is read only for cancelled rows.
                    String xmlCanc = rsNFCe.getString("xml_canc");

                    if (xmlCanc != null) {

                        Writer fileCanc = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFCeCanceladas.getPath() + nome + "-cancNfce.xml"), "ISO-8859-1"));
                        fileCanc.write(xmlCanc);
                        fileCanc.close();

                    }
                } else if (situacao.equals("Denegada")) {
                    // A denied note is stored from xml_aut with the -procNfce suffix, but in the
                    // denegadas folder.
                    Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioNFCeDenegadas.getPath() + nome + "-procNfce.xml"), "ISO-8859-1"));
                    file.write(xmlAut);
                    file.close();
                }

                contNfce++;

            }

            rsNFCe.close();

            // As with NF-e, the PDF is produced only when at least one row was read, whatever its
            // status.
            if (contNfce > 0) {
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("empresas", empresas);
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("url_sub", this.url_sub);
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                parametros.put("serie", "%%");
                parametros.put("id_cliente", "%%");
                parametros.put("status", statusNfce);

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_NFCE.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

                JasperExportManager.exportReportToPdfFile(fillReport, diretorioNFCeRelatorio.getPath() + "/Relatorio_NFC-e.pdf");
            }
        }

        //-------------------- CT-e --------------------//
        if (isCte) {
            diretorioCteAutorizadas.mkdirs();
            diretorioCteCanceladas.mkdirs();

            Funcoes.apagaPastaConteudo(diretorioCteAutorizadas);
            Funcoes.apagaPastaConteudo(diretorioCteCanceladas);

            int contCte = 0;

            // The DAO applies empresas, the dates and statusCte.
            ResultSet rsCte = new CteDao().getListaCteExportar(empresas, dataInicial, dataFinal, statusCte);

            while (rsCte.next()) {
                Writer file = null;
                // Columns are read by the labels c.ide_nct, c.ide_chaveacesso, c.ide_situacao and
                // x.xml, so the DAO's query must expose them under exactly those names.
                String nome = "/" + rsCte.getString("c.ide_nct") + "_" + rsCte.getString("c.ide_chaveacesso") + "-procCte.xml";

                // CT-e matches Autorizado and Cancelado and writes UTF-8, unlike the notes above.
                // A cancelled CT-e gets one file in canceladas holding x.xml, with no separate
                // authorized copy.
                if (rsCte.getString("c.ide_situacao").equals("Autorizado")) {
                    file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioCteAutorizadas.getPath() + nome), "UTF-8"));

                } else if (rsCte.getString("c.ide_situacao").equals("Cancelado")) {
                    file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(diretorioCteCanceladas.getPath() + nome), "UTF-8"));
                }

                // file stays null for any other status, which skips the write but still counts the
                // row.
                if (file != null) {
                    file.write(rsCte.getString("x.xml"));
                    file.close();
                }

                contCte++;
            }

            rsCte.close();

            if (contCte > 0) {
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("empresas", empresas);
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("url_sub", this.url_sub);
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                parametros.put("status", statusCte);

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_CTE.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

                JasperExportManager.exportReportToPdfFile(fillReport, diretorioCteRelatorio.getPath() + "/Relatorio_CT-e.pdf");
            }
        }

        //-------------------- Relatórios --------------------//
        if (isMdeRel || isDocumentosFiscaisRel || isMonofasicosRel) {
            // One folder step covers all three reports, whose PDFs go to diretorioRaiz.
            diretorioRelatorios.mkdirs();
            Funcoes.apagaPastaConteudo(diretorioRelatorios);

            //-------------------- Relatório MD-e --------------------//
            if (isMdeRel) {

                HashedMap parametrosMde = new HashedMap();
                parametrosMde.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametrosMde.put("sistema", CyroDor_2.getRodape());
                parametrosMde.put("url_logo", CyroDor_2.getLogo().getImage());
                parametrosMde.put("url_sub", this.url_sub);
                parametrosMde.put("empresas", empresas);
                parametrosMde.put("dt_inicial", dataInicial);
                parametrosMde.put("dt_final", dataFinal);
                // Wildcards take the place of the tipo and situacao filters that mdeListagem
                // receives.
                parametrosMde.put("tipo", "%%");
                parametrosMde.put("situacao", "%%");

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_MDE.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametrosMde, getConnection());

                // These reports export only when the fill produced pages, so an empty result
                // leaves no PDF. The document blocks above test their row counts instead.
                if (!fillReport.getPages().isEmpty()) {
                    JasperExportManager.exportReportToPdfFile(fillReport, diretorioRaiz.getPath() + "/Relatorio_MD-e.pdf");
                }
            }

            //-------------------- Relatório Monofásicos e Relação Documentos Fiscais --------------------//
            if (isMonofasicosRel) {
                // One flag produces two PDFs, the sales report and the entry report, each filled
                // from its own parameter map.
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                parametros.put("empresas", empresas);
                parametros.put("url_sub", url_sub);

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_MONOFASICOS.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

                if (!fillReport.getPages().isEmpty()) {
                    JasperExportManager.exportReportToPdfFile(fillReport, diretorioRaiz.getPath() + "/Relatorio_Monofasicos_Vendas.pdf");
                }

                HashedMap parametrosEntrada = new HashedMap();

                parametrosEntrada.put("sistema", CyroDor_2.getRodape());
                parametrosEntrada.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametrosEntrada.put("url_logo", CyroDor_2.getLogo().getImage());
                parametrosEntrada.put("dt_inicial", dataInicial);
                parametrosEntrada.put("dt_final", dataFinal);
                parametrosEntrada.put("empresas", empresas);
                parametrosEntrada.put("url_sub", url_sub);

                String urlEntrada = System.getProperty("user.dir") + "/rel/REL_FISCAL_MONOFASICOS_ENTRADA.jasper";

                JasperPrint fillReportEntrada = JasperFillManager.fillReport(urlEntrada, parametrosEntrada, getConnection());

                if (!fillReportEntrada.getPages().isEmpty()) {
                    JasperExportManager.exportReportToPdfFile(fillReportEntrada, diretorioRaiz.getPath() + "/Relatorio_Monofasicos_Entradas.pdf");
                }
            }

            // Exported to diretorioRaiz as Relacao_Documentos_Fiscais.pdf, under the same rule of
            // skipping a report with no pages.
            if (isDocumentosFiscaisRel) {
                HashedMap parametros = new HashedMap();

                parametros.put("sistema", CyroDor_2.getRodape());
                parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                parametros.put("url_logo", CyroDor_2.getLogo().getImage());
                parametros.put("dt_inicial", dataInicial);
                parametros.put("dt_final", dataFinal);
                parametros.put("empresas", empresas);
                parametros.put("url_sub", url_sub);

                String url = System.getProperty("user.dir") + "/rel/REL_FISCAL_RELACAO_DOCUMENTOS_FISCAIS.jasper";

                JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

                if (!fillReport.getPages().isEmpty()) {
                    JasperExportManager.exportReportToPdfFile(fillReport, diretorioRaiz.getPath() + "/Relacao_Documentos_Fiscais.pdf");
                }
            }
        }

        //Datas usadas no nome do arquivo zip.
        String di = Funcoes.formataData(dataInicial, "B", false);
        String df = Funcoes.formataData(dataFinal, "B", false);

        //Período de referência enviado no e-mail.
        String dataRef = Funcoes.formataData(dataInicial, "B", true) + " até " + Funcoes.formataData(dataFinal, "B", true);

        // The company's fantasy name is used verbatim in the zip name. For example, emp "LOJA"
        // with di "A" and df "B" gives "LOJA_A_B.zip" under ArquivosFiscais/.
        String emp = CyroDor_2.getEmpresaSistema().getFantasia();

        String property = System.getProperty("user.dir") + "/";

        String localZimp = "ArquivosFiscais/";
        String nomeZimp = emp + "_" + di + "_" + df + ".zip";

        // f is the zip's path with user.dir prefixed. It is used only to read the zip's size for
        // the e-mail check below.
        File f = new File(property + localZimp + nomeZimp);

        //Compacta os arquivos gerados.
        Funcoes.compactarPasta(diretorioRaiz.getPath(), localZimp + nomeZimp);

        //Apaga o diretorio no final do processo.
        Funcoes.apagaPasta(diretorioRaiz);

        // Pauses the calling thread for two seconds after compressing and deleting, before the
        // zip's size is read.
        Thread.sleep(2000);

        //Se foi informado e-mail, envia o arquivo zip; se o arquivo for grande, pergunta antes de enviar.
        if (email != null && email.length() > 0 && ((f.length() / 1000) > 27000 ? new MsgPergunta().pergunta("Arquivo maior que (25MB) para ser enviado via email, deseja tentar mesmo assim ?", "") != 1 : true)) {
            // Reached when an address is given and either the zip is at most 27000 thousand bytes
            // or the user answers the prompt with anything but 1. For example, 30,000,000 bytes
            // gives 30000, which is over the limit and asks first, while 20,000,000 gives 20000
            // and sends directly. The period text, folder and file name are passed to
            // NfceFuncoes.email.
            NfceFuncoes.email(dataRef, localZimp, nomeZimp, email);
        }
    }

    /**
     * Shows the fiscal documents relation on screen with the shared header, the dates and
     * empresas. gerarXMLContabilidade exports the same report file when isDocumentosFiscaisRel is
     * set.
     */
    public void relacaoDocumentosFiscais(String empresas, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("url_sub", url_sub);

        String url;

        url = System.getProperty("user.dir") + "/rel/REL_FISCAL_RELACAO_DOCUMENTOS_FISCAIS.jasper";

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_FISCAL_RELACAO_DOCUMENTOS_FISCAIS");
        ver.setExtendedState(ver.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
