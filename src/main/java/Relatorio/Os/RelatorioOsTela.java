/*
 * Builds a Swing window where the user sets filters for service-order reports and launches them.
 * The window has four tabs placed on the left: Serviços, Comissão, Ordem de serviço and OS
 * Produto. The constructor lays out the components, then fills the company and technician combos
 * from the DAOs and seeds the date fields. This keeps listaEmpresa, listaUsuario, listaStatus and
 * listaSituacao in step with the combo items that follow each leading "all" entry. Search buttons
 * open client, product or service lookup windows and write the pick as "id-nome". Visualizar reads
 * the selected tab's title, turns each filter into a value or "%%", and calls the matching
 * RelatorioOs method.
 */
package Relatorio.Os;

import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Mensagens.MsgTelaErro;

import Produto.ProdutoPesquisarTela;
import Produto.Produto_2;

import Servico.ServicoTelaPesquisar;
import Servico.Servico_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import newpackage.CampoTexto;

/**
 * Frame subclass that owns every filter widget and the lookup results for one report session; all
 * state lives in instance fields, so each new RelatorioOsTela starts with fresh lists and an empty
 * client, and its handlers run on the Swing event thread through the listeners wired in
 * initComponents.
 */
public class RelatorioOsTela extends JFrame {

    /**
     * Single report generator reused by every Visualizar click; visualizar only calls methods on
     * it, so whatever state it keeps between calls is shared across the four tabs.
     */
    private RelatorioOs relatorioOs = new RelatorioOs();
    private ArrayList<Usuario_2> listaUsuario = null;
    /**
     * Null until addEmpresa runs; element i matches company combo index i + 1 in all four tabs,
     * since index 0 of each company combo is "TODAS". For example, picking index 3 reads
     * listaEmpresa.get(2).
     */
    private ArrayList<Empresa_2> listaEmpresa = null;
    private ArrayList<String> listaStatus = null;
    /**
     * Situation values in the same order as the items after "TODAS" in jcb_situacaoServicos;
     * visualizar maps combo index n to listaSituacao.get(n - 1), so both must be edited together.
     */
    private ArrayList<String> listaSituacao = null;
    /**
     * Holds the last client chosen through pesquisaCliente; it starts as an empty Cliente_2, and
     * each completed search replaces it.
     */
    private Cliente_2 cliente = new Cliente_2();

    /**
     * The order of these calls matters: initComponents must create the widgets before tudo fills
     * them, and pack inside initComponents gives the frame its size before setLocationRelativeTo
     * centres it.
     */
    public RelatorioOsTela() {
        initComponents();
        // The window title joins a fixed label with the text CyroDor_2.getTitulo returns, so the
        // suffix changes with whatever that static value holds.
        setTitle("Rel - Ordem de Serviço " + CyroDor_2.getTitulo());
        // Passing null centres the frame on the screen; this works because initComponents has
        // already called pack, so the frame has a real size here.
        setLocationRelativeTo(null);
        // Runs after the layout exists because it appends items to combos and sets text on fields
        // created in initComponents.
        tudo();
    }

    /**
     * Loads the lookup data and seeds the dates in one try block. The steps run in order, so a
     * failure in addUsuario or addEmpresa skips the remaining steps. The status and situation
     * lists and all eight date fields then stay unset, and the error dialog is the only sign of
     * it.
     */
    private void tudo() {
        try {
            // Loads users before companies; an exception from addUsuario leaves listaEmpresa null,
            // and a later Visualizar with a non-zero company index would then fail inside
            // visualizar's own try block.
            addUsuario();
            addEmpresa();
            addStatusOS();
            addSituacaoOS();
            // Each of the eight masked date fields, two per tab, gets the same starting text from
            // Funcoes.getDataPC, so every tab opens with a one-day range until the user edits it.
            jtf_inicialServicos.setText(Funcoes.getDataPC());
            jtf_finalServicos.setText(Funcoes.getDataPC());
            jtf_inicialComissao.setText(Funcoes.getDataPC());
            jtf_finalComissao.setText(Funcoes.getDataPC());
            jtf_inicialOrdemServico.setText(Funcoes.getDataPC());
            jtf_finalOrdemServico.setText(Funcoes.getDataPC());
            jtf_inicial4.setText(Funcoes.getDataPC());
            jtf_final4.setText(Funcoes.getDataPC());

        } catch (Exception ex) {
            // Opens a modal error dialog with a null parent; the frame itself still opens, with
            // whatever the earlier steps managed to load.
            new MsgTelaErro(null, true, "Erro ao Carregar Tudo", ex, getClass(), "tudo").setVisible(true);
        }
    }

    private void addUsuario() throws Exception {
        listaUsuario = new UsuarioDao().getListaUsuarioSistema();
        for (Usuario_2 e : listaUsuario) {
            jcb_tecnicoServicos.addItem(e.getLogin());
            jcb_tecnicoComissao.addItem(e.getLogin());
        }
    }

    /**
     * Fetches active companies through EmpresaDao and appends each trade name to the four company
     * combos, one per tab. Every combo ends up as TODAS followed by the list in order, so index n
     * in any tab maps to listaEmpresa.get(n - 1). Two companies sharing a trade name would show as
     * two identical items, and they can still be told apart only by position.
     */
    private void addEmpresa() throws Exception {
        listaEmpresa = new EmpresaDao().getListaEmpresaAtivo();
        // One pass writes the same name to all four combos, which keeps their indexes aligned with
        // listaEmpresa and with each other.
        for (Empresa_2 e : listaEmpresa) {
            jcb_empresaServicos.addItem(e.getFantasia());
            jcb_empresaComissao.addItem(e.getFantasia());
            jcb_empresaOrdemServico.addItem(e.getFantasia());
            jcb_empresa4.addItem(e.getFantasia());
        }
    }

    private void addStatusOS() {
        listaStatus = new ArrayList<>();
        listaStatus.add("ABERTA");
        listaStatus.add("CAIXA");
        listaStatus.add("FINALIZADA");
        listaStatus.add("CANCELADA");
    }

