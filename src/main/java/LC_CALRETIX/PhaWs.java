/*
 * Builds one authenticated GET per call and reads the whole body as UTF-8. It always hands back a
 * PhaBodyRet rather than throwing on an HTTP error, so callers must check its response code. Only
 * connection or JSON parse failures throw.
 */
package LC_CALRETIX;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Client of the Calretix medicine catalogue: GET {url}/medicamentos?pagina=N (pages from 1) with the
 * user and password as Basic authentication answers one page in JSON. The address is the setting
 * lc.calretix.url (a system property), by default a service on this machine.
 */
public class PhaWs {

    /**
     * The page number goes into the query unchecked, so 0 or a negative value is sent as is.
     */
    public PhaBodyRet getCalretixMedicamentos(String usuario, String senha, int pagina) throws Exception {
        String url = System.getProperty("lc.calretix.url", "http://127.0.0.1:8100/calretix");
        HttpURLConnection con = (HttpURLConnection) new URL(url + "/medicamentos?pagina=" + pagina).openConnection();
        con.setRequestMethod("GET");
        con.setConnectTimeout(10000);
        con.setReadTimeout(60000);
        con.setRequestProperty("Accept", "application/json");
        // A null user or password becomes empty, so the header still carries a colon-separated
        // pair.
        String credenciais = (usuario == null ? "" : usuario) + ":" + (senha == null ? "" : senha);
        con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credenciais.getBytes(StandardCharsets.UTF_8)));
        int codigo = con.getResponseCode();
        // Codes below 400 read the normal stream and others the error stream, which can be null;
        // the body then stays empty.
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
        Gson gson = new Gson();
        PhaBodyRet ret = null;
        if (codigo == 200) {
            // Gson gives null for an empty body, which the null check below replaces with an empty
            // result.
            ret = gson.fromJson(corpo, PhaBodyRet.class);
        } else if (corpo.trim().startsWith("{")) {
            JsonObject erro = gson.fromJson(corpo, JsonObject.class);
            if (erro.has("message")) {
                mensagem = erro.get("message").getAsString();
            }
        }
        if (ret == null) {
            ret = new PhaBodyRet();
        }
        if (ret.getData() == null) {
            ret.setData(new ArrayList<>());
        }
        ret.setResponseCode(codigo);
        ret.setResponseMessage(mensagem);
        return ret;
    }
}
