/*
 * Stand-in for the controlled-medicine (SNGPC) reception service of the health agency (a host): a
 * loopback HTTP listener taking POST /sngpc/envio with {email, senha, cpf, hash, arquivo (the XML
 * file in Base64)}, as Sngpc.SngpcTransmissao sends it. It refuses a login without e-mail or
 * password (401) and a file that is not well-formed XML (400); otherwise it keeps the file,
 * validates its header (root element, 14-digit CNPJ, transmitter CPF equal to the one logged in,
 * period dates) and acknowledges with the file's MD5 as return hash, validado/aceito SIM or NAO
 * and the inconsistencies found. The client reaches it through lc.sngpc.url.
 */
package Sngpc;

import static StandIn.ServidorLocal.texto;

import StandIn.ServidorLocal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class SngpcServidor {

    private final Map<String, String> recebidos = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private ServidorLocal servidor;

    /** The XML received under the given return hash, or null. */
    public String getRecebido(String hashRetorno) {
        return recebidos.get(hashRetorno);
    }

    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/sngpc/envio", this::atender).iniciar();
        return servidor.endereco("/sngpc/envio");
    }

    public void parar() {
        servidor.parar();
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        JsonObject ret = new JsonObject();
        int codigo = 200;
        try {
            JsonObject envio = gson.fromJson(ServidorLocal.corpo(troca), JsonObject.class);
            String email = texto(envio, "email"), senha = texto(envio, "senha"), cpf = texto(envio, "cpf");
            // Login is checked only for form (an @ in the e-mail and a non-empty password), not
            // against registered users as the agency's service does.
            if (!email.contains("@") || senha.isEmpty()) {
                codigo = 401;
                ret.addProperty("mensagem", "Usuário ou senha inválidos");
            } else {
                byte[] arquivo = Base64.getDecoder().decode(texto(envio, "arquivo"));
                Document doc;
                try {
                    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                    f.setNamespaceAware(true);
                    doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(arquivo));
                } catch (Exception ex) {
                    doc = null;
                }
                if (doc == null) {
                    codigo = 400;
                    ret.addProperty("mensagem", "Arquivo não é um XML válido");
                } else {
                    String hashRetorno = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(arquivo)));
                    recebidos.put(hashRetorno, new String(arquivo, StandardCharsets.UTF_8));
                    List<String> erros = validar(doc, cpf);
                    ret.addProperty("mensagem", "Arquivo recebido com sucesso. Identificação " + hashRetorno);
                    ret.addProperty("hashRetorno", hashRetorno);
                    ret.addProperty("validado", erros.isEmpty() ? "SIM" : "NAO");
                    ret.addProperty("aceito", erros.isEmpty() ? "SIM" : "NAO");
                    if (!erros.isEmpty()) {
                        ret.addProperty("inconsistencias", String.join("; ", erros));
                    }
                }
            }
        } catch (Exception ex) {
            codigo = 400;
            ret.addProperty("mensagem", String.valueOf(ex.getMessage()));
        }
        ServidorLocal.responderJson(troca, codigo, gson.toJson(ret));
    }

    private List<String> validar(Document doc, String cpf) {
        List<String> erros = new ArrayList<>();
        String raiz = doc.getDocumentElement().getLocalName();
        boolean inventario = "mensagemLORLANEXInventario".equals(raiz);
        if (!inventario && !"mensagemLORLANEX".equals(raiz)) {
            erros.add("Elemento raiz desconhecido: " + raiz);
        }
        if (!valor(doc, "cnpjEmissor").matches("\\d{14}")) {
            erros.add("CNPJ do emissor inválido");
        }
        if (!valor(doc, "cpfTransmissor").equals(cpf)) {
            erros.add("CPF do transmissor difere do usuário autenticado");
        }
        if (inventario ? valor(doc, "data").isEmpty() : valor(doc, "dataInicio").isEmpty() || valor(doc, "dataFim").isEmpty()) {
            erros.add("Período do arquivo não informado");
        }
        return erros;
    }

    private static String valor(Document doc, String tag) {
        return doc.getElementsByTagNameNS("*", tag).getLength() == 0 ? "" : doc.getElementsByTagNameNS("*", tag).item(0).getTextContent().trim();
    }
}
