package CyroDor;

import Conecxao.GenericDAO;

import Configuracao.ConfigDao;
import Configuracao.ConfigPdvDao;

import Empresa.EmpresaDao;

import Inicializacao.Inicializacao;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test ground behind the licence: a fresh database from schema.sql, the session filled the way the
 * start fills it (company 1, its config and PDV config, user 1), and helpers that act on the modal
 * dialogs a test opens.
 */
public class SessaoTeste {

    public static void abre(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        new GenericDAO().executarSql("drop database if exists " + banco);
        Inicializacao.iniciaBanco();
        CyroDor_2.setIDPC("PC-TESTE-H4");
        CyroDor_2.setEmpresaSistema(new EmpresaDao().getEmpresa(1));
        CyroDor_2.setConfig(new ConfigDao().getConfig());
        CyroDor_2.setConfigPdv(new ConfigPdvDao().getConfigPDV());
        CyroDor_2.setUsuario(new UsuarioDao().getUsuario(1));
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
        u.setStatus("ADMITIDO");
        new UsuarioDao().inserir(u);
        return u;
    }

    /**
     * Every 150 ms, on the event thread: a visible message dialog (Mensagens.*) is read into
     * mensagens and closed; otherwise acao runs on each other visible window. Each tick is its own
     * event, so it also runs while an earlier tick waits in a modal dialog. Cancel it after use.
     */
    public static Timer robo(List<String> mensagens, Acao acao) {
        Timer t = new Timer(true);
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w.getClass().getName().startsWith("Mensagens.")) {
                            StringBuilder sb = new StringBuilder();
                            textos(w, sb);
                            mensagens.add(sb.toString());
                            w.dispose();
                            return;
                        }
                    }
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing()) {
                            try {
                                acao.em(w);
                            } catch (Exception ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }
                });
            }
        }, 300, 150);
        return t;
    }

    public interface Acao {
        void em(Window w) throws Exception;
    }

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
        acha(w, AbstractButton.class, b -> texto.equals(b.getText())).doClick();
    }

    private static void textos(Component c, StringBuilder sb) {
        if (c instanceof JLabel) {
            sb.append(((JLabel) c).getText()).append('\n');
        } else if (c instanceof JTextComponent) {
            sb.append(((JTextComponent) c).getText()).append('\n');
        }
        if (c instanceof Container) {
            for (Component f : ((Container) c).getComponents()) {
                textos(f, sb);
            }
        }
    }

    public static void naThreadDaTela(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}
