package Receber;
import Cliente.Cliente_2;
import TalbeVex.TalbeVex_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;
import PlanoContas.PlanoContas_2;

import CyroDor.CyroDor_2;
import Usuario.Usuario_2;

import Util.Funcoes;
import Util.JanelaControle;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;

public class ReceberTela extends JFrame {

    private ReceberDao receberDao;
    private ArrayList<Receber_2> lista;
    private ArrayList<Receber_2> listaDuplicar;
    private ArrayList<PlanoContas_2> listaPlanoDeContas;
    private ArrayList<TalbeVex_2> listaTalbeVex;
    private ArrayList<Usuario_2> listaUsuario;
    private TreeMap<Integer, Integer> mapaFormaPagamento;
    private DefaultTableModel modelo;
    private DefaultTableModel modeloDuplicar;

    private Cliente_2 cliente;

    private String sqlPesquisas;

    private ReceberImpressao receberImpressao;
    private JComboBox jComboBox1;
    private JList jList3;
    private JTable jTable1;
    private JTable jTable2;
    private JComboBox jcb_duplcarFormaVencimento;
    private JComboBox jcb_pesquisaTalbeVex;
    private JComboBox jcb_pesquisaOperador;
    private JComboBox jcb_pesquisaPlanoContas;
    private JCheckBox jcb_pesquisaStatusCA;
    private JCheckBox jcb_pesquisaStatusCR;
    private JComboBox jcb_pesquisaUsuario;
    private JCheckBox jcb_pesquisarMarcarTodos;
    private JDialog jd_duplicar;
    private JDialog jd_notaPromissoaria;
    private JFrame jd_pesquisar;
    private JDialog jd_recebimentoEstornos;
    private JDialog jd_recibo;
    private CampoTexto jtf_duplicarIntervaloDias;
    private CampoTexto jtf_pesquisarCliente;
    private CampoTexto jtf_pesquisarCodFinanceiro;
    private CampoTexto jtf_pesquisarCodVenda;
    private JFormattedTextField jtf_pesquisarDataLancamentoFinal;
    private JFormattedTextField jtf_pesquisarDataLancamentoInicial;
    private JFormattedTextField jtf_pesquisarDataRecebimentoFinal;
    private JFormattedTextField jtf_pesquisarDataRecebimentoInicial;
    private JFormattedTextField jtf_pesquisarDataVencimentoFinal;
    private JFormattedTextField jtf_pesquisarDataVencimentoInicial;
    private CampoTexto jtf_pesquisarNumeroBoleto;
    private CampoTexto jtf_pesquisarNumeroCheque;
    private CampoTexto jtf_pesquisarNumeroDOC;
    private CampoTexto jtf_pesquisarObs;

