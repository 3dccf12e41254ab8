/*
 * Every button calls executar with an action name. executar builds a fresh NfeProcessos, prepares
 * its directories, and first handles the actions that need no selection: status, voiding and
 * invoicing. For the rest it reloads the selected note and dispatches on the name. Exceptions end
 * in a log entry and a warning dialog. The table is reloaded after the dispatch or a caught
 * exception, while the early returns skip that reload.
 */
package Nfe;

import CyroDor.CyroDor_2;
import Faturamento.FaturamentoDao;
import Faturamento.FaturamentoNfeProcessos;
import Faturamento.FaturamentoTransferencia;
import Faturamento.FaturamentoVenda;
import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;
import Transferencia.TransferenciaDao;
import Transferencia.Transferencia_2;
import Util.Funcoes;
import Venda.VendaDao;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * NF-e emission screen: invoices a sale or a transfer as NF-e, lists the company's notes and sends the selected one to SEFAZ, prints its
 * DANFE (or previews it before sending), sends and prints a correction letter, exports its XML, cancels it, voids a number range
 * and asks the service status.
 */
public class NfeTelaEmissor extends javax.swing.JDialog {

    /**
     * One DAO serves the dialog for its whole life.
     */
    private final NfeDao nfeDao = new NfeDao();
    /**
     * Mirrors the table model row for row, which selecionada depends on; carregar replaces both
     * together.
     */
    private ArrayList<Nfe_2> lista = new ArrayList<>();

