/*
 * Runs a modal dialog that receives the selected receivable titles with one chosen payment method.
 * The constructor builds the widgets and loads the payment methods into the combo. Before showing
 * the dialog, the caller passes the titles with setListaSel, may pass setTipoCaixa, and calls
 * setValores to fill the count and total. Confirming settles each title in memory, writes it
 * through ReceberDao and then inserts its cash entry. Afterwards the caller reads isFinalizado to
 * learn whether every title went through.
 */
package Pagamento;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Receber.ReceberDao;
import Receber.Receber_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Receives the receivables picked on the simple receivables screen. Each title is settled with the
 * amount, interest, fine and discount already set on it (valor_rec, juros, multa,
 * valor_desconto); a title paid in full becomes "CR", a smaller amount leaves the rest in
 * valor_arec as a partial receipt. One cash entry of tipo "FV" is written per title with the
 * chosen payment method, on the session's register.
 */
public class PagamentoTelaReceber extends JDialog {

    private final PagamentoDao pagamentoDao = new PagamentoDao();
    private final ReceberDao receberDao = new ReceberDao();
    private final RecebimentoDao recebimentoDao = new RecebimentoDao();
    /**
     * The caller's list object itself is stored, so the settled values written by confirmar are
     * visible to the caller afterwards.
     */
    private ArrayList<Receber_2> listaSel = new ArrayList<>();
    /**
     * Titles already written in this dialog. If an exception stops confirmar partway, pressing
     * Confirmar again skips every title that listaBaixados.contains matches, so those get no
     * second write or cash entry.
     */
    private final ArrayList<Receber_2> listaBaixados = new ArrayList<>();
    /**
     * Its index order matches the combo items, so the selected index picks the method directly.
     */
    private ArrayList<Pagamento_2> listaFormaPagamento = new ArrayList<>();
    private String tipoCaixa = null;
    /**
     * Set only once the loop in confirmar finishes without an exception; Cancel or closing the
     * window leaves it false.
     */
    private boolean finalizado = false;
    /**
     * Used only for display; confirmar sums nothing and works per title.
     */
    private double total = 0;

    public PagamentoTelaReceber() {
        setModal(true);
        initComponents();
        // Must run after initComponents, because it fills jcb_formaPagamento, which is created
        // there.
        addFormaPagamento();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("RECEBER TÍTULOS");
        jlb_quantidade = new JLabel();
        jlb_total = new JLabel();
        jlb_total.setFont(new Font("Arial", Font.BOLD, 22));
        jcb_formaPagamento = new JComboBox<>();
        jb_confirmar = new JButton("Confirmar Recebimento");
        jb_cancelar = new JButton("Cancelar");
        JPanel centro = new JPanel(new GridLayout(4, 1, 4, 4));
        centro.add(jlb_quantidade);
        centro.add(jlb_total);
        centro.add(new JLabel("Forma de Pagamento:"));
        centro.add(jcb_formaPagamento);
        JPanel base = new JPanel();
        base.add(jb_cancelar);
        base.add(jb_confirmar);
        getContentPane().add(centro, BorderLayout.CENTER);
        getContentPane().add(base, BorderLayout.SOUTH);
        jb_confirmar.addActionListener(evt -> confirmar());
        jb_cancelar.addActionListener(evt -> dispose());
        setSize(420, 240);
    }

