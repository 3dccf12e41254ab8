package Nfce;
import Cliente.Cliente_2;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.VendaFuncoes;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the DANFE NFC-e receipt as plain text for two paper widths, 42 columns in epsonT81 and 56
 * in swedaSI300S, and sends it to ImpressoraLC on the configured porta.
 */
public class NfceImpressao {
    private String porta;
    private String urlConsulta;
    private VendaFuncoes vendaFuncoes = new VendaFuncoes();
    
    /**
     * Prints on a 42-column printer. Print order is body, QR code, tax footer, cut, promissory
     * note, then the drawer. Returns true only if every step completed. Any exception returns
     * false after logging and showing a modal error, and whatever was already sent stays printed.
     */
    private boolean epsonT81(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
            
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 42)+"\n";
            cupom += Funcoes.centralizarTexto("CNPJ:"+Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()+", "+nfce.getEmpresa().getNumero()+" - "+nfce.getEmpresa().getBairro(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()+" - "+nfce.getEmpresa().getEstado().getUf(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 42)+"\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 42)+"\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 42)+"\n";
            cupom += "------------------------------------------\n";

            // INICIO ITENS            
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3); //cod item
                // Products marked "SEM GTIN" show the internal product code in place of the
                // barcode.
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN"))?nfceDet.getProd_cprod():nfceDet.getProd_cean(), 13); //cod cean
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 23); //descricao produto
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 24, 42); //descricao quebrada
                cupom += "\n";
                // Quantity, unit, price, discount and subtotal take 8+5+8+8+8 = 37 of the 42
                // columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 8); //qtd
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 5); //un
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 8); //pr unit
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 8); //Desc.
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 8); //valor total
                cupom += "\n"; 
                if(nfceDet.getProd_infAdProd()!=null){
                    if (nfceDet.getProd_infAdProd().length() > 42) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 41);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 83).substring(42,84);//inicia em 42 e finaliza em 84
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 41);
                        cupom += "\n";
                    }
                }

            }
            cupom += "------------------------------------------\n";

            // Totals rows use a 3-space indent, an 18-column label and a 15-column value, 36
            // columns in all.
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 18) + Funcoes.algRight(nfce.getLista().size() + "", 15) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 15) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 15) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 15) + "\n";
            }
            // The amount to pay is shown only when a discount or surcharge made it differ from the
            // total value.
            if ((nfce.getTotais_voutro() > 0) || (nfce.getTotais_vdesc() > 0)) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 15) + "\n";
            }

            cupom += "   FORMA DE PAGAMENTO       Valor Pago"+"\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 18);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 15) + "\n";
                // Payment code "05" sets isPagAprazo, and only that flag decides whether a
                // promissory note is printed after the receipt.
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   "+Funcoes.algLeft("TROCO R$", 18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 15) + "\n";
            }
            cupom += "------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Consulte pela Chave de Acesso em:", 42)+"\n";
            cupom += Funcoes.centralizarTexto(this.urlConsulta, 42)+"\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 42)+"\n";
            // The access key is printed over two lines, so getIde_chaNfe must hold at least 44
            // characters. A shorter or null key throws before anything is printed, and the method
            // returns false.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 42)+"\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 42)+"\n";
            cupom += "------------------------------------------\n";

            // The consumer block depends on getDest_cpfcnpj. Name and address then come from
            // getCliente, not from the dest fields.
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 42)+"\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 42)+"\n";
                if(nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 42)+"\n";   
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco()+", "+nfce.getCliente().getNumero(), 42)+"\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 42)+"\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 42)+"\n";
            }
            // Number and series must be numeric strings. A NumberFormatException ends the print
            // with false before anything reaches the printer.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 42)+"\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 42)+"\n";

            if (nfce.getAut_protocolo()!= null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 42)+"\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 42)+"\n";
            }
            // A null tpEmis throws here and aborts the whole print.
            if(nfce.getIde_tpEmis().equals("9")){//contigencia
                cupom += "------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 42)+"\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 42)+"\n";
            }

            if ((nfce.getInfAdic_infcpl() != null) && (nfce.getInfAdic_infcpl().length() > 0)) {
                // Every "-" in the additional info becomes a line break, so hyphens in that text
                // never print literally.
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n")+"\n";
            }
            
            cupom += "------------------------------------------";
            
            // The body is printed on its own so the QR code lands between it and the tax footer.
            // Merging the two text parts would move the QR code below the footer.
            impressoraLC.imprimir(cupom);
            
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            
            // cupom is reused for the footer, which is sent as a second print job.
            cupom = "";
            
            // The 34-character label plus the 7-column value gives 41 columns.
            cupom += "Trib.Tot.(Lei Federal 12.741/2012)" +Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7)+"\n";
            cupom += "------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 42);
            
            impressoraLC.imprimir(cupom);
            
            // The paper is cut before the promissory note so the note comes out as a separate
            // slip.
            impressoraLC.acionaGuilhotina();
                        
            impressaoNotaPromissoria42(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
    
            // The drawer opens last, so it stays closed if any earlier step throws.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, getClass(), "epsonT81").setVisible(true);
            return false;
        }
    }
   
    /**
     * Prints the same receipt on a 56-column printer. This variant sends text through
     * imprimirSweda, puts number, series and emission date on one line, and prints the full access
     * key on one line. The return value and error handling match epsonT81.
     */
    public boolean swedaSI300S(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(this.porta);
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 56)+"\n";
            cupom += Funcoes.centralizarTexto("CNPJ:"+Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()+", "+nfce.getEmpresa().getNumero()+" - "+nfce.getEmpresa().getBairro(), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()+" - "+nfce.getEmpresa().getEstado().getUf(), 56)+"\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 56)+"\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 56)+"\n";
            cupom += "-------------------------------------------------------\n";

            // INICIO ITENS            
            for (NfceDet nfceDet : nfce.getLista()) {
                // Item code, barcode and description take 3+13+37 = 53 columns on the first line.
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3); //cod item
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN"))?nfceDet.getProd_cprod():nfceDet.getProd_cean(), 13); //cod cean
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 37); //descricao produto
                cupom += "\n"; //quebra linha...
                // The value line takes 10+10+10+10+11 = 51 columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 10); //qtd
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 10); //un
                
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10); //pr unit
                
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10); //Desc.
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11); //valor total
                cupom +="\n";
                if(nfceDet.getProd_infAdProd()!=null){
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48,97);//inicia em 48 e finaliza em 96
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "-------------------------------------------------------\n";

            // Totals rows use a 6-space indent and two 20-column fields, 46 columns in all.
            cupom += "      " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "      " + Funcoes.algLeft("VALOR TOTAL R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "      " + Funcoes.algLeft("DESCONTO R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "      " + Funcoes.algLeft("ACRESCIMO R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if ((nfce.getTotais_voutro() > 0) || (nfce.getTotais_vdesc() > 0)) {
                cupom += "      " + Funcoes.algLeft("VALOR A PAGAR R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            cupom += "      FORMA DE PAGAMENTO              Valor Pago"+"\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "      " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "      "+Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "-------------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 56)+"\n";
            cupom += Funcoes.centralizarTexto(this.urlConsulta, 56)+"\n";
            cupom += Funcoes.centralizarTexto("CHAVE DE ACESSO", 56)+"\n";
            // Unlike the 42-column layout, the whole formatted key fits on one 56-column line.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe()), 56)+"\n";
            cupom += "-------------------------------------------------------\n";

            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 56)+"\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 56)+"\n";
                if(nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 56)+"\n";   
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco()+", "+nfce.getCliente().getNumero(), 56)+"\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 56);
                    cupom += "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 56);
                cupom += "\n";
            }
            // Number and series must be numeric strings, or the NumberFormatException ends the
            // print with false.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie()))+" Emissao:"+Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 56)+"\n";

            if (nfce.getAut_protocolo()!= null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 56)+"\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 56)+"\n";
            }
            if(nfce.getIde_tpEmis().equals("9")){//contigencia
                cupom += "-------------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 56)+"\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 56)+"\n";
            }

            if ((nfce.getInfAdic_infcpl() != null) && (nfce.getInfAdic_infcpl().length() > 0)) {
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n")+"\n";
            }
            
            cupom += "-------------------------------------------------------";

            // The footer is built in cupom2 rather than appended to cupom because both are passed
            // on to impressaoAprazo below.
            cupom2 += Funcoes.centralizarTexto("Tributos Totais (Lei Federal12.741/2012)" +Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7), 56)+"\n";
            cupom2 += "-------------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 56);
            
            // cupom and cupom2 are left unchanged after printing, since impressaoAprazo receives
            // them again with the QR code when isPagAprazo is set.
            impressoraLC.imprimirSweda(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimirSweda(cupom2);
            // The cut comes before the credit-sale copy and the promissory note so each one prints
            // as its own slip.
            impressoraLC.acionaGuilhotina();
            
            // pagamento a prazo
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            
            impressaoNotaPromissoria50(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            
            // The drawer opens only after all slips have printed without an exception.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, getClass(), "swedaSI300S").setVisible(true);
            return false;
        }
    }    
}
