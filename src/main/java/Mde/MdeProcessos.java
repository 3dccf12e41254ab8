/*
 * Exchanges data with the SEFAZ services for fiscal documents tied to the company's CNPJ: it pulls
 * distribution batches by NSU, sends manifestation events, fetches one invoice's full XML by
 * access key, and previews a stored XML as a report. The constructor copies the current MdeConfig
 * into the static Servidores settings. Each method then builds a request with NFeDistribuicao or
 * NFeManifesto, validates it, transmits it and writes the answer through the shared MdeDao.
 * Checked failures are shown in a dialog and end the method; only exceptions raised by the called
 * code propagate to the caller.
 */
package Mde;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import NFUtil.GzipUtils;
import NFUtil.Servidores;

import NFeProcessos.NFeDistribuicao;
import NFeProcessos.NFeManifesto;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.NFeDistribuicaoDFe.ResEvento.ResEvento;
import br.inf.portalfiscal.NFeDistribuicaoDFe.ResNFe.ResNFe;
import br.inf.portalfiscal.NFeDistribuicaoDFe.RetDistDFeInt;
import br.inf.portalfiscal.NfeConsulta4.TProcEvento;
import br.inf.portalfiscal.RecepcaoEvento4.TRetEnvEvento;
import br.inf.portalfiscal.nfe.TNfeProc;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;

public class MdeProcessos {
    
    /**
     * A single DAO instance is used by every method of this object, and all reads and writes of
     * stored MD-e data go through it.
     */
    private MdeDao mdeDao= new MdeDao();
    
    /**
     * Configuration is applied once, at construction. Servidores is set through static calls, so
     * these values are shared with any other code that reads Servidores and are overwritten each
     * time another MdeProcessos is created.
     */
    public MdeProcessos(){
        MdeConfig mdeConfig = CyroDor_2.getMdeConfig();
        // Servidores
        Servidores.setAmbiente(mdeConfig.getAmbiente());
        // The configured UF is passed through MdeFuncoes.getCodUF first, so Servidores receives
        // the converted code, not the raw value held in MdeConfig.
        Servidores.setcUf(MdeFuncoes.getCodUF(mdeConfig.getCodigouf()));
        Servidores.setTipoCertificado(mdeConfig.getCert_tipo());
        Servidores.setCertificado(mdeConfig.getCert_descricao());
        Servidores.setSenha(mdeConfig.getCert_senha());
    }
    
