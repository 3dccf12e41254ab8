/*
 * Stand-in for the LC Pay dynamic Pix service (a payment provider, a host): a loopback HTTP
 * listener. POST /lcpay/v1/pix/dynamic creates a charge from the request (Bearer PDV token and
 * x-account-id required, amount above zero, one charge per external identifier and account) and
 * answers its Pix code and image; the charge stays CREATED until a customer pays or the bank
 * refuses it at POST /lcpay/cliente/pagar or /lcpay/cliente/recusar (body: the charge's
 * textContent, and the payer's nome and cpf). GET /lcpay/v1/pix/dynamic/{transactionId} answers
 * the charge as it stands: CREATED or REJECTED, or, once paid, the APPROVED PaymentInstantPayment
 * with sender, recipient and payment received. The client reaches it through lc.pay.url.
 */
package LC_PAY;

import static StandIn.ServidorLocal.responderJson;

import StandIn.ServidorLocal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Imitates a dynamic Pix charge service over a loopback HTTP listener, keeping charges in memory
 * keyed by transaction id. atender sends /cliente/ paths, which need no headers, to cliente. Every
 * other path needs a non-empty Bearer token, whose value is not checked, and an x-account-id, and
 * a charge is found only by the account that created it. criar refuses an amount that is not above
 * zero, an empty external identifier or one that account already used, then builds the Pix code
 * from the amount rounded to cents and the first 25 hex characters of the transaction id. cliente
 * finds the charge by that code and moves it once from CREATED to APPROVED or REJECTED, which
 * transacao then reports.
 */
public class LcPayServidor {

    private final Map<String, Cobranca> cobrancas = new ConcurrentHashMap<>();
    private ServidorLocal servidor;

    private static class Cobranca {
        String transactionId;
        String accountId;
        String externalIdentifier;
        String description;
        double totalAmount;
        String transactionDate;
        String textContent;
        String imageContent;
        String status = "CREATED";
        // payment, once paid
        String pagamentoId;
        String endToEndId;
        String pagamentoData;
        long pagamentoTimestamp;
        String pagadorNome;
        String pagadorCpf;
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.pay.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/lcpay/", this::atender).iniciar();
        return servidor.endereco("/lcpay");
    }

    public void parar() {
        servidor.parar();
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        String caminho = troca.getRequestURI().getPath().substring("/lcpay".length());
        String metodo = troca.getRequestMethod();
        JsonObject entrada = ServidorLocal.corpoJson(troca);
        try {
            if (caminho.startsWith("/cliente/")) {
                cliente(troca, caminho.substring("/cliente/".length()), entrada);
                return;
            }
            String autorizacao = troca.getRequestHeaders().getFirst("Authorization");
            String conta = troca.getRequestHeaders().getFirst("x-account-id");
            if (autorizacao == null || !autorizacao.startsWith("Bearer ") || autorizacao.substring(7).trim().isEmpty()) {
                erro(troca, 401, "401", "Token PDV não informado");
            } else if (conta == null || conta.trim().isEmpty()) {
                erro(troca, 400, "400", "Conta não informada");
            } else if (metodo.equals("POST") && caminho.equals("/v1/pix/dynamic")) {
                criar(troca, conta, entrada);
            } else if (metodo.equals("GET") && caminho.startsWith("/v1/pix/dynamic/")) {
                Cobranca c = cobrancas.get(caminho.substring("/v1/pix/dynamic/".length()));
                if (c == null || !c.accountId.equals(conta)) {
                    erro(troca, 404, "404", "Transação não encontrada");
                } else {
                    JsonObject data = new JsonObject();
                    JsonArray transacoes = new JsonArray();
                    transacoes.add(transacao(c));
                    data.add("transactions", transacoes);
                    JsonObject resposta = new JsonObject();
                    resposta.add("data", data);
                    responderJson(troca, 200, resposta);
                }
            } else {
                erro(troca, 404, "404", "Recurso não encontrado");
            }
        } catch (Exception ex) {
            erro(troca, 500, "500", ex.toString());
        }
    }

