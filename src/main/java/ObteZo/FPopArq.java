/*
 * Drives the remote prescription-authorization service through FarmaPopProcessos and writes each
 * reply back into an FPop and its FPopDet lines. preAutorizacao sends the items and records the
 * authorization number and request code. confirmacao later uses those values to run a confirmation
 * and then a receipt for a sale, and persists the result. estorno uses the same authorization
 * number to return the authorized quantities and persists the reversal. All calls share the
 * configuration loaded once by the constructor. Each detail line is matched to a reply entry by
 * array position.
 */
package ObteZo;

import LC_FPOP.FarmaPopConfig;
import LC_FPOP.FarmaPopProcessos;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Nfce.NfceDao;

import Pagamento.PagamentoTelaPdvNfce;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.Venda_2;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.datasus.service.AutorizacaoDTO;
import org.datasus.service.ConfirmacaoAutorizacaoDTO;
import org.datasus.service.ConfirmacaoDTO;
import org.datasus.service.ConfirmacaoEstornoDTO;
import org.datasus.service.ConfirmacaoRecebimentoDTO;
import org.datasus.service.EstornoDTO;
import org.datasus.service.MedicamentoDTO;
import org.datasus.service.RecebimentoDTO;
import org.datasus.service.SolicitacaoDTO;
import org.datasus.service.UsuarioFarmaciaDTO;

public class FPopArq {

    /**
     * Used only to persist a request after a successful confirmation or estorno.
     */
    private FPopDao fPopDao = new FPopDao();
    private FPopConfigDao fPopConfigDao = new FPopConfigDao();
    /**
     * Stays null if loading fails in setFopConfig. login then throws a NullPointerException:
     * preAutorizacao and estorno pass it on, while confirmacao catches it and shows an error
     * dialog.
     */
    private FPopConfig configFPoular;

    /**
     * Loads the configuration and applies its environment through the static
     * FarmaPopConfig.setAmbiente, which runs again on every construction.
     */
    public FPopArq() {
        setFopConfig();
    }

    /**
     * Builds fresh credentials for each service call. The pharmacy login and password come from
     * the configuration; the seller's CPF (with masks removed) and senha_fp come from
     * fPop.getVendedor(). confirmacao calls this twice, once per request.
     */
    private UsuarioFarmaciaDTO login(FPop fPop) throws Exception {
        UsuarioFarmaciaDTO usuarioFarmaciaDTO = new UsuarioFarmaciaDTO();
        usuarioFarmaciaDTO.setUsuarioFarmacia(configFPoular.getLogin());
        usuarioFarmaciaDTO.setSenhaFarmacia(configFPoular.getSenha());
        usuarioFarmaciaDTO.setUsuarioVendedor(Funcoes.removeMascaras(fPop.getVendedor().getCpf()));
        usuarioFarmaciaDTO.setSenhaVendedor(fPop.getVendedor().getSenha_fp());
        return usuarioFarmaciaDTO;
    }

