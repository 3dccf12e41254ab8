/*
 * Prints product price labels from lists of EtiquetaTemp requests, each carrying a product, its
 * company, prices and a copy count. The report routines write one row per copy into a session
 * temporary table. They then fill a compiled layout from the rel folder under the working
 * directory and show it in a viewer, some also opening the print dialog. The printer routines walk
 * the same copies and send text and barcode commands, placing one to four labels per row and
 * opening and closing a job per row. Custom layouts are either sent to a printer chosen by model
 * or built into an in-memory report definition.
 */
package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraJasper;
import Impressora.ImpressoraPPLA;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;
import Impressora.ImpressoraPPLA2;
import Impressora.ImpressoraEPL;
import Impressora.ImpressoraBPLB;
import java.util.UUID;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Inherits getConnection from GenericDAO. criaTabelaTemporaria, criaTabelaTemporaria2 and the two
 * sheet routines near the end run on it, while most other report fills ask a fresh GenericDAO for
 * a connection. Instance state is only the port, the model and three helper objects, so one
 * instance can serve many calls. The only state carried between report calls is what sits in the
 * temporary tables, and each table-filling method empties its table before inserting.
 */
public class EtiquetaImpressao extends GenericDAO {
    /**
     * The printer port is passed to every printer object.
     */
    private String porta;
    /**
     * Printer model, read once in the constructor. impressaoPersonalizada and
     * impressaoPersonalizadaTeste compare it with equals against fixed model strings, so case and
     * spacing must match exactly. A value that matches none of the strings makes those methods
     * print nothing.
     */
    private String modelo;
    /**
     * Supplies the layout elements of a custom label for one column through getListaEtiquetaDet.
     * The two list-based custom routines query it once for every copy they print.
     */
    private EtiquetaDao etiquetaDao = new EtiquetaDao();
    /**
     * Provides converteMMParaPixels, calculaLarguraUtil and converteImage. gerarDocumentJasper
     * uses them to size the generated report, and etiquetaPersonalizada2 uses them to pass the
     * logo as a parameter.
     */
    private EtiquetaFuncoes etiquetaFuncoes = new EtiquetaFuncoes();
    /**
     * Builds the static text, text field, barcode and image XML elements that gerarDocumentJasper
     * appends to the detail band. The shared Document is passed into every call because DOM nodes
     * can only be appended to the document that created them.
     */
    private ImpressoraJasper impressaoJasper = new ImpressoraJasper();

    /**
     * Copies the label printer port and model from the configuration returned by
     * CyroDor_2.getConfigPdv() at construction time. A configuration change made later is seen
     * only by instances created afterwards.
     */
    public EtiquetaImpressao() {
        porta = CyroDor_2.getConfigPdv().getImpressora_etiqueta_porta();
        modelo = CyroDor_2.getConfigPdv().getImpressora_etiqueta_modelo();
    }

    /**
     * Prepares the data source for the compiled label reports: creates the session table if
     * needed, empties it, then inserts one row per requested copy. For product A at 3 copies and
     * product B at 2, the table ends with five rows in list order, A, A, A, B, B, so the row count
     * equals the number of labels asked for. A copy count of zero or less adds no row, and an
     * empty list leaves the table empty.
     */
    private void criaTabelaTemporaria(ArrayList<EtiquetaTemp> lista) throws Exception {

        // TEMPORARY makes the table private to the database session that created it and drops it
        // when that session ends. IF NOT EXISTS lets repeated calls on the same session reuse it.
        // The report fill therefore has to run on that same session to see the rows.
        String sqlCriaTabela = "CREATE TEMPORARY TABLE IF NOT EXISTS `tabTempEtiqueta` (`id_produto` VARCHAR(120) ,"
                + "`codigo_barras` VARCHAR(120) ,`referencia` VARCHAR(120) ,`local` VARCHAR(120) ,`nomePreco1` VARCHAR(120),"
                + "`nomePreco2` VARCHAR(120),`produto`    VARCHAR(120),`unidade`    VARCHAR(120),`empresa`    VARCHAR(120),"
                + "`preco_1`    DOUBLE,`preco_2`    DOUBLE,"
                + "`qtde_minimapv_2` DOUBLE,`qtde_minimapv_3` DOUBLE,`qtde_minimapv_4` DOUBLE" + ")"
                + "ENGINE = InnoDB;";

        PreparedStatement stmt = getConnection().prepareStatement(sqlCriaTabela);
        stmt.execute();
        stmt.close();

        // The table survives between calls on the same session, so the rows of an earlier print
        // job are removed here. Without this delete, a second job would also print the labels of
        // the first.
        stmt = getConnection().prepareStatement("delete from tabTempEtiqueta;");
        stmt.execute();
        stmt.close();

        // The inner loop repeats the insert getQtdEtiqueta times, turning the copy count into
        // duplicate rows instead of a column the report would have to expand.
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String sql = "insert into tabTempEtiqueta (id_produto,codigo_barras,referencia,local,"
                        + "nomePreco1,nomePreco2,produto,unidade,empresa,preco_1,preco_2,"
                        + "qtde_minimapv_2,qtde_minimapv_3,qtde_minimapv_4) values "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                stmt = getConnection().prepareStatement(sql);
                // Every value, including the numeric prices and minimum quantities, is bound as
                // text. String.valueOf turns a null object into the text null, and the database
                // converts numeric strings into the DOUBLE columns.
                stmt.setString(1, String.valueOf(e.getCodigo()));
                stmt.setString(2, String.valueOf(e.getCodigo_barras()));
                stmt.setString(3, String.valueOf(e.getReferecia()));
                stmt.setString(4, String.valueOf(e.getLocal()));
                stmt.setString(5, String.valueOf(e.getNomePreco1()));
                stmt.setString(6, String.valueOf(e.getNomePreco2()));
                // The product, unit and company objects are dereferenced here. An entry without
                // one of them throws NullPointerException before its row is written, and rows
                // already inserted stay in the table.
                stmt.setString(7, String.valueOf(e.getProduto().getNome()));
                stmt.setString(8, String.valueOf(e.getUnidade().getDescricao()));
                stmt.setString(9, String.valueOf(e.getEmpresa().getFantasia()));
                stmt.setString(10, String.valueOf(e.getPreco1()));
                stmt.setString(11, String.valueOf(e.getPreco2()));
                stmt.setString(12, String.valueOf(e.getProduto().getQtd_minimapv2()));
                stmt.setString(13, String.valueOf(e.getProduto().getQtd_minimapv3()));
                stmt.setString(14, String.valueOf(e.getProduto().getQtd_minimapv4()));
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Same create, empty and insert pattern as criaTabelaTemporaria, but for
     * tabTempEtiquetaPersonalizada, whose columns all come from the product: id, codes, four
     * prices, promotional price and three minimum quantities. gerarDocumentJasper queries exactly
     * these column names, so adding or renaming a column also means changing its generated query
     * and field declarations.
     */
    private void criaTabelaTemporaria2(ArrayList<EtiquetaTemp> lista) throws Exception {

        String sqlCriaTabela = "CREATE TEMPORARY TABLE IF NOT EXISTS `tabTempEtiquetaPersonalizada` (`id` VARCHAR(120) ,"
                + "`codigo` VARCHAR(120) ,`nome` VARCHAR(120) ,`codigo_barras` VARCHAR(120) ,`referencia` VARCHAR(120),"
                + "`preco_venda` DOUBLE,`preco_venda2` DOUBLE,`preco_venda3` DOUBLE,`preco_venda4` DOUBLE,`preco_promocao` DOUBLE,"
                + "`qtd_minimapv2` DOUBLE,`qtd_minimapv3` DOUBLE,`qtd_minimapv4` DOUBLE" + ")"
                + "ENGINE = InnoDB;";

        PreparedStatement stmt = getConnection().prepareStatement(sqlCriaTabela);
        stmt.execute();
        stmt.close();

        // Clears rows left by an earlier custom print on the same session, so only the current
        // list is printed.
        stmt = getConnection().prepareStatement("delete from tabTempEtiquetaPersonalizada;");
        stmt.execute();
        stmt.close();

        for (EtiquetaTemp e : lista) {
            // One row per copy again, so the custom report's detail band prints one label cell per
            // row.
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String sql = "insert into tabTempEtiquetaPersonalizada (id,codigo,nome,codigo_barras,referencia,"
                        + "preco_venda,preco_venda2,preco_venda3,preco_venda4,preco_promocao,"
                        + "qtd_minimapv2,qtd_minimapv3,qtd_minimapv4) values "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?);";

                stmt = getConnection().prepareStatement(sql);
                stmt.setString(1, String.valueOf(e.getProduto().getId()));
                stmt.setString(2, String.valueOf(e.getProduto().getCodigo()));
                stmt.setString(3, String.valueOf(e.getProduto().getNome()));
                stmt.setString(4, String.valueOf(e.getProduto().getCodigo_barras()));
                stmt.setString(5, String.valueOf(e.getProduto().getReferencia()));
                stmt.setString(6, String.valueOf(e.getProduto().getPreco_venda()));
                stmt.setString(7, String.valueOf(e.getProduto().getPreco_venda2()));
                stmt.setString(8, String.valueOf(e.getProduto().getPreco_venda3()));
                stmt.setString(9, String.valueOf(e.getProduto().getPreco_venda4()));
                stmt.setString(10, String.valueOf(e.getProduto().getPreco_promocao()));
                stmt.setString(11, String.valueOf(e.getProduto().getQtd_minimapv2()));
                stmt.setString(12, String.valueOf(e.getProduto().getQtd_minimapv3()));
                stmt.setString(13, String.valueOf(e.getProduto().getQtd_minimapv4()));
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Fills the temporary table and shows the ETIQUETA_104X30_1_COLUNA report in a viewer. No
     * print call follows, so printing is left to the viewer's own controls. The parameter map is
     * empty, so all data must reach the report through the connection.
     */
    public void etiquetaA4110x30mm1ColunaPrecoUnico(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        // The .jasper path is built from the working directory, so the rel folder must sit under
        // the directory the program was started from.
        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_104X30_1_COLUNA.jasper";
        // The fill runs on a connection obtained from a new GenericDAO. It sees the rows written
        // above only if that connection is the same database session, because the table is
        // temporary.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        // The false argument keeps the application running when the viewer window is closed.
        // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog is open
        // elsewhere. setLocationRelativeTo(null) centres the window on the screen.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_104X30_1_COLUNA");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Same flow as the other report routines, but fills the ETIQUETA_ARGOX layout and only opens
     * the viewer, without a print call.
     */
    public void etiquetaZebra(ArrayList<EtiquetaTemp> lista) throws Exception {
        criaTabelaTemporaria(lista);
        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_ARGOX.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_ARGOX");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Shows the thermal 80x30 report in the viewer and then, without waiting for the viewer, sends
     * every page to the print dialog, so the user gets both a preview and a print prompt.
     */
    public void etiquetaTermica80X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_TERMICA_80x30_1_COLUNA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_TERMICA_80x30_1_COLUNA");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        // Pages are printed from index 0 to size - 1, so a three-page fill prints pages 0, 1 and
        // 2. The true flag opens the system print dialog first.
        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Fills the single-price variant of the thermal 80x30 layout and previews it only, with no
     * print call.
     */
    public void etiquetaTermica80X30mm1ColunaPrecoUnico(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_TERMICA_80x30_1_COLUNA_PRECO_UNICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_TERMICA_80x30_1_COLUNA_PRECO_UNICO");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Fills ETIQUETA_A4_4_COLUNAS_80x30, previews it in a wider 840-pixel window and then prints
     * all pages through the dialog.
     */
    public void etiquetaA480X30mm3Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_A4_4_COLUNAS_80x30.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_A4_4_COLUNAS_80x30");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Five-column sheet layout: a preview 840 pixels wide followed by the print dialog for all
     * pages.
     */
    public void etiquetaA438X22mm5Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_A4_38x22_5_COLUNAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_A4_38x22_5_COLUNAS");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Fills the 195x99 three-column sheet layout, previews it and then prints all pages through
     * the dialog.
     */
    public void etiquetaA4195X99mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_A4_195X99_3_COLUNAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_A4_195X99_3_COLUNAS");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Fills the 97x28 two-column sheet layout, previews it and then prints all pages through the
     * dialog.
     */
    public void etiquetaA497X28mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_A4_97X28_2_COLUNAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_A4_97X28_2_COLUNAS");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Fills ETIQUETA_GENERICA. When isVisualizarPDF is true it exports the result to a PDF opened
     * by Funcoes.abreArquivo; otherwise it shows the report viewer.
     */
    public void etiquetaA4Generica(boolean isVisualizarPDF, ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_GENERICA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        if (isVisualizarPDF) {

            // The PDF always has the same name in the working directory, so each export overwrites
            // the previous one.
            File arquivo = new File(System.getProperty("user.dir"), "ETIQUETA_GENERICA.pdf");
            JasperExportManager.exportReportToPdfFile(fillReport, arquivo.getPath());

            Funcoes.abreArquivo(arquivo);
            // The file is only registered for deletion at JVM exit, not deleted now, so it stays
            // available to the program opened by abreArquivo for the rest of the session.
            arquivo.deleteOnExit();
        } else {
            JasperViewer ver = new JasperViewer(fillReport, false);
            ver.setTitle("ETIQUETA_GENERICA");
            ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            ver.setSize(635, 290);
            ver.setLocationRelativeTo(null);
            ver.setVisible(true);
        }
    }

    /**
     * Fills ETIQUETA_2_100X30_1_COLUNA and previews it without printing.
     */
    public void etiquetaA4100x30mm1ColunaPrecoUnico(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_2_100X30_1_COLUNA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_2_100X30_1_COLUNA");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Fills ETIQUETA_3_100X30_1_COLUNA and previews it only. The temporary rows carry the
     * qtde_minimapv columns this kind of layout can use for quantity offers.
     */
    public void etiquetaA4LeveXpagueY100x30mm(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_3_100X30_1_COLUNA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_3_100X30_1_COLUNA");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Fills the 40x17 two-column layout, previews it under a fixed title and then prints all pages
     * through the dialog.
     */
    public void etiqueta40X17mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_40X17_2_COLUNAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("Exemplo Software - IMPRESSÃO DE ETIQUETA");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

    /**
     * Sends labels two per row straight to a PPLA printer object created without a port argument;
     * the later routines pass porta. cot counts copies across the whole list: even values start a
     * row in the left column, and odd values fill the right column and close the row. After the
     * loop, a half-filled row is closed and an empty start/finish pair is sent.
     */
    public void argoxPPLA90X67mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA impressoraPPLA = new ImpressoraPPLA();

        int cot = 0;
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                // The company name is centred in 20 characters. The product name is padded to 100
                // and cut into four 25-character lines, and these cuts need the padded name to be
                // at least 100 long.
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 20);

                String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
                String prodLinha1 = prod.substring(0, 25);
                String prodLinha2 = prod.substring(25, 50);
                String prodLinha3 = prod.substring(50, 75);
                String prodLinha4 = prod.substring(75, 100);

                String fabricante = Funcoes.algLeft("FAB.  :" + e.getProduto().getFabricante().getNome(), 26);
                String codigo = Funcoes.algLeft("COD.  :" + e.getProduto().getCodigo(), 26);
                String referencia = Funcoes.algLeft("REF.  :" + e.getProduto().getReferencia(), 26);
                String codigo_barras = Funcoes.algLeft("BARRAS:" + e.getProduto().getCodigo_barras(), 26);
                // The barcode encodes the EtiquetaTemp code, not a product field.
                String id = e.getCodigo();

                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 20);

                // Trace with three copies: cot 0 starts a job and draws the left label, and cot 1
                // draws the right label and finishes the job. cot 2 starts a new job with only the
                // left label, and the check after the loop finishes it.
                if ((cot % 2) == 0) {//impar
                    impressoraPPLA.iniciaImpressao("0670");

                    impressoraPPLA.inseriLinha("3", "0525", "0020", empresa);
                    impressoraPPLA.inseriLinha("2", "0490", "0020", prodLinha1);
                    impressoraPPLA.inseriLinha("2", "0460", "0020", prodLinha2);
                    impressoraPPLA.inseriLinha("2", "0430", "0020", prodLinha3);
                    impressoraPPLA.inseriLinha("2", "0400", "0020", prodLinha4);

                    impressoraPPLA.inseriLinha("2", "0370", "0020", fabricante);
                    impressoraPPLA.inseriLinha("2", "0340", "0020", codigo);
                    impressoraPPLA.inseriLinha("2", "0310", "0020", referencia);
                    impressoraPPLA.inseriLinha("2", "0280", "0020", codigo_barras);
                    // Two blank lines are sent at fixed positions between the BARRAS line and the
                    // price.
                    impressoraPPLA.inseriLinha("2", "0250", "0020", "");
                    impressoraPPLA.inseriLinha("2", "0220", "0020", "");

                    impressoraPPLA.inseriLinha("3", "0160", "0020", preco_venda);

                    impressoraPPLA.inseriCodigoBarras("0030", "0073", id);

                    x = true;
                    // impar - fim
                } else { //par
                    impressoraPPLA.inseriLinha("3", "0525", "0475", empresa);
                    impressoraPPLA.inseriLinha("2", "0490", "0475", prodLinha1);
                    impressoraPPLA.inseriLinha("2", "0460", "0475", prodLinha2);
                    impressoraPPLA.inseriLinha("2", "0430", "0475", prodLinha3);
                    impressoraPPLA.inseriLinha("2", "0400", "0475", prodLinha4);

                    impressoraPPLA.inseriLinha("2", "0370", "0475", fabricante);
                    impressoraPPLA.inseriLinha("2", "0340", "0475", codigo);
                    impressoraPPLA.inseriLinha("2", "0310", "0475", referencia);
                    impressoraPPLA.inseriLinha("2", "0280", "0475", codigo_barras);
                    impressoraPPLA.inseriLinha("2", "0250", "0475", "");
                    impressoraPPLA.inseriLinha("2", "0220", "0475", "");

                    impressoraPPLA.inseriLinha("3", "0160", "0475", preco_venda);

                    impressoraPPLA.inseriCodigoBarras("0030", "0510", id);
                    // par - fim
                    impressoraPPLA.finalizaImpressao();
                    x = false;
                }
                cot++;
            }
        }
        // x is true only when the last copy landed in the left column. An odd total therefore
        // leaves an open job, which is finished here.
        if (x) {
            impressoraPPLA.finalizaImpressao();
            x = false;
        }
        // A start immediately followed by a finish is sent after every run, including an empty
        // list where no other command was sent.
        impressoraPPLA.iniciaImpressao("0670");
        impressoraPPLA.finalizaImpressao();
    }

	/**
	 * Two-column layout through ImpressoraPPLA2 on the configured port, using the same cot parity
	 * scheme as argoxPPLA90X67mm2Colunas. Even copies open a row on the left, odd copies complete
	 * it on the right and close it, and an odd total is closed after the loop.
	 */
	public void argoxPPLA40X55mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int cot = 0;
		boolean x = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);

				// The name is padded and sliced into five 20-character lines. Each substring needs
				// the padded name to be at least as long as its end index.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 99);
				String prodLinha1 = prod.substring(0, 20);
				String prodLinha2 = prod.substring(20, 40);
				String prodLinha3 = prod.substring(40, 60);
				String prodLinha4 = prod.substring(60, 80);
				String prodLinha5 = prod.substring(80, 100);

				String fabricante = Funcoes.algLeft("FAB.:" + e.getProduto().getFabricante().getNome(), 20);
				String codigo = Funcoes.algLeft("COD.:" + e.getProduto().getCodigo(), 20);
				String referencia = Funcoes.algLeft("REF.:" + e.getProduto().getReferencia(), 20);
				String codigo_barras = Funcoes.algLeft("BAR.:" + e.getProduto().getCodigo_barras(), 20);
				// The price text is R$ followed by formatoReal of preco1, centred in 16
				// characters.
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 16);
				String id = e.getCodigo();

