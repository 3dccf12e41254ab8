/*
 * Builds an NF-e 4.00 batch-submission document (enviNFe) from one Nfe_2 record, writes it to disk
 * as ISO-8859-1 and returns the file path, access key, note number and XML text. gerarXml is the
 * only entry point that ties the steps together: it first derives cNF and the access key, then
 * calls one builder per XML group (identification, references, issuer, recipient, items,
 * authorised readers, totals, transport, payment, billing, additional info, export, technical
 * contact) and hangs each JAXB object on a single InfNFe. The builders share instance fields: cNF
 * and chA must be set before dadosDeIdentificacao runs, and the abreTotaisIBSCBS flag raised by
 * dadosDoProduto decides in totaisDaNFe whether an IBS/CBS totals group is written. Because that
 * state lives in fields, one instance builds one note at a time.
 */
package Faturamento;

import Cliente.Cliente_2;

import Cst.Cst_2;

import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import NFUtil.ChaveAcessoNFe;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Nfe.NfeAut;
import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.NfeFuncoes;
import Nfe.NfePag;
import Nfe.NfeRastro;
import Nfe.NfeRef;
import Nfe.Nfe_2;

import Pais.PaisDao;
import Pais.Pais_2;

import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import br.inf.portalfiscal.nfeRT.ObjectFactory;
import br.inf.portalfiscal.nfeRT.TCIBS;
import br.inf.portalfiscal.nfeRT.TDif;
import br.inf.portalfiscal.nfeRT.TEnderEmi;
import br.inf.portalfiscal.nfeRT.TEndereco;
import br.inf.portalfiscal.nfeRT.TEnviNFe;
import br.inf.portalfiscal.nfeRT.TIBSCBSMonoTot;
import br.inf.portalfiscal.nfeRT.TInfRespTec;
import br.inf.portalfiscal.nfeRT.TIpi;
import br.inf.portalfiscal.nfeRT.TNFe;
import br.inf.portalfiscal.nfeRT.TRed;
import br.inf.portalfiscal.nfeRT.TTribNFe;
import br.inf.portalfiscal.nfeRT.TTribRegular;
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
import java.text.Normalizer;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Stateful builder: gerarXml overwrites cNF, nNF, serie, chA, ret and the IBS/CBS flag on every
 * call, and dadosDeIdentificacao and totaisDaNFe read those fields, so those two public builders
 * only give consistent output when reached through gerarXml, after it has set the fields for the
 * same note.
 */
public class FaturamentoNfeArqXml {

    /**
     * Eight-digit numeric code placed both in the access key and in ide.cNF; gerarXml derives it
     * from the note number, so the same note number always yields the same cNF.
     */
    private String cNF = "";
    /**
     * Note number and series copied from the Nfe_2 in gerarXml; nNF also names the output file and
     * is the third entry of the returned list.
     */
    private String nNF = "";
    private String serie = "";
    /**
     * XML text produced by strValueOf for the latest call, before accent removal; it becomes the
     * fourth entry of the returned list.
     */
    private String retorno = "";
    /**
     * Model and emission type used only to build the access key in gerarXml; ide.mod and
     * ide.tpEmis are filled from the Nfe_2 record instead, so these fields do not reach the ide
     * group.
     */
    private String mod = "55";
    private String tpEmis = "1";
    /**
     * Replaced with a new instance in each gerarXml call; dadosDeIdentificacao reads its check
     * digit, so the key must already have been built through this same instance when ide is
     * assembled.
     */
    private ChaveAcessoNFe chA;

    /**
     * The same list object is cleared and refilled on every gerarXml call and returned directly,
     * so a caller that keeps the returned list sees its contents replaced by the next call on this
     * instance.
     */
    private ArrayList<String> ret = new ArrayList<>();

    /**
     * These formats use the default locale's symbols, which is why each use replaces a comma by a
     * dot: under a comma-decimal locale df4c turns 2.5 into "2,5000" and the replace yields
     * "2.5000"; df3c, df4c and df10c give three, four and ten fixed decimals.
     */
    private DecimalFormat df3c = new DecimalFormat("#0.000");
    private DecimalFormat df4c = new DecimalFormat("#0.0000");
    /**
     * Pads with leading zeros to at least eight digits; a number with more digits keeps them all,
     * so the output is not capped at eight.
     */
    private DecimalFormat df8 = new DecimalFormat("00000000");
    private DecimalFormat df10c = new DecimalFormat("#0.0000000000");

    /**
     * Lookup objects shared by all builders; each builder queries by id on its own without
     * caching, so for example the issuer's state is fetched more than once per note.
     */
    private PaisDao paisDao = new PaisDao();
    private MiraDexDao miraDexDao = new MiraDexDao();

    /**
     * Set to true by the first item that gets an IBS/CBS group, and read by totaisDaNFe. This
     * flag is reset to false at the start of each gerarXml call.
     */
    private boolean abreTotaisIBSCBS = false;

    /**
     * Returns a four-entry list: the written file path, the access key, the note number and the
     * generated XML text, in that order. PathDefault is both the directory created by saveXml and
     * the prefix of the file name, so it must end with a path separator for the file to land
     * inside it. Any exception from the DAOs, the key builder or JAXB marshalling propagates to
     * the caller; only the file write failure is caught inside strValueOf.
     */
    public ArrayList<String> gerarXml(String PathDefault, Nfe_2 nfe) throws Exception {

        // Item, reference, payment and authorised-reader lists are read once here and each element
        // is turned into one XML child below; an empty list simply produces no children of that
        // kind.
        ArrayList<NfeDet> nfeDet = nfe.getListaNfeDet();
        nfe.getListaNfeCobr();
        ArrayList<NfeRef> nfeRef = nfe.getListaNfeRef();
        ArrayList<NfePag> nfePag = nfe.getListaNfePag();
        ArrayList<NfeAut> nfeAut = nfe.getListaNfeAut();
        // The issuer CNPJ enters the access key with its mask removed, and the issuer's state
        // gives the cUF part of the key.
        String cnpjCpf = Funcoes.removeMascaras(nfe.getEmpresa().getCnpj());
        Estado estado = miraDexDao.getEstado(nfe.getEmpresa().getId_estados());

        nNF = nfe.getDados_n_nota();
        serie = nfe.getDados_serie();

        String cUF = estado.getIduf();
        // Both resets must happen before any builder runs: without clearing the flag, an earlier
        // note that had IBS/CBS items would make this note write an IBSCBSTot group even if none
        // of its items has one.
        ret.clear();
        abreTotaisIBSCBS = false;
        chA = new ChaveAcessoNFe();
        // Takes characters 2-3 and 5-6 of the emission date, so for a value laid out as four-digit
        // year, dash, two-digit month, dash, day it yields the year's last two digits followed by
        // the month; a string shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        String AAMM = nfe.getDados_dataemissao().substring(2, 4) + nfe.getDados_dataemissao().substring(5, 7);

        // cNF is derived from the note number, e.g. note "123" gives 10000000 + 123 = 10000123,
        // formatted as "10000123"; leading zeros in the stored number are dropped by the parse,
        // and a non-numeric note number throws NumberFormatException.
        cNF = df8.format(10000000 + new Integer(nfe.getDados_n_nota()));
        // The key is built before the ide group because dadosDeIdentificacao reads its check digit
        // from chA.
        String chaveAcces = chA.getChaveAcesso(cUF, AAMM, cnpjCpf, mod, serie, tpEmis, nNF, cNF);

        // File name is the note number plus a fixed suffix, e.g. PathDefault "dir/" and note "123"
        // give "dir/123-env-lot.xml"; a second note with the same number overwrites the earlier
        // file.
        String PathFile = PathDefault + nNF + "-env-lot.xml";

        TNFe nFe = new TNFe();
        TNFe.InfNFe infNFe = new TNFe.InfNFe();
        // The infNFe Id is the access key prefixed with "NFe", the same key returned as the second
        // list entry.
        infNFe.setId("NFe" + chaveAcces);
        infNFe.setVersao("4.00");
        // ide must be set before the loop below, because references are appended to ide's own
        // NFref list.
        infNFe.setIde(this.dadosDeIdentificacao(nfe));

        for (NfeRef nferef : nfeRef) {
            infNFe.getIde().getNFref().add(this.dadosRefNFe(nferef));
        }

        infNFe.setEmit(this.dadosDoEmitente(nfe.getEmpresa()));
        infNFe.setDest(this.dadosDoDestinatario(nfe.getCliente()));

        // Items are added in list order, and each call may raise abreTotaisIBSCBS, so all items
        // must be built before totaisDaNFe below.
        for (NfeDet nfedet : nfeDet) {
            infNFe.getDet().add(this.dadosDoProduto(nfedet, nfe));
        }

        for (NfeAut nfeaut : nfeAut) {
            infNFe.getAutXML().add(this.dadosAutXML(nfeaut));
        }
        infNFe.setTotal(this.totaisDaNFe(nfe));
        infNFe.setTransp(this.dadosDoTransporte(nfe));
        infNFe.setPag(this.dadosPag(nfePag));
        // dadosDaCobranca and exportacao can return null, in which case JAXB writes no cobr or
        // exporta element.
        infNFe.setCobr(this.dadosDaCobranca(nfe));
        infNFe.setInfAdic(this.informacoesAdicionais(nfe));

        infNFe.setExporta(this.exportacao(nfe));
        infNFe.setInfRespTec(this.informacoesRespTecnica());

        nFe.setInfNFe(infNFe);

        // The batch always carries exactly this one note with lote id "1" and indSinc "1".
        TEnviNFe enviNFe = new TEnviNFe();
        enviNFe.setVersao("4.00");
        enviNFe.setIdLote("1");
        enviNFe.setIndSinc("1");
        enviNFe.getNFe().add(nFe);

        // strValueOf marshals the batch, saves the accent-stripped copy to PathFile and returns
        // the unstripped text.
        retorno = this.strValueOf(enviNFe, PathDefault, PathFile);
        ret.add(PathFile);
        ret.add(chaveAcces);
        ret.add(nNF);
        ret.add(retorno);

        return ret;
    }

