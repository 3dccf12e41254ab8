/*
 * Exchanges key-value text files with an external process for sale requests, and reads an operator
 * list from a text file in the same folder. Each request method writes lines of the form "KKK-NNN
 * = value" under a .txt name, renames the file to .001, sleeps, and then calls lerResposta.
 * lerResposta polls the static reply file, parses it into the same PbmTrnVenda that was passed in,
 * and deletes it. Every instance uses one fixed request name and one fixed reply name. Calls must
 * therefore run one after another, each reading its reply before the next request is written.
 */
package Pbm;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Talks to an external process through files: a request is written to C:\TRNCENTR\REQ and its
 * reply is polled for in C:\TRNCENTR\RESP (the TRNCENTR folder is the setting lc.trncentr.pasta).
 */
public class PbmTrnArquivo {

    /**
     * Holds the line last read. Both getOperadoras and lerResposta use it, so they must not run at
     * once on the same instance.
     */
    private String linha;
    /**
     * Reply file that lerResposta polls. It is static and every constructor reassigns it, so all
     * instances share the value set by the latest one built.
     */
    static File resp;
    /**
     * Base name for both the request file and the reply file. Only the constructor sets it, always
     * to the same fixed value.
     */
    private String nomeArquivo;
    /**
     * Milliseconds each request method sleeps after the rename, before lerResposta starts polling.
     */
    private int timerOut = 1500;
    /**
     * Milliseconds lerResposta sleeps before each check for the reply, and once more after the
     * reply exists, before opening it.
     */
    private int timerOutRetorno = 1500;
    /**
     * Read once per instance from the system property, falling back to the default when the
     * property is unset. It must end with a backslash, because every path is built by plain
     * concatenation.
     */
    private String pasta = System.getProperty("lc.trncentr.pasta", "C:\\TRNCENTR\\");

    public PbmTrnArquivo() {
        this.nomeArquivo = "00000001_001";
        // Written through this, but the field is static: each new instance resets the shared reply
        // path to RESP\00000001_001.001 under its own pasta.
        this.resp = new File(pasta + "RESP\\" + nomeArquivo + ".001");
    }

    /**
     * Returns true only when the RESP subfolder exists under pasta. Neither the REQ folder nor the
     * external process is checked.
     */
    public boolean existeTrnCentre() {
        File arquivoREQ = new File(pasta + "RESP\\");
        if (arquivoREQ.exists()) {
            return true;
        } else {
            return false;
        }
    }    

    /**
     * Returns the first 20 characters of each line of TCTB_OPR.txt, trimmed, in file order. A
     * missing file gives an empty list. A line shorter than 20 characters makes substring throw
     * StringIndexOutOfBoundsException, which reaches the caller.
     */
    public ArrayList<String> getOperadoras() throws Exception {
       
        //Cria um Objeto file manipulando o arquivo pré definido
        File file = new File(pasta + "TCTB_OPR.txt");
        //Cria um ArrayList para receber o conteúdo do arquivo
        ArrayList<String> list = new ArrayList<>();
        //verifica se o arquivo existe
        if (file.exists()) {
            //inicia um objeto arq que irá ler os dados do arquivo
            FileReader arq = new FileReader(new File(pasta + "TCTB_OPR.txt"));
            //Cria um leitor que irá pegar todas as linhas do arquivo
            BufferedReader leitor = new BufferedReader(arq);        
            //O looping do laço abaixo é feito conforme todas as linhas foi sendo lidas
            //quando acabou o arquido o looping é encerrado
            while ((linha = leitor.readLine()) != null) {
               //Adiciona a string capturada ao ArrayList
               list.add(linha.substring(0, 20).trim());
            }
           
        }           
        
        return list;
    }
    //Envia uma requisição de recuperação
    public PbmTrnVenda recuperacao(PbmTrnVenda trnVenda) throws Exception {

        // The request first gets the .txt name. It gets its .001 name only after it has been
        // written and closed, at the rename below.
        FileWriter arq = new FileWriter(new File(pasta + "REQ\\" + nomeArquivo + ".txt"));
        PrintWriter print = new PrintWriter(arq);
        print.println("000-000 = 0100");
        print.println("011-000 = 800500");
        print.println("001-000 = " + trnVenda.getNumControleEstabelecimento());
        print.println("040-000 = " + trnVenda.getOperadora());
        // The NSU and getNumCartaoCpf lines are written only when those values are set; otherwise
        // their keys are absent from the request.
        if (trnVenda.getNsu() != null) {
            print.println("012-000 = " + trnVenda.getNsu());
        }
        print.println("940-000 = 003");
        print.println("942-000 = " + trnVenda.getCnpj());
        print.println("941-000 = " + trnVenda.getCodTerminal());
        print.println("023-000 = " + trnVenda.getHora());
        print.println("022-000 = " + trnVenda.getData());
        if (trnVenda.getNumCartaoCpf() != null) {
            print.println("953-000 = " + trnVenda.getNumCartaoCpf());
        }
        print.println("004-000 = REA");
        // Uses print, not println, so this request file ends without a line terminator.
        print.print("900-000 = " + trnVenda.getIndicContinuacao());
        // Closing the writer flushes everything to disk before the file takes its .001 name.
        arq.close();
        print.close();

        // The reply is expected under the same base name and extension in RESP, which is the file
        // resp points at.
        new File(pasta + "REQ\\" + nomeArquivo + ".txt").
                renameTo(new File(pasta + "REQ\\" + nomeArquivo + ".001"));
        // Worked wait: if the reply is there at the first check, it is read about 4.5 s after the
        // rename: 1500 ms here, 1500 ms before the check and 1500 ms after it.
        Thread.sleep(timerOut);
        // Returns the object that was passed in, filled from the reply, or unchanged if no reply
        // came.
        return lerResposta(trnVenda);
    }

