package LC_ZALTANO;

import Zaltano.ZaltanoCabecalho;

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
 * Client of the Zaltano tax-rule service (JSON over HTTP). The address is the setting lc.zaltano.url
 * (a system property), by default a service on this machine:
 * POST {url}/validatoken, GET {url}/statuscliente/{cnpj}, POST {url}/regrasfiscais.
 */
public class ImWs {

    private final Gson gson = new Gson();

    /**
     * Read on every call, so changing the property takes effect on the next request.
     */
    private String getUrl() {
        return System.getProperty("lc.zaltano.url", "http://127.0.0.1:8098/zaltano");
    }

    /**
     * Asks the portal whether the token is valid for the CNPJ. statusCod carries the HTTP code.
     */
    public ImRetValidaToken validaToken(String cnpj, String idToken, String token) throws Exception {
        JsonObject pedido = new JsonObject();
        pedido.addProperty("cnpj", cnpj);
        pedido.addProperty("idToken", idToken);
        pedido.addProperty("token", token);
        String[] resposta = enviar("POST", getUrl() + "/validatoken", gson.toJson(pedido));
        int codigo = Integer.parseInt(resposta[0]);
        ImRetValidaToken ret = null;
        // Only a body starting with "{" is parsed; an empty or non-JSON body keeps the HTTP reason
        // phrase instead.
        if (resposta[2].trim().startsWith("{")) {
            ret = gson.fromJson(resposta[2], ImRetValidaToken.class);
        }
        if (ret == null) {
            ret = new ImRetValidaToken();
            ret.setStatusMsg(resposta[1]);
        }
        // Set after parsing so the HTTP code always wins over any statusCod in the body.
        ret.setStatusCod(codigo);
        return ret;
    }

    /**
     * Asks whether the client with this CNPJ (no mask) may use the service.
     */
    public ImBodyRetGetStatusCliente getStatusCliente(String cnpj) throws Exception {
        // A null CNPJ becomes an empty segment; encoding keeps a stray "/" from splitting the
        // path.
        String[] resposta = enviar("GET", getUrl() + "/statuscliente/" + URLEncoder.encode(cnpj == null ? "" : cnpj, "UTF-8"), null);
        int codigo = Integer.parseInt(resposta[0]);
        ImBodyRetGetStatusCliente ret = null;
        if (resposta[2].trim().startsWith("{")) {
            ret = gson.fromJson(resposta[2], ImBodyRetGetStatusCliente.class);
        }
        if (ret == null) {
            ret = new ImBodyRetGetStatusCliente();
        }
        ret.setResponseCode(codigo);
        ret.setResponseMessage(resposta[1]);
        return ret;
    }

    /**
     * Sends the products and answers their tax rules. On 200 getCabecalho() holds the answer; on
     * any other code it is null and responseMessage carries the service's message.
     */
    public ImBodyRet regrasFiscais(ImBody body) throws Exception {
        String[] resposta = enviar("POST", getUrl() + "/regrasfiscais", gson.toJson(body));
        int codigo = Integer.parseInt(resposta[0]);
        ImBodyRet ret = new ImBodyRet();
        ret.setResponseCode(codigo);
        ret.setResponseMessage(resposta[1]);
        if (codigo == 200) {
            ret.setCabecalho(gson.fromJson(resposta[2], ZaltanoCabecalho.class));
        } else if (resposta[2].trim().startsWith("{")) {
            JsonObject erro = gson.fromJson(resposta[2], JsonObject.class);
            if (erro.has("message")) {
                ret.setResponseMessage(erro.get("message").getAsString());
            }
        }
        return ret;
    }

    /**
     * One exchange: returns {code, message, body}.
     */
    private String[] enviar(String metodo, String endereco, String corpoEnvio) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
        con.setRequestMethod(metodo);
        // 10 s to connect, 60 s to read; beyond that a SocketTimeoutException reaches the caller.
        con.setConnectTimeout(10000);
        con.setReadTimeout(60000);
        con.setRequestProperty("Accept", "application/json");
        if (corpoEnvio != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(corpoEnvio.getBytes(StandardCharsets.UTF_8));
            }
        }
        int codigo = con.getResponseCode();
        // getInputStream throws for codes of 400 and up, so their body comes from getErrorStream,
        // which may be null.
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
        // Callers index this: 0 the code as text, 1 the reason phrase (may be null), 2 the body,
        // "" when none.
        return new String[]{String.valueOf(codigo), mensagem, corpo};
    }
}
