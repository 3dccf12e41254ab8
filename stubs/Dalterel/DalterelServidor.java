/*
 * Stand-in for the digital wallet service (Pix and wallet apps paid by the customer's phone; a
 * payment provider, a host): a loopback HTTP listener under /carteira.
 * - POST /pdvauth authenticates a PDV client_id with a store's access and secret keys (stores are
 *   registered with cadastrar()) and answers an access token valid for 1800 seconds.
 * - With that Bearer token: POST /order creates an order from the request (total above zero, wallet
 *   pix, picpay or mercadopago, order_ref unique) in status pending, with its QR code; GET
 *   /order/{id} answers it as it stands; DELETE /order/{id} cancels it while pending.
 * - The customer's side: POST /carteira/cliente/pagar (body: the order's qr_code_text, the payer's
 *   nome and documento) pays it; POST /carteira/cliente/expirar lets its time run out.
 * The client reaches it through lc.dalterel.url.
 */
package Dalterel;

import static StandIn.ServidorLocal.responderJson;
import static StandIn.ServidorLocal.texto;

import LC_PAY.PixCodigo;

import StandIn.ServidorLocal;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DalterelServidor {

    private final Map<String, String> lojas = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pedidos = new ConcurrentHashMap<>();
    private ServidorLocal servidor;

    /**
     * Registers a store's access key with its secret key.
     */
    public void cadastrar(String accessKey, String secretKey) {
        lojas.put(accessKey, secretKey);
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.dalterel.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/carteira/", this::atender).iniciar();
        return servidor.endereco("/carteira");
    }

    public void parar() {
        servidor.parar();
    }

    private static String agora() {
        return OffsetDateTime.now(ZoneOffset.ofHours(-3)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private synchronized void atender(HttpExchange troca) throws java.io.IOException {
        String caminho = troca.getRequestURI().getPath().substring("/carteira".length());
        String metodo = troca.getRequestMethod();
        JsonObject entrada = ServidorLocal.corpoJson(troca);
        try {
            if (caminho.equals("/pdvauth")) {
                String chave = texto(entrada, "access_key");
                if (!lojas.containsKey(chave) || !lojas.get(chave).equals(texto(entrada, "secret_key")) || texto(entrada, "client_id").isEmpty()) {
                    erro(troca, 401, "Credenciais inválidas");
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, System.currentTimeMillis() + 1800 * 1000L);
                JsonObject r = new JsonObject();
                r.addProperty("access_token", token);
                r.addProperty("refresh_token", UUID.randomUUID().toString());
                r.addProperty("access_token_expires_in", 1800);
                r.addProperty("refresh_token_expires_in", 7200);
                responderJson(troca, 200, r);
                return;
            }
            if (caminho.startsWith("/cliente/")) {
                cliente(troca, caminho.substring("/cliente/".length()), entrada);
                return;
            }
            String autorizacao = troca.getRequestHeaders().getFirst("Authorization");
            Long validade = autorizacao == null || !autorizacao.startsWith("Bearer ") ? null : tokens.get(autorizacao.substring(7));
            if (validade == null || validade < System.currentTimeMillis()) {
                erro(troca, 401, "Token de acesso inválido ou expirado");
                return;
            }
            if (metodo.equals("POST") && caminho.equals("/order")) {
                criar(troca, entrada);
            } else if (caminho.startsWith("/order/")) {
                JsonObject o = pedidos.get(caminho.substring("/order/".length()));
                if (o == null) {
                    erro(troca, 404, "Pedido não encontrado");
                } else if (metodo.equals("GET")) {
                    responderJson(troca, 200, o);
                } else if (metodo.equals("DELETE")) {
                    if (!texto(o, "status").equals("pending")) {
                        erro(troca, 400, "Pedido " + texto(o, "status") + " não pode ser cancelado");
                    } else {
                        o.addProperty("status", "cancelled");
                        o.addProperty("updated_at", agora());
                        JsonObject r = new JsonObject();
                        r.addProperty("order_id", texto(o, "order_id"));
                        r.addProperty("status", "cancelled");
                        responderJson(troca, 200, r);
                    }
                } else {
                    erro(troca, 405, "Método não permitido");
                }
            } else {
                erro(troca, 404, "Recurso não encontrado");
            }
        } catch (Exception ex) {
            erro(troca, 500, ex.toString());
        }
    }

    private void criar(HttpExchange troca, JsonObject entrada) throws Exception {
        double total = entrada.has("total") ? entrada.get("total").getAsDouble() : 0;
        String carteira = texto(entrada, "wallet");
        String referencia = texto(entrada, "order_ref");
        if (total <= 0) {
            erro(troca, 400, "Total deve ser maior que zero");
            return;
        }
        if (!carteira.equals("pix") && !carteira.equals("picpay") && !carteira.equals("mercadopago")) {
            erro(troca, 400, "Carteira não habilitada: " + carteira);
            return;
        }
        for (JsonObject outro : pedidos.values()) {
            if (texto(outro, "external_id").equals(referencia)) {
                erro(troca, 409, "order_ref já utilizado: " + referencia);
                return;
            }
        }
        String id = UUID.randomUUID().toString();
        String codigo = carteira.equals("pix")
                ? PixCodigo.brCode("carteira-" + id.substring(0, 8), "CARTEIRA DIGITAL", "SAO PAULO", total, id.replace("-", "").substring(0, 25))
                : carteira + "://pagar?pedido=" + id + "&valor=" + String.format(java.util.Locale.US, "%.2f", total);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("external_id", referencia);
        o.addProperty("status", "pending");
        o.addProperty("total_order", Math.round(total * 100) / 100.0);
        o.addProperty("paid_amount", 0);
        o.addProperty("created_at", agora());
        o.addProperty("updated_at", agora());
        o.addProperty("wallet", carteira);
        o.addProperty("pix_psp", carteira.equals("pix") ? "BANCO CARTEIRA" : "");
        o.addProperty("qr_code_text", codigo);
        pedidos.put(id, o);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", id);
        r.addProperty("status", "pending");
        r.addProperty("wallet", carteira);
        r.addProperty("deep_link", carteira.equals("pix") ? "" : codigo);
        r.addProperty("qr_code", "data:image/png;base64," + PixCodigo.imagemBase64(codigo));
        r.addProperty("qr_code_text", codigo);
        r.addProperty("pix_dict_key", carteira.equals("pix") ? "carteira-" + id.substring(0, 8) : "");
        r.addProperty("pix_psp", texto(o, "pix_psp"));
        responderJson(troca, 201, r);
    }

    private void cliente(HttpExchange troca, String acao, JsonObject entrada) throws Exception {
        JsonObject o = null;
        for (JsonObject outro : pedidos.values()) {
            if (texto(outro, "qr_code_text").equals(texto(entrada, "qr_code_text"))) {
                o = outro;
            }
        }
        if (o == null) {
            erro(troca, 404, "QR code desconhecido");
            return;
        }
        if (!texto(o, "status").equals("pending")) {
            erro(troca, 409, "Pedido não está pendente: " + texto(o, "status"));
            return;
        }
        if (acao.equals("pagar")) {
            o.addProperty("status", "approved");
            o.addProperty("paid_amount", o.get("total_order").getAsDouble());
            o.addProperty("payment_date", agora());
            o.addProperty("wallet_payment_id", "WP" + System.currentTimeMillis());
            JsonObject pagador = new JsonObject();
            pagador.addProperty("name", texto(entrada, "nome"));
            pagador.addProperty("document", texto(entrada, "documento"));
            o.add("payer", pagador);
        } else if (acao.equals("expirar")) {
            o.addProperty("status", "expired");
        } else {
            erro(troca, 404, "Ação desconhecida: " + acao);
            return;
        }
        o.addProperty("updated_at", agora());
        responderJson(troca, 200, o);
    }

    private void erro(HttpExchange troca, int http, String mensagem) throws java.io.IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", String.valueOf(http));
        r.addProperty("message", mensagem);
        responderJson(troca, http, r);
    }

    /**
     * Runs the stand-in alone: java Dalterel.DalterelServidor [port] [access_key secret_key],
     * default port 8097.
     */
    public static void main(String[] args) throws Exception {
        DalterelServidor s = new DalterelServidor();
        if (args.length > 2) {
            s.cadastrar(args[1], args[2]);
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8097));
    }
}
