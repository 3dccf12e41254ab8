/*
 * Stand-in for the maker's portal that checks service tokens (the licence side of LC Pay, Mercado
 * Pago Point and the other paid integrations): a loopback HTTP listener answering
 * POST /portal/token/valida. The portal and its contracts cannot be had, so, like every licence
 * stand-in here, it always refuses: 401 with the CNPJ and token id it was asked about. The clients
 * reach it through lc.portal.url.
 */
package LC_PAY;

import StandIn.ServidorLocal;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

public class LcPortalServidor {

    private ServidorLocal servidor;

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the address
     * to put in lc.portal.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/portal/token/valida", this::atender).iniciar();
        return servidor.endereco("/portal");
    }

    public void parar() {
        servidor.parar();
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        JsonObject entrada = ServidorLocal.corpoJson(troca);
        JsonObject resposta = new JsonObject();
        resposta.addProperty("message", "Token de serviço adicional não autorizado");
        resposta.addProperty("detalhe", "CNPJ " + (entrada.has("cnpj") ? entrada.get("cnpj").getAsString() : "")
                + " token " + (entrada.has("id_token") ? entrada.get("id_token").getAsString() : "") + " sem contrato ativo");
        ServidorLocal.responderJson(troca, 401, resposta);
    }

    /**
     * Runs the stand-in alone: java LC_PAY.LcPortalServidor [port], default 8092.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new LcPortalServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8092));
    }
}
