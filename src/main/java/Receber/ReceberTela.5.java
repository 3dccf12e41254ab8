package Receber;

import Boleto.BoletoTela;

import DalvoFen.CarneTela;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

public class ReceberTela extends JFrame {

    private ReceberDao receberDao;
    private RecebimentoDao recebimentoDao;
    private UsuarioDao usuarioDao;
    private ArrayList<Receber_2> lista;

    private ArrayList<Receber_2> listaDuplicar;
    private ArrayList<Recebimento_2> listaRecebimentos;
    private DefaultTableModel modeloDuplicar;
    private DefaultTableModel modeloRecebimentos;
    private Receber_2 receberTemp;
    private Recebimento_2 recebimentoTemp;
    private ReceberImpressao receberImpressao;
    private JComboBox jComboBox2;
    private JTable jTable1;
    private JTable jTable2;
    private JComboBox jcb_duplcarFormaVencimento;
    private JDialog jd_duplicar;
    private JDialog jd_recebimentoEstornos;
    private JTable jtb_recebimentos;
    private JFormattedTextField jtf_duplicarDataVencimento;
    private CampoTexto jtf_duplicarIntervaloDias;
    private CampoTexto jtf_duplicarQtdeParcela;
    private CampoValorNumerico jtf_duplicarValorPagar;
    private JTextArea jtf_notaPromissoriaObs;
    private JTextArea jtf_reciboObs;

