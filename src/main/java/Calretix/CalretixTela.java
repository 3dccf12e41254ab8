/*
 * Fills a table with the active categories as tickable rows and loads the company's Calretix
 * credentials when the window first opens. Executar first checks that at least one category is
 * ticked. It then requests page 1 from the web service to learn the page count, clears the
 * company's staging rows, and requests every page, storing one staging row per item. Last, it
 * hands the DAO the quoted ids of the ticked categories plus ten option flags. Table row i and
 * listaCategoria element i stay paired by index, and calretixConfig is filled on open before
 * Executar can use it.
 */
package Calretix;

import Categoria.CategoriaSubDAO;
import Categoria.Categoria_2;

import LC_CALRETIX.PhaBodyRet;
import LC_CALRETIX.PhaData;
import LC_CALRETIX.PhaWs;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that downloads the Calretix medication list page by page into a per-company
 * staging table. It then asks the DAO to apply that data to products of the chosen categories,
 * following the ticked options.
 */
public class CalretixTela extends javax.swing.JDialog {

    /**
     * One DAO instance serves every database step: loading the config, clearing and filling the
     * staging rows, and the final product update.
     */
    private CalretixDao calretixDao = new CalretixDao();

    /**
     * Holds the categories in the same order as the table rows, because each was added as a row
     * while iterating this list; getCategoriasSel depends on that index pairing.
     */
    private ArrayList<Categoria_2> listaCategoria = null;
    /**
     * Set in the constructor after initComponents, because the table's model only exists once the
     * generated code has run.
     */
    private DefaultTableModel modeloCategoria = null;
    /**
     * Stays null until the window opens; executar reads the user and password from it.
     */
    private CalretixConfig calretixConfig = null;

    /**
     * Building the dialog does not contact the web service. Only the category list is read from
     * the database here.
     */
    public CalretixTela(java.awt.Frame parent) {
        // Passing true makes the dialog modal, so showing it blocks the caller until dispose runs.
        super(parent, true);
        initComponents();
        // A null argument centres the dialog on the screen instead of over the parent frame.
        setLocationRelativeTo(null);
        // The text from CyroDor_2.getTitulo() is joined straight onto the fixed title with no
        // separator added.
        setTitle("CALRETIX - Atualização de preços online" + CyroDor_2.getTitulo());
        modeloCategoria = (DefaultTableModel) jtb_categoria.getModel();
        // Categories are loaded here in the constructor, while the Calretix config is loaded only
        // when the window opens.
        addCategoria();
    }

