/*
 * Swing dialog that creates, edits, saves, sends to the cashier, prints and deletes a service
 * order (OS) made of a customer, product lines, service lines and ten free-text object fields. The
 * entry fields on the product and service tabs feed validaProduto/validaServico and
 * carregaProduto/carregaServico, which build OsDet lines. Each line is appended both to
 * listaProdutoDet or listaServicoDet and to the matching table model, so list index and table row
 * index must stay equal. Every change to the lines ends in controleTotalOs, whose totals carregaOs
 * later copies into the Os_2 saved by fechamento. Shortcut keys come from an application-wide AWT
 * key listener that acts only while this dialog is the active window, and novo() resets all shared
 * state between orders.
 */
package Os;

import Balcao.BalcaoPainel;

import Cliente.ClienteDao;
import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import Configuracao.Config;

import Estoque.EstoqueDao;

import Lote.LoteTelaSaida;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Servico.ServicoDao;
import Servico.Servico_2;

import CyroDor.CyroDor_2;

import Tabelas.TabelaZebrada;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

import org.netbeans.examples.lib.timerbean.Timer;
import Mensagens.MsgTelaAtencao;
import Produto.ProdutoPesquisarTela;
import ZenneLor.ZenneLor_2;
import ZenneLor.ZennelorTelaPesquisa;
import Servico.ServicoTelaPesquisar;
import Login.LoginAutorizacao;
import LC_PLACAS.PlacasRet;
import LC_PLACAS.PlacasWs;
import Produto.ProdutoTipoPrecoTabela;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.netbeans.examples.lib.timerbean.TimerListener;
import java.util.Date;
import ZenneLor.ZenneLorDet;
import Login.LoginTelaVendedorCodigo;
import Login.LoginTelaVendedorSenha;
import Mensagens.MsgTelaOK;

public class OsTela extends javax.swing.JDialog {

    /**
     * Order currently loaded for editing. novo replaces it with a fresh Os_2. When editar is true,
     * fechamento copies its id, user and opening date into the record being saved.
     * validaSolicitaVendedor writes the chosen user id into it, and excluir stamps the deleting
     * user on it.
     */
    private Os_2 osTemp = new Os_2();
    /**
     * Customer of the order. novo reloads it from clienteDao.getClienteFinal and
     * pesquisaClienteTela replaces it. Its getTabela_preco value decides which product price
     * column is used when a product is loaded or added.
     */
    private Cliente_2 cliente = new Cliente_2();
    private ClienteDao clienteDao = new ClienteDao();
    /**
     * User credited with the order. It stays null until novo sets it to the logged-in user, and it
     * may be swapped by validaSolicitaVendedor. Its getDesconto_permitido limit decides when a
     * supervisor login is required for a discount.
     */
    private Usuario_2 vendedor = null;
    private UsuarioDao usuarioDao = new UsuarioDao();
    /**
     * Product shown in the product entry fields. limpaProduto sets it to null. validaProduto and
     * carregaProduto read it without a null check, so they expect a product to have been loaded by
     * one of the search paths.
     */
    private Produto_2 produto = null;
    /**
     * Service shown in the service entry fields. limpaServico sets it to null, and validaServico
     * and carregaServico expect it to be loaded first.
     */
    private Servico_2 servico = null;
    private ServicoDao servicoDao = new ServicoDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private OsDao osDao = new OsDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    
    /**
     * Product lines of the order. Element i is always shown in row i of jtb_Produtos, because
     * every add, merge and delete touches both at the same index.
     */
    private ArrayList<OsDet> listaProdutoDet = new ArrayList<>();
    /**
     * Service lines of the order, kept index-aligned with the rows of jtb_Servico in the same way
     * as listaProdutoDet.
     */
    private ArrayList<OsDet> listaServicoDet = new ArrayList<>();
    /**
     * Users offered as technicians. Their logins are added to jcb_servicoTecnico in this list's
     * order, so carregaServico can map the combo's selected index straight back to a list element.
     */
    private ArrayList<Usuario_2> listaTecnicos = new ArrayList<>();
    private LoteTelaSaida TelaLote = new LoteTelaSaida(null);
    /**
     * One customer search dialog, created with this dialog's owner frame and reused on every F6
     * press, so its filter settings persist between searches.
     */
    private ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa((JFrame) this.getParent());
    /**
     * Formats for the clock labels refreshed by timer1OnTime.
     */
    private SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
    /**
     * Table models are captured in the constructor after initComponents. novo, addProdutoTab and
     * the delete handlers all go through these references.
     */
    private DefaultTableModel modeloProduto = null;
    private DefaultTableModel modeloServico = null;
    
    /**
     * True only after setOs has loaded a saved order. It makes fechamento keep the existing id,
     * user and opening date, turns excluir into a real delete, and changes the exit prompt.
     */
    private boolean editar = false;
    /**
     * Set after a supervisor has authorized a price change, so the focus handler does not ask
     * again when focus returns to the price field. A key release in either price field clears it,
     * and the same flag serves both the product and the service price.
     */
    private boolean solicotouAltreco = false;
    /**
     * Price-table code of the current product: "0" to "4" for cost and sale tables, "9" for
     * promotion, or null while no price is chosen. It selects which desconto_max limit
     * validaProduto applies and is stored on the line.
     */
    private String tipoPrecoProduto;
    /**
     * Price-table code for the service being entered; setServico always sets it to "1".
     */
    private String tipoPrecoServico;
    /**
     * Running totals rebuilt from zero by each controleTotalOs call. carregaOs reads the discount,
     * surcharge and subtotal values directly, so they are only current if controleTotalOs ran
     * after the last line change.
     */
    private double totalProduto = 0;
    private double totalDescontoProd = 0;
    private double totalAcrescimoProd = 0;
    private double subTotalProd = 0;
    private double totalServico = 0;
    private double totalDescontoServ = 0;
    private double totalAcrescimoServ = 0;
    private double subTotalServico = 0;
    private double totalDesconto = 0;
    private double totalAcrescimo = 0;
    private double totalSubTotal = 0;
    /**
     * Configuration read once when the dialog is built. Only validaSolicitaVendedor uses this
     * copy; other methods call CyroDor_2.getConfig() again each time.
     */
    private Config parametros = CyroDor_2.getConfig();
    private JButton jButton1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox4;
    private JFormattedTextField jFormattedTextField1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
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
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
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
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel50;
    private JLabel jLabel51;
    private JLabel jLabel52;
    private JLabel jLabel53;
    private JLabel jLabel54;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel6;
    private JLabel jLabel65;
    private JLabel jLabel66;
    private JLabel jLabel67;
    private JLabel jLabel68;
    private JLabel jLabel69;
    private JLabel jLabel7;
    private JLabel jLabel70;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel16;
    private JPanel jPanel18;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JTabbedPane jTabbedPane1;
    private JButton jb_caixa;
    private JButton jb_cliente;
    private JButton jb_desconto;
    private JButton jb_excluir;
    private JButton jb_novo;
    private JButton jb_pesquisar;
    private JButton jb_produto;
    private JButton jb_sair;
    private JButton jb_salvar;
    private JButton jb_servico;
    private JComboBox jcb_atendimento;
    private JComboBox jcb_prioridade;
    private JComboBox jcb_prodTipoDesc;
    private JComboBox jcb_servicoTecnico;
    private JComboBox jcb_servicoTipoDesc;
    private JComboBox jcb_situacao;
    private JDialog jd_consultaPlacas;
    private JDialog jd_descAcreProd;
    private JDialog jd_descAcreServ;
    private JLabel jlb_campo1;
    private JLabel jlb_campo10;
    private JLabel jlb_campo2;
    private JLabel jlb_campo3;
    private JLabel jlb_campo4;
    private JLabel jlb_campo5;
    private JLabel jlb_campo6;
    private JLabel jlb_campo7;
    private JLabel jlb_campo9;
    private JLabel jlb_data;
    private JLabel jlb_diaSemana;
    private JLabel jlb_hora;
    private CampoValorNumerico jlb_totalAcres;
    private CampoValorNumerico jlb_totalDesc;
    private CampoValorNumerico jlb_totalProd;
    private CampoValorNumerico jlb_totalServico;
    private CampoValorNumerico jlb_totalSubTotal;
    private JPanel jpanel16;
    private JPanel jpanel18;
    private CampoTexto jrf_codigos;
    private JTable jtb_Produtos;
    private JTable jtb_Servico;
    private CampoTexto jtf_apelidoCliente;
    private CampoTexto jtf_bairroCliente;
    private CampoTexto jtf_campo1;
    private CampoTexto jtf_campo10;
    private CampoTexto jtf_campo2;
    private CampoTexto jtf_campo3;
    private CampoTexto jtf_campo4;
    private CampoTexto jtf_campo5;
    private CampoTexto jtf_campo6;
    private CampoTexto jtf_campo7;
    private CampoTexto jtf_campo8;
    private CampoTexto jtf_campo9;
    private CampoTexto jtf_celularCliente;
    private CampoTexto jtf_cepCliente;
    private CampoTexto jtf_codCliente;
    private CampoTexto jtf_cpfCnpjCliente;
    private JFormattedTextField jtf_dataHoraAbertura;
    private JFormattedTextField jtf_dataHoraEntrega;
    private JFormattedTextField jtf_dataHoraPrevisao;
    private JFormattedTextField jtf_dataHoraTermino;
    private JTextArea jtf_defeito;
    private CampoValorNumerico jtf_descAcreProdPercentual;
    private CampoValorNumerico jtf_descAcreProdReais;
    private CampoValorNumerico jtf_descAcreProdSubtotal;
    private CampoValorNumerico jtf_descAcreProdTotal;
    private CampoValorNumerico jtf_descAcreProdValor;
    private CampoValorNumerico jtf_descAcreServPercentual;
    private CampoValorNumerico jtf_descAcreServReais;
    private CampoValorNumerico jtf_descAcreServSubtotal;
    private CampoValorNumerico jtf_descAcreServTotal;
    private CampoValorNumerico jtf_descAcreServValor;
    private JTextArea jtf_diagnostico;
    private CampoTexto jtf_enderecoCliente;
    private CampoTexto jtf_nomeCliente;
    private CampoTexto jtf_numeroCliente;
    private JTextArea jtf_obs;
    private CampoValorNumerico jtf_produtoDesconto;
    private CampoTexto jtf_produtoIntBarras;
    private CampoTexto jtf_produtoNome;
    private CampoValorNumerico jtf_produtoPreco;
    private CampoValorNumerico jtf_produtoQuantidade;
    private CampoValorNumerico jtf_produtoSubTotal;
    private CampoValorNumerico jtf_produtoVlrdesc;
    private CampoTexto jtf_razaoSocialCliente;
    private CampoTexto jtf_referenciaCliente;
    private CampoTexto jtf_servicoCod;
    private CampoValorNumerico jtf_servicoDesconto;
    private CampoTexto jtf_servicoNome;
    private CampoValorNumerico jtf_servicoPreco;
    private CampoValorNumerico jtf_servicoQnt;
    private CampoValorNumerico jtf_servicoSubTotal;
    private CampoValorNumerico jtf_servicoVlrDesconto;
    private CampoTexto jtf_telefoneCliente;
    private CampoTexto jtf_telefoneComerCliente;
    private Timer timer1;

    /**
     * Builds the full-screen dialog, hooks up renderers and shortcuts, loads technicians and
     * starts a blank order.
     */
    public OsTela(Frame parent, boolean modal) {
        super(parent, modal);
        // Creates every component field; each later step here dereferences them, so it must come
        // first.
        initComponents();
        // Starts the bean timer whose onTime events reach timer1OnTime and refresh the date, time
        // and weekday labels.
        timer1.start();
        setTitle("OS" + CyroDor_2.getTitulo());
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        screenSize.setSize(screenSize.getWidth(), screenSize.getHeight());
        // Sizes the dialog to the whole screen; this replaces the size that pack gave it inside
        // initComponents.
        setSize(screenSize);
        // Paints the main panel through BalcaoPainel with yellow and black colors.
        jPanel2.setUI(new BalcaoPainel(Color.YELLOW, new Color(0, 0, 0)));
        setLocationRelativeTo(null);
        // Shows or hides the object fields from configuration before novo fills them.
        controleCamposObjeto();
        // The model reference must exist before novo runs, because novo clears rows through
        // modeloProduto and modeloServico.
        modeloProduto = (DefaultTableModel) jtb_Produtos.getModel();
        // Columns 0 to 2 get a TabelaZebrada built without arguments; columns 3 to 9 (price
        // through subtotal) get one built with their own column index.
        jtb_Produtos.getColumnModel().getColumn(0).setCellRenderer(new TabelaZebrada());
        jtb_Produtos.getColumnModel().getColumn(1).setCellRenderer(new TabelaZebrada());
        jtb_Produtos.getColumnModel().getColumn(2).setCellRenderer(new TabelaZebrada());
        jtb_Produtos.getColumnModel().getColumn(3).setCellRenderer(new TabelaZebrada(3));
        jtb_Produtos.getColumnModel().getColumn(4).setCellRenderer(new TabelaZebrada(4));
        jtb_Produtos.getColumnModel().getColumn(5).setCellRenderer(new TabelaZebrada(5));
        jtb_Produtos.getColumnModel().getColumn(6).setCellRenderer(new TabelaZebrada(6));
        jtb_Produtos.getColumnModel().getColumn(7).setCellRenderer(new TabelaZebrada(7));
        jtb_Produtos.getColumnModel().getColumn(8).setCellRenderer(new TabelaZebrada(8));
        jtb_Produtos.getColumnModel().getColumn(9).setCellRenderer(new TabelaZebrada(9));
        // Same renderer setup for the service table, which has the same ten-column layout.
        modeloServico = (DefaultTableModel) jtb_Servico.getModel();
        jtb_Servico.getColumnModel().getColumn(0).setCellRenderer(new TabelaZebrada());
        jtb_Servico.getColumnModel().getColumn(1).setCellRenderer(new TabelaZebrada());
        jtb_Servico.getColumnModel().getColumn(2).setCellRenderer(new TabelaZebrada());
        jtb_Servico.getColumnModel().getColumn(3).setCellRenderer(new TabelaZebrada(3));
        jtb_Servico.getColumnModel().getColumn(4).setCellRenderer(new TabelaZebrada(4));
        jtb_Servico.getColumnModel().getColumn(5).setCellRenderer(new TabelaZebrada(5));
        jtb_Servico.getColumnModel().getColumn(6).setCellRenderer(new TabelaZebrada(6));
        jtb_Servico.getColumnModel().getColumn(7).setCellRenderer(new TabelaZebrada(7));
        jtb_Servico.getColumnModel().getColumn(8).setCellRenderer(new TabelaZebrada(8));
        jtb_Servico.getColumnModel().getColumn(9).setCellRenderer(new TabelaZebrada(9));
        // Must run before novo: limpaServico calls setSelectedIndex(0) on the technician combo,
        // and JComboBox throws IllegalArgumentException for index 0 when the combo has no items.
        addTecnicos();
        // novo sets vendedor and cliente; the price and discount code paths use both.
        novo();
        // Enables the delete button only when the logged-in user holds the OS_EXCLUIR permission.
        controlePermissoes();
        // atalhos de teclado da tela (ESC, F2 a F9 e F11), apenas com a tela ativa
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            // The 8 passed at registration is AWTEvent.KEY_EVENT_MASK, so only key events reach
            // this method, but from every window of the application.
            @Override
            public void eventDispatched(AWTEvent event) {
                // Acts on events whose parameter string starts with "KEY_P" (key pressed), and
                // only while t() reports this dialog as the active window, so keys typed in a
                // search or message dialog opened from here are ignored.
                if (event != null & OsTela.this.t() && event.paramString().substring(0, 5).contains("KEY_P")) {
                    // The second comma-separated field of KeyEvent.paramString has the form
                    // "keyCode=113"; splitting on "=" keeps the number.
                    String d = event.paramString().split(",")[1];
                    d = d.split("=")[1];
                    String alt = event.paramString().split(",")[4];
                    Integer.parseInt(d);
                    alt.split("=")[1].contains("Alt");
                    // Key codes map to the buttons' labeled shortcuts: 27 ESC exits, 113 F2 new
                    // order after confirmation, 114 F3 saves as ABERTA, 115 F4 sends as CAIXA, 116
                    // F5 order search, 117 F6 customer, 118 F7 product, 119 F8 service, 120 F9
                    // delete, 122 F11 discount/surcharge.
                    switch (Integer.parseInt(d)) {
                        case 27:
                            OsTela.this.sair();
                            break;
                        case 113:
                            if (new MsgTelaPergunta(null, true, "Deseja iniciar uma nova ordem de servi\u00e7o")
                                    .pergunta()) {
                                OsTela.this.novo();
                            }
                            break;
                        case 114:
                            OsTela.this.fechamento("ABERTA");
                            break;
                        case 115:
                            OsTela.this.fechamento("CAIXA");
                            break;
                        case 116:
                            OsTela.this.pesquisaOsTela();
                            break;
                        case 117:
                            OsTela.this.pesquisaClienteTela();
                            break;
                        case 118:
                            OsTela.this.pesquisarProdutoTela("P");
                            break;
                        case 119:
                            OsTela.this.pesquisarServicoTela("P");
                            break;
                        case 120:
                            OsTela.this.excluir();
                            break;
                        case 122:
                            // F11 depends on the open tab: index 2 (Produtos) opens the product
                            // dialog, index 3 (Serviços) the service dialog, and any other tab
                            // does nothing.
                            if (OsTela.this.jTabbedPane1.getSelectedIndex() == 2) {
                                OsTela.this.tela_descontosProd();
                                break;
                            }
                            if (OsTela.this.jTabbedPane1.getSelectedIndex() == 3) {
                                OsTela.this.tela_descontosServ();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }, 8L);
    }

    /**
     * Returns isActive(); the global key listener uses it so shortcuts fire only while this dialog
     * itself holds focus.
     */
    private boolean t() {
        return isActive();
    }

    /**
     * Loads system users into listaTecnicos and the technician combo, then preselects the
     * logged-in user's login. A failure is logged and shown in an error dialog, leaving the combo
     * as it was.
     */
    private void addTecnicos() {
        try {
            listaTecnicos = new UsuarioDao().getListaUsuarioSistema();
            listaTecnicos.stream().forEach((u) -> {
                // Adds logins in list order, which carregaServico relies on when it maps the
                // selected index back to a user.
                jcb_servicoTecnico.addItem(u.getLogin());
            });

            // If the login is not among the items, the non-editable combo keeps its current
            // selection.
            jcb_servicoTecnico.setSelectedItem(CyroDor_2.getUsuario().getLogin());
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao addTecnicos", ex, getClass(), "salvar").setVisible(true);
        }
    }

    /**
     * Copies the cliente field into the read-only customer tab. A customer with id 1 shows only
     * code and name and blanks every detail field; any other customer fills all of them.
     */
    private void setCliente() {

        if (cliente.getId() == 1) {
            jtf_codCliente.setText(String.valueOf(cliente.getId()));
            jtf_nomeCliente.setText(cliente.getNome());
            jtf_cpfCnpjCliente.setText("");
            jtf_razaoSocialCliente.setText("");
            jtf_enderecoCliente.setText("");
            jtf_bairroCliente.setText("");
            jtf_numeroCliente.setText("");
            jtf_cepCliente.setText("");
            jtf_referenciaCliente.setText("");
            jtf_apelidoCliente.setText("");
            jtf_telefoneCliente.setText("");
            jtf_telefoneComerCliente.setText("");
            jtf_celularCliente.setText("");


        } else {
            jtf_codCliente.setText(String.valueOf(cliente.getId()));
            jtf_nomeCliente.setText(cliente.getNome());
            // CPF/CNPJ is displayed through Funcoes.formataCpf_Cnpj; the other fields are shown as
            // stored.
            jtf_cpfCnpjCliente.setText(Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));
            jtf_razaoSocialCliente.setText(cliente.getRazao_social());
            jtf_enderecoCliente.setText(cliente.getEndereco());
            jtf_bairroCliente.setText(cliente.getBairro());
            jtf_numeroCliente.setText(cliente.getNumero());
            jtf_cepCliente.setText(cliente.getCep());
            jtf_referenciaCliente.setText(cliente.getReferencia());
            jtf_apelidoCliente.setText(cliente.getApelido_adi());
            jtf_telefoneCliente.setText(cliente.getTelefone());
            jtf_telefoneComerCliente.setText(cliente.getTel_comercial());
            jtf_celularCliente.setText(cliente.getFax());
        }

    }

    /**
     * Shows a loaded product in the entry fields and moves focus to the quantity. The price comes
     * from controlePrecoClientePromocaoTabela, which also sets tipoPrecoProduto and may open a
     * price-choice dialog, so this call can block and can throw.
     */
    private void setProduto(Produto_2 produto) throws Exception {
        jtf_produtoQuantidade.requestFocus();
        jtf_produtoNome.setText(produto.getNome().toUpperCase());
        jtf_produtoIntBarras.setText(Funcoes.formatoCodigo9(produto.getId()));
        jtf_produtoPreco.setText(controlePrecoClientePromocaoTabela(cliente, produto));

    }

    /**
     * Shows a loaded service in the entry fields with its sale price. tipoPrecoServico is always
     * reset to "1" here, which is the code validaServico's first limit check looks for.
     */
    private void setServico(Servico_2 servico) {
        jcb_servicoTecnico.requestFocus();
        jtf_servicoCod.setText(Funcoes.formatoCodigo9(servico.getId()));
        jtf_servicoNome.setText(servico.getNome().toUpperCase());
        jtf_servicoPreco.setText(Funcoes.formatoReal(servico.getPreco_venda()));
        tipoPrecoServico = "1";
    }

    /**
     * Copies the ten object strings into the fields; novo passes a new OsObjeto to clear them.
     */
    private void setObjteto(OsObjeto obj) {
        jtf_campo1.setText(obj.getCampo1());
        jtf_campo2.setText(obj.getCampo2());
        jtf_campo3.setText(obj.getCampo3());
        jtf_campo4.setText(obj.getCampo4());
        jtf_campo5.setText(obj.getCampo5());
        jtf_campo6.setText(obj.getCampo6());
        jtf_campo7.setText(obj.getCampo7());
        jtf_campo8.setText(obj.getCampo8());
        jtf_campo9.setText(obj.getCampo9());
        jtf_campo10.setText(obj.getCampo10());
    }

 
    /**
     * Loads a saved order picked in the search dialog into the screen for editing. Errors are
     * logged and shown, which can leave the screen partly filled.
     */
    private void setOs(Os_2 os, ArrayList<OsDet> listProd, ArrayList<OsDet> listServ, OsObjeto osObjeto) {
        try {
            // novo wipes the previous order first; it also sets editar to false, so editar must be
            // set to true after this call.
            novo();
            editar=true;
            osTemp = os;
                    
            // Customer and user are read again from the database by id rather than taken from the
            // Os_2 object.
            cliente = clienteDao.getCliente(os.getId_cliente());
            vendedor = usuarioDao.getUsuario(os.getId_usuario());
            
            // The fields now refer to the lists passed in, and the row-adding loops below walk
            // them in order so row i matches element i.
            listaProdutoDet = listProd;
            listaServicoDet = listServ;
                        
            //CAIXA COMBO
            jcb_situacao.setSelectedItem(os.getSituacao());
            // A stored value that is not among the combo's items leaves the previous selection,
            // which after novo is index 0.
            jcb_prioridade.setSelectedItem(os.getPrioridade());
            jcb_atendimento.setSelectedItem(os.getAtendimento());
            //CAIXA TEXTO            
            jtf_defeito.setText(os.getDefeito());
            jtf_diagnostico.setText(os.getDiagnostico());
            jtf_obs.setText(os.getObs());
            
            // Optional dates that are null stay blank, which validaOs accepts for previsão,
            // término and entrega.
            jtf_dataHoraAbertura.setText(Funcoes.formataDataHoraBrasil(os.getData_hora()));
            jtf_dataHoraPrevisao.setText(os.getDatahora_previsao() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_previsao()));
            jtf_dataHoraTermino.setText(os.getDatahora_termino() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_termino()));
            jtf_dataHoraEntrega.setText(os.getDatahora_entrega() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_entrega()));
            
