package Cliente;

import Conecxao.GenericDAO;

import Configuracao.ConfigDao;

import CyroDor.CyroDor_2;

import Empresa.EmpresaDao;


import Inicializacao.Inicializacao;

import Usuario.UsuarioDao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * What the registry tests share: a fresh database of their own loaded from schema.sql, the
 * session filled as after the licence (company, config, user), and a watcher that keeps the text
 * of each message dialog (and the title of each report viewer) the screens open and closes it.
 */
public class TelaTeste {

    /**
     * Texts of the dialogs closed by the watcher, oldest first.
     */
    public static final List<String> MENSAGENS = new CopyOnWriteArrayList<>();
    private static Timer fechador;
    /**
     * Keeps each message's text as its dialog opens, whoever closes it afterwards.
     */
    private static final java.awt.event.AWTEventListener ANOTADOR = evento -> {
        if (evento.getID() == java.awt.event.WindowEvent.WINDOW_OPENED) {
            Window w = ((java.awt.event.WindowEvent) evento).getWindow();
            if (w instanceof JDialog && w.getClass().getName().startsWith("Mensagens.")) {
                StringBuilder texto = new StringBuilder();
                textos((Container) w, texto);
                MENSAGENS.add(texto.toString());
            } else if (w instanceof JFrame && w.getClass().getName().startsWith("net.sf.jasperreports")) {
                MENSAGENS.add("RELATORIO " + ((JFrame) w).getTitle());
            }
        }
    };

    public static void preparaSessao(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        new GenericDAO().executarSql("drop database if exists " + banco);
        Inicializacao.iniciaBanco();
        CyroDor_2.setEmpresaSistema(new EmpresaDao().getListaEmpresaAtivo().get(0));
        if (CyroDor_2.getEmpresaSistema().getLogoImageIcon() == null) {
            CyroDor_2.getEmpresaSistema().setLogoImageIcon(new javax.swing.ImageIcon(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)));
        }
        CyroDor_2.setConfig(new ConfigDao().getConfig());
        CyroDor_2.setUsuario(new UsuarioDao().getUsuario(1));
        if (fechador == null) {
            java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(ANOTADOR, java.awt.AWTEvent.WINDOW_EVENT_MASK);
            fechador = new Timer(true);
            fechador.schedule(new TimerTask() {
                @Override
                public void run() {
                    SwingUtilities.invokeLater(TelaTeste::fechaMensagens);
                }
            }, 200, 200);
        }
    }

    /**
     * Stops the watcher, so that tests run after these see their dialogs.
     */
    public static void encerra() {
        if (fechador != null) {
            fechador.cancel();
            fechador = null;
            java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(ANOTADOR);
        }
    }

    /**
     * Closes the message dialogs (package Mensagens) on screen and the report viewers.
     */
    private static void fechaMensagens() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && (w instanceof JDialog && w.getClass().getName().startsWith("Mensagens.")
                    || w instanceof JFrame && w.getClass().getName().startsWith("net.sf.jasperreports"))) {
                w.dispose();
            }
        }
    }

    private static void textos(Container c, StringBuilder texto) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof JLabel && ((JLabel) filho).getText() != null) {
                texto.append(((JLabel) filho).getText()).append('\n');
            } else if (filho instanceof JTextComponent) {
                texto.append(((JTextComponent) filho).getText()).append('\n');
            }
            if (filho instanceof Container) {
                textos((Container) filho, texto);
            }
        }
    }

    /**
     * Waits until a closed dialog showed a text containing trecho; the last such text.
     */
    public static String esperaMensagem(String trecho) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (int j = MENSAGENS.size() - 1; j >= 0; j--) {
                if (MENSAGENS.get(j).contains(trecho)) {
                    return MENSAGENS.get(j);
                }
            }
            Thread.sleep(100);
        }
        StringBuilder janelas = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                janelas.append(w.getClass().getName()).append(' ');
            }
        }
        throw new AssertionError("nenhuma mensagem com \"" + trecho + "\" (janelas abertas: " + janelas + ") em " + MENSAGENS);
    }

    /**
     * A component of a screen, read from its field as the user would find it on the form.
     */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object tela, String nome) throws Exception {
        Field f = tela.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(tela);
    }

    /**
     * A key pressed in a field, handed to the field's key listeners as the focused field gets it.
     */
    public static void tecla(Component campo, int codigo) {
        java.awt.event.KeyEvent evento = new java.awt.event.KeyEvent(campo, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo,
                codigo == java.awt.event.KeyEvent.VK_ENTER ? '\n' : java.awt.event.KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener l : campo.getKeyListeners()) {
            l.keyPressed(evento);
        }
    }

    /**
     * Runs a step on the Swing thread and waits for it, as a click or a typed text would.
     */
    public static void naTela(Runnable passo) throws Exception {
        SwingUtilities.invokeAndWait(passo);
    }
}
