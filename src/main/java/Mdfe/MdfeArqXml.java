/*
 * Builds a road-mode MDF-e (model 58) manifest from a Mdfe_2 object, marshals it to XML with JAXB,
 * writes it to disk and returns a list describing the result. envio must run first. It fills the
 * key fields (cUF, nMDFe, cMDFe, chaveAcces) that the builder methods read later, and it calls
 * chA.getChaveAcesso before dadosIdentificacao asks the same ChaveAcesso for its check digit. Each
 * private dados method returns one group of the infMDFe tree. The road-mode group is built by the
 * inner MDFePopulacaoRodoviario class and turned into a DOM element. strValueOf then serializes
 * the finished TMDFe and hands the string to saveXml.
 */
package Mdfe;

import MDFeUtil.ChaveAcesso;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.mdfe.ObjectFactory;
import br.inf.portalfiscal.mdfe.TEndeEmi;
import br.inf.portalfiscal.mdfe.TMDFe;
import br.inf.portalfiscal.mdfe.TRespTec;
import br.inf.portalfiscal.mdfe.TUf;
import br.inf.portalfiscal.mdfeModalRodoviario.Rodo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MdfeArqXml {

    /**
     * Result list returned by envio. It is a field rather than a local, so every call on the same
     * instance appends four more entries after those from earlier calls.
     */
    private ArrayList<String> ret = new ArrayList<String>();
    /**
     * Kept as a field so the check digit computed while building the key can be read back later in
     * dadosIdentificacao.
     */
    private ChaveAcesso chA = new ChaveAcesso();
    private DecimalFormat df8 = new DecimalFormat("00000000");
    /**
     * Key components set by envio and read later by dadosIdentificacao and dadosInfSuplementar.
     * Calling those methods before envio would leave them null.
     */
    private String nMDFe, cUF, cMDFe, cnpjCpf, AAMM, mod, serie, tpEmis, chaveAcces;

    /**
     * Returns path, access key, manifest number and XML text, in that order. PathDefault is joined
     * to the file name with no separator added, so it must already end with one.
     */
    public ArrayList<String> envio(String PathDefault, Mdfe_2 mdfe) throws Exception {

        cUF = mdfe.getEmpresa().getEstado().getIduf();//código do estado
        // Takes characters 2–3 and 5–6 of the emission date-time. For a value shaped YYYY-MM-...,
        // that gives the two-digit year followed by the month.
        AAMM = mdfe.getIde_dhEmi().substring(2, 4) + mdfe.getIde_dhEmi().substring(5, 7); //ano e mês da emissão

        nMDFe = mdfe.getIde_nMdf(); // numero do mdfe
        serie = mdfe.getIde_serie(); //série do mdfe
        tpEmis = mdfe.getIde_tpEmis(); //tipo de emissão do mdfe normal ou em contigência

        mod = "58"; // modelo definido pela receita
        cnpjCpf = Funcoes.removeMascaras(mdfe.getEmpresa().getCnpj()); // cnpj da emitente

        // The manifest number plus 10000000, as eight digits. For example, nMDFe "123" gives
        // 10000123. A non-numeric nMDFe throws NumberFormatException here, and a number of
        // 90000000 or more produces nine digits, because the pattern only pads and never
        // truncates.
        cMDFe = df8.format(10000000 + new Integer(nMDFe));

        // Must run before dadosIdentificacao, which reads the check digit from the same chA
        // instance.
        chaveAcces = chA.getChaveAcesso(cUF, AAMM, cnpjCpf, mod, serie, tpEmis, nMDFe, cMDFe);
        String PathFile = PathDefault + nMDFe + ".xml";

        TMDFe tMDFe = new TMDFe();

        TMDFe.InfMDFe infMDFe = new TMDFe.InfMDFe();

        // The Id attribute is the literal prefix "MDFe" followed by the access key built above.
        infMDFe.setId("MDFe" + chaveAcces);
        infMDFe.setVersao("3.00");
        infMDFe.setIde(dadosIdentificacao(mdfe));
        infMDFe.setEmit(dadosEmitente(mdfe));
        infMDFe.setInfModal(dadosModal(mdfe));
        infMDFe.setInfDoc(dadosInforDoc(mdfe));
        // JAXB exposes repeated elements as a live list with no setter, so the insurance entries
        // are added to it directly.
        infMDFe.getSeg().addAll(listaSeguros(mdfe));
        // dadosProdPred may return null, in which case the prodPred group is not set.
        infMDFe.setProdPred(dadosProdPred(mdfe));
        infMDFe.setTot(dadosTotal(mdfe));
        infMDFe.setInfAdic(dadosInfAdicianis(mdfe));
        infMDFe.setInfRespTec(dadosInfRespTec());
        //Grupo MDFe
        tMDFe.setInfMDFe(infMDFe);
        // Builds the QR-code text from chaveAcces, so it depends on the key computed earlier in
        // this method.
        tMDFe.setInfMDFeSupl(dadosInfSuplementar(mdfe));
        //Gera o arquivo xml	
        String retorno = strValueOf(tMDFe, PathDefault, PathFile);

        ret.add(PathFile);
        ret.add(chaveAcces);
        ret.add(nMDFe);
        ret.add(retorno);

        return ret;
    }

    /**
     * Fills the identification group, partly from fields set by envio and partly from constants:
     * model 58, modal 1, procEmi 0.
     */
    private TMDFe.InfMDFe.Ide dadosIdentificacao(Mdfe_2 mdfe) throws Exception {

        TMDFe.InfMDFe.Ide ide = new TMDFe.InfMDFe.Ide();

        //Identificação da UF do emitente do MDF-e. Utilizar a Tabela do IBGE de código de Unidades da Federação. 
        ide.setCUF(cUF);
        ide.setTpAmb(mdfe.getIde_tpAmb()); //Identificação do Ambiente: 1 – Produção 2 – Homologação
        ide.setTpEmit(mdfe.getIde_tpEmit());// 1-Prestador de serviço de transporte 2- Transportador de Carga Própria
        ide.setMod("58"); // modelo do mdfe
        ide.setSerie(mdfe.getIde_serie()); //Série do Manifesto
        ide.setNMDF(nMDFe); // Número do Manifesto
        ide.setCMDF(cMDFe); // Código do Manifesto
        ide.setCDV(chA.getCdv()); //cod de verificação
        ide.setModal("1"); //1-Rodoviário
        ide.setDhEmi(Funcoes.formataDataHoraZone(mdfe.getIde_dhEmi())); // data e hora de emissão do Manifesto
        ide.setTpEmis(mdfe.getIde_tpEmis()); // 1-Normal 2-Contingência
        ide.setProcEmi("0"); //0-Emissão de MDF-e com aplicativo do contribuinte
        //Versão do processo de emissão utilizado na emissão do MDF-e
        ide.setVerProc("LC" + CyroDor_2.getVersao());
        // TUf.valueOf throws IllegalArgumentException when the stored state text is not exactly an
        // enum constant name.
        ide.setUFIni(TUf.valueOf(mdfe.getIde_UfIni()));
        ide.setUFFim(TUf.valueOf(mdfe.getIde_UfFim()));
        // A blank or whitespace-only value leaves the element out. A null value would throw here.
        if (mdfe.getIde_indcarregaposterior().trim().length() != 0) {
            ide.setIndCarregaPosterior(mdfe.getIde_indcarregaposterior());
        }
        // One loading-municipality entry per source item, in list order.
        for (MdfeMunCarrega mdfeMunCarrega : mdfe.getListaMdfeMunCarrega()) {
            TMDFe.InfMDFe.Ide.InfMunCarrega infMunCarrega = new TMDFe.InfMDFe.Ide.InfMunCarrega();
            infMunCarrega.setCMunCarrega(mdfeMunCarrega.getcMunCarrega());
            infMunCarrega.setXMunCarrega(mdfeMunCarrega.getxMunCarrega());
            ide.getInfMunCarrega().add(infMunCarrega);
        }
        // Route states are copied in list order, so the source list must already hold them in
        // travel sequence.
        for (MdfeUfPercuso mdfeUfPercuso : mdfe.getListaMdfeUfPercuso()) {
            TMDFe.InfMDFe.Ide.InfPercurso infPercurso = new TMDFe.InfMDFe.Ide.InfPercurso();
            infPercurso.setUFPer(TUf.valueOf(mdfeUfPercuso.getUFPer()));
            ide.getInfPercurso().add(infPercurso);
        }
        return ide;
    }

    /**
     * Copies the company's registration data and address into the issuer group. Only the CNPJ is
     * passed through Funcoes.removeMascaras; the other fields go in as stored.
     */
    private TMDFe.InfMDFe.Emit dadosEmitente(Mdfe_2 mdfe) throws Exception {
        TMDFe.InfMDFe.Emit emit = new TMDFe.InfMDFe.Emit();
        emit.setCNPJ(Funcoes.removeMascaras(mdfe.getEmpresa().getCnpj()));
        emit.setIE(mdfe.getEmpresa().getIe());
        emit.setXFant(mdfe.getEmpresa().getFantasia());
        emit.setXNome(mdfe.getEmpresa().getRazao_social());
        TEndeEmi tEndeEmi = new TEndeEmi();
        tEndeEmi.setXLgr(mdfe.getEmpresa().getEndereco());
        tEndeEmi.setNro(mdfe.getEmpresa().getNumero());
        tEndeEmi.setXBairro(mdfe.getEmpresa().getBairro());
        tEndeEmi.setCMun(mdfe.getEmpresa().getCidade().getCodigoCidade());// Tabela do IBGE de Municípios
        tEndeEmi.setXMun(mdfe.getEmpresa().getCidade().getNome());
        tEndeEmi.setCEP(mdfe.getEmpresa().getCep());
        tEndeEmi.setUF(TUf.valueOf(mdfe.getEmpresa().getEstado().getUf()));
        emit.setEnderEmit(tEndeEmi);
        return emit;
    }

    /**
     * The road-mode data is marshalled separately and placed in the group's any slot as a DOM
     * element.
     */
    private TMDFe.InfMDFe.InfModal dadosModal(Mdfe_2 mdfe) throws Exception {
        TMDFe.InfMDFe.InfModal infModal = new TMDFe.InfMDFe.InfModal();

        MDFePopulacaoRodoviario rodo = new MDFePopulacaoRodoviario();
        infModal.setAny(geraMDFeRodoXml(rodo.dadosRodoviarios(mdfe)));

        infModal.setVersaoModal("3.00");

        return infModal;
    }

    /**
     * Builds one unloading entry per unloading municipality and attaches to it the NF-e and CT-e
     * keys whose municipality name matches.
     */
    private TMDFe.InfMDFe.InfDoc dadosInforDoc(Mdfe_2 mdfe) throws Exception {

        TMDFe.InfMDFe.InfDoc infDoc = new TMDFe.InfMDFe.InfDoc();

        for (MdfeMunDescarga mdfeMunDescarga : mdfe.getListaMdfeMunDescarga()) {

            TMDFe.InfMDFe.InfDoc.InfMunDescarga infMunDescarga = new TMDFe.InfMDFe.InfDoc.InfMunDescarga();

            infMunDescarga.setCMunDescarga(mdfeMunDescarga.getcMunDescarga());
            infMunDescarga.setXMunDescarga(mdfeMunDescarga.getxMunDescarga());

            for (MdfeNfeCte mdfeNfeCte : mdfe.getListaMdfeNfeCte()) {
                // Documents are matched to municipalities by name, not code. A document whose name
                // matches no municipality is left out, and municipalities sharing a name both
                // receive the same documents.
                if (!mdfeNfeCte.getxMunDescarga().equals(mdfeMunDescarga.getxMunDescarga())) {
                    continue;
                }

                // Only the exact model texts "NF-e" and "CT-e" are handled. A document with any
                // other model text is skipped silently.
                if (mdfeNfeCte.getModelo().equals("NF-e")) {

                    TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNFe infNFe = new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNFe();
                    infNFe.setChNFe(mdfeNfeCte.getChNFeCTe());
                    // segCodBarra is optional and is set only when it has non-space content.
                    if (mdfeNfeCte.getSegCodBarra().trim().length() > 0) {
                        infNFe.setSegCodBarra(mdfeNfeCte.getSegCodBarra());
                    }
                    infMunDescarga.getInfNFe().add(infNFe);

                } else if (mdfeNfeCte.getModelo().equals("CT-e")) {

                    TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe infCTe = new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe();
                    infCTe.setChCTe(mdfeNfeCte.getChNFeCTe());
                    if (mdfeNfeCte.getSegCodBarra().trim().length() > 0) {
                        infCTe.setSegCodBarra(mdfeNfeCte.getSegCodBarra());
                    }
                    infMunDescarga.getInfCTe().add(infCTe);

                }

            }

            infDoc.getInfMunDescarga().add(infMunDescarga);
        }

        return infDoc;
    }

    /**
     * Produces one Seg element per insurance record, in list order.
     */
    private ArrayList<TMDFe.InfMDFe.Seg> listaSeguros(Mdfe_2 mdfe) throws Exception {

        ArrayList<TMDFe.InfMDFe.Seg> listaSeg = new ArrayList<TMDFe.InfMDFe.Seg>();

        for (MdfeSeg mdfeSeg : mdfe.getListaMdfeSeg()) {

            TMDFe.InfMDFe.Seg seg = new TMDFe.InfMDFe.Seg();
            TMDFe.InfMDFe.Seg.InfResp infResp = new TMDFe.InfMDFe.Seg.InfResp();
            infResp.setRespSeg(mdfeSeg.getIde_respSeg());
            // The responsible party's document is added only when it has content after
            // Funcoes.removeMascaras and trim. A document type other than "CNPJ" or "CPF" sets
            // neither field.
            if (Funcoes.removeMascaras(mdfeSeg.getDocumentoRespSeg()).trim().length() > 0) {
                if (mdfeSeg.getTipoDocumento().equals("CNPJ")) {
                    infResp.setCNPJ(Funcoes.removeMascaras(mdfeSeg.getDocumentoRespSeg()));
                }
                if (mdfeSeg.getTipoDocumento().equals("CPF")) {
                    infResp.setCPF(Funcoes.removeMascaras(mdfeSeg.getDocumentoRespSeg()));
                }
            }

            seg.setInfResp(infResp);
            // The insurer group is added only for a non-empty insurer name. This check does not
            // trim, so a name made only of spaces still counts.
            if (mdfeSeg.getxSeg().length() > 0) {
                TMDFe.InfMDFe.Seg.InfSeg infSeg = new TMDFe.InfMDFe.Seg.InfSeg();
                infSeg.setXSeg(mdfeSeg.getxSeg());
                infSeg.setCNPJ(Funcoes.removeMascaras(mdfeSeg.getCnpjSeg()).trim());
                seg.setInfSeg(infSeg);
            }
            if (mdfeSeg.getnApolice().length() > 0) {
                seg.setNApol(mdfeSeg.getnApolice());
            }
            if (mdfeSeg.getnAverbacao().length() > 0) {
                // Only one averbação number is sent per insurance record, even though the element
                // is a list.
                seg.getNAver().add(mdfeSeg.getnAverbacao());
            }

            listaSeg.add(seg);

        }

        return listaSeg;
    }

    /**
     * Returns null when the cargo type is the empty string, so the whole predominant-product group
     * depends on that single field.
     */
    private TMDFe.InfMDFe.ProdPred dadosProdPred(Mdfe_2 mdfe) throws Exception {

        TMDFe.InfMDFe.ProdPred prodPred = null;

        if (!mdfe.getProdpred_tpcarga().equals("")) {

            prodPred = new TMDFe.InfMDFe.ProdPred();

            prodPred.setTpCarga(mdfe.getProdpred_tpcarga());
            prodPred.setXProd(mdfe.getProdpred_xprod());
            if (mdfe.getProdpred_cean().length() > 0) {
                prodPred.setCEAN(mdfe.getProdpred_cean());
            }
            if (mdfe.getProdpred_ncm().length() > 0) {
                prodPred.setNCM(mdfe.getProdpred_ncm());
            }

            //dados MDFeProdPred
            TMDFe.InfMDFe.ProdPred.InfLotacao infLotacao = new TMDFe.InfMDFe.ProdPred.InfLotacao();

            TMDFe.InfMDFe.ProdPred.InfLotacao.InfLocalCarrega infLocalCarrega = new TMDFe.InfMDFe.ProdPred.InfLotacao.InfLocalCarrega();
            infLocalCarrega.setCEP(mdfe.getProdpred_cepcarregamento());
            infLotacao.setInfLocalCarrega(infLocalCarrega);

            TMDFe.InfMDFe.ProdPred.InfLotacao.InfLocalDescarrega infLocalDescarrega = new TMDFe.InfMDFe.ProdPred.InfLotacao.InfLocalDescarrega();
            infLocalDescarrega.setCEP(mdfe.getProdpred_cepdescarregamento());
            infLotacao.setInfLocalDescarrega(infLocalDescarrega);

            prodPred.setInfLotacao(infLotacao);

        }

        return prodPred;
    }

    private TMDFe.InfMDFe.Tot dadosTotal(Mdfe_2 mdfe) throws Exception {

        TMDFe.InfMDFe.Tot tot = new TMDFe.InfMDFe.Tot();

        // Quantities equal to exactly "0" are left out. Other zero spellings such as "" or "00"
        // would still be set.
        if (!mdfe.getTotais_qCte().equals("0")) {
            tot.setQCTe(mdfe.getTotais_qCte());
        }
        if (!mdfe.getTotais_qNfe().equals("0")) {
            tot.setQNFe(mdfe.getTotais_qNfe());
        }

        // Cargo value and quantity are passed through separate Funcoes formatters,
        // formatoReal2Casas and formatoReal4Casas.
        tot.setVCarga(Funcoes.formatoReal2Casas(mdfe.getTotais_vCarga()));
        tot.setCUnid(mdfe.getTotais_cUnid());
        tot.setQCarga(Funcoes.formatoReal4Casas(mdfe.getTotais_qCarga()));

        return tot;
    }

    /**
     * Always returns an InfAdic object. Each text is set only when it has non-space content, so
     * both may be absent.
     */
    private TMDFe.InfMDFe.InfAdic dadosInfAdicianis(Mdfe_2 mdfe) throws Exception {

        TMDFe.InfMDFe.InfAdic infAdic = new TMDFe.InfMDFe.InfAdic();

        if (mdfe.getInfCpl().trim().length() > 0) {
            infAdic.setInfCpl(mdfe.getInfCpl());
        }
        if (mdfe.getInfAdFisco().trim().length() > 0) {
            infAdic.setInfAdFisco(mdfe.getInfAdFisco());
        }

        return infAdic;
    }

    private TMDFe.InfMDFeSupl dadosInfSuplementar(Mdfe_2 mdfe) {

        TMDFe.InfMDFeSupl infSupli = new TMDFe.InfMDFeSupl();
        // The QR-code text combines the access key with the environment type from the manifest.
        infSupli.setQrCodMDFe("https://dfe-portal.svrs.rs.gov.br/mdfe/qrCode?chMDFe=" + chaveAcces + "&tpAmb=" + mdfe.getIde_tpAmb());
        return infSupli;
    }

    /**
     * Returns the same technical-responsible data on every call, independent of the manifest.
     */
    private TRespTec dadosInfRespTec() {
        TRespTec tRespTec = new TRespTec();
        tRespTec.setCNPJ("00000000000000");
        tRespTec.setXContato("JOAO EXEMPLO");
        tRespTec.setEmail("contato@software.example");
        tRespTec.setFone("0000000000");

        return tRespTec;
    }

    /**
     * A new JAXBContext is created on every call. The fragment property makes the marshaller omit
     * the XML declaration, and unformatted output keeps the document on one line.
     */
    private String strValueOf(TMDFe enviMDFe, String dir, String Path) throws Exception {
        JAXBElement<TMDFe> element = new ObjectFactory().createMDFe(enviMDFe);
        JAXBContext context = JAXBContext.newInstance(TMDFe.class);

        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter sw = new StringWriter();

        marshaller.marshal(element, sw);

        String xml = sw.toString();

        // Strips the signature-namespace declaration that the marshaller writes with the ns2
        // prefix, before the text is saved and returned.
        xml = xml.replaceAll("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
        saveXml(xml, dir, Path);

        return xml;
    }

    /**
     * Marshals the road-mode object into a fresh DOMResult. With no node supplied, the result
     * holds a new Document, and its root element is what gets placed in infModal.
     */
    private Element geraMDFeRodoXml(Rodo rodo) throws JAXBException {

        JAXBElement<Rodo> element = new br.inf.portalfiscal.mdfeModalRodoviario.ObjectFactory().createRodo(rodo);
        DOMResult res = new DOMResult();
        JAXBContext context = JAXBContext.newInstance(Rodo.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(javax.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        marshaller.marshal(element, res);
        return ((Document) res.getNode()).getDocumentElement();
    }

    /**
     * Creates the directory if it is missing, ignoring the mkdirs result, then writes to
     * caminhoArquivo. That path is expected to lie inside dirSave.
     */
    private void saveXml(String conteudoXml, String dirSave, String caminhoArquivo) throws IOException {
        File diretorio = new File(dirSave);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }
        // The file is written as ISO-8859-1. OutputStreamWriter replaces characters outside that
        // charset rather than failing, so the file can differ from the returned string for such
        // characters.
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(caminhoArquivo), "ISO-8859-1"));
        file.write(conteudoXml);
        file.close();
    }

    /**
     * Inner class instantiated anew for each dadosModal call. Its method reads only its argument,
     * not the outer fields.
     */
    public class MDFePopulacaoRodoviario {

        /**
         * Assembles the ANTT data (contractors and payments), the traction vehicle with its
         * drivers, and any trailers into a Rodo object.
         */
        public Rodo dadosRodoviarios(Mdfe_2 mdfe) {
            Rodo.InfANTT infANTT = new Rodo.InfANTT();
            infANTT.setRNTRC(mdfe.getAntt_rntrc());
            for (MdfeContratante mdfeContratante : mdfe.getListaMdfeContratante()) {
                Rodo.InfANTT.InfContratante infContratante = new Rodo.InfANTT.InfContratante();
                // Any document type other than "CPF", including blank, is sent as a CNPJ.
                if (mdfeContratante.getTipoDocumento().equals("CPF")) {
                    infContratante.setCPF(Funcoes.removeMascaras(mdfeContratante.getDocumento()));
                } else {
                    infContratante.setCNPJ(Funcoes.removeMascaras(mdfeContratante.getDocumento()));
                }
                infANTT.getInfContratante().add(infContratante);
            }

            for (MdfePag mdfePag : mdfe.getListaMdfePag()) {

                Rodo.InfANTT.InfPag infPag = new Rodo.InfANTT.InfPag();
                if (mdfePag.getTipo().equals("CPF")) {
                    infPag.setCPF(Funcoes.removeMascaras(mdfePag.getCnpj_cpf()));
                } else {
                    infPag.setCNPJ(Funcoes.removeMascaras(mdfePag.getCnpj_cpf()));
                }

                if (mdfePag.getXnome().trim().length() != 0) {
                    infPag.setXNome(mdfePag.getXnome());
                }
                infPag.setVContrato(Funcoes.formatoReal2Casas(mdfePag.getVcontrato()));
                // The high-performance indicator is set only when it equals "1". Any other value
                // leaves the element out.
                if (mdfePag.getIndaltodesemp().equals("1")) {
                    infPag.setIndAltoDesemp(mdfePag.getIndaltodesemp());
                }
                infPag.setIndPag(mdfePag.getIndpag());
                // Advance value and its anticipation indicator are set together, and only when the
                // advance is non-zero.
                if (mdfePag.getVadiant() != 0) {
                    infPag.setVAdiant(Funcoes.formatoReal2Casas(mdfePag.getVadiant()));
                    infPag.setIndAntecipaAdiant(mdfePag.getIndantecipaadiant());
                }
                for (MdfePagPrazo mdfePagPrazo : mdfePag.getListaMdfePagPrazo()) {
                    Rodo.InfANTT.InfPag.InfPrazo infPrazo = new Rodo.InfANTT.InfPag.InfPrazo();
                    infPrazo.setNParcela(mdfePagPrazo.getNparcela());
                    infPrazo.setVParcela(Funcoes.formatoReal2Casas(mdfePagPrazo.getVparcela()));
                    infPrazo.setDVenc(mdfePagPrazo.getDvenc());
                    infPag.getInfPrazo().add(infPrazo);
                }
                if (mdfePag.getTpantecip().trim().length() != 0) {
                    infPag.setTpAntecip(mdfePag.getTpantecip());
                }
                Rodo.InfANTT.InfPag.InfBanc infBanc = new Rodo.InfANTT.InfPag.InfBanc();
                // Bank code and agency are set together whenever either is non-blank, so one may
                // go in as blank.
                if (mdfePag.getBanc_codbanco().trim().length() != 0 || mdfePag.getBanc_codagencia().trim().length() != 0) {
                    infBanc.setCodBanco(mdfePag.getBanc_codbanco());
                    infBanc.setCodAgencia(mdfePag.getBanc_codagencia());
                }

                if (Funcoes.removeMascaras(mdfePag.getBanc_cnpjipef()).trim().length() != 0) {
                    infBanc.setCNPJIPEF(Funcoes.removeMascaras(mdfePag.getBanc_cnpjipef()));
                }
                if (mdfePag.getBanc_pix().trim().length() != 0) {
                    infBanc.setPIX(mdfePag.getBanc_pix());
                }
                // infBanc is attached to every payment, even when none of its fields were set.
                infPag.setInfBanc(infBanc);
                for (MdfePagComp mdfePagComp : mdfePag.getListaMdfePagComp()) {
                    Rodo.InfANTT.InfPag.Comp comp = new Rodo.InfANTT.InfPag.Comp();

                    comp.setTpComp(mdfePagComp.getTpcomp());
                    comp.setVComp(Funcoes.formatoReal2Casas(mdfePagComp.getVcomp()));
                    if (mdfePagComp.getXcomp().trim().length() != 0) {
                        comp.setXComp(mdfePagComp.getXcomp());
                    }
                    infPag.getComp().add(comp);
                }
                infANTT.getInfPag().add(infPag);
            }

            // obtain VeicTracao
            Rodo.VeicTracao veicTracao = new Rodo.VeicTracao();
            veicTracao.setPlaca(mdfe.getVeicTracao_placa());
            // RENAVAM and the two capacity fields are optional and are checked by raw length, so
            // values made only of spaces are still sent.
            if (mdfe.getVeicTracao_renavam().length() > 0) {
                veicTracao.setRENAVAM(mdfe.getVeicTracao_renavam());
            }
            veicTracao.setTara(mdfe.getVeicTracao_tara());
            if (mdfe.getVeicTracao_capKg().length() > 0) {
                veicTracao.setCapKG(mdfe.getVeicTracao_capKg());
            }
            if (mdfe.getVeicTracao_capM3().length() > 0) {
                veicTracao.setCapM3(mdfe.getVeicTracao_capM3());
            }

            // obtain Condutor
            for (MdfeCondutor mdfeCondutor : mdfe.getListaMdfeCondutor()) {
                Rodo.VeicTracao.Condutor condutor = new Rodo.VeicTracao.Condutor();
                condutor.setCPF(Funcoes.removeMascaras(mdfeCondutor.getCpf()));
                condutor.setXNome(mdfeCondutor.getxNome());
                veicTracao.getCondutor().add(condutor);
            }
            veicTracao.setTpRod(mdfe.getVeicTracao_tpRod());
            veicTracao.setTpCar(mdfe.getVeicTracao_tpCar());
            // Uses the modal package's own TUf enum, which is a different type from the one used
            // for the manifest header.
            veicTracao.setUF(br.inf.portalfiscal.mdfeModalRodoviario.TUf.valueOf(mdfe.getVeicTracao_uf()));
            //obtain VeicReboque
            List<Rodo.VeicReboque> listaVeicReboque = new ArrayList<Rodo.VeicReboque>();
            for (MdfeVeicReboque reboque : mdfe.getListaMdfeVeicReboques()) {
                Rodo.VeicReboque veicReboque = new Rodo.VeicReboque();
                veicReboque.setPlaca(reboque.getPlaca());
                // Tara and capacity are converted with Funcoes.converteDoubleParaIntString, then
                // turned into text by concatenating with an empty string.
                veicReboque.setTara(Funcoes.converteDoubleParaIntString(reboque.getTara()) + "");
                veicReboque.setCapKG(Funcoes.converteDoubleParaIntString(reboque.getCapkg()) + "");
                veicReboque.setTpCar(reboque.getTpcar());
                veicReboque.setUF(br.inf.portalfiscal.mdfeModalRodoviario.TUf.valueOf(reboque.getUf()));
                listaVeicReboque.add(veicReboque);
            }

            Rodo rodo = new Rodo();
            rodo.setInfANTT(infANTT);
            rodo.setVeicTracao(veicTracao);
            // Trailers are collected first and then added in source order through JAXB's live
            // list.
            rodo.getVeicReboque().addAll(listaVeicReboque);

            return rodo;
        }
    }

}
