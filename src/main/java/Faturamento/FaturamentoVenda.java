/*
 * Turns a sale (Venda_2) into an Nfe_2 invoice. carregaNfe fills the header through a fixed
 * sequence of private steps, then builds one NfeDet per sale line, one NfePag per receipt, one
 * sale link entry and the authorization entries, and attaches those lists to the invoice. Per-item
 * work resolves the tax group, maps the CFOP through the sale's SyteBex, and computes ICMS by CST,
 * interstate sharing, PIS, COFINS and, when the company enables it, IBS and CBS. Item values are
 * summed into instance fields that definirTotaisNfe copies onto the invoice. Lists and sums are
 * never reset, so a second carregaNfe on one instance would add to the first call's results.
 */
package Faturamento;

import Cfop.CfopDao;
import Cfop.Cfop_2;

import MiraDex.Estado;

import IxviNo.IxviNoCClassTrib;
import IxviNo.IxviNoDao;
import IxviNo.IxviNo_2;

import SyteBex.SyteBexCfop;
import SyteBex.SyteBex_2;

import Nfe.NfeAut;
import Nfe.NfeDao;
import Nfe.NfeDet;
import Nfe.NfeEnum;
import Nfe.NfeFuncoes;
import Nfe.NfePag;
import Nfe.NfeSaiEnt;
import Nfe.Nfe_2;

