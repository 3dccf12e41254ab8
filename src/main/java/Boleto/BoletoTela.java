package Boleto;

import ContaBancaria.ContaBancariaDao;
import ContaBancaria.ContaBancariaLC;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Receber.ReceberDao;
import Receber.Receber_2;

import Util.Funcoes;
import Util.Registry;

import com.github.braully.boleto.LayoutsSuportados;
import com.github.braully.boleto.RemessaArquivo;
import com.github.braully.boleto.RodapeArquivo;
import com.github.braully.boleto.TituloArquivo;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jrimum.bopepo.Boleto;
import org.jrimum.bopepo.view.BoletoViewer;

/**
 * Bank slips of the accounts checked in ReceberTela. For the chosen bank account it draws one slip
 * per account with the bank's class (BoletoBBrasil, BoletoBradesco, BoletoCaixa, BoletoItau,
 * BoletoSantander, BoletoSicoob, BoletoSicredi), keeps the nosso numero in boletoreceber, and
 * writes all the slips into one PDF. It also writes the remittance file (CNAB 240) of the slips
 * still pending for that account and reads the bank's return file, settling the slips paid. A
 * remittance the bank answered is confirmed or rejected (whole, or only the slips of the accounts
 * selected), its slips rejected going back to PENDENTE; the slips of the selected accounts can be
 * cancelled. Files go to the folder "boleto" under the working folder; the return file comes from
 * the folder last chosen.
 */
public class BoletoTela extends JDialog {

    /**
     * Row i of the table is listaReceber.get(i). The selected rows are read through this list.
     */
    private ArrayList<Receber_2> listaReceber = new ArrayList<>();
    /**
     * Same order as the combo, so the combo index picks the account.
     */
    private ArrayList<ContaBancariaLC> listaConta = new ArrayList<>();
    private DefaultTableModel modelo;

    private JComboBox jcb_contaBancaria;
    private JTable jTable1;

