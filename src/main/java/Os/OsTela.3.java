package Os;

import Login.LoginAutorizacao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaPergunta;

import CyroDor.CyroDor_2;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.util.ArrayList;

public class OsTela extends javax.swing.JDialog {

    private Usuario_2 vendedor = null;

    private ArrayList<OsDet> listaProdutoDet = new ArrayList();
    private ArrayList<OsDet> listaServicoDet = new ArrayList();

    private double totalProduto = 0.00;
    private double totalDescontoProd = 0.00;
    private double totalAcrescimoProd = 0.00;
    private double subTotalProd = 0.00;

    private double totalServico = 0.00;
    private double totalDescontoServ = 0.00;
    private double totalAcrescimoServ = 0.00;
    private double subTotalServico = 0.00;

    private double totalDesconto = 0.00;
    private double totalAcrescimo = 0.00;
    private double totalSubTotal = 0.00;

    private javax.swing.JButton jb_excluir;

    private javax.swing.JComboBox jcb_prodTipoDesc;

    private javax.swing.JComboBox jcb_servicoTipoDesc;

    private javax.swing.JDialog jd_descAcreProd;
    private javax.swing.JDialog jd_descAcreServ;

    private newpackage.CampoValorNumerico jlb_totalAcres;
    private newpackage.CampoValorNumerico jlb_totalDesc;
    private newpackage.CampoValorNumerico jlb_totalProd;
    private newpackage.CampoValorNumerico jlb_totalServico;
    private newpackage.CampoValorNumerico jlb_totalSubTotal;

    private javax.swing.JTable jtb_Produtos;
    private javax.swing.JTable jtb_Servico;

    private newpackage.CampoValorNumerico jtf_descAcreProdPercentual;
    private newpackage.CampoValorNumerico jtf_descAcreProdReais;
    private newpackage.CampoValorNumerico jtf_descAcreProdSubtotal;
    private newpackage.CampoValorNumerico jtf_descAcreProdTotal;
    private newpackage.CampoValorNumerico jtf_descAcreProdValor;

    private newpackage.CampoValorNumerico jtf_descAcreServPercentual;
    private newpackage.CampoValorNumerico jtf_descAcreServReais;
    private newpackage.CampoValorNumerico jtf_descAcreServSubtotal;
    private newpackage.CampoValorNumerico jtf_descAcreServTotal;
    private newpackage.CampoValorNumerico jtf_descAcreServValor;

    private newpackage.CampoValorNumerico jtf_produtoDesconto;

    private newpackage.CampoValorNumerico jtf_servicoDesconto;

    private void controlePodeDarDescontoProduto(boolean controle) {
        jtf_produtoDesconto.setEnabled(controle);
        jcb_prodTipoDesc.setEnabled(controle);
    }

    private void controlePodeDarDescontoServico(boolean controle) {
        jtf_servicoDesconto.setEnabled(controle);
        jcb_servicoTipoDesc.setEnabled(controle);
    }

    private void controleImpressao(Os_2 o) throws Exception {

        // The status "CAIXA" only changes the wording of the message. Printing is offered in both
        // cases, with the same row lists.
        if (o.getStatus().equalsIgnoreCase("CAIXA")) {

            if (new MsgTelaPergunta(null, true, "ORDEM DE SERVIÇO enviada para o caixa com sucesso"
                    + "\n\nCódigo: OS-" + Funcoes.formatoCodigo9(o.getId()) + " \n\nDeseja imprimir comprovante ?").pergunta()) {
                new OsImpressao().imprimir(o, listaProdutoDet, listaServicoDet);
            }

        } else {

            if (new MsgTelaPergunta(null, true, "ORDEM DE SERVIÇO salva com sucesso"
                    + "\n\nCódigo: OS-" + Funcoes.formatoCodigo9(o.getId()) + " \n\nDeseja imprimir comprovante ?").pergunta()) {
                new OsImpressao().imprimir(o, listaProdutoDet, listaServicoDet);
            }
        }
    }

