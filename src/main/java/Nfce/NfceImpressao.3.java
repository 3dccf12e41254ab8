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
 * Builds the DANFE NFC-e receipt as 48-column text and sends it to an ImpressoraLC opened on
 * porta, with one method per printer model. Both methods lay out the text the same way and differ
 * in which printer calls they make.
 */
public class NfceImpressao {

    private String porta;
    private String urlConsulta;
    private VendaFuncoes vendaFuncoes = new VendaFuncoes();

    /**
     * The whole receipt is built in memory before the first printer call. So an exception while
     * formatting (a bad key, number or null field) prints nothing and returns false. An exception
     * during printing can leave a partial receipt and skips the cash drawer.
     */
    private boolean darumaDR700(Nfce_2 nfce) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String c = "";
            boolean isPagAprazo = false; // caso seja pagamento a prazo imprime a nota promissoria
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            c += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            c += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()
                    + ", " + nfce.getEmpresa().getNumero()
                    + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()
                    + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            c += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            c += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            c += "------------------------------------------------\n";
            for (NfceDet det : nfce.getLista()) {
                c += Funcoes.algLeft(det.getProd_item(), 3);
                // A null EAN throws here. The literal "SEM GTIN" makes the line print the internal
                // product code instead.
                c += Funcoes.algLeft((det.getProd_cean().equals("SEM GTIN") ? det.getProd_cprod() : det.getProd_cean()), 13);
                c += Funcoes.algLeft(det.getProd_xprod(), 29);
                c += vendaFuncoes.escreveLinha2(det.getProd_xprod(), 30, 48);
                c += "\n";
                // Second item line: quantity 6 + unit 6 + price 10 + discount/surcharge 10 +
                // subtotal 11 = 43 of the 48 columns.
                c += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getProd_quantidade()), 6);
                c += Funcoes.algRight(det.getProd_ucom(), 6);
                c += Funcoes.algRight(Funcoes.formatoRealDigitos(det.getProd_preco()), 10);
                c += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(det.getProd_desconto(), det.getProd_acrescimo()), 10);
                c += Funcoes.algRight(Funcoes.formatoReal(det.getProd_subtotal()), 11);
                c += "\n";
                if (det.getProd_infAdProd() != null) {
                    if (det.getProd_infAdProd().length() > 48) {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 95).substring(48, 96);
                        c += "\n";
                    } else {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                    }
                }
            }
            c += "------------------------------------------------\n";
            // This counts detail lines, not units sold. Three lines of 2 units each print 3. Each
            // total row is 3 + 20 + 20 = 43 columns.
            c += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            c += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                c += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            // The amount due is shown only when a discount or surcharge changed it; otherwise
            // VALOR TOTAL already equals it.
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            c += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag fpag : nfce.getListaFPag()) {
                c += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(fpag.getFpag_tpag()), 20);
                c += Funcoes.algRight(Funcoes.formatoReal(fpag.getFpag_vpagOriginal()), 20) + "\n";

                // A single "05" payment among several is enough to trigger the credit slip and
                // promissory note printed after the receipt.
                if (fpag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                c += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            c += "------------------------------------------------\n";
            c += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            c += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            c += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The access key must have at least 44 characters, or substring throws and the whole
            // receipt fails. It is printed on two centred lines, from characters 0 to 30 and from
            // 24 to 44, each trimmed after formatting.
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            c += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                c += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                c += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) {
                    c += Funcoes.centralizarTexto(nfce.getDest_xnome(), 48) + "\n";
                    // When a name is present, getCliente() must also be non-null, because its
                    // address is read here.
                    c += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                c += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }

            // Numero and serie must be plain integer strings. A NumberFormatException here lands
            // in the catch below and nothing is printed.
            c += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero()))
                    + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";

            c += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            if (nfce.getAut_protocolo() != null) {
                c += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }

            if (nfce.getAut_datahora() != null) {
                c += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            // Type of issue "9" marks a receipt issued in contingency, so it carries the notice
            // that it still needs authorization.
            if (nfce.getIde_tpEmis().equals("9")) {
                c += "------------------------------------------------\n";
                c += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                c += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                // Every hyphen in the additional info becomes a line break. Text that itself
                // contains hyphens is split at each one.
                c += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }

            // No trailing newline here. The QR code is printed between this part and aux3.
            c += "------------------------------------------------";
            String aux3 = "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            aux3 += "------------------------------------------------\n";
            aux3 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n\n";

            // Order on paper: header and items, QR code, taxes and footer, then the cut. Only
            // after that come the credit slip and promissory note, and the drawer opens last, only
            // if every print call returned without throwing.
            print.imprimir(c);
            print.imprimirQRCodeDR700(nfce.getAut_qrcode());
            print.imprimir(aux3);
            print.acionaGuilhotinaDR700();

            // This receives the same receipt text and QR code, so it can print the credit slip
            // from them.
            impressaoAprazo(isPagAprazo, c, aux3, nfce.getAut_qrcode(), print);// imprime a nota de pagamento a prazo da promissoria   
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, print);// imprime a nota promissoria
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            // On any failure the error is logged and a modal error dialog is shown before
            // returning false.
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "darumaDR700").setVisible(true);
        }
        return false;
    }

    /**
     * Same layout as darumaDR700, but sent through the Bematech 2500/4200 calls. The customer name
     * comes from getCliente() rather than dest_xnome.
     */
    private boolean bematech2500(Nfce_2 nfce) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String c = "", c2 = "";
            boolean isPagAprazo = false; // caso seja pagamento a prazo imprime a nota promissoria
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            c += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            c += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()
                    + ", " + nfce.getEmpresa().getNumero()
                    + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()
                    + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            c += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            c += Funcoes.centralizarTexto("da Nota Fiscal de Consumidor Eletronica", 48) + "\n";
            c += "------------------------------------------------\n";
            for (NfceDet det : nfce.getLista()) {
                c += Funcoes.algLeft(det.getProd_item(), 3);
                // A null EAN throws here. The literal "SEM GTIN" makes the line print the internal
                // product code instead.
                c += Funcoes.algLeft((det.getProd_cean().equals("SEM GTIN") ? det.getProd_cprod() : det.getProd_cean()), 13);
                c += Funcoes.algLeft(det.getProd_xprod(), 29);
                c += vendaFuncoes.escreveLinha2(det.getProd_xprod(), 30, 48);
                c += "\n";
                c += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getProd_quantidade()), 6);
                c += Funcoes.algRight(det.getProd_ucom(), 6);
                c += Funcoes.algRight(Funcoes.formatoRealDigitos(det.getProd_preco()), 10);
                c += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(det.getProd_desconto(), det.getProd_acrescimo()), 10);
                c += Funcoes.algRight(Funcoes.formatoReal(det.getProd_subtotal()), 11);
                c += "\n";
                if (det.getProd_infAdProd() != null) {
                    if (det.getProd_infAdProd().length() > 48) {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 96).substring(48, 97);
                        c += "\n";
                    } else {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                    }
                }
            }
            c += "------------------------------------------------\n";
            c += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            c += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                c += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            c += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag fpag : nfce.getListaFPag()) {
                c += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(fpag.getFpag_tpag()), 20);
                c += Funcoes.algRight(Funcoes.formatoReal(fpag.getFpag_vpagOriginal()), 20) + "\n";

                // A single "05" payment among several is enough to trigger the credit slip and
                // promissory note.
                if (fpag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                c += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            c += "------------------------------------------------\n";
            c += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            c += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            c += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The access key must have at least 44 characters, or substring throws and nothing is
            // printed.
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            c += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                c += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                c += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // The destination name only gates this block; what is printed is the customer's
                // registered name and address, so getCliente() must be non-null.
                if (nfce.getDest_xnome() != null) {
                    c += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                c += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }

            // Numero and serie must be plain integer strings, or the NumberFormatException cancels
            // the whole print.
            c += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero()))
                    + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            c += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            if (nfce.getAut_protocolo() != null) {
                c += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }

            if (nfce.getAut_datahora() != null) {
                c += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            if (nfce.getIde_tpEmis().equals("9")) {
                c += "------------------------------------------------\n";
                c += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                c += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                // Every hyphen in the additional info becomes a line break.
                c += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }

            c += "------------------------------------------------";
            c2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            c2 += "------------------------------------------------\n";
            c2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // Text, QR code, footer, cut, then the credit slips, and the drawer last. The drawer
            // opens only if nothing before it threw.
            print.imprimirBema25004200(c);
            print.imprimirQRCodeBema42002500(nfce.getAut_qrcode());
            print.imprimirBema25004200(c2);
            print.acionaGuilhotinaBema2500();

            impressaoAprazo(isPagAprazo, c, c2, nfce.getAut_qrcode(), print);// imprime a nota de pagamento a prazo da promissoria   
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, print);// imprime a nota promissoria
            print.acionaGavetaBema2500ElginVOX();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "bematech2500").setVisible(true);
        }
        return false;
    }

}
