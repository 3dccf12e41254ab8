package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraEPL;

import Util.Funcoes;
import java.util.ArrayList;

public class EtiquetaImpressao extends GenericDAO {

    private String porta;

    /**
     * Prints labels in rows of three across one 825-wide job, repeating each EtiquetaTemp
     * getQtdEtiqueta times. A quantity of zero or less prints nothing for that item, and an empty
     * list sends nothing.
     */
    public void zebraEPL35x60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        int etiqueta = 1;
        //indica se ha uma linha de etiquetas iniciada e ainda nao finalizada
        boolean controle = false;
        // One printer object serves every row, so all jobs go out on the same porta in list order.
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
                // The name is cut into four 18-character slices starting at 0, 18, 36 and 54.
                // substring throws unless prod has at least 72 characters, and any characters
                // after the 72nd are never printed.
                String prodLinha1 = Funcoes.centralizarTexto(prod.substring(0, 18), 18);
                String prodLinha2 = Funcoes.centralizarTexto(prod.substring(18, 36), 18);
                String prodLinha3 = Funcoes.centralizarTexto(prod.substring(36, 54), 18);
                String prodLinha4 = Funcoes.centralizarTexto(prod.substring(54, 72), 18);
                Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 18);
                String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 18);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 18);
                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 18);

                // parseInt throws NumberFormatException if the code is not a plain integer. That
                // aborts the whole run: rows already finished stay sent, but the open row is never
                // finished.
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 14);

                // Only column 1 calls iniciaImpressao. Columns 2 and 3 add fields to the job it
                // opened, so column 1 must always come first in a row.
                if (etiqueta == 1) {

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
                // The counter cycles 1, 2, 3. After the third column the row is sent and the next
                // label opens a new job in the etiqueta == 1 branch.
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraEPL.finalizaImpressao();
                }
            }
        }
        // controle is true only when the last label went into column 1 or 2, so a half-filled row
        // still needs closing here. A full row was already sent at line 87. For example, 5 labels
        // print as a row of 3 and then a row of 2, and this call sends the second row.
        if (controle) {
            impressoraEPL.finalizaImpressao();
        }
    }