    /**
     * All accumulators are reset first because this runs again after every change. Without the
     * reset, totals would add up across calls. Each row adds total minus discount plus surcharge
     * to its subtotal.
     */
    private void controleTotalOs() {

        totalProduto = 0.00;
        totalDescontoProd = 0.00;
        totalAcrescimoProd = 0.00;
        subTotalProd = 0.00;

        totalServico = 0.00;
        totalDescontoServ = 0.00;
        totalAcrescimoServ = 0.00;
        subTotalServico = 0.00;

        totalDesconto = 0.00;
        totalAcrescimo = 0.00;
        totalSubTotal = 0.00;

        if (!listaProdutoDet.isEmpty()) {

            for (OsDet pd : listaProdutoDet) {

                totalProduto += pd.getTotal();
                totalDescontoProd += pd.getDesc_valor();
                totalAcrescimoProd += pd.getAcre_valor();
                subTotalProd += (pd.getTotal() - pd.getDesc_valor() + pd.getAcre_valor());
            }
        }

        if (!listaServicoDet.isEmpty()) {

            for (OsDet sd : listaServicoDet) {

                totalServico += sd.getTotal();
                totalDescontoServ += sd.getDesc_valor();
                totalAcrescimoServ += sd.getAcre_valor();
                subTotalServico += (sd.getTotal() - sd.getDesc_valor() + sd.getAcre_valor());
            }
        }

        totalDesconto = (totalDescontoProd + totalDescontoServ);
        totalAcrescimo = (totalAcrescimoProd + totalAcrescimoServ);
        totalSubTotal += (subTotalProd + subTotalServico);

        jlb_totalProd.setText(Funcoes.formatoReal(totalProduto) + " ");
        jlb_totalServico.setText(Funcoes.formatoReal(totalServico) + " ");
        jlb_totalDesc.setText(Funcoes.formatoReal(totalDesconto) + " ");
        jlb_totalAcres.setText(Funcoes.formatoReal(totalAcrescimo) + " ");
        jlb_totalSubTotal.setText(Funcoes.formatoReal(totalSubTotal) + " ");

        // The dialog's total and subtotal fields both show the gross line total. The discount and
        // surcharge methods later read the rate base from the total field.
        jtf_descAcreProdTotal.setText(totalProduto);
        jtf_descAcreProdSubtotal.setText(totalProduto);

        jtf_descAcreServTotal.setText(totalServico);
        jtf_descAcreServSubtotal.setText(totalServico);
    }

    private void controlePermissoes() {
        jb_excluir.setEnabled(CyroDor_2.setPermissoes("OS_EXCLUIR"));
    }

