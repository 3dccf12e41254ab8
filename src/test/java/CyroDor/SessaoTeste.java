package CyroDor;

import Conecxao.GenericDAO;

import Inicializacao.Inicializacao;
import Inicializacao.PrincipalTela;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

/**
 * Test ground behind the licence: a fresh database of the test's own made by the start from
 * schema.sql, the session filled the way the start fills it (user 1 logged in), robots that act on
 * the modal dialogs a test opens, calls into the screens and the customer's side of the stand-ins.
 */
public class SessaoTeste {

    /**
     * Texts of the dialogs closed by the watcher ("RELATORIO " and the title for a report viewer),
     * oldest first.
     */
    public static final List<String> MENSAGENS = new CopyOnWriteArrayList<>();

    /**
     * A fresh database of the test's own: dropped, then made again and selected by the start.
     */
    public static void cria(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        // The name goes into the connection settings first. After the drop, the start creates and
        // selects it again.
        new GenericDAO().executarSql("drop database if exists " + banco);
        Inicializacao.iniciaBanco();
    }

    /**
     * A fresh database, and the session filled as the start fills it, user 1 logged in and a blank
     * logo where the company has none.
     */
    public static void abre(String banco) throws Exception {
        cria(banco);
        Inicializacao.carregaSessao();
        // Set after carregaSessao, which fills the rest of the session.
        CyroDor_2.setUsuario(new UsuarioDao().getUsuario(1));
        if (CyroDor_2.getEmpresaSistema().getLogoImageIcon() == null) {
            // A blank 8×8 image, so that code drawing the logo always gets one.
            CyroDor_2.getEmpresaSistema().setLogoImageIcon(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        }
    }

    public static Usuario_2 usuario(String login, String senha, double desconto, double descontoCR, String permissoes) throws Exception {
        Usuario_2 u = new Usuario_2();
        u.setId_empresa(1);
        u.setNome(login.toUpperCase());
        u.setLogin(login);
        u.setSenha(senha);
        u.setDesconto_permitido(desconto);
        u.setDesconto_permitidocr(descontoCR);
        u.setPermissoes(permissoes);
        // Company 1, name in upper case from the login, status ADMITIDO.
        u.setStatus("ADMITIDO");
        new UsuarioDao().inserir(u);
        return u;
    }

    /**
     * A watcher for the rest of the test class (each runs in a JVM of its own): it closes the
     * message dialogs and the report viewers, keeping in MENSAGENS what they showed.
     */
    public static void vigia() {
        // Only the report viewers need handling here. The message dialogs are closed by robo
        // itself.
        robo(MENSAGENS, w -> {
            if (w instanceof JFrame && w.getClass().getName().startsWith("net.sf.jasperreports")) {
                MENSAGENS.add("RELATORIO " + ((JFrame) w).getTitle());
                w.dispose();
            }
        });
    }

    /**
     * Every 150 ms, on the event thread: a visible message dialog (Mensagens.*) is read into
     * mensagens and closed; otherwise acao runs on each other visible window. Each tick is its own
     * event, so it also runs while an earlier tick waits in a modal dialog. Cancel it after use.
     */
    public static Timer robo(List<String> mensagens, Acao acao) {
        // Daemon, so a timer left running does not keep the JVM alive.
        Timer t = new Timer(true);
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // One event per tick, so a tick still runs while an earlier one waits in a modal
                // dialog.
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w.getClass().getName().startsWith("Mensagens.")) {
                            mensagens.add(texto(w));
                            w.dispose();
                            // A tick that closed a message ends there, so acao never sees a window
                            // behind an open message.
                            return;
                        }
                    }
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing()) {
                            try {
                                acao.em(w);
                            } catch (Exception ex) {
                                // Thrown on the event thread, not in the test thread.
                                throw new RuntimeException(ex);
                            }
                        }
                    }
                });
            }
        }, 300, 150);
        return t;
    }

    /**
     * A robot that closes every dialog the program opens, as a user would; cancel it after use.
     */
    public static Timer fechaDialogos() {
        return robo(MENSAGENS, w -> {
            // Any JDialog is disposed, whatever it shows.
            if (w instanceof JDialog) {
                w.dispose();
            }
        });
    }

    public interface Acao {
        void em(Window w) throws Exception;
    }

    /**
     * A robot that answers the main window's input dialogs (a period, a code): types the texts into
     * their fields in order and presses OK; cancel it after use.
     */
    public static Timer responde(String... textos) {
        return robo(MENSAGENS, w -> {
            // Acts only on windows holding a JOptionPane.
            if (acha(w, JOptionPane.class, p -> true) != null) {
                int[] i = {0};
                acha(w, JTextField.class, c -> {
                    // Fields take the texts in turn, wrapping round: two texts over three fields
                    // give the first, the second, the first. The predicate returns false so every
                    // field is visited.
                    c.setText(textos[i[0]++ % textos.length]);
                    return false;
                });
                clica(w, "OK");
            }
        });
    }

    /**
     * The texts of the report viewer with that title, page after page, which is then closed.
     */
    public static List<String> textos(String titulo) throws Exception {
        List<String> textos = new ArrayList<>();
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && titulo.equals(f.getTitle())) {
                // The viewer keeps its report in a private field, read here by reflection.
                Field campo = JRViewer.class.getDeclaredField("viewerContext");
                campo.setAccessible(true);
                JasperPrint print = ((JRViewerController) campo.get(acha(f, JRViewer.class, v -> true))).getJasperPrint();
                for (JRPrintPage pagina : print.getPages()) {
                    for (JRPrintElement e : pagina.getElements()) {
                        if (e instanceof JRPrintText) {
                            textos.add(((JRPrintText) e).getFullText());
                        }
                    }
                }
                f.dispose();
            }
        }
        return textos;
    }

    /**
     * Depth first, a container before its children. The first match, or null. A predicate that
     * returns false visits every component.
     */
    public static <T extends Component> T acha(Component c, Class<T> tipo, Predicate<T> p) {
        if (tipo.isInstance(c) && p.test(tipo.cast(c))) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component f : ((Container) c).getComponents()) {
                T t = acha(f, tipo, p);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void clica(Window w, String texto) {
        // Throws NullPointerException when no button has that text.
        acha(w, AbstractButton.class, b -> texto.equals(b.getText())).doClick();
    }

    /**
     * The item of the window's menu bar the user reaches through the named menus, or null.
     */
    public static JMenuItem menu(JFrame tela, String... caminho) {
        MenuElement e = tela.getJMenuBar();
        for (String nome : caminho) {
            MenuElement proximo = null;
            // The menu bar's children are menus. Inside a JMenu the items sit in its popup.
            for (MenuElement f : (e instanceof JMenu ? ((JMenu) e).getPopupMenu() : e).getSubElements()) {
                if (nome.equals(((JMenuItem) f).getText())) {
                    // When names repeat, the last match wins.
                    proximo = f;
                }
            }
            if (proximo == null) {
                return null;
            }
            e = proximo;
        }
        return (JMenuItem) e;
    }

    /**
     * Clicks the main window's item at caminho, typing valores into the fields of the dialog it
     * asks with; the texts of the report viewer titled titulo, a line each (the viewer is closed).
     */
    public static String relatorio(String titulo, String[] caminho, String... valores) throws Exception {
        // Started before the click, because the dialog the item opens blocks doClick until it is
        // answered.
        Timer robo = responde(valores);
        try {
            menu(new PrincipalTela(), caminho).doClick();
        } finally {
            robo.cancel();
        }
        // Joined a line each, with a trailing newline.
        return String.join("\n", textos(titulo)) + "\n";
    }

    /**
     * The texts of the labels and text fields in c, a line each.
     */
    public static String texto(Component c) {
        StringBuilder sb = new StringBuilder();
        acha(c, Component.class, f -> {
            // Labels without text are skipped. Text fields are added even when empty.
            if (f instanceof JLabel && ((JLabel) f).getText() != null) {
                sb.append(((JLabel) f).getText()).append('\n');
            } else if (f instanceof JTextComponent) {
                sb.append(((JTextComponent) f).getText()).append('\n');
            }
            return false;
        });
        return sb.toString();
    }

    /**
     * Runs a step on the Swing thread and waits for it, as a click or a typed text would.
     */
    public static void naTela(Runnable passo) throws Exception {
        SwingUtilities.invokeAndWait(passo);
    }

    /**
     * A component of a screen, read from its field as the user would find it on the form.
     */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object tela, String nome) throws Exception {
        // Only fields declared by the screen's own class, not its superclasses.
        Field f = tela.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(tela);
    }

    /**
     * A key pressed in a field, handed to the field's key listeners as the focused field gets it.
     */
    public static void tecla(Component campo, int codigo) {
        // Only KEY_PRESSED is sent. There is no typed or released event, and Enter carries '\n' as
        // its char.
        java.awt.event.KeyEvent evento = new java.awt.event.KeyEvent(campo, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo,
                codigo == java.awt.event.KeyEvent.VK_ENTER ? '\n' : java.awt.event.KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener l : campo.getKeyListeners()) {
            l.keyPressed(evento);
        }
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
                // Caught on the event thread and rethrown to the caller. A failure inside the
                // method arrives wrapped in InvocationTargetException.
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
                // Only ends this thread. The caller sees it only by what the screen failed to do.
                throw new IllegalStateException(ex);
            }
        });
        t.start();
        return t;
    }

    /**
     * Waits until a closed dialog showed a text containing trecho; the last such text.
     */
    public static String esperaMensagem(String trecho) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Newest first. MENSAGENS is never cleared here, so a text from an earlier step also
            // matches.
            for (int j = MENSAGENS.size() - 1; j >= 0; j--) {
                if (MENSAGENS.get(j).contains(trecho)) {
                    return MENSAGENS.get(j);
                }
            }
            // 100 rounds of 100 ms give about 10 s.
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

    public static void espera(BooleanSupplier condicao, long milis) throws InterruptedException {
        long fim = System.currentTimeMillis() + milis;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("condição não atingida em " + milis + " ms; mensagens: " + MENSAGENS);
            }
            Thread.sleep(100);
        }
    }

    /**
     * Waits, up to 10 s, until mensagens holds n texts.
     */
    public static void espera(List<String> mensagens, int n) throws InterruptedException {
        // Returns after about 10 s without failing, whatever the count.
        for (int i = 0; i < 100 && mensagens.size() < n; i++) {
            Thread.sleep(100);
        }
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
        // Status 400 and up are read from the error stream, which may be null. That gives an empty
        // body.
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new String[]{String.valueOf(codigo), corpo};
    }

    /**
     * A throw-away A1 certificate of the company (password teste123), made for this run only.
     */
    public static File certificado(String caminho) throws Exception {
        File cert = new File(caminho);
        // Deleted first, so keytool makes a new keystore and does not add to an old one.
        cert.delete();
        // Needs keytool on the PATH. Valid for 2 days, with password teste123 for the store and
        // the key.
        Process p = new ProcessBuilder("keytool", "-genkeypair", "-alias", "lc", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=EMPRESA TESTE:11222333000181", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", cert.getPath(), "-storepass", "teste123", "-keypass", "teste123").inheritIO().start();
        if (p.waitFor() != 0) {
            throw new AssertionError("keytool não gerou " + caminho);
        }
        return cert;
    }

    /**
     * JRXmlDataSource reads its XPath through Jaxen, an optional JasperReports dependency.
     */
    public static boolean xpathDisponivel() {
        try {
            // Any class of Jaxen would do. Only its presence is checked.
            Class.forName("org.jaxen.JaxenException");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void sql(String s, Object... valores) throws Exception {
        PreparedStatement stmt = prepara(s, valores);
        stmt.execute();
        stmt.close();
    }

    public static double numero(String s, Object... valores) throws Exception {
        PreparedStatement stmt = prepara(s, valores);
        ResultSet rs = stmt.executeQuery();
        // 0 when the query returns no row.
        double n = rs.next() ? rs.getDouble(1) : 0;
        stmt.close();
        return n;
    }

    private static PreparedStatement prepara(String s, Object... valores) throws Exception {
        PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement(s);
        for (int i = 0; i < valores.length; i++) {
            // JDBC parameters count from 1.
            stmt.setObject(i + 1, valores[i]);
        }
        return stmt;
    }
}
