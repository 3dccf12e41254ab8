package Pdv;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableCellRenderer;

public class PdvFuncoes {
    
    
    /**
     * Draws the image at a fixed opacity of 0.08, centred behind the table. The table and viewport
     * are made non-opaque so the image shows through; a renderer that paints its own opaque
     * background will still cover it.
     */
    public static void aplicarMarcaDagua(JScrollPane scrollPane, JTable table, ImageIcon imagem) {
        // Torna a tabela transparente
        table.setOpaque(false);
        table.setFillsViewportHeight(true);

        // Renderer padrão aplicado a todas as colunas
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean foc, int row, int col) {
                return super.getTableCellRendererComponent(t, v, sel, foc, row, col);
            }
        };
        table.setDefaultRenderer(Object.class, renderer);

        // Viewport customizado que desenha a marca d'água atrás do view (tabela)
        JViewport viewport = new JViewport() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (imagem != null) {
                    // Draws on a copy of the graphics context so the alpha composite does not
                    // affect the table painted afterwards.
                    Graphics2D g2 = (Graphics2D) g.create();
                    // opacidade baixa (~8%)
                    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.08f));
                    int w = getWidth();
                    int h = getHeight();
                    int iw = imagem.getIconWidth();
                    int ih = imagem.getIconHeight();
                    // Centring example: with w=800 and iw=200, x=300. An image larger than the
                    // viewport gets a negative offset and is clipped evenly on both sides.
                    int x = (w - iw) / 2;
                    int y = (h - ih) / 2;
                    g2.drawImage(imagem.getImage(), x, y, null);
                    g2.dispose();
                }
            }
        };

        // Define a tabela como view do viewport transparente
        viewport.setView(table);
        viewport.setOpaque(false);

        // Aplica o viewport customizado ao scroll
        scrollPane.setViewport(viewport);
    }
    
    
    /**
     * Same as aplicarMarcaDagua but with a caller-chosen alpha. It does not change the table's
     * opacity or renderer, so an opaque table hides the image.
     */
    public static void aplicar(JScrollPane scrollPane, JTable table, ImageIcon logo, float alpha) {
        if (scrollPane == null || table == null) {
            throw new IllegalArgumentException("scrollPane e table não podem ser null");
        }

        // Cria viewport customizado que desenha a marca d'água
        JViewport watermarkViewport = new JViewport() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);

                // se não temos imagem válida, nada a desenhar
                if (logo == null || logo.getIconWidth() <= 0 || logo.getIconHeight() <= 0) return;

                Graphics2D g2 = (Graphics2D) g.create();
                try {
                    // garante alpha em [0..1]
                    float a = Math.max(0f, Math.min(1f, alpha));
                    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, a));

                    int w = getWidth();
                    int h = getHeight();
                    int iw = logo.getIconWidth();
                    int ih = logo.getIconHeight();

                    // centraliza a imagem dentro do viewport
                    int x = (w - iw) / 2;
                    int y = (h - ih) / 2;

                    // desenha com transparência
                    g2.drawImage(logo.getImage(), x, y, null);
                } finally {
                    // Releases the graphics copy even if drawing throws.
                    g2.dispose();
                }
            }
        };

        // torna opaco false (mantemos apenas a imagem desenhada com alpha)
        watermarkViewport.setOpaque(false);

        // define a table como view do viewport (table será desenhada por cima da imagem)
        watermarkViewport.setView(table);

        // substitui o viewport padrão do JScrollPane
        scrollPane.setViewport(watermarkViewport);

        // atualiza
        scrollPane.repaint();
    }
    
}
