/*
 * Drives the PeldeLin price-list update end to end against a local PeldeLinServidor that serves
 * two medicines, checking what is stored and which product columns change. The @BeforeAll seeds a
 * category and two products whose barcodes match the served medicines, saves a PeldeLinConfig for
 * the system company, then starts the server and puts its address in the lc.peldelin.url system
 * property for the screen to call. Each test first registers on the server the login it will
 * accept, then runs executa, which opens PeldeLinTela while a timer robot ticks rows and options
 * and presses Executar. Both tests share the server and the database.
 */
package PeldeLin;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_PELDELIN.AbcFData;
import LC_PELDELIN.PeldeLinServidor;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.numero;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * PeldeLin price list behind the licence: page 0 gives the count, pages 1..n are stored, and the
 * ticked options decide which product fields change (company in SP: the 18% columns).
 */
class PeldeLinTelaTest {

    /**
     * Started once in sessao and stopped in fim; each test changes the login it accepts, so the
     * same saved config is accepted in one test and refused in the other.
     */
    private static PeldeLinServidor servidor;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_peldelin");
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into categoria (id,nome,ativo) values (11,'MEDICAMENTOS','1')");
        // The barcodes equal the EANs served for ids 1 and 2 below, which is how the assertions
        // reach products 200001 and 200002; sale price 10 and cost 5 are the starting values the
        // cost test compares against.
        dao.executarSql("insert into produto (id,nome,codigo,codigo_barras,preco_venda,preco_custo,ativo,id_categoria,id_ixvino,med_podeatualizar,tipo_produto) values "
                + "(200001,'DIPIRONA','200001','7891000000011',10,5,'1',11,1,'S','PRODUTO'),"
                + "(200002,'AMOXICILINA','200002','7891000000028',50,20,'1',11,1,'S','PRODUTO')");
        // The login the screen sends, saved for the system company; the server side is set per
        // test with cadastrarUsuario.
        PeldeLinConfig config = new PeldeLinConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setAmbiente("1");
        config.setUsuario("11222333000181");
        config.setSenha("segredo");
        new PeldeLinDao().inseriPeldeLinConfig(config);

