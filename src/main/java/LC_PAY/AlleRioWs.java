/*
 * Calls two HTTP/JSON services: the Pix charge service (create a charge, read its state) and the
 * portal that checks service tokens. Each public method builds a JSON body, or none, and hands it
 * to enviar, which makes one request and returns the code, message and body as strings. lerJson
 * maps that body onto the answer type, or yields null when the body is not a JSON object, in which
 * case a blank answer is made. The HTTP code and message are then written over the answer. Any
 * exception is turned into an answer with responseCode 999, so these methods return an answer
 * instead of throwing.
 */
package LC_PAY;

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
 * Client of the LC Pay dynamic Pix service and of the portal that checks service tokens, both
 * HTTP/JSON. The addresses are the settings lc.pay.url and lc.portal.url (system properties), by
 * default services on this machine. Every answer comes back: when the service cannot be reached
 * its responseCode is 999 and responseMessage says why.
 */
public class AlleRioWs {

    /**
     * Used when the system property lc.pay.url is not set; the property is read again on every
     * call, so a change takes effect on the next request.
     */
    public static final String URL_PADRAO = "http://127.0.0.1:8091/lcpay";
    public static final String URL_PORTAL_PADRAO = "http://127.0.0.1:8092/portal";

    /**
     * One Gson instance shared by all calls of this client; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    /**
     * Asks the portal whether the service token (with its id) is in force for the CNPJ.
     */
    public AlleRioPixValidaTokenRet validaTokenPortal(String cnpj, String idToken, String token) {
        AlleRioPixValidaTokenRet ret;
        try {
            JsonObject corpo = new JsonObject();
            corpo.addProperty("cnpj", cnpj);
            corpo.addProperty("id_token", idToken);
            corpo.addProperty("token", token);
            // The three header arguments are null, so the portal request carries no environment,
            // account or bearer headers, only Accept and Content-Type.
            String[] resposta = enviar("POST", System.getProperty("lc.portal.url", URL_PORTAL_PADRAO) + "/token/valida", null, null, null, corpo.toString());
            // A body that is empty, plain text or HTML gives null here, and a blank answer is made
            // below so the HTTP code and message still reach the caller.
            ret = lerJson(resposta[2], AlleRioPixValidaTokenRet.class);
            if (ret == null) {
                ret = new AlleRioPixValidaTokenRet();
            }
            // The HTTP code overrides any responseCode field the JSON body may carry; resposta[0]
            // always comes from String.valueOf(int), so parseInt cannot fail.
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
        } catch (Exception ex) {
            ret = new AlleRioPixValidaTokenRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Creates a dynamic Pix charge of valor for the account, identified by codigoControle and
     * described by conteudo; the PDV token authorizes it.
     */
    public AlleRioPixDinamicoRet criaPixDinamico(String ambiente, String accountid, String tokenPdv, String codigoControle, String conteudo, double valor) {
        AlleRioPixDinamicoRet ret;
        try {
            JsonObject corpo = new JsonObject();
            corpo.addProperty("externalIdentifier", codigoControle);
            corpo.addProperty("description", conteudo);
            corpo.addProperty("totalAmount", valor);
            String[] resposta = enviar("POST", System.getProperty("lc.pay.url", URL_PADRAO) + "/v1/pix/dynamic", ambiente, accountid, tokenPdv, corpo.toString());
            ret = lerJson(resposta[2], AlleRioPixDinamicoRet.class);
            if (ret == null) {
                ret = new AlleRioPixDinamicoRet();
            }
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            // A non-200 answer without its own error block gets one built from the HTTP code and
            // message, so getError() is filled for these failures; for example, 401 with an HTML
            // body gives code "401" and msg "Unauthorized". The 999 path builds no error block,
            // and there only responseMessage holds the reason.
            if (ret.getResponseCode() != 200 && ret.getError() == null) {
                ret.setError(new AlleRioPixDinamicoRet.Error());
                ret.getError().setCode(resposta[0]);
                ret.getError().setMsg(resposta[1]);
            }
        } catch (Exception ex) {
            ret = new AlleRioPixDinamicoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Reads the state of the charge transactionId: the charge itself and, once paid, its payment.
     */
    public AlleRioPixDinamicoStatusRet statusPixDinamico(String ambiente, String accountid, String tokenPdv, String transactionId) {
        AlleRioPixDinamicoStatusRet ret;
        try {
            // transactionId is URL-encoded so it stays in one path segment; a null id throws
            // inside the try block and returns 999.
            String[] resposta = enviar("GET", System.getProperty("lc.pay.url", URL_PADRAO) + "/v1/pix/dynamic/" + URLEncoder.encode(transactionId, "UTF-8"), ambiente, accountid, tokenPdv, null);
            ret = lerJson(resposta[2], AlleRioPixDinamicoStatusRet.class);
            if (ret == null) {
                ret = new AlleRioPixDinamicoStatusRet();
            }
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            if (ret.getResponseCode() != 200 && ret.getError() == null) {
                ret.setError(new AlleRioPixDinamicoStatusRet.Error());
                ret.getError().setCode(resposta[0]);
                ret.getError().setMsg(resposta[1]);
            }
        } catch (Exception ex) {
            ret = new AlleRioPixDinamicoStatusRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Returns null for a null body or one that, once trimmed, does not start with "{". A JSON
     * array or plain text therefore gives a blank answer, while malformed JSON that starts with
     * "{" throws.
     */
    private <T> T lerJson(String corpo, Class<T> classe) {
        if (corpo == null || !corpo.trim().startsWith("{")) {
            return null;
        }
        return gson.fromJson(corpo, classe);
    }

    /**
     * Sends one request and returns {code, message, body}.
     */
    private String[] enviar(String metodo, String endereco, String ambiente, String accountid, String tokenPdv, String json) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod(metodo);
        // A connect timeout of 10 s and a read timeout of 20 s; exceeding either throws
        // SocketTimeoutException, which callers report as 999.
        con.setConnectTimeout(10000);
        con.setReadTimeout(20000);
        con.setRequestProperty("Accept", "application/json");
        // Each of the three headers is sent only when its value is non-null.
        if (ambiente != null) {
            con.setRequestProperty("x-ambiente", ambiente);
        }
        if (accountid != null) {
            con.setRequestProperty("x-account-id", accountid);
        }
        if (tokenPdv != null) {
            con.setRequestProperty("Authorization", "Bearer " + tokenPdv);
        }
        // The body is written only when json is non-null, and the GET call passes null.
        // setDoOutput must come before getOutputStream, and the body is written before
        // getResponseCode sends the request.
        if (json != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int codigo = con.getResponseCode();
        // HttpURLConnection's getInputStream throws for codes 400 and above, so the error stream
        // is read for those codes. The error stream may be null when there is no body, which
        // leaves corpo as "".
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = "";
        if (in != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            in.close();
            corpo = buffer.toString(StandardCharsets.UTF_8);
        }
        String mensagem = con.getResponseMessage();
        con.disconnect();
        // The element order {code, message, body} is what callers index as 0, 1 and 2.
        return new String[]{String.valueOf(codigo), mensagem, corpo};
    }
}