				if (cot % 2 == 0) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0190", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0170", "0015", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0160", "0015", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0150", "0015", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0140", "0015", prodLinha4);
					impressoraPPLA.inseriLinha("2", "0130", "0015", prodLinha5);
					impressoraPPLA.inseriLinha("2", "0120", "0015", fabricante);
					impressoraPPLA.inseriLinha("2", "0110", "0015", codigo);
					impressoraPPLA.inseriLinha("2", "0100", "0015", referencia);
					impressoraPPLA.inseriLinha("2", "0090", "0015", codigo_barras);
					impressoraPPLA.inseriLinha("3", "0073", "0010", preco_venda);
					impressoraPPLA.inseriCodigoBarras("030", "0030", "0020", id);
					x = true;
				} else {
					impressoraPPLA.inseriLinha("3", "0190", "0165", empresa);
					impressoraPPLA.inseriLinha("2", "0170", "0170", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0160", "0170", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0150", "0170", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0140", "0170", prodLinha4);
					impressoraPPLA.inseriLinha("2", "0130", "0170", prodLinha5);
					impressoraPPLA.inseriLinha("2", "0120", "0170", fabricante);
					impressoraPPLA.inseriLinha("2", "0110", "0170", codigo);
					impressoraPPLA.inseriLinha("2", "0100", "0170", referencia);
					impressoraPPLA.inseriLinha("2", "0090", "0170", codigo_barras);
					impressoraPPLA.inseriLinha("3", "0073", "0165", preco_venda);
					impressoraPPLA.inseriCodigoBarras("030", "0030", "0175", id);
					impressoraPPLA.finalizaImpressao();
					x = false;
				}
				cot++;
			}
		}
		if (x) {
			impressoraPPLA.finalizaImpressao();
			x = false;
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * A smaller two-column layout holding only the company, two 23-character name lines, the price
	 * and a barcode. Rows are handled with the same even/odd scheme.
	 */
	public void argoxPPLA25X40mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int cot = 0;
		boolean x = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {

				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);

				// Padded to 46 and split at 23, so each name line has exactly 23 characters.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 46);
				String prodLinha1 = prod.substring(0, 23);
				String prodLinha2 = prod.substring(23, 46);

				String id = e.getCodigo();
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 16);

				if (cot % 2 == 0) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0080", "0005", empresa);
					impressoraPPLA.inseriLinha("2", "0069", "0005", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0058", "0005", prodLinha2);
					impressoraPPLA.inseriLinha("3", "0038", "0005", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0005", id);
					x = true;
				} else {
					impressoraPPLA.inseriLinha("3", "0080", "0175", empresa);
					impressoraPPLA.inseriLinha("2", "0069", "0175", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0058", "0175", prodLinha2);
					impressoraPPLA.inseriLinha("3", "0038", "0175", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0175", id);
					impressoraPPLA.finalizaImpressao();
					x = false;
				}
				cot++;
			}
		}
		if (x) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * Three labels per row, tracked by etiqueta running 1, 2, 3. The first column opens the job,
	 * and the job is closed when the counter wraps from 3 to 1. Each label has an upper block with
	 * company, three name lines, reference and a barcode, and a lower block repeating company,
	 * price and the first name line with a second barcode and a footer text.
	 */
	public void argoxPPLA55X33mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 15);

				// The name is padded to 57 and split into three 19-character lines.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 57);
				String prodLinha1 = prod.substring(0, 19);
				String prodLinha2 = prod.substring(19, 38);
				String prodLinha3 = prod.substring(38, 57);

				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 20);
				String id = e.getCodigo();
				String referencia = Funcoes.centralizarTexto("REF: " + e.getProduto().getReferencia(), 20);

				// Only the first column opens a job. Columns 2 and 3 differ from it only in their
				// horizontal values.
				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0175", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0010", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0010", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0010", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0010", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0010", id);
					impressoraPPLA.inseriLinha("2", "0062", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0010", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0010", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0010", id);
					impressoraPPLA.inseriLinha("1", "0004", "0010", "  *EXEMPLO TECNOLOGIA*");
					controle = true;
				} else if (etiqueta == 2) {
					impressoraPPLA.inseriLinha("3", "0175", "0153", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0153", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0153", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0153", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0153", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0153", id);
					impressoraPPLA.inseriLinha("2", "0062", "0153", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0153", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0153", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0153", id);
					impressoraPPLA.inseriLinha("1", "0004", "0150", "  *EXEMPLO TECNOLOGIA*");
					controle = true;
				} else if (etiqueta == 3) {
					impressoraPPLA.inseriLinha("3", "0175", "0294", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0294", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0294", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0294", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0294", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0294", id);
					impressoraPPLA.inseriLinha("2", "0062", "0294", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0294", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0294", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0294", id);
					impressoraPPLA.inseriLinha("1", "0004", "0292", "  *EXEMPLO TECNOLOGIA*");
					controle = false;
				}

				// Trace with five copies: copies 1 to 3 fill the row, and the step to 4 resets the
				// counter to 1 and finishes that job. Copies 4 and 5 fill columns 1 and 2 of a new
				// job, so controle stays true and that job is finished after the loop.
				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		// controle is false only after a third column, when the job was already finished, so this
		// call closes rows holding one or two labels.
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		// As in the other PPLA routines, an empty start/finish pair is sent after every run.
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * Two columns chosen by the x2 toggle instead of a counter. When x2 is true, the next copy
	 * starts a new job on the left; when false, it fills the right column and closes the job. x
	 * records an unfinished left-only job for the check after the loop.
	 */
	public void argoxPPLA40X17mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		boolean x = false;
		boolean x2 = true;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
				String prodLinha1 = Funcoes.centralizarTexto(e.getProduto().getNome(), 28);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 28);
				String id = e.getCodigo();

				if (x2) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0050", "0009", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0011", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0011", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0021", id);
					impressoraPPLA.inseriLinha("1", "0005", "0010", "ET");
					x = true;
					x2 = false;
				} else {
					impressoraPPLA.inseriLinha("2", "0050", "0175", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0178", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0178", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0188", id);
					impressoraPPLA.inseriLinha("1", "0005", "0180", "ET");
					impressoraPPLA.finalizaImpressao();
					x = false;
					x2 = true;
				}
			}
		}
		if (x) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * Three-column layout with the 1-2-3 counter. Each label shows the company, the centred name,
	 * the barcode text followed by the manufacturer, the price and a barcode of the label code.
	 */
	public void argoxPPLA34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 19);
				String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 25);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 17);
				// Despite its variable name, this holds the manufacturer name cut to 7 characters.
				// It is appended to the 15-character barcode text to make one 22-character line.
				String referencia = Funcoes.algLeft(e.getProduto().getFabricante().getNome(), 7);
				String codigo_barras = Funcoes.algLeft(e.getProduto().getCodigo_barras(), 15);
				String id = e.getCodigo();

				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0070", "0015", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0015", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0015", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0015", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0006", id);
					controle = true;
				} else if (etiqueta == 2) {
					impressoraPPLA.inseriLinha("2", "0070", "0157", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0157", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0157", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0157", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0148", id);
					controle = true;
				} else if (etiqueta == 3) {
					impressoraPPLA.inseriLinha("2", "0070", "0300", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0300", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0300", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0300", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0291", id);
					controle = false;
				}

				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * One label per job: every copy opens and finishes its own job, so there is no row state and
	 * no trailing job after the loop. The name is split into two 50-character lines, and one line
	 * joins code, reference and internal id fields padded to 17, 18 and 10 characters.
	 */
	public void argoxPPLA100X75mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 37);

				String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
				String prodLinha1 = prod.substring(0, 50);
				String prodLinha2 = prod.substring(50, 100);

				String id = Funcoes.algLeft("INT:" + e.getProduto().getId(), 10);
				String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 17);
				String ref = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 18);
				String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 17);
				String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 29);

				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 21);

				impressoraPPLA.iniciaImpressao();
				impressoraPPLA.inseriLinha("4", "0260", "0010", empresa);
				impressoraPPLA.inseriLinha("3", "0230", "0010", prodLinha1);
				impressoraPPLA.inseriLinha("3", "0210", "0010", prodLinha2);
				impressoraPPLA.inseriLinha("6", "0160", "0010", preco_venda);
				impressoraPPLA.inseriLinha("3", "0120", "0010", codigo + ref + id);
				impressoraPPLA.inseriLinha("3", "0100", "0010", codigo_barras + fabricante);
				// This barcode call takes five arguments and encodes getCodigo directly, while the
				// id text above carries an INT: prefix for display.
				impressoraPPLA.inseriCodigoBarras("045", "3", "0040", "0100", e.getCodigo());
				impressoraPPLA.inseriLinha("2", "0015", "0010", "           Desenvolvido por Exemplo Tecnologia");
				impressoraPPLA.finalizaImpressao();
			}
		}
	}

	/**
	 * Three columns of small labels with the 1-2-3 counter, as in argoxPPLA34X23mm3Colunas. Each
	 * label has the company, centred name, price, a barcode and a short marker text.
	 */
	public void argoxPPLA35X17mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 19);
				String prodLinha1 = Funcoes.centralizarTexto(e.getProduto().getNome(), 25);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 28);
				String id = e.getCodigo();

				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0050", "0017", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0017", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0017", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0017", id);
					impressoraPPLA.inseriLinha("1", "0005", "0017", "ET");
					controle = true;

				} else if (etiqueta == 2) {
					// Impressão da 2° Coluna
					impressoraPPLA.inseriLinha("2", "0050", "0155", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0155", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0155", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0152", id);
					impressoraPPLA.inseriLinha("1", "0005", "0155", "ET");
					controle = true;

				} else if (etiqueta == 3) {
					// Impressão do 3° Coluna
					impressoraPPLA.inseriLinha("2", "0050", "0295", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0295", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0295", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0292", id);
					impressoraPPLA.inseriLinha("1", "0005", "0295", "ET");
					controle = false;
				}

				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

    // Argox Impresora PPLA (eltroínca)-----------------------------------------------

    public void argoxPPLA40X20mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Same x/x2 toggle scheme as argoxPPLA40X17mm2Colunas, with slightly different positions,
        // 30-character name and price widths and a different marker text.
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        boolean x = false;
        boolean x2 = true;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 30);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 30);
                String id = e.getCodigo();
                if (x2) {
                    impressoraPPLA.iniciaImpressao();
                    impressoraPPLA.inseriLinha("2", "0055", "0009", empresa);
                    impressoraPPLA.inseriLinha("1", "0045", "0011", prod);
                    impressoraPPLA.inseriLinha("1", "0036", "0011", preco_venda);
                    impressoraPPLA.inseriCodigoBarras("020", "0005", "0021", id);
                    impressoraPPLA.inseriLinha("1", "0005", "0010", "AS");
                    x = true;
                    x2 = false;
                } else {
                    impressoraPPLA.inseriLinha("2", "0055", "0179", empresa);
                    impressoraPPLA.inseriLinha("1", "0045", "0180", prod);
                    impressoraPPLA.inseriLinha("1", "0036", "0180", preco_venda);
                    impressoraPPLA.inseriCodigoBarras("020", "0005", "0190", id);
                    impressoraPPLA.inseriLinha("1", "0005", "0178", "AS");
                    impressoraPPLA.finalizaImpressao();
                    x = false;
                    x2 = true;
                }
            }
        }
        if (x) {
            impressoraPPLA.finalizaImpressao();
        }
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Single-column layout with one job per copy. It prints the company, the name, a
     * barcode/reference line and an internal id/manufacturer line, all centred in 43 characters,
     * plus a large price beside the barcode.
     */
    public void argoxPPLA70X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 33);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 43);
                String linha2 = Funcoes.centralizarTexto("BARRAS:" + e.getProduto().getCodigo_barras() + " REF:" + e.getProduto().getReferencia(), 43);
                String linha3 = Funcoes.centralizarTexto("INTERNO:" + e.getProduto().getId() + " FAB:" + e.getProduto().getFabricante().getNome(), 43);
                // algRight aligns the price to the right in 12 characters, so prices of different
                // lengths end at the same position.
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 12);            
                String lc = Funcoes.centralizarTexto("*ACME SOFTWARE*", 57);

                impressoraPPLA.iniciaImpressao();
                impressoraPPLA.inseriLinha("3", "0087", "0018", empresa);
                impressoraPPLA.inseriLinha("2", "0075", "0020", prod);
                impressoraPPLA.inseriLinha("2", "0062", "0020", linha2);
                impressoraPPLA.inseriLinha("2", "0050", "0020", linha3);
                impressoraPPLA.inseriCodigoBarras("030", "0010", "0020", e.getCodigo());
                impressoraPPLA.inseriLinha("4", "0021", "0140", preco_venda);
                impressoraPPLA.inseriLinha("1", "0003", "0020", lc);
                impressoraPPLA.finalizaImpressao();
            }
        }
    }

    /**
     * One job per copy: the name, a line joining barcode text, product id and manufacturer, a
     * barcode of the label code, a large right-aligned price and the company at the bottom.
     */
    public void argoxPPLA100X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 14);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 45);
                String barras = Funcoes.algLeft("BARRAS:" + e.getProduto().getCodigo_barras(), 20);
                String codigo = Funcoes.algLeft("CODIGO:" + e.getProduto().getId(), 14);
                String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 21);
                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 30);
                String lc = Funcoes.centralizarTexto("*ACME SOFTWARE*", 25);

                impressoraPPLA.iniciaImpressao();
                impressoraPPLA.inseriLinha("3", "0087", "0017", prod);
                impressoraPPLA.inseriLinha("2", "0074", "0017", barras + " " + codigo + " " + fabricante);
                impressoraPPLA.inseriCodigoBarras("041", "0019", "0019", e.getCodigo());
                impressoraPPLA.inseriLinha("6", "0031", "0106", preco_venda);
                impressoraPPLA.inseriLinha("2", "0008", "0019", empresa);
                impressoraPPLA.inseriLinha("1", "0011", "0266", lc);
                impressoraPPLA.finalizaImpressao();
            }
        }
    }

    /**
     * One job per copy showing two named prices side by side. A third block holds the total for
     * buying the preco2 minimum quantity.
     */
    public void argoxPPLA100X30mm1ColunaPreco1e2Atacados(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 29);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 45);
                String codigo_barras = Funcoes.algLeft(e.getProduto().getCodigo_barras(), 15);
                String nome_preco = e.getNomePreco1();
                String nome_preco2 = e.getNomePreco2();
                String preco_venda = Funcoes.formatoReal(e.getPreco1());
                String preco_venda2 = Funcoes.formatoReal(e.getPreco2());
                // Total at the minimum quantity: preco2 4.50 with qtd_minimapv2 6 gives 27.0
                // before formatoReal.
                String total_preco2 = Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2());                
                // The minimum quantity is cast to int, so 2.5 shows as 2. totalPrecoQtdMinima
                // below multiplies by 1.0 before the same cast and so yields the same number.
                String qtd_minima_preco2 = "APARTIR " + (int) e.getProduto().getQtd_minimapv2() + " " + e.getUnidade().getDescricao();
                String totalPrecoQtdMinima = (int) (e.getProduto().getQtd_minimapv2() * 1.0) + " " + e.getUnidade().getDescricao();

                impressoraPPLA.iniciaImpressao();
                impressoraPPLA.inseriLinha("3", "0087", "0020", prod);
                impressoraPPLA.inseriLinha("2", "0074", "0023", nome_preco);
                impressoraPPLA.inseriLinha("5", "0042", "0023", preco_venda);
                impressoraPPLA.inseriLinha("2", "0027", "0023", "AVULSO");
                impressoraPPLA.inseriLinha("2", "0074", "0145", nome_preco2);
                impressoraPPLA.inseriLinha("5", "0042", "0145", preco_venda2);
                impressoraPPLA.inseriLinha("2", "0027", "0145", qtd_minima_preco2);
                impressoraPPLA.inseriLinha("2", "0074", "0265", codigo_barras);
                impressoraPPLA.inseriLinha("6", "0037", "0265", total_preco2);
                impressoraPPLA.inseriLinha("2", "0025", "0265", totalPrecoQtdMinima);
                impressoraPPLA.inseriLinha("1", "0010", "0265", "*ACME SOFTWARE*");
                impressoraPPLA.inseriLinha("2", "0010", "0020", empresa);
                impressoraPPLA.finalizaImpressao();
            }
        }
    }

    /**
     * Single-column label with one job per copy: company, two name lines, barcode text, centred
     * price, a barcode of the label code, and the marker text at both sides.
     */
    public void argoxPPLA40X40mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 46);
                // The 46-character padded name is split into two fixed 23-character lines; this
                // relies on algLeft returning at least 46 characters, otherwise substring throws.
                String prodLinha1 = prod.substring(0, 23);
                String prodLinha2 = prod.substring(23, 46);
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 16);            
                String barras = Funcoes.centralizarTexto("BARRAS:" + e.getProduto().getCodigo_barras(), 23);

                impressoraPPLA.iniciaImpressao();
                impressoraPPLA.inseriLinha("2", "0125", "0010", empresa);
                impressoraPPLA.inseriLinha("2", "0110", "0010", prodLinha1);
                impressoraPPLA.inseriLinha("2", "0099", "0010", prodLinha2);
                impressoraPPLA.inseriLinha("2", "0086", "0010", barras);
                impressoraPPLA.inseriLinha("3", "0067", "0010", preco_venda);
                impressoraPPLA.inseriCodigoBarras("023", "0030", "0019", e.getCodigo());
                impressoraPPLA.inseriLinha("1", "0029", "0005", "*AS*");
                impressoraPPLA.inseriLinha("1", "0029", "0132", "*AS*");
                impressoraPPLA.finalizaImpressao();
            }
        }
    }

    /**
     * Two columns using cot parity. Each label shows two named prices side by side beneath the
     * barcode, with the names and values each centred in 10 characters.
     */
    public void argoxPPLA40X25mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        int cot = 0;
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 22);

                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 29);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 11);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 15);
                String id = e.getCodigo();
                String preco_nome = Funcoes.centralizarTexto(e.getNomePreco1(), 10);
                String preco_nome2 = Funcoes.centralizarTexto(e.getNomePreco2(), 10);
                String preco_venda = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco1()), 10);
                String preco_venda2 = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco2()), 10);
                if (cot % 2 == 0) {
                    impressoraPPLA.iniciaImpressao();
                    impressoraPPLA.inseriLinha("2", "0077", "0015", empresa);
                    impressoraPPLA.inseriLinha("1", "0067", "0015", prod);
                    // Barcode text (15 characters) and reference (11) share one line, separated by
                    // a space.
                    impressoraPPLA.inseriLinha("1", "0059", "0015", codigo_barras + " " + referencia);
                    impressoraPPLA.inseriCodigoBarras("020", "0027", "0022", id);
                    impressoraPPLA.inseriLinha("2", "0018", "0015", preco_nome);
                    impressoraPPLA.inseriLinha("2", "0007", "0015", preco_venda);
                    impressoraPPLA.inseriLinha("2", "0018", "0083", preco_nome2);
                    impressoraPPLA.inseriLinha("2", "0007", "0083", preco_venda2);
                    x = true;
                } else {
                    impressoraPPLA.inseriLinha("2", "0077", "0183", empresa);
                    impressoraPPLA.inseriLinha("1", "0067", "0183", prod);
                    impressoraPPLA.inseriLinha("1", "0059", "0183", codigo_barras + " " + referencia);
                    impressoraPPLA.inseriCodigoBarras("020", "0027", "0190", id);
                    impressoraPPLA.inseriLinha("2", "0018", "0183", preco_nome);
                    impressoraPPLA.inseriLinha("2", "0007", "0183", preco_venda);
                    impressoraPPLA.inseriLinha("2", "0018", "0251", preco_nome2);
                    impressoraPPLA.inseriLinha("2", "0007", "0251", preco_venda2);
                    impressoraPPLA.finalizaImpressao();
                    x = false;
                }
                cot++;
            }
        }
        if (x) {
            impressoraPPLA.finalizaImpressao();
        }
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Three columns with the 1-2-3 counter. Each label carries product details in its upper part
     * and, below the barcode, the company and two name-and-price lines.
     */
    public void argoxPPLA35X60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        int etiqueta = 1;
        boolean controle = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 18);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 40);
                // The padded name is cut at 18 and 35, so characters 35 to 39 are not printed.
                // Each slice is centred in 18 characters.
                String prod1 = Funcoes.centralizarTexto(prod.substring(0, 18), 18);
                String prod2 = Funcoes.centralizarTexto(prod.substring(18, 35), 18);
                String id = e.getCodigo();
                String interno = Funcoes.centralizarTexto("INT:" + id, 18);
                String ref = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 18);
                String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(), 18);
                String codigo_barras = Funcoes.centralizarTexto("BAR:" + e.getProduto().getCodigo_barras(), 18);
                String preco_nome = Funcoes.algLeft(e.getNomePreco1(), 7);
                String preco_nome2 = Funcoes.algLeft(e.getNomePreco2(), 7);
                // Each price line joins a 7-character name with a 9-character right-aligned value,
                // making 16 characters.
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 9);
                String preco_venda2 = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco2()), 9);
                if (etiqueta == 1) {
                    impressoraPPLA.iniciaImpressao();
                    impressoraPPLA.inseriLinha("2", "0180", "0013", empresa);
                    impressoraPPLA.inseriLinha("2", "0162", "0013", prod1);
                    impressoraPPLA.inseriLinha("2", "0150", "0013", prod2);
                    impressoraPPLA.inseriLinha("2", "0138", "0013", codigo_barras);
                    impressoraPPLA.inseriLinha("2", "0126", "0013", ref);
                    impressoraPPLA.inseriLinha("2", "0114", "0013", interno);
                    impressoraPPLA.inseriLinha("2", "0102", "0013", fab);
                    impressoraPPLA.inseriCodigoBarras("030", "0057", "0009", id);
                    impressoraPPLA.inseriLinha("2", "0034", "0013", empresa);
                    impressoraPPLA.inseriLinha("2", "0022", "0013", preco_nome + preco_venda);
                    impressoraPPLA.inseriLinha("2", "0012", "0013", preco_nome2 + preco_venda2);
                    controle = true;
                } else if (etiqueta == 2) {
                    impressoraPPLA.inseriLinha("2", "0180", "0150", empresa);
                    impressoraPPLA.inseriLinha("2", "0162", "0150", prod1);
                    impressoraPPLA.inseriLinha("2", "0150", "0150", prod2);
                    impressoraPPLA.inseriLinha("2", "0138", "0150", codigo_barras);
                    impressoraPPLA.inseriLinha("2", "0126", "0150", ref);
                    impressoraPPLA.inseriLinha("2", "0114", "0150", interno);
                    impressoraPPLA.inseriLinha("2", "0102", "0150", fab);
                    impressoraPPLA.inseriCodigoBarras("030", "0057", "0147", id);
                    impressoraPPLA.inseriLinha("2", "0034", "0150", empresa);
                    impressoraPPLA.inseriLinha("2", "0022", "0150", preco_nome + preco_venda);
                    impressoraPPLA.inseriLinha("2", "0012", "0150", preco_nome2 + preco_venda2);
                    controle = true;
                } else if (etiqueta == 3) {
                    impressoraPPLA.inseriLinha("2", "0180", "0287", empresa);
                    impressoraPPLA.inseriLinha("2", "0162", "0287", prod1);
                    impressoraPPLA.inseriLinha("2", "0150", "0287", prod2);
                    impressoraPPLA.inseriLinha("2", "0138", "0287", codigo_barras);
                    impressoraPPLA.inseriLinha("2", "0126", "0287", ref);
                    impressoraPPLA.inseriLinha("2", "0114", "0287", interno);
                    impressoraPPLA.inseriLinha("2", "0102", "0287", fab);
                    impressoraPPLA.inseriCodigoBarras("030", "0057", "0284", id);
                    impressoraPPLA.inseriLinha("2", "0034", "0287", empresa);
                    impressoraPPLA.inseriLinha("2", "0022", "0287", preco_nome + preco_venda);
                    impressoraPPLA.inseriLinha("2", "0012", "0287", preco_nome2 + preco_venda2);
                    controle = false;
                }
                etiqueta += 1;

                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraPPLA.finalizaImpressao();
                }
            }
        }
        if (controle) {
            impressoraPPLA.finalizaImpressao();
        }
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Three-column EPL layout with the 1-2-3 counter. The first column opens a job with two size
     * values, and the job is finished when the counter wraps or, for a partial row, after the
     * loop. Unlike the PPLA routines, no empty start/finish pair follows.
     */
    public void zebraEPL35x60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        int etiqueta = 1;
        //indica se ha uma linha de etiquetas iniciada e ainda nao finalizada
        boolean controle = false;
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
                // The padded name is cut into four 18-character slices, each centred in 18
                // characters, so characters from 72 onward are not printed.
                String prodLinha1 = Funcoes.centralizarTexto(prod.substring(0, 18), 18);
                String prodLinha2 = Funcoes.centralizarTexto(prod.substring(18, 36), 18);
                String prodLinha3 = Funcoes.centralizarTexto(prod.substring(36, 54), 18);
                String prodLinha4 = Funcoes.centralizarTexto(prod.substring(54, 72), 18);
                Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 18);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 18);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 18);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 18);

                // getCodigo must be a decimal integer: Integer.parseInt throws
                // NumberFormatException otherwise, which stops the run, and labels already sent
                // stay printed.
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 14);

                if (etiqueta == 1) {

                    // The two values passed here are specific to this stock and differ between the
                    // EPL routines.
                    impressoraEPL.iniciaImpressao("480", "825");
                    impressoraEPL.inseriLinha("3", "260", "360", empresa);
                    impressoraEPL.inseriLinha("2", "260", "330", prodLinha1);
                    impressoraEPL.inseriLinha("2", "260", "310", prodLinha2);
                    impressoraEPL.inseriLinha("2", "260", "290", prodLinha3);
                    impressoraEPL.inseriLinha("2", "260", "270", prodLinha4);
                    impressoraEPL.inseriLinha("2", "260", "240", codigo);
                    impressoraEPL.inseriLinha("2", "260", "220", referencia);
                    impressoraEPL.inseriLinha("2", "260", "200", codigo_barras);
                    impressoraEPL.inseriLinha("4", "260", "160", preco_venda);
                    impressoraEPL.inseriCodigoBarras("215", "120", id);
                    impressoraEPL.inseriLinha("1", "260", "30", "*EXEMPLO SOFTWARE*");

                    controle = true;

                } else if (etiqueta == 2) {

                    impressoraEPL.inseriLinha("3", "540", "360", empresa);
                    impressoraEPL.inseriLinha("2", "540", "330", prodLinha1);
                    impressoraEPL.inseriLinha("2", "540", "310", prodLinha2);
                    impressoraEPL.inseriLinha("2", "540", "290", prodLinha3);
                    impressoraEPL.inseriLinha("2", "540", "270", prodLinha4);
                    impressoraEPL.inseriLinha("2", "540", "240", codigo);
                    impressoraEPL.inseriLinha("2", "540", "220", referencia);
                    impressoraEPL.inseriLinha("2", "540", "200", codigo_barras);
                    impressoraEPL.inseriLinha("4", "540", "160", preco_venda);
                    impressoraEPL.inseriCodigoBarras("485", "120", id);
                    impressoraEPL.inseriLinha("1", "540", "30", "*EXEMPLO SOFTWARE*");

                    controle = true;
                } else {

                    impressoraEPL.inseriLinha("3", "810", "360", empresa);
                    impressoraEPL.inseriLinha("2", "810", "330", prodLinha1);
                    impressoraEPL.inseriLinha("2", "810", "310", prodLinha2);
                    impressoraEPL.inseriLinha("2", "810", "290", prodLinha3);
                    impressoraEPL.inseriLinha("2", "810", "270", prodLinha4);
                    impressoraEPL.inseriLinha("2", "810", "240", codigo);
                    impressoraEPL.inseriLinha("2", "810", "220", referencia);
                    impressoraEPL.inseriLinha("2", "810", "200", codigo_barras);
                    impressoraEPL.inseriLinha("4", "810", "160", preco_venda);
                    impressoraEPL.inseriCodigoBarras("765", "120", id);
                    impressoraEPL.inseriLinha("1", "820", "30", "*EXEMPLO SOFTWARE*");

                    controle = false;

                }
                etiqueta++;
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraEPL.finalizaImpressao();
                }
            }
        }
        // Closes a row holding one or two labels. After a full third column, controle is false and
        // the job was already finished inside the loop.
        if (controle) {
            impressoraEPL.finalizaImpressao();
        }
    }

