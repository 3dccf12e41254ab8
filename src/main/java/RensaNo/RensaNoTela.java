/*
 * Swing window with two tabs for moving table data in and out through one shared IEArquivo
 * instance: the import tab reads an XML file, the export tab picks a destination folder. On the
 * import tab, choosing a file makes IEArquivo read it, shows the path and lists how many records
 * each table holds. On the export tab, choosing a folder only records its path, and the table
 * checkboxes select what is written. Executar picks import or export from the selected tab,
 * validates that tab's fields and hands the work to IEArquivo. Exceptions in these steps are
 * logged and shown in an error dialog.
 */
package RensaNo;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * The only state outside the generated components is the IEArquivo below; the generated fields at
 * the end are the components that initComponents builds.
 */
public class RensaNoTela extends javax.swing.JFrame {

    /**
     * One instance serves the file read, the preview, import and export, so whatever lerArquivoXml
     * loads into its tabelasXml stays there until the next read, and the preview always reflects
     * the last file read.
     */
    private final IEArquivo lerArquivoXML = new IEArquivo();

    /**
     * initComponents must run first because it creates the two choosers that the filter calls
     * below configure; calling those first would dereference null fields.
     */
    public RensaNoTela() {
        initComponents();
        // The text from CyroDor_2.getTitulo is appended directly after the fixed caption, with no
        // separator added here.
        this.setTitle("IMPORTAR/EXPORTAR TABELAS" + CyroDor_2.getTitulo());
        jfc_localizarArquivoImportacao.setFileFilter(new FileNameExtensionFilter("Selecione o Arquivo XML", "xml"));
        jfc_localizarCaminhoArquivo.setFileFilter(new FileNameExtensionFilter("Selecione o Arquivo XML", "xml"));
    }

