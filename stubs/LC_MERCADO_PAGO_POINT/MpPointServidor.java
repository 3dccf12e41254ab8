/*
 * Stand-in for the Mercado Pago Point integration API and its Point card terminals (a payment
 * provider and card terminals, hosts): a loopback HTTP listener under /mercadopago.
 * - POST /oauth/autorizar: the seller authorizes the application; answers a refresh token (TG-...).
 *   POST /oauth/token exchanges a refresh token once for an access token and a new refresh token.
 * - With a Bearer access token it issued: POST /point/integration-api/devices/{device}/payment-intents
 *   queues an intent (amount in cents, at least 100; type credit_card, debit_card or voucher_card;
 *   one queued intent per terminal, else 409); DELETE .../devices/{device}/payment-intents/{id}
 *   cancels it while OPEN (409 once on the terminal); GET /point/integration-api/payment-intents/{id}
 *   and .../{id}/events answer it as it stands; GET /v1/payments/{id} answers its payment.
 * - The terminal's side, as a customer at it would act: POST /mercadopago/terminal/{device}/{acao}
 *   on the terminal's queued intent, acao receber (OPEN -> ON_TERMINAL), aprovar or recusar
 *   (-> FINISHED with an approved or rejected payment; body {"bandeira":"visa"}), abandonar
 *   (-> ABANDONED) or cancelar (-> CANCELED).
 * The client reaches it through lc.mppoint.url.
 */
package LC_MERCADO_PAGO_POINT;

import static StandIn.ServidorLocal.responderJson;

import StandIn.ServidorLocal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Imitates the Mercado Pago Point flow over a loopback HTTP listener, keeping every token, payment
 * intent and payment in memory for the life of the object. One synchronized handler, atender,
 * dispatches on the path: the two OAuth paths and the terminal-side actions need no access token,
 * and every other path needs a Bearer access token issued by /oauth/token. A terminal action moves
 * the one queued intent of its device through its states. Approving or refusing builds the payment
 * that /v1/payments/{id} later answers. Because atender is synchronized, the queue check in criar
 * and the state changes in terminal do not interleave across requests.
 */
public class MpPointServidor {

    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Intencao> intencoes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pagamentos = new ConcurrentHashMap<>();
    private final AtomicLong proximoPagamento = new AtomicLong(90000000001L);
    private ServidorLocal servidor;

    private static class Intencao {
        String id;
        String deviceId;
        long amount;
        String description;
        JsonObject additionalInfo;
        JsonObject payment;
        String status = "OPEN";
        String atualizado;
        String pagamentoId;
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.mppoint.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/mercadopago/", this::atender).iniciar();
        return servidor.endereco("/mercadopago");
    }

    public void parar() {
        servidor.parar();
    }

    private static String agora() {
        return OffsetDateTime.now(ZoneOffset.ofHours(-4)).toString();
    }