//************************** 3 C/S EPL ZEBRA** TAMANHO 35X23MM - 4X050 (ESQUERDA PARA DIREITA)*********************************    
    public void zebraEPL34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Three-column EPL layout; the variable is named impressoraPPLA but holds an
        // ImpressoraEPL. The first copy of a row uses the largest horizontal value and the third
        // copy the smallest.
        ImpressoraEPL impressoraPPLA = new ImpressoraEPL(porta);
        int etiqueta = 1;
        boolean controle = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 15);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 35);
                // The name is padded to 35 and cut into an 18-character and a 17-character line.
                String prod1 = prod.substring(0, 18);
                String prod2 = prod.substring(18, 35);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 15);
                // The code text under the barcode is centred in 22 characters, while the barcode
                // itself encodes formatoCodigo6 of the parsed code.
                String id = Funcoes.centralizarTexto(e.getCodigo(), 22);

                if (etiqueta == 1) {

                    impressoraPPLA.iniciaImpressao("184", "825");//INICIALIZAR IMPRESSÃO

                    //LINHA(TAMANHO DA FONTE, MARGEM DIREITA, MARGEM SUPERIOR, TEXTO A SER IMPRESSO)
                    impressoraPPLA.inseriLinha("3", "805", "165", empresa);
                    impressoraPPLA.inseriLinha("2", "805", "140", prod1);
                    impressoraPPLA.inseriLinha("2", "805", "120", prod2);
                    impressoraPPLA.inseriLinha("3", "805", "100", preco_venda);
                    //CÓDIGO DE BARRAS (MARGEM DIREITA, MARGEM SUPERIOR, ALTURA, NÚMERO A SER IMPRESSO)
                    impressoraPPLA.inseriCodigoBarras("745", "080", "50", Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                    impressoraPPLA.inseriLinha("1", "805", "24", id); //NÚMERO QUE VEM EMBAIXO DO CODIGO DE BARRAS

                    controle = true;

                } else if (etiqueta == 2) {

                    impressoraPPLA.inseriLinha("3", "538", "165", empresa);
                    impressoraPPLA.inseriLinha("2", "538", "140", prod1);
                    impressoraPPLA.inseriLinha("2", "538", "120", prod2);
                    impressoraPPLA.inseriLinha("3", "538", "100", preco_venda);
                    impressoraPPLA.inseriCodigoBarras("488", "080", "50", Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                    impressoraPPLA.inseriLinha("1", "538", "24", id);

                    controle = true;
                } else if (etiqueta == 3) {

                    impressoraPPLA.inseriLinha("3", "270", "165", empresa);
                    impressoraPPLA.inseriLinha("2", "270", "140", prod1);
                    impressoraPPLA.inseriLinha("2", "270", "120", prod2);
                    impressoraPPLA.inseriLinha("3", "270", "100", preco_venda);
                    impressoraPPLA.inseriCodigoBarras("215", "080", "50", Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                    impressoraPPLA.inseriLinha("1", "270", "24", id);

                    controle = false;

                }
                etiqueta++;
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraPPLA.finalizaImpressao();
                }
            }
        }
        if (controle) {
            impressoraPPLA.finalizaImpressao();
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X30MM - 4X197 **********************************************************    
    public void zebraEPL100X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        // One EPL job per copy: the name, a line with barcode text, product id and manufacturer, a
        // barcode, a right-aligned price and the company.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 24);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 37);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 16);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getId(), 9);
                String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 13);

                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 10);

                impressoraEPL.iniciaImpressao("248", "800");
                impressoraEPL.inseriLinha("4", "770", "220", prod);
                impressoraEPL.inseriLinha("4", "770", "190", codigo_barras + " " + codigo + " " + fabricante);
                // The barcode encodes getCodigo parsed as an int and passed through
                // formatoCodigo10, so a non-numeric code throws before this job is finished.
                impressoraEPL.inseriCodigoBarras("720", "145", Funcoes.formatoCodigo10(Integer.parseInt(e.getCodigo())));
                impressoraEPL.inseriLinha("5", "480", "135", preco_venda);
                impressoraEPL.inseriLinha("3", "770", "40", empresa);
                impressoraEPL.inseriLinha("1", "295", "35", "*EXEMPLO SOFTWARE*");
                impressoraEPL.finalizaImpressao();
            }
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X30MM - 4X197 (PREÇO 1 E PREÇO 2 ATACADO)******************************   
    public void zebraEPL100X30mm1ColunaPreco1e2Atacado(ArrayList<EtiquetaTemp> lista) throws Exception {
        // One job per copy with the price names, the single and wholesale prices, the total at the
        // wholesale minimum and the minimum quantity text. inseriLinha2 is used for the price
        // names and the total, inseriLinha for the rest.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 35);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 44);
                String codigo_barras = Funcoes.algLeft(e.getProduto().getCodigo_barras(), 14);

                String preco = Funcoes.algLeft(e.getNomePreco1(), 6);
                String preco2 = Funcoes.algLeft(e.getNomePreco2(), 7);

                String preco_venda = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco1()), 5);
                String preco_venda2 = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco2()), 5);

                // Total at the minimum quantity, for example preco2 3.00 times qtd 12 gives 36.0,
                // which is formatted and padded to 6 characters.
                String total_preco2 = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2()), 6);

                String qtd_minima_preco2 = "APARTIR " + (int) e.getProduto().getQtd_minimapv2() + " " + e.getUnidade().getDescricao();

                String totalPrecoQtdMinima = (int) (e.getProduto().getQtd_minimapv2() * 1.0) + " " + e.getUnidade().getDescricao();

                impressoraEPL.iniciaImpressao("240", "800");
                impressoraEPL.inseriLinha("4", "780", "200", prod);
                impressoraEPL.inseriLinha2("4", "760", "160", preco); //PREÇO1
                impressoraEPL.inseriLinha2("4", "530", "160", preco2);  //PREÇO2
                impressoraEPL.inseriLinha("3", "310", "160", codigo_barras);

                impressoraEPL.inseriLinha("5", "795", "120", preco_venda);  //PREÇO 1
                impressoraEPL.inseriLinha("5", "565", "120", preco_venda2); //PRECO 2
                impressoraEPL.inseriLinha2("5", "300", "120", total_preco2); //TOTAL PRECO2 NA QTD MINIMA

                impressoraEPL.inseriLinha("3", "775", "65", "AVULSO");   //AVULSO
                impressoraEPL.inseriLinha("2", "545", "65", qtd_minima_preco2);

                impressoraEPL.inseriLinha("3", "270", "65", totalPrecoQtdMinima);

                impressoraEPL.inseriLinha("3", "780", "30", empresa);
                impressoraEPL.inseriLinha("1", "300", "30", "*EXEMPLO SOFTWARE*");
                impressoraEPL.finalizaImpressao();
            }
        }
    }