    /**
     * Fills the identification group from the note record, the issuer's city and state, the shared
     * cNF and the key check digit held in chA.
     */
    public TNFe.InfNFe.Ide dadosDeIdentificacao(Nfe_2 nfe) throws Exception {
        Cidade cidade = miraDexDao.getCidade(nfe.getEmpresa().getId_cidades());
        Estado estado = miraDexDao.getEstado(nfe.getEmpresa().getId_estados());

        TNFe.InfNFe.Ide ide = new TNFe.InfNFe.Ide();
        ide.setCUF(estado.getIduf());
        ide.setCNF(cNF);
        ide.setNatOp(nfe.getDados_natuope());
        ide.setMod(nfe.getDados_modelo());
        ide.setSerie(nfe.getDados_serie());
        ide.setNNF(nfe.getDados_n_nota());
        // dhEmi combines the stored emission date with the machine's current time at generation,
        // so regenerating the same note gives a different emission time.
        ide.setDhEmi(Funcoes.formataDataHoraZone(nfe.getDados_dataemissao() + " " + Funcoes.getHoraPC()));
        // dhSaiEnt is written only when the record has a value; a null leaves the element out.
        if (nfe.getDados_dhsaient() != null) {
            ide.setDhSaiEnt(Funcoes.formataDataHoraZone(nfe.getDados_dhsaient()));
        }

        ide.setTpNF(nfe.getDados_tpnf());

        ide.setIdDest(nfe.getDados_destinooperacao());
        ide.setCMunFG(cidade.getCodigoCidade());
        // Printing format is fixed to portrait for every note.
        ide.setTpImp("1"); //Formato de Impressao: 1-retrato | 2-paisagem
        ide.setTpEmis(nfe.getDados_tpemis());
        // Reads the check digit from the ChaveAcessoNFe that gerarXml used to build the key, so
        // ide.cDV matches the last digit of the Id only when this runs after that key was built.
        ide.setCDV(String.valueOf(chA.getCdv()));

        ide.setTpAmb(nfe.getAmbiente());
        ide.setFinNFe(nfe.getDados_finalidade());
        ide.setIndFinal(nfe.getDados_conssumidorfinal());
        ide.setIndPres(nfe.getDados_indicadorpresenca());
        // procEmi is fixed at "0" and verProc is "LC" followed by the application version.
        ide.setProcEmi("0");
        ide.setVerProc("LC" + CyroDor_2.getVersao());

        return ide;
    }

    /**
     * Fills the issuer group from the company record and its city and state; country code and name
     * are fixed values.
     */
    public TNFe.InfNFe.Emit dadosDoEmitente(Empresa_2 empresa) throws Exception {
        TNFe.InfNFe.Emit emit = new TNFe.InfNFe.Emit();
        Cidade cidade = miraDexDao.getCidade(empresa.getId_cidades());
        Estado estado = miraDexDao.getEstado(empresa.getId_estados());

        // CNPJ and phone go through Funcoes.removeMascaras before being written; IE, CEP and CRT
        // are written as stored.
        emit.setCNPJ(Funcoes.removeMascaras(empresa.getCnpj()));
        emit.setXNome(empresa.getRazao_social());
        emit.setXFant(empresa.getFantasia());

        TEnderEmi enderEmit = new TEnderEmi();
        enderEmit.setXLgr(empresa.getEndereco());
        enderEmit.setNro(empresa.getNumero());
        enderEmit.setXBairro(empresa.getBairro());
        enderEmit.setCMun(cidade.getCodigoCidade());
        // The issuer's city name is upper-cased here, while the recipient's city name is written
        // as stored.
        enderEmit.setXMun(cidade.getNome().toUpperCase());
        // TUfEmi.valueOf needs the exact enum constant name, so a state abbreviation in the wrong
        // case or not in the enum throws IllegalArgumentException and aborts generation.
        enderEmit.setUF(TUfEmi.valueOf(estado.getUf()));
        enderEmit.setCEP(empresa.getCep());
        enderEmit.setCPais("1058");
        enderEmit.setXPais("BRASIL");
        enderEmit.setFone(Funcoes.removeMascaras(empresa.getTelefone()));

        emit.setEnderEmit(enderEmit);
        emit.setIE(empresa.getIe());
        emit.setCRT(empresa.getCrt());

        return emit;
    }

    /**
     * Fills the recipient group; the identification element, the name source and the IE fields
     * depend on the client's person type and IE indicator.
     */
    public TNFe.InfNFe.Dest dadosDoDestinatario(Cliente_2 cliente) throws Exception {
        TNFe.InfNFe.Dest dest = new TNFe.InfNFe.Dest();

        Pais_2 pais = paisDao.getPais(cliente.getId_pais());
        Cidade cidade = miraDexDao.getCidade(cliente.getId_cidade());
        Estado estado = miraDexDao.getEstado(cliente.getId_estado());

        // Type "F" writes CPF with the personal name, "J" writes CNPJ with the company name, and
        // any other type, including an empty one, writes the document as idEstrangeiro with the
        // personal name.
        if (cliente.getTipo().equals("F")) {
            dest.setCPF(cliente.getCpf_cnpj());
            dest.setXNome(cliente.getNome());
        } else if (cliente.getTipo().equals("J")) {
            dest.setCNPJ(cliente.getCpf_cnpj());
            dest.setXNome(cliente.getRazao_social());
        } else {
            dest.setIdEstrangeiro(cliente.getCpf_cnpj());
            dest.setXNome(cliente.getNome());
        }

        // Unlike the issuer, the recipient's country code and name come from the client's country
        // record.
        TEndereco enderDest = new TEndereco();
        enderDest.setXLgr(cliente.getEndereco());
        enderDest.setNro(cliente.getNumero());
        enderDest.setXBairro(cliente.getBairro());
        enderDest.setCMun(cidade.getCodigoCidade());
        enderDest.setXMun(cidade.getNome());
        // TUf.valueOf throws IllegalArgumentException when the stored state abbreviation is not an
        // enum constant name.
        enderDest.setUF(TUf.valueOf(estado.getUf()));
        enderDest.setCEP(cliente.getCep());
        enderDest.setCPais(pais.getCodigo());
        enderDest.setXPais(pais.getNome());
        // The phone is written only if at least ten characters remain after unmasking, e.g. a
        // masked number with ten digits passes while an eight-digit local number is left out.
        if (Funcoes.removeMascaras(cliente.getTelefone()).length() >= 10) {
            enderDest.setFone(Funcoes.removeMascaras(cliente.getTelefone()));
        }

        //INDICADOR DE I.E
        if (cliente.getIe_indicador().equalsIgnoreCase("1")) {
            //Contribuinte ICMS (informar a IE do destinatario)
            dest.setIndIEDest("1");
            dest.setIE(cliente.getIe());
        } else if (cliente.getIe_indicador().equalsIgnoreCase("2")) {
            //Contribuinte isento de Inscricao no cadastro de Contribuintes
            dest.setIndIEDest("2");
        } else {
            //Nao Contribuinte, que pode ou nao possuir Inscricao Estadual no Cadastro de Contribuintes do ICMS
            dest.setIndIEDest("9");
            // For indicator values other than "1" and "2", a blank or whitespace-only IE is
            // omitted and a non-blank one is written as stored.
            if (cliente.getIe().trim().length() > 0) {
                dest.setIE(cliente.getIe());
            }
        }

        dest.setEnderDest(enderDest);
        // The email element appears only for a non-empty value.
        if (cliente.getEmail_adi().length() > 0) {
            dest.setEmail(cliente.getEmail_adi());
        }

        return dest;
    }

