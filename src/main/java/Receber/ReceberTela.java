package Receber;

import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import TalbeVex.TalbeVexDao;
import TalbeVex.TalbeVex_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import PlanoContas.PlanoContasDao;
import PlanoContas.PlanoContas_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

public class ReceberTela extends javax.swing.JFrame {

    private ReceberDao receberDao;
    private PlanoContasDao planoContasDao;
    private PagamentoDao pagamentoDao;
    private TalbeVexDao talbeVexDao; 
    private RecebimentoDao recebimentoDao;
    private UsuarioDao usuarioDao;
    private ArrayList<Receber_2> lista;
    private ArrayList<Receber_2> listaDuplicar;
    private ArrayList<Receber_2> listaSel;
    private ArrayList<PlanoContas_2> listaPlanoDeContas;
    private ArrayList<TalbeVex_2> listaTalbeVex;
    private ArrayList<Usuario_2> listaUsuario;
    private ArrayList<Recebimento_2> listaRecebimentos;
    private TreeMap<Integer, Integer> mapaFormaPagamento;
    private DefaultTableModel modelo;
    private DefaultTableModel modeloDuplicar;
    private DefaultTableModel modeloRecebimentos;
    private Cliente_2 cliente;
    private Receber_2 receberTemp;
    private Recebimento_2 recebimentoTemp;
    private String sqlPesquisas;
    private ReceberImpressao receberImpressao;
    boolean isSelTodos;
    private JButton jButton1;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton2;
    private JButton jButton2kkkk;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JList jList3;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JTable jTable1;
    private JTable jTable2;
    private JButton jb_alterar;
    private JButton jb_atualizar;
    private JButton jb_atualizar1;
    private JButton jb_baixar;
    private JButton jb_duplicar;
    private JButton jb_estonar;
    private JButton jb_excluir;
    private JButton jb_extornar;
    private JButton jb_imprimir;
    private JButton jb_novo;
    private JButton jb_novo1;
    private JButton jb_pesquisar;
    private JButton jb_pesquisar1;
    private JButton jb_pesquisar2;
    private JButton jb_pesquisar3;
    private JButton jb_recibo;
    private JButton jb_sair;
    private JButton jb_visualizar;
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
    private JLabel jlb_totalAReceber;
    private JLabel jlb_totalOriginal;
    private JLabel jlb_totalRecebido;
    private JLabel jlb_totalRecebido1;
    private JLabel jlb_totalSelecionado;
    private JLabel jlb_totalVencida;
    private JLabel jln_numero_registros;
    private JPanel jpainelfp;
    private JTable jtb_recebimentos;
    private JFormattedTextField jtf_duplicarDataVencimento;
    private CampoTexto jtf_duplicarIntervaloDias;
    private CampoTexto jtf_duplicarQtdeParcela;
    private CampoValorNumerico jtf_duplicarValorPagar;
    private JTextArea jtf_notaPromissoriaObs;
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
    private JTextArea jtf_reciboObs;

    public ReceberTela() {
        receberDao = receberDao = new ReceberDao();
        planoContasDao = new PlanoContasDao();
        pagamentoDao = new PagamentoDao();
        talbeVexDao  = new TalbeVexDao();
        recebimentoDao = new RecebimentoDao();
        usuarioDao = new UsuarioDao();
        modelo = null;
        modeloDuplicar = null;
        modeloRecebimentos = null;
        cliente = null;
        receberTemp = null;
        recebimentoTemp = null;
        sqlPesquisas = "";
        receberImpressao = new ReceberImpressao();
        isSelTodos = true;
        initComponents();
        this.setExtendedState(ReceberTela.MAXIMIZED_BOTH);
        this.setTitle("CONTAS RECEBER/RECEBIDAS" + CyroDor_2.getTitulo());
        // The models are read only after initComponents has built the tables; calling them earlier
        // would find null tables.
        modelo = (DefaultTableModel) jTable1.getModel();
        modeloRecebimentos = (DefaultTableModel) jtb_recebimentos.getModel();
        mapaFormaPagamento = new TreeMap<Integer, Integer>();
        // Loads the table before the combo boxes and payment list are filled, so the first load
        // cannot depend on those filters.
        atualizar();
        jList3.setCellRenderer(new CheckBoxCellRenderer());
        jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addFormaPagamento();
        addTalbeVex();
        addPlanoContas();
        addUsuario();
        // Columns 1 through 10 share one renderer type; column 0 keeps the default check box
        // rendering.
        jTable1.getColumnModel().getColumn(1).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(2).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(3).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(4).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(6).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(7).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(8).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(9).setCellRenderer(new receberCellRenderer());
        jTable1.getColumnModel().getColumn(10).setCellRenderer(new receberCellRenderer());
        controleTeclas();
        // Header clicks drive the select-all toggle handled by getTableHeaderEvento.
        jTable1.getTableHeader().addMouseListener(new ReceberTela.getTableHeaderEvento());
    }

