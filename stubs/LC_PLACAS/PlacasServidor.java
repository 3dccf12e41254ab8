/*
 * Stand-in for the vehicle-plate look-up service (a host): a loopback HTTP listener answering
 * GET /placas/{placa} from the vehicles it holds. A plate not in Brazil's formats (ABC1234, or
 * Mercosul ABC1D23) gets 400, an unknown plate 404, a known one 200 with the vehicle in JSON.
 * Tries and tests load vehicles with cadastrar(); the client reaches it through lc.placas.url.
 */
package LC_PLACAS;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlacasServidor {

    private final Map<String, PlacasRet> veiculos = new ConcurrentHashMap<>();
    private HttpServer servidor;

    public void cadastrar(PlacasRet veiculo) {
        veiculos.put(veiculo.getPlaca().replace("-", "").toUpperCase(), veiculo);
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the
     * address to put in lc.placas.url.
     */
    public String iniciar(int porta) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/placas/", this::atender);
        servidor.start();
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/placas";
    }

    public void parar() {
        servidor.stop(0);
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
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the stand-in alone: java LC_PLACAS.PlacasServidor [port], default 8089.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new PlacasServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
