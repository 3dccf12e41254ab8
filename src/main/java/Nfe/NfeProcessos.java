/*
 * Runs each NF-e operation against SEFAZ and shows the result in a dialog: authorization, status
 * query, cancellation, correction letter, number-range voiding, service status, XML export and
 * e-mail. The write operations follow one chain: build an XML file, sign it, validate the signed
 * file, transmit it, then check the batch status and the per-document status in the reply. Only a
 * success status leads to a save through the shared NfeDao and an OK dialog. Other outcomes show
 * an attention dialog and save nothing, except that a validation failure or a rejection during
 * authorization is recorded through rejeicaoNfe. The constructor copies environment, state and
 * certificate settings into static Servidores setters, so those settings are not held by the
 * instance.
 */
package Nfe;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import NFUtil.Servidores;

import NFXml.GerarXMLInutilizacaoNFe;

import NFeProcessos.NFeCancelar;
import NFeProcessos.NFeCartaCorrecao;
import NFeProcessos.NFeConsultar;
import NFeProcessos.NFeInutilizar;
import NFeProcessos.NFeStatusServico;
import NFeProcessos.NFeTransmissao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.NfeConsulta4.TRetConsSitNFe;
import br.inf.portalfiscal.NfeInutilizacao4.TRetInutNFe;
import br.inf.portalfiscal.NfeStatusServico4.TRetConsStatServ;
import br.inf.portalfiscal.RecepcaoEvento4.TRetEnvEvento;
import br.inf.portalfiscal.nfe.TRetEnviNFe;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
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

public class NfeProcessos {

    /**
     * Loaded from CyroDor_2 in the constructor and read only there; no other method consults it.
     */
    private NfeConfig nfeConfig = null;
    /**
     * One DAO shared by every operation to persist authorization, rejection, cancellation,
     * correction-letter and voiding results.
     */
    private NfeDao nfeDao = new NfeDao();

    //Construtor fazer as configurações e setar nas classes estaticas
    public NfeProcessos() {
        // Values are copied once at construction; this constructor does not pick up later changes
        // to the config.
        nfeConfig = CyroDor_2.getNfeConfig();
        //Definindo ambiente 
        Servidores.setAmbiente(nfeConfig.getAmbiente());
        Servidores.setcUf(nfeConfig.getEstado().getIduf());
        //Definindo certificado
        Servidores.setTipoCertificado(nfeConfig.getTipo_certicado());
        // Type, location and password are passed on exactly as read from the config, with no
        // checks here.
        Servidores.setCertificado(nfeConfig.getCertigado_local());
        Servidores.setSenha(nfeConfig.getCertificado_senha());
        Servidores.setTipoEmissao(nfeConfig.getTipo_emissao());
    }

    //Delarando diretorios onde os arquivos serão salvos
    public void diretorios() {
        File XMLParaTramissao = new File("NFeArq/envio/geradas/");
        if (!XMLParaTramissao.isDirectory()) {
            //XML Gerado aguardando assinatura
            XMLParaTramissao.mkdirs();
            //XML Gerado aguardando assinatura
            File assinarParaTramissao = new File("NFeArq/envio/geradas/");
            assinarParaTramissao.mkdirs();
            //XML Assinado
            File validaParaTramissao = new File("NFeArq/envio/assinada/");
            validaParaTramissao.mkdirs();
            //Retorno de Tramissão
            File retornoTramissao = new File("NFeArq/envio/retorno/");
            retornoTramissao.mkdirs();
            //Protocolo do Tramissão
            File tramissaoProcNFe = new File("NFeArq/NfeProc/");
            tramissaoProcNFe.mkdirs();
            //XML Gerado aguardando assinatura
            File canceladas = new File("NFeArq/canceladas/geradas/");
            canceladas.mkdirs();
            //XML Assinado
            File canceladasAssinadas = new File("NFeArq/canceladas/assinadas/");
            canceladasAssinadas.mkdirs();
            //Retorno de Tramissão
            File canceladasRetorno = new File("NFeArq/canceladas/retorno/");
            canceladasRetorno.mkdirs();
            //Protocolo do Tramissão
            File canceladasProc = new File("NFeArq/canceladas/proc/");
            canceladasProc.mkdirs();
            //XML Gerado aguardando assinatura
            File inutilizadasGeradas = new File("NFeArq/inutilizadas/geradas/");
            inutilizadasGeradas.mkdirs();
            //XML Assinado
            File inutilizadasAssinada = new File("NFeArq/inutilizadas/assinada/");
            inutilizadasAssinada.mkdirs();
            //Retorno de Tramissão
            File inutilizadas = new File("NFeArq/inutilizadas/retorno/");
            inutilizadas.mkdirs();
            //Protocolo do Tramissão
            File inutilizadasProc = new File("NFeArq/inutilizadas/proc/");
            inutilizadasProc.mkdirs();
            //CCE Assinada
            File cceAssinadas = new File("NFeArq/cce/assinadas/");
            cceAssinadas.mkdirs();
            //CCE gerada
            File cceGeradas = new File("NFeArq/cce/geradas/");
            cceGeradas.mkdirs();
            //CCE Retornos
            File cceRetornos = new File("NFeArq/cce/retornos/");
            cceRetornos.mkdirs();
            //CCE Procs
            File cceProc = new File("NFeArq/cce/proc/");
            cceProc.mkdirs();
        }
    }

