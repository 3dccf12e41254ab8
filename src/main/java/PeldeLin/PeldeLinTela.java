/*
 * Builds a modal window that lists the active categories, each with a checkbox. When the window
 * first opens, it loads the service configuration for the id from CyroDor_2.getEmpresaSistema().
 * When Executar is pressed, it checks that at least one category is ticked. It then requests page
 * 0 of the remote medicine list to validate the response and learn the page count, empties the
 * staging rows for that id, and fetches pages 1 to that count, inserting each item as a
 * PeldeLinProduto. Last, it hands the ticked category ids and ten option flags to
 * PeldeLinDao.atualizaProduto, so the configuration must be loaded before Executar can succeed.
 */
package PeldeLin;

import Categoria.CategoriaSubDAO;
import Categoria.Categoria_2;

import LC_PELDELIN.AbcFBodyRet;
import LC_PELDELIN.AbcFData;
import LC_PELDELIN.AbcFWs;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that downloads the PELDELIN medicine list page by page into a staging table for the
 * session's company. It then applies price and data updates to the products in the ticked
 * categories, according to the option checkboxes.
 */
public class PeldeLinTela extends javax.swing.JDialog {

    /**
     * One DAO instance serves both steps: setConfiguracoes reads the configuration through it, and
     * executar clears, fills and applies the staging rows through it.
     */
    private PeldeLinDao peldeLinDao = new PeldeLinDao();
    /**
     * Active categories, kept in the same order as the table rows. getCategoriasSel assumes that
     * row i describes listaCategoria.get(i), so rows must not be sorted, filtered or added
     * anywhere else. The field stays null if loading fails.
     */
    private ArrayList<Categoria_2> listaCategoria = null;
    /**
     * Model of jtb_categoria, taken after initComponents has created the table. addCategoria
     * appends rows to it.
     */
    private DefaultTableModel modeloCategoria = null;
    /**
     * Filled by setConfiguracoes when the window opens. Each run of executar reads the user,
     * password and environment from it for every request it sends.
     */
    private PeldeLinConfig peldeLinConfig;

    /**
     * The true flag makes the dialog modal, so the caller's setVisible blocks until the dialog is
     * disposed.
     */
    public PeldeLinTela(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
        setTitle("PELDELIN - Atualização de preços online" + CyroDor_2.getTitulo());
        // The cast must come after initComponents, because that is where jtb_categoria and its
        // model are created. Rows can only be added once this field is set.
        modeloCategoria = (DefaultTableModel) jtb_categoria.getModel();
        addCategoria();
    }

