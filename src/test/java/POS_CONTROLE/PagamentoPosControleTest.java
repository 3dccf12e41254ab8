/*
 * Exercises card payments on a smart POS: PagamentoTelaQuasaVan and QuasaVanTelaEstorno talk to a
 * local PosControleServidor, and the test plays the customer by posting actions to the server's
 * /pos/{serial} endpoints. Setup starts the server, registers two stores with their tokens and
 * CNPJs, stores a QuasaVanConfig for store 1 whose token code fails the check digit, and links
 * credit and debit VISA payment forms. Each test creates orders from the screen and checks what
 * was recorded in the database, with gravado, and in the server. The recorded status moves PDT →
 * CNC → EST on the paid path; other paths end in REJ_PAG, REJ or CAN_ERP.
 */
package POS_CONTROLE;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.chama;
import static CyroDor.SessaoTeste.espera;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Pagamento.PagamentoDao;
import Pagamento.PagamentoTelaQuasaVan;

import QuasaVan.QuasaVanConfig;
import QuasaVan.QuasaVanConfigDao;
import QuasaVan.QuasaVanDao;
import QuasaVan.QuasaVanFuncoes;
import QuasaVan.QuasaVanImpressao;
import QuasaVan.QuasaVanPagamento;
import QuasaVan.QuasaVanTelaEstorno;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Card payments on the smart POS (Smart TEF): the payment screen and the refund screen (behind
 * their licence checks) against the POS control stand-in, the customer acting at the POS; refused,
 * abandoned and cancelled orders, refund rules and the licence checks.
 */
class PagamentoPosControleTest {

