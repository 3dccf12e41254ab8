/*
 * Looks up a vehicle by plate with one GET request. It returns the parsed vehicle on 200, and
 * otherwise an empty PlacasRet carrying the code and message. Network failures propagate as
 * exceptions.
 */
package LC_PLACAS;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Client of the vehicle-plate look-up service: GET {url}/{placa} answers the vehicle in JSON. The
 * address is the setting lc.placas.url (a system property), by default a service on this machine.
 */
public class PlacasWs {

    /**
     * Static, with no shared state; the address is read from lc.placas.url on each call.
     */
    public static PlacasRet getPlaca(String placa) throws Exception {
        String url = System.getProperty("lc.placas.url", "http://127.0.0.1:8089/placas");
        // The plate is URL-encoded into one path segment; a null plate makes URLEncoder throw.
        HttpURLConnection con = (HttpURLConnection) new URL(url + "/" + URLEncoder.encode(placa, "UTF-8")).openConnection();
        con.setRequestMethod("GET");
        con.setConnectTimeout(10000);
        con.setReadTimeout(20000);
        con.setRequestProperty("Accept", "application/json");
        int codigo = con.getResponseCode();
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String corpo = "";
        if (in != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            in.close();
            corpo = buffer.toString(StandardCharsets.UTF_8);
        }
        con.disconnect();
        Gson gson = new Gson();
        PlacasRet ret;
        // Only 200 is parsed into vehicle data. Any other code gives an object with no vehicle
        // fields set.
        if (codigo == 200) {
            ret = gson.fromJson(corpo, PlacasRet.class);
            ret.setResponseMessage(con.getResponseMessage());
        } else {
            ret = new PlacasRet();
            String mensagem = con.getResponseMessage();
            // For a JSON error body, its "message" replaces the HTTP reason phrase.
            if (corpo.trim().startsWith("{")) {
                JsonObject erro = gson.fromJson(corpo, JsonObject.class);
                if (erro.has("message")) {
                    mensagem = erro.get("message").getAsString();
                }
            }
            ret.setResponseMessage(mensagem);
        }
        // Set last so that both branches carry the HTTP code.
        ret.setResponseCode(codigo);
        return ret;
    }
}