    /**
     * Builds the situation values used by the Serviços tab in visualizar, in the exact order of
     * the combo model after "TODAS". For example, combo index 8 ("Finalizada") maps to
     * listaSituacao.get(7), which is "Finalizada" as well.
     */
    private void addSituacaoOS() {
        listaSituacao = new ArrayList<>();
        listaSituacao.add("Aberta");
        listaSituacao.add("Autorizada");
        listaSituacao.add("Aguardando Cliente");
        listaSituacao.add("Aguardando Peças");
        listaSituacao.add("Cancelada");
        listaSituacao.add("Em Execução");
        listaSituacao.add("Entrega");
        listaSituacao.add("Finalizada");
        listaSituacao.add("Não Autorizada");
        listaSituacao.add("Preparando Orçamento");
    }

    
    

    /**
     * Creates every widget, sets fonts, models, masks, icons and listeners, arranges each tab with
     * GroupLayout and ends with pack. The tabs are added in the order Serviços, Comissão, Ordem de
     * serviço, OS Produto, giving indexes 0 to 3. pesquisaCliente and pesquisaProduto test those
     * indexes, and visualizar matches the titles, so reordering or renaming tabs here changes
     * which branch runs.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jcb_empresaServicos = new JComboBox<>();
        jLabel18 = new JLabel();
        jLabel17 = new JLabel();
        jtf_inicialServicos = new JFormattedTextField();
        jtf_finalServicos = new JFormattedTextField();
        jcb_statusServicos = new JComboBox<>();
        jLabel8 = new JLabel();
        jcb_tecnicoServicos = new JComboBox<>();
        jLabel19 = new JLabel();
        jcb_tipoDataServicos = new JComboBox<>();
        jLabel9 = new JLabel();
        jLabel13 = new JLabel();
        jtf_objetoServicos = new CampoTexto();
        jLabel14 = new JLabel();
        jcb_situacaoServicos = new JComboBox<>();
        jLabel37 = new JLabel();
        jLabel3 = new JLabel();
        jcb_tipoRelatorioServicos = new JComboBox<>();
        jLabel38 = new JLabel();
        jtf_servicoServicos = new JTextField();
        btn_limparServicoServicos = new JButton();
        btn_servicoOSServicos = new JButton();
        jPanel4 = new JPanel();
        jcb_tecnicoComissao = new JComboBox<>();
        jLabel20 = new JLabel();
        jcb_empresaComissao = new JComboBox<>();
        jLabel21 = new JLabel();
        jtf_finalComissao = new JFormattedTextField();
        jtf_inicialComissao = new JFormattedTextField();
        jLabel10 = new JLabel();
        jButton6 = new JButton();
        jLabel22 = new JLabel();
        jLabel4 = new JLabel();
        jcb_tipoRelatorioComissao = new JComboBox<>();
        jPanel5 = new JPanel();
        jcb_empresaOrdemServico = new JComboBox<>();
        jLabel24 = new JLabel();
        jtf_finalOrdemServico = new JFormattedTextField();
        jtf_inicialOrdemServico = new JFormattedTextField();
        jLabel11 = new JLabel();
        jLabel25 = new JLabel();
        btn_clienteOrdemServico = new JButton();
        jtf_clienteOrdemServico = new JTextField();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jcb_statusOrdemServico = new JComboBox<>();
        jcb_situacaoOrdemServico = new JComboBox<>();
        jLabel15 = new JLabel();
        jLabel2 = new JLabel();
        jcb_tipoRelatorioOrdemServico = new JComboBox<>();
        btn_limparClienteOrdemServico = new JButton();
        jPanel7 = new JPanel();
        jcb_empresa4 = new JComboBox<>();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        jcb_status4 = new JComboBox<>();
        jtf_cliente4 = new JTextField();
        jLabel34 = new JLabel();
        btn_clienteOSProduto = new JButton();
        jtf_final4 = new JFormattedTextField();
        jLabel35 = new JLabel();
        jtf_inicial4 = new JFormattedTextField();
        jLabel23 = new JLabel();
        jtf_produto4 = new JTextField();
        jLabel36 = new JLabel();
        btn_produtoOSProduto = new JButton();
        jLabel5 = new JLabel();
        jcb_tipoRelatorio3 = new JComboBox<>();
        btn_limparClienteOSProduto = new JButton();
        btn_clienteProdutoOSProduto = new JButton();
        jButton25 = new JButton();
        jButton24 = new JButton();

        // Closing the window disposes only this frame rather than ending the application.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Black header strip behind the white title label defined next.
        jPanel2.setBackground(new Color(0, 0, 0));

        // The Font style argument 1 equals Font.BOLD and 0 equals Font.PLAIN, so the title is bold
        // at size 25 and the later combos at style 0 are plain.
        jLabel1.setFont(new Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Relatório de OS");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1)
        );

        // Tabs sit on the left edge, and the minimum size keeps the pane from shrinking below 876
        // by 456 pixels when the frame is resized.
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPane1.setMinimumSize(new Dimension(876, 456));

        jcb_empresaServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        // The model starts with the single "TODAS" entry; addEmpresa appends the companies later,
        // and visualizar treats index 0 as no company filter.
        jcb_empresaServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS" }));

        jLabel18.setText("Empresa:");

        jLabel17.setText("até:");

        // The mask accepts eight digits in a dd/dd/dddd layout with the slashes fixed.
        // MaskFormatter throws ParseException only for an invalid mask string, and this one is
        // constant, so the catch just prints the trace.
        try {
            jtf_inicialServicos.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        try {
            jtf_finalServicos.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        jcb_statusServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_statusServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "TODOS", "ABERTA", "CAIXA", "FINALIZADA", "CANCELADA" }));

        jLabel8.setText("Status:");

        jcb_tecnicoServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_tecnicoServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "TODOS" }));

        jLabel19.setText("Técnico:");

        jcb_tipoDataServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Two-choice date type: visualizar turns index 0 (ABERTURA) into "os.data_hora" and any
        // other index (TÉRMINO) into "os.datahora_termino", so adding a third item would also map
        // to the second string.
        jcb_tipoDataServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "ABERTURA", "TÉRMINO" }));

        jLabel9.setText("Data:");

        jLabel13.setText("Objeto:");

        jLabel14.setText("Situação:");

        jcb_situacaoServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Situation items after "TODAS" mirror listaSituacao one to one; the Serviços branch reads
        // the list by index, while the Ordem de serviço tab's copy of this model is read by item
        // text.
        jcb_situacaoServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS", "Aberta", "Autorizada", "Aguardando Cliente", "Aguardando Peças", "Cancelada", "Em Execução", "Entrega", "Finalizada", "Não Autorizada", "Preparando Orçamento" }));

        jLabel37.setText("Tipo de data:");
        // Fixing minimum, preferred and maximum to 71 by 14 pins the label width so the combos in
        // the rows line up.
        jLabel37.setMaximumSize(new Dimension(71, 14));
        jLabel37.setMinimumSize(new Dimension(71, 14));
        jLabel37.setPreferredSize(new Dimension(71, 14));

        jLabel3.setText("Modelo:");

        jcb_tipoRelatorioServicos.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_tipoRelatorioServicos.setModel(new DefaultComboBoxModel<String>(new String[] { "SINTETICO" }));
        jcb_tipoRelatorioServicos.setMinimumSize(new Dimension(70, 21));
        jcb_tipoRelatorioServicos.setPreferredSize(new Dimension(70, 21));

        jLabel38.setText("Serviço:");
        jLabel38.setMaximumSize(new Dimension(71, 14));
        jLabel38.setMinimumSize(new Dimension(71, 14));
        jLabel38.setPreferredSize(new Dimension(71, 14));

        // Not editable and not focusable, so this field changes only through pesquisarServicoTela,
        // which writes "id-nome", or the clear button, which empties it.
        jtf_servicoServicos.setEditable(false);
        jtf_servicoServicos.setFont(new Font("Arial", 1, 13)); // NOI18N
        jtf_servicoServicos.setFocusable(false);

        // Icons load from the classpath root under /Imagem, so the images must be packaged there
        // for the frame to build.
        btn_limparServicoServicos.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white.png"))); // NOI18N
        // Clicking this button empties the service field, which makes visualizar send "%%" for the
        // service id.
        btn_limparServicoServicos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_limparServicoServicosActionPerformed(evt);
            }
        });

        // Opens the service lookup through pesquisarServicoTela.
        btn_servicoOSServicos.setIcon(new ImageIcon(getClass().getResource("/Imagem/wrench_orange.png"))); // NOI18N
        btn_servicoOSServicos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_servicoOSServicosActionPerformed(evt);
            }
        });

        // Serviços tab layout: label and field pairs stacked vertically, with the date range at
        // the bottom.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel9))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jtf_objetoServicos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jtf_inicialServicos, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel17)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_finalServicos, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 491, Short.MAX_VALUE))))
                    .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel8)
                            .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jcb_statusServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_tipoDataServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel18)
                            .addComponent(jLabel19)
                            .addComponent(jLabel14))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jcb_situacaoServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_tecnicoServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_empresaServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_tipoRelatorioServicos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel38, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_servicoServicos)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btn_limparServicoServicos)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btn_servicoOSServicos)))
                .addContainerGap())
        );
        // Gives all eight labels of this tab one shared width, so the fields in every row start at
        // the same x position.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel13, jLabel14, jLabel18, jLabel19, jLabel3, jLabel37, jLabel8, jLabel9});
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jcb_tipoRelatorioServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(jcb_empresaServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(jcb_tecnicoServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jcb_situacaoServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jcb_statusServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_tipoDataServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(jtf_objetoServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jtf_servicoServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel38, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btn_servicoOSServicos)
                    .addComponent(btn_limparServicoServicos))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel17)
                    .addComponent(jtf_inicialServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_finalServicos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addContainerGap(207, Short.MAX_VALUE))
        );
        // Gives buttons, combos and fields in this tab one shared height, so rows of mixed
        // component types align.
        jPanel3Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btn_limparServicoServicos, btn_servicoOSServicos, jLabel17, jcb_empresaServicos, jcb_situacaoServicos, jcb_statusServicos, jcb_tecnicoServicos, jcb_tipoDataServicos, jcb_tipoRelatorioServicos, jtf_finalServicos, jtf_inicialServicos, jtf_objetoServicos, jtf_servicoServicos});

        // Index 0 of the tab pane; the title "Serviços" must match the case label in visualizar
        // exactly, or Visualizar falls through to the default branch and does nothing.
        jTabbedPane1.addTab("Serviços", jPanel3);

        jcb_tecnicoComissao.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_tecnicoComissao.setModel(new DefaultComboBoxModel<String>(new String[] { "TODOS" }));

        jLabel20.setText("Técnico:");
        jLabel20.setMaximumSize(new Dimension(71, 14));
        jLabel20.setMinimumSize(new Dimension(71, 14));
        jLabel20.setPreferredSize(new Dimension(71, 14));

        jcb_empresaComissao.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Starts with "TODAS"; company index n in this tab maps to listaEmpresa.get(n - 1) in the
        // Comissão branch.
        jcb_empresaComissao.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS" }));

        jLabel21.setText("Empresa:");
        jLabel21.setMaximumSize(new Dimension(71, 14));
        jLabel21.setMinimumSize(new Dimension(71, 14));
        jLabel21.setPreferredSize(new Dimension(71, 14));

        try {
            jtf_finalComissao.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        try {
            jtf_inicialComissao.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        jLabel10.setText("Data:");
        jLabel10.setMaximumSize(new Dimension(71, 14));
        jLabel10.setMinimumSize(new Dimension(71, 14));
        jLabel10.setPreferredSize(new Dimension(71, 14));

        // Created disabled with no action listener attached here, and it sits alone at the bottom
        // right of the Comissão tab.
        jButton6.setIcon(new ImageIcon(getClass().getResource("/Imagem/16_empresa.png"))); // NOI18N
        jButton6.setEnabled(false);

        jLabel22.setText("até:");

        jLabel4.setText("Modelo:");
        jLabel4.setMaximumSize(new Dimension(71, 14));
        jLabel4.setMinimumSize(new Dimension(71, 14));
        jLabel4.setPreferredSize(new Dimension(71, 14));

        jcb_tipoRelatorioComissao.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Single report model; the Comissão branch of visualizar calls comissaoServicosLiquidez
        // without reading this combo.
        jcb_tipoRelatorioComissao.setModel(new DefaultComboBoxModel<String>(new String[] { "LIQUIDEZ" }));
        jcb_tipoRelatorioComissao.setMinimumSize(new Dimension(70, 21));
        jcb_tipoRelatorioComissao.setPreferredSize(new Dimension(70, 21));

        // Comissão tab layout with rows for model, company, technician and date, plus a stretch
        // gap that pushes jButton6 to the bottom.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton6))
                    .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jcb_tecnicoComissao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jtf_inicialComissao, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel22)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_finalComissao, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 491, Short.MAX_VALUE))
                            .addComponent(jcb_empresaComissao, Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_tipoRelatorioComissao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_tipoRelatorioComissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_empresaComissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_tecnicoComissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_inicialComissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_finalComissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22))
                .addPreferredGap(ComponentPlacement.RELATED, 342, Short.MAX_VALUE)
                .addComponent(jButton6))
        );
        jPanel4Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton6, jLabel22, jcb_empresaComissao, jcb_tecnicoComissao, jcb_tipoRelatorioComissao, jtf_finalComissao, jtf_inicialComissao});

        // Index 1 of the tab pane, matched by title in visualizar.
        jTabbedPane1.addTab("Comissão", jPanel4);

        jcb_empresaOrdemServico.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_empresaOrdemServico.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS" }));

        jLabel24.setText("Empresa:");
        jLabel24.setMaximumSize(new Dimension(71, 14));
        jLabel24.setMinimumSize(new Dimension(71, 14));
        jLabel24.setPreferredSize(new Dimension(71, 14));

        try {
            jtf_finalOrdemServico.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        try {
            jtf_inicialOrdemServico.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        jLabel11.setText("Data:");
        jLabel11.setMaximumSize(new Dimension(71, 14));
        jLabel11.setMinimumSize(new Dimension(71, 14));
        jLabel11.setPreferredSize(new Dimension(71, 14));

        jLabel25.setText("até:");

        // Opens the client lookup; pesquisaCliente writes into this tab's field only while tab
        // index 2 is selected, which is the case when this button is clicked.
        btn_clienteOrdemServico.setIcon(new ImageIcon(getClass().getResource("/Imagem/group_go.png"))); // NOI18N
        btn_clienteOrdemServico.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_clienteOrdemServicoActionPerformed(evt);
            }
        });

        // Not focusable, so the user cannot type into it; its text comes from pesquisaCliente as
        // "id-nome" or is cleared by the clear button.
        jtf_clienteOrdemServico.setFont(new Font("Arial", 1, 13)); // NOI18N
        jtf_clienteOrdemServico.setFocusable(false);

        jLabel26.setText("Cliente:");
        jLabel26.setMaximumSize(new Dimension(71, 14));
        jLabel26.setMinimumSize(new Dimension(71, 14));
        jLabel26.setPreferredSize(new Dimension(71, 14));

        jLabel27.setText("Status:");
        jLabel27.setMaximumSize(new Dimension(71, 14));
        jLabel27.setMinimumSize(new Dimension(71, 14));
        jLabel27.setPreferredSize(new Dimension(71, 14));

        jcb_statusOrdemServico.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_statusOrdemServico.setModel(new DefaultComboBoxModel<String>(new String[] { "TODOS", "ABERTA", "CAIXA", "FINALIZADA", "CANCELADA" }));

        jcb_situacaoOrdemServico.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_situacaoOrdemServico.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS", "Aberta", "Autorizada", "Aguardando Cliente", "Aguardando Peças", "Cancelada", "Em Execução", "Entrega", "Finalizada", "Não Autorizada", "Preparando Orçamento" }));

        jLabel15.setText("Situação:");
        jLabel15.setMaximumSize(new Dimension(71, 14));
        jLabel15.setMinimumSize(new Dimension(71, 14));
        jLabel15.setPreferredSize(new Dimension(71, 14));

        jLabel2.setText("Modelo:");
        jLabel2.setMaximumSize(new Dimension(71, 14));
        jLabel2.setMinimumSize(new Dimension(71, 14));
        jLabel2.setPreferredSize(new Dimension(71, 14));

        jcb_tipoRelatorioOrdemServico.setFont(new Font("Arial", 0, 13)); // NOI18N
        // The item texts "ANALITICO" and "SINTETICO" are compared with equals in visualizar to
        // choose osAnalitico or osSintetico, so renaming an item here means neither call runs.
        jcb_tipoRelatorioOrdemServico.setModel(new DefaultComboBoxModel<String>(new String[] { "ANALITICO", "SINTETICO" }));
        jcb_tipoRelatorioOrdemServico.setMinimumSize(new Dimension(70, 21));
        jcb_tipoRelatorioOrdemServico.setPreferredSize(new Dimension(70, 21));

        // Empties the client field, which makes the Ordem de serviço branch send "%%" as the
        // client id.
        btn_limparClienteOrdemServico.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white.png"))); // NOI18N
        btn_limparClienteOrdemServico.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_limparClienteOrdemServicoActionPerformed(evt);
            }
        });

        // Ordem de serviço tab layout; the client row carries the clear button beside the field
        // and the search button at the end.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_empresaOrdemServico, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_situacaoOrdemServico, 0, 704, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_statusOrdemServico, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_tipoRelatorioOrdemServico, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_inicialOrdemServico, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel25)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_finalOrdemServico, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_clienteOrdemServico)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btn_limparClienteOrdemServico)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btn_clienteOrdemServico, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Makes the search and clear buttons equally wide.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {btn_clienteOrdemServico, btn_limparClienteOrdemServico});
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_tipoRelatorioOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_empresaOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_situacaoOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_statusOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jtf_clienteOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(btn_clienteOrdemServico)))
                    .addComponent(btn_limparClienteOrdemServico))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_inicialOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel25)
                    .addComponent(jtf_finalOrdemServico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(303, Short.MAX_VALUE))
        );
        // Equalizes the height of this tab's buttons, combos and fields so the client row lines up
        // with its two buttons.
        jPanel5Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btn_clienteOrdemServico, btn_limparClienteOrdemServico, jLabel25, jcb_empresaOrdemServico, jcb_situacaoOrdemServico, jcb_statusOrdemServico, jcb_tipoRelatorioOrdemServico, jtf_clienteOrdemServico, jtf_finalOrdemServico, jtf_inicialOrdemServico});

        // Index 2 of the tab pane; pesquisaCliente tests this index to decide that the pick
        // belongs in jtf_clienteOrdemServico.
        jTabbedPane1.addTab("Ordem de serviço", jPanel5);

        jcb_empresa4.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_empresa4.setModel(new DefaultComboBoxModel<String>(new String[] { "TODAS" }));

        jLabel32.setText("Empresa:");
        jLabel32.setMaximumSize(new Dimension(71, 14));
        jLabel32.setMinimumSize(new Dimension(71, 14));
        jLabel32.setPreferredSize(new Dimension(71, 14));

        jLabel33.setText("Status:");
        jLabel33.setMaximumSize(new Dimension(71, 14));
        jLabel33.setMinimumSize(new Dimension(71, 14));
        jLabel33.setPreferredSize(new Dimension(71, 14));

        jcb_status4.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Status items here are sent as their own text by the OS Produto branch, so the strings
        // themselves are the filter values.
        jcb_status4.setModel(new DefaultComboBoxModel<String>(new String[] { "TODOS", "ABERTA", "CAIXA", "FINALIZADA", "CANCELADA" }));

        // Bold, non-focusable display of the chosen client; filled by pesquisaCliente when tab
        // index 3 is selected.
        jtf_cliente4.setFont(new Font("Arial", 1, 13)); // NOI18N
        jtf_cliente4.setFocusable(false);

        jLabel34.setText("Cliente:");
        jLabel34.setMaximumSize(new Dimension(71, 14));
        jLabel34.setMinimumSize(new Dimension(71, 14));
        jLabel34.setPreferredSize(new Dimension(71, 14));

        btn_clienteOSProduto.setIcon(new ImageIcon(getClass().getResource("/Imagem/group_go.png"))); // NOI18N
        // Shares pesquisaCliente with the Ordem de serviço tab; the selected tab index, 3 here,
        // picks jtf_cliente4 as the target.
        btn_clienteOSProduto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_clienteOSProdutoActionPerformed(evt);
            }
        });

        try {
            jtf_final4.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        jLabel35.setText("até:");

        try {
            jtf_inicial4.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        jLabel23.setText("Data:");
        jLabel23.setMaximumSize(new Dimension(71, 14));
        jLabel23.setMinimumSize(new Dimension(71, 14));
        jLabel23.setPreferredSize(new Dimension(71, 14));

        // Not focusable, so the field gets its text only from the product lookup; the mouse
        // listener below gives a second way to clear it.
        jtf_produto4.setFont(new Font("Arial", 1, 13)); // NOI18N
        jtf_produto4.setFocusable(false);
        // A double click empties the product field, the same effect as
        // btn_clienteProdutoOSProduto.
        jtf_produto4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jtf_produto4MouseClicked(evt);
            }
        });

        jLabel36.setText("Produto:");
        jLabel36.setMaximumSize(new Dimension(71, 14));
        jLabel36.setMinimumSize(new Dimension(71, 14));
        jLabel36.setPreferredSize(new Dimension(71, 14));

        // Opens the product lookup through pesquisaProduto.
        btn_produtoOSProduto.setIcon(new ImageIcon(getClass().getResource("/Imagem/package-x-generic.png"))); // NOI18N
        btn_produtoOSProduto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_produtoOSProdutoActionPerformed(evt);
            }
        });

        jLabel5.setText("Modelo:");
        jLabel5.setMaximumSize(new Dimension(71, 14));
        jLabel5.setMinimumSize(new Dimension(71, 14));
        jLabel5.setPreferredSize(new Dimension(71, 14));

        jcb_tipoRelatorio3.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_tipoRelatorio3.setModel(new DefaultComboBoxModel<String>(new String[] { "SINTETICO" }));
        jcb_tipoRelatorio3.setMinimumSize(new Dimension(70, 21));
        jcb_tipoRelatorio3.setPreferredSize(new Dimension(70, 21));

        // Empties jtf_cliente4, so the OS Produto branch sends "%%" for the client.
        btn_limparClienteOSProduto.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white.png"))); // NOI18N
        btn_limparClienteOSProduto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_limparClienteOSProdutoActionPerformed(evt);
            }
        });

        // Despite its name, this button empties the product field jtf_produto4, not the client
        // field.
        btn_clienteProdutoOSProduto.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white.png"))); // NOI18N
        btn_clienteProdutoOSProduto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_clienteProdutoOSProdutoActionPerformed(evt);
            }
        });

        // OS Produto tab layout: a client row and a product row, each with a clear button and a
        // search button.
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel33, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jcb_empresa4, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_status4, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jcb_tipoRelatorio3, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_inicial4, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel35)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_final4, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 491, Short.MAX_VALUE))
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel34, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel36, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jtf_produto4)
                            .addComponent(jtf_cliente4))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(btn_limparClienteOSProduto, Alignment.TRAILING)
                            .addComponent(btn_clienteProdutoOSProduto, Alignment.TRAILING))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(btn_clienteOSProduto, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btn_produtoOSProduto, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Makes the client search, client clear and product search buttons share one width.
        jPanel7Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {btn_clienteOSProduto, btn_limparClienteOSProduto, btn_produtoOSProduto});
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_tipoRelatorio3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_empresa4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcb_status4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jtf_cliente4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel34, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(btn_clienteOSProduto)))
                    .addComponent(btn_limparClienteOSProduto))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jtf_produto4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btn_produtoOSProduto)
                    .addComponent(btn_clienteProdutoOSProduto))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_inicial4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel35)
                    .addComponent(jtf_final4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(303, Short.MAX_VALUE))
        );
        // Heights are linked in two separate groups: the first covers the controls up to the
        // client row plus the dates, and the second keeps the product row's field and its two
        // buttons equal.
        jPanel7Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btn_clienteOSProduto, btn_limparClienteOSProduto, jcb_empresa4, jcb_status4, jcb_tipoRelatorio3, jtf_cliente4, jtf_final4, jtf_inicial4});
        jPanel7Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btn_clienteProdutoOSProduto, btn_produtoOSProduto, jtf_produto4});

        // Index 3 of the tab pane; pesquisaCliente and pesquisaProduto both test this index before
        // writing into the OS Produto fields.
        jTabbedPane1.addTab("OS Produto", jPanel7);

        jButton25.setFont(new Font("Arial", 1, 12)); // NOI18N
        // Visualizar button with mnemonic Alt+V; its handler calls visualizar for whichever tab is
        // showing.
        jButton25.setIcon(new ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        jButton25.setMnemonic('v');
        jButton25.setText("Visualizar");
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        jButton24.setFont(new Font("Arial", 1, 12)); // NOI18N
        // Sair button with mnemonic Alt+I; its handler disposes the frame.
        jButton24.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton24.setMnemonic('i');
        jButton24.setText("Sair");
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        // Outer panel: the header spans the full width, and the tab pane sits above a row where a
        // stretch gap pushes the two buttons to the right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton25)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton24))
                    .addComponent(jTabbedPane1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Gives Visualizar and Sair the same width.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton24, jButton25});
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jButton24)
                    .addComponent(jButton25))
                .addContainerGap())
        );

        // The content pane holds only jPanel1, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to its components' preferred sizes; the constructor centres the frame
        // after this call.
        pack();
    }

    private JButton btn_clienteOSProduto;
    private JButton btn_clienteOrdemServico;
    private JButton btn_clienteProdutoOSProduto;
    private JButton btn_limparClienteOSProduto;
    private JButton btn_limparClienteOrdemServico;
    private JButton btn_limparServicoServicos;
    private JButton btn_produtoOSProduto;
    private JButton btn_servicoOSServicos;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton6;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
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
    private JLabel jLabel3;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel7;
    private JTabbedPane jTabbedPane1;
    /**
     * Raw-typed combos assigned from new JComboBox<>(); their items are Strings, which visualizar
     * relies on when it calls toString or equals on the selected item.
     */
    private JComboBox jcb_empresa4;
    private JComboBox jcb_empresaComissao;
    private JComboBox jcb_empresaOrdemServico;
    private JComboBox jcb_empresaServicos;
    private JComboBox jcb_situacaoOrdemServico;
    private JComboBox jcb_situacaoServicos;
    private JComboBox jcb_status4;
    private JComboBox jcb_statusOrdemServico;
    private JComboBox jcb_statusServicos;
    private JComboBox jcb_tecnicoComissao;
    private JComboBox jcb_tecnicoServicos;
    private JComboBox jcb_tipoDataServicos;
    private JComboBox jcb_tipoRelatorio3;
    private JComboBox jcb_tipoRelatorioComissao;
    private JComboBox jcb_tipoRelatorioOrdemServico;
    private JComboBox jcb_tipoRelatorioServicos;
    private JTextField jtf_cliente4;
    private JTextField jtf_clienteOrdemServico;
    private JFormattedTextField jtf_final4;
    private JFormattedTextField jtf_finalComissao;
    private JFormattedTextField jtf_finalOrdemServico;
    private JFormattedTextField jtf_finalServicos;
    private JFormattedTextField jtf_inicial4;
    private JFormattedTextField jtf_inicialComissao;
    private JFormattedTextField jtf_inicialOrdemServico;
    private JFormattedTextField jtf_inicialServicos;
    /**
     * The object field uses the project's CampoTexto type; visualizar only reads its getText
     * value.
     */
    private CampoTexto jtf_objetoServicos;
    private JTextField jtf_produto4;
    private JTextField jtf_servicoServicos;

