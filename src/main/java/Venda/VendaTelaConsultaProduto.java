/*
 * Shows a modal, borderless product lookup dialog for the sale screen. Typing a code in the text
 * field and pressing Enter runs pesquisarProduto, and ESC closes the dialog. pesquisarProduto asks
 * ProdutoDao for an active product by barcode or internal code, then fills eight stacked
 * monospaced labels: name and unit, description, codes, manufacturer, and up to four price lines.
 * The price lines use the table names from the global Config, quantity tiers, or an active
 * promotion. Any failure is logged and shown in an error window, and the dialog stays open for
 * another search.
 */
package Venda;

import Configuracao.Config;

import Mensagens.MsgTelaErro;

import Produto.ProdutoDao;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import newpackage.CampoTexto;

public class VendaTelaConsultaProduto extends JDialog {

    /**
     * One DAO serves the lookup and the later promotion check, for as long as the dialog lives.
     */
    private ProdutoDao produtoDao = new ProdutoDao();

    public VendaTelaConsultaProduto(Frame parent) {

        // Passing true makes the dialog modal, so the parent frame is blocked until ESC disposes
        // it.
        super(parent, true);
        initComponents();
        // Runs after initComponents, whose pack() sized the window from the preferred size, so
        // this fixed 605x305 size is the one that sticks; passing null to setLocationRelativeTo
        // centres the dialog on the screen.
        this.setSize(605, 305);
        this.setLocationRelativeTo(null);

    }

    private void initComponents() {

        jPanel2 = new JPanel();
        campoTexto3 = new CampoTexto();
        jlb_2 = new JLabel();
        jlb_7 = new JLabel();
        jlb_1 = new JLabel();
        jlb_3 = new JLabel();
        jlb_4 = new JLabel();
        jlb_5 = new JLabel();
        jlb_6 = new JLabel();
        jlb_8 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(603, 302));

        // Null layout means each component keeps only the absolute bounds set below. Swing paints
        // components with a lower index on top, so jLabel1, the background image added last, stays
        // behind the text labels.
        jPanel2.setLayout(null);

