/*
 * Checks that the session company may use the tax-rule web service and then asks it for fiscal
 * rules for a list of products. validaZaltano runs cheap local checks first (internet, stored
 * config, token string). It then makes two remote calls through imWs, stopping at the first
 * failure after showing a warning dialog. regrafiscal builds a request body from the session
 * company, read through CyroDor_2.getEmpresaSistema() on every call, and from the config held
 * since construction, then sends it.
 */
package Zaltano;

import LC_ZALTANO.ImBody;
import LC_ZALTANO.ImBodyRet;
import LC_ZALTANO.ImBodyRetGetStatusCliente;
import LC_ZALTANO.ImCabecalho;
import LC_ZALTANO.ImProduto;
import LC_ZALTANO.ImRetValidaToken;
import LC_ZALTANO.ImWs;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps the Zaltano tax-rule web service for the company open in the current session. Config is
 * read once in the constructor, so later config changes need a new instance.
 */
public class ZaltanoProcessos {

    /**
     * Shared by the header builder and every validation step; its id, ativo flag and token code
     * decide whether validaZaltano passes.
     */
    private ZaltanoConfig zaltanoConfig;
    private ZaltanoDao zaltanoDao = new ZaltanoDao();
    /**
     * Client for all three remote calls: client status, portal token check and the fiscal rule
     * request.
     */
    private ImWs imWs = new ImWs();

    public ZaltanoProcessos() {
        setZaltanoConfig();
    }

    /**
     * On failure the error is logged and shown, and zaltanoConfig stays null, so any later method
     * that reads it throws a NullPointerException.
     */
    private void setZaltanoConfig() {
        try {
            // The config is looked up by the session company's id, so it belongs to whichever
            // company was open when this instance was built.
            this.zaltanoConfig = zaltanoDao.getZaltanoConfig(CyroDor_2.getEmpresaSistema().getId());
        } catch (Exception ex) {
            Logger.getLogger(ZaltanoProcessos.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao setar configuração", ex, this.getClass(), "setZaltanoConfig").setVisible(true);
        }
    }

    /**
     * The header mixes session company data with the stored Zaltano config. The CNPJ is sent
     * without its mask, matching the comparison in validaZaltanoToken.
     */
    private ImCabecalho carregaCabecalho() throws Exception {
        ImCabecalho cabecalho = new ImCabecalho();
        cabecalho.setCnpj(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()));
        cabecalho.setCnae(CyroDor_2.getEmpresaSistema().getCnae());
        cabecalho.setRegimeEspecial(zaltanoConfig.getRegime_especial());
        cabecalho.setCrt(CyroDor_2.getEmpresaSistema().getCrt());
        cabecalho.setCodFaixa(zaltanoConfig.getCod_faixa());
        // The company's stored regime is converted by ZaltanoFuncoes.regimeTributario before
        // sending, while cnae and crt go as stored.
        cabecalho.setRegimeTrib(ZaltanoFuncoes.regimeTributario(CyroDor_2.getEmpresaSistema().getRegime_tributario()));
        cabecalho.setAmb(zaltanoConfig.getAmb());
        cabecalho.setContribuinte(zaltanoConfig.getContribuinte_perfil());
        return cabecalho;
    }

    private ArrayList<String> carregaUfs() {
        // Only the company's own UF is added, so the list always holds exactly one entry.
        ArrayList<String> ufs = new ArrayList<>();
        ufs.add(CyroDor_2.getEmpresaSistema().getEstado().getUf());
        return ufs;
    }

