/*
 * Reads one NF-e XML file into memory and maps its sections onto the application's note, item,
 * billing, issuer and customer objects, using StAX streaming readers. The constructor reads the
 * file once into retorno and then runs the header passes in a fixed order: ide, protNFe, totals,
 * billing, transport and additional info. Those passes fill the shared nfe object. Each public
 * getter re-parses the same string from the start. It skips events until it enters its group, and
 * most getters stop at that group's closing tag. getProdutos also looks up NCM, CFOP, CEST and
 * unit codes through DAOs, calling their inserir for codes whose lookup returns id 0.
 */
package Util;

import Cest.CestDao;
import Cest.Cest_2;

import Cfop.CfopDao;
import Cfop.Cfop_2;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Cst.CstDao;
import Cst.Cst_2;

import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import Fornecedor.Fornecedor_2;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.NfeRastro;
import Nfe.Nfe_2;

import Produto.Produto_2;

import Unidade.UnidadeDao;
import Unidade.Unidade_2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

/**
 * Holds the file text and one Nfe_2 filled at construction; each getter call builds new objects
 * from a fresh pass over the text.
 */
public final class NfeImportaXML {

    /**
     * Whole XML text as read by lerXML, parsed again by every pass; it is "" when the file could
     * not be read.
     */
    private String retorno;
    /**
     * Same text as retorno, set inside lerXML and copied into the note by getProtNFe, which
     * depends on lerXML having run first.
     */
    private String ArqXml;
    /**
     * Item being built by getProdutos; it is a field rather than a local, is replaced at each
     * <det> start and is set back to null at each </det>, so it is null after the method returns.
     */
    private NfeDet nfeDet;
    /**
     * Header data shared by the private passes; getNfe returns this same instance.
     */
    private Nfe_2 nfe = new Nfe_2();
    /**
     * DAOs used for code lookups: unit, CFOP, CST, NCM and CEST in getProdutos, city and state in
     * getDestinatarioFornecedor, and customer id in getDestinatarioCliente.
     */
    private UnidadeDao unidadeDao = new UnidadeDao();
    private CfopDao cfopDao = new CfopDao();
    private CstDao cstDao = new CstDao();
    private NcmDao ncmDao = new NcmDao();
    private CestDao cestDao = new CestDao();
    private MiraDexDao miraDex = new MiraDexDao();
    private ClienteDao clienteDao = new ClienteDao();
    private boolean isLote;
    /**
     * When true, getProdutos copies the item's cProd code into the product's referencia.
     */
    private boolean isCodigoFornecedor;

    /**
     * Reads the file and runs the header passes in this order. getIde runs before getProtNFe, so a
     * tpAmb inside <protNFe> overwrites the one from <ide>. Item, issuer and customer data are not
     * read here; callers ask for them through the public getters.
     */
    public NfeImportaXML(String locaXml, boolean isCodigoFornecedor) throws Exception {
        retorno = lerXML(locaXml);
        this.isCodigoFornecedor = isCodigoFornecedor;

        getIde();
        // Must run after lerXML has set ArqXml, because its first step stores that text in the
        // note.
        getProtNFe();
        getTotais();
        getCobranca();
        getTransportadora();
        getInfAdicionais();
    }
    
    /**
     * Fills a company from the first <emit> group: CNPJ, trade name and legal name. An issuer
     * identified by CPF leaves cnpj unset, since only CNPJ is matched.
     */
    public Empresa_2 getEmitente() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // DTD support and external entity resolution are switched off, so any DOCTYPE in the file
        // cannot pull outside content into the parse; every pass in this class uses the same
        // factory setup.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        Empresa_2 empresa = new Empresa_2();