    public PbmTrnVenda efetivacao(PbmTrnVenda trnVenda) throws Exception {
        // Same exchange as recuperacao with message type 0200, plus the fiscal document number, an
        // item count and five lines for each item of getLista.
        FileWriter arq = new FileWriter(new File(pasta + "REQ\\" + nomeArquivo + ".txt"));
        PrintWriter print = new PrintWriter(arq);
        print.println("000-000 = 0200");
        print.println("011-000 = 800300");
        print.println("001-000 = " + trnVenda.getNumControleEstabelecimento());
        print.println("040-000 = " + trnVenda.getOperadora());
        if (trnVenda.getNsu() != null) {
            print.println("012-000 = " + trnVenda.getNsu());
        }
        print.println("940-000 = 003");
        print.println("942-000 = " + trnVenda.getCnpj());
        print.println("941-000 = " + trnVenda.getCodTerminal());
        print.println("023-000 = " + trnVenda.getHora());
        print.println("022-000 = " + trnVenda.getData());
        if (trnVenda.getNumCartaoCpf() != null) {
            print.println("953-000 = " + trnVenda.getNumCartaoCpf());
        }
        print.println("002-000 = " + trnVenda.getNumDocFiscal());
        print.println("900-000 = " + trnVenda.getIndicContinuacao());
        // The 901 count comes from getItensElegibilidadeEfetEnvio and is not checked against the
        // number of items written below.
        print.println("901-000 = " + PbmFuncoes.formatoCodigo2(trnVenda.getItensElegibilidadeEfetEnvio()));
        // cont numbers the items from 0 in list order. All five lines of an item carry the same
        // index; for example, the first item's keys end with "-0" followed by formatoCodigo2(0).
        int cont = 0;
        for (PbmTrnVendaDet det : trnVenda.getLista()) {
            String num = (PbmFuncoes.formatoCodigo2(cont) + " = ");
            print.println("902-0" + num + det.getEanEfetEnvia());
            print.println("906-0" + num + det.getUnidadeEfetEnvia());
            print.println("905-0" + num + PbmFuncoes.formatoCodigo3(det.getQtdeEfetEnvia()));
            print.println("910-0" + num + PbmFuncoes.formatoValor7(det.getPrecoBrutoEfetEnvia()));
            print.println("911-0" + num + PbmFuncoes.formatoValor7(det.getPrecoLiquidoEfetEnvia()));
            cont++;
        }
        arq.close();
        print.close();

        new File(pasta + "REQ\\" + nomeArquivo + ".txt").
                renameTo(new File(pasta + "REQ\\" + nomeArquivo + ".001"));
        Thread.sleep(timerOut);
        return lerResposta(trnVenda);
    }