    public NfeTelaEmissor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
        carregar();
    }

    private void carregar() {
        try {
            // If getListaNfe throws, the model is never cleared and the previous rows stay shown.
            lista = nfeDao.getListaNfe(CyroDor_2.getEmpresaSistema().getId());
            DefaultTableModel modelo = (DefaultTableModel) tabela.getModel();
            modelo.setRowCount(0);
            for (Nfe_2 n : lista) {
                modelo.addRow(new Object[]{n.getId(), n.getDados_n_nota(), n.getDados_serie(), n.getDados_dataemissao(), n.getChave_nfe(), n.getSituacao()});
            }
        } catch (Exception ex) {
            Logger.getLogger(NfeTelaEmissor.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaAtencao(null, ex.getMessage()).setVisible(true);
        }
    }

    /**
     * The selected note, read again with its company, client and XML; null when nothing is selected.
     */
    private Nfe_2 selecionada() throws Exception {
        int linha = tabela.getSelectedRow();
        if (linha < 0) {
            new MsgTelaAtencao(null, "Selecione uma NF-e").setVisible(true);
            return null;
        }
        // convertRowIndexToModel keeps the lookup right if the view is sorted. The note is read
        // again so actions see the whole row, not just the six list columns.
        return nfeDao.getNfe(lista.get(tabela.convertRowIndexToModel(linha)).getId());
    }

    private void executar(String acao) {
        try {
            NfeProcessos processos = new NfeProcessos();
            // Runs before every action, including status and voiding.
            processos.diretorios();
            if (acao.equals("status")) {
                processos.consultarServico();
                return;
            }
            if (acao.equals("inutilizar")) {
                String faixa = JOptionPane.showInputDialog(this, "Números a inutilizar (inicial-final):");
                String justificativa = JOptionPane.showInputDialog(this, "Justificativa (mínimo 15 caracteres):");
                // Cancelling either dialog, or typing a range not in the digits-dash-digits form
                // such as "10-12", ends silently without a message or reload.
                if (faixa == null || justificativa == null || !faixa.matches("\\d+-\\d+")) {
                    return;
                }
                NfeInutilizacao inut = new NfeInutilizacao();
                inut.setCnpj(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()));
                inut.setAno(Funcoes.getDataSrv().substring(2, 4));
                inut.setModelo("55");
                // Voiding uses the configured NF-e series, not one typed by the user.
                inut.setSerie(CyroDor_2.getNfeConfig().getSerie());
                // "10-12" gives a start of "10" and an end of "12"; their order is not checked.
                inut.setNnfini(faixa.split("-")[0]);
                inut.setNnffin(faixa.split("-")[1]);
                inut.setXjust(justificativa);
                processos.inutilizacao(inut);
                return;
            }
            if (acao.equals("faturarVenda") || acao.equals("faturarTransferencia")) {
                faturar(acao.equals("faturarVenda"));
                return;
            }
            // A null result means selecionada has already warned the user.
            Nfe_2 nfe = selecionada();
            if (nfe == null) {
                return;
            }
            switch (acao) {
                case "transmitir":
                    // A note tied to neither a sale nor a transfer goes straight to NfeProcessos.
                    if (nfe.getId_venda() == 0 && nfe.getId_transferencia() == 0) {
                        processos.transmitir(nfe);
                        break;
                    }
                    // A sale's or transfer's note not authorized in faturar is sent again as faturar
                    // sends it, and once authorized the sale or transfer is invoiced.
                    nfe.setListaNfeDet(nfeDao.getNfeDet(nfe.getId()));
                    nfe.setListaNfePag(nfeDao.getNfePag(nfe.getId()));
                    nfe.setListaNfeCobr(nfeDao.getNfeCobr(nfe.getId()));
                    nfe.setListaNfeAut(nfeDao.getNfeAut(nfe.getId()));
                    if (new FaturamentoNfeProcessos().transmitir(nfe)) {
                        // Writes the key, protocol, date, situation and XML held by nfe after
                        // transmitir returns true.
                        nfeDao.autorizaNfe(nfe);
                        FaturamentoDao faturamentoDao = new FaturamentoDao();
                        // A positive id_venda takes the sale path; otherwise, given the check
                        // above, the note belongs to a transfer.
                        if (nfe.getId_venda() > 0) {
                            faturamentoDao.alteraVendaVf(nfe.getId_venda(), nfe.getDados_n_nota());
                            faturamentoDao.alteraRecebimentoVf(nfe.getId_venda(), nfe.getDados_n_nota());
                        } else {
                            faturamentoDao.atualizaTransferencia(nfe.getId_transferencia(), nfe.getDados_n_nota());
                        }
                    }
                    break;
                case "danfe":
                    new NfeImpressao().danfe(nfe);
                    break;
                case "cce":
                    String correcao = JOptionPane.showInputDialog(this, "Correção (mínimo 15 caracteres):");
                    String sequencia = JOptionPane.showInputDialog(this, "Sequência do evento:", "1");
                    // Cancelling either dialog skips the letter. The sequence defaults to "1" and
                    // is passed on exactly as typed.
                    if (correcao != null && sequencia != null) {
                        NfeCce cce = new NfeCce();
                        cce.setId_nfe(nfe.getId());
                        // With no logged-in user, 0 is stored as the user id.
                        cce.setId_usuario(CyroDor_2.getUsuario() == null ? 0 : CyroDor_2.getUsuario().getId());
                        cce.setChave_nfe(nfe.getChave_nfe());
                        cce.setSequencia(sequencia);
                        cce.setMotivo_correcao(correcao);
                        processos.cartaCorrecao(cce, nfe);
                    }
                    break;
                case "imprimirCce":
                    // Only the latest letter, found by the highest id, is printed.
                    int id_cce = nfeDao.getIdUltimaCCe(nfe.getId());
                    if (id_cce > 0) {
                        new NfeImpressao().danfeCce(id_cce);
                    } else {
                        new MsgTelaAtencao(null, "NF-e sem carta de correção").setVisible(true);
                    }
                    break;
                case "preVisualizar":
                    new NfeImpressao().danfePreVisualizar(nfe.getId());
                    break;
                case "exportarXml":
                    processos.exportarXML(nfe);
                    // Shown only when exportarXML returns without throwing.
                    new MsgTelaOK(null, "XML exportado em NFeArq/exportadas").setVisible(true);
                    break;
                case "cancelar":
                    String justificativa = JOptionPane.showInputDialog(this, "Justificativa do cancelamento (mínimo 15 caracteres):");
                    // Cancelling the dialog skips cancellation, while an empty justification is
                    // still passed on.
                    if (justificativa != null) {
                        nfe.setCancel_justifica(justificativa);
                        processos.cancelar(nfe);
                    }
                    break;
                case "consultar":
                    processos.consultar(nfe);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Logger.getLogger(NfeTelaEmissor.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaAtencao(null, ex.getMessage()).setVisible(true);
        }
        // Reached after the switch or a caught exception; faturar calls carregar itself because
        // its early return skips this.
        carregar();
    }

    /**
     * Invoices a sale or a transfer: builds the NF-e from it, saves it, sends it and, once
     * authorized, marks the sale (and its receivables) or the transfer as invoiced with the note's
     * number. A note not authorized stays in the list to be sent again. A sale or transfer that
     * already has its note is not invoiced again: the note is named instead.
     */
    private void faturar(boolean isVenda) throws Exception {
        String id = JOptionPane.showInputDialog(this, isVenda ? "Código da venda:" : "Código da transferência:");
        // Only digits, after trimming, are accepted. Cancel or any other input returns with no
        // message.
        if (id == null || !id.trim().matches("\\d+")) {
            return;
        }
        // Digits beyond the int range still make parseInt throw, and executar catches and shows
        // that.
        int codigo = Integer.parseInt(id.trim());
        Nfe_2 nfe = isVenda ? new FaturamentoDao().getNfe(codigo) : new FaturamentoDao().getNfeTransferencia(codigo);
        // A nonzero id on the returned note means one already exists for this code. It is read in
        // full so its number and situation can be named.
        if (nfe.getId() != 0) {
            nfe = nfeDao.getNfe(nfe.getId());
            new MsgTelaAtencao(null, (isVenda ? "Venda" : "Transferência") + " já faturada na NF-e nº " + nfe.getDados_n_nota() + " (" + nfe.getSituacao() + ")").setVisible(true);
            return;
        }
        if (isVenda) {
            nfe = new FaturamentoVenda().carregaNfe(new VendaDao().getVendaC(codigo));
        } else {
            Transferencia_2 transferencia = new TransferenciaDao().getTransferencia(codigo);
            // The transfer's items are loaded separately and set on it before carregarNfe builds
            // the note from them.
            transferencia.setListaTransferenciaDet(new TransferenciaDao().getListaTransferenciaDet(codigo));
            nfe = new FaturamentoTransferencia().carregarNfe(transferencia);
        }
        // The note is saved before it is sent, so a rejected or failed send leaves it in the list
        // with its number taken. inserir also sets the id that the later autorizaNfe update needs.
        nfeDao.inserir(nfe);
        // Only a true result marks the sale and its receipts, or the transfer, with the note's
        // number. False leaves them as they were, for a later Transmitir.
        if (new FaturamentoNfeProcessos().transmitir(nfe)) {
            nfeDao.autorizaNfe(nfe);
            FaturamentoDao faturamentoDao = new FaturamentoDao();
            if (isVenda) {
                faturamentoDao.alteraVendaVf(codigo, nfe.getDados_n_nota());
                faturamentoDao.alteraRecebimentoVf(codigo, nfe.getDados_n_nota());
            } else {
                faturamentoDao.atualizaTransferencia(codigo, nfe.getDados_n_nota());
            }
        }
        carregar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabela = new javax.swing.JTable();
        btnTransmitir = new javax.swing.JButton();
        btnDanfe = new javax.swing.JButton();
        btnCce = new javax.swing.JButton();
        btnImprimirCce = new javax.swing.JButton();
        btnPreVisualizar = new javax.swing.JButton();
        btnExportarXml = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnConsultar = new javax.swing.JButton();
        btnInutilizar = new javax.swing.JButton();
        btnStatus = new javax.swing.JButton();
        btnFaturarVenda = new javax.swing.JButton();
        btnFaturarTransferencia = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LC - Emissor de NF-e");

        tabela.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {},
            new String [] {"ID", "Número", "Série", "Emissão", "Chave", "Situação"}
        ) {
            // Cells are read-only, so the table serves only to pick a note.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jScrollPane1.setViewportView(tabela);

        btnTransmitir.setText("Transmitir");
        btnTransmitir.addActionListener(evt -> executar("transmitir"));
        btnDanfe.setText("DANFE");
        btnDanfe.addActionListener(evt -> executar("danfe"));
        btnCce.setText("Carta de Correção");
        btnCce.addActionListener(evt -> executar("cce"));
        btnImprimirCce.setText("Imprimir CC-e");
        btnImprimirCce.addActionListener(evt -> executar("imprimirCce"));
        btnPreVisualizar.setText("Pré-visualizar DANFE");
        btnPreVisualizar.addActionListener(evt -> executar("preVisualizar"));
        btnExportarXml.setText("Exportar XML");
        btnExportarXml.addActionListener(evt -> executar("exportarXml"));
        btnCancelar.setText("Cancelar NF-e");
        btnCancelar.addActionListener(evt -> executar("cancelar"));
        btnConsultar.setText("Consultar");
        btnConsultar.addActionListener(evt -> executar("consultar"));
        btnInutilizar.setText("Inutilizar");
        btnInutilizar.addActionListener(evt -> executar("inutilizar"));
        btnStatus.setText("Status SEFAZ");
        btnStatus.addActionListener(evt -> executar("status"));
        btnFaturarVenda.setText("Faturar Venda");
        btnFaturarVenda.addActionListener(evt -> executar("faturarVenda"));
        btnFaturarTransferencia.setText("Faturar Transferência");
        btnFaturarTransferencia.addActionListener(evt -> executar("faturarTransferencia"));

        // Three rows with columns left to follow spread the twelve buttons four per row.
        javax.swing.JPanel botoes = new javax.swing.JPanel(new java.awt.GridLayout(3, 0, 4, 4));
        botoes.add(btnFaturarVenda);
        botoes.add(btnFaturarTransferencia);
        botoes.add(btnTransmitir);
        botoes.add(btnDanfe);
        botoes.add(btnCce);
        botoes.add(btnImprimirCce);
        botoes.add(btnPreVisualizar);
        botoes.add(btnExportarXml);
        botoes.add(btnCancelar);
        botoes.add(btnConsultar);
        botoes.add(btnInutilizar);
        botoes.add(btnStatus);

        getContentPane().setLayout(new java.awt.BorderLayout());
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        getContentPane().add(botoes, java.awt.BorderLayout.SOUTH);

        // The size is set before the constructor calls setLocationRelativeTo(null), so the dialog
        // is centred at this size.
        setSize(1100, 500);
    }

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCce;
    private javax.swing.JButton btnConsultar;
    private javax.swing.JButton btnDanfe;
    private javax.swing.JButton btnExportarXml;
    private javax.swing.JButton btnImprimirCce;
    private javax.swing.JButton btnPreVisualizar;
    private javax.swing.JButton btnFaturarTransferencia;
    private javax.swing.JButton btnFaturarVenda;
    private javax.swing.JButton btnInutilizar;
    private javax.swing.JButton btnStatus;
    private javax.swing.JButton btnTransmitir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabela;
}