    //Gerar XML para o envio da NFE
    //Retorna uma lista com 4 posições, sendo String[1] a chave de acesso da NFE
    private ArrayList<String> gerarXMLParaTramissao(Nfe_2 nfe) throws Exception {

        //Definindo Diretorios
        String PathXMl = "NFeArq/envio/geradas/";

        // The generator writes into NFeArq/envio/geradas/, a relative path that depends on the
        // working directory.
        NfeArqXml nfeXML = new NfeArqXml();

        // Generation is keyed by the database id of nfe; callers use index 0 of the result as the
        // file handed to signing and index 1 as the access key.
        return nfeXML.gerarNFe(PathXMl, nfe.getId());
    }

    //Transmitir XMl para SEFAZ e capturar o retorno do servidor
    public void transmitir(Nfe_2 nfe) throws Exception {

        // One NFeTransmissao instance serves the whole chain, because the processed XML is read
        // back from it after transmission.
        NFeTransmissao nFTransmissao = new NFeTransmissao();

        //Gerando o XML para transmissão
        ArrayList<String> gerarXML = gerarXMLParaTramissao(nfe);

        // A null list or any size other than 4 counts as a generation failure; nothing is saved
        // and the access key is not set on nfe.
        if (gerarXML != null && gerarXML.size() == 4) {

            // The access key is stored on nfe before signing, so both the rejection save and the
            // authorization save below carry it.
            nfe.setChave_nfe(gerarXML.get(1));

            //Assinar o arquivo gerado
            List<String> assinar = nFTransmissao.assinar(gerarXML.get(0), nfe.getDados_n_nota());

            // Signing takes the note number; index 0 of its result goes to validation and index 1
            // is what gets transmitted.
            if (assinar != null && !assinar.isEmpty()) {

                //Validar arquivo, neste momento posso verificar campos obritatorios
                List<String> validar = nFTransmissao.validar(assinar.get(0));

                // validar signals failure with "0" at index 0 and puts the message at index 2;
                // single quotes are stripped from the stored situacao, while the dialog shows the
                // message unchanged.
                if (validar.get(0).equals("0")) {//Arquivo não está legivel
                    nfe.setSituacao(validar.get(2).replaceAll("'", ""));
                    nfeDao.rejeicaoNfe(nfe);
                    new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                } else {//Arquivo Legivel

                    //Transmitir o arquivo assinado
                    TRetEnviNFe transmitir = nFTransmissao.transmitir(assinar.get(1), nfe.getDados_n_nota(), gerarXML.get(1));

                    // For any batch status other than 104, only the code and reason are shown; nfe
                    // is saved neither as authorized nor as rejected.
                    if (transmitir.getCStat().equals("104")) {//Se Lote Enviado Prosseguir verificando se a Nota foi autorizado
                        // Both 100 and 150 take the authorized path; any other protocol status is
                        // saved as a rejection with its reason text.
                        if (transmitir.getProtNFe().getInfProt().getCStat().equals("100") || transmitir.getProtNFe().getInfProt().getCStat().equals("150")) {//Caso tenha sido autorizado
                            nfe.setProtocolo(transmitir.getProtNFe().getInfProt().getNProt());
                            // The receipt time is converted with Funcoes.formataDataUSAZone before
                            // it is stored.
                            nfe.setData_autorizacao(Funcoes.formataDataUSAZone(transmitir.getProtNFe().getInfProt().getDhRecbto()));
                            nfe.setSituacao(transmitir.getProtNFe().getInfProt().getXMotivo());
                            // The stored XML comes from the same NFeTransmissao instance that
                            // transmitted, not from the protocol object.
                            nfe.setXml(nFTransmissao.getXmlNFeProc());

                            // Persists the protocol, authorization time, reason text and XML set
                            // just above.
                            nfeDao.autorizaNfe(nfe);

                            new MsgTelaOK(null, transmitir.getProtNFe().getInfProt().getCStat() + "\n" + transmitir.getProtNFe().getInfProt().getXMotivo()).setVisible(true);
                        } else {//Caso tenha sido Rejeitado
                            nfe.setSituacao(transmitir.getProtNFe().getInfProt().getXMotivo());
                            nfeDao.rejeicaoNfe(nfe);
                            new MsgTelaAtencao(null, transmitir.getProtNFe().getInfProt().getCStat() + "\n" + transmitir.getProtNFe().getInfProt().getXMotivo()).setVisible(true);
                        }
                    } else {
                        // The batch-level message joins code and reason with a dash, where the
                        // other dialogs use a newline.
                        new MsgTelaAtencao(null, transmitir.getCStat() + "-" + transmitir.getXMotivo()).setVisible(true);
                    }
                }
            } else {
                new MsgTelaAtencao(null, "Não foi possível assinar o XML").setVisible(true);
            }
        } else {
            new MsgTelaAtencao(null, "Não foi possível gerar XML de envio").setVisible(true);
        }
        
        
    }

