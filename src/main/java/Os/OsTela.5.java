package Os;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

import org.netbeans.examples.lib.timerbean.Timer;
import org.netbeans.examples.lib.timerbean.TimerListener;

public class OsTela extends javax.swing.JDialog
{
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
    private Timer timer1;

    //monta os componentes da tela e os dialogos de placa e desconto/acrescimo
    private void initComponents()
    {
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
        // the listener forwards every timer tick to timer1OnTime, so that method runs once per
        // timer interval for as long as the timer runs
        timer1.addTimerListener(new TimerListener() {
            public void onTime(ActionEvent evt) {
                OsTela.this.timer1OnTime(evt);
            }
        });
        //dialogo de consulta de placa
        jd_consultaPlacas.setUndecorated(true);
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        // the MaskFormatter constructor throws ParseException only for a malformed mask; on
        // failure the stack trace is printed and the field keeps working with no mask
        try {
            // in a MaskFormatter "A" takes a letter or digit and "#" only a digit, so this field
            // accepts 3 letters or digits, a dash, a digit, a letter or digit, then 2 digits
            jFormattedTextField1.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("AAA-#A##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // 0 is SwingConstants.CENTER
        jFormattedTextField1.setHorizontalAlignment(0);
        // font style 0 is Font.PLAIN and 1 is Font.BOLD, here and in every font below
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
        jLabel26.setHorizontalAlignment(0);
        jLabel26.setText("Consultar Placa (carro/moto)");
        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // in GroupLayout sizes -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767
        // (Short.MAX_VALUE) lets the component stretch without limit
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
        jpanel16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        jPanel16.setBackground(new Color(0, 0, 0));
        jLabel52.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel52.setForeground(new Color(255, 255, 255));
        jLabel52.setHorizontalAlignment(0);
        jLabel52.setText("Desconto/Acr\u00e9scimo");
        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel52, -1, -1, 32767));
        jPanel16Layout.setVerticalGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel16Layout.createSequentialGroup().addComponent(jLabel52).addGap(0, 0, 32767)));
        // these fields show amounts with a comma decimal separator, so "0,00" is the starting
        // value for every amount
        jtf_descAcreProdPercentual.setText("0,00");
        jtf_descAcreProdPercentual.setFont(new Font("Arial", 1, 17));
        // focus and key events of the percent and reais fields go to separate handlers, so each
        // field can recalculate the other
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
        // the total, value and subtotal fields are not focusable, so tabbing moves only between
        // the combo box and the two input fields
        jtf_descAcreProdTotal.setBackground(new Color(255, 255, 51));
        jtf_descAcreProdTotal.setText("0,00");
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
        // item order matters to any code that reads the selected index: 0 is Desconto, 1 is
        // Acréscimo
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
        // the vertical sequence runs header, type combo, total, percent/reais pair, value/subtotal
        // pair; BASELINE groups keep each label pair and field pair on one line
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
        jpanel18.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
        jPanel18.setBackground(new Color(0, 0, 0));
        jLabel65.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel65.setForeground(new Color(255, 255, 255));
        jLabel65.setHorizontalAlignment(0);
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
        // index 0 is Desconto and 1 is Acréscimo, matching jComboBox2 in the product dialog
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
        setDefaultCloseOperation(2);
        // setUndecorated must be called before the dialog is first shown (pack or setVisible make
        // it displayable), or it throws IllegalComponentStateException
        setUndecorated(true);
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel3.setBackground(new Color(0, 0, 0));
        jLabel7.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(0);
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
        // the opening date/time cannot be typed in; the yellow background marks fields that are
        // filled only by code
        jtf_dataHoraAbertura.setEditable(false);
        jtf_dataHoraAbertura.setBackground(new Color(255, 255, 51));
        // "#" takes only digits, so the text is dd/MM/yyyy HH:mm:ss in shape, 19 characters, with
        // nothing checking it is a real date
        try {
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
        // the situation list is alphabetical, so any code that relies on the selected index
        // depends on this exact order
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
        // index 0 is a single space, which gives a "no priority" choice
        jcb_prioridade.setModel(new DefaultComboBoxModel<>(new String[]{" ", "Baixa", "Normal", "Alta"}));
        jcb_atendimento.setModel(new DefaultComboBoxModel<>(new String[]{"Interno", "Externo"}));
        jLabel12.setText("Atendimento:");
        // the OS code field is read-only and yellow, so its value comes only from code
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
        jTabbedPane1.addTab("Dados", jPanel8);
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel13.setText("C\u00f3digo:");
        // every client field is read-only; client data reaches this tab only from code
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
        jTabbedPane1.addTab("Cliente", jPanel1);
        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jtb_Produtos.setFont(new Font("Arial", 1, 14));
        jtb_Produtos.setModel(new DefaultTableModel(new Object[0][],
                new String[]{"CODIGO", "NOME", "FABRICANTE", "PRECO", "QTDE", "UND", "TOTAL", "DESC", "ACRE",
                "SUBTOTAL"}) {
            // every flag is false, so no cell of the products table is ever editable; the array
            // length must match the 10 column names or isCellEditable throws for a missing index
            boolean[] canEdit = {false, false, false, false, false, false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtb_Produtos.setRowHeight(21);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected at a time
        jtb_Produtos.setSelectionMode(0);
        // columns cannot be dragged, so views keep the column order that the index-based widths
        // above rely on
        jtb_Produtos.getTableHeader().setReorderingAllowed(false);
        jtb_Produtos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtb_ProdutosKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jtb_Produtos);
        // the guard skips the width setup when the model has no columns; the indexes below assume
        // the 10 columns declared just above
        if (jtb_Produtos.getColumnModel().getColumnCount() > 0) {
            // min = preferred = max pins the column at 82 px, so only the unpinned columns (here
            // NOME and FABRICANTE) absorb resizing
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
        // name and price fields are yellow like the other code-filled fields; the name field is
        // also unfocusable, so tab skips it
        jtf_produtoNome.setEditable(false);
        jtf_produtoNome.setBackground(new Color(255, 255, 0));
        jtf_produtoNome.setFocusable(false);
        jLabel31.setText("Produto:");
        jLabel37.setText("Pre\u00e7o:");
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
        // item 0 is "%" and 1 is "R$"; the handlers can tell from this choice whether the discount
        // is a percent or a money amount
        jcb_prodTipoDesc.setModel(new DefaultComboBoxModel<>(new String[]{"%", "R$"}));
        jcb_prodTipoDesc.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jcb_prodTipoDescKeyPressed(evt);
            }
        });
        // setUsa3Digitos(true) is set only on the two quantity fields
        jtf_produtoQuantidade.setUsa3Digitos(true);
        // quantity is handled when focus leaves the field, while the price and code fields react
        // when focus arrives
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
        // linkSize(0, ...) gives all listed components the same width (0 is
        // SwingConstants.HORIZONTAL)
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
        // linkSize(1, ...) gives all listed components the same height (1 is
        // SwingConstants.VERTICAL)
        jPanel4Layout.linkSize(1,
                new Component[]{jcb_prodTipoDesc, jtf_produtoDesconto, jtf_produtoIntBarras, jtf_produtoNome,
                jtf_produtoPreco, jtf_produtoQuantidade, jtf_produtoSubTotal, jtf_produtoVlrdesc});
        jTabbedPane1.addTab("Produtos", jPanel4);
        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jtb_Servico.setFont(new Font("Arial", 1, 14));
        jtb_Servico.setModel(new DefaultTableModel(new Object[0][],
                new String[]{"CODIGO", "NOME", "TECNICO", "PRECO", "QTDE", "UND", "TOTAL", "DESC", "ACRE", "SUBTOTAL"}) {
            // same rule as the products table: 10 flags for 10 columns, all false, so rows change
            // only through code
            boolean[] canEdit = {false, false, false, false, false, false, false, false, false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // 0 is Cursor.DEFAULT_CURSOR
        jtb_Servico.setCursor(new Cursor(0));
        jtb_Servico.setRowHeight(21);
        jtb_Servico.setSelectionMode(0);
        jtb_Servico.getTableHeader().setReorderingAllowed(false);
        jtb_Servico.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                OsTela.this.jtb_ServicoKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jtb_Servico);
        // same guard as the products table; indexes 0..9 assume the 10 service columns declared
        // above
        if (jtb_Servico.getColumnModel().getColumnCount() > 0) {
            jtb_Servico.getColumnModel().getColumn(0).setMinWidth(82);
            jtb_Servico.getColumnModel().getColumn(0).setPreferredWidth(82);
            jtb_Servico.getColumnModel().getColumn(0).setMaxWidth(82);
            // TECNICO is the one column allowed to grow, from 130 up to 200 px; NOME takes the
            // rest of the width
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
        // same "%" and "R$" order as the products discount type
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
        // the 40 px maximum width still lets the combo grow, because the layout below adds it with
        // max 32767, which overrides this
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
        // horizontal size link for the service row, matching the products row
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
        // the technician combo is in this vertical link too, so it gets the same height as the
        // text fields
        jPanel5Layout.linkSize(1,
                new Component[]{jcb_servicoTecnico, jcb_servicoTipoDesc, jtf_servicoCod, jtf_servicoDesconto,
                jtf_servicoNome, jtf_servicoPreco, jtf_servicoQnt, jtf_servicoSubTotal, jtf_servicoVlrDesconto});
        jTabbedPane1.addTab("Servi\u00e7os", jPanel5);
        jPanel6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // these labels read "campo1" to "campo10"; jLabel35 carries the "campo8" text instead of a
        // jlb_ field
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
        // getResource returns null when the image is missing from the classpath and ImageIcon then
        // fails, so every icon path must exist or the screen cannot be built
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
        jTabbedPane1.addTab("Objeto", jPanel6);
        //botoes laterais
        jb_servico.setFont(new Font("Arial", 1, 12));
        jb_servico.setIcon(new ImageIcon(getClass().getResource("/Imagem/wrench_orange.png")));
        // the key in each button label is only text here; no key binding is registered in this
        // method
        jb_servico.setText("Servi\u00e7os (F8)");
        jb_servico.setHorizontalAlignment(2);
        jb_servico.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_servicoActionPerformed(evt);
            }
        });
        jb_produto.setFont(new Font("Arial", 1, 12));
        jb_produto.setIcon(new ImageIcon(getClass().getResource("/Imagem/package_green.png")));
        jb_produto.setText("Produtos (F7)");
        jb_produto.setHorizontalAlignment(2);
        jb_produto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_produtoActionPerformed(evt);
            }
        });
        jb_pesquisar.setFont(new Font("Arial", 1, 12));
        jb_pesquisar.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_magnify.png")));
        jb_pesquisar.setText("Pesquisar (F5)");
        jb_pesquisar.setHorizontalAlignment(2);
        jb_pesquisar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_pesquisarActionPerformed(evt);
            }
        });
        jb_salvar.setFont(new Font("Arial", 1, 12));
        jb_salvar.setIcon(new ImageIcon(getClass().getResource("/Imagem/disk.png")));
        jb_salvar.setText("Salvar (F3)");
        jb_salvar.setHorizontalAlignment(2);
        jb_salvar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_salvarActionPerformed(evt);
            }
        });
        jb_novo.setFont(new Font("Arial", 1, 12));
        jb_novo.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_add.png")));
        jb_novo.setText("Novo (F2)");
        jb_novo.setHorizontalAlignment(2);
        jb_novo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_novoActionPerformed(evt);
            }
        });
        //totais no rodape
        jlb_totalProd.setEditable(false);
        jlb_totalProd.setBackground(new Color(255, 255, 51));
        jlb_totalProd.setText("0,00");
        jlb_totalProd.setFocusable(false);
        jlb_totalProd.setFont(new Font("Arial", 1, 18));
        // the 150x150 maximum size does not limit width, because the layout adds these fields with
        // max 32767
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
        // 4 is SwingConstants.RIGHT and 2 is SwingConstants.LEFT
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText("T. Servi\u00e7os:");
        jlb_totalDesc.setEditable(false);
        jlb_totalDesc.setBackground(new Color(255, 255, 51));
        jlb_totalDesc.setText("0,00");
        jlb_totalDesc.setFocusable(false);
        jlb_totalDesc.setFont(new Font("Arial", 1, 18));
        jlb_totalDesc.setMaximumSize(new Dimension(150, 150));
        jLabel3.setFont(new Font("Arial", 0, 17));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText("Desconto:");
        jlb_totalSubTotal.setEditable(false);
        jlb_totalSubTotal.setBackground(new Color(255, 255, 51));
        jlb_totalSubTotal.setText("0,00");
        jlb_totalSubTotal.setFocusable(false);
        jlb_totalSubTotal.setFont(new Font("Arial", 1, 18));
        jlb_totalSubTotal.setMaximumSize(new Dimension(150, 150));
        jLabel4.setFont(new Font("Arial", 0, 17));
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText("Subtotal:");
        jb_sair.setFont(new Font("Arial", 1, 12));
        jb_sair.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_sair.setText("Sair (ESC)");
        jb_sair.setHorizontalAlignment(2);
        jb_sair.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_sairActionPerformed(evt);
            }
        });
        jb_cliente.setFont(new Font("Arial", 1, 12));
        jb_cliente.setIcon(new ImageIcon(getClass().getResource("/Imagem/cliente_16.png")));
        jb_cliente.setText("Cliente (F6)");
        jb_cliente.setHorizontalAlignment(2);
        jb_cliente.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_clienteActionPerformed(evt);
            }
        });
        jb_caixa.setFont(new Font("Arial", 1, 12));
        jb_caixa.setIcon(new ImageIcon(getClass().getResource("/Imagem/cart_go.png")));
        jb_caixa.setText("P/ Caixa (F4)");
        jb_caixa.setHorizontalAlignment(2);
        jb_caixa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                OsTela.this.jb_caixaActionPerformed(evt);
            }
        });
        jlb_data.setFont(new Font("Arial", 1, 15));
        jlb_data.setForeground(new Color(255, 255, 255));
        jlb_data.setHorizontalAlignment(4);
        // "00/00/0000", "00:00:00" and "XXX" are only starting text until code sets the clock
        // labels
        jlb_data.setText("00/00/0000");
        jlb_hora.setFont(new Font("Arial", 1, 15));
        jlb_hora.setForeground(new Color(255, 255, 255));
        jlb_hora.setHorizontalAlignment(4);
        jlb_hora.setText("00:00:00");
        jlb_diaSemana.setFont(new Font("Arial", 1, 15));
        jlb_diaSemana.setForeground(new Color(255, 255, 255));
        jlb_diaSemana.setHorizontalAlignment(4);
        jlb_diaSemana.setText("XXX");
        jb_excluir.setFont(new Font("Arial", 1, 12));
        jb_excluir.setIcon(new ImageIcon(getClass().getResource("/Imagem/page_white_delete.png")));
        jb_excluir.setText("Excluir (F9)");
        jb_excluir.setToolTipText("Exluir Or\u00e7amento em Tela");
        jb_excluir.setHorizontalAlignment(2);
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
        jb_desconto.setHorizontalAlignment(2);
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
        jLabel58.setHorizontalAlignment(4);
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
        // jlb_totalAcres is not in this height link, unlike the other totals
        jPanel2Layout.linkSize(1,
                new Component[]{jLabel1, jLabel2, jLabel3, jLabel4, jLabel58, jlb_totalDesc, jlb_totalProd,
                jlb_totalServico, jlb_totalSubTotal});
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, -1, -1, 32767));
        // pack sizes the dialog to the layouts' preferred sizes, so it must come after every
        // layout above is set
        pack();
    }
}