    /**
     * Serial of the simulated terminal; it is stored in the PDV config and is part of every
     * customer-side URL built by pos.
     */
    private static final String POS = "POS-42";
    private static PosControleServidor servidor;
    private static String url;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_poscontrole");
        // SessaoTeste.vigia is started alongside the session, before any screen is opened.
        SessaoTeste.vigia();
        servidor = new PosControleServidor();
        url = servidor.iniciar(0);
        // Store 1 is the one configured for the application; store 2 is used only to check that
        // one store cannot see another store's order.
        servidor.cadastrar("token-loja-1", "apim-loja-1", "11222333000181");
        servidor.cadastrar("token-loja-2", "apim-loja-2", "22333444000105");
        System.setProperty("lc.poscontrole.url", url);
        // The host setting is the server URL without its scheme and the /poscontrole suffix.
        CyroDor_2.getConfig().setInternet_host(url.replace("http://", "").replace("/poscontrole", ""));
        QuasaVanConfig config = new QuasaVanConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        // This token code fails QuasaVanFuncoes.validaDvToken, which the last test relies on.
        config.setToken_codigo("TOKEN SEM CONTRATO");
        config.setToken_loja("token-loja-1");
        config.setApim_loja("apim-loja-1");
        config.setAtivo("1");
        new QuasaVanConfigDao().inserir(config);
        CyroDor_2.getConfigPdv().setQuasavan_serial_pos(POS);
        CyroDor_2.getConfigPdv().setQuasavan_tipo_card_pagamento("UNICO");
        // Only CREDITO and DEBITO are linked to forms, so choosing the third type (PIX) finds no
        // form and is refused.
        formaPagamento("CARTAO CREDITO VISA", "CREDITO", "VISA");
        formaPagamento("CARTAO DEBITO VISA", "DEBITO", "VISA");
    }

    private static void formaPagamento(String nome, String tipo, String bandeira) throws Exception {
        SessaoTeste.sql("insert into pagamento (nome, quasavan_tipo, quasavan_bandeira, ativo) values (?, ?, ?, ?);", nome, tipo, bandeira, "1");
    }

    @AfterAll
    static void para() {
        servidor.parar();
    }

    /**
     * Sets type, installments and value on the event thread through SessaoTeste.naTela. The
     * installment combo's index is parcelas - 1, so 2 installments selects index 1.
     */
    private static void escolhe(PagamentoTelaQuasaVan tela, int tipo, int parcelas, double valor) throws Exception {
        JComboBox c1 = campo(tela, "jComboBox1");
        JComboBox c2 = campo(tela, "jComboBox2");
        newpackage.CampoValorNumerico v = campo(tela, "campoValorNumerico1");
        SessaoTeste.naTela(() -> {
            c1.setSelectedIndex(tipo);
            c2.setSelectedIndex(parcelas - 1);
            v.setText(valor);
        });
    }

    /**
     * Posts a customer action to /pos/POS-42/{acao} and returns the first element of post's
     * result, which the tests compare with "200".
     */
    private static String pos(String acao, String corpo) throws Exception {
        return post(url + "/pos/" + POS + "/" + acao, corpo)[0];
    }

    private static QuasaVanPagamento gravado(String identificador) throws Exception {
        // The search covers every date with the "%" filter, so every order of the company is in
        // the list; null is returned when none carries the identifier.
        List<QuasaVanPagamento> lista = new QuasaVanDao().getListaPesquisar(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "%");
        return lista.stream().filter(p -> p.getOrdem_payment_identifier().equals(identificador)).findFirst().orElse(null);
    }

    @Test
    void creditoPagoNoPosDepoisEstornadoEListagem() throws Exception {
        PagamentoTelaQuasaVan tela = new PagamentoTelaQuasaVan(null);
        escolhe(tela, 0, 2, 80.0);
        // criaOrdem creates the order on the server, and it is recorded at once as PDT.
        chama(tela, "criaOrdem");
        String identificador = tela.getQuasaVanPagamento().getOrdem_payment_identifier();
        assertEquals("PDT", gravado(identificador).getStatus());

        // "receber" makes the POS pick up the order, and "aprovar" pays it with the reported
        // brand, customer and connection type.
        assertEquals("200", pos("receber", "{}"));
        // The first recording of the paid order fails (its table is out of reach); the screen
        // keeps polling and records it once the table is back.
        SessaoTeste.MENSAGENS.clear();
        // Renaming the table makes the screen's first recording fail with the expected message;
        // once it is renamed back, the screen's polling records the payment within 15 s.
        SessaoTeste.sql("rename table smarttefpagamento to smarttefpagamento_fora");
        assertEquals("200", pos("aprovar", "{\"card_brand\":\"Visa\",\"cpf\":\"12345678909\",\"nome\":\"JOAO CLIENTE\",\"conn_type\":\"4G\"}"));
        esperaMensagem("Erro ao consultar status do pagamento");
        SessaoTeste.sql("rename table smarttefpagamento_fora to smarttefpagamento");
        espera(tela::isFinalizado, 15000);
        QuasaVanPagamento pago = tela.getQuasaVanPagamento();
        // CNC is the recorded status of a paid order, together with the CNPJ and connection type
        // the server returned and the 2 installments chosen.
        assertEquals("CNC", gravado(identificador).getStatus());
        // The order carries the store's CNPJ and what the POS reported of itself.
        assertEquals("11222333000181", gravado(identificador).getStatus_cnpj());
        assertEquals("4G", gravado(identificador).getStatus_conn_type());
        assertEquals(2, pago.getStatus_installments());
        assertNotNull(gravado(identificador).getStatus_autorization_code());
        // The sale's payment form is found as the PDV screens look it up.
        assertTrue(new PagamentoDao().getPagamentoQuasaVan(QuasaVanFuncoes.tipoPagamento(pago.getStatus_payment_type()), PosControleUtil.tipoBandeira(pago.getStatus_card_brand())).getId() != 0);

        QuasaVanTelaEstorno estorno = new QuasaVanTelaEstorno(null);
        // abreTela blocks until the refund ends, so it runs on its own thread while the test acts
        // as the customer.
        Thread aguardando = new Thread(() -> estorno.abreTela(identificador));
        aguardando.start();
        PosControleWs ws = new PosControleWs();
        // The POS is only told to receive once the server shows the refund request as SOL_EST;
        // otherwise "receber" could run before there is anything to take.
        espera(() -> "SOL_EST".equals(ws.consultarStatus("token-loja-1", "apim-loja-1", identificador).getLista().get(0).getPayment_status()), 10000);
        assertEquals("200", pos("receber", "{}"));
        assertEquals("200", pos("aprovar", "{}"));
        // The refund thread must finish within 20 s, with the order recorded as EST and a refund
        // authorization code stored.
        aguardando.join(20000);
        assertFalse(aguardando.isAlive());
        assertTrue(estorno.isFinalizado());
        assertEquals("EST", gravado(identificador).getStatus());
        assertNotNull(gravado(identificador).getEstorno_refund_autorization_code());

        // The listing report is expected to appear as a message titled RELATORIO
        // QUASAVAN_PAGAMENTO_LISTAGEM.
        new QuasaVanImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "%");
        esperaMensagem("RELATORIO QUASAVAN_PAGAMENTO_LISTAGEM");
    }

    @Test
    void recusadoAbandonadoECanceladoNaoFinalizam() throws Exception {
        // Type index 1 with one installment and 25.00, used for the refused, abandoned and
        // cancelled orders.
        PagamentoTelaQuasaVan tela = new PagamentoTelaQuasaVan(null);
        escolhe(tela, 1, 1, 25.0);
        chama(tela, "criaOrdem");
        String recusada = tela.getQuasaVanPagamento().getOrdem_payment_identifier();
        // A refusal at the POS clears the screen's current order and records it as REJ_PAG.
        assertEquals("200", pos("recusar", "{}"));
        espera(() -> tela.getQuasaVanPagamento() == null, 10000);
        assertEquals("REJ_PAG", gravado(recusada).getStatus());

        // The operator sends it again, the customer gives up at the POS, then it is sent again and
        // cancelled from the screen before the POS takes it.
        chama(tela, "criaOrdem");
        String abandonada = tela.getQuasaVanPagamento().getOrdem_payment_identifier();
        assertEquals("200", pos("abandonar", "{}"));
        espera(() -> tela.getQuasaVanPagamento() == null, 10000);
        // Giving up at the POS records REJ and the reason message returned by the server.
        assertEquals("REJ", gravado(abandonada).getStatus());
        assertEquals("Operação cancelada no POS", gravado(abandonada).getStatus_reason_msg());

        chama(tela, "criaOrdem");
        String cancelada = tela.getQuasaVanPagamento().getOrdem_payment_identifier();
        // Cancelling from the screen before the POS takes the order records CAN_ERP and does not
        // finalize the screen.
        chama(tela, "cancelaOrdem");
        assertEquals("CAN_ERP", gravado(cancelada).getStatus());
        assertFalse(tela.isFinalizado());

        PosControleWs ws = new PosControleWs();
        // A cancelled order cannot be refunded, so the server answers 400.
        assertEquals(400, ws.solicitarEstorno("token-loja-1", "apim-loja-1", cancelada).getResponseCode());
        // Once on the POS an order is no longer cancelled by the ERP.
        assertEquals(201, ws.criarOrdemPagamento("token-loja-1", "apim-loja-1", "X-1", "DEBIT", "1", 1, "c", "SELLER", 9, "CRD_UNICO", POS, "false").getResponseCode());
        // Order X-1 is taken by the POS with "receber", after which cancelling it from the ERP
        // side is answered 400.
        assertEquals("200", pos("receber", "{}"));
        assertEquals(400, ws.cancelarOrdem("token-loja-1", "apim-loja-1", "X-1").getResponseCode());
        assertEquals("200", pos("abandonar", "{}"));
        // X-2 is a debit order sent with 3 in the place where the screen's orders carry 1, and the
        // server refuses it with 400.
        assertEquals(400, ws.criarOrdemPagamento("token-loja-1", "apim-loja-1", "X-2", "DEBIT", "1", 3, "c", "SELLER", 9, "CRD_UNICO", POS, "false").getResponseCode());
        // Blank store credentials give 401.
        assertEquals(401, ws.consultarStatus("", "", "X-1").getResponseCode());
        // Another store does not see the order.
        assertEquals(404, ws.consultarStatus("token-loja-2", "apim-loja-2", "X-1").getResponseCode());

        // A type with no payment form linked is refused before anything is sent.
        escolhe(tela, 2, 1, 25.0);
        // With type index 2 (PIX) nothing is sent: a message names the unlinked type and no order
        // is held.
        chama(tela, "criaOrdem");
        esperaMensagem("Forma de pagamento sem vinculo com Smart TEF (PIX)");
        assertEquals(null, tela.getQuasaVanPagamento());
    }

    @Test
    void tokenSemContratoNaoAbreOPagamento() throws Exception {
        assertFalse(QuasaVanFuncoes.validaDvToken("TOKEN SEM CONTRATO"));
        PagamentoTelaQuasaVan tela = new PagamentoTelaQuasaVan(null);
        // abreTela refuses to open because the stored token code fails the check digit, so the
        // screen reports it and stays unfinished.
        tela.abreTela(10);
        esperaMensagem("dígito verificador incorreto");
        assertFalse(tela.isFinalizado());
    }
}
