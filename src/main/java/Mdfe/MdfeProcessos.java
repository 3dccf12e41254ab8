/*
 * Runs the MDF-e lifecycle against the fiscal web services: issuing, service status, query,
 * closing, adding a driver, adding a linked document, cancelling, and emailing the authorized XML
 * with a PDF. Issuing and the four event methods follow one chain on a helper from MDFeProcessos:
 * build the XML, sign it, validate the signed output, then transmit, stopping at the first
 * failure. Only a success status from the service leads to copying response fields onto the
 * Mdfe_2, or onto a new MdfeEvento, and persisting them through the shared MdfeDao. Status results
 * and rejections are shown in dialogs, while exceptions from the helpers propagate to the caller.
 */
package Mdfe;

import MDFeProcessos.MDFeCancelar;
import MDFeProcessos.MDFeConsultar;
import MDFeProcessos.MDFeEncerrar;
import MDFeProcessos.MDFeIncluirCondutor;
import MDFeProcessos.MDFeIncluirDFe;
import MDFeProcessos.MDFeStatusServico;
import MDFeProcessos.MDFeTransmissao;

import MDFeUtil.Servidores;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.mdfe.TRetMDFe;
import br.inf.portalfiscal.mdfeConsulta.TRetConsSitMDFe;
import br.inf.portalfiscal.mdfeRecepcaoEvento.TRetEvento;
import br.inf.portalfiscal.mdfeStatusServico.TRetConsStatServ;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

public class MdfeProcessos {

        /**
         * One DAO per instance, shared by every method here that saves a result and by the event
         * methods that ask it for the next sequence number.
         */
        private MdfeDao mdfeDao = new MdfeDao();

        /**
         * These are static setters, so every new instance overwrites the process-wide fiscal
         * settings with the current session config. CyroDor_2 must already hold its MDF-e
         * config, because a null config throws here.
         */
        public MdfeProcessos() {

                // Only the UF is converted, through MdfeFuncoes.getCodUF; the certificate type,
                // certificate, password and environment are copied from the config as they are.
                Servidores.setcUf(MdfeFuncoes.getCodUF(CyroDor_2.getMdfeConfig().getCod_uf()));
                Servidores.setTipoCertificado(CyroDor_2.getMdfeConfig().getCert_tipo());
                Servidores.setCertificado(CyroDor_2.getMdfeConfig().getCert_descricao());
                Servidores.setSenha(CyroDor_2.getMdfeConfig().getCert_senha());
                Servidores.setAmbiente(CyroDor_2.getMdfeConfig().getAmbiente());

        }

