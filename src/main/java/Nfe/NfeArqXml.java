/*
 * Builds a NF-e model-55 submission file for one stored note and returns where it was written,
 * together with its access key. gerarNFe loads the note, its items, references, payments,
 * authorised parties and billing entries through NfeDao, and derives the eight-digit cNF and the
 * access key. It then fills the JAXB InfNFe tree section by section through the builder methods
 * below, wraps it in a TEnviNFe batch, marshals it to a string and saves it under the given
 * directory. The builders share state kept in fields: cNF, the key generator chA and the IBS/CBS
 * totals flag. For that reason identification must be built after the key, and totals after every
 * item.
 */
package Nfe;

import Cliente.Cliente_2;

import Cst.Cst_2;

import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import NFUtil.ChaveAcessoNFe;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Pais.PaisDao;
import Pais.Pais_2;

import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Transportadora.TransportadoraDao;
import Transportadora.Transportadora_2;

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
import br.inf.portalfiscal.nfeRT.TNFe.InfNFe;
import br.inf.portalfiscal.nfeRT.TRed;
import br.inf.portalfiscal.nfeRT.TTribNFe;
import br.inf.portalfiscal.nfeRT.TTribRegular;
import br.inf.portalfiscal.nfeRT.TUf;
import br.inf.portalfiscal.nfeRT.TUfEmi;
import br.inf.portalfiscal.nfeRT.TVeiculo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Instances are not reentrant: one gerarNFe call rewrites the shared fields and the returned list,
 * so two notes must not be generated concurrently on the same object.
 */
public class NfeArqXml {

    /**
     * Set by gerarNFe before the builders run, and read by dadosDeIdentificacao; it is derived
     * from the note number rather than generated randomly.
     */
    private String cNF = "";
    private String nNF = "";
    private String serie = "";
    /**
     * Holds the marshalled XML text of the last generated note; it is also the fourth entry of the
     * returned list.
     */
    private String retorno = "";
    /**
     * Model code passed to the access-key generator; dadosDeIdentificacao writes the same "55"
     * literally instead of reading this field.
     */
    private String mod = "55";
    private String tpEmis = "";
    /**
     * Recreated for every note in gerarNFe; dadosDeIdentificacao reads its check digit, so that
     * method only works after the key has been computed.
     */
    private ChaveAcessoNFe chA;
    /**
     * The same list object is cleared and refilled on each gerarNFe call and then returned, so a
     * caller that keeps it will see it change on the next call.
     */
    private ArrayList<String> ret = new ArrayList<>();
    /**
     * DecimalFormat follows the default locale and may print a comma as decimal separator, so
     * every use below is followed by replace(",", ".") to get the dot the XML needs; 2.5 formatted
     * with df4c becomes "2.5000".
     */
    private DecimalFormat df3c = new DecimalFormat("#0.000");
    private DecimalFormat df4c = new DecimalFormat("#0.0000");
    private DecimalFormat df8 = new DecimalFormat("00000000");
    /**
     * Ten decimal places are used only for the taxable unit price, which is computed by division
     * and would otherwise be rounded too early.
     */
    private DecimalFormat df10c = new DecimalFormat("#0.0000000000");
    /**
     * The DAOs are created once per instance and reused for every lookup of country, city, state,
     * carrier and note data.
     */
    private PaisDao paisDao = new PaisDao();
    private MiraDexDao miraDexDao = new MiraDexDao();
    private TransportadoraDao transportadoraDao = new TransportadoraDao();
    private NfeDao nfeDao = new NfeDao();
    /**
     * gerarNFe resets this flag to false, dadosDoProduto sets it to true, and totaisDaNFe reads
     * it; the order of those calls in gerarNFe must be kept.
     */
    private boolean abreTotaisIBSCBS = false;

    /**
     * Returns a list of four strings in this order: the saved file path, the 44-character access
     * key, the note number and the XML text. Any exception from the DAOs, from the builders (for
     * example an unknown UF name) or from marshalling propagates, and in that case nothing is
     * returned.
     */
    public ArrayList<String> gerarNFe(String PathDefault, int id_nfe) throws Exception {

        // The items and billing entries are looked up by the id of the loaded note, while
        // references, payments and authorised parties use the id that was passed in; both ids
        // refer to the same note.
        Nfe_2 nfe = nfeDao.getNfe(id_nfe);
        ArrayList<NfeDet> nfeDet = nfeDao.getNfeDet(nfe.getId());
        ArrayList<NfeCobr> nfeCobr = nfeDao.getNfeCobr(nfe.getId());
        ArrayList<NfeRef> nfeRef = nfeDao.getNfeRef(id_nfe);
        ArrayList<NfePag> nfePag = nfeDao.getNfePag(id_nfe);
        ArrayList<NfeAut> nfeAut = nfeDao.getNfeAut(id_nfe);

        // Items and billing entries are attached to the note because later builders
        // (dadosDaCobranca, getImpostoNFE) read them from nfe; payments and authorised parties are
        // passed directly as lists instead.
        nfe.setListaNfeDet(nfeDet);
        nfe.setListaNfeCobr(nfeCobr);
        nfe.setListaNfeRef(nfeRef);
        // Mask characters are stripped so that only digits of the issuer's CNPJ go into the key.
        String cnpjCpf = Funcoes.removeMascaras(nfe.getEmpresa().getCnpj());
        Estado estado = miraDexDao.getEstado(nfe.getEmpresa().getId_estados());
        nNF = nfe.getDados_n_nota();
        serie = nfe.getDados_serie();
        // The numeric UF code of the issuer's state is the first component of the key and is also
        // written to ide.cUF.
        String cUF = estado.getIduf();

        // Clearing here is required because ret and the flag are fields that survive from the
        // previous note.
        ret.clear();
        abreTotaisIBSCBS = false;

        // A fresh generator is used for each note so that the check digit read later by
        // dadosDeIdentificacao belongs to this key.
        chA = new ChaveAcessoNFe();
        tpEmis = nfe.getDados_tpemis();
        // The substring offsets assume the emission date is stored as year-month-day text with
        // hyphens. Characters 2–3 give the two-digit year and characters 5–6 give the month, and
        // together they form the four-character AAMM component of the key.
        String AAMM = (nfe.getDados_dataemissao().substring(2, 4) + nfe.getDados_dataemissao().substring(5, 7));
        // The numeric code is 10000000 plus the note number, padded to eight digits, so note 457
        // gives "10000457". A note number that isn't an integer makes the Integer constructor
        // throw NumberFormatException.
        cNF = df8.format(10000000 + new Integer(nfe.getDados_n_nota()));

        // The key components must be passed in this fixed order; the same cNF, serie and tpEmis
        // values are written again into ide, so the key and the XML agree.
        String chaveAcces = chA.getChaveAcesso(cUF,
                AAMM,
                cnpjCpf,
                mod,
                serie,
                tpEmis,
                nNF,
                cNF);

        // The file name is the note number followed by "-env-lot.xml", appended directly to
        // PathDefault, so the directory argument must already end with a separator; for note 457
        // the file is PathDefault + "457-env-lot.xml".
        String PathFile = PathDefault + nNF + "-env-lot.xml";
        //Gerando NODE principal -------------------------------------------------
        TNFe nFe = new TNFe();
        InfNFe infNFe = new InfNFe();
        // The Id attribute is the prefix "NFe" followed by the access key.
        infNFe.setId("NFe" + chaveAcces);
        infNFe.setVersao("4.00");

        // Identification has to be built after the key is computed, because it copies cNF and the
        // check digit from shared state.
        infNFe.setIde(dadosDeIdentificacao(nfe));
        // Each referenced document becomes one NFref entry inside ide, in the order the DAO
        // returned them.
        for (NfeRef nferef : nfeRef) {
            infNFe.getIde().getNFref().add(dadosRefNFe(nferef));
        }
        infNFe.setEmit(dadosDoEmitente(nfe.getEmpresa()));
        infNFe.setDest(dadosDoDestinatario(nfe.getCliente()));
        // Items are built in list order. Each call may set abreTotaisIBSCBS, so this loop must
        // finish before totaisDaNFe runs.
        for (NfeDet nfedet : nfeDet) {
            infNFe.getDet().add(dadosDoProduto(nfedet, nfe));
        }

        for (NfeAut nfeaut : nfeAut) {
            infNFe.getAutXML().add(dadosAutXML(nfeaut));
        }

        // Totals come after all items because the IBS/CBS total group depends on whether any item
        // emitted an IBS/CBS group.
        infNFe.setTotal(totaisDaNFe(nfe));
        infNFe.setTransp(dadosDoTransporte(nfe));
        infNFe.setPag(dadosPag(nfePag));
        // dadosDaCobranca, intermediador, exportacao and compra can return null; JAXB then leaves
        // the corresponding optional element out of the XML.
        infNFe.setCobr(dadosDaCobranca(nfe));
        infNFe.setInfIntermed(intermediador(nfe));
        infNFe.setInfAdic(informacoesAdicionais(nfe));
        infNFe.setExporta(exportacao(nfe));
        infNFe.setCompra(compra(nfe));
        infNFe.setInfRespTec(informacoesRespTecnica());

        nFe.setInfNFe(infNFe);

        //Gerando o layout final
        TEnviNFe enviNFe = new TEnviNFe();
        // A batch with a fixed lot id "1" and indSinc "1" is built, and it always holds exactly
        // this one note.
        enviNFe.setVersao("4.00");
        enviNFe.setIdLote("1");
        enviNFe.setIndSinc("1");
        enviNFe.getNFe().add(nFe);

        // strValueOf both saves the file and returns the XML string; a failure while writing
        // reaches the caller as JAXBException.
        retorno = strValueOf(enviNFe, PathDefault, PathFile);
        // The list entries are added in a fixed order, so callers read them by position: 0 path, 1
        // key, 2 number, 3 XML.
        ret.add(PathFile);
        ret.add(chaveAcces);
        ret.add(nNF);
        ret.add(retorno);

        return ret;
    }