    private void addFormaPagamento() {
        try {
            // If this throws, the list stays empty, the combo has no items and confirmar will only
            // show the warning.
            listaFormaPagamento = pagamentoDao.getListaPagamentoReceberAtivo();
            jcb_formaPagamento.removeAllItems();
            for (Pagamento_2 p : listaFormaPagamento) {
                jcb_formaPagamento.addItem(p.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaReceber.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao addFormaPagamento", ex, getClass(), "addFormaPagamento").setVisible(true);
        }
    }

    public void setListaSel(ArrayList<Receber_2> listaSel) {
        this.listaSel = listaSel;
    }

    public void setTipoCaixa(String tipoCaixa) {
        this.tipoCaixa = tipoCaixa;
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    /**
     * The amount of a title is its valor_rec when one was typed, else its corrected value.
     */
    static double valorReceber(Receber_2 r) {
        // Any valor_rec of zero or below falls back to the corrected value; for example, valor_rec
        // 0 with corrigido 120 gives 120, and valor_rec 50 gives 50.
        return r.getValor_rec() > 0 ? r.getValor_rec() : r.getCorrigido();
    }

    /**
     * Sums the selected titles and shows the total.
     */
    public void setValores() {
        // Reset so that calling setValores again does not add the titles twice.
        total = 0;
        for (Receber_2 r : listaSel) {
            total += valorReceber(r);
        }
        total = Funcoes.arredondarValor(total, 2, true);
        jlb_quantidade.setText("Títulos: " + listaSel.size());
        jlb_total.setText("TOTAL: R$ " + Funcoes.formatoReal(total));
    }

    /**
     * Settles one title: what is left open is the corrected value less the amount received and
     * the discount. Nothing left gives status "CR".
     */
    static void baixaTitulo(Receber_2 r, double valor, String dataRec) {
        // Example: corrigido 100, valor 60 and desconto 5 leave 35 open, a partial receipt. With
        // valor 95 the result is 0, so the status becomes CR. Overpaying gives a negative value,
        // which is also treated as fully received.
        double aberto = Funcoes.arredondarValor(r.getCorrigido() - valor - r.getValor_desconto(), 2, true);
        r.setValor_rec(valor);
        // Interest and fine are copied into the received fields on partial receipts as well.
        r.setJuros_rec(r.getJuros());
        r.setMulta_rec(r.getMulta());
        r.setData_rec(dataRec);
        if (aberto <= 0) {
            r.setValor_arec(0);
            r.setStatus("CR");
        } else {
            r.setValor_arec(aberto);
            // On a partial receipt the status is left as it was. The note is appended after a
            // space, or becomes the whole historico when it was null.
            r.setHistorico((r.getHistorico() == null ? "" : r.getHistorico() + " ") + "RECEBIMENTO PARCIAL: " + Funcoes.formatoReal(valor));
        }
    }

    private void confirmar() {
        // The same warning is shown when no titles were passed at all.
        if (listaSel.isEmpty() || jcb_formaPagamento.getSelectedIndex() < 0) {
            new MsgTelaAtencao(null, "Selecione a Forma de Pagamento").setVisible(true);
            return;
        }
        try {
            Pagamento_2 pagamento = listaFormaPagamento.get(jcb_formaPagamento.getSelectedIndex());
            // One server timestamp serves every title, and the text before its first space is used
            // as the receipt date.
            String dataHora = Funcoes.getDataHoraSrv();
            for (Receber_2 r : listaSel) {
                if (listaBaixados.contains(r)) {
                    continue;
                }
                // Rounded once here so that the title and its cash entry record the same amount.
                double valor = Funcoes.arredondarValor(valorReceber(r), 2, true);
                baixaTitulo(r, valor, dataHora.split(" ")[0]);
                // The title is written before its cash entry, and it is added to listaBaixados
                // only after both writes succeed.
                receberDao.baixar(r);

                Recebimento_2 recebimento = new Recebimento_2();
                recebimento.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                // Without an open register, the entry is stored with caixa id 0.
                recebimento.setId_caixa(CyroDor_2.getCaixa() == null ? 0 : CyroDor_2.getCaixa().getId());
                recebimento.setId_usuario(CyroDor_2.getUsuario().getId());
                recebimento.setId_pagamento(pagamento.getId());
                recebimento.setTipo("FV");
                recebimento.setId_controle(r.getId());
                recebimento.setValor_original(r.getCorrigido());
                recebimento.setValor(valor);
                recebimento.setJuros(r.getJuros());
                recebimento.setMulta(r.getMulta());
                recebimento.setDesconto(r.getValor_desconto());
                recebimento.setData_hora(dataHora);
                recebimento.setData_rec(dataHora.split(" ")[0]);
                // With title id 15 and tipoCaixa set to some value T, the text becomes
                // "RECEBIMENTO TITULO 15 (T)"; with a null tipoCaixa the suffix is left out.
                recebimento.setReferente("RECEBIMENTO TITULO " + r.getId() + (tipoCaixa == null ? "" : " (" + tipoCaixa + ")"));
                recebimentoDao.inserir(recebimento);
                listaBaixados.add(r);
            }
            finalizado = true;
            dispose();
        } catch (Exception ex) {
            Logger.getLogger(PagamentoTelaReceber.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Receber Títulos", ex, getClass(), "confirmar").setVisible(true);
        }
    }

    private JLabel jlb_quantidade;
    private JLabel jlb_total;
    private JComboBox<String> jcb_formaPagamento;
    private JButton jb_confirmar;
    private JButton jb_cancelar;
}
