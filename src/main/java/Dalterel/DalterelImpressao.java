/*
 * Prints and shows payment documents for the point of sale, using printer settings read from
 * CyroDor_2.getConfigPdv() when an instance is created. pagamentoListagem fills a compiled
 * JasperReports report over a fresh database connection and opens it in a maximised viewer window.
 * impressaoQrCodePix picks a branch by the configured paper type and then by model. The branch
 * builds a text receipt and sends header text, the QR code, footer text and a guilhotina call, in
 * that order, to an ImpressoraLC opened on the configured port. displayQrCodePix passes a ready
 * image to the printer for a single model.
 */
package Dalterel;

import Conecxao.GenericDAO;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaAtencao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class DalterelImpressao {
    /**
     * The three printer settings are copied once, when the object is constructed, so an existing
     * instance does not see later configuration changes; a new instance is needed to pick them up.
     * If tipo or modelo is null, the equalsIgnoreCase checks below throw NullPointerException.
     */
    private String tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
    private String porta = CyroDor_2.getConfigPdv().getImpressora_porta();
    private String modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();

    /**
     * Lists report rows filtered by company id, a date range, a wallet and a status. Every filter
     * except the id is passed as a string and reaches the report unchanged, so its format must be
     * the one the report's query expects.
     */
    public void pagamentoListagem(int id_empresa, String dataInicial, String dataFinal, String carteiraDigital, String status) throws Exception {
        HashMap parametros = new HashMap();
        // Each key must match a parameter name declared in the compiled report, or the report
        // never sees that value.
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // url_logo receives whatever getLogo().getImage() returns, not a path string, so the class
        // declared for that report parameter must accept that object.
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("carteira_digital", carteiraDigital);
        parametros.put("status", status);

        // The report path is built from the working directory, so the
        // .jasper file must sit under rel in the folder the application was started from.
        String url = System.getProperty("user.dir") + "/rel/SHIPAY_PAGAMENTO_LISTAGEM.jasper";
        // fillReport runs the report's own query over the connection from GenericDAO. It throws if
        // the .jasper file is missing or the query fails, and the exception leaves this method
        // before any window is created.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument means closing the viewer does not exit the whole application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("DALTEREL_PAGAMENTO_LISTAGEM");
        // 6 = MAXIMIZED_BOTH
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        // Excluding the viewer from application modality keeps it usable while an
        // application-modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
    /**
     * Dispatch has two levels: tipo first (A4 or BOBINA, compared ignoring case), then modelo
     * inside it. A combination that matches no branch prints nothing and raises no error. Every
     * printing branch builds the same receipt: company name, a DH/CX line with the current
     * date-time and the configured register id, a blank line, the wallet text, and R$ with the
     * formatted amount.
     */
    public void impressaoQrCodePix(String pagamentoWallet, double valor, String qrCode) throws Exception {
        if (tipo.equalsIgnoreCase("A4")) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {

            } else if (modelo.equalsIgnoreCase("Matricial")) {

            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {

            }
        } else if (tipo.equalsIgnoreCase("BOBINA")) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
                // For this model on roll paper the method only shows a warning dialog with no
                // parent window, and nothing is sent to a printer.
                new MsgTelaAtencao(null, "Tipo de impressão inativa (Jato de Tinta)").setVisible(true);
            } else if (modelo.equalsIgnoreCase("Matricial")) {

            } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {

            } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                // A new ImpressoraLC is opened on the configured port on every call, and nothing
                // is kept between receipts.
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                // Each line here passes 48 as the width to centralizarTexto. The branches differ
                // mainly in this width (50 and 42 in two of them) and in which ImpressoraLC
                // methods they call, so any layout change must be repeated in every branch.
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                // Header text is sent before the QR code and the footer after it, so the code
                // prints between them. This branch and the next send text through
                // imprimirBema25004200; the others use imprimir.
                impressoraLC.imprimirBema25004200(cupom);
                impressoraLC.imprimirQRCodePixBema2500(qrCode);

                // cupom is reset to a single newline instead of appended to, because the header
                // has already been sent; appending would print the header a second time.
                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimirBema25004200(cupom);

                // The guilhotina call comes last, after all the text and the QR code have been
                // sent. Which variant is called differs between branches.
                impressoraLC.acionaGuilhotinaBema2500();
            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 50) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 50) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 50) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 50) + "\n";

                impressoraLC.imprimirBema25004200(cupom);
                // Same sequence as the branch above, but with width 50 and this model's QR and
                // guilhotina methods.
                impressoraLC.imprimirQRCodePixBema4200(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50) + "\n";
                impressoraLC.imprimirBema25004200(cupom);

                impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                // Several model branches below share this QR method, so changing it affects all of
                // them.
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixDarumaDR700(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotinaDR700();
            } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                // Lines for this model use width 42, narrower than the 48 used by most branches.
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 42) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 42) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 42) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 42) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodeElginVOX(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotinaElginVox();
            } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotinaElgin();
            } else if (modelo.equalsIgnoreCase("Control iD")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotinaControlID();
            } else if (modelo.equalsIgnoreCase("58mm Grafica")) {

            } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();
            } else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);

                String cupom = "";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), 48) + "\n";
                cupom += Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), 48) + "\n";
                cupom += "\n";
                cupom += Funcoes.centralizarTexto(pagamentoWallet, 48) + "\n";
                cupom += Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), 48) + "\n";

                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);

                cupom = "\n";
                cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();
            }
        }
    }

    /**
     * Sends a prepared image to the printer. Only the roll model matched below uses it; for any
     * other type or model, read goes unused and nothing is sent.
     */
    public void displayQrCodePix(BufferedImage read) throws Exception {
        if (tipo.equalsIgnoreCase("A4")) {

        } else if (tipo.equalsIgnoreCase("BOBINA")) {
            if (modelo.equalsIgnoreCase("Control iD")) {
                // As in impressaoQrCodePix, a fresh ImpressoraLC is created on the configured port
                // for this one call.
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                impressoraLC.displayControlID(read);
            }
        }
    }
}