//************************** 2 C/S EPL ZEBRA** TAMANHO 40X25MM - 4X050 (ESQUERDA PARA DIREITA)************************************     
    public void zebraEPL40X25mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Two EPL columns using cot parity. Each label shows the company, the name, a
        // barcode/reference line, a barcode of the label code with that code as text beside it,
        // and two named prices.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        int cot = 0;
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 23);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 10);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 15);
                String id = e.getCodigo();
                String preco_nome = Funcoes.algLeft(e.getNomePreco1(), 9);
                String preco_nome2 = Funcoes.algLeft(e.getNomePreco2(), 9);
                String preco_venda = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco1()), 10);
                String preco_venda2 = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco2()), 10);
                if (cot % 2 == 0) {

                    impressoraEPL.iniciaImpressao("200", "680");
                    impressoraEPL.inseriLinha("2", "325", "172", empresa);
                    impressoraEPL.inseriLinha("2", "325", "150", prod);
                    impressoraEPL.inseriLinha("1", "325", "130", codigo_barras + " " + referencia);
                    // The same label code feeds both the barcode and the text line that follows
                    // it.
                    impressoraEPL.inseriCodigoBarras("245", "114", "42", id);
                    impressoraEPL.inseriLinha("1", "212", "68", id);
                    impressoraEPL.inseriLinha2("2", "314", "50", preco_nome);
                    impressoraEPL.inseriLinha("3", "325", "26", preco_venda);
                    impressoraEPL.inseriLinha2("2", "164", "50", preco_nome2);
                    impressoraEPL.inseriLinha("3", "173", "26", preco_venda2);
                    x = true;
                } else {

                    impressoraEPL.inseriLinha("2", "670", "172", empresa);
                    impressoraEPL.inseriLinha("2", "670", "150", prod);
                    impressoraEPL.inseriLinha("1", "670", "130", codigo_barras + " " + referencia);
                    impressoraEPL.inseriCodigoBarras("580", "115", "42", id);
                    impressoraEPL.inseriLinha("1", "557", "68", id);
                    impressoraEPL.inseriLinha2("2", "655", "50", preco_nome);
                    impressoraEPL.inseriLinha("3", "660", "26", preco_venda);
                    impressoraEPL.inseriLinha2("2", "505", "50", preco_nome2);
                    impressoraEPL.inseriLinha("3", "510", "26", preco_venda2);
                    impressoraEPL.finalizaImpressao();
                    x = false;
                }
                cot++;
            }
        }
        if (x) {
            impressoraEPL.finalizaImpressao();
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X10MM - 4X030 *********************************************************
    public void zebraEPL100X10mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        // One job per copy on a narrow strip: company, name, price, a barcode of formatoCodigo6 of
        // the parsed code, and the unformatted code as text.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 16);
                // The price is concatenated as a raw double, not through formatoReal, so 9.9
                // prints as R$ 9.9 and 10.0 as R$ 10.0.
                String preco = Funcoes.centralizarTexto("R$ " + e.getPreco1(), 16);
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));

                impressoraEPL.iniciaImpressao("90", "800");
                impressoraEPL.inseriLinha("1", "785", "90", empresa);
                impressoraEPL.inseriLinha("1", "785", "70", prod);
                impressoraEPL.inseriLinha("3", "785", "50", preco);
                impressoraEPL.inseriCodigoBarras("535", "90", "37", id);
                impressoraEPL.inseriLinha("2", "510", "45", e.getCodigo());
                impressoraEPL.finalizaImpressao();

            }
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X15MM - 4X032 *********************************************************
    public void zebraEPL100X15mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Same content as zebraEPL100X10mm1Coluna, with 17-character widths and positions for a
        // taller label. The price is again the raw double text.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 17);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 17);
                String preco = Funcoes.centralizarTexto("R$ " + e.getPreco1(), 17);
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));

                impressoraEPL.iniciaImpressao("115", "800");
                impressoraEPL.inseriLinha("1", "785", "110", empresa);
                impressoraEPL.inseriLinha("1", "785", "90", prod);
                impressoraEPL.inseriLinha("3", "785", "65", preco);
                impressoraEPL.inseriCodigoBarras("535", "110", "37", id);
                impressoraEPL.inseriLinha("2", "510", "60", e.getCodigo());
                impressoraEPL.finalizaImpressao();

            }
        }
    }

