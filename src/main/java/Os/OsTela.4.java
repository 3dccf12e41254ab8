package Os;
import Cliente.Cliente_2;

import LC_PLACAS.PlacasRet;
import LC_PLACAS.PlacasWs;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Produto.ProdutoDao;
import Produto.ProdutoTipoPrecoTabela;
import Produto.Produto_2;

import Util.Funcoes;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

/**
 * Service order dialog: service-side surcharge distribution, product and
 * service price selection by customer price table, totals for product and
 * service lines, and the license plate lookup flow.
 */
public class OsTela extends JDialog {

    //produtosOs
    private ProdutoDao produtoDao = new ProdutoDao();
    private String tipoPrecoProduto;

    //servicosOs
    private ArrayList<OsDet> listaServicoDet = new ArrayList<>();

    private double totalProduto = 0.00;

    private double totalServico = 0.00;

    /**
     * Spreads the service-side surcharge over every service line as one percentage, then settles
     * rounding on the last pass so the line surcharges add up to the amount typed. Lines after the
     * running sum reaches that amount get no surcharge. Ends by recomputing the order total and
     * closing the surcharge dialog.
     */
    private void controleAcrescimoServ(String acreForma) {

        double acrescimo_valor = 0.0;
        double acrescimo_ratiato = 0.0;
        double acrescimo_percentual;

        // With "%" the typed percentage is used as is; any other form derives the percentage from
        // the typed amount over the services total, so both paths feed the same per-line loop.
        if (acreForma.equals("%")) {

            acrescimo_percentual = jtf_descAcreServPercentual.getValor();

        } else {
//            cálculo reverso para descobrir o percentual, já que o valor em R$ já foi digitado
            acrescimo_percentual = Funcoes.isPorcentagem(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
        }

        for (int i = 0; i < listaServicoDet.size(); i++) {

            OsDet osDetServ = listaServicoDet.get(i);

            // Once the rounded running sum reaches the typed surcharge, later lines get zero
            // instead of pushing the total further over.
            if (acrescimo_ratiato < jtf_descAcreServValor.getValor()) {

                acrescimo_valor = Funcoes.acrescimo(osDetServ.getTotal(), acrescimo_percentual);
                // The running sum is rounded to two places before each addition, so it tracks what
                // the table shows and not raw double error.
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;

            } else {

                acrescimo_valor = 0.0;
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            }

            // Any earlier discount on the line is cleared, so a line holds a surcharge or a
            // discount, never both.
            osDetServ.setDesc_forma("");
            osDetServ.setDesconto(0.00);
            osDetServ.setDesc_valor(0.00);
            osDetServ.setAcre_forma("%");
            // A line that got no surcharge stores a zero percentage, so it does not show a rate it
            // was never charged.
            osDetServ.setAcrescimo(acrescimo_valor == 0.0 ? 0.0 : acrescimo_percentual);
            osDetServ.setAcre_valor(acrescimo_valor);
            osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() + osDetServ.getAcre_valor()));

            // EXIBIR A MODIFICAçÃO NA TABELA
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

            // Rounding is settled only after every line has been given its share.
            if ((i + 1) == listaServicoDet.size()) {
//                último item:

                double acrescimo_original = jtf_descAcreServValor.getValor();

//                arredondamento ficou abaixo do acréscimo digitado: a diferença vai para o último item
                if (acrescimo_ratiato < acrescimo_original) {

                    // Shortfall goes to the last line. Example: 10.00 over three lines of 10.00 at
                    // 33.33% gives 3.33 each, sum 9.99, so the last line gets 3.34. Its stored
                    // percentage is left as the shared one.
                    osDetServ.setAcre_valor(Funcoes.formatoReal2(osDetServ.getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                    osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() + osDetServ.getAcre_valor()));

                    jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
                    jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                } else if (acrescimo_ratiato > acrescimo_original) {

//                    arredondamento passou do acréscimo digitado: a diferença é abatida do item de maior total
                    ArrayList<Double> totais = new ArrayList<>();

                    // An overshoot is taken from the line with the largest total, where a small
                    // cut changes its rate least.
                    for (OsDet osservdet : listaServicoDet) {

                        totais.add(osservdet.getTotal());
                    }

                    int indiceMaior = 0;
                    // The strict ">" keeps the first line when several share the largest total.
                    // The list is not empty here because the loop is on its last line.
                    double maiorValor = totais.get(0);

                    for (int n = 0; n < totais.size(); n++) {

                        if (totais.get(n) > maiorValor) {

                            maiorValor = totais.get(n);
                            indiceMaior = n;
                        }
                    }

                    for (int m = 0; m < listaServicoDet.size(); m++) {

                        if (m == indiceMaior) {

                            // The difference is negative here, so this lowers the surcharge.
                            // Unlike the shortfall case, the line's percentage is recomputed from
                            // the new amount.
                            listaServicoDet.get(m).setAcre_valor(Funcoes.formatoReal2(listaServicoDet.get(m).getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                            listaServicoDet.get(m).setAcrescimo(Funcoes.isPorcentagem(listaServicoDet.get(m).getTotal(), listaServicoDet.get(m).getAcre_valor()));
                            listaServicoDet.get(m).setSub_total(Funcoes.formatoReal2(listaServicoDet.get(m).getTotal() + listaServicoDet.get(m).getAcre_valor()));

                            jtb_Servico.setValueAt(Funcoes.formatoReal(listaServicoDet.get(m).getAcre_valor()), m, 8);
                            jtb_Servico.setValueAt(Funcoes.formatoReal(listaServicoDet.get(m).getSub_total()), m, 9);
                        }
                    }
                }
            }
        }
        // The order total is refreshed only after every line and table cell is final.
        controleTotalOs();
        jd_descAcreServ.dispose();
    }

    /**
     * Picks a product price for the given quantity. Returns the passed price unchanged when the
     * product has no quantity tiers, or when any wholesale unit id is set. Otherwise a named
     * customer table wins; on the normal table a promotion wins, then the highest tier whose
     * minimum the quantity reaches. Sets tipoPrecoProduto as a side effect, and leaves it
     * untouched on the early return.
     */
    private double controlePrecoLeveXpagueY(Cliente_2 cliente, double quantidade, double preco, Produto_2 produto) throws Exception {

        double preco_venda = 0.0;

        // "&&" binds tighter than "||": either all three tier minimums are zero, or some wholesale
        // unit id is set.
        if (produto.getQtd_minimapv2() == 0.0 && produto.getQtd_minimapv3() == 0.0 && produto.getQtd_minimapv4() == 0.0
                || (produto.getId_unidadeatacado2() != 0 || produto.getId_unidadeatacado3() != 0 || produto.getId_unidadeatacado4() != 0)) {

            // segunda validação caso tenha outra unidade
            preco_venda = preco;

        } else {
            // A table name other than "NORMAL" that matches none of the codes below returns 0.0
            // and leaves tipoPrecoProduto as it was.
            if (!cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {
                //tabelas de preco

                if (cliente.getTabela_preco().equals("0-C")) {

                    tipoPrecoProduto = "0";
                    preco_venda = produto.getPreco_custo();

                } else if (cliente.getTabela_preco().equals("1-V")) {

                    tipoPrecoProduto = "1";
                    preco_venda = produto.getPreco_venda();

                } else if (cliente.getTabela_preco().equals("2-V")) {

                    tipoPrecoProduto = "2";
                    preco_venda = produto.getPreco_venda2();

                } else if (cliente.getTabela_preco().equals("3-V")) {

                    tipoPrecoProduto = "3";
                    preco_venda = produto.getPreco_venda3();

                } else if (cliente.getTabela_preco().equals("4-V")) {

                    tipoPrecoProduto = "4";
                    preco_venda = produto.getPreco_venda4();
                }

            } else {
                //tabela padrao

                if (produtoDao.verificaPromocao(produto.getId())) {

                    tipoPrecoProduto = "9";
                    preco_venda = produto.getPreco_promocao();

                } else if (produto.getQtd_minimapv4() > 0 && quantidade >= produto.getQtd_minimapv4()) {

                    tipoPrecoProduto = "4";
                    preco_venda = produto.getPreco_venda4();

                } else if (produto.getQtd_minimapv3() > 0 && quantidade >= produto.getQtd_minimapv3()) {

                    tipoPrecoProduto = "3";
                    preco_venda = produto.getPreco_venda3();

                } else if (produto.getQtd_minimapv2() > 0 && quantidade >= produto.getQtd_minimapv2()) {

                    tipoPrecoProduto = "2";
                    preco_venda = produto.getPreco_venda2();

                } else {

                    tipoPrecoProduto = "1";
                    preco_venda = produto.getPreco_venda();
                }
            }
        }
        return preco_venda;
    }

    /**
     * Chooses the price from the customer's table or a promotion. On the normal table, when the
     * product has alternate prices but no quantity minimums, the user picks one in a dialog. Any
     * path that ends with 0.0 falls back to price 1.
     */
    private double controlePrecoClientePromocaoTabela(Cliente_2 cliente, Produto_2 produto) throws Exception {

        // Reset first so a type left by an earlier product never leaks into this one.
        tipoPrecoProduto = null;
        double preco_venda = 0.0;

        if (!cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {
            //tabelas de preco

            if (cliente.getTabela_preco().equals("0-C")) {

                tipoPrecoProduto = "0";
                preco_venda = produto.getPreco_custo();

            } else if (cliente.getTabela_preco().equals("1-V")) {

                tipoPrecoProduto = "1";
                preco_venda = produto.getPreco_venda();

            } else if (cliente.getTabela_preco().equals("2-V")) {

                tipoPrecoProduto = "2";
                preco_venda = produto.getPreco_venda2();

            } else if (cliente.getTabela_preco().equals("3-V")) {

                tipoPrecoProduto = "3";
                preco_venda = produto.getPreco_venda3();

            } else if (cliente.getTabela_preco().equals("4-V")) {

                tipoPrecoProduto = "4";
                preco_venda = produto.getPreco_venda4();
            }

        } else {
            //tabela padrao

            if (produtoDao.verificaPromocao(produto.getId())) {

                tipoPrecoProduto = "9";
                preco_venda = produto.getPreco_promocao();

            } else if ((produto.getPreco_venda2() != 0 || produto.getPreco_venda3() != 0 || produto.getPreco_venda4() != 0)
                    && produto.getQtd_minimapv2() == 0 && produto.getQtd_minimapv3() == 0 && produto.getQtd_minimapv4() == 0) {

                // Modal price pick. If it is closed without finishing, the price stays 0.0 and the
                // fallback below applies.
                ProdutoTipoPrecoTabela p = new ProdutoTipoPrecoTabela(null);
                p.abreTela(produto);

                if (p.isFinalizado()) {

                    tipoPrecoProduto = p.getTipoPreco();
                    preco_venda = p.getPreco();
                }
            }
        }
        // This also catches a chosen table or promotion price that is itself zero, replacing it
        // with price 1.
        if (preco_venda == 0.0) {

            // padrão
            tipoPrecoProduto = "1";
            preco_venda = produto.getPreco_venda();
        }
        return preco_venda;
    }

    //sub_total produtoos
    private void totalProduto() {
        // A zero price skips the update and leaves the fields as they were.
        if (jtf_produtoPreco.getValor() != 0.00) {
            jtf_produtoSubTotal.setText(jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor());
            double desconto = 0.00;

            // "%" means the discount field is a percentage of price times quantity; otherwise it
            // is an amount in reais.
            if (jcb_prodTipoDesc.getSelectedItem().equals("%")) {

                desconto = Funcoes.descontoANBT(jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor(), jtf_produtoDesconto.getValor());
            } else {
                desconto = jtf_produtoDesconto.getValor();
            }
            // Abate o desconto digitado do total
            jtf_produtoVlrdesc.setText(desconto);
            // The subtotal shown is price times quantity minus the discount; the first setText was
            // only the gross value.
            jtf_produtoSubTotal.setText((jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor()) - desconto);
        }
    }
    //sub_total da servicoos

    private void totalServico() {

        if (jtf_servicoPreco.getValor() != 0.00) {
            jtf_servicoSubTotal.setText(jtf_servicoQnt.getValor() * jtf_servicoPreco.getValor());
            double desconto = 0.00;

            if (jcb_servicoTipoDesc.getSelectedItem().equals("%")) {

                desconto = Funcoes.descontoANBT(jtf_servicoPreco.getValor() * jtf_servicoQnt.getValor(), jtf_servicoDesconto.getValor());

            } else {
                desconto = jtf_servicoDesconto.getValor();
            }
            // Unlike the product path, the service fields get text formatted by
            // Funcoes.formatoReal.
            jtf_servicoVlrDesconto.setText(Funcoes.formatoReal(desconto));

            // O Servico tem valor de desconto abatendo do preço final
            jtf_servicoSubTotal.setText(Funcoes.formatoReal((jtf_servicoQnt.getValor() * jtf_servicoPreco.getValor()) - desconto));
        }
    }

    // ************ OPCIONAIS **********
    private void telaApiPlacas() {

        jFormattedTextField1.setValue(null);
        jd_consultaPlacas.setSize(286, 80);
        jd_consultaPlacas.setModal(true);
        jd_consultaPlacas.setLocationRelativeTo(null);
        jd_consultaPlacas.setVisible(true);
    }

    private void setApiPlacas() {
        try {

            // Eight characters fits a plate typed with its hyphen, which is removed before the
            // lookup.
            if (jFormattedTextField1.getText().trim().length() != 8) {

                new MsgTelaAtencao(null, "Placa inválida").setVisible(true);

            } else {

                final PlacasRet placa = PlacasWs.getPlaca(jFormattedTextField1.getText().replace("-", "").toUpperCase());

                // Any status other than 200 is shown to the user with its message, and the dialog
                // stays open so the plate can be retyped.
                if (placa.getResponseCode() != 200) {

                    new MsgTelaAtencao(null, placa.getResponseCode() + "\n" + placa.getResponseMessage()).setVisible(true);

                } else {

                    // Only enabled fields are filled, so fields the user cannot edit keep what
                    // they had.
                    if (jtf_campo1.isEnabled()) {

                        jtf_campo1.setText(placa.getMODELO() + " - " + placa.getMARCA() + " - " + placa.getCor());
                    }

                    if (jtf_campo2.isEnabled()) {

                        jtf_campo2.setText(placa.getPlaca());
                    }

                    if (jtf_campo3.isEnabled()) {

                        jtf_campo3.setText(Funcoes.removerAcentos(placa.getMunicipio() + "-" + placa.getUf()));
                    }

                    if (jtf_campo4.isEnabled()) {

                        jtf_campo4.setText(placa.getAno() + "/" + placa.getAnoModelo());
                    }

                    if (jtf_campo5.isEnabled()) {

                        // The chassis comes from the extra block when present, else from the
                        // top-level field.
                        if (placa.getExtra() != null) {

                            jtf_campo5.setText(placa.getExtra().getChassi());

                        } else {

                            jtf_campo5.setText(placa.getChassi());
                        }
                    }

                    // The lookup dialog closes only after a successful fill.
                    jd_consultaPlacas.dispose();
                }
            }
        } catch (Exception ex) {

            new MsgTelaErro(null, true, "Erro ao consultar placa", ex, this.getClass(), "setApiPlacas").setVisible(true);
        }
    }

    // **************************************** COMPONENTES ***********************************
    // descontoAcessorios
    private JComboBox jcb_prodTipoDesc;
    private JComboBox jcb_servicoTipoDesc;
    private JDialog jd_descAcreServ;
    private JTable jtb_Servico;
    private CampoTexto jtf_campo1;
    private CampoTexto jtf_campo2;
    private CampoTexto jtf_campo3;
    private CampoTexto jtf_campo4;
    private CampoTexto jtf_campo5;
    private CampoValorNumerico jtf_descAcreServPercentual;
    private CampoValorNumerico jtf_descAcreServReais;
    private CampoValorNumerico jtf_descAcreServTotal;
    private CampoValorNumerico jtf_descAcreServValor;
    private CampoValorNumerico jtf_produtoDesconto;
    private CampoValorNumerico jtf_produtoPreco;
    private CampoValorNumerico jtf_produtoQuantidade;
    private CampoValorNumerico jtf_produtoSubTotal;
    private CampoValorNumerico jtf_produtoVlrdesc;

    private CampoValorNumerico jtf_servicoDesconto;
    private CampoValorNumerico jtf_servicoPreco;
    private CampoValorNumerico jtf_servicoQnt;
    private CampoValorNumerico jtf_servicoSubTotal;
    private CampoValorNumerico jtf_servicoVlrDesconto;
    //api placas
    private JFormattedTextField jFormattedTextField1;
    private JDialog jd_consultaPlacas;

}