    /**
     * Fills the ide group from the note and from the issuer's city and state. The method relies on
     * gerarNFe having already set cNF and chA for this note.
     */
    public InfNFe.Ide dadosDeIdentificacao(Nfe_2 nfe) throws Exception {
        Cidade cidade = miraDexDao.getCidade(nfe.getEmpresa().getId_cidades());
        Estado estado = miraDexDao.getEstado(nfe.getEmpresa().getId_estados());

        InfNFe.Ide ide = new InfNFe.Ide();
        ide.setCUF(estado.getIduf());
        // cNF comes from the shared field rather than from the note, so calling this method on its
        // own gives the value left over from the previous note.
        ide.setCNF(cNF);
        ide.setNatOp(Funcoes.removerAcentos(nfe.getDados_natuope()));
        ide.setMod("55");
        ide.setSerie(nfe.getDados_serie());
        ide.setNNF(nfe.getDados_n_nota());
        // The emission timestamp joins the stored emission date with the current clock time of
        // this machine before it is formatted with a time zone, so the time shows when the XML was
        // built.
        ide.setDhEmi(Funcoes.formataDataHoraZone(nfe.getDados_dataemissao() + " " + Funcoes.getHoraPC()));
        // The exit/entry timestamp is optional and is written only when the note has one.
        if (nfe.getDados_dhsaient() != null) {
            ide.setDhSaiEnt(Funcoes.formataDataHoraZone(nfe.getDados_dhsaient()));
        }
        ide.setTpNF(nfe.getDados_tpnf());
        ide.setIdDest(nfe.getDados_destinooperacao());
        ide.setCMunFG(cidade.getCodigoCidade());
        ide.setTpImp("1");
        ide.setTpEmis(nfe.getDados_tpemis());
        // Reads the check digit that getChaveAcesso computed, so the digit matches the key placed
        // in the Id attribute.
        ide.setCDV(String.valueOf(this.chA.getCdv()));
        ide.setTpAmb(nfe.getAmbiente());
        ide.setFinNFe(nfe.getDados_finalidade());
        ide.setIndFinal(nfe.getDados_conssumidorfinal());
        ide.setIndPres(nfe.getDados_indicadorpresenca());
        // indIntermed is sent only when the stored indicator is non-empty; intermediador adds the
        // infIntermed group only when the indicator equals "1".
        if (nfe.getDados_indintermed().length() > 0) {
            ide.setIndIntermed(nfe.getDados_indintermed());
        }
        ide.setProcEmi("0");
        ide.setVerProc("LC" + CyroDor_2.getVersao());//VERSÃO DO APP
        return ide;
    }

    /**
     * Builds the issuer group from the company record, with its city and state looked up by id.
     */
    public InfNFe.Emit dadosDoEmitente(Empresa_2 empresa) throws Exception {
        InfNFe.Emit emit = new InfNFe.Emit();
        Cidade cidade = miraDexDao.getCidade(empresa.getId_cidades());
        Estado estado = miraDexDao.getEstado(empresa.getId_estados());
        // Mask characters are removed from the CNPJ and telephone, while the name, address and CEP
        // are copied as stored.
        emit.setCNPJ(Funcoes.removeMascaras(empresa.getCnpj()));
        emit.setXNome(empresa.getRazao_social());
        emit.setXFant(empresa.getFantasia());

        TEnderEmi enderEmit = new TEnderEmi();
        enderEmit.setXLgr(empresa.getEndereco());
        enderEmit.setNro(empresa.getNumero());
        enderEmit.setXBairro(empresa.getBairro());
        enderEmit.setCMun(cidade.getCodigoCidade());
        // Only the issuer's city name is converted to upper case; the recipient's city name is
        // sent as stored.
        enderEmit.setXMun(cidade.getNome().toUpperCase());
        // The state abbreviation must match a TUfEmi constant exactly; Enum.valueOf throws
        // IllegalArgumentException for any other text.
        enderEmit.setUF(TUfEmi.valueOf(estado.getUf()));
        enderEmit.setCEP(empresa.getCep());
        // The issuer's country code and country name are fixed values here, not read from the
        // company record.
        enderEmit.setCPais("1058");
        enderEmit.setXPais("BRASIL");
        enderEmit.setFone(Funcoes.removeMascaras(empresa.getTelefone()));

        emit.setEnderEmit(enderEmit);
        emit.setIE(empresa.getIe());
        emit.setCRT(empresa.getCrt());
        return emit;
    }

    /**
     * Builds the recipient group, choosing the identifier type from the customer's tipo and the IE
     * fields from its IE indicator.
     */
    public InfNFe.Dest dadosDoDestinatario(Cliente_2 cliente) throws Exception {
        InfNFe.Dest dest = new InfNFe.Dest();
        Pais_2 pais = paisDao.getPais(cliente.getId_pais());
        Cidade cidade = miraDexDao.getCidade(cliente.getId_cidade());
        Estado estado = miraDexDao.getEstado(cliente.getId_estado());

        // "F" sends the document as CPF with the person's name, "J" sends it as CNPJ with the
        // company name, and any other tipo sends it as the foreign id with the person's name. The
        // document is sent as stored, without removeMascaras.
        if (cliente.getTipo().equals("F")) {
            dest.setCPF(cliente.getCpf_cnpj());
            dest.setXNome(Funcoes.removerAcentos(cliente.getNome()));
        } else if (cliente.getTipo().equals("J")) {
            dest.setCNPJ(cliente.getCpf_cnpj());
            dest.setXNome(Funcoes.removerAcentos(cliente.getRazao_social()));
        } else {
            dest.setIdEstrangeiro(cliente.getCpf_cnpj());
            dest.setXNome(Funcoes.removerAcentos(cliente.getNome()));
        }

        // The country code and name come from the customer's Pais record, so foreign recipients
        // carry their own country; the UF still has to be a valid TUf name.
        TEndereco enderDest = new TEndereco();
        enderDest.setXLgr(cliente.getEndereco());
        enderDest.setNro(cliente.getNumero());
        enderDest.setXBairro(cliente.getBairro());
        enderDest.setCMun(cidade.getCodigoCidade());
        enderDest.setXMun(cidade.getNome());
        // An abbreviation that isn't a TUf constant makes valueOf throw IllegalArgumentException,
        // and that aborts the whole note.
        enderDest.setUF(TUf.valueOf(estado.getUf()));
        enderDest.setCEP(cliente.getCep());
        enderDest.setCPais(pais.getCodigo());
        enderDest.setXPais(pais.getNome());
        // The telephone is sent only when it has at least ten digits after masks are removed, so
        // "(11) 1234-5678" (ten digits) is sent and an eight-digit number is left out.
        if (Funcoes.removeMascaras(cliente.getTelefone()).length() >= 10) {
            enderDest.setFone(Funcoes.removeMascaras(cliente.getTelefone()));
        }

        // Indicator "1" always sends the IE, "2" never sends it, and any other value is reported
        // as "9"; in that case the IE is sent only when it isn't blank.
        if (cliente.getIe_indicador().equalsIgnoreCase("1")) {
            dest.setIndIEDest("1");
            dest.setIE(cliente.getIe());
        } else if (cliente.getIe_indicador().equalsIgnoreCase("2")) {
            dest.setIndIEDest("2");
        } else {
            dest.setIndIEDest("9");
            if (cliente.getIe().trim().length() > 0) {
                dest.setIE(cliente.getIe());
            }
        }
        // SUFRAMA registration and e-mail are optional and are written only when they are
        // non-empty.
        if (cliente.getIsuf().trim().length() > 0) {
            dest.setISUF(cliente.getIsuf());
        }
        dest.setEnderDest(enderDest);

        if (cliente.getEmail_adi().length() > 0) {
            dest.setEmail(cliente.getEmail_adi());
        }
        return dest;
    }

    /**
     * Parties of type "CPF" are sent as CPF; every other type is sent as CNPJ. In both cases mask
     * characters are removed first.
     */
    private InfNFe.AutXML dadosAutXML(NfeAut nfeAut) throws Exception {
        InfNFe.AutXML autXML = new InfNFe.AutXML();
        if (nfeAut.getTipo().equals("CPF")) {
            autXML.setCPF(Funcoes.removeMascaras(nfeAut.getCpf_cnpj()));

        } else {
            autXML.setCNPJ(Funcoes.removeMascaras(nfeAut.getCpf_cnpj()));
        }
        return autXML;

    }

