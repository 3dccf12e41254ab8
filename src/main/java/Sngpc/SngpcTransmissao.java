package Sngpc;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Util.Funcoes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Transmits one saved SNGPC file (movement or inventory) to the controlled-medicine service:
 * the XML is built from the records, saved and read back as the file sent, identified by its MD5
 * hash and sent with the transmitter's e-mail, password and CPF as JSON to the setting
 * lc.sngpc.url (by default a service on this machine). The acknowledgement is stored on the
 * header: status TRANSMITIDO, hash, return hash, return message, validation and acceptance.
 */
public class SngpcTransmissao {

    private SngpcDao sngpcDao = new SngpcDao();
    private SngpcArqXml sngpcArqXml = new SngpcArqXml();

    /**
     * Builds the file's XML: the inventory message for an INVENTARIO file, else the movement
     * message of the period.
     */
    public String gerarXml(SngpcCabecalho cabecalho) throws Exception {
        if ("INVENTARIO".equals(cabecalho.getTipo_arq())) {
            return sngpcArqXml.gerarInventario(cabecalho);
        }
        return sngpcArqXml.gerarMovimentacao(cabecalho);
    }

    /**
     * Returns the service's message. A file already transmitted is not sent again; a refusal
     * of the service is thrown with its message and leaves the header as it was.
     */
    public String transmitir(int id_cabecalho, String cpf, String email, String senha) throws Exception {
        SngpcCabecalho cabecalho = sngpcDao.getCabecalho(id_cabecalho);
        // A header id of 0 is taken as "not found".
        if (cabecalho.getId() == 0) {
            throw new Exception("Arquivo " + id_cabecalho + " não encontrado");
        }
        // This check runs before anything is built or sent, so this method never sends the same
        // file twice.
        if ("TRANSMITIDO".equals(cabecalho.getStatus())) {
            throw new Exception("Arquivo " + id_cabecalho + " já Transmitido");
        }
        // Set before gerarXml, so the XML is built from a header that carries the CPF typed at
        // login.
        cabecalho.setCpfTransmissor(cpf);
        String xml = gerarXml(cabecalho);
        File arquivo = File.createTempFile("LORLANEX_" + id_cabecalho + "_", ".xml");
        SngpcFuncoes.getConverteXML(xml, arquivo.getPath());
        // hash and arquivo both come from these bytes, read back from the saved file, so they
        // describe exactly what is sent.
        byte[] bytes = SngpcFuncoes.gerConverteBase64(arquivo.getPath(), true);
        String hash = SngpcFuncoes.getGeraHash(new String(bytes, StandardCharsets.UTF_8));

        JsonObject envio = new JsonObject();
        envio.addProperty("email", email);
        envio.addProperty("senha", senha);
        envio.addProperty("cpf", cpf);
        envio.addProperty("hash", hash);
        envio.addProperty("arquivo", Base64.getEncoder().encodeToString(bytes));
        // enviar throws on any status other than 200. Nothing below then runs, so the header stays
        // unchanged.
        JsonObject ret = enviar(envio);

        // These setters only change this object. Nothing reaches the database until
        // concluirTransmissao.
        cabecalho.setXml(xml);
        cabecalho.setHash(hash);
        // hashRetorno is optional and becomes null when absent. mensagem and validado are read
        // without a check, so a reply missing either one throws here.
        cabecalho.setHash_retorno(ret.has("hashRetorno") ? ret.get("hashRetorno").getAsString() : null);
        cabecalho.setRetorno(ret.get("mensagem").getAsString());
        cabecalho.setStatus("TRANSMITIDO");
        cabecalho.setId_transmissor(CyroDor_2.getUsuario().getId());
        cabecalho.setDatahora_transmissao(Funcoes.getDataHoraPC());
        cabecalho.setValidado(ret.get("validado").getAsString());
        // The first ten characters of getDataHoraPC, taken as its date part.
        cabecalho.setData_validacao(Funcoes.getDataHoraPC().substring(0, 10));
        sngpcDao.concluirTransmissao(cabecalho);
        sngpcDao.atualizaAceito(cabecalho.getId(), ret.get("aceito").getAsString());
        // Only written when the reply has inconsistencias. Otherwise that column is left as it
        // was.
        if (ret.has("inconsistencias")) {
            sngpcDao.atualizaValidadoInconsistencia(cabecalho.getId(), ret.get("inconsistencias").getAsString());
        }
        return cabecalho.getRetorno();
    }

