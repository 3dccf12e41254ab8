package LC_FV;

import BrilaLia.BrilaLiaPedido;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Client of the sales-force sync service (JSON over HTTP): POST {url}/sincronismo pushes the
 * registries of a FvSyncCadastro, GET {url}/pedidos?ultimo=N (header Token) pulls the orders taken
 * after order N. The address is the setting lc.fv.url (a system property), by default a service on
 * this machine.
 */
public class FvWs {

    private final Gson gson = new Gson();

    private String getUrl() {
        // When the system property is absent, this local default is read on every call, so
        // changing the property takes effect on the next request.
        return System.getProperty("lc.fv.url", "http://127.0.0.1:8101/fv");
    }

    public FvRet sincronizar(FvSyncCadastro sync) throws Exception {
        // No Token header here; the token rides in the body through FvSincronismo.
        String[] resposta = enviar("POST", getUrl() + "/sincronismo", null, gson.toJson(sync));
        FvRet ret = new FvRet();
        // Always parses, because enviar builds this with String.valueOf of an int. A non-2xx code
        // does not throw, so callers must check responseCode.
        ret.setResponseCode(Integer.parseInt(resposta[0]));
        ret.setResponseMessage(resposta[1]);
        // The body is never null (empty when there is none). Only text starting with { is parsed,
        // so HTML or plain error pages leave mensagem null instead of making Gson fail.
        if (resposta[2].trim().startsWith("{")) {
            JsonObject corpo = gson.fromJson(resposta[2], JsonObject.class);
            // mensagem wins over message when both are present.
            if (corpo.has("mensagem")) {
                ret.setMensagem(corpo.get("mensagem").getAsString());
            } else if (corpo.has("message")) {
                ret.setMensagem(corpo.get("message").getAsString());
            }
        }
        return ret;
    }

    /**
     * The orders with id_fv above ultimoIdFv, oldest first, with their lines and instalments. Any
     * answer other than 200 throws with the service's code and message.
     */
    public ArrayList<BrilaLiaPedido> getPedidos(String token, String ultimoIdFv) throws Exception {
        // URLEncoder rejects a null ultimoIdFv with an exception before any request is sent.
        String[] resposta = enviar("GET", getUrl() + "/pedidos?ultimo=" + URLEncoder.encode(ultimoIdFv, "UTF-8"), token, null);
        if (!resposta[0].equals("200")) {
            String mensagem = resposta[1];
            if (resposta[2].trim().startsWith("{")) {
                JsonObject erro = gson.fromJson(resposta[2], JsonObject.class);
                if (erro.has("message")) {
                    mensagem = erro.get("message").getAsString();
                }
            }
            // The code and the message are joined by a newline, for example "401" followed by the
            // service's text.
            throw new Exception(resposta[0] + "\n" + mensagem);
        }
        ArrayList<BrilaLiaPedido> lista = gson.fromJson(resposta[2], new TypeToken<ArrayList<BrilaLiaPedido>>() {
        }.getType());
        // Gson yields null for an empty body or a literal null, which comes back as an empty list.
        return lista == null ? new ArrayList<>() : lista;
    }

    /**
     * One exchange: returns {code, message, body}.
     */
    private String[] enviar(String metodo, String endereco, String token, String corpoEnvio) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod(metodo);
        con.setConnectTimeout(10000);
        // The 120 s read timeout gives the service time to answer large syncs. MpPointWs waits
        // only 20 s.
        con.setReadTimeout(120000);
        con.setRequestProperty("Accept", "application/json");
        if (token != null) {
            con.setRequestProperty("Token", token);
        }
        if (corpoEnvio != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(corpoEnvio.getBytes(StandardCharsets.UTF_8));
            }
        }
        int codigo = con.getResponseCode();
        // For codes of 400 and above, the body is on the error stream; getInputStream would throw
        // an IOException there.
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = "";
        // getErrorStream can return null when there is no body, and the body then stays "".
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
