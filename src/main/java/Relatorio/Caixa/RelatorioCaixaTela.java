package Relatorio.Caixa;

import Caixa.CaixaDao;
import Caixa.Caixa_2;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Component;
import java.awt.Dimension;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import static javax.swing.GroupLayout.DEFAULT_SIZE;

/**
 * A frame whose only outward action is starting a report. It holds no data beyond the lists loaded
 * at start-up, and it closes by disposing itself rather than ending the program.
 */
public class RelatorioCaixaTela extends javax.swing.JFrame {

    private ArrayList<Caixa_2> listaCaixas;
    /**
     * One report generator, created with the frame and reused on every click; each click of
     * "Visualizar" calls exactly one of its methods.
     */
    private RelatorioCaixa relatorioCaixa = new RelatorioCaixa();
    /**
     * Null until addEmpresa runs. After that it holds the active companies in the same order they
     * were appended to all three company combos, behind the "TODAS" entry each combo gets in
     * initComponents.
     */
    private ArrayList<Empresa_2> listaEmpresa = null;
    /**
     * Read only by addEmpresa, to fetch the active companies.
     */
    private EmpresaDao empresaDao = new EmpresaDao();

    /**
     * initComponents must run before anything else, since every widget field is null until it has
     * run and addtudo writes into those widgets.
     */
    public RelatorioCaixaTela() {
        initComponents();
        // Replaces the "Rel - Estoque" title that initComponents sets, so this call has to stay
        // after initComponents.
        setTitle("Rel - Caixa " + CyroDor_2.getTitulo());
        // Centres the frame on screen using the size that pack() gave it at the end of
        // initComponents; called before pack, the frame would have no size to centre.
        setLocationRelativeTo(null);
        // Data loading comes after layout. If it fails, the frame still opens, showing only the
        // fixed entries such as "TODAS" and empty date fields.
        addtudo();
    }

    /**
     * Loads the combo contents and the default dates inside one try block. A failure in addCaixa
     * therefore also skips addEmpresa and the date defaults. The error dialog names "addCaixa" as
     * the method whichever of the steps threw.
     */
    private void addtudo() {
        try {
            addCaixa();
            addEmpresa();

            // The two report-range values go to the date-time fields of the "Resumo de Vendas"
            // tab, whose mask is "##/##/#### ##:##:##". dataPC fills the date-only "##/##/####"
            // fields of the other two tabs.
            String dataHoraInicial = Funcoes.getDataHoraPCRelatorioInicial();
            String dataHoraFinal = Funcoes.getDataHoraPCRelatorioFinal();
            String dataPC = Funcoes.getDataPC();

            // The movement and sangria tabs both default to a one-day range, with the same date as
            // start and end.
            jtf_dataInicialMovCaixaPDV.setText(dataPC);
            jtf_dataInicialListaSangriaSuprimento.setText(dataPC);
            // The initial value comes from the Funcoes report-start helper and the final value
            // from the report-end helper, giving the resumo tab a start and end time for its
            // range.
            jtf_dataInicialInicialResumoVendas.setText(dataHoraInicial);

            jtf_dataFinalMovCaixaPDV.setText(dataPC);
            jtf_dataFinalListaSangriaSuprimento.setText(dataPC);
            jtf_dataHoraFinalResumoVendas.setText(dataHoraFinal);

        } catch (Exception ex) {
            // Logging at SEVERE before showing the dialog keeps the stack trace in the log after
            // the user closes the dialog.
            Logger.getLogger(RelatorioCaixaTela.class.getName()).log(Level.SEVERE, null, ex);
            // Opens a modal MsgTelaErro with no parent window; setVisible(true) returns only once
            // that dialog is closed.
            new MsgTelaErro(null, true, "Erro ao Adicionar Caixas", ex, this.getClass(), "addCaixa").setVisible(true);
        }
    }

    private void addCaixa() throws Exception {
        // Replaces the list reference. The combo entries built below must come from this same
        // list, or index-to-id mapping in visualizar would point at the wrong register.
        listaCaixas = new CaixaDao().getListaCaixas();
        jcb_caixaMovCaixaPDV.removeAllItems();
        jcb_caixaMovCaixaPDV.addItem("TODOS");

        for (Caixa_2 c : listaCaixas) {
            jcb_caixaMovCaixaPDV.addItem(c.getId());
            jcb_caixaListaSangriaSuprimento.addItem(c.getId());

        }
    }