    /**
     * Client search for the Ordem de serviço tab; the boolean result of pesquisaCliente is
     * discarded.
     */
    private void btn_clienteOrdemServicoActionPerformed(ActionEvent evt) {
        pesquisaCliente();
    }

    /**
     * Disposes the frame, matching the close-button behaviour set by DISPOSE_ON_CLOSE.
     */
    private void jButton24ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Starts report generation for the tab that is showing.
     */
    private void jButton25ActionPerformed(ActionEvent evt) {
        visualizar();
    }

    /**
     * Client search for the OS Produto tab; pesquisaCliente decides the target field from the
     * selected tab index.
     */
    private void btn_clienteOSProdutoActionPerformed(ActionEvent evt) {
        pesquisaCliente();
    }

    /**
     * Product search, which writes a result only while the OS Produto tab is selected.
     */
    private void btn_produtoOSProdutoActionPerformed(ActionEvent evt) {
        pesquisaProduto();
    }

    private void jtf_produto4MouseClicked(MouseEvent evt) {
        // Only a double click clears the field; single clicks have no effect.
        if (evt.getClickCount() == 2) {
            jtf_produto4.setText("");
        }
    }

    private void btn_limparClienteOrdemServicoActionPerformed(ActionEvent evt) {
        // An empty client field becomes "%%" in visualizar, which removes the client filter.
        jtf_clienteOrdemServico.setText("");
    }

