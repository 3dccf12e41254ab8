/*
 * A modal dialog that takes accounts through setLista. setValorInicial then fills the table and
 * the suggested amount, and must run before the dialog is shown. telaReceber checks the payment
 * method, amount and discount, then calls receber. receber marks each affected account through
 * ReceberDao.baixar inside the loop and inserts all recebimento records only after the loop. The
 * Receber_2 objects in the list are changed in place, so the caller sees the new values.
 */
package Receber;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoValorNumerico;

/**
 * Receives the accounts checked in ReceberTela. The amount received pays the accounts in list
 * order: first the interest, then the fine, then the principal of each one. The discount is taken
 * from the accounts in the same order before the amount is applied. An account is closed (CR)
 * when nothing of it remains open; otherwise it stays open (CA) with the part received recorded.
 * What is left of the amount after the last account is the change (troco).
 */
public class RecebimentoTela extends JDialog {

    /**
     * receber updates these same objects.
     */
    private ArrayList<Receber_2> lista;
    /**
     * Stays null when loading fails. The combo box is then empty, so telaReceber warns before it
     * ever reads this list.
     */
    private ArrayList<Pagamento_2> listaPagamento;
    private DefaultTableModel modelo;
    private boolean finalizado = false;
    /**
     * Set only by setValorInicial. telaReceber compares the discount against it.
     */
    private double valorTotal = 0;

    private JTable jTable1;
    private JComboBox jcb_pagamento;
    private CampoValorNumerico jtf_desconto;
    private CampoValorNumerico jtf_valorRecebido;
    private JLabel jlb_total;
    private JButton jb_receber;
    private JButton jb_sair;

