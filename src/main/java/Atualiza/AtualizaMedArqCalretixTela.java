/*
 * Builds a small dialog with a bar that paints its percentage text above a bold status label, laid
 * out with GroupLayout so both stretch with the window width. Both widgets are public static
 * fields created once at class load and shared by every instance. Other code can therefore update
 * them without a reference to the dialog, and a second dialog reuses the same two widgets.
 */
package Atualiza;

/**
 * Progress window of the medicine price file update. AtualizaMedArqCalretixDao moves the bar and
 * writes the line count and the end state in the status label while it reads the file.
 */
public class AtualizaMedArqCalretixTela extends javax.swing.JDialog {

    public AtualizaMedArqCalretixTela(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents runs first so that pack sizes the window from the layout before
        // setLocationRelativeTo(null) centres it on screen.
        initComponents();
        setTitle("ATUALIZAÇÃO DE MEDICAMENTOS");
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jProgressBar1.setStringPainted(true);
        jlb_status.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jlb_status.setText("Aguardando...");

        // DISPOSE_ON_CLOSE releases the dialog on close, but the static bar and label stay in
        // memory with their last values.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jProgressBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(jlb_status, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jProgressBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jlb_status)
                .addContainerGap())
        );

        pack();
    }

    public static javax.swing.JProgressBar jProgressBar1 = new javax.swing.JProgressBar();
    public static javax.swing.JLabel jlb_status = new javax.swing.JLabel();
}
