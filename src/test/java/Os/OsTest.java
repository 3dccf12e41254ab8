/*
 * Covers service orders: sessao() opens the lc_test_os database and inserts one client, one
 * product and one service, keeping their generated ids in static fields. abreOs() uses them to
 * save an order with one product line, one service line and a vehicle object through
 * OsDao.inserirOS. The tests search and re-save an order, query plates on a local PlacasServidor,
 * and run the receipt and reports; after each test every open window is disposed.
 */
package Os;

import CyroDor.SessaoTeste;

import LC_PLACAS.PlacasRet;
import LC_PLACAS.PlacasServidor;
import LC_PLACAS.PlacasWs;

import Relatorio.Os.RelatorioOs;

import java.awt.Window;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OsTest {

    /**
     * Generated keys of the rows sessao() inserts; every order abreOs() saves points to them.
     */
    private static int idCliente;
    private static int idProduto;
    private static int idServico;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_os");
        idCliente = insere("insert into cliente (nome, cpf_cnpj, id_empresa) values (?, '529.982.247-25', 1)", "MARIA OFICINA");
        idProduto = insere("insert into produto (descricao, tipo_produto, preco_venda) values (?, 'PRODUTO', 30)", "FILTRO DE OLEO");
        idServico = insere("insert into produto (descricao, tipo_produto, preco_venda) values (?, 'SERVICO', 80)", "TROCA DE OLEO");
    }

    /**
     * The SQL takes the name as its only parameter; the id returned is the first generated key of
     * the insert.
     */
    private static int insere(String sql, String nome) throws Exception {
        PreparedStatement stmt = new OsDao().getConnection().prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS);
        stmt.setString(1, nome);
        stmt.execute();
        java.sql.ResultSet rs = stmt.getGeneratedKeys();
        rs.next();
        int id = rs.getInt(1);
        stmt.close();
        return id;
    }

    /**
     * total is quantidade * preco and sub_total subtracts the discount as an amount in R$: 1 x 80
     * with 10 off gives total 80 and sub_total 70.
     */
    private static OsDet linha(String tipo, int idProduto, double quantidade, double preco, double desconto) {
        OsDet det = new OsDet();
        det.setTipo(tipo);
        det.setId_produto(idProduto);
        det.setId_usuario(1);
        det.setQuantidade(quantidade);
        det.setPreco(preco);
        det.setTipo_preco("1");
        det.setDesc_forma("R$");
        det.setDesc_valor(desconto);
        det.setAcre_forma("R$");
        det.setTotal(quantidade * preco);
        det.setSub_total(quantidade * preco - desconto);
        return det;
    }

    private static int abreOs(String placa) throws Exception {
        Os_2 os = new Os_2();
        os.setId_cliente(idCliente);
        os.setId_empresa(1);
        os.setId_usuario(1);
        os.setData_hora(Util.Funcoes.getDataHoraSrv());
        os.setSituacao("Aberta");
        os.setStatus("ABERTA");
        // Header totals match the lines: product 2 x 30 = 60, service 80 - 10 = 70, together 130.
        os.setTotal_prod(60);
        os.setTotal_serv(70);
        os.setTotal_geral(130);
        ArrayList<OsDet> produtos = new ArrayList<>();
        produtos.add(linha("PROD", idProduto, 2, 30, 0));
        ArrayList<OsDet> servicos = new ArrayList<>();
        servicos.add(linha("SERV", idServico, 1, 80, 10));
        OsObjeto objeto = new OsObjeto();
        objeto.setCampo1("GOL - VW - PRATA");
        objeto.setCampo2(placa);
        OsDao dao = new OsDao();
        dao.inserirOS(os, produtos, servicos, objeto);
        // The id is read from os after inserirOS, so that call is relied on to fill it.
        return os.getId();
    }

    @AfterEach
    void fechaJanelas() {
        // Disposes every window, including those printing and reports open, so none carries into
        // the next test.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void osAbertaPesquisadaEAlteradaMantemUmObjeto() throws Exception {
        int id = abreOs("ABC1D23");
        OsDao dao = new OsDao();
        // Searches company 1 by part of the client name, with "%" for the second filter and status
        // ABERTA.
        ArrayList<Os_2> porCliente = dao.getListaOs(1, "MARIA", "%", "ABERTA");
        assertTrue(porCliente.stream().anyMatch(o -> o.getId() == id && "MARIA OFICINA".equals(o.getCliente_nome())));
        assertTrue(dao.getListaOsObjeto(1, "ABC1D23", "%", "ABERTA").stream().anyMatch(o -> o.getId() == id));
        assertEquals(1, dao.getListaOsProduto(id).size());
        assertEquals(1, dao.getListaOsServico(id).size());

        Os_2 os = dao.getOs(id);
        os.setSituacao("Autorizada");
        os.setStatus("CAIXA");
        // Saves the reloaded order again with its own lines and object; the checks below require
        // one object and two detail rows, one product and one service, so a re-save must not
        // duplicate them.
        dao.inserirOS(os, dao.getListaOsProduto(id), dao.getListaOsServico(id), dao.getObjeto(id));
        assertEquals("Autorizada", dao.getOs(id).getSituacao());
        assertEquals(1, dao.getListaOsObjeto(id).size());
        assertEquals(2, dao.getListaOsDet(id).size());
    }

    @Test
    void placaConsultadaNoServico() throws Exception {
        PlacasServidor servidor = new PlacasServidor();
        // The URL iniciar returns is what the property gets, so PlacasWs calls this server.
        System.setProperty("lc.placas.url", servidor.iniciar(0));
        try {
            PlacasRet veiculo = new PlacasRet();
            veiculo.setPlaca("ABC1D23");
            veiculo.setMODELO("GOL");
            veiculo.setMARCA("VW");
            veiculo.setUf("SP");
            servidor.cadastrar(veiculo);
            PlacasRet achada = PlacasWs.getPlaca("ABC1D23");
            assertEquals(200, achada.getResponseCode());
            assertEquals("GOL", achada.getMODELO());
            // An unregistered plate answers 404; a malformed one answers 400 with its own message.
            assertEquals(404, PlacasWs.getPlaca("XYZ9A99").getResponseCode());
            PlacasRet invalida = PlacasWs.getPlaca("12345");
            assertEquals(400, invalida.getResponseCode());
            assertEquals("Placa inválida", invalida.getResponseMessage());
        } finally {
            // Stops the server even when an assertion fails.
            servidor.parar();
        }
    }

    @Test
    void comprovanteERelatoriosPreenchidos() throws Exception {
        int id = abreOs("DEF4567");
        // A PC with no printer set up prints the receipt on A4.
        assertTrue(new OsImpressao().imprimir(new OsDao().getOs(id), new ArrayList<>(), new ArrayList<>()));
        // The first ten characters of the server date-time; filtering reports on that day alone
        // takes in the order just opened.
        String hoje = Util.Funcoes.getDataHoraSrv().substring(0, 10);
        RelatorioOs relatorio = new RelatorioOs();
        // These reports are only run: the test fails only if one throws.
        relatorio.osSintetico("%%", "%%", hoje, hoje, "%%", "%%");
        relatorio.osAnalitico("%%", "%%", hoje, hoje, "%%", "%%");
        relatorio.OsProdutosSintetico("%%", "%%", "%%", hoje, hoje, "%%");
        relatorio.servicos("%%", "%%", "%%", "%%", "os.data_hora", "%%", "%%", hoje, hoje);
        relatorio.comissaoServicosLiquidez("%%", "%%", hoje, hoje);
        new OsImpressao().reciboDeEntrega(id);
    }
}
