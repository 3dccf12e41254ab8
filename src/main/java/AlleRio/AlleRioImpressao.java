/*
 * Produces two AlleRio outputs from the session data held by CyroDor_2: a payment listing filled
 * from a compiled Jasper report and shown in a maximised viewer, and a Pix payment slip with a QR
 * code sent to the point-of-sale printer. The printer type, port and model are read into fields
 * once, when an instance is built. impressaoQrCodePix then branches first on type and then on
 * model name. Most roll-printer models share one text layout: a header block, the QR code, a
 * footer line and a final guilhotina call, all on one ImpressoraLC. They differ only in line width
 * and in which ImpressoraLC methods they call, while the two graphic models fill and print a
 * Jasper report instead.
 */
package AlleRio;

import Conecxao.GenericDAO;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaAtencao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Builds two outputs for AlleRio: a filled Jasper listing shown on screen, and a Pix QR code receipt
 * sent to the configured printer. Every value that decides the output comes from the open session,
 * so a session must already be loaded before this class is created.
 */
public class AlleRioImpressao {

    /**
     * Read only at construction and never refreshed, so this object does not see a printer setting
     * changed after it exists. A null value here makes impressaoQrCodePix throw a
     * NullPointerException at its first comparison.
     */
    private String tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
    /**
     * Port handed to each ImpressoraLC the method creates; the two graphic models never read it
     * and print through Jasper instead.
     */
    private String porta = CyroDor_2.getConfigPdv().getImpressora_porta();
    /**
     * Compared case-insensitively against the literal model names below. Under BOBINA, a name that
     * matches none of them produces no output and no message, and a null value throws as soon as
     * it is compared.
     */
    private String modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();

    /**
     * Fills ALLERIO_PAGAMENTO_LISTAGEM from the working directory and opens it in a maximised
     * viewer. The filter values are passed to the report as given, with no parsing or checks here,
     * so the report decides what empty or null filters mean.
     */
    public void pagamentoListagem(int id_empresa, String status, String tipoTransacao, String dataInicial, String dataFinal) throws Exception {

        // Raw map keyed by parameter name; a key is only used if the compiled report declares a
        // parameter with exactly that name.
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // Passes the Image held by the logo icon rather than a path, so the report receives an
        // image object under this key.
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The int is autoboxed to Integer when stored, which is the type the report gets for
        // id_empresa.
        parametros.put("id_empresa", id_empresa);

        parametros.put("tipo_transacao", tipoTransacao);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);

        // Resolved against the JVM working directory, so the program must run from the folder that
        // contains rel. The file loaded is LCPAY_PAGAMENTO_LISTAGEM.jasper, and the viewer title
        // set below is a separate fixed string.
        String url;
        // VISUALIZAR
        url = System.getProperty("user.dir") + "/rel/LCPAY_PAGAMENTO_LISTAGEM.jasper";