    public void confirmacao(PbmTrnVenda trnVenda) throws Exception {

        FileWriter arq = new FileWriter(new File(pasta + "REQ\\" + nomeArquivo + ".txt"));
        PrintWriter print = new PrintWriter(arq);

        // The NSU line is written with no null check, so a null NSU reaches the file as the text
        // null.
        print.println("000-000 = 0202");
        print.println("011-000 = 800300");
        print.println("001-000 = " + trnVenda.getNumControleEstabelecimento());
        print.println("040-000 = " + trnVenda.getOperadora());
        print.println("012-000 = " + trnVenda.getNsu());
        print.println("940-000 = 003");
        print.println("942-000 = " + trnVenda.getCnpj());
        print.println("941-000 = " + trnVenda.getCodTerminal());
        print.println("023-000 = " + trnVenda.getHora());
        print.println("022-000 = " + trnVenda.getData());;
        arq.close();
        print.close();

        new File(pasta + "REQ\\" + nomeArquivo + ".txt").
                renameTo(new File(pasta + "REQ\\" + nomeArquivo + ".001"));
        Thread.sleep(timerOut);
        // The parsed reply is not returned. The read still fills trnVenda and removes the reply
        // file, so that file cannot be taken as the answer to the next request.
        lerResposta(trnVenda);
    }

    public PbmTrnVenda anulacao(PbmTrnVenda trnVenda) throws Exception {
        FileWriter arq = new FileWriter(new File(pasta + "REQ\\" + nomeArquivo + ".txt"));
        PrintWriter print = new PrintWriter(arq);

        // Sends message type 0420 for the sale's NSU. lerResposta stores the cancel status only
        // from a reply whose 000 line is 0430.
        print.println("000-000 = 0420");
        print.println("011-000 = 800300");
        print.println("001-000 = " + trnVenda.getNumControleEstabelecimento());
        print.println("040-000 = " + trnVenda.getOperadora());
        print.println("012-000 = " + trnVenda.getNsu());
        print.println("940-000 = 003");
        print.println("942-000 = " + trnVenda.getCnpj());
        print.println("941-000 = " + trnVenda.getCodTerminal());
        print.println("023-000 = " + trnVenda.getHora());
        print.println("022-000 = " + trnVenda.getData());

        arq.close();
        print.close();

        new File(pasta + "REQ\\" + nomeArquivo + ".txt").
                renameTo(new File(pasta + "REQ\\" + nomeArquivo + ".001"));
        Thread.sleep(timerOut);
        return lerResposta(trnVenda);
    }

    /**
     * A cancel is only sent when the sale already holds a receipt, which lerResposta sets from
     * "029" lines. The success message needs a 0430 reply with status 0; a refusal keeps its own
     * status and no reply leaves -1.
     */
    public void solicitaAnulacao(PbmVenda pbmVenda) throws Exception {
        if (pbmVenda != null && pbmVenda.getPbmTrnVenda() != null && pbmVenda.getPbmTrnVenda().getComprovante() != null) {
            pbmVenda.getPbmTrnVenda().setStatusMensagemAnulResp(-1);
            // anulacao returns the same PbmTrnVenda it was given, so the status tested here is
            // whatever lerResposta stored on that object.
            if (anulacao(pbmVenda.getPbmTrnVenda()).getStatusMensagemAnulResp() == 0) {
                new MsgTelaOK(null, "001 - Opera\u00e7\u00e3o Anterior Cancelada com Sucesso").setVisible(true);
            } else {
                new MsgTelaAtencao(null, "Opera\u00e7\u00e3o Anterior N\u00e3o Cancelada").setVisible(true);
            }
        }
    }

