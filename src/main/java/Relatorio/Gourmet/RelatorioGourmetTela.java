/*
 * Builds a Swing window where the user picks filters and runs one of two reports: a tip report on
 * the Gorgeta tab and an analytic report on the Gourmet tab. The constructor lays out every widget
 * first. Then tudo loads active companies, system users and MelviRix entries from their DAOs into
 * the matching combo boxes, keeps each list as a field, and fills the date-time fields with values
 * from Funcoes. When Visualizar is pressed, visualizar reads the selected tab and turns each combo
 * choice into an id, or into %% for the first entry, by its position in the kept lists. It
 * converts the dates with Funcoes and calls the RelatorioGourmet method for that tab, and load or
 * report failures are logged and shown through MsgTelaErro.
 */
package Relatorio.Gourmet;

import MelviRix.MelviRixDao;
import MelviRix.MelviRix_2;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Mensagens.MsgTelaErro;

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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * The frame holds its widgets, the three lookup lists and one RelatorioGourmet, so each new window
 * loads the lists again from the DAOs.
 */
public class RelatorioGourmetTela extends JFrame {

    /**
     * Filled by addEmpresa in the same order as the names appended to both company combos. Combo
     * index i (i ≥ 1) maps to element i-1 here, because index 0 is the TODAS entry set in
     * initComponents. The field stays null if loading fails before it is assigned.
     */
    private ArrayList<Empresa_2> listaEmpresa;
    private ArrayList<Usuario_2> listaUsuario;
    /**
     * Backs only the Gourmet tab's Comanda/Mesa combo: combo index i maps to element i-1.
     */
    private ArrayList<MelviRix_2> listaMelviRix;
    /**
     * Created once with the window and reused by every Visualizar click.
     */
    private RelatorioGourmet relatorioGourmet = new RelatorioGourmet();

    public RelatorioGourmetTela() {
        // Must run before tudo, because tudo writes into combos and fields that only exist once
        // initComponents has created them; the other order would hit null fields.
        initComponents();
        setTitle("Rel - Financeiro " + CyroDor_2.getTitulo());
        // initComponents ends with pack, so the size is already final when a null argument centres
        // the window on the screen.
        setLocationRelativeTo(null);

        tudo();
    }

