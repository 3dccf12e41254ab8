/*
 * Shows a modal, borderless message dialog with one large centred text line and an OK button.
 * telaOK waits for the user to close it, and telaTemp also closes it on its own after a number of
 * timer ticks. Both calls set the label text and then block inside setVisible until the dialog is
 * disposed. The timer callback shares the contador and tempo fields with telaTemp to decide when
 * to close.
 */
package Tef;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.examples.lib.timerbean.Timer;
import org.netbeans.examples.lib.timerbean.TimerListener;

public class TefTelaMsgOK extends JDialog {

    /**
     * Passing true makes the dialog modal; setLocationRelativeTo(null) runs after initComponents
     * has packed the dialog, so centring on the screen uses its final size.
     */
    public TefTelaMsgOK(Frame parent) {
        super(parent, true);
        initComponents();
        setLocationRelativeTo(null);

    }

    /**
     * Counts timer ticks and is compared against tempo in timer1OnTime.
     */
    int contador = 0;
////////// MENSAGEM TEMPORIZADA
    private void timer1OnTime(ActionEvent evt) {                              
        contador++;
        // For example, with tempo 3 the dialog is disposed on the third tick. Because the test is
        // equality, a tempo of 0 or less never matches and the dialog stays open until OK is used.
        if (contador == tempo) {
            this.dispose();
            timer1.stop();
        }
    }                             

    private void initComponents() {

        timer1 = new Timer();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();

        // Each timer tick is routed to timer1OnTime, which does the counting.
        timer1.addTimerListener(new TimerListener() {

            public void onTime(ActionEvent evt) {
                timer1OnTime(evt);
            }
        });

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // With no title bar, the button, the Enter key or the timer are the visible ways to close
        // the dialog.
        setUndecorated(true);

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 3));

        jLabel1.setFont(new Font("Arial", 1, 28));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("TESTE");

        jButton1.setFont(new Font("Arial", 1, 24));
        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jButton1KeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE).addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(351, Short.MAX_VALUE).addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE).addGap(348, 348, 348)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(jButton1).addGap(15, 15, 15)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    private void jButton1KeyPressed(KeyEvent evt) {
        // Lets Enter close the dialog while the button has focus, as well as a click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.dispose();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        this.dispose();
    }
    int tempo = 0;

    /**
     * The timer must start before setVisible, because on a modal dialog setVisible does not return
     * until the dialog is disposed.
     */
    public void telaTemp(int tempo, String txt) {
        this.tempo = tempo;
        jLabel1.setText(txt);
        timer1.start();
        this.setVisible(true);

    }

    /**
     * Untimed variant that blocks until OK or Enter closes the dialog.
     */
    public void telaOK(String txt) {
        jLabel1.setText(txt);
        this.setVisible(true);
    }

    // Variables declaration - do not modify
    private JButton jButton1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private Timer timer1;
    // End of variables declaration
}