    /**
     * Polls up to ten times, sleeping timerOutRetorno before each check; the local timerOut counts
     * polls and hides the field. At the first check that finds the file, it waits once more,
     * parses the file into venda and returns it. After ten misses, venda comes back untouched,
     * about 15 s after the call with 1500 ms.
     */
    private PbmTrnVenda lerResposta(PbmTrnVenda venda) throws Exception {

        PbmTrnVenda trnVenda = venda;
        // The item being built. It lives across lines because one item's fields arrive on several
        // consecutive lines.
        PbmTrnVendaDet vendaDet = null;
        int timerOut = 0;

        while (timerOut < 10) {
            Thread.sleep(timerOutRetorno);
            if (resp.exists()) {
                Thread.sleep(timerOutRetorno);
                FileReader arqe = new FileReader(resp);
                BufferedReader leitor = new BufferedReader(arqe);
                try {
                // Receipt text kept only for this read. The 029 lines of one reply are joined,
                // each followed by a newline.
                String comprovante = "";
                // tipo is the reply kind set by the 000 line: 1 for 0110, 2 for 0210, 3 for 0202
                // and 4 for 0430. It starts at 3, so fields before any 000 line are stored as for
                // 0202. A 000 value not listed keeps the kind last set.
                int tipo = 3;
                while ((linha = leitor.readLine()) != null) {
                    // Each raw reply line is echoed to standard output.
                    System.out.println(linha);
                    // The value starts at column 10, after "KKK-NNN = ". A line shorter than 10
                    // characters carries no field and is skipped.
                    if (linha.length() < 10) {
                        continue;
                    }
                    // Only the first three characters pick the case. The index after the dash is
                    // ignored, so item lines with different indexes reach the same case.
                    String ky9 = linha.substring(0, 3);
                    // linha now holds only the value; for example, "009-000 = 0" leaves "0".
                    linha = linha.substring(10, linha.length());
                    switch (ky9) {
                        case "000":
                            if (linha.equals("0110")) { //0110
                                tipo = 1;
                                // A 0110 reply replaces the sale's item list with a new empty
                                // list, which the 919 lines below fill.
                                trnVenda.setLista(new ArrayList<>());
                            } else if (linha.equals("0210")) { //0210 
                                tipo = 2;
                                // A 0210 reply starts a new empty result list. The sent items stay
                                // in getLista, where the 902 case looks them up.
                                trnVenda.setListaEfetivacaoResp(new ArrayList<>());
                            } else if (linha.equals("0202")) { //0202          
                                tipo = 3;
                            } else if (linha.equals("0430")) { //0430                                              
                                tipo = 4;
                            }
                            break;
                        case "001": //Número de Controle do Estabelecimento                    
                            // Stored for every reply kind, replacing the value that was sent.
                            trnVenda.setNumControleEstabelecimento(linha);
                            break;
                        case "009":  //Status Mensagem
                            if (tipo == 1) {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // value. The finally block still deletes the file, and the
                                // exception leaves lerResposta. For tipo 3 the status is ignored.
                                trnVenda.setStatusMensagem(Integer.parseInt(linha));
                            } else if (tipo == 2) {
                                trnVenda.setStatusMensagemEfetResp(Integer.parseInt(linha));
                            } else if (tipo == 4) {
                                trnVenda.setStatusMensagemAnulResp(Integer.parseInt(linha));
                            }
                            break;
                        case "012": //Número Seqüencial Único (NSU)
                            if (tipo == 1) {
                                // The NSU from a 0110 reply replaces the one sent, and confirmacao
                                // and anulacao later send that stored value.
                                trnVenda.setNsu(linha);
                            } else if (tipo == 2) {
                                trnVenda.setNsuEfetResp(linha);
                            } else if (tipo == 3) {
                                trnVenda.setNsuConfResp(linha);
                            } else if (tipo == 4) {
                                trnVenda.setNsuAnulResp(linha);
                            }
                            break;
                        case "013": //Código de Autorização
                            if (tipo == 1) {

                            } else if (tipo == 2) {
                                trnVenda.setCodAutorizacaoEfetResp(linha);
                            }
                            break;
                        case "014": //Número do Lote
                            if (tipo == 1) {

                            } else if (tipo == 2) {
                                trnVenda.setLoteEfetResp(linha);
                            }
                            break;
                        case "015": //Data e Hora do Recebimento pela Central
                            if (tipo == 1) {
                                trnVenda.setDataHoraRecebimentoCentral(linha);
                            } else if (tipo == 2) {
                                // For a 0210 reply the current four-digit year is put in front, so
                                // a value v is stored as that year followed by v.
                                trnVenda.setDataHoraRecebimentoCentralEfetResp((new SimpleDateFormat("yyyy").format(new Date().getTime())) + linha);
                            } else if (tipo == 4) {
                                trnVenda.setDataHoraRecebimentoCentralAnulResp(linha);
                            }
                            break;
                        case "030": //Instituição Atendente
                            if (tipo == 1) {
                                trnVenda.setInstAtendente(linha);
                            } else if (tipo == 2) {
                                trnVenda.setInstAtendenteEfetResp(linha);
                            } else if (tipo == 4) {
                                trnVenda.setInstAtendenteAnulResp(linha);
                            }
                            break;
                        case "040": //Código da Operadora
                            if (tipo == 1) {

                            } else if (tipo == 2) {
                                trnVenda.setOperadoraEfetResp(linha);
                            } else if (tipo == 3) {
                                trnVenda.setOperadoraConfResp(linha);
                            } else if (tipo == 4) {
                                trnVenda.setOperadoraAnulResp(linha);
                            }
                            break;
                        case "900": //Indicador Continuação
                            if (tipo == 1) {
                                // Replaces the value sent, so a following request sends whatever
                                // the 0110 reply returned.
                                trnVenda.setIndicContinuacao(linha);
                            } else if (tipo == 2) {
                                trnVenda.setIndicContinuacaoEfetResp(linha);
                            }
                            break;
                        case "901": //Total de Itens Aprovados
                            if (tipo == 1) {
                                trnVenda.setItensAprovados(Integer.parseInt(linha));
                            } else if (tipo == 2) {
                                trnVenda.setItensAprovadosEfetResp(Integer.parseInt(linha));
                            }
                            break;
                        case "921": //Valor Líquido Total da Compra
                            // The 921 and 922 totals are stored whatever tipo is.
                            trnVenda.setValorTotalLiquidoEfetResp(PbmFuncoes.getValor(linha));
                            break;
                        case "922": //Valor Total (Quantidade x Valor Líquido Unitário)
                            trnVenda.setValorTotalReceberEfetResp(PbmFuncoes.getValor(linha));
                            break;
                        case "941": //Código do Terminal
                            if (tipo == 1) {
                                // The terminal code from a 0110 reply replaces the one sent, so
                                // later requests use it.
                                trnVenda.setCodTerminal(linha);
                            } else if (tipo == 2) {
                                trnVenda.setCodTerminalEfetResp(linha);
                            } else if (tipo == 4) {
                                trnVenda.setCodTerminalAnulResp(linha);
                            }
                            break;
                        case "942": //CNPJ do Estabelecimento
                            if (tipo == 1) {
                            } else if (tipo == 2) {
                                trnVenda.setCnpjEstabelecimentoEfetResp(linha);
                            } else if (tipo == 4) {
                                trnVenda.setCnpjEstabelecimentoAnulResp(linha);
                            }
                            break;
                        case "902": //EAN/Código Interno
                            if (tipo == 1) {
                                // A 902 line starts an item. The following 905, 906, 910, 911, 912
                                // and 909 lines set its fields, and its 919 line adds it to the
                                // list. Any of those lines before the first 902 finds vendaDet
                                // null and throws NullPointerException.
                                vendaDet = new PbmTrnVendaDet();
                                vendaDet.setEan(linha);
                            } else if (tipo == 2) {
                                // Item replies are matched to the sent items by EAN. If no item
                                // matches, a new item holds the reply fields.
                                vendaDet = new PbmTrnVendaDet();
                                // The loop does not stop at a match, so with duplicate EANs the
                                // last matching item is used. getLista must not be null here.
                                for (PbmTrnVendaDet d : trnVenda.getLista()) {
                                    if (d.getEanEfetEnvia().equals(linha)) {
                                        vendaDet = d;
                                    }
                                }
                                // A matched item is the same object held in getLista, so the reply
                                // fields are written onto the sent item itself.
                                vendaDet.setEanEfetResp(linha);
                            }
                            break;
                        case "905": //Quantidade Elegível 
                            if (tipo == 1) {
                                vendaDet.setQtde(Double.parseDouble(linha));
                            } else if (tipo == 2) {
                                vendaDet.setQtdeEfetResp(Double.parseDouble(linha));
                            }
                            break;
                        case "906": //Unidade 
                            if (tipo == 1) {
                                vendaDet.setUnidade(linha);
                            } else if (tipo == 2) {
                                vendaDet.setUnidadeEfetResp(linha);
                            }
                            break;
                        case "910": //Preço Bruto Unitário 
                            if (tipo == 1) {
                                vendaDet.setPrecoBruto(PbmFuncoes.getValor(linha));
                            } else if (tipo == 2) {
                                vendaDet.setPrecoBrutoEfetResp(PbmFuncoes.getValor(linha));
                            }
                            break;
                        case "911": //Valor Líquido Unitário
                            if (tipo == 1) {
                                vendaDet.setPrecoLiquido(PbmFuncoes.getValor(linha));
                            } else if (tipo == 2) {
                                vendaDet.setPrecoLiquidoEfetResp(PbmFuncoes.getValor(linha));
                            }
                            break;
                        case "912": //Preço a Receber
                            if (tipo == 1) {
                                vendaDet.setPrecoReceber(PbmFuncoes.getValor(linha));
                            } else if (tipo == 2) {
                                vendaDet.setPrecoReceberEfetResp(PbmFuncoes.getValor(linha));
                            }
                            break;
                        case "909": //Descontos utilizados 
                            if (tipo == 1) {
                                vendaDet.setDesc(PbmFuncoes.getValor(linha));
                            } else if (tipo == 2) {
                                vendaDet.setDescEfetResp(PbmFuncoes.getValor(linha));
                            }
                            break;
                        case "919": //Status Item
                            if (tipo == 1) {
                                vendaDet.setStatus(Integer.parseInt(linha));
                                // Items are added only on a 919 line, so an item whose 919 line
                                // never comes is dropped.
                                trnVenda.getLista().add(vendaDet);
                            } else if (tipo == 2) {
                                vendaDet.setStatusEfetResp(Integer.parseInt(linha));
                                // A matched item is then held in both getLista and
                                // getListaEfetivacaoResp.
                                trnVenda.getListaEfetivacaoResp().add(vendaDet);
                            }
                            break;
                        case "029":
                            // setComprovante receives the text so far on every 029 line. A reply
                            // with no 029 line leaves any earlier receipt in place.
                            comprovante += (linha + "\n");
                            trnVenda.setComprovante(comprovante);
                            break;
                    }
                }
                System.out.println("============================================");
                } finally {
                leitor.close();
                arqe.close();
                // The reply file is deleted once it has been read, so the next request's reply is
                // not confused with this one. This also happens when parsing throws.
                resp.delete();
                }
                // Leaves the poll loop after the first reply file is read, so each call handles at
                // most one file.
                break;
            } else {
                // Counts a miss; the loop ends after the tenth.
                timerOut++;
            }
        }

        return trnVenda;
    }