    /**
     * Builds one item: the product data, optional import, export, batch, vehicle, medicine and
     * fuel groups, then the tax groups ICMS, IPI, II, PIS, COFINS, the interstate ICMS destination
     * group, devolution and IBS/CBS. The nfe argument is read only to decide on the
     * destination-ICMS, devolution and IBS/CBS groups.
     */
    public InfNFe.Det dadosDoProduto(NfeDet nfeDet, Nfe_2 nfe) throws Exception {
        InfNFe.Det det = new InfNFe.Det();
        det.setNItem(nfeDet.getItem());
        InfNFe.Det.Prod prod = new InfNFe.Det.Prod();
        // The internal product id is used as the product code.
        prod.setCProd(nfeDet.getId_produto() + "");
        // Both barcode fields are passed through NfeFuncoes.getSemGtin with the same product
        // barcode, so the commercial and taxable GTIN are always the same value.
        prod.setCEAN(NfeFuncoes.getSemGtin(nfeDet.getProduto().getCodigo_barras()));
        prod.setCEANTrib(NfeFuncoes.getSemGtin(nfeDet.getProduto().getCodigo_barras()));
        prod.setXProd(Funcoes.removerAcentos(nfeDet.getProduto().getNome()));
        prod.setNCM(nfeDet.getNcm().getCodigo());
        // CEST is always assigned from the item's Cest object, so every item needs one.
        prod.setCEST(nfeDet.getCest().getCest());
        // cBenef is written only when non-empty; the other optional text fields below follow the
        // same presence checks.
        if (nfeDet.getCbenef().length() > 0) {
            prod.setCBenef(nfeDet.getCbenef());
        }

        prod.setCFOP(nfeDet.getCfop().getCodigocfop());
        prod.setUCom(nfeDet.getUnidade().getDescricao());
        // Quantity and unit price use four decimals with a dot; 3 units at 12.5 become "3.0000"
        // and "12.5000".
        prod.setQCom(df4c.format(nfeDet.getQuantidade()).replace(",", "."));
        prod.setVUnCom(df4c.format(nfeDet.getPreco()).replace(",", "."));
        // vProd is the stored item total in two decimals, not quantity times unit price computed
        // here.
        prod.setVProd(Funcoes.formatoReal2Casas(nfeDet.getTotal()));
        prod.setUTrib(nfeDet.getUtrib());
        prod.setQTrib(df4c.format(nfeDet.getQtrib()).replace(",", "."));
        // The taxable unit value is derived as item total divided by taxable quantity, so total
        // 10.00 over qTrib 3 gives "3.3333333333".
        prod.setVUnTrib(df10c.format(nfeDet.getTotal() / nfeDet.getQtrib()).replace(",", "."));
        // Freight, insurance, discount and other charges are written only when positive; zero or
        // negative amounts leave the element out.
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
        // The indTot flag is copied from the item and tells whether the item value counts in the
        // note total.
        prod.setIndTot(nfeDet.getProd_indtot());

        // Each import declaration becomes one DI element with its additions nested inside; an item
        // without DIs also skips the II tax group later.
        for (NfeDi nfeDi : nfeDet.getListaDi()) {
            InfNFe.Det.Prod.DI di = new InfNFe.Det.Prod.DI();
            di.setNDI(nfeDi.getNumero_di());
            di.setDDI(nfeDi.getData_di());
            di.setXLocDesemb(nfeDi.getLocal_desembaraco());
            // The clearance UF must be a valid TUfEmi name; the third-party UF is optional and
            // converted only when present.
            di.setUFDesemb(TUfEmi.valueOf(nfeDi.getUf_desembaraco()));
            di.setDDesemb(nfeDi.getData_desembaraco());
            di.setTpViaTransp(nfeDi.getTipo_via_transporte());
            if (nfeDi.getValor_afrmm() > 0) {
                di.setVAFRMM(Funcoes.formatoReal2Casas(nfeDi.getValor_afrmm()));
            }
            di.setTpIntermedio(nfeDi.getTipo_intermedio());
            // The DI's CNPJ is always set from the stored document with masks removed.
            di.setCNPJ(Funcoes.removeMascaras(nfeDi.getCnpj_cpf()));
            if (nfeDi.getUf_terceiro() != null && nfeDi.getUf_terceiro().length() > 0) {
                di.setUFTerceiro(TUfEmi.valueOf(nfeDi.getUf_terceiro()));
            }
            di.setCExportador(nfeDi.getCod_exportador());
            // Each addition keeps its stored number and sequence; the DI discount and drawback
            // number are added only when present.
            for (NfeDiAdi nfeDiAdi : nfeDi.getListaNfeDiAdi()) {
                InfNFe.Det.Prod.DI.Adi dAdi = new InfNFe.Det.Prod.DI.Adi();
                dAdi.setCFabricante(nfeDiAdi.getCfabricante());
                dAdi.setNAdicao(nfeDiAdi.getNadicao());
                dAdi.setNSeqAdic(nfeDiAdi.getNseqadic());
                if (nfeDiAdi.getVdescdi() > 0) {
                    dAdi.setVDescDI(Funcoes.formatoReal2Casas(nfeDiAdi.getVdescdi()));
                }
                if (nfeDiAdi.getNdraw().trim().length() != 0) {
                    dAdi.setNDraw(nfeDiAdi.getNdraw());
                }
                di.getAdi().add(dAdi);
            }
            prod.getDI().add(di);
        }

        // Each export record becomes its own detExport with an indirect-export group. qExport is
        // sent with four decimals.
        for (NfeExport nfeExport : nfeDet.getListaExport()) {
            InfNFe.Det.Prod.DetExport detExport = new InfNFe.Det.Prod.DetExport();
            detExport.setNDraw(nfeExport.getNdraw());
            InfNFe.Det.Prod.DetExport.ExportInd exportInd = new InfNFe.Det.Prod.DetExport.ExportInd();
            exportInd.setNRE(nfeExport.getNre());
            exportInd.setChNFe(nfeExport.getChnfe());
            exportInd.setQExport(Funcoes.formatoReal4Casas(nfeExport.getQexport()));
            detExport.setExportInd(exportInd);
            prod.getDetExport().add(detExport);
        }

        // The purchase-order number and item number are sent only when they aren't blank.
        if (nfeDet.getXped().trim().length() > 0) {
            prod.setXPed(nfeDet.getXped());
        }

        if (nfeDet.getNitemped().trim().length() > 0) {
            prod.setNItemPed(nfeDet.getNitemped());
        }

        // Each batch record becomes a rastro entry whose quantity has three decimals, so 2.5
        // becomes "2.500"; the dates are copied as stored.
        for (NfeRastro rastro : nfeDet.getListaRastro()) {
            InfNFe.Det.Prod.Rastro r = new InfNFe.Det.Prod.Rastro();
            r.setNLote(rastro.getNlote());
            r.setQLote(df3c.format(rastro.getQlote()).replace(",", "."));
            r.setDFab(rastro.getDfab());
            r.setDVal(rastro.getDval());
            prod.getRastro().add(r);
        }

        // The vehicle group is built only when the operation type is set, and then every vehicle
        // field is copied as stored, with the two weights in four decimals.
        if (nfeDet.getVeic_tpop().length() > 0) {
            InfNFe.Det.Prod.VeicProd veicProd = new InfNFe.Det.Prod.VeicProd();
            veicProd.setTpOp(nfeDet.getVeic_tpop());
            veicProd.setChassi(nfeDet.getVeic_chassi());
            veicProd.setCCor(nfeDet.getVeic_ccor());
            veicProd.setXCor(nfeDet.getVeic_xcor());
            veicProd.setPot(nfeDet.getVeic_pot());
            veicProd.setCilin(nfeDet.getVeic_cilin());
            veicProd.setPesoL(Funcoes.formatoReal4Casas(nfeDet.getVeic_pesol()));
            veicProd.setPesoB(Funcoes.formatoReal4Casas(nfeDet.getVeic_pesob()));
            veicProd.setNSerie(nfeDet.getVeic_nserie());
            veicProd.setTpComb(nfeDet.getVeic_tpcomb());
            veicProd.setNMotor(nfeDet.getVeic_nmotor());
            veicProd.setCMT(nfeDet.getVeic_cmt());
            veicProd.setDist(nfeDet.getVeic_dist());
            veicProd.setAnoMod(nfeDet.getVeic_anomod());
            veicProd.setAnoFab(nfeDet.getVeic_anofab());
            veicProd.setTpPint(nfeDet.getVeic_tppint());
            veicProd.setTpVeic(nfeDet.getVeic_tpveic());
            veicProd.setEspVeic(nfeDet.getVeic_espveic());
            veicProd.setVIN(nfeDet.getVeic_vin());
            veicProd.setCondVeic(nfeDet.getVeic_condveic());
            veicProd.setCMod(nfeDet.getVeic_cmod());
            veicProd.setCCorDENATRAN(nfeDet.getVeic_ccordenatran());
            veicProd.setLota(nfeDet.getVeic_lota());
            veicProd.setTpRest(nfeDet.getVeic_tprest());
            prod.setVeicProd(veicProd);

        }

        //MEDICAMENTOS --INICIO
        if (nfeDet.getMed_cprodanvisa().trim().length() > 0 || nfeDet.getMed_vpmc() > 0) {
            // A medicine group is created when either the regulatory product code is filled in or
            // the maximum consumer price is positive. vPMC is always written, even as 0.00 when
            // only the code is present.
            InfNFe.Det.Prod.Med med = new InfNFe.Det.Prod.Med();
            med.setCProdANVISA(nfeDet.getMed_cprodanvisa());
            med.setVPMC(Funcoes.formatoReal2Casas(nfeDet.getMed_vpmc()));
            if (nfeDet.getMed_xmotivoisencaoanvisa().trim().length() > 0) {
                // The exemption reason is optional within the medicine group.
                med.setXMotivoIsencao(nfeDet.getMed_xmotivoisencaoanvisa());
            }
            prod.setMed(med);
        }
        //MEDICAMENTOS --FIM

        //COMBUSTIVEL --INICIO
        if (nfeDet.getCprodanp() != null && nfeDet.getCprodanp().trim().length() > 0) {
            // The fuel group is built only when the product has a non-blank regulatory fuel code;
            // the description is always copied with it.
            InfNFe.Det.Prod.Comb comb = new InfNFe.Det.Prod.Comb();
            comb.setCProdANP(nfeDet.getCprodanp());
            comb.setDescANP(nfeDet.getComb_descanp());
            if (nfeDet.getCprodanp().equals("210203001")) { //GLP
                if (nfeDet.getComb_pglp() > 0) {
                    comb.setPGLP(Funcoes.formatoReal2Casas(nfeDet.getComb_pglp()));//R$ 2
                }
                if (nfeDet.getComb_pgnn() > 0) {
                    comb.setPGNn(Funcoes.formatoReal2Casas(nfeDet.getComb_pgnn()));
                }
                if (nfeDet.getComb_pgni() > 0) {
                    comb.setPGNi(Funcoes.formatoReal2Casas(nfeDet.getComb_pgni()));
                }
                // For the GLP code the three gas percentages are written only when positive, but
                // vPart is always written, even as zero.
                comb.setVPart(Funcoes.formatoReal2Casas(nfeDet.getComb_vpart()));

            }
            // The consumption UF and the biodiesel percentage are optional for every fuel code.
            if (nfeDet.getUfcons() != null && nfeDet.getUfcons().length() > 0) {
                comb.setUFCons(TUf.valueOf(nfeDet.getUfcons()));
            }
            if (nfeDet.getComb_pbio() > 0) {
                comb.setPBio(Funcoes.formatoReal2Casas(nfeDet.getComb_pbio()));//R$ 2

            }
            // Each origin record becomes an origComb entry whose percentage has three decimals.
            for (NfeOrigComb oc : nfeDet.getListaOrigComb()) {
                TNFe.InfNFe.Det.Prod.Comb.OrigComb origComb = new TNFe.InfNFe.Det.Prod.Comb.OrigComb();
                origComb.setIndImport(oc.getIndimport());
                origComb.setCUFOrig(oc.getCuforig());
                origComb.setPOrig(df3c.format(oc.getPorig()).replace(",", "."));
                comb.getOrigComb().add(origComb);
            }
            prod.setComb(comb);
        }
        //COMBUSTIVEL --FIM

        det.setProd(prod);

        // Additional item text is written only when non-null and non-empty.
        if (nfeDet.getInfadprod() != null && nfeDet.getInfadprod().length() > 0) {
            det.setInfAdProd(nfeDet.getInfadprod());
        }

        //IMPOSTO --------------------------------------------------------------
        det.setImposto(new InfNFe.Det.Imposto());
        //ICMS -----------------------------------------------------------------
        InfNFe.Det.Imposto.ICMS icms = new InfNFe.Det.Imposto.ICMS();
        // A single code field drives the ICMS choice; three-digit values select the Simples
        // Nacional CSOSN groups and two-digit values select the regular CST groups.
        Cst_2 cst = nfeDet.getCstCsosn();
        String codCstCsosn = cst.getCodigo_tributario();

        // The item's origin is overwritten with the product's origin before the branches run, so
        // every ICMS group carries the product's value.
        nfeDet.setOrig(nfeDet.getProduto().getOrigem_produto());

        // Exactly one ICMS subgroup is filled per item. Codes 41 and 50 reuse the ICMS40 type, 60
        // is split on whether the item has a fuel code, and any code not listed here leaves icms
        // empty.
        if (codCstCsosn.equals("101")) {
            InfNFe.Det.Imposto.ICMS.ICMSSN101 icmssn101 = new InfNFe.Det.Imposto.ICMS.ICMSSN101();
            icmssn101.setCSOSN(codCstCsosn);
            icmssn101.setOrig(nfeDet.getOrig());
            icmssn101.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));
            icmssn101.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));
            icms.setICMSSN101(icmssn101);
        } else if (codCstCsosn.equals("102") || codCstCsosn.equals("103") || codCstCsosn.equals("300") || codCstCsosn.equals("400")) {
            InfNFe.Det.Imposto.ICMS.ICMSSN102 icmssn102 = new InfNFe.Det.Imposto.ICMS.ICMSSN102();
            icmssn102.setCSOSN(codCstCsosn);
            icmssn102.setOrig(nfeDet.getOrig());
            icms.setICMSSN102(icmssn102);
        } else if (codCstCsosn.equals("201")) {
            // In CSOSN 201 the ST base, rate and value and the Simples credit are always written;
            // the determination mode, MVA and base reduction appear only when set.
            InfNFe.Det.Imposto.ICMS.ICMSSN201 icmssn201 = new InfNFe.Det.Imposto.ICMS.ICMSSN201();
            icmssn201.setOrig(nfeDet.getOrig());
            icmssn201.setCSOSN(codCstCsosn);
            // Only the first character of the stored mode is sent; the same applies to every
            // modBC, modBCST and motDesICMS below.
            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn201.setModBCST(nfeDet.getModbcst().substring(0, 1)); //modalidade de determinação da BC do ST
            }
            if (nfeDet.getPmvast() > 0) {
                icmssn201.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
            }
            if (nfeDet.getPredbcst() > 0) {
                icmssn201.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
            }
            icmssn201.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
            icmssn201.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
            icmssn201.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2
            icmssn201.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));//R$ 2
            icmssn201.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));//R$ 2
            //FCP  ------
            if (nfeDet.getIcms_vbcfcpst() != 0) {
                // The FCP-ST trio is gated on a non-zero FCP-ST base, not on its rate, and the
                // same pattern is used in 202, 900, 10, 70 and 90.
                icmssn201.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icmssn201.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icmssn201.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            //FCP ---------
            icms.setICMSSN201(icmssn201);
        } else if (codCstCsosn.equals("202") || codCstCsosn.equals("203")) {
            // CSOSN 202 and 203 share one group, which differs from 201 by carrying no Simples
            // credit fields.
            InfNFe.Det.Imposto.ICMS.ICMSSN202 icmssn202 = new InfNFe.Det.Imposto.ICMS.ICMSSN202();
            icmssn202.setCSOSN(codCstCsosn);
            icmssn202.setOrig(nfeDet.getOrig());
            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn202.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            if (nfeDet.getPmvast() > 0) {
                icmssn202.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
            }
            if (nfeDet.getPredbcst() > 0) {
                icmssn202.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
            }
            icmssn202.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
            icmssn202.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2
            icmssn202.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
            //FCP ----------
            if (nfeDet.getIcms_vbcfcpst() != 0) {
                icmssn202.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icmssn202.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icmssn202.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            //FCP ---------
            icms.setICMSSN202(icmssn202);
        } else if (codCstCsosn.equals("500")) {
            // CSOSN 500 reports ST that was already withheld earlier, so all four values come from
            // the stored retained-ST fields, written unconditionally.
            InfNFe.Det.Imposto.ICMS.ICMSSN500 icmssn500 = new InfNFe.Det.Imposto.ICMS.ICMSSN500();
            icmssn500.setOrig(nfeDet.getOrig());
            icmssn500.setCSOSN(codCstCsosn);
            icmssn500.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));//R$ 2
            icmssn500.setPST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));// = PICMSST     R$ 2
            icmssn500.setVICMSSubstituto(Funcoes.formatoReal2Casas(nfeDet.getIcms_vsubstituto()));//R$ 2
            icmssn500.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));//R$ 2  
            icms.setICMSSN500(icmssn500);
        } else if (codCstCsosn.equals("900")) {
            // In CSOSN 900 the own-ICMS block is written only when a base mode exists, and the ST
            // block only when an ST mode exists.
            InfNFe.Det.Imposto.ICMS.ICMSSN900 icmssn900 = new InfNFe.Det.Imposto.ICMS.ICMSSN900();
            icmssn900.setOrig(nfeDet.getOrig());
            icmssn900.setCSOSN(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icmssn900.setModBC(nfeDet.getModbc().substring(0, 1));
                icmssn900.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
                icmssn900.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));//R$ 2
                icmssn900.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
                // The ICMS value here is taken from vicmsop, whereas the other regular-ICMS groups
                // use vicms.
                icmssn900.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicmsop()));//R$ 2
            }
            if (nfeDet.getModbcst().trim().length() != 0) {
                icmssn900.setModBCST(nfeDet.getModbcst().substring(0, 1));
                icmssn900.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
                icmssn900.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
                icmssn900.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
                icmssn900.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
                icmssn900.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2 
                // The Simples credit is written only inside the ST block, so a CSOSN 900 item
                // without an ST mode carries no credit fields.
                icmssn900.setPCredSN(Funcoes.formatoReal2Casas(nfeDet.getPcredsn()));//R$ 2
                icmssn900.setVCredICMSSN(Funcoes.formatoReal2Casas(nfeDet.getVcredicmssn()));//R$ 2
            }
            //FCP ----------
            if (nfeDet.getIcms_vbcfcpst() != 0) {

                icmssn900.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icmssn900.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icmssn900.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            //FCP ---------
            icms.setICMSSN900(icmssn900);
        } else if (codCstCsosn.equalsIgnoreCase("00")) {
            // CST 00 always carries base, rate and value; FCP rate and value are added only when
            // the FCP rate is positive.
            InfNFe.Det.Imposto.ICMS.ICMS00 icms00 = new InfNFe.Det.Imposto.ICMS.ICMS00();
            icms00.setOrig(nfeDet.getOrig());
            icms00.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms00.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms00.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
            icms00.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
            icms00.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));//R$ 2
            if (nfeDet.getIcms_pfcp() > 0) {
                icms00.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));
                icms00.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));
            }
            icms.setICMS00(icms00);

        } else if (codCstCsosn.equalsIgnoreCase("10")) {
            // CST 10 combines the own ICMS fields of 00 with an ST block, and its FCP block also
            // includes the FCP base.
            InfNFe.Det.Imposto.ICMS.ICMS10 icms10 = new InfNFe.Det.Imposto.ICMS.ICMS10();
            icms10.setOrig(nfeDet.getOrig());
            icms10.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms10.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms10.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
            icms10.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
            icms10.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));//R$ 2
            //FCP
            if (nfeDet.getIcms_pfcp() > 0) {
                icms10.setVBCFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcp()));//R$ 2
                icms10.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));//R$ 2
                icms10.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));//R$ 2
            }
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms10.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            if (nfeDet.getPmvast() > 0) {
                icms10.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
            }
            if (nfeDet.getPredbcst() > 0) {
                icms10.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
            }
            icms10.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
            icms10.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
            icms10.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2 
            //FCP -------
            if (nfeDet.getIcms_vbcfcpst() != 0) {
                icms10.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icms10.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icms10.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            //FCP  ------------
            icms.setICMS10(icms10);

        } else if (codCstCsosn.equalsIgnoreCase("20")) {
            // CST 20 always writes the base reduction; the exemption reason and exempted value are
            // added together only when a reason is stored.
            InfNFe.Det.Imposto.ICMS.ICMS20 icms20 = new InfNFe.Det.Imposto.ICMS.ICMS20();
            icms20.setOrig(nfeDet.getOrig());
            icms20.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms20.setModBC(nfeDet.getModbc().substring(0, 1));
            }
            icms20.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));//R$ 2
            icms20.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
            icms20.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
            icms20.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));//R$ 2
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms20.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms20.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
            }
            //FCP 
            if (nfeDet.getIcms_pfcp() > 0) {
                icms20.setVBCFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcp()));//R$ 2
                icms20.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));//R$ 2
                icms20.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));//R$ 2
            }
            icms.setICMS20(icms20);
        } else if (codCstCsosn.equalsIgnoreCase("30")) {
            // In CST 30 the FCP-ST block is gated on the FCP-ST value being positive, while the
            // similar blocks elsewhere test the base.
            InfNFe.Det.Imposto.ICMS.ICMS30 icms30 = new InfNFe.Det.Imposto.ICMS.ICMS30();
            icms30.setOrig(nfeDet.getOrig());
            icms30.setCST(codCstCsosn);
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms30.setModBCST(nfeDet.getModbcst().substring(0, 1));
            }
            icms30.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
            if (nfeDet.getPmvast() > 0) {
                icms30.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
            }
            if (nfeDet.getPredbcst() > 0) {
                icms30.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
            }
            icms30.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
            icms30.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2
            //FCP 
            if (nfeDet.getIcms_vfcpst() > 0) {
                icms30.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icms30.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icms30.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            //FCP
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms30.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms30.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
            }
            icms.setICMS30(icms30);
        } else if (codCstCsosn.equalsIgnoreCase("40")) {
            // CST 40, 41 and 50 build identical ICMS40 groups that differ only in the CST written.
            InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
                // indDeduzDeson is written only when it equals "1", and only together with an
                // exemption reason; any other value leaves it out.
                if (nfeDet.getInddeduzdeson().equals("1")) {
                    icms40.setIndDeduzDeson(nfeDet.getInddeduzdeson());
                }
            }
            icms.setICMS40(icms40);

        } else if (codCstCsosn.equalsIgnoreCase("41")) {
            InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
                if (nfeDet.getInddeduzdeson().equals("1")) {
                    icms40.setIndDeduzDeson(nfeDet.getInddeduzdeson());
                }
            }
            icms.setICMS40(icms40);

        } else if (codCstCsosn.equalsIgnoreCase("50")) {
            InfNFe.Det.Imposto.ICMS.ICMS40 icms40 = new InfNFe.Det.Imposto.ICMS.ICMS40();
            icms40.setOrig(nfeDet.getOrig());
            icms40.setCST(codCstCsosn);
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms40.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms40.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
                if (nfeDet.getInddeduzdeson().equals("1")) {
                    icms40.setIndDeduzDeson(nfeDet.getInddeduzdeson());
                }
            }
            icms.setICMS40(icms40);
        } else if (codCstCsosn.equalsIgnoreCase("51")) {
            // CST 51 always sends the rate and the reduction, while base, ICMS, deferral
            // percentage, deferred value and operation value are written only when positive.
            InfNFe.Det.Imposto.ICMS.ICMS51 icms51 = new InfNFe.Det.Imposto.ICMS.ICMS51();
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
            // A CST 60 item with a fuel code uses the ICMSST group, and its destination base and
            // value repeat the retained base and value.
            InfNFe.Det.Imposto.ICMS.ICMSST icmsst = new InfNFe.Det.Imposto.ICMS.ICMSST();
            icmsst.setOrig(nfeDet.getOrig());
            icmsst.setCST(codCstCsosn);
            icmsst.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));//R$ 2
            icmsst.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));//R$ 2
            icmsst.setVBCSTDest(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));//R$ 2
            icmsst.setVICMSSTDest(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));//R$ 2
            icms.setICMSST(icmsst);

        } else if (codCstCsosn.equalsIgnoreCase("60")) {
            // A CST 60 item without a fuel code uses ICMS60. Its retained-ST fields come from
            // stored values, and PST is fed from the ST rate.
            InfNFe.Det.Imposto.ICMS.ICMS60 icms60 = new InfNFe.Det.Imposto.ICMS.ICMS60();
            icms60.setOrig(nfeDet.getOrig());
            icms60.setCST(codCstCsosn);
            icms60.setVBCSTRet(Funcoes.formatoReal2Casas(nfeDet.getVbcstret()));//R$ 2
            icms60.setPST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));// = PICMSST     R$ 2
            icms60.setVICMSSubstituto(Funcoes.formatoReal2Casas(nfeDet.getIcms_vsubstituto()));
            icms60.setVICMSSTRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            // The four effective-ICMS fields are written as fixed zeros rather than computed.
            icms60.setPRedBCEfet("0.00");
            icms60.setVBCEfet("0.00");
            icms60.setPICMSEfet("0.00");
            icms60.setVICMSEfet("0.00");
            icms.setICMS60(icms60);

        } else if (codCstCsosn.equalsIgnoreCase("61")) {
            // CST 61 sends the taxable quantity as the monophasic base and derives the ad rem rate
            // from it.
            InfNFe.Det.Imposto.ICMS.ICMS61 icms61 = new InfNFe.Det.Imposto.ICMS.ICMS61();
            icms61.setOrig(nfeDet.getOrig());
            icms61.setCST(codCstCsosn);
            icms61.setQBCMonoRet(Funcoes.formatoReal4Casas(nfeDet.getQtrib()));
            // The rate is the retained value divided by the taxable quantity, so 12.00 over 4
            // units gives "3.0000".
            icms61.setAdRemICMSRet(Funcoes.formatoReal4Casas(nfeDet.getVicmsstret() / nfeDet.getQtrib()));
            icms61.setVICMSMonoRet(Funcoes.formatoReal2Casas(nfeDet.getVicmsstret()));
            icms.setICMS61(icms61);

        } else if (codCstCsosn.equalsIgnoreCase("70")) {
            // CST 70 writes all base, ST, MVA and reduction values unconditionally, even when
            // zero; only the modes, the exemption and the FCP groups are optional.
            InfNFe.Det.Imposto.ICMS.ICMS70 icms70 = new InfNFe.Det.Imposto.ICMS.ICMS70();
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
                icms70.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
            }
            icms70.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
            icms70.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
            icms70.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
            icms70.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));//R$ 2
            icms70.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
            icms70.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
            icms70.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
            icms70.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));//R$ 2
            icms70.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2
            //FCP
            if (nfeDet.getIcms_pfcp() > 0) {
                icms70.setVBCFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcp()));//R$ 2
                icms70.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));//R$ 2
                icms70.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));//R$ 2
            }
            if (nfeDet.getIcms_vbcfcpst() != 0) {
                icms70.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icms70.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icms70.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            icms.setICMS70(icms70);
        } else if (codCstCsosn.equalsIgnoreCase("90")) {

            // CST 90 mirrors CSOSN 900: the own-ICMS block depends on the base mode and the ST
            // block on the ST mode, and exemption and FCP are optional.
            InfNFe.Det.Imposto.ICMS.ICMS90 icms90 = new InfNFe.Det.Imposto.ICMS.ICMS90();
            icms90.setOrig(nfeDet.getOrig());
            icms90.setCST(codCstCsosn);
            if (nfeDet.getModbc().trim().length() != 0) {
                icms90.setModBC(nfeDet.getModbc().substring(0, 1));
                icms90.setVBC(Funcoes.formatoReal2Casas(nfeDet.getVbc()));//R$ 2
                icms90.setPRedBC(Funcoes.formatoReal2Casas(nfeDet.getPredbc()));//R$ 2
                icms90.setPICMS(Funcoes.formatoReal2Casas(nfeDet.getPicms()));//R$ 2
                icms90.setVICMS(Funcoes.formatoReal2Casas(nfeDet.getVicms()));//R$ 2
            }
            if (nfeDet.getModbcst().trim().length() != 0) {
                icms90.setModBCST(nfeDet.getModbcst().substring(0, 1));
                icms90.setPICMSST(Funcoes.formatoReal2Casas(nfeDet.getPicmsst()));//R$ 2
                icms90.setPMVAST(Funcoes.formatoReal2Casas(nfeDet.getPmvast()));//R$ 2
                icms90.setPRedBCST(Funcoes.formatoReal2Casas(nfeDet.getPredbcst()));//R$ 2
                icms90.setVBCST(Funcoes.formatoReal2Casas(nfeDet.getVbcst()));//R$ 2
                icms90.setVICMSST(Funcoes.formatoReal2Casas(nfeDet.getVicmsst()));//R$ 2
            }
            if (nfeDet.getMotdesicms().trim().length() != 0) {
                icms90.setMotDesICMS(nfeDet.getMotdesicms().substring(0, 1));
                icms90.setVICMSDeson(Funcoes.formatoReal2Casas(nfeDet.getVicmsdeson()));//R$ 2
            }

            if (nfeDet.getIcms_pfcp() > 0) {
                icms90.setVBCFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcp()));//R$ 2
                icms90.setPFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcp()));//R$ 2
                icms90.setVFCP(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcp()));//R$ 2
            }
            if (nfeDet.getIcms_vbcfcpst() != 0) {
                icms90.setVBCFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vbcfcpst()));//R$ 2
                icms90.setPFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_pfcpst()));//R$ 2
                icms90.setVFCPST(Funcoes.formatoReal2Casas(nfeDet.getIcms_vfcpst()));//R$ 2
            }
            icms.setICMS90(icms90);

        }

        // The ICMS element is added even when no branch matched; in that case it has no subgroup.
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoICMS(icms));
        //IPI ------------------------------------------------------------------
        TIpi ipi = new TIpi();
        // The IPI CST is matched by substring against the space-separated list, so "49" selects
        // the taxed group with IPITrib.
        if ("00 49 50 99".contains(nfeDet.getIpi())) {
            ipi.setCEnq(nfeDet.getIpi_cenq());
            if (nfeDet.getIpi_cnpjprod().length() > 0) {
                ipi.setCNPJProd(Funcoes.removeMascaras(nfeDet.getIpi_cnpjprod()));
            }

            if (nfeDet.getIpi_cselo().length() > 0) {
                ipi.setCSelo(nfeDet.getIpi_cselo());
            }

            if (nfeDet.getIpi_qselo() > 0) {
                ipi.setQSelo(nfeDet.getIpi_qselo() + "");
            }
            TIpi.IPITrib IPITrib = new TIpi.IPITrib();
            IPITrib.setCST(nfeDet.getIpi());
            // "%" sends rate and base, "R$" sends unit quantity and unit value; any other
            // calculation type leaves both pairs out but still writes vIPI.
            if (nfeDet.getIpi_tipocalc().equals("%")) {
                IPITrib.setPIPI(df4c.format(nfeDet.getIpi_pipi()).replace(",", "."));
                IPITrib.setVBC(Funcoes.formatoReal2Casas(nfeDet.getIpi_vbc()));
            } else if (nfeDet.getIpi_tipocalc().equals("R$")) {
                IPITrib.setQUnid(df4c.format(nfeDet.getIpi_qunid()).replace(",", "."));
                IPITrib.setVUnid(df4c.format(nfeDet.getIpi_vunid()).replace(",", "."));
            }

            IPITrib.setVIPI(Funcoes.formatoReal2Casas(nfeDet.getIpi_vipi()));//R$ 2
            ipi.setIPITrib(IPITrib);
        } else if ("01 02 03 04 05 51 52 53 54 55".contains(nfeDet.getIpi())) {
            // The listed non-taxed CSTs send only the enquadramento code and an IPINT group with
            // that CST.
            ipi.setCEnq(nfeDet.getIpi_cenq());
            TIpi.IPINT IPINT = new TIpi.IPINT();
            IPINT.setCST(nfeDet.getIpi());
            ipi.setIPINT(IPINT);
        } else {
            //CST desconhecida
            ipi.setCEnq("999");
            // Any other CST is replaced by enquadramento "999" with IPINT CST "53", so the stored
            // value does not reach the XML.
            TIpi.IPINT IPINT = new TIpi.IPINT();
            IPINT.setCST("53");
            ipi.setIPINT(IPINT);
        }
        // The IPI element is always added to every item, whichever branch ran.
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoIPI(ipi));
        //II -------------------------------------------------------------------
        if (!nfeDet.getListaDi().isEmpty()) {
            // The import tax group exists only for items with at least one import declaration, and
            // its four values are then always written.
            InfNFe.Det.Imposto.II ii = new InfNFe.Det.Imposto.II();
            ii.setVBC(Funcoes.formatoReal2Casas(nfeDet.getIi_vbc()));//R$ 2
            ii.setVDespAdu(Funcoes.formatoReal2Casas(nfeDet.getIi_vdespadu()));//R$ 2
            ii.setVII(Funcoes.formatoReal2Casas(nfeDet.getIi_vii()));//R$ 2
            ii.setVIOF(Funcoes.formatoReal2Casas(nfeDet.getIi_viof()));//R$ 2
            det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoII(ii));
        }

        //PIS ------------------------------------------------------------------
        InfNFe.Det.Imposto.PIS pis = new InfNFe.Det.Imposto.PIS();
        // PIS CSTs 01 and 02 use the rate-based group, which has a base in two decimals and a rate
        // in four.
        if ("0102".contains(nfeDet.getPis())) {
            InfNFe.Det.Imposto.PIS.PISAliq PISAliq = new InfNFe.Det.Imposto.PIS.PISAliq();
            PISAliq.setCST(nfeDet.getPis());
            PISAliq.setVBC(Funcoes.formatoReal2Casas(nfeDet.getPis_vbc()));//R$ 2
            PISAliq.setPPIS(df4c.format(nfeDet.getPis_ppis()).replace(",", "."));
            PISAliq.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPis_vpis()));//R$ 2
            pis.setPISAliq(PISAliq);
        } else if (nfeDet.getPis().equals("03")) {
            // CST 03 uses the quantity-based group, whose quantity and value per unit each have
            // four decimals.
            InfNFe.Det.Imposto.PIS.PISQtde PISQtde = new InfNFe.Det.Imposto.PIS.PISQtde();
            PISQtde.setCST(nfeDet.getPis());
            PISQtde.setQBCProd(df4c.format(nfeDet.getPis_qbcprod()).replace(",", "."));
            PISQtde.setVAliqProd(df4c.format(nfeDet.getPis_valiqprod()).replace(",", "."));
            PISQtde.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPis_vpis()));
            pis.setPISQtde(PISQtde);
        } else if ("04 05 06 07 08 09".contains(nfeDet.getPis())) {
            // CSTs 04 through 09 produce the non-taxed group with only the CST.
            InfNFe.Det.Imposto.PIS.PISNT PISNT = new InfNFe.Det.Imposto.PIS.PISNT();
            PISNT.setCST(nfeDet.getPis());
            pis.setPISNT(PISNT);
        } else if (nfeDet.getPis().equals("05")) {
            InfNFe.Det.Imposto.PISST PISST = new InfNFe.Det.Imposto.PISST();
            PISST.setVBC(Funcoes.formatoReal2Casas(nfeDet.getPisst_vbc()));//R$ 2
            PISST.setPPIS(Funcoes.formatoReal2Casas(nfeDet.getPisst_ppis()));//R$ 2
            PISST.setQBCProd(df4c.format(nfeDet.getPisst_qbcprod()).replace(",", "."));
            PISST.setVAliqProd(df4c.format(nfeDet.getPisst_valiqprod()).replace(",", "."));
            PISST.setVPIS(Funcoes.formatoReal2Casas(nfeDet.getPisst_vpis()));//R$ 2
        } else if ("495051525354555660616263646566677071727374759899".contains(nfeDet.getPis())) {
            // The other CSTs are found in a digit string of concatenated two-digit codes. "%"
            // sends base and rate, and any other calculation type sends quantity and value per
            // unit.
            InfNFe.Det.Imposto.PIS.PISOutr pisOutr = new InfNFe.Det.Imposto.PIS.PISOutr();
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
            // For an unmatched CST a message is printed to standard output, and the PIS element
            // below is still added with no group set.
            System.out.println("pis desconhecido");
        }
        // PIS is added to every item, whatever branch ran.
        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoPIS(pis));
        //COFINS ---------------------------------------------------------------
        InfNFe.Det.Imposto.COFINS cofins = new InfNFe.Det.Imposto.COFINS();
        // COFINS follows the same CST branches and formatting as PIS, using the COFINS fields of
        // the item.
        if ("0102".contains(nfeDet.getCofins())) {
            InfNFe.Det.Imposto.COFINS.COFINSAliq cofinsAliq = new InfNFe.Det.Imposto.COFINS.COFINSAliq();
            cofinsAliq.setCST(nfeDet.getCofins());
            cofinsAliq.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofins_vbc()));//R$ 2
            cofinsAliq.setPCOFINS(df4c.format(nfeDet.getCofins_pcofins()).replace(",", "."));
            cofinsAliq.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));//R$ 2
            cofins.setCOFINSAliq(cofinsAliq);
        } else if (nfeDet.getCofins().equals("03")) {
            InfNFe.Det.Imposto.COFINS.COFINSQtde COFINSQtde = new InfNFe.Det.Imposto.COFINS.COFINSQtde();
            COFINSQtde.setCST(nfeDet.getCofins());
            COFINSQtde.setQBCProd(df4c.format(nfeDet.getCofins_qbcprod()).replace(",", "."));
            COFINSQtde.setVAliqProd(df4c.format(nfeDet.getCofins_valiqprod()).replace(",", "."));
            COFINSQtde.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));//R$ 2
            cofins.setCOFINSQtde(COFINSQtde);
        } else if ("04 05 06 07 08 09".contains(nfeDet.getCofins())) {
            InfNFe.Det.Imposto.COFINS.COFINSNT cofinsNt = new InfNFe.Det.Imposto.COFINS.COFINSNT();
            cofinsNt.setCST(nfeDet.getCofins());
            cofins.setCOFINSNT(cofinsNt);
        } else if (nfeDet.getCofins().equals("05")) {
            InfNFe.Det.Imposto.COFINSST cofinsSt = new InfNFe.Det.Imposto.COFINSST();
            cofinsSt.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_vbc()));
            cofinsSt.setPCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_pcofins()));
            cofinsSt.setQBCProd(df4c.format(nfeDet.getCofinsst_qbcprod()).replace(",", "."));
            cofinsSt.setVAliqProd(df4c.format(nfeDet.getCofinsst_valiqprod()).replace(",", "."));
            cofinsSt.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofinsst_vcofins()));//R$ 2
        } else if ("495051525354555660616263646566677071727374759899".contains(nfeDet.getCofins())) {
            // For the other CSTs the calculation type decides between base with rate and quantity
            // with value per unit.
            InfNFe.Det.Imposto.COFINS.COFINSOutr cofinsOutr = new InfNFe.Det.Imposto.COFINS.COFINSOutr();
            cofinsOutr.setCST(nfeDet.getCofins());
            if (nfeDet.getCofins_tipocalc().equals("%")) {
                cofinsOutr.setVBC(Funcoes.formatoReal2Casas(nfeDet.getCofins_vbc()));
                cofinsOutr.setPCOFINS(df4c.format(nfeDet.getCofins_pcofins()).replace(",", "."));
            } else {
                cofinsOutr.setQBCProd(df4c.format(nfeDet.getCofins_qbcprod()).replace(",", "."));
                cofinsOutr.setVAliqProd(df4c.format(nfeDet.getCofins_valiqprod()).replace(",", "."));
            }
            cofinsOutr.setVCOFINS(Funcoes.formatoReal2Casas(nfeDet.getCofins_vcofins()));//R$ 2
            cofins.setCOFINSOutr(cofinsOutr);
        } else {
            // For an unmatched CST a message is printed to standard output, and the COFINS element
            // is still added with no group set.
            System.out.println("cofins desconhecido");
        }

        det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoCOFINS(cofins));
        //ICMS UF DESTINO ------------------------------------------------------

        if (nfe.getDados_destinooperacao().equals("2")
                && nfe.getDados_conssumidorfinal().equals("1")
                && nfe.getCliente().getIe_indicador().equals("9")
                && nfe.getDados_tpnf().equals("1")
                && !nfe.getEmpresa().getCrt().equals("1")) {
            // The interstate destination group is added only when all five tests in the condition
            // pass: interstate operation "2", final consumer "1", recipient IE indicator "9",
            // outgoing note "1" and issuer CRT not "1". Its nine values are then always written.
            InfNFe.Det.Imposto.ICMSUFDest ICMSUFDest = new InfNFe.Det.Imposto.ICMSUFDest();
            ICMSUFDest.setVBCUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vbcufdest()));//R$ 2 
            ICMSUFDest.setVBCFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vbcfcpufdest()));//R$ 2
            ICMSUFDest.setPFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_pfcpufdest()));//R$ 2
            ICMSUFDest.setPICMSUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsufdest()));//R$ 2
            ICMSUFDest.setPICMSInter(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsinter()));//R$ 2
            ICMSUFDest.setPICMSInterPart(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_picmsinterpart()));//R$ 2
            ICMSUFDest.setVFCPUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vfcpufdest()));//R$ 2
            ICMSUFDest.setVICMSUFDest(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vicmsufdest()));//R$ 2
            ICMSUFDest.setVICMSUFRemet(Funcoes.formatoReal2Casas(nfeDet.getIcmsufdest_vicmsufremet()));//R$ 2
            det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoICMSUFDest(ICMSUFDest));
        }

        // The devolution group is added only when the note's purpose is "4" and the returned IPI
        // value is positive; the returned percentage comes with it.
        if (nfe.getDados_finalidade().equals("4") && nfeDet.getImpostodevol_ipivipidevol() > 0) {
            InfNFe.Det.ImpostoDevol impostoDevol = new InfNFe.Det.ImpostoDevol();
            impostoDevol.setPDevol(Funcoes.formatoReal2Casas(nfeDet.getImpostodevol_pdevol()));
            InfNFe.Det.ImpostoDevol.IPI vIpi = new InfNFe.Det.ImpostoDevol.IPI();
            vIpi.setVIPIDevol(Funcoes.formatoReal2Casas(nfeDet.getImpostodevol_ipivipidevol()));
            impostoDevol.setIPI(vIpi);
            det.setImpostoDevol(impostoDevol);
        }

        //IBSCBS ===================================================================
        if (nfe.getEmpresa().getPode_rtc().equals("S") && !nfeDet.getIbscbs_cclasstrib().equals("")) {

            // The IBS/CBS group is added only when the company allows it ("S") and the item has a
            // classification code. CST and classification are always set; the value subgroups
            // depend on the classification flags.
            TTribNFe tTribNFe = new TTribNFe();
            tTribNFe.setCST(nfeDet.getIbscbs_cst());
            tTribNFe.setCClassTrib(nfeDet.getIbscbs_cclasstrib());
            // All holders are created up front, but a subgroup reaches the XML only when it is
            // attached inside a flag check; unattached objects are discarded.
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

            // Only when ind_gibscbs is "1" are the base and the UF, municipal and CBS subgroups
            // filled; otherwise the group carries just CST and classification.
            if (nfeDet.getcClassTribCst().getInd_gibscbs().equals("1")) {
                tcibs.setVBC(Funcoes.formatoReal2Casas(nfeDet.getIbscbs_vbc()));
                // Rates are written with four decimals and values with two; the same deferral and
                // reduction flags apply to all three subgroups.
                gibsuf.setPIBSUF(Funcoes.formatoReal4Casas(nfeDet.getIbsuf_aliq()));
                // ind_gdif "1" adds deferral percentage and value, and ind_gred "1" adds reduction
                // and effective rate, each to the subgroup being built.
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

                // vIBS is taken from the stored item total of IBS, not summed here from the UF and
                // municipal values.
                tcibs.setVIBS(Funcoes.formatoReal2Casas(nfeDet.getIbs_valor()));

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

                // This flag is read from getcClassTrib, while the other indicators come from
                // getcClassTribCst; the regular-taxation group is nested under the value group and
                // is written in full.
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
            // The referenced-document group is added only inside the IBS/CBS branch, when a key is
            // stored; the item number is optional.
            if (!nfeDet.getDferefchave().equals("")) {
                InfNFe.Det.DFeReferenciado dFeReferenciado = new InfNFe.Det.DFeReferenciado();
                dFeReferenciado.setChaveAcesso(nfeDet.getDferefchave());
                if (!nfeDet.getDferefnitem().equals("")) {
                    dFeReferenciado.setNItem(nfeDet.getDferefnitem());
                }
                det.setDFeReferenciado(dFeReferenciado);
            }

            // The IBS/CBS element is appended after the other taxes, so it comes last in the
            // imposto content.
            det.getImposto().getContent().add(new ObjectFactory().createTNFeInfNFeDetImpostoIBSCBS(tTribNFe));
            // Once any item carries an IBS/CBS group, this flag makes totaisDaNFe emit IBSCBSTot.
            // gerarNFe sets it back to false at the start of each note.
            abreTotaisIBSCBS = true;
        }

        return det;
    }

    /**
     * Copies the note-level totals already stored in the note's calc fields; nothing is summed
     * from the items here, so those fields must already agree with the items.
     */
    public InfNFe.Total totaisDaNFe(Nfe_2 nfe) {
        InfNFe.Total total = new InfNFe.Total();
        InfNFe.Total.ICMSTot icmstot = new InfNFe.Total.ICMSTot();
        // Every ICMSTot value is written unconditionally in two decimals, so absent amounts appear
        // as 0.00.
        icmstot.setVBC(Funcoes.formatoReal2Casas(nfe.getCalc_basecalcicms()));
        icmstot.setVICMS(Funcoes.formatoReal2Casas(nfe.getCalc_valoricms()));
        icmstot.setVICMSDeson(Funcoes.formatoReal2Casas(nfe.getCalc_valortotalicmsdeson()));

        icmstot.setVFCPUFDest(Funcoes.formatoReal2Casas(nfe.getCalc_vfcpufdest()));//R$ 2
        icmstot.setVICMSUFDest(Funcoes.formatoReal2Casas(nfe.getCalc_vicmsufdest()));//R$ 2
        icmstot.setVICMSUFRemet(Funcoes.formatoReal2Casas(nfe.getCalc_vicmsufremet()));//R$ 2

        icmstot.setVFCP(Funcoes.formatoReal2Casas(nfe.getCalc_vfcp()));//R$ 2

        icmstot.setVBCST(Funcoes.formatoReal2Casas(nfe.getCalc_basecalcicmsst()));
        icmstot.setVST(Funcoes.formatoReal2Casas(nfe.getCalc_valoricmssubs()));
        icmstot.setVFCPST(Funcoes.formatoReal2Casas(nfe.getCalc_vfcpst()));//R$ 2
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

        //IBSCBS ===================================================================
        if (nfe.getEmpresa().getPode_rtc().equals("S") && abreTotaisIBSCBS) {
            // The IBS/CBS total appears only when the company allows it and at least one item of
            // this note produced an IBS/CBS group.
            TIBSCBSMonoTot tIBSCBSTot = new TIBSCBSMonoTot();
            tIBSCBSTot.setVBCIBSCBS(Funcoes.formatoReal2Casas(nfe.getCalc_vbcibscbs()));

            TIBSCBSMonoTot.GIBS gibs = new TIBSCBSMonoTot.GIBS();
            TIBSCBSMonoTot.GIBS.GIBSUF gibsuf = new TIBSCBSMonoTot.GIBS.GIBSUF();
            TIBSCBSMonoTot.GIBS.GIBSMun gibsmun = new TIBSCBSMonoTot.GIBS.GIBSMun();

            TIBSCBSMonoTot.GCBS gcbs = new TIBSCBSMonoTot.GCBS();

            gibsuf.setVDif(Funcoes.formatoReal2Casas(nfe.getCalc_vibsufdif()));
            // The returned-tax and presumed-credit fields are fixed at "0.00" in every total
            // subgroup, while deferral and tax values come from the note.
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
     * Builds the transport group. The freight mode is always set; carrier, vehicle and volume are
     * each included only when their data is present.
     */
    private InfNFe.Transp dadosDoTransporte(Nfe_2 nfe) throws Exception {
        InfNFe.Transp transp = new InfNFe.Transp();
        transp.setModFrete(nfe.getTrans_modfrente());
        // A carrier id of 0 means no carrier, so the transporta group is left out.
        if (nfe.getTrans_idtransportadora() != 0) {
            InfNFe.Transp.Transporta transporta = new InfNFe.Transp.Transporta();
            Transportadora_2 trans = transportadoraDao.getTransportadora(nfe.getTrans_idtransportadora());
            Cidade cidade = miraDexDao.getCidade(trans.getId_cidades());
            Estado estado = miraDexDao.getEstado(trans.getId_estados());

            // "J" carriers send CNPJ and IE; any other tipo sends CPF and no IE. The document is
            // sent as stored.
            if (trans.getTipo().equals("J")) {
                transporta.setCNPJ(trans.getCpf_cnpj());
            } else {
                transporta.setCPF(trans.getCpf_cnpj());
            }

            transporta.setXNome(trans.getNome());

            if (trans.getTipo().equals("J")) {
                transporta.setIE(trans.getIe());
            }
            transporta.setXEnder(trans.getEndereco());
            transporta.setXMun(cidade.getNome());
            // The carrier's state must be a valid TUf name, otherwise valueOf throws.
            transporta.setUF(TUf.valueOf(estado.getUf()));
            transp.setTransporta(transporta);
        }

        if (nfe.getTrans_placaveiculo().trim().length() != 0
                && nfe.getTrans_ufplaca().trim().length() != 0) {
            // The vehicle is added only when both plate and plate UF are filled in. The RNTC is
            // set to null when it is blank, and JAXB then leaves it out.
            TVeiculo TVeiculo = new TVeiculo();
            TVeiculo.setPlaca(nfe.getTrans_placaveiculo().trim().length() == 0 ? null : nfe.getTrans_placaveiculo());
            TVeiculo.setUF(nfe.getTrans_ufplaca().trim().length() == 0 ? null : TUf.valueOf(nfe.getTrans_ufplaca()));
            TVeiculo.setRNTC(nfe.getTrans_rntc().trim().length() == 0 ? null : nfe.getTrans_rntc());
            transp.setVeicTransp(TVeiculo);
        }

        if (nfe.getVol_quantidade().length() != 0
                || nfe.getVol_numeracao().trim().length() != 0
                || nfe.getVol_especie().trim().length() != 0
                || nfe.getVol_marca().trim().length() != 0
                || nfe.getVol_pesobruto() != 0
                || nfe.getVol_pesoliquido() != 0) {
            // A volume entry is created when any of the six volume fields has a value. Blank texts
            // and zero weights become null, which leaves those elements out.
            InfNFe.Transp.Vol vol = new InfNFe.Transp.Vol();
            // Unlike the other volume texts, the quantity is checked without trim, so a value of
            // only spaces is still sent.
            vol.setQVol(nfe.getVol_quantidade().length() == 0 ? null : nfe.getVol_quantidade());
            vol.setNVol(nfe.getVol_numeracao().trim().length() == 0 ? null : nfe.getVol_numeracao());
            vol.setEsp(nfe.getVol_especie().trim().length() == 0 ? null : nfe.getVol_especie());
            vol.setMarca(nfe.getVol_marca().trim().length() == 0 ? null : nfe.getVol_marca());
            // Weights have three decimals, so 12.5 kg becomes "12.500".
            vol.setPesoB(nfe.getVol_pesobruto() == 0 ? null : df3c.format(nfe.getVol_pesobruto()).replace(",", "."));
            vol.setPesoL(nfe.getVol_pesoliquido() == 0 ? null : df3c.format(nfe.getVol_pesoliquido()).replace(",", "."));
            transp.getVol().add(vol);
        }

        return transp;
    }

    /**
     * Builds one detPag per stored payment in list order; an empty list gives a pag group with no
     * entries.
     */
    private InfNFe.Pag dadosPag(ArrayList<NfePag> listaNfePag) {

        InfNFe.Pag pag = new InfNFe.Pag();

        for (NfePag p : listaNfePag) {
            InfNFe.Pag.DetPag detPag = new InfNFe.Pag.DetPag();
            detPag.setTPag(p.getDetTpag());
            detPag.setVPag(Funcoes.formatoReal2Casas(p.getDetVpag()));

            // A free-text description is added only for payment type "99", with accents removed.
            if (p.getDetTpag().equals("99")) {
                detPag.setXPag(Funcoes.removerAcentos(p.getPagamento_nome()));
            }

            // The card group is created only for integration type "2", and then it carries only
            // that type.
            if (p.getCart_tpintegra().equals("2")) {
                InfNFe.Pag.DetPag.Card card = new InfNFe.Pag.DetPag.Card();
                card.setTpIntegra(p.getCart_tpintegra());
                detPag.setCard(card);
            }

            pag.getDetPag().add(detPag);
        }

        return pag;
    }

    /**
     * Returns null, which leaves cobr out of the XML, when there is no invoice number and none of
     * the original, discount and net values is positive.
     */
    private InfNFe.Cobr dadosDaCobranca(Nfe_2 nfe) {
        if ((nfe.getFat_nfat().length() <= 0) && !(nfe.getFat_vorig() > 0) && !(nfe.getFat_vdesc() > 0) && !(nfe.getFat_vliq() > 0)) {
            return null;
        }

        InfNFe.Cobr cobr = new InfNFe.Cobr();
        InfNFe.Cobr.Fat fat = new InfNFe.Cobr.Fat();
        fat.setNFat(nfe.getFat_nfat());
        // Original and net values are always written once the group exists; the discount appears
        // only when positive.
        fat.setVOrig(Funcoes.formatoReal2Casas(nfe.getFat_vorig()));
        if (nfe.getFat_vdesc() > 0) {
            fat.setVDesc(Funcoes.formatoReal2Casas(nfe.getFat_vdesc()));
        }
        fat.setVLiq(Funcoes.formatoReal2Casas(nfe.getFat_vliq()));
        cobr.setFat(fat);

        InfNFe.Cobr.Dup dup = null;
        // Each stored installment becomes a dup entry with number, due date and value; with no
        // installments only the fat group is sent.
        for (NfeCobr d : nfe.getListaNfeCobr()) {
            dup = new InfNFe.Cobr.Dup();
            dup.setNDup(d.getCobr_nDup());
            dup.setDVenc(d.getCobr_dVenc());
            dup.setVDup(Funcoes.formatoReal2Casas(d.getCobr_vDup()));
            cobr.getDup().add(dup);
        }
        return cobr;

    }

    /**
     * Maps one reference by model: "NF-e" and "CT-e" send the key, "ECF" sends model, number and
     * COO.
     */
    private InfNFe.Ide.NFref dadosRefNFe(NfeRef nfeRef) {
        InfNFe.Ide.NFref nFref = new InfNFe.Ide.NFref();

        if (nfeRef.getModelo().equals("NF-e")) {
            nFref.setRefNFe(nfeRef.getChave());
        } else if (nfeRef.getModelo().equals("CT-e")) {
            nFref.setRefCTe(nfeRef.getChave());
        } else if (nfeRef.getModelo().equals("ECF")) {
            InfNFe.Ide.NFref.RefECF ecf = new InfNFe.Ide.NFref.RefECF();
            ecf.setMod(nfeRef.getEcf_mod());
            ecf.setNECF(nfeRef.getEcf_numero());
            ecf.setNCOO(nfeRef.getEcf_coo());
            nFref.setRefECF(ecf);
        }

        // A model other than these three returns an empty NFref, which is still added to ide.
        return nFref;
    }

    /**
     * Builds the additional-information group. The approximate-tax text comes first, then the
     * complementary text, and the fiscal information is set separately.
     */
    private InfNFe.InfAdic informacoesAdicionais(Nfe_2 nfe) throws Exception {

        // The tax text is empty for notes that aren't to a final consumer, so only the
        // complementary text remains in that case.
        String ibpt = getImpostoNFE(nfe, nfe.getListaNfeDet());
        String informacaoesComplementares = Funcoes.removerAcentos(nfe.getInf_intcon());
        InfNFe.InfAdic infAdic = new InfNFe.InfAdic();
        if (ibpt.length() != 0) {
            infAdic.setInfCpl(ibpt);
        }
        if (informacaoesComplementares.length() != 0) {
            // The two texts are joined with no separator, so the complementary text starts right
            // after "Fonte: IBPT-".
            infAdic.setInfCpl((infAdic.getInfCpl() == null ? "" : infAdic.getInfCpl()) + informacaoesComplementares);
        }

        // The fiscal-interest text is written only when it isn't blank; the group itself is always
        // returned, even when it is empty.
        if (nfe.getInf_intfisco().trim().length() != 0) {
            infAdic.setInfAdFisco(nfe.getInf_intfisco());
        }
        return infAdic;
    }

    /**
     * Returns null unless an exit UF is stored, so non-export notes have no exporta group.
     */
    private InfNFe.Exporta exportacao(Nfe_2 nfe) throws Exception {

        InfNFe.Exporta exporta = null;
        if (nfe.getExporta_ufsaidapais().trim().length() > 0) {
            exporta = new InfNFe.Exporta();
            // The exit UF must be a TUfEmi name; the export location is always copied and the
            // dispatch location only when it isn't blank.
            exporta.setUFSaidaPais(TUfEmi.valueOf(nfe.getExporta_ufsaidapais()));
            exporta.setXLocExporta(nfe.getExporta_xlocexporta());
            if (nfe.getExporta_xlocdespacho().trim().length() > 0) {
                exporta.setXLocDespacho(nfe.getExporta_xlocdespacho());
            }
        }

        return exporta;
    }

    /**
     * Returns a purchase group only when the commitment, order or contract text is non-empty, and
     * then it sets only the filled ones.
     */
    private InfNFe.Compra compra(Nfe_2 nfe) {

        InfNFe.Compra c = null;
        if (nfe.getCompra_xnemp().length() != 0
                || nfe.getCompra_xped().length() != 0
                || nfe.getCompra_xcont().length() != 0) {
            c = new InfNFe.Compra();
            if (nfe.getCompra_xnemp().length() != 0) {
                c.setXNEmp(nfe.getCompra_xnemp());
            }
            if (nfe.getCompra_xped().length() != 0) {
                c.setXPed(nfe.getCompra_xped());
            }
            if (nfe.getCompra_xcont().length() != 0) {
                c.setXCont(nfe.getCompra_xcont());
            }
        }
        return c;
    }

    /**
     * The intermediary group is added only for indicator "1", with the CNPJ stripped of masks and
     * the registration id copied as stored.
     */
    private InfNFe.InfIntermed intermediador(Nfe_2 nfe) {
        InfNFe.InfIntermed infIntermed = null;
        if (nfe.getDados_indintermed() != null && nfe.getDados_indintermed().equals("1")) {
            infIntermed = new InfNFe.InfIntermed();
            infIntermed.setCNPJ(Funcoes.removeMascaras(nfe.getInfintermed_cnpj()));
            infIntermed.setIdCadIntTran(nfe.getInfintermed_idcadinttran());
        }
        return infIntermed;
    }

    /**
     * Returns fixed responsible-technical contact data, the same for every note.
     */
    private TInfRespTec informacoesRespTecnica() {
        TInfRespTec respTec = new TInfRespTec();
        respTec.setCNPJ("00000000000000");
        respTec.setXContato("RESPONSAVEL TECNICO");
        respTec.setEmail("contato@exemplo.example");
        respTec.setFone("0000000000");
        return respTec;
    }

    /**
     * Marshals the batch without indentation and as a fragment, so no XML declaration is written.
     * It then rewrites the root attributes, saves a cleaned copy to disk and returns the uncleaned
     * text.
     */
    private String strValueOf(TEnviNFe enviNFe, String dir, String Path) throws JAXBException {
        // A new JAXBContext is built on every call.
        JAXBContext context = JAXBContext.newInstance(TEnviNFe.class);
        Marshaller marshaller = context.createMarshaller();
        JAXBElement<TEnviNFe> element = new ObjectFactory().createEnviNFe(enviNFe);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter sw = new StringWriter();
        marshaller.marshal(element, sw);

        String xml = sw.toString();
        // The text is treated as a regex. When the marshaller printed versao, the default
        // namespace and the ns2 signature namespace in that order, they are replaced by the
        // default namespace followed by versao, and the ns2 declaration is dropped; any other
        // order leaves the text unchanged.
        xml = xml.replaceAll("versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\" xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#",
                "xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00");
        try {
            // Only the file receives the output of NfeFuncoes.limpaString; the string that is
            // returned, and stored in retorno, is the version before that call.
            saveXml(NfeFuncoes.limpaString(xml), dir, Path);
        } catch (IOException e) {
            // Write failures are rethrown as JAXBException, with the IOException as the cause, to
            // fit this method's signature.
            throw new JAXBException(e.getMessage(), e);
        }

        return xml;
    }

    //ARQUIVO FISICO DO XML
    private static void saveXml(String conteudoXml, String dirSave, String caminhoArquivo) throws IOException {
        // Missing parent directories are created first. The file path is opened as given, so it
        // must lie inside dirSave for that creation to help.
        File diretorio = new File(dirSave);
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        // The file is written in ISO-8859-1, so characters outside that charset cannot be stored
        // as they are; an existing file with the same name is overwritten.
        Writer file = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(caminhoArquivo), "ISO-8859-1"));
        file.write(conteudoXml);
        file.close();
    }

    /**
     * Builds the approximate-tax text only for final-consumer notes ("1"); for every other note it
     * returns the empty string.
     */
    private String getImpostoNFE(Nfe_2 nf, ArrayList<NfeDet> vd) throws Exception {
        String x = "";
        if (nf.getDados_conssumidorfinal().equals("1")) {

            double totalImposto = 0;
            double percentualImposto = 0;
            double total = 0;
            double aliquota = 0;

            // Each item's subtotal is combined with an NCM rate through Funcoes.descontoANBT, and
            // the results are added up together with the plain subtotals.
            for (NfeDet v : vd) {
                Produto_2 produto = v.getProduto();
                // NCM ids of 1 or less skip the lookup, so aliquota keeps the value from the
                // previous item, or 0 for the first item.
                if (produto.getId_ncm() > 1) {
                    Ncm_2 ncm = new NcmDao().getNcm(produto.getId_ncm());

                    // Origins 0, 3, 4 and 5 use the national rate, and all other origins use the
                    // international rate of the same NCM record.
                    if ("0345".contains(produto.getOrigem_produto())) {
                        aliquota = ncm.getAliquota_nacional();
                    } else if (!"0345".contains(produto.getOrigem_produto())) {
                        aliquota = ncm.getAliquota_internacional();
                    }
                }
                totalImposto += Funcoes.descontoANBT(v.getSubtotal(), aliquota);

                total += v.getSubtotal();
            }
            // The percentage is the tax total over the subtotal total, rounded to two places;
            // 13.45 in tax over 100.00 in subtotals gives 13.45.
            percentualImposto = Funcoes.arredondarValor(((100 * totalImposto) / total), 2, true);
            // The result has the form "Val Aprox dos Tributos R$" followed by the amount, the
            // percentage in parentheses, and " Fonte: IBPT-", with both numbers formatted by
            // Funcoes.formatoReal.
            x = "Val Aprox dos Tributos R$" + Funcoes.formatoReal(totalImposto) + " (" + Funcoes.formatoReal(percentualImposto) + "%) Fonte: IBPT-";
        }
        return x;
    }

}
