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
 * Builds the 48-column DANFE NFC-e text for a note and sends it to an ImpressoraLC opened on
 * porta. There is one method per printer model; urlConsulta is printed as the lookup address.
 */
public class NfceImpressao {

    private String porta;
    private String urlConsulta;
    private VendaFuncoes vendaFuncoes = new VendaFuncoes();

    /**
     * metodo utilizado para imprimir nfc-e
     */
    private boolean controlId(final Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                // Items whose GTIN is "SEM GTIN" show the internal product code in the 13-column
                // code field.
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN")) ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                // Second item line: 6+6+10+10+11 = 43 of the 48 columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            // Counts detail lines, not the sum of quantities: one item with quantity 3 shows 1.
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {

                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            // The amount-to-pay line appears only when a discount or surcharge was printed above.
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            // Header spacing puts "Valor Pago" over the right-aligned amounts below: 3+18+14+10 =
            // 45 columns.
            cupom += "   " + "FORMA DE PAGAMENTO" + "              " + "Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                // Payment type code "05" sets isPagAprazo, and that flag is passed to
                // impressaoAprazo and impressaoNotaPromissoria48 after the main receipt is cut.
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            // Change is printed only when positive.
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The access key must have at least 44 characters, or these substrings throw and the
            // catch below returns false. It prints on two centred lines, from characters 0–29 and
            // 24–43, and each formatted result is cut to 30 and 24 characters.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom += "------------------------------------------------\n";
            // A null recipient CPF/CNPJ prints the unidentified-consumer line instead of the
            // consumer block.
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // Address lines print only when the note carries a recipient name, but the values
                // are read from the Cliente object, not from the note's dest fields.
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            // Number and series go through Integer.parseInt, so a non-numeric value raises
            // NumberFormatException and aborts the whole print.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            // Emission type "9" marks a note issued in contingency, as the printed notice states.
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    // Every "-" in the additional info becomes a line break, so a literal hyphen
                    // can never be printed from this field.
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom += "------------------------------------------------";
            // The body ends at 128 without a newline, so this block starts with one; tectoyQ4 does
            // it the other way round.
            String cupom2 = "\n";
            // The label is 40 characters and the value is right-aligned in 7, for 47 columns when
            // the value fits.
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 48)+"\n";
            // The QR code has to sit between the two text blocks, which is why the receipt is
            // built as two strings. Order: body, QR, footer, cut, then the a-prazo prints, and the
            // drawer opens only after all printing.
            impressoraLC.imprimir(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            // This model uses its own cut command; tectoyQ4 uses the generic one.
            impressoraLC.acionaGuilhotinaControlID();
            // impressaoAprazo receives the finished texts and QR payload and is always called;
            // isPagAprazo is passed through.
            impressaoAprazo(isPagAprazo,cupom,cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(),cliente,impressoraLC);
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            // Any failure, including parse and substring errors, ends up here: it is logged, a
            // modal error dialog is shown and false is returned. Whatever was sent to the printer
            // before the failure stays printed.
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "controlId").setVisible(true);
            return false;
        }

    }

    /**
     * metodo utilizado para imprimir nfc-e tectoy e q4
     */
    private boolean tectoyQ4(final Nfce_2 nfce) {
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
            // Unlike controlId, the IE is printed next to the CNPJ; a long pair may exceed the 48
            // columns.
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {               
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN")) ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(),nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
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
            cupom += "   " + "FORMA DE PAGAMENTO" + "              " + "Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";                
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";            
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // This body ends with a newline, so cupom2 starts empty here and ends without one.
            cupom += "------------------------------------------------\n";
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            impressoraLC.imprimir(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            // Generic cut command for Tectoy and Q4 printers.
            impressoraLC.acionaGuilhotina();
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(),cliente, impressoraLC);
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "tectoyQ4").setVisible(true);
            return false;
        }
    }

}
