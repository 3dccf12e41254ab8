/*
 * Lists, reverses and reprints the company's Farmácia Popular transactions in a modal-capable
 * dialog. The constructor fills both date fields with today, and Pesquisar builds a SQL filter
 * from the session company, the two dates and the chosen status, then loads FPop rows through
 * FPopDao into the lista field and the table. The table rows and lista share one order, which is
 * how the Estornar and Imprimir buttons map the selected row back to its FPop. A reversal first
 * loads the transaction's detail lines, then goes through FPopArqBitShop or FPopArq, and the list
 * is searched again afterwards.
 */
package ObteZo;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import CyroDor.CyroDor_2;

import Tabelas.TabelaZebrada;

import Util.Funcoes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Manager of the Farmácia Popular transactions of the company: lists them by pre-authorization
 * date and status, reverses the selected one (through the BitShop file exchange when it was made
 * there, else through the service) and prints its linked receipt again.
 */
public class FPopTelaGerenciador extends javax.swing.JDialog {

    /**
     * One DAO instance serves both the list query and the detail load done before a reversal.
     */
    private FPopDao fPopDao = new FPopDao();
    /**
     * Replaced on every search, and its indexes match the table model rows because rows are added
     * in list order; getSelecionado depends on that.
     */
    private ArrayList<FPop> lista = new ArrayList<>();

