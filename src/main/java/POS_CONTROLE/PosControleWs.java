package POS_CONTROLE;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Client of the POS control service (payment orders sent to a smart POS, their status, their
 * cancellation and refund), HTTP/JSON. The store token goes in Authorization and the store's API
 * key in Ocp-Apim-Subscription-Key. The address is the setting lc.poscontrole.url (a system
 * property), by default a service on this machine. Every answer comes back: when the service
 * cannot be reached its responseCode is 999 and responseMessage says why.
 */
public class PosControleWs {

    public static final String URL_PADRAO = "http://127.0.0.1:8096/poscontrole";

    private final Gson gson = new Gson();

    private String url() {
        return System.getProperty("lc.poscontrole.url", URL_PADRAO);
    }

    /**
     * Sends a payment order to the POS serial_pos; 201 answers the order, in status PDT.
     */
    public PosControleOrdemRet criarOrdemPagamento(String tokenLoja, String apimLoja, String payment_identifier, String payment_type, String user_id,
            int installments, String charge_id, String fee_type, double value, String order_type, String serial_pos, String has_details) {
        JsonObject corpo = new JsonObject();
        corpo.addProperty("payment_identifier", payment_identifier);
        corpo.addProperty("payment_type", payment_type);
        corpo.addProperty("user_id", user_id);
        corpo.addProperty("installments", installments);
        corpo.addProperty("charge_id", charge_id);
        corpo.addProperty("fee_type", fee_type);
        corpo.addProperty("value", value);
        corpo.addProperty("order_type", order_type);
        corpo.addProperty("serial_pos", serial_pos);
        corpo.addProperty("has_details", has_details);
        return ordem("POST", url() + "/orders", tokenLoja, apimLoja, corpo.toString());
    }

    /**
     * Cancels an order the POS has not taken yet; 201 answers it in status CAN_ERP.
     */
    public PosControleOrdemRet cancelarOrdem(String tokenLoja, String apimLoja, String payment_identifier) {
        try {
            return ordem("POST", url() + "/orders/" + URLEncoder.encode(payment_identifier, "UTF-8") + "/cancel", tokenLoja, apimLoja, "{}");
        } catch (Exception ex) {
            PosControleOrdemRet ret = new PosControleOrdemRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
            return ret;
        }
    }

    /**
     * The orders with this payment identifier, as they stand.
     */
    public PosControleConsultarStatusRet consultarStatus(String tokenLoja, String apimLoja, String payment_identifier) {
        PosControleConsultarStatusRet ret = new PosControleConsultarStatusRet();
        try {
            String[] resposta = enviar("GET", url() + "/orders?payment_identifier=" + URLEncoder.encode(payment_identifier, "UTF-8"), tokenLoja, apimLoja, null);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            JsonElement json = resposta[2].trim().isEmpty() ? null : gson.fromJson(resposta[2], JsonElement.class);
            if (json != null && json.isJsonArray()) {
                List<PosControleConsultarStatus> lista = gson.fromJson(json, new TypeToken<List<PosControleConsultarStatus>>() {
                }.getType());
                ret.setLista(lista);
            } else if (json != null && json.isJsonObject()) {
                PosControleConsultarStatusRet erro = gson.fromJson(json, PosControleConsultarStatusRet.class);
                ret.setStatus(erro.getStatus());
                ret.setData(erro.getData());
            }
            if (ret.getResponseCode() != 201 && ret.getData() == null) {
                ret.setStatus(resposta[0]);
                ret.setData(new PosControleConsultarStatusRet.Data());
                ret.getData().setMessage(new java.util.ArrayList<>());
                PosControleMessage mensagem = new PosControleMessage();
                mensagem.setMessage(resposta[1]);
                ret.getData().getMessage().add(mensagem);
            }
        } catch (Exception ex) {
            ret = new PosControleConsultarStatusRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * Asks the POS to refund a paid order; 201 when the order is now waiting for the POS (SOL_EST).
     */
    public PosControleSolicitarEstornoRet solicitarEstorno(String tokenLoja, String apimLoja, String payment_identifier) {
        PosControleSolicitarEstornoRet ret = new PosControleSolicitarEstornoRet();
        try {
            String[] resposta = enviar("POST", url() + "/orders/" + URLEncoder.encode(payment_identifier, "UTF-8") + "/refund", tokenLoja, apimLoja, "{}");
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            ret.setStatus(resposta[0]);
            ret.setData(new PosControleSolicitarEstornoRet.Data());
            ret.getData().setMessage(mensagens(resposta[2], resposta[1]));
        } catch (Exception ex) {
            ret = new PosControleSolicitarEstornoRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    private PosControleOrdemRet ordem(String metodo, String endereco, String tokenLoja, String apimLoja, String json) {
        PosControleOrdemRet ret = new PosControleOrdemRet();
        try {
            String[] resposta = enviar(metodo, endereco, tokenLoja, apimLoja, json);
            ret.setResponseCode(Integer.parseInt(resposta[0]));
            ret.setResponseMessage(resposta[1]);
            ret.setStatus(resposta[0]);
            if (ret.getResponseCode() == 201) {
                ret.setOrdem(gson.fromJson(resposta[2], PosControleConsultarStatus.class));
            } else {
                ret.setData(new PosControleOrdemRet.Data());
                ret.getData().setMessage(new java.util.ArrayList<>());
                PosControleMessage mensagem = new PosControleMessage();
                mensagem.setMessage(mensagens(resposta[2], resposta[1]));
                ret.getData().getMessage().add(mensagem);
            }
        } catch (Exception ex) {
            ret = new PosControleOrdemRet();
            ret.setResponseCode(999);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * The messages of an error answer ({"data":{"message":[{"message":...}]}}) in one text, or the
     * HTTP reason when the body has none.
     */
    private String mensagens(String corpo, String padrao) {
        if (corpo == null || !corpo.trim().startsWith("{")) {
            return padrao;
        }
        JsonObject json = gson.fromJson(corpo, JsonObject.class);
        if (!json.has("data") || !json.getAsJsonObject("data").has("message")) {
            return padrao;
        }
        JsonElement mensagem = json.getAsJsonObject("data").get("message");
        if (!mensagem.isJsonArray()) {
            return mensagem.getAsString();
        }
        StringBuilder texto = new StringBuilder();
        for (JsonElement item : (JsonArray) mensagem) {
            if (texto.length() > 0) {
                texto.append("\n");
            }
            texto.append(item.getAsJsonObject().get("message").getAsString());
        }
        return texto.toString();
    }

    /**
     * Sends one request and returns {code, message, body}.
     */
    private String[] enviar(String metodo, String endereco, String tokenLoja, String apimLoja, String json) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod(metodo);
        con.setConnectTimeout(10000);
        con.setReadTimeout(20000);
        con.setRequestProperty("Accept", "application/json");
        con.setRequestProperty("Authorization", tokenLoja == null ? "" : tokenLoja);
        con.setRequestProperty("Ocp-Apim-Subscription-Key", apimLoja == null ? "" : apimLoja);
        if (json != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int codigo = con.getResponseCode();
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
        return new String[]{String.valueOf(codigo), mensagem, corpo};
    }
}
