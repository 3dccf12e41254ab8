/*
 * Stand-in for the vehicle-plate look-up service (a host): a loopback HTTP listener answering
 * GET /placas/{placa} from the vehicles it holds. A plate not in Brazil's formats (ABC1234, or
 * Mercosul ABC1D23) gets 400, an unknown plate 404, a known one 200 with the vehicle in JSON.
 * Tries and tests load vehicles with cadastrar(); the client reaches it through lc.placas.url.
 */
package LC_PLACAS;

import StandIn.ServidorLocal;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlacasServidor {

    private final Map<String, PlacasRet> veiculos = new ConcurrentHashMap<>();
    private ServidorLocal servidor;

    public void cadastrar(PlacasRet veiculo) {
        veiculos.put(veiculo.getPlaca().replace("-", "").toUpperCase(), veiculo);
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the
     * address to put in lc.placas.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/placas/", this::atender).iniciar();
        return servidor.endereco("/placas");
    }

    public void parar() {
        servidor.parar();
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        String placa = troca.getRequestURI().getPath().substring("/placas/".length()).toUpperCase();
        int codigo;
        String corpo;
        if (!placa.matches("[A-Z]{3}[0-9][A-Z0-9][0-9]{2}")) {
            codigo = 400;
            corpo = "{\"message\":\"Placa inválida\"}";
        } else if (!veiculos.containsKey(placa)) {
            codigo = 404;
            corpo = "{\"message\":\"Placa não encontrada\"}";
        } else {
            codigo = 200;
            corpo = new Gson().toJson(veiculos.get(placa));
        }
        ServidorLocal.responderJson(troca, codigo, corpo);
    }

    /**
     * Runs the stand-in alone: java LC_PLACAS.PlacasServidor [port], default 8089.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new PlacasServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
