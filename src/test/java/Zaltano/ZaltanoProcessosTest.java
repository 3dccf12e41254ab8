/*
 * Tests the Zaltano tax-rule flow against a local ZaltanoServidor that stands in for the service.
 * The @BeforeAll step opens a test session, starts the server, points lc.zaltano.url and the
 * internet host at it, and inserts a category, three products, a config and rules for two of the
 * three barcodes. Both tests share that server and those rows. The second test calls regrafiscal,
 * stores the answer header with ZaltanoDao.inserirZaltano, applies it with regraFiscalProcessar,
 * and then checks the resulting rows with plain SQL.
 */
package Zaltano;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_ZALTANO.ImBodyRet;
import LC_ZALTANO.ImProduto;
import LC_ZALTANO.ZaltanoServidor;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Zaltano tax rules: the run stops at the licence token; behind it, products are sent, the answer
 * is stored and applied (tax group created and linked to the answered products, the unanswered one
 * left pending until a later answer covers it).
 */
class ZaltanoProcessosTest {

    private static ZaltanoServidor servidor;

    @BeforeAll
    static void sessao() throws Exception {
        // Opened ahead of every DAO insert and CyroDor_2 lookup below.
        SessaoTeste.abre("lc_test_zaltano");
        servidor = new ZaltanoServidor();
        String url = servidor.iniciar(0);
        System.setProperty("lc.zaltano.url", url);
        // the internet check of the run is pointed at this machine
        CyroDor_2.getConfig().setInternet_host(url.substring("http://".length(), url.indexOf("/zaltano")));
        GenericDAO dao = new GenericDAO();
        // Category 11 is the one the three products reference.
        dao.executarSql("insert into categoria (id,nome,ativo) values (11,'MERCEARIA','1')");
        // All three products start in ixvino group 1; only the first two barcodes get a rule
        // below, so 300003 is the product left without one.
        dao.executarSql("insert into produto (id,nome,codigo,codigo_barras,preco_venda,ativo,id_categoria,id_ixvino,tipo_produto) values "
                + "(300001,'ARROZ 5KG','300001','7891000100011',20,'1',11,1,'PRODUTO'),"
                + "(300002,'FEIJAO 1KG','300002','7891000100028',8,'1',11,1,'PRODUTO'),"
                + "(300003,'PRODUTO SEM REGRA','300003','7891000100035',5,'1',11,1,'PRODUTO')");
        ZaltanoConfig config = new ZaltanoConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setRegime_especial("N");
        config.setCod_faixa("98");
        config.setAmb("1");
        config.setContribuinte_perfil("1");
        config.setPode_sanear_ipi("N");
        // Fifty per query is above the three products sent, so all of them fit in one request.
        config.setQuantidade_produto_consulta(50);
        // This token is the one tokenSemLicencaParaAExecucao expects to be rejected.
        config.setToken_codigo("TOKENSEMLICENCA");
        config.setAtivo("1");
        new ZaltanoDao().inserirZaltanoConfig(config);

        // One group and one rule serve both registrations, so processing should give a single
        // ixvino row shared by both products.
        ZaltanoGrupo g = new ZaltanoGrupo();
        g.setCodigo("G100");
        g.setNcm("10063021");
        g.setCest("");
        g.setPiscofins_cstsai("06");
        g.setIpi_cstsai("53");
        g.setCbs_cst("000");
        g.setCbs_cclasstrib("000001");
        ZaltanoRegra r = new ZaltanoRegra();
        r.setCodigo("R7");
        r.setUf("SP");
        r.setCst("000");
        r.setCsosn("102");
        r.setPicmspdv(7);
        r.setAliqicms(7);
        r.setCfopvenda("5102");
        r.setDesonerado("N");
        r.setAmplegal("");
        r.setIndicdeduzdesonerado("N");
        servidor.cadastrarRegra("7891000100011", g, r);
        servidor.cadastrarRegra("7891000100028", g, r);
    }

    @AfterAll
    static void fim() {
        servidor.parar();
    }