    /**
     * Appends one row per active category, with the SEL column unticked (false) and the category
     * name, to whatever rows the model already has.
     */
    private void addCategoria() {
        try {
            // If the DAO throws, rows added before the failure stay in the table, and the error is
            // logged and shown.
            listaCategoria = new CategoriaSubDAO().getListaCategoriaAtivos();
            for (Categoria_2 c : listaCategoria) {
                // The first cell must be a Boolean because the model declares column 0 as
                // Boolean.class, which renders it as a checkbox, and getCategoriasSel casts it
                // back to boolean.
                Object[] d = {false, c.getNome()};
                modeloCategoria.addRow(d);
            }
        } catch (Exception ex) {
            Logger.getLogger(CalretixTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao adicionar categoria", ex, getClass(), "addCategoria").setVisible(true);
        }
    }

    /**
     * Builds a comma-separated list of single-quoted ids for the ticked rows. For example, ticked
     * ids 3 and 7 build ",'3','7'", which the trim step turns into "'3','7'". With nothing ticked
     * it returns the empty string.
     */
    private String getCategoriasSel() {
        String x = "";
        boolean sel = false;
        for (int i = 0; i < listaCategoria.size(); i++) {
            Categoria_2 get = listaCategoria.get(i);
            // Reads the view's column 0. This stays the SEL column only because column reordering
            // is disabled on the table header.
            boolean f = (boolean) jtb_categoria.getValueAt(i, 0);
            if (f) {
                // Each id is prefixed with a comma and wrapped in quotes, so the first entry
                // always starts with a leading comma that is stripped below.
                x = x + ",'" + get.getId() + "'";
                sel = true;
            }
        }
        // The flag guards the substring: on an empty string, substring(1, 0) would throw, so the
        // leading comma is dropped only when at least one id was appended.
        if (sel) {
            x = x.substring(1, x.length());
        }
        return x;
    }

    /**
     * Loads the Calretix settings for the session's company. An id of 0 means no configuration
     * row exists, and the dialog closes after warning the user.
     */
    private void setConfiguracoes() {
        try {
            // The configuration is looked up by the id of the company in the current session, the
            // same id used later for clearing, inserting and updating.
            calretixConfig = calretixDao.getCalretixConfig(CyroDor_2.getEmpresaSistema().getId());
            if (calretixConfig.getId() == 0) {
                new MsgTelaAtencao(null, "Calretix não configurado").setVisible(true);
                // Closes the dialog from inside windowOpened. No further statement in this method
                // runs after it.
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(CalretixTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar configurações", ex, getClass(), "setConfiguracoes").setVisible(true);
        }
    }

    /**
     * The generated builder creates every widget and lays them out. It also wires the four
     * listeners: window opened loads the config, Sair disposes, Executar runs the update, and Sel.
     * todas toggles every row.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jbt_sair = new javax.swing.JButton();
        jbt_executar = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        jcb_prodComAumentoPreco = new javax.swing.JCheckBox();
        jcb_prodAtualizaPrecoCusto = new javax.swing.JCheckBox();
        jcb_prodComReducao = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jcb_selTodasCategorias = new javax.swing.JCheckBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtb_categoria = new javax.swing.JTable();
        jLabel9 = new javax.swing.JLabel();
        jcb_prodInseriNovos = new javax.swing.JCheckBox();
        jcb_prodAtualizaRms = new javax.swing.JCheckBox();
        jcb_prodAtualizaNomeApresentacao = new javax.swing.JCheckBox();
        jcb_prodAtualizaPrincipioAtivo = new javax.swing.JCheckBox();
        jcb_prodAtualizaCategoria = new javax.swing.JCheckBox();
        jcb_prodAtualizaCategoriaSubcategoria = new javax.swing.JCheckBox();
        jcb_prodAtualizaPmc = new javax.swing.JCheckBox();

        // Closing the window with the frame button disposes it, the same as pressing Sair.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // windowOpened fires the first time the dialog becomes visible, which is when
        // setConfiguracoes runs.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(0, 0, 0));

        jLabel1.setFont(new java.awt.Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Calretix Unitex - Atualização de Preços Online");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );

        jbt_sair.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The icons are loaded from the classpath under /Imagem, so the image files must be
        // bundled with the classes.
        jbt_sair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jbt_sair.setMnemonic('i');
        jbt_sair.setText("Sair");
        jbt_sair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_sairActionPerformed(evt);
            }
        });

        jbt_executar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jbt_executar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/arrow_refresh.png"))); // NOI18N
        // Alt+E triggers Executar.
        jbt_executar.setMnemonic('e');
        jbt_executar.setText("Executar");
        jbt_executar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_executarActionPerformed(evt);
            }
        });

        // Three options start ticked: this one, Inserir produto novos and the PMC update. The rest
        // start unticked.
        jcb_prodComAumentoPreco.setSelected(true);
        jcb_prodComAumentoPreco.setText("Atualiza preço de venda com aumento (PMC)");

        jcb_prodAtualizaPrecoCusto.setText("Atualiza preço de custo (PF)");

        jcb_prodComReducao.setText("Atualiza preço de venda com redução (PMC)");

        jLabel5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel5.setText("Categorias:");

        jLabel6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel6.setText("Adicionais:");

        jcb_selTodasCategorias.setText("Sel. todas");
        // The select-all box has no state of its own in the table. Its current value is simply
        // copied to every row each time it is clicked.
        jcb_selTodasCategorias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_selTodasCategoriasActionPerformed(evt);
            }
        });

        // The model starts empty and its rows are added later by addCategoria.
        jtb_categoria.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SEL", "CATEGORIA"
            }
        ) {
            // The Boolean class on column 0 makes JTable draw and edit that column as a checkbox.
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.Object.class
            };
            // Only the SEL column can be edited, so category names shown to the user cannot be
            // changed.
            boolean[] canEdit = new boolean [] {
                true, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Row selection plays no part in choosing categories, because the SEL checkbox alone
        // decides what is included.
        jtb_categoria.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jtb_categoria.setShowHorizontalLines(false);
        jtb_categoria.setShowVerticalLines(false);
        // Reordering must stay off because getCategoriasSel and the select-all handler address the
        // checkbox by view column 0.
        jtb_categoria.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jtb_categoria);
        // Pins the SEL column at 80 pixels so the name column takes the remaining width.
        if (jtb_categoria.getColumnModel().getColumnCount() > 0) {
            jtb_categoria.getColumnModel().getColumn(0).setMinWidth(80);
            jtb_categoria.getColumnModel().getColumn(0).setPreferredWidth(80);
            jtb_categoria.getColumnModel().getColumn(0).setMaxWidth(80);
        }

        jLabel9.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel9.setText("Adicionais avançados:");

        jcb_prodInseriNovos.setSelected(true);
        jcb_prodInseriNovos.setText("Inserir produto novos");

        jcb_prodAtualizaRms.setText("Atualiza R.M. da saúde");

        jcb_prodAtualizaNomeApresentacao.setText("Atualiza nome e apresentação");

        jcb_prodAtualizaPrincipioAtivo.setText("Atualiza princípio ativo");

        jcb_prodAtualizaCategoria.setText("Atualiza Categoria");
        // The tooltip lists the kinds of category this option can assign.
        jcb_prodAtualizaCategoria.setToolTipText("Generico,Similar,Referência,Outros");

        // The box labelled Atualiza Fabricante is held in jcb_prodAtualizaCategoriaSubcategoria,
        // and its state goes into that slot of the DAO call.
        jcb_prodAtualizaCategoriaSubcategoria.setText("Atualiza Fabricante");

        jcb_prodAtualizaPmc.setSelected(true);
        jcb_prodAtualizaPmc.setText("Atualiza preço máximo ao consumidor (PMC)");

        // The left column holds the price options and the right column holds the advanced options,
        // with the category table stretched beneath the right column.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jcb_selTodasCategorias)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jcb_prodAtualizaPrecoCusto, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
                            .addComponent(jcb_prodComReducao, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
                            .addComponent(jLabel6, javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_prodComAumentoPreco, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
                            .addComponent(jcb_prodInseriNovos, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
                            .addComponent(jcb_prodAtualizaPmc, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(jcb_prodAtualizaRms, javax.swing.GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                            .addComponent(jcb_prodAtualizaNomeApresentacao, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                            .addComponent(jcb_prodAtualizaPrincipioAtivo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_prodAtualizaCategoria, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jcb_prodAtualizaCategoriaSubcategoria, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6)
                    .addComponent(jLabel9))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jcb_prodAtualizaRms)
                    .addComponent(jcb_prodAtualizaPmc))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jcb_prodAtualizaNomeApresentacao)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodAtualizaPrincipioAtivo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodAtualizaCategoria)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodAtualizaCategoriaSubcategoria)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_selTodasCategorias)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jcb_prodComAumentoPreco)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodComReducao)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodAtualizaPrecoCusto)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jcb_prodInseriNovos)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // All filters live on one tab, named Filtros.
        jTabbedPane1.addTab("Filtros", jPanel3);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jbt_executar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbt_sair, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(12, 12, 12))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jbt_sair)
                    .addComponent(jbt_executar))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to its preferred layout, and setResizable(false) earlier keeps
        // that size fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes the dialog without touching the staging data.
     */
    private void jbt_sairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbt_sairActionPerformed
        dispose();
    }//GEN-LAST:event_jbt_sairActionPerformed

    /**
     * The whole download and update runs inside this listener call.
     */
    private void jbt_executarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbt_executarActionPerformed
        executar();
    }//GEN-LAST:event_jbt_executarActionPerformed

    /**
     * Copies the select-all state into every row. Unticking the box therefore clears every row,
     * including rows the user ticked by hand.
     */
    private void jcb_selTodasCategoriasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_selTodasCategoriasActionPerformed
        for (int i = 0; i < jtb_categoria.getRowCount(); i++) {
            jtb_categoria.setValueAt(jcb_selTodasCategorias.isSelected(), i, 0);
        }
    }//GEN-LAST:event_jcb_selTodasCategoriasActionPerformed

