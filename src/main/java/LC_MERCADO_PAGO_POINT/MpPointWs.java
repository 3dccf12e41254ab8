/*
 * Builds HTTP requests for the Point API and the portal and turns each answer into a result
 * object. Every public method follows one path: build the URL (encoding ids with codifica) and,
 * for POST, a JSON body; call enviar, which returns status code, status text and body as three
 * strings; let ler parse the body with Gson or give an empty instance; then copy code and text
 * into responseCode and responseMessage. Any exception on that path, not only an unreachable
 * service, ends in 999 with the exception text. The class keeps no state between calls besides one
 * Gson instance.
 */
package LC_MERCADO_PAGO_POINT;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Client of the Mercado Pago Point integration API (payment intents sent to a card terminal, their
 * events and payments, token refresh) and of the portal that checks service tokens, both
 * HTTP/JSON. The addresses are the settings lc.mppoint.url and lc.portal.url (system properties),
 * by default services on this machine. Every answer comes back: when the service cannot be reached
 * its responseCode is 999 and responseMessage says why.
 */
public class MpPointWs {

    /**
     * Fallback when lc.mppoint.url is unset; it has no trailing slash because every path appended
     * to it begins with /.
     */
    public static final String URL_PADRAO = "http://127.0.0.1:8093/mercadopago";
    /**
     * Fallback when lc.portal.url is unset, used only by validaTokenPortal, which appends
     * /token/valida to it.
     */
    public static final String URL_PORTAL_PADRAO = "http://127.0.0.1:8092/portal";

    /**
     * Default Gson settings map each JSON key to the field of exactly the same name, which is why
     * the result classes use names such as access_token and device_id; keys with no matching field
     * are ignored, and fields with no key keep null or 0.
     */
    private final Gson gson = new Gson();

    /**
     * Read on every request rather than cached, so a changed lc.mppoint.url applies from the next
     * call on the same instance.
     */
    private String url() {
        return System.getProperty("lc.mppoint.url", URL_PADRAO);
    }