    private void tudo() {
        try {

            // The three loads do not depend on each other; their order only decides which ones are
            // skipped when an earlier one throws.
            addEmpresa();
            addUsuario();
            addMelviRix();

            // Both tabs get the same pair of values from Funcoes, written as plain text into the
            // masked fields; visualizar later reads them back with getText.
            jtf_dataInicialGorgeta.setText(Funcoes.getDataHoraPCRelatorioInicial());
            jtf_dataFinalGorgeta.setText(Funcoes.getDataHoraPCRelatorioFinal());

            jtf_dataInicialGourmet.setText(Funcoes.getDataHoraPCRelatorioInicial());
            jtf_dataFinalGourmet.setText(Funcoes.getDataHoraPCRelatorioFinal());

        } catch (Exception ex) {
            Logger.getLogger(RelatorioGourmetTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar tudo", ex, getClass(), "tudo").setVisible(true);
        }
    }

    /**
     * Appends each active company's fantasia to both company combos after their TODAS item, so
     * each combo ends with listaEmpresa.size() + 1 items and the index-minus-one lookup in
     * visualizar holds. It is called once, from tudo. A second call would append another set of
     * names while listaEmpresa held only the new list, so indices would no longer match.
     */
    private void addEmpresa() throws Exception {
        listaEmpresa = new EmpresaDao().getListaEmpresaAtivo();

        // Two companies give combo items TODAS, first name and second name at indices 0, 1 and 2,
        // matching list elements -, 0 and 1.
        for (Empresa_2 e : listaEmpresa) {
            jcb_empresaGorgeta.addItem(e.getFantasia());
            jcb_empresaGourmet.addItem(e.getFantasia());
        }
    }

    private void addUsuario() throws Exception {
        listaUsuario = new UsuarioDao().getListaUsuarioSistema();

        for (Usuario_2 e : listaUsuario) {
            jcb_usuarioGorgeta.addItem(e.getLogin());
            jcb_usuarioGourmet.addItem(e.getLogin());
        }
    }

    /**
     * Fills only the Gourmet tab's Comanda/Mesa combo. Each label joins tipo and nome with one
     * space.
     */
    private void addMelviRix() throws Exception {
        listaMelviRix = new MelviRixDao().getListaMelviRix();
        for (MelviRix_2 m : listaMelviRix) {
            jcb_melviRixGourmet.addItem(m.getTipo() + " " + m.getNome());
        }
    }

    /**
     * Suppresses the unchecked warnings raised when the raw JComboBox fields receive typed
     * DefaultComboBoxModel instances below.
     */
    @SuppressWarnings("unchecked")

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every widget is created before any property or layout call, since the GroupLayout groups
        // further down refer to all of them.
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jTabbedPane6 = new JTabbedPane();
        jPanel9 = new JPanel();
        jLabel9 = new JLabel();
        jcb_empresaGorgeta = new JComboBox<>();
        jLabel10 = new JLabel();
        jcb_usuarioGorgeta = new JComboBox<>();
        jtf_dataInicialGorgeta = new JFormattedTextField();
        jLabel14 = new JLabel();
        jtf_dataFinalGorgeta = new JFormattedTextField();
        jLabel15 = new JLabel();
        jButton3 = new JButton();
        jPanel3 = new JPanel();
        jLabel18 = new JLabel();
        jLabel13 = new JLabel();
        jcb_empresaGourmet = new JComboBox<>();
        jLabel19 = new JLabel();
        jcb_usuarioGourmet = new JComboBox<>();
        jtf_dataInicialGourmet = new JFormattedTextField();
        jLabel20 = new JLabel();
        jtf_dataFinalGourmet = new JFormattedTextField();
        jButton5 = new JButton();
        jLabel21 = new JLabel();
        jcb_statusGourmet = new JComboBox<>();
        jLabel22 = new JLabel();
        jcb_melviRixGourmet = new JComboBox<>();
        jLabel2 = new JLabel();
        jcb_tipoRelatorioGourmet = new JComboBox<>();
        jButton9 = new JButton();
        jButton7 = new JButton();

        // Closing the window disposes only this frame, as the Sair button does, instead of ending
        // the program.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // jPanel2 is the black title bar. It holds the white, centred heading jLabel1, stretched
        // to the full width.
        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel1.setFont(new Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Relatório de Gourmet");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );

        // Tabs sit on the left side. They are added as Gorgeta then Gourmet, and visualizar relies
        // on those being indices 0 and 1.
        jTabbedPane6.setTabPlacement(JTabbedPane.LEFT);

        jLabel9.setText("Empresa:");
        // The fixed 91x14 size on jLabel9, jLabel10 and jLabel15 puts the Gorgeta labels in one
        // column of equal width, so their combos and fields start at the same x.
        jLabel9.setMaximumSize(new Dimension(91, 14));
        jLabel9.setMinimumSize(new Dimension(91, 14));
        jLabel9.setPreferredSize(new Dimension(91, 14));

        jcb_empresaGorgeta.setFont(new Font("Arial", 0, 13)); // NOI18N
        // The model starts with one TODAS item at index 0. addEmpresa appends after it, and
        // visualizar treats index 0 as all companies.
        jcb_empresaGorgeta.setModel(new DefaultComboBoxModel<>(new String[] { "TODAS" }));

        jLabel10.setText("Usuário:");
        jLabel10.setMaximumSize(new Dimension(91, 14));
        jLabel10.setMinimumSize(new Dimension(91, 14));
        jLabel10.setPreferredSize(new Dimension(91, 14));

        jcb_usuarioGorgeta.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_usuarioGorgeta.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS" }));

        // MaskFormatter throws ParseException only for an invalid pattern, so with this constant
        // mask the catch only prints the trace. Each # accepts one digit: two, two and four digits
        // separated by slashes, then three two-digit groups separated by colons.
        try {
            jtf_dataInicialGorgeta.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialGorgeta.setFont(new Font("Arial", 0, 13)); // NOI18N

        jLabel14.setText("Até:");

        try {
            jtf_dataFinalGorgeta.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataFinalGorgeta.setFont(new Font("Arial", 0, 13)); // NOI18N

        jLabel15.setText("Data hora:");
        jLabel15.setMaximumSize(new Dimension(91, 14));
        jLabel15.setMinimumSize(new Dimension(91, 14));
        jLabel15.setPreferredSize(new Dimension(91, 14));

        // The icon comes from getResource, so /Imagem/building.png must be on the classpath. A
        // missing image gives a null URL, the ImageIcon constructor throws, and the window is not
        // built.
        jButton3.setIcon(new ImageIcon(getClass().getResource("/Imagem/building.png"))); // NOI18N
        jButton3.setEnabled(false);

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // The two date fields are fixed at 140 px with Até between them. The trailing gap,
        // preferred at 422 px and able to grow, absorbs extra width so only the combos stretch.
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton3))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_empresaGorgeta, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_usuarioGorgeta, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel9Layout.createSequentialGroup()
                                .addComponent(jtf_dataInicialGorgeta, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel14)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtf_dataFinalGorgeta, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 422, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Rows stack as company, user, then dates. The growable gap of preferred 361 px pushes
        // jButton3 to the bottom edge.
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_empresaGorgeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_usuarioGorgeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jtf_dataInicialGorgeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel14)
                    .addComponent(jtf_dataFinalGorgeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 361, Short.MAX_VALUE)
                .addComponent(jButton3)
                .addContainerGap())
        );

        // Gives the button, both combos and both date fields one common height, the largest of
        // their preferred heights.
        jPanel9Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton3, jcb_empresaGorgeta, jcb_usuarioGorgeta, jtf_dataFinalGorgeta, jtf_dataInicialGorgeta});

        // This is tab index 0; case 0 in visualizar reads the widgets on this panel.
        jTabbedPane6.addTab("Gorgeta", jPanel9);

        jLabel18.setText("Data hora:");

        // Only jLabel22 gets a fixed size among the Gourmet labels; the others are matched in
        // width by the linkSize call after the horizontal group.
        jLabel13.setText("Empresa:");

        jcb_empresaGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Index 0 is TODAS, as on the Gorgeta tab; addEmpresa appends the same company names here.
        jcb_empresaGourmet.setModel(new DefaultComboBoxModel<>(new String[] { "TODAS" }));

        jLabel19.setText("Usuário:");

        jcb_usuarioGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_usuarioGourmet.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS" }));

        try {
            // Uses the same mask as the Gorgeta date fields, so both tabs accept and return text
            // in one format.
            jtf_dataInicialGourmet.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataInicialGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N

        jLabel20.setText("Até:");

        try {
            jtf_dataFinalGourmet.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jtf_dataFinalGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N

        jButton5.setIcon(new ImageIcon(getClass().getResource("/Imagem/building.png"))); // NOI18N
        jButton5.setEnabled(false);

        jLabel21.setText("Status:");

        jcb_statusGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N
        jcb_statusGourmet.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "ABERTO", "CANCELADO", "FECHADO", "PRE-CONTA", "TRANSFERIDA" }));

        jLabel22.setText("Comanda/Mesa:");
        jLabel22.setMaximumSize(new Dimension(91, 14));
        jLabel22.setMinimumSize(new Dimension(91, 14));
        jLabel22.setPreferredSize(new Dimension(91, 14));

        jcb_melviRixGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Starts with TODAS at index 0; addMelviRix appends the loaded entries after it.
        jcb_melviRixGourmet.setModel(new DefaultComboBoxModel<>(new String[] { "TODAS" }));

        jLabel2.setText("Modelo:");

        jcb_tipoRelatorioGourmet.setFont(new Font("Arial", 0, 13)); // NOI18N
        // Holds one entry, ANALITICO, at a minimum and preferred size of 70x21.
        jcb_tipoRelatorioGourmet.setModel(new DefaultComboBoxModel<>(new String[] { "ANALITICO" }));
        jcb_tipoRelatorioGourmet.setMinimumSize(new Dimension(70, 21));
        jcb_tipoRelatorioGourmet.setPreferredSize(new Dimension(70, 21));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Each row is a label column followed by a stretching field column: Modelo, the trailing
        // button, status and dates, then company, user and Comanda/Mesa. The dates use the same
        // 140 px fields and growable 422 px trailing gap as the Gorgeta tab.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_tipoRelatorioGourmet, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton5))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel21)
                            .addComponent(jLabel18))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_statusGourmet, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jtf_dataInicialGourmet, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel20)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtf_dataFinalGourmet, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 422, Short.MAX_VALUE))))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel19)
                            .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_melviRixGourmet, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_usuarioGourmet, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_empresaGourmet, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );

        // Makes all six Gourmet labels as wide as the widest one, so every field column starts at
        // the same x.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel13, jLabel18, jLabel19, jLabel2, jLabel21, jLabel22});

        // On-screen row order is Modelo, Empresa, Usuário, Comanda/Mesa, Status, Data hora. The
        // growable 265 px gap keeps jButton5 at the bottom.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jcb_tipoRelatorioGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(jcb_empresaGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(jcb_usuarioGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcb_melviRixGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel21)
                    .addComponent(jcb_statusGourmet, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(jtf_dataInicialGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20)
                    .addComponent(jtf_dataFinalGourmet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 265, Short.MAX_VALUE)
                .addComponent(jButton5)
                .addContainerGap())
        );

        jPanel3Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButton5, jcb_melviRixGourmet, jcb_empresaGourmet, jcb_statusGourmet, jcb_tipoRelatorioGourmet, jcb_usuarioGourmet, jtf_dataFinalGourmet, jtf_dataInicialGourmet});

        // This is tab index 1, read by case 1 in visualizar.
        jTabbedPane6.addTab("Gourmet", jPanel3);

        jButton9.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton9.setIcon(new ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        // Alt+V presses Visualizar.
        jButton9.setMnemonic('v');
        jButton9.setText("Visualizar");
        // Action events arrive on the Swing event thread, and the listener forwards them through
        // jButton9ActionPerformed to visualizar.
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton7.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton7.setMnemonic('i');
        jButton7.setText("Sair");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane6)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton9)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton7)))
                .addContainerGap())
        );

        // Sair and Visualizar share the wider of their two preferred widths.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton7, jButton9});

        // The title bar keeps its preferred height, then come an unrelated-size gap, the tab pane
        // taking the remaining height, and the button row.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton7)
                    .addComponent(jButton9))
                .addContainerGap())
        );

        // The content pane holds only jPanel1, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame from the preferred sizes set up above; the constructor's centring
        // depends on this having run.
        pack();
    }// </editor-fold>

    /**
     * This is the only path from the window to visualizar; the event object itself is ignored.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        visualizar();
    }

    /**
     * Same outcome as the window's close box, since the default close operation is
     * DISPOSE_ON_CLOSE.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Public, so it can be called without the button. It branches on the selected tab index, and
     * an index other than 0 or 1 does nothing. Any exception from the list lookups, date
     * conversion or report calls ends in the single catch at the bottom.
     */
    public void visualizar() {
        try {
            switch (jTabbedPane6.getSelectedIndex()) {
                //GORGETA
                case 0: {
                    // Example: with companies of id 7 and 12 loaded, combo index 2 reads
                    // listaEmpresa.get(1) and sends "12", while index 0 sends %%. Concatenating
                    // with "" turns the id into a String.
                    String empresas = jcb_empresaGorgeta.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresaGorgeta.getSelectedIndex() - 1).getId() + "";
                    String usuario = jcb_usuarioGorgeta.getSelectedIndex() == 0 ? "%%" : listaUsuario.get(jcb_usuarioGorgeta.getSelectedIndex() - 1).getId() + "";
                    // The masked text goes through Funcoes.formataDataHoraUSA. Anything it throws
                    // on text it cannot convert lands in the catch below.
                    String dataHoraInicial = Funcoes.formataDataHoraUSA(jtf_dataInicialGorgeta.getText());
                    String dataHoraFinal = Funcoes.formataDataHoraUSA(jtf_dataFinalGorgeta.getText());

                    // The Gorgeta report takes only company, user and the two dates; the status
                    // and Comanda/Mesa combos belong to the Gourmet tab.
                    relatorioGourmet.relatorioGorgetaSintetica(empresas, usuario, dataHoraInicial, dataHoraFinal);
                    break;
                }
                //GOURMET
                case 1: {
                    // Same index-minus-one mapping as in case 0, against the Gourmet tab's own
                    // combos. Both tabs share listaEmpresa and listaUsuario.
                    String empresas = jcb_empresaGourmet.getSelectedIndex() == 0 ? "%%" : listaEmpresa.get(jcb_empresaGourmet.getSelectedIndex() - 1).getId() + "";
                    String usuario = jcb_usuarioGourmet.getSelectedIndex() == 0 ? "%%" : listaUsuario.get(jcb_usuarioGourmet.getSelectedIndex() - 1).getId() + "";
                    // Each comanda/mesa entry is shown as tipo and nome joined by a space, but
                    // only its id is sent. Two entries that look alike still map to different ids
                    // through their position in listaMelviRix.
                    String melviRix = jcb_melviRixGourmet.getSelectedIndex() == 0 ? "%%" : listaMelviRix.get(jcb_melviRixGourmet.getSelectedIndex() - 1).getId() + "";
                    // Relies on jcb_statusGourmet always having a selected item, which holds
                    // because its model is never empty.
                    String status = jcb_statusGourmet.getSelectedIndex() == 0 ? "%%" : jcb_statusGourmet.getSelectedItem().toString();
                    
                    // The Gourmet tab has its own date fields, so its range can differ from the
                    // one on the Gorgeta tab.
                    String dataHoraInicial = Funcoes.formataDataHoraUSA(jtf_dataInicialGourmet.getText());
                    String dataHoraFinal = Funcoes.formataDataHoraUSA(jtf_dataFinalGourmet.getText());

                    // The argument order here is empresas, melviRix, usuario, status, and the
                    // two dates. This order differs from the order of the local variables, so keep
                    // it when editing the call.
                    relatorioGourmet.relatorioGourmetAnalitico(empresas, melviRix, usuario, status, dataHoraInicial, dataHoraFinal);
                    break;
                }
            }
        } catch (Exception ex) {
            // Logs at SEVERE with the exception attached, then reports it through MsgTelaErro.
            Logger.getLogger(RelatorioGourmetTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar tudo", ex, getClass(), "tudo").setVisible(true);
        }
    }
    // Variables declaration - do not modify
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton7;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel9;
    private JTabbedPane jTabbedPane6;
    private JComboBox jcb_melviRixGourmet;
    private JComboBox jcb_empresaGorgeta;
    private JComboBox jcb_empresaGourmet;
    private JComboBox jcb_statusGourmet;
    private JComboBox jcb_tipoRelatorioGourmet;
    private JComboBox jcb_usuarioGorgeta;
    private JComboBox jcb_usuarioGourmet;
    /**
     * The four date fields are read as text with getText, not through getValue, and then converted
     * with Funcoes.
     */
    private JFormattedTextField jtf_dataFinalGorgeta;
    private JFormattedTextField jtf_dataFinalGourmet;
    private JFormattedTextField jtf_dataInicialGorgeta;
    private JFormattedTextField jtf_dataInicialGourmet;
    // End of variables declaration
}