    private void pesquisarCliente() {
        ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa(null);
        // Searches clients of every status and lets the user register a new one from the search
        // screen.
        clienteTelaPesquisa.setStatusCliente("T");
        clienteTelaPesquisa.setAtivaDesativaCadCliente(true);
        clienteTelaPesquisa.exibirTela();
        // The client is replaced only when the search screen finishes; cancelling keeps the
        // previous client and text.
        if (clienteTelaPesquisa.isFinalizado()) {
            cliente = clienteTelaPesquisa.getCliente();
            jtf_pesquisarCliente.setText(cliente.getId() + "-" + cliente.getNome());
        }
    }

    private void tela_baixar() {
        String msg = "";
        boolean val = true;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Column 0 holds the check mark for each row; row i of the table matches lista.get(i),
            // so the table must not be sorted or filtered apart from lista.
            boolean f = (boolean) jTable1.getValueAt(i, 0);
            if (f) {
                String status = lista.get(i).getStatus();
                if (status.equals("CR")) {
                    val = false;
                    jTable1.setRowSelectionInterval(i, i);
                    // Stops at the first checked account with status "CR", so only that row is
                    // highlighted and the message names one account.
                    msg += "Existe uma conta já recebida";
                    break;
                }
            }
        }
        // Runs after the status loop and replaces its message, so with nothing checked the user
        // sees only the prompt to select an account.
        if (getNumeroSel() == 0) {
            val = false;
            msg = "Selecione pelo menos uma conta";
        }

