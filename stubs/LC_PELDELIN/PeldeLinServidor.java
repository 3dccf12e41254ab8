/*
 * Stand-in for the PeldeLin medicine price-list service (a host): a loopback HTTP listener answering
 * GET /peldelin/medicamentos?ambiente=&cnpj=&pagina= from the price list it is loaded with, split
 * into pages of the size it is given. Basic authentication must carry a CNPJ and password it holds,
 * else it answers status "error" with code 401. Page 0 answers only the counters; a page after the
 * last answers no data. Tries and tests load it with cadastrarUsuario() and cadastrar(); the client
 * reaches it through lc.peldelin.url. Dates go out as yyyy-MM-dd, the form the client stores as it
 * comes: a medicine loaded with a dd/MM/yyyy data_vigencia (the catalogue's form) is sent so.
 */
package LC_PELDELIN;

import StandIn.ServidorLocal;
import StandIn.ServidorPaginado;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PeldeLinServidor extends ServidorPaginado<AbcFData> {

    public PeldeLinServidor(int limite) {
        super(limite, "/peldelin");
    }

    @Override
    public void cadastrar(AbcFData medicamento) {
        String d = medicamento.getData_vigencia();
        if (d != null && d.matches("\\d{2}/\\d{2}/\\d{4}")) {
            medicamento.setData_vigencia(d.substring(6) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2));
        }
        super.cadastrar(medicamento);
    }

    @Override
    protected void atender(HttpExchange troca) throws java.io.IOException {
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
        String usuario = usuarioAutenticado(troca);
        int codigo = 200;
        String corpo;
        int pagina;
        try {
            pagina = Integer.parseInt(parametros.getOrDefault("pagina", ""));
        } catch (NumberFormatException ex) {
            pagina = -1;
        }
        if (usuario == null || !usuario.equals(parametros.get("cnpj"))) {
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
            ArrayList<AbcFData> dados = daPagina(pagina);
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
        ServidorLocal.responderJson(troca, codigo, corpo);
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
