/*
 * Checks that the reads the start-up and registry DAOs perform work on a database made from the
 * schema alone, with its seeded company, user and reference tables. @BeforeAll remembers the
 * configured database name and creates a fresh database through SessaoTeste.cria. @AfterAll drops
 * that database and restores the name, so later test classes use their own again. Each test sets
 * the system company with CyroDor_2.setEmpresaSistema before the config and CST reads.
 */
package Schema;

import Cfop.CfopDao;
import Conecxao.GenericDAO;
import Configuracao.ConfigDao;
import Configuracao.ConfigPdvDao;
import Cst.CstDao;
import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;
import Empresa.EmpresaDao;
import Empresa.Empresa_2;
import Inicializacao.InicializacaoDao;
import MiraDex.MiraDexDao;
import Unidade.UnidadeDao;
import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the start's and the registries' DAO reads on a database the start made from schema.sql alone.
 */
class SchemaDaoTest {

    private static final String BANCO = "lc_test_schema_dao";
    /**
     * The database name in use before this class, restored in voltaBanco.
     */
    private static String bancoAntes;

    @BeforeAll
    static void bancoDoSchema() throws Exception {
        bancoAntes = CyroDor_2.getConexaoConfig().getBanco();
        SessaoTeste.cria(BANCO);
    }

    @AfterAll
    static void voltaBanco() throws Exception {
        GenericDAO dao = new GenericDAO();
        // Removes this class's database before the config is pointed back.
        dao.executarSql("drop database if exists " + BANCO);
        CyroDor_2.getConexaoConfig().setBanco(bancoAntes);
        dao.getConnection().close();
    }

    @Test
    void leiturasDoInicioEncontramEmpresaConfigEUsuario() throws Exception {
        assertTrue(new InicializacaoDao().isEmpresaConfigurada());
        Empresa_2 empresa = new EmpresaDao().getEmpresa(1);
        // The schema's seeded company: this CNPJ, state SP and its city code.
        assertEquals("11.222.333/0001-81", empresa.getCnpj());
        assertEquals("SP", empresa.getEstado().getUf());
        assertEquals("3550308", empresa.getCidade().getCodigoCidade());
        assertEquals(1, new EmpresaDao().getListaEmpresaAtivo().size());
        CyroDor_2.setEmpresaSistema(empresa);
        assertEquals(1, new ConfigDao().getConfig().getId());
        new ConfigPdvDao().getConfigPDV();
        // The seeded login returns id 1, and a wrong password returns 0 instead of throwing.
        int id = new InicializacaoDao().getIdUsuarioLogin("ADMIN", "ADMIN");
        assertEquals(1, id);
        assertEquals(0, new InicializacaoDao().getIdUsuarioLogin("ADMIN", "ADMIN1"));
        Usuario_2 usuario = new UsuarioDao().getUsuario(id);
        assertTrue(usuario.getPermissoes().contains("CADASTRO_EMPRESA"));
        assertEquals(1, new UsuarioDao().getListaUsuarioSistema().size());
    }

    @Test
    void cadastrosDeReferenciaTrazemOsCodigosSemeados() throws Exception {
        MiraDexDao miraDex = new MiraDexDao();
        // All 27 federative units are seeded.
        assertEquals(27, miraDex.getListaEstados().size());
        assertEquals("São Paulo", miraDex.getEstadoUf("SP").getNome());
        // Cities exist for state code 35.
        assertFalse(miraDex.getListaCidade("35").isEmpty());
        Empresa_2 empresa = new EmpresaDao().getEmpresa(1);
        CyroDor_2.setEmpresaSistema(empresa);
        // CRT 1 (Simples Nacional) picks the CSOSN table
        assertTrue(new CstDao().getListaAtivoCRT().stream().allMatch(c -> c.getCodigo_tributario().length() == 3));
        // Looking up a CFOP by its code returns that same code.
        assertEquals("5102", new CfopDao().getCfopCodigo("5102").getCodigocfop());
        assertFalse(new CfopDao().getListaCfopSaida().isEmpty());
        assertEquals("UNIDADE", new UnidadeDao().getUnidadeDescricao("UN").getNome());
    }
}