    /**
     * Each selected account is confirmed on its own. Answering no skips only that account.
     * Accounts already cancelled stay cancelled even if a later one throws.
     */
    private void excluir() {
        try {

            if (getNumeroSel() <= 0) {
                new MsgTelaAtencao(this, "Selecione pelo menos uma conta").setVisible(true);
            } else {

                ArrayList<Receber_2> listaReceberSel = getListaReceberSel();
                for (Receber_2 r : listaReceberSel) {

                    boolean querEstornar = new MsgTelaPergunta(this, true, "Deseja excluir ?\n"
                            + "Doc:      " + r.getTipo() + "-" + r.getId() + "/" + r.getDocumento() + "\n"
                            + "Cliente: " + r.getCliente().getNome() + "\n"
                            + "Valor:    " + Funcoes.formatoReal(r.getCorrigido()) + "\n"
                            + "Parcela: " + r.getParcela()).pergunta();
                    if (querEstornar) {
                        String historico = r.getHistorico();

                        Usuario_2 usuario = CyroDor_2.getUsuario();
                        // Appends the cancelling user and the server time to the existing history,
                        // so earlier entries are kept.
                        historico += "\n Usuario: " + usuario.getId() + " - " + usuario.getNome() + " ,Data Cancelamento: " + Funcoes.getDataHoraSrv();
                        r.setHistorico(historico);
                        receberDao.cancelar(r);
                    }
                }

                // The table and totals are reloaded only once, after the whole loop.
                carregaTabela();
                setTotais();

            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Excluir\n", ex, this.getClass(), "excluir").setVisible(true);

        }
    }

    private void recibo() {
        try {
            // In recibo, combo index 0 gives one receipt per account and index 1 gives a grouped
            // receipt. Any other index does nothing.
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta na tabela").setVisible(true);
            } else if (jComboBox2.getSelectedIndex() == 0) {
                receberImpressao.receberRecibo2(getListaReceberSel(), jtf_reciboObs.getText());

            } else if (jComboBox2.getSelectedIndex() == 1) {
                receberImpressao.receberReciboAgrupado(getListaReceberSel(), jtf_reciboObs.getText(), true);
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar Recibo", ex, this.getClass(), "notaPromissoaria").setVisible(true);
        }
    }

    /**
     * The checks run in order: empty list, no table selection, final-customer guard, then the
     * count from getNumeroSel. The same sequence guards notaPromissoaria and duplicataMercantil.
     */
    private void carne() {
        if (lista.isEmpty()) {
            new MsgTelaAtencao(this, "Selecione Uma Conta !!!").setVisible(true);
        } else if (jTable1.getSelectedRowCount() == 0) {
            new MsgTelaAtencao(this, "Selecione Uma Conta !!!").setVisible(true);

        } else if (isTemClientFinalSel() == false) {
            new MsgTelaAtencao(this, "Não Pode Gerar Carnê Para Cliente Final").setVisible(true);

        } else if (getNumeroSel() == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta para emitir carnê").setVisible(true);
        } else {
            CarneTela carneTela = new CarneTela(null, getInSel());
            carneTela.setVisible(true);
        }
    }

    private void boleto() {
        int numeroSel = getNumeroSel();
        String msg = "";
        if (numeroSel == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
        } else {
            ArrayList<Receber_2> listaReceberSel = getListaReceberSel();
            boolean x = true;
            // Stops at the first selected account with status "CR". Only that account is named in
            // the warning.
            for (Receber_2 r : listaReceberSel) {

                if (r.getStatus().equals("CR")) {
                    x = false;
                    msg = r.getTipo() + "-" + r.getId() + "/" + r.getDocumento();
                    break;
                }
            }
            if (!x) {
                new MsgTelaAtencao(this, "Você selecionou uma conta já recebida\n" + msg).setVisible(true);

            } else {
                if (isTemClientFinalSel() == false) {
                    new MsgTelaAtencao(this, "Não pode gerar boleto para cliente final").setVisible(true);

                } else {
                    // getNumeroSel is called again here even though numeroSel already holds its
                    // value.
                    if (getNumeroSel() <= 0) {
                        new MsgTelaAtencao(this, "Selecione uma ou mais conta a receber para gerar boleto").setVisible(true);

                    } else {

                        try {
                            BoletoTela boletoTela = new BoletoTela(this);
                            boletoTela.setReceber(listaReceberSel);

                            boletoTela.setVisible(true);
                        } catch (Exception ex) {
                            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
                            new MsgTelaErro(null, true, "Erro ao gerar boleto bancário\n", ex, this.getClass(), "boleto").setVisible(true);
                        }

                    }
                }
            }
        }

    }

    private void visualizarSaida() {
        try {
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta na tabela").setVisible(true);
            } else {

                /*SEPARA OS TÍTULOS DE VENDA (FV) COM DOCUMENTO VINCULADO*/
                ArrayList<Receber_2> validos = new ArrayList();
                boolean isTipoInvalido = false, isSemDocumento = false;
                for (Receber_2 get : getListaReceberSel()) {
                    // Only "FV" accounts whose document is not "00" are shown. Others produce at
                    // most one warning per kind, and the valid ones are still shown.
                    if (get.getTipo().equals("FV") && !get.getDocumento().equals("00")) {
                        validos.add(get);
                    } else if (!get.getTipo().equals("FV")) {

                        isTipoInvalido = true;
                    } else {
                        isSemDocumento = true;
                    }
                }

                if (isTipoInvalido) {
                    new MsgTelaAtencao(this, "Visualização disponível apenas para títulos do tipo (FV).").setVisible(true);
                }
                if (isSemDocumento) {
                    new MsgTelaAtencao(this, "Registro sem documento de venda vinculado.").setVisible(true);
                }

                /*ENVIA OS VÁLIDOS PARA VISUALIZAÇÃO*/
                if (!validos.isEmpty()) {
                    new ReceberImpressao().receberVisualisarLista(validos);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Visualizar Saida\n", ex, this.getClass(), "visualizarSaida").setVisible(true);

        }
    }

    private void carregarTabelaRecebimento() {
        try {
            modeloRecebimentos.setNumRows(0);

            // Receipts are looked up using the chosen account's id together with the fixed type
            // "FV".
            listaRecebimentos = recebimentoDao.getListaRecebimentos(receberTemp.getId(), "FV");

            for (Recebimento_2 rec : listaRecebimentos) {
                // One user lookup runs per receipt row, to show the login of whoever took the
                // payment.
                Usuario_2 usuario = usuarioDao.getUsuario(rec.getId_usuario());
                Object linha[] = {rec.getPagamento().getNome(),
                    Funcoes.formatoReal(rec.getValor()),
                    Funcoes.formataDataHoraBrasil(rec.getData_hora()),
                    usuario.getLogin()
                };

                modeloRecebimentos.addRow(linha);
            }

        } catch (Exception ex) {
            // Failures here are only logged. The dialog can then open with an empty or partial
            // table.
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void telaEstornar() {
        try {

            // Uses the row selected in jTable1. If no row is selected, the -1 index throws and the
            // catch shows the error dialog.
            if (lista.get(jTable1.getSelectedRow()).getValor_rec() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta recebida").setVisible(true);
            } else {
                receberTemp = lista.get(jTable1.getSelectedRow());

                // Client ids below 3 count as final customers here, and reversal is refused for
                // them.
                if (receberTemp.getId_cliente() < 3) {
                    new MsgTelaAtencao(this, "Operação inválida\nimpossivel estorno de cliente final").setVisible(true);
                } else if (receberTemp.getData_rec() == null) {
                    new MsgTelaAtencao(this, "Operação inválida\nconta não recebida").setVisible(true);
                } else {
                    jd_recebimentoEstornos.setSize(670, 322);
                    jd_recebimentoEstornos.setLocationRelativeTo(this);
                    jd_recebimentoEstornos.setModal(true);

                    carregarTabelaRecebimento();

                    jd_recebimentoEstornos.setVisible(true);
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exibir recebimentos\n", ex, this.getClass(), "telaEstornar").setVisible(true);
        }

    }

    private void estornarRecebimento() {
        try {
            if (jtb_recebimentos.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione um recebimento para estornar").setVisible(true);
            } else {
                // The selected row indexes listaRecebimentos, which must still match what
                // carregarTabelaRecebimento loaded into this dialog.
                recebimentoTemp = listaRecebimentos.get(jtb_recebimentos.getSelectedRow());

                boolean querEstornar = new MsgTelaPergunta(this, true, "Deseja estornar recebimento: "
                        + recebimentoTemp.getTipo() + "-" + recebimentoTemp.getId() + "/" + receberTemp.getDocumento()
                        + "\nValor: " + Funcoes.formatoReal(recebimentoTemp.getValor())
                ).pergunta();
                if (querEstornar) {
                    // The reversal note is added to the history before the DAO call. If the call
                    // throws, receberTemp in memory still carries the note.
                    receberTemp.setHistorico(
                            receberTemp.getHistorico() + "\nESTORNO: Valor estornado: " + Funcoes.formatoReal(recebimentoTemp.getValor())
                            + " Data/Hora: " + Funcoes.getDataHoraPCBrasil() + " Por: " + CyroDor_2.getUsuario().getId() + "-" + CyroDor_2.getUsuario().getLogin() + "."
                    );

                    receberDao.estornarRecebimento(receberTemp, recebimentoTemp, CyroDor_2.getUsuario());
                    new MsgTelaOK(null, "Estorno realizado com sucesso").setVisible(true);
                    carregaTabela();
                    jd_recebimentoEstornos.dispose();
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Estornar Conta\n", ex, this.getClass(), "estornar").setVisible(true);
        }

    }

    /**
     * Queues installments in memory only; nothing is written until duplicarSalvar. Each click
     * appends more rows, so clicking twice queues the parcels twice.
     */
    private void duplicarAdd() {
        try {
            Receber_2 rec;
            // The branch is taken when validaData returns true, so a true result from validaData
            // counts as an invalid date here. The slashes are stripped before the check.
            if (Funcoes.validaData(jtf_duplicarDataVencimento.getText().replaceAll("/", ""))) {
                new MsgTelaAtencao(this, "Data de vencimento inválida").setVisible(true);
            } else if (jtf_duplicarValorPagar.getValor() <= 0) {
                new MsgTelaAtencao(this, "Valor a receber inválido").setVisible(true);
            } else if (jtf_duplicarIntervaloDias.getText().length() == 0 && jcb_duplcarFormaVencimento.getSelectedIndex() == 0) {
                new MsgTelaAtencao(this, "Entre com o intervalo de dias entre as parcelas").setVisible(true);
            } else if (jtf_duplicarQtdeParcela.getText().trim().length() == 0) {
                new MsgTelaAtencao(this, "Entre com o quantidade de parcelas").setVisible(true);
            } else {

                // Keeps the first typed due date so that the "Fixo" mode always counts months from
                // the same base. For example, the 3rd parcel gets base + 3 months, and a short
                // month cannot shift the later dates.
                String formataData = Funcoes.formataData(jtf_duplicarDataVencimento.getText(), "a", true);

                // The parcel count is parsed again on every pass and throws NumberFormatException
                // on non-digits. The catch below turns that into the error dialog.
                for (int i = 1; i <= Integer.parseInt(jtf_duplicarQtdeParcela.getText()); i++) {

                    rec = new Receber_2();
                    rec.setValor_original(jtf_duplicarValorPagar.getValor());
                    rec.setValor_desconto(0);
                    rec.setValor_arec(0);
                    rec.setValor_rec(0);
                    rec.setJuros_rec(0);
                    rec.setMulta_rec(0);
                    rec.setId_cliente(receberTemp.getId_cliente());
                    rec.setId_empresa(receberTemp.getId_empresa());
                    rec.setId_pagamento(receberTemp.getId_pagamento());
                    rec.setId_planocontas(receberTemp.getId_planocontas());
                    rec.setId_talbevex(receberTemp.getId_talbevex());
                    rec.setId_usuario(receberTemp.getId_usuario());
                    rec.setTipo(receberTemp.getTipo());
                    // Reads the due date from the field, which the end of the previous pass has
                    // already moved forward. That is why each parcel gets a different date.
                    rec.setVencimento(Funcoes.formataData(jtf_duplicarDataVencimento.getText(), "a", true));
                    rec.setLancamento(receberTemp.getLancamento());
                    rec.setDocumento(receberTemp.getDocumento());
                    rec.setN_documento(receberTemp.getN_documento());
                    rec.setObs(receberTemp.getObs());
                    // New copies always start with status "CA", zero paid, interest and fine, and
                    // the full typed value. Only identity and accounting links are copied from the
                    // source account.
                    rec.setStatus("CA");
                    rec.setHistorico("DUPLICADO: DOC " + receberTemp.getTipo() + "-" + receberTemp.getId() + "/" + receberTemp.getDocumento()
                            + " Valor " + Funcoes.formatoReal(rec.getValor_original()) + " Vencimento " + jtf_duplicarDataVencimento.getText()
                            + " Data " + Funcoes.getDataHoraPCBrasil() + " Por " + CyroDor_2.getUsuario().getId() + "-" + CyroDor_2.getUsuario().getLogin()
                    );

                    // The row number shown is the queue position plus one. It is not the final
                    // parcel label.
                    Object d[] = new Object[]{listaDuplicar.size() + 1, jtf_duplicarDataVencimento.getText(), Funcoes.formatoReal(jtf_duplicarValorPagar.getValor())};

                    modeloDuplicar.addRow(d);
                    listaDuplicar.add(rec);

                    // In "Intervalo" mode, the next date is this parcel's due date plus N days. In
                    // "Fixo" mode it is the first date plus i months. For any other item the field
                    // is left unchanged, and every parcel gets the same date.
                    if (jcb_duplcarFormaVencimento.getSelectedItem().toString().equals("Intervalo")) {
                        jtf_duplicarDataVencimento.setText(Funcoes.formataData(receberDao.somaDataDias(jtf_duplicarIntervaloDias.getText(), rec.getVencimento()), "b", true));
                    } else if (jcb_duplcarFormaVencimento.getSelectedItem().toString().equals("Fixo")) {
                        jtf_duplicarDataVencimento.setText(Funcoes.formataData(receberDao.somaDataMes(i + "", formataData), "b", true));

                    }

                }

            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao duplicar add", ex, this.getClass(), "duplicarAdd").setVisible(true);
        }
    }

    /**
     * The source account becomes parcel 1 and the queued copies become 2..n. For example, with 3
     * queued copies size is 4, giving 2/4, 3/4 and 4/4, and the source is set to 1/4.
     */
    private void duplicarSalvar() {
        try {
            // The check uses the table's row count, but the loop walks listaDuplicar. The two stay
            // in step because duplicarAdd adds to both together.
            if (jTable2.getRowCount() == 0) {
                new MsgTelaAtencao(this, "Lista vazía, adicione contas a pagar").setVisible(true);
            } else {
                Receber_2 rec;
                // One server timestamp is taken before the loop, so every inserted copy shares the
                // same emission time.
                String dataHoraSrv = Funcoes.getDataHoraSrv();
                int conbiliza = 2;

                int size = listaDuplicar.size() + 1;

                // Each insert is a separate call. If one fails part way through, the copies before
                // it are already stored and the source's parcel label is left unchanged.
                for (int i = 0; i < listaDuplicar.size(); i++) {

                    rec = new Receber_2();
                    rec = listaDuplicar.get(i);

                    rec.setParcela((i + conbiliza) + "/" + size);
                    rec.setEmissao(dataHoraSrv);

                    receberDao.inserir(rec);
                }
                receberDao.alterarParcela(receberTemp.getId(), "1/" + size);

                jd_duplicar.dispose();
                new MsgTelaOK(this, "Operação realizado com sucesso").setVisible(true);
                carregaTabela();
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao duplicar conta", ex, this.getClass(), "duplicarSalvar").setVisible(true);
        }
    }

    private void notaPromissoaria() {
        try {

            if (lista.isEmpty()) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (jTable1.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (isTemClientFinalSel() == false) {
                new MsgTelaAtencao(this, "Não pode gerar nota promissória para cliente final").setVisible(true);
            } else if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta para emitir nota promissória").setVisible(true);
            } else {
                receberImpressao.notaPromissoriaA4(getListaReceberSel(), jtf_notaPromissoriaObs.getText());
            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar nota promissória", ex, this.getClass(), "notaPromissoaria").setVisible(true);
        }
    }

    private void duplicataMercantil() {
        try {

            if (lista.isEmpty()) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (jTable1.getSelectedRowCount() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta !!!").setVisible(true);
            } else if (isTemClientFinalSel() == false) {
                new MsgTelaAtencao(this, "Não é possível gerar nota duplicata mercantil para cliente final").setVisible(true);
            } else if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta para emitir duplicata mercantil").setVisible(true);
            } else {

                receberImpressao.duplicataMercantil(getListaReceberSel());
            }

        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar duplicata mercantil", ex, this.getClass(), "duplicataMercantil").setVisible(true);
        }
    }

}
