/*
 * Builds one fiscal document as a JAXB object tree, wraps it in a batch-send envelope, writes the
 * XML to disk and returns the file's location with the document's identifiers. envio first fills
 * the shared fields (cUF, AAMM, nNF, serie, mod, tpEmis, cnpjCpf, cNF, chA, chaveAcces) and then
 * calls the private builders. Each builder maps one block of the Nfce_2 data onto its schema type:
 * identification, issuer, recipient, items, totals, transport, payment, extra info, technical
 * contact and supplementary info. The builders depend on envio's order: dadosDeIdentificacao reads
 * cNF and chA, which are set before it runs, and totaisDaNFe reads the abreTotaisIBSCBS flag that
 * dadosDoProduto sets while items are built. strValueOf then marshals the envelope, rewrites the
 * root attributes and passes the text to saveXml.
 */
package Nfce;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import NFUtil.ChaveAcessoNFe;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.nfeRT.ObjectFactory;
import br.inf.portalfiscal.nfeRT.TCIBS;
import br.inf.portalfiscal.nfeRT.TEnderEmi;
import br.inf.portalfiscal.nfeRT.TEndereco;
import br.inf.portalfiscal.nfeRT.TEnviNFe;
import br.inf.portalfiscal.nfeRT.TIBSCBSMonoTot;
import br.inf.portalfiscal.nfeRT.TInfRespTec;
import br.inf.portalfiscal.nfeRT.TNFe;
import br.inf.portalfiscal.nfeRT.TRed;
import br.inf.portalfiscal.nfeRT.TTribNFe;
import br.inf.portalfiscal.nfeRT.TUf;
import br.inf.portalfiscal.nfeRT.TUfEmi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class NfceArqXml {

    /**
     * Pads cNF with leading zeros to at least eight digits.
     */
    private DecimalFormat df8 = new DecimalFormat("00000000");
    /**
     * Writes exactly ten decimals for vUnTrib. The decimal separator comes from the default
     * locale, which is why the caller replaces commas with dots.
     */
    private DecimalFormat df10c = new DecimalFormat("#0.0000000000");
    private final SimpleDateFormat formatador = new SimpleDateFormat("yyMM");

    /**
     * Used only by dadosDoDestinatario, to look up a registered customer's city and state records.
     */
    private MiraDexDao miraDexDao = new MiraDexDao();
    /**
     * envio fills this list in a fixed order: file path, access key, invoice number, XML text.
     */
    private ArrayList<String> ret = new ArrayList<>(4);

    private String cNF, cUF, nNF, cnpjCpf, mod, serie, tpEmis;
    /**
     * Starts from the current date in yyMM form, but envio overwrites it from the emission
     * timestamp before the key is computed.
     */
    private String AAMM = formatador.format(new java.util.Date());
    private String retorno = "";
    private ChaveAcessoNFe chA;
    private String chaveAcces;
    /**
     * dadosDoProduto sets this to true when an item carries IBS/CBS data and the company allows
     * it. totaisDaNFe writes the IBS/CBS totals group only while it is true.
     */
    private boolean abreTotaisIBSCBS = false;

    /**
     * Returns four entries: index 0 is the written file path, 1 the access key, 2 the invoice
     * number and 3 the marshalled XML. PathDefault must end with a separator because the file name
     * is appended directly; for example, "/out" with nNF "15" gives "/out15-env-lot.xml". Only a
     * failure to write the file is caught (in strValueOf); exceptions from key generation, the
     * builders or marshalling reach the caller.
     */
    public ArrayList<String> envio(String PathDefault, Nfce_2 nfce) throws Exception {
        ArrayList<NfceDet> listaNfceDet = nfce.getLista();
        ArrayList<NfceFPag> listaFPag = nfce.getListaFPag();

        cUF = nfce.getEmpresa().getEstado().getIduf();
        // Takes the two-digit year and the month by position from the emission timestamp. For a
        // value shaped yyyy-MM-dd…, characters 2–3 are the year digits and 5–6 the month. A string
        // shorter than seven characters throws StringIndexOutOfBoundsException.
        AAMM = nfce.getIde_dhEmi().substring(2, 4) + nfce.getIde_dhEmi().substring(5, 7);
        nNF = nfce.getIde_numero();
        serie = nfce.getIde_serie();
        tpEmis = nfce.getIde_tpEmis();
        mod = nfce.getIde_mod();
        // Strips mask characters so that only the issuer's digits enter the key.
        cnpjCpf = Funcoes.removeMascaras(nfce.getEmpresa().getCnpj());

        chA = new ChaveAcessoNFe();
        // Derives cNF from the invoice number: nNF "123" gives 10000000 + 123 = 10000123,
        // formatted as "10000123". nNF must parse as an integer, or a NumberFormatException ends
        // the call.
        cNF = df8.format(10000000 + new Integer(nNF));
        // Computes the key, and the chA state that dadosDeIdentificacao later reads through
        // getCdv, from the eight collected parts. All of these fields must be set before any
        // builder runs.
        chaveAcces = chA.getChaveAcesso(cUF, AAMM, cnpjCpf, mod, serie, tpEmis, nNF, cNF);

        String PathFile = PathDefault + nNF + "-env-lot.xml";

        TNFe nFe = new TNFe();
        TNFe.InfNFe infNFe = new TNFe.InfNFe();

        // The Id attribute is the literal prefix "NFe" followed by the access key.
        infNFe.setId("NFe" + chaveAcces);
        infNFe.setVersao("4.00");

        infNFe.setIde(dadosDeIdentificacao(nfce));
        infNFe.setEmit(dadosDoEmitente(nfce));
        infNFe.setDest(dadosDoDestinatario(nfce));
        // Adds one det per item, in list order. This loop must run before totaisDaNFe because it
        // may set abreTotaisIBSCBS.
        for (NfceDet nfceDet : listaNfceDet) {
            infNFe.getDet().add(dadosDoProduto(nfce, nfceDet));
        }
        infNFe.setTotal(totaisDaNFe(nfce));
        infNFe.setTransp(dadosDoTransporte());
        infNFe.setPag(dadosPag(listaFPag));
        infNFe.setInfAdic(informacoesAdicionais(nfce));
        infNFe.setInfRespTec(informacoesRespTecnica());
        nFe.setInfNFe(infNFe);
        nFe.setInfNFeSupl(informacoesSuplementares(nfce));

        // The envelope holds only this one document, with idLote "1" and indSinc "1" as fixed
        // values.
        TEnviNFe enviNFe = new TEnviNFe();
        enviNFe.setVersao("4.00");
        enviNFe.setIdLote("1");
        enviNFe.setIndSinc("1");
        enviNFe.getNFe().add(nFe);
        // Marshals, rewrites and saves the envelope. The returned XML text is kept even when
        // writing the file failed.
        retorno = strValueOf(enviNFe, PathDefault, PathFile);

        ret.add(PathFile);
        ret.add(chaveAcces);
        ret.add(nNF);
        ret.add(retorno);

        return ret;
    }

    /**
     * Copies the identification fields from nfce. cNF and the chA state come from envio, so this
     * must run after the key is computed there. tpImp and procEmi are fixed literals, and verProc
     * is "LC" followed by the running program's version.
     */
    private TNFe.InfNFe.Ide dadosDeIdentificacao(Nfce_2 nfce) throws Exception {

        TNFe.InfNFe.Ide ide = new TNFe.InfNFe.Ide();

        ide.setCUF(nfce.getEmpresa().getEstado().getIduf());
        ide.setCNF(cNF);
        ide.setNatOp(nfce.getIde_natOp());
        ide.setMod(nfce.getIde_mod());
        ide.setSerie(nfce.getIde_serie());
        ide.setNNF(nfce.getIde_numero());
        ide.setDhEmi(Funcoes.formataDataHoraZone(nfce.getIde_dhEmi()));

        ide.setTpNF(nfce.getIde_tpNF());
        ide.setIdDest(nfce.getIde_idDest());

        ide.setCMunFG(nfce.getEmpresa().getCidade().getCodigoCidade());
        ide.setTpImp("4");
        ide.setTpEmis(nfce.getIde_tpEmis());

        ide.setCDV(String.valueOf(chA.getCdv()));
        ide.setTpAmb(nfce.getIde_tpamb());

        ide.setFinNFe(nfce.getIde_finNFe());
        ide.setIndFinal(nfce.getIde_indFinal());
        ide.setIndPres(nfce.getIde_indPres());

        ide.setProcEmi("0");
        ide.setVerProc("LC" + CyroDor_2.getVersao());

        // Fills dhCont and xJust only when tpEmis is "9". dhCont repeats the emission timestamp,
        // and xJust is the configured justification text with accents removed.
        if (nfce.getIde_tpEmis().equals("9")) {
            ide.setDhCont(Funcoes.formataDataHoraZone(nfce.getIde_dhEmi()));
            ide.setXJust(Funcoes.removerAcentos(CyroDor_2.getNfceConfig().getMonitor_justcontingencia()));
        }

        return ide;
    }

    /**
     * Takes all issuer data from nfce.getEmpresa(). Text fields pass through removerAcentos, while
     * the CNPJ and phone pass through removeMascaras. The country code and country name are fixed
     * literals.
     */
    private TNFe.InfNFe.Emit dadosDoEmitente(Nfce_2 nfce) throws Exception {

        TNFe.InfNFe.Emit emit = new TNFe.InfNFe.Emit();
        emit.setCNPJ(Funcoes.removeMascaras(nfce.getEmpresa().getCnpj()));
        emit.setXNome(Funcoes.removerAcentos(nfce.getEmpresa().getRazao_social()));
        emit.setXFant(Funcoes.removerAcentos(nfce.getEmpresa().getFantasia()));

        TEnderEmi enderEmit = new TEnderEmi();

        enderEmit.setXLgr(Funcoes.removerAcentos(nfce.getEmpresa().getEndereco()));
        enderEmit.setNro(Funcoes.removerAcentos(nfce.getEmpresa().getNumero()));
        enderEmit.setXBairro(Funcoes.removerAcentos(nfce.getEmpresa().getBairro()));
        enderEmit.setCMun(nfce.getEmpresa().getCidade().getCodigoCidade());
        // The issuer's city name is upper-cased here; the recipient's city name is not.
        enderEmit.setXMun(nfce.getEmpresa().getCidade().getNome().toUpperCase());
        // Enum valueOf requires the state's UF string to match a TUfEmi constant name exactly,
        // otherwise it throws IllegalArgumentException.
        enderEmit.setUF(TUfEmi.valueOf(nfce.getEmpresa().getEstado().getUf()));
        enderEmit.setCEP(Funcoes.removerAcentos(nfce.getEmpresa().getCep()));
        enderEmit.setCPais("1058");
        enderEmit.setXPais("BRASIL");
        enderEmit.setFone(Funcoes.removeMascaras(nfce.getEmpresa().getTelefone()));

        emit.setEnderEmit(enderEmit);
        emit.setIE(Funcoes.removerAcentos(nfce.getEmpresa().getIe()));
        emit.setCRT(nfce.getEmpresa().getCrt());

        return emit;
    }

    /**
     * Has three outcomes. A registered customer (id_cliente above 1) gets a name, a document and a
     * full address looked up through miraDexDao. Otherwise, a document held in dest_cpfcnpj alone
     * fills CPF or CNPJ. Otherwise null is returned, and JAXB leaves a null element out, so the
     * document carries no recipient. In the first two cases indIEDest is fixed at "9".
     */
    private TNFe.InfNFe.Dest dadosDoDestinatario(Nfce_2 nfce) throws Exception {

        TNFe.InfNFe.Dest dest = new TNFe.InfNFe.Dest();

        if (nfce.getId_cliente() > 1) {
            Cidade cidade = miraDexDao.getCidade(nfce.getCliente().getId_cidade());
            Estado estado = miraDexDao.getEstado(nfce.getCliente().getId_estado());

            // Chooses between CPF and CNPJ by the length of dest_cpfcnpj (11 characters means CPF)
            // but writes the customer record's cpf_cnpj value. The name follows the same choice:
            // nome for CPF, razao_social for CNPJ.
            if (nfce.getDest_cpfcnpj().length() == 11) {
                dest.setCPF(nfce.getCliente().getCpf_cnpj());
                dest.setXNome(Funcoes.removerAcentos(nfce.getCliente().getNome()));
            } else {
                dest.setCNPJ(nfce.getCliente().getCpf_cnpj());
                dest.setXNome(Funcoes.removerAcentos(nfce.getCliente().getRazao_social()));
            }

            TEndereco enderDest = new TEndereco();
            enderDest.setXLgr(Funcoes.removerAcentos(nfce.getCliente().getEndereco()));
            enderDest.setNro(Funcoes.removerAcentos(nfce.getCliente().getNumero()));
            enderDest.setXBairro(Funcoes.removerAcentos(nfce.getCliente().getBairro()));
            // City code and name come from the DAO lookup by the customer's id_cidade, not from
            // the customer object's own fields.
            enderDest.setCMun(cidade.getCodigoCidade());
            enderDest.setXMun(cidade.getNome());
            // The looked-up UF must match a TUf constant name, or valueOf throws.
            enderDest.setUF(TUf.valueOf(estado.getUf()));
            enderDest.setCEP(Funcoes.removerAcentos(nfce.getCliente().getCep()));
            enderDest.setCPais("1058");
            enderDest.setXPais("Brasil");
            // Keeps the phone only when the raw text has at least 13 characters, and then unmasks
            // it. A 12-character value gives null, so no fone element is written.
            enderDest.setFone((nfce.getCliente().getTelefone().length() < 13) ? null : Funcoes.removeMascaras(nfce.getCliente().getTelefone()));

            dest.setEnderDest(enderDest);
            dest.setIndIEDest("9");
        } else if (nfce.getDest_cpfcnpj() != null && !nfce.getDest_cpfcnpj().equals("00000000000")) {

            if (nfce.getDest_cpfcnpj().length() == 11) {
                dest.setCPF(nfce.getDest_cpfcnpj());
            } else {
                dest.setCNPJ(nfce.getDest_cpfcnpj());
            }

            TEndereco enderDest = new TEndereco();
            enderDest.setXLgr("");

            dest.setIndIEDest("9");
        } else {
            dest = null;
        }

        return dest;
    }

    /**
     * Maps one item into a det. It builds the prod block, then ICMS, PIS, COFINS and an optional
     * IBS/CBS group chosen by the item's codes. All of these are appended to imposto's
     * mixed-content list in a fixed order. As a side effect it may set abreTotaisIBSCBS for
     * totaisDaNFe.
     */
    private TNFe.InfNFe.Det dadosDoProduto(Nfce_2 nfce, NfceDet nfceDet) throws Exception {

        TNFe.InfNFe.Det det = new TNFe.InfNFe.Det();
        // Re-renders the item number through Integer. If the item number is held as text, leading
        // zeros drop, so "007" becomes "7".
        det.setNItem(new Integer(nfceDet.getProd_item()) + "");

        TNFe.InfNFe.Det.Prod prod = new TNFe.InfNFe.Det.Prod();
        prod.setCProd(nfceDet.getId_produto() + "");
        prod.setCEAN(nfceDet.getProd_cean());
        // The same barcode fills both the commercial and the taxable barcode fields.
        prod.setCEANTrib(nfceDet.getProd_cean());
        prod.setXProd(Funcoes.removerAcentos(nfceDet.getProd_xprod()));
        prod.setNCM(nfceDet.getProd_ncm());
        prod.setCEST(nfceDet.getProd_cest());

        // Writes cBenef only when it is non-empty; an empty string leaves the element out.
        if (nfceDet.getProd_cbenef().length() > 0) {
            prod.setCBenef(nfceDet.getProd_cbenef());
        }

        prod.setCFOP(nfceDet.getProd_cfop());
        prod.setUCom(Funcoes.removerAcentos(nfceDet.getProd_ucom()));
        prod.setQCom(Funcoes.formatoReal4Casas(nfceDet.getProd_quantidade()));
        prod.setVUnCom(Funcoes.formatoReal4Casas(nfceDet.getProd_preco()));
        prod.setVProd(Funcoes.formatoReal2Casas(nfceDet.getProd_total()));
        prod.setUTrib(Funcoes.removerAcentos(nfceDet.getProd_utrib()));
        prod.setQTrib(Funcoes.formatoReal4Casas(nfceDet.getProd_qtrib()));

        // Computes the taxable unit value instead of reading it: prod_total divided by prod_qtrib,
        // in ten decimals. For example, a total of 10.00 over qtrib 3 gives 3.3333333333. The
        // replace turns a locale comma into a dot.
        prod.setVUnTrib(df10c.format(nfceDet.getProd_total() / nfceDet.getProd_qtrib()).replace(",", "."));

        // The discount and surcharge elements appear only for amounts above zero; zero or negative
        // values omit them.
        if (nfceDet.getProd_desconto() > 0) {
            prod.setVDesc(Funcoes.formatoReal2Casas(nfceDet.getProd_desconto()));
        }

        if (nfceDet.getProd_acrescimo() > 0) {
            prod.setVOutro(Funcoes.formatoReal2Casas(nfceDet.getProd_acrescimo()));
        }

        prod.setIndTot("1");

        // Builds the fuel group only when comb_cprodanp is non-empty.
        if (nfceDet.getComb_cprodanp().length() > 0) {
            TNFe.InfNFe.Det.Prod.Comb comb = new TNFe.InfNFe.Det.Prod.Comb();

            comb.setCProdANP(nfceDet.getComb_cprodanp());
            comb.setDescANP(Funcoes.removerAcentos(nfceDet.getComb_descanp()));

            // Writes the three gas percentage fields only for this one product code.
            if (nfceDet.getComb_cprodanp().equals("210203001")) {
                comb.setPGLP(Funcoes.formatoReal2Casas(nfceDet.getComb_percentualgaspetroleo()));
                comb.setPGNn(Funcoes.formatoReal2Casas(nfceDet.getComb_percentualgasnaturalnacional()));
                comb.setPGNi(Funcoes.formatoReal2Casas(nfceDet.getComb_percentualgasnaturalimportado()));
            }

            // UFCons must name a TUf constant, or valueOf throws.
            comb.setUFCons(TUf.valueOf(nfceDet.getComb_ufcons()));
            prod.setComb(comb);
        }

        det.setProd(prod);

        TNFe.InfNFe.Det.Imposto imposto = new TNFe.InfNFe.Det.Imposto();

        TNFe.InfNFe.Det.Imposto.ICMS icms = new TNFe.InfNFe.Det.Imposto.ICMS();
        // Picks the ICMS group by this code, in the chain below: 101; 102/103/300/400 sharing
        // ICMSSN102; 500; 00; 20; 40/41/50 sharing ICMS40; 60; 61. Any other value leaves icms
        // with no group set. The branches for 101, 500, 60 and 61 write fixed zero amounts, apart
        // from pST where present.
        String icms_cstCsosn = nfceDet.getIcms_csosn();

        if (icms_cstCsosn.equals("101")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 icmssn101 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101();
            icmssn101.setCSOSN(icms_cstCsosn);
            icmssn101.setOrig(nfceDet.getProd_orig());
            icmssn101.setPCredSN("0.0000");
            icmssn101.setVCredICMSSN("0.00");
            icms.setICMSSN101(icmssn101);

        } else if (icms_cstCsosn.equals("102") || icms_cstCsosn.equals("103") || icms_cstCsosn.equals("300") || icms_cstCsosn.equals("400")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 icmssn102 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102();
            icmssn102.setOrig(nfceDet.getProd_orig());
            icmssn102.setCSOSN(icms_cstCsosn);
            icms.setICMSSN102(icmssn102);

        } else if (icms_cstCsosn.equals("500")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 icmssn500 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500();

            icmssn500.setOrig(nfceDet.getProd_orig());
            icmssn500.setCSOSN(icms_cstCsosn);
            icmssn500.setVBCSTRet(Funcoes.formatoReal2Casas(0.0));
            icmssn500.setPST(Funcoes.formatoReal2Casas(nfceDet.getIcms_pst()));
            icmssn500.setVICMSSTRet("0.00");
            icmssn500.setPRedBCEfet("0.00");
            icmssn500.setVBCEfet("0.00");
            icmssn500.setPICMSEfet("0.00");
            icmssn500.setVICMSEfet("0.00");

            icms.setICMSSN500(icmssn500);

        } else if (icms_cstCsosn.equalsIgnoreCase("00")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS00 icms00 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS00();

            icms00.setOrig(nfceDet.getProd_orig());
            icms00.setCST(icms_cstCsosn);
            icms00.setModBC(nfceDet.getIcms_modbc());
            icms00.setVBC(Funcoes.formatoReal2Casas(nfceDet.getIcms_vbc()));
            icms00.setPICMS(Funcoes.formatoReal2Casas(nfceDet.getIcms_picms()));
            icms00.setVICMS(Funcoes.formatoReal2Casas(nfceDet.getIcms_vicms()));

            // Writes the FCP rate and value only when pfcp is above zero.
            if (nfceDet.getIcms_pfcp() > 0) {
                icms00.setPFCP(Funcoes.formatoReal2Casas(nfceDet.getIcms_pfcp()));
                icms00.setVFCP(Funcoes.formatoReal2Casas(nfceDet.getIcms_vfcp()));
            }

            icms.setICMS00(icms00);

        } else if (icms_cstCsosn.equalsIgnoreCase("20")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS20 icms20 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS20();

            icms20.setOrig(nfceDet.getProd_orig());
            icms20.setCST(icms_cstCsosn);
            icms20.setModBC(nfceDet.getIcms_modbc());
            icms20.setPRedBC(Funcoes.formatoReal2Casas(nfceDet.getIcms_predbc()));
            icms20.setVBC(Funcoes.formatoReal2Casas(nfceDet.getIcms_vbc()));
            icms20.setPICMS(Funcoes.formatoReal2Casas(nfceDet.getIcms_picms()));
            icms20.setVICMS(Funcoes.formatoReal2Casas(nfceDet.getIcms_vicms()));

            // Same condition as for CST 00, but CST 20 also writes vBCFCP.
            if (nfceDet.getIcms_pfcp() > 0) {
                icms20.setVBCFCP(Funcoes.formatoReal2Casas(nfceDet.getIcms_vbcfcp()));
                icms20.setPFCP(Funcoes.formatoReal2Casas(nfceDet.getIcms_pfcp()));
                icms20.setVFCP(Funcoes.formatoReal2Casas(nfceDet.getIcms_vfcp()));
            }

            // vICMSDeson and motDesICMS are written together, and only when the amount is above
            // zero.
            if (nfceDet.getIcms_vicmsdeson() > 0) {
                icms20.setVICMSDeson(Funcoes.formatoReal2Casas(nfceDet.getIcms_vicmsdeson()));
                icms20.setMotDesICMS(nfceDet.getIcms_motdesicms());
            }

            icms.setICMS20(icms20);

        } else if (icms_cstCsosn.equalsIgnoreCase("40") || icms_cstCsosn.equalsIgnoreCase("41") || icms_cstCsosn.equalsIgnoreCase("50")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfceDet.getProd_orig());
            icms40.setCST(icms_cstCsosn);
            // Uses the same paired vICMSDeson/motDesICMS rule as CST 20.
            if (nfceDet.getIcms_vicmsdeson() > 0) {
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfceDet.getIcms_vicmsdeson()));
                icms40.setMotDesICMS(nfceDet.getIcms_motdesicms());
            }
            icms.setICMS40(icms40);

        } else if (icms_cstCsosn.equals("60")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS60 icms60 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS60();

            icms60.setOrig(nfceDet.getProd_orig());
            icms60.setCST(icms_cstCsosn);
            icms60.setVBCSTRet("0.00");
            icms60.setPST(Funcoes.formatoReal2Casas(nfceDet.getIcms_pst()));
            icms60.setVICMSSTRet("0.00");
            icms60.setPRedBCEfet("0.00");
            icms60.setVBCEfet("0.00");
            icms60.setPICMSEfet("0.00");
            icms60.setVICMSEfet("0.00");
            icms.setICMS60(icms60);

        } else if (icms_cstCsosn.equalsIgnoreCase("61")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS61 icms61 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS61();

            icms61.setOrig(nfceDet.getProd_orig());
            icms61.setCST(icms_cstCsosn);
            icms61.setQBCMonoRet("0.00");
            icms61.setAdRemICMSRet("0.00");
            icms61.setVICMSMonoRet("0.00");
            icms.setICMS61(icms61);
        }

        TNFe.InfNFe.Det.Imposto.PIS pis = new TNFe.InfNFe.Det.Imposto.PIS();

        // Chooses the PIS group by testing whether the space-separated list contains the CST text;
        // for example, "02" selects the first list. For 49, 50 and 99 the base, rate and value are
        // fixed zeros. A code found in none of the lists leaves pis with no group.
        if ("01 02".contains(nfceDet.getPis_cst())) {
            TNFe.InfNFe.Det.Imposto.PIS.PISAliq pISAliq = new TNFe.InfNFe.Det.Imposto.PIS.PISAliq();
            pISAliq.setCST(nfceDet.getPis_cst());
            pISAliq.setVBC(Funcoes.formatoReal2Casas(nfceDet.getPis_vbc()));
            pISAliq.setPPIS(Funcoes.formatoReal4Casas(nfceDet.getPis_ppis()));
            pISAliq.setVPIS(Funcoes.formatoReal2Casas(nfceDet.getPis_vpis()));
            pis.setPISAliq(pISAliq);
        } else if ("03".contains(nfceDet.getPis_cst())) {
            TNFe.InfNFe.Det.Imposto.PIS.PISQtde pISQtde = new TNFe.InfNFe.Det.Imposto.PIS.PISQtde();
            pISQtde.setCST(nfceDet.getPis_cst());
            pISQtde.setQBCProd(Funcoes.formatoReal4Casas(nfceDet.getPis_qbcprod()));
            pISQtde.setVAliqProd(Funcoes.formatoReal4Casas(nfceDet.getPis_valiqprod()));
            pISQtde.setVPIS(Funcoes.formatoReal2Casas(nfceDet.getPis_vpis()));
            pis.setPISQtde(pISQtde);
        } else if ("04 05 06 07 08 09".contains(nfceDet.getPis_cst())) {
            TNFe.InfNFe.Det.Imposto.PIS.PISNT pisnt = new TNFe.InfNFe.Det.Imposto.PIS.PISNT();
            pisnt.setCST(nfceDet.getPis_cst());
            pis.setPISNT(pisnt);
        } else if ("49 50 99".contains(nfceDet.getPis_cst())) {
            TNFe.InfNFe.Det.Imposto.PIS.PISOutr pisOutro = new TNFe.InfNFe.Det.Imposto.PIS.PISOutr();

            pisOutro.setCST(nfceDet.getPis_cst());
            pisOutro.setVBC("0.00");
            pisOutro.setPPIS("0.0000");
            pisOutro.setVPIS("0.00");
            pis.setPISOutr(pisOutro);
        }

        TNFe.InfNFe.Det.Imposto.COFINS cofins = new TNFe.InfNFe.Det.Imposto.COFINS();

        // COFINS uses the same list tests and group shapes as PIS, reading its own CST and
        // amounts.
        if ("01 02".contains(nfceDet.getCofins_cst())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq cOFINSAliq = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq();
            cOFINSAliq.setCST(nfceDet.getCofins_cst());
            cOFINSAliq.setVBC(Funcoes.formatoReal2Casas(nfceDet.getCofins_vbc()));
            cOFINSAliq.setPCOFINS(Funcoes.formatoReal4Casas(nfceDet.getCofins_pcofins()));
            cOFINSAliq.setVCOFINS(Funcoes.formatoReal2Casas(nfceDet.getCofins_vcofins()));
            cofins.setCOFINSAliq(cOFINSAliq);
        } else if ("03".contains(nfceDet.getCofins_cst())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde cOFINSQtde = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde();
            cOFINSQtde.setCST(nfceDet.getCofins_cst());
            cOFINSQtde.setQBCProd(Funcoes.formatoReal4Casas(nfceDet.getCofins_qbcprod()));
            cOFINSQtde.setVAliqProd(Funcoes.formatoReal4Casas(nfceDet.getCofins_valiqprod()));
            cOFINSQtde.setVCOFINS(Funcoes.formatoReal2Casas(nfceDet.getCofins_vcofins()));
            cofins.setCOFINSQtde(cOFINSQtde);
        } else if ("04 05 06 07 08 09".contains(nfceDet.getCofins_cst())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT cofinsnt = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT();
            cofinsnt.setCST(nfceDet.getCofins_cst());
            cofins.setCOFINSNT(cofinsnt);
        } else if ("49 50 99".contains(nfceDet.getCofins_cst())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr cofinsOutr = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr();

            cofinsOutr.setCST(nfceDet.getCofins_cst());
            cofinsOutr.setVBC("0.00");
            cofinsOutr.setPCOFINS("0.0000");
            cofinsOutr.setVCOFINS("0.00");
            cofins.setCOFINSOutr(cofinsOutr);
        }

        TTribNFe tTribNFe = new TTribNFe();

        // Builds IBS/CBS data only when the company's pode_rtc is "S" and the item has a
        // cclasstrib. temGrupoIBSCBS decides whether the rate/value group is added under the CST
        // and class. temGrupoReducao decides whether each of the state, municipal and CBS
        // subgroups gets its reduction block.
        if (nfce.getEmpresa().getPode_rtc().equals("S")) {
            if (nfceDet.getIbscbs_cclasstrib() != null) {
                tTribNFe.setCST(nfceDet.getIbscbs_cst());
                tTribNFe.setCClassTrib(nfceDet.getIbscbs_cclasstrib());

                if (NfceFuncoes.temGrupoIBSCBS(nfceDet.getIbscbs_cst())) {
                    TCIBS tcibs = new TCIBS();
                    TCIBS.GIBSUF gibsuf = new TCIBS.GIBSUF();
                    TCIBS.GIBSMun gibsmun = new TCIBS.GIBSMun();
                    TCIBS.GCBS gcbs = new TCIBS.GCBS();

                    TRed tRedUF = new TRed();
                    TRed tRedMun = new TRed();
                    TRed tRedCBS = new TRed();

                    // A single base serves all three subgroups. Rates are written with four
                    // decimals and amounts with two.
                    tcibs.setVBC(Funcoes.formatoReal2Casas(nfceDet.getIbscbs_vbc()));

                    gibsuf.setPIBSUF(Funcoes.formatoReal4Casas(nfceDet.getIbsuf_aliq()));

                    if (NfceFuncoes.temGrupoReducao(nfceDet.getIbscbs_cst())) {
                        tRedUF.setPRedAliq(Funcoes.formatoReal4Casas(nfceDet.getIbsuf_aliqreducao()));
                        tRedUF.setPAliqEfet(Funcoes.formatoReal4Casas(nfceDet.getIbsuf_aliqefetiva()));
                        gibsuf.setGRed(tRedUF);
                    }
                    gibsuf.setVIBSUF(Funcoes.formatoReal2Casas(nfceDet.getIbsuf_valor()));
                    tcibs.setGIBSUF(gibsuf);

                    gibsmun.setPIBSMun(Funcoes.formatoReal4Casas(nfceDet.getIbsmun_aliq()));
                    if (NfceFuncoes.temGrupoReducao(nfceDet.getIbscbs_cst())) {
                        tRedMun.setPRedAliq(Funcoes.formatoReal4Casas(nfceDet.getIbsmun_aliqreducao()));
                        tRedMun.setPAliqEfet(Funcoes.formatoReal4Casas(nfceDet.getIbsmun_aliqefetiva()));
                        gibsmun.setGRed(tRedMun);
                    }
                    gibsmun.setVIBSMun(Funcoes.formatoReal2Casas(nfceDet.getIbsmun_valor()));
                    tcibs.setGIBSMun(gibsmun);

                    tcibs.setVIBS(Funcoes.formatoReal2Casas(nfceDet.getIbs_valor()));

                    gcbs.setPCBS(Funcoes.formatoReal4Casas(nfceDet.getCbs_aliq()));
                    if (NfceFuncoes.temGrupoReducao(nfceDet.getIbscbs_cst())) {
                        tRedCBS.setPRedAliq(Funcoes.formatoReal4Casas(nfceDet.getCbs_aliqreducao()));
                        tRedCBS.setPAliqEfet(Funcoes.formatoReal4Casas(nfceDet.getCbs_aliqefetiva()));
                        gcbs.setGRed(tRedCBS);
                    }
                    gcbs.setVCBS(Funcoes.formatoReal2Casas(nfceDet.getCbs_valor()));
                    tcibs.setGCBS(gcbs);

                    tTribNFe.setGIBSCBS(tcibs);
                }
                // Set even when the CST has no value group, so the totals still open the IBS/CBS
                // block.
                abreTotaisIBSCBS = true;
            }
        }

        // The add calls below fix the element order inside the marshalled imposto: vTotTrib, ICMS,
        // PIS, COFINS, then IBSCBS.
        det.setImposto(imposto);
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoVTotTrib(Funcoes.formatoReal2Casas(nfceDet.getProd_tributos())));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoICMS(icms));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoPIS(pis));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoCOFINS(cofins));
        // Checks the same two conditions that guard the tTribNFe build, so an unfilled tTribNFe is
        // never added.
        if (nfceDet.getIbscbs_cclasstrib() != null) {
            if (nfce.getEmpresa().getPode_rtc().equals("S")) {
                det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoIBSCBS(tTribNFe));
            }
        }

        if (nfceDet.getProd_infAdProd() != null) {
            // Removes semicolons after accents are stripped; a null value omits infAdProd
            // entirely.
            det.setInfAdProd(Funcoes.removerAcentos(nfceDet.getProd_infAdProd()).replace(";", ""));
        }

        return det;
    }

    /**
     * Copies the totals from precomputed nfce fields rather than summing the det list here.
     * Several ICMSTot fields are fixed at "0.00".
     */
    private TNFe.InfNFe.Total totaisDaNFe(Nfce_2 nfce) throws Exception {

        TNFe.InfNFe.Total total = new TNFe.InfNFe.Total();

        TNFe.InfNFe.Total.ICMSTot icmstot = new TNFe.InfNFe.Total.ICMSTot();
        icmstot.setVBC(Funcoes.formatoReal2Casas(nfce.getTotais_vbc()));
        icmstot.setVICMS(Funcoes.formatoReal2Casas(nfce.getTotais_vicms()));
        icmstot.setVICMSDeson(Funcoes.formatoReal2Casas(nfce.getTotais_vicmsdeson()));
        icmstot.setVFCPUFDest("0.00");
        icmstot.setVICMSUFDest("0.00");
        icmstot.setVICMSUFRemet("0.00");
        icmstot.setVFCP(Funcoes.formatoReal2Casas(nfce.getTotais_vfcp()));
        icmstot.setVBCST(Funcoes.formatoReal2Casas(nfce.getTotais_vbcst()));
        icmstot.setVST(Funcoes.formatoReal2Casas(nfce.getTotais_vst()));
        icmstot.setVFCPST(Funcoes.formatoReal2Casas(nfce.getTotais_vfcpst()));
        icmstot.setVFCPSTRet(Funcoes.formatoReal2Casas(nfce.getTotais_vfcpstret()));
        icmstot.setVProd(Funcoes.formatoReal2Casas(nfce.getTotais_vprod()));
        icmstot.setVFrete(Funcoes.formatoReal2Casas(nfce.getTotais_vfrete()));
        icmstot.setVSeg(Funcoes.formatoReal2Casas(nfce.getTotais_vseg()));
        icmstot.setVDesc(Funcoes.formatoReal2Casas(nfce.getTotais_vdesc()));
        icmstot.setVII(Funcoes.formatoReal2Casas(nfce.getTotais_vii()));
        icmstot.setVIPI(Funcoes.formatoReal2Casas(nfce.getTotais_vipi()));
        icmstot.setVIPIDevol("0.00");
        icmstot.setVPIS(Funcoes.formatoReal2Casas(nfce.getTotais_vpis()));
        icmstot.setVCOFINS(Funcoes.formatoReal2Casas(nfce.getTotais_vcofins()));
        icmstot.setVOutro(Funcoes.formatoReal2Casas(nfce.getTotais_voutro()));
        icmstot.setVNF(Funcoes.formatoReal2Casas(nfce.getTotais_vnf()));
        icmstot.setVTotTrib(Funcoes.formatoReal2Casas(nfce.getTotais_vTributos()));
        total.setICMSTot(icmstot);

        // Adds IBS/CBS totals only when the company allows them and at least one item set the
        // flag. The devTrib and presumed-credit fields are fixed at zero.
        if (nfce.getEmpresa().getPode_rtc().equals("S")) {
            if (abreTotaisIBSCBS) {
                TIBSCBSMonoTot tIBSCBSTot = new TIBSCBSMonoTot();
                tIBSCBSTot.setVBCIBSCBS(Funcoes.formatoReal2Casas(nfce.getTotais_vbcibscbs()));

                TIBSCBSMonoTot.GIBS gibs = new TIBSCBSMonoTot.GIBS();
                TIBSCBSMonoTot.GIBS.GIBSUF gibsuf = new TIBSCBSMonoTot.GIBS.GIBSUF();
                TIBSCBSMonoTot.GIBS.GIBSMun gibsmun = new TIBSCBSMonoTot.GIBS.GIBSMun();
                TIBSCBSMonoTot.GCBS gcbs = new TIBSCBSMonoTot.GCBS();

                gibsuf.setVDif(Funcoes.formatoReal2Casas(nfce.getTotais_vibsufdif()));
                gibsuf.setVDevTrib("0.00");
                gibsuf.setVIBSUF(Funcoes.formatoReal2Casas(nfce.getTotais_vibsuf()));
                gibs.setGIBSUF(gibsuf);

                gibsmun.setVDif(Funcoes.formatoReal2Casas(nfce.getTotais_vibsmundif()));
                gibsmun.setVDevTrib("0.00");
                gibsmun.setVIBSMun(Funcoes.formatoReal2Casas(nfce.getTotais_vibsmun()));
                gibs.setGIBSMun(gibsmun);

                gibs.setVIBS(Funcoes.formatoReal2Casas(nfce.getTotais_vibs()));
                gibs.setVCredPres("0.00");
                gibs.setVCredPresCondSus("0.00");
                tIBSCBSTot.setGIBS(gibs);

                gcbs.setVDif(Funcoes.formatoReal2Casas(nfce.getTotais_vcbsdif()));
                gcbs.setVDevTrib("0.00");
                gcbs.setVCBS(Funcoes.formatoReal2Casas(nfce.getTotais_vcbs()));
                gcbs.setVCredPres("0.00");
                gcbs.setVCredPresCondSus("0.00");
                tIBSCBSTot.setGCBS(gcbs);

                total.setIBSCBSTot(tIBSCBSTot);
            }
        }

        return total;
    }

    /**
     * The transport block carries only the fixed freight mode "9".
     */
    private TNFe.InfNFe.Transp dadosDoTransporte() throws Exception {
        TNFe.InfNFe.Transp transp = new TNFe.InfNFe.Transp();
        transp.setModFrete("9");
        TNFe.InfNFe.Transp.Transporta transporta = new TNFe.InfNFe.Transp.Transporta();

        return transp;
    }

    /**
     * Adds one detPag per payment entry, in list order. An empty list yields a pag with no detPag.
     */
    private TNFe.InfNFe.Pag dadosPag(ArrayList<NfceFPag> listaFPag) throws Exception {
        TNFe.InfNFe.Pag pag = new TNFe.InfNFe.Pag();
        TNFe.InfNFe.Pag.DetPag detPag;
        for (NfceFPag fp : listaFPag) {
            detPag = new TNFe.InfNFe.Pag.DetPag();
            detPag.setTPag(fp.getFpag_tpag());
            detPag.setVPag(Funcoes.formatoReal2Casas(fp.getFpag_vpag()));

            // Writes the free-text description only for tPag "99".
            if (fp.getFpag_tpag().equals("99")) {
                detPag.setXPag(Funcoes.removerAcentos(fp.getFpag_xpag()));
            }

            // tpintegra "1" builds a card whose CNPJ, tBand and cAut are each set only when
            // non-blank; CNPJ and tBand are trimmed before the check, cAut is not. tpintegra "2"
            // builds a card holding only tpIntegra. Any other value adds no card.
            if (fp.getCart_tpintegra().equals("1")) {
                TNFe.InfNFe.Pag.DetPag.Card card = new TNFe.InfNFe.Pag.DetPag.Card();
                card.setTpIntegra(fp.getCart_tpintegra());

                if (!Funcoes.removeMascaras(fp.getCart_cnpj()).trim().equals("")) {
                    card.setCNPJ(Funcoes.removeMascaras(fp.getCart_cnpj()));
                }

                if (!fp.getCart_tband().trim().equals("")) {
                    card.setTBand(fp.getCart_tband());
                }

                if (!fp.getCart_caut().equals("")) {
                    card.setCAut(fp.getCart_caut());
                }
                detPag.setCard(card);
            } else if (fp.getCart_tpintegra().equals("2")) {
                TNFe.InfNFe.Pag.DetPag.Card card = new TNFe.InfNFe.Pag.DetPag.Card();
                card.setTpIntegra(fp.getCart_tpintegra());
                detPag.setCard(card);
            }

            pag.getDetPag().add(detPag);
        }

        return pag;
    }

    /**
     * A null or whitespace-only infCpl becomes null, so JAXB omits it; otherwise accents are
     * removed. The infAdic wrapper is attached either way.
     */
    private TNFe.InfNFe.InfAdic informacoesAdicionais(Nfce_2 nfce) throws Exception {

        TNFe.InfNFe.InfAdic infAdic = new TNFe.InfNFe.InfAdic();

        if (nfce.getInfAdic_infcpl() == null || nfce.getInfAdic_infcpl().trim().length() == 0) {
            infAdic.setInfCpl(null);
        } else {
            infAdic.setInfCpl(Funcoes.removerAcentos(nfce.getInfAdic_infcpl()));
        }

        return infAdic;
    }

    /**
     * Returns the same fixed technical-contact values for every document.
     */
    private TInfRespTec informacoesRespTecnica() {
        TInfRespTec respTec = new TInfRespTec();
        respTec.setCNPJ("00000000000000");
        respTec.setXContato("RESPONSAVEL TECNICO");
        respTec.setEmail("suporte@fornecedor.example");
        respTec.setFone("0000000000");
        return respTec;
    }

    /**
     * Leaves qrCode as an empty string here and takes urlChave from the running configuration.
     */
    private TNFe.InfNFeSupl informacoesSuplementares(Nfce_2 nfce) throws Exception {
        TNFe.InfNFeSupl infSuple = new TNFe.InfNFeSupl();
        infSuple.setQrCode("");
        infSuple.setUrlChave(CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
        return infSuple;
    }

    /**
     * Marshals as a fragment, so no XML declaration is emitted, and without indentation. dir is
     * the directory to create; Path is the full file name to write.
     */
    private String strValueOf(TEnviNFe enviNFe, String dir, String Path) throws Exception {

        JAXBContext context = JAXBContext.newInstance(TEnviNFe.class);
        Marshaller marshaller = context.createMarshaller();
        JAXBElement<TEnviNFe> element = new ObjectFactory().createEnviNFe(enviNFe);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

        StringWriter sw = new StringWriter();
        marshaller.marshal(element, sw);
        String xml = sw.toString();
        // drops the xmldsig namespace declaration and puts xmlns before versao
        xml = xml.replaceAll("versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\" xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#", "xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00");

        // A write failure is printed and swallowed so the caller still gets the XML. Any other
        // exception propagates.
        try {
            saveXml(xml, dir, Path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return xml;
    }

    /**
     * Creates dirSave and its parents when missing, without checking the mkdirs result. It then
     * writes the text as ISO-8859-1, where the encoder replaces characters outside that charset
     * with '?'.
     */
    public static void saveXml(String conteudoXml, String dirSave, String caminhoArquivo) throws IOException {
        File diretorio = new File(dirSave);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        // FileOutputStream truncates an existing file of the same name before writing.
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(caminhoArquivo), "ISO-8859-1"));
        file.write(conteudoXml);
        file.close();
    }

}
