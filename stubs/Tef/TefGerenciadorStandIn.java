/*
 * Stand-in for the card-payment client program (the TEF "gerenciador padrao" that swaps IntPos.001
 * files with the automation: PayGo, D-TEF, SiTef and the like). It is not part of the product: it
 * runs on this machine for tries and tests and answers each request file from its content.
 */
package Tef;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches the request folder for IntPos.001. For each request it deletes the request, writes
 * IntPos.sts (000-000, 001-000, 999-999 copied from the request) in the response folder and then,
 * for ATV, CRT and ADM, an IntPos.001 response. A CRT or ADM is approved (009-000 = 0, NSU,
 * authorisation code, receipt lines 029-xxx) or declined (009-000 = 5) as setAprovar tells; the
 * document number (002-000) is answered only when the request names one. CNF and NCN are
 * recorded and answered with the status file only. Ativo.001 in the response folder tells the
 * automation the client program is running.
 */
public class TefGerenciadorStandIn implements Runnable {

    private final File pastaReq;
    private final File pastaResp;
    private volatile boolean aprovar = true;
    private volatile boolean ativo = false;
    private Thread thread;
    private int nsu = 0;
    private final List<Map<String, String>> recebidos = new ArrayList<>();

    public TefGerenciadorStandIn(String pastaReq, String pastaResp) {
        this.pastaReq = new File(pastaReq);
        this.pastaResp = new File(pastaResp);
    }

    public void setAprovar(boolean aprovar) {
        this.aprovar = aprovar;
    }

    /**
     * Every request read so far, as field code to value, in arrival order.
     */
    public synchronized List<Map<String, String>> getRecebidos() {
        return new ArrayList<>(recebidos);
    }

    public void iniciar() throws IOException {
        pastaReq.mkdirs();
        pastaResp.mkdirs();
        Files.write(new File(pastaResp, "Ativo.001").toPath(), "000-000 = ATV\n999-999 = 0\n".getBytes(StandardCharsets.ISO_8859_1));
        ativo = true;
        thread = new Thread(this, "tef-gerenciador-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public void parar() {
        ativo = false;
        if (thread != null) {
            thread.interrupt();
        }
        new File(pastaResp, "Ativo.001").delete();
    }

    @Override
    public void run() {
        File req = new File(pastaReq, "IntPos.001");
        while (ativo) {
            try {
                // Unlike a real client program, approval here depends only on setAprovar; no card
                // is read and no network is contacted.
                if (req.exists() && req.length() > 0) {
                    // A short pause lets the automation finish and close the file it writes.
                    Thread.sleep(100L);
                    String texto = new String(Files.readAllBytes(req.toPath()), StandardCharsets.ISO_8859_1);
                    if (texto.contains("999-999")) {
                        req.delete();
                        responder(lerCampos(texto));
                    }
                }
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs the stand-in by hand: java Tef.TefGerenciadorStandIn <req folder> <resp folder> [negar].
     * The folders are the tef_req and tef_resp settings of the PDV configuration.
     */
    public static void main(String[] args) throws Exception {
        TefGerenciadorStandIn gerenciador = new TefGerenciadorStandIn(args[0], args[1]);
        gerenciador.setAprovar(!(args.length > 2 && args[2].equalsIgnoreCase("negar")));
        gerenciador.iniciar();
        Runtime.getRuntime().addShutdownHook(new Thread(gerenciador::parar));
        gerenciador.thread.join();
    }

    static Map<String, String> lerCampos(String texto) {
        Map<String, String> campos = new LinkedHashMap<>();
        for (String linha : texto.split("\r?\n")) {
            int i = linha.indexOf(" = ");
            if (i > 0) {
                campos.put(linha.substring(0, i).trim(), linha.substring(i + 3));
            }
        }
        return campos;
    }

    private void escrever(String nome, List<String> linhas) throws IOException {
        File temp = new File(pastaResp, nome + ".tmp");
        try (PrintWriter pw = new PrintWriter(temp, "ISO-8859-1")) {
            for (String l : linhas) {
                pw.println(l);
            }
        }
        File destino = new File(pastaResp, nome);
        destino.delete();
        temp.renameTo(destino);
    }

    private synchronized void responder(Map<String, String> req) throws IOException, InterruptedException {
        recebidos.add(req);
        String comando = req.getOrDefault("000-000", "");
        String id = req.getOrDefault("001-000", "0");
        List<String> sts = new ArrayList<>();
        sts.add("000-000 = " + comando);
        sts.add("001-000 = " + id);
        sts.add("999-999 = 0");
        escrever("IntPos.sts", sts);
        Thread.sleep(150L);

        List<String> resp = new ArrayList<>();
        resp.add("000-000 = " + comando);
        resp.add("001-000 = " + id);
        if (comando.equals("CRT") || comando.equals("ADM")) {
            String valor = req.getOrDefault("003-000", "0");
            Date agora = new Date();
            if (req.containsKey("002-000")) {
                resp.add("002-000 = " + req.get("002-000"));
            }
            resp.add("003-000 = " + valor);
            if (aprovar) {
                nsu++;
                String nsuTexto = String.format("%06d", nsu);
                String valorTexto = formataValor(valor);
                resp.add("009-000 = 0");
                resp.add("010-000 = REDE TESTE");
                resp.add("010-001 = 00051");
                resp.add("010-003 = 00002");
                resp.add("011-000 = 10");
                resp.add("012-000 = " + nsuTexto);
                resp.add("013-000 = " + String.format("%06d", 100000 + nsu));
                resp.add("017-000 = 0");
                resp.add("018-000 = " + req.getOrDefault("018-000", "0"));
                resp.add("022-000 = " + new SimpleDateFormat("ddMMyyyy").format(agora));
                resp.add("023-000 = " + new SimpleDateFormat("HHmmss").format(agora));
                resp.add("027-000 = " + nsuTexto + id);
                String[] cupom = {
                    "\"   COMPROVANTE " + (comando.equals("ADM") ? "ADMINISTRATIVO" : "DE PAGAMENTO") + " - TESTE   \"",
                    "\"REDE TESTE          NSU: " + nsuTexto + "\"",
                    "\"VALOR APROVADO: R$ " + valorTexto + "\"",
                    "\"DOC: " + req.getOrDefault("002-000", "") + "\""};
                resp.add("028-000 = " + cupom.length);
                for (int i = 0; i < cupom.length; i++) {
                    resp.add(String.format("029-%03d = %s", i + 1, cupom[i]));
                }
                resp.add("030-000 = TRANSACAO APROVADA");
                resp.add("040-000 = MASTERCARD");
                resp.add("737-000 = 3");
            } else {
                resp.add("009-000 = 5");
                resp.add("030-000 = TRANSACAO NEGADA");
            }
        } else if (comando.equals("ATV")) {
            resp.add("009-000 = 0");
            resp.add("030-000 = GERENCIADOR ATIVO");
        } else {
            // CNF and NCN are answered only with the status file.
            return;
        }
        resp.add("999-999 = 0");
        escrever("IntPos.001", resp);
    }

    private static String formataValor(String centavos) {
        long v = Long.parseLong(centavos.replaceAll("[^0-9]", "").isEmpty() ? "0" : centavos.replaceAll("[^0-9]", ""));
        return (v / 100) + "," + String.format("%02d", v % 100);
    }
}