        /**
         * Issues a manifest. A null list from MdfeArqXml.envio means generation failed. Otherwise
         * indexes 0 and 2 go to signing, indexes 2 and 1 go to transmission, and index 1 is also
         * kept as the access key when the service rejects. On authorization the protocol data and
         * the compressed processed XML are saved through autorizaMdfe, and any other status is
         * saved through rejeitaMdfe. Nothing is returned, so callers learn the outcome only from
         * the dialog and from the fields set on mdfe.
         */
        public void envio(Mdfe_2 mdfe) throws Exception {

                // A relative path, passed to the XML generator; if it is used as a file path, it
                // resolves against the working directory of the process.
                String PathXMl = "MDFeArq/envio/geradas/";

                MdfeArqXml xml = new MdfeArqXml();
                ArrayList<String> gerarXml = xml.envio(PathXMl, mdfe);

                // se ocorreu algum erro na geração do xml..
                if (gerarXml == null) {
                        new MsgTelaAtencao(null, "Não foi Possível Gerar XML do MDF-e").setVisible(true);
                } else {

                        final MDFeTransmissao mdFeTransmissao = new MDFeTransmissao();
                        // The signer must return at least two entries: index 0 goes to validation
                        // and index 1 is what gets transmitted.
                        List<String> assinar = mdFeTransmissao.assinar(gerarXml.get(0), gerarXml.get(2));
                        if (assinar == null || assinar.isEmpty()) {
                                new MsgTelaAtencao(null, "Não foi Possível Assinar XML do MDF-e").setVisible(true);
                        } else {

                                List<String> validar = mdFeTransmissao.valida(assinar.get(0));
                                if (validar == null || validar.isEmpty()) {
                                        new MsgTelaAtencao(null, "Não foi Possível Validar XML do MDF-e").setVisible(true);
                                } else {

                                        // Validation reports failure as "0" at index 0, with the
                                        // message to show at index 2; any other first value lets
                                        // transmission go ahead.
                                        if (validar.get(0).equals("0")) {
                                                new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                                        } else {

                                                // cStat 100 = autorizado
                                                TRetMDFe transmitir = mdFeTransmissao.transmitir(assinar.get(1), gerarXml.get(2), gerarXml.get(1));
                                                // The response-level status decides the branch,
                                                // while the fields copied below come from the
                                                // protocol block inside the response, including the
                                                // status that is stored.
                                                if (transmitir.getCStat().equals("100")) {

                                                        mdfe.setIde_chaveAcesso(transmitir.getProtMDFe().getInfProt().getChMDFe());
                                                        mdfe.setAut_datahora(Funcoes.formataDataUSAZone(transmitir.getProtMDFe().getInfProt().getDhRecbto()));
                                                        mdfe.setAut_protocolo(transmitir.getProtMDFe().getInfProt().getNProt());
                                                        // The digest value arrives as bytes and is stored as
                                                        // Base64 text.
                                                        mdfe.setAut_digVal(Base64.getEncoder().encodeToString(transmitir.getProtMDFe().getInfProt().getDigVal()));
                                                        mdfe.setAut_status(transmitir.getProtMDFe().getInfProt().getCStat());
                                                        mdfe.setAut_motivo(transmitir.getProtMDFe().getInfProt().getXMotivo());

                                                        // getXmlMdfeProc is read from the same
                                                        // MDFeTransmissao instance after transmitir, so this
                                                        // call must stay after the transmit step. The
                                                        // processed XML is compressed by Funcoes.xmlCompress
                                                        // before being stored with the authorization fields.
                                                        mdfeDao.autorizaMdfe(mdfe, Funcoes.xmlCompress(mdFeTransmissao.getXmlMdfeProc()));

                                                        new MsgTelaOK(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);

                                                } else {

                                                        // No protocol block is read on rejection. The access
                                                        // key comes from index 1 of the generator's list so
                                                        // that the rejected record can still be identified,
                                                        // and the status and reason come from the outer
                                                        // response.
                                                        mdfe.setIde_chaveAcesso(gerarXml.get(1));
                                                        mdfe.setAut_status(transmitir.getCStat());
                                                        mdfe.setAut_motivo(transmitir.getXMotivo());

                                                        mdfeDao.rejeitaMdfe(mdfe);

                                                        new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
                                                }
                                        }
                                }

                        }
                }

        }

        /**
         * Checks the service status and displays it. "107" is the only code shown as success; any
         * other code also shows the observation text. Nothing is stored.
         */
        public void servicos() throws Exception {

                MDFeStatusServico servico = new MDFeStatusServico();
                TRetConsStatServ statusServico = servico.statusServico();
                if (statusServico.getCStat().equals("107")) {
                        new MsgTelaOK(null, statusServico.getCStat() + "\n" + statusServico.getXMotivo()).setVisible(true);
                } else {
                        new MsgTelaAtencao(null, statusServico.getCStat() + "\n" + statusServico.getXMotivo() + "\n" + statusServico.getXObs()).setVisible(true);
                }
        }

