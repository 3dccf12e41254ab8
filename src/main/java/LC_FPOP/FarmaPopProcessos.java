/*
 * Wraps every step in one envelope, {"usuario": credentials, "dados": request}, and posts it
 * through the shared enviar. The 200 body is mapped onto the step's reply type with the same Gson
 * instance. The service address is read on each call, so a change of environment takes effect on
 * the next step without a new instance. Unlike the catalogue client, errors surface as exceptions
 * rather than as a code on the result.
 */
package LC_FPOP;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.datasus.service.AutorizacaoDTO;
import org.datasus.service.ConfirmacaoAutorizacaoDTO;
import org.datasus.service.ConfirmacaoDTO;
import org.datasus.service.ConfirmacaoEstornoDTO;
import org.datasus.service.ConfirmacaoRecebimentoDTO;
import org.datasus.service.EstornoDTO;
import org.datasus.service.RecebimentoDTO;
import org.datasus.service.SolicitacaoDTO;
import org.datasus.service.UsuarioFarmaciaDTO;

/**
 * Client of the Farmácia Popular service: each step is a POST of the credentials and the request
 * in JSON to {url}/{step}, answered with the reply DTO in JSON. The address comes from
 * FarmaPopConfig. A reply other than 200 is thrown as an exception with the service's message.
 */
public class FarmaPopProcessos {

    /**
     * This Gson is shared by serialization and parsing. Gson instances are thread-safe, so one
     * object can serve concurrent calls.
     */
    private Gson gson = new Gson();

    /**
     * An empty 200 body makes Gson return null, so this and the other step methods can return null
     * without throwing.
     */
    public AutorizacaoDTO solicitacao(SolicitacaoDTO solicitacaoDTO, UsuarioFarmaciaDTO usuario) throws Exception {
        return gson.fromJson(enviar("solicitacao", solicitacaoDTO, usuario), AutorizacaoDTO.class);
    }

    public ConfirmacaoAutorizacaoDTO confirmacao(ConfirmacaoDTO confirmacaoDTO, UsuarioFarmaciaDTO usuario) throws Exception {
        return gson.fromJson(enviar("confirmacao", confirmacaoDTO, usuario), ConfirmacaoAutorizacaoDTO.class);
    }

    public ConfirmacaoRecebimentoDTO recebimento(RecebimentoDTO recebimentoDTO, UsuarioFarmaciaDTO usuario) throws Exception {
        return gson.fromJson(enviar("recebimento", recebimentoDTO, usuario), ConfirmacaoRecebimentoDTO.class);
    }

    public ConfirmacaoEstornoDTO estorno(EstornoDTO estornoDTO, UsuarioFarmaciaDTO usuario) throws Exception {
        return gson.fromJson(enviar("estorno", estornoDTO, usuario), ConfirmacaoEstornoDTO.class);
    }

    private String enviar(String etapa, Object dto, UsuarioFarmaciaDTO usuario) throws Exception {
        JsonObject corpo = new JsonObject();
        corpo.add("usuario", gson.toJsonTree(usuario));
        corpo.add("dados", gson.toJsonTree(dto));
        byte[] bytes = gson.toJson(corpo).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection con = (HttpURLConnection) new URL(FarmaPopConfig.getUrl() + "/" + etapa).openConnection();
        con.setRequestMethod("POST");
        con.setConnectTimeout(10000);
        con.setReadTimeout(30000);
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        con.setRequestProperty("Accept", "application/json");
        // The body must be fully written and the stream closed before getResponseCode, which sends
        // the request and waits for the reply.
        try (OutputStream out = con.getOutputStream()) {
            out.write(bytes);
        }
        int codigo = con.getResponseCode();
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String resposta = "";
        if (in != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            in.close();
            resposta = buffer.toString(StandardCharsets.UTF_8);
        }
        con.disconnect();
        // Any code but 200 fails, 201 and 3xx included. A 500 on solicitacao with {"message":"x"}
        // throws "Farmácia Popular solicitacao: 500 - x". Without a message field, the HTTP reason
        // phrase is used.
        if (codigo != 200) {
            String mensagem = con.getResponseMessage();
            if (resposta.trim().startsWith("{")) {
                JsonObject erro = gson.fromJson(resposta, JsonObject.class);
                if (erro.has("message")) {
                    mensagem = erro.get("message").getAsString();
                }
            }
            throw new Exception("Farmácia Popular " + etapa + ": " + codigo + " - " + mensagem);
        }
        return resposta;
    }
}