    /**
     * Pages through the distribution service by NSU, making at most 1000 requests per call. Each
     * pass records an MdeNsu row for the answer and stores the documents of the batch. It repeats
     * only while a batch reports an ultNSU that differs from maxNSU. qtdeDoc accumulates across
     * passes and counts only newly inserted summaries and stored XMLs, never events.
     */
    public void pesquisaSEFAZ() throws Exception{
        
        NFeDistribuicao f = new NFeDistribuicao();
        String cnpj = Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj());
        int qtdeDoc = 0;
        for (int i = 0; i < 1000; i++) {
            // Obtem o último ultNsu
            String ultNsu = mdeDao.getUltNsu(CyroDor_2.getEmpresaSistema().getId());
            // ultNsu is read again from mdeDao at the start of every pass instead of being taken
            // from the previous response. How far each pass advances therefore depends on what the
            // DAO returns after the MdeNsu row inserted in the previous pass.
            List<String> gerarXML = f.gerarXMLDistNsu(cnpj, ultNsu);
            // Gerar XML NFedistribuicao
            if (gerarXML == null || gerarXML.size() != 2) {
                // Reached when the generator returns null or a list whose size is not exactly two.
                // Index 0 is validated and index 1 is transmitted below, so both entries must
                // exist.
                new MsgTelaAtencao(null, "Não foi possível gerar XML DF-e").setVisible(true);
                break;
            }
            // Valida XML contra XSD
            List<String> validar = f.validar(gerarXML.get(0));
            // validar signals failure with "0" at index 0 and puts the message at index 2; any
            // other first value lets the request go out.
            if (validar.get(0).equals("0")) {
                new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
                break;
            }
            // Envia XML para SEFAZ
            RetDistDFeInt transmitir = f.transmitir(gerarXML.get(1));
            // Erro
            if (transmitir.getCStat().equals("137") || transmitir.getCStat().equals("656")) {
               // Statuses 137 and 656 still store an MdeNsu row before the warning ends the
               // search. Its quantidade is "0" because no batch is read, and ultNSU and maxNSU are
               // kept as the response returned them.
               MdeNsu mdeNsu = new MdeNsu();
               mdeNsu.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
               mdeNsu.setCstat(transmitir.getCStat());
               mdeNsu.setXmotivo(transmitir.getXMotivo());
               mdeNsu.setDhResp(Funcoes.formataDataUSAZone(transmitir.getDhResp()));
               mdeNsu.setUltNSU(transmitir.getUltNSU());
               mdeNsu.setMaxNSU(transmitir.getMaxNSU());
               mdeNsu.setQuantidade("0");
               mdeDao.inserirMdeNsu(mdeNsu);
               new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
               break;
            }
            // Retorno (138)
            if (transmitir.getCStat().equals("138")) {
                // ########## Gerar registro NSU ###########
                MdeNsu mdeNsu = new MdeNsu();
                // 138 is the only status whose batch is read. The MdeNsu row is inserted before
                // any document is processed, with quantidade set to the batch size (50 docZip
                // entries give "50"). A document that later fails to parse therefore still leaves
                // this row stored.
                mdeNsu.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                mdeNsu.setCstat(transmitir.getCStat());
                mdeNsu.setXmotivo(transmitir.getXMotivo());
                mdeNsu.setDhResp(Funcoes.formataDataUSAZone(transmitir.getDhResp()));
                mdeNsu.setUltNSU(transmitir.getUltNSU());
                mdeNsu.setMaxNSU(transmitir.getMaxNSU());
                mdeNsu.setQuantidade(transmitir.getLoteDistDFeInt().getDocZip().size()+"");
                mdeDao.inserirMdeNsu(mdeNsu);
                // Each docZip is unzipped to XML text by GzipUtils and dispatched on the prefix of
                // its schema name. Schemas that match none of the four prefixes are skipped
                // without notice.
                for(RetDistDFeInt.LoteDistDFeInt.DocZip docZip : transmitir.getLoteDistDFeInt().getDocZip()){
                    String toXmlString = GzipUtils.toXmlString(docZip.getValue());
                    if(docZip.getSchema().startsWith("resNFe_v")){ // resNFe
                        // A new JAXBContext is built for every document. The two-argument
                        // unmarshal binds the root to ResNFe regardless of the root element's
                        // name.
                        JAXBContext c = JAXBContext.newInstance(ResNFe.class);
                        Unmarshaller u = c.createUnmarshaller();
                        JAXBElement<ResNFe> rootElement = u.unmarshal(new StreamSource(new StringReader(toXmlString)),ResNFe.class);
                        ResNFe resNFe = rootElement.getValue();
                        // Objeto MDE
                        Mde_2 mde = new Mde_2();
                        mde.setEmitente_chNFe(resNFe.getChNFe());
                        // The issuer is identified by CNPJ when the summary has one, otherwise by
                        // CPF.
                        mde.setEmitente_cnpj_cpf(resNFe.getCNPJ() != null ? resNFe.getCNPJ() : resNFe.getCPF());
                        mde.setEmitente_nome(resNFe.getXNome());
                        mde.setEmitente_ie(resNFe.getIE());
                        mde.setEmitente_dhEmi(Funcoes.formataDataUSAZone(resNFe.getDhEmi()));
                        mde.setEmitente_tpEmi(resNFe.getTpNF());
                        // vNF arrives as text. A value that Double.parseDouble cannot read throws
                        // NumberFormatException, which leaves the method with this batch's MdeNsu
                        // row already inserted and the rest of the batch unprocessed.
                        mde.setEmitente_vNf(Double.parseDouble(resNFe.getVNF()));
                        // digVal is bound as bytes and kept as Base64 text.
                        mde.setEmitente_digVal(Base64.getEncoder().encodeToString(resNFe.getDigVal()));
                        mde.setEmitente_dhRecbto(Funcoes.formataDataUSAZone(resNFe.getDhRecbto()));
                        mde.setEmitente_nProt(resNFe.getNProt());
                        mde.setEmitente_cSitNfe(resNFe.getCSitNFe());

                        mde.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
                        // dados_ultNsu takes this document's own NSU, while dados_maxNsu and
                        // dados_dhResp come from the response as a whole.
                        mde.setDados_ultNsu(docZip.getNSU());
                        mde.setDados_maxNsu(transmitir.getMaxNSU());
                        mde.setDados_dhResp(Funcoes.formataDataUSAZone(transmitir.getDhResp()));

                        // The characters at indexes 25 to 33 of the access key (nine characters,
                        // for example from a 44-character key) become the invoice number. A key
                        // shorter than 34 characters throws StringIndexOutOfBoundsException.
                        mde.setDados_numeroNfe(resNFe.getChNFe().substring(25, 34));
                        mde.setDados_status("OK");
                        // Verifica se o 'mde' existe
                        if(!mdeDao.verificaExisteMde(mde.getEmitente_chNFe())) {
                            // Summaries are deduplicated by access key, so a key that arrives
                            // again in a later pass is neither inserted nor counted.
                            mdeDao.inserir(mde);
                            qtdeDoc++;
                        }
                        
                    }else if(docZip.getSchema().startsWith("procNFe_v")){ // procNfe
                        JAXBContext c = JAXBContext.newInstance(TNfeProc.class);
                        Unmarshaller u = c.createUnmarshaller();
                        JAXBElement<TNfeProc> rootElementProcNfe = u.unmarshal(new StreamSource(new StringReader(toXmlString)),TNfeProc.class);
                        TNfeProc valueProcNfe = rootElementProcNfe.getValue();
                        // The full XML is stored only when no XML exists yet for the key taken
                        // from infProt. The Mde row is looked up with getIdMde rather than created
                        // here, and its event state is updated before the XML is inserted.
                        if(!mdeDao.verificaExisteMdeXml(valueProcNfe.getProtNFe().getInfProt().getChNFe())){
                            // Pega o id do mde
                            int idMde = mdeDao.getIdMde(valueProcNfe.getProtNFe().getInfProt().getChNFe());
                            // Alterar Mde evento para (Realizada)
                            mdeDao.elteraEventoDowXML(idMde);
                            // Grava XML
                            MdeXml mdeXml = new MdeXml();
                            mdeXml.setId_mde(idMde);
                            // What gets stored is Funcoes.xmlCompress applied to the unzipped
                            // text, not the raw docZip bytes.
                            mdeXml.setXml(Funcoes.xmlCompress(toXmlString));
                            mdeDao.inserirMdeXml(mdeXml);
                            qtdeDoc++;
                        }
                        
                    }else if(docZip.getSchema().startsWith("resEvento_v")){
                        JAXBContext c = JAXBContext.newInstance(ResEvento.class);
                        Unmarshaller u = c.createUnmarshaller();
                        JAXBElement<ResEvento> rootElementResEvento = u.unmarshal(new StreamSource(new StringReader(toXmlString)),ResEvento.class);
                        ResEvento resEvento = rootElementResEvento.getValue();
                        // A resEvento carries no cStat or xMotivo, so those fields stay unset
                        // here, and dhRegEvento is filled from dhEvento.
                        MdeEvento mdeEvento = new MdeEvento();
                        // Unlike the procEventoNFe branch, this branch calls elteraMdeEvento, and
                        // it does so before the duplicate check. The Mde's event state is
                        // therefore updated even when the event row already exists, and getIdMde
                        // is queried once for the update and again for the insert.
                        mdeEvento.setChNFe(resEvento.getChNFe());
                        mdeEvento.setDhRegEvento(Funcoes.formataDataUSAZone(resEvento.getDhEvento()));
                        mdeEvento.setTpEvento(resEvento.getTpEvento());
                        mdeEvento.setnSeqEvento(resEvento.getNSeqEvento());
                        mdeEvento.setxEvento(resEvento.getXEvento());
                        mdeEvento.setnProt(resEvento.getNProt());
                        // Alterar Mde evento
                        mdeDao.elteraMdeEvento(mdeDao.getIdMde(mdeEvento.getChNFe()), resEvento.getTpEvento());
                        // Verifica se o 'evento' existe
                        if(!mdeDao.verificaExisteMdeEvento(mdeEvento.getChNFe(), mdeEvento.getTpEvento(), mdeEvento.getnSeqEvento())) {
                            // Duplicates are judged by access key, event type and sequence number.
                            // data_hora is the server time at insertion, not the event's own time.
                            mdeEvento.setData_hora(Funcoes.getDataHoraSrv());
                            mdeEvento.setId_mde(mdeDao.getIdMde(mdeEvento.getChNFe()));
                            mdeDao.inserirEvento(mdeEvento);
                        }
                        
                    }else if(docZip.getSchema().startsWith("procEventoNFe_v")){
                        JAXBContext c = JAXBContext.newInstance(TProcEvento.class);
                        Unmarshaller u = c.createUnmarshaller();
                        JAXBElement<TProcEvento> rootElementProcEvento = u.unmarshal(new StreamSource(new StringReader(toXmlString)),TProcEvento.class);
                        TProcEvento tProcEvento = rootElementProcEvento.getValue();
                        MdeEvento mdeEvento = new MdeEvento();
                        // Every value here comes from retEvento.infEvento, including cStat and
                        // xMotivo. This schema triggers no elteraMdeEvento call.
                        mdeEvento.setcStat(tProcEvento.getRetEvento().getInfEvento().getCStat());
                        mdeEvento.setxMotivo(tProcEvento.getRetEvento().getInfEvento().getXMotivo());
                        mdeEvento.setChNFe(tProcEvento.getRetEvento().getInfEvento().getChNFe());
                        mdeEvento.setDhRegEvento(Funcoes.formataDataUSAZone(tProcEvento.getRetEvento().getInfEvento().getDhRegEvento()));
                        mdeEvento.setTpEvento(tProcEvento.getRetEvento().getInfEvento().getTpEvento());
                        mdeEvento.setnSeqEvento(tProcEvento.getRetEvento().getInfEvento().getNSeqEvento());
                        mdeEvento.setxEvento(tProcEvento.getRetEvento().getInfEvento().getXEvento());
                        mdeEvento.setnProt(tProcEvento.getRetEvento().getInfEvento().getNProt());
                        // Verifica se o 'evento' existe
                        if(!mdeDao.verificaExisteMdeEvento(mdeEvento.getChNFe(), mdeEvento.getTpEvento(), mdeEvento.getnSeqEvento())) {
                            // This uses the same duplicate key and server-time stamp as the
                            // resEvento branch.
                            mdeEvento.setData_hora(Funcoes.getDataHoraSrv());
                            mdeEvento.setId_mde(mdeDao.getIdMde(mdeEvento.getChNFe()));
                            mdeDao.inserirEvento(mdeEvento);
                        }
                    }
                }
                // Transmitir a solicitação até o ultNsu = maxNsu
                if (!transmitir.getUltNSU().equals(transmitir.getMaxNSU())){
                    // An ultNSU that differs from maxNSU means documents remain, so the loop sends
                    // another request. The two are compared as exact strings.
                    continue;
                }else{
                    // The success dialog appears only once ultNSU equals maxNSU and shows the
                    // qtdeDoc total over all passes. If the 1000-pass limit is reached first, the
                    // method ends without any dialog.
                    new MsgTelaOK(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo() + "\nQuantidade: " + qtdeDoc).setVisible(true);
                }
                break;
            }
            // Erro
            new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
            // Any status other than 137, 656 or 138 ends up here: a warning is shown and no MdeNsu
            // row is stored.
            break;
        }
    }
    
    /**
     * Sends one manifestation event of tipoEvento for mde's access key. Only when both the batch
     * and the first event result are accepted does it record the event and update the Mde's event
     * state. tipoEvento and xJustificativa go to NFeManifesto.gerarXML unchanged.
     */
    public void enviaEvento(Mde_2 mde, String tipoEvento, String xJustificativa) throws Exception {
        // Geração do Evento
        NFeManifesto nFeManifesto = new NFeManifesto();
        // Dados do Ambiente
        String cnpj = Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj());
        String chave = mde.getEmitente_chNFe();
        // Gerar XML
        List<String> gerarXML = nFeManifesto.gerarXML(cnpj, chave, tipoEvento, xJustificativa);
        if (gerarXML == null || gerarXML.isEmpty()) {
            new MsgTelaAtencao(null, "Não foi Possível Gerar XML MD-e (" + tipoEvento + ")").setVisible(true);
            return;
        }
        // Assinar XML
        List<String> assinar = nFeManifesto.assinar(gerarXML.get(0), chave);
        if (assinar == null || assinar.isEmpty()) {
            new MsgTelaAtencao(null, "Não Foi Possível Assinar XML").setVisible(true);
            return;
        }
        // Validar XML
        List<String> validar = nFeManifesto.validar(assinar.get(0));
        if (validar.get(0).equals("0")) {
            new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
            return;
        }
        // Envia XML para SEFAZ
        
        TRetEnvEvento transmitir = nFeManifesto.transmitir(assinar.get(1), chave);
        MdeEvento mdeEvento = new MdeEvento();
        // Erro
        if (!transmitir.getCStat().equals("128")) {
            // Any batch status other than 128 ends here, before anything is recorded.
            new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
            return;
        }
        // After the batch status, the first retEvento must report 135 or 136. Only index 0 of the
        // list is ever read.
        if (!transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("135") && !transmitir.getRetEvento().get(0).getInfEvento().getCStat().equals("136")) {
            new MsgTelaAtencao(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
            return;
        }
        // ###### Gerar Mde evento #######
        mdeEvento.setId_mde(mde.getId());
        mdeEvento.setcStat(transmitir.getRetEvento().get(0).getInfEvento().getCStat());
        mdeEvento.setxMotivo(transmitir.getRetEvento().get(0).getInfEvento().getXMotivo());
        mdeEvento.setChNFe(transmitir.getRetEvento().get(0).getInfEvento().getChNFe());
        mdeEvento.setTpEvento(transmitir.getRetEvento().get(0).getInfEvento().getTpEvento());
        mdeEvento.setxEvento(transmitir.getRetEvento().get(0).getInfEvento().getXEvento());
        mdeEvento.setnSeqEvento(transmitir.getRetEvento().get(0).getInfEvento().getNSeqEvento());
        mdeEvento.setDhRegEvento(Funcoes.formataDataUSAZone(transmitir.getRetEvento().get(0).getInfEvento().getDhRegEvento()));
        mdeEvento.setnProt(transmitir.getRetEvento().get(0).getInfEvento().getNProt());
        mdeEvento.setData_hora(Funcoes.getDataHoraSrv());
        // The event row is linked to mde.getId() and stamped with server time. The Mde state is
        // then updated with the requested tipoEvento, not the tpEvento echoed back in the
        // response.
        mdeDao.inserirEvento(mdeEvento);
        mdeDao.elteraMdeEvento(mde.getId(), tipoEvento);
        new MsgTelaOK(null, transmitir.getRetEvento().get(0).getInfEvento().getCStat() + "\n" + transmitir.getRetEvento().get(0).getInfEvento().getXMotivo()).setVisible(true);
    }
    
    /**
     * Queries the distribution service by access key instead of by NSU, and stores every procNFe
     * in the answer under mde.getId(). Other schemas in the batch are ignored, and when no procNFe
     * arrives the method ends without any dialog. Unlike pesquisaSEFAZ, this method makes no
     * verificaExisteMdeXml check before inserting.
     */
    public void downloadXml(Mde_2 mde) throws Exception{
        NFeDistribuicao f = new NFeDistribuicao();
        String cnpj = Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj());
        List<String> gerarXML = f.gerarXMLChNFe(cnpj, mde.getEmitente_chNFe());
        // Gerar XML NFedistribuicao
        if (gerarXML == null || gerarXML.size() != 2) {
            new MsgTelaAtencao(null, "Não foi possível gerar XML DF-e").setVisible(true);
            return;
        }
        // Valida XML contra XSD
        List<String> validar = f.validar(gerarXML.get(0));
        if (validar.get(0).equals("0")) {
            new MsgTelaAtencao(null, validar.get(2)).setVisible(true);
            return;
        }
        // Envia XML para SEFAZ
        RetDistDFeInt transmitir = f.transmitir(gerarXML.get(1));
        // Erro
        if (!transmitir.getCStat().equals("138")) {
            new MsgTelaAtencao(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
            return;
        }
        // Retornou (138)
        for(RetDistDFeInt.LoteDistDFeInt.DocZip docZip : transmitir.getLoteDistDFeInt().getDocZip()){
            if(docZip.getSchema().startsWith("procNFe_v")){ // procNfe
                // Alterar Mde evento para (Realizada)
                mdeDao.elteraEventoDowXML(mde.getId());
                // Grava XML
                MdeXml mdeXml = new MdeXml();
                mdeXml.setId_mde(mde.getId());
                mdeXml.setXml(Funcoes.xmlCompress(GzipUtils.toXmlString(docZip.getValue())));
                mdeDao.inserirMdeXml(mdeXml);
                // The OK dialog is shown once for each procNFe stored, right after that document's
                // insert.
                new MsgTelaOK(null, transmitir.getCStat() + "\n" + transmitir.getXMotivo()).setVisible(true);
            }
        }
    }
    
    /**
     * Fills the danfeR report from the stored XML, using each det item as one report row. Paths
     * are relative to the working directory.
     */
    public void danfe(MdeXml mdeXmle) throws Exception{
        // These are the report parameters: Logo is passed as null, and url_sub points to the rel
        // folder under user.dir with a trailing slash.
        HashMap mapa = new HashMap();
        mapa.put("Logo", null);
        mapa.put("url_sub", System.getProperty("user.dir") + "/rel/");
        // The stored string is encoded as UTF-8 and parsed directly, with no decompression applied
        // here. The report therefore depends on the string being XML with that nfeProc path.
        JRXmlDataSource xml = new JRXmlDataSource(new ByteArrayInputStream(mdeXmle.getXml().getBytes("UTF-8")),"/nfeProc/NFe/infNFe/det");
        JasperPrint jp = JasperFillManager.fillReport("./rel/danfeR.jasper",mapa, xml);
        // Passing false as the second argument keeps the application running when the viewer
        // window is closed.
        JasperViewer jv = new JasperViewer(jp,false);
        jv.setTitle("LC DANFE - Visualizador de documento fiscal eletrônica");
        jv.setSize(1050, 500);
        jv.setVisible(true);
    }
    
}
