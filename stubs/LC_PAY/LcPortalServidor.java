/*
 * Stand-in for the maker's portal that checks service tokens (the licence side of LC Pay, Mercado
 * Pago Point and the other paid integrations): a loopback HTTP listener answering
 * POST /portal/token/valida. The portal and its contracts cannot be had, so, like every licence
 * stand-in here, it always refuses: 401 with the CNPJ and token id it was asked about. The clients
 * reach it through lc.portal.url.
 */
package LC_PAY;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LcPortalServidor {

    private HttpServer servidor;

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.portal.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/portal/token/valida", this::atender);
        servidor.start();
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/portal";
    }

    public void parar() {
        servidor.stop(0);
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        String pedido = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject entrada = pedido.trim().startsWith("{") ? new Gson().fromJson(pedido, JsonObject.class) : new JsonObject();
        JsonObject resposta = new JsonObject();
        resposta.addProperty("message", "Token de serviço adicional não autorizado");
        resposta.addProperty("detalhe", "CNPJ " + (entrada.has("cnpj") ? entrada.get("cnpj").getAsString() : "")
                + " token " + (entrada.has("id_token") ? entrada.get("id_token").getAsString() : "") + " sem contrato ativo");
        byte[] bytes = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(401, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the stand-in alone: java LC_PAY.LcPortalServidor [port], default 8092.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new LcPortalServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8092));
    }
}