        /**
         * Queries the manifest by its stored access key and only displays the answer. mdfe is not
         * changed and nothing is saved, whatever the status.
         */
        public void consultar(Mdfe_2 mdfe) throws Exception {
                MDFeConsultar mdfeConsultar = new MDFeConsultar();
                TRetConsSitMDFe consultar = mdfeConsultar.consultar(mdfe.getIde_chaveAcesso());
                if (consultar.getCStat().equals("100")) {
                        new MsgTelaOK(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
                } else {
                        new MsgTelaAtencao(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
                }
        }

        /**
         * Closes the manifest using its access key, the authorization protocol saved by envio, and
         * the closing UF and municipality already set on mdfe. Returns true only when the event
         * status is "135", after the closing data has been saved. Every earlier failure returns
         * false.
         */
        public boolean encerrar(Mdfe_2 mdfe) throws Exception {

                //      1º passa: Gera XML passando CNPJ, chave de acesso, Protocolo de Autorização, UF e Município de encerramento
                MDFeEncerrar encerrar = new MDFeEncerrar();
                // The company CNPJ is stripped of its mask before it goes into the XML.
                ArrayList<String> gerarXml = encerrar.xml(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), mdfe.getIde_chaveAcesso(), mdfe.getAut_protocolo(), mdfe.getEnc_cUf(), mdfe.getEnc_cMun());
                // Exactly two entries are required, although only index 0 is used afterwards, as
                // the file to sign.
                if (gerarXml == null || gerarXml.size() != 2) {
                        new MsgTelaAtencao(null, "Não foi Possível Gerar XML do MDF-e").setVisible(true);
                        return false;
                }

                //      2º passa: Recebe o Arquivo Gerado e Assina passando a chave de acesso
                ArrayList<String> assinar = encerrar.assinar(gerarXml.get(0), mdfe.getIde_chaveAcesso());
                // A failed signing returns false without a dialog, unlike the other failures in
                // this method.
                if (assinar == null) {
                        return false;
                }

                //      3º passa: Recebe o Arquivo Assinado e valida passando o Xml
                ArrayList<String> validar = encerrar.validar(assinar.get(0));
                // Uses the same validation convention as envio: "0" at index 0 stops with the
                // message at index 2.
                if (validar.get(0).equals("0")) {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                }

                //      4º passa: se validado transmite passando o Xml e a chave de acesso
                TRetEvento transmitir = encerrar.transmitir(assinar.get(1), mdfe.getIde_chaveAcesso());

                // recupero o status de retorno
                if (transmitir.getInfEvento().getCStat().equals("135")) {

                        // On success every stored field comes from the infEvento of the returned
                        // event; the registration time goes through Funcoes.formataDataUSAZone
                        // like the other stored timestamps.
                        mdfe.setEnc_status(transmitir.getInfEvento().getCStat());
                        mdfe.setEnc_motivo(transmitir.getInfEvento().getXMotivo());
                        mdfe.setEnc_datahora(Funcoes.formataDataUSAZone(transmitir.getInfEvento().getDhRegEvento()));
                        mdfe.setEnc_protocolo(transmitir.getInfEvento().getNProt());
                        mdfe.setEnc_cUf(mdfe.getEnc_cUf());
                        mdfe.setEnc_cMun(mdfe.getEnc_cMun());

                        // gravo no banco os dados encerramento...
                        mdfeDao.encerraMdfe(mdfe);

                        new MsgTelaOK(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return true;
                } else {
                        new MsgTelaAtencao(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return false;
                }

        }

        /**
         * Registers one more driver, given by CPF and name, on an issued manifest, using the same
         * four steps as encerrar. On status "135" the driver and event data are saved as an
         * MdfeEvento through inseriEvento and true is returned; otherwise it returns false.
         */
        public boolean inclusaoCondutor(Mdfe_2 mdfe, String cpf, String nome) throws Exception {
                //1º passo: Gerar XML passando o CNPJ, o numero sequencial do evento, a chave de acesso e o condutor
                MDFeIncluirCondutor condutor = new MDFeIncluirCondutor();

                // Na hora de fazer um evento no sistema deve consultar a quantidade de
                // eventos de inclusão de condutor já feitos para esse manifesto...
                // para usar o proximo numero sequencial
                ArrayList<String> gerarXml = condutor.xml(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), mdfeDao.getNseqEventoInclusaoCondutor(mdfe.getId()), mdfe.getIde_chaveAcesso(), cpf, nome);

                // The generator must return exactly two entries; only index 0 is signed.
                if (gerarXml == null || gerarXml.size() != 2) {
                        new MsgTelaAtencao(null, "Não foi Possível Gerar XML do MDF-e").setVisible(true);
                        return false;
                }

                //2ª passa: se gerou ok vai assinar o xml
                ArrayList<String> assinar = condutor.assinar(gerarXml.get(0), mdfe.getIde_chaveAcesso());
                // As in encerrar, a failed signing ends with false and shows no dialog.
                if (assinar == null) {
                        return false;
                }

                //3ª validar passando o xml..
                ArrayList<String> validar = condutor.validar(assinar.get(0));
                if (validar.get(0).equals("0")) {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                }

                //4º passo: se validado transmite passando o Xml e a chave de acesso
                TRetEvento transmitir = condutor.transmitir(assinar.get(1), mdfe.getIde_chaveAcesso());
                // recupero o status de retorno
                if (transmitir.getInfEvento().getCStat().equals("135")) {

                        // The event record combines the caller's CPF and name, the id and access
                        // key of mdfe, and the fields of the returned infEvento.
                        MdfeEvento mdfeEvento = new MdfeEvento();
                        mdfeEvento.setEvIncCondutorMDFe_cpf(cpf);
                        mdfeEvento.setEvIncCondutorMDFe_xnome(nome);
                        mdfeEvento.setId_mdfe(mdfe.getId());
                        mdfeEvento.setChmdfe(mdfe.getIde_chaveAcesso());
                        mdfeEvento.setDhregevento(Funcoes.formataDataUSAZone(transmitir.getInfEvento().getDhRegEvento()));
                        mdfeEvento.setTpevento(transmitir.getInfEvento().getTpEvento());
                        mdfeEvento.setXevento(transmitir.getInfEvento().getXEvento());
                        // The sequence number saved is the one the service echoed back, not the
                        // value obtained from the DAO before generation.
                        mdfeEvento.setNseqevento(transmitir.getInfEvento().getNSeqEvento());
                        mdfeEvento.setNprot(transmitir.getInfEvento().getNProt());
                        mdfeEvento.setCstat(transmitir.getInfEvento().getCStat());
                        mdfeEvento.setXmotivo(transmitir.getInfEvento().getXMotivo());

                        // gravo no banco os dados do evento...
                        mdfeDao.inseriEvento(mdfe, mdfeEvento);

                        new MsgTelaOK(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return true;

                } else {
                        new MsgTelaAtencao(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return false;
                }
        }

        /**
         * Links a further document key, chNFeCTe, to an issued manifest, together with the loading
         * and unloading municipality codes and names. Unlike the driver event, the XML also
         * carries the manifest's authorization protocol. The sequence number comes from
         * getNseqEventoInclusaoDFe, which is a different DAO query from the driver event's. It
         * returns true only after a "135" event has been saved.
         */
        public boolean inclusaoDfe(Mdfe_2 mdfe, String cMunCarrega, String xMunCarrega, String cMunDescarga, String xMunDescarga, String chNFeCTe) throws Exception {
                //1º passo: Gerar XML passando o CNPJ, o numero sequencial do evento, a chave de acesso, o protocolo e o documento
                MDFeIncluirDFe dfe = new MDFeIncluirDFe();

                // Na hora de fazer um evento no sistema deve consultar a quantidade de
                // eventos de inclusão de DF-e já feitos para esse manifesto...
                // para usar o proximo numero sequencial
                ArrayList<String> gerarXml = dfe.xml(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), mdfeDao.getNseqEventoInclusaoDFe(mdfe.getId()), mdfe.getIde_chaveAcesso(), mdfe.getAut_protocolo(), cMunCarrega, xMunCarrega, cMunDescarga, xMunDescarga, chNFeCTe);

                if (gerarXml == null || gerarXml.size() != 2) {
                        new MsgTelaAtencao(null, "Não foi Possível Gerar XML do MDF-e").setVisible(true);
                        return false;
                }

                //2ª passa: se gerou ok vai assinar o xml
                ArrayList<String> assinar = dfe.assinar(gerarXml.get(0), mdfe.getIde_chaveAcesso());
                // A failed signing returns false without any dialog.
                if (assinar == null) {
                        return false;
                }

                //3ª passa: se assinou ok vai validar
                ArrayList<String> validar = dfe.validar(assinar.get(0));
                if (validar.get(0).equals("0")) {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                }

                //4º passo: se validado transmite passando o Xml e a chave de acesso
                TRetEvento transmitir = dfe.transmitir(assinar.get(1), mdfe.getIde_chaveAcesso());
                // recupero o status de retorno
                if (transmitir.getInfEvento().getCStat().equals("135")) {

                        // The caller's municipality and document arguments are copied into the
                        // event, so the saved record keeps what was sent alongside what the
                        // service returned.
                        MdfeEvento mdfeEvento = new MdfeEvento();
                        mdfeEvento.setEvIncDFeMDFe_cmuncarrega(cMunCarrega);
                        mdfeEvento.setEvIncDFeMDFe_xmuncarrega(xMunCarrega);
                        mdfeEvento.setEvIncDFeMDFe_cmundescarga(cMunDescarga);
                        mdfeEvento.setEvIncDFeMDFe_xmundescarga(xMunDescarga);
                        mdfeEvento.setEvIncDFeMDFe_chnfecte(chNFeCTe);
                        // This is the manifest's authorization protocol; setNprot below receives
                        // the event protocol returned by the service.
                        mdfeEvento.setEvIncDFeMDFe_nprot(mdfe.getAut_protocolo());
                        mdfeEvento.setId_mdfe(mdfe.getId());
                        mdfeEvento.setChmdfe(mdfe.getIde_chaveAcesso());
                        mdfeEvento.setDhregevento(Funcoes.formataDataUSAZone(transmitir.getInfEvento().getDhRegEvento()));
                        mdfeEvento.setTpevento(transmitir.getInfEvento().getTpEvento());
                        mdfeEvento.setXevento(transmitir.getInfEvento().getXEvento());
                        mdfeEvento.setNseqevento(transmitir.getInfEvento().getNSeqEvento());
                        mdfeEvento.setNprot(transmitir.getInfEvento().getNProt());
                        mdfeEvento.setCstat(transmitir.getInfEvento().getCStat());
                        mdfeEvento.setXmotivo(transmitir.getInfEvento().getXMotivo());

                        // gravo no banco os dados do evento...
                        mdfeDao.inseriEvento(mdfe, mdfeEvento);

                        new MsgTelaOK(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return true;

                } else {
                        new MsgTelaAtencao(null, transmitir.getInfEvento().getCStat() + "\n" + transmitir.getInfEvento().getXMotivo()).setVisible(true);
                        return false;
                }
        }

        /**
         * Cancels an authorized manifest with the justification already set on mdfe. Unlike
         * encerrar, it also stops on an empty signing result, and it treats a null or empty
         * validation result as a failure with its own message. On status "135" the cancellation
         * fields are saved through cancelaMdfe and true is returned.
         */
        public boolean cancelar(Mdfe_2 mdfe) throws Exception {
                //1º passo: Gerar XML passando o CNPJ, a chave de acesso, o protocolo e a Justificativa
                MDFeCancelar cancelar = new MDFeCancelar();

                ArrayList<String> gerarXml = cancelar.xml(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), mdfe.getIde_chaveAcesso(), mdfe.getAut_protocolo(), mdfe.getCan_justificativa());

                if (gerarXml == null || gerarXml.size() != 2) {
                        new MsgTelaAtencao(null, "Não foi Possível Gerar XML do MDF-e").setVisible(true);
                        return false;
                }

                //2ª passa: se gerou ok vai assinar o xml
                ArrayList<String> assinar = cancelar.assinar(gerarXml.get(0), mdfe.getIde_chaveAcesso());
                // Both null and empty stop here silently, so a later assinar.get(1) only runs on a
                // non-empty list.
                if (assinar == null || assinar.isEmpty()) {
                        return false;
                }

                //3ª validar passando o xml..
                ArrayList<String> validar = cancelar.validar(assinar.get(0));
                if (validar == null || validar.isEmpty()) {
                        new MsgTelaAtencao(null, "Não foi Possível Validar XML do MDF-e").setVisible(true);
                        return false;
                }

                if (validar.get(0).equals("0")) {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                }

                //4º passo: se validado transmite passando o Xml e a chave de acesso
                TRetEvento transmissao = cancelar.transmissao(assinar.get(1), mdfe.getIde_chaveAcesso());

                // recupero o status de retorno
                if (transmissao.getInfEvento().getCStat().equals("135")) {

                        // The status, reason, time and protocol come from the returned infEvento;
                        // the justification is the one that was already on mdfe before the call.
                        mdfe.setCan_status(transmissao.getInfEvento().getCStat());
                        mdfe.setCan_motivo(transmissao.getInfEvento().getXMotivo());
                        mdfe.setCan_datahora(Funcoes.formataDataUSAZone(transmissao.getInfEvento().getDhRegEvento()));
                        mdfe.setCan_protocolo(transmissao.getInfEvento().getNProt());
                        mdfe.setCan_justificativa(mdfe.getCan_justificativa());

                        // gravo no banco os dados do cancelamento...
                        mdfeDao.cancelaMdfe(mdfe);

                        new MsgTelaOK(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
                        return true;

                } else {
                        new MsgTelaAtencao(null, transmissao.getInfEvento().getCStat() + "\n" + transmissao.getInfEvento().getXMotivo()).setVisible(true);
                        return false;
                }
        }

        /**
         * Emails the given XML text to one address with a fixed body, the XML itself and a PDF
         * rendered from that same XML by MdfeImpressao; both attachment names use the access key
         * of mdfe. Returns true once Transport.send returns. Messaging and encoding failures
         * return false with no dialog, and any other exception propagates.
         */
        public boolean email(Mdfe_2 mdfe, String xml, String assunto, String email) throws Exception {

                try {

                        MimeMessage msg = new MimeMessage(Funcoes.getEmailSession());

                        // An empty configured login falls back to the mail.smtp.user property of
                        // the mail session.
                        String emailFrom = CyroDor_2.getConfig().getInternet_email_login().length() == 0 ? Funcoes.getEmailSession().getProperty("mail.smtp.user") : CyroDor_2.getConfig().getInternet_email_login();

                        // The two-argument InternetAddress encodes the company's display name and
                        // can throw UnsupportedEncodingException, which the catch below turns into
                        // false.
                        msg.setFrom(new InternetAddress(emailFrom, CyroDor_2.getEmpresaSistema().getFantasia()));
                        // A malformed recipient address raises AddressException, a subclass of
                        // MessagingException, so the method returns false instead of sending.
                        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(email));

                        msg.setSentDate(new Date());
                        msg.setSubject(assunto);
                        // The company telephone and email are read from CyroDor_2 when each
                        // message is built.
                        final String m = "\n"
                                + "Prezado(a) ,"
                                + "\nSegue em anexo, o arquivo eletrônico de seu manifesto devidamente autorizado"
                                + "\nde acordo com o manual de integração do contribuinte do MDF-e"
                                + "\nAlém de um arquivo em formato .pdf para fácil visualização."
                                + "\n\n\nATENÇÃO : Não responda a esta mensagem, pois se trata de um processo AUTOMÁTICO. Caso queira se \n"
                                + "comunicar com nossa empresa."
                                + "\nFONE:  " + CyroDor_2.getEmpresaSistema().getTelefone() + " \nEMAIL: " + CyroDor_2.getEmpresaSistema().getEmail() + "\n\n\nLC ERP";

                        Multipart mp = new MimeMultipart();

                        MimeBodyPart parteMSG = new MimeBodyPart();
                        parteMSG.setText(m);

                        BodyPart parteAnexoXml = new MimeBodyPart();
                        // The XML is encoded as UTF-8, as an XML without an encoding declaration
                        // is read.
                        DataSource dataSourceXml = new ByteArrayDataSource(xml.getBytes("UTF-8"), "application/xml");
                        parteAnexoXml.setDataHandler(new DataHandler(dataSourceXml));
                        final String nomeAnexo = mdfe.getIde_chaveAcesso() + "-proMdfe.xml";
                        parteAnexoXml.setFileName(nomeAnexo);

                        BodyPart parteAnexoPDF = new MimeBodyPart();
                        // The PDF is rendered from the same xml string that is attached above.
                        byte[] pdfBytes = new MdfeImpressao().gerarPDF(xml);
                        DataSource dataSource = new ByteArrayDataSource(pdfBytes, "application/pdf");
                        parteAnexoPDF.setDataHandler(new DataHandler(dataSource));
                        parteAnexoPDF.setFileName(mdfe.getIde_chaveAcesso() + ".pdf");

                        // The text part goes first, so it is the message body, and the XML and PDF
                        // follow as attachments.
                        mp.addBodyPart(parteMSG);
                        mp.addBodyPart(parteAnexoXml);
                        mp.addBodyPart(parteAnexoPDF);

                        msg.setContent(mp);

                        // Transport.send uses the session the message was created with, including
                        // its SMTP settings and any authentication configured there.
                        Transport.send(msg);
                        return true;

                } catch (MessagingException | UnsupportedEncodingException e) {
                        return false;
                }
        }

}
