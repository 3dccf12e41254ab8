/*
 * Modal dialog for editing the company's CT-e configuration: state, environment, certificate type,
 * certificate location and password, series and starting number. The constructor builds all
 * widgets, then fills them from the configuration held by CyroDor_2, and keeps that object in
 * cteConfigTemp so its id decides between insert and update. The magnifier button opens one of
 * three pickers depending on the certificate type: a list of the Windows certificate store (WIN),
 * a .pfx file chooser (A1) or a list of installed token DLLs (A3), each of which writes into the
 * location field. Saving checks the series and number tab, builds a CteConfig from the widgets,
 * inserts or updates it through CteConfigDao and hands the result back to CyroDor_2.setCteConfig.
 */
package Cte;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaSelArq;

import Nfe.NfeTelaEmissor;

import CyroDor.CyroDor_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.security.KeyStore;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import newpackage.CampoTexto;

@SuppressWarnings("serial")
public class CteConfigTela extends JDialog
{
    /**
     * Replaced in the constructor by the configuration from CyroDor_2; while its id is 0 salvar
     * inserts, otherwise it updates the record with this id.
     */
    private CteConfig cteConfigTemp = new CteConfig();
    /**
     * Used only by salvar: inserir plus getCteConfig for a new record, alterar for an existing
     * one.
     */
    private CteConfigDao cteConfigDao = new CteConfigDao();
    private JButton jButton1;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    /**
     * Holds the aliases read by listaCertificados; the chosen alias is copied into the location
     * field by jButton33ActionPerformed.
     */
    private JComboBox jComboBox1;
    /**
     * Holds only those token DLL paths from the fixed list in jButton32ActionPerformed that exist
     * on disk when the picker opens.
     */
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel59;
    private JLabel jLabel60;
    private JLabel jLabel63;
    private JLabel jLabel64;
    private JLabel jLabel65;
    private JLabel jLabel80;
    private JLabel jLabel81;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel30;
    private JPanel jPanel4;
    private JTabbedPane jTabbedPane1;
    private JButton jb_configSalvar;
    private JComboBox jcb_configAmbiente;
    private JComboBox jcb_configTipoCertificado;
    private JComboBox jcb_configUF;
    /**
     * Picker for the A3 case, reused on every click; it is sized and made modal in
     * jButton32ActionPerformed rather than packed in initComponents.
     */
    private JDialog jd_certDll;
    /**
     * Picker for the WIN case, reused on every click and sized in jButton32ActionPerformed before
     * being shown.
     */
    private JDialog jd_certWindows;
    /**
     * Holds a .pfx path, a DLL path or a Windows certificate alias, depending on the certificate
     * type; it is saved as cert_descricao whatever it holds.
     */
    private JTextField jtf_configLocalCertificado;
    private CampoTexto jtf_configSenhaCertificado;
    private CampoTexto jtf_numeroInicial;
    private CampoTexto jtf_serie;

    /**
     * Builds the modal dialog and loads the current configuration into it; initComponents must run
     * first because setCteConfig writes into the widgets it creates.
     */
    public CteConfigTela(Frame parent)
    {
        super(parent, true);
        initComponents();
        // The window title is the fixed text followed by whatever CyroDor_2.getTitulo returns.
        setTitle("CONFIG. CT-e" + CyroDor_2.getTitulo());
        // Centres the dialog on the screen; this works because pack in initComponents has already
        // given it a size.
        setLocationRelativeTo(null);
        setCteConfig();
    }

