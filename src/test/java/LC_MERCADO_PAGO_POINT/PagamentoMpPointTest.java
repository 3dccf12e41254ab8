/*
 * Runs the card payment screen and the terminal web service client against an MpPointServidor,
 * with the customer's actions at the terminal posted to that server's terminal endpoints. Setup
 * stores a config whose token code fails its check, the device id, and an expired access token
 * whose refresh token that server issued. Opening the screen must therefore renew the token. The
 * tests then cover an approved payment in instalments and its listing, cancellation and the
 * single-intent queue of the device, and the refusals of bad tokens and licences.
 */
package LC_MERCADO_PAGO_POINT;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.chama;
import static CyroDor.SessaoTeste.espera;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_PAY.LcPortalServidor;

import LanleRio.MpPointConfig;
import LanleRio.MpPointConfigDao;
import LanleRio.MpPointDao;
import LanleRio.MpPointFuncoes;
import LanleRio.MpPointImpressao;
import LanleRio.MpPointPagamento;
import LanleRio.MpPointTokenAccess;

import Pagamento.PagamentoTelaLanleRio;

import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Card payments on a Mercado Pago Point terminal: the payment screen (behind its licence checks)
 * against the stand-in, the customer acting at the terminal; cancellation, the terminal's queue,
 * tokens and the licence checks.
 */
class PagamentoMpPointTest {