    private void criar(HttpExchange troca, String conta, JsonObject entrada) throws Exception {
        double valor = entrada.has("totalAmount") ? entrada.get("totalAmount").getAsDouble() : 0;
        String externo = entrada.has("externalIdentifier") ? entrada.get("externalIdentifier").getAsString() : "";
        if (valor <= 0) {
            erro(troca, 400, "VALOR_INVALIDO", "Valor deve ser maior que zero");
            return;
        }
        if (externo.isEmpty()) {
            erro(troca, 400, "IDENTIFICADOR_INVALIDO", "Identificador externo não informado");
            return;
        }
        for (Cobranca outra : cobrancas.values()) {
            if (outra.accountId.equals(conta) && outra.externalIdentifier.equals(externo)) {
                erro(troca, 409, "DUPLICADO", "Identificador externo já utilizado: " + externo);
                return;
            }
        }
        Cobranca c = new Cobranca();
        c.transactionId = UUID.randomUUID().toString();
        c.accountId = conta;
        c.externalIdentifier = externo;
        c.description = entrada.has("description") ? entrada.get("description").getAsString() : "";
        c.totalAmount = Math.round(valor * 100) / 100.0;
        c.transactionDate = OffsetDateTime.now(ZoneOffset.UTC).toString();
        c.textContent = PixCodigo.brCode("lcpay-" + conta, "LC PAY", "SAO PAULO", c.totalAmount, c.transactionId.replace("-", "").substring(0, 25));
        c.imageContent = PixCodigo.imagemBase64(c.textContent);
        cobrancas.put(c.transactionId, c);

        JsonObject data = new JsonObject();
        data.addProperty("transactionId", c.transactionId);
        data.addProperty("externalIdentifier", c.externalIdentifier);
        data.addProperty("transactionType", "InstantPayment");
        data.addProperty("transactionDate", c.transactionDate);
        data.addProperty("totalAmount", c.totalAmount);
        data.addProperty("paidAmount", 0);
        JsonObject extrato = new JsonObject();
        extrato.addProperty("status", c.status);
        data.add("financialStatement", extrato);
        JsonObject pix = new JsonObject();
        pix.addProperty("textContent", c.textContent);
        pix.addProperty("reference", c.externalIdentifier);
        pix.addProperty("dynamicQrCodeType", "IMMEDIATE");
        JsonObject imagem = new JsonObject();
        imagem.addProperty("imageContent", c.imageContent);
        pix.add("generateImage", imagem);
        data.add("instantPayment", pix);
        JsonObject resposta = new JsonObject();
        resposta.add("data", data);
        responderJson(troca, 200, resposta);
    }

    private JsonObject transacao(Cobranca c) {
        JsonObject t = new JsonObject();
        t.addProperty("accountId", c.accountId);
        t.addProperty("accountHolderId", "holder-" + c.accountId);
        t.addProperty("totalAmount", c.totalAmount);
        if (!c.status.equals("APPROVED")) {
            t.addProperty("transactionId", c.transactionId);
            t.addProperty("transactionType", "InstantPayment");
            t.addProperty("transactionStatus", c.status);
            t.addProperty("paidAmount", 0);
            t.addProperty("transactionDate", c.transactionDate);
            return t;
        }
        t.addProperty("transactionId", c.pagamentoId);
        t.addProperty("transactionType", "PaymentInstantPayment");
        t.addProperty("transactionStatus", "APPROVED");
        t.addProperty("endToEndId", c.endToEndId);
        t.addProperty("paidAmount", c.totalAmount);
        t.addProperty("transactionDate", c.pagamentoData);
        JsonObject pix = new JsonObject();
        pix.add("sender", parte(c.pagadorNome, c.pagadorCpf, "0001", "12345-6", "00000000", "BANCO DO PAGADOR"));
        pix.add("recipient", parte("LC PAY " + c.accountId, "00000000000000", "0001", c.accountId, "99999999", "LC PAY IP"));
        pix.addProperty("legacyReconciliationIdentifier", c.externalIdentifier);
        JsonArray recebidos = new JsonArray();
        JsonObject recebido = new JsonObject();
        recebido.addProperty("receivedAmount", c.totalAmount);
        recebido.addProperty("transactionTimestamp", String.valueOf(c.pagamentoTimestamp));
        recebido.addProperty("legacyTransactionId", c.pagamentoId);
        recebido.addProperty("endToEndId", c.endToEndId);
        recebidos.add(recebido);
        pix.add("paymentReceived", recebidos);
        t.add("instantPayment", pix);
        return t;
    }