//************************** 3 C/S EPL ZEBRA** TAMANHO 35X23MM - 4X050 (ESQUERDA PARA DIREITA)*********************************    
    public void zebraEPL34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        // Same three-per-row scheme, but columns are filled right to left at x 805, 538 and 270,
        // and each barcode sits to the left of its text.
        ImpressoraEPL impressoraPPLA = new ImpressoraEPL(porta);
        int etiqueta = 1;
        boolean controle = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 15);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 35);
                // The 35-character name is split into 18 + 17 characters. Anything past the 35th
                // character is dropped, and substring throws if prod is shorter than 35.
                String prod1 = prod.substring(0, 18);
                String prod2 = prod.substring(18, 35);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 15);
                // The code under the barcode is centered raw in 22 characters, while the barcode
                // itself gets the 6-digit form from formatoCodigo6.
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
                // Every third label closes the row; the leftover partial row is closed after the
                // loops.
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraPPLA.finalizaImpressao();
                }
            }
        }
        // A row that ended on column 1 or 2 is still open and must be finished here.
        if (controle) {
            impressoraPPLA.finalizaImpressao();
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X30MM - 4X197 **********************************************************    
    public void zebraEPL100X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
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
                // Barcode, code and maker share one line, cut to 16, 9 and 13 characters, so the
                // combined width stays fixed at 40 plus separators.
                impressoraEPL.inseriLinha("4", "770", "190", codigo_barras + " " + codigo + " " + fabricante);
                // This layout formats the code with formatoCodigo10 rather than the 6-digit form
                // used by the other layouts. parseInt still throws on a non-numeric code.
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

                // Total is preço 2 times the minimum quantity. For example, 2.50 × 12 = 30.00,
                // which is then cut to 6 characters; larger totals lose their trailing characters.
                String total_preco2 = Funcoes.algLeft(Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2()), 6);

                // The int cast drops any fraction of the minimum quantity, so 2.5 prints as 2.
                String qtd_minima_preco2 = "APARTIR " + (int) e.getProduto().getQtd_minimapv2() + " " + e.getUnidade().getDescricao();

                // Multiplying by 1.0 and casting gives the same truncated number as line 202. This
                // line omits the "APARTIR" prefix.
                String totalPrecoQtdMinima = (int) (e.getProduto().getQtd_minimapv2() * 1.0) + " " + e.getUnidade().getDescricao();

                impressoraEPL.iniciaImpressao("240", "800");
                impressoraEPL.inseriLinha("4", "780", "200", prod);
                // Price names use inseriLinha2 while the values use inseriLinha, so the two must
                // keep their separate calls.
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
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        // cot is never reset, so its parity alone decides the column across all items in the list.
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
                    // The barcode and its caption use the raw code, with no formatoCodigo6 padding
                    // as in the other layouts.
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
        // x is true when the last label went into the left column, so that single-label row is
        // still open and is sent here. For example, 3 labels → one full row plus one half row.
        if (x) {
            impressoraEPL.finalizaImpressao();
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X10MM - 4X030 *********************************************************
    public void zebraEPL100X10mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 16);
                // The price is concatenated from the raw number, not passed through formatoReal as
                // elsewhere, so the printed form follows Java's default number-to-string
                // conversion.
                String preco = Funcoes.centralizarTexto("R$ " + e.getPreco1(), 16);
                String id = Funcoes.formatoCodigo6(Integer.parseInt(e.getCodigo()));

                impressoraEPL.iniciaImpressao("90", "800");
                impressoraEPL.inseriLinha("1", "785", "90", empresa);
                impressoraEPL.inseriLinha("1", "785", "70", prod);
                impressoraEPL.inseriLinha("3", "785", "50", preco);
                impressoraEPL.inseriCodigoBarras("535", "90", "37", id);
                // The caption prints getCodigo unpadded, while the barcode above it uses the
                // 6-digit form.
                impressoraEPL.inseriLinha("2", "510", "45", e.getCodigo());
                impressoraEPL.finalizaImpressao();

            }
        }
    }

//************************** 1 C/S EPL ZEBRA** TAMANHO 100X15MM - 4X032 *********************************************************
    public void zebraEPL100X15mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 17);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 17);
                // As on the 100x10 layout, the price is the raw number rather than formatoReal
                // output.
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
        ImpressoraEPL impressoraEPL = new ImpressoraEPL(porta);
        int cot = 0;
        boolean x = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {

                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 25);
                // The name is centered in 29 characters while the company uses 25. Both are wider
                // than the 16-to-17-character fields of the single-strip layouts.
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 29);

                String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 16);
                String referencia = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 10);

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

                    // Location and maker share a line, cut to 16 and 10 characters, matching the
                    // barcode/reference line above.
                    impressoraEPL.inseriLinha("2", "785", "107", local + " " + fabricante);

                    impressoraEPL.inseriLinha("4", "785", "84", preco_venda);
                    // The barcode gets getCodigo as is, so a non-numeric code reaches the printer
                    // unchanged instead of throwing as parseInt would in other layouts.
                    impressoraEPL.inseriCodigoBarras("670", "58", "40", id);

                    x = true;
                } else {

                    impressoraEPL.inseriLinha("3", "385", "175", empresa);

                    impressoraEPL.inseriLinha("2", "385", "147", prod);
                    impressoraEPL.inseriLinha("2", "385", "127", codigo_barras + " " + referencia);

                    impressoraEPL.inseriLinha("2", "385", "107", local + " " + fabricante);

                    impressoraEPL.inseriLinha("4", "385", "84", preco_venda);
                    impressoraEPL.inseriCodigoBarras("270", "58", "40", id);

                    // Sending here means a new job starts with the next even cot.
                    impressoraEPL.finalizaImpressao();

                    x = false;
                }
                cot++;
            }
        }
        // The final label went into the left column alone, so its job is finished here.
        if (x) {
            impressoraEPL.finalizaImpressao();
        }
    }
}
