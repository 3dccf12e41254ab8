/*
 * Builds the program's main frame: a logo and a footer taken from the session held in CyroDor_2,
 * under a menu bar whose entries are all registered through item or itemPeriodo. Each entry wraps
 * a lambda that usually asks for input first and then opens a screen, prints a report or runs a
 * fiscal or integration process. The input is a code through pedeId, a period through periodo, or
 * a chain of dialogs where cancelling any one stops the rest. The lambdas read the company, config
 * and PDV settings from CyroDor_2 when the entry runs, not when the menu is built, so they follow
 * the session of that moment. Any exception from an entry is caught in item and shown with the
 * entry's name, and the frame stays open.
 */
package Inicializacao;

import AlleRio.AlleRioImpressao;

import Atualiza.AtualizaMedArqCalretixDao;
import Atualiza.AtualizaMedArqCalretixTela;

import Balanca.BalancaDao;
import Balanca.BalancaLC;
import Balanca.BalancaProcesso;

import Balcao.BalcaoImpressao;
import Balcao.BalcaoTela;

import BrilaLia.BrilaLiaConfig;
import BrilaLia.BrilaLiaConfigDao;
import BrilaLia.BrilaLiaDao;
import BrilaLia.BrilaLiaFuncoes;
import BrilaLia.BrilaLiaImpressao;
import BrilaLia.BrilaLiaPedido;
import BrilaLia.BrilaLiaSync;

import Brivotro.BrivotroImpressao;

import Calretix.CalretixTela;

import Cliente.ClienteImpressao;
import Cliente.ClienteTela;
import Cliente.ClienteTelaPesquisa;

import Configuracao.ConfigPdv;
import Configuracao.ConfigTela;

import Cte.CteCce;
import Cte.CteConfigTela;
import Cte.CteDao;
import Cte.CteImpressao;
import Cte.CteProcessos;
import Cte.Cte_2;

import CyroDor.CyroDor_2;

import Dalterel.DalterelImpressao;

import Dashboard.DashboardRelatorio;

import Devolucao.DevolucaoImpressao;

import DorvoNex.DorvoNexImpressao;

import DrateNor.DrateNorImpressao;

import ElvoRia.ElvoRiaImpressao;
import ElvoRia.ElvoRiaTemp;
import ElvoRia.ElvoRiaTempDao;

import Entrada.EntradaDao;
import Entrada.EntradaDet;
import Entrada.EntradaImpressao;
import Entrada.EntradaXmlTela;
import Entrada.Entrada_2;

import Etiqueta.EtiquetaDao;
import Etiqueta.EtiquetaImpressao;
import Etiqueta.EtiquetaTemp;

import Expedicao.ExpedicaoImpressao;

import Faltas.FaltasTela;

import Fornecedor.FornecedorTela;

import Garlelor.GarlelorImpressao;

import Gourmet.GourmetImpressao;

import Impressora.GrupoImpressaoTela;
import Impressora.ImpressoraLC;

import Inventario.InventarioEstoqueImpressao;

import IxviNo.IxviNoTela;

import LC_FV.FvRet;
import LC_FV.FvWs;

import LC_ZALTANO.ImBodyRet;
import LC_ZALTANO.ImProduto;

import LanleRio.MpPointImpressao;

import Login.LogoffTela;

import MelviRix.MelviRixDao;

import MelviVel.VendaTela;

import Sngpc.SngpcImpressao;
import Sngpc.SngpcTransmissao;

import Mde.MdeDao;
import Mde.MdeProcessos;

import Mdfe.MdfeDao;
import Mdfe.MdfeImpressao;
import Mdfe.MdfeProcessos;
import Mdfe.Mdfe_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import Nfe.NfeTelaEmissor;

import NorteBex.NorteBexTela;

import ObteZo.FPopTelaGerenciador;

import Os.OsImpressao;
import Os.OsTela;

import Relatorio.Fiscal.RelatorioFiscal;
import Relatorio.Gourmet.RelatorioGourmet;
import Relatorio.Gourmet.RelatorioGourmetTela;
import Relatorio.Os.RelatorioOsTela;

import Pagar.PagarImpressao;

import Pbm.PbmRelatorio;

import PeldeLin.PeldeLinTela;

import Produto.ProdutoDao;
import Produto.ProdutoImpressao;
import Produto.ProdutoTela;
import Produto.Produto_2;

import QuasaVan.QuasaVanImpressao;
import QuasaVan.QuasaVanTelaEstorno;

import Receber.ReceberImpressao;
import Receber.ReceberTela;

import Relatorio.Caixa.RelatorioCaixaTela;
import Relatorio.Cadastros.RelatorioCadastrosTela;
import Relatorio.Estoque.RelatorioEstoque;
import Relatorio.Finaceiro.RelatorioFinanceiro;

import Relatorio.Venda.RelatorioVenda;

import RenbeMex.RenbeMexImpressao;

import RensaNo.RensaNoTela;

import Transportadora.TransportadoraTela;

import Sintegra.SintegraControle;

import Transferencia.TransferenciaImpressao;

import Util.Funcoes;
import Util.Registry;

import Venda.VendaDao;
import Venda.VendaMenu;
import Venda.VendaTelaConsultaProduto;

import ZalbeNor.ZalbeNorImpressao;

import Zaltano.ZaltanoCabecalho;
import Zaltano.ZaltanoDao;
import Zaltano.ZaltanoProcessos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: a menu with an item for each top-level screen and process, over the logo that
 * CyroDor_2.getLogoTelaPrincipal() names.
 */
public class PrincipalTela extends JFrame {

    /**
     * Column headers for the yearly grids of Controle de caixa and DRE: a name column, the twelve
     * months and a total, fourteen in all. meses builds its rows in exactly this order, so adding
     * or moving a header means changing meses too.
     */
    private static final String[] MESES = {"Conta", "Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez", "Total"};

    /**
     * What a menu item runs; errors are shown to the user.
     */
    public interface Acao {
        /**
         * May throw any exception. item catches it, prints the stack trace and shows a warning
         * titled with the entry's name, so an action needs no try block of its own and can stop
         * simply by throwing.
         */
        void executar() throws Exception;
    }

    /**
     * The action behind an itemPeriodo entry. It receives the start and end dates that periodo
     * returned, already converted to yyyy-MM-dd, and is called only when the user confirmed a
     * valid period. Like Acao, anything it throws is shown by item.
     */
    public interface AcaoPeriodo {
        void executar(String dataInicial, String dataFinal) throws Exception;
    }

    /**
     * The whole window is built in the constructor, so CyroDor_2 must already hold the logged-in
     * user, the titles and the logo path. Inicializacao.main sets the user just before creating
     * this frame.
     */
    public PrincipalTela() {
        initComponents();
    }