        servidor = new PeldeLinServidor(1);
        servidor.cadastrar(medicamento(1, "7891000000011", "DIPIRONA", 7.0, 12.5));
        servidor.cadastrar(medicamento(2, "7891000000028", "AMOXICILINA", 18.0, 40.0));
        // iniciar(0) returns the address the server answers on, and the screen reads it from this
        // property.
        System.setProperty("lc.peldelin.url", servidor.iniciar(0));
    }

    @AfterAll
    static void fim() {
        servidor.parar();
    }

    /**
     * pf and pmc fill the 18% columns; the fixed description is what the name option appends
     * ('AMOXICILINA 500MG CX 10'), the list text becomes tipo_med 'POSITIVA' and the vigência
     * 01/12/2026 becomes 2026-12-01.
     */
    private static AbcFData medicamento(int id, String ean, String nome, double pf, double pmc) {
        AbcFData d = new AbcFData();
        d.setId_produto(id);
        d.setEan(ean);
        d.setNome(nome);
        d.setDescricao("500MG CX 10");
        d.setComposicao("PRINCIPIO");
        d.setRegistro_anvisa("1234567890123");
        d.setPf_18(pf);
        d.setPmc_18(pmc);
        d.setData_vigencia("01/12/2026");
        d.setNome_fabricante("EMS");
        d.setDescricao_lista("Positiva");
        d.setDescricao_regime_preco("Monitorado");
        d.setDescricao_tipo_produto("GENERICO");
        return d;
    }

    /**
     * First column of the first row; the query must return a row.
     */
    private static String texto(String sql) throws Exception {
        ResultSet rs = new GenericDAO().pesquisar(sql);
        rs.next();
        return rs.getString(1);
    }

    /** Opens the screen, ticks MEDICAMENTOS and only the given options, runs it; returns the messages shown. */
    private static List<String> executa(String... opcoes) throws Exception {
        // The robot runs on the timer's thread while the test thread reads the list afterwards, so
        // a copy-on-write list is used.
        List<String> mensagens = new CopyOnWriteArrayList<>();
        // One-element array so the lambda can count; the robot acts only the third time it sees a
        // PeldeLinTela, not on earlier sightings.
        int[] vistas = {0};
        java.util.Timer robo = SessaoTeste.robo(mensagens, w -> {
            if (w instanceof PeldeLinTela && ++vistas[0] == 3) {
                JTable tabela = SessaoTeste.acha(w, JTable.class, t -> true);
                for (int i = 0; i < tabela.getRowCount(); i++) {
                    // Sets column 0 to true exactly when column 1 reads MEDICAMENTOS and false on
                    // every other row.
                    tabela.setValueAt("MEDICAMENTOS".equals(tabela.getValueAt(i, 1)), i, 0);
                }
                // exactly the options asked for are ticked (the screen ticks the price increase by default)
                SessaoTeste.acha(w, JCheckBox.class, c -> {
                    // The predicate never matches and is used for its side effect: each checkbox
                    // it is offered ends selected only if its text is one of opcoes.
                    c.setSelected(Arrays.asList(opcoes).contains(c.getText()));
                    return false;
                });
                SessaoTeste.clica(w, "Executar");
                // Disposing the window lets the blocked invokeAndWait in executa return.
                w.dispose();
            }
        });
        // Blocks until the robot has closed the screen; the robot is then cancelled so it cannot
        // act on a later screen.
        SwingUtilities.invokeAndWait(() -> new PeldeLinTela(null).setVisible(true));
        robo.cancel();
        return mensagens;
    }

    @Test
    void custoENomeSemMexerNoPreco() throws Exception {
        // Accept the configured login, and clear the page log so only this run's requests are
        // compared.
        servidor.cadastrarUsuario("11222333000181", "segredo");
        servidor.getPaginasPedidas().clear();
        List<String> mensagens = executa("Atualiza preço de custo (PF)", "Atualiza nome e apresentação");
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("Operação realizada com sucesso")), mensagens.toString());
        // page 0 only counts; one medicine a page, so pages 1 and 2 are stored
        assertEquals(Arrays.asList(0, 1, 2), servidor.getPaginasPedidas());
        // One stored row per served medicine.
        assertEquals(2, numero("select count(*) from abcfarmaproduto"), 0.0);
        // cost option: the three cost columns take the PF; the sale price stays
        assertEquals(7.0, numero("select preco_custo from produto where id = 200001"), 0.0001);
        assertEquals(7.0, numero("select preco_compra from produto where id = 200001"), 0.0001);
        assertEquals(10.0, numero("select preco_venda from produto where id = 200001"), 0.0001);
        // name option: name and presentation, upper case
        assertEquals("AMOXICILINA 500MG CX 10", texto("select nome from produto where id = 200002"));
        // the medicine fields are always written
        assertEquals("1", texto("select codigo_med from produto where id = 200001"));
        assertEquals("POSITIVA", texto("select tipo_med from produto where id = 200001"));
        assertEquals("2026-12-01", texto("select data_vigencia_med from produto where id = 200001"));
    }

    @Test
    void senhaErradaNaoApagaALista() throws Exception {
        // A password that differs from the saved config, so the server refuses the login.
        servidor.cadastrarUsuario("11222333000181", "outra");
        // A row already stored before the run; the unchanged count shows a refused login leaves
        // the stored list as it was.
        new GenericDAO().executarSql("insert into abcfarmaproduto (id_empresa,codigo_barras) values (1,'ANTERIOR')");
        double antes = numero("select count(*) from abcfarmaproduto");
        List<String> mensagens = executa("Atualiza preço de venda com redução (PMC)");
        // The message shown carries both the HTTP status and the server's text.
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("401") && m.contains("Usuário ou senha inválidos")), mensagens.toString());
        assertEquals(antes, numero("select count(*) from abcfarmaproduto"), 0.0);
    }
}