    public FPopTelaGerenciador(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Formatted as dd/MM/yyyy so it fits the ##/##/#### mask, so pressing Pesquisar without
        // editing searches today's transactions.
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        jtf_dataInicial.setText(hoje);
        jtf_dataFinal.setText(hoje);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtf_dataInicial = new javax.swing.JFormattedTextField();
        jLabel2 = new javax.swing.JLabel();
        jtf_dataFinal = new javax.swing.JFormattedTextField();
        jLabel3 = new javax.swing.JLabel();
        jcb_status = new javax.swing.JComboBox<>();
        jbt_pesquisar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtb_fpop = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jbt_estornar = new javax.swing.JButton();
        jbt_imprimir = new javax.swing.JButton();
        jbt_sair = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gerenciador Farmácia Popular");

        jLabel1.setText("Data Inicial:");
        jLabel2.setText("Data Final:");
        jLabel3.setText("Status:");
        // The MaskFormatter constructor declares ParseException for a bad mask; here it is only
        // printed, and the field is left without a mask.
        try {
            jtf_dataInicial.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
            jtf_dataFinal.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicial.setColumns(8);
        jtf_dataFinal.setColumns(8);
        jcb_status.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CONFIRMADO", "ESTORNADO" }));

        jbt_pesquisar.setText("Pesquisar");
        jbt_pesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_pesquisarActionPerformed(evt);
            }
        });

        jPanel1.add(jLabel1);
        jPanel1.add(jtf_dataInicial);
        jPanel1.add(jLabel2);
        jPanel1.add(jtf_dataFinal);
        jPanel1.add(jLabel3);
        jPanel1.add(jcb_status);
        jPanel1.add(jbt_pesquisar);

        jtb_fpop.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] { "ID", "Pré-Autorização", "Autorização", "Paciente", "CPF", "Status", "Total Venda", "Total MS", "Total Paciente" }
        ) {
            // Every cell is read-only, so the table only displays rows and serves for selection.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jtb_fpop.setDefaultRenderer(Object.class, new TabelaZebrada());
        jScrollPane1.setViewportView(jtb_fpop);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 320));

        jbt_estornar.setText("Estornar");
        jbt_estornar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_estornarActionPerformed(evt);
            }
        });

        jbt_imprimir.setText("Imprimir Cupom");
        jbt_imprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_imprimirActionPerformed(evt);
            }
        });

        jbt_sair.setText("Sair");
        jbt_sair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });

        jPanel2.add(jbt_estornar);
        jPanel2.add(jbt_imprimir);
        jPanel2.add(jbt_sair);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void jbt_pesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        pesquisar();
    }

    /**
     * The dates are turned into database form (only their digits are kept), so the filter is
     * made of the company id, two dates and one of the listed statuses.
     */
    private void pesquisar() {
        try {
            String dataInicial = Funcoes.formataData(jtf_dataInicial.getText(), "A", true);
            String dataFinal = Funcoes.formataData(jtf_dataFinal.getText(), "A", true);
            // The search stops unless both converted dates are non-null and exactly 10 characters
            // long, so the query only runs with two full dates.
            if (dataInicial == null || dataFinal == null || dataInicial.length() != 10 || dataFinal.length() != 10) {
                new MsgTelaAtencao(this, "Informe a Data Inicial e a Data Final").setVisible(true);
                return;
            }
            // date() drops the time of the pre-authorization, so between covers both whole days,
            // including a transaction late on the final date.
            String where = "id_empresa = " + CyroDor_2.getEmpresaSistema().getId()
                    + " and date(datahora_preautorizacao) between '" + dataInicial + "' and '" + dataFinal + "'";
            // Only CONFIRMADO or ESTORNADO (indexes 1 and 2) add a status condition, using the
            // selected text in quotes.
            if (jcb_status.getSelectedIndex() > 0) {
                where += " and status = '" + jcb_status.getSelectedItem() + "'";
            }
            lista = fPopDao.getListaPesquisaGerenciador(where);
            DefaultTableModel modelo = (DefaultTableModel) jtb_fpop.getModel();
            // Clears old rows first, so the model holds exactly the rows of the new lista, in the
            // same order.
            modelo.setRowCount(0);
            for (FPop f : lista) {
                // Values follow the header order; the Autorização column shows codigo_datasus, and
                // the three totals are formatted as currency.
                modelo.addRow(new Object[]{f.getId(), Funcoes.formataDataHoraBrasil(f.getDatahora_preautorizacao()),
                    f.getCodigo_datasus(), f.getNome_paciente(), f.getCpf_paciente(), f.getStatus(),
                    Funcoes.formatoReal(f.getTotal_venda()), Funcoes.formatoReal(f.getTotal_ms()),
                    Funcoes.formatoReal(f.getTotal_paciente())});
            }
        } catch (Exception ex) {
            // Any failure in conversion, query or filling is logged and shown in an error dialog,
            // and the method returns normally.
            Logger.getLogger(FPopTelaGerenciador.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(this, true, "Erro ao Pesquisar Transações F. Popular", ex, getClass(), "pesquisar").setVisible(true);
        }
    }

    private FPop getSelecionado() {
        // getSelectedRow gives a view index, or -1 when nothing is selected, which shows a warning
        // and yields null.
        int linha = jtb_fpop.getSelectedRow();
        if (linha < 0) {
            new MsgTelaAtencao(this, "Selecione uma Transação").setVisible(true);
            return null;
        }
        // Converts the view row to the model row, which is also the index into lista.
        return lista.get(jtb_fpop.convertRowIndexToModel(linha));
    }

    private void jbt_estornarActionPerformed(java.awt.event.ActionEvent evt) {
        FPop fPop = getSelecionado();
        if (fPop == null) {
            return;
        }
        // Uses the status loaded by the last search, so a row already shown as reversed is refused
        // before the question is asked.
        if ("ESTORNADO".equals(fPop.getStatus())) {
            new MsgTelaAtencao(this, "Transação já Estornada").setVisible(true);
            return;
        }
        // When the question comes back false, the method returns without reloading the list.
        if (!new MsgTelaPergunta(this, true, "Estornar a Autorização " + fPop.getCodigo_datasus() + "?").pergunta()) {
            return;
        }
        try {
            // The item lines are attached to the transaction before either reversal route receives
            // it.
            fPop.setLista(fPopDao.getFPopDet(fPop.getId()));
            // A non-null, non-empty bitshop_arquivo sends the reversal through the BitShop file
            // exchange; null or empty goes to FPopArq.
            if (fPop.getBitshop_arquivo() != null && !fPop.getBitshop_arquivo().isEmpty()) {
                // This route shows no success message here, and its result is seen only through
                // the list reload below.
                new FPopArqBitShop().solicitaEstorno(fPop);
            } else if (new FPopArq().estorno(fPop)) {
                new Mensagens.MsgTelaOK(this, "Transação do Farmácia Popular Estornada com Sucesso").setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(FPopTelaGerenciador.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(this, true, "Erro ao Efetuar Estorno", ex, getClass(), "estorno").setVisible(true);
        }
        // Runs after success, a false result or an error, so the table shows the status as stored
        // after the attempt.
        pesquisar();
    }

    private void jbt_imprimirActionPerformed(java.awt.event.ActionEvent evt) {
        FPop fPop = getSelecionado();
        if (fPop == null) {
            return;
        }
        try {
            // Sends the stored linked receipt text to printing; no status check is made, so
            // reversed transactions can be reprinted as well.
            new FPopImpressao().imprimirFPOP(fPop.getCupom_vinculado());
        } catch (Exception ex) {
            Logger.getLogger(FPopTelaGerenciador.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(this, true, "Erro ao Imprimir Cupom F. Popular", ex, getClass(), "imprimir").setVisible(true);
        }
    }

    private javax.swing.JButton jbt_estornar;
    private javax.swing.JButton jbt_imprimir;
    private javax.swing.JButton jbt_pesquisar;
    private javax.swing.JButton jbt_sair;
    private javax.swing.JComboBox<String> jcb_status;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jtb_fpop;
    private javax.swing.JFormattedTextField jtf_dataInicial;
    private javax.swing.JFormattedTextField jtf_dataFinal;
}