    private synchronized void atender(HttpExchange troca) throws java.io.IOException {
        String caminho = troca.getRequestURI().getPath().substring("/mercadopago".length());
        String metodo = troca.getRequestMethod();
        JsonObject entrada = ServidorLocal.corpoJson(troca);
        String[] partes = caminho.split("/");
        try {
            if (caminho.equals("/oauth/autorizar")) {
                String tg = "TG-" + UUID.randomUUID();
                refreshTokens.add(tg);
                JsonObject r = new JsonObject();
                r.addProperty("refresh_token", tg);
                responderJson(troca, 200, r);
                return;
            }
            if (caminho.equals("/oauth/token")) {
                String tg = entrada.has("refresh_token") && !entrada.get("refresh_token").isJsonNull() ? entrada.get("refresh_token").getAsString() : "";
                if (!entrada.has("grant_type") || !entrada.get("grant_type").getAsString().equals("refresh_token") || !refreshTokens.remove(tg)) {
                    erro(troca, 400, "invalid_grant", "invalid refresh_token");
                    return;
                }
                String novoTg = "TG-" + UUID.randomUUID();
                refreshTokens.add(novoTg);
                String acesso = "APP_USR-" + UUID.randomUUID();
                accessTokens.add(acesso);
                JsonObject r = new JsonObject();
                r.addProperty("access_token", acesso);
                r.addProperty("token_type", "Bearer");
                // Access tokens issued here never expire and are never checked for age, though the
                // answer reports an expires_in of 21600 seconds, as the real service does.
                r.addProperty("expires_in", 21600);
                r.addProperty("refresh_token", novoTg);
                r.addProperty("grant_type", "refresh_token");
                responderJson(troca, 200, r);
                return;
            }
            if (caminho.startsWith("/terminal/") && partes.length == 4) {
                terminal(troca, partes[2], partes[3], entrada);
                return;
            }
            String autorizacao = troca.getRequestHeaders().getFirst("Authorization");
            if (autorizacao == null || !autorizacao.startsWith("Bearer ") || !accessTokens.contains(autorizacao.substring(7))) {
                erro(troca, 401, "unauthorized", "invalid access token");
                return;
            }
            if (metodo.equals("POST") && partes.length == 6 && caminho.startsWith("/point/integration-api/devices/") && partes[5].equals("payment-intents")) {
                criar(troca, partes[4], entrada);
            } else if (metodo.equals("DELETE") && partes.length == 7 && caminho.startsWith("/point/integration-api/devices/")) {
                Intencao i = intencoes.get(partes[6]);
                if (i == null || !i.deviceId.equals(partes[4])) {
                    erro(troca, 404, "not_found", "payment intent not found");
                } else if (!i.status.equals("OPEN")) {
                    erro(troca, 409, "conflict", "payment intent is " + i.status + " and can not be canceled");
                } else {
                    i.status = "CANCELED";
                    i.atualizado = agora();
                    JsonObject r = new JsonObject();
                    r.addProperty("id", i.id);
                    responderJson(troca, 200, r);
                }
            } else if (metodo.equals("GET") && caminho.startsWith("/point/integration-api/payment-intents/")) {
                Intencao i = intencoes.get(partes[4]);
                if (i == null) {
                    erro(troca, 404, "not_found", "payment intent not found");
                } else if (partes.length == 6 && partes[5].equals("events")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("payment_intent_id", i.id);
                    r.addProperty("status", i.status);
                    r.addProperty("created_on", i.atualizado);
                    responderJson(troca, 200, r);
                } else {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", i.id);
                    r.addProperty("state", i.status);
                    r.addProperty("amount", i.amount);
                    r.addProperty("device_id", i.deviceId);
                    JsonObject p = new JsonObject();
                    if (i.pagamentoId != null) {
                        p.addProperty("id", i.pagamentoId);
                    }
                    r.add("payment", p);
                    responderJson(troca, 200, r);
                }
            } else if (metodo.equals("GET") && caminho.startsWith("/v1/payments/")) {
                JsonObject p = pagamentos.get(partes[3]);
                if (p == null) {
                    erro(troca, 404, "not_found", "Payment not found");
                } else {
                    responderJson(troca, 200, p);
                }
            } else {
                erro(troca, 404, "not_found", "resource not found");
            }
        } catch (Exception ex) {
            erro(troca, 500, "internal_error", ex.toString());
        }
    }

    private void criar(HttpExchange troca, String deviceId, JsonObject entrada) throws Exception {
        long amount = entrada.has("amount") ? entrada.get("amount").getAsLong() : 0;
        JsonObject payment = entrada.has("payment") ? entrada.getAsJsonObject("payment") : new JsonObject();
        String tipo = payment.has("type") ? payment.get("type").getAsString() : "";
        if (amount < 100) {
            erro(troca, 400, "bad_request", "amount must be at least 100");
            return;
        }
        if (!tipo.equals("credit_card") && !tipo.equals("debit_card") && !tipo.equals("voucher_card")) {
            erro(troca, 400, "bad_request", "payment.type must be credit_card, debit_card or voucher_card");
            return;
        }
        if (tipo.equals("credit_card")) {
            int parcelas = payment.has("installments") ? payment.get("installments").getAsInt() : 1;
            if (parcelas < 1 || parcelas > 12) {
                erro(troca, 400, "bad_request", "installments must be between 1 and 12");
                return;
            }
        }
        if (fila(deviceId) != null) {
            erro(troca, 409, "conflict", "device " + deviceId + " already has a queued payment intent");
            return;
        }
        Intencao i = new Intencao();
        i.id = UUID.randomUUID().toString();
        i.deviceId = deviceId;
        i.amount = amount;
        i.description = entrada.has("description") ? entrada.get("description").getAsString() : "";
        i.additionalInfo = entrada.has("additional_info") ? entrada.getAsJsonObject("additional_info") : new JsonObject();
        i.payment = payment;
        i.atualizado = agora();
        intencoes.put(i.id, i);
        JsonObject r = new JsonObject();
        r.addProperty("id", i.id);
        r.addProperty("device_id", deviceId);
        r.addProperty("amount", amount);
        r.addProperty("description", i.description);
        r.addProperty("payment_mode", "regular");
        r.add("additional_info", i.additionalInfo);
        r.add("payment", payment);
        responderJson(troca, 201, r);
    }