//************************** 2 C/S EPL ZEBRA** TAMANHO 50X25MM - 4X050 (ESQUERDA PARA DIREITA)************************************         
    public void zebraEPL50X25mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Two EPL columns using cot parity. To the company, name, barcode/reference and price,
        // each label adds a location and manufacturer line from the product.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        int cot = 0;
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 25);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 29);

                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 16);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 10);

                // The location and manufacturer fields, padded to 16 and 10 characters, share one
                // line, separated by a space.
                String local = Funcoes.algLeft("LOC:" + e.getProduto().getLocal(), 16);
                String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 10);

                String id = e.getCodigo();
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 21);

                if (cot % 2 == 0) {

                    impressoraEPL.iniciaImpressao("200", "800");

                    //tamanho da fonte, margem direita, margem superior 'y', mensagem a ser impressa
                    impressoraEPL.inseriLinha("3", "785", "175", empresa);

                    impressoraEPL.inseriLinha("2", "785", "147", prod);
                    impressoraEPL.inseriLinha("2", "785", "127", codigo_barras + " " + referencia);

                    impressoraEPL.inseriLinha("2", "785", "107", local + " " + fabricante);

                    impressoraEPL.inseriLinha("4", "785", "84", preco_venda);
                    impressoraEPL.inseriCodigoBarras("670", "58", "40", id);

                    x = true;
                } else {

                    impressoraEPL.inseriLinha("3", "385", "175", empresa);

                    impressoraEPL.inseriLinha("2", "385", "147", prod);
                    impressoraEPL.inseriLinha("2", "385", "127", codigo_barras + " " + referencia);

                    impressoraEPL.inseriLinha("2", "385", "107", local + " " + fabricante);

                    impressoraEPL.inseriLinha("4", "385", "84", preco_venda);
                    impressoraEPL.inseriCodigoBarras("270", "58", "40", id);

                    impressoraEPL.finalizaImpressao();

                    x = false;
                }
                cot++;
            }
        }
        if (x) {
            impressoraEPL.finalizaImpressao();
        }
    }

    // Label-printing routines for Zebra, Bematech and Elgin printers: product and price data
    // are formatted and sent to the printer on the configured port.
   public void zebraEPL60X40mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         // Two EPL columns using cot parity. The name is split into two 21-character lines, and
         // the label repeats the company above a larger price near its bottom.
         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);

         int cot = 0;
         boolean x = false;

         for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

                String empresa  = Funcoes.centralizarTexto( e.getEmpresa().getFantasia(),18); //string empresa
                String prodLinha = Funcoes.algLeft( e.getProduto().getNome(), 42);  //string do produto 42dígitos em duas linhas
                String prod1 = prodLinha.substring(0, 21); //primeira linha do produt
                String prod2 = prodLinha.substring(21, 42); //segunda linha do prod
                String interno = Funcoes.centralizarTexto("INT:"+  e.getProduto().getId(), 21);
                String codigo = Funcoes.centralizarTexto("COD:"+ e.getProduto().getCodigo() , 21 );
                String referencia = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 21  );  //string da referencia
                String codigo_barras = Funcoes.centralizarTexto("BAR:"+e.getProduto().getCodigo_barras(),21); //string do cod de barras
                String id = e.getCodigo(); //id da etiqueta
                String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),16); //string do preco a venda


                if( cot % 2 == 0){
                  impressoraEPL.iniciaImpressao("480","640");
                  impressoraEPL.inseriLinha("3","625","380",empresa);
                  impressoraEPL.inseriLinha("2","625","353",prod1);
                  impressoraEPL.inseriLinha("2","625","334",prod2);
                  impressoraEPL.inseriLinha("2","625","307",interno);
                  impressoraEPL.inseriLinha("2","625","288",codigo);
                  impressoraEPL.inseriLinha("2","625","269",referencia);
                  impressoraEPL.inseriLinha("2","625","250",codigo_barras);
                  impressoraEPL.inseriCodigoBarras("555","225","50",id);
                  impressoraEPL.inseriLinha("3","625","90",empresa);
                  impressoraEPL.inseriLinha("4","625","60",preco_venda);
                  impressoraEPL.inseriLinha("1","603","25","Exemplo Tecnologia");
                  x = true;
                }
                else{

                  impressoraEPL.inseriLinha("3","305","380",empresa);
                  impressoraEPL.inseriLinha("2","305","353",prod1);
                  impressoraEPL.inseriLinha("2","305","334",prod2);
                  impressoraEPL.inseriLinha("2","305","307",interno);
                  impressoraEPL.inseriLinha("2","305","288",codigo);
                  impressoraEPL.inseriLinha("2","305","269",referencia);
                  impressoraEPL.inseriLinha("2","305","250",codigo_barras);
                  impressoraEPL.inseriCodigoBarras("235","225","50",id);
                  impressoraEPL.inseriLinha("3","305","90",empresa);
                  impressoraEPL.inseriLinha("4","305","60",preco_venda);
                  impressoraEPL.inseriLinha("1","283","25","Exemplo Tecnologia");
                  impressoraEPL.finalizaImpressao();
                  x = false;
               }
               cot++;
            }
         }

         if(x){
            impressoraEPL.finalizaImpressao();
         }

     }

   // ZEBRA 3 COLUNAS, PRECO 1 E 2
      public void zebraEPL33X40mm3ColunasPreco1e2(ArrayList<EtiquetaTemp> lista) throws Exception{

         // Three EPL columns with the 1-2-3 counter. Each label shows the company, name, internal
         // id, reference, barcode text, two named prices and a barcode.
         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
         int etiqueta = 1;
         boolean controle = false;

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),16); //string empresa
               String nomePreco1 = Funcoes.algLeft(e.getNomePreco1(),12);
               String nomePreco2 = Funcoes.algLeft(e.getNomePreco2(),12);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),19); //string do preco a venda
               String preco_venda2 = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco2()),19); //string do preco a venda
               String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 19); //nome do produto
               String interno = Funcoes.centralizarTexto("INT:"+  e.getProduto().getId(), 19);
               // The reference comes from the EtiquetaTemp itself through getReferecia, not from
               // the product as in most other layouts.
               String referencia = Funcoes.centralizarTexto("REF:" + e.getReferecia(),19);  //string da referencia
               String codigo_barras = Funcoes.centralizarTexto("BAR:"+e.getProduto().getCodigo_barras(),19); //string do cod de barras
               String id = e.getCodigo(); //id da etiqueta

               if(etiqueta == 1){
                    impressoraEPL.iniciaImpressao("380","960");
                    impressoraEPL.inseriLinha("3","840","335",empresa);
                    impressoraEPL.inseriLinha("2","840","310",prod);
                    impressoraEPL.inseriLinha("2","840","290",interno);
                    impressoraEPL.inseriLinha("2","840","270",referencia);
                    impressoraEPL.inseriLinha("2","840","250",codigo_barras);
                    impressoraEPL.inseriLinha2("2","800","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","840","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","800","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","840","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("781","143","45",id);
                    impressoraEPL.inseriLinha("1","840","90","*Exemplo Tecnologia*");
                    controle = true;
               }
               else if(etiqueta == 2){
                    impressoraEPL.inseriLinha("3","550","335",empresa);
                    impressoraEPL.inseriLinha("2","550","310",prod);
                    impressoraEPL.inseriLinha("2","550","290",interno);
                    impressoraEPL.inseriLinha("2","550","270",referencia);
                    impressoraEPL.inseriLinha("2","550","250",codigo_barras);
                    impressoraEPL.inseriLinha2("2","510","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","550","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","510","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","550","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("491","143","45",id);
                    impressoraEPL.inseriLinha("1","550","90","*Exemplo Tecnologia*");
                     controle = true;
               }
               else if(etiqueta == 3){
                    impressoraEPL.inseriLinha("3","260","335",empresa);
                    impressoraEPL.inseriLinha("2","260","310",prod);
                    impressoraEPL.inseriLinha("2","260","290",interno);
                    impressoraEPL.inseriLinha("2","260","270",referencia);
                    impressoraEPL.inseriLinha("2","260","250",codigo_barras);
                    impressoraEPL.inseriLinha2("2","220","225",nomePreco1);
                    impressoraEPL.inseriLinha("2","260","205",preco_venda);
                    impressoraEPL.inseriLinha2("2","220","185",nomePreco2);
                    impressoraEPL.inseriLinha("2","260","165",preco_venda2);
                    impressoraEPL.inseriCodigoBarras("201","143","45",id);
                    impressoraEPL.inseriLinha("1","260","90","*Exemplo Tecnologia*");
                    controle = false;
               }
                etiqueta++;
               if(etiqueta == 4){
                   etiqueta = 1;
                   impressoraEPL.finalizaImpressao();
               }

            }
         }

         if(controle){
            impressoraEPL.finalizaImpressao();
         }
      }

   // BEMATECH 1 COLUNA 1 ETQUETA
      public void bematechEPL100X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception{
         // One EPL job per copy: the name padded to 100 and centred in 52, then a line of barcode
         // text, product id and manufacturer, a barcode, a right-aligned price and the company.
         ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){


               // The name is padded to 100 before being centred in 52, so centralizarTexto
               // receives the padded string.
               String prod  = Funcoes.algLeft(e.getProduto().getNome(),100);
               String prodLinha1 =  Funcoes.centralizarTexto(prod,52); //nome do produto
               String codigo_barras =  Funcoes.algLeft("BAR:"+e.getProduto().getCodigo_barras(),16); //string do cod de barras
               String codigo =  Funcoes.algLeft("COD:"+e.getProduto().getId(),9);
               String fabricante =  Funcoes.algLeft("FAB:"+e.getProduto().getFabricante().getNome(),14);
               String preco_venda = Funcoes.algRight("R$ " +Funcoes.formatoReal(e.getPreco1()),14); //string do preco a venda
               String empresa =  Funcoes.algLeft(e.getEmpresa().getFantasia(),16); //string empresa

               impressoraEPL.iniciaImpressao("300","900");
               impressoraEPL.inseriLinha("4","820","220",prodLinha1);
               impressoraEPL.inseriLinha("4","820","190",codigo_barras + " " + codigo + " " + fabricante);
               impressoraEPL.inseriCodigoBarras("785","148",e.getCodigo());
               impressoraEPL.inseriLinha("5","595","138",preco_venda);
               impressoraEPL.inseriLinha("3","820","53",empresa);
               impressoraEPL.inseriLinha("1","420","53","*EXEMPLO TECNOLOGIA*");

               impressoraEPL.finalizaImpressao();
            }
        }
     }


   //ELGIN
      public void elginBPLB34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         // Three columns for the BPLB printer object with the 1-2-3 counter; iniciaImpressao here
         // takes three values. The barcode encodes formatoCodigo6 of the parsed code, and the
         // centred code text is printed below it.
         ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
         int etiqueta = 1;
         boolean controle = false;

        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),17); //string empresa
               String prod = Funcoes.algLeft(e.getProduto().getNome(),33);
               // The name is padded to 33 and cut at 16 and 33, so the first line has 16
               // characters and the second 17, both centred in 17.
               String prod1 = Funcoes.centralizarTexto(prod.substring(0,16),17);
               String prod2 = Funcoes.centralizarTexto(prod.substring(16,33),17);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),15); //string do preco a venda
               String id = Funcoes.centralizarTexto(e.getCodigo(), 20); //id da etiqueta

               if(etiqueta == 1){
                  impressoraBPLB.iniciaImpressao("264","792","16");
                  impressoraBPLB.inseriLinha("2","23","19",empresa);
                  impressoraBPLB.inseriLinha("2","23","43",prod1);
                  impressoraBPLB.inseriLinha("2","23","63",prod2);
                  impressoraBPLB.inseriLinha("3","23","85",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("23","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","23","150",id);
                  controle = true;
               }
               else if(etiqueta == 2){
                  impressoraBPLB.inseriLinha("2","287","19",empresa);
                  impressoraBPLB.inseriLinha("2","287","43",prod1);
                  impressoraBPLB.inseriLinha("2","287","63",prod2);
                  impressoraBPLB.inseriLinha("3","287","85",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("287","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","287","150",id);
                  controle = true;
               }
               else if(etiqueta == 3){
                  impressoraBPLB.inseriLinha("2","560","19",empresa);
                  impressoraBPLB.inseriLinha("2","560","43",prod1);
                  impressoraBPLB.inseriLinha("2","560","63",prod2);
                  impressoraBPLB.inseriLinha("3","560","85",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("560","108",Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo())));
                  impressoraBPLB.inseriLinha("1","560","150",id);
                  controle = false;
               }

               etiqueta++;
               if(etiqueta == 4){
                  etiqueta = 1;
                  impressoraBPLB.finalizaImpressao();
               }
            }
         }

         if(controle){
            impressoraBPLB.finalizaImpressao();
         }
     }

   //ELGIN 4 COLUNAS
      public void elginBPLB23X35mm4Colunas(ArrayList<EtiquetaTemp> lista) throws Exception{

         // Four BPLB columns: etiqueta runs 1 to 4 and the job is closed when it reaches 5, where
         // the three-column routines wrap at 4.
         ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
         int etiqueta = 1;
         boolean controle = false;


        for(EtiquetaTemp e: lista){
            for(int i=0;i<e.getQtdEtiqueta();i++){

               String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),12); //string empresa
               String prod = Funcoes.algLeft(e.getProduto().getNome(),24);
               // The name is padded to 24 and split into two 12-character lines, each centred in
               // 12.
               String prod1 = Funcoes.centralizarTexto(prod.substring(0,12),12); //nome do produto
               String prod2 = Funcoes.centralizarTexto(prod.substring(12,24),12);
               String preco_venda = Funcoes.centralizarTexto("R$ " +Funcoes.formatoReal(e.getPreco1()),11); //string do preco a venda
               String ref = Funcoes.centralizarTexto(e.getProduto().getReferencia(),12);  //string da referencia
               String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(),12);  //string do fabricante
               String codigo_barras = Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(),13); //string do cod de barras
               String id = e.getCodigo(); //id da etiqueta


               if(etiqueta == 1){
                  impressoraBPLB.iniciaImpressao("280","784","16");
                  impressoraBPLB.inseriLinha("2","24","22",empresa);
                  impressoraBPLB.inseriLinha("2","24","50",prod1);
                  impressoraBPLB.inseriLinha("2","24","69",prod2);
                  impressoraBPLB.inseriLinha("2","24","95",fab);
                  impressoraBPLB.inseriLinha("2","19","115",codigo_barras);
                  impressoraBPLB.inseriLinha("2","24","135",ref);
                  impressoraBPLB.inseriLinha("3","21","165",preco_venda);
                  // This barcode call takes four values and encodes the label code as it stands.
                  // The same code is printed as text below it.
                  impressoraBPLB.inseriCodigoBarras("30","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","70","237",id);
                  impressoraBPLB.inseriLinha("1","80","255","*ET*");
                  controle = true;
               }
               else if(etiqueta == 2){
                  impressoraBPLB.inseriLinha("2","225","22",empresa);
                  impressoraBPLB.inseriLinha("2","225","50",prod1);
                  impressoraBPLB.inseriLinha("2","225","69",prod2);
                  impressoraBPLB.inseriLinha("2","225","95",fab);
                  impressoraBPLB.inseriLinha("2","225","115",ref);
                  impressoraBPLB.inseriLinha("2","220","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","220","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("228","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","267","237",id);
                  impressoraBPLB.inseriLinha("1","277","255","*ET*");
                  controle = true;
               }
               else  if(etiqueta == 3){
                  impressoraBPLB.inseriLinha("2","425","22",empresa);
                  impressoraBPLB.inseriLinha("2","425","50",prod1);
                  impressoraBPLB.inseriLinha("2","425","69",prod2);
                  impressoraBPLB.inseriLinha("2","425","95",fab);
                  impressoraBPLB.inseriLinha("2","425","115",ref);
                  impressoraBPLB.inseriLinha("2","420","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","420","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("428","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","467","237",id);
                  impressoraBPLB.inseriLinha("1","477","255","*ET*");
                  controle = true;
               }
               else   if(etiqueta == 4){
                  impressoraBPLB.inseriLinha("2","625","22",empresa);
                  impressoraBPLB.inseriLinha("2","625","50",prod1);
                  impressoraBPLB.inseriLinha("2","625","69",prod2);
                  impressoraBPLB.inseriLinha("2","625","95",fab);
                  impressoraBPLB.inseriLinha("2","625","115",ref);
                  impressoraBPLB.inseriLinha("2","620","135",codigo_barras);
                  impressoraBPLB.inseriLinha("3","620","165",preco_venda);
                  impressoraBPLB.inseriCodigoBarras("628","195","2","40",id);
                  impressoraBPLB.inseriLinha("1","667","237",id);
                  impressoraBPLB.inseriLinha("1","677","255","*ET*");
                  controle = false;
               }

               // Trace with six copies: copies 1 to 4 fill a row, and reaching 5 resets the
               // counter and closes the row. Copies 5 and 6 fill columns 1 and 2, so controle
               // stays true and that job is closed after the loop.
               etiqueta++;
               if(etiqueta == 5){
                  etiqueta = 1;
                  impressoraBPLB.finalizaImpressao();
               }
            }
         }

         if(controle){
            impressoraBPLB.finalizaImpressao();
         }
      } //fim do metodo etiqueta

    /**
     * Three BPLB columns with the 1-2-3 counter. Each tall label carries product details, a
     * barcode with the code under it, a footer text, and a lower part repeating the company, price
     * and code.
     */
    public void elginBPLB35X60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
        int etiqueta = 1;
        boolean controle = false;

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 20);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 40);
                String prod1 = Funcoes.centralizarTexto(prod.substring(0, 20), 20);
                String prod2 = Funcoes.centralizarTexto(prod.substring(20, 40), 20);
                String id = e.getCodigo();
                // interno reuses the label code from getCodigo, prefixed with INT:, not the
                // product id.
                String interno = Funcoes.centralizarTexto("INT:" + id, 19);
                String ref = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 19);
                String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(), 19);
                String codigo_barras = Funcoes.centralizarTexto("BAR:" + e.getProduto().getCodigo_barras(), 19);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 14);

                if (etiqueta == 1) {
                    impressoraBPLB.iniciaImpressao("280", "830", "16");

                    impressoraBPLB.inseriLinha("2", "20", "65", empresa);
                    impressoraBPLB.inseriLinha("2", "20", "100", prod1);
                    impressoraBPLB.inseriLinha("2", "20", "120", prod2);
                    impressoraBPLB.inseriLinha("2", "20", "150", interno);
                    impressoraBPLB.inseriLinha("2", "20", "170", codigo_barras);
                    impressoraBPLB.inseriLinha("2", "20", "190", ref);
                    impressoraBPLB.inseriLinha("2", "20", "210", fab);

                    impressoraBPLB.inseriCodigoBarras("35", "250", "3", "40", id);

                    impressoraBPLB.inseriLinha("1", "105", "295", id);
                    impressoraBPLB.inseriLinha("1", "50", "320", "*NORTEVIA ERP*");
                    impressoraBPLB.inseriLinha("2", "20", "365", empresa);
                    impressoraBPLB.inseriLinha("4", "23", "395", preco_venda);
                    impressoraBPLB.inseriLinha("1", "105", "425", id);

                    controle = true;
                } else if (etiqueta == 2) {
                    impressoraBPLB.inseriLinha("2", "300", "65", empresa);
                    impressoraBPLB.inseriLinha("2", "300", "100", prod1);
                    impressoraBPLB.inseriLinha("2", "300", "120", prod2);
                    impressoraBPLB.inseriLinha("2", "300", "150", interno);
                    impressoraBPLB.inseriLinha("2", "300", "170", codigo_barras);
                    impressoraBPLB.inseriLinha("2", "300", "190", ref);
                    impressoraBPLB.inseriLinha("2", "300", "210", fab);

                    impressoraBPLB.inseriCodigoBarras("315", "250", "3", "40", id);

                    impressoraBPLB.inseriLinha("1", "385", "295", id);
                    impressoraBPLB.inseriLinha("1", "330", "320", "*NORTEVIA ERP*");
                    impressoraBPLB.inseriLinha("2", "300", "365", empresa);
                    impressoraBPLB.inseriLinha("4", "300", "395", preco_venda);
                    impressoraBPLB.inseriLinha("1", "385", "425", id);
                    controle = true;
                } else if (etiqueta == 3) {
                    impressoraBPLB.inseriLinha("2", "580", "65", empresa);
                    impressoraBPLB.inseriLinha("2", "580", "100", prod1);
                    impressoraBPLB.inseriLinha("2", "580", "120", prod2);
                    impressoraBPLB.inseriLinha("2", "580", "150", interno);
                    impressoraBPLB.inseriLinha("2", "580", "170", codigo_barras);
                    impressoraBPLB.inseriLinha("2", "580", "190", ref);
                    impressoraBPLB.inseriLinha("2", "580", "210", fab);

                    impressoraBPLB.inseriCodigoBarras("595", "250", "3", "40", id);

                    impressoraBPLB.inseriLinha("1", "665", "295", id);
                    impressoraBPLB.inseriLinha("1", "610", "320", "*NORTEVIA ERP*");
                    impressoraBPLB.inseriLinha("2", "580", "365", empresa);
                    impressoraBPLB.inseriLinha("4", "580", "395", preco_venda);
                    impressoraBPLB.inseriLinha("1", "665", "425", id);

                    controle = false;

                }

                // three labels per row: the job is closed after the third column
                etiqueta++;
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraBPLB.finalizaImpressao();
                }
            }
        }

        if (controle == true) {
            impressoraBPLB.finalizaImpressao();
        }

    }

    /**
     * Three small BPLB columns with the 1-2-3 counter. Each label shows the company, name, barcode
     * text, internal and product code on one line, the price, a barcode and a footer text.
     */
    public void elginBPLB33X22mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
        int etiqueta = 1;
        boolean controle = false;

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 17);
                String id = e.getCodigo();
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 24);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 23);
                // The internal id (10 characters) and product code (12) are joined without a
                // separator into one 22-character line.
                String interno = Funcoes.algLeft("INT:" + id, 10);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 12);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 17);

                if (etiqueta == 1) {
                    impressoraBPLB.iniciaImpressao("250", "830", "16");

                    impressoraBPLB.inseriLinha("3", "30", "10", empresa);
                    impressoraBPLB.inseriLinha("1", "30", "33", prod);
                    impressoraBPLB.inseriLinha("1", "30", "47", codigo_barras);
                    impressoraBPLB.inseriLinha("1", "30", "61", interno + codigo);
                    impressoraBPLB.inseriLinha("3", "30", "78", preco_venda);
                    impressoraBPLB.inseriCodigoBarras("80", "102", "2", "35", id);
                    impressoraBPLB.inseriLinha("1", "30", "142", "*Nortevia Software*");
                    controle = true;
                } else if (etiqueta == 2) {
                    impressoraBPLB.inseriLinha("3", "300", "10", empresa);
                    impressoraBPLB.inseriLinha("1", "300", "33", prod);
                    impressoraBPLB.inseriLinha("1", "300", "47", codigo_barras);
                    impressoraBPLB.inseriLinha("1", "300", "61", interno + codigo);
                    impressoraBPLB.inseriLinha("3", "300", "78", preco_venda);
                    impressoraBPLB.inseriCodigoBarras("350", "102", "2", "35", id);
                    impressoraBPLB.inseriLinha("1", "300", "142", "*Nortevia Software*");
                    controle = true;
                } else if (etiqueta == 3) {
                    impressoraBPLB.inseriLinha("3", "570", "10", empresa);
                    impressoraBPLB.inseriLinha("1", "570", "33", prod);
                    impressoraBPLB.inseriLinha("1", "570", "47", codigo_barras);
                    impressoraBPLB.inseriLinha("1", "570", "61", interno + codigo);
                    impressoraBPLB.inseriLinha("3", "570", "78", preco_venda);
                    impressoraBPLB.inseriCodigoBarras("620", "102", "2", "35", id);
                    impressoraBPLB.inseriLinha("1", "570", "142", "*Nortevia Software*");
                    controle = false;
                }

                etiqueta++;
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraBPLB.finalizaImpressao();
                }
            }
        }

        if (controle == true) {
            impressoraBPLB.finalizaImpressao();
        }

    }

    /**
     * One BPLB job per copy: the name, a line of barcode, product code and manufacturer, a barcode
     * of formatoCodigo6 of the parsed code with that text below, a large price and the company.
     */
    public void elginBPLB100X30mm1Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 46);
                // The barcode text comes from EtiquetaTemp.getCodigo_barras here, not from the
                // product.
                String codigo_barras = Funcoes.algLeft("BARRAS:" + e.getCodigo_barras(), 20);
                String codigo = Funcoes.algLeft("CODIGO:" + e.getProduto().getCodigo(), 15);
                String fab = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 14);
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 9);
                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 20);

                impressoraBPLB.iniciaImpressao("240", "800", "16");
                impressoraBPLB.inseriLinha("4", "30", "30", prod);
                impressoraBPLB.inseriLinha("3", "30", "59", codigo_barras + codigo + fab);
                impressoraBPLB.inseriCodigoBarras("30", "90", "4", "80", id);
                impressoraBPLB.inseriLinha("1", "140", "175", id);

                impressoraBPLB.inseriLinha("6", "287", "89", preco_venda);
                impressoraBPLB.inseriLinha("3", "30", "194", empresa);
                impressoraBPLB.inseriLinha("1", "535", "194", "*NORTEVIA SOFTWARE*");
                impressoraBPLB.finalizaImpressao();

            }

        }

    }

    /**
     * One BPLB job per copy laid out in three framed blocks: the single-unit price, the wholesale
     * price with its minimum quantity, and the total at that minimum. Two lines of product
     * identifiers follow the blocks.
     */
    public void elginBPLB100X60mm1ColunaPreco1e2Atacado(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 21);

                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 13);
                String nome_preco = Funcoes.centralizarTexto(e.getNomePreco1(), 14);
                String preco_venda = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco1()), 7);
                String nome_preco2 = Funcoes.centralizarTexto(e.getNomePreco2(), 14);
                String preco_venda2 = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco2()), 7);

                // The minimum quantity is truncated to an int before the unit description is
                // appended: 12.0 with unit UN becomes 12 UN.
                String qtd_minima_preco2 = ((int) e.getProduto().getQtd_minimapv2()) + " " + e.getUnidade().getDescricao();
                // Total at the minimum quantity, preco2 times qtd_minimapv2: 2.50 times 12 gives
                // 30.0, which is formatted and centred in 7 characters.
                String total_preco2 = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2()), 7);
                String totalPrecoQtdMinima = (((int) (e.getProduto().getQtd_minimapv2() * 1.0))) + " " + e.getUnidade().getDescricao();

                String analitico = Funcoes.centralizarTexto(e.getProduto().getNome(), 51);
                String interno = Funcoes.algLeft("INT:" + e.getCodigo(), 13);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 18);
                String ref = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 18);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 13);
                String local = Funcoes.algLeft("LOC:" + e.getProduto().getLocal(), 18);
                String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 18);

                impressoraBPLB.iniciaImpressao("480", "800", "16");
                impressoraBPLB.inseriLinha("5", "30", "10", prod);
                // One rectangle per price block, drawn before the texts placed inside them.
                impressoraBPLB.inseriRetangulo("30", "75", "4", "275", "350");
                impressoraBPLB.inseriRetangulo("280", "75", "4", "525", "350");
                impressoraBPLB.inseriRetangulo("530", "75", "4", "775", "350");

                impressoraBPLB.inseriLinhaNegrita("4", "43", "110", nome_preco);
                impressoraBPLB.inseriLinha("5", "43", "170", preco_venda);
                impressoraBPLB.inseriLinha("4", "43", "240", "AVULSO");
                impressoraBPLB.inseriLinha("5", "43", "275", "1 " + e.getUnidade().getDescricao());

                impressoraBPLB.inseriLinhaNegrita("4", "293", "110", nome_preco2);
                impressoraBPLB.inseriLinha("5", "293", "170", preco_venda2);
                impressoraBPLB.inseriLinha("4", "293", "240", "A PARTIR DE");
                impressoraBPLB.inseriLinha("5", "293", "275", qtd_minima_preco2);

                impressoraBPLB.inseriLinhaNegrita("4", "543", "110", empresa);
                impressoraBPLB.inseriLinha("5", "543", "170", total_preco2);
                impressoraBPLB.inseriLinha("4", "543", "240", "POR");
                impressoraBPLB.inseriLinha("5", "543", "275", totalPrecoQtdMinima);

                impressoraBPLB.inseriLinha("3", "43", "365", interno + codigo_barras + ref);
                impressoraBPLB.inseriLinha("3", "43", "390", codigo + fabricante + local);
                impressoraBPLB.inseriLinha("2", "43", "410", "                 Nortevia Software                 ");
                impressoraBPLB.finalizaImpressao();
            }
        }
    }

    /**
     * Fills the sheet layout named in the .jasper path from the temporary table and previews it.
     * This fill and criaTabelaTemporaria both call the inherited getConnection, not a new
     * GenericDAO.
     */
    public void etiquetaPimaco_6080_6180_6280_62580(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        JasperPrint fillReport;
        HashedMap parametros = new HashedMap();

        // The compiled report is looked up under the working directory, so the program must be
        // started from the folder that contains rel.
        String url = System.getProperty("user.dir") + "/rel"
                + "/ETIQUETA_PIMACO_6080_6180_6280_62580.jasper";

        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("Nortevia ETIQUETA_PIMACO_6080_6180_6280_62580 => www.nortevia.example");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Same flow as the routine above, with the PRECO_1_2 variant of the layout. The temporary rows
     * already carry both price names and values.
     */
    public void etiquetaPimaco_6080_6180_6280_62580_PRECO_1_2(ArrayList<EtiquetaTemp> listaPimaco) throws Exception {

        criaTabelaTemporaria(listaPimaco);

        JasperPrint fillReport;
        HashedMap parametros = new HashedMap();
        String url = System.getProperty("user.dir") + "/rel"
                + "/ETIQUETA_PIMACO_6080_6180_6280_62580_PRECO_1_2.jasper";

        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_PIMACO_6080_6180_6280_62580_PRECO_1_2");

        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    /**
     * Test print of a custom layout. It picks the EPL or the PPLA2 routine from the configured
     * model and prints a single label from the layout's own field texts, without product data. Two
     * model strings map to each routine, and any other value prints nothing.
     */
    public void impressaoPersonalizadaTeste(Etiqueta_2 ep) throws Exception {
        if (modelo.equals("Zebra")) {
            impressaoPersonalizadaZEBRA(ep);
        } else if (modelo.equals("Argox")) {
            impressaoPersonalizadaARGOX(ep);
        } else if (modelo.equals("Elgin")) {
            impressaoPersonalizadaZEBRA(ep);
        } else if (modelo.equals("Tanca")) {
            impressaoPersonalizadaARGOX(ep);
        }
    }
    
    /**
     * Opens one EPL job sized from the layout's height and length, places every element at its
     * stored position, and finishes the job.
     */
    private void impressaoPersonalizadaZEBRA(Etiqueta_2 ep) throws Exception {

        // The layout dimensions are multiplied by 8 before formatoCodigo3, so a height of 30
        // becomes 240. A non-numeric value throws NumberFormatException before any job is opened.
        String altura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getAltura()) * 8);
        String largura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getComprimento()) * 8);
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        impressoraEPL.iniciaImpressao(altura, largura);

        for (EtiquetaDet det : ep.getLista()) {
            // Element positions use the same scale of 8, so an x of 12 becomes 96.
            String x = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixox()) * 8);
            String y = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixoy()) * 8);

            int qtde_caracter = Integer.parseInt(det.getQtde_caracteris());

            // All three barcode types are handled alike here: the barcode encodes the element's
            // campo text, with its height also scaled by 8.
            if (det.getTipo().equals("Codigo de barras") || det.getTipo().equals("Codigo de barras (barras)") || det.getTipo().equals("Codigo de barras (codigo)")) {
                String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                String bLarguraBarras = Funcoes.formatoCodigo3(Integer.parseInt(det.getLargura_codigobarras()));

                impressoraEPL.inseriCodigoBarras(x, y, bAltura, det.getCampo());
            } else {
                // Every other type prints campo left-aligned in qtde_caracteris characters, using
                // the element's font value.
                impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(det.getCampo(), qtde_caracter));
            }
        }

        impressoraEPL.finalizaImpressao();
    }

    // Prints custom labels, choosing the printing routine by printer model.
    private void impressaoPersonalizadaARGOX(Etiqueta_2 ep) throws Exception {
        // Test print for the PPLA2 printer object. It opens a single job with iniciaImpressaoMM,
        // places every layout element with its coordinates multiplied by 10, and finishes the job.
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        impressoraPPLA.iniciaImpressaoMM();
        String bLargura;
        String bAltura;
        String x;
        String y;
        for (EtiquetaDet det : ep.getLista()) {
            // Positions are multiplied by 10 before formatoCodigo4, so a y of 15 becomes 150. The
            // PPLA2 calls take y before x, the reverse of the EPL calls.
            y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);
            x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);

            // The plain barcode type goes through inseriCodigoBarrasMM with width and height,
            // while the (barras) and (codigo) types use inseriCodigoBarras with an extra E
            // argument. The height is multiplied by 10 before formatoCodigo3, so 8 becomes 80.
            if (det.getTipo().equals("Codigo de barras")) {
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                impressoraPPLA.inseriCodigoBarrasMM(bLargura, bAltura,
                        y,
                        x,
                        det.getCampo());
            } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                impressoraPPLA.inseriCodigoBarras("E",
                        bLargura,
                        bAltura,
                        y,
                        x,
                        det.getCampo());

            } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                impressoraPPLA.inseriCodigoBarras("E",
                        bLargura,
                        bAltura,
                        y,
                        x,
                        det.getCampo());

            } else {

                // Text elements print campo left-aligned in qtde_caracteris characters; the test
                // print does not apply the stored alignment.
                impressoraPPLA.inseriLinha(det.getFonte(),
                        y,
                        x,
                        Funcoes.algLeft(det.getCampo(),
                                Integer.parseInt(det.getQtde_caracteris())));
            }

        }
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Prints the list with a custom layout, choosing the printer routine by the configured model.
     * Two model values use the EPL list routine and one uses the PPLA2 list routine. The fourth
     * goes to the one-argument PPLA2 routine, which prints only the layout's own texts and does
     * not read the list. Any other value prints nothing.
     */
    public void impressaoPersonalizada(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {
        if (modelo.equals("Zebra")) {

            impressaoPersonalizadaZEBRA(ep, lista);

        } else if (modelo.equals("Argox")) {
            impressaoPersonalizadaARGOX(ep, lista);

        } else if (modelo.equals("Elgin")) {

            impressaoPersonalizadaZEBRA(ep, lista);

        } else if (modelo.equals("Tanca")) {

            impressaoPersonalizadaARGOX(ep);

        }
    }

    /**
     * Prints every copy through one PPLA2 printer object, up to qtde_coluna labels per row.
     * colunaAtual selects which column's layout elements are loaded and drawn. The first column
     * opens a job, the last column closes it, and the counter returns to 1. Each element takes its
     * value from the copy's product, company or prices according to its type.
     */
    private void impressaoPersonalizadaARGOX(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {

        String bLargura;
        String bAltura;
        String x;
        String y;
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);

        int colunaAtual = 1;
        // The column count comes from the layout record; a non-numeric value throws before
        // anything is sent.
        int colunaMax = Integer.parseInt(ep.getQtde_coluna());

        for (EtiquetaTemp e : lista) {

            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                // Elements are loaded for the current column on every copy, so each column can
                // place its elements differently; this costs one database query per label.
                ArrayList<EtiquetaDet> listaEtiquetaDet = etiquetaDao.getListaEtiquetaDet(ep.getId(), colunaAtual);
                //Inicia a impressao da etiqueta na primeira coluna
                if (colunaAtual == 1) {
                    impressoraPPLA.iniciaImpressaoMM();

                }
                int qtde_caracter;
                for (EtiquetaDet det : listaEtiquetaDet) {

                    // Positions use the scale of 10 with y ahead of x. A non-numeric position or
                    // character count throws, which leaves the current job open.
                    y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);
                    x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);
                    qtde_caracter = Integer.parseInt(det.getQtde_caracteris());
                    // Texto prints the element's fixed campo text, and the other text types print
                    // data from the current copy. Texto and the barcode types are matched exactly,
                    // the rest ignoring case, and an element whose type matches none of them draws
                    // nothing.
                    if (det.getTipo().equals("Texto")) {

                        // The alignment picks algLeft, algRight or centralizarTexto at width
                        // qtde_caracteris. Any other alignment value draws nothing for this
                        // element.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(det.getCampo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(det.getCampo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(det.getCampo(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equals("Codigo de barras")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        // The plain barcode type encodes the product id. The (barras) type below
                        // encodes the product barcode, and the (codigo) type encodes the product
                        // code.
                        impressoraPPLA.inseriCodigoBarrasMM(bLargura, bAltura,
                                y,
                                x,
                                e.getProduto().getId() + "");

                    } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        impressoraPPLA.inseriCodigoBarras("E",
                                bLargura,
                                bAltura,
                                y,
                                x,
                                e.getProduto().getCodigo_barras() + "");

                    } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                        bLargura = Integer.parseInt(det.getLargura_codigobarras()) + "";//largura
                        bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 10);//altura

                        y = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixoy()) * 10);//y
                        x = Funcoes.formatoCodigo4(Integer.parseInt(det.getEixox()) * 10);//x

                        impressoraPPLA.inseriCodigoBarras("E",
                                bLargura,
                                bAltura,
                                y,
                                x,
                                e.getProduto().getCodigo() + "");

                    } else if (det.getTipo().equalsIgnoreCase("Data emissao")) {

                        // Data emissao prints Funcoes.getDataPC, read again each time an element
                        // of this type is drawn.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.getDataPC(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.getDataPC(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.getDataPC(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Empresa nome")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getEmpresa().getFantasia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getEmpresa().getFantasia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getEmpresa().getFantasia(),
                                            qtde_caracter));

                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto nome")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getNome(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getNome(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getNome(),
                                            qtde_caracter));

                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getCodigo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getCodigo(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getCodigo(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo interno")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getId() + "",
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getId() + "",
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getId() + "",
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto referencia")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getReferencia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getReferencia(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getReferencia(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo de barras")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 1")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));
                        } else {

                            // For preco 1 the last branch is a plain else, so any alignment other
                            // than Esquerda or Direita centres the price. The other price types
                            // draw nothing for an unknown alignment.
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco2()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y, x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco3()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco4()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 2")) {

                        // Minimum quantities come from the EtiquetaTemp getters and pass through
                        // formatoQuantidade3 before alignment.
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima2()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima3()),
                                            qtde_caracter));

                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {

                            impressoraPPLA.inseriLinha(det.getFonte(),
                                    y,
                                    x,
                                    Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima4()),
                                            qtde_caracter));

                        }

                    }

                }//fim for da lista de etiqueta
                // After the last column the job is closed and the counter set to 0, so the
                // increment below brings it back to 1.
                if (colunaAtual == colunaMax) {

                    colunaAtual = 0;
                    impressoraPPLA.finalizaImpressao();
                }
                colunaAtual++;
            }//fim do for da qtde_etiqueta
        }//fim do list
        // Closes the job after the loop. With qtde_coluna 2 and three copies, the counter ends at
        // 2, and the job holding the third label alone is closed here.
        if (colunaAtual <= colunaMax) {

            impressoraPPLA.finalizaImpressao();
        }

    }//fim do metodo

    /**
     * EPL version of the list routine, with the same column counter and per-column element
     * loading. Positions and heights are scaled by 8 instead of 10, and x is passed before y.
     * Every new row opens a job sized from the layout's height and length.
     */
    private void impressaoPersonalizadaZEBRA(Etiqueta_2 ep, ArrayList<EtiquetaTemp> lista) throws Exception {

        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        int colunaAtual = 1;
        int colunaMax = Integer.parseInt(ep.getQtde_coluna());
        // Height and length are scaled once before the loop, so a layout of 40 by 100 opens every
        // job with 320 and 800.
        String altura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getAltura()) * 8);
        String largura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getComprimento()) * 8);

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                ArrayList<EtiquetaDet> listaEtiquetaDet = etiquetaDao.getListaEtiquetaDet(ep.getId(), colunaAtual);

                if (colunaAtual == 1) {
                    impressoraEPL.iniciaImpressao(altura, largura);
                }

                for (EtiquetaDet det : listaEtiquetaDet) {

                    // Unlike the PPLA2 routine, y and x here go through formatoCodigo3 with a
                    // scale of 8.
                    String y = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixoy()) * 8);
                    String x = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixox()) * 8);
                    int qtde_caracter = Integer.parseInt(det.getQtde_caracteris());
                    if (det.getTipo().equals("Texto")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(det.getCampo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(det.getCampo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(det.getCampo(), qtde_caracter));
                        }
                    } else if (det.getTipo().equals("Codigo de barras")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        // The plain barcode type encodes the product id, the (barras) type the
                        // product barcode, and the (codigo) type the product code, all at the
                        // scaled position and height.
                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getId() + "");
                    } else if (det.getTipo().equals("Codigo de barras (barras)")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getCodigo_barras() + "");
                    } else if (det.getTipo().equals("Codigo de barras (codigo)")) {
                        String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                        String bLargura = (Integer.parseInt(det.getLargura_codigobarras()) + "");

                        impressoraEPL.inseriCodigoBarras(x, y, bAltura, e.getProduto().getCodigo() + "");
                    } else if (det.getTipo().equalsIgnoreCase("Data emissao")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.getDataPC(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.getDataPC(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.getDataPC(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Empresa nome")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getEmpresa().getFantasia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getEmpresa().getFantasia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), qtde_caracter));
                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto nome")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getNome(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getNome(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getNome(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getCodigo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getCodigo(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getCodigo(), qtde_caracter));
                        }

                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo interno")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getId() + "", qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getId() + "", qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getId() + "", qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto referencia")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getReferencia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getReferencia(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getReferencia(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto codigo de barras")) {
                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(e.getProduto().getCodigo_barras(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(e.getProduto().getCodigo_barras(), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(e.getProduto().getCodigo_barras(), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 1")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        } else {
                            // As in the PPLA2 routine, preco 1 is centred for any alignment other
                            // than Esquerda or Direita.
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco2()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco3()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto preco 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco4()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 2")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima2()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 3")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima3()), qtde_caracter));
                        }
                    } else if (det.getTipo().equalsIgnoreCase("Produto qtde min 4")) {

                        if (det.getAlinhamento().equals("Esquerda")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Direita")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algRight(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        } else if (det.getAlinhamento().equals("Centralizar")) {
                            impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.centralizarTexto(Funcoes.formatoQuantidade3(e.getQtde_minima4()), qtde_caracter));
                        }
                    }

                }

                // Same row closing as the PPLA2 routine: the last column finishes the job and the
                // counter restarts at 1.
                if (colunaAtual == colunaMax) {
                    colunaAtual = 0;
                    impressoraEPL.finalizaImpressao();
                }

                colunaAtual++;
            }

        }

        // Final close using the same counter check as the PPLA2 list routine.
        if (colunaAtual <= colunaMax) {
            impressoraEPL.finalizaImpressao();
        }
    }

    
    /**
     * Builds an in-memory JasperReports XML definition for a custom label. Page and column
     * geometry come from the label record, and a query over tabTempEtiquetaPersonalizada declares
     * one field per column. Grey background frames mark the margins and column gaps, and the
     * detail band holds one element per layout entry. etiquetaPersonalizada2 serialises, compiles
     * and fills the result.
     */
    private Document gerarDocumentJasper(Etiqueta_2 etiqueta, ArrayList<EtiquetaDet> lista) throws Exception{
        // DOM
        DocumentBuilderFactory dbFactoryXML = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilderXML = dbFactoryXML.newDocumentBuilder();
        Document documentXML = dBuilderXML.newDocument();

        // Sizes come from the label record through converteMMParaPixels. Text that is not numeric
        // makes Double.valueOf throw NumberFormatException.
        int pageWidth              = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getComprimento()));
        int pageHeight             = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getAltura()));
        int margemLateral          = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_laterais()));
        int margemVertical         = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_verticais()));
        int qtdeColunas            = Integer.valueOf(etiqueta.getQtde_coluna());
        int margemEntreColunas     = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiqueta.getMargem_entre_colunas()));
        // columnWidth comes from calculaLarguraUtil rather than being derived here. The gap frames
        // below assume columns of this width separated by margemEntreColunas.
        int larguraUtil            = etiquetaFuncoes.calculaLarguraUtil(etiqueta); 
        // The band is the page height minus the top margin, and bottomMargin is 0, so one band
        // fills the rest of the page: pageHeight 240 with margemVertical 16 gives bands 224 high.
        int alturaUtil             = pageHeight-margemVertical;
        // The report and every element get a fresh random UUID, so two generated definitions
        // differ in their ids even for the same layout.
        String UUIDJasper          = UUID.randomUUID().toString();

        // relatório
        Element jasperReportXML = documentXML.createElement("jasperReport");
        jasperReportXML.setAttribute("uuid", UUIDJasper);
        jasperReportXML.setAttribute("xmlns", "http://jasperreports.sourceforge.net/jasperreports");
        jasperReportXML.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        jasperReportXML.setAttribute("xsi:schemaLocation", "http://jasperreports.sourceforge.net/jasperreports http://jasperreports.sourceforge.net/xsd/jasperreport.xsd");
        jasperReportXML.setAttribute("name", "EtiquetaTemplate");
        // Report expressions are compiled as Groovy, and the conditional expressions in the detail
        // band rely on it: == on a String compares contents, and one conditional may yield either
        // a String or a Double.
        jasperReportXML.setAttribute("language", "groovy");
        jasperReportXML.setAttribute("pageWidth"    , String.valueOf(pageWidth));
        jasperReportXML.setAttribute("pageHeight"   , String.valueOf(pageHeight));
        jasperReportXML.setAttribute("columnWidth"  , String.valueOf(larguraUtil));
        jasperReportXML.setAttribute("columnSpacing"  , String.valueOf(margemEntreColunas));
        // columnCount and columnSpacing lay the labels across the page. With Horizontal print
        // order, consecutive rows fill a row of columns left to right before moving down.
        jasperReportXML.setAttribute("columnCount"  , String.valueOf(qtdeColunas));
        jasperReportXML.setAttribute("leftMargin"   , String.valueOf(margemLateral));
        jasperReportXML.setAttribute("rightMargin"  , String.valueOf(margemLateral));
        jasperReportXML.setAttribute("topMargin"    , String.valueOf(margemVertical));
        // With bottomMargin at 0, the top margin plus the band height equals the page height.
        jasperReportXML.setAttribute("bottomMargin" , "0");
        jasperReportXML.setAttribute("printOrder",  "Horizontal");

        // relatório - propriedades
        Element property = documentXML.createElement("property");
        // The ireport properties are display settings for a report designer.
        property.setAttribute("name","ireport.zoom");
        property.setAttribute("value","1.0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","ireport.x");
        property.setAttribute("value","0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","ireport.y");
        property.setAttribute("value","0");
        jasperReportXML.appendChild(property);

        property = documentXML.createElement("property");
        property.setAttribute("name","net.sf.jasperreports.page.count");
        property.setAttribute("value","true");
        jasperReportXML.appendChild(property);

        // estilo - CODIGO DE BARRAS
        Element barcodeStyle = documentXML.createElement("style");
        barcodeStyle.setAttribute("name", "EstiloCodigoBarras");
        barcodeStyle.setAttribute("mode", "Opaque");
        barcodeStyle.setAttribute("hAlign", "Center");
        barcodeStyle.setAttribute("vAlign", "Middle");
        jasperReportXML.appendChild(barcodeStyle);

        // parâmetro - data de emissão
        Element parametroDataEmissao = documentXML.createElement("parameter");
        // etiquetaPersonalizada2 supplies the three parameters: the issue date text, the company
        // trade name and a logo object. Their names must match the $P{} references in the detail
        // band.
        parametroDataEmissao.setAttribute("name", "data_emissao");
        parametroDataEmissao.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(parametroDataEmissao);

        // parâmetro - nome da empresa
        Element parametroEmpresaNome = documentXML.createElement("parameter");
        parametroEmpresaNome.setAttribute("name", "empresa_nome");
        parametroEmpresaNome.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(parametroEmpresaNome);

        // parâmetro - logotipo da empresa
        Element parametroEmpresaLogo = documentXML.createElement("parameter");
        parametroEmpresaLogo.setAttribute("name", "empresa_logo");
        parametroEmpresaLogo.setAttribute("class", "java.lang.Object");
        jasperReportXML.appendChild(parametroEmpresaLogo);        

        // QUERY ETIQUETA
        String sql =""
                + "SELECT\n"
                + "    id,\n"
                + "    codigo,\n"
                + "    nome,\n"
                + "    codigo_barras,\n"
                + "    referencia,\n"
                + "    preco_venda,\n"
                + "    preco_venda2,\n"
                + "    preco_venda3,\n"
                + "    preco_venda4,\n"
                + "    preco_promocao,\n"
                + "    qtd_minimapv2,\n"
                + "    qtd_minimapv3,\n"    
                + "    qtd_minimapv4\n"    
                + "FROM tabTempEtiquetaPersonalizada;";
        
        // queryString
        Element queryString = documentXML.createElement("queryString");
        // The query is wrapped in CDATA so its text is written into the XML literally.
        queryString.appendChild(documentXML.createCDATASection(sql));
        jasperReportXML.appendChild(queryString);

        // CAMPO ID
        Element fieldID = documentXML.createElement("field");
        // Field names must match the column names the query returns exactly, or the fill cannot
        // map them.
        fieldID.setAttribute("name", "id");
        fieldID.setAttribute("class", "java.lang.Integer");
        jasperReportXML.appendChild(fieldID);

        // CAMPO CODIGO
        Element fieldCodigo = documentXML.createElement("field");
        fieldCodigo.setAttribute("name", "codigo");
        fieldCodigo.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldCodigo);

        // CAMPO NOME
        Element fieldNome = documentXML.createElement("field");
        fieldNome.setAttribute("name", "nome");
        fieldNome.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldNome);   

        // CAMPO CODIGO DE BARRAS
        Element fieldCodigoBarras = documentXML.createElement("field");
        fieldCodigoBarras.setAttribute("name", "codigo_barras");
        fieldCodigoBarras.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldCodigoBarras);

        // CAMPO REFERENCIA
        Element fieldReferencia = documentXML.createElement("field");
        fieldReferencia.setAttribute("name", "referencia");
        fieldReferencia.setAttribute("class", "java.lang.String");
        jasperReportXML.appendChild(fieldReferencia);   

        // CAMPO PREÇO VENDA
        Element fieldPrecoVenda = documentXML.createElement("field");
        fieldPrecoVenda.setAttribute("name", "preco_venda");
        fieldPrecoVenda.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda);

        // CAMPO PREÇO VENDA 2
        Element fieldPrecoVenda2 = documentXML.createElement("field");
        fieldPrecoVenda2.setAttribute("name", "preco_venda2");
        fieldPrecoVenda2.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda2);

        // CAMPO PREÇO VENDA 3
        Element fieldPrecoVenda3 = documentXML.createElement("field");
        fieldPrecoVenda3.setAttribute("name", "preco_venda3");
        fieldPrecoVenda3.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda3);

        // CAMPO PREÇO VENDA 4
        Element fieldPrecoVenda4 = documentXML.createElement("field");
        fieldPrecoVenda4.setAttribute("name", "preco_venda4");
        fieldPrecoVenda4.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoVenda4);

        // CAMPO PREÇO PROMOÇÃO
        Element fieldPrecoPromocao = documentXML.createElement("field");
        fieldPrecoPromocao.setAttribute("name", "preco_promocao");
        fieldPrecoPromocao.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldPrecoPromocao); 

        // CAMPO QTD_MINIMAPV2
        Element fieldQtdMinima2 = documentXML.createElement("field");
        fieldQtdMinima2.setAttribute("name", "qtd_minimapv2");
        fieldQtdMinima2.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima2);

        // CAMPO QTD_MINIMAPV3
        Element fieldQtdMinima3 = documentXML.createElement("field");
        fieldQtdMinima3.setAttribute("name", "qtd_minimapv3");
        fieldQtdMinima3.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima3);
        
        // CAMPO QTD_MINIMAPV4
        Element fieldQtdMinima4 = documentXML.createElement("field");
        fieldQtdMinima4.setAttribute("name", "qtd_minimapv4");
        fieldQtdMinima4.setAttribute("class", "java.lang.Double");
        jasperReportXML.appendChild(fieldQtdMinima4);        
              
        // BACKGROUND
        Element background = documentXML.createElement("background");
        Element backgroundBandXML = documentXML.createElement("band");
        // The background band is drawn behind the details on every page. Its grey frames mark the
        // margins and column gaps, not label content.
        backgroundBandXML.setAttribute("height"  , String.valueOf(alturaUtil));                
        
        // BACKGROUND - FRAME - se houver mais de uma coluna
        if(qtdeColunas > 1){
            // One gap frame per boundary between columns, so three columns give two frames, at i =
            // 1 and i = 2.
            for(int i=1;i<qtdeColunas;i++){
                                
                // A gap starts after i column widths plus the i - 1 gaps before it. With width 100
                // and gap 10, i = 1 gives 100 and i = 2 gives 200 + 10 = 210; the inner loop adds
                // the gap i - 1 times.
                int inicioColuna = larguraUtil*i;
                
                // adiciona a margem entre as colunas
                for(int in=1;in<i;in++){
                    inicioColuna = inicioColuna+margemEntreColunas;
                }
                
                // background - frame
                Element frame = documentXML.createElement("frame");
                Element reportElement = documentXML.createElement("reportElement");
                reportElement.setAttribute("uuid", UUID.randomUUID().toString());
                reportElement.setAttribute("x", String.valueOf(inicioColuna));
                reportElement.setAttribute("y", String.valueOf(0));
                reportElement.setAttribute("width", String.valueOf(margemEntreColunas));
                reportElement.setAttribute("height", String.valueOf(alturaUtil));
                reportElement.setAttribute("backcolor", "#CCCCCC");
                reportElement.setAttribute("mode", "Opaque");
                frame.appendChild(reportElement);
                backgroundBandXML.appendChild(frame);
            }
        }
        
        // BACKGROUND - FRAME - margem esquerda
        Element frame = documentXML.createElement("frame");
        Element reportElement = documentXML.createElement("reportElement");
        reportElement.setAttribute("uuid", UUID.randomUUID().toString());
        // Band coordinates start inside the left margin, so the left margin frame uses x =
        // -margemLateral to reach the page edge.
        reportElement.setAttribute("x", String.valueOf(-margemLateral));
        reportElement.setAttribute("y", String.valueOf(0));
        reportElement.setAttribute("width", String.valueOf(margemLateral));
        reportElement.setAttribute("height", String.valueOf(alturaUtil));
        reportElement.setAttribute("backcolor", "#CCCCCC");
        reportElement.setAttribute("mode", "Opaque");
        frame.appendChild(reportElement);
        backgroundBandXML.appendChild(frame);
                        
        // BACKGROUND - FRAME - margem direita
        Element frameDireito = documentXML.createElement("frame");
        Element reportElementDireito = documentXML.createElement("reportElement");
        reportElementDireito.setAttribute("uuid", UUID.randomUUID().toString());
        // In band coordinates the right margin starts at pageWidth minus both side margins: a page
        // of 300 with margins of 10 places it at 280, which is 290 on the page.
        reportElementDireito.setAttribute("x", String.valueOf(pageWidth-(margemLateral*2)));
        reportElementDireito.setAttribute("y", String.valueOf(0));
        reportElementDireito.setAttribute("width", String.valueOf(margemLateral));
        reportElementDireito.setAttribute("height", String.valueOf(alturaUtil));
        reportElementDireito.setAttribute("backcolor", "#CCCCCC");
        reportElementDireito.setAttribute("mode", "Opaque");
        frameDireito.appendChild(reportElementDireito);
        backgroundBandXML.appendChild(frameDireito);
                
        // BACKGROUND - FRAME - margem superior
        Element frameSuperior = documentXML.createElement("frame");
        Element reportElementSuperior = documentXML.createElement("reportElement");
        reportElementSuperior.setAttribute("uuid", UUID.randomUUID().toString());
        reportElementSuperior.setAttribute("x", String.valueOf(-margemLateral));
        // A negative y lets the top frame cover the top margin above the band, and it spans
        // pageWidth from the left page edge.
        reportElementSuperior.setAttribute("y", String.valueOf(-margemVertical));
        reportElementSuperior.setAttribute("width", String.valueOf(pageWidth));
        reportElementSuperior.setAttribute("height", String.valueOf(margemVertical));
        reportElementSuperior.setAttribute("backcolor", "#CCCCCC");
        reportElementSuperior.setAttribute("mode", "Opaque");
        frameSuperior.appendChild(reportElementSuperior);
        backgroundBandXML.appendChild(frameSuperior);

        // BACKGROUND - FRAME - margem inferior
        Element frameInferior = documentXML.createElement("frame");
        Element reportElementInferior = documentXML.createElement("reportElement");
        reportElementInferior.setAttribute("uuid", UUID.randomUUID().toString());
        reportElementInferior.setAttribute("x", String.valueOf(-margemLateral));
        // Placed at alturaUtil - margemVertical, the bottom frame covers the last margemVertical
        // of the band, mirroring the top margin at the bottom of the label.
        reportElementInferior.setAttribute("y", String.valueOf(alturaUtil-margemVertical));
        reportElementInferior.setAttribute("width", String.valueOf(pageWidth));
        reportElementInferior.setAttribute("height", String.valueOf(margemVertical));
        reportElementInferior.setAttribute("backcolor", "#CCCCCC");
        reportElementInferior.setAttribute("mode", "Opaque");
        frameInferior.appendChild(reportElementInferior);
        backgroundBandXML.appendChild(frameInferior);

        // BACKGROUND - band
        background.appendChild(backgroundBandXML);
        jasperReportXML.appendChild(background);        
        
        // DETAIL
        Element detail = documentXML.createElement("detail");
        Element bandXML = documentXML.createElement("band");
        // The detail band height equals alturaUtil, so each record takes one full label cell; the
        // table holds one record per copy.
        bandXML.setAttribute("height"  , String.valueOf(alturaUtil));        
        for(EtiquetaDet etiquetaDet : lista){            
            
            // DADOS - ETIQUETA DET
            String tipo                 = etiquetaDet.getTipo();              
            String rotacao              = etiquetaDet.getRotacao();
            String tamanho              = etiquetaDet.getFonte();
            String alinhamento          = etiquetaDet.getAlinhamento();
            String estiloFundo          = etiquetaDet.getTipo_fonte();
            String campo                = etiquetaDet.getCampo();            
            String UUIDElement          = UUID.randomUUID().toString();
            // Position, size and barcode dimensions are all converted from the stored values with
            // converteMMParaPixels for every element. A non-numeric barcode width or height
            // therefore throws even for a text element.
            int eixoX                   = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getEixox()));
            int eixoY                   = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getEixoy()));
            int altura                  = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getAltura()));
            int largura                 = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getLargura()));
            int larguraBarra            = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getLargura_codigobarras()));
            int alguraBarra             = etiquetaFuncoes.converteMMParaPixels(Double.valueOf(etiquetaDet.getAltura_codigobarras()));
                        
            // Se FREE TEXT - STATIC TEXT
            if(tipo.equals("Texto")){
                // Texto becomes static text holding campo. The other types become text fields,
                // barcodes or an image driven by report fields and parameters.
                bandXML.appendChild(impressaoJasper.gerarStaticText(documentXML,UUIDElement, campo,eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Codigo de barras (interno)")){
                // A Code128C barcode of the id field. The type string here is Codigo de barras
                // (interno), while the printer routines use Codigo de barras for the id barcode.
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, "$F{id}",eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128C"));
            } else if(tipo.equals("Codigo de barras (barras)")){
                // Falls back to the id padded to 13 digits when codigo_barras is blank, so id 42
                // gives 0000000000042.
                String espressao = "$F{codigo_barras}.trim().length() == 0 ? new DecimalFormat(\"0000000000000\").format($F{id}) : $F{codigo_barras}";
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, espressao,eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128"));
            }else if(tipo.equals("Codigo de barras (codigo)")){
                // Uses the id when the code is empty and the code otherwise, relying on Groovy
                // string comparison.
                String espressao = "$F{codigo} == \"\" ? $F{id} :$F{codigo}";
                bandXML.appendChild(impressaoJasper.gerarBarcode(documentXML,UUIDElement, espressao,eixoX,eixoY,altura,largura,larguraBarra,alguraBarra,rotacao, "Code128"));
            } else if(tipo.equals("Empresa nome")){
                // The company name and logo come from parameters, not from the query rows, so
                // every label shows the same values.
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$P{empresa_nome}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Empresa logo")){
                // The logo is an image element fed by the empresa_logo parameter, sized to the
                // element's height and width.
                bandXML.appendChild(impressaoJasper.gerarImage(documentXML,UUIDElement, "$P{empresa_logo}",eixoX,eixoY,altura,largura));                
            } else if(tipo.equals("Produto nome")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{nome}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto codigo interno")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{id}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto codigo")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{codigo}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto referencia")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{referencia}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto codigo de barras")){
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$F{codigo_barras}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto preco 1")){
                // A zero price yields an empty string so nothing shows; otherwise the value is
                // formatted with the R$ pattern.
                String espressao = "$F{preco_venda} == 0 ?\"\":$F{preco_venda}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 2")){
                String espressao = "$F{preco_venda2} == 0 ?\"\":$F{preco_venda2}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 3")){
                String espressao = "$F{preco_venda3} == 0 ?\"\":$F{preco_venda3}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preco 4")){
                String espressao = "$F{preco_venda4} == 0 ?\"\":$F{preco_venda4}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto preço promoção")){
                String espressao = "$F{preco_promocao} == 0 ?\"\":$F{preco_promocao}";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto quantidade minima 2")){
                // Quantities are formatted with pt-BR symbols and no decimals, so 1500.0 gives
                // 1.500.
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv2})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            }  else if(tipo.equals("Produto quantidade minima 3")){
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv3})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));
            } else if(tipo.equals("Produto quantidade minima 4")){
                String espressao = "new java.text.DecimalFormat(\"##,###\", new java.text.DecimalFormatSymbols(new java.util.Locale(\"pt\", \"BR\"))).format($F{qtd_minimapv4})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 2")){
                // Total for buying the minimum quantity at that price: preco_venda2 4.50 and
                // qtd_minimapv2 6 give 27.0 before the R$ pattern. A zero price leaves the field
                // blank.
                String espressao = "$F{preco_venda2} == 0 ?\"\":($F{preco_venda2} * $F{qtd_minimapv2})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 3")){
                String espressao = "$F{preco_venda3} == 0 ?\"\":($F{preco_venda3} * $F{qtd_minimapv3})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Produto total leve X pague Y 4")){                 
                String espressao = "$F{preco_venda4} == 0 ?\"\":($F{preco_venda4} *$F{qtd_minimapv4})";
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, espressao,"R$ #,##0.00",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            } else if(tipo.equals("Data emissao")){
                // etiquetaPersonalizada2 sets data_emissao once per fill, so every label shows the
                // same date.
                bandXML.appendChild(impressaoJasper.gerarTextField(documentXML,UUIDElement, "$P{data_emissao}","",eixoX,eixoY,altura,largura,alinhamento,rotacao,tamanho,estiloFundo));            
            }                
                    
        }
        detail.appendChild(bandXML);
        jasperReportXML.appendChild(detail);
        documentXML.appendChild(jasperReportXML);

        // The document is returned unserialised; the caller turns it into XML text.
        return documentXML;
    }

    /*
        Realiza a impressão personalizada da etiqueta.
     */
    public void etiquetaPersonalizada2(Etiqueta_2 etiqueta, ArrayList<EtiquetaTemp> lista) throws Exception {

        // Fills tabTempEtiquetaPersonalizada first, because the generated query reads it. The fill
        // below must run on the same database session to see those rows.
        criaTabelaTemporaria2(lista);

        HashMap<String, Object> parametros = new HashMap<String, Object>();

        // Values for the three parameters declared by gerarDocumentJasper: the current date text,
        // the system company's trade name, and the logo converted by converteImage.
        parametros.put("data_emissao", Funcoes.getDataPC());
        parametros.put("empresa_nome", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresa_logo", etiquetaFuncoes.converteImage(CyroDor_2.getLogo().getImage()));

        ByteArrayOutputStream viewerInputStream = new ByteArrayOutputStream();
        Document gerarDocumentJasper;
        // The layout elements come from the label record itself, not from etiquetaDao, and apply
        // alike to every column of the generated report.
        gerarDocumentJasper = gerarDocumentJasper(etiqueta, etiqueta.getLista()); // retorna um document
        TransformerFactory conversorFactory = TransformerFactory.newInstance();
        Transformer conversor = conversorFactory.newTransformer();
        // Indentation only changes how the XML text looks; the compiler reads it the same way.
        conversor.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter escritor = new StringWriter();
        conversor.transform(new DOMSource(gerarDocumentJasper), new StreamResult(escritor));
        String xmlString = escritor.toString();

        // Encoded as UTF-8, so the bytes match the encoding the transformer wrote in the XML
        // header.
        InputStream converteDocumentParaInputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

        // Compiles the XML straight into an in-memory byte array, so no .jrxml or .jasper file is
        // written. This compilation runs on every call.
        JasperCompileManager.compileReportToStream(converteDocumentParaInputStream, viewerInputStream); // gera o jasper
        JasperPrint fillReport;
        // Fills from the compiled bytes using a connection from a new GenericDAO. The temporary
        // rows are visible only if this is the session that criaTabelaTemporaria2 used.
        fillReport = JasperFillManager.fillReport(
                new ByteArrayInputStream(viewerInputStream.toByteArray()), // carrega o jasper
                parametros, 
                new GenericDAO().getConnection()
        );
        
        // Previews the report in a larger window titled with the label id and name; printing is
        // left to the viewer.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle(etiqueta.getId() + "-" + etiqueta.getNome()); 
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(900, 500);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
         
    }
}