    public RecebimentoTela(Frame parent) {
        super(parent, true);
        initComponents();
        lista = new ArrayList<>();
        modelo = (DefaultTableModel) jTable1.getModel();
        try {
            listaPagamento = new PagamentoDao().getListaPagamentoReceberAtivo();
            for (Pagamento_2 p : listaPagamento) {
                jcb_pagamento.addItem(p.getId() + "-" + p.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(RecebimentoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar formas de pagamento", ex, this.getClass(), "RecebimentoTela").setVisible(true);
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Recebimento");
        jTable1 = new JTable(new DefaultTableModel(new Object[][]{},
                new String[]{"Documento", "Parcela", "Vencimento", "Original", "Juros", "Multa", "Desconto", "Corrigido"}) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jcb_pagamento = new JComboBox();
        jtf_desconto = new CampoValorNumerico();
        jtf_valorRecebido = new CampoValorNumerico();
        jlb_total = new JLabel("0,00");
        jb_receber = new JButton("Receber", new ImageIcon(getClass().getResource("/Imagem/receber.png")));
        jb_sair = new JButton("Sair", new ImageIcon(getClass().getResource("/Imagem/sair.png")));
        jb_receber.addActionListener((ActionEvent evt) -> telaReceber());
        jb_sair.addActionListener((ActionEvent evt) -> dispose());

        JPanel campos = new JPanel(new GridLayout(4, 2, 6, 4));
        campos.add(new JLabel("Total corrigido:"));
        campos.add(jlb_total);
        campos.add(new JLabel("Forma de pagamento:"));
        campos.add(jcb_pagamento);
        campos.add(new JLabel("Desconto:"));
        campos.add(jtf_desconto);
        campos.add(new JLabel("Valor recebido:"));
        campos.add(jtf_valorRecebido);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_receber);
        botoes.add(jb_sair);
        JPanel sul = new JPanel(new BorderLayout());
        sul.add(campos, BorderLayout.CENTER);
        sul.add(botoes, BorderLayout.SOUTH);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(sul, BorderLayout.SOUTH);
        setSize(760, 420);
        setLocationRelativeTo(null);
    }

    public void setLista(ArrayList<Receber_2> lista) {
        this.lista = lista;
    }

    /**
     * Fills the table with the accounts and starts the amount received at their corrected total.
     */
    public void setValorInicial() {
        modelo.setRowCount(0);
        valorTotal = 0;
        for (Receber_2 r : lista) {
            modelo.addRow(new Object[]{r.getTipo() + "-" + r.getId() + "/" + r.getDocumento(), r.getParcela(), Funcoes.formataDataBrasil(r.getVencimento()),
                Funcoes.formatoReal(r.getValor_original()), Funcoes.formatoReal(r.getJuros()), Funcoes.formatoReal(r.getMulta()),
                Funcoes.formatoReal(r.getValor_desconto()), Funcoes.formatoReal(r.getCorrigido())});
            valorTotal += r.getCorrigido();
        }
        // The sum is rounded to cents, so that 0.1 + 0.2 shows as 0.30 rather than
        // 0.30000000000000004.
        valorTotal = Math.round(valorTotal * 100) / 100.0;
        jlb_total.setText(Funcoes.formatoReal(valorTotal));
        jtf_desconto.setText(0.0);
        // By default the amount received is exactly the total, which leaves no change.
        jtf_valorRecebido.setText(valorTotal);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    private void telaReceber() {
        try {
            double valor = jtf_valorRecebido.getValor();
            double desconto = jtf_desconto.getValor();
            if (jcb_pagamento.getSelectedIndex() < 0) {
                new MsgTelaAtencao(this, "Selecione a forma de pagamento").setVisible(true);
            } else if (valor <= 0) {
                new MsgTelaAtencao(this, "Informe o valor recebido").setVisible(true);
            } else if (desconto < 0 || desconto >= valorTotal) {
                new MsgTelaAtencao(this, "Desconto não pode ser maior ou igual ao valor corrigido").setVisible(true);
            } else {
                // The returned change is not used here, because receber already records it on the
                // last recebimento.
                receber(listaPagamento.get(jcb_pagamento.getSelectedIndex()), valor, desconto);
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(RecebimentoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao receber contas", ex, this.getClass(), "telaReceber").setVisible(true);
        }
    }

    /**
     * Applies the discount and the amount received to the accounts in list order, records one
     * recebimento for each account that took a part, and returns the change.
     */
    public double receber(Pagamento_2 pagamento, double valorRecebido, double desconto) throws Exception {
        ReceberDao receberDao = new ReceberDao();
        RecebimentoDao recebimentoDao = new RecebimentoDao();
        String dataRec = LocalDate.now().toString();
        String dataHora = Funcoes.getDataHoraSrv();
        // All amounts are kept rounded to cents through centavos after each subtraction.
        double restante = centavos(valorRecebido);
        double descontoRestante = centavos(desconto);
        ArrayList<Recebimento_2> recebimentos = new ArrayList<>();
        for (Receber_2 r : lista) {
            double saldo = centavos(r.getCorrigido());
            // The discount is spent on accounts in list order before the payment, capped by each
            // balance. Take accounts of 60.00 (interest 5, fine 2) and 50.00, with a 10.00
            // discount and 120.00 received. The first takes 10 off and is paid 50 (5 interest, 2
            // fine, 43 principal). The second is paid 50. That leaves 20.00 as change.
            double descontoConta = Math.min(descontoRestante, saldo);
            descontoRestante = centavos(descontoRestante - descontoConta);
            saldo = centavos(saldo - descontoConta);
            double pago = Math.min(restante, saldo);
            restante = centavos(restante - pago);
            // An account with no discount and no payment is skipped entirely: no baixar and no
            // recebimento. So every account after the money and discount run out is left
            // untouched.
            if (pago <= 0 && descontoConta <= 0) {
                continue;
            }
            // Interest first, then the fine, then the principal.
            double juros = Math.min(pago, centavos(r.getJuros()));
            double multa = Math.min(centavos(pago - juros), centavos(r.getMulta()));
            double abatido = centavos(pago - juros - multa);

            // The payment adds to what was already received on this account.
            r.setValor_rec(centavos(r.getValor_rec() + pago));
            r.setValor_arec(r.getValor_rec());
            r.setJuros_rec(centavos(r.getJuros_rec() + juros));
            r.setMulta_rec(centavos(r.getMulta_rec() + multa));
            r.setValor_desconto(centavos(r.getValor_desconto() + descontoConta));
            r.setData_rec(dataRec);
            // Closed (CR) when this payment covers what was left after the discount. Paying 30.00
            // of a 50.00 balance leaves it CA.
            r.setStatus(centavos(saldo - pago) <= 0 ? "CR" : "CA");
            receberDao.baixar(r);

            Recebimento_2 recebimento = new Recebimento_2();
            recebimento.setId_empresa(r.getId_empresa());
            recebimento.setId_usuario(CyroDor_2.getUsuario().getId());
            recebimento.setId_pagamento(pagamento.getId());
            // The cash register id is taken from the PDV configuration only when the payment
            // method's pode_caixa is "S". Otherwise it is 0.
            recebimento.setId_caixa("S".equals(pagamento.getPode_caixa()) ? CyroDor_2.getConfigPdv().getId_caixa() : 0);
            recebimento.setTipo("FV");
            recebimento.setId_controle(r.getId());
            recebimento.setValor_original(centavos(r.getCorrigido()));
            recebimento.setValor(pago);
            recebimento.setJuros(juros);
            recebimento.setMulta(multa);
            recebimento.setDesconto(descontoConta);
            recebimento.setAbatido(abatido);
            recebimento.setData_hora(dataHora);
            recebimento.setData_rec(dataRec);
            recebimento.setReferente(r.getTipo() + "-" + r.getId() + "/" + r.getDocumento());
            recebimentos.add(recebimento);
        }
        // The change goes with the last recebimento.
        if (!recebimentos.isEmpty()) {
            // Only the last recebimento gets the change. If no account took any part, nothing is
            // inserted and the whole amount is returned.
            recebimentos.get(recebimentos.size() - 1).setTroco(restante);
        }
        for (Recebimento_2 recebimento : recebimentos) {
            recebimentoDao.inserir(recebimento);
        }
        // Returns the change.
        return restante;
    }

    /**
     * Rounds to two decimals with Math.round, for example 33.333 becomes 33.33.
     */
    private static double centavos(double valor) {
        return Math.round(valor * 100) / 100.0;
    }
}