    private void btn_limparClienteOSProdutoActionPerformed(ActionEvent evt) {
        jtf_cliente4.setText("");
    }

    private void btn_clienteProdutoOSProdutoActionPerformed(ActionEvent evt) {
        // Clears the product field, so the OS Produto report receives "%%" as the product id.
        jtf_produto4.setText("");
    }

    private void btn_limparServicoServicosActionPerformed(ActionEvent evt) {
        // Clears the chosen service, so the Serviços report receives "%%" as the service id.
        jtf_servicoServicos.setText("");
    }

    private void btn_servicoOSServicosActionPerformed(ActionEvent evt) {
        // Opens the service lookup and writes its result into jtf_servicoServicos.
        pesquisarServicoTela();
    }

    /**
     * Opens the client lookup and, once it reports a finished pick, stores the client in the
     * cliente field. The "id-nome" text goes into the client field of whichever tab is showing,
     * index 2 or 3. With any other tab selected, nothing is written. The value read on the next
     * line is only meaningful if exibirTela returns after the user has closed the lookup.
     */
    private boolean pesquisaCliente() {
        ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa(null);
        clienteTelaPesquisa.setStatusCliente("T");
        clienteTelaPesquisa.exibirTela();
        // A cancelled or closed lookup leaves both client fields and the cliente field unchanged.
        if (clienteTelaPesquisa.isFinalizado()) {
            // Tab indexes follow the addTab order in initComponents: 2 is Ordem de serviço and 3
            // is OS Produto.
            if (jTabbedPane1.getSelectedIndex() == 2) {
                cliente = clienteTelaPesquisa.getCliente();
                // Writes id and name joined by "-"; for example, id 15 and name Maria give
                // "15-Maria", and visualizar later splits on "-" and sends "15".
                jtf_clienteOrdemServico.setText(cliente.getId() + "-" + clienteTelaPesquisa.getCliente().getNome());
            } else if (jTabbedPane1.getSelectedIndex() == 3) {
                cliente = clienteTelaPesquisa.getCliente();
                jtf_cliente4.setText(cliente.getId() + "-" + clienteTelaPesquisa.getCliente().getNome());
            }
        }
        // Returns whether the lookup window is still visible; both click handlers that call this
        // method ignore the value.
        return clienteTelaPesquisa.isVisible();
    }