    /**
     * The intent the terminal has queued (OPEN, ON_TERMINAL or PROCESSING), or null.
     */
    private Intencao fila(String deviceId) {
        for (Intencao i : intencoes.values()) {
            if (i.deviceId.equals(deviceId) && (i.status.equals("OPEN") || i.status.equals("ON_TERMINAL") || i.status.equals("PROCESSING"))) {
                return i;
            }
        }
        return null;
    }

    private void terminal(HttpExchange troca, String deviceId, String acao, JsonObject entrada) throws Exception {
        Intencao i = fila(deviceId);
        if (i == null) {
            erro(troca, 404, "not_found", "no payment intent queued on device " + deviceId);
            return;
        }
        if (acao.equals("receber")) {
            i.status = "ON_TERMINAL";
        } else if (acao.equals("aprovar") || acao.equals("recusar")) {
            i.pagamentoId = String.valueOf(proximoPagamento.getAndIncrement());
            pagamentos.put(i.pagamentoId, pagamento(i, acao.equals("aprovar"), entrada.has("bandeira") ? entrada.get("bandeira").getAsString() : "master"));
            i.status = "FINISHED";
        } else if (acao.equals("abandonar")) {
            i.status = "ABANDONED";
        } else if (acao.equals("cancelar")) {
            i.status = "CANCELED";
        } else {
            erro(troca, 404, "not_found", "unknown action " + acao);
            return;
        }
        i.atualizado = agora();
        JsonObject r = new JsonObject();
        r.addProperty("id", i.id);
        r.addProperty("status", i.status);
        r.addProperty("payment_id", i.pagamentoId);
        responderJson(troca, 200, r);
    }

    private JsonObject pagamento(Intencao i, boolean aprovado, String bandeira) {
        String tipo = i.payment.get("type").getAsString();
        double valor = i.amount / 100.0;
        // Fees in this stub are fixed rates rounded to cents: 3.03% for credit, 1.99% for debit
        // and nothing for voucher, where the real service charges each seller's own rates. For
        // example, an amount of 10000 cents gives a value of 100.0, a credit fee of 3.03 and a
        // net_received of 96.97.
        double taxa = Math.round(valor * (tipo.equals("credit_card") ? 0.0303 : tipo.equals("debit_card") ? 0.0199 : 0) * 100) / 100.0;
        String metodo = tipo.equals("debit_card") ? "deb" + bandeira : tipo.equals("voucher_card") && i.payment.has("voucher_type") ? i.payment.get("voucher_type").getAsString() : bandeira;
        String data = agora();
        JsonObject p = new JsonObject();
        p.addProperty("id", Long.parseLong(i.pagamentoId));
        p.addProperty("status", aprovado ? "approved" : "rejected");
        p.addProperty("status_detail", aprovado ? "accredited" : "cc_rejected_other_reason");
        if (aprovado) {
            p.addProperty("authorization_code", String.format("%06d", Math.abs(i.id.hashCode()) % 1000000));
            p.addProperty("date_approved", data);
        }
        p.addProperty("date_created", data);
        p.addProperty("date_last_updated", data);
        p.addProperty("pos_id", i.deviceId);
        JsonObject ponto = new JsonObject();
        ponto.addProperty("type", "POINT");
        JsonObject dispositivo = new JsonObject();
        dispositivo.addProperty("serial_number", i.deviceId);
        ponto.add("device", dispositivo);
        p.add("point_of_interaction", ponto);
        JsonObject forma = new JsonObject();
        forma.addProperty("id", metodo);
        // The issuer is always "25" in this stub, whatever the brand, where the real service
        // reports the issuer of the card used.
        forma.addProperty("issuer_id", "25");
        forma.addProperty("type", tipo);
        p.add("payment_method", forma);
        JsonObject coletor = new JsonObject();
        coletor.addProperty("transaction", valor);
        coletor.addProperty("net_received", aprovado ? Math.round((valor - taxa) * 100) / 100.0 : 0);
        JsonObject valores = new JsonObject();
        valores.add("collector", coletor);
        p.add("amounts", valores);
        JsonArray taxas = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("type", "mercadopago_fee");
        t.addProperty("amount", aprovado ? taxa : 0);
        taxas.add(t);
        p.add("fee_details", taxas);
        return p;
    }

    private void erro(HttpExchange troca, int http, String erro, String mensagem) throws java.io.IOException {
        JsonObject r = new JsonObject();
        r.addProperty("error", erro);
        r.addProperty("message", mensagem);
        r.addProperty("status", http);
        responderJson(troca, http, r);
    }

    /**
     * Runs the stand-in alone: java LC_MERCADO_PAGO_POINT.MpPointServidor [port], default 8093.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new MpPointServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8093));
    }
}
