/*
 * Drives the life of an Nfce_2 note: online issuance that can fall back to contingency, a status
 * query, cancellation and voiding of a number, each through its own processor from NFCeProcessos.
 * Every operation runs the same chain of generate XML, sign, validate and then transmit, and stops
 * at the first failed step with a warning dialog. Results are written back into the passed Nfce_2
 * through its setters and reported as a boolean. Here the record is only changed in memory;
 * nfceDao is used just to obtain the next document numbers.
 */
package Nfce;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import NFCeProcessos.NFCeCancelar;
import NFCeProcessos.NFCeConsultar;
import NFCeProcessos.NFCeInutilizar;
import NFCeProcessos.NFCeTransmissao;

import NFUtil.Servidores;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.NfeConsulta4.TRetConsSitNFe;
import br.inf.portalfiscal.NfeInutilizacao4.TRetInutNFe;
import br.inf.portalfiscal.RecepcaoEvento4.TRetEnvEvento;
import br.inf.portalfiscal.nfe.TRetEnviNFe;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class NfceProcessos
{
    /**
     * Taken from CyroDor_2 when the instance is built, so the certificate and environment values
     * pushed into Servidores are the ones current at that moment.
     */
    private NfceConfig nfceConfig = CyroDor_2.getNfceConfig();
    private NfceDao nfceDao;

    /**
     * Servidores is set up through static calls rather than per instance, and this has to run
     * before any operation; nfceDao is created last.
     */
    public NfceProcessos()
    {
        Servidores.setcUf(nfceConfig.getCert_codigouf());
        Servidores.setAmbiente(nfceConfig.getMonitor_ambiente());
        Servidores.setTipoCertificado(nfceConfig.getCert_tipo());
        Servidores.setCertificado(nfceConfig.getCert_descricao());
        Servidores.setSenha(nfceConfig.getCert_senha());
        nfceDao = new NfceDao();
    }

    /**
     * The XML is written under NFCeArq/envio/geradas/ by NfceArqXml.envio. Callers read index 0 as
     * the unsigned XML and index 1 as the access key, and transmitirOnline also requires exactly
     * four entries.
     */
    private ArrayList<String> gerarXMLParaTramissao(Nfce_2 nfce) throws Exception
    {
        NfceArqXml nfceXML = new NfceArqXml();
        return nfceXML.envio("NFCeArq/envio/geradas/", nfce);
    }

    /**
     * Issues the note in contingency: it sets emission type 9, switches to the contingency series
     * and takes the next contingency number, then signs, adds the QR code and validates, but never
     * calls transmitir. On success the QR-tagged signed XML goes into dados_xml with status
     * Pendente and it returns true; every failure shows a dialog and returns false.
     * transmitirOnline also calls it, and it then overwrites the series, number and key set there.
     */
    public boolean transmitirContigencia(Nfce_2 nfce) throws Exception
    {
        NFCeTransmissao nfceTransmissao = new NFCeTransmissao();
        boolean val = false;
        nfce.setIde_tpEmis("9");
        nfce.setIde_serie(CyroDor_2.getNfceConfigSerie().getSerie_contingencia());
        // Series and number must be set before the XML is generated, because the XML and the key
        // at index 1 are produced from the record as it stands.
        nfce.setIde_numero(nfceDao.getProxNrNfceContigencia(nfce.getId_empresa(), CyroDor_2.getNfceConfigSerie()));
        
        ArrayList<String> gerarXML = gerarXMLParaTramissao(nfce);
        // The key is stored on the record before the QR code URL is built from that record.
        nfce.setIde_chaNfe(gerarXML.get(1));

        // In the signing result, index 0 goes to validar, index 1 is the XML that receives the QR
        // code tag, and index 2 is the digest value.
        List<String> assinar = nfceTransmissao.assinar(gerarXML.get(0), nfce.getIde_numero());
        if (assinar != null && !assinar.isEmpty())
        {
            nfce.setAut_digVal(assinar.get(2));
            nfce.setAut_qrcode(NfceFuncoes.getURLQRCodeContigencia(nfce));
            // The QR-tagged XML is what gets stored or sent, while validation runs on index 0 of
            // the signing result.
            String xmlAssinadoTagQrCode = nfceTransmissao.inseriTagQrCode(assinar.get(1), nfce.getAut_qrcode(), nfce.getIde_numero());

            // validar returns null when it could not run, and the processor's getMsg text is then
            // shown. A first entry of "0" means the XML failed, with the reason at index 2; any
            // other value counts as valid.
            List<String> validar = nfceTransmissao.validar(assinar.get(0));
            if (validar == null)
            {
                new MsgTelaAtencao(null, "").setVisibleConformar(nfceTransmissao.getMsg());
            }
            else
            {
                //VALIDOU E POSSUI RETORNO
                if (validar.get(0).equals("0"))
                {
                    new MsgTelaAtencao(null, "").setVisibleConformar(validar.get(2));
                }
                else
                {
                    //DEVE SALVAR O XML ASSINADO, NOTA PENDENTE
                    nfce.setDados_xml(xmlAssinadoTagQrCode);
                    nfce.setDados_status("Pendente");
                    val = true;
                }
            }
        }
        else
        {
            new MsgTelaAtencao(null, "").setVisibleConformar("Não foi possível assinar XML:\n" + nfceTransmissao.getMsg());
        }

        return val;
    }

    /**
     * Issues the note online with emission type 1, the normal series and the next regular number,
     * then generates, signs, validates and transmits. On status 104 with protocol status 100 it
     * fills the authorization fields, stores the XML from getXmlNFeProc and marks the note
     * Autorizado, returning true. If the transmission flow did not finish, it returns the result
     * of transmitirContigencia; any other failure shows a dialog and returns false.
     */
    public boolean transmitirOnline(Nfce_2 nfce) throws Exception
    {
        NFCeTransmissao nfceTransmissao = new NFCeTransmissao();
        boolean val = false;
        nfce.setIde_tpEmis("1");
        nfce.setIde_serie(CyroDor_2.getNfceConfigSerie().getSerie());
        nfce.setIde_numero(nfceDao.getProxNrNfce(nfce.getId_empresa(), CyroDor_2.getNfceConfigSerie()));

        ArrayList<String> gerarXML = gerarXMLParaTramissao(nfce);
        // Exactly four entries are required, though only indexes 0 and 1 are read here.
        if (gerarXML != null && gerarXML.size() == 4)
        {
            List<String> assinar = nfceTransmissao.assinar(gerarXML.get(0), nfce.getIde_numero());
            if (assinar != null && !assinar.isEmpty())
            {
                // Unlike the contingency path, the key is stored only after signing succeeds.
                nfce.setIde_chaNfe(gerarXML.get(1));
                nfce.setAut_digVal(assinar.get(2));
                // The URL is built from the record after the key and digest have been set on it
                // just above, so these setters must keep this order.
                nfce.setAut_qrcode(NfceFuncoes.getURLQRCodeOnline(nfce));
                String xmlAssinadoTagQrCode = nfceTransmissao.inseriTagQrCode(assinar.get(1), nfce.getAut_qrcode(), nfce.getIde_numero());

                List<String> validar = nfceTransmissao.validar(assinar.get(0));
                if (validar == null)
                {
                    new MsgTelaAtencao(null, "").setVisibleConformar(nfceTransmissao.getMsg());
                }
                else
                {
                    //VALIDOU E POSSUI RETORNO
                    if (validar.get(0).equals("0"))
                    {
                        new MsgTelaAtencao(null, "").setVisibleConformar(validar.get(2));
                    }
                    else
                    {
                        // Sends the QR-tagged XML; a null reply and an unfinished flow both go to
                        // the else branch below.
                        TRetEnviNFe transmitir = nfceTransmissao.transmitir(xmlAssinadoTagQrCode, nfce.getIde_numero(), nfce.getIde_chaNfe());
                        // The fallback to contingency runs only when the flow did not finish; a
                        // rejection or a reply that could not be read does not fall back.
                        if (transmitir != null && nfceTransmissao.isFluxoConcluido())
                        {
                            // The batch status is checked first, and only when it is 104 is the
                            // protocol inside getProtNFe read; that protocol's own status must
                            // then be 100.
                            if (!transmitir.getCStat().equals("104"))
                            {
                                new MsgTelaAtencao(null, "").setVisibleConformar(transmitir.getCStat() + "-" + transmitir.getXMotivo());
                            }
                            else if (transmitir.getProtNFe().getInfProt().getCStat().equals("100"))
                            {
                                nfce.setAut_status(transmitir.getProtNFe().getInfProt().getCStat());
                                nfce.setAut_motivo(transmitir.getProtNFe().getInfProt().getXMotivo());
                                nfce.setAut_protocolo(transmitir.getProtNFe().getInfProt().getNProt());
                                // The protocol digest arrives as bytes and is stored
                                // Base64-encoded, replacing the digest taken from signing.
                                nfce.setAut_digVal(Base64.getEncoder().encodeToString(transmitir.getProtNFe().getInfProt().getDigVal()));
                                // The receipt time is converted with Funcoes.formataDataUSAZone
                                // before it is stored.
                                nfce.setAut_datahora(Funcoes.formataDataUSAZone(transmitir.getProtNFe().getInfProt().getDhRecbto()));
                                nfce.setDados_xml(nfceTransmissao.getXmlNFeProc());
                                nfce.setDados_status("Autorizado");

                                val = true;
                            }
                            else
                            {
                                new MsgTelaAtencao(null, "").setVisibleConformar(transmitir.getProtNFe().getInfProt().getCStat() + "-" + transmitir.getProtNFe().getInfProt().getXMotivo());
                            }
                        }
                        else
                        {
                            // This dialog appears for both a null reply and an unfinished flow,
                            // and always before any contingency attempt.
                            new MsgTelaAtencao(null, "").setVisibleConformar(nfceTransmissao.getMsg());

                            //ENVIAR PARA A CONTIGENCIA
                            if (!nfceTransmissao.isFluxoConcluido())
                            {
                                // Contingency reassigns the emission type, series and number on
                                // the same record, and its result becomes this method's result.
                                val = transmitirContigencia(nfce);
                            }
                        }
                    }
                }
            }
            else
            {
                new MsgTelaAtencao(null, "").setVisibleConformar("Não foi possível assinar XML:\n" + nfceTransmissao.getMsg());
            }
        }
        else
        {
            new MsgTelaAtencao(null, "").setVisibleConformar("Não foi possível gerar XML da nota");
        }

        return val;
    }

    /**
     * Queries by the record's access key and shows the returned status and reason. It returns true
     * with an OK dialog only for status 100 or 150; otherwise it shows a warning and returns
     * false. The record is not changed.
     */
    public boolean consultar(Nfce_2 nfce) throws Exception
    {
        NFCeConsultar nfceConsultar = new NFCeConsultar();
        TRetConsSitNFe consultar = nfceConsultar.consultar(nfce.getIde_chaNfe());
        if (consultar.getCStat().equals("100") || consultar.getCStat().equals("150"))
        {
            new MsgTelaOK(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
            return true;
        }
        else
        {
            new MsgTelaAtencao(null, consultar.getCStat() + "\n" + consultar.getXMotivo()).setVisible(true);
            return false;
        }
    }

    /**
     * Cancels through an event built from the company CNPJ without mask characters, the access
     * key, the authorization protocol and the argumento text. Success needs batch status 128 and a
     * first event status of 135 or 136. Then the cancellation fields, the XML from
     * getXmlDistribuicao and status Cancelada are set. Each failing step shows a warning and
     * returns false.
     */
    public boolean cancelar(Nfce_2 nfce, String argumento) throws Exception
    {
        NFCeCancelar nfceCancelar = new NFCeCancelar();
        List<String> gerarXML = nfceCancelar.gerarXML(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), nfce.getIde_chaNfe(), nfce.getAut_protocolo(), argumento);
        if (gerarXML != null && gerarXML.size() == 2)
        {
            // Signing is keyed by the access key; index 0 goes to validation and index 1 is what
            // gets transmitted.
            List<String> assinar = nfceCancelar.assinar(gerarXML.get(0), nfce.getIde_chaNfe());
            if (assinar != null && !assinar.isEmpty())
            {
                List<String> validar = nfceCancelar.validar(assinar.get(0));
                // A null or empty validation result is reported here with a fixed message instead
                // of the processor's getMsg text.
                if (validar != null && !validar.isEmpty())
                {
                    if (validar.get(0).equals("0"))
                    {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                    }
                    else
                    {
                        TRetEnvEvento transmitir = nfceCancelar.transmitir(assinar.get(1), nfce.getIde_chaNfe());
                        if (transmitir.getCStat().equals("128"))
                        {
                            // Only the first returned event is examined.
                            if (transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("135")
                                    || transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("136"))
                            {
                                nfce.setDados_status("Cancelada");
                                nfce.setAut_cancdatahora(Funcoes.formataDataUSAZone(transmitir.getRetEvento().get(0).getInfEvento().getDhRegEvento()));
                                nfce.setAut_cancstatus(transmitir.getRetEvento().get(0).getInfEvento().getCStat());
                                nfce.setAut_canmotivo(transmitir.getRetEvento().get(0).getInfEvento().getXMotivo());
                                nfce.setAut_cancprot(transmitir.getRetEvento().get(0).getInfEvento().getNProt());
                                nfce.setDados_xml(nfceCancelar.getXmlDistribuicao());
                                new MsgTelaOK(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
                                return true;
                            }
                            else
                            {
                                new MsgTelaAtencao(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
                                return false;
                            }
                        }
                        else
                        {
                            new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
                            return false;
                        }
                    }
                }
                else
                {
                    new MsgTelaAtencao(null, "Não Foi Possivel Validar XML").setVisible(true);
                    return false;
                }
            }
            else
            {
                new MsgTelaAtencao(null, "Não Foi Possivel Assinar XML").setVisible(true);
                return false;
            }
        }
        else
        {
            new MsgTelaAtencao(null, "Não Foi Possível Gerar XML").setVisible(true);
            return false;
        }
    }

    /**
     * Voids a single number by using the record's number as both the start and the end of the
     * range, with its model and series. The request also carries the unmasked company CNPJ and the
     * server date. On status 102 it fills the voiding fields, stores the distribution XML and
     * marks the note Inutilizada.
     */
    public boolean inutilizar(Nfce_2 nfce, String argumento) throws Exception
    {
        NFCeInutilizar nfceInutilizar = new NFCeInutilizar();
        String cnpj = Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj());
        // All hyphens are stripped from the server date before it goes into the request.
        String dataEmissao = Funcoes.getDataSrv().replaceAll("-", "");
        String modelo = nfce.getIde_mod();
        String serie = nfce.getIde_serie();
        String nIni = nfce.getIde_numero();
        String nFim = nfce.getIde_numero();

        List<String> gerarXML = nfceInutilizar.gerarXML(cnpj, dataEmissao, modelo, serie, nIni, nFim, argumento);

        // Three entries are required, and index 2 is passed to both assinar and transmitir along
        // with the XML.
        if (gerarXML != null && gerarXML.size() == 3)
        {
            List<String> assinar = nfceInutilizar.assinar(gerarXML.get(0), gerarXML.get(2));
            if (assinar != null && !assinar.isEmpty())
            {
                List<String> validar = nfceInutilizar.validar(assinar.get(0));
                if (validar != null && !validar.isEmpty())
                {
                    if (validar.get(0).equals("0"))
                    {
                        new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                        return false;
                    }
                    else
                    {
                        TRetInutNFe transmitir = nfceInutilizar.transmitir(assinar.get(1), gerarXML.get(2));
                        // A null reply is reported with a fixed message, since there is no status
                        // to show.
                        if (transmitir == null)
                        {
                            new MsgTelaAtencao(null, "Erro ao transmitir").setVisible(true);
                            return false;
                        }
                        if (!transmitir.getInfInut().getCStat().equals("102"))
                        {
                            new MsgTelaAtencao(null, transmitir.getInfInut().getCStat() + "\n" + transmitir.getInfInut().getXMotivo()).setVisible(true);
                            return false;
                        }
                        else
                        {
                            nfce.setDados_status("Inutilizada");
                            nfce.setAut_inutdatahora(Funcoes.formataDataUSAZone(transmitir.getInfInut().getDhRecbto()));
                            nfce.setAut_inutcstatus(transmitir.getInfInut().getCStat());
                            nfce.setAut_inutmotivo(transmitir.getInfInut().getXMotivo());
                            nfce.setAut_inutprot(transmitir.getInfInut().getNProt());
                            nfce.setDados_xml(nfceInutilizar.getXmlDistribuicao());
                            new MsgTelaOK(null, transmitir.getInfInut().getCStat() + "\n" + transmitir.getInfInut().getXMotivo()).setVisible(true);
                            return true;
                        }
                    }
                }
                else
                {
                    new MsgTelaAtencao(null, "Não Foi Possivel Validar XML").setVisible(true);
                    return false;
                }
            }
            else
            {
                new MsgTelaAtencao(null, "Não Foi Possivel Assinar XML").setVisible(true);
                return false;
            }
        }
        else
        {
            new MsgTelaAtencao(null, "Não Foi Possivel Gerar XML").setVisible(true);
            return false;
        }
    }
}
