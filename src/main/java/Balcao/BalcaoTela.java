/*
 * Drives one counter ticket from start to save. novo resets the shared state (the balcao header,
 * listaBalcaoDet and the table model) and loads client 1. addItem validates the typed code,
 * quantity and discount, then appends one BalcaoDet built by carregaItem. Every change to the list
 * ends in atualizaTotais, which re-sums the header through totaliza. The table rows mirror
 * listaBalcaoDet index for index, so adding and removing always touch both. Both save paths end in
 * salvar, and a successful save prints the ticket and calls novo again.
 */
package Balcao;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import CyroDor.CyroDor_2;

import MelviVel.VendaTipoPreco;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Pagamento.PagamentoTelaBalcao;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Counter service (atendimento balcao): the attendant picks the client, adds products by code or
 * barcode with quantity, price type and a percentage discount, then either saves a quote
 * (status "OC") or takes the payments planned at the counter and saves a pre-sale (status "PV")
 * that the sale screen (PDV) loads and closes. The ticket is printed on the counter printer.
 */
public class BalcaoTela extends JDialog {

    private final BalcaoDao balcaoDao = new BalcaoDao();
    private final ProdutoDao produtoDao = new ProdutoDao();
    private final ClienteDao clienteDao = new ClienteDao();
    /**
     * Lines of the ticket in the order they were added; index i here is row i of the table model,
     * and removerItem relies on that match.
     */
    private ArrayList<BalcaoDet> listaBalcaoDet = new ArrayList<>();
    /**
     * Header of the ticket being built; novo replaces it after each successful save, so a header
     * that has been saved is not reused.
     */
    private Balcao_2 balcao = new Balcao_2();
    /**
     * Client chosen by setCliente; null when the last lookup found none, and salvar refuses to
     * save while it is null.
     */
    private Cliente_2 cliente = null;
    /**
     * Display copy of listaBalcaoDet holding formatted text; totals are never read back from it.
     */
    private DefaultTableModel modelo;

