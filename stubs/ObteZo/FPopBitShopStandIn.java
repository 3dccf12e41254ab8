/*
 * Stand-in for the BitShop Farmácia Popular authorizer (an outside program that swaps files with
 * ObteZo.FPopArqBitShop): it watches the request file FP_ENV.txt in the exchange folder the
 * program uses (the setting lc.fpop.pasta), and answers each request in FP_REQ.txt from its
 * records (01 login + seller CPF, 02 passwords, then 03 + 04 pre-authorization, 05 confirmation,
 * or 06 + 07 reversal), by the rules
 * of the government service stand-in org.datasus.service.FarmaciaPopularServidor. A request is
 * answered once: the next one is read after the program has deleted the reply.
 */
package ObteZo;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.datasus.service.AutorizacaoDTO;
import org.datasus.service.ConfirmacaoAutorizacaoDTO;
import org.datasus.service.ConfirmacaoDTO;
import org.datasus.service.ConfirmacaoEstornoDTO;
import org.datasus.service.ConfirmacaoRecebimentoDTO;
import org.datasus.service.EstornoDTO;
import org.datasus.service.FarmaciaPopularServidor;
import org.datasus.service.MedicamentoDTO;
import org.datasus.service.RecebimentoDTO;
import org.datasus.service.SolicitacaoDTO;
import org.datasus.service.UsuarioFarmaciaDTO;

public class FPopBitShopStandIn {

    private static final Charset CP1252 = Charset.forName("Cp1252");
    private final File arquivoENV = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_ENV.txt");
    private final File arquivoREQ = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_REQ.txt");
    private final FarmaciaPopularServidor servico;
    private volatile boolean ativo;

    public FPopBitShopStandIn(FarmaciaPopularServidor servico) {
        this.servico = servico;
    }

