/*
 * Checks startup against a database that does not exist yet: Inicializacao.iniciaBanco must create
 * it with its tables, Backup_2.main must load the company session by itself before writing a dump,
 * and the license check must refuse when no key is stored. The configured database name is
 * switched to a dedicated one for the whole class.
 */
package Inicializacao;

import Backup.Backup_2;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InicializacaoTest {

    private static final String BANCO = "lc_test_inicializacao";

    @BeforeAll
    static void servidorSemBanco() throws Exception {
        // The name is changed before the drop so the startup code under test targets BANCO, which
        // is then missing as on a new server.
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
        // More than 200 tables must exist after the start, and produto's next id must be 100000.
        assertTrue(rs.getInt("n") > 200);
        rs = dao.pesquisar("select auto_increment from information_schema.tables where table_schema = '" + BANCO + "' and table_name = 'produto'");
        rs.next();
        assertEquals(100000, rs.getInt(1));
    }

    @Test
    void backupPreencheASessaoComoOInicioAntesDeGerarOArquivo() throws Exception {
        // the old batch file and the backup folder are Windows paths: here they land in the working folder
        File bat = new File("C:\\WINDOWS\\AAAAAA.bat");
        File pasta = new File("C:\\LC sistemas - Softhouse\\backup");
        // Cleared so the assertion below proves Backup_2.main loaded the company itself.
        CyroDor_2.setEmpresaSistema(null);
        try {
            Backup_2.main(new String[0]);
            assertEquals("EMPRESA TESTE", CyroDor_2.getEmpresaSistema().getFantasia());
            // the dump of the configured database is written with no batch file holding the password
            assertFalse(bat.exists());
            File[] dumps = pasta.listFiles((d, n) -> n.startsWith("EMPRESA_TESTE_") && n.endsWith(".sql"));
            // listFiles returns null when the folder was never created; that case counts as zero
            // files, so the assertion fails with a count instead of an exception.
            assertEquals(1, dumps == null ? 0 : dumps.length);
            // The dump is read as ISO-8859-1 and must hold the usuario table's definition.
            assertTrue(Files.readString(dumps[0].toPath(), StandardCharsets.ISO_8859_1).contains("CREATE TABLE `usuario`"));
        } finally {
            bat.delete();
            File[] arquivos = pasta.listFiles();
            for (File f : arquivos == null ? new File[0] : arquivos) {
                f.delete();
            }
            // The folder is removed after its files, since File.delete cannot remove a folder that
            // still has entries.
            pasta.delete();
        }
    }

    @Test
    void licencaRecusaSemChave() throws Exception {
        Inicializacao.iniciaBanco();
        Inicializacao.carregaSessao();
        // A CopyOnWriteArrayList, since the timer thread adds to it while the test thread reads
        // it.
        List<String> mensagens = new CopyOnWriteArrayList<>();
        // each dialog the checks open is closed, keeping the text it showed
        Timer fechador = SessaoTeste.robo(mensagens, w -> {
            if (w instanceof JDialog) {
                mensagens.add(SessaoTeste.texto(w));
                w.dispose();
            }
        });
        try {
            assertFalse(Inicializacao.isLicencaValida());
        } finally {
            fechador.cancel();
        }
        // the opening-date check refuses too where an earlier run stored a later server time
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("Sistema expirado") || m.contains("Erro SAFE")
                || m.contains("Data Inválida de abertura")), mensagens.toString());
    }
}
