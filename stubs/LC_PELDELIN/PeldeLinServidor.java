/*
 * Stand-in for the PeldeLin medicine price-list service (a host): a loopback HTTP listener answering
 * GET /peldelin/medicamentos?ambiente=&cnpj=&pagina= from the price list it is loaded with, split
 * into pages of the size it is given. Basic authentication must carry a CNPJ and password it holds,
 * else it answers status "error" with code 401. Page 0 answers only the counters; a page after the
 * last answers no data. Tries and tests load it with cadastrarUsuario() and cadastrar(); the client
 * reaches it through lc.peldelin.url.
 */
package LC_PELDELIN;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

public class PeldeLinServidor {

    private final Map<String, String> usuarios = new ConcurrentHashMap<>();
    private final List<AbcFData> medicamentos = new CopyOnWriteArrayList<>();
    private final int limite;
    private final List<Integer> paginasPedidas = new CopyOnWriteArrayList<>();
    private HttpServer servidor;

    public PeldeLinServidor(int limite) {
        this.limite = limite;
    }

    public void cadastrarUsuario(String cnpj, String senha) {
        usuarios.put(cnpj, senha);
    }

    public void cadastrar(AbcFData medicamento) {
        medicamentos.add(medicamento);
    }

    /** The pages asked for so far, in order. */
    public List<Integer> getPaginasPedidas() {
        return paginasPedidas;
    }

    public String iniciar(int porta) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/peldelin/medicamentos", this::atender);
        servidor.start();
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/peldelin";
    }

    public void parar() {
        servidor.stop(0);
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        Map<String, String> parametros = new ConcurrentHashMap<>();
        String consulta = troca.getRequestURI().getRawQuery();
        if (consulta != null) {
            for (String par : consulta.split("&")) {
                int i = par.indexOf('=');
                if (i > 0) {
                    parametros.put(par.substring(0, i), java.net.URLDecoder.decode(par.substring(i + 1), "UTF-8"));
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
        int codigo = 200;
        String corpo;
        int pagina;
        try {
            pagina = Integer.parseInt(parametros.getOrDefault("pagina", ""));
        } catch (NumberFormatException ex) {
            pagina = -1;
        }
        if (!senha.equals(usuarios.get(usuario)) || !usuario.equals(parametros.get("cnpj"))) {
            JsonObject erro = new JsonObject();
            erro.addProperty("status", "error");
            erro.addProperty("error_code", "401");
            erro.addProperty("error_message", "Usuário ou senha inválidos");
            corpo = erro.toString();
        } else if (pagina < 0) {
            codigo = 400;
            corpo = "{\"message\":\"Página inválida\"}";
        } else {
            paginasPedidas.add(pagina);
            int total = medicamentos.size();
            int totalPaginas = (total + limite - 1) / limite;
            ArrayList<AbcFData> dados = new ArrayList<>();
            if (pagina > 0) {
                for (int i = (pagina - 1) * limite; i < Math.min(pagina * limite, total); i++) {
                    dados.add(medicamentos.get(i));
                }
            }
            AbcFBodyRet ret = new AbcFBodyRet();
            ret.setStatus("success");
            ret.setPagina(pagina);
            ret.setTotal_paginas(totalPaginas);
            ret.setTotal_itens(total);
            ret.setTotal_data(dados.size());
            ret.setLimit(String.valueOf(limite));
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
     * Runs the stand-in alone: java LC_PELDELIN.PeldeLinServidor [port [cnpj senha]], default 8099,
     * with an empty list.
     */
    public static void main(String[] args) throws Exception {
        PeldeLinServidor s = new PeldeLinServidor(100);
        if (args.length > 2) {
            s.cadastrarUsuario(args[1], args[2]);
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8099));
    }
}
