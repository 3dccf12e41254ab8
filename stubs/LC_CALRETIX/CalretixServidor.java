/*
 * Stand-in for the Calretix medicine catalogue service (a host): a loopback HTTP listener answering
 * GET /calretix/medicamentos?pagina=N (pages from 1) from the catalogue it is loaded with, split into
 * pages of the size it is given. Basic authentication must carry a user and password it holds, else
 * it answers 401; a page below 1 gets 400 and a page after the last 404. Tries and tests load it
 * with cadastrarUsuario() and cadastrar(); the client reaches it through lc.calretix.url.
 */
package LC_CALRETIX;

import StandIn.ServidorLocal;
import StandIn.ServidorPaginado;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;

public class CalretixServidor extends ServidorPaginado<PhaData> {

    public CalretixServidor(int limite) {
        super(limite, "/calretix");
    }

    @Override
    protected void atender(HttpExchange troca) throws java.io.IOException {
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
        int total = medicamentos.size();
        int totalPaginas = (total + limite - 1) / limite;
        int codigo;
        String corpo;
        if (usuarioAutenticado(troca) == null) {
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
            ArrayList<PhaData> dados = daPagina(pagina);
            PhaBodyRet ret = new PhaBodyRet();
            ret.setPagina(pagina);
            ret.setTotal_paginas(totalPaginas);
            ret.setTotal_itens(total);
            ret.setTotal_data(dados.size());
            ret.setData(dados);
            corpo = new Gson().toJson(ret);
        }
        ServidorLocal.responderJson(troca, codigo, corpo);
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
