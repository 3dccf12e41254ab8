/*
 * Stand-in for the sales-force sync service (a host) and, at /ip, for the public-address echo
 * service Funcoes.getIpPublico() asks (lc.ippublico.url). A loopback HTTP listener:
 * POST /fv/sincronismo takes the registries a sync pushes when its token is one the stand-in holds
 * (aceitarToken()), else 401; GET /fv/pedidos?ultimo=N (header Token) answers the orders taken after
 * order N for that token. Orders are taken with registrarPedido(), as the salesman's app would,
 * from the clients, users, products and payment plans pushed before: their prices and totals come
 * from the pushed products, an unknown one is refused. GET /ip answers the caller's address.
 * The client reaches it through lc.fv.url.
 */
package LC_FV;

import BrilaLia.BrilaLiaPedido;
import BrilaLia.BrilaLiaPedidoDet;
import BrilaLia.BrilaLiaPedidoRec;

import StandIn.ServidorLocal;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FvServidor {

    /** What the service holds for one token (one client database of the sales force). */
    private static class Base {
        String schemadb;
        Map<Integer, FvProduto> produtos = new ConcurrentHashMap<>();
        Map<Integer, FvCliente> clientes = new ConcurrentHashMap<>();
        Map<Integer, FvUsuario> usuarios = new ConcurrentHashMap<>();
        Map<Integer, FvRenmeFen> planos = new ConcurrentHashMap<>();
        List<BrilaLiaPedido> pedidos = new ArrayList<>();
    }

    private final Map<String, Base> bases = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private ServidorLocal servidor;

    public void aceitarToken(String token, String schemadb) {
        Base b = new Base();
        b.schemadb = schemadb;
        bases.put(token, b);
    }

    /**
     * Takes an order as the app would: one line per product with its quantity, priced at the pushed
     * sale price, paid by the first pushed payment plan (one instalment after its first term).
     * Returns the order's id_fv.
     */
    public synchronized int registrarPedido(String token, int idCliente, int idUsuario, int[] idsProduto, double[] quantidades) throws Exception {
        Base b = bases.get(token);
        if (b == null) {
            throw new Exception("Token não autorizado");
        }
        if (!b.clientes.containsKey(idCliente)) {
            throw new Exception("Cliente " + idCliente + " não sincronizado");
        }
        if (!b.usuarios.containsKey(idUsuario)) {
            throw new Exception("Usuário " + idUsuario + " não sincronizado");
        }
        BrilaLiaPedido pedido = new BrilaLiaPedido();
        pedido.setId_fv(b.pedidos.size() + 1);
        pedido.setId_cliente(idCliente);
        pedido.setId_usuario(idUsuario);
        pedido.setSchemadb(b.schemadb);
        pedido.setVersaoApp(FvCyroDor.getVersaoSincronizador());
        pedido.setStatus("PENDENTE");
        pedido.setDatahora(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        double total = 0;
        for (int i = 0; i < idsProduto.length; i++) {
            FvProduto p = b.produtos.get(idsProduto[i]);
            if (p == null) {
                throw new Exception("Produto " + idsProduto[i] + " não sincronizado");
            }
            BrilaLiaPedidoDet det = new BrilaLiaPedidoDet();
            det.setId_produto(p.getId());
            det.setId_usuario(idUsuario);
            det.setItem(String.valueOf(i + 1));
            det.setStatus("PENDENTE");
            det.setPreco(p.getPrecoVenda());
            det.setQuantidade(quantidades[i]);
            det.setQuantidade_embalagem(p.getQtdEmbalagem());
            det.setTotal(p.getPrecoVenda() * quantidades[i]);
            det.setSubtotal(det.getTotal());
            pedido.getListaBrilaLiaPedidoDet().add(det);
            total += det.getTotal();
        }
        pedido.setTotal(total);
        pedido.setSubtotal(total);
        if (!b.planos.isEmpty()) {
            FvRenmeFen plano = b.planos.values().iterator().next();
            int dias = plano.getRenmeFenParcela() == null || plano.getRenmeFenParcela().isEmpty() ? 0 : plano.getRenmeFenParcela().get(0).getDias();
            BrilaLiaPedidoRec rec = new BrilaLiaPedidoRec();
            rec.setId_renmefen(plano.getId());
            rec.setId_pagamento(plano.getIdPagamento());
            rec.setParcela("1");
            rec.setDias(String.valueOf(dias));
            rec.setData_vencimento(LocalDate.now().plusDays(dias).toString());
            rec.setTotal(total);
            rec.setSubtotal(total);
            pedido.getListaBrilaLiaPedidoRec().add(rec);
        }
        b.pedidos.add(pedido);
        return pedido.getId_fv();
    }

    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta)
                .servir("/fv/sincronismo", this::sincronismo)
                .servir("/fv/pedidos", this::pedidos)
                .servir("/ip", t -> responder(t, 200, t.getRemoteAddress().getAddress().getHostAddress())).iniciar();
        return servidor.endereco("/fv");
    }

    /** The address to put in lc.ippublico.url. */
    public String getUrlIp() {
        return servidor.endereco("/ip");
    }

    public void parar() {
        servidor.parar();
    }

    private void sincronismo(HttpExchange troca) throws java.io.IOException {
        FvSyncCadastro sync = gson.fromJson(ServidorLocal.corpo(troca), FvSyncCadastro.class);
        Base b = sync == null || sync.getSincronismo() == null || sync.getSincronismo().getTokenSincronizador() == null
                ? null : bases.get(sync.getSincronismo().getTokenSincronizador());
        if (b == null) {
            responder(troca, 401, "{\"message\":\"Token não autorizado\"}");
            return;
        }
        synchronized (this) {
            if (sync.getProdutos() != null) {
                sync.getProdutos().forEach(p -> b.produtos.put(p.getId(), p));
            }
            if (sync.getClientes() != null) {
                sync.getClientes().forEach(c -> b.clientes.put(c.getId(), c));
            }
            if (sync.getUsuarios() != null) {
                sync.getUsuarios().forEach(u -> b.usuarios.put(u.getId(), u));
            }
            if (sync.getPlanoPagamentos() != null) {
                sync.getPlanoPagamentos().forEach(p -> b.planos.put(p.getId(), p));
            }
        }
        int produtos = sync.getProdutos() == null ? 0 : sync.getProdutos().size();
        int clientes = sync.getClientes() == null ? 0 : sync.getClientes().size();
        int usuarios = sync.getUsuarios() == null ? 0 : sync.getUsuarios().size();
        responder(troca, 200, "{\"mensagem\":\"Recebidos " + produtos + " produtos, " + clientes + " clientes, " + usuarios + " usuários\"}");
    }

    private void pedidos(HttpExchange troca) throws java.io.IOException {
        Base b = bases.get(String.valueOf(troca.getRequestHeaders().getFirst("Token")));
        if (b == null) {
            responder(troca, 401, "{\"message\":\"Token não autorizado\"}");
            return;
        }
        int ultimo = 0;
        String consulta = troca.getRequestURI().getRawQuery();
        if (consulta != null && consulta.startsWith("ultimo=")) {
            try {
                ultimo = Integer.parseInt(consulta.substring(7));
            } catch (NumberFormatException ex) {
                responder(troca, 400, "{\"message\":\"Último pedido inválido\"}");
                return;
            }
        }
        ArrayList<BrilaLiaPedido> novos = new ArrayList<>();
        synchronized (this) {
            for (BrilaLiaPedido p : b.pedidos) {
                if (p.getId_fv() > ultimo) {
                    novos.add(p);
                }
            }
        }
        responder(troca, 200, gson.toJson(novos));
    }

    private void responder(HttpExchange troca, int codigo, String corpo) throws java.io.IOException {
        ServidorLocal.responder(troca, codigo, corpo.startsWith("{") || corpo.startsWith("[") ? ServidorLocal.JSON : "text/plain; charset=utf-8", corpo);
    }

    /**
     * Runs the stand-in alone: java LC_FV.FvServidor [port [token schemadb]], default 8101.
     */
    public static void main(String[] args) throws Exception {
        FvServidor s = new FvServidor();
        if (args.length > 2) {
            s.aceitarToken(args[1], args[2]);
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8101));
    }
}
