package Dalterel;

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
 * Client of the digital wallet service (Pix and wallet orders paid by the customer's phone),
 * HTTP/JSON with a bearer access token. The address is the setting lc.dalterel.url (a system
 * property), by default a service on this machine. Every answer comes back: when the service
 * cannot be reached its responseCode is 999 and responseMessage says why.
 */
public class DalterelWs {

    /**
     * Used when the lc.dalterel.url system property is unset.
     */
    public static final String URL_PADRAO = "http://127.0.0.1:8097/carteira";

    private final Gson gson = new Gson();

    /**
     * Read on every call, so a property set while running applies to the next request.
     */
    private String url() {
        return System.getProperty("lc.dalterel.url", URL_PADRAO);
    }

    /**
     * Authenticates the PDV client_id with the company's access and secret keys.
     */
    public DalterelTokenRet autenticar(String accessKey, String secretKey, String clientId) {
        JsonObject corpo = new JsonObject();
        corpo.addProperty("access_key", accessKey);
        corpo.addProperty("secret_key", secretKey);
        corpo.addProperty("client_id", clientId);
        return chamar("POST", url() + "/pdvauth", null, corpo.toString(), DalterelTokenRet.class);
    }

    /**
     * Creates an order of total for the wallet; 201 answers its QR code.
     */
    public DalterelPedidoRet criaPedido(String accessToken, String orderRef, String wallet, double total, String pixDictKey, String callbackUrl) {
        JsonObject corpo = new JsonObject();
        corpo.addProperty("order_ref", orderRef);
        corpo.addProperty("wallet", wallet);
        corpo.addProperty("total", total);
        // Optional keys are left out of the body rather than sent as null.
        if (pixDictKey != null) {
            corpo.addProperty("pix_dict_key", pixDictKey);
        }
        if (callbackUrl != null) {
            corpo.addProperty("callback_url", callbackUrl);
        }
        return chamar("POST", url() + "/order", accessToken, corpo.toString(), DalterelPedidoRet.class);
    }

    public DalterelStatusRet statusPedido(String accessToken, String orderId) {
        return chamar("GET", url() + "/order/" + codifica(orderId), accessToken, null, DalterelStatusRet.class);
    }

    /**
     * Cancels an order not paid yet.
     */
    public DalterelPedidoRet cancelaPedido(String accessToken, String orderId) {
        return chamar("DELETE", url() + "/order/" + codifica(orderId), accessToken, null, DalterelPedidoRet.class);
    }

    /**
     * Escapes the id so characters such as / or ? cannot change the path; null becomes an empty
     * segment.
     */
    private String codifica(String valor) {
        try {
            return URLEncoder.encode(valor == null ? "" : valor, "UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Sends one request and reads its answer into classe, whose responseCode and responseMessage
     * are then set (999 and the failure when the service could not be reached).
     */
    private <T> T chamar(String metodo, String endereco, String accessToken, String json, Class<T> classe) {
        int codigo;
        String mensagem;
        String corpo = "";
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
            con.setRequestMethod(metodo);
            // 10 s to connect and 20 s to read; passing either ends as 999 with the timeout in
            // responseMessage.
            con.setConnectTimeout(10000);
            con.setReadTimeout(20000);
            con.setRequestProperty("Accept", "application/json");
            if (accessToken != null) {
                con.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            if (json != null) {
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            codigo = con.getResponseCode();
            // getInputStream throws for 4xx and 5xx, so error bodies come from the error stream,
            // which may be null when there is no body.
            InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                in.close();
                corpo = buffer.toString(StandardCharsets.UTF_8);
            }
            mensagem = con.getResponseMessage();
            con.disconnect();
        } catch (Exception ex) {
            // Any failure, from a bad address to a timeout, lands here; corpo is usually still
            // empty, so a blank instance carries the code.
            codigo = 999;
            mensagem = ex.toString();
        }
        try {
            // A body not starting with { (empty, HTML) gives a blank instance. classe needs a
            // no-arg constructor and public setResponseCode(int) and setResponseMessage(String);
            // malformed JSON or their absence becomes IllegalStateException.
            T ret = corpo.trim().startsWith("{") ? gson.fromJson(corpo, classe) : classe.getDeclaredConstructor().newInstance();
            classe.getMethod("setResponseCode", int.class).invoke(ret, codigo);
            classe.getMethod("setResponseMessage", String.class).invoke(ret, mensagem);
            return ret;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