    /**
     * Used both in the PDV config and in every terminal action URL, so screen and terminal refer
     * to the same device.
     */
    private static final String DEVICE = "POINT-001";
    private static MpPointServidor mp;
    private static LcPortalServidor portal;
    private static String url;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_mppoint");
        SessaoTeste.vigia();
        mp = new MpPointServidor();
        // The base URL returned here is the one every later client and terminal call uses.
        url = mp.iniciar(0);
        System.setProperty("lc.mppoint.url", url);
        portal = new LcPortalServidor();
        System.setProperty("lc.portal.url", portal.iniciar(0));
        CyroDor_2.getConfig().setInternet_host(url.replace("http://", "").replace("/mercadopago", ""));
        MpPointConfig config = new MpPointConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setAtivo("1");
        // validaDvToken refuses this code, as the last test asserts, which makes the screen's
        // licence check fail there.
        config.setToken_codigo("TOKEN SEM CONTRATO");
        new MpPointConfigDao().inserir(config);
        CyroDor_2.getConfigPdv().setMppoint_device_id(DEVICE);
        // The seller authorized the application before; its refresh token is stored, expired.
        String tg = JsonParser.parseString(post(url + "/oauth/autorizar", "{}")[1]).getAsJsonObject().get("refresh_token").getAsString();
        MpPointTokenAccess antigo = new MpPointTokenAccess();
        antigo.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        antigo.setGrant_type("authorization_code");
        antigo.setAccess_token("APP_USR-vencido");
        antigo.setRefresh_token(tg);
        // Issued seven days ago and expired yesterday, so the stored access token cannot be used
        // and must be refreshed.
        antigo.setData_emissao(LocalDate.now().minusDays(7).toString());
        antigo.setData_validade(LocalDate.now().minusDays(1).toString());
        new MpPointDao().inserirTokenAccess(antigo);
    }

    @AfterAll
    static void para() {
        mp.parar();
        portal.parar();
    }

    /**
     * Sets the three combos and the amount in one event-thread task; the instalment combo is
     * zero-based, so 3 instalments selects index 2.
     */
    private static void escolhe(PagamentoTelaLanleRio tela, int tipo, int aVistaParcelado, int parcelas, double valor) throws Exception {
        JComboBox c1 = campo(tela, "jComboBox1");
        JComboBox c2 = campo(tela, "jComboBox2");
        JComboBox c4 = campo(tela, "jComboBox4");
        newpackage.CampoValorNumerico v = campo(tela, "campoValorNumerico1");
        SessaoTeste.naTela(() -> {
            c1.setSelectedIndex(tipo);
            c2.setSelectedIndex(aVistaParcelado);
            c4.setSelectedIndex(parcelas - 1);
            v.setText(valor);
        });
    }

    /**
     * Posts a terminal action for the device and returns the first element of post's result,
     * compared with "200" by the tests.
     */
    private static String terminal(String acao, String corpo) throws Exception {
        return post(url + "/terminal/" + DEVICE + "/" + acao, corpo)[0];
    }

    @Test
    void creditoParceladoAprovadoNaMaquininhaEListagem() throws Exception {
        PagamentoTelaLanleRio tela = new PagamentoTelaLanleRio(null);
        MpPointTokenAccess token = campo(tela, "mpPointTokenAccess");
        // A non-zero id shows the screen stored a new token got with the expired one's refresh
        // token.
        assertTrue(token.getId() != 0, "token renovado com o refresh token gravado");

        escolhe(tela, 1, 1, 3, 150.0);
        chama(tela, "criaIntencaoPagamento");
        MpPointPagamento intencao = tela.getMpPointPagamento();
        assertEquals("OPEN", intencao.getStatus());
        assertEquals(150.0, intencao.getIntencao_amount(), 0.001);
        assertEquals(3, intencao.getIntencao_payment_installments());

        // The terminal first receives the intent, then approves it with the card brand; the screen
        // finishes on its own, polled for up to 15 seconds.
        assertEquals("200", terminal("receber", "{}"));
        assertEquals("200", terminal("aprovar", "{\"bandeira\":\"visa\"}"));
        espera(tela::isFinalizado, 15000);
        assertEquals("APPROVED", tela.getMpPointPagamento().getStatus());
        assertEquals("visa", tela.getMpPointPagamento().getStatus_pagamento_payment_method_id());

        ArrayList<MpPointPagamento> lista = new MpPointDao().pesquisar(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "APPROVED");
        assertEquals(1, lista.size());
        assertEquals("FINISHED", lista.get(0).getIntencao_status());
        // The net amount received must come out below the 150 charged.
        assertTrue(lista.get(0).getStatus_pagamento_amounts_collector_net_received() < 150.0);
        new MpPointImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "%", "2000-01-01", "2999-12-31");
        // The listing report shows up as a message carrying the report name.
        esperaMensagem("RELATORIO MERCADO_PAGO_PAGAMENTO_LISTAGEM");
    }

    @Test
    void intencaoCanceladaNaoFinalizaEMaquininhaTemUmaFila() throws Exception {
        PagamentoTelaLanleRio tela = new PagamentoTelaLanleRio(null);
        MpPointTokenAccess token = campo(tela, "mpPointTokenAccess");
        escolhe(tela, 2, 0, 1, 20.0);
        chama(tela, "criaIntencaoPagamento");
        int id = tela.getMpPointPagamento().getId();

        MpPointWs ws = new MpPointWs();
        // While the screen's intent is open, the device refuses a second intent with 409.
        MpIntencaoPagamentoRet outra = ws.intencaoDePagamento(token.getAccess_token(), DEVICE, "outra", "debit_card", "", 1, "", 5);
        assertEquals(409, outra.getResponseCode());

        chama(tela, "cancelaIntencaoPagamento");
        espera(() -> {
            try {
                return new MpPointDao().pesquisar(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "CANCELED").stream().anyMatch(p -> p.getId() == id);
            } catch (Exception ex) {
                // The predicate cannot throw checked exceptions, so a failed query is rethrown
                // unchecked and ends the wait.
                throw new IllegalStateException(ex);
            }
        }, 10000);
        // A cancelled intent leaves a CANCELED row with the same id and the screen unfinished.
        assertFalse(tela.isFinalizado());

        // Once on the terminal the intent is only cancelled there.
        MpIntencaoPagamentoRet nova = ws.intencaoDePagamento(token.getAccess_token(), DEVICE, "nova", "voucher_card", "", 1, "alelo", 30);
        assertEquals(201, nova.getResponseCode());
        assertEquals("200", terminal("receber", "{}"));
        // Once the terminal has received the intent, cancelling through the client is refused with
        // 409; abandoning it at the terminal ends it as ABANDONED.
        assertEquals(409, ws.cancelaIntencaoPagamento(token.getAccess_token(), DEVICE, nova.getId()).getResponseCode());
        assertEquals("200", terminal("abandonar", "{}"));
        assertEquals("ABANDONED", ws.statusIntencaoPagamentoLast(token.getAccess_token(), nova.getId()).getStatus());
        // An amount of 0.5 is rejected with 400.
        assertEquals(400, ws.intencaoDePagamento(token.getAccess_token(), DEVICE, "pouco", "debit_card", "", 1, "", 0.5).getResponseCode());
    }

    @Test
    void tokensEChecagensDeLicencaRecusam() throws Exception {
        assertFalse(MpPointFuncoes.validaDvToken("TOKEN SEM CONTRATO"));
        MpPointWs ws = new MpPointWs();
        // The portal check and a forged access token both give 401, and an unknown refresh token
        // gives 400.
        assertEquals(401, ws.validaTokenPortal("00000000000191", "1", "QUALQUER").getResponseCode());
        assertEquals(400, ws.refreshToken("TG-desconhecido").getResponseCode());
        assertEquals(401, ws.statusPagamento("APP_USR-falso", "1").getResponseCode());

        PagamentoTelaLanleRio tela = new PagamentoTelaLanleRio(null);
        // The stored token code fails its check digit, so the screen shows that message and no
        // payment finishes.
        tela.abreTela(50);
        esperaMensagem("dígito verificador incorreto");
        assertFalse(tela.isFinalizado());
    }
}
