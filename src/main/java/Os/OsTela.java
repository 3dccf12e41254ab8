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
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

import org.netbeans.examples.lib.timerbean.Timer;

public class OsTela extends javax.swing.JDialog {

    private Os_2 osTemp = new Os_2();
    private Cliente_2 cliente = new Cliente_2();
    private ClienteDao clienteDao = new ClienteDao();
    private Usuario_2 vendedor = null;
    private UsuarioDao usuarioDao = new UsuarioDao();
    private Produto_2 produto = null;
    private Servico_2 servico = null;
    private ServicoDao servicoDao = new ServicoDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private OsDao osDao = new OsDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    private ArrayList<OsDet> listaProdutoDet = new ArrayList<>();
    private ArrayList<OsDet> listaServicoDet = new ArrayList<>();
    private ArrayList<Usuario_2> listaTecnicos = new ArrayList<>();
    private LoteTelaSaida TelaLote = new LoteTelaSaida(null);
    private ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa((JFrame) this.getParent());
    private SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
    private DefaultTableModel modeloProduto = null;
    private DefaultTableModel modeloServico = null;
    private boolean editar = false;
    private boolean solicotouAltreco = false;
    private String tipoPrecoProduto;
    private String tipoPrecoServico;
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

    public OsTela(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The timer is started only after initComponents() has created it. Calling start() earlier
        // would throw NullPointerException.
        timer1.start();
        setTitle("OS" + CyroDor_2.getTitulo());
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // This sets the size to the same width and height, so it has no effect. The dialog ends up
        // covering the whole screen.
        screenSize.setSize(screenSize.getWidth(), screenSize.getHeight());
        setSize(screenSize);
        jPanel2.setUI(new BalcaoPainel(Color.YELLOW, new Color(0, 0, 0)));
        setLocationRelativeTo(null);
        controleCamposObjeto();
        // The table models are taken after initComponents(), and before novo() runs. novo() may
        // clear or fill the tables through these fields.
        modeloProduto = (DefaultTableModel) jtb_Produtos.getModel();
        // Columns 0 to 2 use the default zebra renderer. Columns 3 to 9 pass their own index to
        // TabelaZebrada, so each of those columns is formatted by position. Adding or reordering
        // columns must keep these indexes in line.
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
        // The technician combo has to be filled before novo() and before any service row picks a
        // technician.
        addTecnicos();
        novo();
        controlePermissoes();
        // atalhos de teclado da tela (ESC, F2 a F9 e F11), apenas com a tela ativa
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            @Override
            public void eventDispatched(AWTEvent event) {
                // Only key presses are handled: the first five characters of paramString() contain
                // "KEY_P" just for KEY_PRESSED. The listener is global to the toolkit, so it
                // checks t() to skip keys that belong to other windows. The single & means both
                // sides are always evaluated. If event were null, t() would still run, and then
                // event.paramString() would throw before the null check could help.
                if (event != null & OsTela.this.t() && event.paramString().substring(0, 5).contains("KEY_P")) {
                    // This takes the key code from the second comma-separated field of
                    // paramString(), the "keyCode=NNN" part. The parse relies on that exact AWT
                    // text layout. A different field order would make the parse or the index
                    // access throw.
                    String d = event.paramString().split(",")[1];
                    d = d.split("=")[1];
                    String alt = event.paramString().split(",")[4];
                    // The parse result is discarded here, and a code that is not a number throws
                    // NumberFormatException. The switch below parses the same text again.
                    Integer.parseInt(d);
                    alt.split("=")[1].contains("Alt");
                    // The cases are AWT virtual key codes: 27 is ESC, 113 to 120 are F2 to F9, and
                    // 122 is F11.
                    switch (Integer.parseInt(d)) {
                        case 27:
                            OsTela.this.sair();
                            break;
                        // F2 asks for confirmation before starting over, since novo() replaces the
                        // order currently being edited.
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
                        // F11 opens the discount/surcharge dialog for the selected tab. Tab index
                        // 2 gets the product dialog and index 3 gets the service dialog. On any
                        // other tab the key does nothing, so reordering the tabs changes which
                        // dialog opens.
                        case 122:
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
     * This reports whether this dialog is the active window. The global key listener uses it to
     * ignore keys aimed at other windows.
     */
    private boolean t() {
        return isActive();
    }

    /**
     * This loads the system users into the technician combo, listed by login. It then preselects
     * the logged-in user. If that login is not in the list, setSelectedItem leaves the selection
     * unchanged. Any failure is logged and shown in an error dialog, so the screen still opens.
     */
    private void addTecnicos() {
        try {
            listaTecnicos = new UsuarioDao().getListaUsuarioSistema();
            // Items are added without clearing first, so a second call would duplicate every
            // login.
            listaTecnicos.stream().forEach((u) -> {
                jcb_servicoTecnico.addItem(u.getLogin());
            });

            jcb_servicoTecnico.setSelectedItem(CyroDor_2.getUsuario().getLogin());
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao addTecnicos", ex, getClass(), "salvar").setVisible(true);
        }
    }

    /**
     * This fills the customer fields from the cliente field. Id 1 is handled on its own: only the
     * code and name are shown, and every other field is blanked. This way the data of a previous
     * customer never stays on screen.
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
            // The mobile field is filled from getFax(), so whatever the customer record stores
            // there is what shows as the mobile number.
            jtf_celularCliente.setText(cliente.getFax());
        }

    }

    /**
     * Focus moves to quantity first, so the user can type the amount right after choosing the
     * product. The price comes from controlePrecoClientePromocaoTabela, so it depends on both the
     * current customer and the product. Pick the customer before adding products, otherwise the
     * price is worked out for the previous customer. The product code is shown padded by
     * formatoCodigo9.
     */
    private void setProduto(Produto_2 produto) throws Exception {
        jtf_produtoQuantidade.requestFocus();
        jtf_produtoNome.setText(produto.getNome().toUpperCase());
        jtf_produtoIntBarras.setText(Funcoes.formatoCodigo9(produto.getId()));
        jtf_produtoPreco.setText(controlePrecoClientePromocaoTabela(cliente, produto));

    }

    /**
     * The service price is always the plain sale price, and tipoPrecoServico is set to "1" to
     * match. Unlike products, the customer has no effect on it. Focus goes to the technician
     * combo, which is the next choice to make.
     */
    private void setServico(Servico_2 servico) {
        jcb_servicoTecnico.requestFocus();
        jtf_servicoCod.setText(Funcoes.formatoCodigo9(servico.getId()));
        jtf_servicoNome.setText(servico.getNome().toUpperCase());
        jtf_servicoPreco.setText(Funcoes.formatoReal(servico.getPreco_venda()));
        tipoPrecoServico = "1";
    }

    /**
     * This copies the ten generic fields of the order's object into the screen, in order: campo1
     * to jtf_campo1, and so on up to campo10.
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
}
