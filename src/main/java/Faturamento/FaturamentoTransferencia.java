/*
 * Builds an NF-e for a stock transfer from a Transferencia_2 and returns it unsaved. carregarNfe
 * calls the definir* steps in a fixed order; each writes header fields on the Nfe_2 or fills one
 * of the instance lists. definirItensProdutos turns each transfer line into an NfeDet, with
 * CST/CSOSN, a CFOP mapped through the natureza (SyteBex), and, for CRT 3 companies, IBS/CBS
 * values taken from either the natureza or the product's tax group. Item tax values are summed
 * into the total_* fields, which definirTotaisNfe reads. Lists and totals are initialized once and
 * never cleared, so a second carregarNfe call on the same instance adds to what the first left.
 */
package Faturamento;

import Cliente.ClienteDao;

import Cst.CstDao;

import IxviNo.IxviNoCClassTrib;
import IxviNo.IxviNo_2;

import SyteBex.SyteBexCfop;
import SyteBex.SyteBex_2;

import Nfe.NfeAut;
import Nfe.NfeDao;
import Nfe.NfeDet;
import Nfe.NfeEnum;
import Nfe.NfePag;
import Nfe.NfeSaiEnt;
import Nfe.Nfe_2;

import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Transferencia.TransferenciaDet;
import Transferencia.Transferencia_2;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FaturamentoTransferencia {

    /**
     * Collections filled by the definir* steps and attached to the note only at the end of
     * carregarNfe.
     */
    private ArrayList<NfeDet> listaDet = new ArrayList<>();
    private ArrayList<NfePag> listaPag = new ArrayList<>();
    private ArrayList<NfeSaiEnt> listaSaiEnt = new ArrayList<>();
    private ArrayList<NfeAut> listaNfeAut = new ArrayList<>();

    /**
     * Running sums over all items, added to in definirItensProdutos after each item's tax
     * calculation and copied into the note by definirTotaisNfe.
     */
    private double total_icms = 0d;
    private double total_bcIcms = 0d;
    private double total_vbcibscbs = 0d;
    private double total_vibsuf = 0d;
    private double total_vibsmun = 0d;
    private double total_vibs = 0d;
    private double total_vcbs = 0d;


    private NfeDao nfeDao = new NfeDao();
    private ClienteDao clienteDao = new ClienteDao();
    private CstDao cstDao = new CstDao();

    /**
     * Builds an NF-e model 55 from a transferencia. Totals depend on definirItensProdutos having
     * run first. Most per-step try/catch blocks only log, so a failed step leaves its fields unset
     * and the NF-e is still returned. A failing item aborts the build.
     */
    public Nfe_2 carregarNfe(Transferencia_2 transferencia) throws Exception {

        // Header and parties come before items, and items must come before totals. The remaining
        // steps only set fixed defaults or add single entries.
        Nfe_2 nfe = new Nfe_2();
        definirDadosIniciais(nfe, transferencia);
        definirEmitenteDestinatario(nfe, transferencia);
        definirAutXml();
        definirItensProdutos(transferencia);
        definirTotaisNfe(nfe, transferencia);
        definirTransportadora(nfe);
        definirDadosVolume(nfe);
        definirCobrancas(nfe);
        definirPagamentos();
        definirDadosExportacao(nfe);
        definirSaiEnt(transferencia);

        //adicionar as coleções ao Nfe
        nfe.setListaNfeDet(listaDet);
        nfe.setListaNfePag(listaPag);
        nfe.setListaNfeSaiEnt(listaSaiEnt);
        nfe.setListaNfeAut(listaNfeAut);

        return nfe;

    }


    /**
     * Sets the fixed header codes (outgoing, internal, normal emission, normal purpose, not final
     * consumer) and takes the series and environment from the NF-e config. The number is the DAO's
     * next number for that series.
     */
    private void definirDadosIniciais(Nfe_2 nfe, Transferencia_2 transferencia) {
        try {

            nfe.setId_empresa(transferencia.getId_empresa());
            nfe.setId_usuario(CyroDor_2.getUsuario().getId());
            nfe.setId_transferencia(transferencia.getId());
            nfe.setDados_idcfop(311);
            nfe.setId_sytebex(transferencia.getId_sytebex());
            nfe.setDados_natuope(transferencia.getSyteBex().getNome());
            nfe.setDados_modelo("55");
            nfe.setDados_serie(CyroDor_2.getNfeConfig().getSerie());
            nfe.setDados_n_nota(nfeDao.getProxNrNFe(CyroDor_2.getNfeConfig().getSerie()));
            nfe.setDados_dataemissao(Funcoes.getDataHoraSrv());
            nfe.setDados_tpnf(NfeEnum.TP_NF_SAIDA.getCodigo());
            nfe.setDados_destinooperacao(NfeEnum.ID_DEST_INTERNA.getCodigo());
            nfe.setDados_tpemis(NfeEnum.TP_EMIS_NORMAL.getCodigo());
            nfe.setAmbiente(CyroDor_2.getNfeConfig().getAmbiente());
            nfe.setDados_finalidade(NfeEnum.FIN_NFE_NORMAL.getCodigo());
            nfe.setDados_conssumidorfinal(NfeEnum.IND_FINAL_NAO.getCodigo());
            nfe.setDados_indicadorpresenca(NfeEnum.IND_PRES_NAO_APLICA.getCodigo());
            nfe.setDados_indintermed("");
            nfe.setStatus("OK");
            nfe.setInf_intcon(transferencia.getObs());

            nfe.setSituacao("EM DIGITACAO");

        } catch (Exception ex) {
            // Only logged, so a failure stops the remaining setters. For example, a null
            // getSyteBex() at the natureza line leaves the model, series, number and all later
            // header fields at their defaults.
            Logger.getLogger(FaturamentoTransferencia.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The issuer is always the system company, and the recipient is the client loaded by the
     * transfer's id_cliente.
     */
    private void definirEmitenteDestinatario(Nfe_2 nfe, Transferencia_2 transferencia) {
        try {
            //definir o empresa e dados do emitente e destinatário
            nfe.setEmpresa(CyroDor_2.getEmpresaSistema());
            nfe.setDestinatario_idcliente(transferencia.getId_cliente());
            nfe.setCliente(clienteDao.getCliente(transferencia.getId_cliente()));

        } catch (Exception ex) {
            Logger.getLogger(FaturamentoTransferencia.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies only tipo and cpf_cnpj into new NfeAut objects, so the note's list holds its own
     * instances rather than those returned by the DAO.
     */
    private void definirAutXml() {
        try {
            ArrayList<NfeAut> nfeAutEvmerel = nfeDao.getNfeAutEvmerel();
            for (NfeAut nfeAut : nfeAutEvmerel) {
                NfeAut nfeAutXml = new NfeAut();
                nfeAutXml.setTipo(nfeAut.getTipo());
                nfeAutXml.setCpf_cnpj(nfeAut.getCpf_cnpj());
                listaNfeAut.add(nfeAutXml);
            }

        } catch (Exception ex) {
            Logger.getLogger(FaturamentoTransferencia.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void definirItensProdutos(Transferencia_2 transferencia) {
        // Item numbers start at 1 and advance once per processed line. Because a failure rethrows,
        // the numbers on a built note are contiguous.
        int item = 1;
        // Each item has its own try/catch. A failing item is logged and the exception is rethrown,
        // so no NF-e is built with items missing.
        for (TransferenciaDet tDet : transferencia.getListaTransferenciaDet()) {
            try {
                NfeDet nfeDet = new NfeDet();
                Produto_2 produto = tDet.getProduto();

                nfeDet.setProduto(produto);
                nfeDet.setCest(tDet.getProduto().getCest());
                nfeDet.setCfop(tDet.getProduto().getIxviNo().getCfop());
                nfeDet.setNcm(tDet.getProduto().getNcm());
                nfeDet.setUnidade(tDet.getProduto().getUnidade());
                nfeDet.setId_produto(tDet.getId_produto());
                nfeDet.setId_cest(tDet.getProduto().getId_cest());
                nfeDet.setId_cfop(tDet.getProduto().getIxviNo().getId_cfop());
                nfeDet.setId_ncm(tDet.getProduto().getId_ncm());
                nfeDet.setId_unidade(tDet.getProduto().getId_unidade());

                nfeDet.setItem(String.valueOf(item++));
                nfeDet.setPreco(tDet.getPreco_custo());
                nfeDet.setQuantidade(tDet.getQuantidade());
                nfeDet.setTotal(tDet.getTotal_custo());
                nfeDet.setSubtotal(tDet.getTotal_custo());

                //Se tiver unidade tributável configurada, usar esta
                if (produto.getTrib_unidadetributavel().trim().length() > 0) {
                    nfeDet.setUtrib(produto.getTrib_unidadetributavel());
                    nfeDet.setQtrib(Funcoes.formatoReal4(produto.getTrib_fatorunidade() * nfeDet.getQuantidade()));
                    nfeDet.setVuntrib(Funcoes.formatoReal4(tDet.getTotal_custo() / nfeDet.getQtrib()));
                } else {
                    // Without a tax unit, the tax quantity and unit price equal the commercial
                    // quantity and the cost price.
                    nfeDet.setUtrib(produto.getUnidade().getDescricao());
                    nfeDet.setQtrib(Funcoes.formatoReal4(tDet.getQuantidade()));
                    nfeDet.setVuntrib(Funcoes.formatoReal4(tDet.getPreco_custo()));
                }

                // This check uses the system company's CRT, while the IBS/CBS branch below uses
                // the transfer's company. CRT "1" loads CSOSN 900 and anything else loads CST 90.
                // The id and code on the item come from the loaded Cst record.
                if (CyroDor_2.getEmpresaSistema().getCrt().equals("1")) {
                    nfeDet.setCstCsosn(cstDao.getCstCodigoTrib("900"));
                    nfeDet.setId_cst(nfeDet.getCstCsosn().getId());
                    nfeDet.setCst(nfeDet.getCstCsosn().getCodigo_tributario());
                } else {
                    nfeDet.setCstCsosn(cstDao.getCstCodigoTrib("90"));
                    nfeDet.setId_cst(nfeDet.getCstCsosn().getId());
                    nfeDet.setCst(nfeDet.getCstCsosn().getCodigo_tributario());
                }

                // PIS and COFINS get fixed code "49", and their rates and values are zeroed a few
                // lines below.
                nfeDet.setOrig(tDet.getProduto().getOrigem_produto());
                nfeDet.setPis("49");
                nfeDet.setCofins("49");
                nfeDet.setProd_indtot("1");

                // Replaces the product group's CFOP with the first natureza entry whose origin
                // CFOP code matches. Without a match, the group CFOP set earlier stays.
                for (SyteBexCfop noc : transferencia.getSyteBex().getListaSyteBexCfop()) {
                    if (nfeDet.getProduto().getIxviNo().getCfop().getCodigocfop().equals(noc.getCfopOrigem().getCodigocfop())) {
                        nfeDet.setCfop(noc.getCfopAplicado());
                        nfeDet.setId_cfop(nfeDet.getCfop().getId());
                        break;
                    }
                }

                //Adicionar no campo infadprod a referencia do produto conforme config
                if (CyroDor_2.getConfig().getFiscal_nfe_danfe_imprimir_produto_referencia().equals("SIM")
                        && produto.getReferencia().trim().length() > 0) {
                    // The product reference goes into infadprod only when the DANFE config says
                    // "SIM" and the reference is not blank.
                    nfeDet.setInfadprod("REF:" + produto.getReferencia());
                }

                //Com CST 90/900, colocar o icms zerado
                if (nfeDet.getCst().equals("90") || nfeDet.getCst().equals("900")) {
                    nfeDet.setModbc("3 - valor da operação");
                    nfeDet.setModbcst("4 - Margem Valor Agregado (%)");
                    nfeDet.setVbc(0d);
                    nfeDet.setVbcst(0d);
                    nfeDet.setPicms(0d);
                    nfeDet.setVicms(0d);
                }

                // PIS and COFINS are zeroed before the IBS/CBS step, which subtracts them from the
                // base.
                nfeDet.setPis_ppis(0d);
                nfeDet.setPis_vpis(0d);
                nfeDet.setCofins_pcofins(0d);
                nfeDet.setCofins_vcofins(0d);


                //caso a empresa possua o CRT = 3 aplicar as alterações de imposto para transição fiscal
                if (transferencia.getEmpresa().getCrt().equals("3")) {

                    //Verifica se a natureza está configurada para usar a cclasstrib, senão usa do grupo de tributação
                    if (transferencia.getSyteBex().getUsa_cclasstriboperacao().equals("S")) {
                        // Every item then gets the natureza's single cClassTrib and rates. The
                        // other branch looks up per-product values in the tax group.
                        aplicarTributacaoNaturezaRt(transferencia, nfeDet);
                    }else {
                        aplicarTributacaoGrupoRt(transferencia.getSyteBex(), nfeDet, produto.getIxviNo());
                    }

                }

                // Items from companies other than CRT 3 skip the IBS/CBS step and add whatever
                // NfeDet holds by default for those fields.
                total_bcIcms+=nfeDet.getVbc();
                total_icms+=nfeDet.getVicms();
                total_vbcibscbs+=nfeDet.getIbscbs_vbc();
                total_vibsuf+=nfeDet.getIbsuf_valor();
                total_vibsmun+=nfeDet.getIbsmun_valor();
                total_vibs+=nfeDet.getIbs_valor();
                total_vcbs+=nfeDet.getCbs_valor();

                // An item enters the list only after all of its steps succeed.
                listaDet.add(nfeDet);

            } catch (Exception ex) {
                Logger.getLogger(FaturamentoTransferencia.class.getName()).log(Level.SEVERE, null, ex);
                // Items and totals added before the failure remain in the instance fields, since
                // nothing rolls them back.
                throw new RuntimeException(ex);
            }
        }
    }

    //Aplica a tributação da Reforma Tributária na natureza da operação
    private void aplicarTributacaoNaturezaRt(Transferencia_2 transferencia, NfeDet nfeDet) {
        // The CST and cClassTrib come from the natureza, so every item in the note receives the
        // same classification.
        nfeDet.setIbscbs_cst(transferencia.getSyteBex().getcClassTrib().getCst());
        nfeDet.setIbscbs_cclasstrib(transferencia.getSyteBex().getcClassTrib().getCclasstrib());
        nfeDet.setcClassTrib(transferencia.getSyteBex().getcClassTrib());
        nfeDet.setcClassTribCst(transferencia.getSyteBex().getCClassTribCst());
        //Se a cst do ibscbs permitir gerar o ibscbs
        if (transferencia.getSyteBex().getCClassTribCst().getInd_gibscbs().equals("1")) {

            //Estou aplicando a base de um item igual ao produto para um único item sem escalar os valores, verificar se isso pode dar problema
            nfeDet.setIbscbs_vbc(nfeDet.getSubtotal() - nfeDet.getVicms() - nfeDet.getPis_vpis() - nfeDet.getCofins_vcofins());

            //Calculo do IBSUF
            nfeDet.setIbsuf_aliq(transferencia.getEmpresa().getEstado().getAliquota_ibsuf());
            // Reductions are filled only when ind_gred is "1". Otherwise aliqreducao keeps its
            // prior value, and a 0 there makes the ternary below use the nominal rate. Example:
            // reduction 0 uses aliq as is, and reduction 60 uses calcularAliquotaReduzida(aliq,
            // 60).
            if (transferencia.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsuf_aliqreducao(transferencia.getSyteBex().getcClassTrib().getPredibs());
                nfeDet.setIbsuf_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsuf_aliq(), nfeDet.getIbsuf_aliqreducao()));
            }
            nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getIbsuf_aliqreducao() == 0d ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));

            //Calculo do IBSMUN
            nfeDet.setIbsmun_aliq(0d);
            if (transferencia.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                // The municipal reduction reuses predibs, the same percentage as the state part.
                nfeDet.setIbsmun_aliqreducao(transferencia.getSyteBex().getcClassTrib().getPredibs());
                nfeDet.setIbsmun_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsmun_aliq(), nfeDet.getIbsmun_aliqreducao()));
            }
            nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getIbsmun_aliqreducao() == 0d ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));

            //Somar os valores de UF + Municipio
            nfeDet.setIbs_valor(nfeDet.getIbsuf_valor() + nfeDet.getIbsmun_valor());

            // The CBS rate comes from the natureza itself, and its reduction comes from predcbs.
            nfeDet.setCbs_aliq(transferencia.getSyteBex().getCbs_aliquota());
            //Preencher aliquotas reduzidas, se houver
            if (transferencia.getSyteBex().getCClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setCbs_aliqreducao(transferencia.getSyteBex().getcClassTrib().getPredcbs());
                nfeDet.setCbs_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getCbs_aliq(), nfeDet.getCbs_aliqreducao()));
            }
            nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getCbs_aliqreducao() == 0d ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));

        }
    }

    //Aplica a tributação da Reforma Tributária no grupo de tributação dos produtos
    private void aplicarTributacaoGrupoRt(SyteBex_2 syteBex,
            NfeDet nfeDet,
            IxviNo_2 ixviNo) {

        // The default target when the group has no entry for this natureza.
        IxviNoCClassTrib grupoTributacaocClassTrib = new IxviNoCClassTrib();

        //Buscar os impostos configurados no grupo para a natureza da operação
        for (IxviNoCClassTrib gtct : ixviNo.getListaIxviNoCClassTrib()) {
            // Without a break, the last matching entry for this natureza wins. With no match, the
            // freshly constructed IxviNoCClassTrib is used, and its getters are then
            // called on the next lines.
            if (gtct.getSyteBex().getId() == syteBex.getId()) {
                grupoTributacaocClassTrib = gtct;
            }
        }

        // Classification and, below, rates all come from the selected group entry rather than from
        // the company's state or the natureza.
        nfeDet.setIbscbs_cst(grupoTributacaocClassTrib.getcClassTribObjeto().getCst());
        nfeDet.setIbscbs_cclasstrib(grupoTributacaocClassTrib.getCclasstrib());
        nfeDet.setcClassTrib(grupoTributacaocClassTrib.getcClassTribObjeto());
        nfeDet.setcClassTribCst(grupoTributacaocClassTrib.getcClassTribCst());

        //Se a cst do ibscbs permitir gerar o ibscbs
        if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gibscbs().equals("1")) {

            //Estou aplicando a base de um item igual ao produto para um único item sem escalar os valores, verificar se isso pode dar problema
            nfeDet.setIbscbs_vbc(nfeDet.getSubtotal()
                    - (nfeDet.getVicms()
                    + nfeDet.getPis_vpis()
                    + nfeDet.getCofins_vcofins()));

            //Calculo do Ibs Estadual - IBS + UF
            nfeDet.setIbsuf_aliq(grupoTributacaocClassTrib.getIbs_aliquotauf());
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                // One group reduction percentage, ibs_reducao_aliquota, is used for both the state
                // and the municipal IBS.
                nfeDet.setIbsuf_aliqreducao(grupoTributacaocClassTrib.getIbs_reducao_aliquota());
                nfeDet.setIbsuf_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsuf_aliq(), nfeDet.getIbsuf_aliqreducao()));
            }

            nfeDet.setIbsuf_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getIbsuf_aliqreducao() == 0d ? nfeDet.getIbsuf_aliq() : nfeDet.getIbsuf_aliqefetiva()));


            //Calculo do Ibs Municipal - IBSM + MUN
            nfeDet.setIbsmun_aliq(grupoTributacaocClassTrib.getIbs_aliquotamun());
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setIbsmun_aliqreducao(grupoTributacaocClassTrib.getIbs_reducao_aliquota());
                nfeDet.setIbsmun_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getIbsmun_aliq(), nfeDet.getIbsmun_aliqreducao()));
            }
            nfeDet.setIbsmun_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getIbsmun_aliqreducao() == 0d ? nfeDet.getIbsmun_aliq() : nfeDet.getIbsmun_aliqefetiva()));

            // Example of the sum: a state value of 1.00 and a municipal value of 0.50 give
            // ibs_valor 1.50.
            nfeDet.setIbs_valor(nfeDet.getIbsuf_valor() + nfeDet.getIbsmun_valor());

            // The CBS rate and its reduction come from the group entry, with the reduced rate used
            // only when the reduction is nonzero.
            nfeDet.setCbs_aliq(grupoTributacaocClassTrib.getCbs_aliquota());
            //Preencher aliquotas reduzidas, se houver
            if (grupoTributacaocClassTrib.getcClassTribCst().getInd_gred().equals("1")) {
                nfeDet.setCbs_aliqreducao(grupoTributacaocClassTrib.getCbs_reducao_aliquota());
                nfeDet.setCbs_aliqefetiva(Funcoes.calcularAliquotaReduzida(nfeDet.getCbs_aliq(), nfeDet.getCbs_aliqreducao()));
            }
            nfeDet.setCbs_valor(Funcoes.descontoANBT(nfeDet.getIbscbs_vbc(),
                    nfeDet.getCbs_aliqreducao() == 0d ? nfeDet.getCbs_aliq() : nfeDet.getCbs_aliqefetiva()));

        }
    }

    /**
     * Product and note totals come from the transferencia's total_custo, not from the sum of the
     * items. An item that fails aborts the build, so it is never left out of the note.
     */
    private void definirTotaisNfe(Nfe_2 nfe, Transferencia_2 transferencia) {
        nfe.setCalc_valortotalprod(transferencia.getTotal_custo());
        nfe.setCalc_outrasdespaces(0d);
        nfe.setCalc_desconto(0d);
        nfe.setCalc_valortotalnota(transferencia.getTotal_custo());
        // The ICMS base and value are the item sums, which stay 0 for CST 90/900 items.
        nfe.setCalc_basecalcicms(total_bcIcms);
        nfe.setCalc_valoricms(total_icms);
        nfe.setCalc_valortotalpis(0d);
        nfe.setCalc_valortotalcofins(0d);
        // The IBS/CBS totals are written only when pode_rtc is "S". This flag is checked
        // separately from the CRT "3" test that decides whether items compute IBS/CBS at all.
        if (transferencia.getEmpresa().getPode_rtc().equals("S")) {
            nfe.setCalc_vbcibscbs(total_vbcibscbs);
            nfe.setCalc_vibsuf(total_vibsuf);
            nfe.setCalc_vibsmun(total_vibsmun);
            nfe.setCalc_vibs(total_vibs);
            nfe.setCalc_vcbs(total_vcbs);
        }
    }

    /**
     * No freight and no carrier: the carrier id is 0 and the plate, RNTC and plate UF are empty.
     */
    private void definirTransportadora(Nfe_2 nfe) {
        nfe.setTrans_modfrente(NfeEnum.MOD_FRETE_SEM_OCORRENCIA.getCodigo()); //sem frete
        nfe.setTrans_idtransportadora(0);
        nfe.setTrans_placaveiculo("");
        nfe.setTrans_rntc("");
        nfe.setTrans_ufplaca("");
    }

    /**
     * Volume fields are blank, and the net weight is 0.
     */
    private void definirDadosVolume(Nfe_2 nfe) {
        nfe.setVol_quantidade("");
        nfe.setVol_especie("");
        nfe.setVol_marca("");
        nfe.setVol_numeracao("");
        nfe.setVol_pesoliquido(0d);
        nfe.setVol_quantidade("");
    }

    /**
     * No invoice (fatura) data: the number is empty and all values are 0.
     */
    private void definirCobrancas(Nfe_2 nfe) {
        nfe.setFat_nfat("");
        nfe.setFat_vdesc(0d);
        nfe.setFat_vliq(0d);
        nfe.setFat_vorig(0d);
    }

    /**
     * Adds exactly one payment entry with tPag "90", the NF-e layout's code for no payment, and
     * value 0. Other values in the note do not change this.
     */
    private void definirPagamentos() {
        NfePag nfePag = new NfePag();
        nfePag.setId_pagamento(47);
        nfePag.setDetTpag("90");
        nfePag.setDetVpag(0d);
        nfePag.setCart_tpintegra("");

        listaPag.add(nfePag);
    }

    /**
     * Clears the export fields and also the additional information for the tax authority
     * (inf_intfisco).
     */
    private void definirDadosExportacao(Nfe_2 nfe) {
        nfe.setExporta_ufsaidapais("");
        nfe.setExporta_xlocexporta("");
        nfe.setExporta_xlocdespacho("");
        nfe.setInf_intfisco("");
    }

    /**
     * Adds one movement record tied to the transfer's id with tipo "TE".
     */
    private void definirSaiEnt(Transferencia_2 transferencia) {
        NfeSaiEnt nfeSaiEnt = new NfeSaiEnt();
        nfeSaiEnt.setId_controle(transferencia.getId());
        nfeSaiEnt.setTipo("TE");

        listaSaiEnt.add(nfeSaiEnt);
    }

}