    /**
     * Manual run: prints whether the RESP folder exists, reads the operator list, then sends one
     * recuperacao request with fixed sample values and waits for its reply. Exceptions are logged,
     * not rethrown.
     */
    public static void main(String[] args) {

        System.out.println(new PbmTrnArquivo().existeTrnCentre());

        try {
            ArrayList<String> operadoras = new PbmTrnArquivo().getOperadoras();

            for (String s : operadoras) {

            }
        } catch (Exception ex) {
            Logger.getLogger(PbmTrnArquivo.class.getName()).log(Level.SEVERE, null, ex);
        }

        String nomeArquivo = PbmFuncoes.formatoCodigo8(1) + "_001";

        PbmTrnArquivo trnArquivo = new PbmTrnArquivo();
        PbmTrnVenda trnVenda = new PbmTrnVenda();
        trnVenda.setNumControleEstabelecimento("123456");
        trnVenda.setOperadora("LOGIXPHARMA");
        trnVenda.setCnpj("99999994001483");
        trnVenda.setCodTerminal("001");
        trnVenda.setHora("154600");
        trnVenda.setData("0129");
        trnVenda.setNsu("12345678910");
        trnVenda.setIndicContinuacao("0");
        try {
            trnVenda = trnArquivo.recuperacao(trnVenda);
        } catch (Exception ex) {
            Logger.getLogger(PbmTrnArquivo.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
