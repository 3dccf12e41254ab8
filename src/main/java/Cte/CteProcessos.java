/*
 * Runs the program's CT-e operations: a service status check, a status query by access key,
 * transmission, cancellation, correction letter and emailing of an authorized document. The
 * constructor copies environment, state and certificate settings from the program configuration
 * into the static Servidores settings before any service call is made through this instance. Each
 * remote operation builds XML with a generator whose list is read by position (path at 0, key at
 * 1, XML text at 2), signs it where needed, sends it and turns the returned status into a
 * confirmation or warning dialog. On an accepted status the response fields are copied onto the
 * entity and saved through the shared CteDao.
 */
package Cte;

import CTeProcessos.CTeCancelar;
import CTeProcessos.CTeCartaCorrecao;
import CTeProcessos.CTeConsultar;
import CTeProcessos.CTeStatusServico;
import CTeProcessos.CTeTransmissao;

import CTeUtil.Servidores;

import CTeXml.GerarXmlCancelar;
import CTeXml.GerarXmlCartaCorrecao;
import CTeXml.GerarXmlConsultar;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.consSitCTe.TRetConsSitCTe;
import br.inf.portalfiscal.consStatServCTe.TRetConsStatServ;
import br.inf.portalfiscal.cte.TRetCTe;
import br.inf.portalfiscal.eventoCTe.TRetEvento;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class CteProcessos {

    /**
     * Single DAO instance used by transmissao, cancelar and cartaCorrecao to persist the results
     * of accepted operations.
     */
    private CteDao cteDao = new CteDao();

    /**
     * The settings are copied once, when the object is created, so a configuration change made
     * later reaches Servidores only when another CteProcessos is constructed.
     */
    public CteProcessos() {
        Servidores.setAmbiente(CyroDor_2.getCteConfig().getAmbiente());
        // The configured state value goes through CteFuncoes.codUF before it is stored, so
        // Servidores receives the converted code rather than the raw configuration value.
        Servidores.setcUf(CteFuncoes.codUF(CyroDor_2.getCteConfig().getCodigo_uf()));
        Servidores.setTipoCertificado(CyroDor_2.getCteConfig().getCert_tipo());
        Servidores.setSenha(CyroDor_2.getCteConfig().getCert_senha());
        Servidores.setCertificado(CyroDor_2.getCteConfig().getCert_descricao());
    }

    /**
     * Shows the result of the status request and returns nothing. A null response gives a retry
     * warning, status "107" gives the OK dialog, and any other status gives a warning with the
     * code and reason on two lines.
     */
    public void servicos() throws Exception {
        CTeStatusServico servico = new CTeStatusServico();
        TRetConsStatServ statusServico = servico.statusServico();
        if (statusServico == null) {
            new MsgTelaAtencao(null, "Não foi possível obter retorno, tente novamente").setVisible(true);
        } else if (statusServico.getCStat().equals("107")) {
            new MsgTelaOK(null, statusServico.getCStat() + "\n" + statusServico.getXMotivo()).setVisible(true);
        } else {
            new MsgTelaAtencao(null, statusServico.getCStat() + "\n" + statusServico.getXMotivo()).setVisible(true);
        }
    }

    /**
     * Builds the query XML for the given key and sends list items 1 and 2, leaving the path at
     * index 0 unused. A null response shows a retry warning, "100" shows the OK dialog, and
     * anything else shows a warning with the code and reason.
     */
    public void consultar(String chaveCte) throws Exception {
        List<String> gerarXml = new GerarXmlConsultar().gerarXml(chaveCte);
        TRetConsSitCTe retTransmisso = new CTeConsultar().transmissao(gerarXml.get(1), gerarXml.get(2));
        if (retTransmisso == null) {
            new MsgTelaAtencao(null, "Não foi possível obter retorno, tente novamente").setVisible(true);
        } else if (retTransmisso.getCStat().equals("100")) {
            new MsgTelaOK(null, retTransmisso.getCStat() + "\n" + retTransmisso.getXMotivo()).setVisible(true);
        } else {
            new MsgTelaAtencao(null, retTransmisso.getCStat() + "\n" + retTransmisso.getXMotivo()).setVisible(true);
        }
    }

    /**
     * Returns true only when the service answers "100" and the authorization data has been saved.
     * The order is generate, sign the generated file using ide_nct, validate the signed file, then
     * send the signed XML text. A failed validation returns false before anything is sent.
     */
    public boolean transmissao(Cte_2 cte) throws Exception {
        List<String> gerarXml = new CteArqXml().gerarXml(cte);
        String localXml = gerarXml.get(0);
        String chaveAcesso = gerarXml.get(1);
        String xmlGerado = gerarXml.get(2);

        List<String> assinar = new CTeTransmissao().assinar(localXml, cte.getIde_nct());
        String localXmlAssinado = assinar.get(0);
        String xmlAssinado = assinar.get(1);

        List<String> valida = new CTeTransmissao().valida(localXmlAssinado);
        String statusValida = valida.get(0);
        // A validation status of "0" stops the process, and the message at index 2 of the
        // validation result is shown to the user.
        if (statusValida.equals("0")) {
            new MsgTelaAtencao(null, valida.get(2)).setVisible(true);
            return false;
        } else {
            // This instance both transmits and supplies getXmlCteProc afterwards, so the processed
            // XML that is saved comes from the same object that made the call.
            CTeTransmissao cTeTransmissao = new CTeTransmissao();
            TRetCTe trasmissao = cTeTransmissao.transmissao(xmlAssinado, cte.getIde_nct());

            if (trasmissao.getCStat().equals("100")) {
                // The digest bytes are stored as Base64 text; for example the three bytes 1, 2, 3
                // become "AQID".
                cte.setAut_digval(Base64.getEncoder().encodeToString(trasmissao.getProtCTe().getInfProt().getDigVal()));
                cte.setAut_status(trasmissao.getProtCTe().getInfProt().getCStat());
                cte.setAut_motivo(trasmissao.getProtCTe().getInfProt().getXMotivo());
                cte.setAut_protocolo(trasmissao.getProtCTe().getInfProt().getNProt());
                // The receipt timestamp is stored only after conversion by
                // Funcoes.formataDataUSAZone.
                cte.setAut_datahora(Funcoes.formataDataUSAZone(trasmissao.getProtCTe().getInfProt().getDhRecbto()));
                // Saving happens before the OK dialog; if autorizaCte throws, the exception leaves
                // the method and neither dialog is shown.
                cteDao.autorizaCte(cte, cTeTransmissao.getXmlCteProc());

                new MsgTelaOK(null, trasmissao.getCStat() + "\n" + trasmissao.getXMotivo()).setVisible(true);
                return true;
            } else {
                new MsgTelaAtencao(null, trasmissao.getCStat() + "\n" + trasmissao.getXMotivo()).setVisible(true);
                return false;
            }

        }
    }

    /**
     * Uses the masked CNPJ with its mask removed, the access key, the authorization protocol
     * already stored on the entity and the cancellation justification. It returns true only when
     * the event comes back with status "135" and cancelaCte has run.
     */
    public boolean cancelar(Cte_2 cte) throws Exception {
        List<String> gerarXml = new GerarXmlCancelar().gerarXml(Funcoes.removeMascaras(cte.getEmpresa().getCnpj()), cte.getIde_chaveacesso(), cte.getAut_protocolo(), cte.getCan_justificativa());
        String localGerado = gerarXml.get(0);
        String chaveAcessoGerado = gerarXml.get(1);
        String xmlGerado = gerarXml.get(2);

        // Signing uses the key returned by the generator, while the transmission call uses
        // ide_nct.
        List<String> assinar = new CTeCancelar().assinar(localGerado, chaveAcessoGerado);
        String localAssinado = assinar.get(0);
        String xmlAssinado = assinar.get(1);

        CTeCancelar cTeCancelar = new CTeCancelar();
        TRetEvento transmissao = cTeCancelar.transmissao(xmlAssinado, cte.getIde_nct());

        // Only "135" updates and saves the entity. Any other status leaves the entity untouched,
        // shows the code and reason as a warning and returns false.
        if (transmissao.getInfEvento().getCStat().equals("135")) {
            cte.setCan_status(transmissao.getInfEvento().getCStat());
            cte.setCan_motivo(transmissao.getInfEvento().getXMotivo());
            cte.setCan_protocolo(transmissao.getInfEvento().getNProt());
            cte.setCan_datahora(Funcoes.formataDataUSAZone(transmissao.getInfEvento().getDhRegEvento()));
            cte.setCan_tpevento(transmissao.getInfEvento().getTpEvento());
            cte.setCan_xevento(transmissao.getInfEvento().getXEvento());
            // The stored cancellation XML is read from the same CTeCancelar that sent the event.
            cte.setCan_xml(cTeCancelar.getXmlCteProc());
            cteDao.cancelaCte(cte);

            new MsgTelaOK(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
            return true;
        } else {
            new MsgTelaAtencao(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
            return false;
        }
    }

    /**
     * Sends a correction letter event for the CT-e linked to cartaCorrecao. Statuses "134", "135"
     * and "136" are all treated as accepted: the response is copied onto the record, inserted with
     * inserirCteCce, and the method returns true.
     */
    public boolean cartaCorrecao(CteCce cartaCorrecao) throws Exception {
        List<String> gerarXml = new GerarXmlCartaCorrecao().gerarXml(Funcoes.removeMascaras(cartaCorrecao.getCte().getEmpresa().getCnpj()),
                cartaCorrecao.getCte().getIde_chaveacesso(),
                cartaCorrecao.getNseqevento(),
                cartaCorrecao.getGrupo_alterado(),
                cartaCorrecao.getCampo_alterado(),
                cartaCorrecao.getValor_alterado(),
                cartaCorrecao.getNro_itemalterado());
        String localXml = gerarXml.get(0);
        String chaveCte = gerarXml.get(1);
        String xmlGerado = gerarXml.get(2);

        // Only the signed XML text at index 1 is used; the signed file path is not read.
        List<String> assinar = new CTeCartaCorrecao().assinar(localXml, chaveCte);
        String xmlAssinado = assinar.get(1);

        TRetEvento transmissao = new CTeCartaCorrecao().transmissao(xmlAssinado, chaveCte);

        if (transmissao.getInfEvento().getCStat().equals("134") || transmissao.getInfEvento().getCStat().equals("135") || transmissao.getInfEvento().getCStat().equals("136")) {
            cartaCorrecao.setCstat(transmissao.getInfEvento().getCStat());
            cartaCorrecao.setXmotivo(transmissao.getInfEvento().getXMotivo());
            // The sequence number sent is replaced by the one in the response, so the inserted
            // record carries the value the service returned.
            cartaCorrecao.setNseqevento(transmissao.getInfEvento().getNSeqEvento());
            cartaCorrecao.setNprot(transmissao.getInfEvento().getNProt());
            cartaCorrecao.setDhregevento(Funcoes.formataDataUSAZone(transmissao.getInfEvento().getDhRegEvento()));
            cteDao.inserirCteCce(cartaCorrecao);

            new MsgTelaOK(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
            return true;
        } else {
            new MsgTelaAtencao(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
            return false;
        }
    }

    /**
     * Mails the given CT-e XML to one address with a text body, the XML file and a PDF rendered
     * from the same XML. It returns false on MessagingException or UnsupportedEncodingException;
     * any other exception, such as one from PDF generation, propagates to the caller.
     */
    public boolean email(Cte_2 cte, String xml, String assunto, String email) throws Exception {
        try {
            MimeMessage msg = new MimeMessage(Funcoes.getEmailSession());
            // An empty configured login falls back to the session's mail.smtp.user property;
            // otherwise the login itself is the sender address. The display name is the company's
            // trade name.
            String emailFrom = CyroDor_2.getConfig().getInternet_email_login().length() == 0 ? Funcoes.getEmailSession().getProperty("mail.smtp.user") : CyroDor_2.getConfig().getInternet_email_login();
            msg.setFrom(new InternetAddress(emailFrom, CyroDor_2.getEmpresaSistema().getFantasia()));
            msg.setRecipient(Message.RecipientType.TO, new InternetAddress(email));
            msg.setSentDate(new Date());
            msg.setSubject(assunto);

            //Mensagem a ser enviada
            String m = "\nPrezado(a) ,\n"
                    + "Segue em anexo, o arquivo eletrônico de seu conhecimento de transporte devidamente autorizado\n"
                    + "de acordo com o manual de orientações ao contribuinte do CT-e\n"
                    + "Além de um arquivo em formato .pdf para fácil visualização.\n\n\n"
                    + "ATENÇÃO : Não responda a esta mensagem, pois se trata de um processo AUTOMÁTICO. Caso queira se \n"
                    + "comunicar com nossa empresa.\n"
                    + "FONE:  " + CyroDor_2.getEmpresaSistema().getTelefone() + " \n"
                    + "EMAIL: " + CyroDor_2.getEmpresaSistema().getEmail() + "\n\n"
                    + "\nGestor Fiscal";

            // Parts are added as text, XML, then PDF, which sets their order in the message.
            Multipart mp = new MimeMultipart();

            MimeBodyPart parteMSG = new MimeBodyPart();
            parteMSG.setText(m);

            //anexa o XML no email
            BodyPart parteAnexoXml = new MimeBodyPart();
            // The XML is encoded as UTF-8, as an XML without an encoding declaration is read.
            DataSource dataSourceXml = new ByteArrayDataSource(xml.getBytes("UTF-8"), "application/xml");
            parteAnexoXml.setDataHandler(new DataHandler(dataSourceXml));
            // The attachment is named after the access key, for example key 123 gives
            // "123-proCte.xml".
            String nomeAnexo = cte.getIde_chaveacesso() + "-proCte.xml";
            parteAnexoXml.setFileName(nomeAnexo);

            //anexo do PDF do Cte
            BodyPart parteAnexoPDF = new MimeBodyPart();
            // The PDF is generated from the same XML string that is attached, so both attachments
            // describe the same document.
            byte[] pdfBytes = new CteImpressao().gerarPDF(xml);
            DataSource dataSource = new ByteArrayDataSource(pdfBytes, "application/pdf");
            parteAnexoPDF.setDataHandler(new DataHandler(dataSource));
            parteAnexoPDF.setFileName(cte.getIde_chaveacesso() + ".pdf");

            //Juntando as partes (anexo e textoMSg) em uma MultiPart
            mp.addBodyPart(parteMSG);
            mp.addBodyPart(parteAnexoXml);
            mp.addBodyPart(parteAnexoPDF);

            msg.setContent(mp);

            // Sending happens inside the try block, so a failure at this point is caught and
            // reported as false.
            Transport.send(msg);
        } catch (MessagingException | UnsupportedEncodingException e) {
            return false;
        }

        // Reached only after Transport.send has returned without an exception.
        return true;
    }
}
