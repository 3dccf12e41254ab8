/*
 * Stand-in for the Zaltano tax-rule service (a host, and for its token and client-status checks a
 * licence server): a loopback HTTP listener. POST /zaltano/validatoken always refuses (401) and
 * GET /zaltano/statuscliente/{cnpj} always answers sucesso false, as licence stand-ins do.
 * POST /zaltano/regrasfiscais answers from the rules it holds per product code (loaded with
 * cadastrarRegra()): each product sent with a rule for one of the states asked for comes back under
 * its group with those rules, the others come back pending, and every product sent is listed as
 * sent. A CNPJ that is not 14 digits, or no product, gets 400. The client reaches it through
 * lc.zaltano.url.
 */
package LC_ZALTANO;

import static StandIn.ServidorLocal.responderJson;

import Zaltano.ZaltanoCabecalho;
import Zaltano.ZaltanoGrupo;
import Zaltano.ZaltanoProduto;
import Zaltano.ZaltanoProdutoEnviado;
import Zaltano.ZaltanoProdutoPendente;
import Zaltano.ZaltanoRegra;

import StandIn.ServidorLocal;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ZaltanoServidor {

    private final Map<String, ZaltanoGrupo> grupos = new ConcurrentHashMap<>();
    private final Map<String, List<ZaltanoRegra>> regras = new ConcurrentHashMap<>();
    private final AtomicInteger transacao = new AtomicInteger();
    private final Gson gson = new Gson();
    private ServidorLocal servidor;

    /**
     * Holds the group (NCM, PIS/COFINS, IPI, CBS) and one state's rule for a product code.
     */
    public void cadastrarRegra(String codigo, ZaltanoGrupo grupo, ZaltanoRegra regra) {
        grupos.put(codigo, grupo);
        regras.computeIfAbsent(codigo, c -> new ArrayList<>()).add(regra);
    }

    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta)
                .servir("/zaltano/validatoken", t -> responderJson(t, 401,
                        "{\"statusCod\":401,\"statusMsg\":\"Token não autorizado\",\"msgEstendida\":\"Token sem licença ativa para este CNPJ\"}"))
                .servir("/zaltano/statuscliente/", t -> responderJson(t, 200,
                        "{\"sucesso\":false,\"mensagem\":\"Cliente sem contrato ativo\"}"))
                .servir("/zaltano/regrasfiscais", this::regrasFiscais).iniciar();
        return servidor.endereco("/zaltano");
    }

    public void parar() {
        servidor.parar();
    }

    private void regrasFiscais(HttpExchange troca) throws java.io.IOException {
        ImBody body = gson.fromJson(ServidorLocal.corpo(troca), ImBody.class);
        if (body == null || body.getCabecalho() == null || body.getCabecalho().getCnpj() == null
                || !body.getCabecalho().getCnpj().matches("[0-9]{14}")) {
            responderJson(troca, 400, "{\"message\":\"CNPJ inválido\"}");
            return;
        }
        if (body.getProduto() == null || body.getProduto().isEmpty()) {
            responderJson(troca, 400, "{\"message\":\"Nenhum produto enviado\"}");
            return;
        }
        List<String> ufs = body.getUf() == null ? new ArrayList<>() : body.getUf();
        LocalDateTime agora = LocalDateTime.now();
        ZaltanoCabecalho cab = new ZaltanoCabecalho();
        cab.setCnpj(body.getCabecalho().getCnpj());
        cab.setCnae(body.getCabecalho().getCnae());
        cab.setCrt(body.getCabecalho().getCrt());
        cab.setRegimeespecial(body.getCabecalho().getRegimeEspecial());
        cab.setCodfaixa(body.getCabecalho().getCodFaixa());
        cab.setAmb(body.getCabecalho().getAmb());
        cab.setDia(String.valueOf(agora.getDayOfMonth()));
        cab.setMes(String.valueOf(agora.getMonthValue()));
        cab.setAno(String.valueOf(agora.getYear()));
        cab.setDthr(agora.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        cab.setTransacao(String.valueOf(transacao.incrementAndGet()));
        cab.setVersao("1");
        Map<String, ZaltanoGrupo> respondidos = new LinkedHashMap<>();
        ArrayList<ZaltanoProdutoPendente> pendentes = new ArrayList<>();
        ArrayList<ZaltanoProdutoEnviado> enviados = new ArrayList<>();
        int retornados = 0;
        for (ImProduto p : body.getProduto()) {
            int idProduto = 0;
            try {
                idProduto = Integer.parseInt(p.getCodInterno());
            } catch (NumberFormatException ex) {
                idProduto = 0;
            }
            ZaltanoProdutoEnviado enviado = new ZaltanoProdutoEnviado();
            enviado.setId_produto(idProduto);
            enviado.setCodigo_produto(p.getCodigo());
            enviado.setTipo_codigo(p.getCodigo() != null && p.getCodigo().matches("[0-9]{8}|[0-9]{12,14}") ? "EAN" : "INTERNO");
            enviados.add(enviado);

            ArrayList<ZaltanoRegra> daUf = new ArrayList<>();
            for (ZaltanoRegra r : regras.getOrDefault(p.getCodigo(), new ArrayList<>())) {
                if (ufs.contains(r.getUf())) {
                    daUf.add(r);
                }
            }
            if (daUf.isEmpty()) {
                ZaltanoProdutoPendente pendente = new ZaltanoProdutoPendente();
                pendente.setId_produto(idProduto);
                pendente.setCodigo_produto(p.getCodigo());
                pendente.setCodigo_barras(p.getCodigo());
                pendentes.add(pendente);
                continue;
            }
            ZaltanoGrupo g = grupos.get(p.getCodigo());
            ZaltanoGrupo resposta = respondidos.get(g.getCodigo());
            if (resposta == null) {
                resposta = gson.fromJson(gson.toJson(g), ZaltanoGrupo.class);
                resposta.setListaZaltanoRegra(new ArrayList<>());
                resposta.setListaZaltanoProduto(new ArrayList<>());
                respondidos.put(g.getCodigo(), resposta);
            }
            for (ZaltanoRegra r : daUf) {
                boolean tem = false;
                for (ZaltanoRegra x : resposta.getListaZaltanoRegra()) {
                    tem = tem || (x.getCodigo().equals(r.getCodigo()) && x.getUf().equals(r.getUf()));
                }
                if (!tem) {
                    resposta.getListaZaltanoRegra().add(r);
                }
            }
            ZaltanoProduto produto = new ZaltanoProduto();
            produto.setId_produto(idProduto);
            produto.setCodigo_produto(p.getCodigo());
            resposta.getListaZaltanoProduto().add(produto);
            retornados++;
        }
        cab.setListaZaltanoGrupo(new ArrayList<>(respondidos.values()));
        cab.setListaZaltanoProdutoPendente(pendentes);
        cab.setListaZaltanoProdutoEnviado(enviados);
        cab.setProdenv(String.valueOf(body.getProduto().size()));
        cab.setProdret(String.valueOf(retornados));
        cab.setMensagem(retornados + " de " + body.getProduto().size() + " produtos com regra");
        responderJson(troca, 200, gson.toJson(cab));
    }

    /**
     * Runs the stand-in alone: java LC_ZALTANO.ZaltanoServidor [port], default 8098, holding no rules.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new ZaltanoServidor().iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8098));
    }
}
