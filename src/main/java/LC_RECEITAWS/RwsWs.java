package LC_RECEITAWS;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Client of the CNPJ look-up service (ReceitaWS, GET {address}/v1/cnpj/{cnpj}, JSON answer). The
 * address comes from the system property lc.receitaws.url and points at this machine by default.
 */
public class RwsWs {

    /**
     * The default is used when lc.receitaws.url is not set.
     */
    public static final String URL_PADRAO = "http://127.0.0.1:8095";

    /**
     * Looks the CNPJ (digits only) up. The answer always comes back: on a network failure its
     * responseCode is 0 and responseMessage says why; a 200 whose body has status "ERROR" (CNPJ
     * refused by the service) comes back as 400 with the service's message.
     */
    public static RwsRet consultaCnpjV2(String cnpj) {
        RwsRet ret = new RwsRet();
        try {
            // The cnpj goes into the path as is, so it has to be digits only.
            URL url = new URL(System.getProperty("lc.receitaws.url", URL_PADRAO) + "/v1/cnpj/" + cnpj);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("Accept", "application/json");
            con.setConnectTimeout(10000);
            con.setReadTimeout(30000);
            // The timeouts must be set before this call, because it opens the connection.
            ret.setResponseCode(con.getResponseCode());
            ret.setResponseMessage(con.getResponseMessage());
            // Codes of 400 and above make getInputStream throw, so the error stream is read. It
            // may be null.
            InputStream in = ret.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            String corpo = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            con.disconnect();
            if (ret.getResponseCode() == 200) {
                JsonNode json = new ObjectMapper().readTree(corpo);
                ret.setStatus(texto(json, "status"));
                // texto never returns null, so the comparison below cannot throw.
                if (ret.getStatus().equalsIgnoreCase("ERROR")) {
                    ret.setResponseCode(400);
                    ret.setResponseMessage(texto(json, "message"));
                }
                // The data fields are filled even after an ERROR status. Members that are missing
                // read as "".
                ret.setCnpj(texto(json, "cnpj"));
                ret.setNome(texto(json, "nome"));
                ret.setFantasia(texto(json, "fantasia"));
                ret.setLogradouro(texto(json, "logradouro"));
                ret.setNumero(texto(json, "numero"));
                ret.setComplemento(texto(json, "complemento"));
                ret.setBairro(texto(json, "bairro"));
                ret.setCep(texto(json, "cep"));
                ret.setMunicipio(texto(json, "municipio"));
                ret.setUf(texto(json, "uf"));
                ret.setEmail(texto(json, "email"));
                ret.setTelefone(texto(json, "telefone"));
                ret.setSituacao(texto(json, "situacao"));
            }
        } catch (Exception ex) {
            // This also replaces a code already read. For example, a 200 whose body is not valid
            // JSON ends as 0.
            ret.setResponseCode(0);
            ret.setResponseMessage(ex.toString());
        }
        return ret;
    }

    /**
     * A missing or null member reads as an empty text, as the form fields expect.
     */
    private static String texto(JsonNode json, String campo) {
        JsonNode valor = json.get(campo);
        // Non-text values come back as their text form, so a number 12 becomes "12".
        return valor == null || valor.isNull() ? "" : valor.asText();
    }
}
