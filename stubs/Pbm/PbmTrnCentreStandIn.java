/*
 * Stand-in for the TrnCentre PBM authorizer (an outside program that swaps files with
 * Pbm.PbmTrnArquivo): it watches the request file REQ\00000001_001.001 in the TRNCENTR folder
 * the program uses (the setting lc.trncentr.pasta), answers each request in
 * RESP\00000001_001.001 from its "KKK-NNN = value" lines and deletes the request, as the
 * authorizer does. 0100 (recovery of the card's
 * prescription) answers 0110 with the eligible items it holds for that card or CPF
 * (cadastrarPreAutorizacao); 0200 (sale) answers 0210, approving each item found in the recovered
 * NSU up to its eligible quantity at the lower of the prices; 0202 (confirmation) answers 0202;
 * 0420 (cancellation) answers 0430. It also writes the operator table TCTB_OPR.txt.
 */
package Pbm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PbmTrnCentreStandIn {

    private final String pasta = System.getProperty("lc.trncentr.pasta", "C:\\TRNCENTR\\");
    private final File req = new File(pasta + "REQ\\00000001_001.001");
    private final File resp = new File(pasta + "RESP\\00000001_001.001");
    private final File operadoras = new File(pasta + "TCTB_OPR.txt");
    private final Map<String, List<double[]>> preAutorizacoes = new ConcurrentHashMap<>();
    private final Map<String, String> eans = new ConcurrentHashMap<>();
    private final Map<String, List<double[]>> transacoes = new ConcurrentHashMap<>();
    private final Map<String, String> situacao = new ConcurrentHashMap<>();
    private final AtomicInteger nsu = new AtomicInteger(100000);
    private volatile boolean ativo;

    /**
     * Items the PBM holds for a card or CPF: per item the EAN, eligible quantity, gross and net
     * unit prices.
     */
    public void cadastrarPreAutorizacao(String cartaoCpf, String[] ean, double[][] qtdBrutoLiquido) {
        List<double[]> itens = new ArrayList<>();
        for (int i = 0; i < ean.length; i++) {
            itens.add(new double[]{i, qtdBrutoLiquido[i][0], qtdBrutoLiquido[i][1], qtdBrutoLiquido[i][2]});
            eans.put(cartaoCpf + "#" + i, ean[i]);
        }
        preAutorizacoes.put(cartaoCpf, itens);
    }

    public String getSituacao(String nsu) {
        return situacao.get(nsu);
    }

    public void iniciar() throws Exception {
        Files.write(operadoras.toPath(), (String.format("%-20s", "LOGIXPHARMA") + "001\r\n" + String.format("%-20s", "EPHARMA") + "002\r\n").getBytes(StandardCharsets.ISO_8859_1));
        ativo = true;
        Thread t = new Thread(() -> {
            while (ativo) {
                try {
                    Thread.sleep(200);
                    if (req.exists() && !resp.exists()) {
                        List<String> linhas = Files.readAllLines(req.toPath(), StandardCharsets.ISO_8859_1);
                        req.delete();
                        File temp = new File(resp.getPath() + ".tmp");
                        Files.write(temp.toPath(), String.join("\r\n", responder(linhas)).getBytes(StandardCharsets.ISO_8859_1));
                        temp.renameTo(resp);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, "PbmTrnCentreStandIn");
        t.setDaemon(true);
        t.start();
    }

    public void parar() {
        ativo = false;
        operadoras.delete();
    }

    /** Answers one request, given as its lines. */
    public List<String> responder(List<String> linhas) {
        Map<String, String> c = new LinkedHashMap<>();
        List<String[]> itens = new ArrayList<>();
        for (String l : linhas) {
            if (l.length() < 10) {
                continue;
            }
            String chave = l.substring(0, 7), valor = l.substring(10);
            c.put(chave, valor);
            if (chave.startsWith("902")) {
                itens.add(new String[]{valor, null, null, null, null});
            } else if (!itens.isEmpty() && chave.matches("90[56]-0\\d\\d|91[01]-0\\d\\d")) {
                String[] it = itens.get(itens.size() - 1);
                it[chave.startsWith("905") ? 1 : chave.startsWith("906") ? 2 : chave.startsWith("910") ? 3 : 4] = valor;
            }
        }
        List<String> r = new ArrayList<>();
        String agora = new SimpleDateFormat("MMddHHmmss").format(new Date());
        switch (c.getOrDefault("000-000", "")) {
            case "0100": {
                r.add("000-000 = 0110");
                r.add("001-000 = " + c.get("001-000"));
                String cartao = c.getOrDefault("953-000", "");
                List<double[]> pre = preAutorizacoes.get(cartao);
                if (pre == null) {
                    r.add("009-000 = 13");
                    r.add("029-000 = CARTAO/CPF SEM PRE-AUTORIZACAO");
                    break;
                }
                String n = String.valueOf(nsu.incrementAndGet());
                transacoes.put(n, pre);
                eans.put(n, cartao);
                situacao.put(n, "RECUPERADA");
                r.add("009-000 = 00");
                r.add("012-000 = " + n);
                r.add("015-000 = " + agora);
                r.add("030-000 = " + c.get("040-000"));
                r.add("900-000 = 0");
                r.add("901-000 = " + cod2(pre.size()));
                r.add("941-000 = " + c.get("941-000"));
                for (double[] it : pre) {
                    r.add("902-000 = " + eans.get(cartao + "#" + (int) it[0]));
                    r.add("905-000 = " + cod3(it[1]));
                    r.add("906-000 = UN");
                    r.add("910-000 = " + val7(it[2]));
                    r.add("911-000 = " + val7(it[3]));
                    r.add("912-000 = " + val7(it[3]));
                    r.add("909-000 = " + val7(it[2] - it[3]));
                    r.add("919-000 = 0");
                }
                break;
            }
            case "0200": {
                r.add("000-000 = 0210");
                r.add("001-000 = " + c.get("001-000"));
                String n = c.getOrDefault("012-000", "");
                List<double[]> pre = transacoes.get(n);
                if (pre == null || !"RECUPERADA".equals(situacao.get(n))) {
                    r.add("009-000 = 14");
                    r.add("029-000 = NSU NAO RECUPERADO OU JA UTILIZADO");
                    break;
                }
                String cartao = eans.get(n);
                double liquido = 0, receber = 0;
                int aprovados = 0;
                List<String> linhasItens = new ArrayList<>();
                for (String[] it : itens) {
                    double[] autorizado = null;
                    for (double[] p : pre) {
                        if (eans.get(cartao + "#" + (int) p[0]).equals(it[0])) {
                            autorizado = p;
                        }
                    }
                    double qtd = Double.parseDouble(it[1]);
                    double bruto = valor(it[3]), liq = valor(it[4]);
                    int status = autorizado == null || qtd > autorizado[1] ? 1 : 0;
                    double preco = status == 0 ? Math.min(liq, autorizado[3]) : bruto;
                    if (status == 0) {
                        aprovados++;
                        liquido += qtd * preco;
                        receber += qtd * (bruto - preco);
                    }
                    linhasItens.add("902-000 = " + it[0]);
                    linhasItens.add("905-000 = " + it[1]);
                    linhasItens.add("906-000 = " + it[2]);
                    linhasItens.add("910-000 = " + it[3]);
                    linhasItens.add("911-000 = " + val7(preco));
                    linhasItens.add("912-000 = " + val7(status == 0 ? bruto - preco : 0));
                    linhasItens.add("909-000 = " + val7(bruto - preco));
                    linhasItens.add("919-000 = " + status);
                }
                situacao.put(n, "EFETIVADA");
                r.add("009-000 = " + (aprovados > 0 ? "00" : "15"));
                r.add("012-000 = " + n);
                r.add("013-000 = " + String.format("%06d", Integer.parseInt(n) % 1000000));
                r.add("014-000 = 0001");
                r.add("015-000 = " + agora);
                r.add("030-000 = " + c.get("040-000"));
                r.add("040-000 = " + c.get("040-000"));
                r.add("900-000 = 0");
                r.add("901-000 = " + cod2(aprovados));
                r.add("921-000 = " + val7(liquido));
                r.add("922-000 = " + val7(receber));
                r.add("941-000 = " + c.get("941-000"));
                r.add("942-000 = " + c.get("942-000"));
                r.addAll(linhasItens);
                r.add("029-000 = COMPROVANTE PBM " + c.get("040-000"));
                r.add("029-000 = CNPJ: " + c.get("942-000") + " TERM: " + c.get("941-000"));
                r.add("029-000 = NSU: " + n + " CUPOM: " + c.get("002-000"));
                r.add("029-000 = VALOR LIQUIDO: " + String.format("%.2f", liquido));
                r.add("029-000 = SUBSIDIO PBM: " + String.format("%.2f", receber));
                break;
            }
            case "0202": {
                String n = c.getOrDefault("012-000", "");
                if ("EFETIVADA".equals(situacao.get(n))) {
                    situacao.put(n, "CONFIRMADA");
                }
                r.add("000-000 = 0202");
                r.add("001-000 = " + c.get("001-000"));
                r.add("012-000 = " + n);
                r.add("040-000 = " + c.get("040-000"));
                break;
            }
            case "0420": {
                String n = c.getOrDefault("012-000", "");
                boolean pode = "EFETIVADA".equals(situacao.get(n)) || "CONFIRMADA".equals(situacao.get(n));
                if (pode) {
                    situacao.put(n, "ANULADA");
                }
                r.add("000-000 = 0430");
                r.add("001-000 = " + c.get("001-000"));
                r.add("009-000 = " + (pode ? "00" : "16"));
                r.add("012-000 = " + n);
                r.add("015-000 = " + agora);
                r.add("030-000 = " + c.get("040-000"));
                r.add("040-000 = " + c.get("040-000"));
                r.add("941-000 = " + c.get("941-000"));
                r.add("942-000 = " + c.get("942-000"));
                break;
            }
            default:
                r.add("000-000 = " + c.getOrDefault("000-000", ""));
                r.add("009-000 = 99");
        }
        return r;
    }

    private static String cod2(int n) {
        return String.format("%02d", n);
    }

    private static String cod3(double n) {
        return String.format("%03d", (long) n);
    }

    /** 12.5 gives "0001250": seven digits, two of them decimals. */
    private static String val7(double v) {
        return String.format("%07d", Math.round(v * 100));
    }

    private static double valor(String v) {
        return v == null || v.trim().isEmpty() ? 0 : Long.parseLong(v.trim()) / 100.0;
    }
}
