/*
 * Not a stand-in itself: the loopback HTTP listener the stand-ins under stubs/ share. It listens on
 * 127.0.0.1 only (port 0 picks a free one), hands each path to its handler, reads a request's body
 * (as text, or as a JSON object and its fields) and writes an answer with its status and content
 * type; each stand-in keeps its own routes and answers.
 */
package StandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ServidorLocal {

    public static final String JSON = "application/json; charset=utf-8";

    private static final Gson GSON = new Gson();
    private final HttpServer servidor;

    /** Takes 127.0.0.1 at the given port; nothing is answered before iniciar(). */
    public ServidorLocal(int porta) throws IOException {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
    }

    /** Hands the requests under caminho to atendente. */
    public ServidorLocal servir(String caminho, HttpHandler atendente) {
        servidor.createContext(caminho, atendente);
        return this;
    }

    public ServidorLocal iniciar() {
        servidor.start();
        return this;
    }

    public void parar() {
        servidor.stop(0);
    }

    /** http://127.0.0.1:port followed by caminho. */
    public String endereco(String caminho) {
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + caminho;
    }

    /** The request's body as UTF-8 text. */
    public static String corpo(HttpExchange troca) throws IOException {
        return new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The request's body as a JSON object; a body that does not start with { gives an empty one. */
    public static JsonObject corpoJson(HttpExchange troca) throws IOException {
        String pedido = corpo(troca);
        return pedido.trim().startsWith("{") ? GSON.fromJson(pedido, JsonObject.class) : new JsonObject();
    }

    /** A JSON field as text, "" when it is missing or null. */
    public static String texto(JsonObject o, String campo) {
        return o.has(campo) && !o.get(campo).isJsonNull() ? o.get(campo).getAsString() : "";
    }

    public static void responder(HttpExchange troca, int codigo, String tipo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers corpo (a JSON text, or a JsonObject written compact) as JSON. */
    public static void responderJson(HttpExchange troca, int codigo, Object corpo) throws IOException {
        responder(troca, codigo, JSON, corpo.toString());
    }
}
