package Os;

import Login.LoginAutorizacao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import CyroDor.CyroDor_2;

import Util.Funcoes;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

public class OsTela extends JDialog {

    private ArrayList<OsDet> listaProdutoDet = new ArrayList<OsDet>();
    private ArrayList<OsDet> listaServicoDet = new ArrayList<OsDet>();

    private SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");

    private DefaultTableModel modeloProduto = null;
    private DefaultTableModel modeloServico = null;
    private boolean editar = false;
    private boolean solicotouAltreco = false;
    private double totalProduto = 0;
    private double totalServico = 0;
    private JComboBox jComboBox2;
    private JComboBox jComboBox4;
    private JTabbedPane jTabbedPane1;
    private JComboBox jcb_prodTipoDesc;
    private JComboBox jcb_servicoTipoDesc;
    private JDialog jd_consultaPlacas;
    private JDialog jd_descAcreProd;
    private JDialog jd_descAcreServ;
    private JLabel jlb_data;
    private JLabel jlb_diaSemana;
    private JLabel jlb_hora;
    private JTable jtb_Produtos;
    private JTable jtb_Servico;
    private CampoValorNumerico jtf_descAcreProdPercentual;
    private CampoValorNumerico jtf_descAcreProdReais;
    private CampoValorNumerico jtf_descAcreProdSubtotal;
    private CampoValorNumerico jtf_descAcreProdTotal;
    private CampoValorNumerico jtf_descAcreProdValor;
    private CampoValorNumerico jtf_descAcreServPercentual;
    private CampoValorNumerico jtf_descAcreServReais;
    private CampoValorNumerico jtf_descAcreServSubtotal;
    private CampoValorNumerico jtf_descAcreServTotal;
    private CampoValorNumerico jtf_descAcreServValor;
    private CampoValorNumerico jtf_produtoDesconto;
    private CampoTexto jtf_produtoIntBarras;
    private CampoValorNumerico jtf_produtoPreco;
    private CampoValorNumerico jtf_produtoQuantidade;
    private CampoTexto jtf_servicoCod;
    private CampoValorNumerico jtf_servicoDesconto;
    private CampoValorNumerico jtf_servicoPreco;
    private CampoValorNumerico jtf_servicoQnt;
    private CampoValorNumerico jtf_servicoSubTotal;

    private void timer1OnTime(ActionEvent evt) {//GEN-FIRST:event_timer1OnTime
        Date date = new Date();
        long time = date.getTime();
        // The weekday name is cut to its first three letters for the label; Date.getDay is
        // zero-based from Sunday.
        jlb_diaSemana.setText(Funcoes.getSemana((date.getDay()) + "").substring(0, 3));
        jlb_data.setText(data.format(time));
        jlb_hora.setText(hora.format(time));
    }