    /**
     * Looks the note up by its stored access key and only displays the answer; neither nfe nor the
     * database is updated, even when the status shows authorization. Statuses 100 and 150 show an
     * OK dialog and anything else an attention dialog.
     */
    public void consultar(Nfe_2 nfe) throws Exception {
        NFeConsultar nfConsultar = new NFeConsultar();

        TRetConsSitNFe consultar = nfConsultar.consultar(nfe.getChave_nfe());

        if (consultar.getCStat().equals("100") || consultar.getCStat().equals("150")) {
            new MsgTelaOK(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
        } else {
            new MsgTelaAtencao(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
        }
    }

    /**
     * Cancellation is sent as an event built from the unmasked CNPJ, the access key, the protocol
     * held on nfe and the cancellation justification.
     */
    public void cancelar(Nfe_2 nfe) throws Exception {

        NFeCancelar nFCancelar = new NFeCancelar();

        List<String> gerarXML = nFCancelar.gerarXML(Funcoes.removeMascaras(nfe.getEmpresa().getCnpj()), nfe.getChave_nfe(), nfe.getProtocolo(), nfe.getCancel_justifica());

        // Generation must return exactly two entries; index 0 is then signed, keyed by the access
        // key.
        if (gerarXML != null && gerarXML.size() == 2) {

            List<String> assinar = nFCancelar.assinar(gerarXML.get(0), nfe.getChave_nfe());

            // Only an empty signing result is treated as failure here; otherwise index 0 goes to
            // validation and index 1 to transmission.
            if (assinar.isEmpty()) {
                new MsgTelaAtencao(null, "Não foi possível assinar o XML").setVisible(true);
            } else {

                List<String> validar = nFCancelar.validar(assinar.get(0));

                // On a validation failure nothing is saved, and the message shown comes from index
                // 2.
                if (validar.get(0).equals("0")) {//Falha na validação
                    new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                } else {

                    TRetEnvEvento transmitir = nFCancelar.transmitir(assinar.get(1), nfe.getChave_nfe());

                    // 128 is checked at batch level; after that, only the first event result in
                    // the reply is examined.
                    if (transmitir.getCStat().equals("128")) {//Lote enviado
                        // Any of these four event statuses counts as success and leads to saving
                        // the cancellation; any other status is only shown.
                        if (transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("101")
                                || transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("135")
                                || transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("136")
                                || transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("155")) {

                            nfe.setCancel_status(transmitir.getRetEvento().get(0).getInfEvento().getXMotivo());
                            nfe.setCancel_protocolo(transmitir.getRetEvento().get(0).getInfEvento().getNProt());
                            nfe.setCancel_datahora(Funcoes.formataDataUSAZone(transmitir.getRetEvento().get(0).getInfEvento().getDhRegEvento()));
                            // The stored XML is read from the same NFeCancelar instance after
                            // transmission.
                            nfe.setCancel_xml(nFCancelar.getXmlDistribuicao());

                            // Persists the cancellation status, protocol, registration time and
                            // XML set just above.
                            nfeDao.cancelarNfe(nfe);

                            new MsgTelaOK(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);

                        } else {
                            new MsgTelaAtencao(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
                        }
                    } else {//Lote não enviado
                        new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
                    }
                }

            }

        } else {
            new MsgTelaAtencao(null, "Não foi possível gerar XML de envio").setVisible(true);
        }
    }

    /**
     * Uses the same build, sign, validate and transmit chain as cancelar, with the sequence and
     * correction text taken from nfeCce. On success the results are written into nfeCce and
     * inserted, while nfe itself is only read.
     */
    public void cartaCorrecao(NfeCce nfeCce, Nfe_2 nfe) throws Exception {
        NFeCartaCorrecao nFCartaCorrecao = new NFeCartaCorrecao();

        List<String> gerarXML = nFCartaCorrecao.gerarXML(Funcoes.removeMascaras(nfe.getEmpresa().getCnpj()), nfe.getChave_nfe(), nfeCce.getSequencia(), nfeCce.getMotivo_correcao());
        if (gerarXML != null && gerarXML.size() == 2) {

            //Assinar o arquivo gerado
            List<String> assinar = nFCartaCorrecao.assinar(gerarXML.get(0), nfe.getChave_nfe());

            if (assinar != null && !assinar.isEmpty()) {

                List<String> validar = nFCartaCorrecao.validar(assinar.get(0));

                if (validar.get(0).equals("0")) {
                    //Retornar o erro
                    new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                } else {
                    //Transmitir o arquivo

                    TRetEnvEvento transmitir = nFCartaCorrecao.transmitir(assinar.get(1), nfe.getChave_nfe());

                    if (transmitir.getCStat().equals("128")) {//Lote enviado
                        // Only 135 is accepted here, whereas cancellation accepts four event
                        // statuses.
                        if (transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("135")) {//Homologado
                            nfeCce.setCstatus(transmitir.getRetEvento().get(0).getInfEvento().getCStat());
                            nfeCce.setMotivo(transmitir.getRetEvento().get(0).getInfEvento().getXMotivo());
                            nfeCce.setProtocolo(transmitir.getRetEvento().get(0).getInfEvento().getNProt());
                            // The registration time is converted with formataDataUSAZone, as in
                            // the other operations.
                            nfeCce.setData_hora(Funcoes.formataDataUSAZone(transmitir.getRetEvento().get(0).getInfEvento().getDhRegEvento()));
                            nfeCce.setXml_envio(nFCartaCorrecao.getXmlDistribuicao());
                            nfeCce.setXml_retorno(nFCartaCorrecao.getXmlDistribuicao());
                            // A row is inserted only on success; a rejected letter leaves no
                            // record.
                            nfeDao.inseriCCe(nfeCce);

                            new MsgTelaOK(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
                        } else {
                            new MsgTelaAtencao(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
                        }
                    } else {//Lote não enviado
                        new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
                    }
                }
            } else {
                new MsgTelaAtencao(null, "Não Foi Possivel Assinar XML").setVisible(true);
            }
        } else {
            new MsgTelaAtencao(null, "Não Foi Possivel Gerar XML de envio").setVisible(true);
        }
    }

    /**
     * Voids a range of note numbers. The XML is built from the record's CNPJ, year, model, series,
     * first and last number and justification, and the generator must return exactly three
     * entries. Index 0 is signed, and index 1 is passed both to signing and to transmission.
     */
    public void inutilizacao(NfeInutilizacao nfeInutilizacao) throws Exception {
        NFeInutilizar nfeInutilizar = new NFeInutilizar();
        ArrayList<String> gerarXML = new GerarXMLInutilizacaoNFe().envio(nfeInutilizacao.getCnpj(), nfeInutilizacao.getAno(), nfeInutilizacao.getModelo() , nfeInutilizacao.getSerie(), nfeInutilizacao.getNnfini(), nfeInutilizacao.getNnffin(), nfeInutilizacao.getXjust());
        if (gerarXML != null && gerarXML.size() == 3) {

            //Assinar o arquivo gerado
            List<String> assinar = nfeInutilizar.assinar(gerarXML.get(0), gerarXML.get(1));

            if (assinar != null && !assinar.isEmpty()) {//Assinado
                List<String> validar = nfeInutilizar.validar(assinar.get(0));

                if (validar.get(0).equals("0")) {
                    new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                } else {
                    //Transmitir o arquivo
                    TRetInutNFe transmitir = nfeInutilizar.transmitir(assinar.get(1), gerarXML.get(1));
                    // Only 102 counts as accepted; the status is read from infInut, and there is
                    // no separate batch-status check for this reply.
                    if (transmitir.getInfInut().getCStat().equals("102")) {
                        //Homologado
                        nfeInutilizacao.setDhrecbto(Funcoes.formataDataUSAZone(transmitir.getInfInut().getDhRecbto()));
                        nfeInutilizacao.setNprot(transmitir.getInfInut().getNProt());
                        nfeInutilizacao.setCstatus(transmitir.getInfInut().getCStat());
                        nfeInutilizacao.setMotivo(transmitir.getInfInut().getXMotivo());
                        // The stored XML is read from the same NFeInutilizar instance after
                        // transmission.
                        nfeInutilizacao.setXml(nfeInutilizar.getXmlDistribuicao());
                        
                        // The record is inserted only after acceptance, carrying the protocol,
                        // receipt time, status, reason and XML set above.
                        nfeDao.inseriInutilizacao(nfeInutilizacao);
                        
                        new MsgTelaOK(null, transmitir.getInfInut().getCStat() + "\n" + transmitir.getInfInut().getXMotivo()).setVisible(true);
                    } else {
                        new MsgTelaAtencao(null, transmitir.getInfInut().getCStat() + "\n" + transmitir.getInfInut().getXMotivo()).setVisible(true);
                    }
                }
            } else {
                new MsgTelaAtencao(null, "Não foi possível assinar o XML").setVisible(true);
            }
        } else {
            new MsgTelaAtencao(null, "Não foi possível gerar XML de envio").setVisible(true);
        }
    }

    /**
     * Only 107 shows an OK dialog; any other status also shows the xObs observation text.
     */
    public void consultarServico() throws Exception {
        NFeStatusServico nfeStatusServico = new NFeStatusServico();
        TRetConsStatServ consultar = nfeStatusServico.Consultar();
        if (consultar.getCStat().equals("107")) {
            new MsgTelaOK(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
        } else {
            new MsgTelaAtencao(null, consultar.getCStat() + "\n" + consultar.getXMotivo()+"\n"+consultar.getXObs()).setVisible(true);
        }
    }

    /**
     * Writes the XML stored on nfe into NFeArq/exportadas/, creating the folder if needed;
     * FileOutputStream overwrites an existing file with the same name.
     */
    public void exportarXML(Nfe_2 nfe) throws Exception {
        String local = "NFeArq/exportadas/";

        File diretorio = new File(local);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        // Slashes in the formatted emission date become dashes so that the date can sit in a file
        // name.
        String emissao = Funcoes.formataData(nfe.getDados_dataemissao(), "b", true).replace("/", "-");

        // The name joins date, note number and access key with underscores and ends in
        // -procNfe.xml, giving a name of the form date_number_key-procNfe.xml.
        local += "/" + emissao + "_" + nfe.getDados_n_nota() + "_" + nfe.getChave_nfe() + "-procNfe" + ".xml";

        // Written as UTF-8 regardless of the platform's default charset.
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(local), "UTF-8"));
        file.write(nfe.getXml());
        file.close();
    }

    /**
     * Builds and sends one message with a text body, the XML, and a PDF rendered from the same XML
     * string. Returns true after Transport.send and false on MessagingException or
     * UnsupportedEncodingException; any other exception, such as one from PDF generation, reaches
     * the caller.
     */
    public boolean email(Nfe_2 nfe, String xml, String assunto, String email) throws Exception {
        try {
            MimeMessage msg = new MimeMessage(Funcoes.getEmailSession());

            String emailFrom = CyroDor_2.getConfig().getInternet_email_login().length() == 0 ? Funcoes.getEmailSession().getProperty("mail.smtp.user") : CyroDor_2.getConfig().getInternet_email_login();//Sem login configurado, usa o usuário SMTP da sessão
            // The display name is getFantasia() of the system company, and the address comes from
            // emailFrom.
            msg.setFrom(new InternetAddress(emailFrom, CyroDor_2.getEmpresaSistema().getFantasia()));
            // There is a single recipient, the email argument; an unparsable address throws
            // AddressException, which is a MessagingException, so the method returns false.
            msg.setRecipient(Message.RecipientType.TO, new InternetAddress(email));

            msg.setSentDate(new Date());

            msg.setSubject(assunto);

            // The body text includes the system company's phone and e-mail as read when the
            // message is sent.
            String m = "\n"
                    + "Prezado(a) ,\n"
                    + "Segue em anexo, o arquivo eletrônico da sua Nota Fiscal devidamente autorizado\n"
                    + "de acordo com o manual de orientações ao contribuinte da NF-e\n"
                    + "Além de um arquivo em formato .pdf para fácil visualização.\n\n\n"
                    + "ATENÇÃO : Não responda a esta mensagem, pois se trata de um processo AUTOMÁTICO. Caso queira se \n"
                    + "comunicar com nossa empresa.\n"
                    + "FONE:  " + CyroDor_2.getEmpresaSistema().getTelefone() + " \n"
                    + "EMAIL: " + CyroDor_2.getEmpresaSistema().getEmail() + "\n\n\n"
                    + "LC ERP";

            // Parts are added as text, XML and then PDF, so the body text comes first in the
            // multipart.
            Multipart mp = new MimeMultipart();
            MimeBodyPart parteMSG = new MimeBodyPart();
            parteMSG.setText(m);

            //Anexo - XML
            BodyPart parteAnexoXml = new MimeBodyPart();
            // The XML attachment is encoded as UTF-8, the same as in exportarXML and as an XML
            // without an encoding declaration is read.
            DataSource dataSourceXml = new ByteArrayDataSource(xml.getBytes("UTF-8"), "application/xml");
            parteAnexoXml.setDataHandler(new DataHandler(dataSourceXml));
            // The attachment names are built from the access key alone.
            String nomeAnexo = nfe.getChave_nfe() + "-proNfe.xml";
            parteAnexoXml.setFileName(nomeAnexo);

            //Anexo - PDF
            BodyPart parteAnexoPDF = new MimeBodyPart();

            // The PDF is rendered from the xml argument, not from nfe.getXml().
            byte[] pdfBytes = new NfeImpressao().gerarPDF(xml);

            DataSource dataSource = new ByteArrayDataSource(pdfBytes, "application/pdf");
            parteAnexoPDF.setDataHandler(new DataHandler(dataSource));
            parteAnexoPDF.setFileName(nfe.getChave_nfe() + ".pdf");

            //Anexando as partes e anexos
            mp.addBodyPart(parteMSG);
            mp.addBodyPart(parteAnexoXml);
            mp.addBodyPart(parteAnexoPDF);

            msg.setContent(mp);

            //E finalmente enviando as mensagens abaixo.
            Transport.send(msg);
            // True means only that Transport.send returned without an exception.
            return true;
        } catch (MessagingException | UnsupportedEncodingException e) {
            return false;
        }
    }

}