    /**
     * Refills jComboBox1 with the aliases of the current user's personal Windows certificate
     * store, read through the SunMSCAPI provider. On a platform without that provider, or on any
     * load error, the exception is logged and an error dialog is shown, and the combo stays empty
     * because it was cleared first. Called by the WIN branch of jButton32ActionPerformed before
     * the picker is shown.
     */
    public void listaCertificados()
    {
        try
        {
            // Clearing first stops aliases from piling up when the picker is opened more than
            // once.
            jComboBox1.removeAllItems();
            KeyStore ks = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
            // The Windows store reads its entries from the operating system, so no input stream or
            // password is passed.
            ks.load(null, null);
            Enumeration<String> alias = ks.aliases();
            // Each alias becomes one combo item in the order the store returns them; a store with
            // no certificates leaves the combo empty.
            while (alias.hasMoreElements())
            {
                String nextElement = alias.nextElement();
                jComboBox1.addItem(nextElement);
            }
        }
        catch (Exception ex)
        {
            Logger.getLogger(NfeTelaEmissor.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao listar de certificados", ex, getClass(), "listaCertificados").setVisible(true);
        }
    }

    /**
     * Builds three windows: this dialog, with a title band, two tabs and Save/Exit buttons, plus
     * the two undecorated pickers jd_certDll and jd_certWindows, all laid out with GroupLayout.
     * Only this dialog is packed at the end; the pickers get fixed sizes each time they are
     * opened.
     */
    private void initComponents()
    {
        jd_certDll = new JDialog();
        jPanel27 = new JPanel();
        jComboBox2 = new JComboBox<>();
        jButton23 = new JButton();
        jButton34 = new JButton();
        jPanel30 = new JPanel();
        jLabel81 = new JLabel();
        jd_certWindows = new JDialog();
        jPanel26 = new JPanel();
        jComboBox1 = new JComboBox<>();
        jButton22 = new JButton();
        jButton33 = new JButton();
        jPanel29 = new JPanel();
        jLabel80 = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jb_configSalvar = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jtf_configLocalCertificado = new JTextField();
        jLabel65 = new JLabel();
        jcb_configTipoCertificado = new JComboBox<>();
        jcb_configUF = new JComboBox<>();
        jcb_configAmbiente = new JComboBox<>();
        jLabel60 = new JLabel();
        jLabel59 = new JLabel();
        jLabel64 = new JLabel();
        jtf_configSenhaCertificado = new CampoTexto();
        jLabel63 = new JLabel();
        jButton32 = new JButton();
        jPanel4 = new JPanel();
        jLabel2 = new JLabel();
        jtf_serie = new CampoTexto();
        jLabel3 = new JLabel();
        jtf_numeroInicial = new CampoTexto();

        // Disposing on close lets the same picker be shown again later, since Swing makes a
        // disposed window displayable again on setVisible.
        jd_certDll.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jd_certDll.setTitle("Exemplos de Cerficados");
        // Without decorations there is no title bar or close box, so the Sair and Selecionar
        // buttons are the only way out of the picker.
        jd_certDll.setUndecorated(true);
        jd_certDll.setResizable(false);

        jPanel27.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jComboBox2.setFont(new Font("Tahoma", 0, 12));

        jButton23.setFont(new Font("Arial", 1, 12));
        // The icon is loaded from the classpath; if /Imagem/door_in.png is missing, getResource
        // returns null and building the ImageIcon fails, which stops the dialog from being
        // created.
        jButton23.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jButton23.setMnemonic('i');
        jButton23.setText("Sair");
        jButton23.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton23ActionPerformed(evt);
            }
        });

        jButton34.setFont(new Font("Arial", 1, 12));
        jButton34.setIcon(new ImageIcon(getClass().getResource("/Imagem/tick.png")));
        jButton34.setMnemonic('s');
        jButton34.setText("Selecionar");
        jButton34.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton34ActionPerformed(evt);
            }
        });

        jPanel30.setBackground(new Color(0, 0, 0));

        jLabel81.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel81.setForeground(new Color(255, 255, 255));
        jLabel81.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel81.setText("Listagem de dll no windows");

        GroupLayout jPanel30Layout = new GroupLayout(jPanel30);

        jPanel30.setLayout(jPanel30Layout);
        jPanel30Layout.setHorizontalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel81, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE));
        jPanel30Layout.setVerticalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel81));

        GroupLayout jPanel27Layout = new GroupLayout(jPanel27);

        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
            jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel30, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel27Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBox2, GroupLayout.Alignment.TRAILING, 0, -1, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel27Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 450, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton34)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton23)))
                .addContainerGap()));
        // Linking the horizontal size gives both picker buttons the width of the wider one.
        jPanel27Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton23, jButton34});

        jPanel27Layout.setVerticalGroup(
            jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel27Layout.createSequentialGroup()
                .addComponent(jPanel30, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton23)
                    .addComponent(jButton34))
                .addContainerGap(-1, Short.MAX_VALUE)));
        // The combo and both buttons share a single height, the largest of their preferred
        // heights.
        jPanel27Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton23, jButton34, jComboBox2});

        GroupLayout jd_certDllLayout = new GroupLayout(jd_certDll.getContentPane());

        jd_certDll.getContentPane().setLayout(jd_certDllLayout);
        jd_certDllLayout.setHorizontalGroup(
            jd_certDllLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel27, -1, -1, Short.MAX_VALUE));
        jd_certDllLayout.setVerticalGroup(
            jd_certDllLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel27, -1, -1, Short.MAX_VALUE));

        jd_certWindows.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jd_certWindows.setTitle("Exemplos de Cerficados");
        jd_certWindows.setUndecorated(true);
        jd_certWindows.setResizable(false);

        jPanel26.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jButton22.setFont(new Font("Arial", 1, 12));
        jButton22.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jButton22.setMnemonic('i');
        jButton22.setText("Sair");
        jButton22.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton22ActionPerformed(evt);
            }
        });

        jButton33.setFont(new Font("Arial", 1, 12));
        jButton33.setIcon(new ImageIcon(getClass().getResource("/Imagem/tick.png")));
        jButton33.setMnemonic('s');
        jButton33.setText("Selecionar");
        jButton33.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton33ActionPerformed(evt);
            }
        });

        jPanel29.setBackground(new Color(0, 0, 0));

        jLabel80.setFont(new Font("Comic Sans MS", 1, 17));
        jLabel80.setForeground(new Color(255, 255, 255));
        jLabel80.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel80.setText("Listagem de certificados no windows");

        GroupLayout jPanel29Layout = new GroupLayout(jPanel29);

        jPanel29.setLayout(jPanel29Layout);
        jPanel29Layout.setHorizontalGroup(
            jPanel29Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel80, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE));
        jPanel29Layout.setVerticalGroup(
            jPanel29Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel80));

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);

        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel29, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel26Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBox1, GroupLayout.Alignment.TRAILING, 0, -1, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel26Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 450, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton33)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton22)))
                .addContainerGap()));
        // Same right-aligned button row as the DLL picker, with the buttons linked to equal width.
        jPanel26Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton22, jButton33});

        jPanel26Layout.setVerticalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel26Layout.createSequentialGroup()
                .addComponent(jPanel29, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton22)
                    .addComponent(jButton33))
                .addContainerGap(-1, Short.MAX_VALUE)));
        jPanel26Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton22, jButton33, jComboBox1});

        GroupLayout jd_certWindowsLayout = new GroupLayout(jd_certWindows.getContentPane());

        jd_certWindows.getContentPane().setLayout(jd_certWindowsLayout);
        jd_certWindowsLayout.setHorizontalGroup(
            jd_certWindowsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel26, -1, -1, Short.MAX_VALUE));
        jd_certWindowsLayout.setVerticalGroup(
            jd_certWindowsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel26, -1, -1, Short.MAX_VALUE));

        // Closing this dialog releases it; the pickers are separate windows that release
        // themselves on their own.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel1.setFont(new Font("Comic Sans MS", 1, 25));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Configuração CT-e");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);

        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, -1, -1, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1));

        jButton1.setFont(new Font("Arial", 1, 12));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jButton1.setMnemonic('i');
        jButton1.setText("Sair");
        jButton1.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        jb_configSalvar.setFont(new Font("Arial", 1, 12));
        jb_configSalvar.setIcon(new ImageIcon(getClass().getResource("/Imagem/disk.png")));
        // Save uses 'S' while the Sair button uses 'i', so each of the main dialog's buttons has
        // its own mnemonic.
        jb_configSalvar.setMnemonic('S');
        jb_configSalvar.setText("Salvar");
        jb_configSalvar.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jb_configSalvarActionPerformed(evt);
            }
        });

        jtf_configLocalCertificado.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jtf_configLocalCertificadoActionPerformed(evt);
            }
        });

        jLabel65.setText("Senha certificado:");

        // These three strings are compared by equals in jButton32ActionPerformed, stored as
        // cert_tipo and matched again by setCteConfig, so renaming one breaks all three places.
        jcb_configTipoCertificado.setModel(new DefaultComboBoxModel<>(new String[] {"A1", "A3", "WIN"}));

        // setCteConfig selects a state by its text; a stored value that is not in this list leaves
        // the default first item, AL, selected, because a non-editable JComboBox ignores items
        // outside its model.
        jcb_configUF.setModel(new DefaultComboBoxModel<>(new String[] {"AL", "AP", "AC", "AM", "BA", "CE", "DF", "ES", "GO", "MA", "MT", "MS", "MG", "PA", "PB", "PR", "PE", "PI", "RJ", "RN", "RS", "RO", "RR", "SC", "SP", "SE", "TO"}));

        // The selected label is converted by CteFuncoes.ambiente before it is stored, and
        // converted back the same way when loading.
        jcb_configAmbiente.setModel(new DefaultComboBoxModel<>(new String[] {"PRODUCAO", "HOMOLOGACAO"}));

        jLabel60.setText("Ambiente:");

        jLabel59.setText("Unidade federativa:");

        jLabel64.setText("Tipo certificado:");

        jLabel63.setText("Local do certificado:");

        jButton32.setIcon(new ImageIcon(getClass().getResource("/Imagem/zoom.png")));
        jButton32.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton32ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);

        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jtf_configLocalCertificado)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton32, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel63)
                            .addComponent(jLabel65)
                            .addComponent(jtf_configSenhaCertificado, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(jcb_configUF, GroupLayout.Alignment.LEADING, 0, -1, Short.MAX_VALUE)
                                .addComponent(jLabel60, GroupLayout.Alignment.LEADING)
                                .addComponent(jcb_configAmbiente, GroupLayout.Alignment.LEADING, 0, -1, Short.MAX_VALUE)
                                .addComponent(jLabel64, GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel59, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jcb_configTipoCertificado, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel59)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_configUF, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel60)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_configAmbiente, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel64)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_configTipoCertificado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel63)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jtf_configLocalCertificado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton32))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel65)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtf_configSenhaCertificado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE)));
        // Every input row on the Geral tab, including the magnifier button, is given one shared
        // height.
        jPanel3Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton32, jcb_configAmbiente, jcb_configTipoCertificado, jcb_configUF, jtf_configLocalCertificado, jtf_configSenhaCertificado});

        // Geral is tab index 0.
        jTabbedPane1.addTab("Geral", jPanel3);

        jLabel2.setText("Série:");

        jLabel3.setText("Número CT-e inicial:");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);

        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jtf_serie, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jtf_numeroInicial, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(552, Short.MAX_VALUE)));
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtf_serie, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtf_numeroInicial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(184, Short.MAX_VALUE)));

        // Série/Numero is tab index 1, which validaCteConfig selects by number; changing the tab
        // order would send the user to the wrong tab.
        jTabbedPane1.addTab("Série/Numero", jPanel4);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);

        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, -1, -1, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jb_configSalvar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap()));
        // Salvar and Sair are linked to the same width and aligned to the right below the tabs.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton1, jb_configSalvar});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jb_configSalvar)
                    .addComponent(jButton1))
                .addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());

        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, -1, -1, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, -1, -1, Short.MAX_VALUE));

        // pack sizes this dialog to its layout's preferred size; the pickers are not packed here.
        pack();
    }

    /**
     * Chooses the certificate source from the selected type: WIN lists the Windows store, A1 opens
     * a .pfx file chooser and A3 lists token DLLs. Each path may overwrite
     * jtf_configLocalCertificado, which is then saved as cert_descricao. The type combo has a
     * fixed three-item model, so exactly one branch runs.
     */
    @SuppressWarnings("unchecked")
    private void jButton32ActionPerformed(ActionEvent evt)
    {
        if (jcb_configTipoCertificado.getSelectedItem().toString().equals("WIN"))
        {
            // The picker is never packed, so it gets a fixed 700 by 120 size on each opening.
            jd_certWindows.setSize(700, 120);
            // As a modal dialog, setVisible below blocks until Sair or Selecionar disposes the
            // picker.
            jd_certWindows.setModal(true);
            jd_certWindows.setLocationRelativeTo(null);
            // The list has to be filled before setVisible, because that call does not return while
            // the picker is open.
            listaCertificados();
            jd_certWindows.setVisible(true);
        }
        else if (jcb_configTipoCertificado.getSelectedItem().toString().equals("A1"))
        {
            MsgTelaSelArq d = new MsgTelaSelArq(null);
            d.setExtensao("Certificado digital .pfx", "pfx");
            d.abrir("SELECIONAR");
            // The field is overwritten only when the chooser reports it finished; otherwise the
            // previous location stays.
            if (d.isFinalizado())
            {
                jtf_configLocalCertificado.setText(d.getFile().getPath());
            }
        }
        else if (jcb_configTipoCertificado.getSelectedItem().toString().equals("A3"))
        {
            // Clears the previous opening's entries so only the current scan is listed.
            jComboBox2.removeAllItems();
            jd_certDll.setSize(700, 110);
            jd_certDll.setModal(true);
            jd_certDll.setLocationRelativeTo(null);
            // Known token driver DLLs; only the ones installed on this machine are offered
            String[] linha =
            {
                "c:/windows/system32/cmp11.dll", "c:/windows/system32/eTpkcs11.dll", "c:/windows/system32/aetpkss1.dll", "c:/windows/system32/OcsCryptoki.dll", "c:/windows/system32/eps2003csp11.dll", "c:/Windows/System32/dkck201.dll", "c:/Windows/System32/ngp11v211.dll"
            };
            // Existence is checked on every opening; if none of the paths exist, the combo is
            // empty and Selecionar shows a warning instead of closing.
            for (String g : linha)
            {
                if (new File(g).exists())
                {
                    jComboBox2.addItem(g);
                }
            }
            jd_certDll.setVisible(true);
        }
    }

    private void jtf_configLocalCertificadoActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Closes this dialog without saving; whatever has been typed is lost.
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    private void jb_configSalvarActionPerformed(ActionEvent evt)
    {
        salvar();
    }

    /**
     * Closes the DLL picker and leaves the location field as it was.
     */
    private void jButton23ActionPerformed(ActionEvent evt)
    {
        jd_certDll.dispose();
    }

    /**
     * A null selection only happens when the scan found no DLL; the picker then stays open behind
     * the warning so the user can still leave with Sair.
     */
    private void jButton34ActionPerformed(ActionEvent evt)
    {
        if (jComboBox2.getSelectedItem() == null)
        {
            new MsgTelaAtencao(null, "Nenhuma DLL encontrada").setVisible(true);
        }
        else
        {
            jtf_configLocalCertificado.setText(jComboBox2.getSelectedItem().toString());
            jd_certDll.dispose();
        }
    }

    private void jButton22ActionPerformed(ActionEvent evt)
    {
        jd_certWindows.dispose();
    }

    /**
     * Unlike the DLL picker, this one closes even when nothing is selected, for example when the
     * store held no certificates, and the location field stays unchanged.
     */
    private void jButton33ActionPerformed(ActionEvent evt)
    {
        if (jComboBox1.getSelectedItem() != null)
        {
            jtf_configLocalCertificado.setText(jComboBox1.getSelectedItem().toString());
        }
        jd_certWindows.dispose();
    }

    /**
     * Checks only the series and the starting number, each after trimming, so input that is only
     * blanks counts as empty. The first empty field wins: a warning names it, tab 1 is brought
     * forward and false is returned. The certificate fields are not checked here.
     */
    private boolean validaCteConfig()
    {
        if (jtf_serie.getText().trim().length() == 0)
        {
            new MsgTelaAtencao(null, "Preencha série do emissor de CT-e").setVisible(true);
            jTabbedPane1.setSelectedIndex(1);
            return false;
        }
        else if (jtf_numeroInicial.getText().trim().length() == 0)
        {
            new MsgTelaAtencao(null, "Preencha número de CT-e").setVisible(true);
            jTabbedPane1.setSelectedIndex(1);
            return false;
        }
        return true;
    }

    /**
     * Builds a new CteConfig from the widgets and the company id from CyroDor_2.getEmpresaSistema.
     * The id is not set here; salvar adds it when updating. Text values are stored as typed,
     * without the trimming used in validaCteConfig, so a series typed as " 1 " keeps its spaces.
     */
    private CteConfig carregaCteConfig()
    {
        CteConfig cteConfig = new CteConfig();
        cteConfig.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        cteConfig.setCodigo_uf(jcb_configUF.getSelectedItem().toString());
        // The environment label is converted before storing; setCteConfig calls the same
        // CteFuncoes.ambiente on the stored value to pick the label again.
        cteConfig.setAmbiente(CteFuncoes.ambiente(jcb_configAmbiente.getSelectedItem().toString()));
        cteConfig.setCert_tipo(jcb_configTipoCertificado.getSelectedItem().toString());
        cteConfig.setCert_descricao(jtf_configLocalCertificado.getText());
        cteConfig.setCert_senha(jtf_configSenhaCertificado.getText());
        cteConfig.setDados_serie(jtf_serie.getText());
        cteConfig.setDados_numeroincical(jtf_numeroInicial.getText());
        return cteConfig;
    }

    /**
     * Saves the form when validation passes, choosing insert or update from cteConfigTemp's id. If
     * validation fails, only the warning from validaCteConfig appears. Any exception is only
     * logged: no message is shown and, when it happens before the publish step, CyroDor_2 keeps
     * its previous configuration.
     */
    private void salvar()
    {
        try
        {
            if (validaCteConfig())
            {
                CteConfig cteConfig = carregaCteConfig();
                // cteConfigTemp takes the stored record after an insert, so another save from the
                // same open dialog updates it.
                if (cteConfigTemp.getId() == 0)
                {
                    cteConfigDao.inserir(cteConfig);
                    // After the insert the record is read back from the DAO, and that object, not
                    // the one built from the fields, is what gets stored and published.
                    cteConfig = cteConfigDao.getCteConfig();
                    cteConfigTemp = cteConfig;
                    new MsgTelaOK(null, "Configuração CT-e salva com sucesso").setVisible(true);
                }
                else
                {
                    // Copying the loaded id makes alterar target the same stored record instead of
                    // creating a new one.
                    cteConfig.setId(cteConfigTemp.getId());
                    cteConfigDao.alterar(cteConfig);
                    new MsgTelaOK(null, "Configuração CT-e alterada com sucesso").setVisible(true);
                }
                // Published in both branches, so the rest of the program sees the new values
                // without reloading.
                CyroDor_2.setCteConfig(cteConfig);
            }
        }
        catch (Exception ex)
        {
            Logger.getLogger(CteConfigTela.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads the configuration held by CyroDor_2 into the widgets and remembers it in
     * cteConfigTemp. With id 0 nothing is copied, so the combos keep their first items (AL,
     * PRODUCAO, A1) and the text fields stay empty.
     */
    private void setCteConfig()
    {
        cteConfigTemp = CyroDor_2.getCteConfig();
        if (cteConfigTemp.getId() != 0)
        {
            // Each combo is selected by its text; a value missing from a combo's list leaves that
            // combo on its default item instead of failing.
            jcb_configUF.setSelectedItem(cteConfigTemp.getCodigo_uf());
            jcb_configAmbiente.setSelectedItem(CteFuncoes.ambiente(cteConfigTemp.getAmbiente()));
            jcb_configTipoCertificado.setSelectedItem(cteConfigTemp.getCert_tipo());
            jtf_configLocalCertificado.setText(cteConfigTemp.getCert_descricao());
            // The stored password is put back into the password field so an unchanged save writes
            // it back as it was.
            jtf_configSenhaCertificado.setText(cteConfigTemp.getCert_senha());
            jtf_serie.setText(cteConfigTemp.getDados_serie());
            jtf_numeroInicial.setText(cteConfigTemp.getDados_numeroincical());
        }
    }
}