    //NOVA
    private void jb_novoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novoActionPerformed
        if (new MsgTelaPergunta(null, true, "Deseja iniciar uma nova ordem de serviço ?").pergunta()) {
            novo();
        }
    }//GEN-LAST:event_jb_novoActionPerformed

    //CLIENTES
    private void jb_clienteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_clienteActionPerformed
        pesquisaClienteTela();
    }//GEN-LAST:event_jb_clienteActionPerformed

    //PRODUTOS
    private void jb_produtoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_produtoActionPerformed
        pesquisarProdutoTela("P");
    }//GEN-LAST:event_jb_produtoActionPerformed

    private void jtf_produtoDescontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoDescontoKeyReleased
        totalProduto();
    }//GEN-LAST:event_jtf_produtoDescontoKeyReleased

    private void jtf_produtoDescontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoDescontoKeyPressed
        if (Funcoes.isEnter(evt)) {
            addProduto();
        }
    }//GEN-LAST:event_jtf_produtoDescontoKeyPressed

    private void jtf_produtoQuantidadeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeKeyPressed
        if (Funcoes.isEnter(evt)) {
            // When Enter is pressed with a zero quantity but a product code filled in, the
            // quantity defaults to one before the line is totaled; an empty code leaves the zero
            // as it is.
            if (jtf_produtoQuantidade.getValor() == 0 & jtf_produtoIntBarras.getText().trim().length() != 0) {
                jtf_produtoQuantidade.setText("1,00");
                totalProduto();
            }

            // With the discount field disabled the line is added straight away and focus goes back
            // to the code field for the next item; otherwise focus goes to the discount type so a
            // discount can be entered first.
            if (!jtf_produtoDesconto.isEnabled()) {
                addProduto();
                jtf_produtoIntBarras.requestFocus();
            } else {
                jcb_prodTipoDesc.requestFocus();
            }
        }
    }//GEN-LAST:event_jtf_produtoQuantidadeKeyPressed

    private void jtf_produtoQuantidadeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeKeyReleased
        totalProduto();
    }//GEN-LAST:event_jtf_produtoQuantidadeKeyReleased

    private void jtf_produtoIntBarrasKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoIntBarrasKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisaProdutoBarrasCodInt();
        } else if (evt.isAltDown() && evt.getKeyCode() == KeyEvent.VK_K) {
            tela_kitPrdutos();
        }

    }//GEN-LAST:event_jtf_produtoIntBarrasKeyPressed

    private void jcb_prodTipoDescKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_prodTipoDescKeyPressed
        // Up and Down pick index 0 or 1 directly instead of moving the selection, and the line
        // total is recomputed at once so it matches the chosen discount type.
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jcb_prodTipoDesc.setSelectedIndex(0);
            totalProduto();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jcb_prodTipoDesc.setSelectedIndex(1);
            totalProduto();
        }
        if (Funcoes.isEnter(evt)) {
            jtf_produtoDesconto.requestFocus();
        }
    }//GEN-LAST:event_jcb_prodTipoDescKeyPressed

    /**
     * Entering the code field always clears the current product entry, so each new code starts
     * from empty fields.
     */
    private void jtf_produtoIntBarrasFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoIntBarrasFocusGained
        limpaProduto();
    }//GEN-LAST:event_jtf_produtoIntBarrasFocusGained

    //sair
    private void jb_sairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_sairActionPerformed
        // While an order is being edited, leaving asks explicitly about discarding unsaved
        // changes; otherwise only a plain exit confirmation is shown.
        if (editar) {
            if (new MsgTelaPergunta(null, true, "Ordem de serviço em edição, deseja sair sem salvar ?").pergunta()) {
                this.dispose();
            }
        } else {
            if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
                this.dispose();
            }
        }
    }//GEN-LAST:event_jb_sairActionPerformed

    private void jtb_ServicoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtb_ServicoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_DELETE
                && jtb_Servico.getSelectedRowCount() > 0) {
            if (new MsgTelaPergunta(null, true, "Deseja Excluir Servico ?"
                    + "\n" + jtb_Servico.getValueAt(jtb_Servico.getSelectedRow(), 1).toString() + "").pergunta()) {
                // Remove from the backing list before the table row, using the same selected index
                // for both; the list and the model must stay index-aligned, so row i of the table
                // always describes element i of listaServicoDet.
                listaServicoDet.remove(jtb_Servico.getSelectedRow());
                modeloServico.removeRow(jtb_Servico.getSelectedRow());
                // Totals are rebuilt after a row is gone, so the order total never keeps the value
                // of a deleted line.
                controleTotalOs();
            }
        }
    }//GEN-LAST:event_jtb_ServicoKeyPressed

    private void jtb_ProdutosKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtb_ProdutosKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_DELETE
                && jtb_Produtos.getSelectedRowCount() > 0) {
            if (new MsgTelaPergunta(null, true, "Deseja Excluir Produto ?"
                    + "\n" + jtb_Produtos.getValueAt(jtb_Produtos.getSelectedRow(), 1).toString() + "").pergunta()) {
                // Same rule as for services: listaProdutoDet and modeloProduto are kept
                // index-aligned, so the list entry and the table row are removed at the same
                // selected index before the totals are recomputed.
                listaProdutoDet.remove(jtb_Produtos.getSelectedRow());
                modeloProduto.removeRow(jtb_Produtos.getSelectedRow());
                controleTotalOs();
            }
        }
    }//GEN-LAST:event_jtb_ProdutosKeyPressed

    //SERVICOS
    private void jtf_servicoCodKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoCodKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisaServicoCod();
        }
    }//GEN-LAST:event_jtf_servicoCodKeyPressed

    private void jtf_servicoQntKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoQntKeyReleased
        totalServico();
    }//GEN-LAST:event_jtf_servicoQntKeyReleased

    private void jcb_servicoTipoDescKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_servicoTipoDescKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jcb_servicoTipoDesc.setSelectedIndex(0);
            totalServico();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jcb_servicoTipoDesc.setSelectedIndex(1);
            totalServico();
        }
        if (Funcoes.isEnter(evt)) {
            jtf_servicoDesconto.requestFocus();
        }
    }//GEN-LAST:event_jcb_servicoTipoDescKeyPressed

    private void jtf_servicoQntKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoQntKeyPressed
        if (Funcoes.isEnter(evt)) {
            // Same default as for products: a zero quantity with a service code present becomes
            // one before totaling.
            if (jtf_servicoQnt.getValor() == 0 & jtf_servicoCod.getText().trim().length() != 0) {
                jtf_servicoQnt.setText("1,00");
                totalServico();
            }
            // A disabled discount field means the service is added immediately; an enabled one
            // sends focus to the discount type first.
            if (!jtf_servicoDesconto.isEnabled()) {
                addServico();
                jtf_servicoCod.requestFocus();
            } else {
                jcb_servicoTipoDesc.requestFocus();
            }
        }
    }//GEN-LAST:event_jtf_servicoQntKeyPressed

    private void jcb_servicoTecnicoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_servicoTecnicoKeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_servicoQnt.requestFocus();
        }
    }//GEN-LAST:event_jcb_servicoTecnicoKeyPressed

    private void jtf_servicoDescontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoDescontoKeyReleased
        totalServico();
    }//GEN-LAST:event_jtf_servicoDescontoKeyReleased

    /**
     * Entering the service code field clears the current service entry, the same as for products.
     */
    private void jtf_servicoCodFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoCodFocusGained
        limpaServico();
    }//GEN-LAST:event_jtf_servicoCodFocusGained

    private void jb_servicoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_servicoActionPerformed
        pesquisarServicoTela("P");
    }//GEN-LAST:event_jb_servicoActionPerformed

    private void jtf_servicoDescontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoDescontoKeyPressed

        if (Funcoes.isEnter(evt)) {
            // The service is added only when price, quantity and subtotal are all nonzero, so
            // Enter on an incomplete line does nothing.
            if (jtf_servicoPreco.getValor() != 0 & jtf_servicoQnt.getValor() != 0
                    & jtf_servicoSubTotal.getValor() != 0) {
                addServico();
            }
        }

    }//GEN-LAST:event_jtf_servicoDescontoKeyPressed

    //CAIXA ENCERRAR
    private void jb_caixaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_caixaActionPerformed
        // The same closing routine serves both buttons; "CAIXA" closes the order at the register
        // and "ABERTA" saves it as still open.
        fechamento("CAIXA");
    }//GEN-LAST:event_jb_caixaActionPerformed

    //SALVAR ABERTA
    private void jb_salvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_salvarActionPerformed
        fechamento("ABERTA");
    }//GEN-LAST:event_jb_salvarActionPerformed

    //PESQUISAR
    private void jb_pesquisarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarActionPerformed
        pesquisaOsTela();
    }//GEN-LAST:event_jb_pesquisarActionPerformed

    //EXCLUIR
    private void jb_excluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_excluirActionPerformed
        excluir();
    }//GEN-LAST:event_jb_excluirActionPerformed

    private void jtf_servicoPrecoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoFocusGained

        // The authorization prompt runs only when the logged-in user lacks the permission and no
        // authorization was granted yet; solicotouAltreco stops the prompt from reopening when
        // focus comes back to the price field after a successful login.
        if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_ALTERAR_PRECO_SERVICO") && solicotouAltreco == false) {
            // Focus is moved away first so that closing the authorization dialog does not hand
            // focus straight back to this field and fire this handler again.
            jtf_servicoQnt.requestFocus();
            LoginAutorizacao logim = new LoginAutorizacao(null, "Autorizo ALTERAR PRECO");
            if (logim.isPermissao("OS_ALTERAR_PRECO_SERVICO")) {
                jtf_servicoPreco.setEditable(true);
                jtf_servicoPreco.requestFocus();
                // The flag is set only after focus is returned to the price field, so that focus
                // event passes the check above without asking again.
                solicotouAltreco = true;
            } else {
                jtf_servicoPreco.setEditable(false);
            }
        }
    }//GEN-LAST:event_jtf_servicoPrecoFocusGained

    private void jtf_servicoPrecoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoKeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_servicoQnt.requestFocus();
        }
    }//GEN-LAST:event_jtf_servicoPrecoKeyPressed

    private void jtf_servicoPrecoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoKeyReleased
        totalServico();
        // Any key typed in the price field clears the flag, so the next time the field gains focus
        // the user must authorize again.
        solicotouAltreco = false;
    }//GEN-LAST:event_jtf_servicoPrecoKeyReleased

    private void jtf_produtoPrecoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoKeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_produtoQuantidade.requestFocus();
        }
    }//GEN-LAST:event_jtf_produtoPrecoKeyPressed

    private void jtf_produtoPrecoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoKeyReleased
        totalProduto();
        // Clears the one-time authorization once the price has been typed, so the next focus asks
        // for authorization again.
        solicotouAltreco = false;
    }//GEN-LAST:event_jtf_produtoPrecoKeyReleased

    private void jtf_produtoPrecoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoFocusGained

        // Same one-time authorization rule as the service price: users without the permission must
        // have another login grant it, and solicotouAltreco skips the prompt once granted.
        if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_ALTERAR_PRECO_PRODUTO") && solicotouAltreco == false) {
            // Focus moves to quantity before the dialog opens so the dialog's return does not
            // retrigger this focus handler.
            jtf_produtoQuantidade.requestFocus();
            LoginAutorizacao logim = new LoginAutorizacao(null, "Autorizo ALTERAR PRECO");
            if (logim.isPermissao("OS_ALTERAR_PRECO_PRODUTO")) {
                jtf_produtoPreco.setEditable(true);
                jtf_produtoPreco.requestFocus();
                solicotouAltreco = true;
            } else {
                jtf_produtoPreco.setEditable(false);
            }
        }
    }//GEN-LAST:event_jtf_produtoPrecoFocusGained

    //DESCONTOS ACRESCIMOS
    private void jb_descontoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_descontoActionPerformed
        // The discount dialog opened depends on the selected tab: index 2 for products, index 3
        // for services; any other tab does nothing.
        if (jTabbedPane1.getSelectedIndex() == 2) {
            tela_descontosProd();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            tela_descontosServ();
        }
    }//GEN-LAST:event_jb_descontoActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        telaApiPlacas();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jFormattedTextField1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jFormattedTextField1KeyPressed

        if (Funcoes.isEnter(evt)) {
            setApiPlacas();
        } else if (Funcoes.isESC(evt)) {
            jd_consultaPlacas.dispose();
        }
    }//GEN-LAST:event_jFormattedTextField1KeyPressed

    private void jtf_descAcreProdPercentualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualKeyPressed
        if (Funcoes.isEnter(evt)) {
            if (jComboBox2.getSelectedIndex() == 0) {
                controleDescontoProd("%");
            } else {
                controleAcrescimoProd("%");
            }

        } else if (Funcoes.isESC(evt)) {
            jComboBox2.requestFocus();
        }
    }//GEN-LAST:event_jtf_descAcreProdPercentualKeyPressed

    private void jtf_descAcreProdPercentualKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualKeyReleased
        if (jComboBox2.getSelectedIndex() == 0) {
            // Percentage mode: with index 0 the percentage is a discount subtracted from the
            // total, otherwise it is a surcharge added to it. With a total of 200.00 and 10% the
            // value is 20.00 and the subtotal 180.00 as a discount, 220.00 as a surcharge.
            double valorDesconto = Funcoes.descontoANBT(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdPercentual.getValor());
            jtf_descAcreProdValor.setText(valorDesconto);
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() - valorDesconto);
        } else {
            double valorAcrescimo = Funcoes.acrescimo(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdPercentual.getValor());
            jtf_descAcreProdValor.setText(valorAcrescimo);
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() + valorAcrescimo);
        }
    }//GEN-LAST:event_jtf_descAcreProdPercentualKeyReleased

    private void jtf_descAcreProdReaisKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisKeyPressed

        if (Funcoes.isEnter(evt)) {
            if (jComboBox2.getSelectedIndex() == 0) {
                controleDescontoProd("$");
            } else {
                controleAcrescimoProd("$");
            }
        } else if (Funcoes.isESC(evt)) {
            jtf_descAcreProdPercentual.requestFocus();

        }
    }//GEN-LAST:event_jtf_descAcreProdReaisKeyPressed

    private void jtf_descAcreProdReaisKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisKeyReleased
        if (jComboBox2.getSelectedIndex() == 0) {
            // Amount mode: the typed amount is subtracted from or added to the total as it stands.
            // With a total of 200.00 and 15.00 typed, the subtotal is 185.00 for a discount or
            // 215.00 for a surcharge.
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() - jtf_descAcreProdReais.getValor());
            jtf_descAcreProdValor.setText(jtf_descAcreProdReais.getValor());
        } else {
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() + jtf_descAcreProdReais.getValor());
            jtf_descAcreProdValor.setText(jtf_descAcreProdReais.getValor());
        }
    }//GEN-LAST:event_jtf_descAcreProdReaisKeyReleased

    private void jComboBox2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jComboBox2KeyPressed

        if (Funcoes.isEnter(evt)) {
            jtf_descAcreProdPercentual.requestFocus();
        } else if (Funcoes.isESC(evt)) {
            jd_descAcreProd.dispose();
        }
    }//GEN-LAST:event_jComboBox2KeyPressed

    private void jtf_descAcreServPercentualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualKeyPressed
        if (Funcoes.isEnter(evt)) {
            if (jComboBox4.getSelectedIndex() == 0) {
                controleDescontoServ("%");
            } else {
                controleAcrescimoServ("%");
            }
        } else if (Funcoes.isESC(evt)) {
            jComboBox4.requestFocus();
        }
    }//GEN-LAST:event_jtf_descAcreServPercentualKeyPressed

    private void jtf_descAcreServPercentualKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualKeyReleased
        if (jComboBox4.getSelectedIndex() == 0) {
            // Service percentage works like the product one: index 0 subtracts the computed value
            // from the total, any other index adds it.
            double valorDesconto = Funcoes.descontoANBT(jtf_descAcreServTotal.getValor(), jtf_descAcreServPercentual.getValor());
            jtf_descAcreServValor.setText(valorDesconto);
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() - valorDesconto);
        } else {
            double valorAcrescimo = Funcoes.acrescimo(jtf_descAcreServTotal.getValor(), jtf_descAcreServPercentual.getValor());
            jtf_descAcreServValor.setText(valorAcrescimo);
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() + valorAcrescimo);
        }
    }//GEN-LAST:event_jtf_descAcreServPercentualKeyReleased

    private void jtf_descAcreServReaisKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisKeyPressed

        // Failures while applying a service discount or surcharge are logged and shown in an error
        // dialog instead of escaping the key handler.
        try {
            if (Funcoes.isEnter(evt)) {
                if (jComboBox4.getSelectedIndex() == 0) {
                    controleDescontoServ("$");
                } else {
                    controleAcrescimoServ("$");
                }
            } else if (Funcoes.isESC(evt)) {
                jtf_descAcreServPercentual.requestFocus();

            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao efetuar descontos/acrescimos", ex, this.getClass(), "jtf_telaDescAcreValorKeyPressed").setVisible(true);
        }

    }//GEN-LAST:event_jtf_descAcreServReaisKeyPressed

    private void jtf_descAcreServReaisKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisKeyReleased
        if (jComboBox4.getSelectedIndex() == 0) {
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() - jtf_descAcreServReais.getValor());
            jtf_descAcreServValor.setText(jtf_descAcreServReais.getValor());
        } else {
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() + jtf_descAcreServReais.getValor());
            jtf_descAcreServValor.setText(jtf_descAcreServReais.getValor());
        }
    }//GEN-LAST:event_jtf_descAcreServReaisKeyReleased

    private void jComboBox4KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jComboBox4KeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_descAcreServPercentual.requestFocus();
        } else if (Funcoes.isESC(evt)) {
            jd_descAcreServ.dispose();
        }
    }//GEN-LAST:event_jComboBox4KeyPressed

    /**
     * Percentage and amount are mutually exclusive: entering one field zeroes the other and resets
     * the subtotal to the full total, so the two inputs are never applied together.
     */
    private void jtf_descAcreProdPercentualFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualFocusGained
        jtf_descAcreProdReais.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreProdPercentualFocusGained

    private void jtf_descAcreProdReaisFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisFocusGained
        jtf_descAcreProdPercentual.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreProdReaisFocusGained

    /**
     * Changing between discount and surcharge clears both inputs, so a value typed in one mode is
     * never applied in the other.
     */
    private void jComboBox2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jComboBox2FocusGained
        jtf_descAcreProdReais.setText(0.0);
        jtf_descAcreProdPercentual.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jComboBox2FocusGained

    /**
     * For services too, entering the percentage field zeroes the amount and restores the subtotal
     * to the full total.
     */
    private void jtf_descAcreServPercentualFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualFocusGained
        jtf_descAcreServReais.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreServPercentualFocusGained

    private void jtf_descAcreServReaisFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisFocusGained
        jtf_descAcreServPercentual.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreServReaisFocusGained

    /**
     * Reentering the service mode selector clears every input and restores the undiscounted
     * subtotal.
     */
    private void jComboBox4FocusGained(FocusEvent evt) {//GEN-FIRST:event_jComboBox4FocusGained
        jtf_descAcreServReais.setText(0.0);
        jtf_descAcreServPercentual.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jComboBox4FocusGained

    /**
     * Losing focus also recomputes the total, so a quantity left by mouse or Tab is still
     * reflected.
     */
    private void jtf_produtoQuantidadeFocusLost(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeFocusLost
        totalProduto();
    }//GEN-LAST:event_jtf_produtoQuantidadeFocusLost

    private void jtf_servicoQntFocusLost(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoQntFocusLost
        totalServico();
    }//GEN-LAST:event_jtf_servicoQntFocusLost

}