    /**
     * Opens the product lookup with this frame as owner, allowing products without stock. It reads
     * isFinalizado as soon as setVisible returns. A finished pick is written as "id-nome" into
     * jtf_produto4, but only while tab index 3, OS Produto, is selected.
     */
    private void pesquisaProduto() {
        ProdutoPesquisarTela pp = new ProdutoPesquisarTela(this);
        pp.setPesquisarSemEstoque(true);
        pp.setLocationRelativeTo(null);
        pp.setVisible(true);
        // The tab check comes before the finished check, so a pick made while another tab is
        // showing is discarded.
        if (jTabbedPane1.getSelectedIndex() == 3) {
            if (pp.isFinalizado()) {
                Produto_2 produto1 = pp.getProduto();
                // Product text uses the same "id-nome" format, so visualizar can recover the id
                // with split("-")[0].
                jtf_produto4.setText(produto1.getId() + "-" + produto1.getNome());
            }
        }
    }

    /**
     * Opens the service lookup sized from this frame and, on a finished pick, writes "id-nome"
     * into the read-only service field. Focus moves to the start-date field whether or not a
     * service was chosen, so the user can go straight on to the dates.
     */
    private void pesquisarServicoTela() {
        // The third and fourth arguments are this frame's height and then its width, in that
        // order.
        ServicoTelaPesquisar servicoPesquisar = new ServicoTelaPesquisar(null, this.getHeight(), this.getWidth());
        servicoPesquisar.setLocationRelativeTo(null);
        servicoPesquisar.setVisible(true);
        // An unfinished lookup leaves any service chosen earlier in place.
        if (servicoPesquisar.isFinalizado()) {
            Servico_2 servico = servicoPesquisar.getServico();
            jtf_servicoServicos.setText(servico.getId() + "-" + servico.getNome());
            jtf_inicialServicos.requestFocus();
        } else {
            jtf_inicialServicos.requestFocus();
        }
    }

