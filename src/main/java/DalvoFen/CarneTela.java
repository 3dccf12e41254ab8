/*
 * Shows a small modal dialog that prints payment booklets for receivable rows whose ids the caller
 * passes as one comma-separated string. Four radio buttons pick the output: one of two
 * JasperReports layouts opened in a viewer, a line-by-line job sent to ImpressoraMatricial, or a
 * per-slip text job sent to ImpressoraLC. The Visualizar button runs gerarCarne, which dispatches
 * on the selected option. Each of the four paths builds its query from the numeric list that
 * listaIds rebuilds out of the stored id string. Any failure is shown in a MsgTelaErro window and
 * leaves the dialog open, while success disposes it.
 */
package DalvoFen;

import Conecxao.GenericDAO;

import Impressora.ImpressoraLC;
import Impressora.ImpressoraMatricial;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class CarneTela extends javax.swing.JDialog {
    
    /**
     * Raw id list handed to the constructor, e.g. "12,7,30". It is kept unparsed, and listaIds
     * validates it again each time a carnê is generated.
     */
    private String inId = "";

    /**
     * Passing true to super makes the dialog modal, so showing it blocks the caller until dispose
     * runs. That happens from Sair, from a successful print or from the close operation.
     * inIDReceber is only stored here, so a malformed value fails later, when Visualizar is
     * pressed, not at construction.
     */
    public CarneTela(java.awt.Frame parent, String inIDReceber) {
        super(parent, true);
        initComponents();
        // A null argument centres the dialog on the screen rather than on parent.
        this.setLocationRelativeTo(null);
        this.inId = inIDReceber;
    }
      
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jrb_completo = new javax.swing.JRadioButton();
        jrb_simples = new javax.swing.JRadioButton();
        jrb_completo1 = new javax.swing.JRadioButton();
        jrb_simples1 = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title is set, but the window is made undecorated on the next line, so no title bar
        // shows it. The white header label is the visible heading, and Sair is the on-screen way
        // to close.
        setTitle("Módulo Finânceiro");
        setUndecorated(true);
        setResizable(false);
        setType(java.awt.Window.Type.UTILITY);

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));

        jPanel2.setBackground(new java.awt.Color(0, 0, 0));

        jLabel2.setFont(new java.awt.Font("Comic Sans MS", 1, 17)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Emissão de Carnê");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
        );

        jButton1.setFont(new java.awt.Font("Arial", 1, 12));
        // The icons load from the classpath folder Imagem. If a file is absent, getResource
        // returns null and building the ImageIcon throws, so the dialog cannot be created.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/printer.png"))); // NOI18N
        jButton1.setMnemonic('v');
        jButton1.setText("Visualizar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Arial", 1, 12));
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagem/door_in.png"))); // NOI18N
        jButton2.setMnemonic('i');
        jButton2.setText("Sair");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // All four radio buttons join buttonGroup1, so at most one is selected. jrb_completo
        // starts selected, so gerarCarne's final else is reached only when jrb_simples is chosen.
        buttonGroup1.add(jrb_completo);
        jrb_completo.setFont(new java.awt.Font("Tahoma", 0, 14));
        jrb_completo.setMnemonic('c');
        jrb_completo.setSelected(true);
        jrb_completo.setText("Completo  (Textos e Bordas)");

        buttonGroup1.add(jrb_simples);
        jrb_simples.setFont(new java.awt.Font("Tahoma", 0, 14));
        jrb_simples.setMnemonic('s');
        jrb_simples.setText("Simples (Somente Textos)");

        buttonGroup1.add(jrb_completo1);
        jrb_completo1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jrb_completo1.setMnemonic('c');
        jrb_completo1.setText("Completo DM  (Textos e Bordas)");

        buttonGroup1.add(jrb_simples1);
        jrb_simples1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jrb_simples1.setMnemonic('s');
        jrb_simples1.setText("Simples 2 (Somente Textos)");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jrb_simples, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jrb_completo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jrb_completo1, javax.swing.GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2))
                    .addComponent(jrb_simples1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Forces Visualizar and Sair to the same width.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButton1, jButton2});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jrb_completo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrb_completo1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrb_simples)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jrb_simples1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The whole job runs on the event dispatch thread, so the dialog does not respond until the
     * report fill or the printer output returns.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton1ActionPerformed
        gerarCarne();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed
    /**
     * Checks the options in the order completo, completo DM, simples 2, then falls through to
     * simples. Each dispose comes after its call, so it runs only when generation returns
     * normally. If a method throws, control jumps to the catch, the error window opens and this
     * dialog stays up for another try. Example: inId "12,x" makes listaIds throw, so nothing
     * prints and the dialog remains.
     */
    private void gerarCarne(){
        try{
            if(jrb_completo.isSelected()){
                carneeCompleto();
                dispose();
                        
            }else if(this.jrb_completo1.isSelected()){ 
                carneCompletoDM();
                dispose(); 
                
            }else if(this.jrb_simples1.isSelected()){ 
                carneSimples2();
                dispose();                
                            
            }else{
                carneSimples();
                dispose();
                              
            }            

        }catch(Exception ex){
            new MsgTelaErro(null, true, "Erro ao Gerar Carnê de Pagamento", ex,this.getClass(), "gerarCarne").setVisible(true);
        }
    }
    
    /**
     * Fills CARNE_COMPLETO_MODELO_2 with two parameters that JasperReports matches to the report
     * by name. sql is a where clause built from listaIds that keeps only rows whose tipo is not
     * 'CC' and whose status is 'CA'. url_logo is the image from CyroDor_2.getLogo(). The keys must
     * keep matching the report's parameter names.
     */
    private  void carneeCompleto() throws Exception{
        HashMap parametros =  new HashMap();
        parametros.put("sql","where r.id in ("+listaIds()+") and r.tipo <> 'CC' and r.status = 'CA';");
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The compiled report is found from the working directory, so the program has to be
        // started from the folder that holds rel.
        String url = System.getProperty("user.dir")+"/rel/CARNE_COMPLETO_MODELO_2.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument keeps the application running when the viewer window closes; with
        // true, closing the preview would exit the program.
        JasperViewer ver = new JasperViewer(fillReport,false); 
        ver.setTitle("Acme Software - EMISSÃO DE CARNÊ DE PAGAMENTO"); 
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        // The viewer appears while this modal dialog still exists. Excluding it from application
        // modality lets the user work in it, and it stays open after gerarCarne disposes the
        // dialog.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);                    
    }
    /**
     * Same steps and parameters as carneeCompleto; only the compiled file differs,
     * CARNE_COMPLETO_MODELO_3, which the Completo DM option selects.
     */
    private  void carneCompletoDM() throws Exception{
        HashMap parametros =  new HashMap();
        parametros.put("sql","where r.id in ("+listaIds()+") and r.tipo <> 'CC' and r.status = 'CA';");
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir")+"/rel/CARNE_COMPLETO_MODELO_3.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport,false); 
        ver.setTitle("Acme Software - EMISSÃO DE CARNÊ DE PAGAMENTO"); 
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);                    
    }
    
    /**
     * Prints one text slip per selected receivable, with each printed line holding the same data
     * twice side by side. Rows come in whatever order the database returns, since the query has no
     * order by. Paper is cut once at the end, even when no row matched.
     */
    public void carneSimples() throws Exception{
        DecimalFormat dfCod = new DecimalFormat("000000");
        SimpleDateFormat da = new SimpleDateFormat("dd/MM/yy");
        GenericDAO genericDAO  = new GenericDAO();
        // The column aliased empresa holds the company's juros_diario, not a name, and later feeds
        // Funcoes.acrescimo. doc joins a prefix, id and documento. Example: id 15 with documento
        // '00' gives "FD-15/00", and with documento '123' gives "FV-15/123".
        String sql = "select"
        + "(select juros_diario from empresa "
        + " where id = r.id_empresa) as empresa,"
        + "(select concat(id,'-',nome) from cliente where id = r.id_cliente) as cliente,"
        + "(select endereco from cliente where id = r.id_cliente) as endereco,"
        + "(select sub_total from venda where id = r.documento) as valor_compra,"
        + "concat(if(r.documento = '00' ,'FD-','FV-'),r.id,'/',r.documento) doc,r.parcela,r.documento,r.vencimento,r.valor_original, r.lancamento, r.parcela ,r.id from receber r "
        + "where r.id in ("+listaIds()+") and r.tipo <> 'CC' and r.status = 'CA'";
        @SuppressWarnings("static-access")		      
	ResultSet rs = genericDAO.pesquisar(sql);
        // The port comes from the configuration returned by CyroDor_2.getConfigPdv().
        ImpressoraMatricial imp = new ImpressoraMatricial(CyroDor_2.getConfigPdv().getImpressora_porta(), "0");
        
        String cliente ;
        while(rs.next()){
            // The first line formats documento and id with the pattern 000000 through getDouble.
            // Documento 123 and id 15 give "000123" and "000015", placed at widths 29, 7, 30 and 7
            // and followed by a blank line.
            imp.imprimir(Funcoes.algRight(dfCod.format(rs.getDouble("documento")),29)
                    +Funcoes.algRight(dfCod.format(rs.getDouble("id")),7)
                    +Funcoes.algRight(dfCod.format(rs.getDouble("documento")),30)
                    +Funcoes.algRight(dfCod.format(rs.getDouble("id")),7)
                    +"\n\n", false, false);
                                                
            cliente = rs.getString("cliente");
            // Names longer than 34 characters are cut to their first 33, while a name of exactly
            // 34 prints whole. A null cliente, when no cliente row matches, throws here and stops
            // the rest of the job.
            cliente = cliente.length()>34?cliente.substring(0,33):cliente;
            
            imp.imprimir(Funcoes.algLeft(cliente, 40) + Funcoes.algLeft(cliente, 40)+"\n", false, false);
            imp.imprimir(Funcoes.algLeft(rs.getString("endereco"), 40) + Funcoes.algLeft(rs.getString("endereco"), 40)+"\n", false, false);
            
            // The result is printed as the third figure on the due-date line, next to
            // valor_original.
            double desconto = Funcoes.acrescimo(rs.getDouble("valor_original"), rs.getDouble("empresa"));
            
            // parcela must contain a slash, and the part after it prints first: "2/10" prints "10"
            // then "2". A value without a slash throws ArrayIndexOutOfBoundsException, which is
            // caught in gerarCarne after earlier slips may already have printed. The left copy
            // gives valor_compra width 7 and the right copy width 8.
            imp.imprimir(Funcoes.algLeft(da.format(rs.getDate("lancamento"))
                    +Funcoes.algRight(Funcoes.formatoReal(rs.getDouble("valor_compra")),7)
                    +Funcoes.algRight("XXXXX",8)
                    +Funcoes.algRight(rs.getString("parcela").split("/")[1],4)
                    +" "+Funcoes.algRight(rs.getString("parcela").split("/")[0],4), 39)+""
                    +Funcoes.algLeft(da.format(rs.getDate("lancamento"))
                    +Funcoes.algRight(Funcoes.formatoReal(rs.getDouble("valor_compra")),8)
                    +Funcoes.algRight("XXXXX",8)
                    +Funcoes.algRight(rs.getString("parcela").split("/")[1],4)
                    +" "+Funcoes.algRight(rs.getString("parcela").split("/")[0],4), 39)+"\n",false, false);
            
            // The due-date line ends the slip with a fixed footer text and three newlines before
            // the next slip starts.
            imp.imprimir(Funcoes.algLeft(da.format(rs.getDate("vencimento"))
                    +Funcoes.algRight(Funcoes.formatoReal(rs.getDouble("valor_original")),7)
                    +Funcoes.algRight(Funcoes.formatoReal(desconto),8), 39)+""
                    +Funcoes.algLeft(da.format(rs.getDate("vencimento"))
                    +Funcoes.algRight(Funcoes.formatoReal(rs.getDouble("valor_original")),8)                    
                    +Funcoes.algRight(Funcoes.formatoReal(desconto),8), 39)
                    +"\nAcme Software - www.acmesoft.example\n\n\n",false, false);
        }
        // A single cut after the loop, so all slips come out as one strip.
        imp.cortaPapel();
    }
    
    /**
     * Builds each slip as one string and sends it with its own imprimir call. Rows are ordered by
     * vencimento, so slips print in due-date order.
     */
    public void carneSimples2() throws Exception{
        DecimalFormat dfCod = new DecimalFormat("000000");
        SimpleDateFormat da = new SimpleDateFormat("dd/MM/yy");
        GenericDAO genericDAO  = new GenericDAO();        
        
        
        // mes is month(vencimento), a number from 1 to 12 that Funcoes.getMes receives as text.
        // doc follows the same FD-/FV- rule as in carneSimples.
        String sql = "select"
        + " (select concat(id,'-',nome) from cliente where id = r.id_cliente) as cliente,"
        + "(select endereco from cliente where id = r.id_cliente) as endereco,"
        + "concat(if(r.documento = '00' ,'FD-','FV-'),r.id,'/',r.documento) doc,month(r.vencimento) mes,r.parcela,r.documento,r.vencimento,r.valor_original, r.lancamento, r.parcela ,r.id "
        + "from receber r where r.id in ("+listaIds()+") and r.tipo <> 'CC' and r.status = 'CA' order by r.vencimento";
        
        
        ResultSet rs = genericDAO.pesquisar(sql);    
        
        // Uses the same configured port as the matrix job in carneSimples.
        ImpressoraLC impressoraLC = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());

        String carne;
        while(rs.next()){
            // Assigning rather than appending starts a fresh slip for each row, opening with five
            // blank lines.
            carne = "\n\n\n\n\n";        
            carne += Funcoes.algLeft(rs.getString("cliente"), 29) + "     " + Funcoes.algLeft(rs.getString("cliente"), 29);
            carne += "\n\n";
            // Fields use width 13, with two spaces between fields of one copy and five spaces
            // between the two copies. Every value appears in both copies.
            carne += Funcoes.algLeft(Funcoes.formatoReal(rs.getDouble("valor_original")),13) + "  " + Funcoes.algLeft(rs.getString("r.parcela"), 13) + "     " + Funcoes.algLeft(Funcoes.formatoReal(rs.getDouble("valor_original")),13) + "  " + Funcoes.algLeft(rs.getString("r.parcela"), 13);
            carne += "\n\n";            
            carne += Funcoes.algLeft(rs.getString("doc"),13) + "  " + Funcoes.algLeft(Funcoes.getMes(rs.getString("mes")),13) + "     " + Funcoes.algLeft(rs.getString("doc"),13) + "  " + Funcoes.algLeft(Funcoes.getMes(rs.getString("mes")),13);        
            carne += "\n\n";            
            // Dates are read as strings and passed through Funcoes.formataDataBrasil, whereas
            // carneSimples formats Date values with dd/MM/yy.
            carne += Funcoes.algLeft(Funcoes.formataDataBrasil(rs.getString("lancamento")),13) + "  " + Funcoes.algLeft(Funcoes.formataDataBrasil(rs.getString("vencimento")),13) + "     " + Funcoes.algLeft(Funcoes.formataDataBrasil(rs.getString("lancamento")),13) + "  " + Funcoes.algLeft(Funcoes.formataDataBrasil(rs.getString("vencimento")),13);        
            carne += "\n\n\n";
            carne += Funcoes.algLeft("",13) + "  " + Funcoes.algLeft("",13) + "     " + Funcoes.algLeft("",13) + "  " + Funcoes.algLeft("",13);
            carne += "\n\n\n";
            

            // Each row is sent separately, so an exception on a later row leaves the earlier slips
            // already sent.
            impressoraLC.imprimir(carne);
           
        }                         
         
    }
        
    /**
     * Rebuilds inId as a list of whole numbers for the SQL "in (...)" clause, e.g. " 12, 7,30" or
     * "'12','7'" (as ReceberTela sends it) becomes "12,7,30" or "12,7". The result holds only digits,
     * minus signs and commas. An empty or
     * non-numeric part makes Long.parseLong throw NumberFormatException, which gerarCarne catches
     * and reports.
     */
    private String listaIds() {
        StringBuilder ids = new StringBuilder();
        for (String parte : inId.split(",")) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            // Trimming runs before quotes are removed, so "'12'" and " 12 " both parse. "' 12'"
            // leaves " 12", which Long.parseLong rejects. Parsing also drops leading zeros, so
            // "007" becomes "7".
            ids.append(Long.parseLong(parte.trim().replace("'", "")));
        }
        return ids.toString();
    }
        
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * jrb_completo runs carneeCompleto, jrb_completo1 runs carneCompletoDM, jrb_simples1 runs
     * carneSimples2 and jrb_simples runs carneSimples.
     */
    private javax.swing.JRadioButton jrb_completo;
    private javax.swing.JRadioButton jrb_completo1;
    private javax.swing.JRadioButton jrb_simples;
    private javax.swing.JRadioButton jrb_simples1;
    // End of variables declaration//GEN-END:variables
}
