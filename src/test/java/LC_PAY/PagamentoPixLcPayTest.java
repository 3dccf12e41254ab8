/*
 * Drives a dynamic Pix charge from the payment screen to approval against a local LcPayServidor,
 * then checks the charge rules through AlleRioWs and the token check that keeps the screen from
 * opening. The @BeforeAll setup starts the LC Pay and portal servers, points the lc.pay.url and
 * lc.portal.url properties and the configured internet host at them, and stores an active
 * AlleRioConfig and a PDV token; all three tests share that state, and the servers stay up until
 * @AfterAll. In the first test the modal payment dialog runs on its own thread while the test,
 * acting as the customer, posts to the server's /cliente/pagar with the charge's text content;
 * that thread is then joined to see the sale finished, stored and listed. The second test calls
 * the web service directly with rejected input, a duplicate, another account, a refused charge and
 * an unreachable server, and the third shows the configured token failing its check digit.
 */
package LC_PAY;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.chamaModal;
import static CyroDor.SessaoTeste.espera;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import AlleRio.AlleRioConfig;
import AlleRio.AlleRioConfigDao;
import AlleRio.AlleRioDao;
import AlleRio.AlleRioFuncoes;
import AlleRio.AlleRioImpressao;
import AlleRio.AlleRioPagamento;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Pagamento.PagamentoTelaAlleRio;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Dynamic Pix through LC Pay: the payment screen (behind its licence checks) against the LC Pay
 * stand-in, the customer paying at the stand-in; the rules of the charge and the licence checks.
 */
class PagamentoPixLcPayTest {

