/*
 * Stand-in for the POS control service (Smart TEF) and its smart POS terminals (a payment provider
 * and card terminals, hosts): a loopback HTTP listener under /poscontrole. Every call of the store
 * needs its token (Authorization) and API key (Ocp-Apim-Subscription-Key) of a store registered
 * with cadastrar(), whose CNPJ its orders carry; a store sees only its own orders.
 * - POST /orders creates a payment order from the request (unique payment_identifier, value above
 *   zero, payment_type CREDIT, DEBIT, PIX, VOUCHER or OTHERS, 1 to 12 installments, serial_pos) in
 *   status PDT; GET /orders?payment_identifier= answers it as it stands (201, as the service does);
 *   POST /orders/{id}/cancel cancels it while PDT (CAN_ERP); POST /orders/{id}/refund asks the POS
 *   to refund a paid one (CNC or IMP -> SOL_EST).
 * - The POS's side, as a customer at it would act: POST /poscontrole/pos/{serial_pos}/{acao} on
 *   the POS's oldest waiting order, acao receber (PDT -> PROC_PAG, SOL_EST -> PROC_EST), aprovar
 *   (-> CNC paid, or EST refunded; body {"card_brand":"VISA","cpf":..,"nome":..,"acquirer":..,
 *   "acquirer_cnpj":..}), recusar (-> REJ_PAG or REJ_EST) or abandonar (-> REJ with its reason, or
 *   back to CNC). What the POS reports of itself (conn_type, batt_level, charging, location) comes
 *   in the body of its action.
 * The client reaches it through lc.poscontrole.url.
 */
package POS_CONTROLE;

import static StandIn.ServidorLocal.responderJson;
import static StandIn.ServidorLocal.texto;

