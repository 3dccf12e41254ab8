package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraPPLA2;

import Util.Funcoes;
import java.util.ArrayList;

public class EtiquetaImpressao extends GenericDAO{


    private String porta;

    // Argox Impresora PPLA (eltroínca)-----------------------------------------------

    public void argoxPPLA40X20mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        boolean x = false;
        boolean x2 = true;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 30);
                String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 30);
                String id = e.getCodigo();
                // x2 is true when the next label goes in the left column and a new job must be
                // started; x is true while a left-only job is still open.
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
        // A label started on the left column with no right-hand partner is still open here; it is
        // closed so the last odd label prints.
        if (x) {
            impressoraPPLA.finalizaImpressao();
        }
        // An extra empty start/finish pair is always sent after the batch, even when the list is
        // empty or no label was printed.
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Prints one 70x30mm label per copy, each as its own job.
     */
    public void argoxPPLA70X30mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 33);
                String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 43);
                String linha2 = Funcoes.centralizarTexto("BARRAS:" + e.getProduto().getCodigo_barras() + " REF:" + e.getProduto().getReferencia(), 43);
                String linha3 = Funcoes.centralizarTexto("INTERNO:" + e.getProduto().getId() + " FAB:" + e.getProduto().getFabricante().getNome(), 43);
                String preco_venda = Funcoes.algRight("R$ " + Funcoes.formatoReal(e.getPreco1()), 12);            
                // Text widths count characters; the third argument of inseriLinha is a horizontal
                // position and the second a vertical one, matching the shared values across
                // columns.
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
     * One 100x30mm label per copy, with the price in a large font on the right.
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
                // The three left-aligned fields are joined on one line: 20 + 1 + 14 + 1 + 21 = 57
                // characters.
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
     * Prints a 100x30mm label showing the single-unit price, the second price and the total paid
     * for the minimum quantity at the second price.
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
                // Total for the minimum quantity at price 2; e.g. 2.50 with a minimum of 12 gives
                // 30.00.
                String total_preco2 = Funcoes.formatoReal(e.getPreco2() * e.getProduto().getQtd_minimapv2());                
                // The minimum quantity is truncated to an int for display, so 12.7 shows as 12.
                String qtd_minima_preco2 = "APARTIR " + (int) e.getProduto().getQtd_minimapv2() + " " + e.getUnidade().getDescricao();
                // Multiplying by 1.0 leaves the value unchanged; this line shows the same
                // truncated quantity as the one above, without the prefix.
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
     * 40x40mm single-column label with the product name wrapped over two lines.
     */
    public void argoxPPLA40X40mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 46);
                // The 46-character padded name is split into two fixed 23-character lines; this
                // relies on algLeft returning exactly 46 characters, otherwise substring throws.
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
     * Prints 40x25mm labels two per row, showing both price names and prices.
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
                // Even positions (0, 2, 4...) open a new row in the left column and odd positions
                // fill the right column and close it; the count runs across all items, so one
                // product's copies can straddle rows.
                if (cot % 2 == 0) {
                    impressoraPPLA.iniciaImpressao();
                    impressoraPPLA.inseriLinha("2", "0077", "0015", empresa);
                    impressoraPPLA.inseriLinha("1", "0067", "0015", prod);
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
        // An odd label count leaves the left column open; this closes it so the final label is not
        // lost.
        if (x) {
            impressoraPPLA.finalizaImpressao();
        }
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

    /**
     * Prints 35x60mm labels three per row; etiqueta holds the column (1 to 3) for the next label.
     */
    public void argoxPPLA35X60mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
        ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
        int etiqueta = 1;
        boolean controle = false;
        for (EtiquetaTemp e : lista) {
            for (int i = 0; i < e.getQtdEtiqueta(); i++) {
                String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 18);
                String prod = Funcoes.algLeft(e.getProduto().getNome(), 40);
                // Splits the padded name into two label lines: characters 0-17 and 18-34;
                // characters 35-39 of the 40-wide field are never printed.
                String prod1 = Funcoes.centralizarTexto(prod.substring(0, 18), 18);
                // The second slice is only 17 characters wide, so a name longer than 35 characters
                // is cut at that point.
                String prod2 = Funcoes.centralizarTexto(prod.substring(18, 35), 18);
                String id = e.getCodigo();
                String interno = Funcoes.centralizarTexto("INT:" + id, 18);
                String ref = Funcoes.centralizarTexto("REF:" + e.getProduto().getReferencia(), 18);
                String fab = Funcoes.centralizarTexto("FAB:" + e.getProduto().getFabricante().getNome(), 18);
                String codigo_barras = Funcoes.centralizarTexto("BAR:" + e.getProduto().getCodigo_barras(), 18);
                String preco_nome = Funcoes.algLeft(e.getNomePreco1(), 7);
                String preco_nome2 = Funcoes.algLeft(e.getNomePreco2(), 7);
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

                // After the third column the row is closed and the next label starts a new row in
                // column 1.
                if (etiqueta == 4) {
                    etiqueta = 1;
                    impressoraPPLA.finalizaImpressao();
                }
            }
        }
        // Closes a row that has only one or two of its three columns filled; a full row was
        // already closed inside the loop.
        if (controle) {
            impressoraPPLA.finalizaImpressao();
        }
        impressoraPPLA.iniciaImpressao();
        impressoraPPLA.finalizaImpressao();
    }

   
}