import Produto.Produto_2;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.VendaDet;
import Venda.Venda_2;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FaturamentoVenda {

    //carregar itens para Nfe
    private ArrayList<NfeDet> listaDet = new ArrayList<>();
    /**
     * listaPag gets one entry per sale receipt in definirPagamentos, listaSaiEnt gets exactly one
     * entry per carregaNfe call, and listaNfeAut gets one copy per record returned by
     * nfeDao.getNfeAutEvmerel.
     */
    private ArrayList<NfePag> listaPag = new ArrayList<>();
    private ArrayList<NfeSaiEnt> listaSaiEnt = new ArrayList<>();
    private ArrayList<NfeAut> listaNfeAut = new ArrayList<>();
    /**
     * Filled once by the constructor and read only by definirDadosInterestaduais to turn a CFOP id
     * back into its Cfop_2 object. If loading fails it stays as this empty list.
     */
    private ArrayList<Cfop_2> listaCfop = new ArrayList<>();
    //totais para Nfe
    private double total_desc = 0, total_outro = 0, total_prod = 0, total_nf = 0;
    /**
     * Each of total_bcIcms through total_cofins is increased once per item at the end of the
     * definirItensProdutos loop. definirTotaisNfe reads them, so items must be built before
     * totals.
     */
    private double total_trib = 0, total_bcIcms = 0, total_icms = 0, total_bcIcmsST = 0;
    private double total_IcmsST = 0, total_icmsDesonerado = 0, total_vfcp = 0;
    private double total_pis = 0, total_cofins = 0;
    //rtc
    private double total_vbcibscbs = 0;
    /**
     * These IBS/CBS sums are increased for every item, whatever the rtc flags. They reach the
     * invoice only when the sale's company has getPode_rtc equal to "S".
     */
    private double total_vibsufdif = 0;
    private double total_vibsuf = 0;
    private double total_vibsmundif = 0;
    private double total_vibsmun = 0;
    private double total_vibs = 0;
    private double total_vcbsdif = 0;
    private double total_vcbs = 0;
    private double total_vibsmono = 0;
    private double total_vcbsmono = 0;
    private double total_vibsmonoret = 0;
    private double total_vcbsmonoret = 0;
    private double total_vnftot = 0;

    //acesso a dados
    private NfeDao nfeDao = new NfeDao();
    private CfopDao cfopDao = new CfopDao();
    private IxviNoDao ixviNoDao = new IxviNoDao();

    /**
     * A failure while loading CFOPs is logged and does not stop construction. The empty listaCfop
     * then lets the interstate step change an item's CFOP id without replacing its Cfop_2 object.
     */
    public FaturamentoVenda() {
        try {
            listaCfop = cfopDao.getListaCfop();
        } catch (Exception ex) {
            Logger.getLogger(FaturamentoVenda.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * The call order matters. Header defaults must come before the items, because the interstate
     * step overwrites the operation destination and header CFOP id. The customer must be set
     * before the items, because the interstate test reads nfe.getCliente(). Items must come before
     * totals, because totals read the running sums. Only definirItensProdutos lets exceptions
     * escape. The other steps that catch errors log them and carry on with partial data.
     */
    public Nfe_2 carregaNfe(Venda_2 venda) throws Exception {
        Nfe_2 nfe = new Nfe_2();
        // Definir dados iniciais da Nfe
        definirDadosIniciais(nfe, venda);
        // Definir Emitente e Destinatario
        definirEmitenteDestinatario(nfe, venda);
        //Definir contadores AUTXML
        definirAutXml();
        //Definir Itens da nota e produtos
        definirItensProdutos(nfe, venda);
        // Definir totais da Nfe
        definirTotaisNfe(nfe, venda);
        // Definir dados da transportadora
        definirTransportadora(nfe);
        // Definir dados sobre volume
        definirDadosVolume(nfe);
        //Informacoes de cobrancas
        definirCobrancas(nfe);
        //Definir Pagamentos
        definirPagamentos(venda);
        //Definir dados exportacao
        definirDadosExportacao(nfe);
        // Definir InfoSaiEnt (vinculo com vendas/entradas)
        definirSaiEnt(venda);

        // Setar dados nas propriedades da Nfe
        nfe.setListaNfeDet(listaDet);
        nfe.setListaNfePag(listaPag);
        nfe.setListaNfeSaiEnt(listaSaiEnt);
        nfe.setListaNfeAut(listaNfeAut);

        return nfe;

    }

    /**
     * Any exception here, for example from nfeDao.getProxNrNFe, is logged and swallowed. The
     * fields after the failing call stay unset, and carregaNfe still goes on to build the items.
     */
    private void definirDadosIniciais(Nfe_2 nfe, Venda_2 venda) {
        try {
            nfe.setId_empresa(venda.getId_empresa());
            nfe.setId_usuario(CyroDor_2.getUsuario().getId());
            nfe.setId_venda(venda.getId());
            nfe.setDados_idcfop(289);
            nfe.setId_sytebex(venda.getId_sytebex());
            nfe.setDados_natuope(venda.getSyteBex().getNome());
            nfe.setDados_modelo("55");  
            nfe.setDados_serie(CyroDor_2.getNfeConfig().getSerie());
            // The next number comes from nfeDao for the series in the current NfeConfig, so the
            // series and the number are read from the same configuration.
            nfe.setDados_n_nota(nfeDao.getProxNrNFe(CyroDor_2.getNfeConfig().getSerie()));
            nfe.setDados_dataemissao(Funcoes.getDataHoraSrv());
            nfe.setDados_tpnf(NfeEnum.TP_NF_SAIDA.getCodigo()); //saida
            // This is the default for a sale inside the state. definirDadosInterestaduais replaces
            // it with "2" as soon as any item goes to another state.
            nfe.setDados_destinooperacao(NfeEnum.ID_DEST_INTERNA.getCodigo());

            nfe.setDados_tpemis(NfeEnum.TP_EMIS_NORMAL.getCodigo());
            nfe.setAmbiente(CyroDor_2.getNfeConfig().getAmbiente());
            nfe.setDados_finalidade(NfeEnum.FIN_NFE_NORMAL.getCodigo());
            nfe.setDados_conssumidorfinal(NfeEnum.IND_FINAL_SIM.getCodigo());
            nfe.setDados_indicadorpresenca(NfeEnum.IND_PRES_NAO_APLICA.getCodigo());
            nfe.setDados_indintermed("");
            nfe.setStatus("OK");
            nfe.setInf_intcon(venda.getObs());
            nfe.setSituacao("EM DIGITACAO");
        } catch (Exception ex) {
            Logger.getLogger(FaturamentoVenda.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void definirEmitenteDestinatario(Nfe_2 nfe, Venda_2 venda) {
        // Emitente
        nfe.setEmpresa(venda.getEmpresa());

        // Destinatario
        nfe.setDestinatario_idcliente(venda.getId_cliente());
        nfe.setCliente(venda.getCliente());
    }

    /**
     * Only tipo and cpf_cnpj are copied into fresh NfeAut objects, so the invoice's entries share
     * no instance with what the DAO returned. If the DAO call or the loop fails, the error is
     * logged and listaNfeAut keeps whatever was added before.
     */
    private void definirAutXml() {
        ArrayList<NfeAut> nfeAutEvmerel;

        try {
            nfeAutEvmerel = nfeDao.getNfeAutEvmerel();
            for (NfeAut nfeAut : nfeAutEvmerel) {
                NfeAut nfeAutXml = new NfeAut();
                nfeAutXml.setTipo(nfeAut.getTipo());
                nfeAutXml.setCpf_cnpj(nfeAut.getCpf_cnpj());
                listaNfeAut.add(nfeAutXml);
            }
        } catch (Exception ex) {
            Logger.getLogger(FaturamentoVenda.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Export fields and the tax authority note are always left blank for a sale invoice.
     */
    private void definirDadosExportacao(Nfe_2 nfe) {
        nfe.setExporta_ufsaidapais("");
        nfe.setExporta_xlocexporta("");
        nfe.setExporta_xlocdespacho("");
        nfe.setInf_intfisco("");
    }

    /**
     * Freight is set to the "no freight" code with no carrier (id 0) and blank vehicle data.
     */
    private void definirTransportadora(Nfe_2 nfe) {
        nfe.setTrans_modfrente(NfeEnum.MOD_FRETE_SEM_OCORRENCIA.getCodigo());
        nfe.setTrans_idtransportadora(0);
        nfe.setTrans_placaveiculo("");
        nfe.setTrans_rntc("");
        nfe.setTrans_ufplaca("");
    }

    /**
     * Volume data is not taken from the sale: every field is blank, and the net weight is 0.
     */
    private void definirDadosVolume(Nfe_2 nfe) {
        nfe.setVol_quantidade("");
        nfe.setVol_especie("");
        nfe.setVol_marca("");
        nfe.setVol_numeracao("");
        nfe.setVol_pesoliquido(0.00);
        nfe.setVol_quantidade("");
    }

    /**
     * For each sale line, in list order, this builds an NfeDet. It resolves the tax group, copies
     * identification and values, converts the taxable unit, maps the CFOP, computes ICMS,
     * interstate sharing, PIS, COFINS and IBS/CBS in that order, adds the item into the running
     * totals and appends it to listaDet. Exceptions from ixviNoDao or any null along the getter
     * chains leave the method and abort carregaNfe.
     */
    private void definirItensProdutos(Nfe_2 nfe, Venda_2 venda) throws Exception {
        int item = 1;

        for (VendaDet vendaDet : venda.getListaDet()) {
            //carrega produto
            NfeDet nfeDet = new NfeDet();
            // produto is the sale line's own Produto_2. The group override below changes that
            // object, which also affects the sale in memory and the later getIxviNo reads here.
            Produto_2 produto = vendaDet.getProduto();

            // Verificar se o produto tem CST/CSON para a empresa e UF de destino
            IxviNo_2 ixviNo = ixviNoDao.getIxviNoReforma(
                    produto.getNcm().getCodigo(),
                    venda.getCliente().getEstado().getUf(),
                    produto.getId()
            );
            // An id of 0 means no reform tax group matched the NCM, the customer's UF and the
            // product. In that case the product keeps its own group. Otherwise the group is
            // overwritten on the shared product object, so every later read of getIxviNo
            // in this loop sees the override.
            if (ixviNo.getId() != 0) {
                // sobrescreve o grupo tributário do produto
                produto.setId_ixvino(ixviNo.getId());
                produto.setIxviNo(ixviNo);
            }

            nfeDet.setProduto(produto);

            //------------------------------------------------------------------
            //identificacao
            nfeDet.setCest(vendaDet.getProduto().getCest());
            // Every getIxviNo read from here on sees the overridden group when one was found.
            nfeDet.setCfop(vendaDet.getProduto().getIxviNo().getCfop());
            nfeDet.setCstCsosn(vendaDet.getProduto().getIxviNo().getCst());
            nfeDet.setNcm(vendaDet.getProduto().getNcm());
            nfeDet.setUnidade(vendaDet.getProduto().getUnidade());

            nfeDet.setId_produto(vendaDet.getId_produto());
            nfeDet.setId_cest(vendaDet.getProduto().getId_cest());
            nfeDet.setId_cfop(vendaDet.getProduto().getIxviNo().getId_cfop());
            nfeDet.setId_cst(vendaDet.getProduto().getIxviNo().getId_cst());
            nfeDet.setCbenef(vendaDet.getProduto().getIxviNo().getIcms_codigo_beneficio_fiscal());
            nfeDet.setId_ncm(vendaDet.getProduto().getId_ncm());
            nfeDet.setId_unidade(vendaDet.getProduto().getId_unidade());

            // item starts at 1 and is stored as text, so the lines are numbered "1", "2", "3" in
            // sale order.
            nfeDet.setItem((item++) + "");
            nfeDet.setPreco(vendaDet.getPreco());

            nfeDet.setQuantidade(vendaDet.getQuantidade());
            nfeDet.setTotal(vendaDet.getTotal());
            nfeDet.setValor_desconto(vendaDet.getValor_desconto());
            nfeDet.setOutros(vendaDet.getValor_acrescimo());
            nfeDet.setSubtotal(vendaDet.getSub_total());

            //--------------------------------------------------------------------
            //atualizar unidade trib
            if (produto.getTrib_unidadetributavel().trim().length() > 0) {
                // When a taxable unit is set, the quantity is scaled by the product's factor and
                // the unit price is recalculated to keep the line total. For example, with a
                // factor of 12 and a quantity of 2, qtrib is 24. A line total of 48.00 then gives
                // vuntrib 2.0000. Both values are formatted to four decimals.
                nfeDet.setUtrib(produto.getTrib_unidadetributavel());
                nfeDet.setQtrib(Funcoes.formatoReal4(produto.getTrib_fatorunidade() * nfeDet.getQuantidade()));
                nfeDet.setVuntrib(Funcoes.formatoReal4(vendaDet.getTotal() / nfeDet.getQtrib()));
            } else {
                // Without a taxable unit, the commercial unit, quantity and price are used
                // unchanged.
                nfeDet.setUtrib(produto.getUnidade().getDescricao());
                nfeDet.setQtrib(Funcoes.formatoReal4(vendaDet.getQuantidade()));
                nfeDet.setVuntrib(Funcoes.formatoReal4(vendaDet.getPreco()));
            }
            nfeDet.setOrig(vendaDet.getProduto().getOrigem_produto());
            nfeDet.setCstCsosn(vendaDet.getProduto().getIxviNo().getCst());
            // The string stored here picks the ICMS branch below and is checked again for "00" and
            // "20" in the interstate step.
            nfeDet.setCst(vendaDet.getProduto().getIxviNo().getCst().getCodigo_tributario());
            nfeDet.setPis(vendaDet.getProduto().getIxviNo().getPis_saida());
            nfeDet.setCofins(vendaDet.getProduto().getIxviNo().getCofins_saida());

            //------------------------------------------------------------------
            //combustiveis
            nfeDet.setCprodanp(produto.getComb_cprodanp());
            nfeDet.setComb_descanp(produto.getComb_descanp());
            nfeDet.setCodif("");
            nfeDet.setUfcons(""); //ajustado mais abaixo no codigo
            nfeDet.setQtemp(0);
            nfeDet.setComb_pglp(produto.getComb_percentualgaspetroleo());
            nfeDet.setComb_pgnn(produto.getComb_percentualgasnaturalnacional());
            nfeDet.setComb_pgni(produto.getComb_percentualgasnaturalimportado());
            nfeDet.setComb_vpart(produto.getComb_valorpartida());
            nfeDet.setComb_pbio(produto.getComb_percentualbiodiesel());

            //------------------------------------------------------------------
            //Cide
            nfeDet.setQbcprod(0);
            nfeDet.setValiqprod(0);
            nfeDet.setVcide(0);

            //--------------------------------------------------------------------
            //atualização dos totais
            nfeDet.setProd_indtot("1");

            //--------------------------------------------------------------------
            //natureza de operacao
            //pegando cfop de uma natureza
            for (SyteBexCfop noc : venda.getSyteBex().getListaSyteBexCfop()) {
                // The first SyteBexCfop whose origin code equals the group's CFOP code replaces
                // the item's CFOP and its id. The break stops at that match. With no match, the
                // item keeps the group's CFOP.
                if (nfeDet.getProduto().getIxviNo().getCfop().getCodigocfop().equals(noc.getCfopOrigem().getCodigocfop())) {
                    nfeDet.setCfop(noc.getCfopAplicado());
                    nfeDet.setId_cfop(nfeDet.getCfop().getId());
                    break;
                }
            }

            // The consumption UF is set to the customer's UF only for fuel items, meaning a
            // non-empty getCprodanp. Otherwise it stays the blank set earlier.
            if (nfeDet.getCprodanp().length() > 0) {
                nfeDet.setUfcons(venda.getCliente().getEstado().getUf());
            }

            //--------------------------------------------------------------------
            //atualizar informacoes adicionais produto
            if (CyroDor_2.getConfig().getFiscal_nfe_danfe_imprimir_produto_referencia().equals("SIM") && produto.getReferencia().trim().length() > 0) {
                // The reference is added only when the system config says "SIM" and the product
                // has a non-blank reference. The desoneration text is merged into this same field
                // further down.
                nfeDet.setInfadprod("REF:" + produto.getReferencia());
            }

            //--------------------------------------------------------------------
            // Definição de conteúdo de acordo com o CST
            if (nfeDet.getCst().equals("00")) {
                // CST "00" is the full base: the base is the item subtotal, and both ICMS and FCP
                // are computed on it with Funcoes.descontoANBT, using the group's ICMS and FCP
                // rates.
                nfeDet.setModbc("3 - valor da operação");
                nfeDet.setVbc(nfeDet.getSubtotal());
                nfeDet.setPicms(produto.getIxviNo().getIcms_saida_aliquota());
                nfeDet.setVicms(Funcoes.descontoANBT(nfeDet.getVbc(), nfeDet.getPicms()));

                nfeDet.setIcms_vbcfcp(nfeDet.getVbc());
                nfeDet.setIcms_pfcp(produto.getIxviNo().getIcms_fcp_aliquota());
                nfeDet.setIcms_vfcp(Funcoes.descontoANBT(nfeDet.getVbc(), nfeDet.getIcms_pfcp()));
            } else if (nfeDet.getCst().equals("20")) {
                nfeDet.setModbc("3 - valor da operação");
                // CST "20" builds a reduced base from the subtotal and the group's base reduction.
                // The desonerated value is computed from the subtotal and that same reduction, not
                // from icms_desonerado_aliquota as in CST 40, 41 and 50.
                nfeDet.setPredbc(nfeDet.getProduto().getIxviNo().getIcms_saida_aliquota_red_base_calc());
                nfeDet.setVbc(Funcoes.calcularVbcReducao(nfeDet.getSubtotal(), nfeDet.getPredbc()));
                nfeDet.setPicms(produto.getIxviNo().getIcms_saida_aliquota());
                nfeDet.setVicms(Funcoes.descontoANBT(nfeDet.getVbc(), nfeDet.getPicms()));

                if (produto.getIxviNo().getIcms_pode_desonerado().equals("SIM")) {
                    nfeDet.setMotdesicms(NfeFuncoes.getMotivoDesoneracaoIcms(produto.getIxviNo().getIcms_motivo_desonerado()));
                    nfeDet.setVicmsdeson(Funcoes.descontoANBT(nfeDet.getSubtotal(), nfeDet.getPredbc()));
                }

                nfeDet.setIcms_vbcfcp(nfeDet.getVbc());
                nfeDet.setIcms_pfcp(produto.getIxviNo().getIcms_fcp_aliquota());
                nfeDet.setIcms_vfcp(Funcoes.descontoANBT(nfeDet.getVbc(), nfeDet.getIcms_pfcp()));
            } else if (nfeDet.getCst().equals("40")) {
                // CST "40", "41" and "50" carry no ICMS base. They only get a reason and a
                // desonerated value, from the subtotal and icms_desonerado_aliquota, when the
                // group allows desoneration. Any other CST leaves every ICMS field untouched.
                if (produto.getIxviNo().getIcms_pode_desonerado().equals("SIM")) {
                    nfeDet.setMotdesicms(NfeFuncoes.getMotivoDesoneracaoIcms(produto.getIxviNo().getIcms_motivo_desonerado()));
                    nfeDet.setVicmsdeson(Funcoes.descontoANBT(nfeDet.getSubtotal(), produto.getIxviNo().getIcms_desonerado_aliquota()));
                }
            } else if (nfeDet.getCst().equals("41")) {
                if (produto.getIxviNo().getIcms_pode_desonerado().equals("SIM")) {
                    nfeDet.setMotdesicms(NfeFuncoes.getMotivoDesoneracaoIcms(produto.getIxviNo().getIcms_motivo_desonerado()));
                    nfeDet.setVicmsdeson(Funcoes.descontoANBT(nfeDet.getSubtotal(), produto.getIxviNo().getIcms_desonerado_aliquota()));
                }
            } else if (nfeDet.getCst().equals("50")) {
                if (produto.getIxviNo().getIcms_pode_desonerado().equals("SIM")) {
                    nfeDet.setMotdesicms(NfeFuncoes.getMotivoDesoneracaoIcms(produto.getIxviNo().getIcms_motivo_desonerado()));
                    nfeDet.setVicmsdeson(Funcoes.descontoANBT(nfeDet.getSubtotal(), produto.getIxviNo().getIcms_desonerado_aliquota()));
                }
            }
            // This runs for every item. It merges the current additional info with the
            // desoneration reason and value, even when no desoneration was set for this item.
            nfeDet.setInfadprod(NfeFuncoes.atualizarInfoDesoneradoInfAdProd(nfeDet.getInfadprod(), nfeDet.getMotdesicms(), nfeDet.getVicmsdeson()));

            //--------------------------------------------------------------------
            //verifica se a nota deve destacar icms inter-estadual
            if (CyroDor_2.getEmpresaSistema().getEstado().getId() != nfe.getCliente().getEstado().getId()) {
                // The test compares the system company's state with the customer's state, not
                // venda.getEmpresa(). It runs after the ICMS branch, because it may recompute
                // picms and vicms, and before PIS, COFINS and IBS/CBS, which read those values.
                definirDadosInterestaduais(nfe, nfeDet);
            }

            //--------------------------------------------------------------------
            //definir pis
            if (produto.getIxviNo().getPis_saida().equals("01") || produto.getIxviNo().getPis_saida().equals("02")) {
                // PIS is computed only for PIS CST "01" or "02". Example: subtotal 100.00 and
                // vicms 18.00 with ICMS exclusion "S" give a base of 82.00. With desoneration
                // exclusion "S" and vicmsdeson 5.00, the base becomes 77.00, rounded to two
                // decimals and never below 0.
                if (venda.getSyteBex().getPode_excluirIcmsBaseCalcPisCofins().equals("S")) {
                    nfeDet.setPis_vbc(nfeDet.getSubtotal() - nfeDet.getVicms());
                } else {
                    nfeDet.setPis_vbc(nfeDet.getSubtotal());
                }
                if (venda.getSyteBex().getPode_excluirIcmsDesonBaseCalcPisCofins().equals("S")) {
                    nfeDet.setPis_vbc(Funcoes.formatoReal2(Math.max(0.0, nfeDet.getPis_vbc() - nfeDet.getVicmsdeson())));
                }
                nfeDet.setPis_ppis(produto.getIxviNo().getPis_saida_aliquota());
                nfeDet.setPis_vpis(Funcoes.descontoANBT(nfeDet.getPis_vbc(), nfeDet.getPis_ppis()));
            }
            //--------------------------------------------------------------------
            //definir cofins
            if (produto.getIxviNo().getCofins_saida().equals("01") || produto.getIxviNo().getCofins_saida().equals("02")) {
                // COFINS uses the same base rules as PIS: CST "01" or "02" only, with the same two
                // SyteBex exclusions and the same floor at 0. The rate comes from the group.
                if (venda.getSyteBex().getPode_excluirIcmsBaseCalcPisCofins().equals("S")) {
                    nfeDet.setCofins_vbc(nfeDet.getSubtotal() - nfeDet.getVicms());
                } else {
                    nfeDet.setCofins_vbc(nfeDet.getSubtotal());
                }
                if (venda.getSyteBex().getPode_excluirIcmsDesonBaseCalcPisCofins().equals("S")) {
                    nfeDet.setCofins_vbc(Funcoes.formatoReal2(Math.max(0.0, nfeDet.getCofins_vbc() - nfeDet.getVicmsdeson())));
                }
                nfeDet.setCofins_pcofins(produto.getIxviNo().getCofins_saida_aliquota());
                nfeDet.setCofins_vcofins(Funcoes.descontoANBT(nfeDet.getCofins_vbc(), nfeDet.getCofins_pcofins()));
            }

            // IBS/CBS runs only for companies with getPode_rtc "S". It must come after ICMS, PIS,
            // COFINS and interstate sharing, because its base subtracts those values. The sale's
            // SyteBex decides whether rates come from the nature itself or from the product's
            // group.
            if (venda.getEmpresa().getPode_rtc().equals("S")) {
                if (venda.getSyteBex().getUsa_cclasstriboperacao().equals("S")) {
                    // Define dados CLASS TRIB direto pela natureza e cClassTrib
                    aplicarTributacaoNaturezaRt(venda, nfeDet);
                } else {
                    // Define dados CLASS TRIB direto pelo grupo tributário
                    aplicarTributacaoGrupoRt(venda.getSyteBex(), nfeDet, produto.getIxviNo());
                }
            }
            //total dados pis e cofins
            total_pis += nfeDet.getPis_vpis();
            total_cofins += nfeDet.getCofins_vcofins();

            //totais de calculo icms/st, fcp e icms desonerado
            total_bcIcms += nfeDet.getVbc();
            // Every item adds its values, whatever branch it took. Fields that no branch set add
            // whatever the NfeDet holds by default.
            total_icms += nfeDet.getVicms();
            total_bcIcmsST += nfeDet.getVbcst();
            total_IcmsST += nfeDet.getVicmsst();
            total_vfcp += nfeDet.getIcms_vfcp();
            total_icmsDesonerado += nfeDet.getVicmsdeson();

            //rtc
            total_vbcibscbs += nfeDet.getIbscbs_vbc();
            // These sums include items for which IBS/CBS was skipped, either because rtc is off or
            // because ind_gibscbs is not "1".
            total_vibsufdif += nfeDet.getIbsuf_valordif();
            total_vibsuf += nfeDet.getIbsuf_valor();
            total_vibsmundif += nfeDet.getIbsmun_valordif();
            total_vibsmun += nfeDet.getIbsmun_valor();
            total_vibs += nfeDet.getIbs_valor();
            total_vcbsdif += nfeDet.getCbs_valordif();
            total_vcbs += nfeDet.getCbs_valor();
            total_vibsmono += nfeDet.getIbscbs_vibsmono();
            total_vcbsmono += nfeDet.getIbscbs_vcbsmono();
            total_vibsmonoret += nfeDet.getIbscbs_vibsmonoret();
            total_vcbsmonoret += nfeDet.getIbscbs_vcbsmonoret();

            // The item is stored only after all its fields and the running totals are updated. An
            // exception earlier in this pass leaves it out of listaDet.
            listaDet.add(nfeDet);
        }
    }

    /**
     * Each interstate item sets the header's destination and CFOP id again to the same values. It
     * then gives the item CFOP id 509 when its current code is "5405", and the header id 440
     * otherwise.
     */
    private void definirDadosInterestaduais(Nfe_2 nfe, NfeDet nfeDet) {
        nfe.setDados_destinooperacao("2");
        nfe.setDados_idcfop(440);
        if (nfeDet.getCfop().getCodigocfop().equals("5405")) {
            nfeDet.setId_cfop(509);
        } else {
            nfeDet.setId_cfop(nfe.getDados_idcfop());
        }

        //refresh no objeto cfop
        for (Cfop_2 cfop : listaCfop) {
            // The id is matched against the cached list to refresh the Cfop_2 object. The loop has
            // no break, so a later entry with the same id would win. With no match, the item keeps
            // its previous object.
            if (cfop.getId() == nfeDet.getId_cfop()) {
                nfeDet.setCfop(cfop);
            }
        }

        //partilha do ICMS com a UF de destino para consumidor nao contribuinte (ie_indicador 9), exceto CRT 1
        if (nfe.getCliente().getId() > 2
                && nfe.getCliente().getIe_indicador().equals("9")
                && !CyroDor_2.getEmpresaSistema().getCrt().equals("1")) {

            //calculo do grupo
            Estado estadoEmi = CyroDor_2.getEmpresaSistema().getEstado();
            Estado estadoDest = nfe.getCliente().getEstado();

            // Sharing example: subtotal 1000.00, destination ICMS 18, interstate rate 12 and
            // destination FCP 2 give vFCPUFDest 20.00. vICMSUFDest = 1000 × 0.06 × 1 = 60.00, and
            // vICMSUFRemet = 1000 × 0.06 × 0 = 0.00. Each result is rounded to two decimals with
            // Funcoes.arredondarValor.
            double vBCUFDest = nfeDet.getSubtotal();
            double vBCFCPUFDest = nfeDet.getSubtotal();
            double pFCPUFDest = estadoDest.getAliquota_fcp();
            double pICMSUFDest = estadoDest.getIcmsvenda();
            double pICMSInter = NfeFuncoes.calcularAliqInter(estadoEmi.getUf(), estadoDest.getUf());
            // With the destination share fixed at 100, the whole rate difference goes to
            // vICMSUFDest, and vICMSUFRemet always comes out 0 here.
            double pICMSInterPart = 100;
            double vFCPUFDest = vBCFCPUFDest * (pFCPUFDest / 100);
            vFCPUFDest = Funcoes.arredondarValor(vFCPUFDest, 2, false);
            double vICMSUFDest = vBCUFDest * ((pICMSUFDest - pICMSInter) / 100) * (pICMSInterPart / 100);
            vICMSUFDest = Funcoes.arredondarValor(vICMSUFDest, 2, false);
            double vICMSUFRemet = vBCUFDest * ((pICMSUFDest - pICMSInter) / 100) * ((100 - pICMSInterPart) / 100);
            vICMSUFRemet = Funcoes.arredondarValor(vICMSUFRemet, 2, false);

            nfeDet.setIcmsufdest_vbcufdest(vBCUFDest);
            nfeDet.setIcmsufdest_vbcfcpufdest(vBCFCPUFDest);
            nfeDet.setIcmsufdest_pfcpufdest(pFCPUFDest);
            nfeDet.setIcmsufdest_picmsufdest(pICMSUFDest);
            nfeDet.setIcmsufdest_picmsinter(pICMSInter);
            nfeDet.setIcmsufdest_picmsinterpart(pICMSInterPart);
            nfeDet.setIcmsufdest_vfcpufdest(vFCPUFDest);
            nfeDet.setIcmsufdest_vicmsufdest(vICMSUFDest);
            nfeDet.setIcmsufdest_vicmsufremet(vICMSUFRemet);

            // For CST "00" and "20", the item's own ICMS is recomputed at the interstate rate on
            // its existing base, and its FCP is cleared because FCP now goes to vFCPUFDest. Other
            // CSTs keep their values.
            if (nfeDet.getCst().equals("00") || nfeDet.getCst().equals("20")) {
                nfeDet.setPicms(pICMSInter);
                nfeDet.setVicms(Funcoes.descontoANBT(nfeDet.getVbc(), pICMSInter));
                nfeDet.setIcms_vbcfcp(0);
                nfeDet.setIcms_pfcp(0);
                nfeDet.setIcms_vfcp(0);
            }

            //atualiza totais ICMSUFDest
            nfe.setCalc_vfcpufdest(nfe.getCalc_vfcpufdest() + nfeDet.getIcmsufdest_vfcpufdest());
            // These sums are added straight onto the Nfe_2, not into instance fields.
            // definirTotaisNfe reads getCalc_vfcpufdest to decide whether the state FCP total is
            // cleared.
            nfe.setCalc_vicmsufdest(nfe.getCalc_vicmsufdest() + nfeDet.getIcmsufdest_vicmsufdest());

        }

    }

    /**
     * Classification and rates come from the sale's SyteBex. Nothing is computed unless
     * ind_gibscbs is "1". A reduction applies only when ind_gred is "1", and a deferral only when
     * ind_gdif is "1". For each tax, the full rate is used when the reduction is zero, and the
     * effective rate otherwise.
     */
    private void aplicarTributacaoNaturezaRt(Venda_2 venda, NfeDet nfeDet) {
        //pegando da natureza
        nfeDet.setcClassTribCst(venda.getSyteBex().getCClassTribCst());
        nfeDet.setcClassTrib(venda.getSyteBex().getcClassTrib());
        nfeDet.setId_cclasstribcst(venda.getSyteBex().getCClassTribCst().getId());
        nfeDet.setId_cclasstrib(venda.getSyteBex().getcClassTrib().getId());
        nfeDet.setIbscbs_cst(venda.getSyteBex().getcClassTrib().getCst());
        nfeDet.setIbscbs_cclasstrib(venda.getSyteBex().getcClassTrib().getCclasstrib());
        if (venda.getSyteBex().getCClassTribCst().getInd_gibscbs().equals("1")) {
            // Example: subtotal 100.00 minus vicms 18.00, PIS 1.65, COFINS 7.60 and destination
            // ICMS 0.00 gives an IBS/CBS base of 72.75.
            nfeDet.setIbscbs_vbc(nfeDet.getSubtotal() - (nfeDet.getVicms() + nfeDet.getPis_vpis() + nfeDet.getCofins_vcofins() + nfeDet.getIcmsufdest_vicmsufdest()));
            //ibs - uf 
            nfeDet.setIbsuf_aliq(venda.getEmpresa().getEstado().getAliquota_ibsuf());
            if (venda.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsuf_aliqreducao(venda.getSyteBex().getcClassTrib().getPredibs());
                nfeDet.setIbsuf_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsuf_aliq(), nfeDet.getIbsuf_aliqreducao()));
            }
            if (venda.getSyteBex().getCClassTribCst().getInd_gdif().equals("1")) {
                // With deferral, the tax is first computed in full. The deferred share is then
                // taken from it and subtracted, so if descontoANBT yields 4.00 deferred out of
                // 10.00, the item keeps 6.00 and valordif holds 4.00.
                nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsuf_aliqreducao() == 0 ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));
                nfeDet.setIbsuf_aliqdif(venda.getSyteBex().getDiferimento_aliquota());
                nfeDet.setIbsuf_valordif(Funcoes.descontoANBT(nfeDet.getIbsuf_valor(), nfeDet.getIbsuf_aliqdif()));
                nfeDet.setIbsuf_valor(nfeDet.getIbsuf_valor() - nfeDet.getIbsuf_valordif());
            } else {
                nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsuf_aliqreducao() == 0 ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));
            }
            //ibs - mun 
            nfeDet.setIbsmun_aliq(0);
            if (venda.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsmun_aliqreducao(venda.getSyteBex().getcClassTrib().getPredibs());
                nfeDet.setIbsmun_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsmun_aliq(), nfeDet.getIbsmun_aliqreducao()));
            }
            if (venda.getSyteBex().getCClassTribCst().getInd_gdif().equals("1")) {
                nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsmun_aliqreducao() == 0 ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));
                nfeDet.setIbsmun_aliqdif(venda.getSyteBex().getDiferimento_aliquota());
                nfeDet.setIbsmun_valordif(Funcoes.descontoANBT(nfeDet.getIbsmun_valor(), nfeDet.getIbsmun_aliqdif()));
                nfeDet.setIbsmun_valor(nfeDet.getIbsmun_valor() - nfeDet.getIbsmun_valordif());
            } else {
                nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsmun_aliqreducao() == 0 ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));
            }
            //ibs total
            nfeDet.setIbs_valor(nfeDet.getIbsuf_valor() + nfeDet.getIbsmun_valor());

            //cbs - total 
            nfeDet.setCbs_aliq(venda.getSyteBex().getCbs_aliquota());
            if (venda.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setCbs_aliqreducao(venda.getSyteBex().getcClassTrib().getPredcbs());
                nfeDet.setCbs_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getCbs_aliq(), nfeDet.getCbs_aliqreducao()));
            }
            if (venda.getSyteBex().getCClassTribCst().getInd_gdif().equals("1")) {
                nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getCbs_aliqreducao() == 0 ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));
                nfeDet.setCbs_aliqdif(venda.getSyteBex().getDiferimento_aliquota());
                nfeDet.setCbs_valordif(Funcoes.descontoANBT(nfeDet.getCbs_valor(), nfeDet.getCbs_aliqdif()));
                nfeDet.setCbs_valor(nfeDet.getCbs_valor() - nfeDet.getCbs_valordif());
            } else {
                nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getCbs_aliqreducao() == 0 ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));
            }

        }

    }

    /**
     * Follows the same steps as aplicarTributacaoNaturezaRt, but every rate comes from the product
     * group's entry for this SyteBex. That includes the municipal IBS rate, which is not fixed at
     * 0 here. One IBS reduction percentage is used for both UF and municipal parts, and IBS and
     * CBS each have their own deferral rate.
     */
    private void aplicarTributacaoGrupoRt(SyteBex_2 syteBex, NfeDet nfeDet, IxviNo_2 ixviNo) {
        //pegando do grupo
        IxviNoCClassTrib grupoTributacaocClassTrib = new IxviNoCClassTrib();
        // No break is used, so if several entries match the sale's natureza, the last one wins. If
        // none match, an empty IxviNoCClassTrib is used, and its nested objects must be
        // non-null for the lines below.
        for (IxviNoCClassTrib gtct : ixviNo.getListaIxviNoCClassTrib()) {
            if (gtct.getSyteBex().getId() == syteBex.getId()) {
                grupoTributacaocClassTrib = gtct;
            }
        }

        nfeDet.setcClassTribCst(grupoTributacaocClassTrib.getcClassTribCst());
        nfeDet.setcClassTrib(grupoTributacaocClassTrib.getcClassTribObjeto());
        nfeDet.setId_cclasstribcst(grupoTributacaocClassTrib.getcClassTribCst().getId());
        nfeDet.setId_cclasstrib(grupoTributacaocClassTrib.getcClassTribObjeto().getId());
        nfeDet.setIbscbs_cst(grupoTributacaocClassTrib.getcClassTribObjeto().getCst());
        // The classification code is read from the entry itself, while the CST is read from its
        // nested classification object.
        nfeDet.setIbscbs_cclasstrib(grupoTributacaocClassTrib.getCclasstrib());
        if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gibscbs().equals("1")) {
            // The base follows the same formula as the nature path: subtotal minus ICMS, PIS,
            // COFINS and destination-shared ICMS.
            nfeDet.setIbscbs_vbc(nfeDet.getSubtotal() - (nfeDet.getVicms() + nfeDet.getPis_vpis() + nfeDet.getCofins_vcofins() + nfeDet.getIcmsufdest_vicmsufdest()));
            //ibs - uf 
            nfeDet.setIbsuf_aliq(grupoTributacaocClassTrib.getIbs_aliquotauf());
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsuf_aliqreducao(grupoTributacaocClassTrib.getIbs_reducao_aliquota());
                nfeDet.setIbsuf_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsuf_aliq(), nfeDet.getIbsuf_aliqreducao()));
            }
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gdif().equals("1")) {
                nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsuf_aliqreducao() == 0 ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));
                nfeDet.setIbsuf_aliqdif(grupoTributacaocClassTrib.getIbs_aliquotadiferimento());
                nfeDet.setIbsuf_valordif(Funcoes.descontoANBT(nfeDet.getIbsuf_valor(), nfeDet.getIbsuf_aliqdif()));
                nfeDet.setIbsuf_valor(nfeDet.getIbsuf_valor() - nfeDet.getIbsuf_valordif());
            } else {
                nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsuf_aliqreducao() == 0 ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));

            }
            //ibs - mun 
            nfeDet.setIbsmun_aliq(grupoTributacaocClassTrib.getIbs_aliquotamun());
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsmun_aliqreducao(grupoTributacaocClassTrib.getIbs_reducao_aliquota());
                nfeDet.setIbsmun_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsmun_aliq(), nfeDet.getIbsmun_aliqreducao()));
            }
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gdif().equals("1")) {
                nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsmun_aliqreducao() == 0 ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));
                nfeDet.setIbsmun_aliqdif(grupoTributacaocClassTrib.getIbs_aliquotadiferimento());
                nfeDet.setIbsmun_valordif(Funcoes.descontoANBT(nfeDet.getIbsmun_valor(), nfeDet.getIbsmun_aliqdif()));
                nfeDet.setIbsmun_valor(nfeDet.getIbsmun_valor() - nfeDet.getIbsmun_valordif());
            } else {
                nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getIbsmun_aliqreducao() == 0 ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));

            }
            //ibs total
            nfeDet.setIbs_valor(nfeDet.getIbsuf_valor() + nfeDet.getIbsmun_valor());

            //cbs - total 
            nfeDet.setCbs_aliq(grupoTributacaocClassTrib.getCbs_aliquota());
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setCbs_aliqreducao(grupoTributacaocClassTrib.getCbs_reducao_aliquota());
                nfeDet.setCbs_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getCbs_aliq(), nfeDet.getCbs_aliqreducao()));
            }
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gdif().equals("1")) {
                nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getCbs_aliqreducao() == 0 ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));
                nfeDet.setCbs_aliqdif(grupoTributacaocClassTrib.getCbs_aliquotadiferimento());
                nfeDet.setCbs_valordif(Funcoes.descontoANBT(nfeDet.getCbs_valor(), nfeDet.getCbs_aliqdif()));
                nfeDet.setCbs_valor(nfeDet.getCbs_valor() - nfeDet.getCbs_valordif());
            } else {
                nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(), nfeDet.getCbs_aliqreducao() == 0 ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));

            }
        }
    }

    /**
     * One NfePag per receipt, in the sale's order, with the type, indicator, name and card
     * integration taken from the receipt's payment method. A sale with no receipts gives an empty
     * payment list.
     */
    private void definirPagamentos(Venda_2 venda) {
        for (Recebimento_2 recebimento : venda.getListaRecebimento()) {
            NfePag nfePag = new NfePag();
            nfePag.setId_pagamento(recebimento.getId_pagamento());
            nfePag.setDetTpag(recebimento.getPagamento().getTipo_fpag());
            nfePag.setDetVpag(recebimento.getValor());
            nfePag.setIndPag(recebimento.getPagamento().getInd_pag());
            nfePag.setPagamento_nome(recebimento.getPagamento().getNome());
            nfePag.setCart_tpintegra(recebimento.getPagamento().getCartao_tpintegra());
            listaPag.add(nfePag);
        }
    }

    /**
     * Billing data is not derived from the sale: the invoice number is blank and all amounts are
     * 0.
     */
    private void definirCobrancas(Nfe_2 nfe) {
        nfe.setFat_nfat("");
        nfe.setFat_vdesc(0.00);
        nfe.setFat_vliq(0.00);
        nfe.setFat_vorig(0.00);
    }

    /**
     * Exactly one link entry of type "VF" is added, pointing at the sale id.
     */
    private void definirSaiEnt(Venda_2 venda) {

        NfeSaiEnt nfeSaiEnt = new NfeSaiEnt();
        nfeSaiEnt.setTipo("VF");
        nfeSaiEnt.setId_controle(venda.getId());

        listaSaiEnt.add(nfeSaiEnt);

    }

    /**
     * Product total, extra charges, discount and invoice total are copied from the sale, while the
     * tax totals come from the per-item sums. The invoice total is venda.getSub_total(), not a sum
     * of the items.
     */
    private void definirTotaisNfe(Nfe_2 nfe, Venda_2 venda) {
        //totalizadores da nota
        nfe.setCalc_valortotalprod(venda.getTotal());
        nfe.setCalc_outrasdespaces(venda.getValor_acrescimo());
        nfe.setCalc_desconto(venda.getValor_desconto());
        nfe.setCalc_basecalcicms(total_bcIcms);
        nfe.setCalc_valoricms(total_icms);
        nfe.setCalc_basecalcicmsst(total_bcIcmsST);
        nfe.setCalc_valoricmssubs(total_IcmsST);
        nfe.setCalc_valortotalpis(total_pis);
        nfe.setCalc_valortotalcofins(total_cofins);
        // When any item shared FCP with the destination UF, the state FCP total is set to 0 for
        // the whole invoice, including items that had no sharing.
        if (nfe.getCalc_vfcpufdest() > 0) {
            total_vfcp = 0; //com partilha para a UF de destino o fcp sai do total estadual
        }

        nfe.setCalc_vfcp(total_vfcp);
        nfe.setCalc_valortotalicmsdeson(total_icmsDesonerado);

        nfe.setCalc_valortotalnota(venda.getSub_total());

        //tributacao rt
        if (venda.getEmpresa().getPode_rtc().equals("S")) {

            // The IBS/CBS totals are copied only when rtc is enabled. Otherwise the invoice keeps
            // whatever Nfe_2 holds for them.
            nfe.setCalc_vbcibscbs(total_vbcibscbs);
            nfe.setCalc_vibsufdif(total_vibsufdif);
            nfe.setCalc_vibsuf(total_vibsuf);
            nfe.setCalc_vibsmundif(total_vibsmundif);
            nfe.setCalc_vibsmun(total_vibsmun);
            nfe.setCalc_vibs(total_vibs);
            nfe.setCalc_vcbsdif(total_vcbsdif);
            nfe.setCalc_vcbs(total_vcbs);
            nfe.setCalc_vibsmono(total_vibsmono);
            nfe.setCalc_vcbsmono(total_vcbsmono);
            nfe.setCalc_vibsmonoret(total_vibsmonoret);
            nfe.setCalc_vcbsmonoret(total_vcbsmonoret);
        }

    }

}
