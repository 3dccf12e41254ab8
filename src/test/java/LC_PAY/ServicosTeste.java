package LC_PAY;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Inicializacao.Inicializacao;

import Usuario.UsuarioDao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * What the payment-service tests share: a fresh database of their own with the session filled as
 * after the licence, a watcher that closes the message dialogs and report viewers (keeping what
 * they showed), calls into the screens, and the customer's side of the stand-ins.
 */
public class ServicosTeste {

    public static final List<String> MENSAGENS = new CopyOnWriteArrayList<>();
    private static java.util.Timer fechador;

    public static void preparaSessao(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        new GenericDAO().executarSql("drop database if exists " + banco);
        Inicializacao.iniciaBanco();
        Inicializacao.carregaSessao();
        CyroDor_2.setUsuario(new UsuarioDao().getUsuario(1));
        if (CyroDor_2.getEmpresaSistema().getLogoImageIcon() == null) {
            CyroDor_2.getEmpresaSistema().setLogoImageIcon(new javax.swing.ImageIcon(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)));
        }
        if (fechador == null) {
            fechador = new java.util.Timer(true);
            fechador.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    SwingUtilities.invokeLater(ServicosTeste::fecha);
                }
            }, 200, 200);
        }
    }

    public static void encerra() {
        if (fechador != null) {
            fechador.cancel();
            fechador = null;
        }
    }

    private static void fecha() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JDialog && w.getClass().getName().startsWith("Mensagens.")) {
                StringBuilder texto = new StringBuilder();
                textos((Container) w, texto);
                MENSAGENS.add(texto.toString());
                w.dispose();
            } else if (w.isShowing() && w instanceof JFrame && w.getClass().getName().startsWith("net.sf.jasperreports")) {
                MENSAGENS.add("RELATORIO " + ((JFrame) w).getTitle());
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
     * Waits until a closed dialog showed a text containing trecho; that text.
     */
    public static String esperaMensagem(String trecho) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String m : MENSAGENS) {
                if (m.contains(trecho)) {
                    return m;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nenhuma mensagem com \"" + trecho + "\" em " + MENSAGENS);
    }

    public static void espera(BooleanSupplier condicao, long milis) throws InterruptedException {
        long fim = System.currentTimeMillis() + milis;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("condição não atingida em " + milis + " ms; mensagens: " + MENSAGENS);
            }
            Thread.sleep(100);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object tela, String nome) throws Exception {
        Field f = tela.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(tela);
    }

    /**
     * Runs a method of the screen (one the screen runs itself behind its licence checks) on the
     * event thread and waits for it.
     */
    public static Object chama(Object tela, String metodo) throws Exception {
        Method m = tela.getClass().getDeclaredMethod(metodo);
        m.setAccessible(true);
        Object[] retorno = new Object[1];
        Exception[] erro = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                retorno[0] = m.invoke(tela);
            } catch (Exception ex) {
                erro[0] = ex;
            }
        });
        if (erro[0] != null) {
            throw erro[0];
        }
        return retorno[0];
    }

    /**
     * Same, on a thread of its own, for a method that shows the modal dialog and so returns only
     * when it closes.
     */
    public static Thread chamaModal(Object tela, String metodo) throws Exception {
        Method m = tela.getClass().getDeclaredMethod(metodo);
        m.setAccessible(true);
        Thread t = new Thread(() -> {
            try {
                m.invoke(tela);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        t.start();
        return t;
    }

    public static void naTela(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * A request to a stand-in, as the customer or the terminal sends it: {code, body}.
     */
    public static String[] post(String endereco, String json) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = con.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int codigo = con.getResponseCode();
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new String[]{String.valueOf(codigo), corpo};
    }
}
