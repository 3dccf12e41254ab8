/*
 * Runs payment exchanges with an external payment manager through files: each request is written
 * as "key = value" lines into IntPos.001 in the configured request folder, and the code then polls
 * the response folder for IntPos.sts (status) and IntPos.001 (reply). The public dispatchers for
 * sale, confirm, undo and administrative operations each choose a private variant from the
 * tef_tipo string read once in the constructor. A sale runs in this order: solicitaVenda, then
 * validaRetorno and retornoTef to read the reply, then confirmaVenda or naoConfirmaVenda.
 * retornoTef leaves an IntPosLc copy of sale replies; the confirm or undo deletes it, and
 * verificaTransacaoPendente undoes any copy still left. Every exchange shares the File and writer
 * fields and the same folders, so one instance must carry out one exchange at a time.
 */
package Tef;

import Configuracao.ConfigPdv;

import Mensagens.MsgTelaAtencao;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class TefControle {

    /**
     * Request file IntPos.001 in the tef_req folder. Every request opens a new FileWriter on it,
     * which truncates the file, so each request fully replaces the previous one.
     */
    private File arquivoReq;
    /**
     * Reply file IntPos.001 in the tef_resp folder. Its appearance ends the response polls, and
     * retornoTef or a failed validaRetorno deletes it. Most requests also delete it before
     * writing, so a stale reply cannot satisfy the next poll.
     */
    private File arquivoResp;
    /**
     * Set only in retornoTef, for CRT, PIX and CARTDIGI replies, to IntPosLc.<identification> in
     * the response folder. While that file exists the transaction counts as awaiting confirm or
     * undo, which is what verificaTransacaoPendente looks for.
     */
    private File arquivoRespTemp;
    /**
     * Status file IntPos.sts in the response folder. The verificaExisteStatus* loops wait only for
     * this file to exist and be readable; they never read its content.
     */
    private File arquivoStatus;
    /**
     * Ativo.001 in the response folder; verificaTefAtivo treats its presence as the manager
     * running.
     */
    private File arquivoAtivo;
    /**
     * Reassigned by every request-building method and closed at the end of each, so calls on one
     * instance must not overlap.
     */
    private FileWriter fileWriter;
    private PrintWriter printWriter;

    // GERACAO
    private String comando = "000-000";
    /**
     * Every key below is used only to write or match lines of the form key + " = " + value. None
     * of them is ever reassigned.
     */
    private String identificacao = "001-000";
    private String documentoFiscal = "002-000";
    private String valorTotal = "003-000";
    private String moeda = "004-000";
    private String status = "009-000";
    private String redeAdquirente = "010-000";
    private String codigoAutorizadora = "010-001";
    private String nomeBandeira = "010-002";
    private String codigoBandeira = "010-003";
    private String codigoBim = "010-004";
    private String codigoEmbosso = "010-005";
    private String codigoTransacao = "011-000";
    private String nsu = "012-000";
    private String codigoAutorizacaoTransacao = "013-000";
    private String end2EndId = "013-001";
    private String tipoParcelamento = "017-000";
    private String qtdeParcelas = "018-000";
    private String dataNoComprovante = "022-000";
    private String horaNoComprovante = "023-000";
    private String CodigoDeControle = "027-000";
    private String numeroLinhasCupom = "028-000";
    private String marcaDeCorte = "028-001";
    private String mensagemOperador = "030-000";
    private String bandeiraAdmCartao = "040-000";
    private String nsuHost = "043-000";
    private String codigoResposta = "047-000";
    private String taxaServico = "050-000";
    private String codigoEstabelecimento = "150-000";
    private String numeroTrilha2 = "210-004";
    private String codigoOperacao = "375-000";
    private String mensagemOperacao = "375-001";
    private String estabelecimento = "375-016";
    private String loja = "375-019";
    private String retorno = "375-028";
    private String modadlidade = "500-000";
    private String txid = "521-000";
    private String informacoesLivres = "565-008";
    private String cnpjCredenciadora = "600-000";

    /**
     * Keys from here to the 735/736/738 group are written only by the variants that send
     * automation or interface details, and the 710/712/714 sizes are only read back from replies.
     */
    private String nomeDaAutomacao2 = "701-000";
    private String capacidadeDaAutomacao = "706-000";
    private String empresadeDaAutomacao = "716-000";
    private String terminal = "718-000";
    private String requerConfirmacao = "729-000";
    private String tipoDaTransacao = "730-000";
    private String tipoDecartao = "731-000";
    private String tipoDefinanciamento = "732-000";
    private String versaoDaInterface = "733-000";
    private String nomeDaAutomacao = "735-000";
    private String versaoDaAutomacao = "736-000";
    private String registroDeCertificacao = "738-000";
    private String tamanhoCupomReduzido = "710-000";
    private String tamanhoViaCliente = "712-000";
    private String tamanhoViaEstabelecimento = "714-000";

    /**
     * StatusDaConfirmacao holds the same 729-000 as requerConfirmacao, so in retornoTef a single
     * 729-000 reply line fills both TefObj fields.
     */
    private String StatusDaConfirmacao = "729-000";
    private String viasDeComprovantes = "737-000";
    private String indiceRedeAdquirente = "739-000";
    private String numeroCartaoMascarado = "740-000";
    private String nomeProduto = "742-000";
    private String formaDePagamento = "749-000";
    private String tipoTransacao = "800-001";
    private String jurosDaTransacao = "800-003";
    private String quantidadeDeParcelas = "800-004";
    /**
     * Written in sale requests of one variant as "1" or empty, depending on the identifier. The
     * value parsed from the reply is then echoed back unchanged in that variant's sale confirm and
     * undo.
     */
    private String indetificadoDeMultiplosCartoes = "099-000";
    /**
     * "999-999 = 0" is the last line of every request built in this class.
     */
    private String comandoFinalizador = "999-999";

    /**
     * Read once in the constructor. Each dispatcher compares it against the same eight exact,
     * case-sensitive strings; any other value makes every dispatcher return false without writing
     * a request.
     */
    private String tefTipo;
    /**
     * Company CNPJ with its mask characters removed by Funcoes.removeMascaras. Only the sale
     * request that adds the 565-008 line uses it.
     */
    private String cnpjCliente;

    /**
     * Paths, type and CNPJ are copied from the global CyroDor_2 configuration at construction
     * only, so a configuration change takes effect only in a new instance.
     */
    public TefControle() {
        // Request and reply share the name IntPos.001 and differ only by folder. If tef_req and
        // tef_resp were the same folder, writing a request would itself satisfy the response poll.
        arquivoReq = new File(CyroDor_2.getConfigPdv().getTef_req() + "/IntPos.001");
        arquivoResp = new File(CyroDor_2.getConfigPdv().getTef_resp() + "/IntPos.001");
        arquivoStatus = new File(CyroDor_2.getConfigPdv().getTef_resp() + "/IntPos.sts");
        arquivoAtivo = new File(CyroDor_2.getConfigPdv().getTef_resp() + "/Ativo.001");
        tefTipo = CyroDor_2.getConfigPdv().getTef_tipo();
        cnpjCliente = Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj());
    }

    /**
     * Sleeps one second before each of 60 checks. The method therefore returns true between about
     * 1 and 60 seconds after the call, or false after about 60 seconds, and it shows nothing on
     * timeout. An interrupt of the sleep propagates as InterruptedException.
     */
    public boolean verificaExisteStatus() throws Exception {
        boolean val = false;
        for (int i = 0; i < 60; i++) {
            Thread.sleep(1000L);
            if (arquivoStatus.exists() && arquivoStatus.canRead()) {
                val = true;
                break;
            }
        }
        return val;
    }

    /**
     * The same 60-check loop as verificaExisteStatus, but waiting for the reply file. Request
     * methods call it only after the status wait succeeded, so one silent exchange can block for
     * up to about 120 seconds.
     */
    public boolean verificaExisteRetorno() throws Exception {
        boolean val = false;
        for (int i = 0; i < 60; i++) {
            Thread.sleep(1000L);
            if (arquivoResp.exists() && arquivoResp.canRead()) {
                val = true;
                break;
            }
        }
        return val;
    }

    /**
     * A 180-check poll, up to about three minutes, for the reply file. Only the sale variant that
     * writes 565-008 uses it; that variant's administrative request keeps the 60-second wait.
     */
    public boolean verificaExisteRetornoSiTef() throws Exception {
        boolean val = false;
        for (int i = 0; i < 180; i++) {
            Thread.sleep(1000L);
            if (arquivoResp.exists() && arquivoResp.canRead()) {
                val = true;
                break;
            }
        }
        return val;
    }

    /**
     * The short check: only 7 one-second attempts. On timeout it opens a MsgTelaAtencao warning
     * itself, so callers only act on the returned boolean and show no message of their own.
     */
    public boolean verificaExisteStatusSiTef() throws Exception {
        boolean val = false;
        for (int i = 0; i < 7; i++) {
            Thread.sleep(1000L);
            if (arquivoStatus.exists() && arquivoStatus.canRead()) {
                val = true;
                break;
            }
        }
        if (val == false) {
            new MsgTelaAtencao(null, "").setVisible("Sem conexão SiTef", "TEF");
        }
        return val;
    }

    /**
     * The same 7-attempt poll and timeout dialog as the short check above; only the message text
     * differs. The variant that writes 099-000 uses it for every request.
     */
    public boolean verificaExisteStatusAuttar() throws Exception {
        boolean val = false;
        for (int i = 0; i < 7; i++) {
            Thread.sleep(1000L);
            if (arquivoStatus.exists() && arquivoStatus.canRead()) {
                val = true;
                break;
            }
        }
        if (val == false) {
            new MsgTelaAtencao(null, "").setVisible("Sem conexão com gerenciador padrão AUTTAR", "TEF");
        }
        return val;
    }

    /**
     * The same 7-attempt poll. It is reached through the ATV probe and shows its own
     * communication-failure dialog when no status file appears.
     */
    public boolean verificaExisteStatusDestaxa() throws Exception {
        boolean val = false;
        for (int i = 0; i < 7; i++) {
            Thread.sleep(1000L);
            if (arquivoStatus.exists() && arquivoStatus.canRead()) {
                val = true;
                break;
            }
        }
        if (val == false) {
            new MsgTelaAtencao(null, "").setVisible("Falha de comunicação com Client", "TEF");
        }
        return val;
    }

    /**
     * The same 7-attempt poll with its own dialog text. The variant that sends installments under
     * 800-004 uses it for the ATV probe and for its sale request.
     */
    public boolean verificaExisteStatusMultipluscard() throws Exception {
        boolean val = false;
        for (int i = 0; i < 7; i++) {
            Thread.sleep(1000L);
            if (arquivoStatus.exists() && arquivoStatus.canRead()) {
                val = true;
                break;
            }
        }
        if (val == false) {
            new MsgTelaAtencao(null, "").setVisible("Gerenciador de pagamentos não está ativo", "TEF");
        }
        return val;
    }

    /**
     * Undoes every transaction left unconfirmed. Each IntPosLc* file in the response folder is
     * copied over IntPos.001, parsed by retornoTef and sent an NCN through naoConfirmaVenda. The
     * directory listing is taken once, before the loop, so any IntPosLc copy that retornoTef
     * writes during the loop is not visited again. The method always returns true, and any
     * exception propagates to the caller.
     */
    public boolean verificaTransacaoPendente() throws Exception {
        File file = new File(CyroDor_2.getConfigPdv().getTef_resp());
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            for (File f : listFiles) {
                if (f.getName().startsWith("IntPosLc")) {
                    Thread.sleep(50L);
                    // The copy is needed because retornoTef reads only arquivoResp. retornoTef
                    // then deletes that file and, for a sale reply, writes a fresh IntPosLc.<id>
                    // copy that naoConfirmaVenda deletes after its status wait.
                    Funcoes.copyArquivo(f, arquivoResp);
                    Thread.sleep(50L);
                    TefObj retornoTef = retornoTef();
                    Thread.sleep(50L);
                    naoConfirmaVenda(retornoTef);
                    Thread.sleep(50L);
                    // Removes the file found in the listing. When its name equals the copy just
                    // deleted by the undo, this delete finds nothing and simply returns false.
                    f.delete();
                }
            }
        }
        return true;
    }

    /**
     * A single existence check with no polling. When Ativo.001 is missing or unreadable it shows a
     * warning and returns false. It gates only the variants whose requests start with this check.
     */
    public boolean verificaTefAtivo() {
        if (arquivoAtivo.exists() && arquivoAtivo.canRead()) {
            return true;
        }
        new MsgTelaAtencao(null, "").setVisible("Gerenciador padrão de TEF não está ativo", "TEF");
        return false;
    }

    /**
     * First read of a reply, looking only at 030-000 (operator message) and 009-000 (status).
     * Status "0" shows the message through telaTemp with 5 as its first argument and returns true,
     * leaving IntPos.001 in place for retornoTef. Any other status shows a non-blank message in an
     * OK dialog, deletes the reply and status files and returns false, so retornoTef must not be
     * called after a false result.
     */
    public boolean validaRetorno() throws Exception {
        FileReader reader = new FileReader(arquivoResp);
        BufferedReader leitor = new BufferedReader(reader);
        String linha;
        String conteudo;
        String cod;
        TefObj tef = new TefObj();
        while ((linha = leitor.readLine()) != null) {
            conteudo = "";
            // The key is the text before " =", and the value is the piece between the first and
            // second "= ". For example, "030-000 = APROVADA" gives cod "030-000" and conteudo
            // "APROVADA". A line ending in "= " splits into one piece only, so its value stays
            // empty.
            cod = linha.split(" =")[0];
            if (linha.split("= ").length > 1) {
                conteudo = linha.split("= ")[1];
            }
            
            if (mensagemOperador.equals(cod)) {
                tef.setMensagemOperador(conteudo);
            }

            if (status.equals(cod)) {
                tef.setStatus(conteudo);
            }
        }
        // Both readers are closed before the deletes below, because an open reader can stop a file
        // from being deleted on some platforms.
        leitor.close();
        reader.close();
        boolean val;
        // "0" is the only status treated as success. retornoTef does not repeat this test, and the
        // list overload of naoConfirmaVenda uses the same value to pick which payments to undo.
        if(tef.getStatus().equals("0")){
            new TefTelaMsg(null, true).telaTemp(5, tef.getMensagemOperador());   
            val = true;
        }else{
            if(tef.getMensagemOperador()!= null && tef.getMensagemOperador().trim().length() > 0){
               new TefTelaMsgOK(null).telaOK(tef.getMensagemOperador());
            }
            // Clearing both files means the next request starts without leftovers, and retornoTef
            // has nothing to parse for this rejected reply.
            arquivoResp.delete();
            arquivoStatus.delete();
            val = false;
        }
        return val;
    }

    /**
     * Full parse of the reply into a TefObj, followed by receipt assembly and cleanup. It needs an
     * existing reply, so it is called after a request method returned true (and, in the sale flow,
     * after validaRetorno). Because it deletes IntPos.001 and IntPos.sts at the end, it can run
     * only once per reply.
     */
    public TefObj retornoTef() throws Exception {
        FileReader reader = new FileReader(arquivoResp);
        BufferedReader leitor = new BufferedReader(reader);
        String linha;
        String[] split;
        String conteudo = "";
        String cod;
        TefObj tef = new TefObj();

        // INICIALIZAR
        String viaUnica029 = "";
        String viaReduzido711 = "";
        String viaCliente713 = "";
        String viaEstabelecimento715 = "";

        // FIM-INICIALIZAR
        while ((linha = leitor.readLine()) != null) {
            // The split uses the exact " = " separator, so "012-000 = 123456" gives key "012-000"
            // and value "123456". Only the piece after the first separator is taken as the value.
            split = linha.split(" = ");
            cod = split[0];
            if (split.length >= 2) {
                conteudo = split[1];
            }
            
            // The checks are separate if statements with no else, so one key can fill several
            // TefObj fields. When a key repeats in the file, the line that comes last wins.
            if (comando.equals(cod)) {
                tef.setComando(conteudo);
            }

            if (mensagemOperador.equals(cod)) {
                tef.setMensagemOperador(conteudo);
            }

            if (status.equals(cod)) {
                tef.setStatus(conteudo);
            }

            if (identificacao.equals(cod)) {
                tef.setIdentificacao(conteudo);
            }

            if (documentoFiscal.equals(cod)) {
                tef.setDocumentoFiscal(conteudo);
            }

            if (redeAdquirente.equals(cod)) {
                tef.setRedeAdquirente(conteudo);
            }

            if (CodigoDeControle.equals(cod)) {
                tef.setCodigoDeControle(conteudo);
            }

            if (viasDeComprovantes.equals(cod)) {
                tef.setViasDeComprovantes(conteudo);
            }

            if (tamanhoCupomReduzido.equals(cod)) {
                tef.setTamanhoCupomReduzido(conteudo);
            }

            if (tamanhoViaEstabelecimento.equals(cod)) {
                tef.setTamanhoViaEstabelecimento(conteudo);
            }

            if (tamanhoViaCliente.equals(cod)) {
                tef.setTamanhoViaCliente(conteudo);
            }

            if (marcaDeCorte.equals(cod)) {
                tef.setMarcaDeCorte(conteudo);
            }

            if (bandeiraAdmCartao.equals(cod)) {
                tef.setBandeiraAdmCartao(conteudo);
            }

            if (StatusDaConfirmacao.equals(cod)) {
                tef.setStatusDaConfirmacao(conteudo);
            }

            if (valorTotal.equals(cod)) {
                tef.setValorTotal(conteudo);
            }

            if (nsu.equals(cod)) {
                tef.setNsu(conteudo);
            }

            if (dataNoComprovante.equals(cod)) {
                tef.setDataNoComprovante(conteudo);
            }

            if (horaNoComprovante.equals(cod)) {
                tef.setHoraNoComprovante(conteudo);
            }

            if (codigoBandeira.equals(cod)) {
                tef.setCodigoBandeira(conteudo);
            }

            if (codigoTransacao.equals(cod)) {
                tef.setCodigoTransacao(conteudo);
            }

            if (codigoAutorizacaoTransacao.equals(cod)) {
                tef.setCodigoAutorizacaoTransacao(conteudo);
            }

            // 010-001 is stored as the operator code; 739-000 below writes the same setter again.
            if (codigoAutorizadora.equals(cod)) {
                tef.setCodigoOperadora(conteudo);
            }

            if (tipoParcelamento.equals(cod)) {
                tef.setTipoParcelamento(conteudo);
            }

            if (qtdeParcelas.equals(cod)) {
                tef.setQuantidadeParcela(conteudo);
            }

            if (txid.equals(cod)) {
                tef.setTxid(conteudo);

            }

            if (end2EndId.equals(cod)) {
                tef.setEnd2EndId(conteudo);
            }

            if (tipoDaTransacao.equals(cod)) {
                tef.setTipoDaTransacao(conteudo);
            }

            // This check and the next both match 739-000. Whichever of 010-001/739-000 comes later
            // in the file sets the operator code, and whichever of 010-003/739-000 comes later
            // sets the flag code.
            if (indiceRedeAdquirente.equals(cod)) {
                tef.setCodigoOperadora(conteudo);
            }

            if (indiceRedeAdquirente.equals(cod)) {
                tef.setCodigoBandeira(conteudo);
            }

            if (indetificadoDeMultiplosCartoes.equals(cod)) {
                tef.setIndetificadoDeMultiplosCartoes(conteudo);
            }

            if (nomeBandeira.equals(cod)) {
                tef.setNomeBandeira(conteudo);
            }

            if (codigoBim.equals(cod)) {
                tef.setCodigoBim(conteudo);
            }

            if (codigoEmbosso.equals(cod)) {
                tef.setCodigoEmbosso(conteudo);
            }

            if (numeroLinhasCupom.equals(cod)) {
                tef.setNumeroLinhasCupom(conteudo);
            }

            if (nsuHost.equals(cod)) {
                tef.setNsuHost(conteudo);
            }

            if (codigoResposta.equals(cod)) {
                tef.setCodigoResposta(conteudo);
            }

            if (taxaServico.equals(cod)) {
                tef.setTaxaServico(conteudo);
            }

            if (codigoEstabelecimento.equals(cod)) {
                tef.setCodigoEstabelecimento(conteudo);
            }

            if (numeroTrilha2.equals(cod)) {
                tef.setNumeroTrilha2(conteudo);
            }

            if (codigoOperacao.equals(cod)) {
                tef.setCodigoOperacao(conteudo);
            }

            if (mensagemOperacao.equals(cod)) {
                tef.setMensagemOperacao(conteudo);
            }

            if (estabelecimento.equals(cod)) {
                tef.setEstabelecimento(conteudo);
            }

            if (loja.equals(cod)) {
                tef.setLoja(conteudo);
            }

            if (retorno.equals(cod)) {
                tef.setRetorno(conteudo);
            }

            if (cnpjCredenciadora.equals(cod)) {
                tef.setCnpjCredenciadora(conteudo);

            }

            if (terminal.equals(cod)) {
                tef.setTerminal(conteudo);

            }

            if (requerConfirmacao.equals(cod)) {
                tef.setRequerConfirmacao(conteudo);

            }

            if (numeroCartaoMascarado.equals(cod)) {
                tef.setNumeroCartaoMascarado(conteudo);
            }

            if (nomeProduto.equals(cod)) {
                tef.setNomeProduto(conteudo);

            }

            if (tipoDecartao.equals(cod)) {
                tef.setTipoDeCartao(conteudo);
            }

            // Receipt lines match by substring rather than equality, so every key containing "029"
            // appends to the single receipt, in file order. Double quotes are stripped and a
            // newline is added, so each receipt line becomes one text line.
            if (cod.contains("029")) {
                viaUnica029 += conteudo.replaceAll("\"", "") + "\n";
            }

            // The same substring collection for the reduced receipt (711), the customer via (713)
            // and the establishment via (715). A key that contains two of these numbers feeds both
            // buffers.
            if (cod.contains("711")) {
                viaReduzido711 += conteudo.replaceAll("\"", "") + "\n";
            }

            if (cod.contains("713")) {
                viaCliente713 += conteudo.replaceAll("\"", "") + "\n";
            }

            if (cod.contains("715")) {
                viaEstabelecimento715 += conteudo.replaceAll("\"", "") + "\n";
            }
            

        }
        // The first via is built when 737-000 is empty, "1" or "3"; the second block runs for
        // empty, "2" or "3". So "3" or an empty value produces both vias, "1" only the first and
        // "2" only the second.
        if (tef.getViasDeComprovantes().isEmpty() || tef.getViasDeComprovantes().equals("1") || tef.getViasDeComprovantes().equals("3")) {
            // For a CRT reply with a non-zero 710-000 size, the reduced receipt becomes the first
            // via, and the cut-mark logic below is skipped.
            if (tef.getComando().equals("CRT") && !tef.getTamanhoCupomReduzido().isEmpty() && !tef.getTamanhoCupomReduzido().equals("0")) {
                tef.setComprovante1Via(viaReduzido711);
            } else {
                // Without a cut mark (028-001 empty or "0"), the customer receipt from the 713
                // lines is used when 712-000 gives a non-zero size. Otherwise the whole 029
                // receipt is used.
                if (tef.getMarcaDeCorte().isEmpty() || tef.getMarcaDeCorte().equals("0")) {
                    if (!tef.getTamanhoViaCliente().isEmpty() && !tef.getTamanhoViaCliente().equals("0")) {
                        if (!tef.getTamanhoViaCliente().isEmpty() && !tef.getTamanhoViaCliente().equals("0")) {
                            tef.setComprovante1Via(viaCliente713);
                        }
                    } else {
                        tef.setComprovante1Via(viaUnica029);
                    }
                } else {
                    String c = "";
                    int corte;
                    split = viaUnica029.split("\n");
                    String[] m = tef.getMarcaDeCorte().split(":");
                    if (m.length == 0) {
                        corte = Integer.parseInt(tef.getMarcaDeCorte());
                    } else {
                        corte = Integer.parseInt(m[0]);
                    }
                    for (int i = 0; i < corte; i++) {
                        c += split[i] + "\n";
                    }
                    tef.setComprovante1Via(c);
                }
            }
        }
        // The second via mirrors the first. It uses the establishment receipt from the 715 lines
        // when 714-000 is non-zero, otherwise the whole 029 receipt, or with a cut mark the tail
        // of the 029 receipt from the cut index onward.
        if (tef.getViasDeComprovantes().isEmpty() || tef.getViasDeComprovantes().equals("2") || tef.getViasDeComprovantes().equals("3")) {
            if (tef.getMarcaDeCorte().isEmpty() || tef.getMarcaDeCorte().equals("0")) {
                if (!tef.getTamanhoViaEstabelecimento().isEmpty() && !tef.getTamanhoViaEstabelecimento().equals("0")) {
                    if (!tef.getTamanhoViaEstabelecimento().isEmpty() || !tef.getTamanhoViaEstabelecimento().equals("0")) {
                        tef.setComprovante2Via(viaEstabelecimento715);
                    }
                } else {
                    tef.setComprovante2Via(viaUnica029);
                }
            } else {
                String c = "";
                int corte;
                split = viaUnica029.split("\n");
                String[] m = tef.getMarcaDeCorte().split(":");
                if (m.length == 0) {
                    corte = Integer.parseInt(tef.getMarcaDeCorte());
                } else {
                    corte = Integer.parseInt(m[0]);
                }
                // Starting at the cut index means the two vias together cover every 029 line
                // exactly once. With a cut equal to the line count the second via is empty.
                for (int i = corte; i < split.length; i++) {
                    c += split[i] + "\n";
                }
                tef.setComprovante2Via(c);
            }

        }

        // Only CRT, PIX and CARTDIGI replies get the IntPosLc copy. Other commands, ADM included,
        // do not set getFileIntPosLc here, and that is why the sale confirm and undo cannot handle
        // them.
        if (tef.getComando().equals("CRT") || tef.getComando().equals("PIX") || tef.getComando().equals("CARTDIGI")) {
            // The name comes from 001-000 parsed as an int and formatted by
            // Funcoes.formatoCodigo2. A non-numeric identification throws NumberFormatException
            // here, before the reply file is deleted.
            arquivoRespTemp = new File(CyroDor_2.getConfigPdv().getTef_resp() + "/" + "IntPosLc." + Funcoes.formatoCodigo2(Integer.parseInt(tef.getIdentificacao())));
            Funcoes.copyArquivo(arquivoResp, arquivoRespTemp);
            // The confirm and undo methods delete this stored file once their status wait returns,
            // which ends the pending state.
            tef.setFileIntPosLc(arquivoRespTemp);
            Thread.sleep(150L);
        }
        leitor.close();
        reader.close();
        // The pause comes before both files are deleted. After this, a later verificaExisteRetorno
        // can only be satisfied by a new reply.
        Thread.sleep(300L);
        arquivoResp.delete();
        arquivoStatus.delete();
        return tef;
    }

    /**
     * Sends an ATV probe (000-000 = ATV) carrying the caller's identifier, then waits up to 7
     * seconds for a status file. Reply and status are deleted first, so an old status file cannot
     * answer the probe. This probe replaces the Ativo.001 check for its variant's sale.
     */
    public boolean verificaGpAtivoDESTAXA(String identificador) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = ATV");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        // Only the status file is awaited: no reply is read and the status file is not deleted
        // here. The sale request that follows deletes both files before writing.
        if (!(arquivoReq.exists() && verificaExisteStatusDestaxa())) {
            val = false;
        }
        return val;
    }

    /**
     * The same ATV probe as the method above, but waited on with its own 7-second check and
     * dialog.
     */
    public boolean verificaGpAtivoMULTIPLUSCARD(String identificador) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = ATV");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusMultipluscard())) {
            val = false;
        }
        return val;
    }

    /**
     * Chooses one of eight sale builders by tefTipo. The builders take their arguments in
     * different orders, so each call maps them explicitly. True only means that status and reply
     * files appeared, not that the payment was approved; callers then use validaRetorno and
     * retornoTef. An unknown type returns false without writing anything.
     */
    public boolean solicitaVenda(double valor, String identificador, String numeroDocFiscal, String qtdParcelas, String formaPagamento) throws Exception {
        if (tefTipo.equals("PayGo")) {
            return solicitaVendaPAYGO(valor, numeroDocFiscal, qtdParcelas, formaPagamento, identificador);
        } else if (tefTipo.equals("D-TEF")) {
            return solicitaVendaDTEF(valor, numeroDocFiscal, qtdParcelas, identificador);
        } else if (tefTipo.equals("CAPPTA")) {
            return solicitaVendaCAPPTA(valor, numeroDocFiscal, qtdParcelas, identificador, formaPagamento);
        } else if (tefTipo.equals("SITEF")) {
            return solicitaVendaSITEF(valor, numeroDocFiscal, qtdParcelas, identificador);
        } else if (tefTipo.equals("AUTTAR")) {
            return solicitaVendaAUTTAR(valor, numeroDocFiscal, qtdParcelas, identificador);
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return solicitaVendaELGIN(valor, numeroDocFiscal, qtdParcelas, identificador, formaPagamento);
        } else if (tefTipo.equals("DESTAXA")) {
            return solicitaVendaDESTAXA(valor, numeroDocFiscal, qtdParcelas, identificador, formaPagamento);
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return solicitaVendaMULTIPLUSCARD(valor, numeroDocFiscal, qtdParcelas, identificador, formaPagamento);
        }
        return false;
    }

    /**
     * The sale request with the fullest field set. Both the card type (731-000) and the payment
     * form (749-000) come from TefFuncoes mappings of formaPagamento. It is gated on Ativo.001,
     * waits 60 seconds for the status file and then 60 seconds for the reply.
     */
    private boolean solicitaVendaPAYGO(double valor, String numeroDocFiscal, String qtdParcelas, String formaPagamento, String identificador) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        // Old reply and status are removed first, so neither poll below can be answered by a
        // previous exchange.
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        // Each line is key + " = " + value, the same format that validaRetorno and retornoTef
        // parse back. The terminator line is written last.
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        // The double amount is turned into text only by
        // TefFuncoes.formatoReal2CasaStringSemPontuacao, so its rounding and digit layout are
        // decided there.
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(moeda + " = 0");
        printWriter.println(qtdeParcelas + " = " + qtdParcelas);
        printWriter.println(capacidadeDaAutomacao + " = 16");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(tipoDecartao + " = " + TefFuncoes.getTipoDePagamentoPayGo(formaPagamento));
        printWriter.println(tipoDefinanciamento + " = 0");
        printWriter.println(versaoDaInterface + " = 210");
        printWriter.println(nomeDaAutomacao + " = SISTEMA EXEMPLO");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(formaDePagamento + " = " + TefFuncoes.getFormaDePagamentoPayGo(formaPagamento));
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        // The && short-circuits: the status poll runs only if the request file still exists, and
        // the reply poll only if a status appeared. A manager that never answers therefore costs
        // 60 seconds, and one that answers status but no reply costs 120 seconds.
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * The minimal CRT request: identification, document, amount, currency 0 and installments, with
     * no payment-type key. It is gated on Ativo.001 and uses the 60-second waits.
     */
    private boolean solicitaVendaDTEF(double valor, String numeroDocFiscal, String qtdParcelas, String identificador) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(moeda + " = 0");
        printWriter.println(qtdeParcelas + " = " + qtdParcelas);
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * A CRT request that sends the payment type under 500-000, mapped by TefFuncoes from tPag. It
     * names the automation under 701-000 instead of 735-000 and is gated on Ativo.001.
     */
    private boolean solicitaVendaCAPPTA(double valor, String numeroDocFiscal, String qtdParcelas, String identificador, String tPag) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(qtdeParcelas + " = " + qtdParcelas);
        printWriter.println(moeda + " = 0");
        printWriter.println(modadlidade + " = " + TefFuncoes.getTipoDePagamentoCappta(tPag));
        printWriter.println(nomeDaAutomacao2 + " = SISTEMA EXEMPLO");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * No Ativo.001 gate. The status wait is the 7-second check with its own dialog, and the reply
     * wait is the 180-second poll.
     */
    private boolean solicitaVendaSITEF(double valor, String numeroDocFiscal, String qtdParcelas, String identificador) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(qtdeParcelas + " = " + qtdParcelas);
        printWriter.println(moeda + " = 0");
        // cnpjCliente follows "1=", as the digits left after the constructor removed the mask
        // characters.
        printWriter.println(informacoesLivres + " = 1=" + cnpjCliente + ";2=00000000000000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusSiTef() && verificaExisteRetornoSiTef())) {
            val = false;
        }
        return val;
    }

    /**
     * No Ativo.001 gate and no installment line. The status wait is the 7-second check with its
     * own dialog.
     */
    private boolean solicitaVendaAUTTAR(double valor, String numeroDocFiscal, String qtdParcelas, String identificador) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(moeda + " = 0");
        // 099-000 is "1" for any identifier other than "1" and empty for "1". For example,
        // identifier "2" writes "099-000 = 1", while identifier "1" writes "099-000 = " with
        // nothing after it.
        printWriter.println(indetificadoDeMultiplosCartoes + " = " + (!identificador.equals("1") ? "1" : ""));
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusAuttar() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * No gate. When formaPagamento is "17" the command becomes PIX, which retornoTef keeps as a
     * pending IntPosLc copy just like CRT.
     */
    private boolean solicitaVendaELGIN(double valor, String numeroDocFiscal, String qtdParcelas, String identificador, String formaPagamento) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = " + (formaPagamento.equals("17") ? "PIX" : "CRT"));
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(moeda + " = 0");
        printWriter.println(qtdeParcelas + " = " + qtdParcelas);
        // The card type under 731-000 comes from the TefFuncoes mapping for this variant, and it
        // is written for PIX requests too.
        printWriter.println(tipoDecartao + " = " + TefFuncoes.getFormaDePagamentoTefElgin(formaPagamento));
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * The ATV probe runs first, and the sale itself is written only if the probe gets a status. No
     * document number is sent in either form of the request.
     */
    private boolean solicitaVendaDESTAXA(double valor, String numeroDocFiscal, String qtdParcelas, String identificador, String formaPagamento) throws Exception {
        if (!verificaGpAtivoDESTAXA(identificador)) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        // formaPagamento "17" sends a CARTDIGI request with no transaction-code or installment
        // lines. retornoTef keeps a CARTDIGI reply pending like CRT.
        if (formaPagamento.equals("17")) {
            printWriter.println(comando + " = CARTDIGI");
            printWriter.println(identificacao + " = " + identificador);
            printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
            printWriter.println(moeda + " = 0");
            printWriter.println(comandoFinalizador + " = 0");
        } else {
            printWriter.println(comando + " = CRT");
            printWriter.println(identificacao + " = " + identificador);
            printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
            printWriter.println(moeda + " = 0");
            // 011-000 is derived by TefFuncoes from both formaPagamento and the installment count.
            // It is skipped when formaPagamento is blank.
            if (formaPagamento.trim().length() > 0) {
                printWriter.println(codigoTransacao + " = " + TefFuncoes.getFormaDePagamentoTefDestaxa(formaPagamento, qtdParcelas));
            }
            // Installments are left out only for "04"; every other code, blank included, sends
            // 018-000.
            if (!formaPagamento.equals("04")) {
                printWriter.println(qtdeParcelas + " = " + qtdParcelas);
            }
            printWriter.println(comandoFinalizador + " = 0");
        }
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * The ATV probe runs first. The CRT request takes its transaction type (800-001) from
     * TefFuncoes, fixes 800-003 at 1 and sends installments under 800-004 instead of 018-000. The
     * status wait is this variant's 7-second check.
     */
    private boolean solicitaVendaMULTIPLUSCARD(double valor, String numeroDocFiscal, String qtdParcelas, String identificador, String formaPagamento) throws Exception {
        if (!verificaGpAtivoMULTIPLUSCARD(identificador)) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        boolean val = true;
        printWriter.println(comando + " = CRT");
        printWriter.println(identificacao + " = " + identificador);
        printWriter.println(documentoFiscal + " = " + numeroDocFiscal);
        printWriter.println(valorTotal + " = " + TefFuncoes.formatoReal2CasaStringSemPontuacao(valor));
        printWriter.println(moeda + " = 0");
        printWriter.println(tipoTransacao + " = " + TefFuncoes.getTipoTransacaoTefMultipluscard(formaPagamento));
        printWriter.println(jurosDaTransacao + " = 1");
        printWriter.println(quantidadeDeParcelas + " = " + qtdParcelas);
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusMultipluscard() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * Confirms a sale reply parsed by retornoTef. Each variant sends CNF with the fields it echoes
     * back, waits for the status file, then deletes the status file and the IntPosLc copy. The
     * TefObj must therefore come from a CRT, PIX or CARTDIGI reply with getFileIntPosLc set.
     */
    public boolean confirmaVenda(TefObj tef) throws Exception {
        if (tefTipo.equals("PayGo")) {
            return confirmaVendaPAYGO(tef);
        } else if (tefTipo.equals("D-TEF")) {
            return confirmaVendaDTEF(tef);
        } else if (tefTipo.equals("CAPPTA")) {
            return confirmaVendaCAPPTA(tef);
        } else if (tefTipo.equals("SITEF")) {
            return confirmaVendaSITEF(tef);
        } else if (tefTipo.equals("AUTTAR")) {
            return confirmaVendaAUTTAR(tef);
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return confirmaVendaELGIN(tef);
        } else if (tefTipo.equals("DESTAXA")) {
            return confirmaVendaDESTAXA(tef);
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return confirmaVendaMULTIPLUSCARD(tef);
        }
        return false;
    }

    /**
     * Gated on Ativo.001 and carries interface 211 and the certification field. Unlike the sale
     * request it does not delete IntPos.001 first, since retornoTef removed it when parsing.
     */
    private boolean confirmaVendaPAYGO(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        // The new FileWriter overwrites the sale request still in IntPos.001.
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(versaoDaInterface + " = 211");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        // The IntPosLc copy is deleted whatever the wait returned, so after this call
        // verificaTransacaoPendente no longer sees the transaction. If the gate above fails, the
        // method returns before this point and the copy stays.
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * The same CNF as the confirm above, without the interface-version and certification lines,
     * and with the same Ativo.001 gate.
     */
    private boolean confirmaVendaDTEF(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Also echoes the 003-000 amount exactly as parsed and adds the automation keys 701/716/736.
     * It is gated on Ativo.001.
     */
    private boolean confirmaVendaCAPPTA(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(valorTotal + " = " + tef.getValorTotal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(nomeDaAutomacao2 + " = SISTEMA EXEMPLO");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * No gate. Echoes identification, document and control code, and waits with the 7-second check
     * that shows its own dialog.
     */
    private boolean confirmaVendaSITEF(TefObj tef) throws Exception {
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatusSiTef();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Echoes network, NSU and the 099-000 value parsed from the reply, and waits with this
     * variant's 7-second check.
     */
    private boolean confirmaVendaAUTTAR(TefObj tef) throws Exception {
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(indetificadoDeMultiplosCartoes + " = " + tef.getIndetificadoDeMultiplosCartoes());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatusAuttar();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * No gate. Echoes identification, document and control code with the 60-second status wait.
     */
    private boolean confirmaVendaELGIN(TefObj tef) throws Exception {
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Echoes identification, network and control code, without the document line that the other
     * variants send.
     */
    private boolean confirmaVendaDESTAXA(TefObj tef) throws Exception {
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Echoes document, network, NSU and control code, and uses the 60-second status wait rather
     * than this variant's 7-second check.
     */
    private boolean confirmaVendaMULTIPLUSCARD(TefObj tef) throws Exception {
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        boolean val = verificaExisteStatus();
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Undoes (NCN) a sale reply parsed by retornoTef. verificaTransacaoPendente and the list
     * overload below call it too. Each variant clears old reply and status files, writes NCN, and
     * on a status reply shows a blocking JOptionPane with NSU, network and amount. Apart from the
     * early gate returns, the status file and IntPosLc copy are deleted whether or not a status
     * came.
     */
    public boolean naoConfirmaVenda(TefObj tef) throws Exception {
        if (tefTipo.equals("PayGo")) {
            return naoConfirmaVendaPAYGO(tef);
        } else if (tefTipo.equals("D-TEF")) {
            return naoConfirmaVendaDTEF(tef);
        } else if (tefTipo.equals("CAPPTA")) {
            return naoConfirmaVendaCAPPTA(tef);
        } else if (tefTipo.equals("SITEF")) {
            return naoConfirmaVendaSITEF(tef);
        } else if (tefTipo.equals("AUTTAR")) {
            return naoConfirmaVendaAUTTAR(tef);
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return naoConfirmaVendaELGIN(tef);
        } else if (tefTipo.equals("DESTAXA")) {
            return naoConfirmaVendaDESTAXA(tef);
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return naoConfirmaVendaMULTIPLUSCARD(tef);
        }
        return false;
    }

    /**
     * Gated on Ativo.001. With the manager down it returns false before deleting the IntPosLc
     * copy, so verificaTransacaoPendente can still find and undo it later.
     */
    private boolean naoConfirmaVendaPAYGO(TefObj tef) throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }

        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(versaoDaInterface + " = 211");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        // The dialog is modal, so returning and cleaning up the files wait until the operator
        // dismisses it. On a missing status no dialog is shown and false is returned.
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * The same NCN as the undo above, without version and certification lines; it is gated on
     * Ativo.001.
     */
    private boolean naoConfirmaVendaDTEF(TefObj tef) throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Sends amount and NSU instead of the document line, and its dialog also shows the control
     * code. naoConfirmaAdm reuses this undo for ADM replies of its variant.
     */
    private boolean naoConfirmaVendaCAPPTA(TefObj tef) throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(valorTotal + " = " + tef.getValorTotal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(nomeDaAutomacao2 + " = SISTEMA EXEMPLO");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nControle: " + tef.getCodigoDeControle() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * No gate. Waits with the 7-second check, which shows its own dialog on timeout before this
     * method returns false.
     */
    private boolean naoConfirmaVendaSITEF(TefObj tef) throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatusSiTef()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * No gate. Echoes network, NSU and the parsed 099-000 value, as the matching confirm does, and
     * waits with its 7-second check.
     */
    private boolean naoConfirmaVendaAUTTAR(TefObj tef) throws Exception {
        boolean val = true;

        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(indetificadoDeMultiplosCartoes + " = " + tef.getIndetificadoDeMultiplosCartoes());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatusAuttar()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * No gate. Echoes document, NSU and control code, with the 60-second status wait.
     */
    private boolean naoConfirmaVendaELGIN(TefObj tef) throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Sends only identification, network and NSU, with no document or control code.
     */
    private boolean naoConfirmaVendaDESTAXA(TefObj tef) throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Transação TEF Cancelada:\nNSU: " + tef.getNsu() + "\nRede:   " + tef.getRedeAdquirente() + "\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Sends identification, network, NSU and control code, with no document line. Waits 60 seconds
     * for the status file.
     */
    private boolean naoConfirmaVendaMULTIPLUSCARD(TefObj tef) throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (arquivoReq.exists() && verificaExisteStatus()) {
            JOptionPane.showMessageDialog(null, "Cancela a transação:\nRede:   " + tef.getRedeAdquirente() + "NSU: " + tef.getNsu() + "\n\nValor:  " + tef.getValorTotal());
        } else {
            val = false;
        }
        arquivoStatus.delete();
        tef.getFileIntPosLc().delete();
        return val;
    }

    /**
     * Starts an administrative operation (ADM) with identification fixed at 1. As with
     * solicitaVenda, true only means that status and reply files appeared; the reply is read by
     * validaRetorno and retornoTef and, having no IntPosLc copy, is settled with confirmaAdm or
     * naoConfirmaAdm.
     */
    public boolean solicitaAdm() throws Exception {
        if (tefTipo.equals("PayGo")) {
            return solicitaAdmPAYGO();
        } else if (tefTipo.equals("D-TEF")) {
            return solicitaAdmDTEF();
        } else if (tefTipo.equals("CAPPTA")) {
            return solicitaAdmCAPPTA();
        } else if (tefTipo.equals("SITEF")) {
            return solicitaAdmSITEF();
        } else if (tefTipo.equals("AUTTAR")) {
            return solicitaAdmAUTTAR();
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return solicitaAdmELGIN();
        } else if (tefTipo.equals("DESTAXA")) {
            return solicitaAdmDESTAXA();
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return solicitaAdmMULTIPLUSCARD();
        }
        return false;
    }

    /**
     * Gated on Ativo.001, and carries the same automation and interface-210 fields as this
     * variant's sale request.
     */
    private boolean solicitaAdmPAYGO() throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaInterface + " = 210");
        printWriter.println(nomeDaAutomacao + " = SISTEMA EXEMPLO");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * The minimal ADM request, gated on Ativo.001, with 60-second status and reply waits.
     */
    private boolean solicitaAdmDTEF() throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * ADM request with the 701/716/736 automation keys, gated on Ativo.001.
     */
    private boolean solicitaAdmCAPPTA() throws Exception {
        boolean val = true;
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(nomeDaAutomacao2 + " = SISTEMA EXEMPLO");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * No gate. The 7-second status check is followed by the 60-second reply wait, not the
     * 180-second one that this variant's sale uses.
     */
    private boolean solicitaAdmSITEF() throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusSiTef() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * No gate. Waits with the 7-second check and its dialog, then 60 seconds for the reply.
     */
    private boolean solicitaAdmAUTTAR() throws Exception {
        boolean val = true;

        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatusAuttar() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * The minimal ADM request with no gate and 60-second waits.
     */
    private boolean solicitaAdmELGIN() throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * Unlike this variant's sale, no ATV probe is sent first; the ADM request is written directly.
     */
    private boolean solicitaAdmDESTAXA() throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * No ATV probe first, and the status wait is the 60-second poll instead of this variant's
     * 7-second check.
     */
    private boolean solicitaAdmMULTIPLUSCARD() throws Exception {
        boolean val = true;
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = ADM");
        printWriter.println(identificacao + " = 1");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        if (!(arquivoReq.exists() && verificaExisteStatus() && verificaExisteRetorno())) {
            val = false;
        }
        return val;
    }

    /**
     * Confirms an ADM reply. These variants clear the reply and status files first, never touch an
     * IntPosLc file and return the status wait directly, leaving the status file in place for the
     * next request to remove.
     */
    public boolean confirmaAdm(TefObj tef) throws Exception {
        if (tefTipo.equals("PayGo")) {
            return confirmaAdmPAYGO(tef);
        } else if (tefTipo.equals("D-TEF")) {
            return confirmaAdmDTEF(tef);
        } else if (tefTipo.equals("CAPPTA")) {
            return confirmaAdmCAPPTA(tef);
        } else if (tefTipo.equals("SITEF")) {
            return confirmaAdmSITEF(tef);
        } else if (tefTipo.equals("AUTTAR")) {
            return confirmaAdmAUTTAR(tef);
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return confirmaAdmELGIN(tef);
        } else if (tefTipo.equals("DESTAXA")) {
            return confirmaAdmDESTAXA(tef);
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return confirmaAdmMULTIPLUSCARD(tef);
        }
        return false;
    }

    /**
     * The same CNF lines as this variant's sale confirm (interface 211, certification), gated on
     * Ativo.001.
     */
    private boolean confirmaAdmPAYGO(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(versaoDaInterface + " = 211");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * The same CNF lines as this variant's sale confirm, gated on Ativo.001.
     */
    private boolean confirmaAdmDTEF(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Adds the NSU line, which this variant's sale confirm does not send, and is gated on
     * Ativo.001.
     */
    private boolean confirmaAdmCAPPTA(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(valorTotal + " = " + tef.getValorTotal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(nomeDaAutomacao2 + " = SISTEMA EXEMPLO");
        printWriter.println(empresadeDaAutomacao + " = EMPRESA EXEMPLO AUTOMACAO LTDA");
        printWriter.println(versaoDaAutomacao + " = 3");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Adds the NSU line compared with this variant's sale confirm, and waits with the 7-second
     * check.
     */
    private boolean confirmaAdmSITEF(TefObj tef) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatusSiTef();
    }

    /**
     * Omits the 099-000 line that this variant's sale confirm echoes, and waits with the 7-second
     * check.
     */
    private boolean confirmaAdmAUTTAR(TefObj tef) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatusAuttar();
    }

    /**
     * Adds the NSU line compared with this variant's sale confirm.
     */
    private boolean confirmaAdmELGIN(TefObj tef) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * The same fields as this variant's sale confirm: identification, network and control code.
     */
    private boolean confirmaAdmDESTAXA(TefObj tef) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Omits the document line that this variant's sale confirm sends.
     */
    private boolean confirmaAdmMULTIPLUSCARD(TefObj tef) throws Exception {
        arquivoResp.delete();
        arquivoStatus.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = CNF");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Undoes an ADM reply. Apart from the branch that reuses the sale undo, these variants send
     * NCN without a dialog, delete only reply and status before writing, and return the status
     * wait.
     */
    public boolean naoConfirmaAdm(TefObj tef) throws Exception {
        if (tefTipo.equals("PayGo")) {
            return naoConfirmaAdmPAYGO(tef);
        } else if (tefTipo.equals("D-TEF")) {
            return naoConfirmaAdmDTEF(tef);
        } else if (tefTipo.equals("CAPPTA")) {
            // This branch uses the sale undo, which shows a dialog and deletes the pending file of
            // the TefObj; ADM responses keep none, so the status file stands in for it.
            if (tef.getFileIntPosLc() == null) {
                // The status file is set only when the TefObj has no copy, so a TefObj from a sale
                // reply keeps its own IntPosLc file. The sale undo then deletes IntPos.sts through
                // this reference after its wait.
                tef.setFileIntPosLc(arquivoStatus);
            }
            return naoConfirmaVendaCAPPTA(tef);
        } else if (tefTipo.equals("SITEF")) {
            return naoConfirmaAdmSITEF(tef);
        } else if (tefTipo.equals("AUTTAR")) {
            return naoConfirmaAdmAUTTAR(tef);
        } else if (tefTipo.equals("TEF-ELGIN")) {
            return naoConfirmaAdmELGIN(tef);
        } else if (tefTipo.equals("DESTAXA")) {
            return naoConfirmaAdmDESTAXA(tef);
        } else if (tefTipo.equals("MULTIPLUSCARD")) {
            return naoConfirmaAdmMULTIPLUSCARD(tef);
        }
        return false;
    }

    /**
     * The same NCN lines as this variant's sale undo, without the dialog and without deleting any
     * IntPosLc file.
     */
    private boolean naoConfirmaAdmPAYGO(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(versaoDaInterface + " = 211");
        printWriter.println(registroDeCertificacao + " = 0000");
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * The same NCN lines as this variant's sale undo, gated on Ativo.001 and without a dialog.
     */
    private boolean naoConfirmaAdmDTEF(TefObj tef) throws Exception {
        if (!verificaTefAtivo()) {
            return false;
        }
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Sends network and NSU with no document line, unlike this variant's sale undo, and waits with
     * the 7-second check.
     */
    private boolean naoConfirmaAdmSITEF(TefObj tef) throws Exception {
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatusSiTef();
    }

    /**
     * Echoes document, network, NSU and control code but no 099-000 line; waits with the 7-second
     * check.
     */
    private boolean naoConfirmaAdmAUTTAR(TefObj tef) throws Exception {
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatusAuttar();
    }

    /**
     * Omits the NSU line that this variant's sale undo sends.
     */
    private boolean naoConfirmaAdmELGIN(TefObj tef) throws Exception {
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * The same fields as this variant's sale undo: identification, network and NSU.
     */
    private boolean naoConfirmaAdmDESTAXA(TefObj tef) throws Exception {
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(redeAdquirente + " = " + tef.getRedeAdquirente());
        printWriter.println(nsu + " = " + tef.getNsu());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Sends document and control code instead of the network and NSU that this variant's sale undo
     * uses.
     */
    private boolean naoConfirmaAdmMULTIPLUSCARD(TefObj tef) throws Exception {
        arquivoStatus.delete();
        arquivoResp.delete();
        fileWriter = new FileWriter(arquivoReq);
        printWriter = new PrintWriter(fileWriter);
        printWriter.println(comando + " = NCN");
        printWriter.println(identificacao + " = " + tef.getIdentificacao());
        printWriter.println(documentoFiscal + " = " + tef.getDocumentoFiscal());
        printWriter.println(CodigoDeControle + " = " + tef.getCodigoDeControle());
        printWriter.println(comandoFinalizador + " = 0");
        printWriter.flush();
        printWriter.close();
        return verificaExisteStatus();
    }

    /**
     * Undoes every TEF payment of a receipt list whose TefObj has status "0". The first exception
     * stops the loop, is logged and makes the method return false, so later payments in the list
     * stay pending. Otherwise it returns true whatever each single undo returned.
     */
    public boolean naoConfirmaVenda(ArrayList<Recebimento_2> listaPag) {
        try {
            for (Recebimento_2 rec : listaPag) {
                // Only status "0" entries are undone, the same value validaRetorno accepts as
                // success.
                if (rec.getTefObj().getStatus().equals("0")) {
                    TefObj tefObj = rec.getTefObj();
                    naoConfirmaVenda(tefObj);
                }
            }
            return true;
        } catch (Exception ex) {
            Logger.getLogger(TefControle.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

    }

    /**
     * Manual check of receipt assembly. It sets the request and response folders and the type in
     * code, then parses whatever IntPos.001 sits in that response folder and prints both vias.
     * Running it deletes that reply and status file like any retornoTef call.
     */
    public static void main(String[] args) {
        try {
            ConfigPdv configPdv = new ConfigPdv();
            CyroDor_2.setConfigPdv(configPdv);
            CyroDor_2.getConfigPdv().setTef_req("C:\\PAYGO\\Req");
            CyroDor_2.getConfigPdv().setTef_resp("C:\\Cliente\\Resp");
            CyroDor_2.getConfigPdv().setTef_tipo("DESTAXA");
            CyroDor_2.getConfigPdv().setTef_ativar("SIM");
            TefControle tefControle = new TefControle();
            // For a CRT, PIX or CARTDIGI reply this leaves an IntPosLc copy in the response
            // folder, since nothing here confirms or undoes it.
            TefObj retornoTef = tefControle.retornoTef();
            System.out.println(retornoTef.getComprovante1Via());
            System.out.println("=============================================");
            System.out.println(retornoTef.getComprovante2Via());
        } catch (Exception ex) {
            Logger.getLogger(TefControle.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
