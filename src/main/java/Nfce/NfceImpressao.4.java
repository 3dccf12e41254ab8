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
 * Prints the NFC-e consumer receipt (DANFE) in two layouts: bematech4200 at 50 columns and
 * epsonT20 at 48 columns. Both build the whole text first and only then talk to the printer. porta
 * and urlConsulta are read by both layouts.
 */
public class NfceImpressao {
      
    private String porta;
    private String urlConsulta;    
    private  VendaFuncoes vendaFuncoes = new VendaFuncoes();
    
    /**
     * 50-column layout. Returns true only when everything up to the drawer opening succeeded.
     */
    private boolean bematech4200(Nfce_2 nfce) {
        //inicializa a imprssora
        try {
            
            // The port is opened before any text is built. A bad port fails here, before anything
            // is printed.
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            

            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
                    
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 50) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 50) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 50) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 50) + "\n";
            cupom += "--------------------------------------------------" + "\n";
            //itens
            for (NfceDet nfceDet : nfce.getLista()) {
                // First item line: 3 + 13 + 31 = 47 of the 50 columns. The description continues
                // on a line of its own.
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                // Products with the GTIN literal "SEM GTIN" show their internal product code
                // instead.
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean()), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 31);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 32, 50);
                cupom += "\n";
                // Second item line: five 9-column fields, 45 columns in total.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 9);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 9);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 9);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 9);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 9);

                cupom += "\n";

                
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 50) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 49); //infAdProd
                        cupom += "\n";
                        // Info longer than 50 characters goes on two lines. The second line is
                        // taken from position 50 of the text padded by algLeft, which must be at
                        // least 100 long for substring(50, 100).
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 99).substring(50, 100); //infAdProd 
                        cupom += "\n";

                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 49); //infAdProd
                        cupom += "\n";
                    }
                }

            }
            cupom += "--------------------------------------------------" + "\n";
            // Totals use a 5-column indent and two 19-column fields, 43 columns in total. The item
            // count is the number of lines, not the quantity sum.
            cupom += "     " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 19) + Funcoes.algRight(nfce.getLista().size() + "", 19) + "\n";
            cupom += "     " + Funcoes.algLeft("VALOR TOTAL R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 19) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "     " + Funcoes.algLeft("DESCONTO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 19) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "     " + Funcoes.algLeft("ACRESCIMO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 19) + "\n";
            }
            // Printed only when a discount or surcharge makes the amount due differ from the
            // product total.
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "     " + Funcoes.algLeft("VALOR A PAGAR R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 19) + "\n";
            }

            cupom += "     FORMA DE PAGAMENTO            Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "     " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 19);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 19) + "\n";
                // Any single payment of type "05" marks the sale for the extra prints after the
                // cut, whatever its amount.
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo= true;
                }
            }

            // Change is shown only when positive.
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "     " + Funcoes.algLeft("TROCO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 19) + "\n";
            }

            cupom += "--------------------------------------------------" + "\n";
            cupom += Funcoes.centralizarTexto("Consulte pela Chave de Acesso em:", 50) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 50) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 50) + "\n";
            // The access key must have at least 44 characters, or substring throws and no receipt
            // is printed. The raw ranges 0–29 and 24–43 overlap at positions 24–29. The trailing
            // substring calls keep only the first 30 and 24 characters of each formatted piece.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 50) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 50) + "\n";
            cupom += "--------------------------------------------------" + "\n";
            // imprime destinatario
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 50) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 50) + "\n";
                // somente imprime demais dados do destinatario se houver nome
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 50) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 50) + "\n";
            }
            // Number and series must be numeric strings. A NumberFormatException here is caught
            // below before anything reaches the printer, so nothing is printed at all.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 50) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 50) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 50) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 50) + "\n";
            }

            //depois dos dados da autorizacao se contingencia
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "--------------------------------------------------" + "\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 50) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 50) + "\n";
            }


            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    // Every hyphen in the extra info becomes a line break, including hyphens that
                    // belong to the text.
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // This separator ends without a newline and is the last line before the QR code.
            cupom += ("--------------------------------------------------");

            //rodape impresso depois do QRCode
            cupom2 += "Trib.Tot.(Lei Federal 12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "--------------------------------------------------" + "\n";
            // The last footer line has no newline. The cut follows right after it.
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50);
            // Order matters: header and items, then the QR code, then the footer (cupom2), then
            // the cut. cupom2 is built separately only so it can be printed after the QR code.
            impressoraLC.imprimirBema25004200(cupom);
            


            impressoraLC.imprimirQRCodeBema42002500(nfce.getAut_qrcode());
            
            impressoraLC.imprimirBema25004200(cupom2);
            //corte de papel
            impressoraLC.acionaGuilhotina();
            
             // Both calls get the flag set by payment type "05", plus the finished texts and
             // printer. They run after the main receipt is cut.
             impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria50(isPagAprazo, id_venda, id_nfce,  nfce.getIde_dhEmi(), cliente, impressoraLC);

            // aciona gaveta
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
             new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "bematech4200").setVisible(true);
            return false;
        }

    }

    /**
     * 48-column layout, same flow as bematech4200 but using the generic print and Epson QR calls.
     * Returns true only on full success.
     */
    private boolean epsonT20(Nfce_2 nfce) {
        // inicializa impressora
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------" + "\n";
            //itens
            for (NfceDet nfceDet : nfce.getLista()) {
                // First item line: 3 + 13 + 29 = 45 of the 48 columns.
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean()), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);

                //completa a descricao e imprime em outra linha para que possa dar o espacamento 
                //para as informcoes da quantidade e valor
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                // Second item line: 6 + 6 + 10 + 10 + 11 = 43 columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";

                //infporeAdicional
                
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47); //infAdProd                        
                        cupom += "\n";
                        // Same two-line split at 48 columns. The text padded by algLeft must reach
                        // 97 characters for substring(48, 97).
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97); //infAdProd 
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47); //infAdProd
                        cupom += "\n";
                    }
                }               

            }
            cupom += "------------------------------------------------" + "\n";
            // Totals use a 3-column indent and two 20-column fields, 43 columns in total.
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            cupom += "   FORMA DE PAGAMENTO              Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo= true;
                }
            }

            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }

            cupom += "------------------------------------------------" + "\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            //exibindo a descricao CHAVE ACESSO
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // Same 44-character key requirement and 0–29 / 24–43 split as the 50-column layout.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";

            cupom += "------------------------------------------------" + "\n";
            // imprime destinatario
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // somente imprime demais dados do destinatario se houver nome
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            // Non-numeric number or series aborts before any printing, as in the 50-column layout.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48)  + "\n";
            }
            //depois dos dados da autorizacao se contingencia
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------" + "\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }


            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // Unlike the 50-column layout, this separator ends with a newline before the QR code.
            cupom += ("------------------------------------------------" + "\n");

            //rodape impresso depois do QRCode
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------" + "\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            impressoraLC.imprimir(cupom);            
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());            
            impressoraLC.imprimir(cupom2);
            //corte de papel
            impressoraLC.acionaGuilhotina();
             
             // Runs after the cut with the same flag, texts and printer as the 50-column layout.
             // The promissory note uses the 48-column variant.
             impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            // aciona gaveta
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "epsonT20").setVisible(true);
            return false;
        }
    }

   
}