    /**
     * Tipo "CPF" writes a CPF; every other value writes the unmasked document as CNPJ.
     */
    private TNFe.InfNFe.AutXML dadosAutXML(NfeAut nfeAut) throws Exception {
        TNFe.InfNFe.AutXML autXML = new TNFe.InfNFe.AutXML();
        if (nfeAut.getTipo().equals("CPF")) {
            autXML.setCPF(Funcoes.removeMascaras(nfeAut.getCpf_cnpj()));
        } else {
            autXML.setCNPJ(Funcoes.removeMascaras(nfeAut.getCpf_cnpj()));
        }
        return autXML;
    }

    /**
     * Builds one item: product data first, then ICMS, IPI, PIS and COFINS groups chosen by the
     * item's tax codes, then optional interstate, return and IBS/CBS groups. It also sets the
     * item's orig from the product and raises abreTotaisIBSCBS when it writes an IBS/CBS group.
     */
    public TNFe.InfNFe.Det dadosDoProduto(NfeDet nfeDet, Nfe_2 nfe) throws Exception {
        TNFe.InfNFe.Det det = new TNFe.InfNFe.Det();
        det.setNItem(nfeDet.getItem());

        TNFe.InfNFe.Det.Prod prod = new TNFe.InfNFe.Det.Prod();
        // The product code in the XML is the internal product id turned into text, not a separate
        // product reference.
        prod.setCProd(nfeDet.getId_produto() + "");
        // Both cEAN and cEANTrib come from the same barcode through NfeFuncoes.getSemGtin.
        prod.setCEAN(NfeFuncoes.getSemGtin(nfeDet.getProduto().getCodigo_barras()));
        prod.setCEANTrib(NfeFuncoes.getSemGtin(nfeDet.getProduto().getCodigo_barras()));
        // The product description has its accents removed through Funcoes.removerAcentos before
        // being written.
        prod.setXProd(Funcoes.removerAcentos(nfeDet.getProduto().getNome()));
        prod.setNCM(nfeDet.getNcm().getCodigo());

        // CEST is always set from the item's CEST object, while cBenef is written only when
        // non-empty.
        prod.setCEST(nfeDet.getCest().getCest());
        if (nfeDet.getCbenef().length() > 0) {
            prod.setCBenef(nfeDet.getCbenef());
        }
        prod.setCFOP(nfeDet.getCfop().getCodigocfop());
        prod.setUCom(nfeDet.getUnidade().getDescricao());
        // Commercial quantity and unit price use four decimals with a dot, e.g. 3 becomes
        // "3.0000"; vProd uses the two-decimal helper.
        prod.setQCom(df4c.format(nfeDet.getQuantidade()).replace(",", "."));
        prod.setVUnCom(df4c.format(nfeDet.getPreco()).replace(",", "."));
        prod.setVProd(Funcoes.formatoReal2Casas(nfeDet.getTotal()));
        prod.setUTrib(nfeDet.getUtrib());
        prod.setQTrib(df4c.format(nfeDet.getQtrib()).replace(",", "."));

        // The taxable unit value keeps ten decimals, e.g. 1.5 becomes "1.5000000000".
        prod.setVUnTrib(df10c.format(nfeDet.getVuntrib()).replace(",", "."));
        // Freight, insurance, discount and other charges are written only when positive; zero or
        // negative values leave the element out.
        if (nfeDet.getFrete() > 0) {
            prod.setVFrete(Funcoes.formatoReal2Casas(nfeDet.getFrete()));
        }
        if (nfeDet.getSeguro() > 0) {
            prod.setVSeg(Funcoes.formatoReal2Casas(nfeDet.getSeguro()));
        }
        if (nfeDet.getValor_desconto() > 0) {
            prod.setVDesc(Funcoes.formatoReal2Casas(nfeDet.getValor_desconto()));
        }
        if (nfeDet.getOutros() > 0) {
            prod.setVOutro(Funcoes.formatoReal2Casas(nfeDet.getOutros()));
        }
        // indTot is fixed at "1" for every item.
        prod.setIndTot("1"); //Soma do item ao valor total da nota

        // Order number and order item are written only when they contain non-space text.
        if (nfeDet.getXped().trim().length() > 0) {
            prod.setXPed(nfeDet.getXped());
        }
        if (nfeDet.getNitemped().trim().length() > 0) {
            prod.setNItemPed(nfeDet.getNitemped());
        }

        //COMBUSTIVEL
        if (nfeDet.getCprodanp() != null && nfeDet.getCprodanp().trim().length() > 0) {
            // The fuel group is built only when the ANP product code is non-null and non-blank.
            TNFe.InfNFe.Det.Prod.Comb comb = new TNFe.InfNFe.Det.Prod.Comb();

            comb.setCProdANP(nfeDet.getCprodanp());
            comb.setDescANP(nfeDet.getComb_descanp());
            // Only for this one ANP code are the three gas percentages written, each only when
            // positive, and vPart is written for that code even when zero.
            if (nfeDet.getCprodanp().equals("210203001")) {

                if (nfeDet.getComb_pglp() > 0) {
                    comb.setPGLP(Funcoes.formatoReal2Casas(nfeDet.getComb_pglp()));
                }
                if (nfeDet.getComb_pgnn() > 0) {
                    comb.setPGNn(Funcoes.formatoReal2Casas(nfeDet.getComb_pgnn()));
                }
                if (nfeDet.getComb_pgni() > 0) {
                    comb.setPGNi(Funcoes.formatoReal2Casas(nfeDet.getComb_pgni()));
                }
                comb.setVPart(Funcoes.formatoReal2Casas(nfeDet.getComb_vpart()));

            }
            // UFCons goes through TUf.valueOf, so a missing or unknown state abbreviation throws
            // here for any fuel item.
            comb.setUFCons(TUf.valueOf(nfeDet.getUfcons()));

            //Biodiesel
            if (nfeDet.getComb_pbio() > 0) {
                // The biodiesel percentage is written only when positive, for any ANP code.
                comb.setPBio(Funcoes.formatoReal2Casas(nfeDet.getComb_pbio()));
            }
            prod.setComb(comb);
        }

        // One rastro entry per traceability record, with the lot quantity at three decimals, e.g.
        // 12 becomes "12.000"; manufacture and expiry dates are passed through as stored.
        for (NfeRastro rastro : nfeDet.getListaRastro()) {
            TNFe.InfNFe.Det.Prod.Rastro r = new TNFe.InfNFe.Det.Prod.Rastro();
            r.setNLote(rastro.getNlote());
            r.setQLote(df3c.format(rastro.getQlote()).replace(",", "."));
            r.setDFab(rastro.getDfab());
            r.setDVal(rastro.getDval());
            prod.getRastro().add(r);
        }

        det.setProd(prod);

        // Additional product info is written only when non-null and non-empty.
        if (nfeDet.getInfadprod() != null && nfeDet.getInfadprod().length() > 0) {
            det.setInfAdProd(nfeDet.getInfadprod());
        }

        // The imposto object starts empty; its children are added to its content list after all
        // groups are built.
        TNFe.InfNFe.Det.Imposto imposto = new TNFe.InfNFe.Det.Imposto();
        TNFe.InfNFe.Det.Imposto.ICMS icms = new TNFe.InfNFe.Det.Imposto.ICMS();

        Cst_2 cst = nfeDet.getCstCsosn();
        // The code chain below compares CSOSN values with equals and CST values with
        // equalsIgnoreCase; a code matching none of the branches leaves the ICMS element with no
        // group inside it.
        String codCstCsosn = cst.getCodigo_tributario();
        // Overwrites the item's orig with the product's origin, so the caller's NfeDet is changed
        // and every ICMS group below reads that value.
        nfeDet.setOrig(nfeDet.getProduto().getOrigem_produto());

        //Regime simples (CRT=1)
        if (codCstCsosn.equals("101")) {

            // CSOSN 101 writes the credit rate and credit value, both at two decimals.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 icmssn101 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101();
            icmssn101.setCSOSN(codCstCsosn);
            icmssn101.setOrig(nfeDet.getOrig());
            icmssn101.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));
            icmssn101.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));
            icms.setICMSSN101(icmssn101);

        } else if (codCstCsosn.equals("102") || codCstCsosn.equals("103") || codCstCsosn.equals("300") || codCstCsosn.equals("400")) {
            // Four codes share this group and only CSOSN and origin are written for them.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 icmssn102 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102();
            icmssn102.setCSOSN(codCstCsosn);
            icmssn102.setOrig(nfeDet.getOrig());
            icms.setICMSSN102(icmssn102);

        } else if (codCstCsosn.equals("201")) {

            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201 icmssn201 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201();
            icmssn201.setOrig(nfeDet.getOrig());
            icmssn201.setCSOSN(codCstCsosn);
            // Only the first character of the stored base-calculation mode is written; a blank
            // value leaves modBCST out.
            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn201.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            // pMVAST and pRedBCST are optional here and written only when positive; the ST base,
            // rate and value are always written.
            if (nfeDet.getPmvast() > 0) {
                icmssn201.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            }
            if (nfeDet.getPredbcst() > 0) {
                icmssn201.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            }
            icmssn201.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icmssn201.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));
            icmssn201.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));
            icmssn201.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));
            icmssn201.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));
            icms.setICMSSN201(icmssn201);
        } else if (codCstCsosn.equals("202") || codCstCsosn.equals("203")) {

            // Codes 202 and 203 share this group, with the same ST fields as 201 but no credit
            // fields.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 icmssn202 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202();
            icmssn202.setCSOSN(codCstCsosn);
            icmssn202.setOrig(nfeDet.getOrig());

            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn202.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }

            if (nfeDet.getPmvast() > 0) {
                icmssn202.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            }
            if (nfeDet.getPredbcst() > 0) {
                icmssn202.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            }
            icmssn202.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icmssn202.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));
            icmssn202.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));
            icms.setICMSSN202(icmssn202);
        } else if (codCstCsosn.equals("500")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 icmssn500 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500();
            icmssn500.setOrig(nfeDet.getOrig());
            icmssn500.setCSOSN(codCstCsosn);
            // CSOSN 500 writes the retained ST base, rate and value; the four effective-value
            // fields are fixed at "0.00" for every item.
            icmssn500.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));
            icmssn500.setPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pst()));
            icmssn500.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            icmssn500.setPRedBCEfet("0.00");
            icmssn500.setVBCEfet("0.00");
            icmssn500.setPICMSEfet("0.00");
            icmssn500.setVICMSEfet("0.00");
            icms.setICMSSN500(icmssn500);

        } else if (codCstCsosn.equals("900")) {

            // CSOSN 900 writes every base, rate, value, ST and credit field, including zeros, and
            // takes vICMS from the item's operation ICMS value.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 icmssn900 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900();
            icmssn900.setOrig(nfeDet.getOrig());
            icmssn900.setCSOSN(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icmssn900.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icmssn900.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icmssn900.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));
            icmssn900.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icmssn900.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicmsop()));
            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn900.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            icmssn900.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            icmssn900.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            icmssn900.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icmssn900.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));
            icmssn900.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));
            icmssn900.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));
            icmssn900.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));
            icms.setICMSSN900(icmssn900);

            //ICMS REGIME NORMAL (CST)
        } else if (codCstCsosn.equalsIgnoreCase("00")) {

            // CST 00 writes base, rate and ICMS value; the FCP rate and value are added only when
            // the FCP rate is positive.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS00 icms00 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS00();
            icms00.setOrig(nfeDet.getOrig());
            icms00.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms00.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms00.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icms00.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icms00.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));

            if (nfeDet.getIcms_pfcp() > 0) {
                icms00.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));
                icms00.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));
            }
            icms.setICMS00(icms00);

        } else if (codCstCsosn.equalsIgnoreCase("10")) {

            // CST 10 writes the own-ICMS part and the ST part; pMVAST and pRedBCST are optional
            // and written only when positive.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS10 icms10 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS10();
            icms10.setOrig(nfeDet.getOrig());
            icms10.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms10.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms10.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icms10.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icms10.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms10.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            icms10.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));

            if (nfeDet.getPmvast() > 0) {
                icms10.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            }
            if (nfeDet.getPredbcst() > 0) {
                icms10.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            }
            icms10.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icms10.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));
            icms.setICMS10(icms10);

        } else if (codCstCsosn.equalsIgnoreCase("20")) {

            // CST 20 writes the reduction, base, rate and value, plus FCP base, rate and value
            // only when the FCP rate is positive.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS20 icms20 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS20();
            icms20.setOrig(nfeDet.getOrig());
            icms20.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms20.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms20.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));
            icms20.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icms20.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icms20.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));
            // The relief reason and relief value are written together and only when a reason is
            // stored; only the reason's first character is used.
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms20.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms20.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }

            if (nfeDet.getIcms_pfcp() > 0) {
                icms20.setVBCFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcp()));
                icms20.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));
                icms20.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));
            }
            icms.setICMS20(icms20);

        } else if (codCstCsosn.equalsIgnoreCase("30")) {

            // CST 30 has no own-ICMS fields, only the ST part and the optional relief pair.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS30 icms30 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS30();
            icms30.setOrig(nfeDet.getOrig());
            icms30.setCST(codCstCsosn);
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms30.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            icms30.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));

            if (nfeDet.getPmvast() > 0) {
                icms30.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            }
            if (nfeDet.getPredbcst() > 0) {
                icms30.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            }
            icms30.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icms30.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms30.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms30.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms.setICMS30(icms30);

        } else if (codCstCsosn.equalsIgnoreCase("40")) {
            // CSTs 40, 41 and 50 all use this ICMS40 group, differing only in the CST value
            // written.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms.setICMS40(icms40);

        } else if (codCstCsosn.equalsIgnoreCase("41")) {

            TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms.setICMS40(icms40);

        } else if (codCstCsosn.equalsIgnoreCase("50")) {

            TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms.setICMS40(icms40);

        } else if (codCstCsosn.equalsIgnoreCase("51")) {

            // CST 51 always writes rate and reduction, while base, ICMS value, deferral rate,
            // deferred value and operation value appear only when positive.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS51 icms51 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS51();
            icms51.setOrig(nfeDet.getOrig());
            icms51.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms51.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms51.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));

            icms51.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));
            if (nfeDet.getVbc() > 0) {
                icms51.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            }
            if (nfeDet.getVicms() > 0) {
                icms51.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));
            }
            if (nfeDet.getPdif() > 0) {
                icms51.setPDif(Funcoes.formatoReal2Casas(nfeDet.getPdif()));
            }
            if (nfeDet.getVicmsdif() > 0) {
                icms51.setVICMSDif(Funcoes.formatoReal2Casas(nfeDet.getVicmsdif()));
            }
            if (nfeDet.getVicmsop() > 0) {
                icms51.setVICMSOp(Funcoes.formatoReal2Casas(nfeDet.getVicmsop()));
            }
            icms.setICMS51(icms51);

        } else if (codCstCsosn.equalsIgnoreCase("60") && nfeDet.getCprodanp().trim().length() > 0) {

            // This branch must stay ahead of the plain "60" branch: a CST 60 item with a non-blank
            // ANP code uses the ICMSST group, and all other CST 60 items fall through to ICMS60.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMSST icmsst = new TNFe.InfNFe.Det.Imposto.ICMS.ICMSST();
            icmsst.setOrig(nfeDet.getOrig());
            icmsst.setCST(codCstCsosn);
            icmsst.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));
            icmsst.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            // The destination ST base and value reuse the retained base and retained value, so
            // each pair in this group carries the same numbers.
            icmsst.setVBCSTDest(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));
            icmsst.setVICMSSTDest(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            icms.setICMSST(icmsst);

        } else if (codCstCsosn.equalsIgnoreCase("60")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS60 icms60 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS60();
            icms60.setOrig(nfeDet.getOrig());
            icms60.setCST(codCstCsosn);
            // The effective-value fields are fixed at "0.00" while the retained base, rate and
            // value come from the item.
            icms60.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));
            icms60.setPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pst()));
            icms60.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            icms60.setPRedBCEfet("0.00");
            icms60.setVBCEfet("0.00");
            icms60.setPICMSEfet("0.00");
            icms60.setVICMSEfet("0.00");
            icms.setICMS60(icms60);

        } else if (codCstCsosn.equalsIgnoreCase("61")) {
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS61 icms61 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS61();
            icms61.setOrig(nfeDet.getOrig());
            icms61.setCST(codCstCsosn);
            // The monophase base quantity is the taxable quantity and the ad rem rate is the
            // retained value per unit, e.g. 50.00 over 100 units gives 0.5 before formatting with
            // four decimals.
            icms61.setQBCMonoRet(Funcoes.formatoReal4Casas(nfeDet.getQtrib()));
            icms61.setAdRemICMSRet(Funcoes.formatoReal4Casas(nfeDet.getVicmsstret() / nfeDet.getQtrib()));
            icms61.setVICMSMonoRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            icms.setICMS61(icms61);

        } else if (codCstCsosn.equalsIgnoreCase("70")) {

            // CSTs 70 and 90 write every base, rate and value field even when zero, plus the first
            // character of each mode and the optional relief pair.
            TNFe.InfNFe.Det.Imposto.ICMS.ICMS70 icms70 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS70();
            icms70.setOrig(nfeDet.getOrig());
            icms70.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms70.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms70.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms70.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms70.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms70.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icms70.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));
            icms70.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            icms70.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));
            icms70.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            icms70.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icms70.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icms70.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));
            icms70.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));

            icms.setICMS70(icms70);

        } else if (codCstCsosn.equalsIgnoreCase("90")) {

            TNFe.InfNFe.Det.Imposto.ICMS.ICMS90 icms90 = new TNFe.InfNFe.Det.Imposto.ICMS.ICMS90();
            icms90.setOrig(nfeDet.getOrig());
            icms90.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms90.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms90.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms90.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms90.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));
            }
            icms90.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));
            icms90.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));
            icms90.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));
            icms90.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));
            icms90.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));
            icms90.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));
            icms90.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));
            icms90.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));
            icms90.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));

            icms.setICMS90(icms90);
        }

        // IPI is always written as a non-taxed group with enquadramento "999", whatever the item's
        // other data.
        TIpi ipi = new TIpi();
        ipi.setCEnq("999");
        TIpi.IPINT ipint = new TIpi.IPINT();
        ipint.setCST("53"); //Saida nao tributada
        ipi.setIPINT(ipint);

        TNFe.InfNFe.Det.Imposto.PIS pis = new TNFe.InfNFe.Det.Imposto.PIS();
        // The CST lists are matched with contains, so the PIS and COFINS codes must be exactly two
        // digits for the match to mean a single code. The non-taxed list is spaced so that 50, 60
        // or 70 cannot match across two of its codes.
        if ("0102".contains(nfeDet.getPis())) {
            // PISAliq writes base, rate with four decimals and value; the rate alone uses df4c
            // while money values use two decimals.
            TNFe.InfNFe.Det.Imposto.PIS.PISAliq pisAliq = new TNFe.InfNFe.Det.Imposto.PIS.PISAliq();
            pisAliq.setCST(nfeDet.getPis());
            pisAliq.setVBC(Funcoes.formatoReal2Casas(nfeDet.getPis_vbc()));
            pisAliq.setPPIS(df4c.format(nfeDet.getPis_ppis()).replace(",", "."));
            pisAliq.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPis_vpis()));
            pis.setPISAliq(pisAliq);
        } else if (nfeDet.getPis().equals("03")) {
            // PISQtde writes base quantity and value per unit, both at four decimals, plus the PIS
            // value.
            TNFe.InfNFe.Det.Imposto.PIS.PISQtde pisQtde = new TNFe.InfNFe.Det.Imposto.PIS.PISQtde();
            pisQtde.setCST(nfeDet.getPis());
            pisQtde.setQBCProd(df4c.format(nfeDet.getPis_qbcprod()).replace(",", "."));
            pisQtde.setVAliqProd(df4c.format(nfeDet.getPis_valiqprod()).replace(",", "."));
            pisQtde.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPis_vpis()));
            pis.setPISQtde(pisQtde);
        } else if ("04 05 06 07 08 09".contains(nfeDet.getPis())) {
            // Non-taxed codes write only the CST.
            TNFe.InfNFe.Det.Imposto.PIS.PISNT pisnt = new TNFe.InfNFe.Det.Imposto.PIS.PISNT();
            pisnt.setCST(nfeDet.getPis());
            pis.setPISNT(pisnt);
        } else if (nfeDet.getPis().equals("05")) {
            TNFe.InfNFe.Det.Imposto.PISST pisst = new TNFe.InfNFe.Det.Imposto.PISST();
            pisst.setVBC(Funcoes.formatoReal2Casas(nfeDet.getPisst_vbc()));
            pisst.setPPIS(Funcoes.formatoReal2Casas(nfeDet.getPisst_ppis()));
            pisst.setQBCProd(df4c.format(nfeDet.getPisst_qbcprod()).replace(",", "."));
            pisst.setVAliqProd(df4c.format(nfeDet.getPisst_valiqprod()).replace(",", "."));
            pisst.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPisst_vpis()));
        } else if ("495051525354555660616263646566677071727374759899".contains(nfeDet.getPis())) {
            // For the other-operations codes, a calculation type of "%" writes base and rate; any
            // other type writes quantity and value per unit instead; the PIS value is written in
            // both cases.
            TNFe.InfNFe.Det.Imposto.PIS.PISOutr pisOutr = new TNFe.InfNFe.Det.Imposto.PIS.PISOutr();
            pisOutr.setCST(nfeDet.getPis());
            if (nfeDet.getPis_tipocalc().equals("%")) {
                pisOutr.setVBC(Funcoes.formatoReal2Casas(nfeDet.getPis_vbc()));
                pisOutr.setPPIS(df4c.format(nfeDet.getPis_ppis()).replace(",", "."));
            } else {
                pisOutr.setQBCProd(df4c.format(nfeDet.getPis_qbcprod()).replace(",", "."));
                pisOutr.setVAliqProd(df4c.format(nfeDet.getPis_valiqprod()).replace(",", "."));
            }
            pisOutr.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPis_vpis()));
            pis.setPISOutr(pisOutr);
        } else {
            // An unmatched code only prints a message; the PIS element is still added below with
            // no group inside.
            System.out.println("pis desconhecido");
        }

        TNFe.InfNFe.Det.Imposto.COFINS cofins = new TNFe.InfNFe.Det.Imposto.COFINS();
        // COFINS codes are matched with the same lists and the same branch order as PIS, reading
        // the COFINS fields of the item.
        if ("0102".contains(nfeDet.getCofins())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq cofinsAliq = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq();
            cofinsAliq.setCST(nfeDet.getCofins());
            cofinsAliq.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofins_vbc()));
            cofinsAliq.setPCOFINS(df4c.format(nfeDet.getCofins_pcofins()).replace(",", "."));
            cofinsAliq.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));
            cofins.setCOFINSAliq(cofinsAliq);
        } else if (nfeDet.getCofins().equals("03")) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde cofinsQtde = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde();
            cofinsQtde.setCST(nfeDet.getCofins());
            cofinsQtde.setQBCProd(df4c.format(nfeDet.getCofins_qbcprod()).replace(",", "."));
            cofinsQtde.setVAliqProd(df4c.format(nfeDet.getCofins_valiqprod()).replace(",", "."));
            cofinsQtde.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));
            cofins.setCOFINSQtde(cofinsQtde);
        } else if ("04 05 06 07 08 09".contains(nfeDet.getCofins())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT cofinsnt = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT();
            cofinsnt.setCST(nfeDet.getCofins());
            cofins.setCOFINSNT(cofinsnt);
        } else if (nfeDet.getCofins().equals("05")) {
            TNFe.InfNFe.Det.Imposto.COFINSST cofinsSt = new TNFe.InfNFe.Det.Imposto.COFINSST();
            cofinsSt.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_vbc()));
            cofinsSt.setPCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_pcofins()));
            cofinsSt.setQBCProd(df4c.format(nfeDet.getCofinsst_qbcprod()).replace(",", "."));
            cofinsSt.setVAliqProd(df4c.format(nfeDet.getCofinsst_valiqprod()).replace(",", "."));
            cofinsSt.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_vcofins()));
        } else if ("495051525354555660616263646566677071727374759899".contains(nfeDet.getCofins())) {
            TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr cofinsOutr = new TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr();
            cofinsOutr.setCST(nfeDet.getCofins());
            if (nfeDet.getCofins_tipocalc().equals("%")) {
                cofinsOutr.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofins_vbc()));
                cofinsOutr.setPCOFINS(df4c.format(nfeDet.getCofins_pcofins()).replace(",", "."));
            } else {
                cofinsOutr.setQBCProd(df4c.format(nfeDet.getCofins_qbcprod()).replace(",", "."));
                cofinsOutr.setVAliqProd(df4c.format(nfeDet.getCofins_valiqprod()).replace(",", "."));
            }
            cofinsOutr.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));
            cofins.setCOFINSOutr(cofinsOutr);
        } else {
            // An unmatched COFINS code only prints a message; the COFINS element is still added
            // with no group inside.
            System.out.println("cofins desconhecido");
        }
        // The JAXB content list is written in insertion order, so ICMS, IPI, PIS and COFINS come
        // first and the optional ICMSUFDest and IBSCBS entries below are appended after them.
        det.setImposto(imposto);
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoICMS(icms));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoIPI(ipi));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoPIS(pis));
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoCOFINS(cofins));

        //DIFAL
        if (nfe.getDados_destinooperacao().equals("2")
                && nfe.getDados_conssumidorfinal().equals("1")
                && nfe.getCliente().getIe_indicador().equals("9")
                && !nfe.getEmpresa().getCrt().equals("1")) {

            // The destination-state group is added only when the destination indicator is "2", the
            // final-consumer flag is "1", the recipient's IE indicator is "9" (non-contributor,
            // per dadosDoDestinatario) and the issuer CRT is not "1" (the simples regime, per the
            // CSOSN comment); all nine values come from the item's stored interstate fields.
            TNFe.InfNFe.Det.Imposto.ICMSUFDest cMSUFDest = new TNFe.InfNFe.Det.Imposto.ICMSUFDest();
            cMSUFDest.setVBCUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vbcufdest()));
            cMSUFDest.setVBCFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vbcfcpufdest()));

            cMSUFDest.setPFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_pfcpufdest()));
            cMSUFDest.setPICMSUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsufdest()));
            cMSUFDest.setPICMSInter(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsinter()));

            cMSUFDest.setPICMSInterPart(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsinterpart()));
            cMSUFDest.setVFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vfcpufdest()));

            cMSUFDest.setVICMSUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vicmsufdest()));
            cMSUFDest.setVICMSUFRemet(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vicmsufremet()));
            det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoICMSUFDest(cMSUFDest));

        }

        if (nfe.getDados_finalidade().equals("4")
                && nfeDet.getImpostodevol_ipivipidevol() > 0) {

            // The return-tax group is written only for finalidade "4" and only when the returned
            // IPI value is positive; the return percentage is written with it.
            TNFe.InfNFe.Det.ImpostoDevol impostoDevol = new TNFe.InfNFe.Det.ImpostoDevol();
            impostoDevol.setPDevol(Funcoes.formatoReal2Casas(nfeDet.getImpostodevol_pdevol()));
            TNFe.InfNFe.Det.ImpostoDevol.IPI vIpi = new TNFe.InfNFe.Det.ImpostoDevol.IPI();
            vIpi.setVIPIDevol(Funcoes.formatoReal2Casas(nfeDet.getImpostodevol_ipivipidevol()));
            impostoDevol.setIPI(vIpi);

            det.setImpostoDevol(impostoDevol);
        }

        //EMPRESA CONFIGURADA PARA REFORMA TRIBUTARIA E PRODUTO COM cClassTrib
        if (nfe.getEmpresa().getPode_rtc().equals("S")
                && !nfeDet.getIbscbs_cclasstrib().equals("")) {

            // Reached only when the company has pode_rtc "S" and the item has a non-empty
            // cClassTrib; CST and cClassTrib are always written, while the detailed values depend
            // on the indicators of the item's classification record.
            TTribNFe tTribNFe = new TTribNFe();

            tTribNFe.setCST(nfeDet.getIbscbs_cst());
            tTribNFe.setCClassTrib(nfeDet.getIbscbs_cclasstrib());

            TCIBS tcibs = new TCIBS();
            TCIBS.GIBSUF gibsuf = new TCIBS.GIBSUF();
            TCIBS.GIBSMun gibsmun = new TCIBS.GIBSMun();
            TCIBS.GCBS gcbs = new TCIBS.GCBS();
            TRed tRedIBSUF = new TRed();
            TRed tRedIBSMun = new TRed();
            TRed tRedCBS = new TRed();
            TDif tDifIBSUF = new TDif();
            TDif tDifIBSMun = new TDif();
            TDif tDifCBS = new TDif();

            // With ind_gibscbs other than "1" the TTribNFe keeps only CST and cClassTrib and no
            // gIBSCBS group is attached, yet it is still added to the item and still raises the
            // totals flag.
            if (nfeDet.getcClassTribCst().getInd_gibscbs().equals("1")) {

                tcibs.setVBC(Funcoes.formatoReal2Casas(nfeDet.getIbscbs_vbc()));

                //IBSMUN E IBSUF
                gibsuf.setPIBSUF(Funcoes.formatoReal4Casas(nfeDet.getIbsuf_aliq()));

                // The deferral and reduction subgroups are controlled by the same two indicators
                // for IBS UF, IBS municipal and CBS, so the three groups always gain or lack them
                // together.
                if (nfeDet.getcClassTribCst().getInd_gdif().equals("1")) {
                    tDifIBSUF.setPDif(Funcoes.formatoReal4Casas(nfeDet.getIbsuf_aliqdif()));
                    tDifIBSUF.setVDif(Funcoes.formatoReal2Casas(nfeDet.getIbsuf_valordif()));
                    gibsuf.setGDif(tDifIBSUF);
                }

                if (nfeDet.getcClassTribCst().getInd_gred().equals("1")) {
                    tRedIBSUF.setPRedAliq(Funcoes.formatoReal4Casas(nfeDet.getIbsuf_aliqreducao()));
                    tRedIBSUF.setPAliqEfet(Funcoes.formatoReal4Casas(nfeDet.getIbsuf_aliqefetiva()));
                    gibsuf.setGRed(tRedIBSUF);
                }

                // Rates use the four-decimal helper and amounts the two-decimal one, e.g. a rate
                // of 0.1 and a value of 10 are passed through formatoReal4Casas and
                // formatoReal2Casas respectively.
                gibsuf.setVIBSUF(Funcoes.formatoReal2Casas(nfeDet.getIbsuf_valor()));
                tcibs.setGIBSUF(gibsuf);

                gibsmun.setPIBSMun(Funcoes.formatoReal4Casas(nfeDet.getIbsmun_aliq()));
                if (nfeDet.getcClassTribCst().getInd_gdif().equals("1")) {
                    tDifIBSMun.setPDif(Funcoes.formatoReal4Casas(nfeDet.getIbsmun_aliqdif()));
                    tDifIBSMun.setVDif(Funcoes.formatoReal2Casas(nfeDet.getIbsmun_valordif()));
                    gibsmun.setGDif(tDifIBSMun);
                }

                if (nfeDet.getcClassTribCst().getInd_gred().equals("1")) {
                    tRedIBSMun.setPRedAliq(Funcoes.formatoReal4Casas(nfeDet.getIbsmun_aliqreducao()));
                    tRedIBSMun.setPAliqEfet(Funcoes.formatoReal4Casas(nfeDet.getIbsmun_aliqefetiva()));
                    gibsmun.setGRed(tRedIBSMun);
                }

                gibsmun.setVIBSMun(Funcoes.formatoReal2Casas(nfeDet.getIbsmun_valor()));
                tcibs.setGIBSMun(gibsmun);

                // vIBS is taken from the item's stored IBS total, not added up here from the UF
                // and municipal values.
                tcibs.setVIBS(Funcoes.formatoReal2Casas(nfeDet.getIbs_valor()));

                //CBS
                gcbs.setPCBS(Funcoes.formatoReal4Casas(nfeDet.getCbs_aliq()));

                if (nfeDet.getcClassTribCst().getInd_gdif().equals("1")) {
                    tDifCBS.setPDif(Funcoes.formatoReal4Casas(nfeDet.getCbs_aliqdif()));
                    tDifCBS.setVDif(Funcoes.formatoReal2Casas(nfeDet.getCbs_valordif()));
                    gcbs.setGDif(tDifCBS);
                }
                if (nfeDet.getcClassTribCst().getInd_gred().equals("1")) {
                    tRedCBS.setPRedAliq(Funcoes.formatoReal4Casas(nfeDet.getCbs_aliqreducao()));
                    tRedCBS.setPAliqEfet(Funcoes.formatoReal4Casas(nfeDet.getCbs_aliqefetiva()));
                    gcbs.setGRed(tRedCBS);
                }

                gcbs.setVCBS(Funcoes.formatoReal2Casas(nfeDet.getCbs_valor()));
                tcibs.setGCBS(gcbs);

                // The regular-taxation indicator is read from getcClassTrib, a different object
                // from getcClassTribCst used by the other indicators above.
                if (nfeDet.getcClassTrib().getInd_gtribregular().equals("1")) {
                    TTribRegular ttribRegular = new TTribRegular();
                    ttribRegular.setCSTReg(nfeDet.getIbscbs_cstreg());
                    ttribRegular.setCClassTribReg(nfeDet.getIbscbs_cclasstribreg());
                    ttribRegular.setPAliqEfetRegIBSUF(Funcoes.formatoReal4Casas(nfeDet.getIbscbs_aliqefetregibsuf()));
                    ttribRegular.setVTribRegIBSUF(Funcoes.formatoReal2Casas(nfeDet.getIbscbs_vtribregibsuf()));
                    ttribRegular.setPAliqEfetRegIBSMun(Funcoes.formatoReal4Casas(nfeDet.getIbscbs_aliqefetregibsmun()));
                    ttribRegular.setVTribRegIBSMun(Funcoes.formatoReal2Casas(nfeDet.getIbscbs_vtribregibsmun()));
                    ttribRegular.setPAliqEfetRegCBS(Funcoes.formatoReal4Casas(nfeDet.getIbscbs_aliqefetregcbs()));
                    ttribRegular.setVTribRegCBS(Funcoes.formatoReal2Casas(nfeDet.getIbscbs_vtribregcbs()));
                    tcibs.setGTribRegular(ttribRegular);
                }

                tTribNFe.setGIBSCBS(tcibs);

            }

            //IBS/CBS
            det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoIBSCBS(tTribNFe));
            // Raised for any item that reaches this block, which is what makes totaisDaNFe write
            // the IBS/CBS totals group.
            abreTotaisIBSCBS = true;
        }

        return det;
    }

    /**
     * Copies the note-level totals stored in the record into ICMSTot; nothing is summed from the
     * items here, so these figures match the items only if the record's calc fields were computed
     * from them.
     */
    public TNFe.InfNFe.Total totaisDaNFe(Nfe_2 nfe) {
        TNFe.InfNFe.Total total = new TNFe.InfNFe.Total();
        TNFe.InfNFe.Total.ICMSTot icmstot = new TNFe.InfNFe.Total.ICMSTot();

        icmstot.setVBC(Funcoes.formatoReal2Casas(nfe.getCalc_basecalcicms()));
        icmstot.setVICMS(Funcoes.formatoReal2Casas(nfe.getCalc_valoricms()));
        icmstot.setVICMSDeson(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalicmsdeson()));

        icmstot.setVFCPUFDest(Funcoes.formatoReal2Casas(nfe.getCalc_vfcpufdest()));
        icmstot.setVICMSUFDest(Funcoes.formatoReal2Casas(nfe.getCalc_vicmsufdest()));
        icmstot.setVICMSUFRemet(Funcoes.formatoReal2Casas(nfe.getCalc_vicmsufremet()));

        icmstot.setVFCP(Funcoes.formatoReal2Casas(nfe.getCalc_vfcp()));
        icmstot.setVBCST(Funcoes.formatoReal2Casas(nfe.getCalc_basecalcicmsst()));
        icmstot.setVST(Funcoes.formatoReal2Casas(nfe.getCalc_valoricmssubs()));
        icmstot.setVFCPST(Funcoes.formatoReal2Casas(nfe.getCalc_vfcpst()));
        icmstot.setVFCPSTRet(Funcoes.formatoReal2Casas(nfe.getCalc_vfcpstret()));
        icmstot.setVProd(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalprod()));
        icmstot.setVFrete(Funcoes.formatoReal2Casas(nfe.getCalc_valorfrete()));
        icmstot.setVSeg(Funcoes.formatoReal2Casas(nfe.getCalc_valorseguro()));
        icmstot.setVDesc(Funcoes.formatoReal2Casas(nfe.getCalc_desconto()));
        icmstot.setVII(Funcoes.formatoReal2Casas(nfe.getCalc_valortotaldois()));
        icmstot.setVIPI(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalipi()));
        icmstot.setVIPIDevol(Funcoes.formatoReal2Casas(nfe.getCalc_vipidevol()));
        icmstot.setVPIS(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalpis()));
        icmstot.setVCOFINS(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalcofins()));
        icmstot.setVOutro(Funcoes.formatoReal2Casas(nfe.getCalc_outrasdespaces()));
        icmstot.setVNF(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalnota()));
        icmstot.setVTotTrib(Funcoes.formatoReal2Casas(nfe.getCalc_valortotaltrib()));

        total.setICMSTot(icmstot);

        // The IBS/CBS totals appear only when the company has pode_rtc "S" and at least one item
        // of this note added an IBS/CBS group, so totaisDaNFe must run after every dadosDoProduto
        // call.
        if (nfe.getEmpresa().getPode_rtc().equals("S") && abreTotaisIBSCBS) {

            TIBSCBSMonoTot tIBSCBSTot = new TIBSCBSMonoTot();
            tIBSCBSTot.setVBCIBSCBS(Funcoes.formatoReal2Casas(nfe.getCalc_vbcibscbs()));
            TIBSCBSMonoTot.GIBS gibs = new TIBSCBSMonoTot.GIBS();
            TIBSCBSMonoTot.GIBS.GIBSUF gibsuf = new TIBSCBSMonoTot.GIBS.GIBSUF();
            TIBSCBSMonoTot.GIBS.GIBSMun gibsmun = new TIBSCBSMonoTot.GIBS.GIBSMun();
            TIBSCBSMonoTot.GCBS gcbs = new TIBSCBSMonoTot.GCBS();

            gibsuf.setVDif(Funcoes.formatoReal2Casas(nfe.getCalc_vibsufdif()));
            // Returned-tax and presumed-credit amounts in the IBS and CBS totals are always
            // written as "0.00", while deferred and tax values come from the record.
            gibsuf.setVDevTrib("0.00");
            gibsuf.setVIBSUF(Funcoes.formatoReal2Casas(nfe.getCalc_vibsuf()));
            gibs.setGIBSUF(gibsuf);

            gibsmun.setVDif(Funcoes.formatoReal2Casas(nfe.getCalc_vibsmundif()));
            gibsmun.setVDevTrib("0.00");
            gibsmun.setVIBSMun(Funcoes.formatoReal2Casas(nfe.getCalc_vibsmun()));
            gibs.setGIBSMun(gibsmun);

            gibs.setVIBS(Funcoes.formatoReal2Casas(nfe.getCalc_vibs()));
            gibs.setVCredPres("0.00");
            gibs.setVCredPresCondSus("0.00");

            tIBSCBSTot.setGIBS(gibs);

            //CBS
            gcbs.setVDif(Funcoes.formatoReal2Casas(nfe.getCalc_vcbsdif()));
            gcbs.setVDevTrib("0.00");
            gcbs.setVCBS(Funcoes.formatoReal2Casas(nfe.getCalc_vcbs()));

            gcbs.setVCredPres("0.00");
            gcbs.setVCredPresCondSus("0.00");

            tIBSCBSTot.setGCBS(gcbs);

            total.setIBSCBSTot(tIBSCBSTot);
        }

        return total;
    }

    /**
     * Only the freight mode is written; no carrier, vehicle or volume data is added.
     */
    private TNFe.InfNFe.Transp dadosDoTransporte(Nfe_2 nfe) throws Exception {
        TNFe.InfNFe.Transp transp = new TNFe.InfNFe.Transp();
        transp.setModFrete(nfe.getTrans_modfrente());
        return transp;
    }

    /**
     * One detPag per payment record, with the amount at two decimals; an empty list yields a pag
     * element with no detPag.
     */
    private TNFe.InfNFe.Pag dadosPag(ArrayList<NfePag> listaNfePag) {
        TNFe.InfNFe.Pag pag = new TNFe.InfNFe.Pag();
        for (NfePag p : listaNfePag) {
            TNFe.InfNFe.Pag.DetPag detPag = new TNFe.InfNFe.Pag.DetPag();
            detPag.setTPag(p.getDetTpag());
            detPag.setVPag(Funcoes.formatoReal2Casas(p.getDetVpag()));
            // Only for payment type "99" is the accent-stripped payment name written as the
            // description.
            if (p.getDetTpag().equals("99")) { //Outros: descricao do pagamento
                detPag.setXPag(Funcoes.removerAcentos(p.getPagamento_nome()));
            }
            // The card group is created only when tpIntegra is "2", and then carries only that
            // integration type.
            if (!p.getCart_tpintegra().equals("1") && p.getCart_tpintegra().equals("2")) {
                TNFe.InfNFe.Pag.DetPag.Card card = new TNFe.InfNFe.Pag.DetPag.Card();

                card.setTpIntegra(p.getCart_tpintegra());

                detPag.setCard(card);
            }

            pag.getDetPag().add(detPag);
        }

        return pag;
    }

    /**
     * Returns null, so no cobr element is written, when the invoice number is empty and the
     * original, discount and net values are all zero or negative; if any one is present, the whole
     * fat group is written.
     */
    private TNFe.InfNFe.Cobr dadosDaCobranca(Nfe_2 nfe) {
        if (nfe.getFat_nfat().length() <= 0 && !(nfe.getFat_vorig() > 0) && !(nfe.getFat_vdesc() > 0) && !(nfe.getFat_vliq() > 0)) {
            return null;
        }
        TNFe.InfNFe.Cobr cobr = new TNFe.InfNFe.Cobr();
        TNFe.InfNFe.Cobr.Fat fat = new TNFe.InfNFe.Cobr.Fat();
        fat.setNFat(nfe.getFat_nfat());
        fat.setVOrig(Funcoes.formatoReal2Casas(nfe.getFat_vorig()));
        // The discount is written only when positive, while the original and net values are always
        // written, even as zero.
        if (nfe.getFat_vdesc() > 0) {
            fat.setVDesc(Funcoes.formatoReal2Casas(nfe.getFat_vdesc()));
        }
        fat.setVLiq(Funcoes.formatoReal2Casas(nfe.getFat_vliq()));

        cobr.setFat(fat);

        // One dup per stored installment, with the due date passed through as stored and the value
        // at two decimals.
        for (NfeCobr d : nfe.getListaNfeCobr()) {
            TNFe.InfNFe.Cobr.Dup dup = new TNFe.InfNFe.Cobr.Dup();
            dup.setNDup(d.getCobr_nDup());
            dup.setDVenc(d.getCobr_dVenc());
            dup.setVDup(Funcoes.formatoReal2Casas(d.getCobr_vDup()));
            cobr.getDup().add(dup);
        }
        return cobr;
    }

    /**
     * Model "NF-e" writes refNFe and "CT-e" writes refCTe from the stored key, and "ECF" writes
     * the ECF model, number and COO; any other model returns an empty NFref, which gerarXml still
     * adds to ide.
     */
    private TNFe.InfNFe.Ide.NFref dadosRefNFe(NfeRef nfeRef) {

        TNFe.InfNFe.Ide.NFref nFref = new TNFe.InfNFe.Ide.NFref();
        if (nfeRef.getModelo().equals("NF-e")) {
            nFref.setRefNFe(nfeRef.getChave());
        } else if (nfeRef.getModelo().equals("CT-e")) {
            nFref.setRefCTe(nfeRef.getChave());
        } else if (nfeRef.getModelo().equals("ECF")) {
            TNFe.InfNFe.Ide.NFref.RefECF ecf = new TNFe.InfNFe.Ide.NFref.RefECF();
            ecf.setMod(nfeRef.getEcf_mod());
            ecf.setNECF(nfeRef.getEcf_numero());
            ecf.setNCOO(nfeRef.getEcf_coo());
            nFref.setRefECF(ecf);
        }
        return nFref;

    }

    private TNFe.InfNFe.InfAdic informacoesAdicionais(Nfe_2 nfe) throws Exception {
        TNFe.InfNFe.InfAdic infAdic = new TNFe.InfNFe.InfAdic();

        // infCpl always starts with the approximate-tax text from getImpostoNFE, followed directly
        // by the accent-stripped taxpayer information, with no separator between them.
        infAdic.setInfCpl(getImpostoNFE(nfe.getListaNfeDet()) + Funcoes.removerAcentos(nfe.getInf_intcon()));

        // Information for the tax authority is written only when it has non-space text.
        if (nfe.getInf_intfisco().trim().length() != 0) {
            infAdic.setInfAdFisco(nfe.getInf_intfisco());
        }
        return infAdic;
    }

    /**
     * Returns null, so no exporta element is written, unless the exit state is non-blank; that
     * state goes through TUfEmi.valueOf and throws for an unknown abbreviation.
     */
    private TNFe.InfNFe.Exporta exportacao(Nfe_2 nfe) throws Exception {
        TNFe.InfNFe.Exporta exporta = null;
        if (nfe.getExporta_ufsaidapais().trim().length() > 0) {
            exporta = new TNFe.InfNFe.Exporta();
            exporta.setUFSaidaPais(TUfEmi.valueOf(nfe.getExporta_ufsaidapais()));
            exporta.setXLocExporta(nfe.getExporta_xlocdespacho());
            if (nfe.getExporta_xlocdespacho().trim().length() > 0) {
                exporta.setXLocDespacho(nfe.getExporta_xlocdespacho());
            }
        }
        return exporta;
    }

    private TInfRespTec informacoesRespTecnica() {
        // The technical-responsible group is the same fixed set of values for every note.
        TInfRespTec respTec = new TInfRespTec();
        respTec.setCNPJ("00000000000000");
        respTec.setXContato("CONTATO RESPONSAVEL");
        respTec.setEmail("contato@fornecedor.example");
        respTec.setFone("0000000000");

        return respTec;
    }

    /**
     * Marshals the batch to text, adjusts its root attributes, saves an accent-stripped copy to
     * Path inside dir and returns the adjusted text with accents kept. A new JAXBContext is
     * created on each call.
     */
    private String strValueOf(TEnviNFe enviNFe, String dir, String Path) throws JAXBException {
        JAXBContext context = JAXBContext.newInstance(TEnviNFe.class);
        Marshaller marshaller = context.createMarshaller();
        JAXBElement<TEnviNFe> element = new ObjectFactory().createEnviNFe(enviNFe);
        // Unformatted output keeps the XML on one line, and fragment mode leaves out the XML
        // declaration.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter sw = new StringWriter();

        marshaller.marshal(element, sw);

        String xml = sw.toString();
        // The pattern ends before the closing quote of the xmldsig namespace, so that quote closes
        // the moved versao value: the root's versao attribute is moved after the NF-e namespace
        // and the ns2 xmldsig declaration is dropped. The dots in the pattern are regex wildcards,
        // and every occurrence of the sequence is rewritten.
        xml = xml.replaceAll("versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\" xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#",
                "xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00");
        // A failed write is only printed; the caller still receives the XML and the path as if the
        // file existed.
        try {
            saveXml(removerAcentos(xml), dir, Path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return xml;
    }

    /**
     * Creates the directory chain if needed, then writes the whole string to the given file path,
     * replacing an existing file.
     */
    private static void saveXml(String conteudoXml, String dirSave, String caminhoArquivo) throws IOException {
        File diretorio = new File(dirSave);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        // ISO-8859-1 cannot encode every character, which is one reason the content is stripped of
        // accents before reaching this writer.
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(caminhoArquivo), "ISO-8859-1"));

        file.write(conteudoXml);
        file.close();
    }

    /**
     * Decomposes the text with NFKD and deletes combining marks, so "ação" becomes "acao" and
     * compatibility characters are folded to their plain forms; null is returned unchanged.
     */
    private String removerAcentos(String passa) {
        if (passa != null) {
            CharSequence cs = new StringBuilder((passa == null) ? "" : passa);
            passa = Normalizer.normalize(cs, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

            // Only one trailing space is removed, e.g. "abc  " becomes "abc ", and leading spaces
            // are kept.
            if (!(passa.length() == 0) && passa.substring(passa.length() - 1, passa.length()).equals(" ")) {
                passa = passa.substring(0, passa.length() - 1);
            }
        }
        return passa;
    }

    //CONTROLES SOBRE IMPOSTOS
    private String getImpostoNFE(ArrayList<NfeDet> vd) throws Exception {
        // Sums an approximate tax per item from its NCM rate and subtotal and returns a text with
        // the total and its percentage of the items' subtotal sum.
        double totalImposto = 0;
        double percentualImposto = 0;
        double total = 0;
        double aliquota = 0;

        for (NfeDet v : vd) {
            Produto_2 produto = v.getProduto();
            // The NCM rate is looked up only for products whose NCM id is greater than 1, with a
            // new NcmDao per item.
            if (produto.getId_ncm() > 1) {
                Ncm_2 ncm = (new NcmDao()).getNcm(produto.getId_ncm());
                // A single-character origin of 0, 3, 4 or 5 uses the national rate; any other
                // origin uses the international rate.
                if ("0345".contains(produto.getOrigem_produto())) {
                    aliquota = ncm.getAliquota_nacional();
                } else if (!"0345".contains(produto.getOrigem_produto())) {
                    aliquota = ncm.getAliquota_internacional();
                }
            }
            // Each item adds Funcoes.descontoANBT of its subtotal and rate to the tax total, and
            // its subtotal to the base total.
            totalImposto += Funcoes.descontoANBT(v.getSubtotal(), aliquota);
            total += v.getSubtotal();
        }

        // The percentage is tax total times 100 over the subtotal sum, rounded to two places, e.g.
        // 15.00 of tax on 100.00 of subtotals gives 15.00.
        percentualImposto = Funcoes.arredondarValor((totalImposto * 100) / total, 2, true);

        // The text ends with "IBPT-" and informacoesAdicionais appends the taxpayer information
        // straight after it.
        return "Val Aprox dos Tributos R$" + Funcoes.formatoReal(totalImposto) + " (" + Funcoes.formatoReal(percentualImposto) + "%) Fonte: IBPT-";
    }

}