    /**
     * This spreads one discount over every product row. descForma "%" takes the rate typed by the
     * user; any other value turns the amount in reais into a rate over the products total. Each
     * row then gets the same rate, and the cent difference is settled on one row.
     */
    private void controleDescontoProd(String descForma) {

        double desconto_percentual;
        double desconto_valor = 0.00;
        double descRatiato = 0.00;

        if (descForma.equals("%")) {

            desconto_percentual = jtf_descAcreProdPercentual.getValor();

        } else {

            desconto_percentual = Funcoes.descontoReal(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
        }

        // The authorization check uses the rate derived from the whole products total. Later
        // per-row caps can only lower it, so one supervisor login covers every row. If
        // authorization is refused, nothing is changed and the dialog stays open.
        if (desconto_percentual > vendedor.getDesconto_permitido()) {
            if (!new LoginAutorizacao(null, "Autorizo Desc: " + desconto_percentual + " %").isSupervidorDesconto(desconto_percentual)) {
                return;
            }
        }

        boolean isArredonda = true;

        for (int i = 0; i < listaProdutoDet.size(); i++) {

            OsDet osDetProd = listaProdutoDet.get(i);

            if (osDetProd.getProduto().getPode_desconto().equals("N")) {

                new MsgTelaAtencao(null,
                        "Este produto não pode receber desconto"
                        + "\n\n" + osDetProd.getProduto().getNome()).setVisible(true);

                // A product marked "N" keeps its current values, including any earlier discount or
                // surcharge. It also switches off the final rounding, since the typed amount
                // cannot be fully spread.
                isArredonda = false;

            } else {

                if (descForma.equals("%")) {

                    // The rate is read again for every row because a product's desconto_max may
                    // have lowered it on an earlier row.
                    desconto_percentual = jtf_descAcreProdPercentual.getValor();

                } else {

                    desconto_percentual = Funcoes.descontoReal(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
                }

                // A desconto_max of 0 means no per-product cap. Capping a row means the sum can no
                // longer match the typed amount, so the final rounding is switched off.
                if (osDetProd.getProduto().getDesconto_max() != 0.00 && desconto_percentual > osDetProd.getProduto().getDesconto_max()) {

                    desconto_percentual = osDetProd.getProduto().getDesconto_max();

                    isArredonda = false;
                }

                // Once the running sum reaches the typed amount, later rows get no discount. Their
                // stored rate is then set to 0 (see setDesconto), so the rate never shows without
                // an amount.
                if (descRatiato < jtf_descAcreProdValor.getValor()) {
                    desconto_valor = Funcoes.descontoANBT(osDetProd.getTotal(), desconto_percentual);
                    // Only the running sum is rounded to cents before each addition. The new row's
                    // amount is added as returned by descontoANBT.
                    descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;
                } else {
                    desconto_valor = 0.00;
                    descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;
                }

                // Discount and surcharge exclude each other on a row, so applying a discount
                // clears any surcharge already there.
                osDetProd.setAcre_forma("");
                osDetProd.setAcrescimo(0.00);
                osDetProd.setAcre_valor(0.00);

                osDetProd.setDesc_forma("%");
                osDetProd.setDesconto(desconto_valor == 0.00 ? 0.00 : desconto_percentual);
                osDetProd.setDesc_valor(desconto_valor);
                // The subtotal is total minus discount. Table columns 7, 8 and 9 hold discount,
                // surcharge and subtotal, and they must stay in step with the list.
                osDetProd.setSub_total(Funcoes.formatoReal2(osDetProd.getTotal()) - osDetProd.getDesc_valor());

                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getDesc_valor()), i, 7);
                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getAcre_valor()), i, 8);
                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getSub_total()), i, 9);

                // ARREDONDAMENTO
                if ((i + 1) == listaProdutoDet.size() && isArredonda) {

                    // Rounding runs only on the last row and only when no row was skipped or
                    // capped. descOriginal is the amount typed by the user; the gap to the summed
                    // per-row discounts comes from rounding each row to cents. Example: 10.00
                    // split over three rows of 33.33% each gives 3.33 three times, 9.99 in all, so
                    // 0.01 goes onto the last row.
                    double descOriginal = jtf_descAcreProdValor.getValor();

                    // The gap goes onto the last row only if that row's subtotal can absorb it
                    // without going negative. Otherwise the gap goes to the row with the largest
                    // total. When the rows already overshoot, the gap is negative and lowers that
                    // row's discount.
                    if ((descRatiato < descOriginal) && (osDetProd.getSub_total() > (descOriginal - descRatiato))) {

                        osDetProd.setDesc_valor(Funcoes.formatoReal2(osDetProd.getDesc_valor() + (descOriginal - descRatiato)));                        
                        osDetProd.setSub_total(Funcoes.formatoReal2(osDetProd.getTotal() - osDetProd.getDesc_valor()));

                        jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getDesc_valor()), i, 7);
                        jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getSub_total()), i, 9);

                    } else {

                        double maiorValor = 0.00;
                        int indiceMaior = 0;

                        ArrayList<Double> totais = new ArrayList();

                        for (OsDet osdet : listaProdutoDet) {
                            totais.add(osdet.getTotal());
                        }

                        // Ties keep the first index, since only a strictly greater total replaces
                        // maiorValor. An empty list cannot reach this point, because it runs
                        // inside the loop over the same list.
                        for (int n = 0; n < totais.size(); n++) {
                            if (n == 0) {
                                maiorValor = totais.get(n);
                            }
                            if (totais.get(n) > maiorValor) {
                                maiorValor = totais.get(n);
                                indiceMaior = n;
                            }
                        }

                        for (int m = 0; m < listaProdutoDet.size(); m++) {

                            if (m == indiceMaior) {

                                listaProdutoDet.get(m).setDesc_valor(Funcoes.formatoReal2(listaProdutoDet.get(m).getDesc_valor() + (descOriginal - descRatiato)));
                                // The percentage is worked out again from the adjusted amount, so
                                // the stored rate stays consistent with desc_valor after the
                                // rounding share is added.
                                listaProdutoDet.get(m).setDesconto(Funcoes.isPorcentagem(listaProdutoDet.get(m).getTotal(), listaProdutoDet.get(m).getDesc_valor()));
                                listaProdutoDet.get(m).setSub_total(Funcoes.formatoReal2(listaProdutoDet.get(m).getTotal() - listaProdutoDet.get(m).getDesc_valor()));

                                jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getDesc_valor()), m, 7);
                                jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getSub_total()), m, 9);
                            }
                        }
                    }
                }
            }
        }

        // Totals are recalculated only after every row is updated, and then the dialog closes. An
        // early return on refused authorization skips both steps.
        controleTotalOs();

        jd_descAcreProd.dispose();
    }

    /**
     * This spreads a surcharge over every product row, the same way as the discount but with no
     * permission, per-product flag or cap checks. Any discount already on a row is cleared.
     */
    private void controleAcrescimoProd(String acreForma) {

        double acrescimo_percentual;
        double acrescimo_valor = 0.00;
        double acrescimo_ratiato = 0.00;

        if (acreForma.equals("%")) {

            acrescimo_percentual = jtf_descAcreProdPercentual.getValor();

        } else {

            acrescimo_percentual = Funcoes.isPorcentagem(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
        }

        for (int i = 0; i < listaProdutoDet.size(); i++) {

            OsDet osDet = listaProdutoDet.get(i);

            if (acrescimo_ratiato < jtf_descAcreProdValor.getValor()) {
                acrescimo_valor = Funcoes.acrescimo(osDet.getTotal(), acrescimo_percentual);
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            } else {
                acrescimo_valor = 0.00;
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            }

            osDet.setDesc_forma("");
            osDet.setDesconto(0.00);
            osDet.setDesc_valor(0.00);

            osDet.setAcre_forma("%");
            osDet.setAcrescimo(acrescimo_valor == 0.00 ? 0.00 : acrescimo_percentual);
            osDet.setAcre_valor(acrescimo_valor);
            osDet.setSub_total(Funcoes.formatoReal2(osDet.getTotal() + osDet.getAcre_valor()));

            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getDesc_valor()), i, 7);
            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getAcre_valor()), i, 8);
            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getSub_total()), i, 9);

            // ARREDONDAMENTO
            if ((i + 1) == listaProdutoDet.size()) {

                double acrescimo_original = jtf_descAcreProdValor.getValor();

                // With no skips or caps, rounding always runs on the last row. A shortfall goes
                // onto the last row, and an excess is taken back from the row with the largest
                // total. An exact match changes nothing.
                if (acrescimo_ratiato < acrescimo_original) {

                    osDet.setAcre_valor(Funcoes.formatoReal2(osDet.getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                    osDet.setSub_total(Funcoes.formatoReal2(osDet.getTotal() + osDet.getAcre_valor()));

                    jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getAcre_valor()), i, 8);
                    jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getSub_total()), i, 9);

                } else if (acrescimo_ratiato > acrescimo_original) {

                    double maiorValor = 0.00;
                    int indiceMaior = 0;

                    ArrayList<Double> totais = new ArrayList();

                    for (OsDet osdet : listaProdutoDet) {
                        totais.add(osdet.getTotal());
                    }

                    for (int n = 0; n < totais.size(); n++) {
                        if (n == 0) {
                            maiorValor = totais.get(n);
                        }
                        if (totais.get(n) > maiorValor) {
                            maiorValor = totais.get(n);
                            indiceMaior = n;
                        }
                    }

                    for (int m = 0; m < listaProdutoDet.size(); m++) {
                        if (m == indiceMaior) {
                            listaProdutoDet.get(m).setAcre_valor(Funcoes.formatoReal2(listaProdutoDet.get(m).getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                            listaProdutoDet.get(m).setAcrescimo(Funcoes.isPorcentagem(listaProdutoDet.get(m).getTotal(), listaProdutoDet.get(m).getAcre_valor()));
                            listaProdutoDet.get(m).setSub_total(Funcoes.formatoReal2(listaProdutoDet.get(m).getTotal() + listaProdutoDet.get(m).getAcre_valor()));

                            jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getAcre_valor()), m, 8);
                            jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getSub_total()), m, 9);
                        }
                    }

                }
            }

        }

        controleTotalOs();

        jd_descAcreProd.dispose();
    }

    /**
     * This is the services version of the discount spread. Every row that allows a discount gets a
     * discount, with no check against the typed amount. For that reason the last row is corrected
     * in both directions, and no subtotal guard is applied.
     */
    private void controleDescontoServ(String descForma) {

        double desconto_percentual;
        double desconto_valor = 0.00;

        double descRatiato = 0.00;

        if (descForma.equals("%")) {

            desconto_percentual = jtf_descAcreServPercentual.getValor();

        } else {

            desconto_percentual = Funcoes.descontoReal(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
        }

        if (desconto_percentual > vendedor.getDesconto_permitido()) {
            if (!new LoginAutorizacao(null, "Autorizo Desc: " + desconto_percentual + " %").isSupervidorDesconto(desconto_percentual)) {
                return;
            }
        }

        boolean isArredonda = true;

        for (int i = 0; i < listaServicoDet.size(); i++) {

            OsDet osDetServ = listaServicoDet.get(i);

            if (osDetServ.getServico().getPode_desconto().equals("N")) {

                new MsgTelaAtencao(null,
                        "Este serviço não pode receber desconto"
                        + "\n\n" + osDetServ.getServico().getNome()).setVisible(true);

                isArredonda = false;

            } else {

                if (descForma.equals("%")) {

                    desconto_percentual = jtf_descAcreServPercentual.getValor();

                } else {

                    desconto_percentual = Funcoes.descontoReal(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
                }

                if (osDetServ.getServico().getDesconto_max() != 0.00 && desconto_percentual > osDetServ.getServico().getDesconto_max()) {

                    desconto_percentual = osDetServ.getServico().getDesconto_max();

                    isArredonda = false;
                }

                desconto_valor = Funcoes.descontoANBT(osDetServ.getTotal(), desconto_percentual);
                descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;

                osDetServ.setAcre_forma("");
                osDetServ.setAcrescimo(0.00);
                osDetServ.setAcre_valor(0.00);

                osDetServ.setDesc_forma("%");
                osDetServ.setDesconto(desconto_percentual);
                osDetServ.setDesc_valor(desconto_valor);
                osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal()) - osDetServ.getDesc_valor());

                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                // ARREDONDAMENTO
                if ((i + 1) == listaServicoDet.size() && isArredonda) {

                    double descOriginal = jtf_descAcreServValor.getValor();

                    if (descRatiato < descOriginal) {

                        osDetServ.setDesc_valor(Funcoes.formatoReal2(osDetServ.getDesc_valor() + (descOriginal - descRatiato)));
                        osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() - osDetServ.getDesc_valor()));

                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                    } else {

                        // An overshoot is taken back from the last service row. With no guard, a
                        // large gap could push that row's discount below zero.
                        osDetServ.setDesc_valor(Funcoes.formatoReal2(osDetServ.getDesc_valor() - (descRatiato - descOriginal)));
                        osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() - osDetServ.getDesc_valor()));

                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);
                    }
                }
            }
        }

        controleTotalOs();

        jd_descAcreServ.dispose();
    }

}