    /**
     * Shared by all tests: the LC Pay server is started once in sessao and stopped in para, and
     * url is its base address, reused by every post and restored after the second test points the
     * property elsewhere.
     */
    private static LcPayServidor lcPay;
    private static LcPortalServidor portal;
    private static String url;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_lcpay");
        SessaoTeste.vigia();
        lcPay = new LcPayServidor();
        // The address comes back from iniciar rather than being fixed, so everything after this
        // reads it from url.
        url = lcPay.iniciar(0);
        System.setProperty("lc.pay.url", url);
        portal = new LcPortalServidor();
        System.setProperty("lc.portal.url", portal.iniciar(0));
        CyroDor_2.getConfig().setInternet_host(url.replace("http://", "").replace("/lcpay", ""));
        AlleRioConfig config = new AlleRioConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setAmbiente("PRODUCAO");
        config.setAccountid("conta-001");
        // The third test shows this token failing validaDvToken; the account conta-001 is the one
        // the direct web-service calls below use.
        config.setToken_codigo("TOKEN SEM CONTRATO");
        config.setAtivo("1");
        new AlleRioConfigDao().inserir(config);
        // This PDV token matches the one the second test passes to criaPixDinamico, where an empty
        // token gets 401 instead.
        CyroDor_2.getConfigPdv().setAllerio_token_pdv("pdv-token-001");
    }

    @AfterAll
    static void para() {
        // The servers are stopped only here, so they stay up across every test of the class.
        lcPay.parar();
        portal.parar();
    }

    @Test
    void pixDinamicoPagoPeloClienteConfirmaAVendaEListagem() throws Exception {
        PagamentoTelaAlleRio tela = new PagamentoTelaAlleRio(null);
        // The value field is set on the Swing thread; the lambda cannot throw a checked exception,
        // so any failure is rethrown as IllegalStateException.
        SessaoTeste.naTela(() -> {
            try {
                ((newpackage.CampoValorNumerico) campo(tela, "campoValorNumerico1")).setText(37.9);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // Behind validaAlleRio (the licence checks): the charge is created and the dialog waits.
        Thread aguardando = chamaModal(tela, "criaPagamento");
        // criaPagamento blocks while the modal dialog is shown, which is why chamaModal runs it on
        // the returned thread; the test polls, up to the 10000 limit, until the charge exists and
        // the dialog is visible before reading it.
        espera(() -> tela.getAllerioPagamento() != null && tela.isShowing(), 10000);
        AlleRioPagamento intencao = tela.getAllerioPagamento();
        // Before the customer pays, the charge is only CREATED and carries the 37.9 typed into the
        // value field.
        assertEquals("CREATED", intencao.getStatus());
        assertEquals(37.9, intencao.getIntencao_totalamount(), 0.001);

        JsonObject pagador = new JsonObject();
        // The charge's instant-payment text content tells the server which charge this payment
        // settles; the name is what later shows up as the stored sender.
        pagador.addProperty("textContent", intencao.getIntencao_instantpayment_text_content());
        pagador.addProperty("nome", "MARIA CLIENTE");
        pagador.addProperty("cpf", "12345678909");
        // post returns the HTTP status as text in element 0.
        assertEquals("200", post(url + "/cliente/pagar", pagador.toString())[0]);

        // join with a timeout returns quietly when the time runs out, so isAlive is checked next
        // to prove the dialog really closed.
        aguardando.join(20000);
        assertFalse(aguardando.isAlive());
        assertTrue(tela.isFinalizado());
        AlleRioPagamento pago = tela.getAllerioPagamento();
        assertEquals("APPROVED", pago.getStatus());
        assertEquals("PaymentInstantPayment", pago.getTipo_transacao());
        assertNotNull(pago.getStatus_endtoendid());

        // The stored row is found by the received payment's end-to-end id and must hold the same
        // status, sender and 37.9 amount.
        AlleRioPagamento gravado = new AlleRioDao().getAlleRioPagamento(pago.getStatus_paymentreceived_endtoendid());
        assertEquals("APPROVED", gravado.getStatus());
        assertEquals("MARIA CLIENTE", gravado.getStatus_sender_name());
        assertEquals(37.9, gravado.getStatus_paymentreceived_received_amount(), 0.001);

        // The wide date range and the % pattern let the filter match on status alone.
        ArrayList<AlleRioPagamento> lista = new AlleRioDao().getListaPesquisar(CyroDor_2.getEmpresaSistema().getId(), "APPROVED", "%", "2000-01-01", "2999-12-31");
        assertEquals(1, lista.size());
        // The listing report is checked only through the message it raises with that title.
        new AlleRioImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "%", "%", "2000-01-01", "2999-12-31");
        esperaMensagem("RELATORIO ALLERIO_PAGAMENTO_LISTAGEM");
    }

    @Test
    void cobrancaRecusadaDuplicadaOuSemValorNaoAprova() throws Exception {
        AlleRioWs ws = new AlleRioWs();
        // Arguments are environment, account, PDV token, a reference (1 to 4 here), description
        // and amount; an amount of 0 is refused with 400 and code VALOR_INVALIDO.
        AlleRioPixDinamicoRet zero = ws.criaPixDinamico("PRODUCAO", "conta-001", "pdv-token-001", "1", "teste", 0);
        assertEquals(400, zero.getResponseCode());
        assertEquals("VALOR_INVALIDO", zero.getError().getCode());
        // An empty PDV token gets 401.
        assertEquals(401, ws.criaPixDinamico("PRODUCAO", "conta-001", "", "2", "teste", 10).getResponseCode());

        AlleRioPixDinamicoRet criada = ws.criaPixDinamico("PRODUCAO", "conta-001", "pdv-token-001", "3", "teste", 10);
        assertEquals(200, criada.getResponseCode());
        // Repeating reference 3 with the same account and token is a duplicate and gets 409.
        assertEquals(409, ws.criaPixDinamico("PRODUCAO", "conta-001", "pdv-token-001", "3", "teste", 10).getResponseCode());
        // Another account does not see the charge.
        assertEquals(404, ws.statusPixDinamico("PRODUCAO", "conta-002", "pdv-token-001", criada.getData().getTransactionId()).getResponseCode());

        JsonObject banco = new JsonObject();
        banco.addProperty("textContent", criada.getData().getInstantPayment().getTextContent());
        // The bank refusing the charge, again found by its text content, moves its status to
        // REJECTED.
        assertEquals("200", post(url + "/cliente/recusar", banco.toString())[0]);
        AlleRioPixDinamicoStatusRet status = ws.statusPixDinamico("PRODUCAO", "conta-001", "pdv-token-001", criada.getData().getTransactionId());
        assertEquals("REJECTED", status.getData().getTransactions().get(0).getTransactionStatus());
        // A refused charge can no longer be paid.
        assertEquals("409", post(url + "/cliente/pagar", banco.toString())[0]);

        // Nothing is expected to listen on port 1 of the loopback address, so the call fails to
        // connect and criaPixDinamico reports it as response code 999 instead of throwing; the
        // finally block puts the server URL back for the other tests.
        System.setProperty("lc.pay.url", "http://127.0.0.1:1/lcpay");
        try {
            assertEquals(999, ws.criaPixDinamico("PRODUCAO", "conta-001", "pdv-token-001", "4", "teste", 10).getResponseCode());
        } finally {
            System.setProperty("lc.pay.url", url);
        }
    }

    @Test
    void tokenSemContratoNaoAbreOPagamento() throws Exception {
        // The token stored in the config fails its check-digit test, and the portal answers 401
        // for this CNPJ and token.
        assertFalse(AlleRioFuncoes.validaDvToken("TOKEN SEM CONTRATO"));
        AlleRioPixValidaTokenRet portalRet = new AlleRioWs().validaTokenPortal("00000000000191", "1", "QUALQUER");
        assertEquals(401, portalRet.getResponseCode());

        PagamentoTelaAlleRio tela = new PagamentoTelaAlleRio(null);
        // With that config, abreTela stops at the check-digit message, so no charge is created and
        // the screen is not finalized.
        tela.abreTela(12.5);
        esperaMensagem("dígito verificador incorreto");
        assertFalse(tela.isFinalizado());
        assertEquals(null, tela.getAllerioPagamento());
    }
}
