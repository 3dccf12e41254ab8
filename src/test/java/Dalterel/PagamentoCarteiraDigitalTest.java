/*
 * Starts a DalterelServidor holding one access key and secret. sessao points the lc.dalterel.url
 * property and the config's internet host at it, and stores a DalterelConfig and a PDV client id,
 * so PagamentoTelaDalterel and DalterelWs call that server. The tela helper fills wallet and
 * amount, then calls setTokenAccess and criaPagamento in that order through chama. Tests post to
 * the server's /cliente/pagar and /cliente/expirar to play the paying customer. They check the
 * screen's finished state, the rows DalterelDao.pesquisar returns per status, and HTTP codes. The
 * server is stopped after all tests.
 */
package Dalterel;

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

import Pagamento.PagamentoTelaDalterel;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Pix and wallet payments: the payment screen (behind its licence checks) against the wallet
 * stand-in, the customer paying with the phone; cancelled and expired orders, tokens and the
 * licence checks.
 */
class PagamentoCarteiraDigitalTest {

    private static DalterelServidor servidor;
    private static String url;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_carteira");
        SessaoTeste.vigia();
        servidor = new DalterelServidor();
        servidor.cadastrar("chave-acesso-1", "segredo-1");
        url = servidor.iniciar(0);
        System.setProperty("lc.dalterel.url", url);
        CyroDor_2.getConfig().setInternet_host(url.replace("http://", "").replace("/carteira", ""));
        DalterelConfig config = new DalterelConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setAmbiente("PRODUCAO");
        config.setAccess_key("chave-acesso-1");
        config.setSecret_key("segredo-1");
        // This token code is the one validaDvToken rejects in the third test, which is why
        // abreTela stops at the check-digit message there.
        config.setToken_codigo("TOKEN SEM CONTRATO");
        new DalterelConfigDao().inserir(config);
        CyroDor_2.getConfigPdv().setDalterel_client_id("pdv-01");
    }

    @AfterAll
    static void para() {
        servidor.parar();
    }

    private static PagamentoTelaDalterel tela(String carteira, double valor) throws Exception {
        PagamentoTelaDalterel tela = new PagamentoTelaDalterel(null);
        JComboBox c1 = campo(tela, "jComboBox1");
        newpackage.CampoValorNumerico v = campo(tela, "campoValorNumerico1");
        // Wallet and amount are set through naTela so the components change on the Swing thread.
        SessaoTeste.naTela(() -> {
            c1.setSelectedItem(carteira);
            v.setText(valor);
        });
        // Behind validaDalterel (the licence checks): the access token, then the order.
        assertEquals(Boolean.TRUE, chama(tela, "setTokenAccess"));
        chama(tela, "criaPagamento");
        return tela;
    }

    private static ArrayList<DalterelPagamento> gravados(String status) throws Exception {
        // The wide date range and "%" return every recorded order of the company with the given
        // status.
        return new DalterelDao().pesquisar(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "%", status);
    }

    @Test
    void pixPagoPeloClienteConfirmaAVendaEListagem() throws Exception {
        PagamentoTelaDalterel tela = tela("pix", 64.3);
        DalterelPagamento pedido = tela.getDalterelPagamento();
        assertEquals("pending", pedido.getStatus());

        JsonObject cliente = new JsonObject();
        cliente.addProperty("qr_code_text", pedido.getRetorno_qr_code_text());
        cliente.addProperty("nome", "ANA CLIENTE");
        cliente.addProperty("documento", "98765432100");
        // The first recording of the paid order fails (its table is out of reach); the screen
        // keeps polling and records it once the table is back.
        SessaoTeste.MENSAGENS.clear();
        // Messages are cleared first so that esperaMensagem can only match the error raised while
        // shipaypagamento is renamed away.
        SessaoTeste.sql("rename table shipaypagamento to shipaypagamento_fora");
        assertEquals("200", post(url + "/cliente/pagar", cliente.toString())[0]);
        esperaMensagem("Erro ao consultar status do pagamento");
        SessaoTeste.sql("rename table shipaypagamento_fora to shipaypagamento");
        // Waits up to 15000 ms for the screen's polling to record the payment after the table
        // returns.
        espera(tela::isFinalizado, 15000);
        assertEquals("BANCO CARTEIRA", tela.getDalterelPagamento().getStatus_pix_psp());
        assertTrue(tela.getDalterelPagamento().getStatus_wallet_payment_id().startsWith("WP"));

        ArrayList<DalterelPagamento> lista = gravados("approved");
        assertEquals(1, lista.size());
        assertEquals(64.3, lista.get(0).getStatus_paid_amount(), 0.001);
        assertEquals("ANA CLIENTE", lista.get(0).getStatus_payer_name());

        // The token stored for this PDV is used again while valid.
        int token = lista.get(0).getId_shipaytokenaccess();
        PagamentoTelaDalterel outra = new PagamentoTelaDalterel(null);
        chama(outra, "setTokenAccess");
        assertEquals(token, ((DalterelTokenAccess) campo(outra, "dalterelTokenAccess")).getId());

        new DalterelImpressao().pagamentoListagem(CyroDor_2.getEmpresaSistema().getId(), "2000-01-01", "2999-12-31", "%", "%");
        esperaMensagem("RELATORIO DALTEREL_PAGAMENTO_LISTAGEM");
    }

    @Test
    void canceladoOuExpiradoNaoFinaliza() throws Exception {
        PagamentoTelaDalterel tela = tela("picpay", 15);
        String cancelado = tela.getDalterelPagamento().getRetorno_qr_code_text();
        chama(tela, "cancelaPagamento");
        assertFalse(tela.isFinalizado());
        assertTrue(gravados("cancelled").stream().anyMatch(p -> "cancelled".equals(p.getCancela_status())));
        // A cancelled order can no longer be paid.
        JsonObject cliente = new JsonObject();
        cliente.addProperty("qr_code_text", cancelado);
        // The server answers 409 when a cancelled order's QR text is paid.
        assertEquals("409", post(url + "/cliente/pagar", cliente.toString())[0]);

        PagamentoTelaDalterel expira = tela("mercadopago", 22);
        JsonObject tempo = new JsonObject();
        tempo.addProperty("qr_code_text", expira.getDalterelPagamento().getRetorno_qr_code_text());
        assertEquals("200", post(url + "/cliente/expirar", tempo.toString())[0]);
        // After expiry the screen drops its payment, so the wait is for getDalterelPagamento to
        // become null, up to 10000 ms.
        espera(() -> expira.getDalterelPagamento() == null, 10000);
        assertFalse(expira.isFinalizado());
        // Exactly one expired order is expected because only this test expires one.
        assertEquals(1, gravados("expired").size());
    }

    @Test
    void credenciaisETokenSemContratoRecusam() throws Exception {
        assertFalse(DalterelFuncoes.validaDvToken("TOKEN SEM CONTRATO"));
        DalterelWs ws = new DalterelWs();
        assertEquals(401, ws.autenticar("chave-acesso-1", "segredo-errado", "pdv-01").getResponseCode());
        assertEquals(401, ws.statusPedido("token-falso", "1").getResponseCode());
        String token = ws.autenticar("chave-acesso-1", "segredo-1", "pdv-01").getAccess_token();
        // A zero amount and an unknown wallet name are both refused with 400.
        assertEquals(400, ws.criaPedido(token, "REF-X", "pix", 0, null, null).getResponseCode());
        assertEquals(400, ws.criaPedido(token, "REF-Y", "bitcoin", 10, null, null).getResponseCode());

        PagamentoTelaDalterel tela = new PagamentoTelaDalterel(null);
        // abreTela runs the licence checks, which fail on the configured token, so the screen
        // never finishes.
        tela.abreTela(30);
        esperaMensagem("dígito verificador incorreto");
        assertFalse(tela.isFinalizado());
    }
}