        boolean inEmit = false;

        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);

                // Events before <emit> are skipped, and the break at </emit> stops later groups,
                // such as <dest> with its own CNPJ and xNome, from overwriting the issuer values.
                if (!inEmit) {
                    if ("emit".equals(tag)) {
                        inEmit = true;
                    }
                    continue;
                }

                // Nested tags are matched by local name alone, so CNPJ or xNome directly under
                // <emit> and any same-named tag in a subgroup of <emit> are treated alike; tags
                // not listed are ignored.
                switch (tag) {
                    case "CNPJ" -> {
                        empresa.setCnpj(text(r));
                    }
                    case "xFant" -> {
                        empresa.setFantasia(text(r));
                    }
                    case "xNome" -> {
                        empresa.setRazao_social(text(r));
                    }
                }

            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                // encerra ao fechar </emit>
                if (inEmit && "emit".equals(local(r))) break;
            }
        }

        r.close();
        return empresa;
    }

    /**
     * Despite its name, this method reads the issuer's <emit> group and returns it as a supplier,
     * including its address from the nested address group. City and state names are resolved
     * through MiraDexDao from the IBGE city code and the UF.
     */
    public Fornecedor_2 getDestinatarioFornecedor() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        Fornecedor_2 fornecedor = new Fornecedor_2();

        boolean inEmit = false;
        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);

                if (!inEmit) {
                    if ("emit".equals(tag)) inEmit = true;
                    continue;
                }

                switch (tag) {
                    // Either identifier goes into the same field; an issuer carries one or the
                    // other.
                    case "CNPJ", "CPF" -> {
                        fornecedor.setCnpj_cpf(text(r));
                    }
                    // The legal name also fills nome, so a supplier without a trade name still has
                    // a display name.
                    case "xNome" -> {
                        String v = text(r);
                        fornecedor.setRazao_social(v);
                        fornecedor.setNome(v);
                    }
                    // NF-e places xFant after xNome, so when present it replaces the nome set from
                    // xNome while razao_social keeps the legal name.
                    case "xFant" -> {
                        fornecedor.setNome(text(r));
                    }
                    case "xLgr" -> {
                        fornecedor.setEndereco(text(r));
                    }
                    case "nro" -> {
                        fornecedor.setNumero(text(r));
                    }
                    case "xBairro" -> {
                        fornecedor.setBairro(text(r));
                    }
                    // The IBGE code is turned into a city name through the lookup, and the blank
                    // check avoids a lookup when the tag is empty.
                    case "cMun" -> {
                        String v = text(r);
                        if (!isEmpty(v)) {
                            Cidade cidadeIBGE = miraDex.getCidadeIBGE(v);
                            fornecedor.setCidade_nome(cidadeIBGE.getNome());
                        }
                    }
                    // The state is stored as the UF taken from the looked-up Estado rather than
                    // the raw text.
                    case "UF" -> {
                        String v = text(r);
                        if (!isEmpty(v)) {
                            Estado estadoUf = miraDex.getEstadoUf(v);
                            fornecedor.setEstado_uf(estadoUf.getUf());
                        }
                    }
                    case "CEP" -> {
                        fornecedor.setCep(text(r));
                    }
                    case "fone" -> {
                        fornecedor.setFone(text(r));
                    }
                    case "IE" -> {
                        fornecedor.setIe(text(r));
                    }
                }

            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                if (inEmit && "emit".equals(local(r))) break;
            }
        }

        r.close();

        return fornecedor;
    }
    
    /**
     * Fills a customer from the <dest> group and stops at </dest>. The document's CPF or CNPJ is
     * also used to fetch an existing customer's id through ClienteDao.
     */
    public Cliente_2 getDestinatarioCliente() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        Cliente_2 cliente = new Cliente_2();

        boolean inDest = false;

        while (r.hasNext()) {
            int ev = r.next();
            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (!inDest) {
                    if ("dest".equals(tag)) {
                        inDest = true;
                    }
                    continue;
                }
                switch (tag) {
                    // The id copied here comes from the DAO lookup by document number, tying the
                    // parsed customer to a stored record.
                    case "CPF", "CNPJ" -> {
                        String v = text(r);
                        cliente.setCpf_cnpj(v);
                        cliente.setId(clienteDao.getClienteCPFCNPJ(v).getId());
                    }
                    case "xNome" -> {
                        cliente.setNome(text(r));
                    }
                    case "xLgr" -> {
                        cliente.setEndereco(text(r));
                    }
                    case "nro" -> {        
                        cliente.setNumero(text(r));
                    }
                    case "xBairro" -> {
                        cliente.setBairro(text(r));
                    }
                    case "CEP" -> {
                        cliente.setCep(text(r));
                    }
                    case "fone" -> {
                        cliente.setTelefone(text(r));
                    }
                    case "IE" -> {
                        cliente.setIe(text(r));
                    }
                }
            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                if (inDest && "dest".equals(local(r))) break;
            }
        }

        r.close();
        return cliente;
    }
    
    /**
     * Builds one NfeDet per <det>, each carrying a new Produto_2, batch (rastro) entries and tax
     * fields. Boolean flags mark which group the reader is in, and END_ELEMENT events clear them.
     * Order matters: the context tests come first, then the <prod>, rastro, med, ICMS, II, IPI,
     * PIS and COFINS blocks. That is how a shared tag name such as vBC or CST lands in the right
     * field. Each call re-parses the text and repeats the DAO lookups and inserts.
     */
    public ArrayList<NfeDet> getProdutos() throws Exception {
        ArrayList<NfeDet> lista = new ArrayList<>();
        
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        // flags de contexto
        Produto_2 produto = null;
        // Batch being filled while inside <rastro>; an item may carry several, each appended at
        // its closing tag.
        NfeRastro rastroAtual = null;
        boolean inDet = false;
        boolean inProd = false;
        boolean inImposto = false;
        boolean inICMS = false;
        boolean inIPI = false;
        boolean inPIS = false;
        boolean inCOFINS = false;
        boolean inII = false;
        boolean inRastro = false;
        boolean inMed = false;

        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);

                // ===== Contextos =====
                if (tag.equals("det")) {
                    // A new item and product start at every <det>, so values never carry over
                    // between items.
                    inDet = true;
                    nfeDet = new NfeDet();
                    produto = new Produto_2();
                    // código de barras vazio até ler o cEANTrib
                    produto.setCodigo_barras("");
                    nfeDet.setProduto(produto);
                    // nItem vem como atributo do <det>
                    nfeDet.setItem(attr(r, "nItem"));
                    // The continue skips the field switches, which only apply to the children of
                    // <det>.
                    continue;
                }
                // Context tags are only honoured inside their parent, for example <prod> only
                // inside <det>, so the same names elsewhere in the document do not switch
                // contexts.
                if (inDet && tag.equals("prod")) {
                    inProd = true;
                    continue;
                }
                if (inDet && "imposto".equals(tag)) {
                    inImposto = true;
                    continue;
                }
                // Inside <ICMS> the actual values sit in a child group whose name varies with the
                // tax situation; that child tag matches no case below, but inICMS stays set, so
                // its leaf tags reach the ICMS switch.
                if (inImposto && "ICMS".equals(tag)) {
                    inICMS = true;
                    continue;
                }
                if (inImposto && "IPI".equals(tag)) {
                    inIPI = true;
                    continue;
                }
                if (inImposto && "PIS".equals(tag)) {
                    inPIS = true;
                    continue;
                }
                if (inImposto && "COFINS".equals(tag)) {
                    inCOFINS = true;
                    continue;
                }
                if (inImposto && "II".equals(tag)) {
                    inII = true;
                    continue;
                }

                // rastro and med are tested before the <prod> field switch, so their child tags
                // are routed to their own blocks instead of being read as product fields.
                if (inProd && "rastro".equals(tag)) {
                    inRastro = true;
                    rastroAtual = new NfeRastro();
                    continue;
                }
                if (inProd && "med".equals(tag)) {
                    inMed = true;
                    continue;
                }

                // ===== dentro de <det><prod>, fora de rastro e med =====
                if (inProd && !inRastro && !inMed) {
                    // Only leaf elements may be matched here, because text(r) reads element text
                    // and would throw on an element that has children.
                    switch (tag) {
                        case "cProd" -> {
                            // código do fornecedor
                            String v = text(r);
                            // Blank codes are ignored, leaving cprod and referencia as the
                            // constructors left them. Accents are stripped before trimming.
                            if (!isEmpty(v)) {
                                nfeDet.setCprod(Funcoes.removerAcentos(v).trim());
                                if (isCodigoFornecedor) {
                                    produto.setReferencia(nfeDet.getCprod());
                                }
                            }
                        }

                        // Blank names are skipped, so the product name stays unset rather than
                        // becoming empty.
                        case "xProd" -> {
                            String v = text(r);
                            if (!isEmpty(v)) {
                                produto.setNome(v);
                            }
                        }

                        // NF-e places NCM before CEST inside <prod>, so by the time CEST is read
                        // the product already holds its NCM object.
                        case "NCM" -> {
                            String v = text(r);
                            if (!isEmpty(v)) {
                                String ncmCodigoXml = v.trim();
                                Ncm_2 ncmObj = ncmDao.getNcmCodigo(ncmCodigoXml);
                                // An id of 0 from the lookup is treated as not found. The DAO's
                                // inserir is then called with a minimal record: the code, an empty
                                // description, zero rates and ativo "1".
                                if (ncmObj.getId() == 0) {
                                    ncmObj.setCodigo(ncmCodigoXml);
                                    ncmObj.setDescricao("");                                    // Descrição
                                    ncmObj.setAliquota_internacional(0D);
                                    ncmObj.setAliquota_nacional(0D);
                                    ncmObj.setAtivo("1");
                                    ncmDao.inserir(ncmObj);
                                    // The new id is taken from Funcoes.getUltimoId right after the
                                    // insert; it is assumed to be the id of the row just inserted.
                                    ncmObj.setId(Funcoes.getUltimoId());
                                }
                                nfeDet.setId_ncm(ncmObj.getId());
                                nfeDet.setNcm(ncmObj);
                                produto.setNcm(ncmObj);
                            }
                        }

                        case "CFOP" -> {
                            // código CFOP, busca via DAO e cadastra se não existir
                            String v = text(r);
                            if (!isEmpty(v)) {
                                String cfopCodigoXml = v.trim();
                                Cfop_2 cfopObj = cfopDao.getCfopCodigo(cfopCodigoXml);
                                // Same not-found rule as NCM: an id of 0 leads to an inserir with
                                // empty description and application and ativo "1", then the id
                                // comes from Funcoes.getUltimoId.
                                if (cfopObj.getId() == 0) {
                                    cfopObj.setCodigocfop(cfopCodigoXml);
                                    cfopObj.setDescricao("");                               // Descrição
                                    cfopObj.setAplicacao("");                               // Aplicação
                                    cfopObj.setAtivo("1");
                                    cfopDao.inserir(cfopObj);
                                    cfopObj.setId(Funcoes.getUltimoId());
                                }
                                nfeDet.setId_cfop(cfopObj.getId());
                                nfeDet.setCfop(cfopObj);
                            }
                        }

                        case "CEST" -> {
                            // código CEST, busca via DAO e cadastra se não existir
                            String v = text(r);
                            if (!isEmpty(v)) {
                                String cestXml = v.trim();
                                Cest_2 cestObj = cestDao.getCestCodigo(cestXml);
                                if (cestObj.getId() == 0) {
                                    cestObj.setCest(cestXml);
                                    cestObj.setDescricao("");                               // Descricao
                                    // The new CEST record takes the NCM code already read for this
                                    // item, or "" if no NCM came first.
                                    cestObj.setNcm(produto.getNcm() != null ? produto.getNcm().getCodigo() : "");
                                    cestDao.inserir(cestObj);
                                    cestObj.setId(Funcoes.getUltimoId());
                                }
                                nfeDet.setId_cest(cestObj.getId());
                                nfeDet.setCest(cestObj);
                                produto.setCest(cestObj);
                            }
                        }

                        case "vDesc" ->
                            nfeDet.setValor_desconto(toDouble(text(r)));
                        case "vOutro" ->
                            nfeDet.setOutros(toDouble(text(r)));
                        case "vFrete" ->
                            nfeDet.setFrete(toDouble(text(r)));
                        case "vSeg" ->
                            nfeDet.setSeguro(toDouble(text(r)));

                        case "uCom" -> {
                            String v = text(r);
                            if (!isEmpty(v)) {
                                // Single quotes are removed from the unit text before it is stored
                                // and later used as the unit lookup key.
                                nfeDet.setUcom(v.trim().replace("'", ""));
                            }
                        }

                        case "qCom" ->
                            nfeDet.setQuantidade(toDouble(text(r)));
                        case "vUnCom" ->
                            nfeDet.setPreco(toDouble(text(r)));
                        // The product value fills both subtotal and total with the same number;
                        // the item's vDesc or vOutro are stored apart and not applied here.
                        case "vProd" -> {
                            double v = toDouble(text(r));
                            nfeDet.setSubtotal(v);
                            nfeDet.setTotal(v);
                        }

                        case "cEANTrib" -> {
                            // preferir EAN tributável como código de barras
                            String v = text(r);
                            if (!isEmpty(v)) {
                                // The "SEM GTIN" marker is removed, so an item without a barcode
                                // keeps "" as set at <det>. For example, " SEM GTIN " becomes "".
                                produto.setCodigo_barras(v.replace("SEM GTIN", "").trim());
                            }
                        }
                        
                        // The unit lookup is tied to qTrib, which NF-e places after uCom, so the
                        // unit text read earlier in the same <prod> is available. Without a uCom
                        // no unit is assigned.
                        case "qTrib" -> {
                            // unidade comercial, busca via DAO e cadastra se não existir
                            if (!isEmpty(nfeDet.getUcom())) {
                                // The unit is looked up by description. When not found, a record
                                // is built with that text as both description and name, conversion
                                // factor 1, ativo "1" and the server time, then inserted.
                                Unidade_2 unidade = unidadeDao.getUnidadeDescricao(nfeDet.getUcom());
                                if (unidade.getId() == 0) {
                                    unidade.setDescricao(nfeDet.getUcom());
                                    unidade.setNome(unidade.getDescricao());
                                    unidade.setFator_conversao(1D);
                                    unidade.setAtivo("1");
                                    unidade.setDatahora_alteracao(Funcoes.getDataHoraSrv());
                                    unidadeDao.inserir(unidade);         // Inserir
                                    // As with the other codes, the id comes from
                                    // Funcoes.getUltimoId after the insert.
                                    unidade.setId(Funcoes.getUltimoId());
                                }
                                nfeDet.setId_unidade(unidade.getId());
                                nfeDet.setUnidade(unidade);
                                produto.setUnidade(unidade);
                            }
                            // consome o conteúdo de <qTrib>
                            text(r);
                        }
                    }
                    // The continue keeps tags inside <prod> from reaching the tax blocks below.
                    continue;
                }

                // ===== dentro de rastro =====
                if (inRastro && rastroAtual != null) {
                    // Batch fields are stored as read: nLote and both dates as text, qLote as a
                    // number; a blank qLote becomes 0.
                    switch (tag) {
                        case "nLote" ->
                            rastroAtual.setNlote(text(r));
                        case "qLote" ->
                            rastroAtual.setQlote(toDouble(text(r)));
                        case "dVal" ->
                            rastroAtual.setDval(text(r));
                        case "dFab" ->
                            rastroAtual.setDfab(text(r));
                    }
                    continue;
                }

                // ===== dentro de med =====
                if (inMed) {
                    // Only the ANVISA code and maximum consumer price are read from <med>.
                    switch (tag) {
                        case "cProdANVISA" ->
                            nfeDet.setMed_cprodanvisa(text(r));
                        // The maximum consumer price goes both to the item and to the product's
                        // preco_pmc.
                        case "vPMC" -> {
                            double v = toDouble(text(r));
                            nfeDet.setMed_vpmc(v);
                            produto.setPreco_pmc(v);
                        }
                    }
                    continue;
                }

                // ===== ICMS =====
                if (inICMS) {
                    // Only reached while inside <ICMS>, so vBC here is the ICMS base and not the
                    // IPI, PIS or COFINS one.
                    switch (tag) {
                        case "orig" -> {
                            String v = text(r);
                            if (!isEmpty(v)) {
                                nfeDet.setOrig(v);
                                produto.setOrigem_produto(v);
                            }
                        }

                        // CSOSN and CST are looked up through the same DAO method and stored in
                        // the same fields, so whichever appears in the item's ICMS group sets
                        // id_cst.
                        case "CSOSN" -> {
                            String cod = text(r);
                            if (!isEmpty(cod)) {
                                Cst_2 cstCodigoTrib = cstDao.getCstCodigoTrib(cod);
                                nfeDet.setId_cst(cstCodigoTrib.getId());
                                nfeDet.setCstCsosn(cstCodigoTrib);
                            }
                        }
                            

                        // This ICMS CST takes precedence over the IPI, PIS and COFINS CST tags
                        // because the ICMS block is tested first; their own flags are false while
                        // inside <ICMS>.
                        case "CST" -> {
                            String cod = text(r);
                            if (!isEmpty(cod)) {
                                Cst_2 cstCodigoTrib = cstDao.getCstCodigoTrib(cod);
                                nfeDet.setId_cst(cstCodigoTrib.getId());
                                nfeDet.setCstCsosn(cstCodigoTrib);
                            }
                        }

                        case "vBC" ->
                            nfeDet.setVbc(toDouble(text(r)));
                        case "pICMS" ->
                            nfeDet.setPicms(toDouble(text(r)));
                        case "vICMS" ->
                            nfeDet.setVicms(toDouble(text(r)));
                        case "vBCST" ->
                            nfeDet.setVbcst(toDouble(text(r)));
                        case "pICMSST" ->
                            nfeDet.setPicmsst(toDouble(text(r)));
                        case "vICMSST" ->
                            nfeDet.setVicmsst(toDouble(text(r)));
                        case "pRedBC" ->
                            nfeDet.setPredbc(toDouble(text(r)));
                        case "pRedBCST" ->
                            nfeDet.setPredbcst(toDouble(text(r)));

                        case "vICMSDeson" ->
                            nfeDet.setVicmsdeson(toDouble(text(r)));
                        case "vFCPST" ->
                            nfeDet.setIcms_vfcpst(toDouble(text(r)));
                    }
                    continue;
                }

                // ===== II =====
                if (inII) {
                    // Only the import tax value is read from <II>; other tags inside it are passed
                    // over.
                    if ("vII".equals(tag)) {
                        nfeDet.setIi_vii(toDouble(text(r)));
                    }
                    continue;
                }

                // ===== IPI =====
                if (inIPI) {
                    // The IPI CST is stored as raw text, unlike the ICMS CST, which is resolved
                    // through the DAO.
                    switch (tag) {
                        case "CST" ->
                            nfeDet.setIpi(text(r));
                        case "pIPI" ->
                            nfeDet.setIpi_pipi(toDouble(text(r)));
                        case "vBC" ->
                            nfeDet.setIpi_vbc(toDouble(text(r)));
                        case "vIPI" ->
                            nfeDet.setIpi_vipi(toDouble(text(r)));
                        case "cEnq" ->
                            nfeDet.setIpi_cenq(text(r));
                    }
                    continue;
                }

                // ===== PIS/COFINS =====
                if (inPIS) {
                    // PIS values come from whichever PIS child group is present; qBCProd is filled
                    // only for quantity-based groups that carry it.
                    switch (tag) {
                        case "CST" ->
                            nfeDet.setPis(text(r));
                        case "vBC" ->
                            nfeDet.setPis_vbc(toDouble(text(r)));
                        case "pPIS" ->
                            nfeDet.setPis_ppis(toDouble(text(r)));
                        case "vPIS" ->
                            nfeDet.setPis_vpis(toDouble(text(r)));
                        case "qBCProd" ->
                            nfeDet.setPis_qbcprod(toDouble(text(r)));
                    }
                    continue;
                }
                // Same layout as PIS, written to the COFINS fields.
                if (inCOFINS) {
                    switch (tag) {
                        case "CST" ->
                            nfeDet.setCofins(text(r));
                        case "vBC" ->
                            nfeDet.setCofins_vbc(toDouble(text(r)));
                        case "pCOFINS" ->
                            nfeDet.setCofins_pcofins(toDouble(text(r)));
                        case "vCOFINS" ->
                            nfeDet.setCofins_vcofins(toDouble(text(r)));
                        case "qBCProd" ->
                            nfeDet.setCofins_qbcprod(toDouble(text(r)));
                    }
                    continue;
                }

            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                // Each closing tag clears only its own flag, and only if that flag is set, so
                // same-named closing tags outside the group change nothing.
                String tag = local(r);

                // A batch is added to the current item only at </rastro>, so a partly read batch
                // is never appended.
                if ("rastro".equals(tag) && inRastro) {
                    inRastro = false;
                    if (nfeDet != null && rastroAtual != null) {
                        nfeDet.getListaRastro().add(rastroAtual);
                    }
                    rastroAtual = null;
                    continue;
                }
                if ("med".equals(tag) && inMed) {
                    inMed = false;
                    continue;
                }
                if ("prod".equals(tag) && inProd) {
                    inProd = false;
                    continue;
                }
                if ("ICMS".equals(tag) && inICMS) {
                    inICMS = false;
                    continue;
                }
                if ("IPI".equals(tag) && inIPI) {
                    inIPI = false;
                    continue;
                }
                if ("PIS".equals(tag) && inPIS) {
                    inPIS = false;
                    continue;
                }
                if ("COFINS".equals(tag) && inCOFINS) {
                    inCOFINS = false;
                    continue;
                }
                if ("II".equals(tag) && inII) {
                    inII = false;
                    continue;
                }
                if ("imposto".equals(tag) && inImposto) {
                    inImposto = false;
                    continue;
                }
                // The finished item is added to the result at </det>. Clearing nfeDet and produto
                // afterwards means tags between items find no current item.
                if ("det".equals(tag) && inDet) {
                    inDet = false;
                    if (nfeDet != null) {
                        lista.add(nfeDet);
                    }
                    nfeDet = null;
                    produto = null;
                }
            }
        }

        r.close();
        return lista;
    }

    /**
     * Reads every <dup> inside <cobr> into an NfeCobr and returns them in document order. It scans
     * to the end of the text instead of stopping at </cobr>. Blank nDup, dVenc and vDup are
     * skipped, leaving those fields unset. Tags directly under <cobr>, such as the invoice group,
     * are ignored because only children of <dup> are read.
     */
    public ArrayList<NfeCobr> getCobranca() throws Exception {
        ArrayList<NfeCobr> lista = new ArrayList<>();
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));

        boolean inCobr = false;
        boolean inDup = false;
        NfeCobr cobrAtual = null;

        while (r.hasNext()) {
            int evento = r.next();

            if (evento == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (tag.equals("cobr")) {
                    inCobr = true;
                    continue;
                }
                if (inCobr && tag.equals("dup")) {
                    inDup = true;
                    cobrAtual = new NfeCobr();
                    continue;
                }
                // The null check on cobrAtual matches the rastro handling: fields are read only
                // while a duplicate is open.
                if (inDup && cobrAtual != null) {
                    switch (tag) {
                        case "nDup" -> {
                            String v = text(r);     // AVANÇA
                            if (!isEmpty(v)) {
                                cobrAtual.setCobr_nDup(v);
                            }
                        }
                        case "dVenc" -> {
                            String v = text(r);     // AVANÇA
                            if (!isEmpty(v)) {
                                cobrAtual.setCobr_dVenc(v);
                            }
                        }
                        case "vDup" -> {
                            String v = text(r);     // AVANÇA
                            if (!isEmpty(v)) {
                                cobrAtual.setCobr_vDup(toDouble(v));
                            }
                        }
                    }
                }
            } else if (evento == XMLStreamConstants.END_ELEMENT) {
                String tag = local(r);
                // A duplicate is added to the list only at its closing tag, after all of its
                // fields are read.
                if (tag.equals("dup") && inDup) {
                    inDup = false;
                    if (cobrAtual != null) {
                        lista.add(cobrAtual);
                    }
                    cobrAtual = null;
                    continue;
                }
                if (tag.equals("cobr") && inCobr) {
                    inCobr = false;
                }
            }
        }
        r.close();
        return lista;
    }
    
    /**
     * Returns the instance filled by the constructor's passes; it is not re-parsed on each call.
     */
    public Nfe_2 getNfe() {
        return nfe;
    }

    /**
     * Copies the raw XML into the note and reads authorization data from the first <protNFe>. It
     * stops at </protNFe>, and a file without that group leaves these fields unset.
     */
    private void getProtNFe() throws Exception {
        nfe.setXml(ArqXml);
        
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        boolean inProt = false;
        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (!inProt) {
                    if ("protNFe".equals(tag)) inProt = true;
                    continue;
                }

                switch (tag) {
                    case "xMotivo" -> {
                        nfe.setSituacao(text(r)); // "Autorizado o uso..." etc.
                    }
                    case "chNFe" -> {
                        nfe.setChave_nfe(text(r));
                    }
                    case "nProt" -> {
                        nfe.setProtocolo(text(r));
                    }
                    case "dhRecbto" -> {
                        String v = text(r);
                        if (!isEmpty(v)) {
                            // Turns an ISO-style timestamp such as "YYYY-MM-DDThh:mm:ss-03:00"
                            // into "YYYY-MM-DD hh:mm:ss" by taking characters 0–9 and 11–18. This
                            // needs at least 19 characters; shorter non-blank text makes substring
                            // throw.
                            nfe.setData_autorizacao(v.substring(0, 10) + " " + v.substring(11, 19));
                        }
                    }
                    // Runs after getIde in the constructor, so this value replaces the one read
                    // from <ide> when both exist.
                    case "tpAmb" -> {
                        nfe.setAmbiente(text(r)); // "1" ou "2"
                    }
                }

            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                if (inProt && "protNFe".equals(local(r))) break;
            }
        }
        r.close();
    }
    
    /**
     * Fills the note's identification fields from <ide> and stops at </ide>.
     */
    private void getIde() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        boolean inIde = false;
        boolean inNFref = false;
        while (r.hasNext()) {
            int evento = r.next();
            if (evento == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (!inIde) {
                    if ("ide".equals(tag)) inIde = true;
                    continue;
                }
                // Referenced documents inside <NFref> have their own mod, serie and nNF. The flag
                // skips every start tag until </NFref>, so they do not overwrite the note's own
                // values.
                if ("NFref".equals(tag)) inNFref = true;
                if (inNFref) continue;
                switch (tag) {
                    case "natOp" -> {
                        nfe.setDados_natuope(text(r));
                    }
                    case "serie" -> {
                        nfe.setDados_serie(text(r));
                    }
                    case "nNF" -> {
                        nfe.setDados_n_nota(text(r));
                    }
                    // Only the date part is kept. For example, a 25-character value yields its
                    // first 10 characters, while a value shorter than 10 is stored whole,
                    // including "".
                    case "dhEmi" -> {
                        String v = text(r);
                        nfe.setDados_dataemissao(v.length() >= 10 ? v.substring(0, 10) : v);
                    }
                    // Older layouts send the date alone in dEmi, which is stored as is when not
                    // blank.
                    case "dEmi" -> {
                        String v = text(r);
                        if (!isEmpty(v)) {
                            nfe.setDados_dataemissao(v);
                        }
                    }
                    case "dhSaiEnt" -> {
                        String v = text(r);
                        if (!isEmpty(v)) {
                            // The first 19 characters keep date and time and drop any time-zone
                            // suffix.
                            nfe.setDados_dhsaient(v.length() >= 19 ? v.substring(0, 19) : v);
                        }
                    }
                    case "mod" -> {
                        nfe.setDados_modelo(text(r));
                    }
                    case "tpNF" -> {
                        nfe.setDados_tpnf(text(r));
                    }
                    case "idDest" -> {
                        nfe.setDados_destinooperacao(text(r));
                    }
                    case "tpEmis" -> {
                        nfe.setDados_tpemis(text(r));
                    }
                    case "tpAmb" -> {
                        nfe.setAmbiente(text(r)); // "1" produção, "2" homologação
                    }
                    case "finNFe" -> {
                        nfe.setDados_finalidade(text(r));
                    }
                    case "indFinal" -> {
                        nfe.setDados_conssumidorfinal(text(r));
                    }
                    case "indPres" -> {
                        nfe.setDados_indicadorpresenca(text(r));
                    }
                }
                
            } else if (evento == XMLStreamConstants.END_ELEMENT) {
                // Closing </NFref> ends the skip, so later <ide> children are read again.
                if (local(r).equals("NFref")) inNFref = false;
                if (inIde && local(r).equals("ide")) break;
            }
        }
        r.close();
    }

    /**
     * Reads the note totals from <ICMSTot> and stops at </total>. An empty tag stores 0, and
     * non-numeric text throws NumberFormatException out of the constructor.
     */
    private void getTotais() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
        boolean inTotal = false;
        boolean inICMSTot = false;
  
        while (r.hasNext()) {
            int evento = r.next();

            if (evento == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                // Only tags inside ICMSTot reach the switch below, so per-item values and other
                // totals groups are not written to the note totals.
                if (!inTotal && tag.equals("total")) {
                    inTotal = true;
                    continue;
                }
                // ICMSTot is recognised wherever it first appears, then tags are read until its
                // closing tag clears the flag.
                if (!inICMSTot && tag.equals("ICMSTot")) {
                    inICMSTot = true;
                    continue;
                }
                if (!inICMSTot) continue;

                switch (tag) {
                    case "vBC" -> {
                        nfe.setCalc_basecalcicms(toDouble(text(r)));
                    }

                    case "vICMS" -> {
                        nfe.setCalc_valoricms(toDouble(text(r)));
                    }

                    case "vICMSDeson" -> {
                        nfe.setCalc_valortotalicmsdeson(toDouble(text(r)));
                    }

                    case "vFCP" -> {
                        nfe.setCalc_vfcp(toDouble(text(r)));
                    }

                    case "vBCST" -> {
                        nfe.setCalc_basecalcicmsst(toDouble(text(r)));
                    }

                    case "vST" -> {
                        nfe.setCalc_valoricmssubs(toDouble(text(r)));
                    }

                    case "vFCPST" -> {
                        nfe.setCalc_vfcpst(toDouble(text(r)));
                    }

                    case "vFCPSTRet" -> {
                        nfe.setCalc_vfcpstret(toDouble(text(r)));
                    }

                    case "vProd" -> {
                        nfe.setCalc_valortotalprod(toDouble(text(r)));
                    }

                    case "vFrete" -> {
                        nfe.setCalc_valorfrete(toDouble(text(r)));
                    }

                    case "vSeg" -> {
                        nfe.setCalc_valorseguro(toDouble(text(r)));
                    }

                    case "vDesc" -> {
                        nfe.setCalc_desconto(toDouble(text(r)));
                    }

                    case "vII" -> {
                        nfe.setCalc_valortotaldois(toDouble(text(r)));
                    }

                    case "vIPI" -> {
                        nfe.setCalc_valortotalipi(toDouble(text(r)));
                    }

                    case "vIPIDevol" -> {
                        nfe.setCalc_vipidevol(toDouble(text(r)));
                    }

                    case "vPIS" -> {
                        nfe.setCalc_valortotalpis(toDouble(text(r)));
                    }

                    case "vCOFINS" -> {
                        nfe.setCalc_valortotalcofins(toDouble(text(r)));
                    }

                    case "vOutro" -> {
                        nfe.setCalc_outrasdespaces(toDouble(text(r)));
                    }

                    case "vNF" -> {
                        nfe.setCalc_valortotalnota(toDouble(text(r)));
                    }
                }

            } else if (evento == XMLStreamConstants.END_ELEMENT) {
                if (inICMSTot && local(r).equals("ICMSTot")) {
                    inICMSTot = false;
                    continue;
                }
                // Leaving </total> ends the pass, so nothing after the totals block is read.
                if (inTotal && local(r).equals("total")) break;
            }
        }
        r.close();
    }

    /**
     * Reads only the freight mode from <transp>. It stops at </transp>, so carrier and volume data
     * are not read.
     */
    private void getTransportadora() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
  
        boolean inTransp = false;
        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (!inTransp) {
                    if ("transp".equals(tag)) inTransp = true;
                    continue;
                }
                // Dentro <transp>
                if ("modFrete".equals(tag)) {
                    // Stored as the raw code text from the file.
                    nfe.setTrans_modfrente(text(r));
                }

            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                if (inTransp && "transp".equals(local(r))) break;
            }
        }
        r.close();
    }
    
    /**
     * Reads only the complementary information text from <infAdic>, stopping at its closing tag;
     * other additional-info tags are ignored.
     */
    private void getInfAdicionais() throws Exception {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader r = factory.createXMLStreamReader(new StringReader(retorno));
  
        boolean inInfAdic = false;

        while (r.hasNext()) {
            int ev = r.next();

            if (ev == XMLStreamConstants.START_ELEMENT) {
                String tag = local(r);
                if (!inInfAdic) {
                    if ("infAdic".equals(tag)) inInfAdic = true;
                    continue;
                }
                // If infCpl appeared more than once, the last one read would be kept.
                if ("infCpl".equals(tag)) {
                    nfe.setInf_intcon(text(r));
                }
            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                if (inInfAdic && "infAdic".equals(local(r))) break;
            }
        }
        r.close();
    }
    
    /**
     * Reads the file line by line, joined with '\n', decoding it as UTF-8, the encoding NF-e
     * files use. On any failure the stack trace is printed and "" is
     * returned instead of throwing.
     */
    private String lerXML(String fileXML) {
        StringBuilder xml = new StringBuilder();
        
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileXML), StandardCharsets.UTF_8))) {
            String linha;
            while ((linha = in.readLine()) != null) {
                xml.append(linha).append('\n');
            }
        
            // Kept in ArqXml too, so getProtNFe can copy the text into the note.
            ArqXml = xml.toString();
            return ArqXml;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        // After a failure both fields hold "", and the constructor's passes then parse an empty
        // string.
        ArqXml = "";
        return "";
    }
    
    /**
     * Compares names without their namespace prefix, so NF-e files that declare a default
     * namespace still match the plain tag names used throughout.
     */
    private static String local(XMLStreamReader r) {
        String ln = r.getLocalName();
        return (ln != null) ? ln : r.getName().getLocalPart();
    }

    // --- Helpers ---
    private static String attr(XMLStreamReader r, String name) {
        // Matches on the attribute's local name and returns the first match, or null when absent;
        // for <det> that leaves the item number null.
        for (int i = 0; i < r.getAttributeCount(); i++) {
            String ln = r.getAttributeLocalName(i);
            if (name.equals(ln)) return r.getAttributeValue(i);
        }
        return null;
    }
    /**
     * Requires the reader to be on a START_ELEMENT with text-only content. getElementText throws
     * if the element has children, and it leaves the reader on the matching END_ELEMENT, so the
     * loops never see leaf closing tags. The result is trimmed, and null becomes "".
     */
    private static String text(XMLStreamReader r) throws Exception {
        String t = r.getElementText(); // assume que já está no START_ELEMENT
        return (t == null) ? "" : t.trim();
    }
    /**
     * Null or blank text gives 0, so missing and empty amounts look the same to callers.
     */
    private static double toDouble(String s) {
        if (s == null) return 0D;
        s = s.trim();
        if (s.isEmpty()) return 0D;
        
        // Expects a dot decimal separator, as NF-e files use; a value such as "1,50" throws
        // NumberFormatException to the caller.
        return Double.parseDouble(s);
    }
    /**
     * Whitespace-only text counts as empty, so tags holding only spaces are skipped like missing
     * ones.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