import StandIn.ServidorLocal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosControleServidor {

    private final List<JsonObject> ordens = new ArrayList<>();
    private final List<String> lojas = new ArrayList<>();
    private final Map<String, String> cnpjs = new HashMap<>();
    private ServidorLocal servidor;
    private int versao = 0;

    /**
     * Registers a store by its token and API key, with its CNPJ (digits only).
     */
    public synchronized void cadastrar(String tokenLoja, String apimLoja, String cnpj) {
        cnpjs.put(tokenLoja + "|" + apimLoja, cnpj);
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.poscontrole.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/poscontrole/", this::atender).iniciar();
        return servidor.endereco("/poscontrole");
    }

    public void parar() {
        servidor.parar();
    }

    private static String agora() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private JsonObject ordem(String loja, String identificador) {
        for (int i = 0; i < ordens.size(); i++) {
            if (lojas.get(i).equals(loja) && texto(ordens.get(i), "payment_identifier").equals(identificador)) {
                return ordens.get(i);
            }
        }
        return null;
    }

    private synchronized void atender(HttpExchange troca) throws java.io.IOException {
        String caminho = troca.getRequestURI().getPath().substring("/poscontrole".length());
        String metodo = troca.getRequestMethod();
        JsonObject entrada = ServidorLocal.corpoJson(troca);
        String[] partes = caminho.split("/");
        try {
            if (caminho.startsWith("/pos/") && partes.length == 4) {
                pos(troca, partes[2], partes[3], entrada);
                return;
            }
            String token = troca.getRequestHeaders().getFirst("Authorization");
            String chave = troca.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
            if (token == null || token.trim().isEmpty() || chave == null || chave.trim().isEmpty()) {
                erro(troca, 401, "Token da loja ou chave APIM não informados");
                return;
            }
            String loja = token + "|" + chave;
            if (!cnpjs.containsKey(loja)) {
                erro(troca, 401, "Loja não cadastrada");
                return;
            }
            if (metodo.equals("POST") && caminho.equals("/orders")) {
                criar(troca, loja, entrada);
            } else if (metodo.equals("GET") && caminho.equals("/orders")) {
                String consulta = troca.getRequestURI().getRawQuery() == null ? "" : troca.getRequestURI().getRawQuery();
                String identificador = consulta.startsWith("payment_identifier=") ? URLDecoder.decode(consulta.substring("payment_identifier=".length()), "UTF-8") : "";
                JsonObject o = ordem(loja, identificador);
                if (o == null) {
                    erro(troca, 404, "Ordem não encontrada: " + identificador);
                } else {
                    JsonArray lista = new JsonArray();
                    lista.add(o);
                    responderJson(troca, 201, lista.toString());
                }
            } else if (metodo.equals("POST") && partes.length == 4 && partes[1].equals("orders")) {
                JsonObject o = ordem(loja, URLDecoder.decode(partes[2], "UTF-8"));
                String status = o == null ? "" : texto(o, "payment_status");
                if (o == null) {
                    erro(troca, 404, "Ordem não encontrada");
                } else if (partes[3].equals("cancel")) {
                    if (!status.equals("PDT")) {
                        erro(troca, 400, "Ordem em " + status + " não pode ser cancelada pelo ERP");
                    } else {
                        muda(o, "CAN_ERP");
                        responderJson(troca, 201, o.toString());
                    }
                } else if (partes[3].equals("refund")) {
                    if (!status.equals("CNC") && !status.equals("IMP")) {
                        erro(troca, 400, "Ordem em " + status + " não pode ser estornada");
                    } else {
                        muda(o, "SOL_EST");
                        JsonObject r = new JsonObject();
                        r.addProperty("status", "201");
                        JsonObject data = new JsonObject();
                        data.addProperty("message", "Estorno solicitado ao POS " + texto(o, "serial_pos"));
                        r.add("data", data);
                        responderJson(troca, 201, r.toString());
                    }
                } else {
                    erro(troca, 404, "Recurso não encontrado");
                }
            } else {
                erro(troca, 404, "Recurso não encontrado");
            }
        } catch (Exception ex) {
            erro(troca, 500, ex.toString());
        }
    }

    private void criar(HttpExchange troca, String loja, JsonObject entrada) throws Exception {
        String identificador = texto(entrada, "payment_identifier");
        String tipo = texto(entrada, "payment_type");
        double valor = entrada.has("value") ? entrada.get("value").getAsDouble() : 0;
        int parcelas = entrada.has("installments") ? entrada.get("installments").getAsInt() : 1;
        if (identificador.isEmpty()) {
            erro(troca, 400, "payment_identifier não informado");
        } else if (ordem(loja, identificador) != null) {
            erro(troca, 409, "payment_identifier já utilizado: " + identificador);
        } else if (valor <= 0) {
            erro(troca, 400, "Valor deve ser maior que zero");
        } else if (!List.of("CREDIT", "DEBIT", "PIX", "VOUCHER", "OTHERS").contains(tipo)) {
            erro(troca, 400, "payment_type inválido: " + tipo);
        } else if (parcelas < 1 || parcelas > 12 || (parcelas > 1 && !tipo.equals("CREDIT"))) {
            erro(troca, 400, "Parcelamento inválido: " + parcelas);
        } else if (texto(entrada, "serial_pos").isEmpty()) {
            erro(troca, 400, "serial_pos não informado");
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("payment_identifier", identificador);
            o.addProperty("cnpj", cnpjs.get(loja));
            o.addProperty("create_at", agora());
            o.addProperty("value", Math.round(valor * 100) / 100.0);
            o.addProperty("payment_value", 0);
            o.addProperty("order_type", texto(entrada, "order_type"));
            o.addProperty("payment_type", tipo);
            o.addProperty("installments", parcelas);
            o.addProperty("serial_pos", texto(entrada, "serial_pos"));
            o.addProperty("user_id", texto(entrada, "user_id"));
            o.addProperty("charge_id", texto(entrada, "charge_id"));
            o.addProperty("fee_type", texto(entrada, "fee_type"));
            o.addProperty("has_details", texto(entrada, "has_details"));
            o.addProperty("type", "PAYMENT");
            muda(o, "PDT");
            ordens.add(o);
            lojas.add(loja);
            responderJson(troca, 201, o.toString());
        }
    }

    private void muda(JsonObject o, String status) {
        o.addProperty("payment_status", status);
        o.addProperty("update_at", agora());
        o.addProperty("controle_versao", String.valueOf(++versao));
    }

    private void pos(HttpExchange troca, String serial, String acao, JsonObject entrada) throws Exception {
        JsonObject o = null;
        for (JsonObject outra : ordens) {
            if (texto(outra, "serial_pos").equals(serial) && List.of("PDT", "PROC_PAG", "SOL_EST", "PROC_EST").contains(texto(outra, "payment_status"))) {
                o = outra;
                break;
            }
        }
        if (o == null) {
            erro(troca, 404, "Nenhuma ordem aguardando no POS " + serial);
            return;
        }
        boolean estorno = texto(o, "payment_status").equals("SOL_EST") || texto(o, "payment_status").equals("PROC_EST");
        for (String campo : new String[]{"conn_type", "batt_level", "charging", "location"}) {
            if (entrada.has(campo)) {
                o.add(campo, entrada.get(campo));
            }
        }
        String autorizacao = String.format("%06d", (int) (Math.random() * 1000000));
        if (acao.equals("receber")) {
            muda(o, estorno ? "PROC_EST" : "PROC_PAG");
        } else if (acao.equals("aprovar") && !estorno) {
            String bandeira = entrada.has("card_brand") ? entrada.get("card_brand").getAsString() : "VISA";
            o.addProperty("card_brand", bandeira);
            o.addProperty("payment_value", o.get("value").getAsDouble());
            o.addProperty("payment_date", agora());
            o.addProperty("autorization_code", autorizacao);
            o.addProperty("acquirer", texto(entrada, "acquirer"));
            o.addProperty("acquirer_cnpj", texto(entrada, "acquirer_cnpj"));
            JsonObject extras = new JsonObject();
            extras.addProperty("cpf", texto(entrada, "cpf"));
            extras.addProperty("nome", texto(entrada, "nome"));
            o.add("extras", extras);
            o.add("coupon", cupom("VENDA", o, bandeira, autorizacao));
            muda(o, "CNC");
        } else if (acao.equals("aprovar")) {
            o.addProperty("refund_autorization_code", autorizacao);
            o.addProperty("refund_date", agora());
            o.add("refound_coupon", cupom("ESTORNO", o, texto(o, "card_brand"), autorizacao));
            muda(o, "EST");
        } else if (acao.equals("recusar")) {
            muda(o, estorno ? "REJ_EST" : "REJ_PAG");
        } else if (acao.equals("abandonar")) {
            if (!estorno) {
                o.addProperty("reason_msg", "Operação cancelada no POS");
            }
            muda(o, estorno ? "CNC" : "REJ");
        } else {
            erro(troca, 404, "Ação desconhecida: " + acao);
            return;
        }
        responderJson(troca, 200, o.toString());
    }

    private JsonObject cupom(String titulo, JsonObject o, String bandeira, String autorizacao) {
        String corpo = titulo + " " + texto(o, "payment_type") + "\n" + bandeira + "\nVALOR: " + String.format("%.2f", o.get("value").getAsDouble())
                + "\nPOS: " + texto(o, "serial_pos") + "\nAUT: " + autorizacao + "\nCNPJ: " + texto(o, "acquirer_cnpj") + "\n";
        JsonObject c = new JsonObject();
        c.addProperty("store", "VIA ESTABELECIMENTO\n" + corpo);
        c.addProperty("client", "VIA CLIENTE\n" + corpo);
        return c;
    }

    private void erro(HttpExchange troca, int http, String mensagem) throws java.io.IOException {
        JsonObject r = new JsonObject();
        r.addProperty("status", String.valueOf(http));
        JsonObject data = new JsonObject();
        JsonArray mensagens = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("message", mensagem);
        mensagens.add(m);
        data.add("message", mensagens);
        r.add("data", data);
        responderJson(troca, http, r.toString());
    }

    /**
     * Runs the stand-in alone: java POS_CONTROLE.PosControleServidor [port] [token apim cnpj],
     * default port 8096.
     */
    public static void main(String[] args) throws Exception {
        PosControleServidor s = new PosControleServidor();
        if (args.length > 3) {
            s.cadastrar(args[1], args[2], args[3]);
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8096));
    }
}
