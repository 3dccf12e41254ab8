/*
 * Stand-in for the Ministry of Health's Farmácia Popular authorization service (a host): a loopback
 * HTTP listener answering POST /farmaciapopular/{solicitacao|confirmacao|recebimento|estorno} with
 * the body {"usuario": UsuarioFarmaciaDTO, "dados": request DTO}, as LC_FPOP.FarmaPopProcessos sends
 * it. It authorizes, confirms, receives and reverses from the request: credentials, CNPJ and CPFs,
 * the prescriber, the prescription date (not in the future, at most 180 days old) and the medicines
 * it holds (cadastrarMedicamento: barcode and the Ministry's unit value; the quantity authorized is
 * at most the daily quantity prescribed times 30). The same rules answer the BitShop file exchange
 * (stubs/ObteZo/FPopBitShopStandIn). The client reaches it through lc.fpop.url(.homologacao).
 */
package org.datasus.service;

import StandIn.ServidorLocal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FarmaciaPopularServidor {

    /**
     * Medicines, beneficiaries and authorizations are held only in these in-memory maps, so each
     * run starts empty and forgets every authorization when it stops, unlike the Ministry's
     * service, which keeps them between sessions; a medicine must be given through
     * cadastrarMedicamento before any request for it can be authorized.
     */
    private final Map<String, Double> medicamentos = new ConcurrentHashMap<>();
    private final Map<String, String> beneficiarios = new ConcurrentHashMap<>();
    private final Map<String, Autorizacao> autorizacoes = new ConcurrentHashMap<>();
    private final AtomicInteger sequencia = new AtomicInteger();
    private final Gson gson = new Gson();
    private ServidorLocal servidor;

    /** One authorization kept by the service. */
    public static class Autorizacao {
        public String nuAutorizacao, coSolicitacao, cnpj, cpf, nome, cupom, situacao;
        public List<MedicamentoDTO> itens = new ArrayList<>();
    }

    /** A medicine of the programme and the unit value the Ministry pays for it. */
    public void cadastrarMedicamento(String codigoBarras, double valorUnitarioMS) {
        medicamentos.put(codigoBarras.trim(), valorUnitarioMS);
    }

    public void cadastrarBeneficiario(String cpf, String nome) {
        beneficiarios.put(so(cpf), nome);
    }

    public Autorizacao getAutorizacao(String nuAutorizacao) {
        return autorizacoes.get(nuAutorizacao == null ? "" : nuAutorizacao.trim());
    }

    public AutorizacaoDTO solicitacao(SolicitacaoDTO s, UsuarioFarmaciaDTO u) {
        AutorizacaoDTO ret = new AutorizacaoDTO();
        ret.setCoSolicitacaoFarmacia(s.getCoSolicitacaoFarmacia());
        ret.setArrMedicamentoDTO(new MedicamentoDTO[0]);
        String erro = erroUsuario(u);
        if (erro == null && so(s.getNuCnpj()).length() != 14) {
            erro = "12S - CNPJ DA FARMACIA INVALIDO";
        } else if (erro == null && !cpfValido(s.getNuCpf())) {
            erro = "05S - CPF DO PACIENTE INVALIDO";
        } else if (erro == null && (vazio(s.getNuCrm()) || s.getSgUfCrm() == null || !s.getSgUfCrm().trim().matches("[A-Za-z]{2}"))) {
            erro = "06S - PRESCRITOR (CRM/UF) INVALIDO";
        } else if (erro == null) {
            erro = erroReceita(s.getDtEmissaoReceitaAsString());
        }
        MedicamentoDTO[] pedidos = s.getArrMedicamentoDTO() == null ? new MedicamentoDTO[0] : s.getArrMedicamentoDTO();
        MedicamentoDTO[] itens = new MedicamentoDTO[pedidos.length];
        if (erro != null) {
            // A refused request still answers one line per medicine, none authorized.
            for (int i = 0; i < pedidos.length; i++) {
                itens[i] = new MedicamentoDTO();
                itens[i].setCoCodigoBarra(pedidos[i].getCoCodigoBarra());
                itens[i].setInAutorizacaoMedicamento("0300 - SOLICITACAO NAO AUTORIZADA");
            }
            ret.setArrMedicamentoDTO(itens);
            ret.setInAutorizacaoSolicitacao(erro.substring(0, 3));
            ret.setDescMensagemErro(erro.substring(6));
            return ret;
        }
        int autorizados = 0;
        for (int i = 0; i < pedidos.length; i++) {
            MedicamentoDTO p = pedidos[i];
            MedicamentoDTO m = new MedicamentoDTO();
            String barras = p.getCoCodigoBarra() == null ? "" : p.getCoCodigoBarra().trim();
            m.setCoCodigoBarra(barras);
            m.setQtSolicitada(p.getQtSolicitada());
            m.setQtPrescrita(p.getQtPrescrita());
            m.setVlPrecoVenda(p.getVlPrecoVenda());
            Double valorMS = medicamentos.get(barras);
            if (valorMS == null) {
                m.setInAutorizacaoMedicamento("0201 - MEDICAMENTO NAO PARTICIPA DO PROGRAMA");
            } else if (p.getQtPrescrita() <= 0 || p.getQtSolicitada() <= 0) {
                m.setInAutorizacaoMedicamento("0202 - QUANTIDADE SOLICITADA OU PRESCRITA INVALIDA");
            } else {
                double qtd = Math.min(p.getQtSolicitada(), p.getQtPrescrita() * 30);
                double total = arred(qtd * p.getVlPrecoVenda());
                double ms = arred(qtd * Math.min(valorMS, p.getVlPrecoVenda()));
                m.setQtAutorizada(qtd);
                m.setVlPrecoSubsidiadoMS(ms);
                m.setVlPrecoSubsidiadoPaciente(arred(total - ms));
                m.setInAutorizacaoMedicamento(qtd < p.getQtSolicitada() ? "0100 - AUTORIZADO PARCIALMENTE (LIMITE DA PRESCRICAO)" : "0000 - AUTORIZADO");
                autorizados++;
            }
            itens[i] = m;
        }
        ret.setArrMedicamentoDTO(itens);
        if (autorizados == 0) {
            ret.setInAutorizacaoSolicitacao("09S");
            ret.setDescMensagemErro("NENHUM MEDICAMENTO AUTORIZADO");
            return ret;
        }
        Autorizacao a = new Autorizacao();
        a.nuAutorizacao = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%05d", sequencia.incrementAndGet());
        a.coSolicitacao = s.getCoSolicitacaoFarmacia();
        a.cnpj = so(s.getNuCnpj());
        a.cpf = so(s.getNuCpf());
        // A CPF never given to cadastrarBeneficiario is still authorized in this stub, under the
        // placeholder name BENEFICIARIO CPF followed by its digits, where the Ministry's service
        // answers with the beneficiary's own name.
        a.nome = beneficiarios.getOrDefault(a.cpf, "BENEFICIARIO CPF " + a.cpf);
        a.situacao = "AUTORIZADA";
        for (MedicamentoDTO m : itens) {
            if (m.getQtAutorizada() > 0) {
                a.itens.add(m);
            }
        }
        autorizacoes.put(a.nuAutorizacao, a);
        ret.setInAutorizacaoSolicitacao(autorizados == itens.length ? "00S" : "01S");
        ret.setDescMensagemErro(autorizados == itens.length ? "SOLICITACAO AUTORIZADA" : "SOLICITACAO AUTORIZADA PARCIALMENTE");
        ret.setNoPessoa(a.nome);
        ret.setNuAutorizacao(a.nuAutorizacao);
        return ret;
    }

    public ConfirmacaoAutorizacaoDTO confirmacao(ConfirmacaoDTO c, UsuarioFarmaciaDTO u) {
        ConfirmacaoAutorizacaoDTO ret = new ConfirmacaoAutorizacaoDTO();
        ret.setArrMedicamentoDTO(new MedicamentoDTO[0]);
        Autorizacao a = getAutorizacao(c.getNuAutorizacao());
        String erro = erroUsuario(u);
        if (erro == null && a == null) {
            erro = "02A - AUTORIZACAO NAO ENCONTRADA";
        } else if (erro == null && !a.coSolicitacao.equals(c.getCoSolicitacaoFarmacia())) {
            erro = "03A - CODIGO DA SOLICITACAO NAO CONFERE";
        } else if (erro == null && vazio(c.getNuCupomFiscal())) {
            erro = "04A - CUPOM FISCAL NAO INFORMADO";
        } else if (erro == null && a.situacao.equals("ESTORNADA")) {
            erro = "05A - AUTORIZACAO ESTORNADA";
        }
        if (erro != null) {
            ret.setInAutorizacaoSolicitacao(erro.substring(0, 3));
            ret.setDescMensagemErro(erro.substring(6));
            return ret;
        }
        if (a.situacao.equals("AUTORIZADA")) {
            a.situacao = "CONFIRMADA";
            a.cupom = c.getNuCupomFiscal().trim();
            ret.setInAutorizacaoSolicitacao("00A");
            ret.setDescMensagemErro("AUTORIZACAO CONFIRMADA");
        } else {
            ret.setInAutorizacaoSolicitacao("42A");
            ret.setDescMensagemErro("AUTORIZACAO JA CONFIRMADA");
        }
        ret.setNoPessoa(a.nome);
        ret.setArrMedicamentoDTO(a.itens.toArray(new MedicamentoDTO[0]));
        return ret;
    }

    public ConfirmacaoRecebimentoDTO recebimento(RecebimentoDTO r, UsuarioFarmaciaDTO u) {
        ConfirmacaoRecebimentoDTO ret = new ConfirmacaoRecebimentoDTO();
        ret.setArrMedicamentoDTO(new MedicamentoDTO[0]);
        ret.setNuAutorizacao(r.getNuAutorizacao());
        Autorizacao a = getAutorizacao(r.getNuAutorizacao());
        String erro = erroUsuario(u);
        if (erro == null && (a == null || a.situacao.equals("AUTORIZADA") || a.situacao.equals("ESTORNADA"))) {
            erro = "02R - AUTORIZACAO NAO CONFIRMADA";
        } else if (erro == null && !a.cupom.equals(r.getNuCupomFiscal() == null ? "" : r.getNuCupomFiscal().trim())) {
            erro = "03R - CUPOM FISCAL NAO CONFERE COM A CONFIRMACAO";
        }
        if (erro != null) {
            ret.setCodigoRetorno(erro.substring(0, 3));
            ret.setMensagemRetorno(erro.substring(6));
            ret.setStatusRecebimento("NAO RECEBIDO");
            return ret;
        }
        ret.setCodigoRetorno(a.situacao.equals("RECEBIDA") ? "01R" : "00R");
        ret.setMensagemRetorno(a.situacao.equals("RECEBIDA") ? "RECEBIMENTO JA REGISTRADO" : "RECEBIMENTO REGISTRADO");
        a.situacao = "RECEBIDA";
        ret.setStatusRecebimento("RECEBIDO");
        StringBuilder cupom = new StringBuilder("FARMACIA POPULAR - CUPOM VINCULADO@");
        cupom.append("CNPJ: ").append(a.cnpj).append("@AUTORIZACAO: ").append(a.nuAutorizacao)
                .append("@CUPOM FISCAL: ").append(a.cupom).append("@BENEFICIARIO: ").append(a.nome).append("@");
        double ms = 0, paciente = 0;
        MedicamentoDTO[] itens = new MedicamentoDTO[a.itens.size()];
        for (int i = 0; i < itens.length; i++) {
            MedicamentoDTO m = a.itens.get(i);
            cupom.append(m.getCoCodigoBarra()).append(" QTD ").append(m.getQtAutorizada())
                    .append(" MS ").append(String.format("%.2f", m.getVlPrecoSubsidiadoMS()))
                    .append(" PAC ").append(String.format("%.2f", m.getVlPrecoSubsidiadoPaciente())).append("@");
            ms += m.getVlPrecoSubsidiadoMS();
            paciente += m.getVlPrecoSubsidiadoPaciente();
            MedicamentoDTO c = new MedicamentoDTO();
            c.setCoCodigoBarra(m.getCoCodigoBarra());
            c.setQtAutorizada(m.getQtAutorizada());
            c.setInAutorizacaoMedicamento("0000 - RECEBIDO");
            itens[i] = c;
        }
        cupom.append("TOTAL MS: ").append(String.format("%.2f", ms)).append("@TOTAL PACIENTE: ").append(String.format("%.2f", paciente));
        ret.setCupomVinculado(cupom.toString());
        ret.setArrMedicamentoDTO(itens);
        return ret;
    }

    public ConfirmacaoEstornoDTO estorno(EstornoDTO e, UsuarioFarmaciaDTO u) {
        ConfirmacaoEstornoDTO ret = new ConfirmacaoEstornoDTO();
        ret.setArrMedicamentoDTO(new MedicamentoDTO[0]);
        Autorizacao a = getAutorizacao(e.getNuAutorizacao());
        String erro = erroUsuario(u);
        if (erro == null && a == null) {
            erro = "02E - AUTORIZACAO NAO ENCONTRADA";
        } else if (erro == null && !a.cnpj.equals(so(e.getNuCnpj()))) {
            erro = "03E - AUTORIZACAO DE OUTRO ESTABELECIMENTO";
        } else if (erro == null && a.situacao.equals("ESTORNADA")) {
            erro = "04E - AUTORIZACAO JA ESTORNADA";
        }
        MedicamentoDTO[] devolvidos = e.getArrMedicamentoDTO() == null ? new MedicamentoDTO[0] : e.getArrMedicamentoDTO();
        MedicamentoDTO[] itens = new MedicamentoDTO[devolvidos.length];
        for (int i = 0; erro == null && i < devolvidos.length; i++) {
            MedicamentoDTO d = devolvidos[i];
            MedicamentoDTO m = new MedicamentoDTO();
            m.setCoCodigoBarra(d.getCoCodigoBarra());
            m.setQtDevolvida(d.getQtDevolvida());
            MedicamentoDTO autorizado = null;
            for (MedicamentoDTO x : a.itens) {
                if (x.getCoCodigoBarra().equals(d.getCoCodigoBarra() == null ? "" : d.getCoCodigoBarra().trim())) {
                    autorizado = x;
                }
            }
            if (autorizado == null || d.getQtDevolvida() > autorizado.getQtAutorizada()) {
                erro = "05E - QUANTIDADE DEVOLVIDA NAO CONFERE COM A AUTORIZADA";
            } else {
                m.setInAutorizacaoEstorno("0000 - ESTORNADO");
            }
            itens[i] = m;
        }
        if (erro != null) {
            ret.setInSituacaoEstorno(erro.substring(0, 3));
            ret.setDescMensagemErro(erro.substring(6));
            return ret;
        }
        a.situacao = "ESTORNADA";
        ret.setInSituacaoEstorno("00E");
        ret.setDescMensagemErro("ESTORNO REALIZADO");
        ret.setNuEstorno(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%05d", sequencia.incrementAndGet()));
        ret.setArrMedicamentoDTO(itens);
        return ret;
    }

    /**
     * Credentials are only checked for presence, and the seller's login only for valid CPF check
     * digits; neither password is ever compared, unlike the Ministry's service, which
     * authenticates the pharmacy and the seller.
     */
    private String erroUsuario(UsuarioFarmaciaDTO u) {
        if (u == null || vazio(u.getUsuarioFarmacia()) || vazio(u.getSenhaFarmacia())) {
            return "10S - USUARIO OU SENHA DA FARMACIA INVALIDOS";
        }
        if (!cpfValido(u.getUsuarioVendedor()) || vazio(u.getSenhaVendedor())) {
            return "11S - VENDEDOR NAO AUTORIZADO (CPF/SENHA)";
        }
        return null;
    }

    /** The prescription date, dd/MM/yyyy: not in the future and at most 180 days old. */
    private String erroReceita(String data) {
        LocalDate emissao;
        try {
            emissao = LocalDate.parse(data.trim(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (Exception ex) {
            return "08S - DATA DA RECEITA INVALIDA";
        }
        long dias = ChronoUnit.DAYS.between(emissao, LocalDate.now());
        if (dias < 0) {
            return "08S - DATA DA RECEITA INVALIDA";
        }
        if (dias > 180) {
            return "07S - RECEITA VENCIDA (VALIDADE DE 180 DIAS)";
        }
        return null;
    }

    public static boolean cpfValido(String cpf) {
        String c = so(cpf);
        if (c.length() != 11 || c.chars().distinct().count() == 1) {
            return false;
        }
        for (int n = 9; n <= 10; n++) {
            int soma = 0;
            for (int i = 0; i < n; i++) {
                soma += (c.charAt(i) - '0') * (n + 1 - i);
            }
            int dv = (soma * 10) % 11 % 10;
            if (dv != c.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }

    private static String so(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static boolean vazio(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double arred(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one) and returns the
     * address to put in lc.fpop.url and lc.fpop.url.homologacao.
     */
    public String iniciar(int porta) throws Exception {
        servidor = new ServidorLocal(porta).servir("/farmaciapopular/", this::atender).iniciar();
        return servidor.endereco("/farmaciapopular");
    }

    public void parar() {
        servidor.parar();
    }

    private void atender(HttpExchange troca) throws java.io.IOException {
        String etapa = troca.getRequestURI().getPath().substring("/farmaciapopular/".length());
        int codigo = 200;
        String corpo;
        try {
            JsonObject pedido = gson.fromJson(ServidorLocal.corpo(troca), JsonObject.class);
            UsuarioFarmaciaDTO u = gson.fromJson(pedido.get("usuario"), UsuarioFarmaciaDTO.class);
            Object resposta;
            switch (etapa) {
                case "solicitacao":
                    resposta = solicitacao(gson.fromJson(pedido.get("dados"), SolicitacaoDTO.class), u);
                    break;
                case "confirmacao":
                    resposta = confirmacao(gson.fromJson(pedido.get("dados"), ConfirmacaoDTO.class), u);
                    break;
                case "recebimento":
                    resposta = recebimento(gson.fromJson(pedido.get("dados"), RecebimentoDTO.class), u);
                    break;
                case "estorno":
                    resposta = estorno(gson.fromJson(pedido.get("dados"), EstornoDTO.class), u);
                    break;
                default:
                    throw new IllegalArgumentException("Operação desconhecida: " + etapa);
            }
            corpo = gson.toJson(resposta);
        } catch (Exception ex) {
            codigo = 400;
            JsonObject erro = new JsonObject();
            erro.addProperty("message", String.valueOf(ex.getMessage()));
            corpo = gson.toJson(erro);
        }
        ServidorLocal.responderJson(troca, codigo, corpo);
    }

    /**
     * Runs the stand-in alone: java org.datasus.service.FarmaciaPopularServidor [port], default 8094.
     * Give medicines as barcode=value arguments after the port.
     */
    public static void main(String[] args) throws Exception {
        FarmaciaPopularServidor s = new FarmaciaPopularServidor();
        for (int i = 1; i < args.length; i++) {
            String[] p = args[i].split("=");
            s.cadastrarMedicamento(p[0], Double.parseDouble(p[1]));
        }
        System.out.println(s.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8094));
    }
}