    private JsonObject parte(String nome, String documento, String agencia, String conta, String ispb, String banco) {
        JsonObject p = new JsonObject();
        p.addProperty("name", nome);
        JsonObject doc = new JsonObject();
        doc.addProperty("taxId", documento);
        doc.addProperty("taxIdMasked", documento.length() > 6 ? "***" + documento.substring(3, documento.length() - 2) + "**" : documento);
        p.add("taxIdentifier", doc);
        JsonObject c = new JsonObject();
        c.addProperty("branch", agencia);
        c.addProperty("account", conta);
        p.add("account", c);
        JsonObject psp = new JsonObject();
        psp.addProperty("id", ispb);
        psp.addProperty("name", banco);
        p.add("psp", psp);
        return p;
    }

    /**
     * The customer's side: pagar pays the charge whose Pix code is given, recusar has the bank
     * refuse it. Only a CREATED charge can be paid or refused.
     */
    private void cliente(HttpExchange troca, String acao, JsonObject entrada) throws Exception {
        String codigo = entrada.has("textContent") ? entrada.get("textContent").getAsString() : "";
        Cobranca c = null;
        for (Cobranca outra : cobrancas.values()) {
            if (outra.textContent.equals(codigo)) {
                c = outra;
            }
        }
        if (c == null) {
            erro(troca, 404, "404", "Código Pix desconhecido");
            return;
        }
        synchronized (c) {
            if (!c.status.equals("CREATED")) {
                erro(troca, 409, "409", "Cobrança não está pendente: " + c.status);
                return;
            }
            if (acao.equals("pagar")) {
                c.pagadorNome = entrada.has("nome") ? entrada.get("nome").getAsString() : "PAGADOR";
                c.pagadorCpf = entrada.has("cpf") ? entrada.get("cpf").getAsString() : "00000000000";
                c.pagamentoId = UUID.randomUUID().toString();
                c.pagamentoTimestamp = System.currentTimeMillis();
                c.pagamentoData = OffsetDateTime.now(ZoneOffset.UTC).toString();
                // The id keeps the 32-character length of a Pix end-to-end id. After the 8 digits
                // that follow E, this stub puts 13 digits of epoch milliseconds and 10 hex
                // characters, where the Pix standard puts a yyyyMMddHHmm time and 11 characters.
                c.endToEndId = "E99999999" + String.format("%013d", c.pagamentoTimestamp) + c.pagamentoId.replace("-", "").substring(0, 10);
                c.status = "APPROVED";
            } else if (acao.equals("recusar")) {
                c.status = "REJECTED";
            } else {
                erro(troca, 404, "404", "Ação desconhecida");
                return;
            }
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("transactionId", c.transactionId);
        resposta.addProperty("status", c.status);
        resposta.addProperty("endToEndId", c.endToEndId);
        responderJson(troca, 200, resposta);
    }

    private void erro(HttpExchange troca, int http, String codigo, String mensagem) throws java.io.IOException {
        JsonObject erro = new JsonObject();
        erro.addProperty("code", codigo);
        erro.addProperty("msg", mensagem);
        JsonObject resposta = new JsonObject();
        resposta.add("error", erro);
        responderJson(troca, http, resposta);
    }

    /**
     * Runs the stand-in alone: java LC_PAY.LcPayServidor [port], default 8091.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new LcPayServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8091));
    }
}
