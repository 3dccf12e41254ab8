/*
 * Shows a modal dialog where the user picks a terminal model and an output folder, then hands the
 * current company id and that folder to NorteBexProcesso to write the product file. The folder is
 * read from and saved to Registry, so the last choice is restored the next time the dialog opens.
 * The combo box selection decides which generator runs in gerar. Any failure during folder
 * selection or generation is logged and reported in an error dialog instead of propagating.
 */
package NorteBex;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaSelArq;

import CyroDor.CyroDor_2;

import Util.Registry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import newpackage.CampoTexto;

/**
 * Modal JDialog whose layout is built in initComponents; its buttons route to gerar, sel and
 * dispose.
 */
public class NorteBexTela extends javax.swing.JDialog {

    /**
     * One processor per dialog; each Gerar click asks it for a fresh product list, so nothing is
     * cached between runs.
     */
    NorteBexProcesso norteBexProcesso = new NorteBexProcesso();
    
    /**
     * Passing true makes the dialog modal, so setVisible blocks the caller until it is closed.
     */
    public NorteBexTela(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);
        setTitle("ARQ. TERMINAL DE CONSULTA"+CyroDor_2.getTitulo());
        // Runs after initComponents, so the folder saved in Registry replaces the placeholder path
        // that initComponents puts in the field.
        campoTexto1.setText(new Registry().lerLocalArquivoNorteBex());
        
    }

    
    /**
     * Builds every component, wires the three button listeners and lays out the dialog with nested
     * GroupLayouts; pack at the end sizes the window to the preferred sizes.
     */
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel2 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel3 = new JLabel();
        campoTexto1 = new CampoTexto();
        jButton3 = new JButton();

        // Closing through the window frame disposes the dialog, the same effect as the Sair
        // button.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(false);

        jPanel2.setBackground(new Color(0, 0, 0));

        jLabel1.setFont(new Font("Comic Sans MS", 1, 25)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Arq. terminal de consulta");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );

        jButton1.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton1.setMnemonic('s');
        jButton1.setText("Sair");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Imagem/transferencia.png"))); // NOI18N
        jButton2.setMnemonic('g');
        jButton2.setText("Gerar");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel2.setText("Modelo:");

        jComboBox1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Item order is part of the logic: gerar treats indexes 0, 1 and 2 by position and the
        // last two by their exact text, so reordering or renaming entries changes which file is
        // produced.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"Selecione", "SWEDA - ECD 2000", "GERTEC - BUSCA PREÇO", "ELGIN - VP 200", "TANCA - VP 240W"}));

        jLabel3.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel3.setText("Local:");

        // Read-only and not focusable, so the folder can only change through the magnifier button
        // and sel.
        campoTexto1.setEditable(false);
        campoTexto1.setBackground(new Color(255, 255, 102));
        // Placeholder only; the constructor overwrites it with the saved Registry value right
        // after initComponents returns.
        campoTexto1.setText("C:\\Empresa Exemplo");
        campoTexto1.setFocusable(false);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/Imagem/zoom.png"))); // NOI18N
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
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
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addComponent(jLabel2))
                        .addGap(0, 612, Short.MAX_VALUE))
                    .addComponent(jComboBox1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(campoTexto1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton3))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1)))
                .addContainerGap())
        );

        // Sair and Gerar are forced to the same width.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButton1, jButton2});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton3, GroupLayout.Alignment.TRAILING)
                    .addComponent(campoTexto1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The path field, its browse button and the combo box share one height so the rows line
        // up.
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {campoTexto1, jButton3, jComboBox1});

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

        pack();
    }

    /**
     * Gerar button; all work, including error dialogs, happens in gerar.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        gerar();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Magnifier button beside the path field.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        sel();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Asks MsgTelaSelArq for a location in its SALVAR mode and, if the user finished the
     * selection, shows the chosen path and stores it in Registry so the dialog reopens with it.
     */
    private void sel() {
        try {
            MsgTelaSelArq msgTelaSelArq = new MsgTelaSelArq(null);
            msgTelaSelArq.abrir("SALVAR");
            // When the selection is not finished, the field and the stored value stay as they
            // were.
            if(msgTelaSelArq.isFinalizado()){
                // The stored path is used as a folder: each generator appends its own file name,
                // such as /produtos.csv, to it.
                campoTexto1.setText(msgTelaSelArq.getFile().getPath());
                new Registry().gravarLocalArquivoNorteBex(msgTelaSelArq.getFile().getPath());
            }
        } catch (Exception ex) {
            // Errors are logged at SEVERE and shown to the user, and the dialog stays open.
            Logger.getLogger(NorteBexTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Selecionar Local do Arquibo", ex, getClass(), "sel").setVisible(true);
        }
    }
    
    /**
     * Runs the generator matching the selected model on the company returned by
     * CyroDor_2.getEmpresaSistema and the folder in the path field, then confirms with the folder
     * path.
     */
    private void gerar() {
        try {
            // Index 0 is the Selecione placeholder, so nothing is written and only a warning is
            // shown.
            if(jComboBox1.getSelectedIndex()==0){
                new MsgTelaAtencao(null, "Selecione um modelo de terminal de consulta").setVisible(true);
            }else if(jComboBox1.getSelectedIndex()==1){
                norteBexProcesso.gerarSwedaECD2000(CyroDor_2.getEmpresaSistema().getId(),campoTexto1.getText());
                // The success message is reached only when the generator returned without
                // throwing.
                new MsgTelaOK(null, "Arquivo gerado com sucesso em:\n"+campoTexto1.getText()).setVisible(true);
            }else if(jComboBox1.getSelectedIndex()==2){
                norteBexProcesso.gerarGertekBuscaPreco(CyroDor_2.getEmpresaSistema().getId(), campoTexto1.getText());
                new MsgTelaOK(null, "Arquivo gerado com sucesso em:\n"+campoTexto1.getText()).setVisible(true);
            }else if(jComboBox1.getSelectedItem().toString().equals("ELGIN - VP 200")){
                norteBexProcesso.gerarVP200(CyroDor_2.getEmpresaSistema().getId(), campoTexto1.getText());
                new MsgTelaOK(null, "Arquivo gerado com sucesso em:\n"+campoTexto1.getText()).setVisible(true);
            }else if(jComboBox1.getSelectedItem().toString().equals("TANCA - VP 240W")){
                norteBexProcesso.gerarTancaVP240W(CyroDor_2.getEmpresaSistema().getId(), campoTexto1.getText());
                new MsgTelaOK(null, "Arquivo gerado com sucesso em:\n"+campoTexto1.getText()).setVisible(true);
            }
           
        } catch (Exception ex) {
            Logger.getLogger(NorteBexTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao gerar arquivo", ex, getClass(), "gerar").setVisible(true);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CampoTexto campoTexto1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    // End of variables declaration//GEN-END:variables
}