            jrf_codigos.setText(os.getId()+"");
            
            setCliente();
            setObjteto(osObjeto);
            for (OsDet op : listaProdutoDet) {
                addProdutoTab(op);
            }
            
            for (OsDet osServico : listaServicoDet) {
                addServicoTab(osServico);
            }
            
            // Totals are rebuilt from the adopted lists, so stored line values decide the
            // displayed totals.
            controleTotalOs();
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar OS", ex, getClass(), "setOs").setVisible(true);
        }
    }

    /**
     * Runs every time the product code field gains focus, so each new entry starts from zero
     * values and a null produto. Discount inputs are re-enabled because the previous product may
     * have turned them off.
     */
    private void limpaProduto() {
        jtf_produtoNome.setText("");
        jtf_produtoPreco.setText("");
        jtf_produtoIntBarras.setText("");
        jtf_produtoQuantidade.setText(0.0);
        jtf_produtoPreco.setText(0.0);
        jtf_produtoSubTotal.setText(0.0);
        jtf_produtoVlrdesc.setText(0.0);
        jtf_produtoDesconto.setText(0.0);
        jcb_prodTipoDesc.setSelectedIndex(0);
        produto = null;
        controlePodeDarDescontoProduto(true);
    }

    /**
     * Service counterpart of limpaProduto, run when the service code field gains focus. It selects
     * the first technician, which needs addTecnicos to have filled the combo.
     */
    private void limpaServico() {
        jtf_servicoCod.setText("");
        jtf_servicoNome.setText("");
        jtf_servicoPreco.setText(0.0);
        jtf_servicoQnt.setText(0.0);
        jtf_servicoDesconto.setText(0.0);
        jtf_servicoVlrDesconto.setText(0.0);
        jtf_servicoSubTotal.setText(0.0);
        jcb_servicoTecnico.setSelectedIndex(0);
        jcb_servicoTipoDesc.setSelectedIndex(0);
        controlePodeDarDescontoServico(true);
        servico = null;
    }

    /**
     * Opens the order search dialog, which blocks until it closes, and loads the chosen order only
     * when the search reports it was finished.
     */
    private void pesquisaOsTela() {
        OsPesquisar pesquisa = new OsPesquisar(null);
        pesquisa.setVisible();
        if (pesquisa.isFinalizado()) {
            setOs(pesquisa.getOS(), pesquisa.getOsProdutos(), pesquisa.getOsServicos(),pesquisa.getOsObjeto());
        }
    }

    /**
     * Switches to the Produtos tab and opens the product search with the code field text as its
     * filter: "R" searches by reference, "P" by the default search, "C" by cross reference; any
     * other value opens the search without a preset filter. A product picked here is loaded
     * without the stock check done in pesquisaProdutoBarrasCodInt.
     */
    private void pesquisarProdutoTela(String tipoPesquisa) {
        try {
            
            if(jTabbedPane1.getSelectedIndex()!= 2)
                jTabbedPane1.setSelectedIndex(2);
            jtf_produtoQuantidade.requestFocus();
            ProdutoPesquisarTela produtoPesquisar = new ProdutoPesquisarTela(null);
            if (tipoPesquisa.equals("R")) {
                produtoPesquisar.setPesquisarPorReferencia(jtf_produtoIntBarras.getText());
            } else if (tipoPesquisa.equals("P")) {
                produtoPesquisar.setPesquisarPadrao(jtf_produtoIntBarras.getText());
            } else if (tipoPesquisa.equals("C")) {
                produtoPesquisar.setPesquisarPorReferenciaCruzada(jtf_produtoIntBarras.getText());
            }
    
            produtoPesquisar.setVisible(true);
            if (produtoPesquisar.isFinalizado()) {
                // The found product replaces the current one.
                produto = null;
                produto = produtoPesquisar.getProduto();
                setProduto(produto);
                // A product flagged "N" for discount disables the discount inputs until
                // limpaProduto re-enables them.
                if (produto.getPode_desconto().equals("N")) {
                    controlePodeDarDescontoProduto(false);
                }
                jtf_produtoQuantidade.requestFocus();
            } else {
                // On cancel focus goes back to the code field, whose focus handler clears the
                // entry fields again.
                jtf_produtoIntBarras.requestFocus();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar produto", ex, getClass(), "pesquisarProdutoTela").setVisible(true);
        }
    }

    /**
     * Switches to the Serviços tab and opens the service search, sized from this dialog's height
     * and width. Only "P" presets the filter with the code field text.
     */
    private void pesquisarServicoTela(String tipoPesquisa) {
        if(jTabbedPane1.getSelectedIndex() != 3){
            jTabbedPane1.setSelectedIndex(3);
        }
        
        jcb_servicoTecnico.requestFocus();
        ServicoTelaPesquisar servicoPesquisar = new ServicoTelaPesquisar(null,getHeight(),getWidth());
        if (tipoPesquisa.equals("P")) {
            servicoPesquisar.pesquisaServicoPadrao(jtf_servicoCod.getText());
        }
        servicoPesquisar.setVisible(true);
        if (servicoPesquisar.isFinalizado()) {
            servico = servicoPesquisar.getServico();
            setServico(servico);
            // A service flagged "N" disables its discount inputs until limpaServico runs.
            if (servico.getPode_desconto().equals("N")) {
                controlePodeDarDescontoServico(false);
            }
            jcb_servicoTecnico.requestFocus();
        } else {
            jtf_servicoCod.requestFocus();
        }
    }

    /**
     * Switches to the Cliente tab and runs the shared customer search restricted to status "A"
     * with balance query, registration and seller filter enabled. A chosen customer replaces
     * cliente; lines already in the order keep their prices.
     */
    private void pesquisaClienteTela() {
        jTabbedPane1.setSelectedIndex(1);
        
        clienteTelaPesquisa.setStatusCliente("A");
        clienteTelaPesquisa.setAtivaDesativaConsultaSaldoCliente(true);
        clienteTelaPesquisa.setAtivaDesativaCadCliente(true);
        clienteTelaPesquisa.setAtivaDesativaFiltroVendedor(true);
        clienteTelaPesquisa.exibirTela();
        if (clienteTelaPesquisa.isFinalizado()) {
            cliente = clienteTelaPesquisa.getCliente();
            setCliente();   
        }
    }

    /**
     * Handles Enter in the product code field. Text starting with ".r" or ".c" opens the reference
     * or cross-reference search, an empty field opens the default search, and anything else is
     * looked up as barcode or internal code among active products.
     */
    private void pesquisaProdutoBarrasCodInt() {
        try {
            if (jtf_produtoIntBarras.getText().trim().length() != 0) {
                if (jtf_produtoIntBarras.getText().startsWith(".r")) {
                    pesquisarProdutoTela("R");
                } else if (jtf_produtoIntBarras.getText().startsWith(".c")) {
                    pesquisarProdutoTela("C");
                } else {
                    produto = null;
                    // The DAO returns a product whose id is 0 when nothing matched, rather than
                    // null.
                    produto = produtoDao.pesquisaProdutoBarrasCodInternoAtivo(jtf_produtoIntBarras.getText());
                    if (produto.getId() != 0) {
                        // Loads the product only when the company's sellable balance is above zero
                        // or configuration allows selling without stock ("SIM"); otherwise a
                        // message shows name and price and nothing is loaded.
                        if (estoqueDao.getEstoqueSaldoVenda(CyroDor_2.getEmpresaSistema().getId(), produto.getId()) > 0
                                || CyroDor_2.getConfig().getEstoque_vender_sem_estoque().equals("SIM")) {
                            setProduto(produto);
                            if (produto.getPode_desconto().equals("N")) {
                                controlePodeDarDescontoProduto(false);
                            }
                            jtf_produtoQuantidade.requestFocus();
                        } else {
                            new MsgTelaAtencao(null, "Produto sem Estoque"
                                    + "\nDescrição: " + produto.getNome()
                                    + "\nPreço: " + Funcoes.formatoReal(produto.getPreco_venda())).setVisible(true);
                        }
                    } else if (!Funcoes.isInteiro(jtf_produtoIntBarras.getText())) {
                        // Text that is not an integer is treated as a name search and handed to
                        // the search dialog; an integer that matched nothing gets the "Produto
                        // inexistente" message instead.
                        pesquisarProdutoTela("P");

                    } else {
                        new MsgTelaAtencao(null, "Produto inexistente").setVisible(true);
                    }
                }
            } else {
                // An empty or blank field opens the default product search.
                pesquisarProdutoTela("P");
            }

        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisaProdutoBarrasCodInt", ex, getClass(), "pesquisaProdutoBarrasCodInt").setVisible(true);
        }
    }

    /**
     * Handles Enter in the service code field. An integer is looked up among active services; a
     * service with id 0 means not found. Any non-integer text, including an empty field, opens the
     * search dialog instead.
     */
    private void pesquisaServicoCod() {
        try {
            if (Funcoes.isInteiro(jtf_servicoCod.getText())) {
                servico = servicoDao.getServicoAtivo(jtf_servicoCod.getText());
                
                if (servico.getId() != 0) {
                    setServico(servico);
                    if (servico.getPode_desconto().equals("N")) {
                        controlePodeDarDescontoServico(false);
                    }
                    jcb_servicoTecnico.requestFocus();
                } else {
                    new MsgTelaAtencao(null, "Servico inexistente").setVisible(true);
                }
            } else {
                pesquisarServicoTela("P");
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Pesquisar SERVIÇO", ex, getClass(), "pesquisaServicoCod").setVisible(true);
        }
    }

    /**
     * Sums the quantity of every product line with the given id. For lines of 2 and 3 units of the
     * same product it returns 5; validaProduto subtracts this from stock so repeated entries
     * cannot exceed the balance.
     */
    private double isQuantidadeProd(int id_produto) {
        double v = 0;
        for (int i = 0; i < listaProdutoDet.size(); i++) {
            OsDet get = listaProdutoDet.get(i);
            if (get.getId_produto() == id_produto) {
                v = v + get.getQuantidade();
            }
        }
        return v;

    }

    /**
     * Returns false only when all ten object fields are blank after trimming. The single &
     * evaluates every field, and hidden fields count too, since visibility is not checked.
     */
    private boolean isObjetoValido() {
        if (jtf_campo1.getText().trim().equals("") & jtf_campo2.getText().trim().equals("")
                & jtf_campo3.getText().trim().equals("") & jtf_campo4.getText().trim().equals("")
                & jtf_campo5.getText().trim().equals("") & jtf_campo6.getText().trim().equals("")
                & jtf_campo7.getText().trim().equals("") & jtf_campo8.getText().trim().equals("")
                & jtf_campo9.getText().trim().equals("") & jtf_campo10.getText().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the product discount/surcharge dialog only when the product table has rows. The three
     * input fields are zeroed, while total and subtotal keep the values controleTotalOs last
     * wrote. The dialog is modal, so this call blocks until controleDescontoProd,
     * controleAcrescimoProd or ESC on the mode combo disposes it.
     */
    private void tela_descontosProd() { 
        if (modeloProduto.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Não existe(m) produto(s) na ordem de serviço\n").setVisible(true);
        } else {
            jtf_descAcreProdPercentual.setText(0.0);
            jtf_descAcreProdReais.setText(0.0);
            jtf_descAcreProdValor.setText(0.0);
            jd_descAcreProd.setSize(515, 266);
            jd_descAcreProd.setLocationRelativeTo(null);
            jd_descAcreProd.setModal(true);
            jd_descAcreProd.setVisible(true);
        }
    }

    /**
     * Service counterpart of tela_descontosProd; it checks the table's row count, which equals the
     * model's.
     */
    private void tela_descontosServ() {
        if (jtb_Servico.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Não existe(m) serviço(s) na ordem de serviço\n").setVisible(true);
        } else {
            jtf_descAcreServPercentual.setText(0.0);
            jtf_descAcreServReais.setText(0.0);
            jtf_descAcreServValor.setText(0.0);
            jd_descAcreServ.setSize(515, 266);
            jd_descAcreServ.setLocationRelativeTo(null);
            jd_descAcreServ.setModal(true);
            jd_descAcreServ.setVisible(true);
        }
    }

    /**
     * Opened by Alt+K in the product code field. A chosen kit's lines are all appended by
     * setKitProduto and totals are rebuilt; errors are logged and shown.
     */
    private void tela_kitPrdutos() {
        try {
            ZennelorTelaPesquisa zennelorTelaPesquisa = new ZennelorTelaPesquisa(null);
            zennelorTelaPesquisa.setVisible(true);
            if (zennelorTelaPesquisa.isFinalizado()) {
                ZenneLor_2 zenneLor = zennelorTelaPesquisa.getZenneLor();
                setKitProduto(zenneLor.getListaZenneLorDet());
                controleTotalOs();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exibir kit de produtos", ex, getClass(), "tela_kitProdutos").setVisible(true);
        }
    }

    /**
     * Applies configured names to the object labels. Field 1 is always visible with whatever name
     * is configured; fields 2 to 10 and their labels are hidden when the configured name is empty.
     * Field 8's label is jLabel35.
     */
    private void controleCamposObjeto() {
        jlb_campo1.setText(CyroDor_2.getConfig().getOs_objeto_nome1());
        jtf_campo2.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome2().equals("") && CyroDor_2.getConfig().getOs_objeto_nome2().length() > 0);
        jlb_campo2.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome2().equals("") && CyroDor_2.getConfig().getOs_objeto_nome2().length() > 0);
        jlb_campo2.setText(CyroDor_2.getConfig().getOs_objeto_nome2());
        jtf_campo3.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome3().equals("") && CyroDor_2.getConfig().getOs_objeto_nome3().length() > 0);
        jlb_campo3.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome3().equals("") && CyroDor_2.getConfig().getOs_objeto_nome3().length() > 0);
        jlb_campo3.setText(CyroDor_2.getConfig().getOs_objeto_nome3());
        jtf_campo4.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome4().equals("") && CyroDor_2.getConfig().getOs_objeto_nome4().length() > 0);
        jlb_campo4.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome4().equals("") && CyroDor_2.getConfig().getOs_objeto_nome4().length() > 0);
        jlb_campo4.setText(CyroDor_2.getConfig().getOs_objeto_nome4());
        jtf_campo5.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome5().equals("") && CyroDor_2.getConfig().getOs_objeto_nome5().length() > 0);
        jlb_campo5.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome5().equals("") && CyroDor_2.getConfig().getOs_objeto_nome5().length() > 0);
        jlb_campo5.setText(CyroDor_2.getConfig().getOs_objeto_nome5());
        jtf_campo6.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome6().equals("") && CyroDor_2.getConfig().getOs_objeto_nome6().length() > 0);
        jlb_campo6.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome6().equals("") && CyroDor_2.getConfig().getOs_objeto_nome6().length() > 0);
        jlb_campo6.setText(CyroDor_2.getConfig().getOs_objeto_nome6());
        jtf_campo7.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome7().equals("") && CyroDor_2.getConfig().getOs_objeto_nome7().length() > 0);
        jlb_campo7.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome7().equals("") && CyroDor_2.getConfig().getOs_objeto_nome7().length() > 0);
        jlb_campo7.setText(CyroDor_2.getConfig().getOs_objeto_nome7());
        jtf_campo8.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome8().equals("") && CyroDor_2.getConfig().getOs_objeto_nome8().length() > 0);
        jLabel35.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome8().equals("") && CyroDor_2.getConfig().getOs_objeto_nome8().length() > 0);
        jLabel35.setText(CyroDor_2.getConfig().getOs_objeto_nome8());
        jtf_campo9.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome9().equals("") && CyroDor_2.getConfig().getOs_objeto_nome9().length() > 0);
        jlb_campo9.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome9().equals("") && CyroDor_2.getConfig().getOs_objeto_nome9().length() > 0);
        jlb_campo9.setText(CyroDor_2.getConfig().getOs_objeto_nome9());
        jtf_campo10.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome10().equals("") && CyroDor_2.getConfig().getOs_objeto_nome10().length() > 0);
        jlb_campo10.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome10().equals("") && CyroDor_2.getConfig().getOs_objeto_nome10().length() > 0);
        jlb_campo10.setText(CyroDor_2.getConfig().getOs_objeto_nome10());
    }

    /**
     * Enables or disables both the discount value and its %/R$ combo.
     * jtf_produtoQuantidadeKeyPressed reads the enabled state to decide whether Enter adds the
     * line directly.
     */
    private void controlePodeDarDescontoProduto(boolean controle) {
        jtf_produtoDesconto.setEnabled(controle);
        jcb_prodTipoDesc.setEnabled(controle);
    }

    /**
     * Same switch for the service discount inputs, read by jtf_servicoQntKeyPressed.
     */
    private void controlePodeDarDescontoServico(boolean controle) {
        jtf_servicoDesconto.setEnabled(controle);
        jcb_servicoTipoDesc.setEnabled(controle);
    }

    /**
     * Shows a success prompt worded by status (CAIXA, compared ignoring case, or any other) with
     * the code as "OS-" plus Funcoes.formatoCodigo9 of the id, and prints on confirmation. It
     * prints the current lists, so fechamento must call it before novo clears them.
     */
    private void controleImpressao(Os_2 o) throws Exception {

        if (o.getStatus().equalsIgnoreCase("CAIXA")) {

            if (new MsgTelaPergunta(null, true, "ORDEM DE SERVIÇO enviada para o caixa com sucesso"
                    + "\n\nCódigo: OS-" + Funcoes.formatoCodigo9(o.getId()) + " \n\nDeseja imprimir comprovante ?").pergunta()) {
                new OsImpressao().imprimir(o, listaProdutoDet, listaServicoDet);
            }

        } else {

            if (new MsgTelaPergunta(null, true, "ORDEM DE SERVIÇO salva com sucesso"
                    + "\n\nCódigo: OS-" + Funcoes.formatoCodigo9(o.getId()) + " \n\nDeseja imprimir comprovante ?").pergunta()) {
                new OsImpressao().imprimir(o, listaProdutoDet, listaServicoDet);
            }
        }
    }

    /**
     * Rebuilds every total from the line lists. Per line, subtotal = total − discount + surcharge.
     * Example: one product with total 100.00 and discount 10.00 plus one service with total 50.00
     * and surcharge 5.00 gives products 100.00, services 50.00, discount 10.00, surcharge 5.00 and
     * subtotal 145.00.
     */
    private void controleTotalOs() {

        // All accumulators start from zero, so calling this any number of times gives the same
        // result.
        totalProduto = 0.00;
        totalDescontoProd = 0.00;
        totalAcrescimoProd = 0.00;
        subTotalProd = 0.00;

        totalServico = 0.00;
        totalDescontoServ = 0.00;
        totalAcrescimoServ = 0.00;
        subTotalServico = 0.00;

        totalDesconto = 0.00;
        totalAcrescimo = 0.00;
        totalSubTotal = 0.00;

        if (!listaProdutoDet.isEmpty()) {

            for (OsDet pd : listaProdutoDet) {

                totalProduto += pd.getTotal();
                totalDescontoProd += pd.getDesc_valor();
                totalAcrescimoProd += pd.getAcre_valor();
                subTotalProd += (pd.getTotal() - pd.getDesc_valor() + pd.getAcre_valor());
            }
        }

        if (!listaServicoDet.isEmpty()) {

            for (OsDet sd : listaServicoDet) {

                totalServico += sd.getTotal();
                totalDescontoServ += sd.getDesc_valor();
                totalAcrescimoServ += sd.getAcre_valor();
                subTotalServico += (sd.getTotal() - sd.getDesc_valor() + sd.getAcre_valor());
            }
        }

        totalDesconto = (totalDescontoProd + totalDescontoServ);
        totalAcrescimo = (totalAcrescimoProd + totalAcrescimoServ);
        // totalSubTotal was just zeroed, so += here is a plain assignment.
        totalSubTotal += (subTotalProd + subTotalServico);

        // Footer fields get the formatted value with a trailing space.
        jlb_totalProd.setText(Funcoes.formatoReal(totalProduto) + " ");
        jlb_totalServico.setText(Funcoes.formatoReal(totalServico) + " ");
        jlb_totalDesc.setText(Funcoes.formatoReal(totalDesconto) + " ");
        jlb_totalAcres.setText(Funcoes.formatoReal(totalAcrescimo) + " ");
        jlb_totalSubTotal.setText(Funcoes.formatoReal(totalSubTotal) + " ");

        // The dialogs' total and subtotal are set to the gross line totals, before discounts and
        // surcharges, so a percentage typed there applies to the gross amount.
        jtf_descAcreProdTotal.setText(totalProduto);
        jtf_descAcreProdSubtotal.setText(totalProduto);

        jtf_descAcreServTotal.setText(totalServico);
        jtf_descAcreServSubtotal.setText(totalServico);
    }

    /**
     * CyroDor_2.setPermissoes returns whether the logged-in user has the named permission; the
     * result enables the delete button.
     */
    private void controlePermissoes() {
        jb_excluir.setEnabled(CyroDor_2.setPermissoes("OS_EXCLUIR"));
    }

    /**
     * Applies an order-level discount to every product line, spreading the amount typed in the
     * dialog. "%" takes the typed percentage; any other form uses the value Funcoes.descontoReal
     * derives from the dialog total and the typed R$ amount as the percentage.
     */
    private void controleDescontoProd(String descForma) {

        double desconto_percentual;
        double desconto_valor = 0.00;
        double descRatiato = 0.00;

        if (descForma.equals("%")) {

            desconto_percentual = jtf_descAcreProdPercentual.getValor();

        } else {

            desconto_percentual = Funcoes.descontoReal(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
        }

        // A percentage above the user's allowed discount needs supervisor approval; if it is
        // refused the method returns with no line changed and the dialog left open.
        if (desconto_percentual > vendedor.getDesconto_permitido()) {
            if (!new LoginAutorizacao(null, "Autorizo Desc: " + desconto_percentual + " %").isSupervidorDesconto(desconto_percentual)) {
                return;
            }
        }

        // Rounding correction runs only when every line received the full percentage; a skipped or
        // capped line clears this flag because the typed amount can then no longer be matched.
        boolean isArredonda = true;

        for (int i = 0; i < listaProdutoDet.size(); i++) {

            OsDet osDetProd = listaProdutoDet.get(i);

            // Lines whose product is flagged "N" show a warning each and keep their current
            // discount and surcharge.
            if (osDetProd.getProduto().getPode_desconto().equals("N")) {

                new MsgTelaAtencao(null,
                        "Este produto não pode receber desconto"
                        + "\n\n" + osDetProd.getProduto().getNome()).setVisible(true);

                isArredonda = false;

            } else {

                // The percentage is recomputed per line because the cap below may have lowered it
                // on a previous line.
                if (descForma.equals("%")) {

                    desconto_percentual = jtf_descAcreProdPercentual.getValor();

                } else {

                    desconto_percentual = Funcoes.descontoReal(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
                }

                if (osDetProd.getProduto().getDesconto_max() != 0.00 && desconto_percentual > osDetProd.getProduto().getDesconto_max()) {

                    desconto_percentual = osDetProd.getProduto().getDesconto_max();

                    isArredonda = false;
                }

                if (descRatiato < jtf_descAcreProdValor.getValor()) {
                    desconto_valor = Funcoes.descontoANBT(osDetProd.getTotal(), desconto_percentual);
                    // The running sum passes through Funcoes.formatoReal2 before each line value
                    // is added.
                    descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;
                } else {
                    desconto_valor = 0.00;
                    descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;
                }

                // A line carries either a discount or a surcharge: applying a discount clears any
                // earlier surcharge.
                osDetProd.setAcre_forma("");
                osDetProd.setAcrescimo(0.00);
                osDetProd.setAcre_valor(0.00);

                osDetProd.setDesc_forma("%");
                osDetProd.setDesconto(desconto_valor == 0.00 ? 0.00 : desconto_percentual);
                osDetProd.setDesc_valor(desconto_valor);
                osDetProd.setSub_total(Funcoes.formatoReal2(osDetProd.getTotal()) - osDetProd.getDesc_valor());

                // Row i of the table is updated because it shows element i of the list; columns 7,
                // 8 and 9 are DESC, ACRE and SUBTOTAL.
                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getDesc_valor()), i, 7);
                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getAcre_valor()), i, 8);
                jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getSub_total()), i, 9);

                // ARREDONDAMENTO
                if ((i + 1) == listaProdutoDet.size() && isArredonda) {

                    // Rounding on the last line. Example: 10.00 typed over three lines that each
                    // yield 3.33 gives descRatiato 9.99; the 0.01 gap is added to the last line
                    // when its subtotal is larger than 0.01.
                    double descOriginal = jtf_descAcreProdValor.getValor();

                    // Otherwise (sum at or above the typed amount, or last line too small) the
                    // difference, zero or negative, goes to the line with the largest gross total.
                    if ((descRatiato < descOriginal) && (osDetProd.getSub_total() > (descOriginal - descRatiato))) {

                        osDetProd.setDesc_valor(Funcoes.formatoReal2(osDetProd.getDesc_valor() + (descOriginal - descRatiato)));                        
                        osDetProd.setSub_total(Funcoes.formatoReal2(osDetProd.getTotal() - osDetProd.getDesc_valor()));

                        jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getDesc_valor()), i, 7);
                        jtb_Produtos.setValueAt(Funcoes.formatoReal(osDetProd.getSub_total()), i, 9);

                    } else {

                        // Finds the largest gross total; its discount absorbs the difference and
                        // its percentage is recomputed from the new amount by
                        // Funcoes.isPorcentagem.
                        double maiorValor = 0.00;
                        int indiceMaior = 0;

                        ArrayList<Double> totais = new ArrayList();

                        for (OsDet osdet : listaProdutoDet) {
                            totais.add(osdet.getTotal());
                        }

                        // Index 0 seeds the maximum and only a strictly larger total moves it, so
                        // on ties the earliest line is chosen.
                        for (int n = 0; n < totais.size(); n++) {
                            if (n == 0) {
                                maiorValor = totais.get(n);
                            }
                            if (totais.get(n) > maiorValor) {
                                maiorValor = totais.get(n);
                                indiceMaior = n;
                            }
                        }

                        for (int m = 0; m < listaProdutoDet.size(); m++) {

                            if (m == indiceMaior) {

                                listaProdutoDet.get(m).setDesc_valor(Funcoes.formatoReal2(listaProdutoDet.get(m).getDesc_valor() + (descOriginal - descRatiato)));
                                listaProdutoDet.get(m).setDesconto(Funcoes.isPorcentagem(listaProdutoDet.get(m).getTotal(), listaProdutoDet.get(m).getDesc_valor()));
                                listaProdutoDet.get(m).setSub_total(Funcoes.formatoReal2(listaProdutoDet.get(m).getTotal() - listaProdutoDet.get(m).getDesc_valor()));

                                jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getDesc_valor()), m, 7);
                                jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getSub_total()), m, 9);
                            }
                        }
                    }
                }
            }
        }

        // Totals are rebuilt before the dialog is disposed, which returns control to
        // tela_descontosProd.
        controleTotalOs();

        jd_descAcreProd.dispose();
    }

    /**
     * Applies an order-level surcharge to every product line. Unlike the discount path there is no
     * supervisor check, no per-product flag and no cap. In the R$ form the percentage comes from
     * Funcoes.isPorcentagem of the dialog total and the typed amount.
     */
    private void controleAcrescimoProd(String acreForma) {

        double acrescimo_percentual;
        double acrescimo_valor = 0.00;
        double acrescimo_ratiato = 0.00;

        if (acreForma.equals("%")) {

            acrescimo_percentual = jtf_descAcreProdPercentual.getValor();

        } else {

            acrescimo_percentual = Funcoes.isPorcentagem(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdReais.getValor());
        }

        for (int i = 0; i < listaProdutoDet.size(); i++) {

            OsDet osDet = listaProdutoDet.get(i);

            // As with discounts, lines after the running sum reaches the amount shown in the
            // dialog get 0.00 and a recorded percentage of 0.
            if (acrescimo_ratiato < jtf_descAcreProdValor.getValor()) {
                acrescimo_valor = Funcoes.acrescimo(osDet.getTotal(), acrescimo_percentual);
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            } else {
                acrescimo_valor = 0.00;
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            }

            // Applying a surcharge clears any discount the line had.
            osDet.setDesc_forma("");
            osDet.setDesconto(0.00);
            osDet.setDesc_valor(0.00);

            osDet.setAcre_forma("%");
            osDet.setAcrescimo(acrescimo_valor == 0.00 ? 0.00 : acrescimo_percentual);
            osDet.setAcre_valor(acrescimo_valor);
            osDet.setSub_total(Funcoes.formatoReal2(osDet.getTotal() + osDet.getAcre_valor()));

            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getDesc_valor()), i, 7);
            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getAcre_valor()), i, 8);
            jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getSub_total()), i, 9);

            // ARREDONDAMENTO
            if ((i + 1) == listaProdutoDet.size()) {

                // Rounding always runs on the last line. Example: 10.00 typed over three lines
                // yielding 3.33 each gives 9.99, and the 0.01 gap goes to the last line. Three
                // lines yielding 3.34 each give 10.02, and the −0.02 goes to the line with the
                // largest gross total. An exact match changes nothing.
                double acrescimo_original = jtf_descAcreProdValor.getValor();

                if (acrescimo_ratiato < acrescimo_original) {

                    osDet.setAcre_valor(Funcoes.formatoReal2(osDet.getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                    osDet.setSub_total(Funcoes.formatoReal2(osDet.getTotal() + osDet.getAcre_valor()));

                    jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getAcre_valor()), i, 8);
                    jtb_Produtos.setValueAt(Funcoes.formatoReal(osDet.getSub_total()), i, 9);

                } else if (acrescimo_ratiato > acrescimo_original) {

                    // The same largest-total search as in the discount path: the earliest line
                    // wins ties and its percentage is recomputed from the corrected amount.
                    double maiorValor = 0.00;
                    int indiceMaior = 0;

                    ArrayList<Double> totais = new ArrayList();

                    for (OsDet osdet : listaProdutoDet) {
                        totais.add(osdet.getTotal());
                    }

                    for (int n = 0; n < totais.size(); n++) {
                        if (n == 0) {
                            maiorValor = totais.get(n);
                        }
                        if (totais.get(n) > maiorValor) {
                            maiorValor = totais.get(n);
                            indiceMaior = n;
                        }
                    }

                    for (int m = 0; m < listaProdutoDet.size(); m++) {
                        if (m == indiceMaior) {
                            listaProdutoDet.get(m).setAcre_valor(Funcoes.formatoReal2(listaProdutoDet.get(m).getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                            listaProdutoDet.get(m).setAcrescimo(Funcoes.isPorcentagem(listaProdutoDet.get(m).getTotal(), listaProdutoDet.get(m).getAcre_valor()));
                            listaProdutoDet.get(m).setSub_total(Funcoes.formatoReal2(listaProdutoDet.get(m).getTotal() + listaProdutoDet.get(m).getAcre_valor()));

                            jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getAcre_valor()), m, 8);
                            jtb_Produtos.setValueAt(Funcoes.formatoReal(listaProdutoDet.get(m).getSub_total()), m, 9);
                        }
                    }

                }
            }

        }

        // Totals are rebuilt and the dialog is closed.
        controleTotalOs();

        jd_descAcreProd.dispose();
    }

    /**
     * Applies an order-level discount to every service line. The approval, per-service "N" flag
     * and desconto_max cap work as for products, but there is no running-sum cutoff: every
     * eligible line gets the full percentage, and that percentage is recorded even when the amount
     * is 0.
     */
    private void controleDescontoServ(String descForma) {

        double desconto_percentual;
        double desconto_valor = 0.00;

        double descRatiato = 0.00;

        if (descForma.equals("%")) {

            desconto_percentual = jtf_descAcreServPercentual.getValor();

        } else {

            desconto_percentual = Funcoes.descontoReal(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
        }

        // Refused approval returns before any line changes, leaving the dialog open.
        if (desconto_percentual > vendedor.getDesconto_permitido()) {
            if (!new LoginAutorizacao(null, "Autorizo Desc: " + desconto_percentual + " %").isSupervidorDesconto(desconto_percentual)) {
                return;
            }
        }

        boolean isArredonda = true;

        for (int i = 0; i < listaServicoDet.size(); i++) {

            OsDet osDetServ = listaServicoDet.get(i);

            if (osDetServ.getServico().getPode_desconto().equals("N")) {

                new MsgTelaAtencao(null,
                        "Este serviço não pode receber desconto"
                        + "\n\n" + osDetServ.getServico().getNome()).setVisible(true);

                isArredonda = false;

            } else {

                if (descForma.equals("%")) {

                    desconto_percentual = jtf_descAcreServPercentual.getValor();

                } else {

                    desconto_percentual = Funcoes.descontoReal(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
                }

                if (osDetServ.getServico().getDesconto_max() != 0.00 && desconto_percentual > osDetServ.getServico().getDesconto_max()) {

                    desconto_percentual = osDetServ.getServico().getDesconto_max();

                    isArredonda = false;
                }

                // Each eligible line's discount is computed from its own gross total; descRatiato
                // sums them for the rounding step.
                desconto_valor = Funcoes.descontoANBT(osDetServ.getTotal(), desconto_percentual);
                descRatiato = Funcoes.formatoReal2(descRatiato) + desconto_valor;

                osDetServ.setAcre_forma("");
                osDetServ.setAcrescimo(0.00);
                osDetServ.setAcre_valor(0.00);

                osDetServ.setDesc_forma("%");
                osDetServ.setDesconto(desconto_percentual);
                osDetServ.setDesc_valor(desconto_valor);
                osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal()) - osDetServ.getDesc_valor());

                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
                jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                // ARREDONDAMENTO
                if ((i + 1) == listaServicoDet.size() && isArredonda) {

                    // Correction on the last line in both directions, without the subtotal guard
                    // or largest-line choice used for products.
                    double descOriginal = jtf_descAcreServValor.getValor();

                    // Example: 10.00 typed over three services yielding 3.33 each gives 9.99, so
                    // the last line's discount grows by 0.01.
                    if (descRatiato < descOriginal) {

                        osDetServ.setDesc_valor(Funcoes.formatoReal2(osDetServ.getDesc_valor() + (descOriginal - descRatiato)));
                        osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() - osDetServ.getDesc_valor()));

                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                    } else {

                        // Example: three services yielding 3.34 each give 10.02 against 10.00
                        // typed, so the last line's discount drops to 3.32.
                        osDetServ.setDesc_valor(Funcoes.formatoReal2(osDetServ.getDesc_valor() - (descRatiato - descOriginal)));
                        osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() - osDetServ.getDesc_valor()));

                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
                        jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);
                    }
                }
            }
        }

        controleTotalOs();

        jd_descAcreServ.dispose();
    }

    // Service order dialog: service-side surcharge distribution, product and
    // service price selection by customer price table, totals for product and
    // service lines, and the license plate lookup flow.
    private void controleAcrescimoServ(String acreForma) {

        // Spreads an order-level surcharge over the service lines, mirroring
        // controleAcrescimoProd: no approval step, no per-service flag, a running-sum cutoff, and
        // rounding to the last line or to the largest-total line.
        double acrescimo_valor = 0.0;
        double acrescimo_ratiato = 0.0;
        double acrescimo_percentual;

        if (acreForma.equals("%")) {

            acrescimo_percentual = jtf_descAcreServPercentual.getValor();

        } else {
//            cálculo reverso para descobrir o percentual, já que o valor em R$ já foi digitado
            acrescimo_percentual = Funcoes.isPorcentagem(jtf_descAcreServTotal.getValor(), jtf_descAcreServReais.getValor());
        }

        for (int i = 0; i < listaServicoDet.size(); i++) {

            OsDet osDetServ = listaServicoDet.get(i);

            // Lines reached after the running sum meets the amount shown in the dialog get 0.00.
            if (acrescimo_ratiato < jtf_descAcreServValor.getValor()) {

                acrescimo_valor = Funcoes.acrescimo(osDetServ.getTotal(), acrescimo_percentual);
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;

            } else {

                acrescimo_valor = 0.0;
                acrescimo_ratiato = Funcoes.formatoReal2(acrescimo_ratiato) + acrescimo_valor;
            }

            osDetServ.setDesc_forma("");
            osDetServ.setDesconto(0.00);
            osDetServ.setDesc_valor(0.00);
            osDetServ.setAcre_forma("%");
            osDetServ.setAcrescimo(acrescimo_valor == 0.0 ? 0.0 : acrescimo_percentual);
            osDetServ.setAcre_valor(acrescimo_valor);
            osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() + osDetServ.getAcre_valor()));

            // EXIBIR A MODIFICAçÃO NA TABELA
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getDesc_valor()), i, 7);
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
            jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

            if ((i + 1) == listaServicoDet.size()) {
//                último item:

                double acrescimo_original = jtf_descAcreServValor.getValor();

//                arredondamento ficou abaixo do acréscimo digitado: a diferença vai para o último item
                if (acrescimo_ratiato < acrescimo_original) {

                    osDetServ.setAcre_valor(Funcoes.formatoReal2(osDetServ.getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                    osDetServ.setSub_total(Funcoes.formatoReal2(osDetServ.getTotal() + osDetServ.getAcre_valor()));

                    jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getAcre_valor()), i, 8);
                    jtb_Servico.setValueAt(Funcoes.formatoReal(osDetServ.getSub_total()), i, 9);

                } else if (acrescimo_ratiato > acrescimo_original) {

//                    arredondamento passou do acréscimo digitado: a diferença é abatida do item de maior total
                    ArrayList<Double> totais = new ArrayList<>();

                    for (OsDet osservdet : listaServicoDet) {

                        totais.add(osservdet.getTotal());
                    }

                    int indiceMaior = 0;
                    // The first total seeds the maximum and strict comparison keeps the earliest
                    // line on ties.
                    double maiorValor = totais.get(0);

                    for (int n = 0; n < totais.size(); n++) {

                        if (totais.get(n) > maiorValor) {

                            maiorValor = totais.get(n);
                            indiceMaior = n;
                        }
                    }

                    for (int m = 0; m < listaServicoDet.size(); m++) {

                        if (m == indiceMaior) {

                            listaServicoDet.get(m).setAcre_valor(Funcoes.formatoReal2(listaServicoDet.get(m).getAcre_valor() + (acrescimo_original - acrescimo_ratiato)));
                            listaServicoDet.get(m).setAcrescimo(Funcoes.isPorcentagem(listaServicoDet.get(m).getTotal(), listaServicoDet.get(m).getAcre_valor()));
                            listaServicoDet.get(m).setSub_total(Funcoes.formatoReal2(listaServicoDet.get(m).getTotal() + listaServicoDet.get(m).getAcre_valor()));

                            jtb_Servico.setValueAt(Funcoes.formatoReal(listaServicoDet.get(m).getAcre_valor()), m, 8);
                            jtb_Servico.setValueAt(Funcoes.formatoReal(listaServicoDet.get(m).getSub_total()), m, 9);
                        }
                    }
                }
            }
        }
        // Totals are rebuilt, then the dialog closes.
        controleTotalOs();
        jd_descAcreServ.dispose();
    }

    /**
     * Picks the unit price stored on a new product line. It is called by carregaProduto with the
     * typed quantity and price, and it sets tipoPrecoProduto on every path except the first.
     */
    private double controlePrecoLeveXpagueY(Cliente_2 cliente, double quantidade, double preco, Produto_2 produto) throws Exception {

        double preco_venda = 0.0;

        // With && binding tighter than ||: when all three minimum quantities are 0, or any
        // wholesale unit id is set, the price typed in the entry field is returned unchanged and
        // tipoPrecoProduto keeps its value. Only this path keeps a manually edited price.
        if (produto.getQtd_minimapv2() == 0.0 && produto.getQtd_minimapv3() == 0.0 && produto.getQtd_minimapv4() == 0.0
                || (produto.getId_unidadeatacado2() != 0 || produto.getId_unidadeatacado3() != 0 || produto.getId_unidadeatacado4() != 0)) {

            // segunda validação caso tenha outra unidade
            preco_venda = preco;

        } else {
            // A customer on a named table gets that table's price regardless of quantity: "0-C"
            // cost, "1-V" to "4-V" sale prices 1 to 4. Any other name leaves the price at 0.0 with
            // tipoPrecoProduto unchanged.
            if (!cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {
                //tabelas de preco

                if (cliente.getTabela_preco().equals("0-C")) {

                    tipoPrecoProduto = "0";
                    preco_venda = produto.getPreco_custo();

                } else if (cliente.getTabela_preco().equals("1-V")) {

                    tipoPrecoProduto = "1";
                    preco_venda = produto.getPreco_venda();

                } else if (cliente.getTabela_preco().equals("2-V")) {

                    tipoPrecoProduto = "2";
                    preco_venda = produto.getPreco_venda2();

                } else if (cliente.getTabela_preco().equals("3-V")) {

                    tipoPrecoProduto = "3";
                    preco_venda = produto.getPreco_venda3();

                } else if (cliente.getTabela_preco().equals("4-V")) {

                    tipoPrecoProduto = "4";
                    preco_venda = produto.getPreco_venda4();
                }

            } else {
                //tabela padrao

                if (produtoDao.verificaPromocao(produto.getId())) {

                    // On the standard table an active promotion wins over quantity tiers.
                    tipoPrecoProduto = "9";
                    preco_venda = produto.getPreco_promocao();

                } else if (produto.getQtd_minimapv4() > 0 && quantidade >= produto.getQtd_minimapv4()) {

                    // Tiers are tried from 4 down to 2, and a tier counts only when its minimum is
                    // above 0. Example: minimums pv2=10, pv3=0, pv4=0; 12 units give code "2" and
                    // preco_venda2, 5 units fall through to code "1" and preco_venda.
                    tipoPrecoProduto = "4";
                    preco_venda = produto.getPreco_venda4();

                } else if (produto.getQtd_minimapv3() > 0 && quantidade >= produto.getQtd_minimapv3()) {

                    tipoPrecoProduto = "3";
                    preco_venda = produto.getPreco_venda3();

                } else if (produto.getQtd_minimapv2() > 0 && quantidade >= produto.getQtd_minimapv2()) {

                    tipoPrecoProduto = "2";
                    preco_venda = produto.getPreco_venda2();

                } else {

                    tipoPrecoProduto = "1";
                    preco_venda = produto.getPreco_venda();
                }
            }
        }
        return preco_venda;
    }

    /**
     * Chooses the price shown when a product is loaded and sets tipoPrecoProduto. It starts by
     * clearing that code to null so no value from a previous product remains.
     */
    private double controlePrecoClientePromocaoTabela(Cliente_2 cliente, Produto_2 produto) throws Exception {

        tipoPrecoProduto = null;
        double preco_venda = 0.0;

        // Named tables map as in controlePrecoLeveXpagueY: "0-C" cost, "1-V" to "4-V" sale prices
        // 1 to 4.
        if (!cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {
            //tabelas de preco

            if (cliente.getTabela_preco().equals("0-C")) {

                tipoPrecoProduto = "0";
                preco_venda = produto.getPreco_custo();

            } else if (cliente.getTabela_preco().equals("1-V")) {

                tipoPrecoProduto = "1";
                preco_venda = produto.getPreco_venda();

            } else if (cliente.getTabela_preco().equals("2-V")) {

                tipoPrecoProduto = "2";
                preco_venda = produto.getPreco_venda2();

            } else if (cliente.getTabela_preco().equals("3-V")) {

                tipoPrecoProduto = "3";
                preco_venda = produto.getPreco_venda3();

            } else if (cliente.getTabela_preco().equals("4-V")) {

                tipoPrecoProduto = "4";
                preco_venda = produto.getPreco_venda4();
            }

        } else {
            //tabela padrao

            if (produtoDao.verificaPromocao(produto.getId())) {

                // Standard table with an active promotion: promotion price, code "9".
                tipoPrecoProduto = "9";
                preco_venda = produto.getPreco_promocao();

            } else if ((produto.getPreco_venda2() != 0 || produto.getPreco_venda3() != 0 || produto.getPreco_venda4() != 0)
                    && produto.getQtd_minimapv2() == 0 && produto.getQtd_minimapv3() == 0 && produto.getQtd_minimapv4() == 0) {

                // When the product has alternative sale prices but none is tied to a minimum
                // quantity, the user picks one in ProdutoTipoPrecoTabela; its chosen code and
                // price are used only if that dialog was finished.
                ProdutoTipoPrecoTabela p = new ProdutoTipoPrecoTabela(null);
                p.abreTela(produto);

                if (p.isFinalizado()) {

                    tipoPrecoProduto = p.getTipoPreco();
                    preco_venda = p.getPreco();
                }
            }
        }
        // Any path that ended at 0.0 (unmatched table name, cancelled price dialog, no
        // alternatives, or a real zero price in the chosen table) falls back to code "1" and
        // preco_venda.
        if (preco_venda == 0.0) {

            // padrão
            tipoPrecoProduto = "1";
            preco_venda = produto.getPreco_venda();
        }
        return preco_venda;
    }

    //sub_total produtoos
    private void totalProduto() {
        // Recomputes the product entry subtotal on each key release; nothing changes while the
        // price is 0. Example: price 10.00 × quantity 3 = 30.00; an R$ discount of 5.00 leaves
        // 25.00, while a "%" discount is converted by Funcoes.descontoANBT on the 30.00.
        if (jtf_produtoPreco.getValor() != 0.00) {
            jtf_produtoSubTotal.setText(jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor());
            double desconto = 0.00;

            // The combo item is "%" or "R$"; "R$" takes the typed value as the amount.
            if (jcb_prodTipoDesc.getSelectedItem().equals("%")) {

                desconto = Funcoes.descontoANBT(jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor(), jtf_produtoDesconto.getValor());
            } else {
                desconto = jtf_produtoDesconto.getValor();
            }
            // Abate o desconto digitado do total
            jtf_produtoVlrdesc.setText(desconto);
            jtf_produtoSubTotal.setText((jtf_produtoPreco.getValor() * jtf_produtoQuantidade.getValor()) - desconto);
        }
    }
    //sub_total da servicoos

    private void totalServico() {

        // Service counterpart of totalProduto, except that the discount and subtotal are written
        // as text formatted by Funcoes.formatoReal.
        if (jtf_servicoPreco.getValor() != 0.00) {
            jtf_servicoSubTotal.setText(jtf_servicoQnt.getValor() * jtf_servicoPreco.getValor());
            double desconto = 0.00;

            if (jcb_servicoTipoDesc.getSelectedItem().equals("%")) {

                desconto = Funcoes.descontoANBT(jtf_servicoPreco.getValor() * jtf_servicoQnt.getValor(), jtf_servicoDesconto.getValor());

            } else {
                desconto = jtf_servicoDesconto.getValor();
            }
            jtf_servicoVlrDesconto.setText(Funcoes.formatoReal(desconto));

            // O Servico tem valor de desconto abatendo do preço final
            jtf_servicoSubTotal.setText(Funcoes.formatoReal((jtf_servicoQnt.getValor() * jtf_servicoPreco.getValor()) - desconto));
        }
    }

    // ************ OPCIONAIS **********
    private void telaApiPlacas() {

        // Clears the value so a previous plate does not reappear, then shows the small modal plate
        // dialog, which blocks until setApiPlacas or ESC disposes it.
        jFormattedTextField1.setValue(null);
        jd_consultaPlacas.setSize(286, 80);
        jd_consultaPlacas.setModal(true);
        jd_consultaPlacas.setLocationRelativeTo(null);
        jd_consultaPlacas.setVisible(true);
    }

    /**
     * Looks up a plate through PlacasWs and writes the vehicle data into the first five object
     * fields. The dialog closes only after a successful lookup; a bad plate, a non-200 response or
     * an exception leaves it open.
     */
    private void setApiPlacas() {
        try {

            // The mask "AAA-#A##" is eight characters including the dash; blanks are spaces, so a
            // partly typed plate such as "ABC-1" trims shorter than 8 and is rejected.
            if (jFormattedTextField1.getText().trim().length() != 8) {

                new MsgTelaAtencao(null, "Placa inválida").setVisible(true);

            } else {

                // The dash is removed and letters uppercased: "abc-1d23" is sent as "ABC1D23".
                final PlacasRet placa = PlacasWs.getPlaca(jFormattedTextField1.getText().replace("-", "").toUpperCase());

                // Any response code other than 200 is shown with its message and nothing is
                // filled.
                if (placa.getResponseCode() != 200) {

                    new MsgTelaAtencao(null, placa.getResponseCode() + "\n" + placa.getResponseMessage()).setVisible(true);

                } else {

                    // Only enabled fields are written, so a field that controleCamposObjeto hid is
                    // still filled when it is enabled.
                    if (jtf_campo1.isEnabled()) {

                        jtf_campo1.setText(placa.getMODELO() + " - " + placa.getMARCA() + " - " + placa.getCor());
                    }

                    if (jtf_campo2.isEnabled()) {

                        jtf_campo2.setText(placa.getPlaca());
                    }

                    if (jtf_campo3.isEnabled()) {

                        jtf_campo3.setText(Funcoes.removerAcentos(placa.getMunicipio() + "-" + placa.getUf()));
                    }

                    if (jtf_campo4.isEnabled()) {

                        jtf_campo4.setText(placa.getAno() + "/" + placa.getAnoModelo());
                    }

                    if (jtf_campo5.isEnabled()) {

                        // The chassis number from the extra block is preferred when that block is
                        // present.
                        if (placa.getExtra() != null) {

                            jtf_campo5.setText(placa.getExtra().getChassi());

                        } else {

                            jtf_campo5.setText(placa.getChassi());
                        }
                    }

                    jd_consultaPlacas.dispose();
                }
            }
        } catch (Exception ex) {

            new MsgTelaErro(null, true, "Erro ao consultar placa", ex, this.getClass(), "setApiPlacas").setVisible(true);
        }
    }

    //monta os componentes da tela e os dialogos de placa e desconto/acrescimo
    private void initComponents()
    {
        // Builds the plate dialog, the two discount/surcharge dialogs and the main window with its
        // five tabs. In the GroupLayout calls, -1 is GroupLayout.DEFAULT_SIZE, -2 is
        // GroupLayout.PREFERRED_SIZE and 32767 is Short.MAX_VALUE; in Font calls style 1 is bold
        // and 0 plain.
        timer1 = new Timer();
        jd_consultaPlacas = new JDialog();
        jPanel7 = new JPanel();
        jFormattedTextField1 = new JFormattedTextField();
        jPanel9 = new JPanel();
        jLabel26 = new JLabel();
        jd_descAcreProd = new JDialog();
        jpanel16 = new JPanel();
        jPanel16 = new JPanel();
        jLabel52 = new JLabel();
        jtf_descAcreProdPercentual = new CampoValorNumerico();
        jtf_descAcreProdTotal = new CampoValorNumerico();
        jLabel53 = new JLabel();
        jLabel54 = new JLabel();
        jLabel55 = new JLabel();
        jtf_descAcreProdReais = new CampoValorNumerico();
        jtf_descAcreProdValor = new CampoValorNumerico();
        jLabel56 = new JLabel();
        jtf_descAcreProdSubtotal = new CampoValorNumerico();
        jLabel57 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jd_descAcreServ = new JDialog();
        jpanel18 = new JPanel();
        jPanel18 = new JPanel();
        jLabel65 = new JLabel();
        jtf_descAcreServPercentual = new CampoValorNumerico();
        jtf_descAcreServTotal = new CampoValorNumerico();
        jLabel66 = new JLabel();
        jLabel67 = new JLabel();
        jLabel68 = new JLabel();
        jtf_descAcreServReais = new CampoValorNumerico();
        jtf_descAcreServValor = new CampoValorNumerico();
        jLabel69 = new JLabel();
        jtf_descAcreServSubtotal = new CampoValorNumerico();
        jLabel70 = new JLabel();
        jComboBox4 = new JComboBox<>();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel7 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel8 = new JPanel();
        jScrollPane5 = new JScrollPane();
        jtf_obs = new JTextArea();
        jScrollPane6 = new JScrollPane();
        jtf_diagnostico = new JTextArea();
        jLabel5 = new JLabel();
        jtf_dataHoraAbertura = new JFormattedTextField();
        jScrollPane7 = new JScrollPane();
        jtf_defeito = new JTextArea();
        jcb_situacao = new JComboBox<>();
        jLabel6 = new JLabel();
        jtf_dataHoraPrevisao = new JFormattedTextField();
        jLabel8 = new JLabel();
        jtf_dataHoraTermino = new JFormattedTextField();
        jLabel9 = new JLabel();
        jtf_dataHoraEntrega = new JFormattedTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jcb_prioridade = new JComboBox<>();
        jcb_atendimento = new JComboBox<>();
        jLabel12 = new JLabel();
        jrf_codigos = new CampoTexto();
        jLabel34 = new JLabel();
        jPanel1 = new JPanel();
        jLabel13 = new JLabel();
        jtf_codCliente = new CampoTexto();
        jLabel14 = new JLabel();
        jtf_nomeCliente = new CampoTexto();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jtf_cpfCnpjCliente = new CampoTexto();
        jtf_razaoSocialCliente = new CampoTexto();
        jLabel17 = new JLabel();
        jtf_enderecoCliente = new CampoTexto();
        jLabel18 = new JLabel();
        jtf_bairroCliente = new CampoTexto();
        jLabel19 = new JLabel();
        jtf_cepCliente = new CampoTexto();
        jLabel20 = new JLabel();
        jtf_numeroCliente = new CampoTexto();
        jtf_referenciaCliente = new CampoTexto();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jtf_apelidoCliente = new CampoTexto();
        jtf_telefoneCliente = new CampoTexto();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jtf_telefoneComerCliente = new CampoTexto();
        jtf_celularCliente = new CampoTexto();
        jLabel33 = new JLabel();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jtb_Produtos = new JTable();
        jLabel25 = new JLabel();
        jtf_produtoIntBarras = new CampoTexto();
        jtf_produtoNome = new CampoTexto();
        jLabel31 = new JLabel();
        jLabel37 = new JLabel();
        jtf_produtoPreco = new CampoValorNumerico();
        jcb_prodTipoDesc = new JComboBox<>();
        jtf_produtoQuantidade = new CampoValorNumerico();
        jLabel38 = new JLabel();
        jLabel39 = new JLabel();
        jtf_produtoDesconto = new CampoValorNumerico();
        jLabel40 = new JLabel();
        jtf_produtoVlrdesc = new CampoValorNumerico();
        jLabel41 = new JLabel();
        jtf_produtoSubTotal = new CampoValorNumerico();
        jLabel42 = new JLabel();
        jPanel5 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jtb_Servico = new JTable();
        jLabel43 = new JLabel();
        jtf_servicoPreco = new CampoValorNumerico();
        jcb_servicoTipoDesc = new JComboBox<>();
        jtf_servicoQnt = new CampoValorNumerico();
        jLabel44 = new JLabel();
        jLabel45 = new JLabel();
        jtf_servicoDesconto = new CampoValorNumerico();
        jLabel46 = new JLabel();
        jtf_servicoVlrDesconto = new CampoValorNumerico();
        jtf_servicoCod = new CampoTexto();
        jLabel47 = new JLabel();
        jtf_servicoNome = new CampoTexto();
        jtf_servicoSubTotal = new CampoValorNumerico();
        jLabel48 = new JLabel();
        jLabel49 = new JLabel();
        jLabel50 = new JLabel();
        jcb_servicoTecnico = new JComboBox<>();
        jLabel51 = new JLabel();
        jPanel6 = new JPanel();
        jtf_campo4 = new CampoTexto();
        jlb_campo4 = new JLabel();
        jtf_campo6 = new CampoTexto();
        jlb_campo9 = new JLabel();
        jlb_campo2 = new JLabel();
        jtf_campo9 = new CampoTexto();
        jtf_campo2 = new CampoTexto();
        jtf_campo5 = new CampoTexto();
        jlb_campo7 = new JLabel();
        jlb_campo5 = new JLabel();
        jtf_campo7 = new CampoTexto();
        jlb_campo10 = new JLabel();
        jlb_campo3 = new JLabel();
        jtf_campo10 = new CampoTexto();
        jlb_campo1 = new JLabel();
        jtf_campo8 = new CampoTexto();
        jtf_campo1 = new CampoTexto();
        jLabel35 = new JLabel();
        jlb_campo6 = new JLabel();
        jtf_campo3 = new CampoTexto();
        jButton1 = new JButton();
        jb_servico = new JButton();
        jb_produto = new JButton();
        jb_pesquisar = new JButton();
        jb_salvar = new JButton();
        jb_novo = new JButton();
        jlb_totalProd = new CampoValorNumerico();
        jLabel1 = new JLabel();
        jlb_totalServico = new CampoValorNumerico();
        jLabel2 = new JLabel();
        jlb_totalDesc = new CampoValorNumerico();
        jLabel3 = new JLabel();
        jlb_totalSubTotal = new CampoValorNumerico();
        jLabel4 = new JLabel();
        jb_sair = new JButton();
        jb_cliente = new JButton();
        jb_caixa = new JButton();
        jlb_data = new JLabel();
        jlb_hora = new JLabel();
        jlb_diaSemana = new JLabel();
        jb_excluir = new JButton();
        jb_desconto = new JButton();
        jlb_totalAcres = new CampoValorNumerico();
        jLabel58 = new JLabel();
        // Every timer tick refreshes the clock labels through timer1OnTime.
        timer1.addTimerListener(new TimerListener() {
            public void onTime(ActionEvent evt) {
                OsTela.this.timer1OnTime(evt);
            }
        });
        //dialogo de consulta de placa
        jd_consultaPlacas.setUndecorated(true);
        // The plate dialog is undecorated, so this border is its only frame.
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        try {
            // In MaskFormatter "A" accepts a letter or digit and "#" a digit, so the field takes
            // forms like "ABC-1D23".
            jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("AAA-#A##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jFormattedTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jFormattedTextField1.setFont(new Font("Tahoma", 0, 16));
        jFormattedTextField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jFormattedTextField1KeyPressed(evt);
            }
        });
        jPanel9.setBackground(new Color(0, 0, 0));
        jLabel26.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel26.setForeground(new Color(255, 255, 255));
        jLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel26.setText("Consultar Placa (carro/moto)");
        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // The title label stretches to the full width of the dialog.
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel26, -1, -1, 32767));
        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel26));
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel7Layout.createSequentialGroup().addContainerGap()
                .addComponent(jFormattedTextField1, -1, 258, 32767).addContainerGap())
                .addComponent(jPanel9, -1, -1, 32767));
        jPanel7Layout.setVerticalGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel7Layout.createSequentialGroup().addComponent(jPanel9, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jFormattedTextField1, -2, -1, -2).addContainerGap(-1, 32767)));
        GroupLayout jd_consultaPlacasLayout = new GroupLayout(jd_consultaPlacas.getContentPane());
        jd_consultaPlacas.getContentPane().setLayout(jd_consultaPlacasLayout);
        jd_consultaPlacasLayout.setHorizontalGroup(jd_consultaPlacasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel7, -1, -1, 32767));
        jd_consultaPlacasLayout.setVerticalGroup(jd_consultaPlacasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel7, -1, -1, 32767));
        //dialogo de desconto/acrescimo dos produtos
        jd_descAcreProd.setUndecorated(true);
        // Each discount/surcharge dialog is undecorated and framed by this two-pixel black border.
        jpanel16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        jPanel16.setBackground(new Color(0, 0, 0));
        jLabel52.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel52.setForeground(new Color(255, 255, 255));
        jLabel52.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel52.setText("Desconto/Acr\u00e9scimo");
        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel52, -1, -1, 32767));
        jPanel16Layout.setVerticalGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel16Layout.createSequentialGroup().addComponent(jLabel52).addGap(0, 0, 32767)));
        // Numeric fields use a comma as decimal separator in their text.
        jtf_descAcreProdPercentual.setText("0,00");
        jtf_descAcreProdPercentual.setFont(new Font("Arial", 1, 17));
        // Focusing the percent field zeroes the R$ field (and vice versa), so only one input
        // drives the result at a time.
        jtf_descAcreProdPercentual.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_descAcreProdPercentualFocusGained(evt);
            }
        });
        jtf_descAcreProdPercentual.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_descAcreProdPercentualKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_descAcreProdPercentualKeyReleased(evt);
            }
        });
        jtf_descAcreProdTotal.setBackground(new Color(255, 255, 51));
        jtf_descAcreProdTotal.setText("0,00");
        // Total, value and subtotal are display-only and cannot take focus.
        jtf_descAcreProdTotal.setFocusable(false);
        jtf_descAcreProdTotal.setFont(new Font("Arial", 1, 17));
        jLabel53.setFont(new Font("Arial", 1, 14));
        jLabel53.setText("Total:");
        jLabel54.setFont(new Font("Arial", 1, 14));
        jLabel54.setText("Desconto/Acr\u00e9scimo (%):");
        jLabel55.setFont(new Font("Arial", 1, 14));
        jLabel55.setText("Desconto/Acr\u00e9scimo (R$):");
        jtf_descAcreProdReais.setText("0,00");
        jtf_descAcreProdReais.setFont(new Font("Arial", 1, 17));
        jtf_descAcreProdReais.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_descAcreProdReaisFocusGained(evt);
            }
        });
        jtf_descAcreProdReais.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_descAcreProdReaisKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_descAcreProdReaisKeyReleased(evt);
            }
        });
        jtf_descAcreProdValor.setBackground(new Color(255, 255, 51));
        jtf_descAcreProdValor.setText("0,00");
        jtf_descAcreProdValor.setFocusable(false);
        jtf_descAcreProdValor.setFont(new Font("Arial", 1, 17));
        jLabel56.setFont(new Font("Arial", 1, 14));
        jLabel56.setText("Valor do Desconto/Acr\u00e9scimo:");
        jtf_descAcreProdSubtotal.setBackground(new Color(255, 255, 51));
        jtf_descAcreProdSubtotal.setText("0,00");
        jtf_descAcreProdSubtotal.setFocusable(false);
        jtf_descAcreProdSubtotal.setFont(new Font("Arial", 1, 17));
        jLabel57.setFont(new Font("Arial", 1, 14));
        jLabel57.setText("Subtotal:");
        jComboBox2.setFont(new Font("Arial", 1, 17));
        // Index 0 is Desconto and 1 is Acréscimo; the Enter handlers choose the discount or
        // surcharge method by this index.
        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[]{"Desconto", "Acr\u00e9scimo"}));
        jComboBox2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jComboBox2FocusGained(evt);
            }
        });
        jComboBox2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jComboBox2KeyPressed(evt);
            }
        });
        GroupLayout jpanel16Layout = new GroupLayout(jpanel16);
        jpanel16.setLayout(jpanel16Layout);
        jpanel16Layout.setHorizontalGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel16, -1, -1, 32767)
                .addGroup(jpanel16Layout.createSequentialGroup().addContainerGap()
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_descAcreProdTotal, -1, -1, 32767)
                .addGroup(jpanel16Layout.createSequentialGroup().addComponent(jtf_descAcreProdValor, -1, 240, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtf_descAcreProdSubtotal, -1, 240, 32767))
                .addGroup(jpanel16Layout.createSequentialGroup()
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_descAcreProdPercentual, -1, 240, 32767).addComponent(jLabel54).addComponent(jLabel56))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel57)
                .addComponent(jLabel55).addComponent(jtf_descAcreProdReais, -1, 240, 32767)))
                .addGroup(jpanel16Layout.createSequentialGroup().addComponent(jLabel53).addGap(0, 0, 32767))
                .addComponent(jComboBox2, 0, -1, 32767)).addContainerGap()));
        jpanel16Layout.setVerticalGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jpanel16Layout.createSequentialGroup().addComponent(jPanel16, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jComboBox2, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel53)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_descAcreProdTotal, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel54)
                .addComponent(jLabel55)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_descAcreProdPercentual, -2, -1, -2).addComponent(jtf_descAcreProdReais, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel56)
                .addComponent(jLabel57)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_descAcreProdValor, -2, -1, -2).addComponent(jtf_descAcreProdSubtotal, -2, -1, -2))
                .addContainerGap(-1, 32767)));
        GroupLayout jd_descAcreProdLayout = new GroupLayout(jd_descAcreProd.getContentPane());
        jd_descAcreProd.getContentPane().setLayout(jd_descAcreProdLayout);
        jd_descAcreProdLayout.setHorizontalGroup(jd_descAcreProdLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jpanel16, -1, -1, 32767));
        jd_descAcreProdLayout.setVerticalGroup(jd_descAcreProdLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jpanel16, -1, -1, 32767));
        //dialogo de desconto/acrescimo dos servicos
        jd_descAcreServ.setUndecorated(true);
        // Service discount dialog: the same layout and behaviour as the product one, with its own
        // fields.
        jpanel18.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        jPanel18.setBackground(new Color(0, 0, 0));
        jLabel65.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel65.setForeground(new Color(255, 255, 255));
        jLabel65.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel65.setText("Desconto/Acr\u00e9scimo");
        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel65, -1, -1, 32767));
        jPanel18Layout.setVerticalGroup(jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel18Layout.createSequentialGroup().addComponent(jLabel65).addGap(0, 0, 32767)));
        jtf_descAcreServPercentual.setText("0,00");
        jtf_descAcreServPercentual.setFont(new Font("Arial", 1, 17));
        jtf_descAcreServPercentual.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_descAcreServPercentualFocusGained(evt);
            }
        });
        jtf_descAcreServPercentual.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_descAcreServPercentualKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_descAcreServPercentualKeyReleased(evt);
            }
        });
        jtf_descAcreServTotal.setBackground(new Color(255, 255, 51));
        jtf_descAcreServTotal.setText("0,00");
        jtf_descAcreServTotal.setFocusable(false);
        jtf_descAcreServTotal.setFont(new Font("Arial", 1, 17));
        jLabel66.setFont(new Font("Arial", 1, 14));
        jLabel66.setText("Total:");
        jLabel67.setFont(new Font("Arial", 1, 14));
        jLabel67.setText("Desconto/Acr\u00e9scimo (%):");
        jLabel68.setFont(new Font("Arial", 1, 14));
        jLabel68.setText("Desconto/Acr\u00e9scimo (R$):");
        jtf_descAcreServReais.setText("0,00");
        jtf_descAcreServReais.setFont(new Font("Arial", 1, 17));
        jtf_descAcreServReais.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_descAcreServReaisFocusGained(evt);
            }
        });
        jtf_descAcreServReais.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_descAcreServReaisKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_descAcreServReaisKeyReleased(evt);
            }
        });
        jtf_descAcreServValor.setBackground(new Color(255, 255, 51));
        jtf_descAcreServValor.setText("0,00");
        jtf_descAcreServValor.setFocusable(false);
        jtf_descAcreServValor.setFont(new Font("Arial", 1, 17));
        jLabel69.setFont(new Font("Arial", 1, 14));
        jLabel69.setText("Valor do Desconto/Acr\u00e9scimo:");
        jtf_descAcreServSubtotal.setBackground(new Color(255, 255, 51));
        jtf_descAcreServSubtotal.setText("0,00");
        jtf_descAcreServSubtotal.setFocusable(false);
        jtf_descAcreServSubtotal.setFont(new Font("Arial", 1, 17));
        jLabel70.setFont(new Font("Arial", 1, 14));
        jLabel70.setText("Subtotal:");
        jComboBox4.setFont(new Font("Arial", 1, 17));
        jComboBox4.setModel(new DefaultComboBoxModel<>(new String[]{"Desconto", "Acr\u00e9scimo"}));
        jComboBox4.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jComboBox4FocusGained(evt);
            }
        });
        jComboBox4.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jComboBox4KeyPressed(evt);
            }
        });
        GroupLayout jpanel18Layout = new GroupLayout(jpanel18);
        jpanel18.setLayout(jpanel18Layout);
        jpanel18Layout.setHorizontalGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel18, -1, -1, 32767)
                .addGroup(jpanel18Layout.createSequentialGroup().addContainerGap()
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_descAcreServTotal, -1, -1, 32767)
                .addGroup(jpanel18Layout.createSequentialGroup().addComponent(jtf_descAcreServValor, -1, 240, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtf_descAcreServSubtotal, -1, 240, 32767))
                .addGroup(jpanel18Layout.createSequentialGroup()
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_descAcreServPercentual, -1, 240, 32767).addComponent(jLabel67).addComponent(jLabel69))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel70)
                .addComponent(jLabel68).addComponent(jtf_descAcreServReais, -1, 240, 32767)))
                .addGroup(jpanel18Layout.createSequentialGroup().addComponent(jLabel66).addGap(0, 0, 32767))
                .addComponent(jComboBox4, 0, -1, 32767)).addContainerGap()));
        jpanel18Layout.setVerticalGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jpanel18Layout.createSequentialGroup().addComponent(jPanel18, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jComboBox4, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel66)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_descAcreServTotal, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel67)
                .addComponent(jLabel68)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_descAcreServPercentual, -2, -1, -2).addComponent(jtf_descAcreServReais, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel69)
                .addComponent(jLabel70)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel18Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_descAcreServValor, -2, -1, -2).addComponent(jtf_descAcreServSubtotal, -2, -1, -2))
                .addContainerGap(-1, 32767)));
        GroupLayout jd_descAcreServLayout = new GroupLayout(jd_descAcreServ.getContentPane());
        jd_descAcreServ.getContentPane().setLayout(jd_descAcreServLayout);
        jd_descAcreServLayout.setHorizontalGroup(jd_descAcreServLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jpanel18, -1, -1, 32767));
        jd_descAcreServLayout.setVerticalGroup(jd_descAcreServLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jpanel18, -1, -1, 32767));
        //tela principal da OS
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The main dialog is undecorated; closing goes through the exit button or ESC, both of
        // which ask first.
        setUndecorated(true);
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel3.setBackground(new Color(0, 0, 0));
        jLabel7.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("Ordem de Servi\u00e7os");
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel7, -1, -1, 32767));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel7).addGap(0, 0, 32767)));
        jTabbedPane1.setFont(new Font("Arial", 1, 12));
        jPanel8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jScrollPane5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                "Observa\u00e7\u00f5es", 0, 0, new Font("Arial", 0, 13)));
        jtf_obs.setColumns(20);
        jtf_obs.setLineWrap(true);
        jtf_obs.setRows(3);
        jScrollPane5.setViewportView(jtf_obs);
        jScrollPane6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Diagn\u00f3stico:",
                0, 0, new Font("Arial", 0, 12)));
        jtf_diagnostico.setColumns(20);
        jtf_diagnostico.setLineWrap(true);
        jtf_diagnostico.setRows(3);
        jScrollPane6.setViewportView(jtf_diagnostico);
        jLabel5.setText("Data Hora Abertura:");
        // Opening date cannot be edited; validaOs fills it when blank.
        jtf_dataHoraAbertura.setEditable(false);
        jtf_dataHoraAbertura.setBackground(new Color(255, 255, 51));
        try {
            // Blank, this mask shows "  /  /       :  :  ", the exact text validaOs tests for to
            // fill in the current date.
            jtf_dataHoraAbertura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jScrollPane7.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Defeito:", 0, 0,
                new Font("Arial", 0, 13)));
        jtf_defeito.setColumns(20);
        jtf_defeito.setLineWrap(true);
        jtf_defeito.setRows(3);
        jScrollPane7.setViewportView(jtf_defeito);
        // setOs selects the saved situação by matching one of these strings.
        jcb_situacao.setModel(new DefaultComboBoxModel<>(new String[]{"Aberta", "Autorizada", "Aguardando Cliente",
                "Aguardando Pe\u00e7as", "Cancelada", "Em Execu\u00e7\u00e3o", "Entrega", "Finalizada",
                "N\u00e3o Autorizada", "Preparando Or\u00e7amento"}));
        jLabel6.setText("Situa\u00e7\u00e3o:");
        try {
            jtf_dataHoraPrevisao.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jLabel8.setText("Data Hora Previs\u00e3o:");
        try {
            jtf_dataHoraTermino.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jLabel9.setText("Data Hora T\u00e9rmino:");
        try {
            jtf_dataHoraEntrega.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jLabel10.setText("Data Hora Entrega:");
        jLabel11.setText("Prioridade:");
        // The first priority item is a single space, so novo's index 0 means no priority chosen.
        jcb_prioridade.setModel(new DefaultComboBoxModel<>(new String[]{" ", "Baixa", "Normal", "Alta"}));
        jcb_atendimento.setModel(new DefaultComboBoxModel<>(new String[]{"Interno", "Externo"}));
        jLabel12.setText("Atendimento:");
        // The order code is filled only by setOs and cleared by novo.
        jrf_codigos.setEditable(false);
        jrf_codigos.setBackground(new Color(255, 255, 51));
        jLabel34.setText("C\u00f3digo OS:");
        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel8Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane6, -1, 815, 32767).addComponent(jScrollPane7, -1, 815, 32767)
                .addComponent(jScrollPane5)
                .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jtf_dataHoraAbertura, -1, 150, 32767).addComponent(jLabel5)
                .addComponent(jrf_codigos, -1, -1, 32767)).addComponent(jLabel34))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel8)
                .addComponent(jtf_dataHoraPrevisao, -2, 150, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel9)
                .addComponent(jtf_dataHoraTermino, -2, 150, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel10)
                .addComponent(jtf_dataHoraEntrega, -2, 150, -2)))
                .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jcb_situacao, -2, 150, -2).addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel11)
                .addComponent(jcb_prioridade, -2, 150, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel12)
                .addComponent(jcb_atendimento, -2, 150, -2)))).addGap(0, 194, 32767))).addContainerGap()));
        jPanel8Layout.setVerticalGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel8Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5)
                .addComponent(jLabel8)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_dataHoraAbertura, -2, -1, -2).addComponent(jtf_dataHoraPrevisao, -2, -1, -2)))
                .addGroup(jPanel8Layout.createSequentialGroup().addComponent(jLabel9)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_dataHoraTermino, -2, -1, -2))
                .addGroup(jPanel8Layout.createSequentialGroup().addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_dataHoraEntrega, -2, -1, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6)
                .addComponent(jLabel11).addComponent(jLabel12).addComponent(jLabel34))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jcb_situacao, -2, -1, -2).addComponent(jcb_prioridade, -2, -1, -2)
                .addComponent(jcb_atendimento, -2, -1, -2).addComponent(jrf_codigos, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 199, 32767)
                .addComponent(jScrollPane7, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane6, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, -2, -1, -2).addContainerGap()));
        // Tab index 0 is Dados; validaOs and novo select it by index.
        jTabbedPane1.addTab("Dados", jPanel8);
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel13.setText("C\u00f3digo:");
        // Customer fields are read-only; they change only through setCliente.
        jtf_codCliente.setEditable(false);
        jLabel14.setText("Nome:");
        jtf_nomeCliente.setEditable(false);
        jLabel15.setText("Raz\u00e3o Social:");
        jLabel16.setText("CPF/CNPJ:");
        jtf_cpfCnpjCliente.setEditable(false);
        jtf_razaoSocialCliente.setEditable(false);
        jLabel17.setText("Endere\u00e7o:");
        jtf_enderecoCliente.setEditable(false);
        jLabel18.setText("Bairro:");
        jtf_bairroCliente.setEditable(false);
        jLabel19.setText("N\u00famero:");
        jtf_cepCliente.setEditable(false);
        jLabel20.setText("CEP:");
        jtf_numeroCliente.setEditable(false);
        jtf_referenciaCliente.setEditable(false);
        jLabel21.setText("Refer\u00eancia:");
        jLabel22.setText("Apelido:");
        jtf_apelidoCliente.setEditable(false);
        jtf_telefoneCliente.setEditable(false);
        jLabel23.setText("Telefone:");
        jLabel24.setText("Telefone 2:");
        jtf_telefoneComerCliente.setEditable(false);
        jtf_celularCliente.setEditable(false);
        jLabel33.setText("Celular:");
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_telefoneCliente, -1, -1, 32767).addComponent(jtf_referenciaCliente, -1, -1, 32767)
                .addComponent(jtf_numeroCliente, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(jLabel14)
                .addComponent(jtf_nomeCliente, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(jLabel17)
                .addComponent(jtf_enderecoCliente, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_codCliente, -1, 193, 32767).addComponent(jLabel13))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel16)
                .addComponent(jtf_cpfCnpjCliente, -1, 193, 32767))).addComponent(jLabel19).addComponent(jLabel21)
                .addComponent(jLabel23).addComponent(jtf_celularCliente, -1, -1, 32767).addComponent(jLabel33))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_razaoSocialCliente, -1, -1, 32767)
                .addComponent(jtf_bairroCliente, GroupLayout.Alignment.TRAILING, -1, 415, 32767)
                .addComponent(jtf_cepCliente, -1, -1, 32767)
                .addComponent(jtf_apelidoCliente, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel24)
                .addComponent(jLabel22).addComponent(jLabel20).addComponent(jLabel18).addComponent(jLabel15))
                .addGap(0, 337, 32767))
                .addComponent(jtf_telefoneComerCliente, GroupLayout.Alignment.TRAILING, -1, -1, 32767))
                .addContainerGap()));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel13)
                .addComponent(jLabel16)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_codCliente, -2, -1, -2).addComponent(jtf_cpfCnpjCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel14)
                .addComponent(jLabel15)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_nomeCliente, -2, -1, -2).addComponent(jtf_razaoSocialCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel17)
                .addComponent(jLabel18)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_enderecoCliente, -2, -1, -2).addComponent(jtf_bairroCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel19)
                .addComponent(jLabel20)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_cepCliente, -2, -1, -2).addComponent(jtf_numeroCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel21)
                .addComponent(jLabel22)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_referenciaCliente, -2, -1, -2).addComponent(jtf_apelidoCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel23)
                .addComponent(jLabel24)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_telefoneCliente, -2, -1, -2).addComponent(jtf_telefoneComerCliente, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel33)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_celularCliente, -2, -1, -2)
                .addContainerGap(209, 32767)));
        // Tab index 1 is Cliente, selected by pesquisaClienteTela.
        jTabbedPane1.addTab("Cliente", jPanel1);
        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jtb_Produtos.setFont(new Font("Arial", 1, 14));
        // Column order used by every setValueAt call: 0 code, 1 name, 2 manufacturer, 3 price, 4
        // quantity, 5 unit, 6 total, 7 discount, 8 surcharge, 9 subtotal.
        jtb_Produtos.setModel(new DefaultTableModel(new Object[0][],
                new String[]{"CODIGO", "NOME", "FABRICANTE", "PRECO", "QTDE", "UND", "TOTAL", "DESC", "ACRE",
                "SUBTOTAL"}) {
            // No cell is editable; lines change only through the entry fields, the discount dialog
            // and the Delete key.
            boolean[] canEdit = {false, false, false, false, false, false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtb_Produtos.setRowHeight(21);
        // At most one row is selected at a time.
        jtb_Produtos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtb_Produtos.getTableHeader().setReorderingAllowed(false);
        jtb_Produtos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtb_ProdutosKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jtb_Produtos);
        // Code and numeric columns get fixed widths (minimum, preferred and maximum equal); name
        // and manufacturer take the remaining space.
        if (jtb_Produtos.getColumnModel().getColumnCount() > 0) {
            jtb_Produtos.getColumnModel().getColumn(0).setMinWidth(82);
            jtb_Produtos.getColumnModel().getColumn(0).setPreferredWidth(82);
            jtb_Produtos.getColumnModel().getColumn(0).setMaxWidth(82);
            jtb_Produtos.getColumnModel().getColumn(3).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(3).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(3).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(4).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(4).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(4).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(5).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(5).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(5).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(6).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(6).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(6).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(7).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(7).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(7).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(8).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(8).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(8).setMaxWidth(75);
            jtb_Produtos.getColumnModel().getColumn(9).setMinWidth(75);
            jtb_Produtos.getColumnModel().getColumn(9).setPreferredWidth(75);
            jtb_Produtos.getColumnModel().getColumn(9).setMaxWidth(75);
        }
        jLabel25.setText("C\u00f3digo:");
        jtf_produtoIntBarras.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_produtoIntBarrasFocusGained(evt);
            }
        });
        jtf_produtoIntBarras.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_produtoIntBarrasKeyPressed(evt);
            }
        });
        // The product name is display-only and skipped by focus traversal.
        jtf_produtoNome.setEditable(false);
        jtf_produtoNome.setBackground(new Color(255, 255, 0));
        jtf_produtoNome.setFocusable(false);
        jLabel31.setText("Produto:");
        jLabel37.setText("Pre\u00e7o:");
        // The price field stays focusable so its focus handler can ask for authorization before an
        // edit.
        jtf_produtoPreco.setBackground(new Color(255, 255, 0));
        jtf_produtoPreco.setText("0,00");
        jtf_produtoPreco.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_produtoPrecoFocusGained(evt);
            }
        });
        jtf_produtoPreco.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_produtoPrecoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_produtoPrecoKeyReleased(evt);
            }
        });
        // Index 0 is "%" and 1 is "R$"; the up/down arrow handlers select them by these indices.
        jcb_prodTipoDesc.setModel(new DefaultComboBoxModel<>(new String[]{"%", "R$"}));
        jcb_prodTipoDesc.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jcb_prodTipoDescKeyPressed(evt);
            }
        });
        // Quantities use three decimal digits.
        jtf_produtoQuantidade.setUsa3Digitos(true);
        jtf_produtoQuantidade.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                OsTela.this.jtf_produtoQuantidadeFocusLost(evt);
            }
        });
        jtf_produtoQuantidade.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_produtoQuantidadeKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_produtoQuantidadeKeyReleased(evt);
            }
        });
        jLabel38.setText("Qtde:");
        jLabel39.setText("Tipo Desc:");
        jtf_produtoDesconto.setText("0,00");
        jtf_produtoDesconto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_produtoDescontoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_produtoDescontoKeyReleased(evt);
            }
        });
        jLabel40.setText("Desconto:");
        jtf_produtoVlrdesc.setEditable(false);
        jtf_produtoVlrdesc.setBackground(new Color(255, 255, 0));
        jtf_produtoVlrdesc.setText("0,00");
        jtf_produtoVlrdesc.setFocusable(false);
        jLabel41.setText("Valor Desc:");
        jtf_produtoSubTotal.setEditable(false);
        jtf_produtoSubTotal.setText("0,00");
        jLabel42.setText("Subtotal:");
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel25)
                .addComponent(jtf_produtoIntBarras, -2, 90, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addComponent(jLabel31).addGap(0, 177, 32767))
                .addComponent(jtf_produtoNome, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel37)
                .addComponent(jtf_produtoPreco, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel38)
                .addComponent(jtf_produtoQuantidade, -2, 75, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jLabel39, -1, -1, 32767).addComponent(jcb_prodTipoDesc, -2, 64, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_produtoDesconto, -2, 75, -2).addComponent(jLabel40))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel41)
                .addComponent(jtf_produtoVlrdesc, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jtf_produtoSubTotal, -1, -1, 32767).addComponent(jLabel42, -2, 75, -2))))
                .addContainerGap()));
        // linkSize with 0 (horizontal) gives these labels and fields equal widths.
        jPanel4Layout.linkSize(0,
                new Component[]{jLabel37, jLabel38, jLabel39, jLabel40, jLabel41, jLabel42, jcb_prodTipoDesc,
                jtf_produtoDesconto, jtf_produtoPreco, jtf_produtoQuantidade, jtf_produtoSubTotal, jtf_produtoVlrdesc});
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel4Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel25)
                .addComponent(jLabel31)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_produtoIntBarras, -2, -1, -2).addComponent(jtf_produtoNome, -2, -1, -2)))
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel37)
                .addComponent(jLabel38).addComponent(jLabel39).addComponent(jLabel40).addComponent(jLabel41))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_produtoPreco, -2, -1, -2).addComponent(jcb_prodTipoDesc, -2, -1, -2)
                .addComponent(jtf_produtoQuantidade, -2, -1, -2).addComponent(jtf_produtoDesconto, -2, -1, -2)
                .addComponent(jtf_produtoVlrdesc, -2, -1, -2)))
                .addGroup(jPanel4Layout.createSequentialGroup().addComponent(jLabel42)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_produtoSubTotal, -2, -1, -2))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, -1, 501, 32767)
                .addContainerGap()));
        // linkSize with 1 (vertical) gives the entry fields equal heights.
        jPanel4Layout.linkSize(1,
                new Component[]{jcb_prodTipoDesc, jtf_produtoDesconto, jtf_produtoIntBarras, jtf_produtoNome,
                jtf_produtoPreco, jtf_produtoQuantidade, jtf_produtoSubTotal, jtf_produtoVlrdesc});
        // Tab index 2 is Produtos, tested by the F11 handler and by sair.
        jTabbedPane1.addTab("Produtos", jPanel4);
        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jtb_Servico.setFont(new Font("Arial", 1, 14));
        // Service column order matches the product table except that column 2 holds the
        // technician's login.
        jtb_Servico.setModel(new DefaultTableModel(new Object[0][],
                new String[]{"CODIGO", "NOME", "TECNICO", "PRECO", "QTDE", "UND", "TOTAL", "DESC", "ACRE", "SUBTOTAL"}) {
            boolean[] canEdit = {false, false, false, false, false, false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtb_Servico.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jtb_Servico.setRowHeight(21);
        jtb_Servico.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtb_Servico.getTableHeader().setReorderingAllowed(false);
        jtb_Servico.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtb_ServicoKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jtb_Servico);
        if (jtb_Servico.getColumnModel().getColumnCount() > 0) {
            jtb_Servico.getColumnModel().getColumn(0).setMinWidth(82);
            jtb_Servico.getColumnModel().getColumn(0).setPreferredWidth(82);
            jtb_Servico.getColumnModel().getColumn(0).setMaxWidth(82);
            jtb_Servico.getColumnModel().getColumn(2).setMinWidth(130);
            jtb_Servico.getColumnModel().getColumn(2).setPreferredWidth(130);
            jtb_Servico.getColumnModel().getColumn(2).setMaxWidth(200);
            jtb_Servico.getColumnModel().getColumn(3).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(3).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(3).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(4).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(4).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(4).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(5).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(5).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(5).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(6).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(6).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(6).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(7).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(7).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(7).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(8).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(8).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(8).setMaxWidth(75);
            jtb_Servico.getColumnModel().getColumn(9).setMinWidth(75);
            jtb_Servico.getColumnModel().getColumn(9).setPreferredWidth(75);
            jtb_Servico.getColumnModel().getColumn(9).setMaxWidth(75);
        }
        jLabel43.setText("C\u00f3digo:");
        jtf_servicoPreco.setBackground(new Color(255, 255, 0));
        jtf_servicoPreco.setText("0,00");
        jtf_servicoPreco.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_servicoPrecoFocusGained(evt);
            }
        });
        jtf_servicoPreco.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_servicoPrecoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_servicoPrecoKeyReleased(evt);
            }
        });
        jcb_servicoTipoDesc.setModel(new DefaultComboBoxModel<>(new String[]{"%", "R$"}));
        jcb_servicoTipoDesc.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jcb_servicoTipoDescKeyPressed(evt);
            }
        });
        jtf_servicoQnt.setUsa3Digitos(true);
        jtf_servicoQnt.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                OsTela.this.jtf_servicoQntFocusLost(evt);
            }
        });
        jtf_servicoQnt.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_servicoQntKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_servicoQntKeyReleased(evt);
            }
        });
        jLabel44.setText("Qtde:");
        jLabel45.setText("Tipo Desc:");
        jtf_servicoDesconto.setText("0,00");
        jtf_servicoDesconto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_servicoDescontoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                OsTela.this.jtf_servicoDescontoKeyReleased(evt);
            }
        });
        jLabel46.setText("Desconto:");
        jtf_servicoVlrDesconto.setEditable(false);
        jtf_servicoVlrDesconto.setBackground(new Color(255, 255, 51));
        jtf_servicoVlrDesconto.setText("0,00");
        jtf_servicoVlrDesconto.setFocusable(false);
        jtf_servicoCod.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                OsTela.this.jtf_servicoCodFocusGained(evt);
            }
        });
        jtf_servicoCod.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtf_servicoCodKeyPressed(evt);
            }
        });
        jLabel47.setText("Valor Desc:");
        jtf_servicoNome.setEditable(false);
        jtf_servicoNome.setBackground(new Color(255, 255, 51));
        jtf_servicoNome.setFocusable(false);
        jtf_servicoSubTotal.setEditable(false);
        jtf_servicoSubTotal.setText("0,00");
        jLabel48.setText("Servi\u00e7o:");
        jLabel49.setText("Subtotal:");
        jLabel50.setText("Pre\u00e7o:");
        // The technician combo's maximum width is capped at 40.
        jcb_servicoTecnico.setMaximumSize(new Dimension(40, 32767));
        jcb_servicoTecnico.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jcb_servicoTecnicoKeyPressed(evt);
            }
        });
        jLabel51.setText("T\u00e9cnico:");
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel43)
                .addComponent(jtf_servicoCod, -2, 90, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(jtf_servicoNome, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(jLabel48).addGap(109, 109, 109)))
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(jLabel51).addGap(0, 0, 32767))
                .addComponent(jcb_servicoTecnico, 0, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel50)
                .addComponent(jtf_servicoPreco, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel44)
                .addComponent(jtf_servicoQnt, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jLabel45, -1, -1, 32767).addComponent(jcb_servicoTipoDesc, -2, 64, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_servicoDesconto, -2, 75, -2).addComponent(jLabel46))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel47)
                .addComponent(jtf_servicoVlrDesconto, -2, 75, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jtf_servicoSubTotal, -1, -1, 32767).addComponent(jLabel49, -2, 75, -2))))
                .addContainerGap()));
        jPanel5Layout.linkSize(0,
                new Component[]{jLabel44, jLabel45, jLabel46, jLabel47, jLabel49, jLabel50, jcb_servicoTipoDesc,
                jtf_servicoDesconto, jtf_servicoPreco, jtf_servicoQnt, jtf_servicoSubTotal, jtf_servicoVlrDesconto});
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel5Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel43)
                .addComponent(jLabel48)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_servicoCod, -2, -1, -2).addComponent(jtf_servicoNome, -2, -1, -2)
                .addComponent(jcb_servicoTecnico, -2, -1, -2)))
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel50)
                .addComponent(jLabel44).addComponent(jLabel45).addComponent(jLabel46).addComponent(jLabel47)
                .addComponent(jLabel51)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_servicoPreco, -2, -1, -2).addComponent(jcb_servicoTipoDesc, -2, -1, -2)
                .addComponent(jtf_servicoQnt, -2, -1, -2).addComponent(jtf_servicoDesconto, -2, -1, -2)
                .addComponent(jtf_servicoVlrDesconto, -2, -1, -2)))
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(jLabel49)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jtf_servicoSubTotal, -2, -1, -2))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane2, -1, 501, 32767)
                .addContainerGap()));
        jPanel5Layout.linkSize(1,
                new Component[]{jcb_servicoTecnico, jcb_servicoTipoDesc, jtf_servicoCod, jtf_servicoDesconto,
                jtf_servicoNome, jtf_servicoPreco, jtf_servicoQnt, jtf_servicoSubTotal, jtf_servicoVlrDesconto});
        // Tab index 3 is Serviços.
        jTabbedPane1.addTab("Servi\u00e7os", jPanel5);
        jPanel6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Placeholder label texts, replaced at construction by controleCamposObjeto.
        jlb_campo4.setText("campo4");
        jlb_campo9.setText("campo9");
        jlb_campo2.setText("campo2");
        jlb_campo7.setText("campo7");
        jlb_campo5.setText("campo5");
        jlb_campo10.setText("campo10");
        jlb_campo3.setText("campo3");
        jlb_campo1.setText("campo1");
        jLabel35.setText("campo8");
        jlb_campo6.setText("campo6");
        jButton1.setFont(new Font("Arial", 1, 12));
        // Button icons load from the /Imagem resource folder on the classpath.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/placa_mercosul_16x16.png")));
        jButton1.setText("Consultar Placa");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jButton1ActionPerformed(evt);
            }
        });
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_campo5, -1, 401, 32767).addComponent(jtf_campo4, -1, -1, 32767)
                .addComponent(jtf_campo3, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(jlb_campo1)
                .addComponent(jtf_campo1, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(jlb_campo2)
                .addComponent(jtf_campo2, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(jlb_campo3)
                .addComponent(jlb_campo4).addComponent(jlb_campo5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jtf_campo6, -1, -1, 32767)
                .addComponent(jtf_campo7, GroupLayout.Alignment.TRAILING, -1, 407, 32767)
                .addComponent(jtf_campo8, -1, -1, 32767)
                .addComponent(jtf_campo9, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jlb_campo10)
                .addComponent(jlb_campo9).addComponent(jLabel35).addComponent(jlb_campo7).addComponent(jlb_campo6))
                .addGap(0, 355, 32767)).addComponent(jtf_campo10, GroupLayout.Alignment.TRAILING, -1, -1, 32767)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel6Layout.createSequentialGroup().addGap(0, 0, 32767).addComponent(jButton1))).addContainerGap()));
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlb_campo1)
                .addComponent(jlb_campo6)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_campo1, -2, -1, -2).addComponent(jtf_campo6, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlb_campo2)
                .addComponent(jlb_campo7)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_campo2, -2, -1, -2).addComponent(jtf_campo7, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlb_campo3)
                .addComponent(jLabel35)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_campo8, -2, -1, -2).addComponent(jtf_campo3, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlb_campo4)
                .addComponent(jlb_campo9)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_campo4, -2, -1, -2).addComponent(jtf_campo9, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jlb_campo5)
                .addComponent(jlb_campo10)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jtf_campo5, -2, -1, -2).addComponent(jtf_campo10, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 275, 32767).addComponent(jButton1)
                .addContainerGap()));
        // Tab index 4 is Objeto, selected by validaOs when every object field is blank.
        jTabbedPane1.addTab("Objeto", jPanel6);
        //botoes laterais
        jb_servico.setFont(new Font("Arial", 1, 12));
        // Button labels show the keys handled by the global key listener in the constructor.
        jb_servico.setIcon(new ImageIcon(getClass().getResource("/Imagem/wrench_orange.png")));
        jb_servico.setText("Servi\u00e7os (F8)");
        jb_servico.setHorizontalAlignment(SwingConstants.LEFT);
        jb_servico.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_servicoActionPerformed(evt);
            }
        });
        jb_produto.setFont(new Font("Arial", 1, 12));
        jb_produto.setIcon(new ImageIcon(getClass().getResource("/Imagem/package_green.png")));
        jb_produto.setText("Produtos (F7)");
        jb_produto.setHorizontalAlignment(SwingConstants.LEFT);
        jb_produto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_produtoActionPerformed(evt);
            }
        });
        jb_pesquisar.setFont(new Font("Arial", 1, 12));
        jb_pesquisar.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_magnify.png")));
        jb_pesquisar.setText("Pesquisar (F5)");
        jb_pesquisar.setHorizontalAlignment(SwingConstants.LEFT);
        jb_pesquisar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_pesquisarActionPerformed(evt);
            }
        });
        jb_salvar.setFont(new Font("Arial", 1, 12));
        jb_salvar.setIcon(new ImageIcon(getClass().getResource("/Imagem/disk.png")));
        jb_salvar.setText("Salvar (F3)");
        jb_salvar.setHorizontalAlignment(SwingConstants.LEFT);
        jb_salvar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_salvarActionPerformed(evt);
            }
        });
        jb_novo.setFont(new Font("Arial", 1, 12));
        jb_novo.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_add.png")));
        jb_novo.setText("Novo (F2)");
        jb_novo.setHorizontalAlignment(SwingConstants.LEFT);
        jb_novo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_novoActionPerformed(evt);
            }
        });
        //totais no rodape
        jlb_totalProd.setEditable(false);
        // Footer totals are display-only; controleTotalOs writes them and carregaOs reads some of
        // them back.
        jlb_totalProd.setBackground(new Color(255, 255, 51));
        jlb_totalProd.setText("0,00");
        jlb_totalProd.setFocusable(false);
        jlb_totalProd.setFont(new Font("Arial", 1, 18));
        jlb_totalProd.setMaximumSize(new Dimension(150, 150));
        jLabel1.setFont(new Font("Arial", 0, 17));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("T. Produtos:");
        jlb_totalServico.setEditable(false);
        jlb_totalServico.setBackground(new Color(255, 255, 51));
        jlb_totalServico.setText("0,00");
        jlb_totalServico.setFocusable(false);
        jlb_totalServico.setFont(new Font("Arial", 1, 18));
        jlb_totalServico.setMaximumSize(new Dimension(150, 150));
        jLabel2.setFont(new Font("Arial", 0, 17));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("T. Servi\u00e7os:");
        jlb_totalDesc.setEditable(false);
        jlb_totalDesc.setBackground(new Color(255, 255, 51));
        jlb_totalDesc.setText("0,00");
        jlb_totalDesc.setFocusable(false);
        jlb_totalDesc.setFont(new Font("Arial", 1, 18));
        jlb_totalDesc.setMaximumSize(new Dimension(150, 150));
        jLabel3.setFont(new Font("Arial", 0, 17));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Desconto:");
        jlb_totalSubTotal.setEditable(false);
        jlb_totalSubTotal.setBackground(new Color(255, 255, 51));
        jlb_totalSubTotal.setText("0,00");
        jlb_totalSubTotal.setFocusable(false);
        jlb_totalSubTotal.setFont(new Font("Arial", 1, 18));
        jlb_totalSubTotal.setMaximumSize(new Dimension(150, 150));
        jLabel4.setFont(new Font("Arial", 0, 17));
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Subtotal:");
        jb_sair.setFont(new Font("Arial", 1, 12));
        jb_sair.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_sair.setText("Sair (ESC)");
        jb_sair.setHorizontalAlignment(SwingConstants.LEFT);
        jb_sair.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_sairActionPerformed(evt);
            }
        });
        jb_cliente.setFont(new Font("Arial", 1, 12));
        jb_cliente.setIcon(new ImageIcon(getClass().getResource("/Imagem/cliente_16.png")));
        jb_cliente.setText("Cliente (F6)");
        jb_cliente.setHorizontalAlignment(SwingConstants.LEFT);
        jb_cliente.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_clienteActionPerformed(evt);
            }
        });
        jb_caixa.setFont(new Font("Arial", 1, 12));
        jb_caixa.setIcon(new ImageIcon(getClass().getResource("/Imagem/cart_go.png")));
        jb_caixa.setText("P/ Caixa (F4)");
        jb_caixa.setHorizontalAlignment(SwingConstants.LEFT);
        jb_caixa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_caixaActionPerformed(evt);
            }
        });
        jlb_data.setFont(new Font("Arial", 1, 15));
        jlb_data.setForeground(new Color(255, 255, 255));
        jlb_data.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder clock texts until the first timer tick.
        jlb_data.setText("00/00/0000");
        jlb_hora.setFont(new Font("Arial", 1, 15));
        jlb_hora.setForeground(new Color(255, 255, 255));
        jlb_hora.setHorizontalAlignment(SwingConstants.RIGHT);
        jlb_hora.setText("00:00:00");
        jlb_diaSemana.setFont(new Font("Arial", 1, 15));
        jlb_diaSemana.setForeground(new Color(255, 255, 255));
        jlb_diaSemana.setHorizontalAlignment(SwingConstants.RIGHT);
        jlb_diaSemana.setText("XXX");
        jb_excluir.setFont(new Font("Arial", 1, 12));
        jb_excluir.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_delete.png")));
        jb_excluir.setText("Excluir (F9)");
        jb_excluir.setToolTipText("Exluir Or\u00e7amento em Tela");
        jb_excluir.setHorizontalAlignment(SwingConstants.LEFT);
        jb_excluir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_excluirActionPerformed(evt);
            }
        });
        jb_desconto.setFont(new Font("Arial", 1, 12));
        jb_desconto.setIcon(new ImageIcon(getClass().getResource("/Imagem/money_delete.png")));
        jb_desconto.setText("Des/Acr\u00e9s (F11)");
        jb_desconto.setToolTipText("Efetuar Descontos e Acr\u00e9scimos");
        jb_desconto.setHorizontalAlignment(SwingConstants.LEFT);
        jb_desconto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_descontoActionPerformed(evt);
            }
        });
        jlb_totalAcres.setEditable(false);
        jlb_totalAcres.setBackground(new Color(255, 255, 51));
        jlb_totalAcres.setText("0,00");
        jlb_totalAcres.setFocusable(false);
        jlb_totalAcres.setFont(new Font("Arial", 1, 18));
        jlb_totalAcres.setMaximumSize(new Dimension(150, 150));
        jLabel58.setFont(new Font("Arial", 0, 17));
        jLabel58.setForeground(new Color(255, 255, 255));
        jLabel58.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel58.setText("Acr\u00e9scimo:");
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, -1, -1, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel2Layout.createSequentialGroup().addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_totalProd, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_totalServico, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_totalDesc, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel58)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_totalAcres, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_totalSubTotal, -1, -1, 32767))
                .addComponent(jTabbedPane1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jb_novo, -1, 147, 32767).addComponent(jb_salvar, -1, 147, 32767)
                .addComponent(jb_caixa, -1, 147, 32767).addComponent(jb_pesquisar, -1, 147, 32767)
                .addComponent(jb_cliente, -1, 147, 32767).addComponent(jb_produto, -1, 147, 32767)
                .addComponent(jb_servico, -1, 147, 32767).addComponent(jb_sair, -1, 147, 32767)
                .addComponent(jlb_data, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(jlb_hora, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(jlb_diaSemana, GroupLayout.Alignment.TRAILING, -2, 72, -2)
                .addComponent(jb_excluir, -1, 147, 32767).addComponent(jb_desconto, -1, 147, 32767)).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addComponent(jPanel3, -2, -1, -2)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jlb_totalProd, -2, -1, -2).addComponent(jLabel1)
                .addComponent(jlb_totalServico, -2, -1, -2).addComponent(jLabel2)
                .addComponent(jlb_totalDesc, -2, -1, -2).addComponent(jLabel3)
                .addComponent(jlb_totalSubTotal, -2, -1, -2).addComponent(jLabel4)
                .addComponent(jlb_totalAcres, -2, -1, -2).addComponent(jLabel58)))
                .addGroup(jPanel2Layout.createSequentialGroup().addGap(28, 28, 28).addComponent(jb_novo, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_salvar, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_caixa, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_pesquisar, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_cliente, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_produto, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_servico, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_excluir, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_desconto, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jb_sair, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(jlb_diaSemana)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_hora)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jlb_data))).addGap(10, 10, 10)));
        // Footer labels and totals share one height.
        jPanel2Layout.linkSize(1,
                new Component[]{jLabel1, jLabel2, jLabel3, jLabel4, jLabel58, jlb_totalDesc, jlb_totalProd,
                jlb_totalServico, jlb_totalSubTotal});
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, 32767));
        // pack gives a preferred size that the constructor then overrides with the screen size.
        pack();
    }

    /**
     * Date.getDay returns 0 (Sunday) to 6; its text is passed to Funcoes.getSemana and the first
     * three characters of the result are shown. Date and time use the dd/MM/yyyy and HH:mm:ss
     * formats.
     */
    private void timer1OnTime(ActionEvent evt) {//GEN-FIRST:event_timer1OnTime
        Date date = new Date();
        long time = date.getTime();
        jlb_diaSemana.setText(Funcoes.getSemana((date.getDay()) + "").substring(0, 3));
        jlb_data.setText(data.format(time));
        jlb_hora.setText(hora.format(time));
    }

    //NOVA
    private void jb_novoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_novoActionPerformed
        // The button asks for confirmation before discarding the current order.
        if (new MsgTelaPergunta(null, true, "Deseja iniciar uma nova ordem de serviço ?").pergunta()) {
            novo();
        }
    }//GEN-LAST:event_jb_novoActionPerformed

    //CLIENTES
    private void jb_clienteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_clienteActionPerformed
        pesquisaClienteTela();
    }//GEN-LAST:event_jb_clienteActionPerformed

    //PRODUTOS
    private void jb_produtoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_produtoActionPerformed
        pesquisarProdutoTela("P");
    }//GEN-LAST:event_jb_produtoActionPerformed

    private void jtf_produtoDescontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoDescontoKeyReleased
        // Each key release recomputes the entry subtotal so it follows typing.
        totalProduto();
    }//GEN-LAST:event_jtf_produtoDescontoKeyReleased

    private void jtf_produtoDescontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoDescontoKeyPressed
        // Enter on the discount adds the product; validaProduto decides whether it is accepted.
        if (Funcoes.isEnter(evt)) {
            addProduto();
        }
    }//GEN-LAST:event_jtf_produtoDescontoKeyPressed

    private void jtf_produtoQuantidadeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeKeyPressed
        // Enter with quantity 0 and a code present assumes one unit ("1,00"). If the product
        // allows no discount the line is added straight away; otherwise focus moves to the %/R$
        // combo.
        if (Funcoes.isEnter(evt)) {
            if (jtf_produtoQuantidade.getValor() == 0 & jtf_produtoIntBarras.getText().trim().length() != 0) {
                jtf_produtoQuantidade.setText("1,00");
                totalProduto();
            }

            if (!jtf_produtoDesconto.isEnabled()) {
                addProduto();
                jtf_produtoIntBarras.requestFocus();
            } else {
                jcb_prodTipoDesc.requestFocus();
            }
        }
    }//GEN-LAST:event_jtf_produtoQuantidadeKeyPressed

    private void jtf_produtoQuantidadeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeKeyReleased
        totalProduto();
    }//GEN-LAST:event_jtf_produtoQuantidadeKeyReleased

    private void jtf_produtoIntBarrasKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoIntBarrasKeyPressed
        // Enter searches the typed code; Alt+K opens the kit search.
        if (Funcoes.isEnter(evt)) {
            pesquisaProdutoBarrasCodInt();
        } else if (evt.isAltDown() && evt.getKeyCode() == KeyEvent.VK_K) {
            tela_kitPrdutos();
        }

    }//GEN-LAST:event_jtf_produtoIntBarrasKeyPressed

    private void jcb_prodTipoDescKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_prodTipoDescKeyPressed
        // Up selects "%" and Down "R$", and the subtotal is recomputed at once.
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jcb_prodTipoDesc.setSelectedIndex(0);
            totalProduto();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jcb_prodTipoDesc.setSelectedIndex(1);
            totalProduto();
        }
        if (Funcoes.isEnter(evt)) {
            jtf_produtoDesconto.requestFocus();
        }
    }//GEN-LAST:event_jcb_prodTipoDescKeyPressed

    private void jtf_produtoIntBarrasFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoIntBarrasFocusGained
        // Focusing the code field starts a fresh product entry.
        limpaProduto();
    }//GEN-LAST:event_jtf_produtoIntBarrasFocusGained

    //sair
    private void jb_sairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_sairActionPerformed
        // Unlike ESC (sair), the button asks straight away without first moving focus to a code
        // field.
        if (editar) {
            if (new MsgTelaPergunta(null, true, "Ordem de serviço em edição, deseja sair sem salvar ?").pergunta()) {
                this.dispose();
            }
        } else {
            if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
                this.dispose();
            }
        }
    }//GEN-LAST:event_jb_sairActionPerformed

    private void jtb_ServicoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtb_ServicoKeyPressed
        // Delete removes the selected service: the list element first, then the table row at the
        // same index, keeping both aligned, and totals are rebuilt.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE
                && jtb_Servico.getSelectedRowCount() > 0) {
            if (new MsgTelaPergunta(null, true, "Deseja Excluir Servico ?"
                    + "\n" + jtb_Servico.getValueAt(jtb_Servico.getSelectedRow(), 1).toString() + "").pergunta()) {
                listaServicoDet.remove(jtb_Servico.getSelectedRow());
                modeloServico.removeRow(jtb_Servico.getSelectedRow());
                controleTotalOs();
            }
        }
    }//GEN-LAST:event_jtb_ServicoKeyPressed

    private void jtb_ProdutosKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtb_ProdutosKeyPressed
        // Product counterpart of the service row delete; both removals use the selected row, which
        // the list removal does not change.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE
                && jtb_Produtos.getSelectedRowCount() > 0) {
            if (new MsgTelaPergunta(null, true, "Deseja Excluir Produto ?"
                    + "\n" + jtb_Produtos.getValueAt(jtb_Produtos.getSelectedRow(), 1).toString() + "").pergunta()) {
                listaProdutoDet.remove(jtb_Produtos.getSelectedRow());
                modeloProduto.removeRow(jtb_Produtos.getSelectedRow());
                controleTotalOs();
            }
        }
    }//GEN-LAST:event_jtb_ProdutosKeyPressed

    //SERVICOS
    private void jtf_servicoCodKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoCodKeyPressed
        // Enter looks up the typed service code.
        if (Funcoes.isEnter(evt)) {
            pesquisaServicoCod();
        }
    }//GEN-LAST:event_jtf_servicoCodKeyPressed

    private void jtf_servicoQntKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoQntKeyReleased
        // Recomputes the service subtotal as the quantity is typed.
        totalServico();
    }//GEN-LAST:event_jtf_servicoQntKeyReleased

    private void jcb_servicoTipoDescKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_servicoTipoDescKeyPressed
        // Up selects "%", Down "R$", recomputing the subtotal.
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jcb_servicoTipoDesc.setSelectedIndex(0);
            totalServico();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jcb_servicoTipoDesc.setSelectedIndex(1);
            totalServico();
        }
        if (Funcoes.isEnter(evt)) {
            jtf_servicoDesconto.requestFocus();
        }
    }//GEN-LAST:event_jcb_servicoTipoDescKeyPressed

    private void jtf_servicoQntKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoQntKeyPressed
        // Enter with quantity 0 and a code present assumes one unit. A service without discount
        // permission is added directly; otherwise focus moves to the %/R$ combo.
        if (Funcoes.isEnter(evt)) {
            if (jtf_servicoQnt.getValor() == 0 & jtf_servicoCod.getText().trim().length() != 0) {
                jtf_servicoQnt.setText("1,00");
                totalServico();
            }
            if (!jtf_servicoDesconto.isEnabled()) {
                addServico();
                jtf_servicoCod.requestFocus();
            } else {
                jcb_servicoTipoDesc.requestFocus();
            }
        }
    }//GEN-LAST:event_jtf_servicoQntKeyPressed

    private void jcb_servicoTecnicoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jcb_servicoTecnicoKeyPressed
        // Enter on the technician moves on to the quantity.
        if (Funcoes.isEnter(evt)) {
            jtf_servicoQnt.requestFocus();
        }
    }//GEN-LAST:event_jcb_servicoTecnicoKeyPressed

    private void jtf_servicoDescontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoDescontoKeyReleased
        totalServico();
    }//GEN-LAST:event_jtf_servicoDescontoKeyReleased

    private void jtf_servicoCodFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoCodFocusGained
        // Focusing the service code field starts a fresh service entry.
        limpaServico();
    }//GEN-LAST:event_jtf_servicoCodFocusGained

    private void jb_servicoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_servicoActionPerformed
        pesquisarServicoTela("P");
    }//GEN-LAST:event_jb_servicoActionPerformed

    private void jtf_servicoDescontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoDescontoKeyPressed

        if (Funcoes.isEnter(evt)) {
            // Enter adds the service only when price, quantity and subtotal are all non-zero;
            // otherwise it does nothing.
            if (jtf_servicoPreco.getValor() != 0 & jtf_servicoQnt.getValor() != 0
                    & jtf_servicoSubTotal.getValor() != 0) {
                addServico();
            }
        }

    }//GEN-LAST:event_jtf_servicoDescontoKeyPressed

    //CAIXA ENCERRAR
    private void jb_caixaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_caixaActionPerformed
        // Saves with status CAIXA (F4).
        fechamento("CAIXA");
    }//GEN-LAST:event_jb_caixaActionPerformed

    //SALVAR ABERTA
    private void jb_salvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_salvarActionPerformed
        // Saves with status ABERTA (F3).
        fechamento("ABERTA");
    }//GEN-LAST:event_jb_salvarActionPerformed

    //PESQUISAR
    private void jb_pesquisarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarActionPerformed
        pesquisaOsTela();
    }//GEN-LAST:event_jb_pesquisarActionPerformed

    //EXCLUIR
    private void jb_excluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_excluirActionPerformed
        excluir();
    }//GEN-LAST:event_jb_excluirActionPerformed

    private void jtf_servicoPrecoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoFocusGained

        // Without the OS_ALTERAR_PRECO_SERVICO permission, focus is pushed to the quantity and a
        // supervisor login is requested; approval makes the price editable, returns focus to it
        // and sets solicotouAltreco so the next focus does not ask again. Users holding the
        // permission are not affected.
        if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_ALTERAR_PRECO_SERVICO") && solicotouAltreco == false) {
            jtf_servicoQnt.requestFocus();
            LoginAutorizacao logim = new LoginAutorizacao(null, "Autorizo ALTERAR PRECO");
            if (logim.isPermissao("OS_ALTERAR_PRECO_SERVICO")) {
                jtf_servicoPreco.setEditable(true);
                jtf_servicoPreco.requestFocus();
                solicotouAltreco = true;
            } else {
                jtf_servicoPreco.setEditable(false);
            }
        }
    }//GEN-LAST:event_jtf_servicoPrecoFocusGained

    private void jtf_servicoPrecoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoKeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_servicoQnt.requestFocus();
        }
    }//GEN-LAST:event_jtf_servicoPrecoKeyPressed

    private void jtf_servicoPrecoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_servicoPrecoKeyReleased
        // Clearing the flag here means the next time the price gains focus a fresh authorization
        // is required.
        totalServico();
        solicotouAltreco = false;
    }//GEN-LAST:event_jtf_servicoPrecoKeyReleased

    private void jtf_produtoPrecoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoKeyPressed
        if (Funcoes.isEnter(evt)) {
            jtf_produtoQuantidade.requestFocus();
        }
    }//GEN-LAST:event_jtf_produtoPrecoKeyPressed

    private void jtf_produtoPrecoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoKeyReleased
        totalProduto();
        solicotouAltreco = false;
    }//GEN-LAST:event_jtf_produtoPrecoKeyReleased

    private void jtf_produtoPrecoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoPrecoFocusGained

        // Product counterpart of the service price gate, using the OS_ALTERAR_PRECO_PRODUTO
        // permission.
        if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_ALTERAR_PRECO_PRODUTO") && solicotouAltreco == false) {
            jtf_produtoQuantidade.requestFocus();
            LoginAutorizacao logim = new LoginAutorizacao(null, "Autorizo ALTERAR PRECO");
            if (logim.isPermissao("OS_ALTERAR_PRECO_PRODUTO")) {
                jtf_produtoPreco.setEditable(true);
                jtf_produtoPreco.requestFocus();
                solicotouAltreco = true;
            } else {
                jtf_produtoPreco.setEditable(false);
            }
        }
    }//GEN-LAST:event_jtf_produtoPrecoFocusGained

    //DESCONTOS ACRESCIMOS
    private void jb_descontoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jb_descontoActionPerformed
        // Opens the discount dialog of the open tab: index 2 products, index 3 services, other
        // tabs nothing.
        if (jTabbedPane1.getSelectedIndex() == 2) {
            tela_descontosProd();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            tela_descontosServ();
        }
    }//GEN-LAST:event_jb_descontoActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        telaApiPlacas();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jFormattedTextField1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jFormattedTextField1KeyPressed

        // Enter runs the lookup; ESC closes the plate dialog without changes.
        if (Funcoes.isEnter(evt)) {
            setApiPlacas();
        } else if (Funcoes.isESC(evt)) {
            jd_consultaPlacas.dispose();
        }
    }//GEN-LAST:event_jFormattedTextField1KeyPressed

    private void jtf_descAcreProdPercentualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualKeyPressed
        // Enter applies the percentage as a discount (combo index 0) or surcharge; ESC returns
        // focus to the mode combo.
        if (Funcoes.isEnter(evt)) {
            if (jComboBox2.getSelectedIndex() == 0) {
                controleDescontoProd("%");
            } else {
                controleAcrescimoProd("%");
            }

        } else if (Funcoes.isESC(evt)) {
            jComboBox2.requestFocus();
        }
    }//GEN-LAST:event_jtf_descAcreProdPercentualKeyPressed

    private void jtf_descAcreProdPercentualKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualKeyReleased
        // Live preview: the value and subtotal follow the typed percentage, computed on the dialog
        // total.
        if (jComboBox2.getSelectedIndex() == 0) {
            double valorDesconto = Funcoes.descontoANBT(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdPercentual.getValor());
            jtf_descAcreProdValor.setText(valorDesconto);
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() - valorDesconto);
        } else {
            double valorAcrescimo = Funcoes.acrescimo(jtf_descAcreProdTotal.getValor(), jtf_descAcreProdPercentual.getValor());
            jtf_descAcreProdValor.setText(valorAcrescimo);
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() + valorAcrescimo);
        }
    }//GEN-LAST:event_jtf_descAcreProdPercentualKeyReleased

    private void jtf_descAcreProdReaisKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisKeyPressed

        // Enter applies the typed R$ amount (form "$") as a discount or surcharge; ESC goes back
        // to the percent field.
        if (Funcoes.isEnter(evt)) {
            if (jComboBox2.getSelectedIndex() == 0) {
                controleDescontoProd("$");
            } else {
                controleAcrescimoProd("$");
            }
        } else if (Funcoes.isESC(evt)) {
            jtf_descAcreProdPercentual.requestFocus();

        }
    }//GEN-LAST:event_jtf_descAcreProdReaisKeyPressed

    private void jtf_descAcreProdReaisKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisKeyReleased
        // Preview for the R$ input: the value is the typed amount, and the subtotal is the total
        // minus it (discount) or plus it (surcharge).
        if (jComboBox2.getSelectedIndex() == 0) {
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() - jtf_descAcreProdReais.getValor());
            jtf_descAcreProdValor.setText(jtf_descAcreProdReais.getValor());
        } else {
            jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor() + jtf_descAcreProdReais.getValor());
            jtf_descAcreProdValor.setText(jtf_descAcreProdReais.getValor());
        }
    }//GEN-LAST:event_jtf_descAcreProdReaisKeyReleased

    private void jComboBox2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jComboBox2KeyPressed

        // Enter moves to the percent field; ESC closes the dialog with no line changed.
        if (Funcoes.isEnter(evt)) {
            jtf_descAcreProdPercentual.requestFocus();
        } else if (Funcoes.isESC(evt)) {
            jd_descAcreProd.dispose();
        }
    }//GEN-LAST:event_jComboBox2KeyPressed

    private void jtf_descAcreServPercentualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualKeyPressed
        // Service counterpart of the product percent handler.
        if (Funcoes.isEnter(evt)) {
            if (jComboBox4.getSelectedIndex() == 0) {
                controleDescontoServ("%");
            } else {
                controleAcrescimoServ("%");
            }
        } else if (Funcoes.isESC(evt)) {
            jComboBox4.requestFocus();
        }
    }//GEN-LAST:event_jtf_descAcreServPercentualKeyPressed

    private void jtf_descAcreServPercentualKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualKeyReleased
        // Preview for the service percentage.
        if (jComboBox4.getSelectedIndex() == 0) {
            double valorDesconto = Funcoes.descontoANBT(jtf_descAcreServTotal.getValor(), jtf_descAcreServPercentual.getValor());
            jtf_descAcreServValor.setText(valorDesconto);
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() - valorDesconto);
        } else {
            double valorAcrescimo = Funcoes.acrescimo(jtf_descAcreServTotal.getValor(), jtf_descAcreServPercentual.getValor());
            jtf_descAcreServValor.setText(valorAcrescimo);
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() + valorAcrescimo);
        }
    }//GEN-LAST:event_jtf_descAcreServPercentualKeyReleased

    private void jtf_descAcreServReaisKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisKeyPressed

        // Exceptions from the service discount or surcharge methods are logged and shown here.
        try {
            if (Funcoes.isEnter(evt)) {
                if (jComboBox4.getSelectedIndex() == 0) {
                    controleDescontoServ("$");
                } else {
                    controleAcrescimoServ("$");
                }
            } else if (Funcoes.isESC(evt)) {
                jtf_descAcreServPercentual.requestFocus();

            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao efetuar descontos/acrescimos", ex, this.getClass(), "jtf_telaDescAcreValorKeyPressed").setVisible(true);
        }

    }//GEN-LAST:event_jtf_descAcreServReaisKeyPressed

    private void jtf_descAcreServReaisKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisKeyReleased
        // Preview for the service R$ input.
        if (jComboBox4.getSelectedIndex() == 0) {
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() - jtf_descAcreServReais.getValor());
            jtf_descAcreServValor.setText(jtf_descAcreServReais.getValor());
        } else {
            jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor() + jtf_descAcreServReais.getValor());
            jtf_descAcreServValor.setText(jtf_descAcreServReais.getValor());
        }
    }//GEN-LAST:event_jtf_descAcreServReaisKeyReleased

    private void jComboBox4KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jComboBox4KeyPressed
        // Enter moves to the percent field; ESC closes the service dialog unchanged.
        if (Funcoes.isEnter(evt)) {
            jtf_descAcreServPercentual.requestFocus();
        } else if (Funcoes.isESC(evt)) {
            jd_descAcreServ.dispose();
        }
    }//GEN-LAST:event_jComboBox4KeyPressed

    private void jtf_descAcreProdPercentualFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreProdPercentualFocusGained
        // Entering the percent field zeroes the R$ input and value, and resets the subtotal to the
        // total.
        jtf_descAcreProdReais.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreProdPercentualFocusGained

    private void jtf_descAcreProdReaisFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreProdReaisFocusGained
        // Entering the R$ field zeroes the percent input in the same way.
        jtf_descAcreProdPercentual.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreProdReaisFocusGained

    private void jComboBox2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jComboBox2FocusGained
        // Focusing the mode combo zeroes both inputs, so switching between discount and surcharge
        // starts clean.
        jtf_descAcreProdReais.setText(0.0);
        jtf_descAcreProdPercentual.setText(0.0);
        jtf_descAcreProdValor.setText(0.0);
        jtf_descAcreProdSubtotal.setText(jtf_descAcreProdTotal.getValor());
    }//GEN-LAST:event_jComboBox2FocusGained

    /**
     * Service counterpart of the percent-field reset.
     */
    private void jtf_descAcreServPercentualFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreServPercentualFocusGained
        jtf_descAcreServReais.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreServPercentualFocusGained

    /**
     * Service counterpart of the R$-field reset.
     */
    private void jtf_descAcreServReaisFocusGained(FocusEvent evt) {//GEN-FIRST:event_jtf_descAcreServReaisFocusGained
        jtf_descAcreServPercentual.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jtf_descAcreServReaisFocusGained

    /**
     * Service counterpart of the mode-combo reset.
     */
    private void jComboBox4FocusGained(FocusEvent evt) {//GEN-FIRST:event_jComboBox4FocusGained
        jtf_descAcreServReais.setText(0.0);
        jtf_descAcreServPercentual.setText(0.0);
        jtf_descAcreServValor.setText(0.0);
        jtf_descAcreServSubtotal.setText(jtf_descAcreServTotal.getValor());
    }//GEN-LAST:event_jComboBox4FocusGained

    private void jtf_produtoQuantidadeFocusLost(FocusEvent evt) {//GEN-FIRST:event_jtf_produtoQuantidadeFocusLost
        // Leaving the quantity field recomputes the subtotal in case no key release fired.
        totalProduto();
    }//GEN-LAST:event_jtf_produtoQuantidadeFocusLost

    private void jtf_servicoQntFocusLost(FocusEvent evt) {//GEN-FIRST:event_jtf_servicoQntFocusLost
        // Service counterpart of the quantity focus-lost recompute.
        totalServico();
    }//GEN-LAST:event_jtf_servicoQntFocusLost

    /**
     * Checks the product entry before it is added; the first failing rule shows its message and
     * returns false. Requires produto to be loaded, since stock is read for its id before any
     * check.
     */
    private boolean validaProduto() throws Exception {
        boolean validacao = true;
        double estoque = estoqueDao.getEstoqueSaldoVenda(CyroDor_2.getEmpresaSistema().getId(), produto.getId());

        // A zero or negative price is refused first.
        if (jtf_produtoPreco.getValor() <= 0) {
            new MsgTelaAtencao(null, "Preço de venda zerado, verifique por favor").setVisible(true);
            validacao = false;

        } else if (jtf_produtoQuantidade.getValor() <= 0) {
            // Then a missing quantity.
            new MsgTelaAtencao(null, "Entre com a quantidade").setVisible(true);
            validacao = false;

        } else if (CyroDor_2.getConfig().getBalcao_modo_validar_estoque().equals("PRODUTO")
                && ((jtf_produtoQuantidade.getValor() > estoque - isQuantidadeProd(produto.getId()))
                & !CyroDor_2.getConfig().getEstoque_vender_sem_estoque().equals("SIM"))) {
            // Stock is enforced only in "PRODUTO" validation mode and when selling without stock
            // is not "SIM". Example: balance 10 with 4 already on the order leaves 6, so a request
            // for 7 is refused.
            new MsgTelaAtencao(null, "Quantidade de estoque não disponível\n\n"
                    + "Cód Interno: " + produto.getId() + "\n"
                    + "Produto: " + produto.getNome() + "\n"
                    + "Qtde solicitada: " + Funcoes.formatoQuantidade3(jtf_produtoQuantidade.getValor()) + "\n"
                    + "Estoque atual: " + Funcoes.formatoQuantidade3(estoque) + "").setVisible(true);
            jtf_produtoQuantidade.requestFocus();
            validacao = false;
        } else if (produto.getPode_fracionado().contains("N") & !Funcoes.isInteiro(jtf_produtoQuantidade.getValor())) {
            new MsgTelaAtencao(null, "Este produto não pode ser vendido fracionado"
                    + "\n\nQtde solicitada:" + jtf_produtoQuantidade.getValor()).setVisible(true);
            jtf_produtoQuantidade.requestFocus();
            validacao = false;

        } else if (jcb_prodTipoDesc.getSelectedItem().toString().equals("%")) {

            // For "%" the cap depends on the price table: code "1" uses desconto_max and "2" to
            // "4" use desconto_max2 to 4, each only when non-zero. Codes "0" and "9" skip these
            // caps and go straight to the user limit.
            jtf_produtoDesconto.requestFocus();

            if (tipoPrecoProduto.equals("1") && produto.getDesconto_max() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("2") && produto.getDesconto_max2() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("3") && produto.getDesconto_max3() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("4") && produto.getDesconto_max4() != 0 && jtf_produtoDesconto.getValor() > produto.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (jtf_produtoDesconto.getValor() > vendedor.getDesconto_permitido()) {
                // Above the user's allowed discount, the supervisor's answer becomes the result.
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo desc: " + jtf_produtoDesconto.getValor() + " %");

                validacao = loginAutorizacao.isSupervidorDesconto(jtf_produtoDesconto.getValor());
            }

            jtf_produtoDesconto.requestFocus();

        } else if (jcb_prodTipoDesc.getSelectedItem().toString().equals("R$")) {

            jtf_produtoDesconto.requestFocus();
            // An R$ discount is turned into the value Funcoes.descontoReal returns for the line
            // gross, and that value is compared with the same percentage caps and user limit.
            double desconto = Funcoes.descontoReal(jtf_produtoQuantidade.getValor()
                    * jtf_produtoPreco.getValor(),
                    jtf_produtoDesconto.getValor());

            if (tipoPrecoProduto.equals("1") && produto.getDesconto_max() != 0 && desconto > produto.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("2") && produto.getDesconto_max2() != 0 && desconto > produto.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("3") && produto.getDesconto_max3() != 0 && desconto > produto.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoProduto.equals("4") && produto.getDesconto_max4() != 0 && desconto > produto.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este produto"
                        + "\nDesconto: " + jtf_produtoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (desconto > vendedor.getDesconto_permitido()) {
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo desc: " + Funcoes.formatoReal2(desconto) + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(desconto);
            }

            jtf_produtoDesconto.requestFocus();
        }

        return validacao;
    }

    /**
     * Builds the OsDet for the product in the entry fields. Item is the current row count, so the
     * first line is "0", the second "1". The price is re-chosen by controlePrecoLeveXpagueY for
     * the typed quantity, and tipoPrecoProduto is stored as it stands after that call.
     */
    private OsDet carregaProduto() throws Exception {
        OsDet osDet = new OsDet();

        osDet.setProduto(produto);
        osDet.setId_produto(produto.getId());
        osDet.setId_usuario(vendedor.getId());
        osDet.setTipo("PROD");

        osDet.setItem(jtb_Produtos.getRowCount() + "");

        osDet.setPreco_custo(produto.getPreco_custo());
        osDet.setPreco(controlePrecoLeveXpagueY(cliente, jtf_produtoQuantidade.getValor(), jtf_produtoPreco.getValor(), produto));
        osDet.setTipo_preco(tipoPrecoProduto);

        osDet.setQuantidade(jtf_produtoQuantidade.getValor());
        // Gross total = price × quantity. Example: 10.00 × 3 = 30.00; a 5.00 R$ discount gives
        // subtotal 25.00.
        osDet.setTotal(osDet.getPreco() * osDet.getQuantidade());

        osDet.setDesc_forma(jcb_prodTipoDesc.getSelectedItem().toString());
        osDet.setDesconto(jtf_produtoDesconto.getValor());

        // A new line gets "" as surcharge form rather than null, since merging and discount code
        // call equals on it.
        if (osDet.getAcre_forma() == null) {
            osDet.setAcre_forma("");
        }

        // "%" converts through Funcoes.descontoANBT on the gross total; "R$" stores the typed
        // amount.
        if (osDet.getDesc_forma().equals("%")) {

            osDet.setDesc_valor(Funcoes.descontoANBT(osDet.getTotal(), osDet.getDesconto()));

        } else if (osDet.getDesc_forma().equals("R$")) {

            osDet.setDesc_valor(osDet.getDesconto());
        }

        osDet.setSub_total(osDet.getTotal() - osDet.getDesc_valor());

        return osDet;
    }

    /**
     * Validates, builds the line, then either merges it into an existing line or appends it to
     * both list and table. Totals are rebuilt either way, and any exception is logged and shown.
     */
    private void addProduto() {
        try {
            if (validaProduto()) {
                OsDet produtoDet = carregaProduto();

                // A true result means the quantity was merged into an existing row, so no new row
                // is added.
                if (!addProdutoTabLeveXpagueY(produtoDet)) {
                    listaProdutoDet.add(produtoDet);
                    addProdutoTab(produtoDet);
                    jtf_produtoIntBarras.requestFocus();
                }

                controleTotalOs();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName())
                    .log(Level.SEVERE, null, ex);
            new MsgTelaErro(null,
                    true,
                    "Erro ao adicionar produto",
                    ex,
                    this.getClass(),
                    "addProduto").setVisible(true);
        }
    }

    /**
     * Appends a table row in the fixed column order. It reads the product's manufacturer and unit
     * descriptions, so those must be present on the line's Produto_2.
     */
    private void addProdutoTab(OsDet osProdutoDet) {
        modeloProduto.addRow(new Object[]{
            Funcoes.formatoCodigo9(osProdutoDet.getId_produto()),
            osProdutoDet.getProduto().getNome(),
            osProdutoDet.getProduto().getFabricante().getNome(),
            Funcoes.formatoReal(osProdutoDet.getPreco()),
            Funcoes.formatoQuantidade3(osProdutoDet.getQuantidade()),
            osProdutoDet.getProduto().getUnidade().getDescricao(),
            Funcoes.formatoReal(osProdutoDet.getTotal()),
            Funcoes.formatoReal(osProdutoDet.getDesc_valor()),
            Funcoes.formatoReal(osProdutoDet.getAcre_valor()),
            Funcoes.formatoReal(osProdutoDet.getSub_total())
        });
    }

    /**
     * Merges a new entry into an existing line of the same product when that product has quantity
     * tiers, is not on promotion, and the customer uses the "NORMAL" table, so the combined
     * quantity can reach a cheaper tier. Only the first matching line is changed, and true reports
     * a merge.
     */
    private boolean addProdutoTabLeveXpagueY(OsDet produtoDet) throws Exception {
        boolean val = false;
        OsDet produtoDet_aux;
        double qtd = 0;

        // Percorre lista e ve se ja existe o mesmo produto
        for (int i = 0; i < listaProdutoDet.size(); i++) {
            produtoDet_aux = listaProdutoDet.get(i);

            if (produtoDet.getId_produto() == produtoDet_aux.getId_produto()
                    && (produtoDet_aux.getProduto().getQtd_minimapv2() > 0
                    || produtoDet_aux.getProduto().getQtd_minimapv3() > 0
                    || produtoDet_aux.getProduto().getQtd_minimapv4() > 0)
                    && !produtoDao.verificaPromocao(produtoDet.getProduto().getId())
                    && cliente.getTabela_preco().equalsIgnoreCase("NORMAL")) {

                // Example: 8 units already on the order plus 4 new with a pv2 minimum of 10 gives
                // 12, so the line moves to code "2" and preco_venda2.
                qtd = produtoDet_aux.getQuantidade() + produtoDet.getQuantidade();

                if (produtoDet_aux.getProduto().getQtd_minimapv4() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv4()) {

                    produtoDet_aux.setTipo_preco("4");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda4());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else if (produtoDet_aux.getProduto().getQtd_minimapv3() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv3()) {

                    produtoDet_aux.setTipo_preco("3");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda3());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else if (produtoDet_aux.getProduto().getQtd_minimapv2() > 0
                        & qtd >= produtoDet_aux.getProduto().getQtd_minimapv2()) {

                    produtoDet_aux.setTipo_preco("2");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda2());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;

                } else {

                    produtoDet_aux.setTipo_preco("1");
                    produtoDet_aux.setQuantidade(qtd);
                    produtoDet_aux.setPreco(produtoDet_aux.getProduto().getPreco_venda());
                    produtoDet_aux.setTotal(produtoDet_aux.getQuantidade() * produtoDet_aux.getPreco());
                    val = true;
                }

                // The new entry's discount settings replace those of the existing line.
                produtoDet_aux.setDesconto(produtoDet.getDesconto());
                produtoDet_aux.setDesc_valor(produtoDet.getDesc_valor());
                produtoDet_aux.setDesc_forma(produtoDet.getDesc_forma());

                // A "%" discount is recomputed on the new total; an R$ discount keeps its amount.
                // Surcharge is recomputed only when the line has no discount.
                if (produtoDet_aux.getDesc_valor() > 0) {

                    if (produtoDet_aux.getDesc_forma().equals("%")) {

                        produtoDet_aux.setDesc_valor(Funcoes.descontoANBT(produtoDet_aux.getTotal(), produtoDet_aux.getDesconto()));

                    } else {

                        produtoDet_aux.setDesc_valor((produtoDet_aux.getDesconto()));
                    }

                } else if (produtoDet_aux.getAcrescimo() > 0) {

                    if (produtoDet_aux.getAcre_forma().equals("%")) {

                        produtoDet_aux.setAcre_valor(Funcoes.acrescimo(produtoDet_aux.getTotal(), produtoDet_aux.getAcrescimo()));

                    } else {

                        produtoDet_aux.setAcre_valor(produtoDet_aux.getAcrescimo());
                    }
                }

                // The subtotal follows the line rule total − discount + surcharge.
                produtoDet_aux.setSub_total(produtoDet_aux.getTotal() - produtoDet_aux.getDesc_valor() + produtoDet_aux.getAcre_valor());
                listaProdutoDet.set(i, produtoDet_aux);

                // ajustar tabela
                modeloProduto.setValueAt(Funcoes.formatoQuantidade3(produtoDet_aux.getQuantidade()), i, 4);
                // Row i is updated because it shows list element i.
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getPreco()), i, 3);
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getTotal()), i, 6);

                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getDesc_valor()), i, 7);
                modeloProduto.setValueAt(Funcoes.formatoReal(produtoDet_aux.getSub_total()), i, 9);

                jtf_produtoIntBarras.requestFocus();
                break;
            }
        }

        return val;
    }

    /**
     * Appends each kit line as its own product line with code "1", "%" with 0 discount and no
     * surcharge. Price, quantity, total and subtotal come from the kit detail, and the current
     * vendedor id is stamped on each line.
     */
    private void setKitProduto(ArrayList<ZenneLorDet> lista) throws Exception {
        for (ZenneLorDet pkd : lista) {

            OsDet osdet = new OsDet();
            osdet.setProduto(pkd.getProduto());
            osdet.setId_produto(pkd.getId_produto());

            osdet.setId_usuario(vendedor.getId());
            osdet.setTipo("PROD");
            // Item numbering continues from the current row count, which grows as each row is
            // added.
            osdet.setItem(jtb_Produtos.getRowCount() + "");
            osdet.setTipo_preco("1");

            osdet.setPreco_custo(pkd.getProduto().getPreco_custo());
            osdet.setPreco(pkd.getPreco_venda());

            osdet.setDesc_forma("%");
            osdet.setDesconto(0);

            osdet.setAcre_forma("");
            osdet.setAcrescimo(0);

            osdet.setQuantidade(pkd.getQuantidade());
            osdet.setTotal(pkd.getTotal());
            osdet.setSub_total(pkd.getSubtotal());

            listaProdutoDet.add(osdet);
            addProdutoTab(osdet);
        }
    }

    /**
     * Checks the service entry before it is added; unlike products there is no price or stock
     * check. tipoPrecoServico is only ever set to "1" by setServico, so desconto_max is the table
     * limit that applies.
     */
    private boolean validaServico() {
        boolean validacao = true;
        // A zero or negative quantity is refused first.
        if (jtf_servicoQnt.getValor() <= 0) {
            new MsgTelaAtencao(null, "Entre com a quantidade").setVisible(true);
            validacao = false;

        } else if (servico.getPode_fracionado().contains("N") & !Funcoes.isInteiro(jtf_servicoQnt.getValor())) {
            // A service flagged "N" for fractional sale needs a whole-number quantity.
            new MsgTelaAtencao(null, "Este produto não pode ser vendido fracionado"
                    + "\n\nQTD Atual:" + jtf_servicoQnt.getValor()).setVisible(true);
            validacao = false;

            jtf_servicoQnt.requestFocus();

        } else if (jcb_servicoTipoDesc.getSelectedItem().toString().equals("%")) {

            jtf_servicoDesconto.requestFocus();

            // Limit checks mirror validaProduto: table cap first, then the user's limit with
            // supervisor approval deciding the result.
            if (tipoPrecoServico.equals("1") && servico.getDesconto_max() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("2") && servico.getDesconto_max2() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("3") && servico.getDesconto_max3() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) Não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("4") && servico.getDesconto_max4() != 0 && jtf_servicoDesconto.getValor() > servico.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) Não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (jtf_servicoDesconto.getValor() > vendedor.getDesconto_permitido()) {

                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo Desc: " + jtf_servicoDesconto.getValor() + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(jtf_servicoDesconto.getValor());
            }

            jtf_servicoDesconto.requestFocus();

        } else if (jcb_servicoTipoDesc.getSelectedItem().toString().equals("R$")) {
            jtf_servicoDesconto.requestFocus();
            double desconto = Funcoes.descontoReal(jtf_servicoQnt.getValor()
                    * jtf_servicoPreco.getValor(), jtf_servicoDesconto.getValor());

            if (tipoPrecoServico.equals("1") && servico.getDesconto_max() != 0 && desconto > servico.getDesconto_max()) {
                new MsgTelaAtencao(null, "Desconto não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("2") && servico.getDesconto_max2() != 0 && desconto > servico.getDesconto_max2()) {
                new MsgTelaAtencao(null, "Desconto (T2) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("3") && servico.getDesconto_max3() != 0 && desconto > servico.getDesconto_max3()) {
                new MsgTelaAtencao(null, "Desconto (T3) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (tipoPrecoServico.equals("4") && servico.getDesconto_max4() != 0 && desconto > servico.getDesconto_max4()) {
                new MsgTelaAtencao(null, "Desconto (T4) não autorizado para este servico"
                        + "\nDesconto: " + jtf_servicoDesconto.getValor()).setVisible(true);
                validacao = false;

            } else if (desconto > vendedor.getDesconto_permitido()) {
                LoginAutorizacao loginAutorizacao
                        = new LoginAutorizacao(null, "Autorizo Desc: " + Funcoes.formatoReal2(desconto) + " %");
                validacao = loginAutorizacao.isSupervidorDesconto(desconto);
            }

            jtf_servicoDesconto.requestFocus();
        }

        return validacao;
    }

  /**
   * Builds the service line. The technician is taken by combo index from listaTecnicos, which
   * holds the same users in the same order, and that technician's id, not the seller's, is stored
   * as the line's user.
   */
  private OsDet carregaServico() {
        OsDet osServico = new OsDet();
        osServico.setUsuario(listaTecnicos.get(jcb_servicoTecnico.getSelectedIndex()));
        osServico.setServico(servico);
        osServico.setId_produto(servico.getId());
        osServico.setId_usuario(listaTecnicos.get(jcb_servicoTecnico.getSelectedIndex()).getId());
        osServico.setTipo("SERV");
        // Item is the current row count, as for products.
        osServico.setItem(jtb_Servico.getRowCount() + "");

        osServico.setPreco_custo(servico.getPreco_custo());
        osServico.setPreco(jtf_servicoPreco.getValor());
        osServico.setDesconto(jtf_servicoDesconto.getValor());
        osServico.setTipo_preco(tipoPrecoServico);
        osServico.setQuantidade(jtf_servicoQnt.getValor());

        osServico.setTotal(osServico.getPreco() * osServico.getQuantidade());
        osServico.setDesc_forma(jcb_servicoTipoDesc.getSelectedItem().toString());
        osServico.setDesconto(jtf_servicoDesconto.getValor());

        if (osServico.getAcre_forma() == null) {
            osServico.setAcre_forma("");
        }

        /**
         * Calcula desconto no item
         */
        if (osServico.getDesc_forma().equals("%")) {
            osServico.setDesc_valor(Funcoes.descontoANBT(osServico.getTotal(), osServico.getDesconto()));
        } else if (osServico.getDesc_forma().equals("R$")) {
            osServico.setDesc_valor(osServico.getDesconto());

        }
        osServico.setSub_total((osServico.getTotal() - osServico.getDesc_valor()));
        return osServico;
    }

    /**
     * Services are always appended, never merged.
     */
    private void addServico() {
        if (validaServico()) {
            OsDet osServico = carregaServico();
            listaServicoDet.add(osServico);
            addServicoTab(osServico);
            jtf_servicoCod.requestFocus();
            controleTotalOs();
        }
    }

    /**
     * Appends a service row; column 2 shows the technician's login in uppercase.
     */
    private void addServicoTab(OsDet osServico) {
        modeloServico.addRow(new Object[]{
            Funcoes.formatoCodigo9(osServico.getId_produto()),
            osServico.getServico().getNome(),
            osServico.getUsuario().getLogin().toUpperCase(),
            Funcoes.formatoReal(osServico.getPreco()),
            Funcoes.formatoQuantidade3(osServico.getQuantidade()),
            osServico.getServico().getUnidade().getDescricao(),
            Funcoes.formatoReal(osServico.getTotal()),
            Funcoes.formatoReal(osServico.getDesc_valor()),
            Funcoes.formatoReal(osServico.getAcre_valor()),
            Funcoes.formatoReal(osServico.getSub_total())});
    }
    /**
     * Collects the ten object fields in uppercase for saving.
     */
    private OsObjeto carregaObjeto() {
        OsObjeto obj = new OsObjeto();
        obj.setCampo1(jtf_campo1.getText().toUpperCase());
        obj.setCampo2(jtf_campo2.getText().toUpperCase());
        obj.setCampo3(jtf_campo3.getText().toUpperCase());
        obj.setCampo4(jtf_campo4.getText().toUpperCase());
        obj.setCampo5(jtf_campo5.getText().toUpperCase());
        obj.setCampo6(jtf_campo6.getText().toUpperCase());
        obj.setCampo7(jtf_campo7.getText().toUpperCase());
        obj.setCampo8(jtf_campo8.getText().toUpperCase());
        obj.setCampo9(jtf_campo9.getText().toUpperCase());
        obj.setCampo10(jtf_campo10.getText().toUpperCase());
        return obj;

    }
       /**
        * Builds the Os_2 to save from the screen. Dates are converted by
        * Funcoes.formataDataHoraUSA and totals are copied from the last controleTotalOs run.
        */
       private Os_2 carregaOs() throws Exception {

        Os_2 os = new Os_2();
        os.setCliente(cliente);
        os.setId_cliente(cliente.getId());
        os.setId_usuario(vendedor.getId());
        os.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        os.setDatahora_previsao(Funcoes.formataDataHoraUSA(jtf_dataHoraPrevisao.getText()));
        os.setDatahora_termino(Funcoes.formataDataHoraUSA(jtf_dataHoraTermino.getText()));
        os.setDatahora_entrega(Funcoes.formataDataHoraUSA(jtf_dataHoraEntrega.getText()));
        // Server time is used as the opening time; fechamento replaces it with the original time
        // when editing.
        os.setData_hora(Funcoes.getDataHoraSrv());
        os.setSituacao(jcb_situacao.getSelectedItem().toString());
        os.setPrioridade(jcb_prioridade.getSelectedItem().toString());
        os.setAtendimento(jcb_atendimento.getSelectedItem().toString());
        os.setDefeito(jtf_defeito.getText().toUpperCase());
        os.setDiagnostico(jtf_diagnostico.getText().toUpperCase());
        os.setObs(jtf_obs.getText().toUpperCase());

        // Product and service totals are read back from the footer fields, while discounts,
        // surcharges and subtotals come from the accumulator fields.
        os.setTotal_prod(jlb_totalProd.getValor());
        os.setDesc_prod(totalDescontoProd);
        os.setAcre_prod(totalAcrescimoProd);
        os.setSubtotal_prod(subTotalProd);

        os.setTotal_serv(jlb_totalServico.getValor());
        os.setDesc_serv(totalDescontoServ);
        os.setAcre_serv(totalAcrescimoServ);
        os.setSubtotal_serv(subTotalServico);

        // Total is the gross sum; total_geral is the displayed subtotal after discounts and
        // surcharges.
        os.setTotal(totalProduto + totalServico);
        os.setTotal_geral(jlb_totalSubTotal.getValor());


        os.setAtendimento(jcb_atendimento.getSelectedItem().toString());
        return os;
    }
    /**
     * Validates the header before saving, collecting every message into one notice. At least one
     * object field must be filled, and each failing date is cleared and focused, so focus and tab
     * end up on the last failing check.
     */
    private boolean validaOs() {
        String msg = "";
        boolean valida = true;
        if ((!isObjetoValido())) {
            msg += "Não existe(m) objeto(s) na ordem de serviço\n";
            jTabbedPane1.setSelectedIndex(4);
            valida = false;
        }

        // Verifica datas
        if (jtf_dataHoraAbertura.getText().equals("  /  /       :  :  ") | jtf_dataHoraAbertura.getText().equals("00/00/0000 00:00:00")) {
            // An untouched or all-zero opening date is filled with the current date and time
            // rather than refused.
            jtf_dataHoraAbertura.setText(Funcoes.getDataHoraPCBrasil());
        } else if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraAbertura.getText())) {
            // Any other opening-date text must be a valid date-time.
            msg += "Data hora abertura inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraAbertura.setText("");
            jtf_dataHoraAbertura.requestFocus();
            valida = false;

        }


        // The other three dates may be empty but must be valid when filled.
        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraPrevisao.getText())) {
            msg += "Data hora previsão inválida\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraPrevisao.setText("");
            jtf_dataHoraPrevisao.requestFocus();
            valida = false;
        }
        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraTermino.getText())) {
            msg += "Data hora término inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraTermino.requestFocus();
            jtf_dataHoraTermino.setText("");
            valida = false;
        }
        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraEntrega.getText())) {
            msg += "Data hora entrega inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraEntrega.setText("");
            jtf_dataHoraEntrega.requestFocus();
            valida = false;
        }



        // One notice lists all problems found.
        if (!valida) {
            new MsgTelaAtencao(null, msg).setVisible(true);
        }
        return valida;
    }
     /**
      * Optionally asks who is making the sale, by code or by password, according to configuration;
      * any other setting does nothing. A finished login replaces vendedor and its id is written to
      * osTemp and to every product line; service lines keep their technicians.
      */
     private void validaSolicitaVendedor() {
        if (parametros.getOs_tipo_solicitar_vendedor().equals("CODIGO")) {
            LoginTelaVendedorCodigo loginVendedorTela = new LoginTelaVendedorCodigo(null);
            loginVendedorTela.AbreTela();
            if (loginVendedorTela.isFinalizado()) {
                vendedor = loginVendedorTela.getVendedor();
                osTemp.setId_usuario(vendedor.getId());


                for (OsDet produtoDet : listaProdutoDet) {
                    produtoDet.setId_usuario(vendedor.getId());
                }

            }
        } else if (parametros.getOs_tipo_solicitar_vendedor().equals("SENHA")) {
            LoginTelaVendedorSenha loginVendedorSenha = new LoginTelaVendedorSenha(null);
            loginVendedorSenha.AbreTela();
            if (loginVendedorSenha.isFinalizado()) {
                vendedor = loginVendedorSenha.getVendedor();
                osTemp.setId_usuario(vendedor.getId());

                for (OsDet produtoDet : listaProdutoDet) {
                    produtoDet.setId_usuario(vendedor.getId());
                }

            }
        }
    }

    /**
     * Saves the order with status "ABERTA" or "CAIXA", offers printing and starts a new order. Any
     * failure is logged and shown, and the screen stays as it was.
     */
    private void fechamento(String tipo) {
        try {
            // The record is built before validation, so its user id is the vendedor at this
            // moment, before validaSolicitaVendedor may change it.
            Os_2 os = carregaOs();
            OsObjeto osObjeto = carregaObjeto();
            // Nothing is saved when validation fails.
            if (validaOs()) {
                validaSolicitaVendedor();
                // Editing keeps the stored id, user and opening time, so the save updates that
                // order.
                if (editar) {
                    os.setId(osTemp.getId());
                    os.setId_usuario(osTemp.getId_usuario());
                    os.setData_hora(osTemp.getData_hora());

                    os.setStatus(tipo);

                } else {

                    // A new order takes the user chosen in validaSolicitaVendedor when one was set
                    // on osTemp.
                    if (osTemp.getId_usuario() != 0) {
                        os.setId_usuario(osTemp.getId_usuario());
                    }

                    os.setStatus(tipo);
                }
                // Header, lines and object fields are saved together by OsDao.
                osDao.inserirOS(os, listaProdutoDet, listaServicoDet, osObjeto );
                // Printing must run before novo, because novo clears the lists it prints.
                controleImpressao(os);
                novo();

            }
        } catch (Exception e) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, e);
            new MsgTelaErro(null, true, "Erro ao Salvar", e, this.getClass(), "fechamento").setVisible(true);
        }
    }

    /**
     * Resets everything for a new order: editing flag, osTemp, customer, user, lists, table rows,
     * totals, header fields, entry fields and object fields. Any exception is logged and shown.
     */
    private void novo() {

        try {

            // Cleared first so a later save creates a new order.
            editar = false;
            osTemp = new Os_2();
            // The customer comes from clienteDao.getClienteFinal.
            cliente = clienteDao.getClienteFinal();

            jtf_dataHoraAbertura.setEnabled(true);
            jTabbedPane1.setSelectedIndex(0);

            // Deixa liberado o campo desconto
            controlePodeDarDescontoProduto(true);
            // Limpa objetos instanciados
            listaProdutoDet.clear();
            // Lists are cleared before controleTotalOs so the totals show zero.
            listaServicoDet.clear();
            modeloProduto.setNumRows(0);
            modeloServico.setNumRows(0);
            controleTotalOs();
            // The logged-in user becomes the seller again.
            vendedor = CyroDor_2.getUsuario();
            setCliente();

            jtf_dataHoraAbertura.setText("");
            jtf_dataHoraPrevisao.setText("");
            jtf_dataHoraTermino.setText("");
            jtf_dataHoraEntrega.setText("");
            jrf_codigos.setText("");
            jcb_situacao.setSelectedIndex(0);
            jcb_prioridade.setSelectedIndex(0);
            jcb_atendimento.setSelectedIndex(0);
            jtf_defeito.setText("");
            jtf_diagnostico.setText("");
            jtf_obs.setText("");


            // Both entry areas are cleared; limpaServico needs the technician combo to have items.
            limpaProduto();
            limpaServico();

            // A fresh OsObjeto clears the ten object fields.
            setObjteto(new OsObjeto());

        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Novo", ex, this.getClass(), "novo").setVisible(true);
        }
    }

    /**
     * ESC first pulls focus back to the product or service code field when on those tabs and it is
     * elsewhere; only an ESC pressed with focus already there, or on another tab, asks to close.
     * The question mentions unsaved changes while editing.
     */
    private void sair() {
        // Se estiver na aba produto coloca foco na caixa texto para pesquisar produto por barras
        if (!jtf_produtoIntBarras.isFocusOwner() & jTabbedPane1.getSelectedIndex() == 2) {
            jtf_produtoIntBarras.requestFocus();
        } else if (!jtf_servicoCod.isFocusOwner() & jTabbedPane1.getSelectedIndex() == 3) {
            jtf_servicoCod.requestFocus();
            // Se estiver na aba servico coloca foco na caixa texto para colocar codigo
        } else if (editar) {
            // Closing after confirmation discards unsaved changes.
            if (new MsgTelaPergunta(null, true, "Ordem de serviço em edição, deseja sair sem salvar ?").pergunta()) {
                dispose();
            }
        } else if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
            dispose();
        }
    }

    /**
     * F9 and the delete button. A user without OS_EXCLUIR gets a notice. For a loaded order, after
     * confirmation the deleting user and server time are stamped, OsDao deletes it and a new order
     * starts; for an unsaved order it only offers to start over.
     */
    private void excluir() {
        try {
            // The permission is checked again here because F9 reaches this method even when the
            // button is disabled.
            if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_EXCLUIR")) {
                new MsgTelaAtencao(null, "Você não tem permissão suficiente para esta Operação").setVisible(true);
            } else if (editar) {
                if (new MsgTelaPergunta(null, true, "Deseja Excluir OS OC-" + Funcoes.formatoCodigo9(osTemp.getId()) + "\nDefinitivamente do Sistema ?").pergunta()) {
                    // The deleting user and server time are stored on the order passed to OsDao.
                    osTemp.setId_usuarioex(CyroDor_2.getUsuario().getId());
                    osTemp.setData_horaex(Funcoes.getDataHoraSrv());
                    osDao.excluir(osTemp);
                    new MsgTelaOK(null, "OS excluída com sucesso").setVisible(true);
                    novo();
                }
            } else if (new MsgTelaPergunta(null, true, "Deseja iniciar uma nova OS ?").pergunta()) {
                // Nothing is deleted for an unsaved order; confirming just clears the screen.
                novo();

            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Excluir OS", ex, this.getClass(), "excluirOs").setVisible(true);
        }
    }
}