        // GenericDAO hands out the one connection the whole program shares, so it stays open here.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument keeps the JVM running when the operator closes the viewer window.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("ALLERIO_PAGAMENTO_LISTAGEM");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Excluding the viewer from application modality keeps it usable while a modal dialog of
        // this program is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // setVisible returns at once for this non-modal frame, so the method ends while the report
        // is still on screen.
        ver.setVisible(true);
    }

    /**
     * Prints a Pix slip showing pagamentoWallet, valor formatted as currency and qrCode encoded by
     * a printer-specific routine. The branch is chosen only from the tipo and modelo fields, and
     * nothing is returned. Exceptions from ImpressoraLC or Jasper propagate to the caller, so a
     * slip may be partly printed when one is thrown midway.
     */
    public void impressaoQrCodePix(String pagamentoWallet, double valor, String qrCode) throws Exception {
        // equalsIgnoreCase means that, for example, "bobina" and "BOBINA" select the same branch.
        if (tipo.equalsIgnoreCase("A4")/** INICIO IMPRESSORA A4 **/
                ) {
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
            } else if (modelo.equalsIgnoreCase("Matricial")) {
            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
            } /** FIM IMPRESSORA A4 **/
        } else if (tipo.equalsIgnoreCase("BOBINA")/** INICIO IMPRESSORA BOBINA **/) {
            // On a roll type, Jato de Tinta only informs the operator through a dialog and sends
            // nothing to the printer.
            if (modelo.equalsIgnoreCase("Jato de Tinta")) {
                new MsgTelaAtencao(null, "Tipo de impressão inativa (Jato de Tinta)").setVisible(true);
            } else if (modelo.equalsIgnoreCase("Matricial")) {
            } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                // A new ImpressoraLC is created on the configured port for every slip. The same
                // instance carries all three parts so they come out in order on one printer.
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                // Column width for this model: each line is centred to 42 columns, against 48 or
                // 50 for most other models.
                int qtd_caracter = 42;

                // First header line: the company trade name from the session.
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                // Second header line joins the PC date and time with the cash register id
                // formatted by formatoCodigo3. The text has the shape "DH:<date time> CX:<id>"
                // before it is centred.
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                // Blank line that separates the header from the payment data.
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                // valor goes through formatoReal and gets an "R$ " prefix, and the whole string,
                // prefix included, is what gets centred.
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                // The text is sent before the QR code so the code appears under the amount.
                impressoraLC.imprimir(cupom);
                // QR command routine for this model; the other branches call their own routine or
                // the shared one.
                impressoraLC.imprimirQRCodeEpsonT20(qrCode);

                // cupom is reset rather than appended to, so the header is not sent a second time
                // with the footer.
                cupom = "\n";
                // Footer line: site and version from the session, separated by one space.
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // acionaGuilhotina comes last so the footer has already been sent when it runs.
                impressoraLC.acionaGuilhotina();

            } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                // This branch uses 48 columns and sends both text blocks through
                // imprimirBema25004200, the same text method as the MP-4200 branch.
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimirBema25004200(cupom);
                impressoraLC.imprimirQRCodePixBema2500(qrCode);

                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimirBema25004200(cupom);
                // Model-specific guilhotina call, not the generic acionaGuilhotina used by several
                // other branches.
                impressoraLC.acionaGuilhotinaBema2500();

            } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                // Widest layout in this method: 50 columns per line.
                int qtd_caracter = 50;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimirBema25004200(cupom);
                // Against the MP-2500 branch, only the QR routine and the column width change; the
                // text method is the same.
                impressoraLC.imprimirQRCodePixBema4200(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimirBema25004200(cupom);

                impressoraLC.acionaGuilhotina();

            } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";

                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // Shared QR routine, also called by the Sweda SI-300S, Elgin 9, Control iD, Tectoy
                // Q4 and Tanca Tp-650 branches.
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();

            } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";

                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // Daruma has its own QR and guilhotina routines, while its text still goes through
                // the generic imprimir.
                impressoraLC.imprimirQRCodePixDarumaDR700(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotinaDR700();

            } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                // Sweda prints at 42 columns, the same width as Epson TM-T81, while keeping the
                // shared QR routine.
                int qtd_caracter = 42;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();

            } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";

                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // Elgin VOX is the only branch that uses this QR routine, and it also ends with
                // its own guilhotina call.
                impressoraLC.imprimirQRCodeElginVOX(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.acionaGuilhotinaElginVox();

            } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // Elgin 9 shares the QR routine but ends with its own guilhotina call.
                impressoraLC.acionaGuilhotinaElgin();

            } else if (modelo.equalsIgnoreCase("Control iD")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                // Control iD likewise ends with its own guilhotina call after the shared QR
                // routine.
                impressoraLC.acionaGuilhotinaControlID();

            } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);

                impressoraLC.acionaGuilhotina();

            } else if (modelo.equalsIgnoreCase("58mm Grafica")) {
                // Graphic roll models build no text here; the report lays out the slip from these
                // parameters, so each key must match a parameter name in the compiled report.
                Map<String, Object> param = new HashMap();
                param.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                param.put("pagamentoWallet", pagamentoWallet);
                // valor goes in as an unformatted boxed Double, so currency formatting is left to
                // the report.
                param.put("valor", valor);
                param.put("qrCode", qrCode);
                param.put("sistema", CyroDor_2.getSite() + " " + CyroDor_2.getVersao());
                // Path built from Funcoes.getLocalRel(), unlike the listing above, which resolves
                // its report from the working directory.
                String url = Funcoes.getLocalRel() + "/LC_PAY_QRCODE_BOBINA_58.jasper";
                // A database connection is passed even though every value comes from parameters,
                // which lets the report run any query it defines.
                JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
                // The false argument skips the print dialog, so the page goes straight to the
                // default system printer and the configured port plays no part.
                JasperPrintManager.printReport(fillReport, false);
            } else if (modelo.equalsIgnoreCase("80mm Grafica")) {
                Map<String, Object> param = new HashMap();
                param.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
                param.put("pagamentoWallet", pagamentoWallet);
                param.put("valor", valor);
                param.put("qrCode", qrCode);
                param.put("sistema", CyroDor_2.getSite() + " " + CyroDor_2.getVersao());
                // Same parameters as the 58mm branch; only the compiled report file differs.
                String url = Funcoes.getLocalRel() + "/LC_PAY_QRCODE_BOBINA_80.jasper";
                JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
                JasperPrintManager.printReport(fillReport, false);
            } else if (modelo.equalsIgnoreCase("Tanca Tp-650")) {
                ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                String cupom = "";
                int qtd_caracter = 48;
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getEmpresaSistema().getFantasia(), qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("DH:" + Funcoes.getDataHoraPCBrasil() + " CX:" + Funcoes.formatoCodigo3(CyroDor_2.getConfigPdv().getId_caixa()), qtd_caracter) + "\n";
                cupom = cupom + "\n";

                cupom = cupom + Funcoes.centralizarTexto(pagamentoWallet, qtd_caracter) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(valor), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);
                impressoraLC.imprimirQRCodePixEpsonT20TectoyQ4Elgin9SwedaSI300(qrCode);
                cupom = "\n";
                cupom = cupom + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), qtd_caracter) + "\n";
                impressoraLC.imprimir(cupom);

                // Tanca follows the generic sequence from start to end: imprimir, the shared QR
                // routine, then acionaGuilhotina.
                impressoraLC.acionaGuilhotina();

            } /** FIM IMPRESSORA BOBINA **/
        }
    }
}