    /**
     * Reads the active categories and adds one unticked row for each, in list order. On failure it
     * logs the error, shows an error window and leaves the table empty.
     */
    private void addCategoria() {
        try {
            listaCategoria = new CategoriaSubDAO().getListaCategoriaAtivos();

            for (Categoria_2 c : listaCategoria) {
                // Column 0 is declared Boolean in the model, so this false value is drawn as an
                // editable, unticked checkbox. Column 1 shows the name.
                Object[] d = {
                    false,
                    c.getNome()};
                modeloCategoria.addRow(d);
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldeLinTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao adicionar categoria", ex, getClass(), "addCategoria").setVisible(true);
        }

    }

    /**
     * Builds a comma-separated list of quoted ids for the ticked rows. validaAtualizacao uses it,
     * and it is passed on to atualizaProduto. Example: with the rows for ids 3 and 7 ticked, the
     * loop builds ",'3','7'" and substring(1) turns it into "'3','7'". With nothing ticked it
     * returns the empty string.
     */
    private String getCategoriasSel() {
        String x = "";
        boolean sel = false;
        for (int i = 0; i < listaCategoria.size(); i++) {
            Categoria_2 get = listaCategoria.get(i);
            // The unboxing cast works because column 0 is typed Boolean and every row is created
            // with a Boolean there. The view column index 0 stays the SEL column because column
            // dragging is disabled.
            boolean f = (boolean) jtb_categoria.getValueAt(i, 0);
            if (f) {
                x += ",'" + get.getId() + "'";
                sel = true;
            }
        }

        // The first character is stripped only when at least one id was appended. Otherwise x is
        // empty and substring(1) would throw.
        if (sel) {
            x = x.substring(1, x.length());
        }
        return x;
    }

    /**
     * Loads the stored configuration for the current company id. A result whose id is 0 counts as
     * not configured, which brings a warning and closes the dialog.
     */
    private void setConfiguracoes() {
        try {
            // This runs from windowOpened rather than the constructor, so the warning and dispose
            // happen once the dialog is actually on screen. peldeLinConfig stays null if loading
            // throws, and executar would then fail on getUsuario.
            peldeLinConfig = peldeLinDao.getPeldeLinConfig(CyroDor_2.getEmpresaSistema().getId());

            // After dispose the method returns normally. Disposing the modal dialog also releases
            // the code that called setVisible on it.
            if (peldeLinConfig.getId() == 0) {
                new MsgTelaAtencao(null, "Peldelin não configurado").setVisible(true);
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldeLinTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar configurações", ex, getClass(), "setConfiguracoes").setVisible(true);
        }
    }

    /**
     * Form-designer code between the GEN markers is rewritten by the designer. Changes to widgets,
     * defaults or listeners are meant to be made there, not by hand.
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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // Showing the dialog for the first time is what triggers setConfiguracoes. The
        // configuration is therefore read when the window appears, not when the object is built.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // A black header band with a centred white title in a large font sits above the tab.
        jPanel2.setBackground(new java.awt.Color(0, 0, 0));

        jLabel1.setFont(new java.awt.Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Peldelin - Atualização de Preços Online");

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
        jbt_executar.setMnemonic('e');
        jbt_executar.setText("Executar");
        jbt_executar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbt_executarActionPerformed(evt);
            }
        });

        // Three options start ticked: the sale price increase, the insertion of new products and
        // the maximum consumer price update. Every other option starts unticked.
        jcb_prodComAumentoPreco.setSelected(true);
        jcb_prodComAumentoPreco.setText("Atualiza preço de venda com aumento (PMC)");

        // The cost price option is passed as the third flag to atualizaProduto.
        jcb_prodAtualizaPrecoCusto.setText("Atualiza preço de custo (PF)");

        jcb_prodComReducao.setText("Atualiza preço de venda com redução (PMC)");

        jLabel5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel5.setText("Categorias:");

        jLabel6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel6.setText("Adicionais:");

        // Has its own listener, which pushes its state into every row of the table.
        jcb_selTodasCategorias.setText("Sel. todas");
        jcb_selTodasCategorias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_selTodasCategoriasActionPerformed(evt);
            }
        });

        // Column types and editability are fixed here. Only SEL can be edited by the user, and its
        // Boolean type lets getCategoriasSel cast cell values without checking.
        jtb_categoria.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SEL", "CATEGORIA"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.Object.class
            };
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
        // Only one row can be highlighted at a time. Ticking is done through the checkbox cells
        // and does not depend on the highlighted row.
        jtb_categoria.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jtb_categoria.setShowHorizontalLines(false);
        jtb_categoria.setShowVerticalLines(false);
        // Columns cannot be dragged. This keeps SEL at view index 0, where both getValueAt(i, 0)
        // and setValueAt(value, i, 0) expect it.
        jtb_categoria.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jtb_categoria);
        if (jtb_categoria.getColumnModel().getColumnCount() > 0) {
            // The SEL column is pinned to 80 pixels, and the category name takes the remaining
            // width.
            jtb_categoria.getColumnModel().getColumn(0).setMinWidth(80);
            jtb_categoria.getColumnModel().getColumn(0).setPreferredWidth(80);
            jtb_categoria.getColumnModel().getColumn(0).setMaxWidth(80);
        }

        jLabel9.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel9.setText("Adicionais avançados:");

        // Passed as the fourth flag to atualizaProduto.
        jcb_prodInseriNovos.setSelected(true);
        jcb_prodInseriNovos.setText("Inserir produto novos");

        // Passed as the fifth flag, directly after the new-product option.
        jcb_prodAtualizaRms.setText("Atualiza R.M. da saúde");

        jcb_prodAtualizaNomeApresentacao.setText("Atualiza nome e apresentação");

        jcb_prodAtualizaPrincipioAtivo.setText("Atualiza princípio ativo");

        // Passed as the eighth flag. Its tooltip lists the kinds of category it covers.
        jcb_prodAtualizaCategoria.setText("Atualiza Categoria");
        jcb_prodAtualizaCategoria.setToolTipText("Generico,Similar,Referência,Outros");

        // The label names the manufacturer, while the field name says subcategory. Its value is
        // the ninth flag, passed right after jcb_prodAtualizaCategoria. Its argument position
        // decides what it does.
        jcb_prodAtualizaCategoriaSubcategoria.setText("Atualiza Fabricante");

        // Passed last in the call to atualizaProduto, after every other option.
        jcb_prodAtualizaPmc.setSelected(true);
        jcb_prodAtualizaPmc.setText("Atualiza preço máximo ao consumidor (PMC)");

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Two option columns sit side by side: the price options on the left and the advanced
        // options on the right. The category label, the select-all box and the table sit below
        // them, spanning the full width.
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

        // The single tab holds every option and the category table. executar reads its widgets
        // directly.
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

        // Links the two buttons so they always share one width.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jbt_executar, jbt_sair});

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

        // pack sizes the dialog from this layout before the constructor centres it on screen.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the select-all box's state into every row's SEL cell. Ticking rows by hand afterwards
     * does not update this box, so the box can disagree with the table.
     */
    private void jcb_selTodasCategoriasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_selTodasCategoriasActionPerformed
        for (int i = 0; i < jtb_categoria.getRowCount(); i++) {
            jtb_categoria.setValueAt(jcb_selTodasCategorias.isSelected(), i, 0);
        }
    }//GEN-LAST:event_jcb_selTodasCategoriasActionPerformed

    /**
     * Closes the dialog. Because the close operation is DISPOSE_ON_CLOSE, the window's close
     * button does the same.
     */
    private void jbt_sairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbt_sairActionPerformed
        dispose();
    }//GEN-LAST:event_jbt_sairActionPerformed