    private JsonObject enviar(JsonObject envio) throws Exception {
        Gson gson = new Gson();
        byte[] corpo = gson.toJson(envio).getBytes(StandardCharsets.UTF_8);
        // The property is read on every call. Without lc.sngpc.url set, the local default is used.
        HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("lc.sngpc.url", "http://127.0.0.1:8102/sngpc/envio")).openConnection();
        con.setRequestMethod("POST");
        // Ten seconds to connect and sixty to read. Past either limit the call throws before the
        // header is touched.
        con.setConnectTimeout(10000);
        con.setReadTimeout(60000);
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = con.getOutputStream()) {
            out.write(corpo);
        }
        int codigo = con.getResponseCode();
        // Below 400 the body is on the input stream; from 400 up it is on the error stream, which
        // can be null.
        InputStream in = codigo < 400 ? con.getInputStream() : con.getErrorStream();
        String resposta = "";
        if (in != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            in.close();
            resposta = buffer.toString(StandardCharsets.UTF_8);
        }
        con.disconnect();
        // An empty body, or one that is not a JSON object, becomes an empty object. The refusal
        // message then falls back to the HTTP reason phrase.
        JsonObject ret = resposta.trim().startsWith("{") ? gson.fromJson(resposta, JsonObject.class) : new JsonObject();
        // Only 200 counts as success, so another 2xx or a 3xx is refused too.
        if (codigo != 200) {
            throw new Exception("Transmissão recusada: " + (ret.has("mensagem") ? ret.get("mensagem").getAsString() : con.getResponseMessage()));
        }
        return ret;
    }

    /**
     * Menu entry: asks the number of the file, the transmitter's login (filled in from the
     * SNGPC settings) and transmits the file, showing the service's answer.
     */
    public static void transmitirArquivo(java.awt.Frame parent) {
        int id = pedeNumero(parent, "Número do arquivo LORLANEX a transmitir:");
        if (id == 0) {
            return;
        }
        try {
            SngpcConfig config = new SngpcConfigDao().getConfiguracao();
            SngpcLoginRT login = new SngpcLoginRT(parent);
            // Returns without a message when the login screen is not finished. The stored values
            // only prefill it.
            if (!login.isFinalizado(config.getCpf_transmissor(), config.getEmail_transmissor(), config.getSenha_transmissor())) {
                return;
            }
            String ret = new SngpcTransmissao().transmitir(id, login.getCpf(), login.getEmail(), login.getSenha());
            new MsgTelaOK(parent, ret).setVisible(true);
        } catch (Exception ex) {
            new MsgTelaErro(parent, true, "Erro ao Transmitir Arquivo LORLANEX", ex, SngpcTransmissao.class, "transmitirArquivo").setVisible(true);
        }
    }

    /**
     * Menu entry: asks the number of the file and saves its XML where the user chooses.
     */
    public static void salvarArquivoXml(java.awt.Frame parent) {
        int id = pedeNumero(parent, "Número do arquivo LORLANEX:");
        if (id == 0) {
            return;
        }
        try {
            SngpcCabecalho cabecalho = new SngpcDao().getCabecalho(id);
            if (cabecalho.getId() == 0) {
                throw new Exception("Arquivo " + id + " não encontrado");
            }
            // The header's own CPF is kept. The configured one is used only when the header has
            // none.
            if (cabecalho.getCpfTransmissor() == null) {
                cabecalho.setCpfTransmissor(new SngpcConfigDao().getConfiguracao().getCpf_transmissor());
            }
            JFileChooser chooser = new JFileChooser();
            chooser.setSelectedFile(new File("LORLANEX_" + id + ".xml"));
            if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
                SngpcFuncoes.getConverteXML(new SngpcTransmissao().gerarXml(cabecalho), chooser.getSelectedFile().getPath());
                new MsgTelaOK(parent, "Arquivo salvo em " + chooser.getSelectedFile().getPath()).setVisible(true);
            }
        } catch (Exception ex) {
            new MsgTelaErro(parent, true, "Erro ao Gerar XML LORLANEX", ex, SngpcTransmissao.class, "salvarArquivoXml").setVisible(true);
        }
    }

    private static int pedeNumero(java.awt.Frame parent, String pergunta) {
        String numero = JOptionPane.showInputDialog(parent, pergunta);
        // Accepts 1 to 9 digits, so the value always fits an int. Cancel, blank or any other text
        // gives 0, which both callers treat as no choice.
        return numero != null && numero.trim().matches("\\d{1,9}") ? Integer.parseInt(numero.trim()) : 0;
    }
}