    /**
     * Runs once, on the first display, so the configuration is read only when the dialog is shown.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        setConfiguracoes();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Returns true only when at least one category is ticked. Otherwise it warns the user and
     * returns false, and executar then does nothing else.
     */
    private boolean validaAtualizacao() throws Exception {
        // Relies on getCategoriasSel returning an empty string when nothing is ticked.
        if (getCategoriasSel().trim().length() == 0) {
            new MsgTelaAtencao(null, "Selecione pelo uma categoria para poder atualizar").setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Order matters here. Page 1 is requested first to confirm the credentials and learn the page
     * count, and only then is the company's staging data cleared. Every page is stored next, and
     * the product update runs last, only once every page was stored.
     */
    private void executar() {
        try {
            if (validaAtualizacao()) {
                // A new client is created on each run and reused for every page of that run.
                PhaWs phaWs = new PhaWs();
                // Page numbering starts at 1. This first call only checks the response status and
                // reads the total page count.
                PhaBodyRet phaBodyRet = phaWs.getCalretixMedicamentos(calretixConfig.getUsuario(), calretixConfig.getSenha(), 1);
                // Only HTTP 200 counts as success. Any other status goes to the warning in the
                // else branch.
                if (phaBodyRet.getResponseCode() == 200) {
                    // The page count is read once from the first response and is not re-read from
                    // the later pages.
                    int total_paginas = phaBodyRet.getTotal_paginas();
                    // Clearing happens only after page 1 answered 200, so a failed first call
                    // leaves the earlier staging rows in place.
                    calretixDao.limpaProdutoCalretix(CyroDor_2.getEmpresaSistema().getId());

                    // Page 1 is requested again inside the loop. With 3 pages, for example, the
                    // service is called four times: 1, 1, 2, 3. With 0 pages the loop is skipped
                    // and the update runs against the cleared staging data.
                    for (int i = 1; i <= total_paginas; i++) {
                        PhaBodyRet calretixMedicamentos = phaWs.getCalretixMedicamentos(calretixConfig.getUsuario(), calretixConfig.getSenha(), i);
                        if (calretixMedicamentos.getResponseCode() == 200) {

                            // Each item on the page becomes one staging row, tagged with the
                            // session's company id.
                            for (PhaData data : calretixMedicamentos.getData()) {
                                CalretixProduto calretixProduto = new CalretixProduto();
                                calretixProduto.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                                // Every row stores the paging counters of the response it came
                                // from, copied unchanged.
                                calretixProduto.setPagina(calretixMedicamentos.getPagina());
                                calretixProduto.setTotal_paginas(calretixMedicamentos.getTotal_paginas());
                                calretixProduto.setTotal_data(calretixMedicamentos.getTotal_data());
                                calretixProduto.setTotal_itens(calretixMedicamentos.getTotal_itens());

                                // The remaining setters copy the item's fields one to one, with
                                // the item's ean through ean5 going into codigo_barras through
                                // codigo_barras5.
                                calretixProduto.setId_produto_calretix(data.getId_produto());
                                calretixProduto.setCodigo_barras(data.getEan());
                                calretixProduto.setCodigo_barras2(data.getEan2());
                                calretixProduto.setCodigo_barras3(data.getEan3());
                                calretixProduto.setCodigo_barras4(data.getEan4());
                                calretixProduto.setCodigo_barras5(data.getEan5());
                                calretixProduto.setRegistro_anvisa(data.getRegistro_anvisa());
                                calretixProduto.setGgrem(data.getGgrem());
                                calretixProduto.setNome_produto(data.getNome());
                                calretixProduto.setDescricao_apresentacao(data.getDescricao());
                                calretixProduto.setComposicao_principioativo(data.getComposicao());
                                calretixProduto.setQtd_embalagem(data.getQtd_embalagem());
                                // Price pairs are copied in matching PF and PMC pairs, one pair
                                // for each suffix the source object exposes.
                                calretixProduto.setPf_0(data.getPf_0());
                                calretixProduto.setPmc_0(data.getPmc_0());
                                calretixProduto.setPf_12(data.getPf_12());
                                calretixProduto.setPmc_12(data.getPmc_12());
                                calretixProduto.setPf_17(data.getPf_17());
                                calretixProduto.setPmc_17(data.getPmc_17());
                                calretixProduto.setPf_17_5(data.getPf_17_5());
                                calretixProduto.setPmc_17_5(data.getPmc_17_5());
                                calretixProduto.setPf_18(data.getPf_18());
                                calretixProduto.setPmc_18(data.getPmc_18());
                                calretixProduto.setPf_19(data.getPf_19());
                                calretixProduto.setPmc_19(data.getPmc_19());
                                calretixProduto.setPf_19_5(data.getPf_19_5());
                                calretixProduto.setPmc_19_5(data.getPmc_19_5());
                                calretixProduto.setPf_20(data.getPf_20());
                                calretixProduto.setPmc_20(data.getPmc_20());
                                calretixProduto.setPf_20_5(data.getPf_20_5());
                                calretixProduto.setPmc_20_5(data.getPMC_20_5());
                                calretixProduto.setPf_21(data.getPf_21());
                                calretixProduto.setPmc_21(data.getPmc_21());
                                calretixProduto.setPf_22(data.getPf_22());
                                calretixProduto.setPmc_22(data.getPmc_22());
                                // The _alc pairs are copied the same way as the plain pairs above.
                                calretixProduto.setPf_17_alc(data.getPf_17_alc());
                                calretixProduto.setPmc_17_alc(data.getPmc_17_alc());
                                calretixProduto.setPf_17_5_alc(data.getPf_17_5_alc());
                                calretixProduto.setPmc_17_5_alc(data.getPmc_17_5_alc());
                                calretixProduto.setPf_18_alc(data.getPf_18_alc());
                                calretixProduto.setPmc_18_alc(data.getPmc_18_alc());
                                calretixProduto.setPf_19_alc(data.getPf_19_alc());
                                calretixProduto.setPmc_19_alc(data.getPmc_19_alc());
                                calretixProduto.setPf_20_alc(data.getPf_20_alc());
                                calretixProduto.setPmc_20_alc(data.getPmc_20_alc());
                                calretixProduto.setPercentual_ipi(data.getPercentual_ipi());
                                // The validity date is the only value converted before storing,
                                // using Funcoes.formataDataUSA.
                                calretixProduto.setData_vigencia(Funcoes.formataDataUSA(data.getData_vigencia()));
                                calretixProduto.setNovo(data.getNovo());
                                calretixProduto.setVariacao_preco(data.getVariacao_preco());
                                calretixProduto.setId_tarja(data.getId_tarja());
                                calretixProduto.setPortaria_344_98(data.getPortaria_344_98());
                                calretixProduto.setProduto_referencia(data.getProduto_referencia());
                                calretixProduto.setCas(data.getCas());
                                calretixProduto.setDcb(data.getDcb());
                                calretixProduto.setCap(data.getCap());
                                calretixProduto.setId_fabricante(data.getId_fabricante());
                                calretixProduto.setNome_fabricante(data.getNome_fabricante());
                                calretixProduto.setDescricao_lista(data.getDescricao_lista());
                                calretixProduto.setId_regime_preco(data.getId_regime_preco());
                                calretixProduto.setDescricao_regime_preco(data.getDescricao_regime_preco());
                                calretixProduto.setId_tipo_produto(data.getId_tipo_produto());
                                calretixProduto.setDescricao_tipo_produto(data.getDescricao_tipo_produto());
                                calretixProduto.setEdicao(data.getEdicao());
                                calretixProduto.setNcm(data.getNcm());
                                calretixProduto.setId_lcct(data.getId_lcct());
                                calretixProduto.setCest(data.getCest());
                                calretixProduto.setClasse_terapeutica(data.getClasse_terapeutica());
                                calretixProduto.setAtc_code(data.getAtc_code());
                                calretixProduto.setConfaz_87(data.getConfaz_87());
                                calretixProduto.setTiss_tuss(data.getTiss_tuss());

                                // Rows are inserted one at a time as they are read, so rows from
                                // pages already processed remain stored if a later page or insert
                                // fails.
                                calretixDao.inseriCalretixProduto(calretixProduto);
                            }

                        } else {
                            // A non-200 status on a later page stops the run before the update,
                            // and the code and message are shown to the user.
                            new MsgTelaAtencao(null, calretixMedicamentos.getResponseCode() + "\n" + calretixMedicamentos.getResponseMessage()).setVisible(true);
                            // Returning here skips both the product update and the success
                            // message. Rows from earlier pages stay in the staging table.
                            return;
                        }

                    }
                    // The ten flags are passed by position. Any change to this order must match
                    // the DAO signature: aumento, redução, custo, novos, RMS, nome/apresentação,
                    // princípio ativo, categoria, fabricante, PMC. The category list is recomputed
                    // from the current ticks.
                    calretixDao.atualizaProduto(CyroDor_2.getEmpresaSistema().getId(), getCategoriasSel(), jcb_prodComAumentoPreco.isSelected(), jcb_prodComReducao.isSelected(), jcb_prodAtualizaPrecoCusto.isSelected(), jcb_prodInseriNovos.isSelected(), jcb_prodAtualizaRms.isSelected(), jcb_prodAtualizaNomeApresentacao.isSelected(), jcb_prodAtualizaPrincipioAtivo.isSelected(), jcb_prodAtualizaCategoria.isSelected(), jcb_prodAtualizaCategoriaSubcategoria.isSelected(), jcb_prodAtualizaPmc.isSelected());
                    // Success is reported only after every page was stored and the update ran.
                    new MsgTelaOK(null, "Operação realizada com sucesso").setVisible(true);
                } else {
                    // The first request failed, so nothing was cleared or inserted. The status
                    // code and the service message are shown on separate lines.
                    new MsgTelaAtencao(null, phaBodyRet.getResponseCode() + "\n" + phaBodyRet.getResponseMessage()).setVisible(true);
                }
            }
        } catch (Exception ex) {
            // Any exception from the service, the DAO or the date conversion ends the run here. No
            // further pages are requested and the update does not run.
            Logger.getLogger(CalretixTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao efetuar atualização", ex, getClass(), "executar").setVisible(true);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Variables declaration">//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JButton jbt_executar;
    private javax.swing.JButton jbt_sair;
    /**
     * Receives the state of the box labelled Atualiza Categoria, the one carrying the
     * category-kind tooltip.
     */
    private javax.swing.JCheckBox jcb_prodAtualizaCategoria;
    /**
     * Despite its name, this holds the box labelled Atualiza Fabricante.
     */
    private javax.swing.JCheckBox jcb_prodAtualizaCategoriaSubcategoria;
    private javax.swing.JCheckBox jcb_prodAtualizaNomeApresentacao;
    private javax.swing.JCheckBox jcb_prodAtualizaPmc;
    private javax.swing.JCheckBox jcb_prodAtualizaPrecoCusto;
    private javax.swing.JCheckBox jcb_prodAtualizaPrincipioAtivo;
    private javax.swing.JCheckBox jcb_prodAtualizaRms;
    private javax.swing.JCheckBox jcb_prodComAumentoPreco;
    private javax.swing.JCheckBox jcb_prodComReducao;
    private javax.swing.JCheckBox jcb_prodInseriNovos;
    private javax.swing.JCheckBox jcb_selTodasCategorias;
    /**
     * The category table's rows pair by index with listaCategoria.
     */
    private javax.swing.JTable jtb_categoria;
    // End of variables declaration//GEN-END:variables
}