    /**
     * Builds the filter values for the selected tab and calls one RelatorioOs method. For "no
     * filter", each branch sends "%%", which happens when a combo is at index 0 or a text field is
     * blank after trim. Combo picks become ids or list values by subtracting one from the index,
     * and "id-nome" fields become the id through split. Any exception, including a list index
     * failure or a report error, is logged and shown in an error dialog.
     */
    private void visualizar() {
        try {
            // All values are Strings because the RelatorioOs methods take ids, dates and patterns
            // as text; each branch assigns only the variables its report needs.
            String id_empresa, id_tecnico, status, situacao, tipo_data, id_cliente, id_produto, id_servico, observacao, data_inicial, data_final;
            // Dispatches on the visible title of the selected tab, not its index, so the case
            // labels must match the addTab titles character for character.
            switch (jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex())) {
                case "Serviços":
                    // Index 0 ("TODAS") gives "%%"; otherwise the combo index minus one selects
                    // the company. For example, index 2 sends listaEmpresa.get(1).getId() as text.
                    id_empresa = jcb_empresaServicos.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresaServicos.getSelectedIndex() - 1).getId() + "";
                    id_tecnico = jcb_tecnicoServicos.getSelectedIndex() == 0 ? "%%" : listaUsuario.get(jcb_tecnicoServicos.getSelectedIndex() - 1).getId() + "";
                    // Situation comes from listaSituacao by position; index 5 ("Cancelada") sends
                    // listaSituacao.get(4), which is "Cancelada".
                    situacao = jcb_situacaoServicos.getSelectedIndex() == 0 ? "%%" : listaSituacao.get(jcb_situacaoServicos.getSelectedIndex() - 1) + "";
                    status = jcb_statusServicos.getSelectedIndex() == 0 ? "%%" : listaStatus.get(jcb_statusServicos.getSelectedIndex() - 1) + "";
                    // Passes one of two column-style identifiers depending on the date type
                    // chosen: ABERTURA at index 0, and TÉRMINO for any other index.
                    tipo_data = jcb_tipoDataServicos.getSelectedIndex() == 0 ? "os.data_hora" : "os.datahora_termino";
                    // The blank test uses the trimmed text, but a non-blank value is passed
                    // untrimmed, so "  motor " reaches the report with its spaces.
                    observacao = jtf_objetoServicos.getText().trim().length() == 0 ? "%%" : jtf_objetoServicos.getText();
                    // The service id is the text before the first "-"; "7-Troca de tela" gives
                    // "7".
                    id_servico = jtf_servicoServicos.getText().trim().length() == 0 ? "%%" : jtf_servicoServicos.getText().split("-")[0];
                    // The masked dd/mm/yyyy text is passed through Funcoes.formataDataUSA before
                    // it reaches the report; the other branches handle their dates the same way.
                    data_inicial = Funcoes.formataDataUSA(jtf_inicialServicos.getText());
                    data_final = Funcoes.formataDataUSA(jtf_finalServicos.getText());

                    // The Serviços report receives nine values, in the order the servicos method
                    // declares them.
                    relatorioOs.servicos(id_empresa, id_tecnico, status, situacao, tipo_data, observacao, id_servico, data_inicial, data_final);
                    break;

                case "Comissão":
                    // Comissão has no status, situation or text filters: only company, technician
                    // and the date range reach the report.
                    id_empresa = jcb_empresaComissao.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresaComissao.getSelectedIndex() - 1).getId() + "";
                    id_tecnico = jcb_tecnicoComissao.getSelectedIndex() == 0 ? "%%" : listaUsuario.get(jcb_tecnicoComissao.getSelectedIndex() - 1).getId() + "";
                    data_inicial = Funcoes.formataDataUSA(jtf_inicialComissao.getText());
                    data_final = Funcoes.formataDataUSA(jtf_finalComissao.getText());
                    // Generates the Comissão report with the same "%%" convention for company and
                    // technician.
                    relatorioOs.comissaoServicosLiquidez(id_empresa, id_tecnico, data_inicial, data_final);
                    break;

