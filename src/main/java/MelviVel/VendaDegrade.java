package MelviVel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Panel look that fills the panel with a vertical gradient from the first colour (top) to the
 * second (bottom) before the children are painted. Set it with panel.setUI(...).
 */
public class VendaDegrade extends BasicPanelUI {

    private final Color corInicio;
    private final Color corFim;

    public VendaDegrade(Color corInicio, Color corFim) {
        this.corInicio = corInicio;
        this.corFim = corFim;
    }

    @Override
    public void update(Graphics g, JComponent c) {
        // Paints on a copy so the paint change does not reach the Graphics used for the children;
        // the copy is disposed right after.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, corInicio, 0, c.getHeight(), corFim));
        g2.fillRect(0, 0, c.getWidth(), c.getHeight());
        g2.dispose();
        // Overriding update drops the base class's opaque background fill, so the gradient becomes
        // the background. paint then draws as usual.
        paint(g, c);
    }
}