    /**
     * Shows the import chooser and, on approval, checks the name, has IEArquivo read the file,
     * shows the path and rebuilds the preview from the lists that read filled.
     */
    private void selecionaArquivoImportacao() {
        try {
            jfc_localizarArquivoImportacao.setDialogTitle("Escolha o arquivo que deseja importar");
            // A null parent centres the dialog on the screen, and the call blocks until the user
            // approves or closes it.
            int retorno = jfc_localizarArquivoImportacao.showDialog(null, "Selecionar");
            if (retorno != jfc_localizarArquivoImportacao.CANCEL_OPTION) {
                File file;
                file = jfc_localizarArquivoImportacao.getSelectedFile();
                // Accepts any name containing ".xml" or ".XML" anywhere; for example "dados.XML"
                // passes, while "dados.Xml" gets the invalid-format warning and nothing is read.
                if (file.getName().contains(".xml") || file.getName().contains(".XML")) {
                    // The read comes before the path is shown, so if lerArquivoXml throws, the
                    // path field keeps its previous text and the catch reports the error; the
                    // preview must come after the read because it counts the lists the read
                    // filled.
                    lerArquivoXML.lerArquivoXml(file.getPath(), jTableTabelasImportacao);
                    tf_localArquivoImportacao.setText(file.getPath());
                    preenchejTableTabelasImportacao();
                } else {
                    new MsgTelaAtencao(null, "Formato de arquivo Inválido").setVisible(true);
                }
            }
        } catch (Exception ex) {
            // Logs at SEVERE, then shows the error to the user in a dialog tagged with this class
            // and "sel".
            Logger.getLogger(RensaNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao selecionar local do arquivo", ex, getClass(), "sel").setVisible(true);
        }
    }

    /**
     * Shows the export chooser and, on approval, copies the chosen folder path into the read-only
     * export field; nothing is written to disk here, because export only happens when Executar
     * runs.
     */
    private void selecionaCaminhoExportacao() {
        try {
            jfc_localizarCaminhoArquivo.setDialogTitle("Escolha o local que deseja salvar o arquivo");
            // With jLabel1 as parent, the dialog is placed relative to that label; the
            // "Selecionar" text passed here replaces the "Salvar" approve text set in
            // initComponents.
            int retorno = jfc_localizarCaminhoArquivo.showDialog(jLabel1, "Selecionar");
            if (retorno != jfc_localizarCaminhoArquivo.CANCEL_OPTION) {

                File file;
                file = jfc_localizarCaminhoArquivo.getSelectedFile();
                // This field is the only place the export path is kept; validaExportar and
                // executar read it back from here.
                tf_localArquivoExportacao.setText(file.getPath());
            }
        } catch (Exception ex) {
            Logger.getLogger(RensaNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao selecionar local do arquibo", ex, getClass(), "sel").setVisible(true);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The two choosers are built with the other components but never added to a panel; they
        // only appear as dialogs opened by the two search buttons.
        jfc_localizarCaminhoArquivo = new javax.swing.JFileChooser();
        jfc_localizarArquivoImportacao = new javax.swing.JFileChooser();
        jPanel1 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jLabel55 = new javax.swing.JLabel();
        jb_sair = new javax.swing.JButton();
        jb_executar = new javax.swing.JButton();
        jtp_importarExportar = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        tf_localArquivoImportacao = new newpackage.CampoTexto();
        jb_pesquisarImp = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableTabelasImportacao = new javax.swing.JTable();
        jLabel7 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jb_pesquisarExp = new javax.swing.JButton();
        tf_localArquivoExportacao = new newpackage.CampoTexto();
        jLabel2 = new javax.swing.JLabel();
        jcb_produto = new javax.swing.JCheckBox();
        jLabel4 = new javax.swing.JLabel();
        jcb_cliente = new javax.swing.JCheckBox();
        jcb_estoque = new javax.swing.JCheckBox();
        jcb_lcweb = new javax.swing.JCheckBox();

        // Directories only, so the export path is always a folder, with browsing starting at the
        // root of drive C; this screen does not choose the name of the generated file.
        jfc_localizarCaminhoArquivo.setDialogType(javax.swing.JFileChooser.CUSTOM_DIALOG);
        jfc_localizarCaminhoArquivo.setApproveButtonText("Salvar");
        jfc_localizarCaminhoArquivo.setBackground(new java.awt.Color(255, 255, 255));
        jfc_localizarCaminhoArquivo.setCurrentDirectory(new java.io.File("C:\\"));
        jfc_localizarCaminhoArquivo.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        jfc_localizarCaminhoArquivo.setPreferredSize(new java.awt.Dimension(600, 300));

        jfc_localizarArquivoImportacao.setMaximumSize(new java.awt.Dimension(650, 320));
        jfc_localizarArquivoImportacao.setMinimumSize(new java.awt.Dimension(650, 320));
        jfc_localizarArquivoImportacao.setPreferredSize(new java.awt.Dimension(600, 300));

        // Closing the window disposes only this frame and does not end the application, the same
        // effect as the Sair button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        // Black banner holding the centred white title label across the top of the window.
        jPanel10.setBackground(new java.awt.Color(0, 0, 0));

        jLabel55.setFont(new java.awt.Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(255, 255, 255));
        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel55.setText("Importar/Exportar Tabelas");

        javax.swing.GroupLayout jPanel10Layout = new javax.swing.GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel55, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jLabel55))
        );

        jb_sair.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // Icons are loaded from the classpath under /Imagem; if a resource is absent, getResource
        // returns null and the ImageIcon constructor throws, so the frame cannot be built.
        jb_sair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jb_sair.setMnemonic('i');
        jb_sair.setText("Sair");
        jb_sair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_sairActionPerformed(evt);
            }
        });

        jb_executar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jb_executar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/tick.png"))); // NOI18N
        jb_executar.setMnemonic('e');
        jb_executar.setText("Executar");
        jb_executar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_executarActionPerformed(evt);
            }
        });

        jtp_importarExportar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N

        jLabel1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel1.setText("Selecione o arquivo:");

        // Both path fields are read-only and yellow, so their text only comes from the choosers,
        // and validation treats an empty field as nothing chosen.
        tf_localArquivoImportacao.setEditable(false);
        tf_localArquivoImportacao.setBackground(new java.awt.Color(255, 255, 102));

        jb_pesquisarImp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/zoom.png"))); // NOI18N
        jb_pesquisarImp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_pesquisarImpActionPerformed(evt);
            }
        });

        jTableTabelasImportacao.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // Preview model with two columns, table name and record count; the anonymous subclass
        // makes both columns non-editable, and preenchejTableTabelasImportacao casts the model
        // back to DefaultTableModel to refill it.
        jTableTabelasImportacao.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "TABELAS", "REGISTROS"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTableTabelasImportacao.setColumnSelectionAllowed(true);
        // Disabled as well, so the table only displays counts and does not react to clicks or
        // selection.
        jTableTabelasImportacao.setEnabled(false);
        jTableTabelasImportacao.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jTableTabelasImportacao);
        jTableTabelasImportacao.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Fixes the REGISTROS column at 100 pixels, so the TABELAS column takes all the remaining
        // width.
        if (jTableTabelasImportacao.getColumnModel().getColumnCount() > 0) {
            jTableTabelasImportacao.getColumnModel().getColumn(1).setMinWidth(100);
            jTableTabelasImportacao.getColumnModel().getColumn(1).setPreferredWidth(100);
            jTableTabelasImportacao.getColumnModel().getColumn(1).setMaxWidth(100);
        }

        jLabel7.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel7.setText("Tabelas:");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(tf_localArquivoImportacao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jb_pesquisarImp))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel7))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Only the scroll pane can grow vertically in this tab, starting from 381 pixels, so extra
        // height goes to the preview list.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tf_localArquivoImportacao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jb_pesquisarImp))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Gives the import path field and its search button the same height.
        jPanel2Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jb_pesquisarImp, tf_localArquivoImportacao});

        // Added first, so Importar is tab index 0, which is the index executar tests to choose
        // import over export.
        jtp_importarExportar.addTab("Importar", jPanel2);

        jb_pesquisarExp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/zoom.png"))); // NOI18N
        jb_pesquisarExp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_pesquisarExpActionPerformed(evt);
            }
        });

        tf_localArquivoExportacao.setEditable(false);
        tf_localArquivoExportacao.setBackground(new java.awt.Color(255, 255, 102));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel2.setText("Selecione o caminho do arquivo:");

        jcb_produto.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // Produto and Estoque start checked and Cliente starts unchecked, so an export made
        // without touching the boxes covers only the first two.
        jcb_produto.setSelected(true);
        jcb_produto.setText("Produto (Serviços, Categoria, Subcategoria, fabricante, unidade, fornecedor, ncm, cest, cfop, cst, grupo de tributação)");

        jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel4.setText("Tabelas:");

        jcb_cliente.setText("Cliente");

        jcb_estoque.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jcb_estoque.setSelected(true);
        jcb_estoque.setText("Estoque (Estoque saldo, Local estoque, estoque)");

        // LC WEB is the only box with a listener, which locks the other three; see
        // jcb_lcwebActionPerformed.
        jcb_lcweb.setText("LC WEB (Layout de migração)");
        jcb_lcweb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_lcwebActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(tf_localArquivoExportacao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jb_pesquisarExp))
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel4)
                                    .addComponent(jcb_produto)
                                    .addComponent(jcb_estoque))
                                .addGap(0, 230, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jcb_cliente)
                            .addComponent(jLabel2)
                            .addComponent(jcb_lcweb))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jb_pesquisarExp, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(tf_localArquivoExportacao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_produto)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_estoque)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jcb_cliente)
                .addGap(18, 18, 18)
                .addComponent(jcb_lcweb)
                .addContainerGap(280, Short.MAX_VALUE))
        );

        // Gives the export path field and its search button the same height.
        jPanel3Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {jb_pesquisarExp, tf_localArquivoExportacao});

        // Added second, so it sits at index 1; executar exports for any index other than 0.
        jtp_importarExportar.addTab("Exportar", jPanel3);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The banner spans the full width, the tabbed pane fills the space between container gaps,
        // and a flexible gap pushes Executar and Sair to the right edge.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel10, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jb_executar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jb_sair))
                    .addComponent(jtp_importarExportar))
                .addContainerGap())
        );

        // Executar and Sair are kept at one common width.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jb_executar, jb_sair});

        // From top to bottom: banner, tabbed pane, then the button row, with both buttons aligned
        // on their text baseline.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel10, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtp_importarExportar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jb_sair)
                    .addComponent(jb_executar))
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

        // pack sizes the frame from the preferred sizes above, and centring uses that size, so
        // pack must come first; with resizing off, the frame keeps this size.
        pack();
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disposes only this frame, the same effect as closing the window.
     */
    private void jb_sairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jb_sairActionPerformed
        dispose();
    }//GEN-LAST:event_jb_sairActionPerformed

    private void jb_pesquisarExpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarExpActionPerformed
        selecionaCaminhoExportacao();
    }//GEN-LAST:event_jb_pesquisarExpActionPerformed

    /**
     * Both tabs share this button; the work it triggers depends on the tab selected at click time.
     */
    private void jb_executarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jb_executarActionPerformed
        executar();
    }//GEN-LAST:event_jb_executarActionPerformed

    private void jb_pesquisarImpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jb_pesquisarImpActionPerformed
        selecionaArquivoImportacao();
    }//GEN-LAST:event_jb_pesquisarImpActionPerformed

    /**
     * Checking LC WEB forces Produto, Estoque and Cliente on and disables them. Unchecking only
     * re-enables them, so they stay checked until the user clears each one by hand.
     */
    private void jcb_lcwebActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_lcwebActionPerformed
        if (jcb_lcweb.isSelected()) {
            jcb_produto.setSelected(true);
            jcb_estoque.setSelected(true);
            jcb_cliente.setSelected(true);
            jcb_produto.setEnabled(false);
            jcb_estoque.setEnabled(false);
            jcb_cliente.setEnabled(false);
        } else {
            jcb_produto.setEnabled(true);
            jcb_estoque.setEnabled(true);
            jcb_cliente.setEnabled(true);
        }
    }//GEN-LAST:event_jcb_lcwebActionPerformed

    /**
     * Returns false after showing one warning when no folder is set or none of Produto, Estoque
     * and Cliente is checked; LC WEB alone does not pass, but checking it always checks the other
     * three.
     */
    private boolean validaExportar() {
        // trim makes whitespace-only text count as empty; because only the chooser fills this
        // field, empty means no folder was picked.
        if (tf_localArquivoExportacao.getText().trim().equals("")) {
            new MsgTelaAtencao(null, "Selecione o local que o arquivo sera salvo").setVisible(true);
            return false;
        }
        if (!jcb_produto.isSelected() && !jcb_estoque.isSelected() && !jcb_cliente.isSelected()) {
            new MsgTelaAtencao(null, "Selecione uma tabela para ser exportada").setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Checks only that a path is shown; because the path is set only after lerArquivoXml returns
     * without throwing, a non-empty field means at least one file was read.
     */
    private boolean validaImportar() {
        if (tf_localArquivoImportacao.getText().trim().equals("")) {
            new MsgTelaAtencao(null, "Selecione o arquivo XML que deseja importar").setVisible(true);
            return false;
        }

        return true;
    }

    
    /**
     * Index 0 validates and imports, and any other index validates and exports; a failed
     * validation has already shown its warning, so the method returns with nothing done.
     */
    private void executar() {
        try {
            if (jtp_importarExportar.getSelectedIndex() == 0) {
                if (validaImportar()) {
                    // No value from this screen is passed; the path field only gates this call,
                    // and the import works from what the IEArquivo instance holds.
                    lerArquivoXML.importar();
                }
            } else {
                if (validaExportar()) {
                    lerArquivoXML.exportar(
                            tf_localArquivoExportacao.getText(),
                            jcb_produto.isSelected(),
                            jcb_estoque.isSelected(),
                            jcb_cliente.isSelected(),
                            jcb_lcweb.isSelected(),
                            jcb_lcweb.isSelected());
                    // Shown only when exportar returns without throwing; the import branch shows
                    // no success message on this screen.
                    new MsgTelaOK(null, "Arquivo gerado com sucesso").setVisible(true);
                }
            }
        } catch (Exception ex) {
            // Failures from either branch end up here, logged at SEVERE and then shown tagged
            // "executar".
            Logger.getLogger(RensaNoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exportar/importar tabelas", ex, getClass(), "executar").setVisible(true);
        }
    }

    /**
     * Clears the model, then adds one row per non-empty list in tabelasXml, in a fixed order from
     * Produto to Cliente, with the list size as the record count.
     */
    private void preenchejTableTabelasImportacao() {
        DefaultTableModel model = (DefaultTableModel) jTableTabelasImportacao.getModel();
        // Clearing first stops rows from a previously chosen file from piling up under the new
        // file's rows.
        model.setNumRows(0);

        // Empty lists get no row; for example, a file with 12 products, no categories and 3
        // clients yields exactly two rows, Produto 12 then Cliente 3.
        if (lerArquivoXML.tabelasXml.getProdutoLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Produto",
                        lerArquivoXML.tabelasXml.getProdutoLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getCategoriaLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Categoria",
                        lerArquivoXML.tabelasXml.getCategoriaLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getSubcategoriaLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Subcategoria",
                        lerArquivoXML.tabelasXml.getSubcategoriaLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getFabricanteLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Fabricante",
                        lerArquivoXML.tabelasXml.getFabricanteLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getUnidadeLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Unidade",
                        lerArquivoXML.tabelasXml.getUnidadeLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getFornecedorLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Fornecedor",
                        lerArquivoXML.tabelasXml.getFornecedorLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getNcmLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Ncm",
                        lerArquivoXML.tabelasXml.getNcmLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getCestLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Cest",
                        lerArquivoXML.tabelasXml.getCestLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getCfopLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Cfop",
                        lerArquivoXML.tabelasXml.getCfopLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getCstLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Cst",
                        lerArquivoXML.tabelasXml.getCstLista().size()
                    });
        }
        // The label "Ixvino" is shown for the list returned by getIxviNoLista.
        if (lerArquivoXML.tabelasXml.getIxviNoLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Ixvino",
                        lerArquivoXML.tabelasXml.getIxviNoLista().size()
                    });
        }
        // LocalEstoque and EstoqueSaldo follow the tax tables, matching the order in which the
        // export tab groups stock tables after product tables.
        if (lerArquivoXML.tabelasXml.getLocalEstoqueLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "LocalEstoque",
                        lerArquivoXML.tabelasXml.getLocalEstoqueLista().size()
                    });
        }
        if (lerArquivoXML.tabelasXml.getEstoqueSaldoLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "EstoqueSaldo",
                        lerArquivoXML.tabelasXml.getEstoqueSaldoLista().size()
                    });
        }
        // Cliente is tested last, so when present its row is always the final one in the preview.
        if (lerArquivoXML.tabelasXml.getClienteLista().size() > 0) {
            model.addRow(
                    new Object[]{
                        "Cliente",
                        lerArquivoXML.tabelasXml.getClienteLista().size()
                    });
        }
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Its rows only reflect the most recent file read, rebuilt each time by
     * preenchejTableTabelasImportacao.
     */
    private javax.swing.JTable jTableTabelasImportacao;
    private javax.swing.JButton jb_executar;
    private javax.swing.JButton jb_pesquisarExp;
    private javax.swing.JButton jb_pesquisarImp;
    private javax.swing.JButton jb_sair;
    private javax.swing.JCheckBox jcb_cliente;
    private javax.swing.JCheckBox jcb_estoque;
    private javax.swing.JCheckBox jcb_lcweb;
    private javax.swing.JCheckBox jcb_produto;
    /**
     * Import chooser, opened with no parent component; the file it returns goes to
     * IEArquivo.lerArquivoXml.
     */
    private javax.swing.JFileChooser jfc_localizarArquivoImportacao;
    /**
     * Export chooser in directories-only mode; its selection only fills tf_localArquivoExportacao.
     */
    private javax.swing.JFileChooser jfc_localizarCaminhoArquivo;
    private javax.swing.JTabbedPane jtp_importarExportar;
    /**
     * Export folder path, checked by validaExportar and passed as the first argument to exportar.
     */
    private newpackage.CampoTexto tf_localArquivoExportacao;
    /**
     * Import file path, set only after a read returns; validaImportar checks only that it is not
     * empty.
     */
    private newpackage.CampoTexto tf_localArquivoImportacao;
    // End of variables declaration//GEN-END:variables
}