    private void jb_atualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_atualizarActionPerformed
        atualizar();
    }

    private void jb_novoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novoActionPerformed
        tela_novo();
    }

    private void jb_baixarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_baixarActionPerformed
        tela_baixar();
    }

    private void jb_alterarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_alterarActionPerformed
        tela_alterar();
    }

    private void jb_excluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_excluirActionPerformed
        excluir();
    }

    private void jb_pesquisarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarActionPerformed
        tela_pesquisas();
    }

    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        JanelaControle.fecharJanela("ModuloContasReceber");
        jd_pesquisar.dispose();
    }

    private void jb_imprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_imprimirActionPerformed
        imprimir();
    }

    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_SPACE & jTable1.getRowCount() != 0) {
            boolean f = (boolean) jTable1.getValueAt(jTable1.getSelectedRow(), 0);
            if (f == false) {
                jTable1.setValueAt(true, jTable1.getSelectedRow(), 0);
            } else {
                jTable1.setValueAt(false, jTable1.getSelectedRow(), 0);
            }
        }
    }

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        totalSelecionado();
        if (evt.getClickCount() == 2) {
            tela_visualizar();
        }
    }

    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_SPACE & jTable1.getRowCount() != 0) {
            totalSelecionado();
        }
    }

    private void jb_reciboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_reciboActionPerformed
        tela_recibo();
    }

    private void jb_pesquisar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar1ActionPerformed
        if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
            dispose();
        }
    }

    private void jb_pesquisar2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar2ActionPerformed
        boleto();
    }

    private void jb_pesquisar3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisar3ActionPerformed
        carne();
    }

    private void jb_atualizar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_atualizar1ActionPerformed
        tela_notaPromissoaria();
    }

    private void jb_visualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_visualizarActionPerformed
        visualizarSaida();
    }

    private void jb_extornarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_extornarActionPerformed
        telaEstornar();
    }

    private void jb_duplicarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_duplicarActionPerformed
        tela_duplicar();
    }

    private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        jd_pesquisar.dispose();
    }

    private void jtf_pesquisarCodFinanceiroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarCodFinanceiroKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jtf_pesquisarCodVendaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarCodVendaKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        pesquisar();
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    private void jList3KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jList3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_SPACE) {
            int index = jList3.getSelectedIndex();
            if (index != -1) {
                JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(index);
                checkbox.setSelected(!checkbox.isSelected());
                checkbox.repaint();
                jList3.repaint();
            }
        }
    }

    private void jList3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jList3MouseClicked
        int index = jList3.locationToIndex(evt.getPoint());
        if (index != -1) {
            JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(index);
            checkbox.setSelected(!checkbox.isSelected());
            jList3.repaint();
        }
    }

    private void maracarTodos(ActionEvent evt) {//GEN-FIRST:event_maracarTodos
        for (int i = 0; i < jList3.getModel().getSize(); i++) {
            JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(i);
            checkbox.setSelected(jcb_pesquisarMarcarTodos.isSelected());
            checkbox.repaint();
            jList3.repaint();
        }
    }

    private void jtf_pesquisarClienteMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jtf_pesquisarClienteMouseClicked
        if (evt.getClickCount() == 2) {
            jtf_pesquisarCliente.setText("");
        }
    }

    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        pesquisarCliente();
    }

    private void jtf_pesquisarNumeroDOCKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_pesquisarNumeroDOCKeyPressed
        if (Funcoes.isEnter(evt)) {
            pesquisar();
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        notaPromissoaria();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        jd_notaPromissoaria.dispose();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        jd_recibo.dispose();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        recibo();
    }

    private void jb_novo1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novo1ActionPerformed
        duplicataMercantil();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        duplicarAdd();
    }

    private void jButton2kkkkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2kkkkActionPerformed
        jd_duplicar.dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        duplicarSalvar();
    }

    private void jTable2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable2KeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && jTable2.getSelectedRowCount() > 0) {
            listaDuplicar.remove(jTable2.getSelectedRow());
            modeloDuplicar.removeRow(jTable2.getSelectedRow());
        }
    }

    private void jcb_duplcarFormaVencimentoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jcb_duplcarFormaVencimentoActionPerformed
        if (jcb_duplcarFormaVencimento.getSelectedIndex() == 1) {
            jtf_duplicarIntervaloDias.setEnabled(false);
            jtf_duplicarIntervaloDias.setText("");
        } else {
            jtf_duplicarIntervaloDias.setEnabled(true);
            jtf_duplicarIntervaloDias.setText("30");
        }
    }

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        JanelaControle.abrirJanela("ModuloContasReceber");
    }

    private void jb_sairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_sairActionPerformed
        jd_recebimentoEstornos.dispose();
    }

    private void jb_estonarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_estonarActionPerformed
        estornarRecebimento();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ReceberTela().setVisible(true);

            }

        });
    }

    /**
     * pesquisa por todas as contas a receber
     */
    private void atualizar() {
        //--
        sqlPesquisas = "";
        carregaTabela();
    }//fim atualizar

    private void carregaTabela() {
        try {
            boolean val = true;
            //--
            modelo.setNumRows(0);
            //--
            if (sqlPesquisas.length() == 0) {
                lista = receberDao.getListaReceber(CyroDor_2.getEmpresaSistema().getId());
            } else {
                lista = receberDao.getListaReceber(sqlPesquisas);
                //--
                if (lista.isEmpty()) {
                    val = false;
                    new MsgTelaAtencao(this, "Dados não encontrado !!!").setVisible(true);
                }
            }//fim da lista vazia

            if (val) {

                for (Receber_2 r : lista) {

                    Object linha[] = new Object[]{
                        false,
                        r.getTipo() + "-" + r.getId() + "/" + r.getDocumento() + " ",
                        r.getCliente().getNome(),
                        Funcoes.formataDataBrasil(r.getLancamento()),
                        Funcoes.formataDataBrasil(r.getVencimento()),
                        r.getParcela(),
                        Funcoes.formatoReal(r.getValor_original()),
                        r.getDias(),
                        Funcoes.formatoReal(r.getCorrigido()),
                        Funcoes.formataDataBrasil(r.getData_rec()),
                        Funcoes.formatoReal(r.getValor_rec())
                    };
                    modelo.addRow(linha);

                    //--
                    setTotais();
                    //--
                    totalSelecionado();
                }//fim for

                //--
                if (jTable1.getRowCount() != 0) {
                    jTable1.requestFocus();
                    jTable1.setRowSelectionInterval(0, 0);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar Contas na Tabela", ex, getClass(), "carregaTabela").setVisible(true);
        }
    }//fim carregar contas à receber

    /**
     * escapa barras e aspas simples de um texto usado dentro de literal SQL
     */
    private static String escaparSql(String texto) {
        return texto.replace("\\", "\\\\").replace("'", "''");
    }

    private void pesquisar() {

        try {
            //--
            String pgt = "";

            int size = jList3.getModel().getSize();
            for (int i = 0; i < size; i++) {
                JCheckBox checkbox = (JCheckBox) jList3.getModel().getElementAt(i);
                if (checkbox.isSelected()) {
                    pgt = pgt + ",'" + mapaFormaPagamento.get(i) + "'";
                }
            }//fim for

            if (pgt.length() != 0) {
                pgt = pgt.substring(1, pgt.length());
            }
            //--
            String empresa = " r.id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "' and ";

            String clientes = "";
            if (!jtf_pesquisarCliente.getText().equals("")) {
                clientes = "r.id_cliente in(" + cliente.getId() + ") and ";
            }

            String codReceber = "";
            if (jtf_pesquisarCodFinanceiro.getText().trim().length() != 0) {
                codReceber = "r.id = '" + escaparSql(jtf_pesquisarCodFinanceiro.getText().trim()) + "' and ";
            }

            String codVenda = "";
            if (jtf_pesquisarCodVenda.getText().trim().length() != 0) {
                codVenda = "r.documento = '" + escaparSql(jtf_pesquisarCodVenda.getText().trim()) + "' and ";
            }

            String numeroDoc = "";
            if (jtf_pesquisarNumeroDOC.getText().trim().length() != 0) {
                numeroDoc = "r.n_documento = '" + escaparSql(jtf_pesquisarNumeroDOC.getText().trim()) + "' and ";
            }

            String numeroBoleto = "";
            if (jtf_pesquisarNumeroBoleto.getText().trim().length() != 0) {
                numeroBoleto = "r.numero_boleto = '" + escaparSql(jtf_pesquisarNumeroBoleto.getText().trim()) + "' and ";
            }

            String numeroCheque = "";
            if (jtf_pesquisarNumeroCheque.getText().trim().length() != 0) {
                numeroCheque = "r.numero_cheque = '" + escaparSql(jtf_pesquisarNumeroCheque.getText().trim()) + "' and ";
            }

            String dataRecebimento = "";
            if (!jtf_pesquisarDataRecebimentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataRecebimentoFinal.getText().equals("  /  /    ")) {
                dataRecebimento = "(r.data_rec between '" + Funcoes.formataData(jtf_pesquisarDataRecebimentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataRecebimentoFinal.getText(), "a", false) + "') and ";
            }

            String dataVencimento = "";
            if (!jtf_pesquisarDataVencimentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataVencimentoFinal.getText().equals("  /  /    ")) {
                dataVencimento = "(r.vencimento between '" + Funcoes.formataData(jtf_pesquisarDataVencimentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataVencimentoFinal.getText(), "a", false) + "') and ";
            }

            String dataLancamento = "";
            if (!jtf_pesquisarDataLancamentoInicial.getText().equals("  /  /    ") && !jtf_pesquisarDataLancamentoFinal.getText().equals("  /  /    ")) {
                dataLancamento = "(date(r.lancamento) between '" + Funcoes.formataData(jtf_pesquisarDataLancamentoInicial.getText(), "a", false)
                        + "' and '" + Funcoes.formataData(jtf_pesquisarDataLancamentoFinal.getText(), "a", false) + "') and ";
            }

            String pagamento = "";
            if (pgt.length() != 0) {
                pagamento = "r.id_pagamento in(" + pgt + ") and ";
            }

            String historico = "";
            if (jtf_pesquisarObs.getText().trim().length() != 0) {
                historico = "r.obs like '%" + escaparSql(jtf_pesquisarObs.getText().trim()) + "%' and ";
            }

            String talbeVex = "";
            if (jcb_pesquisaTalbeVex.getSelectedIndex() != 0) {
                talbeVex = "r.id_talbevex = '"
                        + listaTalbeVex.get(jcb_pesquisaTalbeVex.getSelectedIndex() - 1).getId() + "' and ";
            }

            String planoDeContas = "";
            if (jcb_pesquisaPlanoContas.getSelectedIndex() != 0) {
                planoDeContas = "r.id_planocontas = '"
                        + listaPlanoDeContas.get(jcb_pesquisaPlanoContas.getSelectedIndex() - 1).getId() + "' and ";
            }

            String usuario = "";
            if (jcb_pesquisaUsuario.getSelectedIndex() != 0) {
                usuario = "r.id_usuario = '"
                        + listaUsuario.get(jcb_pesquisaUsuario.getSelectedIndex() - 1).getId() + "' and ";
            }

            String operador = "";
            if (jcb_pesquisaOperador.getSelectedIndex() != 0) {
                operador = "r.id_operador = '"
                        + listaUsuario.get(jcb_pesquisaOperador.getSelectedIndex() - 1).getId() + "' and ";
            }

            String status = "r.status in ("
                    + (!jcb_pesquisaStatusCR.isSelected() ? "''" : "'CR'") + ","
                    + (!jcb_pesquisaStatusCA.isSelected() ? "''" : "'CA'") + ") and ";

            String tipo = "r.tipo in ('FV','FD') ";

            String ordenacao;
            if (jComboBox1.getSelectedIndex() == 0) {
                ordenacao = "order by c.nome,r.vencimento,r.documento";
            } else {
                ordenacao = "order by r.vencimento,c.nome,r.documento";
            }
            //--

            sqlPesquisas
                    = empresa + clientes + codReceber + codVenda
                    + numeroDoc + numeroBoleto + numeroCheque + dataRecebimento
                    + dataVencimento + dataLancamento + historico + talbeVex
                    + planoDeContas + usuario + operador + pagamento + status + tipo + ordenacao;

            carregaTabela();

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Efetuar Pesquisa\n", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    private void imprimir() {
        try {
            if (sqlPesquisas.length() == 0) {
                receberImpressao.receberRecebidoSintetica(" r.tipo in ('FV','FD') order by r.id desc limit 0,30;");
            } else {
                receberImpressao.receberRecebidoSintetica(sqlPesquisas);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Imprimir Listagem\n", ex, getClass(), "imprimir").setVisible(true);
        }
    }

}