    private void jbt_executarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbt_executarActionPerformed
        executar();
    }//GEN-LAST:event_jbt_executarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        setConfiguracoes();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Warns and returns false when getCategoriasSel gives an empty string, meaning no row is
     * ticked. Otherwise it returns true and executar goes on.
     */
    private boolean validaAtualizacao() throws Exception {
        if (getCategoriasSel().trim().length() == 0) {
            new MsgTelaAtencao(null, "Selecione pelo uma categoria para poder atualizar").setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Runs from the button's action listener, so the download and all database work happen on the
     * Swing event thread. The dialog does not respond until they finish. Any exception from the
     * web client or the dao ends in the catch below, and the success message appears only when
     * nothing has thrown.
     */
    private void executar() {
        try {
            if (!validaAtualizacao()) {
                return;
            }

            // The configured user value is sent as the account identifier on every page request,
            // together with the stored password and environment.
            String cnpj = peldeLinConfig.getUsuario();

            // One client instance serves both the first request and every page request.
            AbcFWs abcFWs = new AbcFWs();

            // Page 0 is requested only to check the response and read total_paginas. Its items are
            // not stored.
            AbcFBodyRet peldeLinMedicamento = abcFWs.getPeldeLinMedicamentos(
                    peldeLinConfig.getAmbiente(), cnpj, peldeLinConfig.getSenha(), 0);

            // A status other than 200 is reported first, showing the code and message. Only a 200
            // response goes on to the body's status field. A null status is not treated as an
            // error.
            if (peldeLinMedicamento.getResponseCode() != 200) {
                new MsgTelaAtencao(null, peldeLinMedicamento.getResponseCode() + "\n" + peldeLinMedicamento.getResponseMessage()).setVisible(true);
                return;
            } else if (peldeLinMedicamento.getStatus() != null && peldeLinMedicamento.getStatus().equals("error")) {
                new MsgTelaAtencao(null, peldeLinMedicamento.getError_code() + "\n" + peldeLinMedicamento.getError_message()).setVisible(true);
                return;
            }

            // With a value of 0, the loop below sends no requests, but the staging rows are still
            // cleared and atualizaProduto is still called.
            int total_paginas = peldeLinMedicamento.getTotal_paginas();

            // The stored PELDELIN rows for this company are cleared before any page is fetched,
            // and pages are inserted one by one. If a request or insert fails partway, the table
            // holds only the pages inserted so far when the exception reaches the catch block.
            peldeLinDao.limpaProdutoPeldeLin(CyroDor_2.getEmpresaSistema().getId());

            // Pages are requested from 1 to total_paginas inclusive, so a total of 3 means
            // requests for pages 1, 2 and 3. Each request uses the same environment, account and
            // password as the page 0 request.
            for (int i = 1; i <= total_paginas; i++) {
                AbcFBodyRet abcFBody = abcFWs.getPeldeLinMedicamentos(peldeLinConfig.getAmbiente(),
                        cnpj, peldeLinConfig.getSenha(), i);
                // Each item on a page becomes one staging row. The page number and the paging
                // counters from that page's response are copied into every row built from it.
                for (AbcFData data : abcFBody.getData()) {
                    PeldeLinProduto peldeLinProduto = new PeldeLinProduto();
                    // Every row is tagged with the same company id that was passed to
                    // limpaProdutoPeldeLin before the loop.
                    peldeLinProduto.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                    peldeLinProduto.setPagina(abcFBody.getPagina());
                    peldeLinProduto.setTotal_paginas(abcFBody.getTotal_paginas());
                    peldeLinProduto.setTotal_data(abcFBody.getTotal_data());
                    peldeLinProduto.setTotal_itens(abcFBody.getTotal_itens());
                    // The page limit is stored under the field name limite, while the response
                    // exposes it as getLimit.
                    peldeLinProduto.setLimite(abcFBody.getLimit());
                    peldeLinProduto.setId_produto_abacfarma(data.getId_produto());
                    peldeLinProduto.setCodigo_barras(data.getEan());
                    peldeLinProduto.setRegistro_anvisa(data.getRegistro_anvisa());
                    peldeLinProduto.setGgrem(data.getGgrem());
                    peldeLinProduto.setNome_produto(data.getNome());
                    peldeLinProduto.setDescricao_apresentacao(data.getDescricao());
                    peldeLinProduto.setComposicao_principioativo(data.getComposicao());
                    peldeLinProduto.setQtd_embalagem(data.getQtd_embalagem());
                    // Price pairs are copied field by field: each cost price (pf) sits beside the
                    // maximum consumer price (pmc) that has the same suffix. The suffixes are
                    // carried over unchanged.
                    peldeLinProduto.setPf_0(data.getPf_0());
                    peldeLinProduto.setPmc_0(data.getPmc_0());
                    peldeLinProduto.setPf_12(data.getPf_12());
                    peldeLinProduto.setPmc_12(data.getPmc_12());
                    peldeLinProduto.setPf_17(data.getPf_17());
                    peldeLinProduto.setPmc_17(data.getPmc_17());
                    peldeLinProduto.setPf_17_5(data.getPf_17_5());
                    peldeLinProduto.setPmc_17_5(data.getPmc_17_5());
                    peldeLinProduto.setPf_18(data.getPf_18());
                    peldeLinProduto.setPmc_18(data.getPmc_18());
                    peldeLinProduto.setPf_19(data.getPf_19());
                    peldeLinProduto.setPmc_19(data.getPmc_19());
                    peldeLinProduto.setPf_19_5(data.getPf_19_5());
                    peldeLinProduto.setPmc_19_5(data.getPmc_19_5());
                    peldeLinProduto.setPf_20(data.getPf_20());
                    peldeLinProduto.setPmc_20(data.getPmc_20());
                    peldeLinProduto.setPf_20_5(data.getPf_20_5());
                    peldeLinProduto.setPmc_20_5(data.getPmc_20_5());
                    peldeLinProduto.setPf_21(data.getPf_21());
                    peldeLinProduto.setPmc_21(data.getPmc_21());
                    peldeLinProduto.setPf_22(data.getPf_22());
                    peldeLinProduto.setPmc_22(data.getPmc_22());
                    peldeLinProduto.setPf_17_alc(data.getPf_17_alc());
                    peldeLinProduto.setPmc_17_alc(data.getPmc_17_alc());
                    peldeLinProduto.setPf_17_5_alc(data.getPf_17_5_alc());
                    peldeLinProduto.setPmc_17_5_alc(data.getPmc_17_5_alc());
                    peldeLinProduto.setPf_18_alc(data.getPf_18_alc());
                    peldeLinProduto.setPmc_18_alc(data.getPmc_18_alc());
                    peldeLinProduto.setPf_19_alc(data.getPf_19_alc());
                    peldeLinProduto.setPmc_19_alc(data.getPmc_19_alc());
                    peldeLinProduto.setPf_19_5_alc(data.getPf_19_5_alc());
                    peldeLinProduto.setPmc_19_5_alc(data.getPmc_19_5_alc());
                    peldeLinProduto.setPf_20_alc(data.getPf_20_alc());
                    peldeLinProduto.setPmc_20_alc(data.getPmc_20_alc());
                    // The remaining tax, regulatory, manufacturer and type fields are copied
                    // exactly as received, with no conversion or checks.
                    peldeLinProduto.setPercentual_ipi(data.getPercentual_ipi());
                    peldeLinProduto.setData_vigencia(data.getData_vigencia());
                    peldeLinProduto.setNovo(data.getNovo());
                    peldeLinProduto.setVariacao_preco(data.getVariacao_preco());
                    peldeLinProduto.setNcm(data.getNcm());
                    peldeLinProduto.setId_tarja(data.getId_tarja());
                    peldeLinProduto.setClasse_terapeutica(data.getClasse_terapeutica());
                    peldeLinProduto.setPortaria_344_98(data.getPortaria_344_98());
                    peldeLinProduto.setProduto_referencia(data.getProduto_referencia());
                    peldeLinProduto.setCas(data.getCas());
                    peldeLinProduto.setDcb(data.getDcb());
                    peldeLinProduto.setAtc_code(data.getAtc_code());
                    peldeLinProduto.setCap(data.getCap());
                    peldeLinProduto.setConfaz_87(data.getConfaz_87());
                    peldeLinProduto.setTiss_tuss(data.getTiss_tuss());
                    peldeLinProduto.setCest(data.getCest());
                    peldeLinProduto.setId_fabricante(data.getId_fabricante());
                    peldeLinProduto.setNome_fabricante(data.getNome_fabricante());
                    peldeLinProduto.setId_lcct(data.getId_lcct());
                    peldeLinProduto.setDescricao_lista(data.getDescricao_lista());
                    peldeLinProduto.setId_regime_preco(data.getId_regime_preco());
                    peldeLinProduto.setDescricao_regime_preco(data.getDescricao_regime_preco());
                    peldeLinProduto.setId_tipo_produto(data.getId_tipo_produto());
                    peldeLinProduto.setDescricao_tipo_produto(data.getDescricao_tipo_produto());

                    // Each row is inserted as soon as it is built. Nothing is batched or held back
                    // until the last page arrives.
                    peldeLinDao.inseriPeldeLinProduto(peldeLinProduto);
                }
            }

            // Passes the category list and ten flags in a fixed order. Every flag is a plain
            // boolean, so the compiler would not catch two swapped arguments. The order here must
            // match the dao's parameter order.
            peldeLinDao.atualizaProduto(
                    CyroDor_2.getEmpresaSistema().getId(),
                    getCategoriasSel(),
                    jcb_prodComAumentoPreco.isSelected(),
                    jcb_prodComReducao.isSelected(),
                    jcb_prodAtualizaPrecoCusto.isSelected(),
                    jcb_prodInseriNovos.isSelected(),
                    jcb_prodAtualizaRms.isSelected(),
                    jcb_prodAtualizaNomeApresentacao.isSelected(),
                    jcb_prodAtualizaPrincipioAtivo.isSelected(),
                    jcb_prodAtualizaCategoria.isSelected(),
                    jcb_prodAtualizaCategoriaSubcategoria.isSelected(),
                    jcb_prodAtualizaPmc.isSelected());
            new MsgTelaOK(null, "Operação realizada com sucesso").setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(PeldeLinTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao efetuar atualização", ex, getClass(), "executar").setVisible(true);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * The Executar button's only action is to run executar.
     */
    private javax.swing.JButton jbt_executar;
    private javax.swing.JButton jbt_sair;
    private javax.swing.JCheckBox jcb_prodAtualizaCategoria;
    /**
     * Read only when building the ninth argument to atualizaProduto.
     */
    private javax.swing.JCheckBox jcb_prodAtualizaCategoriaSubcategoria;
    private javax.swing.JCheckBox jcb_prodAtualizaNomeApresentacao;
    private javax.swing.JCheckBox jcb_prodAtualizaPmc;
    private javax.swing.JCheckBox jcb_prodAtualizaPrecoCusto;
    private javax.swing.JCheckBox jcb_prodAtualizaPrincipioAtivo;
    private javax.swing.JCheckBox jcb_prodAtualizaRms;
    /**
     * Read only when building the first flag passed to atualizaProduto.
     */
    private javax.swing.JCheckBox jcb_prodComAumentoPreco;
    private javax.swing.JCheckBox jcb_prodComReducao;
    private javax.swing.JCheckBox jcb_prodInseriNovos;
    private javax.swing.JCheckBox jcb_selTodasCategorias;
    /**
     * Its rows are kept index-aligned with listaCategoria, and column 0 holds the Boolean SEL
     * values that getCategoriasSel and the select-all handler read and write.
     */
    private javax.swing.JTable jtb_categoria;
    // End of variables declaration//GEN-END:variables
}
