package Etiqueta;

import Conecxao.GenericDAO;

import Impressora.ImpressoraBPLB;
import Impressora.ImpressoraEPL;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.ArrayList;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class EtiquetaImpressao extends GenericDAO {

    private String porta;
    private String modelo;

    public void elginBPLB35X60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);
        int etiqueta = 1;
        boolean controle = false;

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 20);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 40);
                // prod is padded or cut to exactly 40 characters, so both substrings are always in
                // range and split the name into two lines of 20.
                String prod1 = Funcoes.centralizarTexto(prod.substring(0, 20), 20);
                String prod2 = Funcoes.centralizarTexto(prod.substring(20, 40), 20);
                String id = e.getCodigo();
                String interno = Funcoes.centralizarTexto("INT:" + id, 19);
                String ref = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 19);
                String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(), 19);
                String codigo_barras = Funcoes.centralizarTexto("BAR:" + e.getProduto().getCodigo_barras(), 19);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 14);

                // Only the first column opens a print job; columns two and three add to the job
                // the first column opened, shifted right by 280 dots each (20, 300, 580).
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
                // The column counter wraps after the third label, so a row of three closes its own
                // print job; the next label starts a new job at column one.
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraBPLB.finalizaImpressao();
                }
            }
        }

        // controle is true only when the last label printed was in column one or two, meaning a
        // job was opened and not yet closed; without this the final partial row would never be
        // sent. An empty list, or a count that is a multiple of three, leaves it false and skips
        // the call.
        if (controle == true) {
            impressoraBPLB.finalizaImpressao();
        }

    }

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
                String interno = Funcoes.algLeft("INT:" + id, 10);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 12);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 17);

                // Columns start at x 30, 300 and 570; the barcode is placed further right in each
                // column (80, 350, 620).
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
                // Same three-column cycle as the 35x60 layout: the job opened in column one is
                // closed after column three, and any leftover partial row is closed after the
                // loops.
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

    public void elginBPLB100X30mm1Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraBPLB impressoraBPLB = new ImpressoraBPLB(porta);

        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 46);
                String codigo_barras = Funcoes.algLeft("BARRAS:" + e.getCodigo_barras(), 20);
                String codigo = Funcoes.algLeft("CODIGO:" + e.getProduto().getCodigo(), 15);
                String fab = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 14);
                // The label code is parsed as an integer and reformatted, so a non-numeric code
                // throws NumberFormatException before anything is sent to the printer.
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 9);
                String empresa = Funcoes.algLeft(e.getEmpresa().getFantasia(), 20);

                // Each label in this layout is a complete job of its own: opened, filled and
                // closed in the same pass, with no column counter.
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

                // The minimum quantity for the second price is cast to int, so a fractional
                // minimum such as 2.5 shows as 2. The total below still uses the full value, e.g.
                // price 3.00 times 2.5 gives 7.50.
                String qtd_minima_preco2 = ((int) e.getProduto().getQtd_minimapv2()) + " " + e.getUnidade().getDescricao();
                String total_preco2 = Funcoes.centralizarTexto(Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2()), 7);
                // Multiplying by 1.0 before the cast changes nothing, so this gives the same text
                // as qtd_minima_preco2.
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
                // Three boxes of equal width side by side: single price, second price with its
                // minimum quantity, and the total for that minimum quantity.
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

    public void etiquetaPimaco_6080_6180_6280_62580(ArrayList<EtiquetaTemp> lista) throws Exception {

        // The report reads its data through getConnection(), so the temporary table has to be
        // filled before the report is filled.
        criaTabelaTemporaria(lista);

        JasperPrint fillReport;
        HashedMap parametros = new HashedMap();

        // The compiled report is looked up under the working directory with Windows path
        // separators, so the program must be started from the folder that contains rel.
        String url = System.getProperty("user.dir") + "/rel"
                + "/ETIQUETA_PIMACO_6080_6180_6280_62580.jasper";

        fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        // false keeps the application running when the viewer window is closed.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("Nortevia ETIQUETA_PIMACO_6080_6180_6280_62580 => www.nortevia.example");
        // Excluding the viewer from application modality keeps it usable while other modal dialogs
        // are open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(840, 290);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
    }

    public void etiquetaPimaco_6080_6180_6280_62580_PRECO_1_2(ArrayList<EtiquetaTemp> listaPimaco) throws Exception {

        // Same flow as the single-price report: fill the temporary table first, then the report
        // reads it through the shared connection.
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
     * Elgin uses the Zebra (EPL) path and Tanca uses the Argox path. Any other model prints
     * nothing, and a null modelo throws NullPointerException.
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
    
    private void impressaoPersonalizadaZEBRA(Etiqueta_2 ep) throws Exception {

        // Sizes and positions are entered in millimetres and multiplied by 8 to get printer dots,
        // e.g. a 30 mm height becomes 240 dots.
        String altura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getAltura()) * 8);
        String largura = Funcoes.formatoCodigo3(Integer.parseInt(ep.getComprimento()) * 8);
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        impressoraEPL.iniciaImpressao(altura, largura);

        for (EtiquetaDet det : ep.getLista()) {
            String x = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixox()) * 8);
            String y = Funcoes.formatoCodigo3(Integer.parseInt(det.getEixoy()) * 8);

            int qtde_caracter = Integer.parseInt(det.getQtde_caracteris());

            // All three barcode variants go to the same barcode call, with height converted to
            // dots as well.
            if (det.getTipo().equals("Codigo de barras") || det.getTipo().equals("Codigo de barras (barras)") || det.getTipo().equals("Codigo de barras (codigo)")) {
                String bAltura = Funcoes.formatoCodigo3(Integer.parseInt(det.getAltura_codigobarras()) * 8);
                String bLarguraBarras = Funcoes.formatoCodigo3(Integer.parseInt(det.getLargura_codigobarras()));

                impressoraEPL.inseriCodigoBarras(x, y, bAltura, det.getCampo());
            } else {
                // Text fields are padded or cut to the configured character count, so each field
                // keeps a fixed width.
                impressoraEPL.inseriLinha(det.getFonte(), x, y, Funcoes.algLeft(det.getCampo(), qtde_caracter));
            }
        }

        impressoraEPL.finalizaImpressao();
    }

}
