package Os;
import Cliente.Cliente_2;

import Estoque.EstoqueDao;

import Login.LoginAutorizacao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Produto.ProdutoDao;
import Produto.Produto_2;

import ZenneLor.ZenneLorDet;
import Servico.Servico_2;

import CyroDor.CyroDor_2;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.table.DefaultTableModel;

public class OsTela extends javax.swing.JDialog {

    private Cliente_2 cliente = new Cliente_2();
    private Usuario_2 vendedor = null;
    private Produto_2 produto = null;
    private Servico_2 servico = null;
    private ProdutoDao produtoDao = new ProdutoDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    private ArrayList<OsDet> listaProdutoDet = new ArrayList<>();
    private DefaultTableModel modeloProduto = null;
    private String tipoPrecoProduto;
    private String tipoPrecoServico;
    private javax.swing.JComboBox jcb_prodTipoDesc;
    private javax.swing.JComboBox jcb_servicoTipoDesc;
    private javax.swing.JTable jtb_Produtos;
    private newpackage.CampoValorNumerico jtf_produtoDesconto;
    private newpackage.CampoTexto jtf_produtoIntBarras;
    private newpackage.CampoValorNumerico jtf_produtoPreco;
    private newpackage.CampoValorNumerico jtf_produtoQuantidade;
    private newpackage.CampoValorNumerico jtf_servicoDesconto;
    private newpackage.CampoValorNumerico jtf_servicoPreco;
    private newpackage.CampoValorNumerico jtf_servicoQnt;