                case "Ordem de serviço":
                    id_empresa = jcb_empresaOrdemServico.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresaOrdemServico.getSelectedIndex() - 1).getId() + "";
                    // Unlike the Serviços tab, status and situation here are sent as the selected
                    // item's text; "FINALIZADA" is sent as "FINALIZADA".
                    status = jcb_statusOrdemServico.getSelectedIndex() == 0 ? "%%" : jcb_statusOrdemServico.getSelectedItem().toString();
                    situacao = jcb_situacaoOrdemServico.getSelectedIndex() == 0 ? "%%" : jcb_situacaoOrdemServico.getSelectedItem().toString();
                    // The client id is the text before the first "-" of "id-nome", or "%%" when
                    // the field is blank.
                    id_cliente = jtf_clienteOrdemServico.getText().trim().length() == 0 ? "%%" : jtf_clienteOrdemServico.getText().split("-")[0];
                    data_inicial = Funcoes.formataDataUSA(jtf_inicialOrdemServico.getText());
                    data_final = Funcoes.formataDataUSA(jtf_finalOrdemServico.getText());
                    // Chooses the report by item text; because the combo holds only these two
                    // items, exactly one of the two calls runs.
                    if (jcb_tipoRelatorioOrdemServico.getSelectedItem().equals("ANALITICO")) {
                        relatorioOs.osAnalitico(id_empresa, id_cliente, data_inicial, data_final, status, situacao);
                    } else if (jcb_tipoRelatorioOrdemServico.getSelectedItem().equals("SINTETICO")) {
                        relatorioOs.osSintetico(id_empresa, id_cliente, data_inicial, data_final, status, situacao);
                    }
                    break;

                case "OS Produto":
                    // The OS Produto company combo follows the same index-minus-one mapping into
                    // listaEmpresa as the other three tabs.
                    id_empresa = jcb_empresa4.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresa4.getSelectedIndex() - 1).getId() + "";
                    status = jcb_status4.getSelectedIndex() == 0 ? "%%" : jcb_status4.getSelectedItem().toString();
                    id_cliente = jtf_cliente4.getText().trim().length() == 0 ? "%%" : jtf_cliente4.getText().split("-")[0];
                    // Product id is taken from "id-nome" the same way as the client; a cleared
                    // field sends "%%".
                    id_produto = jtf_produto4.getText().trim().length() == 0 ? "%%" : jtf_produto4.getText().split("-")[0];
                    data_inicial = Funcoes.formataDataUSA(jtf_inicial4.getText());
                    data_final = Funcoes.formataDataUSA(jtf_final4.getText());
                    // The OS Produto report gets company, client, product, the two dates and the
                    // status; this tab has no situation filter.
                    relatorioOs.OsProdutosSintetico(id_empresa, id_cliente, id_produto, data_inicial, data_final, status);
                    break;

                // Reached only when a tab title matches no case label, in which case no report
                // runs and no message appears.
                default:
                    break;
            }
        } catch (Exception ex) {
            // Logs the exception at SEVERE first, then opens a modal error dialog with a null
            // parent; the frame stays open so the user can adjust the filters and try again.
            Logger.getLogger(RelatorioOsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Gerar Relatorio de OS", ex, getClass(), "gerar").setVisible(true);
        }
    }
}
