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

/**
 * Builds label output from a list of EtiquetaTemp. Most methods load the rows into a temporary
 * table and fill a Jasper report; argoxPPLA90X67mm2Colunas sends commands through ImpressoraPPLA
 * instead.
 */
public class EtiquetaImpressao extends GenericDAO {
    private String porta;
    private String modelo;
    private EtiquetaDao etiquetaDao = new EtiquetaDao();
    private EtiquetaFuncoes etiquetaFuncoes = new EtiquetaFuncoes();
    private ImpressoraJasper impressaoJasper = new ImpressoraJasper();

    /**
     * The port and model are read from the PDV configuration once, when the object is built, so
     * later configuration changes do not reach an existing instance.
     */
    public EtiquetaImpressao() {
        porta = CyroDor_2.getConfigPdv().getImpressora_etiqueta_porta();
        modelo = CyroDor_2.getConfigPdv().getImpressora_etiqueta_modelo();
    }

    /**
     * Loads one row per printed copy into tabTempEtiqueta. The Jasper reports below read their
     * label data from this table.
     */
    private void criaTabelaTemporaria(ArrayList<EtiquetaTemp> lista) throws Exception {

        String sqlCriaTabela = "CREATE TEMPORARY TABLE IF NOT EXISTS `tabTempEtiqueta` (`id_produto` VARCHAR(120) ,"
                + "`codigo_barras` VARCHAR(120) ,`referencia` VARCHAR(120) ,`local` VARCHAR(120) ,`nomePreco1` VARCHAR(120),"
                + "`nomePreco2` VARCHAR(120),`produto`    VARCHAR(120),`unidade`    VARCHAR(120),`empresa`    VARCHAR(120),"
                + "`preco_1`    DOUBLE,`preco_2`    DOUBLE,"
                + "`qtde_minimapv_2` DOUBLE,`qtde_minimapv_3` DOUBLE,`qtde_minimapv_4` DOUBLE" + ")"
                + "ENGINE = InnoDB;";

        // IF NOT EXISTS keeps a table already created earlier in the same session, so the delete
        // that follows is needed to drop labels left from an earlier print.
        PreparedStatement stmt = getConnection().prepareStatement(sqlCriaTabela);
        stmt.execute();
        stmt.close();

        stmt = getConnection().prepareStatement("delete from tabTempEtiqueta;");
        stmt.execute();
        stmt.close();

        // An entry with getQtdEtiqueta() of 3 produces three identical rows. A quantity of zero or
        // less produces no rows for that entry.
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String sql = "insert into tabTempEtiqueta (id_produto,codigo_barras,referencia,local,"
                        + "nomePreco1,nomePreco2,produto,unidade,empresa,preco_1,preco_2,"
                        + "qtde_minimapv_2,qtde_minimapv_3,qtde_minimapv_4) values "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                stmt = getConnection().prepareStatement(sql);
                // String.valueOf turns a null reference into the text "null", and that text is
                // what gets stored. Numeric values are also sent as text, including for the DOUBLE
                // columns.
                stmt.setString(1, String.valueOf(e.getCodigo()));
                stmt.setString(2, String.valueOf(e.getCodigo_barras()));
                stmt.setString(3, String.valueOf(e.getReferecia()));
                stmt.setString(4, String.valueOf(e.getLocal()));
                stmt.setString(5, String.valueOf(e.getNomePreco1()));
                stmt.setString(6, String.valueOf(e.getNomePreco2()));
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
     * Same pattern as criaTabelaTemporaria, but it fills tabTempEtiquetaPersonalizada, and every
     * value comes from the product itself.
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

        // Clears rows left by an earlier call in the same session, because the table survives
        // through IF NOT EXISTS.
        stmt = getConnection().prepareStatement("delete from tabTempEtiquetaPersonalizada;");
        stmt.execute();
        stmt.close();

        for (EtiquetaTemp e : lista) {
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
     * The report is only shown in a viewer and is never sent to the printer directly.
     */
    public void etiquetaA4110x30mm1ColunaPrecoUnico(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        // The .jasper path is built from the working directory with Windows separators, so the rel
        // folder must sit under the directory the program was started from.
        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_104X30_1_COLUNA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        // With false as the second argument, closing the viewer does not end the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_104X30_1_COLUNA");
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(635, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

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
     * Shows the report in a viewer and also prints every page right away.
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

        List pages = fillReport.getPages();
        int size = pages.size();
        // Pages 0 to size - 1 are an inclusive range, so every page is printed. The true argument
        // shows the print dialog first.
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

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

    public void etiquetaA480X30mm3Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_A4_4_COLUNAS_80x30.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ETIQUETA_A4_4_COLUNAS_80x30");
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // This layout gets a wider viewer, 840 instead of 635, to fit its columns.
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);

        List pages = fillReport.getPages();
        int size = pages.size();
        JasperPrintManager.printPages(fillReport, 0, size - 1, true);
    }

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
     * When isVisualizarPDF is true, the report is exported to PDF and opened externally. Otherwise
     * it is shown in the Jasper viewer.
     */
    public void etiquetaA4Generica(boolean isVisualizarPDF, ArrayList<EtiquetaTemp> lista) throws Exception {

        criaTabelaTemporaria(lista);

        HashedMap parametros = new HashedMap();

        String url = System.getProperty("user.dir") + "/rel/ETIQUETA_GENERICA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());

        if (isVisualizarPDF) {

            // The PDF always uses the same name under the working directory, so each export
            // overwrites the previous one.
            File arquivo = new File(System.getProperty("user.dir"), "ETIQUETA_GENERICA.pdf");
            JasperExportManager.exportReportToPdfFile(fillReport, arquivo.getPath());

            Funcoes.abreArquivo(arquivo);
            // The file is deleted only when the JVM exits, so it stays in place while the external
            // program has it open.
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
     * Prints two labels side by side per PPLA job. Even positions of cot open a job and fill the
     * left column at x 0020. Odd positions fill the right column at x 0475 and close the job.
     */
    public void argoxPPLA90X67mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA impressoraPPLA = new ImpressoraPPLA();

        // cot counts every copy across all entries, not per entry, so an entry's copies can begin
        // in the right column.
        int cot = 0;
        // x is true while a job is open with only its left label filled.
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 20);

                // The name is padded or cut to 100 characters and sliced into four lines of 25.
                // The substrings assume algLeft returned at least 100 characters; a shorter result
                // throws StringIndexOutOfBoundsException.
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
                String prodLinha1 = prod.substring(0, 25);
                String prodLinha2 = prod.substring(25, 50);
                String prodLinha3 = prod.substring(50, 75);
                String prodLinha4 = prod.substring(75, 100);

                String fabricante = Funcoes.algLeft("FAB.  :" + e.getProduto().getFabricante().getNome(), 26);
                String codigo = Funcoes.algLeft("COD.  :" + e.getProduto().getCodigo(), 26);
                String referencia = Funcoes.algLeft("REF.  :" + e.getProduto().getReferencia(), 26);
                String codigo_barras = Funcoes.algLeft("BARRAS:" + e.getProduto().getCodigo_barras(), 26);
                // The barcode encodes getCodigo() of the entry, not the product barcode printed in
                // the text line.
                String id = e.getCodigo();

                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 20);

                // Even positions start a new two-column row.
                if ((cot % 2) == 0) {//impar
                    impressoraPPLA.iniciaImpressao("0670");

                    // The y coordinates fall from 0525 to 0160, so each later call places its line
                    // lower on the label. Both columns use the same y values so the two labels
                    // line up.
                    impressoraPPLA.inseriLinha("3", "0525", "0020", empresa);
                    impressoraPPLA.inseriLinha("2", "0490", "0020", prodLinha1);
                    impressoraPPLA.inseriLinha("2", "0460", "0020", prodLinha2);
                    impressoraPPLA.inseriLinha("2", "0430", "0020", prodLinha3);
                    impressoraPPLA.inseriLinha("2", "0400", "0020", prodLinha4);

                    impressoraPPLA.inseriLinha("2", "0370", "0020", fabricante);
                    impressoraPPLA.inseriLinha("2", "0340", "0020", codigo);
                    impressoraPPLA.inseriLinha("2", "0310", "0020", referencia);
                    impressoraPPLA.inseriLinha("2", "0280", "0020", codigo_barras);
                    // The empty lines at 0250 and 0220 keep two blank text rows between the codes
                    // and the price.
                    impressoraPPLA.inseriLinha("2", "0250", "0020", "");
                    impressoraPPLA.inseriLinha("2", "0220", "0020", "");

                    impressoraPPLA.inseriLinha("3", "0160", "0020", preco_venda);

                    impressoraPPLA.inseriCodigoBarras("0030", "0073", id);

                    x = true;
                    // impar - fim
                } else { //par
                    // The right label repeats the left layout with x moved to 0475. It adds to the
                    // job opened by the previous copy and does not start one of its own.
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
        // With an odd total of copies, the last job holds only a left label and is closed here.
        if (x) {
            impressoraPPLA.finalizaImpressao();
            x = false;
        }
        // After all labels, one more job is opened and closed with no content.
        impressoraPPLA.iniciaImpressao("0670");
        impressoraPPLA.finalizaImpressao();
    }
}