    /**
     * Appends each active company's fantasia name to all three company combos, after the "TODAS"
     * entry that initComponents put at index 0. Combo index n therefore corresponds to
     * listaEmpresa.get(n - 1); for example, index 1 is the first company returned.
     */
    private void addEmpresa() throws Exception {
        listaEmpresa = empresaDao.getListaEmpresaAtivo();
        for (Empresa_2 e : listaEmpresa) {
            // The combos hold names only. The id is recovered later by position in listaEmpresa,
            // so two companies sharing a fantasia name still resolve to different ids.
            jtf_empresaMovCaixaPDV.addItem(e.getFantasia());
            jtf_empresaListaSangriaSuprimento.addItem(e.getFantasia());
            jtf_empresaResumoVendas.addItem(e.getFantasia());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Creates every widget, sets the fixed choices of the filter combos and date masks, and
        // arranges the three tab panels, the header band and the two bottom buttons with
        // GroupLayout. Register and company entries are not loaded here; addtudo adds them after
        // this method returns.
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel5 = new javax.swing.JPanel();
        jButton3 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jtf_empresaMovCaixaPDV = new javax.swing.JComboBox<>();
        jtf_dataInicialMovCaixaPDV = new javax.swing.JFormattedTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jtf_dataFinalMovCaixaPDV = new javax.swing.JFormattedTextField();
        jLabel5 = new javax.swing.JLabel();
        jcb_statusDoCaixaMovCaixaPDV = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        jcb_caixaMovCaixaPDV = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jcb_tipoImpressaoMovCaixaPDV = new javax.swing.JComboBox<>();
        jLabel65 = new javax.swing.JLabel();
        jtf_modeloMovCaixaPDV = new javax.swing.JComboBox<>();
        jPanel7 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        jtf_dataFinalListaSangriaSuprimento = new javax.swing.JFormattedTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jtf_empresaListaSangriaSuprimento = new javax.swing.JComboBox<>();
        jtf_dataInicialListaSangriaSuprimento = new javax.swing.JFormattedTextField();
        jrb_sangriaListaSangriaSuprimento = new javax.swing.JCheckBox();
        jrb_suprimentoListaSangriaSuprimento = new javax.swing.JCheckBox();
        jrb_aberturaCaixaListaSangriaSuprimento = new javax.swing.JCheckBox();
        jcb_caixaListaSangriaSuprimento = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jtf_empresaResumoVendas = new javax.swing.JComboBox<>();
        jtf_dataInicialInicialResumoVendas = new javax.swing.JFormattedTextField();
        jLabel14 = new javax.swing.JLabel();
        jtf_dataHoraFinalResumoVendas = new javax.swing.JFormattedTextField();
        jLabel15 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel66 = new javax.swing.JLabel();
        jtf_modeloResumoVendas = new javax.swing.JComboBox<>();
        jButton24 = new javax.swing.JButton();
        jButton25 = new javax.swing.JButton();

        // Closing the window disposes only this frame, the same effect as the "Sair" button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Temporary title; the constructor overwrites it right after this method returns.
        setTitle("Rel - Estoque");

        // Black header band; the label below draws white text on it across the full width.
        jPanel2.setBackground(new java.awt.Color(0, 0, 0));

        jLabel2.setFont(new java.awt.Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Relatórios de Caixa");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
        );

        // Placement 2 is SwingConstants.LEFT, so the three tabs are listed down the left edge.
        jTabbedPane1.setTabPlacement(2);
        // Keeps the tab area at least 876 by 456 pixels when pack() computes the frame size.
        jTabbedPane1.setMinimumSize(new Dimension(876, 456));

        // Icon-only button, kept disabled and given no listener. It only fills the bottom-right
        // corner of the tab; jButton4 and jButton6 do the same on the other tabs.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/building.png"))); // NOI18N
        jButton3.setEnabled(false);

        jLabel1.setText("Empresa:");

        jtf_empresaMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // "TODAS" at index 0 is the all-companies choice. addEmpresa appends real companies after
        // it, and visualizar sends "%%" instead of an id when index 0 is selected.
        jtf_empresaMovCaixaPDV.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        try {
            // The mask accepts digits only in the '#' slots, with fixed slashes. MaskFormatter
            // throws ParseException only for a malformed mask pattern, so the catch just prints
            // the trace and leaves the field without a formatter.
            jtf_dataInicialMovCaixaPDV.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel3.setText("Data:");

        jLabel4.setText("até:");

        try {
            jtf_dataFinalMovCaixaPDV.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataFinalMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel5.setText("Status:");

        jcb_statusDoCaixaMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // The order of these entries matters: getStatusCaixa maps index 0, 1 and 2 to no filter,
        // the open-register condition and the closed-register condition.
        jcb_statusDoCaixaMovCaixaPDV.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "ABERTO", "FECHADO"}));

        jLabel9.setText("Caixa:");

        jcb_caixaMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel17.setText("Impressão:");
        jLabel17.setMaximumSize(new Dimension(63, 14));
        jLabel17.setMinimumSize(new Dimension(63, 14));
        jLabel17.setPreferredSize(new Dimension(63, 14));

        jcb_tipoImpressaoMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // In visualizar, index 0 ("A4") selects the A4 layout name and any other index selects the
        // BOBINA layout name.
        jcb_tipoImpressaoMovCaixaPDV.setModel(new DefaultComboBoxModel<>(new String[]{"A4", "BOBINA"}));

        jLabel65.setText("Modelo:");

        jtf_modeloMovCaixaPDV.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // Holds a single "SINTETICO" entry; visualizar does not read this combo.
        jtf_modeloMovCaixaPDV.setModel(new DefaultComboBoxModel<>(new String[]{"SINTETICO"}));

        // Horizontal layout of the movement tab: a column of labels beside stretching combos, a
        // row with the two date fields separated by "até:", and the disabled button pushed to the
        // right by a growing gap.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel9)
                            .addComponent(jLabel5))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_caixaMovCaixaPDV, GroupLayout.Alignment.TRAILING, 0, DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_statusDoCaixaMovCaixaPDV, 0, DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jtf_empresaMovCaixaPDV, 0, DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton3))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jtf_dataInicialMovCaixaPDV, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel4)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jtf_dataFinalMovCaixaPDV, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 396, Short.MAX_VALUE))
                            .addComponent(jcb_tipoImpressaoMovCaixaPDV, 0, DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel65)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_modeloMovCaixaPDV, 0, DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Gives all six labels the width of the widest one, so the combos and date fields start in
        // one aligned column.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel1, jLabel17, jLabel3, jLabel5, jLabel65, jLabel9});
        // Vertical order of the rows: modelo, empresa, caixa, status, impressão, then dates. A gap
        // of at least 265 pixels pushes the disabled button to the bottom.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel65)
                    .addComponent(jtf_modeloMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtf_empresaMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jcb_caixaMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jcb_statusDoCaixaMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_tipoImpressaoMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jtf_dataInicialMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jtf_dataFinalMovCaixaPDV, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 265, Short.MAX_VALUE)
                .addComponent(jButton3)
                .addContainerGap())
        );
        // Forces the listed controls to a common height, so rows with combos and rows with date
        // fields look the same.
        jPanel5Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton3, jLabel4, jcb_caixaMovCaixaPDV, jcb_statusDoCaixaMovCaixaPDV, jcb_tipoImpressaoMovCaixaPDV, jtf_dataFinalMovCaixaPDV, jtf_dataInicialMovCaixaPDV, jtf_empresaMovCaixaPDV, jtf_modeloMovCaixaPDV});

        // The tab title doubles as the switch key in visualizar, so it must stay identical to the
        // case label there.
        jTabbedPane1.addTab("Movimento de Caixa PDV", jPanel5);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/building.png"))); // NOI18N
        jButton4.setEnabled(false);

        try {
            jtf_dataFinalListaSangriaSuprimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataFinalListaSangriaSuprimento.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel6.setText("Data:");
        jLabel6.setMaximumSize(new Dimension(63, 14));
        jLabel6.setMinimumSize(new Dimension(63, 14));
        jLabel6.setPreferredSize(new Dimension(63, 14));

        jLabel7.setText("até:");

        jLabel8.setText("Empresa:");
        jLabel8.setMaximumSize(new Dimension(63, 14));
        jLabel8.setMinimumSize(new Dimension(63, 14));
        jLabel8.setPreferredSize(new Dimension(63, 14));

        jtf_empresaListaSangriaSuprimento.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // Same "TODAS" convention as the movement tab: index 0 is sent as "%%", and index n maps
        // to listaEmpresa.get(n - 1).
        jtf_empresaListaSangriaSuprimento.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        try {
            // Date-only mask; the text is converted by Funcoes.formataDataUSA when the report is
            // requested.
            jtf_dataInicialListaSangriaSuprimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialListaSangriaSuprimento.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        // All three type boxes start ticked, so the default listing includes SU, SA and AC.
        jrb_sangriaListaSangriaSuprimento.setSelected(true);
        jrb_sangriaListaSangriaSuprimento.setText("Sangria");

        jrb_suprimentoListaSangriaSuprimento.setSelected(true);
        jrb_suprimentoListaSangriaSuprimento.setText("Suprimento");

        jrb_aberturaCaixaListaSangriaSuprimento.setSelected(true);
        jrb_aberturaCaixaListaSangriaSuprimento.setText("Abertura de caixa");

        // No fixed entries; addCaixa appends only register ids, and visualizar uses the selected
        // item itself.
        jcb_caixaListaSangriaSuprimento.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel16.setText("Caixa:");
        jLabel16.setMaximumSize(new Dimension(63, 14));
        jLabel16.setMinimumSize(new Dimension(63, 14));
        jLabel16.setPreferredSize(new Dimension(63, 14));

        jLabel18.setText("Tipo:");
        jLabel18.setMaximumSize(new Dimension(63, 14));
        jLabel18.setMinimumSize(new Dimension(63, 14));
        jLabel18.setPreferredSize(new Dimension(63, 14));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton4))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_empresaListaSangriaSuprimento, 0, DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_caixaListaSangriaSuprimento, 0, DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel7Layout.createSequentialGroup()
                                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel7Layout.createSequentialGroup()
                                        .addComponent(jrb_sangriaListaSangriaSuprimento)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jrb_suprimentoListaSangriaSuprimento)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jrb_aberturaCaixaListaSangriaSuprimento))
                                    .addGroup(jPanel7Layout.createSequentialGroup()
                                        .addComponent(jtf_dataInicialListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jLabel7)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jtf_dataFinalListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                .addGap(0, 312, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Vertical order: empresa, caixa, tipo, dates. A gap of at least 337 pixels pushes the
        // disabled button to the bottom.
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_empresaListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_caixaListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jrb_sangriaListaSangriaSuprimento)
                    .addComponent(jrb_suprimentoListaSangriaSuprimento)
                    .addComponent(jrb_aberturaCaixaListaSangriaSuprimento))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_dataInicialListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(jtf_dataFinalListaSangriaSuprimento, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 337, Short.MAX_VALUE)
                .addComponent(jButton4)
                .addContainerGap())
        );
        // Common height for the controls of the sangria tab, including the three checkboxes.
        jPanel7Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton4, jLabel7, jcb_caixaListaSangriaSuprimento, jrb_aberturaCaixaListaSangriaSuprimento, jrb_sangriaListaSangriaSuprimento, jrb_suprimentoListaSangriaSuprimento, jtf_dataFinalListaSangriaSuprimento, jtf_dataInicialListaSangriaSuprimento, jtf_empresaListaSangriaSuprimento});
        // This title is the second case label in visualizar and must match it exactly.
        jTabbedPane1.addTab("Listagem de Sangria e Suprimentos", jPanel7);

        jLabel13.setText("Empresa:");
        jLabel13.setMaximumSize(new Dimension(63, 14));
        jLabel13.setMinimumSize(new Dimension(63, 14));
        jLabel13.setPreferredSize(new Dimension(63, 14));

        jtf_empresaResumoVendas.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // Index 0 "TODAS" becomes "%%" in visualizar; later entries map to listaEmpresa by index
        // minus one.
        jtf_empresaResumoVendas.setModel(new DefaultComboBoxModel<>(new String[]{"TODAS"}));

        try {
            // Date-time mask with seconds; visualizar converts the text with
            // Funcoes.formataDataHoraUSA, not the date-only helper.
            jtf_dataInicialInicialResumoVendas.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialInicialResumoVendas.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel14.setText("Até:");

        try {
            jtf_dataHoraFinalResumoVendas.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataHoraFinalResumoVendas.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N

        jLabel15.setText("Data hora:");
        jLabel15.setMaximumSize(new Dimension(63, 14));
        jLabel15.setMinimumSize(new Dimension(63, 14));
        jLabel15.setPreferredSize(new Dimension(63, 14));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/building.png"))); // NOI18N
        // Disabled and without a listener, like the matching button on the other two tabs.
        jButton6.setEnabled(false);

        jLabel66.setText("Modelo:");
        jLabel66.setMaximumSize(new Dimension(63, 14));
        jLabel66.setMinimumSize(new Dimension(63, 14));
        jLabel66.setPreferredSize(new Dimension(63, 14));

        jtf_modeloResumoVendas.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        // Single "SINTETICO" entry; visualizar does not read this combo.
        jtf_modeloResumoVendas.setModel(new DefaultComboBoxModel<>(new String[]{"SINTETICO"}));

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The resumo tab has no register, status or type filters; it has only company, a date-time
        // range and the unused modelo combo.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton6))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_dataInicialInicialResumoVendas, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel14)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_dataHoraFinalResumoVendas, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 295, Short.MAX_VALUE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_empresaResumoVendas, 0, DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel66, DEFAULT_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtf_modeloResumoVendas, 0, DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel66, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_modeloResumoVendas, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_empresaResumoVendas, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_dataInicialInicialResumoVendas, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel14)
                    .addComponent(jtf_dataHoraFinalResumoVendas, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 361, Short.MAX_VALUE)
                .addComponent(jButton6)
                .addContainerGap())
        );
        // Common height for the resumo controls.
        jPanel6Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton6, jLabel14, jtf_dataHoraFinalResumoVendas, jtf_dataInicialInicialResumoVendas, jtf_empresaResumoVendas, jtf_modeloResumoVendas});
        // Third case label in visualizar; the title must stay identical to it.
        jTabbedPane1.addTab("Resumo de Vendas", jPanel6);

        jButton24.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton24.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton24.setMnemonic('i');
        jButton24.setText("Sair");
        // The anonymous listener only forwards to jButton24ActionPerformed, so the close behaviour
        // lives in that method.
        jButton24.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        jButton25.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton25.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        // Alt+V activates "Visualizar".
        jButton25.setMnemonic('v');
        jButton25.setText("Visualizar");
        // Forwards to jButton25ActionPerformed, which runs visualizar on the event thread.
        jButton25.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton25)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton24)))
                .addContainerGap())
        );
        // Gives "Sair" and "Visualizar" the same width.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton24, jButton25});
        // The tab pane takes all spare vertical space between the header and the button row.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton24)
                    .addComponent(jButton25))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame from the preferred and minimum sizes set above. The constructor's
        // setLocationRelativeTo depends on this size.
        pack();
    }// </editor-fold>                        

    private void jButton24ActionPerformed(java.awt.event.ActionEvent evt) {
        // Releases this frame only; other windows of the program are not closed.
        dispose();
    }

    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {
        // The report runs on the Swing event thread, so the window stays unresponsive until the
        // RelatorioCaixa call returns.
        visualizar();
    }

    /**
     * Picks the report by the title of the selected tab, turns that tab's widgets into filter
     * strings and calls the matching RelatorioCaixa method. Any exception from conversion or from
     * the report is caught below and shown in one error dialog.
     */
    private void visualizar() {

        try {
            // If the title matches none of the three cases, the switch does nothing and no report
            // is started.
            switch (jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex())) {
                case "Movimento de Caixa PDV": {
                    // Index 0 ("TODAS") sends "%%"; otherwise the id comes from listaEmpresa at
                    // index minus one. For example, selecting index 2 sends
                    // listaEmpresa.get(1).getId() as a string.
                    String empresas = jtf_empresaMovCaixaPDV.getSelectedIndex() == 0 ? "%%" : (listaEmpresa.get(jtf_empresaMovCaixaPDV.getSelectedIndex() - 1)).getId() + "";
                    String id_caixa = jcb_caixaMovCaixaPDV.getSelectedIndex() == 0 ? "%%" : (listaCaixas.get(jcb_caixaMovCaixaPDV.getSelectedIndex() - 1)).getId() + "";
                    // The masked dd/mm/yyyy-shaped text is converted by Funcoes.formataDataUSA
                    // before being passed on; a conversion failure lands in the catch below.
                    String dataInicial = Funcoes.formataDataUSA(jtf_dataInicialMovCaixaPDV.getText());
                    String dataFinal = Funcoes.formataDataUSA(jtf_dataFinalMovCaixaPDV.getText());
                    // Index 0 of the impressão combo is "A4", so any other index picks the BOBINA
                    // layout name.
                    String impressao = jcb_tipoImpressaoMovCaixaPDV.getSelectedIndex() == 0
                            ? "REL_CAIXA_FLUXO_PDV_SINTETICO_A4"
                            : "REL_CAIXA_FLUXO_PDV_SINTETICO_BOBINA";

                    // getStatusCaixa supplies a condition fragment rather than a value, built from
                    // the status combo at the moment of the click.
                    relatorioCaixa.movimentoCaixaPdvSintetico(empresas, dataInicial, dataFinal, id_caixa, getStatusCaixa(), impressao);
                    break;
                }
                case "Listagem de Sangria e Suprimentos": {
                    // Same company mapping as the movement tab, here based on this tab's own
                    // company combo.
                    String empresas = jtf_empresaListaSangriaSuprimento.getSelectedIndex() == 0 ? "%%" : (listaEmpresa.get(jtf_empresaListaSangriaSuprimento.getSelectedIndex() - 1)).getId() + "";
                    // builds the list of selected types as "('SU','SA','AC')"
                    String tipoSuSaAc = (jrb_suprimentoListaSangriaSuprimento.isSelected() ? ",'SU'" : "")
                            + (jrb_sangriaListaSangriaSuprimento.isSelected() ? ",'SA'" : "")
                            + (jrb_aberturaCaixaListaSangriaSuprimento.isSelected() ? ",'AC'" : "");

                    // Drops the leading comma and adds parentheses; for example, with only Sangria
                    // and Abertura ticked, ",'SA','AC'" becomes "('SA','AC')". With no box ticked
                    // the string is empty, substring(1) throws StringIndexOutOfBoundsException,
                    // and the catch shows the error dialog.
                    tipoSuSaAc = "(" + tipoSuSaAc.substring(1, tipoSuSaAc.length()) + ")";

                    String id_caixa = jcb_caixaListaSangriaSuprimento.getSelectedItem().toString();
                    String dataInicial = Funcoes.formataDataUSA(jtf_dataInicialListaSangriaSuprimento.getText());
                    String dataFinal = Funcoes.formataDataUSA(jtf_dataFinalListaSangriaSuprimento.getText());

                    // The register id is wrapped in single quotes here, while the type list
                    // already carries its own quotes and parentheses.
                    relatorioCaixa.listegemSangriasSuprimentoSintetico(dataInicial, dataFinal, "'" + id_caixa + "'", tipoSuSaAc, empresas);
                    break;
                }
                case "Resumo de Vendas": {
                    // Same company mapping, using the resumo tab's company combo.
                    String empresas = jtf_empresaResumoVendas.getSelectedIndex() == 0 ? "%%" : (listaEmpresa.get(jtf_empresaResumoVendas.getSelectedIndex() - 1)).getId() + "";
                    // The resumo tab holds date and time, so both ends go through
                    // formataDataHoraUSA instead of the date-only helper.
                    String dataInicial = Funcoes.formataDataHoraUSA(jtf_dataInicialInicialResumoVendas.getText());
                    String dataFinal = Funcoes.formataDataHoraUSA(jtf_dataHoraFinalResumoVendas.getText());

                    // The resumo report takes only the range and company; the modelo combo on this
                    // tab is not read.
                    relatorioCaixa.resumoDeVendasSintetico(dataInicial, dataFinal, empresas);
                    break;
                }
            }
        } catch (Exception ex) {
            // Logged and then shown in a dialog, the same pattern addtudo uses. The dialog reports
            // "gerar" as the method name.
            Logger.getLogger(RelatorioCaixaTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Gerar Relatorio Caixa", ex, this.getClass(), "gerar").setVisible(true);
        }

    }

    private String getStatusCaixa() {
        if (jcb_statusDoCaixaMovCaixaPDV.getSelectedIndex() == 0) {
            return " ";
        } else if (jcb_statusDoCaixaMovCaixaPDV.getSelectedIndex() == 1) {
            return " and c.data_hora_fechamento is null ";
        } else {
            return " and c.data_hora_fechamento <> '' ";
        }
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton24;
    /**
     * "Visualizar" button.
     */
    private javax.swing.JButton jButton25;
    /**
     * Disabled icon button of the movement tab.
     */
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel66;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Panel of the "Movimento de Caixa PDV" tab.
     */
    private javax.swing.JPanel jPanel5;
    /**
     * Panel of the "Resumo de Vendas" tab.
     */
    private javax.swing.JPanel jPanel6;
    /**
     * Panel of the "Listagem de Sangria e Suprimentos" tab.
     */
    private javax.swing.JPanel jPanel7;
    /**
     * Its selected tab title is what visualizar switches on.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JComboBox jcb_caixaListaSangriaSuprimento;
    private javax.swing.JComboBox jcb_caixaMovCaixaPDV;
    private javax.swing.JComboBox jcb_statusDoCaixaMovCaixaPDV;
    /**
     * "A4" at index 0 and "BOBINA" at index 1; only index 0 is tested.
     */
    private javax.swing.JComboBox jcb_tipoImpressaoMovCaixaPDV;
    /**
     * Adds 'AC' to the type list when ticked.
     */
    private javax.swing.JCheckBox jrb_aberturaCaixaListaSangriaSuprimento;
    /**
     * Adds 'SA' to the type list when ticked.
     */
    private javax.swing.JCheckBox jrb_sangriaListaSangriaSuprimento;
    /**
     * Adds 'SU' to the type list when ticked.
     */
    private javax.swing.JCheckBox jrb_suprimentoListaSangriaSuprimento;
    private javax.swing.JFormattedTextField jtf_dataFinalListaSangriaSuprimento;
    private javax.swing.JFormattedTextField jtf_dataFinalMovCaixaPDV;
    /**
     * End of the resumo range, with the date-time mask.
     */
    private javax.swing.JFormattedTextField jtf_dataHoraFinalResumoVendas;
    /**
     * Start of the resumo range, with the date-time mask.
     */
    private javax.swing.JFormattedTextField jtf_dataInicialInicialResumoVendas;
    private javax.swing.JFormattedTextField jtf_dataInicialListaSangriaSuprimento;
    private javax.swing.JFormattedTextField jtf_dataInicialMovCaixaPDV;
    /**
     * "TODAS" at index 0, then fantasia names in listaEmpresa order.
     */
    private javax.swing.JComboBox jtf_empresaListaSangriaSuprimento;
    /**
     * "TODAS" at index 0, then fantasia names in listaEmpresa order; read by index.
     */
    private javax.swing.JComboBox jtf_empresaMovCaixaPDV;
    /**
     * "TODAS" at index 0, then fantasia names in listaEmpresa order; read by index.
     */
    private javax.swing.JComboBox jtf_empresaResumoVendas;
    /**
     * Single "SINTETICO" entry, not read by visualizar.
     */
    private javax.swing.JComboBox jtf_modeloMovCaixaPDV;
    /**
     * Single "SINTETICO" entry, not read by visualizar.
     */
    private javax.swing.JComboBox jtf_modeloResumoVendas;
    // End of variables declaration                   
}
