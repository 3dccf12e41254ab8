/*
 * Exchanges fixed-width text records with an external authorization process through two files in
 * one folder: each send writes request records to FP_ENV.txt, polls until FP_REQ.txt appears,
 * parses its reply lines by two-character tag and fixed character offsets, and writes the results
 * onto the FPop and its FPopDet items. There are three exchanges: pre-authorization, confirmation
 * and reversal. Confirmation sends the codigo_solicitacao generated in pre-authorization and the
 * codigo_datasus returned by it, so pre-authorization must run first on the same FPop. Reply item
 * lines are matched to the FPop's item list by position, and every line written or read is also
 * kept in bitshopTXT, which is saved on the FPop as bitshop_arquivo. confirmaAutorizacao and
 * solicitaEstorno wrap the exchanges, persist success through FPopDao and show a dialog otherwise.
 */
package ObteZo;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Nfce.NfceDao;

import Pagamento.PagamentoTelaPdvNfce;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.Venda_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FPopArqBitShop {

    /**
     * The lc.fpop.pasta property is concatenated directly with the file name, so a custom folder
     * must end with a path separator; requests go to FP_ENV.txt and replies are read from
     * FP_REQ.txt.
     */
    private File arquivoENV = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_ENV.txt");
    private File arquivoREQ = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_REQ.txt");
    /**
     * Replaced on each send; the registroTipo methods write through printWriter, so they may only
     * run between its creation and its close inside a send method.
     */
    private FileWriter fileWriter = null;
    private PrintWriter printWriter = null;
    /**
     * Used for quantities: 3 integer digits and 2 decimals, e.g. 2.5 becomes "002,50" or "002.50"
     * depending on locale, then the separator is stripped.
     */
    private DecimalFormat df5c = new DecimalFormat("000.00");
    /**
     * 13 integer digits and 2 decimals with the separator stripped: 12.34 becomes
     * "0000000000012.34", then the 15-character "000000000001234".
     */
    private DecimalFormat df12c = new DecimalFormat("0000000000000.00");
    /**
     * Log of every record written and every reply line read; it is only ever appended to, so it
     * keeps growing across all calls on the same instance.
     */
    private String bitshopTXT = "";
    private FPopDao fPopDao = new FPopDao();

    /**
     * Truncates FP_ENV.txt (append false), while the confirmation and reversal sends append to it.
     */
    public void enviaPRE_AUTORIZACAO(FPop fp) throws Exception {
        fileWriter = new FileWriter(arquivoENV, false);
        printWriter = new PrintWriter(fileWriter);
        registroTipo0102(fp);
        registroTipo03(fp);
        registroTipo04(fp);
        printWriter.flush();
        printWriter.close();
        String linha = "";
        int cont = 0;
        // Polls up to 15 times at 1.5 s, about 22.5 s in all; if no reply appears, the FPop keeps
        // its previous return fields and no exception is raised.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(1500);
            if (FPopFuncoes.existeFP_REQ()) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(arquivoREQ), "Cp1252"));
                try {
                while ((linha = bufferedReader.readLine()) != null) {
                    bitshopTXT += linha + "\n";
                    // A type 01 line carries the overall result code at offsets 2-5. For codes
                    // other than 00S and 01S only the code and the rest of the line as message are
                    // stored; on those two, fixed fields follow: message 5-205, patient name
                    // 205-305 and codigo_datasus 305-324, so a shorter line throws
                    // StringIndexOutOfBoundsException.
                    if (linha.startsWith("01") && linha.substring(0, 2).equals("01")) {
                        String codigo_ret = linha.substring(2, 5);
                        if (!codigo_ret.equals("00S") && !codigo_ret.equals("01S")) {
                            fp.setCodigo_retorno(codigo_ret);
                            String msg_ret = linha.substring(5, linha.length());
                            fp.setMsg_retorno(Funcoes.removeEspacos(msg_ret));
                            continue;
                        }
                        String msg_ret = linha.substring(5, 205);
                        String nome_paciente = Funcoes.removeEspacos(linha.substring(205, 305));
                        String codigo_datasus = linha.substring(305, 324);
                        fp.setCodigo_retorno(codigo_ret);
                        fp.setMsg_retorno(Funcoes.removeEspacos(msg_ret));
                        fp.setNome_paciente(nome_paciente);
                        fp.setCodigo_datasus(codigo_datasus);
                        continue;
                    }
                    // Lines with any tag other than 01 or 02 are kept in the log but otherwise
                    // ignored.
                    if (!linha.startsWith("02") || !linha.substring(0, 2).equals("02")) {
                        continue;
                    }
                    // The n-th 02 line is written into the n-th list item, so the reply must list
                    // items in the order registroTipo04 sent them; an extra 02 line makes
                    // lista.get throw.
                    ArrayList<FPopDet> lista = fp.getLista();
                    FPopDet fpd = lista.get(cont);
                    String codigo_barras = linha.substring(2, 15);
                    // Amounts are digit runs with an implied decimal point: "00250" at 15-20
                    // becomes "002.50", i.e. 2.5; the two money fields are 13 plus 2 digits each.
                    double qtd_autorizada = Double.parseDouble(linha.substring(15, 18) + "." + linha.substring(18, 20));
                    double valor_parcelaMS = Double.parseDouble(linha.substring(20, 33) + "." + linha.substring(33, 35));
                    double valor_parcelaPaciente = Double.parseDouble(linha.substring(35, 48) + "." + linha.substring(48, 50));
                    String codigo_retorno = linha.substring(50, 54);
                    String msg_retorno = linha.substring(57, 250);
                    fpd.setCodigo_barras(codigo_barras);
                    // Authorized units divided by the product's getMed_apresentacaofpop value,
                    // e.g. 60 over 30 gives 2; a zero divisor yields Infinity or NaN rather than
                    // an exception.
                    fpd.setQtd_cxautorizada(qtd_autorizada / fpd.getProduto().getMed_apresentacaofpop());
                    fpd.setQtd_autorizada(qtd_autorizada);
                    fpd.setValor_ms(valor_parcelaMS);
                    fpd.setValor_paciente(valor_parcelaPaciente);
                    fpd.setCodigo_retorno(codigo_retorno);
                    fpd.setMsg_retorno(Funcoes.removeEspacos(msg_retorno));
                    lista.set(cont, fpd);
                    ++cont;
                }
                } finally {
                    // Runs even when parsing throws, so both files are removed and a bad reply is
                    // not read again on the next call.
                    bufferedReader.close();
                    arquivoENV.delete();
                    arquivoREQ.delete();
                }
                // Stops polling after the first reply file has been read.
                break;
            }
        }
        // The files are deleted again here because the loop can end without any reply.
        fp.setBitshop_arquivo(bitshopTXT);
        arquivoENV.delete();
        arquivoREQ.delete();
    }

    public void enviaCONFIRMACAO_AUTORIZACAO(FPop fPop) throws Exception {
        // Appends to FP_ENV.txt if it already exists.
        fileWriter = new FileWriter(arquivoENV, true);
        printWriter = new PrintWriter(fileWriter);
        registroTipo0102(fPop);
        registroTipo05(fPop);
        printWriter.flush();
        printWriter.close();
        String linha = "";
        int contMed = 0;
        // Up to 15 one-second checks; once the reply file is seen, a further 1.5 s pause comes
        // before reading it.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(1000);
            if (FPopFuncoes.existeFP_REQ()) {
                Thread.sleep(1500);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(arquivoREQ), "Cp1252"));
                try {
                while ((linha = bufferedReader.readLine()) != null) {
                    bitshopTXT += linha + "\n";
                    // Type 03 holds the confirmation result: code at 2-5, message at 5-205. Only
                    // 00R and 01R also read the CPF at 205-305 and codigo_datasus at 306-324, and
                    // mark the FPop CONFIRMADO with the server time.
                    if (linha.startsWith("03")) {
                        String codigo_retCOM = linha.substring(2, 5);
                        String msg_retornoCOM = Funcoes.removeEspacos(linha.substring(5, 205));
                        if (!codigo_retCOM.equals("00R") && !codigo_retCOM.equals("01R")) {
                            fPop.setCodigo_retornocom(codigo_retCOM);
                            fPop.setMsg_retornocom(msg_retornoCOM);
                            continue;
                        }
                        String cpfCOM = Funcoes.removeEspacos(linha.substring(205, 305));
                        String codigo_datasusCOM = Funcoes.removeEspacos(linha.substring(306, 324));
                        fPop.setCodigo_retornocom(codigo_retCOM);
                        fPop.setMsg_retornocom(msg_retornoCOM);
                        fPop.setCodigo_datasuscom(codigo_datasusCOM);
                        fPop.setCpf_pacientecom(cpfCOM);
                        fPop.setDatahora_confirmacao(Funcoes.getDataHoraSrv());
                        fPop.setStatus("CONFIRMADO");
                        continue;
                    }
                    // Type 04 lines update items by position, like the 02 lines of
                    // pre-authorization; the code is at 15-18 and the message runs from offset 22
                    // on.
                    if (linha.startsWith("04")) {
                        ArrayList<FPopDet> lista = fPop.getLista();
                        FPopDet fpd = lista.get(contMed);
                        String codigo_barrasCon = linha.substring(2, 15);
                        String codigo_retCon = linha.substring(15, 18);
                        String msg_retornoCon = Funcoes.removeEspacos(linha.substring(22, linha.length()));
                        fpd.setCodigo_barrascom(codigo_barrasCon);
                        fpd.setCodigo_retornocon(codigo_retCon);
                        fpd.setMsg_retornocon(msg_retornoCon);
                        lista.set(contMed, fpd);
                        ++contMed;
                        continue;
                    }
                    if (!linha.startsWith("07")) {
                        continue;
                    }
                    // Each type 07 line, minus its tag, becomes one line of cupom_vinculado,
                    // appended after whatever it already held.
                    String cupom = linha.substring(2, linha.length());
                    String cupom_vinculado = fPop.getCupom_vinculado();
                    cupom_vinculado = (cupom_vinculado += cupom + "\n");
                    fPop.setCupom_vinculado(cupom_vinculado);
                }
                } finally {
                    bufferedReader.close();
                    arquivoENV.delete();
                    arquivoREQ.delete();
                }
                break;
            }
        }
        // Appends this exchange's log to what earlier exchanges stored on the FPop.
        linha = fPop.getBitshop_arquivo() + bitshopTXT;
        fPop.setBitshop_arquivo(linha);
        arquivoENV.delete();
        arquivoREQ.delete();
    }

    /**
     * Sends records 01 and 02, then 06, then the 07 item lines. registroTipo07 reloads the item
     * list from the database, so the 06 replies are matched to that reloaded list.
     */
    public void enviaESTORNO(FPop fPop) throws Exception {
        fileWriter = new FileWriter(arquivoENV, true);
        printWriter = new PrintWriter(fileWriter);
        registroTipo0102(fPop);
        registroTipo06(fPop);
        registroTipo07(fPop);
        printWriter.flush();
        printWriter.close();
        int contMed = 0;
        for (int i = 0; i < 15; i++) {
            Thread.sleep(1000);
            if (FPopFuncoes.existeFP_REQ()) {
                Thread.sleep(1500);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(arquivoREQ), "Cp1252"));
                String linha;
                try {
                while ((linha = bufferedReader.readLine()) != null) {
                    bitshopTXT += linha + "\n";
                    // Type 05 holds the reversal result. On 00E or 01E, compared
                    // case-insensitively, the FPop is marked ESTORNADO with codigo_datasus from
                    // 205-224, the PC time and the current user; the code and message are stored
                    // in every case.
                    if (linha.startsWith("05")) {
                        String codigo = linha.substring(2, 5);
                        String msg_ret = Funcoes.removeEspacos(linha.substring(5, 205));
                        if (codigo.equalsIgnoreCase("00E") || codigo.equalsIgnoreCase("01E")) {
                            String cod_datasus = linha.substring(205, 224);
                            fPop.setCodigo_datasusest(cod_datasus);
                            fPop.setStatus("ESTORNADO");
                            fPop.setDatahora_estorno(Funcoes.getDataHoraPC());
                            fPop.setId_usuarioestorno(CyroDor_2.getUsuario().getId());
                        }
                        fPop.setCodigo_retornoest(codigo);
                        fPop.setMsg_retornoest(msg_ret);
                        continue;
                    }
                    // Type 06 lines update the reloaded items by position; the code is at 15-19
                    // and the message runs from 22 on.
                    if (!linha.startsWith("06")) {
                        continue;
                    }
                    ArrayList<FPopDet> lista = fPop.getLista();
                    FPopDet fpd = lista.get(contMed);
                    String codigo_barras = linha.substring(2, 15);
                    String codigo_ret = linha.substring(15, 19);
                    String msg_est = Funcoes.removeEspacos(linha.substring(22, linha.length()));
                    fpd.setCodigo_barrasest(codigo_barras);
                    fpd.setCodigo_retornoest(codigo_ret);
                    fpd.setMsg_retornoest(msg_est);
                    lista.set(contMed, fpd);
                    ++contMed;
                }
                } finally {
                    bufferedReader.close();
                    arquivoENV.delete();
                    arquivoREQ.delete();
                }
                break;
            }
        }
        String linha = fPop.getBitshop_arquivo() + bitshopTXT;
        fPop.setBitshop_arquivo(linha);
        arquivoENV.delete();
        arquivoREQ.delete();
    }

    /**
     * Returns true with no exchange when the sale has no transaction (id 0). 00R and 01R count as
     * success, as during parsing, and the confirmed transaction is saved. The COO sent is the next
     * NFC-e number, so it must be requested before that number is used.
     */
    public boolean confirmaAutorizacao(Venda_2 venda) {
        boolean val = true;
        if (venda.getfPop().getId() != 0) {
            try {
                FPop fPop = venda.getfPop();
                fPop.setLista(venda.getfPop().getLista());
                fPop.setCodigo_coo(new NfceDao().getProxNrNfce(venda.getId_empresa(), CyroDor_2.getNfceConfigSerie()));
                fPop.setId_usuario(CyroDor_2.getUsuario().getId());
                fPop.setEmpresa(CyroDor_2.getEmpresaSistema());
                this.enviaCONFIRMACAO_AUTORIZACAO(fPop);
                // A null code, as when no reply arrived and none was set before, counts as failure
                // and shows a warning dialog with the code and message.
                if (fPop.getCodigo_retornocom() != null && (fPop.getCodigo_retornocom().equals("00R") || fPop.getCodigo_retornocom().equals("01R"))) {
                    fPop.setId_venda(venda.getId());
                    // id_venda is set only on success, before both the FPop and its items are
                    // updated.
                    this.fPopDao.alterarFPop(fPop);
                    this.fPopDao.alterarFPopDet(fPop.getLista());
                    val = true;
                } else {
                    val = false;
                    new MsgTelaAtencao(null, fPop.getCodigo_retornocom() + "\n" + fPop.getMsg_retornocom()).setVisible(true);
                }
            } catch (Exception ex) {
                // Any exception, including one from the exchange or from the NFC-e number lookup,
                // is logged and shown, and the method returns false.
                Logger.getLogger(PagamentoTelaPdvNfce.class.getName()).log(Level.SEVERE, null, ex);
                new MsgTelaErro(null, true, "Erro ao Tentar Fazer Conformação Transação F. Popular", ex, this.getClass(), "addPagamento").setVisible(true);
                val = false;
            }
        }
        return val;
    }

    /**
     * Persists on 00E and 01E, the codes the reply parser marks ESTORNADO.
     */
    public boolean solicitaEstorno(FPop fPop) {
        boolean val = true;
        try {
            // An FPop with id 0 is skipped and the method still returns true.
            if (fPop.getId() != 0) {
                this.enviaESTORNO(fPop);
                if (fPop.getCodigo_retornoest() != null && (fPop.getCodigo_retornoest().equals("00E") || fPop.getCodigo_retornoest().equals("01E"))) {
                    this.fPopDao.alterarFPop(fPop);
                    this.fPopDao.alterarFPopDet(fPop.getLista());
                    new MsgTelaOK(null, "").setVisible("Tranzação do Farmacia Popular Estornoda Com sucesso\nRefaça a PRE-AUTORIZAÇAO", "");
                    val = true;
                } else {
                    new MsgTelaAtencao(null, fPop.getCodigo_retornoest() + "\n" + fPop.getMsg_retornoest()).setVisible(true);
                    val = false;
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(FPopTelaGerenciador.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Efetuar Estorno", ex, this.getClass(), "estorno").setVisible(true);
            val = false;
        }
        return val;
    }

    /**
     * Reads the configuration from the database on every call. Record 01 is the tag, the login and
     * the seller's CPF without mask; record 02 is the tag, the configured senha and the seller's
     * senha_fp. Both go to the file and to the log.
     */
    private void registroTipo0102(FPop fp) throws Exception {
        FPopConfig configFPoular = new FPopConfigDao().getConfigFPoular();
        String reg01 = "01" + configFPoular.getLogin() + Funcoes.removeMascaras(fp.getVendedor().getCpf());
        String reg02 = "02" + configFPoular.getSenha() + fp.getVendedor().getSenha_fp();
        bitshopTXT = bitshopTXT + reg01 + "\n";
        bitshopTXT = bitshopTXT + reg02 + "\n";
        printWriter.println(reg01);
        printWriter.println(reg02);
    }

    private void registroTipo03(FPop fp) {
        String fixo = "03";
        // Stored on the FPop because registroTipo05 sends it back during confirmation.
        String codigo_solicitacao = Funcoes.formatoCodigo6(FPopFuncoes.gerarCodigoSolicitacao());
        fp.setCodigo_solicitacao(codigo_solicitacao);
        String cnpj = Funcoes.removeMascaras(fp.getEmpresa().getCnpj());
        String cpf_paciente = Funcoes.removeMascaras(fp.getPacientePbm().getCpf());
        // Type B puts the CRM in a 6-wide field (algLeft to position 5); otherwise six spaces keep
        // the following fields at fixed offsets. Type E instead appends the RMS (algLeft to
        // position 6) at the end.
        String crm_medico = fp.getTipo_medico().equals("B") ? Funcoes.algLeft(fp.getCrmrms_medico(), 5) : "      ";
        String uf_medico = fp.getUf_medico();
        String data_prescricao = Funcoes.formataData(fp.getData_precricao(), "B", true);
        String rms_medico = fp.getTipo_medico().equals("E") ? Funcoes.algLeft(fp.getCrmrms_medico(), 6) : "";
        String reg3 = fixo + codigo_solicitacao + cnpj + cpf_paciente + crm_medico + uf_medico + data_prescricao + rms_medico;
        bitshopTXT = bitshopTXT + reg3 + "\n";
        printWriter.println(reg3);
    }

    /**
     * One 04 record per item: barcode, 5-digit requested quantity, 15-digit sale price and the
     * 5-digit daily quantity from getQtd_diaria, e.g. 2.5 units give "00250".
     */
    private void registroTipo04(FPop fp) {
        ArrayList<FPopDet> lista = fp.getLista();
        for (FPopDet fpd : lista) {
            String fixo = "04";
            String codigo_barras = fpd.getProduto().getCodigo_barras();
            String qtd_solicitada = this.df5c.format(fpd.getQtd_solicitada()).replace(",", "").replace(".", "");
            String preco_venda = this.df12c.format(fpd.getPreco_venda()).replace(",", "").replace(".", "");
            String qtd_prescrita = this.df5c.format(fpd.getQtd_diaria()).replace(",", "").replace(".", "");
            String reg4 = fixo + codigo_barras + qtd_solicitada + preco_venda + qtd_prescrita;
            bitshopTXT = bitshopTXT + reg4 + "\n";
            printWriter.println(reg4);
        }
    }

    /**
     * Uses codigo_solicitacao from registroTipo03 and codigo_datasus from the pre-authorization
     * reply; confirmaAutorizacao sets the COO before the send.
     */
    private void registroTipo05(FPop fPop) throws Exception {
        String fixo = "05";
        String codigo_estabelecimento = fPop.getCodigo_solicitacao();
        String codigo_datasus = fPop.getCodigo_datasus();
        String coo = fPop.getCodigo_coo();
        String reg5 = fixo + codigo_estabelecimento + codigo_datasus + coo;
        bitshopTXT = bitshopTXT + reg5 + "\n";
        printWriter.println(reg5);
    }

    /**
     * Identifies the transaction to reverse by the company CNPJ without mask and the
     * codigo_datasus from pre-authorization.
     */
    private void registroTipo06(FPop fPop) {
        String fixo = "06";
        String cnpj = Funcoes.removeMascaras(fPop.getEmpresa().getCnpj());
        String codigo_datasus = fPop.getCodigo_datasus();
        String reg6 = fixo + cnpj + codigo_datasus;
        bitshopTXT = bitshopTXT + reg6 + "\n";
        printWriter.println(reg6);
    }

    /**
     * Uses a new FPopDao rather than the field and replaces the FPop's list with the stored items,
     * whose barcode is the one saved from the 02 reply; the quantity returned is the full
     * requested quantity.
     */
    private void registroTipo07(FPop fPop) throws Exception {
        ArrayList<FPopDet> lista = new FPopDao().getFPopDet(fPop.getId());
        fPop.setLista(lista);
        for (FPopDet fPopDet : lista) {
            String fixo = "07";
            String codigo_barras = fPopDet.getCodigo_barras();
            String qtd_devolvida = this.df5c.format(fPopDet.getQtd_solicitada()).replace(",", "").replace(".", "");
            String reg07 = fixo + codigo_barras + qtd_devolvida;
            bitshopTXT = bitshopTXT + reg07 + "\n";
            printWriter.println(reg07);
        }
    }
}
