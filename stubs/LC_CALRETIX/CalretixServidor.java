/*
 * Stand-in for the Calretix medicine catalogue service (a host): a loopback HTTP listener answering
 * GET /calretix/medicamentos?pagina=N (pages from 1) from the catalogue it is loaded with, split into
 * pages of the size it is given. Basic authentication must carry a user and password it holds, else
 * it answers 401; a page below 1 gets 400 and a page after the last 404. Tries and tests load it
 * with cadastrarUsuario() and cadastrar(); the client reaches it through lc.calretix.url.
 */
package LC_CALRETIX;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CalretixServidor {

    private final Map<String, String> usuarios = new ConcurrentHashMap<>();
    private final List<PhaData> medicamentos = new CopyOnWriteArrayList<>();
    private final int limite;
    private final List<Integer> paginasPedidas = new CopyOnWriteArrayList<>();
    private HttpServer servidor;

    public CalretixServidor(int limite) {
        this.limite = limite;
    }

    public void cadastrarUsuario(String usuario, String senha) {
        usuarios.put(usuario, senha);
    }

    public void cadastrar(PhaData medicamento) {
        medicamentos.add(medicamento);
    }

    /** The pages asked for so far, in order. */
    public List<Integer> getPaginasPedidas() {
        return paginasPedidas;
    }

    public String iniciar(int porta) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/calretix/medicamentos", this::atender);
        servidor.start();
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/calretix";
    }

    public void parar() {
        servidor.stop(0);
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        String consulta = troca.getRequestURI().getRawQuery();
        int pagina = 0;
        if (consulta != null) {
            for (String par : consulta.split("&")) {
                if (par.startsWith("pagina=")) {
                    try {
                        pagina = Integer.parseInt(par.substring(7));
                    } catch (NumberFormatException ex) {
                        pagina = 0;
                    }
                }
            }
        }
        String usuario = "";
        String senha = "";
        String autorizacao = troca.getRequestHeaders().getFirst("Authorization");
        if (autorizacao != null && autorizacao.startsWith("Basic ")) {
            String credenciais = new String(Base64.getDecoder().decode(autorizacao.substring(6)), StandardCharsets.UTF_8);
            int i = credenciais.indexOf(':');
            if (i >= 0) {
                usuario = credenciais.substring(0, i);
                senha = credenciais.substring(i + 1);
            }
        }
        int total = medicamentos.size();
        int totalPaginas = (total + limite - 1) / limite;
        int codigo;
        String corpo;
        if (!senha.equals(usuarios.get(usuario))) {
            codigo = 401;
            corpo = "{\"message\":\"Usuário ou senha inválidos\"}";
        } else if (pagina < 1) {
            codigo = 400;
            corpo = "{\"message\":\"Página inválida\"}";
        } else if (pagina > Math.max(totalPaginas, 1)) {
            codigo = 404;
            corpo = "{\"message\":\"Página inexistente\"}";
        } else {
            codigo = 200;
            paginasPedidas.add(pagina);
            ArrayList<PhaData> dados = new ArrayList<>();
            for (int i = (pagina - 1) * limite; i < Math.min(pagina * limite, total); i++) {
                dados.add(medicamentos.get(i));
            }
            PhaBodyRet ret = new PhaBodyRet();
            ret.setPagina(pagina);
            ret.setTotal_paginas(totalPaginas);
            ret.setTotal_itens(total);
            ret.setTotal_data(dados.size());
            ret.setData(dados);
            corpo = new Gson().toJson(ret);
        }
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the stand-in alone: java LC_CALRETIX.CalretixServidor [port [user password]], default
     * 8100, with an empty catalogue.
     */
    public static void main(String[] args) throws Exception {
        CalretixServidor s = new CalretixServidor(100);
        if (args.length > 2) {
            s.cadastrarUsuario(args[1], args[2]);
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8100));
    }
}