    /**
     * initComponents must run before novo, because novo writes to the table model and the text
     * fields that initComponents creates.
     */
    public BalcaoTela(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing null centres the dialog on the screen rather than over the parent frame.
        setLocationRelativeTo(null);
        novo();
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ATENDIMENTO BALCÃO");
        jPanel1 = new JPanel(new BorderLayout());
        // The gradient UI paints yellow at the top fading to white; the inner panels below are set
        // non-opaque so the gradient shows through them.
        jPanel1.setUI(new BalcaoPainel(java.awt.Color.YELLOW, java.awt.Color.WHITE));
        jtf_cliente = new JTextField(6);
        jlb_cliente = new JLabel();
        jtf_produto = new JTextField(14);
        jtf_quantidade = new JTextField("1", 6);
        jtf_desconto = new JTextField("0", 5);
        jlb_total = new JLabel();
        jlb_total.setFont(new Font("Arial", Font.BOLD, 22));
        jb_adicionar = new JButton("Adicionar");
        jb_remover = new JButton("Remover Item");
        jb_orcamento = new JButton("Salvar Orçamento");
        jb_pagar = new JButton("Pagamento / Pré-Venda");
        jb_novo = new JButton("Novo");
        // Cells are read-only because the rows are only a formatted view; an edit made in the
        // table would not reach listaBalcaoDet or the totals.
        modelo = new DefaultTableModel(new Object[]{"Item", "Código", "Produto", "Qtd", "Preço", "Desc.", "Subtotal"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable1 = new JTable(modelo);

        JPanel topo = new JPanel(new GridLayout(2, 1));
        topo.setOpaque(false);
        JPanel linhaCliente = new JPanel(new FlowLayout(FlowLayout.LEFT));
        linhaCliente.setOpaque(false);
        linhaCliente.add(new JLabel("Cliente (código):"));
        linhaCliente.add(jtf_cliente);
        linhaCliente.add(jlb_cliente);
        JPanel linhaProduto = new JPanel(new FlowLayout(FlowLayout.LEFT));
        linhaProduto.setOpaque(false);
        linhaProduto.add(new JLabel("Produto (código/barras):"));
        linhaProduto.add(jtf_produto);
        linhaProduto.add(new JLabel("Qtd:"));
        linhaProduto.add(jtf_quantidade);
        linhaProduto.add(new JLabel("Desc. %:"));
        linhaProduto.add(jtf_desconto);
        linhaProduto.add(jb_adicionar);
        topo.add(linhaCliente);
        topo.add(linhaProduto);
        JPanel base = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        base.setOpaque(false);
        base.add(jlb_total);
        base.add(jb_remover);
        base.add(jb_novo);
        base.add(jb_orcamento);
        base.add(jb_pagar);
        jPanel1.add(topo, BorderLayout.NORTH);
        jPanel1.add(new JScrollPane(jTable1), BorderLayout.CENTER);
        jPanel1.add(base, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);

        // Enter in the client field loads the client and moves focus to the product code, whether
        // or not the lookup succeeded.
        jtf_cliente.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    setCliente();
                    jtf_produto.requestFocus();
                }
            }
        });
        // One listener is shared by the product, quantity and discount fields, so Enter in any of
        // them adds a line using the current values of all three.
        KeyAdapter enterAdiciona = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    addItem();
                }
            }
        };
        jtf_produto.addKeyListener(enterAdiciona);
        jtf_quantidade.addKeyListener(enterAdiciona);
        jtf_desconto.addKeyListener(enterAdiciona);
        jb_adicionar.addActionListener(evt -> addItem());
        jb_remover.addActionListener(evt -> removerItem());
        jb_novo.addActionListener(evt -> novo());
        // A quote is saved with an empty payment list and never passes through the payment screen.
        jb_orcamento.addActionListener(evt -> salvar("OC", new ArrayList<>()));
        jb_pagar.addActionListener(evt -> pagar());
        setSize(900, 520);
    }

    /**
     * Client code 1 is filled in and loaded as the default, so a new ticket starts with that
     * client; if it does not exist, the warning appears and cliente stays null.
     */
    private void novo() {
        balcao = new Balcao_2();
        listaBalcaoDet = new ArrayList<>();
        // Clearing the model together with replacing the list keeps rows and lines aligned.
        modelo.setNumRows(0);
        jtf_cliente.setText("1");
        setCliente();
        jtf_produto.setText("");
        jtf_quantidade.setText("1");
        jtf_desconto.setText("0");
        atualizaTotais();
    }

    /**
     * Looks up the code typed in jtf_cliente; a returned record with id 0 counts as not found, the
     * same as null.
     */
    private void setCliente() {
        try {
            int id = Integer.parseInt(jtf_cliente.getText().trim());
            cliente = clienteDao.getCliente(id);
            if (cliente == null || cliente.getId() == 0) {
                new MsgTelaAtencao(null, "Cliente Inexistente").setVisible(true);
                cliente = null;
                jlb_cliente.setText("");
            } else {
                jlb_cliente.setText(cliente.getNome());
            }
        } catch (NumberFormatException ex) {
            // A non-numeric code only warns, so cliente and the label keep whatever the previous
            // lookup left.
            new MsgTelaAtencao(null, "Código de Cliente Inválido").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(BalcaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar Cliente", ex, this.getClass(), "setCliente").setVisible(true);
        }
    }

    /**
     * Dots are dropped as thousand separators and the comma becomes the decimal point, so
     * "1.234,56" gives 1234.56 and "2,5" gives 2.5. Blank or other text throws
     * NumberFormatException, which the callers catch.
     */
    private static double numero(String texto) {
        return Double.parseDouble(texto.trim().replace(".", "").replace(",", "."));
    }

    /**
     * Builds one line: total is price times quantity, the percentage discount comes off it and
     * the item number follows the list size.
     */
    static BalcaoDet carregaItem(Produto_2 produto, int tipoPreco, double preco, double quantidade, double descontoPercentual, int item) {
        // Example: price 10.00, quantity 3 and a 10 % discount give total 30.00, valor_desconto
        // 3.00, and sub_total 27.00 plus the line's surcharge, which this method does not set.
        BalcaoDet det = new BalcaoDet();
        det.setItem(item + "");
        det.setProduto(produto);
        det.setId_produto(produto.getId());
        det.setPreco(preco);
        det.setQuantidade(quantidade);
        det.setTotal(Funcoes.arredondarValor(preco * quantidade, 2, true));
        det.setDesc_forma("%");
        det.setDesconto(descontoPercentual);
        // The discount amount is taken from the already rounded total and is then rounded again
        // with the same call before the subtraction.
        det.setValor_desconto(Funcoes.arredondarValor(det.getTotal() * descontoPercentual / 100, 2, true));
        det.setAcre_forma("%");
        det.setSub_total(det.getTotal() - det.getValor_desconto() + det.getValor_acrescimo());
        // The price type is stored as text, so 2 becomes "2"; the item number is stored the same
        // way.
        det.setTipo_preco(tipoPreco + "");
        return det;
    }

    /**
     * Checks run in this order, and the first failure warns and returns without touching the list:
     * empty code (silent), unknown product, quantity not above 0, discount outside 0 to under 100,
     * any discount on a product whose pode_desconto is "N", and a discount above the user's
     * desconto_permitido. Example: with a limit of 5, typing 7,5 is refused.
     */
    private void addItem() {
        try {
            if (jtf_produto.getText().trim().isEmpty()) {
                return;
            }
            Produto_2 produto = produtoDao.pesquisaProdutoBarrasCodInternoAtivo(jtf_produto.getText().trim());
            if (produto.getId() == 0) {
                new MsgTelaAtencao(null, "Produto Inexistente").setVisible(true);
                return;
            }
            // Both numbers are parsed before any check, so bad text in either field lands in the
            // NumberFormatException handler with one shared message.
            double quantidade = numero(jtf_quantidade.getText());
            double desconto = numero(jtf_desconto.getText());
            if (quantidade <= 0) {
                new MsgTelaAtencao(null, "Quantidade Inválida").setVisible(true);
                return;
            }
            if (desconto < 0 || desconto >= 100) {
                new MsgTelaAtencao(null, "Desconto Inválido").setVisible(true);
                return;
            }
            if (desconto > 0 && produto.getPode_desconto().equals("N")) {
                new MsgTelaAtencao(null, "Este Produto Não Aceita Desconto").setVisible(true);
                return;
            }
            if (desconto > CyroDor_2.getUsuario().getDesconto_permitido()) {
                new MsgTelaAtencao(null, "Desconto Acima do Permitido ao Usuário\nDesconto: " + Funcoes.formatoReal(desconto) + " %").setVisible(true);
                return;
            }
            // VendaTipoPreco supplies the price type and the price text for this product; the text
            // goes through numero like the typed fields.
            VendaTipoPreco tipoPreco = new VendaTipoPreco(null, produto);
            // The item number is the list size plus one, so the third line added becomes item 3.
            BalcaoDet det = carregaItem(produto, tipoPreco.getTipoPreco(), numero(tipoPreco.getPreco()), quantidade, desconto, listaBalcaoDet.size() + 1);
            listaBalcaoDet.add(det);
            modelo.addRow(new Object[]{det.getItem(), Funcoes.formatoCodigo9(produto.getId()), produto.getNome(), Funcoes.formatoQuantidade3(quantidade),
                Funcoes.formatoReal(det.getPreco()), Funcoes.formatoReal(det.getValor_desconto()), Funcoes.formatoReal(det.getSub_total())});
            atualizaTotais();
            // The fields are reset only after a successful add, so a rejected entry stays on
            // screen for correction.
            jtf_produto.setText("");
            jtf_quantidade.setText("1");
            jtf_desconto.setText("0");
            jtf_produto.requestFocus();
        } catch (NumberFormatException ex) {
            new MsgTelaAtencao(null, "Quantidade ou Desconto Inválido").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(BalcaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Adicionar Produto", ex, this.getClass(), "addItem").setVisible(true);
        }
    }

    /**
     * Removes the selected row from the list and from the model at the same index; with nothing
     * selected, getSelectedRow gives -1 and nothing happens.
     */
    private void removerItem() {
        int linha = jTable1.getSelectedRow();
        if (linha >= 0) {
            listaBalcaoDet.remove(linha);
            modelo.removeRow(linha);
            atualizaTotais();
        }
    }

    /**
     * Header totals are the sums of the lines: total, discount, surcharge and subtotal.
     */
    static void totaliza(Balcao_2 balcao, ArrayList<BalcaoDet> lista) {
        // Each sum is rounded only once, at the end. For example, line subtotals of 27.00 and
        // 15.50 give a header sub_total of 42.50. An empty list sets all four to the rounding of
        // 0.
        double total = 0, desconto = 0, acrescimo = 0, subTotal = 0;
        for (BalcaoDet det : lista) {
            total += det.getTotal();
            desconto += det.getValor_desconto();
            acrescimo += det.getValor_acrescimo();
            subTotal += det.getSub_total();
        }
        balcao.setTotal(Funcoes.arredondarValor(total, 2, true));
        balcao.setValor_desconto(Funcoes.arredondarValor(desconto, 2, true));
        balcao.setValor_acrescimo(Funcoes.arredondarValor(acrescimo, 2, true));
        balcao.setSub_total(Funcoes.arredondarValor(subTotal, 2, true));
    }

    /**
     * The label shows sub_total, the amount after discounts and surcharges, not the gross total.
     */
    private void atualizaTotais() {
        totaliza(balcao, listaBalcaoDet);
        jlb_total.setText("TOTAL: R$ " + Funcoes.formatoReal(balcao.getSub_total()));
    }

    /**
     * The user id is set before the payment screen opens, because that screen receives this same
     * balcao.
     */
    private void pagar() {
        if (listaBalcaoDet.isEmpty()) {
            new MsgTelaAtencao(null, "Nenhum Produto Adicionado").setVisible(true);
            return;
        }
        balcao.setId_usuario(CyroDor_2.getUsuario().getId());
        PagamentoTelaBalcao pagamentoTelaBalcao = new PagamentoTelaBalcao();
        pagamentoTelaBalcao.abreTela(balcao);
        // isFinalizado is read right after abreTela returns; when it is false nothing is saved and
        // the ticket stays open.
        if (pagamentoTelaBalcao.isFinalizado()) {
            salvar("PV", pagamentoTelaBalcao.getListaRecebimento());
        }
    }

    /**
     * Both save paths pass through here, so the empty-list and missing-client checks apply to
     * quotes and pre-sales alike.
     */
    private void salvar(String status, ArrayList<BalcaoRec> listaBalcaoRec) {
        try {
            if (listaBalcaoDet.isEmpty()) {
                new MsgTelaAtencao(null, "Nenhum Produto Adicionado").setVisible(true);
                return;
            }
            if (cliente == null) {
                new MsgTelaAtencao(null, "Informe o Cliente").setVisible(true);
                return;
            }
            // Totals are recomputed right before writing so the header sent to the DAO matches the
            // current lines.
            atualizaTotais();
            balcao.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
            balcao.setId_usuario(CyroDor_2.getUsuario().getId());
            balcao.setId_cliente(cliente.getId());
            balcao.setData_hora(Funcoes.getDataHoraSrv());
            balcao.setStatus(status);
            // Lines and payments go to inserirBalcao as separate arguments; the payment list is
            // first copied into a new ArrayList.
            balcaoDao.inserirBalcao(balcao, listaBalcaoDet, new ArrayList<>(listaBalcaoRec));
            // The number shown is read from balcao after inserirBalcao returns.
            new MsgTelaOK(null, (status.equals("PV") ? "Pré-Venda" : "Orçamento") + " Gravado\nPV-" + Funcoes.formatoCodigo9(balcao.getId())).setVisible(true);
            // Printing has its own try, so a printer error is reported separately and novo still
            // clears the saved ticket. A failed insert instead skips printing and novo, leaving
            // the ticket on screen.
            try {
                new BalcaoImpressao().imprimir(balcao, listaBalcaoDet, new ArrayList<>(listaBalcaoRec));
            } catch (Exception ex) {
                Logger.getLogger(BalcaoTela.class.getName()).log(Level.SEVERE, null, ex);
                new MsgTelaErro(null, true, "Erro ao Imprimir Atendimento", ex, this.getClass(), "salvar").setVisible(true);
            }
            novo();
        } catch (Exception ex) {
            Logger.getLogger(BalcaoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Gravar Atendimento", ex, this.getClass(), "salvar").setVisible(true);
        }
    }

    /**
     * Components built in initComponents; they stay null until it runs.
     */
    private JPanel jPanel1;
    private JTextField jtf_cliente;
    private JLabel jlb_cliente;
    private JTextField jtf_produto;
    private JTextField jtf_quantidade;
    private JTextField jtf_desconto;
    private JLabel jlb_total;
    private JButton jb_adicionar;
    private JButton jb_remover;
    private JButton jb_orcamento;
    private JButton jb_pagar;
    private JButton jb_novo;
    private JTable jTable1;
}
