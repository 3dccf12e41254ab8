/*
 * Not a stand-in itself: what the two paged medicine-list stand-ins (LC_CALRETIX.CalretixServidor
 * and LC_PELDELIN.PeldeLinServidor) share: the users and passwords they hold, the list they are
 * loaded with and the size of its pages, the pages asked for so far, their loopback listener at
 * raiz/medicamentos, and the Basic authentication of a request. Each keeps its own answers.
 */
package StandIn;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ServidorPaginado<T> {

    protected final Map<String, String> usuarios = new ConcurrentHashMap<>();
    protected final List<T> medicamentos = new CopyOnWriteArrayList<>();
    protected final int limite;
    protected final List<Integer> paginasPedidas = new CopyOnWriteArrayList<>();
    private final String raiz;
    private ServidorLocal servidor;

    protected ServidorPaginado(int limite, String raiz) {
        this.limite = limite;
        this.raiz = raiz;
    }

    public void cadastrarUsuario(String usuario, String senha) {
        usuarios.put(usuario, senha);
    }

    public void cadastrar(T medicamento) {
        medicamentos.add(medicamento);
    }

    /** The pages asked for so far, in order. */
    public List<Integer> getPaginasPedidas() {
        return paginasPedidas;
    }

    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir(raiz + "/medicamentos", this::atender).iniciar();
        return servidor.endereco(raiz);
    }

    public void parar() {
        servidor.parar();
    }

    protected abstract void atender(HttpExchange troca) throws IOException;

    /** The user whose password the request's Basic authentication carries, or null. */
    protected String usuarioAutenticado(HttpExchange troca) {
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
        return senha.equals(usuarios.get(usuario)) ? usuario : null;
    }

    /** The items of page pagina (from 1); none for page 0 or a page after the last. */
    protected ArrayList<T> daPagina(int pagina) {
        ArrayList<T> dados = new ArrayList<>();
        for (int i = Math.max(pagina - 1, 0) * limite; i < Math.min(pagina * limite, medicamentos.size()); i++) {
            dados.add(medicamentos.get(i));
        }
        return dados;
    }
}