    /**
     * Any failure is logged and swallowed, so construction always succeeds even when no
     * configuration was loaded.
     */
    private void setFopConfig() {
        try {
            configFPoular = fPopConfigDao.getConfigFPoular();
            FarmaPopConfig.setAmbiente(configFPoular.getAmbiente());
        } catch (Exception ex) {
            Logger.getLogger(FPopArq.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The request array has the same size and order as lista, and each line sends qtd_diaria as
     * the prescribed quantity. Exceptions from the service are not caught here.
     */
    public void preAutorizacao(FPop fPop) throws Exception {
        MedicamentoDTO f;
        FPopDet det;
        MedicamentoDTO[] lista = new MedicamentoDTO[fPop.getLista().size()];
        for (int i = 0; i < fPop.getLista().size(); i++) {
            det = fPop.getLista().get(i);
            f = new MedicamentoDTO();
            f.setCoCodigoBarra(det.getCodigo_barras());
            f.setQtSolicitada(det.getQtd_solicitada());
            f.setVlPrecoVenda(det.getPreco_venda());
            f.setQtPrescrita(det.getQtd_diaria());
            lista[i] = f;
        }
        SolicitacaoDTO solicitacaoDTO = new SolicitacaoDTO();
        solicitacaoDTO.setArrMedicamentoDTO(lista);
        // A new request code is generated on each call and formatted by Funcoes.formatoCodigo6
        // before it is sent.
        solicitacaoDTO.setCoSolicitacaoFarmacia(Funcoes.formatoCodigo6(FPopFuncoes.gerarCodigoSolicitacao()));
        solicitacaoDTO.setNuCnpj(Funcoes.removeMascaras(fPop.getEmpresa().getCnpj()));
        solicitacaoDTO.setNuCpf(Funcoes.removeMascaras(fPop.getPacientePbm().getCpf()));
        solicitacaoDTO.setNuCrm(fPop.getCrmrms_medico());
        solicitacaoDTO.setSgUfCrm(fPop.getUf_medico());
        solicitacaoDTO.setDtEmissaoReceitaAsString(Funcoes.formataData(fPop.getData_precricao(), "B", true));
        FarmaPopProcessos d = new FarmaPopProcessos();
        AutorizacaoDTO autorizacaoDTO = d.solicitacao(solicitacaoDTO, login(fPop));
        fPop.setCodigo_retorno(autorizacaoDTO.getInAutorizacaoSolicitacao());
        fPop.setMsg_retorno(autorizacaoDTO.getDescMensagemErro());
        fPop.setNome_paciente(autorizacaoDTO.getNoPessoa());
        fPop.setCodigo_datasus(autorizacaoDTO.getNuAutorizacao());
        fPop.setCodigo_solicitacao(autorizacaoDTO.getCoSolicitacaoFarmacia());
        MedicamentoDTO g;
        // Reply entry i is assumed to belong to lista element i. A reply array shorter than lista
        // throws ArrayIndexOutOfBoundsException, and lines that were already updated stay updated.
        for (int i = 0; i < fPop.getLista().size(); i++) {
            FPopDet get = fPop.getLista().get(i);
            g = autorizacaoDTO.getArrMedicamentoDTO()[i];
            // Converts authorized units to boxes using the product's presentation size; for
            // example, 60 authorized units with a presentation of 30 give 2.
            get.setQtd_cxautorizada(g.getQtAutorizada() / get.getProduto().getMed_apresentacaofpop());
            get.setQtd_autorizada(g.getQtAutorizada());
            get.setValor_ms(g.getVlPrecoSubsidiadoMS());
            get.setValor_paciente(g.getVlPrecoSubsidiadoPaciente());
            get.setCodigo_barras(g.getCoCodigoBarra());
            // Keeps the first four characters as the line's code and the full text as its message.
            // A reply shorter than four characters throws StringIndexOutOfBoundsException.
            get.setCodigo_retorno(g.getInAutorizacaoMedicamento().substring(0, 4));
            get.setMsg_retorno(g.getInAutorizacaoMedicamento());
        }
    }

    /**
     * Returns false without contacting the service when the sale's request has id 0. Every failure
     * is reported in a dialog and turned into false rather than thrown.
     */
    public boolean confirmacao(Venda_2 venda) {
        if (venda.getfPop().getId() != 0) {
            try {
                FPop fPop = venda.getfPop();
                fPop.setLista(venda.getfPop().getLista());
                // The fiscal receipt number is taken from NfceDao before confirmation and is used
                // in both requests that follow.
                fPop.setCodigo_coo(new NfceDao().getProxNrNfce(venda.getId_empresa(), CyroDor_2.getNfceConfigSerie()));
                fPop.setId_usuario(venda.getId_operador());
                fPop.setEmpresa(venda.getEmpresa());

                FarmaPopProcessos d = new FarmaPopProcessos();
                ConfirmacaoDTO confirmacaoDTO = new ConfirmacaoDTO();
                confirmacaoDTO.setCoSolicitacaoFarmacia(fPop.getCodigo_solicitacao());
                confirmacaoDTO.setNuAutorizacao(fPop.getCodigo_datasus());
                confirmacaoDTO.setNuCupomFiscal(fPop.getCodigo_coo());
                confirmacaoDTO.setDescMensagem("");
                ConfirmacaoAutorizacaoDTO confirmacaoRet = d.confirmacao(confirmacaoDTO, login(fPop));
                // Only 00A, 01A and 42A count as success. Any other code shows the code and
                // message in a dialog and returns before anything is saved.
                if (!(confirmacaoRet.getInAutorizacaoSolicitacao().equals("00A")
                        || confirmacaoRet.getInAutorizacaoSolicitacao().equals("01A")
                        || confirmacaoRet.getInAutorizacaoSolicitacao().equals("42A"))) {
                    new MsgTelaAtencao(null, confirmacaoRet.getInAutorizacaoSolicitacao()
                            + "\n"
                            + confirmacaoRet.getDescMensagemErro()).setVisible(true);
                    return false;
                }
                fPop.setCpf_pacientecom(confirmacaoRet.getNoPessoa());

                // The receipt request forwards the medication array exactly as the confirmation
                // reply returned it.
                RecebimentoDTO recebimentoDTO = new RecebimentoDTO();
                recebimentoDTO.setNuAutorizacao(fPop.getCodigo_datasus());
                recebimentoDTO.setNuCupomFiscal(fPop.getCodigo_coo());
                recebimentoDTO.setArrMedicamentoDTO(confirmacaoRet.getArrMedicamentoDTO());
                ConfirmacaoRecebimentoDTO recebimentoRet = d.recebimento(recebimentoDTO, login(fPop));
                // Only 00R and 01R count as success. Otherwise the dialog shows the code, the
                // message and the receipt status, and nothing is persisted.
                if (!(recebimentoRet.getCodigoRetorno().equals("00R")
                        || recebimentoRet.getCodigoRetorno().equals("01R"))) {
                    new MsgTelaAtencao(null, recebimentoRet.getCodigoRetorno() + "-" + recebimentoRet.getMensagemRetorno()
                            + "\n"
                            + recebimentoRet.getStatusRecebimento()).setVisible(true);
                    return false;
                }
                fPop.setId_venda(venda.getId());
                fPop.setCodigo_retornocom(recebimentoRet.getCodigoRetorno());
                fPop.setMsg_retornocom(recebimentoRet.getMensagemRetorno());
                fPop.setCupom_vinculado(recebimentoRet.getCupomVinculado().replaceAll("@", "\n"));
                fPop.setCodigo_datasuscom(recebimentoRet.getNuAutorizacao());
                fPop.setDatahora_confirmacao(Funcoes.getDataHoraSrv());
                fPop.setStatus("CONFIRMADO");
                // Receipt entry i is matched to lista element i. As in preAutorizacao, only the
                // first four characters are kept as the line code.
                for (int i = 0; i < fPop.getLista().size(); i++) {
                    FPopDet get = fPop.getLista().get(i);
                    MedicamentoDTO g = recebimentoRet.getArrMedicamentoDTO()[i];
                    get.setCodigo_barrascom(g.getCoCodigoBarra());
                    get.setMsg_retornocon(g.getInAutorizacaoMedicamento());
                    get.setCodigo_retornocon(g.getInAutorizacaoMedicamento().substring(0, 4));
                }
                // The header is saved before its lines. An exception in either call falls into the
                // catch below and returns false.
                fPopDao.alterarFPop(fPop);
                fPopDao.alterarFPopDet(fPop.getLista());
                return true;
            } catch (Exception ex) {
                // This logs under PagamentoTelaPdvNfce's logger name rather than this class's.
                Logger.getLogger(PagamentoTelaPdvNfce.class.getName()).log(Level.SEVERE, null, ex);
                new MsgTelaErro(null, true, "Erro ao Tentar Efetuar Confirmação Transação F. Popular", ex,
                        getClass(), "confirmacao").setVisible(true);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns false for a null request. Unlike confirmacao, service and DAO exceptions propagate
     * to the caller.
     */
    public boolean estorno(FPop fPop) throws Exception {
        if (fPop != null) {
            FarmaPopProcessos farmaPopProcessos = new FarmaPopProcessos();

            // Montando o DTO do estorno.
            EstornoDTO estornoDTO = new EstornoDTO();
            estornoDTO.setNuAutorizacao(fPop.getCodigo_datasus());
            estornoDTO.setNuCnpj(Funcoes.removeMascaras(fPop.getEmpresa().getCnpj()));

            FPopDet g;
            MedicamentoDTO f;
            MedicamentoDTO[] lista = new MedicamentoDTO[fPop.getLista().size()];
            for (int i = 0; i < fPop.getLista().size(); i++) {
                g = fPop.getLista().get(i);
                f = new MedicamentoDTO();
                f.setCoCodigoBarra(g.getCodigo_barras());
                // Each line returns its full qtd_autorizada from the pre-authorization, so the
                // quantities in the estorno request equal the authorized quantities.
                f.setQtDevolvida(g.getQtd_autorizada());
                lista[i] = f;
            }
            estornoDTO.setArrMedicamentoDTO(lista);

            ConfirmacaoEstornoDTO estornoRet = farmaPopProcessos.estorno(estornoDTO, login(fPop));
            // Only 00E and 01E count as a completed estorno. Any other code shows a dialog and
            // leaves the request unchanged.
            if (estornoRet.getInSituacaoEstorno().equals("00E") || estornoRet.getInSituacaoEstorno().equals("01E")) {
                //-- Estornado
                fPop.setCodigo_datasusest(estornoRet.getNuEstorno());
                fPop.setCodigo_retornoest(estornoRet.getInSituacaoEstorno());
                fPop.setMsg_retornoest(estornoRet.getDescMensagemErro());
                fPop.setDatahora_estorno(Funcoes.getDataHoraPC());
                fPop.setId_usuarioestorno(CyroDor_2.getUsuario().getId());
                fPop.setStatus("ESTORNADO");
                MedicamentoDTO m;
                // Estorno entry i is matched to lista element i, and the first four characters of
                // its status become the line code.
                for (int i = 0; i < fPop.getLista().size(); i++) {
                    FPopDet get = fPop.getLista().get(i);
                    m = estornoRet.getArrMedicamentoDTO()[i];
                    get.setCodigo_retornoest(m.getInAutorizacaoEstorno().substring(0, 4));
                    get.setCodigo_barrasest(m.getCoCodigoBarra());
                    get.setMsg_retornoest(m.getInAutorizacaoEstorno());
                }
                fPopDao.alterarFPop(fPop);
                fPopDao.alterarFPopDet(fPop.getLista());
                return true;
            } else {
                new MsgTelaAtencao(null, estornoRet.getInSituacaoEstorno()
                        + "\n"
                        + estornoRet.getDescMensagemErro()).setVisible(true);
                return false;
            }
        }
        return false;
    }

    /**
     * Reads the day from characters 0-1, the month from 3-4 and the year from 6-9. The separators
     * at positions 2 and 5 are ignored. One is subtracted from the month because Calendar months
     * start at 0. The time of day stays at the moment of the call, and because the calendar is
     * lenient by default, out-of-range values roll over into the next month or year instead of
     * failing.
     */
    private Calendar getData(String data) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(Calendar.DAY_OF_MONTH, Integer.parseInt(data.substring(0, 2)));
        gc.set(Calendar.MONTH, Integer.parseInt(data.substring(3, 5)) - 1);
        gc.set(Calendar.YEAR, Integer.parseInt(data.substring(6, 10)));
        return gc;
    }

}