    /**
     * Exchanges the last refresh token (TG code) for a new access token.
     */
    public MpTokenRet refreshToken(String tgCode) {
        MpTokenRet ret;
        try {
            JsonObject corpo = new JsonObject();
            corpo.addProperty("grant_type", "refresh_token");
            corpo.addProperty("refresh_token", tgCode);
            // No access token is passed, so no Authorization header goes out; the refresh token
            // travels only in the JSON body.
            String[] resposta = enviar("POST", url() + "/oauth/token", null, corpo.toString());
            ret = ler(resposta[2], MpTokenRet.class);
            // Set after parsing, so they replace any responseCode or responseMessage key the JSON
            // might carry; an HTTP error code still returns normally here, with error and message
            // filled only if the body was JSON with those keys.
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            // A missing grant_type, including when the body was not JSON and ler gave an empty
            // instance, is filled with the one sent; on the 999 path below it stays null.
            if (ret.getGrant_type() == null) {
                ret.setGrant_type("refresh_token");
            }
        } catch (Exception ex) {
            // Reached on connection failures, timeouts in enviar, and a body that begins with {
            // but that Gson cannot parse; the message is the exception's toString, its class name
            // followed by its text.
            ret = new MpTokenRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Asks the portal whether the service token (with its id) is in force for the CNPJ.
     */
    public MpValidaTokenRet validaTokenPortal(String cnpj, String idToken, String token) {
        MpValidaTokenRet ret;
        try {
            JsonObject corpo = new JsonObject();
            corpo.addProperty("cnpj", cnpj);
            corpo.addProperty("id_token", idToken);
            corpo.addProperty("token", token);
            // The portal address is resolved here on each call, like url(), and this request
            // carries no Authorization header.
            String[] resposta = enviar("POST", System.getProperty("lc.portal.url", URL_PORTAL_PADRAO) + "/token/valida", null, corpo.toString());
            ret = ler(resposta[2], MpValidaTokenRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpValidaTokenRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Sends a payment intent of valor to the terminal deviceId. Installments go only with a credit
     * card and the voucher brand only with a voucher card; the amount travels in cents.
     */
    public MpIntencaoPagamentoRet intencaoDePagamento(String accessToken, String deviceId, String descricao, String tipoPagamento,
            String cartaoTipoParcelamento, int cartaoQtdeParcelamento, String voucherTipo, double valor) {
        MpIntencaoPagamentoRet ret;
        try {
            JsonObject corpo = new JsonObject();
            // Converted to cents with rounding, not truncation: 19.99 * 100 is 1998.9999999999998
            // in double arithmetic, which Math.round turns into 1999 where a cast would give 1998;
            // the resulting long goes into the JSON as an integer.
            corpo.addProperty("amount", Math.round(valor * 100));
            corpo.addProperty("description", descricao);
            JsonObject adicional = new JsonObject();
            // The reference is PDV followed by the current epoch milliseconds, so it differs
            // between intents sent in different milliseconds.
            adicional.addProperty("external_reference", "PDV" + System.currentTimeMillis());
            adicional.addProperty("print_on_terminal", true);
            corpo.add("additional_info", adicional);
            JsonObject pagamento = new JsonObject();
            pagamento.addProperty("type", tipoPagamento);
            // tipoPagamento must not be null: equals on null throws, and the catch turns that into
            // 999. A type other than the two named here sends payment with type alone, and the
            // installment and voucher arguments are ignored.
            if (tipoPagamento.equals("credit_card")) {
                pagamento.addProperty("installments", cartaoQtdeParcelamento);
                pagamento.addProperty("installments_cost", cartaoTipoParcelamento);
            } else if (tipoPagamento.equals("voucher_card")) {
                pagamento.addProperty("voucher_type", voucherTipo);
            }
            corpo.add("payment", pagamento);
            // deviceId is URL-encoded so a character such as / cannot split the path; a null id
            // becomes an empty segment.
            String[] resposta = enviar("POST", url() + "/point/integration-api/devices/" + codifica(deviceId) + "/payment-intents", accessToken, corpo.toString());
            ret = ler(resposta[2], MpIntencaoPagamentoRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpIntencaoPagamentoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Withdraws the intent from the terminal's queue (409 when the terminal already has it).
     */
    public MpCancelaIntencaoPagamentoRet cancelaIntencaoPagamento(String accessToken, String deviceId, String idIntencao) {
        MpCancelaIntencaoPagamentoRet ret;
        try {
            // DELETE sends no body and no Content-Type, and both ids are encoded; any HTTP code
            // the service returns comes back in responseCode rather than as an exception.
            String[] resposta = enviar("DELETE", url() + "/point/integration-api/devices/" + codifica(deviceId) + "/payment-intents/" + codifica(idIntencao), accessToken, null);
            ret = ler(resposta[2], MpCancelaIntencaoPagamentoRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpCancelaIntencaoPagamentoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * The last event of the intent (its current state).
     */
    public MpUltimoStatusIntencaoPagamentoRet statusIntencaoPagamentoLast(String accessToken, String idIntencao) {
        MpUltimoStatusIntencaoPagamentoRet ret;
        try {
            // GET with the intent id only, no device in the path; ler parses the body only if it
            // is a JSON object, otherwise status comes back null.
            String[] resposta = enviar("GET", url() + "/point/integration-api/payment-intents/" + codifica(idIntencao) + "/events", accessToken, null);
            ret = ler(resposta[2], MpUltimoStatusIntencaoPagamentoRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpUltimoStatusIntencaoPagamentoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * The intent with the id of the payment made for it.
     */
    public MpStatusIntencaoPagamentoRet statusIntencaoPagamento(String accessToken, String idIntencao) {
        MpStatusIntencaoPagamentoRet ret;
        try {
            // The payment.id in this answer is the value statusPagamento takes as idPagamento; it
            // stays null while the answer has no payment.
            String[] resposta = enviar("GET", url() + "/point/integration-api/payment-intents/" + codifica(idIntencao), accessToken, null);
            ret = ler(resposta[2], MpStatusIntencaoPagamentoRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpStatusIntencaoPagamentoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * The payment idPagamento.
     */
    public MpStatusPagamentoRet statusPagamento(String accessToken, String idPagamento) {
        MpStatusPagamentoRet ret;
        try {
            // Queries the payment under /v1/payments, outside the integration-api path the intent
            // calls use, with the same Bearer token.
            String[] resposta = enviar("GET", url() + "/v1/payments/" + codifica(idPagamento), accessToken, null);
            ret = ler(resposta[2], MpStatusPagamentoRet.class);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new MpStatusPagamentoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Form-encodes one path segment as UTF-8; null is treated as empty, so codifica(null) returns
     * an empty string and the URL gets an empty segment.
     */
    private String codifica(String valor) throws Exception {
        return URLEncoder.encode(valor == null ? "" : valor, "UTF-8");
    }

    private <T> T ler(String corpo, Class<T> classe) throws Exception {
        // Only a body whose first non-blank character is { goes to Gson: an empty body (enviar
        // yields an empty string when there is no stream), an HTML error page or a JSON array
        // gives a fresh instance with every field null or 0, so the caller's setters always have
        // an object.
        if (corpo == null || !corpo.trim().startsWith("{")) {
            // Relies on the no-argument constructor each result class gets implicitly; a class
            // given only constructors with parameters would make this throw, and the caller would
            // report 999.
            return classe.getDeclaredConstructor().newInstance();
        }
        return gson.fromJson(corpo, classe);
    }

    /**
     * Sends one request and returns {code, message, body}.
     */
    private String[] enviar(String metodo, String endereco, String accessToken, String json) throws Exception {
        // openConnection does not connect yet; method, timeouts and headers must all be set before
        // the body is written or the response code is read, because either step starts the
        // request.
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod(metodo);
        // Ten seconds to connect and twenty to wait for data; exceeding either throws a
        // SocketTimeoutException, which the public methods report as 999.
        con.setConnectTimeout(10000);
        con.setReadTimeout(20000);
        con.setRequestProperty("Accept", "application/json");
        // Only the intent and payment calls pass a token; the token refresh and portal calls pass
        // null and go without Authorization.
        if (accessToken != null) {
            con.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        // GET and DELETE pass null and send no body; setDoOutput has to come before
        // getOutputStream, and try-with-resources closes the stream before the response is read.
        if (json != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Sends the request if writing the body did not, and blocks until the status line arrives;
        // HTTP error codes do not throw here.
        int codigo = con.getResponseCode();
        // For 400 and above getInputStream would throw, so the error stream is read instead; it
        // can be null when the server sent no body, and then corpo stays empty and ler turns it
        // into an empty instance.
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = "";
        if (in != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            in.close();
            corpo = buffer.toString(StandardCharsets.UTF_8);
        }
        // The status text, such as OK or Not Found, can be null when the status line carries none.
        String mensagem = con.getResponseMessage();
        con.disconnect();
        // Index 0 is the code as text, which each caller turns back into an int with
        // Integer.parseInt; index 1 is the status text and index 2 the body.
        return new String[]{String.valueOf(codigo), mensagem, corpo};
    }
}