        campoTexto3.setDoubleBuffered(true);
        campoTexto3.setDragEnabled(true);
        campoTexto3.setFocusCycleRoot(true);
        campoTexto3.setFocusTraversalPolicyProvider(true);
        campoTexto3.setFont(new java.awt.Font("Tahoma", 1, 15));
        campoTexto3.setOpaque(false);
        campoTexto3.setVerifyInputWhenFocusTarget(false);
        campoTexto3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoTexto3KeyPressed(evt);
            }
        });
        jPanel2.add(campoTexto3);
        // The input field sits at the bottom left (y 257 to 292), below the eight 25-pixel result
        // rows that start at y 10 and are spaced 30 pixels apart.
        campoTexto3.setBounds(15, 257, 190, 35);

        jlb_2.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_2);
        jlb_2.setBounds(15, 40, 575, 25);
        jlb_2.getAccessibleContext().setAccessibleParent(jlb_2);

        jlb_7.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_7);
        jlb_7.setBounds(15, 190, 575, 25);

        jlb_1.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_1);
        jlb_1.setBounds(15, 10, 575, 25);

        jlb_3.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_3);
        jlb_3.setBounds(15, 70, 575, 25);

        jlb_4.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_4);
        jlb_4.setBounds(15, 100, 575, 25);

        jlb_5.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_5);
        jlb_5.setBounds(15, 130, 575, 25);

        jlb_6.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_6);
        jlb_6.setBounds(15, 160, 575, 25);

        jlb_8.setFont(new java.awt.Font("Monospaced", 1, 18));
        jPanel2.add(jlb_8);
        jlb_8.setBounds(15, 220, 575, 25);

        jLabel2.setText("Código de barras:");
        jPanel2.add(jLabel2);
        // This caption at y 239 to 255 overlaps the jlb_8 row (y 220 to 245), which is why
        // pesquisarProduto hides it whenever jlb_8 has text.
        jLabel2.setBounds(20, 239, 130, 16);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 17));
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/Imagem/PDV_MENU_FUNDO_600x300.png")));
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel2.add(jLabel1);
        jLabel1.setBounds(2, 2, 600, 300);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel2, -1, 605, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel2, -1, 305, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Only Enter and ESC are handled; every other key is left to the text field.
     */
    private void campoTexto3KeyPressed(KeyEvent evt) {

        if (Funcoes.isEnter(evt)) {
            pesquisarProduto();
        } else if (Funcoes.isESC(evt)) {
            this.dispose();
        }

    }

    private void pesquisarProduto() {

        try {

            // Every search first resets the prompt and blanks all other rows, so a "not found" or
            // empty result never leaves data from the previous product on screen.
            jlb_1.setText("Entre com código do produto");

            jlb_2.setText("");
            jlb_3.setText("");
            jlb_4.setText("");
            jlb_5.setText("");
            jlb_6.setText("");
            jlb_7.setText("");
            jlb_8.setText("");

            if (campoTexto3.getText().length() == 0) {
                jlb_1.setText("Entre com código do produto");
            } else {

                Config config = CyroDor_2.getConfig();
                // The returned object is used directly. A product with id 0 counts as not found,
                // and an exception on the next line would be caught below.
                Produto_2 pro = produtoDao.pesquisaProdutoBarrasCodInternoAtivo(campoTexto3.getText());

                if (pro.getId() == 0) {
                    jlb_1.setText("Produto não encontrado");
                } else {

                    jlb_1.setText(pro.getNome() + " - " + pro.getUnidade().getDescricao());

                    String pv = "";
                    String pv2 = "";
                    String pv3 = "";
                    String pv4 = "";
                    String codigos = "";

                    // Each code is added only when it is non-empty, with field widths 17, 16 and
                    // 16 passed to Funcoes.algLeft, so the row holds up to three codes side by
                    // side.
                    if (pro.getCodigo_barras().length() > 0) {
                        codigos += Funcoes.algLeft("Bar:" + pro.getCodigo_barras(), 17);
                    }

                    if (pro.getCodigo().length() > 0) {
                        codigos += Funcoes.algLeft("Cod:" + pro.getCodigo(), 16);
                    }

                    if (pro.getReferencia().length() > 0) {
                        codigos += Funcoes.algLeft("Ref:" + pro.getReferencia(), 16);
                    }

                    if (pro.getDescricao().length() > 0) {
                        jlb_2.setText("Des:" + pro.getDescricao());
                    }

                    // Products whose manufacturer is the default "PADRAO" leave the manufacturer
                    // row blank.
                    if (!pro.getFabricante().getNome().equals("PADRAO")) {
                        jlb_4.setText("Fab:" + pro.getFabricante().getNome());
                    }

                    // A renamed price table shows its configured name followed by the formatted
                    // value, with no "R$" prefix. For example, a table named "ATACADO" with a
                    // price of 10 gives "ATACADO: " plus the formatted 10, while the default name
                    // gives the fixed "Preço de venda:" label.
                    if (!config.getEstoque_nome_tab_preco1().equals("PRECO DE VENDA 1")) {
                        pv = config.getEstoque_nome_tab_preco1() + ": " + Funcoes.formatoReal(pro.getPreco_venda());
                    } else {
                        pv = "Preço de venda:   R$ " + Funcoes.formatoReal(pro.getPreco_venda());
                    }

                    // Prices 2 to 4 each pick the first matching form: the renamed table name,
                    // then a quantity tier, then the plain label. They stay empty when the price
                    // is not above zero. With qtd_minimapv2 = 6 and preco_venda2 = 9.5 and the
                    // default name, the row reads "A partir de 6 UND  R$ " plus the formatted 9.5.
                    // The (int) cast truncates, so a minimum of 2.5 prints as 2.
                    if (pro.getPreco_venda2() > 0 && !config.getEstoque_nome_tab_preco2().equals("PRECO DE VENDA 2")) {
                        pv2 = config.getEstoque_nome_tab_preco2() + ": " + Funcoes.formatoReal(pro.getPreco_venda2());
                    } else if (pro.getQtd_minimapv2() > 0 && pro.getPreco_venda2() > 0) {
                        pv2 = "A partir de " + (int) pro.getQtd_minimapv2() + " UND  R$ " + Funcoes.formatoReal(pro.getPreco_venda2());
                    } else if (pro.getPreco_venda2() > 0) {
                        pv2 = "Preço de venda 2: R$ " + Funcoes.formatoReal(pro.getPreco_venda2());
                    }

                    if (pro.getPreco_venda3() > 0 && !config.getEstoque_nome_tab_preco3().equals("PRECO DE VENDA 3")) {
                        pv3 = config.getEstoque_nome_tab_preco3() + ": " + Funcoes.formatoReal(pro.getPreco_venda3());
                    } else if (pro.getQtd_minimapv3() > 0 && pro.getPreco_venda3() > 0) {
                        pv3 = "A partir de " + (int) pro.getQtd_minimapv3() + " UND  R$ " + Funcoes.formatoReal(pro.getPreco_venda3());
                    } else if (pro.getPreco_venda3() > 0) {
                        pv3 = "Preço de venda 3: R$ " + Funcoes.formatoReal(pro.getPreco_venda3());
                    }

                    if (pro.getPreco_venda4() > 0 && !config.getEstoque_nome_tab_preco4().equals("PRECO DE VENDA 4")) {
                        pv4 = config.getEstoque_nome_tab_preco4() + ": " + Funcoes.formatoReal(pro.getPreco_venda4());
                    } else if (pro.getQtd_minimapv4() > 0 && pro.getPreco_venda4() > 0) {
                        pv4 = "A partir de " + (int) pro.getQtd_minimapv4() + " UND  R$ " + Funcoes.formatoReal(pro.getPreco_venda4());
                    } else if (pro.getPreco_venda4() > 0) {
                        pv4 = "Preço de venda 4: R$ " + Funcoes.formatoReal(pro.getPreco_venda4());
                    }

                    // An active promotion needs an end date, a promotion price above zero and a
                    // DAO confirmation. It blanks rows 2 and 3 and puts the promotional price in
                    // the last row, so it overrides any tier shown there.
                    if (pro.getData_promocaofinal() != null && pro.getData_promocaofinal() != null && pro.getPreco_promocao() > 0 && produtoDao.verificaPromocao(pro.getId())) {

                        pv2 = "";
                        pv3 = "";
                        pv4 = "Preço promoção:   R$ " + Funcoes.formatoReal(pro.getPreco_promocao());
                    }

                    jlb_3.setText(codigos);
                    jlb_5.setText(pv);
                    jlb_6.setText(pv2);
                    jlb_7.setText(pv3);
                    jlb_8.setText(pv4);

                    if (jlb_8.getText().length() > 0) {
                        jLabel2.setVisible(false);
                    } else {
                        jLabel2.setVisible(true);
                    }

                }

                // Runs only when a code was entered, whether or not a product was found.
                campoTexto3.setSelectionStart(0);

            }

        } catch (Exception ex) {
            // The error window is opened with no parent; the dialog itself stays open.
            Logger.getLogger(VendaTelaConsultaProduto.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro consultar produto", ex, this.getClass(), "pesquisarProduto").setVisible(true);

        }

    }

    private CampoTexto campoTexto3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel2;
    private JLabel jlb_1;
    private JLabel jlb_2;
    private JLabel jlb_3;
    private JLabel jlb_4;
    private JLabel jlb_5;
    private JLabel jlb_6;
    private JLabel jlb_7;
    private JLabel jlb_8;

}
