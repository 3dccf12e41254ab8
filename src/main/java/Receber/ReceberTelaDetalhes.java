/*
 * A dialog to create or edit one account to receive. The constructor fills three combo boxes from
 * the active payment methods, the revenue chart-of-accounts entries and the TalbeVex entries, in
 * the same order as the three lists kept in fields. The client comes from pesquisarCliente or
 * setCliente, and setReceber loads an existing account into the form. salvar checks the fields in
 * a fixed order, then either inserts the instalments built by getParcelas or alters the loaded
 * account. Only after a successful save does it set finalizado and close, so the caller reads
 * isFinalizado after the modal dialog returns.
 */
package Receber;

import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import PlanoContas.PlanoContasDao;
import PlanoContas.PlanoContas_2;

import TalbeVex.TalbeVexDao;
import TalbeVex.TalbeVex_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

/**
 * Form of one account to receive (type FD). A new account may be split into instalments: the
 * value is divided by the number of instalments, the cents left over go to the last one, and the
 * due dates follow month by month from the first. An existing account is edited as one, and
 * setVisualizar shows it read-only.
 */
public class ReceberTelaDetalhes extends JDialog {

    /**
     * STRICT resolution rejects dates that do not exist, such as 31/02/2025, instead of moving
     * them to the last valid day. It must use uuuu, because strict resolution of yyyy would also
     * need an era. The dd and MM fields parse exactly two digits, so 5/3/2025 is refused.
     */
    private static final DateTimeFormatter DATA_BR = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);

    /**
     * Null means a new account. Otherwise this is the loaded object, and salvar updates it in
     * place before calling alterar.
     */
    private Receber_2 receber;
    /**
     * Set only through setCliente. salvar refuses to go on while it is null.
     */
    private Cliente_2 cliente;
    /**
     * Element i of each of these three lists matches item i of its combo box, because each box is
     * filled in list order. salvar and setReceber map a selected index straight back to the list
     * through that match.
     */
    private ArrayList<PlanoContas_2> listaPlanoDeContas = new ArrayList<>();
    private ArrayList<TalbeVex_2> listaTalbeVex = new ArrayList<>();
    private ArrayList<Pagamento_2> listaPagamento = new ArrayList<>();
    /**
     * Becomes true only on the success path of salvar.
     */
    private boolean finalizado = false;

    private JTextField jtf_cliente;
    private JButton jb_cliente;
    private CampoTexto jtf_documento;
    private JTextField jtf_vencimento;
    private CampoValorNumerico jtf_valor;
    private CampoTexto jtf_parcelas;
    private JComboBox jcb_pagamento;
    private JComboBox jcb_planoContas;
    private JComboBox jcb_talbeVex;
    private JTextField jtf_obs;
    private JButton jb_salvar;
    private JButton jb_sair;

    /**
     * Modal, so setVisible blocks the caller until the dialog is disposed.
     */
    public ReceberTelaDetalhes(Frame parent) {
        super(parent, true);
        initComponents();
        // Each DAO is called in turn. If one throws, the remaining lists stay empty and so do
        // their combo boxes, and salvar then stops at the selection warning. Adding the first item
        // to an empty JComboBox selects it, so each box starts on its first entry whenever its
        // list is not empty.
        try {
            listaPagamento = new PagamentoDao().getListaPagamentoReceberAtivo();
            for (Pagamento_2 p : listaPagamento) {
                jcb_pagamento.addItem(p.getId() + "-" + p.getNome());
            }
            listaPlanoDeContas = new PlanoContasDao().getListaAtivo("RECEITA");
            for (PlanoContas_2 p : listaPlanoDeContas) {
                jcb_planoContas.addItem(p.getCodigo() + "-" + p.getNome());
            }
            listaTalbeVex = new TalbeVexDao().getListaTalbeVexAtivo();
            for (TalbeVex_2 t : listaTalbeVex) {
                jcb_talbeVex.addItem(t.getId() + "-" + t.getNome());
            }
        } catch (Exception ex) {
            // The error is logged and shown, but the dialog is still built and can still be
            // opened.
            Logger.getLogger(ReceberTelaDetalhes.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar listas", ex, this.getClass(), "ReceberTelaDetalhes").setVisible(true);
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Conta a Receber");
        jtf_cliente = new JTextField();
        jtf_cliente.setEditable(false);
        jb_cliente = new JButton(new ImageIcon(getClass().getResource("/Imagem/zoom.png")));
        jtf_documento = new CampoTexto();
        jtf_documento.setNumeroDeCaracteres(20);
        jtf_documento.setAceitaTexto(false);
        jtf_vencimento = new JTextField();
        jtf_valor = new CampoValorNumerico();
        jtf_parcelas = new CampoTexto();
        // Three characters allow up to 999 instalments.
        jtf_parcelas.setNumeroDeCaracteres(3);
        // A new account defaults to a single instalment.
        jtf_parcelas.setText("1");
        jcb_pagamento = new JComboBox();
        jcb_planoContas = new JComboBox();
        jcb_talbeVex = new JComboBox();
        jtf_obs = new JTextField();
        jb_salvar = new JButton("Salvar", new ImageIcon(getClass().getResource("/Imagem/disk.png")));
        jb_sair = new JButton("Sair", new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_cliente.addActionListener((ActionEvent evt) -> pesquisarCliente());
        jb_salvar.addActionListener((ActionEvent evt) -> salvar());
        jb_sair.addActionListener((ActionEvent evt) -> dispose());

        JPanel painelCliente = new JPanel(new BorderLayout());
        painelCliente.add(jtf_cliente, BorderLayout.CENTER);
        painelCliente.add(jb_cliente, BorderLayout.EAST);
        // Nine rows of label and field pairs, matching the nine pairs added below.
        JPanel campos = new JPanel(new GridLayout(9, 2, 6, 4));
        campos.add(new JLabel("Cliente:"));
        campos.add(painelCliente);
        campos.add(new JLabel("Documento:"));
        campos.add(jtf_documento);
        campos.add(new JLabel("Vencimento (dd/mm/aaaa):"));
        campos.add(jtf_vencimento);
        campos.add(new JLabel("Valor:"));
        campos.add(jtf_valor);
        campos.add(new JLabel("Parcelas:"));
        campos.add(jtf_parcelas);
        campos.add(new JLabel("Forma de pagamento:"));
        campos.add(jcb_pagamento);
        campos.add(new JLabel("Plano de contas:"));
        campos.add(jcb_planoContas);
        campos.add(new JLabel("Conta movimento:"));
        campos.add(jcb_talbeVex);
        campos.add(new JLabel("Obs:"));
        campos.add(jtf_obs);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_salvar);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(campos, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(560, 380);
        setLocationRelativeTo(null);
    }

    /**
     * The client is replaced only when the search dialog reports a completed choice. Cancelling
     * keeps the current client.
     */
    private void pesquisarCliente() {
        ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa(null);
        clienteTelaPesquisa.setStatusCliente("T");
        clienteTelaPesquisa.exibirTela();
        if (clienteTelaPesquisa.isFinalizado()) {
            setCliente(clienteTelaPesquisa.getCliente());
        }
    }

    /**
     * Expects a non-null client. The text field shows it as id-name, for example "12-MARIA".
     */
    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
        jtf_cliente.setText(cliente.getId() + "-" + cliente.getNome());
    }

    /**
     * Loads an existing account for editing; the number of instalments no longer applies.
     */
    public void setReceber(Receber_2 receber) {
        this.receber = receber;
        Cliente_2 c = receber.getCliente();
        // The id is copied from id_cliente onto the account's client object before display,
        // because setCliente shows getId.
        c.setId(receber.getId_cliente());
        setCliente(c);
        jtf_documento.setText(receber.getDocumento());
        // The stored due date is ISO text and is shown in the form's format, for example
        // "2025-03-05" becomes "05/03/2025".
        jtf_vencimento.setText(LocalDate.parse(receber.getVencimento()).format(DATA_BR));
        jtf_valor.setText(receber.getValor_original());
        // Editing always works on one record. The count is forced to 1 so that the instalment
        // check in salvar passes, and the field is locked.
        jtf_parcelas.setText("1");
        jtf_parcelas.setEnabled(false);
        jtf_obs.setText(receber.getObs());
        // The match is on id, although the plan-of-accounts box shows the codigo. When no entry
        // matches, a box keeps its first item selected, and that item's id is what salvar writes.
        for (int i = 0; i < listaPagamento.size(); i++) {
            if (listaPagamento.get(i).getId() == receber.getId_pagamento()) {
                jcb_pagamento.setSelectedIndex(i);
            }
        }
        for (int i = 0; i < listaPlanoDeContas.size(); i++) {
            if (listaPlanoDeContas.get(i).getId() == receber.getId_planocontas()) {
                jcb_planoContas.setSelectedIndex(i);
            }
        }
        for (int i = 0; i < listaTalbeVex.size(); i++) {
            if (listaTalbeVex.get(i).getId() == receber.getId_talbevex()) {
                jcb_talbeVex.setSelectedIndex(i);
            }
        }
    }

    /**
     * Everything except Sair is locked, so the dialog can only be closed and finalizado stays
     * false.
     */
    public void setVisualizar() {
        setTitle("Conta a Receber (visualizar)");
        jb_cliente.setEnabled(false);
        jtf_documento.setEditable(false);
        jtf_vencimento.setEditable(false);
        jtf_valor.setEditable(false);
        jtf_parcelas.setEnabled(false);
        jcb_pagamento.setEnabled(false);
        jcb_planoContas.setEnabled(false);
        jcb_talbeVex.setEnabled(false);
        jtf_obs.setEditable(false);
        jb_salvar.setEnabled(false);
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    private void salvar() {
        try {
            LocalDate vencimento = null;
            try {
                // An empty or malformed date leaves vencimento null, which gives the invalid-date
                // warning below.
                vencimento = LocalDate.parse(jtf_vencimento.getText().trim(), DATA_BR);
            } catch (DateTimeParseException ex) {
                vencimento = null;
            }
            // Empty text counts as zero instalments. Non-numeric text makes parseInt throw, and
            // the outer catch shows that as an error dialog.
            int parcelas = jtf_parcelas.getText().trim().isEmpty() ? 0 : Integer.parseInt(jtf_parcelas.getText().trim());
            // Only the first failing check is reported per click. The dialog stays open so the
            // user can correct the field.
            if (cliente == null) {
                new MsgTelaAtencao(this, "Selecione o cliente").setVisible(true);
            } else if (vencimento == null) {
                new MsgTelaAtencao(this, "Data de vencimento inválida").setVisible(true);
            } else if (jtf_valor.getValor() <= 0) {
                new MsgTelaAtencao(this, "Valor a receber inválido").setVisible(true);
            } else if (parcelas <= 0) {
                new MsgTelaAtencao(this, "Entre com o quantidade de parcelas").setVisible(true);
            } else if (jcb_pagamento.getSelectedIndex() < 0 || jcb_planoContas.getSelectedIndex() < 0 || jcb_talbeVex.getSelectedIndex() < 0) {
                new MsgTelaAtencao(this, "Selecione forma de pagamento, plano de contas e conta movimento").setVisible(true);
            } else {
                Receber_2 modeloConta = receber == null ? new Receber_2() : receber;
                modeloConta.setId_cliente(cliente.getId());
                // An empty documento is stored as "00".
                modeloConta.setDocumento(jtf_documento.getText().isEmpty() ? "00" : jtf_documento.getText());
                modeloConta.setObs(jtf_obs.getText());
                modeloConta.setId_pagamento(listaPagamento.get(jcb_pagamento.getSelectedIndex()).getId());
                modeloConta.setId_planocontas(listaPlanoDeContas.get(jcb_planoContas.getSelectedIndex()).getId());
                modeloConta.setId_talbevex(listaTalbeVex.get(jcb_talbeVex.getSelectedIndex()).getId());
                // Company, user, type, status, launch time and issue date are set only for a new
                // account. An edited account keeps the values it was loaded with.
                if (receber == null) {
                    modeloConta.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                    modeloConta.setId_usuario(CyroDor_2.getUsuario().getId());
                    modeloConta.setTipo("FD");
                    modeloConta.setStatus("CA");
                    modeloConta.setLancamento(Funcoes.getDataHoraSrv());
                    modeloConta.setEmissao(LocalDate.now().toString());
                    // One insert per instalment. An exception stops the loop and jumps to the
                    // error dialog, with finalizado left false.
                    for (Receber_2 r : getParcelas(modeloConta, jtf_valor.getValor(), parcelas, vencimento)) {
                        new ReceberDao().inserir(r);
                    }
                } else {
                    // When editing, value and due date are written directly, and the instalment
                    // count plays no part.
                    modeloConta.setValor_original(jtf_valor.getValor());
                    modeloConta.setVencimento(vencimento.toString());
                    new ReceberDao().alterar(modeloConta);
                }
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTelaDetalhes.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao salvar conta a receber", ex, this.getClass(), "salvar").setVisible(true);
        }
    }

    /**
     * Splits the value into the given number of instalments copied from the model account: each
     * gets the value divided and rounded down to the cent, the last one also gets the cents left
     * over, and each falls due one month after the one before.
     */
    public static ArrayList<Receber_2> getParcelas(Receber_2 modelo, double valor, int parcelas, LocalDate primeiroVencimento) {
        // parcelas must be above zero, since the long division below throws ArithmeticException on
        // zero. Value and due date come from the parameters, not from modelo.
        ArrayList<Receber_2> lista = new ArrayList<>();
        // Working in whole cents avoids binary-fraction drift. For example, 0.29 * 100 is
        // 28.999999999999996, which rounds to 29.
        long totalCentavos = Math.round(valor * 100);
        long parcelaCentavos = totalCentavos / parcelas;
        for (int i = 1; i <= parcelas; i++) {
            Receber_2 r = new Receber_2();
            r.setId_cliente(modelo.getId_cliente());
            r.setId_empresa(modelo.getId_empresa());
            r.setId_usuario(modelo.getId_usuario());
            r.setId_pagamento(modelo.getId_pagamento());
            r.setId_planocontas(modelo.getId_planocontas());
            r.setId_talbevex(modelo.getId_talbevex());
            r.setTipo(modelo.getTipo());
            r.setStatus(modelo.getStatus());
            r.setDocumento(modelo.getDocumento());
            r.setLancamento(modelo.getLancamento());
            r.setEmissao(modelo.getEmissao());
            r.setObs(modelo.getObs());
            // For 100.00 in 3: 10000 / 3 = 3333 cents each, and the last gets 10000 − 3333 × 2 =
            // 3334. That gives 33.33, 33.33 and 33.34.
            long centavos = (i == parcelas) ? totalCentavos - parcelaCentavos * (parcelas - 1) : parcelaCentavos;
            r.setValor_original(centavos / 100.0);
            // Each month is added to the first due date, not chained from the previous one. So
            // 2024-01-31 gives 2024-02-29 and then 2024-03-31.
            r.setVencimento(primeiroVencimento.plusMonths(i - 1).toString());
            // Stored as "i/n", for example "2/3".
            r.setParcela(i + "/" + parcelas);
            lista.add(r);
        }
        return lista;
    }
}