    /**
     * Gives the first column of the first row as text, or null when there is no row, so ids are
     * compared as strings such as "1".
     */
    private static String texto(String sql) throws Exception {
        ResultSet rs = new GenericDAO().pesquisar(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    /**
     * The product id goes in as the internal code (text) and the barcode as codigo.
     */
    private static ImProduto produto(int id, String barras, String nome) {
        ImProduto p = new ImProduto();
        p.setCodInterno(String.valueOf(id));
        p.setCodigo(barras);
        p.setDescricao(nome);
        return p;
    }

    @Test
    void tokenSemLicencaParaAExecucao() throws Exception {
        // The list is handed to the Timer from SessaoTeste.robo, whose task runs on its own
        // thread, so a copy-on-write list is used.
        List<String> mensagens = new CopyOnWriteArrayList<>();
        java.util.Timer robo = SessaoTeste.robo(mensagens, w -> {
        });
        boolean valido = new ZaltanoProcessos().validaZaltano();
        // Cancelled before the asserts, so the timer stops whether or not they pass.
        robo.cancel();
        assertFalse(valido);
        assertTrue(mensagens.stream().anyMatch(m -> m.contains("Token inválido")), mensagens.toString());
    }

    @Test
    void regrasEnviadasAplicadasEPendente() throws Exception {
        ArrayList<ImProduto> produtos = new ArrayList<>();
        produtos.add(produto(300001, "7891000100011", "ARROZ 5KG"));
        produtos.add(produto(300002, "7891000100028", "FEIJAO 1KG"));
        produtos.add(produto(300003, "7891000100035", "PRODUTO SEM REGRA"));
        ImBodyRet ret = new ZaltanoProcessos().regrafiscal(produtos);
        assertEquals(200, ret.getResponseCode(), ret.getResponseMessage());
        // Three were sent and two answered: 7891000100035 has no rule yet.
        assertEquals("3", ret.getCabecalho().getProdenv());
        assertEquals("2", ret.getCabecalho().getProdret());

        ZaltanoCabecalho cabecalho = ret.getCabecalho();
        cabecalho.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        ArrayList<ZaltanoCabecalho> lista = new ArrayList<>();
        lista.add(cabecalho);
        ZaltanoDao dao = new ZaltanoDao();
        // The header is stored first, then regraFiscalProcessar applies what was stored.
        dao.inserirZaltano(lista);
        dao.regraFiscalProcessar();

        // one tax group for the answered group and rule, linked to both answered products
        String idIxviNo = texto("select id from ixvino where zaltano_codigo_grupo = 'G100' and zaltano_codigo_regra = 'R7'");
        assertEquals(idIxviNo, texto("select id_ixvino from produto where id = 300001"));
        assertEquals(idIxviNo, texto("select id_ixvino from produto where id = 300002"));
        // The 102 here matches the rule's csosn, not its cst 000, and the 7 matches both picmspdv
        // and aliqicms of R7.
        assertTrue(texto("select nome from ixvino where id = " + idIxviNo).startsWith("SP CST 102 ICMS 7"));
        // the product without a rule keeps its group and waits, pending
        assertEquals("1", texto("select id_ixvino from produto where id = 300003"));
        // The unanswered product is stored as pending with processado NAO.
        assertEquals("NAO", texto("select processado from imendespendentes where id_produto = 300003"));
        // The history row records the three products sent in the first call.
        assertEquals("3", texto("select prodenv from imendeshistorico"));

        // once the service has a rule for it, the pending product is sent again and answered
        ZaltanoGrupo g = new ZaltanoGrupo();
        g.setCodigo("G200");
        g.setNcm("21069090");
        g.setCest("");
        g.setPiscofins_cstsai("01");
        g.setPiscofins_aliqpis(1.65);
        g.setPiscofins_aliqcofins(7.6);
        g.setCbs_cst("000");
        ZaltanoRegra r = new ZaltanoRegra();
        r.setCodigo("R18");
        r.setUf("SP");
        r.setCst("000");
        r.setCsosn("102");
        r.setPicmspdv(18);
        r.setAliqicms(18);
        r.setCfopvenda("5102");
        r.setDesonerado("N");
        r.setAmplegal("");
        // Only now does the server hold a rule for the third barcode.
        servidor.cadastrarRegra("7891000100035", g, r);
        produtos.clear();
        produtos.add(produto(300003, "7891000100035", "PRODUTO SEM REGRA"));
        // The second call sends only the pending product.
        ret = new ZaltanoProcessos().regrafiscal(produtos);
        ret.getCabecalho().setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        lista.clear();
        lista.add(ret.getCabecalho());
        dao.inserirZaltano(lista);
        dao.regraFiscalProcessar();
        // After the second answer is processed, the pending row turns to SIM.
        assertEquals("SIM", texto("select processado from imendespendentes where id_produto = 300003"));
        assertEquals(texto("select id from ixvino where zaltano_codigo_grupo = 'G200'"), texto("select id_ixvino from produto where id = 300003"));
        // The second run leaves the earlier link of 300001 unchanged.
        assertEquals(idIxviNo, texto("select id_ixvino from produto where id = 300001"));
    }
}
