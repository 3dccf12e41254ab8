/*
 * Fetches one page of the medicine price list with a GET request, sending the CNPJ and password as
 * Basic authentication. It turns the answer into an AbcFBodyRet that always has an HTTP code, a
 * message and a non-null data list. Unlike the Pix client, it lets network failures and parse
 * errors propagate as exceptions.
 */
package LC_PELDELIN;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Client of the PeldeLin medicine price list: GET {url}/medicamentos?ambiente=&cnpj=&pagina= with the
 * CNPJ and password as Basic authentication answers one page in JSON. Page 0 answers only the
 * counters. The address is the setting lc.peldelin.url (a system property), by default a service on
 * this machine.
 */
public class AbcFWs {

    /**
     * pagina is passed through as is; the class comment says page 0 returns only the counters. The
     * address is read from lc.peldelin.url on each call.
     */
    public AbcFBodyRet getPeldeLinMedicamentos(String ambiente, String cnpj, String senha, int pagina) throws Exception {
        String url = System.getProperty("lc.peldelin.url", "http://127.0.0.1:8099/peldelin");
        // A null ambiente or cnpj is sent as an empty parameter instead of the text "null".
        HttpURLConnection con = (HttpURLConnection) new URL(url + "/medicamentos?ambiente=" + URLEncoder.encode(ambiente == null ? "" : ambiente, "UTF-8")
                + "&cnpj=" + URLEncoder.encode(cnpj == null ? "" : cnpj, "UTF-8") + "&pagina=" + pagina).openConnection();
        con.setRequestMethod("GET");
        con.setConnectTimeout(10000);
        // The read timeout is 60 s, longer than the other clients' 20 s.
        con.setReadTimeout(60000);
        con.setRequestProperty("Accept", "application/json");
        // Builds "cnpj:senha" with nulls as empty text; for example, both null gives ":", which
        // encodes to "Og==".
        String credenciais = (cnpj == null ? "" : cnpj) + ":" + (senha == null ? "" : senha);
        con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credenciais.getBytes(StandardCharsets.UTF_8)));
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
        Gson gson = new Gson();
        AbcFBodyRet ret = null;
        // Only a 200 body is parsed into a page. For other codes, a JSON error body's "message"
        // replaces the HTTP reason phrase.
        if (codigo == 200) {
            ret = gson.fromJson(corpo, AbcFBodyRet.class);
        } else if (corpo.trim().startsWith("{")) {
            JsonObject erro = gson.fromJson(corpo, JsonObject.class);
            if (erro.has("message")) {
                mensagem = erro.get("message").getAsString();
            }
        }
        // Gson returns null for an empty 200 body, so this also covers that case; callers can
        // always iterate getData().
        if (ret == null) {
            ret = new AbcFBodyRet();
        }
        if (ret.getData() == null) {
            ret.setData(new ArrayList<>());
        }
        ret.setResponseCode(codigo);
        ret.setResponseMessage(mensagem);
        return ret;
    }
}
