/*
 * Builds the text and table rows that show a sale's items: fixed-width receipt lines for the
 * printed note and NFC-e, rows in a Swing sale table, and one-line discount or surcharge labels.
 * It also reads a weight or quantity out of a scale barcode, pulls the product code out of that
 * barcode, and issues the gourmet panel password. The text methods take the receipt built so far
 * in txt and return it with a new line appended, so callers must keep the returned string. Several
 * methods write their output into shared instance fields such as linha, total and produto, so one
 * instance should not build two outputs at the same time.
 */
package Venda;

import Produto.ProdutoDao;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;
import Util.Registry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class VendaFuncoes {

    /**
     * Scratch fields that the formatting methods overwrite on every call;
     * escreveLinhaCancelamentoV2 also reuses total.
     */
    private String linha;
    private String numeroitem;
    private String codigo;
    private String desc;
    private String qtd;
    private String preco;
    private String total;

    private String balancaQtd;

    /**
     * Hold the last scale barcode result; each call to getQuatidadeBalanca overwrites them.
     */
    private double quantidadeBalaca;
    private double BalacaPreco;
    /**
     * Holds the last sequential password; it is reloaded from the registry on every call, so the
     * value in memory only caches it.
     */
    private int gourmetSenhaSequencial;

    private Produto_2 produto;

    private ProdutoDao produtoDao = new ProdutoDao();

    private final Random random = new Random();

    /**
     * Stores the sequential gourmet password counter so it carries over from one run to the next.
     */
    private Registry registry = new Registry();



    // ==============================================================================

    public String getCabecarioNF(boolean isEmpty, String txt) {

        // The header is returned only when isEmpty is true; otherwise txt comes back unchanged, so
        // callers can pass the same flag for every item.
        if (isEmpty)
            txt = "----------------------------------------\n"
                + "          *** NOTA FISCAL ***           \n"
                + "ITEM CODIGO        DESCRICAO            \n"
                + "       QTD X PRECO                 TOTAL\n"
                + "----------------------------------------\n";

        return txt;

    }

    // ==============================================================================

    public String getCabecarioNFce(boolean isEmpty, String txt) {

        // Same rule as getCabecarioNF, with the NFC-e title instead.
        if (isEmpty)
            txt = "----------------------------------------\n"
                + "              *** NFC-e ***             \n"
                + "ITEM CODIGO        DESCRICAO            \n"
                + "       QTD X PRECO                 TOTAL\n"
                + "----------------------------------------\n";
        return txt;
    }

    // ==============================================================================

    public String escreveLinha(VendaDet vendaDet, String txt) throws Exception { // escreve linha
        // montada para
        // impressão

        produto   = vendaDet.getProduto();

        linha = "";
        numeroitem = vendaDet.getItem();
        // A barcode that is 13 characters long after trimming is printed as is; otherwise the
        // product id is zero-padded to 13 digits, e.g. id 42 becomes "0000000000042", so the code
        // column keeps its width.
        codigo = (produto.getCodigo_barras() != null && produto.getCodigo_barras().trim().length() == 13 ? produto.getCodigo_barras()
                : new DecimalFormat("0000000000000").format(produto.getId()));

        // Each field is padded to a fixed width so the columns on the receipt line up.
        desc = Funcoes.algLeft(produto.getNome(), 21);
        qtd = Funcoes.algRight(Funcoes.formatoQuantidade3(vendaDet.getQuantidade()), 9);
        total = Funcoes.algRight(Funcoes.formatoReal(vendaDet.getSub_total()), 13);
        preco = Funcoes.algLeft(Funcoes.formatoRealDigitos(vendaDet.getPreco()), 11);
        // Each item takes two receipt lines: item, code and description first, then quantity X
        // unit price with the subtotal on the right.
        linha = linha + numeroitem + " " + codigo + " " + desc + "\n";
        linha = linha + qtd + " X " + preco + " " + total;

        txt = txt + linha + "\n";
        return txt;
    }

    // ==============================================================================

    public void escreveLinhaV2(JTable table, DefaultTableModel modelo, VendaDet vendaDet) throws Exception {

    Produto_2 produto = vendaDet.getProduto();

    String item        = vendaDet.getItem();

    // Unlike the printed receipt, the id is not zero-padded here, e.g. id 42 shows as "42".
    String codigoProduto =(
        produto.getCodigo_barras() != null && produto.getCodigo_barras().trim().length() == 13
            ? produto.getCodigo_barras()
            : produto.getId() + ""
    );

    String nome = produto.getNome();
    String quantidade = Funcoes.formatoQuantidade3(vendaDet.getQuantidade());
    String preco = Funcoes.formatoRealDigitos(vendaDet.getPreco());

    // Discount wins over surcharge: with a discount of 2 and a surcharge of 1, only "(-) " plus
    // the discount is shown; if neither is above zero the cell is empty.
    String descontoAcrescimo = (vendaDet.getValor_desconto() > 0 ?
        ("(-) "+Funcoes.formatoReal(vendaDet.getValor_desconto()))
        :vendaDet.getValor_acrescimo() > 0 ?
            ("(+) "+Funcoes.formatoReal(vendaDet.getValor_acrescimo()))
            :("")
    );

    String total = Funcoes.formatoReal(vendaDet.getSub_total());

    // Column order matters to the other table methods: they read the item from column 0 and the
    // name from column 2, and write the discount or surcharge into column 6.
    Object linha[] = {
        item,
        codigoProduto,
        nome,
        quantidade,
        "X",
        preco,
        descontoAcrescimo,
        total
    };

    // insere
    modelo.addRow(linha);

    // se for cancelamento, cria linha adicional com descrição do cancelamento
    this.escreveLinhaCancelamentoV2( modelo, vendaDet); // cancelamento

    // scroll varias linhas após renderizar tabela
    SwingUtilities.invokeLater(() -> {
        // This runs after the pending table events, so the row count already includes the rows
        // just added; on an empty table last is -1 and nothing is selected.
        int last = table.getRowCount() - 1;
        if (last >= 0) {
            table.setRowSelectionInterval(last, last); // para ficar selecionado a ultima
            table.scrollRectToVisible(table.getCellRect(last, 0, true));
        }
    });

     }

    // ==============================================================================

/**
 * Percorre todos os itens da lista e, para cada item, encontra a linha na tabela
 * cujo ITEM (col 0) seja igual ao item do VendaDet. Quando encontrar, atualiza a coluna "DESC+/- (col 6)"
 * com (-) valor desconto ou (+) valor acrescimo.
 */

    public void escreveLinhaDescAcrescimoV(JTable table, DefaultTableModel modelo, ArrayList<VendaDet> listaVendaDet ) throws Exception {
        // Scans every table row for each item, so the work grows with items times rows;
        // cancellation rows have an empty column 0 and only match an empty item.
        for (VendaDet vd : listaVendaDet) {
            // Procura a linha em que o ITEM da tabela == vd.getItem()
            for (int i = 0; i < table.getRowCount(); i++) {
                // Comparamos o valor do ITEM na tabela com o item do VendaDet
                if (table.getValueAt(i, 0).toString().equals(vd.getItem())) {

                    // Se encontrou, atualizamos a coluna 6 de uma vez
                    if (vd.getValor_desconto() > 0) {
                        modelo.setValueAt("(-) " + Funcoes.formatoReal(vd.getValor_desconto()), i, 6);
                    } else if (vd.getValor_acrescimo() > 0) {
                        modelo.setValueAt("(+) " + Funcoes.formatoReal(vd.getValor_acrescimo()), i, 6);
                    }
                    else{
                    // limpa o texto, se não tiver acrescimo/desconto
                    modelo.setValueAt("", i, 6);
                    }
                    // Only the first row whose column 0 equals the item is updated.
                    break; // encontrado, sai do loop de linhas
                }
            }
        }
    }

    // ==============================================================================

    public void escreveLinhaDescAcrescimo(JTable table, DefaultTableModel modelo, ArrayList<VendaDet> listaVendaDet) {
    // These indices must match the row layout built in escreveLinhaV2.
    final int COL_ITEM      = 0;
    final int COL_PROD      = 2;
    final int COL_DESC_ACRE = 6;

    // Monta mapa ITEM -> linha da tabela (ignora linhas de CANCELAMENTO)
    Map<String, Integer> itemParaLinha = new HashMap<>();
    // Builds the item-to-row map once so each item needs a single lookup; rows with a null item
    // are skipped, and if two rows share an item the later row wins.
    for (int row = 0; row < table.getRowCount(); row++) {
        Object itemObj = table.getValueAt(row, COL_ITEM);
        if (itemObj == null) continue;

        Object prodObj = table.getValueAt(row, COL_PROD);
        String prod = (prodObj == null) ? "" : prodObj.toString();

        // Cancellation rows from escreveLinhaCancelamentoV2 carry "CANCELAMENTO DE ITEM: ..." in
        // column 2 and are left out, so they are never overwritten.
        if (!prod.toUpperCase().startsWith("CANCELAMENTO")) {
            itemParaLinha.put(itemObj.toString(), row);
        }
    }

    for (VendaDet vd : listaVendaDet) {
        Integer row = itemParaLinha.get(vd.getItem());
        if (row == null) continue; // esse ITEM não tem linha na tabela (ex.: cancelamento)

        String texto;
        if (vd.getValor_desconto() > 0) {
            texto = "(-) " + Funcoes.formatoReal(vd.getValor_desconto());
        } else if (vd.getValor_acrescimo() > 0) {
            texto = "(+) " + Funcoes.formatoReal(vd.getValor_acrescimo());
        } else {
            texto = ""; // nem desconto nem acréscimo
        }

        // Written through the model even when the text is empty, so an old label is cleared once a
        // discount or surcharge is removed.
        modelo.setValueAt(texto, row, COL_DESC_ACRE);
    }
}
    // ==============================================================================

    public void escreveLinhaCancelamentoV2( DefaultTableModel modelo, VendaDet vendaDet) {
        // Only items with status "CL" get the extra row; it goes right below the item row added by
        // escreveLinhaV2 and fills only the name and total columns.
        if (vendaDet.getStatus().equals("CL")) {
            total = Funcoes.formatoReal(vendaDet.getSub_total());

            Object linha[] = {
                "",
                "",
                "CANCELAMENTO DE ITEM: "+vendaDet.getItem(),
                "",
                "",
                "",
                "",
                "(-)"+total
            };
            modelo.addRow(linha);
        }
    }

    // ==============================================================================

    public String escreveLinha2(String linha, int tamanhoPrimeiraLinha, int tamanhoSegundaLinha) { // coloca segunda
        // linha no produto

        String linha2 = "";
        // Returns the part of linha past the first width, cut to the second width and preceded by
        // a newline, e.g. 30 characters with widths 21 and 5 give "\n" plus characters 21 to 25;
        // text that fits the first width gives "".
        if (linha.length() > tamanhoPrimeiraLinha) {

            linha2 = linha.substring(tamanhoPrimeiraLinha, linha.length());

            if (linha2.length() > tamanhoSegundaLinha) {
                linha2 = linha2.substring(0, tamanhoSegundaLinha);
            }

            linha2 = "\n" + linha2;
        }
        return linha2;
    }

    // ==============================================================================

    public String escreveLinhaCancelamento(String item, double valorItem, String txt) {
        // The amount gets a minus sign and is right-aligned in 15 columns after the fixed label.
        linha = "** ITEM " + item + " CANCELADO **"
                + Funcoes.algRight("-" + Funcoes.formatoReal(valorItem), 15) + "\n";

        txt = txt + linha;

        return txt;
    }

    // ==============================================================================

    public String escreveLinhaDescontoItem(String item, double valorDesconto, String txt) {

        linha = "** ITEM " + item + " DESCONTO  **"+ Funcoes.algRight("-" + Funcoes.formatoReal(valorDesconto), 15) + "\n";
        txt = txt + linha;
        return txt;
    }

    // ==============================================================================

    public String escreveLinhaAcrescimoItem(String item, double valorDesconto, String txt) {

        // Despite its name, valorDesconto is printed here with a plus sign as the item surcharge.
        linha = "** ITEM "+item+" ACRÉSCIMO **"+Funcoes.algRight("+" + Funcoes.formatoReal(valorDesconto), 15) + "\n";
        txt = txt + linha;
        return txt;
    }

    // ==============================================================================

    public String escreveLinhaDescontoTotal(double valorDesconto, String txt) {

        // The total discount line uses the same 15-column right-aligned amount as the item lines.
        linha = "**      DESCONTOS     **"+Funcoes.algRight("-" + Funcoes.formatoReal(valorDesconto), 15) + "\n";

        txt = txt + linha;
        return txt;
    }

    // ==============================================================================

    public String escreveLinhaAcrescimoTotal(double valorAcrescimo, String txt) {

        linha = "**     ACRÉSCIMOS     **"+Funcoes.algRight("+" + Funcoes.formatoReal(valorAcrescimo), 15) + "\n";
        txt = txt + linha;
        return txt;
    }

    // ==============================================================================

    public String escreveLinhaDescontoAcrescimoCupom(double valorDesconto, double valorAcrescimo) {
        String f = "";
        // A discount above zero wins; otherwise a positive surcharge is shown, and if neither is
        // above zero the result is "".
        if (valorDesconto > 0){
            f = "D: " + Funcoes.formatoReal(valorDesconto);

        } else if (valorAcrescimo > 0) {
            f = "A: " + Funcoes.formatoReal(valorAcrescimo);
        }

        return f;

    }

    // ==============================================================================

    public String escreveLinhaDescontoAcrescimoCupomNfce(double valorDesconto, double valorAcrescimo) {
        // Same choice as escreveLinhaDescontoAcrescimoCupom, with longer labels for the NFC-e.
        String f = "";
        if (valorDesconto > 0){
            f = "DESCONTO: " + Funcoes.formatoReal(valorDesconto);

        } else if (valorAcrescimo > 0) {
            f = "ACRESCIMO:" + Funcoes.formatoReal(valorAcrescimo);
        }

        return f;

    }

    // ==============================================================================

    public String escreveLinhaAtacado(VendaDet vd, Produto_2 produto) throws Exception { // escreve
        // linha
        // preco
        linha = "";
        // Price types "2", "3" and "4" select wholesale tiers 2 to 4; any other type, or a tier
        // with no unit set on the given product, returns "".
        if (vd.getTipo_preco().equals("2")) {
            if (produto.getId_unidadeatacado2() != 0) {
                // The product is reloaded by the sale item's product id to get the tier's minimum
                // quantity and unit names, e.g. quantity 24 with minimum 12 prints 2 packs over 12
                // base units.
                Produto_2 produtoC = produtoDao.getProdutoC(vd.getId_produto());
                linha = Funcoes.formatoQuantidade((vd.getQuantidade() / produtoC.getQtd_minimapv2())) + " "
                        + produtoC.getUnidadeNomeAtacado2() + "/" + Funcoes.formatoQuantidade(produtoC.getQtd_minimapv2())
                        + produtoC.getUnidade().getDescricao() + "\n";
            }
        } else if (vd.getTipo_preco().equals("3")) {
            if (produto.getId_unidadeatacado3() != 0) {
                Produto_2 produtoC = produtoDao.getProdutoC(vd.getId_produto());
                linha = Funcoes.formatoQuantidade((vd.getQuantidade() / produtoC.getQtd_minimapv3())) + " "
                        + produtoC.getUnidadeNomeAtacado3() + "/" + Funcoes.formatoQuantidade(produtoC.getQtd_minimapv3())
                        + produtoC.getUnidade().getDescricao() + "\n";
            }
        } else if (vd.getTipo_preco().equals("4")) {
            if (produto.getId_unidadeatacado4() != 0) {
                Produto_2 produtoC = produtoDao.getProdutoC(vd.getId_produto());
                linha = Funcoes.formatoQuantidade((vd.getQuantidade() / produtoC.getQtd_minimapv4())) + " "
                        + produtoC.getUnidadeNomeAtacado4() + "/" + Funcoes.formatoQuantidade(produtoC.getQtd_minimapv4())
                        + produtoC.getUnidade().getDescricao() + "\n";
            }
        }

        return linha;
    }

    // ==============================================================================

    public double getQuatidadeBalanca(String podeFracionado, String CodigoBarras, double precoProd) {

        // Reads characters 7 and 8 as the whole part and 9 to 11 as decimals; the barcode needs at
        // least 12 characters. For example "2000010015500" gives "01.550", which is 1.55.
        balancaQtd = CodigoBarras.substring(7,9) + "." + CodigoBarras.substring(9, 12);

        // Any mode other than "CODIGO/QUANTIDADE" is treated as a barcode that carries a price.
        if (CyroDor_2.getConfig().getBalanca_modo_leitura().equals("CODIGO/QUANTIDADE")) { // codigo/quantidade

            if (podeFracionado.equals("S")) { // quando pode fracionado
                quantidadeBalaca = Double.parseDouble(balancaQtd);

            } else { // quando não pode fracionado
                // A quantity that cannot be split uses the five digits as a whole number, e.g.
                // "01550" gives 1550.
                quantidadeBalaca = Double.parseDouble(CodigoBarras.substring(7,12));
            }

        } else { // codigo/preco

            if (podeFracionado.equals("S")) {

                // Here the digits are a price with two decimals, e.g. "015" and "50" give 15.50;
                // divided by a unit price of 10.00 that gives a weight of 1.55.
                BalacaPreco = Double.parseDouble(CodigoBarras.substring(7,10) + "." + CodigoBarras.substring(10,12));

                double formatoPesoBalanca = Funcoes.formatoReal3(BalacaPreco / precoProd); // Peso Balanca
                // The rounded weight goes through a string and back, so the result equals
                // formatoPesoBalanca.
                balancaQtd = formatoPesoBalanca+"";
                quantidadeBalaca = Double.parseDouble(balancaQtd);

            } else { // quando não pode fracionado
                quantidadeBalaca = Double.parseDouble(CodigoBarras.substring(7,12));
            }
        }

        return quantidadeBalaca;
    }

    // ==============================================================================

    public String getCodigoBalanca(String codigo) {

        // The code starts after the first character: with 6 digits "2000010015500" gives "000010",
        // with 4 digits "0000"; any other digit setting returns "".
        if (CyroDor_2.getConfig().getBalanca_n_digitos_codigo() == 6) { //codigo balanca com 6 digitos
            return codigo.substring(1, 7);

        } else if (CyroDor_2.getConfig().getBalanca_n_digitos_codigo() == 4) { //codigo balanca com 4 digitos
            return codigo.substring(1, 5);
        }

        return "";
    }

    // ==============================================================================

    public String getNumeroSenhaGourmet() throws Exception {

        if (CyroDor_2.getConfig().getPdv_gourmet_tipo_senha_painel().equals("Randomica")) {
            // nextInt(1000) gives a number from 0 to 999, so two orders can get the same password.
            return "-S E N H A: " + random.nextInt(1000);

        } else if (CyroDor_2.getConfig().getPdv_gourmet_tipo_senha_painel().equals("Sequencial")) {

            // Reads, increments and stores the counter, so each call issues the next number even
            // after a restart.
            gourmetSenhaSequencial = registry.lerGourmetSenhaPainelSequencial();
            gourmetSenhaSequencial++;
            registry.gravarGourmetSenhaPainelSequencial(gourmetSenhaSequencial);

            return "-S E N H A: " + gourmetSenhaSequencial;
        }

        // A password type that is neither "Randomica" nor "Sequencial" gives an empty string.
        return "";
    }

}