    private void initComponents() {
        // Closing the main window ends the program, the same as the Sistema > Sair entry.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // The title carries the current user's login. The Trocar usuário entry rebuilds it with
        // the same expression after a switch, so keep both in step.
        setTitle("LC Sistemas" + CyroDor_2.getTitulo() + " - " + CyroDor_2.getUsuario().getLogin());
        // The icon is stored in the session first and the label reads it back from CyroDor_2, so
        // other code that asks the session for the main-screen icon gets this same instance.
        CyroDor_2.setTelaPrincipal(new ImageIcon(CyroDor_2.getLogoTelaPrincipal()));
        JLabel jl_logo = new JLabel(CyroDor_2.getTelaPrincipal(), SwingConstants.CENTER);
        // A JLabel paints its background only when it is opaque; without this the white behind the
        // logo would not show.
        jl_logo.setOpaque(true);
        jl_logo.setBackground(Color.WHITE);
        JLabel jl_rodape = new JLabel(CyroDor_2.getRodape(), SwingConstants.CENTER);
        // BorderLayout gives the logo all spare space in the centre and keeps the footer one line
        // high at the bottom.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jl_logo, BorderLayout.CENTER);
        getContentPane().add(jl_rodape, BorderLayout.SOUTH);

        JMenuBar jmb_menu = new JMenuBar();
        JMenu jm_cadastros = new JMenu("Cadastros");
        JMenu jm_vendas = new JMenu("Vendas");
        JMenu jm_financeiro = new JMenu("Financeiro");
        JMenu jm_fiscal = new JMenu("Fiscal");
        JMenu jm_estoque = new JMenu("Estoque");
        JMenu jm_servicos = new JMenu("Serviços");
        JMenu jm_farmacia = new JMenu("Farmácia");
        JMenu jm_relatorios = new JMenu("Relatórios");
        JMenu jm_configuracoes = new JMenu("Configurações");
        JMenu jm_sistema = new JMenu("Sistema");
        // These six are submenus of Relatórios. Several share a caption with a top-level menu, so
        // the variable, not the caption, tells where an entry lands.
        JMenu jm_relCadastros = new JMenu("Cadastros");
        JMenu jm_relVendas = new JMenu("Vendas e caixa");
        JMenu jm_relFinanceiro = new JMenu("Financeiro");
        JMenu jm_relPagamentos = new JMenu("Pagamentos");
        JMenu jm_relEstoque = new JMenu("Estoque");
        JMenu jm_relOs = new JMenu("Ordens de serviço");
        // The submenus are attached before any entry is created, so they make up the whole of
        // Relatórios in this order. Entries added later are appended to their submenus in call
        // order.
        for (JMenu submenu : new JMenu[]{jm_relCadastros, jm_relVendas, jm_relFinanceiro, jm_relPagamentos, jm_relEstoque, jm_relOs}) {
            jm_relatorios.add(submenu);
        }

        // Within each menu, entries appear in the order of these calls, not grouped by topic. An
        // entry added far below, such as the Calretix one, ends up at the bottom of Cadastros.
        item(jm_cadastros, "Clientes", () -> new ClienteTela(this, true).setVisible(true));
        item(jm_cadastros, "Pesquisar clientes", () -> {
            ClienteTelaPesquisa pesquisa = new ClienteTelaPesquisa(this);
            // The search screen is given the status filter "T" before it is shown.
            pesquisa.setStatusCliente("T");
            pesquisa.setVisible(true);
        });
        item(jm_cadastros, "Produtos", () -> new ProdutoTela(this, true).setVisible(true));
        item(jm_cadastros, "Fornecedores", () -> new FornecedorTela(this, true).setVisible(true));
        item(jm_cadastros, "Transportadoras", () -> new TransportadoraTela(this, true).setVisible(true));
        item(jm_relCadastros, "Cadastros", () -> new RelatorioCadastrosTela().setVisible(true));
        // Here, as in most report entries below, "%" is passed in every filter argument of the
        // report call.
        item(jm_relCadastros, "Listagem de clientes", () -> new ClienteImpressao().listagemCliente("%"));
        item(jm_relCadastros, "Ficha ótica do cliente", () -> {
            // pedeId returns 0 for a cancelled dialog or for text that is not all digits, so the
            // id > 0 test is what skips the report. The same check guards every entry that asks
            // for a code.
            int id = pedeId("Código do cliente");
            if (id > 0) {
                // The report takes its id as text, hence the "" + id conversion.
                new ClienteImpressao().fichaOtica("" + id);
            }
        });
        item(jm_relEstoque, "Listagem de estoque", () -> {
            ProdutoImpressao impressao = new ProdutoImpressao();
            // Each of these three stock entries calls tabtempestoquesaldod on the same
            // ProdutoImpressao right before its listing. Keep that pairing, and the single
            // instance, when adding a similar entry.
            impressao.tabtempestoquesaldod();
            // Fourteen "%" filters are followed by "1" and the text ">= 0", which is passed as a
            // plain string argument.
            impressao.listagemEstoque("%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        });
        item(jm_relEstoque, "Listagem de estoque com custo total", () -> {
            ProdutoImpressao impressao = new ProdutoImpressao();
            impressao.tabtempestoquesaldod();
            impressao.listagemEstoque2("%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        });
        item(jm_relEstoque, "Classificação tributária dos produtos", () -> {
            ProdutoImpressao impressao = new ProdutoImpressao();
            impressao.tabtempestoquesaldod();
            impressao.classificaoTributaria("%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        });
        item(jm_financeiro, "Contas a receber", () -> new ReceberTela().setVisible(true));
        // The report receives this SQL fragment as text: rows whose tipo is not 'PC' and whose
        // status is 'CA', ordered by vencimento. Column names and quoting must stay valid SQL.
        item(jm_financeiro, "Contas a pagar (em aberto)", () -> new PagarImpressao().receberRecebidoSintetica("p.tipo <> 'PC' and p.status = 'CA' order by p.vencimento"));
        item(jm_financeiro, "Livro caixa", () -> {
            // periodo returns null when the user cancels, and nothing runs then; every
            // period-based entry follows this pattern.
            String[] p = periodo("Livro caixa");
            if (p != null) {
                ElvoRiaTempDao dao = new ElvoRiaTempDao();
                // The company id is read from the session when the entry runs and is passed as
                // text.
                String empresa = "" + CyroDor_2.getEmpresaSistema().getId();
                // the balance is read first: the listing rebuilds the work table it reads
                double saldo = dao.getSaldoAcumulado(empresa, p[0]);
                // The list it returns is discarded. Only livrodeCaixa, called next, uses what this
                // call prepared, so these three calls must stay in this order.
                dao.getListaTab1(empresa, "%", "%", p[0], p[1]);
                // saldo is the accumulated balance read for the start date before the rebuild. It
                // is passed to the print together with the three "%" filters and the period.
                new ElvoRiaImpressao().livrodeCaixa(empresa, "%", "%", "%", p[0], p[1], saldo);
            }
        });
        item(jm_financeiro, "Controle de caixa", () -> {
            // pedeId doubles as a year prompt and accepts any all-digit text, so typing 5 runs the
            // report for year 5. Cancel or non-digits give 0 and stop the entry.
            int ano = pedeId("Ano");
            if (ano > 0) {
                // The model has one column per MESES header and no rows yet; each returned account
                // adds one row.
                DefaultTableModel modelo = new DefaultTableModel(MESES, 0);
                // The year, as text, is passed as both bounds of the range, with the company taken
                // from the session.
                for (ElvoRiaTemp e : new ElvoRiaTempDao().getListaTab3("" + CyroDor_2.getEmpresaSistema().getId(), "" + ano, "" + ano)) {
                    modelo.addRow(meses(e.getCodigo_planocontas() + " - " + e.getPlano_contas(), e));
                }
                // The JTable is never displayed. It only carries the filled model to the print
                // routine, which takes a table.
                new ElvoRiaImpressao().controleDeCaixa(new JTable(modelo));
            }
        });
        item(jm_financeiro, "Controle de caixa projetado", () -> {
            String[] p = periodo("Controle de caixa projetado");
            if (p != null) {
                // Four columns for the projected control; the row values below are formatted to
                // text before they enter the model.
                DefaultTableModel modelo = new DefaultTableModel(new String[]{"Vencimento", "A receber", "A pagar", "Saldo"}, 0);
                // "DIARIO" is passed as the second argument. Each returned row becomes one table
                // line with its date, credit, debit and period balance.
                for (ElvoRiaTemp e : new ElvoRiaTempDao().getListaTab2("" + CyroDor_2.getEmpresaSistema().getId(), "DIARIO", p[0], p[1])) {
                    // Dates are turned into Brazilian form and amounts into currency text here, so
                    // the printed table holds strings, not numbers.
                    modelo.addRow(new Object[]{Funcoes.formataDataBrasil(e.getDatahora_peracao()), Funcoes.formatoReal(e.getCredito()), Funcoes.formatoReal(e.getDebito()), Funcoes.formatoReal(e.getSaldo_preriodo())});
                }
                new ElvoRiaImpressao().controleDeCaixaProjetado(new JTable(modelo));
            }
        });
        item(jm_financeiro, "DRE", () -> {
            int ano = pedeId("Ano");
            if (ano > 0) {
                ElvoRiaTempDao dao = new ElvoRiaTempDao();
                String empresa = "" + CyroDor_2.getEmpresaSistema().getId();
                // Rows are added in the order the DRE prints them: revenue, total cost, CMV, then
                // variable costs and fixed costs, each total followed by its account lines.
                DefaultTableModel modelo = new DefaultTableModel(MESES, 0);
                // Each total call returns a list, and its first element is the row used. An empty
                // list makes get(0) throw, and item then shows that error instead of printing.
                modelo.addRow(meses("FATURAMENTO", dao.getListaTab4Faturamento(empresa, "" + ano).get(0)));
                modelo.addRow(meses("CUSTO TOTAL", dao.getListaTab4CustoTotal(empresa, "" + ano).get(0)));
                modelo.addRow(meses("CMV", dao.getListaTab4CustoCMV(empresa, "" + ano).get(0)));
                // each total loads the work table that its lines read
                modelo.addRow(meses("CUSTOS VARIÁVEIS", dao.getListaTab4CustoOCVTotal(empresa, "" + ano).get(0)));
                for (ElvoRiaTemp e : dao.getListaTab4CustoOCV(empresa, "" + ano)) {
                    // Account lines get three leading spaces so they read as indented under their
                    // total.
                    modelo.addRow(meses("   " + e.getPlano_contas(), e));
                }
                modelo.addRow(meses("CUSTOS FIXOS", dao.getListaTab4CustoFixoTotal(empresa, "" + ano).get(0)));
                for (ElvoRiaTemp e : dao.getListaTab4CustoFixo(empresa, "" + ano)) {
                    modelo.addRow(meses("   " + e.getPlano_contas(), e));
                }
                // As with the cash control, the table exists only to hand the model to the print.
                new ElvoRiaImpressao().dre(new JTable(modelo));
            }
        });
        // itemPeriodo asks for the period under the entry's name and passes both dates. In the
        // lambda, di and df are the start and end in yyyy-MM-dd.
        itemPeriodo(jm_financeiro, "Dashboard financeiro", (di, df) -> DashboardRelatorio.financeiro("" + CyroDor_2.getEmpresaSistema().getId(), di, df));
        itemPeriodo(jm_relFinanceiro, "Contas a vencer e vencidas", (di, df) -> new RelatorioFinanceiro().contasVencerEVencidas("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "c.nome", "%", "%", "%", "%"));
        itemPeriodo(jm_relFinanceiro, "Carta de cobrança", (di, df) -> new RelatorioFinanceiro().cartaDeCobranca("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "1 VIA", "c.nome", "1", "%"));
        itemPeriodo(jm_relFinanceiro, "Ficha de cobrança", (di, df) -> new RelatorioFinanceiro().fichaDeCobranca("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "c.nome", "1", "%"));
        itemPeriodo(jm_relFinanceiro, "Contas excluídas", (di, df) -> new RelatorioFinanceiro().contasExcluidas("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%"));
        itemPeriodo(jm_relFinanceiro, "Comissão do cobrador", (di, df) -> new RelatorioFinanceiro().comissaoCobrador("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%"));
        itemPeriodo(jm_relFinanceiro, "Contas a pagar e pagas", (di, df) -> new RelatorioFinanceiro().contasPagarEPagas("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "%"));
        item(jm_relFinanceiro, "Venda e seus pagamentos", () -> {
            int id = pedeId("Código da venda");
            if (id > 0) {
                new ReceberImpressao().receberVisualisar(id, new VendaDao().getVenda(id).getStatus());
            }
        });
        item(jm_financeiro, "Smart TEF: estorno", () -> {
            // Unlike pedeId, this accepts any text, digits or not. Only cancel, which gives null,
            // stops it; confirming an empty field passes an empty string on.
            String id = JOptionPane.showInputDialog(this, "Identificador do pagamento");
            if (id != null) {
                new QuasaVanTelaEstorno(this).abreTela(id);
            }
        });
        item(jm_relVendas, "Caixa", () -> new RelatorioCaixaTela().setVisible(true));
        item(jm_relVendas, "Gourmet", () -> new RelatorioGourmetTela().setVisible(true));
        // This report takes date-times, so the start gets the first second of its day and the end
        // gets the last second, which makes both end days count in full.
        itemPeriodo(jm_relVendas, "Gourmet: couvert", (di, df) -> new RelatorioGourmet().relatorioCouvertSintetica("%", "%", di + " 00:00:00", df + " 23:59:59"));
        item(jm_relVendas, "Sintético", () -> {
            String[] p = periodo("Vendas sintético");
            if (p != null) {
                // The fourth argument is an empty string, not "%"; the sales reports in this menu
                // pass it that way.
                new RelatorioVenda().vendasSintetico("%", p[0], p[1], "", "%", "%", "%");
            }
        });
        item(jm_relVendas, "Analítico", () -> {
            String[] p = periodo("Vendas analítico");
            if (p != null) {
                new RelatorioVenda().vendasAnalitico("%", p[0], p[1], "", "%", "%", "%");
            }
        });
        itemPeriodo(jm_relVendas, "Comissão por usuário", (di, df) -> new RelatorioVenda().comissaoPorUsuario("%", di, df, "%"));
        itemPeriodo(jm_relVendas, "Ranking de clientes", (di, df) -> new RelatorioVenda().rankingVendasPorCliente("%", di, df, "desc", "10"));
        itemPeriodo(jm_relVendas, "Forma de pagamento", (di, df) -> new RelatorioVenda().formaDePagamento("%", "%", "%", "desc", "SINTETICO", di, df, "%"));
        itemPeriodo(jm_relVendas, "Atendimento balcão", (di, df) -> new RelatorioVenda().atendimentoBalcaoSintetico("%", di, df, "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Pagamentos com cartão", (di, df) -> new RenbeMexImpressao().relatorioPagamentoCartoes("%", di, df));
        itemPeriodo(jm_relVendas, "Listagem de vendas", (di, df) -> new RelatorioVenda().listegemVendasSimples(di, df, "", "%"));
        itemPeriodo(jm_relVendas, "Produtos vendidos: analítico", (di, df) -> new RelatorioVenda().produtosVendidosAnalitico("%", di, df, "%", "%", "%", "%", "%", "%", "%", "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Produtos vendidos: sintético", (di, df) -> new RelatorioVenda().produtosVendidosSintetico("%", di, df, "%", "%", "%", "%", "%", "%", "%", "%", "%", "%"));
        item(jm_relVendas, "Produtos vendidos por mês", () -> {
            int ano = pedeId("Ano");
            if (ano > 0) {
                new RelatorioVenda().produtosVendidosMensal("%", "" + ano, "%", "%", "%");
            }
        });
        itemPeriodo(jm_relVendas, "Produtos mais e menos vendidos", (di, df) -> new RelatorioVenda().produtosMaisMenosVendido("%", di, df, "%"));
        itemPeriodo(jm_relVendas, "Produtos sem vendas", (di, df) -> new RelatorioVenda().produtosSemVendas("%", "%", "%", "%", "%", di, df));
        itemPeriodo(jm_relVendas, "Produtos cancelados", (di, df) -> new RelatorioVenda().produtosCancelados("%", "%", "%", di, df, "%"));
        item(jm_relVendas, "Comparativo de vendas", () -> {
            // The two periods are asked in sequence, and the second only when the first was given,
            // so a non-null q implies a non-null p. The same chaining of ternaries makes the other
            // multi-prompt entries stop at the first cancel.
            String[] p = periodo("Comparativo de vendas: 1º período");
            String[] q = p != null ? periodo("Comparativo de vendas: 2º período") : null;
            if (q != null) {
                new RelatorioVenda().comparativoDeVendas("%", p[0], p[1], q[0], q[1], "%", "%", "%", "%", "desc", "SINTETICO");
            }
        });
        itemPeriodo(jm_relVendas, "Comissão por produto", (di, df) -> new RelatorioVenda().comissaoPorProduto("%", "%", "%", "%", "%", di, df));
        itemPeriodo(jm_relVendas, "Comissão por categoria", (di, df) -> new RelatorioVenda().comissaoPorCategoria("%", "%", di, df, "%"));
        itemPeriodo(jm_relVendas, "Comissão por forma de pagamento", (di, df) -> new RelatorioVenda().comissaoPorFormaPagamento("%", di, df, "%", "%"));
        itemPeriodo(jm_relVendas, "Comissão por liquidez", (di, df) -> new RelatorioVenda().comissaoPorLiquidez("%", di, df, "%", "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Pontos por produto", (di, df) -> new RelatorioVenda().comissaoPorPontos("%", "%", "%", "%", "%", di, df));
        itemPeriodo(jm_relVendas, "Convênios: sintético", (di, df) -> new RelatorioVenda().convenioSintetico("%", di, df, "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Convênios: analítico", (di, df) -> new RelatorioVenda().convenioAnalitico("%", di, df, "%", "%"));
        itemPeriodo(jm_relVendas, "Vendas com cartão", (di, df) -> new RelatorioVenda().vendasCartoesSintetico("%", di, df, "%", "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Atendimento balcão: analítico", (di, df) -> new RelatorioVenda().atendimentoBalcaoAnalitico("%", di, df, "%", "%", "%"));
        itemPeriodo(jm_relVendas, "Últimas vendas por cliente", (di, df) -> new RelatorioVenda().ultimasVendas("%", "", di, df));
        itemPeriodo(jm_relVendas, "Dashboard de vendas", (di, df) -> DashboardRelatorio.vendas("%", di, df));
        item(jm_relVendas, "Dashboard de vendas: comparativo", () -> DashboardRelatorio.vendasComparativo("%"));
        item(jm_relVendas, "Dashboard de vendas: devoluções", () -> {
            String[] p = periodo("Dashboard de devoluções");
            if (p != null) {
                DashboardRelatorio.vendasDevolucao("%", p[0], p[1]);
            }
        });
        item(jm_relVendas, "Dashboard do PDV: geral", () -> {
            String[] p = periodo("Dashboard do PDV");
            // the cash above which a register's bar is marked, kept for the next time
            String limite = p == null ? null : JOptionPane.showInputDialog(this, "Limite de dinheiro em caixa", Funcoes.formatoReal(new Registry().lerValorSangriaDashboard()));
            // limite is null both when the period was cancelled and when the limit prompt was, so
            // p is known to be non-null inside this block.
            if (limite != null) {
                try {
                    // Brazilian currency text is turned into a double by dropping the dots and
                    // turning the comma into a point: "1.234,56" becomes "1234.56". The value is
                    // stored before the dashboard runs.
                    new Registry().gravarValorSangriaDashboard(Double.parseDouble(limite.trim().replace(".", "").replace(",", ".")));
                } catch (NumberFormatException ex) {
                    new MsgTelaAtencao(null, "Valor Inválido: " + limite).setVisible(true);
                    // This return leaves only the lambda. A bad value shows the warning, skips the
                    // dashboard and leaves the stored limit unchanged.
                    return;
                }
                DashboardRelatorio.pdvGeral("%", p[0], p[1], "%", "%");
            }
        });
        item(jm_relVendas, "Dashboard do PDV: por caixa", () -> {
            String[] p = periodo("Dashboard do PDV por caixa");
            if (p != null) {
                DashboardRelatorio.pdv("%", p[0], p[1], "%", "%");
            }
        });
        // These payment listings take the company id as an int, while most reports above take it
        // as text.
        itemPeriodo(jm_relPagamentos, "Pagamentos LC Pay", (di, df) -> new AlleRioImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "%", "%", di, df));
        itemPeriodo(jm_relPagamentos, "Pagamentos Mercado Pago Point", (di, df) -> new MpPointImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "%", di, df));
        itemPeriodo(jm_relPagamentos, "Pagamentos Smart TEF", (di, df) -> new QuasaVanImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), di, df, "%"));
        itemPeriodo(jm_relPagamentos, "Pagamentos carteira digital", (di, df) -> new DalterelImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "%"));
        item(jm_fiscal, "NF-e: emissor / faturamento", () -> new NfeTelaEmissor(this, true).setVisible(true));
        item(jm_fiscal, "Pacote do contador (XML)", () -> {
            String[] p = periodo("Pacote do contador");
            if (p != null) {
                // The fiscal reports fill their filter slots with "%%" rather than "%". The status
                // argument is a parenthesised list of quoted values, and the seven true flags
                // follow the report's own parameter order.
                new RelatorioFiscal().gerarXMLContabilidade("" + CyroDor_2.getEmpresaSistema().getId(), p[0], p[1], "%%", "%%", "('Autorizado','Cancelado')", "", true, true, true, true, true, true, true, "%%");
            }
        });
        itemPeriodo(jm_fiscal, "NF-e emitidas", (di, df) -> new RelatorioFiscal().nfeEmitidas("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%%", "%%"));
        itemPeriodo(jm_fiscal, "NFC-e emitidas", (di, df) -> new RelatorioFiscal().nfceEmitidas("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%%", "%%", "%%"));
        itemPeriodo(jm_fiscal, "NFC-e: produtos", (di, df) -> new RelatorioFiscal().nfceProdutos("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%%", "%%"));
        itemPeriodo(jm_fiscal, "Monofásicos (saídas)", (di, df) -> new RelatorioFiscal().fiscalMonofasicos("" + CyroDor_2.getEmpresaSistema().getId(), di, df));
        itemPeriodo(jm_fiscal, "Monofásicos (entradas)", (di, df) -> new RelatorioFiscal().fiscalMonofasicosEntradas("" + CyroDor_2.getEmpresaSistema().getId(), di, df));
        itemPeriodo(jm_fiscal, "Relação de documentos fiscais", (di, df) -> new RelatorioFiscal().relacaoDocumentosFiscais("" + CyroDor_2.getEmpresaSistema().getId(), di, df));
        itemPeriodo(jm_fiscal, "MD-e: NF-e recebidas", (di, df) -> new RelatorioFiscal().mdeListagem("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%%", "%%"));
        item(jm_fiscal, "CT-e: configuração", () -> new CteConfigTela(this).setVisible(true));
        item(jm_fiscal, "CT-e: status do serviço", () -> new CteProcessos().servicos());
        item(jm_fiscal, "CT-e: transmitir", () -> {
            int id = pedeId("Código do CT-e");
            if (id > 0) {
                // The CT-e is loaded by id and handed whole to the transmission process.
                new CteProcessos().transmissao(new CteDao().getCte(id));
            }
        });
        item(jm_fiscal, "CT-e: imprimir DACTE", () -> {
            int id = pedeId("Código do CT-e");
            if (id > 0) {
                // The DACTE is printed from the stored authorised XML, not from the table record.
                new CteImpressao().dacte(new CteDao().getCteXmlAutorizado(id).getXml());
            }
        });
        item(jm_fiscal, "CT-e: consultar", () -> {
            int id = pedeId("Código do CT-e");
            if (id > 0) {
                // Only the access key of the loaded CT-e is used for the consultation.
                new CteProcessos().consultar(new CteDao().getCte(id).getIde_chaveacesso());
            }
        });
        item(jm_fiscal, "CT-e: carta de correção", () -> {
            int id = pedeId("Código do CT-e");
            // Group, field and value are asked in turn, each only after the previous one was
            // answered. Cancelling any prompt ends the entry before a letter is built.
            String grupo = id > 0 ? JOptionPane.showInputDialog(this, "Grupo alterado (ex. ide)") : null;
            String campo = grupo != null ? JOptionPane.showInputDialog(this, "Campo alterado (ex. xObs)") : null;
            String valor = campo != null ? JOptionPane.showInputDialog(this, "Valor alterado") : null;
            if (valor != null) {
                CteDao dao = new CteDao();
                CteCce cce = new CteCce();
                cce.setId_cte(id);
                cce.setCte(dao.getCte(id));
                // The event sequence number is the DAO's next value for this CT-e, so each new
                // letter of correction gets its own number.
                cce.setNseqevento(dao.getProxSeqCCe(id));
                cce.setGrupo_alterado(grupo);
                cce.setCampo_alterado(campo);
                cce.setValor_alterado(valor);
                // No item number is given; the item field is sent empty.
                cce.setNro_itemalterado("");
                new CteProcessos().cartaCorrecao(cce);
            }
        });
        item(jm_fiscal, "CT-e: cancelar", () -> {
            int id = pedeId("Código do CT-e");
            String justificativa = id > 0 ? JOptionPane.showInputDialog(this, "Justificativa (mínimo 15 caracteres)") : null;
            if (justificativa != null) {
                Cte_2 cte = new CteDao().getCte(id);
                // The typed justification is set on the freshly loaded CT-e before cancelar
                // receives it.
                cte.setCan_justificativa(justificativa);
                new CteProcessos().cancelar(cte);
            }
        });
        item(jm_fiscal, "MDF-e: status do serviço", () -> new MdfeProcessos().servicos());
        item(jm_fiscal, "MDF-e: transmitir", () -> {
            int id = pedeId("Código do MDF-e");
            if (id > 0) {
                new MdfeProcessos().envio(new MdfeDao().getMdfe(id));
            }
        });
        item(jm_fiscal, "MDF-e: consultar", () -> {
            int id = pedeId("Código do MDF-e");
            if (id > 0) {
                new MdfeProcessos().consultar(new MdfeDao().getMdfe(id));
            }
        });
        item(jm_fiscal, "MDF-e: incluir condutor", () -> {
            int id = pedeId("Código do MDF-e");
            String cpf = id > 0 ? JOptionPane.showInputDialog(this, "CPF do condutor") : null;
            String nome = cpf != null ? JOptionPane.showInputDialog(this, "Nome do condutor") : null;
            if (nome != null) {
                // CPF and name are passed as typed, without trimming, together with the loaded
                // MDF-e.
                new MdfeProcessos().inclusaoCondutor(new MdfeDao().getMdfe(id), cpf, nome);
            }
        });
        item(jm_fiscal, "MDF-e: incluir documento", () -> {
            int id = pedeId("Código do MDF-e");
            // campos and rotulos pair by index, so both arrays must keep the same length and
            // order. The last field is sized for the 44-character access key its label asks for.
            JTextField[] campos = {new JTextField(8), new JTextField(20), new JTextField(8), new JTextField(20), new JTextField(44)};
            String[] rotulos = {"Cód. município de carregamento", "Município de carregamento", "Cód. município de descarga", "Município de descarga", "Chave da NF-e / CT-e"};
            // Zero rows with two columns lets the grid grow by one line for each label-and-field
            // pair.
            JPanel painel = new JPanel(new GridLayout(0, 2, 4, 4));
            for (int i = 0; i < campos.length; i++) {
                painel.add(new JLabel(rotulos[i]));
                painel.add(campos[i]);
            }
            // The panel is built even when pedeId gave 0, but the && stops before the dialog, so
            // nothing is shown in that case.
            if (id > 0 && JOptionPane.showConfirmDialog(this, painel, "MDF-e: incluir documento", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
                // The five texts are trimmed and passed in label order: loading city code and
                // name, unloading city code and name, then the document key.
                new MdfeProcessos().inclusaoDfe(new MdfeDao().getMdfe(id), campos[0].getText().trim(), campos[1].getText().trim(), campos[2].getText().trim(), campos[3].getText().trim(), campos[4].getText().trim());
            }
        });
        item(jm_fiscal, "MDF-e: encerrar", () -> {
            int id = pedeId("Código do MDF-e");
            String uf = id > 0 ? JOptionPane.showInputDialog(this, "Código IBGE da UF de encerramento") : null;
            String municipio = uf != null ? JOptionPane.showInputDialog(this, "Código IBGE do município de encerramento") : null;
            if (municipio != null) {
                Mdfe_2 mdfe = new MdfeDao().getMdfe(id);
                // uf cannot be null here, because municipio is only asked for after uf was
                // answered.
                mdfe.setEnc_cUf(uf.trim());
                mdfe.setEnc_cMun(municipio.trim());
                new MdfeProcessos().encerrar(mdfe);
            }
        });
        item(jm_fiscal, "MDF-e: cancelar", () -> {
            int id = pedeId("Código do MDF-e");
            String justificativa = id > 0 ? JOptionPane.showInputDialog(this, "Justificativa (mínimo 15 caracteres)") : null;
            if (justificativa != null) {
                Mdfe_2 mdfe = new MdfeDao().getMdfe(id);
                mdfe.setCan_justificativa(justificativa);
                new MdfeProcessos().cancelar(mdfe);
            }
        });
        item(jm_fiscal, "MDF-e: imprimir DAMDFE", () -> {
            int id = pedeId("Código do MDF-e");
            if (id > 0) {
                new MdfeImpressao().damdfe(new MdfeDao().getMdfeXml(id));
            }
        });
        item(jm_fiscal, "MD-e: buscar NF-e recebidas (NSU)", () -> new MdeProcessos().pesquisaSEFAZ());
        item(jm_fiscal, "MD-e: manifestar", () -> {
            int id = pedeId("Código do MD-e");
            // Each label starts with its six-character event code, which substring(0, 6) cuts off
            // for the request.
            String[] eventos = {"210210 - Ciência da operação", "210200 - Confirmação da operação", "210220 - Desconhecimento da operação", "210240 - Operação não realizada"};
            Object evento = id > 0 ? JOptionPane.showInputDialog(this, "Evento", "MD-e", JOptionPane.PLAIN_MESSAGE, null, eventos, eventos[0]) : null;
            if (evento != null) {
                String tipo = evento.toString().substring(0, 6);
                // Only event 210240 asks for a justification, and the others send an empty string.
                // Cancelling that prompt gives null, and then nothing is sent.
                String justificativa = "210240".equals(tipo) ? JOptionPane.showInputDialog(this, "Justificativa") : "";
                if (justificativa != null) {
                    new MdeProcessos().enviaEvento(new MdeDao().getMde(id), tipo, justificativa);
                }
            }
        });
        item(jm_fiscal, "MD-e: baixar XML", () -> {
            int id = pedeId("Código do MD-e");
            if (id > 0) {
                new MdeProcessos().downloadXml(new MdeDao().getMde(id));
            }
        });
        item(jm_fiscal, "MD-e: DANFE", () -> {
            int id = pedeId("Código do MD-e");
            if (id > 0) {
                new MdeProcessos().danfe(new MdeDao().getMdeXml(id));
            }
        });
        item(jm_fiscal, "Zaltano: regras fiscais", this::zaltano);
        item(jm_fiscal, "Grupos de tributação (IBS/CBS, cClassTrib)", () -> new IxviNoTela(this).setVisible(true));
        item(jm_cadastros, "Calretix: atualização de preços", () -> new CalretixTela(this).setVisible(true));
        item(jm_cadastros, "PeldeLin: atualização de preços", () -> new PeldeLinTela(this).setVisible(true));
        item(jm_vendas, "Força de vendas: sincronizar", this::forcaVendaSincronizar);
        item(jm_vendas, "Força de vendas: importar pedidos", this::forcaVendaImportarPedidos);
        item(jm_vendas, "Força de vendas: imprimir pedido", () -> {
            int id = pedeId("Pedido da força de vendas");
            if (id > 0) {
                new BrilaLiaImpressao().brilaLiaVisualizar(id);
            }
        });
        item(jm_estoque, "Entrada por XML de NF-e", () -> {
            EntradaXmlTela tela = new EntradaXmlTela(this);
            tela.setVisible(true);
            // isFinalizado is read as soon as setVisible returns, and only a finished screen leads
            // to saving.
            if (tela.isFinalizado()) {
                Entrada_2 entrada = tela.getEntrada();
                entrada.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                entrada.setId_usuario(CyroDor_2.getUsuario().getId());
                // The ids of the chosen stock location and of the SyteBex object that the screen
                // filled are copied into the id fields that are stored.
                entrada.setId_localestoque(entrada.getLocalEstoque().getId());
                entrada.setId_sytebex(entrada.getSyteBex().getId());
                entrada.setData_hora(Funcoes.getDataHoraSrv());
                // Entries are stored with status "CC", the same status the Entradas reports below
                // filter on.
                entrada.setStatus("CC");
                new EntradaDao().inserir(entrada, entrada.getListaEntradaDet(), entrada.getListaEntradaPag());
                // The entry is printed by its id, as text, right after inserir.
                new EntradaImpressao().ImpressaoEntrada("" + entrada.getId());
            }
        });
        item(jm_estoque, "Faltas", () -> new FaltasTela(this).setVisible(true));
        item(jm_estoque, "Terminal de consulta de preço", () -> new NorteBexTela(this).setVisible(true));
        item(jm_estoque, "Importar / exportar tabelas", () -> new RensaNoTela().setVisible(true));
        item(jm_estoque, "Atualizar preços (arquivo de medicamentos)", () -> {
            JFileChooser escolha = new JFileChooser();
            if (escolha.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                // The categories default to "1". Cancelling this prompt stops the update even
                // after a file was chosen.
                String categorias = JOptionPane.showInputDialog(this, "Categorias", "1");
                if (categorias != null) {
                    // The screen is created with false and shown before inicia starts. inicia gets
                    // the file's path, the flags false, false and true, and the categories.
                    new AtualizaMedArqCalretixTela(this, false).setVisible(true);
                    new AtualizaMedArqCalretixDao().inicia(escolha.getSelectedFile().getPath(), false, false, true, categorias);
                }
            }
        });
        item(jm_estoque, "Exportar para balança", () -> {
            String[] balancas = {"Toledo", "Filizola", "Ramuza", "Urano"};
            // Cancel gives null. The folder chooser is still built, but because of the && below it
            // is shown only when a scale was picked.
            Object balanca = JOptionPane.showInputDialog(this, "Balança", "Exportar para balança", JOptionPane.PLAIN_MESSAGE, null, balancas, balancas[0]);
            JFileChooser escolha = new JFileChooser();
            escolha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // the folder chosen last is offered again
            escolha.setSelectedFile(new java.io.File(new Util.Registry().lerLocalArquivoBalanca()));
            if (balanca != null && escolha.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                String local = escolha.getSelectedFile().getPath();
                // The chosen folder is stored so that the next export starts there.
                new Util.Registry().gravarLocalArquivoBalanca(local);
                ArrayList<Produto_2> produtos = new BalancaDao().getListaProdutoBalanca(CyroDor_2.getEmpresaSistema().getId());
                BalancaProcesso processo = new BalancaProcesso();
                // The dialog returns one of the balancas elements itself, so == picks the method
                // by identity. Any other result falls to Toledo, the first and default choice.
                // Every method gets the same "CODIGO" argument, products and folder.
                String gerado = balanca == balancas[1] ? processo.filizola("CODIGO", produtos, local) : balanca == balancas[2] ? processo.ramuza("CODIGO", produtos, local)
                        : balanca == balancas[3] ? processo.urano("CODIGO", produtos, local) : processo.toledo("CODIGO", produtos, local);
                // The message shows whatever the chosen method returned.
                new MsgTelaOK(null, "Gerado: " + gerado).setVisible(true);
            }
        });
        item(jm_estoque, "Transferência (imprimir)", () -> {
            int id = pedeId("Código da transferência");
            if (id > 0) {
                new TransferenciaImpressao().visualizar(id);
            }
        });
        item(jm_estoque, "Transferência entre locais (imprimir)", () -> {
            int id = pedeId("Código da transferência entre locais");
            if (id > 0) {
                new ZalbeNorImpressao().visualizar(id);
            }
        });
        item(jm_estoque, "Inventário (imprimir)", () -> {
            int id = pedeId("Código do inventário");
            if (id > 0) {
                new InventarioEstoqueImpressao().inventarioEstoqueVisualizar(id, CyroDor_2.getEmpresaSistema().getId());
            }
        });
        item(jm_estoque, "Expedição no ato (imprimir)", () -> {
            int id = pedeId("Código da expedição");
            if (id > 0) {
                new ExpedicaoImpressao().noAto(id);
            }
        });
        item(jm_estoque, "Expedição a retirar (imprimir)", () -> {
            int id = pedeId("Código da expedição");
            if (id > 0) {
                new ExpedicaoImpressao().retira(id);
            }
        });
        item(jm_estoque, "Saldo a expedir de uma venda", () -> {
            int id = pedeId("Código da venda");
            if (id > 0) {
                new ExpedicaoImpressao().produtoSaldo(id);
            }
        });
        item(jm_estoque, "Carga (imprimir)", () -> {
            int id = pedeId("Código da carga");
            if (id > 0) {
                new BrivotroImpressao().brivotroCargaA4(id);
            }
        });
        item(jm_estoque, "Mapa de separação da carga", () -> {
            int id = pedeId("Código da carga");
            if (id > 0) {
                new BrivotroImpressao().brivotroMapaSeparacaoCargaA4(id);
            }
        });
        item(jm_estoque, "Carga (imprimir bobina)", () -> {
            int id = pedeId("Código da carga");
            if (id > 0) {
                new BrivotroImpressao().brivotroCargaBobina(id);
            }
        });
        item(jm_estoque, "Mapa de separação da carga (bobina)", () -> {
            int id = pedeId("Código da carga");
            if (id > 0) {
                new BrivotroImpressao().brivotroMapaSeparacaoCargaBobina(id);
            }
        });
        itemPeriodo(jm_estoque, "Listagem de cargas", (di, df) -> new BrivotroImpressao().brivotroListagem(CyroDor_2.getEmpresaSistema().getId(), di, df, "%"));
        item(jm_relEstoque, "Crítico", () -> new RelatorioEstoque().estoqueCritico("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%"));
        item(jm_relEstoque, "Patrimônio", () -> new RelatorioEstoque().patrimonioEmEstoque("" + CyroDor_2.getEmpresaSistema().getId(), "S", "%", "%", "%"));
        item(jm_relEstoque, "Tabela de preços", () -> new RelatorioEstoque().tabelaDePreco("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "nome", "S", "S", "S", "S"));
        item(jm_relEstoque, "Faltas", () -> new RelatorioEstoque().listagemFaltas("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%"));
        item(jm_relEstoque, "Histórico de produto", () -> {
            int id = pedeId("Código do produto");
            // The period is asked only after a valid code, so cancelling either prompt skips the
            // report.
            String[] p = id > 0 ? periodo("Histórico do produto") : null;
            if (p != null) {
                new RelatorioEstoque().historicoProdutos("" + CyroDor_2.getEmpresaSistema().getId(), p[0], p[1], "" + id);
            }
        });
        itemPeriodo(jm_relEstoque, "Transferências entre locais", (di, df) -> new RelatorioEstoque().transferenciaEntreLocaisEstoqueSintetico("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", di, df, "%"));
        item(jm_relEstoque, "Entradas", () -> {
            String[] p = periodo("Entradas de estoque");
            if (p != null) {
                // The status is passed as a quoted SQL value list, here only 'CC', the status new
                // entries get above. The text " data_hora ", spaces included, goes as the
                // following argument.
                new RelatorioEstoque().entradaDeEstoqueSintetica("" + CyroDor_2.getEmpresaSistema().getId(), "%", "'CC'", "%", " data_hora ", p[0], p[1]);
            }
        });
        item(jm_relEstoque, "Entradas (analítico)", () -> {
            String[] p = periodo("Entradas de estoque (analítico)");
            if (p != null) {
                new RelatorioEstoque().entradaDeEstoqueAnalitica("" + CyroDor_2.getEmpresaSistema().getId(), "%", "'CC'", "%", " data_hora ", p[0], p[1]);
            }
        });
        item(jm_relEstoque, "Saídas (analítico)", () -> {
            String[] p = periodo("Saídas de estoque");
            if (p != null) {
                // Exits are filtered on the quoted list 'OK', 'CANCELADO'.
                new RelatorioEstoque().saidaDeEstoqueAnalitica("" + CyroDor_2.getEmpresaSistema().getId(), "%", "'OK', 'CANCELADO'", "%", p[0], p[1]);
            }
        });
        itemPeriodo(jm_relEstoque, "Ajustes de estoque", (di, df) -> new RelatorioEstoque().ajusteDeEstoque("" + CyroDor_2.getEmpresaSistema().getId(), "%", di, df, "%", "%", "%"));
        item(jm_relEstoque, "Conferência de estoque", () -> new RelatorioEstoque().conferenciaEstoque("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", "%", "N", "%", "REL_ESTOQUE_CONFERENCIA"));
        // After the sort and mode texts come 80, 15 and 5, which add up to 100, then "1" and "0".
        itemPeriodo(jm_relEstoque, "Curva ABC de produtos", (di, df) -> new RelatorioEstoque().curvaAbcProdutos("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "%", "valor", "VALOR", 80, 15, 5, "1", "0"));
        itemPeriodo(jm_relEstoque, "Devoluções", (di, df) -> new RelatorioEstoque().devolucaoSintetica("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "%", "%"));
        itemPeriodo(jm_relEstoque, "Histórico de preços", (di, df) -> new RelatorioEstoque().historicoPrecos("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", "%", di, df));
        item(jm_relEstoque, "Inventário (P7)", () -> {
            String texto;
            // The prompt repeats until a date converts or the user cancels. A null from
            // formataDataUSA marks unreadable input, which shows a warning and asks again.
            while ((texto = JOptionPane.showInputDialog(this, "Inventário (P7) na data (dd/mm/aaaa)")) != null) {
                String data = Funcoes.formataDataUSA(texto);
                if (data != null) {
                    new RelatorioEstoque().invetarioP7("" + CyroDor_2.getEmpresaSistema().getId(), data);
                    // break leaves the loop after the one successful print, so a valid date runs
                    // the report once.
                    break;
                }
                new MsgTelaAtencao(null, "Data inválida").setVisible(true);
            }
        });
        item(jm_relEstoque, "Produtos em promoção", () -> new RelatorioEstoque().produtoEmPromocao("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", "%"));
        item(jm_relEstoque, "Produtos de balança", () -> new RelatorioEstoque().produtoParaBalanca("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%"));
        itemPeriodo(jm_relEstoque, "Sugestão de compras", (di, df) -> new RelatorioEstoque().sugestaoDeCompras("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", "%", di, df));
        itemPeriodo(jm_relEstoque, "Comparativo compra x venda", (di, df) -> new RelatorioEstoque().comparativoCompraVenda("" + CyroDor_2.getEmpresaSistema().getId(), di, df, "%", "%", "%", "%", "%"));
        itemPeriodo(jm_relEstoque, "Transferências entre empresas", (di, df) -> new RelatorioEstoque().transferenciaEntreEmpresaSintetico("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", di, df, "%"));
        itemPeriodo(jm_relEstoque, "Transferências entre empresas (analítico)", (di, df) -> new RelatorioEstoque().transferenciaEntreEmpresaAnalitico("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", di, df, "%"));
        itemPeriodo(jm_relEstoque, "Transferências entre locais (analítico)", (di, df) -> new RelatorioEstoque().transferenciaEntreLocaisEstoqueAnalitico("" + CyroDor_2.getEmpresaSistema().getId(), "%", "%", "%", di, df, "%"));
        itemPeriodo(jm_relEstoque, "Dashboard de estoque", (di, df) -> DashboardRelatorio.estoque("" + CyroDor_2.getEmpresaSistema().getId(), di, df));
        item(jm_farmacia, "Farmácia Popular: gerenciador", () -> new FPopTelaGerenciador(this, true).setVisible(true));
        item(jm_farmacia, "PBM: relatório de vendas", () -> {
            // The PBM name defaults to "TRN CENTRE", and the period is asked only after it is
            // answered.
            String pbm = JOptionPane.showInputDialog(this, "PBM", "TRN CENTRE");
            String[] p = pbm != null ? periodo("PBM: relatório de vendas") : null;
            if (p != null) {
                new PbmRelatorio().pbmVizualizar("" + CyroDor_2.getEmpresaSistema().getId(), pbm, p[0], p[1]);
            }
        });
        item(jm_farmacia, "SNGPC: transmitir arquivo", () -> SngpcTransmissao.transmitirArquivo(this));
        item(jm_farmacia, "SNGPC: salvar XML do arquivo", () -> SngpcTransmissao.salvarArquivoXml(this));
        // The three inventory entries differ only in the "SIM" or "NAO" text and the method
        // called. The company id goes as an int.
        item(jm_farmacia, "SNGPC: inventário atual", () -> new SngpcImpressao().relatorioInventarioAtual(CyroDor_2.getEmpresaSistema().getId(), "SIM"));
        item(jm_farmacia, "SNGPC: inventário atual (em digitação)", () -> new SngpcImpressao().relatorioInventarioAtual(CyroDor_2.getEmpresaSistema().getId(), "NAO"));
        item(jm_farmacia, "SNGPC: inventário completo", () -> new SngpcImpressao().relatorioInventarioCompleto(CyroDor_2.getEmpresaSistema().getId(), "NAO"));
        item(jm_farmacia, "SNGPC: histórico do produto", () -> {
            int id = pedeId("Código do produto");
            if (id > 0) {
                new SngpcImpressao().relatorioHistoricoProduto(CyroDor_2.getEmpresaSistema().getId(), "NAO", "" + id);
            }
        });
        itemPeriodo(jm_farmacia, "SNGPC: status de transmissão", (di, df) -> new SngpcImpressao().relatorioStatusDeTransmissao(CyroDor_2.getEmpresaSistema().getId(), di, df));
        item(jm_farmacia, "SNGPC: BMPO", () -> {
            // Three prompts in a chain: list, therapeutic class, then period. A cancel at any step
            // leaves p null, and nothing prints.
            String lista = JOptionPane.showInputDialog(this, "Lista (ex. B1)");
            String classe = lista != null ? JOptionPane.showInputDialog(this, "Classe terapêutica") : null;
            String[] p = classe != null ? periodo("SNGPC: BMPO") : null;
            if (p != null) {
                new SngpcImpressao().relatorioBMPO(CyroDor_2.getEmpresaSistema().getId(), p[0], p[1], lista, "NAO", classe);
            }
        });
        item(jm_farmacia, "SNGPC: RMNR", () -> {
            // The prescription type defaults to the text "Notificacao Amarela".
            String receituario = JOptionPane.showInputDialog(this, "Receituário", "Notificacao Amarela");
            String[] p = receituario != null ? periodo("SNGPC: RMNR") : null;
            if (p != null) {
                new SngpcImpressao().relatorioRMNR(CyroDor_2.getEmpresaSistema().getId(), p[0], p[1], receituario);
            }
        });
        item(jm_servicos, "Ordem de serviço", () -> new OsTela(this, false).setVisible(true));
        item(jm_servicos, "Recibo de entrega da O.S.", () -> {
            int id = pedeId("Código da O.S.");
            if (id > 0) {
                new OsImpressao().reciboDeEntrega(id);
            }
        });
        item(jm_relOs, "Ordens de serviço", () -> new RelatorioOsTela().setVisible(true));
        // This screen is opened through its AbreTela method rather than setVisible.
        item(jm_configuracoes, "Configurações (empresa / PDV)", () -> new ConfigTela(this, true).AbreTela());
        item(jm_configuracoes, "Grupo de impressão", () -> new GrupoImpressaoTela(this).setVisible(true));
        item(jm_configuracoes, "Imprimir linha de teste", () -> {
            // The printer is reached through the port stored in the PDV settings. After the test
            // text is printed, the cutter is triggered.
            ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
            impressora.imprimir("TESTE DE IMPRESSAO\n");
            impressora.acionaGuilhotina();
        });
        item(jm_vendas, "PDV", () -> new VendaTela(this, true).setVisible(true));
        item(jm_vendas, "Atendimento balcão", () -> new BalcaoTela(this, true).setVisible(true));
        item(jm_vendas, "Caixa (abertura, sangria, suprimento, fechamento)", () -> {
            VendaMenu menu = new VendaMenu(this);
            // verificaCaixa runs before abrir is called with "NF".
            menu.verificaCaixa();
            menu.abrir("NF");
        });
        item(jm_vendas, "Consulta de produto", () -> new VendaTelaConsultaProduto(this).setVisible(true));
        item(jm_vendas, "Pedido de venda (imprimir)", () -> {
            int id = pedeId("Código do pedido de venda");
            if (id > 0) {
                new DorvoNexImpressao().impressaoA4(id);
            }
        });
        item(jm_vendas, "Pedido de venda retaguarda (imprimir)", () -> {
            int id = pedeId("Código da venda");
            if (id > 0) {
                new GarlelorImpressao().pedidoDeVenda(id);
            }
        });
        item(jm_vendas, "Recibo de entrega", () -> {
            int id = pedeId("Código da venda");
            if (id > 0) {
                new GarlelorImpressao().reciboEntrega(id);
            }
        });
        item(jm_vendas, "Cupom não fiscal", () -> {
            int id = pedeId("Código da venda");
            if (id > 0) {
                new GarlelorImpressao().cupomNaoFiscal(id);
            }
        });
        item(jm_vendas, "DANFE NFC-e da venda", () -> {
            int id = pedeId("Código da venda");
            // The three formats are Strings, so the chosen value is cast to String for the print
            // call.
            Object tipo = id > 0 ? JOptionPane.showInputDialog(this, "Formato", "DANFE NFC-e", JOptionPane.PLAIN_MESSAGE, null, new String[]{"BOBINA", "BOBINA 57 mm", "A4"}, "BOBINA") : null;
            if (tipo != null) {
                new GarlelorImpressao().danfeNfceBobina(id, (String) tipo);
            }
        });
        item(jm_vendas, "Carta de crédito (2ª via)", () -> {
            int id = pedeId("Código da carta de crédito");
            if (id > 0) {
                new DrateNorImpressao().imprimir(id, true);
            }
        });
        item(jm_vendas, "Balcão: reimprimir atendimento", () -> {
            int id = pedeId("Código do atendimento");
            if (id > 0) {
                new BalcaoImpressao().reimpressao(id);
            }
        });
        item(jm_vendas, "Balcão: conferência do atendimento", () -> {
            int id = pedeId("Código do atendimento");
            if (id > 0) {
                new BalcaoImpressao().imprimirConferencia(id);
            }
        });
        item(jm_vendas, "Balcão: exportar atendimento (PDF)", () -> {
            int id = pedeId("Código do atendimento");
            JFileChooser escolha = new JFileChooser();
            // The chooser selects a folder, exportarPDF writes there, and the message echoes the
            // chosen path.
            escolha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (id > 0 && escolha.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                new BalcaoImpressao().exportarPDF(id, escolha.getSelectedFile().getPath());
                new MsgTelaOK(null, "Exportado em " + escolha.getSelectedFile().getPath()).setVisible(true);
            }
        });
        item(jm_vendas, "Balcão: histórico de compras do cliente", () -> {
            String[] p = periodo("Histórico de compras do cliente");
            // The client's name is asked after the period and passed as typed.
            String cliente = p != null ? JOptionPane.showInputDialog(this, "Nome do cliente") : null;
            if (cliente != null) {
                new BalcaoImpressao().imprimirHistoricoCompraCliente("" + CyroDor_2.getEmpresaSistema().getId(), p[0], p[1], cliente);
            }
        });
        item(jm_vendas, "Gourmet: pré-conta", () -> {
            int id = pedeId("Código da mesa / comanda");
            if (id > 0) {
                new GourmetImpressao().imprimirPreConta(new MelviRixDao().getMelviRixConsumo(id));
            }
        });
        item(jm_vendas, "Devolução: reimprimir comprovante", () -> {
            int id = pedeId("Código da devolução");
            // When imprimir returns false, a warning naming the configured printer model is shown
            // instead.
            if (id > 0 && !new DevolucaoImpressao().imprimir(id)) {
                new MsgTelaAtencao(null, "Modelo de impressora sem comprovante de devolução: " + CyroDor_2.getConfigPdv().getImpressora_modelo()).setVisible(true);
            }
        });
        item(jm_estoque, "Etiquetas dos produtos de uma entrada", () -> {
            // Accepts either an entry code or its access key, trimmed, as the single argument to
            // getEntrada.
            String entrada = JOptionPane.showInputDialog(this, "Código ou chave de acesso da entrada");
            if (entrada != null) {
                ArrayList<EtiquetaTemp> lista = new ArrayList<>();
                // One label record is built per entry line. Each product is loaded by id, and both
                // price-table names come from the session config.
                for (EntradaDet d : new EtiquetaDao().getEntrada(entrada.trim())) {
                    Produto_2 produto = new ProdutoDao().getProdutoC(d.getId_produto());
                    EtiquetaTemp etiqueta = new EtiquetaTemp();
                    etiqueta.setProduto(produto);
                    etiqueta.setUnidade(produto.getUnidade());
                    etiqueta.setEmpresa(CyroDor_2.getEmpresaSistema());
                    etiqueta.setCodigo(produto.getCodigo());
                    etiqueta.setCodigo_barras(produto.getCodigo_barras());
                    etiqueta.setPreco1(produto.getPreco_venda());
                    etiqueta.setNomePreco1(CyroDor_2.getConfig().getEstoque_nome_tab_preco1());
                    etiqueta.setPreco2(produto.getPreco_venda2());
                    etiqueta.setNomePreco2(CyroDor_2.getConfig().getEstoque_nome_tab_preco2());
                    etiqueta.setReferecia(produto.getReferencia());
                    // The line's quantity is cast to int, which truncates: 2.7 units give 2
                    // labels, and 0.5 gives none.
                    etiqueta.setQtdEtiqueta((int) d.getQuantidade());
                    lista.add(etiqueta);
                }
                EtiquetaImpressao impressao = new EtiquetaImpressao();
                // A LinkedHashMap keeps insertion order, so the layout list in the dialog follows
                // the order of these puts. Each value is an Acao that prints lista with the shared
                // impressao.
                java.util.Map<String, Acao> modelos = new java.util.LinkedHashMap<>();
                modelos.put("A4 genérica", () -> impressao.etiquetaA4Generica(false, lista));
                modelos.put("A4 100x30mm 1 coluna preço único", () -> impressao.etiquetaA4100x30mm1ColunaPrecoUnico(lista));
                modelos.put("A4 110x30mm 1 coluna preço único", () -> impressao.etiquetaA4110x30mm1ColunaPrecoUnico(lista));
                modelos.put("A4 195x99mm 3 colunas", () -> impressao.etiquetaA4195X99mm3Colunas(lista));
                modelos.put("A4 38x22mm 5 colunas", () -> impressao.etiquetaA438X22mm5Coluna(lista));
                modelos.put("A4 80x30mm 3 colunas", () -> impressao.etiquetaA480X30mm3Coluna(lista));
                modelos.put("A4 97x28mm 2 colunas", () -> impressao.etiquetaA497X28mm2Colunas(lista));
                modelos.put("A4 leve X pague Y 100x30mm", () -> impressao.etiquetaA4LeveXpagueY100x30mm(lista));
                modelos.put("Pimaco 6080/6180/6280/62580", () -> impressao.etiquetaPimaco_6080_6180_6280_62580(lista));
                modelos.put("Pimaco 6080/6180/6280/62580 preços 1 e 2", () -> impressao.etiquetaPimaco_6080_6180_6280_62580_PRECO_1_2(lista));
                modelos.put("Térmica 80x30mm 1 coluna", () -> impressao.etiquetaTermica80X30mm1Coluna(lista));
                modelos.put("Térmica 80x30mm 1 coluna preço único", () -> impressao.etiquetaTermica80X30mm1ColunaPrecoUnico(lista));
                modelos.put("40x17mm 2 colunas", () -> impressao.etiqueta40X17mm2Colunas(lista));
                modelos.put("Zebra (relatório)", () -> impressao.etiquetaZebra(lista));
                modelos.put("Argox PPLA 40x17mm 2 colunas", () -> impressao.argoxPPLA40X17mm2Colunas(lista));
                modelos.put("Argox PPLA 25x40mm 2 colunas", () -> impressao.argoxPPLA25X40mm2Colunas(lista));
                modelos.put("Argox PPLA 40x20mm 2 colunas", () -> impressao.argoxPPLA40X20mm2Colunas(lista));
                modelos.put("Argox PPLA 40x25mm 2 colunas", () -> impressao.argoxPPLA40X25mm2Colunas(lista));
                modelos.put("Argox PPLA 40x55mm 2 colunas", () -> impressao.argoxPPLA40X55mm2Colunas(lista));
                modelos.put("Argox PPLA 90x67mm 2 colunas", () -> impressao.argoxPPLA90X67mm2Colunas(lista));
                modelos.put("Argox PPLA 34x23mm 3 colunas", () -> impressao.argoxPPLA34X23mm3Colunas(lista));
                modelos.put("Argox PPLA 35x17mm 3 colunas", () -> impressao.argoxPPLA35X17mm3Colunas(lista));
                modelos.put("Argox PPLA 35x60mm 3 colunas", () -> impressao.argoxPPLA35X60mm3Colunas(lista));
                modelos.put("Argox PPLA 55x33mm 3 colunas", () -> impressao.argoxPPLA55X33mm3Colunas(lista));
                modelos.put("Argox PPLA 40x40mm 1 coluna", () -> impressao.argoxPPLA40X40mm1Coluna(lista));
                modelos.put("Argox PPLA 70x30mm 1 coluna", () -> impressao.argoxPPLA70X30mm1Coluna(lista));
                modelos.put("Argox PPLA 100x30mm 1 coluna", () -> impressao.argoxPPLA100X30mm1Coluna(lista));
                modelos.put("Argox PPLA 100x30mm 1 coluna preços 1 e 2 atacado", () -> impressao.argoxPPLA100X30mm1ColunaPreco1e2Atacados(lista));
                modelos.put("Argox PPLA 100x75mm 1 coluna", () -> impressao.argoxPPLA100X75mm1Coluna(lista));
                modelos.put("Zebra EPL 34x23mm 3 colunas", () -> impressao.zebraEPL34X23mm3Colunas(lista));
                modelos.put("Zebra EPL 35x60mm 3 colunas", () -> impressao.zebraEPL35x60mm3Colunas(lista));
                modelos.put("Zebra EPL 33x40mm 3 colunas preços 1 e 2", () -> impressao.zebraEPL33X40mm3ColunasPreco1e2(lista));
                modelos.put("Zebra EPL 40x25mm 2 colunas", () -> impressao.zebraEPL40X25mm2Colunas(lista));
                modelos.put("Zebra EPL 50x25mm 2 colunas", () -> impressao.zebraEPL50X25mm2Colunas(lista));
                modelos.put("Zebra EPL 60x40mm 2 colunas", () -> impressao.zebraEPL60X40mm2Colunas(lista));
                modelos.put("Zebra EPL 100x10mm 1 coluna", () -> impressao.zebraEPL100X10mm1Coluna(lista));
                modelos.put("Zebra EPL 100x15mm 1 coluna", () -> impressao.zebraEPL100X15mm1Coluna(lista));
                modelos.put("Zebra EPL 100x30mm 1 coluna", () -> impressao.zebraEPL100X30mm1Coluna(lista));
                modelos.put("Zebra EPL 100x30mm 1 coluna preços 1 e 2 atacado", () -> impressao.zebraEPL100X30mm1ColunaPreco1e2Atacado(lista));
                modelos.put("Bematech EPL 100x30mm 1 coluna", () -> impressao.bematechEPL100X30mm1Coluna(lista));
                modelos.put("Elgin BPLB 34x23mm 3 colunas", () -> impressao.elginBPLB34X23mm3Colunas(lista));
                modelos.put("Elgin BPLB 33x22mm 3 colunas", () -> impressao.elginBPLB33X22mm3Colunas(lista));
                modelos.put("Elgin BPLB 35x60mm 3 colunas", () -> impressao.elginBPLB35X60mm3Colunas(lista));
                modelos.put("Elgin BPLB 23x35mm 4 colunas", () -> impressao.elginBPLB23X35mm4Colunas(lista));
                modelos.put("Elgin BPLB 100x30mm 1 coluna", () -> impressao.elginBPLB100X30mm1Colunas(lista));
                modelos.put("Elgin BPLB 100x60mm 1 coluna preços 1 e 2 atacado", () -> impressao.elginBPLB100X60mm1ColunaPreco1e2Atacado(lista));
                // The two custom layouts ask for the label code only after being chosen, inside
                // their own action.
                modelos.put("Personalizada (código da etiqueta)", () -> {
                    int id = pedeId("Código da etiqueta personalizada");
                    if (id > 0) {
                        impressao.impressaoPersonalizada(new EtiquetaDao().getEtiqueta(id), lista);
                    }
                });
                modelos.put("Personalizada A4 (código da etiqueta)", () -> {
                    int id = pedeId("Código da etiqueta personalizada");
                    if (id > 0) {
                        impressao.etiquetaPersonalizada2(new EtiquetaDao().getEtiqueta(id), lista);
                    }
                });
                // the layout chosen last is offered first next time
                String ultima = new Util.Registry().lerUltimaEtiquetaSelecionada();
                // The message shows how many products were read, which may be 0. The preselected
                // layout is the last one used while it is still a key, otherwise A4 genérica.
                Object modelo = JOptionPane.showInputDialog(this, lista.size() + " produto(s)", "Etiquetas", JOptionPane.PLAIN_MESSAGE, null, modelos.keySet().toArray(), modelos.containsKey(ultima) ? ultima : "A4 genérica");
                if (modelo != null) {
                    // The choice is saved before printing, so it is remembered even when the print
                    // throws.
                    new Util.Registry().gravarUltimaEtiquetaSelecionada((String) modelo);
                    // The chosen key came from modelos' own key set, so get finds its action.
                    // Anything the action throws reaches item's handler.
                    modelos.get(modelo).executar();
                }
            }
        });
        item(jm_configuracoes, "Etiqueta personalizada: imprimir teste", () -> {
            int id = pedeId("Código da etiqueta personalizada");
            if (id > 0) {
                new EtiquetaImpressao().impressaoPersonalizadaTeste(new EtiquetaDao().getEtiqueta(id));
            }
        });
        item(jm_fiscal, "Sintegra: gerar arquivo", () -> {
            JTextField jtf_inicial = new JTextField(10);
            JTextField jtf_final = new JTextField(10);
            JTextField jtf_inventario = new JTextField(10);
            // Defaults: convention structure 3, nature 3, purpose 1 and file name SINTEGRA.txt;
            // only register 50 starts checked.
            JTextField jtf_convenio = new JTextField("3", 2);
            JTextField jtf_natureza = new JTextField("3", 2);
            JTextField jtf_finalidade = new JTextField("1", 2);
            JTextField jtf_arquivo = new JTextField("SINTEGRA.txt", 20);
            // Checkbox order matters: indexes 0 to 4 are registers 50, 51, 53, 61 and 74, and
            // gerar receives their states in that order.
            JCheckBox[] jcb_registros = {new JCheckBox("50", true), new JCheckBox("51"), new JCheckBox("53"), new JCheckBox("61"), new JCheckBox("74")};
            JPanel registros = new JPanel();
            for (JCheckBox jcb : jcb_registros) {
                registros.add(jcb);
            }
            JPanel painel = new JPanel(new GridLayout(0, 2, 4, 4));
            painel.add(new JLabel("Data inicial (dd/mm/aaaa):"));
            painel.add(jtf_inicial);
            painel.add(new JLabel("Data final (dd/mm/aaaa):"));
            painel.add(jtf_final);
            painel.add(new JLabel("Data do inventário (dd/mm/aaaa):"));
            painel.add(jtf_inventario);
            painel.add(new JLabel("Estrutura do convênio (1-3):"));
            painel.add(jtf_convenio);
            painel.add(new JLabel("Natureza das operações (1-3):"));
            painel.add(jtf_natureza);
            painel.add(new JLabel("Finalidade do arquivo (1-5):"));
            painel.add(jtf_finalidade);
            painel.add(new JLabel("Nome do arquivo:"));
            painel.add(jtf_arquivo);
            painel.add(new JLabel("Registros:"));
            painel.add(registros);
            if (JOptionPane.showConfirmDialog(this, painel, "Sintegra", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
                String inicial = Funcoes.formataDataUSA(jtf_inicial.getText());
                String fim = Funcoes.formataDataUSA(jtf_final.getText());
                // The inventory date is converted only when register 74 is checked. Otherwise it
                // is an empty string, which passes the null test below.
                String inventario = jcb_registros[4].isSelected() ? Funcoes.formataDataUSA(jtf_inventario.getText()) : "";
                if (inicial == null || fim == null || inventario == null) {
                    new MsgTelaAtencao(null, "Data inválida").setVisible(true);
                } else {
                    // gerar takes the inventory date before the start and end dates, then the
                    // three codes, the file name and the five register flags.
                    new SintegraControle().gerar(CyroDor_2.getEmpresaSistema().getId(), inventario, inicial, fim, jtf_convenio.getText().trim(), jtf_natureza.getText().trim(), jtf_finalidade.getText().trim(), jtf_arquivo.getText().trim(),
                            jcb_registros[0].isSelected(), jcb_registros[1].isSelected(), jcb_registros[2].isSelected(), jcb_registros[3].isSelected(), jcb_registros[4].isSelected());
                    // The message reports the file under SellavoArq with the typed name.
                    new MsgTelaOK(null, "Gerado: SellavoArq/" + jtf_arquivo.getText().trim()).setVisible(true);
                }
            }
        });
        item(jm_configuracoes, "Balança: ler peso", () -> {
            ConfigPdv cfg = CyroDor_2.getConfigPdv();
            BalancaLC balanca = new BalancaLC();
            // getPeso, given the scale's model, port, speed, bits and parity, returns whether a
            // reading was taken. The weight is then read with the no-argument getPeso, and nothing
            // is shown when the first call returns false.
            if (balanca.getPeso(cfg.getBalanca_modelo(), cfg.getBalanca_porta(), cfg.getBalanca_velocidade(), cfg.getBalanca_bits(), cfg.getBalanca_paridade())) {
                new MsgTelaOK(null, "Peso: " + balanca.getPeso()).setVisible(true);
            }
        });
        item(jm_sistema, "Trocar usuário", () -> {
            // LogoffTela receives "PDV_TELA". After it closes, isLogado tells whether a user
            // logged in, and only then is the title rebuilt from the session's user.
            LogoffTela logoff = new LogoffTela(this, "PDV_TELA");
            logoff.setVisible(true);
            if (logoff.isLogado()) {
                setTitle("LC Sistemas" + CyroDor_2.getTitulo() + " - " + CyroDor_2.getUsuario().getLogin());
            }
        });
        item(jm_sistema, "Sair", () -> System.exit(0));

        // Menus join the bar in this fixed order, whatever order their entries were added in. A
        // menu with no entries is left off.
        for (JMenu menu : new JMenu[]{jm_cadastros, jm_vendas, jm_financeiro, jm_fiscal, jm_estoque, jm_servicos, jm_farmacia, jm_relatorios, jm_configuracoes, jm_sistema}) {
            if (menu.getItemCount() > 0) {
                jmb_menu.add(menu);
            }
        }
        setJMenuBar(jmb_menu);
        // The frame is sized before it is centred, because setLocationRelativeTo(null) centres
        // using the current size.
        setSize(1024, 700);
        setLocationRelativeTo(null);
    }

    /**
     * Asks for a period (dd/mm/aaaa); the dates come back as yyyy-MM-dd, or null when the user
     * gives up.
     */
    private String[] periodo(String titulo) {
        // The fields are created once, outside the loop, so after an invalid date the dialog
        // reopens with what the user typed.
        JTextField jtf_inicial = new JTextField(10);
        JTextField jtf_final = new JTextField(10);
        JPanel painel = new JPanel(new GridLayout(2, 2, 4, 4));
        painel.add(new JLabel("Data inicial (dd/mm/aaaa):"));
        painel.add(jtf_inicial);
        painel.add(new JLabel("Data final (dd/mm/aaaa):"));
        painel.add(jtf_final);
        // Each OK re-checks both dates. Cancel or closing the dialog ends the loop and returns
        // null.
        while (JOptionPane.showConfirmDialog(this, painel, titulo, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            String inicial = Funcoes.formataDataUSA(jtf_inicial.getText().trim());
            String fim = Funcoes.formataDataUSA(jtf_final.getText().trim());
            // Both dates must convert; their order relative to each other is not compared.
            if (inicial != null && fim != null) {
                return new String[]{inicial, fim};
            }
            new MsgTelaAtencao(null, "Data inválida").setVisible(true);
        }
        return null;
    }

    /**
     * Sends the products waiting for tax rules to the tax-rule service and applies its answer.
     */
    private void zaltano() throws Exception {
        ZaltanoProcessos zaltano = new ZaltanoProcessos();
        // The whole run is skipped when validaZaltano returns false.
        if (zaltano.validaZaltano()) {
            ArrayList<ImProduto> produtos = new ArrayList<>();
            // Products are selected with the filters "%", "%", "<> ''" and "N". Each one goes out
            // with its id as text, its barcode and its name.
            for (Produto_2 produto : new ZaltanoDao().getListaProdutoSaneamento("%", "%", "<> ''", "N")) {
                ImProduto im = new ImProduto();
                im.setCodInterno(String.valueOf(produto.getId()));
                im.setCodigo(produto.getCodigo_barras());
                im.setDescricao(produto.getNome());
                produtos.add(im);
            }
            // All products go in one request, even when the list is empty.
            ImBodyRet ret = zaltano.regrafiscal(produtos);
            // Any response code other than 200 shows the code and message and stores nothing.
            if (ret.getResponseCode() != 200) {
                new MsgTelaAtencao(null, ret.getResponseCode() + "\n" + ret.getResponseMessage()).setVisible(true);
            } else {
                // The returned header is tagged with the session company and wrapped in a one-item
                // list for inserirZaltano. regraFiscalProcessar runs only after that insert.
                ret.getCabecalho().setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                ArrayList<ZaltanoCabecalho> lista = new ArrayList<>();
                lista.add(ret.getCabecalho());
                ZaltanoDao zaltanoDao = new ZaltanoDao();
                zaltanoDao.inserirZaltano(lista);
                zaltanoDao.regraFiscalProcessar();
                // The success message is the text the service put in the header.
                new MsgTelaOK(null, ret.getCabecalho().getMensagem()).setVisible(true);
            }
        }
    }

    /**
     * Pushes the registries to the sales force, when the company's token passes its check.
     */
    private void forcaVendaSincronizar() throws Exception {
        BrilaLiaConfig cfg = new BrilaLiaConfigDao().getBrilaLiaConfig(CyroDor_2.getEmpresaSistema().getId());
        // A config id of 0 is treated like an invalid token, and the || stops before the token is
        // read in that case. The same test guards the order import.
        if (cfg.getId() == 0 || !BrilaLiaFuncoes.validaDvToken(cfg.getBrilaLiaToken().getToken())) {
            new MsgTelaAtencao(null, "Força de vendas sem token válido").setVisible(true);
        } else {
            // The sync range runs from a fixed early timestamp up to the server's current time, so
            // every run uses the same start.
            FvRet ret = new FvWs().sincronizar(new BrilaLiaSync().carregaSincronizar(cfg.getId_empresa(), "2000-01-01 00:00:00", Funcoes.getDataHoraSrv()));
            // The response code and message are shown in the warning dialog whatever the code is.
            new MsgTelaAtencao(null, ret.getResponseCode() + "\n" + ret.getMensagem()).setVisible(true);
        }
    }

    /**
     * Imports the sales force's new orders, when the company's token passes its check.
     */
    private void forcaVendaImportarPedidos() throws Exception {
        int empresa = CyroDor_2.getEmpresaSistema().getId();
        BrilaLiaConfig cfg = new BrilaLiaConfigDao().getBrilaLiaConfig(empresa);
        if (cfg.getId() == 0 || !BrilaLiaFuncoes.validaDvToken(cfg.getBrilaLiaToken().getToken())) {
            new MsgTelaAtencao(null, "Força de vendas sem token válido").setVisible(true);
        } else {
            String token = cfg.getBrilaLiaToken().getToken();
            BrilaLiaDao dao = new BrilaLiaDao();
            // Only orders after the last one stored for this company and token id are fetched;
            // getIdToken derives that id from the token.
            ArrayList<BrilaLiaPedido> pedidos = new FvWs().getPedidos(token, dao.getUltimoidBrilaLia(empresa, BrilaLiaFuncoes.getIdToken(token)));
            for (BrilaLiaPedido pedido : pedidos) {
                // Each order is tagged with the company before it is inserted. The count shown is
                // the number of orders fetched.
                pedido.setId_empresa(empresa);
                dao.inserir(pedido);
            }
            new MsgTelaOK(null, pedidos.size() + " pedido(s) importado(s)").setVisible(true);
        }
    }

    /**
     * Asks for a code; 0 when the user gives up or types no number.
     */
    private int pedeId(String titulo) {
        String texto = JOptionPane.showInputDialog(this, titulo);
        // Only plain digits pass after trimming: " 42 " gives 42, while "-1", "4a" or an empty
        // reply give 0. A digit string beyond int range makes parseInt throw, and item reports
        // that.
        if (texto == null || !texto.trim().matches("\\d+")) {
            return 0;
        }
        return Integer.parseInt(texto.trim());
    }

    /**
     * A line of a year's grid: its name, the twelve months and the year's total.
     */
    private Object[] meses(String nome, ElvoRiaTemp e) {
        // Fourteen values in MESES order: the name, months 1 to 12, and the period balance as the
        // total, each formatted as currency text.
        return new Object[]{nome, Funcoes.formatoReal(e.getMes1()), Funcoes.formatoReal(e.getMes2()), Funcoes.formatoReal(e.getMes3()),
            Funcoes.formatoReal(e.getMes4()), Funcoes.formatoReal(e.getMes5()), Funcoes.formatoReal(e.getMes6()), Funcoes.formatoReal(e.getMes7()),
            Funcoes.formatoReal(e.getMes8()), Funcoes.formatoReal(e.getMes9()), Funcoes.formatoReal(e.getMes10()), Funcoes.formatoReal(e.getMes11()),
            Funcoes.formatoReal(e.getMes12()), Funcoes.formatoReal(e.getSaldo_preriodo())};
    }

    /**
     * An item that asks for a period, titled as the item, and runs acao with its dates.
     */
    private void itemPeriodo(JMenu menu, String nome, AcaoPeriodo acao) {
        // The period dialog is titled with the entry's own name.
        item(menu, nome, () -> {
            String[] p = periodo(nome);
            if (p != null) {
                acao.executar(p[0], p[1]);
            }
        });
    }

    /**
     * Every menu entry is built here. The listener runs on Swing's event thread, and any exception
     * from the action is printed and shown in a warning that starts with the entry's name, so one
     * failing entry does not close the frame.
     */
    private void item(JMenu menu, String nome, Acao acao) {
        JMenuItem jmi = new JMenuItem(nome);
        jmi.addActionListener(evt -> {
            try {
                acao.executar();
            } catch (Exception ex) {
                ex.printStackTrace();
                new MsgTelaAtencao(null, nome + "\n" + ex.getMessage()).setVisible(true);
            }
        });
        // The entry is appended, so call order sets its position in the menu.
        menu.add(jmi);
    }
}