    /**
     * Checks the product entry before it is added. Only the first failing rule shows a message.
     * The discount rules for the active price table come before the seller's own limit.
     */
    private boolean validaProduto() throws Exception {
        boolean validacao = true;
        // Stock is read before the checks so it can appear in the out-of-stock message.
        double estoque = estoqueDao.getEstoqueSaldoVenda(CyroDor_2.getEmpresaSistema().getId(), produto.getId());

        if (jtf_produtoPreco.getValor() <= 0) {
            new MsgTelaAtencao(null, "Preço de venda zerado, verifique por favor").setVisible(true);
            validacao = false;

        } else if (jtf_produtoQuantidade.getValor() <= 0) {
            new MsgTelaAtencao(null, "Entre com a quantidade").setVisible(true);
            validacao = false;

        } else if (CyroDor_2.getConfig().getBalcao_modo_validar_estoque().equals("PRODUTO")
                && ((jtf_produtoQuantidade.getValor() > estoque - isQuantidadeProd(produto.getId()))
                & !CyroDor_2.getConfig().getEstoque_vender_sem_estoque().equals("SIM"))) {
            new MsgTelaAtencao(null, "Quantidade de estoque não disponível\n\n"
                    + "Cód Interno: " + produto.getId() + "\n"
                    + "Produto: " + produto.getNome() + "\n"
                    + "Qtde solicitada: " + Funcoes.formatoQuantidade3(jtf_produtoQuantidade.getValor()) + "\n"
                    + "Estoque atual: " + Funcoes.formatoQuantidade3(estoque) + "").setVisible(true);
            jtf_produtoQuantidade.requestFocus();
            validacao = false;
        } else if (produto.getPode_fracionado().contains("N") & !Funcoes.isInteiro(jtf_produtoQuantidade.getValor())) {
            new MsgTelaAtencao(null, "Este produto não pode ser vendido fracionado"
                    + "\n\nQtde solicitada:" + jtf_produtoQuantidade.getValor()).setVisible(true);
            jtf_produtoQuantidade.requestFocus();
            validacao = false;

        } else if (jcb_prodTipoDesc.getSelectedItem().toString().equals("%")) {

            jtf_produtoDesconto.requestFocus();

            // Each price table (1 to 4) has its own maximum discount. A maximum of 0 means there
            // is no limit for that table.
            if (tipoPrecoProduto.equals("1") && produto.getDesconto_max() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("2") && produto.getDesconto_max2() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("3") && produto.getDesconto_max3() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("4") && produto.getDesconto_max4() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (jtf_produtoDesconto.getValor() > vendedor.getDesconto_permitido()) {
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo desc: " + jtf_produtoDesconto.getValor() + " %");

                validacao = loginAutorizacao.isSupervidorDesconto(jtf_produtoDesconto.getValor());
            }

            jtf_produtoDesconto.requestFocus();

        } else if (jcb_prodTipoDesc.getSelectedItem().toString().equals("R$")) {

            jtf_produtoDesconto.requestFocus();
            // In R$ mode the typed amount is turned into a value comparable with the limits. It is
            // based on the gross total, quantity times price.
            double desconto = Funcoes.descontoReal(jtf_produtoQuantidade.getValor()
                    * jtf_produtoPreco.getValor(),
                    jtf_produtoDesconto.getValor());

            if (tipoPrecoProduto.equals("1") && produto.getDesconto_max() != 0 && desconto > produto.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("2") && produto.getDesconto_max2() != 0 && desconto > produto.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("3") && produto.getDesconto_max3() != 0 && desconto > produto.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("4") && produto.getDesconto_max4() != 0 && desconto > produto.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (desconto > vendedor.getDesconto_permitido()) {
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo desc: " + Funcoes.formatoReal2(desconto) + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(desconto);
            }

            jtf_produtoDesconto.requestFocus();
        }

        return validacao;
    }

    /**
     * Builds an order line from the fields on screen. The price may be adjusted by the
     * quantity-tier rules. Discount value and subtotal are derived from the total.
     */
    private OsDet carregaProduto() throws Exception {
        OsDet osDet = new OsDet();

        osDet.setProduto(produto);
        osDet.setId_produto(produto.getId());
        osDet.setId_usuario(vendedor.getId());
        osDet.setTipo("PROD");

        // The item number is the current row count, so it is 0-based and must be read before the
        // row is added.
        osDet.setItem(jtb_Produtos.getRowCount() + "");

        osDet.setPreco_custo(produto.getPreco_custo());
        osDet.setPreco(controlePrecoLeveXpagueY(cliente, jtf_produtoQuantidade.getValor(), jtf_produtoPreco.getValor(), produto));
        osDet.setTipo_preco(tipoPrecoProduto);

        osDet.setQuantidade(jtf_produtoQuantidade.getValor());
        // Total is computed from the adjusted price, not from the price field. For example, 3 ×
        // 10.00 gives 30.00.
        osDet.setTotal(osDet.getPreco() * osDet.getQuantidade());

        osDet.setDesc_forma(jcb_prodTipoDesc.getSelectedItem().toString());
        osDet.setDesconto(jtf_produtoDesconto.getValor());

        // A new line has no surcharge form, so it is set to empty. Later code compares it with "%"
        // and needs a non-null value.
        if (osDet.getAcre_forma() == null) {
            osDet.setAcre_forma("");
        }

        if (osDet.getDesc_forma().equals("%")) {

            // In % mode the discount value is derived from the total. In R$ mode the typed amount
            // is used as it is.
            osDet.setDesc_valor(Funcoes.descontoANBT(osDet.getTotal(), osDet.getDesconto()));

        } else if (osDet.getDesc_forma().equals("R$")) {

            osDet.setDesc_valor(osDet.getDesconto());
        }

        // Subtotal is total minus discount. Surcharge is not included here.
        osDet.setSub_total(osDet.getTotal() - osDet.getDesc_valor());

        return osDet;
    }

    /**
     * Adds the product on screen to the order. Validation may open dialogs or a supervisor login
     * before anything is added. Totals are refreshed even when the entry was merged into an
     * existing line.
     */
    private void addProduto() {
        try {
            if (validaProduto()) {
                OsDet produtoDet = carregaProduto();

                // Appending happens only when no merge took place. Otherwise the same product
                // would show up twice.
                if (!addProdutoTabLeveXpagueY(produtoDet)) {
                    listaProdutoDet.add(produtoDet);
                    addProdutoTab(produtoDet);
                    jtf_produtoIntBarras.requestFocus();
                }

                controleTotalOs();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName())
                    .log(Level.SEVERE, null, ex);
            new MsgTelaErro(null,
                    true,
                    "Erro ao adicionar produto",
                    ex,
                    this.getClass(),
                    "addProduto").setVisible(true);
        }
    }

    /**
     * Appends one display row. The column order here is what the index-based updates in
     * addProdutoTabLeveXpagueY rely on.
     */
    private void addProdutoTab(OsDet osProdutoDet) {
        modeloProduto.addRow(new Object[]{
            Funcoes.formatoCodigo9(osProdutoDet.getId_produto()),
            osProdutoDet.getProduto().getNome(),
            osProdutoDet.getProduto().getFabricante().getNome(),
            Funcoes.formatoReal(osProdutoDet.getPreco()),
            Funcoes.formatoQuantidade3(osProdutoDet.getQuantidade()),
            osProdutoDet.getProduto().getUnidade().getDescricao(),
            Funcoes.formatoReal(osProdutoDet.getTotal()),
            Funcoes.formatoReal(osProdutoDet.getDesc_valor()),
            Funcoes.formatoReal(osProdutoDet.getAcre_valor()),
            Funcoes.formatoReal(osProdutoDet.getSub_total())
        });
    }

    /**
     * Merges a new line into an existing line for the same product when that product has quantity
     * tiers, is not on promotion and the client uses the NORMAL price table. Returns true when it
     * merged, so the caller must not also append the line. Only the first matching row is touched,
     * because of the break.
     */
    private boolean addProdutoTabLeveXpagueY(OsDet produtoDet) throws Exception {
        boolean val = false;
        OsDet produtoDet_aux;
        double qtd = 0;

        // Percorre lista e ve se ja existe o mesmo produto
        for (int i = 0; i < listaProdutoDet.size(); i++) {
            produtoDet_aux = listaProdutoDet.get(i);

            if (produtoDet.getId_produto() == produtoDet_aux.getId_produto()
                    && (produtoDet_aux.getProduto().getQtd_minimapv2() > 0
                    || produtoDet_aux.getProduto().getQtd_minimapv3() > 0
                    || produtoDet_aux.getProduto().getQtd_minimapv4() > 0)
                    && !produtoDao.verificaPromocao(produtoDet.getProduto().getId())
                    && cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {

                // The tier is chosen from the combined quantity. For example, 4 already listed
                // plus 3 new gives 7, and with a tier-3 minimum of 6 the whole line moves to
                // preco_venda3.
                qtd = produtoDet_aux.getQuantidade() + produtoDet.getQuantidade();

                // Tiers are tested from 4 down to 2, so the highest tier whose minimum is reached
                // wins. A minimum of 0 means the tier is not set up and is skipped.
                if (produtoDet_aux.getProduto().getQtd_minimapv4() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv4()) {

                    produtoDet_aux.setTipo_preco("4");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda4());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else if (produtoDet_aux.getProduto().getQtd_minimapv3() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv3()) {

                    produtoDet_aux.setTipo_preco("3");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda3());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else if (produtoDet_aux.getProduto().getQtd_minimapv2() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv2()) {

                    produtoDet_aux.setTipo_preco("2");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda2());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else {

                    produtoDet_aux.setTipo_preco("1");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;
                }

                // The discount typed for the new entry replaces the one stored on the merged line.
                // It is then recalculated against the new total, since a percentage depends on it.
                produtoDet_aux.setDesconto(produtoDet.getDesconto());
                produtoDet_aux.setDesc_valor(produtoDet.getDesc_valor());
                produtoDet_aux.setDesc_forma(produtoDet.getDesc_forma());

                if (produtoDet_aux.getDesc_valor() > 0) {

                    if (produtoDet_aux.getDesc_forma().equals("%")) {

                        produtoDet_aux.setDesc_valor(Funcoes.descontoANBT(produtoDet_aux.getTotal(), produtoDet_aux.getDesconto()));

                    } else {

                        produtoDet_aux.setDesc_valor((produtoDet_aux.getDesconto()));
                    }

                } else if (produtoDet_aux.getAcrescimo() > 0) {

                    if (produtoDet_aux.getAcre_forma().equals("%")) {

                        produtoDet_aux.setDesc_valor(Funcoes.acrescimo(produtoDet_aux.getTotal(), produtoDet_aux.getAcrescimo()));

                    } else {

                        produtoDet_aux.setDesc_valor(produtoDet_aux.getAcrescimo());
                    }
                }

                // The column indexes below must match the column order used in addProdutoTab: 3
                // price, 4 quantity, 6 total, 7 discount, 9 subtotal.
                produtoDet_aux.setSub_total(produtoDet_aux.getTotal() - produtoDet_aux.getDesc_valor() + produtoDet_aux.getAcre_valor());
                // The list index and the table row index are assumed to be the same. Rows are only
                // ever added to both at once.
                listaProdutoDet.set(i, produtoDet_aux);

                // ajustar tabela
                modeloProduto.setValueAt(Funcoes.formatoQuantidade3(produtoDet_aux.getQuantidade()), i, 4);
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getPreco()), i, 3);
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getTotal()), i, 6);

                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getDesc_valor()), i, 7);
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getSub_total()), i, 9);

                jtf_produtoIntBarras.requestFocus();
                break;
            }
        }

        return val;
    }

    /**
     * Adds every kit component as its own line at price table 1 with no discount or surcharge.
     * Total and subtotal come from the kit, not from price times quantity. Kit lines are never
     * merged.
     */
    private void setKitProduto(ArrayList<ZenneLorDet> lista) throws Exception {
        for (ZenneLorDet pkd : lista) {

            OsDet osdet = new OsDet();
            osdet.setProduto(pkd.getProduto());
            osdet.setId_produto(pkd.getId_produto());

            osdet.setId_usuario(vendedor.getId());
            osdet.setTipo("PROD");
            // The row count grows with each addRow, so every component gets the next item number.
            osdet.setItem(jtb_Produtos.getRowCount() + "");
            osdet.setTipo_preco("1");

            osdet.setPreco_custo(pkd.getProduto().getPreco_custo());
            osdet.setPreco(pkd.getPreco_venda());

            osdet.setDesc_forma("%");
            osdet.setDesconto(0);

            osdet.setAcre_forma("");
            osdet.setAcrescimo(0);

            osdet.setQuantidade(pkd.getQuantidade());
            osdet.setTotal(pkd.getTotal());
            osdet.setSub_total(pkd.getSubtotal());

            listaProdutoDet.add(osdet);
            addProdutoTab(osdet);
        }
    }

    /**
     * Checks the service entry, following the same order of rules as validaProduto. There is no
     * stock check.
     */
    private boolean validaServico() {
        boolean validacao = true;
        if (jtf_servicoQnt.getValor() <= 0) {
            new MsgTelaAtencao(null, "Entre com a quantidade").setVisible(true);
            validacao = false;

        } else if (servico.getPode_fracionado().contains("N") & !Funcoes.isInteiro(jtf_servicoQnt.getValor())) {
            new MsgTelaAtencao(null, "Este produto não pode ser vendido fracionado"
                    + "\n\nQTD Atual:" + jtf_servicoQnt.getValor()).setVisible(true);
            validacao = false;

            jtf_servicoQnt.requestFocus();

        } else if (jcb_servicoTipoDesc.getSelectedItem().toString().equals("%")) {

            jtf_servicoDesconto.requestFocus();

            // A per-table maximum of 0 means no limit for that price table.
            if (tipoPrecoServico.equals("1") && servico.getDesconto_max() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("2") && servico.getDesconto_max2() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("3") && servico.getDesconto_max3() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) Não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("4") && servico.getDesconto_max4() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) Não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (jtf_servicoDesconto.getValor() > vendedor.getDesconto_permitido()) {

                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo Desc: " + jtf_servicoDesconto.getValor() + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(jtf_servicoDesconto.getValor());
            }

            jtf_servicoDesconto.requestFocus();

        } else if (jcb_servicoTipoDesc.getSelectedItem().toString().equals("$")) {
            jtf_servicoDesconto.requestFocus();
            // The fixed amount is converted against the gross service total before it is compared
            // with the limits.
            double desconto = Funcoes.descontoReal(jtf_servicoQnt.getValor()
                    * jtf_servicoPreco.getValor(), jtf_servicoDesconto.getValor());

            if (tipoPrecoServico.equals("1") && servico.getDesconto_max() != 0 && desconto > servico.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("2") && servico.getDesconto_max2() != 0 && desconto > servico.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("3") && servico.getDesconto_max3() != 0 && desconto > servico.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("4") && servico.getDesconto_max4() != 0 && desconto > servico.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (desconto > vendedor.getDesconto_permitido()) {
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo Desc: " + Funcoes.formatoReal2(desconto) + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(desconto);
            }

            jtf_servicoDesconto.requestFocus();
        }

        return validacao;
    }
}