    /**
     * Checks made on the token string alone, with no network call: check digit, service type, then
     * embedded CNPJ; returns false at the first failing check after showing a warning.
     */
    private boolean validaZaltanoToken() throws Exception {
        if (!ZaltanoFuncoes.validaDvToken(zaltanoConfig.getToken_codigo())) {
            new MsgTelaAtencao(null, "Token inválido, dígito verificador incorreto").setVisible(true);
            return false;
        }
        // The service-type part must equal "04" exactly, so a value such as "4" is refused.
        if (!ZaltanoFuncoes.getTipoServico(zaltanoConfig.getToken_codigo()).equals("04")) {
            new MsgTelaAtencao(null, "Token inválido para este tipo de serviço").setVisible(true);
            return false;
        }
        // Compares the CNPJ held in the token with the company's unmasked CNPJ, so a token issued
        // for another company is refused.
        if (!ZaltanoFuncoes.getCnpj(zaltanoConfig.getToken_codigo()).equals(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()))) {
            new MsgTelaAtencao(null, "Token inválido para este cnpj").setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Any status code other than 200 counts as failure, and the code, message and extended message
     * are shown together.
     */
    private boolean validaZaltanoTokenPortal() throws Exception {
        // Here the company CNPJ is passed as stored, with no removeMascaras call, and the token id
        // is taken out of the token code itself.
        ImRetValidaToken validaToken = imWs.validaToken(CyroDor_2.getEmpresaSistema().getCnpj(), ZaltanoFuncoes.getIdToken(zaltanoConfig.getToken_codigo()), zaltanoConfig.getToken_codigo());
        if (validaToken.getStatusCod() != 200) {
            new MsgTelaAtencao(null, validaToken.getStatusCod() + "\n" + validaToken.getStatusMsg() + "\n" + validaToken.getMsgEstendida()).setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Two separate failure cases are checked: the response code and the service's own isSucesso
     * flag.
     */
    private boolean validaZaltanoStatusCliente() throws Exception {
        ImBodyRetGetStatusCliente statusCliente = imWs.getStatusCliente(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()));
        if (statusCliente.getResponseCode() != 200) {
            new MsgTelaAtencao(null, statusCliente.getMensagem() + "\n" + statusCliente.getResponseCode() + "\n" + statusCliente.getResponseMessage()).setVisible(true);
            return false;
        }
        // A 200 response can still report failure in its body, so the flag is checked as well.
        if (!statusCliente.isSucesso()) {
            new MsgTelaAtencao(null, statusCliente.getMensagem() + "\n" + statusCliente.getResponseCode()).setVisible(true);
            return false;
        }
        return true;
    }

    /**
     * Local checks run first, so an offline machine or a missing or inactive config never reaches
     * the web service; the client status check runs before the portal token check. Returns true
     * only if every step passes. Exceptions from the remote calls reach the caller, with no dialog
     * shown.
     */
    public boolean validaZaltano() throws Exception {
        if (!Funcoes.verificaConexaoInternet()) {
            new MsgTelaAtencao(null, "Não foi possível detectar conexão com a internet, verifique sua conexão").setVisible(true);
            return false;
        }
        // An id of 0 is taken to mean no config row is saved for the company.
        if (zaltanoConfig.getId() == 0) {
            new MsgTelaAtencao(null, "Zaltano não configurado").setVisible(true);
            return false;
        }
        // Only the exact string "0" counts as inactive; any other value passes, and a null ativo
        // throws a NullPointerException.
        if (zaltanoConfig.getAtivo().equals("0")) {
            new MsgTelaAtencao(null, "Zaltano inativo").setVisible(true);
            return false;
        }
        if (!validaZaltanoToken()) {
            return false;
        }
        if (!validaZaltanoStatusCliente()) {
            return false;
        }
        if (!validaZaltanoTokenPortal()) {
            return false;
        }
        return true;
    }

    /**
     * Does not call validaZaltano itself; callers are expected to validate first. The product list
     * is passed through as given, including an empty one.
     */
    public ImBodyRet regrafiscal(ArrayList<ImProduto> listaImProduto) throws Exception {
        // The body combines the header, the single-UF list and the caller's products; the
        // service's reply is returned as received.
        ImBody body = new ImBody();
        body.setCabecalho(carregaCabecalho());
        body.setUf(carregaUfs());
        body.setProduto(listaImProduto);
        // Errors from the call propagate, and unlike the validation methods nothing is shown to
        // the user here.
        ImBodyRet regrasFiscais = imWs.regrasFiscais(body);
        return regrasFiscais;
    }

}
