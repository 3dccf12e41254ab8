package Nfce;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import MiraDex.MiraDexDao;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import Receber.ReceberDao;
import Receber.Receber_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.VendaFuncoes;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

public class NfceImpressao {

    private String porta;
    private String urlConsulta;
    private int viasPromissoria;

    private ReceberDao receberDao = new ReceberDao();
    private MiraDexDao miraDexDao = new MiraDexDao();
    private ClienteDao clienteDao = new ClienteDao();
    private VendaFuncoes vendaFuncoes = new VendaFuncoes();

    /**
     * Builds the 48-column text receipt and sends it to the printer on porta. The whole receipt
     * text is built before any print command, so a failure while building prints nothing. Any
     * exception is logged, shown in a modal error dialog, and makes the method return false.
     */
    private boolean tancaTp65(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            //CABEÇALHO
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";

            //ITENS DA VENDA
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                // Products marked "SEM GTIN" show their product code in the barcode column.
                cupom += Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";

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
                        // Padding to 96 lets substring(48, 96) work on text between 49 and 96
                        // characters. Anything past 96 characters is not printed.
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 96);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }

            //TOTAL DA VENDA
            cupom += "------------------------------------------------\n";
            // This counts detail rows, not the sum of quantities. For example, one row with
            // quantity 3 shows 1.
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            //DESCONTO
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            //ACRESCIMO
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            //VALOR A PAGAR
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            //FORMA PAGAMENTO
            cupom += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";

                // A single payment with tpag "05" is enough to set isPagAprazo. That flag gates
                // the later calls that take it.
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            //TROCO
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The first line takes characters 0 to 29 of the access key and the second takes 24 to
            // 43. A key shorter than 44 characters throws here, and nothing is printed.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";

            cupom += "------------------------------------------------\n";
            // The name and address come from getCliente(), but getDest_xnome() decides whether
            // they print. A cliente must be present whenever xnome is set.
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
            // Number and series must be numeric strings, because parseInt throws otherwise and the
            // receipt fails.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            // Only emission type "9" prints the contingency notice.
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }

            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                // Every '-' in the additional info becomes a line break, including hyphens that
                // are part of the text.
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            /*= > ACIONA COMANDOS */
            impressoraLC.imprimir(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());

            impressoraLC.imprimir(cupom2);

            impressoraLC.acionaGuilhotina();
            // Passes the same cupom, cupom2 and QR data, so anything printed here matches the
            // receipt above.
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            // The drawer opens only after all earlier prints, copies and promissory notes have
            // finished without an exception.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "tancaTp65").setVisible(true);
            return false;
        }
    }

    /**
     * Fills the Jasper report from the database by id_nfce. The QR image is passed as a file path.
     */
    public boolean grafica58mm(Nfce_2 nfce) {
        try {
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            // All three graphic layouts write this same relative file, so two prints must not run
            // at the same time.
            File qrFile = new File("qrcodeNfce.jpeg");
            String arquivoJasper = "/DANFE_NFCE_BOBINA_57.jasper";
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 700);

            Map<String, Object> param = new HashMap<>();
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            // Subreport folder under the working directory, built with Windows separators.
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            String url = Funcoes.getLocalRel() + arquivoJasper;
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            // false prints straight to the default printer without a dialog.
            JasperPrintManager.printReport(fillReport, false);

            qrFile.delete();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "grafica58mm").setVisible(true);
            return false;
        }
    }

    public boolean grafica80mm(Nfce_2 nfce) {
        try {
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            File qrFile = new File("qrcodeNfce.jpeg");
            String arquivoJasper = "/DANFE_NFCE_BOBINA_80.jasper";
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 700);

            Map<String, Object> param = new HashMap<>();
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            String url = Funcoes.getLocalRel() + arquivoJasper;
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            JasperPrintManager.printReport(fillReport, false);

            qrFile.delete();
            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "grafica80mm").setVisible(true);
            return false;
        }
    }

    public boolean graficaA4(Nfce_2 nfce) {
        try {
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            File qrFile = new File("qrcodeNfce.jpeg");
            String arquivoJasper = "/DANFE_NFCE_A4.jasper";
            // The A4 layout uses a larger QR image than the receipt layouts, 890 instead of 700.
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 890);

            Map<String, Object> param = new HashMap<>();
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            String url = Funcoes.getLocalRel() + arquivoJasper;
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            // The A4 layout opens the print dialog, unlike the receipt layouts.
            JasperPrintManager.printReport(fillReport, true);
            qrFile.delete();

            return false;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "graficaA4").setVisible(true);
            return false;
        }
    }

    /**
     * 32-column promissory note. It is printed only when isPagAprazo is set. Exceptions here, for
     * example a null cliente or unknown city or state ids, propagate to the caller.
     */
    private void impressaoNotaPromissoria32(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        if (isPagAprazo) {
            String cupom = "";
            //recebiveis
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();

            cupom += "--------------------------------\n";
            cupom += "    *** NOTA PROMISSORIA ***    \n";
            cupom += "--------------------------------\n";
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 31) + "\n";
            cupom += Funcoes.algLeft("EMISSAO :" + Funcoes.formataDataHoraBrasil(dh_emissao), 31) + "\n";
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 31) + "\n";
            cupom += Funcoes.algLeft("RG      :" + cliente.getRg(), 31) + "\n";
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 31) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 31) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 31) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 31) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 31) + "\n";
            // 26 + 4 = 30 columns, matching the other lines, which are padded to 31 including the
            // label.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 26) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            // The debtor balance line appears only when the setting equals exactly "SIM".
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 31) + "\n";
            }
            cupom += "--------------------------------\n";

            //contas a receber
            cupom += "          VENCIMENTOS           \n";
            cupom += "--------------------------------\n";
            for (Receber_2 r : aReceber) {
                // 16 + 14 = 30 columns: parcel and due date on the left, amount on the right.
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 16) + Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 14) + "\n";
            }

            //rodapé
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s)        \n";
            cupom += "DIVIDA(s) NA(s) CONDICAO(oes)   \n";
            cupom += "OFERECIDA(s) ACIMA              \n";
            cupom += "DOC:" + id_nfce + "\n";
            cupom += "ASS:............................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 32) + "\n";
            cupom += "--------------------------------\n\n";

            //impressão
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
            }
        }
    }
}
