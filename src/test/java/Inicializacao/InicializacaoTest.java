package Inicializacao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.ResultSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InicializacaoTest {

    private static final String BANCO = "lc_test_inicializacao";

    @BeforeAll
    static void servidorSemBanco() throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(BANCO);
        new GenericDAO().executarSql("drop database if exists " + BANCO);
    }

    @Test
    void inicioCriaBancoETabelasNumServidorVazio() throws Exception {
        Inicializacao.iniciaBanco();
        InicializacaoDao dao = new InicializacaoDao();
        assertTrue(dao.isExisteDB(BANCO));
        assertTrue(dao.isEmpresaConfigurada());
        ResultSet rs = dao.pesquisar("select count(*) n from information_schema.tables where table_schema = '" + BANCO + "'");
        rs.next();
        assertTrue(rs.getInt("n") > 200);
        rs = dao.pesquisar("select auto_increment from information_schema.tables where table_schema = '" + BANCO + "' and table_name = 'produto'");
        rs.next();
        assertEquals(100000, rs.getInt(1));
    }

    @Test
    void licencaRecusaSemChave() throws Exception {
        Inicializacao.iniciaBanco();
        Inicializacao.carregaSessao();
        List<String> mensagens = new CopyOnWriteArrayList<>();
        Timer fechador = fechaDialogos(mensagens);
        try {
            assertFalse(Inicializacao.isLicencaValida());
        } finally {
            fechador.cancel();
        }
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("Sistema expirado") || m.contains("Erro SAFE")), mensagens.toString());
    }

    /**
     * Closes each dialog the checks open, keeping the text it showed.
     */
    private static Timer fechaDialogos(List<String> mensagens) {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            StringBuilder texto = new StringBuilder();
                            textos((Container) w, texto);
                            mensagens.add(texto.toString());
                            w.dispose();
                        }
                    }
                });
            }
        }, 300, 300);
        return timer;
    }

    private static void textos(Container c, StringBuilder texto) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof JLabel) {
                texto.append(((JLabel) filho).getText()).append('\n');
            } else if (filho instanceof JTextComponent) {
                texto.append(((JTextComponent) filho).getText()).append('\n');
            }
            if (filho instanceof Container) {
                textos((Container) filho, texto);
            }
        }
    }
}
