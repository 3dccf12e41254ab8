/*
 * Opens a session on its own database and starts a local FvServidor. It points the properties for
 * the sales-force URL and the public-IP lookup at that server, then seeds the token, the config
 * and registry rows with change timestamps. Both tests build their batch through cadastros, a wide
 * fixed period, and send it with FvWs. The second test also registers an order on the server,
 * pulls it through FvWs into BrilaLiaDao, approves it and opens its print preview.
 */
package BrilaLia;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_FV.FvRet;
import LC_FV.FvServidor;
import LC_FV.FvSyncCadastro;
import LC_FV.FvWs;

import java.awt.Window;
import java.util.ArrayList;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Sales force behind the licence: the registries changed in the period are pushed with the
 * company's sync token, an order the salesman takes on them is pulled (only orders after the last
 * one imported), stored pending, answered, and printed.
 */
class BrilaLiaSyncTest {

    /**
     * The same value is authorised on the server and stored in forcavendatoken as id 1. The config
     * points at that id, so the batch carries a token the server accepts.
     */
    private static final String TOKEN = "TOKEN-FV-TESTE";
    private static FvServidor servidor;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_brilalia");
        servidor = new FvServidor();
        // iniciar(0) lets the system pick a free port and returns the base URL. The URL is set
        // before any client call.
        System.setProperty("lc.fv.url", servidor.iniciar(0));
        System.setProperty("lc.ippublico.url", servidor.getUrlIp());
        servidor.aceitarToken(TOKEN, "1");

        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into forcavendatoken (id,token) values (1,'" + TOKEN + "')");
        BrilaLiaConfig config = new BrilaLiaConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setId_forcavendatoken(1);
        config.setPreco_tabelapadrao("1");
        new BrilaLiaConfigDao().inserir(config);
        dao.executarSql("insert into categoria (id,nome,ativo,datahora_alteracao) values (11,'MERCEARIA','1',now())");
        // Product 400003's change timestamp falls before the period cadastros asks for, so it is
        // left out of the batch; the other two are stamped now().
        dao.executarSql("insert into produto (id,nome,codigo,codigo_barras,preco_venda,qtd_embalagem,ativo,id_categoria,id_ixvino,tipo_produto,datahora_alteracao) values "
                + "(400001,'ARROZ 5KG','400001','7891000200011',20,1,'1',11,1,'PRODUTO',now()),"
                + "(400002,'FEIJAO 1KG','400002','7891000200028',8.5,1,'1',11,1,'PRODUTO',now()),"
                + "(400003,'ANTIGO','400003','7891000200035',3,1,'1',11,1,'PRODUTO','2001-01-01 00:00:00')");
        dao.executarSql("insert into cliente (id,nome,tipo,ativo,id_empresa,datahora_alteracao) values (3,'MERCADO BOA VISTA','J','1',1,now())");
        // User 1 is enabled for the sales force and re-stamped, which makes it the one user
        // counted in the reply.
        dao.executarSql("update usuario set pode_brilalia = 'SIM', datahora_alteracao = now() where id = 1");
        dao.executarSql("insert into renmefen (id,id_pagamento,nome,ativo,datahora_alteracao) values (1,1,'30 DIAS','1',now())");
        // A plan with one instalment at 30 days, which gives the "30" the imported order's receipt
        // line carries.
        dao.executarSql("insert into planopagamentoparcela (id_renmefen,dias,ativo) values (1,30,'1')");
    }

    @AfterAll
    static void fim() {
        servidor.parar();
    }

    private static FvSyncCadastro cadastros() throws Exception {
        // The period is fixed and wide, so it holds every row stamped now() by the setup.
        return new BrilaLiaSync().carregaSincronizar(CyroDor_2.getEmpresaSistema().getId(), "2020-01-01 00:00:00", "2099-12-31 23:59:59");
    }

    @Test
    void enviaCadastrosDoPeriodoComOToken() throws Exception {
        FvSyncCadastro sync = cadastros();
        assertEquals(TOKEN, sync.getSincronismo().getTokenSincronizador());
        assertEquals("127.0.0.1", sync.getSincronismo().getIpPublico());
        FvRet ret = new FvWs().sincronizar(sync);
        assertEquals(200, ret.getResponseCode(), ret.getMensagem());
        // only the two products changed in the period, the client above id 2 and the user
        assertEquals("Recebidos 2 produtos, 1 clientes, 1 usuários", ret.getMensagem());

        // The same batch sent with a token the server never accepted must be refused with 401.
        sync.getSincronismo().setTokenSincronizador("TOKEN-DE-OUTRA-LOJA");
        FvRet recusado = new FvWs().sincronizar(sync);
        assertEquals(401, recusado.getResponseCode());
        assertEquals("Token não autorizado", recusado.getMensagem());
    }

    @Test
    void importaPedidoPendenteRespondeEImprime() throws Exception {
        new FvWs().sincronizar(cadastros());
        // The order is for client 3: 2 of product 400001 and 1 of 400002. At prices 20 and 8.5
        // this gives 2*20 + 1*8.5 = 48.5, the total checked below.
        servidor.registrarPedido(TOKEN, 3, 1, new int[]{400001, 400002}, new double[]{2, 1});

        BrilaLiaDao dao = new BrilaLiaDao();
        int empresa = CyroDor_2.getEmpresaSistema().getId();
        // getUltimoidBrilaLia gives the last order id imported for the company, and getPedidos
        // returns only orders after it.
        ArrayList<BrilaLiaPedido> pedidos = new FvWs().getPedidos(TOKEN, dao.getUltimoidBrilaLia(empresa, "1"));
        assertEquals(1, pedidos.size());
        for (BrilaLiaPedido p : pedidos) {
            // The company is set on each order before it is inserted.
            p.setId_empresa(empresa);
            dao.inserir(p);
        }
        // the next pull starts after the order imported
        assertEquals("1", dao.getUltimoidBrilaLia(empresa, "1"));
        assertEquals(0, new FvWs().getPedidos(TOKEN, dao.getUltimoidBrilaLia(empresa, "1")).size());

        ArrayList<BrilaLiaPedido> pendentes = dao.getPesquisar("PENDENTE");
        assertEquals(1, pendentes.size());
        BrilaLiaPedido pedido = dao.getBrilaLiaPedidoC(pendentes.get(0).getId());
        assertEquals(48.5, pedido.getTotal(), 0.0001);
        assertEquals(2, pedido.getListaBrilaLiaPedidoDet().size());
        assertEquals("30", pedido.getListaBrilaLiaPedidoRec().get(0).getDias());

        pedido.setStatus("APROVADO");
        pedido.setId_usuario_acao(1);
        pedido.setDatahora_acao("2026-06-01 10:00:00");
        // alteraAcao stores the status, the acting user and the action time. The order then leaves
        // the pending list and shows in that day's listing.
        dao.alteraAcao(pedido);
        assertEquals(0, dao.getPesquisar("PENDENTE").size());
        assertEquals(1, dao.getListaPedidoStatus(empresa, "2026-06-01 00:00:00", "2026-06-01 23:59:59").size());

        // The preview opens as a window, and the loop below finds it showing and disposes of it.
        new BrilaLiaImpressao().brilaLiaVisualizar(pedido.getId());
        boolean visto = false;
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                visto = true;
                w.dispose();
            }
        }
        assertTrue(visto);
    }
}