    public void iniciar() {
        ativo = true;
        Thread t = new Thread(() -> {
            while (ativo) {
                try {
                    Thread.sleep(200);
                    vigiar();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, "FPopBitShopStandIn");
        t.setDaemon(true);
        t.start();
    }

    public void parar() {
        ativo = false;
    }

    private void vigiar() throws Exception {
        // A reply stays until the program has read it: it deletes the request file first, then
        // the reply, so once the reply is gone any request file is a new one.
        if (arquivoREQ.exists()) {
            return;
        }
        // The program writes the whole request before it starts waiting; a file younger than
        // 300 ms may still be being written.
        if (!arquivoENV.exists() || System.currentTimeMillis() - arquivoENV.lastModified() < 300) {
            return;
        }
        String pedido = new String(Files.readAllBytes(arquivoENV.toPath()), CP1252);
        List<String> resposta = responder(pedido.split("\r?\n"));
        File temp = new File(arquivoREQ.getPath() + ".tmp");
        Files.write(temp.toPath(), String.join("\r\n", resposta).concat("\r\n").getBytes(CP1252));
        temp.renameTo(arquivoREQ);
    }

    /** Answers one request file, given as its lines. */
    public List<String> responder(String[] linhas) {
        UsuarioFarmaciaDTO u = new UsuarioFarmaciaDTO();
        String reg03 = null, reg05 = null, reg06 = null;
        List<String> reg04 = new ArrayList<>(), reg07 = new ArrayList<>();
        for (String l : linhas) {
            if (l.startsWith("01") && l.length() >= 13) {
                u.setUsuarioFarmacia(l.substring(2, l.length() - 11));
                u.setUsuarioVendedor(l.substring(l.length() - 11));
            } else if (l.startsWith("02")) {
                u.setSenhaFarmacia(l.substring(2));
                u.setSenhaVendedor(l.substring(2));
            } else if (l.startsWith("03")) {
                reg03 = l;
            } else if (l.startsWith("04")) {
                reg04.add(l);
            } else if (l.startsWith("05")) {
                reg05 = l;
            } else if (l.startsWith("06")) {
                reg06 = l;
            } else if (l.startsWith("07")) {
                reg07.add(l);
            }
        }
        if (reg03 != null) {
            return preAutorizacao(u, reg03, reg04);
        } else if (reg05 != null) {
            return confirmacao(u, reg05);
        } else if (reg06 != null) {
            return estorno(u, reg06, reg07);
        }
        List<String> r = new ArrayList<>();
        r.add("01" + "99S" + pad("ARQUIVO SEM REGISTRO DE OPERACAO", 200));
        return r;
    }

    /**
     * 03: code(6) CNPJ(14) CPF(11), then CRM(5) UF(2) date(10), or a 6-wide CRM (blank for an
     * RMS) UF(2) date(10) and the RMS.
     */
    private List<String> preAutorizacao(UsuarioFarmaciaDTO u, String reg03, List<String> reg04) {
        SolicitacaoDTO s = new SolicitacaoDTO();
        s.setCoSolicitacaoFarmacia(reg03.substring(2, 8));
        s.setNuCnpj(reg03.substring(8, 22));
        s.setNuCpf(reg03.substring(22, 33));
        String resto = reg03.substring(33);
        if (resto.length() == 17) {
            s.setNuCrm(resto.substring(0, 5).trim());
            s.setSgUfCrm(resto.substring(5, 7));
            s.setDtEmissaoReceitaAsString(resto.substring(7, 17));
        } else {
            s.setSgUfCrm(resto.substring(6, 8));
            s.setDtEmissaoReceitaAsString(resto.substring(8, 18));
            s.setNuCrm(!resto.substring(0, 6).trim().isEmpty() ? resto.substring(0, 6).trim()
                    : resto.length() > 18 ? resto.substring(18).trim() : "");
        }
        MedicamentoDTO[] lista = new MedicamentoDTO[reg04.size()];
        for (int i = 0; i < lista.length; i++) {
            // 04: barcode(13), then quantity 3+2, price 13+2 and prescribed quantity 3+2 digits
            // (a decimal point, when the locale wrote one, is dropped).
            String l = reg04.get(i);
            String v = l.substring(15).replace(".", "");
            MedicamentoDTO m = new MedicamentoDTO();
            m.setCoCodigoBarra(l.substring(2, 15));
            m.setQtSolicitada(Double.parseDouble(v.substring(0, 5)) / 100);
            m.setVlPrecoVenda(Double.parseDouble(v.substring(5, 20)) / 100);
            m.setQtPrescrita(Double.parseDouble(v.substring(20, 25)) / 100);
            lista[i] = m;
        }
        s.setArrMedicamentoDTO(lista);
        AutorizacaoDTO a = servico.solicitacao(s, u);
        List<String> r = new ArrayList<>();
        String codigo = a.getInAutorizacaoSolicitacao();
        if (codigo.equals("00S") || codigo.equals("01S")) {
            r.add("01" + codigo + pad(a.getDescMensagemErro(), 200) + pad(a.getNoPessoa(), 100) + a.getNuAutorizacao());
        } else {
            r.add("01" + codigo + a.getDescMensagemErro());
        }
        for (MedicamentoDTO m : a.getArrMedicamentoDTO()) {
            r.add("02" + pad(m.getCoCodigoBarra(), 13) + num(m.getQtAutorizada(), 5) + num(m.getVlPrecoSubsidiadoMS(), 15)
                    + num(m.getVlPrecoSubsidiadoPaciente(), 15) + m.getInAutorizacaoMedicamento().substring(0, 4) + " - "
                    + pad(m.getInAutorizacaoMedicamento().substring(7), 193));
        }
        return r;
    }

    /** 05: request code(6), authorization(19), fiscal receipt number; confirms and receives. */
    private List<String> confirmacao(UsuarioFarmaciaDTO u, String reg05) {
        ConfirmacaoDTO c = new ConfirmacaoDTO();
        c.setCoSolicitacaoFarmacia(reg05.substring(2, 8));
        c.setNuAutorizacao(reg05.substring(8, 27));
        c.setNuCupomFiscal(reg05.substring(27));
        ConfirmacaoAutorizacaoDTO ca = servico.confirmacao(c, u);
        List<String> r = new ArrayList<>();
        String codigo = ca.getInAutorizacaoSolicitacao();
        if (!(codigo.equals("00A") || codigo.equals("01A") || codigo.equals("42A"))) {
            r.add("03" + codigo + pad(ca.getDescMensagemErro(), 200));
            return r;
        }
        RecebimentoDTO rec = new RecebimentoDTO();
        rec.setNuAutorizacao(c.getNuAutorizacao());
        rec.setNuCupomFiscal(c.getNuCupomFiscal());
        rec.setArrMedicamentoDTO(ca.getArrMedicamentoDTO());
        ConfirmacaoRecebimentoDTO cr = servico.recebimento(rec, u);
        FarmaciaPopularServidor.Autorizacao a = servico.getAutorizacao(c.getNuAutorizacao());
        r.add("03" + cr.getCodigoRetorno() + pad(cr.getMensagemRetorno(), 200) + pad(a.cpf, 100) + pad(a.nuAutorizacao, 19));
        for (MedicamentoDTO m : cr.getArrMedicamentoDTO()) {
            r.add("04" + pad(m.getCoCodigoBarra(), 13) + m.getInAutorizacaoMedicamento().substring(0, 4) + " - "
                    + m.getInAutorizacaoMedicamento().substring(7));
        }
        if (cr.getCupomVinculado() != null) {
            for (String linha : cr.getCupomVinculado().split("@")) {
                r.add("07" + linha);
            }
        }
        return r;
    }

    /** 06: CNPJ(14), authorization(19); 07: barcode(13) and quantity returned 3+2 digits. */
    private List<String> estorno(UsuarioFarmaciaDTO u, String reg06, List<String> reg07) {
        EstornoDTO e = new EstornoDTO();
        e.setNuCnpj(reg06.substring(2, 16));
        e.setNuAutorizacao(reg06.substring(16).trim());
        MedicamentoDTO[] lista = new MedicamentoDTO[reg07.size()];
        for (int i = 0; i < lista.length; i++) {
            MedicamentoDTO m = new MedicamentoDTO();
            m.setCoCodigoBarra(reg07.get(i).substring(2, 15));
            m.setQtDevolvida(Double.parseDouble(reg07.get(i).substring(15, 20)) / 100);
            lista[i] = m;
        }
        e.setArrMedicamentoDTO(lista);
        ConfirmacaoEstornoDTO ce = servico.estorno(e, u);
        List<String> r = new ArrayList<>();
        String codigo = ce.getInSituacaoEstorno();
        r.add("05" + codigo + pad(ce.getDescMensagemErro(), 200) + (codigo.equals("00E") ? ce.getNuEstorno() : ""));
        for (MedicamentoDTO m : ce.getArrMedicamentoDTO()) {
            r.add("06" + pad(m.getCoCodigoBarra(), 13) + m.getInAutorizacaoEstorno().substring(0, 4) + " - "
                    + m.getInAutorizacaoEstorno().substring(7));
        }
        return r;
    }

    private static String pad(String s, int tamanho) {
        String t = s == null ? "" : s;
        return t.length() >= tamanho ? t.substring(0, tamanho) : t + " ".repeat(tamanho - t.length());
    }

    /** A value with two implied decimals, zero-filled to the width: 2.5 in 5 gives 00250. */
    private static String num(double valor, int tamanho) {
        return String.format("%0" + tamanho + "d", Math.round(valor * 100));
    }
}
