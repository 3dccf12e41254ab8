package Tef;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * Undecorated dialog that shows one message of the card-payment client with no button. It closes
 * by itself after the given number of seconds when opened through telaTemp.
 */
public class TefTelaMsg extends JDialog {

    /**
     * tempo is the number of seconds to stay open. contador counts the ticks so far.
     */
    private int tempo = 0;
    private int contador = 0;

    public TefTelaMsg(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Centres on the screen rather than on parent, using the size fixed by pack at
        // construction.
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        // One tick a second; telaTemp starts it before the modal setVisible blocks.
        timer1 = new Timer(1000, (ActionEvent evt) -> timer1OnTime());
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        setUndecorated(true);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 3));
        jLabel1.setFont(new Font("Arial", Font.BOLD, 28));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    /**
     * Runs on the Swing event thread, since javax.swing.Timer fires there.
     */
    private void timer1OnTime() {
        contador++;
        // Uses >= rather than ==, so a tempo of 0 or below closes at the first tick, one second
        // after showing.
        if (contador >= tempo) {
            timer1.stop();
            // dispose also releases a modal setVisible, so telaTemp returns at this point.
            this.dispose();
        }
    }

    /**
     * Shows txt for tempo seconds. The call blocks until the dialog closes when it is modal.
     */
    public void telaTemp(int tempo, String txt) {
        this.tempo = tempo;
        // Reset so the same dialog can be shown again with a fresh count.
        this.contador = 0;
        jLabel1.setText(txt);
        timer1.start();
        // When the dialog is not modal this returns at once, and the timer closes it later.
        this.setVisible(true);
    }

    private JLabel jLabel1;
    private JPanel jPanel1;
    private Timer timer1;
}
