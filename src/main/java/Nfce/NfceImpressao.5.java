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
 * Builds the NFC-e receipt (DANFE) as 48-column text and sends it to the printer on porta. Both
 * methods read porta and urlConsulta, so these need values before either method is called.
 */
public class NfceImpressao {

    private String porta;
    private String urlConsulta;
    private VendaFuncoes vendaFuncoes = new VendaFuncoes();

    /**
     * Prints on the Elgin model handled here. Returns true when every step ran. On any exception
     * it logs it, shows a modal error dialog and returns false, and the printer may already have
     * produced part of the output.
     */
    private boolean elgin9(Nfce_2 nfce) {

        try {
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;

            // Printer Connection
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);

            // Utilizado na Impressão
            int id_venda = nfce.getId_venda();
            // The ids and the client are kept here for the promissory note printed after the
            // receipt.
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Cabeçalho
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // Items
            for (NfceDet nfceDet : nfce.getLista()) {

                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_item(), 3); //: Item
                // When the barcode field holds "SEM GTIN", the product's own code goes in the
                // 13-column EAN slot instead.
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);     //: EAN
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_xprod(), 29);     //: Descrição
                cupom = cupom + vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom = cupom + "\n";
                // The second row of each item is 6 + 6 + 10 + 10 + 11 = 43 columns, within the
                // 48-column paper.
                cupom = cupom + Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);  //: Qdte
                cupom = cupom + Funcoes.algRight(nfceDet.getProd_ucom(), 6);       //: Undade
                cupom = cupom + Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);          //: Preço
                cupom = cupom + Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);          //: (-/+)Desc/Acres
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);      //: (=)Total
                cupom = cupom + "\n";

                // informação Adicional do Item
                if (nfceDet.getProd_infAdProd() != null) {
                    // Texts longer than 48 characters take two printed lines. Shorter ones take
                    // one line of width 47.
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom = cupom + "\n";
                    } else {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                    }
                }
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Totais
            cupom = cupom + "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            // Each totals row is 3 spaces + 20 + 20 = 43 columns. The item count above is the
            // number of detail lines, not the sum of their quantities.
            cupom = cupom + "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            // The amount-due line only appears when a discount or surcharge line was printed.
            // Otherwise VALOR TOTAL is the last total shown.
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            // Forma de Pagamento
            cupom = cupom + "   " + "FORMA DE PAGAMENTO              Valor Pago" + "\n";
            // Any payment with type code "05" sets isPagAprazo, which later drives the extra
            // a-prazo copy and the promissory note. A single such payment is enough.
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom = cupom + "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            // Change is printed only when positive, so zero or negative change leaves no line.
            if (nfce.getTotais_vtroco() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Consulta pela Chave de Acesso
            cupom = cupom + Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The access key must have at least 44 characters, or substring throws and the whole
            // print ends in the error path. The second line resumes at digit 24, so the formatted
            // first line is cut to 30 characters to stop before that point.
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // RodaPé
            if (nfce.getDest_cpfcnpj() != null) { // Possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // The check is on the destination name, but the printed name and address come from
                // getCliente(). That client must be present whenever a destination name is set.
                if (nfce.getDest_xnome() != null) { // Possui o nome
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }

            } else { // Não possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            // Number and series must be numeric text, or parseInt throws. Because the whole
            // receipt is built before anything is sent, a failure here prints nothing.
            cupom = cupom + Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            // Emission type "9" adds the contingency notice with its 24-hour authorization
            // warning.
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom = cupom + "------------------------------------------------" + "\n";
                cupom = cupom + Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            // Informação Adicional
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    // Every hyphen in the additional information becomes a line break, including
                    // hyphens inside words or numbers.
                    cupom = cupom + nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom = cupom + "------------------------------------------------";
            // In this method cupom ends without a newline and cupom2 starts with one. That break
            // is therefore printed after the QR code, not before it.
            cupom2 = "\n";
            // The label is 40 characters and the value is right-aligned in 7, giving 47 columns.
            cupom2 = cupom2 + "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 = cupom2 + "------------------------------------------------\n";
            cupom2 = cupom2 + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // Enviar Para Impressora
            impressoraLC.imprimir(cupom);
            // The order is text, QR code, tail, then cut. After the cut come the a-prazo copy and
            // the promissory note, both gated by isPagAprazo.
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            impressoraLC.acionaGuilhotinaElgin();

            //** Impressão da a Prazo ***/
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);

            // Nota Promissória
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);

            // The drawer opens last. An exception in any earlier step, including the copies after
            // the cut, skips it and returns false even though the receipt was printed.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

        } catch (Exception ex) {

            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog is modal with no parent, so printing stops until the user closes it.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "elgin9").setVisible(true);

            return false;
        }
        return true;
    }

    /**
     * Same receipt as elgin9 but with the Elgin VOX QR code, cutter and drawer commands. No
     * a-prazo copy is printed on this path, only the promissory note.
     */
    private boolean elginVOX(Nfce_2 nfce) {

        try {
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;

            // Printer Connection
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);

            // Utilizado na Impressão
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Cabeçalho
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // Items
            for (NfceDet nfceDet : nfce.getLista()) {

                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_item(), 3); //: Item
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);     //: EAN
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_xprod(), 29);     //: Descrição
                cupom = cupom + vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);  //: Qdte
                cupom = cupom + Funcoes.algRight(nfceDet.getProd_ucom(), 6);       //: Undade
                cupom = cupom + Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);          //: Preço
                cupom = cupom + Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);          //: (-/+)Desc/Acres
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);      //: (=)Total
                cupom = cupom + "\n";

                // informação Adicional do Item
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom = cupom + "\n";
                    } else {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                    }
                }
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Totais
            cupom = cupom + "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom = cupom + "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            // Forma de Pagamento
            cupom = cupom + "   " + "FORMA DE PAGAMENTO              Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom = cupom + "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Consulta pela Chave de Acesso
            cupom = cupom + Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // RodaPé
            if (nfce.getDest_cpfcnpj() != null) { // Possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) { // Possui o nome
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }

            } else { // Não possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom = cupom + Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom = cupom + "------------------------------------------------" + "\n";
                cupom = cupom + Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            // Informação Adicional
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom = cupom + nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom = cupom + "------------------------------------------------\n";
            // Here cupom already ends with a newline, so cupom2 starts empty. Text before and
            // after the QR code stays on separate lines.
            cupom2 = "";
            cupom2 = cupom2 + "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 = cupom2 + "------------------------------------------------\n";
            cupom2 = cupom2 + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // Enviar Para Impressora
            impressoraLC.imprimir(cupom);
            // The QR code goes between the main text and the tax/footer block, then the VOX cutter
            // runs before the promissory note.
            impressoraLC.imprimirQRCodeElginVOX(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            impressoraLC.acionaGuilhotinaElginVox();

            // Nota Promissória
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);

            // The drawer opens only after the receipt and the promissory note. Any earlier
            // exception skips it and the method returns false.
            impressoraLC.acionaGavetaBema2500ElginVOX();

        } catch (Exception ex) {

            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "elginVOX").setVisible(true);

            return false;
        }
        return true;
    }
}