        if (val) {
            ArrayList<Receber_2> listaReceber = new ArrayList<>();
            RecebimentoTela recebimentoTela = new RecebimentoTela(null);
            // Collects the checked accounts in table order and hands them to the receiving screen,
            // which starts from their values.
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                boolean f = (boolean) jTable1.getValueAt(i, 0);
                if (f) {
                    listaReceber.add(lista.get(i));
                }
            }
            recebimentoTela.setLista(listaReceber);
            recebimentoTela.setValorInicial();
            recebimentoTela.setVisible(true);
            // The table is reloaded only when the receiving screen reports it finished; a
            // cancelled screen leaves the list as it was.
            if (recebimentoTela.isFinalizado()) {
                carregaTabela();
            }

        } else {
            new MsgTelaAtencao(null, msg).setVisible(true);
        }

    }

    /**
     * Every filter is reset each time the search window opens: dates cleared, both status boxes
     * and all-payments checked, and each combo box back to its first entry.
     */
    private void tela_pesquisas() {
        jd_pesquisar.setTitle("Pesq. FV/FD");
        jd_pesquisar.setSize(880, 538);
        jd_pesquisar.setLocationRelativeTo(null);
        jtf_pesquisarDataVencimentoInicial.setText(null);
        jtf_pesquisarDataLancamentoInicial.setText(null);
        jtf_pesquisarDataVencimentoFinal.setText(null);
        jtf_pesquisarDataLancamentoFinal.setText(null);
        jtf_pesquisarDataRecebimentoFinal.setText(null);
        jtf_pesquisarDataRecebimentoInicial.setText(null);

        jcb_pesquisaStatusCA.setSelected(true);
        jcb_pesquisaStatusCR.setSelected(true);
        jcb_pesquisarMarcarTodos.setSelected(true);
        jtf_pesquisarCliente.setText("");
        jtf_pesquisarCodFinanceiro.setText("");
        jtf_pesquisarCodVenda.setText("");
        jtf_pesquisarNumeroDOC.setText("");
        jtf_pesquisarNumeroBoleto.setText("");
        jtf_pesquisarNumeroCheque.setText("");
        jcb_pesquisaTalbeVex.setSelectedIndex(0);
        jcb_pesquisaPlanoContas.setSelectedIndex(0);
        jcb_pesquisaUsuario.setSelectedIndex(0);
        jcb_pesquisaOperador.setSelectedIndex(0);
        
        // The window is made visible before its state is set, so a minimized search window comes
        // back to normal size.
        jd_pesquisar.setVisible(true);
        jd_pesquisar.setExtendedState(JFrame.NORMAL);

    }

    private void tela_novo() {
        ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
        receberDetalhes.setVisible(true);
        // The table is reloaded only after a saved new account.
        if (receberDetalhes.isFinalizado()) {
            carregaTabela();
        }
    }

    private void tela_alterar() {
        // Editing works on the highlighted row, not on the check marks in column 0.
        if (jTable1.getSelectedRowCount() == 0) {
            new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
        } else {
            ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
            receberDetalhes.setReceber(lista.get(jTable1.getSelectedRow()));
            receberDetalhes.setVisible(true);
            if (receberDetalhes.isFinalizado()) {
                carregaTabela();
            }
        }
    }

    /**
     * Opens the highlighted account in view-only mode; nothing is reloaded afterwards.
     */
    private void tela_visualizar() {
        ReceberTelaDetalhes receberDetalhes = new ReceberTelaDetalhes(this);
        receberDetalhes.setReceber(lista.get(jTable1.getSelectedRow()));
        receberDetalhes.setVisualizar();
        receberDetalhes.setVisible(true);
    }

    private void tela_duplicar() {
        try {

            // Duplication needs exactly one checked account, yet the account duplicated is the
            // highlighted row, so the checked row and the highlighted row are expected to be the
            // same.
            if (getNumeroSel() == 0) {
                new MsgTelaAtencao(this, "Selecione uma conta").setVisible(true);
            } else if (getNumeroSel() > 1) {
                new MsgTelaAtencao(this, "Existe mais de uma conta selecionada").setVisible(true);
            } else if (!isTemClientFinalSel()) {
                new MsgTelaAtencao(this, "Não é possivel duplicar conta de cliente final").setVisible(true);
            } else {
                receberTemp = lista.get(jTable1.getSelectedRow());
                // Only a single installment, shown as "1/1", can be split into new installments.
                if (!receberTemp.getParcela().equals("1/1")) {
                    new MsgTelaAtencao(this, "Conta inválida para duplicar (" + receberTemp.getParcela() + ")").setVisible(true);
                } else {
                    listaDuplicar = new ArrayList<>();
                    modeloDuplicar = (DefaultTableModel) jTable2.getModel();
                    // Clears rows left from an earlier duplication before the dialog opens.
                    modeloDuplicar.setNumRows(0);
                    jd_duplicar.setSize(700, 420);
                    jd_duplicar.setLocationRelativeTo(null);
                    jd_duplicar.setModal(true);
                    jcb_duplcarFormaVencimento.setSelectedIndex(0);
                    // Defaults to 30 days between installments, and the first due date is the
                    // original due date plus 30 days, so a due date of 10/01 gives 09/02 of the
                    // next month in a 31-day month.
                    jtf_duplicarIntervaloDias.setText("30");
                    jtf_duplicarValorPagar.setText(receberTemp.getValor_original());
                    jtf_duplicarDataVencimento.setText(Funcoes.formataDataBrasil(Funcoes.getSomaDataDias(receberTemp.getVencimento(), 30)));
                    // The dialog is modal, so this call blocks until the user closes it.
                    jd_duplicar.setVisible(true);

                }
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro exibir tela", ex, getClass(), "tela_duplicar").setVisible(true);
        }
    }

    private void tela_notaPromissoaria() {
        // The promissory note and receipt dialogs are modal, so the calling code waits until they
        // close.
        jd_notaPromissoaria.setSize(548, 205);
        jd_notaPromissoaria.setModal(true);
        jd_notaPromissoaria.setLocationRelativeTo(null);
        jd_notaPromissoaria.setVisible(true);
    }

    private void tela_recibo() {
        jd_recibo.setSize(550, 260);
        jd_recibo.setModal(true);
        jd_recibo.setLocationRelativeTo(null);
        jd_recibo.setVisible(true);
    }

    private void addFormaPagamento() {
        try {
            ArrayList<Pagamento_2> listaPagamentoReceber = pagamentoDao.getListaPagamentoReceber();
            List<JCheckBox> d = new ArrayList<>();
            int cont = 0;
            for (Pagamento_2 pagamento : listaPagamentoReceber) {
                JCheckBox f = new JCheckBox(pagamento.getNome());
                // The key is the position of the check box in jList3 and the value is the payment
                // id, so the first listed payment maps 0 to its id. The list and this map must be
                // filled in the same pass to stay aligned.
                mapaFormaPagamento.put(cont++, pagamento.getId());
                // Every payment method starts checked, so a search with no changes covers all of
                // them.
                f.setSelected(true);
                d.add(f);
            }
            // If loading fails, the list keeps whatever it had and the map may hold only the
            // entries added before the error.
            jList3.setListData(d.toArray());
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add forma de pagamento", ex, getClass(), "addFormaPagamento").setVisible(true);
        }
    }

    // A click on the first column header toggles the selection of all accounts
    class getTableHeaderEvento extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent evt) {
            JTableHeader h = (JTableHeader) evt.getSource();
            JTable table = h.getTable();

            TableColumnModel columnModel = table.getColumnModel();
            // The index is the view position under the mouse; the check is made on that view
            // index, so it assumes column 0 has not been moved.
            int vColIndex = columnModel.getColumnIndexAtX(evt.getX());
            table.convertColumnIndexToModel(vColIndex);

            if (vColIndex == 0) {
                // Flips the select-all state for every row and then refreshes the selected total.
                setSelTodosReceber();
                totalSelecionado();
            }
        }
    }

}