    public BoletoTela(Frame parent) throws Exception {
        super(parent, true);
        initComponents();
        listaConta = new ContaBancariaDao().getListaAtivos();
        for (ContaBancariaLC c : listaConta) {
            jcb_contaBancaria.addItem(c.getCodigo_banco() + " - " + c.getBanco() + " Ag " + c.getAgencia() + " Cc " + c.getConta());
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Boleto Bancário");
        jcb_contaBancaria = new JComboBox();
        jTable1 = new JTable(new DefaultTableModel(new Object[][]{},
                new String[]{"Documento", "Cliente", "Vencimento", "Valor"}) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        modelo = (DefaultTableModel) jTable1.getModel();
        JButton jb_gerar = new JButton("Gerar Boletos", new ImageIcon(getClass().getResource("/Imagem/boleto_32.png")));
        JButton jb_remessa = new JButton("Gerar Remessa");
        JButton jb_retorno = new JButton("Ler Retorno");
        JButton jb_confirmar = new JButton("Confirmar Remessa");
        JButton jb_rejeitar = new JButton("Rejeitar Remessa");
        JButton jb_cancelar = new JButton("Cancelar Boleto");
        JButton jb_sair = new JButton("Sair", new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_gerar.addActionListener((ActionEvent evt) -> telaGerarBoletos());
        jb_remessa.addActionListener((ActionEvent evt) -> telaGerarRemessa());
        jb_retorno.addActionListener((ActionEvent evt) -> telaLerRetorno());
        jb_confirmar.addActionListener((ActionEvent evt) -> telaConfirmarRemessa());
        jb_rejeitar.addActionListener((ActionEvent evt) -> telaRejeitarRemessa());
        jb_cancelar.addActionListener((ActionEvent evt) -> telaCancelarBoleto());
        jb_sair.addActionListener((ActionEvent evt) -> dispose());
        JPanel topo = new JPanel(new BorderLayout(6, 0));
        topo.add(new JLabel("Conta bancária:"), BorderLayout.WEST);
        topo.add(jcb_contaBancaria, BorderLayout.CENTER);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_gerar);
        botoes.add(jb_remessa);
        botoes.add(jb_retorno);
        botoes.add(jb_confirmar);
        botoes.add(jb_rejeitar);
        botoes.add(jb_cancelar);
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(topo, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(1060, 400);
        setLocationRelativeTo(null);
    }

    public void setReceber(ArrayList<Receber_2> lista) {
        this.listaReceber = lista;
        modelo.setRowCount(0);
        for (Receber_2 r : lista) {
            modelo.addRow(new Object[]{r.getTipo() + "-" + r.getId() + "/" + r.getDocumento(), r.getCliente().getNome(),
                Funcoes.formataDataBrasil(r.getVencimento()), Funcoes.formatoReal(r.getCorrigido())});
        }
    }

    private ContaBancariaLC getContaSelecionada() {
        // -1 when no account is active, because the combo is then empty.
        if (jcb_contaBancaria.getSelectedIndex() < 0) {
            new MsgTelaAtencao(this, "Cadastre ou selecione uma conta bancária").setVisible(true);
            return null;
        }
        return listaConta.get(jcb_contaBancaria.getSelectedIndex());
    }

    private void telaGerarBoletos() {
        ContaBancariaLC conta = getContaSelecionada();
        if (conta == null) {
            return;
        }
        try {
            File pdf = gerarBoletos(listaReceber, conta, getPasta());
            boolean aberto = false;
            // If the PDF cannot be opened on this machine, its path is shown instead.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                try {
                    Desktop.getDesktop().open(pdf);
                    aberto = true;
                } catch (java.io.IOException ex) {
                    // No program opens PDF files here; the path is shown instead.
                }
            }
            if (!aberto) {
                new MsgTelaOK(this, "Boletos gerados em " + pdf.getAbsolutePath()).setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar boleto bancário\n", ex, this.getClass(), "gerarBoletos").setVisible(true);
        }
    }

    private void telaGerarRemessa() {
        ContaBancariaLC conta = getContaSelecionada();
        if (conta == null) {
            return;
        }
        try {
            File arquivo = gerarRemessa(conta, getPasta());
            if (arquivo == null) {
                new MsgTelaAtencao(this, "Nenhum boleto pendente para esta conta").setVisible(true);
            } else {
                new MsgTelaOK(this, "Remessa gerada em " + arquivo.getAbsolutePath()).setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar remessa\n", ex, this.getClass(), "gerarRemessa").setVisible(true);
        }
    }

    private void telaLerRetorno() {
        ContaBancariaLC conta = getContaSelecionada();
        if (conta == null) {
            return;
        }
        // The chooser starts in the folder saved last time. The new folder is saved before the
        // file is read, so it is kept even if reading fails.
        JFileChooser chooser = new JFileChooser(new Registry().lerLocalArquivoBancoRetorno());
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            new Registry().gravarLocalArquivoBancoRetorno(chooser.getSelectedFile().getParent());
            int baixados = lerRetorno(conta, chooser.getSelectedFile());
            new MsgTelaOK(this, baixados + " boleto(s) baixado(s)").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao ler retorno\n", ex, this.getClass(), "lerRetorno").setVisible(true);
        }
    }

    /**
     * The remittance the user picks among those of the bank account still sent (ENVIADA), or null.
     */
    private BoletoRemessa escolherRemessa(String titulo) throws Exception {
        ContaBancariaLC conta = getContaSelecionada();
        if (conta == null) {
            return null;
        }
        ArrayList<BoletoRemessa> lista = new ArrayList<>();
        ArrayList<String> nomes = new ArrayList<>();
        // Every remittance from 2000-01-01 to the server date is fetched, and only ENVIADA ones of
        // this account are kept.
        for (BoletoRemessa r : new BoletoRemRetDao().getListaRemessa("2000-01-01", Funcoes.getDataSrv())) {
            if (r.getId_contabancaria() == conta.getId() && "ENVIADA".equals(r.getStatus())) {
                lista.add(r);
                nomes.add(r.getRemessa_nome() + "  " + Funcoes.formataDataHoraBrasil(r.getRemessa_datahora()) + "  " + Funcoes.formatoReal(r.getRemessa_total()));
            }
        }
        if (lista.isEmpty()) {
            new MsgTelaAtencao(this, "Nenhuma remessa enviada para esta conta").setVisible(true);
            return null;
        }
        Object escolha = JOptionPane.showInputDialog(this, "Remessa:", titulo, JOptionPane.QUESTION_MESSAGE, null, nomes.toArray(), nomes.get(0));
        // lista and nomes grow together, so the label's position gives back its remittance.
        return escolha == null ? null : lista.get(nomes.indexOf(escolha));
    }

    private void telaConfirmarRemessa() {
        try {
            BoletoRemessa remessa = escolherRemessa("Confirmar Remessa");
            if (remessa != null) {
                new BoletoRemRetDao().confirmaRemessa(remessa.getId());
                new MsgTelaOK(this, "Remessa " + remessa.getRemessa_nome() + " confirmada").setVisible(true);
            }
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao confirmar remessa\n", ex, this.getClass(), "confirmarRemessa").setVisible(true);
        }
    }

    /**
     * With accounts selected only their slips in the remittance are rejected, else the whole
     * remittance; the slips rejected go back to PENDENTE for a new remittance.
     */
    private void telaRejeitarRemessa() {
        try {
            BoletoRemessa remessa = escolherRemessa("Rejeitar Remessa");
            if (remessa == null) {
                return;
            }
            BoletoRemRetDao dao = new BoletoRemRetDao();
            // With no rows selected, the whole remittance is rejected. With rows selected, only
            // their lines in it are.
            if (jTable1.getSelectedRowCount() == 0) {
                dao.rejeitaRemessa(remessa.getId());
            }
            for (BoletoRemessaDet det : dao.getListaRemessaDet(remessa.getId())) {
                // The inner loop is empty when nothing is selected, so the whole-remittance case
                // rejects no single lines.
                for (int i : jTable1.getSelectedRows()) {
                    if (listaReceber.get(i).getId() == det.getId_receber()) {
                        dao.rejeitaRemessaDet(det.getId());
                        dao.rejeitaBoletoReceber(det.getId_receber());
                    }
                }
            }
            new MsgTelaOK(this, jTable1.getSelectedRowCount() == 0 ? "Remessa " + remessa.getRemessa_nome() + " rejeitada"
                    : "Boletos selecionados da remessa " + remessa.getRemessa_nome() + " rejeitados").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao rejeitar remessa\n", ex, this.getClass(), "rejeitarRemessa").setVisible(true);
        }
    }

    private void telaCancelarBoleto() {
        if (jTable1.getSelectedRowCount() == 0) {
            new MsgTelaAtencao(this, "Selecione as contas dos boletos a cancelar").setVisible(true);
            return;
        }
        try {
            for (int i : jTable1.getSelectedRows()) {
                new BoletoRemRetDao().cancelaBoletoReceber(listaReceber.get(i).getId());
            }
            new MsgTelaOK(this, jTable1.getSelectedRowCount() + " boleto(s) cancelado(s)").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(BoletoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao cancelar boleto\n", ex, this.getClass(), "cancelarBoleto").setVisible(true);
        }
    }

    private static File getPasta() {
        // The folder is made if missing. If it cannot be made, writing the file later fails.
        File pasta = new File(System.getProperty("user.dir"), "boleto");
        pasta.mkdirs();
        return pasta;
    }

    /**
     * Draws the slip of one account with the class of the account's bank. The account keeps the
     * nosso numero it got the first time; a new one takes the next number of the bank account and
     * is stored as PENDENTE in boletoreceber.
     */
    public Boleto gerarBoleto(Receber_2 receber, ContaBancariaLC conta) throws Exception {
        BoletoRemRetDao dao = new BoletoRemRetDao();
        // 0 means the account has no nosso numero on this bank account yet.
        int nossoNumero = dao.getNossoNumero(receber.getId(), conta.getId());
        boolean novo = nossoNumero == 0;
        if (novo) {
            // Taken before the slip is drawn, because the bank classes build the slip from it.
            nossoNumero = dao.getProxSeqNossoNumero(conta.getId());
        }
        Boleto boleto;
        switch (conta.getCodigo_banco()) {
            case "001":
                boleto = new BoletoBBrasil().bancoBrasil(receber, conta, nossoNumero);
                break;
            case "237":
                boleto = new BoletoBradesco().bradsco(receber, conta, nossoNumero);
                break;
            case "104":
                // The Caixa class gets no nosso numero. A new slip still stores the sequence
                // number taken above.
                boleto = new BoletoCaixa().gerarBoleto(receber, conta);
                break;
            case "341":
                boleto = new BoletoItau().bancoItau(receber, conta, nossoNumero);
                break;
            case "033":
                boleto = new BoletoSantander().santander(receber, conta, nossoNumero);
                break;
            case "756":
                boleto = new BoletoSicoob().sicoob(receber, conta, nossoNumero);
                break;
            case "748":
                boleto = new BoletoSicredi().sicredi(receber, conta, nossoNumero);
                break;
            default:
                throw new Exception("Banco " + conta.getCodigo_banco() + " sem boleto");
        }
        // Only a new number is stored. Drawing the slip again reprints the same number without a
        // second row.
        if (novo) {
            BoletoReceber boletoReceber = new BoletoReceber();
            boletoReceber.setId_empresa(receber.getId_empresa());
            boletoReceber.setId_receber(receber.getId());
            boletoReceber.setId_cliente(receber.getId_cliente());
            boletoReceber.setId_contaBancaria(conta.getId());
            boletoReceber.setId_usuario(CyroDor_2.getUsuario().getId());
            boletoReceber.setNosso_numerotitulo(boleto.getTitulo().getNossoNumero());
            boletoReceber.setNosso_numero(nossoNumero);
            boletoReceber.setNosso_numerodv(boleto.getTitulo().getDigitoDoNossoNumero());
            boletoReceber.setData_hora(Funcoes.getDataHoraSrv());
            boletoReceber.setStatus("PENDENTE");
            dao.inserirBoletoReceber(boletoReceber);
            // The formatted number is also kept on the account itself.
            dao.nossoNumeroReceber(receber.getId(), boleto.getTitulo().getNossoNumero());
        }
        return boleto;
    }

    /**
     * Draws the slips of the accounts and writes them into one PDF in the folder given.
     */
    public File gerarBoletos(List<Receber_2> lista, ContaBancariaLC conta, File pasta) throws Exception {
        List<Boleto> boletos = new ArrayList<>();
        for (Receber_2 r : lista) {
            boletos.add(gerarBoleto(r, conta));
        }
        // Named to the second, so two runs within the same second write to the same file.
        File pdf = new File(pasta, "BOLETO_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf");
        return BoletoViewer.groupInOnePDF(boletos, pdf);
    }

    /**
     * Writes the remittance file (CNAB 240: header, batch header, segments P and Q for each slip,
     * batch and file trailers) of the slips pending for the bank account, and stores the
     * remittance with its lines, moving the slips to REMESSA. Returns null when none is pending.
     */
    public File gerarRemessa(ContaBancariaLC conta, File pasta) throws Exception {
        BoletoRemRetDao dao = new BoletoRemRetDao();
        int idEmpresa = CyroDor_2.getEmpresaSistema().getId();
        ArrayList<BoletoRemessaDet> lista = dao.getListaBoleto(idEmpresa, conta.getId());
        if (lista.isEmpty()) {
            return null;
        }
        BoletoRemessa remessa = new BoletoRemessa();
        remessa.setId_empresa(idEmpresa);
        remessa.setId_contabancaria(conta.getId());
        remessa.setId_usuarioremessa(CyroDor_2.getUsuario().getId());
        remessa.setRemessa_sequencia(dao.getProxSeqRemessa(conta.getId()));
        remessa.setRemessa_sequenciadia(dao.getProxSeqDiaria(conta.getId()));
        remessa.setRemessa_datahora(Funcoes.getDataHoraSrv());
        // Bank 001, 5 March, 2nd of the day gives REM001050302.REM. From the 100th of a day the
        // counter has 3 digits.
        remessa.setRemessa_nome("REM" + conta.getCodigo_banco() + new SimpleDateFormat("ddMM").format(new Date())
                + String.format("%02d", remessa.getRemessa_sequenciadia()) + ".REM");
        remessa.setStatus("ENVIADA");

        String banco = conta.getCodigo_banco();
        // Only the digits of the CNPJ go into the file.
        String cnpj = CyroDor_2.getEmpresaSistema().getCnpj().replaceAll("\\D", "");
        String nomeEmpresa = CyroDor_2.getEmpresaSistema().getFantasia();
        // A null convenio is written as empty.
        String convenio = conta.getConvenio() == null ? "" : conta.getConvenio();
        Date agora = new Date();
        RemessaArquivo arquivo = new RemessaArquivo(LayoutsSuportados.LAYOUT_FEBRABAN_CNAB240_COBRANCA_REMESSA);
        arquivo.addNovoCabecalho().sequencialArquivo(remessa.getRemessa_sequencia()).dataGeracao(agora).horaGeracao(agora)
                .banco(banco, conta.getBanco()).cedente(nomeEmpresa, cnpj)
                .convenio(convenio, conta.getAgencia(), conta.getDigito_agencia(), conta.getConta(), conta.getDigito_conta());
        arquivo.addNovoCabecalhoLote().operacao("R").servico("01").forma(1).numeroRemessa(remessa.getRemessa_sequencia())
                .banco(banco, conta.getBanco()).cedente(nomeEmpresa, cnpj)
                .convenio(convenio, conta.getAgencia(), conta.getDigito_agencia(), conta.getConta(), conta.getDigito_conta());
        int sequencial = 0;
        double total = 0;
        for (BoletoRemessaDet det : lista) {
            // Due dates must come as yyyy-MM-dd, or parse throws and nothing is written.
            Date vencimento = new SimpleDateFormat("yyyy-MM-dd").parse(det.getRemessa_datavencimento());
            TituloArquivo p = arquivo.addNovoDetalheSegmentoP();
            p.banco(banco, conta.getBanco());
            p.convenio(convenio, conta.getAgencia(), conta.getDigito_agencia(), conta.getConta(), conta.getDigito_conta());
            // The value goes in cents as text: 123.45 gives "12345". Math.round absorbs float
            // errors such as 12344.999.
            p.nossoNumero(det.getNosso_numerotitulo()).numeroDocumento(det.getId_receber() + "")
                    .dataVencimento(vencimento).valor(Math.round(det.getRemessa_valor() * 100) + "")
                    .dataEmissao(agora).carteira(conta.getCarteira());
            // P and Q share one counter: the first slip is records 1 and 2, the second 3 and 4.
            p.sequencialRegistro(++sequencial);
            TituloArquivo q = arquivo.addNovoDetalheSegmentoQ();
            q.banco(banco, conta.getBanco());
            q.sacado(det.getCliente_nome(), det.getCliente_cpfcnpj().replaceAll("\\D", ""))
                    .sacadoEndereco(det.getCliente_endereco() + ", " + det.getCliente_numero(), det.getCliente_bairro(),
                            det.getCliente_cep().replaceAll("\\D", ""), det.getCliente_cidade(), det.getCliente_uf());
            q.sequencialRegistro(++sequencial);
            total += det.getRemessa_valor();
        }
        ((RodapeArquivo) arquivo.addNovoRodapeLote().banco(banco, conta.getBanco()))
                .quantidadeRegistros(sequencial + 2).valorTotalRegistros(Math.round(total * 100) + "");
        ((RodapeArquivo) arquivo.addNovoRodape().banco(banco, conta.getBanco()))
                .quantidadeRegistros(sequencial + 4).quantidadeLotes(1);

        remessa.setRemessa_quantidade(lista.size());
        // Stored rounded to cents, the same total as the batch trailer.
        remessa.setRemessa_total(Math.round(total * 100) / 100.0);
        File file = new File(pasta, remessa.getRemessa_nome());
        // ISO-8859-1 writes one byte per character, so each 240-character record stays 240 bytes.
        Files.write(file.toPath(), arquivo.render().getBytes(StandardCharsets.ISO_8859_1));
        // The remittance is stored only after the file is written, so a failed write stores
        // nothing.
        dao.inserir(remessa, lista);
        return file;
    }

    /**
     * Reads a CNAB 240 return file of the bank account: each segment T gives the nosso numero and
     * the movement code, the segment U after it the amounts and the date of payment. Titles with
     * movement 06 (liquidação) whose nosso numero is found on an account not yet received (CR) are
     * settled. Returns how many were.
     */
    public int lerRetorno(ContaBancariaLC conta, File file) throws Exception {
        BoletoRemRetDao dao = new BoletoRemRetDao();
        ArrayList<BoletoRetorno> lista = new ArrayList<>();
        BoletoRetorno atual = null;
        // Read in the same single-byte charset the remittance is written in, so the column
        // positions hold.
        for (String linha : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
            // Only detail records (record type '3' at position 8) of at least 240 characters are
            // read. Headers and trailers are skipped.
            if (linha.length() < 240 || linha.charAt(7) != '3') {
                continue;
            }
            char segmento = linha.charAt(13);
            // A T starts a new title. A U with no T before it is ignored.
            if (segmento == 'T') {
                atual = new BoletoRetorno();
                atual.setBanco(linha.substring(0, 3));
                atual.setCod_mov(linha.substring(15, 17));
                atual.setNosso_numero(linha.substring(37, 57).trim());
                atual.setNumero_documento(linha.substring(58, 73).trim());
                atual.setVencimento(linha.substring(73, 81));
                atual.setValor_titulo(valor(linha.substring(81, 96)));
                atual.setPagador_nome(linha.substring(148, 188).trim());
            } else if (segmento == 'U' && atual != null) {
                atual.setAcrescimo(valor(linha.substring(17, 32)));
                atual.setDesconto(valor(linha.substring(32, 47)));
                atual.setAbatimento(valor(linha.substring(47, 62)));
                atual.setValor_pago(valor(linha.substring(77, 92)));
                atual.setValor_liquido(valor(linha.substring(92, 107)));
                String d = linha.substring(137, 145);
                // DDMMAAAA becomes DD/MM/AAAA.
                atual.setData_ocorrencia(d.substring(0, 2) + "/" + d.substring(2, 4) + "/" + d.substring(4, 8));
                if (atual.getCod_mov().equals("06")) {
                    int idReceber = getReceberId(dao, atual.getNosso_numero(), conta.getId());
                    Receber_2 receber = idReceber > 0 ? new ReceberDao().getReceber(idReceber) : null;
                    // Accounts already received (CR) are skipped, so reading the same file twice
                    // settles nothing again.
                    if (receber != null && !"CR".equals(receber.getStatus())) {
                        atual.setId_receber(idReceber);
                        atual.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                        atual.setReceber(receber);
                        lista.add(atual);
                    }
                }
                // Cleared so each T is paired with exactly one U.
                atual = null;
            }
        }
        // Called even when the list is empty.
        dao.baixar(lista);
        return lista.size();
    }

    // The file may pad the nosso numero with zeros on the left; the longest form stored wins.
    private static int getReceberId(BoletoRemRetDao dao, String nossoNumero, int idConta) throws Exception {
        String n = nossoNumero;
        // One leading zero is stripped per try: "00123" tries "00123", "0123", then "123". It
        // stops at the first match, or when the number no longer starts with '0'.
        while (!n.isEmpty()) {
            int id = dao.getReceberId(n, idConta);
            if (id == 0) {
                id = dao.getReceberIdRetornoBrasil(n, idConta);
            }
            if (id > 0) {
                return id;
            }
            if (n.charAt(0) != '0') {
                break;
            }
            n = n.substring(1);
        }
        return 0;
    }

    private static double valor(String campo) {
        // A blank field is 0. Otherwise the digits are cents: "000000000012345" gives 123.45. A
        // non-digit throws NumberFormatException and stops the whole read before anything is
        // settled.
        return Long.parseLong(campo.trim().isEmpty() ? "0" : campo.trim()) / 100.0;
    }
}
