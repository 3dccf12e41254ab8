/*
 * Reads Funcional card PBM transactions from two fixed-width daily text logs, IF and IFV, whose
 * names carry the day as ddMMyy in a folder set by the lc.funcional.pasta property. getFuncional
 * finds the IF line for an authorization number and parses it either as a sale with up to ten
 * items or as a cancellation. For a sale, it then adds values from the IFV line that ends with the
 * sale's NSU. The resulting PbmFuncionalVenda can be printed to the console, rebuilt into a
 * one-line approval record, or rendered as the user and credenciado receipts.
 */
package Pbm;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PbmFuncionalArquivo {

 /**
  * File names are appended directly to this path, which is why the default ends in a backslash; a
  * value set through the property must end with a separator too.
  */
 private String url = System.getProperty("lc.funcional.pasta", "C:\\sistema\\log\\");
 private SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
 /**
  * Both file names are fixed when the object is built, so an instance kept past midnight goes on
  * reading the previous day's logs.
  */
 private File arqIF = new File(url + "IF" + sdf.format(new Date().getTime()) + ".txt");
 private File arqIFV = new File(url + "IFV" + sdf.format(new Date().getTime()) + ".txt");

 public PbmFuncionalArquivo() {
 }

 /**
  * Scans every IF line. A line whose characters 15-24 contain numAutorizacao is parsed as a sale;
  * otherwise, a line whose characters 84-93 contain it is parsed as a cancellation. The last
  * matching line wins. Because contains allows partial matches, "12345" finds the field
  * "000012345". Returns null when nothing matched. Both files must exist, since FileReader throws
  * FileNotFoundException otherwise. Each IF line must be at least 24 characters long, or 93 when
  * the first field does not match.
  */
 public PbmFuncionalVenda getFuncional(String numAutorizacao) throws Exception {
  PbmFuncionalVenda f = null;
  FileReader reader = new FileReader(arqIF);
  BufferedReader leitor = new BufferedReader(reader);
  String linha;
  while ((linha = leitor.readLine()) != null) {
   if (linha.substring(15, 24).contains(numAutorizacao)) {
    f = trataIFTxt(linha);   
   } else if(linha.substring(84, 93).contains(numAutorizacao)){
       f = trataCancelamento(linha);
   }
  }
  leitor.close();
  // The IFV file is opened even when no IF line matched; only its scan is skipped in that case.
  reader = new FileReader(arqIFV);
  leitor = new BufferedReader(reader);
  if (f != null) {
   while ((linha = leitor.readLine()) != null) {
    // The IFV line is tied to the record by ending with its six-character NSU. Each further
    // matching line overwrites the values set from the previous one.
    if (linha.endsWith(f.getNsu())) {
        f = trataIFVTxt(f,linha);
     }
   }
  }
  leitor.close();

return f;
 }

 /**
  * Parses an IF sale line by fixed positions: terminal 0-8, NSU 8-14, a skipped character at 14,
  * document 15-24, date 24-32, time 32-38, transaction type 38-44, subtotal 44-56, status 56-58,
  * card 58-78, and a one-character item count at 78.
  */
 private PbmFuncionalVenda trataIFTxt(String txt) {
  PbmFuncionalVenda funcional = new PbmFuncionalVenda();

  ArrayList<PbmFuncionalVendaDet> listDet = new ArrayList<PbmFuncionalVendaDet>();
  funcional.setFuncionalDet(listDet);
  funcional.setTerminal(txt.substring(0, 8));
  funcional.setNsu(txt.substring(8, 14));
  funcional.setDoc(txt.substring(15, 24));
  funcional.setData(txt.substring(24, 32));
  funcional.setHora(txt.substring(32, 38));
  funcional.setTipoTrans(txt.substring(38, 44));
  funcional.setSubTotal(PbmFuncoes.getValor(txt.substring(44, 56)));
  funcional.setStatus(txt.substring(56, 58));
  funcional.setCartao(txt.substring(58, 78));
  // The item count is one character wide, so ':' is read as ten. Any other non-digit makes
  // parseInt throw NumberFormatException.
  if (txt.substring(78, 79).equals(":")) {
   funcional.setQtdeItem(10);
  } else {
   funcional.setQtdeItem(Integer.parseInt(txt.substring(78, 79)));;
  }

  // Each item takes 29 characters starting at 79: EAN 13, quantity 4, unit value 12. For item 1,
  // inicio moves 79, 92, 96 while fim moves 92, 96, 108, giving EAN 79-92, quantity 92-96 and
  // value 96-108. Item 2 starts at 108, and item k at 79 + 29(k-1).
  int inicio = 67;
  int fim = 79;
  for (int i = 1; i <= funcional.getQtdeItem(); i++) {
   PbmFuncionalVendaDet det = new PbmFuncionalVendaDet();
   inicio += 12;
   fim += 13;
   det.setCodEan(txt.substring(inicio, fim));
   inicio += 13;
   fim += 4;
   det.setQtdeVend(Integer.parseInt(txt.substring(inicio, fim)));
   inicio += 4;
   fim += 12;
   det.setValorUnit(PbmFuncoes.getValor(txt.substring(inicio, fim)));
   listDet.add(det);
  }
  // After n items, the 25-character description starts at 79 + 29n, so three items put it at 166.
  // With zero, one or two items, the code still reads it at 166-191, as if three item slots were
  // present; with one item, the computed 108-133 is replaced.
  inicio += 12;
  fim += 25;
  if (funcional.getQtdeItem() < 3) {
   inicio = 166;
   fim = 191;
  }
  funcional.setDescricaoTrans(txt.substring(inicio, fim));
  // The next fields follow the description back to back: card value 12, cash value 12, card name
  // 24, available balance 12. With three items or fewer they sit at 191-203, 203-215, 215-239 and
  // 239-251.
  inicio += 25;
  fim += 12;
  funcional.setValorCartao(PbmFuncoes.getValor(txt.substring(inicio, fim)));
  inicio += 12;
  fim += 12;
  funcional.setValorAVista(PbmFuncoes.getValor(txt.substring(inicio, fim)));
  inicio += 12;
  fim += 24;
  funcional.setNomeCartao(txt.substring(inicio, fim));
  inicio += 24;
  fim += 12;  
  funcional.setSaldoDisp(PbmFuncoes.getValor(txt.substring(inicio, fim)));
  funcional.setFuncionalDet(listDet);
  return funcional;
 }
 
 /**
  * Completes a sale from its IFV line: total value at 180-188 and discount value at 188-196, then
  * a 10-character PMC value and a 2-character status for each item. Item slots are 43 characters
  * apart: item i's PMC starts at 278 + 43(i-1) and its status 18 characters later, for example 321
  * and 339 for item 2. Items past the tenth are not read, and the item list must hold at least
  * qtdeItem entries or get throws.
  */
 private PbmFuncionalVenda trataIFVTxt(PbmFuncionalVenda f, String txt){
  f. setValor(PbmFuncoes.getValor(txt.substring(180, 188)));
  f. setValorDesconto(PbmFuncoes.getValor(txt.substring(188, 196)));
  for (int i = 1; i <= f.getQtdeItem(); i++) {
    PbmFuncionalVendaDet det = f.getFuncionalDet().get(i - 1);
    if (i == 1) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(278, 288).trim()));
     det.setStatus(txt.substring(296, 298));
    } else if (i == 2) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(321, 331).trim()));
     det.setStatus(txt.substring(339, 341));
    } else if (i == 3) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(364, 374).trim()));
     det.setStatus(txt.substring(382, 384));
    } else if (i == 4) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(407, 417).trim()));
     det.setStatus(txt.substring(425, 427));
    } else if (i == 5) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(450, 460).trim()));
     det.setStatus(txt.substring(468, 470));
    } else if (i == 6) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(493, 503).trim()));
     det.setStatus(txt.substring(511, 513));
    } else if (i == 7) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(536, 546).trim()));
     det.setStatus(txt.substring(554, 556));
    } else if (i == 8) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(579, 589).trim()));
     det.setStatus(txt.substring(597, 599));
    } else if (i == 9) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(622, 632).trim()));
     det.setStatus(txt.substring(640, 642));
    } else if (i == 10) {
     det.setValorPmc(PbmFuncoes.getValor(txt.substring(665, 675).trim()));
     det.setStatus(txt.substring(683, 685));
    }
   }
  return f;
 }
 
 /**
  * Parses an IF cancellation line. Its first nine fields sit where a sale line's do, except that
  * 44-56 is stored as valor instead of subtotal. They are followed by the cancelled NSU 78-84,
  * document 84-93, date 93-101 and time 101-107. This method sets no item list.
  */
 private PbmFuncionalVenda trataCancelamento(String txt){
     PbmFuncionalVenda funcional = new PbmFuncionalVenda();
     funcional.setTerminal(txt.substring(0, 8));
     funcional.setNsu(txt.substring(8, 14));
     funcional.setDoc(txt.substring(15, 24));
     funcional.setData(txt.substring(24, 32));
     funcional.setHora(txt.substring(32, 38));
     funcional.setTipoTrans(txt.substring(38, 44));
     funcional.setValor(PbmFuncoes.getValor(txt.substring(44, 56)));
     funcional.setStatus(txt.substring(56, 58));
     funcional.setCartao(txt.substring(58, 78));
     funcional.setNsuCancelado(txt.substring(78, 84));
     funcional.setDocCancelado(txt.substring(84, 93));
     funcional.setDataCancelado(txt.substring(93, 101));
     funcional.setHoraCancelado(txt.substring(101, 107));
             

     return funcional;
 }

 /**
  * Prints a parsed record to standard output. A transaction type containing 11005 is printed with
  * its items and payment fields, any other type with the cancelled-transaction fields, and null
  * prints a not-found message.
  */
 public void printLogFuncional(PbmFuncionalVenda funcional) {
 if(funcional != null){
  System.out.println("terminal:  " + funcional.getTerminal());
  System.out.println("nsu:       " + funcional.getNsu());
  System.out.println("doc:       " + funcional.getDoc());
  System.out.println("data:      " + funcional.getData());
  System.out.println("hora:      " + funcional.getHora());
  System.out.println("tipo trans:" + funcional.getTipoTrans());
  System.out.println("valor:     " + funcional.getValor());
  System.out.println("status:    " + funcional.getStatus());
  System.out.println("cartao:    " + funcional.getCartao());
  if(funcional.getTipoTrans().contains("11005")){
  System.out.println("itens:     " + funcional.getQtdeItem());
  System.out.println("-----------------------------------------------");
  for (PbmFuncionalVendaDet det : funcional.getFuncionalDet()) {
    System.out.println("ean:   " + det.getCodEan());
    System.out.println("qtde:  " + det.getQtdeVend());
    System.out.println("vlrUn: " + det.getValorUnit());
    System.out.println("-----------------------------------------------");
   }
  System.out.println("Desc. Trans: " + funcional.getDescricaoTrans());
  System.out.println("vlr Cartao:  " + funcional.getValorCartao());
  System.out.println("vlr à vista: " + funcional.getValorAVista());
  System.out.println("nome Cartao: " + funcional.getNomeCartao());
  System.out.println("saldo:       " + funcional.getSaldoDisp());
  }else{
   System.out.println("nsu CL:    "+funcional.getNsuCancelado());
   System.out.println("doc CL:    "+funcional.getDocCancelado());
   System.out.println("data CL:   "+funcional.getDataCancelado());
   System.out.println("hora CL:   "+funcional.getHoraCancelado());
  }
  System.out.println("\n\n");
 }else{
     System.out.println("não encontrado");
 }
 }

 /**
  * Rebuilds a one-line record from a parsed sale in IF field order. Amounts go through
  * PbmFuncoes.formatoValor12 and counts through Funcoes.formatoCodigo4. The receipt is appended
  * last, with each newline replaced by '@' so the record stays on a single line.
  */
 public String layoutAprovacao(PbmFuncionalVenda f, String comprovante) {
  String layoutAprovacao = "";
  layoutAprovacao += f.getTerminal();
  layoutAprovacao += f.getNsu();
  // Matches the character at position 14 that trataIFTxt skips between the NSU and the document.
  layoutAprovacao += " ";
  layoutAprovacao += f.getDoc();
  layoutAprovacao += f.getData();
  layoutAprovacao += f.getHora();
  layoutAprovacao += f.getTipoTrans();
  layoutAprovacao += PbmFuncoes.formatoValor12(f.getValor());
  layoutAprovacao += PbmFuncoes.formatoValor12(f.getValorCartao());
  layoutAprovacao += PbmFuncoes.formatoValor12(f.getValorAVista());
  layoutAprovacao += PbmFuncoes.formatoValor12(f.getValorAVista());
  layoutAprovacao += f.getStatus();
  layoutAprovacao += f.getCartao();  
  layoutAprovacao += Funcoes.formatoCodigo4(f.getQtdeItem());
  for (PbmFuncionalVendaDet det : f.getFuncionalDet()) {
   layoutAprovacao += det.getCodEan();
   layoutAprovacao += Funcoes.formatoCodigo4(det.getQtdeVend());
   layoutAprovacao += PbmFuncoes.formatoValor12(det.getValorUnit());
  }
  layoutAprovacao += comprovante.replace("\n", "@");
  return layoutAprovacao;
 } 
                                                    
 /**
  * Builds the user copy of the receipt as newline-separated text. Company name and CNPJ come from
  * CyroDor_2.getEmpresaSistema(), date and time are reformatted by PbmFuncoes, and amounts are
  * formatted with Funcoes.formatoReal.
  */
 public String getComprovante(PbmFuncionalVenda f){
      String comprovante =
      "COMPROVANTE DE VENDA 1 - VIA = USUARIO" + "\n"+
      CyroDor_2.getEmpresaSistema().getFantasia()+"\n"+
      "CNPJ: "+CyroDor_2.getEmpresaSistema().getCnpj()+"\n"+
      "CARTAO : "+f.getCartao()+"\n"+
      "PLANO : FUNCIONAL CARD"+"\n"+
      "DATA: "+PbmFuncoes.formataMascaraData(f.getData())+" HORA: "+PbmFuncoes.formataHoraHHMM(f.getHora()) +"\n"+
      "TERM.: "+f.getTerminal()+" SEQ.: "+f.getNsu()+"\n"+
      "AUTORIZACAO: "+f.getDoc()+"\n"+
      f.getTipoTrans()+ " - OPERAÇÃO PBM"+"\n"+
      "TOTAL COMPRA: "+Funcoes.formatoReal(f.getValor())+"\n"+
      "DESCONTO: "+Funcoes.formatoReal(f.getValorDesconto())+"("+Funcoes.formatoReal(f.getDesconto())+"%)"+"\n"+
      "COMPLEMENTO PBM : "+Funcoes.formatoReal(f.getValorAVista())+"\n"+
      "LIQUÍDO A PAGAR: "+Funcoes.formatoReal(f.getSubTotal())+"\n"+
      "TOTAL A PAGAR A VISTA: "+Funcoes.formatoReal(f.getValorAVista())+"\n"+
      "TOTAL A PAGAR NO CARTAO: "+Funcoes.formatoReal(f.getValorCartao())+"\n\n"+
      "VALOR COM RECEITA: "+Funcoes.formatoReal(f.getValor())+"\n"+
      "VALOR SEM RECEITA: "+Funcoes.formatoReal(f.getValor())+"\n\n\n"+
      "________________________________________" + "\n"+
      "       "+f.getNomeCartao()+"\n"+
      "** NAO E VALIDO COMO CUPOM FISCAL **"+"\n\n"+
      "       FUNCIONAL CARD"+"\n";
      
      
      return comprovante;
  }
 
  /**
   * Builds the credenciado copy with the same layout as getComprovante, except that its LIQUIDO A
   * PAGAR line shows the total value where the user copy shows the subtotal.
   */
  public String getComprovante2(PbmFuncionalVenda f){
      String comprovante =
      "COMPROVANTE DE VENDA 2 - VIA = CREDENCIADO" + "\n"+
      CyroDor_2.getEmpresaSistema().getFantasia()+"\n"+
      "CNPJ: "+CyroDor_2.getEmpresaSistema().getCnpj()+"\n"+
      "CARTAO : "+f.getCartao()+"\n"+
      "PLANO : FUNCIONAL CARD"+"\n"+
      "DATA: "+PbmFuncoes.formataMascaraData(f.getData())+" HORA: "+PbmFuncoes.formataHoraHHMM(f.getHora())+"\n"+
      "TERM.: "+f.getTerminal()+" SEQ.: "+f.getNsu()+"\n"+
      "AUTORIZACAO: "+f.getDoc()+"\n"+
      f.getTipoTrans()+ " - OPERAÇÃO PBM"+"\n"+
      "TOTAL COMPRA: "+Funcoes.formatoReal(f.getValor())+"\n"+
      "DESCONTO: "+Funcoes.formatoReal(f.getValorDesconto())+"("+Funcoes.formatoReal(f.getDesconto())+"%)"+"\n"+
      "COMPLEMENTO PBM : "+f.getValorAVista()+"\n"+
      "LIQUIDO A PAGAR: "+Funcoes.formatoReal(f.getValor())+"\n"+
      "TOTAL A PAGAR A VISTA: "+Funcoes.formatoReal(f.getValorAVista())+"\n"+
      "TOTAL A PAGAR NO CARTAO: "+Funcoes.formatoReal(f.getValorCartao())+"\n\n"+
      "VALOR COM RECEITA: "+Funcoes.formatoReal(f.getValor())+"\n"+
      "VALOR SEM RECEITA: "+Funcoes.formatoReal(f.getValor())+"\n\n\n"+
      "________________________________________" + "\n"+
      "       "+f.getNomeCartao()+"\n"+
      "** NAO E VALIDO COMO CUPOM FISCAL **"+"\n\n"+
      "       FUNCIONAL CARD"+"\n";
      
      
      return comprovante;
  }
 
 /**
  * Lets callers check for the logs before calling getFuncional, which throws if either file is
  * missing.
  */
 public boolean isArqLogIF(){
     return arqIF.exists();
 }
  
 public boolean isArqLogIFV(){
     return arqIFV.exists();
 }
 
 /**
  * Console check that looks up one fixed authorization number in today's logs and prints selected
  * fields. If nothing is found, the first getter call throws NullPointerException, which the catch
  * logs.
  */
 public static void main(String[] args) {
  try {
   PbmFuncionalArquivo arquivo = new PbmFuncionalArquivo();
   PbmFuncionalVenda funcional = arquivo.getFuncional("662470");
   System.out.println("ssssssssssssssssssssssssssssss");
   System.out.println(funcional.getTipoTrans());
   // Rearranges the 8-character date by positions 4-8, 2-4, 0-2 and the 6-character time by 0-2,
   // 2-4, 4-6 into a dash- and colon-separated timestamp.
   System.out.println(funcional.getData().substring(4, 8)+"-"+funcional.getData().substring(2, 4)+"-"+funcional.getData().substring(0, 2)+" "+
                      funcional.getHora().substring(0, 2)+":"+funcional.getHora().substring(2, 4)+":"+funcional.getHora().substring(4, 6));
   System.out.println(funcional.getData());
   System.out.println(funcional.getHora());
   System.out.println(funcional.getStatus());
   System.out.println(funcional.getValorDesconto());
   System.out.println(funcional.getDesconto());
   System.out.println(funcional.getComprovante());
  } catch (Exception ex) {
   Logger.getLogger(PbmFuncionalArquivo.class.getName()).log(Level.SEVERE, null, ex);
  }
 }
}
